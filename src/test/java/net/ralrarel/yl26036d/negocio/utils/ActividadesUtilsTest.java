/*
 * Checks two lookups of ActividadesUtils against the data loaded once before all tests: the
 * epígrafe list for a declaration and year, and the properties of a single epígrafe. The regimes
 * check reads activities from stored tables, so actividadGrabada first rewrites the rows for one
 * declaration id through CalculoAnexosTest.sql. Only then is booRellenarRegimenes called with a
 * declaration that carries that id. Both tests build declarations with one helper that sets census
 * alta with effective character, and the blocked case is reached by clearing those flags.
 */
package net.ralrarel.yl26036d.negocio.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4pl.Inicio;
import net.ralrarel.yl26036d.calculo.CalculoAnexosTest;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;

/**
 * ActividadesUtils sobre los epígrafes de la plataforma (la lista según el declarante y las propiedades de un
 * epígrafe) y sobre las actividades grabadas (si hay que rellenar los regímenes).
 */
class ActividadesUtilsTest {

	/**
	 * Read from the system clock when the class loads, so every declaration and lookup here uses
	 * the current year; the empty-list check passes 1990 instead.
	 */
	static final int EJERCICIO = LocalDate.now().getYear();

	@BeforeAll
	static void basesDeDatos() {
		// Runs once for the class; both tests read epígrafes from this data, and the second also
		// writes to the declaration tables.
		Inicio.prepararDatos();
	}

	/**
	 * Builds a 036 for the given NIF and id in the current year, with census alta and effective
	 * character set; id 0 is enough for the list test, while the regimes test passes the id whose
	 * rows actividadGrabada stored.
	 */
	static DeclaracionModelo declaracion(String nif, long id) {
		Declarante declarante = new Declarante();
		declarante.setNif(nif);
		CabeceraDeclaracion cabecera = new CabeceraDeclaracion();
		cabecera.setIdModelo("036");
		cabecera.setIdEjercicio(EJERCICIO);
		cabecera.setId(id);
		DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);
		declaracion.setCAltaSolAltaCenso(true);
		declaracion.setCAltaCaracterEfectivo(true);
		return declaracion;
	}

	static List<String> codigos(DeclaracionModelo declaracion, int ejercicio, boolean todos) {
		return ActividadesUtils.getInstance().cargarListaEpigrafes(declaracion, ejercicio, todos).stream().map(Epigrafe::getIdEpigrafe)
				.collect(Collectors.toList());
	}

	@Test
	void epigrafesDelEjercicioSegunElDeclarante() {
		List<String> fisica = codigos(declaracion("12345678Z", 0), EJERCICIO, false);
		assertTrue(fisica.containsAll(List.of("167320", "273100", "303100")), fisica.toString());
		List<String> sociedad = codigos(declaracion("B48111116", 0), EJERCICIO, false);
		assertTrue(sociedad.contains("167320"));
		assertFalse(sociedad.contains("273100"), "una sociedad no ejerce como profesional");
		assertFalse(sociedad.contains("303100"));
		// assertEquals against List.of() means the test expects an empty list for this year, not
		// null.
		assertEquals(List.of(), codigos(declaracion("12345678Z", 0), 1990, false));
		assertTrue(codigos(declaracion("B48111116", 0), EJERCICIO, true).contains("273100"), "todos: sin filtro por tipo de declarante");

		// The code is passed with spaces around it and the result's id has none, so the lookup is
		// expected to trim; a code containing a letter, or one absent from the data, gives null.
		Epigrafe bar = ActividadesUtils.getInstance().cargarPropiedadesEpigrafe(EJERCICIO, " 167320 ");
		assertEquals("167320", bar.getIdEpigrafe());
		assertEquals("S", bar.getSimplificado());
		assertEquals("Otros caf\u00e9s y bares", bar.getDescripcionC());
		assertNull(ActividadesUtils.getInstance().cargarPropiedadesEpigrafe(EJERCICIO, "1673A0"));
		assertNull(ActividadesUtils.getInstance().cargarPropiedadesEpigrafe(EJERCICIO, "999999"));
	}

	/** A stored declaration with one activity of that epígrafe, or with none (the user tables as the screens leave them). */
	static void actividadGrabada(long id, String epigrafe) throws Exception {
		// Both tables are cleared for this id before inserting, activities first, so each call
		// replaces the stored state instead of adding to it; a null epígrafe leaves the
		// declaration with no activities.
		CalculoAnexosTest.sql("DELETE FROM TBN4_DECLARACION_ACTIVIDADES WHERE IDENTIFICADOR_DECLARACION = ?", id);
		CalculoAnexosTest.sql("DELETE FROM TBN4_DECLARACION_MODELO WHERE IDENTIFICADOR_DECLARACION = ?", id);
		CalculoAnexosTest.sql("INSERT INTO TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) VALUES (?)", id);
		if (epigrafe != null) {
			CalculoAnexosTest.sql("INSERT INTO TBN4_DECLARACION_ACTIVIDADES (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD, ID_EPIGRAFE) VALUES (?, 1, ?)",
					id, epigrafe);
		}
	}

	@Test
	void regimenesSoloParaPersonasFisicasConCasoYEpigrafeQueLosAdmiten() throws Exception {
		actividadGrabada(90001, null);
		assertFalse(ActividadesUtils.getInstance().booRellenarRegimenes(declaracion("12345678Z", 90001)), "sin actividades");
		actividadGrabada(90001, "167320");
		assertTrue(ActividadesUtils.getInstance().booRellenarRegimenes(declaracion("12345678Z", 90001)));
		// The same stored bar activity with the company NIF is expected to give false.
		assertFalse(ActividadesUtils.getInstance().booRellenarRegimenes(declaracion("B48111116", 90001)));
		actividadGrabada(90001, "442000");
		assertFalse(ActividadesUtils.getInstance().booRellenarRegimenes(declaracion("12345678Z", 90001)), "ep\u00edgrafe excluido");
		// Clearing census alta and effective character and setting CModCaracterPrevio gives a case
		// that blocks the regimes even with the bar epígrafe stored.
		DeclaracionModelo bloqueada = declaracion("12345678Z", 90001);
		bloqueada.setCAltaSolAltaCenso(false);
		bloqueada.setCAltaCaracterEfectivo(false);
		bloqueada.setCModCaracterPrevio(true);
		actividadGrabada(90001, "167320");
		assertFalse(ActividadesUtils.getInstance().booRellenarRegimenes(bloqueada), "caso bloqueado");
		actividadGrabada(90001, "442000");
		// Activity 2 is added after actividadGrabada stored the excluded epígrafe as activity 1,
		// so the declaration holds one excluded and one admitted activity.
		CalculoAnexosTest.sql("INSERT INTO TBN4_DECLARACION_ACTIVIDADES (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD, ID_EPIGRAFE) VALUES (?, 2, ?)", 90001, "167320");
		assertTrue(ActividadesUtils.getInstance().booRellenarRegimenes(declaracion("12345678Z", 90001)), "basta con que una actividad cumpla");
	}
}
