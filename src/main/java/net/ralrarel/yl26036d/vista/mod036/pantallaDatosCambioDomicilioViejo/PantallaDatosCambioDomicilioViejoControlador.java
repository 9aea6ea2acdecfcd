/*
 * FXML controller of the older full-screen form for a change of fiscal and social address.
 * PantallaDatosCambioDomicilioViejo reads the controls through the getters (getCheckSN* return
 * ChecksControl, the other getCheck* CheckBoxBila). It is a class of its own: the current
 * controller's field cast to PantallaDatosCambioDomicilio would fail for this screen.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilioViejo;

import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;

public class PantallaDatosCambioDomicilioViejoControlador {

	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private TextFieldBila textoCodActividad;
	@FXML
	private TextFieldBila textoActividad;
	/**
	 * Two independent check boxes, one per address change. Nothing in this class keeps them
	 * consistent with each other or with the address blocks below.
	 */
	@FXML
	private CheckBoxBila checkCambioDomFiscal;
	@FXML
	private CheckBoxBila checkCambioDomSocial;
	/**
	 * The only ChecksControl on this form; every other check control here is a CheckBoxBila, so
	 * callers must read this one through its own type.
	 */
	@FXML
	private ChecksControl checkSNDomSocial;
	/**
	 * First of four address blocks, each with seven text fields and three combo boxes. The blocks
	 * differ only in the DomFiscal/DomSocial and DA/DN parts of their names.
	 */
	@FXML
	private TextFieldBila textoDomFiscalDAVia;
	@FXML
	private TextFieldBila textoDomFiscalDANum;
	@FXML
	private TextFieldBila textoDomFiscalDALetra;
	@FXML
	private TextFieldBila textoDomFiscalDAPiso;
	@FXML
	private TextFieldBila textoDomFiscalDAMano;
	@FXML
	private TextFieldBila textoDomFiscalDATelefono;
	@FXML
	private TextFieldBila textoDomFiscalDACodPostal;
	/**
	 * Provincia, Municipio and Siglas are the three ComboBoxBila controls of each block; the rest
	 * of each block is TextFieldBila.
	 */
	@FXML
	private ComboBoxBila comboDomFiscalDAProvincia;
	@FXML
	private ComboBoxBila comboDomFiscalDAMunicipio;
	@FXML
	private ComboBoxBila comboDomFiscalDASiglas;
	/**
	 * Fiscal DN block, with the same shape as the DA block above.
	 */
	@FXML
	private TextFieldBila textoDomFiscalDNVia;
	@FXML
	private TextFieldBila textoDomFiscalDNNum;
	@FXML
	private TextFieldBila textoDomFiscalDNLetra;
	@FXML
	private TextFieldBila textoDomFiscalDNPiso;
	@FXML
	private TextFieldBila textoDomFiscalDNMano;
	@FXML
	private TextFieldBila textoDomFiscalDNTelefono;
	@FXML
	private TextFieldBila textoDomFiscalDNCodPostal;
	@FXML
	private ComboBoxBila comboDomFiscalDNProvincia;
	@FXML
	private ComboBoxBila comboDomFiscalDNMunicipio;
	@FXML
	private ComboBoxBila comboDomFiscalDNSiglas;
	/**
	 * Social address blocks, mirroring the fiscal ones field for field.
	 */
	@FXML
	private TextFieldBila textoDomSocialDAVia;
	@FXML
	private TextFieldBila textoDomSocialDANum;
	@FXML
	private TextFieldBila textoDomSocialDALetra;
	@FXML
	private TextFieldBila textoDomSocialDAPiso;
	@FXML
	private TextFieldBila textoDomSocialDAMano;
	@FXML
	private TextFieldBila textoDomSocialDATelefono;
	@FXML
	private TextFieldBila textoDomSocialDACodPostal;
	@FXML
	private ComboBoxBila comboDomSocialDAProvincia;
	@FXML
	private ComboBoxBila comboDomSocialDAMunicipio;
	@FXML
	private ComboBoxBila comboDomSocialDASiglas;
	@FXML
	private TextFieldBila textoDomSocialDNVia;
	@FXML
	private TextFieldBila textoDomSocialDNNum;
	@FXML
	private TextFieldBila textoDomSocialDNLetra;
	@FXML
	private TextFieldBila textoDomSocialDNPiso;
	@FXML
	private TextFieldBila textoDomSocialDNMano;
	@FXML
	private TextFieldBila textoDomSocialDNTelefono;
	@FXML
	private TextFieldBila textoDomSocialDNCodPostal;
	@FXML
	private ComboBoxBila comboDomSocialDNProvincia;
	@FXML
	private ComboBoxBila comboDomSocialDNMunicipio;
	@FXML
	private ComboBoxBila comboDomSocialDNSiglas;

	/**
	 * Getters follow field order and return the injected control itself, so a caller that changes
	 * it changes what is on screen.
	 */
	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	public CheckBoxBila getCheckCambioDomFiscal() {
		return checkCambioDomFiscal;
	}

	public CheckBoxBila getCheckCambioDomSocial() {
		return checkCambioDomSocial;
	}

	public ChecksControl getCheckSNDomSocial() {
		return checkSNDomSocial;
	}

	/**
	 * Getters for the fiscal DA block; each address block has the same ten getters in the same
	 * order.
	 */
	public TextFieldBila getTextoDomFiscalDAVia() {
		return textoDomFiscalDAVia;
	}

	public TextFieldBila getTextoDomFiscalDANum() {
		return textoDomFiscalDANum;
	}

	public TextFieldBila getTextoDomFiscalDALetra() {
		return textoDomFiscalDALetra;
	}

	public TextFieldBila getTextoDomFiscalDAPiso() {
		return textoDomFiscalDAPiso;
	}

	public TextFieldBila getTextoDomFiscalDAMano() {
		return textoDomFiscalDAMano;
	}

	public TextFieldBila getTextoDomFiscalDATelefono() {
		return textoDomFiscalDATelefono;
	}

	public TextFieldBila getTextoDomFiscalDACodPostal() {
		return textoDomFiscalDACodPostal;
	}

	public ComboBoxBila getComboDomFiscalDAProvincia() {
		return comboDomFiscalDAProvincia;
	}

	public ComboBoxBila getComboDomFiscalDAMunicipio() {
		return comboDomFiscalDAMunicipio;
	}

	public ComboBoxBila getComboDomFiscalDASiglas() {
		return comboDomFiscalDASiglas;
	}

	public TextFieldBila getTextoDomFiscalDNVia() {
		return textoDomFiscalDNVia;
	}

	public TextFieldBila getTextoDomFiscalDNNum() {
		return textoDomFiscalDNNum;
	}

	public TextFieldBila getTextoDomFiscalDNLetra() {
		return textoDomFiscalDNLetra;
	}

	public TextFieldBila getTextoDomFiscalDNPiso() {
		return textoDomFiscalDNPiso;
	}

	public TextFieldBila getTextoDomFiscalDNMano() {
		return textoDomFiscalDNMano;
	}

	public TextFieldBila getTextoDomFiscalDNTelefono() {
		return textoDomFiscalDNTelefono;
	}

	public TextFieldBila getTextoDomFiscalDNCodPostal() {
		return textoDomFiscalDNCodPostal;
	}

	public ComboBoxBila getComboDomFiscalDNProvincia() {
		return comboDomFiscalDNProvincia;
	}

	public ComboBoxBila getComboDomFiscalDNMunicipio() {
		return comboDomFiscalDNMunicipio;
	}

	public ComboBoxBila getComboDomFiscalDNSiglas() {
		return comboDomFiscalDNSiglas;
	}

	/**
	 * Social address getters, in the same DA-then-DN order as the fiscal ones.
	 */
	public TextFieldBila getTextoDomSocialDAVia() {
		return textoDomSocialDAVia;
	}

	public TextFieldBila getTextoDomSocialDANum() {
		return textoDomSocialDANum;
	}

	public TextFieldBila getTextoDomSocialDALetra() {
		return textoDomSocialDALetra;
	}

	public TextFieldBila getTextoDomSocialDAPiso() {
		return textoDomSocialDAPiso;
	}

	public TextFieldBila getTextoDomSocialDAMano() {
		return textoDomSocialDAMano;
	}

	public TextFieldBila getTextoDomSocialDATelefono() {
		return textoDomSocialDATelefono;
	}

	public TextFieldBila getTextoDomSocialDACodPostal() {
		return textoDomSocialDACodPostal;
	}

	public ComboBoxBila getComboDomSocialDAProvincia() {
		return comboDomSocialDAProvincia;
	}

	public ComboBoxBila getComboDomSocialDAMunicipio() {
		return comboDomSocialDAMunicipio;
	}

	public ComboBoxBila getComboDomSocialDASiglas() {
		return comboDomSocialDASiglas;
	}

	public TextFieldBila getTextoDomSocialDNVia() {
		return textoDomSocialDNVia;
	}

	public TextFieldBila getTextoDomSocialDNNum() {
		return textoDomSocialDNNum;
	}

	public TextFieldBila getTextoDomSocialDNLetra() {
		return textoDomSocialDNLetra;
	}

	public TextFieldBila getTextoDomSocialDNPiso() {
		return textoDomSocialDNPiso;
	}

	public TextFieldBila getTextoDomSocialDNMano() {
		return textoDomSocialDNMano;
	}

	public TextFieldBila getTextoDomSocialDNTelefono() {
		return textoDomSocialDNTelefono;
	}

	public TextFieldBila getTextoDomSocialDNCodPostal() {
		return textoDomSocialDNCodPostal;
	}

	public ComboBoxBila getComboDomSocialDNProvincia() {
		return comboDomSocialDNProvincia;
	}

	public ComboBoxBila getComboDomSocialDNMunicipio() {
		return comboDomSocialDNMunicipio;
	}

	public ComboBoxBila getComboDomSocialDNSiglas() {
		return comboDomSocialDNSiglas;
	}
}
