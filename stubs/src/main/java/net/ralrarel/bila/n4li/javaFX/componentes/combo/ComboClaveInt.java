/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.combo;

/** Combo item with a numeric code (provinces, municipalities...). */
public class ComboClaveInt extends ComboClave {

	private int codigo;

	public ComboClaveInt() {
	}

	public ComboClaveInt(int codigo, String descripcionC, String descripcionE) {
		super(descripcionC, descripcionE);
		this.codigo = codigo;
	}

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
}
