/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.actualizarProgreso.GestorProgreso, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.actualizarProgreso;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javafx.application.Platform;
import javafx.geometry.Pos;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

/**
 * Loading overlay: covers the event's panel with a spinner that blocks the mouse, and removes it.
 * Both are idempotent. Without a JavaFX toolkit, or with no panel, they do nothing.
 */
public class GestorProgreso {

	private static final String CLAVE_CAPA = GestorProgreso.class.getName() + ".capa";

	/** Overlays now shown, so muestroProgreso can write its message on them. */
	private static final Set<StackPane> CAPAS = ConcurrentHashMap.newKeySet();

	public GestorProgreso() {
	}

	public void muestroCargando(EventoProgreso evento) {
		if (evento == null || !(evento.getPanel() instanceof Pane)) {
			return;
		}
		Pane panel = (Pane) evento.getPanel();
		enHiloFX(() -> {
			if (panel.getProperties().containsKey(CLAVE_CAPA)) {
				return;
			}
			StackPane capa = new StackPane(new VBox(8, new ProgressIndicator(), new Label()));
			((VBox) capa.getChildren().get(0)).setAlignment(Pos.CENTER);
			capa.setStyle("-fx-background-color: rgba(255,255,255,0.5);");
			capa.setCursor(Cursor.WAIT);
			if (panel instanceof AnchorPane) {
				AnchorPane.setTopAnchor(capa, 0D);
				AnchorPane.setBottomAnchor(capa, 0D);
				AnchorPane.setLeftAnchor(capa, 0D);
				AnchorPane.setRightAnchor(capa, 0D);
			} else {
				capa.setManaged(false);
				capa.prefWidthProperty().bind(panel.widthProperty());
				capa.prefHeightProperty().bind(panel.heightProperty());
				capa.resize(panel.getWidth(), panel.getHeight());
			}
			panel.getProperties().put(CLAVE_CAPA, capa);
			panel.getChildren().add(capa);
			CAPAS.add(capa);
		});
	}

	public void ocultarCargando(EventoProgreso evento) {
		if (evento == null || !(evento.getPanel() instanceof Pane)) {
			return;
		}
		Pane panel = (Pane) evento.getPanel();
		enHiloFX(() -> {
			Object capa = panel.getProperties().remove(CLAVE_CAPA);
			if (capa != null) {
				panel.getChildren().remove(capa);
				CAPAS.remove(capa);
			}
		});
	}

	/** Writes the message on the overlays shown; nothing when none is shown. */
	public void muestroProgreso(EventoProgreso evento) {
		if (evento == null || CAPAS.isEmpty()) {
			return;
		}
		String mensaje = evento.getMensaje() == null ? "" : evento.getMensaje();
		enHiloFX(() -> {
			for (StackPane capa : CAPAS) {
				((Label) ((VBox) capa.getChildren().get(0)).getChildren().get(1)).setText(mensaje);
			}
		});
	}

	/** Runs on the FX thread; drops the work when the toolkit is not running. */
	private static void enHiloFX(Runnable accion) {
		if (Platform.isFxApplicationThread()) {
			accion.run();
			return;
		}
		try {
			Platform.runLater(accion);
		} catch (IllegalStateException sinToolkit) {
			// No JavaFX toolkit: nothing to show.
		}
	}
}
