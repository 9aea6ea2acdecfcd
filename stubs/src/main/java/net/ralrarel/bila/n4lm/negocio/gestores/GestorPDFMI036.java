/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.GestorPDFMI036, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.util.Matrix;

import net.ralrarel.bila.n4li.impresion.entidades.FormatoPDF036;
import net.ralrarel.bila.n4li.impresion.entidades.TipoDocumento;
import net.ralrarel.bila.n4lm.modulos.IModuloImpresion;

/**
 * The PDF renderer of the 036/037 form. Each copy (administration, then the interested party's
 * copies; or the internet copy) is preceded by modulo.realizarAdaptaciones and shows, on A4
 * sheets: the form title, the copy label and the seal, the barcode images on its first sheet, then
 * one sheet per page of the layout with the non-empty fields of its printed object (each element
 * of a list in turn). A draft carries a "BORRADOR" watermark.
 */
public final class GestorPDFMI036 {

	private static final float MARGEN = 40;
	private static final float ARRIBA = 800;
	private static final float ABAJO = 50;
	private static final float COLUMNA_VALOR = 210;
	private static final int CARACTERES_VALOR = 65;
	private static final float ANCHO_CODIGO = 250;
	private static final float ALTO_CODIGO = 78;

	private static IModuloImpresion modulo;
	private static int copiasInteresado;
	private static PDDocument documento;
	private static PDType1Font normal;
	private static PDType1Font negrita;

	private GestorPDFMI036() {
	}

	/** The layout's texts are the same in every language, so idioma and codigoModulo change nothing. */
	public static void inicializar(String idioma, String codigoModulo, IModuloImpresion modulo, int copiasInteresado) {
		GestorPDFMI036.modulo = modulo;
		GestorPDFMI036.copiasInteresado = copiasInteresado;
		documento = null;
	}

	/** Renders every copy into the document that finalizarPDF writes. */
	public static void generarPDFDeclaracion(Map<String, Object> objetos, FormatoPDF036 formato, boolean esInternet,
			boolean borrador) {
		List<TipoDocumento> copias = new ArrayList<>();
		if (esInternet) {
			copias.add(TipoDocumento.INTERNET);
		} else {
			copias.add(TipoDocumento.ADMINISTRACION);
			for (int i = 0; i < copiasInteresado; i++) {
				copias.add(TipoDocumento.INTERESADO);
			}
		}
		documento = new PDDocument();
		normal = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
		negrita = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
		try {
			Map<String, PDImageXObject> imagenes = new HashMap<>();
			for (TipoDocumento copia : copias) {
				modulo.realizarAdaptaciones(copia, objetos);
				for (Hoja hoja : maquetar(objetos, formato)) {
					dibujar(hoja, borrador, imagenes);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the rendered document to rutaPdf. */
	public static void finalizarPDF(String rutaPdf) {
		try {
			documento.save(new File(rutaPdf));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			limpiar();
		}
	}

	/**
	 * The form as the internet XML carries it: a DOC subrecord, then per sheet a PAG subrecord
	 * and one CAM subrecord per text or image placed on it (PX/PY in points, TIPO "T" or "I"; an image's
	 * VALOR is its PNG in base64, as the PNG is a temporary file).
	 */
	public static List<String> generarImpresoDeclaracion(Map<String, Object> objetos, FormatoPDF036 formato,
			String plantillaDoc, String plantillaPag, String plantillaCampo, int orden) {
		modulo.realizarAdaptaciones(TipoDocumento.XML, objetos);
		List<String> subregistros = new ArrayList<>();
		subregistros.add(String.format(plantillaDoc, orden, formato.getPlantilla()));
		List<Hoja> hojas = maquetar(objetos, formato);
		for (int i = 0; i < hojas.size(); i++) {
			subregistros.add(String.format(plantillaPag, orden, hojas.get(i).codigo, i + 1));
			for (Elemento e : hojas.get(i).elementos) {
				subregistros.add(String.format(plantillaCampo, orden, Math.round(e.x), Math.round(e.y),
						e.imagen ? base64(e.texto) : escaparXml(e.texto), e.imagen ? "I" : "T"));
			}
		}
		return subregistros;
	}

	public static void limpiar() {
		if (documento != null) {
			try {
				documento.close();
			} catch (IOException e) {
				// nothing left to keep
			}
		}
		documento = null;
		normal = null;
		negrita = null;
		modulo = null;
		copiasInteresado = 0;
	}

	// --- layout ---

	/** A sheet: the code of its form page and what goes on it. */
	private static final class Hoja {
		final String codigo;
		final List<Elemento> elementos = new ArrayList<>();

		Hoja(String codigo) {
			this.codigo = codigo;
		}
	}

	/** A text (or an image, texto = its file) at x, y. */
	private static final class Elemento {
		final float x;
		final float y;
		final String texto;
		final float tamano;
		final boolean negrita;
		final boolean imagen;

		Elemento(float x, float y, String texto, float tamano, boolean negrita, boolean imagen) {
			this.x = x;
			this.y = y;
			this.texto = texto;
			this.tamano = tamano;
			this.negrita = negrita;
			this.imagen = imagen;
		}
	}

	/** Places the copy's content on sheets; y is where the next line goes. */
	private static final class Maqueta {
		final List<Hoja> hojas = new ArrayList<>();
		final Map<String, Object> objetos;
		final FormatoPDF036 formato;
		Hoja hoja;
		float y;

		Maqueta(Map<String, Object> objetos, FormatoPDF036 formato) {
			this.objetos = objetos;
			this.formato = formato;
		}

		void nuevaHoja(String codigo) {
			hoja = new Hoja(codigo);
			hojas.add(hoja);
			y = ARRIBA;
			texto(MARGEN, formato.getTitulo(), 12, true);
			y -= 18;
			texto(MARGEN, valor(objetos, formato.getEjemplar()), 10, true);
			y -= 13;
			texto(MARGEN, valor(objetos, formato.getSello()), 7, false);
			y -= 22;
		}

		void texto(float x, String texto, float tamano, boolean negrita) {
			if (texto != null && !texto.isEmpty()) {
				hoja.elementos.add(new Elemento(x, y, texto, tamano, negrita, false));
			}
		}

		/** Moves down; a full sheet continues on a new one with the same code. */
		void bajar(float alto) {
			y -= alto;
			if (y < ABAJO) {
				nuevaHoja(hoja.codigo);
			}
		}
	}

	private static List<Hoja> maquetar(Map<String, Object> objetos, FormatoPDF036 formato) {
		Maqueta m = new Maqueta(objetos, formato);
		String primera = formato.getPaginas().isEmpty() ? "" : formato.getPaginas().get(0).getCodigo();
		m.nuevaHoja(primera);
		// the barcodes, two a row
		List<String> codigos = new ArrayList<>();
		for (int i = 1; i <= 8; i++) {
			String ruta = valor(objetos, formato.getCodigosBarras() + String.format("%02d", i));
			if (!ruta.isEmpty()) {
				codigos.add(ruta);
			}
		}
		for (int i = 0; i < codigos.size(); i++) {
			if (i % 2 == 0) {
				m.y -= ALTO_CODIGO;
			}
			m.hoja.elementos.add(new Elemento(MARGEN + (i % 2) * (ANCHO_CODIGO + 15), m.y, codigos.get(i), 0, false, true));
			if (i % 2 == 1 || i == codigos.size() - 1) {
				m.y -= 12;
			}
		}
		boolean primeraPagina = true;
		for (FormatoPDF036.Pagina pagina : formato.getPaginas()) {
			List<List<String[]>> bloques = new ArrayList<>();
			Object objeto = objetos.get(pagina.getObjeto());
			for (Object elemento : objeto instanceof Collection ? (Collection<?>) objeto : objeto == null ? List.of() : List.of(objeto)) {
				List<String[]> campos = campos(elemento);
				if (!campos.isEmpty()) {
					bloques.add(campos);
				}
			}
			if (bloques.isEmpty()) {
				continue;
			}
			if (!primeraPagina) {
				m.nuevaHoja(pagina.getCodigo());
			}
			primeraPagina = false;
			m.texto(MARGEN, pagina.getTitulo(), 11, true);
			m.bajar(16);
			for (List<String[]> bloque : bloques) {
				for (String[] campo : bloque) {
					m.texto(MARGEN + 10, campo[0], 8, false);
					String valor = campo[1];
					do {
						m.texto(COLUMNA_VALOR, valor.substring(0, Math.min(CARACTERES_VALOR, valor.length())), 9, false);
						valor = valor.length() > CARACTERES_VALOR ? valor.substring(CARACTERES_VALOR) : "";
						m.bajar(11);
					} while (!valor.isEmpty());
				}
				m.bajar(7);
			}
		}
		return m.hojas;
	}

	/** The non-empty fields of a printed object, in declaration order: name and text. */
	private static List<String[]> campos(Object objeto) {
		List<String[]> campos = new ArrayList<>();
		List<Class<?>> clases = new ArrayList<>();
		for (Class<?> c = objeto.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			clases.add(0, c);
		}
		for (Class<?> c : clases) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				String texto = textoCampo(leer(objeto, f.getName()));
				if (!texto.isEmpty()) {
					campos.add(new String[] { f.getName(), texto });
				}
			}
		}
		return campos;
	}

	/** "" for nothing to show: null, blank, false, zero, lists. */
	private static String textoCampo(Object v) {
		if (v == null || Boolean.FALSE.equals(v) || v instanceof Collection || v instanceof Map) {
			return "";
		}
		if (Boolean.TRUE.equals(v)) {
			return "X";
		}
		if (v instanceof BigDecimal) {
			return ((BigDecimal) v).signum() == 0 ? "" : ((BigDecimal) v).toPlainString();
		}
		if (v instanceof Number) {
			return ((Number) v).longValue() == 0 ? "" : v.toString();
		}
		return v.toString().trim();
	}

	/** Value of "Clave.propiedad" of the printed objects, "" when missing. */
	private static String valor(Map<String, Object> objetos, String ruta) {
		if (ruta == null || !ruta.contains(".")) {
			return "";
		}
		Object objeto = objetos.get(ruta.substring(0, ruta.indexOf('.')));
		return objeto == null ? "" : textoCampo(leer(objeto, ruta.substring(ruta.indexOf('.') + 1)));
	}

	/** Through getX or isX; null without a getter. */
	private static Object leer(Object objeto, String propiedad) {
		String sufijo = Character.toUpperCase(propiedad.charAt(0)) + propiedad.substring(1);
		for (String prefijo : new String[] { "get", "is" }) {
			try {
				return objeto.getClass().getMethod(prefijo + sufijo).invoke(objeto);
			} catch (NoSuchMethodException e) {
				// try the other prefix
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("No se puede leer " + propiedad, e);
			}
		}
		return null;
	}

	/** The file's bytes in base64. */
	private static String base64(String ruta) {
		try {
			return Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(ruta)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String escaparXml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;")
				.replace("\"", "&quot;");
	}

	// --- drawing ---

	private static void dibujar(Hoja hoja, boolean borrador, Map<String, PDImageXObject> imagenes) throws IOException {
		PDPage pagina = new PDPage(PDRectangle.A4);
		documento.addPage(pagina);
		try (PDPageContentStream cs = new PDPageContentStream(documento, pagina)) {
			if (borrador) {
				cs.setNonStrokingColor(0.85f);
				cs.beginText();
				cs.setFont(negrita, 90);
				cs.setTextMatrix(Matrix.getRotateInstance(Math.toRadians(50), 130, 230));
				cs.showText("BORRADOR");
				cs.endText();
				cs.setNonStrokingColor(0f);
			}
			for (Elemento e : hoja.elementos) {
				if (e.imagen) {
					PDImageXObject imagen = imagenes.get(e.texto);
					if (imagen == null) {
						imagen = PDImageXObject.createFromFile(e.texto, documento);
						imagenes.put(e.texto, imagen);
					}
					cs.drawImage(imagen, e.x, e.y, ANCHO_CODIGO, ALTO_CODIGO);
				} else {
					PDType1Font fuente = e.negrita ? negrita : normal;
					cs.beginText();
					cs.setFont(fuente, e.tamano);
					cs.newLineAtOffset(e.x, e.y);
					cs.showText(imprimible(fuente, e.texto));
					cs.endText();
				}
			}
		}
	}

	/** The text with the characters the font can't show as '?'. */
	private static String imprimible(PDType1Font fuente, String texto) {
		StringBuilder sb = new StringBuilder();
		for (char c : texto.toCharArray()) {
			try {
				fuente.encode(String.valueOf(c));
				sb.append(c);
			} catch (IOException | IllegalArgumentException e) {
				sb.append('?');
			}
		}
		return sb.toString();
	}
}
