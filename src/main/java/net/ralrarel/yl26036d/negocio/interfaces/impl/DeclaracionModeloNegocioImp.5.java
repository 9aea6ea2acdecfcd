/*
 * Turns a loaded declaration and its related screen data into fixed-position text records. Each
 * generator fills one entity, stores it in a map under the entity's simple class name, and asks
 * IGestorFicherosPANegocio.obtenerRegistroPosiciones to lay it out as record type R08, R09, R10 or
 * R11. The resulting line is appended to the caller's list. Related data is loaded on demand from
 * singleton screen services, keyed by a declaration id and 0L. Dates are rewritten from dd/MM/yyyy
 * to yyyyMMdd, and descriptive texts are cut to the widths the records allow; the order in which
 * the caller runs the generators sets the order of the records.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Representante;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DatosPresentacionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosCambioDomicilioNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDireccionDomicilioSocialNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDomicilioEstadoResidenciaNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaParticipesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaTitularNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaSolicitudNIFNegocioImp;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * The generators return nothing: their only output is the lines they append to listaRegistros, so
 * the caller owns both the list and the file manager passed in.
 */
public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T>{
	
	/***********************************************************************************************************************************************************************
	 ***********************************************************************************************************************************************************************
	 **********************************************************************  MÉTODOS PARA CONSTRUIR CAMPOS ************************************************************* 
	 ***********************************************************************************************************************************************************************
	 ***********************************************************************************************************************************************************************/

	
	/**
	 * <h1><b>generarPartidasManuales</b></h1>
	 * Genera el código de una partida manual a partir de su número.
	 */
	private String generarPartidasManuales(int partida) {
		
		// The number is zero-padded to at least four digits, so 7 gives "P00MR0007X". 12345 is not
		// cut and gives "P00MR12345X", and -5 gives "P00MR-005X".
		return String.format("P00MR%04dX", partida);
	}

	
	/**
	 * Writes at most one record. A resident declarant with a legal-entity NIF gets an R08 social
	 * domicile, a non-resident gets an R09 domicile in the state of residence, and a resident with
	 * any other NIF gets nothing. The caller's datosRegistro map is reused rather than a fresh
	 * one, so any entries it already holds are visible to the record layout as well.
	 */
	private void generarDomicilios(DeclaracionCompleta decCompleta, List<String> listaRegistros, IGestorFicherosPANegocio gestorFicheros, Map<String, Object> datosRegistro) throws Exception {
		
		String idioma = LocaleAplicacion.getLocale().getLanguage().equals("EU") ? "EU" : "ES";
		if (decCompleta.getDeclaracion().getDeclarante().getDatosEspecificosDeclaracion036().isResidenteSi()) {
			if (ValidacionesGenericas.esNifJuridico(decCompleta.getDeclaracion().getDeclarante().getNif())) {
				DomicilioSocial domicilioSocial = new DomicilioSocial();
				// The previous domicile data is read from the change-of-domicile screen for this
				// declaration's header id. If nothing is stored, the social domicile below keeps
				// the values of a newly constructed DomicilioSocial.
				CambioDomicilio domicilio_old = ((CambioDomicilio)PantallaDatosCambioDomicilioNegocioImp.getInstance()
						.cargar(decCompleta.getCabeceraDeclaracion().getId(), 0L));
				String comboDomFiscalDASiglas = "";
				String comboDomSocialDASiglas = "";
				String comboDomFiscalDNSiglas = "";
				String comboDomSocialDNSiglas = "";
				if (domicilio_old != null) {
					comboDomFiscalDASiglas = domicilio_old.getDomFiscalDASiglas();
					comboDomSocialDASiglas = domicilio_old.getDomSocialDASiglas();
					comboDomFiscalDNSiglas = domicilio_old.getDomFiscalDNSiglas();
					comboDomSocialDNSiglas = domicilio_old.getDomSocialDNSiglas();
					// Description and staircase are always blank here because CambioDomicilio
					// supplies no value for them; every other field is copied from the DA
					// social-domicile fields.
					domicilioSocial.setDescripcion("");
					domicilioSocial.setSiglasVia(domicilio_old.getDomSocialDASiglas());
					domicilioSocial.setVia(domicilio_old.getDomSocialDAVia());
					domicilioSocial.setNumero(domicilio_old.getDomSocialDANum());
					domicilioSocial.setLetra(domicilio_old.getDomSocialDALetra());
					domicilioSocial.setEscalera("");
					domicilioSocial.setPiso(domicilio_old.getDomSocialDAPiso());
					domicilioSocial.setMano(domicilio_old.getDomSocialDAMano());
					domicilioSocial.setTelefono(domicilio_old.getDomSocialDATelefono());
					domicilioSocial.setCodMuni(domicilio_old.getDomSocialDAMunicipio());
					domicilioSocial.setNombreMunicipio(obtenerDescMunicipio(domicilio_old.getDomSocialDAMunicipio(), domicilio_old.getDomSocialDAProvincia(), idioma));
					domicilioSocial.setCodPostal(domicilio_old.getDomSocialDACodPostal());
					domicilioSocial.setNombreProvincia(obtenerDescProvincia(domicilio_old.getDomSocialDAProvincia(), idioma));
					domicilioSocial.setCodProv(domicilio_old.getDomSocialDAProvincia());
					
				}
				
				if (domicilioSocial != null) {
					
					// Las descripciones se recortan a la longitud del registro
					String descripcionProvincia = "";
					// The names were already set from the same codes above; they are looked up
					// again here so that they can be truncated. For example, a 20-character
					// province name keeps its first 15 characters and a 20-character municipality
					// name keeps its first 12.
					descripcionProvincia = obtenerDescProvincia(domicilioSocial.getCodProv(), idioma);
					if (descripcionProvincia.length() > 15) {
						descripcionProvincia = obtenerDescProvincia(domicilioSocial.getCodProv(), idioma).substring(0, 15);
					}
					domicilioSocial.setNombreProvincia(descripcionProvincia);
					
					String descripcionMunicipio = "";
					descripcionMunicipio = obtenerDescMunicipio(domicilioSocial.getCodMuni(), domicilioSocial.getCodProv(), idioma);
					if (descripcionMunicipio.length() > 12) {
						descripcionMunicipio = descripcionMunicipio.substring(0, 12);
					}
					domicilioSocial.setNombreMunicipio(descripcionMunicipio);
					
					datosRegistro.put(DomicilioSocial.class.getSimpleName(), domicilioSocial);
					listaRegistros.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R08.getValue(), datosRegistro));
					
				}
			}
		}else {
			// Non-residents take their domicile from the state-of-residence screen. When no record
			// is stored there, no R09 line is produced.
			DomicilioEstadoResidencia domicilioResidencia = ((DomicilioEstadoResidencia)PantallaDomicilioEstadoResidenciaNegocioImp.getInstance().cargar(decCompleta.getCabeceraDeclaracion().getId(), 0L));
			if (domicilioResidencia != null) {
				// The country description is filled in only when a country code is present, so a
				// blank code leaves the stored pais value untouched.
				if (!MetodosComunes.esVacio(domicilioResidencia.getCodPaises())) {
					domicilioResidencia.setPais(obtenerDescPaís(domicilioResidencia.getCodPaises(), idioma));
				}
				datosRegistro.put(DomicilioEstadoResidencia.class.getSimpleName(), domicilioResidencia);
				listaRegistros.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R09.getValue(), datosRegistro));
			}
		}
	}
	
	
	/**
	 * Builds the single R10 record in a fresh map. Model 037 takes its main activity and start
	 * date from regimenProgresivo, so that argument must be non-null for 037. Every other model
	 * takes them from the declarant's activities and the census registration date; oicOperacion
	 * may be null.
	 */
	private void generarLiterales(DeclaracionModelo decCompleta, List<String> listaRegistros, IGestorFicherosPANegocio gestorFicheros, OperacionesIntracomunitarias oicOperacion, ActividadRegimen regimenProgresivo) throws Exception {
		
		Map<String, Object> datosRegistro = new HashMap<>();

		DatosPresentacionModelo datosPresentacion = new DatosPresentacionModelo();
		
		if( "037".equalsIgnoreCase(decCompleta.getModelo()) ) {
			
			datosPresentacion.setActPpalCod(regimenProgresivo.getIdEpigrafe());
			String descripcionActividad = "";
			if (LocaleAplicacion.getLocale().getLanguage().toUpperCase().equals("ES")){
				// The epigraph map is keyed by the decimal text of the epigraph id. Upper-case
				// "ES" selects the C short description and any other language selects the E one. A
				// missing key makes the cast result null and the getter call fails.
				descripcionActividad = ((Epigrafe)Listados.getListaClaveEpigrafes(decCompleta, decCompleta.getEjercicio(), false).get(String.valueOf(Long.valueOf(regimenProgresivo.getIdEpigrafe())))).getDescripcionCortaC();
			} else{
				descripcionActividad = ((Epigrafe)Listados.getListaClaveEpigrafes(decCompleta, decCompleta.getEjercicio(), false).get(String.valueOf(Long.valueOf(regimenProgresivo.getIdEpigrafe())))).getDescripcionCortaE();
			}
			
			// Keeps at most 40 characters, so a 55-character description is cut to its first 40.
			if (descripcionActividad.length() >40) {
				descripcionActividad = descripcionActividad.substring(0, 40);
			}
			
			datosPresentacion.setActPpalDes(descripcionActividad);
			
		} else{
			// Only the first activity of the declaration's own ejercicio that is flagged as
			// principal is used. If none matches, the activity code and description stay unset.
			decCompleta.getDeclarante().getActividades().stream().filter(act -> decCompleta.getEjercicio() == act.getEjercicio() && act.isActividadPrincipal()).findFirst().ifPresent(act -> {
				datosPresentacion.setActPpalCod(act.getEpigrafe());
				String denominacion = act.getDenominacion();
				if (denominacion.length() >40) {
					denominacion = denominacion.substring(0, 40);
				}
				datosPresentacion.setActPpalDes(denominacion);
			});
		}
		
		MetodosComunes.esVacio(decCompleta.getFechaConstitucion());
		// Each date below is converted only when present, because parsearDateFecha expects a
		// dd/MM/yyyy string.
		if (!MetodosComunes.esVacio(decCompleta.getFechaConstitucion())) {
			datosPresentacion.setFechaConstitucion(parsearDateFecha(decCompleta.getFechaConstitucion()));
		}
		if (!MetodosComunes.esVacio(decCompleta.getIvaFechaIniEs())) {
			datosPresentacion.setIvaFechaIniEs(parsearDateFecha(decCompleta.getIvaFechaIniEs()));
		}
		if (!MetodosComunes.esVacio(decCompleta.getIvaRevMovilFecha())) {
			datosPresentacion.setIvaRevMovilFecha(parsearDateFecha(decCompleta.getIvaRevMovilFecha()));
		}
		
		datosPresentacion.setRdmiva(decCompleta.getRdmIVA());
		
		// For 037 the copied RDM IVA value is always overwritten with "N".
		if( "037".equalsIgnoreCase(decCompleta.getModelo()) ) {
			datosPresentacion.setRdmiva("N");
		}
		
		datosPresentacion.setEfecto1ene(decCompleta.isRdmEfecto1Ene()?"S":"N");
		
		datosPresentacion.setPeriodopres(decCompleta.getRdmPeriodoPres());
		
		// The start date comes from the regime's start date for 037 and from the census
		// registration date otherwise; the cessation date below applies to every model.
		if( "037".equalsIgnoreCase(decCompleta.getModelo()) ) {
			if (!MetodosComunes.esVacio(regimenProgresivo.getFechaInicio())) {
				datosPresentacion.setIniFecha(parsearDateFecha(regimenProgresivo.getFechaInicio()));
			}
		}else if (!MetodosComunes.esVacio(decCompleta.getCAltaFechaAltaCenso())) {
			datosPresentacion.setIniFecha(parsearDateFecha(decCompleta.getCAltaFechaAltaCenso()));
		}
		
		if (!MetodosComunes.esVacio(decCompleta.getCBajaFechaBajaCenso())) {
			datosPresentacion.setCeseFecha(parsearDateFecha(decCompleta.getCBajaFechaBajaCenso()));
		}
		
		// Messages are resolved against the shared bundle first and the application bundle second,
		// in the current application language.
		MensajesResourceBundle bundle = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages","net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
		
		if (decCompleta.getCBajaOtrasCausasCodCausaEnum() != null) {
			// La tabla traduce el ordinal de la causa de baja al caso correspondiente
			switch (DeclaracionModeloNegocioImp.$SWITCH_TABLE$net$ralrarel$yl26036d$utils$ConstantesModelo$CAUSAS_BAJA()[decCompleta.getCBajaOtrasCausasCodCausaEnum().ordinal()]) {
			
			case 1:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.cese", new Object[0]));
				break;
			case 2:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.jubilacion", new Object[0]));
				break;
			case 3:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.fallecimiento", new Object[0]));
				break;
			case 4:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.disolucion", new Object[0]));
				break;
			case 5:
				// For the fifth case the user's free text wins; the generic "otros" message is
				// used only when that text is empty.
				if (!MetodosComunes.esVacio(decCompleta.getCBajaTextoOtros())) {
					datosPresentacion.setCeseCausa(decCompleta.getCBajaTextoOtros());
				} else {
					datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.otros", new Object[0]));
				}
				break;
			case 6:
				// The sixth case writes an empty cause. Any other value, or a null enum, leaves
				// the cause unset.
				datosPresentacion.setCeseCausa("");
				break;
			default:
				break;
			}
		}
		
		// Starts blank so that the field is never null. The registration value takes precedence
		// over the modification value when both are present.
		datosPresentacion.setDomFiscalRalrarel("");
		if (!MetodosComunes.esVacio(decCompleta.getCAltaDomFiscalRalrarel())) {
			datosPresentacion.setDomFiscalRalrarel(decCompleta.getCAltaDomFiscalRalrarel());
		}else if (!MetodosComunes.esVacio(decCompleta.getCModDomFiscalRalrarel())) {
			datosPresentacion.setDomFiscalRalrarel(decCompleta.getCModDomFiscalRalrarel());
		}
		
		if (!MetodosComunes.esVacio(decCompleta.getCModFechaModificacion())) {
			datosPresentacion.setModFecha(parsearDateFecha(decCompleta.getCModFechaModificacion()));
		}
		
		if (oicOperacion != null && !MetodosComunes.esVacio(oicOperacion.getFecha())) {
			datosPresentacion.setFechaRoi(parsearDateFecha(oicOperacion.getFecha()));
		}
		
		// The deceased or originating party is read through the participants screen. Each entity
		// flag becomes "S" or "N", and nothing is written when no party is stored.
		Causante causante = ((Causante)PantallaListaParticipesNegocioImp.getInstance().cargar(decCompleta.getId(), 0L));
		if (causante != null) {
			datosPresentacion.setNifCausante(causante.getNif());
			datosPresentacion.setNomCausante(causante.getNombreRazonSocial());
			datosPresentacion.setEntComBie(causante.isEntComunidadBienes()?"S":"N");
			datosPresentacion.setEntSocCiv(causante.isEntSociedadCivil()?"S":"N");
			datosPresentacion.setEntOtras(causante.isEntOtras()?"S":"N");
			datosPresentacion.setEntHerYac(causante.isEntHerenciaYacente()?"S":"N");
			datosPresentacion.setEntHerForal(causante.isEntHereditariaForal()?"S":"N");
		}
		
		DatosCabecera decCabecera = (DatosCabecera)PantallaDireccionDomicilioSocialNegocioImp.getInstance().cargarDatosCabecera(decCompleta.getId(), 0L);
		if (decCabecera != null && !MetodosComunes.esVacio(decCabecera.getFechaCierre())) {
			datosPresentacion.setFechaCierre(parsearDateFecha(decCabecera.getFechaCierre()));
		}
		
		// This lookup uses the NIF application id, not the declaration id used by the neighbouring
		// loads.
		SolicitudNIFModelo solNIfEntidad = (SolicitudNIFModelo)PantallaSolicitudNIFNegocioImp.getInstance().cargar(decCompleta.getIdSolicitudNIF(), 0L);
		if (solNIfEntidad != null && !MetodosComunes.esVacio(solNIfEntidad.getFechaAcuerdo())) {
			datosPresentacion.setFechaAcuerdo(parsearDateFecha(solNIfEntidad.getFechaAcuerdo()));
		}
		
		DeclaracionModeloBis declaracionModeloBis = ((DeclaracionModeloBis)PantallaListaParticipesNegocioImp.getInstance().cargarDeclaracionBis(decCompleta.getId(), 0L));
		if (declaracionModeloBis != null) {
			// The company-extinction fields are copied only when the declarant validation enables
			// that section, even if the bis data exists.
			if (ValidacionesDeclarante.habilitarExtincionSociedades(decCompleta)) {
				datosPresentacion.setTipoOp(declaracionModeloBis.getExtSocTipoOperacion());
				datosPresentacion.setEntDisolucion(declaracionModeloBis.isExtSocDisolucion()?"S":"N");
				datosPresentacion.setEntAbsorcion(declaracionModeloBis.isExtSocAbsorcion()?"S":"N");
				datosPresentacion.setEntEscision(declaracionModeloBis.isExtSocEscision()?"S":"N");
				datosPresentacion.setOtrExtincion(declaracionModeloBis.isExtSocOtrExtincion()?"S":"N");
			}
		}
		
		TitularesReales titularesreales = (TitularesReales)PantallaListaTitularNegocioImp.getInstance().cargar(decCompleta.getId(), 0L);
		if (titularesreales != null) {
			// These two flags use "X" for true and an empty string for false, unlike the "S"/"N"
			// flags above.
			datosPresentacion.setTitSinCambios(titularesreales.isSinCambios()?"X":"");
			datosPresentacion.setTitSinObligacion(titularesreales.isSinObligacion()?"X":"");
		}
		
		datosRegistro.put(DatosPresentacionModelo.class.getSimpleName(), datosPresentacion);
		listaRegistros.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R10.getValue(), datosRegistro));
	}
	
	/**
	 * Rewrites a dd/MM/yyyy date as yyyyMMdd, so "05/03/2021" becomes "20210305". On a
	 * ParseException the error is reported through MetodosComunes and an empty string is returned,
	 * leaving a blank date field in the record.
	 */
	private String  parsearDateFecha(String fecha){
		
		DateFormat inputDateFormat  = new SimpleDateFormat("dd/MM/yyyy");
		DateFormat outputDateFormat = new SimpleDateFormat("yyyyMMdd");
		String fechaConvertida = "";
		try {
			fechaConvertida = outputDateFormat.format(inputDateFormat.parse(fecha)) ;
		} catch (ParseException e) {
			MetodosComunes.mostrarYgrabarError(e.getMessage());
		}
		return fechaConvertida;
	}
	
	/**
	 * Writes one R11 record for the declarant's representative. The list must not be empty: orElse
	 * evaluates get(0) before the default search result is known, so an empty list throws.
	 */
	private void generarRepresentante(DeclaracionCompleta decCompleta, List<String> listaRegistros, IGestorFicherosPANegocio gestorFicheros, String idioma) throws Exception {
		
		Map<String, Object> datosRegistro = new HashMap<>();

		// The representative flagged as default wins; otherwise the first one in the list is used.
		Representante representante = (Representante)decCompleta.getDeclaracion().getDeclarante().getRepresentantes().stream().filter(Representante::isMarcaDefecto).findFirst()
				.orElse((Representante)decCompleta.getDeclaracion().getDeclarante().getRepresentantes().get(0));
		
		// Country codes are compared ignoring case. "ES" selects the C description and any other
		// language the E one. With no match, the representative's nationality is left as it was.
		// The representative is changed in place, so the declaration keeps the new value.
		ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(representante.getCodNacionalidad())).findFirst()
				.ifPresent(c -> {
					representante.setNacionalidad("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE());
				});
		
		datosRegistro.put(Representante.class.getSimpleName(), representante);
		listaRegistros.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R11.getValue(), datosRegistro));
	}
}
