/*
 * Declares the per-screen business contract, which, unlike the other negocio interfaces, takes no
 * Pantalla; implementations are bound to an entity type T. A fixed abstract core covers
 * validating, displaying, saving singly or in batch, loading by numeric id or String
 * identificador, modifying, deleting and counting, plus header, residence address, BIS
 * declaration, activity and circumstance data. Every other operation is a default that always
 * throws PersistenceException, so an implementation overrides only the ones it supports.
 */
package net.ralrarel.yl26036d.negocio.interfaces;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.excepciones.PersistenceException;

/**
 * T is the entity passed to validarPantalla, volcarFormulario, grabar, modificar and eliminar. The
 * batch and typed methods take List<Object> or concrete entities instead, so they do not depend on
 * how T is bound.
 */
public interface IPantallaNegocio<T> {
    
    /**
     * Abstract, and it declares no checked exception, unlike its five-argument overload further
     * down.
     */
    List<ValidationError> validarPantalla(T t, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean esCompleto);
    
    /**
     * Here T comes first; the Pantalla-taking interfaces pass it last, under the name array.
     */
    Object volcarFormulario(T t, AnchorPane anchorPane, Map<String, HashMap<String, String>> valores);
    
    /**
     * Single-entity save; grabarTodos is the batch form, which takes an untyped list.
     */
    Object grabar(T t, long idDeclaracion) throws PersistenceException;
    
    /**
     * The elements are typed as Object, so the compiler does not check them, and results come back
     * keyed by String.
     */
    Map<String, Object> grabarTodos(List<Object> clases, long idDeclaracion) throws PersistenceException;
    
    /**
     * id and idDeclaracion are both long, so swapping them still compiles.
     */
    Object cargar(long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Looks records up by a String identificador, the same type of key that cargarNumeroRegistros
     * takes.
     */
    Object cargar(String identificador, long idDeclaracion) throws PersistenceException;
    
    /**
     * Single-entity modify; modificarTodos below is the batch form.
     */
    Object modificar(T t, long idDeclaracion) throws PersistenceException;
    
    /**
     * Invocación al negocio para modificar la información de la pantalla.
     *
     * @param objetos       Información que se va a modificar.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Información persistida.
     * @throws PersistenceException
     */
    Map<String, Object> modificarTodos(List<Object> objetos, long idDeclaracion) throws PersistenceException;
    
    /**
     * Returns no result, so the checked PersistenceException is its declared way to report a
     * failure.
     */
    void eliminar(T t, long idDeclaracion) throws PersistenceException;
    
    /**
     * Counts the records for a String identificador within one declaration.
     */
    int cargarNumeroRegistros(String identificador, long idDeclaracion) throws PersistenceException;
    
    /**
     * Abstract, so every implementation must define it.
     */
    Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Also abstract, with no throwing default to fall back on.
     */
    Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Returns Object, while grabarDeclaracionBis takes a typed DeclaracionModeloBis, so a cast is
     * needed between the two.
     */
    Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Invocación al negocio para recuperar la información de la pantalla de entidades/titulares reales - administradores
     * para las opciones de Atribución de rentas o Atribución de rentas & Administradores.
     *
     * @param id            Identificador de la pantalla verificación errores.
     * @param idDeclaracion Identificador de la declaración.
     * @return La declaración recuperada.
     * @throws PersistenceException
     */
    default Object cargarEntidadesAtribucionRenta(long id, long idDeclaracion)
            throws PersistenceException {
        // Always thrown unless overridden, using the same exception type as storage failures.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
    /**
     * Abstract and independent of T.
     */
    Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion)
            throws PersistenceException;
    
    /**
     * Abstract; saves a typed Actividad whatever T is.
     */
    Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException;
    
    /**
     * Default; an ActividadLugar can be saved only through an overriding implementation.
     */
    default Object grabarActividadLugar(ActividadLugar actividadLugar, long idDeclaracion) throws PersistenceException {
        // Thrown on every call unless the method is overridden.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
    /**
     * Abstract, unlike most of the loaders after it, which have throwing defaults.
     */
    Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException;
    
    /**
     * Default counterpart to grabarActividadLugar; override both to load and to save places.
     */
    default Object cargarActividadLugar(long id, long idDeclaracion) throws PersistenceException {
        // Always thrown unless the method is overridden.
        throw new PersistenceException("Funcionalidad no implementada");
    }

    /**
     * Throwing default; IDeclaracionModeloNegocio declares the matching method abstract.
     */
    default Object cargarActividadRegimenIRPFeIVA(long id, long idDeclaracion) throws PersistenceException {
        // The same default failure as the other unsupported operations.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
    /**
     * Método que valida los datos correspondientes al formulario.
     *
     * @param aErrores              Listado de errores.
     * @param mYLiquidacionCompleta Mapa con la información de la declaración según la entidad Modelo.
     * @param declaracion           Información de la declaración según la entidad Modelo.
     * @param mensajes              Literales.
     * @param esCompleto            Indicador de si la validación es Completa o no.
     * @return La validación de los objetos de la pantalla actual.
     * @throws PersistenceException
     */
    default List<ValidationError> validarFormulario(List<ErrorValidacion> aErrores,
            Map<String, Object> mYLiquidacionCompleta, DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
            boolean esCompleto) throws PersistenceException {
        // Never returns a list unless overridden, so callers get an exception rather than an empty
        // result.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
    /**
     * Throwing default; abstract in IDeclaracionModeloNegocio.
     */
    default Object cargarDomicilioSocial(long id, long idDeclaracion) throws PersistenceException {
        // Always thrown unless the method is overridden.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
    /**
     * Método que valida que se haya incluido el anexo de cuotas correspondiente al tipo de atribución de renta
     * de las entidades declaradas.
     *
     * @param listaAtribuciones Lista de las entidades declaradas con su tipo de atribución.
     * @param mensajes          Literales.
     * @param esCompleto        Indicador de si la validación es Completa o no.
     * @return La validación de los objetos de la pantalla actual.
     * @throws PersistenceException PersistenceException
     */
    default List<ValidationError> validarAnexoObligatorio(List<ItemTablaAtribuciones> listaAtribuciones,
            MensajesResourceBundle mensajes, boolean esCompleto) throws PersistenceException {
        // By default no empty list is returned; the call always fails.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
    /**
     * Takes nifResponsable in addition to the usual pair of long ids.
     */
    default Object cargarSolicitudNIF(long id, long idDeclaracion, String nifResponsable)
            throws PersistenceException {
        // Thrown unless the method is overridden.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
    /**
     * Default loader; abstract in IDeclaracionModeloNegocio.
     */
    default Object cargarCausante (long id, long idDeclaracion)
            throws PersistenceException {
        // Thrown unless the method is overridden.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
    /**
     * Has no counterpart in IDeclaracionModeloNegocio.
     */
    default Object cargarTitularesReales (long id, long idDeclaracion)
            throws PersistenceException {
        // Thrown unless the method is overridden.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
    /**
     * Same parameters as grabarIVADeclaracion; each needs its own override.
     */
    default Object grabarIVA(DeclaracionModelo declaracion, long idDeclaracion)
            throws PersistenceException {
        // Thrown unless the method is overridden.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
    /**
     * The default never yields true or false; it always throws.
     */
    default boolean comprobarAltaActividad(DeclaracionModelo declaracion, long idActividad)
            throws PersistenceException {
        // Callers must therefore catch PersistenceException even to get a boolean.
        throw new PersistenceException("Funcionalida no implementada");
    }
    
    /**
     * Default deletion; it does nothing but throw unless overridden.
     */
    default void eliminarActividadIncompleta(DeclaracionModelo declaracion, long idActividad)
            throws PersistenceException {
        // Thrown unless the method is overridden.
        throw new PersistenceException("Funcionalida no implementada");
    }

    /**
     * Invocación a la operación de validación de los objetos de la pantalla actual.
     *
     * @param t                     Objeto que se quiere validar.
     * @param declaracion           Información de la declaración según la entidad Modelo.
     * @param declaracionBis        Información de la declaración según la entidad BIS.
     * @param mensajes              Literales.
     * @param esCompleto            Indicador de si la validación es Completa o no.
     * @throws PersistenceException
     */
    default List<ValidationError> validarPantalla(T t, DeclaracionModelo declaracion,
            DeclaracionModeloBis declaracionBis, MensajesResourceBundle mensajes, boolean esCompleto)
            throws PersistenceException {
        // Chosen when a DeclaracionModeloBis is also passed. Unlike the four-argument form, it may
        // throw PersistenceException, which the matching method in IDeclaracionModeloNegocio does
        // not declare.
        throw new PersistenceException("Funcionalida no implementada");
    }

    /**
     * Invocación al negocio para recuperar la información de operaciones intracomunitarias.
     *
     * @param id            Identificador de la pantalla.
     * @param idDeclaracion Identificador de la declaración.
     * @return La información recuperada.
     * @throws PersistenceException
     */
    default Object cargarOperacionesIntracomunitarias(long id, long idDeclaracion) throws PersistenceException {
        // Thrown unless overridden; the save counterpart, grabarOperacionesIntracomunitarias, is a
        // separate default.
        throw new PersistenceException("Funcionalidad no implementada");
    }

    /**
     * Invocación al negocio para grabar la información de operaciones intracomunitarias.
     *
     * @param operacionesIntracomunitarias  Información que se va a persistir.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Información persistida.
     * @throws PersistenceException
     */
    default Object grabarOperacionesIntracomunitarias(OperacionesIntracomunitarias operacionesIntracomunitarias,
            long idDeclaracion)
            throws PersistenceException {
        // Thrown unless overridden, even when the loader above has been overridden.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
    /**
     * Invocación al negocio para grabar la información de IVA de la declaración.
     *
     * @param declaracion   Información que se va a persistir.
     * @param idDeclaracion Identificador de la declaración en BBDD.
     * @return Información persistida.
     * @throws PersistenceException
     */
   default Object grabarIVADeclaracion (DeclaracionModelo declaracion, long idDeclaracion)
            throws PersistenceException {
        // Thrown unless overridden; grabarIVA has its own separate default.
        throw new PersistenceException("Funcionalidad no implementada");
    }
    
}
