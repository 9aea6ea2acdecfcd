/*
 * Backs the titular list view: FXML injects the annotated controls, and each handler passes the
 * user's action to the PantallaListaTitular screen that was current when this controller was
 * built. The three buttons send the action names NUEVO, ABRIR and ELIMINAR to ejecutarAction. A
 * table click clears errors and refreshes totals; a double click on a selected row also opens it,
 * unless checkSinCambios or checkSinObligacion is ticked. Salir saves through the screen and moves
 * to the summary screen only when grabar reports success. The getters expose the injected controls
 * and the select-all check box to other code.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular;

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
import net.ralrarel.yl26036d.entidades.ItemTablaTitular;

public class PantallaListaTitularControlador {


    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private TableColumn<ItemTablaTitular, CheckBox> columnaSeleccionar;

    @FXML
    private TableColumn<ItemTablaTitular, String> columnaNIF;

    @FXML
    private TableColumn<ItemTablaTitular, String> columnaRazonSocial;

    @FXML
    private TableColumn<ItemTablaTitular, String> columnaParticipacion;

    @FXML
    private TableColumn<ItemTablaTitular, String> columnaCodPais;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private Label labelTotal;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private ButtonBila botonEliminar;

    @FXML
    private AnchorPane pantallaDatosTitular;

    @FXML
    private ButtonBila botonNuevo;

    @FXML
    private TextFieldBila textoEjercicio;

    @FXML
    private TextFieldBilaNif textoNif;

    @FXML
    private CheckBoxBila checkSinCambios;

    @FXML
    private CheckBoxBila checkSinObligacion;

    @FXML
    private ButtonBila botonModificar;

    @FXML
    private TableViewBila<ItemTablaTitular> tablaTitular;

    @FXML
    private Label labelSeleccionados;

	@FXML
	private TextFieldBila textoNombre;

    @FXML
    private ButtonBila botonSalir;

    /**
     * Not injected from FXML but created with the controller, so getCheckSeleccionarTodos never
     * returns null.
     */
    private CheckBox checkSeleccionarTodos = new CheckBox();
    private PantallaListaTitular pantalla;
    
    /**
     * The cast requires the screen that CargaInicial reports as currently shown to be a
     * PantallaListaTitular when this controller is constructed; any other screen type throws
     * ClassCastException here.
     */
    public PantallaListaTitularControlador(){
    	pantalla = (PantallaListaTitular) CargaInicial.getPantallaActualMostrada();
    }


    @FXML
    void handleClickTabla(MouseEvent event) {
        // Every click, single or double, clears earlier errors and recomputes the totals before
        // any check on whether to open a row.
        ListaErrores.vaciarLista();
        pantalla.actualizarTotales();

        // Opening is blocked while either check box is selected. For example, a double click
        // (click count 2) on a selected row with both boxes cleared runs ABRIR. The same double
        // click with either box ticked only refreshes the totals.
        if (!getCheckSinCambios().isSelected() && !getCheckSinObligacion().isSelected()) {
            // si hace doble click sobre una fila seleccionada, se abre el titular
            if (event.getClickCount() > 1 && tablaTitular.getSelectionModel().getSelectedItem() != null) {
                pantalla.ejecutarAction("ABRIR");
            }
        }
    }


    @FXML
    void handleBotonNuevoTitular(ActionEvent event) {
    	pantalla.ejecutarAction("NUEVO");
    }

    @FXML
    void handleBotonModificaTitular(ActionEvent event) {
    	// Runs the same action as a double click, but without checking the two check boxes or
    	// whether a row is selected.
    	pantalla.ejecutarAction("ABRIR");
    }

    @FXML
    void handleBotonEliminarTitular(ActionEvent event) {
    	pantalla.ejecutarAction("ELIMINAR");
    }

    /**
     * Graba la declaracion y, si se ha grabado, muestra la pantalla de resumen
     *
     * @param event
     */
    @FXML
    void handleBotonSalir(ActionEvent event) {
        // Clearing first means that only errors raised by this save remain in ListaErrores.
        ListaErrores.vaciarLista();
        // When grabar returns false the user stays on this screen. On success the summary screen
        // receives the header and declaration objects this screen holds.
        if(pantalla.grabar()){
        	CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
        }
    }


	// Getter
    public TextFieldBila getTextoPeriodo() {
        return textoPeriodo;
    }

    public TextFieldBila getTextoNombreRazon() {
        return textoNombreRazon;
    }

    public TextFieldBila getTextoDeclaranteNif() {
        return textoDeclaranteNif;
    }

    public TableColumn<ItemTablaTitular, CheckBox> getColumnaSeleccionar() {
        return columnaSeleccionar;
    }

    public TableColumn<ItemTablaTitular, String> getColumnaNIF() {
        return columnaNIF;
    }

    public TableColumn<ItemTablaTitular, String> getColumnaRazonSocial() {
        return columnaRazonSocial;
    }

    public TableColumn<ItemTablaTitular, String> getColumnaParticipacion() {
        return columnaParticipacion;
    }

    public TableColumn<ItemTablaTitular, String> getColumnaCodPais() {
        return columnaCodPais;
    }

    /**
     * Read by handleClickTabla to decide whether a double click may open a titular.
     */
    public CheckBoxBila getCheckSinCambios() {
        return checkSinCambios;
    }

    /**
     * Replaces the injected check box; handleClickTabla then reads whichever instance was set
     * here.
     */
    public void setChecksinCambios(CheckBoxBila checkSinCambios) {
        this.checkSinCambios = checkSinCambios;
    }

    public CheckBoxBila getCheckSinObligacion() {
        return checkSinObligacion;
    }

    public void setChecksinObligacion(CheckBoxBila checkSinObligacion) {
        this.checkSinObligacion = checkSinObligacion;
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

    public AnchorPane getPantallaDatosTitular() {
        return pantallaDatosTitular;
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

    public TableViewBila<ItemTablaTitular> getTablaTitular() {
        return tablaTitular;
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


	public PantallaListaTitular getPantalla() {
		return pantalla;
	}
}
