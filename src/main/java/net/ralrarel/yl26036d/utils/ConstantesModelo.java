/*
 * Holds the shared constant values of the 036/037 declaration program: letter and digit codes,
 * yes/no and database flags, fixed date strings, screen FXML file names, fully qualified class
 * names of screens and of business and persistence implementations, and access keys for screens.
 * The class only declares public static final fields and extends ConstantesModeloDef, so callers
 * reach both its own and the inherited constants through this one name, and a field here with the
 * same name as one in the parent hides the parent's. Every primitive and String field is a
 * compile-time constant, which Java copies into each class that reads it, so a changed value
 * reaches a caller only after that caller is recompiled.
 */
package net.ralrarel.yl26036d.utils;

import net.ralrarel.bila.n4li.utils.ConstantesModeloDef;
import java.io.File;
import java.io.IOException;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Declares no constructor, so it keeps Java's default public one and can be instantiated or
 * subclassed, but every member is static and no instance is needed to read them.
 */
public class ConstantesModelo extends ConstantesModeloDef {
    // Flags estado para saber si una pantalla ha terminado de desarrollarse o no
    public static final boolean TERMINADO=true;  // Marcada como "terminada"
    /**
     * As boolean compile-time constants, TERMINADO and DESARROLLO are folded into any if statement
     * that tests them, so the branch taken is fixed when the reading class is compiled.
     */
    public static final boolean DESARROLLO=true; // Marcada como "en desarrollo"

    /**
     * LETRA_D, LETRA_R and LETRA_S hold the same text as VALOR_D, VALOR_R and VALOR_S below; equal
     * constant literals share one interned String, so equals and even == treat them as the same
     * value.
     */
    public final static String LETRA_D = "D";
    public final static String LETRA_R = "R";
    public final static String LETRA_S = "S";

    // Valores
    public final static String VALOR_SI = "S";
    /**
     * VALOR_NO equals VALOR_N, and VALOR_SI equals VALOR_S and VALOR_TRUE_BD, so a flag read from
     * the database gives the same result whichever of these names it is tested against.
     */
    public final static String VALOR_NO = "N";

    //valores mayúsculas
    public final static String VALOR_A = "A";
    public final static String VALOR_B = "B";
    public final static String VALOR_C = "C";
    public final static String VALOR_D = "D";
    public final static String VALOR_E = "E";
    public final static String VALOR_F = "F";
    public final static String VALOR_G = "G";
    public final static String VALOR_H = "H";
    public final static String VALOR_I = "I";
    public final static String VALOR_J = "J";
    public final static String VALOR_L = "L";
    public final static String VALOR_M = "M";
    public final static String VALOR_N = "N";
    public final static String VALOR_O = "O";
    public final static String VALOR_P = "P";
    public final static String VALOR_Q = "Q";
    public final static String VALOR_S = "S";
    public final static String VALOR_R = "R";
    public final static String VALOR_T = "T";
    public final static String VALOR_U = "U";
    public final static String VALOR_V = "V";
    public final static String VALOR_W = "W";
    public final static String VALOR_X = "X";
    public final static String VALOR_Y = "Y";

    /**
     * The two-digit values keep a leading zero, so VALOR_01 does not equal VALOR_1 as a string
     * even though Integer.parseInt returns 1 for both; the form used must match how the compared
     * field was stored.
     */
    public final static String VALOR_01 = "01";
    public final static String VALOR_02 = "02";
    public final static String VALOR_03 = "03";
    public final static String VALOR_04 = "04";
    public final static String VALOR_05 = "05";
    public final static String VALOR_06 = "06";
    public final static String VALOR_07 = "07";
    public final static String VALOR_08 = "08";
    public final static String VALOR_09 = "09";
    /**
     * VALOR_10 is the one value in this group with no leading zero, yet all ten are exactly two
     * characters long.
     */
    public final static String VALOR_10 = "10";

    /**
     * One-character digit strings; VALOR_1 and VALOR_UNO hold the same text, so either name
     * matches the same input.
     */
    public final static String VALOR_1 = "1";
    public final static String VALOR_2 = "2";
    public final static String VALOR_3 = "3";
    public final static String VALOR_4 = "4";
    public final static String VALOR_5 = "5";
    public final static String VALOR_6 = "6";
    public final static String VALOR_7 = "7";
    public final static String VALOR_8 = "8";
    public final static String VALOR_9 = "9";

    //cadena valor España
    public final static String VALOR_COD_ESPAÑA = "ES";

    //cadena valor "?"
    public final static String VALOR_INTERROGACION = "?";

    //Valores códigos provincias Ralrarel
    public final static String VALOR_COD_PROV_RALRAREL_1 = "48";
    /**
     * Two different values stand for the same province, so a test that accepts only one of them
     * rejects input that carries the other.
     */
    public final static String VALOR_COD_PROV_RALRAREL_2 = "95";

    /**
     * An int, unlike most values here, so it is compared numerically rather than with equals.
     */
    public final static int MAXIMO_CERTIFICADOS=10000;

    /**
     * VALOR_CERO and VALOR_UNO are text, not numbers; comparing them with an int needs parsing
     * first.
     */
    public final static String VALOR_CERO = "0";
    public final static String VALOR_UNO = "1";
    public static final String VALOR_CIEN = "100";
    /**
     * Exactly eight characters; putting it in front of "123" and keeping the last eight characters
     * gives "00000123".
     */
    public static final String STRING_OCHO_CEROS = "00000000";

    /**
     * An int year; adding it with + to one of the day-and-month prefixes below gives a full date
     * string, since Java writes the int as its decimal digits during concatenation.
     */
    public final static int EJERCICIO_RECUPERACION = 2016; // Ejercicio para recuperar datos y los textos

    // Formato fecha importación
    public final static String FORMATO_FECHA_IMPORTACION ="yyyyMMdd";

    //valores Periodo Anual
    public final static String PERIODO_ANUAL = "0A";

    // Valor true en la BD
    public final static String VALOR_TRUE_BD = "S";

    /**
     * Holds the same text as VALOR_C, so a declaration-type field holding that letter matches both
     * names.
     */
    public final static String VALOR_COMPLEMENTARIA = "C";  // Para saber el tipo de declaracion

    // Paquete de los recursos de mensajes del MOD036
    public static final String PAQUETE_RECURSOS_MENSAJES_MODELO_036 = "net.ralrarel.yl26036d.recursos.messages";

    /**
     * These tax-group codes are plain uppercase strings, and equals is case-sensitive, so a
     * lowercase "iva" would not match IVA.
     */
    public final static String IVA = "IVA";
    public final static String IRPF = "IRPF";
    public final static String AGRUP = "AGRUP";

    public final static String VALOR_REN = "REN";  // Valor REN de codigoActividadRegimen

    //Valores numericos
    public static final int ZERO = 0;
    /**
     * The int value is what counts, not the spelling of the name: ZERO uses an English word while
     * the rest use Spanish ones, and CUATRO, for instance, is 4.
     */
    public static final int UNO = 1;
    public static final int DOS = 2;
    public static final int TRES = 3;
    public static final int CUATRO = 4;
    public static final int CINCO = 5;
    public static final int SEIS = 6;
    public static final int NUEVE = 9;
    public static final int DIEZ = 10;
    
    //Valores errores 
    public static final int CODIGO_ERROR_G340 = 340;
    /**
     * Each error constant's int equals the digits after the G in its name, as CODIGO_ERROR_G343
     * holds 343, so renumbering a code means renaming its constant too.
     */
    public static final int CODIGO_ERROR_G343 = 343;
    public static final int CODIGO_ERROR_G366 = 366;
    public static final int CODIGO_ERROR_G367 = 367;
    public static final int CODIGO_ERROR_G368 = 368;
    public static final int CODIGO_ERROR_G369 = 369;
    
    //Valores para OAC OpcionInicioModif
    public final static String OPCION_PJ_NUEVA = "NUEVA";
    /**
     * OPCION_PJ_MODIFICACION, CIR_OPCION_PJ_MODIFICACION and MODO_MODIFICACION share the same
     * text, and OPCION_PJ_NUEVA matches CIR_OPCION_PJ_NUEVA, so a stored value alone cannot show
     * which group it came from.
     */
    public final static String OPCION_PJ_MODIFICACION = "MODIFICACION";
    public final static String MAX = "MAX";

    //Constantes para pasar entre la vista y el negocio
    public static final String FORMATO_FECHA = "dd/MM/yyyy";
    /**
     * Fixed dates are written in the FORMATO_FECHA layout, day, month and four-digit year split by
     * slashes, so they parse with that pattern and not with FORMATO_FECHA_IMPORTACION, which has
     * no separators and puts the year first.
     */
    public static final String FECHA_1900_ES = "01/01/1900";

    // Fecha de Inicio del año de la declaración
    public static final String FECHA_INICIO_EJERCICIO_ES = "01/01/2017";
    /**
     * The start, end and end-of-January dates embed a fixed year, unlike the prefix constants
     * below, so they do not follow EJERCICIO_RECUPERACION or any other year value.
     */
    public static final String FECHA_FIN_EJERCICIO_ES = "31/12/2017";
    public static final String FECHA_31_ENERO_EJERCICIO_ES = "31/01/2017";
    /**
     * Each prefix is six characters and ends with a slash; appending a four-digit year yields a
     * ten-character string in the FORMATO_FECHA layout.
     */
    public static final String FECHA_INICIO_SIN_EJERCICIO_ES = "01/01/";  // Para construir fechas sin el año
    public static final String FECHA_FIN_SIN_EJERCICIO_ES = "31/12/";
    public static final String FECHA_31_ENERO_SIN_EJERCICIO_ES = "31/01/";
    public static final String FECHA_01_DICIEMBRE_SIN_EJERCICIO_ES = "01/12/";

    //Modo Alta ó Modificacion (Es para saber si se está haciendo una modificación o alta con la declaración) 
    public final static String MODO_ALTA = "ALTA";  
    public final static String MODO_MODIFICACION = "MODIFICACION";  
    
    //Casos posibles para pasar a la pantalla PantallaCausas 
    public final static String CASO_A1= "A1";
    /**
     * Case codes differ in length, from one character in CASO_B to eight in CASO_ESP_SLOC, so they
     * are compared as whole strings.
     */
    public final static String CASO_A2= "A2";
    public final static String CASO_BLOQUEO = "BLOQUEO";
    public final static String CASO_B= "B";
    public final static String CASO_C1="C1";
    public final static String CASO_C2="C2";
    public final static String CASO_C3="C3";
    public final static String CASO_C4="C4";
    public final static String CASO_ESP_SLOC="ESP_SLOC";
    

    //Valores para OAC Circunstancia
    public final static String CIR_OPCION_PJ_NUEVA = "NUEVA";
    public final static String CIR_OPCION_PJ_MODIFICACION = "MODIFICACION";

    //Valores para DatosLocales
    public final static String LOCALES_COD_CAUSA_ALTA = "ALT";
    /**
     * The locales and lugares cause codes share text, so LOCALES_COD_CAUSA_ALTA equals
     * LUGARES_COD_CAUSA_ALTA; lugares has only alta and baja, while locales also has variación.
     */
    public final static String LOCALES_COD_CAUSA_BAJA = "BAJ";
    public final static String LOCALES_COD_CAUSA_VARIACION = "VAR";

    public final static String LOCALES_COD_AFECTO_DIRECTO = "DIR";
    public final static String LOCALES_COD_AFECTO_INDIRECTO = "IND";

    public final static String AMBITO_ESTATAL="ESTATAL";
    public final static String AMBITO_PROVINCIAL="PROVINCIAL";
    public final static String AMBITO_MUNICIPAL="MUNICIPAL";

    //Valores para DatosLugares
    public final static String LUGARES_COD_CAUSA_ALTA = "ALT";
    public final static String LUGARES_COD_CAUSA_BAJA = "BAJ";

    //Actividad afectada por local o lugar
    public final static String ACTIVIDAD = "ACT";
    /**
     * ACTIVIDAD_LUGAR and ACTIVIDAD_LOCAL begin with the text of ACTIVIDAD followed by an
     * underscore, so a startsWith test on ACTIVIDAD matches all three while equals tells them
     * apart.
     */
    public final static String ACTIVIDAD_LUGAR = "ACT_LUGAR";
    public final static String ACTIVIDAD_LOCAL = "ACT_LOCAL";

    //Otros nombres de campos
    public static final String CAMPO_IDENTIFICADOR_CABECERA_DECL="IDENTIFICADOR_CABECERA_DECL";
    
    // Familia Modelo
    public final static String FAMILIA_036 = "036/037";

    //Modelo
    public final static String MODELO_036 = "036";
    /**
     * MODELO_036 and MODELO_037 are each three digits, and FAMILIA_036 joins them with a slash, so
     * it equals neither model on its own.
     */
    public final static String MODELO_037 = "037";
    
    //Tipo tarea
    public final static String SOLICITUDNIF = "SOLIC";

    // Datos constantes del certificado para la diligenciación automática
    public final static String RUTA_CERTIFICADO = "\\Documents\\BFA\\Presentaciones\\MOD_036\\2018\\INPRIMAKETAK";
    /**
     * Backslashes are doubled only for Java escaping, so the runtime text has single ones; the
     * path begins with a backslash and no drive letter and includes a fixed year folder. The
     * data-file path repeats RUTA_CERTIFICADO as its own literal, so changing one does not change
     * the other.
     */
    public final static String RUTA_CERTIFICADO_DAT = "\\Documents\\BFA\\Presentaciones\\MOD_036\\2018\\INPRIMAKETAK\\BFADAT.TXT";


    // Clases de implementación del negocio
    public final static String DECLARACION_NEGOCIO_IMP = "net.ralrarel.yl26036d.negocio.interfaces.impl.DeclaracionModeloNegocioImp";
    /**
     * Class names written as text are not checked by the compiler, so a moved or renamed class
     * needs its string changed to match exactly, case included; this one ends in Impl while its
     * neighbours end in Imp.
     */
    public final static String IMPORTACION_FORMATO_OFICIAL_NEGOCIO_IMP = "net.ralrarel.yl26036d.negocio.interfaces.impl.ImportacionFormatoOficialNegocioImpl";
    public final static String PERCEPTOR_NEGOCIO_IMP = "net.ralrarel.yl26036d.negocio.interfaces.impl.PerceptorNegocioImp";
    public final static String RETENCIONES_NEGOCIO_IMP = "net.ralrarel.yl26036d.negocio.interfaces.impl.RetencionesNegocioImp";
    public final static String CAMBIO_NIF_NEGOCIO_IMP = "net.ralrarel.yl26036d.negocio.interfaces.impl.CambioNifNegocioImp";
    public final static String OPERACIONES_IMPORTACION_NEGOCIO_IMP = "net.ralrarel.yl26036d.negocio.interfaces.impl.OperacionesImportacionNegocioImp";

    // Para la BBDD
    public final static String DECLARACION_YL036D_BD_IMP = "net.ralrarel.yl26036d.persistencia.interfaces.impl.DeclaracionBDImp";

    // Ficheros de las pantallas
    public final static String PANTALLA_ESCOGER_MODELO = "PantallaEscogerModelo.fxml";
    /**
     * Screen files are given by name with the .fxml extension and no folder, so where they are
     * found depends on how they are loaded.
     */
    public final static String PANTALLA_ACTIVIDAD_REGIMEN = "PantallaActividadRegimen.fxml";

    /**
     * Constant names and file names do not always match: PANTALLA_POPUP_ACTIVIDADES points to the
     * epigrafes popup file, and PANTALLA_RESUMEN_036 to a file whose name carries no model number.
     */
    public final static String PANTALLA_POPUP_ACTIVIDADES = "PantallaPopupEpigrafes.fxml";
    public final static String PANTALLA_RESUMEN_037 = "PantallaResumen037.fxml";
    public final static String PANTALLA_RESUMEN_036 = "PantallaResumen.fxml";
    public final static String PANTALLA_RDM = "PantallaRdm.fxml";
    /**
     * Both OTROS_DATOS_IDENTIFICATIVOS constants point to domicile screens: the plain one to the
     * social-address file and the extranjero one to the state-of-residence file.
     */
    public final static String PANTALLA_OTROS_DATOS_IDENTIFICATIVOS = "PantallaDireccionDomicilioSocial.fxml";
    public final static String PANTALLA_OTROS_DATOS_IDENTIFICATIVOS_EXTRANJERO = "PantallaDomicilioEstadoResidencia.fxml";
    public final static String PANTALLA_CAUSAS = "PantallaCausas.fxml";
    public final static String PANTALLA_CIRCUNSTANCIAS = "PantallaCircunstancias.fxml";
    public final static String PANTALLA_OPCIONPJ = "PantallaOpcionPJ.fxml";
    public final static String PANTALLA_DATOS_ACTIVIDAD = "PantallaDatosActividad.fxml";
    public final static String PANTALLA_DATOS_LOCALES = "PantallaDatosLocales.fxml";
    public final static String PANTALLA_IVA1 = "PantallaIVA1.fxml";
    public final static String PANTALLA_IVA2 = "PantallaIVA2.fxml";
    public final static String PANTALLA_OBSERVACIONES = "PantallaObservaciones.fxml";
    public final static String PANTALLA_RETENCIONES_INGRESOS_CUENTA = "PantallaRetencionesIngresosCuenta.fxml";
    public final static String PANTALLA_IMPUESTO_SOCIEDADES = "PantallaImpuestoSociedades.fxml";
    public final static String PANTALLA_IMPUESTO_RENTA_NO_RESIDENTES = "PantallaImpuestoRentaNoResidentes.fxml";
    public final static String PANTALLA_OTROS_DATOS_CARACTER_GENERAL = "PantallaOtrosDatosCaracterGeneral.fxml";
    public final static String PANTALLA_IMPUESTOS_ESPECIALES = "PantallaImpuestosEspeciales.fxml";
    public final static String PANTALLA_DATOS_LISTA_ACTIVIDADES = "PantallaListaActividades.fxml";
    /**
     * List screens and their detail screens come in pairs, such as the participes list file next
     * to the participes file.
     */
    public final static String PANTALLA_DATOS_LISTA_PARTICIPES = "PantallaListaParticipes.fxml";
    public final static String PANTALLA_PARTICIPES = "PantallaParticipes.fxml";
    public final static String PANTALLA_DATOS_LISTA_ATRIBUCIONES = "PantallaListaAtribucionRentas.fxml";
    public final static String PANTALLA_ATRIBUCIONES = "PantallaAtribucion.fxml";
    public final static String PANTALLA_OPERACIONES_INTRACOMUNITARIAS = "PantallaOperacionesIntracom.fxml";
    public final static String PANTALLA_ACTIVIDAD_REGIMEN_IVA_IRPF = "PantallaActividadRegimenIVAIRPF.fxml";

    public final static String PANTALLA_DATOS_CAMBIO_DOMICILIO = "PantallaDatosCambioDomicilio.fxml";
    public final static String PANTALLA_DATOS_LISTA_SOCIOS = "PantallaListaSocios.fxml";
    public final static String PANTALLA_SOCIOS = "PantallaSocios.fxml";
    public final static String PANTALLA_DATOS_LISTA_TITULARES = "PantallaListaTitular.fxml";
    public final static String PANTALLA_TITULAR = "PantallaTitular.fxml";
    public final static String PANTALLA_DATOS_LISTA_EXTINCIONSOC = "PantallaListaExtincionSoc.fxml";
    public final static String PANTALLA_EXTINCIONSOC = "PantallaExtincionSoc.fxml";
    public final static String PANTALLA_SOLICITUD_NIF = "PantallaSolicitudNif.fxml";
    public final static String PANTALLA_REPRESENTANTE = "PantallaRepresentante.fxml";

    // Paquete de las Pantallas
    public final static String PAQUETE_PANTALLA_ESCOGER_MODELO = "net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo.PantallaEscogerModelo";
    /**
     * Each PAQUETE value is a fully qualified class name whose last part is the screen class,
     * usually in a package of the same name with a lowercase first letter; comunes screens sit
     * apart from the mod036 and mod037 ones.
     */
    public final static String PAQUETE_PANTALLA_ACTIVIDAD_REGIMEN = "net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen.PantallaActividadRegimen";
    public final static String PAQUETE_PANTALLA_POPUP_EPIGRAFES = "net.ralrarel.yl26036d.vista.comunes.pantallaPopupEpigrafes.PantallaPopupEpigrafes";

    /**
     * The 037 summary class lives in a package named pantallaResumen under mod037, the same
     * package name the 036 summary uses under mod036, so the two differ only in the model segment
     * and the class name.
     */
    public final static String PAQUETE_PANTALLA_RESUMEN_037 = "net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037";
    public final static String PAQUETE_PANTALLA_OTROS_DATOS_IDENTIFICATIVOS = "net.ralrarel.yl26036d.vista.mod036.pantallaDireccionDomicilioSocial.PantallaDireccionDomicilioSocial";
    public final static String PAQUETE_PANTALLA_OTROS_DATOS_IDENTIFICATIVOS_EXTRANJERO = "net.ralrarel.yl26036d.vista.mod036.pantallaDomicilioEstadoResidencia.PantallaDomicilioEstadoResidencia";
    public final static String PAQUETE_PANTALLA_RESUMEN_036 = "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen";
    public final static String PAQUETE_PANTALLA_RDM = "net.ralrarel.yl26036d.vista.mod036.pantallaRdm.PantallaRdm";
    public final static String PAQUETE_PANTALLA_CAUSAS = "net.ralrarel.yl26036d.vista.mod036.pantallaCausas.PantallaCausas";
    public final static String PAQUETE_PANTALLA_LISTA_ACTIVIDADES = "net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades";
    public final static String PAQUETE_PANTALLA_CIRCUNSTANCIAS = "net.ralrarel.yl26036d.vista.mod036.pantallaCircunstancias.PantallaCircunstancias";
    public final static String PAQUETE_PANTALLA_OPCIONPJ = "net.ralrarel.yl26036d.vista.mod036.pantallaOpcionPJ.PantallaOpcionPJ";
    public final static String PAQUETE_PANTALLA_OTROS_DATOS = "net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral.PantallaOtrosDatosCaracterGeneral";
    public final static String PAQUETE_PANTALLA_OBSERVACIONES = "net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones.PantallaObservaciones";
    /**
     * Pairs with the PANTALLA_IMPUESTO_SOCIEDADES file although the constant names differ, so
     * matching by name alone would miss the pair.
     */
    public final static String PAQUETE_PANTALLA_IMPUESTO_RENTA_SOCIEDADES = "net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoSociedades.PantallaImpuestoSociedades";
    public final static String PAQUETE_PANTALLA_RETENCIONES = "net.ralrarel.yl26036d.vista.mod036.pantallaRetencionesIngresosCuenta.PantallaRetencionesIngresosCuenta";
    public final static String PAQUETE_PANTALLA_IMPUESTO_RENTA_NO_RESIDENTES = "net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoRentaNoResidentes.PantallaImpuestoRentaNoResidentes";
    public final static String PAQUETE_PANTALLA_IVA1 = "net.ralrarel.yl26036d.vista.mod036.pantallaIVA1.PantallaIVA1";
    public final static String PAQUETE_PANTALLA_IVA2 = "net.ralrarel.yl26036d.vista.mod036.pantallaIVA2.PantallaIVA2";
    public final static String PAQUETE_PANTALLA_IMPUESTOS_ESPECIALES = "net.ralrarel.yl26036d.vista.mod036.pantallaImpuestosEspeciales.PantallaImpuestosEspeciales";
    public final static String PAQUETE_PANTALLA_LISTA_PARTICIPES = "net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes";
    public final static String PAQUETE_PANTALLA_PARTICIPES = "net.ralrarel.yl26036d.vista.mod036.pantallaParticipes.PantallaParticipes";
    public final static String PAQUETE_PANTALLA_LISTA_ATRIBUCIONES = "net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas";
    public final static String PAQUETE_PANTALLA_ATRIBUCION= "net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion.PantallaAtribucion";
    public final static String PAQUETE_PANTALLA_OPERACIONES_INTRACOMUNITARIAS = "net.ralrarel.yl26036d.vista.mod036.pantallaOperacionesIntracom.PantallaOperacionesIntracom";
    public final static String PAQUETE_PANTALLA_DATOS_ACTIVIDAD = "net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad";
    public final static String PAQUETE_PANTALLA_ACTIVIDAD_REGIMEN_IVA_IRPF = "net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF";
    public final static String PAQUETE_PANTALLA_DATOS_LOCALES = "net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales.PantallaDatosLocales";

    public final static String PAQUETE_PANTALLA_DATOS_CAMBIO_DOMICILIO = "net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio";
    public final static String PAQUETE_PANTALLA_LISTA_SOCIOS = "net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios";
    public final static String PAQUETE_PANTALLA_LISTA_TITULAR = "net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular";
    public final static String PAQUETE_PANTALLA_SOCIOS = "net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios";
    public final static String PAQUETE_PANTALLA_TITULAR = "net.ralrarel.yl26036d.vista.mod036.pantallaTitular.PantallaTitular";
    public final static String PAQUETE_PANTALLA_LISTA_EXTINCIONSOC = "net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc";
    public final static String PAQUETE_PANTALLA_EXTINCIONSOC = "net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc.PantallaExtincionSoc";
    public final static String PAQUETE_PANTALLA_SOLICITUD_NIF = "net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif.PantallaSolicitudNif";
    /**
     * Named SOLICITUD_NIF_REPRESENTANTE but holds the PantallaRepresentante class, which pairs
     * with the PANTALLA_REPRESENTANTE file.
     */
    public final static String PAQUETE_PANTALLA_SOLICITUD_NIF_REPRESENTANTE = "net.ralrarel.yl26036d.vista.mod036.pantallaRepresentante.PantallaRepresentante";

    /**
     * Declaración de Constantes para los PathPanel (accesos)
     */
    public final static String PANTALLA_ESCOGER_MODELO_ACCESS="PANTALLAESCOGERMODELO";
    /**
     * Access keys are screen names in upper case with no separators, and they exist only for the
     * screens listed in this group.
     */
    public final static String PANTALLA_ACTIVIDAD_REGIMEN_ACCESS="PANTALLAACTIVIDADREGIMEN";

    public final static String PANTALLA_RESUMEN_037_ACCESS="PANTALLARESUMEN037";
    public final static String PANTALLA_RESUMEN_036_ACCESS="PANTALLARESUMEN036";
    public final static String PANTALLA_RDM_ACCESS="PANTALLARDM";
    /**
     * The domicilio-social and estado-residencia keys pair with the two
     * OTROS_DATOS_IDENTIFICATIVOS files, whose constant names differ from these keys.
     */
    public final static String PANTALLA_DOMICILIO_SOCIAL_ACCESS="PANTALLADOMICILIOSOCIAL";
    public final static String PANTALLA_ESTADO_RESIDENCIA_ACCESS="PANTALLAESTADORESIDENCIA";
    public final static String PANTALLA_CAUSAS_ACCESS="PANTALLACAUSAS";
    public final static String PANTALLA_CIRCUNSTANCIA_ACCESS="PANTALLACIRCUNSTANCIA";
    public final static String PANTALLA_OPCIONPJ_ACCESS="PANTALLAOPCIONPJ";
    public final static String PANTALLA_IVA1_ACCESS="PANTALLAIVA1";
    public final static String PANTALLA_IVA2_ACCESS="PANTALLAIVA2";
    public final static String PANTALLA_OBSERVACIONES_ACCESS="PANTALLAOBSERVACIONES";
    public final static String PANTALLA_RETENCIONES_INGRESOS_CUENTA_ACCESS="PANTALLARETENCIONESINGRESOSCUENTA";
    public final static String PANTALLA_IMPUESTO_SOCIEDADES_ACCESS="PANTALLAIMPUESTOSOCIEDADES";
    public final static String PANTALLA_IMPUESTO_RENTA_NO_RESIDENTES_ACCESS="PANTALLAIMPUESTORENTANORESIDENTES";
    public final static String PANTALLA_OTROS_DATOS_CARACTER_GENERAL_ACCESS="PANTALLAOTROSDATOSCARACTERGENERAL";
    /**
     * This key carries extra text after ESPECIALES, so it cannot be rebuilt from the constant's
     * name and must be compared through the constant itself.
     */
    public final static String PANTALLA_IMPUESTOS_ESPECIALES_ACCESS="PANTALLAIMPUESTOSESPECIALESYOTROS";
    public final static String PANTALLA_LISTA_ACTIVIDADES_ACCESS="PANTALLALISTAACTIVIDADES";

/*
 * Central constants for the 036 and 037 model screens. The class has no methods and no instance
 * state: every member is a public static final String or String array, or a nested enum. Screens
 * look things up by access name, by title or message key, by field or column name and by object
 * name, and they read the SQL text from here. The enums and epígrafe code lists classify check
 * states, conditions and activities. Because the class extends ConstantesModeloDef, that class's
 * static members can also be reached through this class's name.
 */

		// Nombres de pantalla
		public static final String PANTALLA_OPERACIONES_INTRACOMUNITARIAS_ACCESS = "PANTALLAOPERACIONESINTRACOMUNITARIAS";
		/**
		 * Each access value is the constant's name with the PANTALLA_ prefix and _ACCESS suffix
		 * dropped, the underscores removed and PANTALLA glued to the front, e.g.
		 * PANTALLA_LISTA_PARTICIPES_ACCESS becomes "PANTALLALISTAPARTICIPES".
		 */
		public static final String PANTALLA_LISTA_PARTICIPES_ACCESS = "PANTALLALISTAPARTICIPES";
		/**
		 * List screens and their detail screens come in pairs (LISTA_PARTICIPES with PARTICIPES,
		 * LISTA_SOCIOS with SOCIOS, and so on), and the two members of a pair differ only by the
		 * LISTA token.
		 */
		public static final String PANTALLA_PARTICIPES_ACCESS = "PANTALLAPARTICIPES";
		public static final String PANTALLA_LISTA_ATRIBUCIONES_ACCESS = "PANTALLALISTAATRIBUCIONES";
		public static final String PANTALLA_ATRIBUCIONES_ACCESS = "PANTALLAATRIBUCIONES";
		public static final String PANTALLA_DATOS_ACTIVIDAD_ACCESS = "PANTALLADATOSACTIVIDAD";
		public static final String PANTALLA_DATOS_LOCALES_ACCESS = "PANTALLADATOSLOCALES";
		public static final String PANTALLA_DATOS_CAMBIO_DOMICILIO_ACCESS = "PANTALLADATOSCAMBIODOMICILIO";
		public static final String PANTALLA_LISTA_SOCIOS_ACCESS = "PANTALLALISTASOCIOS";
		public static final String PANTALLA_SOCIOS_ACCESS = "PANTALLASOCIOS";
		public static final String PANTALLA_LISTA_TITULAR_ACCESS = "PANTALLALISTATITULAR";
		public static final String PANTALLA_TITULAR_ACCESS = "PANTALLATITULAR";
		public static final String PANTALLA_LISTA_EXTINCIONSOC_ACCESS = "PANTALLALISTAEXTINCIONSOC";
		public static final String PANTALLA_EXTINCIONSOC_ACCESS = "PANTALLAEXTINCIONSOC";
		public static final String PANTALLA_SOLICITUD_NIF_ACCESS = "PANTALLASOLICITUDNIF";
		public static final String PANTALLA_REPRESENTANTE_ACCESS = "PANTALLAREPRESENTANTE";
		
		// Título de las pantallas
		public static final String TITULO_PANTALLA_ESCOGER_MODELO 							= "comun.pantalla.escogerModelo.titulo";		
		/**
		 * Title values are dotted keys rather than literal text. Most start with "comun", "036" or
		 * "037", followed by ".pantalla." and ending in ".titulo".
		 */
		public static final String TITULO_PANTALLA_ACTIVIDAD_REGIMEN 						= "comun.pantalla.actividadRegimen.titulo";
		public static final String TITULO_PANTALLA_POPUP_EPIGRAFES 							= "comun.pantalla.PopupEpigrafes.titulo";		
		public static final String TITULO_PANTALLA_RESUMEN_037								= "037.pantalla.resumen.titulo";
		public static final String TITULO_PANTALLA_RESUMEN_036								= "036.pantalla.resumen.titulo";
		public static final String TITULO_PANTALLA_RDM 										= "036.pantalla.rdm.titulo";
		public static final String TITULO_PANTALLA_CAUSAS 									= "036.pantalla.causas.titulo";
		public static final String TITULO_PANTALLA_IVA1 									= "036.pantalla.iva1.titulo";
		public static final String TITULO_PANTALLA_IVA2 									= "036.pantalla.iva2.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL 			= "036.pantalla.causas.PopupTrasladoDomFiscal.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL_SI 		= "036.pantalla.causas.PopupTrasladoDomFiscal.SI.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_DOMFISCAL_RALRAREL 			= "036.pantalla.causas.PopupDomFiscalRalrarel.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_EMISION_TARJETA 			= "036.pantalla.causas.PopupEmisionTarjeta.titulo";
		/**
		 * This key and the two window titles below do not follow the "036.pantalla" pattern, so a
		 * change aimed at that prefix will miss them.
		 */
		public static final String TITULO_PANTALLA_OBSERVACIONES 							= "PantallaResumen.titulo";
		public static final String TITULO_PANTALLA_RETENCIONES_INGRESOS_CUENTA 				= "036.pantalla.retencionesIngresosCuenta.titulo";
		public static final String TITULO_PANTALLA_IMPUESTO_SOCIEDADES 						= "036.pantalla.impuestoSociedades.titulo";
		public static final String TITULO_PANTALLA_IMPUESTO_RENTA_NO_RESIDENTES 			= "036.pantalla.impuestoRentaNoResidentes.titulo";
		public static final String TITULO_PANTALLA_IMPUESTOS_ESPECIALES 					= "036.pantalla.impuestosEspeciales.titulo";			
		public static final String TITULO_PANTALLA_PARTICIPE					 			= "036.pantalla.participe.titulo";
		public static final String TITULO_PANTALLA_CIRCUNSTANCIAS 							= "036.pantalla.circunstancias.titulo";	
		public static final String TITULO_PANTALLA_OPCIONPJ 								= "036.pantalla.opcionPJ.titulo";	
		public static final String TITULO_PANTALLA_DATOS_LOCALES							= "036.pantalla.datosLocales.titulo";
		public static final String TITULO_PANTALLA_DATOS_CAMBIO_DOMICILIO					= "036.pantalla.cambioDomicilio.titulo";
		public static final String TITULO_PANTALLA_OTROS_DATOS_CARACTER_GENERAL				= "036.pantalla.otrosDatosCaracterGeneral.titulo";
		public static final String TITULO_PANTALLA_OPERACIONES_INTRACOMUNITARIAS			= "036.pantalla.operacionesIntracom.titulo";
		/**
		 * These two window titles belong with the LISTA_USOS and LISTA_TIPOS_DI select lists
		 * declared just below.
		 */
		public static final String TITULO_VENTANA_SEL_BILA_USOS								= "ListaUsos.titulo";
		public static final String TITULO_VENTANA_SEL_BILA_TIPO_DI							= "ListaTipoDI.titulo";
		public static final String TITULO_PANTALLA_LISTA_SOCIOS 							= "036.pantalla.listaSocios.titulo";
		public static final String TITULO_PANTALLA_SOCIOS 									= "036.pantalla.socio.titulo";
		public static final String TITULO_PANTALLA_LISTA_TITULAR 							= "036.pantalla.listaTitular.titulo";
		public static final String TITULO_PANTALLA_TITULAR 									= "036.pantalla.titular.titulo";
		public static final String TITULO_PANTALLA_ATRIBUCION 								= "036.pantalla.atribucion.titulo";
		public static final String TITULO_PANTALLA_LISTA_EXTINCIONSOC 						= "036.pantalla.listaExtincionSoc.titulo";
		public static final String TITULO_PANTALLA_EXTINCIONSOC 							= "036.pantalla.extincionSoc.titulo";
		public static final String TITULO_PANTALLA_SOLICITUD_NIF 							= "036.pantalla.solicitudNif.titulo";
		
		//NOMBRE DE LAS LISTAS PARA LOS SELECT
		public static final String LISTA_USOS	 									= "LISTA_USOS";
		/**
		 * The LISTA_ values match their constant names, but the ID_SELECT_ values do not:
		 * ID_SELECT_DATOS_USOS holds "DATOS_TIPOS_USOS", so search by value rather than by name.
		 */
		public static final String LISTA_TIPOS_DI	 									= "LISTA_TIPOS_DI";
		
		// ID de los SELECT
		public static final String ID_SELECT_DATOS_USOS	 									= "DATOS_TIPOS_USOS";
		public static final String ID_SELECT_DATOS_TIPOS_DI	 									= "DATOS_TIPOS_DI";
		/**
		 * The value matches the constant name.
		 */
		public static final String MAPA_MUNICIPIOS_PRESENTACION 							= "MAPA_MUNICIPIOS_PRESENTACION";
		
		// Pantalla 036 (Retenciones Ingresos a Cuenta)
		public static final String CHECK_RIC_RTI_IC_SI 														= "checkRIC_RTI_IC_SI";
		/**
		 * Checks come in SI/NO pairs that share a middle token, and each value is "check" followed
		 * by the part of the name after CHECK_, e.g. CHECK_RIC_RAR_SI holds "checkRIC_RAR_SI".
		 */
		public static final String CHECK_RIC_RTI_IC_NO														= "checkRIC_RTI_IC_NO";
		public static final String CHECK_RIC_RACT_SI														= "checkRIC_RACT_SI";
		public static final String CHECK_RIC_RACT_NO														= "checkRIC_RACT_NO";
		public static final String CHECK_RIC_CB_RE_SI														= "checkRIC_CB_RE_SI";
		public static final String CHECK_RIC_CB_RE_NO														= "checkRIC_CB_RE_NO";
		public static final String CHECK_RIC_OR_RCM_SI														= "checkRIC_OR_RCM_SI";
		public static final String CHECK_RIC_OR_RCM_NO														= "checkRIC_OR_RCM_NO";
		public static final String CHECK_RIC_RAR_SI															= "checkRIC_RAR_SI";
		public static final String CHECK_RIC_RAR_NO															= "checkRIC_RAR_NO";
		public static final String CHECK_RIC_ACCPAR_SI														= "checkRIC_ACCPAR_SI";
		public static final String CHECK_RIC_ACCPAR_NO														= "checkRIC_ACCPAR_NO";

		//Campos globales
		public static final String CAMPO_CHECK_SELECCIONAR 											= "checkSeleccionar";
		/**
		 * CAMPO_CHECK_SELECCIONAR and COLUMNA_CHECK_SELECCIONAR both hold "checkSeleccionar", so
		 * renaming one without the other makes them refer to different names.
		 */
		public static final String CAMPO_IDEN_EPIGRAFE 												= "idEpigrafe";
		public static final String CAMPO_DESCRIPCION_EPIGRAFE										= "descripcionEpigrafe";
		public static final String CAMPO_FECHA_INICIO 												= "fechaInicio";
		public static final String CAMPO_TIPO 														= "tipo";
		public static final String CAMPO_CAUSA 														= "causa";
		public static final String CAMPO_DIRECCION 													= "direccion";
		public static final String CAMPO_FECHA 														= "fecha";
		/**
		 * CAMPO_NIF and CAMPO_NIFSOC both hold "nif", so a lookup by value cannot tell which of
		 * the two constants was used.
		 */
		public static final String CAMPO_NIF 														= "nif";
		/**
		 * The value "nombreRazonSocial" is longer than the constant's name suggests.
		 */
		public static final String CAMPO_RAZON_SOCIAL 												= "nombreRazonSocial";
		public static final String CAMPO_COD_PAIS 													= "codPais";
		/**
		 * The value here is "cuotaParticipacion", not "participacion".
		 */
		public static final String CAMPO_PARTICIPACION 												= "cuotaParticipacion";
		
		/**
		 * Every *_ALTA constant holds "ALTA" and every *_MODIFICACION holds "MODIFICACION",
		 * whether it is for partícipe, atribución, socio, extinción or titular. Comparing strings
		 * therefore cannot show which kind of record an operation came from, and
		 * PARTICIPE_ALTA.equals(SOCIO_ALTA) is true.
		 */
		public static final String PARTICIPE_ALTA												= "ALTA";
		public static final String PARTICIPE_MODIFICACION										= "MODIFICACION";
		public static final String ATRIBUCION_ALTA												= "ALTA";
		public static final String ATRIBUCION_MODIFICACION										= "MODIFICACION";
		public static final String SOCIO_ALTA													= "ALTA";
		public static final String SOCIO_MODIFICACION											= "MODIFICACION";
		/**
		 * This field name sits between the operation codes but is not one of them.
		 */
		public static final String CAMPO_NOMBRE_ENTIDAD											= "nombreEntidad";
		public static final String EXTINCION_ALTA												= "ALTA";
		public static final String EXTINCION_MODIFICACION										= "MODIFICACION";
		public static final String TITULAR_ALTA													= "ALTA";
		public static final String TITULAR_MODIFICACION											= "MODIFICACION";
		public static final String CAMPO_NIFSOC													= "nif";
		/**
		 * The socio field names are the short values "nif" and "nombre".
		 */
		public static final String CAMPO_NOMBRESOC												= "nombre";
		
		
		/**
		 * Fifteen columns are read from the view, with no WHERE and no ORDER BY, so every row is
		 * returned in whatever order the database gives. Each fragment ends with a space before
		 * the next is joined on; without the space after AMBITO_MUNICIPAL the text would read
		 * "AMBITO_MUNICIPALFROM". If results are read by position, reordering the columns shifts
		 * every index.
		 */
		public static final String SELECT_EPIGRAFES = "SELECT CODIGO,TXT_CAS, TXT_EUS, TXT_CAS_EXT, TXT_EUS_EXT, " +
																				 "IVA_SIM, IVA_AGR, IVA_COM_MIN, EXENTO_IVA, REG_ANTIG, " +
																				 "EXCLUIBLES_RE, ADMITE_LOCALES, AMBITO_ESTATAL, AMBITO_PROVINCIAL, AMBITO_MUNICIPAL " +
																		 "FROM VN4_LISTA_EPIGRAFES_036";

		/**
		 * The string is a format template with one %d, so it has to go through String.format with
		 * an integral argument. For example, String.format(SELECT_MODELO, 42) ends in "WHERE
		 * IDENTIFICADOR_CABECERA_DECL = 42", while passing a String throws
		 * IllegalFormatConversionException. The trailing spaces keep the column, FROM and WHERE
		 * tokens apart.
		 */
		public static final String SELECT_MODELO 					= "SELECT IDENTIFICADOR_MODELO_DECL "
																																	+ "FROM TBN4_CABECERA_DECLARACION "
																																	+ "WHERE IDENTIFICADOR_CABECERA_DECL = %d";
		
		// Enumerado para los valores de los checks
		public enum ESTADO { HABILITADO,DESHABILITADO,MARCADO,MARCADO_SI,MARCADO_NO,DESMARCADO,HABILITADO_MARCADO,HABILITADO_MARCADO_SI,HABILITADO_MARCADO_NO,
												 /**
												  * ESTADO combines enabled or disabled with marked,
												  * SI, NO, unmarked or empty. Ordinals follow
												  * declaration order: HABILITADO is 0 and VACIO is
												  * 14, so inserting a constant shifts every later
												  * ordinal.
												  */
												 HABILITADO_DESMARCADO,DESHABILITADO_MARCADO,DESHABILITADO_MARCADO_SI,DESHABILITADO_MARCADO_NO,DESHABILITADO_DESMARCADO,VACIO,HABILITADO_VACIO,DESHABILITADO_VACIO };
		/**
		 * The HABILITADO, DESHABILITADO and VACIO here are a separate enum type from those in
		 * ESTADO. ESTADO.VACIO.equals(ESTADO_LOCALES.VACIO) is false, and only name() matches.
		 */
		public enum ESTADO_LOCALES { LOCALES_NO,LOCALES_SI_SOLO_INDIRECTOS,LOCALES_SI_TODOS,HABILITADO,DESHABILITADO,VACIO};
		/**
		 * This enum has its own VACIO, and the disabled state is spelt LUGAR_DESHABILITADO rather
		 * than DESHABILITADO.
		 */
		public enum ESTADO_LUGAR { LUGAR_SI_PARA_NO_SUJETAS,LUGAR_SI_PARA_SUJETAS,LUGAR_NO,LUGAR_DESHABILITADO,VACIO };
		/**
		 * A three-valued result: VACIO sits alongside true and false for when there is no answer.
		 */
		public enum TRADUCCION_CASO { VERDADERO, FALSO, VACIO };
		/**
		 * CONDICION repeats several ESTADO names in a different order and lacks the MARCADO_SI and
		 * MARCADO_NO variants. Conversion has to go by name, not ordinal: VACIO is ordinal 0 here
		 * but 14 in ESTADO, and CONDICION.valueOf(ESTADO.MARCADO_SI.name()) throws
		 * IllegalArgumentException.
		 */
		public enum CONDICION { VACIO,HABILITADO_VACIO,DESHABILITADO_VACIO,HABILITADO,DESHABILITADO,MARCADO,DESMARCADO,
																HABILITADO_MARCADO,HABILITADO_DESMARCADO,DESHABILITADO_MARCADO,DESHABILITADO_DESMARCADO,
																/**
																 * The DECLARANTE_ constants come in SI/NO pairs,
																 * each SI immediately followed by its NO.
																 */
																DISTINTOS_VALORES,DECLARANTE_FISICO_SI,DECLARANTE_FISICO_NO,DECLARANTE_COMERCIO_MINORISTA_SI,
																DECLARANTE_COMERCIO_MINORISTA_NO,DECLARANTE_MERCANTIL_SI,DECLARANTE_MERCANTIL_NO,
																DECLARANTE_COOPERATIVA_SI,DECLARANTE_COOPERATIVA_NO,DECLARANTE_UTE_SI,DECLARANTE_UTE_NO,
																/**
																 * The EPIGRAFE_ pairs follow the same SI-then-NO
																 * order.
																 */
																EPIGRAFE_SIMPLIFICADO_SI,EPIGRAFE_SIMPLIFICADO_NO,EPIGRAFE_AGRICOLA_SI,EPIGRAFE_AGRICOLA_NO,
																EPIGRAFE_MINORISTA_SI,EPIGRAFE_MINORISTA_NO,EPIGRAFE_EXENTO_SI,EPIGRAFE_EXENTO_NO,
																/**
																 * CIERTO and FALSO close the enum after the last
																 * epígrafe pair.
																 */
																EPIGRAFE_EXCLUIBLE_SI,EPIGRAFE_EXCLUIBLE_NO,EPIGRAFE_ADMITE_LOCALES_SI,EPIGRAFE_ADMITE_LOCALES_NO,CIERTO,FALSO };
		
		//Epígrafes que son excepción en el tratamiento de locales
		public static final String[] excepcionesLocales = {"164651","164751","166411","166491","167710","1969411","1969421","1969431","1969441","197321"};
		
		//Epígrafes de alquiler o gestores de terrenos
		public static final String[] epigrafesAlquilerOTerrenos					= {"1859","1860","1861","1862","4420"};
		/**
		 * Every code here starts with one of the shorter codes in epigrafesAlquilerOTerrenos,
		 * though not at the same index. For example, "186110" starts with "1861", which is the
		 * third entry there. None of these codes starts with "1860".
		 */
		public static final String[] epigrafesAlquilerOTerrenosDeshabilitar	= {"186110","186120","186200","1859002","442000"};
		
		//Epígrafes exentos de IVA
		public static final String[] epigrafesExentosIVA = {"277600","172140","283800"}; 
																

		/**
		 * The P83 and P84 in these names do not appear in their keys ("preguntaGranEmpresa",
		 * "preguntaVolumen7m"), so search by key text.
		 */
		public static final String MENSAJE_PANTALLA_RDM_PREGUNTA_P83 																	= "036.pantalla.rdm.preguntaGranEmpresa"; 
		public static final String MENSAJE_PANTALLA_RDM_PREGUNTA_P84																	= "036.pantalla.rdm.preguntaVolumen7m";
		public static final String MENSAJE_PANTALLA_RDM_POPUP_L02																	= "036.pantalla.rdm.popup.l02";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL 												= "036.pantalla.causas.PopupTrasladoDomFiscal.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL_SI											= "036.pantalla.causas.PopupTrasladoDomFiscal.SI.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_DOMFISCAL_RALRAREL 												= "036.pantalla.causas.PopupDomFiscalRalrarel.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_EMISION_TARJETA 													= "036.pantalla.causas.PopupEmisionTarjeta.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_ERAR_ACEPTAR 														= "036.pantalla.causas.PopupCambioERARAceptar.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_ERAR_CANCELAR 														= "036.pantalla.causas.PopupCambioERARCancelar.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_CONFIRMACION_GRABAR 												= "036.pantalla.causas.PopupConfirmacionCausas.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_CONFIRMACION_SOCIEDADES 											= "036.pantalla.causas.PopupConfirmacionCausasSociedades.texto";
		/**
		 * This key lives under "036.pantalla.SolicitudNif" with a capital S, while
		 * TITULO_PANTALLA_SOLICITUD_NIF uses "solicitudNif", and it does not sit under the causas
		 * prefix its name suggests.
		 */
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_SOLICITUNIF                                                        = "036.pantalla.SolicitudNif.PopupEscritura";
		public static final String MENSAJE_PANTALLA_IVA_POPUP_PREGUNTA_L03 	                                                        = "036.pantalla.iva1.PopupPreguntaL03.texto";
		/**
		 * The key ends in "PopupPregunta90.texto", which does not echo COMPLETAR_IVA in the
		 * constant's name.
		 */
		public static final String MENSAJE_PANTALLA_IVA_POPUP_PREGUNTA_COMPLETAR_IVA 												= "036.pantalla.iva1.PopupPregunta90.texto";
		public static final String MENSAJE_PANTALLA_IVA_POPUP_AVISO_RENUNCIA_SII 													= "036.pantalla.iva1.PopupAvisoRenunciaSII.texto";
		public static final String MENSAJE_PANTALLA_RESUMEN_POPUP_REVISAR_DOMICILIO_FISCAL 											= "036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto";
		public static final String MENSAJE_PANTALLA_RESUMEN_POPUP_REVISAR_DOMICILIO_FISCAL_2										= "036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto2";
		/**
		 * Unlike the other popup keys, this one has no ".texto" suffix.
		 */
		public static final String MENSAJE_PANTALLA_OTROSDATOS_POPUP_CONFIRMACION                                            = "036.pantalla.otrosDatosCaracterGeneral.PopupConfirmacion";


		/**
		 * This key has no "036.pantalla" prefix, unlike the ETIQUETA_RDM_ labels that follow.
		 */
		public static final String PREGUNTA_TRAER_DATOS_NIF 																		= "PantallaDeclarante.preguntaTraerDatosNif";
		/**
		 * The ETIQUETA_RDM_ labels all share the "036.pantalla.rdm." prefix, which the RDM title
		 * and questions above also use.
		 */
		public static final String ETIQUETA_RDM_SUJETO_PASIVO 																		= "036.pantalla.rdm.sujPasivoAnterioridad";
		public static final String ETIQUETA_RDM_FECHA_INCLUSION 																	= "036.pantalla.rdm.fechaInclusion";
		public static final String ETIQUETA_RDM_FECHA_INCLUSION_POSTERIOR 															= "036.pantalla.rdm.fechaInclusionPosterior";
		public static final String ETIQUETA_RDM_FECHA_EFECTO 																		= "036.pantalla.rdm.fechaEfecto";
		public static final String ETIQUETA_RDM_SUJETO_PASIVO_POSTERIORIDAD 														= "036.pantalla.rdm.sujPasivoPosterioridad";
		public static final String ETIQUETA_RDM_NOTA_SUJETO_PASIVO																	= "036.pantalla.rdm.nota";
		public static final String ETIQUETA_RDM_SUJETO_PASIVO_NUEVO_PLAZO 															= "036.pantalla.rdm.sujPasivoNuevoPlazo";
		public static final String ETIQUETA_RDM_ALTA_RDM_NUEVO_PLAZO 																= "036.pantalla.rdm.solAltaRDMNuevoPlazo";
		public static final String ETIQUETA_RDM_BAJA_RDM_NUEVO_PLAZO 																= "036.pantalla.rdm.solBajaRDMNuevoPlazo";
		
		
		/**
		 * Column names for table cells, spelt in lower camel case like the CAMPO_ values. This
		 * first one repeats CAMPO_CHECK_SELECCIONAR's value.
		 */
		public static final String COLUMNA_CHECK_SELECCIONAR = "checkSeleccionar";
		public static final String COLUMNA_IMG_ERROR = "imgError";
		public static final String COLUMNA_NIF_PERCEPTOR = "nifPerceptor";
		public static final String COLUMNA_NOMBRE_PERCEPTOR = "nombrePerceptor";
		public static final String COLUMNA_BASE_RETENCION = "baseRetIc";
		public static final String COLUMNA_PORCEN_RET = "porcenRet";
        /**
         * This column shares its value with no field or object name.
         */
        public static final String COLUMNA_REPRESENTANTE = "representante";


        /** Causas de baja. */
		public static enum CAUSAS_BAJA { CES, JUB, FAL, DIS, OTR, VACIO };

		/**
		 * The code column and its description column are kept as two separate values, "modalidad"
		 * and "descModalidad".
		 */
		public static final String COLUMNA_MODALIDAD																				= "modalidad";
		public static final String COLUMNA_DESC_MODALIDAD																			= "descModalidad";
		public static final String COLUMNA_RENTAS																					= "rentas";
		public static final String COLUMNA_CLAVE																					= "clave";
		public static final String COLUMNA_INFO_ADIC																				= "infoAdicional";
		
		
		
		/**
		 * These column values are short camel-case names that differ from the constant names in
		 * spelling, e.g. COLUMNA_EJDENGO holds "ejDevengo".
		 */
		public static final String COLUMNA_REDUCCIONES 																				= "reducciones";
		public static final String COLUMNA_EJDENGO 																					= "ejDevengo";
		public static final String COLUMNA_RETENCION																				= "retencion";

		/**
		 * The constant names run words together (RENTAVIT, FECHACONST) while the values use camel
		 * case ("rentaVit", "fechaConst").
		 */
		public static final String COLUMNA_RENTAVIT																					= "rentaVit";
		public static final String COLUMNA_FECHACONST																				= "fechaConst";
		public static final String COLUMNA_IDRENTA																					= "idRenta"; 
		public static final String COLUMNA_PRIMA 																					= "prima";
		public static final String COLUMNA_RENDIMIENTO 																				= "rendimiento";
		
		//Claves de las causas de baja
		public static final String IMPRESO_CESE = "036.pantalla.causas.baja.cese";
		/**
		 * The five keys are listed in the same order as the first five CAUSAS_BAJA constants, and
		 * there is no key for VACIO.
		 */
		public static final String IMPRESO_JUBILACION = "036.pantalla.causas.baja.jubilacion";
		public static final String IMPRESO_FALLECIMIENTO = "036.pantalla.causas.baja.fallecimiento";
		public static final String IMPRESO_DISOLUCION = "036.pantalla.causas.baja.disolucion";
		public static final String IMPRESO_OTROS = "036.pantalla.causas.baja.otros";

		
		//Nombres de los objetos que pasaremos
		public static final String OBJETO_CABECERA									= "CabeceraDeclaracion";
		/**
		 * Object names are capitalised camel case. The value does not always match the name: the
		 * BIS variant is "DeclaracionModeloBis".
		 */
		public static final String OBJETO_DECLARACION								= "DeclaracionModelo";
		public static final String OBJETO_DECLARACIONBIS                                    = "DeclaracionModeloBis";
		public static final String OBJETO_CIRCUNSTANCIA													= "Circunstancia";
		public static final String OBJETO_DATOSCABECERA											= "DatosCabecera";
		public static final String OBJETO_DOMICILIOSOCIAL										= "DomicilioSocial";
		/**
		 * The value "DomicilioEstadoResidencia" carries a Domicilio prefix that the constant name
		 * lacks.
		 */
		public static final String OBJETO_ESTADORESIDENCIA											= "DomicilioEstadoResidencia";	
		public static final String OBJETO_ACTIVIDAD 												= "Actividad";
		public static final String OBJETO_OPERACIONESINTRACOMUNITARIAS 							= "OperacionesIntracomunitarias";
		/**
		 * The constant name is singular (LOCAL), but the value is the plural "ActividadLocales".
		 */
		public static final String OBJETO_ACTIVIDAD_LOCAL 											= "ActividadLocales";
		public static final String OBJETO_ACTIVIDAD_LUGAR 											= "ActividadLugar";		
		public static final String OBJETO_ACTIVIDAD_REGIMEN 										= "ActividadRegimen";
		public static final String OBJETO_CASO 														= "Caso";
		public static final String OBJETO_CAUSANTE               									= "Causante";
		public static final String OBJETO_PARTICIPE        											= "Participe";
		public static final String OBJETO_CAMBIODOMICILIO		        							= "CambioDomicilio";
		/**
		 * This object name has the value "Socio". It is separate from SOCIO_ALTA and
		 * SOCIO_MODIFICACION, which are operation codes, not object names.
		 */
		public static final String OBJETO_SOCIO		        										= "Socio";

	//*************************************************************************
	// MODELO 036
	//*************************************************************************	
	public enum TIPO_CALCULO {RDM,CAUSAS,IVA,CIRCUNSTANCIAS,OPER_INTRACOM,ACTIVIDAD};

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

/*
 * Holds SQL text as string constants that other code runs to build and upgrade the tables behind a
 * declaration. Every table carries IDENTIFICADOR_DECLARACION, which points at
 * TBN4_DECLARACION_MODELO with ON DELETE CASCADE. When the database enforces foreign keys,
 * deleting a declaration row therefore removes all of its dependent rows. The activity-related
 * tables instead point at TBN4_DECLARACION_ACTIVIDADES through a two-column key, so their rows
 * need a matching activity row. The CREATE constants use IF NOT EXISTS and can be run on every
 * start, while the rebuild constant is a one-time step.
 */


    /**
     * Adds SER_TEL_4_FEC_EFEC and SER_TEL_8_FEC_EFEC by rebuilding the table: rename the old one,
     * create the new shape, copy rows, and drop the copy. The string holds four
     * semicolon-separated statements, so the caller must run it as a script, because an API that
     * runs only one statement would stop after the rename. The INSERT column list and the SELECT
     * list must match one to one. The two new columns appear in neither list, so every copied row
     * gets NULL in them. The rename fails if sqlitestudio_temp_table already exists. Running the
     * script a second time would rebuild the table again and reset the two new columns to NULL.
     */
    public static final String ADD_COLUMNS_FECHA_EFECTO_OPER_INTRA =
            "ALTER TABLE TBN4_OP_INTRACOM RENAME TO sqlitestudio_temp_table;"
                    +"CREATE TABLE TBN4_OP_INTRACOM (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ALTA_ROI BOOLEAN, BAJA_ROI BOOLEAN, BIENES_DES BOOLEAN, BIENES_REV BOOLEAN, FECHA VARCHAR (10), LIM_ADQ_INT VARCHAR (1), OTR_EST_DES BOOLEAN, OTR_EST_LIM VARCHAR (1), OTR_EST_REV BOOLEAN, PAIS_01_DES BOOLEAN, PAIS_01_LIM VARCHAR (1), PAIS_01_REV BOOLEAN, PAIS_02_DES BOOLEAN, PAIS_02_LIM VARCHAR (1), PAIS_02_REV BOOLEAN, PAIS_03_DES BOOLEAN, PAIS_03_LIM VARCHAR (1), PAIS_03_REV BOOLEAN, PAIS_04_DES BOOLEAN, PAIS_04_LIM VARCHAR (1), PAIS_04_REV BOOLEAN, PAIS_05_DES BOOLEAN, PAIS_05_LIM VARCHAR (1), PAIS_05_REV BOOLEAN, PAIS_06_DES BOOLEAN, PAIS_06_LIM VARCHAR (1), PAIS_06_REV BOOLEAN, PAIS_07_DES BOOLEAN, PAIS_07_LIM VARCHAR (1), PAIS_07_REV BOOLEAN, PAIS_08_DES BOOLEAN, PAIS_08_LIM VARCHAR (1), PAIS_08_REV BOOLEAN, PAIS_09_DES BOOLEAN, PAIS_09_LIM VARCHAR (1), PAIS_09_REV BOOLEAN, PAIS_10_DES BOOLEAN, PAIS_10_LIM VARCHAR (1), PAIS_10_REV BOOLEAN, PAIS_11_DES BOOLEAN, PAIS_11_LIM VARCHAR (1), PAIS_11_REV BOOLEAN, PAIS_12_DES BOOLEAN, PAIS_12_LIM VARCHAR (1), PAIS_12_REV BOOLEAN, PAIS_13_DES BOOLEAN, PAIS_13_LIM VARCHAR (1), PAIS_13_REV BOOLEAN, PAIS_14_DES BOOLEAN, PAIS_14_LIM VARCHAR (1), PAIS_14_REV BOOLEAN, PAIS_15_DES BOOLEAN, PAIS_15_LIM VARCHAR (1), PAIS_15_REV BOOLEAN, PAIS_16_DES BOOLEAN, PAIS_16_LIM VARCHAR (1), PAIS_16_REV BOOLEAN, PAIS_17_DES BOOLEAN, PAIS_17_LIM VARCHAR (1), PAIS_17_REV BOOLEAN, PAIS_18_DES BOOLEAN, PAIS_18_LIM VARCHAR (1), PAIS_18_REV BOOLEAN, PAIS_19_DES BOOLEAN, PAIS_19_LIM VARCHAR (1), PAIS_19_REV BOOLEAN, PAIS_20_DES BOOLEAN, PAIS_20_LIM VARCHAR (1), PAIS_20_REV BOOLEAN, PAIS_21_DES BOOLEAN, PAIS_21_LIM VARCHAR (1), PAIS_21_REV BOOLEAN, PAIS_22_DES BOOLEAN, PAIS_22_LIM VARCHAR (1), PAIS_22_REV BOOLEAN, PAIS_23_DES BOOLEAN, PAIS_23_LIM VARCHAR (1), PAIS_23_REV BOOLEAN, PAIS_24_DES BOOLEAN, PAIS_24_LIM VARCHAR (1), PAIS_24_REV BOOLEAN, PAIS_25_DES BOOLEAN, PAIS_25_LIM VARCHAR (1), PAIS_25_REV BOOLEAN, PAIS_26_DES BOOLEAN, PAIS_26_LIM VARCHAR (1), PAIS_26_REV BOOLEAN, PAIS_27_DES BOOLEAN, PAIS_27_LIM VARCHAR (1), PAIS_27_REV BOOLEAN, SUJ VARCHAR (1), SER_TEL_4_EXC BOOLEAN, SER_TEL_4_NO_EXC BOOLEAN, SER_TEL_4_DEST BOOLEAN, SER_TEL_4_REV BOOLEAN, SER_TEL_8_EXC BOOLEAN,SER_TEL_8_NO_EXC BOOLEAN, SER_TEL_8_DEST BOOLEAN, SER_TEL_8_REV BOOLEAN, "
                    + "SER_TEL_4_FEC_EFEC VARCHAR (10), SER_TEL_8_FEC_EFEC VARCHAR (10) ); "
                    + "INSERT INTO TBN4_OP_INTRACOM (IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, OTR_EST_REV, PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, PAIS_03_REV, PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, PAIS_06_REV, PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, PAIS_09_REV, PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, PAIS_12_REV, PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, PAIS_15_REV, PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, PAIS_18_REV, PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, PAIS_21_REV, PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, PAIS_24_REV, PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, PAIS_27_REV, SUJ, SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, SER_TEL_8_DEST, SER_TEL_8_REV) "
                    + "SELECT IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, OTR_EST_REV, PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, PAIS_03_REV, PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, PAIS_06_REV, PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, PAIS_09_REV, PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, PAIS_12_REV, PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, PAIS_15_REV, PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, PAIS_18_REV, PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, PAIS_21_REV, PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, PAIS_24_REV, PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, PAIS_27_REV, SUJ, SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, SER_TEL_8_DEST, SER_TEL_8_REV FROM sqlitestudio_temp_table;"
                    + "DROP TABLE sqlitestudio_temp_table;";

    /**
     * Keeps one row per declaration, because the declaration id alone is the primary key. The DA_
     * and DN_ columns come in _1/_2 pairs with the same set of fields in each. On SQLite, the
     * sizes in VARCHAR (n) and INTEGER (n) are not enforced, so callers must keep values within
     * those lengths. The doubled space after TABLE has no effect.
     */
    public static final String CREATE_TABLA_CAMBIO_DOM = "CREATE TABLE  IF NOT EXISTS TBN4_CAMBIO_DOM (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, DOM_FISCAL BOOLEAN, DOM_SOCIAL VARCHAR(1), DA_CPO_1 VARCHAR (5), DA_CPO_2 VARCHAR (5), DA_LET_1 VARCHAR (2), DA_LET_2 VARCHAR (2), DA_MAN_1 VARCHAR (2), DA_MAN_2 VARCHAR (2), DA_MUN_1 INTEGER (2), DA_MUN_2 INTEGER (2), DA_NUM_1 VARCHAR (5), DA_NUM_2 VARCHAR (5), DA_PISO_1 VARCHAR (2), DA_PISO_2 VARCHAR (2), DA_PRO_1 INTEGER (2), DA_PRO_2 INTEGER (2), DA_SIG_1 VARCHAR (2), DA_SIG_2 VARCHAR (2), DA_TEL_1 VARCHAR (9), DA_TEL_2 VARCHAR (9), DA_VIA_1 VARCHAR (33), DA_VIA_2 VARCHAR (33), DN_CPO_1 VARCHAR (5), DN_CPO_2 VARCHAR (5), DN_LET_1 VARCHAR (2), DN_LET_2 VARCHAR (2), DN_MAN_1 VARCHAR (2), DN_MAN_2 VARCHAR (2), DN_MUN_1 INTEGER (2), DN_MUN_2 INTEGER (2), DN_NUM_1 VARCHAR (5), DN_NUM_2 VARCHAR (5), DN_PISO_1 VARCHAR (2), DN_PISO_2 VARCHAR (2), DN_PRO_1 INTEGER (2), DN_PRO_2 INTEGER (2), DN_SIG_1 VARCHAR (2), DN_SIG_2 VARCHAR (2), DN_TEL_1 VARCHAR (9), DN_TEL_2 VARCHAR (9), DN_VIA_1 VARCHAR (33), DN_VIA_2 VARCHAR (33) )";

    /**
     * Also keeps one row per declaration, holding two address-like groups with the B_ and C_
     * prefixes. Province and municipality appear both as codes (B_COD_PRO, B_COD_MUN) and as text
     * (B_PRO, B_MUN). Code that writes one of these should keep the two forms consistent, because
     * nothing here links them.
     */
    public static final String CREATE_TABLA_OTR_DAT_CEN = "CREATE TABLE IF NOT EXISTS TBN4_OTR_DAT_CEN (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE," +
            "B_FORMA_JUR VARCHAR (40), B_SIGLAS VARCHAR (2), B_VIA VARCHAR (33), B_NUMERO VARCHAR (5), " +
            "B_LETRA VARCHAR (2), B_ESCALERA VARCHAR (2), B_PISO VARCHAR (2), B_MANO VARCHAR (2), " +
            "B_COD_PRO INTEGER (2), B_PRO VARCHAR (25), B_MUN VARCHAR (25), B_COD_MUN INTEGER (3), B_CP VARCHAR (5), " +
            "TELEFONO VARCHAR (9), DOMICILIO_SOCIAL BOOLEAN, " +
            "C_DOM VARCHAR(40), " +
            "C_COD_PAIS VARCHAR (3), C_PAIS VARCHAR (40), " +
            "C_NACIONALIDAD VARCHAR (40), " +
            "C_FORMA_JUR VARCHAR (40), " +
            "C_EST_PER VARCHAR (1), C_TIPO_ESTAB VARCHAR (40), C_SUC_NO_RES VARCHAR (1), C_NIF_PER_DEP VARCHAR (11), C_NOM_PER_DEP VARCHAR (40), " +
            "C_EST_RES_PER_DEP VARCHAR (15))";

    /**
     * Stores a single FECHA_CIERRE per declaration as VARCHAR (10) text. Any ordering or
     * comparison on it is textual, so it matches date order only if the format keeps the year
     * first.
     */
    public static final String CREATE_TABLA_CABECERA_DECLARACION = "CREATE TABLE IF NOT EXISTS TBN4_CABECERA_DECLARACION (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, FECHA_CIERRE VARCHAR(10))";

    /**
     * Stores one row of flags per activity, because the primary key is (declaration, activity).
     * The foreign key columns pair up by position: KEY_ACTIVIDAD goes with ID_ACTIVIDAD and
     * IDENTIFICADOR_DECLARACION goes with IDENTIFICADOR_DECLARACION. Swapping the order in only
     * one of the two lists would link the wrong columns. On SQLite, the referenced pair must be
     * the primary key or a unique index of the parent table, or writes fail with a foreign key
     * mismatch.
     */
    public static final String CREATE_TABLA_DECLARACION_CIRCUNSTANCIAS = "CREATE TABLE IF NOT EXISTS TBN4_DECLARACION_CIRCUNSTANCIAS (IDENTIFICADOR_DECLARACION INTEGER NOT NULL, KEY_ACTIVIDAD INTEGER NOT NULL, CIR_ALTA BOOLEAN, CIR_MOD_ALTA_ACTIVIDADES BOOLEAN, CIR_MOD_REGIMENES BOOLEAN, CIR_MOD_ACTIVIDADES_LOCALES BOOLEAN, CIR_OPCION_PJ VARCHAR (12), PRIMARY KEY (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD) FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE)";

    /**
     * The three-part primary key lets one activity own several locals, each numbered by KEY.
     * Inserting the same (declaration, activity, KEY) twice is rejected. Deleting the parent
     * activity row removes all of its locals through the cascade.
     */
    public static final String CREATE_TABLA_ACTIVIDAD_LOCALES = "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LOCALES (IDENTIFICADOR_DECLARACION INTEGER NOT NULL , KEY_ACTIVIDAD INTEGER NOT NULL ,KEY INTEGER NOT NULL, AFECTACION VARCHAR (3), REF_CATASTRAL VARCHAR (25), COD_MUN INTEGER (3), MUN VARCHAR (25), COD_PRO INTEGER (2), PRO VARCHAR (25), CP VARCHAR (5), SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2), COD_USO VARCHAR (2), SUPERFICIE INTEGER, COD_CAUSA VARCHAR(3), FECHA VARCHAR (10), REFERENCIA_ALTA VARCHAR (9), CUMPLIMENTAR_RC BOOLEAN, PRIMARY KEY (IDENTIFICADOR_DECLARACION, KEY_ACTIVIDAD, KEY) FOREIGN KEY (KEY_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE)";

    /**
     * The constant name differs from the table it creates, which is TBN4_ACTIVIDAD_LUGAR. Its
     * activity column is called ID_ACTIVIDAD, not KEY_ACTIVIDAD as in the sibling tables, so
     * queries that join them must use both names. The key allows only one place row per activity.
     */
    public static final String CREATE_TABLA_DECLARACION_ACTIVIDAD_LUGAR = "CREATE TABLE IF NOT EXISTS TBN4_ACTIVIDAD_LUGAR (IDENTIFICADOR_DECLARACION INTEGER NOT NULL, ID_ACTIVIDAD INTEGER NOT NULL, COD_MUN INTEGER (3), COD_PRO INTEGER (2), CP VARCHAR (5), COD_CAUSA  VARCHAR(3), FECHA VARCHAR (10), REFERENCIA_ALTA VARCHAR (9), PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ACTIVIDAD) FOREIGN KEY (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) REFERENCES TBN4_DECLARACION_ACTIVIDADES (ID_ACTIVIDAD, IDENTIFICADOR_DECLARACION) ON DELETE CASCADE)";


    /**
     * Keeps one header row per declaration with the ENT_ flags and the NIF_CAU and NOMBRE_CAU
     * fields. The individual participants go in TBN4_PARTICIPES, which can hold many rows for the
     * same declaration.
     */
    public static final String CREATE_TABLA_DECLARACION_MODELO_PARTICIPES = "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_PARTICIPES (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ENT_COM_BIE BOOLEAN, ENT_SOC_CIV BOOLEAN, ENT_HER_YAC BOOLEAN, ENT_HER_FORAL BOOLEAN, ENT_OTRAS BOOLEAN, NIF_CAU VARCHAR (9), NOMBRE_CAU VARCHAR (50))";

    /**
     * Holds many rows per declaration, numbered by ID_PARTICIPE within it. PARTICIPACION and
     * ATRIBUCION are DOUBLE, so totals built from them can carry floating-point rounding, for
     * example 33.33 + 33.33 + 33.34 may not equal exactly 100. This table references only the
     * declaration, so deleting the declaration is what removes its rows.
     */
    public static final String CREATE_TABLA_PARTICIPES = "CREATE TABLE IF NOT EXISTS TBN4_PARTICIPES ( IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_PARTICIPE INTEGER NOT NULL,   NIF_PART VARCHAR (9), NOMBRE_PART VARCHAR (50), SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2),  TELEFONO VARCHAR (9), COD_PRO INTEGER (2), COD_MUN INTEGER (3),  CP VARCHAR (5), COD_PAIS VARCHAR (2), PARTICIPACION DOUBLE, ATRIBUCION DOUBLE, EJER_EFEC VARCHAR(1),  OBLIGADO_PF VARCHAR (1), PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_PARTICIPE))";
    /**
     * Follows the participant layout, numbered by ID_ATRIBUCION. It adds EPIGRAFE VARCHAR (7) and
     * has no COD_PAIS or percentage columns. The missing space before SIGLAS has no effect on
     * parsing.
     */
    public static final String CREATE_TABLA_ENT_REG_AT_REN = "CREATE TABLE IF NOT EXISTS TBN4_ENT_REG_AT_REN ( IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_ATRIBUCION INTEGER NOT NULL,   ENT_NIF VARCHAR (9), ENT_NOMBRE VARCHAR (50), EPIGRAFE VARCHAR (7),SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2),  TELEFONO VARCHAR (9), COD_PRO INTEGER (2), COD_MUN INTEGER (3),  CP VARCHAR (5), PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_ATRIBUCION))";
    /**
     * Reuses the participant address columns plus COD_PAIS and a DOUBLE PARTICIPACION, but has no
     * ATRIBUCION. Rows are numbered by ID_SOCIO within each declaration, and the same
     * (declaration, ID_SOCIO) pair cannot appear twice.
     */
    public static final String CREATE_TABLA_SOCIOS = "CREATE TABLE IF NOT EXISTS TBN4_SOCIOS (IDENTIFICADOR_DECLARACION INTEGER NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, ID_SOCIO INTEGER NOT NULL, NIF_SOCIO VARCHAR (9), NOMBRE_SOCIO VARCHAR (50), SIGLAS VARCHAR (2), VIA VARCHAR (33), NUMERO VARCHAR (5), LETRA VARCHAR (2), PISO VARCHAR (2), MANO VARCHAR (2), TELEFONO VARCHAR (9), COD_PRO INTEGER (2), COD_MUN INTEGER (3),  CP VARCHAR (5), COD_PAIS VARCHAR (2), PARTICIPACION DOUBLE, PRIMARY KEY (IDENTIFICADOR_DECLARACION, ID_SOCIO))";
    /**
     * Keeps one row per declaration with two BOOLEAN flags. On SQLite, BOOLEAN is stored as a
     * number, so readers should expect 0 or 1 rather than a native boolean.
     */
    public static final String CREATE_TABLA_DECLARACION_MODELO_TITULARES_REALES = "CREATE TABLE IF NOT EXISTS TBN4_DATOS_DEC_TITULARES_REALES (IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, SIN_CAMBIOS BOOLEAN, SIN_OBLIGACION BOOLEAN)";

/*
 * Holds the string and int constants that the model's screens share. It extends
 * ConstantesModeloDef, so callers reach both sets through the one class name. Every field is
 * public static final and set from a literal, which makes each a compile-time constant that javac
 * copies into the classes that read it. After changing a value, recompile those readers too, or
 * they keep the old text. The fields run in groups: screen message keys, section-completion keys,
 * context keys, perceptor identifiers, actions and package names, record codes, separators,
 * session names, property names and form control names.
 */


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

	public static final String CAMPO_INFO_ADICIONAL = "IDENTIFICADOR_INFO_ADICIONAL";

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


	   // ######################################
	   // constantes modeloBBDD
	   // ######################################
	   
	    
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

/*
 * Builds the SQL that creates the local tables for one declaration model: a single method returns
 * nineteen CREATE TABLE IF NOT EXISTS statements as a fresh String array. TBN4_DECLARACION_MODELO
 * is the root table, and most other tables hang off its IDENTIFICADOR_DECLARACION through foreign
 * keys declared ON DELETE CASCADE. TBN4_DECLARACION_ACTIVIDADES is a second parent, keyed per
 * activity, that four tables reference by the pair of declaration and activity ids. The statements
 * must run in array order, because each table is created only after the tables it references.
 */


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

/*
 * Supplies the model-specific settings that ConstantesModeloDef asks for: the user tables with
 * their id columns, the DDL for the model's own platform table with that table's name and key, and
 * the location of a per-user configuration file. The table and id arrays have matching lengths, so
 * an entry in one lines up by index with the same position in the other.
 */


    //Tablas de usuario
    @Override
    public String[] getTablasBDModeloUsuario() {
        // Adding or removing a table here needs the same change at the same position in
        // getIdsTablasBDModeloUsuario, because both arrays hold 19 entries that align by index.
        return new String[]{"TBN4_DECLARACION_MODELO", "TBN4_DECLARACION_ACTIVIDADES", "TBN4_ACTIVIDAD_REGIMEN", "TBN4_DATOS_DEC_BIS", "TBN4_OP_INTRACOM",
            "TBN4_CABECERA_DECLARACION", "TBN4_OTR_DAT_CEN", "TBN4_DECLARACION_CIRCUNSTANCIAS", "TBN4_ACTIVIDAD_LOCALES", "TBN4_ACTIVIDAD_LUGAR",
            "TBN4_DATOS_DEC_PARTICIPES", "TBN4_PARTICIPES", "TBN4_CAMBIO_DOM", "TBN4_ENT_REG_AT_REN", "TBN4_SOCIOS",
            "TBN4_DATOS_DEC_TITULARES_REALES", "TBN4_TITULAR", "TBN4_EXTINCION_SOC", "TBN4_SOLICITUD_NIF"};
    }

    //Campo final a sacar en ids:
    @Override
    public String[] getIdsTablasBDModeloUsuario() {
        return new String[]{"IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION",
            "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION",
            "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION",
            "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION"};
    }

    //Tablas de la plataforma propia del modelo:
    @Override
    public String[] getCreateTablasBDPlataformaModelo() {
        // Each row is keyed by a 9-character fiscal id referencing TBN4_DECLARANTE with cascading
        // delete and update, so deleting or rekeying a declarant carries over to this row; IF NOT
        // EXISTS lets the statement run again without error.
        return new String[]{"CREATE TABLE IF NOT EXISTS TBN4_DECLARANTE_DE_036 (IDENTIFICACION_FISCAL_DCLTE VARCHAR (9) PRIMARY KEY REFERENCES TBN4_DECLARANTE (IDENTIFICACION_FISCAL_DCLTE) ON DELETE CASCADE ON UPDATE CASCADE, MARCA_USO_FAMILIA BOOLEAN, NOMBRE_COMERCIAL VARCHAR (60), RESIDENTE_SI BOOLEAN, RESIDENTE_NO BOOLEAN, ASOCIACION BOOLEAN, FUNDACION BOOLEAN, CAJA_AHORRO BOOLEAN, OTROS BOOLEAN, DOMINIO VARCHAR)",};
    }

    @Override
    public String[] getTablasBDPlataformaModelo() {
        return new String[]{"TBN4_DECLARANTE_DE_036"};
    }

    //Campo final a sacar en ids:
    @Override
    public String[] getIdsTablasBDPlataformaModelo() {
        // The single key column pairs with the single table returned by
        // getTablasBDPlataformaModelo.
        return new String[]{"IDENTIFICACION_FISCAL_DCLTE"};
    }

    /**
     * Devuelve la ruta del fichero de configuraci&oacute;n especifico de usuario de la aplicaci&oacute;n. Si
     * no existiera se crea en blanco.
     *
     * @return Ruta del fichero de configuraci&oacute;n.
     */
    public static String getPathFicheroConfiguracion() {
        // Joins the absolute path of the configuration folder from CargaInicial with a fixed file
        // name.
        File ficheroConfigUsuario = new File(MetodosComunes.generaRutaNormalizada(CargaInicial.getCarpetaConfiguraciones()
                .getAbsolutePath(), "BFAConfigUsuarioYL26036D.txt"));
        if (!ficheroConfigUsuario.exists()) {
            try {
                ficheroConfigUsuario.createNewFile();
            } catch (IOException e) {
                // The exception is only printed and the absolute path is returned whether or not
                // creation succeeded.
                e.printStackTrace();
            }
        }
        return ficheroConfigUsuario.getAbsolutePath();
    }
}
