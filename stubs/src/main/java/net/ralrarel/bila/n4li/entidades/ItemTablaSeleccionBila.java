/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.ItemTablaSeleccionBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Code and description item of the selection popup. */
public class ItemTablaSeleccionBila {

	private String codigo;
	private String descripcion;

	public ItemTablaSeleccionBila() {
	}

	public ItemTablaSeleccionBila(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
