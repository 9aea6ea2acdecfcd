/*
 * Carries the header data of a declaration that the module keeps apart: the closing date of the
 * fiscal year (dd/MM/yyyy). It extends Declaracion; the two-argument constructor fills exercise,
 * model, period and id from a CabeceraDeclaracion.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;

/**
 * Entidad con los datos de cabecera de la declaración.
 *
 */
public class DatosCabecera extends Declaracion {
	
	private long id;
	private String fechaCierre;

	/**
	 * Passes the declarante to Declaracion, then copies the header's ejercicio, modelo, periodo
	 * and id.
	 */
	public DatosCabecera(Declarante declarante, CabeceraDeclaracion cabecera){
		super(declarante);
		this.setEjercicio(cabecera.getIdEjercicio());
		this.setModelo(cabecera.getIdModelo());
		this.setPeriodo(cabecera.getIdPeriodo());
		this.setId(cabecera.getId());
	}

	public DatosCabecera(){
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(String fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

}
