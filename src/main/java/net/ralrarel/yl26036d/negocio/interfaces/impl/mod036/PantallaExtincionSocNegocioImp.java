/*
 * Screen logic for the ExtincionSoc form. volcarFormulario copies the panel's field values into an
 * ExtincionSoc through the shared screen manager, validarPantalla checks that object, and grabar
 * stores it in DATOS_EXTINCION_SOC, inserting or updating depending on whether a row already
 * matches both the declaration id and the extinction id. The read methods all work the same way:
 * they build equality conditions on the declaration id, sometimes joined with a second id, and
 * pass them to PersistenceService together with a template entity. They then return the first
 * element of the first row, or every row in cargarTodos. One instance, built when the class loads,
 * serves every caller and holds no per-call state.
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
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Callers reach the class only through getInstance, because the constructor is private. T is
 * bounded by ExtincionSoc, which lets grabar call getIdExtincionSoc and setIdDeclaracion on the
 * argument.
 */
public final class PantallaExtincionSocNegocioImp<T extends ExtincionSoc> implements IPantallaNegocio<T> {

    /**
     * The static block below fills this field once, during class initialisation, so every later
     * getInstance call sees the same object.
     */
    private static final PantallaExtincionSocNegocioImp _instance;
    private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";
    /**
     * The screen manager is fetched from NegocioFactoryLI once, at class load, and every call on
     * the singleton shares it.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    static {
        _instance = new PantallaExtincionSocNegocioImp<>();
    }

    private PantallaExtincionSocNegocioImp() {
    }

    /**
     * Always returns the one instance built in the static block, typed for ExtincionSoc.
     */
    public static <T> PantallaExtincionSocNegocioImp<ExtincionSoc> getInstance() {

        return _instance;
    }

    private List<ValidationError> validarGenericasPantalla(Actividad actividad, Map<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {

        List<ValidationError> aErroresValidacion = new ArrayList<ValidationError>();
        aErroresValidacion = (ArrayList) gestorPantallasNegocio.validacionGenerica(actividad, (LinkedHashMap) hPropiedades, mensajes, (ArrayList) aErroresValidacion, anadirAListaErrores);
        return aErroresValidacion;
    }

    @Override
    public Object volcarFormulario(T extincion, AnchorPane panelDeclaracion,
            Map<String, HashMap<String, String>> hComponentes) {

        // The screen manager reads and fills objects by name, so the entity goes under the key
        // "ExtincionSoc", and the same key is used again below to take the result back.
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        // With no entity supplied, a fresh ExtincionSoc gives the manager something to fill, so
        // the panel can be dumped even when nothing was loaded beforehand.
        if (extincion == null) {
            objetosDeclaracion.put("ExtincionSoc", new ExtincionSoc());
        } else {
            objetosDeclaracion.put("ExtincionSoc", extincion);
        }

        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap) objetosDeclaracion, (HashMap) hComponentes);

        // If the manager returns null or an empty map, the method returns null. Otherwise it
        // returns whatever sits under "ExtincionSoc", which may be a different object from the one
        // passed in.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("ExtincionSoc");
        } else {
            return null;
        }
    }

    @Override
    public Object grabar(T extincion, long idDeclaracion) throws PersistenceException {
        // grabar needs a non-null extincion, because its extinction id is read below to build the
        // search. The two conditions target a single row; for example, declaration 7 with
        // extinction 3 matches only the row where IDENTIFICADOR_DECLARACION = 7 AND ID_EXTINCION =
        // 3.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();

        // Primero, se añade el identificador de la declaración a las condiciones de búsqueda
        condicionesValores.add(idDeclaracion);
        // The first condition opens the clause, so its connector is empty; each later condition
        // carries "AND" to join onto it.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        // Luego se añade el id de la extinción
        condicionesValores2.add(extincion.getIdExtincionSoc());
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_EXTINCION", "IGUAL", "AND"));

        // Se buscan los datos de extinción para la declaración y el id de extinción
        List<Object> listaParametros = new ArrayList<>();
        // The template instance tells the read which entity type to build for each row it returns.
        listaParametros.add(new ExtincionSoc());

        // A null result and an empty result are both treated as "not stored yet" in the check
        // below.
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_EXTINCION_SOC", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

        // Si no se encuentra, se da de alta por primera vez.
        if (valueList == null || valueList.isEmpty()) {

            // This sets the declaration id on the caller's own object before the insert, so the
            // created row carries it and the caller sees the change afterwards.
            extincion.setIdDeclaracion(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_EXTINCION_SOC", extincion, idDeclaracion);
        } else {   // Si se ha encontrado, se modifican sus datos

            Map<String, Object> mapaWhere = new HashMap<>();

            // The where map uses the same two columns as the search, so the update touches only
            // the row that was just found.
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            mapaWhere.put("ID_EXTINCION", extincion.getIdExtincionSoc());

            Object objeto = new Object();

            objeto = PersistenceService.getInstance().update("DATOS_EXTINCION_SOC", mapaWhere, extincion, idDeclaracion);
            return objeto;
        }
    }

    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        // cargar looks up by id alone, and id is also the last argument passed to read. It returns
        // the first element of the first row, or null when nothing matches.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new ExtincionSoc());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_EXTINCION_SOC", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    public List<Object> cargarTodos(long id) throws PersistenceException {
        // The result is a JavaFX observable list, returned as a plain List. A declaration with no
        // activities gives an empty list, not null.
        List<Object> result = FXCollections.observableArrayList();

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Actividad());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        // Each row holds the built entity at position 0; only that element is kept, one per row,
        // in the order read returns them.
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
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis());

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {

        // The two conditions are joined with AND: the declaration id must match idDeclaracion and
        // KEY_ACTIVIDAD must match id. For example, id 4 with declaration 9 finds the circumstance
        // of activity 4 in declaration 9.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();

        // Primero, se añade el identificador de la declaración a las condiciones de búsqueda
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        // Luego se añade el id de la actividad
        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));

        // Se realiza la búsqueda de la circunstancia de la actividad
        List<Object> listaParametros = new ArrayList<>();
        // The template is a Circunstancia, so each row comes back as that type.
        listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object modificar(T extincion, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaWhere = new HashMap<>();

        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("ID_EXTINCION", extincion.getIdExtincionSoc());

        return PersistenceService.getInstance().update("DATOS_EXTINCION_SOC", mapaWhere, extincion, idDeclaracion);
    }

    @Override
    public void eliminar(T extincion, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapa = new HashMap<>();

        mapa.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapa.put("ID_EXTINCION", extincion.getIdExtincionSoc());
        PersistenceService.getInstance().delete("DATOS_EXTINCION_SOC", mapa, idDeclaracion);
    }

    public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {

        return null;

    }

    public boolean grabarActividad(AnchorPane panelPercepcion, T extincion, T objetoOriginal,
            HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    public boolean modificarActividad(AnchorPane panelPercepcion, T extincion, T objetoOriginal,
            HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    @Override
    public List<ValidationError> validarPantalla(T extincion, DeclaracionModelo declaracion,
            MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // ValidacionesDeclaracionModelo produces raw results for the extinction. Validaciones036
        // then turns them into ValidationError objects, using mensajes for the texts and
        // anadirAListaErrores to control how they are added.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarExtincionSoc(extincion), mensajes, anadirAListaErrores);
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
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        // grabarDeclaracionBis is an insert-or-update keyed only by the declaration id, so each
        // declaration has at most one row of this kind.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

        // When a row already exists it is updated where IDENTIFICADOR_DECLARACION equals
        // idDeclaracion. A null or empty read falls through to the insert.
        if (valueList != null && !valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();

            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
        } else {
            // On first save the caller's object takes the declaration id as its own id before it
            // is created.
            declaracionBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
        }
    }

    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {
        // The lookup matches the declaration id and ID_ACTIVIDAD = id together. For example, id 2
        // with declaration 5 returns the place record of activity 2 in declaration 5, or null when
        // there is none.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        List<Long> condicionesValores2 = new ArrayList<>();
        
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        
        condicionesValores2.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores2, "ID_ACTIVIDAD", "IGUAL", "AND"));
        
        List<Object> listaParametros = new ArrayList<>();
        // The template passed to read is an ActividadLugar built from another, empty
        // ActividadLugar.
        listaParametros.add(new ActividadLugar(new ActividadLugar()));
        
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_LUGAR", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
        
        return (!valueList.isEmpty())?valueList.get(0).get(0):null;
    }

}
