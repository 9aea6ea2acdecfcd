/* Stand-in for the platform class net.ralrarel.bila.n4lm.utils.ControladorFichTemp, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.utils;

import java.io.File;

/** Temporary files of the print process, deleted when it ends. */
public final class ControladorFichTemp {

	private ControladorFichTemp() {
	}

	public static void anadirALista(String rutaTemporal) {
		new File(rutaTemporal).deleteOnExit();
	}
}
