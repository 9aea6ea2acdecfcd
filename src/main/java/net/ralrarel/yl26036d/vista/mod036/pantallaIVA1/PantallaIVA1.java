/*
 * Builds and runs the JavaFX screen for the IVA section of a model 036 declaration. The screen
 * fills its widgets from the declaration and recalculates the declaration every time the user
 * changes a check box or code field. Calls must follow this order: the parameters are set, then
 * cargarPanelPrincipal loads the FXML and its controller, then inicializarPantalla fills the
 * widgets, recalculates and attaches the listeners. After that, each widget change goes through
 * gestionarEvento, which copies the form into the declaration, recalculates, repaints and applies
 * component states. The flagDescartarListeners field is shared by these steps and stops the
 * listeners from reacting to changes the code makes itself.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaIVA1;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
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
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.vista.utils.UtilsVista;

/**
 * Clase que representa la pantalla IVA1.
 * 
 */
public class PantallaIVA1 extends Pantalla {

	private AnchorPane panelPrincipal;
	private PantallaIVA1Controlador controlador;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Component definitions that the screen manager returns for this screen; volcarFormulario and
	 * cargarPantalla both use them to move values between the form and the objects.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	/**
	 * Maps each state key from the declaration's getMapaEstados to a widget, so a computed state
	 * can enable, disable or otherwise restyle that widget.
	 */
	private HashMap<String, Node> mapaComponentes;
	private String paqueteOrigen;
	private DatosCabecera datosCabecera;
	/**
	 * While true, gestionarEvento ignores widget changes, so values written by the code do not
	 * start another recalculation.
	 */
	private boolean flagDescartarListeners;

	/**
	 * Default constructor.
	 */
	public PantallaIVA1() {
		// Every constructor passes through here, so the business interfaces are always set before
		// any other method runs.
		inicializarInterfaces();
	}

	/**
	 * Constructor manual.
	 * 
	 * @param cabeceraDeclaracion
	 *            Cabecera de declaración.
	 * @param declaracionModelo
	 *            Declaración del modelo.
	 */
	public PantallaIVA1(final CabeceraDeclaracion cabeceraDeclaracion, final DeclaracionModelo declaracionModelo) {
		// Chains to the default constructor first so the business interfaces exist before the
		// fields are assigned.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}

	/**
	 * Constructor manual.
	 * 
	 * @param paqueteOrigen
	 *            Paquete origen.
	 * @param cabeceraDeclaracion
	 *            Cabecera de declaración.
	 * @param declaracionModelo
	 *            Declaración del modelo.
	 */
	public PantallaIVA1(final String paqueteOrigen, final CabeceraDeclaracion cabeceraDeclaracion,
			final DeclaracionModelo declaracionModelo) {
		// Chains to the default constructor first so the business interfaces exist before the
		// fields are assigned.
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}

	/**
	 * Método que asigna los valores a los parámetros.
	 * 
	 * @param parametros
	 *            parámetros.
	 */
	@Override
	public void setParametros(final Object... parametros) {

		// The parameters are positional: index 0 is the source package, 1 the header and 2 the
		// declaration. With two arguments, for example, the declaration keeps its previous value.
		// An argument of the wrong type throws ClassCastException, while null passes the cast.
		if (parametros.length > 0) {
			paqueteOrigen = String.class.cast(parametros[0]);
		}

		if (parametros.length > 1) {
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		}

		if (parametros.length > 2) {
			declaracion = DeclaracionModelo.class.cast(parametros[2]);
		}
	}

	/**
	 * Método que carga el panel principal.
	 */
	@Override
	public void cargarPanelPrincipal() {
		FXMLLoader fxmlLoader;

		try {
			fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaIVA1.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			// If the FXML cannot be read, the IOException is only logged, and panelPrincipal and
			// controlador stay null.
			panelPrincipal = fxmlLoader.load();
			controlador = fxmlLoader.getController();
			// Uses the declaration's language, so a declaration must be set before this method
			// runs.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());

			// Needs the controller that was just loaded, because every map entry comes from one of
			// its getters.
			inicializarMapaComponentes();
		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Método que inicializa el mapa de componentes de la pantalla.
	 */
	private void inicializarMapaComponentes() {

		mapaComponentes = new HashMap<>();

		// Each key must match a key that the calculation puts in getMapaEstados, or that state has
		// no widget to act on.
		mapaComponentes.put("checkIvaRmbgOpc", controlador.getCheckIvaRmbgOpc());
		mapaComponentes.put("checkIvaRmbgRen", controlador.getCheckIvaRmbgRen());
		mapaComponentes.put("checkIvaEccOpc", controlador.getCheckIvaEccOpc());
		mapaComponentes.put("checkIvaEccRen", controlador.getCheckIvaEccRen());
		mapaComponentes.put("checkIvaEccRev", controlador.getCheckIvaEccRev());
		mapaComponentes.put("checkIvaEccExc", controlador.getCheckIvaEccExc());
		mapaComponentes.put("checkIvaSIIOpc", controlador.getCheckIvaSIIOpc());
		mapaComponentes.put("checkIvaSIIRen", controlador.getCheckIvaSIIRen());
		mapaComponentes.put("checkSNIvaOblTHB", controlador.getCheckSNIvaOblTHB());
		mapaComponentes.put("checkSNIvaAltaRMen", controlador.getCheckSNIvaAltaRMen());
		mapaComponentes.put("checkSNIvaBajaRMen", controlador.getCheckSNIvaBajaRMen());
		mapaComponentes.put("checkSNIvaAltaRIntra", controlador.getCheckSNIvaAltaRIntra());
		mapaComponentes.put("checkSNIvaBajaRIntra", controlador.getCheckSNIvaBajaRIntra());
		mapaComponentes.put("checkSNIvaOpcPror", controlador.getCheckSNIvaOpcPror());
		mapaComponentes.put("checkSNIvaSIPror", controlador.getCheckSNIvaSIPror());
		mapaComponentes.put("checkSNIvaSIIPror", controlador.getCheckSNIvaSIIPror());
		mapaComponentes.put("checkSNIvaSIIIPror", controlador.getCheckSNIvaSIIIPror());
		mapaComponentes.put("IvaSICod1", controlador.getTextoIvaSICod1());
		mapaComponentes.put("IvaSICod2", controlador.getTextoIvaSICod2());
		mapaComponentes.put("IvaSICod3", controlador.getTextoIvaSICod3());
		mapaComponentes.put("IvaSIICod1", controlador.getTextoIvaSIICod1());
		mapaComponentes.put("IvaSIICod2", controlador.getTextoIvaSIICod2());
		mapaComponentes.put("IvaSIICod3", controlador.getTextoIvaSIICod3());
		mapaComponentes.put("IvaSIIICod1", controlador.getTextoIvaSIIICod1());
		mapaComponentes.put("IvaSIIICod2", controlador.getTextoIvaSIIICod2());
		mapaComponentes.put("IvaSIIICod3", controlador.getTextoIvaSIIICod3());

	}

	/**
	 * Método que inicializa la pantalla.
	 */
	@Override
	public Pane inicializarPantalla() {

		try {
			// Keeps the listeners muted while the widgets are filled, so the initial load does not
			// trigger a recalculation.
			flagDescartarListeners = true;
			inicializarComponentesPantalla();
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(
					cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

			if (declaracion.getDeclarante().getActividades() != null) {

				// With exactly one activity, that activity is shown whatever its principal flag or
				// year is. With several, the first one marked principal whose year equals the
				// declaration's year is shown. For example, if of two activities only the second
				// is principal for the current year, the second one is shown. If none matches, the
				// activity fields stay as they are.
				if (declaracion.getDeclarante().getActividades().size() != 0) {

					if (declaracion.getDeclarante().getActividades().size() != 1) {

						for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {

							if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
									&& declaracion.getDeclarante().getActividades()
											.get(i).getEjercicio() == declaracion
													.getEjercicio()) {
								controlador.getTextoCodActividad().setText(declaracion
										.getDeclarante().getActividades().get(i).getEpigrafe());

								// The language code "EU", in any letter case, selects the
								// DenominacionE text; any other code selects DenominacionC.
								if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
									controlador.getTextoActividad()
											.setText(declaracion
													.getDeclarante().getActividades().get(i)
													.getDenominacionE());
								} else {
									controlador.getTextoActividad().setText(declaracion
											.getDeclarante().getActividades().get(i)
											.getDenominacionC());
								}
								break;
							}
						}
					} else {

						controlador.getTextoCodActividad()
								.setText(declaracion
										.getDeclarante().getActividades().get(0)
										.getEpigrafe());

						if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
							controlador.getTextoActividad()
									.setText(declaracion
											.getDeclarante().getActividades().get(0)
											.getDenominacionE());
						} else {
							controlador.getTextoActividad()
									.setText(declaracion
											.getDeclarante().getActividades().get(0)
											.getDenominacionC());
						}
					}
				}
			}

			if (declaracion == null) {
				declaracion = new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion());
			}

			// Runs the IVA calculation for the header's fiscal year, so the states applied next
			// reflect the loaded values.
			declaracionModeloNegocio.calcular(declaracion, ConstantesModelo.TIPO_CALCULO.IVA,
					cabeceraDeclaracion.getIdEjercicio());

			declaracion.getMapaEstados().forEach((key, value) -> UtilsVista
					.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value));
			
			// Listeners are attached only after all values and states are in place, and the flag
			// is cleared only after that, so user edits are what reach gestionarEvento.
			anadirHandlers();
			flagDescartarListeners = false;
			return panelPrincipal;
		} catch (SecurityException e) {
			// Clears the flag on failure too, so a failed load does not leave later events
			// ignored; the caller then receives null instead of a panel.
			flagDescartarListeners = false;
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}

	/**
	 * Método que inicializa las interfaces de negocio.
	 */
	private void inicializarInterfaces() {
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	/**
	 * Método que inicializa los componentes de la pantalla.
	 */
	private void inicializarComponentesPantalla() {
		// The screen manager builds the component definitions for the screen key "PANTALLAIVA1"
		// from the model database and the platform database; cargarPanel depends on the result.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLAIVA1",
				ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA });

		cargarPanel();
	}

	/**
	 * Método que carga el panel de la pantalla.
	 */
	private void cargarPanel() {
		Map<String, Object> objetosDeclaracion;

		objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		// Each key names an object the screen manager can read field values from when it fills the
		// panel.
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());

		try {
			datosCabecera = new DatosCabecera();
			datosCabecera.setId(declaracion.getId());
			datosCabecera.setDeclarante(declaracion.getDeclarante());

			datosCabecera = (DatosCabecera) declaracionModeloNegocio.cargarDatosCabecera(this, cabeceraDeclaracion.getId(),
					cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

		// Added after the header load so cargarPantalla can also fill fields that come from the
		// declaration itself.
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>) hComponentes);
	}

	/**
	 * Método que inicializa el estado de la pantalla.
	 */
	private void inicializarEstadoPantalla() {
		
	}

	/**
	 * Método que añade los handlers de los eventos de la pantalla.
	 */
	private void anadirHandlers() {
		// Scans the controller's public getters by name, so any new getter that follows one of
		// these prefixes is wired up automatically.
		Stream.of(controlador.getClass().getMethods()).forEach(metodo -> {
			try {

				// This test must come before the broader "getCheck" test, because "getCheckSN"
				// also starts with "getCheck". Otherwise a ChecksControl would be cast to
				// CheckBoxBila, and the ClassCastException that follows is not among the caught
				// exceptions.
				if (metodo.getName().startsWith("getCheckSN")) {
					// A yes/no control holds two check boxes, and each one gets its own listener.
					ChecksControl checkBoxSiNo = (ChecksControl) metodo.invoke(controlador);
					CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
					checkSi.selectedProperty().addListener(
							(observable, oldValue, newValue) -> gestionarEvento(checkSi));
					CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
					checkNo.selectedProperty().addListener(
							(observable, oldValue, newValue) -> gestionarEvento(checkNo));
					} else if (metodo.getName().startsWith("getCheck")) {
						CheckBoxBila checkBox = (CheckBoxBila) metodo.invoke(controlador);
						checkBox.selectedProperty().addListener(
								(observable, oldValue, newValue) -> gestionarEvento(checkBox));
				
					} else if (metodo.getName().startsWith("getTextoIva")) {
						TextNumerico textoNumIva = (TextNumerico) metodo.invoke(controlador);
						textoNumIva.textProperty().addListener(
								(observable, oldValue, newValue) -> gestionarEvento(textoNumIva));
					}
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});
	}

	/**
	 * Método que gestiona el evento.
	 * @param componente Componente.
	 */
	private void gestionarEvento(final Node componente) {
		
		// The flag is set before the form is copied and cleared only at the end. Widget updates
		// made by cargarPantalla or the state changes therefore return here as no-ops instead of
		// recursing.
		if (!flagDescartarListeners) {
			flagDescartarListeners = true;

			// Copies the current form values into the declaration before calculating, so the
			// calculation sees the user's latest edit.
			declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(
					this, panelPrincipal, hComponentes, declaracion));
			declaracionModeloNegocio.calcular(declaracion, ConstantesModelo.TIPO_CALCULO.IVA,
					cabeceraDeclaracion.getIdEjercicio());
			// Repaints the widgets from the header and declarant; unlike cargarPanel, the map it
			// passes has no "DeclaracionModelo" entry.
			actualizarValoresPantalla();
			declaracion.getMapaEstados().forEach((key, value) -> UtilsVista
					.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value));
			flagDescartarListeners = false;
		}
	}

	/**
	 * Método que actualiza los valores de la pantalla.
	 */
	private void actualizarValoresPantalla() {
		Map<String, Object> objetosDeclaracion;

		objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>) hComponentes);
	}

	/**
	 * Método que limpia la pantalla.
	 */
	@Override
	public void limpiarPantalla() {
		// Delegates clearing of the panel's widgets to the screen manager.
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}

	/**
	 * Método que obtiene la respuesta.
	 */
	@Override
	public Object getRespuesta() {
		// Always returns null; the screen produces no answer value.
		return null;
	}

	/**
	 * Losing focus triggers no action; changes are handled by the property listeners instead.
	 */
	@Override
	public void lostFocus(Node componente) {
		
	}

	@Override
	public Pane getPanel() {
		return panelPrincipal;
	}

	/**
	 * Reloads values through cargarPanel, which uses the hComponentes map built by
	 * inicializarPantalla.
	 */
	@Override
	public void refrescarPantalla() {
		cargarPanel();
	}

	@Override
	public void configurarBarraTitulo() {
		// Relies on mensajes, which is created only in cargarPanelPrincipal, so that method must
		// run first.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.iva1.titulo"));
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	/**
	 * Método que hace las operaciones de salida de la pantalla.
	 */
	public boolean siguiente() {

		// Sets the flag and never clears it before returning, so after this call the widget
		// listeners stop recalculating.
		flagDescartarListeners = true;
		// Copies the form values into the declaration so the data typed on this screen is kept
		// when the user moves on.
		declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(
				this, panelPrincipal, hComponentes, declaracion));
		volcarFormularioAdicional();

		return true;
	}

	/**
	 * Método que vuelca el formulario adicional.
	 */
	private void volcarFormularioAdicional() {
		
	}

	/**
	 * Método que obtiene la {@link CabeceraDeclaracion}.
	 * 
	 * @return Cabecera de declaración.
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	/**
	 * Método que obtiene el {@link DeclaracionModelo}.
	 * 
	 * @return Modelo de declaración.
	 */
	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	/**
	 * Método que obtiene el paquete origen.
	 * 
	 * @return Paquete origen.
	 */
	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}

	/**
	 * Método que asigna el paquete origen.
	 * 
	 * @param paqueteOrigen
	 *            Paquete origen.
	 */
	public void setPaqueteOrigen(final String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}

}
