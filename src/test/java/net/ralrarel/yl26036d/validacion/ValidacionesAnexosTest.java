/*
 * Checks the annex rules of ValidacionesDeclaracionModelo by building one entity per case from a
 * valid baseline and applying a Consumer of changes to it. The resulting errors are flattened by
 * ValidacionesSeccionesTest.errores into ordered "key[controls]" strings. Every assertion compares
 * a whole ordered list, so a change in the order the validator adds errors fails these tests even
 * when the set of errors is unchanged. Participants reach the causante rules wrapped in
 * ItemTablaParticipes. The attribution rules get a declaration whose exercise is the current year.
 */
package net.ralrarel.yl26036d.validacion;

import static net.ralrarel.yl26036d.validacion.ValidacionesSeccionesTest.errores;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.vista.PruebaPantallas;

/**
 * Reglas de los anexos 1, 2 y 5a: socio y suma de socios, partícipe, tipo de entidad y totales de los partícipes,
 * entidad en atribución de rentas y anexo con al menos una. The table items the lists pass hold a CheckBox (the
 * toolkit must run) and the entities' epígrafes are the platform's (its database): the screen tests' base gives both.
 */
class ValidacionesAnexosTest extends PruebaPantallas {

	/**
	 * Builds a partner from the four fields validarSocio inspects, with the share passed as a
	 * double and wrapped in BigDecimalBila.
	 */
	static Socio socio(String nif, String nombre, double cuota, String telefono) {
		Socio socio = new Socio();
		socio.setNif(nif);
		socio.setNombreRazonSocial(nombre);
		socio.setCuotaParticipacion(new BigDecimalBila(cuota));
		socio.setTelefono(telefono);
		return socio;
	}

	/**
	 * Wraps one valid partner in a mutable list, the per-row shape validarSocios takes, so the
	 * share is the only thing that differs between rows.
	 */
	static ArrayList<Socio> fila(double cuota) {
		return new ArrayList<>(List.of(socio("12345678Z", "PEREZ PEREZ JUAN", cuota, "")));
	}

	@Test
	void socioObligatoriosFormatosYSumaDeLosSocios() {
		// With every field blank the test expects one G1 each for NIF, name and share, in that
		// order, and no telephone error, so a blank telephone is not required.
		assertEquals(List.of("G1[textoNif]", "G1[textoNombre]", "G1[textoParticipacion]"),
				errores(ValidacionesDeclaracionModelo.validarSocio(socio("", "", 0, ""))));
		// Each format fault gives its own key: a NIF whose control letter does not match, a
		// one-word name, a share above 100 and an eight-digit telephone.
		assertEquals(List.of("G7[textoNif]", "G9[textoNombre]", "G39[textoParticipacion]", "G30[textoTelefono]"),
				errores(ValidacionesDeclaracionModelo.validarSocio(socio("12345678A", "PEREZ", 100.5, "94400000"))));
		// A comma-separated name, a share of exactly 100 and a nine-digit telephone all pass, so
		// 100 lies inside the accepted range.
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarSocio(socio("12345678Z", "PEREZ, JUAN", 100, "944000000"))));

		// Shares are added across rows: 60 + 40 = 100 passes, while 60 + 50 = 110 gives G132 with
		// no control marked.
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarSocios(List.of(fila(60), fila(40)))));
		assertEquals(List.of("G132[]"), errores(ValidacionesDeclaracionModelo.validarSocios(List.of(fila(60), fila(50)))));
		assertEquals(List.of("G132[]"), errores(ValidacionesDeclaracionModelo.validarSocios(List.of())), "sin socios no suman 100");
	}

	/** A participant of province 1 (Álava) at 50%, not exercising the activity. */
	static Participe participe(Consumer<Participe> cambios) {
		// Starts from a participant that validarParticipe accepts unchanged.
		Participe participe = new Participe();
		participe.setNif("12345678Z");
		participe.setNombreRazonSocial("PEREZ PEREZ JUAN");
		participe.setCuotaParticipacion(new BigDecimalBila(50));
		participe.setEjerEfect("N");
		participe.setCodProv(1);
		participe.setCodPostal("01001");
		// The changes run after the defaults, so a case can override or clear any of them, for
		// example setting ejerEfect to null.
		cambios.accept(participe);
		return participe;
	}

	static List<String> erroresParticipe(Participe participe) {
		return ValidacionesSeccionesTest.errores(ValidacionesDeclaracionModelo.validarParticipe(participe));
	}

	@Test
	void participeEjercicioEfectivoAtribucionPagoFraccionadoYCodigoPostal() {
		assertEquals(List.of(), erroresParticipe(participe(p -> { })), "la provincia 1 pide un c\u00f3digo postal 01...");
		assertEquals(List.of("G35[checkEJER_EFECT]"), erroresParticipe(participe(p -> p.setEjerEfect(null))));
		// An attribution share on a participant that does not exercise the activity gives G130,
		// and exercising it without a share gives G1, so the share goes with an S answer only.
		assertEquals(List.of("G130[textoAtribucion]"), erroresParticipe(participe(p -> p.setCuotaAtribucion(new BigDecimalBila(10)))));
		assertEquals(List.of("G1[textoAtribucion]"), erroresParticipe(participe(p -> p.setEjerEfect("S"))));
		assertEquals(List.of(), erroresParticipe(participe(p -> {
			p.setEjerEfect("S");
			p.setCuotaAtribucion(new BigDecimalBila(50));
		})));
		assertEquals(List.of("G36[checkOBLIGADO_PF]"), erroresParticipe(participe(p -> p.setContadorObligadoPF(2))),
				"con reg\u00edmenes obligados al pago fraccionado hay que contestar");
		// An N answer is enough to clear G36 when the counter is 2.
		assertEquals(List.of(), erroresParticipe(participe(p -> {
			p.setContadorObligadoPF(2);
			p.setObligadoPF("N");
		})));
		// The test expects G337 for a well-formed code whose prefix does not match province 1, and
		// G322 both for one ending in 000 and for a four-digit one.
		assertEquals(List.of("G337[textoCodigoPostal]"), erroresParticipe(participe(p -> p.setCodPostal("48001"))));
		assertEquals(List.of("G322[textoCodigoPostal]"), erroresParticipe(participe(p -> p.setCodPostal("01000"))));
		assertEquals(List.of("G322[textoCodigoPostal]"), erroresParticipe(participe(p -> p.setCodPostal("0100"))));
	}

	/**
	 * Sets share, exercise and attribution in one call while the other baseline fields stay valid,
	 * so only the totals rules of validarCausante can fail.
	 */
	static ItemTablaParticipes item(double participacion, String ejerEfect, double atribucion) {
		return new ItemTablaParticipes(participe(p -> {
			p.setCuotaParticipacion(new BigDecimalBila(participacion));
			p.setEjerEfect(ejerEfect);
			p.setCuotaAtribucion(new BigDecimalBila(atribucion));
		}));
	}

	/**
	 * The type is applied first, then the participant list is replaced with a fresh mutable copy
	 * of the varargs; a call with no items gives an empty list.
	 */
	static List<String> erroresCausante(Consumer<Causante> tipo, ItemTablaParticipes... participes) {
		Causante causante = new Causante();
		tipo.accept(causante);
		causante.setListaParticipes(new ArrayList<>(List.of(participes)));
		return ValidacionesSeccionesTest.errores(ValidacionesDeclaracionModelo.validarCausante(causante));
	}

	@Test
	void causanteTipoDeEntidadHerenciasYTotalesDeLosParticipes() {
		// With no type chosen, the single error marks all five type checkboxes at once.
		assertEquals(List.of("G125[checkComunidadBienes, checkSociedadCivil, checkHereciaYacente, checkComunidadHereditaria, checkOtras]"),
				erroresCausante(c -> { }, item(100, "N", 0)), "sin tipo no se miran los part\u00edcipes");
		// The herencia yacente type requires the causante's own NIF and name, while its
		// participants at 60 + 40 raise nothing.
		assertEquals(List.of("G1[textoNif]", "G1[textoNombre]"), erroresCausante(c -> c.setEntHerenciaYacente(true), item(60, "N", 0), item(40, "N", 0)));
		assertEquals(List.of("G118[textoNif]"), erroresCausante(c -> {
			c.setEntHereditariaForal(true);
			c.setNif("B48111116");
			c.setNombreRazonSocial("SOCIEDAD SL");
		}, item(60, "N", 0), item(40, "N", 0)), "una herencia no tiene NIF de persona jur\u00eddica");

		// A comunidad de bienes with one participant at 100 gets G83, while two participants at 60
		// + 30 = 90 get G132 instead, both on the new button.
		assertEquals(List.of("G83[botonNuevo]"), erroresCausante(c -> c.setEntComunidadBienes(true), item(100, "N", 0)));
		assertEquals(List.of("G132[botonNuevo]"), erroresCausante(c -> c.setEntComunidadBienes(true), item(60, "N", 0), item(30, "N", 0)));
		// Only the second participant exercises here, so attributions sum 0 + 40 = 40 and G131
		// follows; in the next case both exercise with 60 + 40 = 100 and nothing fails.
		assertEquals(List.of("G131[botonNuevo]"), erroresCausante(c -> c.setEntSociedadCivil(true), item(60, "N", 0), item(40, "S", 40)),
				"quien ejerce la actividad obliga a que la atribuci\u00f3n sume 100");
		assertEquals(List.of(), erroresCausante(c -> c.setEntOtras(true), item(60, "S", 60), item(40, "S", 40)));
	}

	/** An entity with a bar in Madrid, declared by a physical person this year. */
	static List<String> erroresAtribucion(Consumer<Atribucion> cambios) {
		Atribucion atribucion = new Atribucion();
		atribucion.setNif("E48444442");
		atribucion.setNombreEntidad("ALQUILERES MADRID CB");
		atribucion.setEpigrafe("167320");
		atribucion.setSiglasVia("CL");
		atribucion.setVia("MAYOR");
		atribucion.setCodProv(28);
		atribucion.setCodMuni(79);
		atribucion.setCodPostal("28013");
		cambios.accept(atribucion);
		// The declarant and header give validarAtribucion its context, with the exercise read from
		// the clock.
		Declarante declarante = new Declarante();
		declarante.setNif("12345678Z");
		CabeceraDeclaracion cabecera = new CabeceraDeclaracion();
		cabecera.setIdModelo("036");
		cabecera.setIdEjercicio(LocalDate.now().getYear());
		return ValidacionesSeccionesTest.errores(ValidacionesDeclaracionModelo.validarAtribucion(atribucion, new DeclaracionModelo(declarante, cabecera)));
	}

	@Test
	void atribucionFueraDeRalrarelCodigoPostalEpigrafeYAnexoConAlMenosUna() {
		assertEquals(List.of(), erroresAtribucion(a -> { }));
		// Province 48, with a municipality and postal code chosen to match it, is rejected on the
		// province combo alone.
		assertEquals(List.of("G53[comboProvincias]"), erroresAtribucion(a -> {
			a.setCodProv(48);
			a.setCodMuni(20);
			a.setCodPostal("48001");
		}));
		// A blank postal code fails both the required check and the format check, in that order.
		assertEquals(List.of("G1[textoCodigoPostal]", "G322[textoCodigoPostal]"), erroresAtribucion(a -> a.setCodPostal("")));
		// A well-formed code with a prefix other than 28 fails only G337.
		assertEquals(List.of("G337[textoCodigoPostal]"), erroresAtribucion(a -> a.setCodPostal("20013")));
		// An epígrafe absent from the platform's list gives G62 on its field.
		assertEquals(List.of("G62[textoEpigrafeIAE]"), erroresAtribucion(a -> a.setEpigrafe("999999")));

		// An empty list gives V9, while one item wrapping a blank Atribucion passes, so this check
		// does not look inside the items.
		assertEquals(List.of("V9[botonNuevo]"), ValidacionesSeccionesTest.errores(ValidacionesDeclaracionModelo.validarAnexo5a(List.of())));
		assertEquals(List.of(), ValidacionesSeccionesTest.errores(
				ValidacionesDeclaracionModelo.validarAnexo5a(List.of(new ItemTablaAtribuciones(new Atribucion())))));
	}
}
