/*
 * Backs the FXML layout of the option screen: JavaFX injects the annotated fields, and
 * PantallaOpcionPJ reads them through the getters to fill the form and check the selected option.
 * Accept asks the screen to save, and only on success opens the activity-data screen with the
 * header, declaration, new activity, circumstance and an empty ActividadLugar. Cancel saves
 * nothing and returns to the activity list with the header and declaration.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaOpcionPJ;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.radioButtonBila.RadioButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.yl26036d.entidades.ActividadLugar;

/**
 * Controlador de la pantalla de opción de actividad
 */
public class PantallaOpcionPJControlador {

	@FXML
	private TextFieldBila textoModelo;

	@FXML
	private TextFieldBila textoPeriodo;

	@FXML
	private RadioButtonBila nuevaActividad;

	@FXML
	private ButtonBila botonCancelar;

	@FXML
	private TextFieldBila textoTipoDeclaracion;

	@FXML
	private ButtonBila botonAceptar;

	@FXML
	private TextFieldBila textoNombreRazon;

	@FXML
	private TextFieldBila textoDeclaranteNif;

	@FXML
	private RadioButtonBila modificarActividad;

	@FXML
	private TextFieldBila textoEjercicio;

	@FXML
	void handleBotonAceptar(ActionEvent event) {
		// Clears errors left from earlier attempts before saving; grabar clears the list again.
		ListaErrores.vaciarLista();
		if(pantalla.grabar()){
			// The argument order here must match what the activity-data screen expects from its
			// parameters.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad", pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion(),pantalla.getActividad(), pantalla.getCircunstancia(),new ActividadLugar());
		}
	}

	@FXML
	void handleBotonCancelar(ActionEvent event) {
		ListaErrores.vaciarLista();
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades", "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
	}
	
	/**
	 * This initializer runs when FXMLLoader creates the controller during cargarPanelPrincipal;
	 * the cast needs the screen shown at that moment to be a PantallaOpcionPJ, and both handlers
	 * depend on this field.
	 */
	private PantallaOpcionPJ pantalla = (PantallaOpcionPJ) CargaInicial.getPantallaActualMostrada();

	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}

	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}

	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}

	public RadioButtonBila getNuevaActividad() {
		return nuevaActividad;
	}

	public RadioButtonBila getModificarActividad() {
		return modificarActividad;
	}

	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}
}
