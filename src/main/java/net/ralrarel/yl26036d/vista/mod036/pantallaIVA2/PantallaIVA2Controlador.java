/*
 * FXML controller of the second IVA page. PantallaIVA2 reads its controls through the getters.
 * Anterior goes back to the first page keeping the data, Aceptar validates and saves the IVA data
 * and returns to the screen the IVA pages were opened from, Cancelar returns to the summary
 * without saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaIVA2;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textImporte.TextImporte;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * Backs the second IVA page. FXMLLoader injects the header fields, fourteen ChecksControl yes/no
 * controls, two DatePickerBila dates, one TextImporte amount and a warning Label, and the getters
 * pass them to PantallaIVA2. As on the first page, the pantalla field is cast from
 * CargaInicial.getPantallaActualMostrada() during construction. The three handlers differ in what
 * they call on pantalla before navigating: anterior(), grabar() or nothing.
 */
public class PantallaIVA2Controlador {

	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private TextFieldBila textoCodActividad;
	@FXML
	private TextFieldBila textoActividad;
	@FXML
	private ChecksControl checkSNIvaRevMovil;
	@FXML
	private ChecksControl checkSNIvaCumpObli;
	@FXML
	private ChecksControl checkSNIvaRegGeneral;
	@FXML
	private ChecksControl checkSNIvaRegEspCC;
	@FXML
	private ChecksControl checkSNIvaComMin;
	@FXML
	private ChecksControl checkSNIvaAGP;
	@FXML
	private ChecksControl checkSNIvaRegEspSim;
	@FXML
	private ChecksControl checkSNIvaRegEspBienOper;
	@FXML
	private ChecksControl checkSNIvaRegEspBienMargen;
	@FXML
	private ChecksControl checkSNIvaAgenciaViajes;
	@FXML
	private ChecksControl checkSNIvaOperNS;
	@FXML
	private ChecksControl checkSNIvaOperNSDed;
	@FXML
	private ChecksControl checkSNIvaRegEspOro;
	@FXML
	private ChecksControl checkSNIvaEntDominante;
	@FXML
	private DatePickerBila fechaIvaFechaIniEs;
	@FXML
	private DatePickerBila fechaIvaRevMovilFecha;
	@FXML
	private TextImporte textoIvaPorcProvDed;
	/**
	 * This controller never writes to the label; the only access from here is
	 * getLabelMensajeAviso.
	 */
	@FXML
	private Label labelMensajeAviso;

	// Variables de la clase.
	private PantallaIVA2 pantalla = (PantallaIVA2) CargaInicial.getPantallaActualMostrada();

	/**
	 * Goes back only when pantalla.anterior() returns true; otherwise the page stays as it is.
	 */
	@FXML
	void handleBotonAnterior(ActionEvent event) {
		ListaErrores.vaciarLista();
		// Los datos de esta página se vuelcan sin validar y se vuelve a la primera.
		if (pantalla.anterior()) {
			// Rebuilds the same three-element origin, header, declaration array that
			// PantallaIVA1Controlador sends forward, so the origin survives any number of trips
			// between the two pages.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaIVA1.PantallaIVA1",
					new Object[] {pantalla.getPaqueteOrigen(), pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
		}
	}

	/**
	 * Leaves only after pantalla.grabar() returns true; a false result keeps the user on this
	 * page.
	 */
	@FXML
	void handleBotonAceptar(ActionEvent event) {
		ListaErrores.vaciarLista();
		if (pantalla.grabar()) {
			// getPaqueteOrigen() is used as the target screen's name, so the origin screen
			// receives a two-element header and declaration array, the same shape the summary gets
			// from Cancelar.
			CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
		}
	}

	/**
	 * Discards this page's control values, because nothing on pantalla is called before the
	 * summary opens.
	 */
	@FXML
	void handleBotonCancelar(ActionEvent event) {
		ListaErrores.vaciarLista();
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
	 * Yes/no getters, all of type ChecksControl; this page has no CheckBoxBila or TextNumerico
	 * controls.
	 */
	public ChecksControl getCheckSNIvaRevMovil() {
		return checkSNIvaRevMovil;
	}

	public ChecksControl getCheckSNIvaCumpObli() {
		return checkSNIvaCumpObli;
	}

	public ChecksControl getCheckSNIvaRegGeneral() {
		return checkSNIvaRegGeneral;
	}

	public ChecksControl getCheckSNIvaRegEspCC() {
		return checkSNIvaRegEspCC;
	}

	public ChecksControl getCheckSNIvaComMin() {
		return checkSNIvaComMin;
	}

	public ChecksControl getCheckSNIvaAGP() {
		return checkSNIvaAGP;
	}

	public ChecksControl getCheckSNIvaRegEspSim() {
		return checkSNIvaRegEspSim;
	}

	public ChecksControl getCheckSNIvaRegEspBienOper() {
		return checkSNIvaRegEspBienOper;
	}

	public ChecksControl getCheckSNIvaRegEspBienMargen() {
		return checkSNIvaRegEspBienMargen;
	}

	public ChecksControl getCheckSNIvaAgenciaViajes() {
		return checkSNIvaAgenciaViajes;
	}

	public ChecksControl getCheckSNIvaOperNS() {
		return checkSNIvaOperNS;
	}

	public ChecksControl getCheckSNIvaOperNSDed() {
		return checkSNIvaOperNSDed;
	}

	public ChecksControl getCheckSNIvaRegEspOro() {
		return checkSNIvaRegEspOro;
	}

	public ChecksControl getCheckSNIvaEntDominante() {
		return checkSNIvaEntDominante;
	}

	/**
	 * The two dates and the TextImporte are the page's only inputs that are not yes/no controls.
	 */
	public DatePickerBila getFechaIvaFechaIniEs() {
		return fechaIvaFechaIniEs;
	}

	public DatePickerBila getFechaIvaRevMovilFecha() {
		return fechaIvaRevMovilFecha;
	}

	public TextImporte getTextoIvaPorcProvDed() {
		return textoIvaPorcProvDed;
	}

	public Label getLabelMensajeAviso() {
		return labelMensajeAviso;
	}
}
