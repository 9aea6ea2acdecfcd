/*
 * Drives the circumstances screen of the declaration: it loads the FXML panel, registers its
 * checkboxes, runs the model calculations and applies the computed component states. The call
 * order is fixed. `setParametros` or the constructor supplies the header and declaration,
 * `cargarPanelPrincipal` loads the view and messages, and `inicializarPantalla` fills the panel
 * and applies states. The same chain reruns on `refrescarPantalla`. Saving reads the form into a
 * fresh `Circunstancia`, recalculates with the principal activity's epígrafe, validates, and on
 * success stores an `Actividad` and then the circumstance linked to it.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaCircunstancias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.vista.utils.UtilsVista;

/**
 * Pantalla de Circunstancias
 *
 */
public class PantallaCircunstancias extends Pantalla
{

    /**
     * Root of the FXML view; null until `cargarPanelPrincipal` loads it successfully.
     */
    private AnchorPane panelPrincipal;
    private PantallaCircunstanciasControlador controlador;
    private CabeceraDeclaracion cabeceraDeclaracion;
    private DeclaracionModelo declaracion;

    private MensajesResourceBundle mensajes;
    private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;
    private IGestorPantallasNegocio gestorPantallasNegocio;
    /**
     * Component tables returned by the screen manager's `inicializarPantalla`. They are passed
     * back on every `cargarPantalla` and `volcarFormulario` call.
     */
    private Map<String, HashMap<String, String>> hComponentes;
    /**
     * Component name to control, used when applying states. Names match the keys written into the
     * declaration's `mapaEstados`.
     */
    private HashMap<String, Node> mapaComponentes;


    /**
     * Set only by `grabarDeclaracion`; `inicializarEstadoPantalla` works on a local of the same
     * name instead.
     */
    private Circunstancia circunstancia;
    /**
     * Epígrafe of the declarant's principal activity. It starts as the empty string, keeps its
     * last value across refreshes, and is reused by the save path.
     */
    private String epigrafe = "";

    /**
     * Replaced with a new instance on every save that passes validation.
     */
    private Actividad actividad;

    /**
     * Constructor por defecto; inicializa los interfaces de negocio.
     */
    public PantallaCircunstancias() {
        // Both business interfaces come from their factories here, so every later step can use
        // them regardless of which constructor ran.
        inicializarInterfaces();
    }

    /**
     * Constructor de la clase PantallaCircunstacias
     *
     * @param cabeceraDeclaracion cabecera de la declaración
     * @param declaracionModelo declaración del modelo
     */
    public PantallaCircunstancias(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
        // Chains to the default constructor so the business interfaces are set before the header
        // and declaration are stored.
        this();
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
    }

    /**
     * Método para inicializar los parámetros.
     *
     * @param parametros Objetos a inicializar
     *
     */
    @Override
    public void setParametros(Object... parametros)
    {
        // Order is fixed: index 0 is the header and index 1 the declaration. Fewer arguments throw
        // `ArrayIndexOutOfBoundsException`, and other types throw `ClassCastException`.
        cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
        declaracion = DeclaracionModelo.class.cast(parametros[1]);
    }

    /**
     * Método para cargar el panel principal desde el fxml.
     *
     */
    @Override
    public void cargarPanelPrincipal() {
        FXMLLoader fxmlLoader;
        try {
            // The FXML is resolved next to this class, with labels from the model's bundle in the
            // application locale. `mensajes` below uses the declaration's language instead.
            fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaCircunstancias.fxml"),
                    ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

            panelPrincipal = (AnchorPane) fxmlLoader.load();
            // The controller must be read now; `inicializarMapaComponentes` pulls the checkboxes
            // from it.
            controlador = (PantallaCircunstanciasControlador) fxmlLoader.getController();
            mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
                    "net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());

            // Requires `declaracion` to be set already, since both the message bundle and the
            // state map come from it.
            inicializarMapaComponentes();
        } catch (IOException e) {
            // On an `IOException` the error is only logged, and `panelPrincipal` and `controlador`
            // keep their previous values.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }
    }

    /**
     * Método para inicializar el mapa de componentes de la pantalla y sus
     * estados.
     *
     */
    private void inicializarMapaComponentes() {
        // Rebuilt on each load, so it always points at the controls of the panel just loaded.
        mapaComponentes = new HashMap<>();

        // Tipo componente 1 (Checkbox)
        declaracion.getMapaEstados().put("checkAltaCenso", ConstantesModelo.ESTADO.DESHABILITADO_MARCADO);
        // Initial states are written straight into the declaration's map, which the calculation
        // later reads and the state loop applies.
        declaracion.getMapaEstados().put("checkCaracterEfectivo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        declaracion.getMapaEstados().put("checkIRPF", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        declaracion.getMapaEstados().put("checkActividad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

        // `opcionPJ` gets a state but no control is registered for it below, so the state loop
        // looks up null for that key.
        declaracion.getMapaEstados().put("opcionPJ", ConstantesModelo.ESTADO.VACIO);

        // Pantalla Circunstancias
        mapaComponentes.put("checkAltaCenso", controlador.getCheckAltaCenso());
        // Each name here must equal its key in `mapaEstados` for the loop in
        // `inicializarEstadoPantalla` to find the control.
        mapaComponentes.put("checkCaracterEfectivo", controlador.getCheckCaracterEfectivo());
        mapaComponentes.put("checkIRPF", controlador.getCheckIRPF());
        mapaComponentes.put("checkActividad", controlador.getCheckActividad());
    }

    /**
     * Método para inicializar la pantalla.
     *
     * @return panel principal de la pantalla
     */
    @Override
    public Pane inicializarPantalla() {
        // Fills components before returning the panel; `cargarPanelPrincipal` must already have
        // run, or `panelPrincipal` is null.
        inicializarComponentesPantalla();
        return panelPrincipal;
    }

    /**
     * Método para instanciar los interfaces de negocio.
     */
    private void inicializarInterfaces() {
        // Traemos la instancia del Negocio
        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

        // Traemos la instancia del objeto de negocio genérico
        declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
    }

    /**
     * Método inicializar componentes pantalla
     */
    private void inicializarComponentesPantalla() {
        // `PANTALLACIRCUNSTANCIA` is the same screen identifier later passed to `gestionErrores`.
        hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLACIRCUNSTANCIA",
                ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});
        // Loads values, then calculates and applies states; see `cargarPanel`.
        cargarPanel();
    }

    /**
     * Método para cargar el panel de la pantalla circunstancias.
     *
     */
    private void cargarPanel() {
        // Además de las tablas cargadas en hComponentes, se añade la
        // declaracion
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        // The screen manager receives the header, declarant and declaration under these fixed key
        // names.
        objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
        objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
        objetosDeclaracion.put("DeclaracionModelo", declaracion);

        // Raw casts are needed because `cargarPantalla` takes `HashMap`s; `objetosDeclaracion` is
        // created as one here.
        gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap) objetosDeclaracion, (HashMap) hComponentes);

        // Shows the period description for the header's period, in the declaration's language.
        controlador.getTextoPeriodo().setText(
                MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

        // States are applied last, after values are in the controls.
        inicializarEstadoPantalla();
    }

    /**
     * Método para inicializar el estado de la pantalla e invocar al cálculo.
     *
     */
    private void inicializarEstadoPantalla() {
        // Se ejecutan los cálculos de la pantalla:

        declaracionModeloNegocio.calcular(declaracion, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS,
                cabeceraDeclaracion.getIdEjercicio());

        // This local hides the field; an empty circumstance is passed to `calcularCasos` on load.
        Circunstancia circunstancia = new Circunstancia();
        try {
            // Se toma el epígrafe de la actividad principal del declarante
            if (declaracion.getDeclarante().getActividades() != null && declaracion.getDeclarante().getActividades().size() != 0) {
                // Takes the first activity flagged as principal and stops there. With no
                // activities, or none flagged, `epigrafe` keeps its previous value, which is "" on
                // first load.
                for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
                    // Casts to the `n4li` `Actividad`, not the imported `yl26036d` `Actividad`
                    // type.
                    if (((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal()) {
                        epigrafe = ((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe();
                        break;
                    }
                }
            }

            declaracionModeloNegocio.calcularCasos(
                    declaracion,
                    circunstancia,
                    epigrafe,
                    ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS,
                    cabeceraDeclaracion.getIdEjercicio()
            );

        } catch (PersistenceException e) {
            // A `PersistenceException` is printed and loading continues, so the values and states
            // below are still applied.
            e.printStackTrace();
        }
        // Reloads the declaration into the controls after `calcular` and `calcularCasos` have run,
        // so the display reflects the declaration as it stands after the calculations.
        actualizarValoresPantalla();

        // Pushes every computed state to its registered control by name.
        declaracion.getMapaEstados().forEach((key, value) -> {
            // Se aplica a cada componente registrado el estado calculado
            UtilsVista.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value);
        });
    }

    /**
     * Método para actualizar el valor del objeto declaración en pantalla.
     */
    private void actualizarValoresPantalla() {

        // Repeats only the value-loading half of `cargarPanel`. Calling `cargarPanel` from here
        // would recurse through `inicializarEstadoPantalla`.
        Map<String, Object> objetosDeclaracion = new HashMap<>();
        objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
        objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
        objetosDeclaracion.put("DeclaracionModelo", declaracion);

        gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap) objetosDeclaracion, (HashMap) hComponentes);
    }

    /**
     * Método para limpiar el panel de la pantalla circunstancias.
     *
     */
    @Override
    public void limpiarPantalla() {
        // Delegates to the screen manager to clear the panel's controls.
        gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
    }

    /**
     * Método get respuesta
     */
    public Object getRespuesta() {
        return null;
    }

    /**
     * Método lostfocus
     */
    public void lostFocus(Node componente) {

    }

    /**
     * Método get panel
     * @return panel principal de la pantalla
     */
    public Pane getPanel() {
        // Same object that `inicializarPantalla` returns.
        return panelPrincipal;
    }

    /**
     * Método refrescar pantalla
     */
    @Override
    public void refrescarPantalla() {
        // Reruns the whole chain: value load, period text, both calculations, value reload and
        // state application.
        cargarPanel();
    }

    /**
     * Método para configurar la barra de título
     */
    public void configurarBarraTitulo() {
        // `mensajes` is created in `cargarPanelPrincipal`; calling this earlier throws
        // `NullPointerException`.
        this.setTitulo(this.mensajes.obtenerMensajePorCodigo("036.pantalla.circunstancias.titulo", new Object[0]));
        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        // The toolbar event is built with a new dummy source object and the flags `true`, `false`,
        // `false`.
        gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
    }

    /**
     * Método para aceptar el formulario.
     *
     * @return true si no hay errores que impidan continuar
     */
    private boolean aceptar()
    {
        // Writes the form into the declaration object and keeps the returned object as the current
        // declaration.
        declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracion));


        // VALIDACION TIPO DE VALIDACION = (PANTALLA Y BASE DATOS)
        List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracion, declaracion, mensajes, true);
        // GESTION DE ERRORES = (AVISOS Y BLOQUEO)
        if (declaracionModeloNegocio.gestionErrores(panelPrincipal, aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLACIRCUNSTANCIA", mensajes, true))
        {
            // Reached only when error handling allows continuing. The popup is informational, and
            // the method still returns true after showing it.
            if (declaracion.isRdmFechaInclusionPosterior()) {
                MetodosComunes.mostrarPopUp(
                        mensajes.obtenerMensajePorCodigo("036.pantalla.circunstancias.titulo", new Object[0]),
                        mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.popup.l02", new Object[0]),
                        panelPrincipal
                );
            }
            return true;
        }
        return false;
    }

    /**
     * Método para obtener la cabecera de la declaración
     *
     * @return CabeceraDeclaracion cabecera de declaración.
     */
    public CabeceraDeclaracion getCabeceraDeclaracion() {
        return cabeceraDeclaracion;
    }

    /**
     * Método para obtener la declaración.
     *
     * @return DeclaracionModelo -- declaración del modelo.
     */
    public DeclaracionModelo getDeclaracion() {
        return declaracion;
    }

    /**
     * @return the actividad
     */
    public Actividad getActividad() {
        return actividad;
    }

    /**
     * @param actividad the actividad to set
     */
    public void setActividad(Actividad actividad) {
        this.actividad = actividad;
    }

    /**
     * @return circunstancia
     */
    public Circunstancia getCircunstancia() {
        return circunstancia;
    }

    /**
     * @param circunstancia
     */
    public void setCircunstancia(Circunstancia circunstancia) {
        this.circunstancia = circunstancia;
    }
    /**
     * Método para grabar el formulario.
     */
    @Override
    public boolean grabar() {
        // vaciamos lista errores para que solo aparezcan los errores que existen.
        ListaErrores.vaciarLista();

        // The global error list was emptied just before, so only this save's errors are shown.
        if (grabarDeclaracion()) {
            return true;
        }
        return false;
    }

    /*
     * Método indirecto para volcarPantalla.
     */
    private boolean grabarDeclaracion() {

        // A fresh object is filled from the form, so nothing from a previous save carries over;
        // the cast result replaces it.
        circunstancia = new Circunstancia();
        circunstancia = Circunstancia.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, circunstancia));

        try
        {
            // Se ejecutan los calculos del modelo
            declaracionModeloNegocio.calcularCasos(
                    declaracion,
                    circunstancia,
                    epigrafe,
                    ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS,
                    cabeceraDeclaracion.getIdEjercicio()
            );
        }
        catch (PersistenceException e) {
            e.printStackTrace();
        }

        // The declaration's id is copied onto the circumstance before validation, so validation
        // and both saves see it.
        long id = declaracion.getId();

        // Se asigna el id de la declaración a la circunstancia.
        circunstancia.setIdDeclaracion(id);

        // VALIDACION TIPO DE VALIDACION = (PANTALLA Y BASE DATOS)
        List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, circunstancia, declaracion, mensajes, true);

        // GESTION DE ERRORES = (AVISOS Y BLOQUEO)
        if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLACIRCUNSTANCIA", mensajes,
                true))
        {
        // GRABADO DE LA DECRARACION
            try {
                    // The activity is saved first because the circumstance stores the activity's
                    // id as its key; that id is read after `grabarActividad` returns.
                    actividad = new Actividad();
                    actividad.setIdDeclaracion(circunstancia.getIdDeclaracion());
                    // Se graba la actividad
                    declaracionModeloNegocio.grabarActividad(this, actividad, circunstancia.getIdDeclaracion());
                    // Se añade la key de Actividad al objeto Circunstancia
                    circunstancia.setKeyActividad(actividad.getIdActividad());
                    // Se graba la Circunstancia con la keyActividad correspondiente.
                    declaracionModeloNegocio.grabar(this, circunstancia, circunstancia.getIdDeclaracion());


                    // True only when validation passed and both records were stored without a
                    // `PersistenceException`.
                    return true;

                } catch (PersistenceException e) {
                    // A persistence failure is logged and reported as false. The activity may
                    // already have been stored at that point.
                    CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
                    return false;
                }
        } else {
            // Validation errors blocked the save, so nothing was stored.
            return false;
        }
    }
}
