/*
 * Screen-level business logic for the activity and VAT/IRPF regime screen: it validates the
 * entered data, dumps the form into the declaration object, and saves, updates or loads an
 * ActividadRegimen together with its Actividad. Most methods receive a generic map keyed by
 * strings such as KEY_ACTIVIDAD_REGIMEN and KEY_ISMODELO_037, and that last flag decides the
 * persistence path. When the flag is false, only the DATOS_ACTIVIDAD_REGIMEN table is written.
 * When it is true, DATOS_ACTIVIDAD and DATOS_ACTIVIDAD_REGIMEN are written on one connection and
 * committed together. The remaining interface methods are stubs that return null or zero.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod036;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesActividadRegimen;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Contiene los métodos para implementar la lógica de negocio necesaria para
 * llevar a cabo las acciones básicas que se desean sobre la pantalla de
 * actividad del régimen del IVA.
 *
 */
public final class PantallaActividadRegimenIVAIRPFNegocioImp<T>  implements IPantallaNegocio<T> {

    // CONSTANTES.
    private static final int      INT_0            = 0;

    // Objetos Singleton.
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    /**
     * Single shared instance, created eagerly when the class loads and declared with the raw type,
     * so every caller of getInstance receives this same object whatever T it expects.
     */
    private static final PantallaActividadRegimenIVAIRPFNegocioImp _instance = new PantallaActividadRegimenIVAIRPFNegocioImp();

    /**
     * Contructor auxiliar de inicialización.
     */
    private PantallaActividadRegimenIVAIRPFNegocioImp() {
        super();
    }

    /**
     * Devuelve la referencia a la instancia.
     * @return La referencia a la instancia.
     */
    public static <T> PantallaActividadRegimenIVAIRPFNegocioImp<DeclaracionModelo> getInstance() {
        // The type parameter of this method is not used: the raw instance is returned typed as
        // DeclaracionModelo, so the map casts inside the other methods are not checked by the
        // compiler.
        return _instance;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#validarPantalla(
     * java.lang.Object, net.ralrarel.yl26036d.entidades.DeclaracionModelo,
     * net.ralrarel.bila.n4li.utils.MensajesResourceBundle, boolean)
     */
    @Override
    public List<ValidationError> validarPantalla(T object, 
            DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {

        // The caller must pass a HashMap<String, Object>, otherwise this cast throws
        // ClassCastException; keys that are absent read as null rather than failing here.
        Map<String, Object> mapObjetosValidacion = (HashMap<String, Object>) object;
        Boolean isModelo037 = (Boolean) mapObjetosValidacion.get("KEY_ISMODELO_037");
        String cirAlta = (String) mapObjetosValidacion.get("KEY_CIR_ALTA");
        ActividadRegimen actividadRegimen = (ActividadRegimen) mapObjetosValidacion.get("KEY_ACTIVIDAD_REGIMEN");
        String nifDeclarante = (String) mapObjetosValidacion.get("KEY_NIF_DECLARANTE");
        Boolean validarIRPF = (Boolean) mapObjetosValidacion.get("KEY_VALIDAR_IRPF");
        Boolean validarIVA = (Boolean) mapObjetosValidacion.get("KEY_VALIDAR_IVA");

        // Delegates the rules to ValidacionesActividadRegimen and then turns its result into
        // ValidationError objects using the message bundle. The exercise year is read from
        // declaracion, so declaracion must not be null; the declarant NIF read above is not passed
        // on.
        return Validaciones036.transformarAValidationError(
                ValidacionesActividadRegimen.validarActividadRegimen(actividadRegimen, declaracion, cirAlta, 
                        isModelo037, validarIRPF, validarIVA, declaracion.getEjercicio()),
                mensajes, anadirAListaErrores);
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#volcarFormulario(
     * java.lang.Object, javafx.scene.layout.AnchorPane,
     * java.util.Map<String,HashMap<java.lang.String,java.lang.String>>)
     */
    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion,
            Map<String, HashMap<String, String>> hComponentes) {
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        // The object is wrapped under the key DeclaracionModelo because volcarPantalla works on a
        // map of named objects, and the result is read back under the same key.
        objetosDeclaracion.put("DeclaracionModelo", object);
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
        // Returns null when the screen manager gives back a null or empty map, so callers must
        // handle a null result as well as the declaration.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("DeclaracionModelo");
        } else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#grabar(
     * java.lang.Object, long)
     */
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaObjetosActividadRegimen = (HashMap<String, Object>) object;

        ActividadRegimen actividadRegimen = (ActividadRegimen) mapaObjetosActividadRegimen.get("KEY_ACTIVIDAD_REGIMEN");
        // This flag is unboxed at the if below, so the map must contain KEY_ISMODELO_037; if it is
        // missing, the unboxing throws NullPointerException.
        Boolean isModelo037 = (Boolean) mapaObjetosActividadRegimen.get("KEY_ISMODELO_037");

        if (!isModelo037) {
            // Without the 037 flag only the regime row is inserted, through the service's own
            // create call, and no connection is opened here.
            return PersistenceService.getInstance().create("DATOS_ACTIVIDAD_REGIMEN", actividadRegimen, idDeclaracion);
        }

        Connection con = null;
        
        try {
            // A single explicit connection is opened so that both inserts below take part in one
            // commit.
            con = UtilidadesBD.abrirBD(ConstantesModelo.BD_MODELO_YL036D_USUARIO,
                    new String[] {ConstantesModelo.BD_MODELO_YL036D});

            // The Actividad is built from the regime data and inserted first, because the regime
            // row needs the identifier that this insert returns.
            Actividad actividad = new Actividad(actividadRegimen);
            actividad = (Actividad) PersistenceService.getInstance().createWithConnection(
                    "DATOS_ACTIVIDAD", actividad, idDeclaracion, con);

            // Copies the new activity id into the regime before it is inserted. If the two steps
            // were swapped, the regime row would be written with the id it held before.
            actividadRegimen.setIdActividad(actividad.getIdActividad());
            actividadRegimen = (ActividadRegimen) PersistenceService.getInstance().createWithConnection(
                    "DATOS_ACTIVIDAD_REGIMEN", actividadRegimen, idDeclaracion, con);

            // Commits once, after both inserts have run, so the two rows are made visible
            // together.
            UtilidadesBD.commit(con);
            
            return actividadRegimen;
        } catch (SQLException e) {
            // Only the message of the SQLException is kept when it is rethrown as the module's
            // PersistenceException.
            throw new PersistenceException(e.getMessage());
        } finally {
            // Runs on success and on failure, including the non-SQL exceptions that escape the try
            // block.
            CargaInicial.limpiarPoolConexiones();
        }
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#modificar(
     * java.lang.Object, long)
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaObjetosActividadRegimen = (HashMap<String, Object>) object;

        ActividadRegimen actividadRegimen = (ActividadRegimen) mapaObjetosActividadRegimen.get("KEY_ACTIVIDAD_REGIMEN");
        Boolean isModelo037 = (Boolean) mapaObjetosActividadRegimen.get("KEY_ISMODELO_037");
        Map<String, Object> mapaWhere = new HashMap<>();
        // The WHERE map keys both updates on ID_ACTIVIDAD taken from the incoming regime. That
        // value is whatever cargar put there, which is -1 when no regime had been saved.
        mapaWhere.put("ID_ACTIVIDAD", actividadRegimen.getIdActividad());

        if (!isModelo037) {
           // Without the 037 flag only the regime table is updated, through the service's
           // connection-less update call.
           return PersistenceService.getInstance().update("DATOS_ACTIVIDAD_REGIMEN", mapaWhere, actividadRegimen, idDeclaracion);
        }
        Connection con = null;

        try {
            con = UtilidadesBD.abrirBD(ConstantesModelo.BD_MODELO_YL036D_USUARIO,
                    new String[] {ConstantesModelo.BD_MODELO_YL036D});

            Actividad actividad = new Actividad(actividadRegimen);
            // The activity row is updated first on the shared connection and its return value is
            // discarded; only the updated regime is returned to the caller.
            PersistenceService.getInstance().updateWithConnection(
                    "DATOS_ACTIVIDAD", mapaWhere, actividad, idDeclaracion, con);

            actividadRegimen = (ActividadRegimen) PersistenceService.getInstance().updateWithConnection(
                    "DATOS_ACTIVIDAD_REGIMEN", mapaWhere, actividadRegimen, idDeclaracion, con);

            // Commits both updates together on the connection opened above.
            UtilidadesBD.commit(con);

            return actividadRegimen;
        } catch (SQLException e) {
            throw new PersistenceException(e.getMessage());
        } finally {
            CargaInicial.limpiarPoolConexiones();
        }
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#grabarTodos(
     * java.util.List, long)
     */
    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        // No hace nada.
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#cargar(long, long)
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        Map<String, Object> retorno = new HashMap<>();
        List<CondicionesConsultas> aActividadCondiciones = new ArrayList<>();

        List<Long> aActividadValores = new ArrayList<>();

        aActividadValores.add(id);
        // Builds one equality condition, ID_ACTIVIDAD equal to id, and both reads below reuse this
        // same condition list.
        aActividadCondiciones.add(new CondicionesConsultas(aActividadValores, "ID_ACTIVIDAD", "IGUAL", ""));
        List<Object> listaParametrosActividad = new ArrayList<>();
        // The read is given an empty Actividad as a template for the row type. The result is a
        // list of rows, each row being a list of such objects.
        listaParametrosActividad.add(new Actividad());
        List<ArrayList<Object>> valueActividadList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", aActividadCondiciones, new ArrayList<>(), new HashMap<>(), listaParametrosActividad, idDeclaracion);
        // Takes the first object of the first row, so an Actividad with this id must exist; an
        // empty result throws IndexOutOfBoundsException here.
        Actividad actividad = (Actividad)valueActividadList.get(0).get(0);
        
        ActividadRegimen actividadRegimen = new ActividadRegimen();
        List<Object> listaParametrosActividadRegimen = new ArrayList<>();
        listaParametrosActividadRegimen.add(new ActividadRegimen());
        List<ArrayList<Object>> valueActividadRegimenList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_REGIMEN", aActividadCondiciones, new ArrayList<>(), new HashMap<>(), listaParametrosActividadRegimen, idDeclaracion);
        // A null or empty regime result is not an error. A fresh ActividadRegimen is returned that
        // carries the loaded Actividad and has its id set to -1.
        if (valueActividadRegimenList == null || valueActividadRegimenList.isEmpty()) {
            // Sin régimen guardado: se marca con identificador -1
            actividadRegimen.setActividad(actividad);
            actividadRegimen.setIdActividad(-1L);
        } else {
            // When rows exist, only the first object of the first row is used, and the loaded
            // Actividad is attached to it so the screen receives both objects.
            actividadRegimen = (ActividadRegimen)valueActividadRegimenList.get(0).get(0);
            actividadRegimen.setActividad(actividad);
        }
        // The result is stored under the fully qualified class name of ActividadRegimen, so
        // callers must look it up with that name.
        retorno.put(actividadRegimen.getClass().getName(), actividadRegimen);

        return retorno;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#cargar(java.lang.String, long)
     */
    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        // No hace nada.    
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#modificarTodos(
     * java.util.List, long)
     */
    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        // No hace nada.   
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#eliminar(
     * java.lang.Object, long)
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
        // No hace nada.        
    }


    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#cargarNumeroRegistros(
     * java.lang.String, long)
     */
    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        // No hace nada.    
        return INT_0;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#cargarDatosCabecera(
     * long, long)
     */
    @Override
    public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
        // No hace nada.   
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#cargarDatosDomicilioEstadoResidencia(
     * long, long)
     */
    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
        // No hace nada.          
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#cargarDeclaracionBis(
     * long, long)
     */
    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        // No hace nada.            
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#grabarDeclaracionBis(
     * net.ralrarel.yl26036d.entidades.DeclaracionModeloBis, long)
     */
    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        // No hace nada.       
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#grabarActividad(
     * net.ralrarel.yl26036d.entidades.Actividad, long)
     */
    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        // No hace nada.          
        return null;
    }

    /* (non-Javadoc)
     * @see net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio#cargarCircunstancia(
     * long, long)
     */
    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion)
            throws PersistenceException {
        // No hace nada.         
        return null;
    }
}
