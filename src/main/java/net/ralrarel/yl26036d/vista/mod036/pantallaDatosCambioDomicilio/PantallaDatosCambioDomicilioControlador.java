/*
 * JavaFX controller for the address-change form: FXMLLoader injects its checkboxes, combos, text
 * fields and labels, and the screen object reads and fills them through the getters and setters.
 * The form holds two parallel address blocks, fiscal (Fiscal) and social (Social), and each block
 * has a DA group and a DN group with the same fields: siglas, via, num, letra, piso, mano, codigo
 * postal, municipio, provincia and telefono. The Accept and Cancel buttons both hand control back
 * to whatever screen CargaInicial reports as currently shown, cast to
 * PantallaDatosCambioDomicilio. That screen must be registered as current before this controller
 * is built and while the buttons are clicked, otherwise the casts throw ClassCastException.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaDatosCambioDomicilioControlador {

	private PantallaDatosCambioDomicilio pantalla = (PantallaDatosCambioDomicilio) CargaInicial.getPantallaActualMostrada();

	/**
	 * FXMLLoader fills this by matching the field name to the fx:id in the FXML. Renaming either
	 * one leaves the field null after loading, and the getters then return null.
	 */
	@FXML // fx:id="pantallaDatosCambioDomicilio"
	private AnchorPane pantallaDatosCambioDomicilio;

	/**
	 * Injected by field name like the others, even though it carries no fx:id note.
	 */
	@FXML
	private AnchorPane panelDatosCambioDomicilio;

	@FXML // fx:id="botonCancelar"
	private ButtonBila botonCancelar;

	@FXML // fx:id="botonAceptar"
	private ButtonBila botonAceptar;

	/**
	 * Checkbox read by the screen through getCheckCambioDomFiscal; this controller attaches no
	 * listener to it.
	 */
	@FXML // fx:id="checkCambioDomFiscal"
	private CheckBoxBila checkCambioDomFiscal;

	@FXML // fx:id="checkCambioDomSocial"
	private CheckBoxBila checkCambioDomSocial;

	/**
	 * Exposed through getCheckMismoDomFiscalSocial; any link between this box and the social block
	 * happens outside this class.
	 */
	@FXML // fx:id="checkMismoDomFiscalSocial"
	private CheckBoxBila checkMismoDomFiscalSocial;

	@FXML // fx:id="labelDomSocial"
	private Label labelDomSocial;

	/**
	 * Project component typed ChecksControl rather than CheckBoxBila, so callers must use its own
	 * API through getCheckSNDomSocial.
	 */
	@FXML
	private ChecksControl checkSNDomSocial;

	/**
	 * The fiscal address widgets start here, declared in no particular order. Each DA field has a
	 * DN twin with the same suffix, for example comboDomFiscalDASiglas pairs with
	 * comboDomFiscalDNSiglas.
	 */
	@FXML // fx:id="comboDomFiscalDNSiglas"
	private ComboBoxBila comboDomFiscalDNSiglas;

	@FXML // fx:id="textoDomFiscalDACodPostal"
	private TextFieldBila textoDomFiscalDACodPostal;

	@FXML // fx:id="textoDomFiscalDATelefono"
	private TextFieldBila textoDomFiscalDATelefono;

	@FXML // fx:id="textoDomFiscalDNCodPostal"
	private TextFieldBila textoDomFiscalDNCodPostal;

	@FXML // fx:id="comboDomFiscalDNMunicipio"
	private ComboBoxBila comboDomFiscalDNMunicipio;

	@FXML // fx:id="comboDomFiscalDASiglas"
	private ComboBoxBila comboDomFiscalDASiglas;

	@FXML // fx:id="comboDomFiscalDAProvincia"
	private ComboBoxBila comboDomFiscalDAProvincia;

	@FXML // fx:id="textoDomFiscalDNNum"
	private TextFieldBila textoDomFiscalDNNum;

	@FXML // fx:id="textoDomFiscalDNTelefono"
	private TextFieldBila textoDomFiscalDNTelefono;

	@FXML // fx:id="textoDomFiscalDNVia"
	private TextFieldBila textoDomFiscalDNVia;

	@FXML // fx:id="textoDomFiscalDAVia"
	private TextFieldBila textoDomFiscalDAVia;

	@FXML // fx:id="comboDomFiscalDNProvincia"
	private ComboBoxBila comboDomFiscalDNProvincia;

	@FXML // fx:id="textoDomFiscalDNLetra"
	private TextFieldBila textoDomFiscalDNLetra;

	@FXML // fx:id="textoDomFiscalDALetra"
	private TextFieldBila textoDomFiscalDALetra;

	@FXML // fx:id="comboDomFiscalDAMunicipio"
	private ComboBoxBila comboDomFiscalDAMunicipio;

	@FXML // fx:id="textoDomFiscalDANum"
	private TextFieldBila textoDomFiscalDANum;

	@FXML // fx:id="textoDomFiscalDNMano"
	private TextFieldBila textoDomFiscalDNMano;

	@FXML // fx:id="textoDomFiscalDNPiso"
	private TextFieldBila textoDomFiscalDNPiso;

	@FXML // fx:id="textoDomFiscalDAMano"
	private TextFieldBila textoDomFiscalDAMano;

	@FXML // fx:id="textoDomFiscalDAPiso"
	private TextFieldBila textoDomFiscalDAPiso;

	/**
	 * The social block mirrors the fiscal block field for field, so any field added to one block
	 * usually needs its counterpart, plus an FXML fx:id and an accessor pair, in the other.
	 */
	@FXML // fx:id="comboDomSocialDNSiglas"
	private ComboBoxBila comboDomSocialDNSiglas;

	@FXML // fx:id="textoDomSocialDACodPostal"
	private TextFieldBila textoDomSocialDACodPostal;

	@FXML // fx:id="textoDomSocialDATelefono"
	private TextFieldBila textoDomSocialDATelefono;

	@FXML // fx:id="textoDomSocialDNCodPostal"
	private TextFieldBila textoDomSocialDNCodPostal;

	@FXML // fx:id="comboDomSocialDNMunicipio"
	private ComboBoxBila comboDomSocialDNMunicipio;

	@FXML // fx:id="comboDomSocialDASiglas"
	private ComboBoxBila comboDomSocialDASiglas;

	@FXML // fx:id="comboDomSocialDAProvincia"
	private ComboBoxBila comboDomSocialDAProvincia;

	@FXML // fx:id="textoDomSocialDNNum"
	private TextFieldBila textoDomSocialDNNum;

	@FXML // fx:id="textoDomSocialDNTelefono"
	private TextFieldBila textoDomSocialDNTelefono;

	@FXML // fx:id="textoDomSocialDNVia"
	private TextFieldBila textoDomSocialDNVia;

	@FXML // fx:id="textoDomSocialDAVia"
	private TextFieldBila textoDomSocialDAVia;

	@FXML // fx:id="comboDomSocialDNProvincia"
	private ComboBoxBila comboDomSocialDNProvincia;

	@FXML // fx:id="textoDomSocialDNLetra"
	private TextFieldBila textoDomSocialDNLetra;

	@FXML // fx:id="textoDomSocialDALetra"
	private TextFieldBila textoDomSocialDALetra;

	@FXML // fx:id="comboDomSocialDAMunicipio"
	private ComboBoxBila comboDomSocialDAMunicipio;

	@FXML // fx:id="textoDomSocialDANum"
	private TextFieldBila textoDomSocialDANum;

	@FXML // fx:id="textoDomSocialDNMano"
	private TextFieldBila textoDomSocialDNMano;

	@FXML // fx:id="textoDomSocialDNPiso"
	private TextFieldBila textoDomSocialDNPiso;

	@FXML // fx:id="textoDomSocialDAMano"
	private TextFieldBila textoDomSocialDAMano;

	@FXML // fx:id="textoDomSocialDAPiso"
	private TextFieldBila textoDomSocialDAPiso;

	/**
	 * Message label that handleBotonCancelar blanks. Nothing in this class writes error text into
	 * it.
	 */
	@FXML
	private Label labelMensajeError;

	/**
	 * Resolves the current screen when the click happens, not from the pantalla field, and
	 * delegates saving to grabarDeclaracion. The ActionEvent is ignored. If another screen type is
	 * current at click time, the cast throws ClassCastException and nothing is saved.
	 */
	@FXML
	void handleBotonAceptar(ActionEvent event) {
		((PantallaDatosCambioDomicilio) CargaInicial.getPantallaActualMostrada()).grabarDeclaracion();
	}

	/**
	 * Cancel resets error state before closing, so leftover messages are not shown the next time
	 * this form or another one is used.
	 */
	@FXML
	void handleBotonCancelar(ActionEvent event) {
		// ListaErrores is reached statically, so this empties the shared error list and not just
		// the errors raised on this form.
		ListaErrores.vaciarLista();
		// Read through the getter, so a label swapped in with setLabelMensajeError is the one
		// cleared. The label is blanked before cerrar runs, while this form still owns it; a null
		// label throws NullPointerException here, before the screen is closed.
		getLabelMensajeError().setText("");
		((PantallaDatosCambioDomicilio) CargaInicial.getPantallaActualMostrada()).cerrar();
	}

	/**
	 * Returns the screen captured at construction, or the one passed to setPantalla later. It may
	 * differ from the screen the button handlers look up if the current screen has changed since.
	 */
	public PantallaDatosCambioDomicilio getPantalla() {
		return pantalla;
	}

	/**
	 * Returns the pane injected under fx:id pantallaDatosCambioDomicilio, or null if the FXML has
	 * no such id.
	 */
	public AnchorPane getPantallaDatosCambioDomicilio() {
		return pantallaDatosCambioDomicilio;
	}

	public AnchorPane getPanelDatosCambioDomicilio() {
		return panelDatosCambioDomicilio;
	}

	/**
	 * Replaces only the reference held here. JavaFX does not move the new node into the scene, so
	 * the caller has to attach it to the scene graph if it should be shown.
	 */
	public void setPanelDatosCambioDomicilio(AnchorPane panelDatosCambioDomicilio) {
		this.panelDatosCambioDomicilio = panelDatosCambioDomicilio;
	}

	public void setPantallaDatosCambioDomicilio(AnchorPane pantallaDatosCambioDomicilio) {
		this.pantallaDatosCambioDomicilio = pantallaDatosCambioDomicilio;
	}

	/**
	 * Unlike most fields, labelDomSocial's setter sits apart from its getter, which appears
	 * further down.
	 */
	public void setLabelDomSocial(Label labelDomSocial) {
		this.labelDomSocial = labelDomSocial;
	}

	/**
	 * The accessor pairs from here on hand out the injected widgets themselves, not copies. A
	 * caller that sets text or items through them changes what the user sees at once.
	 */
	public TextFieldBila getTextoDomFiscalDACodPostal() {
		return textoDomFiscalDACodPostal;
	}

	public void setTextoDomFiscalDACodPostal(TextFieldBila textoDomFiscalDACodPostal) {
		this.textoDomFiscalDACodPostal = textoDomFiscalDACodPostal;
	}

	public TextFieldBila getTextoDomFiscalDATelefono() {
		return textoDomFiscalDATelefono;
	}

	public void setTextoDomFiscalDATelefono(TextFieldBila textoDomFiscalDATelefono) {
		this.textoDomFiscalDATelefono = textoDomFiscalDATelefono;
	}

	public TextFieldBila getTextoDomFiscalDNCodPostal() {
		return textoDomFiscalDNCodPostal;
	}

	public void setTextoDomFiscalDNCodPostal(TextFieldBila textoDomFiscalDNCodPostal) {
		this.textoDomFiscalDNCodPostal = textoDomFiscalDNCodPostal;
	}

	public ComboBoxBila getComboDomFiscalDASiglas() {
		return comboDomFiscalDASiglas;
	}

	public void setComboDomFiscalDASiglas(ComboBoxBila comboDomFiscalDASiglas) {
		this.comboDomFiscalDASiglas = comboDomFiscalDASiglas;
	}

	public ComboBoxBila getComboDomFiscalDAProvincia() {
		return comboDomFiscalDAProvincia;
	}

	public void setComboDomFiscalDAProvincia(ComboBoxBila comboDomFiscalDAProvincia) {
		this.comboDomFiscalDAProvincia = comboDomFiscalDAProvincia;
	}

	public TextFieldBila getTextoDomFiscalDNNum() {
		return textoDomFiscalDNNum;
	}

	public void setTextoDomFiscalDNNum(TextFieldBila textoDomFiscalDNNum) {
		this.textoDomFiscalDNNum = textoDomFiscalDNNum;
	}

	/**
	 * Same CheckBoxBila instance that FXML injected under checkCambioDomSocial. Its selected state
	 * is whatever the user last left it, because this class never resets it.
	 */
	public CheckBoxBila getCheckCambioDomSocial() {
		return checkCambioDomSocial;
	}

	public void setCheckCambioDomSocial(CheckBoxBila checkCambioDomSocial) {
		this.checkCambioDomSocial = checkCambioDomSocial;
	}

	public TextFieldBila getTextoDomFiscalDNTelefono() {
		return textoDomFiscalDNTelefono;
	}

	public void setTextoDomFiscalDNTelefono(TextFieldBila textoDomFiscalDNTelefono) {
		this.textoDomFiscalDNTelefono = textoDomFiscalDNTelefono;
	}

	/**
	 * Returns the Cancel button itself. Wiring it to another handler here replaces or adds to the
	 * onAction that FXML bound to handleBotonCancelar, depending on the API the caller uses.
	 */
	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	public void setBotonCancelar(ButtonBila botonCancelar) {
		this.botonCancelar = botonCancelar;
	}

	public TextFieldBila getTextoDomFiscalDNVia() {
		return textoDomFiscalDNVia;
	}

	public void setTextoDomFiscalDNVia(TextFieldBila textoDomFiscalDNVia) {
		this.textoDomFiscalDNVia = textoDomFiscalDNVia;
	}

	public TextFieldBila getTextoDomFiscalDAVia() {
		return textoDomFiscalDAVia;
	}

	public void setTextoDomFiscalDAVia(TextFieldBila textoDomFiscalDAVia) {
		this.textoDomFiscalDAVia = textoDomFiscalDAVia;
	}

	public CheckBoxBila getCheckCambioDomFiscal() {
		return checkCambioDomFiscal;
	}

	public void setCheckCambioDomFiscal(CheckBoxBila checkCambioDomFiscal) {
		this.checkCambioDomFiscal = checkCambioDomFiscal;
	}

	public TextFieldBila getTextoDomFiscalDNLetra() {
		return textoDomFiscalDNLetra;
	}

	public void setTextoDomFiscalDNLetra(TextFieldBila textoDomFiscalDNLetra) {
		this.textoDomFiscalDNLetra = textoDomFiscalDNLetra;
	}

	public TextFieldBila getTextoDomFiscalDALetra() {
		return textoDomFiscalDALetra;
	}

	public void setTextoDomFiscalDALetra(TextFieldBila textoDomFiscalDALetra) {
		this.textoDomFiscalDALetra = textoDomFiscalDALetra;
	}

	public ComboBoxBila getComboDomFiscalDAMunicipio() {
		return comboDomFiscalDAMunicipio;
	}

	public void setComboDomFiscalDAMunicipio(ComboBoxBila comboDomFiscalDAMunicipio) {
		this.comboDomFiscalDAMunicipio = comboDomFiscalDAMunicipio;
	}

	public TextFieldBila getTextoDomFiscalDANum() {
		return textoDomFiscalDANum;
	}

	public void setTextoDomFiscalDANum(TextFieldBila textoDomFiscalDANum) {
		this.textoDomFiscalDANum = textoDomFiscalDANum;
	}

	public TextFieldBila getTextoDomFiscalDNMano() {
		return textoDomFiscalDNMano;
	}

	public void setTextoDomFiscalDNMano(TextFieldBila textoDomFiscalDNMano) {
		this.textoDomFiscalDNMano = textoDomFiscalDNMano;
	}

	/**
	 * Returns the Accept button. Disabling it through this reference is the way to block
	 * handleBotonAceptar, because the handler itself checks nothing before saving.
	 */
	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public void setBotonAceptar(ButtonBila botonAceptar) {
		this.botonAceptar = botonAceptar;
	}

	public TextFieldBila getTextoDomFiscalDNPiso() {
		return textoDomFiscalDNPiso;
	}

	public void setTextoDomFiscalDNPiso(TextFieldBila textoDomFiscalDNPiso) {
		this.textoDomFiscalDNPiso = textoDomFiscalDNPiso;
	}

	public TextFieldBila getTextoDomFiscalDAMano() {
		return textoDomFiscalDAMano;
	}

	public void setTextoDomFiscalDAMano(TextFieldBila textoDomFiscalDAMano) {
		this.textoDomFiscalDAMano = textoDomFiscalDAMano;
	}

	public TextFieldBila getTextoDomFiscalDAPiso() {
		return textoDomFiscalDAPiso;
	}

	public void setTextoDomFiscalDAPiso(TextFieldBila textoDomFiscalDAPiso) {
		this.textoDomFiscalDAPiso = textoDomFiscalDAPiso;
	}

	/**
	 * Overrides the screen captured at construction. It affects only getPantalla, not which screen
	 * the button handlers cast and call.
	 */
	public void setPantalla(PantallaDatosCambioDomicilio pantalla) {
		this.pantalla = pantalla;
	}

	/**
	 * Exposes the checkbox whose name ties the fiscal and social addresses together; any copying
	 * between the blocks is done by the caller.
	 */
	public CheckBoxBila getCheckMismoDomFiscalSocial() {
		return checkMismoDomFiscalSocial;
	}

	public void setCheckMismoDomFiscalSocial(CheckBoxBila checkMismoDomFiscalSocial) {
		this.checkMismoDomFiscalSocial = checkMismoDomFiscalSocial;
	}

	/**
	 * Returns the ChecksControl widget; null if the FXML lacks an element with this fx:id.
	 */
	public ChecksControl getCheckSNDomSocial() {
		return checkSNDomSocial;
	}

	public void setCheckSNDomSocial(ChecksControl checkSNDomSocial) {
		this.checkSNDomSocial = checkSNDomSocial;
	}

	/**
	 * Getter for the social-address label, whose setter is declared earlier, next to
	 * setPantallaDatosCambioDomicilio.
	 */
	public Label getLabelDomSocial() {
		return labelDomSocial;
	}

	/**
	 * The social-block accessors start here and follow the same DA then DN pattern as the fiscal
	 * ones above.
	 */
	public TextFieldBila getTextoDomSocialDACodPostal() {
		return textoDomSocialDACodPostal;
	}

	public void setTextoDomSocialDACodPostal(TextFieldBila textoDomSocialDACodPostal) {
		this.textoDomSocialDACodPostal = textoDomSocialDACodPostal;
	}

	public TextFieldBila getTextoDomSocialDATelefono() {
		return textoDomSocialDATelefono;
	}

	public void setTextoDomSocialDATelefono(TextFieldBila textoDomSocialDATelefono) {
		this.textoDomSocialDATelefono = textoDomSocialDATelefono;
	}

	public TextFieldBila getTextoDomSocialDNCodPostal() {
		return textoDomSocialDNCodPostal;
	}

	public void setTextoDomSocialDNCodPostal(TextFieldBila textoDomSocialDNCodPostal) {
		this.textoDomSocialDNCodPostal = textoDomSocialDNCodPostal;
	}

	public ComboBoxBila getComboDomSocialDASiglas() {
		return comboDomSocialDASiglas;
	}

	public void setComboDomSocialDASiglas(ComboBoxBila comboDomSocialDASiglas) {
		this.comboDomSocialDASiglas = comboDomSocialDASiglas;
	}

	public ComboBoxBila getComboDomSocialDAProvincia() {
		return comboDomSocialDAProvincia;
	}

	public void setComboDomSocialDAProvincia(ComboBoxBila comboDomSocialDAProvincia) {
		this.comboDomSocialDAProvincia = comboDomSocialDAProvincia;
	}

	public TextFieldBila getTextoDomSocialDNNum() {
		return textoDomSocialDNNum;
	}

	public void setTextoDomSocialDNNum(TextFieldBila textoDomSocialDNNum) {
		this.textoDomSocialDNNum = textoDomSocialDNNum;
	}

	public TextFieldBila getTextoDomSocialDNTelefono() {
		return textoDomSocialDNTelefono;
	}

	public void setTextoDomSocialDNTelefono(TextFieldBila textoDomSocialDNTelefono) {
		this.textoDomSocialDNTelefono = textoDomSocialDNTelefono;
	}

	public TextFieldBila getTextoDomSocialDNVia() {
		return textoDomSocialDNVia;
	}

	public void setTextoDomSocialDNVia(TextFieldBila textoDomSocialDNVia) {
		this.textoDomSocialDNVia = textoDomSocialDNVia;
	}

	public TextFieldBila getTextoDomSocialDAVia() {
		return textoDomSocialDAVia;
	}

	public void setTextoDomSocialDAVia(TextFieldBila textoDomSocialDAVia) {
		this.textoDomSocialDAVia = textoDomSocialDAVia;
	}

	public TextFieldBila getTextoDomSocialDNLetra() {
		return textoDomSocialDNLetra;
	}

	public void setTextoDomSocialDNLetra(TextFieldBila textoDomSocialDNLetra) {
		this.textoDomSocialDNLetra = textoDomSocialDNLetra;
	}

	public TextFieldBila getTextoDomSocialDALetra() {
		return textoDomSocialDALetra;
	}

	public void setTextoDomSocialDALetra(TextFieldBila textoDomSocialDALetra) {
		this.textoDomSocialDALetra = textoDomSocialDALetra;
	}

	public ComboBoxBila getComboDomSocialDAMunicipio() {
		return comboDomSocialDAMunicipio;
	}

	public void setComboDomSocialDAMunicipio(ComboBoxBila comboDomSocialDAMunicipio) {
		this.comboDomSocialDAMunicipio = comboDomSocialDAMunicipio;
	}

	public TextFieldBila getTextoDomSocialDANum() {
		return textoDomSocialDANum;
	}

	public void setTextoDomSocialDANum(TextFieldBila textoDomSocialDANum) {
		this.textoDomSocialDANum = textoDomSocialDANum;
	}

	public TextFieldBila getTextoDomSocialDNMano() {
		return textoDomSocialDNMano;
	}

	public void setTextoDomSocialDNMano(TextFieldBila textoDomSocialDNMano) {
		this.textoDomSocialDNMano = textoDomSocialDNMano;
	}

	public TextFieldBila getTextoDomSocialDNPiso() {
		return textoDomSocialDNPiso;
	}

	public void setTextoDomSocialDNPiso(TextFieldBila textoDomSocialDNPiso) {
		this.textoDomSocialDNPiso = textoDomSocialDNPiso;
	}

	public TextFieldBila getTextoDomSocialDAMano() {
		return textoDomSocialDAMano;
	}

	public void setTextoDomSocialDAMano(TextFieldBila textoDomSocialDAMano) {
		this.textoDomSocialDAMano = textoDomSocialDAMano;
	}

	public TextFieldBila getTextoDomSocialDAPiso() {
		return textoDomSocialDAPiso;
	}

	public void setTextoDomSocialDAPiso(TextFieldBila textoDomSocialDAPiso) {
		this.textoDomSocialDAPiso = textoDomSocialDAPiso;
	}

	/**
	 * The DN combos of both blocks are grouped at the end of the class instead of next to their
	 * text fields, so search by name rather than by position.
	 */
	public ComboBoxBila getComboDomFiscalDNSiglas() {
		return comboDomFiscalDNSiglas;
	}

	public void setComboDomFiscalDNSiglas(ComboBoxBila comboDomFiscalDNSiglas) {
		this.comboDomFiscalDNSiglas = comboDomFiscalDNSiglas;
	}

	public ComboBoxBila getComboDomFiscalDNMunicipio() {
		return comboDomFiscalDNMunicipio;
	}

	public void setComboDomFiscalDNMunicipio(ComboBoxBila comboDomFiscalDNMunicipio) {
		this.comboDomFiscalDNMunicipio = comboDomFiscalDNMunicipio;
	}

	public ComboBoxBila getComboDomFiscalDNProvincia() {
		return comboDomFiscalDNProvincia;
	}

	public void setComboDomFiscalDNProvincia(ComboBoxBila comboDomFiscalDNProvincia) {
		this.comboDomFiscalDNProvincia = comboDomFiscalDNProvincia;
	}

	/**
	 * First of the social DN combos; it matches getComboDomFiscalDNSiglas in the fiscal block.
	 */
	public ComboBoxBila getComboDomSocialDNSiglas() {
		return comboDomSocialDNSiglas;
	}

	public void setComboDomSocialDNSiglas(ComboBoxBila comboDomSocialDNSiglas) {
		this.comboDomSocialDNSiglas = comboDomSocialDNSiglas;
	}

	public ComboBoxBila getComboDomSocialDNMunicipio() {
		return comboDomSocialDNMunicipio;
	}

	public void setComboDomSocialDNMunicipio(ComboBoxBila comboDomSocialDNMunicipio) {
		this.comboDomSocialDNMunicipio = comboDomSocialDNMunicipio;
	}

	public ComboBoxBila getComboDomSocialDNProvincia() {
		return comboDomSocialDNProvincia;
	}

	public void setComboDomSocialDNProvincia(ComboBoxBila comboDomSocialDNProvincia) {
		this.comboDomSocialDNProvincia = comboDomSocialDNProvincia;
	}

	/**
	 * handleBotonCancelar calls this getter instead of using the field directly, so the label
	 * returned here is the one it blanks.
	 */
	public Label getLabelMensajeError() {
		return labelMensajeError;
	}

	/**
	 * Changes which label the Cancel handler clears. Passing null makes the next Cancel click
	 * throw NullPointerException before the error list is emptied... more precisely, after
	 * ListaErrores.vaciarLista has run but before the screen's cerrar is called, leaving the form
	 * open.
	 */
	public void setLabelMensajeError(Label labelMensajeError) {
		this.labelMensajeError = labelMensajeError;
	}
}
