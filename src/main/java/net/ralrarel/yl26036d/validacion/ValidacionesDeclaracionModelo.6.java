/*
 * Checks the data typed on several declaration screens and returns the problems found as lists of
 * ErrorValidacion. Each static method takes the entity objects filled from one screen and tests
 * mandatory fields and formats in a fixed order. For each failure it appends a new error naming
 * the screen properties to highlight and a message key; mandatory-field errors also carry the
 * critical message class and the ERROR_CAMPO_OBLIGATORIO code. No state is kept between calls, and
 * an empty list means the screen passed. The residence-address check also loads annex 5b through
 * the business layer, and the activity check hands date rules to
 * ValidacionesActividad.validarFechas, then turns its numeric results into messages.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio;

/**
 * Holds only static methods with no fields, so callers use it without an instance and every call
 * starts from an empty error list.
 */
public class ValidacionesDeclaracionModelo {

	/**
	 * Requires the address, country and legal form. When
	 * ValidacionesDeclarante.habilitarCambioDomicilio says the declaration needs annex 5b, it also
	 * loads that annex and requires a street in its fiscal or its social address. Errors are added
	 * in that order, so one call can return up to four of them.
	 */
	public static List<ErrorValidacion> validarDomicilioEstadoResidencia(DomicilioEstadoResidencia domicilioEstadoResidencia, DeclaracionModelo declaracion) {
		// Lista con los errores de la pantalla
		List<ErrorValidacion> listaErroresDomicilioEstadoResidencia = new ArrayList<>();
		// Datos obligatorios
		if (MetodosComunes.esVacio(domicilioEstadoResidencia.getDomicilio())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoDomicilio");
			listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacioOCero(String.valueOf(domicilioEstadoResidencia.getCodPaises()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboPaises");
			listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(domicilioEstadoResidencia.getFormaJuridica())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoFormaJuridica");
			listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Si debe cumplimentar el ANEXO 5b de cambio de domicilio y no lo
		// tiene cumplimentado
		if (ValidacionesDeclarante.habilitarCambioDomicilio(declaracion)) {
			// Starting from a new object rather than null means that if cargar throws, this empty
			// instance is the one tested below.
			CambioDomicilio cambioDomicilio = new CambioDomicilio();
			IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
			try {
				// The declaration id is passed for both id arguments of cargar, and the result is
				// cast straight to CambioDomicilio.
				cambioDomicilio = (CambioDomicilio) declaracionModeloNegocio.cargar(new PantallaDatosCambioDomicilio(), declaracion.getId(), declaracion.getId());
			} catch (PersistenceException e) {
				// A persistence failure is only logged and validation carries on, so the caller
				// still gets a list instead of an exception.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
			// The annex passes only when at least one of the two street fields is filled. For
			// example, a fiscal street filled and a social one empty gives no error, and both
			// empty gives the annex 5b error.
			if ((cambioDomicilio != null) && !((!MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDAVia())) || (!MetodosComunes.esVacio(cambioDomicilio.getDomSocialDAVia())))) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("botonAnexo5b");
				listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "036.error.comun.anexo5b", propiedades, 
						ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
			} else if (cambioDomicilio == null) {
				// A null result from cargar gets the same annex 5b error, so a missing annex and
				// an empty annex read the same to the user.
				List<String> propiedades = new ArrayList<>();
				propiedades.add("botonAnexo5b");
				listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "036.error.comun.anexo5b", propiedades, 
						ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
			}
		}
		return listaErroresDomicilioEstadoResidencia;
	}
	
	/**
	 * Requires street type, street, postal code, province, municipality and description, then
	 * checks the postal code format. A missing postal code therefore gives only the mandatory
	 * error and never the format error as well.
	 */
	public static List<ErrorValidacion> validarDomicilioSocial(DomicilioSocial domicilioSocial) {
		// Lista con los errores de la pantalla
		List<ErrorValidacion> listaErroresDomicilioSocial = new ArrayList<>();
		// Datos obligatorios
		if (MetodosComunes.esVacio(domicilioSocial.getSiglasVia())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboSiglasVia");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if (MetodosComunes.esVacio(domicilioSocial.getVia())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoVia");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if (MetodosComunes.esVacio(domicilioSocial.getCodPostal())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoCodigoPostal");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Province and municipality are numeric codes, so they are turned into text with
		// String.valueOf before the empty-or-zero test that esVacioOCero performs.
		if(MetodosComunes.esVacioOCero(String.valueOf(domicilioSocial.getCodProv()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboProvincias");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacioOCero(String.valueOf(domicilioSocial.getCodMuni()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboMunicipios");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if (MetodosComunes.esVacio(domicilioSocial.getDescripcion())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoDescripcion");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Formato del código postal
		boolean validarProvinciaCodPostal = true;
		// The format check runs only for a non-null, non-empty code. The true flag asks
		// ValidacionesGenericas.validarCodigoPostal to apply its province-related check as well.
		if ((domicilioSocial.getCodPostal() != null) && (!"".equalsIgnoreCase(domicilioSocial.getCodPostal()))
				&& (!ValidacionesGenericas.validarCodigoPostal(domicilioSocial.getCodPostal(), validarProvinciaCodPostal))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoCodigoPostal");
			// This error uses the shorter constructor, so it carries no critical class or error
			// code, unlike the mandatory errors above.
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.incorrecto", "error.validacionCodigoPostal",
					propiedades));
		}
		return listaErroresDomicilioSocial;
	}
	
	/**
	 * Reads the activity, its place and the circumstance from the map under the keys "Actividad",
	 * "ActividadLugar" and "Circunstancia". The instances created first are replaced at once by
	 * the map values. It then checks the epigraph, cause, province, municipality, postal code,
	 * registration reference and the two dates, in that order.
	 */
	public static List<ErrorValidacion> validarDatosActividad(Map<String, Object> objetosDeclaracion, DeclaracionModelo declaracion) {
		Actividad actividad = new Actividad();
		ActividadLugar actividadLugar = new ActividadLugar();
		actividad = (Actividad) objetosDeclaracion.get("Actividad");
		actividadLugar = (ActividadLugar) objetosDeclaracion.get("ActividadLugar");
		// Lista con los errores de la pantalla
		List<ErrorValidacion> listaErroresDatosActividad = new ArrayList<>();
		// Epigrafe
		if (MetodosComunes.esVacio(actividad.getIdEpigrafe())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoEpigrafe");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "comun.Epigrafe", propiedades, 
					ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Causa
		if (!MetodosComunes.esVacio(actividadLugar.getCodCausa()) && !"ALT".equalsIgnoreCase(actividadLugar.getCodCausa()) && !"BAJ".equalsIgnoreCase(actividadLugar.getCodCausa())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("checkAlta");
			propiedades.add("checkBaja");
			listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLugar.error.G202", propiedades));
		}
		// The province becomes mandatory only once either the alta or the baja checkbox is ticked.
		if((actividadLugar.isCheckAlta() || actividadLugar.isCheckBaja()) && MetodosComunes.esVacioOCero(String.valueOf(actividadLugar.getCodProv()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboProvincias");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		// Si el epigrafe es de profesional o artista y la provincia es
		// distinta a 48 error
		if((ValidacionesActividad.isEpigrafeProfesional(actividad.getIdEpigrafe()) || ValidacionesActividad.isEpigrafeArtista(actividad.getIdEpigrafe())) && 
				(!MetodosComunes.esVacioOCero(String. valueOf(actividadLugar.getCodProv())) && (actividadLugar.getCodProv() != 48))) {
			// Reached only when a province is actually given, so an empty province stays the job
			// of the mandatory check above and never also raises G110.
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboProvincias");
			listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLugar.error.G110", propiedades));
		}
		// The municipality follows the same rule as the province: it is mandatory only when alta
		// or baja is ticked.
		if((actividadLugar.isCheckAlta() || actividadLugar.isCheckBaja()) && MetodosComunes.esVacioOCero(String.valueOf(actividadLugar.getCodMuni()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboMunicipios");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		// Si se informa el campo codigo postal
		if (!MetodosComunes.esVacio(actividadLugar.getCodigoPostal())) {
			// Codigo Postal debe tener 5 digitos
			if( actividadLugar.getCodigoPostal().length() != 5) {
				// Only the length is tested here, so five non-digit characters pass this step and
				// reach the prefix checks.
				List<String> propiedades = new ArrayList<>();
				propiedades.add("textoCodigoPostal");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
			} else {
				// Extraemos los dos primeros digitos del codigo postal
				String provCodigoPostalInicio = actividadLugar.getCodigoPostal().substring(0, 2);
				// Extraemos los tres ultimos digitos del codigo postal
				String provCodigoPostalFinal = actividadLugar.getCodigoPostal().substring(2, 5);
				// Si los dos primeros digitos son distintos a la provincia
				// error
				if (!provCodigoPostalInicio.equals(
						String.valueOf(String.valueOf("00" + String.valueOf(actividadLugar.getCodProv()))
								.substring(String.valueOf(actividadLugar.getCodProv()).length())))) {
					// The expected prefix comes from padding the province code to two digits. "00"
					// plus the code, with the code's own length cut off the front, gives province
					// 1 as "001" then "01", and province 48 as "0048" then "48". Any mismatch with
					// the first two characters adds G337.
					List<String> propiedades = new ArrayList<>();
					propiedades.add("textoCodigoPostal");
					listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));
				}
				// Si los dos primeros digitos son 00 o los tres ultimos 000
				if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
					// This runs even after G337, so a code such as "00000" can report both G337
					// and G322 against the same field.
					List<String> propiedades = new ArrayList<>();
					propiedades.add("textoCodigoPostal");
					listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
				}
			}
		}
		// The reference must be 9 characters long. The length test comes first and short-circuits,
		// so substring(1, 8) never runs on a shorter value. The first letter is upper-cased before
		// it is compared with F, P or A, and the final character must match the value from
		// calcularLetraControlNumRef.
		if (!MetodosComunes.esVacio(actividadLugar.getReferenciaAlta())) {
			// Contiene el formato correcto, letra + 7 números + letra
			if (!((actividadLugar.getReferenciaAlta().length() == 9)
							&& (Stream.of("F").anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::startsWith)
									|| Stream.of("P").anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::startsWith)
									|| Stream.of("A").anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::startsWith))
								&& MetodosComunes.esNumero(actividadLugar.getReferenciaAlta().substring(1, 8))
								&& Stream.of(calcularLetraControlNumRef(actividadLugar.getReferenciaAlta())).anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::endsWith))) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("textoNumReferenciaAlta");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLugar.error.G208", propiedades));
			}
		} else if (actividad.getMapaEstado().get("textoNumReferenciaAlta").equals(ConstantesModelo.ESTADO.HABILITADO)) {
			// An empty reference is an error only while the activity's state map marks
			// textoNumReferenciaAlta as HABILITADO.
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoNumReferenciaAlta");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		String fechaInicio = "";
		// FECHA INICIO ACTIVIDAD
		fechaInicio = actividad.getFechaInicio();
		int codigoError = 0;
		Circunstancia circunstancia = new Circunstancia();
		circunstancia = (Circunstancia) objetosDeclaracion.get("Circunstancia");
		// validarFechas returns 0 when the date is acceptable. Codes 340, 343, 366, 367 and 368
		// each map to the message key with the same number, and any other non-zero code adds
		// nothing.
		codigoError = ValidacionesActividad.validarFechas(declaracion, circunstancia, "ACT", fechaInicio, objetosDeclaracion);
		if (codigoError != 0) {
			if (codigoError == 340) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
			}
			// Code 343 is shown only when a start date was actually typed, so an empty field is
			// never reported as wrongly formatted.
			if (codigoError == 343 && !MetodosComunes.esVacio(actividad.getFechaInicio())) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G343", propiedades));
			}
			if (codigoError == 366) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G366", propiedades));
			}
			if (codigoError == 367) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G367", propiedades));
			}
			if (codigoError == 368) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G368", propiedades));
			}
		}
		// The place date is checked with the same circumstance and the "ACT_LUGAR" type. The code
		// is reset before being reused for the second result.
		codigoError = 0;
		String fechaLugar = "";
		// FECHA LUGAR ACTIVIDAD
		fechaLugar = actividadLugar.getFecha();
		codigoError = ValidacionesActividad.validarFechas(declaracion, circunstancia, "ACT_LUGAR", fechaLugar, objetosDeclaracion);
		if (codigoError != 0) {
			// Si no esta informado y hay causa informada
			if (codigoError == 340 && ((actividadLugar.isCheckAlta() || actividadLugar.isCheckBaja()))) {
				// Unlike the start date, a missing place date (340) matters only when alta or baja
				// is ticked.
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
			}
			// As with the start date, 343 needs a typed value before it is reported.
			if (codigoError == 343 && !MetodosComunes.esVacio(actividadLugar.getFecha())) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G343", propiedades));
			}
			if (codigoError == 366) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G366", propiedades));
			}
			if (codigoError == 367) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G367", propiedades));
			}
			if (codigoError == 368) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G368", propiedades));
			}
		}
		// The list can hold several errors for one property, such as the two postal-code errors,
		// and the caller receives them in the order the checks ran.
		return listaErroresDatosActividad;
	}
}
