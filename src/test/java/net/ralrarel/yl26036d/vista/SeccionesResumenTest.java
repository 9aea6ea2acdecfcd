/*
 * Drives the 036 summary screen of the declarations application through its sections
 * (observations, general-character data, corporate tax, non-resident income tax, withholdings,
 * special taxes) and through the checks that block navigation and filing. Every test builds a new
 * 036 with alta036 or resumen036: AltaDeclaracionTest creates the declaration, a Causas callback
 * marks the causes, and aceptarPopups clears the reminders. The test then presses controls by id
 * and reads rows of the declaration by id with fila. Edits are then cancelled and the declaration
 * is reopened with reabrir, which shows that only accepted values were stored. The helpers assume
 * the screen left by the previous step, so their call order matters: the main activity and
 * otrosDatosNo come before the other sections.
 */
package net.ralrarel.yl26036d.vista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoRentaNoResidentes.PantallaImpuestoRentaNoResidentes;
import net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoSociedades.PantallaImpuestoSociedades;
import net.ralrarel.yl26036d.vista.mod036.pantallaImpuestosEspeciales.PantallaImpuestosEspeciales;
import net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones.PantallaObservaciones;
import net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral.PantallaOtrosDatosCaracterGeneral;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod036.pantallaRetencionesIngresosCuenta.PantallaRetencionesIngresosCuenta;

/**
 * Trabajos 6 a 11 (las secciones que abre el resumen del 036) y 28 (apartados obligatorios antes de navegar y al
 * presentar). Cada 036 se da de alta por la lista y las causas; la actividad principal del declarante se pone
 * desde el resumen en la pantalla de declarante de la plataforma.
 */
class SeccionesResumenTest extends PruebaPantallas {

	/**
	 * Read once from the system clock when the class loads. Every date typed and every stored
	 * closing date expected is built from it, so a run in 2025 types "01/03/2025" and expects
	 * "31/12/2025".
	 */
	static final int EJERCICIO = LocalDate.now().getYear();

	/**
	 * On the summary: Datos del declarante (the platform's declarant screen) → his main activity of this year
	 * (a bar, not a professional epígrafe) → Aceptar; back on the summary, which reads the declarant again.
	 */
	static void actividadPrincipal(String nif) throws Exception {
		pulsar("botonAccederDeclarante");
		// Checks that the declarant screen opened on the declaration's own NIF before the activity
		// is changed.
		assertEquals(nif, texto("textoNif"));
		// SolicitudNif037Test chooses the same code, and impuestoSociedades later expects it back
		// in textoCodActividad.
		elegir(nodo("comboEpigrafe"), "167320");
		pulsar("botonAceptar");
		// Pressing Aceptar must return to the summary. A validation popup left open would fail
		// here instead of in a later, less clear step.
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	/**
	 * A custom functional interface rather than Runnable, so that lambdas and method references
	 * that press controls can throw checked exceptions.
	 */
	interface Causas {
		void marcar() throws Exception;
	}

	/** List → New (resident or not) → 036 → the causes marked → Aceptar, confirmed: the summary. */
	static PantallaResumen resumen036(String nif, String nombre, boolean residente, Causas causas) throws Exception {
		// Passes radioButtonOpcion36, so the new declaration is a 036 and the causes screen
		// follows.
		AltaDeclaracionTest.nueva(nif, nombre, residente, "radioButtonOpcion36");
		// Runs on the causes screen, before its Aceptar. The callback must leave that screen open.
		causas.marcar();
		pulsar("botonAceptar");
		// Clears the confirmation that follows Aceptar on the causes screen. Without this,
		// pantalla() would still be covered by the popup.
		aceptarPopups();
		return assertInstanceOf(PantallaResumen.class, pantalla());
	}

	/** On PantallaCausas: alta with effective start on 1 March and fiscal domicile in Ralrarel; the reminders accepted. */
	static void altaEfectiva() throws Exception {
		// The effective start is dated 1 March of EJERCICIO.
		AltaDeclaracionTest.causasAlta("01/03/" + EJERCICIO);
		aceptarPopups();
	}

	/** On PantallaCausas: the modification of that box on 1 March, fiscal domicile in Ralrarel; the reminders accepted. */
	static void modificacion(String causa) throws Exception {
		// Marks the modification box named by causa. It is used the same way as the inline lambda
		// in impuestoSociedadesFueraDeRalrarel, except that the fiscal domicile is answered yes
		// here.
		pulsar(causa);
		fecha("fechaCModFechaModificacion", "01/03/" + EJERCICIO);
		si("checkSNCModDomFiscalRalrarel");
		aceptarPopups();
	}

	/** The summary of a new 036 (resident or not) giving alta as altaEfectiva; with conActividad, with the main activity. */
	static PantallaResumen alta036(String nif, String nombre, boolean residente, boolean conActividad) throws Exception {
		// The alta cause comes from the altaEfectiva method reference. Special taxes later propose
		// OTROS_AE as S because of this effective start.
		resumen036(nif, nombre, residente, SeccionesResumenTest::altaEfectiva);
		// With conActividad false, the summary has no main activity. The job 28 test relies on
		// this to get the "Actividad principal" error.
		if (conActividad) {
			actividadPrincipal(nif);
		}
		// A plain cast is enough here, because resumen036 and actividadPrincipal have already
		// asserted that the summary is showing.
		return (PantallaResumen) pantalla();
	}

	/** Answers Aceptar to every popup showing (reminders, confirmations); returns their texts. */
	static String aceptarPopups() throws Exception {
		StringBuilder textos = new StringBuilder();
		// The loop stops as soon as popup() returns null, or after five answers, so a popup that
		// keeps coming back cannot hang the test. For example, two reminders take two rounds and
		// the third check finds none. With no popup, the method returns "".
		for (int i = 0; i < 5 && popup() != null; i++) {
			textos.append(contestar("botonAceptar"));
		}
		return textos.toString();
	}

	/** The summary's general-character data: not a large company, not a public administration, not a taxable person; confirmed. */
	static void otrosDatosNo() throws Exception {
		pulsar("botonOtrosDatos");
		assertInstanceOf(PantallaOtrosDatosCaracterGeneral.class, pantalla());
		// Gran empresa is answered No explicitly. Left empty, Aceptar fails with the "gran
		// empresa" error that otrosDatosValida checks for.
		no("checkGRAN_EMP");
		ChecksControl admPub = nodo("checkADM_PUB");
		// ADM_PUB is disabled for a natural person and after the data has been saved. It is
		// answered No only when the control is enabled, otherwise the press would not take effect.
		if (!admPub.isDisabled()) {
			pulsar(admPub.getChecksControlNo());
		}
		pulsar("botonAceptar");
		// Answers the confirmation that the data cannot be changed once saved. Only then does the
		// screen go back to the summary.
		aceptarPopups();
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	/** Title bar Cerrar → the list → Abrir on this declarant's last declaration. */
	static void reabrir(String nif) throws Exception {
		pulsar("barraCerrar");
		// The declarations list is showing after Cerrar. The table holds one row per declaration.
		TableView<ItemTablaCabeceraDeclaraciones> tabla = nodo("tablaCabeceras");
		enFx(() -> {
			// Walks backwards, so the last row with this NIF is selected. Tests that reuse a NIF,
			// such as B48111116, reopen the latest matching row this way.
			for (int i = tabla.getItems().size() - 1; i >= 0; i--) {
				if (nif.equals(tabla.getItems().get(i).getCabeceraDeclaracion().getNifDeclarante())) {
					tabla.getSelectionModel().select(i);
					break;
				}
			}
			// The lambda returns null because enFx takes a value-returning block. The selection
			// itself is the side effect.
			return null;
		});
		// Abrir acts on the selected row. If no row matched, nothing is selected, and the summary
		// assertion below decides the outcome.
		pulsar("botonAbrir");
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	static String texto(String id) throws Exception {
		TextInputControl t = nodo(id);
		// Values are read through enFx, so the control is queried on the JavaFX thread.
		return enFx(t::getText);
	}

	static String valor(String id) throws Exception {
		ChecksControl c = nodo(id);
		// The value is compared with "S", "N" or "" in the tests, where "" means neither answer
		// has been chosen.
		return enFx(c::getValue);
	}

	static boolean marcado(String id) throws Exception {
		CheckBox c = nodo(id);
		return enFx(c::isSelected);
	}

	/**
	 * Gives the first row of that table for the declaration id, or null when none exists. Tests
	 * use assertNull on it to prove that a rejected Aceptar stored nothing.
	 */
	static Map<String, String> fila(String tabla, long id) {
		List<HashMap<String, String>> filas = AltaDeclaracionTest.filas(tabla, id);
		return filas.isEmpty() ? null : filas.get(0);
	}

	static long id() {
		// Only valid while the summary is showing. On any other screen the cast throws
		// ClassCastException, so tests take the id before leaving the summary.
		return ((PantallaResumen) pantalla()).getDeclaracion().getId();
	}

	// ------------------------------------------------------------------ job 6

	@Test
	void observacionesSeGrabanYSeVenAlReabrir() throws Exception {
		alta036("60606060W", "OBSERVA PEREZ JUAN", true, true);
		otrosDatosNo();
		long id = id();
		pulsar("botonObservaciones");
		assertInstanceOf(PantallaObservaciones.class, pantalla());
		assertEquals("60606060W", texto("textoDeclaranteNif"));
		escribir("textAreaObservaciones", "Apertura de un bar en el centro");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		// Read from the database rather than from the screen, to prove that Aceptar stored the
		// text.
		assertEquals("Apertura de un bar en el centro", fila("TBN4_DECLARACION_MODELO", id).get("OBSERVACIONES"));

		// The second edit is cancelled. Reopening below must still show the first text, not "otra
		// cosa".
		pulsar("botonObservaciones");
		escribir("textAreaObservaciones", "otra cosa");
		pulsar("botonCancelar");
		// Reopening reloads the declaration from storage, so the screen cannot be showing leftover
		// in-memory text.
		reabrir("60606060W");
		pulsar("botonObservaciones");
		assertEquals("Apertura de un bar en el centro", texto("textAreaObservaciones"));
	}

	// ------------------------------------------------------------------ job 7

	@Test
	void otrosDatosValidaConfirmaGrabaYQuedanSoloLectura() throws Exception {
		alta036("61616161N", "GENERAL GOMEZ ANA", true, true);
		long id = id();
		pulsar("botonOtrosDatos");
		assertInstanceOf(PantallaOtrosDatosCaracterGeneral.class, pantalla());
		assertEquals("61616161N", texto("textoDeclaranteNif"));
		// A natural-person NIF leaves the public-administration question disabled from the start.
		assertTrue(((ChecksControl) nodo("checkADM_PUB")).isDisabled(), "una persona f\u00edsica no es Administraci\u00f3n P\u00fablica");

		pulsar("botonAceptar");
		// contestar returns the popup's text, which lists the validation errors. The first missing
		// answer reported is gran empresa.
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("gran empresa"), errores);
		si("checkSUJ_PAS");
		// Answering S to sujeto pasivo sets gran empresa to S by itself, without that control
		// being pressed.
		assertEquals("S", valor("checkGRAN_EMP"), "sujeto pasivo S marca gran empresa S");
		pulsar("botonAceptar");
		errores = contestar("botonAceptar");
		// Both answers are now set, but the screen still wants one of two further boxes, so the
		// popup reports that and nothing is saved.
		assertTrue(errores.contains("(una de las dos casillas)"), errores);
		assertInstanceOf(PantallaOtrosDatosCaracterGeneral.class, pantalla());
		// nulo turns a missing column value into "", so the assertion holds whether the column is
		// null or empty.
		assertEquals("", nulo(fila("TBN4_DECLARACION_MODELO", id).get("GRAM_EMP")));

		pulsar("checkVOL_PROP");
		pulsar("botonAceptar");
		// VOL_PROP satisfies the pending box, so Aceptar now asks for confirmation. Answering
		// Cancelar keeps the screen open and unsaved.
		assertTrue(contestar("botonCancelar").contains("no podr\u00e1n modificarse"));
		assertInstanceOf(PantallaOtrosDatosCaracterGeneral.class, pantalla());
		// Leaving the screen with Cancelar must not store anything, as the assertion below shows.
		pulsar("botonCancelar");
		assertEquals("", nulo(fila("TBN4_DECLARACION_MODELO", id).get("GRAM_EMP")));

		pulsar("botonOtrosDatos");
		// The screen opens empty again, so answers from a cancelled visit are not kept.
		assertEquals("", valor("checkGRAN_EMP"));
		si("checkSUJ_PAS");
		pulsar("checkVOL_PROP");
		pulsar("botonAceptar");
		contestar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		Map<String, String> fila = fila("TBN4_DECLARACION_MODELO", id);
		// GRAM_EMP is the column that holds the gran empresa answer. ADM_PUB is stored as N even
		// though the control was disabled.
		assertEquals("S", fila.get("GRAM_EMP"));
		assertEquals("S", fila.get("SUJ_PAS"));
		assertEquals("N", fila.get("ADM_PUB"));

		reabrir("61616161N");
		pulsar("botonOtrosDatos");
		assertEquals("S", valor("checkGRAN_EMP"));
		assertEquals("S", valor("checkSUJ_PAS"));
		assertTrue(marcado("checkVOL_PROP"));
		// After saving, Aceptar is disabled on reopening, which makes this section read-only.
		assertTrue(((ButtonBase) nodo("botonAceptar")).isDisabled(), "una vez grabados no se modifican");
	}

	/**
	 * Maps null to "" so that optional values can be compared with equals-based assertions.
	 */
	static String nulo(String s) {
		return s == null ? "" : s;
	}

	// ------------------------------------------------------------------ job 8

	@Test
	void impuestoSociedadesRechazaUnCierreImposibleYGrabaElBueno() throws Exception {
		alta036("B48111116", "BARES DEL NORTE SL", true, true);
		otrosDatosNo();
		long id = id();
		// Corporate tax is enabled for this company NIF once its main activity and general data
		// are in place.
		assertFalse(((ButtonBase) nodo("botonImpuestoSociedades")).isDisabled());
		pulsar("botonImpuestoSociedades");
		assertInstanceOf(PantallaImpuestoSociedades.class, pantalla());
		assertEquals("B48111116", texto("textoDeclaranteNif"));
		assertEquals("167320", texto("textoCodActividad"));
		for (String exencion : new String[] { "checkSOC_EX_TOT", "checkSOC_EX_PAR1", "checkSOC_EX_PAR2", "checkSOC_NO_PRES" }) {
			// Each of the four exemption boxes is disabled in this scenario.
			assertTrue(((Node) nodo(exencion)).isDisabled(), exencion);
		}
		si("checkSOC_OBL_DEC");
		no("checkSOC_PAG_FRAC");
		no("checkSOC_ENT_EXN");
		// Day 31 with month 2 is an impossible date. It is rejected with the "Fecha de cierre del
		// ejercicio" error, and no TBN4_DATOS_DEC_BIS row is written.
		escribir("txtDia", "31");
		escribir("txtMes", "2");
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("Fecha de cierre del ejercicio"), errores);
		assertInstanceOf(PantallaImpuestoSociedades.class, pantalla());
		assertNull(fila("TBN4_DATOS_DEC_BIS", id));

		// Only the month changes, giving 31/12. This is accepted, and the closing date goes to the
		// header table as "31/12/" plus EJERCICIO, not to the section's own row.
		escribir("txtMes", "12");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("S", fila("TBN4_DATOS_DEC_BIS", id).get("SOC_OBL_DEC"));
		assertEquals("31/12/" + EJERCICIO, fila("TBN4_CABECERA_DECLARACION", id).get("FECHA_CIERRE"));

		pulsar("botonImpuestoSociedades");
		// These changes are discarded by Cancelar. After reopening, SOC_PAG_FRAC is still N and
		// the day is still 31.
		si("checkSOC_PAG_FRAC");
		escribir("txtDia", "30");
		pulsar("botonCancelar");
		reabrir("B48111116");
		pulsar("botonImpuestoSociedades");
		assertEquals("S", valor("checkSOC_OBL_DEC"));
		assertEquals("N", valor("checkSOC_PAG_FRAC"));
		assertEquals("N", valor("checkSOC_ENT_EXN"));
		assertEquals("31", texto("txtDia"));
		assertEquals("12", texto("txtMes"));
	}

	// ------------------------------------------------------------------ job 9

	@Test
	void irnrDeUnNoResidenteRechazaUnCierreImposibleYGrabaElBueno() throws Exception {
		// residente false creates the declaration as a non-resident, which enables botonIRNR.
		alta036("62626262E", "FOREIGN SMITH JOHN", false, true);
		otrosDatosNo();
		long id = id();
		assertFalse(((ButtonBase) nodo("botonIRNR")).isDisabled());
		pulsar("botonIRNR");
		assertInstanceOf(PantallaImpuestoRentaNoResidentes.class, pantalla());
		assertEquals("62626262E", texto("textoDeclaranteNif"));
		pulsar("checkNR_ACT1");
		// 30 February is rejected just as 31 February is for corporate tax, but the error text
		// here adds "(día y mes)".
		escribir("txtDia", "30");
		escribir("txtMes", "2");
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("Fecha de cierre del ejercicio (d\u00eda y mes)"), errores);
		assertInstanceOf(PantallaImpuestoRentaNoResidentes.class, pantalla());
		assertNull(fila("TBN4_DATOS_DEC_BIS", id));

		// Month 6 gives 30/06. The header stores a two-digit month, while the screen shows "6"
		// back as it was typed.
		escribir("txtMes", "6");
		no("checkNR_OBL");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("30/06/" + EJERCICIO, fila("TBN4_CABECERA_DECLARACION", id).get("FECHA_CIERRE"));
		assertEquals("N", fila("TBN4_DATOS_DEC_BIS", id).get("NR_OBL"));

		pulsar("botonIRNR");
		pulsar("checkNR_ACT2");
		pulsar("botonCancelar");
		reabrir("62626262E");
		pulsar("botonIRNR");
		assertTrue(marcado("checkNR_ACT1"));
		assertFalse(marcado("checkNR_ACT2"));
		assertEquals("30", texto("txtDia"));
		assertEquals("6", texto("txtMes"));
		assertEquals("N", valor("checkNR_OBL"));
	}

	// ------------------------------------------------------------------ job 10

	@Test
	void retencionesGrabanSiYNoYSeVenAlReabrir() throws Exception {
		alta036("63636363D", "RETENIDO DIAZ LUIS", true, true);
		otrosDatosNo();
		long id = id();
		pulsar("botonRetenciones");
		assertInstanceOf(PantallaRetencionesIngresosCuenta.class, pantalla());
		assertEquals("63636363D", texto("textoDeclaranteNif"));
		// RTI_IC_SI is stored as RET_P01 = S and RACT_NO as RET_P02 = N. The stored answer is one
		// column per question, not one per box.
		pulsar("checkRIC_RTI_IC_SI");
		pulsar("checkRIC_RACT_NO");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		Map<String, String> fila = fila("TBN4_DATOS_DEC_BIS", id);
		assertEquals("S", fila.get("RET_P01"));
		assertEquals("N", fila.get("RET_P02"));

		pulsar("botonRetenciones");
		pulsar("checkRIC_CB_RE_SI");
		pulsar("botonCancelar");
		reabrir("63636363D");
		pulsar("botonRetenciones");
		assertTrue(marcado("checkRIC_RTI_IC_SI"));
		// The yes and no boxes of a question are checked together, to show that only one of the
		// pair is ticked.
		assertFalse(marcado("checkRIC_RTI_IC_NO"));
		assertTrue(marcado("checkRIC_RACT_NO"));
		assertFalse(marcado("checkRIC_CB_RE_SI"));
	}

	// ------------------------------------------------------------------ job 11

	@Test
	void impuestosEspecialesProponenAeronavesYGraban() throws Exception {
		alta036("64646464L", "ESPECIAL RUIZ EVA", true, true);
		otrosDatosNo();
		long id = id();
		pulsar("botonImpuestosEspeciales");
		assertInstanceOf(PantallaImpuestosEspeciales.class, pantalla());
		assertEquals("64646464L", texto("textoDeclaranteNif"));
		// OTROS_AE is preset to S because the alta has an effective start. It is stored as S
		// without the test touching it.
		assertEquals("S", valor("checkOTROS_AE"), "con inicio efectivo se propone S");
		si("checkOTROS_ESP");
		no("checkOTROS_GAS");
		si("checkOTROS_SD");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		Map<String, String> fila = fila("TBN4_DATOS_DEC_BIS", id);
		assertEquals("S", fila.get("OTROS_ESP"));
		assertEquals("S", fila.get("OTROS_AE"));
		assertEquals("S", fila.get("OTROS_SD"));

		pulsar("botonImpuestosEspeciales");
		no("checkOTROS_ESP");
		pulsar("botonCancelar");
		reabrir("64646464L");
		pulsar("botonImpuestosEspeciales");
		assertEquals("S", valor("checkOTROS_ESP"));
		// GAS was answered N, so it reads back as N, not as the "" of an unanswered question.
		assertEquals("N", valor("checkOTROS_GAS"));
		assertEquals("S", valor("checkOTROS_AE"));
		assertEquals("S", valor("checkOTROS_SD"));
	}

	// ------------------------------------------------------------------ job 28

	@Test
	void apartadosObligatoriosAntesDeNavegarYAlPresentar() throws Exception {
		alta036("65656565Y", "SIN ACTIVIDAD ORTIZ PEDRO", true, false);
		pulsar("botonObservaciones");
		// With no main activity, the summary refuses to open observations and names the missing
		// section in a popup.
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("Actividad principal del ejercicio"), errores);
		assertInstanceOf(PantallaResumen.class, pantalla());

		alta036("66666666Q", "PRESENTA VEGA ROSA", true, true);
		// With a main activity but no general-character data, the summary blocks withholdings and
		// stays on screen.
		pulsar("botonRetenciones");
		errores = contestar("botonAceptar");
		assertTrue(errores.contains("Otros datos de car\u00e1cter general"), errores);
		assertInstanceOf(PantallaResumen.class, pantalla());
		otrosDatosNo();
		// Once the general data is filled in, Presentar still fails, because the VAT section has
		// not been completed.
		pulsar("botonPresentar");
		errores = contestar("botonAceptar");
		assertTrue(errores.contains("Impuesto sobre el Valor A\u00f1adido"), errores);
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	@Test
	void impuestoSociedadesFueraDeRalrarelFijaLaObligacionPorElSujetoPasivo() throws Exception {
		// An inline Causas lambda: a corporate-tax modification on 1 March with the fiscal
		// domicile outside Ralrarel, which is answered No.
		resumen036("B48777772", "ISOC DEL SUR SL", true, () -> {
			pulsar("checkCModIsoc");
			fecha("fechaCModFechaModificacion", "01/03/" + EJERCICIO);
			no("checkSNCModDomFiscalRalrarel");
			aceptarPopups();
		});
		actividadPrincipal("B48777772");
		otrosDatosNo();
		pulsar("botonImpuestoSociedades");
		// Outside Ralrarel, the filing obligation is preset to N and locked, following the sujeto
		// pasivo answer.
		assertEquals("N", valor("checkSOC_OBL_DEC"));
		assertTrue(((Node) nodo("checkSOC_OBL_DEC")).isDisabled(), "el sujeto pasivo fija la obligaci\u00f3n");
	}

	@Test
	void otrosDatosDeUnaSociedadQuedanSoloLectura() throws Exception {
		// This uses the same company NIF as impuestoSociedades. reabrir takes the last row with
		// that NIF, which is this declaration when the list ends with the newest one.
		AnexosTest.nueva036("B48111116", "BARES DEL NORTE SL", SeccionesResumenTest::altaEfectiva);
		reabrir("B48111116");
		pulsar("botonOtrosDatos");
		assertTrue(((ChecksControl) nodo("checkADM_PUB")).isDisabled(), "una vez grabados no se modifican");
	}
}
