/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.DatosTipoRegistroFormatoEntradaImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades;

/** A field of the data-file layout as the platform's file tools read it (only used as a type here). */
public class DatosTipoRegistroFormatoEntradaImpresion {
}
