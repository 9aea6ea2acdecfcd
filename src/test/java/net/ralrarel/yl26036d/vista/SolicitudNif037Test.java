/*
 * Covers the NIF request lifecycle (new request, representative, link to a 036, modification,
 * deletion) and the 037 model with its IRPF/VAT marks and activity scheme. Two databases are
 * checked: AltaDeclaracionTest.filas reads the declarations store, and filasPlataforma reads the
 * platform user store, so each request must appear, and later disappear, in both. Navigation
 * helpers chain in order. nuevaSolicitud opens the request screen, rellenarSociedadLimitada and
 * representante fill it, and seleccionarSolicitud or seleccionarCabecera pick rows on the lists
 * before Modificar, Eliminar or Abrir. modelo037ConActividad builds a complete 037, closes it and
 * returns its header id for the stored-row assertions.
 */
package net.ralrarel.yl26036d.vista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TableView;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;
import net.ralrarel.bila.n4li.entidades.SolicitudNif;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones;
import net.ralrarel.bila.n4pl.vista.pantallaListaSolicitudesNif.PantallaListaSolicitudesNif;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen.PantallaActividadRegimen;
import net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo.PantallaEscogerModelo;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif.PantallaSolicitudNif;
import net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037;

/** Trabajos 27 (solicitud de NIF: lista, alta, representante, modificación, baja) y 30 (modelo 037). */
class SolicitudNif037Test extends PruebaPantallas {

	static List<HashMap<String, String>> filasPlataforma(String sql, Object... valores) {
		// The SQL may contain ? placeholders, filled from valores in order, and runs against the
		// database named by ConstantesLib.BD_PLATAFORMA_USUARIO.
		return MigracionBDTest.filas(ConstantesLib.BD_PLATAFORMA_USUARIO, sql, valores);
	}

	/** On the epígrafe popup: the row of that code, Aceptar. */
	static void elegirEpigrafe(String codigo) throws Exception {
		// The epígrafe chooser is a popup, so its table is looked up inside popup() rather than on
		// the main screen.
		TableView<Epigrafe> tabla = enPopup(popup(), "tablaActividades");
		enFx(() -> {
			for (Epigrafe e : tabla.getItems()) {
				if (codigo.equals(e.getIdEpigrafe())) {
					tabla.getSelectionModel().select(e);
					return null;
				}
			}
			// Runs only when no row has that code. The AssertionError thrown inside enFx fails the
			// test with the missing code in its message.
			throw new AssertionError("no hay epigrafe " + codigo);
		});
		// popup() is queried again after the selection, so the button is found on the popup that
		// is currently showing.
		pulsar((ButtonBase) enPopup(popup(), "botonAceptar"));
	}

	/** The declarations list → NIF requests → Nueva: the notice is accepted, the request screen shows. */
	static void nuevaSolicitud() throws Exception {
		mostrarLista();
		pulsar("enlaceSolicitudesNif");
		assertInstanceOf(PantallaListaSolicitudesNif.class, pantalla());
		pulsar("botonNueva");
		// The list shows a notice before the request screen. It must have some text, and it is
		// answered with Aceptar.
		assertTrue(contestar("botonAceptar").length() > 0, "aviso de escritura");
		assertInstanceOf(PantallaSolicitudNif.class, pantalla());
	}

	/** A limited company of Bilbao, a bar, constituted this year. */
	static void rellenarSociedadLimitada(String nombre) throws Exception {
		pulsar("radioSociedadLimitada");
		escribir(nodo("textoNombre"), nombre);
		elegir(nodo("comboSiglasVia"), "CL");
		escribir(nodo("textoVia"), "GRAN VIA");
		escribir(nodo("textoNumero"), "1");
		// Province and municipality are chosen by the values 48 and 20. The later "Bilbao" check
		// on the declarant's address depends on this pair.
		elegir(nodo("comboProvincias"), 48);
		elegir(nodo("comboMunicipios"), 20);
		escribir(nodo("textoCodigoPostal"), "48001");
		escribir(nodo("textoTelefono"), "944000000");
		si("checkResidente");
		// The constitution date is 1 February of the current year, taken from
		// SeccionesResumenTest.EJERCICIO.
		fecha("fechaConstitucion", "01/02/" + SeccionesResumenTest.EJERCICIO);
		escribir(nodo("textoCapitalSocial"), "3000");
		pulsar("botonEpigrafes");
		elegirEpigrafe("167320");
	}

	/** botonRepresentante → the popup: a representative of Bilbao; Aceptar. */
	static void representante(String nif, String nombre) throws Exception {
		pulsar("botonRepresentante");
		// Each field looks up the popup again, so each lookup uses whatever popup is showing at
		// that moment.
		escribir(enPopup(popup(), "textoNif"), nif);
		escribir(enPopup(popup(), "textoNombre"), nombre);
		escribir(enPopup(popup(), "textoCargo"), "ADMINISTRADOR");
		elegir(enPopup(popup(), "comboSiglas"), "CL");
		escribir(enPopup(popup(), "textoVia"), "ERCILLA");
		elegir(enPopup(popup(), "comboProvincia"), 48);
		elegir(enPopup(popup(), "comboMunicipio"), 20);
		escribir(enPopup(popup(), "textoCodigoPostal"), "48009");
		pulsar((ButtonBase) enPopup(popup(), "botonAceptar"));
	}

	// ------------------------------------------------------------------ job 27

	@Test
	void solicitudNifConRepresentanteSeGrabaSeModificaYSeElimina() throws Exception {
		// the user has a declaration already: the request's declaration must not take its id
		AltaDeclaracionTest.nueva("27272727H", "PREVIA ANTES JON", "radioButtonOpcion37");
		nuevaSolicitud();
		rellenarSociedadLimitada("BARES DE LA RIA SL");
		representante("12345678Z", "LOPEZ RUIZ MIREN");
		// After the popup closes, the representative's name is copied to the request screen.
		assertEquals("LOPEZ RUIZ MIREN", SeccionesResumenTest.texto("textoRepresentanteLegal"));
		pulsar("botonAceptar");
		assertInstanceOf(PantallaEscogerModelo.class, pantalla());

		List<HashMap<String, String>> filas = AltaDeclaracionTest.filas(
				"SELECT * FROM TBN4_SOLICITUD_NIF WHERE NOMBRE = 'BARES DE LA RIA SL'");
		assertEquals(1, filas.size());
		Map<String, String> fila = filas.get(0);
		// A new request gets a provisional identifier starting with "SOLIC" instead of a real NIF.
		// A limited company is stored with type "B".
		assertTrue(fila.get("NIF_SOLICITUD").startsWith("SOLIC"), fila.toString());
		assertEquals("B", fila.get("SOL_NIF_TIPO"));
		assertEquals("167320", fila.get("ID_EPIGRAFE"));
		assertEquals("12345678Z", fila.get("NIF_REPRESENTANTE"));
		String id = fila.get("IDENTIFICADOR_SOLICITUD");
		// The request's identifier must also exist exactly once in the platform user store.
		assertEquals(1, filasPlataforma("SELECT * FROM TBN4_SOLICITUD_NIF WHERE IDENTIFICADOR_SOLICITUD = ?", id).size());

		// the 036 of the request: reasons, then the summary
		pulsar("radioButtonOpcion36");
		pulsar("botonAceptar");
		pulsar("checkCAltaCaracterEfectivo");
		// The effective alta date is 1 March of EJERCICIO, with the fiscal domicile in Ralrarel,
		// as in SeccionesResumenTest.altaEfectiva.
		fecha("fechaCAltaFechaAltaCenso", "01/03/" + SeccionesResumenTest.EJERCICIO);
		si("checkSNCAltaDomFiscalRalrarel");
		SeccionesResumenTest.aceptarPopups();
		pulsar("botonAceptar");
		SeccionesResumenTest.aceptarPopups();
		assertInstanceOf(PantallaResumen.class, pantalla());
		// The 036 takes the request's identifier as its own id. The declaration created earlier
		// for 27272727H must not have received it.
		assertEquals(Long.parseLong(id), ((PantallaResumen) pantalla()).getDeclaracion().getId());
		assertEquals("Bilbao", ((PantallaResumen) pantalla()).getDeclaracion().getDeclarante().getDirecciones().get(0).getNombreMunicipio());
		// The declaration's row points back to the request through IDENTIFICADOR_SOLICITUD.
		assertEquals(id, AltaDeclaracionTest.filas("SELECT IDENTIFICADOR_SOLICITUD FROM TBN4_DECLARACION_MODELO WHERE IDENTIFICADOR_DECLARACION = ?",
				id).get(0).get("IDENTIFICADOR_SOLICITUD"));

		// modify: the list shows it, the screen has its data, Aceptar goes to its summary
		seleccionarSolicitud("BARES DE LA RIA SL");
		pulsar("botonModificar");
		assertInstanceOf(PantallaSolicitudNif.class, pantalla());
		assertEquals("BARES DE LA RIA SL", SeccionesResumenTest.texto("textoNombre"));
		assertEquals("LOPEZ RUIZ MIREN", SeccionesResumenTest.texto("textoRepresentanteLegal"));
		escribir(nodo("textoNombreComercial"), "BAR RIA");
		// When the request already has a declaration, Aceptar goes straight to that 036 summary
		// instead of the model choice.
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("BAR RIA", AltaDeclaracionTest.filas("SELECT NOM_COM FROM TBN4_SOLICITUD_NIF WHERE IDENTIFICADOR_SOLICITUD = ?", id)
				.get(0).get("NOM_COM"));

		// delete: the request and its declaration go
		seleccionarSolicitud("BARES DE LA RIA SL");
		pulsar("botonEliminar");
		// Deletion removes the request and its declaration in the declarations store, and the
		// request in the platform store.
		assertEquals(0, AltaDeclaracionTest.filas("SELECT * FROM TBN4_SOLICITUD_NIF WHERE IDENTIFICADOR_SOLICITUD = ?", id).size());
		assertEquals(0, AltaDeclaracionTest.filas("SELECT * FROM TBN4_DECLARACION_MODELO WHERE IDENTIFICADOR_DECLARACION = ?", id).size());
		assertEquals(0, filasPlataforma("SELECT * FROM TBN4_SOLICITUD_NIF WHERE IDENTIFICADOR_SOLICITUD = ?", id).size());
		String previa = filasPlataforma("SELECT IDENTIFICADOR_CABECERA_DECL FROM TBN4_CABECERA_DECLARACION WHERE NIF_DECLARANTE = '27272727H'")
				.get(0).get("IDENTIFICADOR_CABECERA_DECL");
		// The earlier declaration of 27272727H must not be linked to the deleted request. nulo
		// lets a null link compare as "".
		assertNotEquals(id, SeccionesResumenTest.nulo(AltaDeclaracionTest.filas("SELECT IDENTIFICADOR_SOLICITUD FROM TBN4_DECLARACION_MODELO"
				+ " WHERE IDENTIFICADOR_DECLARACION = ?", previa).get(0).get("IDENTIFICADOR_SOLICITUD")), "la otra declaraci\u00f3n sigue intacta");
		TableView<SolicitudNif> tabla = nodo("tablaSolicitudes");
		assertTrue(enFx(() -> tabla.getItems().stream().noneMatch(s -> "BARES DE LA RIA SL".equals(s.getApellidosNombre()))));
	}

	/** The NIF requests list (through the declarations list), with that request selected. */
	static void seleccionarSolicitud(String nombre) throws Exception {
		mostrarLista();
		pulsar("enlaceSolicitudesNif");
		TableView<SolicitudNif> tabla = nodo("tablaSolicitudes");
		enFx(() -> {
			// Selects the first row whose name matches. Nothing is selected when no row matches.
			tabla.getItems().stream().filter(s -> nombre.equals(s.getApellidosNombre())).findFirst()
					.ifPresent(tabla.getSelectionModel()::select);
			return null;
		});
		// If nothing matched, getSelectedItem returns null and this call throws, so the test stops
		// before Modificar or Eliminar act on another row.
		assertEquals(nombre, enFx(() -> tabla.getSelectionModel().getSelectedItem().getApellidosNombre()));
	}

	// ------------------------------------------------------------------ job 30

	/** The list row of that declarant selected. */
	static void seleccionarCabecera(String nif) throws Exception {
		TableView<ItemTablaCabeceraDeclaraciones> cabeceras = nodo("tablaCabeceras");
		enFx(() -> {
			// Clears the selection first, so a row selected earlier cannot stay selected when the
			// NIF is absent.
			cabeceras.getSelectionModel().clearSelection();
			cabeceras.getItems().stream().filter(i -> nif.equals(i.getCabeceraDeclaracion().getNifDeclarante()))
					.findFirst().ifPresent(cabeceras.getSelectionModel()::select);
			return null;
		});
	}

	/**
	 * List → New → 037 → IRPF and VAT → the activity (a bar, simplified direct estimation and VAT scheme) →
	 * back on the summary the marks are ticked as shown → Cerrar. Returns the declaration id.
	 */
	static long modelo037ConActividad(String nif, String nombre) throws Exception {
		AltaDeclaracionTest.nueva(nif, nombre, "radioButtonOpcion37");
		assertInstanceOf(PantallaResumen037.class, pantalla());
		// The id is taken from the platform header row of this NIF. This assumes the NIF has only
		// one declaration there.
		long id = Long.parseLong(filasPlataforma("SELECT IDENTIFICADOR_CABECERA_DECL FROM TBN4_CABECERA_DECLARACION WHERE NIF_DECLARANTE = ?",
				nif).get(0).get("IDENTIFICADOR_CABECERA_DECL"));
		// The activity button stays disabled until IRPF or IVA is ticked.
		assertTrue(((ButtonBase) nodo("botonActividad")).isDisabled(), "sin IRPF ni IVA no hay actividad");
		pulsar("checkIRPF");
		pulsar("checkIVA");
		assertFalse(((ButtonBase) nodo("botonActividad")).isDisabled());
		// the marks survive a visit to the declarant's data and to the model selection
		for (String boton : new String[] { "Datos del declarante", "Modificar la selecci\u00f3n del modelo" }) {
			// These two buttons are found by their visible text among the active panel's nodes
			// with the "button" style class. orElseThrow fails the test if either label is
			// missing.
			pulsar((ButtonBase) enFx(() -> CargaInicial.getPanelActivo().lookupAll(".button").stream()
					.filter(b -> boton.equals(((ButtonBase) b).getText())).findFirst().orElseThrow()));
			// Cancelar returns from each visit to the 037 summary, where both marks must still be
			// ticked.
			pulsar("botonCancelar");
			assertTrue(SeccionesResumenTest.marcado("checkIRPF") && SeccionesResumenTest.marcado("checkIVA"), boton);
		}

		pulsar("botonActividad");
		assertInstanceOf(PantallaActividadRegimen.class, pantalla());
		pulsar("botonEpigrafes");
		elegirEpigrafe("167320");
		// The activity starts on 1 April of EJERCICIO, with the IRPF simplified scheme and the VAT
		// simplified special scheme both answered yes.
		fecha("fechaInicio", "01/04/" + SeccionesResumenTest.EJERCICIO);
		pulsar("checkDetSimplificadaSi");
		pulsar("checkInclRegEspSimpSi");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen037.class, pantalla());
		// The summary shows the chosen activity as text that starts with its code.
		assertTrue(SeccionesResumenTest.texto("textoActividad").startsWith("167320"), SeccionesResumenTest.texto("textoActividad"));
		// the summary shows the marks as stored (none yet): they are ticked again before closing
		if (!SeccionesResumenTest.marcado("checkIRPF")) {
			pulsar("checkIRPF");
		}
		if (!SeccionesResumenTest.marcado("checkIVA")) {
			pulsar("checkIVA");
		}
		// Cerrar is what stores the marks. The test then reads FLAG_MOD_IRPF and FLAG_MOD_IVA as
		// "1".
		pulsar("botonCerrar");
		assertInstanceOf(PantallaListaCabeceraDeclaraciones.class, pantalla());
		return id;
	}

	@Test
	void modelo037MarcasActividadRegimenYCierreGraban() throws Exception {
		long id = modelo037ConActividad("30303030L", "TREINTA SANZ IKER");
		Map<String, String> modelo = SeccionesResumenTest.fila("TBN4_DECLARACION_MODELO", id);
		assertEquals("1", modelo.get("FLAG_MOD_IRPF"));
		assertEquals("1", modelo.get("FLAG_MOD_IVA"));
		assertEquals("167320", SeccionesResumenTest.fila("TBN4_DECLARACION_ACTIVIDADES", id).get("ID_EPIGRAFE"));
		Map<String, String> regimen = SeccionesResumenTest.fila("TBN4_ACTIVIDAD_REGIMEN", id);
		// The regime row stores the two scheme answers as S in the columns for simplified direct
		// estimation and the simplified VAT scheme.
		assertEquals("S", regimen.get("IRPF_ESTIM_DIR_SIM"));
		assertEquals("S", regimen.get("IVA_INCLUIDO_RE_SIMPLIFICADO"));

		// an existing 037 is not opened again: the list says so
		seleccionarCabecera("30303030L");
		pulsar("botonAbrir");
		// Abrir on a 037 produces a popup saying it can no longer be opened, and the list stays on
		// screen.
		assertTrue(contestar("botonAceptar").contains("037 ya no puede abrirse"));
		assertInstanceOf(PantallaListaCabeceraDeclaraciones.class, pantalla());
	}

	@Test
	void modelo037SoloIrpfAlCambiarDeEpigrafeMantieneLosBloqueos() throws Exception {
		AltaDeclaracionTest.nueva("31313131Y", "SOLO IRPF ANE", "radioButtonOpcion37");
		pulsar("checkIRPF");
		pulsar("botonActividad");
		assertInstanceOf(PantallaActividadRegimen.class, pantalla());
		pulsar("botonEpigrafes");
		elegirEpigrafe("167320");
		pulsar("checkDetSimplificadaSi");
		// Choosing simplified estimation disables the normal estimation box.
		assertTrue(((Node) nodo("checkDetNormalSi")).isDisabled());
		pulsar("botonEpigrafes");
		// Changing to a second epígrafe code must not clear that lock, as the assertion below
		// checks.
		elegirEpigrafe("167310");
		assertTrue(((Node) nodo("checkDetNormalSi")).isDisabled(), "la estimaci\u00f3n simplificada sigue excluyendo la normal");
	}
}
