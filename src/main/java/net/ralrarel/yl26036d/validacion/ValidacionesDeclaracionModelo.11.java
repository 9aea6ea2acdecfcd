/*
 * Validates form data before it is accepted, returning a list of ErrorValidacion entries, each
 * with an error kind, a message key and the screen field names to flag. validarPresentar checks
 * that the declarant has an activity for the declaration's fiscal year and only then passes to the
 * activity table validation. validarSolicitudNIF runs independent checks on a NIF request; none of
 * them stops at the first failure, so one call can report every missing or wrong field at once. An
 * empty list means no error was found.
 */
package net.ralrarel.yl26036d.validacion;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;

public class ValidacionesDeclaracionModelo {

	/**
	 * Activity checks come first; the activity table is validated only when they pass, so the
	 * caller gets either the activity error or the table errors, never both.
	 */
	public static List<ErrorValidacion> validarPresentar(DeclaracionModelo declaracion, List<ItemTablaActividades> listaActividades, DeclaracionModeloBis declaracionBis) {
		
		List<ErrorValidacion> listaErrores = new ArrayList<ErrorValidacion>();
		
		
		boolean existeActivPral = false;

		// A null or empty activity list gives the same error as a list with no valid principal
		// activity, and the year check is skipped.
		if (declaracion.getDeclarante().getActividades()==null || declaracion.getDeclarante().getActividades().size() == 0) {
			List<String> propiedades=new ArrayList<String>();
			listaErrores.add(new ErrorValidacion("error.obligatorio","036.error.comun.cumplimentacionActividad",propiedades));
		} else {
			// With two or more activities, one must be both marked principal and in the
			// declaration's fiscal year. A lone activity only has to match the year; its principal
			// flag is not read.
			if (declaracion.getDeclarante().getActividades().size() != 1) {
				for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
					// Years are compared with ==, so any one matching entry sets the flag, and
					// later entries cannot clear it.
					if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal() && declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio()) {
						existeActivPral = true;
					}
				}
			} else {
				// Comprobamos que es el ejercicio de la declaración que estamos presentando
				if (declaracion.getDeclarante().getActividades().get(0).getEjercicio() == declaracion.getEjercicio()) {
					existeActivPral = true;
				}
			}
			if (!existeActivPral) {
				List<String> propiedades=new ArrayList<String>();
				listaErrores.add(new ErrorValidacion("error.obligatorio","036.error.comun.cumplimentacionActividad",propiedades));
			}
		}
		
		// Validación Tabla Actividades
		if (listaErrores.size()==0) {
			// The returned list replaces listaErrores rather than being added to it. Nothing is
			// lost, since this branch runs only while the list is still empty.
			listaErrores=validarListaActividades(listaActividades, declaracion, declaracionBis);
		}
		
		validarCasillas78Y79(declaracion);
		
		return listaErrores;

	}



	/**
	 * No realiza ninguna comprobación: siempre devuelve false.
	 * @param declaracion
	 */
	public static boolean validarCasillas78Y79(DeclaracionModelo declaracion){
		boolean erroresCasillas78Y79 = false;
		
		return erroresCasillas78Y79;

	}	
	
	/**
	 * Each check builds its own property list, naming the screen fields to mark. Checks are
	 * independent, so one field can collect several errors, such as an empty postal code also
	 * failing the length test further down.
	 */
	public static List<ErrorValidacion> validarSolicitudNIF(SolicitudNIFModelo solicitudNIFModelo) {
		List<ErrorValidacion> listaErroresSolicitudNIF = new ArrayList<ErrorValidacion>();
		
		// A missing NIF type flags every radio button of the type group, because the error cannot
		// point at a single option.
		if (MetodosComunes.esVacio(solicitudNIFModelo.getNifTipo())) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("radioSociedadAnonima");propiedades.add("radioSociedadLimitada");propiedades.add("radioUTE");
			propiedades.add("radioEntidadNoResidente");propiedades.add("radioEstablecimientoNoResidente");propiedades.add("radioComunidadBienes");
			propiedades.add("radioSociedadCivil");propiedades.add("radioComunidadPropietarios");propiedades.add("radioPartidoPolitico");
			propiedades.add("radioOrganismoAutonomo");propiedades.add("radioEntidadReligiosa");propiedades.add("radioCooperativa");
			propiedades.add("radioAsociacion");propiedades.add("radioFundacion");propiedades.add("radioOtrosTipos");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getEpigrafe()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoEpigrafe");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getNombreRazonSocial()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoNombre");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getSiglasVia()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboSiglasVia");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getVia()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoVia");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		// Codes are turned into strings so a zero counts as empty. A filled province code other
		// than 48 gives a separate "incorrect" error instead of "obligatory".
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCodProv())) )  {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboProvincias");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		} else if (48!=solicitudNIFModelo.getCodProv()){
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboProvincias");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.solicitudNif.error.G46",propiedades));
		}
		
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCodMuni())) )  {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboMunicipios");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCodPostal()))) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoCodigoPostal");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		// Only types "A" and "B", matched without regard to case, need a constitution date and,
		// below, a share capital. Other types may leave both blank.
		if(MetodosComunes.esVacio(solicitudNIFModelo.getFechaConstitucion()) && ("A".equalsIgnoreCase(solicitudNIFModelo.getNifTipo()) || "B".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("fechaConstitucion");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
			
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCapitalSocial())) && ("A".equalsIgnoreCase(solicitudNIFModelo.getNifTipo()) || "B".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoCapitalSocial");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getCheckResidente())) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("checkResidente");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		// Agreement date: if given, it must first parse as a Spanish-format date (G50) and only
		// then is its range checked (G57), so a bad date never gets both errors.
		if (!MetodosComunes.esVacio(solicitudNIFModelo.getFechaAcuerdo())) {
			// Today's date is taken in the Europe/Madrid zone, not the server's default zone, so
			// the limit does not move with the host's settings.
			LocalDate hoy = LocalDate.now(ZoneId.of("Europe/Madrid"));
			// In development or staging, "today" can be replaced by the fechasistema property of
			// section MOD_036_DESA_STAGER in the configuration file. A read failure is logged, and
			// an empty or unparseable value keeps the real date.
			if(CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
				String sFecha = "";
				try {
			        String rutaFichero=CargaInicial.getFicheroConfiguracion().getAbsolutePath();
					sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", "fechasistema");
				} catch (Exception e) {
					MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
				}
				if(!MetodosComunes.esVacio(sFecha)) {
					LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
					if(fechaSistema!=null) hoy = fechaSistema;
				}
			}
			// isDateIn gets this dd/MM/yyyy string as its upper bound and an empty lower bound.
			String fechaHoy = hoy.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
			if(!ValidacionesGenericas.validarFecha(solicitudNIFModelo.getFechaAcuerdo(), "ES")) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("fechaAcuerdo");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G50", propiedades));
			} else {
				if(!MetodosComunes.isDateIn(solicitudNIFModelo.getFechaAcuerdo(),"",fechaHoy)) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("fechaAcuerdo");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.solicitudNif.error.G57", propiedades));
				}
			}
		}
		
		// The same date logic as for the agreement date is repeated for the constitution date,
		// including the test-date override.
		if (!MetodosComunes.esVacio(solicitudNIFModelo.getFechaConstitucion())) {
			LocalDate hoy = LocalDate.now(ZoneId.of("Europe/Madrid"));
			if(CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
				String sFecha = "";
				try {
			        String rutaFichero=CargaInicial.getFicheroConfiguracion().getAbsolutePath();
					sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", "fechasistema");
				} catch (Exception e) {
					MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
				}
				if(!MetodosComunes.esVacio(sFecha)) {
					LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
					if(fechaSistema!=null) hoy = fechaSistema;
				}
			}
			String fechaHoy = hoy.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
			if(!ValidacionesGenericas.validarFecha(solicitudNIFModelo.getFechaConstitucion(), "ES")) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("fechaConstitucion");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G50", propiedades));
			} else {
				if(!MetodosComunes.isDateIn(solicitudNIFModelo.getFechaConstitucion(),"",fechaHoy)) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("fechaConstitucion");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.solicitudNif.error.G57", propiedades));
				}
			}
		}
		
		// Validación Código Postal
		if (!MetodosComunes.esVacio(solicitudNIFModelo.getCodPostal()) ) {
			// A length other than 5 gives G322, and the prefix checks are skipped, so substring is
			// only ever called on exactly five characters.
			if (solicitudNIFModelo.getCodPostal().length() != 5) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G322",propiedades));
			} else {
				String provCodigoPostalInicio = solicitudNIFModelo.getCodPostal().substring(0, 2);
				String provCodigoPostalFinal = solicitudNIFModelo.getCodPostal().substring(2, 5);
				// La provincia se compara con dos dígitos, rellenando con ceros por la izquierda
				if (!(provCodigoPostalInicio.equals(("00" + solicitudNIFModelo.getCodProv()).substring(String.valueOf(solicitudNIFModelo.getCodProv()).length())))) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("textoCodigoPostal");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G337",propiedades));
				}
				// A postal code whose last three digits are "000" or whose first two are "00" also
				// fails with G322. This can add to a G337 already recorded for the same code.
				if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("textoCodigoPostal");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G322",propiedades));
				}
			}
		}
		
		// The phone is optional. When it is filled in, fewer than 9 characters is rejected, while
		// longer values pass this check.
		if (!(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getTelefono())))) {
			if (solicitudNIFModelo.getTelefono().length() < 9) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("textoTelefono");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.cambioDomicilio.error.G30", propiedades));
			}
		}
		
		// A representative with a NIF is required unless the NIF type is "E" or "J", matched
		// without regard to case. A missing representative object and a blank NIF give the same
		// error.
		if( (solicitudNIFModelo.getRepresentante()==null || MetodosComunes.esVacio(solicitudNIFModelo.getRepresentante().getNif()) ) 
				&& !"E".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())
				&& !"J".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("botonRepresentante");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		return listaErroresSolicitudNIF;
	}
	
}
