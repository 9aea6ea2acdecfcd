/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Data of a declarant that only the 036 declaration uses. */
public class DatosEspecificosDeclaracion036 {

	private String nifDeclarante;
	private String dominio;
	private String nombreComercial;
	private boolean marcaUsoFamilia036;
	private boolean residenteSi;
	private boolean residenteNo;
	private boolean asociacion;
	private boolean fundacion;
	private boolean otros;
	private boolean cajaAhorro;

	public DatosEspecificosDeclaracion036() {
	}

	public String getNifDeclarante() {
		return nifDeclarante;
	}

	public void setNifDeclarante(String nifDeclarante) {
		this.nifDeclarante = nifDeclarante;
	}

	public String getDominio() {
		return dominio;
	}

	public void setDominio(String dominio) {
		this.dominio = dominio;
	}

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}

	public boolean isMarcaUsoFamilia036() {
		return marcaUsoFamilia036;
	}

	public void setMarcaUsoFamilia036(boolean marcaUsoFamilia036) {
		this.marcaUsoFamilia036 = marcaUsoFamilia036;
	}

	public boolean isResidenteSi() {
		return residenteSi;
	}

	public void setResidenteSi(boolean residenteSi) {
		this.residenteSi = residenteSi;
	}

	public boolean isResidenteNo() {
		return residenteNo;
	}

	public void setResidenteNo(boolean residenteNo) {
		this.residenteNo = residenteNo;
	}

	public boolean isAsociacion() {
		return asociacion;
	}

	public void setAsociacion(boolean asociacion) {
		this.asociacion = asociacion;
	}

	public boolean isFundacion() {
		return fundacion;
	}

	public void setFundacion(boolean fundacion) {
		this.fundacion = fundacion;
	}

	public boolean isOtros() {
		return otros;
	}

	public void setOtros(boolean otros) {
		this.otros = otros;
	}

	public boolean isCajaAhorro() {
		return cajaAhorro;
	}

	public void setCajaAhorro(boolean cajaAhorro) {
		this.cajaAhorro = cajaAhorro;
	}

}
