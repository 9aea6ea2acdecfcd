/*
 * Moves the DeclaracionModeloBis of a declaration between a JavaFX form, a validation routine and
 * the persistence layer, all through one shared instance that keeps no per-call state.
 * volcarFormulario hands the bound object to the common screen manager under the key
 * "DeclaracionModeloBis" and reads the filled object back from the same key. grabar first reads
 * DATOS_DECLARACION_MODELO_BIS for the declaration id, then updates that row if one exists or
 * creates it if not, and cargar returns the first object read. The remaining interface methods do
 * nothing and return null or 0.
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

public final class PantallaRetencionesIngresosCuentaNegocioImp<T extends DeclaracionModeloBis> implements IPantallaNegocio<T> {

    /**
     * The only instance, built eagerly when the class loads. The private constructor keeps it the
     * only one, so every caller shares it.
     */
    private static final PantallaRetencionesIngresosCuentaNegocioImp _instance = new PantallaRetencionesIngresosCuentaNegocioImp<>();
    /**
     * The screen manager is taken from NegocioFactoryLI once, at class load, and every form
     * operation of the instance uses it.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    private PantallaRetencionesIngresosCuentaNegocioImp() {
    }

    /**
     * The method's own type parameter T is never used. The result is always the shared instance
     * typed for DeclaracionModeloBis.
     */
    public static <T> PantallaRetencionesIngresosCuentaNegocioImp<DeclaracionModeloBis> getInstance() {
        return PantallaRetencionesIngresosCuentaNegocioImp._instance;
    }

    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion,
            MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // The screen object is ignored and the whole declaration is checked. anadirAListaErrores
        // is passed on unchanged to the conversion into ValidationError.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarRetencionesIngresosCuenta(declaracion), mensajes, anadirAListaErrores);
    }

    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion,
            Map<String, HashMap<String, String>> hComponentes) {

        HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
        // A null object is replaced by an empty DeclaracionModeloBis, so the manager always has a
        // target to fill from the panel.
        if (object == null) {
            objetosDeclaracion.put("DeclaracionModeloBis", new DeclaracionModeloBis());

        } else {
            objetosDeclaracion.put("DeclaracionModeloBis", object);

        }

        // The map returned by the manager replaces the local one. The read below must use the same
        // key as the put above. The casts require hComponentes to be a HashMap at runtime.
        objetosDeclaracion = (HashMap<String, Object>) gestorPantallasNegocio.volcarPantalla(panelDeclaracion,
                objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

        // A null or empty map from the manager means no form data, and the method then returns
        // null instead of an object.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return (DeclaracionModeloBis) objetosDeclaracion.get("DeclaracionModeloBis");
        }
        return null;
    }

    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        // This is the single condition, IDENTIFICADOR_DECLARACION equal to idDeclaracion. It is
        // the first condition, so its connector is empty.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        // The only query parameter is an empty DeclaracionModeloBis built with a new Declarante
        // and a new CabeceraDeclaracion.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance()
                .read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros,
                        idDeclaracion);

        // Whether a row already exists decides update or create. For idDeclaracion 42 with one row
        // read, the row where IDENTIFICADOR_DECLARACION = 42 is updated. With no rows, object is
        // inserted as is.
        if (!valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object,
                    idDeclaracion);
        } else {
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS",
                    object, idDeclaracion);
        }
    }

    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance()
                .read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros,
                        id);

        // Each row holds the loaded object in column 0. Only the first row is returned, and null
        // means the declaration has no row.
        return (!valueList.isEmpty() ? valueList.get(0).get(0) : null);
    }

    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        //No hace nada
        return null;
    }

    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        //No hace nada
        return null;
    }

    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {

        Map<String, Object> mapaWhere = new HashMap<>();
        // The update key is the object's own getId(), not the idDeclaracion argument, and the
        // update targets DATOS_DECLARACION_MODELO_BIS.
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object, idDeclaracion);
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        //No hace nada
        return null;
    }

    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
        // No hace nada
    }

    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        // No hace nada
        return 0;
    }

    @Override
    public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
        // No hace nada
        return null;
    }

    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
        // No hace nada
        return null;
    }

    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        // No hace nada
        return null;
    }

    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        // No hace nada
        return null;
    }

	@Override
	public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
		// No hace nada
		return null;
	}

	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
		// No hace nada
		return null;
	}
}
