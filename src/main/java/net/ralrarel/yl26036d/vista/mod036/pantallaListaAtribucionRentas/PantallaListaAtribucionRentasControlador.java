/*
 * Controller behind the FXML view that lists ItemTablaAtribuciones rows. It receives the injected
 * header fields, check controls, buttons and table, and passes every user action to the screen
 * object that was current when this controller was built. Table clicks and the New, Modify and
 * Delete buttons become ejecutarAction calls with the command strings "NUEVO", "ABRIR" or
 * "ELIMINAR", so those strings must match what the screen accepts. Accept saves through grabar and
 * shows the summary screen only when grabar returns true, while Cancel shows it at once. The
 * getters let the screen read and fill the injected controls.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.tableViewBila.TableViewBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;

public class PantallaListaAtribucionRentasControlador {

    /*
     * ATRIBUTOS MAPEADOS DEL FXML
     */
    @FXML
    private ChecksControl checkDirectaSimplificada;

    @FXML
    private Label labelTotal;

    @FXML
    private AnchorPane PantallaListaAtribucionRentas;

    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private ButtonBila botonCancelar;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private ButtonBila botonEliminar;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private ButtonBila botonNuevo;

    @FXML
    private TextFieldBila textoEjercicio;

    @FXML
    private ChecksControl checkObligadoPF;

    /**
     * The double-click handler checks this table's selection model before it asks the screen to
     * open an entry.
     */
    @FXML
    private TableViewBila<ItemTablaAtribuciones> tablaAtribuciones;

    /**
     * The selection column holds one CheckBox value per row.
     */
    @FXML
    private TableColumn<ItemTablaAtribuciones, CheckBox> columnaSeleccionar;

    @FXML
    private TableColumn<ItemTablaAtribuciones, String> columnaNIF;

    @FXML
    private TableColumn<ItemTablaAtribuciones, String> columnaRazonSocial;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private ButtonBila botonModificar;

    @FXML
    private Label labelSeleccionados;

    @FXML
    private ButtonBila botonAceptar;

    @FXML
    private ChecksControl checkDirectaNormal;

    /**
     * METODO DE CLICK DEL RATON ASOCIADO A LA TABLA
     */
    @FXML
    void handleClickTabla(MouseEvent event) {
        // Every click, single or double, clears the shared error list and has the screen recompute
        // its totals before the click count is checked.
        ListaErrores.vaciarLista();
        pantalla.actualizarTotales();
        // Only a double click (click count 2 or more) with a row selected opens it. A single
        // click, or a double click while nothing is selected, stops after the refresh.
        if (event.getClickCount() > 1) {
            if (tablaAtribuciones.getSelectionModel().getSelectedItem() != null) {
                pantalla.ejecutarAction("ABRIR");
            }
        }
    }

    /**
     * METODOS ASOCIADOS A LOS BOTONES DE LA TABLA
     */
    @FXML
    void handleBotonNuevaAtribucion(ActionEvent event) {
        // The three button handlers send only a command string and leave the error list as it is,
        // unlike the table click.
        pantalla.ejecutarAction("NUEVO");
    }

    @FXML
    void handleBotonModificaAtribucion(ActionEvent event) {
        // Sends the same "ABRIR" command as a double click on the table, so both go through one
        // path in the screen.
        pantalla.ejecutarAction("ABRIR");
    }

    @FXML
    void handleBotonEliminarAtribucion(ActionEvent event) {
        pantalla.ejecutarAction("ELIMINAR");
    }

    /*
     * METODOS ASOCIADOS A LOS BOTONES ACEPTAR Y CANCELAR
     */
    @FXML
    void handleBotonAceptar(ActionEvent event) {
        // The error list is emptied first, so nothing from earlier actions is in it when grabar
        // runs.
        ListaErrores.vaciarLista();
        if (pantalla.grabar()) {
            // On success only the class name is passed, while Cancel also passes the header and
            // the declaration. A false result from grabar keeps this screen shown.
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen");
        }
    }

    @FXML
    void handleBotonCancelar(ActionEvent event) {
        ListaErrores.vaciarLista();
        // Goes to the summary without calling grabar and hands back the screen's header and
        // declaration objects.
        CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
    }
    /*
     * HASTA AQUI METODOS MAPEADOS
     */

    /*
     * ELEMENTOS AUXILIARES
     */
    private CheckBox checkSeleccionarTodos = new CheckBox();

    /*
     * REFERENCIA A LA PANTALLA
     */
    private PantallaListaAtribucionRentas pantalla = (PantallaListaAtribucionRentas) CargaInicial.getPantallaActualMostrada();
    /*
     * HASTA AQUI OBJETOS REFERENCIAS
     */

    /*
     * GETTERS
     */
    public ChecksControl getCheckDirectaSimplificada() {
        return checkDirectaSimplificada;
    }

    /**
     * These getters return the controls injected by the FXML loader, so they return null if called
     * before loading has finished.
     */
    public Label getLabelTotal() {
        return labelTotal;
    }

    public TextFieldBila getTextoPeriodo() {
        return textoPeriodo;
    }

    public ButtonBila getBotonCancelar() {
        return botonCancelar;
    }

    public TextFieldBila getTextoTipoDeclaracion() {
        return textoTipoDeclaracion;
    }

    public ButtonBila getBotonEliminar() {
        return botonEliminar;
    }

    public TextFieldBila getTextoNombreRazon() {
        return textoNombreRazon;
    }

    public TextFieldBila getTextoDeclaranteNif() {
        return textoDeclaranteNif;
    }

    public ButtonBila getBotonNuevo() {
        return botonNuevo;
    }

    public TextFieldBila getTextoEjercicio() {
        return textoEjercicio;
    }

    public ChecksControl getCheckObligadoPF() {
        return checkObligadoPF;
    }

    public TableViewBila<ItemTablaAtribuciones> getTablaAtribuciones() {
        return tablaAtribuciones;
    }

    public TableColumn<ItemTablaAtribuciones, CheckBox> getColumnaSeleccionar() {
        return columnaSeleccionar;
    }

    public TableColumn<ItemTablaAtribuciones, String> getColumnaNIF() {
        return columnaNIF;
    }

    public TableColumn<ItemTablaAtribuciones, String> getColumnaRazonSocial() {
        return columnaRazonSocial;
    }

    public TextFieldBila getTextoModelo() {
        return textoModelo;
    }

    public ButtonBila getBotonModificar() {
        return botonModificar;
    }

    public Label getLabelSeleccionados() {
        return labelSeleccionados;
    }

    public ButtonBila getBotonAceptar() {
        return botonAceptar;
    }

    public ChecksControl getCheckDirectaNormal() {
        return checkDirectaNormal;
    }

    /**
     * The select-all box is created by this controller rather than injected from the FXML, and
     * this getter is the only way other code can reach it.
     */
    public CheckBox getCheckSeleccionarTodos() {
        return checkSeleccionarTodos;
    }

    public AnchorPane getPantallaListaAtribucionRentas() {
        return PantallaListaAtribucionRentas;
    }

    /**
     * The pantalla field is read and cast when the controller is constructed. A
     * PantallaListaAtribucionRentas must be the screen being shown at that moment, or the cast
     * throws ClassCastException.
     */
    public PantallaListaAtribucionRentas getPantalla() {
        return pantalla;
    }
    /*
     * HASTA AQUI GETTERS
     */
}
