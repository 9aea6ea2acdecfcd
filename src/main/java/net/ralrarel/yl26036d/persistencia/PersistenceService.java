/*
 * Wraps the shared IGestorBDNegocio in one generic instance that turns entity operations into
 * calls keyed by a query id. Every insert, select and update first packs the entity, or each
 * element of a list, into a map keyed by its runtime class name. It then resolves the database
 * name from the declaration id through Utils and tags the call with a model constant. A false
 * result from insert, update or delete becomes a PersistenceException, and select failures are
 * wrapped with the stack trace. The WithConnection variants and importAll pass the caller's
 * Connection, the others pass null, while count and the custom queries pass results straight
 * through.
 */
package net.ralrarel.yl26036d.persistencia;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Utils;

/**
 * 
 * Persistence Service.
 * 
 * @param <T> entidad generica
 */

public final class PersistenceService<T>{
	
	private static final String CREATE_ERROR = "Error en la insert del objeto: ";
	private static final String READ_ERROR = "Error en la select del objeto: ";
	private static final String READ_ERROR_DETALLE = " Detalle: ";
	private static final String UPDATE_ERROR = "Error en la update del objeto: ";
	private static final String DELETE_ERROR = "Error en la delete con id select: ";
	private static final String CREATE_ALL_ERROR = "Error en la insert múltiple";
	private static final String UPDATE_ALL_ERROR = "Error en la update múltiple";
	private static final String IMPORT_ALL_ERROR = "Error al realizar la importación de los registros";
	/**
	 * Obtained once when the class loads and shared by every call on the single instance.
	 */
	private static final IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
	/**
	 * Raw instance handed out for every type argument; the class keeps no typed state, so one
	 * object serves all T.
	 */
	private static final PersistenceService _instance = new PersistenceService<>();

	private PersistenceService() {
		// DO NOTHING
	}

	/**
	 * The unchecked warning comes from returning the raw _instance as PersistenceService<T>.
	 */
	@SuppressWarnings("unchecked")
	public static <T> PersistenceService<T> getInstance() {
		
		return _instance;
	}

    	/**
	 * Realiza una sentencia sql de insert segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param object Objeto con los valores para realizar el insert
	 * @param idDeclaracion id declaracion
	 * @return object creado
	 * @throws PersistenceException PersistenceException
	 */
	public Object create(String idSelect, T object, long idDeclaracion) throws PersistenceException {	
		
		// The gestor finds the entity by its class name, so the key must be
		// object.getClass().getName(); object must be non-null or getClass throws
		// NullPointerException before any insert.
		Map<String, Object> mObject = new HashMap<String, Object>();		
		mObject.put(object.getClass().getName(), object);
		// A false return is the only failure signal checked here; the connection argument is null
		// and the model is BD_MODELO_YL036D.
		if (!gestorBDNegocio.insert(idSelect, mObject, Utils.obtenerNombreBBDDUsuario(idDeclaracion), null, new String[] {ConstantesModelo.BD_MODELO_YL036D})) {
			throw new PersistenceException(CREATE_ERROR + object.getClass().getName());
		}
		// The result is read back from the map rather than returning object, so the caller gets
		// whatever sits under that key after the insert.
		return mObject.get(object.getClass().getName());
	}

	/**
	 * Realiza una sentencia sql de insert segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param object Objeto con los valores para realizar el insert
	 * @param idDeclaracion id declaracion
	 * @param connection Connection
	 * @return object creado
	 * @throws PersistenceException PersistenceException
	 */
	public Object createWithConnection(String idSelect, T object, long idDeclaracion, Connection connection) throws PersistenceException {	
		
		Map<String, Object> mObject = new HashMap<String, Object>();		
		mObject.put(object.getClass().getName(), object);

		// Same as create, but the caller's Connection goes to the gestor instead of null, and it
		// is not closed here.
		if (!gestorBDNegocio.insert(idSelect, mObject, Utils.obtenerNombreBBDDUsuario(idDeclaracion), connection,
				new String[] {ConstantesModelo.BD_MODELO_YL036D})) {
			throw new PersistenceException(CREATE_ERROR + object.getClass().getName());
		}
		return mObject.get(object.getClass().getName());
	}
	
	/**
	 * Realiza una sentencia sql de insert con varios objetos segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param objectList Lista de objetos con los valores para realizar el insert
	 * @param idDeclaracion id declaracion
	 * @return la lista de objetos insertados
	 * @throws PersistenceException PersistenceException
	 */
	public Map<String, Object> createAll(String idSelect, List<T> objectList, long idDeclaracion) throws PersistenceException {	
		
		Map<String, Object> mObject = new HashMap<String, Object>();	
		// Keys are class names, so elements of the same class overwrite each other: a list of
		// three objects of one class leaves a map with one entry, the third. An empty list sends
		// an empty map.
		for (T object : objectList) {
			mObject.put(object.getClass().getName(), object);
		}
		if (!gestorBDNegocio.insert(idSelect, mObject, Utils.obtenerNombreBBDDUsuario(idDeclaracion), null, new String[] {ConstantesModelo.BD_MODELO_YL036D})) {
			throw new PersistenceException(CREATE_ALL_ERROR);
		}
		
		// Returns the whole map keyed by class name, not a list in input order.
		return mObject;
	}	
	
	/**
	 * Realiza una sentencia sql de select segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param listSearchCriteria lista de criterios de busqueda (condiciones)
	 * @param listGroupBy lista de columnas por las que agrupar
	 * @param mOrderCriteria Map con los criterios por los que se desea ordenar la consulta
	 * @param object Objeto con los datos de la consulta
	 * @param idDeclaracion id declaracion
	 * @return Object segun el objeto pasado por parametro o List de Object si se pasa un objeto List 
	 * @throws PersistenceException PersistenceException
	 */
	@SuppressWarnings("unchecked")
	public List<ArrayList<Object>> read(String idSelect, List<CondicionesConsultas> listSearchCriteria, List<String> listGroupBy, Map<?, ?> mOrderCriteria, T object, long idDeclaracion) throws PersistenceException {	
		Map<String, Object> mObject = new HashMap<String, Object>();
		List<ArrayList<Object>> salida = null;
		// A List argument lets one select bind several entity types, each element under its own
		// class name, with the same overwrite rule for repeated classes. Any other object goes in
		// as a single entry.
		if(List.class.isInstance(object)){  
			for (Object temp : (List<Object>) List.class.cast(object)) {
				mObject.put(temp.getClass().getName(), temp);
			}
		}else{
			mObject.put(object.getClass().getName(), object);	
		}				
		
		try {
			// Only the cast to List is checked at runtime; the element type is assumed. A non-list
			// result throws ClassCastException inside the try and is wrapped like any select
			// error.
			salida = (List<ArrayList<Object>>) gestorBDNegocio.select(idSelect, 
							mObject, 
							listSearchCriteria, 
							listGroupBy,
							mOrderCriteria, 
							Utils.obtenerNombreBBDDUsuario(idDeclaracion), new String[] {ConstantesModelo.BD_MODELO_YL036D});
			
		} catch (Exception e) {
			// The message names the argument's class (the list class when a List was passed)
			// followed by the full stack trace of the cause.
			throw new PersistenceException(READ_ERROR + object.getClass().getName() + READ_ERROR_DETALLE +  MetodosComunes.getStackTrace(e));
		}
		
		return salida;
	}
	
	/**
	 * Realiza una sentencia sql de select segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param listSearchCriteria lista de criterios de busqueda (condiciones)
	 * @param listGroupBy lista de columnas por las que agrupar
	 * @param mOrderCriteria Map con los criterios por los que se desea ordenar la consulta
	 * @param object Objeto con los datos de la consulta
	 * @param idDeclaracion id declaracion
	 * @return Object segun el objeto pasado por parametro o List de Object si se pasa un objeto List 
	 * @throws PersistenceException PersistenceException
	 */
	@SuppressWarnings("unchecked")
	public Object readEnPlataforma(String idSelect, List<CondicionesConsultas> listSearchCriteria, List<String> listGroupBy, Map<?, ?> mOrderCriteria, T object, long idDeclaracion) throws PersistenceException {	
		Map<String, Object> mObject = new HashMap<String, Object>();
		Object salida = null;
		if(List.class.isInstance(object)){  
			for (Object temp : (List<Object>) List.class.cast(object)) {
				mObject.put(temp.getClass().getName(), temp);
			}
		}else{
			mObject.put(object.getClass().getName(), object);	
		}				
								
		try {
			// Differs from read in using the BD_MODELO_PLATAFORMA model and returning the select
			// result uncast.
			salida = gestorBDNegocio.select(idSelect, 
					mObject, 
					listSearchCriteria, 
					listGroupBy, 
					mOrderCriteria, 
					Utils.obtenerNombreBBDDUsuario(idDeclaracion), new String[] {ConstantesModelo.BD_MODELO_PLATAFORMA});
			
		} catch (Exception e) {
			throw new PersistenceException(READ_ERROR + object.getClass().getName() + READ_ERROR_DETALLE +  MetodosComunes.getStackTrace(e));
		}
		
		return salida;
	}

	/**
	 * Realiza una sentencia sql de update segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param mCriteria Map con los criterios de update, se debe indicar el nombre de la campo, el operador y el valor
	 * @param object Objeto con los valores para realizar el update
	 * @param idDeclaracion id declaracion
	 * @return Object segun el objeto pasado por parametro
	 * @throws PersistenceException PersistenceException
	 */
	public Object update(String idSelect, Map<?, ?> mCriteria, T object, long idDeclaracion) throws PersistenceException {
		
		Map<String, Object> mObject = new HashMap<String, Object>();		
		mObject.put(object.getClass().getName(), object);
								
		// mCriteria is cast to HashMap, so any other Map implementation throws ClassCastException
		// rather than PersistenceException.
		if (!gestorBDNegocio.update(idSelect, 
				mObject, 
				(HashMap<?, ?>) mCriteria,
				Utils.obtenerNombreBBDDUsuario(idDeclaracion), null, new String[] {ConstantesModelo.BD_MODELO_YL036D})) { 
			throw new PersistenceException(UPDATE_ERROR + object.getClass().getName());
		}
		return mObject.get(object.getClass().getName());		
	}
	
	/**
	 * Realiza una sentencia sql de update segun el id indicado, con connection.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param mCriteria Map con los criterios de update, se debe indicar el nombre de la campo, el operador y el valor
	 * @param object Objeto con los valores para realizar el update
	 * @param idDeclaracion id declaracion
	 * @param connection Connection
	 * @return Object segun el objeto pasado por parametro
	 * @throws PersistenceException PersistenceException
	 */
	public Object updateWithConnection(String idSelect, Map<?, ?> mCriteria, T object, long idDeclaracion, Connection connection) throws PersistenceException {
		
		Map<String, Object> mObject = new HashMap<String, Object>();		
		mObject.put(object.getClass().getName(), object);

		// As update, but with the caller's Connection; the same HashMap cast applies to mCriteria.
		if (!gestorBDNegocio.update(idSelect, mObject, (HashMap<?, ?>) mCriteria,
				Utils.obtenerNombreBBDDUsuario(idDeclaracion), connection, new String[] {ConstantesModelo.BD_MODELO_YL036D})) {
			throw new PersistenceException(UPDATE_ERROR + object.getClass().getName());
		}
		return mObject.get(object.getClass().getName());
	}
	
	/**
	 * Realiza una sentencia sql de update con varios objetos segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param mCriteria Map con los criterios de update, se debe indicar el nombre de la campo, el operador y el valor
	 * @param objectList Lista de objetos con los valores para realizar el update
	 * @param idDeclaracion id declaracion
	 * @return la lista de objetos actualizados
	 * @throws PersistenceException PersistenceException
	 */
	public Map<String, Object> updateAll(String idSelect, Map<?, ?> mCriteria, List<T> objectList, long idDeclaracion) throws PersistenceException {	
		
		Map<String, Object> mObject = new HashMap<String, Object>();	
		// Same class-name keys as createAll, so only the last object of each class reaches the
		// update.
		for (T object : objectList) {
			mObject.put(object.getClass().getName(), object);
		}
		
		if (!gestorBDNegocio.update(idSelect, mObject, (HashMap<?, ?>) mCriteria,
				Utils.obtenerNombreBBDDUsuario(idDeclaracion), null, new String[] {ConstantesModelo.BD_MODELO_YL036D})) {
			throw new PersistenceException(UPDATE_ALL_ERROR);
		}
		
		return mObject;
	}
	
	/**
	 * Realiza una sentencia sql de delete segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param mCriteria Map con los criterios de delete, se debe indicar el nombre de la campo, el operador y el valor
	 * @param idDeclaracion id declaracion
	 * @throws PersistenceException PersistenceException
	 */
	public void delete(String idSelect, Map<?, ?> mCriteria, long idDeclaracion) throws PersistenceException {
			
		// No entity map is built; the criteria alone (again cast to HashMap) pick the rows, and
		// the error message carries idSelect.
		if (!gestorBDNegocio.delete(idSelect, (HashMap<?, ?>) mCriteria, 
									Utils.obtenerNombreBBDDUsuario(idDeclaracion), new String[] {ConstantesModelo.BD_MODELO_YL036D})) { 
			throw new PersistenceException(DELETE_ERROR + idSelect);
		}
	}
	
	/**
	 * Permite obtener el número de filas que cumplen los criterios con las condiciones indicadas
	 * 
	 * @param tableName TableName
	 * @param idDeclaracion idDeclaracion
	 * @param mCriteria Map con los criterios de select
	 * @return el número de filas
	 */
	public int count(String tableName, long idDeclaracion, Map<?, ?> mCriteria) {
		
		// Passes mCriteria without the HashMap cast and without a model constant; the count is
		// returned as given, and failures are not turned into PersistenceException.
		return gestorBDNegocio.selectCount(tableName, mCriteria, Utils.obtenerNombreBBDDUsuario(idDeclaracion));
	}
	
	/**
	 * Permite realizar una query custom
	 * 
	 * @param query SQL a ejecutar
	 * @param idDeclaracion idDeclaracion
	 * @return List<HashMap<String, String>> resultado de la consulta
	 */
	public List<HashMap<String, String>> customQuery(String query, long idDeclaracion) {
		
		// The SQL string goes to selectGenerica unchanged, against the database resolved from
		// idDeclaracion.
		return gestorBDNegocio.selectGenerica(Utils.obtenerNombreBBDDUsuario(idDeclaracion), query);
	}
	
	/**
	 * Permite realizar una query custom
	 * 
	 * @param query SQL a ejecutar
	 * @param bbdd BBDD
	 * @return List<HashMap<String, String>> resultado de la consulta
	 */
	public List<HashMap<String, String>> customQuery(String query, String bbdd) {
		
		// Takes the database name directly, skipping the lookup through Utils.
		return gestorBDNegocio.selectGenerica(bbdd, query);
	}
	
	/**
	 * Realiza una sentencia sql de insert con varios objetos segun el id indicado.
	 * 
	 * @param idSelect Id de la consulta a realizar
	 * @param connection Connection
	 * @param objectList Lista de objetos con los valores para realizar el insert
	 * @param idDeclaracion id declaracion
	 * @throws PersistenceException PersistenceException
	 */
	public void importAll(String idSelect, Connection connection, List<T> objectList, long idDeclaracion) throws PersistenceException {	
		
		// Like createAll but with the caller's Connection and no return value; repeated classes in
		// the list still collapse to one entry.
		Map<String, Object> mObject = new HashMap<String, Object>();	
		for (T object : objectList) {
			mObject.put(object.getClass().getName(), object);
		}
		if (!gestorBDNegocio.insert(idSelect, mObject, Utils.obtenerNombreBBDDUsuario(idDeclaracion), connection, new String[] {ConstantesModelo.BD_MODELO_YL036D})) {
			throw new PersistenceException(IMPORT_ALL_ERROR);
		}
	}	
}
