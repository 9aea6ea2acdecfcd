/*
 * Handles the change-of-address data of one declaration: it checks it, copies the JavaFX form
 * values into it, and reads or writes it in DATOS_CAMBIOS_DOM. Every query and update is keyed on
 * IDENTIFICADOR_DECLARACION. Callers share one instance from getInstance. Form copying goes
 * through the screen manager that NegocioFactoryLI supplies when the class loads. grabar reads
 * first and then picks update or create, so callers need not know whether a row already exists.
 * Interface methods outside that path return null or 0 and do nothing.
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
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * clase: PantallaDatosCambioDomicilioNegocioImp.
 */

public final class PantallaDatosCambioDomicilioNegocioImp<T extends CambioDomicilio>
    implements IPantallaNegocio<T> {

    /**
     * Built eagerly when the class loads and held as a raw type, so getInstance can hand it out
     * under a concrete type argument through an unchecked conversion.
     */
    private static final PantallaDatosCambioDomicilioNegocioImp _instance =
        new PantallaDatosCambioDomicilioNegocioImp();

    /**
     * Objeto gestorpantallas.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio =
        NegocioFactoryLI.getGestorPantallasNegocio();

    /**
     * Private so that _instance stays the only object of this class.
     */
    private PantallaDatosCambioDomicilioNegocioImp() {

    }

    /**
     * The method's own T is never used, and the result is always the same shared instance typed as
     * CambioDomicilio.
     */
    public static <T> PantallaDatosCambioDomicilioNegocioImp<CambioDomicilio> getInstance() {
        return _instance;
    }

    /**
     * Runs the change-of-address checks against the declaration, then turns their result into
     * ValidationError objects with texts from mensajes; anadirAListaErrores is passed through
     * unchanged.
     */
    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion,
                                                 MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo
                                    .validarDatosCambioDomicilio(object, declaracion), mensajes,
                                anadirAListaErrores);
    }

    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion,
                                   Map<String, HashMap<String, String>> hComponentes) {
        HashMap<String, Object>
            objetosDeclaracion = new HashMap<String, Object>();

        // A null input is replaced by an empty CambioDomicilio, so the screen manager always gets
        // an object under the "CambioDomicilio" key to fill.
        if (object == null) {
            objetosDeclaracion.put("CambioDomicilio", new CambioDomicilio());
        } else {
            objetosDeclaracion.put("CambioDomicilio", object);
        }

        // The local map is replaced by whatever volcarPantalla returns. The cast requires the
        // caller's hComponentes to really be a HashMap, otherwise a ClassCastException is thrown.
        objetosDeclaracion =
            gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion,
                (HashMap<String, HashMap<String, String>>) hComponentes);

        // A null or empty map from the screen manager gives null rather than an object.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return (CambioDomicilio) objetosDeclaracion.get("CambioDomicilio");
        }
        return null;
    }

    /**
     * Upsert: it looks for a row of this declaration, then updates it or inserts the object.
     */
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(new Long(idDeclaracion));
        // The single condition is IDENTIFICADOR_DECLARACION IGUAL idDeclaracion, with an empty
        // connector because no condition comes before it.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
            "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        // A blank CambioDomicilio is the only entry in listaParametros passed to read.
        listaParametros.add(new CambioDomicilio(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>>
            valueList =
            (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_CAMBIOS_DOM", condiciones, new ArrayList(), new HashMap<String, String>(),
                listaParametros, idDeclaracion);

        // Any row found means the declaration already has data, so the object overwrites the rows
        // matching IDENTIFICADOR_DECLARACION; an empty result goes to create.
        if (!valueList.isEmpty()) {
            //update
            Map<String, Object> mapaWhere = new HashMap<String, Object>();

            // Declaracion identification condition
            mapaWhere.put("IDENTIFICADOR_DECLARACION", new Long(idDeclaracion));

            Object objeto = new Object();
            objeto =
                PersistenceService.getInstance().update("DATOS_CAMBIOS_DOM", mapaWhere, object,
                    idDeclaracion);
            return objeto;
        } else {
            //insert
            object.setId(idDeclaracion);
            // The id is set to idDeclaracion before create, so the new row carries the key that
            // cargar and modificar later search by.
            return PersistenceService.getInstance().create("DATOS_CAMBIOS_DOM", object,
                idDeclaracion);
        }
    }

    /**
     * Returns null and saves nothing.
     */
    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList,
                                           long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Uses id, not idDeclaracion, both in the condition and as the last argument to read;
     * idDeclaracion is ignored.
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(new Long(id));
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
            "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new CambioDomicilio(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>>
            valueList =
            (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_CAMBIOS_DOM", condiciones, new ArrayList(), new HashMap<String, String>(),
                listaParametros, id);

        // Each row is a list, and the first element of the first row is returned, e.g. [[cambio]]
        // gives cambio; no rows gives null.
        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    /**
     * Works like cargar but reads DATOS_DOMICILIO_SOCIAL with a blank DomicilioSocial as the
     * parameter, so it returns the social address of declaration id.
     */
    @Override
    public Object cargarDomicilioSocial(long id, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(new Long(id));
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
            "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DomicilioSocial(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>>
            valueList =
            (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_DOMICILIO_SOCIAL", condiciones, new ArrayList(), new HashMap<String, String>(),
                listaParametros, id);

        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Takes the where value from object.getId() rather than idDeclaracion, so the object must
     * already have its id set, as grabar's insert branch does.
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {

        Map<String, Object> mapaWhere = new HashMap<String, Object>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());

        return PersistenceService.getInstance().update("DATOS_CAMBIOS_DOM", mapaWhere, object,
            idDeclaracion);
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList,
                                              long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Does nothing; no row is deleted.
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
    }

    /**
     * Always returns 0, whatever the table or id.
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
    public Object cargarDatosDomicilioEstadoResidencia(long id,
                                                       long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis,
                                       long idDeclaracion) throws PersistenceException {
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
