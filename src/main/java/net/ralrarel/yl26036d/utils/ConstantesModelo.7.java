/*
 * Builds the SQL that creates the local tables for one declaration model: a single method returns
 * nineteen CREATE TABLE IF NOT EXISTS statements as a fresh String array. TBN4_DECLARACION_MODELO
 * is the root table, and most other tables hang off its IDENTIFICADOR_DECLARACION through foreign
 * keys declared ON DELETE CASCADE. TBN4_DECLARACION_ACTIVIDADES is a second parent, keyed per
 * activity, that four tables reference by the pair of declaration and activity ids. The statements
 * must run in array order, because each table is created only after the tables it references.
 */
package net.ralrarel.yl26036d.utils;
import net.ralrarel.bila.n4li.utils.ConstantesModeloDef;

// SQL statements that create the tables for the user model data.
public class ConstantesModelo  extends ConstantesModeloDef {

	/**
	 * Returns the statements in dependency order. Entry 0 is the declaration table. Entry 1 is the
	 * activity table. The activity-keyed tables (regime, circumstances, premises, place) come
	 * after entry 1. TBN4_SOLICITUD_NIF is last and is keyed by its own IDENTIFICADOR_SOLICITUD
	 * with no foreign key. TBN4_DECLARACION_MODELO also carries an IDENTIFICADOR_SOLICITUD column,
	 * so that link holds only by value. Because every statement uses IF NOT EXISTS, running them
	 * again leaves existing tables untouched. For the same reason, a column added here never
	 * reaches a table that already exists.
	 */
	public String[] getCreateTablasBDModeloUsuario() {

		// Each array element is one statement, built by joining literals with plus signs, so every
		// fragment must carry its own separating space or comma. For example, "IVA_REV_MOV_FEC" +
		// " VARCHAR (10), " gives "IVA_REV_MOV_FEC VARCHAR (10), ". Dropping that leading space
		// would fuse the name and the type into one word. Tables whose only primary key is
		// IDENTIFICADOR_DECLARACION hold at most one row per declaration, while tables keyed by a
		// declaration plus a child id (participants, partners, holders, extinctions, attributions)
		// hold many. TBN4_ACTIVIDAD_LOCALES nests a third level with KEY. Dates are stored as
		// VARCHAR (10) text.
		String[] table = new String[] { 

				/*
				 * Definición de la tabla TBN4_DECLARACION_MODELO
				 */
				"CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_MODELO ("
				+ "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL, "

				/* CAMPOS CABECERA */

				+ "FLAG_MOD_IVA BOOLEAN, " + "FLAG_MOD_IRPF BOOLEAN, "

				/* CAMPOS SOL_ALT_CEN */

				+ "SOL_ALT_CEN BOOLEAN, "

				+ "SOL_ALT_CEN_CRH BOOLEAN, " + "ALT_DOM_FISCAL_RALRAREL VARCHAR(1), "
				+ "SOL_ALT_CEN_PREGUNTA_TRASLADO BOOLEAN, "

				+ "COM_CAM_DOM_PREGUNTA_RALRAREL BOOLEAN, " + "COND_EMP BOOLEAN, "
				+ "ABON_REN BOOLEAN, "

				+ "ADQ_INTR BOOLEAN, "

				+ "PER_NO_EST BOOLEAN, "

				+ "PER_SOC BOOLEAN, "

				+ "SOL_NIF BOOLEAN, "

				+ "SOC_POST_VNT BOOLEAN, "

				+ "COM_INI_PREV BOOLEAN, "

				+ "COM_INI_EFEC BOOLEAN, "

				+ "SOL_ALT_OP_INTR BOOLEAN, "

				+ "SOL_ALT_MEN BOOLEAN, " + "FECHA_ALTA_CENSO VARCHAR (10), "

				// SOLICITUD DE NIF
				+ "MOD_DOM_FISCAL_RALRAREL VARCHAR(1), "

				+ "SOL_NIF_REHAB BOOLEAN, " + "SOL_NIF_EXTR BOOLEAN, "
				+ "SOL_NIF_RS BOOLEAN, " + "SOL_NIF_DOM BOOLEAN, "

				// MODIFICACIÓN DE DOMICILIO
				+ "COM_CAM_DOM BOOLEAN, "

				+ "MOD_INI_CAR_PRE BOOLEAN, " + "MOD_INI_CAR_EFEC BOOLEAN, "
				+ "MOD_ACT_ECO_LOC BOOLEAN, " + "MOD_IVA BOOLEAN, "
				+ "MOD_RENTA BOOLEAN, " +

				"MOD_SOC BOOLEAN, " + "MOD_REN_NORES BOOLEAN, "
				+ "MOD_RETEN BOOLEAN, "

				+ "MOD_RFE BOOLEAN, "

				+ "SOL_REG_MEN BOOLEAN, "

				+ "SOL_REG_OP_INTRA BOOLEAN, "

				+ "MOD_REL BOOLEAN, " + "MOD_SOC_INAC BOOLEAN, "
				+ "MOD_OTR_DAT BOOLEAN, "

				+ "MOD_DAT_TIT_REALES BOOLEAN, "

				+ "MOD_ENT_LIQUIDACION BOOLEAN, "

				+ "MOD_TRANS BOOLEAN, "

				+ "MOD_FECHA VARCHAR (10), "

				// BAJA ACTIVIDAD
				+ "CESE BOOLEAN, " + "BAJA_EXTINCION BOOLEAN, " + "BAJA_CAMBIO_DOM BOOLEAN, "
				+ "BAJA_OTRAS_CAUSAS BOOLEAN, " + "BAJA_COD_CAUSA_OTROS VARCHAR (3), "

				+ "CESE_CAUSA VARCHAR (50), " + "CESE_FECHA VARCHAR (10), "

				+ "RDMIVA VARCHAR (50), " + "SUJ_PAS VARCHAR (1), "
				+ "EFECTO1ENE BOOLEAN, "

				+ "PERIODOPRES VARCHAR (50), "

				+ "GRAN_EMP VARCHAR (1), "

				// IVA
				+ "IVA_ALTA_MEN BOOLEAN (0), "

				+ "IVA_BAJA_MEN BOOLEAN (0), "

				+ "IVA_OBL_THB BOOLEAN (0), "

				+ "REG_DEV_MEN BOOLEAN, "

				+ "IVA_RBU_OPC BOOLEAN, " + "IVA_RBU_REN BOOLEAN, "

				+ "IVA_ECC_OPC BOOLEAN, "

				+ "IVA_ECC_REN BOOLEAN, "

				+ "IVA_ECC_REV BOOLEAN, "

				+ "IVA_ECC_EXC BOOLEAN, "

				+ "IVA_ALTA_INTRA VARCHAR (1), " + "IVA_BAJA_INTRA VARCHAR (1), "
				+ "IVA_OPC_PE VARCHAR (1), "

				+ "IVA_SI_COD1 VARCHAR (50), " + "IVA_SI_COD2 VARCHAR (50), "
				+ "IVA_SI_COD3 VARCHAR (50), "

				+ "IVA_SII_COD1 VARCHAR (50), " + "IVA_SII_COD2 VARCHAR (50), "
				+ "IVA_SII_COD3 VARCHAR (50), "

				+ "IVA_SIII_COD1 VARCHAR (50), " + "IVA_SIII_COD2 VARCHAR (50), "
				+ "IVA_SIII_COD3 VARCHAR (50), "

				+ "IVA_SI_PROR VARCHAR (1), " + "IVA_SII_PROR VARCHAR (1), "
				+ "IVA_SIII_PROR VARCHAR (1), "

				+ "ADM_PUB VARCHAR (1), " + "GRAM_EMP VARCHAR (1), "

				+ "OTCG_OPER_PAT BOOLEAN, " + "OTCG_OPER_SOC BOOLEAN, "
				+ "IVA_PORC_PROV DOUBLE, " + "IVA_FEC_INICIO VARCHAR (10), "
				+ "IVA_REV_MOV VARCHAR (1), " + "IVA_REV_MOV_FEC"
				+ " VARCHAR (10), " + "IVA_P01 VARCHAR (1), " + "IVA_P16 VARCHAR (1), "
				+ "IVA_P02 VARCHAR (1), " + "IVA_P03 VARCHAR (1), " + "IVA_P04"
				+ " VARCHAR (1), " + "IVA_P05 VARCHAR (1), " + "IVA_P08 VARCHAR (1), "
				+ "IVA_P06 VARCHAR (1), " + "IVA_P07 VARCHAR (1), " + "IVA_P10"
				+ " VARCHAR (1), " + "IVA_P11 VARCHAR (1), " + "IVA_P12 VARCHAR (1), "

				// SII
				+ "IVA_SII_OPC BOOLEAN, " + "IVA_SII_REN BOOLEAN, "

				+ "IVA_CUMP_OBLI VARCHAR (1), " + "IVA_CUMP_OBLI_FEC VARCHAR (10), "

				+ "COM_SII BOOLEAN, "

				+ "OBSERVACIONES CLOB, "

				+ "IDENTIFICADOR_SOLICITUD INTEGER, "

				+ "PROVINCIA_DECLARANTE INTEGER (2), "

				+ "IVA_P33 VARCHAR (1), " + "IVA_P34 VARCHAR (1)"

				+ ")",

			/*
			 * Definición de la tabla TBN4_DECLARACION_ACTIVIDADES
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_ACTIVIDADES ("
				+ "IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO"
				+ " (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, " + " "

				// PK
				+ "ID_ACTIVIDAD INTEGER, " + "ID_EPIGRAFE VARCHAR (10), "
				+ "FECHA_INICIO VARCHAR (10), " + "FLAG_SIN_LOCAL BOOLEAN, "

				+ " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD)" + ")",

			/*
			 * Definición de la tabla TBN4_ACTIVIDAD_REGIMEN
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_REGIMEN ("
				+ "IDENTIFICADOR_DECLARACION INTEGER, " + "ID_ACTIVIDAD INTEGER NOT NULL, "
				+ "IRPF_EST_DIR VARCHAR (3), " + "IRPF_OBLIG_PAGO_FRAC VARCHAR (1), "
				+ "IRPF_ESTIM_DIR_NOR VARCHAR (1), " + "IRPF_ESTIM_DIR_SIM"
				+ " VARCHAR (1), " + "IVA_RE_SIMP VARCHAR (3), " + "IVA_RE_AGP"
				+ " VARCHAR (3), " + "IVA_INCLUIDO_RG VARCHAR (1), "
				+ "IVA_INCLUIDO_RE_COM_MIN VARCHAR (1), "
				+ "IVA_INCLUIDO_RE_AGRIC VARCHAR (1), "
				+ "IVA_INCLUIDO_RE_SIMPLIFICADO VARCHAR (1), " + "IVA_MARCA_592 VARCHAR (1), "
				+ "IVA_MARCA_20P VARCHAR (1), "

				+ " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD) " + "FOREIGN KEY ("
				+ "ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES "
				+ "TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, "
				+ "IDENTIFICADOR_DECLARACION) ON DELETE CASCADE" + ") ",

			/*
			 * Definición de la tabla TBN4_DATOS_DEC_BIS
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_BIS ("
				+ "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES "
				+ "TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				+ "ACT_DES VARCHAR (255), " + "ACT_THB VARCHAR (1), "
				+ "ACTIVIDADES_NO_EXENTO BOOLEAN, "
				+ "CODENT VARCHAR (4), "
				+ "CODSUC VARCHAR (4), "

				+ " DIGCON VARCHAR (2), " + "ENT_ABSORCION"
				+ " BOOLEAN, " + "ENT_COM_BIE VARCHAR (1), " + "ENT_DISOLUCION"
				+ " BOOLEAN, "

				// AE

				+ "ENT_EJ_ACT DOUBLE, "

				// AE

				+ "ENT_EJ_ANT DOUBLE, " + "ENT_ESCISION BOOLEAN, "
				+ "ENT_HER_FORAL VARCHAR (1), " + "ENT_HER_YAC VARCHAR (1), "
				+ "ENT_OTRAS VARCHAR (1), " + "ENT_SOC_CIV VARCHAR (1), "
				+ "EPI_PAN VARCHAR (7), " + "EPIGRAFE INTEGER, "

				// AE

				+ "EXP_EJ_ACT DOUBLE, "

				// AE

				+ "EXP_EJ_ANT DOUBLE, "

				+ "FEC_SUP_LIM VARCHAR (10), " + "NIF_CAU VARCHAR (9), "
				+ "NOM_CAU VARCHAR (50), " + "NOMENT VARCHAR (50), "
				+ "NR_ACT1 BOOLEAN, " + "NR_ACT2 BOOLEAN, " + "NR_OBL"
				+ " VARCHAR (1), " + "NR_PF VARCHAR (1), " + "NR_RG BOOLEAN, "
				+ "NR_RGA VARCHAR (1), " + "NUMCTA VARCHAR (10), "

				// AE

				+ "OPER_EJ_ACT DOUBLE, "

				// AE

				+ "OPER_EJ_ANT DOUBLE, " + "OTR_EXTINCION BOOLEAN, "
				+ "OTROS_AE VARCHAR (1), " + "OTROS_ESP VARCHAR (1), "
				+ "OTROS_GAS VARCHAR (1), " + "OTROS_JUE VARCHAR (1), "
				+ "OTROS_JUE_ACT_AN VARCHAR (1), "

				+ "OTROS_ALHOL VARCHAR (1), " +

				" OTROS_ALHOL_FEC VARCHAR (10), " + "OTROS_HID VARCHAR (1), "
				+ "OTROS_HID_FEC VARCHAR (10), " + "OTROS_PRIM VARCHAR (1), "
				+ "OTROS_PROD_EGIA VARCHAR (1), " + "OTROS_VEN VARCHAR (1), "
				+ "PF_MIEMBRO VARCHAR (1), "

				// AE

				+ "PRES_EJ_ACT DOUBLE, "

				// AE

				+ "PRES_EJ_ANT DOUBLE, "

				+ "RET_P01 VARCHAR (1), " + "RET_P02 VARCHAR (1), "
				+ "RET_P03 VARCHAR (1), " + "RET_P04 VARCHAR (1), "
				+ "RET_P05 VARCHAR (1), " + "RET_P06 VARCHAR (1), " + "RN_EDN"
				+ " VARCHAR (1), " + "RN_EDS VARCHAR (1), " + "RN_EOSIM VARCHAR (1), "
				+ "RN_OBL_PF VARCHAR (1), " + "SOC_ENT_EX VARCHAR (1), "
				+ "SOC_EX_PAR1 BOOLEAN, " + "SOC_EX_PAR2 BOOLEAN, "
				+ "SOC_EX_TOT BOOLEAN, " + "SOC_NO_PRES BOOLEAN, "
				+ "SOC_OBL_DEC VARCHAR (1), " + "SOC_PAG_FRAC VARCHAR (1), "
				+ "SOC_REG_CONS VARCHAR (1), " + "SOC_REG_ESP VARCHAR (1), "
				+ "SOC_SOC_DOM VARCHAR (1), " + "TIPO_OP VARCHAR (250), "
				+ "TITULAR_CTA VARCHAR (50), "

				// AE

				+ "TOT_EJ_ACT DOUBLE, "

				// AE

				+ "TOT_EJ_ANT DOUBLE, "

				// AE

				+ "VOL_EJ_ACT DOUBLE, " +

				// AE

				"VOL_EJ_ANT DOUBLE" + ")",

			/*
			 * Definición de la tabla TBN4_OP_INTRACOM
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_OP_INTRACOM ("
				+ "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES "
				+ "TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,"

				+ "ALTA_ROI BOOLEAN, " + "BAJA_ROI BOOLEAN, " + "BIENES_DES BOOLEAN, "
				+ "BIENES_REV BOOLEAN, " + "FECHA VARCHAR (10), "
				+ "LIM_ADQ_INT VARCHAR (1), " + "OTR_EST_DES BOOLEAN, "
				+ "OTR_EST_LIM VARCHAR (1), " + "OTR_EST_REV BOOLEAN, "
				+ "PAIS_01_DES BOOLEAN, " + "PAIS_01_LIM VARCHAR (1), "
				+ "PAIS_01_REV BOOLEAN, " + "PAIS_02_DES BOOLEAN, "
				+ "PAIS_02_LIM VARCHAR (1), " + "PAIS_02_REV BOOLEAN, "
				+ "PAIS_03_DES BOOLEAN, " + "PAIS_03_LIM VARCHAR (1), "
				+ "PAIS_03_REV BOOLEAN, " + "PAIS_04_DES BOOLEAN, "
				+ "PAIS_04_LIM VARCHAR (1), " + "PAIS_04_REV BOOLEAN, "
				+ "PAIS_05_DES BOOLEAN, " + "PAIS_05_LIM VARCHAR (1), "
				+ "PAIS_05_REV BOOLEAN, " + "PAIS_06_DES BOOLEAN, "
				+ "PAIS_06_LIM VARCHAR (1), " + "PAIS_06_REV BOOLEAN, "
				+ "PAIS_07_DES BOOLEAN, " + "PAIS_07_LIM VARCHAR (1), "
				+ "PAIS_07_REV BOOLEAN, " + "PAIS_08_DES BOOLEAN, "
				+ "PAIS_08_LIM VARCHAR (1), " + "PAIS_08_REV BOOLEAN, "
				+ "PAIS_09_DES BOOLEAN, " + "PAIS_09_LIM VARCHAR (1), "
				+ "PAIS_09_REV BOOLEAN, " + "PAIS_10_DES BOOLEAN, "
				+ "PAIS_10_LIM VARCHAR (1), " + "PAIS_10_REV BOOLEAN, "
				+ "PAIS_11_DES BOOLEAN, " + "PAIS_11_LIM VARCHAR (1), "
				+ "PAIS_11_REV BOOLEAN, " + "PAIS_12_DES BOOLEAN, "
				+ "PAIS_12_LIM VARCHAR (1), " + "PAIS_12_REV BOOLEAN, "
				+ "PAIS_13_DES BOOLEAN, " + "PAIS_13_LIM VARCHAR (1), "
				+ "PAIS_13_REV BOOLEAN, " + "PAIS_14_DES BOOLEAN, "
				+ "PAIS_14_LIM VARCHAR (1), " + "PAIS_14_REV BOOLEAN, "
				+ "PAIS_15_DES BOOLEAN, " + "PAIS_15_LIM VARCHAR (1), "
				+ "PAIS_15_REV BOOLEAN, " + "PAIS_16_DES BOOLEAN, "
				+ "PAIS_16_LIM VARCHAR (1), " + "PAIS_16_REV BOOLEAN, "
				+ "PAIS_17_DES BOOLEAN, " + "PAIS_17_LIM VARCHAR (1), "
				+ "PAIS_17_REV BOOLEAN, " + "PAIS_18_DES BOOLEAN, "
				+ "PAIS_18_LIM VARCHAR (1), " + "PAIS_18_REV BOOLEAN, "
				+ "PAIS_19_DES BOOLEAN, " + "PAIS_19_LIM VARCHAR (1), "
				+ "PAIS_19_REV BOOLEAN, " + "PAIS_20_DES BOOLEAN, "
				+ "PAIS_20_LIM VARCHAR (1), " + "PAIS_20_REV BOOLEAN, "
				+ "PAIS_21_DES BOOLEAN, " + "PAIS_21_LIM VARCHAR (1), "
				+ "PAIS_21_REV BOOLEAN, " + "PAIS_22_DES BOOLEAN, "
				+ "PAIS_22_LIM VARCHAR (1), " + "PAIS_22_REV BOOLEAN, "
				+ "PAIS_23_DES BOOLEAN, " + "PAIS_23_LIM VARCHAR (1), "
				+ "PAIS_23_REV BOOLEAN, " + "PAIS_24_DES BOOLEAN, "
				+ "PAIS_24_LIM VARCHAR (1), " + "PAIS_24_REV BOOLEAN, "
				+ "PAIS_25_DES BOOLEAN, " + "PAIS_25_LIM VARCHAR (1), "
				+ "PAIS_25_REV BOOLEAN, " + "PAIS_26_DES BOOLEAN, "
				+ "PAIS_26_LIM VARCHAR (1), " + "PAIS_26_REV BOOLEAN, "
				+ "PAIS_27_DES BOOLEAN, " + "PAIS_27_LIM VARCHAR (1), "
				+ "PAIS_27_REV BOOLEAN, " + "SUJ VARCHAR (1), "
				+ "SER_TEL_4_EXC BOOLEAN, " + " " + "SER_TEL_4_NO_EXC BOOLEAN, " + " "
				+ "SER_TEL_4_DEST BOOLEAN, " + " " + "SER_TEL_4_REV BOOLEAN, "
				+ "SER_TEL_8_EXC BOOLEAN, " + " " + "SER_TEL_8_NO_EXC BOOLEAN, " + " "
				+ "SER_TEL_8_DEST BOOLEAN, " + " " + "SER_TEL_8_REV BOOLEAN, "
				+ "SER_TEL_4_FEC_EFEC VARCHAR (10), " + "SER_TEL_8_FEC_EFEC"
				+ " VARCHAR (10)" + ")",

			/*
			 * Definición de la tabla TBN4_CABECERA_DECLARACION
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_CABECERA_DECLARACION ("
				+ "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES "
				+ "TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

						+ "FECHA_CIERRE VARCHAR(10)" + ")",

			/*
			 * Definición de la tabla TBN4_OTR_DAT_CEN
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_OTR_DAT_CEN ("
				+ "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES "
				+ "TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,"

				+ "B_FORMA_JUR VARCHAR (40), " + "B_SIGLAS VARCHAR (2), "

				+ "B_VIA VARCHAR (33), " + "B_NUMERO VARCHAR (5), " + "B_LETRA VARCHAR (2), "
				+ "B_ESCALERA VARCHAR (2), " + "B_PISO VARCHAR (2), " + "B_MANO VARCHAR (2), "

				+ "B_COD_PRO INTEGER (2), " + "B_PRO VARCHAR (25), " + "B_MUN"
				+ " VARCHAR (25), " + "B_COD_MUN INTEGER (3), " + "B_CP VARCHAR (5), "

				+ "TELEFONO VARCHAR (9), " + "DOMICILIO_SOCIAL BOOLEAN, "

				+ "C_DOM VARCHAR(40), " +

				"C_COD_PAIS VARCHAR (3), " + "C_PAIS VARCHAR (40), " + "C_NACIONALIDAD VARCHAR (40), "
				+ "C_FORMA_JUR VARCHAR (40), " + "C_EST_PER VARCHAR (1), " + "C_TIPO_ESTAB VARCHAR (40), "
				+ "C_SUC_NO_RES VARCHAR (1), "

				+ "C_NIF_PER_DEP VARCHAR (11), " + "C_NOM_PER_DEP VARCHAR (40), "
				+ "C_EST_RES_PER_DEP VARCHAR (15)" + ")",

			/*
			 * Definición de la tabla TBN4_DECLARACION_CIRCUNSTANCIAS
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_CIRCUNSTANCIAS ("

				+ "IDENTIFICADOR_DECLARACION INTEGER NOT NULL, " + "KEY_ACTIVIDAD INTEGER NOT NULL, "

				+ "CIR_ALTA BOOLEAN, " + "CIR_MOD_ALTA_ACTIVIDADES BOOLEAN, "
				+ "CIR_MOD_REGIMENES BOOLEAN, " + "CIR_MOD_ACTIVIDADES_LOCALES BOOLEAN, "
				+ "CIR_OPCION_PJ VARCHAR (12), " + "PRIMARY KEY (IDENTIFICADOR_DECLARACION, "
				+ "KEY_ACTIVIDAD) " + "FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION"
				+ ") REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD"
				+ ", IDENTIFICADOR_DECLARACION) ON DELETE CASCADE" + ")",

			/*
			 * Definición de la tabla TBN4_ACTIVIDAD_LOCALES
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LOCALES ("
				+ "IDENTIFICADOR_DECLARACION INTEGER NOT NULL , " + "KEY_ACTIVIDAD INTEGER NOT NULL ,"

				+ "KEY INTEGER NOT NULL, "

				+ "AFECTACION VARCHAR (3), " + "REF_CATASTRAL"
				+ " VARCHAR (25), " + "COD_MUN INTEGER (3), " + "MUN"
				+ " VARCHAR (25), " + "COD_PRO INTEGER (2), " + "PRO"
				+ " VARCHAR (25), " + "CP VARCHAR (5), " + "SIGLAS"
				+ " VARCHAR (2), " + "VIA VARCHAR (33), " + "NUMERO"
				+ " VARCHAR (5), " + "LETRA VARCHAR (2), " + "PISO"
				+ " VARCHAR (2), " + "MANO VARCHAR (2), " + "COD_USO"
				+ " VARCHAR (2), " + "SUPERFICIE INTEGER, " + "COD_CAUSA"
				+ " VARCHAR(3), " + "FECHA VARCHAR (10), "
				+ "REFERENCIA_ALTA VARCHAR (9), " + "CUMPLIMENTAR_RC BOOLEAN, "
				+ "PRIMARY KEY (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD, " + "KEY) "
				+ "FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES "
				+ "TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, "
				+ "IDENTIFICADOR_DECLARACION) ON DELETE CASCADE" + ")",

			/*
			 * Definición de la tabla TBN4_ACTIVIDAD_LUGAR
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LUGAR ("
				+ "IDENTIFICADOR_DECLARACION INTEGER NOT NULL, " + "ID_ACTIVIDAD INTEGER NOT NULL, "

				+ "COD_MUN"
				+ " INTEGER (3), " + "COD_PRO INTEGER (2), " + "CP"
				+ " VARCHAR (5), "
				+ "COD_CAUSA  VARCHAR(3), " + "FECHA"
				+ " VARCHAR (10), " + "REFERENCIA_ALTA VARCHAR (9), " + "PRIMARY KEY ("
				+ "IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD) " + "FOREIGN KEY ("
				+ "ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES "
				+ "TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, "
				+ "IDENTIFICADOR_DECLARACION) ON DELETE CASCADE" + ")",

			/*
			 * Definición de la tabla TBN4_DATOS_DEC_PARTICIPES
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_PARTICIPES ("

				+ "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES "
				+ "TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				+ "ENT_COM_BIE"			+ " BOOLEAN, "

				+ "ENT_SOC_CIV"			+ " BOOLEAN, "

				+ "ENT_HER_YAC"			+ " BOOLEAN, "

				+ "ENT_HER_FORAL"		+ " BOOLEAN, "

				+ "ENT_OTRAS"			+ " BOOLEAN, "

				+ "NIF_CAU"				+ " VARCHAR (9), "

				+ "NOMBRE_CAU"			+ " VARCHAR (50)"

				+ ")",

			/*
			 * Definición de la tabla TBN4_PARTICIPES
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_PARTICIPES ( "

				// PK
				+ "IDENTIFICADOR_DECLARACION" 	+ " INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO"
				+ " (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				// HIJOS
				+ "ID_PARTICIPE INTEGER NOT NULL,   "

				+ "NIF_PART"					+ " VARCHAR (9), "
				+ "NOMBRE_PART"					+ " VARCHAR (50), "
				+ "SIGLAS"						+ " VARCHAR (2), "
				+ "VIA"							+ " VARCHAR (33), "
				+ "NUMERO"						+ " VARCHAR (5), "
				+ "LETRA"						+ " VARCHAR (2), "
				+ "PISO"						+ " VARCHAR (2), "
				+ "MANO"						+ " VARCHAR (2),  "

				+ "TELEFONO"					+ " VARCHAR (9), "

				+ "COD_PRO"						+ " INTEGER (2), "
				+ "COD_MUN"						+ " INTEGER (3),  "

				+ "CP"							+ " VARCHAR (5), "
				+ "COD_PAIS"					+ " VARCHAR (2), "

				+ "PARTICIPACION"				+ " DOUBLE, "
				+ "ATRIBUCION"					+ " DOUBLE, "
				+ "EJER_EFEC"					+ " VARCHAR(1),  "

				+ "OBLIGADO_PF VARCHAR (1), "
				+ "PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_PARTICIPE)" + ")",

			/*
			 * Definición de la tabla TBN4_CAMBIO_DOM
			 */
				"CREATE TABLE  IF NOT EXISTS TBN4_CAMBIO_DOM ("

				// FK
				+ "IDENTIFICADOR_DECLARACION" 	+ " INTEGER PRIMARY KEY NOT NULL REFERENCES "
				+ "TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				// HIJOS
				+ "DOM_FISCAL"					+ " BOOLEAN, "

				+ "DOM_SOCIAL VARCHAR(1), "

				+ "DA_CPO_1" 		+ " VARCHAR (5), "
				+ "DA_CPO_2" 		+ " VARCHAR (5), "

				+ "DA_LET_1" 		+ " VARCHAR (2), "
				+ "DA_LET_2" 		+ " VARCHAR (2), "

				+ "DA_MAN_1" 		+ " VARCHAR (2), "
				+ "DA_MAN_2" 		+ " VARCHAR (2), "

				+ "DA_MUN_1" 		+ " INTEGER (2), "
				+ "DA_MUN_2" 		+ " INTEGER (2), "

				+ "DA_NUM_1" 		+ " VARCHAR (5), "
				+ "DA_NUM_2" 		+ " VARCHAR (5), "

				+ "DA_PISO_1" 		+ " VARCHAR (2), "
				+ "DA_PISO_2" 		+ " VARCHAR (2), "

				+ "DA_PRO_1" 		+ " INTEGER (2), "
				+ "DA_PRO_2"		+ " INTEGER (2), "

				+ "DA_SIG_1" 		+ " VARCHAR (2), "
				+ "DA_SIG_2" 		+ " VARCHAR (2), "

				+ "DA_TEL_1" 		+ " VARCHAR (9), "
				+ "DA_TEL_2" 		+ " VARCHAR (9), "

				+ "DA_VIA_1" 		+ " VARCHAR (33), "
				+ "DA_VIA_2" 		+ " VARCHAR (33), "

				+ "DN_CPO_1" 		+ " VARCHAR (5), "
				+ "DN_CPO_2" 		+ " VARCHAR (5), "

				+ "DN_LET_1" 		+ " VARCHAR (2), "
				+ "DN_LET_2" 		+ " VARCHAR (2), "

				+ "DN_MAN_1" 		+ " VARCHAR (2), "
				+ "DN_MAN_2" 		+ " VARCHAR (2), "

				+ "DN_MUN_1" 		+ " INTEGER (2), "
				+ "DN_MUN_2" 		+ " INTEGER (2), "

				+ "DN_NUM_1" 		+ " VARCHAR (5), "
				+ "DN_NUM_2" 		+ " VARCHAR (5), "

				+ "DN_PISO_1" 		+ " VARCHAR (2), "
				+ "DN_PISO_2" 		+ " VARCHAR (2), "

				+ "DN_PRO_1" 		+ " INTEGER (2), "
				+ "DN_PRO_2" 		+ " INTEGER (2), "

				+ "DN_SIG_1" 		+ " VARCHAR (2), "
				+ "DN_SIG_2" 		+ " VARCHAR (2), "

				+ "DN_TEL_1"		+ " VARCHAR (9), "
				+ "DN_TEL_2"		+ " VARCHAR (9), "

				+ "DN_VIA_1" 		+ " VARCHAR (33), "
				+ "DN_VIA_2" 		+ " VARCHAR (33) )",

			/*
			 * Definición de la tabla TBN4_ENT_REG_AT_REN
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_ENT_REG_AT_REN ( "
				+ "IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO"
				+ " (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, " +

				// PK
				"ID_ATRIBUCION INTEGER NOT NULL,   " +

				"ENT_NIF VARCHAR (9), " + "ENT_NOMBRE VARCHAR (50), " +
				"EPIGRAFE VARCHAR (7)," +
				"SIGLAS VARCHAR (2), " + "VIA VARCHAR (33), " +
				"NUMERO VARCHAR (5), " + "LETRA VARCHAR (2), " +
				"PISO VARCHAR (2), " + "MANO VARCHAR (2),  " +

				"TELEFONO VARCHAR (9), " +

				"COD_PRO INTEGER (2), " + "COD_MUN INTEGER (3),  " +

				"CP VARCHAR (5), " + "PRIMARY KEY (IDENTIFICADOR_DECLARACION, " +
				"ID_ATRIBUCION)" + ")",

			/*
			 * Definición de la tabla TBN4_SOCIOS
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_SOCIOS ("

				// FK
				+ "IDENTIFICADOR_DECLARACION"	+ " INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO"
				+ " (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				// HIJOS
				+ "ID_SOCIO INTEGER NOT NULL, "

				+ "NIF_SOCIO"					+ " VARCHAR (9), "

				+ "NOMBRE_SOCIO"				+ " VARCHAR (50), "
				+ "SIGLAS"						+ " VARCHAR (2), "
				+ "VIA"							+ " VARCHAR (33), "
				+ "NUMERO"						+ " VARCHAR (5), "
				+ "LETRA"						+ " VARCHAR (2), "
				+ "PISO"						+ " VARCHAR (2), "
				+ "MANO"						+ " VARCHAR (2), "

				+ "TELEFONO"					+ " VARCHAR (9), "

				+ "COD_PRO"						+ " INTEGER (2), "
				+ "COD_MUN"						+ " INTEGER (3),  "

				+ "CP"							+ " VARCHAR (5), "
				+ "COD_PAIS"					+ " VARCHAR (2), "

				+ "PARTICIPACION"				+ " DOUBLE, "
				+ "PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_SOCIO)" + ")",

			/*
			 * Definición de la tabla TBN4_DATOS_DEC_TITULARES_REALES
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_TITULARES_REALES ("

				+ "IDENTIFICADOR_DECLARACION"	+ " INTEGER PRIMARY KEY NOT NULL REFERENCES "
				+ "TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				+ "SIN_CAMBIOS" 		+ " BOOLEAN, "
				+ "SIN_OBLIGACION"		+ " BOOLEAN"
				+ ")",

			/*
			 * Definición de la tabla TBN4_TITULAR
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_TITULAR ("

				+ "IDENTIFICADOR_DECLARACION"	+ " INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO"
				+ " (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				+ "ID_TITULAR"					+ " INTEGER NOT NULL, "

				+ "NIF_TITULAR"					+ " VARCHAR (20), "

				+ "NOMBRE_TITULAR"				+ " VARCHAR (60), "

				+ "TITULAR_ALTA" 				+ " BOOLEAN, "
				+ "TITULAR_MODIFICACION" 		+ " BOOLEAN, "
				+ "TITULAR_BAJA" 				+ " BOOLEAN, "

				+ "FECHA" 						+ " VARCHAR (10),  "

				+ "TIPO_DOCUMENTO_IDENTIFICATIVO" + " VARCHAR (2), "
				+ "TIPO_DI_DESCRIPCION" 		  + " VARCHAR (20), "

				+ "COD_PAIS" 			+ " VARCHAR (2), "
				+ "PAIS" 				+ " VARCHAR (40), "
				+ "NACIONALIDAD" 		+ " VARCHAR (50), "

				+ "FECHA_NACIMIENTO" 		+ " VARCHAR (10), "

				+ "COD_PAIS_RESIDENCIA" 	+ " VARCHAR (2), "
				+ "PAIS_RESIDENCIA" 		+ " VARCHAR (40), "

				+ "PARTICIPACION" 		+ " DOUBLE, "

				+ "DETALLE1" 			+ " VARCHAR (50), "
				+ "DETALLE2" 			+ " VARCHAR (50), "

				+ "PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_TITULAR)" + ")",

			/*
			 * Definición de la tabla TBN4_EXTINCION_SOC
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_EXTINCION_SOC ("
				+ "IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO"
				+ " (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "

				+ "ID_EXTINCION INTEGER NOT NULL, "

				+ "NIF_SOC VARCHAR (9), "

				+ "NOMBRE_SOC VARCHAR (50), "

				+ "PARTICIPACION_SOC DOUBLE, " + "PRIMARY KEY (IDENTIFICADOR_DECLARACION, "
				+ "ID_EXTINCION)" + ")",

			/*
			 * Definición de la tabla TBN4_SOLICITUD_NIF
			 */
				"CREATE TABLE IF NOT EXISTS TBN4_SOLICITUD_NIF ( "

				+ "IDENTIFICADOR_SOLICITUD INTEGER NOT NULL, "

				+ "IDENTIFICADOR_DECLARACION INTEGER, "

				+ "NIF_SOLICITUD VARCHAR (9), "

				+ "MAR_REP VARCHAR (1), " + "MAR_RES VARCHAR (1), " + "TIPO_G VARCHAR (1), "
				+ "SOL_NIF_TIPO VARCHAR (1), "

				+ "SOL_NIF_SUB_TIPO VARCHAR (1),  "

				+ "MAR_OT VARCHAR (1), "

				+ "NOMBRE VARCHAR (50), " + "SIGLAS VARCHAR (2), "
				+ "VIA VARCHAR (33), " + "NUMERO VARCHAR (5), "
				+ "LETRA VARCHAR (2), " + "PISO VARCHAR (2), "
				+ "MANO VARCHAR (2),  " + "TELEFONO VARCHAR (9), "
				+ "COD_PRO INTEGER (2), " + "COD_MUN INTEGER (3),  "
				+ "CP VARCHAR (5), "

				+ "NOM_COM VARCHAR (60), " + "MAIL VARCHAR (100), "
				+ "DINET VARCHAR (150),  "

				+ "ACUERDOS_FECHA VARCHAR (10), " + "CONSTITUCION_FECHA"
				+ " VARCHAR (10), "

				+ "CAPITAL_SOCIAL DOUBLE, " + "ID_EPIGRAFE VARCHAR(10),  "

				+ "NIF_REPRESENTANTE VARCHAR (9), " + "NOMBRE_REPRESENTANTE VARCHAR (50), "
				+ "COD_PAIS_REPRESENTANTE VARCHAR (2),  " + "TITULO_REPRESENTACION"
				+ " VARCHAR (50), " + "SIGLAS_REPRESENTANTE VARCHAR (2), " + "VIA_REPRESENTANTE"
				+ " VARCHAR (33), " + "NUMERO_REPRESENTANTE VARCHAR (5), "
				+ "LETRA_REPRESENTANTE VARCHAR (2), " + "PISO_REPRESENTANTE"
				+ " VARCHAR (2), " + "MANO_REPRESENTANTE VARCHAR (2),  " + "TELEFONO_REPRESENTANTE"
				+ " VARCHAR (9), " + "COD_PROV_REPRESENTANTE INTEGER (2), "
				+ "COD_MUNI_REPRESENTANTE INTEGER (3), " + "CP_REPRESENTANTE"
				+ " VARCHAR (2),  "

				+ "PRIMARY KEY (IDENTIFICADOR_SOLICITUD)" + ")"

        };

        // The array is created anew inside the method on every call, so a caller gets its own
        // array and changing its elements does not affect later calls. Callers must still keep the
        // order when executing the statements. A child table created before
        // TBN4_DECLARACION_MODELO or TBN4_DECLARACION_ACTIVIDADES would reference a table that
        // does not exist yet.
        return table;

    }
}
