/* Stand-in for the platform's title bar of the main window, which can't be had (the module does not name it: it only sends EventoBarraTitulo). */
package net.ralrarel.bila.n4li.javaFX.barraTitulo;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;

/**
 * The window's title and the buttons of the current screen. The screen's event says which groups
 * are on: boton1 = Guardar (grabar) and Cerrar (cerrar), boton2 = Anterior (anterior); boton3
 * names no button here. A button shows only when the screen has that method of its own. Ayuda and
 * Acerca de show whenever the screen has them; Salir always (salir(), then the window closes).
 * Button ids: barraGuardar, barraCerrar, barraAnterior, barraAyuda, barraAcercaDe, barraSalir.
 */
public class BarraTitulo extends HBox {

	private final Button guardar = boton("barraGuardar", "Guardar");
	private final Button cerrar = boton("barraCerrar", "Cerrar");
	private final Button anterior = boton("barraAnterior", "Anterior");
	private final Button ayuda = boton("barraAyuda", "Ayuda");
	private final Button acercaDe = boton("barraAcercaDe", "Acerca de");
	private final Button salir = boton("barraSalir", "Salir");
	private Pantalla pantalla;

	public BarraTitulo(Stage ventana) {
		setId("barraTitulo");
		setSpacing(6);
		setPadding(new Insets(4, 8, 4, 8));
		setAlignment(Pos.CENTER_LEFT);
		setStyle("-fx-background-color: #dde4ee; -fx-border-color: #9aa8bb; -fx-border-width: 0 0 1 0;");
		Label titulo = new Label();
		titulo.setId("barraTituloTexto");
		titulo.setStyle("-fx-font-weight: bold;");
		titulo.textProperty().bind(ventana.titleProperty());
		Region hueco = new Region();
		HBox.setHgrow(hueco, Priority.ALWAYS);
		getChildren().addAll(titulo, hueco, guardar, cerrar, anterior, ayuda, acercaDe, salir);
		guardar.setOnAction(e -> pantalla.grabar());
		cerrar.setOnAction(e -> pantalla.cerrar());
		anterior.setOnAction(e -> pantalla.anterior());
		ayuda.setOnAction(e -> pantalla.abrirAyuda());
		acercaDe.setOnAction(e -> pantalla.abrirAcercaDe());
		salir.setOnAction(e -> {
			if (pantalla != null) {
				pantalla.salir();
			}
			ventana.close();
		});
		configurar(null, null);
	}

	/** Shows the buttons of pantalla as evento says. */
	public void configurar(Pantalla pantalla, EventoBarraTitulo evento) {
		this.pantalla = pantalla;
		boolean grupo1 = evento != null && evento.isBoton1();
		boolean grupo2 = evento != null && evento.isBoton2();
		mostrar(guardar, grupo1 && propio("grabar"));
		mostrar(cerrar, grupo1 && propio("cerrar"));
		mostrar(anterior, grupo2 && propio("anterior"));
		mostrar(ayuda, propio("abrirAyuda"));
		mostrar(acercaDe, propio("abrirAcercaDe"));
	}

	/** Whether the screen overrides the no-argument method of Pantalla. */
	private boolean propio(String metodo) {
		try {
			return pantalla != null && pantalla.getClass().getMethod(metodo).getDeclaringClass() != Pantalla.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	private static void mostrar(Button boton, boolean visible) {
		boton.setVisible(visible);
		boton.setManaged(visible);
	}

	private static Button boton(String id, String texto) {
		Button boton = new Button(texto);
		boton.setId(id);
		return boton;
	}
}
