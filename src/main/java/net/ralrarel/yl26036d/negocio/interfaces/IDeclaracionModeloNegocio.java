/*
 * Declares the business contract for the main declaration form, generic in the screen entity type
 * T and taking the Pantalla being worked on in every screen operation. Beyond the load, validate,
 * persist and prior-year Access import core, it adds several groups of methods: overloads that
 * also receive the DeclaracionModeloBis, a family of tax calculations that read a
 * DeclaracionModelo and an int declaration id, typed loaders and savers for header, address,
 * activity, place, circumstance and BIS data, whole-form validation, and generation of a dat file.
 * Its default methods always throw PersistenceException, and every other method must be
 * implemented.
 */
package net.ralrarel.yl26036d.negocio.interfaces;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.excepciones.ExcepcionActividadSolapada;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Interfaz para los negocios de las pantallas del formulario.
 */
public interface IDeclaracionModeloNegocio<T> {
    
    /**
     * Crea en la base de datos las tablas correspondientes al modelo de usuario.
     */
    void crearTablasModeloUsuario();
    
    /**
     * Carga las listas estaticas del formulario.
     */
    void cargarListasEstaticas();

    /**
     * Gestiona los errores de una pantalla.
     *
     * @param anchorPane   Anchor pane de la pantalla.
     * @param validaciones Lista con los errores.
     * @param pagina       Pagina donde hay errores.
     * @param nombrePantalla      Nombre de la pantalla.
     * @param mensajes     Objeto donde estan los literales de la aplicacion.
     */
    boolean gestionErrores(AnchorPane anchorPane, List<ValidationError> validaciones, int pagina, String nombrePantalla, MensajesResourceBundle mensajes, boolean esImportacion);

    /**
     * Importar los datos relativos al modelo de una bd access del ejercicio anterior para extraer las pre-fichas iniciales.
     *
     * @param resultSet     Valores obtenidos de la llamada a la base de datos
     * @param declarante    Objeto donde se rellenan los datos que procedan.
     * @param conAjustes    Booleano que indica si hubo ajustes en la liquidación del ejercicio anterior.
     * @param tabla         Cadena con el nombre de la tabla de donde se va a leer
     * @param entidades     Mapa que contiene las pantallas que tiene u modelo
     */
    LinkedHashMap<String, String> importarBDEjercicioAnteriorAccess(ResultSet resultSet, Declarante declarante, Boolean conAjustes, String tabla, Map<String, String> entidades, boolean actualizar)
            throws ExcepcionActividadSolapada;

    /**
     * Importar los datos relativos al modelo de una bd access del ejercicio anterior para extraer las pre-fichas iniciales cuando los importes son 0.
     *
     * @param resultSet     Valores obtenidos de la llamada a la base de datos
     * @param declarante    Objeto donde se rellenan los datos que procedan.
     * @param conAjustes    Booleano que indica si hubo ajustes en la liquidación del ejercicio anterior.
     * @param tabla         Cadena con el nombre de la tabla de donde se va a leer
     * @param entidades     Mapa que contiene las pantallas que tiene u modelo
     */
    LinkedHashMap<String, String> importarBDEjercicioAnteriorAccessImportesCero(ResultSet resultSet, Declarante declarante, Boolean conAjustes, String tabla,
            Map<String, String> entidades, boolean actualizar);
    
    /**
     * Volcar el formulario que se esta rellenando en la interfaz de usuario.
     *
     * @param pantalla     Pantalla que se quiere mostrar.
     * @param anchorPane   Anchor pane donde se va a volcar la información.
     * @param valores      Información para volcar.
     * @param array        Array donde se va a volcar la información.
     * @return La array solicitada.
     */
    Object volcarFormulario(Pantalla pantalla, AnchorPane anchorPane, Map<String, HashMap<String, String>> valores, T array);
    
    /**
     * Invocación a la operación de validación de los objetos de la pantalla actual.
     *
     * @param pantalla Pantalla actual.
     * @param t        Objeto que se quiere validar.
     * @param mensajes Literales.
     * @return La validación de los objetos de la pantalla actual.
     */
    List<ValidationError> validarPantalla(Pantalla pantalla, T t, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean esCompleto);
    
    /**
     * Invocación a los métodos de validación de los objetos de las entidades de la pantalla.
     *
     * @param pantalla              Pantalla actual.
     * @param t                     Objeto que se quiere validar.
     * @param declaracion           Información de la declaración según la entidad Modelo.
     * @param declaracionModeloBis  Información de la declaración según la entidad BIS.
     * @param mensajes              Literales.
     * @param esCompleto            Indicador de si la validación es Completa o no.
     * @return La validación de los objetos de la pantalla actual.
     */
    List<ValidationError> validarPantalla(Pantalla pantalla, T t, DeclaracionModelo declaracion,
            DeclaracionModeloBis declaracionModeloBis, MensajesResourceBundle mensajes, boolean esCompleto);
    
    /**
     * Método que valida que se haya incluido el anexo de cuotas correspondiente al tipo de atribución de renta
     * de las entidades declaradas.
     *
     * @param pantalla              Pantalla actual.
     * @param listaEntidades        Listado de entidades.
     * @param mensajes              Literales.
     * @param esCompleto            Indicador de si la validación es Completa o no.
     * @return La validación de los objetos de la pantalla actual.
     * @throws PersistenceException
     */
    List<ValidationError> validarAnexoObligatorio(Pantalla pantalla, List<ItemTablaAtribuciones> listaEntidades,
            MensajesResourceBundle mensajes, boolean esCompleto) throws PersistenceException;
    
    /**
     * Invocación al negocio para grabar la información de la pantalla.
     *
     * @param pantalla      Pantalla actual.
     * @param t             Información que se va a persistir.
     * @param recargarId Identificador de la declaración en BBDD.
     * @return Información persistida.
     * @throws PersistenceException
     */
    Object grabar(Pantalla pantalla, T t, long recargarId) throws PersistenceException;

    /**
     * Batch counterpart of grabar. It takes an untyped List<Object> and returns a String-keyed
     * map, so neither side is type-checked by the compiler and callers must know the keys used.
     * IPantallaNegocio names this operation grabarTodos.
     */
    Map<String, Object> grabar(Pantalla pantalla, List<Object> objetos, long recargarId) throws PersistenceException;

    /**
     * Invocación al negocio para recuperar la información de la pantalla.
     *
     * @param pantalla      Pantalla en la que estamos.
     * @param id            Identificador de la fpa.
     * @param idDeclaracion Identificador de la declaración.
     * @return La declaración recuperada.
     * @throws PersistenceException
     */
    Object cargar(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;

    /**
     * Loads by a String identificador rather than a numeric id, the same type of key that
     * cargarNumeroRegistros takes. The numeric overload above receives id and idDeclaracion as two
     * adjacent longs, so a swapped pair still compiles.
     */
    Object cargar(Pantalla pantalla, String identificador, long idDeclaracion) throws PersistenceException;

    /**
     * Invocación al negocio para modificar la información de la pantalla.
     *
     * @param pantalla      Pantalla actual.
     * @param t             Información que se va a modificar.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Información persistida.
     * @throws PersistenceException
     */
    Object modificar(Pantalla pantalla, T t, long idDeclaracion) throws PersistenceException;
    
    /**
     * Batch counterpart of modificar, with the same untyped list in and String-keyed map out as
     * the batch grabar. IPantallaNegocio calls it modificarTodos.
     */
    Map<String, Object> modificar(Pantalla pantalla, List<Object> objetos, long idDeclaracion) throws PersistenceException;

    /**
     * Invocación al negocio para eliminar la información de la pantalla.
     *
     * @param pantalla      Pantalla actual.
     * @param t             Información que se va a eliminar.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @throws PersistenceException
     */
    void eliminar(Pantalla pantalla, T t, long idDeclaracion) throws PersistenceException;
    
    /**
     * Invocación al negocio para obtener el número de registros de la pantalla.
     *
     * @param pantalla      Pantalla actual.
     * @param identificador Identificador de los registros.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Número de registros.
     * @throws PersistenceException
     */
    int cargarNumeroRegistros(Pantalla pantalla, String identificador, long idDeclaracion) throws PersistenceException;
    
    /**
     * Invocación al negocio para realizar un cálculo sobre la entidad del modelo.
     *
     * @param entidadModelo     Entidad que almacena el modelo.
     * @param tipoCalculo       Tipo de calculo a calcular.
     * @param campoNecesario    Valor necesario para realizar el cálculo.
     */
    void calcular(T entidadModelo, ConstantesModelo.TIPO_CALCULO tipoCalculo, int campoNecesario);
    
    /**
     * Invocación al negocio para realizar el cálculo del IVA sobre la entidad del modelo.
     *
     * @param entidadModelo Entidad que almacena un modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Resultado del cálculo.
     */
    Object calcularIVA2(T entidadModelo, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;

    /**
     * Calculation driven by a Circunstancia and a place given as a String idLugar, on top of the
     * screen entity. Like the other calculations here, it takes the declaration id as an int,
     * while the storage methods use long. A caller holding a long id must therefore narrow it, and
     * values beyond the int range do not survive that conversion.
     */
    Object calcularCasos(T object, Circunstancia circunstancia, String idLugar, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;

    /**
     * Takes the same inputs as calcularCasos except the Circunstancia, with the same int
     * declaration id and checked PersistenceException. It returns Object, so the caller must know
     * what an implementation produces and cast it.
     */
    Object traducirCaso(T object, String idLugar, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;
    
    /**
     * Calculation for one ActividadLugar under a Circunstancia that receives both the screen
     * entity T and the whole DeclaracionModelo, here named object. It is the only calculation that
     * takes the place as an ActividadLugar entity instead of a String idLugar. The declaration id
     * is again an int.
     */
    Object calcularLugar(T entidad, ActividadLugar actividadLugar, Circunstancia circunstancia, DeclaracionModelo object,
            ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion) throws PersistenceException;

    /**
     * Validates the activities of a whole DeclaracionModelo and returns the errors grouped under
     * Long keys, unlike the flat lists returned by validarPantalla and validarFormulario. It takes
     * no Pantalla and declares no checked exception.
     */
    Map<Long, ArrayList<ValidationError>> validarActividades(DeclaracionModelo declaracion, MensajesResourceBundle mensajes);
    
    /**
     * Importar las actividades desde la liquidación anterior.
     *
     * @param resultSet  Lista que contiene el resultSet.
     * @param declarante Objeto donde se rellenan los datos que procedan.
     */
    void importarActividadesBDEjercicioAnteriorAccess(ResultSet resultSet, Declarante declarante) throws ExcepcionActividadSolapada;
    
    /**
     * Comprueba si existe alguna declaracion según NIF, ejercicio y periodo.
     *
     * @param declarante Información del declarante.
     * @param cabecera   Información de la declaración.
     * @return TRUE si existe la declaración, false en caso contrario.
     */
    boolean existeDeclaracionPorNifEjercicioYPeriodo(Declarante declarante, CabeceraDeclaracion cabecera);
    
    /**
     * Returns investment-asset reference data for a header as a Map<String, Object>, so callers
     * depend on the keys an implementation fills and must cast the values. Unlike the cargar
     * family, it declares no PersistenceException.
     */
    Map<String, Object> recuperarReferenciaBienesInversion(CabeceraDeclaracion cabecera);
    
    /**
     * Comprueba la existencia de facturas según una determinada referencia de un bien de inversión.
     *
     * @param referenciaBien Referencia del bien de inversión.
     * @param idDeclaracion  Identificador de la declaración en BBDD.
     * @return True si existen las facturas, false en caso contrario.
     */
    boolean existeFacturaReferenciaBien(String referenciaBien, long idDeclaracion);
    
    /**
     * Has the same Pantalla, long id and long declaration id shape as cargar but is a separate
     * abstract method, so every implementation must provide it. The result is Object and must be
     * cast by the caller.
     */
    Object cargarDatosCabecera(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Same shape as the other loaders, plus nifResponsable as a String. It is abstract here,
     * whereas the IPantallaNegocio version has a default that throws, so an implementation of this
     * interface cannot fall back on a default.
     */
    Object cargarSolicitudNIF(Pantalla pantalla, long id, long idDeclaracion, String nifResponsable)
            throws PersistenceException;
    
    /**
     * Abstract here and also abstract in IPantallaNegocio, so both layers must implement it;
     * neither offers a throwing default.
     */
    Object cargarDatosDomicilioEstadoResidencia(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Loads the BIS declaration as a plain Object, while grabarDeclaracionBis below takes a typed
     * DeclaracionModeloBis. A caller passing a loaded value to grabarDeclaracionBis must therefore
     * cast it first.
     */
    Object cargarDeclaracionBis(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Invocación al negocio para recuperar la información de la pantalla de entidades/titulares reales - administradores
     * para las opciones de Atribución de rentas o Atribución de rentas & Administradores.
     *
     * @param pantalla      Pantalla en la que estamos.
     * @param id            Identificador de la fpa.
     * @param idDeclaracion Identificador de la declaración.
     * @return La declaración recuperada.
     * @throws PersistenceException
     */
    default Object cargarEntidadesAtribucionRenta(Pantalla pantalla, long id, long idDeclaracion)
            throws PersistenceException {
        // Always throws, so this default never returns a value. Callers see the same checked
        // PersistenceException type they get for storage failures and can tell the two apart only
        // by the message.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
    /**
     * Saves a typed DeclaracionModeloBis rather than the screen's T, so the call does not depend
     * on what T is bound to. It is abstract, so every implementation must provide it.
     */
    Object grabarDeclaracionBis(Pantalla pantalla, DeclaracionModeloBis declaracionBis, long idDeclaracion)
            throws PersistenceException;
    
    /**
     * Saves a typed Actividad regardless of T. comprobarAltaActividad and
     * eliminarActividadIncompleta further down also act on the declaration's activity data and are
     * likewise abstract here.
     */
    Object grabarActividad(Pantalla pantalla, Actividad actividad, long idDeclaracion)
            throws PersistenceException;
    
    /**
     * Loads a circumstance as Object, while calcularCasos and calcularLugar take a typed
     * Circunstancia, so passing the loaded value to them requires a cast.
     */
    Object cargarCircunstancia(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Loads an activity place as Object, while calcularLugar and grabarActividadLugar take a typed
     * ActividadLugar, so callers cast between them. It is abstract here, whereas IPantallaNegocio
     * gives it a default that always throws.
     */
    Object cargarActividadLugar(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Saves a typed ActividadLugar. It must be implemented here even though the IPantallaNegocio
     * counterpart has a default that always throws.
     */
    Object grabarActividadLugar(Pantalla pantalla, ActividadLugar actividadLugar, long idDeclaracion)
    throws PersistenceException;

    /**
     * Abstract here, whereas the IPantallaNegocio counterpart has a default that always throws, so
     * every implementation of this interface must define it.
     */
    Object cargarActividadRegimenIRPFeIVA(Pantalla pantalla, long id, long idDeclaracion)
    throws PersistenceException;
    
    /**
     * Same shape and rule as the other abstract loaders: every implementation must define it,
     * although IPantallaNegocio's cargarCausante has a throwing default.
     */
    Object cargarCausante(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Invocación al negocio para recuperar la información de la pantalla de operaciones intracomunitarias.
     *
     * @param pantalla      Pantalla en la que estamos.
     * @param id            Identificador de la fpa.
     * @param idDeclaracion Identificador de la declaración.
     * @return La declaración recuperada.
     * @throws PersistenceException
     */
    default Object cargarOperacionesIntracomunitarias(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException {
        // Always throws, so an implementation must override it for the call to return data.
        // grabarOperacionesIntracomunitarias below has the same kind of default, so overriding
        // only one of the pair leaves the other still throwing.
        throw new PersistenceException("Funcionalida no implementada");
    }

    /**
     * Método que valida los datos correspondientes al formulario.
     *
     * @param pantalla              Pantalla actual.
     * @param aErrores              Listado de errores.
     * @param mYLiquidacionCompleta Mapa con la información de la declaración según la entidad Modelo.
     * @param declaracion           Información de la declaración según la entidad Modelo.
     * @param mensajes              Literales.
     * @param esCompleto            Indicador de si la validación es Completa o no.
     * @return La validación de los objetos de la pantalla actual.
     * @throws PersistenceException
     */
    List<ValidationError> validarFormulario(Pantalla pantalla, List<ErrorValidacion> aErrores,
            Map<String, Object> mYLiquidacionCompleta, DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
            boolean esCompleto) throws PersistenceException;
    
    /**
     * Abstract here, while IPantallaNegocio gives cargarDomicilioSocial a throwing default. The
     * result is an Object that the caller must cast.
     */
    Object cargarDomicilioSocial(Pantalla pantalla, long id, long idDeclaracion) throws PersistenceException;

    /**
     * Cálculo de las obligaciones pagadas en pagos fraccionados.
     *
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Cálculo realizado.
     * @throws PersistenceException
     */
    int calcularObligPagoFrac(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;

    /**
     * Cálculo del Regimen general directa normal.
     *
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @param clave         Clave que se va a utilizar para recuperar los objetos del mapa.
     * @return Cálculo realizado.
     * @throws PersistenceException
     */
    Object calcularRNDirectaNormal(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion,
            String clave) throws PersistenceException;
    
    /**
     * Cálculo del Regimen general directa simplificada.
     *
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @param clave         Clave que se va a utilizar para recuperar los objetos del mapa.
     * @return Cálculo realizado.
     * @throws PersistenceException
     */
    Object calcularRNDirectaSimplificada(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion,
            String clave) throws PersistenceException;
    
    /**
     * Cálculo del Régimen general obligados pagados fraccionados.
     *
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Cálculo realizado.
     * @throws PersistenceException
     */
    int calcularRNObligadoPagoFraccionado(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;

    /**
     * Cálculo de los Impuestos especiales y otros.
     *
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Cálculo realizado.
     * @throws PersistenceException
     */
    int calcularImpuestosEspecialesYOtros(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;
    
    /**
     * Cálculo de la circunstancia.
     *
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Cálculo realizado.
     * @throws PersistenceException
     */
    Object calcularCircunstancia(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;
    
    /**
     * Cálculo de la circunstancia modificaciones en altas de actividades económicas.
     *
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param tipoCalculo   Tipo de calculo a calcular.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Cálculo realizado.
     * @throws PersistenceException
     */
    int calcularCirModAltaActividades(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int idDeclaracion)
            throws PersistenceException;
    
    /**
     * Saves IVA data for the whole DeclaracionModelo rather than the screen entity. Like
     * grabarIVADeclaracion, which has an identical parameter list, its default always throws, so
     * overriding one of the two leaves the other still failing.
     */
    default Object grabarIVA(Pantalla pantalla, DeclaracionModelo declaracion, long idDeclaracion)
            throws PersistenceException {
        // Reached whenever an implementation does not override grabarIVA. The message is the same
        // as the other defaults here, so it does not identify which operation was called.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
    /**
     * Genera el fichero dat con información sintética de la declaración.
     *
     * @param declaraciones Listado de declaraciones.
     * @param directorio    Directorio donde se va a generar el fichero.
     * @return TRUE si la generación ha sido con éxito, FALSE en caso contrario.
     */
    boolean generarFicheroDatos(ArrayList<DeclaracionCompleta> declaraciones, String directorio);
    
    /**
     * Método que comprueba si la declaración es por un alta de actividades el siguiente año
     * si va a tener que declarar en ese ejercicio y por lo tanto se va a tener que crear una nueva
     * al pulsar el botón guardar los datos de la actividad.
     * 
     * @param declaracion   Información de la declaración según la entidad Modelo.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return TRUE si se tiene que crear una nueva declaración, FALSE en caso contrario.
     * @throws PersistenceException
     */
    boolean comprobarAltaActividad(Pantalla pantalla, DeclaracionModelo declaracion, long idDeclaracion)
            throws PersistenceException;
    
    /**
     * Elimina una actividad por id de la tabla ACTIVIDAD.
     *
     * @param pantalla      Objeto de clase Pantalla con info de la pestaña "ITF-Actividades"
     * @param declaracion   Entidad DeclaracionModelo donde se guardan los datos de la declaración
     * @param idDeclaracion Id de la declaración en curso
     * @throws PersistenceException
     */
    void eliminarActividadIncompleta(Pantalla pantalla, DeclaracionModelo declaracion, long idDeclaracion)
            throws PersistenceException;
    
    /**
     * Invocación al negocio para grabar la información de operaciones intracomunitarias.
     *
     * @param pantalla      Pantalla actual.
     * @param operacionesIntracomunitarias  Información que se va a persistir.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Información persistida.
     * @throws PersistenceException
     */
    default Object grabarOperacionesIntracomunitarias(Pantalla pantalla,
            OperacionesIntracomunitarias operacionesIntracomunitarias, long idDeclaracion)
            throws PersistenceException {
        // Fails with a checked PersistenceException unless overridden. Loading and saving
        // intra-community operations each have their own throwing default, so both methods need
        // overriding for the pair to work.
        throw new PersistenceException("Funcionalida no implementada");
    }

    /**
     * Invocación al negocio para grabar la información de IVA de la declaración.
     *
     * @param pantalla      Pantalla actual.
     * @param declaracion   Información que se va a persistir.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Información persistida.
     * @throws PersistenceException
     */
    default Object grabarIVADeclaracion(Pantalla pantalla, DeclaracionModelo declaracion, long idDeclaracion)
            throws PersistenceException {
        // Fails unless overridden. Because it shares grabarIVA's parameters, an implementation
        // that supports both must override each one separately.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
}
