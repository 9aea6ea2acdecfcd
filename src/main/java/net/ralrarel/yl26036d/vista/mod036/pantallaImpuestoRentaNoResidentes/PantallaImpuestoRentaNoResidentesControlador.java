/*
 * Acts as the FXML controller for the screen: it holds the injected controls, which the screen
 * reads and fills through the getters, and it handles the two buttons. The constructor takes the
 * screen being shown from CargaInicial, so the controller must be created while that screen is
 * current, which is during its cargarPanelPrincipal. Cancel leaves without saving and goes to the
 * summary screen; accept saves and, only on success, returns to the origin screen.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoRentaNoResidentes;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * Clase para gestionar los eventos de la pantalla declaracion PantallaImpuestoRentaNoResidentes
 *
 */
public class PantallaImpuestoRentaNoResidentesControlador {


	@FXML private TextFieldBila textoPeriodo;
	@FXML private TextFieldBila textoTipoDeclaracion;
	@FXML private TextFieldBila textoNombreRazon;
	@FXML private TextFieldBila textoDeclaranteNif;
	@FXML private TextFieldBila textoEjercicio;
	@FXML private TextFieldBila textoModelo;
	@FXML private TextFieldBila textoCodActividad;
	@FXML private TextFieldBila textoActividad;

	@FXML private TextNumerico txtDia;
	@FXML private TextNumerico txtMes;
	@FXML private CheckBoxBila checkNR_RG;
	@FXML private CheckBoxBila checkNR_ACT1;
	@FXML private CheckBoxBila checkNR_ACT2;

    @FXML private ButtonBila botonAceptar;
    @FXML private ButtonBila botonCancelar;

	private PantallaImpuestoRentaNoResidentes pantalla;

	/**
	 * Constructor
	 */
	public PantallaImpuestoRentaNoResidentesControlador() {
		// The cast requires that the current screen is a PantallaImpuestoRentaNoResidentes; any
		// other screen throws ClassCastException here.
		pantalla = (PantallaImpuestoRentaNoResidentes) CargaInicial.getPantallaActualMostrada();
	}

    /**
     * Método que redirige a la PantallaResumen
     *
     * @param event
     */
    @FXML
    protected void handleBotonCancelar(ActionEvent event) {
    	ListaErrores.vaciarLista();
		// grabar is not called, so whatever was typed on the form is discarded; the summary screen
		// gets the header and declaration as positional parameters.
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
				new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
    }

    /**
     * Método que graba la declaración y redirige a la pantalla de origen
     *
     * @param event
     */
    @FXML
    protected void handleBotonAceptar(ActionEvent event) {
    	ListaErrores.vaciarLista();
    	// grabar empties the error list again before saving. On false the user stays here with the
    	// errors shown, and on true the screen named by getPaqueteOrigen is shown with the header
    	// and declaration.
    	if (pantalla.grabar()){
    		//Mostramos la pantalla de origen
    		CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(),
    				new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
    	}
    }

	//Getters y Setters
	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public TextNumerico getTxtDia() {
		return txtDia;
	}

	public TextNumerico getTxtMes() {
		return txtMes;
	}

	public CheckBoxBila getCheckNR_RG() {
		return checkNR_RG;
	}

	public CheckBoxBila getCheckNR_ACT1() {
		return checkNR_ACT1;
	}

	public CheckBoxBila getCheckNR_ACT2() {
		return checkNR_ACT2;
	}

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	public PantallaImpuestoRentaNoResidentes getPantalla() {
		return pantalla;
	}
}
