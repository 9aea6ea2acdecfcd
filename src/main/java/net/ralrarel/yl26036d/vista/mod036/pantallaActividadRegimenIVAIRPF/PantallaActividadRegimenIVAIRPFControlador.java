/*
 * Backs a form for one activity's VAT and IRPF regime. It holds the declaration header fields, the
 * activity and epigraph fields, a button that opens epigraph selection, a start date, many paired
 * Si/No checkboxes, two hyperlinks and accept and cancel buttons. The field pantalla is taken from
 * CargaInicial when the controller is built, before @FXML injection, so the controller must be
 * created while a PantallaActividadRegimenIVAIRPF is the current screen, or construction fails
 * with ClassCastException. Every handler works through that captured screen. Accept clears
 * ListaErrores and saves through pantalla.grabar, and it returns to the origin screen only when
 * saving succeeds. Cancel clears the errors and returns without saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.hyperLinkBila.HyperLinkBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * The initializer of pantalla runs at construction, so pantalla points to one fixed screen object
 * for the life of this controller, even if the current screen changes later.
 */
public class PantallaActividadRegimenIVAIRPFControlador {
    
    //<editor-fold defaultstate="collapsed" desc="Nodos">
    
    //TexFields //TextField con el NIF del declarante
    @FXML
    private TextFieldBila textoDeclaranteNif;

    //TexFields //TextField con el nombre/razón social del declarante
    @FXML
    private TextFieldBila textoNombreRazon;

    //TexFields //TextField con el modelo de la la declaración
    @FXML
    private TextFieldBila textoModelo;

    //TexFields //TextField con el período de la la declaración
    @FXML
    private TextFieldBila textoPeriodo;

    //TexFields //TextField con el tipo de la la declaración
    @FXML
    private TextFieldBila textoTipoDeclaracion;

    //TexFields //TextField con el ejercicio de la la declaración
    @FXML
    private TextFieldBila textoEjercicio;
    
    //TexFields //TextField con el código de la actividad
    @FXML
    private TextFieldBila textoCodActividad;

    //TexFields //TextField con el nombre de la actividad
    @FXML
    private TextFieldBila textoActividad;
    
    //TexFields //TextField con el epígrafe seleccionado
     @FXML
   private TextFieldBila textoEpigrafe;
        
    //Botón para seleccionar el epígrafe.
    @FXML
    private ButtonBila botonEpigrafes;

    //TexFields //TextField con la descripción del epígrafe
    @FXML
    private TextFieldBila textoDescripcion;

    //DatePickerBila con al fecha de inicio de la actividad
    @FXML
    private DatePickerBila fechaInicio;

    //Estado  de la actividad // Opción //CheckBox opción
    @FXML
    private CheckBoxBila checkEstDirOpcion;
    //Estado  de la actividad // Opción //CheckBox revocación
    @FXML
    private CheckBoxBila checkEstDirRevocacion;
    //Estado  de la actividad // Opción //CheckBox exclusión
    @FXML
    private CheckBoxBila checkEstDirExclusion;

    //Detalle de la actividad // Régimen normal // CheckBox normal
    @FXML
    private CheckBoxBila checkDetNormalSi;

    //Detalle de la actividad // Régimen normal // CheckBox no normal
    @FXML
    private CheckBoxBila checkDetNormalNo;
    //Detalle de la actividad // Régimen simplificado // CheckBox simplificado
    @FXML
    private CheckBoxBila checkDetSimplificadaSi;
    //Detalle de la actividad // Régimen simplificado // CheckBox no simplificado
    @FXML
    private CheckBoxBila checkDetSimplificadaNo;
    //Detalle de la actividad // Régimen simplificado // CheckBox renuncia simplificado
    @FXML
    private CheckBoxBila checkRegEspSimpRenuncia;
    //Detalle de la actividad // Régimen simplificado // CheckBox revocación simplificado
    @FXML
    private CheckBoxBila checkRegEspSimpRevocacion;
    //Detalle de la actividad // Régimen simplificado // CheckBox exclusión simplificado
    @FXML
    private CheckBoxBila checkRegEspSimpExclusion;
    //Detalle de la actividad // Régimen especial AGP // CheckBox renuncia AGP
    @FXML
    private CheckBoxBila checkRegEspAGPRenuncia;
    //Detalle de la actividad // Régimen especial AGP // CheckBox revocación AGP
    @FXML
    private CheckBoxBila checkRegEspAGPRevocacion;
    //Detalle de la actividad // Régimen especial AGP // CheckBox exclusión AGP
    @FXML
    private CheckBoxBila checkRegEspAGPExclusion;

    //Inclusión en Régimen General // CheckBox Si
    @FXML
    private CheckBoxBila checkInclRegGeneralSi;
    //Inclusión en Régimen General // CheckBox No
    @FXML
    private CheckBoxBila checkInclRegGeneralNo;

    //Inclusión en Régimen Especial del Grupo // Modalidad simplificado // CheckBox Si
    @FXML
    private CheckBoxBila check592Si;
    //Inclusión en Régimen Especial del Grupo // Modalidad simplificado // CheckBox No
    @FXML
    private CheckBoxBila check592No;
    //Inclusión en Régimen Especial del Grupo // Modalidad simplificado // HiperLink
    @FXML
    private HyperLinkBila hlink592;
    
    //Inclusión en Régimen Especial del Grupo // Cuantía operaciones // CheckBox Si
    @FXML
    private CheckBoxBila check20pSi;
    //Inclusión en Régimen Especial del Grupo // Cuantía operaciones // CheckBox No
    @FXML
    private CheckBoxBila check20pNo;
    //Inclusión en Régimen Especial del Grupo // Cuantía operaciones // HiperLink
    @FXML
    private HyperLinkBila hlink20p;

    //Inclusión en Regímenes Especiales // REAV menores  // CheckBox Si
    @FXML
    private CheckBoxBila checkInclRegEspMinorRESi;
    //Inclusión en Regímenes Especiales // REAV menores  // CheckBox No
    @FXML
    private CheckBoxBila checkInclRegEspMinorRENo;
    //Inclusión en Regímenes Especiales // AGP minoristas  // CheckBox Si
    @FXML
    private CheckBoxBila checkInclRegEspAGPSi;
    //Inclusión en Regímenes Especiales // AGP minoristas  // CheckBox No
    @FXML
    private CheckBoxBila checkInclRegEspAGPNo;

    //Inclusión en Regímenes Especiales // Simplificado  // CheckBox Si
    @FXML
    private CheckBoxBila checkInclRegEspSimpSi;
    //Inclusión en Regímenes Especiales // Simplificado  // CheckBox No
    @FXML
    private CheckBoxBila checkInclRegEspSimpNo;
    
    //Obligación a la presentación fraccionada // CheckBox Si
    @FXML
    private CheckBoxBila checkObligFraccSi;
    //Obligación a la presentación fraccionada // CheckBox No
    @FXML
    private CheckBoxBila checkObligFraccNo;
    
    
    //Botón Aceptar
    @FXML
    private ButtonBila botonAceptar;
    
    //Botón Cancelar
    @FXML
    private ButtonBila botonCancelar;
    //</editor-fold>
    
    
    private PantallaActividadRegimenIVAIRPF pantalla = (PantallaActividadRegimenIVAIRPF)CargaInicial.getPantallaActualMostrada();
    
    public static final String KEY_COMP_textoEpigrafe = "textoEpigrafe";
    public static final String KEY_COMP_textoDescripcion = "textoDescripcion";
    public static final String KEY_COMP_fechaInicio = "fechaInicio";
    /**
     * The three estado directo boxes (opción, revocación, exclusión) each get their own key, so
     * each box can be addressed on its own.
     */
    public static final String KEY_COMP_checkEstDirOpcion = "checkEstDirOpcion";
    public static final String KEY_COMP_checkEstDirRevocacion = "checkEstDirRevocacion";
    public static final String KEY_COMP_checkEstDirExclusion = "checkEstDirExclusion";
    /**
     * Si and No of each pair are separate checkboxes with separate keys. Nothing in this
     * controller makes them exclusive.
     */
    public static final String KEY_COMP_checkDetNormalSi = "checkDetNormalSi";
    public static final String KEY_COMP_checkDetNormalNo = "checkDetNormalNo";
    /**
     * The checkObligFracc keys sit between the normal and simplified keys, out of step with the
     * order of the field declarations. Their position has no effect in this class.
     */
    public static final String KEY_COMP_checkObligFraccSi = "checkObligFraccSi";
    public static final String KEY_COMP_checkObligFraccNo = "checkObligFraccNo";
    public static final String KEY_COMP_checkDetSimplificadaSi = "checkDetSimplificadaSi";
    public static final String KEY_COMP_checkDetSimplificadaNo = "checkDetSimplificadaNo";
    /**
     * Renuncia, revocación and exclusión for the simplified regime follow as three keys, and the
     * same three for AGP come next.
     */
    public static final String KEY_COMP_checkRegEspSimpRenuncia = "checkRegEspSimpRenuncia";
    public static final String KEY_COMP_checkRegEspSimpRevocacion = "checkRegEspSimpRevocacion";
    public static final String KEY_COMP_checkRegEspSimpExclusion = "checkRegEspSimpExclusion";
    public static final String KEY_COMP_checkRegEspAGPRenuncia = "checkRegEspAGPRenuncia";
    public static final String KEY_COMP_checkRegEspAGPRevocacion = "checkRegEspAGPRevocacion";
    public static final String KEY_COMP_checkRegEspAGPExclusion = "checkRegEspAGPExclusion";
    public static final String KEY_COMP_checkInclRegGeneralSi = "checkInclRegGeneralSi";
    public static final String KEY_COMP_checkInclRegGeneralNo = "checkInclRegGeneralNo";
    /**
     * The 592 and 20p keys belong to the two Si/No pairs that also have a hyperlink next to them.
     * The hyperlinks themselves have no key.
     */
    public static final String KEY_COMP_check592Si = "check592Si";
    public static final String KEY_COMP_check592No = "check592No";
    public static final String KEY_COMP_check20pSi = "check20pSi";
    public static final String KEY_COMP_check20pNo = "check20pNo";
    public static final String KEY_COMP_checkInclRegEspMinorRESi = "checkInclRegEspMinorRESi";
    public static final String KEY_COMP_checkInclRegEspMinorRENo = "checkInclRegEspMinorRENo";
    public static final String KEY_COMP_checkInclRegEspAGPSi = "checkInclRegEspAGPSi";
    public static final String KEY_COMP_checkInclRegEspAGPNo = "checkInclRegEspAGPNo";
    public static final String KEY_COMP_checkInclRegEspSimpSi = "checkInclRegEspSimpSi";
    public static final String KEY_COMP_checkInclRegEspSimpNo = "checkInclRegEspSimpNo";

    @FXML
    protected void handleBotonEpigrafes(ActionEvent ae) {
        // Uses the screen captured at construction rather than the current one, so the epigraph
        // selection is opened from this form's own screen object.
        pantalla.mostrarPantallaSeleccionEpigrafe();
    }
    
    @FXML
    protected void handleBotonAceptar(ActionEvent e) {
        // ListaErrores is cleared first so that messages from an earlier failed attempt do not mix
        // with the ones grabar may add on this attempt.
        ListaErrores.vaciarLista();
        // Navigation happens only when grabar returns true. On false the form stays open, and the
        // errors grabar recorded remain in ListaErrores. The argument array always puts the header
        // first and the declaration second, the same order the cancel handler uses.
        if(pantalla.grabar())
                CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(),new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
    }

    @FXML
    protected void handleBotonCancelar(ActionEvent e) {
        // Cancel never calls grabar, so edits made on this form are not saved by this handler. The
        // error list is still cleared so that no stale messages reach the origin screen.
        ListaErrores.vaciarLista();
        // Returns to the same origin package with the same header and declaration objects as a
        // successful accept.
        CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(),new Object[] {pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
    }    

    /**
     * These getters return the injected nodes directly and give null if called before FXMLLoader
     * has finished injection.
     */
    public TextFieldBila getTextoDeclaranteNif() {
        return textoDeclaranteNif;
    }

    public TextFieldBila getTextoNombreRazon() {
        return textoNombreRazon;
    }

    public TextFieldBila getTextoModelo() {
        return textoModelo;
    }

    public TextFieldBila getTextoPeriodo() {
        return textoPeriodo;
    }

    public TextFieldBila getTextoTipoDeclaracion() {
        return textoTipoDeclaracion;
    }

    public TextFieldBila getTextoEjercicio() {
        return textoEjercicio;
    }

    public TextFieldBila getTextoCodActividad() {
        return textoCodActividad;
    }

    public TextFieldBila getTextoActividad() {
        return textoActividad;
    }

    /**
     * Returns the field that shows the chosen epigraph; textoDescripcion, returned below, shows
     * its description.
     */
    public TextFieldBila getTextoEpigrafe() {
        return textoEpigrafe;
    }

    public ButtonBila getBotonEpigrafes() {
        return botonEpigrafes;
    }

    public TextFieldBila getTextoDescripcion() {
        return textoDescripcion;
    }

    public DatePickerBila getFechaInicio() {
        return fechaInicio;
    }

    public CheckBoxBila getCheckEstDirOpcion() {
        return checkEstDirOpcion;
    }

    public CheckBoxBila getCheckEstDirRevocacion() {
        return checkEstDirRevocacion;
    }

    public CheckBoxBila getCheckEstDirExclusion() {
        return checkEstDirExclusion;
    }

    public CheckBoxBila getCheckDetNormalSi() {
        return checkDetNormalSi;
    }

    public CheckBoxBila getCheckDetNormalNo() {
        return checkDetNormalNo;
    }

    public CheckBoxBila getCheckDetSimplificadaSi() {
        return checkDetSimplificadaSi;
    }

    public CheckBoxBila getCheckDetSimplificadaNo() {
        return checkDetSimplificadaNo;
    }

    public CheckBoxBila getCheckRegEspSimpRenuncia() {
        return checkRegEspSimpRenuncia;
    }

    public CheckBoxBila getCheckRegEspSimpRevocacion() {
        return checkRegEspSimpRevocacion;
    }

    public CheckBoxBila getCheckRegEspSimpExclusion() {
        return checkRegEspSimpExclusion;
    }

    public CheckBoxBila getCheckRegEspAGPRenuncia() {
        return checkRegEspAGPRenuncia;
    }

    public CheckBoxBila getCheckRegEspAGPRevocacion() {
        return checkRegEspAGPRevocacion;
    }

    public CheckBoxBila getCheckRegEspAGPExclusion() {
        return checkRegEspAGPExclusion;
    }

    public CheckBoxBila getCheckInclRegGeneralSi() {
        return checkInclRegGeneralSi;
    }

    public CheckBoxBila getCheckInclRegGeneralNo() {
        return checkInclRegGeneralNo;
    }

    public CheckBoxBila getCheck592Si() {
        return check592Si;
    }

    public CheckBoxBila getCheck592No() {
        return check592No;
    }

    /**
     * No handler in this controller is bound to hlink592 or hlink20p, so any action on them has to
     * be set through these getters.
     */
    public HyperLinkBila getHlink592() {
        return hlink592;
    }

    public CheckBoxBila getCheck20pSi() {
        return check20pSi;
    }

    public CheckBoxBila getCheck20pNo() {
        return check20pNo;
    }

    public HyperLinkBila getHlink20p() {
        return hlink20p;
    }

    public CheckBoxBila getCheckInclRegEspMinorRESi() {
        return checkInclRegEspMinorRESi;
    }

    public CheckBoxBila getCheckInclRegEspMinorRENo() {
        return checkInclRegEspMinorRENo;
    }

    public CheckBoxBila getCheckInclRegEspAGPSi() {
        return checkInclRegEspAGPSi;
    }

    public CheckBoxBila getCheckInclRegEspAGPNo() {
        return checkInclRegEspAGPNo;
    }

    public CheckBoxBila getCheckInclRegEspSimpSi() {
        return checkInclRegEspSimpSi;
    }

    public CheckBoxBila getCheckInclRegEspSimpNo() {
        return checkInclRegEspSimpNo;
    }

    public CheckBoxBila getCheckObligFraccSi() {
        return checkObligFraccSi;
    }

    public CheckBoxBila getCheckObligFraccNo() {
        return checkObligFraccNo;
    }

    /**
     * Returns the screen captured when this controller was built, not whatever screen CargaInicial
     * shows at call time.
     */
    public PantallaActividadRegimenIVAIRPF getPantalla() {
        return pantalla;
    }

    public ButtonBila getBotonAceptar() {
        return botonAceptar;
    }

    public ButtonBila getBotonCancelar() {
        // Returns the cancel button as injected; its action is handleBotonCancelar when the FXML
        // binds it.
        return botonCancelar;
    }
    
    
}
