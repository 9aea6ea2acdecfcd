/* Stand-in for the platform class net.ralrarel.bila.n4li.impresion.entidades.CampoXml, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

/** An element of the internet XML layout: its name and the object property (or default) it holds. */
public class CampoXml {

	private final String nombre;
	private final String objeto;
	private final String propiedad;
	private final String valorDefecto;

	public CampoXml(String nombre, String objeto, String propiedad, String valorDefecto) {
		this.nombre = nombre;
		this.objeto = objeto;
		this.propiedad = propiedad;
		this.valorDefecto = valorDefecto;
	}

	public String getNombre() {
		return nombre;
	}

	public String getObjeto() {
		return objeto;
	}

	public String getPropiedad() {
		return propiedad;
	}

	public String getValorDefecto() {
		return valorDefecto;
	}
}
