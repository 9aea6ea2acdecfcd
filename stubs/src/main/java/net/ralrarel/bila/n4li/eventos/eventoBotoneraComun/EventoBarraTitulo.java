/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.eventoBotoneraComun;

import java.util.EventObject;

/** Title-bar configuration sent by a screen: three flags saying which of its buttons are enabled (the third names none here). */
public class EventoBarraTitulo extends EventObject {

	private static final long serialVersionUID = 1L;

	private final boolean boton1;
	private final boolean boton2;

	public EventoBarraTitulo(Object source, boolean boton1, boolean boton2, boolean boton3) {
		super(source);
		this.boton1 = boton1;
		this.boton2 = boton2;
	}

	public boolean isBoton1() {
		return boton1;
	}

	public boolean isBoton2() {
		return boton2;
	}
}
