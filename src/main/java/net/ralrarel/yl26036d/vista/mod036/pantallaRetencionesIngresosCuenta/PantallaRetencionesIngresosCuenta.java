/*
 * Runs a JavaFX form screen for one declaration. It loads the FXML layout and its controller,
 * fills the period and main-activity header fields, and asks the screen manager to register and
 * fill the components from the declaration and its stored Bis. On save, it reads the form back
 * into the Bis, validates it, and persists it. Call order matters: `cargarPanelPrincipal` must run
 * before `inicializarPantalla`, because the second uses `controlador`, `mensajes` and
 * `panelPrincipal`. `hComponentes` and `declaracionBis`, both set during initialization, are
 * reused later by `grabarDeclaracion`.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaRetencionesIngresosCuenta;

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
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * <p>
 * Clase perteneciente a la vista que controla la pantalla "PantallaRetencionesIngresosCuenta".
 * </p>
 *
 */
public class PantallaRetencionesIngresosCuenta extends Pantalla
{
	// Atributos de la clase
	private AnchorPane panelPrincipal;
	/**
	 * Package of the calling screen; the controller passes it to `CargaInicial.mostrarPantalla` to
	 * return there after Aceptar or Cancelar.
	 */
	private String paqueteOrigen;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private PantallaRetencionesIngresosCuentaControlador controlador;
	
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Component map returned by the screen manager at initialization. It is needed both to fill
	 * the form and to read it back, so saving depends on `inicializarPantalla` having run first.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	/**
	 * Whatever Bis the constructor or `setParametros` supplies is replaced when `cargarPanel`
	 * runs.
	 */
	private DeclaracionModeloBis declaracionBis;

	/**
	 * True when the last load of declaracionBis failed, so the form is not saved.
	 */
	private boolean cargaFallida;
	
	// Constructores de la clase
	public PantallaRetencionesIngresosCuenta() {
		super();
		// Business services come from the factories; the parameter constructors call `this()` and
		// then call this method again, so they are fetched twice.
		inicializarInterfaces();
	}
	
	/**
	 * Constructor por parámetros
	 * 
	 * @param paqueteOrigen - String - El paquete origen de la pantalla para poder devolver el
	 * control a la pantalla que la mandó llamar
	 * @param cabeceraDeclaracion - CabeceraDeclaracion - Entidad CabeceraDeclaracion de la declaración
	 * @param declaracionModelo - DeclaracionModelo - Entidad declaración del modelo
	 */
	public PantallaRetencionesIngresosCuenta(String paqueteOrigen,
			CabeceraDeclaracion cabeceraDeclaracion,
			DeclaracionModelo declaracionModelo) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		inicializarInterfaces();
	}
	
	/**
	 * Constructor por parámetros
	 * 
	 * @param paqueteOrigen - String - El paquete origen de la pantalla para poder devolver el
	 * control a la pantalla que la mandó llamar
	 * @param cabeceraDeclaracion - CabeceraDeclaracion - Entidad CabeceraDeclaracion de la declaración
	 * @param declaracionModelo - DeclaracionModelo - Entidad declaración del modelo
	 * @param declaracionModeloBis - DeclaracionModeloBis - Bis de la declaración del modelo
	 */
	public PantallaRetencionesIngresosCuenta(String paqueteOrigen,
			CabeceraDeclaracion cabeceraDeclaracion,
			DeclaracionModelo declaracionModelo, 
			DeclaracionModeloBis declaracionModeloBis) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		this.declaracionBis = declaracionModeloBis;
		inicializarInterfaces();
	}

	/**
	 * Carga el panel principal desde el FXML, su controlador y los mensajes de la pantalla
	 */
	@Override
	public void cargarPanelPrincipal() {
		try {
			// The bundle resolves the FXML text keys in the application locale.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaRetencionesIngresosCuenta.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			
			panelPrincipal = fxmlLoader.load();
			// The loader creates the controller, and its constructor takes the current screen from
			// `CargaInicial`. That must already be this instance, or the cast there fails.
			controlador = fxmlLoader.getController();
			// Messages follow the declaration's language rather than the application locale, so
			// `declaracion` must be set before this call.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages",
					declaracion.getIdioma());
		} catch (IOException e) {
			// On an `IOException` the error is only logged, leaving `panelPrincipal`,
			// `controlador` and `mensajes` null; later calls that use them then fail.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}
	
	/**
	 * Ordena inicializar, cargar y componer la pantalla con los datos y el tratamiento establecidos
	 * @return Pane - Pantalla ya cargada y compuesta
	 */
	public Pane inicializarPantalla() {
		try { 
			inicializarComponentesPantalla();
			// The period text is derived from the header's period id in the declaration's
			// language.
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			// Actividad Epígrafe			
			if ((declaracion.getDeclarante().getActividades() != null) 
					&& (declaracion.getDeclarante().getActividades().size() != 0)) {
				// Picks the first activity marked as principal whose exercise equals the
				// declaration's. If none matches, or the list is null or empty, the activity code
				// and name fields keep their FXML state.
				for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i ++) {
					if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
							&& (declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio())) {
						controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(i).getEpigrafe());
						
						// Only "EU" (any case) selects the `DenominacionE` text; every other
						// language, e.g. "ES", uses `DenominacionC`.
						if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
							controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
						} else {
							controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
						}
						
						// Stops at the first match, so a later activity that is also principal for
						// the same exercise is ignored.
						break;
					}
				}
			}
			return panelPrincipal;
		} catch (SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			// Only a `SecurityException` is caught here, reported, and turned into a null panel;
			// any other exception propagates to the caller.
			return null;
		}		
	}
	
	/**
	 * Se le envían los parámetros necesarios y se parsean según su clase
	 * @param parametros - Object ...
	 */
	public void setParametros(Object ... parametros) {
		// 1 - El paquete origen de la pantalla para poder devolver el control a la pantalla que la mandó llamar
		if (parametros.length > 0)
			paqueteOrigen = String.class.cast(parametros[0]);
		
		// 2 - La CabeceraDeclaracion
		if (parametros.length > 1)
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		
		// 3 - La DeclaracionModelo
		if (parametros.length > 2)
			declaracion = DeclaracionModelo.class.cast(parametros[2]);
		
		// 4 - La DeclaracionModeloBis
		if (parametros.length > 3)
			declaracionBis = DeclaracionModeloBis.class.cast(parametros[3]);
	}
	
	// Métodos de la pantalla
	
	/**
	 * Restaura el estado inicial de la pantalla (opcional).
	 */
	public void limpiarPantalla() { gestorPantallasNegocio.limpiarPantalla(panelPrincipal); }
	
	/**
	 * Get de la respuesta que da un componente (por ejemplo, el Button por el que se ha salido de una pantalla)
	 * @return Object - La respuesta
	 */
	public Object getRespuesta() { return null; }
	/**
	 * Devuelve el foco a un componente
	 * @param componente - Node - El componente al que se le devuelve el foco
	 */
	public void lostFocus(Node componente) {}
	
	/**
	 * Get del panel principal
	 * @return Pane - El panel principal
	 */
	public Pane getPanel() {return panelPrincipal;}
	/**
	 * Se encarga de recargar la pantalla actualizando los elementos necesarios
	 */
	public void refrescarPantalla() {}
	/**
	 * Método para configurar la barra de título
	 */
	public void configurarBarraTitulo() {
		// The title key is looked up through `mensajes`, so `cargarPanelPrincipal` must have
		// succeeded first.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.retencionesIngresosCuenta.titulo"));
		
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}
	
	// Métodos Privados
	
	/**
	 * Método para inicializar las interfaces utilizadas en la clase
	 */
	private void inicializarInterfaces() { 
		// Shared by all constructors; the fetched services back `limpiarPantalla`, `cargarPanel`
		// and saving.
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();		
	}
	
	/**
	 * Se ordena al gestor de pantallas su inicialización y se carga el panel con los datos
	 */
	private void inicializarComponentesPantalla() {
		// Order matters: component states are set first, then the manager registers the screen and
		// returns the component map, and only then is data loaded into it.
		inicializarEstadoPantalla();		
		// The screen identifier string is the same one `grabarDeclaracion` passes when handling
		// errors.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, 
				"PANTALLARETENCIONESINGRESOSCUENTA", ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});
		cargarPanel();
	}
	
	/**
	 * Método para inicializar el estado (invisible o no, habilitado o no, ...) de ciertos componentes de la pantalla
	 */
	private void inicializarEstadoPantalla() {}
	
	/**
	 * Método para cargar los datos de la declaración y de su Bis guardado en el panel
	 */
	private void cargarPanel() {
		// The keys below are the labels under which the screen manager looks up each object while
		// filling components.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		
		// Se cargan los objetos que pueda necesitar para su funcionamiento con etiquetas de recuperación
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		
		//Cargamos el objeto Bis de la declaracion guardada.
		try {				
			// This prepared Bis, holding the declaration id and declarant, is kept only if
			// `cargar` throws; then the error is shown and saving is refused. Otherwise it is
			// replaced by the loaded object, which is requested with the header id as both
			// arguments.
			declaracionBis = new DeclaracionModeloBis();
			declaracionBis.setId(declaracion.getId());
			declaracionBis.setDeclarante(declaracion.getDeclarante());
			declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
			cargaFallida = false;
		} catch (PersistenceException pe){
			cargaFallida = true;
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(pe));
		}
		
		// Either the loaded Bis or the prepared fallback is exposed to the manager.
		objetosDeclaracion.put("DeclaracionModeloBis", declaracionBis);

		// The casts require both maps to be `HashMap` instances; `objetosDeclaracion` always is,
		// while `hComponentes` depends on what the manager returned.
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>)objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
	}
	
	/**
	 * Si todos los filtros de validación son pasados se graba la declaración
	 * @return boolean - ¿Se ha podido grabar la declaración?
	 */
	public boolean grabar() {
		// Stays false unless `grabarDeclaracion` reports success.
		boolean grabado = false;

		// Clears errors from earlier attempts so validation starts from an empty list.
		ListaErrores.vaciarLista();			
		if (grabarDeclaracion())
			grabado = true;
		
		return grabado;
	}
	
	/**
	 * Método para guardar los datos de la declaración
	 * 
	 * @return boolean - ¿Se ha podido grabar la declaración?
	 */
	public boolean grabarDeclaracion() {
		if (cargaFallida) {
			return false;
		}
		// 1.- Se vuelcan los datos del formulario en la declaración Bis
		declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracionBis);
		
		// Identity and context fields are copied from the main declaration, so the Bis is always
		// saved under the declaration's id, language, model, exercise and period, whatever the
		// form dump produced.
		long id = declaracion.getId();
		declaracionBis.setDeclarante(declaracion.getDeclarante());	
		declaracionBis.setIdioma(declaracion.getIdioma());
		declaracionBis.setModelo(declaracion.getModelo());
		declaracionBis.setEjercicio(declaracion.getEjercicio());
		declaracionBis.setPeriodo(declaracion.getPeriodo());
		declaracionBis.setId(id);
		
		// 2.- Se realizan todas las validaciones de los datos de la declaración
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracionBis, declaracion, mensajes, true);
		// 3.- Se gestionan los errores y se decide si continuar, mostrar avisos o salir por error
		if(!declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList<ValidationError>) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
				"PANTALLARETENCIONESINGRESOSCUENTA", mensajes, true))
			return false;
		
		// 4.- Guardamos el objeto en la base de datos.
		try {			
			// The id passed equals `declaracion.getId()`, set just above.
			declaracionModeloNegocio.grabar(this, declaracionBis, declaracionBis.getId());			
			// True is returned only after `grabar` completes without a `PersistenceException`; the
			// controller then navigates back.
			return true;
		} catch (PersistenceException e) {			 
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			// A persistence failure is only logged; returning false keeps the user on this screen,
			// because the controller navigates only on true.
			return false;
		}		
	}
	
	// Métodos Get y Set
	public CabeceraDeclaracion getCabeceraDeclaracion() { return cabeceraDeclaracion; }
	public DeclaracionModelo getDeclaracion() { return declaracion; }
	public String getPaqueteOrigen() { return paqueteOrigen; }
	public void setPaqueteOrigen(String paqueteOrigen) { this.paqueteOrigen = paqueteOrigen; }
}
