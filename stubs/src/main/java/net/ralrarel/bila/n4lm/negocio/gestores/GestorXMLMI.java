/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.GestorXMLMI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import net.ralrarel.bila.n4li.impresion.entidades.CampoXml;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;

/**
 * The internet filing XML, built with the JDK's DOM: an ENVIO root holding CABECERA, DECLAR and
 * DATOS (elements of the sections of those names of the XML layout, each with the text of its
 * object property or its default) and IMPRESOS (the form's SUBREG subrecords).
 */
public final class GestorXMLMI {

	private static Document documento;
	/** What DECLAR was made from, for the DATOS section. */
	private static Map<String, Object> objetos;
	private static FormatoFichero<CampoXml> formato;

	private GestorXMLMI() {
	}

	/** Starts an empty document. */
	public static void inicializar() {
		try {
			documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		documento.appendChild(documento.createElement("ENVIO"));
	}

	/** The CABECERA section; colectiva and numDeclaraciones are not shown by the stand-in's layout. */
	public static void generarCabecera(Map<String, Object> objetos, FormatoFichero<CampoXml> formato, boolean colectiva,
			int numDeclaraciones) {
		documento.getDocumentElement().appendChild(seccion("CABECERA", objetos, formato));
	}

	/** The DECLAR section of declaration number numero (1 for a single one) of model modelo. */
	public static void generarDECLARMulti(Map<String, Object> objetos, FormatoFichero<CampoXml> formato,
			boolean colectiva, int numero, String modelo) {
		Element declar = seccion("DECLAR", objetos, formato);
		declar.setAttribute("MODELO", modelo);
		declar.setAttribute("NUMERO", Integer.toString(numero));
		documento.getDocumentElement().appendChild(declar);
		GestorXMLMI.objetos = objetos;
		GestorXMLMI.formato = formato;
	}

	/** The DATOS section of the declaration of the last DECLAR. */
	public static void anadirSeccionDatos(boolean colectiva) {
		documento.getDocumentElement().appendChild(seccion("DATOS", objetos, formato));
	}

	/** The IMPRESOS section: each subrecord becomes a SUBREG element. */
	public static void anadirSeccionImpresos(List<String> impresos) {
		try {
			DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
			fabrica.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			Document fragmento = fabrica.newDocumentBuilder()
					.parse(new InputSource(new StringReader("<IMPRESOS>" + String.join("", impresos) + "</IMPRESOS>")));
			Node importado = documento.importNode(fragmento.getDocumentElement(), true);
			documento.getDocumentElement().appendChild(importado);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalStateException("Subregistros del impreso incorrectos", e);
		}
	}

	/** Writes the document to rutaXml (UTF-8, indented). */
	public static void finalizar(String rutaXml, FormatoFichero<CampoXml> formato) {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(documento), new StreamResult(new File(rutaXml)));
		} catch (TransformerException e) {
			throw new IllegalStateException("No se puede escribir " + rutaXml, e);
		}
	}

	/** Size in bytes of the file at ruta. */
	public static String obtenerTamanioFichero(String ruta) {
		try {
			return Long.toString(Files.size(Paths.get(ruta)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void limpiar() {
		documento = null;
		objetos = null;
		formato = null;
	}

	/** An element named as the layout's section, with one child per field of it. */
	private static Element seccion(String seccion, Map<String, Object> objetos, FormatoFichero<CampoXml> formato) {
		Element elemento = documento.createElement(seccion);
		for (CampoXml campo : formato.getCampos().getOrDefault(seccion, List.of())) {
			String valor = campo.getObjeto() == null ? campo.getValorDefecto()
					: MetodosGenericosMI.getPropiedad(campo.getPropiedad(), objetos.get(campo.getObjeto()));
			Element hijo = documento.createElement(campo.getNombre());
			hijo.setTextContent(valor == null ? "" : valor.trim());
			elemento.appendChild(hijo);
		}
		return elemento;
	}
}
