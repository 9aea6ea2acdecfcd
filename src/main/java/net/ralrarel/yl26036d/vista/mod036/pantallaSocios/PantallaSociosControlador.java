/*
 * Acts as the FXML controller for the partner screen. It receives the injected fields and exposes
 * them through getters that PantallaSocios uses to read and configure the form. It also captures
 * the current screen while the FXML is being loaded. Both buttons clear the error list and return
 * to the partner list screen, and Aceptar does so only after PantallaSocios.grabar succeeds.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaSocios;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.javaFX.componentes.textImporte.TextImporte;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaSociosControlador {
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
	private TextFieldBila textoModelo;
	@FXML
	private ComboBoxBila comboPais;
	@FXML
	private TextFieldBila textoNumero;
	@FXML
	private TextNumerico textoCodigoPostal;
	@FXML
	private TextImporte textoParticipacion;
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
	 * Typed as TextFieldBilaNif. PantallaSocios enables or disables it by mode and listens to its
	 * focus for the duplicate NIF check.
	 */
	@FXML
	private TextFieldBilaNif textoNif;
	@FXML
	private TextFieldBila textoVia;
	@FXML
	private TextFieldBila textoNombre;
	@FXML
	private ButtonBila botonAceptar;
	
	// Variables de la clase.
	private PantallaSocios pantalla = (PantallaSocios) CargaInicial.getPantallaActualMostrada();
	
	@FXML
    void handleBotonAceptar(ActionEvent event) {
		// grabar clears the list again itself, so both calls leave only the new save's errors.
		ListaErrores.vaciarLista();
		// When the save fails, nothing happens here and the user stays on the form.
		if (pantalla.grabar()) {			
			// Only the cabecera and the declaration are passed, so the list screen is reopened
			// without the partner or the mode.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios",
					new Object[] { pantalla.getCabeceraDeclaracion(),
					pantalla.getDeclaracion()});			
		}		
    }

    @FXML
    void handleBotonCancelar(ActionEvent event) {
    	// Cancel returns to the list without dumping or saving the form, so unsaved edits are
    	// discarded.
    	ListaErrores.vaciarLista();
    	CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios",
				new Object[] { pantalla.getCabeceraDeclaracion(),
				pantalla.getDeclaracion()});	
    }

	/**
	 * @return the textoPeriodo
	 */
	public TextFieldBila getTextoPeriodo() {
		return textoPeriodo;
	}



	/**
	 * @return the comboProvincias
	 */
	public ComboBoxBila getComboProvincias() {
		return comboProvincias;
	}



	/**
	 * @return the textoEscalera
	 */
	public TextFieldBila getTextoEscalera() {
		return textoEscalera;
	}



	/**
	 * @return the textoNombreRazon
	 */
	public TextFieldBila getTextoNombreRazon() {
		return textoNombreRazon;
	}



	/**
	 * @return the textoDeclaranteNif
	 */
	public TextFieldBila getTextoDeclaranteNif() {
		return textoDeclaranteNif;
	}



	/**
	 * @return the textoCodActividad
	 */
	public TextFieldBila getTextoCodActividad() {
		return textoCodActividad;
	}



	/**
	 * @return the textoModelo
	 */
	public TextFieldBila getTextoModelo() {
		return textoModelo;
	}



	/**
	 * @return the comboPais
	 */
	public ComboBoxBila getComboPais() {
		return comboPais;
	}



	/**
	 * @return the textoNumero
	 */
	public TextFieldBila getTextoNumero() {
		return textoNumero;
	}



	/**
	 * @return the textoCodigoPostal
	 */
	public TextNumerico getTextoCodigoPostal() {
		return textoCodigoPostal;
	}



	/**
	 * @return the textoParticipacion
	 */
	public TextImporte getTextoParticipacion() {
		return textoParticipacion;
	}



	/**
	 * @return the textoMano
	 */
	public TextFieldBila getTextoMano() {
		return textoMano;
	}



	/**
	 * @return the botonCancelar
	 */
	public ButtonBila getBotonCancelar() {
		return botonCancelar;
	}



	/**
	 * @return the textoTipoDeclaracion
	 */
	public TextFieldBila getTextoTipoDeclaracion() {
		return textoTipoDeclaracion;
	}



	/**
	 * @return the comboMunicipios
	 */
	public ComboBoxBila getComboMunicipios() {
		// Read by the province listener and by cargarComboMunicipios, which enable and reload it
		// whenever the province changes.
		return comboMunicipios;
	}



	/**
	 * @return the textoLetra
	 */
	public TextFieldBila getTextoLetra() {
		return textoLetra;
	}



	/**
	 * @return the textoActividad
	 */
	public TextFieldBila getTextoActividad() {
		return textoActividad;
	}



	/**
	 * @return the textoTelefono
	 */
	public TextNumerico getTextoTelefono() {
		return textoTelefono;
	}



	/**
	 * @return the textoPiso
	 */
	public TextFieldBila getTextoPiso() {
		return textoPiso;
	}



	/**
	 * @return the textoEjercicio
	 */
	public TextFieldBila getTextoEjercicio() {
		return textoEjercicio;
	}



	/**
	 * @return the textoNif
	 */
	public TextFieldBilaNif getTextoNif() {
		return textoNif;
	}



	/**
	 * @return the textoVia
	 */
	public TextFieldBila getTextoVia() {
		return textoVia;
	}



	/**
	 * @return the textoNombre
	 */
	public TextFieldBila getTextoNombre() {
		return textoNombre;
	}



	/**
	 * @return the botonAceptar
	 */
	public ButtonBila getBotonAceptar() {
		return botonAceptar;
	}

}
