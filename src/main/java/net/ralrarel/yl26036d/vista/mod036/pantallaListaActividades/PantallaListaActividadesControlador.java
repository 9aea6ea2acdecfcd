/*
 * Controller for the activity list screen, which has a table of activities, selection and total
 * labels, and new, modify, delete, accept and cancel buttons. The new, modify and delete buttons,
 * and a qualifying double click on the table, pass a command string to the current
 * PantallaListaActividades through ejecutarAction. Accept and cancel both go to PantallaResumen,
 * but accept does so only after grabar succeeds. Every table click makes the screen recompute its
 * totals. The screen object is also the one that fills and reads the injected controls through the
 * accessors.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades;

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
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;

public class PantallaListaActividadesControlador {

	/**
	 * Each annotated field is injected by FXMLLoader from the fx:id of the same name, including
	 * the typed table and its columns.
	 */
	@FXML
	private Label labelTotal;
	@FXML
	private ButtonBila botonCancelar;
	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private TextFieldBila textoTipoDeclaracion;
	@FXML
	private ButtonBila botonEliminar;
	@FXML
	private TableViewBila<ItemTablaActividades> tablaActividades;
	@FXML
	private TableColumn<ItemTablaActividades, CheckBox> columnaSeleccionar;
	@FXML
	private TableColumn<ItemTablaActividades, String> columnaEpigrafeCodigo;
	@FXML
	private TableColumn<ItemTablaActividades, String> columnaDescripcion;
	@FXML
	private TableColumn<ItemTablaActividades, String> columnaFechaInicio;
	@FXML
	private TextFieldBila textoActividad;
	@FXML
	private TextFieldBila textoNombreRazon;
	@FXML
	private ButtonBila botonNuevo;
	@FXML
	private TextFieldBila textoDeclaranteNif;
	@FXML
	private TextFieldBila textoCodActividad;
	@FXML
	private TextFieldBila textoEjercicio;
	/**
	 * The capitalised name must match the fx:id exactly for injection to work.
	 */
	@FXML
	private AnchorPane PantallaListaOperaciones;
	@FXML
	private CheckBoxBila checkNoExento;
	@FXML
	private TextFieldBila textoModelo;
	@FXML
	private ButtonBila botonModificar;
	@FXML
	private Label labelSeleccionados;
	@FXML
	private ButtonBila botonAceptar;

	/**
	 * Not annotated, so FXML never injects it. It is created here, exists before loading, and is
	 * reachable only through its accessors.
	 */
	private CheckBox checkSeleccionarTodos = new CheckBox();
	/**
	 * Bound once, when the controller is constructed, to the screen CargaInicial reports as
	 * current. If that screen is of another type, the cast throws ClassCastException.
	 */
	private PantallaListaActividades pantalla = 
			(PantallaListaActividades)CargaInicial.getPantallaActualMostrada();

    /**
     * The three buttons differ only in the command string ("NUEVO", "ABRIR", "ELIMINAR") they
     * pass. How each command acts is up to the screen object.
     */
    @FXML
    void handleBotonNuevaActividad(ActionEvent event) {
    	pantalla.ejecutarAction("NUEVO");
    }

    @FXML
    void handleBotonModificaActividad(ActionEvent event) {
    	pantalla.ejecutarAction("ABRIR");
    }

    @FXML
    void handleBotonEliminarActividad(ActionEvent event) {
    	pantalla.ejecutarAction("ELIMINAR");
    }
    
    @FXML
    void handleBotonAceptar(ActionEvent event) {
		ListaErrores.vaciarLista();
		// When grabar returns false, the user stays on the list. On true, PantallaResumen is
		// opened with an empty argument array, whereas cancel passes the header and the
		// declaration.
		if ( pantalla.grabar() ) {
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[] {});
		}
	}

    @FXML
    void handleBotonCancelar(ActionEvent event) {
		ListaErrores.vaciarLista();
		// Cancel skips grabar, so changes to the list are not saved before the summary screen is
		// shown again.
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", 
				new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
    }

    @FXML
    void handleClickTabla(MouseEvent event) {
		// Errors are cleared and totals are recomputed on every click, single or double, so the
		// selected and total labels follow changes made in the table.
		ListaErrores.vaciarLista();
    	pantalla.actualizarTotales();
		/*Si la pantalla No es de exentos, no podemos abrir la actividad */
		if ( !getCheckNoExento().isSelected() ) {
	    	if ( event.getClickCount() > 1 ) {
	    		if ( tablaActividades.getSelectionModel().getSelectedItem() != null ) {
	    			pantalla.ejecutarAction("ABRIR");
				}
			}
		}
    }
    
	/**
	 * Plain accessors used by the screen object. A setter changes only the reference held here,
	 * not the control shown on screen.
	 */
	public Label getLabelTotal() {
		return labelTotal;
	}

	public void setLabelTotal(Label labelTotal) {
		this.labelTotal = labelTotal;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	public void setBotonCancelar(ButtonBila botonCancelar) {
		this.botonCancelar = botonCancelar;
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public void setTextoPeriodo(TextFieldBila textoPeriodo) {
		this.textoPeriodo = textoPeriodo;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public void setTextoTipoDeclaracion(TextFieldBila textoTipoDeclaracion) {
		this.textoTipoDeclaracion = textoTipoDeclaracion;
	}

	public ButtonBila getBotonEliminar() {
		return botonEliminar;
	}

	public void setBotonEliminar(ButtonBila botonEliminar) {
		this.botonEliminar = botonEliminar;
	}

	public TableViewBila<ItemTablaActividades> getTablaActividades() {
		return tablaActividades;
	}

	public void setTablaActividades(TableViewBila<ItemTablaActividades> tablaActividades) {
		this.tablaActividades = tablaActividades;
	}

	public TableColumn<ItemTablaActividades, CheckBox> getColumnaSeleccionar() {
		return columnaSeleccionar;
	}

	public void setColumnaSeleccionar(TableColumn<ItemTablaActividades, CheckBox> columnaSeleccionar) {
		this.columnaSeleccionar = columnaSeleccionar;
	}

	public TableColumn<ItemTablaActividades, String> getColumnaEpigrafeCodigo() {
		return columnaEpigrafeCodigo;
	}

	public void setColumnaEpigrafeCodigo(TableColumn<ItemTablaActividades, String> columnaEpigrafeCodigo) {
		this.columnaEpigrafeCodigo = columnaEpigrafeCodigo;
	}

	public TableColumn<ItemTablaActividades, String> getColumnaDescripcion() {
		return columnaDescripcion;
	}

	public void setColumnaDescripcion(TableColumn<ItemTablaActividades, String> columnaDescripcion) {
		this.columnaDescripcion = columnaDescripcion;
	}

	public TableColumn<ItemTablaActividades, String> getColumnaFechaInicio() {
		return columnaFechaInicio;
	}

	public void setColumnaFechaInicio(TableColumn<ItemTablaActividades, String> columnaFechaInicio) {
		this.columnaFechaInicio = columnaFechaInicio;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	public void setTextoActividad(TextFieldBila textoActividad) {
		this.textoActividad = textoActividad;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public void setTextoNombreRazon(TextFieldBila textoNombreRazon) {
		this.textoNombreRazon = textoNombreRazon;
	}

	public ButtonBila getBotonNuevo() {
		return botonNuevo;
	}

	public void setBotonNuevo(ButtonBila botonNuevo) {
		this.botonNuevo = botonNuevo;
	}

	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public void setTextoDeclaranteNif(TextFieldBila textoDeclaranteNif) {
		this.textoDeclaranteNif = textoDeclaranteNif;
	}

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public void setTextoCodActividad(TextFieldBila textoCodActividad) {
		this.textoCodActividad = textoCodActividad;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public void setTextoEjercicio(TextFieldBila textoEjercicio) {
		this.textoEjercicio = textoEjercicio;
	}

	public AnchorPane getPantallaListaOperaciones() {
		return PantallaListaOperaciones;
	}

	/**
	 * No "this." is needed here, because the parameter's lowercase name differs from the
	 * capitalised field name.
	 */
	public void setPantallaListaOperaciones(AnchorPane pantallaListaOperaciones) {
		PantallaListaOperaciones = pantallaListaOperaciones;
	}

	public CheckBoxBila getCheckNoExento() {
		return checkNoExento;
	}

	public void setCheckNoExento(CheckBoxBila checkNoExento) {
		this.checkNoExento = checkNoExento;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public void setTextoModelo(TextFieldBila textoModelo) {
		this.textoModelo = textoModelo;
	}

	public ButtonBila getBotonModificar() {
		return botonModificar;
	}

	public void setBotonModificar(ButtonBila botonModificar) {
		this.botonModificar = botonModificar;
	}

	public Label getLabelSeleccionados() {
		return labelSeleccionados;
	}

	public void setLabelSeleccionados(Label labelSeleccionados) {
		this.labelSeleccionados = labelSeleccionados;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public void setBotonAceptar(ButtonBila botonAceptar) {
		this.botonAceptar = botonAceptar;
	}

	public CheckBox getCheckSeleccionarTodos() {
		return checkSeleccionarTodos;
	}

	public void setCheckSeleccionarTodos(CheckBox checkSeleccionarTodos) {
		this.checkSeleccionarTodos = checkSeleccionarTodos;
	}

}
