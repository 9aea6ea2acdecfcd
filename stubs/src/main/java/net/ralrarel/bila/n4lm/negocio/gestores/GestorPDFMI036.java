/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.GestorPDFMI036, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.impresion.entidades.FormatoPDF036;
import net.ralrarel.bila.n4lm.modulos.IModuloImpresion;

/**
 * The PDF renderer of the 036 form: one administration copy and copiasInteresado interested
 * copies, each preceded by modulo.realizarAdaptaciones. Rendering comes in a later step.
 */
public final class GestorPDFMI036 {

	private static String idioma;
	private static String codigoModulo;
	private static IModuloImpresion modulo;
	private static int copiasInteresado;

	private GestorPDFMI036() {
	}

	public static void inicializar(String idioma, String codigoModulo, IModuloImpresion modulo, int copiasInteresado) {
		GestorPDFMI036.idioma = idioma;
		GestorPDFMI036.codigoModulo = codigoModulo;
		GestorPDFMI036.modulo = modulo;
		GestorPDFMI036.copiasInteresado = copiasInteresado;
	}

	public static void generarPDFDeclaracion(Map<String, Object> objetos, FormatoPDF036 formato, boolean esInternet,
			boolean borrador) {
		throw new UnsupportedOperationException("PDF renderer: later step");
	}

	/** Writes the rendered document to rutaPdf. */
	public static void finalizarPDF(String rutaPdf) {
		throw new UnsupportedOperationException("PDF renderer: later step");
	}

	/** The form's subrecords for the internet XML, built with the three templates. */
	public static List<String> generarImpresoDeclaracion(Map<String, Object> objetos, FormatoPDF036 formato,
			String plantillaDoc, String plantillaPag, String plantillaCampo, int orden) {
		throw new UnsupportedOperationException("PDF renderer: later step");
	}

	public static void limpiar() {
		idioma = null;
		codigoModulo = null;
		modulo = null;
		copiasInteresado = 0;
	}
}
