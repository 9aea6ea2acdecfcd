/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Presentador, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Who presents a declaration (only used as a type here). */
public class Presentador {
}
