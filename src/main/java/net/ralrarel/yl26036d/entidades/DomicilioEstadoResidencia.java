/*
 * Carries the address in the state of residence of a non-resident declarant (TBN4_OTR_DAT_CEN C_*
 * columns): address, country, legal form and the S/N permanent-establishment and branch flags. It
 * extends Declaracion; the two-argument constructor fills exercise, model, period and id from a
 * CabeceraDeclaracion.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;

/**
 * Entidad con los datos del domicilio en el estado de residencia.
 *
 */
public class DomicilioEstadoResidencia extends Declaracion {
	
	private long id;
	private String domicilio;
	private String codPaises;
	private String pais;
	private String formaJuridica;
	private String estPer;
	private String sucursalNoResi;

	/**
	 * Passes the declarante to Declaracion, then copies the header's ejercicio, modelo, periodo
	 * and id.
	 */
	public DomicilioEstadoResidencia(Declarante declarante, CabeceraDeclaracion cabecera){
		super(declarante);
		this.setEjercicio(cabecera.getIdEjercicio());
		this.setModelo(cabecera.getIdModelo());
		this.setPeriodo(cabecera.getIdPeriodo());
		this.setId(cabecera.getId());
	}

	public DomicilioEstadoResidencia(){
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDomicilio() {
		return domicilio;
	}

	public void setDomicilio(String domicilio) {
		this.domicilio = domicilio;
	}

	public String getCodPaises() {
		return codPaises;
	}

	public void setCodPaises(String codPaises) {
		this.codPaises = codPaises;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getFormaJuridica() {
		return formaJuridica;
	}

	public void setFormaJuridica(String formaJuridica) {
		this.formaJuridica = formaJuridica;
	}

	public String getEstPer() {
		return estPer;
	}

	public void setEstPer(String estPer) {
		this.estPer = estPer;
	}

	public String getSucursalNoResi() {
		return sucursalNoResi;
	}

	public void setSucursalNoResi(String sucursalNoResi) {
		this.sucursalNoResi = sucursalNoResi;
	}

}
