/* Stand-in for the platform log returned by net.ralrarel.bila.n4li.utils.CargaInicial.getLog(), which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Tiny log: one line per message on the standard error stream. */
public class LogBila {

	private static final DateTimeFormatter FORMATO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	public void error(String mensaje) {
		escribir("ERROR", mensaje);
	}

	public void info(String mensaje) {
		escribir("INFO", mensaje);
	}

	private void escribir(String nivel, String mensaje) {
		System.err.println(LocalDateTime.now().format(FORMATO) + " " + nivel + " " + mensaje);
	}
}
