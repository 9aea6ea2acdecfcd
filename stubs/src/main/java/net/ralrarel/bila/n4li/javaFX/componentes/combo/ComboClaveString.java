/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.combo;

/** Combo item with a text code (countries, street types, activities...). */
public class ComboClaveString extends ComboClave {

	private String codigo;

	public ComboClaveString() {
	}

	public ComboClaveString(String codigo, String descripcionC, String descripcionE) {
		super(descripcionC, descripcionE);
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
