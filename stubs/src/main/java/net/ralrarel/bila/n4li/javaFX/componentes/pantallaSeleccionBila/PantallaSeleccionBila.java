/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila.PantallaSeleccionBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila;

import java.util.List;

import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.entidades.ItemTablaSeleccionBila;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;

/**
 * Pick one code from a list, opened through CargaInicial.mostrarPopUp with
 * {panel, lista of ItemTablaSeleccionBila, titulo, itemSeleccionado}: a modal stage with the table
 * (id tablaSeleccionBila), Aceptar (botonAceptar, or a double click) and Cancelar (botonCancelar).
 * Aceptar copies the chosen code and description into itemSeleccionado, which callers read after
 * the call; Cancelar leaves it as it was. The answer is itemSeleccionado.
 */
public class PantallaSeleccionBila extends Pantalla {

	private Pane panelLlamante;
	private List<?> lista = List.of();
	private String titulo;
	private ItemTablaSeleccionBila itemSeleccionado;
	private final TableView<ItemTablaSeleccionBila> tabla = new TableView<>();
	private Stage stage;
	private AnchorPane panel;

	@Override
	public void setParametros(Object... parametros) {
		panelLlamante = parametros.length > 0 && parametros[0] instanceof Pane ? (Pane) parametros[0] : null;
		if (parametros.length > 1 && parametros[1] instanceof List) {
			lista = (List<?>) parametros[1];
		}
		titulo = parametros.length > 2 && parametros[2] != null ? parametros[2].toString() : "";
		itemSeleccionado = parametros.length > 3 ? (ItemTablaSeleccionBila) parametros[3] : null;
	}

	@Override
	public void cargarPanelPrincipal() {
		tabla.setId("tablaSeleccionBila");
		TableColumn<ItemTablaSeleccionBila, String> codigo = new TableColumn<>("C\u00f3digo");
		codigo.setCellValueFactory(c -> new ReadOnlyStringWrapper(c.getValue().getCodigo()));
		codigo.setPrefWidth(100);
		TableColumn<ItemTablaSeleccionBila, String> descripcion = new TableColumn<>("Descripci\u00f3n");
		descripcion.setCellValueFactory(c -> new ReadOnlyStringWrapper(c.getValue().getDescripcion()));
		descripcion.setPrefWidth(420);
		tabla.getColumns().add(codigo);
		tabla.getColumns().add(descripcion);
		for (Object item : lista) {
			tabla.getItems().add((ItemTablaSeleccionBila) item);
		}
		tabla.setPrefSize(540, 360);
		tabla.setOnMouseClicked(e -> {
			if (e.getClickCount() == 2) {
				aceptar();
			}
		});
		Button aceptar = MetodosPantallas.boton("botonAceptar", "Aceptar", e -> aceptar());
		aceptar.setDefaultButton(true);
		Button cancelar = MetodosPantallas.boton("botonCancelar", "Cancelar", e -> stage.close());
		cancelar.setCancelButton(true);
		HBox botones = new HBox(8, aceptar, cancelar);
		botones.setAlignment(Pos.CENTER_RIGHT);
		VBox caja = new VBox(10, tabla, botones);
		caja.setPadding(new Insets(12));
		panel = new AnchorPane(caja);
		stage = MetodosPantallas.popUp(panelLlamante, titulo, panel);
	}

	/** The selected row goes into itemSeleccionado; with no selection nothing happens. */
	private void aceptar() {
		ItemTablaSeleccionBila elegido = tabla.getSelectionModel().getSelectedItem();
		if (elegido == null) {
			return;
		}
		if (itemSeleccionado != null) {
			itemSeleccionado.setCodigo(elegido.getCodigo());
			itemSeleccionado.setDescripcion(elegido.getDescripcion());
		}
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
		return itemSeleccionado;
	}

	@Override
	public Pane getPanel() {
		return panel;
	}
}
