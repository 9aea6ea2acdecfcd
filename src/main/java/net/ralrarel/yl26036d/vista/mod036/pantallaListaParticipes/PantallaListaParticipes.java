/*
 * Shows the partícipes of a declaration in a JavaFX table, with a check box on each row, a
 * select-all check in the column header and labels for the selected and total counts.
 * cargarPanelPrincipal loads the FXML panel, the controller, the messages and the progress event,
 * and it must run first because every later step dereferences controlador and
 * panelListaParticipes. inicializarPantalla then configures the columns, starts the background
 * load and fills the form from the screen manager. ejecutarAction routes toolbar actions to the
 * detail screen, to deletion in a worker thread, to the query popup or back to the summary screen.
 * listaParticipes is the shared list behind the table, and grabar dumps the form into the
 * Causante, attaches that list, validates and persists.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.TableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.util.Callback;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.actualizarProgreso.CargandoListaTask;
import net.ralrarel.bila.n4li.eventos.actualizarProgreso.EventoProgreso;
import net.ralrarel.bila.n4li.eventos.actualizarProgreso.GestorProgreso;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.CheckItemClicListener;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;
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
import net.ralrarel.bila.n4li.utils.MetodosComunesTablas;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;

public class PantallaListaParticipes extends Pantalla {

    //Nombre de la carga de la lista
    private static final String CARGAR_LISTA_PARTICIPES="cargarListaParticipes";
     //Nombres mensajes
    private static final String ERROR_AL_OBTENER_ITEMS_LISTA = "error al obtenerItemsLista";
        
    //Modelo
    private DeclaracionModelo declaracion;
    /**
     * Root pane loaded from the FXML. It is returned by inicializarPantalla and getPanel, owns
     * every popup and is the container the screen manager fills and dumps.
     */
    private AnchorPane panelListaParticipes;
    private String paqueteOrigen;
    
    //Recursos
    private MensajesResourceBundle mensajes;
    
    //Fct. genericas
    private EventoProgreso eventoCar;
    /**
     * Its id is passed as both keys when loading the Causante and its idPeriodo gives the period
     * text; it also travels to every screen opened from here.
     */
    private CabeceraDeclaracion cabeceraDeclaracion;
     
    /**
     * After cargarPanel it is never null, because an empty instance replaces a null result;
     * grabarDeclaracion overwrites it with the dumped form.
     */
    private Causante causante;
    private boolean errorCargaCausante;
    /**
     * Component configuration returned by gestorPantallasNegocio.inicializarPantalla. It stays
     * null until inicializarComponentesPantalla runs, and both cargarPantalla and volcarFormulario
     * read it.
     */
    private Map<String, HashMap<String, String>> hComponentes = null;
    private IGestorPantallasNegocio gestorPantallasNegocio;
    /**
     * Controller taken from the FXML loader; null until cargarPanelPrincipal has loaded the panel
     * successfully.
     */
    private PantallaListaParticipesControlador controlador;
    /**
     * Only the three-argument constructor sets it; consulta creates an empty map when it is still
     * null before handing it to the query popup.
     */
    private HashMap<String,String> criteriosFiltro;
    /**
     * Replaced with a new empty list on every load and passed with the declaration id to the load
     * task.
     */
    private List<CondicionesConsultas> aCondiciones = null;
    private IDeclaracionModeloNegocio declaracionYL26036DNegocio;
    
    
    /**
     * Shows the loading indicator when a load or a deletion starts; cargarTabla and
     * accionFinTareaEliminarParticipes hide it again.
     */
    private GestorProgreso gestorMostrarCargando = new GestorProgreso();
    private ListasPantallas listaPantallas;
    
    /**
     * Becomes true once the table has been filled; consulta passes it when saving the table
     * configuration.
     */
    private boolean cambioConfiguracionTabla;
                 
    /**
     * Result of the query popup; true makes consulta reload the list.
     */
    private boolean respuestaDialogo;
    /**
     * Simple class name taken after the last dot, so "a.b.PantallaListaParticipes" gives
     * "PantallaListaParticipes"; it keys the saved table configuration.
     */
    private String nombrePantalla=this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")+1, this.getClass().getName().length());
    
    /**
     * Observable list bound to the table. Each load replaces it with a new empty list, cargarTabla
     * fills it, and the detail screen receives the same reference.
     */
    private List<ItemTablaParticipes> listaParticipes;
    /**
     * Raw result of the load task; cargarTabla wraps each element in an ItemTablaParticipes.
     */
    private List<Participe> listaParticipesLag;
    
    /**
     * Obtains only the service references; the panel is not loaded until cargarPanelPrincipal.
     */
    public PantallaListaParticipes()
    {
        //Inicializamos interfaces
        inicializarInterfaces();      
    }
      
    /**
     * Constructor de la pantalla
     * @param cabeceraDeclaracion
     * @param declaracionModelo 
     */
    public PantallaListaParticipes(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
               
        // Chaining first obtains the services, and the parameters are then stored over the
        // defaults.
        this();       
        this.cabeceraDeclaracion=cabeceraDeclaracion;
        this.declaracion=declaracionModelo;
    }
    
    
    /**
     *
     * @return
     */
    @Override
    public Pane inicializarPantalla() {
        // The data load only starts a task and returns, so the table is filled later by
        // cargarTabla. The form components are loaded meanwhile, and a SecurityException is shown
        // and logged, after which null is returned instead of the panel.
        try{            
            //Limpiamos la tabla y reiniciamos las columnas
            controlador.getTablaParticipes().getItems().clear(); 
            //Añadimos su fábrica de elementos
            configurarTablaParticipes();
            //Obtenemos los items para la tabla
            obtenerItemsLista();
            
            //Inicializamos los campos y componentes del controlador
            inicializarComponentesPantalla();
            
            // The language code is stored on the declaration so that the period description below
            // comes out in the current locale.
            declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
            controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
            return panelListaParticipes;
        }catch(SecurityException se){
            //Mostrar error
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(se));      
            return null;
        }  
    }

    /**
     * Has no body; refrescarPantalla calls it as its last step.
     */
    private void inicializarEstadoPantalla() {
        
    }
    
    /**
     * Inicializa la configuración de la tabla de partícipes
     */
    private void configurarTablaParticipes() {
        //Establecemos el nombre de la propiedad a mostrar en la columna seleccionar
        controlador.getColumnaSeleccionar().setCellValueFactory(new PropertyValueFactory("checkSeleccionar"));
        
        //Establecemos el nombre de la propiedad a mostrar en la columna NIF
        controlador.getColumnaNIF().setCellValueFactory(new PropertyValueFactory("nif"));         
         
        //Establecemos el nombre de la propiedad a mostrar en la columna razón social
        controlador.getColumnaRazonSocial().setCellValueFactory(new PropertyValueFactory("nombreRazonSocial"));
        
        // This property factory is replaced further down by myCellValueFactory, so the column
        // finally shows formatted text rather than the raw value.
        controlador.getColumnaParticipacion().setCellValueFactory(new PropertyValueFactory("cuotaParticipacion")); 
        
        // Converts cuotaParticipacion to a string and formats it with formatearImporteSalida,
        // passing ConstantesLib.VALOR_DOS as the second argument. getCuotaParticipacion must not
        // be null, because toString is called on it.
        Callback<TableColumn.CellDataFeatures<ItemTablaParticipes, String>,ObservableValue<String>> myCellValueFactory = new Callback<TableColumn.CellDataFeatures<ItemTablaParticipes, String>, ObservableValue<String>>()
        {
            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<ItemTablaParticipes, String> importe)
            {
                 return new SimpleStringProperty(MetodosComunes.formatearImporteSalida(importe.getValue().getCuotaParticipacion().toString(), ConstantesLib.VALOR_DOS.intValue()));
            }
       };
       
        controlador.getColumnaParticipacion().setCellValueFactory(myCellValueFactory);
       
        //Evento para que la tabla ordene correctamente
        controlador.getColumnaParticipacion().setComparator(new Comparator<String>()
        {
            // The cells hold formatted strings, and plain text order would put "10" before "9", so
            // ordering is delegated to MetodosComunesTablas.ordenarNumeros.
            @Override
            public int compare(String numero1, String numero2)
            {
                return MetodosComunesTablas.ordenarNumeros(numero1,numero2);
            }
        });    

        //alineamos la información de los componentes de la tabla
        MetodosComunes.alinearCampoTabla(controlador.getColumnaSeleccionar(),"-fx-alignment: CENTER;");
        
        //Añadimos el botón para seleccionar todos si no se ha añadido
        controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
            // MOUSE_CLICKED arrives after the press and release that toggle the box, so
            // accionSeleccionarTodos reads the header check in its new state.
            @Override
            public void handle(MouseEvent event) {
                //Seleccionamos todos los elementos de la tabla y lo mostramos por la etiqueta
                accionSeleccionarTodos();             
                
            }
        });
        // Places the select-all check in the column header, so it sits above the row checks.
        controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
        // Starts unchecked because the list is about to be reloaded with fresh items.
        controlador.getCheckSeleccionarTodos().setSelected(false);
        
        // Text columns align left, while the check and amount columns were set to center.
        MetodosComunes.alinearCampoTabla(controlador.getColumnaNIF(),"-fx-alignment: CENTER-LEFT;");
        MetodosComunes.alinearCampoTabla(controlador.getColumnaRazonSocial(),"-fx-alignment: CENTER-LEFT;");
        MetodosComunes.alinearCampoTabla(controlador.getColumnaParticipacion(),"-fx-alignment: CENTER;");
    }

    /**
     * Selecciona todos los registros de la tabla
     */
    private void accionSeleccionarTodos() {
        // Copies the rows, clears the list, sets each row check to the header state and adds the
        // rows back. With 3 rows and the header checked, all 3 become selected and the labels show
        // 3 and 3.
        ObservableList<ItemTablaParticipes> listaLag=FXCollections.observableArrayList();
        for(ItemTablaParticipes item:listaParticipes){
            listaLag.add(item);
        }
        // Clearing and re-adding the same items fires list changes on the bound observable list,
        // which together with refreshTableView makes the table repaint the new check states.
        listaParticipes.clear();
        //Si no tiene seleccionados todos
        if(!controlador.getCheckSeleccionarTodos().isSelected()){
            for(ItemTablaParticipes item:listaLag){
                item.getCheckSeleccionar().setSelected(false);
            }
            //Lo añadimos a la tabla de partícipes
            for(ItemTablaParticipes item:listaLag){
                listaParticipes.add(item);
            }
            // Forces the table to redraw the cells, since only the check properties inside the
            // items changed.
            MetodosComunes.refreshTableView(controlador.getTablaParticipes());
        }else {
            for(ItemTablaParticipes item:listaLag){
                item.getCheckSeleccionar().setSelected(true);
            }
            for(ItemTablaParticipes item:listaLag){
                listaParticipes.add(item);
            }
            // Same redraw for the case where every row was checked.
            MetodosComunes.refreshTableView(controlador.getTablaParticipes());
        }
        
        //Actualizamos los totales de la tabla seleccionados/total
        actualizarTotales();
     }
    
   
    /**
     * Counts the checked rows. When none is checked but a row is highlighted in the table, the
     * count is 1, so with 5 rows, 0 checked and one highlighted the labels show 1 and 5. Nothing
     * is written while listaParticipes is still null.
     */
    public void actualizarTotales(){
        int seleccionados=0;
        if(listaParticipes!=null){
           //Añadimoslos registros seleccionados al contador
            for(ItemTablaParticipes item:listaParticipes){
                if(item.getCheckSeleccionar().isSelected()) seleccionados++;               
            } 
            
            // Si no hay ninguno seleccionados y hay item en la tabla lo comprobamos con el itemseleccionado
            if(seleccionados==0 
                    && controlador.getTablaParticipes().getSelectionModel().getSelectedItem() != null) seleccionados=1;            
            // Selected-count label.
            controlador.getLabelSeleccionados().setText(String.valueOf(seleccionados));
            // The total comes from the table's current items, which may differ from
            // listaParticipes while a reload is in progress.
            controlador.getLabelTotal().setText(String.valueOf(controlador.getTablaParticipes().getItems().size()));
        }
    } 

    /**
     * Compares each participe id, converted to a string, with the given id. On a match it
     * highlights the row and returns without updating totals; an empty id or no match falls
     * through to actualizarTotales.
     */
    private void seleccionarRegistro(String seleccionado) {
        if(!MetodosComunes.esVacio(seleccionado)){
            //Seleccionamos uno en concreto
            for (ItemTablaParticipes item : controlador.getTablaParticipes().getItems()) {
                if (String.valueOf(item.getParticipe().getIdParticipe()).equals(seleccionado)) {
                    //Seleccionamos  en la tabla y salimos
                    controlador.getTablaParticipes().getSelectionModel().select(item);
                    //Realizamos el scroll por el registro seleccionado si la tabla tiene registros
                            if(controlador.getTablaParticipes().getItems().size()>1)
                            {
                                // Scrolling is skipped for a table with a single row.
                                controlador.getTablaParticipes().scrollTo(controlador.getTablaParticipes().getItems().indexOf(item));
                            }
                    return;
                }
            }     
            
        }
        //Actualizamos los totales de la tabla seleccionados/total
        actualizarTotales();
    }

   /**
    * Asks the screen manager to configure the components of screen "PANTALLALISTAPARTICIPES"
    * against the model and platform databases, then preloads the values, so panelListaParticipes
    * must already be loaded.
    */
   private void inicializarComponentesPantalla() {
          
        //Recuperamos el identificador para los componentes de la pantalla para configuración todo el panel
        //Para configurar cada botón, llamar al método asociado al evento del gestor
        hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(this, panelListaParticipes,"PANTALLALISTAPARTICIPES",ConstantesModelo.BD_MODELO_YL036D,new String[] {ConstantesLib.BD_PLATAFORMA});
        //Precargamos el formulario con los valores de la instancia que tiene que pintar
        cargarPanel();
    }
    
    /**
     * Builds a map from entity name to instance, which the screen manager uses to fill each
     * component; the keys are the simple class names plus "Declarante".
     */
    private void cargarPanel() {
        //Objetos para obtener los valores que deberán precargarse en el formulario
        HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
        objetosDeclaracion.put(CabeceraDeclaracion.class.getSimpleName(), this.cabeceraDeclaracion);
        objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());
        //Obtenemos la instancia que queremos mostrar
        try {
            errorCargaCausante = false;
            causante = new Causante();
            causante.setId(declaracion.getId());          
            // The loaded instance replaces the one created just above, and the header id is passed
            // for both key arguments.
            causante = (Causante) declaracionYL26036DNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
            
            
        } catch (PersistenceException ex) {
            // On failure the error is shown and recorded, saving is blocked, and causante keeps the
            // new instance carrying the declaration id.
            errorCargaCausante = true;
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(ex));
        }
        // A null result is swapped for an empty Causante, so the form is always filled from an
        // object.
        if(causante==null)
        {
            causante= new Causante();
            
        }
        //Añadimos el objeto al HashMap
        objetosDeclaracion.put(Causante.class.getSimpleName(), causante);          
        // Fills the components of the panel from the map using the configuration obtained earlier.
        gestorPantallasNegocio.cargarPantalla(this.panelListaParticipes, objetosDeclaracion, (HashMap<String, HashMap<String, String>>) this.hComponentes);       
        
    }
    
     /**
      * Has no body, so focus loss on a component triggers nothing on this screen.
      */
     public void lostFocus(Node componente) {      
       
    }
     
    @Override
    public Pane getPanel() {
        //Devolver el panel de la pantalla
        return panelListaParticipes;
    }

    /**
     * Limpiar todos los campos de la pantalla
     */
    @Override
    public void limpiarPantalla() {
        // Clearing is done by the screen manager over the whole panel.
        gestorPantallasNegocio.limpiarPantalla(panelListaParticipes);
    }
    
    @Override
    public Object getRespuesta() {
       // Always false, whatever happened on the screen.
       return false;
    }
    
    /**
     * Position 0 is the header and position 1 the declaration; any further entries are ignored and
     * missing ones leave the fields unchanged. Class.cast throws ClassCastException for a value of
     * the wrong type.
     */
    @Override
    public void setParametros(Object... parametros) {
      //Se almacena lo recibido en cada parámetro
        if (parametros.length > 0) {
            this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
          }
        if (parametros.length > 1) {
            this.declaracion  = DeclaracionModelo.class.cast(parametros[1]);
        }
    }

    public DeclaracionModelo getDeclaracion() {
        return declaracion;
    }

    public void setDeclaracion(DeclaracionModelo declaracion) {
        this.declaracion = declaracion;
    }

    /**
     * Must run before inicializarPantalla, because controlador, panelListaParticipes, mensajes and
     * eventoCar are assigned here. An IOException is only logged, which leaves them null.
     */
    public void cargarPanelPrincipal() {
    //Se cargan los gestores y el panel principal del FXML   
        try {
            // The language is set before loading so that the FXML bundle and the messages use the
            // same locale.
            declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
            FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaListaParticipes.fxml"),
                    ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
            // Loading the FXML creates the panel and instantiates its controller.
            panelListaParticipes = fxmlLoader.load();
            // The controller gives access to the table, columns, labels and checks used throughout
            // the class.
            controlador = (PantallaListaParticipesControlador) (fxmlLoader.getController());
            // Messages are looked up in both the library bundle and the model bundle, in the
            // application language.
            mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages","net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
            
            // The progress event is bound to this panel, so the loading indicator covers this
            // screen.
            eventoCar= new EventoProgreso(panelListaParticipes);
            // The header check and the entity-type listeners are wired once, right after the
            // controls exist.
            inicializarCheckSeleccionarTodos();
            anadirListenersChecksEntidades();
         } catch (IOException ex) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));        
        }  
    }

    /**
     * Configura el check que selecciona a todos en la tabla de partícipes
     */
    private void inicializarCheckSeleccionarTodos() {
       //Añadimos el botón para seleccionar todos si no se ha añadido
        controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
            // Also runs accionSeleccionarTodos on every click of the header check.
            @Override
            public void handle(MouseEvent event) {
                 //Seleccionamos todos los elementos de la tabla y lo mostramos por la etiqueta
                    accionSeleccionarTodos();
                
            }
        });
                      
        // Puts the header check into the select column as its graphic.
        controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
        
        // Reacts to row-check clicks announced through GestorCheckItemClic, keeping the header
        // check consistent with the rows.
        GestorCheckItemClic gestorCheckItemCabecera= new GestorCheckItemClic();
        gestorCheckItemCabecera.addListener(new CheckItemClicListener() {
            @Override
            public void clicCheck(EventoCheckItemClic evento) {
                // Only events whose screen package equals this class's full name are handled, so
                // checks clicked on other screens are ignored.
                if(evento.getPaquetePantalla().equals("net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes")){
                   procesarCheckSeleccionarTodo(evento.isValorAnterior(),evento.isValorActual());
                   actualizarTotales();
                }
            }
        });
        
       // The header check starts unchecked.
       controlador.getCheckSeleccionarTodos().setSelected(false);
       
    }

    /**
     * Añade listener a los checkbox de tipos de entidad con personalidad jurídica
     */
    private void anadirListenersChecksEntidades() {
        // The five entity-type checks behave as a group: checking one clears the other four.
        // Unchecking does nothing, so clearing a check fires its listener without a cascade.
        controlador.getCheckComunidadBienes().selectedProperty().addListener(new ChangeListener<Boolean>() {
             public void changed(ObservableValue<? extends Boolean> ov,
                 Boolean old_val, Boolean new_val) {
                // Comunidad de bienes clears and disables the NIF and name fields.
                if(controlador.getCheckComunidadBienes().isSelected()){
                    controlador.getCheckSociedadCivil().setSelected(false);               
                    controlador.getCheckComunidadHereditaria().setSelected(false);               
                    controlador.getCheckHereciaYacente().setSelected(false);
                    controlador.getCheckOtras().setSelected(false);
                    
                    //Vaciamos los campos e inhabilitamos su edición
                    controlador.getTextoNif().setText("");
                    // Disabled fields keep the empty value set just before, so nothing stale
                    // remains.
                    controlador.getTextoNif().setDisable(true);
                    controlador.getTextoNombre().setText("");
                    controlador.getTextoNombre().setDisable(true);
                }
             }
       });
        // Sociedad civil behaves like comunidad de bienes: the others are cleared and the NIF and
        // name fields are emptied and disabled.
        controlador.getCheckSociedadCivil().selectedProperty().addListener(new ChangeListener<Boolean>() {
             public void changed(ObservableValue<? extends Boolean> ov,
                 Boolean old_val, Boolean new_val) {
                if(controlador.getCheckSociedadCivil().isSelected()){
                    controlador.getCheckComunidadBienes().setSelected(false);               
                    controlador.getCheckComunidadHereditaria().setSelected(false);               
                    controlador.getCheckHereciaYacente().setSelected(false);
                    controlador.getCheckOtras().setSelected(false);
                    controlador.getTextoNif().setText("");
                    controlador.getTextoNif().setDisable(true);
                    controlador.getTextoNombre().setText("");
                    controlador.getTextoNombre().setDisable(true);
                }
             }
       });
        // Comunidad hereditaria unchecks the others but enables the NIF and name fields without
        // clearing them.
        controlador.getCheckComunidadHereditaria().selectedProperty().addListener(new ChangeListener<Boolean>() {
             public void changed(ObservableValue<? extends Boolean> ov,
                 Boolean old_val, Boolean new_val) {
                if(controlador.getCheckComunidadHereditaria().isSelected()){
                    controlador.getCheckComunidadBienes().setSelected(false);               
                    controlador.getCheckSociedadCivil().setSelected(false);               
                    controlador.getCheckHereciaYacente().setSelected(false);
                    controlador.getCheckOtras().setSelected(false);
                    //Habilitamos los campos nombre y nif para su edición
                    controlador.getTextoNif().setDisable(false);
                    controlador.getTextoNombre().setDisable(false);
                }
             }
       });
       // Herencia yacente behaves like comunidad hereditaria and enables the NIF and name fields.
       controlador.getCheckHereciaYacente().selectedProperty().addListener(new ChangeListener<Boolean>() {
             public void changed(ObservableValue<? extends Boolean> ov,
                 Boolean old_val, Boolean new_val) {
                if(controlador.getCheckHereciaYacente().isSelected()){
                    controlador.getCheckComunidadBienes().setSelected(false);               
                    controlador.getCheckSociedadCivil().setSelected(false);               
                    controlador.getCheckComunidadHereditaria().setSelected(false);
                    controlador.getCheckOtras().setSelected(false);
                    //Habilitamos los campos nombre y nif para su edición
                    controlador.getTextoNif().setDisable(false);
                    controlador.getTextoNombre().setDisable(false);
                }
             }
       });
       // Otras clears and disables the NIF and name fields, like the first two types.
       controlador.getCheckOtras().selectedProperty().addListener(new ChangeListener<Boolean>() {
             public void changed(ObservableValue<? extends Boolean> ov,
                 Boolean old_val, Boolean new_val) {
                if(controlador.getCheckOtras().isSelected()){
                    controlador.getCheckComunidadBienes().setSelected(false);               
                    controlador.getCheckSociedadCivil().setSelected(false);               
                    controlador.getCheckComunidadHereditaria().setSelected(false);
                    controlador.getCheckHereciaYacente().setSelected(false);
                    controlador.getTextoNif().setText("");
                    controlador.getTextoNif().setDisable(true);
                    controlador.getTextoNombre().setText("");
                    controlador.getTextoNombre().setDisable(true);
                }
             }
       });
    }

    /**
     * Procesa la selección total que se ha indicado en el checkbox cabecera de la lista 
     * @param valorAnterior Estado anterior del check
     * @param valorActual Estado actual del check
     */
    
    private void procesarCheckSeleccionarTodo(Boolean valorAnterior, Boolean valorActual) {
        //Si el valor estaba seleccionado lo desmarcamos
        if(valorAnterior && valorActual==false){
            // When the header went from checked to unchecked it is simply unchecked. Otherwise the
            // loop leaves it checked only if every row is checked, so rows [on, on, off] give
            // true, true, then false and stop. An empty list leaves it unchanged.
            controlador.getCheckSeleccionarTodos().setSelected(false);
        }else{
           //compruebo si hay alguno no seleccionado y en caso de no
           //encontrar ninguno seleccionamos el check cabecera
           for(ItemTablaParticipes item:listaParticipes){
                // The first unchecked row decides the result, so the loop can stop there.
                if(item.getCheckSeleccionar().isSelected()==false){
                    controlador.getCheckSeleccionarTodos().setSelected(false);
                    // Breaking keeps the header false; without it a later checked row would set it
                    // back to true.
                    break;
                }
                // Set on every checked row visited, so it ends true only when no row interrupted
                // the loop.
                controlador.getCheckSeleccionarTodos().setSelected(true);
            }
        }
        // The counters are refreshed after the header state changes.
        actualizarTotales();
    }
    
    /**
    * Carga de manera asíncrona los partícipes de la declaración mostrando el progreso
    */
    public void obtenerItemsLista() {
        //Aqui se invoca a la lectura de los partícipes
        aCondiciones = new ArrayList<CondicionesConsultas>();
        cabeceraDeclaracion.getIdEjercicio();
        // The loading indicator covers the panel until cargarTabla or the failure handler hides it.
        gestorMostrarCargando.muestroCargando(eventoCar);
        

        //Obtenemos los partícipes de la declaración introducida
        listaParticipes = FXCollections.observableArrayList();
        // Creating the task is deferred to the FX application thread; the task receives the new
        // empty list, listaPantallas, the load name, and the declaration id together with the
        // conditions.
        Platform.runLater(new Runnable() {
            @Override
            public void run() {
                //Lanzamos la carga de la tabla de manera asíncrona
                CargandoListaTask cargarListaTask = new CargandoListaTask((ObservableList) listaParticipes,listaPantallas,CARGAR_LISTA_PARTICIPES,new Object[]{declaracion.getId(),aCondiciones});
                //Evento si se realiza correctamente la obtencion de datos
                cargarListaTask.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
                    @Override
                    public void handle(WorkerStateEvent ev) {
                        //Cargamos la tabla
                        listaParticipesLag = (List<Participe>) cargarListaTask.getValue();
                        // onSucceeded handlers run on the FX application thread, so the table can
                        // be filled directly here.
                        cargarTabla();
                        // The connection pool is cleaned once the data has arrived.
                        CargaInicial.limpiarPoolConexiones();
                    }
                });
                //Evento si falla la obtencion de datos
                cargarListaTask.setOnFailed(new EventHandler<WorkerStateEvent>() {

                    @Override
                    public void handle(WorkerStateEvent ev) {                       
                        // A failed load shows and records the error message, and the table keeps
                        // the items it already had.
                        gestorMostrarCargando.ocultarCargando(eventoCar);
                        MetodosComunes.mostrarYgrabarError(ERROR_AL_OBTENER_ITEMS_LISTA);
                    }
                    
                });
                // The load runs on its own daemon thread, so it never keeps the JVM alive on exit.
                Thread thread = new Thread(cargarListaTask);
                thread.setDaemon(true);
                thread.start();
            }
        }); 

    }

    /**
     * Carga la tabla con los objetos obtenidos en la consulta
     */
    private void cargarTabla() {
        
        // A null or empty result still binds the new empty list, so the table shows no rows
        // instead of the previous load.
        if(listaParticipesLag == null || listaParticipesLag.isEmpty())
        {
           controlador.getTablaParticipes().setItems((ObservableList<ItemTablaParticipes>) listaParticipes);
        }else
        {
            //Convertir lista a objetos tabla partícipes
            for(Participe participe:listaParticipesLag)
            {
               // Each Participe is wrapped in a table item that carries the check used for
               // selection.
               ItemTablaParticipes particip = new ItemTablaParticipes(participe);
               listaParticipes.add(particip);
            }
            // The table is bound to the same list that the selection, totals and deletion read.
            controlador.getTablaParticipes().setItems((ObservableList<ItemTablaParticipes>) listaParticipes);
        }
        //Diferenciamos el cambio en la tabla al haberse obtenido el valor a partir del properties para
        //que no sea actualizado por si no se ha cambiando
        cambioConfiguracionTabla=true;
        //Quito el panel de progreso
        gestorMostrarCargando.ocultarCargando(eventoCar);
                       
        //Actualizamos los totales seleccionados/total
        actualizarTotales();                
    }

    /**
     * The title comes from the message code; the title-bar buttons are configured through
     * GestorEventoBarraTitulo with the given flags.
     */
    public void configurarBarraTitulo() {
        setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.listaParticipes.titulo"));
        
        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true,false,false));
    }

    /**
     * Clears the highlight and starts a new load. The totals computed right after read the freshly
     * emptied list, and cargarTabla recomputes them once the data arrives.
     */
    public void refrescarPantalla() {
        //Limpiamos la selección de la tabla
        controlador.getTablaParticipes().getSelectionModel().clearSelection(); 
        //Volvemos a cargar la lista actualizada
        obtenerItemsLista();
        actualizarTotales();
        inicializarEstadoPantalla();
    }
    
    
    /**
     * Does not chain to the no-argument constructor; it stores the fields first and then obtains
     * the services.
     */
    public PantallaListaParticipes(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracion,HashMap<String,String> criteriosFiltro) {
               
        this.cabeceraDeclaracion=cabeceraDeclaracion;
        this.setDeclaracion(declaracion);
        this.criteriosFiltro=criteriosFiltro;
        //Inicializamos los recursos necesarios para la pantalla
        inicializarInterfaces();         
    }
    
    /**
     * Obtains the business interfaces like the other constructors.
     */
    public PantallaListaParticipes(DeclaracionModelo declaracion) {
        this.setDeclaracion(declaracion);
        this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio(); 
        inicializarInterfaces();
    }
    
    /**
     * Services used to load and delete the list and to load, validate and save the Causante.
     */
    private void inicializarInterfaces() {
        listaPantallas= new ListasPantallas();
        declaracionYL26036DNegocio = NegocioFactory.getDeclaracionModeloNegocio();        
        this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    }
    
    /**
     * Dispatches on the action name; unknown names do nothing and a null name throws.
     */
    public void ejecutarAction(String accion) {
        String modo="";
        if (accion.equals("NUEVO")) {
           // NUEVO clears the stored selection and opens the detail screen in ALTA mode with a new
           // empty Participe and the current list.
           modo="ALTA";
           //Vaciamos el seleccionado
           vaciarSeleccionado();
           CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaParticipes.PantallaParticipes", new Object[]{cabeceraDeclaracion,declaracion,new Participe(),modo,listaParticipes});
        
        } else if (accion.equals("ABRIR")) {
           // ABRIR works on the checked rows or, when none is checked, on the highlighted row.
           abrirRegistroParticipe();
           
        }else if (accion.equals("ELIMINAR")) {
           // ELIMINAR asks for confirmation before deleting anything.
           eliminarParticipe();
           
        } else if (accion.equals("VOLVER")) {
            // VOLVER goes to the summary screen with the header and the declaration.
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[]{cabeceraDeclaracion,declaracion});
            
        } else if (accion.equals("CONSULTAR")) {
            // CONSULTAR saves the table configuration and opens the query popup.
            consulta();
            
        } 
    }

    
   /**
     * Despliega la ventana del partícipe seleccionado
     * 
     */
    private void abrirRegistroParticipe() {
        // Checked rows take priority: exactly one is opened in MODIFICACION mode, and more than
        // one shows a single-record warning. With none checked the highlighted row is opened, and
        // with neither a selection warning is shown.
        String modo = "MODIFICACION";
        //localizacion de los registro seleccionado
        List<ItemTablaParticipes> itemSeleccionados = obtenerItemsParticipesSeleccionados();
        if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
            //Solo se permite modificar un registro
            if (itemSeleccionados.size() == 1) {
                // Before opening, the id of the row is stored under seleccionadoTablaParticipes036
                // in the user configuration file.
                MetodosComunesTablas.setSeleccionado("seleccionadoTablaParticipes036",String.valueOf(itemSeleccionados.get(0).getParticipe().getIdParticipe()),CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
                CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaParticipes.PantallaParticipes", new Object[]{cabeceraDeclaracion, declaracion, itemSeleccionados.get(0).getParticipe(), modo, listaParticipes});

            } else {
                mostrarDialogoSeleccionUnRegistro();    
            }
        } else if(controlador.getTablaParticipes().getSelectionModel().getSelectedItem()!=null) {
           //Lo marcamos como seleccionado
          MetodosComunesTablas.setSeleccionado("seleccionadoTablaParticipes036",String.valueOf(controlador.getTablaParticipes().getSelectionModel().getSelectedItem().getParticipe().getIdParticipe()),CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
          // The same list reference is passed on, so changes made on the detail screen act on this
          // table's list.
          CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaParticipes.PantallaParticipes", new Object[]{cabeceraDeclaracion, declaracion,controlador.getTablaParticipes().getSelectionModel().getSelectedItem().getParticipe(), modo, listaParticipes});  
        }else
        {
          mostrarSeleccionarDialogo();
        }
        
    }
    
    /**
     * Examina si hay seleccionados o un registro en la tabla y los elimina
     */
    private void eliminarParticipe() {      
        // Uses the checked rows when there are any, otherwise the highlighted row, and otherwise
        // shows the selection warning.
        List<ItemTablaParticipes> itemSeleccionados = obtenerItemsParticipesSeleccionados();
        if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
            //Si la lista de seleccionados es mayor a uno mostramos el dialogo con un mensaje más genérico
            vaciarSeleccionado();
            mostrarDialogoEliminarParticipes(itemSeleccionados);
        }else if(controlador.getTablaParticipes().getSelectionModel().getSelectedItem()!=null) {
             // The highlighted row's id is stored under seleccionadoTablaParticipes036 and is
             // then cleared again by vaciarSeleccionado just below.
             MetodosComunesTablas.setSeleccionado("seleccionadoTablaParticipes036",String.valueOf(controlador.getTablaParticipes().getSelectionModel().getSelectedItem().getParticipe().getIdParticipe()),CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
               //Vaciamos el seleccionado ya que no aparece la ventana emergente hasta que se pulsa el botón con si o no
               vaciarSeleccionado();
               // The list returned by obtenerItemsParticipesSeleccionados is an empty ArrayList
               // here, so the highlighted row becomes its only element.
               itemSeleccionados.add(controlador.getTablaParticipes().getSelectionModel().getSelectedItem());
               mostrarDialogoEliminarParticipes(itemSeleccionados);
        }else
        {
            mostrarSeleccionarDialogo();
        }
        // The header check is unchecked whichever branch ran.
        controlador.getCheckSeleccionarTodos().setSelected(false);
    }
    
    /**
     * Muestra el dialogo de confirmación que muestra según el número de seleccionados un texto u otro
     * @param listaSeleccionados 
     */
    private void mostrarDialogoEliminarParticipes(List<ItemTablaParticipes> listaSeleccionados)
    {
        //Comprobamos el número de partícipes seleccionados para determinar el texto que sale en el dialogo
      
      
       String mensajeDialogoEliminar="";
       //Si la lista es uno buscamos el mensaje del eliminar un registro
       if(listaSeleccionados.size() ==1){
            // One row gets the single-record text and more than one the multiple-record text; an
            // empty list leaves the text blank.
            mensajeDialogoEliminar= mensajes.obtenerMensajePorCodigo("PantallaParticipe036.eliminarUnRegistro"); 
       }else if(listaSeleccionados.size() > 1){
            mensajeDialogoEliminar= mensajes.obtenerMensajePorCodigo("PantallaParticipe036.eliminarVariosRegistros");
        
       } 
      
       // The confirmation popup returns a value that is cast to boolean; only true starts the
       // deletion.
       boolean respuesta = (boolean)CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",new Object[]{mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"),mensajeDialogoEliminar,this.panelListaParticipes});
        //Mostramos un dialogo emergente para preguntar si está seguro de borrarlo (S/N) y borramos con el método eliminarListaParticipes informando de la lista de instancias a borrar
       if(respuesta){
            
            //Mostramos el mensaje en progreso y desactivamos el menú-toolbar
            gestorMostrarCargando.muestroCargando(eventoCar);
            
            // Declaración de un proceso en hebra
            Task<Integer> procesoBorrado = new Task<Integer>() {
                // The deletion runs off the FX thread through listaPantallas with the declaration
                // id; the returned 1 is not read.
                @Override
                protected Integer call() throws Exception {
                    //Borramos la lista de partícipes seleccionados
                    listaPantallas.eliminarListaParticipes(listaSeleccionados,declaracion.getId(),declaracion);
                    return 1;
                }
            };
            
          
            // Si el proceso acaba
            procesoBorrado.runningProperty().addListener(new ChangeListener<Boolean>() {
                // runningProperty turns false after success, failure or cancellation alike; only a
                // successful deletion removes the rows, and the indicator is hidden in every case.
                @Override
                public void changed(ObservableValue<? extends Boolean> ov, Boolean wasRunning, Boolean isRunning) {
                    // Si el proceso ya no funciona
                    if (!isRunning) {
                       if (procesoBorrado.getState() == Worker.State.SUCCEEDED) {
                           //Quitamos el mensaje de cargando
                           accionFinTareaEliminarParticipes(listaSeleccionados);
                       } else {
                           gestorMostrarCargando.ocultarCargando(eventoCar);
                           MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(procesoBorrado.getException()));
                       }
                    }
                }
            });
            
            // Lanza el segundo plano
            Thread th = new Thread(procesoBorrado);
            // Daemon thread, so a deletion in progress does not block application exit.
            th.setDaemon(true);
            th.start();
        } 
    }

    /**
     * Eliminar finalizada - Quitar componentes y dejar listo para usar
     */
    protected void accionFinTareaEliminarParticipes(List<ItemTablaParticipes> listaSeleccionados) {
        //Eliminamos de la lista de partícipes de la tabla los seleccionados
        listaParticipes.removeAll(listaSeleccionados);
        //Actualizamos el número de items seleccionados / total items
        actualizarTotales();
        //Quitamos el seleccionado
        vaciarSeleccionado();
        //Quitamos la selección
        controlador.getTablaParticipes().getSelectionModel().clearSelection();
        //Ocultamos el gif d carga
        gestorMostrarCargando.ocultarCargando(eventoCar); 
    }
  
    /**
     * obtener los registros seleccionados
     * @return 
     */
    private List<ItemTablaParticipes> obtenerItemsParticipesSeleccionados() 
    {
         // Collects the checked rows in table order. It never returns null and gives an empty
         // mutable list when nothing is checked, which eliminarParticipe then appends to.
         List<ItemTablaParticipes> aListaParticipesSeleccionados = new ArrayList<>();
         //Añadimoslos Participes seleccionados
         for(ItemTablaParticipes item:listaParticipes){
             if(item.getCheckSeleccionar().isSelected()) aListaParticipesSeleccionados.add(item);               
         } 
         return aListaParticipesSeleccionados;
    }
    
    /**
     * Warning popup that asks the user to select a record; its result is returned but callers
     * ignore it.
     */
    private boolean mostrarSeleccionarDialogo()
    {
       return (boolean)CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",new Object[]{mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarMensaje"),panelListaParticipes});
    }
    /**
     * Warning popup for when more than one record is checked but only one can be opened.
     */
    private boolean mostrarDialogoSeleccionUnRegistro()
    {
        return (boolean)CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",new Object[]{mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccionarUnRegistroVentana"),mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccioneUnRegistroMensaje"),panelListaParticipes});
    }
    /**
     * Deja el seleccionado sin ningún valor para que al cargar de nuevo la lista
     * se limpie el seleccionado y no vuelva a buscarlo
     */
    public void vaciarSeleccionado() {       
        // Clears the value stored under seleccionadoTablaParticipes036 in the user configuration
        // file.
        MetodosComunesTablas.setSeleccionado("seleccionadoTablaParticipes036","",CargaInicial.getFicheroConfigUsuario().getAbsolutePath()); 
    }

    /**
     * Guarda la configuración de la tabla y muestra el diálogo de consulta; si se acepta se recarga la lista
     */
    public void consulta() {
        // The table configuration is saved under nombrePantalla before the popup opens, with
        // cambioConfiguracionTabla passed along.
        MetodosComunesTablas.grabarConfiguracionTablaAProperties(controlador.getTablaParticipes(), cambioConfiguracionTabla, ConstantesModelo.getPathFicheroConfiguracion(), nombrePantalla);
        // The popup always receives a map, so the criteria it writes can be kept between queries.
        if (criteriosFiltro == null) {
            criteriosFiltro = new HashMap<String, String>();
        }
        // Opens the PantallaListaActividades popup with the title, panel, header, declaration and
        // criteria, and takes its result as a boolean.
        respuestaDialogo = (boolean) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades", new Object[]{mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelListaParticipes, cabeceraDeclaracion, declaracion, criteriosFiltro});
        // Only an accepted popup reloads the list; cancelling leaves the table as it was.
        if (respuestaDialogo) {
            obtenerItemsLista();
        }
    }
    
    /**
     * @return the cabeceraDeclaracion
     */
    public CabeceraDeclaracion getCabeceraDeclaracion() {
        // Header of the declaration currently shown.
        return cabeceraDeclaracion;
    }

    /**
     * @param cabeceraDeclaracion the cabeceraDeclaracion to set
     */
    public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {
        // Replaces the header used for later loads and navigation.
        this.cabeceraDeclaracion = cabeceraDeclaracion;
    }
    
    /**
     * Grabar la declaracion de un periodo seleccionado
     * @return Resultado
     * 
     */
     public boolean grabar(){
       
        // Empties the shared error list so that errors left from earlier validations are not
        // reported again.
        ListaErrores.vaciarLista();
        //Se graba el modelo 036        
        if (grabarDeclaracion())
        {
            return true;
        }
        return false;    
    }
    
    /**
     * Grabar la declaración del periodo 
     */
    public boolean grabarDeclaracion() {
        
        if (errorCargaCausante) {
            return false;
        }
        // The id is read before the Causante is dumped and validated, and is the key used when
        // saving.
        long id = declaracion.getId();
        // Dumps the form into causante using hComponentes, so inicializarPantalla must have run
        // first.
        causante = Causante.class.cast(declaracionYL26036DNegocio.volcarFormulario(this, panelListaParticipes, hComponentes,causante));
        //En el caso del modelo 036, el volcar tambien metemos la lista de partícipes
        causante.setListaParticipes(listaParticipes);

        // Validation covers the Causante together with the declaration, and the errors come back
        // as a list.
        List<ValidationError> aErrores = declaracionYL26036DNegocio.validarPantalla(this, causante, declaracion, mensajes,true);

        // gestionErrores shows the errors and warnings in the given mode and returns true only
        // when saving may go ahead.
        if (declaracionYL26036DNegocio.gestionErrores(panelListaParticipes, (ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLADATOSACTIVIDAD", mensajes,true)){

            try {
                // A PersistenceException is logged and execution falls through to return false.
                declaracionYL26036DNegocio.grabar(this, causante, id);
                return true;
            } catch (PersistenceException ex) {
                CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            }
                      
            
        }
        // Reached when the errors block saving or when persisting fails.
        return false;
        
    }
    
   
}
