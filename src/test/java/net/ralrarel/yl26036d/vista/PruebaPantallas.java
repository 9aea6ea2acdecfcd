package net.ralrarel.yl26036d.vista;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;
import net.ralrarel.bila.n4li.entidades.ItemTablaSeleccionBila;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.actualizarProgreso.GestorProgreso;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4pl.Inicio;

/**
 * Base de las pruebas de trabajos: arranca el toolkit una vez, con la carpeta de datos que pone surefire
 * (bila.carpeta) vaciada y las bases de datos creadas como lo hace el arranque, y maneja las pantallas
 * como un usuario: controles por fx:id, botones pulsados en el hilo de JavaFX, popups contestados.
 */
public abstract class PruebaPantallas {

	private static boolean arrancado;

	@BeforeAll
	static synchronized void arrancar() throws Exception {
		if (arrancado) {
			return;
		}
		Path carpeta = Path.of(System.getProperty("bila.carpeta"));
		if (Files.exists(carpeta)) {
			try (Stream<Path> ficheros = Files.walk(carpeta)) {
				ficheros.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Inicio.prepararDatos();
		Platform.startup(() -> { });
		Platform.setImplicitExit(false);
		arrancado = true;
	}

	/** Whether the loading overlay still covers the current screen. */
	static boolean cargandoVisible() throws Exception {
		return enFx(() -> CargaInicial.getPanelActivo().getProperties().containsKey(GestorProgreso.class.getName() + ".capa"));
	}

	/** Runs c on the JavaFX thread and waits for its result. */
	protected static <T> T enFx(Callable<T> c) throws Exception {
		if (Platform.isFxApplicationThread()) {
			return c.call();
		}
		CompletableFuture<T> f = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
		return f.get(30, TimeUnit.SECONDS);
	}

	/** Shows the declarations list as the start does. */
	protected static void mostrarLista() throws Exception {
		enFx(() -> {
			CargaInicial.mostrarPantalla(Inicio.PANTALLA_LISTA);
			return null;
		});
	}

	protected static Pantalla pantalla() {
		return CargaInicial.getPantallaActualMostrada();
	}

	/** The control with that fx:id in the screen shown, or in the title bar. */
	@SuppressWarnings("unchecked")
	protected static <T extends Node> T nodo(String id) throws Exception {
		return enFx(() -> {
			// skins (and so the content of scroll panes and tabs) exist only once CSS has been applied
			CargaInicial.getOwner().getScene().getRoot().applyCss();
			Node n = CargaInicial.getPanelActivo().lookup("#" + id);
			return (T) (n != null ? n : CargaInicial.getOwner().getScene().lookup("#" + id));
		});
	}

	/** Fires the button; returns once its action ended or a popup it opened is showing. */
	protected static void pulsar(String id) throws Exception {
		ButtonBase boton = nodo(id);
		assertNotNull(boton, id);
		pulsar(boton);
	}

	protected static void pulsar(ButtonBase boton) throws Exception {
		pulsar(boton, () -> popup() != null);
	}

	/** Fires the button; returns once its action ended or abierto holds (asked every 50 ms, for 30 s at the most). */
	protected static void pulsar(ButtonBase boton, Callable<Boolean> abierto) throws Exception {
		CompletableFuture<Void> hecho = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				boton.fire();
			} finally {
				hecho.complete(null);
			}
		});
		for (int i = 0; i < 600 && !hecho.isDone() && !abierto.call(); i++) {
			Thread.sleep(50);
		}
	}

	/** Answers Sí on the yes/no control with that fx:id. */
	static void si(String id) throws Exception {
		pulsar(((ChecksControl) nodo(id)).getChecksControlSi());
	}

	/** Answers No on the yes/no control with that fx:id. */
	static void no(String id) throws Exception {
		pulsar(((ChecksControl) nodo(id)).getChecksControlNo());
	}

	/** Sets the text of the text control (by node, or by fx:id below). */
	static void escribir(Node campo, String texto) throws Exception {
		enFx(() -> {
			((TextInputControl) campo).setText(texto);
			return null;
		});
	}

	static void escribir(String id, String texto) throws Exception {
		escribir(nodo(id), texto);
	}

	/** Sets the date ("dd/MM/yyyy") of the date picker with that fx:id. */
	static void fecha(String id, String valor) throws Exception {
		DatePickerBila fecha = nodo(id);
		enFx(() -> {
			fecha.setFecha(valor, "ES");
			return null;
		});
	}

	/** Selects the combo's item whose code is codigo (an int or a String). */
	static void elegir(Node combo, Object codigo) throws Exception {
		enFx(() -> {
			@SuppressWarnings("unchecked")
			ComboBox<ComboClave> c = (ComboBox<ComboClave>) combo;
			for (ComboClave item : c.getItems()) {
				Object clave = item instanceof ComboClaveInt ? ((ComboClaveInt) item).getCodigo() : ((ComboClaveString) item).getCodigo();
				if (String.valueOf(codigo).equals(String.valueOf(clave))) {
					c.getSelectionModel().select(item);
					return null;
				}
			}
			throw new AssertionError("no hay " + codigo + " en " + combo.getId());
		});
	}

	/** The control with that fx:id in the popup. */
	@SuppressWarnings("unchecked")
	static <T extends Node> T enPopup(Stage popup, String id) throws Exception {
		return (T) enFx(() -> popup.getScene().lookup("#" + id));
	}

	/** A picker button → the row with that code in the selection popup → Aceptar. */
	static void elegirEnSelector(String boton, String codigo) throws Exception {
		pulsar(boton);
		TableView<ItemTablaSeleccionBila> tabla = enPopup(popup(), "tablaSeleccionBila");
		enFx(() -> {
			tabla.getSelectionModel().select(tabla.getItems().stream().filter(i -> codigo.equals(i.getCodigo())).findFirst().orElseThrow());
			return null;
		});
		contestar("botonAceptar");
	}

	/** Selects row i of the table (as a click does) and fires the button. */
	static void sobreFila(String tabla, int i, String boton) throws Exception {
		TableView<?> t = nodo(tabla);
		enFx(() -> {
			t.getSelectionModel().select(i);
			return null;
		});
		pulsar(boton);
	}

	/** The popup showing, if any. */
	protected static Stage popup() throws Exception {
		return enFx(() -> Window.getWindows().stream().filter(w -> w.isShowing() && w != CargaInicial.getOwner())
				.filter(Stage.class::isInstance).map(Stage.class::cast).findFirst().orElse(null));
	}

	/** Answers the popup showing with its button (botonAceptar / botonCancelar); returns the popup's texts. */
	protected static String contestar(String boton) throws Exception {
		Stage stage = popup();
		if (stage == null) {
			throw new AssertionError("no hay popup");
		}
		String textos = enFx(() -> textos(stage.getScene().getRoot()));
		pulsar((ButtonBase) enFx(() -> stage.getScene().lookup("#" + boton)));
		return textos;
	}

	private static String textos(Node n) {
		StringBuilder sb = new StringBuilder();
		if (n instanceof javafx.scene.control.Labeled) {
			sb.append(((javafx.scene.control.Labeled) n).getText()).append('\n');
		}
		if (n instanceof javafx.scene.Parent) {
			for (Node hijo : ((javafx.scene.Parent) n).getChildrenUnmodifiable()) {
				sb.append(textos(hijo));
			}
		}
		return sb.toString();
	}
}
