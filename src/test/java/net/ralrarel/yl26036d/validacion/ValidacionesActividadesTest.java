/*
 * Drives the activity validators with objects shaped as the screens leave them: actividad runs
 * CalculoActividad's case translation and state calculation before any check. The validators
 * receive a map keyed by entity name (Actividad, ActividadLugar, Circunstancia), to which
 * formulario and local add Caso, ActividadLocales and ActividadRegimen. Platform data is loaded
 * once before all tests because the checks look up epígrafes. Errors are compared through
 * ValidacionesSeccionesTest.errores as "code[properties]" strings. Dates come from the current
 * year, with CAUSA shared by the declaration, activities, places, premises and regimes.
 */
package net.ralrarel.yl26036d.validacion;

import static net.ralrarel.yl26036d.validacion.ValidacionesSeccionesTest.errores;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4pl.Inicio;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoActividad;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Validaciones de las actividades: datos de la actividad y su lugar (validarDatosActividad), lo que pide cada caso
 * (validacionesFormulario), el local (validarDatosLocal), los regímenes de IRPF e IVA (validarActividadRegimen, sobre
 * los epígrafes de la plataforma) y la lista de actividades (validarListaActividades).
 */
class ValidacionesActividadesTest {

	static final int EJERCICIO = LocalDate.now().getYear();
	/**
	 * 1 March of the current year; the alta date of the declaration and the start date of every
	 * activity, place, premises and regime built here, so the date checks see them all on the same
	 * day.
	 */
	static final String CAUSA = "01/03/" + EJERCICIO;

	@BeforeAll
	static void basesDeDatos() {
		Inicio.prepararDatos();
	}

	/** A 036 of this year with what causas sets. */
	static DeclaracionModelo declaracion(String nif, Consumer<DeclaracionModelo> causas) {
		Declarante declarante = new Declarante();
		declarante.setNif(nif);
		CabeceraDeclaracion cabecera = new CabeceraDeclaracion();
		cabecera.setIdModelo("036");
		cabecera.setIdEjercicio(EJERCICIO);
		DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);
		// causas runs after the header is attached, so it can set any flag; alta gives the full
		// screen alta, while other tests pass a single setter.
		causas.accept(declaracion);
		return declaracion;
	}

	/** The alta of the screens: census, employer, effective start on CAUSA, fiscal domicile in Ralrarel. */
	static void alta(DeclaracionModelo d) {
		d.setCAltaSolAltaCenso(true);
		d.setCAltaCondEmpresario(true);
		d.setCAltaCaracterEfectivo(true);
		d.setCAltaFechaAltaCenso(CAUSA);
		// The Ralrarel fiscal domicile flag decides whether regimes are asked for;
		// cadaCasoPideRegimenesLugarOLocalDirecto sets it to N to show that.
		d.setCAltaDomFiscalRalrarel("S");
	}

	/**
	 * Only the alta flag is set; datosActividad and formulario pass this one, while the dates test
	 * builds a regimes circumstance instead.
	 */
	static Circunstancia circunstanciaAlta() {
		Circunstancia circunstancia = new Circunstancia();
		circunstancia.setCirAlta(true);
		return circunstancia;
	}

	/** The activity as the screen leaves it before validating: case translated, states calculated. */
	static Actividad actividad(String caso, String epigrafe, boolean fueraDelLocal) {
		Actividad actividad = new Actividad();
		actividad.setIdEpigrafe(epigrafe);
		actividad.setFechaInicio(CAUSA);
		actividad.setFlagSinLocal(fueraDelLocal);
		// The case is translated before calcular runs on the activity; afterwards the alta
		// reference field is forced disabled, so it yields an error only where a test re-enables
		// it, as with the C3 case.
		CalculoActividad.getInstance().traducirCaso(actividad, caso);
		CalculoActividad.getInstance().calcular(actividad);
		actividad.getMapaEstado().put("textoNumReferenciaAlta", ConstantesModelo.ESTADO.DESHABILITADO);
		return actividad;
	}

	static ActividadLugar lugarAlta(int provincia, int municipio) {
		ActividadLugar lugar = new ActividadLugar();
		lugar.setCheckAlta(true);
		lugar.setCodCausa("ALT");
		lugar.setCodProv(provincia);
		lugar.setCodMuni(municipio);
		lugar.setFecha(CAUSA);
		return lugar;
	}

	/**
	 * A mutable map so callers can add Caso, ActividadLocales and ActividadRegimen after the three
	 * base entries.
	 */
	static Map<String, Object> objetos(Actividad actividad, ActividadLugar lugar, Circunstancia circunstancia) {
		Map<String, Object> objetos = new HashMap<>();
		objetos.put("Actividad", actividad);
		objetos.put("ActividadLugar", lugar);
		objetos.put("Circunstancia", circunstancia);
		return objetos;
	}

	static List<String> datosActividad(Actividad actividad, ActividadLugar lugar, DeclaracionModelo declaracion) {
		return errores(ValidacionesDeclaracionModelo.validarDatosActividad(objetos(actividad, lugar, circunstanciaAlta()), declaracion));
	}

	@Test
	void datosDeActividadEpigrafeLugarCodigoPostalReferenciaYFechas() {
		DeclaracionModelo pf = declaracion("12345678Z", ValidacionesActividadesTest::alta);
		// Sin local set with a place in province 48, municipality 20 is the clean baseline.
		assertEquals(List.of(), datosActividad(actividad("A1", "167320", true), lugarAlta(48, 20), pf));
		// An empty epígrafe and province and municipality 0 give three errors in the order
		// epígrafe, province, municipality.
		assertEquals(List.of("Epigrafe[textoEpigrafe]", "G1[comboProvincias]", "G1[comboMunicipios]"),
				datosActividad(actividad("A1", "", true), lugarAlta(0, 0), pf));
		// For epígrafe 273100, a place in province 20 is rejected on the province combo.
		assertEquals(List.of("G110[comboProvincias]"), datosActividad(actividad("A1", "273100", true), lugarAlta(20, 1), pf),
				"un profesional ejerce en Bizkaia");

		ActividadLugar codigoPostal = lugarAlta(48, 20);
		// The same place with a four-digit postcode, and then with a postcode of province 20, each
		// gives one postcode error of its own.
		codigoPostal.setCodigoPostal("4800");
		assertEquals(List.of("G322[textoCodigoPostal]"), datosActividad(actividad("A1", "167320", true), codigoPostal, pf));
		codigoPostal.setCodigoPostal("20001");
		assertEquals(List.of("G337[textoCodigoPostal]"), datosActividad(actividad("A1", "167320", true), codigoPostal, pf));

		ActividadLugar baja = lugarAlta(48, 20);
		// Case C3 with the reference re-enabled: an empty reference gives G1, and filling it with
		// X1234567A gives G208 instead.
		Actividad conReferencia = actividad("C3", "167320", true);
		conReferencia.getMapaEstado().put("textoNumReferenciaAlta", ConstantesModelo.ESTADO.HABILITADO);
		assertEquals(List.of("G1[textoNumReferenciaAlta]"), datosActividad(conReferencia, baja, pf));
		baja.setReferenciaAlta("X1234567A");
		assertEquals(List.of("G208[textoNumReferenciaAlta]"), datosActividad(conReferencia, baja, pf));

		Actividad anterior = actividad("A1", "167320", true);
		// One month before CAUSA, the declaration's alta date.
		anterior.setFechaInicio("01/02/" + EJERCICIO);
		assertEquals(List.of("G366[fechaInicio]"), datosActividad(anterior, lugarAlta(48, 20), pf), "no antes de la fecha del alta");
		Actividad sinFecha = actividad("A1", "167320", true);
		sinFecha.setFechaInicio("");
		ActividadLugar lugarSinFecha = lugarAlta(48, 20);
		lugarSinFecha.setFecha("");
		// An empty activity start and an empty place date each give G340, on fechaInicio and fecha
		// in that order.
		assertEquals(List.of("G340[fechaInicio]", "G340[fecha]"), datosActividad(sinFecha, lugarSinFecha, pf));
	}

	/**
	 * The regime takes the activity's epígrafe so the regime checks look at the same one;
	 * validacionesFormulario starts from an empty list passed as its first argument.
	 */
	static List<String> formulario(String caso, Actividad actividad, ActividadLugar lugar, List<ActividadLocales> locales,
			ActividadRegimen regimen, DeclaracionModelo declaracion) {
		Map<String, Object> objetos = objetos(actividad, lugar, circunstanciaAlta());
		objetos.put("Caso", caso);
		objetos.put("ActividadLocales", locales);
		regimen.setIdEpigrafe(actividad.getIdEpigrafe());
		objetos.put("ActividadRegimen", regimen);
		return errores(ValidacionesDeclaracionModelo.validacionesFormulario(new ArrayList<>(), objetos, declaracion));
	}

	static ActividadLocales local(String afectacion) {
		ActividadLocales local = new ActividadLocales();
		local.setAfectacion(afectacion);
		return local;
	}

	/**
	 * With no IRPF instalment obligation and IVA in the simplified special regime, case A1 for
	 * 167320 with a place gives no errors.
	 */
	static ActividadRegimen regimenBar() {
		ActividadRegimen regimen = new ActividadRegimen();
		regimen.setIrpfObligadoPagoFraccionado("N");
		regimen.setIvaIncluidoRegimenEspecialSimplificado("S");
		return regimen;
	}

	@Test
	void cadaCasoPideRegimenesLugarOLocalDirecto() {
		DeclaracionModelo pf = declaracion("12345678Z", ValidacionesActividadesTest::alta);
		ActividadLugar sinLugar = new ActividadLugar();
		// No place, no premises and an empty regime give G329 and G330; adding a direct premises
		// removes only G330.
		assertEquals(List.of("G329[]", "G330[]"), formulario("A1", actividad("A1", "167320", false), sinLugar, List.of(), new ActividadRegimen(), pf));
		assertEquals(List.of("G329[]"), formulario("A1", actividad("A1", "167320", false), sinLugar, List.of(local("DIR")), new ActividadRegimen(), pf));
		// With the flag at N the same form gives nothing; the flag is put back before the next
		// checks reuse pf.
		pf.setCAltaDomFiscalRalrarel("N");
		assertEquals(List.of(), formulario("A1", actividad("A1", "167320", false), sinLugar, List.of(local("DIR")), new ActividadRegimen(), pf),
				"sin domicilio fiscal en Ralrarel no se dan regímenes");
		pf.setCAltaDomFiscalRalrarel("S");
		assertEquals(List.of(), formulario("A1", actividad("A1", "167320", true), lugarAlta(48, 20), List.of(), regimenBar(), pf));
		// With sin local set and a place, an empty premises list passes but an indirect-only one
		// gives G323.
		assertEquals(List.of("G323[]"), formulario("A1", actividad("A1", "167320", true), lugarAlta(48, 20), List.of(local("IND")), regimenBar(), pf),
				"fuera del local, un local solo indirecto no vale");
		// Epígrafe 186110 without a place gives only G354, with no G329 or G330 even though the
		// regime is empty.
		assertEquals(List.of("G354[]"), formulario("A1", actividad("A1", "186110", false), sinLugar, List.of(), new ActividadRegimen(), pf),
				"un arrendamiento pide el lugar");

		// For the company NIF with case B only G330 remains, and a direct premises clears it.
		DeclaracionModelo pj = declaracion("B48111116", ValidacionesActividadesTest::alta);
		assertEquals(List.of("G330[]"), formulario("B", actividad("B", "167320", false), sinLugar, List.of(), new ActividadRegimen(), pj),
				"una persona jur\u00eddica no da reg\u00edmenes");
		assertEquals(List.of(), formulario("B", actividad("B", "167320", false), sinLugar, List.of(local("DIR")), new ActividadRegimen(), pj));
	}

	/**
	 * A premises in alta on CAUSA with every field the validator needs; each check below spoils
	 * one or two fields of a fresh copy.
	 */
	static ActividadLocales localAlta() {
		ActividadLocales local = new ActividadLocales();
		local.setCheckAlta(true);
		local.setCodCausa("ALT");
		local.setAfectacion("DIR");
		local.setSiglasVia("CL");
		local.setVia("GRAN VIA");
		local.setCodProv(48);
		local.setCodMuni(20);
		local.setCodPostal("48001");
		local.setSuperficie(50);
		local.setCumplimentarRC(true);
		local.setFecha(CAUSA);
		return local;
	}

	/**
	 * Validates the premises against a fixed natural-person alta and an A1 activity, so only the
	 * premises varies between checks.
	 */
	static List<String> local(ActividadLocales local) {
		DeclaracionModelo pf = declaracion("12345678Z", ValidacionesActividadesTest::alta);
		Map<String, Object> objetos = objetos(actividad("A1", "167320", false), new ActividadLugar(), circunstanciaAlta());
		objetos.put("ActividadLocales", local);
		return errores(ValidacionesDeclaracionModelo.validarDatosLocal(objetos, pf));
	}

	@Test
	void localCausaAfectacionUsoYDireccion() {
		assertEquals(List.of(), local(localAlta()));
		ActividadLocales dosCausas = localAlta();
		dosCausas.setCheckBaja(true);
		// Alta and baja together give G299 on both boxes.
		assertEquals(List.of("G299[checkAlta, checkBaja]"), local(dosCausas));
		ActividadLocales sinCausa = localAlta();
		// No box and no cause code: the result must contain G300 and G301 on all three boxes, and
		// other errors may appear too.
		sinCausa.setCheckAlta(false);
		sinCausa.setCodCausa("");
		assertTrue(local(sinCausa).containsAll(List.of("G300[checkAlta, checkBaja, checkVariacion]", "G301[checkAlta, checkBaja, checkVariacion]")));
		ActividadLocales sinAfectacion = localAlta();
		sinAfectacion.setAfectacion("");
		// An empty afectación gives G310 on both options.
		assertEquals(List.of("G310[directamente, indirectamente]"), local(sinAfectacion));
		ActividadLocales indirecto = localAlta();
		indirecto.setAfectacion("IND");
		// An indirect premises with no use gives G1, use 77 gives G314, and use 01 passes.
		assertEquals(List.of("G1[textoCodUso]"), local(indirecto), "un local indirecto dice su uso");
		indirecto.setUso("77");
		assertEquals(List.of("G314[textoCodUso]"), local(indirecto));
		indirecto.setUso("01");
		assertEquals(List.of(), local(indirecto));
		ActividadLocales sinDireccion = localAlta();
		// Empty siglas give two errors on that combo, G1 then G320, ahead of the via error and the
		// postcode error.
		sinDireccion.setSiglasVia("");
		sinDireccion.setVia("");
		sinDireccion.setCodPostal("20001");
		assertEquals(List.of("G1[comboSiglasVia]", "G320[comboSiglasVia]", "G1[textoVia]", "G337[textoCodigoPostal]"), local(sinDireccion));
	}

	/**
	 * Validates the regime for a natural-person alta in the current year with the regime starting
	 * on CAUSA; the IRPF test passes irpf only and the IVA test iva only.
	 */
	static List<String> regimen(ActividadRegimen regimen, String epigrafe, String cirAlta, boolean modelo037, boolean irpf, boolean iva) {
		regimen.setIdEpigrafe(epigrafe);
		regimen.setFechaInicio(CAUSA);
		DeclaracionModelo pf = declaracion("12345678Z", ValidacionesActividadesTest::alta);
		return errores(ValidacionesActividadRegimen.validarActividadRegimen(regimen, pf, cirAlta, modelo037, irpf, iva, EJERCICIO));
	}

	@Test
	void regimenIrpfEstimacionesIncompatiblesYPagoFraccionado() {
		ActividadRegimen opcion = new ActividadRegimen();
		opcion.setIrpfObligadoPagoFraccionado("N");
		opcion.setIrpfEstimacionDirecta("OPC");
		opcion.setIrpfEstimacionDirectaNormal("S");
		// Opting into direct estimation with normal mode S gives 65_78 and 65S_79S, while a
		// revocation with normal S and simplified N gives none.
		assertEquals(List.of("65_78[]", "65S_79S[]"), regimen(opcion, "167320", "S", false, true, false));
		ActividadRegimen revocacion = new ActividadRegimen();
		revocacion.setIrpfObligadoPagoFraccionado("N");
		revocacion.setIrpfEstimacionDirecta("REV");
		revocacion.setIrpfEstimacionDirectaNormal("S");
		revocacion.setIrpfEstimacionDirectaSimplificada("N");
		assertEquals(List.of(), regimen(revocacion, "167320", "S", false, true, false));
		// An empty regime misses only the instalment answer, and with modelo037 true even that is
		// not asked for.
		assertEquals(List.of("G338[]"), regimen(new ActividadRegimen(), "167320", "S", false, true, false), "el 036 pide el pago fraccionado");
		assertEquals(List.of(), regimen(new ActividadRegimen(), "167320", "S", true, true, false), "el 037 no");
	}

	static ActividadRegimen iva(Consumer<ActividadRegimen> marcas) {
		ActividadRegimen regimen = new ActividadRegimen();
		marcas.accept(regimen);
		return regimen;
	}

	@Test
	void regimenIvaSegunElEpigrafe() {
		// For 167320 with nothing marked, G16 and G20 come out, and the simplified regime alone
		// clears both.
		assertEquals(List.of("G16[]", "G20[]"), regimen(iva(r -> { }), "167320", "S", false, false, true), "un bar en m\u00f3dulos");
		assertEquals(List.of(), regimen(iva(r -> r.setIvaIncluidoRegimenEspecialSimplificado("S")), "167320", "S", false, false, true));
		// The general regime with simplified excluded is rejected while cirAlta is S and accepted
		// with N.
		assertEquals(List.of("G109[]"), regimen(iva(r -> {
			r.setIvaIncluidoRegimenGeneral("S");
			r.setIvaRegimenEspecialSimplificado("EXC");
		}), "167320", "S", false, false, true), "en el alta el general solo con renuncia");
		assertEquals(List.of(), regimen(iva(r -> {
			r.setIvaIncluidoRegimenGeneral("S");
			r.setIvaRegimenEspecialSimplificado("EXC");
		}), "167320", "N", false, false, true));
		// For 150110, renouncing the simplified regime gives G17, the general regime alone passes,
		// and general plus the AGP special regime gives G19.
		assertEquals(List.of("G17[]"), regimen(iva(r -> {
			r.setIvaIncluidoRegimenGeneral("S");
			r.setIvaRegimenEspecialSimplificado("REN");
		}), "150110", "S", false, false, true), "la construcci\u00f3n no est\u00e1 en m\u00f3dulos");
		assertEquals(List.of(), regimen(iva(r -> r.setIvaIncluidoRegimenGeneral("S")), "150110", "S", false, false, true));
		assertEquals(List.of("G19[]"), regimen(iva(r -> {
			r.setIvaIncluidoRegimenGeneral("S");
			r.setIvaIncluidoRegimenEspecialAGP("S");
		}), "150110", "S", false, false, true));
		// Epígrafe 277600 needs no IVA marks at all.
		assertEquals(List.of(), regimen(iva(r -> { }), "277600", "S", false, false, true), "exento de IVA");
	}

	@Test
	void listaDeActividadesObligatoriaSalvoNoExentaOAltaSinInicio() {
		List<ItemTablaActividades> ninguna = List.of();
		DeclaracionModeloBis bis = new DeclaracionModeloBis();
		DeclaracionModelo sociedad = declaracion("B48111116", ValidacionesActividadesTest::alta);
		// A company alta with no activities gets G93 on the accept button; setting noExento on bis
		// removes it.
		assertEquals(List.of("G93[botonAceptar]"), errores(ValidacionesDeclaracionModelo.validarListaActividades(ninguna, sociedad, bis)));
		bis.setNoExento(true);
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarListaActividades(ninguna, sociedad, bis)));

		// A fresh bis, because the earlier one now has noExento set.
		DeclaracionModeloBis exenta = new DeclaracionModeloBis();
		// Census alta without effective start needs no list, but an IRPF modification with the
		// same empty list gets G93.
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarListaActividades(ninguna,
				declaracion("12345678Z", d -> d.setCAltaSolAltaCenso(true)), exenta)), "un alta sin inicio de actividad no las pide");
		assertEquals(List.of("G93[botonAceptar]"), errores(ValidacionesDeclaracionModelo.validarListaActividades(ninguna,
				declaracion("12345678Z", d -> d.setCModIrpf(true)), exenta)));
	}

	@Test
	void modificacionDeRegimenSinFechaEsValida() {
		// Only the IVA modification flag and the regimes circumstance are set: an empty date
		// returns 0, the valid result, and CAUSA returns 343.
		DeclaracionModelo pf = declaracion("12345678Z", d -> d.setCModIva(true));
		Circunstancia regimenes = new Circunstancia();
		regimenes.setCirModRegimenes(true);
		Map<String, Object> objetos = objetos(new Actividad(), new ActividadLugar(), regimenes);
		assertEquals(0, ValidacionesActividad.validarFechas(pf, regimenes, "ACT_LOCAL", "", objetos));
		assertEquals(343, ValidacionesActividad.validarFechas(pf, regimenes, "ACT_LOCAL", CAUSA, objetos));
	}
}
