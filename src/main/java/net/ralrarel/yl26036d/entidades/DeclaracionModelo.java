/*
 * Holds every answer of one declaration form as plain bean properties on top of the inherited
 * Declaracion, grouped by field prefix into the rdm, cAlta, cMod, cBaja and IVA blocks. The
 * constructor first takes the exercise, model, period and id from a CabeceraDeclaracion. It then
 * rebuilds six static sets of key strings, which are shared by all instances and stay null until
 * the first instance is built. Most KEY_ constants spell a field name, so a caller can test
 * whether a property name belongs to a block through the read-only static getters. Each instance
 * also owns a map from key strings to ConstantesModelo.ESTADO values. The cause-of-removal code is
 * stored as an enum but is also offered as a plain string.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Every field below starts at its Java default (false, null or 0) with two exceptions:
 * mapaEstados, which the constructor fills, and IvaPorcProvDed, which starts as a fresh
 * BigDecimalBila.
 */
public class DeclaracionModelo extends Declaracion {

	/**
	 * The constructor copies this from the header's getId(), and a later setId call replaces it;
	 * being a long, it reads as 0 only if the header gave 0.
	 */
	private long id;
	/**
	 * Stored exactly as given; nothing in this class reads, defaults or checks the language value.
	 */
	private String idioma;
	
	/**
	 * modIva and modIrpf are independent of the cModIva and cModIrpf causes further down; setting
	 * one pair never changes the other.
	 */
	private boolean modIva;
	private boolean modIrpf;
	
	/**
	 * Nothing in this class cross-checks the rdm answers. Any combination is stored as set, for
	 * example rdmYaEstoyAlta and rdmDoyAlta both true.
	 */
	private boolean regDevMen;
	private boolean rdmSujPasivoAnterioridad;
	private boolean rdmSolAltaRDMAnterioridad;
	private boolean rdmFechaInclusion;
	private boolean rdmFechaInclusionPosterior;
	private boolean rdmSolBajaRDM;
	private boolean rdmFechaEfecto;
	private boolean rdmSujPasivoPosterioridad;
	private boolean rdmSolAltaRDMPosterioridad;
	private boolean rdmYaEstoyAlta;
	private boolean rdmDoyAlta;
	private boolean rdmSujPasivoNuevoPlazo;
	private boolean rdmSolAltaRDMNuevoPlazo;
	private boolean rdmSolBajaRDMNuevoPlazo;
	
	/**
	 * These are Strings rather than booleans, so an unanswered question is null, not false;
	 * callers reading them must handle null as well as empty text.
	 */
	private String rdmPreguntaGranEmpresa;
	private String rdmIVA;
	private String tipoNIF;
	private String subTipoNIF;	
	private String fechaConstitucion;
	/**
	 * idSolicitudNIF is a long and provDeclarante an int, so until they are set they read as 0
	 * rather than null, and 0 cannot be told apart from a real zero.
	 */
	private long idSolicitudNIF;
	private int provDeclarante;
	/**
	 * rdmEfecto1Ene is a boolean, while rdmPeriodoPres and rdmDomFiscalRalrarel are free text kept
	 * without any format check.
	 */
	private boolean rdmEfecto1Ene;
	private String rdmPeriodoPres;
	private String rdmDomFiscalRalrarel;	
	
	/**
	 * Each of the seventeen cAlta fields from here through cAltaFechaAltaCenso has a KEY_CALTA_
	 * constant and belongs to setPropiedadesCausasAlta, including the two String fields
	 * cAltaDomFiscalRalrarel and cAltaFechaAltaCenso.
	 */
	private boolean cAltaSolAltaCenso;
	private boolean cAltaSolAltaCambioResidenciaHabitual;
	private boolean cAltaPreguntaTraslado;
	private boolean cAltaPreguntaCambioDomFiscalRalrarel;
	private String cAltaDomFiscalRalrarel;
	private boolean cAltaCondEmpresario;
	private boolean cAltaAbonoRentas;
	private boolean cAltaAdquisicionIntracomunitaria;
	private boolean cAltaPerEntNoEstabIVASujPasivos;
	private boolean cAltaPerEntBizERARfueraBiz;
	private boolean cAltaSolNIF;
	private boolean cAltaSociedadVenta;
	private boolean cAltaCaracterPrevio;
	private boolean cAltaCaracterEfectivo;
	private boolean cAltaRegOperadoresIntracomunitarios;
	private boolean cAltaRegDevMenIVA;
	/**
	 * The date is held as a String, so its format is whatever the caller supplies; nothing here
	 * parses it.
	 */
	private String cAltaFechaAltaCenso;
	
	/**
	 * cModDomFiscalRalrarel has its own key constant but is in neither modification set, so a
	 * membership test on those sets never matches it.
	 */
	private String cModDomFiscalRalrarel;
	private boolean cModSolRehabilitacionNIF;
	private boolean cModExtravio;
	private boolean cModModRazonSocial;
	/**
	 * These two fields, with cModFechaModificacion, are the only cMod keys that appear just in the
	 * "con domicilio" set. All the other cMod booleans appear in both modification sets.
	 */
	private boolean cModModDomicilio;
	private boolean cModComDomicilio;
	private boolean cModCaracterPrevio;
	private boolean cModCaracterEfectivo;
	private boolean cModActEcoLocales;
	private boolean cModIva;
	private boolean cModIrpf;
	private boolean cModIsoc;
	private boolean cModIrnr;
	private boolean cModRetOtros;
	private boolean cModOpReTit2NF;
	private boolean cModRegDevMenIVA;
	private boolean cModRegOperadoresIntracomunitarios;
	private boolean cModComOpcRenSII;
	private boolean cModModMiembros;
	private boolean cModDatTitReales;
	private boolean cModEntLiquidacion;
	private boolean cModDejarEjercer;
	
	/**
	 * Both of these are in the "sin domicilio" set and therefore also in the "con domicilio" set
	 * built from it.
	 */
	private boolean cModModDatosGenerales;
	private boolean cModVentaTitulos;
	private String cModFechaModificacion;
	
	/**
	 * The baja set also lists the Cese, Jubilacion, Fallecimiento, Disolucion and Otros keys,
	 * which have no field in this class.
	 */
	private boolean cBajaBaja;
	private boolean cBajaExtincion;
	private boolean cBajaCambioDomicilio;
	private boolean cBajaOtrasCausas;
	/**
	 * This field is null until one of its setters runs. The string getter reads null and VACIO the
	 * same way, as "".
	 */
	private ConstantesModelo.CAUSAS_BAJA cBajaOtrasCausasCodCausaEnum;
	private String cBajaTextoOtros;
	private String cBajaFechaBajaCenso;
	
	/**
	 * These eight booleans each have a KEY_IVA_ constant, but none of them is in either IVA set.
	 */
	private boolean checkIvaRmbgOpc;
	private boolean checkIvaRmbgRen;
	private boolean checkIvaEccOpc;
	private boolean checkIvaEccRen;
	private boolean checkIvaEccRev;
	private boolean checkIvaEccExc;
	private boolean checkIvaSIIOpc;
	private boolean checkIvaSIIRen;
	/**
	 * Unlike the checkIva booleans above, the checkSNIva answers are Strings kept as given, so
	 * "unset" is null and any text is accepted.
	 */
	private String checkSNIvaOblTHB;
	private String checkSNIvaAltaRMen;
	private String checkSNIvaBajaRMen;
	private String checkSNIvaAltaRIntra;
	private String checkSNIvaBajaRIntra;
	private String checkSNIvaOpcPror;
	/**
	 * The SI, SII and SIII groups each have three code fields and one checkSNIva...Pror answer.
	 * Those twelve keys make up setPropiedadesIvaSectoresDiferenciados.
	 */
	private String IvaSICod1;
	private String IvaSICod2;
	private String IvaSICod3;
	private String checkSNIvaSIPror;
	private String IvaSIICod1;
	private String IvaSIICod2;
	private String IvaSIICod3;
	private String checkSNIvaSIIPror;
	private String IvaSIIICod1;
	private String IvaSIIICod2;
	private String IvaSIIICod3;
	private String checkSNIvaSIIIPror;
	/**
	 * Created up front so getIvaPorcProvDed never returns null unless setIvaPorcProvDed is later
	 * called with null.
	 */
	private BigDecimalBila IvaPorcProvDed = new BigDecimalBila();
	/**
	 * Like the other dates here, this is a String with no format check.
	 */
	private String IvaFechaIniEs;
	
	/**
	 * IvaRevMovil, IvaRevMovilFecha, IvaCumpObli, IvaDetalle1 and IvaDetalle2 are outside both IVA
	 * sets. The twelve fields from IvaRegGeneral to IvaEntDominante form
	 * setPropiedadesIvaSituacionTributaria.
	 */
	private String IvaRevMovil;
	private String IvaRevMovilFecha;
	private String IvaCumpObli;
	private String IvaRegGeneral;
	private String IvaRegEspCC;
	private String IvaComMin;
	private String IvaAGP;
	private String IvaRegEspSim;
	private String IvaRegEspBienOper;
	private String IvaRegEspBienMargen;
	private String IvaAgenciaViajes;
	private String IvaOperNS;
	private String IvaOperNSDed;
	private String IvaRegEspOro;
	private String IvaEntDominante;
	private String IvaDetalle1;
	private String IvaDetalle2;
	/**
	 * Free text with no key constant and no set membership.
	 */
	private String observaciones;
	
	/**
	 * No key constant refers to tipoEntidad, so no block membership test covers it.
	 */
	private String tipoEntidad;
		
	/**
	 * Each RDM key equals the name of its field. None of these keys is put into any of the static
	 * sets, so they are used only as names.
	 */
	public static final String KEY_RDM_SUJ_PASIVO_ANTERIORIDAD = "rdmSujPasivoAnterioridad";
	public static final String KEY_RDM_SOL_ALTA_RDM_ANTERIORIDAD = "rdmSolAltaRDMAnterioridad";
	public static final String KEY_RDM_FECHA_INCLUSION = "rdmFechaInclusion";
	public static final String KEY_RDM_FECHA_INCLUSION_POSTERIOR = "rdmFechaInclusionPosterior";
	public static final String KEY_RDM_SOL_BAJA_RDM = "rdmSolBajaRDM";
	public static final String KEY_RDM_FECHA_EFECTO = "rdmFechaEfecto";
	public static final String KEY_RDM_SUJ_PASIVO_POSTERIORIDAD = "rdmSujPasivoPosterioridad";
	public static final String KEY_RDM_SOL_ALTA_RDM_POSTERIORIDAD = "rdmSolAltaRDMPosterioridad";
	public static final String KEY_RDM_YA_ESTOY_ALTA = "rdmYaEstoyAlta";
	public static final String KEY_RDM_DOY_ALTA = "rdmDoyAlta";
	public static final String KEY_RDM_SUJ_PASIVO_NUEVO_PLAZO = "rdmSujPasivoNuevoPlazo";
	public static final String KEY_RDM_SOL_ALTA_RDM_NUEVO_PLAZO = "rdmSolAltaRDMNuevoPlazo";
	public static final String KEY_RDM_SOL_BAJA_RDM_NUEVO_PLAZO = "rdmSolBajaRDMNuevoPlazo";
	public static final String KEY_RDM_PREGUNTA_GRAN_EMPRESA = "rdmPreguntaGranEmpresa";
	public static final String KEY_RDM_DOM_FISCAL_RALRAREL = "rdmDomFiscalRalrarel";
	
	/**
	 * Each value is the exact name of a cAlta field declared above, and all seventeen are
	 * collected into setPropiedadesCausasAlta in the constructor.
	 */
	public static final String KEY_CALTA_SOL_ALTA_CENSO = "cAltaSolAltaCenso";
	public static final String KEY_CALTA_DOM_FISCAL_RALRAREL = "cAltaDomFiscalRalrarel";
	public static final String KEY_CALTA_SOL_ALTA_CAMBIO_RESIDENCIA_HABITUAL = "cAltaSolAltaCambioResidenciaHabitual";
	public static final String KEY_CALTA_SOL_ALTA_PREGUNTA_TRASLADO = "cAltaPreguntaTraslado";
	public static final String KEY_CALTA_SOL_ALTA_PREGUNTA_CAMBIO_DOM_FISCAL_RALRAREL = "cAltaPreguntaCambioDomFiscalRalrarel";
	public static final String KEY_CALTA_COND_EMPRESARIO = "cAltaCondEmpresario";
	public static final String KEY_CALTA_ABONO_RENTAS = "cAltaAbonoRentas";
	public static final String KEY_CALTA_ADQUISICION_INTRACOMUNITARIA = "cAltaAdquisicionIntracomunitaria";
	public static final String KEY_CALTA_PER_ENT_NO_ESTAB_IVA_SUJ_PASIVOS = "cAltaPerEntNoEstabIVASujPasivos";
	public static final String KEY_CALTA_PER_ENT_BIZ_ERAR_FUERA_BIZ = "cAltaPerEntBizERARfueraBiz";
	public static final String KEY_CALTA_SOL_NIF = "cAltaSolNIF";
	public static final String KEY_CALTA_SOCIEDAD_VENTA = "cAltaSociedadVenta";
	public static final String KEY_CALTA_CARACTER_PREVIO = "cAltaCaracterPrevio";
	public static final String KEY_CALTA_CARACTER_EFECTIVO = "cAltaCaracterEfectivo";
	public static final String KEY_CALTA_REG_OPERADORES_INTRACOMUNITARIOS = "cAltaRegOperadoresIntracomunitarios";
	public static final String KEY_CALTA_REG_DEV_MEN_IVA = "cAltaRegDevMenIVA";
	public static final String KEY_CALTA_FECHA_ALTA_CENSO = "cAltaFechaAltaCenso";
	/**
	 * Static, so one set is shared by every instance. It is null until the first constructor call
	 * and is replaced by a new set on every later call.
	 */
	private static Set<String> setPropiedadesCausasAlta;
	
	/**
	 * Each value equals a cMod field name; KEY_CMOD_SOL_REHABITACION_NIF holds
	 * "cModSolRehabilitacionNIF" although the constant name is spelled differently.
	 */
	public static final String KEY_CMOD_DOM_FISCAL_RALRAREL = "cModDomFiscalRalrarel";
	public static final String KEY_CMOD_SOL_REHABITACION_NIF = "cModSolRehabilitacionNIF";
	public static final String KEY_CMOD_EXTRAVIO = "cModExtravio";
	public static final String KEY_CMOD_MOD_RAZON_SOCIAL = "cModModRazonSocial"; 
	public static final String KEY_CMOD_MOD_DOMICILIO = "cModModDomicilio";
	public static final String KEY_CMOD_COM_DOMICILIO = "cModComDomicilio";
	public static final String KEY_CMOD_CARACTER_PREVIO = "cModCaracterPrevio";
	public static final String KEY_CMOD_CARACTER_EFECTIVO = "cModCaracterEfectivo";
	public static final String KEY_CMOD_ACT_ECO_LOCALES = "cModActEcoLocales";
	public static final String KEY_CMOD_IVA = "cModIva";
	public static final String KEY_CMOD_IRPF = "cModIrpf";
	public static final String KEY_CMOD_ISOC = "cModIsoc";
	public static final String KEY_CMOD_IRNR = "cModIrnr";
	public static final String KEY_CMOD_RET_OTROS = "cModRetOtros";
	public static final String KEY_CMOD_OP_RE_TIT_2NF = "cModOpReTit2NF";
	public static final String KEY_CMOD_REG_DEV_MEN_IVA = "cModRegDevMenIVA";
	public static final String KEY_CMOD_REG_OPERADORES_INTRACOMUNITARIOS = "cModRegOperadoresIntracomunitarios";
	public static final String KEY_CMOD_COM_OPCREN_SII = "cModComOpcRenSII";
	public static final String KEY_CMOD_MOD_MIEMBROS = "cModModMiembros";
	public static final String KEY_CMOD_DAT_TIT_REALES = "cModDatTitReales";
	public static final String KEY_CMOD_ENT_LIQUIDACION = "cModEntLiquidacion";
	public static final String KEY_CMOD_DEJAR_EJERCER = "cModDejarEjercer";
	public static final String KEY_CMOD_MOD_DATOS_GENERALES = "cModModDatosGenerales";
	public static final String KEY_CMOD_VENTA_TITULOS = "cModVentaTitulos";
	public static final String KEY_CMOD_FECHA_MODIFICACION = "cModFechaModificacion";
	/**
	 * The "sin" set holds 21 keys. The "con" set holds those 21 plus the two domicilio keys and
	 * the modification date, 24 in all.
	 */
	private static Set<String> setPropiedadesCausasModificacionSinDomicilio;
	private static Set<String> setPropiedadesCausasModificacionConDomicilio;
	
	/**
	 * Eleven keys are declared; all of them go into setPropiedadesCausasBaja, even the five
	 * without a matching field.
	 */
	public static final String KEY_CBAJA_BAJA = "cBajaBaja";
	public static final String KEY_CBAJA_EXTINCION = "cBajaExtincion";
	public static final String KEY_CBAJA_CAMBIO_DOMICILIO = "cBajaCambioDomicilio";
	public static final String KEY_CBAJA_OTRAS_CAUSAS = "cBajaOtrasCausas";
	public static final String KEY_CBAJA_CESE = "cBajaCese";
	public static final String KEY_CBAJA_JUBILACION = "cBajaJubilacion";
	public static final String KEY_CBAJA_FALLECIMIENTO = "cBajaFallecimiento";
	public static final String KEY_CBAJA_DISOLUCION = "cBajaDisolucion";
	public static final String KEY_CBAJA_OTROS = "cBajaOtros";
	public static final String KEY_CBAJA_TEXTO_OTROS = "cBajaTextoOtros";
	public static final String KEY_CBAJA_FECHA_BAJA_CENSO = "cBajaFechaBajaCenso";
	/**
	 * Static and rebuilt on every construction, like the other key sets.
	 */
	private static Set<String> setPropiedadesCausasBaja;
	
	
	/**
	 * These circumstance keys match no field name in this class and are put into no set here.
	 */
	public static final String KEY_CIRCUNSTANCIAS_ALTA = "checkAltaCenso";	
	public static final String KEY_CIRCUNSTANCIAS_MOD_ALTA_ACTIVIDADES = "checkCaracterEfectivo";	
	public static final String KEY_CIRCUNSTANCIAS_MOD_REGIMENES = "checkIRPF";
	public static final String KEY_CIRCUNSTANCIAS_MOD_ACTIVIDADES_LOCALES = "checkActividad";
	public static final String KEY_CIRCUNSTANCIAS_OPCION_PJ = "opcionPJ";
	
	/**
	 * These check keys match the boolean checkIva fields by name and are in no set.
	 */
	public static final String KEY_IVA_RMBG_OPC = "checkIvaRmbgOpc";
	public static final String KEY_IVA_RMBG_REN = "checkIvaRmbgRen";
	public static final String KEY_IVA_ECC_OPC = "checkIvaEccOpc";
	public static final String KEY_IVA_ECC_REN = "checkIvaEccRen";
	public static final String KEY_IVA_ECC_REV = "checkIvaEccRev";
	public static final String KEY_IVA_ECC_EXC = "checkIvaEccExc";
	public static final String KEY_IVA_SII_OPC = "checkIvaSIIOpc";
	public static final String KEY_IVA_SII_REN = "checkIvaSIIRen";
	
	/**
	 * These keys match the String checkSNIva fields and, apart from the Pror ones below, are in no
	 * set.
	 */
	public static final String KEY_IVA_OBL_THB = "checkSNIvaOblTHB";
	public static final String KEY_IVA_ALTA_RMEN = "checkSNIvaAltaRMen";
	public static final String KEY_IVA_BAJA_RMEN = "checkSNIvaBajaRMen";
	public static final String KEY_IVA_ALTA_RINTRA = "checkSNIvaAltaRIntra";
	public static final String KEY_IVA_BAJA_RINTRA = "checkSNIvaBajaRIntra";
	public static final String KEY_IVA_OPC_PROR = "checkSNIvaOpcPror";
	
	/**
	 * The three Pror keys and the nine code keys together are the twelve members of
	 * setPropiedadesIvaSectoresDiferenciados.
	 */
	public static final String KEY_IVA_SI_PROR = "checkSNIvaSIPror";
	public static final String KEY_IVA_SII_PROR = "checkSNIvaSIIPror";
	public static final String KEY_IVA_SIII_PROR = "checkSNIvaSIIIPror";
	public static final String KEY_IVA_SI_COD1 = "IvaSICod1";
	public static final String KEY_IVA_SI_COD2 = "IvaSICod2";
	public static final String KEY_IVA_SI_COD3 = "IvaSICod3";
	public static final String KEY_IVA_SII_COD1 = "IvaSIICod1";
	public static final String KEY_IVA_SII_COD2 = "IvaSIICod2";
	public static final String KEY_IVA_SII_COD3 = "IvaSIICod3";
	public static final String KEY_IVA_SIII_COD1 = "IvaSIIICod1";
	public static final String KEY_IVA_SIII_COD2 = "IvaSIIICod2";
	public static final String KEY_IVA_SIII_COD3 = "IvaSIIICod3";
	/**
	 * Keys from here to KEY_IVA_CUMP_OBLI, and the two Detalle keys at the end, are declared but
	 * added to no set.
	 */
	public static final String KEY_IVA_PORC_PROV_DED = "IvaPorcProvDed";
	public static final String KEY_IVA_FECHA_INI_ES = "IvaFechaIniEs";
	public static final String KEY_IVA_REV_MOVIL = "IvaRevMovil";
	public static final String KEY_IVA_REV_MOVIL_FECHA = "IvaRevMovilFecha";
	public static final String KEY_IVA_CUMP_OBLI = "IvaCumpObli";
	/**
	 * These twelve keys, from KEY_IVA_REG_GENERAL to KEY_IVA_ENT_DOMINANTE, are the members of
	 * setPropiedadesIvaSituacionTributaria.
	 */
	public static final String KEY_IVA_REG_GENERAL = "IvaRegGeneral";
	public static final String KEY_IVA_REG_ESP_CC = "IvaRegEspCC";
	public static final String KEY_IVA_COM_MIN = "IvaComMin";
	public static final String KEY_IVA_AGP = "IvaAGP";
	public static final String KEY_IVA_REG_ESP_SIM = "IvaRegEspSim";
	public static final String KEY_IVA_REG_ESP_BIEN_OPER = "IvaRegEspBienOper";
	public static final String KEY_IVA_REG_ESP_BIEN_MARGEN = "IvaRegEspBienMargen";
	public static final String KEY_IVA_AGENCIA_VIAJES = "IvaAgenciaViajes";
	public static final String KEY_IVA_OPER_NS = "IvaOperNS";
	public static final String KEY_IVA_OPER_NS_DED = "IvaOperNSDed";
	public static final String KEY_IVA_REG_ESP_ORO = "IvaRegEspOro";
	public static final String KEY_IVA_ENT_DOMINANTE = "IvaEntDominante";
	public static final String KEY_IVA_DETALLE1 = "IvaDetalle1";
	public static final String KEY_IVA_DETALLE2 = "IvaDetalle2";

	/**
	 * Shared static set, null before the first construction; exposed only through an unmodifiable
	 * view.
	 */
	private static Set<String> setPropiedadesIvaSectoresDiferenciados;

	/**
	 * Same life cycle as the sectores set: assigned in the constructor and shared by all
	 * instances.
	 */
	private static Set<String> setPropiedadesIvaSituacionTributaria;


	/**
	 * granEmp, admPub, sujPas, estPer and sucursalNoResi are Strings and the two otcg fields are
	 * booleans. None of them has a key constant.
	 */
	private String granEmp;
	private String admPub;
	private String sujPas;
	private boolean otcgOperSoc;
	private boolean otcgOperPat;
	private String estPer;
	private String sucursalNoResi;

	/**
	 * Per-instance state map keyed by strings; the constructor creates an empty HashMap, and the
	 * getter exposes it directly.
	 */
	private Map<String, ConstantesModelo.ESTADO> mapaEstados;
	
	/**
	 * The header must be non-null, since its getters are called without a check. Every call also
	 * reassigns all six static key sets, so building any instance resets what the static getters
	 * return.
	 */
	public DeclaracionModelo(Declarante declarante, CabeceraDeclaracion cabeceraDeclaracion) {
		super(declarante);
		// super(declarante) has already run here, so the inherited setters act on an initialised
		// Declaracion; the header values then overwrite whatever the superclass set for exercise,
		// model and period.
		this.setEjercicio(cabeceraDeclaracion.getIdEjercicio());
		this.setModelo(cabeceraDeclaracion.getIdModelo());
		this.setPeriodo(cabeceraDeclaracion.getIdPeriodo());
		this.setId(cabeceraDeclaracion.getId());
		// A new empty map per instance, so states recorded on one declaration are never seen by
		// another.
		mapaEstados = new HashMap<>();
		// The static property sets are (re)built on every construction
		setPropiedadesCausasAlta = Stream.of(KEY_CALTA_SOL_ALTA_CENSO, 
				KEY_CALTA_SOL_ALTA_CAMBIO_RESIDENCIA_HABITUAL, 
				KEY_CALTA_SOL_ALTA_PREGUNTA_TRASLADO, 
				KEY_CALTA_SOL_ALTA_PREGUNTA_CAMBIO_DOM_FISCAL_RALRAREL, 
				KEY_CALTA_DOM_FISCAL_RALRAREL, 
				KEY_CALTA_COND_EMPRESARIO, 
				KEY_CALTA_ABONO_RENTAS, 
				KEY_CALTA_ADQUISICION_INTRACOMUNITARIA,
				KEY_CALTA_PER_ENT_NO_ESTAB_IVA_SUJ_PASIVOS, 
				KEY_CALTA_PER_ENT_BIZ_ERAR_FUERA_BIZ, 
				KEY_CALTA_SOL_NIF, 
				KEY_CALTA_SOCIEDAD_VENTA,
				KEY_CALTA_CARACTER_PREVIO, 
				KEY_CALTA_CARACTER_EFECTIVO, 
				KEY_CALTA_REG_OPERADORES_INTRACOMUNITARIOS, 
				KEY_CALTA_REG_DEV_MEN_IVA,
				KEY_CALTA_FECHA_ALTA_CENSO).collect(Collectors.toSet());
		// Built by stream like the other sets; Collectors.toSet gives no promise about the set's
		// type or whether it can be changed, which is why it is not added to directly.
		setPropiedadesCausasModificacionSinDomicilio = Stream.of(
				KEY_CMOD_SOL_REHABITACION_NIF, 
				KEY_CMOD_EXTRAVIO, 
				KEY_CMOD_MOD_RAZON_SOCIAL, 
				KEY_CMOD_CARACTER_PREVIO, 
				KEY_CMOD_CARACTER_EFECTIVO,
				KEY_CMOD_ACT_ECO_LOCALES, 
				KEY_CMOD_IVA, 
				KEY_CMOD_IRPF, 
				KEY_CMOD_ISOC, 
				KEY_CMOD_IRNR, 
				KEY_CMOD_RET_OTROS, 
				KEY_CMOD_OP_RE_TIT_2NF, 
				KEY_CMOD_REG_DEV_MEN_IVA, 
				KEY_CMOD_REG_OPERADORES_INTRACOMUNITARIOS,
				KEY_CMOD_MOD_MIEMBROS,
				KEY_CMOD_DAT_TIT_REALES,
				KEY_CMOD_ENT_LIQUIDACION,
				KEY_CMOD_COM_OPCREN_SII, 
				KEY_CMOD_DEJAR_EJERCER,
				KEY_CMOD_MOD_DATOS_GENERALES,
				KEY_CMOD_VENTA_TITULOS).collect(Collectors.toSet());
		// Copying into a new HashSet gives a set that can be changed. It also leaves the "sin
		// domicilio" set untouched when the three extra keys are added, so the two sets stay at 21
		// and 24 keys.
		setPropiedadesCausasModificacionConDomicilio = new HashSet<String>(setPropiedadesCausasModificacionSinDomicilio);
		// Order does not matter here; the set ignores duplicates, so adding an existing key would
		// leave the size at 24.
		setPropiedadesCausasModificacionConDomicilio.add(KEY_CMOD_MOD_DOMICILIO);
		setPropiedadesCausasModificacionConDomicilio.add(KEY_CMOD_COM_DOMICILIO);
		setPropiedadesCausasModificacionConDomicilio.add(KEY_CMOD_FECHA_MODIFICACION);
		// Includes five keys with no field in this class, so the set can report membership for
		// property names this object cannot hold.
		setPropiedadesCausasBaja = Stream.of(KEY_CBAJA_BAJA, 
				KEY_CBAJA_EXTINCION, 
				KEY_CBAJA_CAMBIO_DOMICILIO, 
				KEY_CBAJA_OTRAS_CAUSAS, 
				KEY_CBAJA_CESE,
				KEY_CBAJA_JUBILACION, 
				KEY_CBAJA_FALLECIMIENTO, 
				KEY_CBAJA_DISOLUCION, 
				KEY_CBAJA_OTROS, 
				KEY_CBAJA_TEXTO_OTROS, 
				KEY_CBAJA_FECHA_BAJA_CENSO).collect(Collectors.toSet());
		// Groups the three Pror answers with the nine SI, SII and SIII code fields: 3 + 9 = 12
		// keys.
		setPropiedadesIvaSectoresDiferenciados = Stream.of(
				KEY_IVA_SI_PROR, KEY_IVA_SII_PROR, KEY_IVA_SIII_PROR,
				KEY_IVA_SI_COD1, KEY_IVA_SI_COD2, KEY_IVA_SI_COD3, 
				KEY_IVA_SII_COD1, KEY_IVA_SII_COD2, KEY_IVA_SII_COD3, 
				KEY_IVA_SIII_COD1, KEY_IVA_SIII_COD2, KEY_IVA_SIII_COD3
				).collect(Collectors.toSet());
		// Twelve keys, one per IVA regime field from IvaRegGeneral to IvaEntDominante.
		setPropiedadesIvaSituacionTributaria = Stream.of(
				KEY_IVA_REG_GENERAL, KEY_IVA_REG_ESP_CC, KEY_IVA_COM_MIN,
				KEY_IVA_AGP, KEY_IVA_REG_ESP_SIM, KEY_IVA_REG_ESP_BIEN_OPER,
				KEY_IVA_REG_ESP_BIEN_MARGEN, KEY_IVA_AGENCIA_VIAJES, KEY_IVA_OPER_NS,
				KEY_IVA_OPER_NS_DED, KEY_IVA_REG_ESP_ORO, KEY_IVA_ENT_DOMINANTE
				).collect(Collectors.toSet());
	}
	

	/**
	 * Returns the enum constant's name, or "" when the field is null or VACIO. For example, after
	 * setCBajaOtrasCausasCodCausa("") the field is VACIO and this returns "". A null field, as on
	 * a new object, also gives "".
	 */
	public String getCBajaOtrasCausasCodCausa() {
		return (cBajaOtrasCausasCodCausaEnum != null && cBajaOtrasCausasCodCausaEnum != ConstantesModelo.CAUSAS_BAJA.VACIO) 
				? cBajaOtrasCausasCodCausaEnum.name() : ""; 
	}

	/**
	 * Null or "" maps to VACIO. Any other text goes to Enum.valueOf, which is case-sensitive, does
	 * not trim, and throws IllegalArgumentException for a name that is not a constant; so " "
	 * throws. Passing "VACIO" stores VACIO, and the getter then returns "".
	 */
	public void setCBajaOtrasCausasCodCausa(String cBajaOtrasCausasCodCausa) {		
		this.cBajaOtrasCausasCodCausaEnum =  (cBajaOtrasCausasCodCausa != null && !cBajaOtrasCausasCodCausa.isEmpty()) 
				? ConstantesModelo.CAUSAS_BAJA.valueOf(cBajaOtrasCausasCodCausa) : ConstantesModelo.CAUSAS_BAJA.VACIO; 
	}

	
	/**
	 * This class keeps its own id field, set from the header in the constructor.
	 */
	public long getId() {
		return id;
	}

	/**
	 * Replaces the id taken from the header; no check against the header value.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	/**
	 * The plain boolean getters and setters that follow only read and write their field; none of
	 * them updates mapaEstados or any other field.
	 */
	public boolean isModIva() {
		return modIva;
	}

	public void setModIva(boolean modIva) {
		this.modIva = modIva;
	}

	public boolean isModIrpf() {
		return modIrpf;
	}

	public void setModIrpf(boolean modIrpf) {
		this.modIrpf = modIrpf;
	}

	public boolean isRegDevMen() {
		return regDevMen;
	}

	public void setRegDevMen(boolean regDevMen) {
		this.regDevMen = regDevMen;
	}

	public boolean isRdmSujPasivoAnterioridad() {
		return rdmSujPasivoAnterioridad;
	}

	public void setRdmSujPasivoAnterioridad(boolean rdmSujPasivoAnterioridad) {
		this.rdmSujPasivoAnterioridad = rdmSujPasivoAnterioridad;
	}

	public boolean isRdmSolAltaRDMAnterioridad() {
		return rdmSolAltaRDMAnterioridad;
	}

	public void setRdmSolAltaRDMAnterioridad(boolean rdmSolAltaRDMAnterioridad) {
		this.rdmSolAltaRDMAnterioridad = rdmSolAltaRDMAnterioridad;
	}

	public boolean isRdmFechaInclusion() {
		return rdmFechaInclusion;
	}

	public void setRdmFechaInclusion(boolean rdmFechaInclusion) {
		this.rdmFechaInclusion = rdmFechaInclusion;
	}

	
	public boolean isRdmFechaInclusionPosterior() {
		return rdmFechaInclusionPosterior;
	}

	public void setRdmFechaInclusionPosterior(boolean rdmFechaInclusionPosterior) {
		this.rdmFechaInclusionPosterior = rdmFechaInclusionPosterior;
	}

	public boolean isRdmSolBajaRDM() {
		return rdmSolBajaRDM;
	}

	public void setRdmSolBajaRDM(boolean rdmSolBajaRDM) {
		this.rdmSolBajaRDM = rdmSolBajaRDM;
	}

	public boolean isRdmFechaEfecto() {
		return rdmFechaEfecto;
	}

	public void setRdmFechaEfecto(boolean rdmFechaEfecto) {
		this.rdmFechaEfecto = rdmFechaEfecto;
	}

	public boolean isRdmSujPasivoPosterioridad() {
		return rdmSujPasivoPosterioridad;
	}

	public void setRdmSujPasivoPosterioridad(boolean rdmSujPasivoPosterioridad) {
		this.rdmSujPasivoPosterioridad = rdmSujPasivoPosterioridad;
	}

	public boolean isRdmSolAltaRDMPosterioridad() {
		return rdmSolAltaRDMPosterioridad;
	}

	public void setRdmSolAltaRDMPosterioridad(boolean rdmSolAltaRDMPosterioridad) {
		this.rdmSolAltaRDMPosterioridad = rdmSolAltaRDMPosterioridad;
	}

	public boolean isRdmYaEstoyAlta() {
		return rdmYaEstoyAlta;
	}

	public void setRdmYaEstoyAlta(boolean rdmYaEstoyAlta) {
		this.rdmYaEstoyAlta = rdmYaEstoyAlta;
	}

	public boolean isRdmDoyAlta() {
		return rdmDoyAlta;
	}

	public void setRdmDoyAlta(boolean rdmDoyAlta) {
		this.rdmDoyAlta = rdmDoyAlta;
	}

	public boolean isRdmSujPasivoNuevoPlazo() {
		return rdmSujPasivoNuevoPlazo;
	}

	public void setRdmSujPasivoNuevoPlazo(boolean rdmSujPasivoNuevoPlazo) {
		this.rdmSujPasivoNuevoPlazo = rdmSujPasivoNuevoPlazo;
	}

	public boolean isRdmSolAltaRDMNuevoPlazo() {
		return rdmSolAltaRDMNuevoPlazo;
	}

	public void setRdmSolAltaRDMNuevoPlazo(boolean rdmSolAltaRDMNuevoPlazo) {
		this.rdmSolAltaRDMNuevoPlazo = rdmSolAltaRDMNuevoPlazo;
	}

	public boolean isRdmSolBajaRDMNuevoPlazo() {
		return rdmSolBajaRDMNuevoPlazo;
	}

	public void setRdmSolBajaRDMNuevoPlazo(boolean rdmSolBajaRDMNuevoPlazo) {
		this.rdmSolBajaRDMNuevoPlazo = rdmSolBajaRDMNuevoPlazo;
	}

	/**
	 * Returns null when the question was never answered, not false or "".
	 */
	public String getRdmPreguntaGranEmpresa() {
		return rdmPreguntaGranEmpresa;
	}
	
	public void setRdmPreguntaGranEmpresa(String rdmPreguntaGranEmpresa) {
		this.rdmPreguntaGranEmpresa = rdmPreguntaGranEmpresa;
	}
	
	public String getRdmDomFiscalRalrarel() {
		return rdmDomFiscalRalrarel;
	}
	
	public void setRdmDomFiscalRalrarel(String rdmDomFiscalRalrarel) {
		this.rdmDomFiscalRalrarel = rdmDomFiscalRalrarel;
	}
	
	public String getRdmIVA() {
		return rdmIVA;
	}

	public void setRdmIVA(String rdmIVA) {
		this.rdmIVA = rdmIVA;
	}

	public boolean isRdmEfecto1Ene() {
		return rdmEfecto1Ene;
	}

	public void setRdmEfecto1Ene(boolean rdmEfecto1Ene) {
		this.rdmEfecto1Ene = rdmEfecto1Ene;
	}

	public String getRdmPeriodoPres() {
		return rdmPeriodoPres;
	}

	public void setRdmPeriodoPres(String rdmPeriodoPres) {
		this.rdmPeriodoPres = rdmPeriodoPres;
	}

	/**
	 * The cAlta getters use an uppercase C after is/get/set, while the key constants begin with a
	 * lowercase c, for example KEY_CALTA_SOL_ALTA_CENSO is "cAltaSolAltaCenso".
	 */
	public boolean isCAltaSolAltaCenso() {
		return cAltaSolAltaCenso;
	}

	public void setCAltaSolAltaCenso(boolean cAltaSolAltaCenso) {
		this.cAltaSolAltaCenso = cAltaSolAltaCenso;
	}

	public boolean isCAltaSolAltaCambioResidenciaHabitual() {
		return cAltaSolAltaCambioResidenciaHabitual;
	}

	public void setCAltaSolAltaCambioResidenciaHabitual(boolean cAltaSolAltaCambioResidenciaHabitual) {
		this.cAltaSolAltaCambioResidenciaHabitual = cAltaSolAltaCambioResidenciaHabitual;
	}

	public boolean isCAltaPreguntaTraslado() {
		return cAltaPreguntaTraslado;
	}

	public void setCAltaPreguntaTraslado(boolean cAltaPreguntaTraslado) {
		this.cAltaPreguntaTraslado = cAltaPreguntaTraslado;
	}

	public boolean isCAltaPreguntaCambioDomFiscalRalrarel() {
		return cAltaPreguntaCambioDomFiscalRalrarel;
	}

	public void setCAltaPreguntaCambioDomFiscalRalrarel(boolean cAltaPreguntaCambioDomFiscalRalrarel) {
		this.cAltaPreguntaCambioDomFiscalRalrarel = cAltaPreguntaCambioDomFiscalRalrarel;
	}

	/**
	 * One of the two String members of the alta set; null when unset.
	 */
	public String getCAltaDomFiscalRalrarel() {
		return cAltaDomFiscalRalrarel;
	}

	public void setCAltaDomFiscalRalrarel(String cAltaDomFiscalRalrarel) {
		this.cAltaDomFiscalRalrarel = cAltaDomFiscalRalrarel;
	}

	public boolean isCAltaCondEmpresario() {
		return cAltaCondEmpresario;
	}

	public void setCAltaCondEmpresario(boolean cAltaCondEmpresario) {
		this.cAltaCondEmpresario = cAltaCondEmpresario;
	}

	public boolean isCAltaAbonoRentas() {
		return cAltaAbonoRentas;
	}

	public void setCAltaAbonoRentas(boolean cAltaAbonoRentas) {
		this.cAltaAbonoRentas = cAltaAbonoRentas;
	}

	public boolean isCAltaAdquisicionIntracomunitaria() {
		return cAltaAdquisicionIntracomunitaria;
	}

	public void setCAltaAdquisicionIntracomunitaria(boolean cAltaAdquisicionIntracomunitaria) {
		this.cAltaAdquisicionIntracomunitaria = cAltaAdquisicionIntracomunitaria;
	}

	public boolean isCAltaPerEntNoEstabIVASujPasivos() {
		return cAltaPerEntNoEstabIVASujPasivos;
	}

	public void setCAltaPerEntNoEstabIVASujPasivos(boolean cAltaPerEntNoEstabIVASujPasivos) {
		this.cAltaPerEntNoEstabIVASujPasivos = cAltaPerEntNoEstabIVASujPasivos;
	}

	public boolean isCAltaPerEntBizERARfueraBiz() {
		return cAltaPerEntBizERARfueraBiz;
	}

	public void setCAltaPerEntBizERARfueraBiz(boolean cAltaPerEntBizERARfueraBiz) {
		this.cAltaPerEntBizERARfueraBiz = cAltaPerEntBizERARfueraBiz;
	}

	public boolean isCAltaSolNIF() {
		return cAltaSolNIF;
	}

	public void setCAltaSolNIF(boolean cAltaSolNIF) {
		this.cAltaSolNIF = cAltaSolNIF;
	}

	public boolean isCAltaSociedadVenta() {
		return cAltaSociedadVenta;
	}

	public void setCAltaSociedadVenta(boolean cAltaSociedadVenta) {
		this.cAltaSociedadVenta = cAltaSociedadVenta;
	}

	public boolean isCAltaCaracterPrevio() {
		return cAltaCaracterPrevio;
	}

	public void setCAltaCaracterPrevio(boolean cAltaCaracterPrevio) {
		this.cAltaCaracterPrevio = cAltaCaracterPrevio;
	}

	public boolean isCAltaCaracterEfectivo() {
		return cAltaCaracterEfectivo;
	}

	public void setCAltaCaracterEfectivo(boolean cAltaCaracterEfectivo) {
		this.cAltaCaracterEfectivo = cAltaCaracterEfectivo;
	}

	public boolean isCAltaRegOperadoresIntracomunitarios() {
		return cAltaRegOperadoresIntracomunitarios;
	}

	public void setCAltaRegOperadoresIntracomunitarios(boolean cAltaRegOperadoresIntracomunitarios) {
		this.cAltaRegOperadoresIntracomunitarios = cAltaRegOperadoresIntracomunitarios;
	}

	public boolean isCAltaRegDevMenIVA() {
		return cAltaRegDevMenIVA;
	}

	public void setCAltaRegDevMenIVA(boolean cAltaRegDevMenIVA) {
		this.cAltaRegDevMenIVA = cAltaRegDevMenIVA;
	}

	public String getCAltaFechaAltaCenso() {
		return cAltaFechaAltaCenso;
	}

	public void setCAltaFechaAltaCenso(String cAltaFechaAltaCenso) {
		this.cAltaFechaAltaCenso = cAltaFechaAltaCenso;
	}

	/**
	 * This value is in no modification set, although it sits beside the cMod booleans.
	 */
	public String getCModDomFiscalRalrarel() {
		return cModDomFiscalRalrarel;
	}

	public void setCModDomFiscalRalrarel(String cModDomFiscalRalrarel) {
		this.cModDomFiscalRalrarel = cModDomFiscalRalrarel;
	}

	public boolean isCModSolRehabilitacionNIF() {
		return cModSolRehabilitacionNIF;
	}

	public void setCModSolRehabilitacionNIF(boolean cModSolRehabilitacionNIF) {
		this.cModSolRehabilitacionNIF = cModSolRehabilitacionNIF;
	}

	public boolean isCModExtravio() {
		return cModExtravio;
	}

	public void setCModExtravio(boolean cModExtravio) {
		this.cModExtravio = cModExtravio;
	}

	public boolean isCModModRazonSocial() {
		return cModModRazonSocial;
	}

	public void setCModModRazonSocial(boolean cModModRazonSocial) {
		this.cModModRazonSocial = cModModRazonSocial;
	}

	/**
	 * This property and the next are in the "con domicilio" set only.
	 */
	public boolean isCModModDomicilio() {
		return cModModDomicilio;
	}

	public void setCModModDomicilio(boolean cModModDomicilio) {
		this.cModModDomicilio = cModModDomicilio;
	}

	public boolean isCModComDomicilio() {
		return cModComDomicilio;
	}

	public void setCModComDomicilio(boolean cModComDomicilio) {
		this.cModComDomicilio = cModComDomicilio;
	}

	public boolean isCModCaracterPrevio() {
		return cModCaracterPrevio;
	}

	public void setCModCaracterPrevio(boolean cModCaracterPrevio) {
		this.cModCaracterPrevio = cModCaracterPrevio;
	}

	public boolean isCModCaracterEfectivo() {
		return cModCaracterEfectivo;
	}

	public void setCModCaracterEfectivo(boolean cModCaracterEfectivo) {
		this.cModCaracterEfectivo = cModCaracterEfectivo;
	}

	public boolean isCModActEcoLocales() {
		return cModActEcoLocales;
	}

	public void setCModActEcoLocales(boolean cModActEcoLocales) {
		this.cModActEcoLocales = cModActEcoLocales;
	}

	public boolean isCModIva() {
		return cModIva;
	}

	public void setCModIva(boolean cModIva) {
		this.cModIva = cModIva;
	}

	public boolean isCModIrpf() {
		return cModIrpf;
	}

	public void setCModIrpf(boolean cModIrpf) {
		this.cModIrpf = cModIrpf;
	}

	public boolean isCModIsoc() {
		return cModIsoc;
	}

	public void setCModIsoc(boolean cModIsoc) {
		this.cModIsoc = cModIsoc;
	}

	public boolean isCModIrnr() {
		return cModIrnr;
	}

	public void setCModIrnr(boolean cModIrnr) {
		this.cModIrnr = cModIrnr;
	}

	public boolean isCModRetOtros() {
		return cModRetOtros;
	}

	public void setCModRetOtros(boolean cModRetOtros) {
		this.cModRetOtros = cModRetOtros;
	}

	public boolean isCModOpReTit2NF() {
		return cModOpReTit2NF;
	}

	public void setCModOpReTit2NF(boolean cModOpReTit2NF) {
		this.cModOpReTit2NF = cModOpReTit2NF;
	}

	public boolean isCModRegDevMenIVA() {
		return cModRegDevMenIVA;
	}

	public void setCModRegDevMenIVA(boolean cModRegDevMenIVA) {
		this.cModRegDevMenIVA = cModRegDevMenIVA;
	}

	public boolean isCModRegOperadoresIntracomunitarios() {
		return cModRegOperadoresIntracomunitarios;
	}

	public void setCModRegOperadoresIntracomunitarios(boolean cModRegOperadoresIntracomunitarios) {
		this.cModRegOperadoresIntracomunitarios = cModRegOperadoresIntracomunitarios;
	}

	
	public boolean isCModComOpcRenSII() {
		return cModComOpcRenSII;
	}

	public void setCModComOpcRenSII(boolean cModComOpcRenSII) {
		this.cModComOpcRenSII = cModComOpcRenSII;
	}

	public boolean isCModModMiembros() {
		return cModModMiembros;
	}

	public void setCModModMiembros(boolean cModModMiembros) {
		this.cModModMiembros = cModModMiembros;
	}

	public boolean isCModDatTitReales() {
		return cModDatTitReales;
	}

	public void setCModDatTitReales(boolean cModDatTitReales) {
		this.cModDatTitReales = cModDatTitReales;
	}

	public boolean isCModEntLiquidacion() {
		return cModEntLiquidacion;
	}

	public void setCModEntLiquidacion(boolean cModEntLiquidacion) {
		this.cModEntLiquidacion = cModEntLiquidacion;
	}

	public boolean isCModDejarEjercer() {
		return cModDejarEjercer;
	}

	public void setCModDejarEjercer(boolean cModDejarEjercer) {
		this.cModDejarEjercer = cModDejarEjercer;
	}

	public boolean isCModModDatosGenerales() {
		return cModModDatosGenerales;
	}

	public void setCModModDatosGenerales(boolean cModModDatosGenerales) {
		this.cModModDatosGenerales = cModModDatosGenerales;
	}

	public boolean isCModVentaTitulos() {
		return cModVentaTitulos;
	}

	public void setCModVentaTitulos(boolean cModVentaTitulos) {
		this.cModVentaTitulos = cModVentaTitulos;
	}

	/**
	 * In the "con domicilio" set only; a String date with no parsing.
	 */
	public String getCModFechaModificacion() {
		return cModFechaModificacion;
	}

	public void setCModFechaModificacion(String cModFechaModificacion) {
		this.cModFechaModificacion = cModFechaModificacion;
	}

	/**
	 * The cBaja getters and setters hold the removal causes; the five extra baja keys in the set
	 * have no accessor here.
	 */
	public boolean isCBajaBaja() {
		return cBajaBaja;
	}

	public void setCBajaBaja(boolean cBajaBaja) {
		this.cBajaBaja = cBajaBaja;
	}

	public boolean isCBajaExtincion() {
		return cBajaExtincion;
	}

	public void setCBajaExtincion(boolean cBajaExtincion) {
		this.cBajaExtincion = cBajaExtincion;
	}

	public boolean isCBajaCambioDomicilio() {
		return cBajaCambioDomicilio;
	}

	public void setCBajaCambioDomicilio(boolean cBajaCambioDomicilio) {
		this.cBajaCambioDomicilio = cBajaCambioDomicilio;
	}

	public boolean isCBajaOtrasCausas() {
		return cBajaOtrasCausas;
	}

	public void setCBajaOtrasCausas(boolean cBajaOtrasCausas) {
		this.cBajaOtrasCausas = cBajaOtrasCausas;
	}

	/**
	 * Returns the raw enum, which can be null on a new object. The string getter turns both null
	 * and VACIO into "".
	 */
	public ConstantesModelo.CAUSAS_BAJA getCBajaOtrasCausasCodCausaEnum() {
		return cBajaOtrasCausasCodCausaEnum;
	}

	/**
	 * Accepts null, unlike the string setter, which always stores some constant; the string getter
	 * reads null back as "".
	 */
	public void setCBajaOtrasCausasCodCausaEnum(ConstantesModelo.CAUSAS_BAJA cBajaOtrasCausasCodCausaEnum) {
		this.cBajaOtrasCausasCodCausaEnum = cBajaOtrasCausasCodCausaEnum;
	}

	
	public String getCBajaTextoOtros() {
		return cBajaTextoOtros;
	}

	public void setCBajaTextoOtros(String cBajaTextoOtros) {
		this.cBajaTextoOtros = cBajaTextoOtros;
	}

	public String getCBajaFechaBajaCenso() {
		return cBajaFechaBajaCenso;
	}

	public void setCBajaFechaBajaCenso(String cBajaFechaBajaCenso) {
		this.cBajaFechaBajaCenso = cBajaFechaBajaCenso;
	}


	/**
	 * No key constant or set covers the observations text.
	 */
	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	/**
	 * Wraps the current static set in a read-only view. Before any instance exists the field is
	 * null, and Collections.unmodifiableSet throws NullPointerException. A view taken earlier
	 * keeps pointing at the older set after a new construction, with the same 17 keys.
	 */
	public static Set<String> getSetPropiedadesCausasAltaReadOnly() {
		return Collections.unmodifiableSet(setPropiedadesCausasAlta);
	}

	/**
	 * Read-only view of the 21 keys; same null rule before the first construction as the other
	 * static getters.
	 */
	public static Set<String> getSetPropiedadesCausasModificacionSinDomicilioReadOnly() {
		return Collections.unmodifiableSet(setPropiedadesCausasModificacionSinDomicilio);
	}

	/**
	 * Read-only view of the 24 keys, a superset of the "sin domicilio" view.
	 */
	public static Set<String> getSetPropiedadesCausasModificacionConDomicilioReadOnly() {
		return Collections.unmodifiableSet(setPropiedadesCausasModificacionConDomicilio);
	}

	/**
	 * Read-only view of the 11 baja keys, including those without a field here.
	 */
	public static Set<String> getSetPropiedadesCausasBajaReadOnly() {
		return Collections.unmodifiableSet(setPropiedadesCausasBaja);
	}

	/**
	 * Read-only view of the 12 sectores keys; null field before construction makes the call throw.
	 */
	public static Set<String> getSetPropiedadesIvaSectoresDiferenciadosReadOnly() {
		return Collections.unmodifiableSet(setPropiedadesIvaSectoresDiferenciados);
	}

	/**
	 * Read-only view of the 12 situación tributaria keys; same null rule as the other views.
	 */
	public static Set<String> getSetPropiedadesIvaSituacionTributariaReadOnly() {
		return Collections.unmodifiableSet(setPropiedadesIvaSituacionTributaria);
	}

	/**
	 * Returns the live map, not a copy, so a caller's puts and removes change this declaration's
	 * state directly.
	 */
	public Map<String, ConstantesModelo.ESTADO> getMapaEstados() {
		return mapaEstados;
	}

	/**
	 * Takes a HashMap specifically and replaces the reference without copying. Null is accepted,
	 * after which getMapaEstados returns null.
	 */
	public void setMapaEstados(HashMap<String, ConstantesModelo.ESTADO> mapaEstados) {
		this.mapaEstados = mapaEstados;
	}


	/**
	 * The otcg flags have no key constant and are in no set; they default to false.
	 */
	public boolean isOtcgOperSoc() {
		return otcgOperSoc;
	}


	public void setOtcgOperSoc(boolean otcgOperSoc) {
		this.otcgOperSoc = otcgOperSoc;
	}


	public boolean isOtcgOperPat() {
		return otcgOperPat;
	}


	public void setOtcgOperPat(boolean otcgOperPat) {
		this.otcgOperPat = otcgOperPat;
	}


	/**
	 * granEmp and the following String fields are null until set and are not validated.
	 */
	public String getGranEmp() {
		return granEmp;
	}


	public void setGranEmp(String granEmp) {
		this.granEmp = granEmp;
	}


	public String getAdmPub() {
		return admPub;
	}


	public void setAdmPub(String admPub) {
		this.admPub = admPub;
	}


	public String getSujPas() {
		return sujPas;
	}


	public void setSujPas(String sujPas) {
		this.sujPas = sujPas;
	}


	public String getEstPer() {
		return estPer;
	}


	public void setEstPer(String estPer) {
		this.estPer = estPer;
	}


	public String getSucursalNoResi() {
		return sucursalNoResi;
	}


	public void setSucursalNoResi(String sucursalNoResi) {
		this.sucursalNoResi = sucursalNoResi;
	}


	public boolean isCheckIvaRmbgOpc() {
		return checkIvaRmbgOpc;
	}


	public void setCheckIvaRmbgOpc(boolean checkIvaRmbgOpc) {
		this.checkIvaRmbgOpc = checkIvaRmbgOpc;
	}


	public boolean isCheckIvaRmbgRen() {
		return checkIvaRmbgRen;
	}


	public void setCheckIvaRmbgRen(boolean checkIvaRmbgRen) {
		this.checkIvaRmbgRen = checkIvaRmbgRen;
	}


	public boolean isCheckIvaEccOpc() {
		return checkIvaEccOpc;
	}


	public void setCheckIvaEccOpc(boolean checkIvaEccOpc) {
		this.checkIvaEccOpc = checkIvaEccOpc;
	}


	public boolean isCheckIvaEccRen() {
		return checkIvaEccRen;
	}


	public void setCheckIvaEccRen(boolean checkIvaEccRen) {
		this.checkIvaEccRen = checkIvaEccRen;
	}


	public boolean isCheckIvaEccRev() {
		return checkIvaEccRev;
	}


	public void setCheckIvaEccRev(boolean checkIvaEccRev) {
		this.checkIvaEccRev = checkIvaEccRev;
	}


	public boolean isCheckIvaEccExc() {
		return checkIvaEccExc;
	}


	public void setCheckIvaEccExc(boolean checkIvaEccExc) {
		this.checkIvaEccExc = checkIvaEccExc;
	}

	

	/**
	 * The SI, SII and SIII code getters and setters belong to the sectores set; each setter takes
	 * a lowercase parameter, so the bare assignment reaches the capitalised field without this.
	 */
	public String getIvaSICod1() {
		return IvaSICod1;
	}


	public void setIvaSICod1(String ivaSICod1) {
		IvaSICod1 = ivaSICod1;
	}


	public String getIvaSICod2() {
		return IvaSICod2;
	}


	public void setIvaSICod2(String ivaSICod2) {
		IvaSICod2 = ivaSICod2;
	}


	public String getIvaSICod3() {
		return IvaSICod3;
	}


	public void setIvaSICod3(String ivaSICod3) {
		IvaSICod3 = ivaSICod3;
	}


	public String getIvaSIICod1() {
		return IvaSIICod1;
	}


	public void setIvaSIICod1(String ivaSIICod1) {
		IvaSIICod1 = ivaSIICod1;
	}


	public String getIvaSIICod2() {
		return IvaSIICod2;
	}


	public void setIvaSIICod2(String ivaSIICod2) {
		IvaSIICod2 = ivaSIICod2;
	}


	public String getIvaSIICod3() {
		return IvaSIICod3;
	}


	public void setIvaSIICod3(String ivaSIICod3) {
		IvaSIICod3 = ivaSIICod3;
	}


	public String getIvaSIIICod1() {
		return IvaSIIICod1;
	}


	public void setIvaSIIICod1(String ivaSIIICod1) {
		IvaSIIICod1 = ivaSIIICod1;
	}


	public String getIvaSIIICod2() {
		return IvaSIIICod2;
	}


	public void setIvaSIIICod2(String ivaSIIICod2) {
		IvaSIIICod2 = ivaSIIICod2;
	}


	public String getIvaSIIICod3() {
		return IvaSIIICod3;
	}


	public void setIvaSIIICod3(String ivaSIIICod3) {
		IvaSIIICod3 = ivaSIIICod3;
	}


	
	/**
	 * The checkSNIva getters return the stored text as is, null when never set.
	 */
	public String getCheckSNIvaOblTHB() {
		return checkSNIvaOblTHB;
	}


	public void setCheckSNIvaOblTHB(String checkSNIvaOblTHB) {
		this.checkSNIvaOblTHB = checkSNIvaOblTHB;
	}


	public String getCheckSNIvaAltaRMen() {
		return checkSNIvaAltaRMen;
	}


	public void setCheckSNIvaAltaRMen(String checkSNIvaAltaRMen) {
		this.checkSNIvaAltaRMen = checkSNIvaAltaRMen;
	}


	public String getCheckSNIvaBajaRMen() {
		return checkSNIvaBajaRMen;
	}


	public void setCheckSNIvaBajaRMen(String checkSNIvaBajaRMen) {
		this.checkSNIvaBajaRMen = checkSNIvaBajaRMen;
	}


	public String getCheckSNIvaAltaRIntra() {
		return checkSNIvaAltaRIntra;
	}


	public void setCheckSNIvaAltaRIntra(String checkSNIvaAltaRIntra) {
		this.checkSNIvaAltaRIntra = checkSNIvaAltaRIntra;
	}


	public String getCheckSNIvaBajaRIntra() {
		return checkSNIvaBajaRIntra;
	}


	public void setCheckSNIvaBajaRIntra(String checkSNIvaBajaRIntra) {
		this.checkSNIvaBajaRIntra = checkSNIvaBajaRIntra;
	}


	public String getCheckSNIvaOpcPror() {
		return checkSNIvaOpcPror;
	}


	public void setCheckSNIvaOpcPror(String checkSNIvaOpcPror) {
		this.checkSNIvaOpcPror = checkSNIvaOpcPror;
	}


	/**
	 * The three Pror getters are the members of the sectores set that are not codes.
	 */
	public String getCheckSNIvaSIPror() {
		return checkSNIvaSIPror;
	}


	public void setCheckSNIvaSIPror(String checkSNIvaSIPror) {
		this.checkSNIvaSIPror = checkSNIvaSIPror;
	}


	public String getCheckSNIvaSIIPror() {
		return checkSNIvaSIIPror;
	}


	public void setCheckSNIvaSIIPror(String checkSNIvaSIIPror) {
		this.checkSNIvaSIIPror = checkSNIvaSIIPror;
	}


	public String getCheckSNIvaSIIIPror() {
		return checkSNIvaSIIIPror;
	}


	public void setCheckSNIvaSIIIPror(String checkSNIvaSIIIPror) {
		this.checkSNIvaSIIIPror = checkSNIvaSIIIPror;
	}


	/**
	 * Returns the held object itself, so changes made through it show on this declaration; it is
	 * non-null unless the setter was given null.
	 */
	public BigDecimalBila getIvaPorcProvDed() {
		return IvaPorcProvDed;
	}


	/**
	 * Replaces the initial BigDecimalBila, and null is accepted without a check.
	 */
	public void setIvaPorcProvDed(BigDecimalBila ivaPorcProvDed) {
		IvaPorcProvDed = ivaPorcProvDed;
	}


	public String getIvaFechaIniEs() {
		return IvaFechaIniEs;
	}


	public void setIvaFechaIniEs(String ivaFechaIniEs) {
		IvaFechaIniEs = ivaFechaIniEs;
	}


	public String getIvaRevMovil() {
		return IvaRevMovil;
	}


	public void setIvaRevMovil(String ivaRevMovil) {
		IvaRevMovil = ivaRevMovil;
	}


	public String getIvaRevMovilFecha() {
		return IvaRevMovilFecha;
	}


	public void setIvaRevMovilFecha(String ivaRevMovilFecha) {
		IvaRevMovilFecha = ivaRevMovilFecha;
	}


	/**
	 * The regime getters from here to getIvaEntDominante cover the twelve situación tributaria
	 * keys.
	 */
	public String getIvaRegGeneral() {
		return IvaRegGeneral;
	}


	public void setIvaRegGeneral(String ivaRegGeneral) {
		IvaRegGeneral = ivaRegGeneral;
	}


	public String getIvaRegEspCC() {
		return IvaRegEspCC;
	}


	public void setIvaRegEspCC(String ivaRegEspCC) {
		IvaRegEspCC = ivaRegEspCC;
	}


	public String getIvaComMin() {
		return IvaComMin;
	}


	public void setIvaComMin(String ivaComMin) {
		IvaComMin = ivaComMin;
	}


	public String getIvaAGP() {
		return IvaAGP;
	}


	public void setIvaAGP(String ivaAGP) {
		IvaAGP = ivaAGP;
	}


	public String getIvaRegEspSim() {
		return IvaRegEspSim;
	}


	public void setIvaRegEspSim(String ivaRegEspSim) {
		IvaRegEspSim = ivaRegEspSim;
	}


	public String getIvaRegEspBienOper() {
		return IvaRegEspBienOper;
	}


	public void setIvaRegEspBienOper(String ivaRegEspBienOper) {
		IvaRegEspBienOper = ivaRegEspBienOper;
	}


	public String getIvaRegEspBienMargen() {
		return IvaRegEspBienMargen;
	}


	public void setIvaRegEspBienMargen(String ivaRegEspBienMargen) {
		IvaRegEspBienMargen = ivaRegEspBienMargen;
	}


	public String getIvaAgenciaViajes() {
		return IvaAgenciaViajes;
	}


	public void setIvaAgenciaViajes(String ivaAgenciaViajes) {
		IvaAgenciaViajes = ivaAgenciaViajes;
	}


	public String getIvaOperNS() {
		return IvaOperNS;
	}


	public void setIvaOperNS(String ivaOperNS) {
		IvaOperNS = ivaOperNS;
	}


	public String getIvaOperNSDed() {
		return IvaOperNSDed;
	}


	public void setIvaOperNSDed(String ivaOperNSDed) {
		IvaOperNSDed = ivaOperNSDed;
	}


	public String getIvaRegEspOro() {
		return IvaRegEspOro;
	}


	public void setIvaRegEspOro(String ivaRegEspOro) {
		IvaRegEspOro = ivaRegEspOro;
	}


	public String getIvaEntDominante() {
		return IvaEntDominante;
	}


	public void setIvaEntDominante(String ivaEntDominante) {
		IvaEntDominante = ivaEntDominante;
	}


	/**
	 * The two Detalle fields are outside both IVA sets.
	 */
	public String getIvaDetalle1() {
		return IvaDetalle1;
	}


	public void setIvaDetalle1(String ivaDetalle1) {
		IvaDetalle1 = ivaDetalle1;
	}


	public String getIvaDetalle2() {
		return IvaDetalle2;
	}


	public void setIvaDetalle2(String ivaDetalle2) {
		IvaDetalle2 = ivaDetalle2;
	}


	/**
	 * Like the other checkIva flags, this one has a key constant but is in no set.
	 */
	public boolean isCheckIvaSIIOpc() {
		return checkIvaSIIOpc;
	}


	public void setCheckIvaSIIOpc(boolean checkIvaSIIOpc) {
		this.checkIvaSIIOpc = checkIvaSIIOpc;
	}


	public boolean isCheckIvaSIIRen() {
		return checkIvaSIIRen;
	}


	public void setCheckIvaSIIRen(boolean checkIvaSIIRen) {
		this.checkIvaSIIRen = checkIvaSIIRen;
	}

	/**
	 * IvaCumpObli is outside both IVA sets and is stored as given.
	 */
	public String getIvaCumpObli() {
		return IvaCumpObli;
	}


	public void setIvaCumpObli(String ivaCumpObli) {
		IvaCumpObli = ivaCumpObli;
	}


	/**
	 * tipoNIF and subTipoNIF are independent Strings; nothing ties a subtype to a type here.
	 */
	public String getTipoNIF() {
		return tipoNIF;
	}


	public void setTipoNIF(String tipoNIF) {
		this.tipoNIF = tipoNIF;
	}


	public String getSubTipoNIF() {
		return subTipoNIF;
	}


	public void setSubTipoNIF(String subTipoNIF) {
		this.subTipoNIF = subTipoNIF;
	}


	public String getFechaConstitucion() {
		return fechaConstitucion;
	}


	public void setFechaConstitucion(String fechaConstitucion) {
		this.fechaConstitucion = fechaConstitucion;
	}


	/**
	 * Reads 0 until set, since it is a primitive long.
	 */
	public long getIdSolicitudNIF() {
		return idSolicitudNIF;
	}


	public void setIdSolicitudNIF(long idSolicitudNIF) {
		this.idSolicitudNIF = idSolicitudNIF;
	}


	/**
	 * Reads 0 until set, and any int is accepted.
	 */
	public int getProvDeclarante() {
		return provDeclarante;
	}


	public void setProvDeclarante(int provDeclarante) {
		this.provDeclarante = provDeclarante;
	}


	/**
	 * Null until set; no key constant refers to it.
	 */
	public String getTipoEntidad() {
		return tipoEntidad;
	}


	public void setTipoEntidad(String tipoEntidad) {
		this.tipoEntidad = tipoEntidad;
	}


}
