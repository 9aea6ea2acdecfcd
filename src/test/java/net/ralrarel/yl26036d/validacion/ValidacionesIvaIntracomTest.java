/*
 * Checks validarIVA and validarOperacionesIntracomunitarias, starting from the alta that
 * CalculoIvaIntracomTest builds. The IVA cases begin from a declaration where reflection answers N
 * to every property named in getSetPropiedadesIvaSituacionTributariaReadOnly and only the general
 * regime is S. One Consumer of changes is then applied. The intracom cases take one Consumer for
 * the declaration's causes and another for the annex data. Both compare ordered "key[controls]"
 * strings produced by ValidacionesSeccionesTest.errores.
 */
package net.ralrarel.yl26036d.validacion;

import static net.ralrarel.yl26036d.validacion.ValidacionesSeccionesTest.errores;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.yl26036d.calculo.CalculoIvaIntracomTest;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;

/**
 * validarIVA y validarOperacionesIntracomunitarias. Los casos de IVA sin error contestan todos los regímenes, porque
 * con alguno sin contestar (o con el general y el de criterio de caja a la vez) la validación pregunta en una ventana.
 */
class ValidacionesIvaIntracomTest {

	/** Alta con inicio efectivo, autoliquida y solo en el régimen general (los demás contestados No): sin errores. */
	static DeclaracionModelo iva() {
		DeclaracionModelo d = CalculoIvaIntracomTest.alta("12345678Z");
		d.setCheckSNIvaOblTHB("S");
		// Each name becomes a call to a String setter named "set" + name, so a name in the set
		// without such a setter fails here with an AssertionError carrying the name.
		DeclaracionModelo.getSetPropiedadesIvaSituacionTributariaReadOnly().forEach(p -> {
			try {
				DeclaracionModelo.class.getMethod("set" + p, String.class).invoke(d, "N");
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(p, e);
			}
		});
		// Set after the loop so the loop cannot leave the general regime at N.
		d.setIvaRegGeneral("S");
		return d;
	}

	static List<String> iva(Consumer<DeclaracionModelo> cambio) {
		DeclaracionModelo d = iva();
		cambio.accept(d);
		return errores(ValidacionesDeclaracionModelo.validarIVA(d, null));
	}

	@Test
	void ivaAutoliquidacionesYRegimenes() {
		assertEquals(List.of(), iva(d -> { }));
		// Both blanks give their own error, the autoliquidation answer first and the general
		// regime second.
		assertEquals(List.of("G55[checkSNIvaOblTHB]", "G20[IvaRegGeneral]"), iva(d -> {
			d.setCheckSNIvaOblTHB("");
			d.setIvaRegGeneral("");
		}));
		// Answering N to autoliquidation under the general regime gives G54, while keeping S with
		// IvaComMin instead of the general regime gives G56.
		assertEquals(List.of("G54[checkSNIvaOblTHB]"), iva(d -> d.setCheckSNIvaOblTHB("N")));
		assertEquals(List.of("G56[checkSNIvaOblTHB]"), iva(d -> {
			d.setIvaRegGeneral("N");
			d.setIvaComMin("S");
		}), "en recargo de equivalencia no se autoliquida");
		// IvaOperNS and IvaOperNSDed answered S together are rejected on IvaOperNS.
		assertEquals(List.of("G351[IvaOperNS]"), iva(d -> {
			d.setIvaOperNS("S");
			d.setIvaOperNSDed("S");
		}));
		assertEquals(List.of("G101[checkSNIvaAltaRMen]"), iva(d -> d.setCAltaRegOperadoresIntracomunitarios(true)),
				"el alta en el registro de operadores se contesta S en el IVA");
	}

	@Test
	void ivaFechasPorcentajeYSectoresDiferenciados() {
		// Switches the alta from efectivo to previo with a registration date, which makes the
		// provisional deduction percentage and the start of deliveries required.
		Consumer<DeclaracionModelo> previo = d -> {
			d.setCAltaCaracterEfectivo(false);
			d.setCAltaCaracterPrevio(true);
			d.setCAltaFechaAltaCenso("01/03/2026");
		};
		// With both fields missing, the errors come in the order G24, then G25.
		assertEquals(List.of("G24[IvaPorcProvDed]", "G25[IvaFechaIniEs]"), iva(previo));
		// A percentage of 120 is out of range and gives G39, while a start date a month after the
		// alta passes.
		assertEquals(List.of("G39[IvaPorcProvDed]"), iva(previo.andThen(d -> {
			d.setIvaPorcProvDed(new BigDecimalBila("120"));
			d.setIvaFechaIniEs("01/04/2026");
		})));
		// A start in the year before the alta gives G52, one in the same year but a month before
		// the alta gives G53, and the final case, a month after, passes.
		assertEquals(List.of("G52[IvaFechaIniEs]"), iva(previo.andThen(d -> {
			d.setIvaPorcProvDed(new BigDecimalBila("50"));
			d.setIvaFechaIniEs("31/12/2025");
		})));
		assertEquals(List.of("G53[IvaFechaIniEs]"), iva(previo.andThen(d -> {
			d.setIvaPorcProvDed(new BigDecimalBila("50"));
			d.setIvaFechaIniEs("01/02/2026");
		})), "el inicio de las entregas es posterior al alta");
		assertEquals(List.of(), iva(previo.andThen(d -> {
			d.setIvaPorcProvDed(new BigDecimalBila("50"));
			d.setIvaFechaIniEs("01/04/2026");
		})));

		// Answering IvaRevMovil with S requires its date (G1), and a date without that S answer
		// gives G343.
		assertEquals(List.of("G1[IvaRevMovilFecha]"), iva(d -> d.setIvaRevMovil("S")));
		assertEquals(List.of("G343[IvaRevMovilFecha]"), iva(d -> d.setIvaRevMovilFecha("01/04/2026")));
		assertEquals(List.of("G74[checkSNIvaSIPror]"), iva(d -> d.setIvaSICod1("4711")), "c\u00f3digos sin prorrata");
		assertEquals(List.of("G75[checkSNIvaSIPror]"), iva(d -> d.setCheckSNIvaSIIPror("S")), "prorrata sin c\u00f3digos");
		// Only the pair of a sector code together with the prorrata answer passes.
		assertEquals(List.of(), iva(d -> {
			d.setIvaSICod1("4711");
			d.setCheckSNIvaSIPror("S");
		}));
	}

	/**
	 * Builds a fresh declaration and annex on every call, applying the causes first so the annex
	 * validator sees them.
	 */
	static List<String> intracom(Consumer<DeclaracionModelo> causas, Consumer<OperacionesIntracomunitarias> datos) {
		DeclaracionModelo d = CalculoIvaIntracomTest.alta("12345678Z");
		causas.accept(d);
		OperacionesIntracomunitarias op = new OperacionesIntracomunitarias();
		datos.accept(op);
		return errores(ValidacionesDeclaracionModelo.validarOperacionesIntracomunitarias(op, d));
	}

	@Test
	void anexo4RegistroFechaYSujecion() {
		Consumer<DeclaracionModelo> alta = d -> d.setCAltaRegOperadoresIntracomunitarios(true);
		Consumer<DeclaracionModelo> modificacion = d -> d.setCModRegOperadoresIntracomunitarios(true);
		// Both dates are formatted dd/MM/yyyy from the clock, so the cases follow the day the test
		// runs.
		String hoy = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		String manana = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

		// The alta cause with no data asks for the ROI alta (G101B) and for the G90B group, while
		// the modificación cause gives two G90B errors with different control lists.
		assertEquals(List.of("G101B[checkAltaROI]", "G90B[checkAltaROI]"), intracom(alta, op -> { }));
		assertEquals(List.of("G90B[checkAltaROI, checkBajaROI, checkLimAdqInt]", "G90B[checkAltaROI, checkBajaROI]"),
				intracom(modificacion, op -> { }));
		assertEquals(List.of(), intracom(d -> { }, op -> { }), "sin el registro en las causas nada es obligatorio");

		Consumer<OperacionesIntracomunitarias> altaRoi = op -> {
			op.setCheckAltaROI(true);
			op.setCheckLimAdqInt("S");
		};
		// With the ROI alta ticked and the limit answered S, only the date remains: blank gives
		// G1, an impossible day G50, tomorrow G63, and today nothing.
		assertEquals(List.of("G1[fecha]"), intracom(alta, altaRoi));
		assertEquals(List.of("G50[fecha]"), intracom(alta, altaRoi.andThen(op -> op.setFecha("31/02/2026"))));
		assertEquals(List.of("G63[fecha]"), intracom(alta, altaRoi.andThen(op -> op.setFecha(manana))));
		assertEquals(List.of(), intracom(alta, altaRoi.andThen(op -> op.setFecha(hoy))));

		assertEquals(List.of("G1[checkSuj]"), intracom(alta, op -> op.setCheckLimAdqInt("N")),
				"sin superar el l\u00edmite se contesta la sujeci\u00f3n");
		// With the limit and sujeción answered but the ROI alta unticked, the alta cause requires
		// checkAltaROI; under modificación with both answered N, checkBajaROI is required instead.
		assertEquals(List.of("G1[checkAltaROI]"), intracom(alta, op -> {
			op.setCheckLimAdqInt("S");
			op.setCheckSuj("S");
		}));
		assertEquals(List.of("G1[checkBajaROI]"), intracom(modificacion, op -> {
			op.setCheckLimAdqInt("N");
			op.setCheckSuj("N");
		}));
		// Ticking checkSerTel8Dest requires its effect date even with no registry cause.
		assertEquals(List.of("G1[fechaEfectoSerTel8]"), intracom(d -> { }, op -> op.setCheckSerTel8Dest(true)));
	}
}
