/*
 * Controller for an address pop-up defined in FXML. JavaFX injects the address text fields,
 * combos, phone field, check box and error label, and the getters hand them to the screen object
 * that fills and reads the form. The Accept and Cancel handlers hold no logic of their own. Each
 * one looks up the screen currently shown through CargaInicial and delegates to its
 * guardarDireccion or cerrar, so this pop-up's screen must still be the current one when a button
 * is pressed.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDireccionDomicilioSocial;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaDireccionDomicilioSocialControlador {

	@FXML
	private AnchorPane panelDomicilio;
	@FXML
	private TextFieldBila textoMano;
	@FXML
	private TextFieldBila textoEscalera;
	@FXML
	private TextFieldBila textoPais;
	@FXML
	private ComboBoxBila comboProvincias;
	@FXML
	private ComboBoxBila comboMunicipios;
	@FXML
	private TextFieldBila textoMunicipio;
	@FXML
	private TextFieldBila textoLetra;
	@FXML
	private TextFieldBila textoProvincia;
	/**
	 * The phone field is a TextNumerico rather than a TextFieldBila, so callers of its getter get
	 * that component type.
	 */
	@FXML
	private TextNumerico textoTelefono;
	@FXML
	private CheckBoxBila checkDomicilioSocial;
	@FXML
	private TextFieldBila textoPiso;
	@FXML
	private AnchorPane pantallaDireccionDomicilioSocial;
	@FXML
	private ComboBoxBila comboSiglasVia;
	@FXML
	private TextFieldBila textoVia;
	@FXML
	private TextFieldBila textoDescripcion;
	@FXML
	private TextFieldBila textoNumero;
	@FXML
	private TextFieldBila textoCodigoPostal;
	
	@FXML
	private Label labelMensajeError;

	/**
	 * The initializer runs when FXMLLoader constructs the controller during load, so it captures
	 * whichever screen CargaInicial reports at that moment. The cast throws ClassCastException if
	 * that screen is of another type.
	 */
	private PantallaDireccionDomicilioSocial pantalla = (PantallaDireccionDomicilioSocial) CargaInicial
			.getPantallaActualMostrada();

	/**
	 * Validation, saving and any closing of the pop-up all happen inside the screen's
	 * guardarDireccion, not here.
	 */
	@FXML
	void handleBotonAceptar(ActionEvent event) {
		// Guardar la dirección
		((PantallaDireccionDomicilioSocial) CargaInicial.getPantallaActualMostrada()).guardarDireccion();
	}

	/**
	 * The shared error list and the label are cleared before closing, so messages from an earlier
	 * failed Accept are not seen the next time errors are gathered or the label is read.
	 */
	@FXML
	void handleBotonCancelar(ActionEvent event) {
		// Cancelar y cerrar el pop up
		ListaErrores.vaciarLista();
		this.getLabelMensajeError().setText("");
		((PantallaDireccionDomicilioSocial) CargaInicial.getPantallaActualMostrada()).cerrar();
	}

	/**
	 * @return the panelDomicilio
	 */
	public AnchorPane getPanelDomicilio() {
		return panelDomicilio;
	}

	/**
	 * @return the textoMano
	 */
	public TextFieldBila getTextoMano() {
		return textoMano;
	}

	/**
	 * @return the textoEscalera
	 */
	public TextFieldBila getTextoEscalera() {
		return textoEscalera;
	}


	/**
	 * @return the textoPais
	 */
	public TextFieldBila getTextoPais() {
		return textoPais;
	}

	/**
	 * @return the comboProvincias
	 */
	public ComboBoxBila getComboProvincias() {
		return comboProvincias;
	}

	/**
	 * @return the comboMunicipios
	 */
	public ComboBoxBila getComboMunicipios() {
		return comboMunicipios;
	}

	/**
	 * @return the textoMunicipio
	 */
	public TextFieldBila getTextoMunicipio() {
		return textoMunicipio;
	}

	/**
	 * @return the textoLetra
	 */
	public TextFieldBila getTextoLetra() {
		return textoLetra;
	}

	/**
	 * @return the textoProvincia
	 */
	public TextFieldBila getTextoProvincia() {
		return textoProvincia;
	}

	/**
	 * @return the textoTelefono
	 */
	public TextNumerico getTextoTelefono() {
		return textoTelefono;
	}

	/**
	 * @return the textoPiso
	 */
	public TextFieldBila getTextoPiso() {
		return textoPiso;
	}

	/**
	 * @return the pantallaDireccionDomicilioSocial
	 */
	public AnchorPane getPantallaDireccionDomicilioSocial() {
		return pantallaDireccionDomicilioSocial;
	}

	/**
	 * @return the comboSiglasVia
	 */
	public ComboBoxBila getComboSiglasVia() {
		return comboSiglasVia;
	}

	/**
	 * @return the textoVia
	 */
	public TextFieldBila getTextoVia() {
		return textoVia;
	}

	/**
	 * @return the textoDescripcion
	 */
	public TextFieldBila getTextoDescripcion() {
		return textoDescripcion;
	}

	/**
	 * @return the textoNumero
	 */
	public TextFieldBila getTextoNumero() {
		return textoNumero;
	}

	/**
	 * @return the textoCodigoPostal
	 */
	public TextFieldBila getTextoCodigoPostal() {
		return textoCodigoPostal;
	}

	/**
	 * @return the checkDomicilioSocial
	 */
	public CheckBoxBila getCheckDomicilioSocial() {
		return checkDomicilioSocial;
	}

	/**
	 * @return the labelMensajeError
	 */
	public Label getLabelMensajeError() {
		return labelMensajeError;
	}

	/**
	 * @param labelMensajeError the labelMensajeError to set
	 */
	public void setLabelMensajeError(Label labelMensajeError) {
		// Replacing the label changes which label Cancel blanks, because the handler reads it
		// through the getter.
		this.labelMensajeError = labelMensajeError;
	}
	
}
