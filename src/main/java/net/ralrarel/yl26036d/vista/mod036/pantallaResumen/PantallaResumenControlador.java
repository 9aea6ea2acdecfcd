/*
 * FXML controller of the 036 summary screen. It receives the injected buttons, which PantallaResumen
 * enables, disables or hides, and turns each button into a call on the screen (navigation to a
 * section or annex). The declarant, model-selection and causes buttons navigate from here, as
 * the 037 controller does. The screen is captured while the FXML loads.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaResumen;

import java.util.HashMap;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * Every handler dereferences pantalla, which the field initializer fills when the controller is
 * constructed; the cast throws ClassCastException if CargaInicial then reports a screen that is
 * not a PantallaResumen.
 */
public class PantallaResumenControlador {

	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private ButtonBila botonAccederDeclarante;
	@FXML
	private ButtonBila botonModificarDatosSeleccionModelo;
	@FXML
	private ButtonBila botonCausas;
	@FXML
	private ButtonBila botonIVA;
	@FXML
	private ButtonBila botonOtrosDatosIdent;
	@FXML
	private ButtonBila botonOtrosDatos;
	@FXML
	private ButtonBila botonImpuestoSociedades;
	@FXML
	private ButtonBila botonRetenciones;
	@FXML
	private ButtonBila botonIRNR;
	@FXML
	private ButtonBila botonImpuestosEspeciales;
	@FXML
	private ButtonBila botonActividades;
	@FXML
	private ButtonBila botonAnexo1;
	@FXML
	private ButtonBila botonAnexo2;
	@FXML
	private ButtonBila botonAnexo4;
	@FXML
	private ButtonBila botonAnexo5a;
	@FXML
	private ButtonBila botonAnexo5b;
	@FXML
	private ButtonBila botonAnexo6;
	@FXML
	private ButtonBila botonAnexo7;
	@FXML
	private ButtonBila botonObservaciones;
	@FXML
	private ButtonBila botonPresentar;

	// Variables de la clase.
	private PantallaResumen pantalla = (PantallaResumen) CargaInicial.getPantallaActualMostrada();

	@FXML
	void handleBotonIVA(ActionEvent event) {
		pantalla.mostrarPantallaIVA();
	}

	@FXML
	void handleBotonOtrosDatosIdent(ActionEvent event) {
		// Unlike the other section buttons, this one passes the screen's own declaration back to
		// it.
		pantalla.anadirOtrosDatosIdentificativos(pantalla.getDeclaracion());
	}

	@FXML
	void handleBotonOtrosDatos(ActionEvent event) {
		pantalla.mostrarPantallaOtrosDatos();
	}

	@FXML
	void handleBotonImpuestoSociedades(ActionEvent event) {
		pantalla.mostrarPantallaImpuestoSociedades();
	}

	@FXML
	void handleBotonRetenciones(ActionEvent event) {
		pantalla.mostrarPantallaRetenciones();
	}

	@FXML
	void handleBotonIRNR(ActionEvent event) {
		pantalla.mostrarPantallaImpuestoRentaNoResidentes();
	}

	@FXML
	void handleBotonImpuestosEspeciales(ActionEvent event) {
		pantalla.mostrarPantallaImpuestoEspeciales();
	}

	@FXML
	void handleBotonActividades(ActionEvent event) {
		pantalla.mostrarPantallaListaActividades();
	}

	@FXML
	void handleBotonAnexo1(ActionEvent event) {
		pantalla.mostrarPantallaSocios();
	}

	@FXML
	void handleBotonAnexo2(ActionEvent event) {
		pantalla.mostrarPantallaParticipes();
	}

	@FXML
	void handleBotonAnexo4(ActionEvent event) {
		pantalla.mostrarPantallaOperacionesIntracomunitarias();
	}

	@FXML
	void handleBotonAnexo5a(ActionEvent event) {
		pantalla.mostrarPantallaAtribucionRenta();
	}

	@FXML
	void handleBotonAnexo5b(ActionEvent event) {
		// Annex 5b calls an add method rather than a show method, as does the other identifying
		// data button.
		pantalla.anadirCambioDomicilio();
	}

	@FXML
	void handleBotonAnexo6(ActionEvent event) {
		pantalla.mostrarPantallaExtincionSociedades();
	}

	@FXML
	void handleBotonAnexo7(ActionEvent event) {
		pantalla.mostrarPantallaTitularesReales();
	}

	@FXML
	void handleBotonObservaciones(ActionEvent event) {
		pantalla.mostrarPantallaObservaciones();
	}

	@FXML
	void handleBotonPresentar(ActionEvent event) {
		pantalla.mostrarPantallaOpcionesPresentacion();
	}

	/**
	 * Datos del declarante, en la pantalla de la plataforma.
	 */
	@FXML
	void handleBotonAccederDeclarante(ActionEvent event) {
		// The target screen is named by a plain string, so a moved or renamed class surfaces only
		// at run time; the array is positional, ending with null.
		CargaInicial.mostrarPantalla("net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante",
				new Object[] {pantalla.getDeclaracion().getDeclarante(), "MODIFICACION", "036", pantalla.getCabeceraDeclaracion(), null});
	}

	/**
	 * Selección del modelo de la cabecera, en la pantalla de la plataforma.
	 */
	@FXML
	void handleBotonModificarDatosSeleccionModelo(ActionEvent event) {
		// A new empty HashMap is built on each click, so nothing from a previous click is passed
		// on.
		CargaInicial.mostrarPantalla("net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo.PantallaSeleccionModelo",
				new Object[] {pantalla.getDeclaracion().getDeclarante(), pantalla.getCabeceraDeclaracion(),
						"ModificarCabeceraDesdeDeclaracion", new HashMap<>()});
	}

	/**
	 * Las causas ya grabadas se muestran en solo lectura; Aceptar vuelve a este resumen.
	 */
	@FXML
	void handleBotonCausas(ActionEvent event) {
		// The first element is this screen's own class name as a string and must follow any rename
		// of PantallaResumen.
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaCausas.PantallaCausas",
				new Object[] {"net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion(),
						pantalla.getDeclaracion(), Boolean.TRUE});
	}

	/**
	 * The getters return the injected controls, so they give null if called before the FXML load
	 * has injected them.
	 */
	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public ButtonBila getBotonAccederDeclarante() {
		return botonAccederDeclarante;
	}

	public ButtonBila getBotonModificarDatosSeleccionModelo() {
		return botonModificarDatosSeleccionModelo;
	}

	public ButtonBila getBotonCausas() {
		return botonCausas;
	}

	public ButtonBila getBotonIVA() {
		return botonIVA;
	}

	public ButtonBila getBotonOtrosDatosIdent() {
		return botonOtrosDatosIdent;
	}

	public ButtonBila getBotonOtrosDatos() {
		return botonOtrosDatos;
	}

	public ButtonBila getBotonImpuestoSociedades() {
		return botonImpuestoSociedades;
	}

	public ButtonBila getBotonRetenciones() {
		return botonRetenciones;
	}

	public ButtonBila getBotonIRNR() {
		return botonIRNR;
	}

	public ButtonBila getBotonImpuestosEspeciales() {
		return botonImpuestosEspeciales;
	}

	public ButtonBila getBotonActividades() {
		return botonActividades;
	}

	public ButtonBila getBotonAnexo1() {
		return botonAnexo1;
	}

	public ButtonBila getBotonAnexo2() {
		return botonAnexo2;
	}

	public ButtonBila getBotonAnexo4() {
		return botonAnexo4;
	}

	public ButtonBila getBotonAnexo5a() {
		return botonAnexo5a;
	}

	public ButtonBila getBotonAnexo5b() {
		return botonAnexo5b;
	}

	public ButtonBila getBotonAnexo6() {
		return botonAnexo6;
	}

	public ButtonBila getBotonAnexo7() {
		return botonAnexo7;
	}

	public ButtonBila getBotonObservaciones() {
		return botonObservaciones;
	}

	public ButtonBila getBotonPresentar() {
		return botonPresentar;
	}
}
