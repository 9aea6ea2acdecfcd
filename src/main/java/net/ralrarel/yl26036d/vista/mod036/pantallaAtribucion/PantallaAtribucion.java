/*
 * Builds and runs the JavaFX form for creating or editing one Atribucion that belongs to a
 * DeclaracionModelo. Callers must supply the declaration through a constructor or setParametros
 * before cargarPanelPrincipal, which loads the FXML layout, its controller and the message bundle.
 * inicializarPantalla comes next: it fills the combos, builds the epigraph list for the selection
 * popup and binds the form to the screen manager through hComponentes. On save, grabar copies the
 * form into the Atribucion, validates it, shows the errors and persists it. The controller calls
 * back into this class for saving and for the epigraph popup.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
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
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;

public class PantallaAtribucion extends Pantalla {
	
	private AnchorPane panelPrincipal;
	private String paqueteOrigen;	
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private PantallaAtribucionControlador controlador;
	
	private ComboBoxBila comboProvincias;
	private ObservableList<ComboClave> opcionesComboProvincias;
	
	private ComboBoxBila comboMunicipios;
	private ObservableList<ComboClave> opcionesComboMunicipios;
	
	private ComboBoxBila comboSiglasVia;
	private ObservableList<ComboClave> opcionesComboSiglasVia;
	
	private ComboBoxBila comboPaises;
	private ObservableList<ComboClave> opcionesComboPaises;
	
	private TextFieldBila textoPais; 
	private TextFieldBila textoProvincia;
	private TextFieldBila textoMunicipio;
	
	/**
	 * Only "ALTA", matched case-insensitively, leaves the NIF field editable in
	 * inicializarPantalla; this default "" and any other value disable it.
	 */
	private String modo = "";
	/**
	 * Attributions already present for the declaration; the NIF focus listener uses them to reject
	 * duplicates, and a null list skips that check.
	 */
	private List<ItemTablaAtribuciones>listaAtribuciones;
	
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Component map returned by gestorPantallasNegocio.inicializarPantalla; cargarPanel and
	 * grabarDeclaracion both need it, so inicializarPantalla must run before any save.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	private Atribucion atribucion;
	private boolean flagDescartarListeners;	
	
	/**
	 * Code/description pairs shown by the epigraph selection popup; inicializarPantalla appends to
	 * it.
	 */
	ArrayList<ItemTablaSeleccionBila> listaEpigrafes = new ArrayList<>();

	public PantallaAtribucion(){					
	  inicializarInterfaces();		
	}
	
    /**
     * Leaves atribucion, modo and listaAtribuciones at their defaults, so the NIF field starts
     * disabled and the duplicate-NIF check does nothing.
     */
    public PantallaAtribucion(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
        this();
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
        inicializarInterfaces();        
    }
    
    /**
     * Full form used to edit or add an attribution: modo controls NIF editing and
     * listaAtribuciones feeds the duplicate check.
     */
    public PantallaAtribucion(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, Atribucion atribucion, String modo, List<ItemTablaAtribuciones>listaAtribuciones) {
        this();
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;
        this.atribucion = atribucion;
        this.modo = modo;
        this.listaAtribuciones = listaAtribuciones;
    }
	
	@Override
	public void cargarPanelPrincipal() {		
		FXMLLoader fxmlLoader = null;		
		try {
			// The layout bundle follows the application locale, while mensajes below follows
			// declaracion.getIdioma(), so declaracion must already be set here.
			fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaAtribucion.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			panelPrincipal = (AnchorPane)fxmlLoader.load();
			controlador = (PantallaAtribucionControlador) fxmlLoader.getController();		
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());	
			// Listeners are attached only after load because they reach controls through the
			// controller that load creates.
			anadirListenerComboProvincia();
			anadirListenerNIF();
		} catch (IOException e) {
			// Only logged; panelPrincipal and controlador stay unset, so getPanel returns null
			// afterwards.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}		
	}

	private void gestionarEvento(Node componente) {

	}

	@Override
	public Pane inicializarPantalla() {
		
		try {
			
			//GESTION COMBOS PANTALLA			
			cargarCombosPantalla();
			 
			ObservableList<Epigrafe> epigrafes = FXCollections.observableArrayList();
		    // Epigraphs for the declaration's ejercicio; each row uses getDescripcionC when idioma
		    // equals "ES" ignoring case, and getDescripcionE for any other value.
		    epigrafes = FXCollections.observableArrayList(Listados.getListaEpigrafes(declaracion, declaracion.getEjercicio(),true));
		    		    		    
		    for (int i = 0; i < epigrafes.size(); i++) {
	            String cod = epigrafes.get(i).getIdEpigrafe();
	            String desc = (declaracion.getIdioma().equalsIgnoreCase("ES")) ? epigrafes.get(i).getDescripcionC() : epigrafes.get(i).getDescripcionE();          
	            listaEpigrafes.add(new ItemTablaSeleccionBila(cod, desc));
	        }
		    
			// Se inicializan los componentes de la pantalla
			inicializarComponentesPantalla();	
			flagDescartarListeners = true;
			
				
			flagDescartarListeners = false;
						
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(),declaracion.getIdioma()));
			
			if (!"ALTA".equalsIgnoreCase(modo)) {
				controlador.getTextoNif().setDisable(true);
			}else {
				controlador.getTextoNif().setDisable(false);
			}
			
			// With exactly one activity that one is shown; with several, the first marked
			// principal is shown, and if none is marked the fields stay as they were. Here idioma
			// "EU" selects getDenominacionE and every other value selects getDenominacionC.
			if(declaracion.getDeclarante().getActividades() != null && declaracion.getDeclarante().getActividades().size() != 0) {
				
				if(declaracion.getDeclarante().getActividades().size() != 1) {
					
					for(int i=0; i<declaracion.getDeclarante().getActividades().size(); i++) {						
						if(declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()) {
							controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(i).getEpigrafe());
							if(declaracion.getIdioma().equalsIgnoreCase("EU")) {
								controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
							}else {
								controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
							}
							
							break;
						}
					}
					
				}else {
					
					controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(0).getEpigrafe());
					
					if(declaracion.getIdioma().equalsIgnoreCase("EU")) {
						controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionE());
					}else {
						controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionC());
					}					
					
				}
				
			}
		   
		} catch (SecurityException e) {			
			// The screen is not shown: the error is displayed and recorded, and null is returned
			// in place of the pane.
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
		
		return panelPrincipal;
	}
	
	/**
	 * Opens the popup only when elemento matches the epigraph button id, ignoring case. The empty
	 * item is passed to the popup and its codigo is read after the call returns; a null or empty
	 * codigo leaves the epigraph field unchanged.
	 */
	public void mostrarPopUpSeleccionBila(String elemento) {	
        ItemTablaSeleccionBila itemSeleccionado = new ItemTablaSeleccionBila();

        if (elemento != null) {
            if (elemento.equalsIgnoreCase(controlador.getBotonEpigrafeIAE().getId())) {
                CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila.PantallaSeleccionBila", panelPrincipal, listaEpigrafes,
                        mensajes.obtenerMensajePorCodigo("ListaUsos.titulo"), itemSeleccionado);
                if (itemSeleccionado.getCodigo() != null && !"".equalsIgnoreCase(itemSeleccionado.getCodigo())) {
                    controlador.getTextoEpigrafeIAE().setText(itemSeleccionado.getCodigo());
                } 
            }           
        }
    }

	@Override
	public void setParametros(Object... parameters) {
		
		if (parameters.length > 0)			 
		cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parameters[0]);
		if (parameters.length > 1)
		    declaracion = DeclaracionModelo.class.cast(parameters[1]);
		if (parameters.length > 2)
            atribucion = Atribucion.class.cast(parameters[2]);
		if (parameters.length > 3)
            modo = String.class.cast(parameters[3]);
		if (parameters.length > 4)
            listaAtribuciones = (List<ItemTablaAtribuciones>)parameters[4];
		
		flagDescartarListeners = true;	

	}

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

	}

	@Override
	public void configurarBarraTitulo() {
		// Needs mensajes, so it must run after cargarPanelPrincipal.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.atribucion.titulo"));

	    GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
	    gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));

	}
	
	/**
	 * Obtains the screen-manager and declaration business interfaces from their factories; saving
	 * and component binding go through them.
	 */
	private void inicializarInterfaces() {
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio =  NegocioFactory.getDeclaracionModeloNegocio();
	}
	
	private void inicializarComponentesPantalla() {
		
		// The screen key "PANTALLAATRIBUCIONES" must match the one grabarDeclaracion passes to
		// gestionErrores.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLAATRIBUCIONES", ConstantesModelo.BD_MODELO_YL036D, ConstantesLib.BD_PLATAFORMA);
		cargarPanel();
	}
	
	private void cargarPanel() {		
		// The objects the screen manager uses to fill the form, under fixed string keys;
		// Atribucion may be null when the two-argument constructor was used.
		HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
			
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		objetosDeclaracion.put("Atribucion",atribucion);
		
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);		
	}
	
	public boolean grabar() {
		// Clears errors left from earlier attempts so that only the current validation is
		// reported.
		ListaErrores.vaciarLista();
		
		if(grabarDeclaracion()) {
		    return true; 
		}
		
		return false;
	}
	
	public boolean grabarDeclaracion() {
			
	    List<ValidationError> aErrores = null;
	
	    // Copies the form values into the current Atribucion and keeps the returned object, which
	    // later steps validate and persist.
	    atribucion = Atribucion.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, atribucion));
	    
	    long id = declaracion.getId();
	    // Links the attribution to its declaration before validation and persistence, which both
	    // read this id.
	    atribucion.setIdDeclaracion(id);
	    aErrores = declaracionModeloNegocio.validarPantalla(this, atribucion, declaracion, mensajes, true);	    
	
	    // Shows errors and warnings and lets the user accept or cancel; only a true result leads
	    // to persistence.
	    if(declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAATRIBUCIONES", mensajes, true)) {	    
	        try {	        		  
	            declaracionModeloNegocio.grabar(this, atribucion, atribucion.getIdDeclaracion());	                    
	            
	            return true;                    
             } catch (PersistenceException e) {         	
        	    CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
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
	 * Takes the combo instances from the controller and fills the provinces and street-type
	 * prefixes; the municipality and country combos are not filled here.
	 */
	public void cargarCombosPantalla() {		
		comboProvincias = controlador.getComboProvincias();
		comboMunicipios = controlador.getComboMunicipios();
		comboSiglasVia = controlador.getComboSiglasVia();			
		
		comboProvincias = MetodosComunes.cargarComboProvincias(comboProvincias, opcionesComboProvincias, true);
		comboSiglasVia = MetodosComunes.cargarCombosSiglasVia(comboSiglasVia, opcionesComboSiglasVia, true);		
	}
	
	public void anadirListenerComboProvincia() {			
		// Any non-null province selection enables the municipality combo and reloads it for that
		// province; clearing the province leaves the municipality combo as it is.
		controlador.getComboProvincias().valueProperty().addListener(new ChangeListener<ComboClave>() {
			
            @Override
            public void changed(ObservableValue<? extends ComboClave> observable, 
            		                      ComboClave oldValue, 
                                          ComboClave newValue) {
            	
            	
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
		
		// Runs on every focus change, but acts only when focus is lost, comparing the typed NIF
		// against each listed NIF case-insensitively. The first match clears the field, shows
		// message C7 and returns focus to the field.
		controlador.getTextoNif().focusedProperty().addListener(new ChangeListener<Boolean>() {
			  @Override
			  public void changed(ObservableValue<? extends Boolean> observable,
			                      Boolean oldPropertyValue, Boolean newPropertyValue) {
			    // Al perder el foco se rechaza un NIF ya presente en la lista de atribuciones
			    if (!newPropertyValue) {
			    	if(listaAtribuciones != null) {
			    		for(int i=0; i<listaAtribuciones.size(); i++) {
				    		if(listaAtribuciones.get(i).getNif().equalsIgnoreCase(controlador.getTextoNif().getText())) {
				    			controlador.getTextoNif().setText("");
				    			CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", "", mensajes.obtenerMensajePorCodigo("036.pantalla.atribucion.mensaje.C7"), panelPrincipal);
				    			MetodosComunes.ponerFocoPantalla(controlador.getTextoNif());
				    			break;
				    		}
				    	} 
			    	}			    	
			    }
			  }
			});	
	}
	
	public void cargarComboMunicipios() {	    
	    ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();	
	    ArrayList<Integer> aValores = new ArrayList<Integer>();
	    // Province items must be ComboClaveInt; a province with code 7 produces the condition
	    // CODIGO_PROVINCIA IGUAL 7.
	    aValores.add(((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo());
	    aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));        
	    
	    ComboBoxBila comboMunicipios = controlador.getComboMunicipios();
	    
	    comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipios, aCondiciones, false);
	    // After reloading, the combo ends with no selection, so the user has to pick a
	    // municipality.
	    comboMunicipios.getSelectionModel().select(0);
	    comboMunicipios.getSelectionModel().clearSelection();	    
	}
	
	
}
