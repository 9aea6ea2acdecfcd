/*
 * Builds and drives a JavaFX form for an OperacionesIntracomunitarias entity that belongs to a
 * declaration. cargarPanelPrincipal loads the FXML view and its controller and indexes their check
 * boxes and date fields by key. inicializarPantalla then fills the form from stored data, shows
 * the period and activity, runs the OPER_INTRACOM calculation and applies the resulting control
 * states. Check-box listeners found by reflection repeat the dump, calculate and reload cycle on
 * every change, and flagDescartarListeners stops programmatic changes from re-entering that cycle.
 * grabar validates and saves the entity and copies its two ROI flags into the declaration, so a
 * constructor or setParametros, then cargarPanelPrincipal, then inicializarPantalla must run
 * before it.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaOperacionesIntracom;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoOperacionesIntracomDeclaracion;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.vista.utils.UtilsVista;

public class PantallaOperacionesIntracom extends Pantalla {

  /**
   * Root node loaded from the FXML; it is passed to the screen manager and the business layer for
   * filling, dumping, clearing and error display, and is returned by inicializarPantalla and
   * getPanel.
   */
  private AnchorPane panelPrincipal;

  private String paqueteOrigen;

  /**
   * Its getId is passed as both id arguments to every load call, and its period and exercise ids
   * feed the period text and the calculation.
   */
  private CabeceraDeclaracion cabeceraDeclaracion;

  /**
   * Supplies the language, declarant, id and header values copied onto the entity before saving,
   * and receives the ROI flags after a successful save.
   */
  private DeclaracionModelo declaracion;

  /**
   * Built in cargarPanelPrincipal for the declaration's language and null until then, so
   * configurarBarraTitulo and grabarDeclaracion need that call to have run first.
   */
  private MensajesResourceBundle mensajes;

  /**
   * Taken from the FXMLLoader after load, so every controller read in this class needs
   * cargarPanelPrincipal to have succeeded.
   */
  private PantallaOperacionesIntracomControlador controlador;

  private IDeclaracionModeloNegocio declaracionModeloNegocio;

  private IGestorPantallasNegocio gestorPantallasNegocio;

  /**
   * Component metadata returned by the screen manager's inicializarPantalla; it is reused for
   * every form dump and every panel reload.
   */
  private Map<String, HashMap<String, String>> hComponentes;
  /**
   * Links the keys of the entity's state map to the controls whose state those entries set.
   */
  private HashMap<String, Node> mapaComponentes;

  // Entidades
  private OperacionesIntracomunitarias operacionesIntracom;
  private DatosCabecera datosCabecera;

  /**
   * True while the screen changes controls itself, so the check-box listeners skip those changes
   * instead of recalculating.
   */
  private boolean flagDescartarListeners;

  /**
   * Gets the business interfaces from the factories; the other constructors call this one first,
   * so those interfaces are set before any other field.
   */
  public PantallaOperacionesIntracom() {
    super();
    this.inicializarInterfaces();
  }

  /**
   * Takes an already built entity, which cargarPanelPrincipal and cargarPanel later replace with a
   * freshly loaded one.
   */
  public PantallaOperacionesIntracom(final String paqueteOrigen,
      final CabeceraDeclaracion cabeceraDeclaracion, final DeclaracionModelo declaracionModelo,
      final OperacionesIntracomunitarias operacionesIntracom) {
    this();
    this.paqueteOrigen = paqueteOrigen;
    this.cabeceraDeclaracion = cabeceraDeclaracion;
    this.declaracion = declaracionModelo;
    this.operacionesIntracom = operacionesIntracom;
  }

  public PantallaOperacionesIntracom(final String paqueteOrigen,
      final CabeceraDeclaracion cabeceraDeclaracion, final DeclaracionModelo declaracionModelo) {
    this();
    this.paqueteOrigen = paqueteOrigen;
    this.cabeceraDeclaracion = cabeceraDeclaracion;
    this.declaracion = declaracionModelo;
  }

  /**
   * Leaves paqueteOrigen null until setParametros or setPaqueteOrigen sets it.
   */
  public PantallaOperacionesIntracom(final CabeceraDeclaracion cabeceraDeclaracion,
      final DeclaracionModelo declaracionModelo) {
    this();
    this.cabeceraDeclaracion = cabeceraDeclaracion;
    this.declaracion = declaracionModelo;
  }

  /**
   * Carga el panel principal
   *
   */
  public void cargarPanelPrincipal() {
    // Two nested tries: a failed entity load is logged and skipped so the view still loads, and
    // only an IOException from the FXML load reaches the outer catch.
    try {
      try {
        this.operacionesIntracom =
            (OperacionesIntracomunitarias) this.declaracionModeloNegocio.cargar(this,
                this.cabeceraDeclaracion.getId(), this.cabeceraDeclaracion.getId());
      } catch (final Exception e) {
        CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
      }
      // The FXML is resolved next to this class and localized with the module bundle in the
      // application locale.
      final FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass()
          .getResource("PantallaOperacionesIntracom.fxml"), ResourceBundle.getBundle(
          "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

      this.panelPrincipal = (AnchorPane) fxmlLoader.load();
      this.controlador = (PantallaOperacionesIntracomControlador) fxmlLoader.getController();

      // Uses the declaration's language rather than the application locale and combines the
      // platform and module bundles.
      this.mensajes =
          new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
              "net.ralrarel.yl26036d.recursos.messages", this.declaracion.getIdioma());
      // Must come after the controller is assigned, because every entry is read through its
      // getters.
      this.inicializarMapaComponentes();
    } catch (final IOException e) {
      CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
    }
  }

  /**
   * Keys must match those of the entity's state map, because inicializarPantalla and
   * gestionarEvento look up each state key here to find the control to update.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void inicializarMapaComponentes() {
    this.mapaComponentes = new HashMap<String, Node>();
    this.mapaComponentes.put("checkAltaROI", this.controlador.getCheckAltaROI());
    this.mapaComponentes.put("checkBajaROI", this.controlador.getCheckBajaROI());
    this.mapaComponentes.put("checkOtrEstLim", this.controlador.getCheckOtrEstLim());
    this.mapaComponentes.put("checkSuj", this.controlador.getCheckSuj());
    this.mapaComponentes.put("checkLimAdqInt", this.controlador.getCheckLimAdqInt());
    // Los componentes de fecha se insertan sin comprobar el tipo
    ((HashMap) this.mapaComponentes).put("fecha", this.controlador.getFecha());
    this.mapaComponentes.put("checkSerTel4SiExcede", this.controlador.getCheckSerTel4SiExcede());
    this.mapaComponentes.put("checkSerTel4NoExcede", this.controlador.getCheckSerTel4NoExcede());
    this.mapaComponentes.put("checkSerTel4Dest", this.controlador.getCheckSerTel4Dest());
    this.mapaComponentes.put("checkSerTel4Rev", this.controlador.getCheckSerTel4Rev());
    this.mapaComponentes.put("checkSerTel8SiExcede", this.controlador.getCheckSerTel8SiExcede());
    this.mapaComponentes.put("checkSerTel8NoExcede", this.controlador.getCheckSerTel8NoExcede());
    this.mapaComponentes.put("checkSerTel8Dest", this.controlador.getCheckSerTel8Dest());
    this.mapaComponentes.put("checkSerTel8Rev", this.controlador.getCheckSerTel8Rev());
    ((HashMap) this.mapaComponentes).put("fechaEfectoSerTel4", this.controlador.getFechaEfectoSerTel4());
    ((HashMap) this.mapaComponentes).put("fechaEfectoSerTel8", this.controlador.getFechaEfectoSerTel8());
  }

  /**
   * inicializa los componentes de la pantalla
   * 
   */
  @Override
  public Pane inicializarPantalla() {
    // Listeners stay muted through the whole setup, and the flag is reset only at the end or in
    // the SecurityException handler.
    try {
      this.flagDescartarListeners = true;
      this.inicializarComponentesPantalla();
      // The period description comes from the header's period id in the declaration's language.
      this.controlador.getTextoPeriodo().setText(
          MetodosComunes.obtenerDescripcionPeriodo(this.cabeceraDeclaracion.getIdPeriodo(),
              this.declaracion.getIdioma()));

      // When the activity list is null or empty, both activity fields keep whatever the panel load
      // put in them.
      if (this.declaracion.getDeclarante().getActividades() != null
          && this.declaracion.getDeclarante().getActividades().size() != 0) {
        // Si solo hay una se pone con independencia de que sea o no
        // principal

        if (this.declaracion.getDeclarante().getActividades().size() == 1) {

          this.controlador.getTextoCodActividad().setText(
              ((Actividad) this.declaracion.getDeclarante().getActividades().get(0)).getEpigrafe());
          // The comparison ignores case, so "EU" or "eu" shows getDenominacionE and any other
          // language shows getDenominacionC.
          if (this.declaracion.getIdioma().equalsIgnoreCase("EU")) {
            this.controlador.getTextoActividad().setText(
                ((Actividad) this.declaracion.getDeclarante().getActividades().get(0)).getDenominacionE());
          } else {
            this.controlador.getTextoActividad().setText(
                ((Actividad) this.declaracion.getDeclarante().getActividades().get(0)).getDenominacionC());
          }
        } else {
          // Si hay mas de una hay que ver cual es la principal
          for (int i = 0; i < this.declaracion.getDeclarante().getActividades().size(); i++) {
            if (((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal()) {
              // Only a principal activity of the declaration's exercise is shown, and break keeps
              // the first such match; if none matches, the fields are left as loaded.
              if (((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getEjercicio() == this.declaracion
                  .getEjercicio()) {
                this.controlador.getTextoCodActividad().setText(
                    ((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getEpigrafe());
                if (this.declaracion.getIdioma().equalsIgnoreCase("EU")) {
                  this.controlador.getTextoActividad().setText(
                      ((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getDenominacionE());

                } else {
                  this.controlador.getTextoActividad().setText(
                      ((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getDenominacionC());
                }
                break;
              }// fin si
            }// fin si
          } // fin del for
        } // fin else si - no
      } // fin si lista de actividades
      // Replacing a null entity with an empty one gives the calculation and the state loop an
      // object to work on.
      if (this.operacionesIntracom == null) {
        this.operacionesIntracom = new OperacionesIntracomunitarias();
      }

      // Runs the OPER_INTRACOM calculation for the header's exercise over the declaration and the
      // entity, and its results are read back through getMapaEstados.
      this.declaracionModeloNegocio.calcular(
          new CalculoOperacionesIntracomDeclaracion(this.declaracion, this.operacionesIntracom),
          ConstantesModelo.TIPO_CALCULO.OPER_INTRACOM, this.cabeceraDeclaracion.getIdEjercicio());

      // Each state entry is applied to the control stored under the same key in mapaComponentes.
      this.operacionesIntracom.getMapaEstados().forEach(
          (key, value) -> {
            UtilsVista.actualizarEstadoComponentePantalla(this.mapaComponentes.get(key), value);
          });
      // Handlers are attached only after values and states are set, while the flag is still true,
      // so setup changes never trigger gestionarEvento.
      this.anadirHandlers();
      this.flagDescartarListeners = false;
      return this.panelPrincipal;
    } catch (final SecurityException e) {
      this.flagDescartarListeners = false;
      MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
    }
    // Reached only after a SecurityException has been shown and recorded.
    return null;
  }

  /**
   * Picks the controller's public methods whose names end in ROI, Dest, Rev or Excede and do not
   * start with setCheck. For example, getCheckAltaROI matches and setCheckAltaROI does not. Each
   * match is invoked with no arguments to get a CheckBoxBila, and a failed invocation is logged
   * and that control is skipped.
   */
  private void anadirHandlers() {
    Stream
        .of(this.controlador.getClass().getMethods())
        .filter(
            metodo -> (metodo.getName().endsWith("ROI") || metodo.getName().endsWith("Dest")
                || metodo.getName().endsWith("Rev") || metodo.getName().endsWith("Excede") || metodo
                .getName().endsWith("NoExcede")) && !metodo.getName().startsWith("setCheck"))
        .forEach(
            metodo -> {
              try {
                final CheckBoxBila checkBox = (CheckBoxBila) metodo.invoke(this.controlador);
                // The old and new values are ignored, so every toggle in either direction runs the
                // full recalculation.
                checkBox.selectedProperty().addListener(
                    (observable, oldValue, newValue) -> this.gestionarEvento(checkBox));
              } catch (IllegalAccessException | IllegalArgumentException
                  | InvocationTargetException | SecurityException e) {
                CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
              }
            });
  }

  /**
   * Runs only when no update is in progress, and sets the flag so the control changes made by the
   * reload and state loop do not call back in here. It dumps the form, recalculates, refills the
   * panel and reapplies the states, in that order.
   */
  private void gestionarEvento(final Node componente) {
    if (!this.flagDescartarListeners) {
      this.flagDescartarListeners = true;

      // volcarFormulario copies the control values into the entity through hComponentes, and the
      // object it returns becomes the current entity.
      this.operacionesIntracom =
          OperacionesIntracomunitarias.class.cast(this.declaracionModeloNegocio.volcarFormulario(
              this, this.panelPrincipal, this.hComponentes, this.operacionesIntracom));

      this.declaracionModeloNegocio.calcular(
          new CalculoOperacionesIntracomDeclaracion(this.declaracion, this.operacionesIntracom),
          ConstantesModelo.TIPO_CALCULO.OPER_INTRACOM, this.cabeceraDeclaracion.getIdEjercicio());

      // These keys name the objects the screen manager reads when it refills the controls.
      final Map<String, Object> objetosDeclaracion = new HashMap<>();
      objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);
      objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());
      this.gestorPantallasNegocio.cargarPantalla(this.panelPrincipal,
          (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) this.hComponentes);

      this.operacionesIntracom.getMapaEstados().forEach(
          (key, value) -> {
            UtilsVista.actualizarEstadoComponentePantalla(this.mapaComponentes.get(key), value);
          });
      this.flagDescartarListeners = false;
    }
  }

  /**
   * Positional parameters: 0 is the origin package, 1 the header, 2 the declaration and 3 the
   * entity. Fields past the array length keep their values, and a wrong type makes Class.cast
   * throw ClassCastException.
   */
  @Override
  public void setParametros(final Object... parametros) {

    if (parametros.length > 0) {
      this.paqueteOrigen = String.class.cast(parametros[0]);
    }
    if (parametros.length > 1) {
      this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
    }
    if (parametros.length > 2) {
      this.declaracion = DeclaracionModelo.class.cast(parametros[2]);
    }
    if (parametros.length > 3) {
      this.operacionesIntracom =
          OperacionesIntracomunitarias.class.cast(parametros[3]);
    }
  }

  /**
   * Limpia la pantalla
   * 
   */
  @Override
  public void limpiarPantalla() {
    // Clearing is delegated to the screen manager over the whole root panel.
    this.gestorPantallasNegocio.limpiarPantalla(this.panelPrincipal);
  }

  /**
   * Devuelve el resultado de la pantalla
   * 
   */
  @Override
  public Object getRespuesta() {
    // Always returns null; this screen gives no result to its caller.
    return null;
  }

  /**
   * Sin tratamiento al perder el foco.
   * 
   * @param componente
   *          componente que pierde el foco
   * 
   */
  public void lostFocus(final Node componente) {

  }

  /**
   * Returns null until cargarPanelPrincipal has loaded the FXML.
   */
  public Pane getPanel() {
    return this.panelPrincipal;
  }

  public void refrescarPantalla() {

  }

  /**
   * Reads the title through mensajes, so it requires cargarPanelPrincipal to have run.
   */
  public void configurarBarraTitulo() {
    this.setTitulo(this.mensajes.obtenerMensajePorCodigo(
        "036.pantalla.operacionesIntracom.titulo", new Object[0]));
    final GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
    gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
  }

  /**
   * Se inicializan las interfaces de negocio necesarias
   *
   */
  private void inicializarInterfaces() {
    // Called only from the no-argument constructor, which every other constructor calls first.
    this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
  }

  /**
   * Order matters: the screen manager must build hComponentes for the panel under this screen id,
   * using the module and platform databases, before cargarPanel fills the controls with it.
   */
  private void inicializarComponentesPantalla() {
    this.inicializarEstadoPantalla();
    this.hComponentes =
        this.gestorPantallasNegocio.inicializarPantalla(this, this.panelPrincipal,
            "PANTALLAOPERACIONESINTRACOMUNITARIAS", ConstantesModelo.BD_MODELO_YL036D,
            new String[] { ConstantesLib.BD_PLATAFORMA });
    this.cargarPanel();
  }

  private void inicializarEstadoPantalla() {
    // Sin estado inicial que configurar
  }

  /**
   * Fills the panel from a map holding the header, the declarant and a freshly loaded entity. The
   * id and declarant set on each new object survive only when the load throws, since a successful
   * load replaces the object.
   */
  private void cargarPanel() {
    final Map<String, Object> objetosDeclaracion = new HashMap<>();
    objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);
    objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());
    try {
      this.operacionesIntracom = new OperacionesIntracomunitarias();
      this.operacionesIntracom.setId(this.declaracion.getId());
      this.operacionesIntracom.setDeclarante(this.declaracion.getDeclarante());
      this.operacionesIntracom =
          (OperacionesIntracomunitarias) this.declaracionModeloNegocio.cargar(this,
              this.cabeceraDeclaracion.getId(), this.cabeceraDeclaracion.getId());
    } catch (final PersistenceException e2) {
      CargaInicial.getLog().error(MetodosComunes.getStackTrace(e2));
    }
    objetosDeclaracion.put("OperacionesIntracomunitarias", this.operacionesIntracom);
    try {
      this.datosCabecera = new DatosCabecera();
      this.datosCabecera.setId(this.declaracion.getId());
      this.datosCabecera.setDeclarante(this.declaracion.getDeclarante());
      this.datosCabecera =
          (DatosCabecera) this.declaracionModeloNegocio.cargarDatosCabecera(this,
              this.cabeceraDeclaracion.getId(), this.cabeceraDeclaracion.getId());
    } catch (final PersistenceException e2) {
      CargaInicial.getLog().error(MetodosComunes.getStackTrace(e2));
    }

    // The screen manager fills the panel's controls from the objects map as described by
    // hComponentes.
    this.gestorPantallasNegocio.cargarPantalla(this.panelPrincipal,
        (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) this.hComponentes);
  }

  /**
   * Empties the shared error list first, so only errors from this save are present; the result is
   * that of grabarDeclaracion.
   */
  public boolean grabar() {
    ListaErrores.vaciarLista();
    if (this.grabarDeclaracion()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Dumps the form into the entity, copies the declaration's header values onto it, then
   * validates. Saving goes ahead only if error handling allows it. Returns true only when the
   * entity and the declaration were both saved.
   */
  public boolean grabarDeclaracion() {

    this.operacionesIntracom =
        OperacionesIntracomunitarias.class.cast(this.declaracionModeloNegocio.volcarFormulario(
            this, this.panelPrincipal, this.hComponentes, this.operacionesIntracom));
    // The id is captured once and used for both the entity save and the declaration save.
    final long id = this.declaracion.getId();
    this.operacionesIntracom.setDeclarante(this.declaracion.getDeclarante());
    this.operacionesIntracom.setIdioma(this.declaracion.getIdioma());
    this.operacionesIntracom.setModelo(this.declaracion.getModelo());
    this.operacionesIntracom.setEjercicio(this.declaracion.getEjercicio());
    this.operacionesIntracom.setPeriodo(this.declaracion.getPeriodo());
    final List<ValidationError> aErrores =
        this.declaracionModeloNegocio.validarPantalla(this, this.operacionesIntracom,
            this.declaracion, this.mensajes, true);
    // With this display mode and screen id, error handling shows the errors and warnings on the
    // panel, and a false result skips saving.
    if (this.declaracionModeloNegocio.gestionErrores(
        this.panelPrincipal,
        (ArrayList<ValidationError>) aErrores,
        ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
        "PANTALLAOPERACIONESINTRACOMUNITARIAS", this.mensajes, true)) {
      try {

        this.declaracionModeloNegocio.grabar(this, this.operacionesIntracom, id);
        // Example: checkAltaROI true stores "S" and false stores "N"; the same mapping follows for
        // checkBajaROI.
        if (this.operacionesIntracom.isCheckAltaROI()){
          this.declaracion.setCheckSNIvaAltaRIntra("S");
        }else{
          this.declaracion.setCheckSNIvaAltaRIntra("N");
        }
        if (this.operacionesIntracom.isCheckBajaROI()){
          this.declaracion.setCheckSNIvaBajaRIntra("S");
        }else{
          this.declaracion.setCheckSNIvaBajaRIntra("N");
        }
        // The declaration is saved after the entity, so if the entity save throws, the flags are
        // set but never saved, and false is returned.
        this.declaracionModeloNegocio.grabarIVADeclaracion(this, this.declaracion, id);
        return true;
      } catch (final PersistenceException e) {
        CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
      }
    }
    return false;

  }

  public CabeceraDeclaracion getCabeceraDeclaracion() {
    return this.cabeceraDeclaracion;
  }

  public DeclaracionModelo getDeclaracion() {
    return this.declaracion;
  }

  public String getPaqueteOrigen() {
    return this.paqueteOrigen;
  }

  public void setPaqueteOrigen(final String paqueteOrigen) {
    this.paqueteOrigen = paqueteOrigen;
  }

}
