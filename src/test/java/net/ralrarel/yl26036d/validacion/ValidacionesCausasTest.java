/*
 * Drives validarCausas with declarations built by the shared declaracion helper. Errors are looked
 * up by their full message key instead of comparing whole lists, so other errors the method
 * returns do not affect these tests. The G37 error's property lists the cause checkboxes to mark,
 * and the list depends on the declarant's NIF.
 */
package net.ralrarel.yl26036d.validacion;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;

/** Reglas de validarCausas: al menos una causa marcada (G37) y la pregunta del domicilio fiscal (P78). */
public class ValidacionesCausasTest {

	/**
	 * Builds a model 036 declaration for a fixed exercise with only the declarant's NIF set; the
	 * RDM and section tests reuse it as their starting point.
	 */
	public static DeclaracionModelo declaracion(String nif) {
		Declarante declarante = new Declarante();
		declarante.setNif(nif);
		CabeceraDeclaracion cabecera = new CabeceraDeclaracion();
		cabecera.setIdModelo("036");
		cabecera.setIdEjercicio(2026);
		return new DeclaracionModelo(declarante, cabecera);
	}

	/**
	 * Returns the first error whose key equals campo; calling equals on campo keeps an error with
	 * a null key from throwing.
	 */
	static Optional<ErrorValidacion> error(List<ErrorValidacion> errores, String campo) {
		return errores.stream().filter(e -> campo.equals(e.getCampo())).findFirst();
	}

	@Test
	void sinCausaMarcadaDaG37YP78() {
		List<ErrorValidacion> errores = ValidacionesDeclaracionModelo.validarCausas(declaracion("12345678Z"));
		ErrorValidacion g37 = error(errores, "036.pantalla.causas.error.G37").orElseThrow();
		// With a physical-person NIF the list includes the census alta checkbox but not the NIF
		// rehabilitation one, which the next test shows a B-prefixed NIF adds.
		assertTrue(g37.getPropiedad().contains("checkCAltaSolAltaCenso"));
		assertFalse(g37.getPropiedad().contains("checkCModSolRehabilitacionNIF"));
		assertTrue(error(errores, "036.pantalla.rdm.error.P78").isPresent());
	}

	@Test
	void nifJuridicoSenalaTambienLaRehabilitacion() {
		List<ErrorValidacion> errores = ValidacionesDeclaracionModelo.validarCausas(declaracion("B12345674"));
		assertTrue(error(errores, "036.pantalla.causas.error.G37").orElseThrow().getPropiedad()
				.contains("checkCModSolRehabilitacionNIF"));
	}

	@Test
	void altaConDomicilioContestadoNoDaG37NiP78() {
		DeclaracionModelo declaracion = declaracion("12345678Z");
		declaracion.setCAltaSolAltaCenso(true);
		// Ticking one cause clears G37, and answering the domicile question with S clears P78.
		declaracion.setCAltaDomFiscalRalrarel("S");
		List<ErrorValidacion> errores = ValidacionesDeclaracionModelo.validarCausas(declaracion);
		assertFalse(error(errores, "036.pantalla.causas.error.G37").isPresent());
		assertFalse(error(errores, "036.pantalla.rdm.error.P78").isPresent());
	}
}
