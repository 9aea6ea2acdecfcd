/* Stand-in for the platform's print process ("N4MI"), which can't be had: it reads the parameter file and runs the model's print module. */
package net.ralrarel.bila.n4lm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.logging.Logger;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4lm.entidades.FicheroParametrosEntrada;
import net.ralrarel.yl26036d.impresion.ModuloImpresionModelo;

/**
 * Main class of the print process, started by presentarDeclaracion in a JVM of its own with the
 * parameter file that MetodosComunes.generarFicheroParametros wrote. It uses the same data folder
 * as the program, writes what it prints to BFALOG.txt beside the data file, and ends with 0 when
 * the module printed, 2 when the module failed (its errors are in BFAERR.txt) and 1 when it could
 * not start.
 */
public final class InicioImpresion {

	private InicioImpresion() {
	}

	public static void main(String[] args) {
		System.exit(ejecutar(args));
	}

	private static int ejecutar(String[] args) {
		Properties p = new Properties();
		try (InputStream is = new FileInputStream(args[0])) {
			p.load(is);
			// before any class reads the data folder
			System.setProperty(CargaInicial.PROPIEDAD_CARPETA, p.getProperty("carpeta"));
			if (!p.getProperty("entorno", "").isEmpty()) {
				System.setProperty(CargaInicial.PROPIEDAD_ENTORNO, p.getProperty("entorno"));
			}
			PrintStream log = new PrintStream(new FileOutputStream(
					Paths.get(p.getProperty("ficheroDatos")).resolveSibling("BFALOG.txt").toFile()), true, "UTF-8");
			System.setOut(log);
			System.setErr(log);
		} catch (Exception e) {
			return 1;
		}
		FicheroParametrosEntrada parametros = new FicheroParametrosEntrada();
		parametros.setIdioma(p.getProperty("idioma"));
		parametros.setModelo(p.getProperty("modelo"));
		parametros.setEjercicio(p.getProperty("ejercicio"));
		parametros.setFicheroDatos(p.getProperty("ficheroDatos"));
		parametros.setFicheroErrores(p.getProperty("ficheroErrores"));
		parametros.setFicheroPDF(p.getProperty("ficheroPDF"));
		parametros.setFicheroInternet(p.getProperty("ficheroInternet", ""));
		parametros.setFicheroUnidad(p.getProperty("ficheroUnidad", ""));
		parametros.setImprimirBorrador(Boolean.parseBoolean(p.getProperty("imprimirBorrador")));
		parametros.setCopiasInteresado(p.getProperty("copiasInteresado", "1"));
		MensajesResourceBundle mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
				"net.ralrarel.yl26036d.recursos.messages", parametros.getIdioma());
		try {
			new ModuloImpresionModelo().incializaModulo().procesar(parametros, mensajes, Logger.getLogger("N4MI"));
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 2;
		}
	}
}
