/*
 * FXML controller for the screen's fields and its Accept and Cancel buttons; at construction it
 * takes the screen instance from CargaInicial's currently shown screen, so that screen must be
 * current when the FXML is loaded. Accept saves through the screen's grabar and goes back to the
 * extinction list only on success, while Cancel goes back without saving. Both clear the shared
 * error list and pass the header and declaration to the list screen.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaExtincionSocControlador 
{
    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private TextFieldBila textoCodActividad;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private ButtonBila botonCancelar;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private TextFieldBila textoActividad;

    @FXML
    private TextFieldBila textoEjercicio;

    @FXML
    private TextFieldBilaNif textoNif;

    @FXML
    private TextFieldBila textoNombre;

    @FXML
    private ButtonBila botonAceptar;

	/** La pantalla. */
	private PantallaExtincionSoc pantalla = (PantallaExtincionSoc) CargaInicial.getPantallaActualMostrada();
    
    @FXML
    void handleBotonAceptar(ActionEvent event) 
    {
		// The error list is cleared here as well as inside grabar, so no stale error survives into
		// the save.
		ListaErrores.vaciarLista();
    	
    	// On a false result nothing navigates, so the errors shown by gestionErrores stay visible
    	// on this screen.
    	if (pantalla.grabar()){
		    CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc", new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", this.pantalla.getCabeceraDeclaracion(), this.pantalla.getDeclaracion() });
		}
    }

    @FXML
    void handleBotonCancelar(ActionEvent event) 
    {
		ListaErrores.vaciarLista();
	    // Form edits are discarded; only the origin, header and declaration are handed to the list
	    // screen, and the entry is not saved.
	    CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc", new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", this.pantalla.getCabeceraDeclaracion(), this.pantalla.getDeclaracion() });
    }

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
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

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}

	/**
	 * Typed as TextFieldBilaNif, unlike the other fields; the screen uses this getter for the
	 * focus listener, the enabled state and the duplicate check.
	 */
	public TextFieldBilaNif getTextoNif() {
		return textoNif;
	}

	public TextFieldBila getTextoNombre() {
		return textoNombre;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

}
