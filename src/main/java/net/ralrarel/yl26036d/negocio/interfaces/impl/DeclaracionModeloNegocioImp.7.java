/*
 * Builds the fixed-position record lines for a declaration's activities and premises, and runs
 * printing through an external module, plus a header-family lookup and top-level validation.
 * generarActividades walks the activities and appends, into the caller's shared list and in order,
 * one R20 line per activity, an optional R21 regime line after the case calculations, and then the
 * R22 lines that generarLocales produces for that activity. The province, municipality and use
 * lookups turn codes into the text those lines carry. presentarDeclaracion writes a parameters
 * file from the first declaration, runs N4MI.jar, waits for it, and then checks its error file and
 * PDF to pick a result code. The only instance state is the database manager taken from the
 * factory when the object is built.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Documento;
import net.ralrarel.bila.n4li.entidades.ParametrosFicParam;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.BilaProperties;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadImpresion;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.impl.comunes.PantallaActividadRegimenNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosActividadNegocioImp;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.utils.Utils;
import net.ralrarel.yl26036d.validacion.ValidacionesActividad;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T> {

	/**
	 * Used only by actualizarModeloFamilia to read the header row.
	 */
	private IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();

	/**
	 * Mutates lineas in place, so every line for one activity (R20, optional R21, then its R22
	 * lines) sits together before the next activity's lines.
	 */
	private void generarActividades(DeclaracionModelo declaracion, List<String> lineas, IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		//Meto las Actividades
		List<Actividad> listadoACT = listasPantallas.cargarListaActividades(declaracion.getId(), null, declaracion.getEjercicio());
		// A null or empty activity list adds no lines at all, not even premises.
		if (listadoACT == null || (listadoACT != null && listadoACT.isEmpty())) {
			return;
		}
		PantallaActividadRegimenNegocioImp<?> regimenNegocio = PantallaActividadRegimenNegocioImp.getInstance();
		PantallaDatosActividadNegocioImp<?> lugarNegocio = PantallaDatosActividadNegocioImp.getInstance();


		// One map is reused across iterations; each loop overwrites the same keys, so each record
		// only sees the current activity's objects.
		Map<String, Object> datosRegistro = new HashMap<String, Object>();
		for (Actividad act : listadoACT) {
			// The result map is keyed by the fully qualified class name (see the getName lookup
			// below), unlike datosRegistro, which uses simple names.
			Map<String, Object> retorno = (Map<String, Object>) regimenNegocio.cargar(act.getIdActividad(), declaracion.getId());
			if (!MetodosComunes.esVacio(act.getFechaInicio()))
				act.setFechaInicio(parsearDateFecha(act.getFechaInicio()));
			// The record number is the 1-based list position, so the third activity gets 3.
			ActividadImpresion actImp = new ActividadImpresion(listadoACT.indexOf(act) +1);
			//R20 DESCRIPCION ACTIVIDAD
			actImp.setActSujeta(ValidacionesActividad.isEpigrafeSujetaIAE(act.getIdEpigrafe())? "S" : "N");
			Circunstancia circunstancia = (Circunstancia) lugarNegocio.cargarCircunstancia(act.getIdActividad(), act.getIdDeclaracion());
			// Truncation changes the activity object itself; a 30-character description keeps its
			// first 25 characters.
			if (!MetodosComunes.esVacio(act.getDescripcionEpigrafe()) && act.getDescripcionEpigrafe().length() >25)
				act.setDescripcionEpigrafe(act.getDescripcionEpigrafe().substring(0, 25));

			datosRegistro.put(Actividad.class.getSimpleName(), act);
			datosRegistro.put(ActividadImpresion.class.getSimpleName(), actImp);
			datosRegistro.put(Circunstancia.class.getSimpleName(), circunstancia);
			// The R20 line is built from the activity, its print data and its circumstance.
			lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R20.getValue(), datosRegistro));

			// ActividadRegimen is added to the map only after R20 is written and before R21.
			ActividadRegimen actReg = (ActividadRegimen) retorno.get(ActividadRegimen.class.getName());
			if (!MetodosComunes.esVacio(actReg.getFechaInicio()))
				actReg.setFechaInicio(parsearDateFecha(actReg.getFechaInicio()));


			/** CALCULOS **/
			datosRegistro.put(ActividadRegimen.class.getSimpleName(), actReg);
			IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
			String epigrafe = "";
			String caso = "";
			epigrafe = act.getIdEpigrafe();
			// If calcularCasos throws PersistenceException, the trace is printed and caso keeps
			// its empty initial value, but traducirCaso still runs with it.
			try {
				caso = (String) declaracionModeloNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, declaracion.getEjercicio());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
			try {
				declaracionModeloNegocio.traducirCaso(act, caso, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, declaracion.getEjercicio());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
			// These three steps must run before the R21 test, which reads the "regimenes" entry of
			// the activity's translation map.
			declaracionModeloNegocio.calcular(act, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, declaracion.getEjercicio());
			// R21: solo para personas físicas o ERAR con regímenes aplicables y epígrafe no deshabilitado
			if ((ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif()) || ValidacionesDeclarante.isERAR(declaracion)) &&
					!((ConstantesModelo.TRADUCCION_CASO) act.getMapaTraduccionCaso().get("regimenes")).equals(ConstantesModelo.TRADUCCION_CASO.FALSO)
					&& !(ValidacionesActividad.isEpigrafeAlquilerOTerrenosDeshabilitar(act.getIdEpigrafe()))) {

				// R21 uses the same map, which now also holds the activity's regime.
				lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R21.getValue(), datosRegistro));
			}
			// The premises lines for this activity follow its R20/R21 lines directly.
			generarLocales(lineas, gestorFicheros, listasPantallas, idioma, lugarNegocio, act.getIdActividad(), actImp, declaracion.getId());
		}
	}

	/**
	 * A single ActividadImpresion is mutated before each R22 line and is the only entry in the
	 * map, so each line reflects the values set just before it.
	 */
	private void generarLocales(List<String> lineas, IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma, PantallaDatosActividadNegocioImp<?> lugarNegocio, long idAct, ActividadImpresion actImp, long idDeclaracion) throws Exception {
		ActividadLugar actLug = (ActividadLugar) lugarNegocio.cargarActividadLugar(idAct, idDeclaracion);

		ArrayList<CondicionesConsultas> aCondiciones = null;
		aCondiciones = new ArrayList<CondicionesConsultas>();
		java.util.ArrayList<Long> aValoresNombre = new java.util.ArrayList<Long>();
		aValoresNombre.add(Long.valueOf(idAct));
		// Restricts the premises query to rows whose KEY_ACTIVIDAD equals this activity's id.
		aCondiciones.add(new CondicionesConsultas("KEY_ACTIVIDAD", aValoresNombre, "IGUAL", "AND"));
		List<ActividadLocales> locales = listasPantallas.cargarListaLocales(idDeclaracion, aCondiciones);
		// The place line gets number 0, and the premises are numbered 1 to n.
		int localActual = 0;



		Map<String, Object> datosRegistro = new HashMap<String, Object>();
		datosRegistro.put(ActividadImpresion.class.getSimpleName(), actImp);
		// The place line is written only if both province and municipality codes are nonzero; with
		// codProv 48 and codMuni 0 it is skipped and the total is set straight to the number of
		// premises.
		if (actLug != null && !(MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodProv()))|| MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodMuni())))) {
			actImp.setNumTotalLocales(localActual);
			actImp.setLugar(actLug);
			actImp.setNumLocal(localActual);
			// The codes are read back from actImp, so setLugar must come before these lookups.
			actImp.setProv(obtenerDescProvincia(actImp.getCodProv(), idioma));
			// The municipality language comes from the locale ("EU" only on an exact match, else
			// "ES"), while the province uses the idioma parameter.
			actImp.setMunicipio(obtenerDescMunicipio(actImp.getCodMunic(), actImp.getCodProv(), LocaleAplicacion.getLocale().getLanguage().equals("EU")?"EU":"ES"));
			actImp.setTipo("L");
			lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R22.getValue(), datosRegistro));

		} else actImp.setNumTotalLocales(locales.size());
		// Se presentan todos los locales en los que se ejerce la actividad

		for(ActividadLocales actLocal : locales) {
			// Resetting the total each time overrides the 0 that the place line set.
			actImp.setNumTotalLocales(locales.size());
			localActual +=1;
			actImp.setLocal(actLocal);
			actImp.setNumLocal(localActual);
			actImp.setProv(obtenerDescProvincia(actImp.getCodProv(), idioma));
			actImp.setUsoDesc(obtenerDescripcionUso(actLocal));
			actImp.setMunicipio(obtenerDescMunicipio(actImp.getCodMunic(), actImp.getCodProv(), LocaleAplicacion.getLocale().getLanguage().equals("EU")?"EU":"ES"));
			// Keeps only the first character, so "AB" becomes "A".
			if (actImp.getLetra().length() > 1) actImp.setLetra(actImp.getLetra().substring(0, 1));
			if (!MetodosComunes.esVacio(actImp.getFecha())) actImp.setFecha(parsearDateFecha(actImp.getFecha()));
			lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R22.getValue(), datosRegistro));

		}
	}

	/**
	 * Looks up the description of a premise's use, matching codes case-insensitively and returning
	 * an empty string if none matches.
	 */
	private static String obtenerDescripcionUso(ActividadLocales actividadLocal) {
		ArrayList<ComboClaveString> listaUsos = (ArrayList<ComboClaveString>) CargaInicial.getListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D");
		// On a cache miss it loads DATOS_TIPOS_USOS ordered by CODIGO ascending and stores the
		// list under the same keys for later calls.
		if (listaUsos == null || (listaUsos != null && listaUsos.isEmpty())) {
			HashMap hOrden = new HashMap<>();
			ArrayList<Object> aLista = null;
			hOrden.put("CODIGO", "ASC");
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista,
					"DATOS_TIPOS_USOS", new ArrayList<Object>(),
					hOrden, new ComboClaveString(),
					ConstantesModelo.BD_MODELO_YL036D); 
			CargaInicial.setListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D", aLista);
			// The loop then works on a copy instead of the cached list instance.
			listaUsos = (ArrayList<ComboClaveString>) aLista.clone();
		}
		String descripcionUso = "";
		for (ComboClaveString combo : listaUsos) {
			if (combo.getCodigo().equalsIgnoreCase(actividadLocal.getUso())) {
				descripcionUso = combo.getDescripcionC();
				break;
			}
		}
		return descripcionUso;
	}

	private String obtenerDescPaís(String codigo, String idioma) {
		return (String) ListasCombos.getListaPaises().stream()
				.map(ComboClaveString.class::cast)
				.filter(c -> c.getCodigo().equalsIgnoreCase(codigo))
				.findFirst()
				.map(c -> "ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE())
				.orElse("");
	}

	/**
	 * A linear search returns the first match; "ES" gives descripcionC, any other language gives
	 * descripcionE, and an unknown code gives an empty string.
	 */
	private String obtenerDescProvincia(int codigo, String idioma) {
		return (String) ListasCombos.getListaProvincias().stream()
				.map(ComboClaveInt.class::cast)
				.filter(c -> c.getCodigo()==codigo)
				.findFirst()
				.map(c -> "ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE())
				.orElse("");
	}

	/**
	 * Loads the province's municipality list on each call, then matches in the same way as the
	 * province lookup.
	 */
	private String obtenerDescMunicipio(int codigoMuni, int codigoProv, String idioma) {
		return (String) Utils.cargarMunicipiosProvincia(codigoProv).stream()
				.map(ComboClaveInt.class::cast)
				.filter(c -> c.getCodigo()==codigoMuni)
				.findFirst()
				.map(c -> "ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE())
				.orElse("");
	}





	/**
	 *
	 * 								LLAMADA AL EJECUTABLE n4MI
	 * 
	 */

	public int presentarDeclaracion(ArrayList<DeclaracionCompleta> listaDeclaraciones, boolean imprimirBorrador) {
		// Needs a non-empty list: paths, header and identifiers come only from the first element,
		// and those get(0) calls sit outside the try.
		CargaInicial.getLog().info("LLamo a Presentar");
		CargaInicial.getLog().info("LLamo a generar fichero parámetros");
		// Se genera el fichero que contiene toda la información necesaria para que el módulo de impresión pueda realizar
		// el trabajo.
		String rutaFicherosMI  = listaDeclaraciones.get(0).getDatosPresentacion().getRutaFicherosMI();
		String rutaCompletaFicPDF =  listaDeclaraciones.get(0).getDatosPresentacion().getRutaCompletaFicPDF();
		//Seteamos el objeto de parámetros externos con todo lo necesario
		ParametrosFicParam parametros = new ParametrosFicParam();
		parametros.setRutaFicheroInternet(listaDeclaraciones.get(0).getDatosPresentacion().getRutaCompletaFicInternet());
		parametros.setRutaFicheroPDF(rutaCompletaFicPDF);
		parametros.setRutaFicherosMI(rutaFicherosMI);
		parametros.setRutaFicheroSoporte(listaDeclaraciones.get(0).getDatosPresentacion().getRutaCompletaFicSoporte());
		// Imported marks are always set to "N".
		parametros.setMarcasImportadasFicOfical("N");
		parametros.setImprimirBorrador(imprimirBorrador);
		parametros.setIdentificadoresDeclaracion(String.valueOf(listaDeclaraciones.get(0).getCabeceraDeclaracion().getId()));
		// No documents are passed; a blank path means the module is never started and the call
		// reports it as not executed.
		String rutaParametros = MetodosComunes.generarFicheroParametros(listaDeclaraciones.get(0).getCabeceraDeclaracion(), parametros, new Documento[0]);

		if (MetodosComunes.esVacio(rutaParametros))
			return ConstantesLib.RESULTADO_MODULO_IMPRESION_NO_EJECUTADO;
		try {
			CargaInicial.getLog().info(rutaParametros);
			// Llamada al módulo de impresión
			BilaProperties configuracionProperties = new BilaProperties();
			// The ARRANQUE/arrancarjavaconvariableentorno setting from the configuration file
			// shapes the java command that starts N4MI.jar with the parameters path.
			configuracionProperties.load(new FileInputStream(CargaInicial.getFicheroConfiguracion().getAbsolutePath()));
			String[] params = MetodosComunes.obtenerParamsLlamadaJava(configuracionProperties.getKeyValue("ARRANQUE", "arrancarjavaconvariableentorno"), "N4MI.jar",  rutaParametros, false);
			Process cat = Runtime.getRuntime().exec(params);
			// Blocks until the module exits; exit value 1 counts as not executed, and any other
			// value leads to the output-file check.
			cat.waitFor();

			return (cat.exitValue()==1)?ConstantesLib.RESULTADO_MODULO_IMPRESION_NO_EJECUTADO:comprobarBFAERR(rutaFicherosMI, rutaCompletaFicPDF);
		} catch (Exception ex) {
			// Any failure while reading configuration, launching or waiting is logged and reported
			// as NOK.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
			return ConstantesLib.RESULTADO_MODULO_IMPRESION_NOK;
		}
	}

	// Un error grave (GRV) en BFAERR.txt o la ausencia del PDF generado se consideran fallo de impresión
	private int comprobarBFAERR(String rutaFicherosMI, String rutaCompletaFicPDF) {
		// BFAERR.txt is read from the module's folder in the default encoding; a missing or
		// unreadable file lands in the catch and yields NOK.
		try(Stream<String> stream =
				Files.lines(Paths.get(MetodosComunes.generaRutaNormalizada(rutaFicherosMI, "BFAERR.txt")),
						ConstantesLib.DEFAULT_ENCODING)) {	
			// The thrown RuntimeException only routes to the same NOK return as a read failure.
			if(stream.anyMatch(linea -> linea.contains("GRV")) || !Paths.get(rutaCompletaFicPDF).toFile().exists())
				throw new RuntimeException();
		}catch(Exception e) {
			return ConstantesLib.RESULTADO_MODULO_IMPRESION_NOK;
		}
		return ConstantesLib.RESULTADO_MODULO_IMPRESION_OK;
	}

	/*
	 * Fija la familia de la cabecera y carga desde BBDD el idModelo correspondiente a su identificador
	 */
	@Override
	public CabeceraDeclaracion actualizarModeloFamilia(CabeceraDeclaracion cabecera) {
		// The family is set whether or not the query finds a row.
		cabecera.setFamilia("036/037");
		List<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(Long.valueOf(cabecera.getId()));
		aCondiciones.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_CABECERA_DECL", "IGUAL", ""));
		HashMap<String, Object> mObjetos = new HashMap<String, Object>();
		// Each row comes back with the header at index 0, which the loop below casts to
		// CabeceraDeclaracion.
		mObjetos.put(((Object) cabecera).getClass().getName(), new CabeceraDeclaracion());
		CabeceraDeclaracion cabDeclaracionBBDD = null;
		List<ArrayList<Object>> aListaDeclaraciones = gestorBDNegocio.select("DATOS_CABECERA", mObjetos, aCondiciones, null, null, ConstantesLib.BD_PLATAFORMA_USUARIO, new String[] {ConstantesLib.BD_PLATAFORMA});
		// A null result leaves idModelo unchanged; if several rows come back, the last one's
		// idModelo wins.
		if (aListaDeclaraciones != null) {
			for (ArrayList<Object> listaObjetos : aListaDeclaraciones) {
				cabDeclaracionBBDD = (CabeceraDeclaracion) listaObjetos.get(0);
				cabecera.setIdModelo(cabDeclaracionBBDD.getIdModelo());
			}
		}
		return cabecera;
	}

	@Override
	public List<ValidationError> validarDeclaracion(Declaracion declaracion, String tipoPresentacion, boolean colectiva) {
		// Messages are looked up in both the library bundle and the model bundle, using the
		// current locale language.
		MensajesResourceBundle mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
		List<ValidationError> aErrores = new ArrayList<ValidationError>();
		// Declarant errors always come first; for model "037" (any case) one fixed error is added
		// and the 036 checks are skipped, otherwise the declaration must be a DeclaracionModelo or
		// the cast throws ClassCastException.
		aErrores.addAll(validarDeclarante(declaracion, mensajes));
		if("037".equalsIgnoreCase(declaracion.getModelo()))
			aErrores.add(new ValidationError("",mensajes.obtenerMensajePorCodigo("037.error.comun.modelo037Erroneo", new Object[0])));
		else aErrores.addAll(validacionesModelo036((DeclaracionModelo) DeclaracionModelo.class.cast(declaracion), mensajes));
		return aErrores;
	}

}
