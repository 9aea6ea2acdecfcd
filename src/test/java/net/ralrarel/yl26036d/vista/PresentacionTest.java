/*
 * Tests presenting a 036 from its summary. One test fills a full declaration for a non-resident
 * and presents it by internet, then checks the fixed-width data file, the PDF text and images, and
 * the XML with its embedded barcode image. A declaration missing its activities must stop at the
 * options screen with an error popup and no PDF. A corporate-tax-only modification must have its
 * corporate questions answered N by the time the options screen opens. ivaGeneral fills the VAT
 * section shared by the first two tests, resultado waits for the closing popup and fichero names
 * the output files.
 */
package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.AnexosTitularDomicilioTest.estadoDeResidencia;
import static net.ralrarel.yl26036d.vista.AnexosTitularDomicilioTest.popupCon;
import static net.ralrarel.yl26036d.vista.AnexosTitularDomicilioTest.pulsarEn;
import static net.ralrarel.yl26036d.vista.IvaIntracomTest.si;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.EJERCICIO;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.aceptarPopups;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.alta036;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.otrosDatosNo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import javafx.stage.Stage;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4pl.vista.pantallaOpcionesPresentacion.PantallaOpcionesPresentacion;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/** Trabajo 29: presentar un 036 desde el resumen (validar, fichero de datos, PDF con códigos de barras, XML de internet). */
class PresentacionTest extends PruebaPantallas {

	/** The summary's VAT: obliged, general regime; the unanswered regimes answered No. */
	static void ivaGeneral() throws Exception {
		// The sequence opens the VAT screen, answers the obligation, ticks the SII option and
		// moves to the next page. There it answers the general regime and accepts.
		pulsar("botonIVA");
		si("checkSNIvaOblTHB");
		pulsar("checkIvaSIIOpc");
		pulsar("botonSiguiente");
		si("checkSNIvaRegGeneral");
		pulsar("botonAceptar");
		// aceptarPopups clears any confirmation popups before the summary is checked.
		aceptarPopups();
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	/** Waits for the popup the presentation ends with (the print process runs meanwhile) and accepts it; its texts. */
	static String resultado() throws Exception {
		// The loop polls every 100 ms, up to 600 times, for at most 60 s. It stops as soon as any
		// popup shows. If none appears, aceptarPopups is still called.
		for (int i = 0; i < 600 && popup() == null; i++) {
			Thread.sleep(100);
		}
		return aceptarPopups();
	}

	static File fichero(File carpeta, String nif, String extension) {
		// Output names join the model, the NIF and the exercise, for example "036_X1234567L_" +
		// EJERCICIO + ".pdf".
		return new File(carpeta, "036_" + nif + "_" + EJERCICIO + "." + extension);
	}

	@Test
	void presentarPorInternetEscribeLosDatosElPdfConLosCamposYElXml() throws Exception {
		// a non-resident (his domicile, phone and e-mail on the declarant's screen, his state of residence Germany)
		// opening this year in Bizkaia an activity of a long name, with its IRPF/VAT regimes, and the VAT section
		alta036("X1234567L", "PRESENTA MULLER ANA", false, false);
		pulsar("botonAccederDeclarante");
		elegir(nodo("comboEpigrafe"), "169110");
		elegir(nodo("comboSiglas"), "CL");
		escribir("textoVia", "GRAN VIA");
		// elegir compares codes as text, so plain ints pick the province and municipality entries.
		elegir(nodo("comboProvincias"), 48);
		elegir(nodo("comboMunicipios"), 20);
		escribir("textoCodigoPostal", "48001");
		escribir("textoTelefono", "944123456");
		escribir("textoEmail", "ana@muller.de");
		pulsar("botonAceptar");
		otrosDatosNo();
		pulsar("botonOtrosDatosIdent");
		// popupCon returns the popup that contains this control, which is then driven with
		// pulsarEn.
		Stage residencia = popupCon("textoFormaJuridica");
		estadoDeResidencia(residencia, "HAUPTSTRASSE 1 BERLIN", "DE", "PERSONA FISICA");
		pulsarEn(residencia, "botonAceptar");
		pulsar("botonActividades");
		pulsar("botonNuevo");
		pulsar("botonAceptar");
		ActividadesTest.traerActividadPrincipal();
		ActividadesTest.lugarFueraDelLocal();
		pulsar("botonIRPFeIVA");
		pulsar("checkObligFraccNo");
		pulsar("checkInclRegEspSimpSi");
		pulsar("botonAceptar");
		pulsar("botonAceptar");
		// Three Aceptar presses are needed before the summary shows again. The next line checks
		// this.
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		ivaGeneral();
		pulsar("botonRetenciones");
		pulsar("checkRIC_RTI_IC_SI");
		pulsar("botonAceptar");
		pulsar("botonObservaciones");
		// Observations of 100 characters.
		escribir("textAreaObservaciones", "X".repeat(100));
		pulsar("botonAceptar");

		// The first Presentar opens the presentation options screen. The second, after the
		// internet radio is chosen, starts the presentation.
		pulsar("botonPresentar");
		assertInstanceOf(PantallaOpcionesPresentacion.class, pantalla());
		pulsar("radioTelematica");
		pulsar("botonPresentar");
		String textos = resultado();
		// The popup texts are the failure message, so a failed presentation shows its reason.
		assertTrue(textos.contains("presentada"), textos);

		// The data file is written under the temp folder's "impresion" subfolder. It is read with
		// the platform's default encoding so that accented descriptions compare equal.
		String datos = Files.readString(new File(CargaInicial.getCarpetaTemp(), "impresion/BFADAT.txt").toPath(),
				ConstantesLib.DEFAULT_ENCODING);
		// The first record runs R01, model 036, the exercise, the NIF and the name together with
		// no separators, so the fields are fixed-width.
		assertTrue(datos.startsWith("R01036" + EJERCICIO + "X1234567LPRESENTA MULLER ANA"), datos);
		// Fields are space-padded to their widths, as in "CL   GRAN VIA".
		assertTrue(datos.contains("CL   GRAN VIA") && datos.contains("944123456      ana@muller.de"), datos);
		assertTrue(datos.contains("\nR09HAUPTSTRASSE 1 BERLIN") && datos.contains("Alemania"), datos);
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts the
		// occurrences. For example, "a\nR19b" gives 2 pieces, which is 1 record. Exactly one R19
		// line must be present.
		assertEquals(1, datos.split("\nR19", -1).length - 1, datos);
		assertTrue(datos.contains("\nR2001S169110 Reparaci\u00f3n de electrodom\u00e9sticos "), datos);
		File pdf = fichero(CargaInicial.getCarpetaExportaciones(), "X1234567L", "pdf");
		// try-with-resources closes the PDDocument when the checks end.
		try (PDDocument documento = Loader.loadPDF(pdf)) {
			String texto = new PDFTextStripper().getText(documento);
			assertTrue(texto.contains("PRESENTA MULLER ANA") && texto.contains("aeDes Reparaci\u00f3n de electrodom\u00e9sticos")
					&& texto.contains("GRAN VIA") && texto.contains("Alemania"), texto);
			// a reason, a VAT answer and a withholdings answer, each from its partida
			assertTrue(texto.contains("cAltaSolAltaCenso X") && texto.contains("checkSNIvaOblTHB S")
					&& texto.contains("retp01 S"), texto);
			// At least one XObject must be registered on the first page's resources, which is
			// where the barcodes are drawn.
			assertTrue(documento.getPage(0).getResources().getXObjectNames().iterator().hasNext(),
					"la primera hoja lleva los c\u00f3digos de barras");
		}
		// Files.readString without a charset reads the XML as UTF-8.
		String xml = Files.readString(fichero(CargaInicial.getCarpetaExportaciones(), "X1234567L", "xml").toPath());
		assertTrue(xml.contains("<NIF>X1234567L</NIF>") && xml.contains("<EMAIL>ana@muller.de</EMAIL>"), xml);
		// The pattern captures the base64 text in VALOR of the first element with TIPO='I'. Only
		// that first match is checked.
		Matcher imagen = Pattern.compile("VALOR='([^']*)' TIPO='I'").matcher(xml);
		// ImageIO.read returns null when the bytes are no readable image. The decoder throws on
		// text that is not valid base64.
		assertTrue(imagen.find() && ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(imagen.group(1)))) != null,
				"el XML lleva la imagen del c\u00f3digo de barras");
	}

	@Test
	void unaDeclaracionConErroresNoSePresenta() throws Exception {
		alta036("72727272F", "SIN ACTIVIDADES RUIZ LUIS", true, true);
		otrosDatosNo();
		ivaGeneral();
		pulsar("botonPresentar");
		pulsar("radioImpreso");
		pulsar("botonPresentar");
		// contestar returns the error popup's texts and closes it with Aceptar.
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("Actividades econ\u00f3micas"), errores);
		// After the errors, the options screen stays showing.
		assertInstanceOf(PantallaOpcionesPresentacion.class, pantalla());
		assertFalse(fichero(CargaInicial.getCarpetaExportaciones(), "72727272F", "pdf").exists(), "sin PDF");
	}

	@Test
	void soloSociedadesContestaNoAlPresentar() throws Exception {
		// The lambda ticks the corporate-tax modification cause. The new declaration's id is read
		// from the summary that nueva036 returns.
		long id = AnexosTest.nueva036("B48222229", "SOCIEDADES DEL SUR SL",
				() -> SeccionesResumenTest.modificacion("checkCModIsoc")).getDeclaracion().getId();
		pulsar("botonAnexo7");
		// Anexo 7 is marked unchanged and left, back to the summary.
		pulsar("checkSinCambios");
		pulsar("botonSalir");
		pulsar("botonPresentar");
		assertInstanceOf(PantallaOpcionesPresentacion.class, pantalla());
		// The corporate answers are saved as N only when Presentar is pressed, which the stored
		// row checks.
		assertEquals("N", SeccionesResumenTest.fila("TBN4_DATOS_DEC_BIS", id).get("SOC_OBL_DEC"), "las preguntas de sociedades se contestan");
	}
}
