/*
 * Tests the annexes for partners, participants and entities under income attribution, each through
 * its list screen. A test creates a 036 with nueva036, edits rows and checks both the table and
 * the rows in the user database. The list tables load in the background: filas(tabla, n) polls
 * until a table holds exactly n rows, and the other checks build on that. eliminar chains two
 * deletions, a refused one and a confirmed one, and reads the row count after each.
 */
package net.ralrarel.yl26036d.vista;

import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.aceptarPopups;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.escribir;
import static net.ralrarel.yl26036d.vista.SeccionesResumenTest.texto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaSocios;
import net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion.PantallaAtribucion;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes;
import net.ralrarel.yl26036d.vista.mod036.pantallaParticipes.PantallaParticipes;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios;

/** Trabajos 20, 21 y 22: los anexos de socios, partícipes y entidades en atribución de rentas, con sus listas. */
class AnexosTest extends PruebaPantallas {

	/**
	 * Shared with SeccionesResumenTest, so that dates built here use the same tax year.
	 */
	static final int EJERCICIO = SeccionesResumenTest.EJERCICIO;

	/**
	 * List → New (a resident) → 036 → the causes marked → Aceptar, confirmed; then the declarant's main activity and
	 * the general-character data, which every summary section asks for first.
	 */
	static PantallaResumen nueva036(String nif, String nombre, SeccionesResumenTest.Causas causas) throws Exception {
		// The Causas callback marks the causes on the causes screen. After that, both the main
		// activity and the general data are filled in, because every summary section asks for them
		// first.
		SeccionesResumenTest.resumen036(nif, nombre, true, causas);
		SeccionesResumenTest.actividadPrincipal(nif);
		SeccionesResumenTest.otrosDatosNo();
		return (PantallaResumen) pantalla();
	}

	/** The rows of the list table once its background load has put n of them there. */
	static <T> List<T> filas(String tabla, int n) throws Exception {
		TableView<T> t = nodo(tabla);
		// Polls at most 200 times, 50 ms apart (about 10 seconds), until the size equals n; the
		// assertEquals below then fails if it never does. When n is 0, an empty table passes at
		// once.
		for (int i = 0; i < 200 && enFx(() -> t.getItems().size()) != n; i++) {
			Thread.sleep(50);
		}
		// The items are copied with List.copyOf, so later loads do not change the list the caller
		// checks.
		List<T> items = enFx(() -> List.copyOf(t.getItems()));
		assertEquals(n, items.size(), tabla);
		return items;
	}

	static List<HashMap<String, String>> bd(String sql, Object... valores) {
		return AltaDeclaracionTest.filas(sql, valores);
	}

	/** Delete on row i: the confirmation first says No, then Yes; returns once the table holds n rows. */
	static void eliminar(String tabla, int i, int n) throws Exception {
		// Precondition: the table holds n + 1 rows. After "No" it must still hold n + 1; after
		// "Yes" it must hold n. For example, eliminar("tablaSocios", 0, 0) first expects 1 row and
		// then 0.
		sobreFila(tabla, i, "botonEliminar");
		contestar("botonCancelar");
		filas(tabla, n + 1);
		sobreFila(tabla, i, "botonEliminar");
		contestar("botonAceptar");
		filas(tabla, n);
	}

	// ------------------------------------------------------------------ job 20

	@Test
	void sociosAltaErrorModificacionYBaja() throws Exception {
		long id = nueva036("B48222224", "SOCIOS DEL NORTE SL", () -> SeccionesResumenTest.modificacion("checkCModVentaTitulos"))
				.getDeclaracion().getId();
		String socios = "SELECT NIF_SOCIO, NOMBRE_SOCIO, PARTICIPACION, TELEFONO FROM TBN4_SOCIOS WHERE IDENTIFICADOR_DECLARACION = ?";
		pulsar("botonAnexo1");
		assertInstanceOf(PantallaListaSocios.class, pantalla());
		filas("tablaSocios", 0);
		pulsar("botonNuevo");
		assertInstanceOf(PantallaSocios.class, pantalla());
		escribir("textoNif", "12345678Z");
		escribir("textoNombre", "PEREZ PEREZ JUAN");
		// A 150% share is rejected with "no puede superar el 100%", and nothing reaches
		// TBN4_SOCIOS.
		escribir("textoParticipacion", "150");
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("no puede superar el 100%"), errores);
		assertInstanceOf(PantallaSocios.class, pantalla());
		assertEquals(List.of(), bd(socios, id));

		escribir("textoParticipacion", "60");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaListaSocios.class, pantalla());
		ItemTablaSocios fila = AnexosTest.<ItemTablaSocios>filas("tablaSocios", 1).get(0);
		assertEquals("PEREZ PEREZ JUAN", fila.getNombreRazonSocial());
		// The share is read back as "60.0", and the telephone left blank is stored as an empty
		// string.
		assertEquals(List.of(Map.of("NIF_SOCIO", "12345678Z", "NOMBRE_SOCIO", "PEREZ PEREZ JUAN", "PARTICIPACION", "60.0",
				"TELEFONO", "")), bd(socios, id));

		pulsar("botonSalir");
		// Leaving and reopening the declaration proves that the partner is loaded from the
		// database, not kept in memory.
		SeccionesResumenTest.reabrir("B48222224");
		pulsar("botonAnexo1");
		sobreFila("tablaSocios", 0, "botonModificar");
		assertInstanceOf(PantallaSocios.class, pantalla());
		assertTrue(((TextInputControl) nodo("textoNif")).isDisabled(), "el NIF no se cambia");
		assertEquals("PEREZ PEREZ JUAN", texto("textoNombre"));
		escribir("textoParticipacion", "100");
		escribir("textoTelefono", "944000000");
		pulsar("botonAceptar");
		filas("tablaSocios", 1);
		assertEquals(List.of(Map.of("NIF_SOCIO", "12345678Z", "NOMBRE_SOCIO", "PEREZ PEREZ JUAN", "PARTICIPACION", "100.0",
				"TELEFONO", "944000000")), bd(socios, id));

		eliminar("tablaSocios", 0, 0);
		assertEquals(List.of(), bd(socios, id));
		pulsar("botonSalir");
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	@Test
	void socioQueNoSePuedeBorrarSeQuedaEnLaListaYSeAvisa() throws Exception {
		long id = nueva036("B48222232", "SOCIOS FIJOS SL", () -> SeccionesResumenTest.modificacion("checkCModVentaTitulos"))
				.getDeclaracion().getId();
		pulsar("botonAnexo1");
		pulsar("botonNuevo");
		escribir("textoNif", "12345678Z");
		escribir("textoNombre", "PEREZ PEREZ JUAN");
		escribir("textoParticipacion", "60");
		pulsar("botonAceptar");
		filas("tablaSocios", 1);
		// The trigger aborts every DELETE on TBN4_SOCIOS in the user database. The finally block
		// drops it, so later deletions in that shared database work again.
		MigracionBDTest.sql(ConstantesModelo.BD_MODELO_YL036D_USUARIO,
				"CREATE TRIGGER NO_BORRAR_SOCIO BEFORE DELETE ON TBN4_SOCIOS BEGIN SELECT RAISE(ABORT, 'bloqueado'); END");
		try {
			sobreFila("tablaSocios", 0, "botonEliminar");
			contestar("botonAceptar");
			// The error popup appears after the confirmation, so the test waits up to 100 × 50 ms
			// for it before answering.
			for (int i = 0; i < 100 && popup() == null; i++) {
				Thread.sleep(50);
			}
			// The failed delete reports "Error en la delete", the row stays in both the table and
			// the database, and no loading layer remains.
			assertTrue(contestar("botonAceptar").contains("Error en la delete"));
			filas("tablaSocios", 1);
			assertFalse(cargandoVisible(), "sin capa de cargando");
			assertEquals(1, bd("SELECT * FROM TBN4_SOCIOS WHERE IDENTIFICADOR_DECLARACION = ?", id).size());
		} finally {
			MigracionBDTest.sql(ConstantesModelo.BD_MODELO_YL036D_USUARIO, "DROP TRIGGER NO_BORRAR_SOCIO");
		}
	}

	// ------------------------------------------------------------------ job 21

	@Test
	void participesTipoDeEntidadAltaErroresModificacionYBaja() throws Exception {
		long id = nueva036("E48333330", "HERMANOS GIL CB", SeccionesResumenTest::altaEfectiva).getDeclaracion().getId();
		String participes = "SELECT NIF_PART, PARTICIPACION, ATRIBUCION, EJER_EFEC, TELEFONO FROM TBN4_PARTICIPES"
				+ " WHERE IDENTIFICADOR_DECLARACION = ? ORDER BY ID_PARTICIPE";
		String causante = "SELECT ENT_COM_BIE, ENT_OTRAS FROM TBN4_DATOS_DEC_PARTICIPES WHERE IDENTIFICADOR_DECLARACION = ?";
		pulsar("botonAnexo2");
		assertInstanceOf(PantallaListaParticipes.class, pantalla());
		filas("tablaParticipes", 0);
		pulsar("botonNuevo");
		assertInstanceOf(PantallaParticipes.class, pantalla());
		escribir("textoNif", "12345678Z");
		escribir("textoNombre", "GIL GIL JUAN");
		escribir("textoParticipacion", "60");
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		// A participant without the "effectively carries on" answer is refused ("Ejerce
		// efectivamente"), and no row is saved.
		assertTrue(errores.contains("Ejerce efectivamente"), errores);
		assertEquals(List.of(), bd(participes, id));
		elegir(nodo("comboProvincias"), "28");
		si("checkEJER_EFECT");
		// With province 28 and Sí, checkOBLIGADO_PF stays disabled. The answer is then set back to
		// No before accepting.
		assertTrue(IvaIntracomTest.deshabilitado("checkOBLIGADO_PF"), "fuera de Bizkaia no se desbloquea");
		no("checkEJER_EFECT");
		pulsar("botonAceptar");
		filas("tablaParticipes", 1);

		// one participant only: the entity is not saved
		pulsar("checkComunidadBienes");
		// A community of property with a single participant is refused ("al menos dos"), and no
		// TBN4_DATOS_DEC_PARTICIPES row is written.
		pulsar("botonAceptar");
		errores = contestar("botonAceptar");
		assertTrue(errores.contains("al menos dos"), errores);
		assertEquals(List.of(), bd(causante, id));

		pulsar("botonNuevo");
		escribir("textoNif", "87654321X");
		escribir("textoNombre", "GIL GIL ANA");
		escribir("textoParticipacion", "40");
		no("checkEJER_EFECT");
		pulsar("botonAceptar");
		filas("tablaParticipes", 2);
		// Coming back from adding the second participant keeps the community box as it was left.
		assertTrue(((CheckBox) nodo("checkComunidadBienes")).isSelected(), "la lista sigue como se dej\u00f3");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		assertEquals(List.of(Map.of("ENT_COM_BIE", "1", "ENT_OTRAS", "0")), bd(causante, id));
		// ORDER BY ID_PARTICIPE returns the rows in insertion order. An attribution not yet
		// entered is stored as "0.0".
		assertEquals(List.of(Map.of("NIF_PART", "12345678Z", "PARTICIPACION", "60.0", "ATRIBUCION", "0.0", "EJER_EFEC", "N", "TELEFONO", ""),
				Map.of("NIF_PART", "87654321X", "PARTICIPACION", "40.0", "ATRIBUCION", "0.0", "EJER_EFEC", "N", "TELEFONO", "")),
				bd(participes, id));

		SeccionesResumenTest.reabrir("E48333330");
		pulsar("botonAnexo2");
		assertTrue(((CheckBox) nodo("checkComunidadBienes")).isSelected());
		filas("tablaParticipes", 2);
		sobreFila("tablaParticipes", 0, "botonModificar");
		assertEquals("GIL GIL JUAN", texto("textoNombre"));
		escribir("textoTelefono", "944000000");
		si("checkEJER_EFECT");
		// Marking Sí proposes the participation, 60, as the attribution, which is saved as "60.0"
		// together with EJER_EFEC "S".
		assertEquals("60", texto("textoAtribucion"), "la atribuci\u00f3n propone la participaci\u00f3n");
		pulsar("botonAceptar");
		filas("tablaParticipes", 2);
		assertEquals(Map.of("NIF_PART", "12345678Z", "PARTICIPACION", "60.0", "ATRIBUCION", "60.0", "EJER_EFEC", "S", "TELEFONO", "944000000"),
				bd(participes, id).get(0));

		// Deletes row 1, the second participant (87654321X), so that only 12345678Z is left.
		eliminar("tablaParticipes", 1, 1);
		assertEquals(List.of("12345678Z"), bd(participes, id).stream().map(f -> f.get("NIF_PART")).collect(Collectors.toList()));
		pulsar("botonCancelar");
		assertInstanceOf(PantallaResumen.class, pantalla());
	}

	// ------------------------------------------------------------------ job 22

	@Test
	void entidadesEnAtribucionAltaErroresModificacionYBaja() throws Exception {
		// These causes are alta in the census plus checkCAltaPerEntBizERARfueraBiz, with the date
		// and the domicile. aceptarPopups answers whatever dialogs follow.
		long id = nueva036("44444444A", "ROJO ROJO LUIS", () -> {
			pulsar("checkCAltaSolAltaCenso");
			pulsar("checkCAltaPerEntBizERARfueraBiz");
			fecha("fechaCAltaFechaAltaCenso", "01/03/" + EJERCICIO);
			si("checkSNCAltaDomFiscalRalrarel");
			aceptarPopups();
		}).getDeclaracion().getId();
		String entidades = "SELECT ENT_NIF, ENT_NOMBRE, EPIGRAFE, SIGLAS, VIA, COD_PRO, COD_MUN, CP FROM TBN4_ENT_REG_AT_REN"
				+ " WHERE IDENTIFICADOR_DECLARACION = ?";
		String bis = "SELECT RN_OBL_PF FROM TBN4_DATOS_DEC_BIS WHERE IDENTIFICADOR_DECLARACION = ?";
		pulsar("botonAnexo5a");
		assertInstanceOf(PantallaListaAtribucionRentas.class, pantalla());
		filas("tablaAtribuciones", 0);
		// An empty list cannot be accepted; the error contains "al menos una", and no
		// TBN4_DATOS_DEC_BIS row is written.
		pulsar("botonAceptar");
		String errores = contestar("botonAceptar");
		assertTrue(errores.contains("al menos una"), errores);
		assertInstanceOf(PantallaListaAtribucionRentas.class, pantalla());
		assertEquals(List.of(), bd(bis, id));

		pulsar("botonNuevo");
		assertInstanceOf(PantallaAtribucion.class, pantalla());
		escribir("textoNif", "E48444442");
		escribir("textoNombre", "ALQUILERES MADRID CB");
		elegirEnSelector("botonEpigrafeIAE", "167320");
		assertEquals("167320", texto("textoEpigrafeIAE"));
		elegir(nodo("comboSiglasVia"), "CL");
		escribir("textoVia", "MAYOR");
		elegir(nodo("comboProvincias"), "48");
		elegir(nodo("comboMunicipios"), "20");
		escribir("textoCodigoPostal", "48001");
		pulsar("botonAceptar");
		errores = contestar("botonAceptar");
		// With province 48 the entity is refused with "domiciliada fuera de Ralrarel". Moving it
		// to 28/79/28013 is accepted.
		assertTrue(errores.contains("domiciliada fuera de Ralrarel"), errores);
		assertEquals(List.of(), bd(entidades, id));

		elegir(nodo("comboProvincias"), "28");
		elegir(nodo("comboMunicipios"), "79");
		escribir("textoCodigoPostal", "28013");
		pulsar("botonAceptar");
		assertInstanceOf(PantallaListaAtribucionRentas.class, pantalla());
		assertEquals("ALQUILERES MADRID CB", AnexosTest.<ItemTablaAtribuciones>filas("tablaAtribuciones", 1).get(0).getNombreEntidad());
		assertEquals(List.of(Map.of("ENT_NIF", "E48444442", "ENT_NOMBRE", "ALQUILERES MADRID CB", "EPIGRAFE", "167320", "SIGLAS", "CL",
				"VIA", "MAYOR", "COD_PRO", "28", "COD_MUN", "79", "CP", "28013")), bd(entidades, id));
		pulsar("botonAceptar");
		assertInstanceOf(PantallaResumen.class, pantalla());
		// With the entity saved, RN_OBL_PF is stored as "N".
		assertEquals(List.of(Map.of("RN_OBL_PF", "N")), bd(bis, id), "sin locales en Ralrarel no est\u00e1 obligado al pago fraccionado");

		SeccionesResumenTest.reabrir("44444444A");
		pulsar("botonAnexo5a");
		filas("tablaAtribuciones", 1);
		sobreFila("tablaAtribuciones", 0, "botonModificar");
		assertEquals("ALQUILERES MADRID CB", texto("textoNombre"));
		escribir("textoNombre", "ALQUILERES DE MADRID CB");
		pulsar("botonAceptar");
		filas("tablaAtribuciones", 1);
		assertEquals("ALQUILERES DE MADRID CB", bd(entidades, id).get(0).get("ENT_NOMBRE"));
		// Modifying the entity updates its only row; it does not add a second one.
		assertEquals(1, bd(entidades, id).size());

		eliminar("tablaAtribuciones", 0, 0);
		assertEquals(List.of(), bd(entidades, id));
		pulsar("botonCancelar");
		assertInstanceOf(PantallaResumen.class, pantalla());
	}
}
