/*
 * Controller bound by the FXML loader. It holds the header text fields, paired SI/NO checkboxes,
 * activity fields and footer buttons, and exposes them through getters so the screen class can
 * read and fill them. At construction it takes the screen object from `CargaInicial`'s currently
 * displayed screen. Cancelar clears the error list and returns to the origin package with the
 * header and declaration. Aceptar clears the list, asks the screen to save, and returns only when
 * saving succeeded; otherwise the form stays open.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaRetencionesIngresosCuenta;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * <p>
 * Clase que alberga todos los elementos especiales de la pantalla "PantallaRetencionesIngresosCuenta".  
 * </p>
 *
 */
public class PantallaRetencionesIngresosCuentaControlador
{
	// Controles FXML
	// Cabecera
	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private TextFieldBila textoTipoDeclaracion;
	@FXML
	private TextFieldBila textoNombreRazon;
	@FXML
	private TextFieldBila textoDeclaranteNif;
	@FXML
	private TextFieldBila textoEjercicio;
	@FXML
	private TextFieldBila textoModelo;			

	/**
	 * Each question uses a SI and a NO checkbox; nothing in this class keeps a pair mutually
	 * exclusive.
	 */
	@FXML
	private CheckBoxBila checkRIC_RTI_IC_SI;
	@FXML
	private CheckBoxBila checkRIC_RTI_IC_NO;
	@FXML
	private CheckBoxBila checkRIC_RACT_SI;
	@FXML
	private CheckBoxBila checkRIC_RACT_NO;	
	@FXML 
	private CheckBoxBila checkRIC_CB_RE_SI;
	@FXML
	private CheckBoxBila checkRIC_CB_RE_NO;
	@FXML
	private CheckBoxBila checkRIC_OR_RCM_SI;
	@FXML
	private CheckBoxBila checkRIC_OR_RCM_NO;
	@FXML
	private CheckBoxBila checkRIC_RAR_SI;
	@FXML
	private CheckBoxBila checkRIC_RAR_NO;	
	@FXML 
	private CheckBoxBila checkRIC_ACCPAR_SI;
	@FXML
	private CheckBoxBila checkRIC_ACCPAR_NO;	
	
	/**
	 * Filled by the screen's `inicializarPantalla` from the declarant's principal activity for the
	 * declaration's exercise.
	 */
	@FXML
	private TextFieldBila textoCodActividad;
	@FXML
	private TextFieldBila textoActividad;
	
	// Pie de Pantalla
	@FXML
	private ButtonBila botonAceptar;
	@FXML
	private ButtonBila botonCancelar;

	// Atributos de la clase
	private PantallaRetencionesIngresosCuenta pantalla;
	
	// Constructores de la clase
	public PantallaRetencionesIngresosCuentaControlador() {
		super();
		// The cast throws a `ClassCastException` if the currently displayed screen is not this
		// type, so the screen must be registered as current before its FXML is loaded.
		pantalla = (PantallaRetencionesIngresosCuenta) CargaInicial.getPantallaActualMostrada();
		}
	
	// Métodos de la clase
	/**
	 * Método que se encarga de volver a la pantalla de origen sin grabar
	 * @param event - ActionEvent - El event que lanza el método
	 */
	@FXML
	protected void handleBotonCancelar(ActionEvent event) {
		// Se limpia la lista de errores
		ListaErrores.vaciarLista();
		
		// Se muestra la pantalla de origen
		CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), new Object[]{pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
	}
	
	/**
	 * Método que se encarga de grabar los datos en BBDD y luego mostrar la pantalla de origen
	 * @param event - ActionEvent - El event que lanza el método
	 */
	@FXML
	protected void handleBotonAceptar(ActionEvent event) {
		// Se limpia la lista de errores
		ListaErrores.vaciarLista();
		// Se graba la declaración y se muestra la pantalla a la que retorna
		if (pantalla.grabar())
			CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), new Object[]{pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
	}
	
	// Get y Set de la clase
	public TextFieldBila getTextoPeriodo() { return textoPeriodo; }
	/**
	 * The header getters return the injected controls, which are null until the loader has
	 * injected the matching FXML ids.
	 */
	public TextFieldBila getTextoTipoDeclaracion() { return textoTipoDeclaracion; }
	public TextFieldBila getTextoNombreRazon() { return textoNombreRazon; }
	public TextFieldBila getTextoDeclaranteNif() { return textoDeclaranteNif; }
	public TextFieldBila getTextoEjercicio() { return textoEjercicio; }
	public TextFieldBila getTextoModelo() { return textoModelo; }	
	/**
	 * The checkbox getters expose each SI/NO pair; their values are read and written through the
	 * screen manager's component map rather than directly here.
	 */
	public CheckBoxBila getCheckRIC_RTI_IC_SI() { return checkRIC_RTI_IC_SI; }
	public CheckBoxBila getCheckRIC_RTI_IC_NO() { return checkRIC_RTI_IC_NO; }
	public CheckBoxBila getCheckRIC_RACT_SI() { return checkRIC_RACT_SI; }
	public CheckBoxBila getCheckRIC_RACT_NO() { return checkRIC_RACT_NO; }
	public CheckBoxBila getCheckRIC_CB_RE_SI() { return checkRIC_CB_RE_SI; }
	public CheckBoxBila getCheckRIC_CB_RE_NO() { return checkRIC_CB_RE_NO; }
	public CheckBoxBila getCheckRIC_OR_RCM_SI() { return checkRIC_OR_RCM_SI; }
	public CheckBoxBila getCheckRIC_OR_RCM_NO() { return checkRIC_OR_RCM_NO; }
	public CheckBoxBila getCheckRIC_RAR_SI() { return checkRIC_RAR_SI; }
	public CheckBoxBila getCheckRIC_RAR_NO() { return checkRIC_RAR_NO; }
	public CheckBoxBila getCheckRIC_ACCPAR_SI() { return checkRIC_ACCPAR_SI; }
	public CheckBoxBila getCheckRIC_ACCPAR_NO() { return checkRIC_ACCPAR_NO; }
	/**
	 * The Aceptar button's handler saves through `pantalla.grabar()` before navigating.
	 */
	public ButtonBila getBotonAceptar() { return botonAceptar; }
	
	public TextFieldBila getTextoCodActividad() { return textoCodActividad; }
	public TextFieldBila getTextoActividad() { return textoActividad; }

	public ButtonBila getBotonCancelar() { return botonCancelar; }
	/**
	 * Returns the screen captured at construction; it is not refreshed if another screen later
	 * becomes current.
	 */
	public PantallaRetencionesIngresosCuenta getPantalla() { return pantalla; }
}
