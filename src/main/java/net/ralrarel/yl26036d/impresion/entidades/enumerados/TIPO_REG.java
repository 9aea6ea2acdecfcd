/*
 * Record types of the data file: each line starts with the three characters of its type, and
 * getValue returns exactly that text (the constant's name), e.g. "R01" or "P00".
 */
package net.ralrarel.yl26036d.impresion.entidades.enumerados;

/**
 * Enumerado TIPO_REG
 *
*/
public enum TIPO_REG {
	R01, R03, R04, R05, R07, R08, R09, R10, R11, R12, R13, R14, R15, R16, R17, R18, R19, R20, R21, R22, R23, P00;

	/**
	 * Obtiene el valor del tipo de registro
	 * 
	 * @return String
	 */
	public String getValue() {
		return name();
	}
}
