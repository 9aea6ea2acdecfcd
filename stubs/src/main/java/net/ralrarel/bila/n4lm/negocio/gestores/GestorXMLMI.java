/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.GestorXMLMI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.impresion.entidades.CampoXml;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;

/** The internet filing XML. Writing it comes in a later step. */
public final class GestorXMLMI {

	private GestorXMLMI() {
	}

	public static void inicializar() {
		throw new UnsupportedOperationException("Internet XML writer: later step");
	}

	public static void generarCabecera(Map<String, Object> objetos, FormatoFichero<CampoXml> formato, boolean b, int n) {
		throw new UnsupportedOperationException("Internet XML writer: later step");
	}

	public static void generarDECLARMulti(Map<String, Object> objetos, FormatoFichero<CampoXml> formato, boolean b, int n,
			String modelo) {
		throw new UnsupportedOperationException("Internet XML writer: later step");
	}

	public static void anadirSeccionDatos(boolean b) {
		throw new UnsupportedOperationException("Internet XML writer: later step");
	}

	public static void anadirSeccionImpresos(List<String> impresos) {
		throw new UnsupportedOperationException("Internet XML writer: later step");
	}

	public static void finalizar(String rutaXml, FormatoFichero<CampoXml> formato) {
		throw new UnsupportedOperationException("Internet XML writer: later step");
	}

	/** Size in bytes of the file at ruta. */
	public static String obtenerTamanioFichero(String ruta) {
		try {
			return Long.toString(Files.size(Paths.get(ruta)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Nothing is kept yet. */
	public static void limpiar() {
	}
}
