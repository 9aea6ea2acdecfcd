/*
 * FXML controller of the first IVA page. PantallaIVA1 reads its controls through the getters, some
 * of them by reflection on the getter name: getCheckSN* return ChecksControl, the other getCheck*
 * CheckBoxBila and getTextoIva* TextNumerico. Siguiente keeps the page's data and opens the second
 * page; Cancelar returns to the summary without saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaIVA1;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * Backs the first of two IVA pages. FXMLLoader injects a header, eight CheckBoxBila options, nine
 * ChecksControl yes/no controls and nine TextNumerico code fields, and the getters hand these to
 * PantallaIVA1. The pantalla field is cast from CargaInicial.getPantallaActualMostrada() while the
 * controller is built, so the returned object must be a PantallaIVA1 or construction throws
 * ClassCastException. Each handler first empties the static error list; Cancelar always moves on,
 * while Siguiente moves on only when pantalla.siguiente() returns true.
 */
public class PantallaIVA1Controlador {

	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private TextFieldBila textoCodActividad;
	@FXML
	private TextFieldBila textoActividad;
	@FXML
	private CheckBoxBila checkIvaRmbgOpc;
	@FXML
	private CheckBoxBila checkIvaRmbgRen;
	@FXML
	private CheckBoxBila checkIvaEccOpc;
	@FXML
	private CheckBoxBila checkIvaEccRen;
	@FXML
	private CheckBoxBila checkIvaEccRev;
	@FXML
	private CheckBoxBila checkIvaEccExc;
	@FXML
	private CheckBoxBila checkIvaSIIOpc;
	@FXML
	private CheckBoxBila checkIvaSIIRen;
	@FXML
	private ChecksControl checkSNIvaOblTHB;
	@FXML
	private ChecksControl checkSNIvaAltaRMen;
	@FXML
	private ChecksControl checkSNIvaBajaRMen;
	@FXML
	private ChecksControl checkSNIvaAltaRIntra;
	@FXML
	private ChecksControl checkSNIvaBajaRIntra;
	@FXML
	private ChecksControl checkSNIvaOpcPror;
	@FXML
	private ChecksControl checkSNIvaSIPror;
	@FXML
	private ChecksControl checkSNIvaSIIPror;
	@FXML
	private ChecksControl checkSNIvaSIIIPror;
	@FXML
	private TextNumerico textoIvaSICod1;
	@FXML
	private TextNumerico textoIvaSICod2;
	@FXML
	private TextNumerico textoIvaSICod3;
	@FXML
	private TextNumerico textoIvaSIICod1;
	@FXML
	private TextNumerico textoIvaSIICod2;
	@FXML
	private TextNumerico textoIvaSIICod3;
	@FXML
	private TextNumerico textoIvaSIIICod1;
	@FXML
	private TextNumerico textoIvaSIIICod2;
	@FXML
	private TextNumerico textoIvaSIIICod3;

	// Variables de la clase.
	private PantallaIVA1 pantalla = (PantallaIVA1) CargaInicial.getPantallaActualMostrada();

	/**
	 * Stays on this page whenever pantalla.siguiente() returns false.
	 */
	@FXML
	void handleBotonSiguiente(ActionEvent event) {
		// Emptied before each action so entries from an earlier click do not remain in the list.
		ListaErrores.vaciarLista();
		// Los datos de esta página se vuelcan en la declaración, que pasa a la segunda.
		if (pantalla.siguiente()) {
			// The target is named by a string, so the compiler does not catch a move or rename of
			// PantallaIVA2. The array order is origin, header, declaration.
			// PantallaIVA2Controlador sends the same three back from Anterior, and its Aceptar
			// returns to getPaqueteOrigen(), so the origin must pass unchanged through both pages.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaIVA2.PantallaIVA2",
					new Object[] {pantalla.getPaqueteOrigen(), pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
		}
	}

	/**
	 * Calls nothing on pantalla before leaving, so this handler copies none of the page's control
	 * values into the declaration.
	 */
	@FXML
	void handleBotonCancelar(ActionEvent event) {
		ListaErrores.vaciarLista();
		// The summary receives a two-element header and declaration array, unlike the
		// three-element array sent to the second page.
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	/**
	 * Independent CheckBoxBila options: Opc/Ren pairs plus EccRev and EccExc.
	 */
	public CheckBoxBila getCheckIvaRmbgOpc() {
		return checkIvaRmbgOpc;
	}

	public CheckBoxBila getCheckIvaRmbgRen() {
		return checkIvaRmbgRen;
	}

	public CheckBoxBila getCheckIvaEccOpc() {
		return checkIvaEccOpc;
	}

	public CheckBoxBila getCheckIvaEccRen() {
		return checkIvaEccRen;
	}

	public CheckBoxBila getCheckIvaEccRev() {
		return checkIvaEccRev;
	}

	public CheckBoxBila getCheckIvaEccExc() {
		return checkIvaEccExc;
	}

	public CheckBoxBila getCheckIvaSIIOpc() {
		return checkIvaSIIOpc;
	}

	public CheckBoxBila getCheckIvaSIIRen() {
		return checkIvaSIIRen;
	}

	/**
	 * Yes/no ChecksControl getters. The last three share the SI, SII and SIII parts of their names
	 * with the three code groups below.
	 */
	public ChecksControl getCheckSNIvaOblTHB() {
		return checkSNIvaOblTHB;
	}

	public ChecksControl getCheckSNIvaAltaRMen() {
		return checkSNIvaAltaRMen;
	}

	public ChecksControl getCheckSNIvaBajaRMen() {
		return checkSNIvaBajaRMen;
	}

	public ChecksControl getCheckSNIvaAltaRIntra() {
		return checkSNIvaAltaRIntra;
	}

	public ChecksControl getCheckSNIvaBajaRIntra() {
		return checkSNIvaBajaRIntra;
	}

	public ChecksControl getCheckSNIvaOpcPror() {
		return checkSNIvaOpcPror;
	}

	public ChecksControl getCheckSNIvaSIPror() {
		return checkSNIvaSIPror;
	}

	public ChecksControl getCheckSNIvaSIIPror() {
		return checkSNIvaSIIPror;
	}

	public ChecksControl getCheckSNIvaSIIIPror() {
		return checkSNIvaSIIIPror;
	}

	/**
	 * Three groups of three TextNumerico code fields (SI, SII and SIII), each numbered Cod1 to
	 * Cod3.
	 */
	public TextNumerico getTextoIvaSICod1() {
		return textoIvaSICod1;
	}

	public TextNumerico getTextoIvaSICod2() {
		return textoIvaSICod2;
	}

	public TextNumerico getTextoIvaSICod3() {
		return textoIvaSICod3;
	}

	public TextNumerico getTextoIvaSIICod1() {
		return textoIvaSIICod1;
	}

	public TextNumerico getTextoIvaSIICod2() {
		return textoIvaSIICod2;
	}

	public TextNumerico getTextoIvaSIICod3() {
		return textoIvaSIICod3;
	}

	public TextNumerico getTextoIvaSIIICod1() {
		return textoIvaSIIICod1;
	}

	public TextNumerico getTextoIvaSIIICod2() {
		return textoIvaSIIICod2;
	}

	public TextNumerico getTextoIvaSIIICod3() {
		return textoIvaSIIICod3;
	}
}
