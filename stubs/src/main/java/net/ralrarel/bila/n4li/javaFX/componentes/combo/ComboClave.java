/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.combo;

import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;

/** Combo item: a code (in the subclasses) with a Castilian (C) and a Basque (E) description. */
public abstract class ComboClave {

	private String descripcionC;
	private String descripcionE;

	protected ComboClave() {
	}

	protected ComboClave(String descripcionC, String descripcionE) {
		this.descripcionC = descripcionC;
		this.descripcionE = descripcionE;
	}

	public String getDescripcionC() {
		return descripcionC;
	}

	public void setDescripcionC(String descripcionC) {
		this.descripcionC = descripcionC;
	}

	public String getDescripcionE() {
		return descripcionE;
	}

	public void setDescripcionE(String descripcionE) {
		this.descripcionE = descripcionE;
	}

	/** The description in the application language (country ES reads C, any other E); combos show this. */
	@Override
	public String toString() {
		String descripcion = "ES".equalsIgnoreCase(LocaleAplicacion.getLocale().getCountry()) ? descripcionC : descripcionE;
		return descripcion == null ? "" : descripcion;
	}
}
