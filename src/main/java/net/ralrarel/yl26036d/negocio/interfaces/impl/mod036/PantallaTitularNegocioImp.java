/*
 * Singleton service behind the holder (Titular) screen of a declaration, sitting between the
 * screen layer, the shared screen manager, the validation rules and the PersistenceService
 * singleton. Screen values reach a Titular through volcarFormulario, are checked by
 * validarPantalla, and are stored by grabar. Every load builds a list of CondicionesConsultas
 * (values, column, operator, connector), passes a blank entity of the table's type in
 * listaParametros, and takes element 0 of each returned row as the mapped object. Saves read first
 * and then update an existing row or create a new one. The class holds no per-instance state; its
 * only fields are static.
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
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 *
 * Esta clase implementa la interfaz que define el comportamiento de la pantalla y declaración especifica.
 * Aquí se invocará métodos genericos desde la capa navegación, para después invocar al modelo específico.
 * El metodo getInstance () nos garantizará mantener este objeto en sesión, mientras no se necesite eliminar.
 *
 * @param <T> Clase con la que trabajará el modelo
 */
public final class PantallaTitularNegocioImp<T extends Titular> implements IPantallaNegocio<T> {


    /**
     * Built once when the class loads and returned by every getInstance call, so all callers share
     * this object; it is declared as a raw type, which lets the generic getInstance hand it out as
     * PantallaTitularNegocioImp<Titular>.
     */
    private static final PantallaTitularNegocioImp _instance = new PantallaTitularNegocioImp();
    /**
     * The screen manager is fetched once when the class loads and reused by volcarFormulario and
     * the generic validation helper.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    private PantallaTitularNegocioImp(){
    }

    /**
     * Always returns the same eagerly built instance; nothing is created here, and concurrent
     * calls need no locking.
     */
    public static <T> PantallaTitularNegocioImp<Titular> getInstance(){
        return _instance;
    }

    private List<ValidationError> validarGenericasPantalla( final Actividad actividad, final Map<String, HashMap<String, String>> hPropiedades, final MensajesResourceBundle mensajes, final boolean anadirAListaErrores){
        List<ValidationError> aErroresValidacion = new ArrayList<>();
        aErroresValidacion = gestorPantallasNegocio.validacionGenerica(actividad, (LinkedHashMap<String, HashMap<String, String>>)hPropiedades,  mensajes,  (ArrayList<ValidationError>)aErroresValidacion, anadirAListaErrores);
        return aErroresValidacion;
    }
    
    
    private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";

   
    @Override
    public Object volcarFormulario(final T object, final AnchorPane panelDeclaracion, final Map<String, HashMap<String, String>> hComponentes) {
        // The map carries the target object under the key Titular.class.getSimpleName(), and the
        // same key is used below to read the filled object back out of the manager's result.
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        // A null argument is replaced with a fresh Titular, so the manager always has an object to
        // fill; callers can pass null to mean a new holder.
        if (object == null){
            objetosDeclaracion.put(Titular.class.getSimpleName(), new Titular());            
        }else{
            objetosDeclaracion.put(Titular.class.getSimpleName(), object);
        }
        // Both casts need real HashMap instances: objetosDeclaracion is built as one here, but
        // hComponentes fails with ClassCastException if the caller passes another Map
        // implementation.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String,Object>) objetosDeclaracion, (HashMap<String,HashMap<String,String>>)hComponentes);
        // A null or empty result from the manager makes the method return null instead of a
        // Titular.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()){
            return objetosDeclaracion.get(Titular.class.getSimpleName());
        }
        return null;
    }


    
    @Override
    public Object grabar(final T object, final long idDeclaracion) throws PersistenceException {
        
        // Two filters are built: IDENTIFICADOR_DECLARACION equals idDeclaracion, then ID_TITULAR
        // equals the holder's id joined with AND. The first connector is empty because nothing
        // comes before it.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();
        
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        // object must not be null here, because its id is read to build the second filter.
        condicionesValores2.add(object.getIdTitular());
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_TITULAR", "IGUAL", "AND"));
        
        List<Object> listaParametros = new ArrayList<>();
        // A blank Titular is the only entry in listaParametros, the same pattern the other loaders
        // follow with their own entity types.
        listaParametros.add(new Titular());
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_TITULAR",condiciones,new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
        
        // Upsert step. With idDeclaracion 7 and holder id 3, a read that returns rows leads to an
        // update keyed on IDENTIFICADOR_DECLARACION=7 and ID_TITULAR=3. A null or empty read
        // stamps 7 on the holder and creates a new row.
        if ( valueList != null && !valueList.isEmpty() ){
            
            // The update key repeats both read filters, so it targets exactly the row that was
            // found.
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            mapaWhere.put("ID_TITULAR", object.getIdTitular());

            Object objeto = new Object();

            objeto = PersistenceService.getInstance().update("DATOS_TITULAR", mapaWhere, object  , idDeclaracion);
            return objeto;

            
        }else{
            // The declaration id is set on the object before create so the new row is tied to this
            // declaration.
            object.setIdDeclaracion(idDeclaracion);

            return PersistenceService.getInstance().create("DATOS_TITULAR", object  , idDeclaracion);
        }        
   

    }

   
    @Override
    public Object cargar(final long id, final long idDeclaracion) throws PersistenceException {
        
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        // The filter uses only the first argument, matched against IDENTIFICADOR_DECLARACION; the
        // same value is also passed as the declaration id to read.
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Titular());
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_TITULAR",condiciones,new ArrayList<>(), new HashMap<>(), listaParametros, id);

        
        // Only the first column of the first row is returned, so if several holders match, the
        // first one in read order wins; an empty result gives null.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
    
    /**
     * Loads every Actividad row whose IDENTIFICADOR_DECLARACION equals id, keeping the order in
     * which read returns them.
     */
    public List<Object> cargarTodos(final long id) throws PersistenceException {
        
        // The result is a JavaFX observable list although it is typed as List, so a caller can
        // cast it and bind it to a table view.
        List<Object> result = FXCollections.observableArrayList();
        
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        
        List<Long> condicionesValores = new ArrayList<>();
        
        condicionesValores.add(id);
                
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Actividad());        
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD",condiciones,new ArrayList<>(), new HashMap<>(), listaParametros, id);
        
        // Each row contributes only its element 0, the mapped Actividad; three rows give a
        // three-element list, and no rows give an empty list.
        for (ArrayList<Object> value : valueList) {
            result.add(value.get(0));
        }
        
       
        return result;
    }
    
    /**
     * Looks up the DeclaracionModeloBis row by declaration id alone, with a blank
     * DeclaracionModeloBis as the mapping parameter; it returns the first match or null.
     */
    @Override
    public Object cargarDeclaracionBis(final long id, final long idDeclaracion) throws PersistenceException{
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis());
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS",condiciones,new ArrayList<>(), new HashMap<>(), listaParametros, id);
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
    
    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, final long idDeclaracion) throws PersistenceException{
        return null;
    }

   
    /**
     * Finds the circumstance of one activity: IDENTIFICADOR_DECLARACION equals idDeclaracion AND
     * KEY_ACTIVIDAD equals id.
     */
    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));
        
        List<Object> listaParametros = new ArrayList<>();
        // The blank Circunstancia is built with an empty Declarante and CabeceraDeclaracion, the
        // constructor form this entity is given here.
        listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));
        // Unlike grabar, this read passes id rather than idDeclaracion as its last argument.
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA",condiciones,new ArrayList<>(), new HashMap<>(), listaParametros, id);
                        
        // Returns the first row's mapped Circunstancia, or null when the activity has none.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
    
 
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
                
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("ID_TITULAR", object.getIdTitular());
        
        return PersistenceService.getInstance().update("DATOS_TITULAR", mapaWhere, object, idDeclaracion);
    }

    @Override
    public void eliminar(final T object, final long idDeclaracion) throws PersistenceException {
        
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapa.put("ID_TITULAR", object.getIdTitular());
        
        PersistenceService.getInstance().delete("DATOS_TITULAR", mapa, idDeclaracion);
    }

    public ObservableList<Actividad> obtenerListaActividades(final DeclaracionModelo declaracion) {
        return null;
    }

    public boolean grabarActividad(final AnchorPane panelActividad, final T object, final T objetoNuevo, final HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    public boolean modificarActividad(final AnchorPane panelPercepcion, final T object, final T objetoNuevo, final HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    /**
     * Rule checks come from ValidacionesDeclaracionModelo.validarTitular for this holder within
     * its declaration; Validaciones036 then turns them into ValidationError objects with texts
     * from mensajes, and anadirAListaErrores is passed through unchanged.
     */
    @Override
    public List<ValidationError> validarPantalla(final T object, final DeclaracionModelo declaracion, final MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarTitular(object, declaracion), mensajes, anadirAListaErrores);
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
     * Upsert of the single bis record of a declaration, keyed only by IDENTIFICADOR_DECLARACION,
     * so a declaration has at most one row that this method updates.
     */
    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {                
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        List<Object> listaParametros = new ArrayList<>();
        // The blank bis object here is built with an empty Declarante and CabeceraDeclaracion,
        // unlike cargarDeclaracionBis, which uses the no-argument constructor.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
        
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>)  PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS",condiciones,new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
        
        // An existing row is overwritten through an update keyed on the declaration id; otherwise
        // the object takes idDeclaracion as its id and is inserted. For declaration 12, the first
        // call creates the row and later calls update it.
        if ( valueList != null && !valueList.isEmpty() ){
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            
            return  PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
        }else{
            declaracionBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS"  , declaracionBis, idDeclaracion);
        }        
    }

    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        return null;
    }
    
    /**
     * Loads the place data of one activity: IDENTIFICADOR_DECLARACION equals idDeclaracion AND
     * ID_ACTIVIDAD equals id.
     */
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
        // The blank entity is an ActividadLugar built from another empty ActividadLugar, the
        // constructor this table's mapping is given here.
        listaParametros.add(new ActividadLugar(new ActividadLugar()));
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_LUGAR",condiciones,new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // Returns the first matching ActividadLugar, or null when the activity has no place row.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;   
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
    public int cargarNumeroRegistros(String tabla, long idDeclaracion) throws PersistenceException {
        return 0;
    }
}
