/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoPDFImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** A field of the barcode (host) record layout, a MI_FORMATO_PDF row. */
public class DatosTipoRegistroFormatoPDFImpresion {

	private final String nombre;
	private final String objeto;
	private final String propiedad;
	private final int longitud;
	private final String valorDefecto;
	private final String tipoDato;

	public DatosTipoRegistroFormatoPDFImpresion(String nombre, String objeto, String propiedad, int longitud,
			String valorDefecto, String tipoDato) {
		this.nombre = nombre;
		this.objeto = objeto;
		this.propiedad = propiedad;
		this.longitud = longitud;
		this.valorDefecto = valorDefecto;
		this.tipoDato = tipoDato;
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

	public int getLongitud() {
		return longitud;
	}

	public String getValorDefecto() {
		return valorDefecto;
	}

	public String getTipoDato() {
		return tipoDato;
	}
}
