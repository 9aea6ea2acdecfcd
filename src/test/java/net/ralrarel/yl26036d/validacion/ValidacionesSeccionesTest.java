/*
 * Each case starts from the shared declaracion helper and, where the section has extra fields,
 * from a DeclaracionModeloBis built by bis. Several tests mutate one declaration or bis between
 * assertions, so each assertion depends on the state the earlier lines left. The errores helper
 * defined here is also the one the annex and IVA tests import.
 */
package net.ralrarel.yl26036d.validacion;

import static net.ralrarel.yl26036d.validacion.ValidacionesCausasTest.declaracion;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;

/**
 * Ramas de las validaciones de las secciones del resumen (impuesto sobre sociedades, IRNR, otros datos de carácter
 * general) y de los apartados obligatorios que las pruebas de pantallas no recorren.
 */
class ValidacionesSeccionesTest {

	/** Each error as "last part of its message key" + the fields it marks, in order. */
	static List<String> errores(List<ErrorValidacion> errores) {
		// Keeps the text after the last dot of the key and appends the control list's toString, so
		// G1 on txtDia reads "G1[txtDia]"; a key without a dot stays whole because lastIndexOf
		// gives -1 and substring starts at 0.
		return errores.stream().map(e -> e.getCampo().substring(e.getCampo().lastIndexOf('.') + 1) + e.getPropiedad())
				.collect(Collectors.toList());
	}

	/**
	 * Sets only the closing day and month, so each test adds the other answers it needs.
	 */
	static DeclaracionModeloBis bis(int dia, int mes) {
		DeclaracionModeloBis bis = new DeclaracionModeloBis();
		bis.setDia(dia);
		bis.setMes(mes);
		return bis;
	}

	@Test
	void impuestoSociedadesFechaDeCierreExencionesYRegimenEspecial() {
		DeclaracionModelo sociedad = declaracion("B48111116");
		// A null bis with a company NIF is reported as a missing day rather than failing.
		assertEquals(List.of("G1[txtDia]"), errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(null, sociedad)));
		// Day 0 with month 12 gives the missing-day error plus a "cierre" error marking both
		// fields.
		assertEquals(List.of("G1[txtDia]", "cierre[txtDia, txtMes]"),
				errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(bis(0, 12), sociedad)));
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(bis(0, 0), declaracion("60606060W"))),
				"una persona f\u00edsica no tiene fecha de cierre");

		// Answering the exemption with S requires one of the exemption kinds, and ticking par1 on
		// the same bis clears the error.
		DeclaracionModeloBis exenta = bis(31, 12);
		exenta.setSocEntExn("S");
		assertEquals(List.of("G68[checkSOC_ENT_EXN, checkSOC_EX_TOT, checkSOC_EX_PAR1, checkSOC_EX_PAR2]"),
				errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(exenta, sociedad)));
		exenta.setSocExPar1(true);
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(exenta, sociedad)));

		// The CModOpReTit2NF cause on the same sociedad makes the special-regime block required:
		// G76 until par2 is ticked, then G77 once SocRegEsp S is added on top.
		sociedad.setCModOpReTit2NF(true);
		DeclaracionModeloBis regimen = bis(31, 12);
		assertEquals(List.of("G76[checkSOC_EX_PAR2, checkSOC_REG_ESP]"),
				errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(regimen, sociedad)));
		regimen.setSocExPar2(true);
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(regimen, sociedad)));
		regimen.setSocRegEsp("S");
		assertEquals(List.of("G77[checkSOC_EX_PAR2, checkSOC_REG_ESP]"),
				errores(ValidacionesDeclaracionModelo.validarImpuestoSociedades(regimen, sociedad)));
	}

	@Test
	void irnrConEstablecimientoPermanentePideActividadYRespuestas() {
		DeclaracionModelo noResidente = declaracion("62626262E");
		DeclaracionModeloBis bis = bis(30, 6);
		noResidente.setEstPer("N");
		// Without a permanent establishment the IRNR section asks for nothing.
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarImpuestoRentaNoResidente(bis, noResidente)));

		noResidente.setEstPer("S");
		// These keys end in "permanente" and "vacio" rather than in a G code.
		assertEquals(List.of("permanente[checkNR_RG, checkNR_ACT1, checkNR_ACT2]", "vacio[checkNR_OBL]"),
				errores(ValidacionesDeclaracionModelo.validarImpuestoRentaNoResidente(bis, noResidente)));
		bis.setNract2(true);
		bis.setNrobl("N");
		List<ErrorValidacion> errores = ValidacionesDeclaracionModelo.validarImpuestoRentaNoResidente(bis, noResidente);
		assertEquals(List.of("vacio[checkNR_RGA]"), errores(errores));
		// The full key carries the NR_RGA group, which the flattened "vacio" hides, so it is
		// checked separately.
		assertEquals("036.pantalla.impuestoRentaNoResidentes.error.NR_RGA.vacio", errores.get(0).getCampo());
		bis.setNrrga("S");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarImpuestoRentaNoResidente(bis, noResidente)));

		noResidente.setEstPer("N");
		noResidente.setSucursalNoResi("S");
		// The bis still holds the NR_OBL and NR_RGA answers, so unticking act2 brings back only
		// the activity error.
		bis.setNract2(false);
		assertEquals(List.of("permanente[checkNR_RG, checkNR_ACT1, checkNR_ACT2]"),
				errores(ValidacionesDeclaracionModelo.validarImpuestoRentaNoResidente(bis, noResidente)), "una sucursal cuenta igual");
	}

	@Test
	void otrosDatosCaracterGeneralUnaRespuestaAUnaYVolumenSoloConGranEmpresa() {
		DeclaracionModelo declaracion = declaracion("61616161N");
		declaracion.setGranEmp("S");
		// A large company with no answers gives G21 on AdmPub and G346 on the two volume checks.
		assertEquals(List.of("G21[checkADM_PUB]", "G346[checkVOL_PROP, checkVOL_ADQ]"),
				errores(ValidacionesDeclaracionModelo.validarOtrosDatosCaracterGeneral(declaracion)));

		declaracion.setAdmPub("N");
		declaracion.setSujPas("S");
		declaracion.setOtcgOperSoc(true);
		declaracion.setOtcgOperPat(true);
		// With SujPas S and both operations ticked, the volume error becomes G345.
		assertEquals(List.of("G345[checkVOL_PROP, checkVOL_ADQ]"),
				errores(ValidacionesDeclaracionModelo.validarOtrosDatosCaracterGeneral(declaracion)));

		declaracion.setGranEmp("N");
		declaracion.setSujPas("N");
		// Once neither large company nor SujPas applies, each ticked volume check gives its own
		// G347.
		assertEquals(List.of("G347[checkVOL_PROP]", "G347[checkVOL_ADQ]"),
				errores(ValidacionesDeclaracionModelo.validarOtrosDatosCaracterGeneral(declaracion)));

		DeclaracionModelo devolucionMensual = declaracion("61616161N");
		devolucionMensual.setCAltaRegDevMenIVA(true);
		// A fresh declaration with the monthly-refund alta passes although nothing else in the
		// section is answered.
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarOtrosDatosCaracterGeneral(devolucionMensual)));
	}

	static Actividad actividad(int ejercicio, String epigrafe, boolean principal) {
		Actividad actividad = new Actividad();
		actividad.setEjercicio(ejercicio);
		actividad.setEpigrafe(epigrafe);
		actividad.setActividadPrincipal(principal);
		return actividad;
	}

	@Test
	void apartadosCumplimentadosActividadPrincipalDelEjercicioYOtrosDatos() {
		DeclaracionModelo declaracion = declaracion("66666666Q");
		// The only activity belongs to another exercise, so it does not count as the declaration's
		// activity.
		declaracion.getDeclarante().getActividades().add(actividad(2025, "167320", true));
		assertEquals(List.of("cumplimentacionActividad[]", "cumplimentacionOtrosDatos[]"),
				errores(ValidacionesDeclaracionModelo.validarApartadosCumplimentados(declaracion, false)), "actividad de otro a\u00f1o");
		// Passing true skips the other-data requirement.
		assertEquals(List.of("cumplimentacionActividad[]"),
				errores(ValidacionesDeclaracionModelo.validarApartadosCumplimentados(declaracion, true)), "desde otros datos no se piden");

		declaracion.getDeclarante().getActividades().add(actividad(2026, "167320", false));
		// An activity of the declaration's exercise that is not principal still leaves the
		// activity error.
		assertEquals(List.of("cumplimentacionActividad[]"),
				errores(ValidacionesDeclaracionModelo.validarApartadosCumplimentados(declaracion, true)), "con varias, una principal");
		declaracion.getDeclarante().getActividades().get(1).setActividadPrincipal(true);
		declaracion.setSujPas("N");
		// With the current activity principal and SujPas answered N, the false call passes too.
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarApartadosCumplimentados(declaracion, false)));

		DeclaracionModelo sociedad = declaracion("B48111116");
		sociedad.getDeclarante().getActividades().add(actividad(2026, "2751", true));
		sociedad.setRegDevMen(true);
		// The activity is principal and in the declaration's exercise, so only the epígrafe rule
		// remains.
		assertEquals(List.of("epigrafeErroneo[]"),
				errores(ValidacionesDeclaracionModelo.validarApartadosCumplimentados(sociedad, false)),
				"ep\u00edgrafe profesional en persona jur\u00eddica; con devoluci\u00f3n mensual no se piden otros datos");
	}
}
