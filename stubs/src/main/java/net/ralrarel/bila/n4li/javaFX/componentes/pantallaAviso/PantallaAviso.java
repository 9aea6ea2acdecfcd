/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;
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
		Button aceptar = MetodosPantallas.boton("botonAceptar", "Aceptar", e -> cerrar(Boolean.TRUE));
		aceptar.setDefaultButton(true);
		HBox botones = new HBox(8, aceptar);
		botones.setAlignment(Pos.CENTER_RIGHT);
		if (conCancelar) {
			Button cancelar = MetodosPantallas.boton("botonCancelar", "Cancelar", e -> cerrar(Boolean.FALSE));
			cancelar.setCancelButton(true);
			botones.getChildren().add(cancelar);
		}
		VBox caja = new VBox(16, texto, botones);
		caja.setPadding(new Insets(16));
		panel = new AnchorPane(caja);
		stage = MetodosPantallas.popUp(panelLlamante, MetodosComunes.esVacio(titulo) ? "Aviso" : titulo, panel);
		stage.setResizable(false);
		// closing the window counts as Aceptar for a notice, as Cancelar for a question
		respuesta = !conCancelar;
	}

	private void cerrar(Boolean valor) {
		respuesta = valor;
		stage.close();
	}

	/** Shows the stage and waits until it is closed; returns null (the stage was its own). */
	@Override
	public Pane inicializarPantalla() {
		MetodosPantallas.mostrarYEsperar(stage, panelLlamante);
		return null;
	}

	@Override
	public Object getRespuesta() {
		return respuesta;
	}

	@Override
	public Pane getPanel() {
		return panel;
	}
}
