/*
 * Controller that FXMLLoader builds for the attribution screen: it receives the injected controls,
 * exposes them through getters to PantallaAtribucion and forwards button actions to it. pantalla
 * is resolved while the controller is created, so the attribution screen must already be the
 * current screen when its FXML loads. Every handler first clears ListaErrores. Accept saves and
 * returns to the attribution list only on success; cancel returns to the list without saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaAtribucionControlador {

    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private ComboBoxBila comboProvincias;

    @FXML
    private TextFieldBila textoEscalera;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private TextFieldBila textoCodActividad;

    @FXML
    private ComboBoxBila comboSiglasVia;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private ComboBoxBila comboPais;

    @FXML
    private TextFieldBila textoNumero;

    @FXML
    private TextNumerico textoCodigoPostal;

    @FXML
    private TextFieldBila textoMano;

    @FXML
    private ButtonBila botonCancelar;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private ComboBoxBila comboMunicipios;

    @FXML
    private TextFieldBila textoLetra;

    @FXML
    private TextFieldBila textoActividad;

    @FXML
    private TextNumerico textoTelefono;

    @FXML
    private TextFieldBila textoPiso;

    @FXML
    private TextFieldBila textoEjercicio;
    
    /**
     * NIF of the attributed party; the screen enables it only in "ALTA" mode and checks it against
     * existing attributions when it loses focus.
     */
    @FXML
    private TextFieldBilaNif textoNif;
    
    @FXML
    private TextFieldBila textoVia;    
    
    @FXML
    private TextFieldBila textoNombre;
    
    @FXML
    private ButtonBila botonAceptar;
    
    /**
     * Its id is what mostrarPopUpSeleccionBila compares against to decide whether to open the
     * epigraph popup.
     */
    @FXML
    private ButtonBila botonEpigrafeIAE;
    
    /**
     * Receives the code chosen in the epigraph popup.
     */
    @FXML
    private TextFieldBila textoEpigrafeIAE;
    
        
    /**
     * Evaluated when FXMLLoader instantiates the controller inside cargarPanelPrincipal; if the
     * current screen is not a PantallaAtribucion, the cast throws ClassCastException and loading
     * fails.
     */
    private PantallaAtribucion pantalla = (PantallaAtribucion) CargaInicial.getPantallaActualMostrada();
	
    @FXML
	void handleBotonAceptar(ActionEvent event) {
    	ListaErrores.vaciarLista();
    	if(pantalla.grabar()) {
    		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas", pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
    	}   		
	}
    
    @FXML
    void handleBotonCancelar(ActionEvent event) {    	
    	ListaErrores.vaciarLista();
    	CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas",pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
    }
    
    @FXML
    void handleBotonEpigrafeIAE(ActionEvent event) {
    	ListaErrores.vaciarLista();
    	pantalla.mostrarPopUpSeleccionBila(((Button) event.getSource()).getId());	
    }
    
    /**
     * These getters return null until FXMLLoader has injected the fields during load.
     */
    public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public ComboBoxBila getComboProvincias() {
		return comboProvincias;
	}

	public TextFieldBila getTextoEscalera() {
		return textoEscalera;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public ComboBoxBila getComboSiglasVia() {
		return comboSiglasVia;
	}

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public ComboBoxBila getComboPais() {
		return comboPais;
	}

	public TextFieldBila getTextoNumero() {
		return textoNumero;
	}

	public TextNumerico getTextoCodigoPostal() {
		return textoCodigoPostal;
	}

	public TextFieldBila getTextoMano() {
		return textoMano;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public ComboBoxBila getComboMunicipios() {
		return comboMunicipios;
	}

	public TextFieldBila getTextoLetra() {
		return textoLetra;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	public TextNumerico getTextoTelefono() {
		return textoTelefono;
	}

	public TextFieldBila getTextoPiso() {
		return textoPiso;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	public TextFieldBilaNif getTextoNif() {
		return textoNif;
	}

	public TextFieldBila getTextoVia() {
		return textoVia;
	}

	public TextFieldBila getTextoNombre() {
		return textoNombre;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public ButtonBila getBotonEpigrafeIAE() {
		return botonEpigrafeIAE;
	}

	public TextFieldBila getTextoEpigrafeIAE() {
		return textoEpigrafeIAE;
	}

	public PantallaAtribucion getPantalla() {
		return pantalla;
	}
	
    
    
}
