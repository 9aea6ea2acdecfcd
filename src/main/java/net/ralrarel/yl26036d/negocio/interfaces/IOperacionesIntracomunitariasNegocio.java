/*
 * Declares the business contract for the intra-community operations screens, generic in the entity
 * type T and taking the Pantalla in every screen operation. It carries the same load, display,
 * validation, persistence and prior-year Access import methods as IDeclaracionModeloBisNegocio. It
 * adds calcularOperacionesIntracomI, which works on the screen entity together with the whole
 * DeclaracionModelo. validarPantalla produces the List<ValidationError> that gestionErrores takes
 * with the screen's AnchorPane. Storage methods declare the checked PersistenceException and tie
 * records to a long declaration id, while calcular and calcularOperacionesIntracomI take an int.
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
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.excepciones.ExcepcionActividadSolapada;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Interfaz para los negocios de las pantallas del formulario.
 */
public interface IOperacionesIntracomunitariasNegocio<T> {
    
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
    boolean gestionErrores(AnchorPane anchorPane, List<ValidationError> validaciones, int pagina, String nombrePantalla, MensajesResourceBundle mensajes);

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
     * Batch save: items come in as List<Object> and the result is a String-keyed map. The compiler
     * therefore checks neither the list elements against T nor the map values, and callers must
     * know which keys an implementation fills. IPantallaNegocio declares the same operation,
     * without the Pantalla, as grabarTodos, and modificar below has a matching batch overload.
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
     * Loads by a String identificador instead of a numeric id, the same type of key that
     * cargarNumeroRegistros takes. In the overload above, id and idDeclaracion are both long and
     * adjacent, so passing them in the wrong order still compiles without any warning.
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
     * Batch modify, with the same untyped list and String-keyed result as the batch grabar;
     * IPantallaNegocio calls it modificarTodos. Like the other persistence calls, it ties the
     * change to a long declaration id, unlike the int taken by the calculations.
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
     * @return Resultado del cálculo.
     */
    Object calcular(T entidadModelo, ConstantesModelo.TIPO_CALCULO tipoCalculo, int campoNecesario);

    /**
     * Invocación al negocio para realizar el cálculo de las Operaciones Intracomunitarias.
     *
     * @param entidadModelo     Entidad que almacena el modelo.
     * @param edModelo          Información de la declaración según la entidad Modelo.
     * @param tipoCalculo       Tipo de calculo a calcular.
     * @param campoNecesario    Valor necesario para realizar el cálculo.
     * @return Resultado del cálculo.
     */
    Object calcularOperacionesIntracomI(T entidadModelo, DeclaracionModelo edModelo, ConstantesModelo.TIPO_CALCULO tipoCalculo, int campoNecesario);

    /**
     * Validates the activities of a whole DeclaracionModelo, independent of the Pantalla, and
     * groups errors under Long keys instead of returning one flat list. It declares no checked
     * exception. The interface does not say whether "no errors" comes back as an empty map or as
     * empty lists, so callers should handle both.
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
     * depend on the key names an implementation chooses and must cast each value. Unlike the
     * storage methods, it declares no PersistenceException. existeFacturaReferenciaBien below
     * checks invoices by a String reference.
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
    
}
