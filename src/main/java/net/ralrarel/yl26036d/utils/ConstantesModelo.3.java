/*
 * Gathers the fixed strings the rest of the program reads by name: record-type identifiers, the
 * names and absolute paths of four SQLite database files, message and window-title keys for the
 * per-table delete confirmations, and the statements that create the declaration tables. The only
 * values computed at run time are the four BD_* path fields, which join a folder returned by
 * CargaInicial to a file name declared just above them. They are computed once, when the class is
 * first initialized. The create statements form one tree rooted at TBN4_DECLARACION_MODELO and
 * joined on IDENTIFICADOR_DECLARACION. Activities and two side tables that hold one row per
 * declaration hang off that root, and regime rows hang off activities.
 */
package net.ralrarel.yl26036d.utils;

import java.io.File;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesModeloDef;

/**
 * Extends ConstantesModeloDef, so callers can also reach the inherited constants through this
 * class. A field declared here with the same name as an inherited one hides the inherited field
 * for any code that refers to ConstantesModelo.
 */
public class ConstantesModelo extends ConstantesModeloDef {

    /**
     * Record-type identifiers. The six values all differ from one another, and a new identifier
     * must differ from them too, or two record types would share one string.
     */
    public static final String OBJETO_TITULARES_REALES = "TitularesReales";
    public static final String OBJETO_TITULAR = "Titular";
    public static final String OBJETO_ATRIBUCION = "Atribucion";
    public static final String OBJETO_EXTINCIONSOC = "ExtincionSoc";
	public static final String OBJETO_SOLICITUD_NIF = "SolicitudNIF";
	public static final String OBJETO_REPRESENTANTE = "Representante";
	
	/**
	 * These are bare file names with no folder; the BD_* fields below add the folder. The model
	 * file and its Usuario counterpart have different names, so the two paths never name the same
	 * database file.
	 */
	public static final String MODELOYL036D_SQLITE = "modeloYL26036D.sqlite";
	public static final String MODELOYL036D_USUARIO_SQLITE="modeloYL26036DUsuario.sqlite";
    /**
     * The platform pair follows the same split as the model pair: the plain file goes in the
     * database folder and the Usuario file goes in the local-or-network folder.
     */
    public static final String PLATAFORMA_SQLITE = "plataforma.sqlite";
    public static final String PLATAFORMA_USUARIO_SQLITE = "plataformaUsuario.sqlite";

	/**
	 * Because this static final field is computed by method calls, the path is fixed once, when
	 * ConstantesModelo is initialized. CargaInicial must already report the right folder by then,
	 * and a later change of folder is never seen here. The file-name constant it reads is a
	 * compile-time constant, so its value is available even though it is read during
	 * initialization. getAbsolutePath resolves a relative folder against the process working
	 * directory.
	 */
	public static final String BD_MODELO_YL036D =  new File(CargaInicial.getCarpetaBasesDatos(), ConstantesModelo.MODELOYL036D_SQLITE).getAbsolutePath();
    /**
     * Built the same way as the model path, from the same folder call, so both shared databases
     * always sit side by side.
     */
    public static final String BD_MODELO_PLATAFORMA = new File(CargaInicial.getCarpetaBasesDatos(), ConstantesModelo.PLATAFORMA_SQLITE).getAbsolutePath();

	/**
	 * The Usuario files take their folder from getCarpetaBasesDatosLocalRed rather than
	 * getCarpetaBasesDatos, so the per-user databases may live somewhere other than the shared
	 * ones. They are still resolved only once, at class initialization.
	 */
	public static final String BD_MODELO_YL036D_USUARIO =  new File(CargaInicial.getCarpetaBasesDatosLocalRed(), ConstantesModelo.MODELOYL036D_USUARIO_SQLITE).getAbsolutePath();
    public static final String BD_MODELO_PLATAFORMA_USUARIO = new File(CargaInicial.getCarpetaBasesDatosLocalRed(), ConstantesModelo.PLATAFORMA_USUARIO_SQLITE).getAbsolutePath();

    /**
     * Selection key for the activities table. Each section below has its own key of the same form,
     * and all these values differ from one another.
     */
    public static final String SELECCIONADO_TABLA_ACTIVIDADES = "seleccionadoTablaActividades036";
    /**
     * Confirmation messages come in pairs: one key for deleting a single row and one for deleting
     * several rows. The key strings are used verbatim and must match the message resources
     * exactly.
     */
    public static final String MENSAJE_VENTANA_ELIMINAR_ACTIVIDAD = "PantallaActividad036.eliminarUnRegistro";
    public static final String MENSAJE_VENTANA_ELIMINAR_ACTIVIDADES = "PantallaActividad036.eliminarVariosRegistros";
    /**
     * Every TITULO_VENTANA_ELIMINAR_* constant holds this same key, so all delete confirmations
     * share one title. Changing the resource behind the key retitles all of them, while editing a
     * single constant here gives just that section its own title.
     */
    public static final String TITULO_VENTANA_ELIMINAR_ACTIVIDAD = "PantallaDeclaracion036.tituloPopUp";
    
    //Locales
    public static final String SELECCIONADO_TABLA_LOCALES = "seleccionadoTablaLocales036";
    /**
     * The local-premises pair follows the activities pattern, with its keys under the
     * PantallaLocal036 prefix.
     */
    public static final String MENSAJE_VENTANA_ELIMINAR_LOCAL = "PantallaLocal036.eliminarUnRegistro";
    public static final String MENSAJE_VENTANA_ELIMINAR_LOCALES = "PantallaLocal036.eliminarVariosRegistros";
    public static final String TITULO_VENTANA_ELIMINAR_LOCAL = "PantallaDeclaracion036.tituloPopUp";

    // Participes
    public static final String SELECCIONADO_TABLA_PARTICIPES = "seleccionadoTablaParticipes036";
    /**
     * Unlike the sections above, this one declares its title before its messages; declaration
     * order carries no meaning here.
     */
    public static final String TITULO_VENTANA_ELIMINAR_PARTICIPE = "PantallaDeclaracion036.tituloPopUp";
    public static final String MENSAJE_VENTANA_ELIMINAR_PARTICIPE= "PantallaParticipe036.eliminarUnRegistro";
    public static final String MENSAJE_VENTANA_ELIMINAR_PARTICIPES="PantallaParticipe036.eliminarVariosRegistros";

    //Socios
	public final static String SELECCIONADO_TABLA_SOCIOS="seleccionadoTablaSocio036";
	/**
	 * The Socios keys sit under PantallaListaSocios rather than a prefix ending in 036, as the
	 * Titular keys do below.
	 */
	public static final String TITULO_VENTANA_ELIMINAR_SOCIO = "PantallaDeclaracion036.tituloPopUp";
    public static final String MENSAJE_VENTANA_ELIMINAR_SOCIO = "PantallaListaSocios.eliminarUnRegistro";
    public static final String MENSAJE_VENTANA_ELIMINAR_SOCIOS = "PantallaListaSocios.eliminarVariosRegistros";

    // Titular
    public static final String SELECCIONADO_TABLA_TITULAR = "seleccionadoTablaTitular036";
    /**
     * Shares the common title key like every other section.
     */
    public static final String TITULO_VENTANA_ELIMINAR_TITULAR = "PantallaDeclaracion036.tituloPopUp";
    public static final String MENSAJE_VENTANA_ELIMINAR_TITULAR = "PantallaListaTitular.eliminarUnRegistro";
    /**
     * The several-rows key is named after TitularesReales, but its value uses the same
     * PantallaListaTitular prefix as the single-row key.
     */
    public static final String MENSAJE_VENTANA_ELIMINAR_TITULARES_REALES = "PantallaListaTitular.eliminarVariosRegistros";
    
    //Atribuciones
    public static final String SELECCIONADO_TABLA_ATRIBUCIONES = "seleccionadoTablaAtribuciones036";
    /**
     * The attributions pair follows the same single-row and several-rows pattern under
     * PantallaAtribucion036.
     */
    public static final String TITULO_VENTANA_ELIMINAR_ATRIBUCION = "PantallaDeclaracion036.tituloPopUp";
    public static final String MENSAJE_VENTANA_ELIMINAR_ATRIBUCION = "PantallaAtribucion036.eliminarUnRegistro";
    public static final String MENSAJE_VENTANA_ELIMINAR_ATRIBUCIONES = "PantallaAtribucion036.eliminarVariosRegistros";
    
    //Extinción Sociedades
    public static final String SELECCIONADO_TABLA_EXTINCIONSOC = "seleccionadoTablaExtincionSoc036";
    /**
     * The company-extinction section repeats the pattern, and its several-rows constant ends in
     * EXTINCIONSOCS.
     */
    public static final String TITULO_VENTANA_ELIMINAR_EXTINCIONSOC = "PantallaDeclaracion036.tituloPopUp";
    public static final String MENSAJE_VENTANA_ELIMINAR_EXTINCIONSOC = "PantallaExtincionSoc036.eliminarUnRegistro";
    public static final String MENSAJE_VENTANA_ELIMINAR_EXTINCIONSOCS = "PantallaExtincionSoc036.eliminarVariosRegistros";

    /**
     * Constantes para el modelo
     */
    public static final String MENSAJE_VENTANA_NO_ACTIVIDAD_PRINCIPAL="PantallaListaActividades.noActividadPrincipal";

    /**
     * Mensajes de error
     */
    public static final String MENSAJE_SELECCION_EPIGRAFE_PROFESIONAL="comun.pantalla.PopupEpigrafes.errorEpigrafeProfesional";
    /**
     * The 036 and 037 prefixes are part of the key text, so these keys must match the resource
     * entries character for character.
     */
    public static final String MENSAJE_SELECCION_EPIGRAFE_ERRONEO="036.error.comun.epigrafeErroneo";
    public static final String MENSAJE_SELECCION_EPIGRAFE_PRINCIPAL_ERRONEO="036.error.comun.epigrafePrincipalErroneo";
    public static final String MENSAJE_SELECCION_MODELO_037_ERRONEO="037.error.comun.modelo037Erroneo";
    /**
     * Statements para las bases de datos
     */
    public static final String CREATE_TABLA_DECLARACION_MODELO = "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_MODELO " +
            "(IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL, " +
            "FLAG_MOD_IVA BOOLEAN, " +
            "FLAG_MOD_IRPF BOOLEAN, " +
            "SOL_ALT_CEN BOOLEAN, " +
            "SOL_ALT_CEN_CRH BOOLEAN, " +
            "ALT_DOM_FISCAL_RALRAREL VARCHAR(1), " +
            "SOL_ALT_CEN_PREGUNTA_TRASLADO BOOLEAN, " +
            "COM_CAM_DOM_PREGUNTA_RALRAREL BOOLEAN, " +
            "COND_EMP BOOLEAN, " +
            "ABON_REN BOOLEAN, " +
            "ADQ_INTR BOOLEAN, " +
            "PER_NO_EST BOOLEAN, " +
            "PER_SOC BOOLEAN, " +
            "SOL_NIF BOOLEAN, " +
            "SOC_POST_VNT BOOLEAN, " +
            "COM_INI_PREV BOOLEAN, " +
            "COM_INI_EFEC BOOLEAN, " +
            "SOL_ALT_OP_INTR BOOLEAN, " +
            "SOL_ALT_MEN BOOLEAN, " +
            "FECHA_ALTA_CENSO VARCHAR (10), " +
            "MOD_DOM_FISCAL_RALRAREL VARCHAR(1), " +
            "SOL_NIF_REHAB BOOLEAN, " +
            "SOL_NIF_EXTR BOOLEAN, " +
            "SOL_NIF_RS BOOLEAN, " +
            "SOL_NIF_DOM BOOLEAN, " +
            "COM_CAM_DOM BOOLEAN, " +
            "MOD_INI_CAR_PRE BOOLEAN, " +
            "MOD_INI_CAR_EFEC BOOLEAN, " +
            "MOD_ACT_ECO_LOC BOOLEAN, " +
            "MOD_IVA BOOLEAN, " +
            "MOD_RENTA BOOLEAN, " +
            "MOD_SOC BOOLEAN, " +
            "MOD_REN_NORES BOOLEAN, " +
            "MOD_RETEN BOOLEAN, " +
            "MOD_RFE BOOLEAN, " +
            "SOL_REG_MEN BOOLEAN, " +
            "SOL_REG_OP_INTRA BOOLEAN, " +
            "MOD_REL BOOLEAN, " +
            "MOD_SOC_INAC BOOLEAN, " +
            "MOD_OTR_DAT BOOLEAN, " +
            "MOD_DAT_TIT_REALES BOOLEAN, " +
            "MOD_ENT_LIQUIDACION BOOLEAN, " +
            "MOD_TRANS BOOLEAN, " +
            "MOD_FECHA VARCHAR (10), " +
            "CESE BOOLEAN, " +
            "BAJA_EXTINCION BOOLEAN, " +
            "BAJA_CAMBIO_DOM BOOLEAN, " +
            "BAJA_OTRAS_CAUSAS BOOLEAN, " +
            "BAJA_COD_CAUSA_OTROS VARCHAR (3), " +
            "CESE_CAUSA VARCHAR (50), " +
            "CESE_FECHA VARCHAR (10), " +
            "RDMIVA VARCHAR (50), " +
            "SUJ_PAS VARCHAR (1), " +
            "EFECTO1ENE BOOLEAN, " +
            "PERIODOPRES VARCHAR (50), " +
            "GRAN_EMP VARCHAR (1), " +
            "IVA_ALTA_MEN BOOLEAN (0), " +
            "IVA_BAJA_MEN BOOLEAN (0), " +
            "IVA_OBL_THB BOOLEAN (0), " +
            "REG_DEV_MEN BOOLEAN, " +
            "IVA_RBU_OPC BOOLEAN, " +
            "IVA_RBU_REN BOOLEAN, " +
            "IVA_ECC_OPC BOOLEAN, " +
            "IVA_ECC_REN BOOLEAN, " +
            "IVA_ECC_REV BOOLEAN, " +
            "IVA_ECC_EXC BOOLEAN, " +
            "IVA_ALTA_INTRA VARCHAR (1), " +
            "IVA_BAJA_INTRA VARCHAR (1), " +
            "IVA_OPC_PE VARCHAR (1), " +
            "IVA_SI_COD1 VARCHAR (50), " +
            "IVA_SI_COD2 VARCHAR (50), " +
            "IVA_SI_COD3 VARCHAR (50), " +
            "IVA_SII_COD1 VARCHAR (50), " +
            "IVA_SII_COD2 VARCHAR (50), " +
            "IVA_SII_COD3 VARCHAR (50), " +
            "IVA_SIII_COD1 VARCHAR (50), " +
            "IVA_SIII_COD2 VARCHAR (50), " +
            "IVA_SIII_COD3 VARCHAR (50), " +
            "IVA_SI_PROR VARCHAR (1), " +
            "IVA_SII_PROR VARCHAR (1), " +
            "IVA_SIII_PROR VARCHAR (1), " +
            "ADM_PUB VARCHAR (1), " +
            "GRAM_EMP VARCHAR (1), " +
            "OTCG_OPER_PAT BOOLEAN, " +
            "OTCG_OPER_SOC BOOLEAN, " +
            "IVA_PORC_PROV DOUBLE, " +
            "IVA_FEC_INICIO VARCHAR (10), " +
            "IVA_REV_MOV VARCHAR (1), " +
            "IVA_REV_MOV_FEC VARCHAR (10), " +
            "IVA_P01 VARCHAR (1), " +
            "IVA_P16 VARCHAR (1), " +
            "IVA_P02 VARCHAR (1), " +
            "IVA_P03 VARCHAR (1), " +
            "IVA_P04 VARCHAR (1), " +
            "IVA_P05 VARCHAR (1), " +
            "IVA_P08 VARCHAR (1), " +
            "IVA_P06 VARCHAR (1), " +
            "IVA_P07 VARCHAR (1), " +
            "IVA_P10 VARCHAR (1), " +
            "IVA_P11 VARCHAR (1), " +
            "IVA_P12 VARCHAR (1), " +
            "IVA_SII_OPC BOOLEAN, " +
            "IVA_SII_REN BOOLEAN, " +
            "IVA_CUMP_OBLI VARCHAR (1), " +
            "IVA_CUMP_OBLI_FEC VARCHAR (10), " +
            "COM_SII BOOLEAN, " +
            "OBSERVACIONES CLOB, " +
            "IDENTIFICADOR_SOLICITUD INTEGER, " +
            "PROVINCIA_DECLARANTE INTEGER (2), " +
            "IVA_P33 VARCHAR (1), " +
            "IVA_P34 VARCHAR (1))";

    /**
     * Regime rows hang off activities, not directly off the declaration. The composite foreign key
     * covers both primary-key columns of TBN4_DECLARACION_ACTIVIDADES, so a regime row needs an
     * existing activity in the same declaration. Deleting that activity removes its regime row,
     * and so does deleting the declaration, through the activity table's own cascade. SQLite
     * applies these cascades only on connections with foreign keys enabled. Every statement here
     * uses CREATE TABLE IF NOT EXISTS, so adding a column to this text does not change a table
     * that already exists in a database file.
     */
    public static final String CREATE_TABLA_ACTIVIDAD_REGIMEN = "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_REGIMEN (" +
            "IDENTIFICADOR_DECLARACION INTEGER, " +
            "ID_ACTIVIDAD INTEGER NOT NULL, " +
            "IRPF_EST_DIR VARCHAR (3), " +
            "IRPF_OBLIG_PAGO_FRAC VARCHAR (1), " +
            "IRPF_ESTIM_DIR_NOR VARCHAR (1), " +
            "IRPF_ESTIM_DIR_SIM VARCHAR (1), " +
            "IVA_RE_SIMP VARCHAR (3), " +
            "IVA_RE_AGP VARCHAR (3), " +
            "IVA_INCLUIDO_RG VARCHAR (1), " +
            "IVA_INCLUIDO_RE_COM_MIN VARCHAR (1), " +
            "IVA_INCLUIDO_RE_AGRIC VARCHAR (1), " +
            "IVA_INCLUIDO_RE_SIMPLIFICADO VARCHAR (1), " +
            "IVA_MARCA_592 VARCHAR (1), " +
            "IVA_MARCA_20P VARCHAR (1), " +
            " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD) " +
            "FOREIGN KEY (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE) " ;

    /**
     * Each activity is keyed by the pair of declaration and ID_ACTIVIDAD, so the same ID_ACTIVIDAD
     * may repeat across declarations but not within one. For example, activities 1 and 2 may exist
     * under both declaration 5 and declaration 6. The referenced IDENTIFICADOR_DECLARACION is the
     * INTEGER PRIMARY KEY of TBN4_DECLARACION_MODELO, which SQLite treats as the rowid. Dates are
     * stored as text, and SQLite does not enforce the declared VARCHAR lengths.
     */
    public static final String CREATE_TABLA_DECLARACION_ACTIVIDADES = "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_ACTIVIDADES (" +
            "IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, " +
            " ID_ACTIVIDAD INTEGER, " +
            "ID_EPIGRAFE VARCHAR (10), " +
            "FECHA_INICIO VARCHAR (10), " +
            "FLAG_SIN_LOCAL BOOLEAN, " +
            " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD))" ;

    /**
     * Holds at most one row per declaration, because its primary key is the declaration id itself.
     * A second insert for the same declaration fails on that key, and deleting the declaration
     * cascades to this row. SQLite gives BOOLEAN columns numeric affinity, and DOUBLE columns hold
     * floating-point values.
     */
    public static final String CREATE_TABLA_DECLARACION_MODELO_BIS = "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_BIS (" +
        "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "+
        "ACT_DES VARCHAR (255), " +
        "ACT_THB VARCHAR (1), " +
            "ACTIVIDADES_NO_EXENTO BOOLEAN, " +
        "CODENT VARCHAR (4), " +
            "CODSUC VARCHAR (4), " +
        " DIGCON VARCHAR (2), " +
        "ENT_ABSORCION BOOLEAN, " +
        "ENT_COM_BIE VARCHAR (1), " +
        "ENT_DISOLUCION BOOLEAN, " +
        "ENT_EJ_ACT DOUBLE, " +
        "ENT_EJ_ANT DOUBLE, " +
        "ENT_ESCISION BOOLEAN, " +
        "ENT_HER_FORAL VARCHAR (1), " +
        "ENT_HER_YAC VARCHAR (1), " +
        "ENT_OTRAS VARCHAR (1), " +
        "ENT_SOC_CIV VARCHAR (1), " +
        "EPI_PAN VARCHAR (7), " +
        "EPIGRAFE INTEGER, " +
        "EXP_EJ_ACT DOUBLE, " +
        "EXP_EJ_ANT DOUBLE, " +
        "FEC_SUP_LIM VARCHAR (10), " +
        "NIF_CAU VARCHAR (9), " +
        "NOM_CAU VARCHAR (50), " +
        "NOMENT VARCHAR (50), " +
        "NR_ACT1 BOOLEAN, " +
        "NR_ACT2 BOOLEAN, " +
        "NR_OBL VARCHAR (1), " +
        "NR_PF VARCHAR (1), " +
        "NR_RG BOOLEAN, " +
        "NR_RGA VARCHAR (1), " +
        "NUMCTA VARCHAR (10), " +
        "OPER_EJ_ACT DOUBLE, " +
        "OPER_EJ_ANT DOUBLE, " +
        "OTR_EXTINCION BOOLEAN, " +
        "OTROS_AE VARCHAR (1), " +
        "OTROS_ESP VARCHAR (1), " +
        "OTROS_GAS VARCHAR (1), " +
        "OTROS_JUE VARCHAR (1), " +
        "OTROS_JUE_ACT_AN VARCHAR (1), " +
        "OTROS_ALHOL VARCHAR (1), " +

        " OTROS_ALHOL_FEC VARCHAR (10), " +
        "OTROS_HID VARCHAR (1), " +
        "OTROS_HID_FEC VARCHAR (10), " +
        "OTROS_PRIM VARCHAR (1), " +
        "OTROS_PROD_EGIA VARCHAR (1), " +
        "OTROS_VEN VARCHAR (1), " +
        "PF_MIEMBRO VARCHAR (1), " +
        "PRES_EJ_ACT DOUBLE, " +
        "PRES_EJ_ANT DOUBLE, " +
        "RET_P01 VARCHAR (1), " +
        "RET_P02 VARCHAR (1), " +
        "RET_P03 VARCHAR (1), " +
        "RET_P04 VARCHAR (1), " +
        "RET_P05 VARCHAR (1), " +
        "RET_P06 VARCHAR (1), " +
        "RN_EDN VARCHAR (1), " +
            "RN_EDS VARCHAR (1), " +
            "RN_EOSIM VARCHAR (1), " +
            "RN_OBL_PF VARCHAR (1), " +
        "SOC_ENT_EX VARCHAR (1), " +
        "SOC_EX_PAR1 BOOLEAN, " +
        "SOC_EX_PAR2 BOOLEAN, " +
        "SOC_EX_TOT BOOLEAN, " +
        "SOC_NO_PRES BOOLEAN, " +
        "SOC_OBL_DEC VARCHAR (1), " +
        "SOC_PAG_FRAC VARCHAR (1), " +
            "SOC_REG_CONS VARCHAR (1), " +
            "SOC_REG_ESP VARCHAR (1), " +
        "SOC_SOC_DOM VARCHAR (1), " +
        "TIPO_OP VARCHAR (250), " +
        "TITULAR_CTA VARCHAR (50), " +
            "TOT_EJ_ACT DOUBLE, " +
            "TOT_EJ_ANT DOUBLE, " +
        "VOL_EJ_ACT DOUBLE, " +
        "VOL_EJ_ANT DOUBLE)";

    /**
     * Has the same one-row-per-declaration shape as TBN4_DATOS_DEC_BIS. Columns PAIS_01 to PAIS_27
     * each repeat one triple of _DES, _LIM and _REV, and SER_TEL_4 and SER_TEL_8 each carry four
     * flags plus a date. A new numbered entry needs all of its columns to keep that pattern.
     */
    public static final String CREATE_TABLA_OP_INTRACOM = "CREATE TABLE IF NOT EXISTS TBN4_OP_INTRACOM (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,"+
			"ALTA_ROI BOOLEAN, "+
			"BAJA_ROI BOOLEAN, "+
			"BIENES_DES BOOLEAN, "+
			"BIENES_REV BOOLEAN, "+
			"FECHA VARCHAR (10), "+
			"LIM_ADQ_INT VARCHAR (1), "+
			"OTR_EST_DES BOOLEAN, "+
			"OTR_EST_LIM VARCHAR (1), "+
			"OTR_EST_REV BOOLEAN, "+
			"PAIS_01_DES BOOLEAN, "+
			"PAIS_01_LIM VARCHAR (1), "+
			"PAIS_01_REV BOOLEAN, "+
			"PAIS_02_DES BOOLEAN, "+
			"PAIS_02_LIM VARCHAR (1), "+
			"PAIS_02_REV BOOLEAN, "+
			"PAIS_03_DES BOOLEAN, "+
			"PAIS_03_LIM VARCHAR (1), "+
			"PAIS_03_REV BOOLEAN, "+
			"PAIS_04_DES BOOLEAN, "+
			"PAIS_04_LIM VARCHAR (1), "+
			"PAIS_04_REV BOOLEAN, "+
			"PAIS_05_DES BOOLEAN, "+
			"PAIS_05_LIM VARCHAR (1), "+
			"PAIS_05_REV BOOLEAN, "+
			"PAIS_06_DES BOOLEAN, "+
			"PAIS_06_LIM VARCHAR (1), "+
			"PAIS_06_REV BOOLEAN, "+
			"PAIS_07_DES BOOLEAN, "+
			"PAIS_07_LIM VARCHAR (1), "+
			"PAIS_07_REV BOOLEAN, "+
			"PAIS_08_DES BOOLEAN, "+
			"PAIS_08_LIM VARCHAR (1), "+
			"PAIS_08_REV BOOLEAN, "+
			"PAIS_09_DES BOOLEAN, "+
			"PAIS_09_LIM VARCHAR (1), "+
			"PAIS_09_REV BOOLEAN, "+
			"PAIS_10_DES BOOLEAN, "+
			"PAIS_10_LIM VARCHAR (1), "+
			"PAIS_10_REV BOOLEAN, "+
			"PAIS_11_DES BOOLEAN, "+
			"PAIS_11_LIM VARCHAR (1), "+
			"PAIS_11_REV BOOLEAN, "+
			"PAIS_12_DES BOOLEAN, "+
			"PAIS_12_LIM VARCHAR (1), "+
			"PAIS_12_REV BOOLEAN, "+
			"PAIS_13_DES BOOLEAN, "+
			"PAIS_13_LIM VARCHAR (1), "+
			"PAIS_13_REV BOOLEAN, "+
			"PAIS_14_DES BOOLEAN, "+
			"PAIS_14_LIM VARCHAR (1), "+
			"PAIS_14_REV BOOLEAN, "+
			"PAIS_15_DES BOOLEAN, "+
			"PAIS_15_LIM VARCHAR (1), "+
			"PAIS_15_REV BOOLEAN, "+
			"PAIS_16_DES BOOLEAN, "+
			"PAIS_16_LIM VARCHAR (1), "+
			"PAIS_16_REV BOOLEAN, "+
			"PAIS_17_DES BOOLEAN, "+
			"PAIS_17_LIM VARCHAR (1), "+
			"PAIS_17_REV BOOLEAN, "+
			"PAIS_18_DES BOOLEAN, "+
			"PAIS_18_LIM VARCHAR (1), "+
			"PAIS_18_REV BOOLEAN, "+
			"PAIS_19_DES BOOLEAN, "+
			"PAIS_19_LIM VARCHAR (1), "+
			"PAIS_19_REV BOOLEAN, "+
			"PAIS_20_DES BOOLEAN, "+
			"PAIS_20_LIM VARCHAR (1), "+
			"PAIS_20_REV BOOLEAN, "+
			"PAIS_21_DES BOOLEAN, "+
			"PAIS_21_LIM VARCHAR (1), "+
			"PAIS_21_REV BOOLEAN, "+
			"PAIS_22_DES BOOLEAN, "+
			"PAIS_22_LIM VARCHAR (1), "+
			"PAIS_22_REV BOOLEAN, "+
			"PAIS_23_DES BOOLEAN, "+
			"PAIS_23_LIM VARCHAR (1), "+
			"PAIS_23_REV BOOLEAN, "+
			"PAIS_24_DES BOOLEAN, "+
			"PAIS_24_LIM VARCHAR (1), "+
			"PAIS_24_REV BOOLEAN, "+
			"PAIS_25_DES BOOLEAN, "+
			"PAIS_25_LIM VARCHAR (1), "+
			"PAIS_25_REV BOOLEAN, "+
			"PAIS_26_DES BOOLEAN, "+
			"PAIS_26_LIM VARCHAR (1), "+
			"PAIS_26_REV BOOLEAN, "+
			"PAIS_27_DES BOOLEAN, "+
			"PAIS_27_LIM VARCHAR (1), "+
			"PAIS_27_REV BOOLEAN, "+
			"SUJ VARCHAR (1), "+			
			"SER_TEL_4_EXC BOOLEAN,  "+			
			"SER_TEL_4_NO_EXC BOOLEAN,  "+			
			"SER_TEL_4_DEST BOOLEAN,  "+			
			"SER_TEL_4_REV BOOLEAN, "+
			"SER_TEL_8_EXC BOOLEAN,  "+			
			"SER_TEL_8_NO_EXC BOOLEAN,  "+			
			"SER_TEL_8_DEST BOOLEAN,  "+			
			"SER_TEL_8_REV BOOLEAN, "+
			"SER_TEL_4_FEC_EFEC VARCHAR (10), "+		
			"SER_TEL_8_FEC_EFEC VARCHAR (10))"
			;


}
