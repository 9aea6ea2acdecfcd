/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Documento, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** A document attached to a presentation (only used as a type here). */
public class Documento {
}
