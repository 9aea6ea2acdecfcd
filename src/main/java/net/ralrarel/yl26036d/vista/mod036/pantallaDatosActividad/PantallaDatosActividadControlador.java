/*
 * Controller for the activity data screen. It covers the activity fields, its location fields and
 * a table of premises (ItemTablaLocales) with new, modify and delete buttons. Every handler
 * delegates to the PantallaDatosActividad object that was current when the controller was created.
 * Accept saves and then navigates here, while Cancel leaves both the cancelling and any navigation
 * to that object. The table buttons and a double-click send the command strings "NUEVO", "ABRIR"
 * and "ELIMINAR" to its ejecutarAction method. The getters expose the injected controls; there are
 * no setters, so only FXML injection assigns them.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonContextMenuBila.ButtonContextMenuBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.hyperLinkBila.HyperLinkBila;
import net.ralrarel.bila.n4li.javaFX.componentes.tableViewBila.TableViewBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.ItemTablaLocales;

public class PantallaDatosActividadControlador{
	@FXML
    private AnchorPane PantallaDatosActividad;
	
    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private TextFieldBila textoEjercicio;

    @FXML
    private TextFieldBila textoEpigrafe;

    @FXML
    private ButtonContextMenuBila botonEpigrafes;

    @FXML
    private TextFieldBila textoDescripcion;

    @FXML
    private DatePickerBila fechaInicio;

    @FXML
    private CheckBoxBila checkFueraLocal;

    @FXML
    private ButtonBila botonIRPFeIVA;

    @FXML
    private CheckBoxBila checkAlta;

    @FXML
    private CheckBoxBila checkBaja;

    @FXML
    private ComboBoxBila comboProvincias;

    @FXML
    private DatePickerBila fecha;

    @FXML
    private ComboBoxBila comboMunicipios;

    @FXML
    private TextNumerico textoCodigoPostal;

    @FXML
    private TextFieldBila textoProvincia;
    
    @FXML
    private TextFieldBila textoMunicipio;
    
    @FXML
    private TextFieldBila textoNumReferenciaAlta;

    @FXML
    private HyperLinkBila hlinkIAE;

    @FXML
    private TableViewBila<ItemTablaLocales> tablaLocales;

    @FXML
    private TableColumn<ItemTablaLocales, CheckBox> columnaSeleccionar;

    @FXML
    private TableColumn<ItemTablaLocales, String> columnaTipo;

    @FXML
    private TableColumn<ItemTablaLocales, String> columnaCausa;

    @FXML
    private TableColumn<ItemTablaLocales, String> columnaDireccion;

    @FXML
    private TableColumn<ItemTablaLocales, String> columnaFecha;

    @FXML
    private Label labelSeleccionados;

    @FXML
    private Label labelTotal;

    @FXML
    private Label labelCircunstancia;

    @FXML
    private Label labelTituloCircunstancia;

    @FXML
    private Label labelLugarNota;

    @FXML
    private Label labelMunicipio;

    @FXML
    private ButtonBila botonNuevo;

    @FXML
    private ButtonBila botonModificar;

    @FXML
    private ButtonBila botonEliminar;

    @FXML
    private ButtonBila botonAceptar;

    @FXML
    private ButtonBila botonCancelar;
    
    /**
     * Built in code rather than injected, so it exists and is non-null from construction, before
     * and regardless of the FXML load; other code reaches it only through its getter.
     */
    private CheckBox checkSeleccionarTodos=new CheckBox();
    
    /**
     * Resolved when the controller is instantiated, so the current screen must already be a
     * PantallaDatosActividad; any other type makes the cast throw ClassCastException.
     */
    private PantallaDatosActividad pantalla=(PantallaDatosActividad)CargaInicial.getPantallaActualMostrada();
    
    
    @FXML
    void handleBotonAceptar(ActionEvent event) {
    	// Errors are cleared first, so what the screen shows after grabar() comes from this save
    	// attempt only.
    	ListaErrores.vaciarLista();
    	if (pantalla.grabar()) {
    		// Goes back to the activity list with the summary as origin, header, declaration and the
    		// activity just saved, in that order. When grabar() returns false, the user stays on this screen.
    		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades"
    				+ ".PantallaListaActividades", new Object[] {"net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion()
    						, pantalla.getDeclaracion(), pantalla.getActividad()});
    	}
    }

    @FXML
    void handleBotonCancelar(ActionEvent event) {
    	ListaErrores.vaciarLista();
    	// Unlike Accept, no navigation happens here; whatever cancelar() does decides which screen
    	// follows.
    	pantalla.cancelar();
    }

    @FXML
    void handleBotonNuevoLocal(ActionEvent event) {
    	// Each of the three table buttons maps to a fixed command string, which ejecutarAction
    	// interprets; changing a string here must match that method.
    	pantalla.ejecutarAction("NUEVO");
    }

    @FXML
    void handleBotonModificaLocal(ActionEvent event) {
    	pantalla.ejecutarAction("ABRIR");
    }

    @FXML
    void handleBotonEliminarLocal(ActionEvent event) {
    	pantalla.ejecutarAction("ELIMINAR");
    }

    @FXML
    void handleClickTabla(MouseEvent event) {
    	// Any click, single or double, first clears errors and recomputes the totals, so the
    	// selection labels stay current even when nothing is opened.
    	ListaErrores.vaciarLista();
    	pantalla.actualizarTotales();
    	// A row is opened only for a multi-click with a selected item. For example, a double-click
    	// (count 2) on an empty area with nothing selected refreshes the totals and stops there; a
    	// single click (count 1) on a row never opens it.
    	if (event.getClickCount()>1 && tablaLocales.getSelectionModel().getSelectedItem()!=null) { 
    		pantalla.ejecutarAction("ABRIR");
    	}
    }
    
    @FXML
    void handleBotonAbrirLista(ActionEvent event) {
		// Same call as handleBotonEpigrafes, so both controls open the same heading selection
		// screen.
		pantalla.mostrarPantallaSeleccionEpigrafe();
	}

    @FXML
    void handleBotonTraerDeclarante(ActionEvent event) {
    	// Delegated unchanged; this handler does not clear the error list first.
    	pantalla.mismoActividadPrincipal();
    }

    @FXML
    void handleBotonEpigrafes(ActionEvent event) {
    	pantalla.mostrarPantallaSeleccionEpigrafe();
    }
    
    @FXML
    void handleBotonIRPFeIVA(ActionEvent event) {
    	// The error list is emptied before the IRPF and IVA screen opens, so messages from this
    	// screen do not carry over into it.
    	ListaErrores.vaciarLista();
    	pantalla.mostrarPantallaIRPFeIVA();
    }

	/**
	 * Read-only accessors; the returned controls are the live nodes in the scene, so changes made
	 * through them show immediately.
	 */
	public AnchorPane getPantallaDatosActividad() {
		return PantallaDatosActividad;
	}

	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public TextFieldBila getTextoEpigrafe() {
		return textoEpigrafe;
	}

	public ButtonContextMenuBila getBotonEpigrafes() {
		return botonEpigrafes;
	}

	public TextFieldBila getTextoDescripcion() {
		return textoDescripcion;
	}

	public DatePickerBila getFechaInicio() {
		return fechaInicio;
	}

	public CheckBoxBila getCheckFueraLocal() {
		return checkFueraLocal;
	}

	public ButtonBila getBotonIRPFeIVA() {
		return botonIRPFeIVA;
	}

	public CheckBoxBila getCheckAlta() {
		return checkAlta;
	}

	public CheckBoxBila getCheckBaja() {
		return checkBaja;
	}

	public ComboBoxBila getComboProvincias() {
		return comboProvincias;
	}

	public DatePickerBila getFecha() {
		return fecha;
	}

	public ComboBoxBila getComboMunicipios() {
		return comboMunicipios;
	}

	public TextNumerico getTextoCodigoPostal() {
		return textoCodigoPostal;
	}

	public TextFieldBila getTextoNumReferenciaAlta() {
		return textoNumReferenciaAlta;
	}

	public HyperLinkBila getHlinkIAE() {
		return hlinkIAE;
	}

	public TableViewBila<ItemTablaLocales> getTablaLocales() {
		return tablaLocales;
	}

	public TableColumn<ItemTablaLocales, CheckBox> getColumnaSeleccionar() {
		return columnaSeleccionar;
	}

	public TableColumn<ItemTablaLocales, String> getColumnaTipo() {
		return columnaTipo;
	}

	public TableColumn<ItemTablaLocales, String> getColumnaCausa() {
		return columnaCausa;
	}

	public TableColumn<ItemTablaLocales, String> getColumnaDireccion() {
		return columnaDireccion;
	}

	public TableColumn<ItemTablaLocales, String> getColumnaFecha() {
		return columnaFecha;
	}

	public Label getLabelSeleccionados() {
		return labelSeleccionados;
	}

	public Label getLabelTotal() {
		return labelTotal;
	}

	public Label getLabelCircunstancia() {
		return labelCircunstancia;
	}

	public Label getLabelTituloCircunstancia() {
		return labelTituloCircunstancia;
	}

	public Label getLabelLugarNota() {
		return labelLugarNota;
	}

	public Label getLabelMunicipio() {
		return labelMunicipio;
	}

	public ButtonBila getBotonNuevo() {
		return botonNuevo;
	}

	public ButtonBila getBotonModificar() {
		return botonModificar;
	}

	public ButtonBila getBotonEliminar() {
		return botonEliminar;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	/**
	 * Returns the select-all check box created in this class, not one taken from the FXML.
	 */
	public CheckBox getCheckSeleccionarTodos() {
		return checkSeleccionarTodos;
	}

	public TextFieldBila getTextoProvincia() {
		return textoProvincia;
	}

	public TextFieldBila getTextoMunicipio() {
		return textoMunicipio;
	}
	
	
}
