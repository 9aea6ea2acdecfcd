/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.ObjObjetoPropiedad, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** An object/property pair of an object group (only used as a type here). */
public class ObjObjetoPropiedad {
}
