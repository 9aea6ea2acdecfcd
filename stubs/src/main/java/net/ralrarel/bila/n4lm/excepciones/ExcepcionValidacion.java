/* Stand-in for the platform class net.ralrarel.bila.n4lm.excepciones.ExcepcionValidacion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.excepciones;

/** A print-process failure carrying a message code (e.g. "050.GRV") and its parameters. */
public class ExcepcionValidacion extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String codigo;
	private final Object[] parametros;

	public ExcepcionValidacion(String mensaje, String codigo, Object... parametros) {
		super(mensaje);
		this.codigo = codigo;
		this.parametros = parametros == null ? new Object[0] : parametros;
		// a single Throwable parameter is also the cause
		if (this.parametros.length == 1 && this.parametros[0] instanceof Throwable) {
			initCause((Throwable) this.parametros[0]);
		}
	}

	public String getCodigo() {
		return codigo;
	}

	public Object[] getParametros() {
		return parametros;
	}
}
