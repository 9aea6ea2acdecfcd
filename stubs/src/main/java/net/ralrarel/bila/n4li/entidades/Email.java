/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Email, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** E-mail of a declarant. */
public class Email {

	private long id;
	private String textoEmail;
	private boolean marcaDefecto;

	public Email() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTextoEmail() {
		return textoEmail;
	}

	public void setTextoEmail(String textoEmail) {
		this.textoEmail = textoEmail;
	}

	public boolean isMarcaDefecto() {
		return marcaDefecto;
	}

	public void setMarcaDefecto(boolean marcaDefecto) {
		this.marcaDefecto = marcaDefecto;
	}

}
