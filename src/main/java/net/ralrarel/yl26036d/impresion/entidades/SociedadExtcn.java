/*
 * Holds one extinguished company of the R14 record. Text fields start as "".
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase SociedadExtcn
 *
*/
public class SociedadExtcn {

	private String nif = "";
	private String nom = "";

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
}
