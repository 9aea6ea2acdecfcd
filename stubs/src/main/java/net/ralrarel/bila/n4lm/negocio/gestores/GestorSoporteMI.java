/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.GestorSoporteMI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

/** The "soporte" output; this module never writes it, so there is nothing to clear. */
public final class GestorSoporteMI {

	private GestorSoporteMI() {
	}

	public static void limpiar() {
	}
}
