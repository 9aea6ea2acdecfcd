/*
 * FXML controller of the legal-representative pop-up of a NIF request. PantallaRepresentante fills
 * and reads the controls through the getters. Aceptar stores the representative in the request and
 * gives the request back as the pop-up's answer; Cancelar closes it without changes.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaRepresentante;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaRepresentanteControlador {

	@FXML
	private TextFieldBilaNif textoNif;
	@FXML
	private ComboBoxBila comboSiglas;
	@FXML
	private ComboBoxBila comboProvincia;
	@FXML
	private ComboBoxBila comboMunicipio;
	@FXML
	private ComboBoxBila comboNacionalidad;
	@FXML
	private TextFieldBila textoProvincia;
	@FXML
	private TextFieldBila textoMunicipio;
	@FXML
	private Label labelMensajeError;

	// Variables de la clase.
	private PantallaRepresentante pantalla = (PantallaRepresentante) CargaInicial.getPantallaActualMostrada();

	/**
	 * Guarda el representante en la solicitud y cierra el pop up; si la validación falla, el
	 * mensaje queda en labelMensajeError y el pop up sigue abierto.
	 */
	@FXML
	void handleBotonAceptar(ActionEvent event) {
		ListaErrores.vaciarLista();
		if (pantalla.guardarRepresentante()) {
			pantalla.setRespuesta(pantalla.getSolicitudNIF());
			pantalla.cerrarPantallaConsulta();
		}
	}

	@FXML
	void handleBotonCancelar(ActionEvent event) {
		ListaErrores.vaciarLista();
		labelMensajeError.setText("");
		pantalla.salir();
	}

	public TextFieldBilaNif getTextoNif() {
		return textoNif;
	}

	public ComboBoxBila getComboSiglas() {
		return comboSiglas;
	}

	public ComboBoxBila getComboProvincia() {
		return comboProvincia;
	}

	public ComboBoxBila getComboMunicipio() {
		return comboMunicipio;
	}

	public ComboBoxBila getComboNacionalidad() {
		return comboNacionalidad;
	}

	public TextFieldBila getTextoProvincia() {
		return textoProvincia;
	}

	public TextFieldBila getTextoMunicipio() {
		return textoMunicipio;
	}

	public Label getLabelMensajeError() {
		return labelMensajeError;
	}
}
