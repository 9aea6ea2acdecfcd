/*
 * Handles the IVA section screen of a declaration: it validates the section, copies screen fields
 * into a DeclaracionModelo, and reads and writes the rows for that declaration through
 * PersistenceService. Every read and write is keyed by IDENTIFICADOR_DECLARACION, using an IGUAL
 * condition built the same way in each method. The save methods call grabarDatosCabecera first, so
 * the DATOS_CABECERA_DECLARACION row always exists before the section's own row. Each save then
 * reads by the same id and updates when a row is found or creates one otherwise. A single
 * stateless instance is shared, and several interface methods return null or 0 without touching
 * storage.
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
 * Pantalla SECCION IVA, implementa la interfáz IPantallaNegocio.
 *
 * @param <T>
 */
public final class PantallaIVA2NegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T> {

    /**
     * _instance.
     */
    private static final PantallaIVA2NegocioImp _instance = new PantallaIVA2NegocioImp();
    /**
     * gestorPantallasNegocio.
     */
    private static final IGestorPantallasNegocio
            gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    /**
     * PantallaIVA2NegocioImp.
     */
    private PantallaIVA2NegocioImp() {

    }

    /**
     * getInstance.
     *
     * @param <T>
     * @return PantallaIVA2NegocioImp<DeclaracionModelo>
     */
    public static <T> PantallaIVA2NegocioImp<DeclaracionModelo> getInstance() {

        // The one instance is built when the class loads and is returned raw, so the method's own
        // T never reaches the result and every caller shares the same object; it holds no per-call
        // state.
        return _instance;
    }

    /**
     * @param object de tipo T.
     * @param declaracion de tipo DeclaracionModelo.
     * @param mensajes de tipo MensajesResourceBundle.
     * @param anadirAListaErrores valor boolean recibido como parametro.
     * @return List<ValidationError>
     */
    @Override
    public List<ValidationError> validarPantalla(final T object, final DeclaracionModelo declaracion,
            final MensajesResourceBundle mensajes, final boolean anadirAListaErrores) {

        // Only declaracion is validated, and object plays no part. The raw IVA checks from
        // ValidacionesDeclaracionModelo are turned into ValidationError entries, and
        // anadirAListaErrores is passed through unchanged to that conversion.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarIVA(declaracion,
                mensajes), mensajes,
                anadirAListaErrores);
    }

    /**
     * @param object de tipo T
     * @param panelDeclaracion de tipo AnchorPane.
     * @param hComponentes de tipo Map<String, HashMap<String, String>>.
     * @return Object
     */
    @Override
    public Object volcarFormulario(final T object, final AnchorPane panelDeclaracion,
            final Map<String, HashMap<String, String>> hComponentes) {

        // The map has one entry under the key "DeclaracionModelo", and it is both input and output
        // of the screen gestor.
        HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
        // With no object, a fresh DeclaracionModelo with an empty Declarante and
        // CabeceraDeclaracion is filled instead, so the screen can still be dumped when nothing
        // was loaded.
        if (object == null) {

            objetosDeclaracion.put("DeclaracionModelo", new DeclaracionModelo(new Declarante(),
                            new CabeceraDeclaracion()));

        } else {

            // A non-null object is put in the map as is, so the gestor can write the screen values
            // into the caller's own instance.
            objetosDeclaracion.put("DeclaracionModelo", object);
        }


        // hComponentes is cast to a raw HashMap, so it must really be a HashMap instance, or the
        // call throws ClassCastException. The gestor's returned map replaces the local one.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion,
                (HashMap) hComponentes);
        // A null or empty map from the gestor gives null. Otherwise the value under
        // "DeclaracionModelo" is returned, cast to DeclaracionModelo.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {

            return (DeclaracionModelo) objetosDeclaracion.get("DeclaracionModelo");
        } else {

            return null;
        }
    }

    /**
     * @param object de tipo T.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Object grabar(final T object, final long idDeclaracion) throws PersistenceException {

        // Because T extends DeclaracionModelo, this call resolves to the DeclaracionModelo
        // overload of grabarDatosCabecera, so the header row is written before the model row.
        grabarDatosCabecera(new DatosCabecera(), object, idDeclaracion);

        // This query holds one condition: IDENTIFICADOR_DECLARACION IGUAL idDeclaracion, with the
        // value wrapped in its own list.
        List condiciones = new ArrayList();
        List condicionesValores = new ArrayList();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
                                                    "IGUAL" , ""));
        List<Object> listaParametros = new ArrayList<Object>();
        // As in every read here, listaParametros carries one empty instance of the entity kind
        // being read, in this case a blank DeclaracionModelo.
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        // The result is taken as a list of rows, and each row is a list of objects. The cast is to
        // ArrayList, so read must return an ArrayList here.
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO", condiciones, new ArrayList(),
                        new HashMap(), listaParametros, idDeclaracion);

        Object objeto;
        // The existence check picks update or create. For example, with idDeclaracion 42 and no
        // stored row, the object gets id 42 and a new row is created; on a later save the read
        // finds it and the row is updated by IDENTIFICADOR_DECLARACION = 42.
        if(!valueList.isEmpty()){

            Map mapaWhere = new HashMap();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO",
                    mapaWhere, object, idDeclaracion);

        } else {

            // setId changes the caller's object, so after a create it carries idDeclaracion as its
            // id.
            object.setId(idDeclaracion);
            objeto = PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", object,
                    idDeclaracion);
        }
        return objeto;
    }

    /**
     * @param object de tipo OperacionesIntracomunitarias.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Object grabarOperacionesIntracomunitarias(final OperacionesIntracomunitarias object,
                                                     final long idDeclaracion)
            throws PersistenceException {

        // Here the argument is an OperacionesIntracomunitarias, so the overload of
        // grabarDatosCabecera that takes that type is chosen.
        grabarDatosCabecera(new DatosCabecera(), object, idDeclaracion);

        List condiciones = new ArrayList();
        List condicionesValores = new ArrayList();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
                                                    "IGUAL" , ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new OperacionesIntracomunitarias(new Declarante(), new CabeceraDeclaracion()));
        // This read passes null for the two collections that grabar passes as an empty ArrayList
        // and HashMap. The result is cast only to List.
        List<ArrayList<Object>> valueList = (List<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_OPERACIONES_INTRACOMUNITARIAS", condiciones, null, null, listaParametros,  idDeclaracion);

        // The rule is the same as in grabar: a row with this declaration id is updated and its
        // result returned, and if there is none the object's id is set and a new row is created.
        if(!valueList.isEmpty()){

            Map mapaWhere = new HashMap();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return  PersistenceService.getInstance().update("DATOS_OPERACIONES_INTRACOMUNITARIAS",
                    mapaWhere, object, idDeclaracion);

        } else {

            object.setId(idDeclaracion);

            return PersistenceService.getInstance().create("DATOS_OPERACIONES_INTRACOMUNITARIAS", object,
                    idDeclaracion);
        }
    }

    /**
     * grabarDatosCabecera.
     *
     * @param datosCabecera de tipo DatosCabecera.
     * @param operacionesIntracom de tipo OperacionesIntracomunitarias.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    public Object grabarDatosCabecera(DatosCabecera datosCabecera,
            final OperacionesIntracomunitarias operacionesIntracom, final long idDeclaracion)
    throws PersistenceException {

        // The header is looked up by the same single IGUAL condition on the declaration id.
        List condiciones = new ArrayList();
        List condicionesValores = new ArrayList();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
                "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (List<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_CABECERA_DECLARACION", condiciones, null, null, listaParametros, idDeclaracion);

        if(!valueList.isEmpty()){

            // When a header exists, the first element of the first row replaces the datosCabecera
            // argument, and that stored header is what gets written back by the update.
            datosCabecera = (DatosCabecera) valueList.get(0).get(0);
            Map mapaWhere = new HashMap();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere,
                    datosCabecera, idDeclaracion);

        } else {

            // With no stored header, the passed DatosCabecera gets the declaration id and is
            // created. In both branches operacionesIntracom is not read, so it does not change
            // what is written.
            datosCabecera.setId(idDeclaracion);

            return PersistenceService.getInstance().create("DATOS_CABECERA_DECLARACION", datosCabecera,
                    idDeclaracion);
        }
    }

    /**
     * grabarDatosCabecera.
     *
     * @param datosCabecera de tipo DatosCabecera.
     * @param declaracionModelo de tipo DeclaracionModelo.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    public Object grabarDatosCabecera(DatosCabecera datosCabecera,
            DeclaracionModelo declaracionModelo, final long idDeclaracion) throws PersistenceException {

        // The steps are the same as in the OperacionesIntracomunitarias overload, except that
        // empty ArrayList and HashMap are passed to read instead of nulls. This overload is the
        // one grabar reaches.
        List condiciones = new ArrayList();
        List condicionesValores = new ArrayList();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
                                                    "IGUAL" , ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_CABECERA_DECLARACION", condiciones, new ArrayList(), new HashMap(), listaParametros, 
                idDeclaracion);


        if(!valueList.isEmpty()){

            // Any rows after the first in the result are ignored, and only the first header object
            // is updated.
            datosCabecera = (DatosCabecera) valueList.get(0).get(0);
            Map mapaWhere = new HashMap();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere,
                    datosCabecera, idDeclaracion);

        } else {

            // Like the other overload, the DeclaracionModelo argument is not read, and only the
            // DatosCabecera is stored.
            datosCabecera.setId(idDeclaracion);

            return PersistenceService.getInstance().create("DATOS_CABECERA_DECLARACION", datosCabecera,
                    idDeclaracion);
        }
    }

    /**
     * @param objectList lista de objetos.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Map
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Map<String, Object> grabarTodos(final List<Object> objectList, final long idDeclaracion)
            throws PersistenceException {

        // Nothing is saved, and callers always get null rather than a map.
        return null;
    }

    /**
     * @param id valor tipo long.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Object cargar(final long id, final long idDeclaracion) throws PersistenceException {

        List condiciones = new ArrayList();
        List condicionesValores = new ArrayList();
        // The id argument, not idDeclaracion, is both the condition value and the last argument to
        // read, so idDeclaracion has no effect here.
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
                                                    "IGUAL" , ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_DECLARACION_MODELO", condiciones, new ArrayList(), new HashMap(), listaParametros,  id);

        if(!valueList.isEmpty()){

            // The first object of the first row is returned; with several matching rows, the rest
            // are dropped.
            return valueList.get(0).get(0);

        } else {

            // When no row matches, the result is null rather than an exception, so callers must
            // check it.
            return null;
        }
    }

    /**
     * @param id valor tipo long.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Object cargarOperacionesIntracomunitarias(final long id, final long idDeclaracion)
            throws PersistenceException {

        List condiciones = new ArrayList();
        List condicionesValores = new ArrayList();
        // The lookup is again by id only, in DATOS_OPERACIONES_INTRACOMUNITARIAS, with null
        // collections as in its save counterpart.
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
                                                    "IGUAL" , ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new OperacionesIntracomunitarias(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (List<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_OPERACIONES_INTRACOMUNITARIAS", condiciones, null, null, listaParametros, id);


        if(!valueList.isEmpty()){

            // This returns the first stored OperacionesIntracomunitarias for the id, or null below
            // when there is none.
            return valueList.get(0).get(0);

        } else {

            return null;
        }
    }

    /**
     * cargarDatosCabecera.
     * @param id valor tipo long.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Object cargarDatosCabecera(final long id, final long idDeclaracion) throws PersistenceException {

        List condiciones = new ArrayList();
        List condicionesValores = new ArrayList();
        // The header is read by id from DATOS_CABECERA_DECLARACION, with the same query shape as
        // the header read inside grabarDatosCabecera.
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION",
                                                    "IGUAL" , ""));
        List<Object> listaParametros = new ArrayList<Object>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
                "DATOS_CABECERA_DECLARACION", condiciones, new ArrayList(), new HashMap(), listaParametros,
                        id);

        if(!valueList.isEmpty()){

            // The same first-row, first-element rule gives the DatosCabecera, or null when no
            // header exists.
            return valueList.get(0).get(0);

        } else {

            return null;
        }
    }

    /**
     * @param key campo KEY.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Object cargar(final String key, final long idDeclaracion) throws PersistenceException {

        // Lookup by key is not done here, and the result is always null.
        return null;
    }

    /**
     * @param object de tipo T.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Object
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public Object modificar(final T object, final long idDeclaracion) throws PersistenceException {

        Map mapaWhere = new HashMap();
        // The where clause uses the object's own id rather than idDeclaracion, and idDeclaracion
        // goes only as the last argument to update. No existence check is made first, so unlike
        // grabar this never creates a row.
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere,
                object, idDeclaracion);
    }

    /**
     * @param objectList lista de objetos.
     * @param idDeclaracion valor long recibido como parametro.
     * @return Map
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public  Map<String, Object> modificarTodos(final List<Object> objectList, final long idDeclaracion)
            throws PersistenceException {

        // No batch update happens, and callers always get null.
        return null;
    }

    /**
     * @param object de tipo T.
     * @param idDeclaracion valor long recibido como parametro.
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public void eliminar(final T object, final long idDeclaracion) throws PersistenceException {

    }

    /**
     * @param tabla campo tabla.
     * @param id valor tipo long.
     * @return int
     * @throws PersistenceException lanza excepción.
     */
    @Override
    public int cargarNumeroRegistros(final String tabla, final long id) throws PersistenceException {

        // The count is always 0, whatever tabla and id are.
        return 0;
    }

    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
        // No storage is touched, and callers always get null.
        return null;
    }

    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        // No storage is touched, and callers always get null.
        return null;
    }

    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws
            PersistenceException {
        // The bis declaration is not stored, and the result is always null.
        return null;
    }

    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws
            PersistenceException {
        // The actividad is not stored, and the result is always null.
        return null;
    }

    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {

        // No storage is touched, and callers always get null.
        return null;
    }
}
