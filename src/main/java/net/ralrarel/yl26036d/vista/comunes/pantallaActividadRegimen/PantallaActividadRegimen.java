/*
 * Drives a JavaFX form that edits one activity of a declaration, with IRPF estimation options and
 * IVA regime options shown as paired or mutually exclusive check boxes. The caller supplies
 * context through the constructor or setParametros, then must call cargarPanelPrincipal, which
 * loads the FXML, builds both rule maps and wires the listeners. After that, inicializarPantalla
 * loads the stored activity and grabar validates and saves it. Every change of a check runs
 * actualizarDependencias, which uses mapaDependencias to mark, unmark and recompute the enabled
 * state of related checks, so one click can cascade through several listeners.
 */
package net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen;

import java.awt.Desktop;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.event.ActionEvent;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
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
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.utils.Utils;
import net.ralrarel.yl26036d.validacion.ValidacionesActividadRegimen;

/**
 * All screen state lives in instance fields. The controller, both rule maps and the listeners
 * exist only after cargarPanelPrincipal has succeeded, so every method that touches controlador
 * depends on that call having run first.
 */
public class PantallaActividadRegimen extends Pantalla {
	
	/**
	 * These are the keys of each inner map in mapaDependencias: the checks to mark when the
	 * trigger becomes selected, the checks to unmark, and the checks whose enabled state is
	 * recomputed. Every trigger's inner map must hold all three keys, even with an empty list,
	 * because the lookups below call stream() on the result without a null check.
	 */
	private static final Integer DEPENDENCIAS_TIPO_MARCAR = 1;
	private static final Integer DEPENDENCIAS_TIPO_DESMARCAR = 2;
	private static final Integer DEPENDENCIAS_TIPO_DESHABILITAR = 3;

	/**
	 * This is the target of the hlink592 link. It is read once at class load from the module's
	 * message bundle in the application locale, not in the declaration's language. If the text is
	 * not a valid URI, the error is logged and the field stays null, so a later click fails inside
	 * browse and that failure is only logged.
	 */
	private static URI URI_CHECK592 = null;
	static {
		try {
			URI_CHECK592 = new URI(ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()).getString("comun.pantalla.actividadRegimen.link.592"));
		} catch (URISyntaxException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Loaded the same way as URI_CHECK592, for the hlink20p link.
	 */
	private static URI URI_CHECK20P = null;
	static {
		try {
			URI_CHECK20P = new URI(ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()).getString("comun.pantalla.actividadRegimen.link.20p"));
		} catch (URISyntaxException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/** Panel principal de la pantalla. */
	private AnchorPane panelPrincipal;
	
	/**
	 * Fully qualified class name of the screen that opened this one. Only when it names
	 * PantallaResumen037 are the epigraph id, description and start date mapped between entity and
	 * screen, and grabar reports the same test as KEY_ISMODELO_037.
	 */
	private String paqueteOrigen;	
	/**
	 * Activity id given by the caller, where -1 marks a new activity. It is kept apart from
	 * actividadRegimen because cargarPanel replaces that entity with the loaded one, and grabar
	 * uses this value to restore the id when the entity carries -1.
	 */
	private long idActividadOrigen;
	
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;

	/**
	 * Epigraph currently chosen, either from the stored activity or from the popup. While it is
	 * null, cargarPanel keeps both option groups cleared and disabled. It is the argument to most
	 * ValidacionesActividadRegimen checks in the enabling rules.
	 */
	private Epigrafe epigrafeSeleccionado;

	/**
	 * Entity edited by the screen. It is created with the activity and declaration ids, replaced
	 * by the stored one when an existing activity is loaded, and filled from the checks by
	 * volcarPantallaAobjetos before validation and saving.
	 */
	private ActividadRegimen actividadRegimen;
	
	/**
	 * Messages in the declaration's language, combining the library and module bundles. It is
	 * built in cargarPanelPrincipal, so configurarBarraTitulo and grabar need that call first.
	 */
	private MensajesResourceBundle mensajes;

	/**
	 * FXML controller that holds every check, text field and link; it is set in
	 * cargarPanelPrincipal.
	 */
	private PantallaActividadRegimenControlador controlador;

	/** referencia que permite el acceso a la lógica de negocio del modelo */
	private IDeclaracionModeloNegocio declaracionModeloNegocio ;
	/**
	 * Screen manager used to register, fill and clear the panel.
	 */
	private IGestorPantallasNegocio gestorPantallasNegocio;
	
	/** Componentes de la pantalla devueltos por el gestor de pantallas. */
	private Map<String,HashMap<String,String>> hComponentes;
	
	/** True while the stored activity could not be loaded, so grabar must not write. */
	private boolean errorCargaActividad = false;
	
	/**
	 * When a flag is false, its group of checks is kept cleared and disabled whatever is loaded,
	 * and actualizarPantalla skips that group. grabar also passes both flags to validation as
	 * KEY_VALIDAR_IRPF and KEY_VALIDAR_IVA.
	 */
	private Boolean habilitarIRPF = Boolean.FALSE;
	private Boolean habilitarIVA = Boolean.FALSE;
	
	/**
	 * Compared to "S" ignoring case: when it matches, the revocation and exclusion checks of both
	 * IVA special regimes are always disabled. It is also passed to prohibir_20p and to validation
	 * as KEY_CIR_ALTA.
	 */
	private String cirAlta;
	
	// mapas para la dependencia de los componentes con los componentes que marcan, desmarcan o deshabilitan
	private Map<CheckBoxBila,Map<Integer,List<CheckBoxBila>>> mapaDependencias;
	
	/**
	 * The outer key is an ActividadRegimen property name. The inner map goes from a value that
	 * property can hold to the controller component that shows it, for example
	 * irpfEstimacionDirecta "REV" to checkEstDirRevocacion. Utils uses it in both directions: to
	 * fill the checks from the entity and to fill the entity back from the checks.
	 */
	private Map<String,Map<String,String>> mapaEntidadComponentes;
	
	

	///////////////////////////////////////
    ////        CONSTRUCTORES		   ////
    ///////////////////////////////////////
	
	/**
	 * Constructor por defecto.
	 */
	public PantallaActividadRegimen() {
		// Both constructors get the business references here, so an instance built with no
		// arguments and then given setParametros is just as fully wired.
		inicializarInterfaces();
	}


	/**
	 * Constructor con parámetros.
	 * @param paqueteOrigen              el paquete desde el que se pasa.
	 * @param cabeceraDeclaracion        la cabecera de declaración.
	 * @param declaracionModelo          la declaración.
	 * @param idActividad                el id de la actividad.
	 * @param cirAlta                    el CIR de alta.
	 * @param habilitarIRPF              <code>true</code> si debe validarse IRPF.
	 * @param habilitarIVA               <code>true</code> si debe validarse IVA.
	 */
	public PantallaActividadRegimen (String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, Long idActividad, String cirAlta, Boolean habilitarIRPF, Boolean habilitarIVA) {
		// Delegates to the default constructor, so the business references exist before the fields
		// are set.
		this();
		
		this.paqueteOrigen=paqueteOrigen;
		
		this.cabeceraDeclaracion=cabeceraDeclaracion;
		this.declaracion=declaracionModelo;
		// Unboxing into the long field means idActividad must not be null; pass -1 for a new
		// activity.
		this.idActividadOrigen = idActividad;
		
		actividadRegimen = new ActividadRegimen();
		actividadRegimen.setIdActividad(idActividad);
		// cabeceraDeclaracion must be non-null, since its id ties the new entity to the
		// declaration before any load.
		actividadRegimen.setIdDeclaracion(cabeceraDeclaracion.getId());
		
		this.cirAlta=cirAlta;
		this.habilitarIRPF=habilitarIRPF;
		this.habilitarIVA=habilitarIVA;
	}
	
	
	
	///////////////////////////////////////
    ////	   MÉTODOS PÚBLICOS  	   ////
    ///////////////////////////////////////
    
	/**
	 * Carga el panel principal de la pantalla desde el FXML.
	 */
	public void cargarPanelPrincipal () {
		// The steps run in this order for two reasons. The rule maps read the controller's checks,
		// so the controller must exist first. The listeners added last call
		// actualizarDependencias, which needs a complete mapaDependencias. On IOException only a
		// log entry is written, and panelPrincipal and controlador stay null for every later
		// method.
		try {
			// Se crea el FXMLLoader para cargar desde el FXML
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaActividadRegimen.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			
			// Se carga el panel desde el FXML
	        panelPrincipal = (AnchorPane)fxmlLoader.load();
	        // The controller is whichever one the FXML declares; the cast requires it to be a
	        // PantallaActividadRegimenControlador.
	        controlador = (PantallaActividadRegimenControlador)fxmlLoader.getController();
	        
	        // Uses the declaration's language, so declaracion must be set before this call.
	        mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
	        
	        inicializarMapaDependencias();
	        
	        // Reads paqueteOrigen, so the origin screen must be set before this call; changing it
	        // later does not rebuild the map.
	        inicializarMapaEntidadComponentes();
	        
	        anadirControlEventos();
			
		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
		
	}


	@Override
	public Pane inicializarPantalla() {
		// Requires cargarPanelPrincipal to have run. Filling the panel first loads
		// actividadRegimen from storage, so the epigraph test below sees the stored id. Only
		// SecurityException is caught here; in that case the error is shown and stored, and null
		// is returned instead of the panel.
		try {
			inicializarComponentesPantalla();

			// Shows the declaration period, described in the declaration's language.
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

			// si hay epígrafe se muestra su descripción
			if (actividadRegimen.getIdEpigrafe()!=null && !MetodosComunes.esVacio(actividadRegimen.getIdEpigrafe())) {
				String descripcionEpigrafe = "";
				// An idioma equal to "EU", in any case, takes getDescripcionE; any other language
				// takes getDescripcionC.
				if (declaracion.getIdioma().equalsIgnoreCase("EU"))
					descripcionEpigrafe = ((Epigrafe)Listados.getListaClaveEpigrafes(declaracion, cabeceraDeclaracion.getIdEjercicio(), false).get(String.valueOf(Long.valueOf(actividadRegimen.getIdEpigrafe())))).getDescripcionE();
				else
					descripcionEpigrafe = ((Epigrafe)Listados.getListaClaveEpigrafes(declaracion, cabeceraDeclaracion.getIdEjercicio(), false).get(String.valueOf(Long.valueOf(actividadRegimen.getIdEpigrafe())))).getDescripcionC();
				
				controlador.getTextoDescripcion().setText(descripcionEpigrafe);
			}
			
			return panelPrincipal;
			
		} catch (SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		return null;
	}


	@Override
	public void setParametros(Object... parametros) {
		// Parameters are positional: 0 origin class name, 1 header, 2 declaration, 3 activity id,
		// 4 cirAlta, 5 and 6 the IRPF and IVA flags. Trailing entries that are missing keep the
		// current values, and a wrong type throws ClassCastException from the casts. This must run
		// before cargarPanelPrincipal.
		if (parametros.length>0){
			paqueteOrigen = (String.class.cast(parametros[0]));
		}
		if (parametros.length>1){
			cabeceraDeclaracion = (CabeceraDeclaracion.class.cast(parametros[1]));
		}
		if (parametros.length>2){
			declaracion = (DeclaracionModelo.class.cast(parametros[2]));
		}
		if (parametros.length>3){
			// Index 3 needs index 1 applied first, because the new entity takes the header's id. A
			// null Long fails when it is unboxed into idActividadOrigen.
			Long idActividad = (Long.class.cast(parametros[3]));
			idActividadOrigen = idActividad;
			actividadRegimen = new ActividadRegimen();
			actividadRegimen.setIdActividad(idActividad);
			actividadRegimen.setIdDeclaracion(cabeceraDeclaracion.getId());
		}
		if (parametros.length>4){
			cirAlta = (String.class.cast(parametros[4]));
		}
		if (parametros.length>5){
			habilitarIRPF = (Boolean.class.cast(parametros[5]));
		}
		if (parametros.length>6){
			habilitarIVA = (Boolean.class.cast(parametros[6]));
		}
	}


	@Override
	public void limpiarPantalla() {
		// Delegates clearing to the screen manager, using the panel loaded by
		// cargarPanelPrincipal.
		gestorPantallasNegocio.limpiarPantalla(this.panelPrincipal);
	}


	@Override
	public Object getRespuesta() {
		// Always null; the outcome of a save is reported by grabar's boolean instead.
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
		// The title comes from mensajes, so this needs cargarPanelPrincipal first.
		this.setTitulo(mensajes.obtenerMensajePorCodigo("comun.pantalla.actividadRegimen.titulo"));
		
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}
	
    
    ///////////////////////////////////////
    ////	   MÉTODOS PRIVADOS  	   ////
    ///////////////////////////////////////

    /**
	 * Inicializa los atributos de negocio e integración de la pantalla.
	 */
	private void inicializarInterfaces(){
		// Both references come from factories during construction, so they are available before
		// any screen method runs.
		gestorPantallasNegocio=NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio=NegocioFactory.getDeclaracionModeloNegocio();
	}
    
	
	/**
	 * Inicializa el mapa de dependencias de candado con los componentes que deben actualizarse.
	 */
	private void inicializarMapaDependencias()  {
		
		// Rebuilt on each call. The keys are the controller's check instances themselves, so the
		// map can only be built after the FXML load, and the listeners must pass those same
		// instances.
		mapaDependencias = new HashMap<CheckBoxBila,Map<Integer,List<CheckBoxBila>>>();

		
		/////////////////////////////////////////////
		/////  ESTIMACIÓN DIRECTA IRPF  ///// 
		/////////////////////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependenciasEstDirOpcion = new HashMap<Integer,List<CheckBoxBila>>();
		// Selecting EstDirOpcion marks DetNormalNo and DetSimplificadaSi, unmarks the other two
		// estimation checks, and recomputes the enabled state of all six. Each check marked here
		// fires its own listener, so its own MARCAR and DESMARCAR lists apply in turn.
		mapaDependenciasEstDirOpcion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckDetNormalNo(),controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));
		mapaDependenciasEstDirOpcion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckEstDirRevocacion(),controlador.getCheckEstDirExclusion()).collect(Collectors.toList()));
		mapaDependenciasEstDirOpcion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckEstDirRevocacion(),controlador.getCheckEstDirExclusion(),controlador.getCheckDetNormalSi(),controlador.getCheckDetNormalNo(),controlador.getCheckDetSimplificadaSi(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckEstDirOpcion(), mapaDependenciasEstDirOpcion);		
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasEstDirRevocacion = new HashMap<Integer,List<CheckBoxBila>>();
		// Revocation and exclusion force the opposite detail pair, DetNormalSi and
		// DetSimplificadaNo, while the option forces DetNormalNo and DetSimplificadaSi.
		mapaDependenciasEstDirRevocacion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckDetNormalSi(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasEstDirRevocacion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckEstDirOpcion(),controlador.getCheckEstDirExclusion()).collect(Collectors.toList()));
		mapaDependenciasEstDirRevocacion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckEstDirOpcion(),controlador.getCheckEstDirExclusion(),controlador.getCheckDetNormalSi(),controlador.getCheckDetNormalNo(),controlador.getCheckDetSimplificadaSi(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckEstDirRevocacion(), mapaDependenciasEstDirRevocacion);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasEstDirExclusion = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasEstDirExclusion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckDetNormalSi(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasEstDirExclusion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckEstDirOpcion(),controlador.getCheckEstDirRevocacion()).collect(Collectors.toList()));
		mapaDependenciasEstDirExclusion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckEstDirOpcion(),controlador.getCheckEstDirRevocacion(),controlador.getCheckDetNormalSi(),controlador.getCheckDetNormalNo(),controlador.getCheckDetSimplificadaSi(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckEstDirExclusion(), mapaDependenciasEstDirExclusion);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasDetNormalSi = new HashMap<Integer,List<CheckBoxBila>>();
		// Selecting DetNormalSi also marks DetSimplificadaNo. That check's listener then unmarks
		// DetSimplificadaSi, which this DESMARCAR list has already cleared, so the cascade ends in
		// a consistent pair.
		mapaDependenciasDetNormalSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasDetNormalSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckDetNormalNo(),controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));
		mapaDependenciasDetNormalSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckDetNormalNo(),controlador.getCheckDetSimplificadaSi(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckDetNormalSi(), mapaDependenciasDetNormalSi);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasDetNormalNo = new HashMap<Integer,List<CheckBoxBila>>();
		// No-side checks mark nothing. The empty list stands in place of a missing key because
		// actualizarMarcados streams it unconditionally.
		mapaDependenciasDetNormalNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasDetNormalNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckDetNormalSi()).collect(Collectors.toList()));
		mapaDependenciasDetNormalNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckDetNormalSi()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckDetNormalNo(), mapaDependenciasDetNormalNo);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasDetSimplificadaSi = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasDetSimplificadaSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckDetNormalNo()).collect(Collectors.toList()));
		mapaDependenciasDetSimplificadaSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckDetNormalSi(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasDetSimplificadaSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckDetNormalSi(),controlador.getCheckDetNormalNo(),controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckDetSimplificadaSi(), mapaDependenciasDetSimplificadaSi);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasDetSimplificadaNo = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasDetSimplificadaNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasDetSimplificadaNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));
		mapaDependenciasDetSimplificadaNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckDetSimplificadaNo(), mapaDependenciasDetSimplificadaNo);
		
		
		/////////////////////////////////////////////////
		/////  ACTIVIDADES REG. ESP. SIMPLIFICADO  ///// 
		/////////////////////////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependenciasRegEspSimpRenuncia = new HashMap<Integer,List<CheckBoxBila>>();
		// Selecting RegEspSimpRenuncia marks InclRegGeneralSi and InclRegEspSimpNo. It unmarks
		// every other special-regime choice together with the opposite inclusion checks,
		// InclRegGeneralNo and InclRegEspSimpSi.
		mapaDependenciasRegEspSimpRenuncia.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRenuncia.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion(),controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRenuncia.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspSimpSi(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckRegEspSimpRenuncia(), mapaDependenciasRegEspSimpRenuncia);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasRegEspSimpRevocacion = new HashMap<Integer,List<CheckBoxBila>>();
		// RegEspSimpRevocacion mirrors this: it marks InclRegGeneralNo and InclRegEspSimpSi and
		// unmarks their opposites.
		mapaDependenciasRegEspSimpRevocacion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRevocacion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRevocacion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspSimpSi(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckRegEspSimpRevocacion(), mapaDependenciasRegEspSimpRevocacion);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasRegEspSimpExclusion = new HashMap<Integer,List<CheckBoxBila>>();
		// Exclusion marks no inclusion check; it only clears the other five special-regime checks
		// and recomputes their enabled state.
		mapaDependenciasRegEspSimpExclusion.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasRegEspSimpExclusion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpExclusion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckRegEspSimpExclusion(), mapaDependenciasRegEspSimpExclusion);
		
		
		/////////////////////////////////////////////////////////////
		/////  ACTIVIDADES REG. ESP. AGRICULTURA, GANADERÍA Y PESCA  ///// 
		/////////////////////////////////////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependenciasRegEspAGPRenuncia = new HashMap<Integer,List<CheckBoxBila>>();
		// RegEspAGPRenuncia follows the RegEspSimpRenuncia pattern for the AGP inclusion pair.
		// Unlike the simplified regime, the AGP revocation below marks nothing.
		mapaDependenciasRegEspAGPRenuncia.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPRenuncia.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion(),controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspAGPSi()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPRenuncia.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRevocacion(),controlador.getCheckRegEspAGPExclusion(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspAGPSi(),controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckRegEspAGPRenuncia(), mapaDependenciasRegEspAGPRenuncia);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasRegEspAGPRevocacion = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasRegEspAGPRevocacion.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasRegEspAGPRevocacion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPRevocacion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckRegEspAGPRevocacion(), mapaDependenciasRegEspAGPRevocacion);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasRegEspAGPExclusion = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasRegEspAGPExclusion.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasRegEspAGPExclusion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPExclusion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckRegEspSimpRevocacion(),controlador.getCheckRegEspSimpExclusion(),controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckRegEspAGPRevocacion()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckRegEspAGPExclusion(), mapaDependenciasRegEspAGPExclusion);
		
		
		/////////////////////////////////////////////////////////////
		/////  INCLUSIÓN EN RÉGIMEN GENERAL    ///// 
		/////////////////////////////////////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegGeneralSi = new HashMap<Integer,List<CheckBoxBila>>();
		// This MARCAR list is never read, because actualizarMarcados handles InclRegGeneralSi
		// separately and marks at most one of these two checks. DESMARCAR also clears
		// RegEspSimpRevocacion, whose own MARCAR list includes InclRegGeneralNo.
		mapaDependenciasInclRegGeneralSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckInclRegEspAGPNo(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegGeneralSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRevocacion(), controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspAGPSi(),controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegGeneralSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRevocacion(), controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspAGPSi(),controlador.getCheckInclRegEspAGPNo(),controlador.getCheckInclRegEspSimpSi(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegGeneralSi(), mapaDependenciasInclRegGeneralSi);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegGeneralNo = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasInclRegGeneralNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegGeneralNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckInclRegGeneralSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegGeneralNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckInclRegGeneralSi()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegGeneralNo(), mapaDependenciasInclRegGeneralNo);
		
		
		//////////////////////////////////////////
		/////  INCLUSIÓN RÉGIMEN ESP. MINORISTA  ///// 
		//////////////////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegEspMinorRESi = new HashMap<Integer,List<CheckBoxBila>>();
		// The minorista Si/No checks only exclude each other here. Their effect on the 592 checks
		// comes from the actualizarHabilitaciones rules, whenever those checks are recomputed.
		mapaDependenciasInclRegEspMinorRESi.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspMinorRESi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckInclRegEspMinorRENo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspMinorRESi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckInclRegEspMinorRENo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegEspMinorRESi(), mapaDependenciasInclRegEspMinorRESi);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegEspMinorRENo = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasInclRegEspMinorRENo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspMinorRENo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckInclRegEspMinorRESi()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspMinorRENo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckInclRegEspMinorRESi()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegEspMinorRENo(), mapaDependenciasInclRegEspMinorRENo);
		
		
		///////////////////////////////////////////
		/////  INCLUSIÓN RÉGIMEN ESP. AGP  ///// 
		///////////////////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegEspAGPSi = new HashMap<Integer,List<CheckBoxBila>>();
		// Selecting InclRegEspAGPSi marks InclRegGeneralNo and clears RegEspAGPRenuncia, whose own
		// MARCAR list sets InclRegEspAGPNo.
		mapaDependenciasInclRegEspAGPSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckInclRegGeneralNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspAGPSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspAGPSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspAGPRenuncia(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegEspAGPSi(), mapaDependenciasInclRegEspAGPSi);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegEspAGPNo = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasInclRegEspAGPNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspAGPNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckInclRegEspAGPSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspAGPNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckInclRegEspAGPSi()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegEspAGPNo(), mapaDependenciasInclRegEspAGPNo);
		
		
		/////////////////////////////////////////
		/////  INCLUSIÓN RÉGIMEN ESP. SIMP.  ///// 
		/////////////////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegEspSimpSi = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasInclRegEspSimpSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(controlador.getCheckInclRegGeneralNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspSimpSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspSimpSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckRegEspSimpRenuncia(),controlador.getCheckInclRegGeneralSi(),controlador.getCheckInclRegGeneralNo(),controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegEspSimpSi(), mapaDependenciasInclRegEspSimpSi);
		
		Map<Integer,List<CheckBoxBila>> mapaDependenciasInclRegEspSimpNo = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependenciasInclRegEspSimpNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspSimpNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspSimpNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheckInclRegEspSimpNo(), mapaDependenciasInclRegEspSimpNo);
		
		
		//////////////////////////
		/////  MARCA 592  ///// 
		//////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependencias592S = new HashMap<Integer,List<CheckBoxBila>>();
		// 592Si clears 592No and both 20p checks and recomputes their enabled state. While 592Si
		// stays selected, actualizarHabilitaciones keeps both 20p checks disabled.
		mapaDependencias592S.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependencias592S.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheck592No(),controlador.getCheck20pSi(),controlador.getCheck20pNo()).collect(Collectors.toList()));
		mapaDependencias592S.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheck592No(),controlador.getCheck20pSi(),controlador.getCheck20pNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheck592Si(), mapaDependencias592S);
		Map<Integer,List<CheckBoxBila>> mapaDependencias592N = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependencias592N.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependencias592N.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheck592Si()).collect(Collectors.toList()));
		mapaDependencias592N.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheck592Si()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheck592No(), mapaDependencias592N);
		
		
		//////////////////////////////
		/////  MARCA 20P  ///// 
		//////////////////////////////
		Map<Integer,List<CheckBoxBila>> mapaDependencias20pS = new HashMap<Integer,List<CheckBoxBila>>();
		// The 20p pair only excludes each other.
		mapaDependencias20pS.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependencias20pS.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheck20pNo()).collect(Collectors.toList()));
		mapaDependencias20pS.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheck20pNo()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheck20pSi(), mapaDependencias20pS);
		Map<Integer,List<CheckBoxBila>> mapaDependencias20pN = new HashMap<Integer,List<CheckBoxBila>>();
		mapaDependencias20pN.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependencias20pN.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(controlador.getCheck20pSi()).collect(Collectors.toList()));
		mapaDependencias20pN.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(controlador.getCheck20pSi()).collect(Collectors.toList()));
		mapaDependencias.put(controlador.getCheck20pNo(), mapaDependencias20pN);
	}


	/**
	 * Inicializa el mapa que relaciona las propiedades de la entidad con los componentes de la pantalla.
	 */
	private void inicializarMapaEntidadComponentes() {
		
		// Rebuilt on each call, so it reflects paqueteOrigen at the moment cargarPanelPrincipal
		// runs.
		mapaEntidadComponentes = new HashMap<String,Map<String,String>>();
		
		// The origin is compared ignoring case. For the PantallaResumen037 origin only, the inner
		// key is the property name itself rather than a value code, linking the property straight
		// to a text or date component.
		if ("net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037".equalsIgnoreCase(paqueteOrigen)){
			Map<String,String> mapaComp_idEpigrafe = new HashMap<String,String>();
			mapaComp_idEpigrafe.put("idEpigrafe","textoEpigrafe");
			mapaEntidadComponentes.put("idEpigrafe", mapaComp_idEpigrafe);
			
			Map<String,String> mapaComp_descripcionEpigrafe = new HashMap<String,String>();
			mapaComp_descripcionEpigrafe.put("descripcionEpigrafe","textoDescripcion");
			mapaEntidadComponentes.put("descripcionEpigrafe", mapaComp_descripcionEpigrafe);
			
			Map<String,String> mapaComp_fechaInicio = new HashMap<String,String>();
			mapaComp_fechaInicio.put("fechaInicio","fechaInicio");
			mapaEntidadComponentes.put("fechaInicio", mapaComp_fechaInicio);
		}
		
		/////////////////////////////////////////////
		/////  ESTIMACIÓN DIRECTA IRPF  ///// 
		/////////////////////////////////////////////
		Map<String,String> mapaComp_irpfEstimacionDirecta = new HashMap<String,String>();
		// The value codes are the ones stored in the entity: one property with OPC, REV or EXC
		// drives three exclusive checks, and each S/N property below drives a Si/No pair.
		mapaComp_irpfEstimacionDirecta.put("OPC","checkEstDirOpcion");
		mapaComp_irpfEstimacionDirecta.put("REV","checkEstDirRevocacion");
		mapaComp_irpfEstimacionDirecta.put("EXC","checkEstDirExclusion");
		mapaEntidadComponentes.put("irpfEstimacionDirecta", mapaComp_irpfEstimacionDirecta);
		
		Map<String,String> mapaComp_irpfEstimacionDirectaNormal = new HashMap<String,String>();
		mapaComp_irpfEstimacionDirectaNormal.put("S","checkDetNormalSi");
		mapaComp_irpfEstimacionDirectaNormal.put("N","checkDetNormalNo");
		mapaEntidadComponentes.put("irpfEstimacionDirectaNormal", mapaComp_irpfEstimacionDirectaNormal);
		
		Map<String,String> mapaComp_irpfEstimacionDirectaSimplificada = new HashMap<String,String>();
		mapaComp_irpfEstimacionDirectaSimplificada.put("S","checkDetSimplificadaSi");
		mapaComp_irpfEstimacionDirectaSimplificada.put("N","checkDetSimplificadaNo");
		mapaEntidadComponentes.put("irpfEstimacionDirectaSimplificada", mapaComp_irpfEstimacionDirectaSimplificada);
		
		
		/////////////////////////////////////////////////
		/////  ACTIVIDADES REG. ESP. SIMPLIFICADO  ///// 
		/////////////////////////////////////////////////
		Map<String,String> mapaComp_ivaRegimenEspecialSimplificado = new HashMap<String,String>();
		// The two IVA special-regime properties use REN, REV and EXC rather than the OPC code used
		// by IRPF.
		mapaComp_ivaRegimenEspecialSimplificado.put("REN","checkRegEspSimpRenuncia");
		mapaComp_ivaRegimenEspecialSimplificado.put("REV","checkRegEspSimpRevocacion");
		mapaComp_ivaRegimenEspecialSimplificado.put("EXC","checkRegEspSimpExclusion");
		mapaEntidadComponentes.put("ivaRegimenEspecialSimplificado", mapaComp_ivaRegimenEspecialSimplificado);
		
		
		/////////////////////////////////////////////////////////////
		/////  ACTIVIDADES REG. ESP. AGRICULTURA, GANADERÍA Y PESCA  ///// 
		/////////////////////////////////////////////////////////////
		Map<String,String> mapaComp_ivaRegimenEspecialAGP = new HashMap<String,String>();
		mapaComp_ivaRegimenEspecialAGP.put("REN","checkRegEspAGPRenuncia");
		mapaComp_ivaRegimenEspecialAGP.put("REV","checkRegEspAGPRevocacion");
		mapaComp_ivaRegimenEspecialAGP.put("EXC","checkRegEspAGPExclusion");
		mapaEntidadComponentes.put("ivaRegimenEspecialAGP", mapaComp_ivaRegimenEspecialAGP);
		
		
		/////////////////////////////////////////////////////////////
		/////  INCLUSIÓN EN RÉGIMEN GENERAL    ///// 
		/////////////////////////////////////////////////////////////
		Map<String,String> mapaComp_ivaIncluidoRegimenGeneral = new HashMap<String,String>();
		mapaComp_ivaIncluidoRegimenGeneral.put("S","checkInclRegGeneralSi");
		mapaComp_ivaIncluidoRegimenGeneral.put("N","checkInclRegGeneralNo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenGeneral", mapaComp_ivaIncluidoRegimenGeneral);
		
		
		//////////////////////////////////////////
		/////  INCLUSIÓN RÉGIMEN ESP. MINORISTA  ///// 
		//////////////////////////////////////////
		Map<String,String> mapaComp_ivaIncluidoRegimenEspecialMinorista = new HashMap<String,String>();
		mapaComp_ivaIncluidoRegimenEspecialMinorista.put("S","checkInclRegEspMinorRESi");
		mapaComp_ivaIncluidoRegimenEspecialMinorista.put("N","checkInclRegEspMinorRENo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenEspecialMinorista", mapaComp_ivaIncluidoRegimenEspecialMinorista);
		
		
		///////////////////////////////////////////
		/////  INCLUSIÓN RÉGIMEN ESP. AGP  ///// 
		///////////////////////////////////////////
		Map<String,String> mapaComp_ivaIncluidoRegimenEspecialAGP = new HashMap<String,String>();
		mapaComp_ivaIncluidoRegimenEspecialAGP.put("S","checkInclRegEspAGPSi");
		mapaComp_ivaIncluidoRegimenEspecialAGP.put("N","checkInclRegEspAGPNo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenEspecialAGP", mapaComp_ivaIncluidoRegimenEspecialAGP);
		

		/////////////////////////////////////////
		/////  INCLUSIÓN RÉGIMEN ESP. SIMP.  ///// 
		/////////////////////////////////////////
		Map<String,String> mapaComp_ivaIncluidoRegimenEspecialSimplificado = new HashMap<String,String>();
		mapaComp_ivaIncluidoRegimenEspecialSimplificado.put("S","checkInclRegEspSimpSi");
		mapaComp_ivaIncluidoRegimenEspecialSimplificado.put("N","checkInclRegEspSimpNo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenEspecialSimplificado", mapaComp_ivaIncluidoRegimenEspecialSimplificado);
		
		
		//////////////////////////
		/////  MARCA 592  ///// 
		//////////////////////////
		Map<String,String> mapaComp_ivaMarca592 = new HashMap<String,String>();
		// These strings are controller component names that match the getCheck getters used
		// elsewhere, such as check592Si for getCheck592Si; keep them in step when a check is
		// renamed.
		mapaComp_ivaMarca592.put("S","check592Si");
		mapaComp_ivaMarca592.put("N","check592No");
		mapaEntidadComponentes.put("ivaMarca592", mapaComp_ivaMarca592);
		
		
		//////////////////////////////
		/////  MARCA 20P  ///// 
		//////////////////////////////
		Map<String,String> mapaComp_ivaMarca20p = new HashMap<String,String>();
		mapaComp_ivaMarca20p.put("S","check20pSi");
		mapaComp_ivaMarca20p.put("N","check20pNo");
		mapaEntidadComponentes.put("ivaMarca20p", mapaComp_ivaMarca20p);
	}


	/**
	 * Añade los handlers de control de eventos a los componentes.
	 */
	private void anadirControlEventos() {
		
		
		///////////////////////////////
		/////  EVENTOS DE CHECKS  ///// 
		///////////////////////////////
		// se localizan los checks del controlador por el nombre de sus getters
		Stream.of((Method[])controlador.getClass().getMethods())
			  .filter(metodo -> (((Method)metodo).getName().startsWith("getCheck")))
			  .forEach(metodo -> {
				  // getMethods returns public methods, inherited ones included. Every method whose
				  // name starts with getCheck must take no arguments and return a CheckBoxBila.
				  // Every such check must also be a key of mapaDependencias, because the listener
				  // looks it up without a guard.
				  try {
					  final CheckBoxBila checkBox = (CheckBoxBila)((Method)metodo).invoke(controlador);
					  // The listener fires on every real change of the selected value, including
					  // changes made in code by setSelected. Marking or unmarking one check
					  // therefore runs that check's dependencies too. Setting a check to the value
					  // it already has fires nothing, and that is what stops the cascade.
					  checkBox.selectedProperty().addListener( (observable,oldValue,newValue) -> actualizarDependencias(checkBox));
				  } catch (IllegalAccessException | IllegalArgumentException |
						   InvocationTargetException | SecurityException e) {
					  // A getter that fails to invoke is logged, and its check simply gets no
					  // listener.
					  CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				  }
			  });
		
		// Opens the 592 link in the system browser. Any failure, including an unsupported desktop
		// or a null URI, is only logged.
		controlador.getHlink592().setOnAction((ActionEvent event) -> {
			try {
		    	Desktop.getDesktop().browse(URI_CHECK592);
		    } catch (Exception e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		    }
		});
		controlador.getHlink20p().setOnAction((ActionEvent event) -> {
			try {
		    	Desktop.getDesktop().browse(URI_CHECK20P);
		    } catch (Exception e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		    }
		});

	}

		
	/**
	 * Inicializa los componentes de la pantalla y carga el panel.
	 */
	private void inicializarComponentesPantalla() {
		// Registers the panel under the id PANTALLAACTIVIDADREGIMEN with the module and platform
		// databases; grabar reports errors under the same id. The returned component map is then
		// passed on by cargarPanel.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLAACTIVIDADREGIMEN", ConstantesModelo.BD_MODELO_YL036D, new String[] {ConstantesLib.BD_PLATAFORMA});
		cargarPanel();
	}
	
	
	private void habilitarIRPF( final boolean enableIRPF) {
		
		// Selections are cleared before the blanket disable because each deselection fires a
		// listener whose actualizarHabilitaciones may re-enable checks; the setDisable calls
		// afterwards override that. With true, nothing is unselected, so loaded values survive and
		// actualizarPantalla must reapply the per-check rules afterwards.
		if(!enableIRPF) {
	        controlador.getCheckEstDirOpcion().setSelected(false);
	        controlador.getCheckEstDirRevocacion().setSelected(false);
	        controlador.getCheckEstDirExclusion().setSelected(false);
	        controlador.getCheckDetNormalSi().setSelected(false);
	        controlador.getCheckDetNormalNo().setSelected(false);
	        controlador.getCheckDetSimplificadaSi().setSelected(false);
	        controlador.getCheckDetSimplificadaNo().setSelected(false);

		}
		
		controlador.getCheckEstDirOpcion().setDisable(!enableIRPF);
        controlador.getCheckEstDirRevocacion().setDisable(!enableIRPF);
        controlador.getCheckEstDirExclusion().setDisable(!enableIRPF);
        controlador.getCheckDetNormalSi().setDisable(!enableIRPF);
        controlador.getCheckDetNormalNo().setDisable(!enableIRPF);
        controlador.getCheckDetSimplificadaSi().setDisable(!enableIRPF);
        controlador.getCheckDetSimplificadaNo().setDisable(!enableIRPF);                
	}
	
	
	private void habilitarIVA( final boolean enableIVA) {
		
		// Same scheme as habilitarIRPF, applied to the eighteen IVA checks.
		if(!enableIVA) {
	        controlador.getCheckRegEspSimpRenuncia().setSelected(false);
	        controlador.getCheckRegEspSimpRevocacion().setSelected(false);
	        controlador.getCheckRegEspSimpExclusion().setSelected(false);
	        controlador.getCheckRegEspAGPRenuncia().setSelected(false);
	        controlador.getCheckRegEspAGPRevocacion().setSelected(false);
	        controlador.getCheckRegEspAGPExclusion().setSelected(false);
	        controlador.getCheckInclRegGeneralSi().setSelected(false);
	        controlador.getCheckInclRegGeneralNo().setSelected(false);
	        controlador.getCheck592Si().setSelected(false);
	        controlador.getCheck592No().setSelected(false);
	        controlador.getCheck20pSi().setSelected(false);
	        controlador.getCheck20pNo().setSelected(false);
	        controlador.getCheckInclRegEspMinorRESi().setSelected(false);
	        controlador.getCheckInclRegEspMinorRENo().setSelected(false);
	        controlador.getCheckInclRegEspAGPSi().setSelected(false);
	        controlador.getCheckInclRegEspAGPNo().setSelected(false);
	        controlador.getCheckInclRegEspSimpSi().setSelected(false);
	        controlador.getCheckInclRegEspSimpNo().setSelected(false);

		}
		
		controlador.getCheckRegEspSimpRenuncia().setDisable(!enableIVA);
        controlador.getCheckRegEspSimpRevocacion().setDisable(!enableIVA);
        controlador.getCheckRegEspSimpExclusion().setDisable(!enableIVA);
        controlador.getCheckRegEspAGPRenuncia().setDisable(!enableIVA);
        controlador.getCheckRegEspAGPRevocacion().setDisable(!enableIVA);
        controlador.getCheckRegEspAGPExclusion().setDisable(!enableIVA);
        controlador.getCheckInclRegGeneralSi().setDisable(!enableIVA);
        controlador.getCheckInclRegGeneralNo().setDisable(!enableIVA);
        controlador.getCheck592Si().setDisable(!enableIVA);
        controlador.getCheck592No().setDisable(!enableIVA);
        controlador.getCheck20pSi().setDisable(!enableIVA);
        controlador.getCheck20pNo().setDisable(!enableIVA);
        controlador.getCheckInclRegEspMinorRESi().setDisable(!enableIVA);
        controlador.getCheckInclRegEspMinorRENo().setDisable(!enableIVA);
        controlador.getCheckInclRegEspAGPSi().setDisable(!enableIVA);
        controlador.getCheckInclRegEspAGPNo().setDisable(!enableIVA);
        controlador.getCheckInclRegEspSimpSi().setDisable(!enableIVA);
        controlador.getCheckInclRegEspSimpNo().setDisable(!enableIVA);                
	}
	
	
	private void cargarPanel() {
		
		// Passes the header and the declarant to the manager, keyed by the header's simple class
		// name and by "Declarante", so it can fill the generic fields.
		Map<String,Object> objetosDeclaracion = new HashMap<String,Object>();
	   	objetosDeclaracion.put(CabeceraDeclaracion.class.getSimpleName(), cabeceraDeclaracion);
	   	objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
	   	gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap <String,Object>)objetosDeclaracion, (HashMap)hComponentes);
	   	
		// An id of -1 marks a new activity, so nothing is loaded. Unless an epigraph was already
		// chosen, both groups then end up cleared and disabled until the user picks one.
		if (actividadRegimen.getIdActividad()!=-1L) {
			errorCargaActividad = false;
			try {
				// The business layer returns a map keyed by class names. The stored entity
				// replaces the fresh one, so its id and values are what grabar later sends.
				Map<String,Object> mapaCargaActividadRegimen = (Map<String,Object>)declaracionModeloNegocio.cargar(this, actividadRegimen.getIdActividad(), cabeceraDeclaracion.getId());
				actividadRegimen = (ActividadRegimen)mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());
				
				// Resolves the epigraph from the exercise's list, using the same key scheme as
				// inicializarPantalla.
				epigrafeSeleccionado = (Epigrafe)Listados.getListaClaveEpigrafes(declaracion, cabeceraDeclaracion.getIdEjercicio(), false).get(String.valueOf(Long.valueOf(actividadRegimen.getIdEpigrafe())));
				
			} catch (PersistenceException e) {
				// A load failure is shown and logged; actividadRegimen then stays the fresh entity
				// and grabar refuses to write it.
				errorCargaActividad = true;
				MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			}
		}
		
		// Without an epigraph, both groups are forced off whatever the flags say.
		habilitarIRPF (epigrafeSeleccionado==null?false:habilitarIRPF);
		habilitarIVA (epigrafeSeleccionado==null?false:habilitarIVA);
		
		// si hay epígrafe se cargan los componentes desde la entidad
		if (epigrafeSeleccionado!=null) {
			// Fills the checks from the entity through mapaEntidadComponentes. Enabling is then
			// applied again, so each group's blanket state matches its flag after the load.
			// actualizarPantalla then derives the per-check disabled states from the loaded
			// selections.
			Utils.cargarComponentesControlador(actividadRegimen, controlador, mapaEntidadComponentes);

			// habilitación inicial pantalla			
			habilitarIRPF (epigrafeSeleccionado==null?false:habilitarIRPF);
			habilitarIVA (epigrafeSeleccionado==null?false:habilitarIVA);
			
			actualizarPantalla();
		}
	}
	
	
	public void mostrarPantallaSeleccionEpigrafe() {
		// Opens the epigraph popup with the panel, an empty Epigrafe and the declaration. The
		// field takes whatever the popup returns, including null, and every later validation call
		// sees that value.
		epigrafeSeleccionado = (Epigrafe)CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.comunes.pantallaPopupEpigrafes.PantallaPopupEpigrafes", new Object[]{panelPrincipal,new Epigrafe(),declaracion});
		
		actualizarPantallaSegunEpigrafe();
	}


	private void actualizarPantallaSegunEpigrafe() {
		
		// A null result, or an epigraph with an empty id, leaves the texts and checks as they
		// were.
		if (epigrafeSeleccionado!=null && !MetodosComunes.esVacio(epigrafeSeleccionado.getIdEpigrafe())){
			controlador.getTextoEpigrafe().setText(epigrafeSeleccionado.getIdEpigrafe());
			controlador.getTextoDescripcion().setText(epigrafeSeleccionado.getDescripcion());
		
			// Enabling keeps the current selections. Then, for IVA only, the checks that the
			// validations forbid for this epigraph and declarant NIF are cleared, before
			// actualizarPantalla recomputes which checks stay disabled.
			habilitarIRPF(habilitarIRPF);
			habilitarIVA(habilitarIVA);

			if (habilitarIVA) {
				
				// Each rule clears its checks on both sides (Si and No, or all three options), so
				// no forbidden value remains stored. The clears fire listeners, but those only
				// recompute enabled state because the checks are now unselected.
				if (ValidacionesActividadRegimen.prohibir_71_72_73_84(epigrafeSeleccionado, cabeceraDeclaracion.getNifDeclarante())) {
					controlador.getCheckRegEspSimpRenuncia().setSelected(false);
					controlador.getCheckRegEspSimpRevocacion().setSelected(false);
					controlador.getCheckRegEspSimpExclusion().setSelected(false);
					
					controlador.getCheckInclRegEspSimpSi().setSelected(false);
					controlador.getCheckInclRegEspSimpNo().setSelected(false);
				}

				
				if (ValidacionesActividadRegimen.prohibir_74_75_76_83(epigrafeSeleccionado, cabeceraDeclaracion.getNifDeclarante())) {
					controlador.getCheckRegEspAGPRenuncia().setSelected(false);
					controlador.getCheckRegEspAGPRevocacion().setSelected(false);
					controlador.getCheckRegEspAGPExclusion().setSelected(false);
					
					controlador.getCheckInclRegEspAGPSi().setSelected(false);
					controlador.getCheckInclRegEspAGPNo().setSelected(false);
				}
				
				
				if (ValidacionesActividadRegimen.prohibir_82_83_84(cabeceraDeclaracion.getNifDeclarante())) {
					controlador.getCheckInclRegEspMinorRESi().setSelected(false);
					controlador.getCheckInclRegEspMinorRENo().setSelected(false);
					
					controlador.getCheckInclRegEspAGPSi().setSelected(false);
					controlador.getCheckInclRegEspAGPNo().setSelected(false);

					controlador.getCheckInclRegEspSimpSi().setSelected(false);
					controlador.getCheckInclRegEspSimpNo().setSelected(false);	
				}					
				
				
				if (ValidacionesActividadRegimen.prohibir_82(epigrafeSeleccionado, cabeceraDeclaracion.getNifDeclarante())) {
					controlador.getCheckInclRegEspMinorRESi().setSelected(false);
					controlador.getCheckInclRegEspMinorRENo().setSelected(false);
				}
				
				
				// 592 is settled before 20p because prohibir_20p receives the current state of
				// check592Si, so a 592Si cleared just above counts as unselected.
				if (ValidacionesActividadRegimen.prohibir_592(epigrafeSeleccionado, declaracion)) {
					controlador.getCheck592Si().setSelected(false);
					controlador.getCheck592No().setSelected(false);
				}

				
				if (ValidacionesActividadRegimen.prohibir_20p(epigrafeSeleccionado, declaracion, cirAlta, controlador.getCheck592Si().isSelected())) {
					controlador.getCheck20pSi().setSelected(false);
					controlador.getCheck20pNo().setSelected(false);
				}
			}

			// Recomputes marks and disabled states for every enabled group from the selections
			// left after the clears.
			actualizarPantalla();
		}
	}


	public boolean grabar (){
		
		if (errorCargaActividad) {
			return false;
		}
		
		// Copies the checks into actividadRegimen first, so validation and saving both see the
		// screen state.
		volcarPantallaAobjetos();
		
		Map<String, Object> mapaObjetosActividadRegimen = new HashMap<String, Object>();
		// One map carries everything to both validation and persistence. KEY_ISMODELO_037 is true
		// only for an exact match with the PantallaResumen037 class name, and the two flags tell
		// validation which groups to check.
		mapaObjetosActividadRegimen.put("KEY_ISMODELO_037", "net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037".equals(paqueteOrigen));
		mapaObjetosActividadRegimen.put("KEY_CIR_ALTA", cirAlta);
		mapaObjetosActividadRegimen.put("KEY_ACTIVIDAD_REGIMEN", actividadRegimen);
		mapaObjetosActividadRegimen.put("KEY_NIF_DECLARANTE", cabeceraDeclaracion.getNifDeclarante());
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IRPF", habilitarIRPF);
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IVA", habilitarIVA);
		
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, mapaObjetosActividadRegimen, declaracion, mensajes,true);
		
		// gestionErrores shows the returned errors under the screen id used at registration. Only
		// when it returns true is anything written; otherwise grabar returns false.
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAACTIVIDADREGIMEN", mensajes,true)){
			try {
				// An entity id of -1 means insert, and any other id means update. Before
				// inserting, the origin id is copied in when it is a real id; the map holds the
				// same entity object, so the change reaches grabar.
				if(actividadRegimen.getIdActividad()==-1L){
					if (idActividadOrigen!=-1L){
						actividadRegimen.setIdActividad(idActividadOrigen);
					}
					declaracionModeloNegocio.grabar(this, mapaObjetosActividadRegimen, declaracion.getId());
				}else{
					declaracionModeloNegocio.modificar(this, mapaObjetosActividadRegimen, declaracion.getId());
				}
				// True only after the insert or update returns without PersistenceException; a
				// persistence failure is logged and reported as false.
				return true;
			} catch (PersistenceException  e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		}
		return false;
	}


	private void volcarPantallaAobjetos() {
		
		// Reverses the load done in cargarPanel with the same map, so both directions cover
		// exactly the properties that inicializarMapaEntidadComponentes registered.
		Utils.cargarEntidad(actividadRegimen, controlador, mapaEntidadComponentes);
	}
	

	private void actualizarPantalla() {
		
		// Replays actualizarDependencias for every check of each enabled group, in a fixed order.
		// A selected check marks and unmarks its dependents, whose own listeners fire, so later
		// entries see the effects of earlier ones. Disabled groups are skipped and keep the
		// blanket state from habilitarIRPF or habilitarIVA.
		if (habilitarIRPF) {
			actualizarDependencias(controlador.getCheckEstDirOpcion());
			actualizarDependencias(controlador.getCheckEstDirRevocacion());
			actualizarDependencias(controlador.getCheckEstDirExclusion());
			
			actualizarDependencias(controlador.getCheckDetNormalSi());
			actualizarDependencias(controlador.getCheckDetNormalNo());
			actualizarDependencias(controlador.getCheckDetSimplificadaSi());
			actualizarDependencias(controlador.getCheckDetSimplificadaNo());
		}
		
		if (habilitarIVA) {
			actualizarDependencias(controlador.getCheckRegEspSimpRenuncia());
			actualizarDependencias(controlador.getCheckRegEspSimpRevocacion());
			actualizarDependencias(controlador.getCheckRegEspSimpExclusion());
			
			actualizarDependencias(controlador.getCheckRegEspAGPRenuncia());
			actualizarDependencias(controlador.getCheckRegEspAGPRevocacion());
			actualizarDependencias(controlador.getCheckRegEspAGPExclusion());
			
			actualizarDependencias(controlador.getCheckInclRegGeneralSi());
			actualizarDependencias(controlador.getCheckInclRegGeneralNo());
			
			actualizarDependencias(controlador.getCheckInclRegEspMinorRESi());
			actualizarDependencias(controlador.getCheckInclRegEspMinorRENo());
			
			actualizarDependencias(controlador.getCheckInclRegEspAGPSi());
			actualizarDependencias(controlador.getCheckInclRegEspAGPNo());
			
			actualizarDependencias(controlador.getCheckInclRegEspSimpSi());
			actualizarDependencias(controlador.getCheckInclRegEspSimpNo());
			
			actualizarDependencias(controlador.getCheck592Si());
			actualizarDependencias(controlador.getCheck592No());
			
			actualizarDependencias(controlador.getCheck20pSi());
			actualizarDependencias(controlador.getCheck20pNo());
		}
	}
	

	/**
	 * Método que actualiza las dependencias de candados a partir de una referencia de campo
	 */
	private void actualizarDependencias(final CheckBoxBila componenteEvento) {
		// Marking and unmarking happen only when the check is selected; a deselection just
		// recomputes enabled state. Example: selecting EstDirOpcion marks DetNormalNo and
		// DetSimplificadaSi and disables the six related checks. Deselecting it re-enables
		// revocation, exclusion and DetSimplificadaSi, while the other three detail checks stay
		// disabled because DetNormalNo and DetSimplificadaSi remain selected.
		if (componenteEvento.isSelected()) {
			actualizarMarcados(componenteEvento);  // actualizar los checks que hay que marcar
			actualizarDesmarcados(componenteEvento);  // actualizar los checks que hay que desmarcar
		}
		actualizarHabilitaciones(componenteEvento);  // actualizar los checks que hay que habilitar o deshabilitar
	}
	
	
	/**
	 * Marca los checks que dependen del componente indicado.
	 * @param componenteEvento el check que origina la actualización.
	 */
	private void actualizarMarcados(final CheckBoxBila componenteEvento) {
		
		// InclRegGeneralSi bypasses its MARCAR list. It marks InclRegEspAGPNo when
		// prohibir_74_75_76_83 allows the AGP pair; otherwise it marks InclRegEspSimpNo when
		// prohibir_71_72_73_84 allows the simplified pair; if both are forbidden it marks nothing.
		// When both are allowed, only InclRegEspAGPNo is marked.
		if (controlador.getCheckInclRegGeneralSi() == componenteEvento) {
			if (!ValidacionesActividadRegimen.prohibir_74_75_76_83(epigrafeSeleccionado,  cabeceraDeclaracion.getNifDeclarante())) {
				controlador.getCheckInclRegEspAGPNo().setSelected(true);
			} else if (!ValidacionesActividadRegimen.prohibir_71_72_73_84(epigrafeSeleccionado,  cabeceraDeclaracion.getNifDeclarante())) {
				controlador.getCheckInclRegEspSimpNo().setSelected(true);
			}
		} else {
			// marcamos los elementos de la lista correspondiente
			mapaDependencias.get(componenteEvento).get(DEPENDENCIAS_TIPO_MARCAR).stream().forEach( (CheckBoxBila checkBoxBila) -> {				
				checkBoxBila.setSelected(true);
			});
		}
	}
	
	
	/**
	 * Desmarca los checks que dependen del componente indicado.
	 * @param componenteEvento el check que origina la actualización.
	 */
	private void actualizarDesmarcados(final CheckBoxBila componenteEvento) {
		// desmarcamos los elementos de la lista correspondiente
		mapaDependencias.get(componenteEvento).get(DEPENDENCIAS_TIPO_DESMARCAR).stream().forEach( (CheckBoxBila checkBoxBila) -> {				
			// Setting false on a check that is already unselected fires no listener, so long lists
			// do not cascade needlessly.
			checkBoxBila.setSelected(false);
		});
	}
	

	/**
	 * Habilita o deshabilita los checks que dependen del componente indicado.
	 * @param componenteEvento el check que origina la actualización.
	 */
	private void actualizarHabilitaciones(final CheckBoxBila componenteEvento) {
			
		/*
		 * LOS CHECKS TIENEN 3 MODALIDADES DE ESTADOS:
		 *    --> SELECCIONADO
		 *    --> DESELECCIONADO
		 *    --> DESHABILITADO
		 * 
		 * Para gestionar esto, se conoce en todo momento si están selecccionados o no.
		 * Para el "check disabled" se crea una condición a partir de otros
		 * componentes que tienen que estar seleccionados en ese momento.
		 */
		
		boolean bEstDirOpcion = controlador.getCheckEstDirOpcion().isSelected();
		// The selected states are read once before the loop, after this event's marking and
		// unmarking. The nested listener calls those steps fired have already finished, so the
		// snapshot reflects the settled selections.
		boolean bEstDirRevocacion = controlador.getCheckEstDirRevocacion().isSelected();
		boolean bEstDirExclusion = controlador.getCheckEstDirExclusion().isSelected();
		
		// Any selected estimation option disables all four detail checks. A selected DetNormalSi
		// or DetSimplificadaSi disables the other three detail checks. DetNormalNo blocks only
		// DetNormalSi, and DetSimplificadaNo blocks only DetSimplificadaSi.
		boolean bDetNormalSi = controlador.getCheckDetNormalSi().isSelected();
		boolean bDetNormalNo = controlador.getCheckDetNormalNo().isSelected();
		boolean bDetSimplificadaSi = controlador.getCheckDetSimplificadaSi().isSelected();
		boolean bDetSimplificadaNo = controlador.getCheckDetSimplificadaNo().isSelected();
		
		boolean bRegEspSimpRenuncia = controlador.getCheckRegEspSimpRenuncia().isSelected();
		boolean bRegEspSimpRevocacion = controlador.getCheckRegEspSimpRevocacion().isSelected();
		boolean bRegEspSimpExclusion = controlador.getCheckRegEspSimpExclusion().isSelected();
		
		boolean bRegEspAGPRenuncia = controlador.getCheckRegEspAGPRenuncia().isSelected();
		boolean bRegEspAGPRevocacion = controlador.getCheckRegEspAGPRevocacion().isSelected();
		boolean bRegEspAGPExclusion = controlador.getCheckRegEspAGPExclusion().isSelected();
		
		// InclRegGeneral Si and No are disabled while either Renuncia, RegEspSimpRevocacion, an
		// inclusion Si of AGP or simplified, or the opposite general check is selected. The
		// minorista pair is disabled by prohibir_82_83_84 on the NIF alone, by prohibir_82 on
		// epigraph and NIF, or by its opposite check.
		boolean bInclRegGeneralSi = controlador.getCheckInclRegGeneralSi().isSelected();
		boolean bInclRegGeneralNo = controlador.getCheckInclRegGeneralNo().isSelected();
		
		boolean bInclRegEspMinorRESi = controlador.getCheckInclRegEspMinorRESi().isSelected();
		boolean bInclRegEspMinorRENo = controlador.getCheckInclRegEspMinorRENo().isSelected();
		
		// InclRegEspSimp Si and No are also disabled while RegEspSimpRenuncia,
		// RegEspSimpRevocacion or InclRegGeneralSi is selected. The AGP pair is disabled only
		// while RegEspAGPRenuncia or InclRegGeneralSi is selected. Both pairs are also disabled by
		// prohibir_82_83_84 and by their regime's own epigraph rule.
		boolean bInclRegEspAGPSi = controlador.getCheckInclRegEspAGPSi().isSelected();
		boolean bInclRegEspAGPNo = controlador.getCheckInclRegEspAGPNo().isSelected();
		
		boolean bInclRegEspSimpSi = controlador.getCheckInclRegEspSimpSi().isSelected();
		boolean bInclRegEspSimpNo = controlador.getCheckInclRegEspSimpNo().isSelected();
		
		boolean b592S = controlador.getCheck592Si().isSelected();
		boolean b592N = controlador.getCheck592No().isSelected();
		
		// In the rules below, cirAlta equal to "S" disables the revocation and exclusion checks of
		// both special regimes. A selected InclRegEspMinorRESi disables both 592 checks, and a
		// selected 592Si disables both 20p checks, so 20p can only be chosen while 592Si is off.
		boolean b20pS = controlador.getCheck20pSi().isSelected();
		boolean b20pN = controlador.getCheck20pNo().isSelected();

		
		
		// se recalcula la habilitación de los checks de la lista correspondiente
		mapaDependencias.get(componenteEvento).get(DEPENDENCIAS_TIPO_DESHABILITAR).stream().forEach( (CheckBoxBila checkBoxBila) -> {				
					
			// Only the checks in the trigger's DESHABILITAR list are recomputed. Each rule
			// disables a check while a conflicting choice is selected or a validation forbids it
			// for the current epigraph, NIF or declaration. For example, EstDirOpcion is disabled
			// while revocation or exclusion is selected, and each Renuncia is disabled while any
			// other special-regime choice or its own inclusion Si is selected.
			if (checkBoxBila == controlador.getCheckEstDirOpcion())
				controlador.getCheckEstDirOpcion().setDisable(bEstDirRevocacion || bEstDirExclusion);
			else if (checkBoxBila == controlador.getCheckEstDirRevocacion())
				controlador.getCheckEstDirRevocacion().setDisable(bEstDirOpcion || bEstDirExclusion);
			else if (checkBoxBila == controlador.getCheckEstDirExclusion())
				controlador.getCheckEstDirExclusion().setDisable(bEstDirOpcion || bEstDirRevocacion);
				
			else if (checkBoxBila == controlador.getCheckDetNormalSi())
				controlador.getCheckDetNormalSi().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalNo || bDetSimplificadaSi);
			else if (checkBoxBila == controlador.getCheckDetNormalNo())
				controlador.getCheckDetNormalNo().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalSi || bDetSimplificadaSi);
			else if (checkBoxBila == controlador.getCheckDetSimplificadaSi())
				controlador.getCheckDetSimplificadaSi().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalSi || bDetSimplificadaNo);
			else if (checkBoxBila == controlador.getCheckDetSimplificadaNo())
				controlador.getCheckDetSimplificadaNo().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalSi || bDetSimplificadaSi);
				
			else if (checkBoxBila == controlador.getCheckRegEspSimpRenuncia())
				controlador.getCheckRegEspSimpRenuncia().setDisable(
						ValidacionesActividadRegimen.prohibir_71_72_73_84(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) || 
						bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPRevocacion || bRegEspAGPExclusion || bInclRegEspSimpSi);
			else if (checkBoxBila == controlador.getCheckRegEspSimpRevocacion())
				controlador.getCheckRegEspSimpRevocacion().setDisable("S".equalsIgnoreCase(cirAlta) ||
						ValidacionesActividadRegimen.prohibir_71_72_73_84(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) || 
						bRegEspSimpRenuncia || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPRevocacion || bRegEspAGPExclusion || bInclRegGeneralSi);
			else if (checkBoxBila == controlador.getCheckRegEspSimpExclusion())
				controlador.getCheckRegEspSimpExclusion().setDisable("S".equalsIgnoreCase(cirAlta) ||
						ValidacionesActividadRegimen.prohibir_71_72_73_84(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) || 
						bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspAGPRenuncia || bRegEspAGPRevocacion || bRegEspAGPExclusion);
				
			else if (checkBoxBila == controlador.getCheckRegEspAGPRenuncia())
				controlador.getCheckRegEspAGPRenuncia().setDisable(
						ValidacionesActividadRegimen.prohibir_74_75_76_83(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) || 
						bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRevocacion || bRegEspAGPExclusion || bInclRegEspAGPSi);
			else if (checkBoxBila == controlador.getCheckRegEspAGPRevocacion())
				controlador.getCheckRegEspAGPRevocacion().setDisable("S".equalsIgnoreCase(cirAlta) ||
						ValidacionesActividadRegimen.prohibir_74_75_76_83(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) || 
						bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPExclusion);
			else if (checkBoxBila == controlador.getCheckRegEspAGPExclusion())
				controlador.getCheckRegEspAGPExclusion().setDisable("S".equalsIgnoreCase(cirAlta) ||
						ValidacionesActividadRegimen.prohibir_74_75_76_83(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) || 
						bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPRevocacion);
				
			else if (checkBoxBila == controlador.getCheckInclRegGeneralSi())
				controlador.getCheckInclRegGeneralSi().setDisable(
						bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspAGPRenuncia || bInclRegGeneralNo || bInclRegEspAGPSi || bInclRegEspSimpSi);
			else if (checkBoxBila == controlador.getCheckInclRegGeneralNo())
				controlador.getCheckInclRegGeneralNo().setDisable(
						bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspAGPRenuncia || bInclRegGeneralSi || bInclRegEspAGPSi || bInclRegEspSimpSi);
				
			else if (checkBoxBila == controlador.getCheckInclRegEspMinorRESi())
				controlador.getCheckInclRegEspMinorRESi().setDisable(ValidacionesActividadRegimen.prohibir_82_83_84(cabeceraDeclaracion.getNifDeclarante()) || 
						ValidacionesActividadRegimen.prohibir_82(epigrafeSeleccionado,  cabeceraDeclaracion.getNifDeclarante()) || bInclRegEspMinorRENo);
			else if (checkBoxBila == controlador.getCheckInclRegEspMinorRENo())
				controlador.getCheckInclRegEspMinorRENo().setDisable(ValidacionesActividadRegimen.prohibir_82_83_84(cabeceraDeclaracion.getNifDeclarante()) || 
						ValidacionesActividadRegimen.prohibir_82(epigrafeSeleccionado,  cabeceraDeclaracion.getNifDeclarante()) || bInclRegEspMinorRESi);
				
			else if (checkBoxBila == controlador.getCheckInclRegEspAGPSi())
				controlador.getCheckInclRegEspAGPSi().setDisable(
						ValidacionesActividadRegimen.prohibir_74_75_76_83(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) ||
						ValidacionesActividadRegimen.prohibir_82_83_84(cabeceraDeclaracion.getNifDeclarante()) || bRegEspAGPRenuncia || bInclRegGeneralSi || bInclRegEspAGPNo);
			else if (checkBoxBila == controlador.getCheckInclRegEspAGPNo())
				controlador.getCheckInclRegEspAGPNo().setDisable(
						ValidacionesActividadRegimen.prohibir_74_75_76_83(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) ||
						ValidacionesActividadRegimen.prohibir_82_83_84(cabeceraDeclaracion.getNifDeclarante()) || bRegEspAGPRenuncia || bInclRegGeneralSi || bInclRegEspAGPSi);
				
			else if (checkBoxBila == controlador.getCheckInclRegEspSimpSi())
				controlador.getCheckInclRegEspSimpSi().setDisable(
						ValidacionesActividadRegimen.prohibir_71_72_73_84(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) ||
						ValidacionesActividadRegimen.prohibir_82_83_84(cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bInclRegGeneralSi || bInclRegEspSimpNo);
			else if (checkBoxBila == controlador.getCheckInclRegEspSimpNo())
				controlador.getCheckInclRegEspSimpNo().setDisable(
						ValidacionesActividadRegimen.prohibir_71_72_73_84(epigrafeSeleccionado,cabeceraDeclaracion.getNifDeclarante()) ||
						ValidacionesActividadRegimen.prohibir_82_83_84(cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bInclRegGeneralSi || bInclRegEspSimpSi);
			
			else if (checkBoxBila == controlador.getCheck592Si())
				controlador.getCheck592Si().setDisable(ValidacionesActividadRegimen.prohibir_592(epigrafeSeleccionado, declaracion) || bInclRegEspMinorRESi || b592N);
			else if (checkBoxBila == controlador.getCheck592No())
				controlador.getCheck592No().setDisable(ValidacionesActividadRegimen.prohibir_592(epigrafeSeleccionado, declaracion) || bInclRegEspMinorRESi || b592S);
			
			else if (checkBoxBila == controlador.getCheck20pSi())
				controlador.getCheck20pSi().setDisable(ValidacionesActividadRegimen.prohibir_20p(epigrafeSeleccionado, declaracion, cirAlta, controlador.getCheck592Si().isSelected()) || b592S || b20pN);
			else if (checkBoxBila == controlador.getCheck20pNo())
				controlador.getCheck20pNo().setDisable(ValidacionesActividadRegimen.prohibir_20p(epigrafeSeleccionado, declaracion, cirAlta, controlador.getCheck592Si().isSelected()) || b592S || b20pS);
			
				
		});
		
	}
	
	
	///////////////////////////////////////////////////////////
    ////	   MÉTODOS DE ACCESO (GETTERS Y SETTERS)  	   ////
    ///////////////////////////////////////////////////////////
	
	public CabeceraDeclaracion getCabeceraDeclaracion () {
		// Read access to the context set by the constructor or by setParametros.
		return this.cabeceraDeclaracion;
	}
	
	public DeclaracionModelo getDeclaracion () {
		return this.declaracion;
	}
	
	public String getPaqueteOrigen () {
		return this.paqueteOrigen;
	}
	
	public void setPaqueteOrigen (final String paqueteOrigen) {
		// Changing the origin after cargarPanelPrincipal affects only KEY_ISMODELO_037 in grabar;
		// the entity-component map keeps the origin it was built with.
		this.paqueteOrigen = paqueteOrigen;
	}

}
