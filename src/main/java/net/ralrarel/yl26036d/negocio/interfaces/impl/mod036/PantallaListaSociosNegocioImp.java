/*
 * Business operations behind a screen that lists partners of a tax declaration, exposed as one
 * shared instance that the rest of the program reaches through getInstance. Screen handling is
 * delegated to the platform's screen manager: volcarFormulario fills an Actividad from a form
 * panel, and validarGenericasPantalla runs the generic checks. The remaining methods read from or
 * write to the persistence service by table name. Each read is filtered on declaration and
 * activity identifiers, and the declaration bis record is saved as an update when a row already
 * exists and as a create otherwise.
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
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;

/**
 * Clase que implementa las operaciones de negocio sobre la actividad
 * @param <T> tipo de actividad
 */
public final class PantallaListaSociosNegocioImp<T extends Actividad> implements IPantallaNegocio<T> {

	private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";
	/**
	 * The single instance handed out by getInstance. The class keeps no per-instance state, so
	 * every caller can share it.
	 */
	private static final PantallaListaSociosNegocioImp _instance;

	static {
		// Static initialisers run in textual order, so this runs before gestorPantallasNegocio is
		// assigned. The constructor must therefore never use that field.
		_instance = new PantallaListaSociosNegocioImp();
	}

	/**
	 * Screen manager shared by every call. It is used for the generic validation and for copying
	 * form values into entities.
	 */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	private PantallaListaSociosNegocioImp() {
	}

	/**
	 * The unchecked cast makes the one raw instance serve as
	 * PantallaListaSociosNegocioImp<Actividad>, whatever type argument the caller infers.
	 */
	@SuppressWarnings("unchecked")
	public static <T> PantallaListaSociosNegocioImp<Actividad> getInstance() {
		return _instance;
	}

	/**
	 * Each call builds a new empty, mutable list, so callers always get no errors from here and
	 * may append their own.
	 */
	public List<ValidationError> validarPantalla(T actividad, T actividadAnterior, final MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {

		List<ValidationError> aErrores = new ArrayList<>();

		return aErrores;
	}

	/**
	 * hPropiedades must really be a LinkedHashMap, and the manager must return an ArrayList. Any
	 * other implementation fails with ClassCastException on the casts below.
	 */
	@SuppressWarnings("unchecked")
	private List<ValidationError> validarGenericasPantalla(Actividad actividad, final Map<String, HashMap<String, String>> hPropiedades, final MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {
		
		List<ValidationError> aErroresValidacion = new ArrayList<>();

		// The locally created list is passed in for the manager to fill. The method's result
		// replaces it, so only the returned list counts.
		aErroresValidacion = (ArrayList<ValidationError>) gestorPantallasNegocio.validacionGenerica(actividad, (LinkedHashMap<String, HashMap<String, String>>) hPropiedades, mensajes, (ArrayList<ValidationError>) aErroresValidacion, anadirAListaErrores);

		return aErroresValidacion;
	}

	/**
	 * hComponentes must be a HashMap, because it is cast before being passed to volcarPantalla.
	 */
	@Override
	public Object volcarFormulario(T actividad, AnchorPane panelDeclaracion, final Map<String, HashMap<String, String>> hComponentes) {

		Map<String, Object> objetosDeclaracion = new HashMap<>();

		// A null actividad is replaced by a new Actividad. The panel values are then still copied
		// into a fresh object instead of being lost.
		if (actividad == null) {
			objetosDeclaracion.put("Actividad", new Actividad());
		} else {
			objetosDeclaracion.put("Actividad", actividad);
		}

		// The manager receives the map keyed by "Actividad" and returns a map. The entity is read
		// back from that returned map under the same key.
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

		// A null or empty result from the manager yields null rather than the entity passed in.
		if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
			return objetosDeclaracion.get("Actividad");
		}
		return null;
	}

	/**
	 * Looks up the bis row whose IDENTIFICADOR_DECLARACION equals idDeclaracion. If a row exists,
	 * the stored bis object is written back with an update; if none exists, a blank bis with its
	 * id set to idDeclaracion is created.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object grabar(T actividad, long idDeclaracion) throws PersistenceException {

		// The activity is stamped with the declaration id before anything else happens. The
		// caller's object keeps that id even if the persistence call then throws.
		actividad.setIdDeclaracion(idDeclaracion);

		// Si ya existe la declaracion bis se actualiza; si no, se crea.
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

		DeclaracionModeloBis declaracionModeloBis = new DeclaracionModeloBis();
		if (!valueList.isEmpty()) {
			// The first cell of the first row is cast to DeclaracionModeloBis, so the read must
			// return that type in column zero.
			declaracionModeloBis = (DeclaracionModeloBis) valueList.get(0).get(0);
			Map<String, Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			// The update is keyed on IDENTIFICADOR_DECLARACION alone, so it targets the bis row of
			// this declaration.
			return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionModeloBis, idDeclaracion);
		} else {

			// Adjuntamos el id a la declaracion
			declaracionModeloBis.setId(idDeclaracion);
			// The id is set only on this create path. For example, with idDeclaracion 7 and no
			// existing row, a bis with id 7 is inserted.
			return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionModeloBis, idDeclaracion);
		}

	}

	/**
	 * Here id, not idDeclaracion, is matched against IDENTIFICADOR_DECLARACION in DATOS_SOCIO, and
	 * the id is also passed as read's last argument.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object cargar(long id, long idDeclaracion) throws PersistenceException {

		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Socio());

		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_SOCIO", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
		// Returns the whole list of rows, one list of columns per partner, instead of a single
		// object. No rows gives null, not an empty list.
		return !valueList.isEmpty() ? valueList : null;
	}

	/**
	 * Collects column zero of every DATOS_ACTIVIDAD row for declaration id. The result is an
	 * observable list so a JavaFX table can bind to it.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> cargarTodos(long id) throws PersistenceException {

		List<Object> result = FXCollections.observableArrayList();
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Actividad());

		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		// With no matching rows the loop does nothing, and an empty observable list is returned,
		// never null.
		for (ArrayList<Object> value : valueList) {
			result.add(value.get(0));
		}
		return result;
	}

	/**
	 * Returns the first cell of the first bis row for id, or null when there is none.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {

		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModeloBis());

		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
		return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}

	/**
	 * The two conditions match IDENTIFICADOR_DECLARACION to idDeclaracion and KEY_ACTIVIDAD to id.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {

		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		List<Long> condicionesValores2 = new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		condicionesValores2.add(id);
		// The "AND" connector on this second condition means a row must satisfy both filters.
		condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));

		// Only the first match is used, so if several circumstances share these keys, the later
		// ones are ignored.
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
		return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}

	/**
	 * The update's where-map holds only ID_ACTIVIDAD, taken from the activity itself. A null
	 * actividad fails with NullPointerException here.
	 */
	@Override
	public Object modificar(T actividad, long idDeclaracion) throws PersistenceException {

		Map<String, Object> mapaWhere = new HashMap<>();
		mapaWhere.put("ID_ACTIVIDAD", Actividad.class.cast(actividad).getIdActividad());
		return PersistenceService.getInstance().update("DATOS_ACTIVIDAD", mapaWhere, actividad, idDeclaracion);
	}

	/**
	 * Deletes DATOS_ACTIVIDAD rows whose ID_ACTIVIDAD matches the given activity.
	 */
	@Override
	public void eliminar(T actividad, long idDeclaracion) throws PersistenceException {

		Map<String, Object> mapa = new HashMap<>();
		mapa.put("ID_ACTIVIDAD", Actividad.class.cast(actividad).getIdActividad());
		PersistenceService.getInstance().delete("DATOS_ACTIVIDAD", mapa, idDeclaracion);
	}

	public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {
		return null;
	}


	public boolean grabarActividad(AnchorPane panelPercepcion, T actividad, T actividadAnterior, HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}

	public boolean modificarActividad(AnchorPane panelPercepcion, T actividad, T actividadAnterior, HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}

	@Override
	public List<ValidationError> validarPantalla(T actividad, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
		return null;
	}

	@Override
	public Map<String, Object> grabarTodos(List<Object> objetos, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object cargar(String key, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> objetos, long idDeclaracion) throws PersistenceException {
		return null;
	}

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
	 * Same lookup as grabar, but the caller's declaracionBis is what gets written. A null result
	 * from read is also taken as "no row".
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {

		// Si ya existe la declaracion bis se actualiza; si no, se crea.
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

		if (valueList != null && !valueList.isEmpty()) {
			Map<String, Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			// The existing row is overwritten with the caller's object, and its id is left as the
			// caller set it.
			return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
		} else {
			// Adjuntamos el id a la declaracion
			declaracionBis.setId(idDeclaracion);
			// The id is assigned only when creating, so the new row is linked to idDeclaracion.
			return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
		}

	}

	@Override
	public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
		return null;
	}

	/**
	 * Finds the place record of activity id within declaration idDeclaracion. Both conditions must
	 * match, joined by "AND".
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {

		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		List<Long> condicionesValores2 = new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		condicionesValores2.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND"));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new ActividadLugar(new ActividadLugar()));

		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_LUGAR", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
		// The first match is returned, or null when the activity has no place row.
		return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}

}
