/*
 * Holds one partner or co-owner entry of a declaration: the declaration and entry ids, a language
 * code, NIF, name and participation share. clone makes a shallow copy, so the copy and the
 * original point to the same cuotaParticipacion object.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Entidad que representa un socio/comunero en extinción.
 *
 */
public class ExtincionSoc implements Cloneable{
	
	private long idDeclaracion;
	private long idExtincionSoc;
	private String idioma;
	private String nif;
	private String nombre;
	/**
	 * Starts as a new BigDecimalBila, so getCuotaParticipacion() does not return null unless the
	 * setter is given null.
	 */
	private BigDecimalBila cuotaParticipacion = new BigDecimalBila();
	
	/**
	 * Método de clonado (copia superficial)
	 */
	@Override
	public Object clone(){
		try{
			// Field-by-field copy: the long ids are duplicated but cuotaParticipacion stays
			// shared, so any change made through one object's share shows in the other. On
			// CloneNotSupportedException the trace is logged and null is returned.
			return super.clone();
		} catch (CloneNotSupportedException ex) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
	}

	/**
	 * @return the idDeclaracion
	 */
	public long getIdDeclaracion() {
		return idDeclaracion;
	}

	/**
	 * @param idDeclaracion the idDeclaracion to set
	 */
	public void setIdDeclaracion(long idDeclaracion) {
		this.idDeclaracion = idDeclaracion;
	}

	/**
	 * @return the idExtincionSoc
	 */
	public long getIdExtincionSoc() {
		return idExtincionSoc;
	}

	/**
	 * @param idExtincionSoc the idExtincionSoc to set
	 */
	public void setIdExtincionSoc(long idExtincionSoc) {
		this.idExtincionSoc = idExtincionSoc;
	}

	/**
	 * @return the idioma
	 */
	public String getIdioma() {
		return idioma;
	}

	/**
	 * @param idioma the idioma to set
	 */
	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	/**
	 * @return the nif
	 */
	public String getNif() {
		return nif;
	}

	/**
	 * @param nif the nif to set
	 */
	public void setNif(String nif) {
		this.nif = nif;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param nombre the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * @return the cuotaParticipacion
	 */
	public BigDecimalBila getCuotaParticipacion() {
		return cuotaParticipacion;
	}

	/**
	 * @param cuotaParticipacion the cuotaParticipacion to set
	 */
	public void setCuotaParticipacion(BigDecimalBila cuotaParticipacion) {
		this.cuotaParticipacion = cuotaParticipacion;
	}

}
