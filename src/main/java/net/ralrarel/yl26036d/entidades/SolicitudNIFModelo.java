/*
 * Holds the module's data of one NIF request: its id and exercise, the NIF kind and sub-kind, name,
 * address, contact data, agreement and constitution dates, share capital, epígrafe and the legal
 * representative. It is not the platform SolicitudNif; it copies id and exercise from it.
 * Plain accessors; clone is shallow.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Entidad que representa los datos de una solicitud de NIF.
 *
 */
public class SolicitudNIFModelo implements Cloneable{
	
	/**
	 * The id and the exercise are primitives that read 0 until set.
	 */
	private long idSolicitud;
	private int ejercicio;
	private String nifSolicitud;
	/**
	 * The NIF kind, sub-kind and resident mark are free text, and no values are checked here.
	 */
	private String nifTipo;
	private String nifSubTipo;
	private String checkResidente;
	private String nombreRazonSocial;
	private String siglasVia;
	private String via;
	private String numero;
	private String letra;
	/**
	 * Unlike Representante, there is no escalera field; the address stops at piso and mano.
	 */
	private String piso;
	private String mano;
	private String telefono;
	private String codPostal;
	/**
	 * The codes are ints that default to 0, and no province or municipality names are held
	 * alongside them.
	 */
	private int codProv;
	private int codMuni;
	private String nombreComercial;
	/**
	 * Email and domain are stored as given, with no format check.
	 */
	private String email;
	private String dominio;
	/**
	 * The dates are kept as text and never parsed here, so any format a caller sets passes through
	 * unchanged.
	 */
	private String fechaAcuerdo;
	private String fechaConstitucion;
	/**
	 * Each instance starts with its own fresh BigDecimalBila, so getCapitalSocial returns non-null
	 * until a setter stores null.
	 */
	private BigDecimalBila capitalSocial = new BigDecimalBila();
	private String epigrafe;
	/**
	 * There is no initializer, so getRepresentante returns null until setRepresentante is called.
	 */
	private Representante representante;

	/**
	 * Método de clonado (copia superficial)
	 */
	@Override
	public Object clone(){
		// The copy gets its own primitives and Strings but shares capitalSocial and the
		// representante object. Editing the representante's fields through either object changes
		// what both see.
		try{
			// Representante.clone yields a copy that shares nothing. A caller can set that copy on
			// this clone when the two requests must have different representatives.
			return super.clone();
		} catch (CloneNotSupportedException ex) {
            // If cloning fails, the stack trace is logged and null is returned instead of a copy.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
	}

	public long getIdSolicitud() {
		return idSolicitud;
	}

	public void setIdSolicitud(long idSolicitud) {
		this.idSolicitud = idSolicitud;
	}

	public int getEjercicio() {
		return ejercicio;
	}

	public void setEjercicio(int ejercicio) {
		this.ejercicio = ejercicio;
	}

	public String getNifSolicitud() {
		return nifSolicitud;
	}

	public void setNifSolicitud(String nifSolicitud) {
		this.nifSolicitud = nifSolicitud;
	}

	public String getNifTipo() {
		return nifTipo;
	}

	public void setNifTipo(String nifTipo) {
		this.nifTipo = nifTipo;
	}

	public String getNifSubTipo() {
		return nifSubTipo;
	}

	public void setNifSubTipo(String nifSubTipo) {
		this.nifSubTipo = nifSubTipo;
	}

	public String getCheckResidente() {
		return checkResidente;
	}

	public void setCheckResidente(String checkResidente) {
		this.checkResidente = checkResidente;
	}

	public String getNombreRazonSocial() {
		return nombreRazonSocial;
	}

	public void setNombreRazonSocial(String nombreRazonSocial) {
		this.nombreRazonSocial = nombreRazonSocial;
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

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDominio() {
		return dominio;
	}

	public void setDominio(String dominio) {
		this.dominio = dominio;
	}

	public String getFechaAcuerdo() {
		return fechaAcuerdo;
	}

	public void setFechaAcuerdo(String fechaAcuerdo) {
		this.fechaAcuerdo = fechaAcuerdo;
	}

	public String getFechaConstitucion() {
		return fechaConstitucion;
	}

	public void setFechaConstitucion(String fechaConstitucion) {
		this.fechaConstitucion = fechaConstitucion;
	}

	public BigDecimalBila getCapitalSocial() {
		return capitalSocial;
	}

	/**
	 * Stores the reference without copying it.
	 */
	public void setCapitalSocial(BigDecimalBila capitalSocial) {
		this.capitalSocial = capitalSocial;
	}

	public String getEpigrafe() {
		return epigrafe;
	}

	public void setEpigrafe(String epigrafe) {
		this.epigrafe = epigrafe;
	}

	/**
	 * Returns the held instance itself, or null if none was set. Changes made through it change
	 * this request's representative.
	 */
	public Representante getRepresentante() {
		return representante;
	}

	/**
	 * Accepts null, which clears the representative. Any other object is kept by reference.
	 */
	public void setRepresentante(Representante representante) {
		this.representante = representante;
	}

}
