/*
 * Tests for CalculoRdm, the monthly VAT refund questionnaire. The calcular helper builds a base
 * declaration, sets the domicile and large-company answers, applies the situation answers and runs
 * the calculation. Each test then checks the causes, register marks, dates, presentation period
 * and state map entries that follow from the answers. The same answers give different results
 * depending on the domicile and large-company strings, which take S, N or an empty value.
 */
package net.ralrarel.yl26036d.calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoRdm;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO;
import net.ralrarel.yl26036d.validacion.ValidacionesCausasTest;

/** CalculoRdm: qué causas, fechas y periodo resultan de las respuestas del cuestionario (ejercicio 2026). */
class CalculoRdmTest {

	/**
	 * Both strings are set before the lambda, so a lambda that changes them would override the
	 * arguments.
	 */
	static DeclaracionModelo calcular(String domicilio, String granEmpresa, Consumer<DeclaracionModelo> respuestas) {
		DeclaracionModelo declaracion = ValidacionesCausasTest.declaracion("12345678Z");
		declaracion.setRdmDomFiscalRalrarel(domicilio);
		declaracion.setRdmPreguntaGranEmpresa(granEmpresa);
		respuestas.accept(declaracion);
		CalculoRdm.getInstance().calcular(declaracion);
		return declaracion;
	}

	@Test
	void inclusionDesdeEneroEsModificacionDelRegistroDesdeEl1DeEnero() {
		DeclaracionModelo d = calcular("S", "", x -> {
			x.setRdmSujPasivoAnterioridad(true);
			x.setRdmSolAltaRDMAnterioridad(true);
			x.setRdmFechaInclusion(true);
		});
		assertTrue(d.isCModRegDevMenIVA());
		assertFalse(d.isCAltaSolAltaCenso());
		// January inclusion gives a modification cause, not a census alta, with rdmIVA A, register
		// alta S, period N and the modification date on the first day of the exercise.
		assertEquals("A", d.getRdmIVA());
		assertEquals("S", d.getCheckSNIvaAltaRMen());
		assertTrue(d.isRdmEfecto1Ene());
		assertEquals("N", d.getRdmPeriodoPres());
		assertEquals("01-01-2026", d.getCModFechaModificacion());
		// The questionnaire domicile answer is copied to the modification domicile field.
		assertEquals("S", d.getCModDomFiscalRalrarel());
		// the other answers of the same situation are closed
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, d.getMapaEstados().get("rdmFechaInclusionPosterior"));
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, d.getMapaEstados().get("rdmSolBajaRDM"));
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, d.getMapaEstados().get("rdmSujPasivoPosterioridad"));
	}

	@Test
	void lasBajasSurtenEfectoAFinDelEjercicioAnteriorODelActual() {
		DeclaracionModelo baja = calcular("S", "", x -> {
			x.setRdmSujPasivoAnterioridad(true);
			x.setRdmSolBajaRDM(true);
			x.setRdmFechaEfecto(true);
		});
		assertEquals("B", baja.getRdmIVA());
		assertEquals("S", baja.getCheckSNIvaBajaRMen());
		assertTrue(baja.isCModRegDevMenIVA());
		// A baja with an effect date falls on the last day of the year before the exercise.
		assertEquals("31-12-2025", baja.getCModFechaModificacion());

		DeclaracionModelo bajaProximoEjercicio = calcular("S", "", x -> {
			x.setRdmSujPasivoNuevoPlazo(true);
			x.setRdmSolBajaRDMNuevoPlazo(true);
		});
		assertEquals("B", bajaProximoEjercicio.getRdmIVA());
		// A baja in the new period instead falls on the last day of the current exercise and
		// closes the matching alta answer.
		assertEquals("31-12-2026", bajaProximoEjercicio.getCModFechaModificacion());
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, bajaProximoEjercicio.getMapaEstados().get("rdmSolAltaRDMNuevoPlazo"));
	}

	@Test
	void darseDeAltaEnElCensoFueraDeRalrarelPideLaCondicionDeGranEmpresa() {
		Consumer<DeclaracionModelo> doyAlta = x -> {
			x.setRdmSujPasivoPosterioridad(true);
			x.setRdmSolAltaRDMPosterioridad(true);
			x.setRdmDoyAlta(true);
		};
		DeclaracionModelo granEmpresa = calcular("N", "S", doyAlta);
		// Domicile N with a new alta makes census alta and alta RDM causes, not a modification,
		// and sets taxable person S.
		assertTrue(granEmpresa.isCAltaSolAltaCenso());
		assertTrue(granEmpresa.isCAltaRegDevMenIVA());
		assertFalse(granEmpresa.isCModRegDevMenIVA());
		assertEquals("N", granEmpresa.getCAltaDomFiscalRalrarel());
		assertEquals("S", granEmpresa.getSujPas());
		// The period follows the large-company answer: S gives M and N gives T, and granEmp copies
		// that answer.
		assertEquals("M", granEmpresa.getRdmPeriodoPres());
		assertEquals("S", granEmpresa.getGranEmp());
		assertEquals(ESTADO.HABILITADO, granEmpresa.getMapaEstados().get("rdmPreguntaGranEmpresa"));
		assertEquals(ESTADO.DESHABILITADO, granEmpresa.getMapaEstados().get("rdmYaEstoyAlta"));

		DeclaracionModelo noGranEmpresa = calcular("N", "N", doyAlta);
		assertEquals("T", noGranEmpresa.getRdmPeriodoPres());
		assertEquals("N", noGranEmpresa.getGranEmp());
	}

	@Test
	void cambiarDeSituacionDesmarcaLasRespuestasDeLaAnterior() {
		DeclaracionModelo d = calcular("S", "S", x -> {
			x.setRdmSujPasivoPosterioridad(true);
			x.setRdmSolAltaRDMAnterioridad(true);
			x.setRdmFechaInclusion(true);
			x.setRdmSolAltaRDMNuevoPlazo(true);
		});
		// With the later situation chosen, the earlier and new-period answers are cleared and
		// their situations closed, and only the later alta stays open.
		assertFalse(d.isRdmSolAltaRDMAnterioridad());
		assertFalse(d.isRdmFechaInclusion());
		assertFalse(d.isRdmSolAltaRDMNuevoPlazo());
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, d.getMapaEstados().get("rdmSujPasivoAnterioridad"));
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, d.getMapaEstados().get("rdmSujPasivoNuevoPlazo"));
		assertEquals(ESTADO.HABILITADO, d.getMapaEstados().get("rdmSolAltaRDMPosterioridad"));
		// nothing left that asks for the large-company condition: the old answer goes
		assertEquals("", d.getRdmPreguntaGranEmpresa());
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, d.getMapaEstados().get("rdmPreguntaGranEmpresa"));
		// The period falls back to N, and the baja register mark is left empty.
		assertEquals("N", d.getRdmPeriodoPres());
		assertEquals("", d.getCheckSNIvaBajaRMen());
	}

	@Test
	void inclusionDesdeEneroPreguntaPorLaGranEmpresaSoloFueraDeRalrarel() {
		Consumer<DeclaracionModelo> inclusionEnero = x -> {
			x.setRdmSujPasivoAnterioridad(true);
			x.setRdmSolAltaRDMAnterioridad(true);
			x.setRdmFechaInclusion(true);
		};
		DeclaracionModelo fuera = calcular("N", "S", inclusionEnero);
		assertEquals(ESTADO.HABILITADO, fuera.getMapaEstados().get("rdmPreguntaGranEmpresa"));
		assertEquals("S", fuera.getSujPas());
		// the period is January's, the answer does not change it
		assertEquals("N", fuera.getRdmPeriodoPres());
		assertEquals("", fuera.getGranEmp());

		DeclaracionModelo dentro = calcular("S", "S", inclusionEnero);
		assertEquals(ESTADO.DESHABILITADO_DESMARCADO, dentro.getMapaEstados().get("rdmPreguntaGranEmpresa"));
		// With domicile S the question is closed and its S answer is cleared.
		assertEquals("", dentro.getRdmPreguntaGranEmpresa());
	}
}
