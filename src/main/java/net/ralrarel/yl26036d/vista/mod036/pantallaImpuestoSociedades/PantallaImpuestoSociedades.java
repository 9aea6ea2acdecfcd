/*
 * Builds and runs one form screen of a tax declaration: it loads an FXML panel and its controller,
 * fills the panel from the declaration, the extended declaration and header data, and then keeps a
 * set of paired yes/no check controls consistent while the user edits them. The expected call
 * order is a constructor or setParametros, then cargarPanelPrincipal (creates the panel, the
 * controller and the messages), then inicializarPantalla and configurarBarraTitulo, and finally
 * grabar. State is shared through the fields: the controller is the only way to reach the widgets,
 * and hComponentes links the loading step to the save step. Saving dumps the form into the
 * extended declaration, validates it, shows the errors and persists it under the main
 * declaration's id.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoSociedades;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * Esta clase mostrará el panel correspondiente a la pantalla de Impuestos de
 * Sociedades en el modelo YL036D.
 *
 */
public class PantallaImpuestoSociedades extends Pantalla {

    /**
     * Será el panel principal de la pantalla
     */
    private AnchorPane panelPrincipal;
    /**
     * Package of the calling screen; it is stored and returned, but nothing in this class reads it
     * for its own work.
     */
    private String paqueteOrigen;
    /**
     * Header of the declaration; its id is the key for every load call, its period feeds the
     * period text and its NIF drives the NIF-request rule.
     */
    private CabeceraDeclaracion cabeceraDeclaracion;
    /**
     * Main declaration; it must be set before cargarPanelPrincipal, because the messages bundle
     * takes its language and almost every screen rule reads its fields.
     */
    private DeclaracionModelo declaracion;
    /**
     * Messages built in cargarPanelPrincipal from a library bundle and a model bundle in the
     * declaration's language; configurarBarraTitulo and grabarDeclaracion both need it to be
     * non-null.
     */
    private MensajesResourceBundle mensajes;
    /**
     * Controller that FXMLLoader creates; it stays null until cargarPanelPrincipal loads the FXML
     * without error.
     */
    private PantallaImpuestoSociedadesControlador controlador;

    /**
     * Set by inicializarInterfaces, which every constructor reaches through this(), so it is never
     * null after construction.
     */
    private IDeclaracionModeloNegocio declaracionModeloNegocio;
    /**
     * Screen manager from the library factory; it initializes, fills and clears the panel.
     */
    private IGestorPantallasNegocio gestorPantallasNegocio;

    /**
     * Component map returned when the screen manager initializes the panel; the same map is passed
     * to cargarPantalla to fill the panel and to volcarFormulario to read it back on save.
     */
    private Map<String, HashMap<String, String>> hComponentes;
    /**
     * Extended declaration; it can be replaced by the constructor, setParametros,
     * cargarPanelPrincipal, cargarPanel and grabarDeclaracion, and the last assignment wins.
     */
    private DeclaracionModeloBis declaracionBis;

    /**
     * True when the last load of declaracionBis failed, so the form is not saved.
     */
    private boolean cargaFallida;
    /**
     * Header data loaded in cargarPanel; the closing date for the day and month fields is read
     * from it.
     */
    private DatosCabecera datosCabecera;
    /**
     * Set to true only while anadirHandlers runs, and set back to false after it and at the end of
     * every gestionarEvento call.
     */
    private boolean flagDescartarListeners;

    /**
     * Implementa el constructor por defecto de la clase, e inicializa las
     * interfaces necesarias para el negocio de la misma.
     */
    public PantallaImpuestoSociedades() {
        // Inicializo las interfaces necesarias para el negocio.
        inicializarInterfaces();
    }

    /**
     * Constructor que recibirá los parámetros necesarios por esta pantalla.
     *
     * @param paqueteOrigen String con el paquete de la pantalla que la utiliza
     * @param cabeceraDeclaracion CabeceraDeclaracion con la cabecera de la
     * declaración que la utiliza
     * @param declaracionModelo DeclaracionModelo con la declaración que la
     * utiliza
     * @param declaracionModeloBis DeclaracionModeloBis con la declaración que la utiliza
     */
    public PantallaImpuestoSociedades(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion,
            DeclaracionModelo declaracionModelo, DeclaracionModeloBis declaracionModeloBis) {
        // Llamamos al constructor por defecto para inicializar las interfaces.
        this();
        // Assigned after this(), so the business interfaces already exist; the declaracionBis
        // given here can still be overwritten when cargarPanelPrincipal or cargarPanel loads it.
        this.paqueteOrigen = paqueteOrigen;
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
        this.declaracionBis = declaracionModeloBis;
    }

    /**
     * Constructor que recibirá los parámetros necesarios por esta pantalla.
     *
     * @param paqueteOrigen String con el paquete de la pantalla que la utiliza
     * @param cabeceraDeclaracion CabeceraDeclaracion con la cabecera de la
     * declaración que la utiliza
     * @param declaracionModelo DeclaracionModelo con la declaración que la
     * utiliza
     */
    public PantallaImpuestoSociedades(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion,
            DeclaracionModelo declaracionModelo) {
        // Llamamos al constructor por defecto para inicializar las interfaces.
        this();
        // Unlike the four-argument variant, declaracionBis stays null until it is loaded.
        this.paqueteOrigen = paqueteOrigen;
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
    }

    /**
     * Constructor que recibirá los parámetros necesarios por esta pantalla.
     *
     * @param cabeceraDeclaracion CabeceraDeclaracion con la cabecera de la
     * declaración que la utiliza
     * @param declaracionModelo DeclaracionModelo con la declaración que la
     * utiliza
     */
    public PantallaImpuestoSociedades(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
        // Llamamos al constructor por defecto para inicializar las interfaces.
        this();

        // paqueteOrigen stays null here unless setPaqueteOrigen or setParametros sets it later.
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
    }

    /**
     * Implementa la carga del panel principal de la pantalla desde el archivo
     * FXML.
     */
    public void cargarPanelPrincipal() {
        // The outer try catches only IOException from loading the FXML; any other failure, such as
        // a null header or a null declaration, propagates to the caller.
        try {
            // Any exception while loading the extended declaration is swallowed, so declaracionBis
            // keeps whatever value it had before, possibly null.
            try {
                // Buscamos la declaración ampliada.
                this.declaracionBis = (DeclaracionModeloBis) this.declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
            } catch (Exception ex) {
                // La declaración ampliada no existe.
            }
            // The FXML is resolved next to this class on the classpath, and its labels are
            // localized with the application locale rather than the declaration language.
            FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaImpuestoSociedades.fxml"),
                    ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
            // load() has to run before getController(), because the controller instance only
            // exists once the FXML has been loaded.
            panelPrincipal = (AnchorPane) fxmlLoader.load();
            controlador = (PantallaImpuestoSociedadesControlador) fxmlLoader.getController();

            // If the FXML load threw, this line is skipped and mensajes is left unset as well as
            // the panel and the controller.
            this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", this.declaracion.getIdioma());

        } catch (IOException ex) {
            // The error is only logged; the caller finds out only through getPanel returning null.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
        }
    }

    /**
     * Inicializa los componentes de la pantalla al mostrar el panel.
     *
     * @return Pane con el panel principal de la pantalla.
     */
    @Override
    public Pane inicializarPantalla() {
        // Components are initialized and their states set before any listener is attached, so
        // those initial setSelected and setDisable calls never reach gestionarEvento.
        try {
            inicializarComponentesPantalla();
            flagDescartarListeners = true;
            // Listeners are attached after the data has loaded, so only later changes trigger the
            // cascading rules.
            anadirHandlers();
            flagDescartarListeners = false;
            // Sin entidad exenta, las exenciones empiezan como las dejan las reglas: deshabilitadas.
            if (!"S".equalsIgnoreCase(controlador.getCheckSOC_ENT_EXN().getValue())) {
                gestionarEvento(controlador.getCheckSOC_ENT_EXN().getChecksControlSi());
            }

            //Añadimos la descripción del periodo.
            controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

            // Looks for the first activity that is marked as principal and whose exercise matches
            // the declaration's; break keeps that first match, and with no match the activity
            // fields keep their loaded values.
            if (declaracion.getDeclarante().getActividades() != null && declaracion.getDeclarante().getActividades().size() != 0) {

                for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {

                    if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
                            && declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio()) {
                        controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(i).getEpigrafe());

                        // A language code of EU, ignoring case, picks getDenominacionE; any other
                        // code picks getDenominacionC.
                        if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
                            controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
                        } else {
                            controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
                        }
                        break;
                    }
                }
            }

            // The labels of the consolidation-register pair are relabelled: the yes label is the
            // same in both languages, while the no label depends on the declaration language, and
            // both are placed at fixed X positions 10 and 60.
            controlador.getCheckSOC_REG_CONS().getLabelCheckSi().setText("Alta");
            controlador.getCheckSOC_REG_CONS().getLabelCheckSi().setLayoutX(10);
            if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
                controlador.getCheckSOC_REG_CONS().getLabelCheckNo().setText("Baxa");
            } else {
                controlador.getCheckSOC_REG_CONS().getLabelCheckNo().setText("Baja");
            }

            controlador.getCheckSOC_REG_CONS().getLabelCheckNo().setLayoutX(60);

            // The check boxes' own text is cleared so that only the relabelled side labels show.
            controlador.getCheckSOC_REG_CONS().getChecksControlSi().setText("");
            controlador.getCheckSOC_REG_CONS().getChecksControlNo().setText("");

        } catch (SecurityException ex) {
            // Reflection in anadirHandlers can raise SecurityException outside its own catch; the
            // error is shown and recorded, and null is returned in place of the panel.
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(ex));
            return null;
        }

        return panelPrincipal;
    }

    @Override
    public void setParametros(Object... parametros) {
        // Parameters are positional: 0 origin package, 1 header, 2 declaration, 3 extended
        // declaration. Fields past the array length are left unchanged, a null element is stored
        // as null, and an element of the wrong type makes Class.cast throw ClassCastException.
        if (parametros.length > 0) {
            paqueteOrigen = String.class.cast(parametros[0]);
        }
        if (parametros.length > 1) {
            cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
        }
        if (parametros.length > 2) {
            declaracion = DeclaracionModelo.class.cast(parametros[2]);
        }
        if (parametros.length > 3) {
            this.declaracionBis = DeclaracionModeloBis.class.cast(parametros[3]);
        }
    }

    /**
     * Implementa la limpieza de la pantalla para que el usuario pueda introducir
     * nuevos datos
     */
    @Override
    public void limpiarPantalla() {
        // Delegates clearing to the screen manager, working on the whole root panel.
        this.gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
    }

    @Override
    public Object getRespuesta() {
        // This screen returns no answer object.
        return null;
    }

    /**
     * Losing focus triggers no action on this screen; the cascading rules run only from the
     * selection listeners.
     */
    @Override
    public void lostFocus(Node componente) {
    }

    /**
     * Implementa el retorno del panel principal con la pantalla.
     *
     * @return AnchorPane con el panel principal.
     */
    @Override
    public Pane getPanel() {
        // Returns null until cargarPanelPrincipal has loaded the FXML.
        return this.panelPrincipal;
    }

    /**
     * Implementa el método refrescar pantalla.
     */
    @Override
    public void refrescarPantalla() {
    }

    /**
     * Implementa la configuración del título de la pantalla.
     */
    @Override
    public void configurarBarraTitulo() {
        // Cargamos el título de la pantalla desde resourcebundle
        setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.impuestoSociedades.titulo"));
        // Configuramos la botonera principal para que se muestren las opciones propias de la misma.
        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        // Runs after setTitulo, which reads mensajes, so this method needs cargarPanelPrincipal to
        // have built the messages first, or it throws NullPointerException.
        gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
    }

    /**
     * Método que inicializa las interfaces necesarias para el negocio.
     */
    private void inicializarInterfaces() {
        // Inicializamos la interfaz de gestor de pantallas de la librería.
        this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
        // Inicializamos la interfaz de negocio de la declaración.
        this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
    }

    /**
     * Order matters here: rules are applied from the declaration data, the manager builds the
     * component map, cargarPanel writes the saved values into the components, and then the
     * obligation rules are applied again so the loaded values cannot leave the obligation check in
     * a state those rules forbid.
     */
    private void inicializarComponentesPantalla() {
        // Vamos a comprobar el estado actual de los checks en función de los datos del declarante.
        inicializarEstadoPantalla();
        // Inicializamos los componentes y obtenemos la lista de componentes de la pantalla.
        this.hComponentes = this.gestorPantallasNegocio.inicializarPantalla(this, this.panelPrincipal, "PANTALLAIMPUESTOSOCIEDADES",
                ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});

        // Cargamos los datos en la pantalla.
        this.cargarPanel();

        // Comprobamos el domicilio fiscal para Ralrarel.
        Declarante dec = this.declaracion.getDeclarante();
        // The Ralrarel fiscal domicile value is resolved as follows: the alta value wins over the
        // modification value, and a non-empty rdm value overrides both. Example: alta empty,
        // modification "N", rdm "S" gives "S".
        String strDomicilioFiscalRalrarel = "";
        // Revisamos el alta.
        if (!MetodosComunes.esVacio(this.declaracion.getCAltaDomFiscalRalrarel())) {
            strDomicilioFiscalRalrarel = this.declaracion.getCAltaDomFiscalRalrarel();
        } else if (!MetodosComunes.esVacio(this.declaracion.getCModDomFiscalRalrarel())) {
            // Revisamos la modificación.
            strDomicilioFiscalRalrarel = this.declaracion.getCModDomFiscalRalrarel();
        }
        // Comprobamos si ha cambiado con el rdm.
        if (!MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel())) {
            strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
        }

        // Outside Ralrarel, with the isCModIsoc flag set, the taxpayer value fixes the obligation
        // check: "S" forces yes and "N" forces no, and either one locks it. Any other value leaves
        // it as it is.
        if (!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel) && declaracion.isCModIsoc()) {
            if ("S".equalsIgnoreCase(declaracion.getSujPas())) {
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlSi().setSelected(true);
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlNo().setSelected(false);
                this.controlador.getCheckSOC_OBL_DEC().setDisable(true);
            } else if ("N".equalsIgnoreCase(declaracion.getSujPas())) {
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlSi().setSelected(false);
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlNo().setSelected(true);
                this.controlador.getCheckSOC_OBL_DEC().setDisable(true);
            }
        }
        // Runs last, so a NIF that is a pending request always ends with the obligation forced to
        // yes and locked, whatever the earlier steps decided.
        if (ValidacionesDeclarante.isSolicitudNif(this.cabeceraDeclaracion.getNifDeclarante())) {
            this.controlador.getCheckSOC_OBL_DEC().getChecksControlSi().setSelected(true);
            this.controlador.getCheckSOC_OBL_DEC().getChecksControlNo().setSelected(false);
            this.controlador.getCheckSOC_OBL_DEC().setDisable(true);
        }
    }

    // Método que comprobará el estado de los checks.
    private void inicializarEstadoPantalla() {

        // Obtenemos el objeto Declarante para reutilizarlo.
        Declarante dec = this.declaracion.getDeclarante();
        // Same domicile resolution as in inicializarComponentesPantalla: alta first, then
        // modification, with a non-empty rdm value overriding both.
        String strDomicilioFiscalRalrarel = "";

        // Comprobamos el alta y la modificación.
        if (!MetodosComunes.esVacio(this.declaracion.getCAltaDomFiscalRalrarel())) {
            strDomicilioFiscalRalrarel = this.declaracion.getCAltaDomFiscalRalrarel();
        } else if (!MetodosComunes.esVacio(this.declaracion.getCModDomFiscalRalrarel())) {
            // Revisamos la modificación.
            strDomicilioFiscalRalrarel = this.declaracion.getCModDomFiscalRalrarel();
        }

        // Comprobamos el cambio con el rdm.
        if (!MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel())) {
            strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
        }

        // Comprobamos si el checkbox de registros especiales tiene que estar activo o no.
        if (ValidacionesDeclarante.isAsociacion(this.declaracion)
                || ValidacionesDeclarante.isFundacion(declaracion)
                || ValidacionesDeclarante.isOtrasAsociaciones(declaracion)
                || ValidacionesDeclarante.isOrganismoAutonomo(declaracion)
                || ValidacionesDeclarante.isCajaAhorros(declaracion)) {
            // Special registers apply only to these five entity types; for any other type both
            // boxes are also cleared, so no earlier answer is kept behind a disabled control.
            controlador.getCheckSOC_REG_ESP().setDisable(false);
        } else {
            controlador.getCheckSOC_REG_ESP().setDisable(true);
            controlador.getCheckSOC_REG_ESP().getChecksControlSi().setSelected(false);
            controlador.getCheckSOC_REG_ESP().getChecksControlNo().setSelected(false);
        }

        // Comprobamos si el checkbox de solicitud de registro de consolidación está habilitado o no.
        if ("S".equalsIgnoreCase(strDomicilioFiscalRalrarel)) {
            // The consolidation-register request is available only when the resolved domicile is
            // "S"; otherwise it is locked and both boxes are cleared.
            controlador.getCheckSOC_REG_CONS().setDisable(false);
        } else {
            controlador.getCheckSOC_REG_CONS().setDisable(true);
            controlador.getCheckSOC_REG_CONS().getChecksControlSi().setSelected(false);
            controlador.getCheckSOC_REG_CONS().getChecksControlNo().setSelected(false);
        }

        // Comprobamos si el checkbox está activo.
        if ((ValidacionesDeclarante.isSociedadEnCese(dec.getNif()) && "S".equalsIgnoreCase(strDomicilioFiscalRalrarel) && declaracion.isCModIsoc())
                || ((ValidacionesDeclarante.isAsociacion(this.declaracion)
                || ValidacionesDeclarante.isFundacion(declaracion)
                || ValidacionesDeclarante.isUnionTemporalEmpresas(declaracion))
                && ValidacionesDeclarante.habilitarSociedades(declaracion))
                || declaracion.isCModDejarEjercer()) {
            // The obligation is forced to yes and locked in three cases: a company in cessation
            // with a Ralrarel domicile and the isCModIsoc flag; an association, foundation or
            // temporary business union for which habilitarSociedades holds; or the
            // isCModDejarEjercer flag. Otherwise it is only unlocked and its selection is kept.
            controlador.getCheckSOC_OBL_DEC().getChecksControlSi().setSelected(true);
            controlador.getCheckSOC_OBL_DEC().getChecksControlNo().setSelected(false);
            controlador.getCheckSOC_OBL_DEC().setDisable(true);

        } else {
            //Declarante normal.
            controlador.getCheckSOC_OBL_DEC().setDisable(false);
        }

        // Si el domicilio fiscal no es de Ralrarel, el sujeto pasivo fija la obligación de declarar.
        if (!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel) && this.declaracion.isCModIsoc()) {
            // This taxpayer rule runs after the block above and can reverse it. Example:
            // isCModDejarEjercer true, domicile not "S", isCModIsoc true and taxpayer "N" ends
            // with the obligation set to no and locked.
            if ("S".equalsIgnoreCase(this.declaracion.getSujPas())) {
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlSi().setSelected(true);
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlNo().setSelected(false);
                this.controlador.getCheckSOC_OBL_DEC().setDisable(true);
            } else if ("N".equalsIgnoreCase(declaracion.getSujPas())) {
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlSi().setSelected(false);
                this.controlador.getCheckSOC_OBL_DEC().getChecksControlNo().setSelected(true);
                this.controlador.getCheckSOC_OBL_DEC().setDisable(true);
            }
        }

        // Comprobamos si hay que enseñar la fecha de cierre.
        if (!ValidacionesDeclarante.isSociedad(declaracion)) {
            // The closing-date labels and the day and month fields are visible only for declarants
            // that isSociedad accepts; hiding them does not clear their text.
            controlador.getLabelDia().setVisible(false);
            controlador.getLabelMes().setVisible(false);
            controlador.getLabelFechaCierre().setVisible(false);

            controlador.getTxtDia().setVisible(false);
            controlador.getTxtMes().setVisible(false);
        } else {
            controlador.getLabelDia().setVisible(true);
            controlador.getLabelMes().setVisible(true);
            controlador.getLabelFechaCierre().setVisible(true);

            controlador.getTxtDia().setVisible(true);
            controlador.getTxtMes().setVisible(true);
        }

    }

    /**
     * Método que colocará los manejadores de eventos sobre los checkboxes de la
     * pantalla.
     */
    private void anadirHandlers() {
        // Scans the controller's public methods and matches them by name prefix, so any getter
        // whose name starts with one of these prefixes is also wired.
        Stream.of(this.controlador.getClass().getMethods())
                .forEach((metodo) -> {
                    try {
                        if (metodo.getName().startsWith("getCheckSOC_REG_CONS") || metodo.getName().startsWith("getCheckSOC_ENT_EXN") || metodo.getName().startsWith("getCheckSOC_OBL_DEC")) {
                            // Each matched getter is invoked with no arguments, and its yes/no
                            // control gets one listener on each of its two boxes.
                            ChecksControl checkBoxSiNo = (ChecksControl) metodo.invoke(this.controlador);
                            CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
                            // The listener fires on every change of the selected state, whether
                            // the box is checked or unchecked; the old and new values are ignored
                            // and the rules read the current state from the controls.
                            checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> {
                                gestionarEvento(checkSi);
                            });
                            CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
                            checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> {
                                gestionarEvento(checkNo);
                            });
                        } else if (metodo.getName().startsWith("getCheckSOC_EX_PAR1")) {
                            // The first partial exemption is a plain CheckBox rather than a yes/no
                            // pair, so it gets a single listener.
                            CheckBox check = (CheckBox) metodo.invoke(this.controlador);
                            check.selectedProperty().addListener((observable, oldValue, newValue) -> {
                                gestionarEvento(check);
                            });
                        }
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException ex) {
                        // The catch is inside the lambda, so a failing getter is logged and the
                        // other methods are still processed.
                        CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
                    }
                });
    }

    /**
     * Método que gestionara los eventos sobre los checkboxes de la pantalla.
     * Controla si se tienen que habilitar o deshabilitar los mismos.
     *
     * @param componente Node con el componente al que se ha lanzado el evento.
     */
    private void gestionarEvento(Node componente) {

        // Comprobamos si el evento corresponde con uno de los componentes del registro de consolidación.
        if (componente == controlador.getCheckSOC_REG_CONS().getChecksControlSi() || componente == controlador.getCheckSOC_REG_CONS().getChecksControlNo()) {
            /*
             * Si se ha marcado alta o baja en el registro de consolidación, la
             * declaración del Impuesto sobre Sociedades es obligatoria.
             */
            if ("N".equalsIgnoreCase(controlador.getCheckSOC_REG_CONS().getValue()) || "S".equalsIgnoreCase(controlador.getCheckSOC_REG_CONS().getValue())) {
                // Any choice in the consolidation register, yes or no, forces the obligation to
                // yes and locks it. If this changes the obligation's selection, its own listeners
                // call gestionarEvento again, and that call applies the exemption rules below.
                controlador.getCheckSOC_OBL_DEC().getChecksControlSi().setSelected(true);
                controlador.getCheckSOC_OBL_DEC().getChecksControlNo().setSelected(false);
                controlador.getCheckSOC_OBL_DEC().setDisable(true);
            } else {
                // With no choice in the register, the obligation is only unlocked and keeps its
                // current selection.
                controlador.getCheckSOC_OBL_DEC().setDisable(false);
            }
        }
        // Runs for changes to the obligation pair, including changes caused by the
        // consolidation-register rule above.
        if (componente == controlador.getCheckSOC_OBL_DEC().getChecksControlSi() || componente == controlador.getCheckSOC_OBL_DEC().getChecksControlNo()) {
            /*
             * Si una sociedad indica que no debe presentar la declaración, se
             * desmarca y deshabilita el check de entidades exentas.
             */
            if ("N".equalsIgnoreCase(controlador.getCheckSOC_OBL_DEC().getValue()) && ValidacionesDeclarante.isSociedad(declaracion)) {
                // For companies that answer no to the obligation, the exempt-entities pair is
                // cleared and locked. Clearing it fires its listeners, which then disable and
                // clear every exemption.
                controlador.getCheckSOC_ENT_EXN().getChecksControlSi().setSelected(false);
                controlador.getCheckSOC_ENT_EXN().getChecksControlNo().setSelected(false);
                controlador.getCheckSOC_ENT_EXN().setDisable(true);
            } else {
                // In every other case the exempt-entities pair is only unlocked, and its previous
                // answer is kept.
                controlador.getCheckSOC_ENT_EXN().setDisable(false);
            }
        }

        // Comprobamos si el evento corresponde a los componentes que hay que deshabilitar/habilitar de las exenciones.
        if (componente == controlador.getCheckSOC_ENT_EXN().getChecksControlSi() || componente == controlador.getCheckSOC_ENT_EXN().getChecksControlNo() || componente == controlador.getCheckSOC_OBL_DEC().getChecksControlSi() || componente == controlador.getCheckSOC_OBL_DEC().getChecksControlNo()) {

            // Si ha marcado Si en entidades exentas, los checkbox de las exenciones hay que habilitarlos. En caso contrario deshabilitarlos.
            if ("S".equalsIgnoreCase(controlador.getCheckSOC_ENT_EXN().getValue())) {
                // Reached when the exempt-entities pair or the obligation pair changes. A yes for
                // exempt entities first enables the three exemption options, and the obligation
                // answer then narrows them.
                controlador.getCheckSOC_EX_TOT().setDisable(false);
                controlador.getCheckSOC_EX_PAR1().setDisable(false);
                controlador.getCheckSOC_EX_PAR2().setDisable(false);

                /*
                 * Si debe presentar la declaración no cabe la exención total;
                 * la segunda exención parcial solo se habilita según el tipo de entidad.
                 */
                if ("S".equalsIgnoreCase(controlador.getCheckSOC_OBL_DEC().getValue())) {
                    // When filing is required, total exemption is cleared and locked, and the
                    // second partial exemption stays available only for the same five entity types
                    // that enable the special registers.
                    controlador.getCheckSOC_EX_TOT().setSelected(false);
                    controlador.getCheckSOC_EX_TOT().setDisable(true);
                    controlador.getCheckSOC_EX_PAR1().setDisable(false);
                
                    /*
                     * Para saber deshabilitar este checkbox hay que revisar el
                     * tipo de entidad del declarante.
                     */
                    Declarante dec = declaracion.getDeclarante();
                    
                    // Revisamos el tipo de entidad.
                    if (!(ValidacionesDeclarante.isAsociacion(declaracion)
                            || ValidacionesDeclarante.isFundacion(declaracion)
                            || ValidacionesDeclarante.isOtrasAsociaciones(declaracion)
                            || ValidacionesDeclarante.isOrganismoAutonomo(declaracion)
                            || ValidacionesDeclarante.isCajaAhorros(declaracion))) {
                        // Tipo no acorde.
                        controlador.getCheckSOC_EX_PAR2().setSelected(false);
                        controlador.getCheckSOC_EX_PAR2().setDisable(true);
                    } else {
                        // Tipo de entidad acorde, habilitamos.
                        controlador.getCheckSOC_EX_PAR2().setDisable(false);
                    }
                } else {
                    /*
                     * Si no debe presentar la declaración se habilita la exención total,
                     * se desmarca la primera exención parcial, se deshabilita la segunda
                     * y se desmarca y deshabilita la exención de presentación.
                     */
                    controlador.getCheckSOC_EX_TOT().setDisable(false);
                    // For an obligation answer of no, or no answer at all, total exemption is
                    // enabled, the first partial exemption is cleared but stays enabled, and the
                    // second is locked with its selection kept. The exemption from filing is
                    // cleared and locked.
                    controlador.getCheckSOC_EX_PAR1().setSelected(false);
                    controlador.getCheckSOC_EX_PAR2().setDisable(true);
                    controlador.getCheckSOC_NO_PRES().setSelected(false);
                    controlador.getCheckSOC_NO_PRES().setDisable(true);
                }
                
            } else {
                // Deshabilitamos todos.
                controlador.getCheckSOC_EX_TOT().setDisable(true);
                // Not exempt, or no answer: every exemption option is locked and cleared. Clearing
                // the first partial exemption, when it was checked, fires its listener, which
                // locks and clears the filing exemption again.
                controlador.getCheckSOC_EX_TOT().setSelected(false);
                controlador.getCheckSOC_EX_PAR1().setDisable(true);
                controlador.getCheckSOC_EX_PAR1().setSelected(false);
                controlador.getCheckSOC_NO_PRES().setDisable(true);
                controlador.getCheckSOC_NO_PRES().setSelected(false);
                controlador.getCheckSOC_EX_PAR2().setDisable(true);
                controlador.getCheckSOC_EX_PAR2().setSelected(false);
            }
        }

        // Si se ha seleccionado o deseleccionado el checkbox exenta parcialmente hay que gestionar el estado del checkbox de exención de presentación.
        if (componente == controlador.getCheckSOC_EX_PAR1()) {
            // The exemption from filing can be chosen only while the first partial exemption is
            // checked; unchecking that box also clears it.
            if (controlador.getCheckSOC_EX_PAR1().isSelected()) {
                controlador.getCheckSOC_NO_PRES().setDisable(false);
            } else {
                controlador.getCheckSOC_NO_PRES().setDisable(true);
                controlador.getCheckSOC_NO_PRES().setSelected(false);
            }
        }

        // Indicamos que ya se ha deshecho la opción de ignorar los eventos.
        flagDescartarListeners = false;
    }

    /**
     * Método que cargará los datos contenidos en la declaracion al panel cargado
     * desde el FXML.
     */
    private void cargarPanel() {

        // Generamos un mapa con la cabeceraDeclaracion y con el declarante
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        // The header, the declarant and, below, the extended declaration are passed to
        // cargarPantalla under these fixed string keys.
        objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);
        objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());

        // Obtenemos el objeto de la pantalla ampliada en base a la cabecera.
        try {
            // A fallback object is built with the declaration's id and declarant; it survives only
            // when cargar throws PersistenceException, and otherwise the loaded result replaces
            // it.
            declaracionBis = new DeclaracionModeloBis();
            declaracionBis.setId(declaracion.getId());
            declaracionBis.setDeclarante(this.declaracion.getDeclarante());

            this.declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
            cargaFallida = false;
        } catch (PersistenceException ex) {
            // The error is shown and recorded, and saving is refused.
            cargaFallida = true;
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(ex));
        }
        // Whichever extended declaration is current at this point is the one used to fill the
        // panel, and it is reused later when saving.
        objetosDeclaracion.put("DeclaracionModeloBis", this.declaracionBis);

        // Obtenemos los datos de la cabecera.
        try {
            // Same pattern for the header data: a fallback with id and declarant survives only a
            // PersistenceException. A null result from the load makes the closing-date step below
            // skip.
            this.datosCabecera = new DatosCabecera();
            this.datosCabecera.setId(this.declaracion.getId());
            this.datosCabecera.setDeclarante(this.declaracion.getDeclarante());

            this.datosCabecera = (DatosCabecera) declaracionModeloNegocio.cargarDatosCabecera(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
        } catch (PersistenceException ex) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
        }

        // Ejecutamos el cargar pantalla, que rellenará todos los componentes existentes en la pantalla con los datos de la declaración.
        this.gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) this.hComponentes);

        // Ahora realizamos la carga de los datos del apartado de la fecha cierre del ejercicio.
        if (this.datosCabecera != null && !MetodosComunes.esVacio(this.datosCabecera.getFechaCierre())) {
            // The stored closing date is parsed with the "ES" format argument, and only its day
            // and month are shown, as unpadded numbers. For example, a date of 31 December gives
            // "31" and "12", and the year is dropped.
            LocalDate fechaCierre;
            try {
                fechaCierre = MetodosComunes.stringToLocalDate(this.datosCabecera.getFechaCierre(), "ES");

                // A null parse result, like a DateTimeParseException, leaves the day and month
                // fields with whatever text they already had.
                if (fechaCierre != null) {
                    this.controlador.getTxtDia().setText(String.valueOf(fechaCierre.getDayOfMonth()));
                    this.controlador.getTxtMes().setText(String.valueOf(fechaCierre.getMonthValue()));
                }

            } catch (DateTimeParseException ex) { 
                // Dejamos los valores de los componentes de la fecha de cierre sin rellenar.
            }
        }
    }

    /**
     * Implementa la grabación de los datos de esta pantalla en la declaración.
     *
     * @return boolean con estado devuelto por la grabación en pantalla.
     */
    @Override
    public boolean grabar() {
        // The shared error list is emptied first, so errors from an earlier save are not mixed
        // with this validation.
        ListaErrores.vaciarLista();
        // The result is exactly that of grabarDeclaracion.
        if (grabarDeclaracion()) {
            return true;
        }
        return false;
    }

    /**
     * Reads the form back through hComponentes into the current declaracionBis, copies the
     * identifying fields from the main declaration, validates, lets gestionErrores show the
     * results and decide, and only then persists. It returns false on blocking errors, when the
     * user cancels, or when persistence fails.
     */
    public boolean grabarDeclaracion() {
        if (cargaFallida) {
            return false;
        }
        // Generamos un objeto de la pantalla ampliada a partir del volcado del formulario
        // sobre la declaración ampliada.
        declaracionBis = DeclaracionModeloBis.class.cast(declaracionModeloNegocio.volcarFormulario(this,
                panelPrincipal, hComponentes, declaracionBis));

        // The main declaration's id, not the extended declaration's, is the key passed to the
        // persistence call.
        long id = this.declaracion.getId();

        // Agregamos al objeto el declarante, el idioma, el modelo, el ejercicio y el periodo.
        this.declaracionBis.setDeclarante(this.declaracion.getDeclarante());
        // These fields are copied after volcarFormulario, so the values from the main declaration
        // always overwrite anything the form dump put in them.
        this.declaracionBis.setIdioma(this.declaracion.getIdioma());
        this.declaracionBis.setModelo(this.declaracion.getModelo());
        this.declaracionBis.setEjercicio(this.declaracion.getEjercicio());
        this.declaracionBis.setPeriodo(this.declaracion.getPeriodo());

        // Realizamos la validación de los datos y se muestran todos los avisos y errores masivamente.
        List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracionBis, declaracion,
                mensajes, true);

        // The cast requires validarPantalla to return an ArrayList. Saving goes on only when
        // gestionErrores returns true, meaning the shown errors and warnings allow the user to
        // continue.
        if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList<ValidationError>) aErrores,
                ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAIMPUESTOSOCIEDADES",
                mensajes, true)) {
            try {
                // Success is reported only when grabar returns without throwing.
                declaracionModeloNegocio.grabar(this, this.declaracionBis, id);
                return true;
            } catch (PersistenceException ex) {
                // A persistence failure is logged and reported as false, and the form keeps its
                // values.
                CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
                return false;
            }
        }

        // Validation or the user stopped the save, so nothing was persisted.
        return false;
    }

    /**
     * @return the cabeceraDeclaracion
     */
    public CabeceraDeclaracion getCabeceraDeclaracion() {
        return cabeceraDeclaracion;
    }

    /**
     * @return the declaracion
     */
    public DeclaracionModelo getDeclaracion() {
        // Returns the same declaration object the screen edits; its changes are visible to this
        // screen.
        return declaracion;
    }

    /**
     * @return the paqueteOrigen
     */
    @Override
    public String getPaqueteOrigen() {
        // Returns the value set by the four- or three-argument constructor, setParametros or
        // setPaqueteOrigen, or null if none of them set it.
        return paqueteOrigen;
    }

    /**
     * @param paqueteOrigen the paqueteOrigen to set
     */
    @Override
    public void setPaqueteOrigen(String paqueteOrigen) {
        // Overwrites any value given through a constructor or setParametros.
        this.paqueteOrigen = paqueteOrigen;
    }
}
