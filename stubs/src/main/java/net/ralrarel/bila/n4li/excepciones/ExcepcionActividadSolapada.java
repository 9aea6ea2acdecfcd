/* Stand-in for the platform class net.ralrarel.bila.n4li.excepciones.ExcepcionActividadSolapada, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.excepciones;

/** An activity overlaps another one of the same declarant. */
public class ExcepcionActividadSolapada extends Exception {

	private static final long serialVersionUID = 1L;

}
