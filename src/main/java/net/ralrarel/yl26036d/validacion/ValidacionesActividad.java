/*
 * Classifies epigrafe codes by their leading digits and by their scope flags, and checks whether a
 * date entered for an activity, an activity place or local premises falls inside the window the
 * census declaration allows. validarFechas reads the declaration's cause flags and the matching
 * circumstance to pick a provisional error code and a reference date through
 * recuperarFechaDeCausa. It passes both to valoresControlFechas, which turns the code into an
 * inclusive dd/MM/yyyy window clipped to the declaration's fiscal year. validarFechas then checks
 * the entered date against that window and returns 0 when it fits. All methods are static and
 * share no state.
 */
package net.ralrarel.yl26036d.validacion;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class ValidacionesActividad {
	
	/**
	 * Si el epigrafe es sujeto a IAE o no
	 */
	public static boolean isEpigrafeSujetaIAE(final String epigrafe) {
		
		// Only codes starting with 4 are reported as not subject; a null code throws
		// NullPointerException, so callers must pass a value.
		if (epigrafe.startsWith(String.valueOf(4))) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Epigrafe de alquiler de bienes inmuebles o de arrendamiento de terrenos
	 */
	public static boolean isEpigrafeAlquilerOTerrenos(final String epigrafe) {
		
		// Null or empty gives false; otherwise only the first four characters are looked up in the
		// shared list, so a non-empty code must have at least four characters and any longer code
		// whose prefix is listed matches.
		if (epigrafe != null && !"".equals(epigrafe) && 
				Arrays.asList(ConstantesModelo.epigrafesAlquilerOTerrenos).contains(epigrafe.substring(0, 4))) {
			return true;
		}
		
		return false;
	}
	
	public static boolean isEpigrafeAlquilerOTerrenosDeshabilitar(final String epigrafe) {
		
		// Uses the same list as isEpigrafeAlquilerOTerrenos but compares the whole code, so only
		// an exact entry matches.
		if (epigrafe != null && !"".equals(epigrafe) &&
				Arrays.asList(ConstantesModelo.epigrafesAlquilerOTerrenosDeshabilitar).contains(epigrafe)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Si el epigrafe es profesional (empieza por 2)
	 */
	public static boolean isEpigrafeProfesional(final String epigrafe) {
		
		if (epigrafe.startsWith(String.valueOf(2))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Si el epigrafe es artístico (empieza por 3)
	 */
	public static boolean isEpigrafeArtista(final String epigrafe) {
		
		if (epigrafe.startsWith(String.valueOf(3))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Si es epigrafe de ganaderia (empieza por 10)
	 */
	public static boolean isEpigrafeGanaderia(final String epigrafe) {
		
		// The prefix is two characters: "1011" matches while "1" or "11" do not.
		if (epigrafe.startsWith(String.valueOf(10))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Provincia, municipio o estatal
	 */
	public static String ambitoEpigrafe(final Epigrafe epigrafe) {
		
		// Scopes are checked in the order estatal, provincial, municipal, so the widest scope
		// flagged S, X or Y (any case) wins; a code flagged both estatal and municipal gives
		// ESTATAL, and no flag gives an empty string.
		if ("S".equalsIgnoreCase(epigrafe.getAmbitoEstatal()) || 
				"X".equalsIgnoreCase(epigrafe.getAmbitoEstatal()) ||
				"Y".equalsIgnoreCase(epigrafe.getAmbitoEstatal())) {
			
			return "ESTATAL";
			
		} else if ("S".equalsIgnoreCase(epigrafe.getAmbitoProvincial()) || 
				"X".equalsIgnoreCase(epigrafe.getAmbitoProvincial()) ||
				"Y".equalsIgnoreCase(epigrafe.getAmbitoProvincial())) {
			
			return "PROVINCIAL";
			
		} else if ("S".equalsIgnoreCase(epigrafe.getAmbitoMunicipal()) || 
				"X".equalsIgnoreCase(epigrafe.getAmbitoMunicipal()) ||
				"Y".equalsIgnoreCase(epigrafe.getAmbitoMunicipal())) {
			
			return "MUNICIPAL";
			
		} else {
			
			return "";
		}
	}
	
	/**
	 * Comprobamos si el epigrafe tiene ambito Municipal y fuera de Ralrarel. 
	 */
	public static boolean isAmbitoMunicipalNoRalrarel(final Epigrafe epigrafe, final DeclaracionModelo declaracion) {
		
		String strDomicilioFiscalRalrarel = "";
		
		// The Ralrarel fiscal address flag comes from the registration section, else from the
		// modification section; a non-empty Rdm value then overrides either.
		if (!MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel()) ) {
			strDomicilioFiscalRalrarel = declaracion.getCAltaDomFiscalRalrarel();
		} else if (!MetodosComunes.esVacio(declaracion.getCModDomFiscalRalrarel()) ) {
			strDomicilioFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
		}
		
		if (!MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel()) ) {
			strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
		}
		
		// Any flag other than S, including the empty one left when no section filled it, counts as
		// outside Ralrarel.
		if ("MUNICIPAL".equalsIgnoreCase(ambitoEpigrafe(epigrafe)) && !"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)) {
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * 
	 * Validacion de fechas
	 * 
	 * @param tipo ACT (actividades)
	 * ACT_LUGAR (Actividades lugar) 
	 * ACT_LOCAL (Actividades Locales)
	 * @return codigo de error, 0 si la fecha es valida
	 */
	public static int validarFechas(final DeclaracionModelo declaracion, final Circunstancia circunstancia, 
			final String tipo, String fecha, final Map<String, Object> objetosDeclaracion) {
		
		Actividad actividad = new Actividad();
		ActividadLugar actividadLugar = new ActividadLugar();
		ActividadLocales actividadLocal = new ActividadLocales();
		ActividadRegimen actividadRegimen = new ActividadRegimen();
		
		// Entities are looked up in the map by these keys; a missing key gives null, which matters
		// only on the branches that read that entity: actividad for non-ACT types on the
		// modification branch, actividadLugar for ACT_LUGAR, actividadLocal for ACT_LOCAL.
		actividad = (Actividad)objetosDeclaracion.get("Actividad");
		actividadLugar = (ActividadLugar)objetosDeclaracion.get("ActividadLugar");
		actividadLocal = (ActividadLocales)objetosDeclaracion.get("ActividadLocales");
		actividadRegimen = (ActividadRegimen)objetosDeclaracion.get("ActividadRegimen");
		
		String fechaTraslado = "";
		String fechaIni = "";
		String fechaFin = "";
		boolean permitirFecha = true;
		int codigoError = 0;
		
		// For individuals the checks below are independent ifs, so a later match overwrites an
		// earlier code; a registration that also carries a regime-modification circumstance ends
		// with 343 when a date is entered. Each branch also needs a non-null circumstance of the
		// matching kind.
		if (ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())) {
			
			if ((declaracion.isCAltaSolAltaCenso() || declaracion.isCAltaCondEmpresario() || 
					declaracion.isCAltaPerEntBizERARfueraBiz() || declaracion.isCAltaCaracterPrevio()) 
					&& (circunstancia != null && circunstancia.isCirAlta())) {
				
				//Alta
				fechaTraslado = recuperarFechaDeCausa(declaracion);
				// Code 366 makes valoresControlFechas accept dates from the cause date up to one
				// week from today.
				codigoError = 366;
				
			} else if ((declaracion.isCModCaracterEfectivo() || 
					declaracion.isCModActEcoLocales()) && (circunstancia != null && circunstancia.isCirModAltaActividades())) {
				
				// ACT uses the cause date, while place and premises records take the activity's
				// start date from the map; code 368 later opens the window on 1 January of the
				// fiscal year.
				if ("ACT".equalsIgnoreCase(tipo)) {
					fechaTraslado = recuperarFechaDeCausa(declaracion);
				} else {
					//ACT_LUGAR y ACT_LOCAL
					fechaTraslado = actividad.getFechaInicio();
				}
				//Alta actividades
				codigoError = 368;
			}
			
			if ((declaracion.isCModIva() || declaracion.isCModIrpf()) && (circunstancia != null && circunstancia.isCirModRegimenes())
					&& !MetodosComunes.esVacio(fecha)) {
				codigoError = 343;
			}
			
			// On local-activity changes an entered ACT date is refused with 343. Place records use
			// the cause date and pick 366 for ALT and 369 for BAJ, and any other cause keeps the
			// previous code. Premises records pick 366 for ALT and 369 for any other cause.
			if (declaracion.isCModActEcoLocales() && (circunstancia != null && circunstancia.isCirModActividadesLocales())) {
				
				if ("ACT".equalsIgnoreCase(tipo) && !MetodosComunes.esVacio(fecha)) {
					codigoError = 343;
				} else if ("ACT_LUGAR".equalsIgnoreCase(tipo)) {
					
					fechaTraslado = recuperarFechaDeCausa(declaracion);
					
					if ("ALT".equalsIgnoreCase(actividadLugar.getCodCausa())) {
						codigoError = 366;
					} else if ("BAJ".equalsIgnoreCase(actividadLugar.getCodCausa())) {
						codigoError = 369;
					}
				}
				
				// This is a plain if, but tipo can equal only one value, so it never overlaps the
				// branches above.
				if ("ACT_LOCAL".equalsIgnoreCase(tipo)) {
					
					fechaTraslado = recuperarFechaDeCausa(declaracion);
					
					if ("ALT".equalsIgnoreCase(actividadLocal.getCodCausa())) {
						codigoError = 366;
					} else {
						codigoError = 369;
					}
				}
			}
		} else {
			
			// For other taxpayers this is a single else-if chain: only the first matching flag set
			// applies, and no circumstance is checked.
			if (declaracion.isCAltaSolAltaCenso() || 
					declaracion.isCAltaCondEmpresario() || declaracion.isCAltaCaracterEfectivo()) {
				
				fechaTraslado = recuperarFechaDeCausa(declaracion);
				codigoError = 366;
				
			} else if (declaracion.isCModCaracterEfectivo() || declaracion.isCModActEcoLocales()) {
				
				if ("ACT".equals(tipo) && !MetodosComunes.esVacio(fecha)) {
					// valoresControlFechas resets permitirFecha to false on entry, so the outcome
					// for 343 comes from the code itself.
					permitirFecha = false;
					codigoError = 343;
				} else if ("ACT_LUGAR".equalsIgnoreCase(tipo)) {
					
					fechaTraslado = recuperarFechaDeCausa(declaracion);
					
					if ("ALT".equalsIgnoreCase(actividadLugar.getCodCausa())) {
						codigoError = 366;
					} else if ("BAJ".equalsIgnoreCase(actividadLugar.getCodCausa())) {
						codigoError = 369;
					}
				} else if ("ACT_LOCAL".equalsIgnoreCase(tipo)) {
					
					fechaTraslado = recuperarFechaDeCausa(declaracion);
					
					if ("ALT".equalsIgnoreCase(actividadLocal.getCodCausa())) {
						codigoError = 366;
					} else {
						codigoError = 369;
					}
				}
			}
		}
		
		//Valores control de fechas
		Map<String, Object> objetosFechas = new HashMap<String, Object>();
		// Results come back through a map because these locals are passed by value; the keys read
		// below must match the ones written in valoresControlFechas.
		objetosFechas = ValidacionesActividad.valoresControlFechas(codigoError, fechaTraslado, fechaIni, fechaFin, permitirFecha, declaracion);
		
		fechaIni = (String)objetosFechas.get("fechaIni");
		fechaFin = (String)objetosFechas.get("fechaFin");
		fechaTraslado = (String)objetosFechas.get("fechaTraslado");
		permitirFecha = (Boolean)objetosFechas.get("permitirFecha");
		codigoError = (Integer)objetosFechas.get("codigoError");
		
		// A blank date when one is required gives 340, and an entered date when none is allowed
		// gives 343 and the date is dropped. A blank date when none is allowed keeps the current
		// code, which is 0 when no branch applied.
		if (permitirFecha) {
			
			if (MetodosComunes.esVacio(fecha)) {
				codigoError = 340;
			}
		} else {
			
			if (!MetodosComunes.esVacio(fecha)) {
				codigoError = 343;
				fecha = "";
			}
		}
		
		if (MetodosComunes.esVacio(fecha)) {
			fecha = fechaTraslado;
		} else {
			
			// Both bounds are inclusive, so a date equal to fechaIni or fechaFin clears the code
			// to 0. A date outside the window keeps the code that describes the window it missed.
			if (MetodosComunes.stringToLocalDate(fechaIni, "ES").isAfter(MetodosComunes.stringToLocalDate(fecha, "ES")) ||
					MetodosComunes.stringToLocalDate(fechaFin, "ES").isBefore(MetodosComunes.stringToLocalDate(fecha, "ES"))) {
				
			} else {
				codigoError = 0;
			}
		}
		
		return codigoError;
	}
	
	public static String recuperarFechaDeCausa(final DeclaracionModelo declaracion) {
		
		String fechaTraslado = "";
		
		// The registration date takes priority over the modification date; if both are empty the
		// result is an empty string.
		if (!MetodosComunes.esVacio(declaracion.getCAltaFechaAltaCenso())) {
			fechaTraslado = declaracion.getCAltaFechaAltaCenso();
		} else if (!MetodosComunes.esVacio(declaracion.getCModFechaModificacion())) {
			fechaTraslado = declaracion.getCModFechaModificacion();
		}
		
		return fechaTraslado;
	}
	
	/**
	* Valores de control fechas segun codigo de error
	*/
	private static Map<String, Object> valoresControlFechas(int codigoError, String fechaTraslado, String fechaIni, String fechaFin, 
			boolean permitirFecha, final DeclaracionModelo declaracion) {
		
		String fechaHoy = ""; 
		String fechaHoyMasUnMes = ""; 
		String fechaHoyMenosUnMes = ""; 
		String fechaHoyMasUnaSemana = ""; 
		// All reference dates are taken in the Europe/Madrid zone, so the day does not follow the
		// server's default zone.
		LocalDate hoy = LocalDate.now(ZoneId.of("Europe/Madrid"));
		LocalDate hoyMasUnMes = LocalDate.now(ZoneId.of("Europe/Madrid")).plusMonths(1);
		LocalDate hoyMasUnaSemana = LocalDate.now(ZoneId.of("Europe/Madrid")).plusWeeks(1);
		LocalDate hoyMenosUnMes = LocalDate.now(ZoneId.of("Europe/Madrid")).minusMonths(1);
		
		permitirFecha = false;

		// Automatizar pruebas cambia dia sistema y fecha control pruebas fin ejercicio
		boolean fechaFicheroConfiguracion = false;
		// In development or staging, a fechasistema property read from the configuration file
		// replaces today. Read errors are logged and leave the real date, and a value that does
		// not parse is ignored.
		if (CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
			final String clave = "fechasistema";
			String sFecha = "";
			try {
				final String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();
				sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", clave);

			} catch (Exception e) {
				MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			}
			
			if (!MetodosComunes.esVacio(sFecha)) {
				
				final LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
				if (fechaSistema != null) {
					hoy = fechaSistema;
					hoyMasUnMes = fechaSistema.plusMonths(1);
					hoyMasUnaSemana = fechaSistema.plusWeeks(1);
					hoyMenosUnMes = fechaSistema.minusMonths(1);
					fechaFicheroConfiguracion = true;
				}
			}
		}
		
		/**
		 * obtenemos la fecha de hoy o fin de ejercicio
		 */
		if (!String.valueOf(hoy.getYear()).equals(String.valueOf(declaracion.getEjercicio()))) {
			fechaHoy = new StringBuilder("31/12").append("/").append(String.valueOf(declaracion.getEjercicio())).toString();
		} else {
			fechaHoy = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(hoy);
		}
		
		//Fecha hoy mas un mes
		if (!String.valueOf(hoyMasUnMes.getYear()).equals(String.valueOf(declaracion.getEjercicio()))) {
			fechaHoyMasUnMes = new StringBuilder("31/12").append("/").append(String.valueOf(declaracion.getEjercicio())).toString();
		} else {
			fechaHoyMasUnMes = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(hoyMasUnMes);
		}
		
		//Fecha hoy mas una semana
		if (!String.valueOf(hoyMasUnaSemana.getYear()).equals(String.valueOf(declaracion.getEjercicio()))) {
			fechaHoyMasUnaSemana = new StringBuilder("31/12").append("/").append(String.valueOf(declaracion.getEjercicio())).toString();
		} else {
			fechaHoyMasUnaSemana = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(hoyMasUnaSemana);
		}
		
		//Fecha hoy menos un mes
		if (hoyMenosUnMes.getYear() != declaracion.getEjercicio()) {
			// With ejercicio 2023 and today 10/03/2024, minus one month is 10/02/2024, which is in
			// another year, so the lower bound becomes 01/01/2023.
			fechaHoyMenosUnMes = new StringBuilder("01/01").append("/").append(String.valueOf(declaracion.getEjercicio())).toString();
		} else {
			fechaHoyMenosUnMes = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(hoyMenosUnMes);
		}
		
		//Alta de actividades (codigo 366)
		if (366 == codigoError) {
			fechaIni = fechaTraslado;
			fechaFin = fechaHoyMasUnaSemana;
			permitirFecha = true;
		} else if (369 == codigoError) {
			/**
			 * Baja de actividades (codigo 369). 
			 * No puede ser anterior a un mes.
			 */
			
			fechaIni = fechaHoyMenosUnMes;
			// Code 369 is never returned. It becomes 367 with a window starting one month ago, or
			// 366 with the window starting at the reference date when that date is after today;
			// the date stays required either way.
			codigoError = 367;
			
			//Si la fecha de traslado es > a hoy ponemos alta
			LocalDate fechaTrasladoLD = MetodosComunes.stringToLocalDate(fechaTraslado, "ES");
			if (fechaTrasladoLD.isAfter(hoy)) {
				fechaIni = fechaTraslado;
				codigoError = 366;
			}

			fechaFin = fechaHoyMasUnaSemana;
			permitirFecha = true;
		} else if (368 == codigoError) {
			
			/**
			 * Alta por modificacion: desde el 01/01 del ejercicio hasta hoy mas una semana.
			 */
			fechaIni = new StringBuilder("01/01").append("/").append(String.valueOf(declaracion.getEjercicio())).toString();
			fechaFin = fechaHoyMasUnaSemana;
			permitirFecha = true;
		} else if (343 == codigoError) {
			/**
			 * No se permite informar la fecha.
			 */
			fechaIni = "";
			fechaFin = "";
			fechaTraslado = "";
			// Code 343 empties the window and the reference date, so any entered date is rejected.
			permitirFecha = false;
		} else if (367 == codigoError) {
			/**
			 * Codigo 367: desde hoy menos un mes hasta hoy mas una semana.
			 */
			fechaIni = fechaHoyMenosUnMes;
			fechaFin = fechaHoyMasUnaSemana;
			// A 367 passed in directly gets the same window as a converted 369 but leaves the date
			// optional.
			permitirFecha = false;
		}
		
		Map<String, Object> objetosFechas = new HashMap<String, Object>();
		objetosFechas.put("fechaIni", fechaIni);
		objetosFechas.put("fechaFin", fechaFin);
		objetosFechas.put("fechaTraslado", fechaTraslado);
		objetosFechas.put("permitirFecha", permitirFecha);
		objetosFechas.put("codigoError", codigoError);
		
		return objetosFechas;
	}

}
