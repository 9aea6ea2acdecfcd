/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.ObjPaginaImp, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** A printed page definition (only used as a type here). */
public class ObjPaginaImp {
}
