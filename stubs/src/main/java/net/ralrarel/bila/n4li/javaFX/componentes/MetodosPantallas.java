/* Part of the platform stand-in with no platform class behind it: the pieces the stand-in screens (notices, pickers, lists, declarant, model selection) share. */
package net.ralrarel.bila.n4li.javaFX.componentes;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/** Buttons, pages, popup stages and the way back of the stand-in screens. */
public final class MetodosPantallas {

	private MetodosPantallas() {
	}

	/** A button with that fx:id, text and action. */
	public static Button boton(String id, String texto, EventHandler<ActionEvent> accion) {
		Button boton = new Button(texto);
		boton.setId(id);
		boton.setOnAction(accion);
		return boton;
	}

	/** A screen's page: its title in bold over the content, stretched to the window. */
	public static AnchorPane pagina(String titulo, Node... contenido) {
		Label etiqueta = new Label(titulo);
		etiqueta.setStyle("-fx-font-size: 15px; -fx-font-weight: bold;");
		VBox caja = new VBox(10, etiqueta);
		caja.getChildren().addAll(contenido);
		caja.setPadding(new Insets(12));
		AnchorPane panel = new AnchorPane(caja);
		AnchorPane.setTopAnchor(caja, 0.0);
		AnchorPane.setBottomAnchor(caja, 0.0);
		AnchorPane.setLeftAnchor(caja, 0.0);
		AnchorPane.setRightAnchor(caja, 0.0);
		return panel;
	}

	/**
	 * A form page: each label (a String) and its control (a Node) on a row, then Aceptar (botonAceptar)
	 * and Cancelar (botonCancelar).
	 */
	public static AnchorPane formulario(String titulo, EventHandler<ActionEvent> aceptar, EventHandler<ActionEvent> cancelar,
			Object... etiquetasYControles) {
		GridPane datos = new GridPane();
		datos.setHgap(8);
		datos.setVgap(6);
		for (int i = 0; i < etiquetasYControles.length; i += 2) {
			datos.addRow(i / 2, new Label((String) etiquetasYControles[i]), (Node) etiquetasYControles[i + 1]);
		}
		return pagina(titulo, datos,
				new HBox(8, boton("botonAceptar", "Aceptar", aceptar), boton("botonCancelar", "Cancelar", cancelar)));
	}

	/** A modal stage showing the panel (with the platform CSS) over the caller's window, or the main window. */
	public static Stage popUp(Pane llamante, String titulo, Pane panel) {
		Stage stage = new Stage();
		stage.initModality(Modality.APPLICATION_MODAL);
		stage.initOwner(ventana(llamante));
		stage.setTitle(titulo);
		Scene escena = new Scene(panel);
		MetodosComunes.cargarCSS(escena);
		stage.setScene(escena);
		return stage;
	}

	private static Window ventana(Pane llamante) {
		if (llamante != null && llamante.getScene() != null && llamante.getScene().getWindow() != null) {
			return llamante.getScene().getWindow();
		}
		return CargaInicial.getOwner();
	}

	/** Shows the stage and waits until it is closed, with the caller's panel disabled meanwhile. */
	public static void mostrarYEsperar(Stage stage, Pane llamante) {
		if (llamante != null) {
			llamante.setDisable(true);
		}
		try {
			MetodosComunes.mostrarPopUpYEsperar(stage);
		} finally {
			if (llamante != null) {
				llamante.setDisable(false);
			}
		}
	}

	/**
	 * The way back from a screen to the one shown when it opened (its caller, still the screen shown
	 * while the new one takes its parameters), passing the header and the caller's declaration.
	 */
	public static Runnable volverAlLlamante(Pantalla pantalla, CabeceraDeclaracion cabecera) {
		Pantalla origen = CargaInicial.getPantallaActualMostrada();
		String pantallaOrigen = origen != null && origen != pantalla ? origen.getClass().getName() : null;
		Declaracion declaracionOrigen = pantallaOrigen != null ? origen.getDeclaracion() : null;
		return () -> CargaInicial.mostrarPantalla(pantallaOrigen, new Object[] { cabecera, declaracionOrigen });
	}
}
