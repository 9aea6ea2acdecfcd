/* Stand-in for the platform class net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.vista.pantallaDeclarante;

import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import net.ralrarel.bila.n4li.entidades.Pantalla;

/** Declarant data entry screen (stand-in screen). */
public class PantallaDeclarante extends Pantalla {

	private final AnchorPane panel = new AnchorPane();

	public PantallaDeclarante() {
	}

	@Override
	public void setParametros(Object... parametros) {
	}

	@Override
	public void cargarPanelPrincipal() {
	}

	@Override
	public Pane inicializarPantalla() {
		return panel;
	}

	@Override
	public void limpiarPantalla() {
	}

	@Override
	public Object getRespuesta() {
		return null;
	}

	@Override
	public void lostFocus(Node componente) {
	}

	@Override
	public Pane getPanel() {
		return panel;
	}

	@Override
	public void refrescarPantalla() {
	}

	@Override
	public void configurarBarraTitulo() {
	}

}
