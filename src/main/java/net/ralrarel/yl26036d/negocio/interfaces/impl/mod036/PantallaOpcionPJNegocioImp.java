/*
 * Serves the PJ option screen, holding its data in a Circunstancia object. validarPantalla checks
 * that object with ValidacionesDeclaracionModelo.validarOpcionPJ, and volcarFormulario has the
 * shared screen manager fill it from the form. grabar and cargar then store and read it in
 * DATOS_CIRCUNSTANCIA, keyed by the declaration id, while activities are inserted into
 * DATOS_ACTIVIDAD. One static instance, returned by getInstance, serves every caller and keeps no
 * state between calls beyond the screen manager.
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

/**
 * Clase controladora de la pantalla de opción PJ.
 *
 */
public final class PantallaOpcionPJNegocioImp<T extends Circunstancia> implements IPantallaNegocio<T> {


    /* instancia para el singleton */
    private static final PantallaOpcionPJNegocioImp _instance =  new PantallaOpcionPJNegocioImp();

    /**
     * The screen manager is fetched once from NegocioFactoryLI when the class loads and is used by
     * every call to volcarFormulario.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    /**
     * Constructor por defecto
     */
    private PantallaOpcionPJNegocioImp(){
    }

    /**
     * Recupera la instancia del singleton del formulario.
     * @param <T>
     * @return _instance
     */
    @SuppressWarnings("unchecked")
	public static <T> PantallaOpcionPJNegocioImp<Circunstancia> getInstance(){
        // The unchecked warning is suppressed because the raw static instance is returned as
        // PantallaOpcionPJNegocioImp<Circunstancia>. The method's own type parameter plays no part
        // in the result.
        return _instance;
    }

    @Override
    public List<ValidationError> validarPantalla (T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        // The raw rule results are turned into ValidationError entries, with texts taken from
        // mensajes. The anadirAListaErrores flag is passed straight through, and the declaracion
        // argument is never consulted.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarOpcionPJ(object), mensajes, anadirAListaErrores);
    }


    @Override
    public Object volcarFormulario (T object, AnchorPane panelDeclaracion,  Map<String, HashMap<String, String>> hComponentes ) {
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        // The object is placed under the key "Circunstancia", which is the key read back below
        // after the manager has filled it from the panel components described in hComponentes.
        objetosDeclaracion.put("Circunstancia", object);
        // Casting hComponentes to HashMap throws ClassCastException if the caller passes any other
        // Map implementation. The local map is always a HashMap, so its own cast cannot fail.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>)hComponentes);
        // If the manager returns null or an empty map, the method returns null, so callers must
        // handle a missing result.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            return objetosDeclaracion.get("Circunstancia");
        } else {
            return null;
        }
    }


    /**
     * {@inheritDoc}
     * @throws PersistenceException
     */
    @Override
    public Object grabar(T object, final long idDeclaracion) throws PersistenceException {
        // The declaration id is set on the object before the insert so that the new row is linked
        // to its declaration.
        object.setIdDeclaracion(idDeclaracion);
        return PersistenceService.getInstance().create("DATOS_CIRCUNSTANCIA", object, idDeclaracion);
    }


    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * {@inheritDoc}
     * @throws PersistenceException
     */
    @Override
    public Object cargar(final long id, final long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
        List<Long> condicionesValores = new ArrayList<Long>();
        condicionesValores.add(id);
        // Rows are selected where IDENTIFICADOR_DECLARACION equals id. The same id is also the
        // last argument of the read, and idDeclaracion is not used in this method.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones, new ArrayList<String>(), new HashMap<String, String>(), listaParametros, id);
        // Only the first column of the first matching row is returned. For example, with two
        // matching rows the second is ignored, and with none the result is null.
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
    public Object modificar(T object, final long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapaWhere = new HashMap<String, Object>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
        mapaWhere.put("KEY_ACTIVIDAD", object.getKeyActividad());
        return PersistenceService.getInstance().update("DATOS_CIRCUNSTANCIA", mapaWhere, object, idDeclaracion);
    }

    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, final long idDeclaracion) throws PersistenceException {
        return null;
    }

    @Override
    public void eliminar(final T object, final long idDeclaracion) throws PersistenceException {
    }

    @Override
    public int cargarNumeroRegistros(String tabla, final long id) throws PersistenceException {
        return 0;
    }

    @Override
    public Object cargarDatosCabecera(final long id, final long idDeclaracion) throws PersistenceException {
        return null;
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
        // The activity is passed to the insert as received; its declaration link comes only from
        // the idDeclaracion argument.
        return PersistenceService.getInstance().create("DATOS_ACTIVIDAD", actividad, idDeclaracion);
    }

    @Override
    public Object cargarCircunstancia(final long id, final long idDeclaracion) throws PersistenceException {
        return null;
    }

}
