/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoXMLImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** An element of the internet XML layout, a MI_FORMATO_XML row. */
public class DatosTipoRegistroFormatoXMLImpresion {

	private final String nombre;
	private final String objeto;
	private final String propiedad;
	private final String valorDefecto;

	public DatosTipoRegistroFormatoXMLImpresion(String nombre, String objeto, String propiedad, String valorDefecto) {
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
