/*
 * Validates annex and domicile entities one at a time, reusing declaracion from
 * ValidacionesCausasTest and errores from ValidacionesSeccionesTest. Most checks are direct calls
 * on newly built objects. The residence test also writes through DeclaracionModeloNegocioImp and
 * NegocioFactory, because validarDomicilioEstadoResidencia gives a different result once an annex
 * 5b is stored for the declaration. Several tests reuse and change one object across assertions,
 * so each assertion depends on the state the lines before it left.
 */
package net.ralrarel.yl26036d.validacion;

import static net.ralrarel.yl26036d.validacion.ValidacionesCausasTest.declaracion;
import static net.ralrarel.yl26036d.validacion.ValidacionesSeccionesTest.errores;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4pl.Inicio;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.impl.DeclaracionModeloNegocioImp;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio;

/**
 * Reglas de los anexos 6 (extinción de sociedades) y 7 (titulares reales), del cambio de domicilio (anexo 5b), del
 * estado de residencia del no residente y del domicilio social, en las ramas que las pruebas de pantallas no recorren.
 */
class ValidacionesAnexos5b6y7Test {

	@BeforeAll
	static void basesDeDatos() {
		// the lists of document types and countries, and the annex 5b the residence asks for, are read from them
		Inicio.prepararDatos();
	}

	/**
	 * The participation share is converted from the double into BigDecimalBila.
	 */
	static ExtincionSoc extincion(String nif, String nombre, double participacion) {
		ExtincionSoc e = new ExtincionSoc();
		e.setNif(nif);
		e.setNombre(nombre);
		e.setCuotaParticipacion(new BigDecimalBila(participacion));
		return e;
	}

	@Test
	void extincionSocioValidoYUnaSolaCausaConSuTipoDeOperacion() {
		// An empty partner gives only the two required-field errors, and no participation error.
		assertEquals(List.of("G1[textoNif]", "G1[textoNombre]"), errores(ValidacionesDeclaracionModelo.validarExtincionSoc(new ExtincionSoc())));
		// NIF 12345678A with PEREZ and a share of 100.5 gives three format errors on NIF, name and
		// participation, while a share of 100 passes.
		assertEquals(List.of("G7[textoNif]", "G9[textoNombre]", "G39[textoParticipacion]"),
				errores(ValidacionesDeclaracionModelo.validarExtincionSoc(extincion("12345678A", "PEREZ", 100.5))));
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarExtincionSoc(extincion("B48111116", "BARES SL", 100))));

		DeclaracionModelo declaracion = declaracion("B23232317");
		DeclaracionModeloBis bis = new DeclaracionModeloBis();
		// A bis with no cause gives G121; the other-extinction box then requires the operation
		// type, and absorción alone needs nothing more.
		assertEquals(List.of("G121[]"), errores(ValidacionesDeclaracionModelo.validarListaExtincionSoc(bis, declaracion)));
		bis.setExtSocOtrExtincion(true);
		assertEquals(List.of("G1[textoTipoOperacion]"), errores(ValidacionesDeclaracionModelo.validarListaExtincionSoc(bis, declaracion)));
		bis.setExtSocTipoOperacion("CESION GLOBAL");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarListaExtincionSoc(bis, declaracion)));
		// The type is cleared along with the box, so the last check shows absorción does not ask
		// for it.
		bis.setExtSocOtrExtincion(false);
		bis.setExtSocTipoOperacion("");
		bis.setExtSocAbsorcion(true);
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarListaExtincionSoc(bis, declaracion)));
	}

	/** A Spanish NIF holder of alta on 01/03/2026, born in 1970, resident and national of Spain. */
	static Titular titular() {
		Titular t = new Titular();
		t.setCheckAlta(true);
		t.setFecha("01/03/2026");
		t.setTipoDI("01");
		t.setCodPais("ES");
		t.setNif("12345678Z");
		t.setNombreRazonSocial("PEREZ PEREZ JUAN");
		t.setCodPaisResi("ES");
		t.setFechaNacimiento("15/06/1970");
		t.setNacion("Espa\u00f1a");
		return t;
	}

	@Test
	void titularNifSoloDeEspanaListasDePaisesYFechasHastaLaModificacion() {
		DeclaracionModelo declaracion = declaracion("B24242422");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarTitular(titular(), declaracion)));

		Titular nifExtranjero = titular();
		// France as the country of a NIF document gives only G202; the same NIF with ES gives G201
		// in the last check.
		nifExtranjero.setCodPais("FR");
		nifExtranjero.setNif("12345678A");
		assertEquals(List.of("G202[textoCodPais]"), errores(ValidacionesDeclaracionModelo.validarTitular(nifExtranjero, declaracion)),
				"un NIF ha de ser de Espa\u00f1a, y solo entonces se comprueba");
		// Document type 03 with the French country passes.
		nifExtranjero.setTipoDI("03");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarTitular(nifExtranjero, declaracion)), "un pasaporte franc\u00e9s");

		Titular mal = titular();
		// Four bad fields give four errors in the order document type, residence country,
		// nationality, phone.
		mal.setTipoDI("09");
		mal.setCodPaisResi("ZZ");
		mal.setNacion("Atl\u00e1ntida");
		mal.setTelefono("9440");
		assertEquals(List.of("G335[textoCodTipoDI]", "G204[textoCodPaisResidencia]", "G203[textoNacionalidad]", "G30[textoTelefono]"),
				errores(ValidacionesDeclaracionModelo.validarTitular(mal, declaracion)));

		Titular posterior = titular();
		posterior.setNif("12345678A");
		// A modification date one month before the holder's alta date adds G200 on fecha ahead of
		// the NIF error; this changes the shared declaration, which is not used again.
		declaracion.setCModFechaModificacion("01/02/2026");
		assertEquals(List.of("G200[fecha]", "G201[textoNif]"), errores(ValidacionesDeclaracionModelo.validarTitular(posterior, declaracion)));
	}

	@Test
	void sinTitularesUnaMarcaYSoloUna() {
		DeclaracionModelo declaracion = declaracion("B24242422");
		TitularesReales titulares = new TitularesReales();
		// Neither mark gives G126, both give G84, and sinObligacion alone passes.
		assertEquals(List.of("G126[checkSinCambios]"), errores(ValidacionesDeclaracionModelo.validarTitularesReales(titulares, declaracion)));
		titulares.setSinCambios(true);
		titulares.setSinObligacion(true);
		assertEquals(List.of("G84[checkSinCambios]"), errores(ValidacionesDeclaracionModelo.validarTitularesReales(titulares, declaracion)));
		titulares.setSinCambios(false);
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarTitularesReales(titulares, declaracion)));
	}

	/** A change of fiscal domicile to Gran Vía 10, 48001, province 48, municipality 20; the social answer unset. */
	static CambioDomicilio cambioFiscal() {
		CambioDomicilio c = new CambioDomicilio();
		c.setComCambioDomFiscal(true);
		c.setDomFiscalDASiglas("CL");
		c.setDomFiscalDAVia("GRAN VIA");
		c.setDomFiscalDANum("10");
		c.setDomFiscalDACodPostal("48001");
		c.setDomFiscalDAProvincia(48);
		c.setDomFiscalDAMunicipio(20);
		c.setDomFiscalDALetra("");
		c.setDomFiscalDAPiso("");
		c.setDomFiscalDAMano("");
		c.setDomFiscalDATelefono("");
		// The blank social answer is what the third check of the domicile test reports as G114.
		c.setDomSocial("");
		return c;
	}

	/** The social domicile copied from the fiscal one. */
	static void socialIgualAlFiscal(CambioDomicilio c) {
		c.setDomSocialDASiglas(c.getDomFiscalDASiglas());
		c.setDomSocialDAVia(c.getDomFiscalDAVia());
		c.setDomSocialDANum(c.getDomFiscalDANum());
		c.setDomSocialDACodPostal(c.getDomFiscalDACodPostal());
		c.setDomSocialDAProvincia(c.getDomFiscalDAProvincia());
		c.setDomSocialDAMunicipio(c.getDomFiscalDAMunicipio());
		c.setDomSocialDALetra(c.getDomFiscalDALetra());
		c.setDomSocialDAPiso(c.getDomFiscalDAPiso());
		c.setDomSocialDAMano(c.getDomFiscalDAMano());
		c.setDomSocialDATelefono(c.getDomFiscalDATelefono());
	}

	@Test
	void cambioDeDomicilioSegunLasCausasYElDomicilioSocial() {
		DeclaracionModelo sinCausaDeDomicilio = declaracion("B25252529");
		// Without a domicile cause on the declaration, even an empty change gives only G111.
		assertEquals(List.of("G111[]"), errores(ValidacionesDeclaracionModelo.validarDatosCambioDomicilio(new CambioDomicilio(), sinCausaDeDomicilio)));

		DeclaracionModelo alta = declaracion("B25252529");
		alta.setCAltaSolAltaCenso(true);
		CambioDomicilio soloSocial = new CambioDomicilio();
		soloSocial.setComCambioDomSocial(true);
		// In an alta, changing only the social domicile requires the fiscal box.
		assertEquals(List.of("G113[checkCambioDomFiscal]"), errores(ValidacionesDeclaracionModelo.validarDatosCambioDomicilio(soloSocial, alta)));

		CambioDomicilio cambio = cambioFiscal();
		// A 99 postcode, a three-digit phone and the blank social answer give three errors in that
		// order.
		cambio.setDomFiscalDACodPostal("99001");
		cambio.setDomFiscalDATelefono("944");
		assertEquals(List.of("validacionCodigoPostal[textoDomFiscalDACodPostal]", "G30[textoDomFiscalDATelefono]", "G114[checkSNDomSocial]"),
				errores(ValidacionesDeclaracionModelo.validarDatosCambioDomicilio(cambio, alta)));

		cambio = cambioFiscal();
		// Answering N with a social domicile equal to the fiscal one flags every social field
		// together under G115; changing just the floor to 2 clears it.
		cambio.setDomSocial("N");
		socialIgualAlFiscal(cambio);
		assertEquals(List.of("G115[checkSNDomSocial, textoDomSocialDACodPostal, textoDomSocialDATelefono, textoDomSocialDANum, "
				+ "textoDomSocialDALetra, textoDomSocialDAPiso, textoDomSocialDAMano, comboDomSocialDAMunicipio, comboDomSocialDAProvincia, "
				+ "textoDomSocialDAVia, comboDomSocialDASiglas]"), errores(ValidacionesDeclaracionModelo.validarDatosCambioDomicilio(cambio, alta)),
				"un social distinto que es el mismo");
		cambio.setDomSocialDAPiso("2");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarDatosCambioDomicilio(cambio, alta)));
	}

	static DomicilioEstadoResidencia residencia(String domicilio, String pais, String formaJuridica) {
		DomicilioEstadoResidencia r = new DomicilioEstadoResidencia();
		r.setDomicilio(domicilio);
		r.setCodPaises(pais);
		r.setFormaJuridica(formaJuridica);
		return r;
	}

	@Test
	void estadoDeResidenciaYElAnexo5bQueLaEntidadDebeTener() throws Exception {
		// All three fields empty give the required-field error on each one.
		assertEquals(List.of("todosCamposObligatorios[textoDomicilio]", "todosCamposObligatorios[comboPaises]",
				"todosCamposObligatorios[textoFormaJuridica]"),
				errores(ValidacionesDeclaracionModelo.validarDomicilioEstadoResidencia(residencia("", "", ""), declaracion("26262626F"))));

		// a declaration stored as the reasons screen stores it, so that its annex 5b can be saved
		Declarante declarante = new Declarante();
		declarante.setNif("N2828282J");
		CabeceraDeclaracion cabecera = new CabeceraDeclaracion();
		cabecera.setNifDeclarante("N2828282J");
		cabecera.setIdModelo("036");
		cabecera.setIdEjercicio(2026);
		// The header is stored first and the entity is built on the same header, whose id the
		// annex 5b save below uses.
		new DeclaracionModeloNegocioImp<>().grabarDeclaracion(declarante, cabecera);
		DeclaracionModelo entidad = new DeclaracionModelo(declarante, cabecera);
		entidad.setCAltaSolAltaCenso(true);
		DomicilioEstadoResidencia completa = residencia("1 RUE DE RIVOLI PARIS", "FR", "SOCIETE ANONYME");
		// A complete residence for an alta entity still fails on the annex 5b button while none is
		// stored for it.
		assertEquals(List.of("anexo5b[botonAnexo5b]"), errores(ValidacionesDeclaracionModelo.validarDomicilioEstadoResidencia(completa, entidad)));

		// an annex 5b that changes only the social domicile is enough
		CambioDomicilio social = new CambioDomicilio();
		social.setComCambioDomSocial(true);
		social.setDomSocialDAVia("GRAN VIA");
		// Saves the annex through the screen class with only the social via filled, and that is
		// enough for the next check to pass.
		NegocioFactory.getDeclaracionModeloNegocio().grabar(new PantallaDatosCambioDomicilio(), social, entidad.getId());
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarDomicilioEstadoResidencia(completa, entidad)));
	}

	@Test
	void domicilioSocialTodoObligatorioYElCodigoPostalDeUnaProvincia() {
		assertEquals(List.of("todosCamposObligatorios[comboSiglasVia]", "todosCamposObligatorios[textoVia]",
				"todosCamposObligatorios[textoCodigoPostal]", "todosCamposObligatorios[comboProvincias]",
				"todosCamposObligatorios[comboMunicipios]", "todosCamposObligatorios[textoDescripcion]"),
				errores(ValidacionesDeclaracionModelo.validarDomicilioSocial(new DomicilioSocial())));
		// All six fields are filled but the postcode starts with 99: only the postcode error comes
		// out, and 48001 clears it.
		DomicilioSocial domicilio = new DomicilioSocial();
		domicilio.setSiglasVia("CL");
		domicilio.setVia("GRAN VIA");
		domicilio.setCodPostal("99001");
		domicilio.setCodProv(48);
		domicilio.setCodMuni(20);
		domicilio.setDescripcion("SEDE");
		assertEquals(List.of("validacionCodigoPostal[textoCodigoPostal]"), errores(ValidacionesDeclaracionModelo.validarDomicilioSocial(domicilio)));
		domicilio.setCodPostal("48001");
		assertEquals(List.of(), errores(ValidacionesDeclaracionModelo.validarDomicilioSocial(domicilio)));
	}
}
