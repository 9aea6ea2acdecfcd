/* Stand-in for the platform's data-file writer (returned by NegocioFactoryLM.getGestorFicherosPANegocioImp()), which can't be had. */
package net.ralrarel.bila.n4lm.negocio.impl;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.DatosTipoRegistroFormatoEntradaImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosFormatoDeclaracionImpresion;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;
import net.ralrarel.bila.n4lm.persistencia.DeclaracionBDMod;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Lays out the records of the data file from the model's MI_FORMATO_ENTRADA (each field takes its
 * value from its ORIGEN, a path over the objects handed in, or else its VAL_DEF) and its partidas
 * from the MI_OBJETOS rows that carry a partida number.
 */
public class GestorFicherosPANegocioImp implements IGestorFicherosPANegocio {

	private Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> formato = Map.of();

	/** Loads the record layouts of the model database. */
	@Override
	public void inicializar(String modelo, String ejercicio, String periodo, String idioma) {
		formato = new DeclaracionBDMod().obtenerMapDatosDefRegistro(ConstantesModelo.BD_MODELO_YL036D, "MI_FORMATO_ENTRADA");
	}

	@Override
	public String obtenerRegistroPosiciones(String tipoReg, Map<String, Object> datosRegistro) {
		List<DatosTipoRegistroFormatoEntradaImpresion> campos = formato.get(tipoReg);
		if (campos == null) {
			throw new IllegalArgumentException("Tipo de registro sin formato: " + tipoReg);
		}
		StringBuilder sb = new StringBuilder();
		for (DatosTipoRegistroFormatoEntradaImpresion campo : campos) {
			String valor = campo.getOrigen() == null ? valorDefecto(campo.getValorDefecto())
					: texto(valorRuta(datosRegistro, campo.getOrigen()), campo.getDecimales());
			sb.append(ajustar(valor, campo.getLongitud(), "N".equals(campo.getTipoDato())));
		}
		return sb.toString();
	}

	/** One line "P00" + kind + partida (4 digits) + value for each partida of nombreObjeto that has a value. */
	@Override
	public List<String> generarPartidas036(Object entidad, String bd, String nombreObjeto) {
		List<String> lineas = new ArrayList<>();
		for (DatosFormatoDeclaracionImpresion def : new DeclaracionBDMod()
				.obtenerMapDefPartidasDeclaracion(bd, "MI_OBJETOS", new boolean[] { false }).values()) {
			if (nombreObjeto.equals(def.getObjeto())) {
				String valor = valorPartida(leer(entidad, def.getCampo()), def.getTipoPartida());
				if (!valor.isEmpty()) {
					lineas.add(String.format("P00%s%04d%s", def.getTipoPartida(), def.getPartida(), valor));
				}
			}
		}
		return lineas;
	}

	/** The value as a partida: marks "X", dates dd-MM-yyyy, amounts in cents, other numbers plain; "" when empty. */
	private static String valorPartida(Object valor, String tipo) {
		if (valor == null || Boolean.FALSE.equals(valor)) {
			return "";
		}
		if (valor instanceof Boolean) {
			return "X";
		}
		if (valor instanceof BigDecimal) {
			BigDecimal numero = (BigDecimal) valor;
			if (numero.signum() == 0) {
				return "";
			}
			return "IM".equals(tipo)
					? String.format("%03d", numero.setScale(2, RoundingMode.HALF_UP).unscaledValue().abs())
					: numero.toPlainString();
		}
		String texto = linea(valor.toString()).trim();
		return "FE".equals(tipo) ? texto.replace('/', '-') : texto;
	}

	private static String valorDefecto(String valor) {
		return valor == null ? "" : valor;
	}

	/**
	 * Follows a path "Clave.propiedad.propiedad" from the object under Clave: each step reads the
	 * property's getter (getX or isX), or takes element n of a list; null when a step is missing.
	 */
	private static Object valorRuta(Map<String, Object> datos, String ruta) {
		String[] pasos = ruta.split("\\.");
		Object actual = datos.get(pasos[0]);
		for (int i = 1; i < pasos.length && actual != null; i++) {
			if (actual instanceof List && pasos[i].matches("\\d+")) {
				List<?> lista = (List<?>) actual;
				int n = Integer.parseInt(pasos[i]);
				actual = n < lista.size() ? lista.get(n) : null;
			} else {
				actual = leer(actual, pasos[i]);
			}
		}
		return actual;
	}

	/** The property's value through getX or isX (X = the name with its first letter upper-cased). */
	private static Object leer(Object objeto, String propiedad) {
		String sufijo = Character.toUpperCase(propiedad.charAt(0)) + propiedad.substring(1);
		for (String prefijo : new String[] { "get", "is" }) {
			try {
				Method m = objeto.getClass().getMethod(prefijo + sufijo);
				return m.invoke(objeto);
			} catch (NoSuchMethodException e) {
				// try the other prefix
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("No se puede leer " + propiedad + " de " + objeto.getClass().getName(), e);
			}
		}
		throw new IllegalArgumentException("No existe la propiedad " + propiedad + " en " + objeto.getClass().getName());
	}

	/** Field text: marks "X", amounts with their decimals implied, line breaks as blanks. */
	private static String texto(Object valor, int decimales) {
		if (valor == null) {
			return "";
		}
		if (valor instanceof Boolean) {
			return (Boolean) valor ? "X" : "";
		}
		if (valor instanceof BigDecimal) {
			return ((BigDecimal) valor).setScale(decimales, RoundingMode.HALF_UP).unscaledValue().abs().toString();
		}
		return linea(valor.toString());
	}

	private static String linea(String texto) {
		return texto.replace('\r', ' ').replace('\n', ' ');
	}

	/** Numbers: digits zero-padded on the left; text: padded with blanks on the right; both cut to longitud. */
	private static String ajustar(String valor, int longitud, boolean numerico) {
		if (numerico) {
			String digitos = valor.replaceAll("[^0-9]", "");
			String s = "0".repeat(Math.max(0, longitud - digitos.length())) + digitos;
			return s.substring(s.length() - longitud);
		}
		String s = valor + " ".repeat(Math.max(0, longitud - valor.length()));
		return s.substring(0, longitud);
	}
}
