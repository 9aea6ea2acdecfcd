/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorErrores.entidades;

/** One validation error: its type (e.g. "ERROR_CAMPO_OBLIGATORIO") and its text. */
public class ValidationError {

	private final String typeError;
	private final String errorText;

	public ValidationError(String typeError, String errorText) {
		this.typeError = typeError;
		this.errorText = errorText;
	}

	public String getTypeError() {
		return typeError;
	}

	public String getErrorText() {
		return errorText;
	}
}
