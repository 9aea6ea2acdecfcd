/*
 * Edits the VAT regime options of a 036 declaration in a JavaFX screen. It loads an FXML layout
 * and its controller, lets the screen manager build and fill the fields from the header, the
 * declarant and the model, then runs an IVA calculation whose per-key state map is applied to the
 * mapped controls. Changes to the IvaRevMovil yes/no checks start a cycle that dumps the form into
 * the model, recalculates and repaints, with a flag muting listeners while the code itself changes
 * controls. Calls must come in this order: a constructor or setParametros, then
 * cargarPanelPrincipal, then inicializarPantalla; grabar dumps, validates and persists.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaIVA2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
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

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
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
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.vista.utils.UtilsVista;

/**
 * The field declaracion is replaced by the object volcarFormulario returns every time the form is
 * dumped, so getDeclaracion always gives the most recently dumped instance, not necessarily the
 * one passed in.
 */
public class PantallaIVA2 extends Pantalla {

	private AnchorPane panelPrincipal;
	private PantallaIVA2Controlador controlador;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Per-component configuration returned by the screen manager in
	 * inicializarComponentesPantalla; it is handed back unchanged to cargarPantalla and
	 * volcarFormulario, so it must be set before either of them runs.
	 */
	private Map<String, HashMap<String,String>> hComponentes;
	/**
	 * Keys here match the keys of the declaration's state map; a state key with no entry makes get
	 * return null, and that null is what actualizarEstadoComponentePantalla receives.
	 */
	private HashMap<String, Node> mapaComponentes;
	private String paqueteOrigen;
	/**
	 * True while the code itself is changing controls; gestionarEvento ignores listener callbacks
	 * while it is set, so programmatic changes never start another dump and recalculation.
	 */
	private boolean flagDescartarListeners;
	
	public PantallaIVA2(){
		// Every constructor reaches this through this(), so both business objects exist before
		// setParametros or cargarPanelPrincipal is called.
		inicializarInterfaces();
	}
	
	/**
	 * Sobrecarga del constructor por defecto donde se cargan los parametros de la declaración al cargar la pantalla.
	 * 
	 * @param cabeceraDeclaracion
	 * @param declaracionModelo
	 */
	public PantallaIVA2(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo){
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}
	
	public PantallaIVA2(final String paqueteOrigen, final CabeceraDeclaracion cabeceraDeclaracion, final DeclaracionModelo declaracionModelo){
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}

	@Override
	public void setParametros(Object... parametros) {
		// Parameters are positional: 0 is the origin package, 1 the header, 2 the model. A shorter
		// array leaves the later fields as they were; for example, two arguments keep the previous
		// declaracion. Class.cast throws ClassCastException on a wrong type and lets null through.
		if (parametros.length > 0) {
			paqueteOrigen = String.class.cast(parametros[0]);
		}
		if (parametros.length > 1) {
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		}
		if (parametros.length > 2) {
			declaracion = DeclaracionModelo.class.cast(parametros[2]);
		}
	}

	@Override
	public void cargarPanelPrincipal() {
		try {
			// Labels come from the bundle for the application locale, while mensajes below uses
			// the declaration's own language. Because of that, declaracion must already be
			// non-null when this method runs.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaIVA2.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			panelPrincipal = (AnchorPane)fxmlLoader.load();
			controlador = fxmlLoader.getController();
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages","net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
			
			// Built only after load because the getters return controls injected by the FXML
			// loader; on IOException the error is logged, controlador stays null and no map is
			// built.
			inicializarMapaComponentes();
		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}
	
	private void inicializarMapaComponentes(){
		mapaComponentes = new HashMap<>();
		mapaComponentes.put("IvaPorcProvDed", controlador.getTextoIvaPorcProvDed());
		mapaComponentes.put("IvaFechaIniEs", controlador.getFechaIvaFechaIniEs());
		mapaComponentes.put("IvaRevMovil", controlador.getCheckSNIvaRevMovil());
		mapaComponentes.put("IvaRevMovilFecha", controlador.getFechaIvaRevMovilFecha());
		mapaComponentes.put("IvaCumpOblil", controlador.getCheckSNIvaCumpObli());
		mapaComponentes.put("IvaRegGeneral", controlador.getCheckSNIvaRegGeneral());
		mapaComponentes.put("IvaRegEspCC", controlador.getCheckSNIvaRegEspCC());
		mapaComponentes.put("IvaComMin", controlador.getCheckSNIvaComMin());
		mapaComponentes.put("IvaAGP", controlador.getCheckSNIvaAGP());
		mapaComponentes.put("IvaRegEspSim", controlador.getCheckSNIvaRegEspSim());
		mapaComponentes.put("IvaRegEspBienOper", controlador.getCheckSNIvaRegEspBienOper());
		mapaComponentes.put("IvaRegEspBienMargen", controlador.getCheckSNIvaRegEspBienMargen());
		mapaComponentes.put("IvaAgenciaViajes", controlador.getCheckSNIvaAgenciaViajes());
		mapaComponentes.put("IvaOperNS", controlador.getCheckSNIvaOperNS());
		mapaComponentes.put("IvaOperNSDed", controlador.getCheckSNIvaOperNSDed());
		mapaComponentes.put("IvaRegEspOro", controlador.getCheckSNIvaRegEspOro());
		mapaComponentes.put("IvaEntDominante", controlador.getCheckSNIvaEntDominante());
	}
	

	@Override
	public Pane inicializarPantalla() {
		// The flag stays true through loading and handler registration and is cleared only
		// afterwards, so no callback during set-up reaches the recalculation in gestionarEvento.
		flagDescartarListeners = true;
		inicializarComponentesPantalla();
		anadirHandlers();
		flagDescartarListeners = false;
		return panelPrincipal;
	}

	private void inicializarInterfaces(){
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}	
	
	private void inicializarComponentesPantalla(){
		// The manager reads the configuration for screen id PANTALLAIVA2 from the model and
		// platform databases; its result must exist before cargarPanel fills the controls.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLAIVA2", ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});
		
		cargarPanel();
		
		// The notice label stays visible only when booRellenarRegimenes returns true for this
		// declaration.
		if(!ActividadesUtils.getInstance().booRellenarRegimenes(declaracion)){
			controlador.getLabelMensajeAviso().setVisible(false);
		}
	}

	private void cargarPanel(){
		
		try {
			Map<String, Object> objetosDeclaracion = new HashMap<>();
			objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
			objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
			objetosDeclaracion.put("DeclaracionModelo", declaracion);
			
			// The three objects are offered under fixed keys so the configured components can be
			// filled from whichever of them they are bound to.
			gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>)objetosDeclaracion,(HashMap<String, HashMap<String, String>>) hComponentes);
			//Situar "Periodo ..."
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			//Cargar descripcion actividad
			if (declaracion.getDeclarante().getActividades() != null && declaracion.getDeclarante().getActividades().size() != 0) {
				// A single activity is shown as it is, whatever its principal flag or year. With
				// several, the first one that is principal and whose ejercicio equals the
				// declaration's wins. For example, with three activities where the second is
				// principal for another year and the third is principal for this year, the third
				// is shown. If none matches, both fields keep their current text. Idioma EU, in
				// any case, selects getDenominacionE; any other value selects getDenominacionC.
				if (declaracion.getDeclarante().getActividades().size() == 1) {
					controlador.getTextoCodActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(0)).getEpigrafe());
					if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
						controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(0)).getDenominacionE());
					} else {
						controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(0)).getDenominacionC());
					}
				} else {
					for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
						if (((Actividad) declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal() && ((Actividad) declaracion.getDeclarante().getActividades().get(i)).getEjercicio()==declaracion.getEjercicio()) {
							controlador.getTextoCodActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe());
							if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
								controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionE());
							} else {
								controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionC());
							}
							break;
						}
					}
				}
			}
			
			if (declaracion == null) {
				declaracion = new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion());
			}
			
			try {
				// Recomputes the state map for the IVA calculation type using the header's
				// exercise id; a PersistenceException is only printed, and the state map is still
				// applied afterwards.
				declaracionModeloNegocio.calcularIVA2(declaracion, ConstantesModelo.TIPO_CALCULO.IVA, cabeceraDeclaracion.getIdEjercicio());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
			
			//Aplicamos los mapas de estados calculados
			declaracion.getMapaEstados().forEach((key, value) -> UtilsVista.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value));
			
		} catch (SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		
		inicializarEstadoPantalla();
	}
	
	private void inicializarEstadoPantalla(){}
	
	private void anadirHandlers(){
		
		// Scans the controller's public getters by reflection; only names starting with
		// getCheckSNIvaRevMovil pass the filter, so only that yes/no control gets listeners, one
		// on its Si box and one on its No box. A reflection failure is logged and the remaining
		// getters are still processed.
		Stream.of(controlador.getClass().getMethods())
			.filter(metodo -> metodo.getName().startsWith("getCheckSNIvaRevMovil"))
			.forEach(metodo -> {
				try {
					if (metodo.getName().startsWith("getCheckSNIvaRevMovil")) {
						ChecksControl checkBoxSiNo = ChecksControl.class.cast(metodo.invoke(controlador));
						CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
			    		checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkSi));
			    		CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
			    		checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkNo));
					} else if (metodo.getName().startsWith("getCheck")) {
						CheckBoxBila checkBox = CheckBoxBila.class.cast(metodo.invoke(controlador));
						checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> gestionarEvento(checkBox));
					}
				} catch (
					IllegalAccessException 
					| IllegalArgumentException 
					| InvocationTargetException 
					| SecurityException e
				) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
			});
		
	}
	
	/**
	 * Ordering matters: the form is dumped before calcularIVA2 so the calculation sees the user's
	 * change, values are repainted next, and the state map is applied last so enable states
	 * reflect the new result. The flag is raised for the whole cycle because repainting toggles
	 * checks and would otherwise re-enter here.
	 */
	private void gestionarEvento(Node componente){
		if (!flagDescartarListeners) {
			flagDescartarListeners = true;
			declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracion));
			//Forzamos a ejecutar calculo y actualizamos pantalla con el resultado del mismo
			try {
				declaracionModeloNegocio.calcularIVA2(declaracion, ConstantesModelo.TIPO_CALCULO.IVA, cabeceraDeclaracion.getIdEjercicio());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
			actualizarValoresPantalla();
			//Aplicamos los mapas de estados calculados
			declaracion.getMapaEstados().forEach((key, value) -> UtilsVista.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value));
			
			flagDescartarListeners = false;
		}
	}
	
	/**
	 * The map carries only the header and the declarant, without the DeclaracionModelo entry that
	 * cargarPanel adds, and no activity or period text is rewritten here.
	 */
	private void actualizarValoresPantalla(){
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>)objetosDeclaracion,(HashMap<String, HashMap<String, String>>) hComponentes);
	}
	
	@Override
	public void limpiarPantalla() {
		// Delegates to the screen manager, which clears the controls inside panelPrincipal.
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
		// Repeats the full cargarPanel, including recalculation and state application, but
		// registers no handlers again.
		cargarPanel();
	}
	
	@Override
	public void configurarBarraTitulo() {
		// Reads the title from mensajes, so cargarPanelPrincipal must have run first.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.iva2.titulo"));
		
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	@Override
	public boolean anterior() {
		// Dumps the form with listeners muted so going back keeps the user's edits. It always
		// returns true and does no validation, so the move back is never blocked.
		flagDescartarListeners = true;
		declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracion));
		volcarFormularioAdicional();
		flagDescartarListeners = false;
		return true;
	}

	/**
	 * Si necesitas componentes adicionales no contemplados por la plataforma puedes
	 * definir un comportamiento adicional creando y codificando este método.
	 * El comportamiento adicional será resuelto por la llamada a este método desde
	 * el método "anterior()"
	 */
	private void volcarFormularioAdicional(){}
	
	
	@Override
	public boolean grabar() {
		// Empties the error list before every save so errors from an earlier attempt are not shown
		// again.
		ListaErrores.vaciarLista();
		
		if(grabarDeclaracion()){
			return true;
		}
		
		return false;
	}

	public boolean grabarDeclaracion(){
            declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracion));
            // The id is captured before validation and used as the key for both the declaration
            // save and the intra-community operations save.
            long id = declaracion.getId();
            declaracion.setDeclarante(declaracion.getDeclarante());
            declaracion.setIdioma(declaracion.getIdioma());
            declaracion.setModelo(declaracion.getModelo());
            declaracion.setEjercicio(declaracion.getEjercicio());
            declaracion.setPeriodo(declaracion.getPeriodo());

            // The last argument is true, and nothing is persisted unless gestionErrores, run in
            // the accept / accept-cancel warning mode, returns true for these errors.
            List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracion, declaracion, mensajes, true);

            if(declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList<ValidationError>) aErrores, 
                            ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAIVA2", mensajes, true)){
                try {
                    declaracionModeloNegocio.grabar(this, declaracion, id);

                    // Proteccion de grabar Operaciones Intracomunitarias con las opciones de realizar/baja ROI 
                    if (ValidacionesDeclarante.habilitarOperacionesIntracomunitarias(declaracion)) {
                        // Starts from an empty object; if loading returns null, the saved record
                        // is built only from the declaration fields set below. If loading throws,
                        // the error is logged and the stored operations are left untouched.
                        OperacionesIntracomunitarias operacionesIntracom = new OperacionesIntracomunitarias();
                        try {
                            operacionesIntracom = (OperacionesIntracomunitarias) declaracionModeloNegocio.cargarOperacionesIntracomunitarias(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
                        } catch (Exception e) {
                            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
                            return false;
                        }
                        if (operacionesIntracom == null) {
                            operacionesIntracom = new OperacionesIntracomunitarias();
                        }
                        operacionesIntracom.setDeclarante(declaracion.getDeclarante());
                        operacionesIntracom.setIdioma(declaracion.getIdioma());
                        operacionesIntracom.setModelo(declaracion.getModelo());
                        operacionesIntracom.setEjercicio(declaracion.getEjercicio());
                        operacionesIntracom.setPeriodo(declaracion.getPeriodo());                        

                        // "S" in any case maps to true; any other value, including null, gives
                        // false. The same rule applies to the removal flag.
                        if ("S".equalsIgnoreCase(declaracion.getCheckSNIvaAltaRIntra())) {
                            operacionesIntracom.setCheckAltaROI(true);
                        } 
                        else {
                            operacionesIntracom.setCheckAltaROI(false);
                        }
                        if ("S".equalsIgnoreCase(declaracion.getCheckSNIvaBajaRIntra())) {
                            operacionesIntracom.setCheckBajaROI(true);
                        } 
                        else {
                            operacionesIntracom.setCheckBajaROI(false);
                        }
                        
                        // Saved under the same id as the declaration, only when
                        // habilitarOperacionesIntracomunitarias allowed it.
                        declaracionModeloNegocio.grabarOperacionesIntracomunitarias(this, operacionesIntracom, id);
                    }                    

                    // True only after the saves complete; a PersistenceException from either one
                    // is logged and the method returns false.
                    return true;
		}
		
		catch(PersistenceException e) {
                    CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
                    return false;
                }
            }

            return false;
            
	}
	
	@Override
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}
	
	@Override
	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}
	
	@Override
	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}

	@Override
	public void setPaqueteOrigen(String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}	
}
