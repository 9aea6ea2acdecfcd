/*
 * Backs a JavaFX form: the FXML loader fills the control fields, and the getters expose those
 * controls to the screen object that owns this controller. That screen object is looked up once,
 * at construction, from the screen currently being shown. The Accept and Cancel handlers both
 * clear the shared error list and then go to another screen. They pass it the header and the
 * declaration taken from that screen object, but Accept does so only after a successful grabar().
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaParticipes;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.javaFX.componentes.textImporte.TextImporte;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaParticipesControlador
{
  /**
   * The FXMLLoader fills these fields by matching each name to an fx:id, so renaming one without
   * changing the FXML leaves it null.
   */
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
  private ChecksControl checkOBLIGADO_PF;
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
  private ChecksControl checkEJER_EFECT;
  @FXML
  private TextFieldBila textoPiso;
  @FXML
  private TextFieldBila textoEjercicio;
  @FXML
  private TextFieldBilaNif textoNif;
  @FXML
  private TextImporte textoAtribucion;
  @FXML
  private TextFieldBila textoVia;
  @FXML
  private TextFieldBila textoNombre;
  @FXML
  private ButtonBila botonAceptar;
  /**
   * Set in the constructor and never reassigned, so every handler works against the screen object
   * that was current when this controller was created.
   */
  private PantallaParticipes pantalla;

  public PantallaParticipesControlador()
  {
    // The cast throws ClassCastException if another screen type is current at construction time. A
    // null here passes the cast and fails later in the handlers. The FXML fields are not yet
    // injected at this point, so they cannot be used here.
    this.pantalla = ((PantallaParticipes)CargaInicial.getPantallaActualMostrada());
  }

  @FXML
  void handleBotonAceptar(ActionEvent event)
  {
    // Empties the shared error list before saving, so it starts clean for this attempt.
    ListaErrores.vaciarLista();
    // When grabar() returns false, no navigation happens and the user stays on this form.
    if (this.pantalla.grabar()) {
      // The target screen is named by its fully qualified class string and receives the header
      // followed by the declaration, the same two objects in the same order as the Cancel path.
      CargaInicial.mostrarPantalla(
        "net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes", new Object[] {
        this.pantalla.getCabeceraDeclaracion(), 
        this.pantalla.getDeclaracion() });
    }
  }

  @FXML
  void handleBotonCancelar(ActionEvent event)
  {
    // Unlike Accept, this path never calls grabar(), so this handler stores nothing typed into the
    // form.
    ListaErrores.vaciarLista();
    CargaInicial.mostrarPantalla(
      "net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes", new Object[] {
      this.pantalla.getCabeceraDeclaracion(), 
      this.pantalla.getDeclaracion() });
  }

	/**
	 * These getters return the injected controls themselves, so callers read and change the live
	 * UI. Each returns null until FXML loading has finished.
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

	public ChecksControl getCheckOBLIGADO_PF() {
		return checkOBLIGADO_PF;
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

	public TextImporte getTextoParticipacion() {
		return textoParticipacion;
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

	public ChecksControl getCheckEJER_EFECT() {
		return checkEJER_EFECT;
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

	public TextImporte getTextoAtribucion() {
		return textoAtribucion;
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
}
