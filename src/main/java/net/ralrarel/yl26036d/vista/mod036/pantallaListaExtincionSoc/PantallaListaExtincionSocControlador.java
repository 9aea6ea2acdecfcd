/*
 * Controller for the FXML view that lists ItemTablaExtincionSoc rows. The view has header fields,
 * an NIF field, four check boxes and a table with selection, NIF, name and participation columns.
 * Every action goes to the screen object captured from CargaInicial at construction: table clicks
 * and the New, Modify and Delete buttons become ejecutarAction calls with "NUEVO", "ABRIR" or
 * "ELIMINAR". Accept saves through grabar and moves to the summary screen only when grabar returns
 * true, while Cancel moves there without saving. Both pass the screen's header and declaration
 * along, and the getters let the screen read and fill the injected controls.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc;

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
import net.ralrarel.yl26036d.entidades.ItemTablaExtincionSoc;

public class PantallaListaExtincionSocControlador {

    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private TableColumn<ItemTablaExtincionSoc, CheckBox> columnaSeleccionar;

    @FXML
    private TableColumn<ItemTablaExtincionSoc, String> columnaNIF;

    @FXML
    private TableColumn<ItemTablaExtincionSoc, String> columnaNombre;

    @FXML
    private TableColumn<ItemTablaExtincionSoc, String> columnaParticipacion;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private Label labelTotal;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private ButtonBila botonEliminar;

    @FXML
    private AnchorPane PantallaListaExtincionSoc;

    @FXML
    private ButtonBila botonNuevo;

    @FXML
    private TextFieldBila textoEjercicio;

    /**
     * This field is a TextFieldBilaNif, unlike the other header fields, which are plain
     * TextFieldBila.
     */
    @FXML
    private TextFieldBilaNif textoNif;

    @FXML
    private ButtonBila botonModificar;

    /**
     * The double-click handler checks this table's selection model before it sends "ABRIR".
     */
    @FXML
    private TableViewBila<ItemTablaExtincionSoc> tablaExtincionSoc;

    @FXML
    private Label labelSeleccionados;

    @FXML
    private TextFieldBila textoTipoOperacion;

    @FXML
    private ButtonBila botonAceptar;

    @FXML
    private ButtonBila botonCancelar;

    /**
     * The four CheckBoxBila fields have no handler in this class, so the screen reaches them only
     * through their getters.
     */
    @FXML
    private CheckBoxBila checkDisolucion;

    @FXML
    private CheckBoxBila checkAbsorcion;

    @FXML
    private CheckBoxBila checkEscision;

    @FXML
    private CheckBoxBila checkOtrasCausas;

    // Elemento Auxiliar para la CheckBox de Seleccionar Todos de la Tabla
    private CheckBox checkSeleccionarTodos = new CheckBox();

    // Referencia a la Pantalla
    private PantallaListaExtincionSoc pantalla = (PantallaListaExtincionSoc)CargaInicial.getPantallaActualMostrada();

    /**
     * Every click clears the shared error list and has the screen recompute its totals before the
     * click count is looked at.
     */
    @FXML
    void handleClickTabla(MouseEvent event) {
        ListaErrores.vaciarLista();
        pantalla.actualizarTotales();
        // A double click (click count 2 or more) opens an entry only when a row is selected. A
        // single click, or a double click with nothing selected, ends after the refresh.
        if (event.getClickCount() > 1) {
            if (tablaExtincionSoc.getSelectionModel().getSelectedItem() != null) {
                pantalla.ejecutarAction("ABRIR");
            }
        }
    }

    /**
     * These three button handlers send only the command string and leave the error list untouched.
     */
    @FXML
    void handleBotonNuevoExtincionSoc(ActionEvent event) {
        pantalla.ejecutarAction("NUEVO");
    }

    /**
     * Sends the same "ABRIR" as a double click on the table, so both go through one path in the
     * screen.
     */
    @FXML
    void handleBotonModificaExtincionSoc(ActionEvent event) {
        pantalla.ejecutarAction("ABRIR");
    }

    @FXML
    void handleBotonEliminarExtincionSoc(ActionEvent event) {
        pantalla.ejecutarAction("ELIMINAR");
    }

    @FXML
    void handleBotonAceptar(ActionEvent event) {
        ListaErrores.vaciarLista();
        // grabar runs after the error list is emptied, and a false result keeps this screen shown.
        if (pantalla.grabar()) {
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
        }
    }

    @FXML
    void handleBotonCancelar(ActionEvent event) {
        ListaErrores.vaciarLista();
        // Returns to the summary without calling grabar, with the same header and declaration
        // arguments that Accept passes.
        CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
    }

    // Métodos getters

    public TextFieldBila getTextoPeriodo() {
        // These getters return the controls injected by the FXML loader, so they are null if
        // called before loading has finished.
        return textoPeriodo;
    }

    public TextFieldBila getTextoNombreRazon() {
        return textoNombreRazon;
    }

    public TextFieldBila getTextoDeclaranteNif() {
        return textoDeclaranteNif;
    }

    public TableColumn<ItemTablaExtincionSoc, CheckBox> getColumnaSeleccionar() {
        return columnaSeleccionar;
    }

    public TableColumn<ItemTablaExtincionSoc, String> getColumnaNIF() {
        return columnaNIF;
    }

    public TableColumn<ItemTablaExtincionSoc, String> getColumnaNombre() {
        return columnaNombre;
    }

    public TextFieldBila getTextoModelo() {
        return textoModelo;
    }

    public TableColumn<ItemTablaExtincionSoc, String> getColumnaParticipacion() {
        return columnaParticipacion;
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

    public AnchorPane getPantallaListaExtincionSoc() {
        return PantallaListaExtincionSoc;
    }

    public ButtonBila getBotonNuevo() {
        return botonNuevo;
    }

    public TextFieldBila getTextoEjercicio() {
        return textoEjercicio;
    }

    public ButtonBila getBotonModificar() {
        return botonModificar;
    }

    public TableViewBila<ItemTablaExtincionSoc> getTablaExtincionSoc() {
        return tablaExtincionSoc;
    }

    public Label getLabelSeleccionados() {
        return labelSeleccionados;
    }

    public TextFieldBila getTextoTipoOperacion() {
        return textoTipoOperacion;
    }

    public ButtonBila getBotonAceptar() {
        return botonAceptar;
    }

    /**
     * The select-all box is created by this controller rather than injected from the FXML, and
     * other code can reach it only through this getter.
     */
    public CheckBox getCheckSeleccionarTodos() {
        return checkSeleccionarTodos;
    }

    public CheckBoxBila getCheckDisolucion() {
        return checkDisolucion;
    }

    public CheckBoxBila getCheckAbsorcion() {
        return checkAbsorcion;
    }

    public CheckBoxBila getCheckEscision() {
        return checkEscision;
    }

    public CheckBoxBila getCheckOtrasCausas() {
        return checkOtrasCausas;
    }

    /**
     * The pantalla field is cast when the controller is constructed. A PantallaListaExtincionSoc
     * must be the screen being shown at that moment, or the cast throws ClassCastException.
     */
    public PantallaListaExtincionSoc getPantalla() {
        return pantalla;
    }

}
