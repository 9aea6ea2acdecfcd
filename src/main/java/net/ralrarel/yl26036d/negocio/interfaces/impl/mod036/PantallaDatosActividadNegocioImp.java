/*
 * Serves the activity screen of a declaration form: it reads activity rows and their place, regime
 * and circumstance rows from persistence, writes them back, and hands validation to the shared
 * validators. One instance is created at class load, together with the screen manager obtained
 * from NegocioFactoryLI, and every caller shares both. Screen data starts in volcarFormulario,
 * which fills a map keyed "Actividad" and "ActividadLugar". It then goes through validarPantalla
 * or validarFormulario and is stored with grabar and grabarActividadLugar. Each query builds a
 * list of CondicionesConsultas, passes a fresh entity in listaParametros and keeps the first
 * object of each returned row. Several interface methods return fixed values: null, false, 0 or an
 * empty list.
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
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Descripci&oacute;n: Clase implementaci&oacute;n de <i>IPantallaNegocio</i>
 * para los datos de la pantalla de Actividad.
 */
public final class PantallaDatosActividadNegocioImp<T> implements IPantallaNegocio<T> {
	// **************************
	// Atributos
	// **************************
	/**
	 * Atributo instancia de sí mismo (Singleton).
	 */
	private final static PantallaDatosActividadNegocioImp _instance;

	/**
	 * Constante texto de error de declarados duplicados.
	 */
	private final static String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";

	/**
	 * Atributo para la inyección del gestor de pantallas.
	 */
	private final static IGestorPantallasNegocio gestorPantallasNegocio;

	static {
		// The instance is built before gestorPantallasNegocio is assigned. This works only because
		// the constructor never touches the manager; a constructor that used it would see null.
		_instance = new PantallaDatosActividadNegocioImp();
		// Fetched once when the class loads and shared by every caller. All screen dumps and
		// generic validations in this class go through this one manager.
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}

	// **************************
	// Constructores
	// **************************

	/**
	 * Descripci&oacute;n: Constructor por defecto privado de la clase
	 */
	private PantallaDatosActividadNegocioImp() {
		// Private, so the static block is the only place an instance is made, and getInstance
		// always returns that same object.
		super();
	}

	// **************************
	// Metodos
	// **************************
	/**
	 * Descripci&oacute;n: M&eacute;todo. Recupera la instancia del
	 * Singleton.
	 *
	 * @return PantallaDatosActividadNegocioImp. Singleton de sí mismo.
	 */
	public static <T> PantallaDatosActividadNegocioImp<Actividad> getInstance() {
		// Devolvemos la instancia única
		return _instance;
	}
	
	/**
	 * Validaciones específicas de la pantalla.
	 *
	 * @param object
	 *            Instancia origen.
	 * @param objetoDelFormulario
	 *            Objeto del formulario.
	 * @param mensajes
	 *            Instancia de MensajesResourceBundle.
	 * @param anadirAListaErrores
	 *            Indica si se añade a la lista de errores o a la lista de
	 *            warnings.
	 * @return List<ValidationError> Lista de errores de validación (siempre
	 *         vacía).
	 */
	public List<ValidationError> validarPantalla(final T object, final T objetoDelFormulario,
			MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
		// Declaración de variables
		final List<ValidationError> aErrores = new ArrayList<>();

		// The list is returned empty on every call, whatever the inputs. Screen-specific checks
		// come only from the overload that takes a DeclaracionModelo.
		return aErrores;
	}

	/**
	 * Valida los datos de la pantalla genérica, teniendo los campos marcados
	 * como requeridos y los campos marcados tipo fecha. Según los valores
	 * recibidos, se añadirá el error a la lista de errores o a la de warning.
	 *
	 * @param actividad
	 *            Actividad de la pantalla para validar
	 * @param hPropiedades
	 *            Mapa con las propiedades de la pantalla
	 * @param mensajes
	 *            Instancia de MensajesResourceBundle.
	 * @param anadirAListaErrores
	 *            Indica si se añade a la lista de errores o a la lista de
	 *            warnings.
	 * @return List {@literal <ValidationError>} Lista de errores de
	 *         validación
	 */
	private List<ValidationError> validarGenericasPantalla(final Actividad actividad,
			final Map<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {
		// Declaración de variables
		List<ValidationError> aErroresValidacion = new ArrayList<>();

		// Validación de los campos generales obligatorios de la pestaña
		aErroresValidacion = (ArrayList) gestorPantallasNegocio.validacionGenerica(actividad,
				(LinkedHashMap) hPropiedades, mensajes, (ArrayList) aErroresValidacion, anadirAListaErrores);

		// The casts above need hPropiedades to be a LinkedHashMap at runtime, or a
		// ClassCastException is thrown. The manager's return value must be an ArrayList. A new
		// empty list is passed in, so the result holds only the errors or warnings from this call,
		// sorted by anadirAListaErrores.
		return aErroresValidacion;
	}

	/**
	 * Lee los nodos del formulario y recupera los datos volcados en el objeto
	 * que le entra por parámetro.
	 * 
	 * @param object
	 *            Objeto a volcar, puede ser null
	 * @param panelDeclaracion
	 *            Contiene la declaración con sus pestañas
	 * @param hComponentes
	 *            Mapa con las propiedades de los controles de la pantalla
	 * @return Mapa con los objetos <i>Actividad</i> y <i>ActividadLugar</i>
	 *         volcados, o null si está vacío
	 */
	@Override
	public Object volcarFormulario(final T object, final AnchorPane panelDeclaracion,
			final Map<String, HashMap<String, String>> hComponentes) {
		// Declaración de variables
		Map<String, Object> objetosDeclaracion = new HashMap<>();

		// Comprobamos que no sea nulo
		if (null == object) {
			// Instanciamos el objeto heredero
			objetosDeclaracion.put("Actividad", new Actividad());
			// With no incoming object both entries start blank, so the dump fills new instances.
			// The keys "Actividad" and "ActividadLugar" are how callers take the two objects back
			// out of the returned map.
			objetosDeclaracion.put("ActividadLugar", new ActividadLugar());
		} else {
			// Instanciamos el objeto heredero
			objetosDeclaracion.put("Actividad", object);
			// The incoming object is filled in place, but a new ActividadLugar is always created.
			// Place data on screen is therefore never merged into a place object loaded earlier.
			objetosDeclaracion.put("ActividadLugar", new ActividadLugar());
		}

		// Volcado de la pantalla
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap) objetosDeclaracion,
				(HashMap) hComponentes);

		// Devolvemos los objetos con los datos volcados
		if (null != objetosDeclaracion && !objetosDeclaracion.isEmpty()) {
			// Both entries were inserted above, so this branch fails only when volcarPantalla
			// returns null or a different, empty map. Callers must handle the null return.
			return objetosDeclaracion;
		} else {
			return null;
		}
	}

	/**
	 * Descripci&oacute;n: Graba los datos en la base de datos de la pantalla
	 * seleccionada
	 *
	 * @param object
	 *            Objeto a grabar
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @return Object Resultado de la creación o actualización
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	@Override
	public Object grabar(T object, final long idDeclaracion) throws PersistenceException {
		// Declaración de variables
		// Instanciamos la Actividad
		final Actividad actividadParam = (Actividad) object;
		// The cast needs T to be Actividad. The declaration id is written onto the caller's object
		// first, so the stored row carries the declaration it is saved under on both the update
		// and the create path.
		actividadParam.setIdDeclaracion(idDeclaracion);

		// Condiciones de búsqueda de la Actividad
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		List<Long> condicionesValores2 = new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		// Lookup key example: with idDeclaracion 10 and idActividad 3, the list holds
		// IDENTIFICADOR_DECLARACION IGUAL 10, then ID_ACTIVIDAD IGUAL 3 with connector "AND". The
		// first condition has an empty connector because nothing comes before it.
		CondicionesConsultas condicion1 = new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
				"IGUAL", "");
		condiciones.add(condicion1);

		condicionesValores2.add(actividadParam.getIdActividad());
		CondicionesConsultas condicion2 = new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND");
		condiciones.add(condicion2);

		List<Object> listaParametros = new ArrayList<>();
		// The read gets a fresh Actividad built with a blank Declarante and CabeceraDeclaracion.
		// The first element of each returned row is cast to Actividad below.
		listaParametros.add(new Actividad(new Declarante(), new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros,
						idDeclaracion);

		// Si no ha encontrado nada se crea el registro
		Actividad actividad = new Actividad();
		// Whether a row exists decides between update and create. Saving the same activity twice
		// for one declaration therefore updates the matching row instead of inserting a second
		// one.
		if (!valueList.isEmpty()) {
			actividad = (Actividad) valueList.get(0).get(0);
			// Actualizamos el registro
			Map<String, Object> mapaWhere = new HashMap<String, Object>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			// The where map uses the id read back from the found row. It equals the searched id
			// because the read filtered on ID_ACTIVIDAD. The caller's object, not the row read
			// back, is what gets written.
			mapaWhere.put("ID_ACTIVIDAD", actividad.getIdActividad());
			return PersistenceService.getInstance().update("DATOS_ACTIVIDAD", mapaWhere, object, idDeclaracion);
		} else {// Creamos el registro
			actividad.setIdDeclaracion(idDeclaracion);
			// Insert path, taken when no row matches both ids. The new row is built from the
			// caller's object, which already carries idDeclaracion.
			return PersistenceService.getInstance().create("DATOS_ACTIVIDAD", object, idDeclaracion);
		}
	}

	/**
	 * Grabar actividad lugar.
	 *
	 * @param body            Objeto a grabar
	 * @param idDeclaracion            El número de identificación de la declaración
	 * @return the object
	 * @throws PersistenceException            the persistence exception
	 */
	@Override
	public Object grabarActividadLugar(final ActividadLugar body, final long idDeclaracion) throws PersistenceException {
		// Declaración de variables
		// Instanciamos la ActividadLugar
		final ActividadLugar actividadLugarParam = body;

		// Condiciones de búsqueda de la ActividadLugar
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		List<Long> condicionesValores2 = new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		CondicionesConsultas condicion1 = new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
				"IGUAL", "");
		condiciones.add(condicion1);

		// The place row is keyed by the parent activity's id plus the declaration id. For an
		// existing pair, this method updates that row instead of inserting another. body must not
		// be null.
		condicionesValores2.add(actividadLugarParam.getIdActividad());
		CondicionesConsultas condicion2 = new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND");
		condiciones.add(condicion2);

		List<Object> listaParametros = new ArrayList<>();
		// The template given to the read is an ActividadLugar that wraps another blank
		// ActividadLugar.
		listaParametros.add(new ActividadLugar(new ActividadLugar()));
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_ACTIVIDAD_LUGAR", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros,
						idDeclaracion);

		// Si ha encontrado un registro se actualiza
		if (!valueList.isEmpty()) {
			// Actualizamos el registro
			Map<String, Object> mapaWhere = new HashMap<String, Object>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			// Unlike grabar, the where values come from the argument, not from the row read back.
			// Both hold the same pair, since the read filtered on it.
			mapaWhere.put("ID_ACTIVIDAD", actividadLugarParam.getIdActividad());
			return PersistenceService.getInstance().update("DATOS_ACTIVIDAD_LUGAR", mapaWhere, actividadLugarParam,
					idDeclaracion);
		} else {// Creamos el registro
			// Created only when no row matches the pair. The argument is stored as given.
			return PersistenceService.getInstance().create("DATOS_ACTIVIDAD_LUGAR", actividadLugarParam,
					idDeclaracion);
		}
	}

	/**
	 * Descripci&oacute;n: Carga un objeto de la base de datos seg&uacute;n su
	 * id.
	 *
	 * @param id
	 *            El number de identificación de la actividad
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @return Object Actividad
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	@Override
	public Object cargar(final long id, final long idDeclaracion) throws PersistenceException {
		// Condiciones de búsqueda de la Actividad
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		condicionesValores.add(id);
		// Filters on ID_ACTIVIDAD alone, so an activity id selects its row whichever declaration
		// it belongs to. The id is also the last argument to read, where the save methods pass
		// idDeclaracion.
		CondicionesConsultas condicion1 = new CondicionesConsultas(condicionesValores, "ID_ACTIVIDAD", "IGUAL", "");
		condiciones.add(condicion1);

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Actividad());
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		if (!valueList.isEmpty()) {
			// When several rows match, only the first row's first object is returned. null means
			// no activity has that id.
			return valueList.get(0).get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Metodo que retorna todas las lineas de la actividad
	 * 
	 * @param id
	 *            Identificador de la declaración
	 * @return List<Object> Listado de actividades
	 */
	public List<Object> cargarTodos(final long id) throws PersistenceException {
		// Declaración de variables
		final List<Object> result = FXCollections.observableArrayList();

		// Condiciones de búsqueda por identificador de declaración
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		// Matches every activity of declaration id. For example, id 10 returns all rows whose
		// IDENTIFICADOR_DECLARACION is 10, in the order the read gives them.
		condicionesValores.add(id);
		CondicionesConsultas condicion1 = new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
				"IGUAL", "");
		condiciones.add(condicion1);

		final List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Actividad());
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		for (ArrayList<Object> value : valueList) {
			// Only the first object of each row is kept, so the result holds one Actividad per
			// returned row.
			result.add(value.get(0));
		}

		// An ObservableList from FXCollections, which JavaFX controls can observe for changes.
		// With no rows it is empty, never null.
		return result;
	}

	/**
	 * Carga declaracion bis.
	 *
	 * @param id            the id
	 * @param idDeclaracion            El número de identificación de la declaración
	 * @return the object
	 * @throws PersistenceException            the persistence exception
	 */
	@Override
	public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
		// Condiciones de búsqueda de la DeclaracionModeloBis
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		// Here id, not idDeclaracion, is matched against IDENTIFICADOR_DECLARACION, so callers
		// must pass the declaration identifier as the first argument.
		condicionesValores.add(id);
		CondicionesConsultas condicion1 = new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
				"IGUAL", "");
		condiciones.add(condicion1);

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModeloBis());
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(),
						listaParametros, id);

		if (!valueList.isEmpty()) {
			// Returns the first row's first object, or null below when the declaration has no bis
			// row.
			return valueList.get(0).get(0);
		} else {
			return null;
		}
	}

	/**
	 * Descripci&oacute;n: Modifica un objeto en la base de datos.
	 *
	 * @param object
	 *            Objeto a modificar
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @return Object Resultado de la actualización
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	@Override
	public Object modificar(final T object, final long idDeclaracion) throws PersistenceException {
		// Actualizamos el registro
		Map<String, Object> mapaWhere = new HashMap<String, Object>();
		// The cast needs T to be Actividad at runtime. The where map holds only ID_ACTIVIDAD,
		// whereas grabar also matches the declaration id.
		mapaWhere.put("ID_ACTIVIDAD", ((Actividad) object).getIdActividad());
		// Update only: if no row has that activity id, nothing here creates one. grabar is the
		// path that inserts when the row is missing.
		return PersistenceService.getInstance().update("DATOS_ACTIVIDAD", mapaWhere, object, idDeclaracion);
	}

	/**
	 * Descripci&oacute;n: Elimina de la base de datos un objeto seg&uacute;n
	 * su id.
	 *
	 * @param object
	 *            T
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	@Override
	public void eliminar(final T object, final long idDeclaracion) throws PersistenceException {
		Map<String, Object> mapa = new HashMap<String, Object>();
		// The delete condition is the activity id alone. idDeclaracion is passed to delete but is
		// not part of the condition map. The cast needs T to be Actividad.
		mapa.put("ID_ACTIVIDAD", ((Actividad) object).getIdActividad());
		PersistenceService.getInstance().delete("DATOS_ACTIVIDAD", mapa, idDeclaracion);
	}

	/**
	 * Descripci&oacute;n: Lista de actividades de la declaración; no
	 * implementado, devuelve null.
	 *
	 * @param declaracion
	 *            Declaracion de la que vamos a cargar las lineas de actividad.
	 * @return null
	 */
	public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {
		return null;
	}

	/**
	 * Descripci&oacute;n: Añade un objeto a la lista de objetos grabados; no
	 * implementado.
	 *
	 * @return boolean Siempre false
	 */
	public boolean grabarActividad(final AnchorPane panelPercepcion, final T objetoParam,
			final T objetoDeclaracionParam, final HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}
	
	/**
	 * Modifica un objeto a la lista de objetos grabados; no implementado.
	 *
	 * @param panelPercepcion
	 *            Panel de Actividad.
	 * @param object
	 *            Objeto antiguo
	 * @param objetoFormularioParam
	 *            Objeto del formulario
	 * @param hComponentes
	 *            HashMap con el mapa de componentes.
	 * @return Siempre false
	 */
	public boolean modificarActividad(final AnchorPane panelPercepcion, final T object, final T objetoFormularioParam,
			final HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}

	/**
	 * Valida los datos de la pantalla.
	 *
	 * @param object
	 *            Mapa de campos de la pantalla de Actividad
	 * @param declaracion
	 *            Declaración a validar
	 * @param mensajes
	 *            Instancia de MensajesResourceBundle.
	 * @param anadirAListaErrores
	 *            Indica si se añade a la lista de errores o a la lista de
	 *            warnings.
	 * @return List {@literal <ValidationError>}
	 */
	@Override
	public List<ValidationError> validarPantalla(final T object, final DeclaracionModelo declaracion,
			final MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {
		// object must be a Map, or this cast throws ClassCastException, and its entries are read
		// as String-keyed. The ErrorValidacion results are turned into ValidationError using
		// mensajes, and anadirAListaErrores picks the error list or the warning list.
		return Validaciones036.transformarAValidationError(
				ValidacionesDeclaracionModelo.validarDatosActividad((Map<String, Object>) object, declaracion),
				mensajes, anadirAListaErrores);
	}

	/**
	 * Valida los datos del formulario.
	 *
	 * @param aErrores
	 *            Objeto que contiene los errores.
	 * @param objetosDeclaracion
	 *            Objeto que contiene la declaración y su modelo.
	 * @param declaracion
	 *            the declaracion
	 * @param mensajes
	 *            Instancia de MensajesResourceBundle.
	 * @param anadirAListaErrores
	 *            Indica si se añade a la lista de errores o a la lista de
	 *            warnings.
	 * @return List {@literal<ValidationError>} the list
	 */
	@Override
	public List<ValidationError> validarFormulario(final List<ErrorValidacion> aErrores,
			final Map<String, Object> objetosDeclaracion, final DeclaracionModelo declaracion,
			MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {
		// aErrores goes to validacionesFormulario along with the object map and the declaration.
		// The list that comes back is translated the same way as in validarPantalla, with mensajes
		// and the error-or-warning choice.
		return Validaciones036.transformarAValidationError(
				ValidacionesDeclaracionModelo.validacionesFormulario(aErrores, objetosDeclaracion, declaracion),
				mensajes, anadirAListaErrores);
	}

	/**
	 * Graba todos los objetos de la lista; no implementado, devuelve null.
	 *
	 * @param aObjetos
	 *            Lista de objetos
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @return null
	 */
	@Override
	public Map<String, Object> grabarTodos(List<Object> aObjetos, long idDeclaracion) throws PersistenceException {
		
		return null;
	}
	
	/**
	 * Metodo que carga una pantalla por su identificador; no implementado,
	 * devuelve null.
	 * 
	 * @param key
	 * @return null
	 * @throws PersistenceException
	 */
	@Override
	public Object cargar(final String key, final long idDeclaracion) throws PersistenceException {
		return null;
	}
	
	/**
	 * Metodo que carga el n&uacute;mero de registros de una determinada tabla;
	 * no implementado, devuelve 0.
	 * 
	 * @param tabla
	 * @param idDeclaracion
	 * @return int
	 */
	@Override
	public int cargarNumeroRegistros(String tabla, final long idDeclaracion) throws PersistenceException {
		return 0;
	}
	
	/**
	 * Modifica todos los objetos de la lista; no implementado, devuelve null.
	 *
	 * @param aObjetos
	 *            Objetos a modificar
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @return null
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	@Override
	public Map<String, Object> modificarTodos(final List<Object> aObjetos, final long idDeclaracion)
			throws PersistenceException {
		
		
		return null;
	}

	@Override
	public Object cargarDatosCabecera(long id, final long idDeclaracion) throws PersistenceException {
		return null;
	}
	
	/**
	 * Carga los datosDomicilioEstadoResidencia; no implementado, devuelve
	 * null.
	 *
	 * @param id
	 *            the id
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @return null
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	@Override
	public Object cargarDatosDomicilioEstadoResidencia(long id, final long idDeclaracion) throws PersistenceException {
		return null;
	}

	/**
	 * Descripci&oacute;n: Graba los cambios en la declaración.
	 *
	 * @param declaracionBis
	 *            Objeto a grabar
	 * @param idDeclaracion
	 *            El número de identificación de la declaración
	 * @return Object Resultado de la actualización
	 * @throws PersistenceException
	 */
	@Override
	public Object grabarDeclaracionBis(final DeclaracionModeloBis declaracionBis, final long idDeclaracion)
			throws PersistenceException {
		// Actualizamos el registro
		Map<String, Object> mapaWhere = new HashMap<String, Object>();
		// Matches on the declaration id only and never creates a row. A declaration with no bis
		// row is not inserted by this call.
		mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
		return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis,
				idDeclaracion);
	}
	
	/**
	 * Grabar la Actividad; no implementado, devuelve null.
	 *
	 * @param object
	 *            the object
	 * @param idDeclaracion
	 *            The Declaration identifier
	 * @return null
	 * @throws PersistenceException
	 */
	@Override
	public Object grabarActividad(final Actividad object, final long idDeclaracion) throws PersistenceException {
		return null;
	}
	
	/**
	 * Finds the circumstance tied to an activity: IDENTIFICADOR_DECLARACION IGUAL idDeclaracion,
	 * then KEY_ACTIVIDAD IGUAL id joined with "AND". It returns the first row's first object, or
	 * null when nothing matches.
	 */
	@Override
	public Object cargarCircunstancia(long id, final long idDeclaracion) throws PersistenceException {
		// Condiciones de búsqueda de la Circunstancia
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		List<Long> condicionesValores2 = new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		CondicionesConsultas condicion1 = new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "");
		condiciones.add(condicion1);

		condicionesValores2.add(id);
		// In this table the activity is matched through KEY_ACTIVIDAD, not ID_ACTIVIDAD as in the
		// activity and place tables.
		CondicionesConsultas condicion2 = new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND");
		condiciones.add(condicion2);
		
		List<Object> listaParametros = new ArrayList<>();
		// The template Circunstancia is built with a blank Declarante and CabeceraDeclaracion,
		// like the Actividad template in grabar.
		listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		if (!valueList.isEmpty()) {
			return valueList.get(0).get(0);
		} else {
			return null;
		}
	}

	/**
	 * Cargar actividad lugar.
	 *
	 * @param id the id
	 * @param idDeclaracion The Declaration identifier
	 * @return the object
	 * @throws PersistenceException the persistence exception
	 */
	@Override
	public Object cargarActividadLugar(long id, final long idDeclaracion) throws PersistenceException {
		// Condiciones de búsqueda de la ActividadLugar
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		List<Long> condicionesValores2 = new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		CondicionesConsultas condicion1 = new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "");
		condiciones.add(condicion1);

		condicionesValores2.add(id);
		// Same pair of conditions as grabarActividadLugar, so the place saved there for
		// (idDeclaracion, id) is the row this read finds.
		CondicionesConsultas condicion2 = new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND");
		condiciones.add(condicion2);
		
		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new ActividadLugar(new ActividadLugar()));
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_ACTIVIDAD_LUGAR", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		if (!valueList.isEmpty()) {
			// First match or null. Callers must handle null when the activity has no stored place.
			return valueList.get(0).get(0);
		} else {
			return null;
		}
	}

	/**
	 * Cargar actividad regimen IRPFe IVA.
	 *
	 * @param id the id
	 * @param idDeclaracion The Declaration identifier
	 * @return the object
	 * @throws PersistenceException the persistence exception
	 */
	@Override
	public Object cargarActividadRegimenIRPFeIVA(long id, final long idDeclaracion) throws PersistenceException {
		// Condición por id de actividad
		List<CondicionesConsultas> aActividadCondiciones = new ArrayList<CondicionesConsultas>();
		List<Long> aActividadValores = new ArrayList<Long>();
		aActividadValores.add(id);
		// This single ID_ACTIVIDAD condition list is reused for both the activity read and the
		// regime read below, so both tables are filtered by the same activity id.
		CondicionesConsultas actividadCondicion = new CondicionesConsultas(aActividadValores, "ID_ACTIVIDAD", "IGUAL",
				"");
		aActividadCondiciones.add(actividadCondicion);
		
		// Obtenemos la actividad
		List<Object> listaParametrosActividad = new ArrayList<>();
		listaParametrosActividad.add(new Actividad());
		List<ArrayList<Object>> valueActividadList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_ACTIVIDAD", aActividadCondiciones, new ArrayList<>(), new HashMap<>(),
						listaParametrosActividad, id);
		// Starts blank, so a missing activity still leaves a non-null object to attach to the
		// regime.
		Actividad actividad = new Actividad();
		if (null != valueActividadList && !valueActividadList.isEmpty()) {
			actividad = (Actividad) valueActividadList.get(0).get(0);
		}
		
		// The result is never null: it is either the stored regime or this blank one, and in both
		// cases it carries an Actividad.
		ActividadRegimen actividadRegimen = new ActividadRegimen();
		// Obtenemos la actividad_regimen
		List<Object> listaParametrosActividadRegimen = new ArrayList<>();
		listaParametrosActividadRegimen.add(new ActividadRegimen());
		List<ArrayList<Object>> valueActividadRegimenList = (ArrayList) PersistenceService
				.getInstance().read("DATOS_ACTIVIDAD_REGIMEN", aActividadCondiciones, new ArrayList<>(),
						new HashMap<>(), listaParametrosActividadRegimen, id);
		

		if (null != valueActividadRegimenList && !valueActividadRegimenList.isEmpty()) {
			actividadRegimen = (ActividadRegimen) valueActividadRegimenList.get(0).get(0);
			// The regime read back is linked to its activity, so one call gives the caller both.
			actividadRegimen.setActividad(actividad);
			
		} else {
			// Sin régimen grabado: se marca con id de actividad -1
			actividadRegimen.setActividad(actividad);
			// Example: for activity id 7 with no regime row, the returned regime has
			// getIdActividad() equal to -1. getActividad() still holds the activity read for id 7,
			// or a blank Actividad if none was found.
			actividadRegimen.setIdActividad(-1l);
		}
		return actividadRegimen;
	}


	/**
	 * Comprobar alta actividad.
	 *
	 * @param declaracion the declaracion
	 * @param idActividad the id actividad
	 * @return true si la actividad no tiene epígrafe
	 * @throws PersistenceException the persistence exception
	 */
	@Override
	public boolean comprobarAltaActividad(DeclaracionModelo declaracion, long idActividad) throws PersistenceException {
		// Condición por id de actividad
		List<CondicionesConsultas> aActividadCondiciones = new ArrayList<CondicionesConsultas>();
		List<Long> aActividadValores = new ArrayList<Long>();
		// The activity is looked up by its id alone; declaracion takes no part in the query or the
		// result.
		aActividadValores.add(idActividad);
		CondicionesConsultas actividadCondicion = new CondicionesConsultas(aActividadValores, "ID_ACTIVIDAD", "IGUAL",
				"");
		aActividadCondiciones.add(actividadCondicion);

		// Obtenemos la actividad
		List<Object> listaParametrosActividad = new ArrayList<>();
		listaParametrosActividad.add(new Actividad());
		List<ArrayList<Object>> valueActividadList = (ArrayList) PersistenceService.getInstance()
				.read("DATOS_ACTIVIDAD", aActividadCondiciones, new ArrayList<>(), new HashMap<>(),
						listaParametrosActividad, idActividad);
		// When no row matches, the check below runs on a freshly built Actividad instead of
		// failing.
		Actividad actividad = new Actividad();
		if (null != valueActividadList && !valueActividadList.isEmpty()) {
			actividad = (Actividad) valueActividadList.get(0).get(0);
		}

		// true when MetodosComunes.esVacioOCero finds the activity's epígrafe id empty or zero,
		// meaning the activity has no epígrafe assigned yet.
		return MetodosComunes.esVacioOCero(actividad.getIdEpigrafe());
	}

	/**
	 * Eliminar actividad incompleta.
	 *
	 * @param declaracion the declaracion
	 * @param idActividad the id actividad
	 * @throws PersistenceException the persistence exception
	 */
	@Override
	public void eliminarActividadIncompleta(final DeclaracionModelo declaracion, final long idActividad)
			throws PersistenceException {
		// Borramos la actividad
		Map<String, Object> mapa = new HashMap<String, Object>();
		// Deletes by activity id alone and passes the declaration's id to delete. declaracion must
		// not be null, or getIdDeclaracion throws a NullPointerException.
		mapa.put("ID_ACTIVIDAD", idActividad);
		PersistenceService.getInstance().delete("DATOS_ACTIVIDAD", mapa, declaracion.getIdDeclaracion());
	}
}// Fin de la clase
