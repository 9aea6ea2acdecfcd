/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.GestorErroresMI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;

/**
 * The print process's error/message file (BFAERR.txt): one line per entry, "code message".
 * Before inicializar, or after finalizar, writes are ignored.
 */
public final class GestorErroresMI {

	private static Path fichero;
	private static MensajesResourceBundle mensajes;

	private GestorErroresMI() {
	}

	/** Starts an empty file at rutaFicheroErrores. */
	public static void inicializar(String rutaFicheroErrores, MensajesResourceBundle bundle) {
		mensajes = bundle;
		fichero = rutaFicheroErrores == null || rutaFicheroErrores.isBlank() ? null : Paths.get(rutaFicheroErrores);
		if (fichero != null) {
			try {
				if (fichero.getParent() != null) {
					Files.createDirectories(fichero.getParent());
				}
				Files.write(fichero, new byte[0]);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** The line for a code: the code, then its message from the bundle. */
	public static String generarError(String codigo, Object... parametros) {
		String texto = mensajes == null ? "" : mensajes.obtenerMensajePorCodigo(codigo, parametros);
		return texto == null || texto.isEmpty() || texto.equals(codigo) ? codigo : codigo + " " + texto;
	}

	public static void escribirError(String error) {
		if (fichero == null || error == null) {
			return;
		}
		try {
			Files.write(fichero, (error + System.lineSeparator()).getBytes(ConstantesLib.DEFAULT_ENCODING),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void finalizar() {
		fichero = null;
		mensajes = null;
	}
}
