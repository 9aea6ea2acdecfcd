/*
 * Serves the intra-community operations screen, which works on an OperacionesIntracomunitarias
 * object. The object is validated against the whole declaration, filled from the form through the
 * shared screen manager, and stored in DATOS_OPERACIONES_INTRACOMUNITARIAS. Every save follows the
 * same pattern: read by IDENTIFICADOR_DECLARACION, update if a row exists, otherwise set the id to
 * the declaration id and insert. grabar first applies this pattern to the header table
 * DATOS_CABECERA_DECLARACION, so a header row exists before the operations row is written.
 * grabarIVADeclaracion applies it to DATOS_DECLARACION_MODELO, and one static instance from
 * getInstance serves all callers.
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
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Clase controladora de la pantalla de Operaciones Intracomunitarias.
 *
 */
public final class PantallaOperacionesIntracomunitariasNegocioImp implements IPantallaNegocio<OperacionesIntracomunitarias> {

    /* instancia para el singleton */
    private static final PantallaOperacionesIntracomunitariasNegocioImp _instance = new PantallaOperacionesIntracomunitariasNegocioImp();

    /**
     * The screen manager is fetched once from NegocioFactoryLI when the class loads and is shared
     * by every call to volcarFormulario.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();


    /**
     * Constructor por defecto
     */
    private PantallaOperacionesIntracomunitariasNegocioImp() {
    }

    /**
     * Recupera la instancia del singleton del formulario.
     * @return _instance
     */
    public static PantallaOperacionesIntracomunitariasNegocioImp getInstance(){
        return _instance;
    }



    @Override
    public List<ValidationError> validarPantalla (OperacionesIntracomunitarias object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // The full declaracion is passed to the rules as well, so the checks can compare this
        // screen's data with the rest of the declaration. The results are converted into
        // ValidationError entries using mensajes.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarOperacionesIntracomunitarias(object, declaracion), mensajes, anadirAListaErrores);
    }

    @Override
    public Object volcarFormulario (OperacionesIntracomunitarias object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes ) {
        HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
        // A null object is replaced by a new, empty OperacionesIntracomunitarias so the manager
        // always has a target to fill. As a result, a call with null can still return a populated
        // new instance.
        if (object == null){
            objetosDeclaracion.put("OperacionesIntracomunitarias", new OperacionesIntracomunitarias());
        } else {
            objetosDeclaracion.put("OperacionesIntracomunitarias", object);
        }

        // Casting hComponentes to HashMap throws ClassCastException if the caller passes any other
        // Map implementation.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap<String, HashMap<String, String>>)hComponentes);
        // If the manager returns null or an empty map, the method returns null instead of an
        // object.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("OperacionesIntracomunitarias");
        } else {
            return null;
        }
    }


    /**
     * {@inheritDoc}
     * @throws PersistenceException
     */
    @Override
    public Object grabar(OperacionesIntracomunitarias object, final long idDeclaracion) throws PersistenceException {
        // The header is saved first. If that step throws PersistenceException, grabar stops before
        // the operations table is touched.
        grabarDatosCabecera(new DatosCabecera(), object, idDeclaracion);
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);
        // This existence check matches rows whose IDENTIFICADOR_DECLARACION equals idDeclaracion;
        // it decides between update and insert below.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new OperacionesIntracomunitarias(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = PersistenceService.getInstance().read("DATOS_OPERACIONES_INTRACOMUNITARIAS", condiciones, null, null, listaParametros, idDeclaracion);
        // If a row exists, it is updated where IDENTIFICADOR_DECLARACION matches. Otherwise a new
        // row is inserted with the object's id set to the declaration id. For example, saving
        // declaration 42 twice inserts a row with id 42 the first time and updates that row the
        // second time.
        if (!valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<String, Object>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_OPERACIONES_INTRACOMUNITARIAS", mapaWhere, object, idDeclaracion);
        } else {
            // Making the object's id equal to the declaration id is what later lets modificar find
            // this row by object.getId().
            object.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_OPERACIONES_INTRACOMUNITARIAS", object, idDeclaracion);
        }
    }

    /**
     * Método usado para grabar o actualizar una instancia de datos de cabecera.
     * @param datosCabecera
     * @param operacionesIntracom {@link OperacionesIntracomunitarias}
     * @param idDeclaracion
     * @return
     * @throws PersistenceException
     */
    public Object grabarDatosCabecera(DatosCabecera datosCabecera, OperacionesIntracomunitarias operacionesIntracom, final long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = PersistenceService.getInstance().read("DATOS_CABECERA_DECLARACION", condiciones, null, null, listaParametros, idDeclaracion);
        if (!valueList.isEmpty()) {
            // When a header already exists, the stored header replaces the one passed in, so the
            // update writes back the values just read. The caller's datosCabecera is written only
            // when no header exists yet.
            datosCabecera = (DatosCabecera)valueList.get(0).get(0);

            Map<String, Object> mapaWhere = new HashMap<String, Object>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere, datosCabecera, idDeclaracion);

        } else {
            // A new header gets the declaration id as its id and is inserted, so the next call
            // with the same idDeclaracion finds it and takes the update branch.
            datosCabecera.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_CABECERA_DECLARACION", datosCabecera, idDeclaracion);
        }
    }


    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * {@inheritDoc}
     * @throws PersistenceException
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object cargar(final long id, final long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(id);
        // The filter uses id, which is also passed as the last argument of the read; idDeclaracion
        // is ignored.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new OperacionesIntracomunitarias(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = PersistenceService.getInstance().read("DATOS_OPERACIONES_INTRACOMUNITARIAS", condiciones, null, null, listaParametros, id);
        // Only the first column of the first row is returned. With no matching row the result is
        // null, and any further rows are ignored.
        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    /**
     * Método usado para cargar los datos de cabecera.
     * @param id
     * @param idDeclaracion
     * @return
     * @throws PersistenceException
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object cargarDatosCabecera(final long id, final long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(id);
        // Header lookup uses the same IDENTIFICADOR_DECLARACION filter as grabarDatosCabecera,
        // with id as the value. The method returns the first column of the first row, or null when
        // nothing matches.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = PersistenceService.getInstance().read("DATOS_CABECERA_DECLARACION", condiciones, null, null, listaParametros, id);
        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }


    @Override
    public Object cargar(final String key, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * {@inheritDoc}
     * @throws PersistenceException
     */
    @Override
    public Object modificar(OperacionesIntracomunitarias object, final long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaWhere = new HashMap<String, Object>();
        // The update matches rows whose IDENTIFICADOR_DECLARACION equals the object's id, not the
        // idDeclaracion argument. It reaches the expected row when that id was set to the
        // declaration id, as grabar does on insert.
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
        return PersistenceService.getInstance().update("DATOS_OPERACIONES_INTRACOMUNITARIAS", mapaWhere, object, idDeclaracion);
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public void eliminar(final OperacionesIntracomunitarias object, final long idDeclaracion) throws PersistenceException {
    }

    @Override
    public int cargarNumeroRegistros(String tabla, final long id) throws PersistenceException {
        return 0;
    }


    @Override
    public Object cargarDatosDomicilioEstadoResidencia(final long id, final long idDeclaracion) throws PersistenceException {
        return null;
    }


    @Override
    public Object cargarDeclaracionBis(final long id, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object grabarDeclaracionBis(final DeclaracionModeloBis declaracionBis, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object grabarActividad(Actividad actividad, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarCircunstancia(final long id, final long idDeclaracion) throws PersistenceException {
        return null;
    }


    /**
     * {@inheritDoc}
     * @throws PersistenceException
     */
    @Override
    public Object grabarIVADeclaracion(DeclaracionModelo object, final long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(idDeclaracion);
        // Existence is checked in DATOS_DECLARACION_MODELO by IDENTIFICADOR_DECLARACION equal to
        // idDeclaracion. This read passes an empty column list and an empty map, where the other
        // reads in this class pass null.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList = (List<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO", condiciones, new ArrayList<String>(), new HashMap<String, String>(), listaParametros, idDeclaracion);
        // If a declaration row exists, the update result is returned. Otherwise the object's id is
        // set to idDeclaracion and the insert result is returned, the same pattern grabar uses for
        // its tables.
        if(!valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<String, Object>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            Object objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere, object, idDeclaracion);

            return objeto;
        } else {
            object.setId(idDeclaracion);

            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", object, idDeclaracion);
        }

    }

}
