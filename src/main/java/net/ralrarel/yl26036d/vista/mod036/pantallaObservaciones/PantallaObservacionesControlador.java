/*
 * Links the observations view's accept and cancel buttons to the PantallaObservaciones screen and
 * exposes the injected fields. The screen reference is taken when the controller is constructed,
 * so it is whatever screen is shown during FXML loading. Accept saves through that screen and
 * returns to the summary; cancel returns without saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textAreaBila.TextAreaBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaObservacionesControlador {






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
	private ButtonBila botonAceptar;

	@FXML
	private ButtonBila botonCancelar;

	@FXML
	private TextAreaBila textAreaObservaciones;

    /**
     * Set at construction. If the current screen is not a PantallaObservaciones, the cast throws
     * ClassCastException and the controller is not created.
     */
    private PantallaObservaciones pantalla = (PantallaObservaciones) CargaInicial.getPantallaActualMostrada();

	@FXML
    protected void handleBotonAceptar(ActionEvent event) {
		pantalla.aceptar();
    }

	@FXML
	protected void handleBotonCancelar(ActionEvent event) {
		pantalla.cancelar();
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

	public TextAreaBila getTextAreaObservaciones() {
		return textAreaObservaciones;
	}

	public PantallaObservaciones getPantalla() {
		return pantalla;
	}

}
