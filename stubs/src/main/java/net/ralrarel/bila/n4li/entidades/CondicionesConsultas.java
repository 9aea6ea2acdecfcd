/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.CondicionesConsultas, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

import java.util.List;

/**
 * One WHERE condition of a gestorBD query: column (or property), values, operator ("IGUAL", "IN")
 * and the connector that joins it to the previous condition ("" for the first, "AND").
 */
public class CondicionesConsultas {

	private final String campo;
	private final List<?> valores;
	private final String operador;
	private final String conector;

	public CondicionesConsultas(List<?> valores, String campo, String operador, String conector) {
		this(campo, valores, operador, conector);
	}

	public CondicionesConsultas(String campo, List<?> valores, String operador, String conector) {
		this.campo = campo;
		this.valores = valores;
		this.operador = operador;
		this.conector = conector;
	}

	public String getCampo() {
		return campo;
	}

	public List<?> getValores() {
		return valores;
	}

	public String getOperador() {
		return operador;
	}

	public String getConector() {
		return conector;
	}

}
