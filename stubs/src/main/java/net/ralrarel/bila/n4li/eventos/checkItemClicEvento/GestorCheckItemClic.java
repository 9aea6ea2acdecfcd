/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.checkItemClicEvento;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers row-check events to every listener. Rows and screens each make a fresh instance, so the list is static. */
public class GestorCheckItemClic {

	private static final List<CheckItemClicListener> LISTENERS = new CopyOnWriteArrayList<>();

	public GestorCheckItemClic() {
	}

	public void addListener(CheckItemClicListener listener) {
		LISTENERS.add(listener);
	}

	/** Calls every listener synchronously; listeners added meanwhile get the next event. */
	public void checkeoItemClic(EventoCheckItemClic evento) {
		for (CheckItemClicListener listener : LISTENERS) {
			listener.clicCheck(evento);
		}
	}
}
