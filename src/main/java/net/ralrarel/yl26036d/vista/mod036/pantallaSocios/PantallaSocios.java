/*
 * Drives the JavaFX screen for adding or editing one partner (Socio) of a declaration.
 * cargarPanelPrincipal must run first: it loads the FXML, keeps the controller and the message
 * bundle, and attaches the province and NIF listeners. inicializarPantalla then fills the combos,
 * binds the components through the screen manager, and writes the period and activity fields. The
 * modo string decides whether the NIF is editable and whether a default province is preselected.
 * grabar copies the form into the Socio, validates it and saves it, using the component map built
 * during initialisation.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaSocios;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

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
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaSocios;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class PantallaSocios extends Pantalla {

	private AnchorPane panelPrincipal;
	private String paqueteOrigen;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private PantallaSociosControlador controlador; // Referencia al controlador de la pantalla
	private ComboBoxBila comboProvincias;
	private ObservableList<ComboClave> opcionesComboProvincias;
	private ComboBoxBila comboMunicipios;
	private ObservableList<ComboClave> opcionesComboMunicipios;
	private ComboBoxBila comboPaises;
	private ObservableList<ComboClave> opcionesComboPaises;
	private TextFieldBila textoPais;
	private TextFieldBila textoProvincia;
	private TextFieldBila textoMunicipio;
	
	/**
	 * Starts empty, so any value other than "ALTA", including this default, is treated as editing
	 * an existing partner.
	 */
	private String modo = "";
	/**
	 * Holds the partners already in the declaration. The NIF focus listener checks against it for
	 * duplicates, and a null list skips that check.
	 */
	private List<ItemTablaSocios> listaSocios;
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;	
	/**
	 * Built by inicializarComponentesPantalla and reused by cargarPanel and grabarDeclaracion, so
	 * a save before initialisation has no component map.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	private Socio socio;
	

	public PantallaSocios() {
		super();
		inicializarInterfaces();
	}
	
	/**
	 * this() has already called inicializarInterfaces, so the business objects are fetched a
	 * second time here.
	 */
	public PantallaSocios (CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracion) {
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		inicializarInterfaces();
	}
	
	/**
	 * Unlike the two-argument constructor, this one also sets the mode and the partner list, which
	 * control NIF editing and the duplicate check.
	 */
	public PantallaSocios (CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracion,
			Socio socio, String modo, List<ItemTablaSocios> listaSocios) {
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		this.socio = socio;
		this.modo = modo;
		this.listaSocios = listaSocios;
	}
	
	@Override
	public void cargarPanelPrincipal() {
		try {
			FXMLLoader fxmlLoader =
					JavaFXUtils
						.dameFXMLoader(getClass().getResource("PantallaSocios.fxml"),
								ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", 
														 LocaleAplicacion.getLocale()));
			
			// load() must come before getController(), because the controller only exists once the
			// FXML has been loaded.
			panelPrincipal = fxmlLoader.<AnchorPane>load();
			controlador = fxmlLoader.getController();						
			// The FXML uses the application locale, but these messages follow the declaration's
			// language. The declaration therefore has to be set before this call.
			this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
			// The listeners are attached before the combos are filled, so the default province
			// selection made later already triggers the province listener.
			anadirListenerComboProvincia();
			anadirListenerNIF();			
			anadirHandlers();
			
		} catch (IOException e) {
			// The exception is only logged. panelPrincipal and controlador stay null, and later
			// calls that use them will fail.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}
	
	private void anadirHandlers() {
		
	}
	

	private void gestionarEvento(final Node componente) {
		
	}	

	@Override
	public Pane inicializarPantalla() {
		try {			
			// The combos are loaded first because the default province search in
			// inicializarComponentesPantalla walks comboProvincias' items.
			cargarCombosPantalla();
			inicializarComponentesPantalla();			
			controlador.getTextoPeriodo().setText(
					MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			
			// El NIF del socio sólo se puede modificar si es un alta de socio.
			if (!"ALTA".equalsIgnoreCase(modo)) {
				controlador.getTextoNif().setDisable(true);
			} else {
				controlador.getTextoNif().setDisable(false);
			}
			
			
			// With several activities, the first one marked principal whose ejercicio equals the
			// declaration's fills the fields, and if none matches they stay empty. With exactly
			// one activity it is used without checking either flag. For example, with
			// [non-principal A, principal B of the same ejercicio], B is shown.
			if ((declaracion.getDeclarante().getActividades() != null) && 
			     (declaracion.getDeclarante().getActividades().size() != 0)) {
				if (declaracion.getDeclarante().getActividades().size() != 1) {
					for(int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) { 
						if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal() &&
							declaracion.getDeclarante().getActividades().get(i).getEjercicio() == (declaracion.getEjercicio())) {
									controlador.getTextoCodActividad().setText(
											declaracion.getDeclarante().getActividades().get(i).getEpigrafe());
							// Only the language code "EU", in any case, picks the E denomination;
							// every other language gets the C one.
							if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
								controlador.getTextoActividad().setText(
										declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
							} else {
								controlador.getTextoActividad().setText(
										declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
							}
								break;
							}
						}
				} else {
					controlador.getTextoCodActividad().setText(
							declaracion.getDeclarante().getActividades().get(0).getEpigrafe());
					if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
						controlador.getTextoActividad().setText(
								declaracion.getDeclarante().getActividades().get(0).getDenominacionE());
					} else {
						controlador.getTextoActividad().setText(
								declaracion.getDeclarante().getActividades().get(0).getDenominacionC());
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
		if (parametros.length > 0) {
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		}
		if (parametros.length > 1) {
			declaracion = DeclaracionModelo.class.cast(parametros[1]);
		}
		if (parametros.length > 2) {
			socio = Socio.class.cast(parametros[2]);
		}
		if (parametros.length > 3) {
			modo = String.class.cast(parametros[3]);
		}
		if (parametros.length > 4) {
			listaSocios = (List<ItemTablaSocios>) parametros[4];
		}
	}

	@Override
	public void limpiarPantalla() {
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);		
	}

	@Override
	public Object getRespuesta() {
		// This screen never returns a result to its caller.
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
	public void configurarBarraTitulo(){
		// Relies on mensajes, so cargarPanelPrincipal must have run first.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.socio.titulo"));				
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(),true,false,false));					
	}
	
	private void inicializarInterfaces() {
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	private void inicializarComponentesPantalla() {
		// "PANTALLASOCIOS" is the same screen key that grabarDeclaracion passes to gestionErrores.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal,
				"PANTALLASOCIOS",
				ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA });		
		cargarPanel();
		
		// Por defecto seleccionamos la provincia de 'Ralrarel'.
		if (modo.equals("ALTA")) {
			for (int i = 0; i < comboProvincias.getItems().size(); i++) {
				// Casting to ComboClaveInt assumes every province item has an integer key. Only
				// the first item with code 48 is selected.
				if(((ComboClaveInt) comboProvincias.getItems().get(i)).getCodigo() == 48) {		
					comboProvincias.getSelectionModel().select(i);
					break;
				}
			}				
			// Selecting the province above already fires the listener, so municipalities can be
			// loaded twice on an alta.
			cargarComboMunicipios();
		} 
		
	}

	private void cargarPanel() {
		// These keys name the objects the screen manager reads when filling the panel through
		// hComponentes.
		Map<String,Object> objetosDeclaracion = new HashMap<String,Object>();
		objetosDeclaracion.put("CabeceraDeclaracion",cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante",declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		objetosDeclaracion.put("Socio",socio);
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap) hComponentes);		
	}

	public boolean grabar() {		
		// Clears errors left from earlier attempts, so only this save's problems are reported.
		ListaErrores.vaciarLista();

		if (grabarDeclaracion()) {
			return true;
		} else {
			return false;
		}
	}	
	
	public boolean grabarDeclaracion() {
		// volcarFormulario returns the form data as an Object. It replaces the socio field, and
		// the cast fails if the result is not a Socio.
		socio = Socio.class.cast(declaracionModeloNegocio.volcarFormulario(this,panelPrincipal,hComponentes,socio));
		long id = declaracion.getId();
		socio.setIdDeclaracion(id);

		//Gestión de errores
		List<ValidationError> aErrores= 
				declaracionModeloNegocio.validarPantalla(this, socio, declaracion,this.mensajes,true);
		// The partner is saved only when gestionErrores returns true; otherwise nothing is written
		// and false is returned.
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal,
				(ArrayList<ValidationError>) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
				"PANTALLASOCIOS",mensajes,true)) {
			try {
				declaracionModeloNegocio.grabar(this,socio, socio.getIdDeclaracion());
				return true;
			} catch (PersistenceException e) {
				// A failed save is logged and reported as false, so the caller keeps the screen
				// open.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}				
		} else {
			return false;
		}
		

	}

	/**
	 * @return the cabeceraDeclaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	/**
	 * @return the declaracion
	 */
	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	/**
	 * @return the paqueteOrigen
	 */
	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}

	/**
	 * @param paqueteOrigen
	 *            the paqueteOrigen to set
	 */
	public void setPaqueteOrigen(String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}
	
	public void cargarCombosPantalla() {
		// The municipality combo is only referenced here; its contents depend on the selected
		// province and are loaded by cargarComboMunicipios.
		comboProvincias = controlador.getComboProvincias();
		comboMunicipios = controlador.getComboMunicipios();
		comboPaises = controlador.getComboPais();
		comboPaises = MetodosComunes.cargarComboPaises(comboPaises, opcionesComboPaises, true );	
		comboProvincias = MetodosComunes.cargarComboProvincias(comboProvincias, opcionesComboProvincias, true);	
	}
	
	public void anadirListenerComboProvincia(){
		controlador.getComboProvincias().valueProperty().addListener(new ChangeListener<ComboClave>() {					    				
				@Override
		        public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {
					// A cleared province, with no selected item, is ignored, so municipalities are
					// reloaded only for a real selection. The combo is re-enabled if it was
					// disabled.
					if (controlador.getComboProvincias().getSelectionModel().getSelectedItem() != null) {
						if (controlador.getComboMunicipios().isDisable()) {
							controlador.getComboMunicipios().setDisable(false);
						}
						cargarComboMunicipios();						
					}
				}		
				}); 		
	}
	
	public void anadirListenerNIF() {
		controlador.getTextoNif().focusedProperty().addListener(new ChangeListener<Boolean>()
		{
			@Override
		    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldPropertyValue,
		                        Boolean newPropertyValue)
		    {	           
				// Al perder el foco, se rechaza un NIF que ya figura en la lista de socios.
				if(!newPropertyValue && (listaSocios != null)) {
					
						for (int i = 0 ; i < listaSocios.size(); i++) {
							if (listaSocios.get(i).getNif().equalsIgnoreCase(controlador.getTextoNif().getText()) ) {
				    			controlador.getTextoNif().setText("");
		    					CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", 
										new Object[] { "",
										mensajes.obtenerMensajePorCodigo("036.pantalla.listaSocios.mensaje.C10"),
										panelPrincipal });
								MetodosComunes.ponerFocoPantalla(controlador.getTextoNif());	
		    					return;
				    		}
				    	}	
					}            
		        }
		    });		
	}

	public void cargarComboMunicipios(){
		// Requires a selected province: the selected item is cast and read without a null check.
		// The query is a single "CODIGO_PROVINCIA IGUAL code" condition.
		ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		ArrayList<Integer> aValores = new ArrayList<Integer>();
		aValores.add(((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo());		
		aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));
		ComboBoxBila comboMunicipios = controlador.getComboMunicipios();
		comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, 
				opcionesComboMunicipios, 
				aCondiciones, false );
		
		// Selecting and then clearing leaves the reloaded combo with no municipality chosen.
		comboMunicipios.getSelectionModel().select(0);
		comboMunicipios.getSelectionModel().clearSelection();
		
	}
	
}
