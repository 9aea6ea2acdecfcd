/*
 * Controls a popup that lists Epigrafe records in a table with code and description columns, along
 * with a filter text field, five tabs, accept and cancel buttons, and title and error labels, all
 * injected by FXMLLoader by fx:id. Every handler asks CargaInicial for the screen currently shown,
 * casts it to PantallaPopupEpigrafes and passes the work to it: returning the selected item,
 * closing, filtering or removing the filter. The handlers therefore only work while a
 * PantallaPopupEpigrafes is the current screen, since any other screen makes the cast throw
 * ClassCastException. The getters hand the injected nodes to other code and return null until
 * loading has injected them.
 */
package net.ralrarel.yl26036d.vista.comunes.pantallaPopupEpigrafes;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.input.InputEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.tableViewBila.TableViewBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.Epigrafe;

/**
 * Holds no state of its own beyond the injected nodes, so each handler call reads the current
 * screen afresh.
 */
public class PantallaPopupEpigrafesControlador 
{
	
	//<editor-fold defaultstate="collapsed" desc="Nodos">
   
    //AnchorPane que representa el panel de la pantalla de búsqueda de actividades
    @FXML
    private AnchorPane panelPantallaActividades;

    //TableView con la lista de actividades
    @FXML
    private TableViewBila<Epigrafe> tablaActividades;
    
    //Columna que contiene el código de la actividad
    @FXML
    private TableColumn<Epigrafe,String> columnaCodigo;
    
    //Columna que contiene la descripción de la actividad
    @FXML
    private TableColumn<Epigrafe,String> columnaDescripcion;
    
    //Campo de texto con el que se cribarán las actividades en el TableView
    @FXML
    private TextFieldBila textoFiltro;

    /**
     * FXMLLoader fills these tab fields by matching each field name to an fx:id. No handler in
     * this controller reacts to tab changes, so any tab behaviour has to be attached through the
     * getters.
     */
    @FXML
    private Tab tabTodasLasActividades;
    @FXML
    private Tab tabActividadesIndustriales;
    @FXML
    private Tab tabActividadesProfesionales;
    /**
     * The field name contains an accented í, so the fx:id in the FXML must carry the same
     * character for injection to succeed; otherwise the field stays null.
     */
    @FXML
    private Tab tabActividadesArtísticas;
    @FXML
    private Tab tabActividadesNoIAE;
    @FXML
    private TabPane panelTabs;
    
    //Botón para seleccionar la actividad
    @FXML
    private ButtonBila botonAceptar;
    
    //Botón para abandonar la selección de actividad
    @FXML
    private ButtonBila botonCancelar;
    
    //Etiqueta del título de la ventana de la pantalla de búsqueda de actividades
    @FXML
    private Label labelTitulo;
    
    //Etiqueta donde aparecerán los posibles mensajes de error durante la búsqueda
    @FXML
    private Label labelMensajeError;
    
    //</editor-fold>
    
    
    //<editor-fold defaultstate="collapsed" desc="handles">
    
    /**
     * Acción que se ejecutará cuando se presione el botón "Aceptar".
     */
    @FXML
    protected void handleBotonAceptar(ActionEvent ae) {
        ((PantallaPopupEpigrafes)CargaInicial.getPantallaActualMostrada()).devolverItem();
    }

    /**
     * Acción que se ejecutará cuando se presione el botón "Cancelar".
     */
    @FXML
    protected void handleBotonCancelar(ActionEvent ae) {
        ((PantallaPopupEpigrafes)CargaInicial.getPantallaActualMostrada()).cerrarPantallaListaActividades();
    }

    /**
     * Acción que se ejecutará al introducirse texto de filtrado para el TableView.
     */
    @FXML
    protected void handleFiltrar(InputEvent ie){
        ((PantallaPopupEpigrafes)CargaInicial.getPantallaActualMostrada()).filtrar();
    }
    
    /**
     * Acción que se ejecutará al quitar el filtro del TableView.
     */
    @FXML
    protected void handleBotonQuitarFiltro(ActionEvent ae) {
        ((PantallaPopupEpigrafes)CargaInicial.getPantallaActualMostrada()).quitarFiltro();
    }

    /**
     * Acción que se ejecutará al hacer doble clic sobre un item del TableView.
     */
    @FXML
    protected void handleClickTabla(MouseEvent e) {
        // A single click (count 1) only selects the row and does nothing here. A count of 2 or
        // more, for example a double click, returns the item exactly as the Aceptar button does.
        if(e.getClickCount()>1) {
            ((PantallaPopupEpigrafes)CargaInicial.getPantallaActualMostrada()).devolverItem();
        }
    }

    
    //</editor-fold>
    
    
    //<editor-fold defaultstate="collapsed" desc="Getters">

    //AnchorPane que representa el panel de la pantalla de búsqueda de actividades
    public AnchorPane getPanelPantallaActividades() {
        // Returns the root pane of the popup as injected from the FXML.
        return panelPantallaActividades;
    }

    //Etiqueta del título de la ventana de la pantalla de búsqueda de actividades
    public Label getLabelTitulo() {
        return labelTitulo;
    }
    
    //Etiqueta donde aparecerán los posibles mensajes de error durante la búsqueda
    public Label getLabelMensajeError() {
        return labelMensajeError;
    }

    /**
     * Returns the same tablaActividades field as getTablaActividades, so both getters always give
     * the same table.
     */
    public TableViewBila<Epigrafe> getTablaSeleccionBila() {
        return tablaActividades;
    }

    /**
     * The column is returned unconfigured here; whatever fills its cells must be set by the
     * caller.
     */
    public TableColumn<Epigrafe, String> getColumnaCodigo() {
        return columnaCodigo;
    }

    public TableColumn<Epigrafe, String> getColumnaDescripcion() {
        return columnaDescripcion;
    }

    public ButtonBila getBotonAceptar() {
        return botonAceptar;
    }

    public ButtonBila getBotonCancelar() {
        return botonCancelar;
    }

    public TableViewBila<Epigrafe> getTablaActividades() {
        return tablaActividades;
    }

    public TextFieldBila getTextoFiltro() {
        return textoFiltro;
    }

    public Tab getTabTodasLasActividades() {
        return tabTodasLasActividades;
    }

    public Tab getTabActividadesIndustriales() {
        return tabActividadesIndustriales;
    }

    public Tab getTabActividadesProfesionales() {
        return tabActividadesProfesionales;
    }

    public Tab getTabActividadesArtísticas() {
        return tabActividadesArtísticas;
    }

    public Tab getTabActividadesNoIAE() {
        return tabActividadesNoIAE;
    }

    /**
     * Returns the pane that holds the five tabs, which lets callers read or change the selected
     * tab.
     */
    public TabPane getPanelTabs() {
        return panelTabs;
    }

    //</editor-fold>
    
}
