/*
 * Builds and drives a JavaFX form for the premises attached to one activity of a declaration,
 * loading its layout from PantallaDatosLocales.fxml and reading and writing one ActividadLocales
 * record. The caller supplies the cabecera, declaration, activity, ActividadLocales and
 * Circunstancia through a constructor or setParametros. It then calls cargarPanelPrincipal to load
 * the layout, controller, messages and listeners, and after that inicializarPantalla to fill the
 * combos, set which fields are enabled and load the stored values. Every cause checkbox and
 * affectation radio listener ends in gestionarEvento, which keeps the choices exclusive and
 * re-runs inicializarEstadoPantalla so field states follow the selection. grabar copies the form
 * back into ActividadLocales, validates it and persists it only when the error handling lets it go
 * ahead.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales;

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
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.ItemTablaSeleccionBila;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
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
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.validacion.ValidacionesActividad;

public class PantallaDatosLocales extends Pantalla  {
	
	/**
	 * Root pane created from the FXML. It is returned by getPanel and inicializarPantalla, and
	 * handed to the shared screen manager for loading, clearing and showing errors.
	 */
	private AnchorPane panelPrincipal;
	private String paqueteOrigen;
	/**
	 * Must be set before inicializarPantalla, which reads its period and exercise ids.
	 */
	private CabeceraDeclaracion cabeceraDeclaracion;
	/**
	 * Must be set before cargarPanelPrincipal, which writes the application language into it and
	 * then builds the message bundle from that language.
	 */
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private PantallaDatosLocalesControlador controlador;
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Component map returned by gestorPantallasNegocio.inicializarPantalla for
	 * "PANTALLADATOSLOCALES". cargarPanel reuses it to load values into the form, and
	 * grabarDeclaracion reuses it to copy them back.
	 */
	private Map<String, HashMap<String,String>> hComponentes;
	/**
	 * Language code of the application locale, set in cargarPanelPrincipal before cargarListas, so
	 * the usage descriptions are taken in that language.
	 */
	private String idioma;
	private DatosCabecera datosCabecera;
	
	private ComboBoxBila comboProvincias;
	/**
	 * Option lists handed to the MetodosComunes combo loaders together with their combos.
	 */
	private ObservableList<ComboClave> opcionesComboProvincias;
	private ComboBoxBila comboMunicipios;
	private ObservableList<ComboClave> opcionesComboMunicipios;
	private ComboBoxBila comboSiglasVia;
	private ObservableList<ComboClave> opcionesComboSiglasVia;
	
	private TextFieldBila textoPais;
	private TextFieldBila textoProvincia;
	private TextFieldBila textoMunicipio;
	
	/**
	 * Code and description pairs for usages, built by cargarListas. The usage code focus listener
	 * and cargarPanel look codes up here, and the selection popup shows this list.
	 */
	private ArrayList<ItemTablaSeleccionBila> listaUsos;
	

	/**
	 * Shared by the Directamente and Indirectamente radios once inicializarPantalla attaches them,
	 * so only one affectation can be selected at a time.
	 */
	private ToggleGroup grupoRadios = new ToggleGroup();
	
	/**
	 * Supplies the epigraph id and description, plus the maps mapaTraduccionCaso and
	 * mapaEstadoLocales, which decide which controls are enabled.
	 */
	private Actividad actividad;
	private ActividadLocales actividadLocales;
	/**
	 * inicializarEstadoPantalla checks this for null. setParametros replaces null with a new
	 * instance, but the constructors leave it null when it is not passed.
	 */
	private Circunstancia circunstancia;
	
	
	private boolean flagDescartarListeners;


	/**
	 * Constructor por defecto de PantallaDatosLocales.
	 */
	public PantallaDatosLocales() {
		
		// Every other constructor chains here, so both business facades exist before any loading
		// or saving.
		inicializarInterfaces();


	}


	/**
	 * Constructor de PantallaDatosLocales, que recibe la cabecera y la declaración
	 * 
	 * @param cabeceraDeclaracion cabecera de la declaración
	 * @param declaracion declaración a inicializar en la pantalla
	 */
	public PantallaDatosLocales(CabeceraDeclaracion cabeceraDeclaracion,
			DeclaracionModelo declaracion){
		
		// Only stores references. The FXML is not loaded until cargarPanelPrincipal is called.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		

	}
	
	
	/**
	 * Each overload adds one more of actividad, actividadLocales and circunstancia; fields that
	 * are not given stay null.
	 */
	public PantallaDatosLocales(CabeceraDeclaracion cabeceraDeclaracion,
			DeclaracionModelo declaracion, Actividad actividad){
		
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		this.actividad =  actividad;
		
	}
	
	

	public PantallaDatosLocales(CabeceraDeclaracion cabeceraDeclaracion,
			DeclaracionModelo declaracion, Actividad actividad, ActividadLocales actividadLocales){
		
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		this.actividad =  actividad;
		this.actividadLocales = actividadLocales;
	}
	
	public PantallaDatosLocales(CabeceraDeclaracion cabeceraDeclaracion,
			DeclaracionModelo declaracion, Actividad actividad, ActividadLocales actividadLocales, Circunstancia circunstancia){
		
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		this.actividad =  actividad;
		this.actividadLocales = actividadLocales;
		this.circunstancia = circunstancia;
	}

		/**
		 * cargarPanelPrincipal de PantallaDatosLocales.
		 */
			public void cargarPanelPrincipal(){
				
				FXMLLoader fxmlLoader;
				try {
					// The language must be on declaracion before the MensajesResourceBundle below
					// is built, because that bundle is created from declaracion.getIdioma().
					declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage()); // Recoge el idioma en que se muestra la aplicación
					idioma = LocaleAplicacion.getLocale().getLanguage();
					fxmlLoader = JavaFXUtils.dameFXMLoader(
							getClass().getResource("PantallaDatosLocales.fxml"), 
							ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", 
							LocaleAplicacion.getLocale()));
					
					// load() also creates the controller, so every controlador access in this
					// class needs this call to have succeeded first.
					panelPrincipal = fxmlLoader.load();
					controlador = fxmlLoader.getController();
					mensajes = new MensajesResourceBundle(
							"net.ralrarel.bila.n4li.recursos.messages", 
							"net.ralrarel.yl26036d.recursos.messages", 
							declaracion.getIdioma());
					
					// Listeners are attached here, before inicializarPantalla. The selections that
					// cargarPanel makes later therefore also fire them and pass through
					// gestionarEvento.
					anadirControlEventos();
					cargarListas();
					anadirListenerComboProvincia();
					anadirListenerTextoUso();
					anadirListenerAfecto();
					anadirListenerCausa();
					anadirListenerRefCatastral();
				} catch (IOException e) {
					
					// The IOException is only logged. panelPrincipal, controlador and mensajes
					// stay unset, and the remaining wiring steps are skipped.
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
				
	}
	
		
		private void anadirControlEventos() { 
			
			// Both hyperlinks open information popups. Any exception is logged and not rethrown,
			// so a failing popup leaves the screen usable.
			controlador.getHlinkIAE().setOnAction((EventHandler<ActionEvent>) event -> {
				try {
					abrirConsIAE();
				} catch (Exception e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
					
				}
			});
			
		controlador.getHlinkCatastro().setOnAction((EventHandler<ActionEvent>) event -> {
				try {
					abrirConsCatastro();
				} catch (Exception e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
					
				}
			});	
			
			
		}

	@Override
	public Pane inicializarPantalla() {
		
		try {
			// Period description is built from the cabecera's period id in the declaration's
			// language.
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

			// Fills the province and road-type combos before the stored values are loaded further
			// down. Municipalities are filled later by the province listener.
			cargarCombosPantalla();
			
			
			controlador.getDirectamente().setToggleGroup(grupoRadios);
			controlador.getIndirectamente().setToggleGroup(grupoRadios);
			
			// Rellenar datos de la actividad
			controlador.getTextoCodActividad().setText(actividad.getIdEpigrafe());
			controlador.getTextoActividad().setText(actividad.getDescripcionEpigrafe());
			
			// Closes the province combo's drop-down list in case it is showing.
			controlador.getComboProvincias().hide();
			

			
			// FLAG para desactivar los listeners
			flagDescartarListeners = true;
			
		
			
			// Field states are set first, then the shared manager initialises the screen and
			// stored values are loaded.
			inicializarComponentesPantalla();
			
			flagDescartarListeners = false;

			return panelPrincipal;
		} catch (SecurityException e) {
			// Only SecurityException is caught here. It is shown and logged, and null is returned
			// in place of the pane.
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}

	

	/**
	 * Positional parameters: 0 cabecera, 1 declaracion, 2 actividad, 3 actividadLocales, 4
	 * circunstancia. If fewer are passed, the later fields keep their previous values. Class.cast
	 * throws ClassCastException when an element has the wrong type.
	 */
	@Override
	public void setParametros(Object... parametros) {
		
		
		if (parametros.length > 0)  // Cabecera de la declaración
			this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]); 
		
		// Datos de la declaración --> Modelo de declaración
		if (parametros.length > 1)
			this.declaracion=DeclaracionModelo.class.cast(parametros[1]);
		
		if (parametros.length > 2)  // Datos de la actividad
			this.actividad = Actividad.class.cast(parametros[2]);
		
		if (parametros.length > 3)  // Datos de la actividad a locales
			this.actividadLocales = ActividadLocales.class.cast(parametros[3]);
		
		if (parametros.length > 4)  // Datos de la circunstacia a locales
			this.circunstancia = Circunstancia.class.cast(parametros[4]);
		
		// Defaults to an empty Circunstancia, so the circunstancia checks in
		// inicializarEstadoPantalla work on a real object.
		if(this.circunstancia == null)
			circunstancia = new Circunstancia();
		
		// FLAG para desactivar los listeners
		flagDescartarListeners = true;
		
			

	}

	@Override
	public void limpiarPantalla() {
		// Clearing is delegated to the shared screen manager over the whole root pane.
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);

	}

	@Override
	public Object getRespuesta() {
		
		// The screen returns no answer object to its caller.
		return null;
	}

	@Override
	public void lostFocus(Node componente) {
		
	

	}

	@Override
	public Pane getPanel() {

		return panelPrincipal;
	}

	@Override
	public void refrescarPantalla() {
		
	}
	
	
	

	@Override
	public void configurarBarraTitulo() {
		// Needs mensajes, so this must run after cargarPanelPrincipal.
		setTitulo(this.mensajes.obtenerMensajePorCodigo("036.pantalla.datosLocales.titulo"));
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));

	}
	
	
	/********************************************************************************************************
	 * 
	 * 			MÉTODOS PRIVADOS DE LA CLASE
	 * 
	 *******************************************************************************************************/
	
	/**
	 * Inicializar objetos que vamos a utilizar de la LI
	 */
	private void inicializarInterfaces() {
		// Both facades come from static factories and are used for screen management, form
		// copying, validation and persistence.
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}
	
	

	/**
	 *  Método privado que cargar los listeners para los textos (TextField), etc.
	 *  para coger el foco y formatear
	 */
	private void inicializarComponentesPantalla() {
		
		// State comes before the manager's initialisation and before cargarPanel, so stored values
		// land on controls that are already enabled or disabled.
		inicializarEstadoPantalla();

		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, 
				panelPrincipal, 
				"PANTALLADATOSLOCALES", 
				ConstantesModelo.BD_MODELO_YL036D,
				new String[]{ConstantesLib.BD_PLATAFORMA});
		
		
		
		// Cada dato de la declaración lo cargo en el objeto correspondiente de la pantalla (cuadro de texto, combo, etc.)
		cargarPanel();
	}
	
	
	/**
	 * Recomputes every enable, disable and forced selection from the activity maps, the epigraph,
	 * the circunstancia and the current checks and radios. The map keys "localAlta", "localBaja",
	 * "localVariacion" and "estadoLocales" must be present, because a missing key makes .equals
	 * throw NullPointerException.
	 */
	private void inicializarEstadoPantalla() {

		if(actividad.getMapaTraduccionCaso().get("localAlta").equals(ConstantesModelo.TRADUCCION_CASO.VERDADERO)){
			controlador.getCheckAlta().setDisable(false);
		}
		else{
			controlador.getCheckAlta().setDisable(true);
		}
		if(actividad.getMapaTraduccionCaso().get("localBaja").equals(ConstantesModelo.TRADUCCION_CASO.VERDADERO)){
			controlador.getCheckBaja().setDisable(false);
		}
		else {
			controlador.getCheckBaja().setDisable(true);
		}
		if(actividad.getMapaTraduccionCaso().get("localVariacion").equals(ConstantesModelo.TRADUCCION_CASO.VERDADERO)){
			controlador.getCheckVariacion().setDisable(false);
		}
		else {
			controlador.getCheckVariacion().setDisable(true);
		}
		// Only-indirect activities force Indirectamente on, lock Directamente off, disable the
		// alta reference and enable the usage code.
		if (actividad.getMapaEstadoLocales().get("estadoLocales").equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS)) {
			controlador.getDirectamente().setDisable(true);
			controlador.getDirectamente().setSelected(false);
			controlador.getIndirectamente().setSelected(true);
			controlador.getIndirectamente().setDisable(false);
			controlador.getTextoNumReferenciaAlta().setDisable(true);
			controlador.getTextoCodUso().setDisable(false);
			
		}
		
		// When exactly one case is VERDADERO, that checkbox is ticked and locked. For example,
		// localAlta=VERDADERO with localBaja=FALSO and localVariacion=FALSO ticks and disables
		// Alta. Any other combination leaves the choice to the user.
		if (actividad.getMapaTraduccionCaso().get("localAlta").equals(ConstantesModelo.TRADUCCION_CASO.VERDADERO) && 
			(actividad.getMapaTraduccionCaso().get("localBaja").equals(ConstantesModelo.TRADUCCION_CASO.FALSO)) &&
			(actividad.getMapaTraduccionCaso().get("localVariacion").equals(ConstantesModelo.TRADUCCION_CASO.FALSO))) {
				controlador.getCheckAlta().setSelected(true);
				controlador.getCheckAlta().setDisable(true);
			} else if ((actividad.getMapaTraduccionCaso().get("localAlta").equals(ConstantesModelo.TRADUCCION_CASO.FALSO)) && 
					(actividad.getMapaTraduccionCaso().get("localBaja").equals(ConstantesModelo.TRADUCCION_CASO.VERDADERO)) &&
					(actividad.getMapaTraduccionCaso().get("localVariacion").equals(ConstantesModelo.TRADUCCION_CASO.FALSO))) {
						controlador.getCheckBaja().setSelected(true);
						controlador.getCheckBaja().setDisable(true);
			} else if ((actividad.getMapaTraduccionCaso().get("localAlta").equals(ConstantesModelo.TRADUCCION_CASO.FALSO)) && 
					(actividad.getMapaTraduccionCaso().get("localBaja").equals(ConstantesModelo.TRADUCCION_CASO.FALSO)) &&
					(actividad.getMapaTraduccionCaso().get("localVariacion").equals(ConstantesModelo.TRADUCCION_CASO.VERDADERO))) {
						controlador.getCheckVariacion().setSelected(true);
						controlador.getCheckVariacion().setDisable(true);
			} 

		//Gestion de Afectación hacia directa/indirectamnete
		Map<String, Epigrafe> mapEpigrafes = Listados.getListaClaveEpigrafes(declaracion, cabeceraDeclaracion.getIdEjercicio(), false);
		Epigrafe epigrafe = mapEpigrafes.get(actividad.getIdEpigrafe());
		
		if(actividad.getMapaEstadoLocales().get("estadoLocales").equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_TODOS)) controlador.getIndirectamente().setDisable(false);
	
		
		// An admiteLocales value other than S, X or Y (case-insensitive) rules out direct
		// affectation: Directamente is disabled and Indirectamente selected. For S, X or Y,
		// Directamente is re-enabled unless the activity is only-indirect.
		if (!"S".equalsIgnoreCase(epigrafe.getAdmiteLocales()) &&
				!"X".equalsIgnoreCase(epigrafe.getAdmiteLocales())&&
				!"Y".equalsIgnoreCase(epigrafe.getAdmiteLocales())){
			controlador.getDirectamente().setDisable(true);
			controlador.getIndirectamente().setSelected(true);
		}
		else	if(!actividad.getMapaEstadoLocales().get("estadoLocales").equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS)) controlador.getDirectamente().setDisable(false);
	
	
		//disable o not disable del num referencia y de ref catastral
		
		if(controlador.getCheckAlta().isSelected() || controlador.getCheckBaja().isSelected() || controlador.getCheckVariacion().isSelected()){controlador.getTextoNumReferenciaAlta().setDisable(false);}
		
		if(controlador.getDirectamente().isSelected() && controlador.getCheckAlta().isSelected()){
			controlador.getTextoNumReferenciaAlta().setDisable(true);
			controlador.getTextoNumReferenciaAlta().setText("");
		}
		
		// With Indirectamente selected and Baja or Variación ticked, the field is locked and
		// cleared when isAmbitoMunicipalNoRalrarel holds for the epigraph.
		if(controlador.getIndirectamente().isSelected() && (controlador.getCheckBaja().isSelected() || controlador.getCheckVariacion().isSelected())){
			
			if(ValidacionesActividad.isAmbitoMunicipalNoRalrarel(epigrafe, declaracion)){
				controlador.getTextoNumReferenciaAlta().setDisable(true);
				controlador.getTextoNumReferenciaAlta().setText("");
			}
		}
		// With Indirectamente and Alta, the reference stays editable only if circunstancia is
		// neither cirAlta nor cirModAltaActividades, is cirModActividadesLocales, and
		// isAmbitoMunicipalNoRalrarel is false. Otherwise it is cleared.
		if(controlador.getIndirectamente().isSelected() && controlador.getCheckAlta().isSelected()){
			if(circunstancia != null 
					&& (!circunstancia.isCirAlta() && !circunstancia.isCirModAltaActividades() && circunstancia.isCirModActividadesLocales())
					&& !ValidacionesActividad.isAmbitoMunicipalNoRalrarel(epigrafe, declaracion)){
				controlador.getTextoNumReferenciaAlta().setDisable(false);
			}else{
				controlador.getTextoNumReferenciaAlta().setDisable(true);
				controlador.getTextoNumReferenciaAlta().setText("");		
			}
		}		
			
		// This reads the stored codCausa, not the checkboxes, so actividadLocales must not be
		// null. A null or empty codCausa matches none of ALT, BAJ or VAR, and locks the field
		// whenever Indirectamente is selected.
		if (controlador.getIndirectamente().isSelected() && 
			(!"ALT".equalsIgnoreCase(actividadLocales.getCodCausa()) && !"BAJ".equalsIgnoreCase(actividadLocales.getCodCausa())
				&& !"VAR".equalsIgnoreCase(actividadLocales.getCodCausa()))){
			controlador.getTextoNumReferenciaAlta().setDisable(true);
			controlador.getTextoNumReferenciaAlta().setText("");
		}else if (controlador.getIndirectamente().isSelected() && circunstancia != null && "NUEVA".equalsIgnoreCase(circunstancia.getCirOpcionPJ())){
			controlador.getTextoNumReferenciaAlta().setDisable(true);
			controlador.getTextoNumReferenciaAlta().setText("");
		}
		
		
		//Gestion condicional de resto de campos en función de la causa
		if(controlador.getCheckVariacion().isSelected()){
			controlador.getComboSiglasVia().setDisable(true);
			controlador.getComboSiglasVia().getSelectionModel().select(0);
			controlador.getComboSiglasVia().getSelectionModel().clearSelection();
			controlador.getTextoVia().setDisable(true);
			controlador.getTextoVia().setText("");
			controlador.getTextoNumero().setDisable(true);
			controlador.getTextoNumero().setText("");
			controlador.getTextoLetra().setDisable(true);
			controlador.getTextoLetra().setText("");			
			controlador.getTextoPiso().setDisable(true);
			controlador.getTextoPiso().setText("");
			controlador.getTextoMano().setDisable(true);
			controlador.getTextoMano().setText("");
			controlador.getComboProvincias().setDisable(true);
			controlador.getComboProvincias().getSelectionModel().select(0);
			controlador.getComboProvincias().getSelectionModel().clearSelection();
			controlador.getComboMunicipios().setDisable(true);
			controlador.getComboMunicipios().getSelectionModel().select(0);
			controlador.getComboMunicipios().getSelectionModel().clearSelection();
			controlador.getTextoCodigoPostal().setDisable(true);
			controlador.getTextoCodigoPostal().setText("");		
			controlador.getTextoCodUso().setDisable(true);
			controlador.getTextoCodUso().setText("");
			controlador.getBotonUso().setDisable(true);
			controlador.getTextoDescUso().setText("");
		}
		else if (controlador.getCheckAlta().isSelected() || controlador.getCheckBaja().isSelected()){
			controlador.getComboSiglasVia().setDisable(false);
			controlador.getTextoVia().setDisable(false);
			controlador.getTextoNumero().setDisable(false);
			controlador.getTextoLetra().setDisable(false);			
			controlador.getTextoPiso().setDisable(false);
			controlador.getTextoMano().setDisable(false);
			controlador.getComboProvincias().setDisable(false);
			controlador.getComboMunicipios().setDisable(false);
			controlador.getTextoCodigoPostal().setDisable(false);
			controlador.getTextoCodUso().setDisable(false);
			controlador.getBotonUso().setDisable(false);
		
		}
		
		//Habilitado o no el código de referencia catastral, si está marcado el check, no se puede editar
		if(controlador.getCheckRefCatastral().isSelected()){
			controlador.gettextoNumReferenciaCatastral().setDisable(true);
			controlador.gettextoNumReferenciaCatastral().setText("");
		}
		else {controlador.gettextoNumReferenciaCatastral().setDisable(false);}
		
		//Habilitado o no Campo "Uso"
		if(controlador.getIndirectamente().isSelected()){
			controlador.getTextoCodUso().setDisable(false);
			controlador.getBotonUso().setDisable(false);
		}
		else if (controlador.getDirectamente().isSelected()){
			controlador.getTextoCodUso().setText("");
			controlador.getTextoCodUso().setDisable(true);
			controlador.getTextoDescUso().setText("");
			controlador.getTextoDescUso().setDisable(true);
			controlador.getBotonUso().setDisable(true);
		}
		
	}
	

	/***
	 * Método que carga los datos recuperados de la BD en la pantalla
	 */
	private void cargarPanel(){
		
		// The keys name the objects the shared manager reads when it fills components through
		// hComponentes. actividadLocales must not be null here.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		objetosDeclaracion.put("ActividadLocales", actividadLocales);
		
		gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, 
				(HashMap<String, Object>)objetosDeclaracion, 
				(HashMap<String, HashMap<String,String>>)hComponentes);
		
		// Takes the description of the first usage whose code equals the loaded code, or "" when
		// none matches.
		if(!"".equalsIgnoreCase(controlador.getTextoCodUso().getText())){
			String descuso=listaUsos.stream()
					.filter(item -> item.getCodigo().equals(controlador.getTextoCodUso().getText()))
					.map(ItemTablaSeleccionBila::getDescripcion)
					.findFirst().orElse("");
			controlador.getTextoDescUso().setText(descuso);
		}		
		
		//Marca el tipo de causa 
		if(!"".equalsIgnoreCase(actividadLocales.getCodCausa())){	
			if  ("ALT".equalsIgnoreCase(actividadLocales.getCodCausa())){
				controlador.getCheckAlta().setSelected(true);
				controlador.getCheckBaja().setSelected(false);
				controlador.getCheckVariacion().setSelected(false);
			}
			else if ("BAJ".equalsIgnoreCase(actividadLocales.getCodCausa())){
				controlador.getCheckAlta().setSelected(false);
				controlador.getCheckBaja().setSelected(true);
				controlador.getCheckVariacion().setSelected(false);
			}
			else if ("VAR".equalsIgnoreCase(actividadLocales.getCodCausa())){
				controlador.getCheckAlta().setSelected(false);
				controlador.getCheckBaja().setSelected(false);
				controlador.getCheckVariacion().setSelected(true);
			}
		}
		
		//Marca el tipo de afectación 
		if(!"".equalsIgnoreCase(actividadLocales.getAfectacion())){	
			// A stored DIR is applied only when the activity is not only-indirect. In that case
			// the radios keep the forced Indirectamente.
			if  ("DIR".equalsIgnoreCase(actividadLocales.getAfectacion()) && !(actividad.getMapaEstadoLocales().get("estadoLocales").equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS))){
				controlador.getDirectamente().setSelected(true);
				controlador.getIndirectamente().setSelected(false);
				controlador.getTextoCodUso().setDisable(true);
				controlador.getBotonUso().setDisable(true);
			}
			else if ("IND".equalsIgnoreCase(actividadLocales.getAfectacion())){
				controlador.getDirectamente().setSelected(false);
				controlador.getIndirectamente().setSelected(true);
				controlador.getTextoCodUso().setDisable(false);
				controlador.getBotonUso().setDisable(false);
			}
		}
			
		
	}
	
	/**
	 * Método que se usa para grabar los cambios en el objeto declaracion
	 */
	@Override
	public boolean grabar() {
		
		//Vaciamos la lista de errores
		ListaErrores.vaciarLista();

		//Grabamos la declaración
		if (grabarDeclaracion())
				return true;
		
		// Reached when validation stops the save or when persistence fails.
		return false;
	}
	

	/***
	 * Método que graba los datos de la declaración en la BD
	 */
	public boolean grabarDeclaracion(){
		// Recupero el número de declaración
				
		long id = declaracion.getId();	
		// The record is created when absent. The declaration id and the activity key are set
		// before volcarFormulario, so the copied record carries both.
		if(actividadLocales == null){
			actividadLocales = new ActividadLocales();			
		}
		actividadLocales.setIdDeclaracion(id);
		actividadLocales.setKeyActividad(actividad.getIdActividad());
		
		// Copies component values into actividadLocales through hComponentes, and the returned
		// object replaces the reference.
		actividadLocales = (ActividadLocales) declaracionModeloNegocio.volcarFormulario(this, this.panelPrincipal, hComponentes,  actividadLocales);
		
		//Seteo de variables condicionales especiales:
		
		//Tipo de causa
		if(actividadLocales.isCheckAlta()){
			actividadLocales.setCodCausa("ALT");
		}
		else if(actividadLocales.isCheckBaja()){
			actividadLocales.setCodCausa("BAJ");
		}
		else if(actividadLocales.isCheckVariacion()){
			actividadLocales.setCodCausa("VAR");
		}
		//Afectacion
		if(controlador.getDirectamente().isSelected()){
			actividadLocales.setAfectacion("DIR");
		}
		else if (controlador.getIndirectamente().isSelected()){
			actividadLocales.setAfectacion("IND");
		}
		
		// The new HashMap is immediately replaced by the map actividad returns, so the puts below
		// go to that map, which is then set back on actividad.
		Map<String, ConstantesModelo.ESTADO_LOCALES> mapaEstados = new HashMap<String, ConstantesModelo.ESTADO_LOCALES>();
		mapaEstados = actividad.getMapaEstadoLocales();
	
		
		// Records whether the alta reference field was editable, storing HABILITADO or
		// DESHABILITADO under "textoNumReferenciaAlta". The value travels with Actividad into
		// validarPantalla.
		if (!controlador.getTextoNumReferenciaAlta().isDisable()){
			mapaEstados.put("textoNumReferenciaAlta", ConstantesModelo.ESTADO_LOCALES.HABILITADO);
			actividad.setMapaEstadoLocales(mapaEstados);
		}
		else {
			mapaEstados.put("textoNumReferenciaAlta", ConstantesModelo.ESTADO_LOCALES.DESHABILITADO);
			actividad.setMapaEstadoLocales(mapaEstados);
		}
		
		// Objects handed to validation: the edited record, the circunstancia, the activity and a
		// new empty ActividadLugar.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("ActividadLocales", actividadLocales);
		objetosDeclaracion.put("Circunstancia", circunstancia);
		objetosDeclaracion.put("Actividad", actividad);
		ActividadLugar actividadLugar = new ActividadLugar();
		objetosDeclaracion.put("ActividadLugar", actividadLugar);
		
		// Validar la pantalla y generar los errores 
					
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, objetosDeclaracion , declaracion, mensajes, true); // Obtenemos los errores de validacion
		
		// Shows errors and warnings with accept or cancel options. Only a true result leads to
		// persisting actividadLocales under the declaration id. A PersistenceException is logged
		// and reported as false.
		if (declaracionModeloNegocio.gestionErrores(this.panelPrincipal, 
				(ArrayList<ValidationError>)aErrores, 
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, 
				"PANTALLADATOSLOCALES", mensajes, true) ){
			try {
				declaracionModeloNegocio.grabar(this, actividadLocales, id);
				return true;
			} catch (PersistenceException e1) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e1));
				return false;
			}
			
		}	
		return false;
	}


	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}


	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}

	public void setPaqueteOrigen(String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}

	
	/**
	 * Método que activa / desactiva el combo de provincias
	 */
	public void anadirListenerComboProvincia(){
	
		// Fires on every value change, including those made while stored data is loaded. A null
		// selection leaves the municipality combo as it is. Otherwise the combo is enabled and
		// reloaded for the new province.
		controlador.getComboProvincias().valueProperty().addListener(new ChangeListener<ComboClave>() {
			@Override
			public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue){
			if (controlador.getComboProvincias().getSelectionModel().getSelectedItem() != null)  // Si eligen alguna provincia
			{
				if (controlador.getComboMunicipios().isDisable()) 
					controlador.getComboMunicipios().setDisable(false); // Habilitamos el combo de municipios
				cargarComboMunicipios();
			}
		}
	    });					
	}
	
	
	/**
	 * Método que carga el combo de municipios con los municipios de la provincia seleccionada
	 */
	public void cargarComboMunicipios(){
		
		// Builds one condition, CODIGO_PROVINCIA IGUAL to the selected code. The selected province
		// is cast to ComboClaveInt, so province options must use integer keys.
		ArrayList<CondicionesConsultas> aCondiciones=new ArrayList<CondicionesConsultas>();
		ArrayList<Integer> aValores = new ArrayList<Integer>();
		aValores.add(((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo());
		CondicionesConsultas cond = new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", "");
		aCondiciones.add(cond);
		// Cargamos el combo de municipios
		ComboBoxBila comboMunicipios = controlador.getComboMunicipios();
		comboMunicipios = (ComboBoxBila) MetodosComunes.cargarComboMunicipios(comboMunicipios,this.opcionesComboMunicipios,aCondiciones,false);
		comboMunicipios.getSelectionModel().select(0); // lo colocamos una posición antes para que se vea el promtp list
		comboMunicipios.getSelectionModel().clearSelection(); // y luego limpiamos el índice seleccionado
		
	}
	
	
	/**
	 * Método que carga los combos de provincias y siglas de vía
	 */
	public void cargarCombosPantalla()
	{
		// Obtenemos los combos
		comboProvincias = controlador.getComboProvincias();
		// Only the province and road-type combos are loaded here. The municipality combo is stored
		// for reference and filled by cargarComboMunicipios.
		comboMunicipios = controlador.getComboMunicipios();
		comboSiglasVia = controlador.getComboSiglasVia();
		


		// Los cargamos con sus datos	
		comboProvincias = (ComboBoxBila) MetodosComunes.cargarComboProvincias(comboProvincias, this.opcionesComboProvincias, true);
		
		comboSiglasVia = MetodosComunes.cargarCombosSiglasVia(comboSiglasVia, this.opcionesComboSiglasVia, true);
		
		
	}
	
	/**
	 * Muestra el popup de selección de usos
	 * @param elemento
	 */
	public void mostrarPopUpSeleccionBila(String elemento)
	{
		// An empty item goes to the popup and is read right after the call, so this code expects
		// the popup to fill this same object before it returns.
		ItemTablaSeleccionBila itemSeleccionado = new ItemTablaSeleccionBila();
		// Acts only for the usage button, whose id is compared ignoring case. Any other element
		// does nothing.
		if(elemento!=null && elemento.equalsIgnoreCase(controlador.getBotonUso().getId())){
			CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila.PantallaSeleccionBila", 
					new Object[] {this.panelPrincipal, listaUsos,  mensajes.obtenerMensajePorCodigo("ListaUsos.titulo"),itemSeleccionado}); 	
			// A null or empty code means nothing was picked, and the usage fields stay untouched.
			if (itemSeleccionado.getCodigo()!=null && !itemSeleccionado.getCodigo().equalsIgnoreCase("")) {	
					controlador.getTextoCodUso().setText(itemSeleccionado.getCodigo());
					controlador.getTextoDescUso().setText(itemSeleccionado.getDescripcion());
			}
		}
	}
	
	/**
	 * Método que carga la lista de usos
	 */
	public void cargarListas()
	{
		// Static list "LISTA_USOS" for model "YL26036D", cast to ComboClaveString entries.
		ArrayList<ComboClaveString> aUsos = (ArrayList<ComboClaveString>) CargaInicial.getListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D");
		//Convertir a itemSeleccionBila			
		
		this.listaUsos = asociarElementosItemTablaSeleccion(aUsos, idioma);	
		
	}	
	
	
	
	/**
	 * Método que asocia el codigo,descripcion de una lista de string al objeto generado para los popup de tabla de seleccion.
	 * 
	 * @param lista lista de códigos y descripciones
	 * @param idioma idioma de la descripción
	 * @return ArrayList<ItemTablaSeleccionBila> items
	 */
	private ArrayList<ItemTablaSeleccionBila> asociarElementosItemTablaSeleccion(ArrayList<ComboClaveString> lista, String idioma){
		
		// Returns an empty list for a null or empty input. For each entry, idioma "ES" (any case)
		// picks descripcionC, and every other language picks descripcionE. For example, "eu" gives
		// descripcionE. idioma must not be null when the list has entries.
		ArrayList<ItemTablaSeleccionBila> items = new ArrayList<ItemTablaSeleccionBila>();
		
		if (lista!= null && !lista.isEmpty()){
			
			for (ComboClaveString listaDatos: lista){
				String cod = listaDatos.getCodigo();
				String desc = idioma.equalsIgnoreCase("ES")?listaDatos.getDescripcionC():listaDatos.getDescripcionE();
				items.add(new ItemTablaSeleccionBila(cod,desc));
			}
			
			return items;
		}else return items;
		
	}
	
	/**
	 * METHOD añadirListenerTextoUsoo, recupera la descripción del uso en función de su código en el cambio de foco (perdida de)
	 */
	private void anadirListenerTextoUso(){
		// On focus loss, the description is looked up from the typed code. An unknown code such as
		// "ZZ" sets the description to "".
		controlador.getTextoCodUso().focusedProperty().addListener((observable, oldValue, newValue) -> {
		    if(!newValue){
				String descuso=listaUsos.stream()
						.filter(item -> item.getCodigo().equals(controlador.getTextoCodUso().getText()))
						.map(ItemTablaSeleccionBila::getDescripcion)
						.findFirst().orElse("");
				controlador.getTextoDescUso().setText(descuso);
			}
		});
	}
	
	/**
	 *  Método que coloca un listener que se dispara al cambiar el valor del Afecto de Tributación
	 */
	private void anadirListenerAfecto() {

		// Finds the controller getters whose names start with getDirectamente or getIndirectamente
		// by reflection and invokes them. Each result is cast to RadioButton, so every matching
		// getter must return one. Reflection errors are logged, and that getter's listener is
		// skipped.
		Stream.of(controlador.getClass().getMethods()).filter(metodo -> metodo.getName().startsWith("getDirectamente") || metodo.getName().startsWith("getIndirectamente")).forEach(metodo -> {
			try {
				RadioButton radio = (RadioButton) metodo.invoke(controlador);
				// The listener fires on both selection and deselection, so switching radios calls
				// gestionarEvento once for each radio.
				radio.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(radio));
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			} 
		});
	
	}
	
	/**
	 *  Método que coloca un listener que se dispara al cambiar el valor del checkbox de causa
	 */
	private void anadirListenerCausa() {

		// Same reflective wiring for the three cause checkboxes, each cast to CheckBox.
		Stream.of(controlador.getClass().getMethods()).filter(metodo -> metodo.getName().startsWith("getCheckAlta") || metodo.getName().startsWith("getCheckBaja") || metodo.getName().startsWith("getCheckVariacion")).forEach(metodo -> {
			try {
				CheckBox check = (CheckBox) metodo.invoke(controlador);
				check.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(check));
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			} 
		});
	
	}
	
	/**
	 *  Método que coloca un listener que se dispara al cambiar el valor del checkbox de no consta referencia catastral
	 */
	private void anadirListenerRefCatastral() {

		// Wires the cadastral checkbox. gestionarEvento has no branch for it and only reruns
		// inicializarEstadoPantalla.
		Stream.of(controlador.getClass().getMethods()).filter(metodo -> metodo.getName().startsWith("getCheckRefCatastral")).forEach(metodo -> {
			try {
				CheckBox check = (CheckBox) metodo.invoke(controlador);
				check.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(check));

			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			} 
		});
	
	}
	
	/**
	 *  Método que gestiona el cambio de los radios y checks y refresca el estado de la pantalla
	 */
	private void gestionarEvento(Node componente) {
		
		
		// Components are matched by identity. The Directamente branch clears the usage on any
		// change of that radio, including deselection, and the state refresh at the end re-enables
		// it when Indirectamente is selected.
		if(componente == controlador.getDirectamente()){
			controlador.getTextoCodUso().setDisable(true);
			controlador.getBotonUso().setDisable(true);
			controlador.getTextoCodUso().setText("");
			controlador.getTextoDescUso().setText("");
			
		}
		
		else if(componente == controlador.getIndirectamente()){
			controlador.getTextoCodUso().setDisable(false);
			controlador.getBotonUso().setDisable(false);
		}
		else if(componente == controlador.getCheckAlta()){
			// Ticking one cause unticks the other two. Those unticks fire their own listeners,
			// which skip the exclusion branch because isSelected is false. Unticking leaves the
			// rest alone, so all three can end up clear.
			if(controlador.getCheckAlta().isSelected()){
				controlador.getCheckBaja().setSelected(false);
				controlador.getCheckVariacion().setSelected(false);
			}
		}
		else if(componente == controlador.getCheckBaja()){
			if(controlador.getCheckBaja().isSelected()){
				controlador.getCheckAlta().setSelected(false);
				controlador.getCheckVariacion().setSelected(false);
			}
		}
		else if(componente == controlador.getCheckVariacion()){
			if(controlador.getCheckVariacion().isSelected()){
				controlador.getCheckAlta().setSelected(false);
				controlador.getCheckBaja().setSelected(false);
			}
		}
		
				
		//Refrescamos el estado de los campos
		inicializarEstadoPantalla();
		
	
		
		
		
		
	}
	
	


/**
 * Muestra  información relativa del IAE
 */
public void abrirConsIAE() {

	// Joins three messages with line breaks into one text for the popup.
	String informacionModelo = "";
	informacionModelo = mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consIAE.numeroFijoIAE");
	informacionModelo = informacionModelo + "\n";
	informacionModelo = informacionModelo + mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consIAE.urlNumeroFijoIAE_2");
	informacionModelo = informacionModelo + "\n";
	informacionModelo = informacionModelo + mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consIAE.ideNumeroFijoIAE");

	// The message for "TituloInformacionModelo" is itself used as a message code to get the popup
	// title.
	MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo(mensajes.obtenerMensajePorCodigo("TituloInformacionModelo")), informacionModelo, panelPrincipal);
	

}
/**
 * Muestra información relativa del catastro
 */
public void abrirConsCatastro() {

	
	// Same layout as abrirConsIAE, using the cadastre messages.
	String informacionModelo = "";
	informacionModelo = mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consCatastro.numeroFijoCat");
	informacionModelo = informacionModelo + "\n";
	informacionModelo = informacionModelo + mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consCatastro.urlNumeroFijoCat_2");
	informacionModelo = informacionModelo + "\n";
	informacionModelo = informacionModelo + mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consCatastro.accLibre");

	MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo(mensajes.obtenerMensajePorCodigo("TituloInformacionModelo")), informacionModelo, panelPrincipal);
	

}

}
