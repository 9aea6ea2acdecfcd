/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Pantalla, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * Base of every screen. CargaInicial creates a screen by name, calls setParametros,
 * cargarPanelPrincipal, inicializarPantalla (the pane it shows) and configurarBarraTitulo; the title
 * bar then calls grabar, cerrar, anterior, ejecutarAction, abrirAyuda, abrirAcercaDe, salir and
 * actualizarDatos, and a control that loses the focus is passed to lostFocus.
 */
public abstract class Pantalla {

	private String paqueteOrigen;
	private String modo;

	public Pantalla() {
	}

	public abstract void cargarPanelPrincipal();

	public abstract Pane inicializarPantalla();

	public abstract Pane getPanel();

	// The platform leaves the following abstract too; every project screen overrides them, the
	// stand-in screens only those they use.

	public void setParametros(Object... parametros) {
	}

	public void limpiarPantalla() {
	}

	/** What a popup answers; null for a screen. */
	public Object getRespuesta() {
		return null;
	}

	public void lostFocus(Node componente) {
	}

	public void refrescarPantalla() {
	}

	public void configurarBarraTitulo() {
	}

	/** Saves the screen; a screen with nothing to save has nothing to fail. */
	public boolean grabar() {
		return true;
	}

	public void cerrar() {
	}

	public boolean anterior() {
		return false;
	}

	/** Title-bar / button action by name ("NUEVO", "ABRIR", "ELIMINAR", ...). */
	public void ejecutarAction(String accion) {
	}

	public void actualizarDatos() {
	}

	public void abrirAyuda() {
	}

	public void abrirAcercaDe() {
	}

	public void salir() {
	}

	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}

	public void setPaqueteOrigen(String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}

	public String getModo() {
		return modo;
	}

	public void setModo(String modo) {
		this.modo = modo;
	}

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return null;
	}

	public Declaracion getDeclaracion() {
		return null;
	}

	/** Sets the title shown in the main window when this is the screen shown there; a popup's title is its own. */
	public void setTitulo(String titulo) {
		Stage owner = CargaInicial.getOwner();
		if (owner != null && titulo != null && CargaInicial.getPantallaActualMostrada() == this) {
			owner.setTitle(titulo);
		}
	}

	/** Enables or disables the whole screen. */
	public void setDisable(boolean disable) {
		Pane panel = getPanel();
		if (panel != null) {
			panel.setDisable(disable);
		}
	}

	/**
	 * For screens that show their own stage: once it is shown, focus goes to the panel and every
	 * control that loses the focus is passed to lostFocus.
	 */
	public void addInitListener(Stage stage, AnchorPane panel) {
		stage.addEventHandler(WindowEvent.WINDOW_SHOWN, evento -> {
			if (stage.getScene() != null) {
				stage.getScene().focusOwnerProperty().addListener((obs, anterior, nuevo) -> {
					if (anterior != null) {
						lostFocus(anterior);
					}
				});
			}
			if (panel != null) {
				panel.requestFocus();
			}
		});
	}

}
