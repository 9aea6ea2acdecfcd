/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.checkItemClicEvento.CheckItemClicListener, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.checkItemClicEvento;

import java.util.EventListener;

/** Receives the clicks on a table row's check box. */
public interface CheckItemClicListener extends EventListener {

	void clicCheck(EventoCheckItemClic evento);
}
