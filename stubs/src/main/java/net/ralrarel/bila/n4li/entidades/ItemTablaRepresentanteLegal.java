/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.ItemTablaRepresentanteLegal, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Row of the legal representatives table (only used as a type here). */
public class ItemTablaRepresentanteLegal {
}
