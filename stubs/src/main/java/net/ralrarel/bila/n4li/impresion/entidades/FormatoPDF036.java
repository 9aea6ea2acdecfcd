/* Stand-in for the platform class net.ralrarel.bila.n4li.impresion.entidades.FormatoPDF036, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

/** The printed-form layout of the 036 model; its page and field definitions come in a later step. */
public class FormatoPDF036 {

	/** Origin code written in the internet XML. */
	private String codigoOrigen = "";

	public String getCodigoOrigen() {
		return codigoOrigen;
	}

	public void setCodigoOrigen(String codigoOrigen) {
		this.codigoOrigen = codigoOrigen;
	}
}
