/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.ConstantesLib, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Platform constants. */
public class ConstantesLib {

	/** Platform catalog database (countries, provinces, screen metadata...). */
	public static final String BD_PLATAFORMA = new File(CargaInicial.getCarpetaBasesDatos(), "plataforma.sqlite").getAbsolutePath();
	/** Platform user database (headers, declarants, NIF requests). */
	public static final String BD_PLATAFORMA_USUARIO = new File(CargaInicial.getCarpetaBasesDatosLocalRed(), "plataformaUsuario.sqlite").getAbsolutePath();

	/** Error class of a blocking error (a warning lets the user go on). */
	public static final int CLASE_MENSAJE_ERROR_CRITICO = 1;
	/** tipoAviso of gestionaErrores: errors are accepted only, warnings accepted or cancelled. */
	public static final int MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR = 3;

	/** Results of presentarDeclaracion. */
	public static final int RESULTADO_MODULO_IMPRESION_OK = 0;
	public static final int RESULTADO_MODULO_IMPRESION_NOK = 1;
	public static final int RESULTADO_MODULO_IMPRESION_NO_EJECUTADO = 2;

	/** Code of the "normal" entry of the declaration types catalog. */
	public static final int TIPO_DECLARACION_NORMAL = 1;

	/** Encoding of the data and parameter files exchanged with the print module. */
	public static final Charset DEFAULT_ENCODING = StandardCharsets.ISO_8859_1;

	public static final BigDecimal VALOR_CIEN = new BigDecimal(100);
	public static final Integer VALOR_DOS = 2;

	/** Web host of the help pages ("http://www." + host): the setting bila.servidorWeb, this machine by default. */
	public static String getServidorWeb() {
		return System.getProperty("bila.servidorWeb", "localhost");
	}
}
