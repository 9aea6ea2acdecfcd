/*
 * Static predicates over a 036/037 declaration that classify the declarant and decide which form
 * sections a screen enables. Declarants are classified by the leading letter of the NIF or, for
 * provisional identifiers starting with SOLIC, by the declared NIF type and subtype. The
 * classifiers feed the enabling rules: isERAR, isSolicitudNif and the society checks are combined
 * with the alta, modification and baja check flags of DeclaracionModelo. rellenarRegimenes gathers
 * them into a map of IVA, IRPF and grouping flags. Nothing is kept between calls, so results
 * change only when the declaration's flags or declarant data change. Most methods dereference the
 * declarant and its NIF without null checks, so callers must supply a populated declaration.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.utils.ListasPantallas;

/**
 * Clase con los métodos de validaciones del declarante.
 */
public final class ValidacionesDeclarante {


	/**
	 * Valida si un tipo de declarante es no físico, no comunidad de bienes  y no sociedad civil.
	 * @param nifDeclarante el tipo de declarante.
	 * @return true si el tipo de declarante es no físico.
	 */
	public static boolean isDeclarante_NoFisico_NoComBienes_NoSocCivil(String nifDeclarante) {

		// An NIF that fails format validation gives false here rather than reaching the type
		// checks.
		if (!ValidacionesGenericas.validarNIFoCIF(nifDeclarante)) {
			return false;
		}

		// True only for a valid NIF that is neither physical, comunidad de bienes nor sociedad
		// civil; all three tests come from ValidacionesGenericas, so this method adds no letter
		// rules of its own.
		return !ValidacionesGenericas.esNifFisico(nifDeclarante)
				&& !ValidacionesGenericas.esComunidadDeBienes(nifDeclarante) 
				&& !ValidacionesGenericas.esSociedadCivil(nifDeclarante);
	}

	/**
	 * Comprueba si la declaración es de contribuyente E.R.A.R.
	 * @param declaracion la declaración modelo 036.
	 * @return true si es E.R.A.R.
	 */
	public static boolean isERAR(DeclaracionModelo declaracion) {
		// The NIF is read from the declarant; a null declarant or NIF throws before any check
		// runs, as in the other declaration-based classifiers.
		String nifDeclarante = declaracion.getDeclarante().getNif();

		// SOLIC identifiers are admitted even if they would fail validarNIFoCIF, because their
		// type is taken from getTipoNIF() instead of from the identifier itself.
		if(isSolicitudNif(nifDeclarante) || ValidacionesGenericas.validarNIFoCIF(nifDeclarante)) {
			// Provisional identifiers count as E.R.A.R. when the declared type is E or J; real
			// NIFs count when they start with E or J, case-insensitively. For example, a SOLIC
			// identifier with type J gives true, while a real NIF starting with A gives false.
			if( ( isSolicitudNif(nifDeclarante) && ("E".equalsIgnoreCase(declaracion.getTipoNIF()) || "J".equalsIgnoreCase(declaracion.getTipoNIF())) ) 
					|| (!isSolicitudNif(nifDeclarante) && Stream.of("E","J").anyMatch(nifDeclarante.toUpperCase()::startsWith) ) ) { 
				return true;
			}
		}

		return false;
	}


	/**
	 * Comprueba si el declarante realiza el Comercio Minorista.
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean isDeclaranteComercioMinorista(DeclaracionModelo declaracionModelo) {

		String nifDeclarante = declaracionModelo.getDeclarante().getNif();

		if (!ValidacionesGenericas.validarNIFoCIF(nifDeclarante)) {
			return false;
		}


		// Only a valid physical NIF yields true; every other path, including the E.R.A.R. branch,
		// returns false.
		if(ValidacionesGenericas.esNifFisico(nifDeclarante)) {
			return true;
		}else if(isERAR(declaracionModelo)) {
			return false;
		}

		return false;



	}

	/**
	 * Comprueba si en el domicilio del declarante se encuentra activo el indicador.
	 * @param declarante
	 * @return
	 */
	public static String comprobarDomicilioFiscal(Declarante declarante) {
		// Result codes: V when the declarant has no addresses, B when the fiscal address is in
		// province 48, O when it is in any other province, and N when addresses exist but none is
		// marked fiscal.
		String domicilio = "";
		int i;
		if(declarante.getDirecciones() == null || declarante.getDirecciones().size() == 0) {
			domicilio = "V";
		} else {
			for(i = 0; i < declarante.getDirecciones().size(); i++) {

				// Only the first address flagged as fiscal decides the code, because the break
				// stops the scan; coincideProvinciaDeclarante instead keeps the last fiscal
				// address.
				if (((Direccion) declarante.getDirecciones().get(i)).isDomicilioFiscal()){
					if(((Direccion) declarante.getDirecciones().get(i)).getCodProv() != Integer.valueOf("48")) {
						//Otro domicilio
						domicilio = "O";
					} else {
						//En Ralrarel
						domicilio = "B";
					}
					break;
				}
			}
			// domicilio is still empty here only when the loop found no fiscal address.
			if(MetodosComunes.esVacio(domicilio )) {
				//Ninguno
				domicilio = "N";
			}
		}
		return domicilio;
	}

	/**
	 * Comprueba si la declaración actual pertenece a al estado de SOLIC.
	 * @param nifDeclarante
	 * @return
	 */
	public static boolean isSolicitudNif(String nifDeclarante) {
		// Case-insensitive prefix test, so 'solic01' and 'SOLIC01' both give true. A null NIF
		// throws from toUpperCase, and every classifier that calls this method inherits that
		// precondition.
		if(Stream.of("SOLIC").anyMatch(nifDeclarante.toUpperCase()::startsWith)) {
			return true;
		}

		return false;
	}

	/**
	 * Comprueba si el NIF recibido es de una persona jurídica cuyas posiciones 2 y 3 no son 48 ni 95.
	 * @param nifDeclarante
	 * @return
	 */
	public static boolean isSociedadFueraTHB(String nifDeclarante) {

		if (!ValidacionesGenericas.validarNIFoCIF(nifDeclarante)) {
			return false;
		}

		// Only juridical NIFs can be outside the territory; physical or invalid NIFs always give
		// false. The characters at indexes 1 and 2 are matched against 48 and 95, so a juridical
		// NIF beginning A48 gives false and one beginning A28 gives true.
		if(ValidacionesGenericas.esNifJuridico(nifDeclarante)) {
			//En posición 2 y 3 debe ser 48 o 95, en otro caso el resultado es true.
			if( !nifDeclarante.substring(1, 3).matches( "48|95" )) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Comprueba si el contribuyente responde al tipo de NIF (sociedad mercantil estatal o sociedad mercantil autonómica o foral).
	 * @param declaracion la declaración modelo 036.
	 * @return True si es una sociedad mercantil. False en caso contrario.
	 */
	public static boolean isSociedadMercantil(DeclaracionModelo declaracion) {

		String nifDeclarante = declaracion.getDeclarante().getNif();

		// Rejects only values that are neither a valid NIF nor a SOLIC identifier; the same gate
		// opens every declaration-based classifier below.
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}

		// Sociedad mercantil means type A or B for SOLIC identifiers and prefix A or B otherwise;
		// for a real NIF, getTipoNIF() is not consulted at all.
		if( ( isSolicitudNif(nifDeclarante) && ("A".equalsIgnoreCase(declaracion.getTipoNIF()) || "B".equalsIgnoreCase(declaracion.getTipoNIF())) )
				|| (!isSolicitudNif(nifDeclarante) && Stream.of("A","B").anyMatch(nifDeclarante.toUpperCase()::startsWith)) ) {
			return true;
		}

		return false;
	}

	/**
	 * Comprueba si el contribuyente, responde al tipo de NIF (sociedad, incluida sociedad mercantil).
	 * @param declaracion la declaración modelo 036.
	 * @return True si es una sociedad. False en otro caso.
	 */
	public static boolean isSociedad(DeclaracionModelo declaracion) {

		String nifDeclarante = declaracion.getDeclarante().getNif();

		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}

		// The two letter lists differ: SOLIC identifiers accept types A, B, N, W, G, U and V,
		// while real NIFs also accept prefixes C, D and F. For a SOLIC identifier getTipoNIF()
		// must be non-null, since toUpperCase is called on it directly.
		if( ( isSolicitudNif(nifDeclarante) && Stream.of("A", "B", "N", "W", "G", "U", "V").anyMatch(declaracion.getTipoNIF().toUpperCase()::equalsIgnoreCase) )
				|| (!isSolicitudNif(nifDeclarante) && Stream.of("A","C","D","F","B","N","W","G","U","V").anyMatch(nifDeclarante.toUpperCase()::startsWith) )) {
			return true;
		}

		return false;
	}

	/**
	 * Comprueba si el contribuyente, responde al tipo de NIF (sociedad en cese excepción).
	 * @param nifDeclarante el tipo de NIF del contribuyente.
	 * @return True si lo es. False en otro caso.
	 */
	public static boolean isSociedadEnCese(String nifDeclarante) {

		// Works on the raw NIF, so a SOLIC identifier can never match; after the validity check
		// only the prefixes A, C, D, F and B give true.
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante)) {

			return false;
		}

		if( !isSolicitudNif(nifDeclarante) && Stream.of("A","C","D","F","B").anyMatch(nifDeclarante.toUpperCase()::startsWith) ) { 
			return true;
		}

		return false;
	}

	/**
	 * Comprueba si el tipo de NIF del contribuyente recibido, responde al de una asociación.
	 * @param declaracion la declaración modelo 036.
	 * @return True si es de tipo asociación. False en otro caso.
	 */
	public static boolean isAsociacion(DeclaracionModelo declaracion) {

		Declarante declarante = declaracion.getDeclarante();
		String nifDeclarante = declarante.getNif();

		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}

		// For SOLIC identifiers, type G with subtype A marks an asociación. For real NIFs the G
		// prefix alone is not enough and the declarant's 036 specific data must also flag
		// isAsociacion. The G subtypes A, F, O and H divide the G declarants among this method,
		// isFundacion, isOtrasAsociaciones and isCajaAhorros.
		if( (isSolicitudNif(nifDeclarante) && "G".equalsIgnoreCase(declaracion.getTipoNIF()) && "A".equalsIgnoreCase(declaracion.getSubTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("G") && declarante.getDatosEspecificosDeclaracion036().isAsociacion())  ) {
			return true;
		}

		return false;
	}

	/**
	 * Comprueba si el NIF recibido pertenece a una fundación.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF se corresponde al de una fundación. False en otro caso.
	 */
	public static boolean isFundacion(DeclaracionModelo declaracion) {
		Declarante declarante = declaracion.getDeclarante();
		String nifDeclarante = declarante.getNif();
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}
		// Three routes give true: a SOLIC identifier with type G and subtype F, a real G NIF
		// flagged as fundación in the 036 data, or any real NIF starting with F. The F route
		// overlaps isCooperativa, so an F NIF is classified as both.
		if( (isSolicitudNif(nifDeclarante) && "G".equalsIgnoreCase(declaracion.getTipoNIF()) && "F".equalsIgnoreCase(declaracion.getSubTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("G") && declarante.getDatosEspecificosDeclaracion036().isFundacion()) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("F")) ) {
			return true;
		}
		return false;
	}

	/**
	 * Comprueba que el NIF pertenece a otros tipos de asociación.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF se corresponde al de otro tipo de asociación. False en otro caso.
	 */
	public static boolean isOtrasAsociaciones(DeclaracionModelo declaracion) {
		Declarante declarante = declaracion.getDeclarante();
		String nifDeclarante = declarante.getNif();
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}
		// Real NIFs starting with V match without consulting the 036 data, while G NIFs need the
		// isOtros flag; SOLIC identifiers need type G with subtype O.
		if( (isSolicitudNif(nifDeclarante) && "G".equalsIgnoreCase(declaracion.getTipoNIF()) && "O".equalsIgnoreCase(declaracion.getSubTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && (nifDeclarante.toUpperCase().startsWith("V") || 
						(nifDeclarante.toUpperCase().startsWith("G") && declarante.getDatosEspecificosDeclaracion036().isOtros()))) ) {
			return true;
		}
		return false;	
	}

	/**
	 * Comprueba que el NIF pertenece a una caja de ahorros.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF se corresponde al de una caja de ahorros. False en otro caso.
	 */
	public static boolean isCajaAhorros(DeclaracionModelo declaracion) {
		Declarante declarante = declaracion.getDeclarante();
		String nifDeclarante = declarante.getNif();
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}
		// Follows the same G pattern: subtype H for SOLIC identifiers, and the isCajaAhorro flag
		// in the 036 data for real G NIFs.
		if( (isSolicitudNif(nifDeclarante) && "G".equalsIgnoreCase(declaracion.getTipoNIF()) && "H".equalsIgnoreCase(declaracion.getSubTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("G") && declarante.getDatosEspecificosDeclaracion036().isCajaAhorro()) ) {
			return true;
		}
		return false;		
	}

	/**
	 * Comprueba si el contribuyente recibido corresponde a un organismo autónomo.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF se corresponde al de un organismo autónomo. False en otro caso.
	 */
	public static boolean isOrganismoAutonomo(DeclaracionModelo declaracion) {
		Declarante declarante = declaracion.getDeclarante();
		String nifDeclarante=declarante.getNif();
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}
		// Both Q and R qualify, so every declaration matched by isEntidadReligiosas also matches
		// here.
		if( (isSolicitudNif(nifDeclarante) && ("Q".equalsIgnoreCase(declaracion.getTipoNIF()) || "R".equalsIgnoreCase(declaracion.getTipoNIF())) ) ||
				(!isSolicitudNif(nifDeclarante) && (nifDeclarante.toUpperCase().startsWith("Q") || nifDeclarante.toUpperCase().startsWith("R"))) ) {
			return true;
		}
		return false;
	}

	/**
	 * Comprueban en caso de que el NIF recibido, pertenezca a un sociedad colectiva.
	 * @param nifDeclarante el codigo de NIF.
	 * @return true si es de tipo sociedad colectiva. false en otro caso.
	 */
	public static boolean isSociedadColectiva(String nifDeclarante) {

		// Like isSociedadEnCese, this works on the raw NIF, so SOLIC identifiers never match; C is
		// the only accepted prefix.
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante)) {
			return false;
		}

		if( !isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("C")) { 
			return true;
		}

		return false;
	}

	/**
	 * Comprueban en caso de que el NIF recibido, pertenezca a un sociedad comanditaria.
	 * @param nifDeclarante el codigo de NIF.
	 * @return true si es de tipo sociedad comanditaria. false en otro caso.
	 */
	public static boolean isSociedadComanditaria(String nifDeclarante) {

		// Same rule as isSociedadColectiva, with D as the only accepted prefix.
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante)) {
			return false;
		}

		if( !isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("D")) { 
			return true;
		}

		return false;
	}


	/**
	 * Comprueba que es el NIF recibido pertenezca a una cooperativa.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el tipo de NIF responde al de una cooperativa. False en otro caso.
	 */
	public static boolean isCooperativa(DeclaracionModelo declaracion) {

		Declarante declarante = declaracion.getDeclarante();
		String nifDeclarante = declarante.getNif();

		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}

		// Type F for SOLIC identifiers and prefix F otherwise; isFundacion accepts the same F
		// prefix.
		if( (isSolicitudNif(nifDeclarante) && "F".equalsIgnoreCase(declaracion.getTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("F")) ) {
			return true;
		}

		return false;
	}

	/**
	 * Comprueba si el NIF recibido, pertenezca a una unión temporal de empresa (UTE).
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF se corresponde a una UTE. False en otro caso.
	 */
	public static boolean isUnionTemporalEmpresas(DeclaracionModelo declaracion) {

		String nifDeclarante = declaracion.getDeclarante().getNif();

		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)) {
			return false;
		}

		// Type U for SOLIC identifiers and prefix U otherwise; habilitarSocios relies on this
		// test.
		if( (isSolicitudNif(nifDeclarante) && "U".equalsIgnoreCase(declaracion.getTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("U")) ) {
			return true;
		}

		return false;
	}

	/**
	 * Comprueba si el NIF del contribuyente recibido pertenezca a una entidad religiosa.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF corresponde al de una entidad religiosa. False en otro caso.
	 */
	public static boolean isEntidadReligiosas(DeclaracionModelo declaracion) {

		String nifDeclarante = declaracion.getDeclarante().getNif();

		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)){
			return false;
		}

		// R is accepted both here and in isOrganismoAutonomo, so the two classifications are not
		// exclusive.
		if( (isSolicitudNif(nifDeclarante) && "R".equalsIgnoreCase(declaracion.getTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("R")) ) {
			return true;
		}

		return false;

	}

	/**
	 * Comprueba si el NIF del contribuyente, pertenezca a una comunidad de bienes.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF corresponde al de una comunidad de bienes. False en otro caso.
	 */
	public static boolean isComunidadBienes(DeclaracionModelo declaracion) {
		String nifDeclarante = declaracion.getDeclarante().getNif();
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)){
			return false;
		}
		// E is also one of the isERAR letters, so every declaration classified here is an E.R.A.R.
		// as well; habilitarParticipe relies on this test.
		if( (isSolicitudNif(nifDeclarante) && "E".equalsIgnoreCase(declaracion.getTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("E")) ) {
			return true;
		}
		return false;
	}

	/**
	 * Comprueba si el NIF del contribuyente, pertenezca a una sociedad civil.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF corresponde al de una sociedad civil. False en otro caso.
	 */
	public static boolean isSociedadCivil(DeclaracionModelo declaracion) {
		String nifDeclarante = declaracion.getDeclarante().getNif();
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)){
			return false;
		}
		// J is also one of the isERAR letters, so every sociedad civil is an E.R.A.R. as well.
		if((isSolicitudNif(nifDeclarante) && "J".equalsIgnoreCase(declaracion.getTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("J")) ) {
			return true;
		}
		return false;
	}

	/**
	 * Comprueba si el NIF del contribuyente, pertenezca a una comunidad de propietarios.
	 * @param declaracion la declaración modelo 036.
	 * @return True si el NIF corresponde al de una comunidad de propietarios. False en otro caso.
	 */
	public static boolean isComunidadPropietarios(DeclaracionModelo declaracion) {
		String nifDeclarante = declaracion.getDeclarante().getNif();
		if(!ValidacionesGenericas.validarNIFoCIF(nifDeclarante) && !isSolicitudNif(nifDeclarante)){
			return false;
		}
		// Type or prefix H; habilitarSociedades excludes declarants of this kind.
		if((isSolicitudNif(nifDeclarante) && "H".equalsIgnoreCase(declaracion.getTipoNIF())) ||
				(!isSolicitudNif(nifDeclarante) && nifDeclarante.toUpperCase().startsWith("H")) ) {
			return true;
		}
		return false;
	}

	/**
	 * Comprueba si el contribuyente actual es Residente Español
	 * @param declaracion la declaración modelo 036.
	 * @return True en caso de ser residente Español, en otro caso False.
	 */
	public static boolean isResidenteEspanyol(Declaracion declaracion) {
		// Only the isResidenteSi flag of the 036 specific data is read; the NIF plays no part.
		if(declaracion.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteSi()) {
			return true;
		}
		return false;
	}

	/*
	 * Habilita los datos identificativos, de domicilio y del socio o miembro representante
	 * cuando el declarante no es residente.
	 */
	public static boolean habilitarOtrosDatosIdentDomSoc(DeclaracionModelo declaracionModelo) {

		boolean habilitarOtrosDatosIdentificativos = false;

		// Reads the isResidenteNo accessor, so the result is not derived from isResidenteEspanyol.
		if(declaracionModelo.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteNo() ) {
			habilitarOtrosDatosIdentificativos = true;		
		} else {
			habilitarOtrosDatosIdentificativos	= false;
		}

		return habilitarOtrosDatosIdentificativos;
	}

	/*
	 * Se habilita si no se marca el régimen de devolución mensual de IVA ni en el alta ni en la modificación.
	 */
	public static boolean habilitarOtrosDatosCaracterGeneral(DeclaracionModelo declaracionModelo) {

		boolean habilitarOtrosDatosCaracterGeneral = false;

		// True only when the monthly IVA refund regime is marked neither in the alta nor in the
		// modification.
		if(!declaracionModelo.isCModRegDevMenIVA() && !declaracionModelo.isCAltaRegDevMenIVA()) {
			habilitarOtrosDatosCaracterGeneral	= true;
		} else {
			habilitarOtrosDatosCaracterGeneral	= false;
		}

		return habilitarOtrosDatosCaracterGeneral;
	}

	/*
	 * Se habilita para personas jurídicas (no comunidades de bienes, sociedades civiles ni comunidades
	 * de propietarios) con domicilio fiscal en Ralrarel, sujeto pasivo o modificación del impuesto de sociedades,
	 * siempre que se marque alguna de las casillas de alta o modificación correspondientes.
	 */
	public static boolean habilitarSociedades(DeclaracionModelo declaracionModelo) {

		String nifDeclarante = declaracionModelo.getDeclarante().getNif();
		String sujetoPasivo = "";
		// A blank sujPas value stays an empty string, so the later equalsIgnoreCase checks compare
		// against a non-null value.
		if (!MetodosComunes.esVacio(declaracionModelo.getSujPas())){sujetoPasivo = declaracionModelo.getSujPas();}
		String strDomicilioFiscalRalrarel="";
		// The Ralrarel fiscal domicile comes from the alta value, else from the modification value,
		// and a non-empty RDM value then overrides either, so RDM has the last word.
		if(!MetodosComunes.esVacio(declaracionModelo.getCAltaDomFiscalRalrarel())) {strDomicilioFiscalRalrarel = declaracionModelo.getCAltaDomFiscalRalrarel();}
		else if(!MetodosComunes.esVacio(declaracionModelo.getCModDomFiscalRalrarel())) {strDomicilioFiscalRalrarel = declaracionModelo.getCModDomFiscalRalrarel();}
		if (!MetodosComunes.esVacio(declaracionModelo.getRdmDomFiscalRalrarel())) {strDomicilioFiscalRalrarel = declaracionModelo.getRdmDomFiscalRalrarel();}
		// The excluded types are checked twice: on the NIF through ValidacionesGenericas and, for
		// SOLIC identifiers, through the declared types E, J and H.
		if ((!ValidacionesGenericas.esNifFisico(nifDeclarante)
				&& !ValidacionesGenericas.esComunidadDeBienes(nifDeclarante)
				&& !ValidacionesGenericas.esSociedadCivil(nifDeclarante)
				&& !ValidacionesGenericas.esComunidadDePropietarios(nifDeclarante))
			&&	(!isSolicitudNif(declaracionModelo.getDeclarante().getNif()) 
					|| (
						!("E").equalsIgnoreCase(declaracionModelo.getTipoNIF()) && 
						!("J").equalsIgnoreCase(declaracionModelo.getTipoNIF()) &&
						!("H").equalsIgnoreCase(declaracionModelo.getTipoNIF())
					)
				)
			)
		{	
			// Requires a Ralrarel fiscal domicile of 'S', a sujPas of 'S' or a modification of the
			// impuesto de sociedades.
			if("S".equalsIgnoreCase(strDomicilioFiscalRalrarel) || "S".equalsIgnoreCase(sujetoPasivo)  || declaracionModelo.isCModIsoc() )	{
				// At least one of the listed alta or modification boxes must also be marked.
				if(declaracionModelo.isCAltaSolAltaCenso() ||
						declaracionModelo.isCAltaSolNIF()||
						declaracionModelo.isCAltaCaracterPrevio() ||
						declaracionModelo.isCAltaCaracterEfectivo()||
						declaracionModelo.isCModIsoc() ||
						declaracionModelo.isCModOpReTit2NF())
				{

					// Non-resident entities (N or W) pass only when the 036 data does not mark
					// them as non-resident; all other declarants pass this step.
					if(!esEntidadNoResidente(declaracionModelo) ||
					  (esEntidadNoResidente(declaracionModelo) && !declaracionModelo.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteNo())) {
						// A pure alta by abono de rentas is accepted only if the declaration
						// already has activities. Any other alta passes without loading them,
						// because the short-circuit skips booComprobarActividades.
						if (!booCondicionAltaAbonoRentas(declaracionModelo) || booComprobarActividades(declaracionModelo)) {
							return true;
						}
					}
				}
			}
		}	
		return false;
	}
	/*
	 * Se comprobará que la declaración tenga actividades
	 */
	private static boolean booComprobarActividades(DeclaracionModelo declaracionModelo) {
		
		//Obtenemos listado de actividades
		ListasPantallas listasPantallas= new ListasPantallas();
		// Loads the activities for this declaration and ejercicio through ListasPantallas. The
		// conversion to ItemTablaActividades does not affect the outcome, which is true exactly
		// when at least one activity was loaded.
		List<Actividad> listadoACT = listasPantallas.
		cargarListaActividades(declaracionModelo.getId(), null,declaracionModelo.getEjercicio());
		List<ItemTablaActividades> listaActividades = new ArrayList<ItemTablaActividades>();
		for (Actividad actividad : listadoACT) {
			ItemTablaActividades item = new ItemTablaActividades(actividad);
			listaActividades.add(item);
		}
		if(listaActividades.size()>0) {
			return true;
		} else {
			return false;
		}
	}
	private static boolean booCondicionAltaAbonoRentas(DeclaracionModelo declaracionModelo) {				
		// Pure alta by abono de rentas: census alta and abono de rentas marked, with condición de
		// empresario, intra-community acquisition, non-established IVA subject and E.R.A.R.
		// outside Ralrarel all unmarked. habilitarRetenciones and isPermitirActividades test a
		// longer list of boxes for the same case.
		if (declaracionModelo.isCAltaSolAltaCenso() &&
				!declaracionModelo.isCAltaCondEmpresario() &&
				declaracionModelo.isCAltaAbonoRentas() &&
				!declaracionModelo.isCAltaAdquisicionIntracomunitaria() &&
				!declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos() &&
				!declaracionModelo.isCAltaPerEntBizERARfueraBiz()) {
			return true;
		}
		return false;
	}

	
	public static boolean booCondicionModificacionInicioPrevio(DeclaracionModelo declaracionModelo) {
		// True only when the previo start in the modification is the only marked box among those
		// listed and no census alta is requested; marking any other listed box, such as CModIva,
		// makes it false.
		if (		declaracionModelo.isCAltaSolAltaCenso() == false &&
				declaracionModelo.isCModExtravio() == false &&			
				declaracionModelo.isCModModRazonSocial() == false &&
				declaracionModelo.isCModModDomicilio() == false &&
				declaracionModelo.isCModComDomicilio() == false &&
				declaracionModelo.isCModCaracterPrevio() == true && 
				declaracionModelo.isCModCaracterEfectivo() == false &&			
				declaracionModelo.isCModActEcoLocales() == false &&
				declaracionModelo.isCModIva() == false &&
				declaracionModelo.isCModIrpf() == false &&
				declaracionModelo.isCModIsoc() == false &&
				declaracionModelo.isCModIrnr() == false &&
				declaracionModelo.isCModRetOtros() == false &&
				declaracionModelo.isCModOpReTit2NF() == false &&
				declaracionModelo.isCModRegDevMenIVA() == false &&
				declaracionModelo.isCModRegOperadoresIntracomunitarios() == false &&
				declaracionModelo.isCModModMiembros() == false &&
				declaracionModelo.isCModDejarEjercer() == false &&
				declaracionModelo.isCModModDatosGenerales() == false &&
				declaracionModelo.isCModVentaTitulos() == false) {
	return true;
}
return false;
	}
	
	
	/**
	 * Si inicia actividad no esta marcado
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean booCondicionNoIniciaActividad(DeclaracionModelo declaracionModelo) {
		// A census alta marked with neither a previo nor an efectivo start of activity.
		if (		declaracionModelo.isCAltaSolAltaCenso() == true &&
				declaracionModelo.isCAltaCaracterPrevio() == false &&
				declaracionModelo.isCAltaCaracterEfectivo() == false )	{
	return true;
}
return false;
	}
	
	
	
	/**
	 * Comprueba si es una entidad no residente.
	 * @param declaracionModelo el modelo de la declaración 036 actual.
	 * @return True si es una entidad no residente. False en otro caso.
	 */
	public static boolean esEntidadNoResidente(DeclaracionModelo declaracionModelo) {
		boolean noResidente = false;
		// Prefix N or W on the NIF, or a SOLIC identifier declared as type N or W. Since SOLIC
		// itself starts with S, the two branches never both match.
		if(  Stream.of("N","W").anyMatch(declaracionModelo.getDeclarante().getNif().toUpperCase()::startsWith ) ||  
				( isSolicitudNif(declaracionModelo.getDeclarante().getNif()) && 
				  ( ("N").equalsIgnoreCase(declaracionModelo.getTipoNIF()) ||
					("W").equalsIgnoreCase(declaracionModelo.getTipoNIF())) ) ) {
			noResidente = true;

		}
		return noResidente;
	}
	/**
	 * Habilitar Retenciones.
	 * Se habilita en el alta pura por abono de rentas, o cuando se marca el inicio de actividad
	 * efectivo o previo, la solicitud de NIF o la modificación de otros impuestos.
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean habilitarRetenciones(DeclaracionModelo declaracionModelo) {
		boolean habilitarRetenciones = false;
		// Two routes enable retentions. The first is a pure alta by abono de rentas where, beyond
		// the booCondicionAltaAbonoRentas boxes, no NIF request, activity start, intra-community
		// register or monthly refund is marked. The second is any efectivo or previo start in the
		// alta, an NIF request, or a modification of other taxes.
		if(declaracionModelo.isCAltaSolAltaCenso() &&
				!declaracionModelo.isCAltaCondEmpresario() &&
				declaracionModelo.isCAltaAbonoRentas() &&
				!declaracionModelo.isCAltaAdquisicionIntracomunitaria() &&
				!declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos() &&
				!declaracionModelo.isCAltaPerEntBizERARfueraBiz() &&
				!declaracionModelo.isCAltaSolNIF() &&
				!declaracionModelo.isCAltaCaracterPrevio() &&
				!declaracionModelo.isCAltaCaracterEfectivo() &&
				!declaracionModelo.isCAltaRegOperadoresIntracomunitarios() &&
				!declaracionModelo.isCAltaRegDevMenIVA()) {
			habilitarRetenciones = true;
		} else if (declaracionModelo.isCAltaCaracterEfectivo() ||
				declaracionModelo.isCAltaCaracterPrevio() ||
				declaracionModelo.isCAltaSolNIF() ||
				declaracionModelo.isCModRetOtros()) {
			habilitarRetenciones = true;
		}
		return habilitarRetenciones;
	}
	/**
	 * Se habilita si el declarante no es residente, salvo que sea una entidad no residente (N o W)
	 * con domicilio de estado de residencia cuyo indicador EstPer no sea "S", que sea una solicitud
	 * de NIF con tipo distinto de N o W, o que se modifique el régimen de devolución mensual de IVA.
	 * @param declaracionModelo
	 * @return 
	 */
	public static boolean habilitarNoResidentes(DeclaracionModelo declaracionModelo
			, DomicilioEstadoResidencia domicilioEstadoResidencia) {
		boolean esNoResidente = false;
		// Starts as enabled whenever the 036 data marks the declarant as non-resident; any of
		// three cases then switches it back off.
		if(declaracionModelo.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteNo()) {
			esNoResidente = true;
			// The three cases are an N or W entity (by prefix or SOLIC type) whose estado de
			// residencia domicile is present with an EstPer other than S, a SOLIC identifier of
			// any other type, or a modified monthly refund regime. For example, an N NIF with
			// EstPer N gives false, while the same NIF with a null domicile and no refund
			// modification gives true.
			if ( ( (Stream.of("N","W").anyMatch(declaracionModelo.getDeclarante().getNif().toUpperCase()::startsWith ) || 
					( isSolicitudNif(declaracionModelo.getDeclarante().getNif()) &&
					( ("N").equalsIgnoreCase(declaracionModelo.getTipoNIF()) ||
					  ("W").equalsIgnoreCase(declaracionModelo.getTipoNIF())) ) ) &&
					domicilioEstadoResidencia != null &&
					!"S".equalsIgnoreCase(domicilioEstadoResidencia.getEstPer()) ) ||
				( isSolicitudNif(declaracionModelo.getDeclarante().getNif()) &&
					!("N").equalsIgnoreCase(declaracionModelo.getTipoNIF()) &&
					!("W").equalsIgnoreCase(declaracionModelo.getTipoNIF()) ) ||
				declaracionModelo.isCModRegDevMenIVA() ) {
				esNoResidente = false;
			}
		}
		return esNoResidente;
	}
	/**
	 * Se deshabilita con el inicio de actividad previo en el alta, o cuando no se marca la solicitud de NIF,
	 * el inicio de actividad efectivo ni la modificación de otros impuestos.
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean habilitarOtrosImpuestos(DeclaracionModelo declaracionModelo) {
		// Enabled by default. For example, only CAltaSolNIF marked gives true, but adding
		// CAltaCaracterPrevio gives false, because a previo start in the alta always disables it.
		boolean esOtrosImpuestos = true;
		if(declaracionModelo.isCAltaCaracterPrevio() || 
				(!declaracionModelo.isCAltaSolNIF() && 
				 !declaracionModelo.isCAltaCaracterEfectivo() && 
				 !declaracionModelo.isCModRetOtros()) ) {
			esOtrosImpuestos = false;
		}
		return esOtrosImpuestos;
	}
	
	/*
	 * Se habilita según el tipo de declarante (persona física o E.R.A.R. frente al resto) y las casillas
	 * de alta o modificación marcadas. Se deshabilita con el inicio de actividad previo, con el alta pura
	 * por abono de rentas y para entidades marcadas como no exentas.
	 */
	
	public static boolean isPermitirActividades(DeclaracionModelo declaracionModelo
			,DeclaracionModeloBis declaracionBis) {
		boolean permitirActividades = false;
		String nifDeclarante = declaracionModelo.getDeclarante().getNif();
		// Four grant routes. Physical or E.R.A.R. declarants qualify with census alta, condición
		// de empresario, E.R.A.R. outside Ralrarel or an efectivo start, and other declarants with
		// the same boxes minus E.R.A.R. outside Ralrarel. In modifications, physical or E.R.A.R.
		// declarants qualify with previo, efectivo, local activities, IVA or IRPF, and other
		// declarants with previo, efectivo or local activities.
		if(		((ValidacionesGenericas.esNifFisico(nifDeclarante)
						|| ValidacionesDeclarante.isERAR(declaracionModelo)) &&
							(declaracionModelo.isCAltaSolAltaCenso() ||
							 declaracionModelo.isCAltaCondEmpresario() ||
							 declaracionModelo.isCAltaPerEntBizERARfueraBiz() ||
							 declaracionModelo.isCAltaCaracterEfectivo())) ||
				( !ValidacionesGenericas.esNifFisico(nifDeclarante) && 
					!ValidacionesDeclarante.isERAR(declaracionModelo) && 
						(declaracionModelo.isCAltaSolAltaCenso() 
						|| declaracionModelo.isCAltaCondEmpresario() 
						|| declaracionModelo.isCAltaCaracterEfectivo())) ||
				(
					(ValidacionesGenericas.esNifFisico(nifDeclarante) 
						|| ValidacionesDeclarante.isERAR(declaracionModelo)) &&
							(declaracionModelo.isCModCaracterPrevio() || declaracionModelo.isCModCaracterEfectivo() 
							|| declaracionModelo.isCModActEcoLocales() || declaracionModelo.isCModIva() 
							|| declaracionModelo.isCModIrpf())
					) ||
					( !ValidacionesGenericas.esNifFisico(nifDeclarante) && 
							!ValidacionesDeclarante.isERAR(declaracionModelo) && 
							(declaracionModelo.isCModCaracterPrevio() || declaracionModelo.isCModCaracterEfectivo()  || 
							declaracionModelo.isCModActEcoLocales()))
			){
					permitirActividades = true;
			}
		//Las actividades se deshabilitan en el alta pura por abono de rentas o para entidades no exentas
          if ( 		(declaracionModelo.isCAltaSolAltaCenso() &&
						declaracionModelo.isCAltaAbonoRentas() &&
						!declaracionModelo.isCAltaCondEmpresario() &&
						!declaracionModelo.isCAltaAdquisicionIntracomunitaria() &&
						!declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos() &&
						!declaracionModelo.isCAltaPerEntBizERARfueraBiz() &&
						!declaracionModelo.isCAltaSolNIF() &&
						!declaracionModelo.isCAltaCaracterPrevio() &&
						!declaracionModelo.isCAltaCaracterEfectivo() &&
						!declaracionModelo.isCAltaRegOperadoresIntracomunitarios() &&
						!declaracionModelo.isCAltaRegDevMenIVA()) ||
					((!ValidacionesGenericas.esNifFisico(nifDeclarante) && 
							!ValidacionesDeclarante.isERAR(declaracionModelo) )
							&& declaracionBis.isNoExento()) ||
					declaracionModelo.isCAltaCaracterPrevio() ) {
						// The revoke step runs after the grant and overrides it. It fires on a
						// pure alta by abono de rentas (the full habilitarRetenciones list), on
						// non-physical non-E.R.A.R. declarants whose declaracionBis is marked no
						// exento, or on a previo start in the alta.
						permitirActividades = false;
					}
		
		
		// Final guard: a previo start in the alta leaves activities closed whatever the earlier
		// steps set.
		if (declaracionModelo.isCAltaCaracterPrevio())  {
			permitirActividades = false;
		}
		return permitirActividades;
	}
	/**
	 * Se deshabilita la opción de no exento para personas físicas, E.R.A.R. y solicitudes de NIF
	 * con inicio de actividad efectivo.
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean isHabilitarNoExento(DeclaracionModelo declaracionModelo) {
		boolean habilitarNoExento = true;
		String nifDeclarante = declaracionModelo.getDeclarante().getNif();

		// Physical and E.R.A.R. declarants never get the no exento option, and a SOLIC identifier
		// loses it once the efectivo start is marked. isPermitirActividades reads the no exento
		// value only for the remaining declarants.
		if(ValidacionesGenericas.esNifFisico(nifDeclarante)
				|| ValidacionesDeclarante.isERAR(declaracionModelo)
				|| (isSolicitudNif(nifDeclarante) && declaracionModelo.isCAltaCaracterEfectivo())) {
			habilitarNoExento = false;
		}
		return habilitarNoExento;
	}

	    /**
     * Se habilita con el registro de operadores intracomunitarios en el alta o la modificación,
     * con la condición de empresario, el inicio de actividad efectivo o la modificación de IVA.
     * @param declaracionModelo
     * @return
     */
	public static boolean habilitarOperacionesIntracomunitarias(DeclaracionModelo declaracionModelo) {
		boolean esOpIntracom = false;
		
		// Both ifs only ever set true, so the result is the OR of the two register boxes and the
		// three boxes below.
		if (   declaracionModelo.isCAltaRegOperadoresIntracomunitarios()|| 
		    declaracionModelo.isCModRegOperadoresIntracomunitarios()) {
			esOpIntracom = true;
		}
		
		if(		declaracionModelo.isCAltaCondEmpresario() ||
				declaracionModelo.isCAltaCaracterEfectivo()||
				declaracionModelo.isCModIva()) {
			esOpIntracom = true;
		}
		
		return esOpIntracom;
	}
	
	
	/**
	 * Se habilita para comunidades de bienes y sociedades civiles según las casillas de alta o modificación marcadas.
	 * @param declaracionModelo
	 * @param cirModAltaActividades
	 * @return
	 */
	public static boolean habilitarParticipe(DeclaracionModelo declaracionModelo,int cirModAltaActividades) {
		boolean habilitarParticipe = false;
		
		// The declarant must be a comunidad de bienes or sociedad civil (type or prefix E or J).
		// The local activities modification counts only when cirModAltaActividades is positive;
		// zero or a negative value ignores that box.
		if(	(isComunidadBienes(declaracionModelo) ||
				isSociedadCivil(declaracionModelo)) &&
				(declaracionModelo.isCAltaSolNIF() ||
				 declaracionModelo.isCAltaCaracterPrevio() ||
				 declaracionModelo.isCAltaCaracterEfectivo() ||
				 declaracionModelo.isCModIva() ||
				 declaracionModelo.isCModIrpf()||
				 declaracionModelo.isCModModMiembros() ||
				 declaracionModelo.isCModCaracterEfectivo() ||
				 (declaracionModelo.isCModActEcoLocales()&&cirModAltaActividades>0) 
				)) {
				habilitarParticipe = true;
		}
		return habilitarParticipe;
	}
	
	
	/**
	 * Se habilita con la solicitud de NIF para sociedades mercantiles, UTE y cooperativas,
	 * o con la venta de títulos.
	 * 
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean habilitarSocios(DeclaracionModelo declaracionModelo) {
		boolean habilitarSocios = false;		
		// The NIF-request route needs a mercantile, UTE or cooperative declarant, while the venta
		// de títulos modification enables socios for any declarant.
		if(declaracionModelo.isCAltaSolNIF() &&
				(isSociedadMercantil(declaracionModelo) ||
				isUnionTemporalEmpresas(declaracionModelo) ||
				isCooperativa(declaracionModelo))) {
				habilitarSocios = true;
		}
		if(declaracionModelo.isCModVentaTitulos()) {
			habilitarSocios = true;
		}
		return habilitarSocios;
	}
	
	/**
	 * Se habilita si el declarante es una persona jurídica.
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean habilitarTitularesReales(DeclaracionModelo declaracionModelo) {
		boolean habilitarTitualres = false;
		
		// Delegates the whole decision to booCondicionAltaTitularesReales.
		if (booCondicionAltaTitularesReales(declaracionModelo))
		{
			habilitarTitualres = true;
		}
		return habilitarTitualres;
	}
	
	public static boolean booCondicionAltaTitularesReales(DeclaracionModelo declaracionModelo) 
	{
		// Depends only on esNifJuridico; the alta and modification boxes play no part.
		String strNifDeclarante = declaracionModelo.getDeclarante().getNif();
		//Solo se habilitará si es NIF de persona jurídica
		if(ValidacionesGenericas.esNifJuridico(strNifDeclarante)) 
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Se habilita cuando se ha seleccionado extinción
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean habilitarExtincionSociedades(DeclaracionModelo declaracionModelo) {
		boolean habilitarExtincionSociedades = false;
		// Needs both the baja and the extinción boxes; extinción alone leaves it disabled.
		if (declaracionModelo.isCBajaBaja()&&
			declaracionModelo.isCBajaExtincion()) {
			habilitarExtincionSociedades = true;
		}
		return habilitarExtincionSociedades;
	}
	
	
	/**
	 * Se habilita cuando se marca la casilla de E.R.A.R. fuera de Ralrarel en el alta.
	 * @param declaracionModelo
	 * @return
	 */
	public static boolean habilitarEntidadesAtribucionRentas(DeclaracionModelo declaracionModelo) {
		boolean habilitarEntidadesAtribucionRentas = false;
		// Mirrors the single alta box; the declarant type is not checked.
		if (declaracionModelo.isCAltaPerEntBizERARfueraBiz()) {
			habilitarEntidadesAtribucionRentas= true;
		}
		return habilitarEntidadesAtribucionRentas;
	}
	
	
	public static boolean habilitarCambioDomicilio(DeclaracionModelo declaracionModelo)
	{
		boolean habilitarCambioDomicilio = false;
		String strNifDeclarante = declaracionModelo.getDeclarante().getNif();
		
		// Any of the five domicile-related or census boxes opens the check. The declarant must
		// then be juridical and not under the monthly refund regime reported by isRegDevMen.
		if (		(
				declaracionModelo.isCModModDomicilio() ||
				declaracionModelo.isCModComDomicilio() ||
				declaracionModelo.isCAltaSolAltaCambioResidenciaHabitual() ||
				declaracionModelo.isCBajaCambioDomicilio() ||
				declaracionModelo.isCAltaSolAltaCenso()
					))
		{ 
			if ( !declaracionModelo.isRegDevMen() && ValidacionesGenericas.esNifJuridico(strNifDeclarante))
			{
				habilitarCambioDomicilio = true;
			}
		}
		
		

		return habilitarCambioDomicilio;
	}
	
	
	public static Map<String, Object> rellenarRegimenes(DeclaracionModelo declaracionModelo
			,boolean booDatosAgrupados,boolean booIVA,boolean booIRPF,boolean booRevisarActividades) {
		// Result map keys: IVA and IRPF say which regime sections apply, and AGRUP carries the
		// grouped-data flag. The three boolean inputs are starting values that the rules below
		// raise or lower.
		Map<String, Object> retorno = new HashMap<String,Object>(); 
		
		String strModelo = declaracionModelo.getModelo();
		String strNifDeclarante = declaracionModelo.getDeclarante().getNif();
		boolean booPuedeCerrarIVA = false;	
		

		
		// Model 037 keeps the incoming IVA and IRPF values, raises each only from its own
		// modification box, forces AGRUP to false and skips every later adjustment.
		if("037".equalsIgnoreCase(strModelo)) {
			booDatosAgrupados = false;
			if(declaracionModelo.isCModIva()) {
				booIVA = true;
			}
			if(declaracionModelo.isCModIrpf()) {
				booIRPF = true;
			}
		}else {
			// Any alta with an activity start, census request or monthly refund enables both
			// regimes, except that an alta marking only census and E.R.A.R. outside Ralrarel drops
			// IVA.
			if(declaracionModelo.isCAltaCaracterEfectivo()||
					declaracionModelo.isCAltaCaracterPrevio()||
					declaracionModelo.isCAltaSolAltaCenso()||
					declaracionModelo.isCAltaRegDevMenIVA()
				
			) {
				
				booIRPF = true;
				booIVA = true;
				
				if(booAltaSoloConCasillas1y6(declaracionModelo)) {
					booIVA = false;	
				}
			}else {
				// Without such an alta, a previo or efectivo start in the modification enables
				// both; otherwise each regime follows its own modification boxes.
				if(declaracionModelo.isCModCaracterEfectivo()||
						declaracionModelo.isCModCaracterPrevio()){
					booIRPF = true;
					booIVA = true;	
				}else {
					if(declaracionModelo.isCModIva()) {
						booIVA = true;
					}
					
					if(declaracionModelo.isCModComOpcRenSII()) {
						booIVA = true;
					}
					
					if(declaracionModelo.isCModIrpf()) {
						booIRPF = true;
					}
					//Regimen_actividades
					if(declaracionModelo.isCModActEcoLocales()) {
						//Si el IVA no estaba marcado, se podrá cerrar tras revisar las actividades
						if(!booIVA) {
							// booPuedeCerrarIVA records that IVA came on only through the
							// activities box, so the review below may switch it back off. IVA that
							// was set by the incoming parameter or by an earlier box is never
							// closed this way.
							booPuedeCerrarIVA = true;
						}
						booIRPF = true;
						booIVA = true;

					}
				}

			}
			
			// With booRevisarActividades false, AGRUP keeps the caller's value and an IVA opened
			// by local activities stays on.
			if (booRevisarActividades) {
				
				
				// Both values come from ActividadesUtils for this declaration;
				// booRellenarRegimenes replaces AGRUP even when IVA cannot be closed.
				boolean booOpcionPJNueva = ActividadesUtils.getInstance().isCircunstanciaOpcionPJNueva(declaracionModelo.getId());
				booDatosAgrupados = ActividadesUtils.getInstance().booRellenarRegimenes(declaracionModelo);
				if(booPuedeCerrarIVA) {

					// Physical and E.R.A.R. declarants close IVA when the activities are not
					// grouped, and other declarants close it unless isCircunstanciaOpcionPJNueva
					// holds. For example, a physical declarant with only CModActEcoLocales, a
					// Ralrarel fiscal domicile of S and AGRUP false ends with IVA false and IRPF
					// true.
					if(ValidacionesGenericas.esNifFisico(strNifDeclarante) || isERAR(declaracionModelo)) {
						if (!booDatosAgrupados) {
							booIVA = false;
						}
					}else{
						if(!booOpcionPJNueva) {
							booIVA = false;
						}
					}
				}
			}
		
			String strDomicilioFiscalRalrarel="";
			// Same precedence as habilitarSociedades: RDM over alta over modification.
			if(!MetodosComunes.esVacio(declaracionModelo.getCAltaDomFiscalRalrarel())) {strDomicilioFiscalRalrarel = declaracionModelo.getCAltaDomFiscalRalrarel();}
			else if(!MetodosComunes.esVacio(declaracionModelo.getCModDomFiscalRalrarel())) {strDomicilioFiscalRalrarel = declaracionModelo.getCModDomFiscalRalrarel();}
			if (!MetodosComunes.esVacio(declaracionModelo.getRdmDomFiscalRalrarel())) {strDomicilioFiscalRalrarel = declaracionModelo.getRdmDomFiscalRalrarel();}
			//Si no es de ralrarel y no es sujeto pasivo no es IVA
			if(!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)&&
				 "N".equalsIgnoreCase(declaracionModelo.getSujPas())		&&
				 !declaracionModelo.isCModIva()){
						booIVA = false;
			}
			
			// Physical and E.R.A.R. declarants lose both regimes without a Ralrarel fiscal domicile
			// of S, even when sujPas is S or IVA was modified.
			if(ValidacionesGenericas.esNifFisico(strNifDeclarante) || ValidacionesDeclarante.isERAR(declaracionModelo)) {
				if(!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)) {
					booIVA = false;
					booIRPF = false;
				}
			}
			//Si es alta puro con abono de rentas pero no tiene actividades del ejercicio
			if(booCondicionAltaAbonoRentas(declaracionModelo)) {
				// A pure alta by abono de rentas keeps IVA only if the declarant has an activity
				// whose ejercicio equals the declaration's; a null or empty list drops it.
				if(declaracionModelo.getDeclarante().getActividades()== null || 
						declaracionModelo.getDeclarante().getActividades().size() == 0) {
					//Sin actividades 
					booIVA = false;
				}else {
					//Comprobar si tiene actividades
					boolean booTieneActividades = false;
					// The scan stops at the first activity of the declaration's ejercicio;
					// activities of other years are ignored.
					for(int i =0; i <declaracionModelo.getDeclarante().getActividades().size() ; i++) {
						if(((net.ralrarel.bila.n4li.entidades.Actividad) declaracionModelo.getDeclarante().getActividades().get(i)).getEjercicio() == declaracionModelo.getEjercicio()) {
							booTieneActividades = true;
							break;
						}
					}
					if(!booTieneActividades) {
						//Sin actividades 
						booIVA = false;
					}
				}
			}
			// A census alta with an NIF request and no activity start never gets IVA.
			if(!declaracionModelo.isCAltaCaracterEfectivo()&&
					!declaracionModelo.isCAltaCaracterPrevio()&&
					declaracionModelo.isCAltaSolAltaCenso()&&
					declaracionModelo.isCAltaSolNIF()) {
				booIVA = false;
			}
			//Entidad no residente pero solo se cumple si da de alta censo
			if(ValidacionesGenericas.esEntidadNoResidente(strNifDeclarante)&&
					declaracionModelo.isCAltaSolAltaCenso()){
						// This branch uses ValidacionesGenericas.esEntidadNoResidente on the bare
						// NIF, not the local esEntidadNoResidente, so SOLIC types are not
						// considered here. Such entities keep IVA only when the non-established
						// IVA subject box is marked.
						if(!declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos()) {
								booIVA = false;
						}
			}	
			
		}
		// The values are stored as Boolean under fixed keys, and callers read them by these exact
		// names.
		retorno.put("IVA", booIVA);
		retorno.put("IRPF", booIRPF);
		retorno.put("AGRUP", booDatosAgrupados);
		
		return retorno;
	}
	
	private static boolean booAltaSoloConCasillas1y6(DeclaracionModelo declaracionModelo) {
		// True when, among the listed alta boxes, only census alta and E.R.A.R. outside Ralrarel
		// are marked.
		if(declaracionModelo.isCAltaSolAltaCenso()&&
		declaracionModelo.isCAltaPerEntBizERARfueraBiz()&&
		!declaracionModelo.isCAltaCondEmpresario()&&
		!declaracionModelo.isCAltaAbonoRentas()&&
		!declaracionModelo.isCAltaAdquisicionIntracomunitaria()&&
		!declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos()&&
		!declaracionModelo.isCAltaSolNIF()&&
		!declaracionModelo.isCAltaSociedadVenta()&&
		!declaracionModelo.isCAltaCaracterPrevio()&&
		!declaracionModelo.isCAltaCaracterEfectivo()&&
		!declaracionModelo.isCAltaRegOperadoresIntracomunitarios()&&
		!declaracionModelo.isCAltaRegDevMenIVA()) {
			return true;
		}
		
		return false;
	}
	
	
	
	/**
	 * Returns false when the declarant has no addresses. Otherwise it returns true unless a
	 * declared province is set and differs from the fiscal-address province.
	 */
	public static boolean coincideProvinciaDeclarante(DeclaracionModelo declaracionModelo) {
		//Tomo como válido el domicilio fiscal del declarante
		int provinciaDeclarante = 0;
		
		//Me aseguro de que tiene direcciones
		if(declaracionModelo.getDeclarante().getDirecciones() == null || declaracionModelo.getDeclarante().getDirecciones().size() == 0) {
			return false;
		}else {		
			// There is no break, so with several fiscal addresses the last one wins. With none,
			// provinciaDeclarante stays 0, and any declared province that is set then mismatches.
			for(int i = 0 ; i < declaracionModelo.getDeclarante().getDirecciones().size() ; i++) {
				if(((Direccion) declaracionModelo.getDeclarante().getDirecciones().get(i)).isDomicilioFiscal()) {
					provinciaDeclarante = ((Direccion) declaracionModelo.getDeclarante().getDirecciones().get(i)).getCodProv();					
				}
			}
			// The comparison is skipped when esVacioOCero accepts the text of getProvDeclarante().
			// For example, fiscal province 48 against declared 20 gives false, and against the
			// same 48 gives true.
			if(!MetodosComunes.esVacioOCero(String.valueOf(declaracionModelo.getProvDeclarante()))
					&&(declaracionModelo.getProvDeclarante() != provinciaDeclarante)) {
				return false;
			}
		}
		return true;
	}
}
