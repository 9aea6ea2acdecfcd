/*
 * Runs the modal dialog where a declarant records a change of fiscal address and, for
 * non-individual NIFs, of social address, with a current block (DA) and a new block (DN) for each.
 * cargarPanelPrincipal loads the entity, the FXML view and the stage and attaches the listeners.
 * inicializarPantalla then fills the combos, binds the entity to the form through the screen
 * manager and shows the stage. grabarDeclaracion copies the form back, validates it and saves it.
 * Check-box and province listeners share the flagDescartarListeners flag and the combo fields, and
 * configurarDomicilios re-derives which blocks are editable after every change.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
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
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/** Pantalla de datos del cambio de domicilio */
public class PantallaDatosCambioDomicilio extends Pantalla {

	/** Panel derecho de la pantalla */
    private AnchorPane pantallaPrincipal;
    
    /** Panel Enabled */
    private Pane panelEnabled;
    
    /** Ventana de dialogo */
    private Stage stage;
    
    /** Cadena que representa la pantalla desde la que se ha llamado */
    private String paqueteOrigen;
    
    /** Cabecera declaracion de la pantalla */
    private CabeceraDeclaracion cabeceraDeclaracion;
    
    /** Declaracion sobre la que se está trabajando */
    private DeclaracionModelo declaracion;
    
    /** Localizaciones de los mensajes */
    private MensajesResourceBundle mensajes;
    
    /** Controlador de la pantalla */
    private PantallaDatosCambioDomicilioControlador controlador;
    
	/** Referencia a la interfaz de la capa de negocio (de la declaracion) */
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	
    /** Referencia al gestor de pantallas */
	private IGestorPantallasNegocio gestorPantallasNegocio;
    
	/** Componentes de la Pantalla */
	private Map<String,HashMap<String,String>> hComponentes;
	
	/** Entidad */
	private CambioDomicilio cambioDomicilio;
	
	/** Combos de provincias y municipios del domicilio fiscal (DA y DN) */
	private ComboBoxBila comboProvinciasDAFiscal, comboProvinciasDNFiscal;
	/**
	 * Municipio combos start without items; each one is filled only when its provincia combo's
	 * listener calls the matching cargarComboMunicipios method.
	 */
	private ComboBoxBila comboMunicipiosDAFiscal, comboMunicipiosDNFiscal;
	
	/**
	 * Option lists passed, together with their combos, to the MetodosComunes loaders in
	 * cargarCombosPantalla.
	 */
	private ObservableList<ComboClave> opcionesComboProvinciasDAFiscal, opcionesComboProvinciasDNFiscal;
	/**
	 * Option lists for the fiscal municipio combos, passed to MetodosComunes.cargarComboMunicipios
	 * on every provincia change.
	 */
	private ObservableList<ComboClave> opcionesComboMunicipiosDAFiscal, opcionesComboMunicipiosDNFiscal; 
	
	/** Combos de siglas de vía del domicilio fiscal (DA y DN) */
	private ComboBoxBila comboSiglasViaDAFiscal, comboSiglasViaDNFiscal;
	
	/** Opciones de los combos de siglas de vía del domicilio fiscal (DA y DN) */
	private ObservableList<ComboClave> opcionesComboSiglasViaDAFiscal, opcionesComboSiglasViaDNFiscal;
	
	/** Combos de provincias y municipios del domicilio social (DA y DN) */
	private ComboBoxBila comboProvinciasDASocial, comboProvinciasDNSocial;
	/**
	 * Social municipio combos, filled lazily in the same way as the fiscal ones once a provincia
	 * is selected.
	 */
	private ComboBoxBila comboMunicipiosDASocial, comboMunicipiosDNSocial;
	
	/**
	 * Option lists for the social provincia combos, passed to
	 * MetodosComunes.cargarComboProvincias.
	 */
	private ObservableList<ComboClave> opcionesComboProvinciasDASocial, opcionesComboProvinciasDNSocial;
	/**
	 * Option lists for the social municipio combos, passed in again each time a provincia change
	 * reloads them.
	 */
	private ObservableList<ComboClave> opcionesComboMunicipiosDASocial, opcionesComboMunicipiosDNSocial; 
	
	/** Combos de siglas de vía del domicilio social (DA y DN) */
	private ComboBoxBila comboSiglasViaDASocial, comboSiglasViaDNSocial;
	
	/** Opciones de los combos de siglas de vía del domicilio social (DA y DN) */
	private ObservableList<ComboClave> opcionesComboSiglasViaDASocial, opcionesComboSiglasViaDNSocial;
	
	/** Flag para controlar si se deben ignorar los listeners */
	private boolean flagDescartarListeners;
	
	/********************************************************************************************************************************************
	 **********																												******************
	 **********								METODOS PUBLICOS																******************
	 **********																												******************
	 ********************************************************************************************************************************************/
    
    // CONSTRUCTOR
    public PantallaDatosCambioDomicilio() {
        // The base Pantalla is set up before the business interfaces are fetched, so every other
        // constructor can rely on both.
        super();
        
        // Obtenemos instancia de la capa de interfaz
        inicializarInterfaces();
    }

    // CONSTRUCTOR
    public PantallaDatosCambioDomicilio(String tituloParam, AnchorPane panelDisabledParam, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, CambioDomicilio cambioDomicilio) {
        // Chaining to the no-argument constructor guarantees declaracionModeloNegocio and
        // gestorPantallasNegocio are set before any method runs.
        this();

        // The origin string is only stored and returned by getPaqueteOrigen; nothing else in this
        // class reads it.
        paqueteOrigen = tituloParam;
        // Despite the parameter name, this panel is the caller's disabled panel, and cerrar
        // re-enables it when the dialog closes.
        panelEnabled = panelDisabledParam;
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
        // A supplied entity is replaced anyway by the load in cargarPanelPrincipal, and again in
        // cargarPanel.
        this.cambioDomicilio = cambioDomicilio;
     }
    
    // CONSTRUCTOR
    public PantallaDatosCambioDomicilio(String tituloParam, AnchorPane panelDisabledParam, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
        // Same as the five-argument constructor without an entity; cargarPanelPrincipal loads it
        // later.
        this();

        paqueteOrigen = tituloParam;
        panelEnabled = panelDisabledParam;
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
    }
    
    // CONSTRUCTOR
    public PantallaDatosCambioDomicilio(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
        // Leaves paqueteOrigen and panelEnabled null, so cerrar needs panelEnabled set through
        // setParametros before it runs.
        this();

        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
    }
    
    // CONSTRUCTOR
    public PantallaDatosCambioDomicilio(DeclaracionModelo declaracionModelo) {
        // Only the declaration is set; cabeceraDeclaracion must still be supplied, because
        // cargarPanelPrincipal and cargarPanel read its id.
        this();

        this.declaracion = declaracionModelo;
    }

	/**
	 * Positional parameters: origin, disabled panel, header, declaration and entity. Any trailing
	 * ones may be omitted and leave their fields unchanged, so passing two values sets only the
	 * origin and the panel. Class.cast throws ClassCastException on a wrong type. It always raises
	 * flagDescartarListeners, so check-box events are ignored until inicializarPantalla lowers it.
	 */
	@Override
	public void setParametros(Object... parametros) {
		
		if(parametros.length > 0)
			this.paqueteOrigen = String.class.cast(parametros[0]);
		
		if(parametros.length > 1)
			this.panelEnabled = AnchorPane.class.cast(parametros[1]);
		
		if(parametros.length > 2)
			this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[2]);
		
		if(parametros.length > 3)
			this.declaracion = DeclaracionModelo.class.cast(parametros[3]);
		
		if(parametros.length > 4)
			this.cambioDomicilio = CambioDomicilio.class.cast(parametros[4]);
		
		// Keeps check-box listeners quiet until initialisation has finished setting the form
		// programmatically.
		this.flagDescartarListeners = true;
	}

    /** Carga el panel principal y realiza la configuración general */
    public void cargarPanelPrincipal () {
    	
    	// Only IOException from the FXML load is caught here; any other exception propagates to
    	// the caller.
    	try
    	{			
	    	//Cargamos la tabla cambio domicilio
	    	try {
	    		// Failures loading the entity are logged and not rethrown, so the dialog still
	    		// opens with the previous cambioDomicilio, which inicializarPantalla replaces with
	    		// an empty one if it is null.
	    		cambioDomicilio = (CambioDomicilio) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
	    	} catch(Exception e) {
	    		CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
	    	}
	
			// Cargamos el descriptor FXML.
	        FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaDatosCambioDomicilio.fxml"),
	                																  ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

	        // Building the node tree also creates the controller, which every later step reaches
	        // the form's fields through.
	        this.pantallaPrincipal = (AnchorPane) fxmlLoader.load();
	 
			// The controller is only available after load(), so it is read here and not before.
			this.controlador = (PantallaDatosCambioDomicilioControlador) fxmlLoader.getController();
			
			// Cargamos los resources
			this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					   								   "net.ralrarel.yl26036d.recursos.messages", this.declaracion.getIdioma());
					
			// Creamos el dialogo
	        Scene sceneDialogo = new Scene(this.pantallaPrincipal);
	        
	        // Creamos
	        this.stage = new Stage();
	        // JavaFX only accepts style, owner and modality before the stage is first shown, so
	        // they are set here rather than when it is displayed.
	        this.stage.initStyle(StageStyle.UTILITY);
	        this.stage.initOwner(CargaInicial.getOwner());
	        // Application-modal with the startup owner, so the rest of the application cannot be
	        // used while the dialog is open.
	        this.stage.initModality(Modality.APPLICATION_MODAL);
	        this.stage.setResizable(false);
	        this.stage.setTitle("BIZKAIKO FORU ALDUNDIA - DIPUTACIÓN FORAL DE RALRAREL");
	        // The window-close request is consumed and sent to cerrar, so closing with the title
	        // bar also re-enables the caller's panel instead of just hiding the stage.
	        this.stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
					@Override
					public void handle(WindowEvent evento) {
						evento.consume();
						cerrar();
					}
	        	});
	        this.stage.setScene(sceneDialogo);

			// Cargamos la hoja de estilo
			MetodosComunes.cargarCSS(sceneDialogo);
			
			// Añadimos handler para la acción despues de la inicialización del stage
			addInitListener(this.stage, this.pantallaPrincipal);
			// Provincia listeners are attached before the form is filled, so a provincia value
			// loaded from the entity already fills its municipio combo.
			anadirListenerComboProvinciaDAFiscal();
			anadirListenerComboProvinciaDNFiscal();
			anadirListenerComboProvinciaDASocial();
			anadirListenerComboProvinciaDNSocial();
			// Check-box handlers are attached now, but they stay silent because setParametros or
			// inicializarPantalla has raised flagDescartarListeners.
			anadirHandlers();
			
	    }catch(IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
	    }

    }
    
	/** Inicializa la pantalla. */
	@Override
	public Pane inicializarPantalla() {
		
		// The order matters: combos get their items first, so cargarPanel can select stored values
		// in them, and listeners are muted while the form is filled.
		try {
				
			// Cargamos los combos
			cargarCombosPantalla();
			
			// Deshabilitar los listeners
			this.flagDescartarListeners = true;
			
			// Si no hay cambioDomicilio instanciamos una
			if(this.cambioDomicilio == null)
			cambioDomicilio = new CambioDomicilio();
			
			// Inicializamos componentes pantalla
			inicializarComponentesPantalla();
			
			// Habilitar los listeners
			this.flagDescartarListeners = false;
			
			// Mostramos la pantalla como popup
			MetodosComunes.mostrarPopUpYEsperar(this.stage);
			
			// Returned only after mostrarPopUpYEsperar has been called with the stage.
			return this.pantallaPrincipal;
			
		} catch (SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}
	
	/** Inicializar Componentes Pantalla */
	private void inicializarComponentesPantalla() {
		
		// Inicializar los estados iniciales de la pantalla
		inicializarEstadoPantalla();
		// Aniadimos los valores por defecto
		this.hComponentes = this.gestorPantallasNegocio.inicializarPantalla(this, this.pantallaPrincipal, "PANTALLADATOSCAMBIODOMICILIO", ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});
		// Cargamos el panel
		cargarPanel();
		// Configuramos los domicilios
		configurarDomicilios();
	}
	
	/** Inicializar estado pantalla */
	private void inicializarEstadoPantalla() {

		// Si es NIF físico deshabilitar domicilio social
		if(ValidacionesGenericas.esNifFisico(this.declaracion.getDeclarante().getNif()))
			this.controlador.getCheckCambioDomSocial().setDisable(true);
		else
			this.controlador.getCheckCambioDomSocial().setDisable(false);
		
		// Deshabilitar Domicilio Fiscal (DN)
		habilitarDNFiscal(false);
		// Deshabilitar Domicilio Social (DN)
		habilitarDNSocial(false);
	}

	/** Método que carga los datos en el panel  */	
	private void cargarPanel() {
		
		// Keys of this map are the names the screen manager resolves when it binds components to
		// objects: the header, the declarant and the entity.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();

		// Añadir cabecera de declaración
		objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);
		// Añadir declarante
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		
		// Cargar pantalla
		try {			
			// Cargamos entidad
			cambioDomicilio = new CambioDomicilio();
			// If the load below throws PersistenceException, this fresh entity holding only the
			// declaration id and declarant is what gets bound to the form.
			cambioDomicilio.setId(declaracion.getId());
			cambioDomicilio.setDeclarante(declaracion.getDeclarante());
	        // On success the freshly built entity is discarded and replaced by the loaded one.
	        cambioDomicilio = (CambioDomicilio) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch(PersistenceException e) {
    		CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
		
		// Añadir cambioDomicilio
		objetosDeclaracion.put("CambioDomicilio", this.cambioDomicilio);
				
		// Cargamos la pantalla
		gestorPantallasNegocio.cargarPantalla(pantallaPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
	}
    
	/** Método que gestiona las acciones a realizar para grabar la declaración.*/
	public boolean grabarDeclaracion() {
		
		/// Limpiamos la lista de errores
		ListaErrores.vaciarLista();
		
		// Volcamos el formulario
		this.cambioDomicilio = CambioDomicilio.class.cast((this.declaracionModeloNegocio.volcarFormulario(this, this.pantallaPrincipal, this.hComponentes, this.cambioDomicilio)));
		// The declaration id, not the header id, is the key the entity is saved under.
		long id = this.declaracion.getId();
		// Añadimos los objetos
		this.cambioDomicilio.setDeclarante(this.declaracion.getDeclarante());
		// Language, model, exercise and period are copied from the declaration so the saved entity
		// matches it whatever the form contained.
		this.cambioDomicilio.setIdioma(this.declaracion.getIdioma());
		this.cambioDomicilio.setModelo(this.declaracion.getModelo());
		this.cambioDomicilio.setEjercicio(this.declaracion.getEjercicio());
		this.cambioDomicilio.setPeriodo(this.declaracion.getPeriodo());
		
		// Validar los datos
		List<ValidationError> aErrores = this.declaracionModeloNegocio.validarPantalla(this, this.cambioDomicilio, declaracion, mensajes, true);
		
		// Mostramos los errores
		if(this.declaracionModeloNegocio.gestionErrores(this.pantallaPrincipal, (ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLADATOSCAMBIODOMICILIO", mensajes, false)) {
			
			// Grabamos la entidad
	        try {
	        	// Only after a successful save is the error label cleared and the dialog closed,
	        	// so a persistence failure leaves the user's input on screen.
	        	this.declaracionModeloNegocio.grabar(this, cambioDomicilio, id);
				controlador.getLabelMensajeError().setText("");

	        	// Cerramos la pantalla
	        	cerrar();
	        	
	        	return true;
	        	
			} catch (PersistenceException e) {
	    		CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
	    		
	    		// The PersistenceException is logged but not shown; the dialog stays open and the
	    		// caller sees false.
	    		return false;
			}
		} else {
			
			// Picks the label text when gestionErrores refuses to continue. If any error is of
			// type ERROR_CAMPO_OBLIGATORIO, one generic "all fields required" message wins;
			// otherwise the first error's own text is shown. For example, errors [format,
			// required] give the generic message, and [format] gives the format text.
			String mensajeError = "";
			for(ValidationError error : aErrores)
			if(error.getTypeError().equalsIgnoreCase("ERROR_CAMPO_OBLIGATORIO")) {
				mensajeError = mensajes.obtenerMensajePorCodigo("error.todosCamposObligatorios");
				break;
			}
			
			// Reached only when no required-field error was found, so the first error in the list
			// supplies the message.
			if(MetodosComunes.esVacio(mensajeError))
				mensajeError = aErrores.get(0).getErrorText();
			controlador.getLabelMensajeError().setText(mensajeError);
		}
		
		// Both the validation-failed path and the fallthrough return false, telling the caller
		// nothing was saved.
		return false;
	}

	/** Método realiza las acciones necesarias para cerrar la pantalla. */
    public void cerrar () {
    	
    	// Habilitamos la pantalla
        this.panelEnabled.setDisable(false);
        // Cerramos stage
        this.stage.close();
    }

	/** Devuelve la cabecera de la declaración */
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		// Header passed in through a constructor or setParametros, returned unchanged.
		return this.cabeceraDeclaracion;
	}
	
	/** Devuelve la declaración  */
	public DeclaracionModelo getDeclaracion() {
		// Declaration used as the source of language, model, exercise and period when saving.
		return this.declaracion;
	}

	/** Devuelve el texto del paquete origen */
	public String getPaqueteOrigen() {
		// Returns whatever origin was stored; this class only keeps it.
		return this.paqueteOrigen;
	}

	/** Setter del paquete origen */
	public void setPaqueteOrigen(String paqueteOrigen) {
		// Overwrites the origin value set by the constructor or setParametros.
		this.paqueteOrigen = paqueteOrigen;
	}

	/** Método que limpia todos los componentes de la pantalla. */
	@Override
	public void limpiarPantalla() {
		// Delegates clearing to the screen manager, which walks the loaded panel's components.
		this.gestorPantallasNegocio.limpiarPantalla(this.pantallaPrincipal);
	}
	
	/** Método que permite obtener la respuesta de la pantalla */
	@Override
	public Object getRespuesta() {
		// This dialog never produces a response object; callers get the result of saving from
		// grabarDeclaracion's return value.
		return null;
	}

	/** Procesa el evento lostFocus */
	public void lostFocus(Node componente) {
		// The component argument is ignored: any focus loss recomputes which blocks are editable,
		// and with "S" selected it copies the fiscal address into the social one again.
		configurarDomicilios();
	}
	
	@Override
	public Pane getPanel() {
		// Null until cargarPanelPrincipal has loaded the FXML.
		return pantallaPrincipal;
	}

	@Override
	public void refrescarPantalla() {
		
	}

	@Override
	public void configurarBarraTitulo() {
		// Needs mensajes, so it can only run after cargarPanelPrincipal.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.cambioDomicilio.titulo"));
	
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		// Configures the shared title-bar buttons through a new manager, using a placeholder event
		// source.
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}
	
	/********************************************************************************************************************************************
	 **********																												******************
	 **********								METODOS PRIVADOS																******************
	 **********																												******************
	 ********************************************************************************************************************************************/
	
	/** Método para inicializar las interfaces de negocio */
	private void inicializarInterfaces() {
		
		// Inicializa la interfaz del gestor de pantallas de la capa de negocio
		this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio(); 
		// Inicializar la interfaz de negocio
		this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}
	
	/** Acción a ejecutar al elegir un valor en el combo de provincia del domicilio fiscal */
	public void anadirListenerComboProvinciaDAFiscal() {
		// Fires on every value change, including the null that clearSelection produces; the null
		// check skips those so no municipio query is built without a provincia.
		controlador.getComboDomFiscalDAProvincia().valueProperty().addListener(new ChangeListener<ComboClave>(){
			@Override
			public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {
				// The provincia combo must hold integer keys, because
				// cargarComboMunicipiosDAFiscal casts the selection to ComboClaveInt.
				if (controlador.getComboDomFiscalDAProvincia().getSelectionModel().getSelectedItem() != null) {
					
					// Comprobar si el campo municipio está desabilitado
					if(controlador.getComboDomFiscalDAMunicipio().isDisable()) {
						
						// Habilidar combo municipio
						controlador.getComboDomFiscalDAMunicipio().setDisable(false);
					}
					
					// Cargamos el combo municipio
					cargarComboMunicipiosDAFiscal();
				}
			}
		});		
	}
	
	/** Acción a ejecutar al elegir un valor en el combo de provincia del domicilio fiscal */
	public void anadirListenerComboProvinciaDNFiscal() {
		// Same as the DA fiscal listener, but cargarComboMunicipiosDNFiscal disables the municipio
		// combo again after enabling it here.
		controlador.getComboDomFiscalDNProvincia().valueProperty().addListener(new ChangeListener<ComboClave>(){
			@Override
			public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {
				// A cleared selection (null) leaves the municipio list and its enabled state
				// untouched.
				if (controlador.getComboDomFiscalDNProvincia().getSelectionModel().getSelectedItem() != null) {
					
					// Comprobar si el campo municipio está desabilitado
					if(controlador.getComboDomFiscalDNMunicipio().isDisable()) {
						
						// Habilidar combo municipio
						controlador.getComboDomFiscalDNMunicipio().setDisable(false);
					}
					
					// Cargamos el combo municipio
					cargarComboMunicipiosDNFiscal();
				}
			}
		});		
	}
	
	/** Acción a ejecutar al elegir un valor en el combo de provincia del domicilio social */
	public void anadirListenerComboProvinciaDASocial() {
		// Also fired when copiarDatosFiscalASocial selects a provincia, which reloads the social
		// municipios before that method copies the municipio index.
		controlador.getComboDomSocialDAProvincia().valueProperty().addListener(new ChangeListener<ComboClave>(){
			@Override
			public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {
				// Skips the null value produced by clearing, for example in vaciarDatosSocial.
				if (controlador.getComboDomSocialDAProvincia().getSelectionModel().getSelectedItem() != null) {
					
					// Comprobar si el campo municipio está desabilitado
					if(controlador.getComboDomSocialDAMunicipio().isDisable()) {
						
						// Habilidar combo municipio
						controlador.getComboDomSocialDAMunicipio().setDisable(false);
					}
					
					// Cargamos el combo municipio
					cargarComboMunicipiosDASocial();
				}
			}
		});		
	}
	
	/** Acción a ejecutar al elegir un valor en el combo de provincia del domicilio social */
	public void anadirListenerComboProvinciaDNSocial() {
		// Also fired when gestionarEvento selects the stored social provincia, which fills the
		// municipio list that the same method searches right after.
		controlador.getComboDomSocialDNProvincia().valueProperty().addListener(new ChangeListener<ComboClave>(){
			@Override
			public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {
				// Skips nulls from clearSelection; a real provincia reloads the DN social
				// municipios, which end up disabled.
				if (controlador.getComboDomSocialDNProvincia().getSelectionModel().getSelectedItem() != null) {
					
					// Comprobar si el campo municipio está desabilitado
					if(controlador.getComboDomSocialDNMunicipio().isDisable()) {
						
						// Habilidar combo municipio
						controlador.getComboDomSocialDNMunicipio().setDisable(false);
					}
					
					// Cargamos el combo municipio
					cargarComboMunicipiosDNSocial();
				}
			}
		});		
	}
	
	/** Cargamos el combo de municipios del domicilio fiscal */
	public void cargarComboMunicipiosDAFiscal(){
		// Builds a single filter: CODIGO_PROVINCIA equal to the selected provincia code; with code
		// 48, for example, only that provincia's municipios are requested.
		ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		ArrayList<Integer> aValores = new ArrayList<Integer>();
		
		// Caller must guarantee a selected provincia; the listeners check this before calling.
		aValores.add(((ComboClaveInt)controlador.getComboDomFiscalDAProvincia().getSelectionModel().getSelectedItem()).getCodigo());
		aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));

		ComboBoxBila comboMunicipios = controlador.getComboDomFiscalDAMunicipio();
		// The loader's returned combo replaces the local reference; the field
		// comboMunicipiosDAFiscal is not reassigned here.
		comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipiosDAFiscal, aCondiciones, false);
		// Selecting the first item and then clearing it leaves the freshly loaded list with no
		// municipio chosen, so a stale value from the previous provincia never remains.
		comboMunicipios.getSelectionModel().select(0);
		comboMunicipios.getSelectionModel().clearSelection();
	}
	
	/** Cargamos el combo de municipios del domicilio fiscal */
	public void cargarComboMunicipiosDNFiscal(){
		// Same filter-by-provincia query as the DA version, for the DN fiscal block.
		ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		ArrayList<Integer> aValores = new ArrayList<Integer>();
		
		aValores.add(((ComboClaveInt)controlador.getComboDomFiscalDNProvincia().getSelectionModel().getSelectedItem()).getCodigo());
		aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));

		ComboBoxBila comboMunicipios = controlador.getComboDomFiscalDNMunicipio();
		comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipiosDNFiscal, aCondiciones, false);
		// Leaves the list loaded but unselected, as in the DA version.
		comboMunicipios.getSelectionModel().select(0);
		comboMunicipios.getSelectionModel().clearSelection();
		
		// Unlike the DA versions, the DN municipio combo is left disabled after loading,
		// overriding the enable done by its listener.
		controlador.getComboDomFiscalDNMunicipio().setDisable(true);
	}
	
	/** Cargamos el combo de municipios del domicilio social */
	public void cargarComboMunicipiosDASocial(){
		// Provincia-filtered query for the DA social municipios; also reached through
		// copiarDatosFiscalASocial when it selects a provincia.
		ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		ArrayList<Integer> aValores = new ArrayList<Integer>();
		
		aValores.add(((ComboClaveInt)controlador.getComboDomSocialDAProvincia().getSelectionModel().getSelectedItem()).getCodigo());
		aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));

		ComboBoxBila comboMunicipios = controlador.getComboDomSocialDAMunicipio();
		// The loaded items must keep the same order as the fiscal list for the index copy in
		// copiarDatosFiscalASocial to pick the same municipio.
		comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipiosDASocial, aCondiciones, false);
		comboMunicipios.getSelectionModel().select(0);
		comboMunicipios.getSelectionModel().clearSelection();
	}
	
	/** Cargamos el combo de municipios del domicilio social */
	public void cargarComboMunicipiosDNSocial(){
		// Provincia-filtered query for the DN social municipios, reached when gestionarEvento
		// selects a stored provincia.
		ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		ArrayList<Integer> aValores = new ArrayList<Integer>();
		
		aValores.add(((ComboClaveInt)controlador.getComboDomSocialDNProvincia().getSelectionModel().getSelectedItem()).getCodigo());
		aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));

		ComboBoxBila comboMunicipios = controlador.getComboDomSocialDNMunicipio();
		// Must finish before gestionarEvento searches comboMunicipiosDNSocial for the stored
		// municipio code.
		comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipiosDNSocial, aCondiciones, false);
		comboMunicipios.getSelectionModel().select(0);
		comboMunicipios.getSelectionModel().clearSelection();
		
		// Left disabled, matching the disable gestionarEvento applies after selecting the stored
		// municipio.
		controlador.getComboDomSocialDNMunicipio().setDisable(true);
	}
	
	/** Carga los combos de la pantalla */
	public void cargarCombosPantalla() {
		
		// The fields first take the controller's combos so the loaders below receive the real FXML
		// components.
		this.comboProvinciasDAFiscal = controlador.getComboDomFiscalDAProvincia();
		this.comboMunicipiosDAFiscal = controlador.getComboDomFiscalDAMunicipio();
		this.comboSiglasViaDAFiscal = controlador.getComboDomFiscalDASiglas();
		this.comboProvinciasDNFiscal = controlador.getComboDomFiscalDNProvincia();
		this.comboMunicipiosDNFiscal = controlador.getComboDomFiscalDNMunicipio();
		this.comboSiglasViaDNFiscal = controlador.getComboDomFiscalDNSiglas();
		
		// Provincia fiscal (DA)
		this.comboProvinciasDAFiscal = MetodosComunes.cargarComboProvincias(comboProvinciasDAFiscal, opcionesComboProvinciasDAFiscal, true);
		
		// Combo de siglas
		this.comboSiglasViaDAFiscal = MetodosComunes.cargarCombosSiglasVia(comboSiglasViaDAFiscal, opcionesComboSiglasViaDAFiscal, true);
		
		// Provincia fiscal (DN)
		this.comboProvinciasDNFiscal = MetodosComunes.cargarComboProvincias(comboProvinciasDNFiscal, opcionesComboProvinciasDNFiscal, true);
		
		// Social combos follow the same pattern; municipios are not loaded here, only once a
		// provincia is chosen.
		this.comboProvinciasDASocial = controlador.getComboDomSocialDAProvincia();
		this.comboMunicipiosDASocial = controlador.getComboDomSocialDAMunicipio();
		this.comboSiglasViaDASocial = controlador.getComboDomSocialDASiglas();
		this.comboProvinciasDNSocial = controlador.getComboDomSocialDNProvincia();
		this.comboMunicipiosDNSocial = controlador.getComboDomSocialDNMunicipio();
		this.comboSiglasViaDNSocial = controlador.getComboDomSocialDNSiglas();
		
		// Provincia social (DA)
		this.comboProvinciasDASocial = MetodosComunes.cargarComboProvincias(comboProvinciasDASocial, opcionesComboProvinciasDASocial, true);
		
		// Combo de siglas
		this.comboSiglasViaDASocial = MetodosComunes.cargarCombosSiglasVia(comboSiglasViaDASocial, opcionesComboSiglasViaDASocial, true);
		
		// Provincia social (DN)
		this.comboProvinciasDNSocial = MetodosComunes.cargarComboProvincias(comboProvinciasDNSocial, opcionesComboProvinciasDNSocial, true);
	}
	
	/** Habilita el domicilio fiscal (DA) */
	private void habilitarDAFiscal(boolean enable) {
		
		// Each field's disabled state is the inverse of enable; the provincia and municipio combos
		// are toggled together with the text fields.
		controlador.getComboDomFiscalDASiglas().setDisable(!enable);
		controlador.getTextoDomFiscalDAVia().setDisable(!enable);
		controlador.getTextoDomFiscalDANum().setDisable(!enable);
		controlador.getTextoDomFiscalDALetra().setDisable(!enable);
		controlador.getTextoDomFiscalDAPiso().setDisable(!enable);
		controlador.getTextoDomFiscalDAMano().setDisable(!enable);
		controlador.getTextoDomFiscalDATelefono().setDisable(!enable);
		controlador.getComboDomFiscalDAProvincia().setDisable(!enable);
		controlador.getComboDomFiscalDAMunicipio().setDisable(!enable);
		controlador.getTextoDomFiscalDACodPostal().setDisable(!enable);
	}
	
	/** Habilita el domicilio fiscal (DN) */
	private void habilitarDNFiscal(boolean enable) {
		
		// Called with false from inicializarEstadoPantalla, so the DN fiscal block starts
		// read-only.
		controlador.getComboDomFiscalDNSiglas().setDisable(!enable);
		controlador.getTextoDomFiscalDNVia().setDisable(!enable);
		controlador.getTextoDomFiscalDNNum().setDisable(!enable);
		controlador.getTextoDomFiscalDNLetra().setDisable(!enable);
		controlador.getTextoDomFiscalDNPiso().setDisable(!enable);
		controlador.getTextoDomFiscalDNMano().setDisable(!enable);
		controlador.getTextoDomFiscalDNTelefono().setDisable(!enable);
		controlador.getComboDomFiscalDNProvincia().setDisable(!enable);
		controlador.getComboDomFiscalDNMunicipio().setDisable(!enable);
		controlador.getTextoDomFiscalDNCodPostal().setDisable(!enable);
	}
	
	/** Habilita el domicilio social (DA) */
	private void habilitarDASocial(boolean enable) {
		
		// Driven by configurarDomicilios: editable only when the social Yes/No control holds "N".
		controlador.getComboDomSocialDASiglas().setDisable(!enable);
		controlador.getTextoDomSocialDAVia().setDisable(!enable);
		controlador.getTextoDomSocialDANum().setDisable(!enable);
		controlador.getTextoDomSocialDALetra().setDisable(!enable);
		controlador.getTextoDomSocialDAPiso().setDisable(!enable);
		controlador.getTextoDomSocialDAMano().setDisable(!enable);
		controlador.getTextoDomSocialDATelefono().setDisable(!enable);
		controlador.getComboDomSocialDAProvincia().setDisable(!enable);
		controlador.getComboDomSocialDAMunicipio().setDisable(!enable);
		controlador.getTextoDomSocialDACodPostal().setDisable(!enable);
	}
	
	/** Habilita el domicilio social (DN) */
	private void habilitarDNSocial(boolean enable) {
		
		// Called with false at start-up, so the DN social block is only ever filled
		// programmatically, from the stored DomicilioSocial.
		controlador.getComboDomSocialDNSiglas().setDisable(!enable);
		controlador.getTextoDomSocialDNVia().setDisable(!enable);
		controlador.getTextoDomSocialDNNum().setDisable(!enable);
		controlador.getTextoDomSocialDNLetra().setDisable(!enable);
		controlador.getTextoDomSocialDNPiso().setDisable(!enable);
		controlador.getTextoDomSocialDNMano().setDisable(!enable);
		controlador.getTextoDomSocialDNTelefono().setDisable(!enable);
		controlador.getComboDomSocialDNProvincia().setDisable(!enable);
		controlador.getComboDomSocialDNMunicipio().setDisable(!enable);
		controlador.getTextoDomSocialDNCodPostal().setDisable(!enable);
	}
	
	/** Comprueba que el domicilio fiscal esté cumplimentado */
	private boolean domicilioFiscalCumplimentado() {
		// Starts as "empty" and becomes "not empty" as soon as any one of the seven text fields
		// fails MetodosComunes.esVacioOCero; provincia, municipio and siglas combos are not
		// considered.
		boolean booVacio = true;
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomFiscalDAVia().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomFiscalDANum().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomFiscalDALetra().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomFiscalDAPiso().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomFiscalDAMano().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomFiscalDATelefono().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomFiscalDACodPostal().getText())) {
			booVacio = false;
		}
		
		// True when at least one DA fiscal text field holds a value, so a lone telephone number is
		// enough.
		return !booVacio;
	}
	
	/** Comprueba que el domicilio Social esté cumplimentado */
	private boolean domicilioSocialCumplimentado() {
		// Same rule as domicilioFiscalCumplimentado, applied to the DA social text fields.
		boolean booVacio = true;
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomSocialDAVia().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomSocialDANum().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomSocialDALetra().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomSocialDAPiso().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomSocialDAMano().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomSocialDATelefono().getText())) {
			booVacio = false;
		}
		
		if(!MetodosComunes.esVacioOCero(controlador.getTextoDomSocialDACodPostal().getText())) {
			booVacio = false;
		}
		
		// True when any DA social text field holds a value.
		return !booVacio;
	}
	
	/** Añadimos un listener a todos los checks cuyo getter del controlador empiece por getCheck */
	private void anadirHandlers(){
		
		// Obtenemos la lista de métodos de controlador que comiencen por getCheck
		Stream.of(controlador.getClass().getMethods())
			.filter(metodo -> metodo.getName().startsWith("getCheck"))
			.forEach(metodo -> {
				// Obtenemos el componente check de cada método
				try {					
					// The getCheckSN test must come first, because those names also start with
					// getCheck and return a ChecksControl, not a CheckBoxBila.
					if (metodo.getName().startsWith("getCheckSN")) {
						// Obtenemos componente
						ChecksControl checkBoxSiNo = (ChecksControl)metodo.invoke(controlador);

						// Aniadimos el evento al check Si
						CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
						// Each Si/No box gets two listeners: one passes the inner CheckBox and one
						// passes the whole ChecksControl, so a single click produces two
						// gestionarEvento calls.
						checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkSi));
						// Passing the ChecksControl lets gestionarEvento compare it by identity
						// with controller getters such as getCheckSNDomSocial.
						checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkBoxSiNo));
						
						// Aniadimos el evento al check No
						CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
						// The No box is wired the same way as Si, so toggling either side triggers
						// both calls.
						checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkNo));
						// Together with the Si listener this sends the ChecksControl once per
						// changed box; since Si and No may both change, that can happen more than
						// once per click.
						checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkBoxSiNo));
					}else if (metodo.getName().startsWith("getCheck")) {
						// Obtenemos componente
						CheckBoxBila checkBox = (CheckBoxBila)metodo.invoke(controlador);
						// Aniadimos el evento de control de valor cambiado
						checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkBox));
					}

				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
					// A failing reflective call is logged and the stream goes on with the
					// remaining getters, so one bad getter leaves only that check without a
					// listener.
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
		});
	}
	
	/** Accion a realizar al hacer click en un control check box */
	private void gestionarEvento(Node componente) {

		// Comprobar si los listeners están habilitados
		if(!this.flagDescartarListeners)
		{
			// Activamos flag
			this.flagDescartarListeners = true;
			
			// Components are compared by identity with the controller's getters; any other check
			// falls through to configurarDomicilios alone.
			if (componente == controlador.getCheckCambioDomFiscal()) {
	
				this.declaracion.getDeclarante();
				
				// Si se deselecciona el cambio de domicilio
				if(!controlador.getCheckCambioDomFiscal().isSelected()) {
			
					// Vaciar domicilio fiscal
					vaciarDatosFiscal();

					// Obtenemos la opción de cambio de domicilio social
					String strCambioDomicilioSocial = controlador.getCheckSNDomSocial().getValue();
					
					// With the social option "S" or empty, the social block mirrors or depends on
					// the fiscal one, so it is emptied too; with "N" the user's own social address
					// is kept.
					if(!"N".equalsIgnoreCase(strCambioDomicilioSocial))
					{
						// Vaciar domicilio social
						vaciarDatosSocial();
					}
				}
				
			} else if (componente == controlador.getCheckCambioDomSocial()) {
				
				// The stored social address is fetched on every toggle of this check, whether it
				// is being selected or cleared.
				DomicilioSocial domicilioSocial = new DomicilioSocial();
				try {
					// Looked up by the header id; the result may be null, in which case the DN
					// fields are left as they are.
					domicilioSocial = (DomicilioSocial) declaracionModeloNegocio.cargarDomicilioSocial(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
	
					// Selected means "show the registered social address" in the DN block;
					// deselected empties both social blocks.
					if(controlador.getCheckCambioDomSocial().isSelected()) {
						if(domicilioSocial!=null) {
							controlador.getTextoDomSocialDNVia().setText(domicilioSocial.getVia());
							controlador.getTextoDomSocialDNNum().setText(domicilioSocial.getNumero());
							controlador.getTextoDomSocialDNLetra().setText(domicilioSocial.getLetra());
							controlador.getTextoDomSocialDNPiso().setText(domicilioSocial.getPiso());
							controlador.getTextoDomSocialDNMano().setText(domicilioSocial.getMano());
							controlador.getTextoDomSocialDNTelefono().setText(domicilioSocial.getTelefono());
							controlador.getTextoDomSocialDNCodPostal().setText(domicilioSocial.getCodPostal());
							
							// Cargamos combo Provincia
							for(int j=0; j < this.comboProvinciasDNSocial.getItems().size(); j++) {
								// Selecting the provincia first matters: its listener loads the DN
								// municipio list that the next loop searches, and this happens
								// even while flagDescartarListeners is raised.
								if(((ComboClaveInt)this.comboProvinciasDNSocial.getItems().get(j)).getCodigo() == domicilioSocial.getCodProv()) {
									this.comboProvinciasDNSocial.getSelectionModel().select(j);
									break;
								}
							}
							
							// Cargamos combo Municipio
							for(int k=0; k < this.comboMunicipiosDNSocial.getItems().size(); k++) {
								// Matches on the integer municipio code; if no item matches, no
								// municipio is selected and the combo's disabled state is left
								// unchanged.
								if(((ComboClaveInt)this.comboMunicipiosDNSocial.getItems().get(k)).getCodigo() == domicilioSocial.getCodMuni()) {
									this.comboMunicipiosDNSocial.getSelectionModel().select(k);

									// Re-applies the disable after the selection, keeping the DN
									// municipio read-only.
									controlador.getComboDomSocialDNMunicipio().setDisable(true);										
									break;
								}
							}
							
							// Cargamos combo Siglas							
							for(int l=0; l < this.comboSiglasViaDNSocial.getItems().size(); l++) {
								// Siglas codes are strings compared ignoring case, so a stored
								// lower-case code still matches an upper-case item.
								if(((ComboClaveString)this.comboSiglasViaDNSocial.getItems().get(l)).getCodigo().equalsIgnoreCase(domicilioSocial.getSiglasVia())) {
									this.comboSiglasViaDNSocial.getSelectionModel().select(l);
									break;
								}
							}
						}
					}
					else {
						// Vaciar domicilio social
						vaciarDatosSocial();					
					}
				} catch (PersistenceException e) {
					// A persistence failure is shown to the user and the check is cleared;
					// configurarDomicilios still runs.
					controlador.getCheckCambioDomSocial().setSelected(false);
					MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
				}
			}
	
			
			// Configuramos los domicilios
			configurarDomicilios();
		
			// Desactivamos flag
			this.flagDescartarListeners = false;
		}
	}
	
	/** Habilita los domicilios en caso necesario */
	private void configurarDomicilios() {
		
		// Habilitar domicilio fiscal
		habilitarDAFiscal(controlador.getCheckCambioDomFiscal().isSelected());
		
		// Obtenemos la opción de cambio de domicilio social
		String strCambioDomicilioSocial = controlador.getCheckSNDomSocial().getValue();
			
		// Habilitar domicilio social
		habilitarDASocial("N".equalsIgnoreCase(strCambioDomicilioSocial));
		
		// An empty Yes/No value means no choice yet, so any social data is wiped unless the social
		// change check is ticked; "S" keeps the social block as a copy of the fiscal one; "N"
		// leaves it editable and untouched.
		if(MetodosComunes.esVacio(strCambioDomicilioSocial) && !controlador.getCheckCambioDomSocial().isSelected()) {
			vaciarDatosSocial();
		} else if("S".equalsIgnoreCase(strCambioDomicilioSocial)) {
			copiarDatosFiscalASocial();
		}
	}
	
	/** Vacía los datos del domicilio fiscal */
	private void vaciarDatosFiscal() {

		// Domicilio fiscal (DA)
		this.comboSiglasViaDAFiscal.getSelectionModel().select(0);
		// The siglas combo is first set to index 0 and then cleared, so it always ends with no
		// selection.
		controlador.getComboDomFiscalDASiglas().getSelectionModel().clearSelection();
		controlador.getTextoDomFiscalDAVia().setText("");
		controlador.getTextoDomFiscalDANum().setText("");
		controlador.getTextoDomFiscalDALetra().setText("");
		controlador.getTextoDomFiscalDAPiso().setText("");
		controlador.getTextoDomFiscalDAMano().setText("");
		controlador.getTextoDomFiscalDATelefono().setText("");
		
		// Clearing the provincia fires its listener with null, which is ignored, so the municipio
		// items stay loaded but unselected.
		controlador.getComboDomFiscalDAProvincia().getSelectionModel().clearSelection();
		controlador.getComboDomFiscalDAMunicipio().getSelectionModel().clearSelection();
		controlador.getTextoDomFiscalDACodPostal().setText("");
		
		// Domicilio fiscal (DN)
		this.comboSiglasViaDNFiscal.getSelectionModel().select(0);
		// The DN fiscal block is cleared the same way, even though it is never editable.
		controlador.getComboDomFiscalDNSiglas().getSelectionModel().clearSelection();
		controlador.getTextoDomFiscalDNVia().setText("");
		controlador.getTextoDomFiscalDNNum().setText("");
		controlador.getTextoDomFiscalDNLetra().setText("");
		controlador.getTextoDomFiscalDNPiso().setText("");
		controlador.getTextoDomFiscalDNMano().setText("");
		controlador.getTextoDomFiscalDNTelefono().setText("");
		
		controlador.getComboDomFiscalDNProvincia().getSelectionModel().clearSelection();
		controlador.getComboDomFiscalDNMunicipio().getSelectionModel().clearSelection();
		controlador.getTextoDomFiscalDNCodPostal().setText("");
	}
	
	/** Vacía los datos del domicilio Social */
	private void vaciarDatosSocial() {

		// Domicilio social (DA)
		this.comboSiglasViaDASocial.getSelectionModel().select(0);
		// Same select-then-clear sequence as the fiscal siglas, ending with no social siglas
		// chosen.
		controlador.getComboDomSocialDASiglas().getSelectionModel().clearSelection();
		controlador.getTextoDomSocialDAVia().setText("");
		controlador.getTextoDomSocialDANum().setText("");
		controlador.getTextoDomSocialDALetra().setText("");
		controlador.getTextoDomSocialDAPiso().setText("");
		controlador.getTextoDomSocialDAMano().setText("");
		controlador.getTextoDomSocialDATelefono().setText("");
		
		// The null value from clearing is skipped by the provincia listener, leaving the municipio
		// list loaded.
		controlador.getComboDomSocialDAProvincia().getSelectionModel().clearSelection();
		controlador.getComboDomSocialDAMunicipio().getSelectionModel().clearSelection();
		controlador.getTextoDomSocialDACodPostal().setText("");
		
		// Domicilio social (DN)
		this.comboSiglasViaDNSocial.getSelectionModel().select(0);
		// DN social data loaded by gestionarEvento is wiped here too, so unchecking, or an empty
		// Yes/No value with the check unticked, removes it.
		controlador.getComboDomSocialDNSiglas().getSelectionModel().clearSelection();
		controlador.getTextoDomSocialDNVia().setText("");
		controlador.getTextoDomSocialDNNum().setText("");
		controlador.getTextoDomSocialDNLetra().setText("");
		controlador.getTextoDomSocialDNPiso().setText("");
		controlador.getTextoDomSocialDNMano().setText("");
		controlador.getTextoDomSocialDNTelefono().setText("");
		
		controlador.getComboDomSocialDNProvincia().getSelectionModel().clearSelection();
		controlador.getComboDomSocialDNMunicipio().getSelectionModel().clearSelection();
		controlador.getTextoDomSocialDNCodPostal().setText("");
	}
	
	/** Copia el domicilio fiscal en el social */
	private void copiarDatosFiscalASocial() {
		
		// Copiamos vía domicilio fiscal en social
		controlador.getTextoDomSocialDAVia().setText(controlador.getTextoDomFiscalDAVia().getText());
		// The text fields are copied one to one; the combos below are copied by selected index,
		// not by key.
		controlador.getTextoDomSocialDANum().setText(controlador.getTextoDomFiscalDANum().getText());
		controlador.getTextoDomSocialDALetra().setText(controlador.getTextoDomFiscalDALetra().getText());
		controlador.getTextoDomSocialDAPiso().setText(controlador.getTextoDomFiscalDAPiso().getText());
		controlador.getTextoDomSocialDAMano().setText(controlador.getTextoDomFiscalDAMano().getText());
		controlador.getTextoDomSocialDATelefono().setText(controlador.getTextoDomFiscalDATelefono().getText());
		
		// The postal code is copied last among the text fields, before the combo selections.
		controlador.getTextoDomSocialDACodPostal().setText(controlador.getTextoDomFiscalDACodPostal().getText());
		
		// Recorremos combo provincia fiscal
		for(int j=0; j < this.comboProvinciasDAFiscal.getItems().size(); j++) {
			
			// Localizamos el elemento marcado
			if(this.comboProvinciasDAFiscal.getSelectionModel().isSelected(j)) {
				
				// Copiamos el valor
				this.comboProvinciasDASocial.getSelectionModel().select(j);
				// Relies on both provincia combos holding the same items in the same order.
				// Selecting index j fires the social provincia listener, which reloads the social
				// municipios for that provincia.
				break;
			}
		}
		
		// Recorremos combo municipio fiscal
		for(int k=0; k < this.comboMunicipiosDAFiscal.getItems().size(); k++) {
			
			// Localizamos el elemento marcado
			if(this.comboMunicipiosDAFiscal.getSelectionModel().isSelected(k)) {
				
				// Copiamos el valor
				this.comboMunicipiosDASocial.getSelectionModel().select(k);						
				// After the municipio index is copied, the social DA municipio combo is disabled,
				// since it mirrors the fiscal one.
				controlador.getComboDomSocialDAMunicipio().setDisable(true);										
				// If no fiscal municipio is selected, the loop ends without touching the social
				// municipio, which keeps whatever the reload left: no selection.
				break;
			}
		}
		
		// Recorremos combo siglas fiscal
		for(int l=0; l < this.comboSiglasViaDAFiscal.getItems().size(); l++) {
			
			// Localizamos el elemento marcado
			if(this.comboSiglasViaDAFiscal.getSelectionModel().isSelected(l)) {
				
				// Copiamos el valor
				this.comboSiglasViaDASocial.getSelectionModel().select(l);
				// If no fiscal siglas is selected, the social siglas selection is left as it was.
				break;
			}
		}
	}
}
