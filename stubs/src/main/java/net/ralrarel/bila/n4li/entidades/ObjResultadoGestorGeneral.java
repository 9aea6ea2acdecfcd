/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.ObjResultadoGestorGeneral, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Result of an official-format import check (only used as a type here). */
public class ObjResultadoGestorGeneral {
}
