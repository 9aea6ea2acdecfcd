/* Stand-in for the platform class net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A file layout: the fields of each record type, in order. */
public class FormatoFichero<T> {

	private final Map<String, List<T>> campos = new HashMap<>();

	public FormatoFichero() {
	}

	/** Live map, keyed by record type ("R01", "R000"...). */
	public Map<String, List<T>> getCampos() {
		return campos;
	}
}
