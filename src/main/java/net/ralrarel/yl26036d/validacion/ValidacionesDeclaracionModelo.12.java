/*
 * Validates data entered on a declaration form and returns lists of ErrorValidacion, each naming
 * the form field to highlight and a message key. The representative check first adds a
 * required-field error for every empty field, then checks the postal code's format. Only when
 * nothing has failed yet does it go on to the NIF, phone and name checks, so a later check never
 * reports on data an earlier one already rejected. The activity check asks for at least one
 * activity only when isObligatorioActividades decides, from the declaration's checkbox flags, that
 * activities are mandatory.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.List;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.entidades.Representante;

public class ValidacionesDeclaracionModelo {
	/**
	 * Missing fields are not short-circuited: each empty field adds its own error, so the user
	 * sees all of them at once. Required-field errors use the five-argument constructor with the
	 * critical message class and a code, while format errors use the three-argument form.
	 */
	public static List<ErrorValidacion> validarRepresentanteSolicitudNIF(Representante representante) {
		List<ErrorValidacion> listaErroresRepresentante = new ArrayList<ErrorValidacion>();
		if(MetodosComunes.esVacio(representante.getNif())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNif");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getNombre())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNombre");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getCargo())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCargo");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getSiglas())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("comboSiglas");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getVia())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoVia");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// The province code is turned into a string and tested with esVacioOCero, so a zero code
		// counts as not chosen, just like an empty one; the municipality check below works the
		// same way.
		if(MetodosComunes.esVacioOCero(String.valueOf(representante.getCodigoProvincia()))) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("comboProvincia");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacioOCero(String.valueOf(representante.getCodigoMunicipio()))) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("comboMunicipio");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getCodigoPostal())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodigoPostal");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		} else if(representante.getCodigoPostal().length() != 5) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodigoPostal");
			listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
		} else {
			// Los 2 primeros caracteres del código postal deben coincidir con la provincia (rellenada a 2 dígitos)
			// y los 3 últimos no pueden ser "000"
			String provCodigoPostalInicio = representante.getCodigoPostal().substring(0, 2);
			String provCodigoPostalFinal = representante.getCodigoPostal().substring(2, 5);
			// This pads the province with "00" and keeps the last characters. For province 1,
			// "001".substring(1) gives "01", so postal code "01005" passes. For province 48,
			// "0048".substring(2) gives "48".
			if (!provCodigoPostalInicio.equals(String.valueOf("00"+representante.getCodigoProvincia()).substring(String.valueOf(representante.getCodigoProvincia()).length()))) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));
			}
			// This can add a second error on the same field, alongside the G337 mismatch error
			// above; for example, "00000" with province 0 fails only here.
			if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
			}
		}
		// The NIF format is checked only after every required field and the postal code have
		// passed. It must be either a natural-person NIF or a legal-entity NIF.
		if(listaErroresRepresentante.isEmpty()) {
			if(!ValidacionesGenericas.esNifFisico(representante.getNif()) && !ValidacionesGenericas.esNifJuridico(representante.getNif())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoNif");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G7", propiedades));
			}
		}
		if(listaErroresRepresentante.isEmpty()) {
			// The phone is optional, but if it is filled in it must be at least 9 characters long;
			// "94123" is rejected with G30.
			if(!MetodosComunes.esVacioOCero(String.valueOf(representante.getTelefono())) && representante.getTelefono().length() < 9) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoTelefono");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.cambioDomicilio.error.G30", propiedades));
			}
		}
		if(listaErroresRepresentante.isEmpty()) {
			// The name check runs last and its returned list replaces the current one. It is given
			// the still-empty list, the NIF (already known to be valid) and the field to
			// highlight.
			listaErroresRepresentante = validacionesNombre(representante.getNif(), representante.getNombre(), listaErroresRepresentante, "textoNombre", true);
		}
		return listaErroresRepresentante;
	}
	
	/**
	 * Because of the && short-circuit, the mandatory-activities rules are evaluated only when the
	 * list is empty. In that case both declaration objects must be non-null. The single error is
	 * attached to the accept button rather than to a field.
	 */
	public static List<ErrorValidacion> validarListaActividades(List<ItemTablaActividades> listaActividades, DeclaracionModelo declaracion, DeclaracionModeloBis declaracionBis) {
		List<ErrorValidacion> listaErroresActividades = new ArrayList<>();
		if(listaActividades.size() == 0 && isObligatorioActividades(declaracion, declaracionBis)) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("botonAceptar");
			listaErroresActividades.add(new ErrorValidacion("error.obligatorio", "PantallaListaActividades.error.G93", propiedades));
		}
		return listaErroresActividades;
	}
	
	/**
	 * The result starts from one of two base rules and then goes through overrides that can only
	 * set it to false, so any one matching override wins. Example: a non-natural-person, non-ERAR
	 * declarant with only CModActEcoLocales checked and isNoExento false comes out true.
	 */
	private static boolean isObligatorioActividades(DeclaracionModelo declaracionModelo, DeclaracionModeloBis declaracionBis) {
		boolean actividadesObligatorio = false;
		if((!ValidacionesGenericas.esNifFisico(declaracionModelo.getDeclarante().getNif()) && !ValidacionesDeclarante.isERAR(declaracionModelo))) {
			if(declaracionModelo.isCAltaSolAltaCenso() || declaracionModelo.isCAltaCondEmpresario() || declaracionModelo.isCAltaCaracterPrevio()
					|| declaracionModelo.isCModActEcoLocales() || declaracionModelo.isCModCaracterEfectivo() || declaracionModelo.isCModCaracterPrevio()) {
				actividadesObligatorio = true;
			}
		} else {
			// Natural persons and ERAR declarants use a wider trigger set, which adds
			// CAltaPerEntBizERARfueraBiz, CModIva and CModIrpf.
			if(declaracionModelo.isCAltaSolAltaCenso() || declaracionModelo.isCAltaCondEmpresario() || declaracionModelo.isCAltaPerEntBizERARfueraBiz() || declaracionModelo.isCAltaCaracterPrevio()
					|| declaracionModelo.isCModCaracterPrevio() || declaracionModelo.isCModActEcoLocales() || declaracionModelo.isCModIva() || declaracionModelo.isCModIrpf()
					|| declaracionModelo.isCModCaracterEfectivo()){
				actividadesObligatorio = true;
			}
		}
		
		// An alta in the census without either caracter previo or caracter efectivo does not
		// require activities.
		if(declaracionModelo.isCAltaSolAltaCenso() && (!declaracionModelo.isCAltaCaracterPrevio() && !declaracionModelo.isCAltaCaracterEfectivo())) {
			actividadesObligatorio = false;
		}
		
		if(declaracionModelo.isCAltaSolAltaCenso() && !declaracionModelo.isCAltaCondEmpresario() && declaracionModelo.isCAltaAbonoRentas() && !declaracionModelo.isCAltaAdquisicionIntracomunitaria() &&
				!declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos() && !declaracionModelo.isCAltaPerEntBizERARfueraBiz()){
			actividadesObligatorio = false;
		}
		
		// This matches a declaration whose only modification is caracter previo: no census alta
		// and every other modification box unchecked.
		if(!declaracionModelo.isCAltaSolAltaCenso() && !declaracionModelo.isCModExtravio() && !declaracionModelo.isCModSolRehabilitacionNIF() && !declaracionModelo.isCModDatTitReales()
				&& !declaracionModelo.isCModEntLiquidacion() && !declaracionModelo.isCModModRazonSocial() && !declaracionModelo.isCModModDomicilio() && !declaracionModelo.isCModComDomicilio()
				&& declaracionModelo.isCModCaracterPrevio() && !declaracionModelo.isCModCaracterEfectivo() && !declaracionModelo.isCModActEcoLocales() && !declaracionModelo.isCModIva()
				&& !declaracionModelo.isCModIrpf() && !declaracionModelo.isCModIsoc() && !declaracionModelo.isCModIrnr() && !declaracionModelo.isCModRetOtros() && !declaracionModelo.isCModOpReTit2NF()
				&& !declaracionModelo.isCModRegDevMenIVA() && !declaracionModelo.isCModRegOperadoresIntracomunitarios() && !declaracionModelo.isCModModMiembros() && !declaracionModelo.isCModDejarEjercer()
				&& !declaracionModelo.isCModModDatosGenerales() && !declaracionModelo.isCModVentaTitulos()) {
			actividadesObligatorio = false;
		}
		
		if(condicionEsp_C1C3(declaracionModelo)) {
			actividadesObligatorio = false;
		}

		// Whenever CAltaCaracterPrevio is checked the result is false, whichever base rule set it
		// to true.
		if(declaracionModelo.isCAltaCaracterPrevio()) {
			actividadesObligatorio = false;
		}

		// This is the only override that reads the Bis object, so declaracionBis is always
		// dereferenced here.
		if(declaracionBis.isNoExento()) {
			actividadesObligatorio = false;
		}
		
		return actividadesObligatorio;
	}
	
	// Alta en censo solo por abono de rentas, sin ninguna otra casilla de alta marcada
	private static boolean condicionEsp_C1C3(DeclaracionModelo declaracionModelo) {
		boolean resultado = false;
		// Every flag must match exactly: checking any one further alta box, such as CAltaSolNIF,
		// makes the result false.
		if(declaracionModelo.isCAltaSolAltaCenso() && !declaracionModelo.isCAltaCondEmpresario() && declaracionModelo.isCAltaAbonoRentas() && !declaracionModelo.isCAltaAdquisicionIntracomunitaria()
				&& !declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos() && !declaracionModelo.isCAltaPerEntBizERARfueraBiz() && !declaracionModelo.isCAltaCaracterPrevio()
				&& !declaracionModelo.isCAltaCaracterEfectivo() && !declaracionModelo.isCAltaSolNIF() && !declaracionModelo.isCAltaRegOperadoresIntracomunitarios() && !declaracionModelo.isCAltaRegDevMenIVA()){
			resultado = true;
		}
		return resultado;
	}
}
