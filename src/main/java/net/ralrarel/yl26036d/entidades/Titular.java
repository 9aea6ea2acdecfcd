/*
 * Holds the data of one titular of a declaration. That covers the ids that link it to the
 * declaration, the alta, baja and modificacion flags and texts, and the identification type, NIF
 * and name. It also holds a full postal address with province and municipality codes, country and
 * residence country, telephone, participation share, dates and two detail texts. Every field has a
 * plain getter and setter with no checks, and clone returns a shallow copy. ItemTablaTitular reads
 * a subset of these fields when it builds a table row.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

public class Titular implements Cloneable{
	
	/*ID's relacionados con la declaración principal*/
	private long idDeclaracion;
	/**
	 * Both ids are long primitives, so an unset id reads as 0, not null.
	 */
	private long idTitular;	

	private String idioma;

	/*Altas y bajas*/
	private boolean checkAlta;
	private boolean checkBaja;
	private boolean checkModificacion;
	private String alta;
	private String baja;
	private String modificacion;

	/*Tipo de identificación del declarado*/
	private String tipoDI;
	private String tipoDIDesc;

	/*Datos del sujeto pasivo*/
	private String nif;
	private String nifAux;
	private String nombreRazonSocial;
	
	/*Dirección completa*/
	private String siglasVia;
	private String via;
	private String numero;
	private String letra;
	private String escalera;
	private String piso;
	private String mano;
	/**
	 * codProv and codMuni are ints that stay 0 when never set, while their text counterparts
	 * provincia and municipio start as empty strings.
	 */
	private int codProv;
	private String provincia;
	private int codMuni;
	private String municipio;
	private String codPostal;
	private String codPais;
	private String pais;
	private String codPaisResi;
	private String paisResi;
	private String nacion;
	
	/*Otros datos del sujeto pasivo*/
	private String telefono;
	/**
	 * Starts as a new BigDecimalBila, so the getter returns null only if a caller has set null.
	 */
	private BigDecimalBila cuotaParticipacion;

	/**
	 * Dates are kept as plain strings; nothing here parses them or checks their format.
	 */
	private String fechaNacimiento;
	private String fecha;
	
	private String detalle1;
	private String detalle2; 


	/**
	 * Object.clone copies every field as it is. Strings and primitives are independent afterwards,
	 * but the clone and the original share the same BigDecimalBila for cuotaParticipacion, so an
	 * in-place change to it shows in both.
	 */
	public Object clone(){
		Object obj = null;
	    try{
	        obj=super.clone();
	    }catch(CloneNotSupportedException ex){
	    	CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
	    	return null;
	    }
	    return obj;
	}

	/**
	 * Only these five texts start empty and the share starts as a new value. Every other String
	 * stays null, so callers reading nif, via or the date fields must allow for null.
	 */
	public Titular() {
		this.provincia = "";
		this.municipio= "";
		this.pais= "";
		this.paisResi= "";
		this.nacion= "";
		this.cuotaParticipacion = new BigDecimalBila();
	}

	public long getIdDeclaracion() {
		return idDeclaracion;
	}

	public void setIdDeclaracion(long idDeclaracion) {
		this.idDeclaracion = idDeclaracion;
	}

	public long getIdTitular() {
		return idTitular;
	}

	public void setIdTitular(long idTitular) {
		this.idTitular = idTitular;
	}

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public String getTipoDI() {
		return tipoDI;
	}

	public void setTipoDI(String tipoDI) {
		this.tipoDI = tipoDI;
	}

	public String getTipoDIDesc() {
		return tipoDIDesc;
	}

	public void setTipoDIDesc(String tipoDIDesc) {
		this.tipoDIDesc = tipoDIDesc;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getNifAux() {
		return nifAux;
	}

	public void setNifAux(String nifAux) {
		this.nifAux = nifAux;
	}

	public String getNombreRazonSocial() {
		return nombreRazonSocial;
	}

	public void setNombreRazonSocial(String nombreRazonSocial) {
		this.nombreRazonSocial = nombreRazonSocial;
	}

	public String getCodPais() {
		return codPais;
	}

	public void setCodPais(String codPais) {
		this.codPais = codPais;
	}

	/**
	 * The residence country has its own code and name fields, which are set separately from
	 * codPais and pais.
	 */
	public void setCodPaisResi(String codPaisResi) {
		this.codPaisResi = codPaisResi;
	}

	public String getCodPaisResi() {
		return codPaisResi;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public void setPaisResi(String paisResi) {
		this.paisResi = paisResi;
	}

	public String getPaisResi() {
		return paisResi;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	/**
	 * Each check flag is a separate boolean beside its text field. Nothing here keeps alta, baja
	 * and modificacion exclusive of one another or in step with their texts.
	 */
	public boolean isCheckAlta() {
		return checkAlta;
	}

	public void setCheckAlta(boolean checkAlta) {
		this.checkAlta = checkAlta;
	}

	public String getAlta() {
		return alta;
	}

	public void setAlta(String alta) {
		this.alta = alta;
	}

	public boolean isCheckBaja() {
		return checkBaja;
	}

	public void setCheckBaja(boolean checkBaja) {
		this.checkBaja = checkBaja;
	}

	public String getBaja() {
		return baja;
	}

	public void setBaja(String baja) {
		this.baja = baja;
	}

	public boolean isCheckModificacion() {
		return checkModificacion;
	}

	public void setCheckModificacion(boolean checkModificacion) {
		this.checkModificacion = checkModificacion;
	}

	public String getModificacion() {
		return modificacion;
	}

	public void setModificacion(String modificacion) {
		this.modificacion = modificacion;
	}

	public BigDecimalBila getCuotaParticipacion() {
		return cuotaParticipacion;
	}

	public void setCuotaParticipacion(BigDecimalBila cuotaParticipacion) {
		this.cuotaParticipacion = cuotaParticipacion;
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

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String codPostal) {
		this.codPostal = codPostal;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getNacion() {
		return nacion;
	}

	public void setNacion(String nacion) {
		this.nacion = nacion;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getDetalle1() {
		return detalle1;
	}

	public void setDetalle1(String detalle1) {
		this.detalle1 = detalle1;
	}

	public String getDetalle2() {
		return detalle2;
	}

	public void setDetalle2(String detalle2) {
		this.detalle2 = detalle2;
	}

}
