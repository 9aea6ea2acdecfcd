/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.FileUtils, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** File and text helpers. */
public class FileUtils {

	/** The text padded on the right with spaces up to longitud characters. */
	public static String rightPad(String texto, int longitud) {
		String t = texto == null ? "" : texto;
		StringBuilder sb = new StringBuilder(t);
		while (sb.length() < longitud) {
			sb.append(' ');
		}
		return sb.toString();
	}

	/** Zips the file origen as the single entry of zipDestino; the origin is deleted when borrarOrigen. */
	public static void compress(File origen, File zipDestino, boolean borrarOrigen) throws IOException {
		try (OutputStream os = Files.newOutputStream(zipDestino.toPath()); ZipOutputStream zip = new ZipOutputStream(os)) {
			zip.putNextEntry(new ZipEntry(origen.getName()));
			Files.copy(origen.toPath(), zip);
			zip.closeEntry();
		}
		if (borrarOrigen) {
			Files.delete(origen.toPath());
		}
	}
}
