/*
 * Creates the schema of the per-user database that holds an open declaration and its screen data.
 * It hands a fixed list of CREATE TABLE statements to the database manager obtained from
 * NegocioFactoryLI. The collaborators are fetched once per instance while its fields are
 * initialised. crearTablasModeloUsuario is the only method, so its single call to crearTablas is
 * the whole path of control. TBN4_DECLARACION_MODELO is the hub of the schema: its
 * IDENTIFICADOR_DECLARACION is part of the key of every other table except TBN4_SOLICITUD_NIF. A
 * second hub, TBN4_DECLARACION_ACTIVIDADES, anchors the per-activity tables through the pair of
 * activity and declaration identifiers.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaranteNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import javafx.scene.layout.AnchorPane;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.DatosAviso;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.Documento;
import net.ralrarel.bila.n4li.entidades.Email;
import net.ralrarel.bila.n4li.entidades.OpcionesPresentacionModelo;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.entidades.ParametrosFicParam;
import net.ralrarel.bila.n4li.entidades.Presentador;
import net.ralrarel.bila.n4li.entidades.Representante;
import net.ralrarel.bila.n4li.entidades.Telefono;
import net.ralrarel.bila.n4li.excepciones.ExcepcionActividadSolapada;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.BilaProperties;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.bila.n4lm.negocio.NegocioFactoryLM;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;
import net.ralrarel.yl26036d.calculo.CalculoFactory;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadImpresion;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DatosPresentacionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.ItemTablaTitular;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.PantallaFactory;
import net.ralrarel.yl26036d.negocio.interfaces.impl.comunes.PantallaActividadRegimenNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosActividadNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosCambioDomicilioNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDireccionDomicilioSocialNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDomicilioEstadoResidenciaNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaActividadesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaParticipesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaTitularNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaOperacionesIntracomunitariasNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaSolicitudNIFNegocioImp;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.utils.Utils;
import net.ralrarel.yl26036d.validacion.ValidacionesActividad;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;
import net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen.PantallaActividadRegimen;
import net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio;
import net.ralrarel.yl26036d.vista.mod036.pantallaIVA2.PantallaIVA2;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular;
import net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones.PantallaObservaciones;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios;

/**
 * Implements both the platform-level IDeclaracionNegocio and the model-level
 * IDeclaracionModeloNegocio<T>, so callers holding either interface reach the same table-creation
 * code. Besides the four managers taken from the factory, it keeps a modelo037Negocio reference
 * for the modelo037 screen.
 */
@SuppressWarnings("rawtypes")
public class DeclaracionModeloNegocioImp<T>  implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T> {

    /**
     * Screen manager taken from the factory when the instance is created. Field initialisers run
     * in declaration order before any constructor code, so all four managers have already been
     * requested by the time any method of this instance executes.
     */
    private IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    /**
     * The only collaborator that crearTablasModeloUsuario calls. It receives the user-database
     * identifier ConstantesModelo.BD_MODELO_YL036D_USUARIO together with the statement array, so
     * that constant and this manager decide which database is touched and how the statements are
     * run, not this class.
     */
    private IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
    /**
     * Error manager obtained from the same factory at construction time, alongside the other
     * managers, so every instance has its own reference from the moment it exists.
     */
    private IGestorErroresNegocio gestorErroresNegocio = NegocioFactoryLI.getGestorErroresNegocio();
    /**
     * Declarant business object fetched from NegocioFactoryLI during field initialisation, in the
     * same way and at the same moment as the three managers declared above it.
     */
    private IDeclaranteNegocio declaranteNegocio = NegocioFactoryLI.getDeclaranteNegocio();

    //Pantalla de modelo037
    private IPantallaNegocio modelo037Negocio;

    /**
     * 
     * Método para crear las tablas de la base de datos de usuario donde se
     * almacenarán datos sobre la declaración abierta y los datos de la
     * pantalla modelo037.
     */
    @Override
    public void crearTablasModeloUsuario() {
        // Every statement uses IF NOT EXISTS, so a repeat call leaves existing tables and rows
        // untouched, and a column added here never reaches a table already created. Parents come
        // first: TBN4_DECLARACION_MODELO, then TBN4_DECLARACION_ACTIVIDADES, before the tables
        // that reference them. Deleting declaration 5 cascades to its activity rows (5,1) and
        // (5,2), and from them to rows keyed by those pairs, such as TBN4_ACTIVIDAD_LOCALES row
        // (5,1,1). A table keyed by the declaration alone allows one row per declaration, while
        // keys adding ID_SOCIO, ID_TITULAR and the like allow many. TBN4_SOLICITUD_NIF has no
        // REFERENCES clause, so no cascade reaches it.
        gestorBDNegocio.crearTablas(ConstantesModelo.BD_MODELO_YL036D_USUARIO,
                new String[]{
            "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_MODELO"
            + " (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL,"
            + " FLAG_MOD_IVA BOOLEAN,"
            + " FLAG_MOD_IRPF BOOLEAN,"
            + " SOL_ALT_CEN BOOLEAN,"
            + " SOL_ALT_CEN_CRH BOOLEAN,"
            + " ALT_DOM_FISCAL_RALRAREL VARCHAR(1),"
            + " SOL_ALT_CEN_PREGUNTA_TRASLADO BOOLEAN,"
            + " COM_CAM_DOM_PREGUNTA_RALRAREL BOOLEAN,"
            + " COND_EMP BOOLEAN,"
            + " ABON_REN BOOLEAN,"
            + " ADQ_INTR BOOLEAN,"
            + " PER_NO_EST BOOLEAN,"
            + " PER_SOC BOOLEAN,"
            + " SOL_NIF BOOLEAN,"
            + " SOC_POST_VNT BOOLEAN,"
            + " COM_INI_PREV BOOLEAN,"
            + " COM_INI_EFEC BOOLEAN,"
            + " SOL_ALT_OP_INTR BOOLEAN,"
            + " SOL_ALT_MEN BOOLEAN,"
            + " FECHA_ALTA_CENSO VARCHAR (10),"
            + " MOD_DOM_FISCAL_RALRAREL VARCHAR(1),"
            + " SOL_NIF_REHAB BOOLEAN,"
            + " SOL_NIF_EXTR BOOLEAN,"
            + " SOL_NIF_RS BOOLEAN,"
            + " SOL_NIF_DOM BOOLEAN,"
            + " COM_CAM_DOM BOOLEAN,"
            + " MOD_INI_CAR_PRE BOOLEAN,"
            + " MOD_INI_CAR_EFEC BOOLEAN,"
            + " MOD_ACT_ECO_LOC BOOLEAN,"
            + " MOD_IVA BOOLEAN,"
            + " MOD_RENTA BOOLEAN,"
            + " MOD_SOC BOOLEAN,"
            + " MOD_REN_NORES BOOLEAN,"
            + " MOD_RETEN BOOLEAN,"
            + " MOD_RFE BOOLEAN,"
            + " SOL_REG_MEN BOOLEAN,"
            + " SOL_REG_OP_INTRA BOOLEAN,"
            + " MOD_REL BOOLEAN,"
            + " MOD_SOC_INAC BOOLEAN,"
            + " MOD_OTR_DAT BOOLEAN,"
            + " MOD_DAT_TIT_REALES BOOLEAN,"
            + " MOD_ENT_LIQUIDACION BOOLEAN,"
            + " MOD_TRANS BOOLEAN,"
            + " MOD_FECHA VARCHAR (10),"
            //Baja de actividad.
            + " CESE BOOLEAN,"
            + " BAJA_EXTINCION BOOLEAN,"
            + " BAJA_CAMBIO_DOM BOOLEAN,"
            + " BAJA_OTRAS_CAUSAS BOOLEAN,"
            + " BAJA_COD_CAUSA_OTROS VARCHAR (3),"
            + " CESE_CAUSA VARCHAR (50),"
            + " CESE_FECHA VARCHAR (10),"
            //Derecho a renuncia modificación
            + " RDMIVA VARCHAR (50),"
            + " SUJ_PAS VARCHAR (1),"
            + " EFECTO1ENE BOOLEAN,"
            + " PERIODOPRES VARCHAR (50),"
            + " GRAN_EMP VARCHAR (1),"
            + " IVA_ALTA_MEN BOOLEAN (0),"
            + " IVA_BAJA_MEN BOOLEAN (0),"
            + " IVA_OBL_THB BOOLEAN (0),"
            + " REG_DEV_MEN BOOLEAN,"
            + " IVA_RBU_OPC BOOLEAN,"
            + " IVA_RBU_REN BOOLEAN,"
            + " IVA_ECC_OPC BOOLEAN,"
            + " IVA_ECC_REN BOOLEAN,"
            + " IVA_ECC_REV BOOLEAN,"
            + " IVA_ECC_EXC BOOLEAN,"
            + " IVA_ALTA_INTRA VARCHAR (1),"
            + " IVA_BAJA_INTRA VARCHAR (1),"
            + " IVA_OPC_PE VARCHAR (1),"
            + " IVA_SI_COD1 VARCHAR (50),"
            + " IVA_SI_COD2 VARCHAR (50),"
            + " IVA_SI_COD3 VARCHAR (50),"
            + " IVA_SII_COD1 VARCHAR (50),"
            + " IVA_SII_COD2 VARCHAR (50),"
            + " IVA_SII_COD3 VARCHAR (50),"
            + " IVA_SIII_COD1 VARCHAR (50),"
            + " IVA_SIII_COD2 VARCHAR (50),"
            + " IVA_SIII_COD3 VARCHAR (50),"
            + " IVA_SI_PROR VARCHAR (1),"
            + " IVA_SII_PROR VARCHAR (1),"
            + " IVA_SIII_PROR VARCHAR (1),"
            + " ADM_PUB VARCHAR (1),"
            + " GRAM_EMP VARCHAR (1),"
            + " OTCG_OPER_PAT BOOLEAN,"
            + " OTCG_OPER_SOC BOOLEAN,"
            + " IVA_PORC_PROV DOUBLE,"
            + " IVA_FEC_INICIO VARCHAR (10),"
            + " IVA_REV_MOV VARCHAR (1),"
            + " IVA_REV_MOV_FEC VARCHAR (10),"
            + " IVA_P01 VARCHAR (1),"
            + " IVA_P16 VARCHAR (1),"
            + " IVA_P02 VARCHAR (1),"
            + " IVA_P03 VARCHAR (1),"
            + " IVA_P04 VARCHAR (1),"
            + " IVA_P05 VARCHAR (1),"
            + " IVA_P08 VARCHAR (1),"
            + " IVA_P06 VARCHAR (1),"
            + " IVA_P07 VARCHAR (1),"
            + " IVA_P10 VARCHAR (1),"
            + " IVA_P11 VARCHAR (1),"
            + " IVA_P12 VARCHAR (1),"
            + " IVA_SII_OPC BOOLEAN,"
            + " IVA_SII_REN BOOLEAN,"
            + " IVA_CUMP_OBLI VARCHAR (1),"
            + " IVA_CUMP_OBLI_FEC VARCHAR (10),"
            + " COM_SII BOOLEAN,"
            + " OBSERVACIONES CLOB,"
            + " IDENTIFICADOR_SOLICITUD INTEGER,"
            + " PROVINCIA_DECLARANTE INTEGER (2),"
            + " IVA_P33 VARCHAR (1),"
            + " IVA_P34 VARCHAR (1))",
            "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_ACTIVIDADES (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, " // ID Declaracion
            + " ID_ACTIVIDAD INTEGER," // KEY
            + " ID_EPIGRAFE VARCHAR (10)," //Epigrafe codigo
            + " FECHA_INICIO VARCHAR (10)," // Fecha Inicio de la actividad.
            + " FLAG_SIN_LOCAL BOOLEAN, " // Sin local.
            + " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD))",
            "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_REGIMEN ("
            + "IDENTIFICADOR_DECLARACION INTEGER, " // ID Declaracion
            + "ID_ACTIVIDAD INTEGER NOT NULL, "
            + "IRPF_EST_DIR VARCHAR (3), "
            + "IRPF_OBLIG_PAGO_FRAC VARCHAR (1), "
            + "IRPF_ESTIM_DIR_NOR VARCHAR (1), "
            + "IRPF_ESTIM_DIR_SIM VARCHAR (1), "
            + "IVA_RE_SIMP VARCHAR (3), "
            + "IVA_RE_AGP VARCHAR (3), "
            + "IVA_INCLUIDO_RG VARCHAR (1), "
            + "IVA_INCLUIDO_RE_COM_MIN VARCHAR (1), "
            + "IVA_INCLUIDO_RE_AGRIC VARCHAR (1), "
            + "IVA_INCLUIDO_RE_SIMPLIFICADO VARCHAR (1), "
            + "IVA_MARCA_592 VARCHAR (1), "
            + "IVA_MARCA_20P VARCHAR (1), "
            + " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD)"
            + " FOREIGN KEY (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " ON DELETE CASCADE)"
            + " ",
            "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_BIS (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "ACT_DES VARCHAR (255), "
            + "ACT_THB VARCHAR (1), "
            + "ACTIVIDADES_NO_EXENTO BOOLEAN, "
            + "CODENT VARCHAR (4), "
            + "CODSUC VARCHAR (4), "
            + " DIGCON VARCHAR (2), "
            + "ENT_ABSORCION BOOLEAN, "
            + "ENT_COM_BIE VARCHAR (1), "
            + "ENT_DISOLUCION BOOLEAN, "
            + "ENT_EJ_ACT DOUBLE, "
            + "ENT_EJ_ANT DOUBLE, "
            + "ENT_ESCISION BOOLEAN, "
            + "ENT_HER_FORAL VARCHAR (1), "
            + "ENT_HER_YAC VARCHAR (1), "
            + "ENT_OTRAS VARCHAR (1), "
            + "ENT_SOC_CIV VARCHAR (1), "
            + "EPI_PAN VARCHAR (7), "
            + "EPIGRAFE INTEGER, "
            + "EXP_EJ_ACT DOUBLE, "
            + "EXP_EJ_ANT DOUBLE, "
            + "FEC_SUP_LIM VARCHAR (10), "
            + "NIF_CAU VARCHAR (9), "
            + "NOM_CAU VARCHAR (50), "
            + "NOMENT VARCHAR (50), "
            + "NR_ACT1 BOOLEAN, "
            + "NR_ACT2 BOOLEAN, "
            + "NR_OBL VARCHAR (1), "
            + "NR_PF VARCHAR (1), "
            + "NR_RG BOOLEAN, "
            + "NR_RGA VARCHAR (1), "
            + "NUMCTA VARCHAR (10), "
            + "OPER_EJ_ACT DOUBLE, "
            + "OPER_EJ_ANT DOUBLE, "
            + "OTR_EXTINCION BOOLEAN, "
            + "OTROS_AE VARCHAR (1), "
            + "OTROS_ESP VARCHAR (1), "
            + "OTROS_GAS VARCHAR (1), "
            + "OTROS_JUE VARCHAR (1), "
            + "OTROS_JUE_ACT_AN VARCHAR (1), "
            + "OTROS_ALHOL VARCHAR (1), "
            + " OTROS_ALHOL_FEC VARCHAR (10), "
            + "OTROS_HID VARCHAR (1), "
            + "OTROS_HID_FEC VARCHAR (10), "
            + "OTROS_PRIM VARCHAR (1), "
            + "OTROS_PROD_EGIA VARCHAR (1), "
            + "OTROS_SD VARCHAR (1), "
            + "OTROS_VEN VARCHAR (1), "
            + "PF_MIEMBRO VARCHAR (1), "
            + "PRES_EJ_ACT DOUBLE, "
            + "PRES_EJ_ANT DOUBLE, "
            + "RET_P01 VARCHAR (1), "
            + "RET_P02 VARCHAR (1), "
            + "RET_P03 VARCHAR (1), "
            + "RET_P04 VARCHAR (1), "
            + "RET_P05 VARCHAR (1), "
            + "RET_P06 VARCHAR (1), "
            + "RN_EDN VARCHAR (1), "
            + "RN_EDS VARCHAR (1), "
            + "RN_EOSIM VARCHAR (1), "
            + "RN_OBL_PF VARCHAR (1), "
            + "SOC_ENT_EX VARCHAR (1), "
            + "SOC_EX_PAR1 BOOLEAN, "
            + "SOC_EX_PAR2 BOOLEAN, "
            + "SOC_EX_TOT BOOLEAN, "
            + "SOC_NO_PRES BOOLEAN, "
            + "SOC_OBL_DEC VARCHAR (1), "
            + "SOC_PAG_FRAC VARCHAR (1), "
            + "SOC_REG_CONS VARCHAR (1), "
            + "SOC_REG_ESP VARCHAR (1), "
            + "SOC_SOC_DOM VARCHAR (1), "
            + "TIPO_OP VARCHAR (250), "
            + "TITULAR_CTA VARCHAR (50), "
            + "TOT_EJ_ACT DOUBLE, "
            + "TOT_EJ_ANT DOUBLE, "
            + "VOL_EJ_ACT DOUBLE, "
            + "VOL_EJ_ANT DOUBLE)",
            "CREATE TABLE IF NOT EXISTS TBN4_OP_INTRACOM (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,"
            + "ALTA_ROI BOOLEAN, "
            + "BAJA_ROI BOOLEAN, "
            + "BIENES_DES BOOLEAN, "
            + "BIENES_REV BOOLEAN, "
            + "FECHA VARCHAR (10), "
            + "LIM_ADQ_INT VARCHAR (1), "
            + "OTR_EST_DES BOOLEAN, "
            + "OTR_EST_LIM VARCHAR (1), "
            + "OTR_EST_REV BOOLEAN, "
            + "PAIS_01_DES BOOLEAN, "
            + "PAIS_01_LIM VARCHAR (1), "
            + "PAIS_01_REV BOOLEAN, "
            + "PAIS_02_DES BOOLEAN, "
            + "PAIS_02_LIM VARCHAR (1), "
            + "PAIS_02_REV BOOLEAN, "
            + "PAIS_03_DES BOOLEAN, "
            + "PAIS_03_LIM VARCHAR (1), "
            + "PAIS_03_REV BOOLEAN, "
            + "PAIS_04_DES BOOLEAN, "
            + "PAIS_04_LIM VARCHAR (1), "
            + "PAIS_04_REV BOOLEAN, "
            + "PAIS_05_DES BOOLEAN, "
            + "PAIS_05_LIM VARCHAR (1), "
            + "PAIS_05_REV BOOLEAN, "
            + "PAIS_06_DES BOOLEAN, "
            + "PAIS_06_LIM VARCHAR (1), "
            + "PAIS_06_REV BOOLEAN, "
            + "PAIS_07_DES BOOLEAN, "
            + "PAIS_07_LIM VARCHAR (1), "
            + "PAIS_07_REV BOOLEAN, "
            + "PAIS_08_DES BOOLEAN, "
            + "PAIS_08_LIM VARCHAR (1), "
            + "PAIS_08_REV BOOLEAN, "
            + "PAIS_09_DES BOOLEAN, "
            + "PAIS_09_LIM VARCHAR (1), "
            + "PAIS_09_REV BOOLEAN, "
            + "PAIS_10_DES BOOLEAN, "
            + "PAIS_10_LIM VARCHAR (1), "
            + "PAIS_10_REV BOOLEAN, "
            + "PAIS_11_DES BOOLEAN, "
            + "PAIS_11_LIM VARCHAR (1), "
            + "PAIS_11_REV BOOLEAN, "
            + "PAIS_12_DES BOOLEAN, "
            + "PAIS_12_LIM VARCHAR (1), "
            + "PAIS_12_REV BOOLEAN, "
            + "PAIS_13_DES BOOLEAN, "
            + "PAIS_13_LIM VARCHAR (1), "
            + "PAIS_13_REV BOOLEAN, "
            + "PAIS_14_DES BOOLEAN, "
            + "PAIS_14_LIM VARCHAR (1), "
            + "PAIS_14_REV BOOLEAN, "
            + "PAIS_15_DES BOOLEAN, "
            + "PAIS_15_LIM VARCHAR (1), "
            + "PAIS_15_REV BOOLEAN, "
            + "PAIS_16_DES BOOLEAN, "
            + "PAIS_16_LIM VARCHAR (1), "
            + "PAIS_16_REV BOOLEAN, "
            + "PAIS_17_DES BOOLEAN, "
            + "PAIS_17_LIM VARCHAR (1), "
            + "PAIS_17_REV BOOLEAN, "
            + "PAIS_18_DES BOOLEAN, "
            + "PAIS_18_LIM VARCHAR (1), "
            + "PAIS_18_REV BOOLEAN, "
            + "PAIS_19_DES BOOLEAN, "
            + "PAIS_19_LIM VARCHAR (1), "
            + "PAIS_19_REV BOOLEAN, "
            + "PAIS_20_DES BOOLEAN, "
            + "PAIS_20_LIM VARCHAR (1), "
            + "PAIS_20_REV BOOLEAN, "
            + "PAIS_21_DES BOOLEAN, "
            + "PAIS_21_LIM VARCHAR (1), "
            + "PAIS_21_REV BOOLEAN, "
            + "PAIS_22_DES BOOLEAN, "
            + "PAIS_22_LIM VARCHAR (1), "
            + "PAIS_22_REV BOOLEAN, "
            + "PAIS_23_DES BOOLEAN, "
            + "PAIS_23_LIM VARCHAR (1), "
            + "PAIS_23_REV BOOLEAN, "
            + "PAIS_24_DES BOOLEAN, "
            + "PAIS_24_LIM VARCHAR (1), "
            + "PAIS_24_REV BOOLEAN, "
            + "PAIS_25_DES BOOLEAN, "
            + "PAIS_25_LIM VARCHAR (1), "
            + "PAIS_25_REV BOOLEAN, "
            + "PAIS_26_DES BOOLEAN, "
            + "PAIS_26_LIM VARCHAR (1), "
            + "PAIS_26_REV BOOLEAN, "
            + "PAIS_27_DES BOOLEAN, "
            + "PAIS_27_LIM VARCHAR (1), "
            + "PAIS_27_REV BOOLEAN, "
            + "SUJ VARCHAR (1), "
            + "SER_TEL_4_EXC BOOLEAN, "
            + " SER_TEL_4_NO_EXC BOOLEAN, "
            + " SER_TEL_4_DEST BOOLEAN, " // Dest, Descartado
            + " SER_TEL_4_REV BOOLEAN, " // No producir efecto.
            + "SER_TEL_8_EXC BOOLEAN, "
            + " SER_TEL_8_NO_EXC BOOLEAN, "
            + " SER_TEL_8_DEST BOOLEAN, " // Dest, Descartado
            + " SER_TEL_8_REV BOOLEAN, " // No producir efecto.
            // Fecha efecto
            + "SER_TEL_4_FEC_EFEC VARCHAR (10), "
            + "SER_TEL_8_FEC_EFEC VARCHAR (10))",
            "CREATE TABLE IF NOT EXISTS TBN4_CABECERA_DECLARACION (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, FECHA_CIERRE VARCHAR(10))",
            "CREATE TABLE IF NOT EXISTS TBN4_OTR_DAT_CEN (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL "
            + "REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,"
            // Datos declarante
            + "B_FORMA_JUR VARCHAR (40), "
            + "B_SIGLAS VARCHAR (2), "
            + "B_VIA VARCHAR (33), "
            + "B_NUMERO VARCHAR (5), "
            + "B_LETRA VARCHAR (2), "
            + "B_ESCALERA VARCHAR (2), "
            + "B_PISO VARCHAR (2), "
            + "B_MANO VARCHAR (2), "
            + "B_COD_PRO INTEGER (2), "
            + "B_PRO VARCHAR (25), "
            + "B_MUN VARCHAR (25), "
            + "B_COD_MUN INTEGER (3), "
            + "B_CP VARCHAR (5), "
            + "TELEFONO VARCHAR (9), "
            // Datos del domicilio
            + "DOMICILIO_SOCIAL BOOLEAN, "
            + "C_DOM VARCHAR(40), "
            + "C_COD_PAIS VARCHAR (3), "
            + "C_PAIS VARCHAR (40), "
            + "C_NACIONALIDAD VARCHAR (40), "
            + "C_FORMA_JUR VARCHAR (40), "
            + "C_EST_PER VARCHAR (1), "
            + "C_TIPO_ESTAB VARCHAR (40), "
            + "C_SUC_NO_RES VARCHAR (1), "
            // Datos del perceptor
            + "C_NIF_PER_DEP VARCHAR (11), "
            + "C_NOM_PER_DEP VARCHAR (40), "
            + "C_EST_RES_PER_DEP VARCHAR (15)"
            + ")",
            // Cada actividad puede tener unas circunstancias.
            "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_CIRCUNSTANCIAS ("
            + "IDENTIFICADOR_DECLARACION INTEGER NOT NULL,"
            + " KEY_ACTIVIDAD INTEGER NOT NULL,"
            + " CIR_ALTA BOOLEAN,"
            + " CIR_MOD_ALTA_ACTIVIDADES BOOLEAN,"
            + " CIR_MOD_REGIMENES BOOLEAN,"
            + " CIR_MOD_ACTIVIDADES_LOCALES BOOLEAN,"
            + " CIR_OPCION_PJ VARCHAR (12),"
            + " PRIMARY KEY (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD)"
            + " FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " ON DELETE CASCADE)",
            // Las actividades están relacionadas con las localizaciones.
            "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LOCALES ("
            + "IDENTIFICADOR_DECLARACION INTEGER NOT NULL , "
            + "KEY_ACTIVIDAD INTEGER NOT NULL ,"
            + "KEY INTEGER NOT NULL, "
            + "AFECTACION VARCHAR (3), "
            + "REF_CATASTRAL VARCHAR (25), "
            + "COD_MUN INTEGER (3), "
            + "MUN VARCHAR (25), "
            + "COD_PRO INTEGER (2), "
            + "PRO VARCHAR (25), "
            + "CP VARCHAR (5), "
            + "SIGLAS VARCHAR (2), "
            + "VIA VARCHAR (33), "
            + "NUMERO VARCHAR (5), "
            + "LETRA VARCHAR (2), "
            + "PISO VARCHAR (2), "
            + "MANO VARCHAR (2), "
            + "COD_USO VARCHAR (2), "
            + "SUPERFICIE INTEGER, "
            + "COD_CAUSA VARCHAR(3), "
            + "FECHA VARCHAR (10), "
            + "REFERENCIA_ALTA VARCHAR (9), "
            + "CUMPLIMENTAR_RC BOOLEAN,"
            + " PRIMARY KEY (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD, KEY)"
            + " FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " ON DELETE CASCADE)",
            // Cada actividad tiene asociada un lugar físico.
            "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LUGAR ("
            + "IDENTIFICADOR_DECLARACION INTEGER NOT NULL, "
            + "ID_ACTIVIDAD INTEGER NOT NULL, "
            + "COD_MUN INTEGER (3), "
            + "COD_PRO INTEGER (2), "
            + "CP VARCHAR (5), "
            + "COD_CAUSA  VARCHAR(3), "
            + "FECHA VARCHAR (10), "
            + "REFERENCIA_ALTA VARCHAR (9),"
            + " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD)"
            + " FOREIGN KEY (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION)"
            + " ON DELETE CASCADE)",
            // Datos declarante participes
            "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_PARTICIPES (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "ENT_COM_BIE BOOLEAN, "
            + "ENT_SOC_CIV BOOLEAN, "
            + "ENT_HER_YAC BOOLEAN, "
            + "ENT_HER_FORAL BOOLEAN, "
            + "ENT_OTRAS BOOLEAN, "
            + "NIF_CAU VARCHAR (9), "
            + "NOMBRE_CAU VARCHAR (50))",
            "CREATE TABLE IF NOT EXISTS TBN4_PARTICIPES ( IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "ID_PARTICIPE INTEGER NOT NULL,   "
            + "NIF_PART VARCHAR (9), "
            + "NOMBRE_PART VARCHAR (50), "
            + "SIGLAS VARCHAR (2), "
            + "VIA VARCHAR (33), "
            + "NUMERO VARCHAR (5), "
            + "LETRA VARCHAR (2), "
            + "PISO VARCHAR (2), "
            + "MANO VARCHAR (2),  "
            + "TELEFONO VARCHAR (9), "
            + "COD_PRO INTEGER (2), "
            + "COD_MUN INTEGER (3),  "
            + "CP VARCHAR (5), "
            + "COD_PAIS VARCHAR (2), "
            + "PARTICIPACION DOUBLE, "
            + "ATRIBUCION DOUBLE, "
            + "EJER_EFEC VARCHAR(1),  "
            + "OBLIGADO_PF VARCHAR (1), "
            + "PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_PARTICIPE))",
            // Tabla de socios-participes
            "CREATE TABLE IF NOT EXISTS TBN4_SOCIOS (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "ID_SOCIO INTEGER NOT NULL, "
            + "NIF_SOCIO VARCHAR (9), "
            + "NOMBRE_SOCIO VARCHAR (50), "
            + "SIGLAS VARCHAR (2), "
            + "VIA VARCHAR (33), "
            + "NUMERO VARCHAR (5), "
            + "LETRA VARCHAR (2), "
            + "PISO VARCHAR (2), "
            + "MANO VARCHAR (2), "
            + "TELEFONO VARCHAR (9), "
            + "COD_PRO INTEGER (2), "
            + "COD_MUN INTEGER (3),  "
            + "CP VARCHAR (5), "
            + "COD_PAIS VARCHAR (2), "
            + "PARTICIPACION DOUBLE, "
            + "PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_SOCIO))",
            // Modificación de titulares reales

            "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_TITULARES_REALES (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "SIN_CAMBIOS BOOLEAN, "
            + "SIN_OBLIGACION BOOLEAN)",
            "CREATE TABLE IF NOT EXISTS TBN4_TITULAR (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "ID_TITULAR INTEGER NOT NULL, "
            + "NIF_TITULAR VARCHAR (20), "
            + "NOMBRE_TITULAR VARCHAR (60), "
            + "TITULAR_ALTA BOOLEAN, "
            + "TITULAR_MODIFICACION BOOLEAN, "
            + "TITULAR_BAJA BOOLEAN, "
            + "FECHA VARCHAR (10), "
            + " TIPO_DOCUMENTO_IDENTIFICATIVO VARCHAR (2),"
            + " TIPO_DI_DESCRIPCION VARCHAR (20),"
            + " COD_PAIS VARCHAR (2),"
            + " PAIS VARCHAR (40),"
            + " NACIONALIDAD VARCHAR (50),"
            + " FECHA_NACIMIENTO VARCHAR (10),"
            + " COD_PAIS_RESIDENCIA VARCHAR (2),"
            + " PAIS_RESIDENCIA VARCHAR (40),"
            + " PARTICIPACION DOUBLE,"
            + " DETALLE1 VARCHAR (50),"
            + " DETALLE2 VARCHAR (50),"
            + " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_TITULAR))",
            "CREATE TABLE  IF NOT EXISTS TBN4_CAMBIO_DOM (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE,"
            + " DOM_FISCAL BOOLEAN,"
            + " DOM_SOCIAL VARCHAR(1),"
            + " DA_CPO_1 VARCHAR (5),"
            + " DA_CPO_2 VARCHAR (5),"
            + " DA_LET_1 VARCHAR (2),"
            + " DA_LET_2 VARCHAR (2),"
            + " DA_MAN_1 VARCHAR (2),"
            + " DA_MAN_2 VARCHAR (2),"
            + " DA_MUN_1 INTEGER (2),"
            + " DA_MUN_2 INTEGER (2),"
            + " DA_NUM_1 VARCHAR (5),"
            + " DA_NUM_2 VARCHAR (5),"
            + " DA_PISO_1 VARCHAR (2),"
            + " DA_PISO_2 VARCHAR (2),"
            + " DA_PRO_1 INTEGER (2),"
            + " DA_PRO_2 INTEGER (2),"
            + " DA_SIG_1 VARCHAR (2),"
            + " DA_SIG_2 VARCHAR (2),"
            + " DA_TEL_1 VARCHAR (9),"
            + " DA_TEL_2 VARCHAR (9),"
            + " DA_VIA_1 VARCHAR (33),"
            + " DA_VIA_2 VARCHAR (33),"
            + " DN_CPO_1 VARCHAR (5),"
            + " DN_CPO_2 VARCHAR (5),"
            + " DN_LET_1 VARCHAR (2),"
            + " DN_LET_2 VARCHAR (2),"
            + " DN_MAN_1 VARCHAR (2),"
            + " DN_MAN_2 VARCHAR (2),"
            + " DN_MUN_1 INTEGER (2),"
            + " DN_MUN_2 INTEGER (2),"
            + " DN_NUM_1 VARCHAR (5),"
            + " DN_NUM_2 VARCHAR (5),"
            + " DN_PISO_1 VARCHAR (2),"
            + " DN_PISO_2 VARCHAR (2),"
            + " DN_PRO_1 INTEGER (2),"
            + " DN_PRO_2 INTEGER (2),"
            + " DN_SIG_1 VARCHAR (2),"
            + " DN_SIG_2 VARCHAR (2),"
            + " DN_TEL_1 VARCHAR (9),"
            + " DN_TEL_2 VARCHAR (9),"
            + " DN_VIA_1 VARCHAR (33),"
            + " DN_VIA_2 VARCHAR (33) )",
            // TABLA SOCIOS DISOLUCION SOCIEDAD
            "CREATE TABLE IF NOT EXISTS TBN4_EXTINCION_SOC (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "ID_EXTINCION INTEGER NOT NULL,"
            + " NIF_SOC VARCHAR (9),"
            + " NOMBRE_SOC VARCHAR (50),"
            + " PARTICIPACION_SOC DOUBLE,"
            + " PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_EXTINCION))",
            // TABLA DE ENTIDADES DE REGIMEN DE ATRIBUCION DE RENTAS
            "CREATE TABLE IF NOT EXISTS TBN4_ENT_REG_AT_REN ("
            + " IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, "
            + "ID_ATRIBUCION INTEGER NOT NULL,   "
            + "ENT_NIF VARCHAR (9), "
            + "ENT_NOMBRE VARCHAR (50), "
            + "EPIGRAFE VARCHAR (7),"
            + "SIGLAS VARCHAR (2), "
            + "VIA VARCHAR (33), "
            + "NUMERO VARCHAR (5), "
            + "LETRA VARCHAR (2), "
            + "PISO VARCHAR (2), "
            + "MANO VARCHAR (2), "
            + " TELEFONO VARCHAR (9), "
            + "COD_PRO INTEGER (2), "
            + "COD_MUN INTEGER (3), "
            + " CP VARCHAR (5), "
            + "PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ATRIBUCION))",
            "CREATE TABLE IF NOT EXISTS TBN4_SOLICITUD_NIF ("
            + " IDENTIFICADOR_SOLICITUD INTEGER NOT NULL,"
            + " IDENTIFICADOR_DECLARACION INTEGER,"
            + " NIF_SOLICITUD VARCHAR (9),"
            + " MAR_REP VARCHAR (1),"
            + " MAR_RES VARCHAR (1),"
            + " TIPO_G VARCHAR (1),"
            + " SOL_NIF_TIPO VARCHAR (1),"
            + " SOL_NIF_SUB_TIPO VARCHAR (1), "
            + " MAR_OT VARCHAR (1),"
            + " NOMBRE VARCHAR (50),"
            + " SIGLAS VARCHAR (2),"
            + " VIA VARCHAR (33),"
            + " NUMERO VARCHAR (5),"
            + " LETRA VARCHAR (2),"
            + " PISO VARCHAR (2),"
            + " MANO VARCHAR (2), "
            + " TELEFONO VARCHAR (9),"
            + " COD_PRO INTEGER (2),"
            + " COD_MUN INTEGER (3), "
            + " CP VARCHAR (5),"
            + " NOM_COM VARCHAR (60),"
            + " MAIL VARCHAR (100),"
            + " DINET VARCHAR (150), "
            + " ACUERDOS_FECHA VARCHAR (10),"
            + " CONSTITUCION_FECHA VARCHAR (10),"
            + " CAPITAL_SOCIAL DOUBLE,"
            + " ID_EPIGRAFE VARCHAR(10), "
            + " NIF_REPRESENTANTE VARCHAR (9),"
            + " NOMBRE_REPRESENTANTE VARCHAR (50),"
            + " COD_PAIS_REPRESENTANTE VARCHAR (2), "
            + " TITULO_REPRESENTACION VARCHAR (50),"
            + " SIGLAS_REPRESENTANTE VARCHAR (2),"
            + " VIA_REPRESENTANTE VARCHAR (33),"
            + " NUMERO_REPRESENTANTE VARCHAR (5),"
            + " LETRA_REPRESENTANTE VARCHAR (2),"
            + " PISO_REPRESENTANTE VARCHAR (2),"
            + " MANO_REPRESENTANTE VARCHAR (2), "
            + " TELEFONO_REPRESENTANTE VARCHAR (9),"
            + " COD_PROV_REPRESENTANTE INTEGER (2),"
            + " COD_MUNI_REPRESENTANTE INTEGER (3),"
            + " CP_REPRESENTANTE VARCHAR (2), "
            + " PRIMARY KEY (IDENTIFICADOR_SOLICITUD))"

        }
        );

    }

/*
 * Connects a tax-declaration model to the platform's declaration business interfaces by passing
 * each request to a per-screen handler or to a calculator chosen by calculation type and year.
 * Static combo lists are cached once in CargaInicial under the model code "YL26036D". Error
 * display combines screen property metadata read from the database with the platform's error
 * manager. Every persistence, validation and form method looks up
 * PantallaFactory.getInstance(pantalla) afresh, and every calculation looks up
 * CalculoFactory.getInstance(tipo, ejercicio), so the class holds no declaration state beyond its
 * two manager references. The import and lookup methods at the end return fixed values.
 */



	
	

	/**
	 * Fills three shared lists, each at most once. A list is loaded only while CargaInicial holds
	 * null for its name and "YL26036D", so repeated calls run no queries, and a list that came
	 * back empty but non-null is never reloaded.
	 */
	@Override
	public void cargarListasEstaticas() {
        // Sort spec handed to the loader: column CODIGO in ascending order.
        HashMap<String, String> hOrdenUso = new HashMap<>();
        hOrdenUso.put("CODIGO", "ASC");
        
        if (CargaInicial.getListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D") == null) {
            // Reads DATOS_TIPOS_USOS from the model database, passing null as the second argument
            // and a ComboClaveString as the item-type argument.
            List<Object> aLista = ListasCombosNegocio.cargarListaEstatica("DATOS_TIPOS_USOS",
                    null, hOrdenUso, new ComboClaveString(),
                    ConstantesModelo.BD_MODELO_YL036D);
            CargaInicial.setListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D", aLista);
        }
        
        // A separate map with the same CODIGO ascending ordering, built for the document-type
        // list.
        HashMap<String, String> hOrdenDI = new HashMap<>();
        hOrdenDI.put("CODIGO", "ASC");
        if (CargaInicial.getListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D") == null) {
            List<Object> aLista = ListasCombosNegocio.cargarListaEstatica("DATOS_TIPOS_DI",
                    null, hOrdenDI, new ComboClaveString(),
                    ConstantesModelo.BD_MODELO_YL036D);
            CargaInicial.setListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D", aLista);
        }
        
        //Lista de paises, cargada desde la base de datos de la plataforma
        if (CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D")== null) {
            // Unlike the other two lists, the country list passes an empty ArrayList and an empty
            // HashMap where the others pass null and an ordering map. It also reads
            // ConstantesLib.BD_PLATAFORMA instead of the model database.
            List<Object> aLista = ListasCombosNegocio.cargarListaEstatica("DATOS_PAIS", new ArrayList(), 
            		new HashMap(), 
            		new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
            
            // The key "ListaPaises" is written in a different style from the other two keys, so
            // readers must use it exactly as written.
            CargaInicial.setListaObjetosEstaticosModelos("ListaPaises", "YL26036D", aLista);
        }		
	}

	/**
	 * Loads the field metadata for one screen, then passes it with the errors to the error manager
	 * and returns that manager's answer. tipoAviso, mensajes and mostrarPopUp are forwarded
	 * unchanged, and the fifth argument is always true.
	 */
	@Override
	public boolean gestionErrores(AnchorPane panelDeclaracion,
			List<ValidationError> aErrores, int tipoAviso,
			String accessPantalla, MensajesResourceBundle mensajes,
			boolean mostrarPopUp) {

		// The query joins each screen field in PANTALLAS with its object definition, validation
		// method, primitive type limits and package; the LEFT JOINs keep fields that lack any of
		// these. The text ends at the opening quote of the PANTALLA filter, and accessPantalla is
		// supplied as the next argument, with the model database as source and the platform
		// database in the extra array.
		Map<String, HashMap<String, String>> hPropiedades = gestorPantallasNegocio
				.cargarPropiedadesBD(
						"SELECT P.OBJETO, P.PROPIEDAD, P.COMPONENTE, P.TIPO_COMPONENTE, O.OBLIGATORIO, O.TIPO_DATO, "
								+ "O.ADMITE_NEGATIVO, O.NOMBRE_CAMPO_ERROR, OP.PAQUETE, MV.CLASE_VALIDACION, MV.METODO, "
								+ "MV.ERROR_KEY, TP.PARTE_ENTERA, TP.PARTE_DECIMAL "
								+ "FROM PANTALLAS P "
								+ "LEFT JOIN OBJETOS O ON (O.OBJETO = P.OBJETO AND O.PROPIEDAD = P.PROPIEDAD) "
								+ "LEFT JOIN "
								+ "DATABASE1"
								+ ".METODOS_VALIDACION MV ON (O.ID_VALIDACION = MV.ID_VALIDACION) "
								+ "LEFT JOIN "
								+ "DATABASE1"
								+ ".TIPOS_PRIMITIVOS TP ON (O.TIPO_DATO = TP.TIPO_DATO)"
								+ "LEFT JOIN OBJETO_PAQUETE OP ON (O.OBJETO = OP.OBJETO) "
								+ "WHERE P.PANTALLA = '", accessPantalla,
						ConstantesModelo.BD_MODELO_YL036D,
						new String[] { ConstantesLib.BD_PLATAFORMA });

		// These casts require a LinkedHashMap from the metadata load and an ArrayList from the
		// caller; any other Map or List implementation throws ClassCastException here.
		return gestorErroresNegocio.gestionaErrores(tipoAviso,
				panelDeclaracion, (LinkedHashMap<String, HashMap<String, String>>) hPropiedades,
				(ArrayList<ValidationError>) aErrores, true, mensajes,
				mostrarPopUp);
	}

	/**
	 * Copies form data through the handler for pantalla. Like every method below that takes a
	 * Pantalla, it looks the handler up on each call and caches nothing here.
	 */
	@Override
	public Object volcarFormulario(Pantalla pantalla,
			AnchorPane panelDeclaracion,
			Map<String, HashMap<String, String>> hComponentes, T object) {
		return PantallaFactory.getInstance(pantalla).volcarFormulario(object,
				panelDeclaracion, hComponentes);
	}

	/**
	 * Validates one screen object in the context of the whole declaration; the anadirAListaErrores
	 * flag reaches the handler unchanged.
	 */
	@Override
	public List<ValidationError> validarPantalla(Pantalla pantalla, T object,
			DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {
		return PantallaFactory.getInstance(pantalla).validarPantalla(object,
				declaracion, mensajes, anadirAListaErrores);
	}

	/**
	 * Checks the attribution list for the screen. A PersistenceException from the handler
	 * propagates to the caller.
	 */
	@Override
	public List<ValidationError> validarAnexoObligatorio(Pantalla pantalla,
			List<ItemTablaAtribuciones> listaAtribuciones,
			MensajesResourceBundle mensajes, boolean anadirAListaErrores)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).validarAnexoObligatorio(
				listaAtribuciones, mensajes, anadirAListaErrores);
	}

	/**
	 * Validates a whole form, using the prior error list and the map of declaration objects, and
	 * returns the handler's ValidationError list.
	 */
	@Override
	public List<ValidationError> validarFormulario(Pantalla pantalla,
			List<ErrorValidacion> aErrores,
			Map<String, Object> objetosDeclaracion,
			DeclaracionModelo declaracion, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).validarFormulario(aErrores,
				objetosDeclaracion, declaracion, mensajes, anadirAListaErrores);
	}

	/**
	 * Saves one object under idDeclaracion and returns whatever the handler returns.
	 */
	@Override
	public Object grabar(Pantalla pantalla, T object, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabar(object, idDeclaracion);
	}

	/**
	 * The typed save methods from here to grabarIVA differ only in the entity type they accept and
	 * the handler method they reach.
	 */
	@Override
	public Object grabarOperacionesIntracomunitarias(Pantalla pantalla,
			OperacionesIntracomunitarias operacionesIntracomunitarias,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarOperacionesIntracomunitarias(
				operacionesIntracomunitarias, idDeclaracion);
	}

	@Override
	public Object grabarIVADeclaracion(Pantalla pantalla,
			DeclaracionModelo declaracion, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarIVADeclaracion(declaracion,
				idDeclaracion);
	}

	@Override
	public Object grabarActividadLugar(Pantalla pantalla,
			ActividadLugar actividadLugar,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarActividadLugar(
				actividadLugar, idDeclaracion);
	}

	@Override
	public Object grabarDeclaracionBis(Pantalla pantalla,
			DeclaracionModeloBis declaracionBis, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarDeclaracionBis(declaracionBis,
				idDeclaracion);
	}

	@Override
	public Object grabarActividad(Pantalla pantalla, Actividad actividad,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarActividad(actividad,
				idDeclaracion);
	}

	@Override
	public Object grabarIVA(Pantalla pantalla, DeclaracionModelo declaracion,
			long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarIVA(declaracion, idDeclaracion);
	}
	
	/**
	 * List overload that routes to grabarTodos and returns its map. A List<Object> argument
	 * selects this overload over the single-object grabar, because it is more specific than the
	 * erased T parameter.
	 */
	@Override
	public Map<String, Object> grabar(Pantalla pantalla, List<Object> objectList, long idDeclaracion) 
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).grabarTodos(
				objectList, idDeclaracion);
	}
	
	/**
	 * Loads by numeric id within idDeclaracion; the String overload further down loads by key
	 * instead.
	 */
	@Override
	public Object cargar(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargar(id, idDeclaracion);
	}

	@Override
	public Object cargarCausante(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarCausante(id, idDeclaracion);
	}
	
	public Object cargarTitularesReales(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarTitularesReales(id, idDeclaracion);
	}

	@Override
	public Object cargarOperacionesIntracomunitarias(Pantalla pantalla,
			long id, long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarOperacionesIntracomunitarias(
				id, idDeclaracion);
	}

	/**
	 * Same id and declaration lookup as the other loaders, with the NIF being requested passed to
	 * the handler as well.
	 */
	@Override
	public Object cargarSolicitudNIF(Pantalla pantalla, long id, long idDeclaracion, String nifSolicitud)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarSolicitudNIF(
				id, idDeclaracion, nifSolicitud);
	}

	@Override
	public Object cargarDatosCabecera(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarDatosCabecera(
				id, idDeclaracion);
	}

	@Override
	public Object cargarDeclaracionBis(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla)
				.cargarDeclaracionBis(id, idDeclaracion);
	}

	@Override
	public Object cargarCircunstancia(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarCircunstancia(id, idDeclaracion);
	}

	@Override
	public Object cargarEntidadesAtribucionRenta(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarEntidadesAtribucionRenta(
				id, idDeclaracion);
	}

	@Override
	public Object cargarActividadLugar(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarActividadLugar(id, idDeclaracion);
	}

	@Override
	public Object cargarActividadRegimenIRPFeIVA(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarActividadRegimenIRPFeIVA(
				id, idDeclaracion);
	}

	@Override
	public Object cargarDomicilioSocial(Pantalla pantalla, long id, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarDomicilioSocial(
				id, idDeclaracion);
	}

	@Override
	public Object cargarDatosDomicilioEstadoResidencia(Pantalla pantalla,
			long id, long idDeclaracion) throws PersistenceException {
		return PantallaFactory.getInstance(pantalla)
				.cargarDatosDomicilioEstadoResidencia(id, idDeclaracion);
	}

	/**
	 * Loads by a String key. A long id argument selects the other cargar at compile time.
	 */
	@Override
	public Object cargar(Pantalla pantalla, String key, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargar(key, idDeclaracion);
	}

	/**
	 * Updates one object; the list overload below reaches modificarTodos instead.
	 */
	@Override
	public Object modificar(Pantalla pantalla, T object, long idDeclaracion)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).modificar(object, idDeclaracion);
	}

	/**
	 * Updates several objects at once and returns the handler's map from modificarTodos.
	 */
	@Override
	public Map<String, Object> modificar(Pantalla pantalla, List<Object> objectList, long idDeclaracion) 
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).modificarTodos(
				objectList, idDeclaracion);
	}

	/**
	 * Deletes through the handler; nothing is returned, so failure shows only as
	 * PersistenceException.
	 */
	@Override
	public void eliminar(Pantalla pantalla, T object, long idDeclaracion)
			throws PersistenceException {
		PantallaFactory.getInstance(pantalla).eliminar(object, idDeclaracion);
	}

	/**
	 * Counts the records for id in the named table; the table name goes to the handler exactly as
	 * given.
	 */
	@Override
	public int cargarNumeroRegistros(Pantalla pantalla, String tabla, long id)
			throws PersistenceException {
		return PantallaFactory.getInstance(pantalla).cargarNumeroRegistros(
				tabla, id);
	}

	/**
	 * Every calculation method picks a calculator by TIPO_CALCULO and fiscal year on each call.
	 * This one returns nothing, so its whole effect is whatever that calculator does with object.
	 */
	@Override
	public void calcular(T object, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) {
		CalculoFactory.getInstance(tipo, ejercicio).calcular(object);
	}

	/**
	 * Returns the calculator's IVA2 result and propagates its PersistenceException.
	 */
	@Override
	public Object calcularIVA2(T object, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularIVA2(object);
	}

	@Override
	public Object calcularCasos(T object, Circunstancia circunstancia, String epigrafe, 
			ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {	
		// Note the interface method name calcularCasos maps to the calculator's calcularCaso, with
		// the circumstance and epigraph passed through.
		return CalculoFactory.getInstance(tipo, ejercicio).calcularCaso(
				object, circunstancia, epigrafe);
	}

	/**
	 * Passes a case code to the calculator for translation against object.
	 */
	@Override
	public Object traducirCaso(T object, String caso, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio)
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).traducirCaso(object, caso);
	}

	/**
	 * Returns the calculator's integer result for the fractional-payment obligation unchanged.
	 */
	@Override
	public int calcularObligPagoFrac(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularObligPagoFrac(declaracion);
	}

	/**
	 * The directaNormal string is passed to the calculator unchanged.
	 */
	@Override
	public Object calcularRNDirectaNormal(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, 
			int ejercicio, String directaNormal) throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularRNDirectaNormal(
				declaracion, directaNormal);
	}

	/**
	 * Same pattern as the normal direct method, for the simplified variant.
	 */
	@Override
	public Object calcularRNDirectaSimplificada(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, 
			int ejercicio, String directaSimplificada) throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularRNDirectaSimplificada(
				declaracion, directaSimplificada);
	}

	@Override
	public int calcularRNObligadoPagoFraccionado(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularRNObligadoPagoFraccionado(
				declaracion);
	}

	@Override
	public int calcularImpuestosEspecialesYOtros(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) 
			throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularImpuestosEspecialesYOtros(
				declaracion);
	}
	
	/**
	 * Combines object, place, circumstance and declaration in a single calculator call.
	 */
	@Override
	public Object calcularLugar(T object, ActividadLugar actividadLugar, 
			Circunstancia circunstancia, DeclaracionModelo declaracion, 
			ConstantesModelo.TIPO_CALCULO tipo, int ejercicio) throws PersistenceException {
		return CalculoFactory.getInstance(tipo, ejercicio).calcularLugar(object, 
				actividadLugar, circunstancia, declaracion);
	}
	/**
	 * Does nothing and never throws, despite the declared ExcepcionActividadSolapada; rs is not
	 * read.
	 */
	@Override
	public void importarActividadesBDEjercicioAnteriorAccess(ResultSet rs,
			Declarante declarante) throws ExcepcionActividadSolapada {		
	}
	/**
	 * Returns false for every declarant and header.
	 */
	@Override
	public boolean existeDeclaracionPorNifEjercicioYPeriodo(Declarante declarante, CabeceraDeclaracion cabecera) {
		return false;
	}
	/**
	 * Always returns null, so callers must check for null before using the map.
	 */
	@Override
	public Map<String, Object> recuperarReferenciaBienesInversion(CabeceraDeclaracion cabecera) {
		return null;
	}
	/**
	 * Returns false for any key and declaration id.
	 */
	@Override
	public boolean existeFacturaReferenciaBien(String keyBien, long idDeclaracion) {
		return false;
	}
	/**
	 * Returns null rather than an empty map.
	 */
	@Override
	public Map<Long, ArrayList<ValidationError>> validarActividades(DeclaracionModelo declaracion, MensajesResourceBundle mensajes) {
		return null;
	}
	/**
	 * Ignores every argument and returns null; the ResultSet is neither read nor closed here.
	 */
	@Override
	public LinkedHashMap<String, String> importarBDEjercicioAnteriorAccess(ResultSet rs, Declarante declarante, 
			Boolean esCabecera, String tipoOperacion, 
			Map<String, String> listaidsCabecerasSecuencias, boolean grabarListaAcumulados) 
			throws ExcepcionActividadSolapada{
		
		return null;
	}

	/**
	 * Same as the method above: no argument is used, nothing is thrown, and the result is null.
	 */
	@Override
	public LinkedHashMap<String, String> importarBDEjercicioAnteriorAccessImportesCero(ResultSet rs,
			Declarante declarante, Boolean esCabecera, String tipoOperacion,
			Map<String, String> listaidsCabecerasSecuencias, boolean grabarListaAcumulados) {
		
		return null;
	}

/*
 * Stores, reads, copies, deletes and exports 036/037 model declarations. It does this through the
 * shared platform database gateway and the model's own PersistenceService. A declaration header
 * goes to the platform schema, and the model data goes to the model schema keyed by the header id,
 * so the header must exist and carry its id before the model row is written. grabarDeclaracion and
 * duplicarDeclaracion follow that order. The other methods work only on the model tables or on the
 * export file.
 */



    @SuppressWarnings("unchecked")
    public Declaracion obtenerDatosDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera) {
        // Starts from a fresh object built from the declarant and header, so a caller gets this
        // object back when the database has no row for its id.
        DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);

        List<ArrayList<Object>> aListaDeclaraciones = new ArrayList<ArrayList<Object>>();
        List<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();

        List<Long> aValores = new ArrayList<Long>();
        aValores.add(Long.valueOf(declaracion.getId()));
        // Single equality condition on the declaration id, e.g. id 125 selects only rows whose
        // IDENTIFICADOR_DECLARACION is 125.
        aCondiciones.add(new CondicionesConsultas("IDENTIFICADOR_DECLARACION", (ArrayList<Long>) aValores, "IGUAL", ""));
        Map hCriteriosOrden = new HashMap();

        Map<String, Object> mObjetos = new HashMap<String, Object>();
        mObjetos.put(declaracion.getClass().getName(), declaracion);
        aListaDeclaraciones =
            (ArrayList<ArrayList<Object>>) gestorBDNegocio.select("DATOS_DECLARACION_MODELO", mObjetos, aCondiciones,
                new ArrayList<>(), hCriteriosOrden, ConstantesModelo.BD_MODELO_YL036D_USUARIO,
                new String[] { ConstantesModelo.BD_MODELO_YL036D });

        // Only the first object of the first row is used; any further rows are ignored.
        if (aListaDeclaraciones != null && aListaDeclaraciones.size() > 0) {

           ArrayList<Object> listaObjetos = aListaDeclaraciones.get(0);
           declaracion = (DeclaracionModelo) listaObjetos.get(0);
        }

        return declaracion;
    }

    @Override
    public boolean grabarDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera) {

        // Work is done only for a new header (id 0) whose model is not already "036/037", or for
        // any declarant NIF starting with "SOLIC" in any case. Every other header returns true
        // untouched. A null NIF throws here.
        if ((cabecera.getId() == 0 && !"036/037".equals(cabecera.getIdModelo()))
            || Stream.of("SOLIC").anyMatch(cabecera.getNifDeclarante().toUpperCase()::startsWith)) {

            // The family is forced before the header is stored, so every header saved here belongs
            // to "036/037".
            cabecera.setFamilia("036/037");

            Map<String, Object> mObjetosCabecera = new HashMap<>();
            mObjetosCabecera.put(cabecera.getClass().getName(), cabecera);

            boolean iRetorno = true;

            // Requests ("SOLIC" prefix) do not store a header in the platform database
            if (!Stream.of("SOLIC").anyMatch(cabecera.getNifDeclarante().toUpperCase()::startsWith)) {

                iRetorno = gestorBDNegocio.insert("DATOS_CABECERA", mObjetosCabecera, ConstantesLib.BD_PLATAFORMA_USUARIO,
                    null, new String[] { ConstantesLib.BD_PLATAFORMA });
            }

            if (iRetorno) {

                // Tables are created before the first model write, so a first save for a user does
                // not fail on missing tables.
                crearTablasModeloUsuario();

                DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);
                // The model row takes whatever id the header holds after the insert step, tying
                // both records together.
                declaracion.setId(cabecera.getId());

                try {

                    PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", declaracion, declaracion.getId());
                } catch (Exception e) {

                    // A persistence failure is logged with its full stack trace and reported as
                    // false; the header inserted above stays in place.
                    CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));

                    return false;
                }

                return true;

            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Upsert on the bis record for one declaration id; both branches set SocOblDec to "S".
     */
    @SuppressWarnings({ "unchecked" })
    public Object grabarDeclaracionModeloBis(DeclaracionModeloBis declaracionModeloBis,
        DeclaracionModelo declaracionModelo,
        long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        // An empty DeclaracionModeloBis is passed with the read, and the rows that come back are
        // cast to that type.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList =
            PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS",
                condiciones,
                new ArrayList<>(),
                new HashMap<>(),
                listaParametros,
                idDeclaracion);

        if (!valueList.isEmpty()) {

            // On an existing row the stored record replaces the argument, so only the flag
            // changes; the caller's other field values are not written.
            declaracionModeloBis = (DeclaracionModeloBis) valueList.get(0).get(0);
            declaracionModeloBis.setSocOblDec("S");

            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS",
                mapaWhere, declaracionModeloBis, idDeclaracion);
        } else {

            // With no stored row, the caller's object is stored as given, with its id set to
            // idDeclaracion.
            declaracionModeloBis.setSocOblDec("S");
            declaracionModeloBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS",
                declaracionModeloBis, idDeclaracion);
        }
    }

    public boolean duplicarDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera) {

        cabecera.setFamilia("036/037");
        // The source id is captured first because the target id for the copy is read from the same
        // header after the insert.
        long idADuplicar = cabecera.getId();

        List<HashMap<String, String>> resultado =
            gestorBDNegocio.selectGenerica(ConstantesLib.BD_PLATAFORMA_USUARIO,
                String.format("SELECT IDENTIFICADOR_MODELO_DECL FROM TBN4_CABECERA_DECLARACION WHERE IDENTIFICADOR_CABECERA_DECL = %d", cabecera.getId()));

        if (resultado != null && !resultado.isEmpty()) {

            cabecera.setIdModelo(resultado.get(0).get("IDENTIFICADOR_MODELO_DECL"));
        } else {

            // With no stored source header nothing is inserted and the copy is refused.
            return false;
        }

        Map<String, Object> mObjetosCabecera = new HashMap<>();
        mObjetosCabecera.put(cabecera.getClass().getName(), cabecera);

        boolean iRetorno =
            gestorBDNegocio.insert("DATOS_CABECERA", mObjetosCabecera, ConstantesLib.BD_PLATAFORMA_USUARIO, null,
                new String[] { ConstantesLib.BD_PLATAFORMA });

        if (!iRetorno) {
            return false;
        }

        // Copies the model-schema data from the source id to the new header's id; a failure here
        // leaves the new header in place.
        if (!gestorBDNegocio.duplicarModelo(Long.toString(idADuplicar),
            Long.toString(cabecera.getId()),
            ConstantesModelo.BD_MODELO_YL036D_USUARIO,
            ConstantesModelo.BD_MODELO_YL036D)) {

            return false;
        }

        return true;
    }

    public boolean eliminarDeclaracion(List<Long> listaIds, List<CabeceraDeclaracion> listaCabeceras) {
        Map<String, Object> hCondiciones = new HashMap<String, Object>();
        // All ids go under one key, so a single delete call covers the whole list.
        hCondiciones.put("IDENTIFICADOR_DECLARACION", listaIds);

        return gestorBDNegocio.delete("DATOS_DECLARACION_MODELO", (HashMap<String, Object>) hCondiciones, ConstantesModelo.BD_MODELO_YL036D_USUARIO,
            new String[] { ConstantesModelo.BD_MODELO_YL036D });
    }

    @Override
    public boolean generarFicheroDatos(ArrayList<DeclaracionCompleta> lista, String rutaFicherosMI) {

        // Any locale language other than "eu" falls back to Spanish.
        String idioma = (LocaleAplicacion.getLocale().getLanguage().equalsIgnoreCase("EU")) ? "EU" : "ES";
        IGestorFicherosPANegocio gestorFicheros = NegocioFactoryLM.getGestorFicherosPANegocioImp();

        try {
            // Country and province lists are loaded before the file manager is initialised and
            // lines are generated.
            MetodosComunes.cargarListaPaises();
            MetodosComunes.cargarListaProvincias();

            // Model, year and period come from the first entry only; an empty list throws here and
            // ends in the catch, returning false.
            gestorFicheros.inicializar(lista.get(0).getDeclaracion().getModelo(),
                Integer.toString(lista.get(0).getDeclaracion().getEjercicio()),
                lista.get(0).getDeclaracion().getPeriodo(),
                idioma);

            List<String> lineas = new ArrayList<>();
            generarDatosDeclaracion(lista.get(0), lineas, gestorFicheros, idioma);
            // Lines are written to BFADAT.txt inside the given folder with the library's default
            // encoding.
            MetodosComunes.escribeFicheroADisco(lineas,
                MetodosComunes.generaRutaNormalizada(rutaFicherosMI, "BFADAT.txt"),
                ConstantesLib.DEFAULT_ENCODING);

            return true;
        } catch (Exception e) {

            // Only the exception message is logged, not the stack trace.
            CargaInicial.getLog().error(e.getMessage());

            return false;
        }
    }

/*
 * Builds the positional-record lines of a declaration into a caller-supplied list. It first loads
 * the section data by declaration id and sets the entity-type code on the declaration. It then
 * writes the R01 and R05 records from one shared key/value map and hands that same map to the
 * domicile generator, followed by the literal, representative and listing generators. Last, it
 * gathers "partida" lines from the file manager and from fixed partida numbers chosen by the
 * loaded data, sorts them, and appends them. The order of the steps matters: the declarant NIF is
 * blanked only between building the map and writing R05, then restored.
 */


	/**
	 *  Genera las líneas del registro de posiciones con los datos de una declaración.
	 *
	 * @param declaracion
	 *            Declaración completa de la que se generan los registros
	 * @param lineas
	 *            Lista a la que se añaden las líneas generadas
	 * @param gestorFicheros
	 *            Gestor que genera los registros de posiciones
	 * @param idioma
	 *            String con el nombre del idioma elegido.
	 * @throws Exception
	 */
	private void generarDatosDeclaracion(final DeclaracionCompleta declaracion, final List<String> lineas, final IGestorFicherosPANegocio gestorFicheros, String idioma)
			throws Exception {

		/*1. Cargar los datos de las secciones*/
		//OperacionesIntracomunitarias
		OperacionesIntracomunitarias operacion = (OperacionesIntracomunitarias) PantallaOperacionesIntracomunitariasNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
		// Operaciones BIS Infomación adicional
		DeclaracionModeloBis decBis = (DeclaracionModeloBis) PantallaListaActividadesNegocioImp.getInstance().cargarDeclaracionBis(declaracion.getCabeceraDeclaracion().getId(), 0L);

		//Actividades
		List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(declaracion.getCabeceraDeclaracion().getId());

		// With no activities, a blank Actividad keeps the later id checks from failing. Otherwise
		// only the first activity drives the régimen lookup.
		Actividad actividad;
		if (actividades.isEmpty()) {
			// Si no hay actividades creamos una vacia para poder manejar los datos
			actividad = new Actividad();
		} else {
			// Se toma la primera actividad
			actividad = actividades.get(0);
		}

		// Actividad Regimen
		ActividadRegimen actividadRegimen = new ActividadRegimen();
		// The régimen is loaded only when the activity id, as text, is neither empty nor zero and
		// is not -1. A blank activity therefore leaves actividadRegimen as a new, empty object.
		if ((!MetodosComunes.esVacioOCero(String.valueOf(actividad.getIdActividad())) && actividad.getIdActividad() != -1L)) {
			Object o = null;
			Map<String, Object> mapaCargaActividadRegimen = null;
			// cargar returns an Object that is really a map keyed by class name. The régimen comes
			// from the ActividadRegimen key, so a missing key yields null, which the null check in
			// step 11 handles.
			o = PantallaActividadRegimenNegocioImp.getInstance().cargar(actividad.getIdActividad(), declaracion.getCabeceraDeclaracion().getId());
			mapaCargaActividadRegimen = (Map<String, Object>) o;
			actividadRegimen = (ActividadRegimen) mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());
		}


		// 2. Adaptación en registro R05
		Map<String, Object> datosRegistro = new HashMap<String, Object>();
		// Adaptación de Comunidad de bienes
		if (ValidacionesDeclarante.isComunidadBienes((DeclaracionModelo) declaracion.getDeclaracion())) {
			// The checks run in order and the first match wins: comunidad de bienes sets "C",
			// sociedad civil sets "S", and UTE or otras asociaciones sets "O". Any other case
			// keeps its tipoEntidad. This happens before R01/R05 are built so both records carry
			// the code.
			DeclaracionModelo declaracionAux = (DeclaracionModelo) declaracion.getDeclaracion();
			declaracionAux.setTipoEntidad("C");
			declaracion.setDeclaracion(declaracionAux);
		}
		// Adaptación de Sociedad civil
		else if (ValidacionesDeclarante.isSociedadCivil((DeclaracionModelo) declaracion.getDeclaracion())) {
			DeclaracionModelo declaracionAux = (DeclaracionModelo) declaracion.getDeclaracion();
			declaracionAux.setTipoEntidad("S");
			declaracion.setDeclaracion(declaracionAux);
		} else if(ValidacionesDeclarante.isUnionTemporalEmpresas((DeclaracionModelo) declaracion.getDeclaracion()) || ValidacionesDeclarante.isOtrasAsociaciones((DeclaracionModelo) declaracion.getDeclaracion())){
			DeclaracionModelo declaracionAux = (DeclaracionModelo) declaracion.getDeclaracion();
			declaracionAux.setTipoEntidad("O");
			declaracion.setDeclaracion(declaracionAux);
		}
		// Datos de la solicitud del NIF, si existe
		SolicitudNIFModelo solicitud = (SolicitudNIFModelo) PantallaSolicitudNIFNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
		// The "SolicitudNIF" key is added only when a solicitud exists, so the record builder may
		// find it absent.
		if (solicitud != null) {
			datosRegistro.put("SolicitudNIF", solicitud);
		}

		// The real NIF is captured before any blanking. It is needed to restore the declarant
		// after R05 and for the legal-entity check below.
		String nifDeclarante = declaracion.getCabeceraDeclaracion().getNifDeclarante();
		// En solicitudes de NIF se deja el NIF en blanco para los registros R01 y R05
		if (ValidacionesDeclarante.isSolicitudNif(declaracion.getCabeceraDeclaracion().getNifDeclarante())) {
			// The blank is written onto the declarant object itself, not a copy. R01 and R05,
			// which read that same object through the map, therefore both see it.
			declaracion.getDeclaracion().getDeclarante().setNif("         ");
		}
		// The map is reused for every record, and entries only accumulate. Later records see
		// everything put here plus later additions.
		datosRegistro.put("CabeceraDeclaracion", declaracion.getCabeceraDeclaracion());
		datosRegistro.put("Declarante", declaracion.getDeclaracion().getDeclarante());
		datosRegistro.put("DatosEspecificosDeclaracion036", declaracion.getDeclaracion().getDeclarante().getDatosEspecificosDeclaracion036());
		datosRegistro.put("DatosPresentacion", declaracion.getDatosPresentacion());



		// Datos domicilio fiscal para el registro R05
		if (ValidacionesGenericas.esNifJuridico(nifDeclarante)){
			Direccion direccion = new Direccion();

			// If no CambioDomicilio exists, the Direccion stays empty but is still stored.
			CambioDomicilio cambioDom = (CambioDomicilio) PantallaDatosCambioDomicilioNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
			String comboDomFiscalDASiglas ="";
			String comboDomSocialDASiglas ="";
			String comboDomFiscalDNSiglas ="";
			String comboDomSocialDNSiglas ="";

			if (cambioDom != null) {
				comboDomFiscalDASiglas = cambioDom.getDomFiscalDASiglas();
				comboDomSocialDASiglas = cambioDom.getDomSocialDASiglas();
				comboDomFiscalDNSiglas = cambioDom.getDomFiscalDNSiglas();
				comboDomSocialDNSiglas = cambioDom.getDomSocialDNSiglas();

				// Descripcion and escalera are forced empty because CambioDomicilio supplies no
				// value for them.
				direccion.setDescripcion("");
				direccion.setSiglasVia(cambioDom.getDomFiscalDASiglas());
				direccion.setVia(cambioDom.getDomFiscalDAVia());
				direccion.setNumero(cambioDom.getDomFiscalDANum());
				direccion.setLetra(cambioDom.getDomFiscalDALetra());
				direccion.setEscalera("");
				direccion.setPiso(cambioDom.getDomFiscalDAPiso());
				direccion.setMano(cambioDom.getDomFiscalDAMano());
				direccion.setCodMuni(cambioDom.getDomFiscalDAMunicipio());

				String descMunicipio = "";
				// The municipality name is looked up from both the municipality and province codes
				// in the chosen language. The province name, below, needs only the province code.
				descMunicipio = obtenerDescMunicipio(cambioDom.getDomFiscalDAMunicipio(), cambioDom.getDomFiscalDAProvincia(), idioma);

				direccion.setNombreMunicipio(descMunicipio);
				direccion.setCodPostal(cambioDom.getDomFiscalDACodPostal());

				String descProvisinca = "";
				descProvisinca = obtenerDescProvincia(cambioDom.getDomFiscalDAProvincia(), idioma);

				direccion.setNombreProvincia(descProvisinca);
				direccion.setCodProv(cambioDom.getDomFiscalDAProvincia());
			}

			datosRegistro.put("Direccion", direccion);
		}else{
			datosRegistro.put("Direccion", new Direccion());
		}

		// The first phone flagged as default is used; if none is flagged, an empty Telefono is
		// used, so the key is always present. Emails follow the same rule on the next line.
		datosRegistro.put("Telefono", declaracion.getDeclaracion().getDeclarante().getTelefonos().stream().filter(Telefono::isMarcaDefecto).findFirst().orElse(new Telefono()));
		datosRegistro.put("Email", declaracion.getDeclaracion().getDeclarante().getEmails().stream().filter(Email::isMarcaDefecto).findFirst().orElse(new Email()));
		// R01 is written before "DeclaracionModelo" is added to the map. Only R05 and later
		// records see that entry.
		lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R01.getValue(), datosRegistro));

		// 3. Datos base de modelo R05
		datosRegistro.put("DeclaracionModelo", declaracion.getDeclaracion());
		lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R05.getValue(), datosRegistro));
		// After R05 the real NIF is put back and the map entry re-put, so the domicile and later
		// generators receive the true NIF.
		if (ValidacionesDeclarante.isSolicitudNif(declaracion.getCabeceraDeclaracion().getNifDeclarante())) {
			declaracion.getDeclaracion().getDeclarante().setNif(nifDeclarante);
			datosRegistro.put("Declarante", declaracion.getDeclaracion().getDeclarante());
		}
		// The domicile generator receives the same accumulated map, including the restored
		// declarant.
		generarDomicilios(declaracion, lineas, gestorFicheros, datosRegistro);
		// 5. Literales
		generarLiterales((DeclaracionModelo) declaracion.getDeclaracion(), lineas, gestorFicheros, operacion, actividadRegimen);
		// Representante
		if (!declaracion.getDeclaracion().getDeclarante().getRepresentantes().isEmpty() && !MetodosComunes.esVacio(((Representante) declaracion.getDeclaracion().getDeclarante().getRepresentantes().get(0)).getNif())) {
			if ("036".equalsIgnoreCase(declaracion.getDeclaracion().getModelo())) {
				generarRepresentante(declaracion, lineas, gestorFicheros, idioma);
			}
		}
		// 6. Listados
		generarListados(declaracion, lineas, gestorFicheros, idioma, operacion);

		// 7. todos los literales para calcular las partidas
		List<String> lineasPartidas = new ArrayList<String>();
		// Partidas for the declaration itself are always generated. Further ones depend on the
		// model id below, with "036" compared exactly.
		lineasPartidas.addAll(gestorFicheros.generarPartidas036(declaracion.getDeclaracion(), ConstantesModelo.BD_MODELO_YL036D, "DeclaracionModelo"));

		// Model "036" adds the bis data, the intracommunity operations and, for non-residents, the
		// residence domicile. Any other model instead uses the activity régimen.
		if ("036".equals(declaracion.getCabeceraDeclaracion().getIdModelo())) {
			// 8. Operaciones BIS Infomación adicional
			if (decBis != null) {
				lineasPartidas.addAll(gestorFicheros.generarPartidas036(decBis, ConstantesModelo.BD_MODELO_YL036D, "DeclaracionModeloBis"));
			}
			// 9. Operaciones Intracomunitarias
			if (operacion != null) {
				lineasPartidas.addAll(gestorFicheros.generarPartidas036(operacion, ConstantesModelo.BD_MODELO_YL036D, "OperacionesIntracomunitarias"));
			}
			// 10. No es residente español
			if (!ValidacionesDeclarante.isResidenteEspanyol(declaracion.getDeclaracion())) {
				// The residence domicile is loaded only for non-residents, and adds partidas only
				// if it was found.
				DomicilioEstadoResidencia domicilio = (DomicilioEstadoResidencia) PantallaDomicilioEstadoResidenciaNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
				if (domicilio != null) {
					lineasPartidas.addAll(gestorFicheros.generarPartidas036(domicilio, ConstantesModelo.BD_MODELO_YL036D, "DomicilioEstadoResidencia"));
				}
			}
		}else{
		// 11. Actividad regimen


			if (actividadRegimen != null) {
				if (actividadRegimen != null) {
					// Each field maps each code to a fixed partida. IRPF estimación directa:
					// OPC→65, REV→66, EXC→67. IVA simplificado: REN→71, REV→72, EXC→73. IVA AGP:
					// REN→74, REV→75, EXC→76. Any other value adds nothing.
					if ("OPC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
						lineasPartidas.add(generarPartidasManuales(65));
					} else if ("REV".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
						lineasPartidas.add(generarPartidasManuales(66));
					} else if ("EXC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
						lineasPartidas.add(generarPartidasManuales(67));
					}

					// IVA RegEspSimp
					if ("REN".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						lineasPartidas.add(generarPartidasManuales(71));
					} else if ("REV".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						lineasPartidas.add(generarPartidasManuales(72));
					} else if ("EXC".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						lineasPartidas.add(generarPartidasManuales(73));
					}

					// IVA AgriGanPesc
					if ("REN".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
						lineasPartidas.add(generarPartidasManuales(74));
					} else if ("REV".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
						lineasPartidas.add(generarPartidasManuales(75));
					} else if ("EXC".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
						lineasPartidas.add(generarPartidasManuales(76));
					}
				}

				// The régimen partidas are added after the manual ones. Position does not matter
				// because all partidas are sorted at the end.
				lineasPartidas.addAll(gestorFicheros.generarPartidas036(actividadRegimen, ConstantesModelo.BD_MODELO_YL036D, "ActividadRegimen"));
			}
		}


		// 12. Manuales

		CambioDomicilio cambioDom = (CambioDomicilio) PantallaDatosCambioDomicilioNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
		String comboDomFiscalDASiglas ="";
		String comboDomSocialDASiglas ="";
		String comboDomFiscalDNSiglas ="";
		String comboDomSocialDNSiglas ="";

		// Without a CambioDomicilio the four siglas stay empty strings. Partida 54 then depends
		// only on the atribuciones.
		if (cambioDom != null) {
			comboDomFiscalDASiglas = cambioDom.getDomFiscalDASiglas();
			comboDomSocialDASiglas = cambioDom.getDomSocialDASiglas();
			comboDomFiscalDNSiglas = cambioDom.getDomFiscalDNSiglas();
			comboDomSocialDNSiglas = cambioDom.getDomSocialDNSiglas();
		}



		new DeclaracionModelo(declaracion.getDeclaracion().getDeclarante(), declaracion.getCabeceraDeclaracion());
		// The cast gives the typed declaration needed by the intracommunity and titulares-reales
		// checks further down.
		DeclaracionModelo declaracionDatos = (DeclaracionModelo) declaracion.getDeclaracion();
		//SOCIOS
		ListasPantallas listasPantallas = new ListasPantallas();

		List<Socio> socios = listasPantallas.cargarListaSocios(declaracion.getCabeceraDeclaracion().getId(), null);

		// Partida 50 is added once when any socio exists; partícipes add 51 the same way below.
		if (!socios.isEmpty()) {
			lineasPartidas.add(generarPartidasManuales(50));
		}

		// PRTICIPES
		List<Participe> participes = listasPantallas.cargarListaParticipes(declaracion.getCabeceraDeclaracion().getId(), null);
		if (!participes.isEmpty()) {
			lineasPartidas.add(generarPartidasManuales(51));
		}

		//ANEXOS DE DETALLE DE ACTIVIDAD Y LUGAR DE DESARROLLO DE ACTIVIDAD

		List<Actividad> listadoACT = listasPantallas.cargarListaActividades(declaracion.getCabeceraDeclaracion().getId(), null, declaracion.getCabeceraDeclaracion().getIdEjercicio());
		// Partida 52 is added once if any activity has a place with both province and municipality
		// non-empty and non-zero, or has at least one local. The loop stops at the first hit. For
		// example, with three activities where the second has a province and municipality, the
		// third is never loaded.
		if (listadoACT != null && !listadoACT.isEmpty()) {
			boolean marcaAnexo3 = false;
			for (Actividad act : listadoACT) {

				PantallaDatosActividadNegocioImp lugarNegocio = PantallaDatosActividadNegocioImp.getInstance();
				ActividadLugar actLug = (ActividadLugar) lugarNegocio.cargarActividadLugar(act.getIdActividad(), declaracion.getCabeceraDeclaracion().getId());

				if (actLug != null && !MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodProv())) && !MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodMuni()))) {
					marcaAnexo3 = true;
					break;
				}

				ArrayList<CondicionesConsultas> aCondiciones = null;
				aCondiciones = new ArrayList<>();
				ArrayList<Long> aValoresNombre = new ArrayList<>();
				aValoresNombre.add(act.getIdActividad());
				// This condition restricts the locales to those whose KEY_ACTIVIDAD equals the
				// current activity id. It is joined with AND.
				aCondiciones.add(new CondicionesConsultas("KEY_ACTIVIDAD", aValoresNombre, "IGUAL", "AND"));
				List<ActividadLocales> locales = listasPantallas.cargarListaLocales(declaracion.getCabeceraDeclaracion().getId(), aCondiciones);
				if (locales != null && !locales.isEmpty()) {
					marcaAnexo3 = true;
					break;
				}

			}
			if (marcaAnexo3) {
				lineasPartidas.add(generarPartidasManuales(52));

			}

		}

		// Partida 53 follows the same rule used to enable the intracommunity operations section.
		if (ValidacionesDeclarante.habilitarOperacionesIntracomunitarias(declaracionDatos)) {
			lineasPartidas.add(generarPartidasManuales(53));

		}

		List<Atribucion> entidades = listasPantallas.cargarListaAtribuciones(declaracion.getCabeceraDeclaracion().getId(), null);
		// Partida 54 is added when any of the four domicile siglas is non-empty or at least one
		// atribución exists.
		if (!MetodosComunes.esVacio(comboDomFiscalDASiglas) || !MetodosComunes.esVacio(comboDomSocialDASiglas) ||
				!MetodosComunes.esVacio(comboDomFiscalDNSiglas) || !MetodosComunes.esVacio(comboDomSocialDNSiglas) ||
				(entidades != null && !entidades.isEmpty())) {
			lineasPartidas.add(generarPartidasManuales(54));
		}

		// CHECKs partida 55
		IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
		DeclaracionModeloBis declaracionBis = new DeclaracionModeloBis();

		try {
			// If loading throws PersistenceException, the trace is printed and declaracionBis
			// keeps the new instance created above. The checks below then see that instance's
			// values instead of stopping the generation.
			declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargarDeclaracionBis(new PantallaResumen(), declaracion.getCabeceraDeclaracion().getId(), declaracion.getCabeceraDeclaracion().getId());
		} catch (PersistenceException e) {

			e.printStackTrace();
		}

		if (declaracionBis != null) {

			List<ExtincionSoc> sociedades = listasPantallas.cargarListaExtincionSoc(declaracion.getCabeceraDeclaracion().getId(), null);

			// Because && binds tighter than ||, this reads as: (disolución, absorción or escisión,
			// together with a non-empty sociedades list) or otra extinción. For example, otra
			// extinción alone with no sociedades still adds 55.
			if ((declaracionBis.isExtSocDisolucion() || declaracionBis.isExtSocAbsorcion() || declaracionBis.isExtSocEscision())
					&& !sociedades.isEmpty() || declaracionBis.isExtSocOtrExtincion()) {
				lineasPartidas.add(generarPartidasManuales(55));
			}
			// Each extinction flag adds its own partida independently (320 to 323), whether or not
			// sociedades exist.
			if (declaracionBis.isExtSocDisolucion()) {
				lineasPartidas.add(generarPartidasManuales(320));
			}
			if (declaracionBis.isExtSocAbsorcion()) {
				lineasPartidas.add(generarPartidasManuales(321));
			}
			if (declaracionBis.isExtSocEscision()) {
				lineasPartidas.add(generarPartidasManuales(322));
			}
			if (declaracionBis.isExtSocOtrExtincion()) {
				lineasPartidas.add(generarPartidasManuales(323));
			}
		}
		// Partida 432 follows the rule that enables the titulares reales section.
		if (ValidacionesDeclarante.habilitarTitularesReales(declaracionDatos)) {
			lineasPartidas.add(generarPartidasManuales(432));
		}
		// Partidas ordenadas por su número (posiciones 5 a 9 de la línea)
		lineasPartidas.sort((s1, s2) -> s1.substring(5, 9).compareTo(s2.substring(5, 9)));
		// The partidas always come after every record line built above, in the order given by the
		// text sort on the characters at indices 5 to 8. That comparison is by characters, not by
		// number, and every partida line must be at least nine characters long or substring
		// throws.
		lineas.addAll(lineasPartidas);

	}

/*
 * Turns a loaded declaration and its related screen data into fixed-position text records. Each
 * generator fills one entity, stores it in a map under the entity's simple class name, and asks
 * IGestorFicherosPANegocio.obtenerRegistroPosiciones to lay it out as record type R08, R09, R10 or
 * R11. The resulting line is appended to the caller's list. Related data is loaded on demand from
 * singleton screen services, keyed by a declaration id and 0L. Dates are rewritten from dd/MM/yyyy
 * to yyyyMMdd, and descriptive texts are cut to the widths the records allow; the order in which
 * the caller runs the generators sets the order of the records.
 */

	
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
		
		String idioma = LocaleAplicacion.getLocale().getLanguage().equalsIgnoreCase("EU") ? "EU" : "ES";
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
			switch (decCompleta.getCBajaOtrasCausasCodCausaEnum()) {
			
			case CES:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.cese", new Object[0]));
				break;
			case JUB:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.jubilacion", new Object[0]));
				break;
			case FAL:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.fallecimiento", new Object[0]));
				break;
			case DIS:
				datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.disolucion", new Object[0]));
				break;
			case OTR:
				// For the fifth case the user's free text wins; the generic "otros" message is
				// used only when that text is empty.
				if (!MetodosComunes.esVacio(decCompleta.getCBajaTextoOtros())) {
					datosPresentacion.setCeseCausa(decCompleta.getCBajaTextoOtros());
				} else {
					datosPresentacion.setCeseCausa(bundle.obtenerMensajePorCodigo("036.pantalla.causas.baja.otros", new Object[0]));
				}
				break;
			case VACIO:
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

/*
 * Builds the fixed-position text lines of a declaration file, one string per record, appended to a
 * caller-supplied list. generarListados passes the declaration id to one generator per record
 * type, in a fixed order that sets the order of records in the output. Most generators load rows
 * through a shared ListasPantallas and fill description fields on each entity in place. Each then
 * puts the entity into a map and asks IGestorFicherosPANegocio.obtenerRegistroPosiciones for the
 * formatted line. Model 036 also gets activity records before the holder records.
 */

	/**
	 * Genera los registros de 12, 13, 14, 15, 17, 19 y 23
	 */
	private void generarListados(DeclaracionCompleta declaracion,
			List<String> lineas, IGestorFicherosPANegocio gestorFicheros, String idioma,
			OperacionesIntracomunitarias operacion) throws Exception {
		// One ListasPantallas instance is shared by every generator below that loads a list for
		// this declaration.
		ListasPantallas listasPantallas = new ListasPantallas();
		// Output order is records 12, 13, 14, 15, 17, 19, then activities (036 only), then 23;
		// reordering these calls reorders the file.
		generarSocios(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas, idioma);
		generarParticipes(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas, idioma);
		generarSociedadExt(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas);
		generarEntidades(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas,idioma);
		generarCambioDomicilio(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, idioma);
		generarObservaciones((DeclaracionModelo) declaracion.getDeclaracion(), lineas, gestorFicheros);
		// Calling equalsIgnoreCase on the literal means a null model simply skips the activity
		// records.
		if("036".equalsIgnoreCase(declaracion.getDeclaracion().getModelo())) {
			generarActividades((DeclaracionModelo)declaracion.getDeclaracion(), lineas, gestorFicheros, listasPantallas, idioma);
		}
		generarLTitular(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas,idioma);
	}	
	
	/**
	 * Genera el registro 12. Socios residentes
	 */
	private void generarSocios(long idDeclaracion, List<String> lineas,IGestorFicherosPANegocio gestorFicheros,
			ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		// An empty list produces no record 12 at all.
		List<Socio> socios = listasPantallas.cargarListaSocios(idDeclaracion, null);
		if(!socios.isEmpty()) {
			// One map is reused for every row; the "Socio" key is overwritten each pass, so each
			// record sees only the current partner.
			Map<String, Object> datosRegistro = new HashMap<>();		
			for (Socio socio : socios) {				
				
				// AJUSTES PARA IMPRESION
				// 1. Cargamos el nacion
				datosRegistro.put("Socio", socio);				
				// Takes the first country combo whose code matches codPais ignoring case; idioma
				// "ES" selects descripcionC, any other value descripcionE, and with no match
				// nacion keeps its previous value.
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(socio.getCodPais())).findFirst().ifPresent(c -> socio.setNacion("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));				
				// 2. Literal provincia
				socio.setProvincia(obtenerDescProvincia(socio.getCodProv(), idioma));
				// 3. Literal municipio
				socio.setMunicipio(obtenerDescMunicipio(socio.getCodMuni(), socio.getCodProv(), idioma));
				
				// The map holds the same Socio reference that was just edited, so the province,
				// municipality and country texts set above are visible when the line is built.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R12.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	/**
	 * Genera el registro 23.
	 */
	private void generarTitular(long idDeclaracion, List<String> lineas, IGestorFicherosPANegocio gestorFicheros,
			ListasPantallas listasPantallas, String idioma) throws Exception {
		
		String registro;
		// Loads the same holder list that generarLTitular uses.
		List<Titular> lTitular = listasPantallas.cargarListaTitular(idDeclaracion, null);
		if(!lTitular.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();				
			for (Titular titular : lTitular) {

				// AJUSTES PARA IMPRESION
				// 1. Cargamos pais de nacionalidad
				datosRegistro.put("Titular", titular);				
				// Nationality and fiscal-residence countries are resolved separately with the same
				// first-match, language-dependent rule, and each is left unchanged if no code
				// matches.
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPais())).findFirst().ifPresent(c -> titular.setPais("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));
				// 2. Cargamos pais de residencia fiscal
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPaisResi())).findFirst().ifPresent(c -> titular.setPaisResi("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));

				// Each holder yields one record 23, using the "Titular" key that is overwritten on
				// every pass.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R23.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	/**
	 * Genera los registro 13. Partícipes o beneficiarios
	 */
	private void generarParticipes(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		List<Participe> participes = listasPantallas.cargarListaParticipes(idDeclaracion, null);
		if(!participes.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();
			for (Participe participe : participes) {
				// AJUSTES PARA IMPRESION
				// 1. Cargamos nación
				datosRegistro.put("Participe", participe);				
				// The country name is resolved the same way as for partners: first matching code,
				// with the "ES" language choosing descripcionC.
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(participe.getCodPais())).findFirst().ifPresent(c -> participe.setNacion("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));				
				// 2. Provincia
				String descripcionProvincia = "";
				descripcionProvincia = obtenerDescProvincia(participe.getCodProv(), idioma);
				// Province text is cut to its first 15 characters; "Santa Cruz de Tenerife" (22)
				// becomes "Santa Cruz de T".
				if(descripcionProvincia.length()>15) {
					descripcionProvincia = obtenerDescProvincia(participe.getCodProv(), idioma).substring(0, 15);
				}
				participe.setProvincia(descripcionProvincia);
				// 3. Municipio
				String descripcionMunicipio = "";
				descripcionMunicipio = obtenerDescMunicipio(participe.getCodMuni(), participe.getCodProv(), idioma);
				// Municipality text is cut to its first 12 characters, so a 20-character name
				// keeps only characters 0 to 11.
				if(descripcionMunicipio.length()>12) {
					descripcionMunicipio = descripcionMunicipio.substring(0, 12);
				}
				participe.setMunicipio(descripcionMunicipio);
				
				// Record 13 is built from the trimmed participant texts set just above.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R13.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	/**
	 * Genera los registro 23.
	 */
	private void generarLTitular(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		// Holder rows for record 23, one line per holder, in the order the list returns them.
		List<Titular> lTitular = listasPantallas.cargarListaTitular(idDeclaracion, null);
		if (!lTitular.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();			
			for (Titular titular : lTitular) {
				// AJUSTES PARA IMPRESION
				// 1. Model, Cargamos valores a mostrar en funcion de los checkboxes para el listado
				datosRegistro.put("Titular", titular);
				// The three flags are tested in sequence and each overwrites all three marks, so
				// when several are set, baja wins over modificación, which wins over alta; with
				// none set the marks are left untouched.
				if (titular.isCheckAlta()) {
					titular.setAlta("X");
					titular.setBaja("");
					titular.setModificacion("");
				}
				if (titular.isCheckModificacion()) {
					titular.setAlta("");
					titular.setModificacion("X");
					titular.setBaja("");
				}				
				if (titular.isCheckBaja()) {
					titular.setAlta("");
					titular.setModificacion("");
					titular.setBaja("X");
				}
				// 1.1. Fecha
				if (!MetodosComunes.esVacio(titular.getFecha())) {
					// The date is converted in place only when it is not empty, so the record
					// receives the parsed form.
					titular.setFecha(this.parsearDateFecha(titular.getFecha()));
				}
				// 1.2 Fecha nacimiento
				if (!MetodosComunes.esVacio(titular.getFechaNacimiento())) {
					titular.setFechaNacimiento(this.parsearDateFecha(titular.getFechaNacimiento()));
				}
				// 1.3 Pais de nacimiento
				if (!MetodosComunes.esVacio(titular.getCodPais())) {
					// This lookup uses the list cached by CargaInicial under "ListaPaises" for
					// "YL26036D", not ListasCombos; if no list is cached, the country text is not
					// set.
					ArrayList<ComboClaveString> listaPais = (ArrayList) CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");
					if(listaPais != null) {
						listaPais.stream().map(ComboClaveString.class::cast)
								.filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPais())).findFirst()
								.ifPresent(c -> titular.setPais("ES".equals(idioma) ? c.getDescripcionC(): c.getDescripcionE()));
					}
				}
				// 1.4 Pais residencia
				if (!MetodosComunes.esVacio(titular.getCodPaisResi())) {
					// Residence country uses the same cached list and the same first-match,
					// language-dependent rule.
					ArrayList<ComboClaveString> listaPaisResi = (ArrayList) CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");
					if(listaPaisResi != null) {
						listaPaisResi.stream().map(ComboClaveString.class::cast)
						.filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPaisResi())).findFirst()
						.ifPresent(c -> titular.setPaisResi(
								"ES".equals(idioma) ? c.getDescripcionC(): c.getDescripcionE()));
					}
				}
				// 1.5 Tipo de documento identidad
				if (!MetodosComunes.esVacio(titular.getTipoDI())) {
					// The document-type description comes from the cached "LISTA_TIPOS_DI" list
					// and is skipped when that list is absent or the type is empty.
					ArrayList<ComboClaveString> listaTiposDI = (ArrayList) CargaInicial.getListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D");
					if(listaTiposDI != null) {
						listaTiposDI.stream().map(ComboClaveString.class::cast)
								.filter(c -> c.getCodigo().equalsIgnoreCase(titular.getTipoDI())).findFirst()
								.ifPresent(c -> titular.setTipoDIDesc(
										"ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));
					}
				}

				
				// The holder is already in the map, so all the adjustments above reach record 23.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R23.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	
	/**
	 * Genera el registro 14. Sociedades extinguidas
	 */
	private void generarSociedadExt(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas) throws Exception {
		String registro;
		// Extinct companies need no print adjustments; each one is passed through as it was
		// loaded.
		List<ExtincionSoc> sociedades = listasPantallas.cargarListaExtincionSoc(idDeclaracion,null);
		if (!sociedades.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();
			for (ExtincionSoc extSoc: sociedades) {
				// The "ExtincionSoc" key is replaced on every pass, so each record 14 carries only
				// its own company.
				datosRegistro.put("ExtincionSoc", extSoc);
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R14.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	
	/**
	 * Genera los registros 15. Entidades en atribución.
	 */
	private void generarEntidades(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		// Attribution entities get the same 15/12-character trimming as participants before record
		// 15 is built.
		List<Atribucion> entidades = listasPantallas.cargarListaAtribuciones(idDeclaracion, null);
		if(!entidades.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();
			for (Atribucion atribucion : entidades) {
				datosRegistro.put("Atribucion", atribucion);
				// AJUSTES PARA IMPRESION
				// 1. Provincia
				String descripcionProvincia = obtenerDescProvincia(atribucion.getCodProv(), idioma);
				// For example, a 20-character province keeps only its first 15 characters.
				if(descripcionProvincia.length()>15) {
					descripcionProvincia = descripcionProvincia.substring(0, 15);
				}
				atribucion.setProvincia(descripcionProvincia);
				
				// 2. Literal municipio
				String descripcionMunicipio = obtenerDescMunicipio(atribucion.getCodMuni(), atribucion.getCodProv(), idioma);
				if(descripcionMunicipio.length()>12) {
					descripcionMunicipio = descripcionMunicipio.substring(0, 12);
				}
				atribucion.setMunicipio(descripcionMunicipio);
				
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R15.getValue(), datosRegistro);
				lineas.add(registro);				
			}
		}
	}
	
	/**
	 * Genera el registro 17. Cambio de domicilio
	 */
	private void generarCambioDomicilio(long id, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, String idioma) throws Exception {
		String registro;
		// Loads the address change for this declaration with 0L as the second key; a null result
		// means no record 17 is written.
		CambioDomicilio domi = (CambioDomicilio) PantallaDatosCambioDomicilioNegocioImp.getInstance().cargar(id,0L);
		if (domi != null) {
			Map<String, Object> datosRegistro = new HashMap<>();
			datosRegistro.put("CambioDomicilio", domi);

			// AJUSTES PARA IMPRESION
			// 1. Provincia fiscal de la actividad
			domi.setProvinciaFiscalDA(obtenerDescProvincia(domi.getDomFiscalDAProvincia(), idioma));
			// 2. Municipio fiscal de la actividad
			domi.setMunicipioFiscalDA(obtenerDescMunicipio(domi.getDomFiscalDAMunicipio(),domi.getDomFiscalDAProvincia(), idioma));
			// 3. Provincia fiscal de la notificacion
			domi.setProvinciaFiscalDN(obtenerDescProvincia(domi.getDomFiscalDNProvincia(), idioma));
			// 4. Municipio fiscal notificacion
			domi.setMunicipioFiscalDN(obtenerDescMunicipio(domi.getDomFiscalDNMunicipio(),domi.getDomFiscalDNProvincia(), idioma));
			// 5. Provincia social de la actividad
			domi.setProvinciaSocialDA(obtenerDescProvincia(domi.getDomSocialDAProvincia(), idioma));
			// 6. Municipio social de la actividad
			domi.setMunicipioSocialDA(obtenerDescMunicipio(domi.getDomSocialDAMunicipio(),domi.getDomSocialDAProvincia(), idioma));
			// 7. Provincia social notificacion
			domi.setProvinciaSocialDN(obtenerDescProvincia(domi.getDomSocialDNProvincia(), idioma));
			// 8. Municipio social notificacion
			domi.setMunicipioSocialDN(obtenerDescMunicipio(domi.getDomSocialDNMunicipio(),domi.getDomSocialDNProvincia(), idioma));

			// All eight province and municipality descriptions, for fiscal and social addresses
			// and for both the activity (DA) and notification (DN) addresses, must be set before
			// this call, because the record reads them from the same object.
			registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R17.getValue(), datosRegistro);

			lineas.add(registro);
		}
	}
	
	/**
	 * Genera los registros 18 en función de los países informados
	 * 
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws IntrospectionException
	 */
	private void generarOperacionesIntracomunitarias(OperacionesIntracomunitarias operacion,
			List<String> lineas)
			throws IllegalAccessException, InvocationTargetException, IntrospectionException {
		// A null operation object produces no record 18.
		if (operacion != null) {
			StringBuilder sb;
			// Always writes 27 lines, one per index 01 to 27. Each line is the R18 value, the
			// two-digit index, then four S/N flags.
			for (int i = 1; i <= 27; i++) {
				sb = new StringBuilder(TIPO_REG.R18.getValue());
				sb.append(String.format("%02d", i));
				// The "Lim" property gives two flags: "S" yields "SN", "N" yields "NS", and any
				// other value yields "NN". For i=3 the property read is checkPais03Lim.
				sb.append((("S".equals(obtenerValorOpIntra(String.format("checkPais%02dLim", i), operacion))) ? "S" : "N"));
				sb.append((("N".equals(obtenerValorOpIntra(String.format("checkPais%02dLim", i), operacion))) ? "S" : "N"));
				// Dest and Rev are read as booleans and written as "S" for true and "N" for false.
				sb.append((((boolean) obtenerValorOpIntra(String.format("checkPais%02dDest", i), operacion)) ? "S" : "N"));
				sb.append((((boolean) obtenerValorOpIntra(String.format("checkPais%02dRev", i), operacion)) ? "S" : "N"));
				lineas.add(sb.toString());
			}
		}
	}
	
	private static Object obtenerValorOpIntra(String propiedad, OperacionesIntracomunitarias operacion)
			throws IllegalAccessException, InvocationTargetException, IntrospectionException {

		// PropertyDescriptor finds the getter by JavaBeans naming (is/get plus the capitalised
		// name) and also requires a setter; if either is missing, it throws
		// IntrospectionException.
		PropertyDescriptor pd = new PropertyDescriptor(propiedad, operacion.getClass());
		Method metodo = pd.getReadMethod();
		// Returns the getter's result boxed as Object; callers compare it to a string or cast it
		// to boolean.
		return metodo.invoke(operacion);
	}
	
	/**
	 * Genera los registros 19 en función de la cantidad de texto de observaciones representará
	 */
	private void generarObservaciones(DeclaracionModelo declaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros) throws Exception {
		Map<String, Object> datosRegistro;
        String observacionesOrig = declaracion.getObservaciones();
		// A null or empty text writes no record 19 and leaves the declaration untouched.
		if (observacionesOrig!= null && !observacionesOrig.isEmpty()) {
			datosRegistro = new HashMap<>();
			datosRegistro.put("DeclaracionModelo", declaracion);
			// Un registro por cada bloque de 100 caracteres
			for (int i=0;i<observacionesOrig.length();i+=100){
				// Each replacement swaps one character for one character, so the length and slice
				// bounds stay the same. Newlines become spaces and curly quotes become
				// apostrophes.
				observacionesOrig = observacionesOrig.replaceAll("\n", " ");
				observacionesOrig = observacionesOrig.replaceAll("\u201C", "'");
				observacionesOrig = observacionesOrig.replaceAll("\u201D", "'");
				// The record reads its text from the declaration held in the map, so observaciones
				// is set to the current slice before each line is built and the full cleaned text
				// is restored afterwards.
				declaracion.setObservaciones(observacionesOrig.substring(i, Math.min(i + 100, observacionesOrig.length())));
				lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R19.getValue(), datosRegistro));
			}
			// Se restaura el texto completo de las observaciones
			declaracion.setObservaciones(observacionesOrig);
		}
	}

/*
 * Builds the fixed-position record lines for a declaration's activities and premises, and runs
 * printing through an external module, plus a header-family lookup and top-level validation.
 * generarActividades walks the activities and appends, into the caller's shared list and in order,
 * one R20 line per activity, an optional R21 regime line after the case calculations, and then the
 * R22 lines that generarLocales produces for that activity. The province, municipality and use
 * lookups turn codes into the text those lines carry. presentarDeclaracion writes a parameters
 * file from the first declaration, runs N4MI.jar, waits for it, and then checks its error file and
 * PDF to pick a result code. The only instance state is the database manager taken from the
 * factory when the object is built.
 */



	/**
	 * Mutates lineas in place, so every line for one activity (R20, optional R21, then its R22
	 * lines) sits together before the next activity's lines.
	 */
	private void generarActividades(DeclaracionModelo declaracion, List<String> lineas, IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		//Meto las Actividades
		List<Actividad> listadoACT = listasPantallas.cargarListaActividades(declaracion.getId(), null, declaracion.getEjercicio());
		// A null or empty activity list adds no lines at all, not even premises.
		if (listadoACT == null || (listadoACT != null && listadoACT.isEmpty())) {
			return;
		}
		PantallaActividadRegimenNegocioImp<?> regimenNegocio = PantallaActividadRegimenNegocioImp.getInstance();
		PantallaDatosActividadNegocioImp<?> lugarNegocio = PantallaDatosActividadNegocioImp.getInstance();


		// One map is reused across iterations; each loop overwrites the same keys, so each record
		// only sees the current activity's objects.
		Map<String, Object> datosRegistro = new HashMap<String, Object>();
		for (Actividad act : listadoACT) {
			// The result map is keyed by the fully qualified class name (see the getName lookup
			// below), unlike datosRegistro, which uses simple names.
			Map<String, Object> retorno = (Map<String, Object>) regimenNegocio.cargar(act.getIdActividad(), declaracion.getId());
			if (!MetodosComunes.esVacio(act.getFechaInicio()))
				act.setFechaInicio(parsearDateFecha(act.getFechaInicio()));
			// The record number is the 1-based list position, so the third activity gets 3.
			ActividadImpresion actImp = new ActividadImpresion(listadoACT.indexOf(act) +1);
			//R20 DESCRIPCION ACTIVIDAD
			actImp.setActSujeta(ValidacionesActividad.isEpigrafeSujetaIAE(act.getIdEpigrafe())? "S" : "N");
			Circunstancia circunstancia = (Circunstancia) lugarNegocio.cargarCircunstancia(act.getIdActividad(), act.getIdDeclaracion());
			// Truncation changes the activity object itself; a 50-character description keeps its
			// first 40 characters.
			if (!MetodosComunes.esVacio(act.getDescripcionEpigrafe()) && act.getDescripcionEpigrafe().length() >40)
				act.setDescripcionEpigrafe(act.getDescripcionEpigrafe().substring(0, 40));

			datosRegistro.put(Actividad.class.getSimpleName(), act);
			datosRegistro.put(ActividadImpresion.class.getSimpleName(), actImp);
			datosRegistro.put(Circunstancia.class.getSimpleName(), circunstancia);
			// The R20 line is built from the activity, its print data and its circumstance.
			lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R20.getValue(), datosRegistro));

			// ActividadRegimen is added to the map only after R20 is written and before R21.
			ActividadRegimen actReg = (ActividadRegimen) retorno.get(ActividadRegimen.class.getName());
			if (!MetodosComunes.esVacio(actReg.getFechaInicio()))
				actReg.setFechaInicio(parsearDateFecha(actReg.getFechaInicio()));


			/** CALCULOS **/
			datosRegistro.put(ActividadRegimen.class.getSimpleName(), actReg);
			IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
			String epigrafe = "";
			String caso = "";
			epigrafe = act.getIdEpigrafe();
			// If calcularCasos throws PersistenceException, the trace is printed and caso keeps
			// its empty initial value, but traducirCaso still runs with it.
			try {
				caso = (String) declaracionModeloNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, declaracion.getEjercicio());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
			try {
				declaracionModeloNegocio.traducirCaso(act, caso, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, declaracion.getEjercicio());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
			// These three steps must run before the R21 test, which reads the "regimenes" entry of
			// the activity's translation map.
			declaracionModeloNegocio.calcular(act, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, declaracion.getEjercicio());
			// R21: solo para personas físicas o ERAR con regímenes aplicables y epígrafe no deshabilitado
			if ((ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif()) || ValidacionesDeclarante.isERAR(declaracion)) &&
					!((ConstantesModelo.TRADUCCION_CASO) act.getMapaTraduccionCaso().get("regimenes")).equals(ConstantesModelo.TRADUCCION_CASO.FALSO)
					&& !(ValidacionesActividad.isEpigrafeAlquilerOTerrenosDeshabilitar(act.getIdEpigrafe()))) {

				// R21 uses the same map, which now also holds the activity's regime.
				lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R21.getValue(), datosRegistro));
			}
			// The premises lines for this activity follow its R20/R21 lines directly.
			generarLocales(lineas, gestorFicheros, listasPantallas, idioma, lugarNegocio, act.getIdActividad(), actImp, declaracion.getId());
		}
	}

	/**
	 * A single ActividadImpresion is mutated before each R22 line and is the only entry in the
	 * map, so each line reflects the values set just before it.
	 */
	private void generarLocales(List<String> lineas, IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma, PantallaDatosActividadNegocioImp<?> lugarNegocio, long idAct, ActividadImpresion actImp, long idDeclaracion) throws Exception {
		ActividadLugar actLug = (ActividadLugar) lugarNegocio.cargarActividadLugar(idAct, idDeclaracion);

		ArrayList<CondicionesConsultas> aCondiciones = null;
		aCondiciones = new ArrayList<CondicionesConsultas>();
		java.util.ArrayList<Long> aValoresNombre = new java.util.ArrayList<Long>();
		aValoresNombre.add(Long.valueOf(idAct));
		// Restricts the premises query to rows whose KEY_ACTIVIDAD equals this activity's id.
		aCondiciones.add(new CondicionesConsultas("KEY_ACTIVIDAD", aValoresNombre, "IGUAL", "AND"));
		List<ActividadLocales> locales = listasPantallas.cargarListaLocales(idDeclaracion, aCondiciones);
		// The place line gets number 0, and the premises are numbered 1 to n.
		int localActual = 0;



		Map<String, Object> datosRegistro = new HashMap<String, Object>();
		datosRegistro.put(ActividadImpresion.class.getSimpleName(), actImp);
		// The place line is written only if both province and municipality codes are nonzero; with
		// codProv 48 and codMuni 0 it is skipped and the total is set straight to the number of
		// premises.
		if (actLug != null && !(MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodProv()))|| MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodMuni())))) {
			actImp.setNumTotalLocales(localActual);
			actImp.setLugar(actLug);
			actImp.setNumLocal(localActual);
			// The codes are read back from actImp, so setLugar must come before these lookups.
			actImp.setProv(obtenerDescProvincia(actImp.getCodProv(), idioma));
			// The municipality language comes from the locale ("EU" in any letter case, else
			// "ES"), while the province uses the idioma parameter.
			actImp.setMunicipio(obtenerDescMunicipio(actImp.getCodMunic(), actImp.getCodProv(), LocaleAplicacion.getLocale().getLanguage().equalsIgnoreCase("EU")?"EU":"ES"));
			actImp.setTipo("L");
			lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R22.getValue(), datosRegistro));

		} else actImp.setNumTotalLocales(locales.size());
		// Se presentan todos los locales en los que se ejerce la actividad

		for(ActividadLocales actLocal : locales) {
			// Resetting the total each time overrides the 0 that the place line set.
			actImp.setNumTotalLocales(locales.size());
			localActual +=1;
			actImp.setLocal(actLocal);
			actImp.setNumLocal(localActual);
			actImp.setProv(obtenerDescProvincia(actImp.getCodProv(), idioma));
			actImp.setUsoDesc(obtenerDescripcionUso(actLocal));
			actImp.setMunicipio(obtenerDescMunicipio(actImp.getCodMunic(), actImp.getCodProv(), LocaleAplicacion.getLocale().getLanguage().equalsIgnoreCase("EU")?"EU":"ES"));
			// Keeps only the first character, so "AB" becomes "A".
			if (actImp.getLetra().length() > 1) actImp.setLetra(actImp.getLetra().substring(0, 1));
			if (!MetodosComunes.esVacio(actImp.getFecha())) actImp.setFecha(parsearDateFecha(actImp.getFecha()));
			lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R22.getValue(), datosRegistro));

		}
	}

	/**
	 * Looks up the description of a premise's use, matching codes case-insensitively and returning
	 * an empty string if none matches.
	 */
	private static String obtenerDescripcionUso(ActividadLocales actividadLocal) {
		ArrayList<ComboClaveString> listaUsos = (ArrayList<ComboClaveString>) CargaInicial.getListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D");
		// On a cache miss it loads DATOS_TIPOS_USOS ordered by CODIGO ascending and stores the
		// list under the same keys for later calls.
		if (listaUsos == null || (listaUsos != null && listaUsos.isEmpty())) {
			HashMap hOrden = new HashMap<>();
			ArrayList<Object> aLista = null;
			hOrden.put("CODIGO", "ASC");
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista,
					"DATOS_TIPOS_USOS", new ArrayList<Object>(),
					hOrden, new ComboClaveString(),
					ConstantesModelo.BD_MODELO_YL036D); 
			CargaInicial.setListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D", aLista);
			// The loop then works on a copy instead of the cached list instance.
			listaUsos = (ArrayList<ComboClaveString>) aLista.clone();
		}
		String descripcionUso = "";
		for (ComboClaveString combo : listaUsos) {
			if (combo.getCodigo().equalsIgnoreCase(actividadLocal.getUso())) {
				descripcionUso = combo.getDescripcionC();
				break;
			}
		}
		return descripcionUso;
	}

	private String obtenerDescPaís(String codigo, String idioma) {
		return (String) ListasCombos.getListaPaises().stream()
				.map(ComboClaveString.class::cast)
				.filter(c -> c.getCodigo().equalsIgnoreCase(codigo))
				.findFirst()
				.map(c -> "ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE())
				.orElse("");
	}

	/**
	 * A linear search returns the first match; "ES" gives descripcionC, any other language gives
	 * descripcionE, and an unknown code gives an empty string.
	 */
	private String obtenerDescProvincia(int codigo, String idioma) {
		return (String) ListasCombos.getListaProvincias().stream()
				.map(ComboClaveInt.class::cast)
				.filter(c -> c.getCodigo()==codigo)
				.findFirst()
				.map(c -> "ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE())
				.orElse("");
	}

	/**
	 * Loads the province's municipality list on each call, then matches in the same way as the
	 * province lookup.
	 */
	private String obtenerDescMunicipio(int codigoMuni, int codigoProv, String idioma) {
		return (String) Utils.cargarMunicipiosProvincia(codigoProv).stream()
				.map(ComboClaveInt.class::cast)
				.filter(c -> c.getCodigo()==codigoMuni)
				.findFirst()
				.map(c -> "ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE())
				.orElse("");
	}





	/**
	 *
	 * 								LLAMADA AL EJECUTABLE n4MI
	 * 
	 */

	public int presentarDeclaracion(ArrayList<DeclaracionCompleta> listaDeclaraciones, boolean imprimirBorrador) {
		// Needs a non-empty list: paths, header and identifiers come only from the first element,
		// and those get(0) calls sit outside the try.
		CargaInicial.getLog().info("LLamo a Presentar");
		CargaInicial.getLog().info("LLamo a generar fichero parámetros");
		// Se genera el fichero que contiene toda la información necesaria para que el módulo de impresión pueda realizar
		// el trabajo.
		String rutaFicherosMI  = listaDeclaraciones.get(0).getDatosPresentacion().getRutaFicherosMI();
		String rutaCompletaFicPDF =  listaDeclaraciones.get(0).getDatosPresentacion().getRutaCompletaFicPDF();
		//Seteamos el objeto de parámetros externos con todo lo necesario
		ParametrosFicParam parametros = new ParametrosFicParam();
		parametros.setRutaFicheroInternet(listaDeclaraciones.get(0).getDatosPresentacion().getRutaCompletaFicInternet());
		parametros.setRutaFicheroPDF(rutaCompletaFicPDF);
		parametros.setRutaFicherosMI(rutaFicherosMI);
		parametros.setRutaFicheroSoporte(listaDeclaraciones.get(0).getDatosPresentacion().getRutaCompletaFicSoporte());
		// Imported marks are always set to "N".
		parametros.setMarcasImportadasFicOfical("N");
		parametros.setImprimirBorrador(imprimirBorrador);
		parametros.setIdentificadoresDeclaracion(String.valueOf(listaDeclaraciones.get(0).getCabeceraDeclaracion().getId()));
		// No documents are passed; a blank path means the module is never started and the call
		// reports it as not executed.
		String rutaParametros = MetodosComunes.generarFicheroParametros(listaDeclaraciones.get(0).getCabeceraDeclaracion(), parametros, new Documento[0]);

		if (MetodosComunes.esVacio(rutaParametros))
			return ConstantesLib.RESULTADO_MODULO_IMPRESION_NO_EJECUTADO;
		try {
			CargaInicial.getLog().info(rutaParametros);
			// Llamada al módulo de impresión
			BilaProperties configuracionProperties = new BilaProperties();
			// The ARRANQUE/arrancarjavaconvariableentorno setting from the configuration file
			// shapes the java command that starts N4MI.jar with the parameters path.
			try (FileInputStream ficheroConfiguracion = new FileInputStream(CargaInicial.getFicheroConfiguracion().getAbsolutePath())) {
				configuracionProperties.load(ficheroConfiguracion);
			}
			String[] params = MetodosComunes.obtenerParamsLlamadaJava(configuracionProperties.getKeyValue("ARRANQUE", "arrancarjavaconvariableentorno"), "N4MI.jar",  rutaParametros, false);
			Process cat = Runtime.getRuntime().exec(params);
			// Blocks until the module exits; exit value 1 counts as not executed, and any other
			// value leads to the output-file check.
			cat.waitFor();

			return (cat.exitValue()==1)?ConstantesLib.RESULTADO_MODULO_IMPRESION_NO_EJECUTADO:comprobarBFAERR(rutaFicherosMI, rutaCompletaFicPDF);
		} catch (Exception ex) {
			// Any failure while reading configuration, launching or waiting is logged and reported
			// as NOK.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
			return ConstantesLib.RESULTADO_MODULO_IMPRESION_NOK;
		}
	}

	// Un error grave (GRV) en BFAERR.txt o la ausencia del PDF generado se consideran fallo de impresión
	private int comprobarBFAERR(String rutaFicherosMI, String rutaCompletaFicPDF) {
		// BFAERR.txt is read from the module's folder in the default encoding; a missing or
		// unreadable file lands in the catch and yields NOK.
		try(Stream<String> stream =
				Files.lines(Paths.get(MetodosComunes.generaRutaNormalizada(rutaFicherosMI, "BFAERR.txt")),
						ConstantesLib.DEFAULT_ENCODING)) {	
			// The thrown RuntimeException only routes to the same NOK return as a read failure.
			if(stream.anyMatch(linea -> linea.contains("GRV")) || !Paths.get(rutaCompletaFicPDF).toFile().exists())
				throw new RuntimeException();
		}catch(Exception e) {
			return ConstantesLib.RESULTADO_MODULO_IMPRESION_NOK;
		}
		return ConstantesLib.RESULTADO_MODULO_IMPRESION_OK;
	}

	/*
	 * Fija la familia de la cabecera y carga desde BBDD el idModelo correspondiente a su identificador
	 */
	@Override
	public CabeceraDeclaracion actualizarModeloFamilia(CabeceraDeclaracion cabecera) {
		// The family is set whether or not the query finds a row.
		cabecera.setFamilia("036/037");
		List<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(Long.valueOf(cabecera.getId()));
		aCondiciones.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_CABECERA_DECL", "IGUAL", ""));
		HashMap<String, Object> mObjetos = new HashMap<String, Object>();
		// Each row comes back with the header at index 0, which the loop below casts to
		// CabeceraDeclaracion.
		mObjetos.put(((Object) cabecera).getClass().getName(), new CabeceraDeclaracion());
		CabeceraDeclaracion cabDeclaracionBBDD = null;
		List<ArrayList<Object>> aListaDeclaraciones = gestorBDNegocio.select("DATOS_CABECERA", mObjetos, aCondiciones, null, null, ConstantesLib.BD_PLATAFORMA_USUARIO, new String[] {ConstantesLib.BD_PLATAFORMA});
		// A null result leaves idModelo unchanged; if several rows come back, the last one's
		// idModelo wins.
		if (aListaDeclaraciones != null) {
			for (ArrayList<Object> listaObjetos : aListaDeclaraciones) {
				cabDeclaracionBBDD = (CabeceraDeclaracion) listaObjetos.get(0);
				cabecera.setIdModelo(cabDeclaracionBBDD.getIdModelo());
			}
		}
		return cabecera;
	}

	@Override
	public List<ValidationError> validarDeclaracion(Declaracion declaracion, String tipoPresentacion, boolean colectiva) {
		// Messages are looked up in both the library bundle and the model bundle, using the
		// current locale language.
		MensajesResourceBundle mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
		List<ValidationError> aErrores = new ArrayList<ValidationError>();
		// Declarant errors always come first; for model "037" (any case) one fixed error is added
		// and the 036 checks are skipped, otherwise the declaration must be a DeclaracionModelo or
		// the cast throws ClassCastException.
		aErrores.addAll(validarDeclarante(declaracion, mensajes));
		if("037".equalsIgnoreCase(declaracion.getModelo()))
			aErrores.add(new ValidationError("",mensajes.obtenerMensajePorCodigo("037.error.comun.modelo037Erroneo", new Object[0])));
		else aErrores.addAll(validacionesModelo036(DeclaracionModelo.class.cast(declaracion), mensajes));
		return aErrores;
	}

/*
 * Checks a model 036 declaration before it is submitted and gathers every error and notice into
 * one list. It first loads the supplementary record, the header and the activities with their
 * regimes, and works out several box flags from them. It then runs a fixed series of independent
 * checks. Most are gated by a ValidacionesDeclarante predicate, and each loads its own section
 * data through the business factory, passing a screen object that picks what is loaded. Errors
 * reach the list either as message codes sent through the error manager or as ErrorValidacion
 * lists converted by Validaciones036. Only when no error has been collected are documentation and
 * fiscal-address notices added and unanswered items processed.
 */

  

  /**
   * Returns the collected errors and notices in the order the checks run; the list is never null
   * and is empty when everything passes; mensajes resolves every message code used here.
   */
  private List<ValidationError> validacionesModelo036(
      DeclaracionModelo declaracion, MensajesResourceBundle mensajes) {

    List<ValidationError> listaErrores = new ArrayList<>();
    // Empties the list held by ListaErrores before this run starts; the list returned is the
    // separate local listaErrores built below.
    ListaErrores.vaciarLista();

    ListasPantallas listasPantallas = new ListasPantallas();
    // Activities are loaded for this declaration and exercise; they feed both the regime box flags
    // and the activity list check.
    List<Actividad> listadoACT = listasPantallas.cargarListaActividades(
        declaracion.getId(), null, declaracion.getEjercicio());
    // All section loads go through this factory-provided business object; only cargar,
    // cargarCausante and the titulares load are called on this instance directly.
    IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory
        .getDeclaracionModeloNegocio();
    // If cargarDeclaracionBis throws, this empty instance stays in use; if it returns null, the
    // activity list check below is skipped.
    DeclaracionModeloBis declaracionBis = new DeclaracionModeloBis();

    try {
      declaracionBis = ((DeclaracionModeloBis) declaracionModeloNegocio
          .cargarDeclaracionBis(new PantallaResumen(), declaracion.getId(),
              declaracion.getId()));
      // The header is needed only for its closing date, which sets the day and month on the
      // supplementary record.
      DatosCabecera datosCabecera = (DatosCabecera) PantallaDireccionDomicilioSocialNegocioImp
          .getInstance().cargarDatosCabecera(declaracion.getId(), 0);
      if (datosCabecera != null
          && !MetodosComunes.esVacio(datosCabecera.getFechaCierre())) {
        if (declaracionBis != null) {
          // Día y mes 99 si la fecha de cierre no se puede interpretar
          declaracionBis.setDia(99);
          declaracionBis.setMes(99);
          try {
            // A closing date that parses as the 31st of December gives dia 31 and mes 12; a parse
            // failure is swallowed and keeps 99/99.
            LocalDate fechaCierre = MetodosComunes.stringToLocalDate(
                datosCabecera.getFechaCierre(), "ES");
            if (fechaCierre != null) {
              declaracionBis.setDia(fechaCierre.getDayOfMonth());
              declaracionBis.setMes(fechaCierre.getMonthValue());
            }
          } catch (DateTimeParseException e) {
          }
        }
      }

    } catch (PersistenceException e) {
      // A load failure is only printed; validation goes on with the empty supplementary record and
      // without the closing date.
      e.printStackTrace();
    }
    // Each Actividad is wrapped in an ItemTablaActividades so validarListaActividades gets the
    // table form it works on.
    List<ItemTablaActividades> listaActividades = new ArrayList<>();

    /*
     * Casillas marcadas en los regímenes de las actividades: estimación directa
     * normal (78) y simplificada (79) no pueden darse a la vez.
     */
    boolean casilla78Seleccionada = false;
    boolean casilla79Seleccionada = false;
    // Boxes 65, 66 and 67 stand for the IRPF direct estimation values OPC, REV and EXC, and 71 and
    // 74 for REN in the simplified and agriculture regimes; they are used only in the final
    // documentation notice.
    boolean casilla65Seleccionada = false;
    boolean casilla66Seleccionada = false;
    boolean casilla67Seleccionada = false;

    boolean casilla71Seleccionada = false;
    boolean casilla74Seleccionada = false;

    // The flags are ORed across all activities, so one activity in normal estimation and another
    // in simplified estimation still count as both boxes being marked.
    for (Actividad actividad : listadoACT) {
      ItemTablaActividades item = new ItemTablaActividades(actividad);
      listaActividades.add(item);
      Map<String, Object> mapaCargaActividadRegimen = null;
      try {
        // The loader returns a map keyed by class name, and the regime is read from the
        // ActividadRegimen entry.
        mapaCargaActividadRegimen = ((Map) declaracionModeloNegocio.cargar(
            new PantallaActividadRegimenIVAIRPF(), actividad.getIdActividad(),
            actividad.getIdActividad()));
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      ActividadRegimen actividadRegimen = mapaCargaActividadRegimen == null ? null
          : (ActividadRegimen) mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());
      if (actividadRegimen != null && "S".equalsIgnoreCase(actividadRegimen
          .getIrpfEstimacionDirectaNormal())) {
        casilla78Seleccionada = true;
      }
      if (actividadRegimen != null && "S".equalsIgnoreCase(actividadRegimen
          .getIrpfEstimacionDirectaSimplificada())) {
        casilla79Seleccionada = true;
      }

      // The 65 to 74 flags are only set when a regime was found for the activity.
      if (actividadRegimen != null) {
        if ("OPC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
          casilla65Seleccionada = true;
        } else if ("REV".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
          casilla66Seleccionada = true;
        } else if ("EXC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
          casilla67Seleccionada = true;
        }

        if ("REN".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
          casilla71Seleccionada = true;
        }
        if ("REN".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
          casilla74Seleccionada = true;
        }
      }
    }

    // Both boxes marked adds G358. The message is resolved with no arguments and added as
    // ERROR_CAMPO_ERRONEO with an empty property list; the G93, G357 and G355 checks below follow
    // the same pattern.
    if (casilla78Seleccionada && casilla79Seleccionada) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes.obtenerMensajePorCodigo(
          "036.presentar.error.G358", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);
    }

    // Validación de la lista de actividades
    if ((declaracionBis != null)
        && (ValidacionesDeclaracionModelo.validarListaActividades(
            listaActividades, declaracion, declaracionBis)).size() > 0) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes.obtenerMensajePorCodigo(
          "PantallaListaActividades.error.G93", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);

    }
    /*
     * El régimen de operadores no sedentarios no puede combinarse con ninguno
     * de estos regímenes de IVA.
     */
    if (casillaAfirmativa(declaracion.getIvaOperNS())
        && (casillaAfirmativa(declaracion.getIvaRegGeneral())
            || casillaAfirmativa(declaracion.getIvaRegEspCC())
            || casillaAfirmativa(declaracion.getIvaComMin())
            || casillaAfirmativa(declaracion.getIvaAGP())
            || casillaAfirmativa(declaracion.getIvaRegEspSim())
            || casillaAfirmativa(declaracion.getIvaRegEspBienOper())
            || casillaAfirmativa(declaracion.getIvaRegEspBienMargen())
            || casillaAfirmativa(declaracion.getIvaAgenciaViajes())
            || casillaAfirmativa(declaracion.getIvaOperNSDed())
            || casillaAfirmativa(declaracion.getIvaRegEspOro())
            || casillaAfirmativa(declaracion.getIvaEntDominante()))) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes
          .obtenerMensajePorCodigo("036.presentar.error.G357", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);
    }
    /*
     * El régimen especial simplificado es incompatible con el criterio de caja
     * y con el régimen de agricultura, ganadería y pesca.
     */
    if (casillaAfirmativa(declaracion.getIvaRegEspSim())
        && (casillaAfirmativa(declaracion.getIvaRegEspCC())
            || casillaAfirmativa(declaracion.getIvaAGP()))) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes.obtenerMensajePorCodigo(
          "036.presentar.error.G355", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);
    }

    // Validaciones de la pantalla del Impuesto sobre Sociedades
    if (ValidacionesDeclarante.habilitarSociedades(declaracion)) {
      // The corporate tax check uses the supplementary record as it stands, including the day and
      // month set from the closing date.
      List<ValidationError> aErroresSociedades =
          Validaciones036.transformarAValidationError(
              ValidacionesDeclaracionModelo.validarImpuestoSociedades(
                  declaracionBis, declaracion),
          mensajes, false);
    listaErrores.addAll(aErroresSociedades);
    }

    // Stays 0 if the calculation fails; both participant checks below use this same value, so they
    // are enabled or skipped together.
    int cirModAltaActividades = 0;
    try {
      cirModAltaActividades = declaracionModeloNegocio.calcularCirModAltaActividades(declaracion,
          ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, declaracion.getEjercicio());
    } catch (PersistenceException e1) {
      e1.printStackTrace();
    }

    if (ValidacionesDeclarante.habilitarParticipe(declaracion,
        cirModAltaActividades)) {
      // If cargarCausante throws, this instance with only the id set is still validated, and it
      // has no participant list attached.
      Causante causante = new Causante();
      causante.setId(declaracion.getId());
      try {
        causante = (Causante) cargarCausante(new PantallaResumen(),
            declaracion.getId(), declaracion.getId());
        List<Participe> participes = listasPantallas
            .cargarListaParticipes(declaracion.getId(), null);
        List<ItemTablaParticipes> listaParticipes = new ArrayList<ItemTablaParticipes>();
        // Participants are wrapped as table items and attached to the causante before
        // validarCausante, which gets them through the causante.
        for (Participe participe : participes) {
          ItemTablaParticipes item = new ItemTablaParticipes(participe);
          listaParticipes.add(item);
        }
        if (causante != null) {
          causante.setListaParticipes(listaParticipes);
        }
      } catch (PersistenceException e) {
        e.printStackTrace();
      }

      if (causante != null) {
        List<ValidationError> aErroresCausante =
            Validaciones036.transformarAValidationError(
                ValidacionesDeclaracionModelo.validarCausante(causante),
        mensajes, false);
        listaErrores.addAll(aErroresCausante);
      }
    }

    // SOCIOS
    if (ValidacionesDeclarante.habilitarSocios(declaracion)) {
      List<ArrayList<Socio>> LstSocios = new ArrayList<ArrayList<Socio>>();
      try {
        // Partners come back as a list of lists and are validated only when the load returns
        // something.
        LstSocios = (List<ArrayList<Socio>>) declaracionModeloNegocio.cargar(
            new PantallaListaSocios(), declaracion.getId(), declaracion.getId());
        if (LstSocios != null) {
          List<ValidationError> aErroresSocios = Validaciones036.transformarAValidationError(
              ValidacionesDeclaracionModelo.validarSocios(
                  LstSocios), mensajes, false);
          listaErrores.addAll(aErroresSocios);
        }
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
    }

    // TITULARES REALES
    if (ValidacionesDeclarante.habilitarTitularesReales(declaracion)) {
      TitularesReales titularesReales = new TitularesReales();
      try {
        // If this load throws, the fresh TitularesReales instance still gets the owner list
        // attached and is validated; a null result skips validation here.
        titularesReales = (TitularesReales) cargar(new PantallaListaTitular(),
            declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // Owners are loaded separately from the TitularesReales record and attached to it as table
      // items.
      List<Titular> lTitular = listasPantallas
          .cargarListaTitular(declaracion.getId(), null);
      List<ItemTablaTitular> listaTitular = new ArrayList<ItemTablaTitular>();
      for (Titular titular : lTitular) {
        ItemTablaTitular item = new ItemTablaTitular(titular);
        listaTitular.add(item);
      }
      if (titularesReales != null) {
        titularesReales.setListaTitular(listaTitular);
        List<ValidationError> aErroresTitularesReales =
            Validaciones036.transformarAValidationError(
                ValidacionesDeclaracionModelo.validarTitularesReales(
                    titularesReales, declaracion),
        mensajes, false);

      listaErrores.addAll(aErroresTitularesReales);

      }
    }

    // Validación de todos los apartados cumplimentados
    List<ValidationError> aErroresCumplimentar =
        Validaciones036
            .transformarAValidationError(ValidacionesDeclaracionModelo
                .validarApartadosCumplimentados(declaracion, false), mensajes,
        false);
    if (!aErroresCumplimentar.isEmpty()) {
      listaErrores.addAll(aErroresCumplimentar);
    }

    // ***** APARTADOS A PRESENTAR (los regímenes del IVA) *****
    List<ValidationError> aErrores = new ArrayList<ValidationError>();
    boolean booIVA = false;

    Map<String, Object> regimenes = new HashMap<String, Object>();
    // The regime map's IVA entry decides whether the IVA sections to be filed are checked; the
    // entry is cast straight to Boolean.
    regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion,
        false, booIVA, false, true);
    booIVA = ((Boolean) regimenes.get("IVA")).booleanValue();

    if (booIVA) {
      aErrores =
          Validaciones036
              .transformarAValidationError(ValidacionesDeclaracionModelo
                  .validarApartadosPresentar(declaracion, false), mensajes,
      false);
      if (!aErrores.isEmpty()) {
        listaErrores.addAll(aErrores);
      }
    }

    // ************************** Anexo 5A ********************************
    // Con la sección de atribución de rentas habilitada, el anexo 5A es
    // obligatorio.
    if (ValidacionesDeclarante.habilitarEntidadesAtribucionRentas(declaracion)) {
      Atribucion atribucion = new Atribucion();
      try {
        atribucion = (Atribucion) declaracionModeloNegocio
            .cargarEntidadesAtribucionRenta(new PantallaResumen(), declaracion.getId(),
                declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      if (atribucion == null) {
        List<ErrorValidacion> listaErroresAtribucion = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresAtribucion.add(
            new ErrorValidacion("error.obligatorio",
                "036.error.comun.anexo5a", propiedades));
        aErrores =
            Validaciones036.transformarAValidationError(listaErroresAtribucion,
                mensajes, false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }

      }


    }

    // Con el cambio de domicilio habilitado, debe haber una vía de domicilio
    // fiscal o social.
    if (ValidacionesDeclarante.habilitarCambioDomicilio(declaracion)) {
      CambioDomicilio cambioDomicilio = new CambioDomicilio();
      try {
        // The address change counts as filled when either the fiscal or the social address has a
        // street; only a null record or both streets empty adds the error.
        cambioDomicilio = (CambioDomicilio) declaracionModeloNegocio.cargar(
            new PantallaDatosCambioDomicilio(), declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      if (cambioDomicilio == null
          || (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDAVia())
              && MetodosComunes.esVacio(cambioDomicilio.getDomSocialDAVia()))) {
        List<ErrorValidacion> listaErroresCambioDomicilio = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresCambioDomicilio.add(
            new ErrorValidacion("error.obligatorio", "036.error.comun.otrosDatosIdentificativos",
                propiedades));
        aErrores = Validaciones036.transformarAValidationError(
            listaErroresCambioDomicilio, mensajes,
        false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }
      }
    }

    // Con la sección de socios habilitada, los datos de socios son obligatorios.
    if (ValidacionesDeclarante.habilitarSocios(declaracion)) {
      Socio socio = new Socio();
      try {
        // This is a second partner load using PantallaSocios; only a null result adds the
        // missing-partners error, independent of the list check above.
        socio = (Socio) declaracionModeloNegocio.cargar(
            new PantallaSocios(), declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      if (socio == null) {
        List<ErrorValidacion> listaErroresSocio = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresSocio.add(
            new ErrorValidacion("error.obligatorio", "036.error.comun.socios", propiedades));
        aErrores = Validaciones036.transformarAValidationError(
            listaErroresSocio, mensajes,
        false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }
      }
    }

    // Con la sección de partícipes habilitada, se exigen al menos dos partícipes.
    if (ValidacionesDeclarante.habilitarParticipe(declaracion, cirModAltaActividades)) {
      // A separate ListasPantallas instance loads the participants again; for example, a single
      // participant gives size 1 and adds the participes error.
      ListasPantallas listaPantallas = new ListasPantallas();
      List<Participe> participes = listaPantallas.cargarListaParticipes(declaracion.getId(),
          null);
      if (participes.size() < 2) {
        List<ErrorValidacion> listaErroresParticipes = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresParticipes.add(
            new ErrorValidacion("error.obligatorio",
                "036.error.comun.participes", propiedades));
        aErrores = Validaciones036.transformarAValidationError(
            listaErroresParticipes, mensajes,
        false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }
      }
    }

    // ------- Validaciones Extinción de Sociedades --------------------
    if (ValidacionesDeclarante.habilitarExtincionSociedades(declaracion)) {
      try {
        // The supplementary record is loaded again so the extinction flags are read from stored
        // data; if this throws, the earlier instance is used.
        declaracionBis = ((DeclaracionModeloBis) declaracionModeloNegocio
            .cargarDeclaracionBis(new PantallaResumen(), declaracion.getId(),
                declaracion.getId()));
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // Without any of the four extinction types marked, annex 6 is reported missing in the else
      // branch below.
      if (declaracionBis != null && (declaracionBis.isExtSocDisolucion()
          || declaracionBis.isExtSocAbsorcion()
          || declaracionBis.isExtSocEscision()
          || declaracionBis.isExtSocOtrExtincion())) {
        BigDecimalBila participacion = new BigDecimalBila();
        List<ExtincionSoc> listaExtincionSoc = listasPantallas
            .cargarListaExtincionSoc(declaracion.getId(), null);
        aErrores = new ArrayList<ValidationError>();

        // Rows with an empty NIF are skipped. Under dissolution, a quota of zero or less adds the
        // participation error and stops the loop; otherwise each quota is added to the running
        // total.
        for (int i = 0; i < listaExtincionSoc.size(); i++) {
          if (MetodosComunes.esVacio(listaExtincionSoc.get(i).getNif())) {
            // sociedad en blanco la salto
            continue;
          }
          if (declaracionBis.isExtSocDisolucion()
              && (listaExtincionSoc.get(i).getCuotaParticipacion()
                  .esMenorIgual(new BigDecimalBila(0.0)))) {
            List<ErrorValidacion> listaErroresExtincion = new ArrayList<>();
            List<String> propiedades = new ArrayList<>();
            listaErroresExtincion.add(new ErrorValidacion("error.obligatorio",
                "036.pantalla.extincionSoc.participacion", propiedades));
            aErrores = Validaciones036.transformarAValidationError(listaErroresExtincion, mensajes,
                false);
            listaErrores.addAll(aErrores);
            break;
          }
          participacion =
              participacion.sumar(listaExtincionSoc.get(i).getCuotaParticipacion());
        }
        // The total check runs only while aErrores is empty: after the loop's break it holds the
        // quota error, so the total is not checked. Quotas of 60 and 50 give 110, above 100, which
        // adds G125.
        if (aErrores.size() == 0) {
          if (participacion.esMayor(new BigDecimalBila(100.0))) {
            List<ErrorValidacion> listaErroresExtincion = new ArrayList<>();
            List<String> propiedades = new ArrayList<>();
            listaErroresExtincion.add(new ErrorValidacion("error.incorrecto",
                "036.pantalla.listaExtincionSoc.G125",
                propiedades));
            aErrores =
                Validaciones036.transformarAValidationError(listaErroresExtincion, mensajes, false);
          }
          if (!aErrores.isEmpty()) {
            listaErrores.addAll(aErrores);
          }
        }
      } else {
        List<ErrorValidacion> listaErroresExtincion = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresExtincion.add(new ErrorValidacion("error.obligatorio",
            "036.error.comun.anexo6", propiedades));
        aErrores = Validaciones036.transformarAValidationError(listaErroresExtincion, mensajes,
            false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);
        }
      }
    }

    // Operaciones intracomunitarias: con alta o modificación en el registro de
    // operadores intracomunitarios, el anexo 4 debe estar completo.
    if (ValidacionesDeclarante.habilitarOperacionesIntracomunitarias(declaracion)) {
      // Any exception is swallowed here, leaving the fresh instance to be tested below.
      OperacionesIntracomunitarias operacionesIntracom = new OperacionesIntracomunitarias();
      try {
        operacionesIntracom = (OperacionesIntracomunitarias) declaracionModeloNegocio
            .cargarOperacionesIntracomunitarias(new PantallaIVA2(), declaracion.getId(),
                declaracion.getId());
      } catch (Exception e) {
      }

      // Annex 4 is required only when the declaration registers or modifies the intra-community
      // operator entry.
      if (declaracion.isCAltaRegOperadoresIntracomunitarios()
          || declaracion.isCModRegOperadoresIntracomunitarios()) {
        // Because && binds tighter than ||, each pair is its own case. Annex 4 is incomplete when
        // the record is null or wholly empty; when the limit box is N with no subject value; when
        // a 4 or 8 telecom box is marked without its effect date; or when there is no date and the
        // subject and limit boxes are both S or both N. For example, checkSerTel8Dest marked with
        // an empty fechaEfectoSerTel8 adds the error. The null test comes first, so the later
        // getters are never called on null.
        if (operacionesIntracom == null
            || (MetodosComunes.esVacioOCero(operacionesIntracom.getFecha())
                && MetodosComunes.esVacioOCero(operacionesIntracom.getCheckLimAdqInt())
                && !operacionesIntracom.isCheckSerTel4Dest()
                && !operacionesIntracom.isCheckSerTel4Rev()
                && !operacionesIntracom.isCheckSerTel8Dest()
                && !operacionesIntracom.isCheckSerTel8Rev())
            || "N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt())
                && MetodosComunes.esVacioOCero(operacionesIntracom.getCheckSuj())
            || (operacionesIntracom.isCheckSerTel4Dest()
                || operacionesIntracom.isCheckSerTel4Rev())
                    && MetodosComunes
                    .esVacioOCero(operacionesIntracom.getFechaEfectoSerTel4())
            || (operacionesIntracom.isCheckSerTel8Dest()
                || operacionesIntracom.isCheckSerTel8Rev())
                    && MetodosComunes
                    .esVacioOCero(operacionesIntracom.getFechaEfectoSerTel8())
            || (MetodosComunes.esVacioOCero(operacionesIntracom.getFecha())
                && (("S".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
                    && "S".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt()))
                    || ("N".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
                        && "N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt()))))) {
          List<ErrorValidacion> listaErroresOpIntra = new ArrayList<>();
          List<String> propiedades = new ArrayList<>();
          listaErroresOpIntra.add(new ErrorValidacion("error.obligatorio",
              "036.error.comun.anexo4", propiedades));
          aErrores = Validaciones036.transformarAValidationError(listaErroresOpIntra, mensajes,
              false);
          if (!aErrores.isEmpty()) {
            listaErrores.addAll(aErrores);
          }
        }
      }
    }

    // Titulares reales: obligatorios salvo que se indique sin cambios o sin
    // obligación.
    if (ValidacionesDeclarante.habilitarTitularesReales(declaracion)) {
      // The owner list is loaded again here to test only whether it is empty.
      List<Titular> lTitular = listasPantallas
          .cargarListaTitular(declaracion.getId(), null);
      TitularesReales titularesReales = new TitularesReales();
      try {
        titularesReales = (TitularesReales) cargar(new PantallaListaTitular(),
            declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // A null record always adds the error. Otherwise an empty or null owner list adds it, unless
      // the record is marked as having no changes or no obligation.
      if (titularesReales == null) {
        List<ErrorValidacion> listaErroresTitularesReales = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresTitularesReales.add(new ErrorValidacion("error.obligatorio",
            "036.error.comun.titularesReales", propiedades));
        aErrores = Validaciones036.transformarAValidationError(listaErroresTitularesReales,
            mensajes, false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);
        }
      } else {
        if ((lTitular == null || lTitular.size() == 0) && !titularesReales.isSinCambios()
            && !titularesReales.isSinObligacion()) {
          List<ErrorValidacion> listaErroresTitularesReales = new ArrayList<>();
          List<String> propiedades = new ArrayList<>();
          listaErroresTitularesReales.add(new ErrorValidacion("error.obligatorio",
              "036.error.comun.titularesReales", propiedades));
          aErrores = Validaciones036.transformarAValidationError(listaErroresTitularesReales,
              mensajes, false);
          if (!aErrores.isEmpty()) {
            listaErrores.addAll(aErrores);
          }
        }
      }
    }

    // Otros datos identificativos: domicilio en el estado de residencia o
    // domicilio social obligatorio.
    if (ValidacionesDeclarante.habilitarOtrosDatosIdentDomSoc(declaracion)) {
      DomicilioSocial domicilioSocial = new DomicilioSocial();
      DomicilioEstadoResidencia domicilioEstadoResidencia = new DomicilioEstadoResidencia();
      // The residence-state address is loaded only for non-residents; residents keep the fresh
      // instance.
      if (declaracion.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteNo()) {
        try {
          domicilioEstadoResidencia =
              (DomicilioEstadoResidencia) declaracionModeloNegocio.cargarDatosDomicilioEstadoResidencia(
                  new PantallaResumen(),
              declaracion.getId(),
              declaracion.getId());
        } catch (PersistenceException e1) {
          e1.printStackTrace();
        }
      }
      // The error needs both to be missing: the residence-state address empty or null, and the
      // social address without a street.
      if ((domicilioEstadoResidencia == null
          || (MetodosComunes.esVacio(domicilioEstadoResidencia.getDomicilio())))
          && (domicilioSocial == null
              || MetodosComunes.esVacio(domicilioSocial.getVia()))) {
        List<ErrorValidacion> listaErroresOpIntra = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresOpIntra.add(new ErrorValidacion("error.obligatorio",
            "036.error.comun.otrosDatosIdentificativos", propiedades));
        aErrores = Validaciones036.transformarAValidationError(listaErroresOpIntra, mensajes,
            false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);
        }
      }
    }

    // Sin errores: avisos de documentación y de revisión del domicilio fiscal
    if (listaErrores.isEmpty()) {
      Causante causante = new Causante();
      try {
        // The causante is loaded here through the participant screen singleton with 0 as second
        // argument, only to test the two inheritance entity flags.
        causante = (Causante) PantallaListaParticipesNegocioImp.getInstance().cargar(
            declaracion.getId(), 0);
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // The documentation notice is added for any of these: removal by extinction, change of
      // address or of company name, loss together with any of boxes 65, 66, 67, 71 or 74, an ERAR
      // declarant removed for other causes with cause DIS, or an inheritance entity causante.
      if ((declaracion.isCBajaExtincion())
          || (declaracion.isCModModDomicilio())
          || (declaracion.isCModModRazonSocial())
          || ((declaracion.isCModExtravio())
              && (casilla65Seleccionada || casilla66Seleccionada || casilla67Seleccionada
                  || casilla71Seleccionada || casilla74Seleccionada))
          || (ValidacionesDeclarante.isERAR(declaracion)
              && (declaracion.isCBajaOtrasCausas())
              && (declaracion
                  .getCBajaOtrasCausasCodCausaEnum() == ConstantesModelo.CAUSAS_BAJA.DIS))
          || (causante != null && (causante.isEntHerenciaYacente()
              || causante.isEntHereditariaForal()))) {

        String mensaje = "";
        DatosAviso datosAviso = null;
        List<String> propiedades = new ArrayList<>();
        mensaje = mensajes.obtenerMensajePorCodigo(
            "036.presentar.aviso.documentacion", new Object[0]);
        propiedades = new ArrayList<>();
        datosAviso = new DatosAviso();

        datosAviso.setEsErrorDeclarante(false);
        datosAviso.setMensajeAviso(mensaje);
        // AVISO_SA_ marks a notice rather than an error, and it is added under the code Prueba
        // instead of ERROR_CAMPO_ERRONEO.
        datosAviso.setTipoErrorAviso("AVISO_SA_");

        gestorErroresNegocio.anadirError(propiedades, "Prueba",
            mensaje, listaErrores, false);
      }

      // Runs only on the error-free path, after the documentation notice and before the
      // fiscal-address notice.
      rellenarNoContestadosOBorrarContestados(declaracion);

      // Aviso de revisión del domicilio fiscal para NIF de persona física
      if (ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())) {
        String mensaje = "";
        DatosAviso datosAviso = null;
        List<String> propiedades = new ArrayList<>();
        mensaje = mensajes.obtenerMensajePorCodigo(
            "036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto2", new Object[0]);
        propiedades = new ArrayList<>();
        datosAviso = new DatosAviso();

        datosAviso.setEsErrorDeclarante(false);
        datosAviso.setMensajeAviso(mensaje);
        datosAviso.setTipoErrorAviso("AVISO_SA_");
        gestorErroresNegocio.anadirError(propiedades, "Prueba",
            mensaje, listaErrores, false);
      }
    }

    // The returned list is this local list, filled by the error manager calls and the addAll steps
    // above.
    return listaErrores;

  }

/*
 * Brings a declaration's stored answers into line with the questions its current data enables, and
 * validates the declarant and the first economic activity. rellenarNoContestadosOBorrarContestados
 * loads the companion DeclaracionModeloBis and the residence-state address through the business
 * object from NegocioFactory. It fills each enabled but blank yes/no answer with "N", blanks
 * answers whose section no longer applies, and writes back only the records it changed. The two
 * private validators build input for collaborators: a property map read from the database for the
 * declarant, and a key map of activity and regime data for a screen business object that
 * validarModelo037 stores in a field. Persistence failures are printed and swallowed, so callers
 * never receive them.
 */




	/**
	 * Rellena atributos de la declaracion que han sido ignorados en las
	 * pantallas siguientes en el camino donde no se ha pasado por algun
	 * condicional
	 *
	 * @param declaracion
	 */
	@Override
	public void rellenarNoContestadosOBorrarContestados(final DeclaracionModelo declaracion) {
		String strDomicilioFiscalRalrarel;
		// Loads and saves go through the object NegocioFactory returns, not through this instance,
		// and that object is used for both records.
		final net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio declaracionModeloNegocio =
			NegocioFactory.getDeclaracionModeloNegocio();
		// Starts as an empty bean, so if cargarDeclaracionBis throws, this bean is kept and is not
		// null. In that case the null branch below does not copy declarant, model or id into it.
		DeclaracionModeloBis declaracionBis = new DeclaracionModeloBis();

		// Control de que domicilio es el que estamos usando.
		strDomicilioFiscalRalrarel = "";
		if (!MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getCAltaDomFiscalRalrarel();
		} else if (!MetodosComunes.esVacio(declaracion.getCModDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
		}
		// The rdm value is checked last and overrides both alta and mod values. For example, alta
		// "S" with rdm "N" gives "N", and alta "S" with rdm blank stays "S".
		if (!MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
		}

		try {
			// The declaration id is passed both as the record id and as the third argument.
			declaracionBis =
				(DeclaracionModeloBis) declaracionModeloNegocio.cargarDeclaracionBis(new PantallaResumen(),
					declaracion.getId(), declaracion.getId());
		} catch (final PersistenceException e) {
			e.printStackTrace();
		}

		boolean declaracionBisCambiado = false;
		boolean declaracionCambiado = false;

		// A null result means no companion record exists yet. A new one gets the declaration's
		// declarant, language, model, year, period and id so it is saved against this declaration.
		if (declaracionBis == null) {
			declaracionBis = new DeclaracionModeloBis();
			final long id = declaracion.getId();

			declaracionBis.setDeclarante(declaracion.getDeclarante());
			declaracionBis.setIdioma(declaracion.getIdioma());
			declaracionBis.setModelo(declaracion.getModelo());
			declaracionBis.setEjercicio(declaracion.getEjercicio());
			declaracionBis.setPeriodo(declaracion.getPeriodo());
			declaracionBis.setId(id);
		}

		// Retention answers are handled both ways. When the section is enabled, each blank retp01
		// to retp06 becomes "N". When it is not, any stored answer is blanked. Every change sets
		// declaracionBisCambiado so the record is saved only if something moved.
		if (ValidacionesDeclarante.habilitarRetenciones(declaracion)) {

			if (MetodosComunes.esVacio(declaracionBis.getRetp01())) {
				declaracionBis.setRetp01("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp02())) {
				declaracionBis.setRetp02("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp03())) {
				declaracionBis.setRetp03("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp04())) {
				declaracionBis.setRetp04("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp05())) {
				declaracionBis.setRetp05("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp06())) {
				declaracionBis.setRetp06("N");
				declaracionBisCambiado = true;
			}
		} else {

			if (!MetodosComunes.esVacio(declaracionBis.getRetp01())) {
				declaracionBis.setRetp01("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp02())) {
				declaracionBis.setRetp02("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp03())) {
				declaracionBis.setRetp03("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp04())) {
				declaracionBis.setRetp04("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp05())) {
				declaracionBis.setRetp05("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp06())) {
				declaracionBis.setRetp06("");
				declaracionBisCambiado = true;
			}
		}

		// Unlike retentions, other-tax answers are only defaulted to "N" when the section is
		// enabled. They are left untouched when it is disabled, and the same holds for the
		// non-resident and company sections below.
		if (ValidacionesDeclarante.habilitarOtrosImpuestos(declaracion)) {
			if (MetodosComunes.esVacio(declaracionBis.getOtrosEsp())) {
				declaracionBis.setOtrosEsp("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosProdEgia())) {
				declaracionBis.setOtrosProdEgia("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosGas())) {
				declaracionBis.setOtrosGas("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosJue())) {
				declaracionBis.setOtrosJue("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosJueActAn())) {
				declaracionBis.setOtrosJueActAn("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosPrim())) {
				declaracionBis.setOtrosPrim("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosAe())) {
				declaracionBis.setOtrosAe("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosSD())) {
				declaracionBis.setOtrosSD("N");
				declaracionBisCambiado = true;
			}

		}

		// Needed because habilitarNoResidentes decides on the residence-state address. If loading
		// throws, the empty bean created here is passed instead.
		DomicilioEstadoResidencia domicilioEstadoResidencia = new DomicilioEstadoResidencia();
		try {
			domicilioEstadoResidencia =
				(DomicilioEstadoResidencia) declaracionModeloNegocio.cargarDatosDomicilioEstadoResidencia(
					new PantallaResumen(), declaracion.getId(), declaracion.getId());
		} catch (final PersistenceException e) {
			e.printStackTrace();
		}

		if (ValidacionesDeclarante.habilitarNoResidentes(declaracion, domicilioEstadoResidencia)) {
			if (MetodosComunes.esVacio(declaracionBis.getNrrga())) {
				declaracionBis.setNrrga("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getNrobl())) {
				declaracionBis.setNrobl("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getNrpf())) {
				declaracionBis.setNrpf("N");
				declaracionBisCambiado = true;
			}
		}

		if (ValidacionesDeclarante.habilitarSociedades(declaracion)) {
			if (MetodosComunes.esVacio(declaracionBis.getSocOblDec())) {
				declaracionBis.setSocOblDec("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getSocPagFrac())) {
				declaracionBis.setSocPagFrac("N");
				declaracionBisCambiado = true;
			}
		}

		// The large-company flag is blanked only when all of these hold: the general-data section
		// is disabled, the flag is "S" in any case, the chosen Ralrarel fiscal domicile answer is
		// not "S", and isRdmEfecto1Ene is true. This edits the declaration itself, not the Bis
		// record.
		if (!ValidacionesDeclarante.habilitarOtrosDatosCaracterGeneral(declaracion)
			&& !MetodosComunes.esVacio(declaracion.getGranEmp()) && "S".equalsIgnoreCase(declaracion.getGranEmp())
			// nuevo control de que se puede aplicar gran empresas
			&& !"S".equalsIgnoreCase(strDomicilioFiscalRalrarel) && declaracion.isRdmEfecto1Ene()) {
			declaracion.setGranEmp("");
			declaracionCambiado = true;
		}

		boolean booIVA = false;
		Map<String, Object> regimenes = new HashMap<String, Object>();
		// The returned map replaces the empty HashMap, and its "IVA" entry is unboxed to decide
		// whether VAT regimes apply. booIVA is always false when passed in.
		regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion, false, booIVA, false, true);
		booIVA = (Boolean) regimenes.get("IVA");

		// With no VAT regime, each VAT regime field is blanked. The monthly-return drop check is
		// blanked only when it holds "N", so a stored "S" is kept.
		if (!booIVA) {

			if (!MetodosComunes.esVacio(declaracion.getIvaRegGeneral())) {
				declaracion.setIvaRegGeneral("");
				declaracionCambiado = true;
			}

			if (!MetodosComunes.esVacio(declaracion.getIvaComMin())) {
				declaracion.setIvaComMin("");
				declaracionCambiado = true;
			}

			if (!MetodosComunes.esVacio(declaracion.getIvaAGP())) {
				declaracion.setIvaAGP("");
				declaracionCambiado = true;
			}

			if (!MetodosComunes.esVacio(declaracion.getIvaRegEspSim())) {
				declaracion.setIvaRegEspSim("");
				declaracionCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracion.getCheckSNIvaBajaRMen())
				&& "N".equals(declaracion.getCheckSNIvaBajaRMen())) {
				declaracion.setCheckSNIvaBajaRMen("");
				declaracionCambiado = true;
			}
		}

		// The two saves are separate. The Bis record goes through the summary screen and the
		// declaration through the observations screen, and a failure in the first does not stop
		// the second.
		if (declaracionBisCambiado) {
			try {
				declaracionModeloNegocio.grabarDeclaracionBis(new PantallaResumen(), declaracionBis,
					declaracion.getId());
			} catch (final PersistenceException e) {
				e.printStackTrace();
			}
		}
		if (declaracionCambiado) {
			try {
				declaracionModeloNegocio.modificar(new PantallaObservaciones(), declaracion, declaracion.getId());
			} catch (final PersistenceException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads per-property metadata for the declarant screen and has declaranteNegocio validate the
	 * declarant against it. That metadata covers the mandatory flag, data type, negatives allowed,
	 * error field name, validation class, method and key, and integer and decimal digits. The
	 * query text ends in an open quote, and the screen name PANTALLADECLARANTE is passed as a
	 * separate argument together with the platform database constant.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<ValidationError> validarDeclarante(final Declaracion declaracion,
		final MensajesResourceBundle mensajes) {

		// obtengo mis propiedades de la BD
		final LinkedHashMap<String, HashMap<String, String>> hPropiedades =
			gestorPantallasNegocio.cargarPropiedadesBD("SELECT P.OBJETO, P.PROPIEDAD, P.COMPONENTE,"
				+ " P.TIPO_COMPONENTE, O.OBLIGATORIO, O.TIPO_DATO, O.ADMITE_NEGATIVO,"
				+ " O.NOMBRE_CAMPO_ERROR, OP.PAQUETE, MV.CLASE_VALIDACION, MV.METODO, MV.ERROR_KEY, TP.PARTE_ENTERA,"
				+ " TP.PARTE_DECIMAL FROM PANTALLAS P "
				+ "LEFT JOIN OBJETOS O ON (O.OBJETO = P.OBJETO AND O.PROPIEDAD = P.PROPIEDAD) "
				+ "LEFT JOIN METODOS_VALIDACION MV ON (O.ID_VALIDACION = MV.ID_VALIDACION) "
				+ "LEFT JOIN TIPOS_PRIMITIVOS TP ON (O.TIPO_DATO = TP.TIPO_DATO)"
				+ "LEFT JOIN OBJETO_PAQUETE OP ON (O.OBJETO = OP.OBJETO) " + "WHERE P.PANTALLA = '",
				"PANTALLADECLARANTE", ConstantesLib.BD_PLATAFORMA);

		// The two empty strings and the false flag are passed unchanged. The returned list is cast
		// to ArrayList, which throws ClassCastException at run time if another List type comes
		// back.
		final ArrayList<ValidationError> aErrores = (ArrayList<ValidationError>) declaranteNegocio.validarObjeto(
			declaracion.getDeclarante(), "", "", hPropiedades, mensajes, false);

		return aErrores;
	}

	/**
	 * Validates the activity-and-regime data of the declaration's first activity through the
	 * screen business object for PantallaActividadRegimen, and returns that object's error list.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<ValidationError> validarModelo037(final DeclaracionModelo declaracion,
		final MensajesResourceBundle mensajes) {

		ArrayList<ValidationError> aErroresModelo037 = new ArrayList<ValidationError>();
		modelo037Negocio = PantallaFactory.getInstance(new PantallaActividadRegimen());

		ActividadRegimen actividadRegimen = new ActividadRegimen();
		final List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(
			declaracion.getId());
		Long idActividad;
		// Only the first activity in the list is validated. With no activity, the empty
		// ActividadRegimen created above is validated instead, and idActividad is set to -1L,
		// which nothing below reads.
		if (!actividades.isEmpty()) {
			idActividad = actividades.get(0).getIdActividad();
			actividadRegimen = new ActividadRegimen();
			actividadRegimen.setIdActividad(idActividad);
			actividadRegimen.setIdDeclaracion(declaracion.getId());

			final List<CondicionesConsultas> aActividadCondiciones = new ArrayList<CondicionesConsultas>();
			final List<Long> aActividadValores = new ArrayList<Long>();

			aActividadValores.add(actividadRegimen.getIdActividad());

			// A single condition, ID_ACTIVIDAD equal to the first activity's id, selects the
			// regime rows. A new ActividadRegimen is the only parameter object, and the activity
			// id is passed as the last argument to read.
			aActividadCondiciones.add(new CondicionesConsultas(aActividadValores, "ID_ACTIVIDAD", "IGUAL", ""));
			final List<Object> listaParametrosActividadRegimen = new ArrayList<Object>();
			listaParametrosActividadRegimen.add(new ActividadRegimen());
			ArrayList<ArrayList<Object>> valueActividadRegimenList = new ArrayList<ArrayList<Object>>();
			try {
				valueActividadRegimenList =
					(ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
						"DATOS_ACTIVIDAD_REGIMEN", aActividadCondiciones,
						new ArrayList<>(), new HashMap<>(),
						listaParametrosActividadRegimen, idActividad);
			} catch (final PersistenceException e) {
				e.printStackTrace();
			}

			// The first column of the first row is taken as the regime. It is then completed with
			// the start date and epigraph id taken from the activity record.
			actividadRegimen = (ActividadRegimen) valueActividadRegimenList.get(0).get(0);
			actividadRegimen.setFechaInicio(actividades.get(0).getFechaInicio());
			actividadRegimen.setIdEpigrafe(actividades.get(0).getIdEpigrafe());
		} else {
			idActividad = -1L;
		}

		final Map<String, Object> mapaObjetosActividadRegimen = new HashMap<String, Object>();

		// Both string literals are identical, so this entry is always Boolean.TRUE.
		mapaObjetosActividadRegimen.put("KEY_ISMODELO_037",
			"net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037"
				.equals("net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037"));
		// The circular-registration flag is fixed at "N". The declarant NIF and the IRPF and VAT
		// modification flags from the declaration complete the map.
		mapaObjetosActividadRegimen.put("KEY_CIR_ALTA", "N");
		mapaObjetosActividadRegimen.put("KEY_ACTIVIDAD_REGIMEN", actividadRegimen);
		mapaObjetosActividadRegimen.put("KEY_NIF_DECLARANTE", declaracion.getDeclarante().getNif());
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IRPF", declaracion.isModIrpf());
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IVA", declaracion.isModIva());

		// The map, declaration and messages go to validarPantalla with a false flag, and the
		// result is cast unchecked to ArrayList.
		aErroresModelo037 =
			(ArrayList<ValidationError>) ((modelo037Negocio.validarPantalla(mapaObjetosActividadRegimen, declaracion,
				mensajes, false)));
		return aErroresModelo037;
	}

/*
 * Validates a "036" declarant before a declaration action, works out which presentation channels
 * (telematic, direct send, printed form) a set of declarations allows, and forwards calculations
 * and per-screen work to the matching handler. validarAccionDeclaracion records each failed check
 * in the shared error manager and returns a DatosAviso for the user.
 * actualizarOpcionesPresentacion starts from options supplied by the general declaration service
 * when none are given. It then narrows them for each declaration, using the loaded causante and
 * the activity regimes loaded through the model service from NegocioFactory. The remaining methods
 * pick a calculator by calculation type and year, or a screen handler by screen, and delegate to
 * it.
 */



	/**
	 * Returns null when every check passes; otherwise the DatosAviso of the last failing check. A
	 * domicile error replaces a 036 mark or residence error. Requires the declarant and its
	 * 036-specific data to be non-null.
	 */
	public DatosAviso validarAccionDeclaracion(Declarante declarante,CabeceraDeclaracion cabeceraDeclaracion,Presentador presentador,String accion){
		boolean anadirAListaErrores = true;

		// For the "PresentarDeclaracion" action, in any letter case, errors are still sent to the
		// manager, but with the list flag false.
		if ("PresentarDeclaracion".equalsIgnoreCase(accion)) {
			anadirAListaErrores = false;
		}

		DatosAviso datosAviso= null;
		// Combines the common message bundle with this model's own, in the current application
		// language.
		MensajesResourceBundle mensajes = new MensajesResourceBundle
				("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
		
		

		String mensaje = "";
		
		
		//Marca de uso del 036 y check de residente obligatorios
		boolean hayError = false;
		List<String> propiedades= new ArrayList<>();
		// The two branches exclude each other, so at most one of these errors is raised. Without
		// the usage mark, the residence boxes are not checked at all.
		if(!declarante.getDatosEspecificosDeclaracion036().isMarcaUsoFamilia036()){
			datosAviso= new DatosAviso();
			datosAviso.setEsErrorDeclarante(true);
			mensaje= mensajes.obtenerMensajePorCodigo("aviso.informarDatosModeloDeclarantes", new Object[] {cabeceraDeclaracion.getFamilia(),declarante.getNif()});
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			// Property names point the error at the 036 tab and the field to highlight.
			propiedades.add("pestanaModelo036");
			propiedades.add("checkMarcaFamilia036");
			

			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");

			gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_OBLIGATORIO", mensaje,new ArrayList<Object>(),anadirAListaErrores);
		}else if(declarante.getDatosEspecificosDeclaracion036().isMarcaUsoFamilia036() && !declarante.getDatosEspecificosDeclaracion036().isResidenteSi() && !declarante.getDatosEspecificosDeclaracion036().isResidenteNo()){
			datosAviso= new DatosAviso();
			datosAviso.setEsErrorDeclarante(true);
			
			// Reached when the usage mark is set but neither residence box is ticked; the message
			// gets the family and the declarant's NIF.
			mensaje= mensajes.obtenerMensajePorCodigo("036.error.residente.vacio", new Object[] {cabeceraDeclaracion.getFamilia(),declarante.getNif()});
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			propiedades.add("pestanaModelo036");
			propiedades.add("checkResidenteSi");
			propiedades.add("checkResidenteNo");
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_OBLIGATORIO", mensaje,new ArrayList<Object>(),anadirAListaErrores);
		}
		

		//DOMICILIO 
		
		if (!ValidacionesDeclarante.isSolicitudNif(declarante.getNif()) && declarante.getDirecciones() != null && declarante.getDirecciones().size() != 0) {
			
			

			// Runs only for non-NIF-request declarants that have addresses. It stops at the first
			// fiscal address whose country is not "ES", unless the NIF, uppercased, starts with
			// "N". For example, NIF "n123" with a fiscal address in "FR" is accepted.
			for (int i = 0; i < declarante.getDirecciones().size(); i++) {
				
				
				/**
				 * Domicilio fiscal extranjero no permitido, salvo que el NIF empiece por N
				 */
				if (((Direccion) declarante.getDirecciones().get(i)).isDomicilioFiscal() && !"ES".equalsIgnoreCase(((Direccion) declarante.getDirecciones().get(i)).getCodPais()) && !Stream.of("N")
						.anyMatch(declarante.getNif().toUpperCase()::startsWith)) {
					// The message for a foreign fiscal domicile takes no arguments.
					mensaje = mensajes.obtenerMensajePorCodigo("036.error.domicilio.fiscal.extranjero", new Object[0]);
					hayError = true;
					break;
					

				}
			}

		}

		
		if (hayError) {
			// A fresh property list, so the 036 tab properties from the earlier check are not sent
			// again with the address error.
			propiedades = new ArrayList<>();
			datosAviso = new DatosAviso();
			datosAviso.setEsErrorDeclarante(true);
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			propiedades.add("pestanaDireccion");
		
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_OBLIGATORIO", mensaje, new ArrayList<Object>(),
					anadirAListaErrores);
		}
		
		return datosAviso;
	}
	

	/**
	 * calcular la circunstancia de la declaracion
	 *
	 * @param declaracion
	 * @param tipoCalculo
	 * @param ejercicio
	 * @return
	 * @throws PersistenceException
	 */
	@Override
	public Object calcularCircunstancia(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int ejercicio)
			throws PersistenceException {
		// CalculoFactory picks the calculator for this calculation type and tax year; the result
		// type depends on that calculator.
		return CalculoFactory.getInstance(tipoCalculo,ejercicio).calcularCircunstancia(declaracion);
	}


	@Override
	public int calcularCirModAltaActividades(DeclaracionModelo declaracion,ConstantesModelo.TIPO_CALCULO tipoCalculo, int ejercicio) throws PersistenceException {
		// Delegates to the same calculator choice as calcularCircunstancia, by type and year.
		return CalculoFactory.getInstance(tipoCalculo,ejercicio).calcularCirModAltaActividades(declaracion);
	}

	@Override
	public OpcionesPresentacionModelo actualizarOpcionesPresentacion(List<DeclaracionCompleta> listaDeclaraciones,OpcionesPresentacionModelo opcionesPresentacionModelo){
		
		//Vemos si las opciones vienen vacías, para calcularlas.
		
		if(opcionesPresentacionModelo==null) {
			opcionesPresentacionModelo= new OpcionesPresentacionModelo();
			
			// Defaults come from the general declaration service. If it returns null, the check
			// below is skipped and null is returned.
			IDeclaracionNegocio declaracionNegocio = NegocioFactory.getDeclaracionNegocio();
			
			opcionesPresentacionModelo = declaracionNegocio.actualizarOpcionesPresentacion(listaDeclaraciones,opcionesPresentacionModelo);
		}
	
		
		
		if(opcionesPresentacionModelo!=null) {
			
			// One Causante is reused across the loop. When loading throws, the exception is
			// printed and the previous object is kept, with its id set to the current declaration.
			Causante causante = new Causante();
			for(DeclaracionCompleta declaracionCompleta:listaDeclaraciones) {
				
				try {
					
					causante = (causante == null) ? new Causante() : causante;
					causante.setId(declaracionCompleta.getDeclaracion().getIdDeclaracion());
					causante = (Causante)cargarCausante(new PantallaResumen(), declaracionCompleta.getCabeceraDeclaracion().getId(),  declaracionCompleta.getCabeceraDeclaracion().getId());
					
				} catch (PersistenceException e) {
					e.printStackTrace();
				}
			

				DeclaracionModelo declaracion=(DeclaracionModelo)declaracionCompleta.getDeclaracion();
				
				// Only the first pass may set these flags back to true, so a restriction from
				// any declaration is kept. For example, an inheritance-estate declaration followed
				// by an ordinary one leaves telematic and direct send disallowed.
				if((causante!=null) && (causante.isEntHerenciaYacente() || causante.isEntHereditariaForal())){
					opcionesPresentacionModelo.setPermiteTelematica(false);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
	
				} else if(declaracionCompleta == listaDeclaraciones.get(0)){
					opcionesPresentacionModelo.setPermiteTelematica(true);		
					opcionesPresentacionModelo.setPermiteEnvioDirecto(true);
				}
	
				// Declarations with isRegDevMen set cannot be printed; all others can, and only
				// the first pass may set it back to true.
				if(declaracion.isRegDevMen()){
					opcionesPresentacionModelo.setPermiteImpreso(false);
				} else if(declaracionCompleta == listaDeclaraciones.get(0)){
					opcionesPresentacionModelo.setPermiteImpreso(true);
	
				}

				//Solicitud de NIF, extinción, extravío o cambio de razón social o domicilio: solo impreso
				if(ValidacionesDeclarante.isSolicitudNif(declaracionCompleta.getDeclaracion().getDeclarante().getNif())
						|| declaracion.isCBajaExtincion() || declaracion.isCModExtravio()
						|| declaracion.isCModModRazonSocial() 
						|| declaracion.isCModModDomicilio() 
						){
	
					// NIF requests, extinction, loss, and changes of business name or domicile are
					// limited to the printed form.
					opcionesPresentacionModelo.setPermiteTelematica(false);		
					opcionesPresentacionModelo.setPermiteImpreso(true);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
	
				}
				
				//Si es de ERAR con la causa de baja DIS, NO es telemática.
				if(ValidacionesDeclarante.isERAR(declaracion) && declaracion.isCBajaOtrasCausas() && (declaracion.getCBajaOtrasCausasCodCausaEnum()==ConstantesModelo.CAUSAS_BAJA.DIS) ){
					// For an ERAR entity leaving for the DIS cause, likewise only the printed form
					// is allowed.
					opcionesPresentacionModelo.setPermiteTelematica(false);		
					opcionesPresentacionModelo.setPermiteImpreso(true);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
	
				}
				
				ListasPantallas listasPantallas= new ListasPantallas();
				// Activities are loaded by declaration id and tax year; the second argument is
				// passed as null.
				List<Actividad> listadoACT= listasPantallas.cargarListaActividades(declaracion.getId(), null, declaracion.getEjercicio());
				List<ItemTablaActividades> listaActividades= new ArrayList<>();
				boolean marcaActividades=false;
				IDeclaracionModeloNegocio declaracionModeloNegocio= NegocioFactory.getDeclaracionModeloNegocio();
				for(Actividad actividad: listadoACT){
					
					ItemTablaActividades item = new ItemTablaActividades(actividad);
					listaActividades.add(item);
					
					Map <String, Object> mapaCargaActividadRegimen=null;
					try {
						// Loading the IVA/IRPF regime screen returns a map keyed by entity class
						// name; the regime is read from it below.
						mapaCargaActividadRegimen =(Map <String, Object>)declaracionModeloNegocio.cargar(new PantallaActividadRegimenIVAIRPF(),actividad.getIdActividad(),actividad.getIdActividad());
					} catch (PersistenceException e) {
						e.printStackTrace();
					}
					
				
					
					ActividadRegimen actividadRegimen= mapaCargaActividadRegimen == null ? null : (ActividadRegimen) mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());		
								
					// An activity is skipped if it has no regime, or no IRPF direct-estimation value
					// and neither IVA regime is "REN". One activity failing that test is enough to set
					// marcaActividades.
					if(actividadRegimen == null || MetodosComunes.esVacio(actividadRegimen.getIrpfEstimacionDirecta())
							&& !"REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialSimplificado()) 
							&& !"REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialAGP())){
					
						continue;
							
					

					}else{
						marcaActividades=true;
					}
					
				
				}
				
			
				// A comunidad de bienes or sociedad civil with such an activity is limited to the
				// printed form. This runs last, so it overrides the flags set earlier in the same
				// pass.
				if((ValidacionesDeclarante.isComunidadBienes(declaracion) || ValidacionesDeclarante.isSociedadCivil(declaracion)) && marcaActividades ){
					opcionesPresentacionModelo.setPermiteTelematica(false);		
					opcionesPresentacionModelo.setPermiteImpreso(true);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
					
				}
			}
			return opcionesPresentacionModelo;
		}
		return opcionesPresentacionModelo;
	}



	/**
	 * True only for "S" in either case; null gives false, because equalsIgnoreCase returns false
	 * for null.
	 */
	private static boolean casillaAfirmativa(String strValorCasilla) {
		return "S".equalsIgnoreCase(strValorCasilla);
	}



	/**
	 * True only for "N" in either case; null gives false.
	 */
	private static boolean casillaNegativa(String strValorCasilla) {
		return "N".equalsIgnoreCase(strValorCasilla);
	}

	@Override
	public boolean comprobarAltaActividad(Pantalla pantalla, DeclaracionModelo declaracion ,long idActividad) throws PersistenceException {
		// PantallaFactory chooses the handler that belongs to the given screen.
		return PantallaFactory.getInstance(pantalla).comprobarAltaActividad(declaracion, idActividad);
	}

	@Override
	public void eliminarActividadIncompleta(Pantalla pantalla, DeclaracionModelo declaracion ,long idActividad) throws PersistenceException {
		// Forwards to the screen's handler, which removes the activity identified by idActividad
		// from the declaration.
		PantallaFactory.getInstance(pantalla).eliminarActividadIncompleta(declaracion, idActividad);
		
	}
	
	@Override
	public List<ValidationError> validarPantalla(Pantalla pantalla,T objetoValido, DeclaracionModelo declaracion,DeclaracionModeloBis declaracionBis,MensajesResourceBundle mensajes,boolean anadirAListaErrores) {
	
		try {
			// On PersistenceException the stack trace is printed and null is returned. Callers
			// must treat null as separate from an empty error list.
			return PantallaFactory.getInstance(pantalla).validarPantalla(objetoValido,declaracion,declaracionBis,mensajes,anadirAListaErrores);
		} catch (PersistenceException e) {
			e.printStackTrace();
			return null;
		}
		
	}
}
