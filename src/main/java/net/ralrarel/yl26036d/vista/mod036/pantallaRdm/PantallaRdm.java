/*
 * Runs the JavaFX screen for the model's RDM questions. It loads the layout and its controller
 * from FXML, then fills the controls from the declaration, keying them by a per-screen
 * configuration read from the model and platform databases. Reflection over the controller's
 * public getters attaches a listener to every check control. Each user change copies the form into
 * the DeclaracionModelo, runs the RDM calculation, reloads the values and applies the resulting
 * enabled/disabled states. The declaration data must be set first, through the constructor or
 * setParametros, then cargarPanelPrincipal, then inicializarPantalla. flagDescartarListeners is
 * shared state that makes listeners ignore changes the code makes itself.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaRdm;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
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
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.vista.utils.UtilsVista;

/**
 * Clase PantallaRdm
 */
public class PantallaRdm extends Pantalla
{
	
	
	/*
	================================================================================================
	=========================================== CONSTRUCTORES  =====================================
	================================================================================================
	 */
	/**
	 * Constructor PantallaRdm por defecto
	 */
	public PantallaRdm()
	{
		// The business services are fetched here, so every construction path has them before any
		// loading method uses them.
		super();
		inicializarInterfaces();
	}
	
	/**
	 * Constructor PantallaRdm con cabecera y declaración
	 * 
	 * @param cabeceraDeclaracion
	 * @param declaracionModelo 
	 */
	public PantallaRdm(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo)
	{
		// Chaining to the default constructor makes sure the services are obtained before the
		// declaration fields are assigned.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}
	/***************************************************************************
	 * 						ATRIBUTOS							               *
	 ***************************************************************************/
	private AnchorPane panelPrincipal;

	/**
	 * This is the controller created by the FXMLLoader in cargarPanelPrincipal. It stays null
	 * until that method succeeds.
	 */
	private PantallaRdmControlador controlador;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	
	/**
	 * Messages are resolved in the declaration's own language, not the application locale. They
	 * are used for dynamic labels, pop-ups and the title.
	 */
	private MensajesResourceBundle mensajes;
	private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * This is the per-component configuration returned by
	 * gestorPantallasNegocio.inicializarPantalla. It is passed back unchanged to every
	 * cargarPantalla and volcarFormulario call.
	 */
	private Map<String,HashMap<String, String>> hComponentes;
	/**
	 * Keys must match those produced in declaracion.getMapaEstados(). A state key with no entry
	 * here hands null to UtilsVista.actualizarEstadoComponentePantalla.
	 */
	private HashMap<String, Node> mapaComponentes;
	
	/**
	 * Set to true while the code itself changes control values, so listeners fired by those
	 * changes return without recalculating.
	 */
	private boolean flagDescartarListeners;

	/***************************************************************************
	 * 							METODOS							               *
	 ***************************************************************************/

	@Override
	public void setParametros(Object... parametros)
	{
		// Parameters are positional: index 0 is the header and index 1 is the declaration. Fewer
		// than two gives an ArrayIndexOutOfBoundsException, and a wrong type gives a
		// ClassCastException.
		cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		declaracion = DeclaracionModelo.class.cast(parametros[1]);
	}

	@Override
	public void cargarPanelPrincipal()
	{
		try
		{
			// The FXML is resolved next to this class. Its texts come from the module bundle in
			// the application locale.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaRdm.fxml"),ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			panelPrincipal =  fxmlLoader.load();
			controlador = fxmlLoader.getController();
			// This needs declaracion to be set already, because the message language is taken from
			// it.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
			// The component map is built only after the controller exists and before the handlers,
			// because both read the controller's controls.
			inicializarMapaComponentes();
			anadirHandlers();
		}
		catch (IOException e)
		{
			// An IOException is only logged. panelPrincipal, controlador and mensajes then stay
			// null for the later calls.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	private void inicializarMapaComponentes()
	{
		mapaComponentes = new HashMap<String, Node>();
		// Si/No questions are stored as the whole ChecksControl. Plain questions are stored as
		// their single checkbox.
		mapaComponentes.put("rdmDomFiscalRalrarel", controlador.getCheckSiNoRdmDomFiscalRalrarel());
		mapaComponentes.put("rdmSujPasivoAnterioridad", controlador.getCheckRdmSujPasivoAnterioridad());
		mapaComponentes.put("rdmSolAltaRDMAnterioridad", controlador.getCheckRdmSolAltaRDMAnterioridad());
		mapaComponentes.put("rdmFechaInclusion", controlador.getCheckRdmFechaInclusion());
		mapaComponentes.put("rdmFechaInclusionPosterior", controlador.getCheckRdmFechaInclusionPosterior());
		mapaComponentes.put("rdmSolBajaRDM", controlador.getCheckRdmSolBajaRDM());
		mapaComponentes.put("rdmFechaEfecto", controlador.getCheckRdmFechaEfecto());
		mapaComponentes.put("rdmSujPasivoPosterioridad", controlador.getCheckRdmSujPasivoPosterioridad());
		mapaComponentes.put("rdmSolAltaRDMPosterioridad", controlador.getCheckRdmSolAltaRDMPosterioridad());
		mapaComponentes.put("rdmYaEstoyAlta", controlador.getCheckRdmYaEstoyAlta());
		mapaComponentes.put("rdmDoyAlta", controlador.getCheckRdmDoyAlta());
		mapaComponentes.put("rdmSujPasivoNuevoPlazo", controlador.getCheckRdmSujPasivoNuevoPlazo());
		mapaComponentes.put("rdmSolAltaRDMNuevoPlazo", controlador.getCheckRdmSolAltaRDMNuevoPlazo());
		mapaComponentes.put("rdmSolBajaRDMNuevoPlazo", controlador.getCheckRdmSolBajaRDMNuevoPlazo());
		mapaComponentes.put("rdmPreguntaGranEmpresa", controlador.getCheckSiNoRdmPreguntaGranEmpresa());
	}

	@Override
	public Pane inicializarPantalla()
	{
		// Loading values into the controls fires their listeners. Raising the flag around the load
		// keeps those events from triggering dumps and calculations.
		flagDescartarListeners = true;
		inicializarComponentesPantalla();
		flagDescartarListeners = false;
		return panelPrincipal;
	}	
	
	/**
	 * Inicializacion de interfaces
	 */
	private void inicializarInterfaces()
	{
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();	
	}

	/**
	 * Inicializacion de componentes con datos de BBDD
	 */
	private void inicializarComponentesPantalla()
	{

		// "PANTALLARDM" picks this screen's configuration. The model database comes first and the
		// platform database is added as an extra source.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal,
				"PANTALLARDM", ConstantesModelo.BD_MODELO_YL036D, new String[] {ConstantesLib.BD_PLATAFORMA});
		
		cargarPanel();

	}

	
	private void cargarPanel()
	{
		// The three entities are registered under fixed names that the screen manager uses to read
		// values. actualizarValoresPantalla builds the same map.
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>) hComponentes);
		
		// The period label is set here only, not on later value reloads.
		controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
		
		// The default enablement runs after the values are loaded. It overwrites any state until
		// the first user change applies the calculated states.
		inicializarEstadoPantalla();
	}
	
	private void inicializarEstadoPantalla()
	{
		// Only the four leading questions start enabled. The dependent ones stay disabled until
		// the state map from calcular enables them.
		controlador.getCheckSiNoRdmDomFiscalRalrarel().setDisable(false);
		controlador.getCheckRdmSujPasivoAnterioridad().setDisable(false);
		controlador.getCheckRdmSolAltaRDMAnterioridad().setDisable(true);
		controlador.getCheckRdmFechaInclusion().setDisable(true);
		controlador.getCheckRdmFechaInclusionPosterior().setDisable(true);
		controlador.getCheckRdmSolBajaRDM().setDisable(true);
		controlador.getCheckRdmFechaEfecto().setDisable(true);
		controlador.getCheckRdmSujPasivoPosterioridad().setDisable(false);
		controlador.getCheckRdmSolAltaRDMPosterioridad().setDisable(true);
		controlador.getCheckRdmYaEstoyAlta().setDisable(true);
		controlador.getCheckRdmDoyAlta().setDisable(true);
		controlador.getCheckRdmSujPasivoNuevoPlazo().setDisable(false);
		controlador.getCheckRdmSolAltaRDMNuevoPlazo().setDisable(true);
		controlador.getCheckRdmSolBajaRDMNuevoPlazo().setDisable(true);
		String nifDeclarante = declaracion.getDeclarante().getNif();
		mostrarTextoDomFiscalRalrarel();
		
		// Modificar mensajes especiales
		controlador.getCheckRdmSujPasivoAnterioridad().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.sujPasivoAnterioridad", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio() )} ));
		controlador.getCheckRdmFechaInclusion().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.fechaInclusion", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio() )} ));
		controlador.getCheckRdmFechaInclusionPosterior().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.fechaInclusionPosterior", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio()) } ));
		// Labels embed the header's exercise year. For example, with idEjercicio 2024 the
		// effect-date text receives "2023" and the new-period texts receive "2024" and "2025".
		controlador.getCheckRdmFechaEfecto().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.fechaEfecto", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio() -1) } ));
		controlador.getCheckRdmSujPasivoPosterioridad().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.sujPasivoPosterioridad", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio() ) } ));
		controlador.getCheckRdmSujPasivoNuevoPlazo().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.sujPasivoNuevoPlazo", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio()), String.valueOf(cabeceraDeclaracion.getIdEjercicio() + 1)} ));
		controlador.getCheckRdmSolAltaRDMNuevoPlazo().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.solAltaRDMNuevoPlazo", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio() + 1)} ));
		controlador.getCheckRdmSolBajaRDMNuevoPlazo().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.solBajaRDMNuevoPlazo", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio() )} ));
		controlador.getLabelNotaRdmFechaInclusionPosterior().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.nota", new Object[] {String.valueOf(cabeceraDeclaracion.getIdEjercicio()), String.valueOf(cabeceraDeclaracion.getIdEjercicio() + 1)} ));
		// The large-company question always starts disabled. Only the calculated state map can
		// enable it.
		controlador.getCheckSiNoRdmPreguntaGranEmpresa().setDisable(true);
	}


	/**
	 * Añadimos los handlers a los componentes de la pantalla
	 */
	private void anadirHandlers()
	{
		// Recorremos los componentes de la pantalla con tipo de datos de tipo ChecksControl y CheckBoxBila y anyadimos Handlers
		Stream.of(controlador.getClass().getMethods()).forEach(metodo -> {
			try
			{
				// This name is tested before the general getCheckSiNo branch, because it also
				// starts with that prefix. The whole ChecksControl is passed, with false for the
				// Si box and true for the No box, so gestionarPopUps can tell which one changed.
				if (metodo.getName().startsWith("getCheckSiNoRdmDomFiscalRalrarel"))
				{
					ChecksControl checkBoxSiNo = (ChecksControl) metodo.invoke(controlador);
					
					CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
					checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> {
						gestionarEvento(checkBoxSiNo,false);
					});
					
					CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
					checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> {
						gestionarEvento(checkBoxSiNo, true);
					});
					
				}
				else if(metodo.getName().startsWith("getCheck") && !metodo.getName().startsWith("getCheckSiNo"))
				{
					CheckBoxBila checkBox = (CheckBoxBila) metodo.invoke(controlador);
					
					checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> {
						gestionarEvento(checkBox,false);
					});
					
				}
				else if (metodo.getName().startsWith("getCheckSiNo"))
				{
					// The other Si/No controls pass the individual Si or No checkbox, not the
					// ChecksControl. Their pop-up checks never match, since only the domicile
					// control is compared.
					ChecksControl checkBoxSiNo = (ChecksControl) metodo.invoke(controlador);
					CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
					checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> {
						gestionarEvento(checkSi,false);
					});
					
					CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
					checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> {
						gestionarEvento(checkNo,false);
					});
				}
			}
			catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e)
			{
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});
	}

	/**
	 * @param componente
	 * @param p_booValorN
	 */
	private void gestionarEvento(Node componente, boolean p_booValorN)
	{
		// This acts as a re-entry guard. Value reloads and state changes made during the steps
		// below fire listeners that see the flag and return at once.
		if (!flagDescartarListeners)
		{
			flagDescartarListeners = true;
			// Pop-ups are decided before the dump, from the control's current value.
			gestionarPopUps(componente,p_booValorN);
			// Guardar los valores de los componentes de la pantalla en el entity
			declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracion));
			
			// The return value of calcular is not used. The screen is then reloaded from
			// declaracion.
			declaracionModeloNegocio.calcular(declaracion, ConstantesModelo.TIPO_CALCULO.RDM, cabeceraDeclaracion.getIdEjercicio());
			
			actualizarValoresPantalla();
			// The label is refreshed because the Ralrarel answer may have changed in this event.
			mostrarTextoDomFiscalRalrarel();
			
			// Each calculated state is applied to the control registered under the same key in
			// mapaComponentes.
			declaracion.getMapaEstados().forEach ((key,value) -> UtilsVista.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value));
			flagDescartarListeners = false;
		}
	}
	
	/**
	 * Gestion de popUps
	 * @param componente 
	 * @param p_booValorN 
	 */
	private void gestionarPopUps(Node componente, boolean p_booValorN)
	{
		String nifDeclarante = declaracion.getDeclarante().getNif();
		
		// The pop-up fires when the Si listener runs and the value reads "S", or the No listener
		// runs and the value reads "N". For example, ticking Si gives p_booValorN=false with value
		// "S", so the condition holds.
		if (	(componente == controlador.getCheckSiNoRdmDomFiscalRalrarel() && (!p_booValorN) && ("S".equalsIgnoreCase(controlador.getCheckSiNoRdmDomFiscalRalrarel().getValue())))
			||	(componente == controlador.getCheckSiNoRdmDomFiscalRalrarel() && (p_booValorN) && ("N".equalsIgnoreCase(controlador.getCheckSiNoRdmDomFiscalRalrarel().getValue())))
		  ) 
		{
			// Si el declarante es NIF físico se avisa de revisar el domicilio fiscal
			if (ValidacionesGenericas.esNifFisico(nifDeclarante))
			{
				// The pop-up appears only for declarants whose NIF is a natural person's.
				MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupTrasladoDomFiscal.SI.titulo"), mensajes.obtenerMensajePorCodigo("036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto2"), panelPrincipal);
			}

		}

	}
	


	private void mostrarTextoDomFiscalRalrarel()
	{
		String strDomicilioFiscalRalrarel = controlador.getCheckSiNoRdmDomFiscalRalrarel().getValue();

		// Any value other than "S", including "N" or null, shows the question about the 7m volume
		// instead.
		if ("S".equalsIgnoreCase(strDomicilioFiscalRalrarel))
			controlador.getLabelPreguntaGranEmpresa().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.preguntaGranEmpresa"));
		else
			controlador.getLabelPreguntaGranEmpresa().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.preguntaVolumen7m"));
		
	}


	/**
	 * Actualiza valores de la pantalla
	 */
	private void actualizarValoresPantalla()
	{
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);

		// Unlike cargarPanel, this reloads values only. It leaves the period label and the
		// calculated enablement as they are.
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>) hComponentes);
	}
	

	/**
	 * Limpiar la pantalla
	 */
	public void limpiarPantalla()
	{
		// Clearing is handed entirely to the screen manager for the main panel.
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);

	}

	@Override
	public Object getRespuesta()
	{
		// This screen returns no response object to its caller.
		return null;
	}

	@Override
	public void lostFocus(Node componente)
	{
	}

	@Override
	public Pane getPanel()
	{
		return panelPrincipal;
	}

	@Override
	public void refrescarPantalla() {
		
		// The flag is raised here, as in inicializarPantalla. Enablement is also reset to
		// the defaults in inicializarEstadoPantalla.
		flagDescartarListeners = true;
		cargarPanel();
		flagDescartarListeners = false;

	}

	@Override
	public void configurarBarraTitulo()
	{
		
		// This needs mensajes, so it has to run after cargarPanelPrincipal.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.titulo"));
		
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		
		EventoBarraTitulo eventoBarraTitulo = new EventoBarraTitulo(new Object(), true, false, false);
				
		gestorBotonera.configurarBotonera(eventoBarraTitulo);

	}

	public boolean aceptar()
	{
		// The method returns false unless the error handling lets the user continue.
		boolean btnAceptar = false;
		// Guardar los valores de los componentes de la pantalla en el entity
		declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracion));
		
		// This hook runs after the generic dump and before validation. It currently does nothing.
		volcarFormularioAdicional();
		
		
		// Validar la pantalla
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracion, declaracion, mensajes, true);

		// Gestionar los errores
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARDM",
				mensajes, true))
		{
			// The informative pop-up is shown only after validation passes. Acceptance still
			// succeeds afterwards.
			if (declaracion.isRdmFechaInclusionPosterior())
			{
				MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.titulo"),
						mensajes.obtenerMensajePorCodigo("036.pantalla.rdm.popup.l02"), panelPrincipal);
			}
			btnAceptar = true;
		}
		
		return btnAceptar;
	}
	
	/**
	 * Volcado de datos auxiliares de formulario
	 */
	private void volcarFormularioAdicional()
	{
	}

	public CabeceraDeclaracion getCabeceraDeclaracion()
	{
		return cabeceraDeclaracion;
	}

	/**
	 * This returns the current entity, which is replaced with the dumped form after each handled
	 * event and on aceptar.
	 */
	public DeclaracionModelo getDeclaracion()
	{
		return declaracion;
	}
}
