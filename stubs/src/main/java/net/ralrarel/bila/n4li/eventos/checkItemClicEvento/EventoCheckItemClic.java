/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.checkItemClicEvento;

import java.util.EventObject;

/** A row check box changed: the list screen it belongs to and its old and new state. */
public class EventoCheckItemClic extends EventObject {

	private static final long serialVersionUID = 1L;

	private final String paquetePantalla;
	private final boolean valorAnterior;
	private final boolean valorActual;

	public EventoCheckItemClic(String paquetePantalla, Object source, Boolean valorAnterior, Boolean valorActual) {
		super(source);
		this.paquetePantalla = paquetePantalla;
		this.valorAnterior = Boolean.TRUE.equals(valorAnterior);
		this.valorActual = Boolean.TRUE.equals(valorActual);
	}

	public String getPaquetePantalla() {
		return paquetePantalla;
	}

	public boolean isValorAnterior() {
		return valorAnterior;
	}

	public boolean isValorActual() {
		return valorActual;
	}
}
