/*
 * Holds one income-attribution entity (Anexo 5a): ids, NIF, name, epígrafe, address parts, telephone
 * and the province and municipality codes with their texts. Plain accessors; clone is shallow.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Entidad que representa una entidad en régimen de atribución de rentas.
 *
 */
public class Atribucion implements Cloneable{
	
	/**
	 * The ids are primitives, so each reads 0 until its setter runs. Nothing in this class assigns
	 * them.
	 */
	private long idAtribucion;
	private long idDeclaracion;
	/**
	 * The text fields have no initializer, so each reads null until set. The setters store
	 * whatever they receive, including null or empty text, with no trimming or checks.
	 */
	private String nif;
	private String nombreEntidad;
	private String epigrafe;
	private String siglasVia;
	private String via;
	private String telefono;
	private String codPostal;
	/**
	 * Province and municipality are held twice: as int codes here and as texts in provincia and
	 * municipio. Nothing in this class keeps the two in step, so a caller that changes one must
	 * change the other.
	 */
	private int codProv;
	private int codMuni;
	private String provincia;
	private String municipio;

	/**
	 * Método de clonado (copia superficial)
	 */
	@Override
	public Object clone(){
		// Object.clone copies every field. All of them are primitives or immutable Strings, so the
		// copy can be changed without touching the original.
		try{
			return super.clone();
		} catch (CloneNotSupportedException ex) {
            // On this path the stack trace goes to the log from CargaInicial and the caller gets
            // null instead of an exception, so code that casts the result must allow for null.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
	}

	public long getIdAtribucion() {
		return idAtribucion;
	}

	public void setIdAtribucion(long idAtribucion) {
		this.idAtribucion = idAtribucion;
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

	public String getNombreEntidad() {
		return nombreEntidad;
	}

	public void setNombreEntidad(String nombreEntidad) {
		this.nombreEntidad = nombreEntidad;
	}

	public String getEpigrafe() {
		return epigrafe;
	}

	public void setEpigrafe(String epigrafe) {
		this.epigrafe = epigrafe;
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

}
