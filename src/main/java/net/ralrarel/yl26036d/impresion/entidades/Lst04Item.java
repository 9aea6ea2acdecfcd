/*
 * Holds one item of five String values and an int num, each with a getter and setter. Unlike the
 * other entities, its strings have no initializer, so they start null, and num starts at 0.
 * DeclaracionImpresion creates one instance eagerly, but its text fields stay null until they are
 * set.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Lst04Item
 *
*/
public class Lst04Item {

	/**
	 * Null by default, so a caller that trims these or calls equals on them must handle null
	 * first.
	 */
	private String des;
	private String ivaAgr;
	private String ivaComMin;
	private String ivaSim;
	private int num;
	private String renMod;

	/**
	 * Obtiene la variable des
	 * 
	 * @return String
	 */
	public String getDes() {
		return des;
	}

	/**
	 * Establece el valor a la variable des
	 * 
	 * @param String
	 */
	public void setDes(String des) {
		this.des = des;
	}

	/**
	 * Obtiene la variable ivaAgr
	 * 
	 * @return String
	 */
	public String getIvaAgr() {
		return ivaAgr;
	}

	/**
	 * Establece el valor a la variable ivaAgr
	 * 
	 * @param String
	 */
	public void setIvaAgr(String ivaAgr) {
		this.ivaAgr = ivaAgr;
	}

	/**
	 * Obtiene la variable ivaComMin
	 * 
	 * @return String
	 */
	public String getIvaComMin() {
		return ivaComMin;
	}

	/**
	 * Establece el valor a la variable ivaComMin
	 * 
	 * @param String
	 */
	public void setIvaComMin(String ivaComMin) {
		this.ivaComMin = ivaComMin;
	}

	/**
	 * Obtiene la variable ivaSim
	 * 
	 * @return String
	 */
	public String getIvaSim() {
		return ivaSim;
	}

	/**
	 * Establece el valor a la variable ivaSim
	 * 
	 * @param String
	 */
	public void setIvaSim(String ivaSim) {
		this.ivaSim = ivaSim;
	}

	/**
	 * Obtiene la variable num
	 * 
	 * @return int
	 */
	public int getNum() {
		// Returns 0 when never set, which cannot be told apart from an explicit 0.
		return num;
	}

	/**
	 * Establece el valor a la variable num
	 * 
	 * @param int
	 */
	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * Obtiene la variable renMod
	 * 
	 * @return String
		 */
	public String getRenMod() {
		return renMod;
	}

	/**
	 * Establece el valor a la variable renMod
	 * 
	 * @param String
	 */
	public void setRenMod(String renMod) {
		this.renMod = renMod;
	}

}
