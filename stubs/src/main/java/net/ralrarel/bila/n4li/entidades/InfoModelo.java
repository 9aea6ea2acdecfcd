/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.InfoModelo, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Information on an installed model. */
public class InfoModelo {

	private String familia;
	private String ejercicio;
	private String paquete;

	public InfoModelo() {
	}

	public String getFamilia() {
		return familia;
	}

	public void setFamilia(String familia) {
		this.familia = familia;
	}

	public String getEjercicio() {
		return ejercicio;
	}

	public void setEjercicio(String ejercicio) {
		this.ejercicio = ejercicio;
	}

	public String getPaquete() {
		return paquete;
	}

	public void setPaquete(String paquete) {
		this.paquete = paquete;
	}

}
