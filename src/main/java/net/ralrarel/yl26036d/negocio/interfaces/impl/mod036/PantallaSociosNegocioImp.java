/*
 * Handles a declaration's partner (Socio) screen: binding it to a JavaFX form, validating it and
 * saving it to DATOS_SOCIO, through one shared instance. volcarFormulario passes the Socio to the
 * common screen manager under the key "Socio". grabar looks for an existing row by declaration id
 * and partner id, then updates it or inserts it. Several read methods query DATOS_SOCIO,
 * DATOS_ACTIVIDAD, DATOS_DECLARACION_MODELO_BIS, DATOS_CIRCUNSTANCIA and DATOS_ACTIVIDAD_LUGAR.
 * Each builds a list of CondicionesConsultas, the first with an empty connector and any later one
 * joined by "AND", and takes column 0 of each returned row as the loaded object.
 * grabarDeclaracionBis updates or inserts the declaration's DeclaracionModeloBis the same way.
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
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaSociosNegocioImp<T extends Socio> implements IPantallaNegocio<T> {

	private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";
    /**
     * The only instance, created when the class loads. The private constructor below stops any
     * other from being made.
     */
    private static final PantallaSociosNegocioImp _instance = new PantallaSociosNegocioImp<>();
    /**
     * The screen manager is fetched once from NegocioFactoryLI and shared by the form and
     * validation calls.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    
    private PantallaSociosNegocioImp() {}

    /**
     * The type parameter T of this method is not used. The shared instance is always returned
     * typed for Socio.
     */
    public static <T> PantallaSociosNegocioImp<Socio> getInstance() {
        return PantallaSociosNegocioImp._instance;
    }

    /**
     * Runs the manager's generic validation on an Actividad, using the property map as the rules.
     * The casts require hPropiedades to be a LinkedHashMap and the returned list to be an
     * ArrayList.
     */
    private List<ValidationError> validarGenericasPantalla(Actividad actividad, 
    		Map<String, HashMap<String, String>> hPropiedades, 
    		MensajesResourceBundle mensajes, boolean anadirAListaErrores){
    	List<ValidationError> aErroresValidacion = new ArrayList<>();
    	// The empty list is passed in as the list to fill, and the list the manager returns
    	// replaces it.
    	aErroresValidacion = (ArrayList<ValidationError>) gestorPantallasNegocio.validacionGenerica(actividad, 
        		(LinkedHashMap<String, HashMap<String, String>>) hPropiedades, mensajes, (ArrayList<ValidationError>) aErroresValidacion, anadirAListaErrores);
    	return aErroresValidacion;
    }
    
	@Override
	public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
		
		Map<String, Object> objetosDeclaracion = new HashMap<>();
        // A null object is replaced by an empty Socio, so the panel is always read into a real
        // object.
        if (object == null)
            objetosDeclaracion.put("Socio", new Socio());
        else {
        	objetosDeclaracion.put("Socio", object);
        }
        // The "Socio" key read back below must match the key put above. The casts require
        // hComponentes to be a HashMap at runtime.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>)objetosDeclaracion, (HashMap<String, HashMap<String, String>>)hComponentes);
        
        // A null or empty map from the manager yields null instead of a Socio.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty())
            return objetosDeclaracion.get("Socio");
        else {
            return null;
        }
	}
	
	@Override
	public Object grabar(T object, long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>(), condicionesValores2 = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        // Two conditions narrow the existence check to one partner of one declaration. For
        // declaration 42 and partner 7, the query is IDENTIFICADOR_DECLARACION = 42 AND ID_SOCIO =
        // 7.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        condicionesValores2.add(object.getIdSocio());
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_SOCIO", "IGUAL", "AND") );

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Socio());
                
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_SOCIO", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

        // Both null and an empty result count as "not found" and lead to an insert.
        if(valueList != null && !valueList.isEmpty()){
            Map<String, Object> mapaWhere = new HashMap<>();
            // The update key repeats both query conditions, so only the row for this partner in
            // this declaration changes.
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            mapaWhere.put("ID_SOCIO", object.getIdSocio());
            Object objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_SOCIO", mapaWhere, object, idDeclaracion);
            return objeto;
        } else {
            // Before an insert, the declaration id is stamped on the partner so the new row
            // belongs to idDeclaracion. The update branch leaves that field as it is.
            object.setIdDeclaracion(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_SOCIO", object, idDeclaracion);
        }		
	}
	
	@Override
	public Object cargar(long id, long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        // Only the declaration id is filtered, so when a declaration has several partners, only
        // column 0 of the first row read is returned.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Socio());

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_SOCIO", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
        
        return ( !valueList.isEmpty() ? valueList.get(0).get(0) : null );
	}
	
	    /**
	     * Collects column 0 of every DATOS_ACTIVIDAD row of declaration id into an observable
	     * list. The list is empty, not null, when no rows match.
	     */
	    public List<Object> cargarTodos(long id) throws PersistenceException {
        List<Object> result = FXCollections.observableArrayList();
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Actividad());
        
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        for (ArrayList<Object> value : valueList) {
            result.add(value.get(0));
        }
        return result;
    }

    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        // Filters on the declaration id only. Column 0 of the first row is returned, or null when
        // there is none.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis());

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance()
                .read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        return ( !valueList.isEmpty() ? valueList.get(0).get(0) : null );
    }
    
	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
		 List<CondicionesConsultas> condiciones = new ArrayList<>();
		 List<Long> condicionesValores = new ArrayList<>();
		 List<Long> condicionesValores2 = new ArrayList<>(); 
	        
	        condicionesValores.add(idDeclaracion);
	        // The first condition is the declaration id and the second, joined by AND, is
	        // KEY_ACTIVIDAD equal to id. So id here is an activity key, not a declaration id.
	        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
	        condicionesValores2.add(id);
	        condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));

	        List<Object> listaParametros = new ArrayList<>();
	        // The query parameter is an empty Circunstancia built with a new Declarante and a new
	        // CabeceraDeclaracion.
	        listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));

	        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
		return ( !valueList.isEmpty() ? valueList.get(0).get(0) : null );
	}
	
	@Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaWhere = new HashMap<>();
        // The row is matched by the declaration id and the partner's ID_SOCIO.
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("ID_SOCIO", object.getIdSocio());
        return PersistenceService.getInstance().update("DATOS_SOCIO", mapaWhere, object, idDeclaracion);
    }
	
	 @Override
	public void eliminar(T object, long idDeclaracion) throws PersistenceException {
	        Map<String, Object> mapa = new HashMap<>();
	        // Deletes from DATOS_SOCIO the row of this declaration whose ID_SOCIO equals the
	        // object's partner id.
	        mapa.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
	        mapa.put("ID_SOCIO", object.getIdSocio());
	        PersistenceService.getInstance().delete("DATOS_SOCIO", mapa, idDeclaracion);
	    }

    /**
     * Sin implementación: siempre devuelve false.
     */
    public boolean modificarActividad(AnchorPane panelPercepcion, T object, T object2,
            HashMap<String, HashMap<String, String>> hComponentes) {
    	
        return false;
    }

    /**
     * Sin implementación: siempre devuelve false.
     */
    public boolean grabarActividad(AnchorPane panelPercepcion, T object, T object2,
            HashMap<String, HashMap<String, String>> hComponentes){
        return false;
    }

	public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion){

        return null;
    }

    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores ) {
    	// Only the partner object is checked, and the declaration argument is not used. The rule
    	// results are converted into ValidationError entries with the given messages.
    	return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarSocio(object) , mensajes, anadirAListaErrores);
    }
	
    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		//No hace nada
		return null;
	}

	@Override
	public Object cargar(String key, long idDeclaracion) throws PersistenceException {
		//No hace nada
		return null;
	}
	
	@Override
	public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
		//No hace nada
		return null;
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		//No hace nada
		return null;
	}

	@Override
	public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
		// No hace nada
		return 0;
	}

	@Override
	public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
		// No hace nada
		return null;
	}

	@Override
	public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
		// No hace nada
		return null;
	}

	/* 
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#grabarDeclaracionBis(net.ralrarel.yl26036d.entidades.DeclaracionModeloBis, long)
     */
    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        // A single condition on IDENTIFICADOR_DECLARACION finds whether the declaration already
        // has its DeclaracionModeloBis row.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance()
                .read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros,
                        idDeclaracion);

        // If a row is found, it is updated, keyed by IDENTIFICADOR_DECLARACION. Otherwise, the
        // entity's id is set to idDeclaracion before insert, so a later call finds the row and
        // takes the update branch.
        if (valueList != null && !valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis,
                    idDeclaracion);
        } else {
        	declaracionBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
        }
    }
    
    //////////////////////////////////////ACTIVIDAD_LUGAR//////////////////////////////////
    
	@Override
	public Object cargarActividadLugar(long id, long idDeclaracion)  throws PersistenceException {
		List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>(), condicionesValores2 = new ArrayList<>();
        
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        condicionesValores2.add(id);
        // Filters on declaration id AND ID_ACTIVIDAD equal to id, so at most one place per
        // activity is expected. Column 0 of the first row read is returned.
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND"));
		
		List<Object> listaParametros = new ArrayList<>();
        // The query parameter is an ActividadLugar built from another empty ActividadLugar.
        listaParametros.add(new ActividadLugar(new ActividadLugar()));
		
		List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_LUGAR", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
		
		return ( !valueList.isEmpty() ? valueList.get(0).get(0) : null );
	}
	
}
