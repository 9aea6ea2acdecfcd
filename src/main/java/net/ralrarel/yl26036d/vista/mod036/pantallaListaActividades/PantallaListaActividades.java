/*
 * A JavaFX screen that shows the activities of a declaration in a table with one checkbox per row.
 * It loads the rows on a background task and sends the NUEVO, ABRIR, ELIMINAR, VOLVER and
 * CONSULTAR actions to other screens or to deletion. A constructor first creates the business
 * services. Then cargarPanelPrincipal loads the FXML panel and its controller, and only after that
 * can inicializarPantalla configure the table, start the load and fill the header fields. The
 * shared listaActividades list backs the table. Row and header checks keep the "selected/total"
 * labels up to date. grabar validates the screen and persists declaracionBis.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.application.Platform;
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
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.validacion.ValidacionesActividad;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

public class PantallaListaActividades extends Pantalla {

	/**
	 * Operation key passed to CargandoListaTask together with listaPantallas to name which list
	 * load the task runs.
	 */
	private static final String CARGAR_LISTA_ACTIVIDADES = "cargarListaActividades";
	/**
	 * Message shown and recorded when the background list load fails.
	 */
	private static final String ERROR_AL_OBTENER_ITEMS_LISTA = "error al obtenerItemsLista";
	// Componentes vista
	private DeclaracionModelo declaracion;
	private AnchorPane panelListaActividades;
	private String paqueteOrigen;
	private MensajesResourceBundle mensajes;
	private EventoProgreso eventoCar;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModeloBis declaracionBis;
	private boolean errorCargaBis;

	/**
	 * Component configuration map returned by gestorPantallasNegocio.inicializarPantalla and
	 * handed back unchanged to cargarPantalla.
	 */
	private Map<String, HashMap<String, String>> hComponentes = null;

	private IGestorPantallasNegocio gestorPantallasNegocio;

	/**
	 * FXML controller. It is null until cargarPanelPrincipal has run, so every method that touches
	 * the table, labels or buttons depends on that call happening first.
	 */
	private PantallaListaActividadesControlador controlador;
	private HashMap<String, String> criteriosFiltro;
	private List<CondicionesConsultas> aCondiciones = null;
	private IDeclaracionModeloNegocio declaracionYL26036DNegocio;
	/**
	 * Shows and hides the loading overlay on eventoCar around the list load and the deletion task;
	 * each show has a matching hide in cargarTabla, the failure handlers or
	 * accionFinTareaEliminarOperaciones.
	 */
	private GestorProgreso gestorMostrarCargando = new GestorProgreso();
	private ListasPantallas listaPantallas;
	/**
	 * Items backing the table. cargarTabla sets this same ObservableList instance as the table
	 * items, so removing items here also removes them from the table. obtenerItemsLista replaces
	 * it with a new list on every load.
	 */
	private List<ItemTablaActividades> listaActividades;
	/**
	 * Raw Actividad result of the load task; cargarTabla wraps each entry into an
	 * ItemTablaActividades.
	 */
	private List<Actividad> listaActividadesLag;
	/**
	 * Set to true once a load has filled the table; consulta passes it to
	 * grabarConfiguracionTablaAProperties.
	 */
	private boolean cambioConfiguracionTabla;
	private boolean respuestaDialogo;
	/**
	 * Simple class name, taken as the text after the last dot, e.g. "a.b.PantallaListaActividades"
	 * gives "PantallaListaActividades". consulta uses it as the key under which the table
	 * configuration is saved.
	 */
	private String nombrePantalla = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".") + 1,
			this.getClass().getName().length());

	/**
	 * Builds only the service objects; paqueteOrigen, cabeceraDeclaracion and declaracion stay
	 * null until setParametros, a setter or another constructor fills them.
	 */
	public PantallaListaActividades() {
		inicializarInterfaces();
	}

	public PantallaListaActividades(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion,
			DeclaracionModelo declaracionModelo) {
		// Delegates to the no-argument constructor first, so the services exist before the
		// declaration fields are assigned.
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}

	// /////////////////////////
	// Métodos de inicialización
	// /////////////////////////

	public Pane inicializarPantalla() {
		// Only SecurityException is caught here; in that case the error is shown and recorded and
		// the method returns null instead of the panel.
		try {

			// Clears the rows of the previous load before the table is reconfigured; the new rows
			// arrive in a fresh list later.
			controlador.getTablaActividades().getItems().clear();
			configurarTablaActividades();
			// Returns at once because the load is deferred and runs on its own thread. The rows
			// reach the table only in cargarTabla, after the rest of this method has run.
			obtenerItemsLista();
			controlador.getCheckSeleccionarTodos().setSelected(false);

			// Must run here because it loads declaracionBis, which inicializarEstadoPantalla, the
			// no-exento listener and grabarDeclaracion all read.
			inicializarComponentesPantalla();

			// Fills the activity code and name from the first activity that is flagged as
			// principal and whose ejercicio equals the declaration's. If none matches, both text
			// fields keep their previous contents.
			if (declaracion.getDeclarante().getActividades() != null
					&& declaracion.getDeclarante().getActividades().size() != 0) {
				for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
					if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
							&& declaracion.getDeclarante().getActividades().get(i)
									.getEjercicio() == declaracion.getEjercicio()) {
						controlador.getTextoCodActividad()
								.setText(declaracion.getDeclarante().getActividades().get(i).getEpigrafe());
						if (declaracion.getIdioma().equalsIgnoreCase("EU")) {
							controlador.getTextoActividad()
									.setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
						} else {
							controlador.getTextoActividad()
									.setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
						}
						break;
					}
				}
			}

			// Clears the highlight so that the deferred step below is the only thing that selects
			// a row.
			controlador.getTablaActividades().getSelectionModel().clearSelection();
			// Deferred to a later pass of the FX thread. It restores the row whose id is
			// remembered in the user config file under "seleccionadoTablaActividades036", but it
			// can only match rows already in the table when it runs.
			Platform.runLater(new Runnable() {

				@Override
				public void run() {
					seleccionarRegistro(MetodosComunesTablas.getSeleccionado("seleccionadoTablaActividades036",
							CargaInicial.getFicheroConfigUsuario().getAbsolutePath()));
					actualizarTotales();
					MetodosComunes.refreshTableView(controlador.getTablaActividades());
				}
			});

			// Updates the labels immediately from whatever list is present now; the deferred step
			// and cargarTabla update them again later.
			actualizarTotales();

			// Resets the declaration language to the current locale before it is used for the
			// period description.
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(
					cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

			// The no-exento checkbox is enabled only while
			// ValidacionesDeclarante.isHabilitarNoExento accepts the declaration.
			if (!ValidacionesDeclarante.isHabilitarNoExento(declaracion)) {
				controlador.getCheckNoExento().setDisable(true);
			} else {
				controlador.getCheckNoExento().setDisable(false);
			}

			return panelListaActividades;
		} catch (SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}

	}

	/**
	 * Shows and enables the new, modify and delete buttons only when isPermitirActividades accepts
	 * both declarations, and hides them otherwise. Afterwards delete is re-enabled whenever the
	 * table has rows. Example: not permitted with 3 rows leaves new and modify hidden but delete
	 * visible.
	 */
	private void inicializarEstadoPantalla() {
		if (ValidacionesDeclarante.isPermitirActividades(declaracion, declaracionBis)) {
			controlador.getBotonNuevo().setDisable(false);
			controlador.getBotonNuevo().setVisible(true);
			controlador.getBotonModificar().setDisable(false);
			controlador.getBotonModificar().setVisible(true);
			controlador.getBotonEliminar().setDisable(false);
			controlador.getBotonEliminar().setVisible(true);
		} else {
			controlador.getBotonNuevo().setDisable(true);
			controlador.getBotonNuevo().setVisible(false);
			controlador.getBotonModificar().setDisable(true);
			controlador.getBotonModificar().setVisible(false);
			controlador.getBotonEliminar().setDisable(true);
			controlador.getBotonEliminar().setVisible(false);
		}

		if (controlador.getTablaActividades().getItems().size() > 0) {
			controlador.getBotonEliminar().setDisable(false);
			controlador.getBotonEliminar().setVisible(true);
		}
	}

	/////////////////////////
	/// CONFIGURACIÓN DE LA TABLA DE ACTIVIDADES
	/////////////////////////

	private void configurarTablaActividades() {

		// PropertyValueFactory finds each value by property name on ItemTablaActividades through
		// reflection, so these strings must match that class's getters or property methods. The
		// raw casts bypass the generic types.
		controlador.getColumnaSeleccionar().setCellValueFactory((Callback) new PropertyValueFactory("checkSeleccionar"));
		controlador.getColumnaEpigrafeCodigo().setCellValueFactory((Callback) new PropertyValueFactory("idEpigrafe"));
		controlador.getColumnaDescripcion().setCellValueFactory((Callback) new PropertyValueFactory("descripcionEpigrafe"));
		controlador.getColumnaFechaInicio().setCellValueFactory((Callback) new PropertyValueFactory("fechaInicio"));

		MetodosComunes.alinearCampoTabla(controlador.getColumnaSeleccionar(), "-fx-alignment: CENTER;");

		// /////SELECCIONAR TODOS //////////////
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED,
				new EventHandler<MouseEvent>() {
					@Override
					public void handle(final MouseEvent evento) {
						accionSeleccionarTodos();

					}
				});

		// Ponemos el check en la cabecera
		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
		controlador.getCheckSeleccionarTodos().setSelected(false);

		MetodosComunes.alinearCampoTabla(controlador.getColumnaEpigrafeCodigo(), "-fx-alignment: CENTER;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaDescripcion(), "-fx-alignment: CENTER-LEFT;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaFechaInicio(), "-fx-alignment: CENTER;");

	}
	
	/**
	 * Copies the rows, empties listaActividades, sets every row check to the header's state and
	 * re-adds the rows. Removing and re-adding the rows fires list changes on the table's list,
	 * and refreshTableView also forces the cells to redraw.
	 */
	private void accionSeleccionarTodos() {
		ObservableList<ItemTablaActividades> listaLag = FXCollections.observableArrayList();
		for (ItemTablaActividades item : listaActividades) {
			listaLag.add(item);
		}
		listaActividades.clear();
		// Header unchecked means every row is unchecked; header checked means every row is
		// checked.
		if (!controlador.getCheckSeleccionarTodos().isSelected()) {
			// pongo el isSelected de todos a false
			for (ItemTablaActividades item : listaLag) {
				item.getCheckSeleccionar().setSelected(false);
			}
			for (ItemTablaActividades item : listaLag) {
				listaActividades.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaActividades());
		} else {
			// pongo el isSelected de todos a true
			for (ItemTablaActividades item : listaLag) {
				item.getCheckSeleccionar().setSelected(true);
			}
			for (ItemTablaActividades item : listaLag) {
				listaActividades.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaActividades());
		}
		actualizarTotales();
	}

	/**
	 * Actualiza los textos de campos "Seleccionados" y "de" dependiendo de los
	 * registros seleccionados
	 */
	public void actualizarTotales() {
		// Counts the checked rows. If none is checked but a row is highlighted, it counts 1, which
		// matches how ABRIR and ELIMINAR fall back to the highlighted row. Example: 0 checks plus
		// a highlight gives "1"; 2 checks plus a highlight gives "2".
		int seleccionados = 0;
		// With no list loaded yet, both labels are left unchanged.
		if (listaActividades != null) {
			for (ItemTablaActividades item : listaActividades) {
				if (item.getCheckSeleccionar().isSelected()) {
					seleccionados++;
				}
			}

			if (seleccionados == 0 && controlador.getTablaActividades().getSelectionModel().getSelectedItem() != null) {
				seleccionados = 1;
			}
			controlador.getLabelSeleccionados().setText(String.valueOf(seleccionados));
			// The total is taken from the table's own items, which can still be the previous list
			// until cargarTabla sets the new one.
			controlador.getLabelTotal().setText(String.valueOf(controlador.getTablaActividades().getItems().size()));
		}
	}

	/**
	 * Selecciona el registro que se recibe como parámetro
	 * 
	 * @param seleccionado
	 *            identificador del registro
	 */
	private void seleccionarRegistro(String seleccionado) {
		// Compares the id as a string and selects the first matching row. It scrolls only when
		// there is more than one row, then returns without recomputing the totals. An empty id or
		// no match leads only to the totals update.
		if (!MetodosComunes.esVacio(seleccionado)) {
			for (ItemTablaActividades item : controlador.getTablaActividades().getItems()) {
				if (String.valueOf(item.getActividad().getIdActividad()).equals(seleccionado)) {
					controlador.getTablaActividades().getSelectionModel().select(item);
					if (controlador.getTablaActividades().getItems().size() > 1) {
						controlador.getTablaActividades().scrollTo(controlador.getTablaActividades().getItems().indexOf(item));	
					}
					return;
				}
			}
		}
		actualizarTotales();
	}

	private void inicializarComponentesPantalla() {
		// Registers this screen and its panel with the component manager under
		// "PANTALLALISTAACTIVIDADES" for the model and platform databases. The result is cast to a
		// HashMap.
		hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(this,
				panelListaActividades, "PANTALLALISTAACTIVIDADES", ConstantesModelo.BD_MODELO_YL036D,
				new String[] { ConstantesLib.BD_PLATAFORMA });

		errorCargaBis = false;
		try {
			// Loads the Bis record using the header id for both id arguments. Any exception is
			// shown and recorded and blocks saving, and the null check below replaces a missing
			// record, so declaracionBis is never null after this method.
			declaracionBis = (DeclaracionModeloBis) declaracionYL26036DNegocio
					.cargarDeclaracionBis(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch (Exception e) {
			// Si no se puede cargar, se crea una nueva a continuación
			errorCargaBis = true;
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		if (declaracionBis == null) {
			declaracionBis = new DeclaracionModeloBis();
		}

		// Objetos de la declaración con los que se carga la pantalla
		HashMap<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		objetosDeclaracion.put("DeclaracionModeloBis", declaracionBis);

		gestorPantallasNegocio.cargarPantalla(panelListaActividades, objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>) hComponentes);

	}

	@Override
	public void lostFocus(Node componente) {

	}

	////////////////// FIN de inicialización de componentes para BIZKAIAFORM ///////////////////////

	/////////////////////////
	/// Métodos de implementación de la interfaz.
	/////////////////////////

	@Override
	public Pane getPanel() {
		return panelListaActividades;
	}

	@Override
	public void limpiarPantalla() {

		gestorPantallasNegocio.limpiarPantalla(panelListaActividades);
	}

	@Override
	public Object getRespuesta() {
		// Always answers false.
		return false;
	}

	@Override
	public void setParametros(Object... parametros) {
		// Parameters are positional: 0 is the source package, 1 the header and 2 the declaration.
		// Missing ones leave their fields unchanged, and a value of the wrong type throws
		// ClassCastException from cast.
		if (parametros.length > 0)
			paqueteOrigen = String.class.cast(parametros[0]);
		if (parametros.length > 1)
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		if (parametros.length > 2) {
			declaracion = DeclaracionModelo.class.cast(parametros[2]);

		}
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public void setDeclaracion(DeclaracionModelo declaracion) {
		this.declaracion = declaracion;
	}

	/**
	 * Must be called before inicializarPantalla. It creates the panel, controlador, mensajes and
	 * eventoCar. On IOException it only logs the error, and those fields stay null.
	 */
	public void cargarPanelPrincipal() {

		try {
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			// The FXML file sits next to this class and is loaded with the module's message bundle
			// for the current locale, so its texts are resolved while it loads.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaListaActividades.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
					
			panelListaActividades = (AnchorPane) fxmlLoader.load();
			controlador = fxmlLoader.getController();

			// Messages are looked up in the shared library bundle and in the module bundle for the
			// current language.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
					
			eventoCar = new EventoProgreso(panelListaActividades);
			// The no-exento listener is registered here, before inicializarComponentesPantalla has
			// loaded declaracionBis.
			anadirListenersChecks();
			inicializarCheckSeleccionarTodos();

		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	private void inicializarCheckSeleccionarTodos() {
		// /////SELECCIONAR TODOS //////////////
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED,
				new EventHandler<MouseEvent>() {
					@Override
					public void handle(final MouseEvent evento) {
						accionSeleccionarTodos();

					}
				});

		// Ponemos el check en la cabecera
		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
		// Forwards row checkbox events to the header checkbox. Events are filtered by the screen's
		// fully qualified class name, so row checks from other screens are ignored.
		final GestorCheckItemClic gestorCheckItemCabecera = new GestorCheckItemClic();

		gestorCheckItemCabecera.addListener(new CheckItemClicListener() {

			@Override
			public void clicCheck(EventoCheckItemClic evento) {
				if (evento.getPaquetePantalla()
						.equals("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades")) {
					procesarCheckSeleccionarTodo(evento.isValorAnterior(), evento.isValorActual());
					actualizarTotales();
				}
			}
		});
		controlador.getCheckSeleccionarTodos().setSelected(false);
	}

	/**
	 * Evento que recibe Child (fila) para actualizar botón seleccionar todos en
	 * cabecera de tabla
	 */
	private void procesarCheckSeleccionarTodo(Boolean valorAnterior, Boolean valorActual) {
		// When a row goes from checked to unchecked, the header is cleared. Otherwise the header
		// ends true only if every row is checked: the loop sets it true after each checked row and
		// stops with false at the first unchecked one. Example: [T,T,F] gives false and [T,T]
		// gives true; an empty list leaves the header as it was.
		if (valorAnterior && !valorActual) {
			controlador.getCheckSeleccionarTodos().setSelected(false);
		} else {
			for (ItemTablaActividades item : listaActividades) {
				if (item.getCheckSeleccionar().isSelected() == false) {
					controlador.getCheckSeleccionarTodos().setSelected(false);
					break;
				}
				controlador.getCheckSeleccionarTodos().setSelected(true);
			}

		}

		actualizarTotales();
	}

	/**
	 * Obtiene y carga los items de la lista
	 */
	public void obtenerItemsLista() {
		// A new, empty condition list is passed to the task on every load.
		aCondiciones = new ArrayList<CondicionesConsultas>();

		// Copied into a final local so the anonymous Runnable can capture it.
		final int ejercicioDeclaracion = cabeceraDeclaracion.getIdEjercicio();
		// The overlay is hidden again in cargarTabla when the task succeeds, or in the failure
		// handler.
		gestorMostrarCargando.muestroCargando(eventoCar);
		// The table keeps showing its previous items until cargarTabla swaps in this new list.
		listaActividades = FXCollections.observableArrayList();
		// Runs on the FX thread. The task itself runs on a daemon thread, so the load never blocks
		// the UI and never keeps the JVM alive. Task delivers setOnSucceeded and setOnFailed back
		// on the FX thread.
		Platform.runLater(new Runnable() {

			@Override
			public void run() {
				// The task receives the target list, the list helper, the operation key and its
				// arguments: declaration id, conditions and ejercicio, in that order.
				CargandoListaTask cargarListaTask = new CargandoListaTask((ObservableList) listaActividades, listaPantallas,
						CARGAR_LISTA_ACTIVIDADES,
						new Object[] {declaracion.getId(), aCondiciones, ejercicioDeclaracion });
				cargarListaTask.setOnSucceeded(new EventHandler<WorkerStateEvent>() {

					@Override
					public void handle(WorkerStateEvent evento) {
						// The task's value is cast to the Actividad list before cargarTabla
						// converts it into table items.
						listaActividadesLag = (List<Actividad>) cargarListaTask.getValue();
						cargarTabla();
						// The connection pool is cleared after every successful load.
						CargaInicial.limpiarPoolConexiones();
					}
				});
				cargarListaTask.setOnFailed(new EventHandler<WorkerStateEvent>() {
					@Override
					public void handle(final WorkerStateEvent workerStateEvent) {
						gestorMostrarCargando.ocultarCargando(eventoCar);
						MetodosComunes.mostrarYgrabarError(ERROR_AL_OBTENER_ITEMS_LISTA);
					}
				});

				Thread thread = new Thread(cargarListaTask);
				thread.setDaemon(true);
				thread.start();
			}
		});

	}

	/**
	 * Carga los datos en la tabla
	 */
	private void cargarTabla() {
		// Wraps each loaded Actividad in an ItemTablaActividades and appends it to
		// listaActividades. Both branches install that list as the table items, so an empty or
		// null result shows an empty table.
		if (listaActividadesLag != null && !listaActividadesLag.isEmpty()) {
			for (Actividad actividad : listaActividadesLag) {
				ItemTablaActividades item = new ItemTablaActividades(actividad);
				listaActividades.add(item);
			}
			controlador.getTablaActividades().setItems((ObservableList) (Object) listaActividades);
		} else {
			controlador.getTablaActividades().setItems((ObservableList) (Object) listaActividades);
		}
		// The flag, the overlay, the labels and the button state are all updated only after the
		// rows are in the table, because the delete button depends on the row count.
		cambioConfiguracionTabla = true;
		gestorMostrarCargando.ocultarCargando(eventoCar);
		actualizarTotales();
		inicializarEstadoPantalla();
	}

	@Override
	public void configurarBarraTitulo() {
		// The title comes from the message bundle; the toolbar is configured through an
		// EventoBarraTitulo built with the flags true, false, false.
		super.setTitulo(mensajes.obtenerMensajePorCodigo("PantallaListaActividades.titulo"));

		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	@Override
	public void refrescarPantalla() {
		// Starts a new load. The totals computed here still reflect the previous table items, and
		// cargarTabla recomputes them when the task finishes.
		controlador.getTablaActividades().getSelectionModel().clearSelection();
		obtenerItemsLista();
		actualizarTotales();
	}

	/////////////////////////
	/// Métodos adicionales PantallaDeclarante
	/////////////////////////

	/**
	 * Constructor, segundo argumento entidad DeclaracionModelo.
	 * 
	 * @param cabeceraDeclaracion
	 * @param declaracionModelo
	 */
	public PantallaListaActividades(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {

		// paqueteOrigen stays null with this constructor; the services are created after the
		// declaration fields are set.
		this.setDeclaracion(declaracionModelo);
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		inicializarInterfaces();
	}

	public PantallaListaActividades(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, HashMap<String, String> criteriosFiltroParam) {

		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.setDeclaracion(declaracionModelo);
		// The filter criteria are kept so that consulta can pass them to its popup.
		criteriosFiltro = criteriosFiltroParam;
		inicializarInterfaces();
	}

	/**
	 * Constructor
	 * 
	 * @param declaracion
	 */
	public PantallaListaActividades(DeclaracionModelo declaracion) {
		this.setDeclaracion(declaracion);
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		inicializarInterfaces();
	}

	/**
	 * Inicializa interfaces
	 */
	private void inicializarInterfaces() {
		// Creates the list helper used by the load and delete tasks and the two business services
		// used across the screen.
		listaPantallas = new ListasPantallas();
		declaracionYL26036DNegocio = NegocioFactory.getDeclaracionModeloNegocio();
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}

	/**
	 * Ejecuta el método recibido como parámetro.
	 * 
	 * @param accion
	 *            - método a "llamar".
	 */
	@Override
	public void ejecutarAction(String accion) {
		// An action name outside the five handled here does nothing. For NUEVO, an empty or zero
		// activity code shows a warning. On model "036", a professional epigraph combined with a
		// non-physical NIF shows another warning. Otherwise the new activity flow starts.
		if (accion.equals("NUEVO")) {

			if (MetodosComunes.esVacioOCero(controlador.getTextoCodActividad().getText())) {
				mostrarDialogoFaltaActividadPrincipal();
			} else if ("036".equalsIgnoreCase(declaracion.getModelo()) && 
				ValidacionesActividad.isEpigrafeProfesional(controlador.getTextoCodActividad().getText()) && !ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())) {
				mostrarDialogoEpigrafeProfesional();
			} else {
				// Clears the remembered row so that coming back to the list does not reselect an
				// old one.
				vaciarSeleccionado();
				String epigrafe = controlador.getTextoCodActividad().getText();
				String caso = "";
				Circunstancia circunstancia = new Circunstancia();

				try {
					// Calculates the case from the principal epigraph and an empty Circunstancia.
					// If a PersistenceException occurs, the error is shown and recorded and the
					// action stops.
					caso = (String) declaracionYL26036DNegocio.calcularCasos(declaracion, circunstancia, epigrafe,
							ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, cabeceraDeclaracion.getIdEjercicio());
				} catch (PersistenceException e) {
					e.printStackTrace();
					MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
					return;
				}

				// Routing: a non-physical NIF, not ERAR and either flag opens PantallaOpcionPJ.
				// Otherwise, non-physical and not ERAR, or caso "BLOQUEO", saves a new activity
				// and opens its data screen. Anything else opens PantallaCircunstancias. Example:
				// a physical NIF with caso "BLOQUEO" takes the second branch.
				if (!ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())
						&& !ValidacionesDeclarante.isERAR(declaracion)
						&& (declaracion.isCModCaracterEfectivo() || declaracion.isCModActEcoLocales())) {

					CargaInicial.mostrarPantalla(
							"net.ralrarel.yl26036d.vista.mod036.pantallaOpcionPJ.PantallaOpcionPJ",
							new Object[] { cabeceraDeclaracion, declaracion });

				} else if ((!ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())
						&& !ValidacionesDeclarante.isERAR(declaracion)) || "BLOQUEO".equalsIgnoreCase(caso)) {
					// The new Actividad is tied to the declaration and persisted before the data
					// screen opens with it, an empty Circunstancia and an empty ActividadLugar.
					Actividad actividad = new Actividad();
					actividad.setIdDeclaracion(declaracion.getId());
					try {
						declaracionYL26036DNegocio.grabarActividad(this, actividad, declaracion.getId());
					} catch (PersistenceException e) {
						e.printStackTrace();
						MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
						return;
					}
					CargaInicial.mostrarPantalla(
									"net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad",
							new Object[] { cabeceraDeclaracion, declaracion, actividad,
									new Circunstancia(), new ActividadLugar() });
				} else {
					CargaInicial.mostrarPantalla(
							"net.ralrarel.yl26036d.vista.mod036.pantallaCircunstancias.PantallaCircunstancias",
							new Object[] { cabeceraDeclaracion, declaracion });
				}
			}

		} else if (accion.equals("ABRIR")) {
			abrirRegistroActividad();

		} else if (accion.equals("ELIMINAR")) {
			eliminarActividad();

		} else if (accion.equals("VOLVER")) {
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
					new Object[] { cabeceraDeclaracion, declaracion });
		} else if (accion.equals("CONSULTAR")) {
			consulta();
		}

	}

	/**
	 * Muestra Popup de Aviso de falta de actividad principal
	 */
	private boolean mostrarDialogoFaltaActividadPrincipal() {

		// The popup result arrives as an Object and is unboxed to boolean; callers here ignore it.
		return (boolean) CargaInicial.mostrarPopUp(
				"net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] { mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),
						mensajes.obtenerMensajePorCodigo("PantallaListaActividades.noActividadPrincipal"),
						panelListaActividades });
	}

	/**
	 * Muestra Popup de Aviso por epigrafe profesional
	 */
	private boolean mostrarDialogoEpigrafeProfesional() {

		return (boolean) CargaInicial.mostrarPopUp(
				"net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] { mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),
						mensajes.obtenerMensajePorCodigo("036.error.comun.epigrafeErroneo") + ": " + 
						mensajes.obtenerMensajePorCodigo("comun.pantalla.PopupEpigrafes.errorEpigrafeProfesional"),
						panelListaActividades });
	}

	/**
	 * Ejecuta el método abrir en Pantalla Datos Actividad
	 */
	private void abrirRegistroActividad() {
		// Exactly one checked row opens that row, and several checked rows show a "select only
		// one" warning. With no checked rows it falls back to the highlighted row, or shows a
		// warning if none is highlighted. The opened id is stored in the user config so the list
		// reselects it on return.
		List<ItemTablaActividades> itemSeleccionados = obtenerItemsActividadesSeleccionados();
		if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
			if (itemSeleccionados.size() == 1) {
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaActividades036", String.valueOf(itemSeleccionados.get(0).getActividad().getIdActividad()),
						CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				Circunstancia circunstancia = new Circunstancia();
				try {
					circunstancia.setIdDeclaracion(declaracion.getId());
					// When the load succeeds, its result replaces the object that had its
					// declaration id set. If the load throws, that pre-filled object is kept.
					circunstancia = (Circunstancia) declaracionYL26036DNegocio.cargarCircunstancia(this,
							itemSeleccionados.get(0).getActividad().getIdActividad(), cabeceraDeclaracion.getId());
				} catch (PersistenceException e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
				ActividadLugar actividadLugar = new ActividadLugar();
				
				try {
					actividadLugar.setIdDeclaracion(declaracion.getId());
					actividadLugar = (ActividadLugar) declaracionYL26036DNegocio.cargarActividadLugar(this,
							itemSeleccionados.get(0).getActividad().getIdActividad(), cabeceraDeclaracion.getId());
					// A null result is replaced with an empty ActividadLugar. If the load throws,
					// the pre-filled object stays.
					if (actividadLugar == null) {
						actividadLugar = new ActividadLugar();
					}
				} catch (PersistenceException e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
				
				// A cause code of "ALT" ticks alta and "BAJ" ticks baja; any other code leaves
				// both flags as loaded.
				if ("ALT".equalsIgnoreCase(actividadLugar.getCodCausa())) {
					actividadLugar.setCheckAlta(true);
					actividadLugar.setCheckBaja(false);
				} else if ("BAJ".equalsIgnoreCase(actividadLugar.getCodCausa())) {
					actividadLugar.setCheckAlta(false);
					actividadLugar.setCheckBaja(true);
				}

				CargaInicial.mostrarPantalla(
						"net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad",
						new Object[] { cabeceraDeclaracion, declaracion, itemSeleccionados.get(0).getActividad(), circunstancia, actividadLugar });
			} else {
				mostrarDialogoSeleccionUnRegistro();
			}
		} else {
			// Abre el registro por listener
			if (controlador.getTablaActividades().getSelectionModel().getSelectedItem() != null) {
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaActividades036",
						String.valueOf(controlador.getTablaActividades().getSelectionModel().getSelectedItem().getActividad().getIdActividad()),
						CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				Circunstancia circunstancia = new Circunstancia();
				try {
					circunstancia.setIdDeclaracion(declaracion.getId());
					circunstancia = (Circunstancia) declaracionYL26036DNegocio.cargarCircunstancia(this,
							controlador.getTablaActividades().getSelectionModel().getSelectedItem().getActividad().getIdActividad(), cabeceraDeclaracion.getId());
				} catch (PersistenceException e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
				ActividadLugar actividadLugar = new ActividadLugar();
				
				try {
					actividadLugar.setIdDeclaracion(declaracion.getId());
					actividadLugar.setIdActividad(controlador.getTablaActividades().getSelectionModel().getSelectedItem().getActividad().getIdActividad());
					actividadLugar = (ActividadLugar) declaracionYL26036DNegocio.cargarActividadLugar(this,
							controlador.getTablaActividades().getSelectionModel().getSelectedItem().getActividad().getIdActividad(), cabeceraDeclaracion.getId());
					if (actividadLugar == null) {
						actividadLugar = new ActividadLugar();
					}
				} catch (PersistenceException e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
				
				if ("ALT".equalsIgnoreCase(actividadLugar.getCodCausa())) {
					actividadLugar.setCheckAlta(true);
					actividadLugar.setCheckBaja(false);
				} else if ("BAJ".equalsIgnoreCase(actividadLugar.getCodCausa())) {
					actividadLugar.setCheckAlta(false);
					actividadLugar.setCheckBaja(true);
				}

				CargaInicial.mostrarPantalla(
						"net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad",
						new Object[] { cabeceraDeclaracion, declaracion, controlador.getTablaActividades().getSelectionModel().getSelectedItem().getActividad(), circunstancia, actividadLugar });
			} else {
				mostrarSeleccionarDialogo();
			}
		}
	}

	/**
	 * Muestra diálogo para eliminar las actividades seleccionadas
	 */
	private void eliminarActividad() {
		// Checked rows take precedence. Without them, the highlighted row is added to the empty
		// ArrayList returned below and deleted alone. The header checkbox is cleared in every
		// case, even when the user cancels.
		List<ItemTablaActividades> itemSeleccionados = obtenerItemsActividadesSeleccionados();
		if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
			vaciarSeleccionado();
			mostrarDialogoEliminarActividades(itemSeleccionados);
		} else {
			// Si no hay ningún registro marcado eliminamos el seleccionado en la tabla
			if (controlador.getTablaActividades().getSelectionModel().getSelectedItem() != null) {
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaActividades036", 
						String.valueOf(controlador.getTablaActividades().getSelectionModel().getSelectedItem().getActividad().getIdActividad()),
						CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				vaciarSeleccionado();
				itemSeleccionados.add(controlador.getTablaActividades().getSelectionModel().getSelectedItem());
				mostrarDialogoEliminarActividades(itemSeleccionados);

			} else {
				mostrarSeleccionarDialogo();

			}
		}
		controlador.getCheckSeleccionarTodos().setSelected(false);

	}

	private void mostrarDialogoEliminarActividades(List<ItemTablaActividades> listaSeleccionados) {
		// CREAMOS UN TASK PARA CUANDO SE TERMINE DE BORRAR DE LA BASE DE DATOS, QUITEMOS LOS SELECCIONADOS DE LA TABLA
		String mensajeDialogoEliminar = "";

		// The message depends on the count: 1 gives the single-record text and more than 1 the
		// plural. A count of 0 would leave the message empty, but neither caller passes an empty
		// list.
		if (listaSeleccionados.size() == 1) {
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaActividad036.eliminarUnRegistro");
		} else if (listaSeleccionados.size() > 1) {
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaActividad036.eliminarVariosRegistros");
		}

		boolean aceptar;
		// The deletion runs only if the user accepts the confirmation popup.
		aceptar = (boolean) CargaInicial.mostrarPopUp(
				"net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
				new Object[] { mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"),
						mensajeDialogoEliminar, panelListaActividades });

		if (aceptar) {
			gestorMostrarCargando.muestroCargando(eventoCar);
			// The rows are removed from the database on a background thread through
			// listaPantallas.eliminarListaOperaciones.
			Task<Integer> procesoBorrado = new Task<Integer>() {

				@Override
				protected Integer call() throws Exception {
					listaPantallas.eliminarListaOperaciones(listaSeleccionados, declaracion.getId(), declaracion);
					return 1;
				}
			};
			// running turns false whenever the task ends, whether it succeeds, fails or is
			// cancelled, so the overlay is always hidden. Task updates this property on the FX
			// thread, so the cleanup runs there.
			procesoBorrado.runningProperty().addListener(new ChangeListener<Boolean>() {
				@Override
				public void changed(ObservableValue<? extends Boolean> ov, Boolean wasRunning, Boolean isRunning) {
					if (!isRunning) {
						if (procesoBorrado.getState() == Worker.State.SUCCEEDED) {
							accionFinTareaEliminarOperaciones(listaSeleccionados);
						} else {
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
	 * @param listaSeleccionados
	 *            items eliminados que se quitan de la tabla
	 */
	protected void accionFinTareaEliminarOperaciones(List<ItemTablaActividades> listaSeleccionados) {
		// Removes the deleted items from the shared list, which also drops them from the table,
		// then resets the labels, the remembered row, the highlight, the overlay and the buttons.
		listaActividades.removeAll(listaSeleccionados);
		actualizarTotales();
		vaciarSeleccionado();
		controlador.getTablaActividades().getSelectionModel().clearSelection();
		gestorMostrarCargando.ocultarCargando(eventoCar);
		inicializarEstadoPantalla();
	}

	/**
	 * @return lista de items seleccionados en la tabla (si existen)
	 */
	private List<ItemTablaActividades> obtenerItemsActividadesSeleccionados() {
		// Only rows with their checkbox ticked are included, never the highlighted row. The result
		// is never null and is empty when nothing is checked.
		List<ItemTablaActividades> aListaActividadesSeleccionados = new ArrayList<>();
		for (ItemTablaActividades item : listaActividades) {
			if (item.getCheckSeleccionar().isSelected()) {
				aListaActividadesSeleccionados.add(item);
			}
		}
		return aListaActividadesSeleccionados;
	}

	/**
	 * Muestra popup de aviso para seleccionar un Registro a abrir
	 */
	private boolean mostrarSeleccionarDialogo() {

		return (boolean) CargaInicial.mostrarPopUp(
				"net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] { mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),
						mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarMensaje"), panelListaActividades });
	}

	/**
	 * Muestra popup de aviso para seleccionar un único Registro
	 */
	private boolean mostrarDialogoSeleccionUnRegistro() {
		return (boolean) CargaInicial.mostrarPopUp(
				"net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] {
						mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccionarUnRegistroVentana"),
						mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccioneUnRegistroMensaje"),
						panelListaActividades });
	}

	/**
	 * Vacia el seleccionado en el properties
	 */
	public void vaciarSeleccionado() {
		// Stores an empty id, so the next inicializarPantalla restores no selection.
		MetodosComunesTablas.setSeleccionado("seleccionadoTablaActividades036", "", CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
	}

	/**
	 * Ejecuta el método Consultar en el Modelo 036
	 */
	public void consulta() {

		// Saves the current table layout to the model's configuration file under nombrePantalla
		// before the query popup opens.
		MetodosComunesTablas.grabarConfiguracionTablaAProperties(controlador.getTablaActividades(), cambioConfiguracionTabla, ConstantesModelo.getPathFicheroConfiguracion(),
				nombrePantalla);

		// Creates the filter map lazily so the popup always receives a non-null map.
		if (criteriosFiltro == null) {
			criteriosFiltro = new HashMap<>();
		}

		// The popup result is unboxed to Boolean, and the list is reloaded only when it is true.
		respuestaDialogo = (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades", new Object[] {
				mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelListaActividades, cabeceraDeclaracion, declaracion,criteriosFiltro});

		if (respuestaDialogo) {
			obtenerItemsLista();
			
		}
	}

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {
		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}

	@Override
	public boolean grabar() {
		// Empties the shared error list so that only errors from this validation are reported.
		ListaErrores.vaciarLista();
		if (grabarDeclaracion()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copies the declarant, language, model, ejercicio, periodo and the no-exento check into
	 * declaracionBis, then validates the rows and both declarations. declaracionBis is saved only
	 * when gestionErrores accepts the result under the accept/cancel warning mode. A persistence
	 * failure is logged and returns false.
	 */
	public boolean grabarDeclaracion() {
		if (errorCargaBis) {
			return false;
		}
		long id = declaracion.getId();
		declaracionBis.setDeclarante(declaracion.getDeclarante());
		declaracionBis.setIdioma(declaracion.getIdioma());
		declaracionBis.setModelo(declaracion.getModelo());
		declaracionBis.setEjercicio(declaracion.getEjercicio());
		declaracionBis.setPeriodo(declaracion.getPeriodo());
		declaracionBis.setNoExento(controlador.getCheckNoExento().isSelected());

		List<ValidationError> aErrores = declaracionYL26036DNegocio.validarPantalla(this, listaActividades, declaracion,
				declaracionBis, mensajes, true);

		if (declaracionYL26036DNegocio.gestionErrores(panelListaActividades, (ArrayList<ValidationError>) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLALISTAACTIVIDADES",
				mensajes, true)) {
			try {
				declaracionYL26036DNegocio.grabarDeclaracionBis(this, declaracionBis, id);
				return true;
			} catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		} else {
			return false;
		}
	}

	private void anadirListenersChecks() {
		// Keeps declaracionBis.noExento in step with the checkbox and recomputes the button state
		// on every change, so declaracionBis must already be loaded when the user toggles it.
		controlador.getCheckNoExento().selectedProperty().addListener(new ChangeListener<Boolean>() {

			public void changed(final ObservableValue<? extends Boolean> ov, final Boolean old_val,
					final Boolean new_val) {

				if (controlador.getCheckNoExento().isSelected()) {
					declaracionBis.setNoExento(true);
					inicializarEstadoPantalla();
				} else {
					declaracionBis.setNoExento(false);
					inicializarEstadoPantalla();
				}
			}
		});
	}
}
