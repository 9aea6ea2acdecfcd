/*
 * Controller for the state-of-residence address pop-up. FXMLLoader injects its fields, and the
 * owning screen reads them through the getters to focus the address field, fill the country combo,
 * lock the establishment check and toggle the Annex 5b controls. The Annex 5b handler delegates to
 * the screen captured when the controller was created. Accept and Cancel instead look up the
 * current screen through CargaInicial at click time and call guardarDireccion or cerrar.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDomicilioEstadoResidencia;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaDomicilioEstadoResidenciaControlador {

	@FXML
	private AnchorPane panelDomicilio;
	@FXML
	private TextFieldBila textoRazonSocial;
	@FXML
	private TextFieldBila textoNacionalidad;
	@FXML
	private TextFieldBila textoPais;
	@FXML
	private ComboBoxBila comboPaises;
	@FXML
	private TextFieldBila textoFormaJuridica;
	@FXML
	private TextFieldBila textoNIF;

	@FXML
	private AnchorPane pantallaDireccionDomicilioSocial;
	@FXML
	private Label labelMensajeError;
	/**
	 * This field receives the initial focus when the pop-up opens.
	 */
	@FXML
	private TextFieldBila textoDomicilio;
	@FXML
	private TextFieldBila textoTipoEstab;
	/**
	 * The screen forces this check to "S" and disables it when the declaration has the IRNR flag
	 * and the declarant is a non-resident entity; otherwise it is enabled.
	 */
	@FXML
	private ChecksControl checkEST_PER;
	@FXML
	private TextFieldBila textoEstado;
	/**
	 * The button and the label below are enabled or disabled together after every load, depending
	 * on habilitarCambioDomicilio.
	 */
	@FXML
	private ButtonBila botonAnexo5b;
	@FXML
	private Label labelAnexo5b;
	@FXML
	private ChecksControl checkSucursalNoResi;

	/**
	 * Set when FXMLLoader constructs this controller inside cargarPanelPrincipal, so it holds the
	 * screen that was current at load time. The cast fails with ClassCastException if another
	 * screen type is current.
	 */
	private PantallaDomicilioEstadoResidencia pantalla = (PantallaDomicilioEstadoResidencia) CargaInicial
			.getPantallaActualMostrada();

	@FXML
	protected void handleBotonAnexo5b(ActionEvent event) {

		// The change pop-up opens only if the declaration's sections validate; otherwise
		// gestionErrores reports the problems and nothing opens.
		pantalla.mostrarPantallaCambioDomicilio();
	}

	/**
	 * guardarDireccion closes the pop-up only after a successful save. On a validation or save
	 * failure the window stays open, with any validation message shown in labelMensajeError.
	 */
	@FXML
	void handleBotonAceptar(ActionEvent event) {
		// Guardar la dirección y cerrar el pop up
		((PantallaDomicilioEstadoResidencia) CargaInicial.getPantallaActualMostrada()).guardarDireccion();
	}

	/**
	 * Cancel clears the shared error list and the label before cerrar re-enables the calling
	 * panel. The window's close box calls cerrar directly and skips this clearing.
	 */
	@FXML
	void handleBotonCancelar(ActionEvent event) {
		// Cancelar y cerrar el pop up
		ListaErrores.vaciarLista();
		this.getLabelMensajeError().setText("");
		((PantallaDomicilioEstadoResidencia) CargaInicial.getPantallaActualMostrada()).cerrar();
	}

	/**
	 * @return the panelDomicilio
	 */
	public AnchorPane getPanelDomicilio() {
		return panelDomicilio;
	}

	/**
	 * @return the textoRazonSocial
	 */
	public TextFieldBila getTextoRazonSocial() {
		return textoRazonSocial;
	}

	/**
	 * @return the textoNacionalidad
	 */
	public TextFieldBila getTextoNacionalidad() {
		return textoNacionalidad;
	}

	/**
	 * @return the textoPais
	 */
	public TextFieldBila getTextoPais() {
		return textoPais;
	}

	/**
	 * @return the comboPaises
	 */
	public ComboBoxBila getComboPaises() {
		return comboPaises;
	}

	/**
	 * @return the textoFormaJuridica
	 */
	public TextFieldBila getTextoFormaJuridica() {
		return textoFormaJuridica;
	}

	/**
	 * @return the textoNIF
	 */
	public TextFieldBila getTextoNIF() {
		return textoNIF;
	}


	/**
	 * @return the pantallaDireccionDomicilioSocial
	 */
	public AnchorPane getPantallaDireccionDomicilioSocial() {
		return pantallaDireccionDomicilioSocial;
	}

	/**
	 * @return the labelMensajeError
	 */
	public Label getLabelMensajeError() {
		return labelMensajeError;
	}

	/**
	 * @return the textoDomicilio
	 */
	public TextFieldBila getTextoDomicilio() {
		return textoDomicilio;
	}

	/**
	 * @return the textoTipoEstab
	 */
	public TextFieldBila getTextoTipoEstab() {
		return textoTipoEstab;
	}

	/**
	 * @return the checkEST_PER
	 */
	public ChecksControl getCheckEST_PER() {
		return checkEST_PER;
	}

	/**
	 * @return the textoEstado
	 */
	public TextFieldBila getTextoEstado() {
		return textoEstado;
	}

	/**
	 * @return the botonAnexo5b
	 */
	public ButtonBila getBotonAnexo5b() {
		return botonAnexo5b;
	}

	/**
	 * @param botonAnexo5b the botonAnexo5b to set
	 */
	public void setBotonAnexo5b(ButtonBila botonAnexo5b) {
		// A replaced button is the one the screen enables or disables from then on, since the
		// screen reads it through the getter.
		this.botonAnexo5b = botonAnexo5b;
	}

	/**
	 * @return the labelAnexo5b
	 */
	public Label getLabelAnexo5b() {
		return labelAnexo5b;
	}

	/**
	 * @param labelAnexo5b the labelAnexo5b to set
	 */
	public void setLabelAnexo5b(Label labelAnexo5b) {
		this.labelAnexo5b = labelAnexo5b;
	}

	/**
	 * @return the checkSucursalNoResi
	 */
	public ChecksControl getCheckSucursalNoResi() {
		return checkSucursalNoResi;
	}

}
