/*
 * Holds one partner of the R12 record. Text fields start as "" and cuotaPar, the share percentage,
 * as a new BigDecimalBila.
 */
package net.ralrarel.yl26036d.impresion.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;

/**
 * Clase Socio
 *
*/
public class Socio {

	private BigDecimalBila cuotaPar = new BigDecimalBila();
	private String mun = "";
	private String nacion = "";
	private String nif = "";
	private String nom = "";
	private String pais = "";
	private String pro = "";
	private String tel = "";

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
