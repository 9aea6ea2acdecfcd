/*
 * Provides the single screen-logic object for a declaration's list of activities and the records
 * that hang on it. Activities are read from DATOS_ACTIVIDAD one at a time by ID_ACTIVIDAD or all
 * together by declaration. They are updated or deleted by ID_ACTIVIDAD and inserted by
 * grabarActividad. Circumstance and activity-place rows are read with a declaration filter
 * combined by AND with an activity filter. The DeclaracionModeloBis record is written by
 * insert-or-update. Every read follows one pattern: a condition list, a one-element parameter list
 * and a PersistenceService read that returns rows, each row's first column being the entity. T is
 * erased, so the methods that cast need Actividad objects.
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
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

@SuppressWarnings("unchecked")
public final class PantallaListaActividadesNegocioImp<T> implements IPantallaNegocio<T> {
	private final static String ERROR_DECLARADO_DUPLICADO="Se han encontrado declarados con id duplicado para el id: ";

	/**
	 * Created when the class loads. The constructor is private, so getInstance is the only way to
	 * reach this object; being raw, it serves every T.
	 */
	private static final PantallaListaActividadesNegocioImp _instance = new PantallaListaActividadesNegocioImp();
	/**
	 * Fetched once from NegocioFactoryLI and shared by the panel-dump and generic-validation
	 * helpers.
	 */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	private PantallaListaActividadesNegocioImp() {	
	}

	// Aqui se usa el generico T con Actividad porque queremos implementar la interfaz T
	// Pero luego se hara un casting en los métodos cuando ya tengamos el objeto
	public static <T> PantallaListaActividadesNegocioImp<Actividad> getInstance() {
		// Always returns the same singleton, typed as Actividad.
		return _instance;
	}
	
	public List<ValidationError> validarPantalla(final T object,final T object2,final MensajesResourceBundle mensajes,final boolean anadirAListaErrores) {
		List<ValidationError> aErrores = new ArrayList<ValidationError>();
		return aErrores;
	}	
	
	/**
	 * Runs the screen manager's generic field checks on one Actividad. It starts from an empty
	 * list, and the manager's returned list replaces it. hPropiedades must really be a
	 * LinkedHashMap, or the cast throws ClassCastException.
	 */
	private List<ValidationError> validarGenericasPantalla(final Actividad actividad,final Map<String, HashMap<String, String>> hPropiedades,final MensajesResourceBundle mensajes,final boolean anadirAListaErrores) {
		List<ValidationError> aErroresValidacion = new ArrayList<ValidationError>();
		aErroresValidacion = (ArrayList<ValidationError>) gestorPantallasNegocio.validacionGenerica(actividad,
				(LinkedHashMap<String, HashMap<String, String>>) hPropiedades, mensajes, (ArrayList<ValidationError>) aErroresValidacion,anadirAListaErrores);
		return aErroresValidacion;
	}
	
	@Override
	public Object volcarFormulario(final T object,final AnchorPane panelDeclaracion,final Map<String, HashMap<String, String>> hComponentes) {
		// The map is keyed by the simple class name, and the same key is read back after the dump.
		// A null object is replaced by a new Actividad so the manager has a target to fill.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		if (object == null) {
			objetosDeclaracion.put(Actividad.class.getSimpleName(),new Actividad());
		} else {
			objetosDeclaracion.put(Actividad.class.getSimpleName(),object);
		}
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion,(HashMap)objetosDeclaracion,(HashMap)hComponentes);
		// If the manager returns null or an empty map, the method returns null.
		if (objetosDeclaracion!= null && !objetosDeclaracion.isEmpty())
			return objetosDeclaracion.get(Actividad.class.getSimpleName());
		return null;
	}		
	
	@Override
	public Object grabar(final T object, final long idDeclaracion) throws PersistenceException  { 
		// Looks for the DeclaracionModeloBis row of the declaration. If one exists, that loaded
		// record is written back with update; if not, a blank record is created.
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		List<Object> listaParametros=new ArrayList<Object>();
		// The parameter object passed to this read is a DeclaracionModeloBis built with a new
		// Declarante and CabeceraDeclaracion.
		listaParametros.add(new DeclaracionModeloBis(new Declarante(),new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_DECLARACION_MODELO_BIS", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros,idDeclaracion); 

		DeclaracionModeloBis declaracionModeloBis=new DeclaracionModeloBis();
		if (!valueList.isEmpty()) {
			// The first column of the first row is cast to DeclaracionModeloBis, so a row of any
			// other type throws ClassCastException.
			declaracionModeloBis=(DeclaracionModeloBis) valueList.get(0).get(0);		
			Map<String,Object> mapaWhere=new HashMap<String, Object>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionModeloBis,idDeclaracion);
		} else {
			// The new blank record takes the declaration id before create, so the new row is tied
			// to idDeclaracion.
			declaracionModeloBis.setId(idDeclaracion);
			return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionModeloBis,idDeclaracion);
		}
	}

	@Override
	public Object cargar(final long id, final long idDeclaracion) throws PersistenceException  {
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		condicionesValores.add(id);
		// Filters on ID_ACTIVIDAD only, so id is an activity id here, not a declaration id.
		condiciones.add(new CondicionesConsultas(condicionesValores,"ID_ACTIVIDAD","IGUAL",""));

		List<Object> listaParametros=new ArrayList<Object>();
		listaParametros.add(new Actividad());
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_ACTIVIDAD", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros,id); 
		return (!valueList.isEmpty())? valueList.get(0).get(0) : null;
	}

	public List<Object> cargarTodos(final long id) throws PersistenceException  {
		// The result is a JavaFX observable list, so controls bound to it can see later changes.
		List<Object> result = FXCollections.<Object>observableArrayList();
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		condicionesValores.add(id);
		// Filters by declaration, so every activity of declaration id is returned.
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		List<Object> listaParametros=new ArrayList<Object>();
		listaParametros.add(new Actividad());
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_ACTIVIDAD", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros,id); 
		// Adds the first column of each row, in the order read returns them. With no rows, the
		// result is an empty list, never null.
		for (ArrayList<Object> value:valueList) {
			result.add(value.get(0));
		}
		return result;
	}

	@Override
	public Object cargarDeclaracionBis(final long id, final long idDeclaracion)
			throws PersistenceException {
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		List<Object> listaParametros=new ArrayList<Object>();
		// This read passes a plain new DeclaracionModeloBis as its parameter object, unlike the
		// other bis reads.
		listaParametros.add(new DeclaracionModeloBis());
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_DECLARACION_MODELO_BIS", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros,id); 
		return (!valueList.isEmpty())? valueList.get(0).get(0) : null;
	}

	@Override
	public Object cargarCircunstancia(final long id, final long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		List<Long> condicionesValores2=new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		// The first condition has an empty connector because nothing comes before it.
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		condicionesValores2.add(id);
		// The "AND" connector makes both filters apply. For example, idDeclaracion 7 and id 3
		// select the rows where IDENTIFICADOR_DECLARACION = 7 AND KEY_ACTIVIDAD = 3.
		condiciones.add(new CondicionesConsultas(condicionesValores2,"KEY_ACTIVIDAD","IGUAL","AND"));
		
		List<Object> listaParametros=new ArrayList<Object>();
		listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_CIRCUNSTANCIA", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros,id); 
		// Returns only the first matching circumstance, or null when none matches.
		return (!valueList.isEmpty())? valueList.get(0).get(0) : null;
	}
	
	
	@Override
	public Object modificar(final T object, final long idDeclaracion) throws PersistenceException {
		Map<String,Object> mapaWhere=new HashMap<String, Object>();
		// Actividad.class.cast throws ClassCastException if object is not an Actividad. The row is
		// picked by its ID_ACTIVIDAD.
		mapaWhere.put("ID_ACTIVIDAD",((Actividad)Actividad.class.cast(object)).getIdActividad());
		return PersistenceService.getInstance().update("DATOS_ACTIVIDAD", mapaWhere, object,idDeclaracion);
	}

	@Override
	public void eliminar(final T object, final long idDeclaracion) throws PersistenceException {	
		Map<String,Object> mapa=new HashMap<String, Object>();
		mapa.put("ID_ACTIVIDAD",((Actividad)Actividad.class.cast(object)).getIdActividad());
		// Deletes every DATOS_ACTIVIDAD row whose ID_ACTIVIDAD matches the activity's id.
		PersistenceService.getInstance().delete("DATOS_ACTIVIDAD", mapa, idDeclaracion);
	}

	public ObservableList<Actividad> obtenerListaActividades(final DeclaracionModelo declaracion) {
		// Always returns null.
		return null;
	}

	public boolean grabarActividad(final AnchorPane panelPercepcion,final T declaracion,final T idDeclaracion,final HashMap<String, HashMap<String, String>> hComponentes) {
		// Always returns false, and nothing is saved.
		return false;
	}

	public boolean modificarActividad(final AnchorPane panelPercepcion, final T declaracion,final T idDeclaracion,final HashMap<String, HashMap<String, String>> hComponentes) {
		// Always returns false, and nothing is changed.
		return false;
	}
	
	@Override
	public List<ValidationError> validarPantalla(final T object, final DeclaracionModelo declaracion,final MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {
		// This overload, without the bis record, always returns null.
		return null;
	}

	// El objeto recibido es la lista de actividades de la declaracion
	@Override
	public List<ValidationError> validarPantalla(final T object, final DeclaracionModelo declaracion,
			final DeclaracionModeloBis declaracionBis, final MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {
		// object is cast to a raw List, so passing a single Actividad throws ClassCastException.
		// The list is checked together with the declaration and its bis record, and the results
		// become ValidationError entries.
		return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarListaActividades((List) object,
				declaracion, declaracionBis), mensajes, anadirAListaErrores);
	}
	

	@Override
	public Map<String, Object> modificarTodos(final List<Object> objectList, final long idDeclaracion)throws PersistenceException {
		return null;
	}

	@Override
	public Object cargar(final String key, final long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Map<String, Object> grabarTodos(final List<Object> objectList, final long idDeclaracion) throws PersistenceException {
		// Always returns null; no list is saved.
		return null;
	}

	@Override
	public int cargarNumeroRegistros(final String tabla, final long id) throws PersistenceException {
		return 0;
	}

	@Override
	public Object cargarDatosCabecera(final long id, final long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object cargarDatosDomicilioEstadoResidencia(final long id, final long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object grabarDeclaracionBis(final DeclaracionModeloBis declaracionBis, final long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		List<Object> listaParametros=new ArrayList<Object>();
		listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_DECLARACION_MODELO_BIS", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros,idDeclaracion); 
				
		// Unlike the other reads here, this one also treats a null result as "no row" and goes on
		// to create.
		if (valueList!=null && !valueList.isEmpty()) {
			Map<String,Object> mapaWhere=new HashMap<String, Object>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
		} else {
			// setId changes the caller's declaracionBis before the insert, so the caller's object
			// keeps the declaration id afterwards.
			declaracionBis.setId(idDeclaracion);
			return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
		}
	}

	@Override
	public Object grabarActividad(final Actividad actividad, final long idDeclaracion) throws PersistenceException {
		// Inserts directly, with no prior read to check whether the activity already exists.
		return PersistenceService.getInstance().create("DATOS_ACTIVIDAD", actividad,idDeclaracion);
	}

	
	@Override
	public Object cargarActividadLugar(final long id, final long idDeclaracion)
			throws PersistenceException {
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		List<Long> condicionesValores2=new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		condicionesValores2.add(id);
		// The "AND" connector keeps only the place rows that belong to both this declaration and
		// activity id.
		condiciones.add(new CondicionesConsultas(condicionesValores2,"ID_ACTIVIDAD","IGUAL","AND"));
		
		List<Object> listaParametros=new ArrayList<Object>();
		// The parameter object is an ActividadLugar built from a new ActividadLugar.
		listaParametros.add(new ActividadLugar(new ActividadLugar()));
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_ACTIVIDAD_LUGAR", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros,id); 
		// Returns only the first matching place, or null when none matches.
		return (!valueList.isEmpty())? valueList.get(0).get(0) : null;

	}

}
