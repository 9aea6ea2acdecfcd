/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Declaracion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Base of every declaration: the declarant and the exercise, model and period it is for. */
public class Declaracion {

	private long idDeclaracion;
	private Declarante declarante;
	private int ejercicio;
	private String modelo;
	private String periodo;

	public Declaracion() {
	}

	public Declaracion(Declarante declarante) {
		this.declarante = declarante;
	}

	public long getIdDeclaracion() {
		return idDeclaracion;
	}

	public void setIdDeclaracion(long idDeclaracion) {
		this.idDeclaracion = idDeclaracion;
	}

	public Declarante getDeclarante() {
		return declarante;
	}

	public void setDeclarante(Declarante declarante) {
		this.declarante = declarante;
	}

	public int getEjercicio() {
		return ejercicio;
	}

	public void setEjercicio(int ejercicio) {
		this.ejercicio = ejercicio;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

}
