/*
 * Runs a modal JavaFX dialog where the user edits the registered-office address (DomicilioSocial)
 * of a form 036 declaration. A caller builds the screen, then calls cargarPanelPrincipal, which
 * loads the FXML, creates the controller and an application-modal Stage, and adds the listeners.
 * It then calls inicializarPantalla, which fills the combos, lets the screen manager build and
 * load the fields, disables the caller's panel and waits on the dialog. guardarDireccion copies
 * the form into the DomicilioSocial, validates it, saves it and closes the dialog through cerrar,
 * which re-enables the caller's panel. The fields controlador, stage, hComponentes and
 * domicilioSocial are shared between these steps, so the calls must run in this order.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDireccionDomicilioSocial;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Esta clase controla la pantalla de la direccion/Domicilio social en el
 * formulario 036
 */
// Panel Direccion/Domicilio Social
public class PantallaDireccionDomicilioSocial extends Pantalla {

	/** La domicilioSocial. */
	private DomicilioSocial domicilioSocial;
	/** El panel enabled. */
	private Pane panelEnabled;
	/** La controlador. */
	private PantallaDireccionDomicilioSocialControlador controlador;
	/** La pantalla direccion. */
	private AnchorPane pantallaDireccion;
	/** La cabecera declaracion. */
	private CabeceraDeclaracion cabeceraDeclaracion;
	/** La declaracion. */
	private DeclaracionModelo declaracion;
	/** La mensajes. */
	private MensajesResourceBundle mensajes;
	/** El stage. */
	private Stage stage;
	/** El combo provincias. */
	private ComboBoxBila comboProvincias;
	/** Las datos combo provincias. */
	private ObservableList<ComboClave> datosComboProvincias;
	/** El combo municipios. */
	private ComboBoxBila comboMunicipios;
	/** Las datos combo municipios. */
	private ObservableList<ComboClave> datosComboMunicipios;
	/** El combo siglas via. */
	private ComboBoxBila comboSiglasVia;
	/** Las datos combo siglas via. */
	private ObservableList<ComboClave> datosComboSiglasVia;
	/** La texto pais. */
	private TextFieldBila textoPais;
	/** La texto provincia. */
	private TextFieldBila textoProvincia;
	/** La texto municipio. */
	private TextFieldBila textoMunicipio;
	/** La gestor pantallas negocio. */
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/** La h componentes. */
	private HashMap<String, HashMap<String, String>> hComponentes = new HashMap<>();
	/** La declaracion modelo negocio. */
	private IDeclaracionModeloNegocio declaracionModeloNegocio;

	/**
	 * Constructor por defecto.
	 */
	public PantallaDireccionDomicilioSocial() {
		// The no-argument chain ends here; inicializarInterfaces gets both business services from
		// their factories, so any constructor that chains to this one has them ready.
		super();
		inicializarInterfaces();
	}

	/**
	 * Constructor
	 * 
	 * @param declaracionParam
	 *            Objeto con los datos de la declaración
	 */
	public PantallaDireccionDomicilioSocial(DeclaracionModelo declaracionParam) {
		// Chaining through this() gets both services before the declaration is stored.
		this();
		declaracion = declaracionParam;
	}

	/**
	 * Constructor
	 * 
	 * @param cabeceraDeclaracionParam
	 *            Objeto con la cabecera de la declaración
	 * @param declaracionParam
	 *            Objeto con los datos de la declaración
	 */
	public PantallaDireccionDomicilioSocial(CabeceraDeclaracion cabeceraDeclaracionParam, DeclaracionModelo declaracionParam) {
		// Chains through the declaration constructor, so the services and the declaration are set
		// before the header.
		this(declaracionParam);
		cabeceraDeclaracion = cabeceraDeclaracionParam;
	}

	/**
	 * Constructor que será llamado desde otras pantalla.
	 * 
	 * @param titulo
	 *            Título
	 * @param panelEnabledParam
	 *            Panel que se desactivara hasta que se cierre la pantalla
	 * @param cabeceraDeclaracionParam
	 *            Cabecera de la delcaración
	 */
	public PantallaDireccionDomicilioSocial(String titulo, AnchorPane panelEnabledParam, CabeceraDeclaracion cabeceraDeclaracionParam,
			DeclaracionModelo declaracionParametro) {

		// This constructor does not chain to this(), so declaracionModeloNegocio is not assigned
		// here. inicializarPantalla assigns it later. The titulo argument is not stored.
		panelEnabled = panelEnabledParam;
		setCabeceraDeclaracion(cabeceraDeclaracionParam);
		setDeclaracion(declaracionParametro);
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}

	/**
	 * Constructor
	 * 
	 * @param titulo
	 *            Título
	 * @param panelEnabledParam
	 *            Panel que se desactivara hasta que se cierre la pantalla
	 * @param cabeceraDeclaracionParam
	 *            Cabecera de la delcaración
	 * @param domicilioSocialParam
	 *            Domicilio social
	 */
	public PantallaDireccionDomicilioSocial(String titulo, AnchorPane panelEnabledParam, CabeceraDeclaracion cabeceraDeclaracionParam,
			DeclaracionModelo declaracionParametro, DomicilioSocial domicilioSocialParam) {

		// Like the four-argument constructor, this one assigns only the screen manager service. It
		// also keeps the given DomicilioSocial, although cargarPanel later replaces it with a newly
		// loaded one.
		panelEnabled = panelEnabledParam;
		setCabeceraDeclaracion(cabeceraDeclaracionParam);
		setDeclaracion(declaracionParametro);
		domicilioSocial = domicilioSocialParam;
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.ralrarel.bila.n4li.entidades.Pantalla#setParametros(java.lang.Object[])
	 */
	@Override
	public void setParametros(Object... parametros) {

		// Arguments are read by position: 0 is the title, 1 the panel to disable, 2 the header and
		// 3 the declaration. A shorter array leaves the later fields unchanged, and an argument of
		// the wrong type makes Class.cast throw ClassCastException.
		if (parametros.length > 0) {
			setTitulo(String.class.cast(parametros[0]));
		}

		if (parametros.length > 1) {
			// The argument must be an AnchorPane for the cast to succeed, even though the field
			// only needs a Pane.
			panelEnabled = (Pane) AnchorPane.class.cast(parametros[1]);
		}

		if (parametros.length > 2) {
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[2]);
		}

		if (parametros.length > 3) {
			declaracion = DeclaracionModelo.class.cast(parametros[3]);
		}

	}

	/**
	 * Les pone los escuchas de cambios a los combos de provincia
	 */
	public void anadirListenerComboProvincia() {

		// Uses controlador, so it can only run after the FXML loader has created the controller in
		// cargarPanelPrincipal.
		controlador.getComboProvincias().valueProperty().addListener(new ChangeListener<ComboClave>() {
			
			/*
			 * (non-Javadoc)
			 * 
			 * @see javafx.beans.value.ChangeListener#changed(javafx.beans.value.
			 * ObservableValue, java.lang.Object, java.lang.Object)
			 */
			@Override
			public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {

				// The listener also fires when the selection is cleared. The null check skips the
				// municipio reload in that case, so the code below can always cast a real selected
				// item.
				if (controlador.getComboProvincias().getSelectionModel().getSelectedItem() != null) {

					// The municipio combo may have been disabled, for example by gestionarEvento,
					// so choosing a province makes it usable again before it is refilled.
					if (controlador.getComboMunicipios().isDisable()) {
						controlador.getComboMunicipios().setDisable(false);
					}

					cargarComboMunicipios();
				}
			}
		});

	}

	/**
	 * Carga panel principal. Inicializa los eventos que recibira el panel
	 */
	public void cargarPanelPrincipal() {

		try {
			try {
				// A first load attempt whose exceptions are all ignored. cargarPanel loads the
				// record again later and replaces whatever this assigns.
				domicilioSocial = (DomicilioSocial) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());

			} catch (Exception e) {

			}

			// The resource bundle is passed to the loader so the FXML's text keys resolve in the
			// current application locale.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaDireccionDomicilioSocial.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

			pantallaDireccion = (AnchorPane) fxmlLoader.load();

			// The controller exists only after load() has run, so this step must follow the load.
			controlador = (PantallaDireccionDomicilioSocialControlador) fxmlLoader.getController();
			// Combines the library message bundle with the model bundle for the current language
			// code. The result is used to look up validation messages in guardarDireccion.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages",
					LocaleAplicacion.getLocale().getLanguage());

			Scene sceneDialogo = new Scene(pantallaDireccion);

			stage = new Stage();
			// A utility-style window owned by the application's main owner. Application modality
			// blocks input to the other windows while it is open.
			stage.initStyle(StageStyle.UTILITY);
			stage.initOwner(CargaInicial.getOwner());
			stage.initModality(Modality.APPLICATION_MODAL);
			stage.setResizable(false);
			stage.setTitle("BIZKAIKO FORU ALDUNDIA - DIPUTACIÓN FORAL DE RALRAREL");
			// Both listener setups reach the controls through controlador, which is why they run
			// only after the controller has been obtained.
			anadirListenerComboProvincia();
			anadirHandlers();
			stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
				@Override
				public void handle(WindowEvent event) {
					// Consuming the close request stops the platform from closing the window by
					// itself. cerrar then re-enables panelEnabled before closing, so the parent
					// panel is never left disabled.
					event.consume();
					cerrar();
				}
			});

			stage.setScene(sceneDialogo);
			MetodosComunes.cargarCSS(sceneDialogo);
			addInitListener(stage, pantallaDireccion);

		} catch (IOException e) {
			// If the FXML fails to load, the error is only logged, and pantallaDireccion,
			// controlador and stage keep their previous values.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Carga la lista de municipios
	 */
	public void cargarComboMunicipios() {
		// Builds a single query condition that restricts municipios to the selected province. For
		// example, a selected code of 5 gives CODIGO_PROVINCIA IGUAL [5].
		ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<>();
		ArrayList<Integer> aValores = new ArrayList<>();

		// The selected item is cast to ComboClaveInt. It is non-null when this is called from the
		// province listener, which checks for null first.
		aValores.add(((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo());
		aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));

		ComboBoxBila comboMunicipios = controlador.getComboMunicipios();

		comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, datosComboMunicipios, aCondiciones, false);

		// Selecting the first entry and then clearing the selection leaves the refilled combo with
		// nothing chosen, so the user must pick a municipio from the new list.
		comboMunicipios.getSelectionModel().select(0);
		comboMunicipios.getSelectionModel().clearSelection();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#inicializarPantalla()
	 */
	@Override
	public Pane inicializarPantalla() {

		try {
			// Assigned again because the four- and five-argument constructors never call
			// inicializarInterfaces.
			declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();

			// Disables the caller's panel for as long as the modal dialog is open. The matching
			// re-enable runs after the popup call returns, and also inside cerrar.
			panelEnabled.setDisable(true);
			// Fills the province and street-type combos and caches the controls before the screen
			// manager initialises and loads the fields.
			cargarCombosPantalla();
			inicializarComponentesPantalla();

			// Puts the focus on the description field before the dialog is shown.
			MetodosComunes.ponerFocoPantalla(controlador.getTextoDescripcion());

			MetodosComunes.mostrarPopUpYEsperar(stage);

			panelEnabled.setDisable(false);

		} catch (SecurityException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

		// Always returns null. The dialog's panel is available through getPanel instead.
		return null;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#inicializarComponentesPantalla(
	 * )
	 */
	public void inicializarComponentesPantalla() {
		// The screen manager builds a component map for the screen id PANTALLADOMICILIOSOCIAL.
		// guardarDireccion needs this map in hComponentes to copy values back out of the form.
		hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(this, pantallaDireccion,
				"PANTALLADOMICILIOSOCIAL", ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA });
		// Loading the data comes after initialisation because cargarPanel passes hComponentes to
		// the manager.
		cargarPanel();

	}

	/**
	 * Carga panel.
	 */
	private void cargarPanel() {

		// The manager looks up objects by these keys: CabeceraDeclaracion, Declarante and
		// DomicilioSocial.
		Map<String, Object> mapaObjetosDeclaracion = new HashMap<>();

		mapaObjetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		mapaObjetosDeclaracion.put("Declarante", declaracion.getDeclarante());

		try {
			// A fallback object is first built with the declaration id and declarant, then
			// replaced by the loaded record. If cargar throws PersistenceException, this fallback
			// object is the one that stays.
			domicilioSocial = new DomicilioSocial();
			domicilioSocial.setId(declaracion.getId());
			domicilioSocial.setDeclarante(declaracion.getDeclarante());
			domicilioSocial = (DomicilioSocial) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

		// A null result from cargar becomes an empty DomicilioSocial, so the manager and
		// guardarDireccion always get a non-null object.
		if (domicilioSocial == null) {
			domicilioSocial = new DomicilioSocial();
		}

		mapaObjetosDeclaracion.put("DomicilioSocial", domicilioSocial);

		// The cast holds because the map was created as a HashMap.
		gestorPantallasNegocio.cargarPantalla(pantallaDireccion, (HashMap<String, Object>) mapaObjetosDeclaracion, hComponentes);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#limpiarPantalla()
	 */
	@Override
	public void limpiarPantalla() {
		// Clearing is left entirely to the screen manager, working on the same root pane.
		gestorPantallasNegocio.limpiarPantalla(pantallaDireccion);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#getRespuesta()
	 */
	@Override
	public Object getRespuesta() {

		// Always null. The outcome of the dialog is the boolean returned by guardarDireccion.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#lostFocus(javafx.scene.Node)
	 */
	@Override
	public void lostFocus(Node componente) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#getPanel()
	 */
	@Override
	public Pane getPanel() {

		// Null until cargarPanelPrincipal has loaded the FXML.
		return pantallaDireccion;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#refrescarPantalla()
	 */
	@Override
	public void refrescarPantalla() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.ralrarel.bila.n4li.entidades.Pantalla#configurarBarraTitulo()
	 */
	@Override
	public void configurarBarraTitulo() {

	}

	/**
	 * Inicializar interfaces.
	 */
	private void inicializarInterfaces() {
		// Both services come from static factories, and this method is reached only through the
		// no-argument constructor chain.
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	/**
	 * Sale de la pantalla, cerrando la ventana modal
	 */
	public void cerrar() {

		// Re-enables the caller's panel before closing. Both the close request handler and a
		// successful save go through this method.
		panelEnabled.setDisable(false);
		stage.close();
	}

	/**
	 * Gestiona el grabado de la direccion del domicilio social,
	 * 
	 * @return true si es correcto
	 */
	public boolean guardarDireccion() {

		// Para pillar los datos del formulario
		domicilioSocial = (DomicilioSocial) declaracionModeloNegocio.volcarFormulario(this, pantallaDireccion, hComponentes, domicilioSocial);

		// The id always comes from the declaration, overriding any id copied from the form, so the
		// record is saved under its declaration.
		long id = declaracion.getId();

		domicilioSocial.setId(id);

		// Empties the shared error list first, so errors from an earlier attempt do not mix into
		// this validation.
		ListaErrores.vaciarLista();

		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, domicilioSocial, declaracion, mensajes, true);

		// When gestionErrores returns true the record is written and the dialog closes. Otherwise
		// the dialog stays open and shows a message.
		if (declaracionModeloNegocio.gestionErrores(pantallaDireccion, (ArrayList<ValidationError>) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLADOMICILIOSOCIAL", mensajes, false)) {

			try {
				declaracionModeloNegocio.grabar(this, domicilioSocial, id);
				// Clears any earlier error text before closing.
				controlador.getLabelMensajeError().setText("");
				cerrar();
				return true;

			} catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));

				// On a persistence failure the error is logged and the dialog stays open.
				return false;
			}

		} else {

			// One message is chosen for the label. If any error is a missing mandatory field, the
			// generic all-fields-required text wins; otherwise the first error's own text is
			// shown. For example, the errors [format, mandatory] show the generic text.
			String mensajeError = "";

			for (ValidationError error : aErrores) {

				if (error.getTypeError().equalsIgnoreCase("ERROR_CAMPO_OBLIGATORIO")) {
					mensajeError = mensajes.obtenerMensajePorCodigo("error.todosCamposObligatorios");
					break;
				}
			}

			if (MetodosComunes.esVacio(mensajeError)) {
				mensajeError = aErrores.get(0).getErrorText();
			}

			// The message goes to the label inside the dialog, and the dialog stays open for
			// correction.
			controlador.getLabelMensajeError().setText(mensajeError);

			return false;
		}
	}

	/**
	 * Inicializa los combo que aparecen en la pantalla
	 */
	public void cargarCombosPantalla() {

		// Caches the controller's controls in fields, because gestionarEvento and
		// controlTextosCombos read comboProvincias, comboMunicipios, comboSiglasVia and the text
		// fields. This method must run before those handlers fire.
		comboProvincias = controlador.getComboProvincias();
		comboMunicipios = controlador.getComboMunicipios();
		comboSiglasVia = controlador.getComboSiglasVia();
		textoPais = controlador.getTextoPais();
		textoProvincia = controlador.getTextoProvincia();
		textoMunicipio = controlador.getTextoMunicipio();

		// Only provinces and street types are filled here. Municipios are filled when a province
		// is chosen, through the province listener.
		comboProvincias = MetodosComunes.cargarComboProvincias(comboProvincias, datosComboProvincias, true);
		comboSiglasVia = MetodosComunes.cargarCombosSiglasVia(comboSiglasVia, datosComboSiglasVia, true);

	}

	/**
	 * Controla que textos esconden a los combos.
	 */
	public void controlTextosCombos() {

		// The locale's language code picks the description: es uses DescripcionC and any other
		// language uses DescripcionE. For example, es_ES gives es and DescripcionC, while eu_ES
		// gives eu and DescripcionE.
		String idioma = LocaleAplicacion.getLocale().getLanguage();

		// A description is copied only when the province text field is hidden and a province is
		// selected, so the hidden text field mirrors the combo's choice. A null description
		// becomes an empty string.
		if (!textoProvincia.isVisible() && controlador.getComboProvincias().getSelectionModel().getSelectedItem() != null) {

			String tProvincia = "";

			if ("ES".equalsIgnoreCase(idioma)) {
				tProvincia = (((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getDescripcionC() != null)
						? ((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getDescripcionC().toString()
						: "";

			} else {

				tProvincia = (((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getDescripcionE() != null)
						? ((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getDescripcionE().toString()
						: "";
			}

			textoProvincia.setText(tProvincia);
		}

		// The same mirroring for the municipio: it happens only while the text field is hidden and
		// a municipio is selected.
		if (!textoMunicipio.isVisible() && controlador.getComboMunicipios().getSelectionModel().getSelectedItem() != null) {

			String tMunicipio = "";

			if ("ES".equalsIgnoreCase(idioma)) {
				tMunicipio = (((ComboClaveInt) controlador.getComboMunicipios().getSelectionModel().getSelectedItem()).getDescripcionC() != null)
						? ((ComboClaveInt) controlador.getComboMunicipios().getSelectionModel().getSelectedItem()).getDescripcionC().toString()
						: "";

			} else {

				tMunicipio = (((ComboClaveInt) controlador.getComboMunicipios().getSelectionModel().getSelectedItem()).getDescripcionE() != null)
						? ((ComboClaveInt) controlador.getComboMunicipios().getSelectionModel().getSelectedItem()).getDescripcionE().toString()
						: "";
			}

			textoMunicipio.setText(tMunicipio);
		}

	}

	/**
	 * @return la cabeceraDeclaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	/**
	 * @param cabeceraDeclaracionParametro
	 *            cabeceraDeclaracion a establecer
	 */
	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracionParametro) {
		this.cabeceraDeclaracion = cabeceraDeclaracionParametro;
	}

	/**
	 * @return la declaracion
	 */
	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	/**
	 * @param declaracionParametro
	 *            declaracion a establecer
	 */
	public void setDeclaracion(DeclaracionModelo declaracionParametro) {
		this.declaracion = declaracionParametro;
	}

	/**
	 * Añade los eventListeners a los componentes del panel
	 */
	private void anadirHandlers() {

		// get todos los metodos de los checks y les aplica el event handler
		Method[] metodos = controlador.getClass().getMethods();

		// Finds every public controller getter whose name starts with getCheck, calls it with no
		// arguments and attaches a listener. Every toggle of these check boxes is passed to
		// gestionarEvento.
		Stream.of(metodos).filter(metodo -> metodo.getName().startsWith("getCheck")).forEach(metodo -> {
			try {
				// The getter's result is cast to CheckBoxBila, so every matching getter must
				// return that type.
				CheckBoxBila checkBox = (CheckBoxBila) metodo.invoke(controlador);
				checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> {
					gestionarEvento(checkBox);
				});
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				// Reflection errors are logged per getter, so the remaining controls still get
				// their listeners.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});

		// get todos los metodos de los radios y les aplica el event handler
		Stream.of(metodos).filter(metodo -> metodo.getName().startsWith("getRadio")).forEach(metodo -> {
			try {
				// Same pattern for getRadio getters, which must return RadioButton. Their events
				// also go to gestionarEvento.
				RadioButton radio = (RadioButton) metodo.invoke(controlador);
				radio.selectedProperty().addListener((observable, oldValue, newValue) -> {
					gestionarEvento(radio);
				});
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});

	}

	/**
	 * Gestiona el evento transmitido por el componente source
	 * 
	 * @param source
	 *            componente que lanza el evento
	 */
	private void gestionarEvento(Node source) {

		// Only the registered-office check box is acted on. Events from the other check boxes and
		// the radio buttons reach this method and are ignored.
		if (source == controlador.getCheckDomicilioSocial()) {
			Declarante declarante = declaracion.getDeclarante();

			if (controlador.getCheckDomicilioSocial().isSelected()) {
				// With no addresses, checking the box changes nothing and every field stays
				// editable.
				if (declarante.getDirecciones() != null && declarante.getDirecciones().size() != 0) {

					for (int i = 0; i < declarante.getDirecciones().size(); i++) {

						// Only the first address marked as fiscal is used, because of the break at
						// the end of this block.
						if (((Direccion) declarante.getDirecciones().get(i)).isDomicilioFiscal()) {

							Direccion domicilioFiscalDeclarante = new Direccion();

							domicilioFiscalDeclarante = (Direccion) declarante.getDirecciones().get(i);

							// Each fiscal-address value is copied into its field, and the field is
							// then locked so it cannot differ from the source address.
							controlador.getTextoVia().setText(domicilioFiscalDeclarante.getVia());
							controlador.getTextoVia().setDisable(true);
							controlador.getTextoEscalera().setText(domicilioFiscalDeclarante.getEscalera());
							controlador.getTextoEscalera().setDisable(true);
							controlador.getTextoLetra().setText(domicilioFiscalDeclarante.getLetra());
							controlador.getTextoLetra().setDisable(true);
							controlador.getTextoMano().setText(domicilioFiscalDeclarante.getMano());
							controlador.getTextoMano().setDisable(true);
							controlador.getTextoNumero().setText(domicilioFiscalDeclarante.getNumero());
							controlador.getTextoNumero().setDisable(true);
							controlador.getTextoPiso().setText(domicilioFiscalDeclarante.getPiso());
							controlador.getTextoPiso().setDisable(true);
							controlador.getTextoCodigoPostal().setText(domicilioFiscalDeclarante.getCodPostal());
							controlador.getTextoCodigoPostal().setDisable(true);

							// The province is matched by its numeric code. If no code matches, the
							// current selection stays. When comboProvincias is the controller's
							// combo, selecting it fires the province listener, which reloads and
							// clears the municipio list before the search below.
							for (int j = 0; j < comboProvincias.getItems().size(); j++) {
								if (((ComboClaveInt) comboProvincias.getItems().get(j)).getCodigo() == domicilioFiscalDeclarante
										.getCodProv()) {
									comboProvincias.getSelectionModel().select(j);
									break;
								}
							}

							controlador.getComboProvincias().setDisable(true);

							// The municipio is matched by code in the list as it stands after any
							// province-driven reload. If nothing matches, no municipio is
							// selected.
							for (int k = 0; k < comboMunicipios.getItems().size(); k++) {
								if (((ComboClaveInt) comboMunicipios.getItems().get(k)).getCodigo() == domicilioFiscalDeclarante
										.getCodMuni()) {
									comboMunicipios.getSelectionModel().select(k);
									break;
								}
							}

							controlador.getComboMunicipios().setDisable(true);

							// Street types are compared as strings ignoring case. A null street
							// type in the address matches nothing, so the selection is left
							// unchanged.
							for (int l = 0; l < comboSiglasVia.getItems().size(); l++) {
								if (((ComboClaveString) comboSiglasVia.getItems().get(l)).getCodigo()
										.equalsIgnoreCase(domicilioFiscalDeclarante.getSiglasVia())) {
									comboSiglasVia.getSelectionModel().select(l);
									break;
								}
							}

							controlador.getComboSiglasVia().setDisable(true);

							break;
						}
					}

				}
			} else {

				// Unchecking unlocks all ten controls again but keeps the values copied from the
				// fiscal address.
				controlador.getTextoVia().setDisable(false);
				controlador.getTextoEscalera().setDisable(false);
				controlador.getTextoLetra().setDisable(false);
				controlador.getTextoMano().setDisable(false);
				controlador.getTextoNumero().setDisable(false);
				controlador.getTextoPiso().setDisable(false);
				controlador.getTextoCodigoPostal().setDisable(false);
				controlador.getComboProvincias().setDisable(false);
				controlador.getComboMunicipios().setDisable(false);
				controlador.getComboSiglasVia().setDisable(false);

			}

		}

	}

}
