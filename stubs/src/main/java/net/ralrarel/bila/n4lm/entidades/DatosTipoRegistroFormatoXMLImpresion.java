/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoXMLImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** A field of the internet XML layout, MI_FORMATO_XML (only used as a type here). */
public class DatosTipoRegistroFormatoXMLImpresion {
}
