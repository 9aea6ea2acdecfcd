/*
 * Holds the string and int constants that the model's screens share. It extends
 * ConstantesModeloDef, so callers reach both sets through the one class name. Every field is
 * public static final and set from a literal, which makes each a compile-time constant that javac
 * copies into the classes that read it. After changing a value, recompile those readers too, or
 * they keep the old text. The fields run in groups: screen message keys, section-completion keys,
 * context keys, perceptor identifiers, actions and package names, record codes, separators,
 * session names, property names and form control names.
 */
package net.ralrarel.yl26036d.utils;

import net.ralrarel.bila.n4li.utils.ConstantesModeloDef;

/**
 * Constants used for error message keys, form field identifiers, action names,
 * record codes and property names of the model.
 */
public class ConstantesModelo extends ConstantesModeloDef {

	/**
	 * Message keys from here down to ERROR_G30 mostly follow one shape: "036.pantalla.", then a
	 * screen segment, then usually "error.", then a code. A code alone never picks out a key. G1
	 * appears under iva1, operacionesIntracom, listaExtincionSoc and titular, so ERROR_IVA_G1,
	 * ERROR_G1, ERROR_LISTAEXTINCIONSOC_G1 and ERROR_TITULAR_G1 are four different strings. Choose
	 * the constant by the screen segment in its value.
	 */
	public final static String ERROR_DATOS_ACTIVIDAD_G329 = "036.pantalla.datosLocal.error.G329";

	public final static String ERROR_DATOS_ACTIVIDAD_G354 = "036.pantalla.datosLocal.error.G354";

	public final static String ERROR_DATOS_ACTIVIDAD_G330 = "036.pantalla.datosLocal.error.G330";

	public final static String ERROR_DATOS_ACTIVIDAD_G331 = "036.pantalla.datosLocal.error.G331";

	public final static String ERROR_DATOS_ACTIVIDAD_G323 = "036.pantalla.datosLocal.error.G323";

	/**
	 * The ODCG keys share the "odcg" segment, yet ERROR_ODCG_G21 and ERROR_IVA_G21 further down
	 * are different strings, because only the screen segment tells them apart.
	 */
	public final static String ERROR_ODCG_G21 = "036.pantalla.odcg.error.G21";

	public final static String ERROR_ODCG_G345 = "036.pantalla.odcg.error.G345";

	public final static String ERROR_ODCG_G346 = "036.pantalla.odcg.error.G346";

	public final static String ERROR_ODCG_G347 = "036.pantalla.odcg.error.G347";

	/**
	 * Every ERROR_IVA_ key lives under the "iva1" segment. The trailing code is the only part that
	 * varies, so two constants here that carried the same code would be the same key.
	 */
	public final static String ERROR_IVA_G74 = "036.pantalla.iva1.error.G74";

	public final static String ERROR_IVA_G75 = "036.pantalla.iva1.error.G75";

	public final static String ERROR_IVA_G54 = "036.pantalla.iva1.error.G54";

	public final static String ERROR_IVA_G55 = "036.pantalla.iva1.error.G55";

	public final static String ERROR_IVA_G56 = "036.pantalla.iva1.error.G56";

	public final static String ERROR_IVA_G24 = "036.pantalla.iva1.error.G24";

	public final static String ERROR_IVA_G25 = "036.pantalla.iva1.error.G25";

	public final static String ERROR_IVA_G39 = "036.pantalla.iva1.error.G39";

	public final static String ERROR_IVA_G1 = "036.pantalla.iva1.error.G1";

	public final static String ERROR_IVA_G50 = "036.pantalla.iva1.error.G50";

	public final static String ERROR_IVA_G52 = "036.pantalla.iva1.error.G52";

	public final static String ERROR_IVA_G53 = "036.pantalla.iva1.error.G53";

	public final static String ERROR_IVA_G101 = "036.pantalla.iva1.error.G101";

	public final static String ERROR_IVA_G20 = "036.pantalla.iva1.error.G20";

	public final static String ERROR_IVA_G351 = "036.pantalla.iva1.error.G351";

	public final static String ERROR_IVA_G363 = "036.pantalla.iva1.error.G363";

	public final static String ERROR_IVA_G21 = "036.pantalla.iva1.error.G21";

	/**
	 * The three company-tax keys share the "impuestoSociedades" segment and differ only in their
	 * code.
	 */
	public final static String ERROR_SOCIEDADES_G68 = "036.pantalla.impuestoSociedades.error.G68";

	public final static String ERROR_SOCIEDADES_G76 = "036.pantalla.impuestoSociedades.error.G76";

	public final static String ERROR_SOCIEDADES_G77 = "036.pantalla.impuestoSociedades.error.G77";

	/**
	 * The non-resident keys share the prefix "036.pantalla.impuestoRentaNoResidentes.". The NR_OBL
	 * and NR_RGA error keys end in ".vacio", while ERROR_NR_OBL_PREGUNTA drops both "error." and
	 * ".vacio". ERROR_NR_OBL and ERROR_NR_OBL_PREGUNTA are therefore two separate keys.
	 */
	public final static String ERROR_FECHA_CIERRE = "036.pantalla.impuestoRentaNoResidentes.error.fecha.cierre";

	public final static String ERROR_ESTABLECIMIENTO_PERMANENTE = "036.pantalla.impuestoRentaNoResidentes.error.establecimiento.permanente";

	public final static String ERROR_NR_OBL = "036.pantalla.impuestoRentaNoResidentes.error.NR_OBL.vacio";

	public final static String ERROR_NR_OBL_PREGUNTA = "036.pantalla.impuestoRentaNoResidentes.NR_OBL";

	public final static String ERROR_NR_RGA = "036.pantalla.impuestoRentaNoResidentes.error.NR_RGA.vacio";

	/**
	 * These unprefixed ERROR_G names resolve to the operacionesIntracom screen. Elsewhere ERROR_G7
	 * and ERROR_G9 resolve to listaParticipes, and ERROR_G111 to ERROR_G30 to cambioDomicilio. The
	 * constant name does not show the screen; only the value does. Each "B" key is a separate
	 * string from its plain counterpart, e.g. ERROR_G90 versus ERROR_G90B.
	 */
	public final static String ERROR_G1 = "036.pantalla.operacionesIntracom.error.G1";

	public final static String ERROR_G50 = "036.pantalla.operacionesIntracom.error.G50";

	public final static String ERROR_G63 = "036.pantalla.operacionesIntracom.error.G63";

	public final static String ERROR_G90 = "036.pantalla.operacionesIntracom.error.G90";

	public final static String ERROR_G90B = "036.pantalla.operacionesIntracom.error.G90B";

	public final static String ERROR_G101 = "036.pantalla.operacionesIntracom.error.G101";

	public final static String ERROR_G101B = "036.pantalla.operacionesIntracom.error.G101B";

	public final static String ERROR_EXTINCIONSOC_C13 = "036.pantalla.extincionSoc.error.C13";

	public final static String ERROR_EXTINCIONSOC_C14 = "036.pantalla.extincionSoc.error.C14";
	
	public final static String ERROR_EXTINCIONSOC_G7 = "036.pantalla.extincionSoc.G7";

	public final static String ERROR_EXTINCIONSOC_G48 = "036.pantalla.extincionSoc.G48";

	public final static String ERROR_LISTAEXTINCIONSOC_G121 = "036.pantalla.listaExtincionSoc.G121";

	public final static String ERROR_LISTAEXTINCIONSOC_G1 = "036.pantalla.listaExtincionSoc.G1";

	public final static String ERROR_LISTAEXTINCIONSOC_G123 = "036.pantalla.listaExtincionSoc.G123";

	public final static String ERROR_LISTAEXTINCIONSOC_G124 = "036.pantalla.listaExtincionSoc.G124";

	public final static String ERROR_LISTAEXTINCIONSOC_G125 = "036.pantalla.listaExtincionSoc.G125";

	/**
	 * MENSAJE_ keys use a "mensaje" segment where their neighbours use "error". The other one,
	 * MENSAJE_PARTICIPE_C11, sits in the listaParticipes group.
	 */
	public final static String MENSAJE_SOCIO_C10 = "036.pantalla.listaSocios.mensaje.C10";

	public final static String ERROR_SOCIO_G30 = "036.pantalla.listaSocios.error.G30";

	public final static String ERROR_SOCIO_G39 = "036.pantalla.listaSocios.error.G39";

	public final static String ERROR_ANEXO5_V9 = "036.pantalla.listaAtribuciones.error.V9";

	/**
	 * Although unprefixed, ERROR_G7 and ERROR_G9 belong to the same "listaParticipes" screen as
	 * the ERROR_PARTICIPE_ keys that follow. ERROR_EXTINCIONSOC_G7 is a different string.
	 */
	public final static String ERROR_G7 = "036.pantalla.listaParticipes.error.G7";

	public final static String ERROR_G9 = "036.pantalla.listaParticipes.error.G9";

	public final static String ERROR_PARTICIPE_G30 = "036.pantalla.listaParticipes.error.G30";

	public final static String ERROR_PARTICIPE_G35 = "036.pantalla.listaParticipes.error.G35";

	public final static String ERROR_PARTICIPE_G36 = "036.pantalla.listaParticipes.error.G36";

	public final static String ERROR_PARTICIPE_G39 = "036.pantalla.listaParticipes.error.G39";

	public final static String ERROR_PARTICIPE_G83 = "036.pantalla.listaParticipes.error.G83";

	public final static String ERROR_PARTICIPE_G118 = "036.pantalla.listaParticipes.error.G118";

	public final static String ERROR_PARTICIPE_G125 = "036.pantalla.listaParticipes.error.G125";

	public final static String ERROR_PARTICIPE_G130 = "036.pantalla.listaParticipes.error.G130";

	public final static String ERROR_PARTICIPE_G131 = "036.pantalla.listaParticipes.error.G131";

	public final static String ERROR_PARTICIPE_G132 = "036.pantalla.listaParticipes.error.G132";

	public final static String MENSAJE_PARTICIPE_C11 = "036.pantalla.listaParticipes.mensaje.C11";

	/**
	 * The titular keys all share the "titular" segment. G200 to G204 form a consecutive run of
	 * separate keys.
	 */
	public final static String ERROR_TITULAR_G126 = "036.pantalla.titular.error.G126";

	public final static String ERROR_TITULAR_G84 = "036.pantalla.titular.error.G84";

	public final static String ERROR_TITULAR_G335 = "036.pantalla.titular.error.G335";

	public final static String ERROR_TITULAR_C12 = "036.pantalla.titular.error.C12";

	public final static String ERROR_TITULAR_C32 = "036.pantalla.titular.error.G32";

	public final static String ERROR_TITULAR_G1 = "036.pantalla.titular.error.G1";

	public final static String ERROR_TITULAR_G200 = "036.pantalla.titular.error.G200";

	public final static String ERROR_TITULAR_G201 = "036.pantalla.titular.error.G201";

	public final static String ERROR_TITULAR_G202 = "036.pantalla.titular.error.G202";

	public final static String ERROR_TITULAR_G203 = "036.pantalla.titular.error.G203";

	public final static String ERROR_TITULAR_G204 = "036.pantalla.titular.error.G204";

	/**
	 * The cambioDomicilio keys end with ERROR_G30. That key differs from ERROR_SOCIO_G30 and
	 * ERROR_PARTICIPE_G30, which carry the same code under other screens.
	 */
	public final static String ERROR_G111 = "036.pantalla.cambioDomicilio.error.G111";

	public final static String ERROR_G112 = "036.pantalla.cambioDomicilio.error.G112";

	public final static String ERROR_G113 = "036.pantalla.cambioDomicilio.error.G113";

	public final static String ERROR_G114 = "036.pantalla.cambioDomicilio.error.G114";

	public final static String ERROR_G115 = "036.pantalla.cambioDomicilio.error.G115";

	public final static String ERROR_G30 = "036.pantalla.cambioDomicilio.error.G30";

	/**
	 * CAMPOERROR_FECHAINICIO and CAMPOERROR_EPIGRAFE are short keys under "comun." that carry no
	 * model number. The actividadRegimen keys end in pairs of numbers joined by an underscore, and
	 * each pair is part of the key as it stands.
	 */
	public final static String CAMPOERROR_FECHAINICIO = "comun.FechaInicio";

	public final static String CAMPOERROR_EPIGRAFE = "comun.Epigrafe";

	public final static String CAMPOERROR_COMUN_ACTIVIDADREGIMEN_65_78 = "comun.pantalla.actividadRegimen.error.65_78";

	public final static String CAMPOERROR_COMUN_ACTIVIDADREGIMEN_66_79 = "comun.pantalla.actividadRegimen.error.66_79";

	public final static String CAMPOERROR_COMUN_ACTIVIDADREGIMEN_67_79 = "comun.pantalla.actividadRegimen.error.67_79";

	public final static String CAMPOERROR_COMUN_ACTIVIDADREGIMEN_78_79 = "comun.pantalla.actividadRegimen.error.78_79";

	/**
	 * The completion keys start with "036.error.comun." rather than "036.pantalla.", so they form
	 * a separate namespace from the screen keys above. There is one key per section, and annex 5
	 * is split into "anexo5a" and "anexo5b".
	 */
	public final static String CAMPOERROR_COMUN_CUMPLIMENTACIONOTROSDATOSIDENT = "036.error.comun.otrosDatosIdentificativos";
	
	public final static String CAMPOERROR_COMUN_CUMPLIMENTACIONACTIVIDAD = "036.error.comun.cumplimentacionActividad";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACIONOTROSDATOS = "036.error.comun.cumplimentacionOtrosDatos";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACIONIVA = "036.error.comun.iva";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACIONSOCIOS = "036.error.comun.socios";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACIONPARTICIPES = "036.error.comun.participes";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACIONTITULARESREALES = "036.error.comun.titularesReales";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACION4 = "036.error.comun.anexo4";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACION5A = "036.error.comun.anexo5a";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACION5B = "036.error.comun.anexo5b";

	public final static String CAMPOERROR_COMUN_CUMPLIMENTACION6 = "036.error.comun.anexo6";
	
	public final static String CAMPOERROR_COMUN_CUMPLIMENTACION7 = "036.error.comun.anexo7";

	/**
	 * Each KEY_ value spells out its own field name. Two of them can only clash if two field names
	 * clash, and a reader can find the constant from the raw string.
	 */
	public final static String KEY_ISMODELO_037 = "KEY_ISMODELO_037";

	public final static String KEY_CIR_ALTA = "KEY_CIR_ALTA";

	public final static String KEY_ACTIVIDAD_REGIMEN = "KEY_ACTIVIDAD_REGIMEN";

	public final static String KEY_EPIGRAFE = "KEY_EPIGRAFE";

	public final static String KEY_NIF_DECLARANTE = "KEY_NIF_DECLARANTE";

	public final static String KEY_VALIDAR_IRPF = "KEY_VALIDAR_IRPF";

	public final static String KEY_VALIDAR_IVA = "KEY_VALIDAR_IVA";

	/**
	 * The contact-person and presentation keys start with "error." and carry no "036" prefix.
	 * ERROR_PERCEPTOR and ERROR_SIN_PERCEPTOR are distinct keys, as are ERROR_PERSONA_CONTACTO and
	 * ERROR_PERSONA_CONTACTO_VACIA.
	 */
	public static final String ERROR_PERSONA_CONTACTO_TELEFONO = "error.personaContactoTelefono";

	public static final String ERROR_PERSONA_CONTACTO_NOMBRE = "error.personaContactoNombre";

	public static final String ERROR_PERSONA_CONTACTO_INCOMPLETA = "error.personaContactoIncompleta";

	public static final String ERROR_PERSONA_CONTACTO = "error.presentar.personaContacto";

	public static final String ERROR_PERSONA_CONTACTO_VACIA = "error.presentar.personaContactoVacia";
	
	public static final String ERROR_PERCEPTOR = "error.presentar.erroresPerceptor";

	public final static String ERROR_SIN_PERCEPTOR = "error.presentar.errorSinPerceptor";
	
	public static final String ERROR_ACCESO_RESUMEN = "error.presentar.acceso";

	/**
	 * The two link keys share the prefix "comun.pantalla.actividadRegimen.link." and differ only
	 * in the last segment, "592" versus "20p".
	 */
	public static final String KEY_URL_ACTIVIDAD_REGIMEN_MARCA_592 = "comun.pantalla.actividadRegimen.link.592";

	public static final String KEY_URL_ACTIVIDAD_REGIMEN_MARCA_20P = "comun.pantalla.actividadRegimen.link.20p";

	/**
	 * The perceptor identifiers start with "IDENTIFICADOR_". The value does not always follow the
	 * field name: CAMPO_EJDEV is "IDENTIFICADOR_EJERCICIO_DEV" and CAMPO_REPRES is
	 * "IDENTIFICADOR_NOMBRE_REPRES".
	 */
	public static final String CAMPO_NOMBRE = "IDENTIFICADOR_NOMBRE_PERCEPTOR";

	public static final String CAMPO_EJDEV = "IDENTIFICADOR_EJERCICIO_DEV";

	public static final String CAMPO_REPRES = "IDENTIFICADOR_NOMBRE_REPRES";

	public static final String CAMPO_CLAVE = "IDENTIFICADOR_CLAVE";

	public static final String CAMPO_MODALIDAD = "IDENTIFICADOR_MODALIDAD";

	/**
	 * Six DESDE/HASTA pairs follow. Each pair shares a stem, such as RENTAS or PORCENRET, and its
	 * values carry no "IDENTIFICADOR_" prefix, unlike the single identifiers around them.
	 */
	public static final String CAMPO_RENTAS_DESDE = "RENTAS_DESDE";

	public static final String CAMPO_RENTAS_HASTA = "RENTAS_HASTA";

	public static final String CAMPO_INFO_DESDE = "INFO_DESDE";

	public static final String CAMPO_INFO_HASTA = "INFO_HASTA";

	public static final String CAMPO_REDUCC_DESDE = "REDUCC_DESDE";

	public static final String CAMPO_REDUCC_HASTA = "REDUCC_HASTA";

	public static final String CAMPO_BASERETEN_DESDE = "BASERETEN_DESDE";

	public static final String CAMPO_BASERETEN_HASTA = "BASERETEN_HASTA";

	public static final String CAMPO_RETENCIONES_DESDE = "RETENCIONES_DESDE";

	public static final String CAMPO_RETENCIONES_HASTA = "RETENCIONES_HASTA";

	public static final String CAMPO_PORCENRET_DESDE = "PORCENRET_DESDE";

	public static final String CAMPO_PORCENRET_HASTA = "PORCENRET_HASTA";

	/**
	 * The single identifiers below mirror the stems of the pairs above but with different
	 * spellings: CAMPO_BASE_RETIC is "IDENTIFICADOR_BASE_RET_IC" and CAMPO_RETENCIONES is
	 * "IDENTIFICADOR_RETEN_IC".
	 */
	public static final String CAMPO_RENTAS_CAP_MOB = "IDENTIFICADOR_RDTOS_CAP_MOB";

	public static final String CAMPO_INFO_ADICIONAL = " IDENTIFICADOR_INFO_ADICIONAL";

	public static final String CAMPO_REDUCCIONES = "IDENTIFICADOR_REDUCCIONES";

	public static final String CAMPO_BASE_RETIC = "IDENTIFICADOR_BASE_RET_IC";

	public static final String CAMPO_RETENCIONES = "IDENTIFICADOR_RETEN_IC";

	public static final String CAMPO_PORCEN_RET = "IDENTIFICADOR_PORC_RET";

	/**
	 * Action values are plain uppercase words, except ACCION_10T, whose value is "SELECCION_10T".
	 * Compare incoming action strings against the constant, not against text built from its name.
	 */
	public final static String ACCION_NUEVO = "NUEVO";

	public final static String ACCION_10T = "SELECCION_10T";

	public final static String ACCION_MODIFICAR = "MODIFICAR";

	public final static String ACCION_MODIFICAR_NIF = "MODIFICAR_NIF";

	public final static String ACCION_ELIMINAR = "ELIMINAR";

	/**
	 * PAQUETE_MODELO and PAQUETE_MODELO_AYUDA hold the same letters in different case.
	 * String.equals is case-sensitive, so the two never match each other unless equalsIgnoreCase
	 * is used.
	 */
	public final static String PAQUETE_MODELO = "YL26036D";

	public final static String PAQUETE_MODELO_AYUDA = "yl26036d";

	public final static String ACCION_ABRIR = "ABRIR";

	public final static String ACCION_ACEPTAR = "ACEPTAR";

	public final static String ACCION_VOLVER = "VOLVER";

	public final static String ACCION_CONSULTAR = "CONSULTAR";

	/**
	 * This names a different package from PAQUETE_MODELO, and the two values differ in their
	 * leading characters.
	 */
	public final static String PAQUETE_MODELO_YL19036D = "YL19036D";

	/**
	 * The record codes are one-character strings, not ints, and only "0", "1", "2", "6" and "8"
	 * are defined. Compare them with equals: an int 0 or a char '0' never equals REGISTRO_CERO.
	 */
	public final static String REGISTRO_CERO = "0";

	public final static String REGISTRO_UNO = "1";

	public final static String REGISTRO_DOS = "2";

	public final static String REGISTRO_SEIS = "6";

	public final static String REGISTRO_OCHO = "8";

	public final static String CAMPO_VACIO = "";

	public final static String TITULO_VENTANA_CONSULTA = "PantallaConsultas.titulo";

	/**
	 * SIGNO_NEGATIVO is the one-letter string "N", not a minus character.
	 */
	public final static String SIGNO_NEGATIVO = "N";

	/**
	 * If VALOR_PUNTO is passed to String.split or replaceAll, "." is read as a regular expression
	 * matching any character. Quote it with Pattern.quote there, or use String.replace, which
	 * matches it literally.
	 */
	public final static String VALOR_PUNTO = ".";

	public final static String VALOR_COMA = ",";

	/**
	 * DOS_PUNTOS is two characters long, a colon followed by a space, so text joined with it
	 * already has its gap.
	 */
	public final static String DOS_PUNTOS = ": ";

	/**
	 * DINERARIO is 1 and EN_ESPECIE is 2. Any other int, including 0, matches neither, so a switch
	 * on these values needs a default branch.
	 */
	public final static int DINERARIO = 1;

	public final static int EN_ESPECIE = 2;

	/**
	 * Like the KEY_ constants, each of these session names spells out its own field name.
	 */
	public final static String PERCEPTOR_SELECCIONADO = "PERCEPTOR_SELECCIONADO";

	public final static String DECLARACION_MODELO = "DECLARACION_MODELO";

	public final static String DECLARANTE = "DECLARANTE";

	public final static String PRESENTADOR = "PRESENTADOR";

	public final static String REPRESENTANTEDECLA = "REPRESENTANTEDECLA";

	public final static String REPRESENTANTEPRESEN = "REPRESENTANTEPRESEN";

	/**
	 * Property values are camelCase, unlike the uppercase constants above. Two names differ from
	 * their values: PROPIEDAD_NIF_DECLARANTE is "textoDeclaranteNif" and
	 * PROPIEDAD_NOMBRE_DECLARANTE is "textoNombreRazon".
	 */
	public final static String PROPIEDAD_ID_EJERCICIO = "idEjercicio";

	public final static String PROPIEDAD_ID_PERIODO = "idPeriodo";

	public final static String PROPIEDAD_SUSTITUTIVA = "sustitutiva";

	public final static String PROPIEDAD_COMPLEMENTARIA = "complementaria";

	public final static String PROPIEDAD_NOMBRE_COMPLETO = "nombreCompleto";

	public final static String PROPIEDAD_NIF_DECLARANTE = "textoDeclaranteNif";

	public final static String PROPIEDAD_NOMBRE_DECLARANTE = "textoNombreRazon";

	/**
	 * Control names start with a kind prefix (check, radio, texto or fecha) followed by a section
	 * segment (SNC, CAlta, CMod or CBaja). CAMPO_ALTA_DOM_FISCAL_RALRAREL and
	 * CAMPO_MOD_DOM_FISCAL_RALRAREL are the only ones using "checkSNC".
	 */
	public final static String CAMPO_ALTA_DOM_FISCAL_RALRAREL = "checkSNCAltaDomFiscalRalrarel";

	public final static String CAMPO_SOL_ALTA_CEN = "checkCAltaSolAltaCenso";

	public final static String CAMPO_COND_EMP = "checkCAltaCondEmpresario";

	public final static String CAMPO_ABON_REN = "checkCAltaAbonoRentas";

	public final static String CAMPO_ADQ_INTR = "checkCAltaAdquisicionIntracomunitaria";

	public final static String CAMPO_PER_NO_EST = "checkCAltaPerEntNoEstabIVASujPasivos";

	public final static String CAMPO_PER_SOC = "checkCAltaPerEntBizERARfueraBiz";

	public final static String CAMPO_SOL_NIF = "checkCAltaSolNIF";

	public final static String CAMPO_COM_INI_PREV = "checkCAltaCaracterPrevio";

	public final static String CAMPO_COM_INI_EFEC = "checkCAltaCaracterEfectivo";

	/**
	 * CAMPO_SOL_ALT_OP_INTR and CAMPO_SOL_REG_OP_INTRA differ only by "CAlta" versus "CMod", even
	 * though neither constant name says so.
	 */
	public final static String CAMPO_SOL_ALT_OP_INTR = "checkCAltaRegOperadoresIntracomunitarios";

	public final static String CAMPO_SOL_ALT_MEN = "checkCAltaRegDevMenIVA";

	/**
	 * From here to CAMPO_MOD_TRANS every value starts with "checkCMod". That includes
	 * CAMPO_SOL_NIF_DOM and CAMPO_SOL_REG_OP_INTRA, whose names lack MOD, so the section has to be
	 * read from the value.
	 */
	public final static String CAMPO_MOD_DOM_FISCAL_RALRAREL = "checkSNCModDomFiscalRalrarel";

	public final static String CAMPO_MOD_SOL_NIF_REHAB = "checkCModSolRehabilitacionNIF";

	public final static String CAMPO_MOD_SOL_NIF_EXTR = "checkCModExtravio";

	public final static String CAMPO_MOD_SOL_NIF_RS = "checkCModModRazonSocial";

	public final static String CAMPO_SOL_NIF_DOM = "checkCModModDomicilio";

	public final static String CAMPO_MOD_COM_CAM_DOM = "checkCModComDomicilio";

	public final static String CAMPO_MOD_INI_CAR_PRE = "checkCModCaracterPrevio";

	public final static String CAMPO_MOD_INI_CAR_EFEC = "checkCModCaracterEfectivo";

	public final static String CAMPO_MOD_ACT_ECO_LOC = "checkCModActEcoLocales";

	public final static String CAMPO_MOD_IVA = "checkCModIva";

	public final static String CAMPO_MOD_RENTA = "checkCModIrpf";

	public final static String CAMPO_MOD_SOC = "checkCModIsoc";

	public final static String CAMPO_MOD_REN_NORES = "checkCModIrnr";

	public final static String CAMPO_MOD_RETEN = "checkCModRetOtros";

	public final static String CAMPO_MOD_RFE = "checkCModOpReTit2NF";

	public final static String CAMPO_MOD_SOL_REG_MEN = "checkCModRegDevMenIVA";

	public final static String CAMPO_SOL_REG_OP_INTRA = "checkCModRegOperadoresIntracomunitarios";

	public final static String CAMPO_MOD_COM_OPCREN_SII = "checkCModComOpcRenSII";

	public final static String CAMPO_MOD_REL = "checkCModModMiembros";

	public final static String CAMPO_MOD_DAT_TIT_REALES = "checkCModDatTitReales";

	public final static String CAMPO_MOD_ENT_LIQUIDACION = "checkCModEntLiquidacion";

	public final static String CAMPO_MOD_SOC_INA = "checkCModDejarEjercer";
	
	public final static String CAMPO_MOD_OTR_DAT = "checkCModModDatosGenerales"; 
	
	public final static String CAMPO_MOD_TRANS = "checkCModVentaTitulos";

	/**
	 * The Baja group holds one check, eight radio names and one text field. CAMPO_TEXTO_OTROS
	 * pairs by name with CAMPO_BAJA_OTROS.
	 */
	public final static String CAMPO_BAJA_BAJA = "checkCBajaBaja";

	public final static String CAMPO_BAJA_EXTINCION = "radioCBajaExtincion";

	public final static String CAMPO_BAJA_CAMBIO_DOMI = "radioCBajaCambioDomicilio";

	public final static String CAMPO_BAJA_OTRAS_CAUSAS = "radioCBajaOtrasCausas";

	public final static String CAMPO_BAJA_CESE = "radioCBajaCese";

	public final static String CAMPO_BAJA_JUBILACION = "radioCBajaJubilacion";

	public final static String CAMPO_BAJA_FALLECIMIENTO = "radioCBajaFallecimiento";

	public final static String CAMPO_BAJA_DISOLUCION = "radioCBajaDisolucion";

	public final static String CAMPO_BAJA_OTROS = "radioCBajaOtros";

	public final static String CAMPO_TEXTO_OTROS = "textoCBajaTextoOtros";

	/**
	 * There are three date controls, one for each of the CAlta, CMod and CBaja sections, named by
	 * the same segments as the checks above.
	 */
	public final static String CAMPO_FEC_INICIO = "fechaCAltaFechaAltaCenso";

	public final static String CAMPO_FEC_MOD = "fechaCModFechaModificacion";

	public final static String CAMPO_FEC_BAJA = "fechaCBajaFechaBajaCenso";
}
