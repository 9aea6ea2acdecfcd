/*
 * Holds one partner of a declaration (Anexo 1): ids, NIF, name, participation share, telephone and
 * the country, province and municipality codes with their texts. Plain accessors; clone is shallow.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Entidad que representa un socio.
 *
 */
public class Socio implements Cloneable{
	
	/**
	 * The ids are primitives that read 0 until set, and the text fields read null until set.
	 */
	private long idSocio;
	private long idDeclaracion;
	private String nif;
	private String nombreRazonSocial;
	/**
	 * Each instance starts with its own BigDecimalBila, so getCuotaParticipacion returns non-null
	 * unless setCuotaParticipacion receives null.
	 */
	private BigDecimalBila cuotaParticipacion = new BigDecimalBila();
	private String telefono;
	/**
	 * Unlike Participe, there is no postal code. The country is text, while province and
	 * municipality are int codes that default to 0.
	 */
	private String codPais;
	private int codProv;
	private int codMuni;
	private String provincia;
	/**
	 * provincia, municipio and nacion are texts set apart from codProv, codMuni and codPais.
	 * Nothing here looks up one from the other.
	 */
	private String municipio;
	private String nacion;

	/**
	 * Método de clonado (copia superficial)
	 */
	@Override
	public Object clone(){
		// This is a shallow copy. Primitives and Strings are independent, but cuotaParticipacion
		// is the same BigDecimalBila object in both, so an in-place change to it would show
		// through either one.
		try{
			return super.clone();
		} catch (CloneNotSupportedException ex) {
            // The stack trace is logged and null is returned, so callers that cast the result must
            // handle null.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
	}

	public long getIdSocio() {
		return idSocio;
	}

	public void setIdSocio(long idSocio) {
		this.idSocio = idSocio;
	}

	public long getIdDeclaracion() {
		return idDeclaracion;
	}

	public void setIdDeclaracion(long idDeclaracion) {
		this.idDeclaracion = idDeclaracion;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getNombreRazonSocial() {
		return nombreRazonSocial;
	}

	public void setNombreRazonSocial(String nombreRazonSocial) {
		this.nombreRazonSocial = nombreRazonSocial;
	}

	public BigDecimalBila getCuotaParticipacion() {
		return cuotaParticipacion;
	}

	/**
	 * Keeps the given reference, without copying or checking the value.
	 */
	public void setCuotaParticipacion(BigDecimalBila cuotaParticipacion) {
		this.cuotaParticipacion = cuotaParticipacion;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getCodPais() {
		return codPais;
	}

	public void setCodPais(String codPais) {
		this.codPais = codPais;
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

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getNacion() {
		return nacion;
	}

	public void setNacion(String nacion) {
		this.nacion = nacion;
	}

}
