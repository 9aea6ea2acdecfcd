/* Stand-in for the platform class net.ralrarel.bila.n4li.impresion.entidades.CampoHost, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

/** A field of the host (barcode payload) layout. */
public class CampoHost {

	private final String nombre;
	private final String objeto;
	private final String propiedad;
	private final int longitud;
	private final String valorDefecto;
	private final String tipoDato;

	public CampoHost(String nombre, String objeto, String propiedad, int longitud, String valorDefecto,
			String tipoDato) {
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
