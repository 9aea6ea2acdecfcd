/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Telefono, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Telephone of a declarant. */
public class Telefono {

	private long id;
	private String textoTelefono;
	private boolean marcaDefecto;

	public Telefono() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTextoTelefono() {
		return textoTelefono;
	}

	public void setTextoTelefono(String textoTelefono) {
		this.textoTelefono = textoTelefono;
	}

	public boolean isMarcaDefecto() {
		return marcaDefecto;
	}

	public void setMarcaDefecto(boolean marcaDefecto) {
		this.marcaDefecto = marcaDefecto;
	}

}
