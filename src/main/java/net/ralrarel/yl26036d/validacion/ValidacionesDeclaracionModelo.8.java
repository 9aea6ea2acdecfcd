/*
 * Checks the local-premises page of a declaration and returns every rule breach as an
 * ErrorValidacion, each carrying an error type, a rule message key and the screen field names to
 * flag. validarDatosLocal takes the ActividadLocales, Circunstancia and Actividad objects from the
 * caller's map and runs each rule in turn without stopping early, so one field can collect several
 * errors, even the same one twice. Reference numbers are checked against a control letter from
 * calcularLetraControlNumRef. Use codes and street-type abbreviations are checked against lookup
 * lists that are loaded from the database on first need and kept in the shared CargaInicial store.
 * Dates go to ValidacionesActividad.validarFechas, whose numeric result is turned into message
 * keys.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Holds only static methods and no fields; the only shared state is the lookup lists cached
 * through CargaInicial.
 */
public class ValidacionesDeclaracionModelo {
	/**
	 * 
	 * Metodo que realiza la validación de la pagina de Datos Local
	 * 
	 * @param Map<String, Object>objetosDeclaracion hashMap con todos los objetos que empleará la validación
	 * @param DeclaracionModelo  declaracion   declaracion de la paginacion
	 * @return List<ErrorValidacion> lista de errores de la validación de la pagina
	 */
	public static List<ErrorValidacion> validarDatosLocal(
			Map<String, Object> objetosDeclaracion, DeclaracionModelo declaracion) {
		
		//Inicialización de Variables 
		List<ErrorValidacion> listaErroresDatosLocal = new ArrayList<>();
		// Counts the ticked cause checkboxes so that G299 (more than one) and G300 (none) can be
		// told apart.
		int checksSeleccionados = 0;
		boolean booEsAlta = false, booEsBaja = false, booEsVariacion = false;
		ActividadLocales actividadLocal = new ActividadLocales();
		// The map must hold these three objects under exactly these keys, and the instances built
		// just above are discarded. A missing entry yields null, and the first getter call on it
		// throws.
		actividadLocal = (ActividadLocales)objetosDeclaracion.get("ActividadLocales");
		Circunstancia circunstancia = new Circunstancia();
		circunstancia = (Circunstancia)objetosDeclaracion.get("Circunstancia");
		Actividad actividad = new Actividad();
		actividad = (Actividad)objetosDeclaracion.get("Actividad");
		//-----------------------------------------------//
		booEsAlta = actividadLocal.isCheckAlta();
		booEsBaja = actividadLocal.isCheckBaja();
		booEsVariacion = actividadLocal.isCheckVariacion();

		// >G299	Solo puede seleccionar un checkbox (Alta, Baja, Variación)
		if (booEsAlta) {
			checksSeleccionados++;
		}
		if (booEsBaja) {
			checksSeleccionados++;
		}
		if (booEsVariacion) {
			checksSeleccionados++;
		}
		// G299 names only the ticked boxes: for example, Alta and Baja ticked gives the properties
		// checkAlta and checkBaja.
		if (checksSeleccionados > 1) {
			List<String> propiedades = new ArrayList<String>();
			if (booEsAlta) {
				propiedades.add("checkAlta");
			}
			if (booEsBaja) {
				propiedades.add("checkBaja");
			}
			if (booEsVariacion) {
				propiedades.add("checkVariacion");
			}
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.incorrecto", "036.pantalla.datosLocal.error.G299", propiedades));
		}

		// >G300	Tiene que seleccionar uno de los checkbox (Alta, Baja, Variación)
		if (!booEsAlta && !booEsBaja && !booEsVariacion) {
			// All three boxes are flagged, because none of them was chosen.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("checkAlta");
			propiedades.add("checkBaja");
			propiedades.add("checkVariacion");
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.obligatorio", "036.pantalla.datosLocal.error.G300", propiedades));
		}

		// >G301 El sistema valida que el código de la causa sea ALT, BAJ o VAR.
		if (!"ALT".equalsIgnoreCase(actividadLocal.getCodCausa())
				&& !"BAJ".equalsIgnoreCase(actividadLocal.getCodCausa())
				&& !"VAR".equalsIgnoreCase(actividadLocal.getCodCausa())) {
			// G301 tests the cause code itself, case-insensitively and independently of the
			// checkboxes. A null or unknown code therefore adds this error even when a box is
			// ticked.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("checkAlta");
			propiedades.add("checkBaja");
			propiedades.add("checkVariacion");
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.incorrecto", "036.pantalla.datosLocal.error.G301", propiedades));
		}

		// >G310 Tiene que seleccionar uno de los checkbox
//		Obligatorio cuando el estado de locales de la página “Actividad” es “LOCALES-SI-SOLO INDIRECTOS”
//		o “LOCALES-SI-TODOS”
		if ((((ConstantesModelo.ESTADO_LOCALES) actividad.getMapaEstadoLocales().get("estadoLocales")).equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS)
				|| ((ConstantesModelo.ESTADO_LOCALES) actividad.getMapaEstadoLocales().get("estadoLocales")).equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_TODOS))
				&& MetodosComunes.esVacio(actividadLocal.getAfectacion())) {
			// estadoLocales from the Actividad map is cast to ESTADO_LOCALES before the
			// comparison. Afectación is required only in the two "locales sí" states, and both the
			// directamente and indirectamente fields are flagged.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("directamente");
			propiedades.add("indirectamente");
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.obligatorio", "036.pantalla.datosLocal.error.G310", propiedades));
		}

		// >G1Debe informar el código de referencia alta
//		OBLIGATORIO cuando el campo está habilitado, se está de alta, la afectación es indirecta, se modifican
//		las actividades con locales en la declaración y en la página “Circunstancia” y los locales son indirectos o todos. 
		if(ConstantesModelo.ESTADO_LOCALES.HABILITADO.equals(actividad.getMapaEstadoLocales().get("textoNumReferenciaAlta")) && booEsAlta){
			// The outer test has already required an enabled field and Alta ticked. Here
			// everything must also hold: indirect afectación, both the declaration and the
			// Circunstancia page marking modified activities with premises, a "locales sí" state,
			// and an empty reference.
			if ("IND"
					.equalsIgnoreCase(actividadLocal.getAfectacion()) && declaracion.isCModActEcoLocales() && circunstancia.isCirModActividadesLocales()
					&& (ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS.equals(actividad.getMapaEstadoLocales().get("estadoLocales"))
							|| ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_TODOS.equals(actividad.getMapaEstadoLocales().get("estadoLocales")))
					&& MetodosComunes.esVacio(actividadLocal.getReferenciaAlta())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoNumReferenciaAlta");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
			}
		}

		// >G1 Debe informar el código de referencia alta
//		OBLIGATORIO cuando el campo está habilitado y se está de baja en la provincia 48 o se ha seleccionado variación.
		if (((booEsBaja && actividadLocal.getCodProv() == 48 && MetodosComunes.esVacio(actividadLocal.getReferenciaAlta()))
				|| (booEsVariacion && MetodosComunes.esVacio(actividadLocal.getReferenciaAlta())))
				&& ConstantesModelo.ESTADO_LOCALES.HABILITADO.equals(actividad.getMapaEstadoLocales()
						.get("textoNumReferenciaAlta"))) {
			// For Baja the reference is required only in province 48; for Variación it is required
			// in any province. If Alta and Variación are both ticked, this block and the previous
			// one can each add the same G1 error.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNumReferenciaAlta");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}

		// >G306 El sistema valida que la referencia de alta debe tener 9 dígitos (incluido el prefijo)
//		Se validará que haya informado el "Código Referencia alta" y muestra el error G306:
		if (!MetodosComunes.esVacio(actividadLocal.getReferenciaAlta()) 
				&& !MetodosComunes.esVacio(actividadLocal.getAfectacion())
				&& !MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getCodProv())) 
				&& ( //Si no, se valida que tenga 9 dígitos
						actividadLocal.getReferenciaAlta().length() != 9
						//si el campo modificación de p/q es “Directamente”:
						|| ("DIR".equalsIgnoreCase(actividadLocal.getAfectacion()))
						//si su prefijo es S
						&&  Stream.of("S").anyMatch(actividadLocal.getReferenciaAlta().toUpperCase()::startsWith)
						//si el campo modificación de p/q es “Indirectamente”, se validará que la referencia de altas su prefijo sea F, P, A o S:
						|| "IND".equalsIgnoreCase(actividadLocal.getAfectacion()) 
						&& !Stream.of("F","P","A","S")
	                       .anyMatch(actividadLocal.getReferenciaAlta().toUpperCase()::startsWith)
						//se validará que tenga los 7 dígitos numéricos después del prefijo
						|| !MetodosComunes.esNumero(actividadLocal.getReferenciaAlta().substring(1, 8)) 
						//y que termine en la letra de control calculada
						|| !Stream.of(calcularLetraControlNumRef(actividadLocal.getReferenciaAlta()))
	                    .anyMatch(actividadLocal.getReferenciaAlta().toUpperCase()::endsWith))) {
			// Runs only when the reference, the afectación and the province are all given. Because
			// && binds tighter than ||, the test reads: length not 9, or DIR with prefix S, or IND
			// without prefix F, P, A or S, or characters 2–8 not numeric, or a wrong final letter.
			// The length test short-circuits first, so substring(1, 8) only sees 9-character
			// values. The numeric test short-circuits before calcularLetraControlNumRef parses the
			// digits. Example: F1234567M passes for IND, while F1234567X fails on its letter.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNumReferenciaAlta");
			listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G306", propiedades));
		}

		// >G1 Debe informar el código uso de local
//		Obligatorio si la afectación es indirecta y no se ha seleccionado variación
		if ("IND".equalsIgnoreCase(actividadLocal.getAfectacion()) && MetodosComunes.esVacio(actividadLocal.getUso())
				&& !actividadLocal.isCheckVariacion()) {
			// The use code is required for indirect afectación unless Variación is ticked. The
			// flag is read again from the entity, with the same value as booEsVariacion.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodUso");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}

		// >G314 El sistema valida el código de uso
//		Si el usuario ha informado el código de uso validaremos que el uso de locales este en la tabla de uso de locales
		if (!MetodosComunes.esVacio(actividadLocal.getUso()) && !contieneUso(actividadLocal)) {
			// G314 runs only for a non-empty code; contieneUso compares it case-insensitively with
			// the cached list of uses.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodUso");
			listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G314", propiedades));
		}

		//> Alta/Baja
		//>>G1 debe infomar la siglas vía
//		OBLIGATORIO si se está de alta o de baja.
		if ("ALT".equalsIgnoreCase(actividadLocal.getCodCausa()) || "BAJ".equalsIgnoreCase(actividadLocal.getCodCausa())) {
			if (MetodosComunes.esVacio(actividadLocal.getSiglasVia())) {
				// This block depends on the cause code, not on the checkboxes, so an unrecognised
				// code skips every address check.
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboSiglasVia");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}
			//>>G320 el sistema valida las siglas vía
			//El sistema valida que las siglas de vía estén en la lista de siglas
			if(!contieneVia(actividadLocal)) {
				// contieneVia is called even when the siglas are missing; a null value matches no
				// code, so both G1 and G320 are then added.
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboSiglasVia");
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G320", propiedades));
			}
		
			//>>G1 debe rellenar la vía
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacio(actividadLocal.getVia())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoVia");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}

			//>>G1 debe rellenar el código provincia
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getCodProv()))) {
				// The province is numeric, so it is turned into text for esVacioOCero; the
				// municipality below is handled the same way.
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboProvincias");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}
			
			//>>G1 debe rellenar el código municipio
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getCodMuni()))) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboMunicipios");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}
			
			//>>G1 Debe relleanar el campo Código postal
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacio(actividadLocal.getCodPostal())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			//>>G322	Validar el código postal	Si el usuario ha informado el código postal lo tiene que validar 
			}else if(actividadLocal.getCodPostal().length()!=5) {
					// A code of the wrong length gets G322 and skips the digit checks below, which
					// rely on exactly five characters.
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("textoCodigoPostal");
					listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
			}else {
					String provCodigoPostalInicio = actividadLocal.getCodPostal().substring(0, 2);
					String provCodigoPostalFinal = actividadLocal.getCodPostal().substring(2, 5);
					// The province is left-padded to two digits by prefixing "00" and dropping as
					// many characters as the province has digits. For example, 48 gives
					// "0048".substring(2) = "48", and 1 gives "001".substring(1) = "01". Postal
					// code 48001 therefore matches province 48, while 20001 adds G337.
					if(!provCodigoPostalInicio.equals(String.valueOf("00"+actividadLocal.getCodProv()).substring(String.valueOf(actividadLocal.getCodProv()).length())))
					{
						//El código de provincia no coincide con los dos primeros dígitos del código postal
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoCodigoPostal");
						listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));
					}
					//Código postal no válido: los tres últimos dígitos son “000” o los dos primeros “00”
					if(provCodigoPostalFinal.equals("000")||provCodigoPostalInicio.equals("00"))
					{
						// G322 is reused for a five-character code whose last three digits are 000
						// or whose first two are 00, such as 48000. It can be added together with
						// G337.
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoCodigoPostal");
						listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
					}
				}

			//>>G307 El sistema valida el código de referencia catastral
//			Solo se validará si el código provincia = 48 (Ralrarel) y el usuario ha informado la referencia catastral.
			if(actividadLocal.getCodProv()==48&&!MetodosComunes.esVacio(actividadLocal.getRefCatastral())) {
				String referenciaCatastral = actividadLocal.getRefCatastral();
				// The catastral reference format is checked only for province 48. Whether it is
				// empty is tested after this block, for every cause.
				if(!ValidacionesGenericas.analizarNumeroFijo(referenciaCatastral)) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("textoNumReferenciaCatastral");
					listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G307",
							propiedades));
				}
				
			}
		}
		
		//** Superficie
//		>>G1	Obligatorio	OBLIGATORIO SIEMPRE
		if (MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getSuperficie()))) {
			// Superficie is required regardless of the cause; its value is turned into text so
			// that esVacioOCero can test it.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoSuperficie");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}

		//>>G1 Obligatorio La referencia catastral	OBLIGATORIA SIEMPRE que no se haya marcado cumplimentarla después. 
		if (!actividadLocal.isCumplimentarRC() && MetodosComunes.esVacio(actividadLocal.getRefCatastral())) {
			// Ticking cumplimentarRC lets the catastral reference stay empty.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNumReferenciaCatastral");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		
		//Campo Fecha
		String fechaLocal = "";
		fechaLocal = actividadLocal.getFecha();
		int codigoError = 0;			
		//Validación de fechas
		codigoError = ValidacionesActividad.validarFechas(declaracion, circunstancia, "ACT_LOCAL", fechaLocal, objetosDeclaracion);
		// validarFechas is told that the date belongs to ACT_LOCAL, and 0 is treated as no error.
		// Only codes 340, 343, 366, 367 and 368 are mapped here, so any other non-zero code adds
		// nothing.
		if(codigoError != 0) {
			if(codigoError == 340) {
				List<String> propiedades = new ArrayList<String>();
				// 340 is the only date code reported with the error.obligatorio type; the others
				// use error.incorrecto.
				propiedades.add("fecha");
				//Se genera el error G340 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
			}
			if(codigoError == 343) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G343 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G343", propiedades));
			}
			if(codigoError == 366) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G366 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G366", propiedades));
			}
			if(codigoError == 367) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G367 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G367", propiedades));
			}
			if(codigoError == 368) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G368 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G368", propiedades));
			}
		}
		// The list is empty when every rule passed; it is never null.
		return listaErroresDatosLocal;
	}

	/**
	 * Método que devuelve la letra del control del número referencia
	 * @param numReferencia String con el número de referencia
	 * @return String con la letra de control
	 */
	public static String calcularLetraControlNumRef(String numReferencia) {
		// Expects at least 8 characters, since substring(1, 8) takes the seven characters after
		// the prefix. Shorter input throws StringIndexOutOfBoundsException, and a non-digit there
		// makes Integer.parseInt throw NumberFormatException.
		String letraControl = "";
		String soloParteNumerica = "";
		String digitosIniciales = "";
		soloParteNumerica = numReferencia.substring(1, 8);
		int numerosPares = 0, numerosImpares = 0;
		String cadena = "ABCDEFGHIJKLMNOPQRSTUVW";
		
		String digitosParaCalculo = "";
		// Prefixes F, P and A each select two leading digits. Any other prefix, including S, adds
		// none, so the string has 9 digits instead of 11.
		if (Stream.of("F").anyMatch(numReferencia.toUpperCase()::startsWith)) {
			digitosIniciales = "18";
		} else if (Stream.of("P")
				   				   .anyMatch(numReferencia.toUpperCase()::startsWith)) {
			digitosIniciales = "13";
		} else if (Stream.of("A")
											 .anyMatch(numReferencia.toUpperCase()::startsWith)) {
			digitosIniciales = "15";
		}
		
		// For F1234567 the digit string is 18 + 48 + 1234567 = 18481234567; for S1234567 it is
		// 481234567.
		digitosParaCalculo = digitosIniciales + "48" + soloParteNumerica;
		for (int i = 0; i < digitosParaCalculo.length(); i++) {
			// esImpar is true for even indices, so positions 0, 2, 4… feed numerosImpares and
			// positions 1, 3, 5… feed numerosPares. For 18481234567 that gives 1+4+1+3+5+7 = 21
			// and 8+8+2+4+6 = 28.
			if (esImpar(i)) {
				numerosImpares += Integer.parseInt(digitosParaCalculo.charAt(i)+"");
			} else {
				numerosPares += Integer.parseInt(digitosParaCalculo.charAt(i)+"");
			}
		}
		// Cada suma se rellena a dos dígitos y se concatenan
		String resultado = "00"+numerosImpares;
		resultado = resultado.substring(String.valueOf(numerosImpares).length());
		resultado = resultado + ("00"+numerosPares).substring(String.valueOf(numerosPares).length());
		
		// The joined sums are read as one number and reduced modulo 23 to pick from the 23 letters
		// A–W. "2128" gives 2128 % 23 = 12, which is M. For S1234567, 20 and 20 give 2020 % 23 =
		// 19, which is T.
		int posicion = Integer.parseInt(resultado) % 23;
		letraControl = cadena.substring(posicion, posicion + 1);
		return letraControl;
	}

	/**
	 * Comprueba si el valor de una casilla es afirmativo
	 * 
	 * @param strValorCasilla
	 * @return boolean
	 */
	private static boolean casillaAfirmativa(String strValorCasilla) {
		return "S"
				.equalsIgnoreCase(strValorCasilla);
	}
	/**
	 * Comprueba si el valor de una casilla es negativo
	 * 
	 * @param strValorCasilla
	 * @return boolean
	 */
	private static boolean casillaNegativa(String strValorCasilla) {
		return "N"
				.equalsIgnoreCase(strValorCasilla);
	}
	
	/**
	 * Indica si una posición contada desde cero es impar contada desde uno,
	 * es decir, devuelve true cuando el número es par.
	 * 
	 * @param numero posición contada desde cero
	 * @return true si el número es par
	 */
	public static boolean esImpar(int numero) {
		if (numero % 2 == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Comprobación de si el uso es correcto
	 */
	private static boolean contieneUso(ActividadLocales actividadLocal) {
		// >G314
		@SuppressWarnings("unchecked")
		ArrayList<ComboClaveString> listaUsos = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D");
		
		/* Cargamos los usos desde BD solo la primera vez y los guardamos en static */
		if (listaUsos == null || listaUsos.isEmpty()) {
			// On a cache miss the list is loaded from DATOS_TIPOS_USOS in the model database,
			// ordered by CODIGO ascending. It is stored in CargaInicial for later calls, and a
			// clone is searched here. An empty result leaves the store empty, so the load is
			// repeated on the next call.
			HashMap<String, Object> hOrden = new HashMap<String, Object>();
			ArrayList<Object> aLista = null;
			hOrden.put("CODIGO", "ASC");
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_TIPOS_USOS", new ArrayList<Object>(),
					hOrden, new ComboClaveString(), ConstantesModelo.BD_MODELO_YL036D);
			CargaInicial.setListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D", aLista);
			listaUsos = (ArrayList<ComboClaveString>) aLista.clone();
		}

		boolean existe = false;
		for (ComboClaveString combo : listaUsos) {
			// The match is case-insensitive, unlike the one in contieneVia.
			if (combo.getCodigo().equalsIgnoreCase(actividadLocal.getUso())) {
				existe = true;
				break;
			}
		}
		return existe;
	}
	
	/**
	 * Comprobación de si las siglas de vía son correctas
	 */
	private static boolean contieneVia(ActividadLocales actividadLocal) {

		// >G320
		@SuppressWarnings("unchecked")
		ArrayList<ComboClaveString> aListaVias = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("ListaSiglasVia", "YL26036D");

		/* Cargamos las siglas de via desde BD solo la primera y lo guardamos en static */
		if (aListaVias == null || aListaVias.isEmpty()) {
			// Same load-on-first-use pattern as contieneUso, but from DATOS_SIGLAS_VIA in the
			// platform database, with no ordering.
			ArrayList<Object> aLista = null;
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_SIGLAS_VIA", new ArrayList<Object>(),
					new HashMap<String, Object>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
			CargaInicial.setListaObjetosEstaticosModelos("ListaSiglasVia", "YL26036D", aLista);
			aListaVias = (ArrayList<ComboClaveString>) aLista.clone();
		}

		boolean existe = false;
		for (ComboClaveString combo : aListaVias) {
			// Uses equals, so the match is case-sensitive and lower-case siglas match no code.
			if (combo.getCodigo().equals(actividadLocal.getSiglasVia())) {
				existe = true;
				break;
			}
		}
		return existe;
	}
	
	
	/**
	 * Comprobación de si la provincia es correcta
	 */
	private static boolean contieneProvincia(int provincia) {

		@SuppressWarnings("unchecked")
		ArrayList<ComboClaveString> aListaProvincias = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("ListaProvincias", "YL26036D");

		/* Cargamos las provincias desde BD solo la primera vez y las guardamos en static */
		if (aListaProvincias == null || aListaProvincias.isEmpty()) {
			// Same load-on-first-use pattern, loading DATOS_PROVINCIA from the platform database
			// into the ListaProvincias entry.
			ArrayList<Object> aLista = null;
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_PROVINCIA", new ArrayList<Object>(),
					new HashMap<String, Object>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
			CargaInicial.setListaObjetosEstaticosModelos("ListaProvincias", "YL26036D", aLista);
			aListaProvincias = (ArrayList<ComboClaveString>) aLista.clone();
		}

		boolean existe = false;
		for (ComboClaveString combo : aListaProvincias) {
			if (combo.getCodigo().equals(provincia)) {
				existe = true;
				break;
			}
		}
		return existe;
	}
}
