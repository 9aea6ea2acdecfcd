/* Stand-in for the platform interface net.ralrarel.bila.n4lm.persistencia.IDeclaracionBDModImp, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.persistencia;

/** Marks a model's print-definition data access (loaded by name by the platform). */
public interface IDeclaracionBDModImp {
}
