/*
 * Handles the screen for other general data of a declaration: it validates the declaration, copies
 * the form fields of a JavaFX pane into a DeclaracionModelo, and saves or loads that model in
 * DATOS_DECLARACION_MODELO, keyed by IDENTIFICADOR_DECLARACION. One instance is built at class
 * load, and every call shares it along with a screen manager fetched once from NegocioFactoryLI.
 * Form data reaches the model through volcarFormulario, is checked by validarPantalla, and is
 * stored by grabar, which reads first and then chooses update or create. The remaining interface
 * operations return null or 0, or do nothing.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod036;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaOtrosDatosCaracterGeneralNegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T>{
    
    /**
     * The one shared instance, built in the static block below. It is held as a raw type so that
     * getInstance can hand it out with a concrete type argument.
     */
    private static final PantallaOtrosDatosCaracterGeneralNegocioImp _instance;
    /**
     * Fetched once when the class loads. Every screen operation of the instance reuses it.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    static {
        _instance = new PantallaOtrosDatosCaracterGeneralNegocioImp();
    }
    
    private PantallaOtrosDatosCaracterGeneralNegocioImp(){
       
    }

    /**
     * Always returns the same instance, whatever T the caller infers, typed for DeclaracionModelo.
     */
    public static <T> PantallaOtrosDatosCaracterGeneralNegocioImp<DeclaracionModelo> getInstance() {
        return _instance;
    }
    
    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // Checks the declaracion argument, not object. The rule results are turned into
        // ValidationError entries using mensajes, and anadirAListaErrores is passed through
        // unchanged.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarOtrosDatosCaracterGeneral(declaracion),
        mensajes, anadirAListaErrores );
    }   

    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {        
        HashMap<String, Object> objetosDeclaracion = new HashMap<>();
                
        // With no model given, a new DeclaracionModelo with an empty Declarante and
        // CabeceraDeclaracion is filled instead. This way the manager always finds a target under
        // the key "DeclaracionModelo".
        if (object == null){
            objetosDeclaracion.put("DeclaracionModelo", new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));            
        }else{
            objetosDeclaracion.put("DeclaracionModelo", object);
        }        
               
        // The cast means hComponentes must really be a HashMap. Any other Map implementation
        // throws ClassCastException here.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
        // A null or empty map from the manager yields null. Otherwise the entry stored under the
        // same key is returned.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()){
            return (DeclaracionModelo)objetosDeclaracion.get("DeclaracionModelo");
        }
        return null;
    }
    
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {
        
        // Single query condition: IDENTIFICADOR_DECLARACION equals idDeclaracion. The first
        // condition takes an empty connector.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
                        
        // Acts as an upsert. If any row exists for the declaration, it is updated in place.
        // Otherwise a new row is created. For example, the first save of declaration 42 finds no
        // rows and creates one, and later saves of 42 update that row. The caller gets whatever
        // update or create returns.
        if(!valueList.isEmpty()){
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            
            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", 
                    mapaWhere, object, idDeclaracion);
            
        }else{
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", object, idDeclaracion);
        }        
    }
    
    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }
    
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));

        // Here id serves both as the filter value and as the final argument to read; idDeclaracion
        // is not read.
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
        // Returns the first column of the first row, or null when the declaration has no row.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
    
    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }
    
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {        
        Map<String, Object> mapaWhere = new HashMap<>();
        // The update is matched on the object's own id, not on idDeclaracion, which is only passed
        // as the last argument.
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere, object, idDeclaracion);
    }
    
    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }
    
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {        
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

    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }
}
