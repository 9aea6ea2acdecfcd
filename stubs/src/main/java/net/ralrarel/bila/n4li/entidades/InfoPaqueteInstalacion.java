/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Information on an installed package. */
public class InfoPaqueteInstalacion {

	private String nombrePaquete;
	private String versionInstalada;
	private int versionBDUsuarioInstalada;

	public InfoPaqueteInstalacion() {
	}

	public String getNombrePaquete() {
		return nombrePaquete;
	}

	public void setNombrePaquete(String nombrePaquete) {
		this.nombrePaquete = nombrePaquete;
	}

	public String getVersionInstalada() {
		return versionInstalada;
	}

	public void setVersionInstalada(String versionInstalada) {
		this.versionInstalada = versionInstalada;
	}

	public int getVersionBDUsuarioInstalada() {
		return versionBDUsuarioInstalada;
	}

	public void setVersionBDUsuarioInstalada(int versionBDUsuarioInstalada) {
		this.versionBDUsuarioInstalada = versionBDUsuarioInstalada;
	}

}
