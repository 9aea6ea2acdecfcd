/*
 * Validates, loads and saves a declaration's main DeclaracionModelo record, and copies form
 * contents into it. It uses one shared instance, a screen manager fetched once at class load, and
 * PersistenceService on the DATOS_DECLARACION_MODELO table. volcarFormulario hands the object to
 * the screen manager under the key DeclaracionModelo and reads it back under the same key. cargar
 * looks the record up by declaration id, grabar always creates a row, and modificar updates the
 * row whose IDENTIFICADOR_DECLARACION equals the object's own id. Validation looks at the whole
 * declaration rather than at the object passed in.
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
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Implementación por defecto para la interfaz IPantallaNegocio de DeclaracionModelo
 */
public final class PantallaCausasNegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T> {

    /**
     * Objeto propio de implementación de Singleton
     */
    private static final PantallaCausasNegocioImp _instance = new PantallaCausasNegocioImp<>();
    /**
     * Acceso al gestor de pantallas
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio;

    static {

        // Fetched once in the static initializer, so all calls on the single instance share the
        // same screen manager.
        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    }

    /**
     * Constructor privado de incialización de datos para el patron Singleton
     */
    private PantallaCausasNegocioImp() {
    }

    /**
     * Devuelve la instancia para el patrón Singleton
     *
     * @return instancia para el patrón Singleton
     */
    public static <T> PantallaCausasNegocioImp<DeclaracionModelo> getInstance() {
        // Always returns the same eagerly created instance, typed for DeclaracionModelo.
        return _instance;
    }

    /**
     * Se valida el objeto por parámetro
     *
     * @param object
     * @param declaracion
     * @param mensajes
     * @param anadirAListaErrores
     * @return
     */
    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // Only the declaracion argument is checked, through validarCausas; the object parameter is
        // not used. The result is converted to ValidationError entries with mensajes, and
        // anadirAListaErrores is passed through unchanged.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarCausas(declaracion), mensajes, anadirAListaErrores);
    }

    /**
     * Utilización del gestor de pantallas para volcar los valores que se
     * ingresen en el formulario
     *
     * @param object            volcado en el formulario
     * @param panelDeclaracion
     * @param hComponentes
     * @return
     */
    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {

        // The manager works on a name-to-object map, and the form is dumped into the object stored
        // under the key DeclaracionModelo.
        Map<String, Object> objetosDeclaracion = new HashMap<>();

        // Unlike the Atribucion screen, a null object is not replaced, so the manager receives
        // null under this key.
        objetosDeclaracion.put("DeclaracionModelo", object);

        // Se vuelca al objeto el contenido del formulario mediante el VolcadoPantalla
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

        // A null or empty map from the manager makes the method return null; otherwise the object
        // under DeclaracionModelo is returned, read with the same key used to store it.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("DeclaracionModelo");
        }

        return null;
    }

    /**
     * Grabar en la persistencia el objeto pasado por parámetro.
     *
     * @param object            Datos a grabar en la persistencia
     * @param idDeclaracion     identificador de la declaración
     * @return Los datos grabados en caso de que la operación de persistencia
     * haya sido exitosa
     * @throws PersistenceException
     */
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {

        // Se crea un objeto con la information guardada en la bbdd
        return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", object, idDeclaracion);
    }

    /**
     * Guarda todos los datos alojados en los diversos templates
     *
     * @param objectList
     * @param idDeclaracion
     * @return map<String, Object>
     * @throws PersistenceException
     */
    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Carga los datos alojados en la persistencia.
     *
     * @param id
     * @param idDeclaracion
     * @return
     * @throws PersistenceException
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        // The id parameter is used as the declaration id, both in the condition and as the last
        // argument of read; idDeclaracion is not used.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();

        // The prototype DeclaracionModelo is built with an empty Declarante and
        // CabeceraDeclaracion, matching the type expected back from the read.
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // Returns the first matching declaration, or null when nothing is stored for this id; any
        // extra rows are ignored.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }

    /**
     * Carga los datos alojados en la persistencia.
     *
     * @param key
     * @param idDeclaracion
     * @return
     * @throws PersistenceException
     */
    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Modifica el resultado elegido
     *
     * @param object
     * @param idDeclaracion
     * @return
     * @throws PersistenceException
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {

        DomicilioEstadoResidencia domicilioEstadoResidencia = new DomicilioEstadoResidencia();

        List<CondicionesConsultas> condicionesEstadoResidencia = new ArrayList<>();
        List<Long> condicionesValoresEstadoResidencia = new ArrayList<>();
        condicionesValoresEstadoResidencia.add(idDeclaracion);

        condicionesEstadoResidencia.add(new CondicionesConsultas(condicionesValoresEstadoResidencia, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametrosEstadoResidencia = new ArrayList<>();

        listaParametrosEstadoResidencia.add(new DomicilioEstadoResidencia(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueListEstadoResidencia = (ArrayList) PersistenceService.getInstance().read("DATOS_ESTADO_RESIDENCIA", (List) condicionesEstadoResidencia, new ArrayList<>(), new HashMap<>(), listaParametrosEstadoResidencia, idDeclaracion);

        if (valueListEstadoResidencia != null && !valueListEstadoResidencia.isEmpty()) {
            domicilioEstadoResidencia = (DomicilioEstadoResidencia) valueListEstadoResidencia.get(0).get(0);
        }

        // The update is keyed by the object's own id, not by idDeclaracion, which only goes to the
        // update call as its last argument. Example: an object with id 7 updates the row whose
        // IDENTIFICADOR_DECLARACION is 7.
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());

        object.getDeclarante();

        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere, object, idDeclaracion);
    }

    /**
     * Modifica todos los valores seleccionados de la tabla
     *
     * @param objectList
     * @param idDeclaracion
     * @return
     * @throws PersistenceException
     */
    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {

        return null;
    }

    /**
     * Eliminar de la persistencia el objeto indicado
     *
     * @param object
     * @param idDeclaracion
     * @throws PersistenceException
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
    }

    /**
     * Cargar numero de registros de la tabla
     *
     * @param tabla
     * @param id
     * @return Integer
     * @throws PersistenceException
     */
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
