/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.ValidacionesGenericas, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

/**
 * Generic checks: Spanish tax identifiers (NIF/NIE/CIF), postal codes, dates.
 * A physical person's NIF is a DNI (8 digits + letter), a NIE (X/Y/Z + 7 digits + letter) or a
 * K/L/M NIF; a legal entity's starts with one of the CIF letters.
 */
public class ValidacionesGenericas {

	private static final String LETRAS_DNI = "TRWAGMYFPDXBNJZSQVHLCKE";
	private static final String LETRAS_CIF = "ABCDEFGHJNPQRSUVW";
	private static final String CONTROL_CIF = "JABCDEFGHI";

	private static String limpio(String nif) {
		return nif == null ? "" : nif.trim().toUpperCase().replace("-", "").replace(" ", "");
	}

	private static char primera(String nif) {
		String n = limpio(nif);
		return n.isEmpty() ? ' ' : n.charAt(0);
	}

	// --- classes ---

	public static boolean esNifFisico(String nif) {
		char c = primera(nif);
		return Character.isDigit(c) || "XYZKLM".indexOf(c) >= 0;
	}

	public static boolean esNifJuridico(String nif) {
		char c = primera(nif);
		return c != ' ' && LETRAS_CIF.indexOf(c) >= 0;
	}

	public static boolean esComunidadDeBienes(String nif) {
		return primera(nif) == 'E';
	}

	public static boolean esSociedadCivil(String nif) {
		return primera(nif) == 'J';
	}

	public static boolean esComunidadDePropietarios(String nif) {
		return primera(nif) == 'H';
	}

	public static boolean esEntidadNoResidente(String nif) {
		return primera(nif) == 'N';
	}

	public static boolean esSociedadCooperativa(String nif) {
		return primera(nif) == 'F';
	}

	public static boolean esUnionTemporalEmpresas(String nif) {
		return primera(nif) == 'U';
	}

	// --- validation ---

	/** A valid NIF of a physical person: DNI, NIE or K/L/M. */
	public static boolean validarNIF(String nif) {
		String n = limpio(nif);
		if (!n.matches("[0-9XYZKLM][0-9]{7}[A-Z]")) {
			return false;
		}
		String numero = n.substring(0, 8);
		switch (n.charAt(0)) {
			case 'X': numero = "0" + numero.substring(1); break;
			case 'Y': numero = "1" + numero.substring(1); break;
			case 'Z': numero = "2" + numero.substring(1); break;
			case 'K': case 'L': case 'M': numero = numero.substring(1); break;
			default: break;
		}
		return LETRAS_DNI.charAt(Integer.parseInt(numero) % 23) == n.charAt(8);
	}

	/** A valid CIF of a legal entity (letter, 7 digits, control digit or letter). */
	private static boolean validarCIF(String nif) {
		String n = limpio(nif);
		if (!n.matches("[" + LETRAS_CIF + "][0-9]{7}[0-9A-J]")) {
			return false;
		}
		int suma = 0;
		for (int i = 1; i <= 7; i++) {
			int d = n.charAt(i) - '0';
			if (i % 2 == 1) {
				d *= 2;
				d = d / 10 + d % 10;
			}
			suma += d;
		}
		int control = (10 - suma % 10) % 10;
		char c = n.charAt(8);
		char tipo = n.charAt(0);
		if ("PQRSNW".indexOf(tipo) >= 0) {
			return c == CONTROL_CIF.charAt(control);
		}
		if ("ABEH".indexOf(tipo) >= 0) {
			return c == (char) ('0' + control);
		}
		return c == (char) ('0' + control) || c == CONTROL_CIF.charAt(control);
	}

	public static boolean validarNIFoCIF(String nif) {
		return validarNIF(nif) || validarCIF(nif);
	}

	/** NIF, CIF or a foreigner's NIE (the NIE is already a valid NIF here). */
	public static boolean validarNIFoCIFoExtranjero(String nif) {
		return validarNIFoCIF(nif);
	}

	/**
	 * Checks the name against the kind of NIF: 12 when a physical person's name has fewer than
	 * two words (surname and name), 13 when an entity has no name, 0 when fine.
	 */
	public static int validaNombreSegunNIF(String nif, String nombre) {
		String n = nombre == null ? "" : nombre.trim();
		if (esNifFisico(nif)) {
			return n.split("\\s+").length < 2 ? 12 : 0;
		}
		if (esNifJuridico(nif) && n.isEmpty()) {
			return 13;
		}
		return 0;
	}

	/** Five digits; with validarProvincia the first two must be a province (01-52). */
	public static boolean validarCodigoPostal(String cp, boolean validarProvincia) {
		String c = cp == null ? "" : cp.trim();
		if (!c.matches("[0-9]{5}")) {
			return false;
		}
		int provincia = Integer.parseInt(c.substring(0, 2));
		return !validarProvincia || (provincia >= 1 && provincia <= 52);
	}

	public static boolean validarFecha(String fecha, String idioma) {
		return MetodosComunes.validarFecha(fecha, idioma);
	}

	public static boolean validarFecha(String dia, String mes, String anio) {
		try {
			java.time.LocalDate.of(Integer.parseInt(anio.trim()), Integer.parseInt(mes.trim()), Integer.parseInt(dia.trim()));
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Format of a cadastral reference ("número fijo"): letters and digits, up to 25, with a digit. */
	public static boolean analizarNumeroFijo(String referencia) {
		String r = referencia == null ? "" : referencia.trim();
		return r.matches("[A-Za-z0-9]{1,25}") && r.matches(".*[0-9].*");
	}
}
