/*
 * Holds the fixed values shared by the 036/037 print module: version labels, progress and route
 * keys, field lengths, SQL queries, subrecord templates, message codes and table names. Everything
 * is static, and the private constructor prevents instances. Only VERSION is computed when the
 * class loads, through the library call to ConstantesModImp.getVersionInstaladaPaquete.
 */
package net.ralrarel.yl26036d.impresion;

import net.ralrarel.bila.n4li.gestores.gestorFicheros.negocio.ConstantesModImp;

/**
 * 
 * Contiene las constantes del d036D
 *
 */
public class ConstantesModImpModelo {

	/**
	 * Constructor privado
	 */
	private ConstantesModImpModelo() {
	}

	/** Versiones */
	public static final String VERSION = ConstantesModImp.getVersionInstaladaPaquete("YL26036D");
	/**
	 * Built when the class loads as "V" + VERSION + " 1-" + the preprint year. The year constant
	 * is declared further down, but as a compile-time constant its value "2011" is inlined, so an
	 * installed version X gives "VX 1-2011". PA labels use "1-" and MI labels use "2-".
	 */
	public static final String VERSION_IMPRESO_PA_036 = "V" + VERSION + " 1-" + ConstantesModImpModelo.EJERCICIO_PREIMPRESO_036;
	public static final String VERSION_IMPRESO_MI_036 = "V" + VERSION + " 2-" + ConstantesModImpModelo.EJERCICIO_PREIMPRESO_036;
	
	/**
	 * Same layout for model 037, taking EJERCICIO_PREIMPRESO_037 instead of the 036 year.
	 */
	public static final String VERSION_IMPRESO_PA_037 = "V" + VERSION + " 1-" + ConstantesModImpModelo.EJERCICIO_PREIMPRESO_037;
	public static final String VERSION_IMPRESO_MI_037 = "V" + VERSION + " 2-" + ConstantesModImpModelo.EJERCICIO_PREIMPRESO_037;
	
	/** Progresos de carga */
	public static final String PROGRESO_TELEMATICO	 = "Progreso.telematico";
	/**
	 * ModuloImpresionModelo.imprimir passes PROGRESO_TELEMATICO and PROGRESO_IMPRESION to
	 * UtilsMI.actualizarProgreso; the first is passed only when an internet file is produced.
	 */
	public static final String PROGRESO_IMPRESION    = "Progreso.impresion";
	public static final String PROGRESO_REGISTRO     = "Progreso.registro";
	/** Numero de barcodes maximo */
	public static final int MAXIMO_BARCODES_037 = 01;
	/**
	 * The 037 limit above is written as the octal literal 01, which is simply 1; the 036 limit is
	 * 8.
	 */
	public static final int MAXIMO_BARCODES_036 = 0x08; // 8 en hexadecimal
	/** Longitud de la ruta del internet 036 */
	public static final int LONGITUD_RUTA_TELEMATICO = 105;
	/**
	 * Maximum length of the declarant's nombre comercial. ModuloImpresionModelo keeps only the
	 * first 20 characters, so a 25-character name loses its last 5.
	 */
	public static final int LONGITUD_NOM_COM		 = 20;
	/** Ejercicio del preimpreso */
	public static final String EJERCICIO_PREIMPRESO_036 = "2011";
	
	/**
	 * Both preprint years feed the version labels above, so changing either one changes the
	 * matching VERSION_IMPRESO_* strings.
	 */
	public static final String EJERCICIO_PREIMPRESO_037 = "2011";	
	/** Claves de datos del envio */
	public static final String NUM_LIQUIDACION   = "NUM_LIQUIDACION";
	public static final String PERIODO   = "PERIODO";
	public static final String FECHA_ENVIO   = "FECHA_ENVIO";
	public static final String HORA_ENVIO   = "HORA_ENVIO";
	public static final String NUM_ENVIO   = "NUM_ENVIO";
	public static final String SELLO_ELECTRONICO   = "SELLO_ELECTRONICO";

	/** Fichero de recursos */
	public static final String RUTA_BUNDLE = "net.ralrarel.yl26036d.recursos.messages";
	
	/** Formato de fecha para xml PDF */
	public static final String FORMATO_FECHA_PDF = "yyyyMMdd";
		
	/** Ejemplares de copias */
	public static final String EJEMPLAR_ADMIN_ES = "Ejemplar para la administraci\u00f3n";
	/**
	 * ModuloImpresionModelo.realizarAdaptaciones picks the _EU text when idioma is "E" or "EU" and
	 * the _ES text for any other code.
	 */
	public static final String EJEMPLAR_ADMIN_EU = "Administrazioarentzako alea";
	public static final String EJEMPLAR_INTER_ES = "Ejemplar para el interesado/a";
	public static final String EJEMPLAR_INTER_EU = "Interesdunarentzako alea";
	    
	/** Constantes para eliminar acentos */
	public static final String PATRON_ACENTOS = "\\p{InCombiningDiacriticalMarks}+";
		
	/** Tipos de generacion */
	public static final String FICHERO_ERRORES = "ERRORES";
	/**
	 * Keys of the route map that ModuloImpresionModelo.procesar fills with the internet, PDF and
	 * storage-unit paths from the input parameters.
	 */
	public static final String FICHERO_SOPORTE = "SOPORTE";
	public static final String FICHERO_PDF 	   = "PDF"; 
	public static final String FICHERO_INTERNET= "INTERNET"; 
	
	/** Formatos de fecha y hora */
	public static final String FORMATO_FECHA_BFADAT = "yyyyMMdd";
	/**
	 * FORMATO_FECHA_BFADAT is passed as the first pattern to MetodosGenericosMI.inicializar,
	 * together with a display pattern chosen by language.
	 */
	public static final String FORMATO_HORA_BFADAT = "HHmmss";

	/** Consultas de formato */
	public static final String SELECT_FORMATO = "SELECT F.TIPO_REG, F.OBJETO, F.PROPIEDAD, F.NOMBRE, F.ORDEN, F.DEFINE_REG, F.LONGITUD, O.DECIMALES, F.VAL_DEF, F.TIPO_DATO FROM MI_FORMATO_ENTRADA F LEFT JOIN MI_OBJETOS O ON (F.OBJETO = O.OBJETO AND F.PROPIEDAD = O.CAMPO) ORDER BY F.TIPO_REG, F.ORDEN ASC";
	/**
	 * Orders partida relations by PARTIDA. The format query above orders by TIPO_REG, then ORDEN,
	 * and left-joins MI_OBJETOS, so format rows with no matching object still appear, with
	 * DECIMALES null.
	 */
	public static final String SELECT_PARTIDAS = "SELECT PARTIDA, OBJETO, PROPIEDAD, TAG, TIPO FROM MI_RELACION_PARTIDAS ORDER BY PARTIDA ASC";

	/** Plantillas de impresos */
	public static final String TEMPLATE_DOC = "<SUBREG ORDEN='%d'>DOC: PLANTILLA_PDF='%s'</SUBREG>";
	/**
	 * Subrecord templates in java.util.Formatter syntax: TEMPLATE_DOC takes an order number and a
	 * PDF template name, and TEMPLATE_PAG takes an order number and a page number.
	 */
	public static final String TEMPLATE_PAG = "<SUBREG ORDEN='%d'>PAG: NUM_PAGINA='%d'</SUBREG>";
	/**
	 * Takes the order, the X and Y positions as integers, then the value and the type as strings,
	 * in that order.
	 */
	public static final String TEMPLATE_CAM = "<SUBREG ORDEN='%d'>CAM: PX='%d' PY='%d' VALOR='%s' TIPO='%s'</SUBREG>";
	/**
	 * Like TEMPLATE_DOC but with a fixed application code and version; ModuloImpresionModelo uses
	 * it only when building the internet file.
	 */
	public static final String TEMPLATE_DOC_IMGPLUS = "<SUBREG ORDEN='%d'>DOC: CODIGO_APLICACION='YLM03626' VERSION_APLICACION='V5101' PLANTILLA_PDF='%s'</SUBREG>";
	/**
	 * Uses explicit argument indexes so the page code is written twice:
	 * format(TEMPLATE_PAG_IMGPLUS, 3, "123", 2) yields ORDEN='3', COD_PAGINA='YL0123', a WMF path
	 * ending in YL0123.WMF and NUM_PAGINA='2'. The doubled backslashes become single ones in the
	 * string.
	 */
	public static final String TEMPLATE_PAG_IMGPLUS = "<SUBREG ORDEN='%1$d'>PAG: COD_PAGINA='YL0%2$s' PREIMPRESO_WMF='C:\\BFA\\MOD_036\\2018\\MODIMP\\_WMF\\YL0%2$s.WMF' NUM_CAMPOS='X' NUM_PAGINA='%3$d'</SUBREG>";

	/** Codigos de error */
	public static final String ERROR_010 = "010.GRV";
	public static final String ERROR_028 = "028.GRV";
	public static final String ERROR_051 = "051.GRV";
	public static final String ERROR_105 = "105.GRV";
	public static final String ERROR_124 = "124.GRV";
	public static final String ERROR_136 = "136.GRV";
	public static final String ERROR_159 = "159.GRV";
	public static final String ERROR_184 = "184.GRV";
	public static final String ERROR_204 = "204.GRV";

	/** Mensajes utilizados */
	public static final String MEN_113 = "113.MEN";
	/**
	 * MEN_119 is logged just before PDF generation, and MEN_113 once the internet file is
	 * finalised, both through GestorErroresMI.
	 */
	public static final String MEN_119 = "119.MEN";

	/** -------------- SQL ------------------- */

	/** Implementacion declaracion BD */
	public static final String DECLARACION_YL26036D_BD_IMP = "net.ralrarel.yl26036d.persistencia.interfaces.impl.DeclaracionBDImp";

	/** Define de tablas */
	public static final String TABLA_MI_FORMATO_ENTRADA = "MI_FORMATO_ENTRADA";
	public static final String TABLA_MI_OBJETOS_GRUPOS = "MI_OBJETOS_GRUPOS";
	public static final String TABLA_MI_OBJETOS = "MI_OBJETOS";
	public static final String TABLA_MI_FORMATO_PDF = "MI_FORMATO_PDF";
	public static final String TABLA_MI_FORMATO_XML = "MI_FORMATO_XML";
	public static final String TABLA_MI_DEFIMP_PAGINAS = "MI_DEFIMP_PAGINAS";
	public static final String TABLA_MI_DEFIMP_PLANTILLAS = "MI_DEFIMP_PLANTILLAS";
	public static final String TABLA_MI_DEFIMP_DOC_PAG = "MI_DEFIMP_DOC_PAG";
	public static final String TABLA_MI_DEFIMP_MODELO = "MI_DEFIMP_MODELO";
	public static final String TABLA_MI_DEFIMP_CAMPOS = "MI_DEFIMP_CAMPOS";
	public static final String TABLA_MI_DEFIMP_LISTAS = "MI_DEFIMP_LISTAS";
	public static final String TABLA_MI_VISOR_REGISTROS_TRATABLES = "MI_VISOR_REGISTROS_TRATABLES";

}
