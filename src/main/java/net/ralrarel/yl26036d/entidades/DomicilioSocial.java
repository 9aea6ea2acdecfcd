/*
 * Carries the social address of a declarant (TBN4_OTR_DAT_CEN B_* columns): address parts, province
 * and municipality codes with their names, telephone and a description. It extends Declaracion;
 * the two-argument constructor fills exercise, model, period and id from a CabeceraDeclaracion.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;

/**
 * Entidad con los datos del domicilio social.
 *
 */
public class DomicilioSocial extends Declaracion {
	
	/**
	 * The two-argument constructor sets this from the header's id. The no-argument constructor
	 * leaves it at 0.
	 */
	private long id;
	/**
	 * The address parts are text and stay null until set. Even numero is a String, so it is never
	 * parsed as a number here.
	 */
	private String siglasVia;
	private String via;
	private String numero;
	private String letra;
	private String escalera;
	private String piso;
	private String mano;
	private String telefono;
	private String codPostal;
	/**
	 * The codes are ints that default to 0 and sit beside nombreProvincia and nombreMunicipio.
	 * Nothing here derives a name from a code or a code from a name.
	 */
	private int codProv;
	private int codMuni;
	private String nombreProvincia;
	private String nombreMunicipio;
	/**
	 * This is free text, with no length or content rule in this class.
	 */
	private String descripcion;

	/**
	 * Passes the declarante to Declaracion, then copies the header's ejercicio, modelo, periodo
	 * and id.
	 */
	public DomicilioSocial(Declarante declarante, CabeceraDeclaracion cabecera){
		// Java requires the superclass constructor to run first. The header is read only after it,
		// and a null cabecera throws NullPointerException at the first getter, so no object is
		// built.
		super(declarante);
		// setEjercicio, setModelo and setPeriodo are inherited from Declaracion, so those values
		// live in the superclass. Only setId writes a field declared in this class.
		this.setEjercicio(cabecera.getIdEjercicio());
		this.setModelo(cabecera.getIdModelo());
		this.setPeriodo(cabecera.getIdPeriodo());
		this.setId(cabecera.getId());
	}

	/**
	 * Leaves every field at its default (id 0, codes 0, texts null) and runs Declaracion's
	 * no-argument constructor. It suits callers that fill the object through setters.
	 */
	public DomicilioSocial(){
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
