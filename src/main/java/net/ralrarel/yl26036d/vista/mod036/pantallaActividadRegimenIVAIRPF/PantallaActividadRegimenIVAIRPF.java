/*
 * Builds and drives a JavaFX screen where one declaration's activity and regime options for income
 * tax (IRPF) and VAT (IVA) are answered as pairs or trios of checkboxes, then validated and saved.
 * The screen is set up through a constructor or setParametros. cargarPanelPrincipal then loads the
 * FXML, builds the dependency and entity maps and attaches listeners, and inicializarPantalla
 * loads stored values and fills the header; each step uses fields the one before it sets. Every
 * selection change runs actualizarDependencias, which reads mapaDependencias to select, clear and
 * re-evaluate related checks, so one click can cascade. grabar copies the checks back into
 * ActividadRegimen, validates it, and inserts or updates it.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF;

import java.awt.Desktop;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * One instance serves one activity row. actividadRegimen carries the values being edited.
 * epigrafeSeleccionado, cirAlta and the declarant NIF feed the ValidacionesActividadRegimen rules
 * that lock individual checks. habilitarIRPF and habilitarIVA decide whether each of the two check
 * blocks can be touched at all. Every controller-based member needs cargarPanelPrincipal to have
 * run first, because only that method creates controlador.
 */
public class PantallaActividadRegimenIVAIRPF extends Pantalla {

	/** Tipo de marca de dependencia para marcar */
	private static final Integer DEPENDENCIAS_TIPO_MARCAR = 1;
	/** Tipo de marca de dependencia para desmarcar */
	private static final Integer DEPENDENCIAS_TIPO_DESMARCAR = 2;
	/** Tipo de marca de dependencia para deshabilitar */
	private static final Integer DEPENDENCIAS_TIPO_DESHABILITAR = 3;

	/** URI del link para el checkbox 592 */
	private static URI URI_CHECK592 = null;

	/** URI del link para el checkbox 20% */
	private static URI URI_CHECK20P = null;

	/** Panel principal */
	private AnchorPane panelPrincipal;

	/** Paquete de la pantalla desde la que se llama a la pantalla actual */
	private String paqueteOrigen;

	/** Identificador de actividad y régimen de la ventana padre */
	private long idActividadOrigen;

	/** Cabecera de la declaración */
	private CabeceraDeclaracion cabeceraDeclaracion;

	/** Entidad padre que engloba todos los objetos de cada concepto del modelo */
	private DeclaracionModelo declaracion;

	/** Epígrafe seleccionado */
	private Epigrafe epigrafeSeleccionado;

	/** Actividad y régimen */
	private ActividadRegimen actividadRegimen;

	/** Manejador de mensajes */
	private MensajesResourceBundle mensajes;

	/** Intancia al controlador */
	private PantallaActividadRegimenIVAIRPFControlador controlador;

	/** Servicio de negocio de la declaración */
	private IDeclaracionModeloNegocio declaracionModeloNegocio;

	/** Servicio de pantallas de negocio */
	private IGestorPantallasNegocio gestorPantallasNegocio;

	/**
	 * Component description returned by the platform's inicializarPantalla for the screen key
	 * PANTALLAACTIVIDADREGIMEN. It is handed back unchanged to cargarPantalla, which receives it
	 * cast to a HashMap of HashMaps, so the returned object must really be of that class.
	 */
	private Map<String, HashMap<String, String>> hComponentes;

	/** Indicador de si está habilitado IRPF */
	private Boolean habilitarIRPF;

	/** Indicador de si está habilitado IVA */
	private Boolean habilitarIVA;

	/** Indicador de si se está dando de alta en el censo en la apertura de su actividad */
	private String cirAlta;

	/** Mapa con las relaciones de compoentes que dependen de un evento */
	private Map<CheckBoxBila, Map<Integer, List<CheckBoxBila>>> mapaDependencias;

	/** Mapa que mantiene las relaciones entre los diferentes componentes de la pantalla con sus correspondientes atributos en la clase */
	private Map<String, Map<String, String>> mapaEntidadComponentes;

	/** Clave de epigrafe por donde entra a la pantalla */
	private String epigrafe;

	/** Indicador de si no se ha podido recuperar la actividad y régimen almacenada */
	private boolean cargaFallida = false;

	static {
		//Se recupera el link a la casilla 592 del idioma actual
		URI_CHECK592 = null;
		// The bundle is resolved with the locale current when the class is first loaded. A static
		// initializer runs only once, so both links keep that language for the rest of the run,
		// even if the application locale changes or a declaration in the other language is opened
		// later.
		try {
			// Only URISyntaxException is handled here; a malformed value is logged and leaves
			// URI_CHECK592 at null.
			URI_CHECK592 = new URI(ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()).getString("comun.pantalla.actividadRegimen.link.592"));
		} catch (URISyntaxException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

		//Se recupera el link a la casilla 20% del idioma actual
		URI_CHECK20P = null;
		try {
			// Same lookup for the 20% link. Each link is parsed in its own try block, so a bad 592
			// value does not prevent this one from loading, and the reverse is also true.
			URI_CHECK20P = new URI(ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()).getString("comun.pantalla.actividadRegimen.link.20p"));
		} catch (URISyntaxException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Constructor para crear la pantalla sin inicializar los componentes del modelo
	 */
	public PantallaActividadRegimenIVAIRPF() {
		//Se inicializan atributos locales
		this.habilitarIRPF = false;
		// Both flags start false. Unless a caller supplies them, neither the IRPF block nor the
		// VAT block is enabled when cargarPanel later applies them.
		this.habilitarIVA = false;

		//Inicialización de los diferentes interfaces con nivel de negocio
		this.inicializarInterfaces();
	}

	/**
	 * The eight parameters match the eight positions accepted by setParametros, so either route
	 * leaves the same fields set. One difference is that this route also resolves
	 * epigrafeSeleccionado at once. cabeceraDeclaracion must not be null, and epigrafe must be a
	 * numeric string.
	 */
	public PantallaActividadRegimenIVAIRPF(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, Long idActividad, String cirAlta, Boolean habilitarIRPF, Boolean habilitarIVA, String epigrafe) {
		// Chaining to the no-argument constructor sets both flags to false and obtains the two
		// business services before the fields below are filled. The flags are then overwritten by
		// the last two assignments.
		this();

		//Se inicializan atributos locales
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		// idActividadOrigen keeps the parent's id separately, because cargarPanel may replace
		// actividadRegimen with a stored entity. grabar reads this copy when a new row is
		// inserted.
		this.idActividadOrigen = idActividad;
		this.actividadRegimen = new ActividadRegimen();
		// The fresh ActividadRegimen carries only the activity id and the declaration id taken
		// from the header. cargarPanel swaps it for the stored entity whenever the id is not -1.
		this.actividadRegimen.setIdActividad(idActividad);
		this.actividadRegimen.setIdDeclaracion(cabeceraDeclaracion.getId());
		this.epigrafe = epigrafe;
		Map<String, Object> mapaCargaActividadRegimen =  new HashMap<>();
		// The key is normalised through Long, so an epigrafe of "0123" looks up "123". A
		// non-numeric or null value throws NumberFormatException here. A code missing from the
		// list leaves epigrafeSeleccionado null, and cargarPanel then disables both blocks.
		this.epigrafeSeleccionado = (Epigrafe) Listados.getListaClaveEpigrafes(this.declaracion, this.cabeceraDeclaracion.getIdEjercicio(), false).get(String.valueOf(Long.valueOf(this.epigrafe)));
		mapaCargaActividadRegimen.put(Epigrafe.class.getName(), this.epigrafeSeleccionado);
		this.cirAlta = cirAlta;
		this.habilitarIRPF = habilitarIRPF;
		this.habilitarIVA = habilitarIVA;
	}


	/**
	 * This constructor leaves actividadRegimen, idActividadOrigen, epigrafe and cirAlta unset.
	 * setParametros must supply at least positions 3 and 7 before inicializarPantalla, because
	 * cargarPanel reads the activity id and the header code reads the epigraph key.
	 */
	public PantallaActividadRegimenIVAIRPF(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
		//Se inicializan atributos locales
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		this.habilitarIRPF = false;
		this.habilitarIVA = false;

		//Inicialización de los diferentes interfaces con nivel de negocio
		this.inicializarInterfaces();
	}

	/**
	 * Must run before inicializarPantalla and configurarBarraTitulo, since it creates the
	 * controller and the message bundle they use. Both maps are built before anadirControlEventos
	 * because a listener that fires looks up mapaDependencias, and that lookup fails if the map
	 * does not exist yet.
	 */
	@Override
	public void cargarPanelPrincipal() {
		try {
			//Se carga la pantalla y se recupera su controlador y parte del estado
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaActividadRegimenIVAIRPF.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

			// load() creates the controller declared in the FXML, and getController only returns
			// it after this call, so these two lines cannot swap.
			this.panelPrincipal = (AnchorPane) fxmlLoader.load();
			this.controlador = (PantallaActividadRegimenIVAIRPFControlador) fxmlLoader.getController();

			// Messages combine the platform bundle with the model bundle and use the declaration's
			// own language. The FXML labels above use the application locale instead.
			this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages",
					this.declaracion.getIdioma());

			//Se reflejan las dependencias existentes entre los checks que no están agrupados en ningún RadioButton
			this.inicializarMapaDependencias();

			//Se mantienen las relaciones entre los diferentes componentes de la pantalla con sus correspondientes atributos en la clase
			this.inicializarMapaEntidadComponentes();

			//Se agregan eventos a los controles
			this.anadirControlEventos();

			// When the screen was built through the full constructor, epigrafeSeleccionado is
			// already known, so the blocks are enabled and forbidden answers are cleared now. On
			// the setParametros route the field is still null here, and the call does nothing.
			this.actualizarPantallaSegunEpigrafe();

		} catch (IOException e) {
			// A load failure is only logged. panelPrincipal and controlador then stay unset, and
			// the later steps that use them cannot work.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	@Override
	public Pane inicializarPantalla() {
		try {
			// Runs the platform initialisation and cargarPanel first. The stored answers and
			// enabled states are therefore in place before the header texts are written.
			this.inicializarComponentesPantalla();

			//Se inicializan todos los campos informativos de la parte superior
			this.controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(this.cabeceraDeclaracion.getIdPeriodo(), this.declaracion.getIdioma()));
			// The code field shows the epigraph key exactly as received, without the Long
			// normalisation used for the list lookups. grabar later copies this text into the
			// entity.
			this.controlador.getTextoCodActividad().setText(this.epigrafe);
			//Se determina la descripción en base al idioma de la declaración
			String descripcionEpigrafe ="";
			// The comparison ignores case, so "EU" or "eu" selects getDescripcionE, and any other
			// language takes getDescripcionC. Both branches repeat the normalised lookup, so a key
			// missing from the list leaves the cast result null and the description call cannot
			// complete.
			if (this.declaracion.getIdioma().equalsIgnoreCase("EU")) {
				descripcionEpigrafe = ((Epigrafe) Listados.getListaClaveEpigrafes(this.declaracion, this.cabeceraDeclaracion.getIdEjercicio(), false).get(String.valueOf(Long.valueOf(this.epigrafe)))).getDescripcionE();
			}
			else {
				descripcionEpigrafe = ((Epigrafe) Listados.getListaClaveEpigrafes(this.declaracion, this.cabeceraDeclaracion.getIdEjercicio(), false).get(String.valueOf(Long.valueOf(this.epigrafe)))).getDescripcionC();
			}
			this.controlador.getTextoActividad().setText(descripcionEpigrafe);



		} catch (SecurityException e) {
			// Only a SecurityException is caught. It is shown to the user and logged, and null is
			// returned instead of the panel.
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}

		//Se devuelve el panel cargado
		return this.panelPrincipal;
	}

	/**
	 * Positional parameters: 0 origin package, 1 header, 2 declaration, 3 activity id, 4 cirAlta,
	 * 5 IRPF flag, 6 IVA flag, 7 epigraph key. A shorter array leaves the later fields as they
	 * were. Each value goes through Class.cast, so a value of the wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void setParametros(Object... parametros) {
		//Se recupera la pantalla origen
		if (parametros.length > 0) {
			// The origin package is compared against the 037 summary screen name, both when
			// mapaEntidadComponentes is built and in grabar.
			this.paqueteOrigen = String.class.cast(parametros[0]);
		}

		//Se recupera la cabecera de la declaración
		if (parametros.length > 1) {
			this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		}

		//Se recupera la Entidad DeclaracionModelo para esta declaración
		if (parametros.length > 2) {
			this.declaracion = DeclaracionModelo.class.cast(parametros[2]);
		}

		//Se recupera el id de la fila de la actividad y régimen de la ventana con la que se llama
		if (parametros.length > 3) {
			// Position 3 needs a non-null Long, because it is unboxed into the primitive
			// idActividadOrigen. It also needs the header from position 1, or from a constructor,
			// to set the declaration id.
			Long idActividad = Long.class.cast(parametros[3]);
			this.idActividadOrigen = idActividad;
			this.actividadRegimen = new ActividadRegimen();
			this.actividadRegimen.setIdActividad(idActividad);
			this.actividadRegimen.setIdDeclaracion(this.cabeceraDeclaracion.getId());
		}

		//Se recupera el indicador de alta en el censo
		if (parametros.length > 4) {
			// cirAlta is compared with "S" ignoring case. Any other value, including null, counts
			// as not being an alta and keeps the revocation and exclusion checks available.
			this.cirAlta = String.class.cast(parametros[4]);
		}

		//Se recupera el indicador de habilitar IRPF
		if (parametros.length > 5) {
			// Positions 5 and 6 are unboxed into the flags later on, so a null here would make the
			// habilitar calls in cargarPanel fail.
			this.habilitarIRPF = Boolean.class.cast(parametros[5]);
		}

		//Se recupera el indicador de habilitar IVA
		if (parametros.length > 6) {
			this.habilitarIVA = Boolean.class.cast(parametros[6]);
		}

		//Se recupera  la clave de epigrafe
		if (parametros.length > 7) {
			// Setting only the key does not resolve epigrafeSeleccionado. That lookup happens in
			// cargarPanel, and only for a row whose id is not -1.
			this.epigrafe = String.class.cast(parametros[7]);
		}

	}


	@Override
	public void limpiarPantalla() {
		// Delegates clearing to the platform service, so panelPrincipal must already be loaded.
		this.gestorPantallasNegocio.limpiarPantalla(this.panelPrincipal);
	}

	@Override
	public Object getRespuesta() {
		//Esta pantalla no devuelve ningún objeto
		return null;
	}



	/**
	 * Control que ejecuta el evento al perder el foco
	 */
	@Override
	public void lostFocus(Node componente) {
	}

	@Override
	public Pane getPanel() {
		// Returns null until cargarPanelPrincipal has loaded the FXML.
		return this.panelPrincipal;
	}

	/**
	 * Método que refresca los valores en pantalla <br>
	 * NOTA: Solo para las pantallas que lo necesiten (p. ej. hijas de popups)
	 */
	@Override
	public void refrescarPantalla(){
		//No se implementa la lógica del método, pues esta pantalla no es heredera de un popup
	}

	@Override
	public void configurarBarraTitulo() {
		// Uses mensajes, so cargarPanelPrincipal must have run first. The title is looked up in
		// the declaration's language.
		this.setTitulo(mensajes.obtenerMensajePorCodigo("comun.pantalla.actividadRegimen.titulo", new Object[0]));

		//Se prepara la botonera correspondiente
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		// A new GestorEventoBarraTitulo is created on every call and configured with a fresh event
		// whose source is a plain Object.
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	/**
	 * Método que inicializa todos los interfaces de la pantalla
	 */
	private void inicializarInterfaces() {
		//Se obtiene instancia concreta con el servicio de negocio para pantallas
		this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

		//Se obtiene instancia concreta con el servicio de negocio de la entidad
		this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	/**
	 * Método que reflja las dependencias existentes entre los checks que no están agrupados en ningún RadioButton
	 */
	private void inicializarMapaDependencias() {
		//Se inicializa el mapa de dependencias
		this.mapaDependencias = new HashMap<>();

		// 0 - Se reflejan las dependencias existentes entre los checks que llevan estimación directa
		Map<Integer, List<CheckBoxBila>> mapaDependenciasEstDirOpcion = new HashMap<>();
		// Each trigger check gets three lists under the keys 1, 2 and 3. When the trigger is
		// selected, the MARCAR checks are set and the DESMARCAR checks cleared. The DESHABILITAR
		// checks are re-evaluated by actualizarHabilitaciones whether or not the trigger is
		// selected. Example: selecting the estimación directa option sets DetNormalNo and
		// DetSimplificadaSi, clears Revocacion and Exclusion, and re-evaluates all six. Every
		// check returned by a getCheck getter needs an entry here, because the lookups do no null
		// check.
		mapaDependenciasEstDirOpcion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckDetNormalNo(), this.controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));
		mapaDependenciasEstDirOpcion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckEstDirRevocacion(), this.controlador.getCheckEstDirExclusion()).collect(Collectors.toList()));
		mapaDependenciasEstDirOpcion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckEstDirRevocacion(), this.controlador.getCheckEstDirExclusion(), this.controlador.getCheckDetNormalSi(), this.controlador.getCheckDetNormalNo(), this.controlador.getCheckDetSimplificadaSi(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));

		// The keys are the check objects of the current controller, so the map must be rebuilt
		// whenever the FXML is loaded again.
		this.mapaDependencias.put(this.controlador.getCheckEstDirOpcion(), mapaDependenciasEstDirOpcion);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasEstDirRevocacion = new HashMap<>();
		// Revocation and exclusion mark the opposite method pair to the option, DetNormalSi and
		// DetSimplificadaNo. Each clears the other two estimación directa answers, so at most one
		// of the three stays selected.
		mapaDependenciasEstDirRevocacion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckDetNormalSi(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasEstDirRevocacion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckEstDirOpcion(), this.controlador.getCheckEstDirExclusion()).collect(Collectors.toList()));
		mapaDependenciasEstDirRevocacion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckEstDirOpcion(), this.controlador.getCheckEstDirExclusion(), this.controlador.getCheckDetNormalSi(), this.controlador.getCheckDetNormalNo(), this.controlador.getCheckDetSimplificadaSi(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckEstDirRevocacion(), mapaDependenciasEstDirRevocacion);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasEstDirExclusion = new HashMap<>();
		mapaDependenciasEstDirExclusion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckDetNormalSi(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasEstDirExclusion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckEstDirOpcion(), this.controlador.getCheckEstDirRevocacion()).collect(Collectors.toList()));
		mapaDependenciasEstDirExclusion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckEstDirOpcion(), this.controlador.getCheckEstDirRevocacion(), this.controlador.getCheckDetNormalSi(), this.controlador.getCheckDetNormalNo(), this.controlador.getCheckDetSimplificadaSi(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckEstDirExclusion(), mapaDependenciasEstDirExclusion);

		// 1 - Se reflejan las dependencias existentes entre los checks que llevan pago fraccionado IRPF
		Map<Integer, List<CheckBoxBila>> mapaDependenciasObligFraccSi = new HashMap<>();
		// Selecting Si clears No. In the disable pass, the entry for ObligFraccSi sets the state
		// of ObligFraccNo from Si, and the entry for ObligFraccNo sets the state of Si from No.
		// Example: with Si selected and No clear, No becomes disabled while Si stays usable.
		mapaDependenciasObligFraccSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckObligFraccSi()).collect(Collectors.toList()));
		mapaDependenciasObligFraccSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckObligFraccNo()).collect(Collectors.toList()));
		mapaDependenciasObligFraccSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckObligFraccNo(), this.controlador.getCheckObligFraccSi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckObligFraccSi(), mapaDependenciasObligFraccSi);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasObligFraccNo = new HashMap<>();
		// An empty MARCAR list is stored rather than no entry, because actualizarMarcados streams
		// the list straight after the lookup.
		mapaDependenciasObligFraccNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasObligFraccNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckObligFraccSi()).collect(Collectors.toList()));
		mapaDependenciasObligFraccNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckObligFraccSi(), this.controlador.getCheckObligFraccNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckObligFraccNo(), mapaDependenciasObligFraccNo);


		// Se reflejan las dependencias existentes entre los checks del método de determinación normal
		Map<Integer, List<CheckBoxBila>> mapaDependenciasDetNormalSi = new HashMap<>();
		// Choosing the normal method sets the simplified method to No and re-evaluates the three
		// other method answers. The DetNormalNo entry below only clears and re-evaluates
		// DetNormalSi.
		mapaDependenciasDetNormalSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasDetNormalSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckDetNormalNo(), this.controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));
		mapaDependenciasDetNormalSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckDetNormalNo(), this.controlador.getCheckDetSimplificadaSi(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckDetNormalSi(), mapaDependenciasDetNormalSi);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasDetNormalNo = new HashMap<>();
		mapaDependenciasDetNormalNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasDetNormalNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckDetNormalSi()).collect(Collectors.toList()));
		mapaDependenciasDetNormalNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckDetNormalSi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckDetNormalNo(), mapaDependenciasDetNormalNo);


		// Se reflejan las dependencias existentes entre los checks del método de determinación simplificada
		Map<Integer, List<CheckBoxBila>> mapaDependenciasDetSimplificadaSi = new HashMap<>();
		// Symmetric to DetNormalSi: choosing the simplified method sets the normal method to No
		// and clears DetNormalSi and DetSimplificadaNo.
		mapaDependenciasDetSimplificadaSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckDetNormalNo()).collect(Collectors.toList()));
		mapaDependenciasDetSimplificadaSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckDetNormalSi(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));
		mapaDependenciasDetSimplificadaSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckDetNormalSi(), this.controlador.getCheckDetNormalNo(), this.controlador.getCheckDetSimplificadaNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckDetSimplificadaSi(), mapaDependenciasDetSimplificadaSi);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasDetSimplificadaNo = new HashMap<>();
		mapaDependenciasDetSimplificadaNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasDetSimplificadaNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));
		mapaDependenciasDetSimplificadaNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckDetSimplificadaSi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckDetSimplificadaNo(), mapaDependenciasDetSimplificadaNo);


		// 2 - Se reflejan las dependencias existentes entre los checks que llevan régimen especial simplificado de IVA
		Map<Integer, List<CheckBoxBila>> mapaDependenciasRegEspSimpRenuncia = new HashMap<>();
		// Renouncing the simplified VAT regime sets general-regime inclusion to Si and simplified
		// inclusion to No. Each of the six renuncia, revocación and exclusión checks of the two
		// special regimes clears the other five in its DESMARCAR list, so at most one of those six
		// stays selected.
		mapaDependenciasRegEspSimpRenuncia.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRenuncia.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRenuncia.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspSimpSi(), this.controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckRegEspSimpRenuncia(), mapaDependenciasRegEspSimpRenuncia);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasRegEspSimpRevocacion = new HashMap<>();
		// Revocation marks the opposite inclusions to renuncia: general regime No and simplified
		// inclusion Si.
		mapaDependenciasRegEspSimpRevocacion.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRevocacion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpRevocacion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspSimpSi(), this.controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckRegEspSimpRevocacion(), mapaDependenciasRegEspSimpRevocacion);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasRegEspSimpExclusion = new HashMap<>();
		// Exclusion marks nothing and leaves the inclusion checks alone. It only clears and
		// re-evaluates the other five special-regime answers.
		mapaDependenciasRegEspSimpExclusion.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasRegEspSimpExclusion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));
		mapaDependenciasRegEspSimpExclusion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckRegEspSimpExclusion(), mapaDependenciasRegEspSimpExclusion);

		// 3 - Se reflejan las dependencias existentes entre los checks que llevan régimen especial agricultura, ganadería y pesca de IVA
		Map<Integer, List<CheckBoxBila>> mapaDependenciasRegEspAGPRenuncia = new HashMap<>();
		// The agriculture, livestock and fishing regime follows the same pattern: renuncia sets
		// general regime Si and AGP inclusion No, and clears the other five special-regime
		// answers.
		mapaDependenciasRegEspAGPRenuncia.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPRenuncia.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspAGPSi()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPRenuncia.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRevocacion(), this.controlador.getCheckRegEspAGPExclusion(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspAGPSi(), this.controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckRegEspAGPRenuncia(), mapaDependenciasRegEspAGPRenuncia);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasRegEspAGPRevocacion = new HashMap<>();
		// Unlike the simplified revocation, AGP revocation marks nothing and does not touch the
		// inclusion checks. It only clears and re-evaluates the other five special-regime answers.
		mapaDependenciasRegEspAGPRevocacion.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasRegEspAGPRevocacion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPRevocacion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPExclusion()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckRegEspAGPRevocacion(), mapaDependenciasRegEspAGPRevocacion);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasRegEspAGPExclusion = new HashMap<>();
		mapaDependenciasRegEspAGPExclusion.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasRegEspAGPExclusion.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion()).collect(Collectors.toList()));
		mapaDependenciasRegEspAGPExclusion.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckRegEspSimpExclusion(), this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckRegEspAGPRevocacion()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckRegEspAGPExclusion(), mapaDependenciasRegEspAGPExclusion);



		//Se reflejan las dependencias existentes entre los checks que llevan inclusión en el régimen general
		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegGeneralSi = new HashMap<>();
		// actualizarMarcados handles InclRegGeneralSi separately and sets at most one of AGP No or
		// Simplified No, so this MARCAR list is never read. The DESMARCAR and DESHABILITAR lists
		// are still used.
		mapaDependenciasInclRegGeneralSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckInclRegEspAGPNo(), this.controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegGeneralSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspAGPSi(), this.controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegGeneralSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRevocacion(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspAGPSi(), this.controlador.getCheckInclRegEspAGPNo(), this.controlador.getCheckInclRegEspSimpSi(), this.controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckInclRegGeneralSi(), mapaDependenciasInclRegGeneralSi);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegGeneralNo = new HashMap<>();
		mapaDependenciasInclRegGeneralNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegGeneralNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckInclRegGeneralSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegGeneralNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckInclRegGeneralSi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckInclRegGeneralNo(), mapaDependenciasInclRegGeneralNo);


		//Se reflejan las dependencias existentes entre los checks que llevan inclusión en IVA en el régimen especial minorista
		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegEspMinorRESi = new HashMap<>();
		// The minorista pair only excludes its own opposite answer and marks nothing.
		mapaDependenciasInclRegEspMinorRESi.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspMinorRESi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckInclRegEspMinorRENo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspMinorRESi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckInclRegEspMinorRENo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckInclRegEspMinorRESi(), mapaDependenciasInclRegEspMinorRESi);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegEspMinorRENo = new HashMap<>();
		mapaDependenciasInclRegEspMinorRENo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspMinorRENo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckInclRegEspMinorRESi()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspMinorRENo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckInclRegEspMinorRESi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckInclRegEspMinorRENo(), mapaDependenciasInclRegEspMinorRENo);


		//Se reflejan las dependencias existentes entre los checks que llevan inclusión en el régimen especial de agricultura, ganadería y pesca de IVA
		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegEspAGPSi = new HashMap<>();
		// Including the activity in the AGP regime sets general regime No and clears AGP renuncia,
		// general regime Si and AGP No.
		mapaDependenciasInclRegEspAGPSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckInclRegGeneralNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspAGPSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspAGPSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspAGPRenuncia(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspAGPNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckInclRegEspAGPSi(), mapaDependenciasInclRegEspAGPSi);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegEspAGPNo = new HashMap<>();
		mapaDependenciasInclRegEspAGPNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspAGPNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckInclRegEspAGPSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspAGPNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckInclRegEspAGPSi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckInclRegEspAGPNo(), mapaDependenciasInclRegEspAGPNo);


		//Se reflejan las dependencias existentes entre los checks que llevan inclusión en IVA en el régimen especial simplificado
		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegEspSimpSi = new HashMap<>();
		// Including the activity in the simplified regime mirrors the AGP case: general regime No,
		// and simplified renuncia, general Si and simplified No cleared.
		mapaDependenciasInclRegEspSimpSi.put(DEPENDENCIAS_TIPO_MARCAR, Stream.of(this.controlador.getCheckInclRegGeneralNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspSimpSi.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegEspSimpNo()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspSimpSi.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckRegEspSimpRenuncia(), this.controlador.getCheckInclRegGeneralSi(), this.controlador.getCheckInclRegGeneralNo(), this.controlador.getCheckInclRegEspSimpNo())
				.collect(Collectors.toList()));


		this.mapaDependencias.put(this.controlador.getCheckInclRegEspSimpSi(), mapaDependenciasInclRegEspSimpSi);


		Map<Integer, List<CheckBoxBila>> mapaDependenciasInclRegEspSimpNo = new HashMap<>();
		mapaDependenciasInclRegEspSimpNo.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependenciasInclRegEspSimpNo.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));
		mapaDependenciasInclRegEspSimpNo.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheckInclRegEspSimpSi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheckInclRegEspSimpNo(), mapaDependenciasInclRegEspSimpNo);

		//Se reflejan las dependencias existentes entre los checks que llevan casilla 592
		Map<Integer, List<CheckBoxBila>> mapaDependencias592S = new HashMap<>();
		mapaDependencias592S.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		// Selecting 592 Si clears 592 No and both 20% answers. With b592S true, the disable pass
		// then locks 592No, 20pSi and 20pNo.
		mapaDependencias592S.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheck592No(), this.controlador.getCheck20pSi(), this.controlador.getCheck20pNo()).collect(Collectors.toList()));
		mapaDependencias592S.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheck592No(), this.controlador.getCheck20pSi(), this.controlador.getCheck20pNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheck592Si(), mapaDependencias592S);


		Map<Integer, List<CheckBoxBila>> mapaDependencias592N = new HashMap<>();
		mapaDependencias592N.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependencias592N.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheck592Si()).collect(Collectors.toList()));
		mapaDependencias592N.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheck592Si()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheck592No(), mapaDependencias592N);

		//Se reflejan las dependencias existentes entre los checks que llevan casilla 20p
		Map<Integer, List<CheckBoxBila>> mapaDependencias20pS = new HashMap<>();
		// The 20% pair only excludes its own opposite. Its tie to 592 runs one way, from the 592
		// Si entry above.
		mapaDependencias20pS.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependencias20pS.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheck20pNo()).collect(Collectors.toList()));
		mapaDependencias20pS.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheck20pNo()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheck20pSi(), mapaDependencias20pS);


		Map<Integer, List<CheckBoxBila>> mapaDependencias20pN = new HashMap<>();
		mapaDependencias20pN.put(DEPENDENCIAS_TIPO_MARCAR, new ArrayList<CheckBoxBila>());
		mapaDependencias20pN.put(DEPENDENCIAS_TIPO_DESMARCAR, Stream.of(this.controlador.getCheck20pSi()).collect(Collectors.toList()));
		mapaDependencias20pN.put(DEPENDENCIAS_TIPO_DESHABILITAR, Stream.of(this.controlador.getCheck20pSi()).collect(Collectors.toList()));

		this.mapaDependencias.put(this.controlador.getCheck20pNo(), mapaDependencias20pN);

}

	/**
	 * Método que mantiene las relaciones entre los diferentes componentes de la pantalla con sus correspondientes atributos en la clase
	 */
	private void inicializarMapaEntidadComponentes(){
		//En primer lugar se instancia el mapa principal
		mapaEntidadComponentes = new HashMap<>();

		//Se agregan las enlaces que solo vendrán informados si se llama desde el modelo 037
		if ("net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037".equalsIgnoreCase(this.paqueteOrigen)) {
			// These text and date links are added only when the origin is the model 037 summary
			// screen, compared ignoring case. From any other origin, the epigraph and start date
			// are not part of this map.
			Map<String, String> mapaComp_idEpigrafe = new HashMap<>();
			mapaComp_idEpigrafe.put("idEpigrafe", "textoEpigrafe");
			mapaEntidadComponentes.put("idEpigrafe", mapaComp_idEpigrafe);

			Map<String, String> mapaComp_descripcionEpigrafe = new HashMap<>();
			mapaComp_descripcionEpigrafe.put("descripcionEpigrafe", "textoDescripcion");
			mapaEntidadComponentes.put("descripcionEpigrafe", mapaComp_descripcionEpigrafe);

			Map<String, String> mapaComp_fechaInicio = new HashMap<>();
			mapaComp_fechaInicio.put("fechaInicio", "fechaInicio");
			mapaEntidadComponentes.put("fechaInicio", mapaComp_fechaInicio);
		}

		//Se agregan ahora los campos para la parte de la información de estimación directa del IRPF
		Map<String, String> mapaComp_IRPF_FEstimacionDirecta = new HashMap<>();
		// Outer keys name ActividadRegimen attributes. Each inner entry pairs a stored value code
		// with the name of the check that stands for it, here OPC, REV and EXC for the three
		// estimación directa checks. Utils reads the map when loading the checks in cargarPanel
		// and when writing the entity back in volcarPantallaAobjetos.
		mapaComp_IRPF_FEstimacionDirecta.put("OPC", "checkEstDirOpcion");
		mapaComp_IRPF_FEstimacionDirecta.put("REV", "checkEstDirRevocacion");
		mapaComp_IRPF_FEstimacionDirecta.put("EXC", "checkEstDirExclusion");
		mapaEntidadComponentes.put("irpfEstimacionDirecta", mapaComp_IRPF_FEstimacionDirecta);

		Map<String, String> mapaComp_IRPF_EstimacionDirectaNormal = new HashMap<>();
		// Yes/no answers use S and N. The same two codes recur below for every yes/no pair.
		mapaComp_IRPF_EstimacionDirectaNormal.put("S", "checkDetNormalSi");
		mapaComp_IRPF_EstimacionDirectaNormal.put("N", "checkDetNormalNo");
		mapaEntidadComponentes.put("irpfEstimacionDirectaNormal", mapaComp_IRPF_EstimacionDirectaNormal);

		Map<String, String> mapaComp_IRPF_ObligadoPagoFraccionado = new HashMap<>();
		mapaComp_IRPF_ObligadoPagoFraccionado.put("S", "checkObligFraccSi");
		mapaComp_IRPF_ObligadoPagoFraccionado.put("N", "checkObligFraccNo");
		mapaEntidadComponentes.put("irpfObligadoPagoFraccionado", mapaComp_IRPF_ObligadoPagoFraccionado);

		Map<String, String> mapaComp_IRPF_EstimacionDirectaSimplificada = new HashMap<>();
		mapaComp_IRPF_EstimacionDirectaSimplificada.put("S", "checkDetSimplificadaSi");
		mapaComp_IRPF_EstimacionDirectaSimplificada.put("N", "checkDetSimplificadaNo");
		mapaEntidadComponentes.put("irpfEstimacionDirectaSimplificada", mapaComp_IRPF_EstimacionDirectaSimplificada);


		//Se agregan ahora los campos para la parte de la información de los regímenes del IVA
		Map<String, String> mapaComp_IVA_RegimenEspecialSimplificado = new HashMap<>();
		// The VAT special regimes use REN, REV and EXC, one code per check of each three-way
		// choice.
		mapaComp_IVA_RegimenEspecialSimplificado.put("REN", "checkRegEspSimpRenuncia");
		mapaComp_IVA_RegimenEspecialSimplificado.put("REV", "checkRegEspSimpRevocacion");
		mapaComp_IVA_RegimenEspecialSimplificado.put("EXC", "checkRegEspSimpExclusion");
		mapaEntidadComponentes.put("ivaRegimenEspecialSimplificado", mapaComp_IVA_RegimenEspecialSimplificado);

		Map<String, String> mapaComp_IVA_RegimenEspecialAGP = new HashMap<>();
		mapaComp_IVA_RegimenEspecialAGP.put("REN", "checkRegEspAGPRenuncia");
		mapaComp_IVA_RegimenEspecialAGP.put("REV", "checkRegEspAGPRevocacion");
		mapaComp_IVA_RegimenEspecialAGP.put("EXC", "checkRegEspAGPExclusion");
		mapaEntidadComponentes.put("ivaRegimenEspecialAGP", mapaComp_IVA_RegimenEspecialAGP);

		Map<String, String> mapaComp_IVA_IncluidoRegimenGeneral = new HashMap<>();
		mapaComp_IVA_IncluidoRegimenGeneral.put("S", "checkInclRegGeneralSi");
		mapaComp_IVA_IncluidoRegimenGeneral.put("N", "checkInclRegGeneralNo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenGeneral", mapaComp_IVA_IncluidoRegimenGeneral);

		Map<String, String> mapaComp_IVA_IncluidoRegimenEspecialMinorista = new HashMap<>();
		mapaComp_IVA_IncluidoRegimenEspecialMinorista.put("S", "checkInclRegEspMinorRESi");
		mapaComp_IVA_IncluidoRegimenEspecialMinorista.put("N", "checkInclRegEspMinorRENo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenEspecialMinorista", mapaComp_IVA_IncluidoRegimenEspecialMinorista);

		Map<String, String> mapaComp_IVA_IncluidoRegimenEspecialAGP = new HashMap<>();
		mapaComp_IVA_IncluidoRegimenEspecialAGP.put("S", "checkInclRegEspAGPSi");
		mapaComp_IVA_IncluidoRegimenEspecialAGP.put("N", "checkInclRegEspAGPNo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenEspecialAGP", mapaComp_IVA_IncluidoRegimenEspecialAGP);

		Map<String, String> mapaComp_IVA_IncluidoRegimenEspecialSimplificado = new HashMap<>();
		mapaComp_IVA_IncluidoRegimenEspecialSimplificado.put("S", "checkInclRegEspSimpSi");
		mapaComp_IVA_IncluidoRegimenEspecialSimplificado.put("N", "checkInclRegEspSimpNo");
		mapaEntidadComponentes.put("ivaIncluidoRegimenEspecialSimplificado", mapaComp_IVA_IncluidoRegimenEspecialSimplificado);

		Map<String, String> mapaComp_IVA_Marca592 = new HashMap<>();
		// The 592 and 20% answers are stored as S and N, like the other pairs.
		mapaComp_IVA_Marca592.put("S", "check592Si");
		mapaComp_IVA_Marca592.put("N", "check592No");
		mapaEntidadComponentes.put("ivaMarca592", mapaComp_IVA_Marca592);

		Map<String, String> mapaComp_IVA_Marca20p = new HashMap<>();
		mapaComp_IVA_Marca20p.put("S", "check20pSi");
		mapaComp_IVA_Marca20p.put("N", "check20pNo");
		mapaEntidadComponentes.put("ivaMarca20p", mapaComp_IVA_Marca20p);
	}

	/**
	 * Método que agrega de forma genérica los manejadores de evento para utilizarlos en todos los checks
	 */
	private void anadirControlEventos() {
		//Se recorren todos los métodos públicos, se filtran por los que comienzan por getCheck y devuelven un componente checkbox
		Stream.of(this.controlador.getClass().getMethods())
		.filter(metodo -> metodo.getName().startsWith("getCheck"))
		.forEach(metodo -> {
			// Checks are found by reflection: every public controller method whose name starts
			// with getCheck is invoked with no arguments. The hyperlink getters getHlink592 and
			// getHlink20p do not match. A new check with such a getter is wired automatically, but
			// it also needs an entry in mapaDependencias. The listener fires on every change of
			// the selected property, including changes made by setSelected in this class.
			try {
				//Se obtiene el componente checkbox de la invocación al método
				final CheckBoxBila checkBox = (CheckBoxBila) metodo.invoke(this.controlador);

				//Se difine el evento en función del estado actual del check
				checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> this.actualizarDependencias(checkBox));
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				// Se recoge el error producido al invocar al método
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});

		//Se agrega el evento al link de la casilla 592
		this.controlador.getHlink592().setOnAction(event -> {
			try {
				// Opens the link in the system browser through java.awt.Desktop. Any failure, such
				// as a desktop without browse support, is only logged.
				Desktop.getDesktop().browse(URI_CHECK592);
			} catch (Exception e) {
				// Se recoge el error producido al abrir el enlace
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});

		//Se agrega el evento al link de la casilla 20p
		this.controlador.getHlink20p().setOnAction(event -> {
			try {
				// The 20% link is handled the same way, and a failure is logged without affecting
				// the checks.
				Desktop.getDesktop().browse(URI_CHECK20P);
			} catch (Exception e) {
				// Se recoge el error producido al abrir el enlace
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});
	}

	/**
	 * Método que se encarga de inicializar los componentes de la pantalla
	 */
	private void inicializarComponentesPantalla() {
		// The platform prepares the components registered for screen key PANTALLAACTIVIDADREGIMEN
		// in the model and platform databases and returns their description. cargarPanel passes
		// that description on, so these two calls must stay in this order.
		this.hComponentes = this.gestorPantallasNegocio.inicializarPantalla(
				this,
				this.panelPrincipal,
				"PANTALLAACTIVIDADREGIMEN",
				ConstantesModelo.BD_MODELO_YL036D,  new String[] {ConstantesLib.BD_PLATAFORMA});
		this.cargarPanel();
	}

	/**
	 * Método para habilitar-deshabilitar los componentes que tengan que ver con el IRPF
	 *
	 * @param enableIRPF Indicador de si se debe habilitar o deshabilitar los componentes del IRPF.
	 */
	private void habilitarIRPF(boolean enableIRPF) {
		//Se modifica la propiedad disable de los componentes del IRPF en función de valor del parámetro
		this.controlador.getCheckEstDirOpcion().setDisable(!enableIRPF);
		// This method only sets the base enabled state of the block. actualizarPantalla and
		// actualizarHabilitaciones may later lock single checks according to the answers already
		// chosen.
		this.controlador.getCheckEstDirRevocacion().setDisable(!enableIRPF);
		this.controlador.getCheckEstDirExclusion().setDisable(!enableIRPF);
		this.controlador.getCheckDetNormalSi().setDisable(!enableIRPF);
		this.controlador.getCheckDetNormalNo().setDisable(!enableIRPF);
		this.controlador.getCheckDetSimplificadaSi().setDisable(!enableIRPF);
		this.controlador.getCheckDetSimplificadaNo().setDisable(!enableIRPF);

		// The payment obligation pair belongs to the IRPF block and follows the same flag.
		this.controlador.getCheckObligFraccSi().setDisable(!enableIRPF);
		this.controlador.getCheckObligFraccNo().setDisable(!enableIRPF);

	}

	/**
	 * Método para habilitar-deshabilitar los componentes que tengan que ver con el IVA
	 *
	 * @param enableIVA Indicador de si se debe habilitar o deshabilitar los componentes del IVA.
	 */
	private void habilitarIVA(boolean enableIVA) {
		//Se modifica la propiedad disable de los componentes del IVA en función de valor del parámetro
		this.controlador.getCheckRegEspSimpRenuncia().setDisable(!enableIVA);
		// The VAT block is switched as a whole, including the 592 and 20% pairs.
		this.controlador.getCheckRegEspSimpRevocacion().setDisable(!enableIVA);
		this.controlador.getCheckRegEspSimpExclusion().setDisable(!enableIVA);

		this.controlador.getCheckRegEspAGPRenuncia().setDisable(!enableIVA);
		this.controlador.getCheckRegEspAGPRevocacion().setDisable(!enableIVA);
		this.controlador.getCheckRegEspAGPExclusion().setDisable(!enableIVA);

		this.controlador.getCheckInclRegGeneralSi().setDisable(!enableIVA);
		this.controlador.getCheckInclRegGeneralNo().setDisable(!enableIVA);
		this.controlador.getCheck592Si().setDisable(!enableIVA);
		this.controlador.getCheck592No().setDisable(!enableIVA);

		// The 20% pair is first set from enableIVA and may be re-enabled just below.
		this.controlador.getCheck20pSi().setDisable(!enableIVA);
		this.controlador.getCheck20pNo().setDisable(!enableIVA);

		// 20P habilitado si no es alta, el declarante es comercio minorista y el epígrafe admite venta al por menor
		if (!"S".equalsIgnoreCase(this.cirAlta)
				&& ValidacionesDeclarante.isDeclaranteComercioMinorista(this.declaracion)
				&& this.epigrafeSeleccionado != null
				&& this.epigrafeSeleccionado.admiteVentaAlPorMenor()) {
			// These conditions can enable the 20% pair even when enableIVA is false. Example:
			// cirAlta "N" or null, a retail-trade declarant and an epigraph that admits retail
			// sale leave both 20% checks enabled while the rest of the VAT block is disabled. With
			// cirAlta "S", in any case, this branch is skipped.
			this.controlador.getCheck20pSi().setDisable(false);
			this.controlador.getCheck20pNo().setDisable(false);
		}

		// The inclusion checks are set after the 20% rule, which only affects the 20% pair, so the
		// order of these last lines does not matter.
		this.controlador.getCheckInclRegEspMinorRESi().setDisable(!enableIVA);
		this.controlador.getCheckInclRegEspMinorRENo().setDisable(!enableIVA);

		this.controlador.getCheckInclRegEspAGPSi().setDisable(!enableIVA);
		this.controlador.getCheckInclRegEspAGPNo().setDisable(!enableIVA);

		this.controlador.getCheckInclRegEspSimpSi().setDisable(!enableIVA);
		this.controlador.getCheckInclRegEspSimpNo().setDisable(!enableIVA);
	}

	/**
	 * Método encargado de cargar la pantalla
	 */
	private void cargarPanel(){
		//Se inicializan los parámetros de comunicación con la plataforma
		Map<String, Object> objetosDeclaracion = new HashMap<>();

		//Se proporciona la información de la Cabecera de la Declaración
		objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);

		//Se añaden los datos del declarante
		objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());

		//Se solicita a la plataforma la recuperación de los datos de estado si existen
		this.gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) this.hComponentes);

		// An activity id of -1 marks a new row: nothing is read from storage and the entity built
		// from the parameters stays in use. For any other id, the stored row replaces
		// actividadRegimen.
		if (this.actividadRegimen.getIdActividad() != -1L) {
			//Se recupera la entidad con la aplicación de los filtros correspondientes
			try {
				// cargar returns a map keyed by class name, and only the ActividadRegimen entry is
				// taken from it.
				Map<String,Object> mapaCargaActividadRegimen = (Map<String,Object>) this.declaracionModeloNegocio.cargar(this,
						this.actividadRegimen.getIdActividad(),
						this.cabeceraDeclaracion.getId());
				this.actividadRegimen= (ActividadRegimen) mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());

				// The epigraph is looked up again from this.epigrafe, which on the setParametros
				// route is where epigrafeSeleccionado gets its value. For a new row with id -1
				// this lookup is not reached, so epigrafeSeleccionado keeps whatever the
				// constructor gave it.
				this.epigrafeSeleccionado = (Epigrafe) Listados.getListaClaveEpigrafes(this.declaracion, this.cabeceraDeclaracion.getIdEjercicio(), false).get(String.valueOf(Long.valueOf(this.epigrafe)));

			} catch (PersistenceException e) {
				// A read failure is shown and logged, and saving is refused for this screen so the
				// stored row is not overwritten with the entity built from the parameters.
				this.cargaFallida = true;
				MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			}

		}


		//Se refresca el estado de los paneles
		this.habilitarIRPF(this.epigrafeSeleccionado==null?false:this.habilitarIRPF);
		this.habilitarIVA(this.epigrafeSeleccionado==null?false:this.habilitarIVA);

		// Values are copied into the checks only when an epigraph is present, and before
		// actualizarPantalla, so the dependency pass works on the stored answers rather than on
		// empty checks.
		if (this.epigrafeSeleccionado != null) {
			//Se cargan los diferentes componentes de la pantalla con los valores de la entidad actividadRegimen
			Utils.cargarComponentesControlador(this.actividadRegimen, this.controlador, this.mapaEntidadComponentes);

			//Se actualiza el estado de los checks reflejando sus dependencias
			this.actualizarPantalla();

		}


	}

	/*
	 * ********************************************************
	 * ********************************************************
	 * ***************** EVENTOS DE LA PANTALLA ***************
	 * ********************************************************
	 * ********************************************************
	 * ********************************************************
	 *
	 */


	/**
	 * Método que muestra el popup de selección de epígrafe y actualiza la pantalla según el epígrafe seleccionado
	 */
	public void mostrarPantallaSeleccionEpigrafe() {
		// The popup receives the main panel and an empty Epigrafe, and its result replaces
		// epigrafeSeleccionado directly. A null result makes the next call do nothing.
		// this.epigrafe and the code text in the header are not changed here.
		this.epigrafeSeleccionado = (Epigrafe) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.comunes.pantallaPopupEpigrafes.PantallaPopupEpigrafes", new Object[] {this.panelPrincipal, new Epigrafe()});

		this.actualizarPantallaSegunEpigrafe();
	}

	/**
	 * Método que actualiza los componentes de la pantalla en función del epígrafe seleccionado
	 */
	private void actualizarPantallaSegunEpigrafe() {
		//Se determina si se ha podido recuperar el epígrafe
		if (this.epigrafeSeleccionado != null && !MetodosComunes.esVacio(this.epigrafeSeleccionado.getIdEpigrafe())){
			//Se determina el estado del IRPF
			this.habilitarIRPF(this.habilitarIRPF);

			//Se determina el estado del IVA
			this.habilitarIVA(this.habilitarIVA);

			// Only runs for an epigraph with a non-empty id. Both blocks are first re-enabled from
			// their flags. When VAT is enabled, the answers the epigraph or declarant forbid are
			// then cleared and the dependency pass runs. With VAT disabled, actualizarPantalla is
			// not called here even if IRPF is enabled.
			if (this.habilitarIVA) {
				//Se activan o desactivan los checks que se vean afectados por el 71, 72, 73 o 84
				if (ValidacionesActividadRegimen.prohibir_71_72_73_84(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante())) {
					// Clearing a selected check fires its listener, which re-evaluates the
					// disabled state of the checks that depend on it. Clearing a check that is
					// already clear fires nothing.
					this.controlador.getCheckRegEspSimpRenuncia().setSelected(false);
					this.controlador.getCheckRegEspSimpRevocacion().setSelected(false);
					this.controlador.getCheckRegEspSimpExclusion().setSelected(false);
					this.controlador.getCheckInclRegEspSimpSi().setSelected(false);
					this.controlador.getCheckInclRegEspSimpNo().setSelected(false);
				}

				//Se activan o desactivan los checks que se vean afectados por el 74, 75, 76 o 83
				if (ValidacionesActividadRegimen.prohibir_74_75_76_83(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante())) {
					// The AGP answers and AGP inclusions are cleared when prohibir_74_75_76_83
					// holds for the epigraph and the NIF.
					this.controlador.getCheckRegEspAGPRenuncia().setSelected(false);
					this.controlador.getCheckRegEspAGPRevocacion().setSelected(false);
					this.controlador.getCheckRegEspAGPExclusion().setSelected(false);
					this.controlador.getCheckInclRegEspAGPSi().setSelected(false);
					this.controlador.getCheckInclRegEspAGPNo().setSelected(false);
				}

				//Se activan o desactivan los checks que se vean afectados por el 82, 83 o 84
				if (ValidacionesActividadRegimen.prohibir_82_83_84(this.cabeceraDeclaracion.getNifDeclarante())) {
					// prohibir_82_83_84 depends only on the declarant NIF. It clears all three
					// inclusion pairs, which overlaps the two rules above.
					this.controlador.getCheckInclRegEspMinorRESi().setSelected(false);
					this.controlador.getCheckInclRegEspMinorRENo().setSelected(false);
					this.controlador.getCheckInclRegEspAGPSi().setSelected(false);
					this.controlador.getCheckInclRegEspAGPNo().setSelected(false);
					this.controlador.getCheckInclRegEspSimpSi().setSelected(false);
					this.controlador.getCheckInclRegEspSimpNo().setSelected(false);
				}


				//Se activan o desactivan los checks que se vean afectados por el 82
				if (ValidacionesActividadRegimen.prohibir_82(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante())) {
					// prohibir_82 also takes the epigraph into account and clears only the
					// minorista pair.
					this.controlador.getCheckInclRegEspMinorRESi().setSelected(false);
					this.controlador.getCheckInclRegEspMinorRENo().setSelected(false);
				}

				//Se activan o desactivan los checks de casilla 592 afectados por el 592
				if(ValidacionesActividadRegimen.prohibir_592(this.epigrafeSeleccionado, this.declaracion)) {
					// prohibir_592 takes the whole declaration, not only the NIF, together with
					// the epigraph.
					this.controlador.getCheck592Si().setSelected(false);
					this.controlador.getCheck592No().setSelected(false);
				}

				//Se activan o desactivan los checks de casilla 20p afectados por el 20p
				if(ValidacionesActividadRegimen.prohibir_20p(this.epigrafeSeleccionado, this.declaracion, this.cirAlta, this.controlador.getCheck592Si().isSelected())) {
					// prohibir_20p reads the current 592 Si state after any clearing just above,
					// so a 592 Si removed by the previous rule no longer counts here.
					this.controlador.getCheck20pSi().setSelected(false);
					this.controlador.getCheck20pNo().setSelected(false);
				}

				//Se actualiza el estado de los checks reflejando sus dependencias
				this.actualizarPantalla();
			}
		}
	}
	//----------------------------- Fin de los controles de interfaz -------------------------------------------------------------------------

	//----------------------------- Inicio de la integración o validación de los datos de la pantalla -----------------------------------------

	@Override
	public boolean grabar(){
		//Si no se pudo recuperar la entidad almacenada no se graba
		if (this.cargaFallida) {
			return false;
		}

		//En primer lugar se vuelcan los datos de la pantalla a la entidad actividadRegimen para prepararla para la grabación
		this.volcarPantallaAobjetos();

		//Se preparan los objetos necesarios para la validación de los campos de la pantalla
		Map<String, Object> mapaObjetosActividadRegimen = new HashMap<>();
		// volcarPantallaAobjetos has already copied the checks into actividadRegimen. The
		// validation map carries the entity together with its context: whether the origin is the
		// 037 summary, the alta indicator, the NIF, and whether each block must be validated. The
		// same map is later passed to grabar or modificar.
		mapaObjetosActividadRegimen.put("KEY_ISMODELO_037", "net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037".equals(this.paqueteOrigen));
		mapaObjetosActividadRegimen.put("KEY_CIR_ALTA", this.cirAlta);
		mapaObjetosActividadRegimen.put("KEY_ACTIVIDAD_REGIMEN", this.actividadRegimen);
		mapaObjetosActividadRegimen.put("KEY_NIF_DECLARANTE", this.cabeceraDeclaracion.getNifDeclarante());
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IRPF", this.habilitarIRPF);
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IVA", this.habilitarIVA);
		// This is set after the entity was put into the map, but the map holds the same object, so
		// validation and saving both see the code. The code comes from the header text, that is,
		// the raw epigraph key.
		this.actividadRegimen.setIdEpigrafe(this.controlador.getTextoCodActividad().getText());


		//Se ejecuta la validación y se muestran todos los errores de tipo Bloqueo y Aviso, teniendo que aceptar cada aviso
		List<ValidationError> aErrores = this.declaracionModeloNegocio.validarPantalla(this, mapaObjetosActividadRegimen, this.declaracion, this.mensajes, true);
		// gestionErrores shows the blocking errors and the warnings. Only true lets the save go
		// on.
		if (this.declaracionModeloNegocio.gestionErrores(this.panelPrincipal, aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
				"PANTALLAACTIVIDADREGIMEN", this.mensajes, true)){
			try {
				// An id of -1 marks a new row, which is inserted with grabar. The parent's id is
				// copied in only when that id is not -1 itself. Any other id updates the stored
				// row through modificar.
				if (this.actividadRegimen.getIdActividad() == -1L) {
					//En el caso de alta se realiza una grabación
					//En este caso, hay que copiar a la entidad la identidad recibida desde la ventana padre
					if (this.idActividadOrigen != -1L) {
						this.actividadRegimen.setIdActividad(this.idActividadOrigen);
					}
					this.declaracionModeloNegocio.grabar(this, mapaObjetosActividadRegimen, this.declaracion.getId());

				} else {
					//En el caso de modificación se llama al servicio de modificación
					this.declaracionModeloNegocio.modificar(this, mapaObjetosActividadRegimen, this.declaracion.getId());
				}
				// true is returned only after the service call has completed. A
				// PersistenceException is logged and turned into false.
				return true;

			} catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}


		} else {
			//En la gestión de los errores, al notificar el nivel máximo del error en base a la constante MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR
			//se recibe un valor que índicará si existen errores de bloqueo, errores de información o el usuario ha cancelado el salvado tras mostrar los avisos
			return false;
		}
	}

	/**
	 * Método que vuelca los datos de la pantalla a los objetos asociados
	 */
	private void volcarPantallaAobjetos() {
		//Se realiza un volcado de los componentes a la entidad actividadRegimen
		Utils.cargarEntidad(this.actividadRegimen, this.controlador, this.mapaEntidadComponentes);
	}

	/**
	 * Método que actualiza el estado de los componentes de la pantalla en función del atributo controlador de la clase
	 */
	private void actualizarPantalla() {
		//Se actualiza el estado de todos los checkboxes de la pantalla
		if(this.habilitarIRPF) {
			// 0 - Se actualiza el estado de los checkboxes considerando las estimaciones directas
			this.actualizarDependencias(this.controlador.getCheckEstDirOpcion());
			// Each trigger is replayed in a fixed order. A selected trigger applies its mark and
			// clear lists, which can change checks replayed later, and every trigger re-evaluates
			// its disable list. Example: with EstDirOpcion stored as selected, the first call sets
			// DetNormalNo and DetSimplificadaSi and locks the method checks. The later calls for
			// those pairs then find them already set.
			this.actualizarDependencias(this.controlador.getCheckEstDirRevocacion());
			this.actualizarDependencias(this.controlador.getCheckEstDirExclusion());
			this.actualizarDependencias(this.controlador.getCheckDetNormalSi());
			this.actualizarDependencias(this.controlador.getCheckDetNormalNo());
			this.actualizarDependencias(this.controlador.getCheckDetSimplificadaSi());
			this.actualizarDependencias(this.controlador.getCheckDetSimplificadaNo());

			// 1 - Se actualiza el estado del los checkbox considerando el pago fraccionado de IRPF
			this.actualizarDependencias(this.controlador.getCheckObligFraccSi());
			// The IRPF block is replayed only when its flag is true. The disable rules can call
			// setDisable(false), so replaying a block switched off by habilitarIRPF(false) could
			// unlock its checks.
			this.actualizarDependencias(this.controlador.getCheckObligFraccNo());
		}

		if(this.habilitarIVA) {
			// 2 - Se actualiza el estado de los checkboxes considerando los regímenes simplificados de IVA
			this.actualizarDependencias(this.controlador.getCheckRegEspSimpRenuncia());
			// The VAT block is guarded by its flag for the same reason as the IRPF block.
			this.actualizarDependencias(this.controlador.getCheckRegEspSimpRevocacion());
			this.actualizarDependencias(this.controlador.getCheckRegEspSimpExclusion());

			// 3 - Se actualiza el estado de los checkboxes considerando los regímenes agrícolas de IVA
			this.actualizarDependencias(this.controlador.getCheckRegEspAGPRenuncia());
			this.actualizarDependencias(this.controlador.getCheckRegEspAGPRevocacion());
			this.actualizarDependencias(this.controlador.getCheckRegEspAGPExclusion());

			//4 - Se actualiza el estado del los checkbox considerando las inclusiones en los regímenes de IVA
			this.actualizarDependencias(this.controlador.getCheckInclRegGeneralSi());
			// The general regime is replayed before the special inclusions. Its Si case picks one
			// 'No' answer in actualizarMarcados, and the inclusion pairs are then re-evaluated
			// against that choice.
			this.actualizarDependencias(this.controlador.getCheckInclRegGeneralNo());

			this.actualizarDependencias(this.controlador.getCheckInclRegEspMinorRESi());
			this.actualizarDependencias(this.controlador.getCheckInclRegEspMinorRENo());

			this.actualizarDependencias(this.controlador.getCheckInclRegEspAGPSi());
			this.actualizarDependencias(this.controlador.getCheckInclRegEspAGPNo());

			this.actualizarDependencias(this.controlador.getCheckInclRegEspSimpSi());
			this.actualizarDependencias(this.controlador.getCheckInclRegEspSimpNo());

			//5 - Se actualiza el estado del los checkbox considerando la casilla 592 y 20p
			this.actualizarDependencias(this.controlador.getCheck592Si());
			// 592 is replayed before 20%, because the 20% disable rule reads 592 Si.
			this.actualizarDependencias(this.controlador.getCheck592No());

			this.actualizarDependencias(this.controlador.getCheck20pSi());
			this.actualizarDependencias(this.controlador.getCheck20pNo());
		}

	}

	/**
	 * Método que actualiza el estado del check que se pasa por parámetro en función del estado de sus dependendias
	 *
	 * @param componenteEvento El checkbox que lanza el evento
	 */
	private void actualizarDependencias(CheckBoxBila componenteEvento) {
		//Se determina si el check se ha marcado
		if (componenteEvento.isSelected()) {
			//En primer lugar se marcan aquellos tipos que dependen del marcado del check
			this.actualizarMarcados(componenteEvento);

			//Se desmarcan aquellos tipos que no se pueden marcar conjuntamente
			this.actualizarDesmarcados(componenteEvento);
		}

		//Se realiza la misma labor con respecto al estado habilitado o deshabilitado de los componentes
		this.actualizarHabilitaciones(componenteEvento);
	}

	/**
	 * Método que actualiza el estado de los componentes del tipo DEPENDENCIAS_TIPO_MARCAR realcionados con el evento
	 *
	 * @param componenteEvento El checkbox que lanza el evento
	 */
	private void actualizarMarcados(CheckBoxBila componenteEvento) {
		/*
		 * NOTA:
		 * Con el fin de no abarronar el código con sentencias como if o summary solo se va realizar la actualización de aquellos elementos que depende de un evento de tipo DEPENDENCIAS_TIPO_MARCAR
		 * Los ítems que dependen por defecto de un evento DEPENDENCIAS_TIPO_DESMARCAR y que son lo mismos que sus eventos que deshabilitan, se podrá actualizar
		 * el estado desde un mismo punto a través de la ejecución del método actualizarHabilitaciones(componenteEvento).
		 */
		// Caso especial del check que activa la rama del régimen general de IVA
		if (this.controlador.getCheckInclRegGeneralSi() == componenteEvento) {
			//Si el epígrafe permite el régimen agrícola se marca su no inclusión
			if (!ValidacionesActividadRegimen.prohibir_74_75_76_83(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante())) {
				// Instead of the stored MARCAR list, choosing general regime Si sets a single 'No'
				// answer. AGP No is set if the AGP regime is allowed for the epigraph and NIF.
				// Otherwise Simplified No is set if that regime is allowed, and nothing is set
				// when both are forbidden.
				this.controlador.getCheckInclRegEspAGPNo().setSelected(true);
			}
			//En otro caso, si el epígrafe permite el régimen simplificado se marca su no inclusión
			else if (!ValidacionesActividadRegimen.prohibir_71_72_73_84(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante())) {
				this.controlador.getCheckInclRegEspSimpNo().setSelected(true);
			}
		}
		else {
			// Each setSelected(true) on a clear check fires that check's own listener, so marking
			// can cascade through further dependencies. Setting a check that is already selected
			// fires nothing, which stops the cascade there.
			this.mapaDependencias.get(componenteEvento).get(DEPENDENCIAS_TIPO_MARCAR).stream().forEach(checkBoxBila -> checkBoxBila.setSelected(true));
		}
	}

	/**
	 * Método que actualiza el estado de los componentes del tipo DEPENDENCIAS_TIPO_DESMARCAR realcionados con el evento
	 *
	 * @param componenteEvento El checkbox que lanza el evento
	 */
	private void actualizarDesmarcados(CheckBoxBila componenteEvento) {
		//Se recorren las dependencias para desmarcar cada check
		this.mapaDependencias.get(componenteEvento).get(DEPENDENCIAS_TIPO_DESMARCAR).stream().forEach(checkBoxBila -> checkBoxBila.setSelected(false));
	}

	/**
	 * Método que actualiza el estado de los componentes del tipo DEPENDENCIAS_TIPO_DESHABILITAR realcionados con el evento
	 *
	 * @param componenteEvento El checkbox que lanza el evento
	 */
	private void actualizarHabilitaciones(CheckBoxBila componenteEvento) {
		/*
		NOTA: El bloque de recuperación de los valores informados en cada campo se envuelve en el método para optimizar
		el número de llamadas que se realizan, dado que se necesitan para habilitar y deshabilitar en función del estado de cada checkbox.
		 */

		// 0 - Se recupera el estado de los checkboxes de las estimaciones directas
		final boolean bEstDirOpcion = this.controlador.getCheckEstDirOpcion().isSelected();
		// All states are read once, before the loop. The loop only calls setDisable, which changes
		// no selection and fires no selection listener, so these values stay accurate for the
		// whole pass.
		final boolean bEstDirRevocacion = this.controlador.getCheckEstDirRevocacion().isSelected();
		final boolean bEstDirExclusion = this.controlador.getCheckEstDirExclusion().isSelected();

		// 0 - Se recupera el estado de los checkboxes de la obligación de realizar el pago fraccionado IRPF
		final boolean bObligFraccSi = this.controlador.getCheckObligFraccSi().isSelected();
		final boolean bObligFraccNo = this.controlador.getCheckObligFraccNo().isSelected();

		//Se recupera el estado de los checkboxes de los métodos de determinación normal y simplificada
		final boolean bDetNormalSi = this.controlador.getCheckDetNormalSi().isSelected();
		final boolean bDetNormalNo = this.controlador.getCheckDetNormalNo().isSelected();
		final boolean bDetSimplificadaSi = this.controlador.getCheckDetSimplificadaSi().isSelected();
		final boolean bDetSimplificadaNo = this.controlador.getCheckDetSimplificadaNo().isSelected();

		// 1 - Se recupera el estado de los checkboxes de los regímenes especiales de IVA
		final boolean bRegEspSimpRenuncia = this.controlador.getCheckRegEspSimpRenuncia().isSelected();
		final boolean bRegEspSimpRevocacion = this.controlador.getCheckRegEspSimpRevocacion().isSelected();
		final boolean bRegEspSimpExclusion = this.controlador.getCheckRegEspSimpExclusion().isSelected();

		final boolean bRegEspAGPRenuncia = this.controlador.getCheckRegEspAGPRenuncia().isSelected();
		final boolean bRegEspAGPRevocacion = this.controlador.getCheckRegEspAGPRevocacion().isSelected();
		final boolean bRegEspAGPExclusion = this.controlador.getCheckRegEspAGPExclusion().isSelected();


		// 2 - Se recupera el estado de los checkbox de las inclusiones en los regímenes de IVA
		final boolean bInclRegGeneralSi = this.controlador.getCheckInclRegGeneralSi().isSelected();
		final boolean bInclRegGeneralNo = this.controlador.getCheckInclRegGeneralNo().isSelected();

		final boolean bInclRegEspMinorRESi = this.controlador.getCheckInclRegEspMinorRESi().isSelected();
		final boolean bInclRegEspMinorRENo = this.controlador.getCheckInclRegEspMinorRENo().isSelected();

		final boolean bInclRegEspAGPSi = this.controlador.getCheckInclRegEspAGPSi().isSelected();
		final boolean bInclRegEspAGPNo = this.controlador.getCheckInclRegEspAGPNo().isSelected();

		final boolean bInclRegEspSimpSi = this.controlador.getCheckInclRegEspSimpSi().isSelected();
		final boolean bInclRegEspSimpNo = this.controlador.getCheckInclRegEspSimpNo().isSelected();


		// 3 - Se recupera el estado de los checkbox de las casillas 592 y 20p
		final boolean b592S = this.controlador.getCheck592Si().isSelected();
		final boolean b592N = this.controlador.getCheck592No().isSelected();

		final boolean b20pS = this.controlador.getCheck20pSi().isSelected();
		final boolean b20pN = this.controlador.getCheck20pNo().isSelected();

		//Se recorren las dependencias para ejecutar en cada check la parte deshabilitar
		this.mapaDependencias.get(componenteEvento).get(DEPENDENCIAS_TIPO_DESHABILITAR).stream().forEach(checkBoxBila -> {

			// 0 - Se actualiza el estado de los checkboxes considerando las estimaciones directas
			if(checkBoxBila == this.controlador.getCheckEstDirOpcion()) {
				// Each listed check gets a rule evaluated from the saved values rather than a
				// plain disable: it locks while a rival answer is selected and unlocks otherwise.
				// Example: with Revocacion selected, Opcion gets setDisable(true). After
				// Revocacion is cleared and this runs again, Opcion becomes usable.
				this.controlador.getCheckEstDirOpcion().setDisable(bEstDirRevocacion || bEstDirExclusion);
			}
			else if(checkBoxBila == this.controlador.getCheckEstDirRevocacion()) {
				this.controlador.getCheckEstDirRevocacion().setDisable(bEstDirOpcion || bEstDirExclusion);
			}
			else if(checkBoxBila == this.controlador.getCheckEstDirExclusion()) {
				this.controlador.getCheckEstDirExclusion().setDisable(bEstDirOpcion || bEstDirRevocacion);
			}

			// 1 - Se actualiza el estado de los checkboxes considerando la obligación de realizar pago fraccionado
			else if (checkBoxBila == this.controlador.getCheckObligFraccSi()) {
				// For the payment obligation pair the branch sets the opposite check. Reaching
				// ObligFraccSi in the list locks ObligFraccNo while Si is selected.
				this.controlador.getCheckObligFraccNo().setDisable(bObligFraccSi);
			}
			else if (checkBoxBila == this.controlador.getCheckObligFraccNo()) {
				this.controlador.getCheckObligFraccSi().setDisable(bObligFraccNo);
			}

			// 0 - Se actualiza el estado de los checkboxes de métodos de determinación normal y simplificada
			else if(checkBoxBila == this.controlador.getCheckDetNormalSi()) {
				// The method answers lock whenever any estimación directa answer is selected, and
				// also when a conflicting method answer is. Example: with EstDirOpcion selected,
				// all four method checks are disabled, which keeps the values it just marked.
				this.controlador.getCheckDetNormalSi().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalNo || bDetSimplificadaSi);
			}
			else if(checkBoxBila == this.controlador.getCheckDetNormalNo()) {
				this.controlador.getCheckDetNormalNo().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalSi || bDetSimplificadaSi);
			}
			else if(checkBoxBila == this.controlador.getCheckDetSimplificadaSi()) {
				this.controlador.getCheckDetSimplificadaSi().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalSi || bDetSimplificadaNo);
			}
			else if(checkBoxBila == this.controlador.getCheckDetSimplificadaNo()) {
				this.controlador.getCheckDetSimplificadaNo().setDisable(bEstDirOpcion || bEstDirRevocacion || bEstDirExclusion || bDetNormalSi || bDetSimplificadaSi);
			}


			// 1 - Se actualiza el estado de los checkboxes considerando los regímenes simplificados de IVA
			else if(checkBoxBila == this.controlador.getCheckRegEspSimpRenuncia()) {
				// Besides the chosen answers, the epigraph and NIF rule prohibir_71_72_73_84 locks
				// the simplified regime checks. The rule is called on every pass rather than
				// cached.
				this.controlador.getCheckRegEspSimpRenuncia().setDisable(ValidacionesActividadRegimen.prohibir_71_72_73_84(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPRevocacion || bRegEspAGPExclusion || bInclRegEspSimpSi);
			}
			else if(checkBoxBila == this.controlador.getCheckRegEspSimpRevocacion()) {
				// Revocation and exclusion also lock when cirAlta is "S" in any case, so during an
				// alta only renuncia can be enabled among these three. Revocation additionally
				// locks while general regime Si is selected.
				this.controlador.getCheckRegEspSimpRevocacion().setDisable("S".equalsIgnoreCase(this.cirAlta) || ValidacionesActividadRegimen.prohibir_71_72_73_84(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPRevocacion || bRegEspAGPExclusion || bInclRegGeneralSi);
			}
			else if(checkBoxBila == this.controlador.getCheckRegEspSimpExclusion()) {
				this.controlador.getCheckRegEspSimpExclusion().setDisable("S".equalsIgnoreCase(this.cirAlta) || ValidacionesActividadRegimen.prohibir_71_72_73_84(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspAGPRenuncia || bRegEspAGPRevocacion || bRegEspAGPExclusion);
			}

			// 2 - Se actualiza el estado de los checkboxes considerando los regímenes agrícolas de IVA
			else if(checkBoxBila == this.controlador.getCheckRegEspAGPRenuncia()) {
				// The AGP trio follows the same rules through prohibir_74_75_76_83. Renuncia also
				// locks while AGP inclusion Si is selected.
				this.controlador.getCheckRegEspAGPRenuncia().setDisable(ValidacionesActividadRegimen.prohibir_74_75_76_83(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRevocacion || bRegEspAGPExclusion || bInclRegEspAGPSi);
			}
			else if(checkBoxBila == this.controlador.getCheckRegEspAGPRevocacion()) {
				this.controlador.getCheckRegEspAGPRevocacion().setDisable("S".equalsIgnoreCase(this.cirAlta) || ValidacionesActividadRegimen.prohibir_74_75_76_83(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPExclusion);
			}
			else if(checkBoxBila == this.controlador.getCheckRegEspAGPExclusion()) {
				this.controlador.getCheckRegEspAGPExclusion().setDisable("S".equalsIgnoreCase(this.cirAlta) || ValidacionesActividadRegimen.prohibir_74_75_76_83(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspSimpExclusion || bRegEspAGPRenuncia || bRegEspAGPRevocacion);
			}

			//3 - Se actualiza el estado del los checkbox considerando las inclusiones en los regímenes de IVA
			else if(checkBoxBila == this.controlador.getCheckInclRegGeneralSi()) {
				// The general regime answers lock when simplified renuncia or revocación, AGP
				// renuncia, either inclusion Si or the opposite general answer is selected.
				this.controlador.getCheckInclRegGeneralSi().setDisable(bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspAGPRenuncia || bInclRegGeneralNo || bInclRegEspAGPSi || bInclRegEspSimpSi);
			}
			else if(checkBoxBila == this.controlador.getCheckInclRegGeneralNo()) {
				this.controlador.getCheckInclRegGeneralNo().setDisable(bRegEspSimpRenuncia || bRegEspSimpRevocacion || bRegEspAGPRenuncia || bInclRegGeneralSi || bInclRegEspAGPSi || bInclRegEspSimpSi);
			}

			else if(checkBoxBila == this.controlador.getCheckInclRegEspMinorRESi()) {
				// The minorista answers depend on two rules, the NIF-only prohibir_82_83_84 and
				// the epigraph-aware prohibir_82, plus the opposite answer.
				this.controlador.getCheckInclRegEspMinorRESi().setDisable(ValidacionesActividadRegimen.prohibir_82_83_84(this.cabeceraDeclaracion.getNifDeclarante()) || ValidacionesActividadRegimen.prohibir_82(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bInclRegEspMinorRENo);
			}
			else if(checkBoxBila == this.controlador.getCheckInclRegEspMinorRENo()) {
				this.controlador.getCheckInclRegEspMinorRENo().setDisable(ValidacionesActividadRegimen.prohibir_82_83_84(this.cabeceraDeclaracion.getNifDeclarante()) || ValidacionesActividadRegimen.prohibir_82(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || bInclRegEspMinorRESi);
			}

			else if(checkBoxBila == this.controlador.getCheckInclRegEspAGPSi()) {
				// AGP inclusion locks when the epigraph or the NIF forbids it, after AGP renuncia,
				// or while general regime Si is chosen.
				this.controlador.getCheckInclRegEspAGPSi().setDisable(ValidacionesActividadRegimen.prohibir_74_75_76_83(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || ValidacionesActividadRegimen.prohibir_82_83_84(this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspAGPRenuncia || bInclRegGeneralSi || bInclRegEspAGPNo);
			}
			else if(checkBoxBila == this.controlador.getCheckInclRegEspAGPNo()) {
				this.controlador.getCheckInclRegEspAGPNo().setDisable(ValidacionesActividadRegimen.prohibir_74_75_76_83(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || ValidacionesActividadRegimen.prohibir_82_83_84(this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspAGPRenuncia || bInclRegGeneralSi || bInclRegEspAGPSi);
			}

			else if(checkBoxBila == this.controlador.getCheckInclRegEspSimpSi()) {
				// Simplified inclusion mirrors AGP inclusion but uses prohibir_71_72_73_84, and it
				// also locks after simplified revocación.
				this.controlador.getCheckInclRegEspSimpSi().setDisable(ValidacionesActividadRegimen.prohibir_71_72_73_84(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || ValidacionesActividadRegimen.prohibir_82_83_84(this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bInclRegGeneralSi || bInclRegEspSimpNo);
			}
			else if(checkBoxBila == this.controlador.getCheckInclRegEspSimpNo()) {
				this.controlador.getCheckInclRegEspSimpNo().setDisable(ValidacionesActividadRegimen.prohibir_71_72_73_84(this.epigrafeSeleccionado, this.cabeceraDeclaracion.getNifDeclarante()) || ValidacionesActividadRegimen.prohibir_82_83_84(this.cabeceraDeclaracion.getNifDeclarante()) || bRegEspSimpRenuncia || bRegEspSimpRevocacion || bInclRegGeneralSi || bInclRegEspSimpSi);
			}

			//4 - Se actualiza el estado del los checkbox considerando la casilla 592
			else if(checkBoxBila == this.controlador.getCheck592Si()) {
				// 592 locks when the epigraph or declaration forbids it, when minorista inclusion
				// Si is chosen, or when the opposite 592 answer is chosen.
				this.controlador.getCheck592Si().setDisable(ValidacionesActividadRegimen.prohibir_592(this.epigrafeSeleccionado, this.declaracion)|| bInclRegEspMinorRESi || b592N);
			}
			else if(checkBoxBila == this.controlador.getCheck592No()) {
				this.controlador.getCheck592No().setDisable(ValidacionesActividadRegimen.prohibir_592(this.epigrafeSeleccionado, this.declaracion)|| bInclRegEspMinorRESi || b592S);
			}

			//4 - Se actualiza el estado del los checkbox considerando la casilla 20p
			else if(checkBoxBila == this.controlador.getCheck20pSi()) {
				// The 20% answers read 592 Si both through prohibir_20p and through b592S, so
				// selecting 592 Si always locks them whatever the rule returns.
				this.controlador.getCheck20pSi().setDisable(ValidacionesActividadRegimen.prohibir_20p(this.epigrafeSeleccionado, this.declaracion, this.cirAlta, this.controlador.getCheck592Si().isSelected())|| b592S || b20pN);
			}
			else if(checkBoxBila == this.controlador.getCheck20pNo()) {
				this.controlador.getCheck20pNo().setDisable(ValidacionesActividadRegimen.prohibir_20p(this.epigrafeSeleccionado, this.declaracion, this.cirAlta, this.controlador.getCheck592Si().isSelected())|| b592S || b20pS);
			}
		});
	}


	/************************************************************************************************************************************
	 *
	 * Getters y Setters personalizados de la clase
	 *
	 ************************************************************************************************************************************/
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		// Returns the header object the screen was given, the same instance stored by the
		// constructor or by setParametros.
		return this.cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return this.declaracion;
	}

	public String getPaqueteOrigen() {
		return this.paqueteOrigen;
	}

	public void setPaqueteOrigen(String paqueteOrigen) {
		// Changing the origin after cargarPanelPrincipal does not change which fields
		// mapaEntidadComponentes binds, since that was decided when the map was built. grabar does
		// read the new value for its 037 flag.
		this.paqueteOrigen = paqueteOrigen;
	}

}
