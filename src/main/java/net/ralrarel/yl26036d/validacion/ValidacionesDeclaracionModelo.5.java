/*
 * Static validators that each check one part of a tax return model (its circumstances, address
 * change, or general-data answers) and return a new list of ErrorValidacion entries, which is
 * empty when that part passes. Each entry pairs a category key (error.obligatorio or
 * error.incorrecto) with a message key and the screen field names to highlight. The methods share
 * no state and can run in any order, leaving the caller to merge their lists. Address-change
 * required-field errors also carry the critical message class and the ERROR_CAMPO_OBLIGATORIO
 * code, while format errors use the shorter three-argument constructor.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.List;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;

/**
 * Validation routines for the tax return model.
 */
public class ValidacionesDeclaracionModelo {

	/**
	 * Validate PJ option
	 * @param circunstancia 
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarOpcionPJ(Circunstancia circunstancia){
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresCausas = new ArrayList<ErrorValidacion>();
		
		// Only the PJ option is checked. When MetodosComunes.esVacio reports it empty, one G326
		// entry is added with an empty field list, so the message is not tied to any particular
		// control.
		if (MetodosComunes.esVacio(circunstancia.getCirOpcionPJ())) {
			 List<String> propiedades = new ArrayList<String>();
			 listaErroresCausas.add(new ErrorValidacion("error.obligatorio","036.pantalla.circunstacia.error.G326", propiedades));
		}
		
		return listaErroresCausas;
	}
	
	/**
	 * Validate circunstances
	 * @param circunstancia 
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarCircunstancia(Circunstancia circunstancia){
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresCausas = new ArrayList<ErrorValidacion>();
		
		// The four booleans are read once below and shared by both rules. The counter holds how
		// many of them are set, from 0 to 4.
		int checksSeleccionados = 0;
		boolean esCirAlta = false;
		boolean esCirModActividadesLocales = false;
		boolean esCirModAltaActividades = false;
		boolean esCirModRegimenes = false;
		
	
		// Validaciones
		
		esCirAlta = circunstancia.isCirAlta();
		esCirModActividadesLocales = circunstancia.isCirModActividadesLocales();
		esCirModAltaActividades = circunstancia.isCirModAltaActividades();
		esCirModRegimenes = circunstancia.isCirModRegimenes();
		
		
		// Rule one: at least one circumstance must be chosen. With none set, G326 highlights all
		// four checkboxes so the user can pick any of them.
		if (!esCirAlta && !esCirModActividadesLocales && !esCirModAltaActividades && !esCirModRegimenes) {
			 List<String> propiedades = new ArrayList<String>();
			 propiedades.add("checkAltaCenso");
			 propiedades.add("checkCaracterEfectivo");
			 propiedades.add("checkIRPF");
			 propiedades.add("checkActividad");
			 listaErroresCausas.add(new ErrorValidacion("error.obligatorio","036.pantalla.circunstacia.error.G326", propiedades));
		}
		
		// Example: with alta and regimenes checked, the counter ends at 2. With only
		// actividades-locales checked, it ends at 1.
		if(esCirAlta)
			checksSeleccionados++;
		if (esCirModActividadesLocales)
			checksSeleccionados++;
		if (esCirModAltaActividades)
			checksSeleccionados++;
		if (esCirModRegimenes)
			checksSeleccionados++;
		
		// Si checks seleccionados > 1
		if (checksSeleccionados > 1 && (circunstancia.isCirAlta() || circunstancia.isCirModAltaActividades())) {
			 List<String> propiedades = new ArrayList<String>();
			 if(esCirAlta) {
				 propiedades.add("checkAltaCenso");
			 }
			 // Field names do not follow the getter names: actividades-locales maps to
			 // checkActividad and alta-actividades maps to checkCaracterEfectivo, the same mapping
			 // used in the G326 list.
			 if(esCirModActividadesLocales) {
				 propiedades.add("checkActividad");
			 }
			 if(esCirModAltaActividades) {
				 propiedades.add("checkCaracterEfectivo");
			 }
			 if(esCirModRegimenes) {
				 propiedades.add("checkIRPF");
			 }
			 // G328 is filed under the error.obligatorio category even though it reports a
			 // conflicting selection, not a missing one.
			 listaErroresCausas.add(new ErrorValidacion("error.obligatorio","036.pantalla.circunstacia.error.G328", propiedades));
		}
		
		// The two rules exclude each other. With nothing selected the count is 0, so G328 cannot
		// also fire, and the result holds zero or one entry.
		return listaErroresCausas;
	}
	
		
	/**
	 * @param declaracion
	 * Validate fields "Retenciones de trabajo y A cuenta"
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarRetencionesIngresosCuenta(DeclaracionModelo declaracion) {
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresRetencionesIngresosCuenta = new ArrayList<ErrorValidacion>();
		
		// No field is inspected here, so this always returns an empty list and adds nothing when a
		// caller merges results.
		return listaErroresRetencionesIngresosCuenta;
	}
	
	/**
	 * @param cambioDomicilio
	 * @param declaracion
	 * Validate fields "Cambio de Domicilio"
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarDatosCambioDomicilio(CambioDomicilio cambioDomicilio, DeclaracionModelo declaracion) {
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresCambioDomicilio = new ArrayList<ErrorValidacion>();
		
		//################ Varios Tipos ################
		String strCambioDomicilioSocial = cambioDomicilio.getDomSocial();
		
		// Si no se han marcado registros del APARTADO 03, o se ha marcado cambio de domicilio fiscal
		if (!declaracion.isCModModDomicilio() && !declaracion.isCModComDomicilio() && 
			!declaracion.isCBajaCambioDomicilio() && !declaracion.isCAltaSolAltaCenso()
			|| cambioDomicilio.isComCambioDomFiscal()) {
			// si no se ha seleccionado ninguno de los checks en apartado 05
			if (!cambioDomicilio.isComCambioDomFiscal() && !cambioDomicilio.isComCambioDomSocial()) {
				// The outer test reads (no apartado 03 flag set) OR (fiscal change checked),
				// because && binds tighter than ||. This inner branch is therefore reachable only
				// when no apartado 03 flag is set. G111 then asks for at least one of the two
				// change checkboxes, with no specific field highlighted.
				List<String> propiedades = new ArrayList<String>();
				listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","036.pantalla.cambioDomicilio.error.G111", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
			} else {
				//##### Si se ha marcado: Cambio en domicilio Fiscal #######
				if (cambioDomicilio.isComCambioDomFiscal()) {
					// Tipo vía
					if  (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDASiglas())) {
						 // Required fiscal address fields: each empty component adds its own
						 // entry. A completely blank fiscal address therefore produces up to five
						 // entries from this block.
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("comboDomFiscalDASiglas");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal vía
					if (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDAVia())) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("textoDomFiscalDAVia");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal Código Postal
					if (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDACodPostal())) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("textoDomFiscalDACodPostal");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal Provincia
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomFiscalDAProvincia()))) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("comboDomFiscalDAProvincia");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal Municipio
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomFiscalDAMunicipio()))) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("comboDomFiscalDAMunicipio");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					
					// The postal code format is validated only once a code is present. An empty
					// code therefore gets just the required-field entry above, not a second format
					// entry for the same field.
					if (!MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDACodPostal())) {
						if (!ValidacionesGenericas.validarCodigoPostal(cambioDomicilio.getDomFiscalDACodPostal(), true)) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomFiscalDACodPostal");
							// Format problems use the three-argument constructor, without the
							// critical class and code given to required-field entries.
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","error.validacionCodigoPostal", propiedades));
						}
					}
					// Validaciones telefono
				if (!MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomFiscalDATelefono()))) {
						if (cambioDomicilio.getDomFiscalDATelefono().length()<9) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomFiscalDATelefono");
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","036.pantalla.cambioDomicilio.error.G30", propiedades));
						
						}
					}
				}
				//##### Si se ha marcado: "Cambio en domicilio Social" #######
				if (MetodosComunes.esVacio(strCambioDomicilioSocial)) {
					 List<String> propiedades = new ArrayList<String>();
					 propiedades.add("checkSNDomSocial");
					 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","036.pantalla.cambioDomicilio.error.G114", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
				}
				// No
				else if ("N".equalsIgnoreCase(strCambioDomicilioSocial)) {
					// Tipo vía
					if  (MetodosComunes.esVacio(cambioDomicilio.getDomSocialDASiglas())) {
						// The social fields get the same rules as the fiscal address: required
						// components, postal code format only when present, and the minimum
						// telephone length.
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("comboDomSocialDASiglas");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Vía
					if (MetodosComunes.esVacio(cambioDomicilio.getDomSocialDAVia())) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoDomSocialDAVia");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Código Postal
					if (MetodosComunes.esVacio(cambioDomicilio.getDomSocialDACodPostal())) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoDomSocialDACodPostal");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Provincia
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomSocialDAProvincia()))) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("comboDomSocialDAProvincia");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Municipio
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomSocialDAMunicipio()))) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("comboDomSocialDAMunicipio");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					
					if (!MetodosComunes.esVacio(cambioDomicilio.getDomSocialDACodPostal())) {
						if (!ValidacionesGenericas.validarCodigoPostal(cambioDomicilio.getDomSocialDACodPostal(), true)) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomSocialDACodPostal");
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","error.validacionCodigoPostal", propiedades));
						}
					}
					// Validaciones telefono
					if (!MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomSocialDATelefono()))) {
						if (cambioDomicilio.getDomSocialDATelefono().length()<9) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomSocialDATelefono");
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","036.pantalla.cambioDomicilio.error.G30", propiedades));
						}
					}
					
					// Domicilio Social y fiscal no pueden ser iguales
					if (	cambioDomicilio.getDomSocialDASiglas().equalsIgnoreCase(cambioDomicilio.getDomFiscalDASiglas()) &&
							cambioDomicilio.getDomSocialDAVia().equalsIgnoreCase(cambioDomicilio.getDomFiscalDAVia()) &&
							cambioDomicilio.getDomSocialDACodPostal().equalsIgnoreCase(cambioDomicilio.getDomFiscalDACodPostal()) &&
							cambioDomicilio.getDomSocialDAProvincia() == cambioDomicilio.getDomFiscalDAProvincia() &&
							cambioDomicilio.getDomSocialDAMunicipio() == cambioDomicilio.getDomFiscalDAMunicipio() &&
							cambioDomicilio.getDomSocialDALetra().equalsIgnoreCase(cambioDomicilio.getDomFiscalDALetra()) &&
							cambioDomicilio.getDomSocialDANum().equalsIgnoreCase(cambioDomicilio.getDomFiscalDANum()) &&
							cambioDomicilio.getDomSocialDAPiso().equalsIgnoreCase(cambioDomicilio.getDomFiscalDAPiso()) &&
							cambioDomicilio.getDomSocialDAMano().equalsIgnoreCase(cambioDomicilio.getDomFiscalDAMano()) &&
							cambioDomicilio.getDomSocialDATelefono().equalsIgnoreCase(cambioDomicilio.getDomFiscalDATelefono())) {
							 // G115 fires only when all ten address components match. Text
							 // components are compared ignoring case, and province and
							 // municipality are compared with ==. A single difference, such as
							 // another floor, lets the pair pass. Every social field is
							 // highlighted because changing any one of them resolves the clash.
							 List<String> propiedades = new ArrayList<String>();
							 propiedades.add("checkSNDomSocial");
							 propiedades.add("textoDomSocialDACodPostal");
							 propiedades.add("textoDomSocialDATelefono");
							 propiedades.add("textoDomSocialDANum");
							 propiedades.add("textoDomSocialDALetra");
							 propiedades.add("textoDomSocialDAPiso");
							 propiedades.add("textoDomSocialDAMano");
							 propiedades.add("comboDomSocialDAMunicipio");
							 propiedades.add("comboDomSocialDAProvincia");
							 propiedades.add("textoDomSocialDAVia");
							 propiedades.add("comboDomSocialDASiglas");
							 listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","036.pantalla.cambioDomicilio.error.G115", propiedades));
						}
					
				}		
			}
		} else {
			// Registros del apartado 03 marcados sin cambio en domicilio fiscal: Obligatorio.
			List<String> propiedades = new ArrayList<String>();
			// Here an apartado 03 flag is set but the fiscal-change check is not. G113 demands the
			// fiscal change, and none of the address fields are validated in this case.
			propiedades.add("checkCambioDomFiscal");
			listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","036.pantalla.cambioDomicilio.error.G113", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		
		return listaErroresCambioDomicilio;
	}
	
	
	/**
	 * @param declaracion
	 * Validate fields "Otros datos de carácter general"
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarOtrosDatosCaracterGeneral(DeclaracionModelo declaracion) {
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresOtrosDatosCaracterGeneral = new ArrayList<ErrorValidacion>();
		
		/*############# Otros datos de carácter general ################*/
		// No aplica a altas y modificaciones del registro de devolución mensual de IVA
		if (!declaracion.isCAltaRegDevMenIVA() && !declaracion.isCModRegDevMenIVA()){
			//1. Alguno de los checks tiene valor
			if (MetodosComunes.esVacio(declaracion.getGranEmp())) {
				 // The whole section is skipped for an alta or modification of the monthly VAT
				 // refund register. The else-if chain reports at most one G21, for the first empty
				 // answer in the order GranEmp, AdmPub, SujPas. For example, an empty AdmPub is
				 // only reported once GranEmp is filled.
				 List<String> propiedades = new ArrayList<String>();
				 propiedades.add("checkGRAN_EMP");
				 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G21", propiedades));
			} else if (MetodosComunes.esVacio(declaracion.getAdmPub())) {
				 List<String> propiedades = new ArrayList<String>();
				 propiedades.add("checkADM_PUB");
				 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G21", propiedades));
			} else if (MetodosComunes.esVacio(declaracion.getSujPas())) {
				 List<String> propiedades = new ArrayList<String>();
				 propiedades.add("checkSUJ_PAS");
				 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G21", propiedades));
			}
			
			//2. Si el check "Gran Emp.", tiene el valor "S"
			if (!MetodosComunes.esVacio(declaracion.getGranEmp()) && "S".equalsIgnoreCase(declaracion.getGranEmp())) {
				// When Gran Emp is answered S, exactly one of the two operation checks must be
				// set. Both set gives G345 (error.incorrecto), and neither set gives G346
				// (error.obligatorio).
				if (declaracion.isOtcgOperSoc() && declaracion.isOtcgOperPat()){
					 List<String> propiedades = new ArrayList<String>();
					 propiedades.add("checkVOL_PROP");
					 propiedades.add("checkVOL_ADQ");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.incorrecto","036.pantalla.odcg.error.G345", propiedades));
				} else	if (!declaracion.isOtcgOperSoc() &&	!declaracion.isOtcgOperPat()){
					 List<String> propiedades = new ArrayList<String>();
					 propiedades.add("checkVOL_PROP");
					 propiedades.add("checkVOL_ADQ");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G346", propiedades));
				}

			
			} else {
				// Any other Gran Emp answer, including an empty one, forbids both operation
				// checks. Each check that is set adds its own G347 entry, so having both set
				// produces two entries with different highlighted fields.
				if (declaracion.isOtcgOperSoc()) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("checkVOL_PROP");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G347", propiedades));
				}
				if (declaracion.isOtcgOperPat()) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("checkVOL_ADQ");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G347", propiedades));
				}
			}
		}
		
		return listaErroresOtrosDatosCaracterGeneral;
	}
}
