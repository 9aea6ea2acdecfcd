/*
 * Builds and saves the special taxes and other activities screen of the declaration. Parameters
 * must be set through a constructor or setParametros before the other steps. Then
 * cargarPanelPrincipal loads the FXML, controller and messages, inicializarPantalla registers
 * components, loads the secondary declaration record and fills the form, and configurarBarraTitulo
 * sets the title. The form edits a DeclaracionModeloBis that is reloaded from persistence, dumped
 * through the component map, validated against the main DeclaracionModelo and saved under the main
 * declaration's identifiers.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaImpuestosEspeciales;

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

import net.ralrarel.bila.n4li.entidades.Actividad;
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
 * Holds the state shared by the lifecycle methods; apart from the two business interfaces, the
 * fields stay null until parameters are set and the FXML is loaded.
 */
public class PantallaImpuestosEspeciales extends Pantalla {

	/**
	 * Panel principal de la pantalla
	 */
	private AnchorPane panelPrincipal;

	/**
	 * String empleado para identificar el paquete donde residia la clase anterior que llamo a esta pantalla.
	 */
	private String paqueteOrigen;

	/**
	 * Declaration header; its id keys the load of the secondary record, and its period and
	 * exercise ids feed the period text and the tax calculation.
	 */
	private CabeceraDeclaracion cabeceraDeclaracion;

	/**
	 * Main declaration; it supplies the language, declarant and activities, plus the identifiers
	 * copied onto declaracionBis before saving.
	 */
	private DeclaracionModelo declaracion; // Declaración guardada en la base de datos

	private MensajesResourceBundle mensajes;

	/**
	 * Controlador del FXML de la pantalla
	 */
	private PantallaImpuestosEspecialesControlador controlador;

	/**
	 * Both business interfaces come from factories in inicializarInterfaces, so they are ready
	 * from construction, unlike the UI fields.
	 */
	private IDeclaracionModeloNegocio declaracionModeloNegocio;

	private IGestorPantallasNegocio gestorPantallasNegocio;

	/**
	 * Estructura usada para guardar componentes de la pantalla.
	 */
	private Map<String, HashMap<String, String>> hComponentes;

	/**
	 * Secondary record the form edits; cargarPanel and grabarDeclaracion both replace it, so a
	 * value passed in as a parameter does not survive inicializarPantalla.
	 */
	private DeclaracionModeloBis declaracionBis;

	/**
	 * True when the last load of declaracionBis failed, so the form is not saved.
	 */
	private boolean cargaFallida;

	public PantallaImpuestosEspeciales() {
		inicializarInterfaces();
	}

	/**
	 * Leaves declaracionBis unset; cargarPanel creates or loads it later.
	 */
	public PantallaImpuestosEspeciales(String paqueteOrigen,
			CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		inicializarInterfaces();
	}

	public PantallaImpuestosEspeciales(String paqueteOrigen,
			CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, DeclaracionModeloBis declaracionModeloBis) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		this.declaracionBis = declaracionModeloBis;
		inicializarInterfaces();
	}

	/**
	 * Requires declaracion to be set already, because the message bundle is chosen by its
	 * language.
	 */
	@Override
	public void cargarPanelPrincipal() {
		try {
			// Se obtiene el javaFX y el controlador de la pantalla.
			FXMLLoader fxmlLoader= JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaImpuestosEspeciales.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			// The FXML root must be an AnchorPane, otherwise the cast throws ClassCastException.
			panelPrincipal  = (AnchorPane) fxmlLoader.load();  
			// Controller created by the loader; every later access to the form's controls goes
			// through it.
			controlador= (PantallaImpuestosEspecialesControlador)fxmlLoader.getController();

			//obtenemos los textos multiidioma
			mensajes=new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());

		} 
		catch (IOException e) {
			// An IOException is only logged, which leaves panelPrincipal, controlador and mensajes
			// null for the later lifecycle calls.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Must run after cargarPanelPrincipal, which provides controlador and panelPrincipal.
	 * Components are initialised before state because inicializarEstadoPantalla reads
	 * declaracionBis as loaded by cargarPanel.
	 */
	@Override
	public Pane inicializarPantalla() {
		try {

			//inicializamos panel principal con la información necesaria
			inicializarComponentesPantalla();

			//inicializamos los componentes de la pantalla
			inicializarEstadoPantalla();

			//cargamos los datos generales que serán visibles en la pantalla, en este caso, la actividad
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			// A null or empty activity list leaves both activity fields as cargarPantalla filled
			// them.
			if (declaracion.getDeclarante().getActividades()!=null && declaracion.getDeclarante().getActividades().size()!= 0) {
				// With several activities, only the first one marked principal for the
				// declaration's exercise is shown. For example, if the second of three activities
				// is principal for that year, its epigraph and name are used; if none qualifies,
				// the fields stay unchanged.
				if (declaracion.getDeclarante().getActividades().size()!= 1) {
					for (int i=0; i< declaracion.getDeclarante().getActividades().size(); i++) {
						if (((Actividad) declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal() && 
								((Actividad) declaracion.getDeclarante().getActividades().get(i)).getEjercicio()==declaracion.getEjercicio()) {
							controlador.getTextoCodActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe());
							// Language code EU selects the getDenominacionE text; any other
							// language selects getDenominacionC.
							if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
								controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionE());
							}
							else {
								controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionC());
							}
							break;
						}
					}
				}
				else {
					// A single activity is shown whatever its principal flag or exercise.
					controlador.getTextoCodActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(0)).getEpigrafe());
					if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
						controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(0)).getDenominacionE());
					}
					else {
						controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(0)).getDenominacionC());
					}
				}
			}
			return panelPrincipal;
		} catch (SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}

	@Override
	public void setParametros(Object... parametros) {
		// Parameters are positional: origin package, header, main declaration, secondary record. A
		// shorter array leaves the later fields as they were. An element of the wrong type makes
		// Class.cast throw ClassCastException, and a null element is stored as null.
		if (parametros.length > 0) {
			paqueteOrigen = String.class.cast(parametros[0]);
		}
		if (parametros.length > 1) {
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		}
		if (parametros.length > 2) {
			declaracion = DeclaracionModelo.class.cast(parametros[2]);
		}
		if (parametros.length > 3) {
			declaracionBis = DeclaracionModeloBis.class.cast(parametros[3]);
		}
	}

	@Override
	public void limpiarPantalla() {
		// Hands the clearing of the controls under panelPrincipal to the platform screen manager.
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}

	@Override
	public Object getRespuesta() {
		// The screen returns no result to its caller.
		return null;
	}

	/**
	 * Focus changes trigger no action on this screen.
	 */
	@Override
	public void lostFocus(Node componente) {
	}

	@Override
	public Pane getPanel() {
		return panelPrincipal;
	}
	
	/**
	 * Nothing is refreshed here; data is loaded only in inicializarPantalla.
	 */
	@Override
	public void refrescarPantalla(){
	}

	/**
	 * Uses mensajes, so it must run after cargarPanelPrincipal.
	 */
	@Override
	public void configurarBarraTitulo() {
		// Obtiene el título de la pantalla multi-idioma
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.impuestosEspeciales.titulo"));
		// Gestionar botonera
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false)); //Activa o desactiva el botón salir.

	}

	/************************************ MÉTODOS PRIVADOS *******************************************/

	/**
	 * Inicializamos todos los interfaces que se van a usar en la clase.
	 * 
	 */
	private void inicializarInterfaces() {
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	/**
	 * Inicializamos los componentes de la pantalla.
	 * Se cargara la estructura donde se almacenan los componentes de la pantalla y se cargaran los datos en la misma.
	 * 
	 */
	private void inicializarComponentesPantalla() {
		// Registers the screen's components under the key PANTALLAIMPUESTOSESPECIALESYOTROS, the
		// same key later passed to gestionErrores; the returned map drives both filling and
		// dumping the form.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLAIMPUESTOSESPECIALESYOTROS", ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});
		// cargarPanel needs hComponentes, so it runs only after the map is built.
		cargarPanel();
	}

	private void inicializarEstadoPantalla() {
		// Calcular el importe de los Impuestos Especiales y otros en Ralrarel
		int enRalrarel=0;

		try {
			// If the calculation throws PersistenceException, the trace is printed and enRalrarel
			// stays 0, so only the declaration flags can still preselect the answer.
			enRalrarel = declaracionModeloNegocio.calcularImpuestosEspecialesYOtros(declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());
		} catch (PersistenceException e) {
			e.printStackTrace();
		}
		// Yes is preselected only when the secondary record has no otrosAe answer yet and either
		// the Ralrarel amount is positive or one of the three declaration flags is set. For
		// example, an empty otrosAe with enRalrarel 2 selects Yes, while a stored answer is never
		// overridden.
		if (MetodosComunes.esVacio(declaracionBis.getOtrosAe()) && (enRalrarel>0 || declaracion.isCAltaCaracterEfectivo() || declaracion.isCModCaracterEfectivo() || declaracion.isCModActEcoLocales())) {
			// Yes and No are both set explicitly so the pair never shows both selected.
			controlador.getCheckOTROS_AE().getChecksControlSi().setSelected(true);
			controlador.getCheckOTROS_AE().getChecksControlNo().setSelected(false);
		}
	}

	/**
	 * Método que cargará los datos en los componentes; se pasan los 
	 * objetos de la declaracion, declarante, cabecera, etc.
	 */
	private void cargarPanel() {
		// Collects the objects the form is filled from, each under a fixed key, and passes them
		// with hComponentes to cargarPantalla.
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", this.declaracion);
		try {
			// This instance, with the declaration's id and declarant, is what remains if cargar
			// throws, because the assignment below then never runs.
			declaracionBis = new DeclaracionModeloBis();
			declaracionBis.setId(declaracion.getId());
			declaracionBis.setDeclarante(declaracion.getDeclarante());
			// Se carga la ultima declaración grabada de la versión del modelo.
			declaracionBis = DeclaracionModeloBis.class.cast(declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId()));
			// Si no se encuentra por lo menos una declaracion grabada al ultimo nivel
			if (declaracionBis == null)
				declaracionBis = new DeclaracionModeloBis();
			cargaFallida = false;
		} catch (PersistenceException e) {
			// After a load failure the error is shown and recorded, the form is filled from the
			// instance built above, and saving is refused.
			cargaFallida = true;
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		// Put in the map after the load so the map holds the loaded or newly created record, not
		// the parameter value.
		objetosDeclaracion.put("DeclaracionModeloBis", this.declaracionBis);
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
	}

	/*******************************************************************************************************
	 ******************************************* MÉTODOS DE NEGOCIO ****************************************
	 ******************************************************************************************************/

	/**
	 * Método que graba la información de la pantalla.
	 * @return booleano en función del resultado del proceso
	 */
	@Override
	public boolean grabar() {
		// Clears errors from earlier attempts so the list reports only this one.
		ListaErrores.vaciarLista();
		if (grabarDeclaracion()) {
			return true;
		}
		return false;
	}

	/**
	 * Método que vuelca el formulario, valida la pantalla y graba la declaración.
	 * @return true si se ha grabado y false en otro caso.
	 */
	public boolean grabarDeclaracion() {
		if (cargaFallida) {
			return false;
		}
		// volcarFormulario writes the control values into declaracionBis through hComponentes; its
		// result replaces the field, so the copies below must come after it.
		declaracionBis = DeclaracionModeloBis.class.cast(declaracionModeloNegocio.volcarFormulario(this,panelPrincipal,hComponentes,declaracionBis));
		// Declarant, language, model, exercise, period and id are copied from the main
		// declaration, so the saved record stays tied to it whatever the form held.
		long id = declaracion.getId();
		declaracionBis.setDeclarante(declaracion.getDeclarante());
		declaracionBis.setIdioma(declaracion.getIdioma());
		declaracionBis.setModelo(declaracion.getModelo());
		declaracionBis.setEjercicio(declaracion.getEjercicio());
		declaracionBis.setPeriodo(declaracion.getPeriodo());
		declaracionBis.setId(id);
		// Validamos la pantalla
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracionBis, declaracion, mensajes, true); 
		// Gestión de errores												
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal,(ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,"PANTALLAIMPUESTOSESPECIALESYOTROS", mensajes, true)) {
			// Saving happens only when gestionErrores returns true for the errors and warnings
			// found; otherwise false is returned without touching persistence.
			try {
				// Saved under declaracionBis's id, which was just copied from the main
				// declaration.
				declaracionModeloNegocio.grabar(this, declaracionBis, declaracionBis.getId());
				return true;
			} catch (PersistenceException e) {
				// A persistence failure is logged and returned as false, the same result as a
				// validation stop.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));					
				return false;
			}
		}
		else return false;
	}

	/*******************************************************************************************************
	 ******************************************* SETERS-GETTERS ********************************************
	 ******************************************************************************************************/

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		// Exposes the header, main declaration and origin package kept by this screen.
		return cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}
	
	public void setPaqueteOrigen(String paqueteOrigen) {
		this.paqueteOrigen=paqueteOrigen;
	}

}
