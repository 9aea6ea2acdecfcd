/*
 * Business logic for a participants-list screen, held in one shared instance, that moves a
 * Causante between a JavaFX form and storage and loads related rows by declaration identifier.
 * Every read builds CondicionesConsultas filters, passes a blank template entity telling
 * PersistenceService what to build, and takes the first column of the returned rows. Both save
 * methods read first and then choose update or create, so each declaration keeps a single row in
 * their table. Form filling and generic checks go through the shared screen manager, while entity
 * checks go through ValidacionesDeclaracionModelo and Validaciones036.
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
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * <p>
 * Objetivos: Clase encargada de realizar la lógica de negocio para la pantalla
 * <br> de Lista de Participes.
 * </p>
 */
public final class PantallaListaParticipesNegocioImp<T extends Causante> implements IPantallaNegocio<T> {

    /**
     * Mensaje de error para declarados con id duplicado.
     */
    private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";

    /**
     * INSTANCIA ÚNICA DE LA CLASE.
     */
    private static final PantallaListaParticipesNegocioImp _instance;
    /**
     * Shared screen manager from NegocioFactoryLI, set once at class load. volcarFormulario and
     * validarGenericasPantalla both call it, so every use of the singleton shares the same
     * manager.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    static {
        // Static initializers run in text order, so the manager field above is already assigned
        // when this single instance is built.
        _instance = new PantallaListaParticipesNegocioImp();
    }

    /**
     * The private constructor leaves getInstance as the only way to reach the object.
     */
    private PantallaListaParticipesNegocioImp() {
    }

    /**
     * <p>
     * Objetivo:Inicializar la clase.
     * </p>
     *
     * @param <T> parametro tipo generico
     * @return una Instancia de PantallaListaParticipesNegocioImp
     */
    public static <T> PantallaListaParticipesNegocioImp<Causante> getInstance() {
        // Every call returns the same object; the cast is unchecked because the field is declared
        // with the raw type.
        return (PantallaListaParticipesNegocioImp<Causante>) PantallaListaParticipesNegocioImp._instance;
    }

    /**
     * <p>
     * Objetivo: Este método valida los campos comunes de la pantalla.
     * </p>
     *
     * @param actividad Objeto Actividad con datos de la Actividad.
     * @param hPropiedades Mapa que contiene listas de componentes y
     * propiedades.
     * @param mensajes Mensajes.
     * @param anadirAListaErrores Booleano.
     * @return Conjunto de errores de validación.
     */
    private List<ValidationError> validarGenericasPantalla(
            Actividad actividad,
            Map<String, HashMap<String, String>> hPropiedades,
            MensajesResourceBundle mensajes, boolean anadirAListaErrores) {

        // The list starts empty and is handed to the manager, which may append errors to it and
        // returns the list that this method passes on.
        List<ValidationError> aErroresValidacion = new ArrayList<>();

        // The casts need the caller's map to really be a LinkedHashMap, or a ClassCastException is
        // thrown before any validation runs.
        aErroresValidacion = (ArrayList<ValidationError>) gestorPantallasNegocio.validacionGenerica(
                actividad,
                (LinkedHashMap) hPropiedades,
                mensajes,
                (ArrayList<ValidationError>) aErroresValidacion, anadirAListaErrores);

        return aErroresValidacion;

    }

    /**
     * <p>
     * Objetivo: Volcar los datos de una entidad en un formulario y obtener una
     * entidad con los datos obtenidos.
     * </p>
     *
     * @param entidad Especifica el objeto a actualizar.
     * @param panelDeclaracion del conjunto de declaración.
     * @param hComponentes Los componentes del formulario.
     * @return Objeto que indica que la acción se ha ejecutado correctamente.
     */
    @Override
    public Object volcarFormulario(T entidad, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
        // The map holds the target entity under the key "Causante", the key that volcarPantalla
        // and the read-back below both use.
        Map<String, Object> objetosDeclaracion = new HashMap<>();

        // A null entity is replaced by a fresh Causante, so the screen always has an object to
        // fill.
        if (entidad == null) {
            objetosDeclaracion.put("Causante", new Causante());
        } else {
            objetosDeclaracion.put("Causante", entidad);
        }

        // volcarPantalla copies the values from the panel's components, as described by
        // hComponentes, into the mapped objects and returns the resulting map. The cast needs
        // hComponentes to be a HashMap or a subclass such as LinkedHashMap.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

        // A null or empty map from the manager gives null; otherwise the caller gets whatever is
        // now stored under "Causante".
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("Causante");
        } else {
            return null;
        }
    }

    /**
     * <p>
     * Objetivo: Guardar una entidad en la fuente de datos subyacente.
     * </p>
     *
     * @param entidad Objeto de la clase Causante con los datos del causante.
     * @param idDeclaracion Especifica el identificador único de la
     * declaración.
     * @return Objeto Causante.
     * @throws PersistenceException En caso de error al insertar en la fuente de
     * datos.
     */
    @Override
    public Object grabar(T entidad, long idDeclaracion) throws PersistenceException {

        // One filter is built: IDENTIFICADOR_DECLARACION equal to idDeclaracion. The empty last
        // argument is the joining keyword, blank for the first condition.
        List<CondicionesConsultas> condiciones = new ArrayList<>();

        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<Object>();
        // The blank Causante serves as the template that read uses to shape each returned row.
        listaParametros.add(new Causante());

        // read returns a list of rows, each itself a list of objects; the raw cast lets it be
        // viewed as a list of ArrayList.
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_LISTA_PARTICIPE", condiciones, new ArrayList<String>(), new HashMap(), listaParametros, idDeclaracion);

        // Upsert by declaration: for declaration 42, the first save finds no row and creates one,
        // and a later save finds it and updates where IDENTIFICADOR_DECLARACION = 42.
        if (!valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

            Object objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_LISTA_PARTICIPE", mapaWhere, entidad, idDeclaracion);
            return objeto;
        } else {
            // Before create, the entity's id is set to the declaration identifier, so the stored
            // record and its declaration share the same key.
            entidad.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_LISTA_PARTICIPE", entidad, idDeclaracion);
        }
    }

    /**
     * <p>
     * Objetivo: Cargar una entidad determinada desde la fuente de datos.
     * </p>
     *
     * @param id Identificador único del objeto a cargar.
     * @param idDeclaracion Especifica el identificador único de la
     * declaración.
     * @return el primer participe encontrado o null.
     * @throws PersistenceException En caso del error al acceder a la fuenta de
     * datos.
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {

        // The given id is used as the IDENTIFICADOR_DECLARACION value and is also passed to read
        // as its final argument.
        List<CondicionesConsultas> condiciones = new ArrayList<>();

        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(id);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new Causante());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_LISTA_PARTICIPE", condiciones, new ArrayList<String>(), new HashMap(), listaParametros, id);
        // Gives the first column of the first row, or null when nothing matched.
        return !valueList.isEmpty() ? (Object) valueList.get(0).get(0) : null;
    }

    /**
     * <p>
     * Objetivo: Cargar todas las actividades de una declaración desde la
     * fuente de datos.
     * </p>
     *
     * @param id Identificador de la declaración.
     * @return lista de actividades.
     * @throws PersistenceException En caso del error al acceder a la fuenta de
     * datos.
     */
    public List<Object> cargarTodos(long id) throws PersistenceException {

        // The result is a JavaFX observable list returned as a plain List, so callers may cast it
        // back to ObservableList.
        List<Object> result = FXCollections.observableArrayList();

        List<CondicionesConsultas> condiciones = new ArrayList<>();

        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(id);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<Object>();
        // The blank Actividad tells read to build Actividad objects from the DATOS_ACTIVIDAD rows.
        listaParametros.add(new Actividad());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", condiciones, new ArrayList<String>(), new HashMap(), listaParametros, id);
        // Each row adds only its first column, in the order read returned the rows; no match gives
        // an empty list, never null.
        for (ArrayList<Object> value : valueList) {
            result.add(value.get(0));
        }
        return result;
    }

    /**
     * <p>
     * Objetivo: Obtener datos de la declaración bis a partir del identificador
     * único.
     * </p>
     *
     * @param id Identificador único del objeto a cargar.
     * @param idDeclaracion Identificador único de la declaración.
     * @return la declaración bis encontrada o null.
     * @throws PersistenceException En caso del error al acceder a la fuenta de
     * datos.
     */
    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<>();

        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(id);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<Object>();
        // The template here is built with the no-argument DeclaracionModeloBis constructor.
        listaParametros.add(new DeclaracionModeloBis());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<String>(), new HashMap(), listaParametros, id);
        // Gives the first matching declaración bis, or null when none exists.
        return !valueList.isEmpty() ? (Object) valueList.get(0).get(0) : null;
    }

    /**
     * <p>
     * Objetivo: Obtener datos de la circunstancia a partir del identificador
     * único y el identificador de la declaración.
     * </p>
     *
     * @param id Identificador único del objeto a cargar.
     * @param idDeclaracion Identificador único de la declaración.
     * @return la circunstancia encontrada o null.
     * @throws PersistenceException En caso del error al acceder a la fuenta de
     * datos.
     */
    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {

        // Two filters narrow the read to one activity within one declaration.
        List<CondicionesConsultas> condiciones = new ArrayList<>();

        List<Long> condicionesValores = new ArrayList<Long>();
        List<Long> condicionesValores2 = new ArrayList<Long>();

        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        condicionesValores2.add(id);

        // The "AND" keyword joins this condition to the first, so for declaration 42 and id 7 a
        // row must satisfy IDENTIFICADOR_DECLARACION = 42 AND KEY_ACTIVIDAD = 7.
        condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));

        List<Object> listaParametros = new ArrayList<Object>();
        // The template Circunstancia is built around a fresh Declarante and CabeceraDeclaracion.
        listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<String>(), new HashMap(), listaParametros, id);

        // Gives only the first match, or null when the filters matched no row.
        return !valueList.isEmpty() ? (Object) valueList.get(0).get(0) : null;
    }

    /**
     * <p>
     * Objetivo: Actualizar una entidad con información especificada.
     * </p>
     *
     * @param entidad Especifica el objeto a actualizar.
     * @param idDeclaracion Especifica el identificador único de la
     * declaración.
     * @return Objeto que indica que la acción se ha ejecutado correctamente.
     * @throws PersistenceException En caso del error al actualizar en la fuenta
     * de datos.
     */
    @Override
    public Object modificar(T entidad, long idDeclaracion) throws PersistenceException {

        Map<String, Object> mapaWhere = new HashMap<>();
        // The participant row of the declaration is updated, keyed by IDENTIFICADOR_DECLARACION
        // as in grabar.
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

        return PersistenceService.getInstance().update("DATOS_LISTA_PARTICIPE", mapaWhere, entidad, idDeclaracion);
    }

    /**
     * <p>
     * Objetivo: Eliminar una entidad específica.
     * </p>
     *
     * @param entidad Especifica el objeto a eliminar.
     * @param idDeclaracion Especifica el identificador de la declaracion.
     * @throws PersistenceException En caso del error al eliminar de la fuenta
     * de datos.
     */
    @Override
    public void eliminar(T entidad, long idDeclaracion) throws PersistenceException {

        Map<String, Object> mapa = new HashMap<>();
        // The same key applies here, and rows of DATOS_LISTA_PARTICIPE whose
        // IDENTIFICADOR_DECLARACION matches the declaration are deleted.
        mapa.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

        PersistenceService.getInstance().delete("DATOS_LISTA_PARTICIPE", mapa, idDeclaracion);
    }

    /**
     * Returns null whatever declaration is passed, so callers must handle a missing list.
     */
    public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {
        return null;
    }

    /**
     * Returns false without reading the panel or the entities.
     */
    public boolean grabarActividad(
            AnchorPane panelPercepcion,
            T entidad,
            T entidad2,
            HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    /**
     * Like grabarActividad above, returns false and changes nothing.
     */
    public boolean modificarActividad(
            AnchorPane panelPercepcion,
            T entidad,
            T entidad2,
            HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    /**
     * <p>
     * Objetivo: Validar la entidad obtenida en el formulario.
     * </p>
     *
     * @param entidad Entidad.
     * @param declaracion Declaración.
     * @param mensajes Mensajes.
     * @param anadirAListaErrores Booleano.
     * @return Lista de errores de validación.
     */
    @Override
    public List<ValidationError> validarPantalla(T entidad, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // validarCausante checks the entity, and transformarAValidationError turns its results
        // into ValidationError objects using the given messages and the anadirAListaErrores flag.
        return (List<ValidationError>) Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarCausante(entidad), mensajes, anadirAListaErrores);
    }

    /**
     * <p>
     * Objetivo: Sin implementación para esta pantalla.
     * </p>
     *
     * @param entidades Lista de entidades.
     * @param idDeclaracion Especifica el identificador único de la
     * declaración.
     * @return siempre null.
     * @throws PersistenceException En caso de error al insertar en la fuente de
     * datos.
     */
    @Override
    public Map<String, Object> grabarTodos(List<Object> entidades, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * <p>
     * Objetivo: Sin implementación para esta pantalla.
     * </p>
     *
     * @param key Clave de bdd.
     * @param idDeclaracion Identificador de la declaración.
     * @return siempre null.
     * @throws PersistenceException Excepción de BDD.
     */
    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> entidades, long idDeclaracion) throws PersistenceException {
        return null;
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

    /**
     * <p>
     * Objetivo: Grabar los datos del participe en la declaración bis.
     * </p>
     *
     * @param declaracionBis Objeto DeclaracionModeloBis con los datos del
     * participe en un declarado bis.
     * @param idDeclaracion Identificador único de la declaración.
     * @return Casteado el objeto a declaración bis.
     * @throws PersistenceException En caso del error al acceder a la fuenta de
     * datos.
     */
    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        // Same read-then-write pattern as grabar, applied to DATOS_DECLARACION_MODELO_BIS and
        // keyed by the declaration identifier.
        List<CondicionesConsultas> condiciones = new ArrayList<>();

        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<Object>();
        // The template here is built around a fresh Declarante and CabeceraDeclaracion, unlike the
        // no-argument template in cargarDeclaracionBis.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<String>(), new HashMap(), listaParametros, idDeclaracion);

        // Both a null list and an empty list lead to the create branch, so a missing result never
        // reaches get or isEmpty on null.
        if (valueList != null && !valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
        } else {
            // The bis record takes the declaration identifier as its id before it is created, so a
            // later save finds it and updates it.
            declaracionBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
        }
    }

    /**
     * <p>
     * Objetivo: Sin implementación para esta pantalla.
     * </p>
     *
     * @param actividad Actividad a grabar.
     * @param idDeclaracion Identificador de la declaración.
     * @return siempre null.
     *
     */
    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * <p>
     * Objetivo: Obtener el lugar de una actividad a partir de su identificador
     * y el identificador de la declaración.
     * </p>
     *
     * @param id Identificador de la actividad.
     * @param idDeclaracion Identificador de la declaración.
     * @return el lugar de la actividad encontrado o null.
     *
     */
    @Override
    public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {

        // Two filters select the place rows for one activity in one declaration.
        List<CondicionesConsultas> condiciones = new ArrayList<>();

        List<Long> condicionesValores = new ArrayList<Long>();
        List<Long> condicionesValores2 = new ArrayList<Long>();

        condicionesValores.add(idDeclaracion);

        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        condicionesValores2.add(id);

        // This joins ID_ACTIVIDAD with "AND"; for declaration 42 and activity 7 a row must match
        // IDENTIFICADOR_DECLARACION = 42 AND ID_ACTIVIDAD = 7.
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND"));

        List<Object> listaParametros = new ArrayList<Object>();
        // The template is an ActividadLugar constructed from another blank ActividadLugar.
        listaParametros.add(new ActividadLugar(new ActividadLugar()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_LUGAR", condiciones, new ArrayList<String>(), new HashMap(), listaParametros, id);

        // Only the first matching place is returned, or null when there are no rows.
        return !valueList.isEmpty() ? (Object) valueList.get(0).get(0) : null;
    }

}
