/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.DeclaracionImpresionGenerica, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** Base of every model's print declaration; the model extends it. */
public class DeclaracionImpresionGenerica {
}
