/*
 * Business logic behind the screen that lists company extinctions. It copies the data on a JavaFX
 * panel into a DeclaracionModeloBis, and it reads, saves, updates and deletes records through the
 * PersistenceService singleton, keyed by the declaration id. Every read builds a list of
 * conditions on columns such as IDENTIFICADOR_DECLARACION, along with a prototype entity in
 * listaParametros. It gets back a list of rows whose first element is the built entity. Saving the
 * declaration first reads to check whether a row exists, then chooses between update and create.
 * Validation is delegated to validarListaExtincionSoc, and its result is converted into
 * ValidationError objects.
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
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaListaExtincionSocNegocioImp<T extends DeclaracionModeloBis> implements IPantallaNegocio<T> {
	
	private static final String ERROR_DECLARADO_DUPLICADO = 
			"Se han encontrado declarados con id duplicado para el id: ";
	/**
	 * One shared instance, created in the static block below. Because the constructor is private,
	 * every caller of getInstance receives this same object.
	 */
	private static final PantallaListaExtincionSocNegocioImp _instance;
	
	/**
	 * Obtained once, when the class loads, and shared by every call. volcarFormulario relies on it
	 * to copy the panel components into the target object.
	 */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	static{
		_instance = new PantallaListaExtincionSocNegocioImp();
	}
	
	
	private PantallaListaExtincionSocNegocioImp() {}

	/**
	 * Always returns the instance created at class load, typed as DeclaracionModeloBis whatever T
	 * the caller infers.
	 */
	public static<T> PantallaListaExtincionSocNegocioImp<DeclaracionModeloBis> getInstance(){
		return _instance;		
	}
	
	
	/**
	 * Realiza la validación genérica del formulario de la actividad,
	 * haciendo uso de las propiedades recibidas.
	 * 
	 * @param actividad (datos necesarios condicionar las validaciones relacionadas con los campos no obligatorios).
	 * @param hPropiedades (Propiedades utilizadas en las validaciones).
	 * @param mensajes (mensajes utilizados en las validaciones).
	 * @param anadirAListaErrores (añadir resultados (true) o no (false)).
	 * 
	 * @return lista con los errores de validación encontrados en el formulario.
	 */
	private List<ValidationError> validarGenericasPantalla(Actividad actividad, 
			Map<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes, 
			boolean anadirAListaErrores){
		
		List<ValidationError> aErroresValidacion = new ArrayList<ValidationError>();
		/*a.	Acumular los mensajes de error en aErroresValidacion 
		 * si hubiere mensajes de error. 
		 * En caso contrario, no añadir nada.
		 * b.	Si ocurrió algún tipo de error, 
		 * se retorna aErroresValidacion con los mensajes asociados.
		 * En caso contrario, se retorna vacío.*/
		aErroresValidacion = (ArrayList)gestorPantallasNegocio.validacionGenerica(actividad, 
				(LinkedHashMap)hPropiedades, mensajes, (ArrayList)aErroresValidacion, 
				anadirAListaErrores);
		return aErroresValidacion;
	}
	
	/**
	 * Vuelca los datos del panel en un objeto DeclaracionModeloBis.
	 * 
	 * @param datos (DeclaracionModeloBis de partida; si es null se usa uno nuevo)
	 * @param panelDeclaracion (panel asociado a los datos)
	 * @param hComponentes (Mapa de componentes).
	 * 
	 * @return La DeclaracionModeloBis con los datos obtenidos del formulario,
	 * o null si no se obtuvieron datos.
	 */
	@Override
	public Object volcarFormulario(T datos, final AnchorPane panelDeclaracion, final Map<String,HashMap<String,String>> hComponentes) {
		// The screen manager finds its target object under the key "DeclaracionModeloBis". When
		// datos is null, a fresh empty object is registered instead, so the panel always has
		// something to fill.
		HashMap<String,Object> objetosDeclaracion = new HashMap<String,Object>();
		if(datos == null){
			objetosDeclaracion.put("DeclaracionModeloBis", new DeclaracionModeloBis());
		}else{
			objetosDeclaracion.put("DeclaracionModeloBis", datos);
		}
		/*-------------------------------------------------------------------------
		Se utiliza el método volcarPantalla de la clase GestorPantallasNegocio
		para rellenar el mapa de datos por medio de las propiedades contenidas
		en el mapa de partes de la pantalla.*/
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla
				(panelDeclaracion, objetosDeclaracion, (HashMap<String,HashMap<String,String>>)hComponentes);		
		/*-------------------------------------------------------------------------*/		
		if( objetosDeclaracion != null && !objetosDeclaracion.isEmpty())
		{
			// The object is read back under the same key it was stored with. A null or empty map
			// from volcarPantalla means nothing was copied, and the method then returns null.
			return (DeclaracionModeloBis)objetosDeclaracion.get("DeclaracionModeloBis");
		}
		return null;
	}
	
	/**
	 * Works as an upsert for the single DeclaracionModeloBis row of a declaration. For example,
	 * with idDeclaracion 7 and no stored row, datos gets id 7 and is created. If a row for 7
	 * already exists, it is updated where IDENTIFICADOR_DECLARACION equals 7.
	 */
	@Override
	public Object grabar(T datos, long idDeclaracion) throws PersistenceException {

		//COMPROBACION EXISTENCIA
	    List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();

		List<Long> condicionesValores = new ArrayList<Long>();
		
		condicionesValores.add(idDeclaracion);
		// The only condition is an equality on IDENTIFICADOR_DECLARACION. Its connector is empty
		// because it is the first condition in the list; later conditions, as in
		// cargarCircunstancia, use "AND".
		condiciones.add(new CondicionesConsultas(condicionesValores, 
				"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		
		List<Object> listaParametros = new ArrayList<Object>();
		// This prototype tells read which entity type to build for each returned row. It is
		// created with a new Declarante and CabeceraDeclaracion.
		listaParametros.add(new DeclaracionModeloBis(new Declarante(), 
				new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList = 
	    	(ArrayList) PersistenceService.getInstance().
				read("DATOS_DECLARACION_MODELO_BIS", 
						condiciones, 
						new ArrayList<String>(),
														new HashMap<String,String>(),
								        listaParametros, 
										idDeclaracion);
		
		// A non-empty result means a row already exists for this declaration, so the method
		// updates instead of inserting.
		if(!valueList.isEmpty()) {
			Map<String, Object> mapaWhere = new HashMap<String, Object>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			
			// The placeholder object is always replaced by the value that update returns.
			Object resultado= new Object();
		    
			resultado = PersistenceService.getInstance().
					 update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, datos, idDeclaracion);	
			return resultado;
		} else {
			// The id is set only on the create path, so the new row carries the declaration id. On
			// the update path, the id already held by datos is left as it is.
			datos.setId(idDeclaracion);
			return PersistenceService.getInstance().
					create("DATOS_DECLARACION_MODELO_BIS", datos, idDeclaracion);
		}
	}
	
	/**
	 * Filters on IDENTIFICADOR_DECLARACION using id, and also passes id as the trailing argument
	 * to read; idDeclaracion is not consulted. The result is the entity in the first column of the
	 * first row, or null when nothing matches.
	 */
	@Override
	public Object cargar(long id, long idDeclaracion) throws PersistenceException {
	    List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();

	
		List<Long> condicionesValores = new ArrayList<Long>();
		
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, 
				"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		
		List<Object> listaParametros = new ArrayList<Object>();
	
		List<ArrayList<Object>> valueList = null;
		
   
			listaParametros.add(new DeclaracionModeloBis(new Declarante(), 
					new CabeceraDeclaracion()));
			
		   	valueList =(ArrayList) PersistenceService.getInstance().
		    		read("DATOS_DECLARACION_MODELO_BIS", 
		    				condiciones, new ArrayList<String>(),
					      			new HashMap<String,String>(),
							listaParametros, id);	
		 
		
	    // Only the first matching row is used, and any further rows are ignored. An empty result
	    // gives null rather than an exception.
	    return !valueList.isEmpty()?valueList.get(0).get(0):null;
	}
	
	/**
	 * Loads every DATOS_ACTIVIDAD row of the declaration, with Actividad as the prototype. Each
	 * row contributes its first element, in the order that read returns them.
	 */
	public List<Object> cargarTodos(long id) 
			throws PersistenceException {
		// An observable list, so the result can back a JavaFX list control directly. When no rows
		// match, it stays empty and is never null.
		List<Object> result = FXCollections.observableArrayList();
		
	    List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();

		
		List<Long> condicionesValores = new ArrayList<Long>();
		
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, 
				"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		
	
		List<Object> listaParametros = new ArrayList<Object>();
		listaParametros.add(new Actividad());
		List<ArrayList<Object>> valueList = 
		(ArrayList) PersistenceService.getInstance().
        		read("DATOS_ACTIVIDAD", condiciones, 
        				new ArrayList<String>(),
        				new HashMap<String,String>(), listaParametros, id);
	  
		for(ArrayList<Object> value : valueList) {
			result.add(value.get(0));
		}
		
		return result;
	}

	/**
	 * Same query as cargar, except that the prototype DeclaracionModeloBis is built with its
	 * no-argument constructor. Here too the filter and the trailing read argument use id, and
	 * idDeclaracion goes unused.
	 */
	@Override
	public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
		 
		    List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();

			
			List<Long> condicionesValores = new ArrayList<Long>();
			
			condicionesValores.add(id);
			condiciones.add(new CondicionesConsultas(condicionesValores, 
					"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
			
	
					List<Object> listaParametros = new ArrayList<Object>();
					listaParametros.add(new DeclaracionModeloBis());
					
					List<ArrayList<Object>> valueList =
		        (ArrayList) PersistenceService.getInstance().
		        		read("DATOS_DECLARACION_MODELO_BIS", 
		        				condiciones, new ArrayList<String>(),
						      			new HashMap<String,String>(), listaParametros, id);
					return !valueList.isEmpty()?valueList.get(0).get(0):null; 
					 
	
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
	 * Finds one circumstance by two conditions joined with AND: the declaration and the activity
	 * key. For example, idDeclaracion 10 and id 3 select rows where IDENTIFICADOR_DECLARACION = 10
	 * AND KEY_ACTIVIDAD = 3. The trailing argument to read is id, not idDeclaracion.
	 */
	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
			 
		    List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();

			
			List<Long> condicionesValores = new ArrayList<Long>();
			List<Long> condicionesValores2 = new ArrayList<Long>();
			
			condicionesValores.add(idDeclaracion);
			condiciones.add(new CondicionesConsultas(condicionesValores, 
					"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
			condicionesValores2.add(id);
			// The "AND" connector joins this condition to the one before it. The first condition
			// keeps an empty connector.
			condiciones.add(new CondicionesConsultas(condicionesValores2, 
					"KEY_ACTIVIDAD", "IGUAL", "AND"));
	
					List<Object> listaParametros = new ArrayList<Object>();
					// The prototype Circunstancia is built with an empty Declarante and
					// CabeceraDeclaracion, matching the way the DeclaracionModeloBis prototype is
					// built in grabar and cargar.
					listaParametros.add(new Circunstancia(new Declarante(),new CabeceraDeclaracion()));
					List<ArrayList<Object>> valueList = 
					  (ArrayList) PersistenceService.getInstance().
							 read("DATOS_CIRCUNSTANCIA", 
									condiciones, 
									new ArrayList<String>(), 
							      			new HashMap<String,String>(),
									listaParametros, 
									id);
					return !valueList.isEmpty()?valueList.get(0).get(0):null;
					 
	
	}

	/**
	 * Updates the DATOS_DECLARACION_MODELO_BIS row of the declaration, as grabar does.
	 */
	@Override
	public Object modificar(T datos, long idDeclaracion) throws PersistenceException {
		 Map<String, Object> mapaWhere = new HashMap<String, Object>();
		mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
		return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, datos, idDeclaracion);
	}

	/**
	 * Deletes from DATOS_ACTIVIDAD the row matching the activity's ID_ACTIVIDAD, under the same
	 * cast requirement as modificar. Nothing is returned, so the outcome is seen only through
	 * PersistenceException.
	 */
	@Override
	public void eliminar(T datos, long idDeclaracion) throws PersistenceException {
		        Map<String, Object> mapa = new HashMap<String, Object>();
		        mapa.put("ID_ACTIVIDAD", Actividad.class.cast(datos) .getIdActividad());
				PersistenceService.getInstance().delete("DATOS_ACTIVIDAD", mapa, idDeclaracion);
	}

	@Override
	public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
		return 0;
	}

	public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {
		return null;
	}

	public boolean grabarActividad(AnchorPane panelPercepcion, T datos, T otrosDatos,
								   HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}

	public boolean modificarActividad(AnchorPane panelPercepcion, T datos, T otrosDatos,
									  HashMap<String, HashMap<String, String>> hComponentes) {
		return false;
	}



	/**
	 * Runs the extinction-list rules on datos against the whole declaration, then converts the raw
	 * results into ValidationError objects with texts from mensajes. The anadirAListaErrores flag
	 * is passed through unchanged to that conversion.
	 */
	@Override
	public List<ValidationError> validarPantalla(T datos,
			DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {
		return Validaciones036.
				transformarAValidationError(ValidacionesDeclaracionModelo.
						validarListaExtincionSoc(datos, declaracion), mensajes, anadirAListaErrores);
	}

	@Override
	public Map<String, Object> grabarTodos(List<Object> listaDatos, long idDeclaracion) throws PersistenceException {
		return null;
	}
	
	@Override
	public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
		return null;
	}
	
	@Override
	public Object cargar(String key, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion)
			throws PersistenceException {
		return null;
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> listaDatos, long idDeclaracion) throws PersistenceException {
		return null;
	}
}
