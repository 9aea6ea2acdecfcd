/*
 * Tests for CalculoCausas: each builds a base declaration, sets a modification date or cause, runs
 * calcular and checks the resulting field value and the entries in the state map. Without a
 * domicile modification the date is emptied and closed; with one it is kept and opened. A
 * monthly-refund register modification closes the matching alta box and the intra-Community
 * acquisition alta.
 */
package net.ralrarel.yl26036d.calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoCausas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesCausasTest;

/** CalculoCausas: la fecha de modificación solo vale con una causa de modificación con domicilio. */
class CalculoCausasTest {

	@Test
	void sinModificacionConDomicilioLaFechaSeVaciaYSeBloquea() {
		DeclaracionModelo declaracion = ValidacionesCausasTest.declaracion("12345678Z");
		// The date is filled before calcular, so the test shows that calcular removes a value
		// already present, not that it starts empty.
		declaracion.setCModFechaModificacion("01/03/2026");
		CalculoCausas.getInstance().calcular(declaracion);
		assertEquals("", declaracion.getCModFechaModificacion());
		assertEquals(ConstantesModelo.ESTADO.DESHABILITADO_VACIO, declaracion.getMapaEstados().get("cModFechaModificacion"));
	}

	@Test
	void conModificacionDeDomicilioLaFechaSeConservaYSeHabilita() {
		DeclaracionModelo declaracion = ValidacionesCausasTest.declaracion("12345678Z");
		declaracion.setCModModDomicilio(true);
		declaracion.setCModFechaModificacion("01/03/2026");
		CalculoCausas.getInstance().calcular(declaracion);
		assertEquals("01/03/2026", declaracion.getCModFechaModificacion());
		assertEquals(ConstantesModelo.ESTADO.HABILITADO, declaracion.getMapaEstados().get("cModFechaModificacion"));
	}

	@Test
	void laModificacionRdmBloqueaYDesmarcaElAltaRdm() {
		DeclaracionModelo declaracion = ValidacionesCausasTest.declaracion("12345678Z");
		declaracion.setCModRegDevMenIVA(true);
		CalculoCausas.getInstance().calcular(declaracion);
		assertEquals(ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO, declaracion.getMapaEstados().get("cAltaRegDevMenIVA"));
		// Unlike the alta RDM box, this one is expected DESHABILITADO, not
		// DESHABILITADO_DESMARCADO.
		assertEquals(ConstantesModelo.ESTADO.DESHABILITADO, declaracion.getMapaEstados().get("cAltaAdquisicionIntracomunitaria"));
	}
}
