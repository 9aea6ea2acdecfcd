/*
 * Holds one participant of the R13 record: identification, shares (cuotaPar, cuotaAtr) and the
 * marks of the regimes chosen or revoked. Text fields start as "" and the shares as a new
 * BigDecimalBila.
 */
package net.ralrarel.yl26036d.impresion.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;

/**
 * Clase Participe
 *
*/
public class Participe {

	private String cpo = "";
	private BigDecimalBila cuotaAtr = new BigDecimalBila();
	private BigDecimalBila cuotaPar = new BigDecimalBila();
	private String edsOpc = "";
	private String edsRev = "";
	private String ejerEfect = "";
	private String eoOpc = "";
	private String eoRev = "";
	private String mun = "";
	private String nacion = "";
	private String nif = "";
	private String nom = "";
	private String obligadoPf = "";
	private String pais = "";
	private String pro = "";
	private String ragpRen = "";
	private String ragpRev = "";
	private String rsRen = "";
	private String rsRev = "";
	private String tel = "";

	/**
	 * Obtiene la variable cpo
	 * 
	 * @return String
	 */
	public String getCpo() {
		return cpo;
	}

	/**
	 * Establece el valor a la variable cpo
	 * 
	 * @param String
	 */
	public void setCpo(String cpo) {
		this.cpo = cpo;
	}

	/**
	 * Obtiene la variable cuotaAtr
	 * 
	 * @return BigDecimalBila
	 */
	public BigDecimalBila getCuotaAtr() {
		return cuotaAtr;
	}

	/**
	 * Establece el valor a la variable cuotaAtr
	 * 
	 * @param BigDecimalBila
	 */
	public void setCuotaAtr(BigDecimalBila cuotaAtr) {
		this.cuotaAtr = cuotaAtr;
	}

	/**
	 * Obtiene la variable cuotaPar
	 * 
	 * @return BigDecimalBila
	 */
	public BigDecimalBila getCuotaPar() {
		return cuotaPar;
	}

	/**
	 * Establece el valor a la variable cuotaPar
	 * 
	 * @param BigDecimalBila
	 */
	public void setCuotaPar(BigDecimalBila cuotaPar) {
		this.cuotaPar = cuotaPar;
	}

	/**
	 * Obtiene la variable edsOpc
	 * 
	 * @return String
	 */
	public String getEdsOpc() {
		return edsOpc;
	}

	/**
	 * Establece el valor a la variable edsOpc
	 * 
	 * @param String
	 */
	public void setEdsOpc(String edsOpc) {
		this.edsOpc = edsOpc;
	}

	/**
	 * Obtiene la variable edsRev
	 * 
	 * @return String
	 */
	public String getEdsRev() {
		return edsRev;
	}

	/**
	 * Establece el valor a la variable edsRev
	 * 
	 * @param String
	 */
	public void setEdsRev(String edsRev) {
		this.edsRev = edsRev;
	}

	/**
	 * Obtiene la variable ejerEfect
	 * 
	 * @return String
	 */
	public String getEjerEfect() {
		return ejerEfect;
	}

	/**
	 * Establece el valor a la variable ejerEfect
	 * 
	 * @param String
	 */
	public void setEjerEfect(String ejerEfect) {
		this.ejerEfect = ejerEfect;
	}

	/**
	 * Obtiene la variable eoOpc
	 * 
	 * @return String
	 */
	public String getEoOpc() {
		return eoOpc;
	}

	/**
	 * Establece el valor a la variable eoOpc
	 * 
	 * @param String
	 */
	public void setEoOpc(String eoOpc) {
		this.eoOpc = eoOpc;
	}

	/**
	 * Obtiene la variable eoRev
	 * 
	 * @return String
	 */
	public String getEoRev() {
		return eoRev;
	}

	/**
	 * Establece el valor a la variable eoRev
	 * 
	 * @param String
	 */
	public void setEoRev(String eoRev) {
		this.eoRev = eoRev;
	}

	/**
	 * Obtiene la variable mun
	 * 
	 * @return String
	 */
	public String getMun() {
		return mun;
	}

	/**
	 * Establece el valor a la variable mun
	 * 
	 * @param String
	 */
	public void setMun(String mun) {
		this.mun = mun;
	}

	/**
	 * Obtiene la variable nacion
	 * 
	 * @return String
	 */
	public String getNacion() {
		return nacion;
	}

	/**
	 * Establece el valor a la variable nacion
	 * 
	 * @param String
	 */
	public void setNacion(String nacion) {
		this.nacion = nacion;
	}

	/**
	 * Obtiene la variable nif
	 * 
	 * @return String
	 */
	public String getNif() {
		return nif;
	}

	/**
	 * Establece el valor a la variable nif
	 * 
	 * @param String
	 */
	public void setNif(String nif) {
		this.nif = nif;
	}

	/**
	 * Obtiene la variable nom
	 * 
	 * @return String
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * Establece el valor a la variable nom
	 * 
	 * @param String
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * Obtiene la variable obligadoPf
	 * 
	 * @return String
	 */
	public String getObligadoPf() {
		return obligadoPf;
	}

	/**
	 * Establece el valor a la variable obligadoPf
	 * 
	 * @param String
	 */
	public void setObligadoPf(String obligadoPf) {
		this.obligadoPf = obligadoPf;
	}

	/**
	 * Obtiene la variable pais
	 * 
	 * @return String
	 */
	public String getPais() {
		return pais;
	}

	/**
	 * Establece el valor a la variable pais
	 * 
	 * @param String
	 */
	public void setPais(String pais) {
		this.pais = pais;
	}

	/**
	 * Obtiene la variable pro
	 * 
	 * @return String
	 */
	public String getPro() {
		return pro;
	}

	/**
	 * Establece el valor a la variable pro
	 * 
	 * @param String
	 */
	public void setPro(String pro) {
		this.pro = pro;
	}

	/**
	 * Obtiene la variable ragpRen
	 * 
	 * @return String
	 */
	public String getRagpRen() {
		return ragpRen;
	}

	/**
	 * Establece el valor a la variable ragpRen
	 * 
	 * @param String
	 */
	public void setRagpRen(String ragpRen) {
		this.ragpRen = ragpRen;
	}

	/**
	 * Obtiene la variable ragpRev
	 * 
	 * @return String
	 */
	public String getRagpRev() {
		return ragpRev;
	}

	/**
	 * Establece el valor a la variable ragpRev
	 * 
	 * @param String
	 */
	public void setRagpRev(String ragpRev) {
		this.ragpRev = ragpRev;
	}

	/**
	 * Obtiene la variable rsRen
	 * 
	 * @return String
	 */
	public String getRsRen() {
		return rsRen;
	}

	/**
	 * Establece el valor a la variable rsRen
	 * 
	 * @param String
	 */
	public void setRsRen(String rsRen) {
		this.rsRen = rsRen;
	}

	/**
	 * Obtiene la variable rsRev
	 * 
	 * @return String
	 */
	public String getRsRev() {
		return rsRev;
	}

	/**
	 * Establece el valor a la variable rsRev
	 * 
	 * @param String
	 */
	public void setRsRev(String rsRev) {
		this.rsRev = rsRev;
	}

	/**
	 * Obtiene la variable tel
	 * 
	 * @return String
	 */
	public String getTel() {
		return tel;
	}

	/**
	 * Establece el valor a la variable tel
	 * 
	 * @param String
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}
}
