/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Information popup, opened through CargaInicial.mostrarPopUp with {titulo, mensaje, panel}: a
 * modal stage over the caller's window with the text and Aceptar (id botonAceptar). The panel is
 * disabled while it is open. The answer is Boolean.TRUE (an information has nothing to refuse).
 */
public class PantallaAviso extends Pantalla {

	private final boolean conCancelar;
	private String titulo;
	private String mensaje;
	private Pane panelLlamante;
	private Stage stage;
	private AnchorPane panel;
	protected Boolean respuesta = Boolean.FALSE;

	public PantallaAviso() {
		this(false);
	}

	/** conCancelar adds Cancelar (id botonCancelar); the answer is then TRUE only for Aceptar. */
	protected PantallaAviso(boolean conCancelar) {
		this.conCancelar = conCancelar;
	}

	@Override
	public void setParametros(Object... parametros) {
		titulo = parametros.length > 0 && parametros[0] != null ? parametros[0].toString() : "";
		mensaje = parametros.length > 1 && parametros[1] != null ? parametros[1].toString() : "";
		panelLlamante = parametros.length > 2 && parametros[2] instanceof Pane ? (Pane) parametros[2] : null;
	}

	@Override
	public void cargarPanelPrincipal() {
		Label texto = new Label(mensaje);
		texto.setId("textoMensaje");
		texto.setWrapText(true);
		texto.setMaxWidth(460);
		Button aceptar = new Button("Aceptar");
		aceptar.setId("botonAceptar");
		aceptar.setDefaultButton(true);
		aceptar.setOnAction(e -> cerrar(Boolean.TRUE));
		HBox botones = new HBox(8, aceptar);
		botones.setAlignment(Pos.CENTER_RIGHT);
		if (conCancelar) {
			Button cancelar = new Button("Cancelar");
			cancelar.setId("botonCancelar");
			cancelar.setCancelButton(true);
			cancelar.setOnAction(e -> cerrar(Boolean.FALSE));
			botones.getChildren().add(cancelar);
		}
		VBox caja = new VBox(16, texto, botones);
		caja.setPadding(new Insets(16));
		panel = new AnchorPane(caja);
		stage = new Stage();
		stage.initModality(Modality.APPLICATION_MODAL);
		stage.initOwner(ventanaLlamante());
		stage.setTitle(MetodosComunes.esVacio(titulo) ? "Aviso" : titulo);
		stage.setResizable(false);
		Scene escena = new Scene(panel);
		MetodosComunes.cargarCSS(escena);
		stage.setScene(escena);
		// closing the window counts as Aceptar for a notice, as Cancelar for a question
		respuesta = !conCancelar;
	}

	/** The window of the caller's panel, or the main window. */
	private Window ventanaLlamante() {
		if (panelLlamante != null && panelLlamante.getScene() != null && panelLlamante.getScene().getWindow() != null) {
			return panelLlamante.getScene().getWindow();
		}
		return CargaInicial.getOwner();
	}

	private void cerrar(Boolean valor) {
		respuesta = valor;
		stage.close();
	}

	/** Shows the stage and waits until it is closed; returns null (the stage was its own). */
	@Override
	public Pane inicializarPantalla() {
		if (panelLlamante != null) {
			panelLlamante.setDisable(true);
		}
		try {
			MetodosComunes.mostrarPopUpYEsperar(stage);
		} finally {
			if (panelLlamante != null) {
				panelLlamante.setDisable(false);
			}
		}
		return null;
	}

	@Override
	public void limpiarPantalla() {
	}

	@Override
	public Object getRespuesta() {
		return respuesta;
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
