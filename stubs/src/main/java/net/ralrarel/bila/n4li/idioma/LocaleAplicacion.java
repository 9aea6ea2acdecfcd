/* Stand-in for the platform class net.ralrarel.bila.n4li.idioma.LocaleAplicacion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.idioma;

import java.util.Locale;

/** Language of the application: Spanish (es_ES); Basque texts fall back to the Spanish bundles. */
public class LocaleAplicacion {

	private static Locale locale = new Locale("es", "ES");

	private LocaleAplicacion() {
	}

	public static Locale getLocale() {
		return locale;
	}

	/** Language code in upper case: "ES" or "EU". */
	public static String getIdioma() {
		return locale.getLanguage().toUpperCase(Locale.ROOT);
	}

}
