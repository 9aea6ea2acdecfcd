/*
 * Backs an FXML form of text fields, check boxes, yes/no controls and labels, and exposes each
 * injected control through a getter so the screen object can read and fill them. The screen object
 * is taken from CargaInicial when this controller is constructed, and both button handlers
 * delegate to it. Accept asks it to validate and only then moves on to the causes screen. Cancel
 * returns to the declaration list screen. Both handlers first empty the shared error list, so
 * messages from an earlier attempt do not carry over.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaRdm;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaRdmControlador {

	@FXML
	private TextFieldBila textoDeclaranteNif;
	@FXML
	private TextFieldBila textoNombreRazon;
	@FXML
	private TextFieldBila textoModelo;
	@FXML
	private TextFieldBila textoEjercicio;
	@FXML
	private TextFieldBila textoPeriodo;

	@FXML
	private TextFieldBila textoTipoDeclaracion;
	
	@FXML
    private CheckBoxBila checkRdmSujPasivoAnterioridad;

    @FXML
    private CheckBoxBila checkRdmSolAltaRDMAnterioridad;

    @FXML
    private CheckBoxBila checkRdmFechaInclusion;

    @FXML
    private CheckBoxBila checkRdmFechaInclusionPosterior;

    @FXML
    private CheckBoxBila checkRdmSolBajaRDM;

    @FXML
    private CheckBoxBila checkRdmFechaEfecto;

    @FXML
    private CheckBoxBila checkRdmSujPasivoPosterioridad;

    @FXML
    private CheckBoxBila checkRdmSolAltaRDMPosterioridad;

    @FXML
    private CheckBoxBila checkRdmYaEstoyAlta;

    @FXML
    private CheckBoxBila checkRdmDoyAlta;

    @FXML
    private CheckBoxBila checkRdmSujPasivoNuevoPlazo;
    
    @FXML
    private CheckBoxBila checkRdmSolAltaRDMNuevoPlazo;
    
    @FXML
    private CheckBoxBila checkRdmSolBajaRDMNuevoPlazo;
	
	@FXML
	private Label labelPreguntaGranEmpresa;
	@FXML
	private Label labelDomFiscalRalrarel;
	@FXML
    private Label labelNotaRdmFechaInclusionPosterior;
	
	@FXML
	private ChecksControl checkSiNoRdmPreguntaGranEmpresa;
	@FXML
	private ChecksControl checkSiNoRdmDomFiscalRalrarel;
	
    @FXML
    private ButtonBila botonAceptar;

    @FXML
    private ButtonBila botonCancelar;
    
    /**
     * Resolved once, as a field initializer, when FXMLLoader creates this controller. The cast
     * only succeeds if the screen shown at that moment is a PantallaRdm, so the FXML must be
     * loaded while that screen is the active one.
     */
    private PantallaRdm pantalla = (PantallaRdm) CargaInicial.getPantallaActualMostrada();
	
    @FXML
    void handleBotonAceptar(ActionEvent event) {
    	ListaErrores.vaciarLista();
    	// Navigation happens only when aceptar returns true; on false nothing else is done here
    	// and the form stays on screen.
    	if(pantalla.aceptar()){
    		// The parameter array carries, in order, the list screen's class name, the header and
    		// declaration held by the screen object, and a false flag, and the receiving screen
    		// gets them by position.
    		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaCausas.PantallaCausas", 
    				new Object []{"net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones",
    					pantalla.getCabeceraDeclaracion(), 
    					pantalla.getDeclaracion(), false});
    	}
    }

    @FXML
    void handleBotonCancelar(ActionEvent event) {
    	ListaErrores.vaciarLista();
		// Cancel never calls aceptar, so nothing is validated. It passes the same header and
		// declaration straight back to the list screen, without the class-name entry and the flag
		// that the accept path adds.
		CargaInicial.mostrarPantalla("net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones", 
				new Object []{pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
    }

	/**
	 * These getters return the FXML-injected controls unchanged; they are null until FXMLLoader
	 * has finished injecting, so the screen object can only use them after the form is loaded.
	 */
	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public CheckBoxBila getCheckRdmSujPasivoAnterioridad() {
		return checkRdmSujPasivoAnterioridad;
	}

	public CheckBoxBila getCheckRdmSolAltaRDMAnterioridad() {
		return checkRdmSolAltaRDMAnterioridad;
	}

	public CheckBoxBila getCheckRdmFechaInclusion() {
		return checkRdmFechaInclusion;
	}

	public CheckBoxBila getCheckRdmFechaInclusionPosterior() {
		return checkRdmFechaInclusionPosterior;
	}

	public CheckBoxBila getCheckRdmSolBajaRDM() {
		return checkRdmSolBajaRDM;
	}

	public CheckBoxBila getCheckRdmFechaEfecto() {
		return checkRdmFechaEfecto;
	}

	public CheckBoxBila getCheckRdmSujPasivoPosterioridad() {
		return checkRdmSujPasivoPosterioridad;
	}

	public CheckBoxBila getCheckRdmSolAltaRDMPosterioridad() {
		return checkRdmSolAltaRDMPosterioridad;
	}

	public CheckBoxBila getCheckRdmYaEstoyAlta() {
		return checkRdmYaEstoyAlta;
	}

	public CheckBoxBila getCheckRdmDoyAlta() {
		return checkRdmDoyAlta;
	}

	public CheckBoxBila getCheckRdmSujPasivoNuevoPlazo() {
		return checkRdmSujPasivoNuevoPlazo;
	}

	public CheckBoxBila getCheckRdmSolAltaRDMNuevoPlazo() {
		return checkRdmSolAltaRDMNuevoPlazo;
	}

	public CheckBoxBila getCheckRdmSolBajaRDMNuevoPlazo() {
		return checkRdmSolBajaRDMNuevoPlazo;
	}

	public Label getLabelPreguntaGranEmpresa() {
		return labelPreguntaGranEmpresa;
	}

	public Label getLabelDomFiscalRalrarel() {
		return labelDomFiscalRalrarel;
	}

	public Label getLabelNotaRdmFechaInclusionPosterior() {
		return labelNotaRdmFechaInclusionPosterior;
	}

	public ChecksControl getCheckSiNoRdmPreguntaGranEmpresa() {
		return checkSiNoRdmPreguntaGranEmpresa;
	}

	public ChecksControl getCheckSiNoRdmDomFiscalRalrarel() {
		return checkSiNoRdmDomFiscalRalrarel;
	}
	
	/**
	 * Returns the screen instance captured when this controller was constructed, not whichever
	 * screen is current at the time of the call.
	 */
	public PantallaRdm getPantalla() {
		return pantalla;
	}

}
