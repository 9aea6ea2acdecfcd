/* Stand-in for the platform class net.ralrarel.bila.n4lm.utils.PDFTools, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.pdf417.encoder.Compaction;

/** 2-D barcode images (PDF417) for the printed form. */
public final class PDFTools {

	/** Bytes per barcode: well inside what one PDF417 symbol holds in byte compaction. */
	private static final int BYTES_POR_CODIGO = 500;

	private PDFTools() {
	}

	/**
	 * Splits the file into at most maxCodigos parts, each drawn as a PDF417 symbol of about
	 * ancho x alto pixels in a PNG beside the file; returns the PNG paths in order.
	 */
	public static List<String> generarCodigosBidimen(String rutaFicheroComprimido, int maxCodigos, int ancho, int alto)
			throws IOException, WriterException {
		byte[] datos = Files.readAllBytes(Paths.get(rutaFicheroComprimido));
		int porCodigo = Math.max(BYTES_POR_CODIGO, (datos.length + maxCodigos - 1) / maxCodigos);
		Map<EncodeHintType, Object> opciones = Map.of(EncodeHintType.PDF417_COMPACTION, Compaction.BYTE,
				EncodeHintType.CHARACTER_SET, StandardCharsets.ISO_8859_1.name(), EncodeHintType.ERROR_CORRECTION, 2,
				EncodeHintType.MARGIN, 10);
		List<String> rutas = new ArrayList<>();
		for (int desde = 0, n = 1; desde < datos.length; desde += porCodigo, n++) {
			byte[] parte = Arrays.copyOfRange(datos, desde, Math.min(datos.length, desde + porCodigo));
			BitMatrix matriz = new PDF417Writer().encode(new String(parte, StandardCharsets.ISO_8859_1),
					BarcodeFormat.PDF_417, ancho, alto, opciones);
			Path png = Paths.get(rutaFicheroComprimido + String.format("_%02d.png", n));
			ImageIO.write(imagen(matriz), "png", new File(png.toString()));
			rutas.add(png.toString());
		}
		return rutas;
	}

	private static BufferedImage imagen(BitMatrix matriz) {
		BufferedImage imagen = new BufferedImage(matriz.getWidth(), matriz.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
		for (int x = 0; x < matriz.getWidth(); x++) {
			for (int y = 0; y < matriz.getHeight(); y++) {
				imagen.setRGB(x, y, matriz.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		return imagen;
	}
}
