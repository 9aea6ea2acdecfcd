/*
 * Screen logic for the main DeclaracionModelo form. volcarFormulario fills a DeclaracionModelo
 * from the panel through the shared screen manager. grabar first makes sure a header row exists in
 * DATOS_CABECERA_DECLARACION, then inserts or updates the model row in DATOS_DECLARACION_MODELO,
 * both keyed by the declaration id. cargar and cargarDatosCabecera read those two tables back,
 * returning the first element of the first row or null. One instance, built when the class loads,
 * is shared by every caller.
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
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;

/**
 * The constructor is private, so getInstance is the only way to reach this class. T is bounded by
 * DeclaracionModelo, which lets grabar and modificar call setId and getId on the argument.
 */
public final class PantallaIVA1NegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T> {

    private static final PantallaIVA1NegocioImp _instance;
    /**
     * The screen manager is fetched from NegocioFactoryLI once, at class load, and every call on
     * the singleton uses it.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    static {
        _instance = new PantallaIVA1NegocioImp<>();
    }

    private PantallaIVA1NegocioImp() {
    }

    public static <T> PantallaIVA1NegocioImp<DeclaracionModelo> getInstance() {

        return _instance;
    }

    @Override
    public Object volcarFormulario(T declaracionModelo, AnchorPane panelDeclaracion,
            Map<String, HashMap<String, String>> hComponentes) {
        HashMap<String, Object> objetosDeclaracion = new HashMap<>();

        // When no model is given, a new DeclaracionModelo with an empty Declarante and
        // CabeceraDeclaracion gives the manager a target to fill from the panel.
        if (declaracionModelo == null) {
            objetosDeclaracion.put("DeclaracionModelo", new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        } else {
            objetosDeclaracion.put("DeclaracionModelo", declaracionModelo);
        }

        // The manager returns a map that takes the place of the local one. The result is read back
        // under the same "DeclaracionModelo" key used to store the input.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap) hComponentes);

        // If the manager returns null or an empty map, the method returns null. Otherwise it
        // returns whatever object sits under the key.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return (DeclaracionModelo) objetosDeclaracion.get("DeclaracionModelo");
        } else {
            return null;
        }
    }

    @Override
    public Object grabar(T declaracionModelo, long idDeclaracion) throws PersistenceException {
        // The header is saved first. If that step throws PersistenceException, the model row below
        // is never read or written.
        grabarDatosCabecera(new DatosCabecera(), declaracionModelo, idDeclaracion);

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

        // A matching row for the declaration id means the model is updated in place. Otherwise it
        // is inserted.
        if (!valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();

            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

            Object objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere, declaracionModelo, idDeclaracion);
            return objeto;
        } else {
            // Before the insert, the caller's model takes idDeclaracion as its id. modificar later
            // relies on that id as its row key.
            declaracionModelo.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", declaracionModelo, idDeclaracion);
        }

    }

    /**
     * grabarDatosCabecera is an insert-or-update on the header table, keyed only by idDeclaracion,
     * so each declaration keeps a single header row.
     */
    public Object grabarDatosCabecera(DatosCabecera datosCabecera, DeclaracionModelo declaracionModelo,
            long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read(
                "DATOS_CABECERA_DECLARACION", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

        if (!valueList.isEmpty()) {

            // When a header exists, the stored object read back replaces the parameter and is what
            // gets passed to update. The caller's DatosCabecera therefore only takes effect on the
            // first creation.
            datosCabecera = (DatosCabecera) valueList.get(0).get(0);

            Map<String, Object> mapaWhere = new HashMap<>();

            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

            return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere, datosCabecera, idDeclaracion);
        } else {

            // On first save the new header takes idDeclaracion as its id before it is created.
            datosCabecera.setId(idDeclaracion);

            return PersistenceService.getInstance().create("DATOS_CABECERA_DECLARACION", datosCabecera, idDeclaracion);
        }

    }

    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * cargar reads the model by id, which is also the last argument passed to read. It returns the
     * first element of the first row, or null when there is no row.
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read(
                "DATOS_CABECERA_DECLARACION", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);

        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;

    }

    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object modificar(T declaracionModelo, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaWhere = new HashMap<>();

        // The row to update is picked by the model's own id, not by idDeclaracion. That id must
        // already be set, as grabar does on insert; idDeclaracion is only passed through to
        // update.
        mapaWhere.put("IDENTIFICADOR_DECLARACION", declaracionModelo.getId());

        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere, declaracionModelo, idDeclaracion);
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public void eliminar(T declaracionModelo, long idDeclaracion) throws PersistenceException {

    }

    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        return 0;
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
    public List<ValidationError> validarPantalla(T objeto, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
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
