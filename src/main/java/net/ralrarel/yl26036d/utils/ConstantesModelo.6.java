/*
 * Supplies the model's fixed keys and the paths of its SQLite databases, and answers the three
 * database getters that ConstantesModeloDef declares. Most members are String constants naming
 * form controls, properties, settings and message keys, grouped by screen. Several groups reuse
 * the same value, so a value such as "textoNif" or "checkAlta" does not tell which group it came
 * from. The two stored database paths are computed once, when the class is initialized, from
 * folders reported by CargaInicial, while the export path is rebuilt on every call.
 * NUM_MAX_REG_DELETE is the only field that is not final, so any class can reassign it at run
 * time.
 */
package net.ralrarel.yl26036d.utils;

import java.io.File;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesModeloDef;

/**
 * Constants that name the form fields, properties, messages and settings used
 * by the model, plus getters that return the database file paths.
 */
public class ConstantesModelo extends ConstantesModeloDef {

	   // ######################################
	   // constantes modeloBBDD
	   // ######################################
	   
	   public static final String BD_MODELO_YL036D =
			   new File(CargaInicial.getCarpetaBasesDatos(), "modeloYL26036D.sqlite").getAbsolutePath();
	   /**
	    * Both paths join a folder from CargaInicial with a fixed file name and keep the absolute
	    * result. They are not compile-time constants, so reading either field, or calling the
	    * first two getters, triggers class initialization. Whatever folder CargaInicial reports at
	    * that moment is captured for the life of the class, so its folders must be set before this
	    * class is first touched. The user database uses the local-or-network folder, and the main
	    * model database uses the general database folder.
	    */
	   public static final String BD_MODELO_YL036D_USUARIO =
			   new File(CargaInicial.getCarpetaBasesDatosLocalRed(), "modeloYL26036DUsuario.sqlite").getAbsolutePath();
	    
	   // ############################
	   // parámetros completar/modificar
	   // ############################
	   // Datos iniciales
	   public static final String PROPIEDAD_FECHA_INICIO = "fechaInicio";
	   /**
	    * These two values equal PROPIEDAD_DATOS_ACTIVIDAD_EPIGRAFE, CAMPO_SOLICITUD_EPIGRAFE and
	    * PROPIEDAD_DESCRIPCION further down, so code that holds only the string cannot tell which
	    * of these constants produced it.
	    */
	   public static final String PROPIEDAD_CODIGO_EPIGRAFE = "textoEpigrafe";
	   public static final String PROPIEDAD_DESCRIPCION_EPIGRAFE = "textoDescripcion";
	   
	   public static final String PROPIEDAD_EST_DIR_OPCION = "checkEstDirOpcion";
	   /**
	    * The yes and no answers are two separate keys, and nothing in this class links them, so
	    * any rule that only one may be checked must be kept by the code that reads them.
	    */
	   public static final String PROPIEDAD_DET_NORMAL_SI = "checkDetNormalSi";
	   public static final String PROPIEDAD_DET_NORMAL_NO = "checkDetNormalNo";
	// Circunstancias
	   public static final String CAMPO_CIR_ALTA_CENSO = "checkAltaCenso";
	   /**
	    * Each circumstance is its own check key, and the keys hold no relation to one another
	    * here.
	    */
	   public static final String CAMPO_CIR_CARACTER_EFECTIVO = "checkCaracterEfectivo";
	   public static final String CAMPO_CIR_IRPF = "checkIRPF";
	   public static final String CAMPO_CIR_ACTIVIDAD = "checkActividad";
	   
	// Vinculación a tributación
	   public static final String CAMPO_LUGAR_ALTA = "checkAlta";
	   /**
	    * The place-of-taxation block and the premises block below share the values "checkAlta",
	    * "checkBaja", "fecha", "textoNumReferenciaAlta", "comboProvincias" and "comboMunicipios".
	    * Each is still a separate constant, so editing one value leaves its twin unchanged.
	    */
	   public static final String CAMPO_LUGAR_BAJA = "checkBaja";
	   public static final String CAMPO_LUGAR_PROVINCIAS = "comboProvincias";
	   public static final String CAMPO_LUGAR_MUNICIPIOS = "comboMunicipios";
	   public static final String CAMPO_LUGAR_NUM_REFER_ALTA = "textoNumReferenciaAlta";
	   public static final String CAMPO_LUGAR_FECHA = "fecha";
	   
	   // Local
	   public static final String CAMPO_LOCAL_ALTA = "checkAlta";
	   public static final String CAMPO_LOCAL_BAJA = "checkBaja";
	   public static final String CAMPO_LOCAL_VARIACION = "checkVariacion";
	   public static final String CAMPO_LOCAL_FECHA = "fecha";
	   public static final String CAMPO_LOCAL_NUM_REFER_ALTA = "textoNumReferenciaAlta";
	   public static final String CAMPO_LOCAL_USO = "textoCodUso";
	   
	   /**
	    * These two values lack the control-type prefix ("check", "combo", "texto") that the other
	    * values in the block start with, and they are used exactly as written.
	    */
	   public static final String CAMPO_LOCAL_DIRECTAMENTE = "directamente";
	   public static final String CAMPO_LOCAL_INDIRECTAMENTE = "indirectamente";
	   public static final String CAMPO_LOCAL_SIGLAS = "comboSiglasVia";
	   public static final String CAMPO_LOCAL_VIA = "textoVia"; 
	   public static final String CAMPO_LOCAL_PROVINCIAS = "comboProvincias";
	   public static final String CAMPO_LOCAL_MUNICIPIOS = "comboMunicipios";
	   public static final String CAMPO_LOCAL_CODIGO_POSTAL = "textoCodigoPostal";
	   public static final String CAMPO_LOCAL_REFERENCIA_CATASTRAL = "textoNumReferenciaCatastral";
	   public static final String CAMPO_LOCAL_SUPERFICIE = "textoSuperficie";
	   
	// Pantalla socios
	   public static final String CAMPO_TABLA_SOCIOS = "tablaSocios";
	   /**
	    * Every table screen in this class uses "botonNuevo" for its new-row button, and the row
	    * fields reuse "textoNif", "textoNombre", "textoParticipacion" and "textoTelefono". A key
	    * is therefore only unique within one screen's group.
	    */
	   public static final String CAMPO_BOTON_NUEVO_SOCIOS = "botonNuevo";
	   public static final String CAMPO_SOCIO_NIF = "textoNif";
	   public static final String CAMPO_SOCIO_NOMBRE = "textoNombre";
	   public static final String CAMPO_SOCIO_PARTICIPACION = "textoParticipacion";
	   public static final String CAMPO_SOCIO_MUNICIPIO = "comboMunicipios";
	   public static final String CAMPO_SOCIO_TELEFONO = "textoTelefono";
	   
	// Declaración Informativa de Titularidad Real (DITR) 
	    public static final String CAMPO_TABLA_TITULAR = "tablaTiTular";
	    /**
	     * Keys are plain strings matched exactly, so the upper and lower case letters in the table
	     * value above are part of the key.
	     */
	    public static final String CAMPO_BOTON_NUEVO_TITULAR = "botonNuevo";
   	    public static final String CAMPO_TITULAR_TIPO_DI = "textoCodTipoDI";
   	    public static final String CAMPO_TITULAR_NIF = "textoNif";
   	    public static final String CAMPO_TITULAR_NOMBRE = "textoNombre";
   	    public static final String CAMPO_TITULAR_PARTICIPACION = "textoParticipacion";
   	    public static final String CAMPO_TITULAR_MUNICIPIO = "comboMunicipios";
   	    public static final String CAMPO_TITULAR_FECHA_NACIMIENTO = "fechaNacimiento";
   	    public static final String CAMPO_TITULAR_FECHA = "fecha";
   	    public static final String CAMPO_TITULAR_ALTA = "checkAlta";
   	    public static final String CAMPO_TITULAR_BAJA = "checkBaja";
   	    public static final String CAMPO_TITULAR_MODIFICACION = "checkModificacion";
   	    public static final String CAMPO_TITULAR_PAISES = "textoCodPais";
   	    public static final String CAMPO_TITULAR_PAISES_RESIDENCIA = "textoCodPaisResidencia";
   	    public static final String CAMPO_TITULAR_NACIONALIDAD = "textoNacionalidad";
   	    public static final String CAMPO_TITULAR_TELEFONO = "textoTelefono";
	    
	    /**
	     * These two check keys sit outside the titular row fields and do not share a value with
	     * any other constant in this class.
	     */
	    public static final String CAMPO_TIPO_SIN_CAMBIOS = "checkSinCambios";
	    public static final String CAMPO_TIPO_SIN_OBLIGACION = "checkSinObligacion";
	    
	// Sucesión hereditaria
	    public static final String CAMPO_CAUSANTE_NIF = "textoNif";
	    /**
	     * The deceased's fields reuse the same NIF and name values as the partner, holder and
	     * participant rows.
	     */
	    public static final String CAMPO_CAUSANTE_NOMBRE = "textoNombre";
	    
	    /**
	     * Each entity type is a separate check key. Nothing here forces a single choice among the
	     * five.
	     */
	    public static final String CAMPO_TIPO_ENT_COM_BIENES = "checkComunidadBienes";
	    public static final String CAMPO_TIPO_ENT_SOC_CIVIL = "checkSociedadCivil";
	    public static final String CAMPO_TIPO_ENT_HER_YACENTE = "checkHereciaYacente";
	    public static final String CAMPO_TIPO_ENT_COM_HEREDITARIA = "checkComunidadHereditaria";
	    public static final String CAMPO_TIPO_ENT_OTRAS = "checkOtras";
	    
	 // Pantalla partícipes
	    public static final String CAMPO_TABLA_PARTICIPES = "tablaParticipes";
	    public static final String CAMPO_BOTON_NUEVO_PARTICIPES = "botonNuevo";
	    public static final String CAMPO_PARTICIPE_NIF = "textoNif";
	    public static final String CAMPO_PARTICIPE_NOMBRE = "textoNombre";
	    public static final String CAMPO_PARTICIPE_PARTICIPACION = "textoParticipacion";
	    public static final String CAMPO_PARTICIPE_ATRIBUCION = "textoAtribucion";
	    /**
	     * Some values keep an upper-case, underscored suffix after "check". This suffix does not
	     * always match the constant's own name, so trace a control by searching for its value
	     * rather than its constant name.
	     */
	    public static final String CAMPO_PARTICIPE_EJER_EFEC = "checkEJER_EFECT";
	    public static final String CAMPO_PARTICIPE_OBLIGADO_PF = "checkOBLIGADO_PF";
	    public static final String CAMPO_PARTICIPE_CODIGO_POSTAL = "textoCodigoPostal";
	    public static final String CAMPO_PARTICIPE_TELEFONO = "textoTelefono";
	    
	// Extinción de sociedad
	    public static final String CAMPO_EXTINCIONSOC_NIF = "textoNif";
	    public static final String CAMPO_EXTINCIONSOC_NOMBRE = "textoNombre";
	    /**
	     * The operation type is a text key. The five checks below it follow the same upper-case
	     * suffix style as the participant checks.
	     */
	    public static final String CAMPO_LISTAEXTINCIONSOC_TIPOOP = "textoTipoOperacion";
	    public static final String CAMPO_SOC_ENT_EXN = "checkSOC_ENT_EXN";
	    public static final String CAMPO_SOC_EX_TOT = "checkSOC_EX_TOT";
	    public static final String CAMPO_SOC_EX_PAR1 = "checkSOC_EX_PAR1";
	    public static final String CAMPO_SOC_EX_PAR2 = "checkSOC_EX_PAR2";
	    public static final String CAMPO_SOC_REG_ESP = "checkSOC_REG_ESP";
	   
	// Pantalla atribucionEntidad
	    public static final String CAMPO_ATRIBUCION_NIF = "textoNif";
	    public static final String CAMPO_ATRIBUCION_NOMBRE = "textoNombre";
	    public static final String CAMPO_ATRIBUCION_EPIGRAFE = "textoEpigrafeIAE";
	    public static final String CAMPO_ATRIBUCION_SIGLAS = "comboSiglasVia";
	    public static final String CAMPO_ATRIBUCION_VIA = "textoVia";
	    public static final String CAMPO_ATRIBUCION_TELEFONO = "textoTelefono";
	    /**
	     * Unlike the control keys around them, these three are dotted message keys under
	     * "036.pantalla.atribucion". Their trailing codes are kept exactly as written.
	     */
	    public static final String MENSAJE_ATRIBUCION_C7 = "036.pantalla.atribucion.mensaje.C7";
	    public static final String ERROR_ATRIBUCION_G53 = "036.pantalla.atribucion.error.G53";
	    public static final String ERROR_ATRIBUCION_G62 = "036.pantalla.atribucion.error.G62";
	    public static final String CAMPO_BOTON_NUEVO_ATRIBUCION = "botonNuevo";
	    
	// Acuerdos adoptados   
	    public static final String CAMPO_GRAN_EMP = "checkGRAN_EMP";
	    /**
	     * The names and values differ here: CAMPO_OTCG_OPER_SOC holds "checkVOL_PROP" and
	     * CAMPO_OTCG_OPER_PAT holds "checkVOL_ADQ". Search by value when following one of these
	     * controls.
	     */
	    public static final String CAMPO_OTCG_OPER_SOC = "checkVOL_PROP";
	    public static final String CAMPO_OTCG_OPER_PAT = "checkVOL_ADQ";
	    public static final String CAMPO_ADM_PUB = "checkADM_PUB";
	    public static final String CAMPO_SUJ_PAS = "checkSUJ_PAS";
	    
		// ##################
		// parametros propiedades IdDomicilioFiscal
		// ##################
		public static final String PROPIEDAD_DOMICILIO = "textoDomicilio";
	    /**
	     * This block repeats the generic address values used by the premises and socios groups, so
	     * it duplicates those keys rather than adding new ones.
	     */
	    public static final String PROPIEDAD_COMBO_PAISES = "comboPaises";
	    public static final String PROPIEDAD_FORMA_JURIDICA = "textoFormaJuridica";
	    public static final String PROPIEDAD_COMBO_SIGLAS = "comboSiglasVia";
	    public static final String PROPIEDAD_VIA = "textoVia";
	    public static final String PROPIEDAD_CODIGO_POSTAL = "textoCodigoPostal";
	    public static final String PROPIEDAD_COMBO_PROVINCIAS = "comboProvincias";
	    public static final String PROPIEDAD_COMBO_MUNICIPIOS = "comboMunicipios";
	    public static final String PROPIEDAD_DESCRIPCION = "textoDescripcion";
	    
	    // ##################
	    // parametros excepcionales
	    // ##################
	    public static final String PROPIEDAD_ANEXO_5B = "botonAnexo5b";
	    /**
	     * Every value from here to the end of the block names either the fiscal or the social
	     * block ("DomFiscalDA" or "DomSocialDA"). The two change-of-address blocks therefore never
	     * share a key with each other or with the generic address keys.
	     */
	    public static final String PROPIEDAD_CAMBIODOMICILIO_SOCIAL = "checkSNDomSocial";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_FISCAL = "checkCambioDomFiscal";
	    
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DAFISCAL_COMBOSIGLAS = "comboDomFiscalDASiglas";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DAFISCAL_VIA = "textoDomFiscalDAVia";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DAFISCAL_COMBOPROVINCIA = "comboDomFiscalDAProvincia";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DAFISCAL_COMBOMUNICIPIO = "comboDomFiscalDAMunicipio";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DAFISCAL_CODPOSTAL = "textoDomFiscalDACodPostal";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DAFISCAL_TELEFONO = "textoDomFiscalDATelefono";
	    
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_COMBOSIGLAS = "comboDomSocialDASiglas";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_VIA = "textoDomSocialDAVia";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_COMBOPROVINCIA = "comboDomSocialDAProvincia";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_COMBOMUNICIPIO = "comboDomSocialDAMunicipio";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_CODPOSTAL = "textoDomSocialDACodPostal";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_TELEFONO = "textoDomSocialDATelefono";
	    /**
	     * Only the social block has keys for number, letter, floor and hand. The fiscal block
	     * stops at telephone.
	     */
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_NUM = "textoDomSocialDANum";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_LETRA = "textoDomSocialDALetra";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_PISO = "textoDomSocialDAPiso";
	    public static final String PROPIEDAD_CAMBIODOMICILIO_DASOCIAL_MANO = "textoDomSocialDAMano";
	    
	    // ##################
	    // parametros Periodo de traslado del domicilio
	    // ##################
	    public static final String PROPIEDAD_DIA = "txtDia";
	    /**
	     * Day and month use the "txt" prefix instead of "texto", so a check based on that prefix
	     * would miss them.
	     */
	    public static final String PROPIEDAD_MES = "txtMes";
	    
	    // casillas NR
	    public static final String PROPIEDAD_NR_RG = "checkNR_RG";
	    /**
	     * Each NR box is its own check key with an upper-case suffix. None of them is tied to
	     * another here.
	     */
	    public static final String PROPIEDAD_NR_ACT1 = "checkNR_ACT1";
	    public static final String PROPIEDAD_NR_ACT2 = "checkNR_ACT2";
	    public static final String PROPIEDAD_NR_RGA = "checkNR_RGA";
	    public static final String PROPIEDAD_NR_OBL = "checkNR_OBL";
		// ##################
		// parámetros control epigrafe
		// ##################
	    public static final String DESCRIPCION_SOL_ALT_MEN = "036.pantalla.causas.tab.alta.regDevMenIVA";
	    /**
	     * These are dotted message keys grouped under the alta, modificacion and baja tabs of
	     * "036.pantalla.causas", not control names.
	     */
	    public static final String DESCRIPCION_FEC_INICIO = "036.pantalla.causas.tab.alta.fechaAltaCenso";
	    public static final String DESCRIPCION_FEC_MODIFICACION = "036.pantalla.causas.tab.modificacion.fechaModificacion";
	    public static final String DESCRIPCION_FEC_BAJA = "036.pantalla.causas.tab.baja.fechaBajaCenso";
	    
	    // bloque rdm
	    public static final String PROPIEDAD_RDM_SUJ_PAS_ANT = "checkRdmSujPasivoAnterioridad";
	    /**
	     * All keys in this block share the "checkRdm" prefix and are independent booleans. The
	     * earlier, later and new-period variants are separate keys.
	     */
	    public static final String PROPIEDAD_RDM_SOL_ALTA_RDM_ANT = "checkRdmSolAltaRDMAnterioridad";
	    public static final String PROPIEDAD_RDM_FECHA_INCLUSION = "checkRdmFechaInclusion";
	    public static final String PROPIEDAD_RDM_FECHA_INCL_POST = "checkRdmFechaInclusionPosterior";
	    public static final String PROPIEDAD_RDM_SOL_BAJA_RDM = "checkRdmSolBajaRDM";
	    public static final String PROPIEDAD_RDM_FECHA_EFECT = "checkRdmFechaEfecto";
	    public static final String PROPIEDAD_RDM_SUJ_PAS_POST = "checkRdmSujPasivoPosterioridad";
	    public static final String PROPIEDAD_RDM_SOL_ALTA_RDM_POST = "checkRdmSolAltaRDMPosterioridad";
	    public static final String PROPIEDAD_RDM_YA_ESTOY_ALTA = "checkRdmYaEstoyAlta";
	    public static final String PROPIEDAD_RDM_DOY_ALTA = "checkRdmDoyAlta";
	    public static final String PROPIEDAD_RDM_SUJ_PAS_NUE_PLZO = "checkRdmSujPasivoNuevoPlazo";
	    public static final String PROPIEDAD_RDM_SOL_ALTA_RDM_NUE_PLZO = "checkRdmSolAltaRDMNuevoPlazo";
	    public static final String PROPIEDAD_RDM_SOL_BAJA_RDM_NUE_PLZO = "checkRdmSolBajaRDMNuevoPlazo";
	    
	    /**
	     * The two yes/no questions use the "checkSiNo" prefix and are separate from the "checkRdm"
	     * keys above.
	     */
	    public static final String PROPIEDAD_RDM_PREGUNTA_GRAN_EMP = "checkSiNoRdmPreguntaGranEmpresa";
	    public static final String PROPIEDAD_RDM_DOM_FISCAL_RALRAREL = "checkSiNoRdmDomFiscalRalrarel";
	    
	    public static final String PROPIEDAD_DATOS_ACTIVIDAD_EPIGRAFE = "textoEpigrafe";
	    
	    // #####################
	    // constantes propiedades SolicitudNIF
	    // #####################
	    
	    public static final String CAMPO_SOLICITUD_NOMBRE = "textoNombre";
	    /**
	     * Each legal form is its own radio key. Single selection among them is not enforced by
	     * anything in this class.
	     */
	    public static final String CAMPO_SOLICITUD_SOCIEDAD_ANONIMA = "radioSociedadAnonima";
	    public static final String CAMPO_SOLICITUD_SOCIEDAD_LIMITADA = "radioSociedadLimitada";
	    public static final String CAMPO_SOLICITUD_UTE = "radioUTE";
	    public static final String CAMPO_SOLICITUD_ENTIDAD_NO_RESIDENTE = "radioEntidadNoResidente";
	    public static final String CAMPO_SOLICITUD_ESTABLECIMIENTO_NO_RESIDENTE =  "radioEstablecimientoNoResidente";
	    public static final String CAMPO_SOLICITUD_COMUNIDAD_BIENES = "radioComunidadBienes";
	    public static final String CAMPO_SOLICITUD_SOCIEDAD_CIVIL = "radioSociedadCivil";
	    public static final String CAMPO_SOLICITUD_COMUNIDAD_PROPIETARIOS = "radioComunidadPropietarios";
	    public static final String CAMPO_SOLICITUD_PARTIDO_POLITICO = "radioPartidoPolitico";
	    public static final String CAMPO_SOLICITUD_ORGANISMO_AUTONOMO = "radioOrganismoAutonomo";
	    public static final String CAMPO_SOLICITUD_ENTIDAD_RELIGIOSA = "radioEntidadReligiosa";
	    public static final String CAMPO_SOLICITUD_COOPERATIVA = "radioCooperativa";
	    public static final String CAMPO_SOLICITUD_ASOCIACION = "radioAsociacion";
	    public static final String CAMPO_SOLICITUD_FUNDACION = "radioFundacion";
	    public static final String CAMPO_SOLICITUD_OTROS_TIPOS = "radioOtrosTipos";
	    public static final String CAMPO_SOLICITUD_EPIGRAFE = "textoEpigrafe";
	    public static final String CAMPO_SOLICITUD_SIGLAS_VIA = "comboSiglasVia";
	    public static final String CAMPO_SOLICITUD_VIA = "textoVia";
	    public static final String CAMPO_SOLICITUD_PROVINCIA = "comboProvincias";
	    public static final String CAMPO_SOLICITUD_MUNICIPIO = "comboMunicipios";
	    public static final String CAMPO_SOLICITUD_CODIGO_POSTAL = "textoCodigoPostal";
	    public static final String CAMPO_SOLICITUD_FECHA_ACUERDO = "fechaAcuerdo";
	    public static final String CAMPO_SOLICITUD_FECHA_CONSTITUCION = "fechaConstitucion";
	    public static final String CAMPO_SOLICITUD_CAPITAL_SOCIAL = "textoCapitalSocial";
	    public static final String CAMPO_SOLICITUD_RESIDENTE = "checkResidente";
	    public static final String CAMPO_SOLICITUD_BOTON_REPRESENTANTE = "botonRepresentante";
	    
	    /**
	     * Like the atribución errors, these are dotted message keys, here under
	     * "036.pantalla.solicitudNif".
	     */
	    public static final String ERROR_SOLICITUDNIF_G46 = "036.pantalla.solicitudNif.error.G46";
	    public static final String ERROR_SOLICITUDNIF_G57 = "036.pantalla.solicitudNif.error.G57";
	    
	    public static final String CAMPO_REPRESENTANTE_NIF = "textoNif";
	    /**
	     * The representative's address keys are the singular "comboSiglas", "comboProvincia" and
	     * "comboMunicipio", unlike the plural "comboSiglasVia", "comboProvincias" and
	     * "comboMunicipios" elsewhere. The generic address constants therefore cannot stand in for
	     * them.
	     */
	    public static final String CAMPO_REPRESENTANTE_NOMBRE = "textoNombre";
	    public static final String CAMPO_REPRESENTANTE_CARGO = "textoCargo";
	    public static final String CAMPO_REPRESENTANTE_SIGLAS = "comboSiglas";
	    public static final String CAMPO_REPRESENTANTE_VIA = "textoVia";
	    public static final String CAMPO_REPRESENTANTE_PROVINCIA = "comboProvincia";
	    public static final String CAMPO_REPRESENTANTE_MUNICIPIO = "comboMunicipio";
	    public static final String CAMPO_REPRESENTANTE_CODIGO_POSTAL = "textoCodigoPostal";
	    public static final String CAMPO_REPRESENTANTE_TELEFONO = "textoTelefono";
	    
	    // ####################
	    // campos de botones
	    // ####################
	    
	    public static final String CAMPO_BOTON_ACEPTAR = "botonAceptar";
	
    // #########################
    // parametros compartidos varios
    // #########################
	public static final String TOOLTIP_TIPO_AYUDA = "tooltipAyuda";
	/**
	 * ERROR_HASTA_MAYOR is a full dotted message key. PREFIJO_ERROR is only a leading fragment
	 * ending in an underscore, and any match against it is case-sensitive.
	 */
	public static final String ERROR_HASTA_MAYOR = "error.hastaMayor";
	public static final String PREFIJO_ERROR = "ERROR_";
	
	// #########################
    // parámetros para fichero configuración dialog configuración mantenimiento
    // ##########################
    public static final String FICH_CONFIGURACION = "BFAConfigUsuarioYL26036D.txt";
    
    // #########################
    // parámetros para botón mostrarNormativa
    // ##########################
    public static final String RUTA_NORMATIVA_MODELO = "RutaInformacionModelo";
    /**
     * RUTA_NORMATIVA_MODELO has the same value as RUTA_INFORMACION_MODELOS below, so both name one
     * and the same setting. The 037 key is distinct.
     */
    public static final String RUTA_NORMATIVA_MODELO_037 = "RutaInformacionModelo037";
    
    // #####################
    // parámetros delete sqlite
    // #####################
    public static int NUM_MAX_REG_DELETE = 5000;
	// #########################
    // parámetros dialogConfiguracion
    // ##########################
	public static final String LINK_NORMATIVA_VIGENTE = "linkNormativaVigente";
	public static final String LINK_INFORMACION_MODELOS = "linkInformacionModelo";
	public static final String TITULO_INFORMACION_MODELO = "TituloInformacionModelo";
	public static final String RUTA_INFORMACION_MODELOS = "RutaInformacionModelo";
    /**
     * The installed-version key, like the link and title keys above it, names a configuration
     * setting rather than a form control.
     */
    public static final String VERSION_INSTALADA = "versionInstalada";
    /**
     * CAMPO_CODIGO is all upper case, unlike the mixed-case control keys, so it must be matched in
     * that case.
     */
    public static final String CAMPO_CODIGO = "CODIGO";
    
    /**
     * As a static final int set from a literal, this is a compile-time constant. The compiler
     * copies its value into the classes that use it, so changing it needs those classes
     * recompiled.
     */
    public static final int CODIGO_RALRAREL = 48;
    public static final String USUARIO = "Usuario";
    /**
     * ORIGINAL and MIGRADA are one-letter codes. They differ from each other and from LOCAL and
     * RED below, so the four letters never collide.
     */
    public static final String ORIGINAL = "O";
    public static final String MIGRADA = "M";
    
    public static final String LOCAL = "L";
    public static final String RED = "R";

	/**
	 * Returns the path fixed at class initialization. Every call returns the same String
	 * reference, even if CargaInicial's folder changes later.
	 */
	@Override
	public String getBDModelo() {
		return BD_MODELO_YL036D;
	}
	
	/**
	 * Returns the user database path, which was resolved once from the local-or-network folder
	 * when the class was initialized.
	 */
	@Override
	public String getBDModeloUsuario() {
		return BD_MODELO_YL036D_USUARIO;
	}

	/**
	 * Unlike the two getters above, this builds a new File on each call. It picks up the export
	 * folder CargaInicial reports at that moment, so two calls can return different paths if that
	 * folder changes between them.
	 */
	@Override
	public String getBDModeloUsuarioExport() {
		return new File(CargaInicial.getCarpetaExportaciones(), "modeloYL26036DUsuarioExport.sqlite").getAbsolutePath();
	}
}
