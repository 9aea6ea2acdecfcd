/*
 * Controller for a JavaFX form that shows declarant and declaration data, an activity epigraph, a
 * start date and many paired Si/No or option check boxes for tax regimes. It takes no screen as a
 * parameter: the constructor picks up whatever screen CargaInicial reports as currently shown, and
 * every handler delegates to that screen object. Accept and cancel both clear the shared error
 * list and go back to the origin screen, but accept does so only when the screen's grabar
 * succeeds. The getters expose the injected components and the screen so other code can read and
 * fill the form.
 */
package net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.hyperLinkBila.HyperLinkBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaActividadRegimenControlador {
	
	/** Constantes */

	public static final String KEY_COMP_textoEpigrafe = "textoEpigrafe"; 
	public static final String KEY_COMP_textoDescripcion = "textoDescripcion"; 
	public static final String KEY_COMP_fechaInicio = "fechaInicio"; 
	public static final String KEY_COMP_checkEstDirOpcion = "checkEstDirOpcion"; 
	public static final String KEY_COMP_checkEstDirRevocacion = "checkEstDirRevocacion"; 
	public static final String KEY_COMP_checkEstDirExclusion = "checkEstDirExclusion"; 
	/**
	 * Several questions are split into a Si and a No box, each with its own key and field. Nothing
	 * in this controller links the two boxes of a pair.
	 */
	public static final String KEY_COMP_checkDetNormalSi = "checkDetNormalSi"; 
	public static final String KEY_COMP_checkDetNormalNo = "checkDetNormalNo"; 
	public static final String KEY_COMP_checkDetSimplificadaSi = "checkDetSimplificadaSi"; 
	public static final String KEY_COMP_checkDetSimplificadaNo = "checkDetSimplificadaNo"; 
	public static final String KEY_COMP_checkRegEspSimpRenuncia = "checkRegEspSimpRenuncia"; 
	public static final String KEY_COMP_checkRegEspSimpRevocacion = "checkRegEspSimpRevocacion"; 
	public static final String KEY_COMP_checkRegEspSimpExclusion = "checkRegEspSimpExclusion"; 
	public static final String KEY_COMP_checkRegEspAGPRenuncia = "checkRegEspAGPRenuncia"; 
	public static final String KEY_COMP_checkRegEspAGPRevocacion = "checkRegEspAGPRevocacion"; 
	public static final String KEY_COMP_checkRegEspAGPExclusion = "checkRegEspAGPExclusion"; 
	public static final String KEY_COMP_checkInclRegGeneralSi = "checkInclRegGeneralSi"; 
	public static final String KEY_COMP_checkInclRegGeneralNo = "checkInclRegGeneralNo"; 
	public static final String KEY_COMP_check592Si = "check592Si"; 
	public static final String KEY_COMP_check592No = "check592No"; 
	public static final String KEY_COMP_check20pSi = "check20pSi"; 
	public static final String KEY_COMP_check20pNo = "check20pNo"; 
	public static final String KEY_COMP_checkInclRegEspMinorRESi = "checkInclRegEspMinorRESi"; 
	public static final String KEY_COMP_checkInclRegEspMinorRENo = "checkInclRegEspMinorRENo"; 
	public static final String KEY_COMP_checkInclRegEspAGPSi = "checkInclRegEspAGPSi"; 
	public static final String KEY_COMP_checkInclRegEspAGPNo = "checkInclRegEspAGPNo"; 
	public static final String KEY_COMP_checkInclRegEspSimpSi = "checkInclRegEspSimpSi"; 
	public static final String KEY_COMP_checkInclRegEspSimpNo = "checkInclRegEspSimpNo"; 

	/** Componentes FXML usados**/
	
	@FXML
	private TextFieldBila textoDeclaranteNif;
	
	@FXML
	private TextFieldBila textoNombreRazon;
	
	@FXML
	private TextFieldBila textoModelo;

	@FXML
	private TextFieldBila textoPeriodo;
	
	@FXML
	private TextFieldBila textoTipoDeclaracion;
	
	@FXML
	private TextFieldBila textoEjercicio;
	
	/**
	 * Unlike the declarant, model, period, type and year fields above, textoEpigrafe and
	 * textoDescripcion have KEY_COMP_ keys.
	 */
	@FXML
	private TextFieldBila textoEpigrafe;
	
	@FXML
	private ButtonBila botonEpigrafes;
	
	@FXML
	private TextFieldBila textoDescripcion;

	@FXML
	private DatePickerBila fechaInicio;
	
	@FXML
	private CheckBoxBila checkEstDirOpcion;

	@FXML
	private CheckBoxBila checkEstDirRevocacion;

	@FXML
	private CheckBoxBila checkEstDirExclusion;
	
	@FXML
	private CheckBoxBila checkDetNormalSi;

	@FXML
	private CheckBoxBila checkDetNormalNo;

	@FXML
	private CheckBoxBila checkDetSimplificadaSi;
	
	@FXML
	private CheckBoxBila checkDetSimplificadaNo;
	
	@FXML
	private CheckBoxBila checkRegEspSimpRenuncia;

	@FXML
	private CheckBoxBila checkRegEspSimpRevocacion;

	@FXML
	private CheckBoxBila checkRegEspSimpExclusion;

	@FXML
	private CheckBoxBila checkRegEspAGPRenuncia;

	@FXML
	private CheckBoxBila checkRegEspAGPRevocacion;

	@FXML
	private CheckBoxBila checkRegEspAGPExclusion;

	@FXML
	private CheckBoxBila checkInclRegGeneralSi;

	@FXML
	private CheckBoxBila checkInclRegGeneralNo;

	@FXML
	private CheckBoxBila check592Si;

	@FXML
	private CheckBoxBila check592No;
	
	/**
	 * hlink592 and hlink20p sit next to the 592 and 20p box pairs. This controller defines no
	 * handler method for either link.
	 */
	@FXML
	private HyperLinkBila hlink592;

	@FXML
	private CheckBoxBila check20pSi;

	@FXML
	private CheckBoxBila check20pNo;
	
	@FXML
	private HyperLinkBila hlink20p;

	@FXML
	private CheckBoxBila checkInclRegEspMinorRESi;

	@FXML
	private CheckBoxBila checkInclRegEspMinorRENo;

	@FXML
	private CheckBoxBila checkInclRegEspAGPSi;

	@FXML
	private CheckBoxBila checkInclRegEspAGPNo;

	@FXML
	private CheckBoxBila checkInclRegEspSimpSi;

	@FXML
	private CheckBoxBila checkInclRegEspSimpNo;
	
	@FXML
	private ButtonBila botonAceptar;
	
	@FXML
	private ButtonBila botonCancelar;		
		
	/** Atributo **/	
	
	private PantallaActividadRegimen pantalla;

	
	/** Constructor **/	
	
	public PantallaActividadRegimenControlador(){
		// The cast assumes the current screen is a PantallaActividadRegimen and throws
		// ClassCastException otherwise. That screen must therefore be registered as shown before
		// this controller is created.
		this.pantalla = (PantallaActividadRegimen) CargaInicial.getPantallaActualMostrada();
	}	
	
	
	/** Métodos handle **/	


	@FXML
	protected void handleBotonEpigrafes(ActionEvent event) {
		
		// Selecting an epigraph is left entirely to the screen, since the controller keeps no form
		// state of its own.
		pantalla.mostrarPantallaSeleccionEpigrafe();
	}		

	
	/**
	 * Clearing ListaErrores first means any errors present afterwards come only from this save
	 * attempt. When grabar returns false the user stays on this form with those errors.
	 */
	@FXML
	protected void handleBotonAceptar(ActionEvent e) {
		ListaErrores.vaciarLista();		
		// The origin package, declaration header and declaration are read back from the screen, so
		// navigation returns to the same declaration that opened this form.
		if (pantalla.grabar())
			CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
	}

	@FXML
	protected void handleBotonCancelar(ActionEvent e) {
		// Cancel clears errors for the same reason as accept, but it skips grabar. The form's
		// input is not saved by this controller before leaving.
		ListaErrores.vaciarLista();
		CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
	}	
	
	
	/***************************************
	 ******* GETTERS ***********************
	 **************************************/	
	
	public TextFieldBila getTextoDeclaranteNif() {
		// These getters return the injected components as they are. Called before FXML loading has
		// finished, they return null.
		return textoDeclaranteNif;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public TextFieldBila getTextoEpigrafe() {
		return textoEpigrafe;
	}

	public ButtonBila getBotonEpigrafes() {
		return botonEpigrafes;
	}

	public TextFieldBila getTextoDescripcion() {
		return textoDescripcion;
	}

	public DatePickerBila getFechaInicio() {
		return fechaInicio;
	}

	public CheckBoxBila getCheckEstDirOpcion() {
		return checkEstDirOpcion;
	}

	public CheckBoxBila getCheckEstDirRevocacion() {
		return checkEstDirRevocacion;
	}

	public CheckBoxBila getCheckEstDirExclusion() {
		return checkEstDirExclusion;
	}

	public CheckBoxBila getCheckDetNormalSi() {
		return checkDetNormalSi;
	}

	public CheckBoxBila getCheckDetNormalNo() {
		return checkDetNormalNo;
	}

	public CheckBoxBila getCheckDetSimplificadaSi() {
		return checkDetSimplificadaSi;
	}

	public CheckBoxBila getCheckDetSimplificadaNo() {
		return checkDetSimplificadaNo;
	}

	public CheckBoxBila getCheckRegEspSimpRenuncia() {
		return checkRegEspSimpRenuncia;
	}

	public CheckBoxBila getCheckRegEspSimpRevocacion() {
		return checkRegEspSimpRevocacion;
	}

	public CheckBoxBila getCheckRegEspSimpExclusion() {
		return checkRegEspSimpExclusion;
	}

	public CheckBoxBila getCheckRegEspAGPRenuncia() {
		return checkRegEspAGPRenuncia;
	}

	public CheckBoxBila getCheckRegEspAGPRevocacion() {
		return checkRegEspAGPRevocacion;
	}

	public CheckBoxBila getCheckRegEspAGPExclusion() {
		return checkRegEspAGPExclusion;
	}

	public CheckBoxBila getCheckInclRegGeneralSi() {
		return checkInclRegGeneralSi;
	}

	public CheckBoxBila getCheckInclRegGeneralNo() {
		return checkInclRegGeneralNo;
	}

	public CheckBoxBila getCheck592Si() {
		return check592Si;
	}

	public CheckBoxBila getCheck592No() {
		return check592No;
	}

	/**
	 * The links are exposed even though this controller attaches no behaviour to them.
	 */
	public HyperLinkBila getHlink592() {
		return hlink592;
	}

	public CheckBoxBila getCheck20pSi() {
		return check20pSi;
	}

	public CheckBoxBila getCheck20pNo() {
		return check20pNo;
	}

	public HyperLinkBila getHlink20p() {
		return hlink20p;
	}

	public CheckBoxBila getCheckInclRegEspMinorRESi() {
		return checkInclRegEspMinorRESi;
	}

	public CheckBoxBila getCheckInclRegEspMinorRENo() {
		return checkInclRegEspMinorRENo;
	}

	public CheckBoxBila getCheckInclRegEspAGPSi() {
		return checkInclRegEspAGPSi;
	}

	public CheckBoxBila getCheckInclRegEspAGPNo() {
		return checkInclRegEspAGPNo;
	}

	public CheckBoxBila getCheckInclRegEspSimpSi() {
		return checkInclRegEspSimpSi;
	}

	public CheckBoxBila getCheckInclRegEspSimpNo() {
		return checkInclRegEspSimpNo;
	}

	/**
	 * The screen is assigned only in the constructor, so it stays the same object for the whole
	 * life of this controller.
	 */
	public PantallaActividadRegimen getPantalla() {
		return pantalla;
	}

	/**
	 * The accept and cancel buttons are exposed like the other components, while their actions
	 * stay in the handlers above.
	 */
	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}


}
