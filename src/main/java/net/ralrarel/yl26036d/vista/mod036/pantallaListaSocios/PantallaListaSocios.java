/*
 * Shows the partners (Socio) of one declaration in a JavaFX table and handles the actions the user
 * takes on them. cargarPanelPrincipal must run first: it loads the FXML layout, takes its
 * controller, builds the message bundle and the progress event, and wires the select-all check
 * box. inicializarPantalla then sets up the columns, starts the background load and fills the
 * generic screen components. The load runs a CargandoListaTask on a daemon thread; on success each
 * Socio is wrapped in an ItemTablaSocios and added to listaSocios, which becomes the table's item
 * list and is what selection, totals, deletion and the partner screen all work on. ejecutarAction
 * routes toolbar actions to creating, opening, deleting, querying or returning to the summary
 * screen.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios;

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
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.MetodosComunesTablas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaSocios;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;

/**
 * Clase asociada a la pantalla de la lista de socios de la declaración.
 */
public class PantallaListaSocios extends Pantalla {

	/** El Constant CARGAR_LISTA_SOCIOS. */
	private static final String CARGAR_LISTA_SOCIOS = "cargarListaSocios"; //$NON-NLS-1$
	
	/** El Constant ERROR_AL_OBTENER_ITEMS_LISTA. */
	private static final String ERROR_AL_OBTENER_ITEMS_LISTA = "error al obtenerItemsLista"; //$NON-NLS-1$

	/** La declaracion. */
	private DeclaracionModelo declaracion;

	/** El panel Principal. */
	private AnchorPane panelListaSocios;


	/** El nombre del paquete que llama a la pantalla una vez se ha pulsado volver. */
	private String paqueteOrigen;

    /** El mensajes. */
    private MensajesResourceBundle mensajes;

    
	/** El evento car. */
	private EventoProgreso eventoCar;

	/**
	 * Header of the declaration; its period id fills the period text, it goes to the generic
	 * loader under the key "CabeceraDeclaracion", and it is passed to every screen opened from
	 * here.
	 */
	private CabeceraDeclaracion cabeceraDeclaracion;

	/** El h componentes. */
	private Map<String, HashMap<String, String>> hComponentes = null;

	/** El gestor pantallas negocio. */
	private IGestorPantallasNegocio gestorPantallasNegocio;

	/** El controlador. */
	private PantallaListaSociosControlador controlador;

	/** Los criterios de filtrado del resultado */
	private HashMap<String, String> criteriosFiltro;

	/** El a condiciones. */
	private List<CondicionesConsultas> aCondiciones = null;

	/** El interface de negocio del modelo. */
	private IDeclaracionModeloNegocio declaracionYL26036DNegocio;

	/** El gestor mostrar cargando. */
	private GestorProgreso gestorMostrarCargando = new GestorProgreso();

	/** El lista pantallas. */
	private ListasPantallas listaPantallas;

	/** Indica si la configuracion de la tabla ha cambiado. */
	private boolean cambioConfiguracionTabla;

	/** La respuesta del dialogo de consulta. */
	private boolean respuestaDialogo;

	/** El nombre de la pantalla. */
	private String nombrePantalla = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".") + 1, this.getClass().getName().length()); //$NON-NLS-1$

	/**
	 * Rows of the table. A new observable list is created on every load, and once cargarTabla
	 * hands it to the table it is the same list the table shows, so adding or removing here
	 * changes the visible rows directly; it is also passed to the partner screen.
	 */
	private List<ItemTablaSocios> listaSocios;
	/**
	 * Raw partners returned by the background task; cargarTabla turns each one into a table row in
	 * listaSocios.
	 */
	private List<Socio> listaSociosLag;

	
	/**
	 * Only sets up ListasPantallas and the business interfaces; header and declaration must be
	 * supplied afterwards through setParametros or the setters before the screen is shown.
	 */
	public PantallaListaSocios() {
		inicializarInterfaces();
	}
		
	
	public PantallaListaSocios(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracion) {
		// Runs the no-argument constructor first so the business interfaces exist before the
		// fields are set.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
	}
	/**
	 * Inicializar pantalla.
	 * 
	 * @return el panel
	 */
	public Pane inicializarPantalla() {

		try {
			// Empties the rows left from a previous display so they are not shown while the new
			// load runs; controlador is only set by cargarPanelPrincipal, which must therefore
			// have run before this.
			controlador.getTablaSocios().getItems().clear();

			configurarTablaSocios();

			// Returns at once; the rows arrive later on the JavaFX thread, so the steps below run
			// while the table may still be empty.
			obtenerItemsLista();

			inicializarComponentesPantalla();

			// Stores the current locale's language in the declaration so the period description
			// below is produced in that language.
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());

			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(),
					declaracion.getIdioma()));

			return panelListaSocios;

		} catch (SecurityException e) {
			// Only SecurityException is caught here; the caller then receives a null panel, and
			// any other exception propagates.
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}

	}


	/**
	 * Inicializar estado pantalla.
	 */
	private void inicializarEstadoPantalla() {
	}

	/**
	 * Configurar tabla socios.
	 */
	private void configurarTablaSocios() {
		
        // Each cell reads the "checkSeleccionar" property of its ItemTablaSocios, which is the
        // row's check box.
        controlador.getColumnaSeleccionar().setCellValueFactory(new PropertyValueFactory<>("checkSeleccionar")); //$NON-NLS-1$

        controlador.getColumnaNIF().setCellValueFactory(new PropertyValueFactory<ItemTablaSocios, String>("nif")); //$NON-NLS-1$
        
        controlador.getColumnaRazonSocial().setCellValueFactory(new PropertyValueFactory<ItemTablaSocios, String>("nombreRazonSocial")); //$NON-NLS-1$

        // This factory is replaced by the callback installed below, which formats the value before
        // display.
        controlador.getColumnaParticipacion().setCellValueFactory(new PropertyValueFactory<ItemTablaSocios, String>("cuotaParticipacion")); //$NON-NLS-1$
        Callback<TableColumn.CellDataFeatures<ItemTablaSocios, String>, ObservableValue<String>> callBack =
        		new Callback<TableColumn.CellDataFeatures<ItemTablaSocios, String>, ObservableValue<String>>() {

					@Override
					public ObservableValue<String> call(TableColumn.CellDataFeatures<ItemTablaSocios, String> importe) {
						// Formats the participation share with two decimals; getCuotaParticipacion
						// must not be null, since toString is called on it.
						return new SimpleStringProperty(MetodosComunes.formatearImporteSalida(importe.getValue().getCuotaParticipacion().toString(),ConstantesLib.VALOR_DOS.intValue()));
							
					}

        };

        controlador.getColumnaParticipacion().setCellValueFactory(callBack);

        
        // The cells hold formatted text, so ordering is delegated to
        // MetodosComunesTablas.ordenarNumeros instead of the default string ordering.
        controlador.getColumnaParticipacion().setComparator(new Comparator<String>() {

			@Override
			public int compare(String numero1, String numero2) {
				return MetodosComunesTablas.ordenarNumeros(numero1, numero2);
			}
		});

		
        MetodosComunes.alinearCampoTabla(controlador.getColumnaSeleccionar(), "-fx-alignment: CENTER;"); //$NON-NLS-1$
        // Uses an event filter so accionSeleccionarTodos runs on each click of the header check
        // box before the event reaches its other handlers.
        controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler <MouseEvent> () {
        	
            public void handle(MouseEvent arg0) {
                accionSeleccionarTodos();
            }
        });
        // Puts the select-all check box into the header of the selection column.
        controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
        controlador.getCheckSeleccionarTodos().setSelected(false);

        MetodosComunes.alinearCampoTabla(controlador.getColumnaNIF(), "-fx-alignment: CENTER-LEFT;"); //$NON-NLS-1$
        MetodosComunes.alinearCampoTabla(controlador.getColumnaRazonSocial(), "-fx-alignment: CENTER-LEFT;"); //$NON-NLS-1$
        MetodosComunes.alinearCampoTabla(controlador.getColumnaParticipacion(), "-fx-alignment: CENTER;"); //$NON-NLS-1$        
  

	}

	/**
	 * Accion seleccionar todos.
	 */
	private void accionSeleccionarTodos() {
		// Copies the rows, empties listaSocios and adds them back, so the observable list reports
		// removals and additions and the table rebuilds its rows with the new check states.
		ObservableList<ItemTablaSocios> listaLag;
		listaLag = FXCollections.observableArrayList();
		for (ItemTablaSocios item : listaSocios) {
			listaLag.add(item);
		}
		listaSocios.clear();
		// Copies the current state of the header check box to every row: unchecked clears every
		// row and checked marks every row.
		if(!controlador.getCheckSeleccionarTodos().isSelected()){
            for(ItemTablaSocios item: listaLag){
            	item.getCheckSeleccionar().setSelected(false);
            }
            for (ItemTablaSocios item : listaLag) {
            	listaSocios.add(item);
            }
            MetodosComunes.refreshTableView(controlador.getTablaSocios());
        }else{
            for(ItemTablaSocios item: listaLag){
            	item.getCheckSeleccionar().setSelected(true);
            }
            for (ItemTablaSocios item : listaLag) {
            	listaSocios.add(item);
            }
            MetodosComunes.refreshTableView(controlador.getTablaSocios());
        }
        // Recounts after the bulk change so the selected counter matches the new check states.
        actualizarTotales();
	}

    /**
     * Actualiza la información de los seleccionados
     */
    public void actualizarTotales(){
    	// Counts the rows whose check box is ticked. If none is ticked but a row is highlighted,
    	// it shows 1, because opening and deleting fall back to the highlighted row. For example,
    	// three ticked rows give "3", and no ticked rows with one highlighted row give "1".
    	// Nothing is updated while listaSocios is null, that is, before the first load.
    	int seleccionados = 0;
    	if(listaSocios!=null){    	
    		for(ItemTablaSocios  item :  listaSocios){
    			if(item.getCheckSeleccionar().isSelected()){
    				seleccionados ++;
    			}    	
    		}
    		if (seleccionados == 0 && controlador.getTablaSocios().getSelectionModel().getSelectedItem() != null) {
    			seleccionados = 1;
    		}
    		controlador.getLabelSeleccionados().setText(String.valueOf(seleccionados));
    		// The total is the size of the table's item list, not of listaSocios, so it reflects
    		// what is actually on display.
    		controlador.getLabelTotal().setText(String.valueOf(controlador.getTablaSocios().getItems().size()));
    	}
    }

	/**
	 * Marca la fila seleccionada en la tabla
	 * 
	 */
	private void seleccionarRegistro(String seleccionado) {
		// Matches the row whose partner id, as text, equals the given value; an empty value skips
		// the search.
		if(!MetodosComunes.esVacio(seleccionado)){
			for(ItemTablaSocios item : controlador.getTablaSocios().getItems()){
				if(String.valueOf(item.getSocio().getIdSocio()).equals(seleccionado)){
					controlador.getTablaSocios().getSelectionModel().select(item);
					// Scrolls only when there is more than one row; the early return means the
					// totals are updated only when no row matched.
					if(controlador.getTablaSocios().getItems().size()>1){
						controlador.getTablaSocios().scrollTo(controlador.getTablaSocios().getItems().indexOf(item));
					}
					return;
				}
				
			}
		}
		actualizarTotales();
	}


	/**
	 * Inicializar el gestor pantallas.
	 */
	private void inicializarComponentesPantalla() {
		// The generic screen manager builds the components for the key "PANTALLALISTASOCIOS" from
		// the module and platform databases and returns their settings per component; the result
		// is cast to HashMap.
		hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(this,
				panelListaSocios, "PANTALLALISTASOCIOS", ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA } );//$NON-NLS-1$		
		// Must follow the initialisation above, because cargarPanel passes hComponentes to the
		// manager.
		cargarPanel();

	}

	
	/**
	 * Cargar panel.
	 */
	private void cargarPanel() {
		// The keys "CabeceraDeclaracion" and "Declarante" are the names under which the generic
		// loader looks up the objects used to fill the components.
		HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion); //$NON-NLS-1$
		objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante()); //$NON-NLS-1$
		gestorPantallasNegocio.cargarPantalla(panelListaSocios, objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
	}
	

	/**
	 * * Cuando cualquier componente pierde el focus
	 * 
	 * @param componente
	 */

	public void lostFocus(Node componente) {

	}

	
	/**
	 * Gets the panel.
	 * 
	 * @return el panel
	 */
	public Pane getPanel() {
		return panelListaSocios;
	}

	
	/**
	 * Metodo que limpiará la pantalla.
	 */
	public void limpiarPantalla() {
		// Delegates clearing of the panel's components to the generic screen manager.
		gestorPantallasNegocio.limpiarPantalla(panelListaSocios);
	}

	/**
	 * Get the respuesta.
	 * 
	 * @return Object
	 */
	public Object getRespuesta() {

		// Always answers false, whatever happened on the screen.
		return false;
	}

	/**
	 * Set the parametros.
	 * 
	 * @param parametros
	 */
	public void setParametros(Object... parametros) {
		// The first parameter is the header and the second the declaration; missing trailing
		// parameters leave the current values, and a parameter of the wrong type makes Class.cast
		// throw ClassCastException.
		if (parametros.length > 0) {
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		}

		if (parametros.length > 1) {
			declaracion = DeclaracionModelo.class.cast(parametros[1]);
		}

	}

	
	/**
	 * Gets the declaracion.
	 * 
	 * @return the declaracion
	 */
	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	
	/**
	 * Sets the declaracion.
	 * 
	 * @param declaracion
	 *            the declaracion to set
	 */
	public void setDeclaracion(DeclaracionModelo declaracion) {
		this.declaracion = declaracion;
	}

	/**
	 * Carga el panel principal de la pantalla.
	 */
	public void cargarPanelPrincipal() {

		try {

			// The language is set before loading so later lookups and descriptions use the current
			// locale.
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			// The layout is loaded with the module's message bundle in the current locale, so the
			// texts in the FXML come from it.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource(
					"PantallaListaSocios.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", //$NON-NLS-1$ //$NON-NLS-2$
					LocaleAplicacion.getLocale()));

			// The root element of the FXML must be an AnchorPane or this cast fails.
			panelListaSocios = (AnchorPane) fxmlLoader.load();

			controlador = (PantallaListaSociosControlador) fxmlLoader.getController();            
            
            // Combines the library's bundle with the module's, for all messages looked up through
            // mensajes.
            mensajes = new MensajesResourceBundle(
					"net.ralrarel.bila.n4li.recursos.messages", //$NON-NLS-1$
					"net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage()); //$NON-NLS-1$

			// Progress event bound to this panel; the show and hide loading calls all use it.
			eventoCar = new EventoProgreso(panelListaSocios);

			inicializarCheckSeleccionarTodos();

		} catch (IOException e) {
			// An IOException is only logged, so panelListaSocios and controlador keep their
			// previous values, which are null on a first call.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

	}

	
	/**
	 * Inicializar el check que realiza la selección de todos los socio.
	 */
	private void inicializarCheckSeleccionarTodos() {
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED,
                new EventHandler<MouseEvent>() {

            public void handle(MouseEvent arg0) {
                accionSeleccionarTodos();

            }
        });

        controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());

        // Listens for clicks on the row check boxes; the listener compares the package name
        // carried by the event so it only reacts to events from this screen.
        GestorCheckItemClic gestorCheckItemCabecera = new GestorCheckItemClic();

        gestorCheckItemCabecera.addListener(new CheckItemClicListener() {

                    public void clicCheck(EventoCheckItemClic evento) {
                    	if(evento.getPaquetePantalla().equals("net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios")){	 //$NON-NLS-1$   	   
		                    // Brings the header check box into line with the rows before the
		                    // counters are refreshed.
		                    procesarCheckSeleccionarTodo(evento.isValorAnterior(),evento.isValorActual());
		                    actualizarTotales();
                    	}

                    }
                });

        // The header check box starts unticked on every load of the panel.
        controlador.getCheckSeleccionarTodos().setSelected(false);

	}

	/**
	 * Procesar el cambio de estado del check seleccionado.
	 * 
	 * @param valorAnterior
	 * @param valorActual
	 */
	private void procesarCheckSeleccionarTodo(Boolean valorAnterior, Boolean valorActual){
		// Unless a row went from ticked to unticked, the header is ticked only when every row is
		// ticked. The loop sets it true for each ticked row and stops at the first unticked one
		// with it false. For example, rows [ticked, ticked, unticked] set true, true, then false.
		// A row going from ticked to unticked clears the header directly. With no rows, the header
		// keeps its state.
		if(!valorAnterior || valorActual){
            for(ItemTablaSocios item: listaSocios){
                if(!item.getCheckSeleccionar().isSelected()){
                	controlador.getCheckSeleccionarTodos().setSelected(false);
                    break;
                }
                controlador.getCheckSeleccionarTodos().setSelected(true);
            }
        }else{
        	controlador.getCheckSeleccionarTodos().setSelected(false);
        }
        actualizarTotales();
	}
	
	/**
	 * Obtiene todos los socios de la declaración en segundo plano.
	 */
	public void obtenerItemsLista() {
		// A fresh, empty list of conditions is passed to the task on each load.
		aCondiciones = new ArrayList<CondicionesConsultas>();

		// Shows the loading indicator; cargarTabla hides it once the rows are in place.
		gestorMostrarCargando.muestroCargando(eventoCar);
		// A new list is created here, but the table keeps showing the old one until cargarTabla
		// hands it this list.
		listaSocios   = FXCollections.observableArrayList();
		// The task and its handlers are created on the JavaFX thread, and only the task's work
		// runs on the new thread.
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				// The task receives the target list, the ListasPantallas instance, the operation
				// name and, as arguments, the declaration id and the conditions.
				final CargandoListaTask cargarListaTask = new CargandoListaTask(
						(ObservableList) listaSocios, listaPantallas, CARGAR_LISTA_SOCIOS, new Object[] {
								declaracion.getId(),
								aCondiciones });

				cargarListaTask.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
					@Override
					public void handle(WorkerStateEvent ev) {
						// The task's value is taken as the list of Socio that cargarTabla converts
						// into rows.
						listaSociosLag = (List) cargarListaTask.getValue();
						// Success handlers of a Task run on the JavaFX thread, so cargarTabla may
						// change the table here.
						cargarTabla();
						// The connection pool is cleaned only after a successful load.
						CargaInicial.limpiarPoolConexiones();
					}
				});
				cargarListaTask.setOnFailed(new EventHandler<WorkerStateEvent>() {
					@Override
					public void handle(WorkerStateEvent ev) {
						gestorMostrarCargando.ocultarCargando(eventoCar);
						MetodosComunes.mostrarYgrabarError(ERROR_AL_OBTENER_ITEMS_LISTA);
					}
				});
				Thread thread = new Thread(cargarListaTask);
				// A daemon thread does not keep the application running if the window is closed
				// during the load.
				thread.setDaemon(true);
				thread.start();
			}
		});

	}

	/**
	 * Carga la tabla de socios.
	 */
	@SuppressWarnings("unchecked")
	private void cargarTabla() {
		// Both branches set the same list on the table, so an empty or null result still leaves
		// the table showing an empty list.
		if (listaSociosLag != null && !listaSociosLag.isEmpty()) {
			for(Socio socio : listaSociosLag){
				ItemTablaSocios item = new ItemTablaSocios(socio);
				listaSocios.add(item);
			}
			controlador.getTablaSocios().setItems((ObservableList<ItemTablaSocios>) listaSocios);
		} else {
			controlador.getTablaSocios().setItems((ObservableList<ItemTablaSocios>) listaSocios);
		}
		// Marks the table configuration as changed, so the next consulta writes it to the
		// properties file.
		cambioConfiguracionTabla = true;
		gestorMostrarCargando.ocultarCargando(eventoCar);
		actualizarTotales();

	}


	/**
	 * Configurar barra titulo.
	 */
	public void configurarBarraTitulo() {
		// The title comes from the module's messages; the boolean flags passed to the title-bar
		// event configure which of its buttons are enabled.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.listaSocios.titulo")); //$NON-NLS-1$
    	GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        gestorBotonera.configurarBotonera(
        		new EventoBarraTitulo(new Object(), true, false, false));
	}

	/**
	 * Refrescar pantalla.
	 */
	public void refrescarPantalla() {
		// Clears the highlighted row before reloading. The totals computed right after see the
		// new, still empty listaSocios, and are computed again when the load completes.
		controlador.getTablaSocios().getSelectionModel().clearSelection();
		obtenerItemsLista();
		actualizarTotales();
		inicializarEstadoPantalla();
	}

	/**
	 * Creates a new PantallaListaSocios object.
	 * 
	 * @param cabeceraDeclaracion
	 *            La cabecera de la declaracion
	 * @param declaracion
	 *            La declaracion
	 * @param criteriosFiltro
	 *            Los criterios de filtrado del resultado
	 */
	public PantallaListaSocios(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracion, HashMap<String, String> criteriosFiltro) {	
		// Does not call the no-argument constructor; it sets its fields first and then creates the
		// business interfaces itself.
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.setDeclaracion(declaracion);
		this.criteriosFiltro = criteriosFiltro;
		inicializarInterfaces();
	}
	
	
	
	/**
	 * Creates a new PantallaListaSocios object.
	 * 
	 * @param declaracion
	 *            La declaracion
	 */
	public PantallaListaSocios(DeclaracionModelo declaracion) {

		this.setDeclaracion(declaracion);
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		inicializarInterfaces();
	}

	/**
	 * Inicializar las interfaces de acceso a negocio.
	 */
	private void inicializarInterfaces() {

		listaPantallas = new ListasPantallas();

		declaracionYL26036DNegocio = NegocioFactory.getDeclaracionModeloNegocio();
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}
	
	
	/**
	 * Ejecuta la accion indicada
	 * 
	 * @param accion
	 */
	public void ejecutarAction(String accion) {
		// accion must not be null; an unknown action does nothing.
		String modo = "";
		if (accion.equals("NUEVO")) {
			// A new partner opens in "ALTA" mode with an empty Socio. The saved selection is
			// cleared first, and the shared row list is passed so the partner screen can work on
			// it.
			modo = "ALTA";
			vaciarSeleccionado();
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios",
					new Object[] {
							this.cabeceraDeclaracion,
							this.declaracion,
							new Socio(),
							modo,
							listaSocios
							});

		} else if (accion.equals("ABRIR")) { //$NON-NLS-1$
			abrirRegistroSocio();
 
		} else if (accion.equals("ELIMINAR")) { //$NON-NLS-1$
			eliminarSocio();

		} else if (accion.equals("VOLVER")) {
				// Returns to the summary screen, passing only the header and the declaration.
				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[] {
						this.cabeceraDeclaracion,
						this.declaracion
					});
		} else if (accion.equals("CONSULTAR")) { //$NON-NLS-1$
			consulta();
		}	
	}


	private void abrirRegistroSocio() {
		// Ticked rows take precedence. Exactly one ticked row opens in "MODIFICACION" mode after
		// its id is saved under "seleccionadoTablaSocio036" in the user configuration file, and
		// several ticked rows bring up a warning to choose only one. With no ticked row, the
		// highlighted row is used the same way, and with neither a warning asks for a selection.
		String modo = "MODIFICACION";
		List<ItemTablaSocios> itemSeleccionados = obtenerItemsSociosSeleccionados();
		if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
			if (itemSeleccionados.size() == 1) {
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaSocio036",String.valueOf(itemSeleccionados.get(0).getSocio().getIdSocio()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios",
						new Object[] {
								this.cabeceraDeclaracion,
								this.declaracion,
								itemSeleccionados.get(0).getSocio(),
								modo,
								listaSocios
								});

			} else {
				mostrarDialogoSeleccionUnRegistro();
			}
		} else {

			if (controlador.getTablaSocios().getSelectionModel().getSelectedItem() != null) {
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaSocio036",String.valueOf(controlador.getTablaSocios().getSelectionModel().getSelectedItem().getSocio().getIdSocio()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios",
						new Object[] {
								this.cabeceraDeclaracion,
								this.declaracion,
								controlador.getTablaSocios().getSelectionModel().getSelectedItem().getSocio(),
								modo,
								listaSocios
									});

			} else {
				mostrarSeleccionarDialogo();
			}
		}
		
	}


	private void eliminarSocio() {
		// Ticked rows are deleted if there are any; otherwise the highlighted row is added to the
		// empty list returned here and deleted alone. The header check box is cleared in every
		// path.
		List<ItemTablaSocios> itemSeleccionados = obtenerItemsSociosSeleccionados();
		if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
			vaciarSeleccionado();
			mostrarDialogoEliminarSocios(itemSeleccionados);	
        } else {
            if (controlador.getTablaSocios().getSelectionModel().getSelectedItem() != null) {
            	MetodosComunesTablas.setSeleccionado("seleccionadoTablaSocio036",String.valueOf(controlador.getTablaSocios().getSelectionModel().getSelectedItem().getSocio().getIdSocio()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
            	vaciarSeleccionado();	
            	itemSeleccionados.add(controlador.getTablaSocios().getSelectionModel().getSelectedItem());
            	mostrarDialogoEliminarSocios(itemSeleccionados);
            } else {
            	mostrarSeleccionarDialogo();
            }
		}
		controlador.getCheckSeleccionarTodos().setSelected(false);
	}


	private void mostrarDialogoEliminarSocios(
			final List<ItemTablaSocios> listaSeleccionados) {
		String mensajeDialogoEliminar = "";
		// The confirmation text depends on the count: one text for a single partner, another for
		// several.
		if (listaSeleccionados.size() == 1) {
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaListaSocios.eliminarUnRegistro") ;
		} else if (listaSeleccionados.size() > 1) {
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaListaSocios.eliminarVariosRegistros") ;
		}
		// Deletion starts only when the confirmation dialog returns true.
		if ((Boolean) CargaInicial.mostrarPopUp(
				"net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar", new Object[] {
						mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"),
						mensajeDialogoEliminar, panelListaSocios })) {

			// The loading indicator stays visible until the deletion task ends.
			gestorMostrarCargando.muestroCargando(eventoCar);
			Task<Integer> procesoBorrado = new Task<Integer>() {
				@Override
				protected Integer call() throws Exception {
					// Deletion of the chosen partners through ListasPantallas runs on the
					// background thread, with the declaration id and the declaration itself.
					listaPantallas.eliminarListaSocios(listaSeleccionados,
							declaracion.getId(),declaracion);

					// The task's result is not read anywhere; completion is detected through the
					// running property.
					return 1;
				}
			};
			// The running property turns false when the task ends, whether it succeeds, fails or
			// is cancelled, and Task updates it on the JavaFX thread, so the cleanup can touch the
			// table.
			procesoBorrado.runningProperty().addListener(new ChangeListener<Boolean>() {
				@Override
				public void changed(ObservableValue<? extends Boolean> ov,Boolean wasRunning, Boolean isRunning) {
					if (!isRunning) {
						if (procesoBorrado.getState() == Worker.State.SUCCEEDED) {
							accionFinTareaEliminarSocios(listaSeleccionados);
						} else {
							gestorMostrarCargando.ocultarCargando(eventoCar);
							MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(procesoBorrado.getException()));
						}
					}
				}
			});
			Thread th = new Thread((Runnable) procesoBorrado);
			th.setDaemon(true);
			th.start();

		}
	}

	
	/**
	 * Metodo a ejecutar al finalizar la tarea en segundo plano.
	 * 
	 * @param listaSeleccionados 
	 */
	protected void accionFinTareaEliminarSocios(
			List<ItemTablaSocios> listaSeleccionados) {
		// The deleted items are removed from listaSocios, which is the table's item list, so the
		// rows disappear without a reload.
		listaSocios.removeAll(listaSeleccionados);
		actualizarTotales();
        vaciarSeleccionado();
        controlador.getTablaSocios().getSelectionModel().clearSelection();
        gestorMostrarCargando.ocultarCargando(eventoCar);
		
	}

	/**
	 * Obtener los SocioItemLista seleccionados en la tabla Socios.
	 * 
	 * @return
	 */
	private List<ItemTablaSocios> obtenerItemsSociosSeleccionados() {
		// Always returns a new list, possibly empty and never null; listaSocios must already
		// exist.
		List<ItemTablaSocios> aListaSociosSeleccionados = new ArrayList<ItemTablaSocios>(); 
		for (ItemTablaSocios item : listaSocios) {
        	if (item.getCheckSeleccionar().isSelected()) {
        		aListaSociosSeleccionados.add(item);
        	}
        }
		return aListaSociosSeleccionados;
	}
	
	/**
	 * Muestra el aviso de que hay que seleccionar un registro.
	 * 
	 * @return la respuesta del aviso
	 */
	private boolean mostrarSeleccionarDialogo() {
		// Warning popup with title, message and owner panel; its answer is cast to Boolean.
		return (Boolean) CargaInicial
				.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
						new Object[] { mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),
								mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarMensaje"),
								panelListaSocios });
		
	}

	/**
	 * Muestra el aviso de que hay que seleccionar un solo registro.
	 * 
	 * @return la respuesta del aviso
	 */
	private boolean mostrarDialogoSeleccionUnRegistro() {
		return (Boolean) CargaInicial.mostrarPopUp(
				"net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] {mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccionarUnRegistroVentana"),
						mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccioneUnRegistroMensaje"),
						panelListaSocios });
	}
	
    /**
     * Vacia el registro seleccionado guardado en la configuracion del usuario.
     */
    public void vaciarSeleccionado() {

    	// Writes an empty value under the key "seleccionadoTablaSocio036" in the user
    	// configuration file.
    	MetodosComunesTablas.setSeleccionado("seleccionadoTablaSocio036", "", //$NON-NLS-1$
                CargaInicial.getFicheroConfigUsuario().getAbsolutePath());

    } 


	/**
	 * Consulta.
	 */
	public void consulta() {

		// Saves the current table layout to the module's configuration file under this class's
		// simple name, passing the change flag set by cargarTabla.
		MetodosComunesTablas.grabarConfiguracionTablaAProperties(controlador.getTablaSocios(),
				cambioConfiguracionTabla,
				ConstantesModelo.getPathFicheroConfiguracion(),
				nombrePantalla);

		// Guarantees a non-null filter map for the dialog.
		if (this.criteriosFiltro == null) {
			this.criteriosFiltro = new HashMap<String, String>();
		}
		// The rows are reloaded only when the dialog answers true.
		respuestaDialogo = (Boolean) CargaInicial
				.mostrarPopUp(
						"net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades", //$NON-NLS-1$
						new Object[] {
								mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"),
								panelListaSocios, this.cabeceraDeclaracion,  this.declaracion, this.criteriosFiltro });

		if (respuestaDialogo) {
			obtenerItemsLista();
		}

	}


	/**
	 * Gets the cabecera declaracion.
	 *
	 * @return the cabeceraDeclaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}


	/**
	 * Sets the cabecera declaracion.
	 *
	 * @param cabeceraDeclaracion the cabeceraDeclaracion to set
	 */
	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {
		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}


	public boolean grabar() {
		// Empties the shared error list before saving; grabarDeclaracion always returns true, so
		// grabar always returns true.
		ListaErrores.vaciarLista();
		if(grabarDeclaracion()){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Always reports success without doing any work.
	 */
	public boolean grabarDeclaracion() {
			
		return true;
	}

}
