/*
 * Connects a tax-declaration model to the platform's declaration business interfaces by passing
 * each request to a per-screen handler or to a calculator chosen by calculation type and year.
 * Static combo lists are cached once in CargaInicial under the model code "YL26036D". Error
 * display combines screen property metadata read from the database with the platform's error
 * manager. Every persistence, validation and form method looks up
 * PantallaFactory.getInstance(pantalla) afresh, and every calculation looks up
 * CalculoFactory.getInstance(tipo, ejercicio), so the class holds no declaration state beyond its
 * two manager references. The import and lookup methods at the end return fixed values.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.excepciones.ExcepcionActividadSolapada;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.calculo.CalculoFactory;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.PantallaFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Declaration business operations: loads static lists, reports errors, and
 * delegates saving, loading, modifying and calculating to the factories.
 */
public class DeclaracionModeloNegocioImp<T> implements

		IDeclaracionNegocio, IDeclaracionModeloNegocio<T> {

	/**
	 * Screen manager taken from NegocioFactoryLI when each instance is built; only gestionErrores
	 * uses it, to read field metadata for one screen.
	 */
	private IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI
			.getGestorPantallasNegocio();

	/**
	 * Error manager from the same factory; gestionErrores hands it the errors and metadata and
	 * returns its boolean result unchanged.
	 */
	private IGestorErroresNegocio gestorErroresNegocio = NegocioFactoryLI.getGestorErroresNegocio();
	
	

	/**
	 * Fills three shared lists, each at most once. A list is loaded only while CargaInicial holds
	 * null for its name and "YL26036D", so repeated calls run no queries, and a list that came
	 * back empty but non-null is never reloaded.
	 */
	@Override
	public void cargarListasEstaticas() {
        // Sort spec handed to the loader: column CODIGO in ascending order.
        HashMap<String, String> hOrdenUso = new HashMap<>();
        hOrdenUso.put("CODIGO", "ASC");
        
        if (CargaInicial.getListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D") == null) {
            // Reads DATOS_TIPOS_USOS from the model database, passing null as the second argument
            // and a ComboClaveString as the item-type argument.
            List<Object> aLista = ListasCombosNegocio.cargarListaEstatica("DATOS_TIPOS_USOS",
                    null, hOrdenUso, new ComboClaveString(),
                    ConstantesModelo.BD_MODELO_YL036D);
            CargaInicial.setListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D", aLista);
        }
        
        // A separate map with the same CODIGO ascending ordering, built for the document-type
        // list.
        HashMap<String, String> hOrdenDI = new HashMap<>();
        hOrdenDI.put("CODIGO", "ASC");
        if (CargaInicial.getListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D") == null) {
            List<Object> aLista = ListasCombosNegocio.cargarListaEstatica("DATOS_TIPOS_DI",
                    null, hOrdenDI, new ComboClaveString(),
                    ConstantesModelo.BD_MODELO_YL036D);
            CargaInicial.setListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D", aLista);
        }
        
        //Lista de paises, cargada desde la base de datos de la plataforma
        if (CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D")== null) {
            // Unlike the other two lists, the country list passes an empty ArrayList and an empty
            // HashMap where the others pass null and an ordering map. It also reads
            // ConstantesLib.BD_PLATAFORMA instead of the model database.
            List<Object> aLista = ListasCombosNegocio.cargarListaEstatica("DATOS_PAIS", new ArrayList(), 
            		new HashMap(), 
            		new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
            
            // The key "ListaPaises" is written in a different style from the other two keys, so
            // readers must use it exactly as written.
            CargaInicial.setListaObjetosEstaticosModelos("ListaPaises", "YL26036D", aLista);
        }		
	}

	/**
	 * Loads the field metadata for one screen, then passes it with the errors to the error manager
	 * and returns that manager's answer. tipoAviso, mensajes and mostrarPopUp are forwarded
	 * unchanged, and the fifth argument is always true.
	 */
	@Override
	public boolean gestionErrores(AnchorPane panelDeclaracion,
			List<ValidationError> aErrores, int tipoAviso,
			String accessPantalla, MensajesResourceBundle mensajes,
			boolean mostrarPopUp) {

		// The query joins each screen field in PANTALLAS with its object definition, validation
		// method, primitive type limits and package; the LEFT JOINs keep fields that lack any of
		// these. The text ends at the opening quote of the PANTALLA filter, and accessPantalla is
		// supplied as the next argument, with the model database as source and the platform
		// database in the extra array.
		Map<String, HashMap<String, String>> hPropiedades = gestorPantallasNegocio
				.cargarPropiedadesBD(
						"SELECT P.OBJETO, P.PROPIEDAD, P.COMPONENTE, P.TIPO_COMPONENTE, O.OBLIGATORIO, O.TIPO_DATO, "
								+ "O.ADMITE_NEGATIVO, O.NOMBRE_CAMPO_ERROR, OP.PAQUETE, MV.CLASE_VALIDACION, MV.METODO, "
								+ "MV.ERROR_KEY, TP.PARTE_ENTERA, TP.PARTE_DECIMAL "
								+ "FROM PANTALLAS P "
								+ "LEFT JOIN OBJETOS O ON (O.OBJETO = P.OBJETO AND O.PROPIEDAD = P.PROPIEDAD) "
								+ "LEFT JOIN "
								+ "DATABASE1"
								+ ".METODOS_VALIDACION MV ON (O.ID_VALIDACION = MV.ID_VALIDACION) "
								+ "LEFT JOIN "
								+ "DATABASE1"
								+ ".TIPOS_PRIMITIVOS TP ON (O.TIPO_DATO = TP.TIPO_DATO)"
								+ "LEFT JOIN OBJETO_PAQUETE OP ON (O.OBJETO = OP.OBJETO) "
								+ "WHERE P.PANTALLA = '", accessPantalla,
						ConstantesModelo.BD_MODELO_YL036D,
						new String[] { ConstantesLib.BD_PLATAFORMA });

		// These casts require a LinkedHashMap from the metadata load and an ArrayList from the
		// caller; any other Map or List implementation throws ClassCastException here.
		return gestorErroresNegocio.gestionaErrores(tipoAviso,
				panelDeclaracion, (LinkedHashMap<String, HashMap<String, String>>) hPropiedades,
				(ArrayList<ValidationError>) aErrores, true, mensajes,
				mostrarPopUp);
	}

	/**
	 * Copies form data through the handler for pantalla. Like every method below that takes a
	 * Pantalla, it looks the handler up on each call and caches nothing here.
	 */
	@Override
	public Object volcarFormulario(Pantalla pantalla,
			AnchorPane panelDeclaracion,
			Map<String, HashMap<String, String>> hComponentes, T object) {
		return PantallaFactory.getInstance(pantalla).volcarFormulario(object,
				panelDeclaracion, hComponentes);
	}

	/**
	 * Validates one screen object in the context of the whole declaration; the anadirAListaErrores
	 * flag reaches the handler unchanged.
	 */
	@Override
	public List<ValidationError> validarPantalla(Pantalla pantalla, T object,
			DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {
		return PantallaFactory.getInstance(pantalla).validarPantalla(object,
				declaracion, mensajes, anadirAListaErrores);
	}

	/**
	 * Checks the attribution list for the screen. A PersistenceException from the handler
	 * propagates to the caller.
	 */
	@Override
	public List<ValidationError> validarAnexoObligatorio(Pantalla pantalla,
			List<ItemTablaAtribuciones> listaAtribuciones,
			MensajesResourceBundle mensajes, boolean anadirAListaErrores)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).validarAnexoObligatorio(
				listaAtribuciones, mensajes, anadirAListaErrores);
	}

	/**
	 * Validates a whole form, using the prior error list and the map of declaration objects, and
	 * returns the handler's ValidationError list.
	 */
	@Override
	public List<ValidationError> validarFormulario(Pantalla pantalla,
			List<ErrorValidacion> aErrores,
			Map<String, Object> objetosDeclaracion,
			DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).validarFormulario(aErrores,
				objetosDeclaracion, declaracion, mensajes, anadirAListaErrores);
	}

	/**
	 * Saves one object under idDeclaracion and returns whatever the handler returns.
	 */
	@Override
	public Object grabar(Pantalla pantalla, T object, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabar(object, idDeclaracion);
	}

	/**
	 * The typed save methods from here to grabarIVA differ only in the entity type they accept and
	 * the handler method they reach.
	 */
	@Override
	public Object grabarOperacionesIntracomunitarias(Pantalla pantalla,
			OperacionesIntracomunitarias operacionesIntracomunitarias,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarOperacionesIntracomunitarias(
				operacionesIntracomunitarias, idDeclaracion);
	}

	@Override
	public Object grabarIVADeclaracion(Pantalla pantalla,
			DeclaracionModelo declaracion, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarIVADeclaracion(declaracion,
				idDeclaracion);
	}

	@Override
	public Object grabarActividadLugar(Pantalla pantalla,
			ActividadLugar actividadLugar,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarActividadLugar(
				actividadLugar, idDeclaracion);
	}

	@Override
	public Object grabarDeclaracionBis(Pantalla pantalla,
			DeclaracionModeloBis declaracionBis, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarDeclaracionBis(declaracionBis,
				idDeclaracion);
	}

	@Override
	public Object grabarActividad(Pantalla pantalla, Actividad actividad,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarActividad(actividad,
				idDeclaracion);
	}

	@Override
	public Object grabarIVA(Pantalla pantalla, DeclaracionModelo declaracion,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarIVA(declaracion, idDeclaracion);
	}
	
	/**
	 * List overload that routes to grabarTodos and returns its map. A List<Object> argument
	 * selects this overload over the single-object grabar, because it is more specific than the
	 * erased T parameter.
	 */
	@Override
	public Map<String, Object> grabar(Pantalla pantalla, List<Object> objectList, long idDeclaracion) 
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarTodos(
				objectList, idDeclaracion);
	}
	
	/**
	 * Loads by numeric id within idDeclaracion; the String overload further down loads by key
	 * instead.
	 */
	@Override
	public Object cargar(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargar(id, idDeclaracion);
	}

	@Override
	public Object cargarCausante(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarCausante(id, idDeclaracion);
	}
	
	public Object cargarTitularesReales(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarTitularesReales(id, idDeclaracion);
	}

	@Override
	public Object cargarOperacionesIntracomunitarias(Pantalla pantalla,
			long id, long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarOperacionesIntracomunitarias(
				id, idDeclaracion);
	}

	/**
	 * Same id and declaration lookup as the other loaders, with the NIF being requested passed to
	 * the handler as well.
	 */
	@Override
	public Object cargarSolicitudNIF(Pantalla pantalla, long id, long idDeclaracion, String nifSolicitud)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarSolicitudNIF(
				id, idDeclaracion, nifSolicitud);
	}

	@Override
	public Object cargarDatosCabecera(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarDatosCabecera(
				id, idDeclaracion);
	}

	@Override
	public Object cargarDeclaracionBis(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla)
				.cargarDeclaracionBis(id, idDeclaracion);
	}

	@Override
	public Object cargarCircunstancia(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarCircunstancia(id, idDeclaracion);
	}

	@Override
	public Object cargarEntidadesAtribucionRenta(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarEntidadesAtribucionRenta(
				id, idDeclaracion);
	}

	@Override
	public Object cargarActividadLugar(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarActividadLugar(id, idDeclaracion);
	}

	@Override
	public Object cargarActividadRegimenIRPFeIVA(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarActividadRegimenIRPFeIVA(
				id, idDeclaracion);
	}

	@Override
	public Object cargarDomicilioSocial(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarDomicilioSocial(
				id, idDeclaracion);
	}

	@Override
	public Object cargarDatosDomicilioEstadoResidencia(Pantalla pantalla,
			long id, long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla)
				.cargarDatosDomicilioEstadoResidencia(id, idDeclaracion);
	}

	/**
	 * Loads by a String key. A long id argument selects the other cargar at compile time.
	 */
	@Override
	public Object cargar(Pantalla pantalla, String key, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargar(key, idDeclaracion);
	}

	/**
	 * Updates one object; the list overload below reaches modificarTodos instead.
	 */
	@Override
	public Object modificar(Pantalla pantalla, T object, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).modificar(object, idDeclaracion);
	}

	/**
	 * Updates several objects at once and returns the handler's map from modificarTodos.
	 */
	@Override
	public Map<String, Object> modificar(Pantalla pantalla, List<Object> objectList, long idDeclaracion) 
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).modificarTodos(
				objectList, idDeclaracion);
	}

	/**
	 * Deletes through the handler; nothing is returned, so failure shows only as
	 * PersistenceException.
	 */
	@Override
	public void eliminar(Pantalla pantalla, T object, long idDeclaracion)
			throws PersistenceException {
		PantallaFactory.getInstance(pantalla).eliminar(object, idDeclaracion);
	}

	/**
	 * Counts the records for id in the named table; the table name goes to the handler exactly as
	 * given.
	 */
	@Override
	public int cargarNumeroRegistros(Pantalla pantalla, String tabla, long id)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarNumeroRegistros(
				tabla, id);
	}

	/**
	 * Every calculation method picks a calculator by TIPO_CALCULO and fiscal year on each call.
	 * This one returns nothing, so its whole effect is whatever that calculator does with object.
	 */
	@Override
	public void calcular(T object, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) {
		CalculoFactory.getInstance(tipo, ejercicio).calcular(object);
	}

	/**
	 * Returns the calculator's IVA2 result and propagates its PersistenceException.
	 */
	@Override
	public Object calcularIVA2(T object, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularIVA2(object);
	}

	@Override
	public Object calcularCasos(T object, Circunstancia circunstancia, String epigrafe, 
			ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {	
		// Note the interface method name calcularCasos maps to the calculator's calcularCaso, with
		// the circumstance and epigraph passed through.
		return CalculoFactory.getInstance(tipo, ejercicio).calcularCaso(
				object, circunstancia, epigrafe);
	}

	/**
	 * Passes a case code to the calculator for translation against object.
	 */
	@Override
	public Object traducirCaso(T object, String caso, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio)
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).traducirCaso(object, caso);
	}

	/**
	 * Returns the calculator's integer result for the fractional-payment obligation unchanged.
	 */
	@Override
	public int calcularObligPagoFrac(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularObligPagoFrac(declaracion);
	}

	/**
	 * The directaNormal string is passed to the calculator unchanged.
	 */
	@Override
	public Object calcularRNDirectaNormal(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, 
			int ejercicio, String directaNormal) throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularRNDirectaNormal(
				declaracion, directaNormal);
	}

	/**
	 * Same pattern as the normal direct method, for the simplified variant.
	 */
	@Override
	public Object calcularRNDirectaSimplificada(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, 
			int ejercicio, String directaSimplificada) throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularRNDirectaSimplificada(
				declaracion, directaSimplificada);
	}

	@Override
	public int calcularRNObligadoPagoFraccionado(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularRNObligadoPagoFraccionado(
				declaracion);
	}

	@Override
	public int calcularImpuestosEspecialesYOtros(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularImpuestosEspecialesYOtros(
				declaracion);
	}
	
	/**
	 * Combines object, place, circumstance and declaration in a single calculator call.
	 */
	@Override
	public Object calcularLugar(T object, ActividadLugar actividadLugar, 
			Circunstancia circunstancia, DeclaracionModelo declaracion, 
			ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularLugar(object, 
				actividadLugar, circunstancia, declaracion);
	}
	/**
	 * Does nothing and never throws, despite the declared ExcepcionActividadSolapada; rs is not
	 * read.
	 */
	@Override
	public void importarActividadesBDEjercicioAnteriorAccess(ResultSet rs,
			Declarante declarante) throws ExcepcionActividadSolapada {		
	}
	/**
	 * Returns false for every declarant and header.
	 */
	@Override
	public boolean existeDeclaracionPorNifEjercicioYPeriodo(Declarante declarante, CabeceraDeclaracion cabecera) {
		return false;
	}
	/**
	 * Always returns null, so callers must check for null before using the map.
	 */
	@Override
	public Map<String, Object> recuperarReferenciaBienesInversion(CabeceraDeclaracion cabecera) {
		return null;
	}
	/**
	 * Returns false for any key and declaration id.
	 */
	@Override
	public boolean existeFacturaReferenciaBien(String keyBien, long idDeclaracion) {
		return false;
	}
	/**
	 * Returns null rather than an empty map.
	 */
	@Override
	public Map<Long, ArrayList<ValidationError>> validarActividades(DeclaracionModelo declaracion, MensajesResourceBundle mensajes) {
		return null;
	}
	/**
	 * Ignores every argument and returns null; the ResultSet is neither read nor closed here.
	 */
	@Override
	public LinkedHashMap<String, String> importarBDEjercicioAnteriorAccess(ResultSet rs, Declarante declarante, 
			Boolean esCabecera, String tipoOperacion, 
			Map<String, String> listaidsCabecerasSecuencias, boolean grabarListaAcumulados) 
			throws ExcepcionActividadSolapada{
		
		return null;
	}

	/**
	 * Same as the method above: no argument is used, nothing is thrown, and the result is null.
	 */
	@Override
	public LinkedHashMap<String, String> importarBDEjercicioAnteriorAccessImportesCero(ResultSet rs,
			Declarante declarante, Boolean esCabecera, String tipoOperacion,
			Map<String, String> listaidsCabecerasSecuencias, boolean grabarListaAcumulados) {
		
		return null;
	}
}
