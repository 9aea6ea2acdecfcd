/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.InfoPaqueteRed, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Database versions of a package in a backup, export or network set. */
public class InfoPaqueteRed {

	private String nombrePaquete;
	private int versionBDUsuario;

	public InfoPaqueteRed() {
	}

	public String getNombrePaquete() {
		return nombrePaquete;
	}

	public void setNombrePaquete(String nombrePaquete) {
		this.nombrePaquete = nombrePaquete;
	}

	public int getVersionBDUsuario() {
		return versionBDUsuario;
	}

	public void setVersionBDUsuario(int versionBDUsuario) {
		this.versionBDUsuario = versionBDUsuario;
	}

}
