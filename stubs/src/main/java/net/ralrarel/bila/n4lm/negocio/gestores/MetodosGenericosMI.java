/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.gestores.MetodosGenericosMI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.gestores;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.ralrarel.bila.n4li.gestores.gestorFicheros.negocio.ConstantesModImp;
import net.ralrarel.bila.n4li.impresion.entidades.CampoEntrada;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4lm.excepciones.ExcepcionValidacion;

/** Text and bean helpers of the print process. */
public final class MetodosGenericosMI {

	/** TIPO_DATO values formatted as numbers (zero-padded on the left); any other is text. */
	private static final Set<String> TIPOS_NUMERICOS = Set.of("N", "NUM", "NUMERICO", "ENTERO", "IMPORTE", "DECIMAL");

	private static String formatoFechaAlmacen = "yyyyMMdd";
	private static String formatoFechaPresentacion = "dd/MM/yyyy";

	private MetodosGenericosMI() {
	}

	/** Date patterns of the data file and of the printed form. */
	public static void inicializar(String formatoAlmacen, String formatoPresentacion) {
		formatoFechaAlmacen = formatoAlmacen;
		formatoFechaPresentacion = formatoPresentacion;
	}

	/** Drops a leading BOM and trailing CR; other control characters become blanks, so positions hold. */
	public static String quitarCaracteresEspeciales(String linea) {
		if (linea == null) {
			return "";
		}
		String s = linea.startsWith("\uFEFF") ? linea.substring(1) : linea;
		if (s.endsWith("\r")) {
			s = s.substring(0, s.length() - 1);
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			sb.append(Character.isISOControl(c) ? ' ' : c);
		}
		return sb.toString();
	}

	/** Throws codigoError when a record is shorter than the sum of its fields. */
	public static void validarLongitud(List<CampoEntrada> formato, int longitudRegistro, String codigoError) {
		int total = formato.stream().mapToInt(CampoEntrada::getLongitud).sum();
		if (longitudRegistro < total) {
			throw new ExcepcionValidacion("Longitud de registro incorrecta: " + longitudRegistro + " < " + total,
					codigoError, longitudRegistro, total);
		}
	}

	/**
	 * Sets campo's property on destino from the fixed-width text, converted to the setter's type:
	 * String trimmed; int/long blank as 0; boolean true for "S", "X", "1" or "TRUE"; BigDecimal and
	 * BigDecimalBila with campo.getDecimales() implied decimals unless the text has a point or comma.
	 * A null destino is skipped.
	 */
	public static void setPropiedad(Object destino, CampoEntrada campo, String valorTexto) {
		if (destino == null) {
			return;
		}
		String texto = valorTexto == null ? "" : valorTexto.trim();
		try {
			Method setter = new PropertyDescriptor(campo.getPropiedad(), destino.getClass()).getWriteMethod();
			Class<?> tipo = setter.getParameterTypes()[0];
			Object valor;
			if (tipo == String.class) {
				valor = texto;
			} else if (tipo == int.class || tipo == Integer.class) {
				valor = texto.isEmpty() ? 0 : Integer.parseInt(texto);
			} else if (tipo == long.class || tipo == Long.class) {
				valor = texto.isEmpty() ? 0L : Long.parseLong(texto);
			} else if (tipo == boolean.class || tipo == Boolean.class) {
				valor = Set.of("S", "X", "1", "TRUE").contains(texto.toUpperCase());
			} else if (tipo == BigDecimalBila.class) {
				valor = new BigDecimalBila(numero(texto, campo.getDecimales()).toPlainString());
			} else if (tipo == BigDecimal.class) {
				valor = numero(texto, campo.getDecimales());
			} else {
				throw new IllegalArgumentException("Tipo no soportado: " + tipo.getName());
			}
			setter.invoke(destino, valor);
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException
				| IllegalArgumentException e) {
			throw new ExcepcionValidacion("Error al asignar la propiedad " + campo.getPropiedad(), "050.GRV",
					campo.getPropiedad());
		}
	}

	private static BigDecimal numero(String texto, int decimales) {
		if (texto.isEmpty()) {
			return BigDecimal.ZERO;
		}
		if (texto.contains(".") || texto.contains(",")) {
			return new BigDecimal(texto.replace(',', '.'));
		}
		return new BigDecimal(texto).movePointLeft(decimales);
	}

	/** The property's value as text: "" for null, plain digits for numbers, "X"/"" for booleans. */
	public static String getPropiedad(String propiedad, Object origen) {
		if (origen == null || propiedad == null) {
			return "";
		}
		try {
			Object valor = new PropertyDescriptor(propiedad, origen.getClass()).getReadMethod().invoke(origen);
			if (valor == null) {
				return "";
			} else if (valor instanceof BigDecimal) {
				return ((BigDecimal) valor).toPlainString();
			} else if (valor instanceof Boolean) {
				return (Boolean) valor ? "X" : "";
			}
			return valor.toString();
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			throw new ExcepcionValidacion("Error al leer la propiedad " + propiedad, "050.GRV", propiedad);
		}
	}

	/** Fits a value to longitud: numbers keep their digits, zero-padded left; text is blank-padded right. */
	public static String formatearValorHost(String valor, int longitud, String tipoDato) {
		String v = valor == null ? "" : valor;
		if (tipoDato != null && TIPOS_NUMERICOS.contains(tipoDato.trim().toUpperCase())) {
			String digitos = v.replaceAll("[^0-9]", "");
			String s = "0".repeat(Math.max(0, longitud - digitos.length())) + digitos;
			return s.substring(s.length() - longitud);
		}
		String s = v + " ".repeat(Math.max(0, longitud - v.length()));
		return s.substring(0, longitud);
	}

	public static void copiarFichero(Path origen, Path destino) throws IOException {
		Files.copy(origen, destino, StandardCopyOption.REPLACE_EXISTING);
	}

	/** A new unique seal for the run: 32 upper-case hex digits. */
	public static String generarSelloElectronico() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}

	/** BizkaiBai fields are assigned by the receiving office; a locally made file leaves them blank. */
	public static String generarCampoBizkaiBai(int n, String clave) {
		return "";
	}

	/** Version of the XML layout: the installed version of the module. */
	public static String obtenerVersionXML(String modulo) {
		return ConstantesModImp.getVersionInstaladaPaquete(modulo);
	}
}
