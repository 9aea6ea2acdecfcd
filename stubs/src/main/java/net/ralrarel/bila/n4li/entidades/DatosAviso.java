/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.DatosAviso, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Warning returned by validarAccionDeclaracion (null means no warning). */
public class DatosAviso {

	private boolean esErrorDeclarante;
	private String mensajeAviso;
	private String tipoErrorAviso;

	public DatosAviso() {
	}

	public boolean isEsErrorDeclarante() {
		return esErrorDeclarante;
	}

	public void setEsErrorDeclarante(boolean esErrorDeclarante) {
		this.esErrorDeclarante = esErrorDeclarante;
	}

	public String getMensajeAviso() {
		return mensajeAviso;
	}

	public void setMensajeAviso(String mensajeAviso) {
		this.mensajeAviso = mensajeAviso;
	}

	public String getTipoErrorAviso() {
		return tipoErrorAviso;
	}

	public void setTipoErrorAviso(String tipoErrorAviso) {
		this.tipoErrorAviso = tipoErrorAviso;
	}

}
