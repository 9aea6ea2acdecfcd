/*
 * Controller for the local premises data screen, whose widgets FXMLLoader injects into the
 * annotated fields and which the getters expose to the screen object for filling and reading. The
 * constructor takes the screen shown at that moment from CargaInicial, so the controller must be
 * created while that screen is the current one. Each handler empties ListaErrores first and then
 * hands the work to that screen. Accept saves and, only on success, navigates to the activity
 * screen. Cancel navigates there without saving. Both pass the same header and declaration pair.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.hyperLinkBila.HyperLinkBila;
import net.ralrarel.bila.n4li.javaFX.componentes.radioButtonBila.RadioButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * La clase PantallaDatosLocalesControlador es el controlador de la pantalla 
 * PantallaDatosLocales ({@link PantallaDatosLocales})
 * 
 * <b>Pantalla</b>
 * <ul>
 * <li>{@link PantallaDatosLocales} : se enlaza con la pantalla correspondiente el controlador.</li>
 * </ul>
 * @see PantallaDatosLocales
 */
public class PantallaDatosLocalesControlador 
{
    /**
     * Injected by FXMLLoader by matching the fx:id in the FXML to the field name. Like every
     * annotated field here, it is still null while the constructor runs.
     */
    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private ButtonBila botonUso;

    @FXML
    private ComboBoxBila comboProvincias;

    @FXML
    private TextFieldBila textoSuperficie;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private HyperLinkBila hlinkIAE;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private TextFieldBila textoCodActividad;

    @FXML
    private TextFieldBila textoCodUso;

    @FXML
    private ComboBoxBila comboSiglasVia;

    @FXML
    private TextFieldBila textoNumReferenciaCatastral;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private RadioButtonBila indirectamente;

    @FXML
    private TextFieldBila textoNumero;

    @FXML
    private CheckBoxBila checkRefCatastral;

    @FXML
    private TextNumerico textoCodigoPostal;

    @FXML
    private CheckBoxBila checkVariacion;

    @FXML
    private TextFieldBila textoMano;

    @FXML
    private ButtonBila botonCancelar;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private ComboBoxBila comboMunicipios;

    @FXML
    private CheckBoxBila checkBaja;

    @FXML
    private TextFieldBila textoLetra;

    @FXML
    private TextFieldBila textoActividad;

    @FXML
    private RadioButtonBila directamente;

    @FXML
    private TextFieldBila textoPiso;

    @FXML
    private TextFieldBila textoEjercicio;

    @FXML
    private DatePickerBila fecha;

    @FXML
    private TextFieldBila textoDescUso;

    @FXML
    private HyperLinkBila hlinkCatastro;

    @FXML
    private TextFieldBila textoNumReferenciaAlta;

    @FXML
    private TextFieldBila textoVia;

    @FXML
    private CheckBoxBila checkAlta;

    @FXML
    private ButtonBila botonAceptar;
    
    /**
     * Screen object that owns this controller. All three handlers call it, so it must be non-null
     * before any event fires.
     */
    private PantallaDatosLocales pantalla;

    /**
     * Constructor de la clase PantallaDatosLocalesControlador.
     */
    public PantallaDatosLocalesControlador()
    {
        super();
        // The cast throws ClassCastException if the screen shown at construction time is not a
        // PantallaDatosLocales.
        pantalla = (PantallaDatosLocales)CargaInicial.getPantallaActualMostrada();
    }

    /***************************************** HANDLE ******************************************/
    @FXML
    void handleBotonUso(ActionEvent event) 
    {
        // The list is emptied before delegating, so it only holds what this action reports.
        ListaErrores.vaciarLista();
        
        // The source's id tells the screen which selection popup to open. The cast fails if the
        // event comes from a control that is not a Button.
        pantalla.mostrarPopUpSeleccionBila(((Button) event.getSource()).getId());
    }

    /**
     * On a false result from grabar nothing else happens and the user stays here, with
     * ListaErrores holding whatever grabar reported.
     */
    @FXML
    void handleBotonAceptar(ActionEvent event)
    {
        ListaErrores.vaciarLista();
        
        // The activity screen receives an Object array in the order header first, then
        // declaration. The same order is used in handleBotonCancelar, and both must keep matching
        // whatever that screen expects.
        if(pantalla.grabar())
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad",
                                            new Object[]{pantalla.getCabeceraDeclaracion(),
                                            pantalla.getDeclaracion()});
    }

    /**
     * Leaves without calling grabar, so edits not yet saved on this screen are not stored.
     */
    @FXML
    void handleBotonCancelar(ActionEvent event) 
    {
        // The list is emptied here too, so no messages from this screen carry over to the screen
        // shown next.
        ListaErrores.vaciarLista();
        
        // Mostramos la pantalla anterior.
        CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad",
                                        new Object[]{pantalla.getCabeceraDeclaracion(),
                                        pantalla.getDeclaracion()});
    }
    
    /***************************************** GETTERS *****************************************/

    public TextFieldBila getTextoPeriodo() 
    {
        // These getters return the injected instances themselves, not copies. Changes made through
        // them show directly on screen. Before FXML loading ends they return null.
        return textoPeriodo;
    }

    public ButtonBila getBotonUso() 
    {
        return botonUso;
    }

    public ComboBoxBila getComboProvincias() 
    {
        return comboProvincias;
    }

    public TextFieldBila getTextoSuperficie() 
    {
        return textoSuperficie;
    }

    public TextFieldBila getTextoNombreRazon() 
    {
        return textoNombreRazon;
    }

    public HyperLinkBila getHlinkIAE() 
    {
        return hlinkIAE;
    }

    public TextFieldBila getTextoDeclaranteNif() 
    {
        return textoDeclaranteNif;
    }

    public TextFieldBila getTextoCodActividad() 
    {
        return textoCodActividad;
    }

    public TextFieldBila getTextoCodUso() 
    {
        return textoCodUso;
    }

    public ComboBoxBila getComboSiglasVia() 
    {
        return comboSiglasVia;
    }

    /**
     * Note the lowercase "t" after "get". Callers must use this exact spelling.
     */
    public TextFieldBila gettextoNumReferenciaCatastral() 
    {
        return textoNumReferenciaCatastral;
    }

    public TextFieldBila getTextoModelo() 
    {
        return textoModelo;
    }

    public RadioButtonBila getIndirectamente() 
    {
        return indirectamente;
    }

    public TextFieldBila getTextoNumero() 
    {
        return textoNumero;
    }

    public CheckBoxBila getCheckRefCatastral() 
    {
        return checkRefCatastral;
    }

    /**
     * Unlike the other text inputs, this field is a TextNumerico rather than a TextFieldBila, so
     * callers get that type.
     */
    public TextNumerico getTextoCodigoPostal() 
    {
        return textoCodigoPostal;
    }

    public CheckBoxBila getCheckVariacion() 
    {
        return checkVariacion;
    }

    public TextFieldBila getTextoMano() 
    {
        return textoMano;
    }

    public ButtonBila getBotonCancelar() 
    {
        return botonCancelar;
    }

    public TextFieldBila getTextoTipoDeclaracion() 
    {
        return textoTipoDeclaracion;
    }

    public ComboBoxBila getComboMunicipios() 
    {
        return comboMunicipios;
    }

    public CheckBoxBila getCheckBaja() 
    {
        return checkBaja;
    }

    public TextFieldBila getTextoLetra() 
    {
        return textoLetra;
    }

    public TextFieldBila getTextoActividad() 
    {
        return textoActividad;
    }

    /**
     * This control and the one from getIndirectamente are the two radio options for the same
     * choice. Any grouping between them is defined outside this class.
     */
    public RadioButtonBila getDirectamente() 
    {
        return directamente;
    }

    public TextFieldBila getTextoPiso() 
    {
        return textoPiso;
    }

    public TextFieldBila getTextoEjercicio() 
    {
        return textoEjercicio;
    }

    public DatePickerBila getFecha() 
    {
        return fecha;
    }

    public TextFieldBila getTextoDescUso() 
    {
        return textoDescUso;
    }

    public HyperLinkBila getHlinkCatastro() 
    {
        return hlinkCatastro;
    }

    public TextFieldBila getTextoNumReferenciaAlta() 
    {
        return textoNumReferenciaAlta;
    }

    public TextFieldBila getTextoVia() 
    {
        return textoVia;
    }

    public CheckBoxBila getCheckAlta() 
    {
        return checkAlta;
    }

    /**
     * Clicking this button reaches handleBotonAceptar through the FXML's onAction binding. This
     * getter only gives access to the control itself.
     */
    public ButtonBila getBotonAceptar() 
    {
        return botonAceptar;
    }
}
