/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoPDFImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** A field of the PDF layout, MI_FORMATO_PDF (only used as a type here). */
public class DatosTipoRegistroFormatoPDFImpresion {
}
