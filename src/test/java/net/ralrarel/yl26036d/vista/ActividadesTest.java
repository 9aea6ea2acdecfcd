/*
 * Drives the 036 activity screens end to end through the PruebaPantallas helpers. Each test builds
 * a declaration, opens its activities list, presses controls by node id and answers the popups
 * that follow. It then checks both what the screen shows and the rows written to the user database
 * under that declaration's id. The static helpers are used in a fixed order: listaActividades
 * leaves the list open and yields the id, botonNuevo opens an activity, traerActividadPrincipal
 * fills its epígrafe, and lugarFueraDelLocal adds the place and dates that Aceptar needs before it
 * will save.
 */
package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.AltaDeclaracionTest.filas;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.EJERCICIO;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.alta036;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.marcado;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.otrosDatosNo;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonContextMenuBila.ButtonContextMenuBila;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ItemTablaLocales;
import net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF;
import net.ralrarel.yl26036d.vista.mod036.pantallaCircunstancias.PantallaCircunstancias;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales.PantallaDatosLocales;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades;
import net.ralrarel.yl26036d.vista.mod036.pantallaOpcionPJ.PantallaOpcionPJ;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/**
 * Trabajos 14 a 19: las actividades económicas del 036, desde la lista de actividades del resumen (circunstancias u
 * opción de persona jurídica, datos de la actividad, selector de epígrafes, locales, regímenes de IRPF e IVA, y la
 * propia lista: eliminar, no exento, aceptar y cancelar una actividad a medias).
 */
class ActividadesTest extends PruebaPantallas {

	/** A 036 alta of that declarant with his main activity (a bar) and the general data, opened on its activities list. */
	static long listaActividades(String nif, String nombre) throws Exception {
		// Both flags are passed on to SeccionesResumenTest.alta036 unchanged. otrosDatosNo then
		// answers the general data, so that botonActividades is reachable from the summary.
		alta036(nif, nombre, true, true);
		otrosDatosNo();
		pulsar("botonActividades");
		// Asserting the screen type before the cast makes a wrong screen fail with a clear message
		// instead of a ClassCastException.
		assertInstanceOf(PantallaListaActividades.class, pantalla());
		// The declaration id returned here is the key that every later filas(table, id) query
		// filters on, through IDENTIFICADOR_DECLARACION.
		return ((PantallaListaActividades) pantalla()).getDeclaracion().getId();
	}

	/** The context menu of the epígrafe button: copy the declarant's main activity. */
	static void traerActividadPrincipal() throws Exception {
		// The item is found by its id, menuTraerDeclarante, rather than by its position, so
		// reordering the menu does not break this step; orElseThrow fails the test if the item is
		// missing.
		ButtonContextMenuBila boton = nodo("botonEpigrafes");
		enFx(() -> {
			boton.getContextMenu().getItems().stream().filter(m -> "menuTraerDeclarante".equals(m.getId())).findFirst()
					.orElseThrow().fire();
			return null;
		});
	}

	/** Province 48 and the first of its municipalities in the screen's combos. */
	static void bizkaia() throws Exception {
		ComboBox<ComboClaveInt> provincias = nodo("comboProvincias");
		ComboBox<ComboClaveInt> municipios = nodo("comboMunicipios");
		enFx(() -> {
			// Province 48 is picked by its code, not by its position in the list. Municipio index
			// 0 is chosen afterwards because the municipalities combo is read only after the
			// province has been set.
			provincias.getSelectionModel().select(provincias.getItems().stream().filter(p -> p.getCodigo() == 48).findFirst().orElseThrow());
			municipios.getSelectionModel().select(0);
			return null;
		});
	}

	/** On PantallaDatosActividad with an epígrafe: carried on outside the premises, place alta in Bizkaia, both dates. */
	static void lugarFueraDelLocal() throws Exception {
		// Outside the premises, the place needs its own cause, province and municipality. Without
		// these and both dates, Aceptar answers with the "Fecha" error that the job 15 test checks
		// for.
		pulsar("checkFueraLocal");
		pulsar("checkAlta");
		bizkaia();
		fecha("fecha", "01/03/" + EJERCICIO);
		fecha("fechaInicio", "01/03/" + EJERCICIO);
	}

	static List<String> codigos(TableView<Epigrafe> tabla) throws Exception {
		// Maps the table rows to epígrafe codes, so the tests can compare plain strings such as
		// "167320".
		return enFx(() -> tabla.getItems().stream().map(Epigrafe::getIdEpigrafe).collect(Collectors.toList()));
	}

	static int filasTabla(String id) throws Exception {
		// the tables are loaded by a background task
		Thread.sleep(300);
		TableView<?> tabla = nodo(id);
		return enFx(() -> tabla.getItems().size());
	}

	// ------------------------------------------------------------------ job 14

	@Test
	void nuevaActividadPasaPorLasCircunstanciasYLasGraba() throws Exception {
		// The main activity of the declarant, 167320, is already shown on the list before any
		// activity is added.
		long id = listaActividades("73737373V", "CIRCUNSTANCIAS PEREZ JUAN");
		assertEquals("167320", texto("textoCodActividad"));
		pulsar("botonNuevo");
		assertInstanceOf(PantallaCircunstancias.class, pantalla());
		assertEquals("73737373V", texto("textoDeclaranteNif"));
		// The alta circumstance is forced on and disabled because the declaration is an alta in
		// the census; IRPF stays unmarked.
		assertTrue(marcado("checkAltaCenso"), "un alta en el censo marca la circunstancia de alta");
		assertTrue(((Node) nodo("checkAltaCenso")).isDisabled());
		assertFalse(marcado("checkIRPF"));

		pulsar("botonAceptar");
		assertInstanceOf(PantallaDatosActividad.class, pantalla());
		// The activity row exists once the circumstances are accepted, before any data are
		// entered. Its ID_ACTIVIDAD is the KEY_ACTIVIDAD of the circumstance row.
		assertEquals(1, filas("TBN4_DECLARACION_ACTIVIDADES", id).size());
		List<HashMap<String, String>> circunstancias = filas("TBN4_DECLARACION_CIRCUNSTANCIAS", id);
		assertEquals(1, circunstancias.size());
		assertEquals("1", circunstancias.get(0).get("CIR_ALTA"));
		assertEquals(filas("TBN4_DECLARACION_ACTIVIDADES", id).get(0).get("ID_ACTIVIDAD"), circunstancias.get(0).get("KEY_ACTIVIDAD"));
	}

	@Test
	void personaJuridicaQueModificaActividadesEligeNuevaOModificada() throws Exception {
		// A legal person whose declaration marks checkCModActEcoLocales is sent to
		// PantallaOpcionPJ, where it must choose between a new activity and a modified one.
		AnexosTest.nueva036("B48333330", "TALLERES DEL SUR SL", () -> SeccionesResumenTest.modificacion("checkCModActEcoLocales"));
		pulsar("botonActividades");
		long id = ((PantallaListaActividades) pantalla()).getDeclaracion().getId();

		pulsar("botonNuevo");
		assertInstanceOf(PantallaOpcionPJ.class, pantalla());
		pulsar("botonAceptar");
		// With neither option ticked, Aceptar shows an error containing "marque una", stays on the
		// screen and writes no activity row.
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("marque una"), errores);
		assertInstanceOf(PantallaOpcionPJ.class, pantalla());
		assertEquals(0, filas("TBN4_DECLARACION_ACTIVIDADES", id).size());

		// Choosing modificarActividad is stored in the circumstances as CIR_OPCION_PJ =
		// "MODIFICACION".
		pulsar("modificarActividad");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaDatosActividad.class, pantalla());
		assertEquals("MODIFICACION", filas("TBN4_DECLARACION_CIRCUNSTANCIAS", id).get(0).get("CIR_OPCION_PJ"));
	}

	// ------------------------------------------------------------------ job 15

	@Test
	void datosDeActividadConLaActividadPrincipalYElLugarSeGrabanYSeVenAlAbrir() throws Exception {
		long id = listaActividades("B48444442", "BARES DEL ESTE SL");
		pulsar("botonNuevo");
		// For a legal person in alta, botonNuevo skips the circumstances screen. The regimes
		// button and the place-alta box start disabled.
		assertInstanceOf(PantallaDatosActividad.class, pantalla(), "una persona jur\u00eddica de alta va directa a los datos");
		assertTrue(((Node) nodo("botonIRPFeIVA")).isDisabled(), "sin reg\u00edmenes para una persona jur\u00eddica");
		assertTrue(((Node) nodo("checkAlta")).isDisabled(), "con local no hay lugar");

		traerActividadPrincipal();
		assertEquals("167320", texto("textoEpigrafe"));
		assertEquals("Otros caf\u00e9s y bares", texto("textoDescripcion"));
		// Once the main activity has been brought in, the epígrafe selector is locked.
		assertTrue(((Node) nodo("botonEpigrafes")).isDisabled());
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("Fecha"), errores);
		// get(0) succeeds, so the activity row already exists; its ID_EPIGRAFE stays null because
		// a failed validation saves nothing.
		assertEquals(null, filas("TBN4_DECLARACION_ACTIVIDADES", id).get(0).get("ID_EPIGRAFE"), "no se graba con errores");

		lugarFueraDelLocal();
		pulsar("botonAceptar");
		assertInstanceOf(PantallaListaActividades.class, pantalla());
		assertEquals(1, filasTabla("tablaActividades"));
		HashMap<String, String> actividad = filas("TBN4_DECLARACION_ACTIVIDADES", id).get(0);
		assertEquals("167320", actividad.get("ID_EPIGRAFE"));
		assertEquals("01/03/" + EJERCICIO, actividad.get("FECHA_INICIO"));
		// FLAG_SIN_LOCAL = "1" records the outside-premises choice. The place row stores cause ALT
		// and province 48.
		assertEquals("1", actividad.get("FLAG_SIN_LOCAL"));
		HashMap<String, String> lugar = filas("TBN4_ACTIVIDAD_LUGAR", id).get(0);
		assertEquals("ALT", lugar.get("COD_CAUSA"));
		assertEquals("48", lugar.get("COD_PRO"));

		// botonModificar on row 0 reopens the saved activity, and the assertions below check that
		// every value was reloaded from the database.
		sobreFila("tablaActividades", 0, "botonModificar");
		assertInstanceOf(PantallaDatosActividad.class, pantalla());
		assertEquals("167320", texto("textoEpigrafe"));
		assertTrue(marcado("checkFueraLocal"));
		assertTrue(marcado("checkAlta"));
		ComboBox<ComboClave> provincias = nodo("comboProvincias");
		assertEquals(48, ((ComboClaveInt) enFx(provincias::getValue)).getCodigo());
	}

	// ------------------------------------------------------------------ job 16

	@Test
	void selectorDeEpigrafesFiltraPorPestanaYTextoYDevuelveElElegido() throws Exception {
		listaActividades("74747474G", "EPIGRAFE GOMEZ ANA");
		pulsar("botonNuevo");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaDatosActividad.class, pantalla());
		assertFalse(((Node) nodo("botonNuevo")).isVisible());
		pulsar("botonEpigrafes");
		Stage selector = popup();
		assertNotNull(selector);
		TableView<Epigrafe> tabla = enPopup(selector, "tablaActividades");
		TabPane pestanas = enPopup(selector, "panelTabs");
		TextInputControl filtro = enPopup(selector, "textoFiltro");
		// Tabs 1 to 4 each list only codes that start with their own digit. For example, tab 1
		// holds 167320, since String.valueOf(1) is "1".
		for (int i = 1; i <= 4; i++) {
			int pestana = i;
			enFx(() -> {
				pestanas.getSelectionModel().select(pestana);
				return null;
			});
			List<String> codigos = codigos(tabla);
			assertFalse(codigos.isEmpty(), "pesta\u00f1a " + i);
			assertTrue(codigos.stream().allMatch(c -> c.startsWith(String.valueOf(pestana))), codigos.toString());
		}
		enFx(() -> {
			pestanas.getSelectionModel().select(1);
			filtro.setText("bares");
			// The filter is triggered by a synthetic KEY_RELEASED event after setText, which here
			// narrows tab 1 to the two codes whose rows match "bares".
			Event.fireEvent(filtro, new KeyEvent(KeyEvent.KEY_RELEASED, "s", "s", KeyCode.S, false, false, false, false));
			return null;
		});
		assertEquals(List.of("167310", "167320"), codigos(tabla));
		assertEquals("No hay ninguna fila", enFx(() -> ((Labeled) tabla.getPlaceholder()).getText()), "vac\u00eda lo dice en espa\u00f1ol");

		pulsar((ButtonBase) enPopup(selector, "botonAceptar"));
		// Aceptar with no selected row keeps the selector open and shows labelMensajeError.
		assertTrue(selector.isShowing(), "sin fila elegida no se cierra");
		assertTrue(((Node) enPopup(selector, "labelMensajeError")).isVisible());
		enFx(() -> {
			// Row 0 of the filtered list is 167310, so that epígrafe and its description are the
			// ones copied into the activity screen.
			tabla.getSelectionModel().select(0);
			return null;
		});
		contestar("botonAceptar");
		assertEquals("167310", texto("textoEpigrafe"));
		assertEquals("Caf\u00e9s y bares de categor\u00eda especial", texto("textoDescripcion"));
		assertTrue(((Node) nodo("botonNuevo")).isVisible(), "con epígrafe se pueden añadir locales");
	}

	// ------------------------------------------------------------------ job 17

	@Test
	void localIndirectoConElUsoElegidoSeGrabaYSeElimina() throws Exception {
		long id = listaActividades("75757575Z", "LOCAL DIAZ LUIS");
		pulsar("botonNuevo");
		pulsar("botonAceptar");
		traerActividadPrincipal();
		pulsar("botonNuevo");
		assertInstanceOf(PantallaDatosLocales.class, pantalla());
		assertEquals("167320", texto("textoCodActividad"));
		assertTrue(marcado("checkAlta"), "en un alta el local es de alta");
		// The premises are marked as used indirectly, which is saved as AFECTACION "IND".
		pulsar("indirectamente");
		pulsar("botonUso");
		Stage usos = popup();
		TableView<?> tablaUsos = enPopup(usos, "tablaSeleccionBila");
		enFx(() -> {
			// The first use row is chosen, which fills code "01" with "Oficina".
			tablaUsos.getSelectionModel().select(0);
			return null;
		});
		contestar("botonAceptar");
		assertEquals("01", texto("textoCodUso"));
		assertEquals("Oficina", texto("textoDescUso"));

		pulsar("botonAceptar");
		// Without an address, Aceptar reports a required field ("obligatorio") and stays on
		// PantallaDatosLocales.
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("obligatorio"), errores);
		assertInstanceOf(PantallaDatosLocales.class, pantalla());

		elegir(nodo("comboSiglasVia"), "CL");
		escribir("textoVia", "GRAN VIA");
		escribir("textoNumero", "1");
		bizkaia();
		// bizkaia() selected municipality index 0; this call overrides it with 20, which the
		// address ending " Bilbao" then confirms.
		elegir(nodo("comboMunicipios"), 20);
		escribir("textoCodigoPostal", "48001");
		escribir("textoSuperficie", "50");
		pulsar("checkRefCatastral");
		fecha("fecha", "01/03/" + EJERCICIO);
		pulsar("botonAceptar");
		assertInstanceOf(PantallaDatosActividad.class, pantalla());
		assertEquals(1, filasTabla("tablaLocales"));
		TableView<ItemTablaLocales> locales = nodo("tablaLocales");
		String direccion = enFx(() -> locales.getItems().get(0).getDireccion());
		assertTrue(direccion.endsWith(" Bilbao"), direccion);
		HashMap<String, String> local = filas("TBN4_ACTIVIDAD_LOCALES", id).get(0);
		assertEquals("IND", local.get("AFECTACION"));
		assertEquals("01", local.get("COD_USO"));
		assertEquals("ALT", local.get("COD_CAUSA"));
		assertEquals("48001", local.get("CP"));

		// The deletion is confirmed, so both the table and TBN4_ACTIVIDAD_LOCALES end with no
		// rows.
		sobreFila("tablaLocales", 0, "botonEliminar");
		contestar("botonAceptar");
		assertEquals(0, filasTabla("tablaLocales"));
		assertEquals(0, filas("TBN4_ACTIVIDAD_LOCALES", id).size());
	}

	// ------------------------------------------------------------------ job 18

	@Test
	void regimenesDeIrpfEIvaSeValidanYSeGrabanParaLaActividad() throws Exception {
		long id = listaActividades("76767676R", "REGIMEN RUIZ EVA");
		pulsar("botonNuevo");
		pulsar("botonAceptar");
		traerActividadPrincipal();
		lugarFueraDelLocal();
		pulsar("botonIRPFeIVA");
		assertInstanceOf(PantallaActividadRegimenIVAIRPF.class, pantalla());
		assertEquals("167320", texto("textoCodActividad"));
		assertEquals("Otros caf\u00e9s y bares", texto("textoActividad"));

		// Aceptar with no answers fails on the fractioned payments question ("pagos
		// fraccionados"), and no regime row is written.
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("pagos fraccionados"), errores);
		assertInstanceOf(PantallaActividadRegimenIVAIRPF.class, pantalla());
		assertEquals(0, filas("TBN4_ACTIVIDAD_REGIMEN", id).size());

		pulsar("checkObligFraccNo");
		// Ticking No disables Sí, so the two answers cannot both be marked.
		assertTrue(((Node) nodo("checkObligFraccSi")).isDisabled(), "s\u00ed y no se excluyen");
		pulsar("checkInclRegEspSimpSi");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaDatosActividad.class, pantalla());
		HashMap<String, String> regimen = filas("TBN4_ACTIVIDAD_REGIMEN", id).get(0);
		assertEquals("N", regimen.get("IRPF_OBLIG_PAGO_FRAC"));
		assertEquals("S", regimen.get("IVA_INCLUIDO_RE_SIMPLIFICADO"));
		// The regime row is linked to the same ID_ACTIVIDAD as the activity row, with N for
		// fractioned payments and S for inclusion in the simplified scheme.
		assertEquals(filas("TBN4_DECLARACION_ACTIVIDADES", id).get(0).get("ID_ACTIVIDAD"), regimen.get("ID_ACTIVIDAD"));

		pulsar("botonIRPFeIVA");
		assertTrue(marcado("checkObligFraccNo"));
		assertTrue(marcado("checkInclRegEspSimpSi"));
		// Reopening the regimes shows the saved marks. Cancelling returns to the activity screen,
		// which is then accepted as usual.
		pulsar("botonCancelar");
		assertInstanceOf(PantallaDatosActividad.class, pantalla());
		pulsar("botonAceptar");
		assertInstanceOf(PantallaListaActividades.class, pantalla());
		assertEquals("167320", filas("TBN4_DECLARACION_ACTIVIDADES", id).get(0).get("ID_EPIGRAFE"));
	}

	// ------------------------------------------------------------------ job 19

	@Test
	void listaDeActividadesCancelaLaIncompletaEliminaYAceptaComoNoExenta() throws Exception {
		long id = listaActividades("B48555551", "COMERCIAL OESTE SL");
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		// A list with no activities cannot be accepted; the error contains "al menos una".
		assertTrue(errores.contains("al menos una"), errores);
		assertInstanceOf(PantallaListaActividades.class, pantalla());

		pulsar("botonNuevo");
		// botonNuevo inserts the activity row at once. Cancelling the unfinished activity deletes
		// it again.
		assertEquals(1, filas("TBN4_DECLARACION_ACTIVIDADES", id).size());
		pulsar("botonCancelar");
		assertInstanceOf(PantallaListaActividades.class, pantalla());
		assertEquals(0, filas("TBN4_DECLARACION_ACTIVIDADES", id).size(), "la actividad a medias se borra");

		pulsar("botonNuevo");
		traerActividadPrincipal();
		lugarFueraDelLocal();
		pulsar("botonAceptar");
		assertEquals(1, filasTabla("tablaActividades"));
		sobreFila("tablaActividades", 0, "botonEliminar");
		// Cancelling the confirmation, whose text mentions "eliminar", leaves the activity row in
		// place.
		assertTrue(contestar("botonCancelar").contains("eliminar"));
		assertEquals(1, filas("TBN4_DECLARACION_ACTIVIDADES", id).size());
		// botonEliminar is pressed again, this time without choosing a row through sobreFila, and
		// the confirmation is then accepted.
		pulsar("botonEliminar");
		contestar("botonAceptar");
		assertEquals(0, filasTabla("tablaActividades"));
		assertEquals(0, filas("TBN4_DECLARACION_ACTIVIDADES", id).size());
		// Deleting the activity also removes its TBN4_ACTIVIDAD_LUGAR rows.
		assertEquals(0, filas("TBN4_ACTIVIDAD_LUGAR", id).size());

		assertFalse(((Node) nodo("checkNoExento")).isDisabled(), "una persona jur\u00eddica puede marcar no exenta");
		pulsar("checkNoExento");
		// Marking the declaration as not exempt hides botonNuevo. The list can then be accepted
		// with no activities, which stores ACTIVIDADES_NO_EXENTO = "1".
		assertFalse(((Node) nodo("botonNuevo")).isVisible(), "no exenta: sin actividades");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("1", filas("TBN4_DATOS_DEC_BIS", id).get(0).get("ACTIVIDADES_NO_EXENTO"));
	}

	@Test
	void actividadPrincipalNoValidaAvisaSinBloquearLaPantalla() throws Exception {
		alta036("B48666663", "TAXIS DEL NORTE SL", true, false);
		pulsar("botonAccederDeclarante");
		// The declarant's main activity is set to 172120. Bringing it in later produces the
		// warning that it does not exist in the tax year.
		elegir(nodo("comboEpigrafe"), "172120");
		pulsar("botonAceptar");
		otrosDatosNo();
		pulsar("botonActividades");
		pulsar("botonNuevo");
		ButtonContextMenuBila boton = nodo("botonEpigrafes");
		// Platform.runLater queues the menu action without waiting for it. The test then polls for
		// the warning popup up to 100 times, 50 ms apart, which is about 5 seconds.
		Platform.runLater(() -> boton.getContextMenu().getItems().stream()
				.filter(m -> "menuTraerDeclarante".equals(m.getId())).findFirst().orElseThrow().fire());
		for (int i = 0; i < 100 && popup() == null; i++) {
			Thread.sleep(50);
		}
		assertTrue(contestar("botonAceptar").contains("no existe en el ejercicio"));
		Thread.sleep(300);
		// After the warning is answered and 300 ms have passed, the loading layer must be gone, so
		// the screen can still be used.
		assertFalse(cargandoVisible(), "la pantalla no queda bloqueada");
	}
}
