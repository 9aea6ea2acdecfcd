/*
 * Singleton business logic for a screen that lists income attributions and their activities. It
 * reads, creates and updates the DeclaracionModeloBis row of a declaration through
 * PersistenceService. It also reads Atribucion, Actividad, Circunstancia and ActividadLugar rows,
 * and updates or deletes Actividad rows. Each query is built as a list of CondicionesConsultas:
 * the first condition has an empty connector and later ones are joined with "AND". Each read
 * returns rows as lists whose first element is taken as the entity. Form values move between the
 * JavaFX panel and the entity through the shared screen manager held in a static field.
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
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaListaAtribucionRentasNegocioImp<T> implements IPantallaNegocio<T>{
	/**
	 * Single shared instance, held with a raw type so that getInstance can hand it out under any
	 * type argument; it is built once in the static initializer.
	 */
	private static final PantallaListaAtribucionRentasNegocioImp _instance;
	/**
	 * Mensaje de error para declarados con id duplicado.
	 */
	private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";
	/**
	 * Objeto gestor de pantallas negocio.
	 */
	private static final IGestorPantallasNegocio gestorPantallasNegocio;

	static {
		// The screen manager is looked up once at class load, before the instance is created, and
		// every instance method then uses this same object.
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		_instance = new PantallaListaAtribucionRentasNegocioImp();
	}

	private PantallaListaAtribucionRentasNegocioImp() {
		super();
	}

	/**
	 * Always returns the same instance; the method's own type parameter is not used, and the
	 * result is typed as Atribucion whatever the caller expects.
	 */
	public static <T> PantallaListaAtribucionRentasNegocioImp<Atribucion> getInstance() {
		return _instance;
	}

	/**
	 * Metodo que realiza las validaciones genericas de la pantalla.
	 * @param actividad
	 * @param hPropiedades
	 * @param mensajes
	 * @param anadirAListaErrores indica si se debe añadir los errores a la lista o no
	 * @return lista de errores de validacion
	 */
	private List<ValidationError> validarGenericasPantalla(Actividad actividad, Map<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes, boolean anadirAListaErrores){
		// The casts in the next call need hPropiedades to really be a LinkedHashMap and this list
		// an ArrayList, otherwise a ClassCastException is thrown. The list returned by the manager
		// replaces this fresh one.
		List<ValidationError> aErroresValidacion = new ArrayList<>();

		//validaciones genericas
		aErroresValidacion = gestorPantallasNegocio.validacionGenerica(actividad, (LinkedHashMap<String, HashMap<String, String>>) hPropiedades, mensajes, (ArrayList<ValidationError>) aErroresValidacion, anadirAListaErrores);

		return aErroresValidacion;
	}

	@Override
	public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String,HashMap<String,String>> hComponentes) {
		// The manager finds the target entity by the key "DeclaracionModeloBis", so the same key
		// is used to store it here and to read it back.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		// With a null argument, a new empty DeclaracionModeloBis is used so that the manager
		// always has an entity to fill.
		if (object == null){
			objetosDeclaracion.put("DeclaracionModeloBis", new DeclaracionModeloBis());
		}else{
			objetosDeclaracion.put("DeclaracionModeloBis", object);
		}
		// hComponentes must really be a HashMap for this cast to succeed. The manager's returned
		// map replaces the local one.
		objetosDeclaracion =  gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

		// A null or empty map from the manager makes the method return null instead of an entity.
		if(objetosDeclaracion != null && !objetosDeclaracion.isEmpty())
			return objetosDeclaracion.get("DeclaracionModeloBis");
		else
			return null;
	}

	@Override
	public Object grabar(T object, long idDeclaracion) throws PersistenceException {
		// Upsert keyed on the declaration: the existing DeclaracionModeloBis rows for
		// idDeclaracion are read first, and the outcome decides between update and create.
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModeloBis());
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
		Object objeto;
		// With at least one row, the update is limited to rows whose IDENTIFICADOR_DECLARACION
		// equals idDeclaracion. With none, the id is set from idDeclaracion before creating it, as
		// grabarDeclaracionBis does.
		if(!valueList.isEmpty()){
			Map<String, Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			objeto = new Object();
			objeto = PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object, idDeclaracion);
		}else{
			((DeclaracionModeloBis) object).setId(idDeclaracion);
			objeto = PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", object, idDeclaracion);
		}
		return objeto;
	}
	/**
	 * Metodo para cargar una entidad con la parte de atribucion de la declaracion.
	 */
	@Override
	public Object cargar(long id, long idDeclaracion) throws PersistenceException{

		// Only id is used as the declaration filter; idDeclaracion plays no part in this query.
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Atribucion());
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_LISTA_ATRIBUCION", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		// Only the first element of the first row is returned, and null when nothing matches, so
		// any further rows are ignored.
		return valueList.isEmpty()?null:valueList.get(0).get(0);
	}

	/**
	 * Metodo para cargar todas las actividades de la declaracion.
	 * @param id
	 * @return lista de actividades de la declaracion
	 * @throws PersistenceException
	 */
	public List<Object> cargarTodos(long id) throws PersistenceException{

		// The result is a JavaFX observable list, so a view can use it directly. It is empty, not
		// null, when the declaration has no activities.
		List<Object> result = FXCollections.observableArrayList();
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Actividad());
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		// One entity per row, taken from the row's first element and kept in the order the read
		// returns.
		for (ArrayList<Object> value : valueList){
			result.add(value.get(0));
		}

		return result;
	}
	
	/**
	 * Metodo para cargar los datos adicionales de la declaracion.
	 * @param id identificador de la declaracion
	 * @param idDeclaracion identificador de la declaracion
	 * @throws PersistenceException excepcion de persistencia
	 */
	@Override
	public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException{
		// The filter and the read both use id, so idDeclaracion does not affect the result.
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModeloBis());
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		return valueList.isEmpty()?null:valueList.get(0).get(0);
	}

	/**
	 * Metodo para cargar una entidad con la parte de la declaracion.
	 * @param id
	 * @param idDeclaracion
	 * @return Circunstancia cargada con los datos
	 * @throws PersistenceException
	 */
	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
		// Two conditions combined: IDENTIFICADOR_DECLARACION equals idDeclaracion, then AND
		// KEY_ACTIVIDAD equals id. The second condition carries the "AND" connector because it
		// follows the first.
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		List<Long> condicionesValores2 = new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		condicionesValores2.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND")); //key Actividad

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));
		// The read receives id, not idDeclaracion, as its last argument, while the declaration
		// filter above uses idDeclaracion.
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

		return valueList.isEmpty()?null:valueList.get(0).get(0);
	}

	@Override
	public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}

	/**
	 * Metodo para modificar una actividad.
	 * @param object
	 * @param idDeclaracion
	 * @return Entidad actualizada
	 * @throws PersistenceException
	 */
	@Override
	public Object modificar(T object, long idDeclaracion) throws PersistenceException{

		// The object must be an Actividad, or Class.cast throws a ClassCastException. The update
		// is keyed on ID_ACTIVIDAD alone, with no declaration condition.
		Map<String, Object> mapaWhere = new HashMap<String, Object>();
		mapaWhere.put("ID_ACTIVIDAD", ((Actividad)Actividad.class.cast(object)).getIdActividad());

		return PersistenceService.getInstance().update("DATOS_ACTIVIDAD", mapaWhere, object, idDeclaracion);
	}

	@Override
	public void eliminar(T object, long idDeclaracion) throws PersistenceException{

		// Same cast rule as modificar. Every DATOS_ACTIVIDAD row with this ID_ACTIVIDAD is
		// deleted, whatever declaration it belongs to.
		Map<String, Object> mapa = new HashMap<String, Object>();
		mapa.put("ID_ACTIVIDAD", ((Actividad)Actividad.class.cast(object)).getIdActividad());

		PersistenceService.getInstance().delete("DATOS_ACTIVIDAD", mapa, idDeclaracion);
	}

	@Override
	public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion)
			throws PersistenceException {
		return null;
	}

	@Override
	public Object cargar(String key, long idDeclaracion)
			throws PersistenceException {
		return null;
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
		return 0;
	}

	@Override
	public Object cargarDatosCabecera(long id, long idDeclaracion)
			throws PersistenceException {
		return null;
	}

	@Override
	public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
		// Upsert of the bis record keyed on idDeclaracion. The result of the read decides between
		// updating the existing row and creating a new one.
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

		// A null result is treated like an empty one and leads to the create branch.
		if(valueList != null && !valueList.isEmpty()){
			Map<String, Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			return  PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
		}
		// al crear el registro se asigna el id de la declaracion
		declaracionBis.setId(idDeclaracion);
		// Runs only when no row exists. The id was set from idDeclaracion just before, so the new
		// row is tied to the declaration, while the update branch leaves the object's id as
		// passed.
		return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
	}

	/**
	 * Validaciones de la pantalla; no se realiza ninguna validacion.
	 * @param object
	 * @param declaracion
	 * @param mensajes mensajes de multiidioma
	 * @param anadirAListaErrores
	 * @return lista de errores de la pantalla (vacia)
	 */
	@Override
	public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {
		// Always a new empty list, so callers receive no errors from this screen and can add to
		// the list.
		List<ValidationError> aErroresValidacion = new ArrayList<>();
		return aErroresValidacion;
	}

	/**
	 * Determina si el anexo es obligatorio para la declaracion.
	 * @param listaAtribuciones
	 * @param mensajes mensajes de multiidioma
	 * @param anadirAListaErrores
	 * @return lista de errores
	 */
	@Override
	public List<ValidationError> validarAnexoObligatorio(List<ItemTablaAtribuciones> listaAtribuciones,
			MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {
		// The anexo 5a checks run on the attribution items, and their result is turned into
		// ValidationError objects using the given messages and the anadirAListaErrores flag.
		return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarAnexo5a(listaAtribuciones), mensajes, anadirAListaErrores);
	}

	/**
	 * Obtiene la lista de actividades de la declaracion; no implementado.
	 * @param declaracion declaracion
	 * @return null
	 */
	public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {
		return null;
	}

	/**
	 * Metodo para grabar los datos de la pantalla actividad; no implementado.
	 * @param panelDeclaracion
	 * @param declaracion
	 * @param declaracionLi
	 * @param hComponentes
	 * @return false
	 */
	public boolean grabarActividad(AnchorPane panelDeclaracion, T declaracion, T declaracionLi, HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}

	/**
	 * Metodo para modificar los datos de la pantalla actividad; no implementado.
	 * @param panelDeclaracion
	 * @param declaracion
	 * @param declaracionLi
	 * @param hComponentes
	 * @return false
	 */
	public boolean modificarActividad(AnchorPane panelDeclaracion, T declaracion, T declaracionLi, HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}

	@Override
	public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {
		// The conditions are IDENTIFICADOR_DECLARACION equals idDeclaracion AND ID_ACTIVIDAD
		// equals id. This table is matched on ID_ACTIVIDAD, whereas the circumstance query uses
		// KEY_ACTIVIDAD.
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

		// The first element of the first row is returned, or null when no place is stored for this
		// activity.
		return valueList.isEmpty()?null:valueList.get(0).get(0);
	}

	@Override
	public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
		return null;
	}
}
