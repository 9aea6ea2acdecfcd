/* Stand-in for the platform class net.ralrarel.bila.n4lm.utils.PDFTools, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.utils;

import java.util.List;

/** 2-D barcode images for the printed form. Drawing them comes in a later step. */
public final class PDFTools {

	private PDFTools() {
	}

	/** Splits the file into at most maxCodigos ancho x alto barcode images; returns their paths. */
	public static List<String> generarCodigosBidimen(String rutaFicheroComprimido, int maxCodigos, int ancho, int alto) {
		throw new UnsupportedOperationException("2-D barcode images: later step");
	}
}
