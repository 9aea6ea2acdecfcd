/*
 * Checks the NIF request rules of ValidacionesDeclaracionModelo by starting from a request that
 * gives no errors and spoiling one or a few fields at a time. Each factory call builds fresh
 * objects, so a test can change its copy without touching the others. Results are turned into
 * ordered "campo@propiedad" strings and compared as whole lists, so both the set of errors and
 * their order are fixed; reordering the checks in the validator breaks these tests.
 */
package net.ralrarel.yl26036d.validacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.Representante;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;

/** Reglas de la solicitud de NIF (validarSolicitudNIF) y de su representante (validarRepresentanteSolicitudNIF). */
class SolicitudNifValidacionTest {

	/**
	 * A representative whose fields all pass validarRepresentanteSolicitudNIF, as
	 * representanteCompletoEsValido shows; the later tests spoil single fields of a fresh copy.
	 */
	static Representante representante() {
		Representante r = new Representante();
		r.setNif("12345678Z");
		r.setNombre("LOPEZ RUIZ MIREN");
		r.setCargo("ADMINISTRADOR");
		r.setSiglas("CL");
		r.setVia("ERCILLA");
		r.setCodigoProvincia(48);
		r.setCodigoMunicipio(20);
		r.setCodigoPostal("48009");
		return r;
	}

	/** A complete request of a limited company of Bizkaia, with its representative. */
	static SolicitudNIFModelo solicitud() {
		SolicitudNIFModelo s = new SolicitudNIFModelo();
		s.setNifTipo("B");
		s.setNifSubTipo("");
		s.setEpigrafe("167320");
		s.setNombreRazonSocial("BARES DE LA RIA SL");
		s.setSiglasVia("CL");
		s.setVia("GRAN VIA");
		s.setCodProv(48);
		s.setCodMuni(20);
		s.setCodPostal("48001");
		s.setFechaConstitucion("01/02/2026");
		s.setCapitalSocial(new BigDecimalBila("3000"));
		s.setCheckResidente("S");
		s.setRepresentante(representante());
		return s;
	}

	/** "campo@propiedad" of each error, e.g. "036.pantalla.causas.error.G1@textoCapitalSocial". */
	static List<String> errores(List<ErrorValidacion> lista) {
		// getPropiedad is a collection; several properties of one error are joined with commas, so
		// an error on fifteen fields still gives a single entry.
		return lista.stream().map(e -> e.getCampo() + "@" + String.join(",", e.getPropiedad())).collect(Collectors.toList());
	}

	@Test
	void solicitudCompletaNoTieneErrores() {
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(solicitud())));
	}

	@Test
	void capitalYConstitucionSoloSeExigenASociedadesAnonimasYLimitadas() {
		SolicitudNIFModelo s = solicitud();
		s.setFechaConstitucion("");
		s.setCapitalSocial(new BigDecimalBila("0"));
		// With an empty date and a zero capital, type B gets the date error first and the capital
		// error second, so zero counts as missing.
		assertEquals(List.of("036.pantalla.causas.error.G1@fechaConstitucion", "036.pantalla.causas.error.G1@textoCapitalSocial"),
				errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
		// Changing only the type to F, with the same empty date and zero capital, removes both
		// errors.
		s.setNifTipo("F");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)), "una cooperativa no los necesita");
	}

	@Test
	void elRepresentanteSeExigeSalvoAComunidadesDeBienesYSociedadesCiviles() {
		SolicitudNIFModelo s = solicitud();
		// An empty Representante counts as missing for type B.
		s.setRepresentante(new Representante());
		assertEquals(List.of("036.pantalla.causas.error.G1@botonRepresentante"), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
		// Type E with the same empty representative gives no error.
		s.setNifTipo("E");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
		s.setNifTipo("J");
		// Type J is exempt even with no representative object at all: the call gets null and still
		// returns an empty list.
		s.setRepresentante(null);
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
	}

	@Test
	void domicilioFueraDeBizkaiaOCodigoPostalDeOtraProvinciaSonIncorrectos() {
		SolicitudNIFModelo s = solicitud();
		// Province 20 with a postcode starting 48 gives two errors, one on the province combo and
		// one on the postcode.
		s.setCodProv(20);
		s.setCodPostal("48001");
		assertEquals(List.of("036.pantalla.solicitudNif.error.G46@comboProvincias", "036.pantalla.datosLocal.error.G337@textoCodigoPostal"),
				errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
		s = solicitud();
		// Both 48000 and a four-digit code give the same G322 postcode error and nothing else,
		// since province 48 is kept.
		s.setCodPostal("48000");
		assertEquals(List.of("036.pantalla.datosLocal.error.G322@textoCodigoPostal"), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
		s.setCodPostal("4800");
		assertEquals(List.of("036.pantalla.datosLocal.error.G322@textoCodigoPostal"), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
	}

	@Test
	void fechasMalEscritasOFuturasYTelefonoCorto() {
		SolicitudNIFModelo s = solicitud();
		// Three faults at once: 31 February does not exist, an agreement date far in the future,
		// and a five-digit phone; the errors come out agreement date, then constitution date, then
		// phone.
		s.setFechaConstitucion("31/02/2026");
		s.setFechaAcuerdo("01/01/2999");
		s.setTelefono("94400");
		assertEquals(List.of("036.pantalla.solicitudNif.error.G57@fechaAcuerdo", "036.pantalla.iva1.error.G50@fechaConstitucion",
				"036.pantalla.cambioDomicilio.error.G30@textoTelefono"), errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)));
	}

	@Test
	void sinTipoDeEntidadSeSenalanTodosLosTipos() {
		SolicitudNIFModelo s = solicitud();
		// An empty type gives exactly one error, whose property list names fifteen fields.
		s.setNifTipo("");
		List<ErrorValidacion> lista = ValidacionesDeclaracionModelo.validarSolicitudNIF(s);
		assertEquals(1, lista.size(), errores(lista).toString());
		assertEquals(15, lista.get(0).getPropiedad().size());
		// With no representative as well, the representative error follows as the second entry, so
		// an empty type does not get the E or J exemption.
		s.setRepresentante(null);
		assertEquals("036.pantalla.causas.error.G1@botonRepresentante", errores(ValidacionesDeclaracionModelo.validarSolicitudNIF(s)).get(1),
				"sin tipo tampoco se exime del representante");
	}

	@Test
	void representanteCompletoEsValido() {
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarRepresentanteSolicitudNIF(representante())));
	}

	@Test
	void representanteIncompletoSoloDaLosObligatorios() {
		Representante r = representante();
		// Four faults: a three-character NIF, an empty cargo, municipality 0 and a three-digit
		// phone; only cargo and municipality are reported, so 0 counts as an empty municipality.
		r.setNif("123");
		r.setCargo("");
		r.setCodigoMunicipio(0);
		r.setTelefono("944");
		assertEquals(List.of("error.todosCamposObligatorios@textoCargo", "error.todosCamposObligatorios@comboMunicipio"),
				errores(ValidacionesDeclaracionModelo.validarRepresentanteSolicitudNIF(r)), "el NIF y el tel\u00e9fono esperan a los obligatorios");
	}

	@Test
	void representanteConNifMalOTelefonoCortoDaUnSoloError() {
		Representante r = representante();
		// With both NIF and phone bad, only the NIF error comes out; once a valid company NIF
		// replaces it, the short phone is reported, and a nine-digit phone then clears both
		// fields.
		r.setNif("I2345678A");
		r.setTelefono("944");
		assertEquals(List.of("036.pantalla.listaParticipes.error.G7@textoNif"), errores(ValidacionesDeclaracionModelo.validarRepresentanteSolicitudNIF(r)));
		r.setNif("B48111116");
		assertEquals(List.of("036.pantalla.cambioDomicilio.error.G30@textoTelefono"),
				errores(ValidacionesDeclaracionModelo.validarRepresentanteSolicitudNIF(r)));
		r.setTelefono("944000000");
		assertFalse(ValidacionesDeclaracionModelo.validarRepresentanteSolicitudNIF(r).stream()
				.anyMatch(e -> e.getPropiedad().contains("textoNif") || e.getPropiedad().contains("textoTelefono")));
	}

	@Test
	void codigoPostalDelRepresentanteDeOtraProvincia() {
		Representante r = representante();
		// Only a contains check: a 20 postcode against province 48 must produce the G337 postcode
		// error, whatever else is reported.
		r.setCodigoPostal("20001");
		assertTrue(errores(ValidacionesDeclaracionModelo.validarRepresentanteSolicitudNIF(r))
				.contains("036.pantalla.datosLocal.error.G337@textoCodigoPostal"));
	}
}
