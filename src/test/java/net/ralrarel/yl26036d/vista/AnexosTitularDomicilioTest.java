/*
 * Drives the 036 summary's annex screens and popups through the UI, then checks what each one
 * writes to the declaration's tables, keyed by the id of the declaration just created. Each test
 * triggers the validation errors first and asserts that nothing was stored. It then fills in valid
 * data, accepts, checks the saved row, and reopens the declaration with reabrir to see the values
 * come back or the deleted rows stay gone. The popup helpers take an explicit Stage, so that an
 * fx:id is looked up in that popup rather than on the main screen.
 */
package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.AltaDeclaracionTest.filas;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.EJERCICIO;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.alta036;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.marcado;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.otrosDatosNo;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.reabrir;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc.PantallaExtincionSoc;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod036.pantallaTitular.PantallaTitular;

/**
 * Trabajos 23 a 26, abiertos desde el resumen del 036: extinción de sociedades (anexo 6), titulares reales (anexo 7),
 * cambio de domicilio fiscal o social (anexo 5b, popup) y estado de residencia del no residente (popup).
 */
class AnexosTitularDomicilioTest extends PruebaPantallas {

	/** List → New (a resident) → 036 → causes: baja in the census by extinction; confirmed; then the summary's musts. */
	static long bajaPorExtincion(String nif, String nombre) throws Exception {
		// The lambda runs inside the new 036 and marks the census baja by extinction. Its date
		// string is "31/03/" followed by the exercise year, in the dd/MM/yyyy form the date field
		// takes.
		AnexosTest.nueva036(nif, nombre, () -> {
			pulsar("checkCBajaBaja");
			pulsar("radioCBajaExtincion");
			fecha("fechaCBajaFechaBajaCenso", "31/03/" + EJERCICIO);
		});
		// The id is read only after nueva036 returns, so it belongs to the declaration just
		// created.
		return SeccionesResumenTest.id();
	}

	/**
	 * Exactly one row must exist. Zero or duplicate rows fail the test, with the table name as the
	 * message.
	 */
	static Map<String, String> fila(String tabla, long id) {
		List<HashMap<String, String>> filas = filas(tabla, id);
		assertEquals(1, filas.size(), tabla);
		return filas.get(0);
	}

	/** Whether the rows are gone within a few seconds (the lists delete in the background). */
	static boolean borradas(String tabla, long id) throws Exception {
		// Polls at most 100 times, 50 ms apart, so about five seconds in all, and stops as soon as
		// the query comes back empty.
		for (int i = 0; i < 100 && !filas(tabla, id).isEmpty(); i++) {
			Thread.sleep(50);
		}
		// Queries once more, so the result reflects the table's state when the loop ended, whether
		// it ended early or ran out of tries.
		return filas(tabla, id).isEmpty();
	}

	/** Selects the first row of a list screen's table (once loaded) and presses the button. */
	static void conLaPrimeraFila(String tabla, String boton) throws Exception {
		// Requires the table to show exactly one row before row 0 is used, so the button never
		// acts on an empty table or on an unexpected row.
		assertEquals(1, ActividadesTest.filasTabla(tabla));
		sobreFila(tabla, 0, boton);
	}

	/** Fires the button of a popup showing; returns once its action ended or another window opened. */
	static void pulsarEn(Stage stage, String id) throws Exception {
		ButtonBase boton = enPopup(stage, id);
		// The set of windows is copied on the FX thread before the press, so it stays fixed while
		// new windows open.
		List<Window> antes = enFx(() -> List.copyOf(Window.getWindows()));
		// The wait also ends once any showing window is missing from the snapshot, for example a
		// message or a nested popup the button opened.
		pulsar(boton, () -> enFx(() -> Window.getWindows().stream().anyMatch(w -> w.isShowing() && !antes.contains(w))));
	}

	static void escribirEn(Stage stage, String id, String valor) throws Exception {
		escribir(enPopup(stage, id), valor);
	}

	static String textoEn(Stage stage, String id) throws Exception {
		TextInputControl t = enPopup(stage, id);
		// The text is read through enFx so the control is touched only on the FX thread.
		return enFx(t::getText);
	}

	static String mensajeEn(Stage stage) throws Exception {
		Label l = enPopup(stage, "labelMensajeError");
		return enFx(l::getText);
	}

	/** Selects the item of a popup's combo with that code (an int for provinces, a String otherwise). */
	static void elegirEn(Stage stage, String combo, Object codigo) throws Exception {
		elegir(enPopup(stage, combo), codigo);
	}

	static void marcarEn(Stage stage, String checks, boolean si) throws Exception {
		ChecksControl c = enPopup(stage, checks);
		// The yes or no part of the ChecksControl is fired on the FX thread. The lambda returns
		// null only because enFx expects a result.
		enFx(() -> {
			(si ? c.getChecksControlSi() : c.getChecksControlNo()).fire();
			return null;
		});
	}

	// ------------------------------------------------------------------ job 23

	@Test
	void extincionPorDisolucionGrabaSusSociosYSeBorran() throws Exception {
		// Job 23: a resident company is declared as a baja by extinction, so annex 6 can be opened
		// from its summary.
		long id = bajaPorExtincion("B23232317", "EXTINGUIDA NORTE SL");
		assertFalse(((ButtonBase) nodo("botonAnexo6")).isDisabled(), "baja por extinci\u00f3n");
		pulsar("botonAnexo6");
		assertInstanceOf(PantallaListaExtincionSoc.class, pantalla());
		assertEquals("B23232317", texto("textoDeclaranteNif"));
		assertEquals(0, ActividadesTest.filasTabla("tablaExtincionSoc"));

		// Dissolution is marked but no partner is listed, so accepting is refused and no row
		// reaches TBN4_DATOS_DEC_BIS.
		pulsar("checkDisolucion");
		pulsar("botonAceptar");
		// The error message is dismissed with its Aceptar button, and its text is kept for the
		// check.
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("indique al menos uno en una baja por extinci\u00f3n"), errores);
		assertInstanceOf(PantallaListaExtincionSoc.class, pantalla());
		assertTrue(filas("TBN4_DATOS_DEC_BIS", id).isEmpty());

		pulsar("botonNuevo");
		assertInstanceOf(PantallaExtincionSoc.class, pantalla());
		assertEquals("B23232317", texto("textoDeclaranteNif"));
		// An empty partner form is refused as mandatory, and nothing is written to
		// TBN4_EXTINCION_SOC.
		pulsar("botonAceptar");
		assertTrue(contestar("botonAceptar").contains("obligatorio"));
		assertInstanceOf(PantallaExtincionSoc.class, pantalla());
		assertTrue(filas("TBN4_EXTINCION_SOC", id).isEmpty());
		escribir("textoNif", "12345678Z");
		escribir("textoNombre", "PEREZ PEREZ JUAN");
		escribir("textoParticipacion", "60");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaListaExtincionSoc.class, pantalla());
		Map<String, String> socio = fila("TBN4_EXTINCION_SOC", id);
		assertEquals("12345678Z", socio.get("NIF_SOC"));
		// The stored participation is parsed as a double, so "60" and "60.0" both equal 60.0.
		assertEquals(60.0, Double.parseDouble(socio.get("PARTICIPACION_SOC")));
		assertEquals(1, ActividadesTest.filasTabla("tablaExtincionSoc"));

		// the list is built again on the way back, with the cause as last saved
		if (!marcado("checkDisolucion")) {
			// pulsar toggles the check, so it is pressed only when the check is unmarked. The
			// earlier refused accept saved no cause.
			pulsar("checkDisolucion");
		}
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		// A marked dissolution check is stored as "1".
		assertEquals("1", fila("TBN4_DATOS_DEC_BIS", id).get("ENT_DISOLUCION"));

		reabrir("B23232317");
		pulsar("botonAnexo6");
		assertTrue(marcado("checkDisolucion"));
		// Deleting the only partner asks for confirmation, and the row is removed in the
		// background, so borradas polls for it.
		conLaPrimeraFila("tablaExtincionSoc", "botonEliminar");
		contestar("botonAceptar");
		assertTrue(borradas("TBN4_EXTINCION_SOC", id));
		assertEquals(0, ActividadesTest.filasTabla("tablaExtincionSoc"));
	}

	// ------------------------------------------------------------------ job 24

	@Test
	void titularesRealesSeGrabanNoCabenConSinCambiosYSeBorran() throws Exception {
		// Job 24: a plain alta, with the other data answered No, so annex 7 can be opened.
		alta036("B24242422", "TITULARES DEL SUR SL", true, true);
		otrosDatosNo();
		long id = SeccionesResumenTest.id();
		pulsar("botonAnexo7");
		assertInstanceOf(PantallaListaTitular.class, pantalla());
		assertEquals("B24242422", texto("textoDeclaranteNif"));
		// Leaving with no beneficial owner and neither check marked is refused, and nothing is
		// written to TBN4_DATOS_DEC_TITULARES_REALES.
		pulsar("botonSalir");
		assertTrue(contestar("botonAceptar").contains("indique al menos uno o marque"));
		assertInstanceOf(PantallaListaTitular.class, pantalla());
		assertTrue(filas("TBN4_DATOS_DEC_TITULARES_REALES", id).isEmpty());

		pulsar("botonNuevo");
		assertInstanceOf(PantallaTitular.class, pantalla());
		// A beneficial owner with no alta, modification or baja marked is refused before any field
		// is checked.
		pulsar("botonAceptar");
		assertTrue(contestar("botonAceptar").contains("Alta, modificaci\u00f3n o baja"));
		assertTrue(filas("TBN4_TITULAR", id).isEmpty());
		pulsar("checkAlta");
		fecha("fecha", "01/03/" + EJERCICIO);
		// The document type, the countries and the nationality are chosen by code through their
		// selectors.
		elegirEnSelector("botonTipoDI", "01");
		elegirEnSelector("botonPais", "ES");
		escribir("textoNif", "12345678Z");
		escribir("textoNombre", "PEREZ PEREZ JUAN");
		elegirEnSelector("botonPaisResidencia", "ES");
		fecha("fechaNacimiento", "15/06/1970");
		elegirEnSelector("botonNacionalidad", "ES");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaListaTitular.class, pantalla());
		Map<String, String> titular = fila("TBN4_TITULAR", id);
		assertEquals("12345678Z", titular.get("NIF_TITULAR"));
		assertEquals("1", titular.get("TITULAR_ALTA"));
		assertEquals("01", titular.get("TIPO_DOCUMENTO_IDENTIFICATIVO"));
		assertEquals("15/06/1970", titular.get("FECHA_NACIMIENTO"));

		// Sin cambios together with a declared owner is refused. The second press unmarks it, so
		// the exit goes through.
		pulsar("checkSinCambios");
		pulsar("botonSalir");
		assertTrue(contestar("botonAceptar").contains("no caben con titulares declarados"));
		pulsar("checkSinCambios");
		pulsar("botonSalir");
		assertInstanceOf(PantallaResumen.class, pantalla());
		// The unmarked sin cambios check is stored as "0".
		assertEquals("0", fila("TBN4_DATOS_DEC_TITULARES_REALES", id).get("SIN_CAMBIOS"));

		reabrir("B24242422");
		pulsar("botonAnexo7");
		conLaPrimeraFila("tablaTitular", "botonModificar");
		assertInstanceOf(PantallaTitular.class, pantalla());
		assertEquals("PEREZ PEREZ JUAN", texto("textoNombre"));
		assertEquals("ES", texto("textoCodNacionalidad"), "la nacionalidad se guarda por su descripci\u00f3n");
		// Cancelling the edit returns to the list without saving, so the row is still there to
		// delete.
		pulsar("botonCancelar");
		conLaPrimeraFila("tablaTitular", "botonEliminar");
		contestar("botonAceptar");
		assertTrue(borradas("TBN4_TITULAR", id));
		assertEquals(0, ActividadesTest.filasTabla("tablaTitular"));
		// With the only owner deleted, sin obligación is accepted and stored as "1".
		pulsar("checkSinObligacion");
		pulsar("botonSalir");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("1", fila("TBN4_DATOS_DEC_TITULARES_REALES", id).get("SIN_OBLIGACION"));
	}

	/** The popup showing whose scene holds a node with that fx:id. */
	static Stage popupCon(String id) throws Exception {
		// Searches the showing Stages on the FX thread, matching the first one whose scene finds
		// the node through lookup("#" + id). If none matches, orElseThrow fails the test.
		return enFx(() -> Window.getWindows().stream().filter(w -> w.isShowing() && w instanceof Stage)
				.map(Stage.class::cast).filter(w -> w.getScene().lookup("#" + id) != null).findFirst().orElseThrow());
	}

	/** On the annex 5b popup: the fiscal domicile changes to Gran Vía 10, 41001 Sevilla; the social one is the same. */
	/** Fills the state-of-residence popup: domicile, country, legal form, no permanent establishment nor branch. */
	static void estadoDeResidencia(Stage residencia, String domicilio, String pais, String forma) throws Exception {
		// Fills the fields in screen order. Both checks are answered No through their no control.
		escribirEn(residencia, "textoDomicilio", domicilio);
		elegirEn(residencia, "comboPaises", pais);
		escribirEn(residencia, "textoFormaJuridica", forma);
		marcarEn(residencia, "checkEST_PER", false);
		marcarEn(residencia, "checkSucursalNoResi", false);
	}

	static void nuevoDomicilioFiscal(Stage domicilio) throws Exception {
		// pulsarEn waits for the check's action to finish, so the fiscal address fields are
		// available before they are filled.
		pulsarEn(domicilio, "checkCambioDomFiscal");
		elegirEn(domicilio, "comboDomFiscalDASiglas", "CL");
		escribirEn(domicilio, "textoDomFiscalDAVia", "GRAN VIA");
		escribirEn(domicilio, "textoDomFiscalDANum", "10");
		// The province is given as the int 41, the form provinces take in elegirEn. It is chosen
		// before the municipality.
		elegirEn(domicilio, "comboDomFiscalDAProvincia", 41);
		ComboBox<?> municipios = enPopup(domicilio, "comboDomFiscalDAMunicipio");
		enFx(() -> {
			// The first municipality in the combo is selected, after the province has been chosen.
			municipios.getSelectionModel().select(0);
			return null;
		});
		escribirEn(domicilio, "textoDomFiscalDACodPostal", "41001");
		// Answering yes that the social domicile is the same is what copies the fiscal street into
		// the social fields, as the test checks.
		marcarEn(domicilio, "checkSNDomSocial", true);
	}

	// ------------------------------------------------------------------ job 25

	@Test
	void cambioDeDomicilioFiscalSeExigeSeGrabaYCopiaElSocial() throws Exception {
		// Job 25: on an alta, annex 5b is opened from the summary as a popup.
		alta036("B25252529", "DOMICILIOS DEL ESTE SL", true, true);
		otrosDatosNo();
		long id = SeccionesResumenTest.id();
		pulsar("botonAnexo5b");
		Stage domicilio = popupCon("checkCambioDomFiscal");
		// Accepting the empty popup shows the error inside it, keeps it open and writes no
		// TBN4_CAMBIO_DOM row.
		pulsarEn(domicilio, "botonAceptar");
		assertEquals("Todos los campos son obligatorios", mensajeEn(domicilio), "el alta exige el cambio de domicilio fiscal");
		assertTrue(domicilio.isShowing());
		assertTrue(filas("TBN4_CAMBIO_DOM", id).isEmpty());

		nuevoDomicilioFiscal(domicilio);
		assertEquals("GRAN VIA", textoEn(domicilio, "textoDomSocialDAVia"), "el social es el mismo");
		pulsarEn(domicilio, "botonAceptar");
		assertFalse(domicilio.isShowing());
		assertInstanceOf(PantallaResumen.class, pantalla());
		Map<String, String> cambio = fila("TBN4_CAMBIO_DOM", id);
		// Suffix 1 holds the fiscal address and suffix 2 the social one. The province is stored as
		// its code "41", and DOM_SOCIAL as "S".
		assertEquals("1", cambio.get("DOM_FISCAL"));
		assertEquals("GRAN VIA", cambio.get("DA_VIA_1"));
		assertEquals("41", cambio.get("DA_PRO_1"));
		assertEquals("S", cambio.get("DOM_SOCIAL"));
		assertEquals("GRAN VIA", cambio.get("DA_VIA_2"));

		reabrir("B25252529");
		// After reopening, the same popup comes from botonOtrosDatosIdent and shows the saved
		// postcode. Cancelling closes it.
		pulsar("botonOtrosDatosIdent");
		domicilio = popupCon("checkCambioDomFiscal");
		assertEquals("41001", textoEn(domicilio, "textoDomFiscalDACodPostal"));
		pulsarEn(domicilio, "botonCancelar");
		assertFalse(domicilio.isShowing());
	}

	// ------------------------------------------------------------------ job 26

	/**
	 * A non-resident entity giving alta: its state of residence asks first for the annex 5b, which its own button
	 * opens; without a permanent establishment the summary then has no non-resident income tax.
	 */
	@Test
	void estadoDeResidenciaDeUnaEntidadNoResidentePideElAnexo5bYSeGraba() throws Exception {
		// Job 26: an N-prefixed NIF with false as the third argument gives a non-resident entity's
		// alta.
		alta036("N2727272C", "SOCIETE DU NORD SA", false, true);
		otrosDatosNo();
		long id = SeccionesResumenTest.id();
		// The non-resident income tax button starts out enabled, before the state of residence is
		// saved.
		assertFalse(((ButtonBase) nodo("botonIRNR")).isDisabled());
		// The owner window's title is recorded, to check later that the popup did not change it.
		String titulo = enFx(() -> CargaInicial.getOwner().getTitle());
		pulsar("botonOtrosDatosIdent");
		Stage residencia = popupCon("textoFormaJuridica");
		assertEquals("N2727272C", textoEn(residencia, "textoNIF"));
		estadoDeResidencia(residencia, "1 RUE DE RIVOLI PARIS", "FR", "SOCIETE ANONYME");
		// A complete state of residence is still refused until annex 5b has been filled in, and no
		// TBN4_OTR_DAT_CEN row is written.
		pulsarEn(residencia, "botonAceptar");
		assertEquals("Todos los campos son obligatorios", mensajeEn(residencia));
		assertTrue(residencia.isShowing());
		assertTrue(filas("TBN4_OTR_DAT_CEN", id).isEmpty());

		// Annex 5b opens as a second popup from the residence one, and is found by its own check's
		// fx:id.
		pulsarEn(residencia, "botonAnexo5b");
		Stage domicilio = popupCon("checkCambioDomFiscal");
		nuevoDomicilioFiscal(domicilio);
		pulsarEn(domicilio, "botonAceptar");
		assertFalse(domicilio.isShowing());
		// The domicile change is saved when its popup is accepted, before the residence popup is
		// accepted.
		assertEquals("GRAN VIA", fila("TBN4_CAMBIO_DOM", id).get("DA_VIA_1"));
		pulsarEn(residencia, "botonAceptar");
		assertFalse(residencia.isShowing());
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals(titulo, enFx(() -> CargaInicial.getOwner().getTitle()), "el t\u00edtulo del popup es del popup");
		Map<String, String> estado = fila("TBN4_OTR_DAT_CEN", id);
		assertEquals("1 RUE DE RIVOLI PARIS", estado.get("C_DOM"));
		assertEquals("FR", estado.get("C_COD_PAIS"));
		// The No answer to permanent establishment is stored as "N", and that disables the IRNR
		// button.
		assertEquals("N", estado.get("C_EST_PER"));
		assertTrue(((ButtonBase) nodo("botonIRNR")).isDisabled(), "sin establecimiento permanente");

		reabrir("N2727272C");
		// The IRNR button stays disabled after reopening, so its state comes from the saved data.
		assertTrue(((ButtonBase) nodo("botonIRNR")).isDisabled());
		pulsar("botonOtrosDatosIdent");
		residencia = popupCon("textoFormaJuridica");
		assertEquals("SOCIETE ANONYME", textoEn(residencia, "textoFormaJuridica"));
		pulsarEn(residencia, "botonCancelar");
		assertFalse(residencia.isShowing());
	}
}
