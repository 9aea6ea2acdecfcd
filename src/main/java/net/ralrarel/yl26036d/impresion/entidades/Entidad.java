/*
 * Holds one entity's identification and address values, each field name prefixed with ent. Strings
 * start as "" and the two int codes as 0, so an unfilled instance reads as empty, not null.
 * DeclaracionImpresion keeps these in a list that starts empty. No shown code validates them, and
 * each setter stores exactly what it receives.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Entidad
 *
*/
public class Entidad {
	/**
	 * entCodMun and entCodPro sit beside the strings entMun and entPro. Nothing in this class
	 * keeps each pair consistent, and 0 is their unset value.
	 */
	private int entCodMun;
	private int entCodPro;
	/**
	 * Kept as a String, so leading zeros survive, unlike in the int codes above.
	 */
	private String entCpo = "";
	private String entDomi = "";
	/**
	 * entEpigrafe has no counterpart among Declarante's fields.
	 */
	private String entEpigrafe = "";
	private String entEsc = "";
	private String entLet = "";
	private String entMan = "";
	private String entMun = "";
	/**
	 * ValidacionesDeclaracion does not read this field, unlike Declarante.nif.
	 */
	private String entNif = "";
	private String entNombre = "";
	private String entNum = "";
	private String entPiso = "";
	private String entPro = "";
	private String entSig = "";
	/**
	 * Text, so whatever formatting the caller supplies is kept as is.
	 */
	private String entTel = "";
	private String entVia = "";

	/**
	 * Obtiene la variable entCodMun
	 * 
	 * @return int
	 */
	public int getEntCodMun() {
		// Returns 0 when never set, which cannot be told apart from an explicit 0.
		return entCodMun;
	}

	/**
	 * Establece el valor a la variable entCodMun
	 * 
	 * @param int
	 */
	public void setEntCodMun(int entCodMun) {
		this.entCodMun = entCodMun;
	}

	/**
	 * Obtiene la variable entCodPro
	 * 
	 * @return int
		 */
	public int getEntCodPro() {
		return entCodPro;
	}

	/**
	 * Establece el valor a la variable entCodPro
	 * 
	 * @param int
	 */
	public void setEntCodPro(int entCodPro) {
		this.entCodPro = entCodPro;
	}

	/**
	 * Obtiene la variable entCpo
	 * 
	 * @return String
	 */
	public String getEntCpo() {
		return entCpo;
	}

	/**
	 * Establece el valor a la variable entCpo
	 * 
	 * @param String
	 */
	public void setEntCpo(String entCpo) {
		// Stores the value without trimming or format checks; null is accepted and replaces the ""
		// default.
		this.entCpo = entCpo;
	}

	/**
	 * Obtiene la variable entDomi
	 * 
	 * @return String
	 */
	public String getEntDomi() {
		return entDomi;
	}

	/**
	 * Establece el valor a la variable entDomi
	 * 
	 * @param String
	 */
	public void setEntDomi(String entDomi) {
		this.entDomi = entDomi;
	}

	/**
	 * Obtiene la variable entEpigrafe
	 * 
	 * @return String
	 */
	public String getEntEpigrafe() {
		return entEpigrafe;
	}

	/**
	 * Establece el valor a la variable entEpigrafe
	 * 
	 * @param String
	 */
	public void setEntEpigrafe(String entEpigrafe) {
		this.entEpigrafe = entEpigrafe;
	}

	/**
	 * Obtiene la variable entEsc
	 * 
	 * @return String
	 */
	public String getEntEsc() {
		return entEsc;
	}

	/**
	 * Establece el valor a la variable entEsc
	 * 
	 * @param String
	 */
	public void setEntEsc(String entEsc) {
		this.entEsc = entEsc;
	}

	/**
	 * Obtiene la variable entLet
	 * 
	 * @return String
	 */
	public String getEntLet() {
		return entLet;
	}

	/**
	 * Establece el valor a la variable entLet
	 * 
	 * @param String
	 */
	public void setEntLet(String entLet) {
		this.entLet = entLet;
	}

	/**
	 * Obtiene la variable entMan
	 * 
	 * @return String
	 */
	public String getEntMan() {
		return entMan;
	}

	/**
	 * Establece el valor a la variable entMan
	 * 
	 * @param String
	 */
	public void setEntMan(String entMan) {
		this.entMan = entMan;
	}

	/**
	 * Obtiene la variable entMun
	 * 
	 * @return String
	 */
	public String getEntMun() {
		return entMun;
	}

	/**
	 * Establece el valor a la variable entMun
	 * 
	 * @param String
	 */
	public void setEntMun(String entMun) {
		this.entMun = entMun;
	}

	/**
	 * Obtiene la variable entNif
	 * 
	 * @return String
	 */
	public String getEntNif() {
		// Returns the text exactly as it was set, or "" if it never was.
		return entNif;
	}

	/**
	 * Establece el valor a la variable entNif
	 * 
	 * @param String
	 */
	public void setEntNif(String entNif) {
		this.entNif = entNif;
	}

	/**
	 * Obtiene la variable entNombre
	 * 
	 * @return String
	 */
	public String getEntNombre() {
		return entNombre;
	}

	/**
	 * Establece el valor a la variable entNombre
	 * 
	 * @param String
	 */
	public void setEntNombre(String entNombre) {
		this.entNombre = entNombre;
	}

	/**
	 * Obtiene la variable entNum
	 * 
	 * @return String
	 */
	public String getEntNum() {
		return entNum;
	}

	/**
	 * Establece el valor a la variable entNum
	 * 
	 * @param String
	 */
	public void setEntNum(String entNum) {
		this.entNum = entNum;
	}

	/**
	 * Obtiene la variable entPiso
	 * 
	 * @return String
	 */
	public String getEntPiso() {
		return entPiso;
	}

	/**
	 * Establece el valor a la variable entPiso
	 * 
	 * @param String
	 */
	public void setEntPiso(String entPiso) {
		this.entPiso = entPiso;
	}

	/**
	 * Obtiene la variable entPro
	 * 
	 * @return String
	 */
	public String getEntPro() {
		return entPro;
	}

	/**
	 * Establece el valor a la variable entPro
	 * 
	 * @param String
	 */
	public void setEntPro(String entPro) {
		this.entPro = entPro;
	}

	/**
	 * Obtiene la variable entSig
	 * 
	 * @return String
	 */
	public String getEntSig() {
		return entSig;
	}

	/**
	 * Establece el valor a la variable entSig
	 * 
	 * @param String
	 */
	public void setEntSig(String entSig) {
		this.entSig = entSig;
	}

	/**
	 * Obtiene la variable entTel
	 * 
	 * @return String
	 */
	public String getEntTel() {
		return entTel;
	}

	/**
	 * Establece el valor a la variable entTel
	 * 
	 * @param String
	 */
	public void setEntTel(String entTel) {
		this.entTel = entTel;
	}

	/**
	 * Obtiene la variable entVia
	 * 
	 * @return String
	 */
	public String getEntVia() {
		return entVia;
	}

	/**
	 * Establece el valor a la variable entVia
	 * 
	 * @param String
	 */
	public void setEntVia(String entVia) {
		// Like the other setters, it returns nothing and keeps the reference it is given.
		this.entVia = entVia;
	}
}
