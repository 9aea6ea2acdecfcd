/*
 * Handles the premises attached to an activity (ActividadLocales) of a declaration: it checks
 * them, copies form values into them, and saves them in DATOS_ACTIVIDAD_LOCALES. A row is
 * identified by the declaration, the activity key and the premises key together. T is
 * unconstrained, so each method casts the input to the type it needs: a Map for validation and
 * ActividadLocales for saving. One shared instance comes from getInstance, and form copying is
 * left to the screen manager from NegocioFactoryLI. cargar and modificar work on
 * DATOS_CIRCUNSTANCIA and DATOS_DECLARACION_MODELO rather than the premises table.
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
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * clase: PantallaDatosLocalesNegocioImp.
 */

public final class PantallaDatosLocalesNegocioImp<T>
    implements IPantallaNegocio<T> {

    /**
     * Created eagerly as a raw type, so getInstance can return it as
     * PantallaDatosLocalesNegocioImp<Object> through an unchecked conversion.
     */
    private static final PantallaDatosLocalesNegocioImp _instance =
        new PantallaDatosLocalesNegocioImp();

    /**
     * Objeto gestorpantallas.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio =
        NegocioFactoryLI.getGestorPantallasNegocio();

    /**
     * Private so that _instance stays the only object of this class.
     */
    private PantallaDatosLocalesNegocioImp() {

    }

    public static <T> PantallaDatosLocalesNegocioImp<Object> getInstance() {
        return _instance;
    }

    /**
     * The object must be a Map<String, Object> here, otherwise the cast throws ClassCastException;
     * the check results are turned into ValidationError objects with mensajes.
     */
    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion,
                                                 MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.
                                    validarDatosLocal((Map<String, Object>) object, declaracion),
                                mensajes, anadirAListaErrores);
    }

    /**
     * Unlike the change-of-address screen, a null object is not replaced; it is stored as it is
     * under the "ActividadLocales" key.
     */
    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion,
                                   Map<String, HashMap<String, String>> hComponentes) {
        Map<String, Object>
            objetosDeclaracion = new HashMap<String, Object>();
        //se cargan los objetos para la pantalla.
        objetosDeclaracion.put("ActividadLocales", object);
        //se vuelcan los valores de la pantalla a los objetos
        objetosDeclaracion =
            gestorPantallasNegocio.volcarPantalla(panelDeclaracion,
                (HashMap<String, Object>) objetosDeclaracion,
                (HashMap<String, HashMap<String, String>>) hComponentes);

        // A null or empty map from volcarPantalla gives null; otherwise the filled object under
        // "ActividadLocales" is returned without a cast.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("ActividadLocales");
        }
        return null;
    }

    /**
     * Upsert keyed on three columns, so one declaration can hold several premises rows across
     * activities.
     */
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {

        // Throws ClassCastException unless the caller passes an ActividadLocales.
        ActividadLocales actividadLocal = (ActividadLocales) object;

        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        List<Long> condicionesValores2 = new ArrayList<Long>();
        List<Long> condicionesValores3 = new ArrayList<Long>();
        condicionesValores.add(new Long(idDeclaracion));
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
            "IGUAL", ""));
        condicionesValores2.add(new Long(actividadLocal.getKeyActividad()));
        // The second and third conditions use the "AND" connector, so a row must match
        // declaration, KEY_ACTIVIDAD and KEY all at once.
        condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD",
            "IGUAL", "AND"));
        condicionesValores3.add(new Long(actividadLocal.getKey()));
        condiciones.add(new CondicionesConsultas(condicionesValores3, "KEY",
            "IGUAL", "AND"));
        List<Object> listaParametros = new ArrayList<Object>();
        // A blank ActividadLocales is the only entry in listaParametros passed to read.
        listaParametros.add(new ActividadLocales(new ActividadLocales()));
        List<ArrayList<Object>>
            valueList =
            (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_ACTIVIDAD_LOCALES", condiciones, new ArrayList(), new HashMap<String, String>(),
                listaParametros, idDeclaracion);

        // The where map repeats the same three keys as the read, so the update touches only the
        // row just found.
        if (!valueList.isEmpty()) {
            //update
            Map<String, Object> mapaWhere = new HashMap<String, Object>();

            // Declaracion identification condition
            mapaWhere.put("IDENTIFICADOR_DECLARACION", new Long(idDeclaracion));
            mapaWhere.put("KEY_ACTIVIDAD", actividadLocal.getKeyActividad());
            mapaWhere.put("KEY", actividadLocal.getKey());

            Object objeto = new Object();
            objeto =
                PersistenceService.getInstance().update("DATOS_ACTIVIDAD_LOCALES", mapaWhere,
                    object, idDeclaracion);
            return objeto;
        } else {
            // The declaration id is set on the object before create, so the new row can be found
            // by the IDENTIFICADOR_DECLARACION condition above.
            actividadLocal.setIdDeclaracion(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_ACTIVIDAD_LOCALES",
                actividadLocal, idDeclaracion);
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
     * Reads DATOS_CIRCUNSTANCIA with a blank DeclaracionModelo as the parameter, using id both as
     * the condition value and as the last argument to read; idDeclaracion is ignored.
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(new Long(id));
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
            "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>>
            valueList =
            (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_CIRCUNSTANCIA", condiciones, new ArrayList(), new HashMap<String, String>(),
                listaParametros, id);

        // Gives the first element of the first row, or null when read finds nothing.
        return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
    }

    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Updates the DATOS_ACTIVIDAD_LOCALES row of the declaration, KEY_ACTIVIDAD and KEY, as grabar
     * does.
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        ActividadLocales actividadLocal = (ActividadLocales) object;
        Map<String, Object> mapaWhere = new HashMap<String, Object>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("KEY_ACTIVIDAD", actividadLocal.getKeyActividad());
        mapaWhere.put("KEY", actividadLocal.getKey());
        return PersistenceService.getInstance().update("DATOS_ACTIVIDAD_LOCALES", mapaWhere,
            object, idDeclaracion);
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList,
                                              long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Does nothing; no premises row is deleted.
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
