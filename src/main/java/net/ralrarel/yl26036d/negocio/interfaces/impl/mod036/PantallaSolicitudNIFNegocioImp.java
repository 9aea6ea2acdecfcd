/*
 * Handles the business side of the model 036 NIF request screen. It moves form values into a
 * SolicitudNIFModelo, validates it, and stores or reloads it together with its representative
 * under the DATOS_SOLICITUD_NIF persistence key. A first save writes a header row to the platform
 * database, assigns a sequential SOLIC code taken from TBN4_SOLICITUD_NIF, and then creates the
 * model rows; later saves update both places. The user model tables are created on demand when the
 * save-time read returns null. One eagerly built instance and one screen manager, fetched at class
 * load, are shared by all callers, and many interface methods here simply return fixed null, zero
 * or false values.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod036;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.SolicitudNif;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.Representante;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaSolicitudNIFNegocioImp<T extends SolicitudNIFModelo> implements IPantallaNegocio<T> {

    /**
     * Singleton built once in the static initializer below; the private constructor keeps it the
     * only instance, so it holds no per-request state and all callers share it.
     */
    private static final PantallaSolicitudNIFNegocioImp _instance;
    /**
     * Screen manager obtained once from NegocioFactoryLI at class load and reused by every call
     * that moves data between the form and the model or runs generic validation.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio;
    private static final String ERROR_DECLARADO_DUPLICADO = "Se han encontrado declarados con id duplicado para el id: ";

    static {
        _instance = new PantallaSolicitudNIFNegocioImp();
        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    }

    private PantallaSolicitudNIFNegocioImp() {
    }

    /**
     * The type parameter T of this method is never used; every call returns the same shared
     * instance typed for SolicitudNIFModelo, whatever type the caller asks for.
     */
    public static <T> PantallaSolicitudNIFNegocioImp<SolicitudNIFModelo> getInstance() {
        return _instance;
    }

    /**
     * Runs the screen manager's generic validation for one activity against a fresh empty error
     * list and returns the list that call gives back. The casts mean hPropiedades must be a
     * LinkedHashMap at runtime, or a ClassCastException is thrown.
     */
    private List<ValidationError> validarGenericasPantalla(Actividad actividad, Map<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        List<ValidationError> aErroresValidacion = new ArrayList<>();
        //erroresGenericas
        aErroresValidacion = (ArrayList) gestorPantallasNegocio.validacionGenerica(actividad, (LinkedHashMap) hPropiedades, mensajes, (ArrayList) aErroresValidacion, anadirAListaErrores);
        return aErroresValidacion;
    }

    /**
     * Builds the form's object map with the request under the key "SolicitudNIF" and lets the
     * screen manager copy the panel's component values into it. hComponentes must be a HashMap at
     * runtime because of the cast.
     */
    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
        Object pantallaVolcada = null;
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        // A null request is replaced by an empty SolicitudNIFModelo, so the screen manager always
        // has an object to fill.
        if (object == null) {
            objetosDeclaracion.put("SolicitudNIF", new SolicitudNIFModelo());
        } else {
            objetosDeclaracion.put("SolicitudNIF", object);
        }
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap) objetosDeclaracion, (HashMap) hComponentes);
        // If volcarPantalla returns null or an empty map, the method returns null instead of a
        // filled request; callers must handle that.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            pantallaVolcada = objetosDeclaracion.get("SolicitudNIF");
        }
        return pantallaVolcada;
    }

    /**
     * Saves the request identified by idSolicitud. It first reads the existing row; if one exists
     * the model row is updated, otherwise a platform header is inserted, a new SOLIC code and id
     * are set on the object, and the request plus its representative are created. On the insert
     * path it returns Boolean false if the platform insert does not succeed; otherwise it returns
     * the persistence service result.
     */
    @Override
    public Object grabar(T object, long idSolicitud) throws PersistenceException {
        Object objeto = null;
        //Leer los objetos de BBDD. Se crean si no existen y se modifican si tienen datos
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(idSolicitud);
        // The filter matches rows whose IDENTIFICADOR_SOLICITUD equals idSolicitud; the same
        // condition shape is used by cargar.
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_SOLICITUD", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new SolicitudNIFModelo());
        // The template list holds one SolicitudNIFModelo, telling the service which entity type to
        // build for each row found.
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_SOLICITUD_NIF", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idSolicitud);
        // On a null result the user model tables are created and the list is set to empty, so the
        // code falls through to the insert branch and performs a first save.
        if (valueList == null) {
            valueList = new ArrayList<>();
            crearTablasModeloUsuario();
        }

        // A non-empty result means this request was saved before, so only the model row matching
        // IDENTIFICADOR_SOLICITUD is updated and no new code is assigned.
        if (!valueList.isEmpty()) {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_SOLICITUD", idSolicitud);
            objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_SOLICITUD_NIF", mapaWhere, object, idSolicitud);
        } else {

            //Creamos una Solicitud NIF para la plataforma
            IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
            // The platform header carries only the name or business name and the fiscal year,
            // keyed by the entity's class name as the platform manager's insert expects.
            Map<String, Object> mObjetosCabeceraSolicitud = new HashMap<>();
            SolicitudNif solicitudNif = new SolicitudNif();
            solicitudNif.setApellidosNombre(object.getNombreRazonSocial());
            solicitudNif.setEjercicio(object.getEjercicio());
            mObjetosCabeceraSolicitud.put(solicitudNif.getClass().getName(), solicitudNif);
            // The header is written to the platform user database before the model rows, and the
            // id is read back from solicitudNif afterwards for setIdSolicitud; if the insert
            // reports failure nothing is written to the model tables.
            if (!gestorBDNegocio.insert("DATOS_SOLICITUD_NIF", mObjetosCabeceraSolicitud, ConstantesLib.BD_PLATAFORMA_USUARIO, null, new String[]{ConstantesLib.BD_PLATAFORMA})) {
                return false;
            }

            //Calculamos un numero NIF para la Solicitud
            String nifSolicitud = calcularCodigoSolicitud();
            // The stored NIF is "SOLIC" plus four digits, e.g. "SOLIC0008", nine characters, which
            // fits the VARCHAR(9) NIF_SOLICITUD column.
            object.setNifSolicitud("SOLIC" + nifSolicitud);
            object.setIdSolicitud(solicitudNif.getId());
            List<Object> objetosSolicitud = new ArrayList<>();
            objetosSolicitud.add(object);
            // A Representante is always added, empty if the request has none, so createAll always
            // receives the request and a representative, matching the two-object rows that cargar
            // reads back.
            if (object.getRepresentante() != null) {
                objetosSolicitud.add(object.getRepresentante());
            } else {
                objetosSolicitud.add(new Representante());
            }
            objeto = PersistenceService.getInstance().createAll("DATOS_SOLICITUD_NIF", objetosSolicitud, idSolicitud);
        }
        return objeto;
    }

    /**
     * Creates every user model table of model 036 in the BD_MODELO_YL036D_USUARIO database; each
     * statement uses IF NOT EXISTS, so calling it again leaves existing tables and their data in
     * place.
     */
    public void crearTablasModeloUsuario() {
        IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();

        // Parent tables come before the tables that reference them: TBN4_DECLARACION_MODELO first,
        // then TBN4_DECLARACION_ACTIVIDADES before the regime, circumstance, premises and place
        // tables keyed on it. The ON DELETE CASCADE clauses remove dependent rows when their
        // declaration or activity is deleted, if the database enforces foreign keys.
        // TBN4_SOLICITUD_NIF, created last, is the table that calcularCodigoSolicitud reads.
        gestorBDNegocio.crearTablas(ConstantesModelo.BD_MODELO_YL036D_USUARIO, new String[]{"CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL, FLAG_MOD_IVA BOOLEAN, FLAG_MOD_IRPF BOOLEAN, SOL_ALT_CEN BOOLEAN, SOL_ALT_CEN_CRH BOOLEAN, ALT_DOM_FISCAL_RALRAREL VARCHAR(1), SOL_ALT_CEN_PREGUNTA_TRASLADO BOOLEAN, COM_CAM_DOM_PREGUNTA_RALRAREL BOOLEAN, COND_EMP BOOLEAN, ABON_REN BOOLEAN, ADQ_INTR BOOLEAN, PER_NO_EST BOOLEAN, PER_SOC BOOLEAN, SOL_NIF BOOLEAN, SOC_POST_VNT BOOLEAN, COM_INI_PREV BOOLEAN, COM_INI_EFEC BOOLEAN, SOL_ALT_OP_INTR BOOLEAN, SOL_ALT_MEN BOOLEAN, FECHA_ALTA_CENSO VARCHAR (10), MOD_DOM_FISCAL_RALRAREL VARCHAR(1), SOL_NIF_REHAB BOOLEAN, SOL_NIF_EXTR BOOLEAN, SOL_NIF_RS BOOLEAN, SOL_NIF_DOM BOOLEAN, COM_CAM_DOM BOOLEAN, MOD_INI_CAR_PRE BOOLEAN, MOD_INI_CAR_EFEC BOOLEAN, MOD_ACT_ECO_LOC BOOLEAN, MOD_IVA BOOLEAN, MOD_RENTA BOOLEAN, MOD_SOC BOOLEAN, MOD_REN_NORES BOOLEAN, MOD_RETEN BOOLEAN, MOD_RFE BOOLEAN, SOL_REG_MEN BOOLEAN, SOL_REG_OP_INTRA BOOLEAN, MOD_REL BOOLEAN, MOD_SOC_INAC BOOLEAN, MOD_OTR_DAT BOOLEAN, MOD_DAT_TIT_REALES BOOLEAN, MOD_ENT_LIQUIDACION BOOLEAN, MOD_TRANS BOOLEAN, MOD_FECHA VARCHAR (10), CESE BOOLEAN, BAJA_EXTINCION BOOLEAN, BAJA_CAMBIO_DOM BOOLEAN, BAJA_OTRAS_CAUSAS BOOLEAN, BAJA_COD_CAUSA_OTROS VARCHAR (3), CESE_CAUSA VARCHAR (50), CESE_FECHA VARCHAR (10), RDMIVA VARCHAR (50), SUJ_PAS VARCHAR (1), EFECTO1ENE BOOLEAN, PERIODOPRES VARCHAR (50), GRAN_EMP VARCHAR (1), IVA_ALTA_MEN BOOLEAN (0), IVA_BAJA_MEN BOOLEAN (0), IVA_OBL_THB BOOLEAN (0), REG_DEV_MEN BOOLEAN, IVA_RBU_OPC BOOLEAN, IVA_RBU_REN BOOLEAN, IVA_ECC_OPC BOOLEAN, IVA_ECC_REN BOOLEAN, IVA_ECC_REV BOOLEAN, IVA_ECC_EXC BOOLEAN, IVA_ALTA_INTRA VARCHAR (1), IVA_BAJA_INTRA VARCHAR (1), IVA_OPC_PE VARCHAR (1), IVA_SI_COD1 VARCHAR (50), IVA_SI_COD2 VARCHAR (50), IVA_SI_COD3 VARCHAR (50), IVA_SII_COD1 VARCHAR (50), IVA_SII_COD2 VARCHAR (50), IVA_SII_COD3 VARCHAR (50), IVA_SIII_COD1 VARCHAR (50), IVA_SIII_COD2 VARCHAR (50), IVA_SIII_COD3 VARCHAR (50), IVA_SI_PROR VARCHAR (1), IVA_SII_PROR VARCHAR (1), IVA_SIII_PROR VARCHAR (1), ADM_PUB VARCHAR (1), GRAM_EMP VARCHAR (1), OTCG_OPER_PAT BOOLEAN, OTCG_OPER_SOC BOOLEAN, IVA_PORC_PROV DOUBLE, IVA_FEC_INICIO VARCHAR (10), IVA_REV_MOV VARCHAR (1), IVA_REV_MOV_FEC VARCHAR (10), IVA_P01 VARCHAR (1), IVA_P16 VARCHAR (1), IVA_P02 VARCHAR (1), IVA_P03 VARCHAR (1), IVA_P04 VARCHAR (1), IVA_P05 VARCHAR (1), IVA_P08 VARCHAR (1), IVA_P06 VARCHAR (1), IVA_P07 VARCHAR (1), IVA_P10 VARCHAR (1), IVA_P11 VARCHAR (1), IVA_P12 VARCHAR (1), IVA_SII_OPC BOOLEAN, IVA_SII_REN BOOLEAN, IVA_CUMP_OBLI VARCHAR (1), IVA_CUMP_OBLI_FEC VARCHAR (10), COM_SII BOOLEAN, OBSERVACIONES CLOB, IDENTIFICADOR_SOLICITUD INTEGER, PROVINCIA_DECLARANTE INTEGER (2), IVA_P33 VARCHAR (1), IVA_P34 VARCHAR (1))",
            "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_ACTIVIDADES (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,  ID_ACTIVIDAD INTEGER, ID_EPIGRAFE VARCHAR (10), FECHA_INICIO VARCHAR (10), FLAG_SIN_LOCAL BOOLEAN,  PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD))",
            "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_REGIMEN (IDENTIFICADOR_DECLARACION INTEGER, ID_ACTIVIDAD INTEGER NOT NULL, IRPF_EST_DIR VARCHAR (3), IRPF_OBLIG_PAGO_FRAC VARCHAR (1), IRPF_ESTIM_DIR_NOR VARCHAR (1), IRPF_ESTIM_DIR_SIM VARCHAR (1), IVA_RE_SIMP VARCHAR (3), IVA_RE_AGP VARCHAR (3), IVA_INCLUIDO_RG VARCHAR (1), IVA_INCLUIDO_RE_COM_MIN VARCHAR (1), IVA_INCLUIDO_RE_AGRIC VARCHAR (1), IVA_INCLUIDO_RE_SIMPLIFICADO VARCHAR (1), IVA_MARCA_592 VARCHAR (1), IVA_MARCA_20P VARCHAR (1),  PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD) FOREIGN KEY (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE) ",
            "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_BIS (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ACT_DES VARCHAR (255), ACT_THB VARCHAR (1), ACTIVIDADES_NO_EXENTO BOOLEAN, CODENT VARCHAR (4), CODSUC VARCHAR (4),  DIGCON VARCHAR (2), ENT_ABSORCION BOOLEAN, ENT_COM_BIE VARCHAR (1), ENT_DISOLUCION BOOLEAN, ENT_EJ_ACT DOUBLE, ENT_EJ_ANT DOUBLE, ENT_ESCISION BOOLEAN, ENT_HER_FORAL VARCHAR (1), ENT_HER_YAC VARCHAR (1), ENT_OTRAS VARCHAR (1), ENT_SOC_CIV VARCHAR (1), EPI_PAN VARCHAR (7), EPIGRAFE INTEGER, EXP_EJ_ACT DOUBLE, EXP_EJ_ANT DOUBLE, FEC_SUP_LIM VARCHAR (10), NIF_CAU VARCHAR (9), NOM_CAU VARCHAR (50), NOMENT VARCHAR (50), NR_ACT1 BOOLEAN, NR_ACT2 BOOLEAN, NR_OBL VARCHAR (1), NR_PF VARCHAR (1), NR_RG BOOLEAN, NR_RGA VARCHAR (1), NUMCTA VARCHAR (10), OPER_EJ_ACT DOUBLE, OPER_EJ_ANT DOUBLE, OTR_EXTINCION BOOLEAN, OTROS_AE VARCHAR (1), OTROS_ESP VARCHAR (1), OTROS_GAS VARCHAR (1), OTROS_JUE VARCHAR (1), OTROS_JUE_ACT_AN VARCHAR (1), OTROS_ALHOL VARCHAR (1),  OTROS_ALHOL_FEC VARCHAR (10), OTROS_HID VARCHAR (1), OTROS_HID_FEC VARCHAR (10), OTROS_PRIM VARCHAR (1), OTROS_PROD_EGIA VARCHAR (1), OTROS_SD VARCHAR (1), OTROS_VEN VARCHAR (1), PF_MIEMBRO VARCHAR (1), PRES_EJ_ACT DOUBLE, PRES_EJ_ANT DOUBLE, RET_P01 VARCHAR (1), RET_P02 VARCHAR (1), RET_P03 VARCHAR (1), RET_P04 VARCHAR (1), RET_P05 VARCHAR (1), RET_P06 VARCHAR (1), RN_EDN VARCHAR (1), RN_EDS VARCHAR (1), RN_EOSIM VARCHAR (1), RN_OBL_PF VARCHAR (1), SOC_ENT_EX VARCHAR (1), SOC_EX_PAR1 BOOLEAN, SOC_EX_PAR2 BOOLEAN, SOC_EX_TOT BOOLEAN, SOC_NO_PRES BOOLEAN, SOC_OBL_DEC VARCHAR (1), SOC_PAG_FRAC VARCHAR (1), SOC_REG_CONS VARCHAR (1), SOC_REG_ESP VARCHAR (1), SOC_SOC_DOM VARCHAR (1), TIPO_OP VARCHAR (250), TITULAR_CTA VARCHAR (50), TOT_EJ_ACT DOUBLE, TOT_EJ_ANT DOUBLE, VOL_EJ_ACT DOUBLE, VOL_EJ_ANT DOUBLE)",
            "CREATE TABLE IF NOT EXISTS TBN4_OP_INTRACOM (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,ALTA_ROI BOOLEAN, BAJA_ROI BOOLEAN, BIENES_DES BOOLEAN, BIENES_REV BOOLEAN, FECHA VARCHAR (10), LIM_ADQ_INT VARCHAR (1), OTR_EST_DES BOOLEAN, OTR_EST_LIM VARCHAR (1), OTR_EST_REV BOOLEAN, PAIS_01_DES BOOLEAN, PAIS_01_LIM VARCHAR (1), PAIS_01_REV BOOLEAN, PAIS_02_DES BOOLEAN, PAIS_02_LIM VARCHAR (1), PAIS_02_REV BOOLEAN, PAIS_03_DES BOOLEAN, PAIS_03_LIM VARCHAR (1), PAIS_03_REV BOOLEAN, PAIS_04_DES BOOLEAN, PAIS_04_LIM VARCHAR (1), PAIS_04_REV BOOLEAN, PAIS_05_DES BOOLEAN, PAIS_05_LIM VARCHAR (1), PAIS_05_REV BOOLEAN, PAIS_06_DES BOOLEAN, PAIS_06_LIM VARCHAR (1), PAIS_06_REV BOOLEAN, PAIS_07_DES BOOLEAN, PAIS_07_LIM VARCHAR (1), PAIS_07_REV BOOLEAN, PAIS_08_DES BOOLEAN, PAIS_08_LIM VARCHAR (1), PAIS_08_REV BOOLEAN, PAIS_09_DES BOOLEAN, PAIS_09_LIM VARCHAR (1), PAIS_09_REV BOOLEAN, PAIS_10_DES BOOLEAN, PAIS_10_LIM VARCHAR (1), PAIS_10_REV BOOLEAN, PAIS_11_DES BOOLEAN, PAIS_11_LIM VARCHAR (1), PAIS_11_REV BOOLEAN, PAIS_12_DES BOOLEAN, PAIS_12_LIM VARCHAR (1), PAIS_12_REV BOOLEAN, PAIS_13_DES BOOLEAN, PAIS_13_LIM VARCHAR (1), PAIS_13_REV BOOLEAN, PAIS_14_DES BOOLEAN, PAIS_14_LIM VARCHAR (1), PAIS_14_REV BOOLEAN, PAIS_15_DES BOOLEAN, PAIS_15_LIM VARCHAR (1), PAIS_15_REV BOOLEAN, PAIS_16_DES BOOLEAN, PAIS_16_LIM VARCHAR (1), PAIS_16_REV BOOLEAN, PAIS_17_DES BOOLEAN, PAIS_17_LIM VARCHAR (1), PAIS_17_REV BOOLEAN, PAIS_18_DES BOOLEAN, PAIS_18_LIM VARCHAR (1), PAIS_18_REV BOOLEAN, PAIS_19_DES BOOLEAN, PAIS_19_LIM VARCHAR (1), PAIS_19_REV BOOLEAN, PAIS_20_DES BOOLEAN, PAIS_20_LIM VARCHAR (1), PAIS_20_REV BOOLEAN, PAIS_21_DES BOOLEAN, PAIS_21_LIM VARCHAR (1), PAIS_21_REV BOOLEAN, PAIS_22_DES BOOLEAN, PAIS_22_LIM VARCHAR (1), PAIS_22_REV BOOLEAN, PAIS_23_DES BOOLEAN, PAIS_23_LIM VARCHAR (1), PAIS_23_REV BOOLEAN, PAIS_24_DES BOOLEAN, PAIS_24_LIM VARCHAR (1), PAIS_24_REV BOOLEAN, PAIS_25_DES BOOLEAN, PAIS_25_LIM VARCHAR (1), PAIS_25_REV BOOLEAN, PAIS_26_DES BOOLEAN, PAIS_26_LIM VARCHAR (1), PAIS_26_REV BOOLEAN, PAIS_27_DES BOOLEAN, PAIS_27_LIM VARCHAR (1), PAIS_27_REV BOOLEAN, SUJ VARCHAR (1), SER_TEL_4_EXC BOOLEAN,  SER_TEL_4_NO_EXC BOOLEAN,  SER_TEL_4_DEST BOOLEAN,  SER_TEL_4_REV BOOLEAN, SER_TEL_8_EXC BOOLEAN,  SER_TEL_8_NO_EXC BOOLEAN,  SER_TEL_8_DEST BOOLEAN,  SER_TEL_8_REV BOOLEAN, SER_TEL_4_FEC_EFEC VARCHAR (10), SER_TEL_8_FEC_EFEC VARCHAR (10))",
            "CREATE TABLE IF NOT EXISTS TBN4_CABECERA_DECLARACION (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, FECHA_CIERRE VARCHAR(10))",
            "CREATE TABLE IF NOT EXISTS TBN4_OTR_DAT_CEN (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,B_FORMA_JUR VARCHAR (40), B_SIGLAS VARCHAR (2), B_VIA VARCHAR (33), B_NUMERO VARCHAR (5), B_LETRA VARCHAR (2), B_ESCALERA VARCHAR (2), B_PISO VARCHAR (2), B_MANO VARCHAR (2), B_COD_PRO INTEGER (2), B_PRO VARCHAR (25), B_MUN VARCHAR (25), B_COD_MUN INTEGER (3), B_CP VARCHAR (5), TELEFONO VARCHAR (9), DOMICILIO_SOCIAL BOOLEAN, C_DOM VARCHAR(40), C_COD_PAIS VARCHAR (3), C_PAIS VARCHAR (40), C_NACIONALIDAD VARCHAR (40), C_FORMA_JUR VARCHAR (40), C_EST_PER VARCHAR (1), C_TIPO_ESTAB VARCHAR (40), C_SUC_NO_RES VARCHAR (1), C_NIF_PER_DEP VARCHAR (11), C_NOM_PER_DEP VARCHAR (40), C_EST_RES_PER_DEP VARCHAR (15))",
            "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_CIRCUNSTANCIAS (IDENTIFICADOR_DECLARACION INTEGER NOT NULL, KEY_ACTIVIDAD INTEGER NOT NULL, CIR_ALTA BOOLEAN, CIR_MOD_ALTA_ACTIVIDADES BOOLEAN, CIR_MOD_REGIMENES BOOLEAN, CIR_MOD_ACTIVIDADES_LOCALES BOOLEAN, CIR_OPCION_PJ VARCHAR (12), PRIMARY KEY (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD) FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LOCALES (IDENTIFICADOR_DECLARACION INTEGER NOT NULL , KEY_ACTIVIDAD INTEGER NOT NULL ,KEY INTEGER NOT NULL, AFECTACION VARCHAR (3), REF_CATASTRAL VARCHAR (25), COD_MUN INTEGER (3), MUN VARCHAR (25), COD_PRO INTEGER (2), PRO VARCHAR (25), CP VARCHAR (5), SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2), COD_USO VARCHAR (2), SUPERFICIE INTEGER, COD_CAUSA VARCHAR(3), FECHA VARCHAR (10), REFERENCIA_ALTA VARCHAR (9), CUMPLIMENTAR_RC BOOLEAN, PRIMARY KEY (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD, KEY) FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LUGAR (IDENTIFICADOR_DECLARACION INTEGER NOT NULL, ID_ACTIVIDAD INTEGER NOT NULL, COD_MUN INTEGER (3), COD_PRO INTEGER (2), CP VARCHAR (5), COD_CAUSA  VARCHAR(3), FECHA VARCHAR (10), REFERENCIA_ALTA VARCHAR (9), PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD) FOREIGN KEY (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_PARTICIPES (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ENT_COM_BIE BOOLEAN, ENT_SOC_CIV BOOLEAN, ENT_HER_YAC BOOLEAN, ENT_HER_FORAL BOOLEAN, ENT_OTRAS BOOLEAN, NIF_CAU VARCHAR (9), NOMBRE_CAU VARCHAR (50))",
            "CREATE TABLE IF NOT EXISTS TBN4_PARTICIPES ( IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_PARTICIPE INTEGER NOT NULL,   NIF_PART VARCHAR (9), NOMBRE_PART VARCHAR (50), SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2),  TELEFONO VARCHAR (9), COD_PRO INTEGER (2), COD_MUN INTEGER (3),  CP VARCHAR (5), COD_PAIS VARCHAR (2), PARTICIPACION DOUBLE, ATRIBUCION DOUBLE, EJER_EFEC VARCHAR(1),  OBLIGADO_PF VARCHAR (1), PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_PARTICIPE))",
            "CREATE TABLE IF NOT EXISTS TBN4_SOCIOS (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_SOCIO INTEGER NOT NULL, NIF_SOCIO VARCHAR (9), NOMBRE_SOCIO VARCHAR (50), SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2), TELEFONO VARCHAR (9), COD_PRO INTEGER (2), COD_MUN INTEGER (3),  CP VARCHAR (5), COD_PAIS VARCHAR (2), PARTICIPACION DOUBLE, PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_SOCIO))",
            "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_TITULARES_REALES (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, SIN_CAMBIOS BOOLEAN, SIN_OBLIGACION BOOLEAN)",
            "CREATE TABLE IF NOT EXISTS TBN4_TITULAR (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_TITULAR INTEGER NOT NULL, NIF_TITULAR VARCHAR (20), NOMBRE_TITULAR VARCHAR (60), TITULAR_ALTA BOOLEAN, TITULAR_MODIFICACION BOOLEAN, TITULAR_BAJA BOOLEAN, FECHA VARCHAR (10),  TIPO_DOCUMENTO_IDENTIFICATIVO VARCHAR (2), TIPO_DI_DESCRIPCION VARCHAR (20), COD_PAIS VARCHAR (2), PAIS VARCHAR (40), NACIONALIDAD VARCHAR (50), FECHA_NACIMIENTO VARCHAR (10), COD_PAIS_RESIDENCIA VARCHAR (2), PAIS_RESIDENCIA VARCHAR (40), PARTICIPACION DOUBLE, DETALLE1 VARCHAR (50), DETALLE2 VARCHAR (50), PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_TITULAR))",
            "CREATE TABLE  IF NOT EXISTS TBN4_CAMBIO_DOM (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, DOM_FISCAL BOOLEAN, DOM_SOCIAL VARCHAR(1), DA_CPO_1 VARCHAR (5), DA_CPO_2 VARCHAR (5), DA_LET_1 VARCHAR (2), DA_LET_2 VARCHAR (2), DA_MAN_1 VARCHAR (2), DA_MAN_2 VARCHAR (2), DA_MUN_1 INTEGER (2), DA_MUN_2 INTEGER (2), DA_NUM_1 VARCHAR (5), DA_NUM_2 VARCHAR (5), DA_PISO_1 VARCHAR (2), DA_PISO_2 VARCHAR (2), DA_PRO_1 INTEGER (2), DA_PRO_2 INTEGER (2), DA_SIG_1 VARCHAR (2), DA_SIG_2 VARCHAR (2), DA_TEL_1 VARCHAR (9), DA_TEL_2 VARCHAR (9), DA_VIA_1 VARCHAR (33), DA_VIA_2 VARCHAR (33), DN_CPO_1 VARCHAR (5), DN_CPO_2 VARCHAR (5), DN_LET_1 VARCHAR (2), DN_LET_2 VARCHAR (2), DN_MAN_1 VARCHAR (2), DN_MAN_2 VARCHAR (2), DN_MUN_1 INTEGER (2), DN_MUN_2 INTEGER (2), DN_NUM_1 VARCHAR (5), DN_NUM_2 VARCHAR (5), DN_PISO_1 VARCHAR (2), DN_PISO_2 VARCHAR (2), DN_PRO_1 INTEGER (2), DN_PRO_2 INTEGER (2), DN_SIG_1 VARCHAR (2), DN_SIG_2 VARCHAR (2), DN_TEL_1 VARCHAR (9), DN_TEL_2 VARCHAR (9), DN_VIA_1 VARCHAR (33), DN_VIA_2 VARCHAR (33) )",
            "CREATE TABLE IF NOT EXISTS TBN4_EXTINCION_SOC (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_EXTINCION INTEGER NOT NULL, NIF_SOC VARCHAR (9), NOMBRE_SOC VARCHAR (50), PARTICIPACION_SOC DOUBLE, PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_EXTINCION))",
            "CREATE TABLE IF NOT EXISTS TBN4_ENT_REG_AT_REN ( IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_ATRIBUCION INTEGER NOT NULL,   ENT_NIF VARCHAR (9), ENT_NOMBRE VARCHAR (50), EPIGRAFE VARCHAR (7),SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2),  TELEFONO VARCHAR (9), COD_PRO INTEGER (2), COD_MUN INTEGER (3),  CP VARCHAR (5), PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ATRIBUCION))",
            "CREATE TABLE IF NOT EXISTS TBN4_SOLICITUD_NIF ( IDENTIFICADOR_SOLICITUD INTEGER NOT NULL, IDENTIFICADOR_DECLARACION INTEGER, NIF_SOLICITUD VARCHAR (9), MAR_REP VARCHAR (1), MAR_RES VARCHAR (1), TIPO_G VARCHAR (1), SOL_NIF_TIPO VARCHAR (1), SOL_NIF_SUB_TIPO VARCHAR (1),  MAR_OT VARCHAR (1), NOMBRE VARCHAR (50), SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2),  TELEFONO VARCHAR (9), COD_PRO INTEGER (2), COD_MUN INTEGER (3),  CP VARCHAR (5), NOM_COM VARCHAR (60), MAIL VARCHAR (100), DINET VARCHAR (150),  ACUERDOS_FECHA VARCHAR (10), CONSTITUCION_FECHA VARCHAR (10), CAPITAL_SOCIAL DOUBLE, ID_EPIGRAFE VARCHAR(10),  NIF_REPRESENTANTE VARCHAR (9), NOMBRE_REPRESENTANTE VARCHAR (50), COD_PAIS_REPRESENTANTE VARCHAR (2),  TITULO_REPRESENTACION VARCHAR (50), SIGLAS_REPRESENTANTE VARCHAR (2), VIA_REPRESENTANTE VARCHAR (33), NUMERO_REPRESENTANTE VARCHAR (5), LETRA_REPRESENTANTE VARCHAR (2), PISO_REPRESENTANTE VARCHAR (2), MANO_REPRESENTANTE VARCHAR (2),  TELEFONO_REPRESENTANTE VARCHAR (9), COD_PROV_REPRESENTANTE INTEGER (2), COD_MUNI_REPRESENTANTE INTEGER (3), CP_REPRESENTANTE VARCHAR (2),  PRIMARY KEY (IDENTIFICADOR_SOLICITUD))"
        });
    }

    //SOLIC0001
    public String calcularCodigoSolicitud() {
        // Returns the next four-digit sequence by taking the largest last-four-characters suffix
        // of NIF_SOLICITUD in the user model database and adding one.
        int total = 0;
        String strSelect = "SELECT MAX(SUBSTR(NIF_SOLICITUD,-4)) AS TOTAL FROM TBN4_SOLICITUD_NIF";
        IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
        List<HashMap<String, String>> regs = gestorBDNegocio.selectGenerica(ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelect);
        // With no rows, MAX yields NULL, total stays 0 and the first code is "0001".
        if ((regs.get(0).get("TOTAL")) != null) {
            total = Integer.parseInt(regs.get(0).get("TOTAL"));
        }
        total++;
        // Left-pads with zeros to four digits by prefixing "0000" and dropping as many leading
        // characters as the number has digits: 7 gives "00007".substring(1) = "0007", and 123
        // gives "0000123".substring(3) = "0123"; 10000 gives "000010000".substring(5) = "10000",
        // which has five digits.
        return String.valueOf("0000" + String.valueOf(total)).substring(String.valueOf(total).length());
    }

    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {
        // Loads one request by its IDENTIFICADOR_SOLICITUD (id); idDeclaracion is not used. Each
        // row read holds a Representante and a SolicitudNIFModelo, and the request with its
        // representative attached is returned, or null if no row matches.
        SolicitudNIFModelo solicitud = null;
        //Id es el identificador de la solicitud
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_SOLICITUD", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        // Two templates are passed because the request and its representative come back as
        // separate objects in the same row.
        listaParametros.add(new Representante());
        listaParametros.add(new SolicitudNIFModelo());
        List<ArrayList<Object>> valueList = PersistenceService.getInstance().read("DATOS_SOLICITUD_NIF", condiciones, null, null, listaParametros, id);
        if (valueList == null) {
            return null;
        }
        solicitud = new SolicitudNIFModelo();
        if (!valueList.isEmpty()) {
            // The order of the two objects in the row is not assumed: whichever element is the
            // SolicitudNIFModelo is taken as the request and the other element is cast to
            // Representante.
            if (valueList.get(0).get(0) instanceof SolicitudNIFModelo) {
                solicitud = (SolicitudNIFModelo) valueList.get(0).get(0);
                solicitud.setRepresentante((Representante) valueList.get(0).get(1));
            } else {
                solicitud = (SolicitudNIFModelo) valueList.get(0).get(1);
                solicitud.setRepresentante((Representante) valueList.get(0).get(0));
            }
        }
        // The empty SolicitudNIFModelo created above is never returned; an empty result gives
        // null.
        return (!valueList.isEmpty()) ? solicitud : null;
    }

    //Para pantallas con listas de objetos
    public List<Object> cargarTodos(long id) throws PersistenceException {
        // Loads every Actividad whose IDENTIFICADOR_DECLARACION equals id and returns them in a
        // JavaFX observable list, so a bound table view can show them directly.
        List<Object> result = FXCollections.observableArrayList();
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Actividad());
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ACTIVIDAD", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, id);
        // Only the first element of each row is kept, the single Actividad built from the one
        // template passed.
        for (ArrayList<Object> value : valueList) {
            result.add(value.get(0));
        }
        return result;
    }

    /**
     * Returns 0 for any table and id without querying storage.
     */
    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        return 0;
    }

    /**
     * Updates an existing request: the platform header's name and fiscal year are rewritten first,
     * then the request and its representative are updated in the model tables. Both updates select
     * the row by the object's getIdSolicitud, so the object must already carry the id set during
     * its first save.
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        Object obj = null;
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_SOLICITUD", SolicitudNIFModelo.class.cast(object).getIdSolicitud());
        List<Object> objetosSolicitud = new ArrayList<>();
        objetosSolicitud.add(object);
        // The representative is added as held on the object, without the empty Representante
        // substitution that grabar performs.
        objetosSolicitud.add(object.getRepresentante());

        //Actualizamos el nombre de la solicitud en la plataforma.
        IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
        Map<String, Object> mObjetosCabeceraSolicitud = new HashMap<>();
        SolicitudNif solicitudNif = new SolicitudNif();
        solicitudNif.setApellidosNombre(object.getNombreRazonSocial());
        solicitudNif.setEjercicio(object.getEjercicio());
        mObjetosCabeceraSolicitud.put(solicitudNif.getClass().getName(), solicitudNif);
        HashMap<String, Object> hCondiciones = new HashMap<>();
        hCondiciones.put("IDENTIFICADOR_SOLICITUD", object.getIdSolicitud());
        // The header update targets the platform user database with the same key and condition
        // column that grabar used for the insert.
        gestorBDNegocio.update("DATOS_SOLICITUD_NIF", mObjetosCabeceraSolicitud, hCondiciones, ConstantesLib.BD_PLATAFORMA_USUARIO, null, new String[]{ConstantesLib.BD_PLATAFORMA});

        // updateAll receives the request and representative in the same order that createAll
        // received them in grabar.
        obj = PersistenceService.getInstance().updateAll("DATOS_SOLICITUD_NIF", mapaWhere, objetosSolicitud, idDeclaracion);
        return obj;
    }

    /**
     * Returns null for this screen without reading storage.
     */
    @Override
    public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Returns null for this screen without reading storage.
     */
    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Deletes the DATOS_ACTIVIDAD row whose ID_ACTIVIDAD matches the given object. The object must
     * be an Actividad at runtime, or the cast throws ClassCastException.
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
        Map<String, Object> mapa = new HashMap<>();
        mapa.put("ID_ACTIVIDAD", Actividad.class.cast(object).getIdActividad());
        PersistenceService.getInstance().delete("DATOS_ACTIVIDAD", mapa, idDeclaracion);
    }

    /**
     * Returns null without writing anything.
     */
    @Override
    public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Returns null for any key.
     */
    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Returns null without saving the activity.
     */
    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Returns null without updating anything.
     */
    @Override
    public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Always returns false and does not touch the panel or the objects.
     */
    public boolean modificarActividad(AnchorPane panelPercepcion, T object, T otroObject, HashMap<String, HashMap<String, String>> hComponentes) {
        return false;
    }

    /**
     * Returns null without reading storage.
     */
    @Override
    public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Returns null without saving.
     */
    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Returns null without reading storage.
     */
    @Override
    public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Runs the NIF request rules from ValidacionesDeclaracionModelo on the object alone and
     * converts their results into ValidationError entries with the given message bundle; the
     * declaration argument is not used.
     */
    @Override
    public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
        //Transformamos los errores de las validaciones especificas en mensajes de error.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarSolicitudNIF(object), mensajes, anadirAListaErrores);
    }

}
