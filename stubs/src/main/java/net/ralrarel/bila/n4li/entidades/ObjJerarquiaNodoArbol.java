/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.ObjJerarquiaNodoArbol, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Node of a declaration tree hierarchy (only used as a type here). */
public class ObjJerarquiaNodoArbol {
}
