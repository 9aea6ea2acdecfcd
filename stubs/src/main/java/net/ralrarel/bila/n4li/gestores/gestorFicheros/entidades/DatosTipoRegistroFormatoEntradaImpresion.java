/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.DatosTipoRegistroFormatoEntradaImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades;

/**
 * A field of the data-file layout (a MI_FORMATO_ENTRADA row) as the data-file writer uses it:
 * where its value comes from (origen, "Clave.propiedad[.propiedad...]" over the writer's objects,
 * a number picks a list element) and how it is laid out.
 */
public class DatosTipoRegistroFormatoEntradaImpresion {

	private final String nombre;
	private final int longitud;
	private final int decimales;
	private final String tipoDato;
	private final String valorDefecto;
	private final String origen;

	public DatosTipoRegistroFormatoEntradaImpresion(String nombre, int longitud, int decimales, String tipoDato,
			String valorDefecto, String origen) {
		this.nombre = nombre;
		this.longitud = longitud;
		this.decimales = decimales;
		this.tipoDato = tipoDato;
		this.valorDefecto = valorDefecto;
		this.origen = origen;
	}

	public String getNombre() {
		return nombre;
	}

	public int getLongitud() {
		return longitud;
	}

	public int getDecimales() {
		return decimales;
	}

	/** "N": zero-padded on the left; anything else: text padded with blanks on the right. */
	public String getTipoDato() {
		return tipoDato;
	}

	public String getValorDefecto() {
		return valorDefecto;
	}

	/** null: the field holds its default value. */
	public String getOrigen() {
		return origen;
	}
}
