/*
 * Controller for the model 037 summary screen; it receives the injected controls and turns their
 * button actions into calls on the screen object or into navigation. The constructor captures the
 * screen shown at creation time, and most handlers act through that captured `pantalla`.
 * Navigation goes through `CargaInicial.mostrarPantalla`, which takes a full class name and a
 * positional argument array that the opened screen must expect. The public getters let the screen
 * fill and read the controls after the FXML has been loaded.
 */
package net.ralrarel.yl26036d.vista.mod037.pantallaResumen;

import java.util.HashMap;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.ContextMenu;

import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;

public class PantallaResumen037Controlador {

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
    private CheckBoxBila checkIVA;

    @FXML
    private CheckBoxBila checkIRPF;

    @FXML
    private TextFieldBila textoActividad;

    @FXML
    private ButtonBila botonActividad;

    @FXML
    private ButtonBila botonCerrar;

    @FXML
    private ButtonBila botonPresentar;

    @FXML
    private ContextMenu contextMenuAyuda;

    /**
     * Screen this controller serves, captured once in the constructor and shared by the activity,
     * close and declarant handlers.
     */
    private PantallaResumen037 pantalla;

    public PantallaResumen037Controlador(){
        // The controller must be created while a `PantallaResumen037` is the screen currently
        // shown; any other screen makes this cast throw `ClassCastException`.
        pantalla = (PantallaResumen037) CargaInicial.getPantallaActualMostrada();
    }

    @FXML
    void handleBotonActividad(ActionEvent event) {
        // Runs before the argument array is built, so that the header, declaration and activity id
        // read on the next line come after the screen's update.
        pantalla.actualizarDatos();
        // Arguments are passed by position: this screen's class name, the header, the declaration,
        // the activity id, the literal "N", and the IRPF and IVA checkbox states read at click
        // time.
        CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen.PantallaActividadRegimen", new Object[] {"net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037",
                                                                                                                                         pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion(),
                                                                                                                                         pantalla.obtenerIdActividad(), "N",
                                                                                                                                         checkIRPF.isSelected(), checkIVA.isSelected()});
    }

    /**
     * Mostrar pantalla declarante
     */
    @FXML
    void handleVerDeclaranteAction(ActionEvent event) {
        //Desplegar pantalla de datos del declarante
        pantalla.actualizarDatos();
        CargaInicial.mostrarPantalla("net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante",
                new Object[] {pantalla.getDeclaracion().getDeclarante(), "MODIFICACION", "037", pantalla.getCabeceraDeclaracion(), null});
    }

    /**
     * Unlike the other navigation handlers, this one reads the current screen again instead of
     * using `pantalla`, and casts it twice; it passes a new empty map as the last argument.
     */
    @FXML
    protected void handleVerSeleccionModeloAction(ActionEvent event) {
        //Desplegar pantalla de Seleccion Modelo
        pantalla.actualizarDatos();
        CargaInicial.mostrarPantalla("net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo.PantallaSeleccionModelo",
                new Object[] {((PantallaResumen037) CargaInicial.getPantallaActualMostrada()).getDeclaracion().getDeclarante(), 
                              ((PantallaResumen037) CargaInicial.getPantallaActualMostrada()).getCabeceraDeclaracion(),
                              "ModificarCabeceraDesdeDeclaracion", new HashMap<>()});
    }

    @FXML
    protected void handleBotonCerrar(ActionEvent e){
        // Closing is left entirely to the screen object.
        pantalla.cerrar();
    }

    /**
     * Looks up the shown screen at click time and casts it, so it fails if the current screen is
     * not a `PantallaResumen037`.
     */
    @FXML
    protected void handleBotonAbrirPdf(ActionEvent event){
        ((PantallaResumen037) CargaInicial.getPantallaActualMostrada()).abrirAyuda();
    }

    @FXML
    protected void handleBotonAcercaDe(ActionEvent event){
        ((PantallaResumen037) CargaInicial.getPantallaActualMostrada()).abrirAcercaDe();
    }

    @FXML
    protected void handleBotonPresentar(ActionEvent event) {
        // Messages are looked up in both the common and the module bundle, in the application's
        // current language.
        MensajesResourceBundle mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
                                                                     "net.ralrarel.yl26036d.recursos.messages", 
                                                                     LocaleAplicacion.getLocale().getLanguage());
        // Presenting shows only a warning popup over the active panel, with an empty first
        // argument and the text for the given message code; nothing else is done with the
        // declaration here.
        CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", new Object[] { "", mensajes.obtenerMensajePorCodigo("037.error.comun.modelo037Erroneo", new Object[0]), CargaInicial.getPanelActivo()});
    }

    /**
     * Accessors that expose the injected controls; they return null until FXML injection has run.
     */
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
    public CheckBoxBila getCheckIVA() {
        return checkIVA;
    }
    public CheckBoxBila getCheckIRPF() {
        return checkIRPF;
    }
    public TextFieldBila getTextoActividad() {
        return textoActividad;
    }
    public ButtonBila getBotonActividad() {
        return botonActividad;
    }
    public ButtonBila getBotonCerrar()  {
        return botonCerrar;
    }
    public PantallaResumen037 getPantalla() {
        return pantalla;
    }

    public ContextMenu getContextMenuAyuda() {
        return contextMenuAyuda;
    }

    /**
     * Replaces the injected help menu; the controller does not use this field itself.
     */
    public void setContextMenuAyuda(ContextMenu contextMenuAyuda) {
        this.contextMenuAyuda = contextMenuAyuda;
    }
}
