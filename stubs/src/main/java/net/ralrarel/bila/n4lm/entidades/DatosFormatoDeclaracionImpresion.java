/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.DatosFormatoDeclaracionImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/**
 * A field of a declaration object (a MI_OBJETOS row) that goes to the data file as a partida:
 * the object and property it is read from, the partida number and its kind ("IM" amount,
 * "P2" decimal, "FE" date, "TX" text, "MR" mark).
 */
public class DatosFormatoDeclaracionImpresion {

	private final String objeto;
	private final String campo;
	private final int decimales;
	private final int partida;
	private final String tipoPartida;

	public DatosFormatoDeclaracionImpresion(String objeto, String campo, int decimales, int partida,
			String tipoPartida) {
		this.objeto = objeto;
		this.campo = campo;
		this.decimales = decimales;
		this.partida = partida;
		this.tipoPartida = tipoPartida;
	}

	public String getObjeto() {
		return objeto;
	}

	public String getCampo() {
		return campo;
	}

	public int getDecimales() {
		return decimales;
	}

	public int getPartida() {
		return partida;
	}

	public String getTipoPartida() {
		return tipoPartida;
	}
}
