/*
 * Drives printing of a 036/037 declaration. procesar reads the input parameters and loads the data
 * file into the shared DeclaracionImpresion through CargarObjetosRegistro. It stops with a
 * validation error if the load reports any errors. imprimir then adapts the fields, registers
 * every data object by name in the objetos map, generates barcodes, optionally builds the internet
 * XML file, and finally writes the PDF through GestorPDFMI036, which receives this module at
 * initialisation. incializaModulo must run first, because it creates the declaration and map every
 * later step uses; the static gestores are cleared in a finally block whatever the outcome.
 */
package net.ralrarel.yl26036d.impresion;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.ralrarel.bila.n4li.entidades.Presentador;
import net.ralrarel.bila.n4li.impresion.entidades.CampoXml;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoPDF036;
import net.ralrarel.bila.n4li.impresion.entidades.TipoDocumento;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4lm.entidades.DeclaracionImpresionGenerica;
import net.ralrarel.bila.n4lm.entidades.FicheroParametrosEntrada;
import net.ralrarel.bila.n4lm.excepciones.ExcepcionValidacion;
import net.ralrarel.bila.n4lm.modulos.IModuloImpresion;
import net.ralrarel.bila.n4lm.negocio.NegocioFactoryLM;
import net.ralrarel.bila.n4lm.negocio.gestores.GestorErroresMI;
import net.ralrarel.bila.n4lm.negocio.gestores.GestorHostMI;
import net.ralrarel.bila.n4lm.negocio.gestores.GestorPDFMI036;
import net.ralrarel.bila.n4lm.negocio.gestores.GestorSoporteMI;
import net.ralrarel.bila.n4lm.negocio.gestores.GestorXMLMI;
import net.ralrarel.bila.n4lm.negocio.gestores.MetodosGenericosMI;
import net.ralrarel.bila.n4lm.utils.ImpresionMetodosComunes;
import net.ralrarel.yl26036d.impresion.entidades.Act;
import net.ralrarel.yl26036d.impresion.entidades.Declaracion;
import net.ralrarel.yl26036d.impresion.entidades.DeclaracionImpresion;
import net.ralrarel.yl26036d.impresion.entidades.Declarante;
import net.ralrarel.yl26036d.impresion.entidades.Internet;
import net.ralrarel.yl26036d.impresion.entidades.Lst01Item;
import net.ralrarel.yl26036d.impresion.entidades.Lst02Item;
import net.ralrarel.yl26036d.impresion.entidades.Lst03Item;
import net.ralrarel.yl26036d.impresion.entidades.Lst04Item;
import net.ralrarel.yl26036d.impresion.entidades.Otros;
import net.ralrarel.yl26036d.impresion.entidades.OtrosDatos;
import net.ralrarel.yl26036d.impresion.entidades.Representante;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Clase principal del modulo de impresion
 * 
 *
 */
public class ModuloImpresionModelo implements IModuloImpresion {
	/** Wrapper de la declaracion */
	private DeclaracionImpresion declaracion;
	/** Contenedor de los objetos de contenido */
	private Map<String, Object> objetos;
	/** Idioma de la impresion */
	private String idioma;
	/** Errores */
	private int errores;

	/**
	 * Resets all state so the instance can be reused: a new declaration and object map, language
	 * "C", zero errors, and the model's static lists loaded through the business factory. Returns
	 * this for chaining.
	 */
	@Override
	public IModuloImpresion incializaModulo() {
		declaracion = new DeclaracionImpresion();
		objetos = new HashMap<>();
		idioma = "C";
		errores = 0;
		NegocioFactory.getDeclaracionModeloNegocio().cargarListasEstaticas();
		return this;
	}
	
	/**
	 * This overload does nothing for this model; all work goes through the
	 * FicheroParametrosEntrada variant below.
	 */
	@Override
	public void procesar(Presentador presentador,
			List<DeclaracionImpresionGenerica> declaraciones,
			Map<String, String> rutas, String idioma, boolean borrador) {
		// Sin implementacion para este modelo
	}

	/**
	 * Returns an empty list on success. On failure it logs the cause and the 102.GRV code, then
	 * rethrows, so callers see failure only as an exception.
	 */
	@Override
	public Object procesar(FicheroParametrosEntrada objFichParam,
			MensajesResourceBundle msgI18nBundle, Logger log)
					throws Exception {
		try {
			idioma = objFichParam.getIdioma();
			// Passes the storage date pattern and a display pattern: idioma "E" selects
			// yyyy/MM/dd, and any other code selects dd/MM/yyyy.
			MetodosGenericosMI.inicializar(ConstantesModImpModelo.FORMATO_FECHA_BFADAT,
					"E".equalsIgnoreCase(idioma) ? "yyyy/MM/dd" : "dd/MM/yyyy");
			MetodosComunes.cerrarLog(log);
			// Inicializar gestor de errores por si se capturan en la carga
			GestorErroresMI.inicializar(objFichParam.getFicheroErrores(), msgI18nBundle);
			// The third argument is true only when getBfa() returns exactly "S", with case
			// counting.
			UtilsMI.inicializar(msgI18nBundle, idioma, "S".equals(objFichParam.getBfa()));
			// The loader fills the shared declaracion in place. The internet flag given to
			// cargarObjetos is true only when the trimmed internet path is non-empty, as in
			// imprimir.
			CargarObjetosRegistro cargarObjetosRegistro = new CargarObjetosRegistro(declaracion,
					objFichParam.getEjercicio(), objFichParam.getModelo());
			// Cargar info del formato de entrada
			errores = cargarObjetosRegistro.cargarObjetos(objFichParam.getFicheroDatos(), objFichParam.isImprimirBorrador(),
					!objFichParam.getFicheroInternet().trim().isEmpty());
			// Cancelar proceso si hay errores
			if (errores != 0) {
				// Any non-zero result aborts here; the catch below writes 099.MEN and then 102.GRV
				// before rethrowing.
				throw new ExcepcionValidacion("La declaracion contiene errores, cancelado el proceso de impresion", "099.MEN");
			}
			// Creacion de los ficheros de impresion
			Map<String, String> rutas = new HashMap<>();
			// Paths are stored exactly as given; imprimir treats a blank internet path as meaning
			// no internet file.
			rutas.put(ConstantesModImpModelo.FICHERO_INTERNET, objFichParam.getFicheroInternet());
			rutas.put(ConstantesModImpModelo.FICHERO_PDF, objFichParam.getFicheroPDF());
			rutas.put(ConstantesModImpModelo.FICHERO_SOPORTE, objFichParam.getFicheroUnidad());
			// Imprimir
			imprimir(objFichParam.getEjercicio(), objFichParam.isImprimirBorrador(),
					rutas, objFichParam.getModelo(), Integer.parseInt(objFichParam.getCopiasInteresado()));
			// Written only after imprimir returns. A non-numeric copias value makes
			// Integer.parseInt throw NumberFormatException before this line, and that exception
			// lands in the generic catch.
			GestorErroresMI.escribirError(GestorErroresMI.generarError("098.MEN"));
		} catch (ExcepcionValidacion e) {
			// Records the exception's own code and parameters first, then the general 102.GRV
			// code.
			GestorErroresMI.escribirError(GestorErroresMI.generarError(e.getCodigo(), e.getParametros()));
			GestorErroresMI.escribirError(GestorErroresMI.generarError("102.GRV"));
			throw e;
		} catch (Exception e) {
			// Other failures, including SQLException from imprimir, get only 102.GRV.
			GestorErroresMI.escribirError(GestorErroresMI.generarError("102.GRV"));
			throw e;
		} finally {
			// Runs on success and on failure, so the gestores are cleared after every call.
			limpiarTemporales();
		}
		return new ArrayList<Object>();
	}

	/**
	 * Sets the copy label on the shared Otros object for each document type: ADMINISTRACION gets
	 * the administration text, and INTERESADO, INTERNET and XML get the interested-party text.
	 * Basque text is used when idioma is "E" or "EU" and Spanish otherwise, so idioma "C" gives
	 * the Spanish label.
	 */
	@Override
	public void realizarAdaptaciones(TipoDocumento tipoDocumento,
			Map<String, Object> mapa) {
		// Ejemplar en cada tipo de generacion
		if (TipoDocumento.ADMINISTRACION.equals(tipoDocumento)) {
			declaracion.getOtros().setEjemplar(!"E".equals(idioma) && !"EU".equals(idioma) ? ConstantesModImpModelo.EJEMPLAR_ADMIN_ES : ConstantesModImpModelo.EJEMPLAR_ADMIN_EU);
		} else if (TipoDocumento.INTERESADO.equals(tipoDocumento)) {
			declaracion.getOtros().setEjemplar(!"E".equals(idioma) && !"EU".equals(idioma) ? ConstantesModImpModelo.EJEMPLAR_INTER_ES : ConstantesModImpModelo.EJEMPLAR_INTER_EU);
			// Quitar los codigos BMP
			declaracion.getOtros().setPdfBmp01("");
			// These setters change the shared declaracion, and nothing in this class restores the
			// BMP codes, so anything generated from it after this call sees them empty.
			declaracion.getOtros().setPdfBmp02("");
			declaracion.getOtros().setPdfBmp03("");
			declaracion.getOtros().setPdfBmp04("");
			declaracion.getOtros().setPdfBmp05("");
			declaracion.getOtros().setPdfBmp06("");
			declaracion.getOtros().setPdfBmp07("");
			declaracion.getOtros().setPdfBmp08("");
		} else if (TipoDocumento.INTERNET.equals(tipoDocumento) || TipoDocumento.XML.equals(tipoDocumento)) {
			// Internet and XML copies get the interested-party label but keep their BMP codes.
			declaracion.getOtros().setEjemplar(!"E".equals(idioma) && !"EU".equals(idioma) ? ConstantesModImpModelo.EJEMPLAR_INTER_ES : ConstantesModImpModelo.EJEMPLAR_INTER_EU);
		}
	}

	/**
	 * Imprime los datos en pdf o soporte magnetico o ficheros de internet. 
	 * 
	 * @param ejercicio Ejercicio
	 * @param borrador Si es un borrador
	 * @param rutas Ruta de la impresion
	 * @param modelo Modelo
	 * @param copiasInteresado Numero de copia del interesado
	 * @throws SQLException Excepcion de base de datos
	 */
	private void imprimir(String ejercicio, boolean borrador, Map<String, String> rutas, String modelo, int copiasInteresado)
			throws SQLException {
		// Si se genera fichero de internet
		boolean esInternet = !rutas.getOrDefault(ConstantesModImpModelo.FICHERO_INTERNET, "").trim().isEmpty();
		// Realizar las adaptaciones de los campos para el host
		UtilsMI.realizarAdaptacionesHost(declaracion, modelo, esInternet);
		// Registrar objetos validos en la lista de todos los objetos
		objetos.clear();
		// objetos is cleared just above, so each run starts from the current declaration. Keys are
		// simple class names such as "Declarante", even where the value comes from a
		// model-specific getter such as getDeclarante036 or getAct037.
		objetos.put(Declaracion.class.getSimpleName(), declaracion.getDeclaracion());
		objetos.put(Declarante.class.getSimpleName(), declaracion.getDeclarante036());
		objetos.put(Internet.class.getSimpleName(), declaracion.getInternet());
		objetos.put(Lst01Item.class.getSimpleName(), declaracion.getLst01Item());
		objetos.put(Lst02Item.class.getSimpleName(), declaracion.getLst02Item());
		objetos.put(Lst03Item.class.getSimpleName(), declaracion.getLst03Item());
		objetos.put(Lst04Item.class.getSimpleName(), declaracion.getLst04Item());
		objetos.put(Otros.class.getSimpleName(), declaracion.getOtros());
		objetos.put(OtrosDatos.class.getSimpleName(), declaracion.getOtrosDatos());
		objetos.put(Representante.class.getSimpleName(), declaracion.getRepresentante());
		objetos.put(Act.class.getSimpleName(), declaracion.getAct037());
		// Objetos genericos
		objetos.put("ENTIDAD", declaracion.getEntidad());
		objetos.put("PARTICIPE", declaracion.getParticipe());
		objetos.put("SOCIEDAD_EXTCN", declaracion.getSociedadExtcn());
		objetos.put("SOCIO", declaracion.getSocio());
		objetos.put("TITULAR", declaracion.getLTitular());
		// The "DECLARACION" key holds the observations and is distinct from the "Declaracion" key
		// above, because map keys are case-sensitive.
		objetos.put("DECLARACION", declaracion.getObservaciones());
		// 036
		objetos.put("AOP", declaracion.getAct().getOrDefault("AOP", new ArrayList<>()));
		// getOrDefault with a new empty list keeps every listing key present even when the loaded
		// data had no such records, so readers of objetos get an empty list instead of null.
		objetos.put("ACT", declaracion.getAct().getOrDefault("ACT", new ArrayList<>()));
		// Listados 037
		objetos.put(TIPO_REG.R20.getValue(), declaracion.getAct().getOrDefault(TIPO_REG.R20.getValue(), new ArrayList<>()));
		// Same default for the 037 listings, keyed by the R20 and R22 record-type values.
		objetos.put(TIPO_REG.R22.getValue(), declaracion.getAct().getOrDefault(TIPO_REG.R22.getValue(), new ArrayList<>()));
		// Cargar el formato del pdf
		FormatoPDF036 formato = NegocioFactoryLM.getCargarFormatoPDFImp036().cargarFormato(modelo, ejercicio, ConstantesModelo.BD_MODELO_YL036D);
		// Inicializar gestor generacion
		GestorPDFMI036.inicializar(idioma, "YL26036D", this, copiasInteresado == 0 ? 1 : copiasInteresado);
		// Generar codigo de barras
		GeneradorCodigoBarras.generar(objetos, modelo, esInternet);
		// Adaptaciones de los campos para el PDF
		UtilsMI.realizarAdaptacionesPDF(declaracion, modelo);
		// Si es para internet
		if (esInternet && !borrador) {
			// The telematic branch needs a non-blank internet path and a non-draft run. A draft
			// with an internet path falls to the else-if, which only truncates the name.
			UtilsMI.actualizarProgreso(ConstantesModImpModelo.PROGRESO_TELEMATICO);
			generarFicheroInternet(rutas.get(ConstantesModImpModelo.FICHERO_INTERNET), formato, modelo);
		} else if (declaracion.getDeclarante036().getNomCom().length() > ConstantesModImpModelo.LONGITUD_NOM_COM) {
			// Cuts the nombre comercial to LONGITUD_NOM_COM characters before the PDF is
			// generated; for example, a 25-character name keeps its first 20.
			declaracion.getDeclarante036().setNomCom(declaracion.getDeclarante036().getNomCom().substring(0, ConstantesModImpModelo.LONGITUD_NOM_COM));
		}
		// Progreso
		UtilsMI.actualizarProgreso(ConstantesModImpModelo.PROGRESO_IMPRESION);
		GestorErroresMI.escribirError(GestorErroresMI.generarError(ConstantesModImpModelo.MEN_119));
		// GestorPDFMI036 was initialised above with at least one interested-party copy, because a
		// copiasInteresado of 0 is turned into 1.
		GestorPDFMI036.generarPDFDeclaracion(objetos, formato, esInternet, borrador);
		// Finalizar y copiar el pdf
		GestorPDFMI036.finalizarPDF(rutas.get(ConstantesModImpModelo.FICHERO_PDF));
	}
	
	/**
	 * Genera el fichero de internet
	 * 
	 * @param rutaInternet Ruta
	 * @param formatoPdf Formato del pdf
	 * @param modelo Modelo
	 * @throws SQLException Excepcion de base de datos
	 */
	private void generarFicheroInternet(String rutaInternet, FormatoPDF036 formatoPdf, String modelo) throws SQLException {
		// Datos de internet de la declaracion
		declaracion.getInternet().setVersion(MetodosGenericosMI.obtenerVersionXML("YL26036D"));
		declaracion.getInternet().setXmlOrigen(formatoPdf.getCodigoOrigen());
		// The stored file path is fitted to LONGITUD_RUTA_TELEMATICO, 105 characters, by
		// ImpresionMetodosComunes.ajustarRutaFichero.
		declaracion.getInternet().setNetFichero(ImpresionMetodosComunes.ajustarRutaFichero(rutaInternet, ConstantesModImpModelo.LONGITUD_RUTA_TELEMATICO));
		// Cargar el formato XML
		FormatoFichero<CampoXml> formatoXML = NegocioFactoryLM.getCargaFormatoFicheroImp().cargarFormato(ConstantesModelo.BD_MODELO_YL036D, CampoXml.class);
		// Inicializar el gestor XML
		GestorXMLMI.inicializar();
		// Generar cabecera
		GestorXMLMI.generarCabecera(objetos, formatoXML, false, 1);
		// Generar la cabecera de declaracion
		GestorXMLMI.generarDECLARMulti(objetos, formatoXML, false, 1, modelo);
		// Datos multimodelo
		GestorXMLMI.anadirSeccionDatos(false);
		// Recortar el nombre comercial
		if (declaracion.getDeclarante036().getNomCom().length() > ConstantesModImpModelo.LONGITUD_NOM_COM) {
			// Truncation comes after the header and DECLAR calls and before the form subrecords
			// are built from objetos.
			declaracion.getDeclarante036().setNomCom(declaracion.getDeclarante036().getNomCom().substring(0, ConstantesModImpModelo.LONGITUD_NOM_COM));
		}
		// Impresos de la declaracion
		List<String> impresos = new ArrayList<>();
		// Builds the form subrecords from the same objetos and PDF format as the printed copy,
		// using the IMGPLUS document and page templates and the plain field template.
		impresos.addAll(GestorPDFMI036.generarImpresoDeclaracion(objetos, formatoPdf,
				ConstantesModImpModelo.TEMPLATE_DOC_IMGPLUS,
				ConstantesModImpModelo.TEMPLATE_PAG_IMGPLUS,
				ConstantesModImpModelo.TEMPLATE_CAM, 1));
		// Generar los datos variables
		GestorXMLMI.anadirSeccionImpresos(impresos);
		// finalizar writes the XML to rutaInternet; the size below is read from that same path, so
		// it must come after this call.
		GestorXMLMI.finalizar(rutaInternet, formatoXML);
		GestorErroresMI.escribirError(GestorErroresMI.generarError(ConstantesModImpModelo.MEN_113));
		// Tamanio del fichero
		declaracion.getInternet().setNetFicTamano(GestorXMLMI.obtenerTamanioFichero(rutaInternet));
		// The file date uses dd/MM/yyyy when idioma is "C" and yyyy/MM/dd for any other code.
		declaracion.getInternet().setNetFicFecha(DateTimeFormatter.ofPattern("C".equals(idioma) ? "dd/MM/yyyy" : "yyyy/MM/dd").format(LocalDate.now()));
	}

	/**
	 * Para el modulo de impresion, para eliminar todos los datos temporales utilizados
	 */
	private void limpiarTemporales() {
		// Called from the finally block of procesar: closes the error manager, then clears the
		// host, storage, PDF and XML gestores so the next run starts empty.
		GestorErroresMI.finalizar();
		GestorHostMI.limpiar();
		GestorSoporteMI.limpiar();
		GestorPDFMI036.limpiar();
		GestorXMLMI.limpiar();
	}

}
