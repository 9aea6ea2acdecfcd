/*
 * Holds one epigraph record as string fields, with long and short descriptions in two languages,
 * and derives two answers from them. admiteVentaAlPorMenor decides from the prefix of idEpigrafe
 * alone. getDescripcion picks a long description from the language the application reports at the
 * moment of the call, so its result can change between calls even though the object does not.
 * clone gives a field-by-field copy, and since every field is an immutable String, the copy and
 * the original share no mutable state.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Entidad que representa los epigrafes del IAE
 *
 */
public class Epigrafe implements Cloneable {

	/**
	 * Code of the epigraph; admiteVentaAlPorMenor reads only its leading characters, so whatever
	 * follows them does not affect that answer.
	 */
	private String idEpigrafe;
	/**
	 * Short descriptions in both languages; getDescripcion never reads these, only descripcionC
	 * and descripcionE.
	 */
	private String descripcionCortaC;
	private String descripcionCortaE;
	private String descripcionC;
	private String descripcionE;
	/**
	 * These flags are kept as raw strings and no method here interprets them, so their meaning
	 * lies with the code that fills and reads them.
	 */
	private String simplificado;
	private String agricola;
	private String minorista;
	private String exento;
	private String excluible;
	private String antiguedades;
	private String admiteLocales;
	private String ambitoEstatal;
	private String ambitoProvincial;
	private String ambitoMunicipal;
	
	/**
	 * Método para saber si el epigrafe admite actividad de venta al por menor o no.
	 * @return true-admite,false-no admite
	 */
	public boolean admiteVentaAlPorMenor(){
		// True only when idEpigrafe starts with 164, 165 or 166. For example "1651" gives true,
		// while "167" or "16" gives false. Null gives false without a NullPointerException because
		// the null check runs first.
		if(idEpigrafe != null && (idEpigrafe.startsWith("164") || 
								  idEpigrafe.startsWith("165") || 
								  idEpigrafe.startsWith("166"))){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Método para clonar la entidad (copia superficial)
	 */
	@Override
	public Object clone() {
		// super.clone copies every field reference. Because the class implements Cloneable,
		// Object.clone does not throw here; if it ever did, the stack trace is logged and callers
		// receive null.
		try {
			return super.clone();
		} catch (CloneNotSupportedException ex) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
			return null;
		}
	}
	
	/**
	 * Método para obtener la descripción del epigrafe traducida al idioma actual
	 * @return la descripción traducida
	 */
	public String getDescripcion(){
		// Returns descripcionE only when LocaleAplicacion.getIdioma() equals exactly "EU"; any
		// other value, lowercase "eu" included, selects descripcionC. The language is read on
		// every call, so the result follows later language changes.
		return LocaleAplicacion.getIdioma().equals("EU")?descripcionE:descripcionC;
	}

	/**
	 * @return the idEpigrafe
	 */
	public String getIdEpigrafe() {
		return idEpigrafe;
	}
	/**
	 * @param idEpigrafe the idEpigrafe to set
	 */
	public void setIdEpigrafe(String idEpigrafe) {
		this.idEpigrafe = idEpigrafe;
	}
	/**
	 * @return the descripcionCortaC
	 */
	public String getDescripcionCortaC() {
		return descripcionCortaC;
	}
	/**
	 * @param descripcionCortaC the descripcionCortaC to set
	 */
	public void setDescripcionCortaC(String descripcionCortaC) {
		this.descripcionCortaC = descripcionCortaC;
	}
	/**
	 * @return the descripcionCortaE
	 */
	public String getDescripcionCortaE() {
		return descripcionCortaE;
	}
	/**
	 * @param descripcionCortaE the descripcionCortaE to set
	 */
	public void setDescripcionCortaE(String descripcionCortaE) {
		this.descripcionCortaE = descripcionCortaE;
	}
	/**
	 * @return the descripcionC
	 */
	public String getDescripcionC() {
		return descripcionC;
	}
	/**
	 * @param descripcionC the descripcionC to set
	 */
	public void setDescripcionC(String descripcionC) {
		this.descripcionC = descripcionC;
	}
	/**
	 * @return the descripcionE
	 */
	public String getDescripcionE() {
		return descripcionE;
	}
	/**
	 * @param descripcionE the descripcionE to set
	 */
	public void setDescripcionE(String descripcionE) {
		this.descripcionE = descripcionE;
	}
	/**
	 * @return the simplificado
	 */
	public String getSimplificado() {
		return simplificado;
	}
	/**
	 * @param simplificado the simplificado to set
	 */
	public void setSimplificado(String simplificado) {
		this.simplificado = simplificado;
	}
	/**
	 * @return the agricola
	 */
	public String getAgricola() {
		return agricola;
	}
	/**
	 * @param agricola the agricola to set
	 */
	public void setAgricola(String agricola) {
		this.agricola = agricola;
	}
	/**
	 * @return the minorista
	 */
	public String getMinorista() {
		return minorista;
	}
	/**
	 * @param minorista the minorista to set
	 */
	public void setMinorista(String minorista) {
		this.minorista = minorista;
	}
	/**
	 * @return the exento
	 */
	public String getExento() {
		return exento;
	}
	/**
	 * @param exento the exento to set
	 */
	public void setExento(String exento) {
		this.exento = exento;
	}
	/**
	 * @return the excluible
	 */
	public String getExcluible() {
		return excluible;
	}
	/**
	 * @param excluible the excluible to set
	 */
	public void setExcluible(String excluible) {
		this.excluible = excluible;
	}
	
	

	/**
	 * @return the admiteLocales
	 */
	public String getAdmiteLocales() {
		return admiteLocales;
	}

	/**
	 * @param admiteLocales the admiteLocales to set
	 */
	public void setAdmiteLocales(String admiteLocales) {
		this.admiteLocales = admiteLocales;
	}

	/**
	 * @return the ambitoEstatal
	 */
	public String getAmbitoEstatal() {
		return ambitoEstatal;
	}

	/**
	 * @param ambitoEstatal the ambitoEstatal to set
	 */
	public void setAmbitoEstatal(String ambitoEstatal) {
		this.ambitoEstatal = ambitoEstatal;
	}

	/**
	 * @return the ambitoProvincial
	 */
	public String getAmbitoProvincial() {
		return ambitoProvincial;
	}

	/**
	 * @param ambitoProvincial the ambitoProvincial to set
	 */
	public void setAmbitoProvincial(String ambitoProvincial) {
		this.ambitoProvincial = ambitoProvincial;
	}

	/**
	 * @return the ambitoMunicipal
	 */
	public String getAmbitoMunicipal() {
		return ambitoMunicipal;
	}

	/**
	 * @param ambitoMunicipal the ambitoMunicipal to set
	 */
	public void setAmbitoMunicipal(String ambitoMunicipal) {
		this.ambitoMunicipal = ambitoMunicipal;
	}

	/**
	 * 
	 * @return Retorna el atributo antiguedades
	 */
	public String getAntiguedades() {
		return antiguedades;
	}

	/**
	 * 
	 * @param antiguedades 
	 * 		Asigna el atributo antiguedades para configurar la entidad
	 */
	public void setAntiguedades(String antiguedades) {
		this.antiguedades = antiguedades;
	}
	

	
}
