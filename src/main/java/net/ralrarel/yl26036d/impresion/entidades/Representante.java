/*
 * Holds the representative's values from the R11 record, named like Declarante's. Text fields
 * start as "", so a declaration without representative reads as empty, not null. domi and
 * cpoImpreso are filled by UtilsMI from the address parts and the postcode.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Representante
 *
*/
public class Representante {

	private String cpo = "";
	private String cpoImpreso = "";
	private String domi = "";
	private String esc = "";
	private String let = "";
	private String man = "";
	private String mun = "";
	private String nacion = "";
	private String nif = "";
	private String nom = "";
	private String num = "";
	private String piso = "";
	private String pro = "";
	private String sig = "";
	private String tel = "";
	private String via = "";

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
	 * Obtiene la variable cpoImpreso
	 * 
	 * @return String
	 */
	public String getCpoImpreso() {
		return cpoImpreso;
	}

	/**
	 * Establece el valor a la variable cpoImpreso
	 * 
	 * @param String
	 */
	public void setCpoImpreso(String cpoImpreso) {
		this.cpoImpreso = cpoImpreso;
	}

	/**
	 * Obtiene la variable domi
	 * 
	 * @return String
	 */
	public String getDomi() {
		return domi;
	}

	/**
	 * Establece el valor a la variable domi
	 * 
	 * @param String
	 */
	public void setDomi(String domi) {
		this.domi = domi;
	}

	/**
	 * Obtiene la variable esc
	 * 
	 * @return String
	 */
	public String getEsc() {
		return esc;
	}

	/**
	 * Establece el valor a la variable esc
	 * 
	 * @param String
	 */
	public void setEsc(String esc) {
		this.esc = esc;
	}

	/**
	 * Obtiene la variable let
	 * 
	 * @return String
	 */
	public String getLet() {
		return let;
	}

	/**
	 * Establece el valor a la variable let
	 * 
	 * @param String
	 */
	public void setLet(String let) {
		this.let = let;
	}

	/**
	 * Obtiene la variable man
	 * 
	 * @return String
	 */
	public String getMan() {
		return man;
	}

	/**
	 * Establece el valor a la variable man
	 * 
	 * @param String
	 */
	public void setMan(String man) {
		this.man = man;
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
	 * Obtiene la variable num
	 * 
	 * @return String
	 */
	public String getNum() {
		return num;
	}

	/**
	 * Establece el valor a la variable num
	 * 
	 * @param String
	 */
	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * Obtiene la variable piso
	 * 
	 * @return String
	 */
	public String getPiso() {
		return piso;
	}

	/**
	 * Establece el valor a la variable piso
	 * 
	 * @param String
	 */
	public void setPiso(String piso) {
		this.piso = piso;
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
	 * Obtiene la variable sig
	 * 
	 * @return String
	 */
	public String getSig() {
		return sig;
	}

	/**
	 * Establece el valor a la variable sig
	 * 
	 * @param String
	 */
	public void setSig(String sig) {
		this.sig = sig;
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

	/**
	 * Obtiene la variable via
	 * 
	 * @return String
	 */
	public String getVia() {
		return via;
	}

	/**
	 * Establece el valor a la variable via
	 * 
	 * @param String
	 */
	public void setVia(String via) {
		this.via = via;
	}
}
