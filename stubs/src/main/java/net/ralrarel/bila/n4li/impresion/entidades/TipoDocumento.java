/* Stand-in for the platform enum net.ralrarel.bila.n4li.impresion.entidades.TipoDocumento, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

/** The copy being produced. */
public enum TipoDocumento {
	ADMINISTRACION, INTERESADO, INTERNET, XML
}
