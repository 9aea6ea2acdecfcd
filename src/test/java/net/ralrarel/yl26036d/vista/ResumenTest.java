/*
 * Tests the monthly refund register questionnaire, opening and closing a 036 summary, and which
 * summary sections are enabled for each kind of declarant. habilitados reads the disabled state of
 * each button in BOTONES on the showing summary and returns the enabled ids as a sorted set. mas
 * builds an expected set from a base plus extras. filasDeLaLista counts the list rows of a NIF for
 * model 036. The register test also checks the modification cause and the stored flags, while the
 * opening test checks the saved causes in read-only form.
 */
package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones;
import net.ralrarel.yl26036d.vista.mod036.pantallaCausas.PantallaCausas;
import net.ralrarel.yl26036d.vista.mod036.pantallaRdm.PantallaRdm;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/** Trabajos 3, 5 y 33: cuestionario REDEME, abrir un 036 en su resumen, cerrarlo; botones del resumen por declarante y causas. */
class ResumenTest extends PruebaPantallas {

	/**
	 * These are the only buttons habilitados inspects. An enabled button outside this array never
	 * shows up in its result.
	 */
	private static final String[] BOTONES = { "botonAccederDeclarante", "botonModificarDatosSeleccionModelo",
			"botonOtrosDatosIdent", "botonOtrosDatos", "botonImpuestoSociedades", "botonRetenciones", "botonIRNR",
			"botonImpuestosEspeciales", "botonIVA", "botonActividades", "botonAnexo1", "botonAnexo2", "botonAnexo4",
			"botonAnexo5a", "botonAnexo5b", "botonAnexo6", "botonAnexo7", "botonCausas", "botonObservaciones",
			"botonPresentar" };

	/** Enabled for a resident physical person giving alta, empresario, inicio efectivo, domicile in Ralrarel. */
	private static final Set<String> ALTA_PERSONA_FISICA = Set.of("botonAccederDeclarante",
			"botonModificarDatosSeleccionModelo", "botonOtrosDatos", "botonRetenciones", "botonImpuestosEspeciales",
			"botonIVA", "botonActividades", "botonAnexo4", "botonCausas", "botonObservaciones", "botonPresentar");

	/** The summary's buttons that are enabled. */
	static Set<String> habilitados() throws Exception {
		// Fails at once unless the summary is the screen showing.
		assertInstanceOf(PantallaResumen.class, pantalla());
		// A TreeSet keeps failure messages sorted, and Set equality compares by content, so it
		// equals the Set.of constants.
		Set<String> habilitados = new TreeSet<>();
		for (String id : BOTONES) {
			if (!((ButtonBase) nodo(id)).isDisabled()) {
				habilitados.add(id);
			}
		}
		return habilitados;
	}

	static Set<String> mas(Set<String> base, String... otros) {
		Set<String> todos = new TreeSet<>(base);
		// Set.of throws IllegalArgumentException on a repeated id among otros.
		todos.addAll(Set.of(otros));
		return todos;
	}

	/** The list's rows of that declarant. */
	static long filasDeLaLista(String nif) throws Exception {
		// Fails at once unless the declarations list is showing.
		assertInstanceOf(PantallaListaCabeceraDeclaraciones.class, pantalla());
		TableView<ItemTablaCabeceraDeclaraciones> tabla = nodo("tablaCabeceras");
		// Only rows whose model is 036 are counted, so other models of the same NIF don't change
		// the result.
		return enFx(() -> tabla.getItems().stream().map(ItemTablaCabeceraDeclaraciones::getCabeceraDeclaracion)
				.filter(c -> nif.equals(c.getNifDeclarante()) && "036".equals(c.getIdModelo())).count());
	}

	@Test
	void cuestionarioRdmConInclusionDesdeEneroCreaLaModificacionDelRegistro() throws Exception {
		AltaDeclaracionTest.nueva("12121212M", "RUIZ RUIZ EVA", "radioButtonOpcionSolRDM");
		assertInstanceOf(PantallaRdm.class, pantalla());
		pulsar("botonAceptar");
		// Accepting with no answers brings up a warning popup. The questionnaire stays open.
		assertTrue(contestar("botonAceptar").contains("Pregunta sin contestar"), "sin contestar");
		assertInstanceOf(PantallaRdm.class, pantalla());

		si("checkSiNoRdmDomFiscalRalrarel");
		// Answering Sí to the domicile question brings up a warning for a physical person, and it
		// is accepted.
		assertTrue(contestar("botonAceptar").contains("domicilio fiscal"), "aviso a la persona f\u00edsica");
		pulsar("checkRdmSujPasivoAnterioridad");
		pulsar("checkRdmSolAltaRDMAnterioridad");
		pulsar("checkRdmFechaInclusion");
		pulsar("botonAceptar");

		// The expected date is the first of January of the declaration's exercise, read from the
		// causes screen's header. For exercise E it is "01/01/E".
		String enero = "01/01/" + assertInstanceOf(PantallaCausas.class, pantalla()).getCabeceraDeclaracion().getIdEjercicio();
		assertTrue(((CheckBox) nodo("checkCModRegDevMenIVA")).isSelected(), "modificaci\u00f3n del registro marcada");
		// The date is compared through the picker's editor text, in the same dd/MM/yyyy form used
		// to build enero.
		assertEquals(enero, enFx(() -> ((DatePickerBila) nodo("fechaCModFechaModificacion")).getEditor().getText()));
		pulsar("botonAceptar");
		// Accepting the causes asks a confirmation question, recognised by its "?".
		assertTrue(contestar("botonAceptar").contains("?"), "confirmaci\u00f3n");

		PantallaResumen resumen = assertInstanceOf(PantallaResumen.class, pantalla());
		HashMap<String, String> fila = AltaDeclaracionTest.filas("TBN4_DECLARACION_MODELO", resumen.getDeclaracion().getId()).get(0);
		assertEquals("1", fila.get("REG_DEV_MEN"));
		assertEquals("1", fila.get("SOL_REG_MEN"));
		assertEquals("A", fila.get("RDMIVA"));
		assertEquals("N", fila.get("PERIODOPRES"));
		// The modification date stored in the model row must equal the date shown on the causes
		// screen.
		assertEquals(enero, fila.get("MOD_FECHA"));
		// Only the sections a register request needs: no general data while the monthly refund is asked for.
		assertEquals(Set.of("botonAccederDeclarante", "botonModificarDatosSeleccionModelo", "botonActividades",
				"botonCausas", "botonObservaciones", "botonPresentar"), habilitados());
	}

	@Test
	void cerrarElResumenVuelveALaListaConLaDeclaracion() throws Exception {
		AltaDeclaracionTest.nueva("13131313S", "DIAZ DIAZ ROSA", "radioButtonOpcion36");
		AltaDeclaracionTest.altaEnElCenso();
		assertInstanceOf(PantallaResumen.class, pantalla());
		// The summary is closed with the title bar's close button, which nodo finds outside the
		// screen's panel.
		pulsar("barraCerrar");
		// Closing must leave exactly one 036 row for the NIF, so the declaration is saved and not
		// duplicated.
		assertEquals(1, filasDeLaLista("13131313S"));
	}

	@Test
	void abrirDesdeLaListaMuestraElResumenYLasCausasGrabadas() throws Exception {
		AltaDeclaracionTest.nueva("14141414W", "SANZ SANZ PEDRO", "radioButtonOpcion36");
		AltaDeclaracionTest.altaEnElCenso();
		mostrarLista();
		TableView<ItemTablaCabeceraDeclaraciones> tabla = nodo("tablaCabeceras");
		// The first list row of this NIF is selected on the JavaFX thread. If none matches,
		// nothing is selected.
		enFx(() -> {
			tabla.getItems().stream().filter(i -> "14141414W".equals(i.getCabeceraDeclaracion().getNifDeclarante()))
					.findFirst().ifPresent(tabla.getSelectionModel()::select);
			return null;
		});
		pulsar("botonAbrir");

		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("14141414W", texto("textoDeclaranteNif"));
		assertEquals("SANZ SANZ PEDRO", texto("textoNombreRazon"));
		assertEquals("036", texto("textoModelo"));
		assertEquals("Normal", texto("textoTipoDeclaracion"));
		assertEquals(ALTA_PERSONA_FISICA, habilitados());

		pulsar("botonCausas");
		assertInstanceOf(PantallaCausas.class, pantalla());
		CheckBox altaCenso = nodo("checkCAltaSolAltaCenso");
		// The saved cause is shown ticked and disabled, so it cannot be changed from this screen.
		assertTrue(altaCenso.isSelected() && altaCenso.isDisabled(), "alta en el censo marcada, solo lectura");
		assertTrue(((CheckBox) nodo("checkCAltaCaracterEfectivo")).isSelected());
		assertEquals("01/03/2026", enFx(() -> ((DatePickerBila) nodo("fechaCAltaFechaAltaCenso")).getEditor().getText()));
		// Nothing has changed, so Aceptar stays disabled. The screen is left with Cancelar.
		assertTrue(((ButtonBase) nodo("botonAceptar")).isDisabled(), "nada que grabar");
		pulsar("botonCancelar");
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	@Test
	void elResumenHabilitaLosApartadosDelTipoDeDeclarante() throws Exception {
		AltaDeclaracionTest.nueva("15151515N", "GIL GIL ANA", "radioButtonOpcion36");
		AltaDeclaracionTest.altaEnElCenso();
		assertEquals(ALTA_PERSONA_FISICA, habilitados());

		// A legal person: corporate tax, domicile change (and so other identifying data), beneficial owners.
		AltaDeclaracionTest.nueva("B76543214", "COMERCIAL NORTE SL", "radioButtonOpcion36");
		// For a legal person the causes screen is filled straight away. Aceptar and its
		// confirmation popup then lead to the summary.
		AltaDeclaracionTest.causasAlta("01/03/2026");
		pulsar("botonAceptar");
		contestar("botonAceptar");
		assertEquals(mas(ALTA_PERSONA_FISICA, "botonImpuestoSociedades", "botonAnexo5b", "botonOtrosDatosIdent",
				"botonAnexo7"), habilitados());

		// A non-resident: other identifying data and non-resident income tax.
		AltaDeclaracionTest.nueva("16161616E", "SMITH JOHN", false, "radioButtonOpcion36");
		AltaDeclaracionTest.altaEnElCenso();
		assertEquals(mas(ALTA_PERSONA_FISICA, "botonOtrosDatosIdent", "botonIRNR"), habilitados());
	}
}
