/*
 * Holds the JavaFX nodes injected from PantallaEscogerModelo.fxml and exposes them through getters
 * to the screen object. The screen sets their text, grouping and enabled state. The Accept and
 * Cancel handlers do no work themselves and forward to the screen captured when this controller
 * was created.
 */
package net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.radioButtonBila.RadioButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * Clase de reconocimiento de los componentes del Frontal.
 *
 */
public class PantallaEscogerModeloControlador {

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
    
    /**
     * After loading, the screen puts all three radios in one ToggleGroup, which makes the choice
     * exclusive.
     */
    @FXML
    private RadioButtonBila radioButtonOpcion36;

    @FXML
    private RadioButtonBila radioButtonOpcion37;

    @FXML
    private RadioButtonBila radioButtonOpcionSolRDM;

    @FXML
    private ButtonBila botonAceptar;

    @FXML
    private ButtonBila botonCancelar;

    /**
     * Evaluated when the FXML loader creates this controller, so it is whatever screen
     * CargaInicial reports as shown at that moment. The cast throws ClassCastException if that
     * screen has another type.
     */
    private PantallaEscogerModelo pantalla = (PantallaEscogerModelo) CargaInicial.getPantallaActualMostrada();

    /**
     * Metodo que se encarga de ejecutar el evento para botón ACTION del botón Aceptar de la Pagina 0.
     *
     * @param event
     */
    @FXML
    protected void handleBotonAceptar(ActionEvent event) {
        // Reads the selected radio through this controller's getters, then moves to the next
        // screen, or does nothing if no radio is selected.
        this.pantalla.aceptar();
    }

    /**
     * Metodo que se encarga de ejecutar el evento para botón ACTION del botón Cancelar de la Pagina 0.
     *
     * @param event
     *
     */
    @FXML
    protected void handleBotonCancelar(ActionEvent event) {
        // Returns to the declaration list without saving anything.
        this.pantalla.cancelar();
    }

    /*
     * Getter de componentes del frontal.
     */
    public TextFieldBila getTextoDeclaranteNif() {
        return this.textoDeclaranteNif;
    }

    public TextFieldBila getTextoNombreRazon() {
        return this.textoNombreRazon;
    }

    public TextFieldBila getTextoModelo() {
        return this.textoModelo;
    }

    public TextFieldBila getTextoPeriodo() {
        return this.textoPeriodo;
    }

    public TextFieldBila getTextoTipoDeclaracion() {
        return this.textoTipoDeclaracion;
    }

    public TextFieldBila getTextoEjercicio() {
        return this.textoEjercicio;
    }

    public PantallaEscogerModelo getPantalla() {
        return this.pantalla;
    }

    public RadioButtonBila getRadioButtonOpcion36() {
        return this.radioButtonOpcion36;
    }

    public RadioButtonBila getRadioButtonOpcion37() {
        return this.radioButtonOpcion37;
    }

    public RadioButtonBila getRadioButtonOpcionSolRDM() {
        return radioButtonOpcionSolRDM;
    }
}
