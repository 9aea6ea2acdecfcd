/* Stand-in for the platform class net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo.PantallaSeleccionModelo, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo;

import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import net.ralrarel.bila.n4li.entidades.Pantalla;

/** Model and period selection screen (stand-in screen). */
public class PantallaSeleccionModelo extends Pantalla {

	private final AnchorPane panel = new AnchorPane();

	public PantallaSeleccionModelo() {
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
