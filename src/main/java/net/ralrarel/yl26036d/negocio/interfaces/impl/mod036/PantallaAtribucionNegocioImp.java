/*
 * Saves and loads a declaration's atribución data and some related records through the shared
 * PersistenceService, and copies form contents into an Atribucion through the screen manager.
 * Every lookup is built the same way. It is a list of CondicionesConsultas, each with its own
 * one-element value list, a column name, the IGUAL operator, and an empty connector on the first
 * condition and AND on the later ones. A fresh entity of the type expected back goes in
 * listaParametros. A read returns a list of rows, and the entity sits at index 0 of each row.
 * Single loads therefore take element (0,0), and cargarTodos takes index 0 of every row. grabar
 * and grabarDeclaracionBis read first and only then choose update or create, so that read must
 * stay ahead of the write.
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
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Implementación por defecto para la interfaz IPantallaNegocio de Atribucion
 */
public final class PantallaAtribucionNegocioImp<T extends Atribucion> implements IPantallaNegocio<T> {

    private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";
    /**
     * Objeto propio de implementación de Singleton
     */
    private static final PantallaAtribucionNegocioImp _instance = new PantallaAtribucionNegocioImp<>();
    /**
     * Acceso al gestor de pantallas
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio;

    static {

        // Assigned once in the static initializer when the class is first loaded, so every method
        // of the single instance uses the same screen manager.
        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    }

    /**
     * Constructor privado de incialización de datos para el patron Singleton
     */
    private PantallaAtribucionNegocioImp() {
    }

    /**
     * Devuelve la instancia para el patrón Singleton
     *
     * @return instancia para el patrón Singleton
     */
    public static <T> PantallaAtribucionNegocioImp<Atribucion> getInstance() {
        // Always returns the same instance, which is created eagerly when the class loads, typed
        // for Atribucion whatever the caller expects.
        return _instance;
    }

    /**
     * Se validan los valores del objeto pasado por parámetro
     *
     * @param actividad             a validar
     * @param hPropiedades          propiedades de la pantalla
     * @param mensajes              para las validaciones
     * @param anadirAListaErrores   bandera para añadir validaciones a la lista
     * @return
     */
    private List<ValidationError> validarGenericasPantalla(Actividad actividad, Map<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {

        List<ValidationError> aErroresValidacion = new ArrayList<>();

        aErroresValidacion = (ArrayList) gestorPantallasNegocio.validacionGenerica(actividad, (LinkedHashMap<String, HashMap<String, String>>) hPropiedades, mensajes, (ArrayList<ValidationError>) aErroresValidacion, anadirAListaErrores);

        return aErroresValidacion;
    }

    public boolean modificarActividad(AnchorPane panelPercepcion, T percepcionAnterior, T percepcionNueva, HashMap<String, HashMap<String, String>> hComponentes) {

        return false;
    }

    public boolean grabarActividad(AnchorPane panelPercepcion, T object, T objecto, HashMap<String, HashMap<String, String>> hComponentes) {

        return false;
    }

    public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {

        return null;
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

        // The screen manager works on this name-to-object map: the form is dumped into the object
        // stored under the key Atribucion, and the result is read back under that same key, so
        // both places must use identical keys.
        Map<String, Object> objetosDeclaracion = new HashMap<>();

        // A null input is replaced by a new Atribucion, so the manager always receives an object
        // to fill rather than a null entry.
        if (object == null) {
            objetosDeclaracion.put("Atribucion", new Atribucion());
        } else {
            objetosDeclaracion.put("Atribucion", object);
        }

        // Se vuelca al objeto el contenido del formulario mediante el VolcadoPantalla
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

        // A null or empty map from the manager makes the method return null instead of throwing;
        // otherwise the value under Atribucion is returned as Object.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("Atribucion");
        }

        return null;
    }

    /**
     * Grabar en la persistencia la atribución para la declaración.
     *
     * @param object            Objeto a añadir a el conjunto de datos a modificar
     * @param idDeclaracion
     * @return
     * @throws PersistenceException
     */
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {

        // Builds a two-column lookup, declaration id plus atribución id, to find out whether this
        // atribución is already stored before deciding between update and create.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        List<Long> condicionesValores2 = new ArrayList<>();

        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        condicionesValores2.add(object.getIdAtribucion());
        // The second condition carries the AND connector so both columns must match; the first has
        // an empty connector because nothing precedes it.
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_ATRIBUCION", "IGUAL", "AND"));

        List<Object> listaParametros = new ArrayList<>();
        // A fresh Atribucion marks the entity type expected back from the read of
        // DATOS_ATRIBUCION.
        listaParametros.add(new Atribucion());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ATRIBUCION", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

        // An existing row means update, using the same two columns as the where map; no row means
        // create. Example: declaration 7 with atribución 3 already stored gives an update where
        // IDENTIFICADOR_DECLARACION=7 and ID_ATRIBUCION=3; if it is not stored, the object gets
        // idDeclaracion 7 and a new row is created.
        if (!valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            mapaWhere.put("ID_ATRIBUCION", object.getIdAtribucion());
            Object objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_ATRIBUCION", mapaWhere, object, idDeclaracion);

            return objeto;

        } else {
            // The declaration id is written into the object only on the create path, so the new
            // row is tied to its declaration; on update the object is saved with whatever id it
            // already carries.
            object.setIdDeclaracion(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_ATRIBUCION", object, idDeclaracion);
        }
    }

    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        // Same read-then-write choice as grabar, but the bis record is looked up by declaration id
        // alone, without a second key column.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        // The prototype for the read is a DeclaracionModeloBis built with an empty Declarante and
        // CabeceraDeclaracion.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

        // Unlike grabar, a null read result is treated like an empty one and leads to the create
        // path.
        if (valueList != null && !valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);

        } else {
            // Before creating, the bis record's id is set to the declaration id, so its key
            // matches the declaration it belongs to and a later read by IDENTIFICADOR_DECLARACION
            // finds it.
            declaracionBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
        }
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
        // argument of read; idDeclaracion plays no part here.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        // Reads DATOS_LISTA_PARTICIPE with a Causante as the prototype entity.
        listaParametros.add(new Causante());


        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_LISTA_PARTICIPE", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // Only the first matching row is returned; any further rows are ignored, and no match
        // gives null.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        // Looks the bis record up by id alone, and this time the prototype is built with the
        // no-argument constructor.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis());
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // First row's entity, or null when the declaration has no bis record.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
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
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {

        // Matches rows whose IDENTIFICADOR_DECLARACION equals idDeclaracion and whose
        // KEY_ACTIVIDAD equals id, joined with AND; id is also the last argument passed to read.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        List<Long> condicionesValores2 = new ArrayList<>();

        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // Returns the first matching circumstance, or null if none matches.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }

    /**
     * Cargar todos los datos de una entidad
     *
     * @param id
     * @return
     * @throws PersistenceException
     */
    public List<Object> cargarTodos(long id) throws PersistenceException {

        // The result is a JavaFX observable list returned as a plain List; it holds one activity
        // per row in read order and stays empty when the declaration has none.
        List<Object> result = FXCollections.observableArrayList();

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Actividad());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // Each row contributes only its element 0, the entity, to the result.
        for (ArrayList<Object> value : valueList) {

            result.add(value.get(0));
        }

        return result;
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
        // The where map holds the same two columns as grabar, so the update in DATOS_ATRIBUCION
        // is keyed by declaration id and atribución id.
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("ID_ATRIBUCION", object.getIdAtribucion());

        return PersistenceService.getInstance().update("DATOS_ATRIBUCION", mapaWhere, object, idDeclaracion);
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
     * Elimina de la persistencia el objeto indicado
     *
     * @param object
     * @param idDeclaracion
     * @throws PersistenceException
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
        // Deletion is keyed by declaration id and atribución id, the same columns as
        // modificar, with idDeclaracion passed on to delete.
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapa.put("ID_ATRIBUCION", object.getIdAtribucion());

        PersistenceService.getInstance().delete("DATOS_ATRIBUCION", mapa, idDeclaracion);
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
        // The rules come from ValidacionesDeclaracionModelo.validarAtribucion, applied to the
        // object together with its declaration; Validaciones036 then turns the result into
        // ValidationError entries using mensajes, and anadirAListaErrores is passed straight
        // through.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarAtribucion(object, declaracion), mensajes, anadirAListaErrores);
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
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {
        // Matches the place record by declaration id and ID_ACTIVIDAD equal to id, joined with
        // AND.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        List<Long> condicionesValores2 = new ArrayList<>();

        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND"));

        List<Object> listaParametros = new ArrayList<>();
        // The prototype is an ActividadLugar built from another empty ActividadLugar.
        listaParametros.add(new ActividadLugar(new ActividadLugar()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_LUGAR", (List) condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // Returns the first matching place record, or null when the activity has none.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }
}
