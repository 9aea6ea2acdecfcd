/* Stand-in for the platform class net.ralrarel.bila.n4li.impresion.entidades.CampoXml, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

/** A field of the internet XML layout (only used as a type here). */
public class CampoXml {
}
