/*
 * Modal pop-up that edits the state-of-residence address of a declaration. cargarPanelPrincipal
 * loads the FXML and its controller and builds an application-modal utility Stage.
 * inicializarPantalla then disables the calling panel, fills the country combo, lets the screen
 * manager register the form components and populate them from the stored entity, and shows the
 * window. Accept reaches guardarDireccion through the controller, which copies the form into the
 * entity, validates it, and either saves and closes or shows one message in the error label. Both
 * the close box and Cancel go through cerrar, which re-enables the calling panel. The calling
 * panel, header and declaration must come from a constructor or setParametros before these steps
 * run.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDomicilioEstadoResidencia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public class PantallaDomicilioEstadoResidencia extends Pantalla {

	/**
	 * Entity bound to the form. It is replaced on every load in cargarPanelPrincipal and
	 * cargarPanel, and overwritten by volcarFormulario before validation and saving.
	 */
	private DomicilioEstadoResidencia domicilioEstadoResidencia;
	/**
	 * Panel of the calling screen. It is disabled while this pop-up is open and re-enabled by
	 * cerrar and after mostrarPopUpYEsperar returns.
	 */
	private Pane panelEnabled;
	private PantallaDomicilioEstadoResidenciaControlador controlador;
	private AnchorPane pantallaDireccion;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private Stage stage;
	private ComboBoxBila comboPaises;
	private ObservableList<ComboClave> opcionesComboPaises;
	private TextFieldBila textoPais;

	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Component map returned by the screen manager for "PANTALLAESTADORESIDENCIA". cargarPantalla
	 * and volcarFormulario both take it, so inicializarComponentesPantalla must run before any
	 * load or save.
	 */
	private HashMap<String, HashMap<String, String>> hComponentes = new HashMap<>();

	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	
	/**
	 * The no-argument path looks up both business services; the declaration and header
	 * constructors chain into it.
	 */
	public PantallaDomicilioEstadoResidencia() {
		inicializarInterfaces();
	}

	public PantallaDomicilioEstadoResidencia(DeclaracionModelo declaracion) {
		this();
		this.declaracion = declaracion;

	}

	public PantallaDomicilioEstadoResidencia(CabeceraDeclaracion cabecera, DeclaracionModelo declaracion) {
		this(declaracion);
		this.cabeceraDeclaracion = cabecera;
	}

	/**
	 * @param tituloParam
	 * @param panelDisabledParam
	 * @param cabecera
	 * @param declaracionModelo
	 */
	public PantallaDomicilioEstadoResidencia(final String tituloParam, final AnchorPane panelDisabledParam,
			final CabeceraDeclaracion cabecera, final DeclaracionModelo declaracionModelo) {

		// This constructor does not chain to this(), so only the screen manager is looked up here
		// and declaracionModeloNegocio is first assigned in inicializarPantalla.
		panelEnabled = panelDisabledParam;
		this.setCabeceraDeclaracion(cabecera);
		this.setDeclaracion(declaracionModelo);
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	}

	/**
	 * @param tituloParam
	 * @param panelDisabledParam
	 * @param cabecera
	 * @param declaracionModelo
	 * @param domicilioEstadoResidencia
	 */
	public PantallaDomicilioEstadoResidencia(final String tituloParam, final AnchorPane panelDisabledParam,
			final CabeceraDeclaracion cabecera, final DeclaracionModelo declaracionModelo,
			final DomicilioEstadoResidencia domicilioEstadoResidencia) {

		panelEnabled = panelDisabledParam;
		this.setCabeceraDeclaracion(cabecera);
		this.setDeclaracion(declaracionModelo);
		// The entity passed in is kept only until cargarPanelPrincipal or cargarPanel reloads it
		// from the business layer.
		this.domicilioEstadoResidencia = domicilioEstadoResidencia;
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}

	@Override
	public void setParametros(Object... parametros) {
		// Parameters are positional: 0 is the title, 1 the calling panel, 2 the header and 3 the
		// declaration. A shorter array leaves the later fields as they were. Class.cast throws
		// ClassCastException on a value of the wrong type; a Pane at index 1 fails unless it is an
		// AnchorPane.
		if (parametros.length > 0) {
			setTitulo(String.class.cast(parametros[0]));
		}
		if (parametros.length > 1) {
			panelEnabled = (Pane) AnchorPane.class.cast(parametros[1]);
		}
		if (parametros.length > 2) {
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[2]);
		}
		if (parametros.length > 3) {
			declaracion = DeclaracionModelo.class.cast(parametros[3]);
		}
	}

	@Override
	public void cargarPanelPrincipal() {
		FXMLLoader fxmlLoader;
		try {
			
			// Any failure of this first load is logged and swallowed so that the window is still
			// built; cargarPanel loads the entity again later.
			try {
				domicilioEstadoResidencia = (DomicilioEstadoResidencia) declaracionModeloNegocio.cargar(this,
						cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
			} catch (Exception e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}

			// The FXML is resolved next to this class and loaded with the module's message bundle
			// in the application locale. The controller is created during this load and captures
			// the current screen at that moment.
			fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaDomicilioEstadoResidencia.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

			pantallaDireccion = (AnchorPane) fxmlLoader.load();
			controlador = (PantallaDomicilioEstadoResidenciaControlador) fxmlLoader.getController();

			// Message source built from the library and module bundle names for the current
			// language; the validation and error display below both take it.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());

			Scene sceneDialogo = new Scene(pantallaDireccion);

			/*
			 * Se crea el PopUp
			 */
			stage = new Stage();
			/*
			 * Ventana con estilo de utilidad
			 */
			stage.initStyle(StageStyle.UTILITY);
			// initOwner, initStyle and initModality must all be called before the stage is first
			// shown, otherwise JavaFX throws IllegalStateException.
			stage.initOwner(CargaInicial.getOwner());
			/*
			 * Ventana modal: no se podrá usar otra ventana mientras el pop up esté
			 * abierto.
			 */
			stage.initModality(Modality.APPLICATION_MODAL);
			stage.setResizable(false);

			stage.setTitle("BIZKAIKO FORU ALDUNDIA - DIPUTACIÓN FORAL DE RALRAREL");
			// Consuming the close request stops the window from closing by itself. The close box
			// therefore takes the same path as Cancel, through cerrar, which also re-enables the
			// calling panel.
			stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
				public void handle(WindowEvent we) {
					we.consume();
					cerrar();
				}
			});
			stage.setScene(sceneDialogo);
			MetodosComunes.cargarCSS(sceneDialogo);
			addInitListener(stage, pantallaDireccion);
		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	@Override
	public Pane inicializarPantalla() {
		// The calling panel is disabled, the combos and components are filled and focus is set,
		// then the panel is re-enabled once mostrarPopUpYEsperar returns. cargarPanelPrincipal
		// must have built stage and controlador first.
		try {
			declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
			panelEnabled.setDisable(true);

			cargarCombosPantalla();
			inicializarComponentesPantalla();

			MetodosComunes.ponerFocoPantalla(controlador.getTextoDomicilio());
			MetodosComunes.mostrarPopUpYEsperar(stage);
			panelEnabled.setDisable(false);
		} catch (SecurityException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

		// Always returns null; the loaded pane is available from getPanel.
		return null;
	}

	public void inicializarComponentesPantalla() {
		inicializarControles();
		// hComponentes must be assigned here before cargarPanel, which passes it to
		// cargarPantalla.
		hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(this,
				pantallaDireccion, "PANTALLAESTADORESIDENCIA", ConstantesModelo.BD_MODELO_YL036D,
				new String[] { ConstantesLib.BD_PLATAFORMA });

		this.cargarPanel();

	}

	private void inicializarControles() {

		// When the declaration has the IRNR flag and the declarant is a non-resident entity, the
		// check is forced to "S" and locked. Otherwise it is only unlocked, and its value is left
		// to what cargarPanel loads.
		if (declaracion.isCModIrnr() && ValidacionesDeclarante.esEntidadNoResidente(declaracion)) {
			controlador.getCheckEST_PER().setSelectedCheck("S");
			controlador.getCheckEST_PER().setDisable(true);
		} else {
			controlador.getCheckEST_PER().setDisable(false);
		}

	}

	private void cargarPanel() {

		// The keys of this map name the objects the screen manager binds the form components to.
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());

		try {
			// This prepared entity, carrying the declaration id and declarant, survives only if
			// cargar throws PersistenceException. A normal call replaces it, and a null result
			// becomes an empty entity below, without an id.
			domicilioEstadoResidencia = new DomicilioEstadoResidencia();
			domicilioEstadoResidencia.setId(declaracion.getId());
			domicilioEstadoResidencia.setDeclarante(declaracion.getDeclarante());

			domicilioEstadoResidencia = (DomicilioEstadoResidencia) declaracionModeloNegocio.cargar(this,
					cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

		if (domicilioEstadoResidencia == null) {
			domicilioEstadoResidencia = new DomicilioEstadoResidencia();

		}
		
		objetosDeclaracion.put("DomicilioEstadoResidencia", domicilioEstadoResidencia);

		this.gestorPantallasNegocio.cargarPantalla(pantallaDireccion, (HashMap) objetosDeclaracion, hComponentes);

		habilitarDeshabilitarOpcionesMenu(declaracion);

	}
	
	private void habilitarDeshabilitarOpcionesMenu(DeclaracionModelo declaracionModelo) {

		boolean deshabilitar = true;

		// The Annex 5b button and label are enabled together when habilitarCambioDomicilio is true
		// and disabled together otherwise.
		if (ValidacionesDeclarante.habilitarCambioDomicilio(declaracionModelo)) {
			controlador.getBotonAnexo5b().setDisable(false);
			controlador.getLabelAnexo5b().setDisable(false);
		}else {
			controlador.getBotonAnexo5b().setDisable(deshabilitar);
			controlador.getLabelAnexo5b().setDisable(deshabilitar);
		}

	}



	@Override
	public void limpiarPantalla() {
		this.gestorPantallasNegocio.limpiarPantalla(pantallaDireccion);

	}

	@Override
	public Object getRespuesta() {
		return null;
	}

	@Override
	public void lostFocus(Node componente) {

	}

	@Override
	public Pane getPanel() {
		return pantallaDireccion;
	}

	@Override
	public void refrescarPantalla() {

	}

	@Override
	public void configurarBarraTitulo() {

	}

	private void inicializarInterfaces() {

		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	public void cerrar() {
		
		// The calling panel is re-enabled before closing, so both Cancel and the close box leave
		// the caller usable. This requires stage to have been built.
		panelEnabled.setDisable(false);
		stage.close();
	}

	public boolean guardarDireccion() {

		// Errors from the previous attempt are cleared so that validation starts from an empty
		// shared list.
		ListaErrores.vaciarLista();

		// The form values are copied into the entity, and the id is then forced to the
		// declaration's id so the record is saved under that declaration.
		domicilioEstadoResidencia = DomicilioEstadoResidencia.class.cast(declaracionModeloNegocio.volcarFormulario(
				this, pantallaDireccion, hComponentes, domicilioEstadoResidencia));

		long id = declaracion.getId();
		domicilioEstadoResidencia.setId(id);

		List<ValidationError> aErrores = declaracionModeloNegocio
				.validarPantalla(this, domicilioEstadoResidencia, declaracion, mensajes, true);

		// A true result from gestionErrores lets the entity be saved. On a PersistenceException
		// the error is only logged, false is returned and the pop-up stays open.
		if (declaracionModeloNegocio.gestionErrores(pantallaDireccion, (ArrayList) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAESTADORESIDENCIA", mensajes,
				false)) {

			// Guardar en base de datos...

			try {
				declaracionModeloNegocio.grabar(this,domicilioEstadoResidencia, id);
				controlador.getLabelMensajeError().setText("");
				cerrar();
				return true;
			} catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		} else {

			// Aquí llegaremos mostrando los errores y avisos obtenidos durante la
			// validación
			String mensajeError = "";

			// A mandatory-field error anywhere in the list replaces the specific messages with the
			// single generic one. For errors [invalid format, mandatory field] the label shows the
			// generic text; for [invalid format] alone it shows that error's own text.
			for (ValidationError error : aErrores) {
				if (error.getTypeError().equalsIgnoreCase("ERROR_CAMPO_OBLIGATORIO")) {
					mensajeError = this.mensajes.obtenerMensajePorCodigo("error.todosCamposObligatorios");
					break;
				}
			}
			if (MetodosComunes.esVacio(mensajeError)) {
				// Si no falta ningún campo obligatorio, se muestra el primer error
				mensajeError = aErrores.get(0).getErrorText();
			}

			controlador.getLabelMensajeError().setText(mensajeError);

			return false;
		}
	}
	
	public void mostrarPantallaCambioDomicilio() {

		// The domicile-change pop-up opens only when the declaration's sections pass validation.
		// Earlier screens of that class are cleared first, and this window's pane, header and
		// declaration are passed as its positional parameters.
		if (validarApartadosCumplimentados(this.declaracion, false)) {

			CargaInicial.limpiarPantallasAnterioresVolver("net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio");
			CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio",
					mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"),
					pantallaDireccion, this.getCabeceraDeclaracion(), this.getDeclaracion());
		}

	}
	
	public boolean validarApartadosCumplimentados(DeclaracionModelo declaracion, boolean accesoPantalla) {

		ListaErrores.vaciarLista();

		// The section checks are turned into ValidationError entries and handed to gestionErrores
		// under "PANTALLARESUMEN036", and its verdict is returned unchanged.
		List<ValidationError> aErrores = Validaciones036
				.transformarAValidationError(ValidacionesDeclaracionModelo.validarApartadosCumplimentados(declaracion, accesoPantalla), mensajes, true);

		if (declaracionModeloNegocio.gestionErrores(pantallaDireccion, (ArrayList) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036", mensajes,
				true)) {
			return true;
		} else {
			return false;
		}

	}

	public void cargarCombosPantalla() {

		// Combo Paises
		comboPaises = controlador.getComboPaises();
		// Both controls come from the controller, so cargarPanelPrincipal must already have run.
		// The combo returned by cargarComboPaises replaces the field.
		textoPais = controlador.getTextoPais();
		comboPaises = MetodosComunes.cargarComboPaises(comboPaises, opcionesComboPaises, true);

	}

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {
		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public void setDeclaracion(DeclaracionModelo declaracion) {
		this.declaracion = declaracion;
	}

	
}
