/*
 * Exercises the two VAT pages and annex 4 from a 036 alta's summary. Each test triggers the
 * validation messages first and checks that nothing was stored. It then accepts and checks the
 * stored columns, and reopens the declaration to see the same answers again. Annex 4 also shows
 * how the intra-community register alta reaches the VAT page: stored as IVA_ALTA_INTRA and shown
 * again in checkSNIvaAltaRIntra.
 */
package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.aceptarPopups;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.alta036;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.fila;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.id;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.marcado;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.otrosDatosNo;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.reabrir;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.texto;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.valor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.junit.jupiter.api.Test;

import javafx.scene.Node;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.yl26036d.vista.mod036.pantallaIVA1.PantallaIVA1;
import net.ralrarel.yl26036d.vista.mod036.pantallaIVA2.PantallaIVA2;
import net.ralrarel.yl26036d.vista.mod036.pantallaOperacionesIntracom.PantallaOperacionesIntracom;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/** Trabajos 12 (IVA en dos páginas) y 13 (operaciones intracomunitarias, anexo 4), desde el resumen de un 036 de alta. */
class IvaIntracomTest extends PruebaPantallas {

	static boolean deshabilitado(String id) throws Exception {
		// The node is cast to Node, so any control can be checked for being disabled.
		return ((Node) nodo(id)).isDisabled();
	}

	// ------------------------------------------------------------------ job 12

	@Test
	void ivaEnDosPaginasValidaGrabaYSeVeAlReabrir() throws Exception {
		alta036("67676767S", "IVA MARTIN LUZ", true, true);
		otrosDatosNo();
		long id = id();
		pulsar("botonIVA");
		assertInstanceOf(PantallaIVA1.class, pantalla());
		// The activity code on the first VAT page comes from the alta.
		assertEquals("167320", texto("textoCodActividad"));
		assertTrue(deshabilitado("checkSNIvaAltaRIntra"), "sin alta en el registro de operadores intracomunitarios");
		si("checkSNIvaOblTHB");
		pulsar("checkIvaSIIOpc");
		// Once the SII option is marked, the renunciation check becomes disabled.
		assertTrue(deshabilitado("checkIvaSIIRen"), "opci\u00f3n y renuncia al SII se excluyen");
		pulsar("botonSiguiente");
		assertInstanceOf(PantallaIVA2.class, pantalla());
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("Marque al menos un r\u00e9gimen de IVA"), errores);
		assertInstanceOf(PantallaIVA2.class, pantalla());
		// After the refused accept, IVA_OBL_THB is still null in the declaration row, even though
		// page 1 had it answered.
		assertNull(fila("TBN4_DECLARACION_MODELO", id).get("IVA_OBL_THB"));

		// Anterior and Siguiente keep what each page holds
		si("checkSNIvaRegGeneral");
		pulsar("botonAnterior");
		assertInstanceOf(PantallaIVA1.class, pantalla());
		assertEquals("S", valor("checkSNIvaOblTHB"));
		assertTrue(marcado("checkIvaSIIOpc"));
		pulsar("botonSiguiente");
		assertEquals("S", valor("checkSNIvaRegGeneral"));
		pulsar("botonAceptar");
		// Accepting with only the general regime answered asks about the unanswered ones.
		// Confirming stores them as "N", as IVA_P02 shows.
		assertTrue(contestar("botonAceptar").contains("sin contestar"), "los dem\u00e1s reg\u00edmenes se contestan con No");
		assertInstanceOf(PantallaResumen.class, pantalla());
		Map<String, String> fila = fila("TBN4_DECLARACION_MODELO", id);
		assertEquals("S", fila.get("IVA_OBL_THB"));
		assertEquals("1", fila.get("IVA_SII_OPC"));
		assertEquals("S", fila.get("IVA_P01"));
		assertEquals("N", fila.get("IVA_P02"));

		reabrir("67676767S");
		pulsar("botonIVA");
		assertEquals("S", valor("checkSNIvaOblTHB"));
		assertTrue(marcado("checkIvaSIIOpc"));
		pulsar("botonSiguiente");
		assertEquals("S", valor("checkSNIvaRegGeneral"));
		assertEquals("N", valor("checkSNIvaComMin"));
	}

	// ------------------------------------------------------------------ job 13

	@Test
	void anexo4ValidaGrabaYMarcaElAltaEnElRegistroDelIva() throws Exception {
		// Today's date in dd/MM/yyyy, the form the date field takes and the form FECHA is compared
		// in.
		String hoy = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		// alta as SeccionesResumenTest.alta036, also asking for the intra-community operators register
		AnexosTest.nueva036("68686868K", "INTRA NUNEZ ROSA", () -> {
			// Besides the alta date, the census causes mark the intra-community operators
			// register.
			AltaDeclaracionTest.causasAlta("01/03/" + SeccionesResumenTest.EJERCICIO, "checkCAltaRegOperadoresIntracomunitarios");
			aceptarPopups();
		});
		long id = id();

		pulsar("botonAnexo4");
		assertInstanceOf(PantallaOperacionesIntracom.class, pantalla());
		assertEquals("68686868K", texto("textoDeclaranteNif"));
		// The date stays disabled until alta or baja in the register is marked.
		assertTrue(deshabilitado("fecha"), "sin alta ni baja en el registro no hay fecha");
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("marque el alta o conteste al l\u00edmite"), errores);
		assertInstanceOf(PantallaOperacionesIntracom.class, pantalla());
		// fila returns null here because no TBN4_OP_INTRACOM row exists yet.
		assertNull(fila("TBN4_OP_INTRACOM", id));

		pulsar("checkAltaROI");
		assertTrue(deshabilitado("checkBajaROI"), "alta y baja se excluyen");
		fecha("fecha", hoy);
		// Answering No to the acquisitions limit makes the subject question mandatory, so
		// accepting is refused again and writes no row.
		no("checkLimAdqInt");
		pulsar("botonAceptar");
		errores = contestar("botonAceptar");
		assertTrue(errores.contains("Dato sin cumplimentar"), "sin superar el l\u00edmite se contesta la sujeci\u00f3n: " + errores);
		assertNull(fila("TBN4_OP_INTRACOM", id));
		si("checkSuj");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		Map<String, String> fila = fila("TBN4_OP_INTRACOM", id);
		assertEquals("1", fila.get("ALTA_ROI"));
		assertEquals(hoy, fila.get("FECHA"));
		assertEquals("N", fila.get("LIM_ADQ_INT"));
		assertEquals("S", fila.get("SUJ"));
		// Saving annex 4 also sets IVA_ALTA_INTRA to "S" on the declaration.
		assertEquals("S", fila("TBN4_DECLARACION_MODELO", id).get("IVA_ALTA_INTRA"));

		reabrir("68686868K");
		pulsar("botonAnexo4");
		assertTrue(marcado("checkAltaROI"));
		// The date is read from the picker's editor text on the FX thread, in the same dd/MM/yyyy
		// form it was typed in.
		assertEquals(hoy, enFx(((DatePickerBila) nodo("fecha")).getEditor()::getText));
		assertEquals("N", valor("checkLimAdqInt"));
		assertEquals("S", valor("checkSuj"));
		pulsar("botonCancelar");
		pulsar("botonIVA");
		assertEquals("S", valor("checkSNIvaAltaRIntra"), "el alta en el registro llega a la primera p\u00e1gina del IVA");
	}
}
