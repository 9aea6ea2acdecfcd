/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.GestorHostMI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;

/**
 * The host file (the barcode payload): sections are collected in the order written and merge
 * puts them into one temporary file.
 */
public final class GestorHostMI {

	private static final List<String> lineas = new ArrayList<>();
	private static final List<Path> generados = new ArrayList<>();

	private GestorHostMI() {
	}

	/** Adds the lines of one section ("R000".."R00D"). */
	public static void escribirArchivo(List<String> datos, String seccion, boolean esInternet) {
		lineas.addAll(datos);
	}

	/** Writes the sections collected so far into host file number indice. */
	public static void merge(int indice) {
		try {
			Path carpeta = CargaInicial.getCarpetaTemp().toPath();
			Files.createDirectories(carpeta);
			Path fichero = Files.createTempFile(carpeta, "host" + indice + "_", ".txt");
			Files.write(fichero, lineas, ConstantesLib.DEFAULT_ENCODING);
			lineas.clear();
			generados.add(fichero);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static List<Path> obtenerHostGenerados() {
		return generados;
	}

	/** Forgets everything and deletes the files made. */
	public static void limpiar() {
		lineas.clear();
		for (Path p : generados) {
			p.toFile().delete();
		}
		generados.clear();
	}
}
