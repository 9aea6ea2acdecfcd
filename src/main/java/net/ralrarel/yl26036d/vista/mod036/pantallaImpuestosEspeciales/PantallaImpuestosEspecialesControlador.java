/*
 * Controller for the special-taxes form: FXMLLoader injects the check controls, text fields and
 * buttons into the annotated fields, and the screen object reads and fills them through the
 * accessors below. Both button handlers empty the shared error list and then hand control back to
 * the screen that opened this one. That screen is found from the screen's origin package and is
 * given the declaration header and the declaration. The difference is that accept navigates only
 * after the screen object's save succeeds.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaImpuestosEspeciales;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaImpuestosEspecialesControlador {
	
	/**
	 * FXMLLoader fills each annotated field by matching its name to an fx:id in the FXML. Renaming
	 * one of these fields without renaming the fx:id leaves it null.
	 */
	@FXML
	private ChecksControl checkOTROS_PRIM;
	@FXML
	private ChecksControl checkOTROS_JUE;
	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private ButtonBila botonCancelar;
	@FXML
	private TextFieldBila textoTipoDeclaracion;
	@FXML
	private ChecksControl checkOTROS_GAS;
	@FXML
	private ChecksControl checkOTROS_JUE_ACT_AN;
	@FXML
	private ChecksControl checkOTROS_ESP;
	@FXML
	private ChecksControl checkOTROS_PROD_EGIA;
	@FXML
	private TextFieldBila textoNombreRazon;
	@FXML
	private TextFieldBila textoDeclaranteNif;
	@FXML
	private TextFieldBila textoEjercicio;
	@FXML
	private ChecksControl checkOTROS_AE;
	@FXML
	private ChecksControl checkOTROS_SD;
	@FXML
	private TextFieldBila textoModelo;
	@FXML
	private TextFieldBila textoCodActividad;
	@FXML
	private TextFieldBila textoActividad;
	@FXML
	private ButtonBila botonAceptar;

	/**
	 * Read once, when the controller object is created, from whatever screen CargaInicial reports
	 * as currently shown. If that screen is not a PantallaImpuestosEspeciales, the cast throws
	 * ClassCastException, so the controller must be built while this screen is the current one.
	 */
	private PantallaImpuestosEspeciales pantalla = 
			(PantallaImpuestosEspeciales)CargaInicial.getPantallaActualMostrada();

    @FXML
    void handleBotonCancelar(ActionEvent event) {
		// The error list is emptied before leaving, so errors gathered on this form are not
		// carried to the screen being returned to.
		ListaErrores.vaciarLista();
		// Cancel never calls grabar, so edits on this form are discarded. The origin screen gets
		// back the same header and declaration objects this screen holds.
		CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), 
				new Object[] {
					pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
    }

    @FXML
    void handleBotonAceptar(ActionEvent event) {
		// Emptied first so that only errors from this save attempt remain in the list when grabar
		// returns.
		ListaErrores.vaciarLista();
		// When grabar returns false, the handler does nothing more and the user stays on this
		// form. Navigation back to the origin screen happens only on true.
		if ( pantalla.grabar() ) {
			CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), 
					new Object[] {
							pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
		}
    }

	/**
	 * The accessors give the screen object access to the injected controls. A setter swaps only
	 * the reference held here; it does not replace the control in the scene graph.
	 */
	public ChecksControl getCheckOTROS_PRIM() {
		return checkOTROS_PRIM;
	}

	public void setCheckOTROS_PRIM(ChecksControl checkOTROS_PRIM) {
		this.checkOTROS_PRIM = checkOTROS_PRIM;
	}

	public ChecksControl getCheckOTROS_JUE() {
		return checkOTROS_JUE;
	}

	public void setCheckOTROS_JUE(ChecksControl checkOTROS_JUE) {
		this.checkOTROS_JUE = checkOTROS_JUE;
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public void setTextoPeriodo(TextFieldBila textoPeriodo) {
		this.textoPeriodo = textoPeriodo;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public void setTextoTipoDeclaracion(TextFieldBila textoTipoDeclaracion) {
		this.textoTipoDeclaracion = textoTipoDeclaracion;
	}

	public ChecksControl getCheckOTROS_GAS() {
		return checkOTROS_GAS;
	}

	public void setCheckOTROS_GAS(ChecksControl checkOTROS_GAS) {
		this.checkOTROS_GAS = checkOTROS_GAS;
	}

	public ChecksControl getCheckOTROS_JUE_ACT_AN() {
		return checkOTROS_JUE_ACT_AN;
	}

	public void setCheckOTROS_JUE_ACT_AN(ChecksControl checkOTROS_JUE_ACT_AN) {
		this.checkOTROS_JUE_ACT_AN = checkOTROS_JUE_ACT_AN;
	}

	public ChecksControl getCheckOTROS_ESP() {
		return checkOTROS_ESP;
	}

	public void setCheckOTROS_ESP(ChecksControl checkOTROS_ESP) {
		this.checkOTROS_ESP = checkOTROS_ESP;
	}

	public ChecksControl getCheckOTROS_PROD_EGIA() {
		return checkOTROS_PROD_EGIA;
	}

	public void setCheckOTROS_PROD_EGIA(ChecksControl checkOTROS_PROD_EGIA) {
		this.checkOTROS_PROD_EGIA = checkOTROS_PROD_EGIA;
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

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public void setTextoEjercicio(TextFieldBila textoEjercicio) {
		this.textoEjercicio = textoEjercicio;
	}

	public ChecksControl getCheckOTROS_AE() {
		return checkOTROS_AE;
	}

	public void setCheckOTROS_AE(ChecksControl checkOTROS_AE) {
		this.checkOTROS_AE = checkOTROS_AE;
	}

	public ChecksControl getCheckOTROS_SD() {
		return checkOTROS_SD;
	}

	public void setCheckOTROS_SD(ChecksControl checkOTROS_SD) {
		this.checkOTROS_SD = checkOTROS_SD;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public void setTextoModelo(TextFieldBila textoModelo) {
		this.textoModelo = textoModelo;
	}

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public void setTextoCodActividad(TextFieldBila textoCodActividad) {
		this.textoCodActividad = textoCodActividad;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	public void setTextoActividad(TextFieldBila textoActividad) {
		this.textoActividad = textoActividad;
	}
    
}
