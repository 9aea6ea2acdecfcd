/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Actividad, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Activity of a declarant (the platform one; the module has its own Actividad too). */
public class Actividad {

	private long id;
	private int ejercicio;
	private String epigrafe;
	private String denominacion;
	private String denominacionC;
	private String denominacionE;
	private boolean actividadPrincipal;

	public Actividad() {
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

	public String getEpigrafe() {
		return epigrafe;
	}

	public void setEpigrafe(String epigrafe) {
		this.epigrafe = epigrafe;
	}

	public String getDenominacion() {
		return denominacion;
	}

	public void setDenominacion(String denominacion) {
		this.denominacion = denominacion;
	}

	public String getDenominacionC() {
		return denominacionC;
	}

	public void setDenominacionC(String denominacionC) {
		this.denominacionC = denominacionC;
	}

	public String getDenominacionE() {
		return denominacionE;
	}

	public void setDenominacionE(String denominacionE) {
		this.denominacionE = denominacionE;
	}

	public boolean isActividadPrincipal() {
		return actividadPrincipal;
	}

	public void setActividadPrincipal(boolean actividadPrincipal) {
		this.actividadPrincipal = actividadPrincipal;
	}

}
