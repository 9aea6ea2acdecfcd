/*
 * Checks validarRDM on questionnaires built from the shared declaracion helper. Each one has the
 * domicile answer set and the large-company answer blanked before the case's answers are applied.
 * The local errors helper keeps the last segment of each message key and the marked controls, so
 * P78, P82 and P85 cases compare as ordered readable strings.
 */
package net.ralrarel.yl26036d.validacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;

/** Reglas de validarRDM: preguntas sin contestar (P78) y la condición de gran empresa (P82, P85). */
class ValidacionesRdmTest {

	/** A questionnaire as the screen leaves it: domicile answered, large-company question unanswered. */
	static DeclaracionModelo rdm(String domicilio, Consumer<DeclaracionModelo> respuestas) {
		DeclaracionModelo declaracion = ValidacionesCausasTest.declaracion("12345678Z");
		declaracion.setRdmDomFiscalRalrarel(domicilio);
		// Blanked so every case starts with this question unanswered unless its Consumer sets it.
		declaracion.setRdmPreguntaGranEmpresa("");
		respuestas.accept(declaracion);
		return declaracion;
	}

	/** Each error as "key [controls]". */
	static List<String> errores(DeclaracionModelo declaracion) {
		// Unlike the helper in ValidacionesSeccionesTest, this one puts a space between the key
		// segment and the control list.
		return ValidacionesDeclaracionModelo.validarRDM(declaracion).stream()
				.map(e -> e.getCampo().substring(e.getCampo().lastIndexOf('.') + 1) + " " + e.getPropiedad())
				.collect(Collectors.toList());
	}

	@Test
	void sinContestarPideElDomicilioYLaSituacion() {
		// With nothing answered, one P78 marks the domicile question and a second one marks the
		// three situations.
		assertEquals(List.of("P78 [checkSiNoRdmDomFiscalRalrarel]",
				"P78 [checkRdmSujPasivoAnterioridad, checkRdmSujPasivoPosterioridad, checkRdmSujPasivoNuevoPlazo]"),
				errores(rdm("", d -> { })));
	}

	@Test
	void cadaSituacionPideSusRespuestas() {
		// Each answer down a chain asks for the next: a situation asks for alta or baja, the
		// earlier alta asks for an inclusion date, the baja asks for its effect date, and the
		// later alta asks whether the declarant is already registered.
		assertEquals(List.of("P78 [checkRdmSolAltaRDMAnterioridad, checkRdmSolBajaRDM]"),
				errores(rdm("S", d -> d.setRdmSujPasivoAnterioridad(true))));
		assertEquals(List.of("P78 [checkRdmFechaInclusion, checkRdmFechaInclusionPosterior]"), errores(rdm("S", d -> {
			d.setRdmSujPasivoAnterioridad(true);
			d.setRdmSolAltaRDMAnterioridad(true);
		})));
		assertEquals(List.of("P78 [checkRdmFechaEfecto]"), errores(rdm("S", d -> {
			d.setRdmSujPasivoAnterioridad(true);
			d.setRdmSolBajaRDM(true);
		})));
		assertEquals(List.of("P78 [checkRdmSolAltaRDMPosterioridad]"),
				errores(rdm("S", d -> d.setRdmSujPasivoPosterioridad(true))));
		assertEquals(List.of("P78 [checkRdmYaEstoyAlta, checkRdmDoyAlta]"), errores(rdm("S", d -> {
			d.setRdmSujPasivoPosterioridad(true);
			d.setRdmSolAltaRDMPosterioridad(true);
		})));
		assertEquals(List.of("P78 [checkRdmSolAltaRDMNuevoPlazo, checkRdmSolBajaRDMNuevoPlazo]"),
				errores(rdm("S", d -> d.setRdmSujPasivoNuevoPlazo(true))));
	}

	@Test
	void laCondicionDeGranEmpresaSegunElDomicilio() {
		Consumer<DeclaracionModelo> yaDeAlta = d -> {
			d.setRdmSujPasivoPosterioridad(true);
			d.setRdmSolAltaRDMPosterioridad(true);
			d.setRdmYaEstoyAlta(true);
		};
		Consumer<DeclaracionModelo> inclusionEnero = d -> {
			d.setRdmSujPasivoAnterioridad(true);
			d.setRdmSolAltaRDMAnterioridad(true);
			d.setRdmFechaInclusion(true);
		};
		// In Ralrarel the question must be answered, either way.
		assertEquals(List.of("P85 [checkSiNoRdmPreguntaGranEmpresa]"), errores(rdm("S", yaDeAlta)));
		assertEquals(List.of(), errores(rdm("S", yaDeAlta.andThen(d -> d.setRdmPreguntaGranEmpresa("N")))));
		// The inclusion path with the domicile answered S passes with the large-company question
		// still blank.
		assertEquals(List.of(), errores(rdm("S", inclusionEnero)));
		// Elsewhere an inclusion needs the condition; a baja does not.
		assertEquals(List.of("P82 [checkSiNoRdmPreguntaGranEmpresa]"),
				errores(rdm("N", inclusionEnero.andThen(d -> d.setRdmPreguntaGranEmpresa("N")))));
		assertEquals(List.of(), errores(rdm("N", inclusionEnero.andThen(d -> d.setRdmPreguntaGranEmpresa("S")))));
		assertEquals(List.of(), errores(rdm("N", d -> {
			d.setRdmSujPasivoAnterioridad(true);
			d.setRdmSolBajaRDM(true);
			d.setRdmFechaEfecto(true);
		})));
	}
}
