/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.MensajesResourceBundle, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;

/**
 * Messages from the platform bundle first and the module bundle second, in the application
 * language (LocaleAplicacion). A missing key gives back the key itself.
 */
public class MensajesResourceBundle {

	private final ResourceBundle plataforma;
	private final ResourceBundle modelo;

	/** idioma is the caller's language code; the locale used is the application one. */
	public MensajesResourceBundle(String bundlePlataforma, String bundleModelo, String idioma) {
		Locale locale = LocaleAplicacion.getLocale();
		this.plataforma = cargar(bundlePlataforma, locale);
		this.modelo = cargar(bundleModelo, locale);
	}

	private static ResourceBundle cargar(String nombre, Locale locale) {
		try {
			return ResourceBundle.getBundle(nombre, locale);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	public String obtenerMensajePorCodigo(String codigo) {
		if (codigo == null) {
			return "";
		}
		for (ResourceBundle rb : new ResourceBundle[] { plataforma, modelo }) {
			if (rb != null && rb.containsKey(codigo)) {
				return rb.getString(codigo);
			}
		}
		return codigo;
	}

	public String obtenerMensajePorCodigo(String codigo, Object... parametros) {
		String texto = obtenerMensajePorCodigo(codigo);
		if (parametros == null || parametros.length == 0) {
			return texto;
		}
		try {
			return MessageFormat.format(texto, parametros);
		} catch (IllegalArgumentException e) {
			return texto;
		}
	}
}
