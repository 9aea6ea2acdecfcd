package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.IvaIntracomTest.si;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.EJERCICIO;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.aceptarPopups;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.alta036;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.otrosDatosNo;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4pl.vista.pantallaOpcionesPresentacion.PantallaOpcionesPresentacion;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/** Trabajo 29: presentar un 036 desde el resumen (validar, fichero de datos, PDF con códigos de barras, XML de internet). */
class PresentacionTest extends PruebaPantallas {

	/** The summary's VAT: obliged, general regime; the unanswered regimes answered No. */
	static void ivaGeneral() throws Exception {
		pulsar("botonIVA");
		si("checkSNIvaOblTHB");
		pulsar("checkIvaSIIOpc");
		pulsar("botonSiguiente");
		si("checkSNIvaRegGeneral");
		pulsar("botonAceptar");
		aceptarPopups();
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	/** Waits for the popup the presentation ends with (the print process runs meanwhile) and accepts it; its texts. */
	static String resultado() throws Exception {
		for (int i = 0; i < 600 && popup() == null; i++) {
			Thread.sleep(100);
		}
		return aceptarPopups();
	}

	static File fichero(File carpeta, String nif, String extension) {
		return new File(carpeta, "036_" + nif + "_" + EJERCICIO + "." + extension);
	}

	@Test
	void presentarPorInternetEscribeLosDatosElPdfConLosCamposYElXml() throws Exception {
		// a bar opened this year in Bizkaia, with its IRPF/VAT regimes, and the VAT section
		ActividadesTest.listaActividades("71717171C", "PRESENTA LOPEZ ANA");
		pulsar("botonNuevo");
		pulsar("botonAceptar");
		ActividadesTest.traerActividadPrincipal();
		ActividadesTest.lugarFueraDelLocal();
		pulsar("botonIRPFeIVA");
		pulsar("checkObligFraccNo");
		pulsar("checkInclRegEspSimpSi");
		pulsar("botonAceptar");
		pulsar("botonAceptar");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		ivaGeneral();
		pulsar("botonRetenciones");
		pulsar("checkRIC_RTI_IC_SI");
		pulsar("botonAceptar");

		pulsar("botonPresentar");
		assertInstanceOf(PantallaOpcionesPresentacion.class, pantalla());
		pulsar("radioTelematica");
		pulsar("botonPresentar");
		String textos = resultado();
		assertTrue(textos.contains("presentada"), textos);

		String datos = Files.readString(new File(CargaInicial.getCarpetaTemp(), "impresion/BFADAT.txt").toPath(),
				ConstantesLib.DEFAULT_ENCODING);
		assertTrue(datos.startsWith("R01036" + EJERCICIO + "71717171CPRESENTA LOPEZ ANA"), datos);
		assertTrue(datos.contains("\nR20"), "la actividad va en el fichero de datos");
		File pdf = fichero(CargaInicial.getCarpetaExportaciones(), "71717171C", "pdf");
		try (PDDocument documento = Loader.loadPDF(pdf)) {
			String texto = new PDFTextStripper().getText(documento);
			assertTrue(texto.contains("PRESENTA LOPEZ ANA") && texto.contains("Otros caf\u00e9s y bares"), texto);
			// a reason, a VAT answer and a withholdings answer, each from its partida
			assertTrue(texto.contains("cAltaSolAltaCenso X") && texto.contains("checkSNIvaOblTHB S")
					&& texto.contains("retp01 S"), texto);
			assertTrue(documento.getPage(0).getResources().getXObjectNames().iterator().hasNext(),
					"la primera hoja lleva los c\u00f3digos de barras");
		}
		String xml = Files.readString(fichero(CargaInicial.getCarpetaExportaciones(), "71717171C", "xml").toPath());
		assertTrue(xml.contains("<NIF>71717171C</NIF>") && xml.contains("<SUBREG"), xml);
	}

	@Test
	void unaDeclaracionConErroresNoSePresenta() throws Exception {
		alta036("72727272F", "SIN ACTIVIDADES RUIZ LUIS", true, true);
		otrosDatosNo();
		ivaGeneral();
		pulsar("botonPresentar");
		pulsar("radioImpreso");
		pulsar("botonPresentar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("Actividades econ\u00f3micas"), errores);
		assertInstanceOf(PantallaOpcionesPresentacion.class, pantalla());
		assertFalse(fichero(CargaInicial.getCarpetaExportaciones(), "72727272F", "pdf").exists(), "sin PDF");
	}
}
