/* Stand-in for the platform screen net.ralrarel.bila.n4pl.vista.pantallaListaSolicitudesNif.PantallaListaSolicitudesNif, which can't be had: the NIF requests list. */
package net.ralrarel.bila.n4pl.vista.pantallaListaSolicitudesNif;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.entidades.SolicitudNif;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.yl26036d.negocio.interfaces.impl.SolicitudNifNegocioImp;

/**
 * The stored NIF requests (platform query DATOS_SOLICITUD_NIF) in tablaSolicitudes; botonNueva,
 * botonModificar and botonEliminar hand over to the module's SolicitudNifNegocioImp;
 * enlaceDeclaraciones goes back to the declarations list.
 */
public class PantallaListaSolicitudesNif extends Pantalla {

	private static final String PANTALLA_LISTA =
			"net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones";

	/** The module's request screen: opened anew for every request (a kept one holds the radios of its last form). */
	private static final String PANTALLA_SOLICITUD =
			"net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif.PantallaSolicitudNif";

	private AnchorPane panel;
	private TableView<SolicitudNif> tablaSolicitudes;

	@Override
	public void cargarPanelPrincipal() {
		tablaSolicitudes = new TableView<>();
		tablaSolicitudes.setPlaceholder(new Label("No hay ninguna solicitud"));
		tablaSolicitudes.setId("tablaSolicitudes");
		TableColumn<SolicitudNif, String> ejercicio = new TableColumn<>("Ejercicio");
		ejercicio.setCellValueFactory(c -> new ReadOnlyStringWrapper(Integer.toString(c.getValue().getEjercicio())));
		ejercicio.setPrefWidth(90);
		TableColumn<SolicitudNif, String> nombre = new TableColumn<>("Apellidos y nombre o raz\u00f3n social");
		nombre.setCellValueFactory(c -> new ReadOnlyStringWrapper(c.getValue().getApellidosNombre()));
		nombre.setPrefWidth(420);
		tablaSolicitudes.getColumns().add(ejercicio);
		tablaSolicitudes.getColumns().add(nombre);
		VBox.setVgrow(tablaSolicitudes, Priority.ALWAYS);

		Hyperlink volver = new Hyperlink("Declaraciones");
		volver.setId("enlaceDeclaraciones");
		volver.setOnAction(e -> CargaInicial.mostrarPantalla(PANTALLA_LISTA, new Object[] {}));
		Region hueco = new Region();
		HBox.setHgrow(hueco, Priority.ALWAYS);
		HBox acciones = new HBox(8, MetodosPantallas.boton("botonNueva", "Nueva solicitud", e -> nueva()),
				MetodosPantallas.boton("botonModificar", "Modificar", e -> modificar()),
				MetodosPantallas.boton("botonEliminar", "Eliminar", e -> eliminar()), hueco, volver);
		panel = MetodosPantallas.pagina("Solicitudes de NIF", tablaSolicitudes, acciones);
	}

	private void nueva() {
		CargaInicial.limpiarPantallasAnterioresVolver(PANTALLA_SOLICITUD);
		SolicitudNifNegocioImp.getInstance().nuevaSolicitudNifModelo();
	}

	/** The selected request on the request screen; without one nothing happens. */
	private void modificar() {
		SolicitudNif solicitud = tablaSolicitudes.getSelectionModel().getSelectedItem();
		if (solicitud != null) {
			CargaInicial.limpiarPantallasAnterioresVolver(PANTALLA_SOLICITUD);
			SolicitudNifNegocioImp.getInstance().modificarSolicitudNif(solicitud);
		}
	}

	/** Deletes the selected request; without one nothing happens. */
	private void eliminar() {
		SolicitudNif solicitud = tablaSolicitudes.getSelectionModel().getSelectedItem();
		if (solicitud != null) {
			SolicitudNifNegocioImp.getInstance().eliminarSolicitudesNifModelo(List.of(solicitud.getId()));
			refrescarPantalla();
		}
	}

	@Override
	public Pane inicializarPantalla() {
		refrescarPantalla();
		return panel;
	}

	/** Reads the requests again. */
	@Override
	public void refrescarPantalla() {
		Map<String, Object> plantillas = new HashMap<>();
		plantillas.put(SolicitudNif.class.getName(), new SolicitudNif());
		List<ArrayList<Object>> filas = NegocioFactoryLI.getGestorBDNegocio().select("DATOS_SOLICITUD_NIF", plantillas,
				new ArrayList<>(), null, new HashMap<>(), ConstantesLib.BD_PLATAFORMA_USUARIO, ConstantesLib.BD_PLATAFORMA);
		tablaSolicitudes.getItems().clear();
		if (filas != null) {
			for (ArrayList<Object> fila : filas) {
				tablaSolicitudes.getItems().add((SolicitudNif) fila.get(0));
			}
		}
	}

	@Override
	public Pane getPanel() {
		return panel;
	}

	@Override
	public void configurarBarraTitulo() {
		setTitulo("Solicitudes de NIF");
	}
}
