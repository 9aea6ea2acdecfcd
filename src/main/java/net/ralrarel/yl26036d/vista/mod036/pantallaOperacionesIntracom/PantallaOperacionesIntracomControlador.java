/*
 * Controller for the PantallaOperacionesIntracom form. FXMLLoader injects the @FXML controls, and
 * the paired screen object reads and writes them through the public getters and setters. The
 * controller binds itself to that screen when it is constructed, taking whatever screen
 * CargaInicial reports as shown at that moment. The two button handlers first clear the shared
 * ListaErrores. Aceptar then asks the screen to save and returns to its origin; Cancelar goes
 * straight back to the summary screen without saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaOperacionesIntracom;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaOperacionesIntracomControlador
{
	/**
	 * This is resolved once, at field initialisation, before any control is injected. The cast
	 * throws ClassCastException if the screen shown at that moment is not a
	 * PantallaOperacionesIntracom, so the FXML must be loaded while that screen is the current
	 * one.
	 */
	private PantallaOperacionesIntracom pantalla = (PantallaOperacionesIntracom) CargaInicial.getPantallaActualMostrada();

	@FXML
	private TextFieldBila textoPeriodo;

	@FXML
	private CheckBoxBila checkBajaROI;

	@FXML
	private TextFieldBila textoCodActividad;

	@FXML
	private TextFieldBila textoDeclaranteNif;

	@FXML
	private ChecksControl checkLimAdqInt;

	@FXML
	private ButtonBila botonAceptar;

	@FXML
	private CheckBoxBila checkOtrEstRev;

	@FXML
	private ChecksControl checkOtrEstLim;

	@FXML
	private ButtonBila botonCancelar;

	@FXML
	private TextFieldBila textoEjercicio;

	@FXML
	private DatePickerBila fecha;

	@FXML
	private ChecksControl checkSuj;

	@FXML
	private TextFieldBila textoNombreRazon;

	@FXML
	private TextFieldBila textoModelo;

	@FXML
	private CheckBoxBila checkAltaROI;

	@FXML
	private TextFieldBila textoTipoDeclaracion;

	@FXML
	private TextFieldBila textoActividad;

	/**
	 * The SerTel4 and SerTel8 groups have the same shape: SiExcede, NoExcede, Dest and Rev boxes
	 * plus their own effect-date picker. Nothing in this controller links the boxes to each other
	 * or to their date picker.
	 */
	@FXML
	private CheckBoxBila checkSerTel4SiExcede;

	@FXML
	private CheckBoxBila checkSerTel4NoExcede;

	@FXML
	private CheckBoxBila checkSerTel4Dest;

	@FXML
	private CheckBoxBila checkSerTel4Rev;

	@FXML
	private CheckBoxBila checkSerTel8SiExcede;

	@FXML
	private CheckBoxBila checkSerTel8NoExcede;

	@FXML
	private CheckBoxBila checkSerTel8Dest;

	@FXML
	private CheckBoxBila checkSerTel8Rev;

	@FXML
	private DatePickerBila fechaEfectoSerTel4;

	@FXML
	private DatePickerBila fechaEfectoSerTel8;

	/**
	 * Errors from earlier attempts are cleared first, so the list afterwards holds only what this
	 * grabar() call adds. When grabar() returns false, no navigation happens and the form stays
	 * shown. When it returns true, the app goes to the screen named by getPaqueteOrigen(), passing
	 * the screen's header and declaration.
	 */
	@FXML
	void handleBotonAceptar(ActionEvent event)
	{
		ListaErrores.vaciarLista();

		if (pantalla.grabar())
		{
			CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), pantalla.getCabeceraDeclaracion(),
					pantalla.getDeclaracion());
		}
	}

	/**
	 * Nothing is saved, and the summary screen is always the target whatever getPaqueteOrigen()
	 * holds. The header and declaration passed on are the screen's current objects; this handler
	 * copies no form values into them.
	 */
	@FXML
	void handleBotonCancelar(ActionEvent event)
	{
		ListaErrores.vaciarLista();
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
				pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion());
	}

	/**
	 * These accessors let the screen class fill and read the injected controls. Each setter only
	 * replaces the reference held in this controller and does not add the new control to the scene
	 * graph.
	 */
	public TextFieldBila getTextoModelo()
	{
		return textoModelo;
	}

	public void setTextoModelo(TextFieldBila textoModelo)
	{
		this.textoModelo = textoModelo;
	}

	public TextFieldBila getTextoPeriodo()
	{
		return textoPeriodo;
	}

	public void setTextoPeriodo(TextFieldBila textoPeriodo)
	{
		this.textoPeriodo = textoPeriodo;
	}

	public ButtonBila getBotonCancelar()
	{
		return botonCancelar;
	}

	public void setBotonCancelar(ButtonBila botonCancelar)
	{
		this.botonCancelar = botonCancelar;
	}

	public TextFieldBila getTextoTipoDeclaracion()
	{
		return textoTipoDeclaracion;
	}

	public void setTextoTipoDeclaracion(TextFieldBila textoTipoDeclaracion)
	{
		this.textoTipoDeclaracion = textoTipoDeclaracion;
	}

	public TextFieldBila getTextoActividad()
	{
		return textoActividad;
	}

	public void setTextoActividad(TextFieldBila textoActividad)
	{
		this.textoActividad = textoActividad;
	}

	public ButtonBila getBotonAceptar()
	{
		return botonAceptar;
	}

	public void setBotonAceptar(ButtonBila botonAceptar)
	{
		this.botonAceptar = botonAceptar;
	}

	public TextFieldBila getTextoNombreRazon()
	{
		return textoNombreRazon;
	}

	public void setTextoNombreRazon(TextFieldBila textoNombreRazon)
	{
		this.textoNombreRazon = textoNombreRazon;
	}

	public TextFieldBila getTextoDeclaranteNif()
	{
		return textoDeclaranteNif;
	}

	public void setTextoDeclaranteNif(TextFieldBila textoDeclaranteNif)
	{
		this.textoDeclaranteNif = textoDeclaranteNif;
	}

	public TextFieldBila getTextoCodActividad()
	{
		return textoCodActividad;
	}

	public void setTextoCodActividad(TextFieldBila textoCodActividad)
	{
		this.textoCodActividad = textoCodActividad;
	}

	public TextFieldBila getTextoEjercicio()
	{
		return textoEjercicio;
	}

	public void setTextoEjercicio(TextFieldBila textoEjercicio)
	{
		this.textoEjercicio = textoEjercicio;
	}

	public CheckBoxBila getCheckBajaROI()
	{
		return checkBajaROI;
	}

	public void setCheckBajaROI(CheckBoxBila checkBajaROI)
	{
		this.checkBajaROI = checkBajaROI;
	}

	public ChecksControl getCheckLimAdqInt()
	{
		return checkLimAdqInt;
	}

	public void setCheckLimAdqInt(ChecksControl checkLimAdqInt)
	{
		this.checkLimAdqInt = checkLimAdqInt;
	}

	public ChecksControl getCheckOtrEstLim()
	{
		return checkOtrEstLim;
	}

	public void setCheckOtrEstLim(ChecksControl checkOtrEstLim)
	{
		this.checkOtrEstLim = checkOtrEstLim;
	}

	public DatePickerBila getFecha()
	{
		return fecha;
	}

	public void setFecha(DatePickerBila fecha)
	{
		this.fecha = fecha;
	}

	public ChecksControl getCheckSuj()
	{
		return checkSuj;
	}

	public void setCheckSuj(ChecksControl checkSuj)
	{
		this.checkSuj = checkSuj;
	}

	public CheckBoxBila getCheckAltaROI()
	{
		return checkAltaROI;
	}

	public void setCheckAltaROI(CheckBoxBila checkAltaROI)
	{
		this.checkAltaROI = checkAltaROI;
	}

	/**
	 * This replaces the screen captured at construction; both button handlers read the current
	 * value, so a screen set here is the one that saves and supplies the header and declaration.
	 */
	public PantallaOperacionesIntracom getPantalla()
	{
		return pantalla;
	}

	public void setPantalla(PantallaOperacionesIntracom pantalla)
	{
		this.pantalla = pantalla;
	}

	public CheckBoxBila getCheckSerTel4SiExcede()
	{
		return checkSerTel4SiExcede;
	}

	public void setCheckSerTel4SiExcede(CheckBoxBila checkSerTel4SiExcede)
	{
		this.checkSerTel4SiExcede = checkSerTel4SiExcede;
	}

	public CheckBoxBila getCheckSerTel4NoExcede()
	{
		return checkSerTel4NoExcede;
	}

	public void setCheckSerTel4NoExcede(CheckBoxBila checkSerTel4NoExcede)
	{
		this.checkSerTel4NoExcede = checkSerTel4NoExcede;
	}

	public CheckBoxBila getCheckSerTel4Dest()
	{
		return checkSerTel4Dest;
	}

	public void setCheckSerTel4Dest(CheckBoxBila checkSerTel4Dest)
	{
		this.checkSerTel4Dest = checkSerTel4Dest;
	}
	public CheckBoxBila getCheckSerTel4Rev()
	{
		return checkSerTel4Rev;
	}

	public void setCheckSerTel4Rev(CheckBoxBila checkSerTel4Rev)
	{
		this.checkSerTel4Rev = checkSerTel4Rev;
	}

	public CheckBoxBila getCheckSerTel8SiExcede()
	{
		return checkSerTel8SiExcede;
	}

	public void setCheckSerTel8SiExcede(CheckBoxBila checkSerTel8SiExcede)
	{
		this.checkSerTel8SiExcede = checkSerTel8SiExcede;
	}

	public CheckBoxBila getCheckSerTel8NoExcede()
	{
		return checkSerTel8NoExcede;
	}

	public void setCheckSerTel8NoExcede(CheckBoxBila checkSerTel8NoExcede)
	{
		this.checkSerTel8NoExcede = checkSerTel8NoExcede;
	}

	public CheckBoxBila getCheckSerTel8Dest()
	{
		return checkSerTel8Dest;
	}

	public void setCheckSerTel8Dest(CheckBoxBila checkSerTel8Dest)
	{
		this.checkSerTel8Dest = checkSerTel8Dest;
	}

	public CheckBoxBila getCheckSerTel8Rev()
	{
		return checkSerTel8Rev;
	}

	public void setCheckSerTel8Rev(CheckBoxBila checkSerTel8Rev)
	{
		this.checkSerTel8Rev = checkSerTel8Rev;
	}

	/**
	 * The date pickers are returned as the controls themselves, so callers read or set the chosen
	 * date on the picker.
	 */
	public DatePickerBila getFechaEfectoSerTel4()
	{
		return fechaEfectoSerTel4;
	}

	public void setFechaEfectoSerTel4(DatePickerBila fechaEfectoSerTel4)
	{
		this.fechaEfectoSerTel4 = fechaEfectoSerTel4;
	}

	public DatePickerBila getFechaEfectoSerTel8()
	{
		return fechaEfectoSerTel8;
	}

	public void setFechaEfectoSerTel8(DatePickerBila fechaEfectoSerTel8)
	{
		this.fechaEfectoSerTel8 = fechaEfectoSerTel8;
	}
}
