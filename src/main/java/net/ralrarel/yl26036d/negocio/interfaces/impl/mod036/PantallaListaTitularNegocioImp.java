/*
 * Copies a TitularesReales record between a JavaFX form and the persistence layer and validates
 * it, through one shared instance created when the class loads. The screen-manager facade fills
 * the object from the form. grabar then upserts it into DATOS_LISTA_TITULARES by declaration
 * identifier, and cargar reads it back. Other loaders read activity, activity-place, circumstance
 * and bis-declaration rows with the same pattern: they build a list of query conditions and a
 * template object, call read, and take the first element of the first returned row. Several
 * interface methods return fixed null, false or zero values.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod036;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Holds no instance fields, only static ones, so the single instance can serve every caller at
 * once.
 */
public final class PantallaListaTitularNegocioImp<T extends TitularesReales> implements IPantallaNegocio<T> {

	/**
	 * Created once when the class loads, and getInstance returns this same raw-typed object on
	 * every call, so no per-call state may be kept in fields.
	 */
	private static final PantallaListaTitularNegocioImp _instance = new PantallaListaTitularNegocioImp();

    private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";

	/**
	 * Instancia del gestor del patrón Facade para Pantalla.
	 */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	/**
	 * Private so that _instance stays the only object of this class.
	 */
	private PantallaListaTitularNegocioImp() {
		super();
	}

	/**
	 * Obtiene la instancia unica para PantallaListaTitularNegocioImp.
	 * 
	 * @return La instancia previamente generada.
	 */
	@SuppressWarnings("rawtypes")
	public static <T> PantallaListaTitularNegocioImp<TitularesReales> getInstance() {
		return _instance;
	}

	/**
	 * Método privado para realizar la llamada al método de validación genérica del
	 * patrón Facade para la Pantalla.
	 * 
	 * @param actividad
	 * @param hPropiedades
	 * @param mensajes
	 * @param anadirAListaErrores
	 * @return Lista de errores de validación.
	 */
	private List<ValidationError> validarGenericasPantalla(Actividad actividad,
			Map<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {

		// Pasos:
		// 1.- Lista de errores.
		List<ValidationError> aErroresValidacion = new ArrayList<ValidationError>();

		// 2.- Validación del campo. Devuelve la misma lista.
		aErroresValidacion = (ArrayList<ValidationError>) gestorPantallasNegocio.validacionGenerica(actividad,
				(LinkedHashMap<String, HashMap<String, String>>) hPropiedades, mensajes,
				(ArrayList<ValidationError>) aErroresValidacion, anadirAListaErrores);

		// The casts above need hPropiedades to be a LinkedHashMap and the facade's result to be an
		// ArrayList. Any other Map or List type fails with ClassCastException before this return
		// is reached.
		return aErroresValidacion;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object volcarFormulario(T object, AnchorPane panelDeclaracion,
			Map<String, HashMap<String, String>> hComponentes) {
		// The facade takes and returns a map of named objects, so the "TitularesReales" key used
		// in put must match the one used in get below.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		// A null argument is replaced by an empty TitularesReales, so the form is always copied
		// into a real object.
		if (object == null) {
			objetosDeclaracion.put("TitularesReales", new TitularesReales());
		} else {
			objetosDeclaracion.put("TitularesReales", object);
		}
		// volcarPantalla receives the panel, the map of objects and hComponentes, and returns the
		// map that is read below. hComponentes must be a HashMap for the cast to succeed.
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion,
				(HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

		// A null or empty map from the facade yields null rather than the object that was passed
		// in.
		if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
			return objetosDeclaracion.get("TitularesReales");
		} else {
			return null;
		}
	}

	/**
	 * Upsert keyed on the declaration. For idDeclaracion 42, a read with IDENTIFICADOR_DECLARACION
	 * equal to 42 decides the path. If any row comes back, the rows where
	 * IDENTIFICADOR_DECLARACION is 42 are updated; otherwise the object gets id 42 and is created.
	 */
	@Override
	public Object grabar(T object, long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		// With a single condition the connector is empty; a second condition would carry "AND", as
		// in cargarCircunstancia.
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new TitularesReales());
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_LISTA_TITULARES", condiciones,
				(List<String>) new ArrayList<String>(),
				(HashMap<String, Object>) new HashMap<String, Object>(),
				listaParametros, idDeclaracion);
		if (!valueList.isEmpty()) {
			Map<String, Object> mapaWhere = new HashMap<String, Object>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			Object objeto = new Object();
			objeto = PersistenceService.getInstance().update("DATOS_LISTA_TITULARES", mapaWhere, object, idDeclaracion);
			return objeto;
		} else {
	    	
	    	// The id is set before create, so the new row carries the declaration identifier the
	    	// read searched for.
	    	object.setId(idDeclaracion);
	    	return PersistenceService.getInstance().create("DATOS_LISTA_TITULARES", object, idDeclaracion);
		}

    }

    /**
     * Uses id both as the filter value and as the read's last argument; idDeclaracion is not
     * consulted. Returns the first element of the first row, or null when nothing matches.
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new TitularesReales());
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_LISTA_TITULARES", condiciones,
				(List<String>) new ArrayList<String>(),
				(HashMap<String, Object>) new HashMap<String, Object>(),
				listaParametros, id);
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}

    /**
     * Builds a JavaFX observable list, returned through the plain List type. It holds the first
     * element of every DATOS_ACTIVIDAD row for declaration id, in the order read returns them, and
     * is empty when no row matches.
     */
    public List<Object> cargarTodos(long id) throws PersistenceException {
		List<Object> result = FXCollections.observableArrayList();
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Actividad());
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", condiciones,
                (List<String>) new ArrayList<String>(),
                (HashMap<String, Object>) new HashMap<String, Object>(),
                listaParametros, id);
        for(ArrayList<Object> value: valueList){
        	result.add(value.get(0));
        }
        return result;
    }

    /**
     * The same single-condition lookup, on DATOS_DECLARACION_MODELO_BIS with id as the filter.
     * Returns the first row's first element, or null.
     */
    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis());
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones,
                (List<String>) new ArrayList<String>(),
                (HashMap<String, Object>) new HashMap<String, Object>(),
                listaParametros, id);
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }

    /**
     * Two conditions joined by AND: IDENTIFICADOR_DECLARACION equals idDeclaracion and
     * KEY_ACTIVIDAD equals id. For example, (7, 42) matches activity key 7 in declaration 42. The
     * read's last argument is id.
     */
    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        List<Long> condicionesValores2 = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones,
                (List<String>) new ArrayList<String>(),
                (HashMap<String, Object>) new HashMap<String, Object>(),
                listaParametros, id);
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }

    
    /**
     * The DATOS_LISTA_TITULARES update is keyed by IDENTIFICADOR_DECLARACION equal to
     * idDeclaracion, as in grabar.
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        return PersistenceService.getInstance().update("DATOS_LISTA_TITULARES", mapaWhere, object, idDeclaracion);
    }

    /**
     * Deletes the DATOS_LISTA_TITULARES rows whose IDENTIFICADOR_DECLARACION equals
     * idDeclaracion.
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        PersistenceService.getInstance().delete("DATOS_LISTA_TITULARES", mapa, idDeclaracion);
    }

    /**
     * Always returns null, so callers receive no list from this method.
     */
    public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {
        return null;
    }

    /**
     * Always reports false, whatever panel and objects are passed in.
     */
    public boolean grabarActividad(AnchorPane panelPercepcion, T object, T object2,
            HashMap<String, HashMap<String, String>> hComponentes) {
       return false;
    }

    public boolean modificarActividad(AnchorPane panelPercepcion, T object, T object2,
            HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }


	/**
	 * Passes the object and the declaration to validarTitularesReales, then converts that result
	 * into ValidationError entries using mensajes, with anadirAListaErrores passed through
	 * unchanged.
	 */
	@Override
	public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion,
			MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
		return Validaciones036.transformarAValidationError(
				ValidacionesDeclaracionModelo.validarTitularesReales(object,
						((DeclaracionModelo) declaracion)), mensajes, anadirAListaErrores);
	}


	@Override
	public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		return null;
    }

    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Always returns 0, whatever the table and id.
     */
    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        return 0;
    }

    @Override
    public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Upsert on DATOS_DECLARACION_MODELO_BIS keyed by idDeclaracion, like grabar. A null or empty
     * read result leads to setId and create; otherwise the rows whose IDENTIFICADOR_DECLARACION
     * matches are updated.
     */
    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones,
                (List<String>) new ArrayList<String>(),
                (HashMap<String, Object>) new HashMap<String, Object>(),
                listaParametros, idDeclaracion);
        if (valueList != null && !valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
        } else {
            declaracionBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
        }
    }

    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Two conditions joined by AND: IDENTIFICADOR_DECLARACION equals idDeclaracion and
     * ID_ACTIVIDAD equals id. Returns the first match, or null. Here the activity is matched on
     * ID_ACTIVIDAD, whereas cargarCircunstancia uses KEY_ACTIVIDAD.
     */
    @Override
    public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        List<Long> condicionesValores2 = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND"));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new ActividadLugar(new ActividadLugar()));
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_LUGAR", condiciones,
                (List<String>) new ArrayList<String>(),
                (HashMap<String, Object>) new HashMap<String, Object>(),
                listaParametros, id);
        // Only the first row is used; any further matches for the same pair of ids are dropped.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
}
