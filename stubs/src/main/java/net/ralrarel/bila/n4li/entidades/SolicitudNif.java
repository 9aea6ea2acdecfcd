/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.SolicitudNif, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** NIF request header of the platform user database. */
public class SolicitudNif {

	private long id;
	private int ejercicio;
	private String apellidosNombre;

	public SolicitudNif() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getEjercicio() {
		return ejercicio;
	}

	public void setEjercicio(int ejercicio) {
		this.ejercicio = ejercicio;
	}

	public String getApellidosNombre() {
		return apellidosNombre;
	}

	public void setApellidosNombre(String apellidosNombre) {
		this.apellidosNombre = apellidosNombre;
	}

}
