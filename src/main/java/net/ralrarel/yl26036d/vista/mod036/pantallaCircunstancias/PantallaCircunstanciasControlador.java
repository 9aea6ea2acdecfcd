/*
 * Controller for the circumstances screen: the FXML loader injects the text fields, check boxes
 * and buttons below, and the two handlers pass the user's choice to the PantallaCircunstancias
 * screen object that was current when this controller was built. Accept clears the shared error
 * list and asks that screen to save. Only if the save succeeds does it move forward to the
 * activity data screen. Cancel never saves and goes back to the activity list. The getters and
 * setters give other code access to the injected controls.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaCircunstancias;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.ActividadLugar;

public class PantallaCircunstanciasControlador {

	@FXML
    private TextFieldBila textoModelo;

    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private ButtonBila botonCancelar;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private CheckBoxBila checkActividad;

    @FXML
    private CheckBoxBila checkAltaCenso;

    @FXML
    private CheckBoxBila checkCaracterEfectivo;

    @FXML
    private ButtonBila botonAceptar;

    @FXML
    private CheckBoxBila checkIRPF;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private TextFieldBila textoEjercicio;
    
    
    /**
     * Read once, when the controller instance is created, so a PantallaCircunstancias must already
     * be the current screen at that moment; otherwise the cast throws ClassCastException and the
     * controller cannot be built.
     */
    private PantallaCircunstancias pantalla=(PantallaCircunstancias)CargaInicial.getPantallaActualMostrada();
    
    
    @FXML
    void handleBotonAceptar(ActionEvent event) {
      	// The error list is emptied before saving, so any errors present after grabar() come from
      	// this attempt only.
      	ListaErrores.vaciarLista();
    	// When grabar() returns false the user stays on this screen with whatever errors it
    	// recorded.
    	if (pantalla.grabar()) {
    		// The target screen is named by its fully qualified class name, built from two string
    		// pieces. Its argument array follows a fixed order: header, declaration, activity,
    		// circumstance and a newly created, empty ActividadLugar for the next step to fill in.
    		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad"
    				+ ".PantallaDatosActividad", new Object[] {pantalla.getCabeceraDeclaracion()
    						, pantalla.getDeclaracion(), pantalla.getActividad()
    						, pantalla.getCircunstancia(), new ActividadLugar()});
    	}
    }

    @FXML
    void handleBotonCancelar(ActionEvent event) {
    	ListaErrores.vaciarLista();
    	// Nothing is saved here. Only the origin, the header and the declaration are passed, so the
    	// activity list is rebuilt from those objects alone.
    	CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades"
    			+ ".PantallaListaActividades", new Object[] {"net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion()
    					, pantalla.getDeclaracion()});
    }
    
    
    
	/**
	 * Plain accessors over the injected controls; a setter replaces the field only, not the node
	 * already placed in the scene.
	 */
	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}
	public void setTextoModelo(TextFieldBila textoModelo) {
		this.textoModelo = textoModelo;
	}
	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}
	public void setTextoPeriodo(TextFieldBila textoPeriodo) {
		this.textoPeriodo = textoPeriodo;
	}
	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}
	public void setBotonCancelar(ButtonBila botonCancelar) {
		this.botonCancelar = botonCancelar;
	}
	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}
	public void setTextoTipoDeclaracion(TextFieldBila textoTipoDeclaracion) {
		this.textoTipoDeclaracion = textoTipoDeclaracion;
	}
	public CheckBoxBila getCheckActividad() {
		return checkActividad;
	}
	public void setCheckActividad(CheckBoxBila checkActividad) {
		this.checkActividad = checkActividad;
	}
	public CheckBoxBila getCheckAltaCenso() {
		return checkAltaCenso;
	}
	public void setCheckAltaCenso(CheckBoxBila checkAltaCenso) {
		this.checkAltaCenso = checkAltaCenso;
	}
	public CheckBoxBila getCheckCaracterEfectivo() {
		return checkCaracterEfectivo;
	}
	public void setCheckCaracterEfectivo(CheckBoxBila checkCaracterEfectivo) {
		this.checkCaracterEfectivo = checkCaracterEfectivo;
	}
	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}
	public void setBotonAceptar(ButtonBila botonAceptar) {
		this.botonAceptar = botonAceptar;
	}
	public CheckBoxBila getCheckIRPF() {
		return checkIRPF;
	}
	public void setCheckIRPF(CheckBoxBila checkIRPF) {
		this.checkIRPF = checkIRPF;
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
	
	
    
}
