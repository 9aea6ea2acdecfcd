/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.DatosFormatoDeclaracionImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** A declaration field definition read from the model's MI_OBJETOS table (only used as a type here). */
public class DatosFormatoDeclaracionImpresion {
}
