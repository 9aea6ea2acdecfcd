/*
 * Shows a modal dialog where a representative is entered for a NIF request, then validates the
 * data and stores it on that request. The caller supplies the request and the panel to lock,
 * through setParametros or a constructor. It then calls cargarPanelPrincipal to load the FXML,
 * controller and stage, and inicializarPantalla to lock the panel, fill the combos and fields and
 * show the dialog. The province listener reloads municipalities. guardarRepresentante copies the
 * form into a Representante through hComponentes, which inicializarComponentesPantalla builds.
 * Closing by any route shown goes through code that re-enables the launching panel.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaRepresentante;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.ItemTablaRepresentanteLegal;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Representante;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class PantallaRepresentante extends Pantalla{
    
    // Mensajes internacionalizados
    private MensajesResourceBundle mensajes;

    // Pantallas y stage propiamente dichos de Representante
    private AnchorPane pantallaRepresentante;
    private Stage stage;

    //Pantalla desde la que se lanza
    private Pane panelEnabled;
    /**
     * Starts null and is replaced by the result of volcarFormulario on each save attempt with a
     * non-empty NIF.
     */
    private Representante representante;
    private Label labelMensajeError;
    
    //Controlador de la entidad
    private PantallaRepresentanteControlador controlador;
    
    /**
     * This is the request being edited. Its representative is both the source the form is filled
     * from and the target of a successful save, so it must be set before inicializarPantalla.
     */
    private SolicitudNIFModelo solicitudNIF; 
    
	// Objeto con la respuesta al dialogo
    private SolicitudNIFModelo respuesta;
    
	// Objeto con los componentes de la pantalla
	private HashMap<String, HashMap<String, String>> hComponentes = new HashMap<>();

    public PantallaRepresentante() {
    	
    }
    public PantallaRepresentante(Representante representanteParam, String modoEdicion, Pane panelDisabled, 
    			String nifDeclaranteParam, ObservableList<ItemTablaRepresentanteLegal>listaRepresentantesParam,
    			PantallaDeclarante pantallaDeclaranteParam){
        //Inicializaciones
        panelEnabled = panelDisabled;
    }
    public PantallaRepresentante(String tituloParam,AnchorPane panelDisabledParam, SolicitudNIFModelo solicitudNIFParam){
        //inicializaciones
    	panelEnabled = panelDisabledParam;
    	solicitudNIF = solicitudNIFParam;
    }
    @Override
    public void setParametros(Object... parametros) {
        // Positions 1 and 2 are read as the panel to lock and the request; position 0 is not used
        // here.
        if(parametros.length > 0) {
        	panelEnabled = (Pane) parametros[1];
        	solicitudNIF = (SolicitudNIFModelo) parametros[2];
        }
    }
    public void cargarPanelPrincipal() {
        try {
			// Con el getClass en nombre del propio controlador para los ficheros properties de los literales.
	        FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaRepresentante.fxml"), 
	        		ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
           
            // Everything below depends on the loaded root and its controller. If load throws,
            // stage, controlador and mensajes stay unset, so this method must succeed before
            // inicializarPantalla uses them.
            pantallaRepresentante=fxmlLoader.load();	
                    
           // Esta línea se debe hacer siempre. Recuperar el controlador de la entidad.
           // El tipo del controlador debe coincidir con el nombre del bean mas el controlador.
           controlador = fxmlLoader.getController();
           labelMensajeError = controlador.getLabelMensajeError();
            
	 	    // Messages are looked up in both the shared library bundle and this module's bundle,
	 	    // in the current language; guardarRepresentante uses them to turn error codes into
	 	    // text.
	 	    mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
	            Scene sceneDialogo = new Scene(pantallaRepresentante);
	
	            stage = new Stage();
	            stage.initStyle(StageStyle.UTILITY);
	            stage.initOwner(CargaInicial.getOwner());
	            // Application-modal with CargaInicial's owner, so the application's other windows
	            // take no input while the dialog is open.
	            stage.initModality(Modality.APPLICATION_MODAL); //Establecer modalidad
	            stage.setResizable(false);
	            stage.setTitle("BIZKAIKO FORU ALDUNDIA - DIPUTACI\u00d3N FORAL DE RALRAREL");
	
	            stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
	
					@Override
					public void handle(WindowEvent event) {
						// The default close is consumed and replaced by cerrar, so the launching
						// panel is re-enabled before the stage closes.
						event.consume();
						cerrar();		
					}
				});
	
	            stage.setScene(sceneDialogo);
	
	            MetodosComunes.cargarCSS(sceneDialogo);
	
	            // Se recoge le evento de la pantalla cargada.
	            addInitListener(stage, pantallaRepresentante);
	            // Listeners are attached once per load, before inicializarPantalla fills the
	            // combos, so the province listener is already active when a province value is
	            // first set.
	            anadirListenerComboProvincia();
	            configurarCampoNif();
	           
        } catch (IOException e) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }
    }

    
    @Override
    public Pane inicializarPantalla() {
        try {
            // La pantalla actual queda deshabilitada
            panelEnabled.setDisable(true);
            // The combos get their options before inicializarComponentesPantalla loads the stored
            // representative into the form.
            cargarCombos();
            inicializarComponentesPantalla(this, pantallaRepresentante);
            MetodosComunes.ponerFocoPantalla(controlador.getTextoNif());
            // The launching panel is set enabled again after this call returns; cerrar also
            // enables it when the dialog is closed.
            MetodosComunes.mostrarPopUpYEsperar(stage);

            panelEnabled.setDisable(false);

        } catch (SecurityException e) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        } 

        // Always returns null; the dialog lives in its own stage rather than being a pane for the
        // caller to place.
        return null;
    }
    
    private void cargarCombos(){
    	
        ObservableList<ComboClave> opcionesComboProvincias = FXCollections.observableArrayList();
        ComboBoxBila comboProvincias = controlador.getComboProvincia();
    	comboProvincias = MetodosComunes.cargarComboProvincias(comboProvincias,opcionesComboProvincias,true);

        ObservableList<ComboClave> opcionesComboSiglasVia = FXCollections.observableArrayList();
        ComboBoxBila comboSiglasVia = controlador.getComboSiglas();
        comboSiglasVia = MetodosComunes.cargarCombosSiglasVia(comboSiglasVia,opcionesComboSiglasVia,true);
        
        ObservableList<ComboClave> opcionesComboNacionalidades = FXCollections.observableArrayList();
        ComboBoxBila comboNacionalidades = controlador.getComboNacionalidad();
        comboNacionalidades = MetodosComunes.cargarComboPaises(comboNacionalidades,opcionesComboNacionalidades,true);
    }

    public void cargarComboMunicipios() {
    	
    	//Los anteriores elementos municipios visibles los eliminamos
    	ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<>();
		List<Integer> aValores = new ArrayList<>();
		// Casts the selected province to ComboClaveInt, so a province must be selected, and the
		// listener only calls this when one is. The filter is CODIGO_PROVINCIA equal to that
		// province's code: for example, code 7 loads only municipalities whose CODIGO_PROVINCIA is
		// 7.
		aValores.add(((ComboClaveInt) controlador.getComboProvincia().getSelectionModel().getSelectedItem()).getCodigo());
		aCondiciones.add(new CondicionesConsultas(aValores, "CODIGO_PROVINCIA", "IGUAL", ""));
		ComboBoxBila comboMunicipios = controlador.getComboMunicipio();
		ObservableList<ComboClave> opcionesComboMunicipios = FXCollections.observableArrayList();
		comboMunicipios=MetodosComunes.cargarComboMunicipios(comboMunicipios,opcionesComboMunicipios, aCondiciones,false);
		// Selecting the first item and then clearing the selection leaves the freshly loaded combo
		// with no municipality chosen, so the user has to pick one for the new province.
		comboMunicipios.getSelectionModel().select(0);	
		comboMunicipios.getSelectionModel().clearSelection();
    }



	public void anadirListenerComboProvincia() {
        controlador.getComboProvincia().valueProperty().addListener
        	(new ChangeListener<ComboClave>() {
				@Override
				public void changed(ObservableValue<? extends ComboClave> observable, ComboClave oldValue, ComboClave newValue) {
					 // Acts only when a province is selected. Clearing the province leaves the
					 // municipality combo and its options as they were.
					 if(controlador.getComboProvincia().getSelectionModel().getSelectedItem()!=null) {
				           	if(controlador.getComboMunicipio().isDisable()) {
				           		controlador.getComboMunicipio().setDisable(false); //habilitamos campo Municipio
				            }
				           	cargarComboMunicipios();
					    }
				}	
             }	
			);
    }
	
	 private void configurarCampoNif() {
		 //Con esto es suficiente para configurar el texto nif para realizar su funcionalidad 
        controlador.getTextoNif().setBdParaBusquedaNif(ConstantesLib.BD_PLATAFORMA);
        controlador.getTextoNif().setPantallaParaBusquedaNif("PANTALLAREPRESENTANTE");
        controlador.getTextoNif().setObjPantallaNif(this);
	}
    
    public void controlTextosCombos() {
    	
    	// Picks the description by the locale's language code: es reads getDescripcionC, and any
    	// other language reads getDescripcionE.
    	String idioma = LocaleAplicacion.getLocale().getLanguage();
    	// A combo with no selection leaves its text field untouched; a null description writes an
    	// empty string.
    	if(controlador.getComboProvincia().getSelectionModel().getSelectedItem()!=null) {
			String tProvincia="";
			if("ES".equalsIgnoreCase(idioma)) {
				tProvincia=((ComboClaveInt) controlador.getComboProvincia().getSelectionModel().getSelectedItem()).getDescripcionC()!=null ? ((ComboClaveInt) controlador.getComboProvincia().getSelectionModel().getSelectedItem()).getDescripcionC():"";
			}
			else {
				tProvincia=((ComboClaveInt) controlador.getComboProvincia().getSelectionModel().getSelectedItem()).getDescripcionE()!=null ? ((ComboClaveInt) controlador.getComboProvincia().getSelectionModel().getSelectedItem()).getDescripcionE():"";
			}
			controlador.getTextoProvincia().setText(tProvincia);
		}
		if(controlador.getComboMunicipio().getSelectionModel().getSelectedItem()!=null) {
			String tMunicipio="";
			if("ES".equalsIgnoreCase(idioma)) {
			   tMunicipio=((ComboClaveInt) controlador.getComboMunicipio().getSelectionModel().getSelectedItem()).getDescripcionC()!=null ? ((ComboClaveInt) controlador.getComboMunicipio().getSelectionModel().getSelectedItem()).getDescripcionC() :"";
			}
			else {
			   tMunicipio=((ComboClaveInt) controlador.getComboMunicipio().getSelectionModel().getSelectedItem()).getDescripcionE()!=null ? ((ComboClaveInt) controlador.getComboMunicipio().getSelectionModel().getSelectedItem()).getDescripcionE() :"";
			}
			controlador.getTextoMunicipio().setText(tMunicipio);
		}
    }
    
    public boolean guardarRepresentante () {

    	List<ValidationError> aErrores = null;
		IDeclaracionModeloNegocio representanteNegocio= NegocioFactory.getDeclaracionModeloNegocio();
		IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		controlTextosCombos();
		// An empty NIF means no representative. The request gets a new empty Representante and the
		// save succeeds without any validation.
		if (!MetodosComunes.esVacio(controlador.getTextoNif().getText())) {
			// volcarFormulario reads the form through hComponentes, so
			// inicializarComponentesPantalla must already have run; its result replaces
			// representante.
			representante = Representante.class.cast(representanteNegocio.volcarFormulario(
				this,pantallaRepresentante,hComponentes,representante));
			// Validation is given a newly built declaration with an empty Declarante and header,
			// not any real declaration.
			DeclaracionModelo declaracion = new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion());
			aErrores = representanteNegocio.validarPantalla(this,representante,declaracion,mensajes,true);
			// The representative is stored on the request only when gestionErrores returns true.
			// Otherwise nothing is stored, a message is shown and the method returns false.
			if (representanteNegocio.gestionErrores(pantallaRepresentante, (ArrayList<ValidationError>) aErrores, 
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAREPRESENTANTE",
				mensajes,true))	{
				solicitudNIF.setRepresentante(representante);
				return true;
			} else {
				String mensajeError="";
				// Solo se muestra el mensaje del primer error
				for(ValidationError error : aErrores){
					if (error.getTypeError().equalsIgnoreCase("ERROR_CAMPO_OBLIGATORIO")) {
						mensajeError = mensajes.obtenerMensajePorCodigo("error.todosCamposObligatorios");
						break;
					} else {
						mensajeError = mensajes.obtenerMensajePorCodigo(error.getErrorText());
						break;
					}
				}
				// If the lookup gives an empty text, the first error's raw text is shown instead.
				if (MetodosComunes.esVacio(mensajeError)) {
					mensajeError=aErrores.get(0).getErrorText();
				}
				controlador.getLabelMensajeError().setText(mensajeError);
			}
		} else {
			solicitudNIF.setRepresentante(new Representante());
			return true;
		}
		return false;
    }
    
    

	
	/**
	 * Inicializa todos los elementos que hay dentro de la pantalla, como pueden ser cajas de texto, 
	 * combos, etc...
	 * @param pantalla	Objeto pantalla con toda su implementación
	 * @param panelRepresentante Panel de la pantalla de representante.
	 */
	public void inicializarComponentesPantalla(Pantalla pantalla, AnchorPane panelRepresentante){
		// Series de componentes extraídos a través de la clase genérica de métodos comunes.
		// Extraemos los componentes de la pantalla.
		IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	
		// Keeps the component map that guardarRepresentante later passes to volcarFormulario; the
		// map is rebuilt each time this runs.
		hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(pantalla,panelRepresentante,
				"PANTALLAREPRESENTANTE",ConstantesModelo.BD_MODELO_YL036D,new String [] {ConstantesLib.BD_PLATAFORMA});
		//Cargo los datos
		HashMap<String,Object> objetosRepresentante = new HashMap<>();
		// The form is filled from the request's current representative under the key
		// Representante, so solicitudNIF must be set before this runs.
		objetosRepresentante.put("Representante", solicitudNIF.getRepresentante());
		gestorPantallasNegocio.cargarPantalla(panelRepresentante,objetosRepresentante, hComponentes);
		
	}
	
    /**
	 * Método para cerrar la pantalla actual
	 */
    public void cerrar(){
    	// Re-enables the launching panel before closing, so the panel is usable again once the
    	// dialog goes away by this route.
    	panelEnabled.setDisable(false);
        stage.close();
    }

	// Métodos pertenecientes a la pantalla que utilizará el motor de GestorPantallas.
    
	// Método para controlar los lostFocus de elementos de los que deseemos por algún motivo controlarlos.
	@Override
	public void lostFocus(Node componente) {	}
	public void limpiarPantalla() {
		// Instancia su clase (gestor de pantallas para inicializar los comp. Nuevamente...
		IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    	// Clears the error message that guardarRepresentante may have shown, then asks the screen
    	// manager to clear the form's components.
    	labelMensajeError.setText("");
		gestorPantallasNegocio.limpiarPantalla(pantallaRepresentante);
	}

	@Override
	public Object getRespuesta() {
		// Only setRespuesta assigns this field, so it stays null unless the caller sets it.
		return respuesta;
	}

	@Override
	public void salir() {
		// Leaving goes through cerrar, the same as the window's close button, so the launching
		// panel is re-enabled.
		cerrar();
	}
	
	@Override
	public Pane getPanel () {
		return pantallaRepresentante;
	}
	@Override
	public void refrescarPantalla() {		
	}
	@Override
	public void configurarBarraTitulo() {
		
	}


    public void setRespuesta(SolicitudNIFModelo respuesta) {
		this.respuesta = respuesta;
	}
    /**
     * Does the same as cerrar: it re-enables the launching panel and closes the stage.
     */
    public void cerrarPantallaConsulta() {
    	panelEnabled.setDisable(false);
        stage.close();
    }
	/**
	 * After a successful guardarRepresentante, this request holds the saved representative, or an
	 * empty one if the NIF was blank.
	 */
	public SolicitudNIFModelo getSolicitudNIF() {
		return solicitudNIF;
	}
	public void setSolicitudNIF(SolicitudNIFModelo solicitudNIF) {
		this.solicitudNIF = solicitudNIF;
	}
}
