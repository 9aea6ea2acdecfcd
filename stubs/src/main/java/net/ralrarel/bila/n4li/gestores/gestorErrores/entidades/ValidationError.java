/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorErrores.entidades;

import java.util.ArrayList;
import java.util.List;

import net.ralrarel.bila.n4li.utils.ConstantesLib;

/**
 * One validation error: its type (e.g. "ERROR_CAMPO_OBLIGATORIO"), its text, the properties or
 * components it points at and its class (ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO blocks, any
 * other class is a warning).
 */
public class ValidationError {

	private final String typeError;
	private final String errorText;
	private final List<String> propiedades;
	private final int claseMensaje;

	/** A blocking error that points at no component. */
	public ValidationError(String typeError, String errorText) {
		this(typeError, errorText, null, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO);
	}

	public ValidationError(String typeError, String errorText, List<String> propiedades, int claseMensaje) {
		this.typeError = typeError;
		this.errorText = errorText;
		this.propiedades = propiedades == null ? new ArrayList<>() : new ArrayList<>(propiedades);
		this.claseMensaje = claseMensaje;
	}

	public String getTypeError() {
		return typeError;
	}

	public String getErrorText() {
		return errorText;
	}

	public List<String> getPropiedades() {
		return propiedades;
	}

	/** True when the error stops the user (a warning does not). */
	public boolean isBloqueante() {
		return claseMensaje == ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO;
	}
}
