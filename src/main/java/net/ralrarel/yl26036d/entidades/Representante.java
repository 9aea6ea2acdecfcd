/*
 * Holds the legal representative of a NIF request: NIF, name, title of representation, address
 * parts, nationality and the province and municipality codes. Plain accessors; clone is shallow.
 * Not the platform class of the same simple name.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Entidad que representa el representante de una solicitud de NIF.
 *
 */
public class Representante implements Cloneable{
	
	/**
	 * The text fields are null until set. This class holds no id of its own, and
	 * SolicitudNIFModelo reaches it through its representante field.
	 */
	private String nif;
	private String nombre;
	private String cargo;
	/**
	 * Several names differ from the other entities: siglas, codigoPostal, codigoProvincia and
	 * codigoMunicipio stand where those use siglasVia, codPostal, codProv and codMuni. Mapping
	 * code must use these accessor names.
	 */
	private String siglas;
	private String via;
	private String numero;
	private String letra;
	private String escalera;
	private String piso;
	private String mano;
	/**
	 * Nationality is a text code, unlike the int province and municipality codes below.
	 */
	private String codNacionalidad;
	/**
	 * The telephone is stored as text, with no format check.
	 */
	private String telefono;
	private String codigoPostal;
	/**
	 * The int codes default to 0 until set.
	 */
	private int codigoProvincia;
	private int codigoMunicipio;

	/**
	 * Método de clonado (copia superficial)
	 */
	@Override
	public Object clone(){
		// Every field is a String or an int, so the copy shares nothing mutable and can be edited
		// apart from the original. SolicitudNIFModelo's own clone does not call this method.
		try{
			return super.clone();
		} catch (CloneNotSupportedException ex) {
            // If Object.clone refuses, the stack trace is logged and null is returned in place of
            // a copy.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getSiglas() {
		return siglas;
	}

	public void setSiglas(String siglas) {
		this.siglas = siglas;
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

	public String getCodNacionalidad() {
		return codNacionalidad;
	}

	public void setCodNacionalidad(String codNacionalidad) {
		this.codNacionalidad = codNacionalidad;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	/**
	 * The postal code is kept as text, so any leading zeros in the value survive.
	 */
	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public int getCodigoProvincia() {
		return codigoProvincia;
	}

	public void setCodigoProvincia(int codigoProvincia) {
		this.codigoProvincia = codigoProvincia;
	}

	public int getCodigoMunicipio() {
		return codigoMunicipio;
	}

	public void setCodigoMunicipio(int codigoMunicipio) {
		this.codigoMunicipio = codigoMunicipio;
	}

}
