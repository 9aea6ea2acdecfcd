/*
 * Controller behind the corporation tax screen's FXML: FXMLLoader injects the annotated controls,
 * and the screen object reads and fills them through the getters. The constructor binds the
 * controller to whatever screen CargaInicial reports as currently shown, so it must be created
 * while that screen is current. Accept asks the screen to save and returns to the package it came
 * from only if the save succeeds. Cancel never saves and always goes to the summary screen. Both
 * buttons clear the shared error list first and pass the same header and declaration to the next
 * screen.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoSociedades;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaImpuestoSociedadesControlador {

	@FXML
	private TextFieldBila textoPeriodo;

	@FXML
	private ButtonBila botonCancelar;

	@FXML
	private CheckBoxBila checkSOC_EX_PAR2;

	@FXML
	private TextFieldBila textoTipoDeclaracion;

	@FXML
	private CheckBoxBila checkSOC_EX_PAR1;

	@FXML
	private ChecksControl checkSOC_REG_ESP;

	@FXML
	private TextNumerico txtMes;

	@FXML
	private TextFieldBila textoNombreRazon;

	@FXML
	private TextFieldBila textoDeclaranteNif;

	@FXML
	private TextNumerico txtDia;

	@FXML
	private Label labelDia;

	@FXML
	private Label labelMes;

	@FXML
	private Label labelFechaCierre;

	@FXML
	private TextFieldBila textoEjercicio;

	@FXML
	private TextFieldBila textoModelo;

	@FXML
	private CheckBoxBila checkSOC_EX_TOT;

	@FXML
	private ChecksControl checkSOC_ENT_EXN;

	@FXML
	private ChecksControl checkSOC_OBL_DEC;

	@FXML
	private ChecksControl checkSOC_REG_CONS;
	
	@FXML
	private ChecksControl checkSOC_PAG_FRAC;

	@FXML
	private ButtonBila botonAceptar;

	@FXML
	private CheckBoxBila checkSOC_NO_PRES;

	@FXML
	private ChecksControl checkSOC_SOC_DOM;

	@FXML
	private TextFieldBila textoCodActividad;

	@FXML
	private TextFieldBila textoActividad;

	/**
	 * Owning screen; both handlers delegate to it for saving and for the header and declaration
	 * they pass on.
	 */
	private PantallaImpuestoSociedades pantalla;

	/**
	 * The cast throws ClassCastException if the screen currently shown by CargaInicial is of
	 * another type, so this controller must be created after its screen has been made current.
	 */
	public PantallaImpuestoSociedadesControlador() {
		pantalla = (PantallaImpuestoSociedades) CargaInicial.getPantallaActualMostrada();
	}

	@FXML
	void handleBotonAceptar(ActionEvent event) {
		// Empties the shared error list so that only errors from this save attempt remain.
		ListaErrores.vaciarLista();
		// When grabar returns false the user stays on this screen with the form as edited.
		if (pantalla.grabar()){
			// The origin package is the navigation target, and the two-element array is the
			// parameter list the next screen receives.
			CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()} );	
		}
	}

	@FXML
	void handleBotonCancelar(ActionEvent event) {
		ListaErrores.vaciarLista();
		// Nothing is saved: the header and declaration go to the summary screen unchanged,
		// whatever the user typed here.
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()} );
	}

	/**
	 * Plain accessors the screen uses to read and preset controls; a setter only replaces the
	 * reference held here, not the control shown in the scene.
	 */
	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public void setTextoPeriodo(TextFieldBila textoPeriodo) {
		this.textoPeriodo = textoPeriodo;
	}

	public CheckBoxBila getCheckSOC_EX_PAR2() {
		return checkSOC_EX_PAR2;
	}

	public void setCheckSOC_EX_PAR2(CheckBoxBila checkSOC_EX_PAR2) {
		this.checkSOC_EX_PAR2 = checkSOC_EX_PAR2;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public void setTextoTipoDeclaracion(TextFieldBila textoTipoDeclaracion) {
		this.textoTipoDeclaracion = textoTipoDeclaracion;
	}

	public CheckBoxBila getCheckSOC_EX_PAR1() {
		return checkSOC_EX_PAR1;
	}

	public void setCheckSOC_EX_PAR1(CheckBoxBila checkSOC_EX_PAR1) {
		this.checkSOC_EX_PAR1 = checkSOC_EX_PAR1;
	}

	public ChecksControl getCheckSOC_REG_ESP() {
		return checkSOC_REG_ESP;
	}

	public void setCheckSOC_REG_ESP(ChecksControl checkSOC_REG_ESP) {
		this.checkSOC_REG_ESP = checkSOC_REG_ESP;
	}

	public TextNumerico getTxtMes() {
		return txtMes;
	}

	public void setTxtMes(TextNumerico txtMes) {
		this.txtMes = txtMes;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public void setTextoNombreRazon(TextFieldBila textoNombreRazon) {
		this.textoNombreRazon = textoNombreRazon;
	}

	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public void setTextoDeclaranteNif(TextFieldBila textoDeclaranteNif) {
		this.textoDeclaranteNif = textoDeclaranteNif;
	}

	public TextNumerico getTxtDia() {
		return txtDia;
	}

	public void setTxtDia(TextNumerico txtDia) {
		this.txtDia = txtDia;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public void setTextoEjercicio(TextFieldBila textoEjercicio) {
		this.textoEjercicio = textoEjercicio;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public void setTextoModelo(TextFieldBila textoModelo) {
		this.textoModelo = textoModelo;
	}

	public CheckBoxBila getCheckSOC_EX_TOT() {
		return checkSOC_EX_TOT;
	}

	public void setCheckSOC_EX_TOT(CheckBoxBila checkSOC_EX_TOT) {
		this.checkSOC_EX_TOT = checkSOC_EX_TOT;
	}

	public ChecksControl getCheckSOC_ENT_EXN() {
		return checkSOC_ENT_EXN;
	}

	public void setCheckSOC_ENT_EXN(ChecksControl checkSOC_ENT_EXN) {
		this.checkSOC_ENT_EXN = checkSOC_ENT_EXN;
	}

	public ChecksControl getCheckSOC_OBL_DEC() {
		return checkSOC_OBL_DEC;
	}

	public void setCheckSOC_OBL_DEC(ChecksControl checkSOC_OBL_DEC) {
		this.checkSOC_OBL_DEC = checkSOC_OBL_DEC;
	}

	public ChecksControl getCheckSOC_REG_CONS() {
		return checkSOC_REG_CONS;
	}

	public void setCheckSOC_REG_CONS(ChecksControl checkSOC_REG_CONS) {
		this.checkSOC_REG_CONS = checkSOC_REG_CONS;
	}

	public ChecksControl getCheckSOC_PAG_FRAC() {
		return checkSOC_PAG_FRAC;
	}

	public void setCheckSOC_PAG_FRAC(ChecksControl checkSOC_PAG_FRAC) {
		this.checkSOC_PAG_FRAC = checkSOC_PAG_FRAC;
	}

	public CheckBoxBila getCheckSOC_NO_PRES() {
		return checkSOC_NO_PRES;
	}

	public void setCheckSOC_NO_PRES(CheckBoxBila checkSOC_NO_PRES) {
		this.checkSOC_NO_PRES = checkSOC_NO_PRES;
	}

	public ChecksControl getCheckSOC_SOC_DOM() {
		return checkSOC_SOC_DOM;
	}

	public void setCheckSOC_SOC_DOM(ChecksControl checkSOC_SOC_DOM) {
		this.checkSOC_SOC_DOM = checkSOC_SOC_DOM;
	}

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	public PantallaImpuestoSociedades getPantalla() {
		return pantalla;
	}

	/**
	 * Replacing the screen redirects both button handlers to the new object.
	 */
	public void setPantalla(PantallaImpuestoSociedades pantalla) {
		this.pantalla = pantalla;
	}

	/**
	 * The labels have getters only, so callers can change their text or visibility but cannot swap
	 * the label objects.
	 */
	public Label getLabelDia() {
		return labelDia;
	}

	public Label getLabelMes() {
		return labelMes;
	}

	public Label getLabelFechaCierre() {
		return labelFechaCierre;
	}
	
	
}
