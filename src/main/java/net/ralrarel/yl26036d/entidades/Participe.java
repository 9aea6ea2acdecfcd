/*
 * Holds one co-owner or participant of an entity (Anexo 2): ids, NIF, name, participation and
 * attribution shares, the S/N flags, telephone, postal code and the place codes with their texts.
 * Plain accessors; clone is shallow.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Entidad que representa un partícipe.
 *
 */
public class Participe implements Cloneable{
	
	/**
	 * The ids are primitives that read 0 until set. idDeclaracion is stored as given and is not
	 * checked against any declaration here.
	 */
	private long idParticipe;
	private long idDeclaracion;
	private String nif;
	private String nombreRazonSocial;
	/**
	 * Each instance starts with its own fresh BigDecimalBila for both shares. The getters
	 * therefore return non-null unless a setter has been passed null.
	 */
	private BigDecimalBila cuotaParticipacion = new BigDecimalBila();
	private BigDecimalBila cuotaAtribucion = new BigDecimalBila();
	private String ejerEfect;
	private String obligadoPF;
	/**
	 * This counter is kept apart from the obligadoPF text. Neither setter updates the other, so
	 * callers must keep them consistent.
	 */
	private int contadorObligadoPF;
	private String telefono;
	private String codPostal;
	/**
	 * codPais is text, while codProv and codMuni are ints that default to 0.
	 */
	private String codPais;
	private int codProv;
	private int codMuni;
	private String provincia;
	private String municipio;
	private String nacion;

	/**
	 * Método de clonado (copia superficial)
	 */
	@Override
	public Object clone(){
		// The copy has its own primitive and String fields but shares both BigDecimalBila objects
		// with the original. Whether a change through one shows in the other depends on whether
		// BigDecimalBila can be changed in place.
		try{
			return super.clone();
		} catch (CloneNotSupportedException ex) {
            // If cloning fails, the stack trace is logged through CargaInicial and null is
            // returned, so a caller that casts the result must allow for null.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
	}

	public long getIdParticipe() {
		return idParticipe;
	}

	public void setIdParticipe(long idParticipe) {
		this.idParticipe = idParticipe;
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

	/**
	 * Returns the held instance itself, not a copy.
	 */
	public BigDecimalBila getCuotaParticipacion() {
		return cuotaParticipacion;
	}

	/**
	 * Stores the reference as given, without copying it. Afterwards the caller and this object
	 * hold the same instance.
	 */
	public void setCuotaParticipacion(BigDecimalBila cuotaParticipacion) {
		this.cuotaParticipacion = cuotaParticipacion;
	}

	public BigDecimalBila getCuotaAtribucion() {
		return cuotaAtribucion;
	}

	/**
	 * Works like setCuotaParticipacion: the reference is kept without a copy and the share gets no
	 * range check.
	 */
	public void setCuotaAtribucion(BigDecimalBila cuotaAtribucion) {
		this.cuotaAtribucion = cuotaAtribucion;
	}

	public String getEjerEfect() {
		return ejerEfect;
	}

	public void setEjerEfect(String ejerEfect) {
		this.ejerEfect = ejerEfect;
	}

	public String getObligadoPF() {
		return obligadoPF;
	}

	public void setObligadoPF(String obligadoPF) {
		this.obligadoPF = obligadoPF;
	}

	public int getContadorObligadoPF() {
		return contadorObligadoPF;
	}

	public void setContadorObligadoPF(int contadorObligadoPF) {
		this.contadorObligadoPF = contadorObligadoPF;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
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
