/*
 * Shows the screen where the user picks between creating a new activity and modifying an existing
 * one, and saves that choice as a Circunstancia together with a new Actividad. The layout comes
 * from FXML, while the screen-manager service fills, reads and validates the components described
 * by hComponentes. The header and declaration must be set, through the two-argument constructor or
 * setParametros, before cargarPanelPrincipal, which creates the panel, controller and messages;
 * inicializarPantalla must follow it. On opening, circumstances are recalculated, the main
 * activity's epigrafe is found and the modify option is enabled or disabled; grabar, called by the
 * controller's Accept handler, does the saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaOpcionPJ;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ToggleGroup;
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
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Pantalla para elegir entre crear una nueva actividad o modificar una existente
 *
 */
public class PantallaOpcionPJ extends Pantalla{
	
	private AnchorPane panelPrincipal;
	private PantallaOpcionPJControlador controlador;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Component description map returned by inicializarPantalla in inicializarComponentesPantalla;
	 * the same map is reused for every cargarPantalla and volcarFormulario call.
	 */
	private Map <String, HashMap<String,String>> hComponentes;
	private HashMap<String,Node> mapaComponentes;
	/**
	 * Set only by grabarDeclaracion; the controller reads it after a successful save to pass it to
	 * the next screen.
	 */
	private Circunstancia circunstancia;
	/**
	 * Starts empty and keeps its last value if no main activity matches the declaration's
	 * exercise; it is filled when the screen opens and reused when saving.
	 */
	private String epigrafe ="";
	private Actividad actividad;
	/**
	 * A single group keeps the two radio buttons mutually exclusive.
	 */
	private ToggleGroup grupoRadios = new ToggleGroup();
	
	public PantallaOpcionPJ (){
		// The business services are fetched here so that every other method can use them.
		inicializarInterfaces();
	}
	
	public PantallaOpcionPJ(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo){
		// Chains to the no-argument constructor so the services are also set on this path.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}
	
	@Override
	public void setParametros(Object... parametros) {
		// Expects the header at index 0 and the declaration at index 1; fewer elements or another
		// type make these lines throw.
		cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		declaracion = DeclaracionModelo.class.cast(parametros[1]);
	}
	

	@Override
	public void cargarPanelPrincipal() {
		try {
			// The FXML is resolved next to this class and labelled with the application locale,
			// whereas mensajes below uses the declaration's language.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaOpcionPJ.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			panelPrincipal = fxmlLoader.load();
			controlador = (PantallaOpcionPJControlador) fxmlLoader.getController();
			// Reads declaracion.getIdioma(), so the declaration must already be set before this
			// method runs.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages","net.ralrarel.yl26036d.recursos.messages",declaracion.getIdioma());
		} catch (IOException e) {
			// On a load failure the error is only logged, and panelPrincipal and controlador stay
			// null.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	@Override
	public Pane inicializarPantalla() {
		inicializarComponentesPantalla();
		controlador.getNuevaActividad().setToggleGroup(grupoRadios);
		controlador.getModificarActividad().setToggleGroup(grupoRadios);
		return panelPrincipal;
	}
	
	/**
	 * Inicializa las interfaces
	 */
	private void inicializarInterfaces(){
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio() ;
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}
	
	/**
	 * Inicializa los componenetes de la pantalla
	 */
	private void inicializarComponentesPantalla(){
		// Registers this screen with the manager under a fixed screen key and the model and
		// platform database ids; the returned map drives the loading and reading of the form.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLACIRCUNSTANCIA", ConstantesModelo.BD_MODELO_YL036D, new  String[]{ConstantesLib.BD_PLATAFORMA});		
		cargarPanel();
	}
	
	/**
	 * Pasa a la pantalla la cabecera de la declaración y la declaración
	 */
	private void cargarPanel() {
		// Objects handed to the screen manager under these names so it can fill the components
		// from them.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap) objetosDeclaracion, (HashMap) hComponentes);
		// The period text is set by hand from the header's period id, described in the
		// declaration's language.
		controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(),declaracion.getIdioma()));
		inicializarEstadoPantalla();
	}
	
	/*
	 * Inicializar el estado de la pantalla en función de los carácteres efectivos
	 */
	private void inicializarEstadoPantalla(){
		// Circumstances are recalculated before the main activity is searched and the cases are
		// computed.
		declaracionModeloNegocio.calcular(declaracion, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS,cabeceraDeclaracion.getIdEjercicio());
		Circunstancia circunstancia = new Circunstancia();
		//Sacar la cod actividad principal
		try {
			// A null or empty activity list skips the search and leaves epigrafe unchanged.
			if ((declaracion.getDeclarante().getActividades() != null)&&(declaracion.getDeclarante().getActividades().size() != 0)){
				for (int i = 0; i < (declaracion.getDeclarante().getActividades()).size() ;i++){
					// The first activity marked as principal whose exercise equals the
					// declaration's exercise wins; the loop stops there.
					if (((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal() && ((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getEjercicio() == declaracion.getEjercicio()){
						epigrafe = ((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe();
						break;
					}
				}
			}
			// Uses a fresh local Circunstancia that shadows the field, so the field keeps its
			// previous value.
			declaracionModeloNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, cabeceraDeclaracion.getIdEjercicio());
		} catch (PersistenceException e) {
			// A persistence error is only printed, and the screen is still loaded.
			e.printStackTrace();
		}
		
		// Loads the screen a second time so the values recalculated above are shown.
		actualizarValoresPantalla();
		//Si la declaración modificada es con carácter efectivo, solo se permite crear nueva actividad
		if(declaracion.isCModCaracterEfectivo()){
			controlador.getModificarActividad().setDisable(true);
			controlador.getNuevaActividad().setSelected(true);
		} else {
			controlador.getModificarActividad().setDisable(false);
		}
		
	}
	
	/**
	 * Actualiza los valores de los componentes de la pantalla
	 */
	private void actualizarValoresPantalla (){
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap) objetosDeclaracion, (HashMap) hComponentes);
		
	}
	
	/**
	 * Limpia de componentes la pantalla
	 */
	@Override
	public void limpiarPantalla() {
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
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
		return panelPrincipal;
	}

	@Override
	public void refrescarPantalla() {
		cargarPanel();
	}

	@Override
	public void configurarBarraTitulo() {
		// Needs mensajes, so cargarPanelPrincipal must have run first.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.opcionPJ.titulo"));
		
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false)); 
	}
	
	/**
	 * Método al apretar el boton Aceptar
	 * @return true si se acepta
	 */
	private boolean aceptar(){
		
		declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracion));
		volcarFormularioAdicional();
		
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracion, declaracion, mensajes, true);
		boolean valido = true;
		
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAOPCIONPJ", mensajes, true)) {	
			
			if(declaracion.isRdmFechaInclusionPosterior()){
				MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo("036.pantalla.opcionPJ.titulo"), mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.popup.l02"), panelPrincipal);
			}
			
			valido = true;
		} else {
			valido = false;
		}
		return valido;
	}
	
	/**
	 * Método para volcar al dominio  otros campos específicos de la plataforma
	 */
	private void volcarFormularioAdicional(){
		
	}
	
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public Actividad getActividad() {
		return actividad;
	}

	public void setActividad(Actividad actividad) {
		this.actividad = actividad;
	}

	public Circunstancia getCircunstancia() {
		return circunstancia;
	}

	public void setCircunstancia(Circunstancia circunstancia) {
		this.circunstancia = circunstancia;
	}

	/**
	 * Clears the shared error list first, so errors left from an earlier attempt are not shown
	 * again.
	 */
	public boolean grabar() {
		ListaErrores.vaciarLista();
		if (grabarDeclaracion(	)) {
			
				return true;
			}
		return false;
	}
	
	private boolean grabarDeclaracion() {

		// The fresh instance is the target that volcarFormulario fills from the form, and its
		// result replaces it.
		circunstancia = new Circunstancia();
		circunstancia = Circunstancia.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, circunstancia));
		
		// If neither radio button is selected, cirOpcionPJ is left unset.
		if(controlador.getNuevaActividad().isSelected()){
			circunstancia.setCirOpcionPJ("NUEVA");
		} else if (controlador.getModificarActividad().isSelected()){
			circunstancia.setCirOpcionPJ("MODIFICACION");
		}
		// Every circumstance saved from this screen is marked as a change to local activities.
		circunstancia.setCirModActividadesLocales(true);
		try {
			// Computes the cases with the epigrafe found when the screen opened, not one read
			// again now.
			declaracionModeloNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, cabeceraDeclaracion.getIdEjercicio());
		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			return false;
		}
		
		// Links the circumstance to the declaration before validation so that the saves below can
		// use its id.
		long id = declaracion.getId();
		circunstancia.setIdDeclaracion(id);
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, circunstancia, declaracion, mensajes, true);
		
		// Nothing is saved unless gestionErrores returns true; otherwise false is returned and the
		// user stays on this screen.
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAOPCIONPJ", mensajes, true)) {
			try {
				// The activity is saved first so that its id can be stored in the circumstance as
				// keyActividad before the circumstance is saved.
				actividad = new Actividad();
				//Grabar datos de actividad
				actividad.setIdDeclaracion(circunstancia.getIdDeclaracion());
				declaracionModeloNegocio.grabarActividad(this, actividad, circunstancia.getIdDeclaracion());
				
				circunstancia.setKeyActividad(actividad.getIdActividad());
				declaracionModeloNegocio.grabar(this, circunstancia, circunstancia.getIdDeclaracion());
				
				return true;
			} catch (PersistenceException e) {
				// A save failure is logged and false is returned, so the controller does not move
				// to the next screen.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		}
		return false;
	}
}
