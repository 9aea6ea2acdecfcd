/*
 * One row of MI_RELACION_PARTIDAS: the object (by simple class name) and property a partida number
 * goes to, its tag (AOP, ACT, SI_NO...) and its type (TEXTO, ENTERO...). Values are stored as
 * given by the constructor.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase RelacionPartidas
 *
*/
public class RelacionPartidas {

	private String objeto = "";
	private String propiedad = "";
	private String tag = "";
	private String tipo = "";

	/**
	 * Constructor de la clase RelacionPartidas
	 * 
	 * @param objeto Objeto destino de la partida
	 * @param propiedad Propiedad del objeto
	 * @param tag Etiqueta de la partida
	 * @param tipo Tipo de dato de la partida
	 */
	public RelacionPartidas(String objeto, String propiedad, String tag, String tipo) {
		this.objeto = objeto;
		this.propiedad = propiedad;
		this.tag = tag;
		this.tipo = tipo;
	}

	/**
	 * Obtiene la variable objeto
	 * 
	 * @return String
	 */
	public String getObjeto() {
		return objeto;
	}

	/**
	 * Establece el valor a la variable objeto
	 * 
	 * @param String
	 */
	public void setObjeto(String objeto) {
		this.objeto = objeto;
	}

	/**
	 * Obtiene la variable propiedad
	 * 
	 * @return String
	 */
	public String getPropiedad() {
		return propiedad;
	}

	/**
	 * Establece el valor a la variable propiedad
	 * 
	 * @param String
	 */
	public void setPropiedad(String propiedad) {
		this.propiedad = propiedad;
	}

	/**
	 * Obtiene la variable tag
	 * 
	 * @return String
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * Establece el valor a la variable tag
	 * 
	 * @param String
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Obtiene la variable tipo
	 * 
	 * @return String
	 */
	public String getTipo() {
		return tipo;
	}

	/**
	 * Establece el valor a la variable tipo
	 * 
	 * @param String
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
