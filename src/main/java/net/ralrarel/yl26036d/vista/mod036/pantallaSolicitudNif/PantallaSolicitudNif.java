/*
 * Drives the JavaFX form for a NIF application: it loads the FXML view and its controller, fills
 * the province and street-type combos, groups the entity-type radio buttons, loads any stored
 * application into the shared solicitudNIF model and writes it back through
 * IDeclaracionModeloNegocio. The expected order is a constructor or setParametros (id, ejercicio
 * and modo), then cargarPanelPrincipal (view, controller, messages, listeners), then
 * inicializarPantalla (combos, radios, generic component map, data), and finally grabar.
 * solicitudNIF is shared and replaced in several places: the load in cargarPanel, the form dump in
 * grabarDeclaracion and the representative popup. The radio buttons and the nifTipo/nifSubTipo
 * codes are kept in step by cargarRadios and volcarRadios, which map in opposite directions.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.entidades.SolicitudNif;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;

/**
 * Screen implementation plugged into the Pantalla framework; the framework calls the overridden
 * lifecycle methods, and the public epigrafe, representative and province methods serve as actions
 * for the view.
 */
public class PantallaSolicitudNif extends Pantalla {

    private AnchorPane panelPrincipal;
    private String paqueteOrigen;
    private CabeceraDeclaracion cabeceraDeclaracion;
    private DeclaracionModelo declaracion;
    private MensajesResourceBundle mensajes;
    private PantallaSolicitudNifControlador controlador;
    private ComboBoxBila comboProvincias;
    private ObservableList<ComboClave> opcionesComboProvincias;
    private ComboBoxBila comboMunicipios;
    private ObservableList<ComboClave> opcionesComboMunicipios;
    private ComboBoxBila comboSiglasVia;
    private ObservableList<ComboClave> opcionesComboSiglasVia;
    /**
     * Starts as an empty string so that modo.equals("ALTA") in inicializarPantalla never
     * dereferences null when no mode was passed.
     */
    private String modo = "";

    //Interfaces de negocio
    private IDeclaracionModeloNegocio declaracionModeloNegocio;
    private IGestorPantallasNegocio gestorPantallasNegocio;

    //Atributos genericos necesarios en la gestion del fichero .fxml
    private Map<String, HashMap<String, String>> hComponentes;

    /**
     * One shared group for all entity-type radios, so selecting one deselects the others and at
     * most one nifTipo is chosen.
     */
    private ToggleGroup grupoRadios = new ToggleGroup();

    /**
     * Working model for the whole screen; cargarPanel, grabarDeclaracion and representanteLegal
     * each replace this reference, so never keep a copy of it across those calls.
     */
    SolicitudNIFModelo solicitudNIF = new SolicitudNIFModelo();

    private Epigrafe epigrafeSeleccionado;

    /**
     * Last result of the representative popup; it stays null when the popup returns nothing.
     */
    private SolicitudNIFModelo respuestaDialogo;

    /**
     * Creates an empty application model; the id, ejercicio and mode can be supplied later through
     * setParametros.
     */
    public PantallaSolicitudNif() {

        solicitudNIF = new SolicitudNIFModelo();
        inicializarInterfaces();
    }

    /**
     * Copies only the id and the ejercicio from the given SolicitudNif; cargarPanel loads the
     * remaining fields by that id during inicializarPantalla.
     */
    public PantallaSolicitudNif(SolicitudNif solicitud, String modo) {

        solicitudNIF = new SolicitudNIFModelo();
        //carga id en objeto solicitud y luego cargamos resto
        solicitudNIF.setIdSolicitud(solicitud.getId());
        solicitudNIF.setEjercicio(solicitud.getEjercicio());
        this.modo = modo;

        inicializarInterfaces();
    }

    /**
     * Must run before inicializarPantalla and configurarBarraTitulo, because it sets
     * panelPrincipal, controlador and mensajes, which those methods use.
     */
    @Override
    public void cargarPanelPrincipal() {

        try {
            FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaSolicitudNif.fxml"),
                    ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

            // The controller is available only after load(), so it is read afterwards and the
            // listeners are attached only once it exists.
            panelPrincipal = fxmlLoader.load();
            controlador = fxmlLoader.getController();
            mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
                    "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());

            //Listeners propios de cada pantalla.
            //Listener Combo Provincias
            anadirListenerComboProvincia();

            anadirListenerRadios();

        } catch (IOException e) {
            // An IOException is only logged, so panelPrincipal, controlador and mensajes keep
            // their earlier values, which are null on first use.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }
    }

    /**
     * Fires whenever any radio's selected state changes, selected or deselected, and receives that
     * radio; the agreement date, constitution date and share capital fields are enabled only for
     * the radios named SociedadAnonima and SociedadLimitada.
     */
    private void gestionarEvento(Node componente) {

        if (componente == controlador.getRadioSociedadAnonima() ||
                componente == controlador.getRadioSociedadLimitada()) {
            controlador.getFechaAcuerdo().setDisable(false);
            controlador.getFechaConstitucion().setDisable(false);
            controlador.getTextoCapitalSocial().setDisable(false);
        }
        else {
            // For every other entity type the three fields are disabled and emptied, so a value
            // typed earlier (for example a share capital amount entered before switching to
            // Cooperativa) is not carried into the saved model.
            controlador.getFechaAcuerdo().setDisable(true);
            controlador.getFechaConstitucion().setDisable(true);
            controlador.getTextoCapitalSocial().setDisable(true);
            controlador.getFechaAcuerdo().setFecha("", "ES");
            controlador.getFechaConstitucion().setFecha("", "ES");
            controlador.getTextoCapitalSocial().setText("");
        }

    }

    @Override
    public Pane inicializarPantalla() {

        try {
            // The notice popup is shown only for a new application, and before any data is loaded.
            if (modo.equals("ALTA")) {
                CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
                        new Object[]{mensajes.obtenerMensajePorCodigo("036.pantalla.solicitudNif.titulo"),
                                mensajes.obtenerMensajePorCodigo("036.pantalla.SolicitudNif.PopupEscritura"),
                                CargaInicial.getPanelActivo()});
            }

            cargarCombosPantalla();

            // All radios must join the group before cargarRadios runs, so that its setSelected
            // call leaves exactly one radio selected.
            controlador.getRadioSociedadAnonima().setToggleGroup(grupoRadios);
            controlador.getRadioComunidadBienes().setToggleGroup(grupoRadios);
            controlador.getRadioEntidadReligiosa().setToggleGroup(grupoRadios);
            controlador.getRadioSociedadLimitada().setToggleGroup(grupoRadios);
            controlador.getRadioSociedadCivil().setToggleGroup(grupoRadios);
            controlador.getRadioCooperativa().setToggleGroup(grupoRadios);
            controlador.getRadioUTE().setToggleGroup(grupoRadios);
            controlador.getRadioComunidadPropietarios().setToggleGroup(grupoRadios);
            controlador.getRadioAsociacion().setToggleGroup(grupoRadios);
            controlador.getRadioEntidadNoResidente().setToggleGroup(grupoRadios);
            controlador.getRadioPartidoPolitico().setToggleGroup(grupoRadios);
            controlador.getRadioFundacion().setToggleGroup(grupoRadios);
            controlador.getRadioEstablecimientoNoResidente().setToggleGroup(grupoRadios);
            controlador.getRadioOrganismoAutonomo().setToggleGroup(grupoRadios);
            controlador.getRadioOtrosTipos().setToggleGroup(grupoRadios);

            // Loads the stored application into solicitudNIF; this must come before cargarRadios,
            // which reads nifTipo and nifSubTipo from that loaded model.
            inicializarComponentesPantalla();

            cargarRadios();

            // The representative name is shown only when a representative exists and has a
            // non-empty name; otherwise the field keeps whatever cargarPantalla put there.
            if (solicitudNIF.getRepresentante() != null &&
                    !MetodosComunes.esVacio(solicitudNIF.getRepresentante().getNombre())) {

                controlador.getTextoRepresentanteLegal().setText(solicitudNIF.getRepresentante().getNombre());
            }

        } catch (SecurityException e) {
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
            // Returns null instead of the panel when a SecurityException occurs, after the error
            // has been shown and recorded.
            return null;
        }

        return panelPrincipal;
    }

    /**
     * parametros[0] must be a SolicitudNif and parametros[1] a String; any other type makes the
     * cast throw ClassCastException. With no arguments, nothing changes.
     */
    @Override
    public void setParametros(Object... parametros) {

        if (parametros.length > 0) {
            //reinit objeto solicitud
            solicitudNIF = new SolicitudNIFModelo();
            //carga id en objeto solicitud y luego cargamos resto
            solicitudNIF.setIdSolicitud((SolicitudNif.class).cast(parametros[0]).getId());
            solicitudNIF.setEjercicio((SolicitudNif.class).cast(parametros[0]).getEjercicio());
        }
        if (parametros.length > 1) {
            modo = (String.class).cast(parametros[1]);
            //cargar Ejercicio en alta
            if ("ALTA".equals(modo)) {

                // The year is taken in the Europe/Madrid time zone, so near midnight on New Year's
                // Eve it can differ from the year in UTC.
                LocalDate hoy = LocalDate.now(ZoneId.of("Europe/Madrid"));

                //carga en desa y en staging (si se ha informado) fecha leida de "MOD_036_DESA_STAGER.fechasistema"
                if (CargaInicial.isDesarrollo() || CargaInicial.isStager()) {

                    String sFecha = "";

                    try {
                        String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();
                        sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", "fechasistema");
                    } catch (Exception e) {
                        MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
                    }

                    if (!MetodosComunes.esVacio(sFecha)) {
                        LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");

                        if (fechaSistema != null) {
                            hoy = fechaSistema;
                        }
                    }
                    // Example: a fechasistema that parses to a date in year Y makes ejercicio Y;
                    // an empty property leaves ejercicio as the current Madrid year.
                    solicitudNIF.setEjercicio(hoy.getYear());
                } else {
                    solicitudNIF.setEjercicio(hoy.getYear());
                }
            }
        }
    }


    @Override
    public void limpiarPantalla() {

        // Clearing is delegated to the generic screen manager, which works on every component
        // under panelPrincipal.
        gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
    }

    @Override
    public Object getRespuesta() {
        // This screen always returns null, so callers get no result object from it.
        return null;
    }

    @Override
    public void lostFocus(Node componente) {
    }

    @Override
    public Pane getPanel() {
        return this.panelPrincipal;
    }

    @Override
    public void refrescarPantalla() {
    }

    @Override
    public void configurarBarraTitulo() {

        // Needs mensajes, so cargarPanelPrincipal must already have run.
        setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.solicitudNif.titulo"));

        //Configurar BOTONERA
        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        // The botonera is configured through a fresh GestorEventoBarraTitulo event, with flags
        // passed as literals.
        gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
    }

    /**
     * Called from both constructors, so both business interfaces are set before any lifecycle
     * method runs.
     */
    private void inicializarInterfaces() {

        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
        declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();

    }

    private void inicializarComponentesPantalla() {

        //Cargamos el nodo FXML de manera genérica (Volcamos la información al FXML automáticamente)
        hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLASOLICITUDNIF",
                ConstantesModelo.BD_MODELO_YL036D, new String[] {ConstantesLib.BD_PLATAFORMA});

        cargarPanel();
    }

    /**
     * Loads the application when it has an id, puts it into the form, works out the ejercicio and
     * shows the epigrafe description that matches the stored epigrafe code.
     */
    private void cargarPanel() {

        HashMap<String, Object> objetosDeclaracion = new HashMap<>();

        //Cargar SolicitudNIF de la declaración
        try {
            // The load is skipped when MetodosComunes.esVacioOCero judges the id string empty or
            // zero, which is the case for a new application.
            if (solicitudNIF != null &&
                    !MetodosComunes.esVacioOCero(String.valueOf(solicitudNIF.getIdSolicitud()))) {

                // Kept in a local variable because cargar returns a new object, and the ejercicio
                // from setParametros or the constructor would otherwise be lost.
                int ejercicioSolicitud = solicitudNIF.getEjercicio();

                solicitudNIF = (SolicitudNIFModelo) declaracionModeloNegocio.cargar(this,
                        solicitudNIF.getIdSolicitud(), solicitudNIF.getIdSolicitud());

                if (solicitudNIF != null) {
                    solicitudNIF.setEjercicio(ejercicioSolicitud);
                }
            }
            // A load that returns null is replaced by an empty model, so the code below never
            // works on a null solicitudNIF.
            if (solicitudNIF == null) {
                solicitudNIF = new SolicitudNIFModelo();
            }
        } catch (PersistenceException e) {
            // A PersistenceException is only logged, and the model that holds just the id and
            // ejercicio is shown as it is.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }

        // The key "SolicitudNIF" is the name under which cargarPantalla looks up the model for the
        // mapped components.
        objetosDeclaracion.put("SolicitudNIF", solicitudNIF);

        //Cargamos la información en el fichero .fxml genéricamente
        gestorPantallasNegocio.cargarPantalla(panelPrincipal, objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

        ObservableList<Epigrafe> listaEpigrafes = javafx.collections.FXCollections.observableArrayList();

        LocalDate hoy = LocalDate.now(ZoneId.of("Europe/Madrid"));
        boolean fechaFicheroConfiguracion = false;

        //carga en desa y en staging (si se ha informado) fecha leida de "MOD_036_DESA_STAGER.fechasistema"
        if (CargaInicial.isDesarrollo() || CargaInicial.isStager()) {

            String sFecha = "";

            try {
                String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();
                sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", "fechasistema");
            } catch (Exception e) {
                MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
            }

            if (!MetodosComunes.esVacio(sFecha)) {
                LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");

                if (fechaSistema != null) {
                    solicitudNIF.setEjercicio(fechaSistema.getYear());
                    fechaFicheroConfiguracion = true;
                }
            }
        }

        // Outside that override, only a new application is moved to the current year; a
        // modification keeps the ejercicio it was loaded with.
        if (!fechaFicheroConfiguracion &&
                "ALTA".equals(modo)) {
            solicitudNIF.setEjercicio(hoy.getYear());
        }

        // The epigrafe list depends on the ejercicio, which is why the ejercicio is settled before
        // this call.
        listaEpigrafes = javafx.collections.FXCollections.observableArrayList(Listados.
                getListaEpigrafes(declaracion, solicitudNIF.getEjercicio(), false));
        for (Epigrafe item : listaEpigrafes) {
            // Every epigrafe whose id equals the stored code writes its description; for the
            // language code EU the getDescripcionE text is used, for any other language
            // getDescripcionC.
            if (item.getIdEpigrafe().equals(solicitudNIF.getEpigrafe())) {
                if (LocaleAplicacion.getLocale().getLanguage().equalsIgnoreCase("EU")) {
                    controlador.getTextoDescripcion().setText(item.getDescripcionE());
                } else {
                    controlador.getTextoDescripcion().setText(item.getDescripcionC());
                }
            }
        }
    }

    @Override
    public boolean grabar() {
        // The shared error list is emptied first, so errors from an earlier save attempt are not
        // reported again.
        ListaErrores.vaciarLista();

        if (grabarDeclaracion()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when validation lets the save go ahead and the insert or update completes
     * without a PersistenceException.
     */
    public boolean grabarDeclaracion() {

        //Volcamos los componentes de la pantalla sobre la clase modelo para persistirla
        solicitudNIF = SolicitudNIFModelo.class.cast(
                declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, solicitudNIF));

        // Runs after volcarFormulario, so the radio selection sets the final nifTipo and
        // nifSubTipo before validation.
        volcarRadios();

        List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, solicitudNIF, declaracion, mensajes, true);

        // gestionErrores decides whether to continue; when it returns false nothing is saved and
        // the method returns false.
        if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList<ValidationError>) aErrores,
                ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLASOLICITUDNIF", mensajes, true)) {
            try {
                // The comparison ignores case, so any spelling of ALTA inserts a new record and
                // every other mode, including an empty one, updates the existing id.
                if ("ALTA".equalsIgnoreCase(modo)) {
                    declaracionModeloNegocio.grabar(this, solicitudNIF, solicitudNIF.getIdSolicitud());
                } else {
                    declaracionModeloNegocio.modificar(this, solicitudNIF, solicitudNIF.getIdSolicitud());
                }


                return true;
            } catch (PersistenceException e) {
                CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
                return false;
            }
        }
        return false;
    }

    /**
     * Selects the radio matching the stored codes, in the reverse direction of volcarRadios. A
     * null nifTipo or an unlisted code leaves no radio selected.
     */
    private void cargarRadios() {
        if (solicitudNIF.getNifTipo() != null) {
            switch (solicitudNIF.getNifTipo()) {
                case "A":
                    controlador.getRadioSociedadAnonima().setSelected(true);
                    break;
                case "B":
                    controlador.getRadioSociedadLimitada().setSelected(true);
                    break;
                case "U":
                    controlador.getRadioUTE().setSelected(true);
                    break;
                case "N":
                    controlador.getRadioEntidadNoResidente().setSelected( true);
                    break;
                case "E":
                    controlador.getRadioComunidadBienes().setSelected(true);
                    break;
                case "J":
                    controlador.getRadioSociedadCivil().setSelected(true);
                    break;
                case "H":
                    controlador.getRadioComunidadPropietarios().setSelected(true);
                    break;
                // Type G is split by nifSubTipo: O, A, F and H select the radios named
                // PartidoPolitico, Asociacion, Fundacion and OtrosTipos. A null or other subtype
                // selects nothing.
                case "G":
                    if (solicitudNIF.getNifSubTipo() != null) {
                        switch (solicitudNIF.getNifSubTipo()) {
                            case "O":
                                controlador.getRadioPartidoPolitico().setSelected(true);
                                break;
                            case "A":
                                controlador.getRadioAsociacion().setSelected(true);
                                break;
                            case "F":
                                controlador.getRadioFundacion().setSelected(true);
                                break;
                            case "H":
                                controlador.getRadioOtrosTipos().setSelected(true);
                                break;
                        }
                    }
                    break;
                case "R":
                    controlador.getRadioEntidadReligiosa().setSelected(true);
                    break;
                case "F":
                    controlador.getRadioCooperativa().setSelected(true);
                    break;
                case "W":
                    controlador.getRadioEstablecimientoNoResidente().setSelected(true);
                    break;
                case "Q":
                    controlador.getRadioOrganismoAutonomo().setSelected(true);
                    break;
            }
        }
    }

    /**
     * Writes the selected radio back as a code pair; only type G gets a non-empty subtype, and
     * every other type clears it to "". Example: the radio named Fundacion stores G/F, which
     * cargarRadios maps back to the same radio.
     */
    private void volcarRadios() {
        if (controlador.getRadioSociedadAnonima().isSelected()) {
            solicitudNIF.setNifTipo("A");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioSociedadLimitada().isSelected()) {
            solicitudNIF.setNifTipo("B");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioUTE().isSelected()) {
            solicitudNIF.setNifTipo("U");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioEntidadNoResidente().isSelected()) {
            solicitudNIF.setNifTipo("N");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioComunidadBienes().isSelected()) {
            solicitudNIF.setNifTipo("E");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioSociedadCivil().isSelected()) {
            solicitudNIF.setNifTipo("J");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioComunidadPropietarios().isSelected()) {
            solicitudNIF.setNifTipo("H");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioPartidoPolitico().isSelected()) {
            solicitudNIF.setNifTipo("G");
            solicitudNIF.setNifSubTipo("O");
        }
        else if (controlador.getRadioEntidadReligiosa().isSelected()) {
            solicitudNIF.setNifTipo("R");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioCooperativa().isSelected()) {
            solicitudNIF.setNifTipo("F");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioAsociacion().isSelected()) {
            solicitudNIF.setNifTipo("G");
            solicitudNIF.setNifSubTipo("A");
        }
        else if (controlador.getRadioFundacion().isSelected()) {
            solicitudNIF.setNifTipo("G");
            solicitudNIF.setNifSubTipo("F");
        }
        else if (controlador.getRadioOtrosTipos().isSelected()) {
            solicitudNIF.setNifTipo("G");
            solicitudNIF.setNifSubTipo("H");
        }
        else if (controlador.getRadioEstablecimientoNoResidente().isSelected()) {
            solicitudNIF.setNifTipo("W");
            solicitudNIF.setNifSubTipo("");
        }
        else if (controlador.getRadioOrganismoAutonomo().isSelected()) {
            // When no radio is selected, none of the branches runs and the model keeps whatever
            // codes it already had.
            solicitudNIF.setNifTipo("Q");
            solicitudNIF.setNifSubTipo("");
        }
    }

    /**
     * Attaches the gestionarEvento listener to every radio found through reflection rather than
     * one by one, so any new public controller getter whose name starts with getRadio is picked up
     * automatically. It still has to be added to grupoRadios and to both mapping methods.
     */
    private void anadirListenerRadios() {

        Stream.of(controlador.getClass().getMethods())
                .filter(metodo -> metodo.getName().startsWith("getRadio"))
                .forEach(metodo ->
                    {
                        try {
                            // Each matching getter must take no arguments and return a
                            // RadioButton; a getter with parameters throws
                            // IllegalArgumentException, which is caught and logged, while a
                            // different return type throws ClassCastException, which is not among
                            // the caught types.
                            RadioButton radio = (RadioButton) metodo.invoke(controlador);
                            radio.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(radio));
                        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
                            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
                        }
                    });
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
        return declaracion;
    }

    /**
     * @return the paqueteOrigen
     */
    public String getPaqueteOrigen() {
        return paqueteOrigen;
    }

    /**
     * @param paqueteOrigen the paqueteOrigen to set
     */
    public void setPaqueteOrigen(String paqueteOrigen) {
        this.paqueteOrigen = paqueteOrigen;
    }

    /**
     * Metodo para cargar los Combos de Provincias y Siglas de via
     */
    public void cargarCombosPantalla() {

        //COMBOS
        comboProvincias = controlador.getComboProvincias();
        comboMunicipios = controlador.getComboMunicipios();
        comboSiglasVia = controlador.getComboSiglasVia();

        comboProvincias = MetodosComunes.cargarComboProvincias(comboProvincias, opcionesComboProvincias, true);
        comboSiglasVia = MetodosComunes.cargarCombosSiglasVia(comboSiglasVia, opcionesComboSiglasVia, true);

    }


    /**
     * Agrega un listener para cargar las poblaciones dependiendo de la provincia seleccionada
     */
    public void anadirListenerComboProvincia() {

        // Reacts only when a province is actually selected; clearing the province leaves the
        // municipality combo enabled and keeps the entries it already has.
        controlador.getComboProvincias().valueProperty().addListener(new ChangeListener<ComboClave>() {
            @Override
            public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {
                if (controlador.getComboProvincias().getSelectionModel().getSelectedItem() != null) {

                    if (controlador.getComboMunicipios().isDisable()) {
                        controlador.getComboMunicipios().setDisable(false);
                    }
                    cargarComboMunicipios();

                }
            }
        });
    }

    /**
     * Este metodo se invocara desde el listener del combo de provincias
     */
    public void cargarComboMunicipios() {


        // Builds a single query condition, CODIGO_PROVINCIA IGUAL to the selected province code.
        // The selected item must be a ComboClaveInt, or the cast fails.
        ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<>();
        ArrayList<Integer> aValores = new ArrayList<>();
        aValores.add(((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo());
        aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA",
                aValores, "IGUAL", ""));
        ComboBoxBila comboMunicipios = controlador.getComboMunicipios();

        comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipios, aCondiciones, false);
        // The method ends with no municipality selected, so after a province change the user has
        // to choose a municipality of the new province.
        comboMunicipios.getSelectionModel().select(0);
        comboMunicipios.getSelectionModel().clearSelection();
    }

    public void mostrarPantallaSeleccionEpigrafe() {

        // A fresh declaracion is built each time, carrying only the application's ejercicio so
        // that the popup can filter the epigrafes. It also stays in the field, where
        // getDeclaracion and validarPantalla see it afterwards.
        declaracion = new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion());
        //carga ejercicio en modelo Declaracion (para filtrar Epígrafes)
        declaracion.setEjercicio(solicitudNIF.getEjercicio());

        // The popup result is cast to Epigrafe; it is null when nothing was chosen.
        epigrafeSeleccionado = (Epigrafe) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.comunes.pantallaPopupEpigrafes.PantallaPopupEpigrafes",
                new Object[] {panelPrincipal, new Epigrafe(), declaracion});

        actualizarPantallaSegunEpigrafe();

    }

    private void actualizarPantallaSegunEpigrafe() {

        // The fields change only for a selection with a non-empty id, so cancelling the popup
        // keeps the previous epigrafe and description on screen.
        if (epigrafeSeleccionado != null &&
                !MetodosComunes.esVacio(epigrafeSeleccionado.getIdEpigrafe())) {
            controlador.getTextoEpigrafe().setText(epigrafeSeleccionado.getIdEpigrafe());
            controlador.getTextoDescripcion().setText(epigrafeSeleccionado.getDescripcion());
        }
    }

    public void representanteLegal() {

        // Earlier instances of the representative screen are cleared before it is opened again as
        // a popup with the current model.
        CargaInicial.limpiarPantallasAnterioresVolver("net.ralrarel.yl26036d.vista.mod036.pantallaRepresentante.PantallaRepresentante");
        respuestaDialogo = (SolicitudNIFModelo)CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaRepresentante.PantallaRepresentante",
                new Object[]{mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelPrincipal,
                        solicitudNIF});
        // A non-null answer replaces the whole solicitudNIF model, and the representative field is
        // refreshed, or emptied when the new model has no representative name.
        if (respuestaDialogo != null) {
            this.solicitudNIF = (SolicitudNIFModelo)respuestaDialogo;
            if (solicitudNIF.getRepresentante() != null &&
                    !MetodosComunes.esVacio(solicitudNIF.getRepresentante().getNombre())) {
                controlador.getTextoRepresentanteLegal().setText(solicitudNIF.getRepresentante().getNombre());
            }
            else {
                controlador.getTextoRepresentanteLegal().setText("");
            }
        }
    }

    /**
     * The mode read here is the same value that selects insert or update in grabarDeclaracion.
     */
    @Override
    public String getModo() {
        return modo;
    }

    @Override
    public void setModo(String modo) {
        this.modo = modo;
    }


}
