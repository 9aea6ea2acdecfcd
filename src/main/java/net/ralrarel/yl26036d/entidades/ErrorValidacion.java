/*
 * Carries one validation failure: an identifier, a message or message key, the list of affected
 * field names, a severity code and a message prefix. Constructors taking a single field name build
 * a fresh one-element list, while those taking a List keep the caller's list itself. When no
 * severity or prefix is given, they default to ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO and
 * "ERROR_". There are no setters, so only the list can change after construction.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.ArrayList;
import java.util.List;

import net.ralrarel.bila.n4li.utils.ConstantesLib;

/**
 * Entidad que representa un error de validación del modelo 036
 *
 */
public class ErrorValidacion {

    //Identificador del error, puede ser un número, letra o mensaje de recursos.
    private String campo;
    //Si el identificador es un mensaje de recursos, el error contiene ese identificador.
    //Si por el contrario no es un mensaje de recursos, es el mensaje de error a mostrar.
    private String error;
    //Lista de campos (propiedades) que están afectadas por el error.
    private List<String> propiedad = new ArrayList<>();
    //Propiedad para establecer el tipo de error validado
    private int tipoError;
    //Indicar el prefijo del mensaje
    private String prefijo;

    /**
     * Constructor de clase
     *
     * @param error Mensaje de error
     * @param campo Identificador del error
     * @param propiedad Campo afectado por el error o en caso contrario vacío
     */
    public ErrorValidacion(String error, String campo, String propiedad) {
        this.campo = campo;
        this.error = error;
        // Always adds exactly one element, even when propiedad is null or empty, so getPropiedad()
        // has size 1 here. For example ("msg", "A1", "") yields a list holding just the empty
        // string.
        this.propiedad.add(propiedad);
        this.tipoError = ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO;
        this.prefijo = "ERROR_";
    }

    /**
     * Constructor de clase
     *
     * @param error Mensaje de error
     * @param campo Identificador del error
     * @param propiedad Campo afectado por el error o en caso contrario vacío
     * @param tipoError Tipo de error
     * @param prefijo Prefijo del mensaje
     */
    public ErrorValidacion(String error, String campo, final String propiedad, int tipoError, String prefijo) {
        // Delegates to the three-argument constructor first so the list is created and filled,
        // then overwrites the default severity and prefix with the given ones.
        this(error, campo, propiedad);
        this.tipoError = tipoError;
        this.prefijo = prefijo;
    }

    /**
     * Constructor de clase
     *
     * @param error Mensaje de error
     * @param campo Identificador del error
     * @param propiedad Campos afectados por el error
     */
    public ErrorValidacion(String error, String campo, List<String> propiedad) {
        this.error = error;
        this.campo = campo;
        // The caller's list is stored by reference, not copied. Adding to it later, or to the list
        // returned by getPropiedad, changes this error's affected fields, and a null argument
        // makes getPropiedad() return null.
        this.propiedad = propiedad;
        this.tipoError = ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO;
        this.prefijo = "ERROR_";
    }

    /**
     * Constructor de clase
     *
     * @param error Mensaje de error
     * @param campo Identificador del error
     * @param propiedad Campos afectados por el error
     * @param tipoError Tipo de error
     * @param prefijo Prefijo del mensaje
     */
    public ErrorValidacion(String error, String campo, final List<String> propiedad, int tipoError, String prefijo) {
        // Sets all five fields directly, without defaults, so tipoError and prefijo are exactly
        // what the caller passes, a null prefix included. The list is shared with the caller as in
        // the three-argument list constructor.
        this.error = error;
        this.campo = campo;
        this.propiedad = propiedad;
        this.tipoError = tipoError;
        this.prefijo = prefijo;
    }

    /**
     * Método que devuelve el campo identificador del error
     *
     * @return campo identificador del error
     */
    public String getCampo() {
        return campo;
    }

    /**
     * Método que devuelve el mensaje de error
     *
     * @return Mensaje de error
     */
    public String getError() {
        return error;
    }

    /**
     * Método que devuelve los nombres de los campos afectados
     *
     * @return nombres de los campos afectados
     */
    public List<String> getPropiedad() {
        // Returns the stored list itself, so callers can modify it in place.
        return propiedad;
    }

    /**
     * Método que devuelve el tipo de error de validación
     *
     * @return Devuelve el tipo de error de validación
     */
    public int getTipoError() {
        return tipoError;
    }

    /**
     * Método que devuelve el prefijo a usar en el mensaje
     *
     * @return Devuelve el prefijo a usar en el mensaje
     */
    public String getPrefijo() {
        return prefijo;
    }

}
