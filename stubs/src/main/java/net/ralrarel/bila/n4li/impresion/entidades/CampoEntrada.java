/* Stand-in for the platform class net.ralrarel.bila.n4li.impresion.entidades.CampoEntrada, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

/** A field of the data-file layout (MI_FORMATO_ENTRADA). */
public class CampoEntrada {

	private final String objeto;
	private final String propiedad;
	private final String nombre;
	private final int orden;
	private final int longitud;
	private final int decimales;
	private final String valorDefecto;
	private final String tipoDato;

	public CampoEntrada(String objeto, String propiedad, String nombre, int orden, boolean defineReg, int longitud,
			int decimales, String valorDefecto, String tipoDato) {
		this.objeto = objeto;
		this.propiedad = propiedad;
		this.nombre = nombre;
		this.orden = orden;
		this.longitud = longitud;
		this.decimales = decimales;
		this.valorDefecto = valorDefecto;
		this.tipoDato = tipoDato;
	}

	public String getObjeto() {
		return objeto;
	}

	public String getPropiedad() {
		return propiedad;
	}

	public String getNombre() {
		return nombre;
	}

	public int getOrden() {
		return orden;
	}

	public int getLongitud() {
		return longitud;
	}

	public int getDecimales() {
		return decimales;
	}

	public String getValorDefecto() {
		return valorDefecto;
	}

	public String getTipoDato() {
		return tipoDato;
	}
}
