/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.ObjRegistroGeneral, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades;

/** One record of an imported official file (only used as a type here). */
public class ObjRegistroGeneral {
}
