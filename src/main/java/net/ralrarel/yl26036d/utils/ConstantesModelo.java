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

}
