/*
 * Controller for the participant list screen. Table clicks and button presses become action names
 * handed to the current PantallaListaParticipes, which does the actual work, and public getters
 * expose the injected controls so other code can fill and read them. The screen object is fetched
 * once, at construction, from the screen CargaInicial currently shows, so the controller must be
 * created while that screen is the one shown. Accepting saves through the screen and only then
 * returns to the summary; cancelling returns without saving. Every handler except delete first
 * clears the shared error list.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.tableViewBila.TableViewBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;

public class PantallaListaParticipesControlador {

	@FXML
	private TextFieldBila textoPeriodo;

	@FXML
	private TextFieldBila textoNombreRazon;

	@FXML
	private TextFieldBila textoDeclaranteNif;

	@FXML
	private TableColumn<ItemTablaParticipes, CheckBox> columnaSeleccionar;

	@FXML
	private TableColumn<ItemTablaParticipes, String> columnaNIF;

	@FXML
	private TableColumn<ItemTablaParticipes, String> columnaRazonSocial;

	@FXML
	private TableColumn<ItemTablaParticipes, String> columnaParticipacion;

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
	private TableViewBila<ItemTablaParticipes> tablaParticipes;

	@FXML
	private Label labelSeleccionados;

	@FXML
	private TextFieldBila textoNombre;

	@FXML
	private ButtonBila botonAceptar;

	@FXML
	private CheckBoxBila checkComunidadBienes;

	@FXML
	private CheckBoxBila checkSociedadCivil;

	@FXML
	private CheckBoxBila checkHereciaYacente;

	@FXML
	private CheckBoxBila checkComunidadHereditaria;

	@FXML
	private CheckBoxBila checkOtras;

	/**
	 * Built in code rather than injected from FXML, so it exists from construction and is
	 * reachable only through its getter; nothing in this class places it in the scene.
	 */
	private CheckBox checkSeleccionarTodos = new CheckBox();

	private PantallaListaParticipes pantalla = (PantallaListaParticipes) CargaInicial.getPantallaActualMostrada();

	// Actualiza los totales y, con doble clic sobre una fila, abre el partícipe seleccionado
	@FXML
	void handleClickTabla(MouseEvent event) {
		ListaErrores.vaciarLista();
		// Totals are refreshed on every click, not just on double clicks.
		pantalla.actualizarTotales();

		// getClickCount counts rapid successive clicks, so a triple click also opens; the null
		// check ignores clicks made while no row is selected.
		if (event.getClickCount() > 1) {
			if (tablaParticipes.getSelectionModel().getSelectedItem() != null) {
				pantalla.ejecutarAction("ABRIR");
			}
		}

	}

	@FXML
	void handleBotonNuevoParticipe(ActionEvent event) {
		pantalla.ejecutarAction("NUEVO");

	}

	@FXML
	void handleBotonModificaParticipe(ActionEvent event) {
		// Uses the same action name as a double click, so both routes open the selected
		// participant through one path in the screen.
		pantalla.ejecutarAction("ABRIR");

	}

	@FXML
	void handleBotonEliminarParticipe(ActionEvent event) {
		// Unlike the other handlers, the error list is not cleared before dispatching.
		pantalla.ejecutarAction("ELIMINAR");
	}

	@FXML
	void handleBotonAceptar(ActionEvent event) {
		ListaErrores.vaciarLista();
		// grabar reports success as a boolean; on false the handler does nothing more, so the user
		// stays on this screen.
		if (pantalla.grabar()) {
			// The summary screen is named by its fully qualified class name and receives the
			// header first and the declaration second.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
					new Object[]{pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
		}
	}

	@FXML
	void handleBotonCancelar(ActionEvent event) {
		ListaErrores.vaciarLista();
		// Leaves without calling grabar, so this handler saves nothing; the summary gets the same
		// two arguments, in the same order, as on accept.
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

	public TableColumn<ItemTablaParticipes, CheckBox> getColumnaSeleccionar() {
		return columnaSeleccionar;
	}

	public TableColumn<ItemTablaParticipes, String> getColumnaNIF() {
		return columnaNIF;
	}

	public TableColumn<ItemTablaParticipes, String> getColumnaRazonSocial() {
		return columnaRazonSocial;
	}

	public TableColumn<ItemTablaParticipes, String> getColumnaParticipacion() {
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

	public TableViewBila<ItemTablaParticipes> getTablaParticipes() {
		return tablaParticipes;
	}

	public Label getLabelSeleccionados() {
		return labelSeleccionados;
	}

	public TextFieldBila getTextoNombre() {
		return textoNombre;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public CheckBox getCheckSeleccionarTodos() {
		return checkSeleccionarTodos;
	}

	public CheckBoxBila getCheckComunidadBienes() {
		return checkComunidadBienes;
	}

	public CheckBoxBila getCheckSociedadCivil() {
		return checkSociedadCivil;
	}

	public CheckBoxBila getCheckHereciaYacente() {
		return checkHereciaYacente;
	}

	public CheckBoxBila getCheckComunidadHereditaria() {
		return checkComunidadHereditaria;
	}

	public CheckBoxBila getCheckOtras() {
		return checkOtras;
	}

	public PantallaListaParticipes getPantalla() {
		return pantalla;
	}

}
