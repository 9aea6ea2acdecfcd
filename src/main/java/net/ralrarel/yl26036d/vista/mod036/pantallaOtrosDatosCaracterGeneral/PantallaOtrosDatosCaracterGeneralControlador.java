/*
 * Backs the OK and Cancel buttons of a JavaFX form by delegating to the screen object that was
 * current when the controller was created. OK clears the shared error list, asks the screen to
 * save, and returns to the screen's origin only when the save succeeds. Cancel skips the save and
 * returns to the same origin. In both cases the screen's declaration header and declaration go
 * along as parameters. The remaining members are the injected form fields and plain getters, so
 * the screen can read and write them.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

public class PantallaOtrosDatosCaracterGeneralControlador
{

    /**
     * Resolved once, when the instance is built, from whatever screen CargaInicial reports as
     * shown at that moment. The controller must therefore be created while that screen is current,
     * or the cast or later calls act on the wrong screen.
     */
    private PantallaOtrosDatosCaracterGeneral pantalla=(PantallaOtrosDatosCaracterGeneral)CargaInicial.getPantallaActualMostrada();

    @FXML
    private TextFieldBila textoPeriodo;

    @FXML
    private CheckBoxBila checkVOL_PROP;

    @FXML
    private ButtonBila botonCancelar;

    @FXML
    private TextFieldBila textoTipoDeclaracion;

    @FXML
    private TextFieldBila textoNombreRazon;

    @FXML
    private TextFieldBila textoDeclaranteNif;

    @FXML
    private ChecksControl checkGRAN_EMP;

    @FXML
    private TextFieldBila textoEjercicio;

    @FXML
    private CheckBoxBila checkVOL_ADQ;

    @FXML
    private ChecksControl checkADM_PUB;

    @FXML
    private TextFieldBila textoModelo;

    @FXML
    private ChecksControl checkSUJ_PAS;

    @FXML
    private ButtonBila botonAceptar;

    public PantallaOtrosDatosCaracterGeneralControlador()
    {
    }

    @FXML
    void handleBotonAceptar(final ActionEvent event)
    {
        // Errors from an earlier attempt are cleared first, so only this attempt's errors remain
        // listed.
        ListaErrores.vaciarLista();
        // When grabar returns false the user stays on this form with the errors it reported.
        if ( pantalla.grabar() )
        {
            CargaInicial.mostrarPantalla( pantalla.getPaqueteOrigen(),new Object[] {pantalla.getCabeceraDeclaracion(),pantalla.getDeclaracion()} );
        }
    }

    @FXML
    void handleBotonCancelar(final ActionEvent event)
    {
        ListaErrores.vaciarLista();
        // Navigates back without saving, passing the header and declaration the screen already
        // holds, so edits made on this form are not stored.
        CargaInicial.mostrarPantalla( pantalla.getPaqueteOrigen(),new Object[] {pantalla.getCabeceraDeclaracion(),pantalla.getDeclaracion()} );
    }

    public PantallaOtrosDatosCaracterGeneral getPantalla()
    {
        return pantalla;
    }

    public TextFieldBila getTextoPeriodo()
    {
        return textoPeriodo;
    }

    public CheckBoxBila getCheckVOL_PROP()
    {
        return checkVOL_PROP;
    }

    public ButtonBila getBotonCancelar()
    {
        return botonCancelar;
    }

    public TextFieldBila getTextoTipoDeclaracion()
    {
        return textoTipoDeclaracion;
    }

    public TextFieldBila getTextoNombreRazon()
    {
        return textoNombreRazon;
    }

    public TextFieldBila getTextoDeclaranteNif()
    {
        return textoDeclaranteNif;
    }

    public ChecksControl getCheckGRAN_EMP()
    {
        return checkGRAN_EMP;
    }

    public TextFieldBila getTextoEjercicio()
    {
        return textoEjercicio;
    }

    public CheckBoxBila getCheckVOL_ADQ()
    {
        return checkVOL_ADQ;
    }

    public ChecksControl getCheckADM_PUB()
    {
        return checkADM_PUB;
    }

    public TextFieldBila getTextoModelo()
    {
        return textoModelo;
    }

    public ChecksControl getCheckSUJ_PAS()
    {
        return checkSUJ_PAS;
    }

    public ButtonBila getBotonAceptar()
    {
        return botonAceptar;
    }

}
