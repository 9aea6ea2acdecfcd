/*
 * Controller for the partner list screen. Table clicks and button presses become action names
 * handed to the current PantallaListaSocios, and public getters expose the injected controls so
 * other code can fill and read them. The screen object is fetched once, at construction, from
 * CargaInicial, so this controller must be created while that screen is the one shown. There is no
 * accept step: leaving goes straight back to the summary screen with the header and declaration.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.tableViewBila.TableViewBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.ItemTablaSocios;

public class PantallaListaSociosControlador {

	@FXML
	private TextFieldBila textoPeriodo;

	@FXML
	private TextFieldBila textoNombreRazon;

	@FXML
	private TextFieldBila textoDeclaranteNif;

	@FXML
	private TableColumn<ItemTablaSocios, CheckBox> columnaSeleccionar;

	@FXML
	private TableColumn<ItemTablaSocios, String> columnaNIF;

	@FXML
	private TableColumn<ItemTablaSocios, String> columnaRazonSocial;

	@FXML
	private TableColumn<ItemTablaSocios, String> columnaParticipacion;

	@FXML
	private TextFieldBila textoModelo;

	@FXML
	private Label labelTotal;

	@FXML
	private TextFieldBila textoTipoDeclaracion;

	@FXML
	private ButtonBila botonEliminar;

	@FXML
	private AnchorPane PantallaDatosActividad;

	@FXML
	private ButtonBila botonNuevo;

	@FXML
	private TextFieldBila textoEjercicio;

	@FXML
	private TextFieldBilaNif textoNif;

	@FXML
	private ButtonBila botonModificar;

	@FXML
	private TableViewBila<ItemTablaSocios> tablaSocios;

	@FXML
	private Label labelSeleccionados;

	@FXML
	private TextFieldBila textoNombre;

	@FXML
	private ButtonBila botonSalir;

	/**
	 * Created in code, not injected from FXML, so it exists from construction and is reachable
	 * only through its getter.
	 */
	private CheckBox checkSeleccionarTodos = new CheckBox();

	/**
	 * Evaluated when the controller is constructed; if the shown screen is not a
	 * PantallaListaSocios the cast throws ClassCastException.
	 */
	private PantallaListaSocios pantalla = (PantallaListaSocios) CargaInicial.getPantallaActualMostrada();

	// Actualiza los totales y, con doble clic sobre una fila, abre el socio seleccionado
	@FXML
	void handleClickTabla(MouseEvent event) {
		ListaErrores.vaciarLista();
		// Totals are recomputed on every click, single or double.
		pantalla.actualizarTotales();

		// Any click count above one opens, triple clicks included; nothing happens when no row is
		// selected.
		if (event.getClickCount() > 1) {
			if (tablaSocios.getSelectionModel().getSelectedItem() != null) {
				pantalla.ejecutarAction("ABRIR");
			}
		}

	}

	@FXML
	void handleBotonNuevoSocio(ActionEvent event) {
		pantalla.ejecutarAction("NUEVO");

	}

	@FXML
	void handleBotonModificaSocio(ActionEvent event) {
		// Shares the "ABRIR" action with the double click, so both routes open the partner the
		// same way.
		pantalla.ejecutarAction("ABRIR");

	}

	@FXML
	void handleBotonEliminarSocio(ActionEvent event) {
		// The error list is left as it is here, unlike in the other handlers.
		pantalla.ejecutarAction("ELIMINAR");
	}

	@FXML
	void handleBotonSalir(ActionEvent event) {
		// No save method is called on exit; the summary receives the header first and the
		// declaration second.
		ListaErrores.vaciarLista();
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
				new Object[]{pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public TableColumn<ItemTablaSocios, CheckBox> getColumnaSeleccionar() {
		return columnaSeleccionar;
	}

	public TableColumn<ItemTablaSocios, String> getColumnaNIF() {
		return columnaNIF;
	}

	public TableColumn<ItemTablaSocios, String> getColumnaRazonSocial() {
		return columnaRazonSocial;
	}

	public TableColumn<ItemTablaSocios, String> getColumnaParticipacion() {
		return columnaParticipacion;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public Label getLabelTotal() {
		return labelTotal;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public ButtonBila getBotonEliminar() {
		return botonEliminar;
	}

	public AnchorPane getPantallaDatosActividad() {
		return PantallaDatosActividad;
	}

	public ButtonBila getBotonNuevo() {
		return botonNuevo;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public TextFieldBilaNif getTextoNif() {
		return textoNif;
	}

	public ButtonBila getBotonModificar() {
		return botonModificar;
	}

	public TableViewBila<ItemTablaSocios> getTablaSocios() {
		return tablaSocios;
	}

	public Label getLabelSeleccionados() {
		return labelSeleccionados;
	}

	public TextFieldBila getTextoNombre() {
		return textoNombre;
	}

	public CheckBox getCheckSeleccionarTodos() {
		return checkSeleccionarTodos;
	}

	public PantallaListaSocios getPantalla() {
		return pantalla;
	}

}
