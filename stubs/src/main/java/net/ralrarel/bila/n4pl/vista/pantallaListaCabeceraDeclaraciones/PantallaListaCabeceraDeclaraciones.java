/* Stand-in for the platform screen net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones, which can't be had: the declarations list the module returns to. */
package net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Function;

import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.CabeceraDeclaracionesNegocioImp;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.DeclaranteNegocioImp;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.negocio.interfaces.impl.DeclaracionModeloNegocioImp;
import net.ralrarel.yl26036d.vista.ModeloYL26036D;

/**
 * The stored declaration headers (platform user database) with their declarant, model and year.
 * Nueva stores the declarant typed in (textoNif, textoNombre, checkResidente) and opens the module
 * on a new header; Abrir (or a double click), Eliminar and Duplicar act on the selected row of
 * tablaCabeceras; enlaceSolicitudesNif opens the NIF requests list. Whatever a screen passes on its
 * way back, the list is read again from the database.
 */
public class PantallaListaCabeceraDeclaraciones extends Pantalla {

	public static final String PAQUETE = "YL26036D";
	private static final String PANTALLA_SOLICITUDES =
			"net.ralrarel.bila.n4pl.vista.pantallaListaSolicitudesNif.PantallaListaSolicitudesNif";

	private final CabeceraDeclaracionesNegocioImp cabecerasNegocio = new CabeceraDeclaracionesNegocioImp();
	private AnchorPane panel;
	private TextField textoNif;
	private TextField textoNombre;
	private CheckBox checkResidente;
	private TableView<ItemTablaCabeceraDeclaraciones> tablaCabeceras;

	@Override
	public void cargarPanelPrincipal() {
		textoNif = new TextField();
		textoNif.setId("textoNif");
		textoNombre = new TextField();
		textoNombre.setId("textoNombre");
		textoNombre.setPrefColumnCount(30);
		checkResidente = new CheckBox("Residente");
		checkResidente.setId("checkResidente");
		checkResidente.setSelected(true);
		Button botonNuevo = MetodosPantallas.boton("botonNuevo", "Nueva declaraci\u00f3n", e -> nueva());
		GridPane nueva = new GridPane();
		nueva.setHgap(8);
		nueva.setVgap(6);
		nueva.addRow(0, new Label("NIF del declarante"), textoNif, new Label("Nombre o raz\u00f3n social"), textoNombre);
		nueva.addRow(1, new Label(""), checkResidente, new Label(""), botonNuevo);

		tablaCabeceras = new TableView<>();
		tablaCabeceras.setPlaceholder(new Label("No hay ninguna declaraci\u00f3n"));
		tablaCabeceras.setId("tablaCabeceras");
		tablaCabeceras.getColumns().add(columna("NIF", 120, CabeceraDeclaracion::getNifDeclarante));
		tablaCabeceras.getColumns().add(columna("Declarante", 360, CabeceraDeclaracion::getNombreDeclarante));
		tablaCabeceras.getColumns().add(columna("Modelo", 90, CabeceraDeclaracion::getIdModelo));
		tablaCabeceras.getColumns().add(columna("Ejercicio", 90, c -> Integer.toString(c.getIdEjercicio())));
		tablaCabeceras.setOnMouseClicked(e -> {
			if (e.getClickCount() == 2 && tablaCabeceras.getSelectionModel().getSelectedItem() != null) {
				abrir();
			}
		});
		VBox.setVgrow(tablaCabeceras, Priority.ALWAYS);

		Button botonAbrir = MetodosPantallas.boton("botonAbrir", "Abrir", e -> abrir());
		Button botonEliminar = MetodosPantallas.boton("botonEliminar", "Eliminar", e -> eliminar());
		Button botonDuplicar = MetodosPantallas.boton("botonDuplicar", "Duplicar", e -> duplicar());
		Hyperlink enlace = new Hyperlink("Solicitudes de NIF");
		enlace.setId("enlaceSolicitudesNif");
		enlace.setOnAction(e -> CargaInicial.mostrarPantalla(PANTALLA_SOLICITUDES, new Object[] {}));
		Region hueco = new Region();
		HBox.setHgrow(hueco, Priority.ALWAYS);
		HBox acciones = new HBox(8, botonAbrir, botonEliminar, botonDuplicar, hueco, enlace);
		panel = MetodosPantallas.pagina("Declaraciones", nueva, tablaCabeceras, acciones);
	}

	@Override
	public Pane inicializarPantalla() {
		refrescarPantalla();
		return panel;
	}

	/** Reads the headers again. */
	@Override
	public void refrescarPantalla() {
		tablaCabeceras.getItems().clear();
		for (CabeceraDeclaracion cabecera : cabecerasNegocio.obtenerCabeceras()) {
			tablaCabeceras.getItems().add(new ItemTablaCabeceraDeclaraciones(cabecera));
		}
	}

	/** Stores the declarant and opens the module on a new header of this year. */
	private void nueva() {
		String nif = textoNif.getText() == null ? "" : textoNif.getText().trim().toUpperCase();
		String nombre = textoNombre.getText() == null ? "" : textoNombre.getText().trim();
		if (nif.isEmpty() || nombre.isEmpty()) {
			aviso("Escriba el NIF y el nombre o raz\u00f3n social del declarante.");
			return;
		}
		Declarante declarante = new Declarante();
		declarante.setNif(nif);
		declarante.setNombre(nombre);
		declarante.setNombreCompleto(nombre);
		declarante.getDatosEspecificosDeclaracion036().setResidenteSi(checkResidente.isSelected());
		declarante.getDatosEspecificosDeclaracion036().setResidenteNo(!checkResidente.isSelected());
		new DeclaranteNegocioImp().grabarDeclarante(declarante);
		CabeceraDeclaracion cabecera = new CabeceraDeclaracion();
		cabecera.setId(0);
		cabecera.setIdEjercicio(LocalDate.now().getYear());
		cabecera.setIdPeriodo("0A");
		cabecera.setIdTipoDeclaracion(ConstantesLib.TIPO_DECLARACION_NORMAL);
		cabecera.setTipoDeclaracion(tipoNormal());
		cabecera.setNifDeclarante(nif);
		cabecera.setNombreDeclarante(nombre);
		cabecera.setPaquete(PAQUETE);
		limpiarPantalla();
		new ModeloYL26036D(cabecera, new DeclaracionModelo(declarante, cabecera));
	}

	/** The name of the normal declaration type in the application's language. */
	private static String tipoNormal() {
		return ListasCombos.getListaTiposDeclaracion().stream().map(ComboClaveInt.class::cast)
				.filter(c -> c.getCodigo() == ConstantesLib.TIPO_DECLARACION_NORMAL).findFirst()
				.map(c -> "es".equals(LocaleAplicacion.getLocale().getLanguage()) ? c.getDescripcionC() : c.getDescripcionE())
				.orElse("");
	}

	private void abrir() {
		CabeceraDeclaracion cabecera = seleccionada();
		if (cabecera == null) {
			return;
		}
		Declarante declarante = NegocioFactoryLI.getDeclaranteNegocio().obtenerDatosDeclarante(cabecera.getNifDeclarante());
		DeclaracionModelo declaracion = (DeclaracionModelo) new DeclaracionModeloNegocioImp<>()
				.obtenerDatosDeclaracion(declarante, cabecera);
		new ModeloYL26036D(cabecera, declaracion);
	}

	/** Deletes the module's data of the selected declaration, then its header. */
	private void eliminar() {
		CabeceraDeclaracion cabecera = seleccionada();
		if (cabecera == null) {
			return;
		}
		List<Long> ids = List.of(cabecera.getId());
		new DeclaracionModeloNegocioImp<>().eliminarDeclaracion(ids, List.of(cabecera));
		cabecerasNegocio.eliminarCabeceras(ids);
		refrescarPantalla();
	}

	/** Copies the selected declaration under a new header. */
	private void duplicar() {
		CabeceraDeclaracion cabecera = seleccionada();
		if (cabecera == null) {
			return;
		}
		Declarante declarante = NegocioFactoryLI.getDeclaranteNegocio().obtenerDatosDeclarante(cabecera.getNifDeclarante());
		if (!new DeclaracionModeloNegocioImp<>().duplicarDeclaracion(declarante, cabecera)) {
			aviso("No se ha podido duplicar la declaraci\u00f3n.");
		}
		refrescarPantalla();
	}

	/** The header of the selected row; without one the user is told to pick one. */
	private CabeceraDeclaracion seleccionada() {
		ItemTablaCabeceraDeclaraciones item = tablaCabeceras.getSelectionModel().getSelectedItem();
		if (item == null) {
			aviso("Seleccione una declaraci\u00f3n de la lista.");
			return null;
		}
		return item.getCabeceraDeclaracion();
	}

	private void aviso(String mensaje) {
		MetodosComunes.mostrarPopUp("", mensaje, panel);
	}

	private static TableColumn<ItemTablaCabeceraDeclaraciones, String> columna(String titulo, double ancho,
			Function<CabeceraDeclaracion, String> valor) {
		TableColumn<ItemTablaCabeceraDeclaraciones, String> columna = new TableColumn<>(titulo);
		columna.setPrefWidth(ancho);
		columna.setCellValueFactory(c -> new ReadOnlyStringWrapper(valor.apply(c.getValue().getCabeceraDeclaracion())));
		return columna;
	}

	@Override
	public void limpiarPantalla() {
		textoNif.clear();
		textoNombre.clear();
	}

	@Override
	public Pane getPanel() {
		return panel;
	}

	@Override
	public void configurarBarraTitulo() {
		setTitulo("Declaraciones censales 036/037");
	}
}
