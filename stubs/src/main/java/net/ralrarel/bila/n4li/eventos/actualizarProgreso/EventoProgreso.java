/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.actualizarProgreso.EventoProgreso, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.actualizarProgreso;

import java.util.EventObject;

/** Either the panel to cover while loading, or a progress value with its message. */
public class EventoProgreso extends EventObject {

	private static final long serialVersionUID = 1L;

	private final transient Object panel;
	private final double progreso;
	private final String mensaje;

	public EventoProgreso(Object panel) {
		super(panel);
		this.panel = panel;
		this.progreso = 0D;
		this.mensaje = null;
	}

	public EventoProgreso(double progreso, String mensaje) {
		super(mensaje == null ? "" : mensaje);
		this.panel = null;
		this.progreso = progreso;
		this.mensaje = mensaje;
	}

	public Object getPanel() {
		return panel;
	}

	public double getProgreso() {
		return progreso;
	}

	public String getMensaje() {
		return mensaje;
	}
}
