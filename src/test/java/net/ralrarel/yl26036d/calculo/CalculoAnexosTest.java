/*
 * Integration test that writes activity rows for two declaration ids into the user database and
 * checks the counts the declaration business layer returns for one of them. Data preparation runs
 * once; the test then deletes both ids, inserts the declarations and their activities, and calls
 * the count methods, adding premises and place rows between calls. Rows of the second id must
 * never appear in the first id's counts. Cleanup repeats in a finally block.
 */
package net.ralrarel.yl26036d.calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4pl.Inicio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo.TIPO_CALCULO;
import net.ralrarel.yl26036d.vista.MigracionBDTest;

/**
 * The counts over the stored activities that the annexes read: the IRPF direct-estimation marks of the income
 * attribution list (calcularRNDirectaNormal / Simplificada), its fractioned-payment answer (calcularRNObligadoPagoFraccionado:
 * premises or places in Ralrarel) and the participant's (calcularObligPagoFrac).
 */
public class CalculoAnexosTest {

	/**
	 * Read from the current date when the class loads, then used both for the header and for every
	 * count call, so the two always agree.
	 */
	static final int EJERCICIO = LocalDate.now().getYear();
	static final long ID = 91001;
	/**
	 * A second declaration whose rows must be left out of every count made for ID.
	 */
	static final long OTRA = 91002;

	@BeforeAll
	static void basesDeDatos() {
		// Runs once before any test, since @BeforeAll is static, so the database exists before the
		// first sql call.
		Inicio.prepararDatos();
	}

	/** Runs the statement on the user database with the values bound to its ?s in order. */
	public static void sql(String sentencia, Object... valores) throws Exception {
		MigracionBDTest.sql(ConstantesModelo.BD_MODELO_YL036D_USUARIO, sentencia, valores);
	}

	static void borrar(long id) throws Exception {
		// Rows are deleted table by table, with the declaration table last.
		for (String tabla : List.of("TBN4_ACTIVIDAD_LOCALES", "TBN4_ACTIVIDAD_LUGAR", "TBN4_ACTIVIDAD_REGIMEN", "TBN4_DECLARACION_ACTIVIDADES",
				"TBN4_DECLARACION_MODELO")) {
			sql("DELETE FROM " + tabla + " WHERE IDENTIFICADOR_DECLARACION = ?", id);
		}
	}

	/** A stored activity with its regime marks (IRPF_ESTIM_DIR_NOR, IRPF_ESTIM_DIR_SIM, IRPF_OBLIG_PAGO_FRAC). */
	static void actividad(long id, long actividad, String normal, String simplificada, String obligado) throws Exception {
		// The epigraph is fixed; only the ids and the three regime marks change between calls.
		sql("INSERT INTO TBN4_DECLARACION_ACTIVIDADES (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD, ID_EPIGRAFE) VALUES (?, ?, '167320')", id, actividad);
		sql("INSERT INTO TBN4_ACTIVIDAD_REGIMEN (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD, IRPF_ESTIM_DIR_NOR, IRPF_ESTIM_DIR_SIM, IRPF_OBLIG_PAGO_FRAC)"
				+ " VALUES (?, ?, ?, ?, ?)", id, actividad, normal, simplificada, obligado);
	}

	/**
	 * An in-memory declaration whose header id equals the stored id, which is what ties the counts
	 * to the rows of ID.
	 */
	static DeclaracionModelo declaracion(long id) {
		Declarante declarante = new Declarante();
		declarante.setNif("12345678Z");
		CabeceraDeclaracion cabecera = new CabeceraDeclaracion();
		cabecera.setIdModelo("036");
		cabecera.setIdEjercicio(EJERCICIO);
		cabecera.setId(id);
		return new DeclaracionModelo(declarante, cabecera);
	}

	@Test
	void marcasDeEstimacionDirectaYPagoFraccionadoDeLaDeclaracion() throws Exception {
		IDeclaracionModeloNegocio<?> negocio = NegocioFactory.getDeclaracionModeloNegocio();
		// Deleting before inserting keeps rows left by an interrupted run from adding to the
		// counts.
		borrar(ID);
		borrar(OTRA);
		try {
			sql("INSERT INTO TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) VALUES (?), (?)", ID, OTRA);
			actividad(ID, 91001, "S", "N", "S");
			actividad(ID, 91002, "N", "N", "N");
			actividad(OTRA, 91003, "S", "S", "S");
			DeclaracionModelo d = declaracion(ID);
			// ID has normal marks S and N and simplified marks N and N, giving 1, 1, 0 and 2; the
			// S, S, S row of OTRA adds nothing.
			assertEquals(List.of(1, 1, 0, 2), List.of(negocio.calcularRNDirectaNormal(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO, "S"),
					negocio.calcularRNDirectaNormal(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO, "N"),
					negocio.calcularRNDirectaSimplificada(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO, "S"),
					negocio.calcularRNDirectaSimplificada(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO, "N")), "solo las actividades de esta declaraci\u00f3n");
			// Only activity 91001 of ID has the fractioned-payment mark S, hence 1.
			assertEquals(1, negocio.calcularObligPagoFrac(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO));

			assertEquals(0, negocio.calcularRNObligadoPagoFraccionado(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO));
			sql("INSERT INTO TBN4_ACTIVIDAD_LOCALES (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD, KEY, COD_PRO) VALUES (?, 91001, 1, 20)", ID);
			sql("INSERT INTO TBN4_ACTIVIDAD_LUGAR (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD, COD_PRO) VALUES (?, 91003, 48)", OTRA);
			// A premises row of ID with COD_PRO 20 and a place row of OTRA with COD_PRO 48 are
			// both expected to leave the count at 0.
			assertEquals(0, negocio.calcularRNObligadoPagoFraccionado(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO), "fuera de Ralrarel u otra declaraci\u00f3n");
			sql("INSERT INTO TBN4_ACTIVIDAD_LOCALES (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD, KEY, COD_PRO) VALUES (?, 91001, 2, 48)", ID);
			sql("INSERT INTO TBN4_ACTIVIDAD_LUGAR (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD, COD_PRO) VALUES (?, 91002, 48)", ID);
			// One premises row and one place row of ID with COD_PRO 48 each add one, giving 2.
			assertEquals(2, negocio.calcularRNObligadoPagoFraccionado(d, TIPO_CALCULO.ACTIVIDAD, EJERCICIO), "un local y un lugar en Ralrarel");
		} finally {
			// Runs even when an assertion fails, so later runs start without these ids.
			borrar(ID);
			borrar(OTRA);
		}
	}
}
