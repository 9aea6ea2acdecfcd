/*
 * One line of the declaration's observations (R19 record), stored as given.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Observacion
 *
*/
public class Observacion {

	private String linea = "";

	/**
	 * Constructor de la clase Observacion
	 * 
	 * @param linea Texto de la linea
	 */
	public Observacion(String linea) {
		this.linea = linea;
	}

	/**
	 * Obtiene la variable linea
	 * 
	 * @return String
	 */
	public String getLinea() {
		return linea;
	}

	/**
	 * Establece el valor a la variable linea
	 * 
	 * @param String
	 */
	public void setLinea(String linea) {
		this.linea = linea;
	}
}
