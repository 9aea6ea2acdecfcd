/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.BilaProperties, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Properties read from an INI-like file: "[SECCION]" lines open a section, the lines below are
 * "clave=valor". Keys are also kept flat in this Properties.
 */
public class BilaProperties extends Properties {

	private static final long serialVersionUID = 1L;

	private final Map<String, Properties> secciones = new HashMap<>();

	@Override
	public synchronized void load(InputStream entrada) throws IOException {
		String texto = new String(entrada.readAllBytes(), StandardCharsets.ISO_8859_1);
		String seccion = "";
		StringBuilder bloque = new StringBuilder();
		for (String linea : texto.split("\\R")) {
			String l = linea.trim();
			if (l.startsWith("[") && l.endsWith("]")) {
				cargarSeccion(seccion, bloque.toString());
				seccion = l.substring(1, l.length() - 1).trim().toUpperCase();
				bloque.setLength(0);
			} else {
				bloque.append(linea).append('\n');
			}
		}
		cargarSeccion(seccion, bloque.toString());
	}

	private void cargarSeccion(String seccion, String bloque) throws IOException {
		Properties p = secciones.computeIfAbsent(seccion, s -> new Properties());
		p.load(new StringReader(bloque));
		putAll(p);
	}

	/** Value of clave in section seccion, or null. */
	public String getKeyValue(String seccion, String clave) {
		Properties p = secciones.get(seccion == null ? "" : seccion.trim().toUpperCase());
		return p == null ? null : p.getProperty(clave);
	}
}
