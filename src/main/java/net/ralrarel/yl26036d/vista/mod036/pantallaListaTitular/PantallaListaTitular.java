/*
 * Builds and runs a JavaFX screen that lists the titulares of one declaration, lets the user tick
 * rows, and opens, deletes or filters them. cargarPanelPrincipal must run first: it loads the FXML
 * and sets controlador, panelListaTitular, mensajes and eventoCar, which every other method uses.
 * inicializarPantalla then sets up the columns, starts a background load that fills listaTitular,
 * and registers and fills the form components through gestorPantallasNegocio. listaTitular is the
 * shared state behind the table, the counters, the header check, row selection and saving. grabar
 * copies the form into TitularesReales, attaches the list, validates it and persists it.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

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
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.MetodosComunesTablas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaTitular;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;

/**
 * Implements the Pantalla hooks (panel, parameters, cleaning, answer, save) for the titular list;
 * all table and form state lives in the fields below.
 */
public class PantallaListaTitular extends Pantalla
{
	/**
	 * Load key handed to CargandoListaTask with listaPantallas; the task's argument array carries
	 * the declaration id and aCondiciones.
	 */
	private static final String CARGAR_LISTA_TITULAR = "cargarListaTitular";
	/**
	 * Message shown when the background load of the list fails.
	 */
	private static final String ERROR_AL_OBTENER_ITEMS_LISTA = "error al obtenerItemsLista";
	private DeclaracionModelo declaracion;
	private AnchorPane panelListaTitular;
	private String paqueteOrigen;
	private MensajesResourceBundle mensajes;
	private PantallaListaTitularControlador controlador;
	private EventoProgreso eventoCar;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private TitularesReales titularesReales;
	private boolean errorCargaTitulares;
	
	/**
	 * Component registry returned by gestorPantallasNegocio.inicializarPantalla; the same map goes
	 * to cargarPantalla and to volcarFormulario, so the form must be initialised before saving.
	 */
	private Map<String, HashMap<String, String>> hComponentes = null;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Filter criteria handed to the consultation popup; consulta replaces null with an empty map
	 * before using it.
	 */
	private HashMap<String, String> criteriosFiltro; 
	
	/**
	 * Conditions sent to the load task; obtenerItemsLista replaces this with a new empty list
	 * before every load, and nothing in this class adds to it.
	 */
	private List<CondicionesConsultas> aCondiciones = null;
	private IDeclaracionModeloNegocio declaracionYL26036DNegocio;
	private GestorProgreso gestorMostrarCargando = new GestorProgreso(); // Componente que contiene los métodos
																			// necesarios para que aparezca el cursor de
																			// cargando
	
	private ListasPantallas listaPantallas;
	
	/**
	 * Set to true once the table has been filled; consulta passes it when saving the column
	 * configuration.
	 */
	private boolean cambioConfiguracionTabla;
	/**
	 * Answer of the consultation popup; when true the list is reloaded.
	 */
	private boolean respuestaDialogo;

	/**
	 * Simple class name, taken after the last dot of the qualified name (here
	 * "PantallaListaTitular"); used as the key for the saved column configuration.
	 */
	private String nombrePantalla = this.getClass().getName()
			.substring(this.getClass().getName().lastIndexOf(".") + 1, this.getClass().getName().length());
	
	/**
	 * Backing list of the table: obtenerItemsLista creates it as an ObservableList, cargarTabla
	 * fills it and sets it as the table items, and it is also handed to PantallaTitular and to
	 * saving.
	 */
	private List<ItemTablaTitular> listaTitular;
	/**
	 * Raw result of the load task, turned into table items by cargarTabla.
	 */
	private List<Titular> listaTitularLag;
	
	/**
	 * Resolves the business services and listaPantallas that loading, deleting and saving rely on.
	 */
	public PantallaListaTitular()
	{
		inicializarInterfaces();
	}
	
	/**
	 * Chains to the no-argument constructor so the services exist before the header and
	 * declaration are stored.
	 */
	public PantallaListaTitular(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo)
	{
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}
	
	/**
	 * Requires cargarPanelPrincipal to have run. The table is cleared, its columns are configured,
	 * the load is started and the form components are loaded; the load is asynchronous, so rows
	 * appear later. On SecurityException the error is shown and null is returned instead of the
	 * panel.
	 */
	public Pane inicializarPantalla()
	{
		try
		{
			// Clears the old rows so they don't stay visible while the asynchronous reload runs.
			controlador.getTablaTitular().getItems().clear();
			configurarTablaTitular();
			// Returns at once; the table is filled later, on the FX thread, when the task
			// succeeds.
			obtenerItemsLista();
			inicializarComponentesPantalla();
			// The language is stored in the declaration before it is used for the period
			// description below.
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			controlador.getTextoPeriodo().setText(
					MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			return panelListaTitular;
		}
		catch (SecurityException e)
		{
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}
	
	/**
	 * Empty hook, called at the end of refrescarPantalla.
	 */
	private void inicializarEstadoPantalla()
	{
	}
	
	/**
	 * Método para indicar que columnas tienen que mostrarse en la tabla
	 */
	private void configurarTablaTitular()
	{
		// Celda Seleccionar
		controlador.getColumnaSeleccionar().setCellValueFactory(new PropertyValueFactory<>("checkSeleccionar"));
		// Celda NIF
		controlador.getColumnaNIF().setCellValueFactory(new PropertyValueFactory<>("nif"));
		// Celda Nombre / Razón Social
		controlador.getColumnaRazonSocial().setCellValueFactory(new PropertyValueFactory<>("nombreRazonSocial"));
		// Celda Código País
		controlador.getColumnaCodPais().setCellValueFactory(new PropertyValueFactory<>("codPais"));
		// Celda Cuota participación
		controlador.getColumnaParticipacion().setCellValueFactory(new PropertyValueFactory<>("cuotaParticipacion"));
		// Replaces the PropertyValueFactory set just above for the participation column: each cell
		// shows the share formatted by formatearImporteSalida with ConstantesLib.VALOR_DOS as its
		// second argument.
		final Callback<TableColumn.CellDataFeatures<ItemTablaTitular, String>, ObservableValue<String>> callBack = new Callback<TableColumn.CellDataFeatures<ItemTablaTitular, String>, ObservableValue<String>>()
		{
			@Override
			public ObservableValue<String> call(TableColumn.CellDataFeatures<ItemTablaTitular, String> celda)
			{
				return new SimpleStringProperty(MetodosComunes.formatearImporteSalida(
						celda.getValue().getCuotaParticipacion().toString(), ConstantesLib.VALOR_DOS));
			}
		};
		controlador.getColumnaParticipacion().setCellValueFactory(callBack);
		// Cell values are now strings, and a plain string comparison would sort "10" before "9",
		// so ordering is delegated to ordenarNumeros.
		controlador.getColumnaParticipacion().setComparator(new Comparator<String>()
		{
			@Override
			public int compare(String numero1, String numero2)
			{
				return MetodosComunesTablas.ordenarNumeros(numero1, numero2);
			}
				});
		// Alineo el contenido de las celdas
		MetodosComunes.alinearCampoTabla(controlador.getColumnaSeleccionar(), "-fx-alignment: CENTER;");
		// Configuro el checkbox para añadir el filtro que controla teclas y clics del
		// ratón
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>()
		{
			@Override
			public void handle(MouseEvent evento)
			{
				accionSeleccionarTodos();
			}
		});
		// Places the header check as the graphic of the selection column and starts it unticked.
		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
		controlador.getCheckSeleccionarTodos().setSelected(false);
		MetodosComunes.alinearCampoTabla(controlador.getColumnaNIF(), "-fx-alignment: CENTER-LEFT;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaRazonSocial(), "-fx-alignment: CENTER-LEFT;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaCodPais(), "-fx-alignment: CENTER;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaParticipacion(), "-fx-alignment: CENTER;");
		}

	/**
	 * Marca o desmarca todos los elementos de la tabla según el check de cabecera
	 */
	private void accionSeleccionarTodos()
	{
		// Cojo todos los items de la lista para poder
		// hacer índices de cada elemento de la lista
		ObservableList<ItemTablaTitular> listaLag =  FXCollections.observableArrayList();
		// Copies the rows first, because listaTitular is cleared next and then refilled from this
		// copy.
		for (ItemTablaTitular item : listaTitular)
		{
			listaLag.add(item);
		}
		// The list is emptied and refilled with the same items, and the table is then refreshed,
		// so every check cell is redrawn with its new state.
		listaTitular.clear();
		// An unticked header unticks every row; a ticked header (else branch) ticks every row.
		if (!controlador.getCheckSeleccionarTodos().isSelected())
		{
			for (ItemTablaTitular item : listaLag)
			{
				item.getCheckSeleccionar().setSelected(false);
			}
			for (ItemTablaTitular item : listaLag)
			{
				listaTitular.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaTitular());
		}
		else
		{
			for (ItemTablaTitular item : listaLag)
			{
				item.getCheckSeleccionar().setSelected(true);
			}
			for (ItemTablaTitular item : listaLag)
			{
				listaTitular.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaTitular());
		}
		actualizarTotales();
	}

	/*
	 * Actualizar los labels con el total de elementos en la tabla y el total de
	 * elementos seleccionados
	 */
	public void actualizarTotales()
	{
		int seleccionados = 0;
		if (listaTitular != null) {
			for (ItemTablaTitular item : listaTitular)
			{
				if (item.getCheckSeleccionar().isSelected())
				{
					seleccionados +=1;
				}
			}
			if (seleccionados == 0) {
				// compruebo si es un registro clicado
				if (controlador.getTablaTitular().getSelectionModel().getSelectedItem() != null) {
					seleccionados = 1;
				}
			}
			controlador.getLabelSeleccionados().setText(String.valueOf((seleccionados)));
			// The total comes from the table's own items, which after cargarTabla are the same
			// list as listaTitular.
			controlador.getLabelTotal().setText(String.valueOf(controlador.getTablaTitular().getItems().size()));
		}
	}

	/**
	 * Si existe un titular seleccionado en la tabla después de refrescar los datos lo
	 * seleccionamos de nuevo. Si no existe el titular en la tabla entonces no se
	 * selecciona ninguno.
	 *
	 * @param seleccionado
	 */
	private void seleccionarRegistro(String seleccionado)
	{
		if (!MetodosComunes.esVacio(seleccionado))
		{
			for (ItemTablaTitular item : controlador.getTablaTitular().getItems())
			{
				if (String.valueOf(item.getTitular().getIdTitular()).equals(seleccionado))
				{
					controlador.getTablaTitular().getSelectionModel().select(item);
					if (controlador.getTablaTitular().getItems().size() > 1)
					{
						controlador.getTablaTitular().scrollTo(controlador.getTablaTitular().getItems().indexOf(item));
					}
					return;
				}
			}
		}
		// hago el update de los datos seleccionados
		actualizarTotales();
	}
	
	private void inicializarComponentesPantalla()
	{
		// Vuelvo a declarar el hMapComponentes para que vuelva a cargar todos los componentes en cada arranque de pantalla
		hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(
						this, panelListaTitular, "PANTALLALISTATITULAR", ConstantesModelo.BD_MODELO_YL036D,
						new String[] { ConstantesLib.BD_PLATAFORMA });
		cargarPanel();
	}
	
	/**
	 * Gathers the objects that cargarPantalla binds to the form, keyed by name: the header, the
	 * declarant and the TitularesReales loaded by the header id. If cargar throws, the instance
	 * created just before it stays, carrying the declaration id. If cargar returns null, a new
	 * empty one is used, so cargarPantalla never receives null.
	 */
	private void cargarPanel()
	{
		HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		// Leo los datos desde la BD
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		errorCargaTitulares = false;
		try
		{
			this.titularesReales = new TitularesReales();
			this.titularesReales.setId(declaracion.getId());
			this.titularesReales = (TitularesReales) declaracionYL26036DNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		}
		catch (PersistenceException e)
		{
			// The error is shown and recorded, and saving is refused.
			errorCargaTitulares = true;
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		if (this.titularesReales == null)
			{
				this.titularesReales = new TitularesReales();
			}
		objetosDeclaracion.put("TitularesReales", this.titularesReales);
		// Uses the same component map that was built in inicializarComponentesPantalla.
		gestorPantallasNegocio.cargarPantalla(panelListaTitular, objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
	}
	
	
	@Override
	public void lostFocus(Node componente)
	{
		// TODO Lo dejo sin implementar de momento
		
	}

	@Override
	public Pane getPanel()
	{
		return this.panelListaTitular;
	}

	@Override
	public void limpiarPantalla()
	{
		gestorPantallasNegocio.limpiarPantalla(panelListaTitular);

	}

	/**
	 * Always answers false.
	 */
	@Override
	public Object getRespuesta()
	{
		return false;
	}

	/**
	 * Parameters are positional: index 0 is the header and index 1 the declaration; extra ones are
	 * ignored. Class.cast lets null through and throws ClassCastException for a value of the wrong
	 * type.
	 */
	@Override
	public void setParametros(Object... parametros)
	{
		if (parametros.length > 0)
        {
        	cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
        }
		if (parametros.length > 1)
        {
        	declaracion = DeclaracionModelo.class.cast(parametros[1]);
        }
	}
	
	/**
	 * @return the declaracion
	 */
	public DeclaracionModelo getDeclaracion()
	{
		return declaracion;
	}

	/**
	 * @param declaracion the declaracion to set
	 */
	public void setDeclaracion(DeclaracionModelo declaracion)
	{
		this.declaracion = declaracion;
	}

	/**
	 * Must run before inicializarPantalla, since it creates the panel, controller, messages and
	 * progress event. declaracion must already be set, because its language is stored first. The
	 * FXML is loaded with the module bundle for the current locale; an IOException is only logged,
	 * leaving those fields unset.
	 */
	@Override
	public void cargarPanelPrincipal()
	{
		try
		{
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaListaTitular.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale())); // #Idioma
			panelListaTitular = (AnchorPane) fxmlLoader.load();
			controlador = fxmlLoader.getController();
			// Messages are looked up in both the library bundle and the module bundle, in the
			// current language.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
			// Progress event tied to this panel; muestroCargando and ocultarCargando use it to
			// show and hide the loading cursor.
			eventoCar = new EventoProgreso(panelListaTitular);
			// Configuro el checkbox para añadir el filtro que controla teclas y clics del ratón
			inicializarCheckSeleccionarTodos();
			// Configuración de eventos sobre el panel
			anadirControlEventos();
			anadirHandlers();
		}
		catch (IOException e)
		{
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}
	
	/**
	 * Wires the header check and listens for the custom check-item event. Events are accepted only
	 * when their paquetePantalla equals this class's qualified name, so clicks from other screens
	 * are ignored. Each accepted event recomputes the header state and the totals.
	 */
	private void inicializarCheckSeleccionarTodos() {
    	// Configuro el checkbox para añadir el filtro que controla teclas y clics del ratón
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>()
		{
			@Override
			public void handle(MouseEvent evento)
			{
				accionSeleccionarTodos();
			}
		});
		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
		// Obtenemos la instancia de la clase que permite lanzar el evento que personalizamos
		GestorCheckItemClic gestorCheckItemCabecera = new GestorCheckItemClic();
		// Añadimos el listener al elemento que lanza el evento
		gestorCheckItemCabecera.addListener(new CheckItemClicListener()
		{
			@Override
			public void clicCheck(EventoCheckItemClic evento)
			{
				if (evento.getPaquetePantalla().equals("net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular"))
				{
					procesarCheckSeleccionarTodo(evento.isValorAnterior(), evento.isValorActual());
					actualizarTotales();
				}
			}
		});
		controlador.getCheckSeleccionarTodos().setSelected(false);
	}
	
	private void anadirControlEventos()
	{
	}
	
	/**
	 * When the previous value was false or the current one is true, the rows are scanned: each
	 * ticked row sets the header true, and the first unticked one sets it false and stops the
	 * loop. For example, with rows ticked, unticked, ticked, the header ends false. An empty list
	 * leaves the header unchanged. Otherwise (a row went from ticked to unticked) the header is
	 * unticked.
	 */
	private void procesarCheckSeleccionarTodo(Boolean valorAnterior, Boolean valorActual)
	{
		if (valorAnterior == false || valorActual == true){
			for (ItemTablaTitular item : listaTitular)
			{
				if (!item.getCheckSeleccionar().isSelected())
				{
					controlador.getCheckSeleccionarTodos().setSelected(false);
					break;
				}
				else
				{
					controlador.getCheckSeleccionarTodos().setSelected(true);
				}
			}
		} else {
			controlador.getCheckSeleccionarTodos().setSelected(false);
		}
		actualizarTotales();
	}
	
	/**
	 * Resets the conditions and the backing list, shows the loading cursor, then creates and
	 * starts the task from a runLater on the FX thread. On success the result is turned into rows
	 * by cargarTabla and the connection pool is cleared. On failure an error message is shown.
	 */
	public void obtenerItemsLista()
	{
		aCondiciones = new ArrayList<CondicionesConsultas>();
		gestorMostrarCargando.muestroCargando(eventoCar);
		listaTitular = FXCollections.observableArrayList();
			
		Platform.runLater(new Runnable(){
			
			public void run() 
			{
				// The double cast through Object passes the ItemTablaTitular list as a list of
				// Titular; generics are erased, so nothing checks this at runtime. It is the same
				// object that cargarTabla later fills.
				CargandoListaTask<Titular> cargarListaTask = new CargandoListaTask<Titular>(
					(ObservableList<Titular>)(Object) listaTitular,
					listaPantallas, CARGAR_LISTA_TITULAR,
					 new Object[] { declaracion.getId(), aCondiciones });
							
				cargarListaTask.setOnSucceeded(new EventHandler<WorkerStateEvent>() 
				{
					public void handle(WorkerStateEvent ev) 
					{
						listaTitularLag = (List<Titular>) cargarListaTask.getValue();
						cargarTabla();
						CargaInicial.limpiarPoolConexiones();
					}
				});
						
				cargarListaTask.setOnFailed(new EventHandler<WorkerStateEvent>() 
				{
					public void handle(WorkerStateEvent ev) 
					{
						gestorMostrarCargando.ocultarCargando(eventoCar);
						MetodosComunes.mostrarYgrabarError(ERROR_AL_OBTENER_ITEMS_LISTA);
					}
				});
			
				// Daemon thread, so a running load does not keep the JVM alive at exit.
				Thread thread = new Thread(cargarListaTask);
				thread.setDaemon(true);
				thread.start();
			}
		});
	}
	
	/**
	 * Runs on the FX thread from the success handler. Each Titular is wrapped in an
	 * ItemTablaTitular and appended to listaTitular. Both branches set the same list as the table
	 * items, so an empty or null result shows an empty table. It then marks the table as
	 * configured, hides the loading cursor and recomputes the totals.
	 */
	private void cargarTabla()
	{
		if ((listaTitularLag!= null) && (!listaTitularLag.isEmpty()))
		{
			for (Titular titular : listaTitularLag)
			{
				ItemTablaTitular item = new ItemTablaTitular(titular);
				listaTitular.add(item);
			}
			controlador.getTablaTitular().setItems((ObservableList<ItemTablaTitular>) (Object) listaTitular);
			
		}
		else
		{
			controlador.getTablaTitular().setItems((ObservableList<ItemTablaTitular>) (Object) listaTitular);
		}
		cambioConfiguracionTabla = true;
		// Quito el cargando...tabla llena
		gestorMostrarCargando.ocultarCargando(eventoCar);
		actualizarTotales();
	}
				
	
	/**
	 * Configura el título de la venta y los botones que aparecen en la barra de título
	 */
	public void configurarBarraTitulo()
	{
		// The title text comes from the message code, in the current language.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.listaTitular.titulo")); //#Idioma

		final GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		// Pushes the title-bar button configuration through a new GestorEventoBarraTitulo, with
		// the flags given to EventoBarraTitulo.
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	/**
	 * Carga al entrar en la aplicación y después de todos los eventos que refrescan
	 * la pantalla
	 */
	public void refrescarPantalla()
	{
		// Si estaba algo seleccionado y han borrado el registro nos
		// aseguramos de que no queda nada seleccionado
		controlador.getTablaTitular().getSelectionModel().clearSelection();
		// Estas acciones son de inicialización de la pantalla
		obtenerItemsLista();
		actualizarTotales();
		inicializarEstadoPantalla();
	}
	
	
	/**
	 * Does not chain to this(), so it calls inicializarInterfaces itself after storing the header,
	 * the declaration and the filter criteria.
	 */
	public PantallaListaTitular(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, HashMap<String, String> criteriosFiltroParam)
	{
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.setDeclaracion(declaracionModelo);
		this.criteriosFiltro = criteriosFiltroParam;
		inicializarInterfaces();
	}

	/**
	 * @param declaracion
	 */
	public PantallaListaTitular(DeclaracionModelo declaracion)
	{
		this.setDeclaracion(declaracion);
		this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		inicializarInterfaces();
	}
	
	/**
	 * Creates the list helper and looks up the module and platform business services from their
	 * factories.
	 */
	private void inicializarInterfaces()
	{
		listaPantallas = new ListasPantallas();
		declaracionYL26036DNegocio = NegocioFactory.getDeclaracionModeloNegocio();
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}

	/**
	 * Dispatches a title-bar action by name; an unknown name does nothing. NUEVO clears the
	 * remembered selection and opens PantallaTitular in ALTA mode with an empty Titular and the
	 * shared list.
	 */
	public void ejecutarAction(String accion)
	{
		String modo = "";
		if (accion.equals("NUEVO"))
		{
			modo = "ALTA";
			// Elimino el seleccionado que pudiera existir
			vaciarSeleccionado();
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaTitular.PantallaTitular", new Object[] { this.cabeceraDeclaracion, declaracion, new Titular(), modo, listaTitular });
		}
		else if (accion.equals("ABRIR"))
		{
			abrirRegistroTitular(); 
		}
		else if (accion.equals("ELIMINAR"))
		{
			eliminarTitular();
		}
		else if (accion.equals("VOLVER"))
		{
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[] { this.cabeceraDeclaracion, declaracion });
		}
		else if (accion.equals("CONSULTAR"))
		{
			consulta();
		}
	}

	/**
	 * Ticked rows take priority over the clicked row. Exactly one ticked row: its id is remembered
	 * in the user config file and it opens in MODIFICACION mode. Several ticked rows: a warning
	 * asks for a single one. None ticked: the clicked row is used the same way, or a warning asks
	 * the user to select one.
	 */
	private void abrirRegistroTitular()
	{
		String modo = "MODIFICACION";
		List<ItemTablaTitular> itemSeleccionados = obtenerItemsTitularSeleccionados();
		// Compruebo si hay alguno marcado
		if ((itemSeleccionados != null) && (!itemSeleccionados.isEmpty()))
		{
			if (itemSeleccionados.size() == 1)
			{
				// Grabo en el properties para recordar la selección
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaTitular036",
						String.valueOf(itemSeleccionados.get(0).getTitular().getIdTitular()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
	//TODO si fuera necesario utilizar perfiles habría que controlarlo x perfiles en esta llamada
				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaTitular.PantallaTitular",new Object[] {this.cabeceraDeclaracion, declaracion, itemSeleccionados.get(0).getTitular(), modo, listaTitular });
			}
			else
			{
				mostrarDialogoSeleccionUnRegistro();
			}
		}
		else
		{
			if (controlador.getTablaTitular().getSelectionModel().getSelectedItem() != null)
			{
				// Grabo en el properties para recordar la selección
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaTitular036",
						String.valueOf(controlador.getTablaTitular().getSelectionModel().getSelectedItem().getTitular().getIdTitular()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaTitular.PantallaTitular",new Object[] {this.cabeceraDeclaracion, declaracion, controlador.getTablaTitular().getSelectionModel().getSelectedItem().getTitular(), modo, listaTitular});
			}
			else
			{
				mostrarSeleccionarDialogo();
			}
		}
	}

	/**
	 * Elimino uno o varios registros
	 */
	private void eliminarTitular()
	{
		List<ItemTablaTitular> itemSeleccionados = obtenerItemsTitularSeleccionados();
		if ((itemSeleccionados != null) && (!itemSeleccionados.isEmpty()))
		{
			vaciarSeleccionado();
			mostrarDialogoEliminarTitular(itemSeleccionados);
		}
		else
		if (controlador.getTablaTitular().getSelectionModel().getSelectedItem() != null)
		{
			// Grabo en el properties para recordar la selección
			MetodosComunesTablas.setSeleccionado("seleccionadoTablaTitular036",
					String.valueOf(controlador.getTablaTitular().getSelectionModel().getSelectedItem().getTitular().getIdTitular()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
			vaciarSeleccionado();
			// itemSeleccionados is the empty, non-null list returned above, so the clicked row
			// becomes its only entry.
			itemSeleccionados.add(controlador.getTablaTitular().getSelectionModel().getSelectedItem());
			mostrarDialogoEliminarTitular(itemSeleccionados);
		}
		else
		{
			mostrarSeleccionarDialogo();
		}
		controlador.getCheckSeleccionarTodos().setSelected(false);
	}
	
	
	/**
	 * Para mostrar el mensaje de confirmación y llamar a la eliminación.
	 * @param listaSeleccionados
	 */
	private void mostrarDialogoEliminarTitular(List<ItemTablaTitular> listaSeleccionados)
	{
		String mensajeDialogoEliminar = "";
		if (listaSeleccionados.size() == 1)
		{
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaListaSocios.eliminarUnRegistro"); //#Idioma
		}
		else
		if (listaSeleccionados.size() > 1)
		{
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaListaSocios.eliminarVariosRegistros"); //#Idioma
		}
		boolean resultadoDialogoEliminar = (boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar", 
				new Object[] {mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"), mensajeDialogoEliminar, panelListaTitular}); //#Idioma
		if (resultadoDialogoEliminar)
		{
			gestorMostrarCargando.muestroCargando(eventoCar);
			final Task<Integer> procesoBorrado = new Task<Integer>()
			{
				@Override
				protected Integer call() throws Exception
				{
					listaPantallas.eliminarListaTitular(listaSeleccionados,declaracion.getId(), declaracion);
					return 1;
				}
			};
			procesoBorrado.runningProperty().addListener(new ChangeListener<Boolean>()
			{
				@Override
				public void changed(ObservableValue<? extends Boolean> ov, Boolean wasRunning, Boolean isRunning)
				{
					// isRunning becomes false once the task ends, whatever its outcome; the rows
					// are removed only when it succeeded.
					if (!isRunning)
					{
						if (procesoBorrado.getState() == Worker.State.SUCCEEDED)
						{
							accionFinTareaEliminarTitularesReales(listaSeleccionados);
						}
						else
						{
							gestorMostrarCargando.ocultarCargando(eventoCar);
							MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(procesoBorrado.getException()));
						}
					}
				}
			});
			Thread th = new Thread(procesoBorrado);
			th.setDaemon(true);
			th.start();
		}
	}

	/**
	 * Fin de eliminación de titulares reales
	 *
	 * @param listaSeleccionados
	 */
	protected void accionFinTareaEliminarTitularesReales(List<ItemTablaTitular> listaSeleccionados)
	{
		listaTitular.removeAll(listaSeleccionados);
		// Actualizo los labels
		actualizarTotales();
		vaciarSeleccionado();
		// Deseleccionamos por si acaso
		controlador.getTablaTitular().getSelectionModel().clearSelection();
		// Ocultamos el Cargando
		gestorMostrarCargando.ocultarCargando(eventoCar);
	}

	
	/**
	 * @return los items marcados en la tabla
	 */
	private List<ItemTablaTitular> obtenerItemsTitularSeleccionados()
	{
		List<ItemTablaTitular> aListaTitularesRealesSeleccionados = new ArrayList<>();
		for (ItemTablaTitular item : listaTitular)
		{
			if (item.getCheckSeleccionar().isSelected())
			{
				aListaTitularesRealesSeleccionados.add(item);
			}
		}
		return aListaTitularesRealesSeleccionados;
	}
	
	/**
	 * Aviso escoger un registro haciendo clic sobre él.
	 */
	private boolean mostrarSeleccionarDialogo()
	{
		return (boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", 
				new Object[] {mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),
						mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarMensaje"), panelListaTitular}); //#Idioma
	}
	
	/**
	 * Aviso para seleccionar un único registro.
	 */
	private boolean mostrarDialogoSeleccionUnRegistro()
	{
		return (boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] { mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccionarUnRegistroVentana"),
						mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccioneUnRegistroMensaje"), panelListaTitular }); //#Idioma
	}
	
	
	/**
	 * Stores an empty value under the selection key in the user config file, so no row is
	 * remembered.
	 */
	public void vaciarSeleccionado()
	{
		// Elimino el seleccionado que pudiera existir
		MetodosComunesTablas.setSeleccionado("seleccionadoTablaTitular036", "", CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
	}
	
	/**
	 * Saves the column layout first, so changes survive the popup. The same criteria map is passed
	 * each time; a true answer reloads the list.
	 */
	public void consulta()
	{
		// Antes de abrir la pantalla de consultas grabamos el estado de las columnas
		MetodosComunesTablas.grabarConfiguracionTablaAProperties(controlador.getTablaTitular(), cambioConfiguracionTabla, ConstantesModelo.getPathFicheroConfiguracion(), nombrePantalla);
		if (criteriosFiltro == null)
		{
			criteriosFiltro = new HashMap<String, String>();
		}
		respuestaDialogo = (boolean) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular", 
				new Object[] {mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelListaTitular, 
						cabeceraDeclaracion, declaracion, criteriosFiltro});
		if (respuestaDialogo)
		{
			obtenerItemsLista();
		}
	}
	
	/**
	 * @return the cabeceraDeclaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion()
	{
		return cabeceraDeclaracion;
	}

	/**
	 * @param cabeceraDeclaracion the cabeceraDeclaracion to set
	 */
	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion)
	{
		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}
	
	/**
	 * The shared error list is emptied before each save, so errors from a previous attempt don't
	 * carry over.
	 */
	@Override
	public boolean grabar()
	{
		ListaErrores.vaciarLista();
		if (grabarDeclaracion())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Needs the component map from inicializarPantalla: volcarFormulario copies the panel values
	 * into titularesReales, and then the current rows are attached. Validation errors go to
	 * gestionErrores, whose answer decides whether to save. Returns false when it declines or when
	 * grabar throws PersistenceException, which is logged.
	 */
	public boolean grabarDeclaracion()
	{
		if (errorCargaTitulares) {
			return false;
		}
		long id = declaracion.getId();
		this.titularesReales = TitularesReales.class.cast(declaracionYL26036DNegocio.volcarFormulario(this, panelListaTitular, this.hComponentes, titularesReales));
		this.titularesReales.setListaTitular(listaTitular);
		List<ValidationError> aErrores = declaracionYL26036DNegocio.validarPantalla(this, this.titularesReales, this.declaracion,  mensajes, true);
		if (declaracionYL26036DNegocio.gestionErrores(panelListaTitular, (ArrayList<ValidationError>) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLALISTATITULAR", mensajes, true))
		{
			try
			{
				declaracionYL26036DNegocio.grabar(this, this.titularesReales, id);
				return true;
			}
			catch (PersistenceException e)
			{
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Uses reflection on the controller's public methods: every getter whose name starts with
	 * getCheckSinCambios or getCheckSinObligacion is invoked, and a listener on the returned
	 * CheckBoxBila routes changes to gestionarEvento. Reflection errors are logged and that getter
	 * is skipped.
	 */
	private void anadirHandlers()
	{
		Stream.of(controlador.getClass().getMethods()).forEach(metodo -> {
			try
			{
				if (metodo.getName().startsWith("getCheckSinCambios") ||
					metodo.getName().startsWith("getCheckSinObligacion"))
				{
					CheckBoxBila checkBox = (CheckBoxBila) metodo.invoke(controlador);
					checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> {
						gestionarEvento(checkBox);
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
	 * Keeps the two checks mutually exclusive by identity: ticking one unticks the other, while
	 * unticking one leaves the other as it is.
	 */
	private void gestionarEvento(Node componente)
	{
		// Si se pulsa checkSinCambios, se deselecciona checkSinObligacion
		if (componente == controlador.getCheckSinCambios())
		{
			if (controlador.getCheckSinCambios().isSelected())
			{
				controlador.getCheckSinObligacion().setSelected(false);
			}
		}
		// Si se pulsa checkSinObligacion, se deselecciona checkSinCambios
		else if (componente == controlador.getCheckSinObligacion())
		{
			if (controlador.getCheckSinObligacion().isSelected())
			{
				controlador.getCheckSinCambios().setSelected(false);
			}
		}
	}
}
