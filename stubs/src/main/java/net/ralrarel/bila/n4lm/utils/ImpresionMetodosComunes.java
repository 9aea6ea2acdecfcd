/* Stand-in for the platform class net.ralrarel.bila.n4lm.utils.ImpresionMetodosComunes, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.utils;

/** Common print helpers. */
public final class ImpresionMetodosComunes {

	private ImpresionMetodosComunes() {
	}

	/** The path fitted to longitud characters, keeping its end (the file name). */
	public static String ajustarRutaFichero(String ruta, int longitud) {
		if (ruta == null) {
			return "";
		}
		return ruta.length() <= longitud ? ruta : ruta.substring(ruta.length() - longitud);
	}
}
