/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Direccion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Address of a declarant. */
public class Direccion {

	private long id;
	private int codProv;
	private int codMuni;
	private String descripcion;
	private String siglasVia;
	private String via;
	private String numero;
	private String letra;
	private String escalera;
	private String piso;
	private String mano;
	private String codPostal;
	private String codPais;
	private String nombreProvincia;
	private String nombreMunicipio;
	private boolean domicilioFiscal;

	public Direccion() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getCodProv() {
		return codProv;
	}

	public void setCodProv(int codProv) {
		this.codProv = codProv;
	}

	public int getCodMuni() {
		return codMuni;
	}

	public void setCodMuni(int codMuni) {
		this.codMuni = codMuni;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getSiglasVia() {
		return siglasVia;
	}

	public void setSiglasVia(String siglasVia) {
		this.siglasVia = siglasVia;
	}

	public String getVia() {
		return via;
	}

	public void setVia(String via) {
		this.via = via;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getLetra() {
		return letra;
	}

	public void setLetra(String letra) {
		this.letra = letra;
	}

	public String getEscalera() {
		return escalera;
	}

	public void setEscalera(String escalera) {
		this.escalera = escalera;
	}

	public String getPiso() {
		return piso;
	}

	public void setPiso(String piso) {
		this.piso = piso;
	}

	public String getMano() {
		return mano;
	}

	public void setMano(String mano) {
		this.mano = mano;
	}

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String codPostal) {
		this.codPostal = codPostal;
	}

	public String getCodPais() {
		return codPais;
	}

	public void setCodPais(String codPais) {
		this.codPais = codPais;
	}

	public String getNombreProvincia() {
		return nombreProvincia;
	}

	public void setNombreProvincia(String nombreProvincia) {
		this.nombreProvincia = nombreProvincia;
	}

	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	public boolean isDomicilioFiscal() {
		return domicilioFiscal;
	}

	public void setDomicilioFiscal(boolean domicilioFiscal) {
		this.domicilioFiscal = domicilioFiscal;
	}

}
