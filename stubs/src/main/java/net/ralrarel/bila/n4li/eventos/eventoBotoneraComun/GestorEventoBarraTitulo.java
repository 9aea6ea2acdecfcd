/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.eventoBotoneraComun;

/** Screens configure the shared title bar through a fresh instance; the last event is kept for the bar (static). */
public class GestorEventoBarraTitulo {

	private static volatile EventoBarraTitulo ultimoEvento;

	public GestorEventoBarraTitulo() {
	}

	public void configurarBotonera(EventoBarraTitulo evento) {
		ultimoEvento = evento;
	}

	/** The last configuration sent, or null. */
	public static EventoBarraTitulo getUltimoEvento() {
		return ultimoEvento;
	}
}
