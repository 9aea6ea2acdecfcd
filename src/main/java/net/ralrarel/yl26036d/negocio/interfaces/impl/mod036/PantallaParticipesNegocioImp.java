/*
 * Handles the participants screen of a declaration: it validates a Participe, copies the form
 * fields of a JavaFX pane into one through the shared screen manager, and saves it in
 * DATOS_PARTICIPE, keyed by declaration id plus participant id. Besides that, it reads rows from
 * several related tables and saves the DeclaracionModeloBis record with the same read, then
 * update-or-create, pattern. Every query is built as a list of CondicionesConsultas. The first
 * condition has an empty connector, and each later one is joined with "AND". One instance, built
 * at class load, is shared by all callers, together with a single screen manager fetched from
 * NegocioFactoryLI.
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
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaParticipesNegocioImp<T extends Participe> implements IPantallaNegocio<T>{

    private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";
    
    /**
     * The single shared instance, built in the static block. It is held as a raw type so that
     * getInstance can return it typed for Participe.
     */
    private static final PantallaParticipesNegocioImp _instance;
    /**
     * Obtained once at class load and shared by every call that fills or validates the screen.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    
    static {
        _instance = new PantallaParticipesNegocioImp();
    }
    
    private PantallaParticipesNegocioImp(){

    }
    
    public static <T> PantallaParticipesNegocioImp<Participe> getInstance() {
        return _instance;
    }
    
    /**
     * Passes an empty list into the manager's generic validation as the accumulator, and returns
     * the list the manager hands back. The casts require hPropiedades to be a LinkedHashMap and
     * the returned list to be an ArrayList; otherwise ClassCastException is thrown.
     */
    private List<ValidationError> validarGenericasPantalla (Actividad actividad, Map<String, HashMap<String, String>> hPropiedades, 
            MensajesResourceBundle mensajes, boolean anadirAListaErrores){
        List<ValidationError> aErroresValidacion = new ArrayList<>();
        
        aErroresValidacion = (ArrayList<ValidationError>)gestorPantallasNegocio.validacionGenerica(actividad, (LinkedHashMap<String, HashMap<String, String>>) 
                hPropiedades, mensajes, (ArrayList) aErroresValidacion, anadirAListaErrores);
        
        return aErroresValidacion;
    }
        
   
   
    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
        Map<String, Object> objetosDeclaracion = new HashMap<>();
                
        // With no participant given, a new Participe is filled instead. This way the manager
        // always has a target under the key "Participe".
        if (object == null){
            objetosDeclaracion.put("Participe", new Participe());
        }else{
            objetosDeclaracion.put("Participe", object);
        }        
               
        // hComponentes must be a HashMap for this cast. The result is null when the manager
        // returns a null or empty map; otherwise it is the "Participe" entry.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()){
            return objetosDeclaracion.get("Participe");
        }
        return null;
    }
    
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {
        
        // Two conditions joined by AND: IDENTIFICADOR_DECLARACION equals idDeclaracion and
        // ID_PARTICIPE equals the participant's id. object must not be null, or getIdParticipe
        // throws NullPointerException.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        condicionesValores2.add(object.getIdParticipe());
        condiciones.add(new CondicionesConsultas(condicionesValores2,"ID_PARTICIPE", "IGUAL", "AND"));
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Participe());

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_PARTICIPE", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
       
        // This placeholder is overwritten in both branches. So the method always returns the
        // result of update or create.
        Object objeto = new Object();
        
        // An existing row is updated where both keys match. For a new participant, the declaration
        // id is first written into the object so that the created row carries it. For example,
        // participant 3 of declaration 42 is created once and updated on later saves.
        if(!valueList.isEmpty()){
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            mapaWhere.put("ID_PARTICIPE", object.getIdParticipe());
            objeto = PersistenceService.getInstance().update("DATOS_PARTICIPE", 
                    mapaWhere, object, idDeclaracion);            
        }else{
            object.setIdDeclaracion(idDeclaracion);
            objeto = PersistenceService.getInstance().create("DATOS_PARTICIPE", object, idDeclaracion);
        }
       
       return objeto;
    }        

    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        
        // Filters DATOS_LISTA_PARTICIPE by declaration id equal to id, with a Causante in the
        // parameter list. The result is the first column of the first row, or null; idDeclaracion
        // is not read.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION", "IGUAL", ""));                
            
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Causante());                

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_LISTA_PARTICIPE", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
    
    /**
     * Collects the first column of every DATOS_ACTIVIDAD row whose declaration id equals id, in
     * the order read returns them. The result is an observable list, which is empty when no rows
     * match.
     */
    public List<Object> cargarTodos(long id) throws PersistenceException {
        List<Object> result = FXCollections.observableArrayList();
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Actividad());                

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
        
        for (ArrayList<Object> value : valueList) {
            result.add(value.get(0));
        }
        
        return result;
    }
    
    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        // Loads the DATOS_DECLARACION_MODELO_BIS row for declaration id, returning the first
        // column of its first row or null. idDeclaracion is not read.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION", "IGUAL", ""));        
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis());

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
    
    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {  
        
        // idDeclaracion is matched against IDENTIFICADOR_DECLARACION and id against KEY_ACTIVIDAD,
        // while id alone is passed as the final argument to read. The result is the first column
        // of the first matching row, or null.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2,"KEY_ACTIVIDAD", "IGUAL", "AND"));
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));
        
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", 
                condiciones, new ArrayList<>(),new HashMap<>(), listaParametros, id);
                
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {        
        // The update targets DATOS_PARTICIPE, matched on declaration id and ID_PARTICIPE, the
        // same keys used by grabar.
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("ID_PARTICIPE", object.getIdParticipe());
        return PersistenceService.getInstance().update("DATOS_PARTICIPE", mapaWhere, object, idDeclaracion);
    }
    
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
        // Deletes the DATOS_PARTICIPE rows whose declaration id and ID_PARTICIPE match the
        // object's, using the same keys as modificar.
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapa.put("ID_PARTICIPE", object.getIdParticipe());
        PersistenceService.getInstance().delete("DATOS_PARTICIPE", mapa, idDeclaracion);        
    }

    public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {
        return null;
    }    

    public boolean grabarActividad(AnchorPane panelPercepcion, T object, 
            T object2, HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    public boolean modificarActividad(AnchorPane panelPercepcion, T object, 
            T object2, HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        return 0;
    }

    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // Validates the participant itself; the declaracion argument plays no part. The results
        // are converted to ValidationError entries with mensajes, and anadirAListaErrores is
        // passed through.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarParticipe(object),
                mensajes, anadirAListaErrores );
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

    @Override
    public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        // Reads the BIS rows of the declaration to decide between update and create, the same
        // upsert used for participants. Here valueList is also checked for null before the
        // emptiness test.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
        
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
        
        Object objeto = new Object();
       
        if (valueList != null && !valueList.isEmpty()){
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            objeto = PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", 
                    mapaWhere, declaracionBis, idDeclaracion);
            
        }else{
            // A new BIS record takes idDeclaracion as its id before creation, so that later reads
            // by declaration id find it.
            declaracionBis.setId(idDeclaracion);
            objeto = PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
        }
        return objeto;
    }
    
    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {        
        return null;
    }
    
    @Override
    public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {           
        // Filters DATOS_ACTIVIDAD_LUGAR by declaration id idDeclaracion and ID_ACTIVIDAD equal to
        // id, joined by AND. It returns the first column of the first row, or null when nothing
        // matches.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2,"ID_ACTIVIDAD", "IGUAL", "AND"));
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new ActividadLugar(new ActividadLugar()));
        
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_ACTIVIDAD_LUGAR", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);        
        
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;        
    }
}
