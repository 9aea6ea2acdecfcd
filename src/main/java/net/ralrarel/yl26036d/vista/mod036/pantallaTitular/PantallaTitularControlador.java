/*
 * Controller for the holder (titular) form. FXMLLoader creates it and injects the annotated
 * controls, and its constructor binds it to the screen that is currently shown, cast to
 * PantallaTitular. Each button handler first empties the shared ListaErrores and then hands the
 * work to that screen: the four lookup buttons open a selection pop-up, Aceptar saves, and
 * Cancelar leaves without saving. The getters let PantallaTitular read and fill the injected
 * controls, which stay null until the FXML load has finished.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaTitular;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaTitularControlador
{

	/**
	 * Taken from CargaInicial when the object is built, so the PantallaTitular must already be
	 * registered as the displayed screen before its FXML is loaded. Any other screen type there
	 * makes the constructor throw ClassCastException.
	 */
	private PantallaTitular pantalla;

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
	private TextFieldBila textoCodActividad;
	@FXML
	private TextFieldBila textoActividad;
	@FXML
	private AnchorPane pantallaTitular;
	@FXML
	private CheckBoxBila checkAlta;
	@FXML
	private CheckBoxBila checkModificacion;
	@FXML
	private CheckBoxBila checkBaja;
	@FXML
	private DatePickerBila fecha;
	@FXML
	private TextFieldBila textoCodTipoDI;
	@FXML
	private ButtonBila botonTipoDI;
	@FXML
	private TextFieldBila textoDescTipoDI;
	@FXML
	private TextFieldBila textoCodPais;
	@FXML
	private ButtonBila botonPais;
	@FXML
	private TextFieldBila textoPais;
	@FXML
	private DatePickerBila fechaNacimiento;
	@FXML
	private TextFieldBila textoNif;
	@FXML
	private TextFieldBilaNif textoNifAux;
	@FXML
	private TextFieldBila textoNombre;
	@FXML
	private TextFieldBila textoCodPaisResidencia;
	@FXML
	private ButtonBila botonPaisResidencia;
	@FXML
	private TextFieldBila textoPaisResidencia;
	@FXML
	private TextFieldBila textoCodNacionalidad;
	@FXML
	private ButtonBila botonNacionalidad;
	@FXML
	private TextFieldBila textoNacionalidad;
	@FXML
	private ButtonBila botonAceptar;
	@FXML
	private ButtonBila botonCancelar;

	

	public PantallaTitularControlador()
	{

		pantalla = (PantallaTitular) CargaInicial.getPantallaActualMostrada();
	}

	
	/**
	 * Clears earlier errors and opens the identity-document-type selector, passing the fx:id of
	 * the pressed control so the screen knows which button asked. The event source is cast to
	 * Button, so this handler must only be wired to buttons.
	 */
	@FXML
	void handleBotonTipoDI(ActionEvent event)
	{
		ListaErrores.vaciarLista();
		pantalla.mostrarPopUpSeleccionBilaTipoDI(((Button) event.getSource()).getId());
	}

	
	/**
	 * Same pattern as the document-type button, opening the country selector with the source
	 * button's id.
	 */
	@FXML
	void handleBotonPais(ActionEvent event)
	{
		ListaErrores.vaciarLista();
		pantalla.mostrarPopUpSeleccionBilaPais(((Button) event.getSource()).getId());
	}

	
	/**
	 * Same pattern, for the country-of-residence selector.
	 */
	@FXML
	void handleBotonPaisResidencia(ActionEvent event)
	{
		ListaErrores.vaciarLista();
		pantalla.mostrarPopUpSeleccionBilaPaisResidencia(((Button) event.getSource()).getId());
	}

	
	/**
	 * Same pattern, for the nationality selector.
	 */
	@FXML
	void handleBotonNacionalidad(ActionEvent event)
	{
		ListaErrores.vaciarLista();
		pantalla.mostrarPopUpSeleccionBilaNacionalidad(((Button) event.getSource()).getId());
	}

	
	/**
	 * Moves to the holder list only when grabar() returns true. On false the user stays on this
	 * form with its data intact. The header and declaration are passed in that order, as the list
	 * screen's parameters.
	 */
	@FXML
	void handleBotonAceptar(ActionEvent event)
	{
		ListaErrores.vaciarLista();
		if (pantalla.grabar())
		{
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular",
					new Object[] { pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion() });
		}
	}

	
	/**
	 * Returns to the holder list without calling grabar(), so unsaved edits on this form are
	 * dropped. It passes the same two parameters as Aceptar, so the list opens on the same
	 * declaration.
	 */
	@FXML
	void handleBotonCancelar(ActionEvent event)
	{
		ListaErrores.vaciarLista();
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular", new Object[] { pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion() });
	}

	/**
	 * Gives PantallaTitular access to the injected controls. Each getter returns null if it is
	 * called before FXML injection or if the FXML lacks a matching fx:id.
	 */
	public PantallaTitular getPantalla() {
		return pantalla;
	}

	public CheckBoxBila getCheckAlta() {
		return checkAlta;
	}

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

	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}

	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}

	

	public AnchorPane getPantallaTitular() {
		return pantallaTitular;
	}

	public CheckBoxBila getCheckModificacion() {
		return checkModificacion;
	}

	public CheckBoxBila getCheckBaja() {
		return checkBaja;
	}

	public DatePickerBila getFecha() {
		return fecha;
	}

	public TextFieldBila getTextoCodTipoDI() {
		return textoCodTipoDI;
	}

	public ButtonBila getBotonTipoDI() {
		return botonTipoDI;
	}

	public TextFieldBila getTextoDescTipoDI() {
		return textoDescTipoDI;
	}

	public TextFieldBila getTextoCodPais() {
		return textoCodPais;
	}

	public ButtonBila getBotonPais() {
		return botonPais;
	}

	public TextFieldBila getTextoPais() {
		return textoPais;
	}

	public DatePickerBila getFechaNacimiento() {
		return fechaNacimiento;
	}

	public TextFieldBila getTextoNif() {
		return textoNif;
	}

	public TextFieldBilaNif getTextoNifAux() {
		return textoNifAux;
	}

	public TextFieldBila getTextoNombre() {
		return textoNombre;
	}

	public TextFieldBila getTextoCodPaisResidencia() {
		return textoCodPaisResidencia;
	}

	public ButtonBila getBotonPaisResidencia() {
		return botonPaisResidencia;
	}

	public TextFieldBila getTextoPaisResidencia() {
		return textoPaisResidencia;
	}

	public TextFieldBila getTextoCodNacionalidad() {
		return textoCodNacionalidad;
	}

	public ButtonBila getBotonNacionalidad() {
		return botonNacionalidad;
	}

	public TextFieldBila getTextoNacionalidad() {
		return textoNacionalidad;
	}

	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}

	
}
