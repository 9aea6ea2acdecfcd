/*
 * Drives the screen where the user picks model 036, model 037 or an RDM request for a declaration
 * header. The framework is expected to pass the header and declaration through the constructor or
 * setParametros, and then to call cargarPanelPrincipal, inicializarPantalla and
 * configurarBarraTitulo in that order. The later steps use the controller and messages that
 * cargarPanelPrincipal creates. The FXML controller forwards the Accept and Cancel buttons to
 * aceptar and cancelar. These update the shared cabecera and declaracion objects and pass them to
 * the next screen through CargaInicial.mostrarPantalla.
 */
package net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * Controlador pantalla que muestra la información inicial con los parámetros de la pantalla.
 *
 */
public class PantallaEscogerModelo extends Pantalla {
    /**
     * Constantes que marca la opción seleccciona de modelo.
     */
    public final int OPCION_MODELO_36 = 0x0001;
    public final int OPCION_MODELO_37 = 0x0002;
    public final int OPCION_SOLICITUD_RDM = 0x0003;

    /**
     * Root pane loaded from the FXML. getPanel and inicializarPantalla return it, and the screen
     * manager fills and clears it.
     */
    private AnchorPane panelPrincipal;
    private CabeceraDeclaracion cabeceraDeclaracion;
    private DeclaracionModelo declaracion;
    private MensajesResourceBundle mensajes;
    private PantallaEscogerModeloControlador controlador;
    private IDeclaracionModeloNegocio declaracionModeloNegocio;
    private IGestorPantallasNegocio gestorPantallasNegocio;
    /**
     * Component configuration that the screen manager returns in inicializarComponentesPantalla
     * and that cargarPanel passes back to it. It stays null until inicializarPantalla runs.
     */
    private Map<String, HashMap<String, String>> hComponentes;

    /**
     * Created in the constructor and given to all three option radio buttons in
     * cargarPanelPrincipal, so selecting one option deselects the others.
     */
    private ToggleGroup grpRadiosOpciones;

    /**
     * Every constructor runs through here, so the business interfaces and the toggle group exist
     * before any load step.
     */
    public PantallaEscogerModelo() {
        super();
        inicializarInterfaces();

        grpRadiosOpciones = new ToggleGroup();
    }

    /**
     * Same effect as setParametros. The header and declaration must be set before
     * cargarPanelPrincipal, because it reads the declaration's language.
     */
    public PantallaEscogerModelo(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracion) {
        this();
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracion;
    }

    /**
     * Expects at least two arguments, in the order header then declaration. Class.cast throws
     * ClassCastException for any other type, and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setParametros(Object... params) {
        this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(params[0]);
        this.declaracion = DeclaracionModelo.class.cast(params[1]);
    }

    /**
     * Metodo que carga el panel principal de la pantalla de inicio del modelo (pag 0).
     *
     */
    @Override
    public void cargarPanelPrincipal() {
        try {
            // The FXML is found next to this class and its labels use the application locale,
            // while mensajes below uses the declaration's own language.
            FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaEscogerModelo.fxml"),
                    ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
            this.panelPrincipal = (AnchorPane) fxmlLoader.load();
            // The loader creates the controller during load, so it can only be read after load
            // returns.
            this.controlador = (PantallaEscogerModeloControlador) fxmlLoader.getController();
            this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
                    "net.ralrarel.yl26036d.recursos.messages", this.declaracion.getIdioma());
            // The radios are grouped here, so cargarPanelPrincipal must run before aceptar checks
            // which option is selected.
            this.controlador.getRadioButtonOpcion36().setToggleGroup(this.grpRadiosOpciones);
            this.controlador.getRadioButtonOpcion37().setToggleGroup(this.grpRadiosOpciones);
            this.controlador.getRadioButtonOpcionSolRDM().setToggleGroup(this.grpRadiosOpciones);
        } catch (IOException e) {
            // A load failure is only logged. panelPrincipal and controlador stay null, and later
            // calls that use them fail.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }
    }

    /**
     * 
     * Metodo que obtiene el panel de la pantalla de inicio del modelo ya inicializado (pag 0).
     * 
     * @return Pane
     */
    @Override
    public Pane inicializarPantalla() {
        try {
            // Order: first the manager setup and data binding, then the period description for the
            // header's period in the declaration language, and last the enable rules for the
            // options.
            this.inicializarComponentesPantalla();
            this.controlador.getTextoPeriodo().setText(MetodosComunes
                    .obtenerDescripcionPeriodo(this.cabeceraDeclaracion.getIdPeriodo(), this.declaracion.getIdioma()));
            this.comprobarComponentesPantalla();
            return this.panelPrincipal;
        } catch (SecurityException e) {
            // Only SecurityException is handled, and in that case the caller gets null instead of
            // a pane.
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
            return null;
        }
    }

    /**
     * 
     * Metodo que limpia la pestaña según los valores por defecto recogidos desde la base de datos del catálogo.
     */
    @Override
    public void limpiarPantalla() {
        this.gestorPantallasNegocio.limpiarPantalla(this.panelPrincipal);
    }

    /**
     * Metodo que sirve para obtener las respuestas de la pantalla.
     * 
     * @return Object
     */
    @Override
    public Object getRespuesta() {
        return null;
    }

    /**
     * Metodo para refrescar la pantalla. Esta pantalla no necesita refresco.
     */
    @Override
    public void refrescarPantalla() {
    }

    /**
     * Metodo de inicio. Inicializa todos los componentes de la pantala, les adjunta los marcos adecuados.
     */
    private void inicializarComponentesPantalla() {
        // The screen key and the two catalog database identifiers decide which component
        // definitions the manager returns.
        this.hComponentes = this.gestorPantallasNegocio.inicializarPantalla(this, this.panelPrincipal,
                "PANTALLAESCOGERMODELO", ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA });
        this.cargarPanel();
    }

    /**
     * Metodo que carga el panel de opciones.
     */
    private void cargarPanel() {
        // The keys name the objects that the screen manager binds to the components, and they are
        // passed as written.
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);
        objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());
        // Both casts need HashMap instances at runtime. objetosDeclaracion is one, but
        // hComponentes is whatever the manager returned, and any other type throws
        // ClassCastException.
        this.gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, (HashMap<String, Object>) objetosDeclaracion,
                (HashMap<String, HashMap<String, String>>) hComponentes);
    }

    /**
     * Metodo que comprueba  e inicializa la configuración de los componentes de la pantalla general según las reglas.
     * 
     * 
     */
    private void comprobarComponentesPantalla() {
        // Option 036 is never disabled here. Example: if esNifFisico rejects the NIF, option 037
        // is disabled. If isSolicitudNif accepts it, both 037 and the RDM option are disabled.
        String nifDeclarante = this.cabeceraDeclaracion.getNifDeclarante();
        this.controlador.getRadioButtonOpcion37().setDisable(
                !ValidacionesGenericas.esNifFisico(nifDeclarante) || ValidacionesDeclarante.isSolicitudNif(nifDeclarante));
        this.controlador.getRadioButtonOpcionSolRDM().setDisable(ValidacionesDeclarante.isSolicitudNif(nifDeclarante));
    }

    /**
     * Metodo que obtiene el panelPrincipal del contenedor.
     *
     * @return AnchorPane
     */
    @Override
    public Pane getPanel() {
        return this.panelPrincipal;
    }

    /**
     * Metodo que se llama cuando un nodo pierde el foco.
     * 
     * @param componente
     *            nodo que pierde el foco
     */
    @Override
    public void lostFocus(Node componente) {
        // Cuando un componente pierde el foco, es decir, se sale de él entra en esta función aquí.
    }

    /**
     * Metodo que inicializa y configura la barra de título de la pantalla.
     */
    @Override
    public void configurarBarraTitulo() {
        // Uses mensajes, so this only works after cargarPanelPrincipal.
        super.setTitulo(this.mensajes.obtenerMensajePorCodigo("comun.pantalla.escogerModelo.titulo"));

        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        EventoBarraTitulo eventoPantalla = new EventoBarraTitulo(new Object(), true, false, false);
        gestorBotonera.configurarBotonera(eventoPantalla);
    }

    /**
     * Metodo que recoge la opción seleccionada y pasa a la pantalla correspondiente.
     * 
     */
    public void aceptar() {
        // If no radio is selected, all three flags are false and no branch below runs, so the user
        // stays on this screen. The RDM fields are still reset.
        boolean opcion36 = this.controlador.getRadioButtonOpcion36().isSelected();
        boolean opcion37 = this.controlador.getRadioButtonOpcion37().isSelected();
        boolean opcionRDM = this.controlador.getRadioButtonOpcionSolRDM().isSelected();
        // The refund fields are reset on every accept, so an earlier RDM choice does not carry
        // over into the 036 or 037 paths.
        this.declaracion.setRegDevMen(false);
        this.declaracion.setRdmIVA("N");
        this.declaracion.setRdmEfecto1Ene(false);
        // Both model 036 and the RDM request set model 036 on the header. They differ only in the
        // next screen and in the regDevMen flag.
        if (opcion36 || opcionRDM) {
            this.cabeceraDeclaracion.setIdModelo("036");
            if (opcion36) {
                // Besides the two data objects, the causes screen receives the list screen's class
                // name first and a false flag last.
                CargaInicial.mostrarPantalla(
                        "net.ralrarel.yl26036d.vista.mod036.pantallaCausas.PantallaCausas", new Object[] {
                                "net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones",
                                this.cabeceraDeclaracion, this.declaracion, false });
            } else {
                /* Se va a pantalla de regimen de devolución mensual */
                this.declaracion.setRegDevMen(true);
                // This is the only branch that leaves regDevMen true.
                CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaRdm.PantallaRdm",
                        new Object[] { this.cabeceraDeclaracion, this.declaracion });
            }
        } else if (opcion37) {
            this.cabeceraDeclaracion.setIdModelo("037");
            // Only the 037 path saves the header together with the declarant. The 036 paths only
            // move to another screen.
            NegocioFactory.getDeclaracionNegocio().grabarDeclaracion(this.declaracion.getDeclarante(),
                    this.cabeceraDeclaracion);
            // These are copied after the save, so the declaration takes the id, year, model and
            // period that the header holds once the save call returns.
            this.declaracion.setId(this.cabeceraDeclaracion.getId());
            this.declaracion.setEjercicio(this.cabeceraDeclaracion.getIdEjercicio());
            this.declaracion.setModelo(this.cabeceraDeclaracion.getIdModelo());
            this.declaracion.setPeriodo(this.cabeceraDeclaracion.getIdPeriodo());
            CargaInicial.mostrarPantalla(
                    "net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037", new Object[] {
                     this.cabeceraDeclaracion, this.declaracion });
        }
    }

    /**
     * Metodo que se ejecuta al pulsar el botón de cancelar que retorna a la pantalla de la lista de cabecera declaraciones.
     */
    public void cancelar() {
        // An empty parameter array is passed, so the list screen receives neither the header nor
        // the declaration.
        CargaInicial.mostrarPantalla(
                "net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones", 
                new Object[] { });
    }

    /**
     * ********************************************************* /** Metodos privados
     */

    /**
     * Metodo que inicializa las interfaces negocios a usar por la pantalla.
     * 
     * 
     */
    private void inicializarInterfaces() {
        // Called from the no-argument constructor, so both fields are set before any other method
        // runs.
        this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
        this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
    }
}
