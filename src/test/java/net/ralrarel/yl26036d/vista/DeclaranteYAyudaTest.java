/*
 * Checks two groups of summary actions. The declarant screen sets the principal activity, which
 * the 036's other data requires, and renames the declarant in the summary header. Model selection
 * changes the declaration type, and both changes survive a reopen. Help and about are checked from
 * both the 036 and the 037 summaries, with help detected through what it writes to System.err.
 */
package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.EJERCICIO;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import javafx.scene.control.ComboBox;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante;
import net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo.PantallaSeleccionModelo;
import net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral.PantallaOtrosDatosCaracterGeneral;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037;

/** Trabajos 31 (datos del declarante y selección del modelo desde el resumen) y 32 (ayuda y acerca de). */
class DeclaranteYAyudaTest extends PruebaPantallas {

	static List<HashMap<String, String>> actividades(String nif) {
		// Reads the declarant's activity rows, matching the NIF as a bound parameter.
		return SolicitudNif037Test.filasPlataforma("SELECT * FROM TBN4_ACTIVIDAD_DECLARANTE WHERE IDENTIFICACION_FISCAL_DCLTE = ?", nif);
	}

	// ------------------------------------------------------------------ job 31

	@Test
	void elDeclaranteDaLaActividadPrincipalAlResumenYLaSeleccionCambiaLaCabecera() throws Exception {
		SeccionesResumenTest.alta036("31313131B", "DECLARA LOPEZ MARIA", true, false);
		pulsar("botonOtrosDatos");
		// Other data is refused until a principal activity exists for the year.
		assertTrue(contestar("botonAceptar").contains("Actividad principal del ejercicio"));

		SeccionesResumenTest.actividadPrincipal("31313131B");
		pulsar("botonOtrosDatos");
		assertInstanceOf(PantallaOtrosDatosCaracterGeneral.class, pantalla());
		pulsar("botonCancelar");

		// the activity is changed, the name goes to the header
		pulsar("botonAccederDeclarante");
		assertInstanceOf(PantallaDeclarante.class, pantalla());
		escribir("textoNombre", "DECLARA LOPEZ MARIA JOSE");
		// Epigraph 150110 becomes the single activity row stored for the exercise year.
		elegir(nodo("comboEpigrafe"), "150110");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("DECLARA LOPEZ MARIA JOSE", texto("textoNombreRazon"));
		List<HashMap<String, String>> filas = actividades("31313131B");
		assertEquals(1, filas.size());
		assertEquals("150110", filas.get(0).get("EPIGRAFE"));
		// The exercise year is compared as text, because row values are Strings.
		assertEquals(Integer.toString(EJERCICIO), filas.get(0).get("EJERCICIO"));

		pulsar("botonModificarDatosSeleccionModelo");
		assertInstanceOf(PantallaSeleccionModelo.class, pantalla());
		assertEquals("Anual", texto("textoPeriodo"));
		ComboBox<ComboClaveInt> tipos = nodo("comboTipoDeclaracion");
		enFx(() -> {
			// The declaration type is picked by code 2 on the FX thread. orElseThrow fails the
			// test if no item has that code. The header then shows "Complementaria".
			tipos.setValue(tipos.getItems().stream().filter(t -> t.getCodigo() == 2).findFirst().orElseThrow());
			return null;
		});
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals("Complementaria", texto("textoTipoDeclaracion"));
		SeccionesResumenTest.reabrir("31313131B");
		assertEquals("Complementaria", texto("textoTipoDeclaracion"));
		assertEquals("DECLARA LOPEZ MARIA JOSE", texto("textoNombreRazon"));
	}

	// ------------------------------------------------------------------ job 32

	/** Fires the title-bar button and returns what the log wrote meanwhile. */
	static String registro(String boton) throws Exception {
		// Swaps System.err for an autoflushing buffer while the button runs. The finally block
		// restores the original stream even if pulsar throws.
		PrintStream err = System.err;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setErr(new PrintStream(salida, true));
		try {
			pulsar(boton);
		} finally {
			System.setErr(err);
		}
		return salida.toString();
	}

	/** Ayuda opens the model's page, Acerca de tells the model, year and installed version. */
	static void ayudaYAcercaDe(String pagina) throws Exception {
		// Help writes "Abriendo" followed by the page address, built from the model-specific path.
		assertTrue(registro("barraAyuda").contains("Abriendo http://www.localhost" + pagina));
		// No popup may be left showing after help.
		assertNull(popup(), "sin errores");
		pulsar("barraAcercaDe");
		String texto = contestar("botonAceptar");
		assertTrue(texto.contains("Modelo 036/037 - Ejercicio: " + EJERCICIO), texto);
		assertTrue(texto.contains("Versi\u00f3n instalada: 1.0.0"), texto);
	}

	@Test
	void ayudaYAcercaDeDesdeLosResumenesDel036YDel037() throws Exception {
		// The 036 needs its census alta before the summary appears, while choosing 037 leads
		// straight to its summary.
		AltaDeclaracionTest.nueva("32323232K", "AYUDA PEREZ LUIS", "radioButtonOpcion36");
		AltaDeclaracionTest.altaEnElCenso();
		assertInstanceOf(PantallaResumen.class, pantalla());
		ayudaYAcercaDe("/modelo036/informacion.html");

		AltaDeclaracionTest.nueva("37373737W", "AYUDA PEREZ ANA", "radioButtonOpcion37");
		assertInstanceOf(PantallaResumen037.class, pantalla());
		ayudaYAcercaDe("/modelo037/informacion.html");
	}
}
