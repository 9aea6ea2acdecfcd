package net.ralrarel.yl26036d.vista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import javafx.scene.control.CheckBox;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo.PantallaEscogerModelo;
import net.ralrarel.yl26036d.vista.mod036.pantallaCausas.PantallaCausas;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/** Trabajos 1, 2 y 4: arranque, nueva declaración, causas y creación del 036. */
class AltaDeclaracionTest extends PruebaPantallas {

	/** List → New with that declarant (a resident) → EscogerModelo → the radio → Aceptar. */
	static void nueva(String nif, String nombre, String radio) throws Exception {
		nueva(nif, nombre, true, radio);
	}

	/** The same for a resident or not; the list keeps its state, so its box is ticked again after New. */
	static void nueva(String nif, String nombre, boolean residente, String radio) throws Exception {
		mostrarLista();
		escribir("textoNif", nif);
		escribir("textoNombre", nombre);
		CheckBox checkResidente = nodo("checkResidente");
		enFx(() -> {
			checkResidente.setSelected(residente);
			return null;
		});
		try {
			pulsar("botonNuevo");
		} finally {
			enFx(() -> {
				checkResidente.setSelected(true);
				return null;
			});
		}
		assertInstanceOf(PantallaEscogerModelo.class, pantalla());
		pulsar(radio);
		pulsar("botonAceptar");
	}

	/**
	 * On PantallaCausas: alta in the census as empresario with effective start on that date, the boxes otras,
	 * fiscal domicile in Ralrarel.
	 */
	static void causasAlta(String fecha, String... otras) throws Exception {
		pulsar("checkCAltaSolAltaCenso");
		pulsar("checkCAltaCondEmpresario");
		pulsar("checkCAltaCaracterEfectivo");
		for (String otra : otras) {
			pulsar(otra);
		}
		fecha("fechaCAltaFechaAltaCenso", fecha);
		si("checkSNCAltaDomFiscalRalrarel");
	}

	/** On PantallaCausas: alta en el censo, its date, domicile in Ralrarel; Aceptar and confirm. */
	static void altaEnElCenso() throws Exception {
		causasAlta("01/03/2026");
		assertTrue(contestar("botonAceptar").contains("domicilio fiscal"), "recordatorio");
		pulsar("botonAceptar");
		String confirmacion = contestar("botonAceptar");
		assertTrue(confirmacion.contains("?"), confirmacion);
	}

	static List<HashMap<String, String>> filas(String sql, Object... valores) {
		return MigracionBDTest.filas(ConstantesModelo.BD_MODELO_YL036D_USUARIO, sql, valores);
	}

	/** The user-database rows of that table for the declaration. */
	static List<HashMap<String, String>> filas(String tabla, long id) {
		return MigracionBDTest.filas(ConstantesModelo.BD_MODELO_YL036D_USUARIO, "SELECT * FROM " + tabla + " WHERE IDENTIFICADOR_DECLARACION = ?", id);
	}

	@Test
	void arranqueMuestraLaListaConLasBasesCreadas() throws Exception {
		mostrarLista();
		assertInstanceOf(PantallaListaCabeceraDeclaraciones.class, pantalla());
		for (String bd : new String[] { ConstantesModelo.BD_MODELO_YL036D, ConstantesModelo.BD_MODELO_YL036D_USUARIO,
				ConstantesLib.BD_PLATAFORMA, ConstantesLib.BD_PLATAFORMA_USUARIO }) {
			assertTrue(new File(bd).length() > 0, bd);
		}
	}

	@Test
	void altaDe036GrabaLasCausasYMuestraElResumen() throws Exception {
		nueva("11111111H", "PEREZ PEREZ JUAN", "radioButtonOpcion36");
		assertInstanceOf(PantallaCausas.class, pantalla());
		altaEnElCenso();
		assertInstanceOf(PantallaResumen.class, pantalla());
		List<HashMap<String, String>> filas = filas("TBN4_DECLARACION_MODELO", ((PantallaResumen) pantalla()).getDeclaracion().getId());
		assertEquals(1, filas.size());
		assertEquals("01/03/2026", filas.get(0).get("FECHA_ALTA_CENSO"));
		assertEquals("S", filas.get(0).get("ALT_DOM_FISCAL_RALRAREL"));
	}

	@Test
	void causasSinMarcarMuestranLosErroresYNoGraban() throws Exception {
		nueva("22222222J", "LOPEZ LOPEZ ANA", "radioButtonOpcion36");
		int antes = filas("SELECT * FROM TBN4_DECLARACION_MODELO").size();
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("causa"), errores);
		assertInstanceOf(PantallaCausas.class, pantalla());
		assertEquals(antes, filas("SELECT * FROM TBN4_DECLARACION_MODELO").size());
	}

	@Test
	void solicitudRdmPasaPorElCuestionarioAntesDeLasCausas() throws Exception {
		nueva("33333333P", "GARCIA GARCIA LUIS", "radioButtonOpcionSolRDM");
		assertInstanceOf(net.ralrarel.yl26036d.vista.mod036.pantallaRdm.PantallaRdm.class, pantalla());
		assertTrue(((CheckBox) nodo("checkRdmSujPasivoAnterioridad")) != null);
		si("checkSiNoRdmDomFiscalRalrarel");
		contestar("botonAceptar");
		// inclusion from 1 January changed to a later date: the reasons screen gets no date of the first choice
		pulsar("checkRdmSujPasivoAnterioridad");
		pulsar("checkRdmSolAltaRDMAnterioridad");
		pulsar("checkRdmFechaInclusion");
		pulsar("checkRdmFechaInclusion");
		pulsar("checkRdmFechaInclusionPosterior");
		no("checkSiNoRdmPreguntaGranEmpresa");
		pulsar("botonAceptar");
		contestar("botonAceptar");
		assertInstanceOf(PantallaCausas.class, pantalla());
		pulsar("botonAceptar");
		assertTrue(contestar("botonAceptar").contains("?"), "confirmaci\u00f3n");
		assertInstanceOf(PantallaResumen.class, pantalla());
	}
}
