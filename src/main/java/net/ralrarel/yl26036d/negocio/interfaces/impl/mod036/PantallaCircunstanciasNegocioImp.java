/*
 * Backs the declaration's circumstances screen: it validates a Circunstancia, copies the on-screen
 * values into it, and saves and reads it through the shared PersistenceService. The screen manager
 * fills a map entry keyed "Circunstancia" from the panel's components. Saving and reading go
 * through named data sets: DATOS_CIRCUNSTANCIA for circumstances and DATOS_ACTIVIDAD for
 * activities. One eagerly built instance serves every caller and holds no per-call state.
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
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaCircunstanciasNegocioImp<T extends Circunstancia> implements IPantallaNegocio<T> {

    /**
     * Built once in the static block below, before any call to getInstance, so every caller gets
     * the same object.
     */
    private static final PantallaCircunstanciasNegocioImp _instance;
    /**
     * Fetched once at class load and reused by every volcarFormulario call.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    static {
        _instance = new PantallaCircunstanciasNegocioImp();
    }

    private PantallaCircunstanciasNegocioImp() {
    }

    /**
     * The type parameter is ignored, and the single instance is always returned typed as
     * Circunstancia.
     */
    public static <T> PantallaCircunstanciasNegocioImp<Circunstancia> getInstance() {
        return _instance;
    }

    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion,
            MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // Only the Circunstancia itself is checked. The raw results are turned into
        // ValidationError entries with the given message bundle, and anadirAListaErrores is passed
        // through unchanged.
        return Validaciones036.transformarAValidationError(
                ValidacionesDeclaracionModelo.validarCircunstancia(object),
                mensajes, anadirAListaErrores);
    }

    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {

        Map<String, Object> objetosDeclaracion = new HashMap<>();
        objetosDeclaracion.put("Circunstancia", object);
        // The casts need the caller's hComponentes to be a HashMap; any other Map type throws
        // ClassCastException here. The local map is always a HashMap.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
        // Returns null both when the manager gives back null and when it gives back an empty map.
        // Otherwise it returns the value under "Circunstancia", which must be the same key used in
        // the put above.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("Circunstancia");
        } else {
            return null;
        }
    }

    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {
        // The owning declaration id is stamped on the object before create, so the stored row
        // carries it.
        object.setIdDeclaracion(idDeclaracion);
        return PersistenceService.getInstance().create("DATOS_CIRCUNSTANCIA", object, idDeclaracion);
    }

    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        //Creacion lista Condiciones de la consulta
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List< Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        // A single equality filter on IDENTIFICADOR_DECLARACION with the value id. For id 42, only
        // rows whose identifier equals 42 match.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        // Declaracion vacia que se pasa como parametro a la lectura
        List<Object> listaParametros = new ArrayList<>();
        // The read gets an empty declaration, with a new Declarante and CabeceraDeclaracion, as
        // its only parameter.
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        // The result is treated as rows, with each row being a list of columns.
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().
                read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
        // Returns the first column of the first row. For example, if read yields [[c1], [c2]], the
        // result is c1. With no rows it returns null.
        return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("KEY_ACTIVIDAD", object.getKeyActividad());

        return PersistenceService.getInstance().update(
                "DATOS_CIRCUNSTANCIA", mapaWhere, object, idDeclaracion);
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
    public Object cargarDatosDomicilioEstadoResidencia(long id
            , long idDeclaracion) throws PersistenceException {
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
        // Unlike grabar, the Actividad's id is not set before saving; idDeclaracion is only passed
        // to create.
        return PersistenceService.getInstance().create("DATOS_ACTIVIDAD", actividad, idDeclaracion);
    }

    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

}
