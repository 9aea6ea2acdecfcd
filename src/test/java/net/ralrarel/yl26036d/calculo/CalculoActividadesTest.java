/*
 * Tests for CalculoCircunstancias and CalculoActividad that build a declaration, set its cause
 * flags through a lambda, run one calculation singleton and compare the resulting state maps or
 * case strings with expected values. The declaracion and caso helpers feed the first two tests,
 * and actividad and lugar feed the third. Every assertion builds its own declaration, circumstance
 * or activity, so tests share no state except the singletons. Where a test changes an object and
 * asserts again, each later assertion sees all the earlier changes.
 */
package net.ralrarel.yl26036d.calculo;

import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO_MARCADO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO_VACIO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.HABILITADO;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoActividad;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoCircunstancias;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO_LOCALES;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO_LUGAR;
import net.ralrarel.yl26036d.validacion.ValidacionesCausasTest;

/**
 * CalculoCircunstancias (qué circunstancia se marca y el caso de la actividad) y CalculoActividad (lugar y locales de
 * la actividad según el caso, el epígrafe y las casillas de alta y baja).
 */
class CalculoActividadesTest {

	/**
	 * The two NIFs give different results below: a locales modification leaves boxes two and four
	 * HABILITADO with PF but marks box four with PJ.
	 */
	static final String PF = "12345678Z";
	static final String PJ = "B48111116";

	/**
	 * Flags are applied before any calculation, so the first calculation run on the result already
	 * sees the causes.
	 */
	static DeclaracionModelo declaracion(String nif, Consumer<DeclaracionModelo> causas) {
		DeclaracionModelo declaracion = ValidacionesCausasTest.declaracion(nif);
		causas.accept(declaracion);
		return declaracion;
	}

	/** The four boxes of PantallaCircunstancias in their order: alta, carácter efectivo, IRPF/IVA, actividad/locales. */
	static List<ESTADO> casillas(DeclaracionModelo declaracion) {
		// Runs before the map is read, so the four entries reflect the flags set by the caller.
		CalculoCircunstancias.getInstance().calcular(declaracion);
		Map<String, ESTADO> estados = declaracion.getMapaEstados();
		// A key the calculation left unset becomes null in the collected list, so the comparison
		// with the expected List.of fails instead of throwing.
		return Stream.of("checkAltaCenso", "checkCaracterEfectivo", "checkIRPF", "checkActividad").map(estados::get)
				.collect(Collectors.toList());
	}

	@Test
	void circunstanciaMarcadaSegunAltaOModificacionYPersona() {
		// An alta puts the mark in the first box whether it comes from SolAltaCenso with PF or
		// from CaracterEfectivo with PJ.
		assertEquals(List.of(DESHABILITADO_MARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO),
				casillas(declaracion(PF, d -> d.setCAltaSolAltaCenso(true))));
		assertEquals(List.of(DESHABILITADO_MARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO),
				casillas(declaracion(PJ, d -> d.setCAltaCaracterEfectivo(true))));
		assertEquals(List.of(DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_MARCADO, DESHABILITADO_DESMARCADO),
				casillas(declaracion(PF, d -> d.setCModIva(true))), "solo IVA: la circunstancia de reg\u00edmenes");
		// With only a locales modification for PF, boxes two and four stay HABILITADO for the user
		// to choose, while one and three are disabled and unchecked.
		assertEquals(List.of(DESHABILITADO_DESMARCADO, HABILITADO, DESHABILITADO_DESMARCADO, HABILITADO),
				casillas(declaracion(PF, d -> d.setCModActEcoLocales(true))), "locales: el usuario elige");
		assertEquals(List.of(DESHABILITADO_DESMARCADO, DESHABILITADO_MARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO),
				casillas(declaracion(PF, d -> {
					d.setCModActEcoLocales(true);
					d.setCModCaracterEfectivo(true);
				})), "el inicio efectivo manda");
		DeclaracionModelo pj = declaracion(PJ, d -> d.setCModActEcoLocales(true));
		assertEquals(List.of(DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_MARCADO), casillas(pj));
		// For PJ the fourth box is marked and no opcionPJ entry is added to the state map.
		assertFalse(pj.getMapaEstados().containsKey("opcionPJ"));
	}

	/**
	 * The circumstance starts empty and only the lambda marks it, so c -> { } tests the case with
	 * no circumstance chosen.
	 */
	static String caso(DeclaracionModelo declaracion, Consumer<Circunstancia> marcas, String epigrafe) {
		Circunstancia circunstancia = new Circunstancia();
		marcas.accept(circunstancia);
		return CalculoCircunstancias.getInstance().calcularCaso(declaracion, circunstancia, epigrafe);
	}

	@Test
	void casoDeLaActividadSegunCausasCircunstanciaYEpigrafe() {
		DeclaracionModelo altaPF = declaracion(PF, d -> d.setCAltaSolAltaCenso(true));
		assertEquals("A1", caso(altaPF, c -> { }, "167320"));
		// altaPF is changed in place, so the ESP_SLOC check below also runs with this flag set.
		altaPF.setCAltaPerEntBizERARfueraBiz(true);
		assertEquals("A2", caso(altaPF, c -> { }, "167320"));
		assertEquals("ESP_SLOC", caso(altaPF, c -> { }, "167710"), "ep\u00edgrafe sin local");

		DeclaracionModelo modPF = declaracion(PF, d -> d.setCModIva(true));
		// With a VAT modification, each circumstance mark gives its own case: activity alta C1,
		// regimes C2, locales C3, and regimes with locales together C4.
		assertEquals("C1", caso(modPF, c -> c.setCirModAltaActividades(true), "167320"));
		assertEquals("C2", caso(modPF, c -> c.setCirModRegimenes(true), "167320"));
		assertEquals("C3", caso(modPF, c -> c.setCirModActividadesLocales(true), "167320"));
		assertEquals("C4", caso(modPF, c -> {
			c.setCirModRegimenes(true);
			c.setCirModActividadesLocales(true);
		}, "167320"));
		// Set after the C cases, so only the following assertion sees the prior character and
		// expects BLOQUEO.
		modPF.setCModCaracterPrevio(true);
		assertEquals("BLOQUEO", caso(modPF, c -> c.setCirModRegimenes(true), "167320"));

		assertEquals("B", caso(declaracion(PJ, d -> d.setCAltaSolAltaCenso(true)), c -> { }, "167320"));
		DeclaracionModelo modPJ = declaracion(PJ, d -> d.setCModActEcoLocales(true));
		// For a PJ locales modification the case follows cirOpcionPJ: NUEVA gives B, MODIFICACION
		// gives C3, and an unset option gives an empty string.
		assertEquals("B", caso(modPJ, c -> c.setCirOpcionPJ("NUEVA"), "167320"));
		assertEquals("C3", caso(modPJ, c -> c.setCirOpcionPJ("MODIFICACION"), "167320"));
		assertEquals("", caso(modPJ, c -> { }, "167320"), "sin opci\u00f3n elegida no hay caso");
	}

	/** traducirCaso, calcular and calcularLugar in the order the activity screen runs them. */
	static Actividad actividad(String caso, String epigrafe, boolean fueraDelLocal, boolean alta, boolean baja) {
		Actividad actividad = new Actividad();
		actividad.setIdEpigrafe(epigrafe);
		// fueraDelLocal only sets flagSinLocal; the alta and baja marks go on the separate
		// ActividadLugar.
		actividad.setFlagSinLocal(fueraDelLocal);
		CalculoActividad.getInstance().traducirCaso(actividad, caso);
		CalculoActividad.getInstance().calcular(actividad);
		ActividadLugar lugar = new ActividadLugar();
		lugar.setCheckAlta(alta);
		lugar.setCheckBaja(baja);
		// The place is calculated against a fresh circumstance and a PF declaration with no
		// causes, so only the case, the epigraph and the place marks vary.
		CalculoActividad.getInstance().calcularLugar(actividad, lugar, new Circunstancia(), declaracion(PF, d -> { }));
		return actividad;
	}

	/** lugarAlta, lugarBaja, comboProvincias and textoNumReferenciaAlta. */
	static List<ESTADO> lugar(Actividad actividad) {
		return Stream.of("lugarAlta", "lugarBaja", "comboProvincias", "textoNumReferenciaAlta").map(actividad.getMapaEstado()::get)
				.collect(Collectors.toList());
	}

	@Test
	void lugarYLocalesSegunCasoEpigrafeYCasillas() {
		Actividad conLocal = actividad("A1", "167320", false, false, false);
		// With the activity in a premises, all four place controls are closed and the premises
		// state is LOCALES_SI_TODOS.
		assertEquals(List.of(DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_VACIO, DESHABILITADO_VACIO), lugar(conLocal),
				"con local el lugar lo da el local");
		assertEquals(ESTADO_LOCALES.LOCALES_SI_TODOS, conLocal.getMapaEstadoLocales().get("estadoLocales"));

		assertEquals(List.of(HABILITADO, DESHABILITADO_DESMARCADO, DESHABILITADO_VACIO, DESHABILITADO_VACIO),
				lugar(actividad("A1", "167320", true, false, false)), "fuera del local se puede marcar el alta");
		Actividad alta = actividad("A1", "167320", true, true, false);
		// Checking alta outside the premises opens the province but keeps the reference number
		// closed, and premises turn to LOCALES_SI_SOLO_INDIRECTS.
		assertEquals(List.of(HABILITADO, DESHABILITADO_DESMARCADO, HABILITADO, DESHABILITADO), lugar(alta));
		assertEquals(ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS, alta.getMapaEstadoLocales().get("estadoLocales"));
		// Case C3 with baja opens all four controls, the reference number included.
		assertEquals(List.of(HABILITADO, HABILITADO, HABILITADO, HABILITADO), lugar(actividad("C3", "167320", true, false, true)),
				"la baja pide el n\u00famero de referencia");

		// Not outside the premises, yet this epigraph with C3 and baja opens the place for alta,
		// baja and province, and sets LUGAR_SI_PARA_NO_SUJETAS.
		Actividad noSujeta = actividad("C3", "411000", false, false, true);
		assertEquals(List.of(HABILITADO, HABILITADO, HABILITADO, DESHABILITADO), lugar(noSujeta));
		assertEquals(ESTADO_LUGAR.LUGAR_SI_PARA_NO_SUJETAS, noSujeta.getMapaEstadoLugar().get("estadoLugar"));
		assertEquals(DESHABILITADO_DESMARCADO, noSujeta.getMapaEstado().get("checkFueraLocal"));

		Actividad artista = actividad("A1", "303100", false, true, false);
		// Here checkFueraLocal comes out disabled and marked even though the activity was built
		// with fueraDelLocal false, and lugarAlta opens.
		assertEquals(DESHABILITADO_MARCADO, artista.getMapaEstado().get("checkFueraLocal"));
		assertEquals(ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS, artista.getMapaEstadoLocales().get("estadoLocales"));
		assertEquals(HABILITADO, artista.getMapaEstado().get("lugarAlta"));

		Actividad soloRegimenes = actividad("A2", "167320", true, true, false);
		// Case A2 closes the place and sets LOCALES_NO even with the outside flag and the alta
		// mark set.
		assertEquals(List.of(DESHABILITADO_DESMARCADO, DESHABILITADO_DESMARCADO, DESHABILITADO_VACIO, DESHABILITADO_VACIO), lugar(soloRegimenes));
		assertEquals(ESTADO_LOCALES.LOCALES_NO, soloRegimenes.getMapaEstadoLocales().get("estadoLocales"));
	}
}
