/*
 * Drives the list screen of extinguished-company entries (ExtincionSoc) that belong to one
 * declaration. cargarPanelPrincipal must run first: it loads the FXML panel and its controller and
 * wires the checkbox listeners. Only then can inicializarPantalla configure the table, start the
 * background load and fill the form from the stored DeclaracionModeloBis. Loaded rows are wrapped
 * in ItemTablaExtincionSoc inside listaExtincionSoc, the same observable list the table shows and
 * the detail screen receives. Toolbar commands go through ejecutarAction, and grabarDeclaracion
 * checks the chosen extinction cause against the rows and their participation total before saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc;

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
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.MetodosComunesTablas;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaExtincionSoc;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * A Pantalla whose methods share state through fields: controlador and panelListaExtincionSoc
 * exist only after cargarPanelPrincipal, and listaExtincionSoc stays null until the first
 * obtenerItemsLista call.
 */
public class PantallaListaExtincionSoc extends Pantalla { 
	
	/**
	 * Operation name handed to CargandoListaTask together with listaPantallas, so the task knows
	 * which list load to run.
	 */
	private static final String CARGAR_LISTA_EXTINCIONSOC = "cargarListaExtincionSoc";
	/**
	 * Message passed to mostrarYgrabarError when the background load task fails.
	 */
	private static final String ERROR_AL_OBTENER_ITEMS_LISTA = "error al obtenerItemsLista";
	private DeclaracionModelo declaracion;
	private AnchorPane panelListaExtincionSoc;
	private MensajesResourceBundle mensajes;
	private EventoProgreso eventoCar;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private Causante causante;
	/**
	 * Component descriptions returned by gestorPantallasNegocio.inicializarPantalla; null until
	 * inicializarComponentesPantalla runs, and later used by cargarPanel and every
	 * volcarFormulario call.
	 */
	private Map<String,HashMap<String,String>> hComponentes =  null;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	private IDeclaracionModeloNegocio<DeclaracionModeloBis> declaracionModeloNegocio;
	private PantallaListaExtincionSocControlador controlador;
	/**
	 * Filter criteria given to the query popup; created lazily in consulta when no constructor
	 * supplied them.
	 */
	private HashMap<String,String> criteriosFiltro;
	/**
	 * Replaced with a new empty list on each obtenerItemsLista call and passed to the load task
	 * with the declaration id.
	 */
	private List<CondicionesConsultas> aCondiciones = null;
	/**
	 * Shows the loading indicator before background loads and deletions, and hides it when they
	 * finish.
	 */
	private GestorProgreso gestorMostrarCargando = new GestorProgreso();
	private ListasPantallas listaPantallas;
	/**
	 * Becomes true after the first table fill and is passed to grabarConfiguracionTablaAProperties
	 * when a query is opened.
	 */
	private boolean cambioConfiguracionTabla;
	private boolean respuestaDialogo;
	/**
	 * Simple class name: the text after the last dot, for example "PantallaListaExtincionSoc". It
	 * is used as the key for the saved table layout.
	 */
	private String nombrePantalla = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")+1,this.getClass().getName().length());
	/**
	 * After a load this is the observable list set as the table's items, so adding or removing
	 * entries changes the table directly.
	 */
	private List<ItemTablaExtincionSoc> listaExtincionSoc;
	/**
	 * Raw ExtincionSoc result of the last successful load, before wrapping in table items.
	 */
	private List<ExtincionSoc> listaExtincionSocLag;
	private String paqueteOrigen;
	private DeclaracionModeloBis declaracionBis;
	private boolean errorCargaBis;
	private DatosCabecera datosCabecera;
	
		
	/**
	 * Sets only the business interfaces; the header and the declaration must come from
	 * setParametros or the setters before inicializarPantalla is called.
	 */
	public PantallaListaExtincionSoc(){
		inicializarInterfaces();
	}

	/**
	 * Delegates to this() so the business interfaces are set before the header and declaration are
	 * stored.
	 */
	public PantallaListaExtincionSoc(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}
	
	/**
	 * Same as the two-argument form, plus the origin package that setParametros also accepts in
	 * position 0.
	 */
	public PantallaListaExtincionSoc(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}
	
	/**
	 * Also stores a DeclaracionModeloBis; cargarPanelPrincipal and cargarPanel may replace it with
	 * a freshly loaded one.
	 */
	public PantallaListaExtincionSoc(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, DeclaracionModeloBis declaracionModeloBis) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		this.declaracionBis = declaracionModeloBis;
	}
	
	/**
	 * Expects cargarPanelPrincipal to have run, since it uses controlador. The row load only
	 * starts here and finishes later on the FX thread. Returns the panel, or null after a
	 * SecurityException.
	 */
	public Pane inicializarPantalla() {
		try {
			controlador.getTablaExtincionSoc().getItems().clear();
			configurarTablaExtincionSoc();		
			// Returns at once; rows appear when the task succeeds and cargarTabla runs.
			obtenerItemsLista();
			inicializarComponentesPantalla();
			// The language must be set on the declaration before the next line, which reads it
			// back to describe the period.
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(this.cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			return panelListaExtincionSoc;
		}
		catch (SecurityException e){
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		return null;
	}
	
	/**
	 * Called at the end of refrescarPantalla; has no body.
	 */
	private void inicializarEstadoPantalla(){
		
	}
	
	/**
	 * Binds the four columns to ItemTablaExtincionSoc properties, sets alignments and puts the
	 * select-all checkbox in the header of the selection column.
	 */
	private void configurarTablaExtincionSoc(){
		controlador.getColumnaSeleccionar()	.setCellValueFactory(new PropertyValueFactory<>("checkSeleccionar"));
		controlador.getColumnaNIF()			.setCellValueFactory(new PropertyValueFactory<>("nif"));
		controlador.getColumnaNombre()		.setCellValueFactory(new PropertyValueFactory<>("nombre"));
		controlador.getColumnaParticipacion().setCellValueFactory(new PropertyValueFactory<>("cuotaParticipacion"));
		
		MetodosComunes.alinearCampoTabla(controlador.getColumnaSeleccionar(), "-fx-alignment: CENTER;");
		
		// Replaces the plain property binding on the participation column: each share is formatted
		// with two decimals (VALOR_DOS) and shown as a String.
		Callback<TableColumn.CellDataFeatures<ItemTablaExtincionSoc, String>, ObservableValue<String>> callBack = new Callback<TableColumn.CellDataFeatures<ItemTablaExtincionSoc, String>, ObservableValue<String>>() {
			                 
		    @Override
			public ObservableValue<String> call(TableColumn.CellDataFeatures<ItemTablaExtincionSoc, String> importe) {
				return new SimpleStringProperty(MetodosComunes.formatearImporteSalida(importe.getValue().getCuotaParticipacion().toString(), ConstantesLib.VALOR_DOS.intValue()));
			}
		};
		controlador.getColumnaParticipacion().setCellValueFactory(callBack);
		// The cells now hold Strings, so this comparator delegates to ordenarNumeros instead of
		// the default String compareTo, which would place "10,00" before "9,00".
		controlador.getColumnaParticipacion().setComparator(new Comparator<String>() {
			public int compare(String numero1, String numero2) {
				return MetodosComunesTablas.ordenarNumeros(numero1, numero2);
			}});
		// A filter on MOUSE_CLICKED runs after the checkbox has toggled on mouse release, so
		// accionSeleccionarTodos reads the new state.
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
			@Override public void handle(MouseEvent arg0) {accionSeleccionarTodos();}});
		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
		controlador.getCheckSeleccionarTodos().setSelected(false);
		MetodosComunes.alinearCampoTabla(controlador.getColumnaNIF(), "-fx-alignment: CENTER-LEFT;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaNombre(), "-fx-alignment: CENTER-LEFT;");
	}
	
	/**
	 * Copies the rows to a temporary list, clears listaExtincionSoc, gives every row check the
	 * header's state and adds the rows back in their original order. The clear and re-add fire
	 * change events on the table's backing list before the explicit refresh.
	 */
	private void accionSeleccionarTodos() {
		ObservableList<ItemTablaExtincionSoc> listaLag = FXCollections.observableArrayList();
		for (ItemTablaExtincionSoc item: this.listaExtincionSoc){
			listaLag.add(item);
		}
		this.listaExtincionSoc.clear();
		// Header unchecked means every row check is cleared; header checked means every row check
		// is set.
		if (!controlador.getCheckSeleccionarTodos().isSelected()){
			for(ItemTablaExtincionSoc item: listaLag){
				item.getCheckSeleccionar().setSelected(false);
			}
			for(ItemTablaExtincionSoc item: listaLag){
				this.listaExtincionSoc.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaExtincionSoc());
		}
		else{
			for(ItemTablaExtincionSoc item: listaLag){
				item.getCheckSeleccionar().setSelected(true);
			}
			for(ItemTablaExtincionSoc item: listaLag){
				this.listaExtincionSoc.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaExtincionSoc());
		}
		actualizarTotales();
	}


	
	/**
	 * Counts rows whose check is set. If none is set but a row is highlighted, it counts 1,
	 * matching how abrir and eliminar fall back to the highlighted row. With Absorción chosen, New
	 * and Modify are disabled once the table has at least one row: a total of 1 disables them and
	 * 0 enables them. Does nothing while listaExtincionSoc is null.
	 */
	public void actualizarTotales(){
		int seleccionados = 0;
		if (listaExtincionSoc != null){
			for(ItemTablaExtincionSoc item : this.listaExtincionSoc){
				if (item.getCheckSeleccionar().isSelected()){
					seleccionados++;
				}
			}
			if (seleccionados==0 && controlador.getTablaExtincionSoc().getSelectionModel().getSelectedItem() != null){
				seleccionados = 1;
			}	
			controlador.getLabelSeleccionados()	.setText(String.valueOf(seleccionados));
			controlador.getLabelTotal()			.setText(String.valueOf(controlador.getTablaExtincionSoc().getItems().size()));
			if (controlador.getCheckAbsorcion().isSelected()){
				// Reads back the total label set just above, so it always parses a number here.
				if (Integer.valueOf(controlador.getLabelTotal().getText()) >= 1){
					controlador.getBotonNuevo().setDisable(true);
					controlador.getBotonModificar().setDisable(true);
				}else {
					controlador.getBotonNuevo().setDisable(false);
					controlador.getBotonModificar().setDisable(false);
				}
			}
		}
		else
		{
			return;
		}
	}
	
	/**
	 * Selects the row whose ExtincionSoc id, as a String, equals the given value, and scrolls to
	 * it only when there is more than one row. It returns early on a match, so totals are
	 * recomputed only when the value is empty or no row matches.
	 */
	@SuppressWarnings("unused")
	private void seleccionarRegistro(String seleccionado) 
	{
		if (!(MetodosComunes.esVacio(seleccionado))) 
		{
			for (ItemTablaExtincionSoc item : controlador.getTablaExtincionSoc().getItems()) 
			{
				if (String.valueOf(item.getExtincionSoc().getIdExtincionSoc()).equals(seleccionado)) 
				{
					controlador.getTablaExtincionSoc().getSelectionModel().select(item);
					if (controlador.getTablaExtincionSoc().getItems().size() > 1)
					{
						controlador.getTablaExtincionSoc().scrollTo(controlador.getTablaExtincionSoc().getItems().indexOf(item));			            			            	
					}
					return;
				}
			}
		}
		actualizarTotales();
	}
	
	/**
	 * Asks the screen manager to set up the components for screen key "PANTALLALISTAEXTINCIONSOC"
	 * in the model database, plus the platform database. The returned map must be stored before
	 * cargarPanel uses it.
	 */
	private void inicializarComponentesPantalla() {				
		hComponentes = (HashMap<String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(this, panelListaExtincionSoc, "PANTALLALISTAEXTINCIONSOC", net.ralrarel.yl26036d.utils.ConstantesModelo.BD_MODELO_YL036D,new String[]{ConstantesLib.BD_PLATAFORMA});
		cargarPanel();
	}
	
	
	/**
	 * Collects the objects the form shows, keyed by entity name, loads DeclaracionModeloBis and
	 * DatosCabecera for the header id, and lets gestorPantallasNegocio.cargarPantalla fill the
	 * panel from them.
	 */
	private void cargarPanel(){
		HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);	
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		
		try 
		{
			// If cargar throws PersistenceException, this locally built object, carrying only the
			// declaration id and declarant, stays in declaracionBis and goes into the map; the error
			// is shown and saving is refused.
			errorCargaBis = false;
			declaracionBis = new DeclaracionModeloBis();
			declaracionBis.setId(declaracion.getId());
			declaracionBis.setDeclarante(declaracion.getDeclarante());
			declaracionBis = (DeclaracionModeloBis) this.declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			errorCargaBis = true;
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		objetosDeclaracion.put("DeclaracionModeloBis", declaracionBis);	
		
		try 
		{			
			// Same fallback as above: a failed load leaves a DatosCabecera with only the id and
			// declarant.
			datosCabecera = new DatosCabecera();
			datosCabecera.setId(declaracion.getId());
			datosCabecera.setDeclarante(declaracion.getDeclarante());
			datosCabecera = (DatosCabecera) this.declaracionModeloNegocio.cargarDatosCabecera(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
		
		this.gestorPantallasNegocio.cargarPantalla(this.panelListaExtincionSoc, objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);			
	}
	
	public void lostFocus(Node componente) {
	}
	
	public Pane getPanel() {
		return this.panelListaExtincionSoc;
	}

	public void limpiarPantalla(){
		this.gestorPantallasNegocio.limpiarPantalla(panelListaExtincionSoc);
	}

	/**
	 * Always returns false.
	 */
	public Object getRespuesta() {
		return false;
	}
	
	/**
	 * Positional parameters: 0 origin package, 1 header, 2 declaration, 3 DeclaracionModeloBis.
	 * Fewer arguments leave the remaining fields unchanged, and a wrong type makes Class.cast
	 * throw ClassCastException.
	 */
	public void setParametros(Object... parametros) {
		if (parametros.length > 0 ){
			this.paqueteOrigen = String.class.cast(parametros[0]);
		}
		if (parametros.length > 1) {
			this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		}
		if (parametros.length > 2) {
			this.declaracion = DeclaracionModelo.class.cast(parametros[2]);
		}
		if (parametros.length > 3) {
			this.declaracionBis = DeclaracionModeloBis.class.cast(parametros[3]);
		}
	}
	
	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public void setDeclaracion(DeclaracionModelo declaracion) {
		this.declaracion = declaracion;
	}
	
	/**
	 * Must run before inicializarPantalla. It loads DeclaracionModeloBis, then the FXML with the
	 * model message bundle, then the controller, a message bundle combining the library and model
	 * resources, and the progress event tied to the panel. Only after that does it register the
	 * checkbox behaviour. An IOException is logged and leaves controlador unset.
	 */
	public void cargarPanelPrincipal(){
		FXMLLoader fxmlLoader;
		try {
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			try {
				// Any exception is swallowed, so declaracionBis keeps whatever value it had
				// before, for example one passed to a constructor.
				this.declaracionBis = (DeclaracionModeloBis) this.declaracionModeloNegocio.cargar(this, this.cabeceraDeclaracion.getId(), this.cabeceraDeclaracion.getId());
			}
			catch(Exception e){
				;
			}
			fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaListaExtincionSoc.fxml"),
												   ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			panelListaExtincionSoc = (AnchorPane) fxmlLoader.load();
			controlador = (PantallaListaExtincionSocControlador) fxmlLoader.getController();
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
			eventoCar = new EventoProgreso(panelListaExtincionSoc);
			inicializarCheckSeleccionarTodos();			
			anadirListenersChecksEntidades();
			anadirControlEventos();
			anadirHandlers();
		} 
		catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}
	
	/**
	 * Adds the select-all click filter and header graphic, and registers a listener for row-check
	 * click events. Events carry the package of the screen that raised them, and only those naming
	 * this class are handled.
	 */
	private void inicializarCheckSeleccionarTodos(){
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
			@Override public void handle(MouseEvent arg0) {accionSeleccionarTodos();}});
		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
		GestorCheckItemClic gestorCheckItemCabecera = new GestorCheckItemClic();
		gestorCheckItemCabecera.addListener(new CheckItemClicListener(){
			public void clicCheck(EventoCheckItemClic evento) {
				if (evento.getPaquetePantalla().equals("net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc")){
					// The previous and current values of the clicked row check decide whether the
					// header checkbox must change.
					procesarCheckSeleccionarTodo(evento.isValorAnterior(), evento.isValorActual());
					actualizarTotales();
				}
			}});	
		controlador.getCheckSeleccionarTodos().setSelected(false);
	}
	
	private void anadirControlEventos(){
	}
	
	/**
	 * The four cause checkboxes act as a radio group. Any change first re-enables New and Modify;
	 * the newly chosen box then clears the other three. Clearing them fires their own listeners,
	 * which re-enable the buttons again, so any disabling must come after the clearing.
	 */
	private void anadirListenersChecksEntidades(){
		controlador.getCheckDisolucion().selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override public void changed(ObservableValue<? extends Boolean> ov, Boolean old_val, Boolean new_val) {
				controlador.getBotonNuevo().setDisable(false);
				controlador.getBotonModificar().setDisable(false);
				if (controlador.getCheckDisolucion().isSelected()){
					controlador.getCheckAbsorcion().setSelected(false);
					controlador.getCheckEscision().setSelected(false);
					controlador.getCheckOtrasCausas().setSelected(false);
					// Only Otras causas takes free text, so the other causes empty and disable the
					// operation-type field.
					controlador.getTextoTipoOperacion().setText("");
					controlador.getTextoTipoOperacion().setDisable(true);
				}	
		    }});
		controlador.getCheckAbsorcion().selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override public void changed(ObservableValue<? extends Boolean> ov, Boolean old_val, Boolean new_val) {
				controlador.getBotonNuevo().setDisable(false);
				controlador.getBotonModificar().setDisable(false);
				if (controlador.getCheckAbsorcion().isSelected()){
					controlador.getCheckDisolucion().setSelected(false);
					controlador.getCheckEscision().setSelected(false);
					controlador.getCheckOtrasCausas().setSelected(false);
					controlador.getTextoTipoOperacion().setText("");
					controlador.getTextoTipoOperacion().setDisable(true);
					// The empty check avoids a NumberFormatException before actualizarTotales has
					// ever filled the label; with one or more rows, New is disabled under
					// Absorción.
					if (!MetodosComunes.esVacio(controlador.getLabelTotal().getText()) && Integer.valueOf(controlador.getLabelTotal().getText()) >= 1){
						controlador.getBotonNuevo().setDisable(true);
					}					
				}
		    }});
		controlador.getCheckEscision().selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override public void changed(ObservableValue<? extends Boolean> ov, Boolean old_val, Boolean new_val) {
				controlador.getBotonNuevo().setDisable(false);
				controlador.getBotonModificar().setDisable(false);
				if (controlador.getCheckEscision().isSelected()){
					controlador.getCheckDisolucion().setSelected(false);
					controlador.getCheckAbsorcion().setSelected(false);
					controlador.getCheckOtrasCausas().setSelected(false);
					controlador.getTextoTipoOperacion().setText("");
					controlador.getTextoTipoOperacion().setDisable(true);
				}
		    }});
		controlador.getCheckOtrasCausas().selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override public void changed(ObservableValue<? extends Boolean> ov, Boolean old_val, Boolean new_val) {
				controlador.getBotonNuevo().setDisable(false);
				controlador.getBotonModificar().setDisable(false);
				if (controlador.getCheckOtrasCausas().isSelected()){
					controlador.getCheckDisolucion().setSelected(false);
					controlador.getCheckAbsorcion().setSelected(false);
					controlador.getCheckEscision().setSelected(false);
					// Otras causas enables the operation-type text. Because these lines run after
					// the other boxes are cleared, New and Modify end up disabled.
					controlador.getTextoTipoOperacion().setDisable(false);
					controlador.getBotonNuevo().setDisable(true);
					controlador.getBotonModificar().setDisable(true);
				}
		    }});
	}
	
	/**
	 * When a row check was set, or was not set before, the header becomes checked only if every
	 * row is checked: the loop sets true for each checked row and sets false and stops at the
	 * first unchecked one. For rows [checked, unchecked] it ends false. Unchecking a row always
	 * clears the header. An empty list leaves the header unchanged.
	 */
	private void procesarCheckSeleccionarTodo(Boolean valorAnterior, Boolean valorActual){
		if (!valorAnterior || valorActual){
			for (ItemTablaExtincionSoc item : listaExtincionSoc){
				if (!item.getCheckSeleccionar().isSelected()){
					controlador.getCheckSeleccionarTodos().setSelected(false);
					break;
				}
				else{
					controlador.getCheckSeleccionarTodos().setSelected(true);
				}
			}
		}
		else{
			controlador.getCheckSeleccionarTodos().setSelected(false);
		}
		actualizarTotales();
	}
	
	/**
	 * Resets the query conditions, shows the loading indicator and replaces listaExtincionSoc with
	 * a new empty list. The table keeps showing the previous list until cargarTabla sets the new
	 * one.
	 */
	public void obtenerItemsLista(){
		aCondiciones = new ArrayList<CondicionesConsultas>();
		gestorMostrarCargando.muestroCargando(eventoCar);
		listaExtincionSoc = FXCollections.observableArrayList();
		// Runs on the FX thread: it builds the load task for the declaration id and conditions and
		// starts it on a separate thread.
		Platform.runLater(new Runnable() {@Override public void run() {
				final CargandoListaTask cargarListaTask = new CargandoListaTask((ObservableList) listaExtincionSoc, listaPantallas, CARGAR_LISTA_EXTINCIONSOC, new Object[] {declaracion.getId(), aCondiciones});
				// Success handlers of a JavaFX Task run on the FX thread, so cargarTabla can touch
				// the table here; the connection pool is cleaned after the rows are in place.
				cargarListaTask.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
					@Override public void handle(WorkerStateEvent ev) {
						listaExtincionSocLag = (List<ExtincionSoc>)cargarListaTask.getValue();
						cargarTabla();
						CargaInicial.limpiarPoolConexiones();
					}
				});
				cargarListaTask.setOnFailed(new EventHandler<WorkerStateEvent>() {
					@Override public void handle(WorkerStateEvent ev) {
						gestorMostrarCargando.ocultarCargando(eventoCar);
						MetodosComunes.mostrarYgrabarError(ERROR_AL_OBTENER_ITEMS_LISTA);
					}
				});
				Thread thread = new Thread(cargarListaTask);
				// Daemon, so an unfinished load does not keep the JVM running on exit.
				thread.setDaemon(true);
				thread.start();}});
	}
	
	/**
	 * Wraps each loaded ExtincionSoc in an ItemTablaExtincionSoc and appends it to
	 * listaExtincionSoc. That list is set as the table's items even when the result is null or
	 * empty, so the table then shows no rows. It then marks the layout as changed, hides the
	 * loading indicator and recomputes the totals.
	 */
	private void cargarTabla() {
		if (listaExtincionSocLag != null && !listaExtincionSocLag.isEmpty()) 
		{
			ItemTablaExtincionSoc item;
			for (ExtincionSoc extincionSoc: listaExtincionSocLag) 
			{
				item = new ItemTablaExtincionSoc(extincionSoc);
				listaExtincionSoc.add(item);
			}
			this.controlador.getTablaExtincionSoc().setItems((ObservableList) listaExtincionSoc);
		}
		else
		{
			this.controlador.getTablaExtincionSoc().setItems((ObservableList) listaExtincionSoc);
		}
		cambioConfiguracionTabla = true;
		gestorMostrarCargando.ocultarCargando(eventoCar);
		actualizarTotales();
	}

	/**
	 * Sets the title from a message code and configures the common title-bar buttons with the
	 * flags given to EventoBarraTitulo.
	 */
	public void configurarBarraTitulo(){
		this.setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.listaExtincionSoc.titulo"));
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo(); 
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(),true,false,false));	
	}
	
	/**
	 * Clearing the selection first keeps actualizarTotales from counting a highlighted row. The
	 * recount here runs before the asynchronous reload has finished.
	 */
	public void refrescarPantalla() {
		controlador.getTablaExtincionSoc().getSelectionModel().clearSelection();
		obtenerItemsLista();
		actualizarTotales();
		this.inicializarEstadoPantalla();
	}

	/**
	 * Constructor de la clase
	 * @param cabeceraDeclaracion CabeceraDeclaracion Objeto con la informacion de la cabecera de la declaración
	 * @param declaracionModelo DeclaracionModelo Objeto con la informacion de la declaración
	 * @param criteriosFiltro HashMap<String,String> condiciones de filtro para realizar la consulta
	 */
	public PantallaListaExtincionSoc (CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, HashMap<String,String> criteriosFiltro){		
		// Does not delegate to this(); the interfaces are initialised at the end instead, after
		// the declaration and filter are stored.
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.setDeclaracion(declaracionModelo);
		this.criteriosFiltro = criteriosFiltro;

		inicializarInterfaces();		
	}

	/**
	 * Sets only the declaration and the screen manager; listaPantallas and
	 * declaracionModeloNegocio are not assigned by this constructor.
	 */
	public PantallaListaExtincionSoc (DeclaracionModelo declaracionModelo){
		this.setDeclaracion(declaracionModelo);
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio(); 
	}

	/**
	 * Inicializa los interfaces de negocio
	 */
	private void inicializarInterfaces(){
		// Called by every constructor except the one taking only a DeclaracionModelo.
		listaPantallas = new ListasPantallas();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}
	
	/**
	 * Dispatches toolbar command names; unknown names do nothing. NUEVO clears the stored
	 * selection, refreshes declaracionBis from the form and opens the detail screen in ALTA mode
	 * with a new ExtincionSoc and the shared list. ABRIR refreshes the form data and opens the
	 * chosen row.
	 */
	public void ejecutarAction(String accion){
		String modo = "";
		if (accion.equals("NUEVO")){
			modo = "ALTA";
			vaciarSeleccionado();
			// volcarFormulario receives the panel and hComponentes; its result becomes the sixth
			// parameter of the detail screen.
			declaracionBis = DeclaracionModeloBis.class.cast(this.declaracionModeloNegocio.volcarFormulario(this, panelListaExtincionSoc, hComponentes, declaracionBis));
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc.PantallaExtincionSoc", new Object[] {cabeceraDeclaracion, declaracion, new ExtincionSoc(), modo, listaExtincionSoc, declaracionBis});
		}
		else if (accion.equals("ABRIR")){
			declaracionBis = DeclaracionModeloBis.class.cast(this.declaracionModeloNegocio.volcarFormulario(this, panelListaExtincionSoc, hComponentes, declaracionBis));
			abrirRegistroExtincionSoc();
		}
		else if (accion.equals("ELIMINAR")){
			eliminarExtincionSoc();
		}
		else if (accion.equals("VOLVER")){	
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[] {cabeceraDeclaracion, declaracion});			
		}
		else if (accion.equals("CONSULTAR")){
			consulta();		
		}		
	}
	
	/**
	 * Checked rows take priority. Exactly one opens in MODIFICACION mode after its id is stored in
	 * the user configuration file, and more than one shows the single-record warning. With no
	 * checked rows the highlighted row is used, and with neither the select-a-record warning
	 * appears.
	 */
	private void abrirRegistroExtincionSoc(){
		String modo = "MODIFICACION";
		List<ItemTablaExtincionSoc> itemSeleccionados = obtenerItemsExtincionSocSeleccionados();
		if(itemSeleccionados != null && !itemSeleccionados.isEmpty()){
			if(itemSeleccionados.size() == 1){		
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaExtincionSoc036", String.valueOf(itemSeleccionados.get(0).getExtincionSoc().getIdExtincionSoc()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc.PantallaExtincionSoc", new Object[] {cabeceraDeclaracion, declaracion, itemSeleccionados.get(0).getExtincionSoc(), modo, listaExtincionSoc, declaracionBis});
			}
			else{
				mostrarDialogoSeleccionUnRegistro();
			}
		}else if(controlador.getTablaExtincionSoc().getSelectionModel().getSelectedItem() != null){		
			MetodosComunesTablas.setSeleccionado("seleccionadoTablaExtincionSoc036", String.valueOf(controlador.getTablaExtincionSoc().getSelectionModel().getSelectedItem().getExtincionSoc().getIdExtincionSoc()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc.PantallaExtincionSoc", new Object[] {cabeceraDeclaracion, declaracion, controlador.getTablaExtincionSoc().getSelectionModel().getSelectedItem().getExtincionSoc(), modo, listaExtincionSoc, declaracionBis});
		}else{
			mostrarSeleccionarDialogo();
		}
	}
	
	/**
	 * Deletes the checked rows or, if none are checked, the highlighted row; otherwise it asks for
	 * a selection. The header checkbox is cleared in every branch.
	 */
	private void eliminarExtincionSoc(){
		List<ItemTablaExtincionSoc> itemSeleccionados = obtenerItemsExtincionSocSeleccionados();
		if (itemSeleccionados != null && !itemSeleccionados.isEmpty()){
			vaciarSeleccionado();	
			mostrarDialogoEliminarExtincionSoc(itemSeleccionados);
		}else if(controlador.getTablaExtincionSoc().getSelectionModel().getSelectedItem() != null){
			MetodosComunesTablas.setSeleccionado("seleccionadoTablaExtincionSoc036", String.valueOf(controlador.getTablaExtincionSoc().getSelectionModel().getSelectedItem().getExtincionSoc().getIdExtincionSoc()), CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
			vaciarSeleccionado();	
			// obtenerItemsExtincionSocSeleccionados always returns a list, empty here, so the
			// highlighted row can be appended to it.
			itemSeleccionados.add(controlador.getTablaExtincionSoc().getSelectionModel().getSelectedItem());
			mostrarDialogoEliminarExtincionSoc(itemSeleccionados);
		}else{
			mostrarSeleccionarDialogo();
		}
		controlador.getCheckSeleccionarTodos().setSelected(false);
	}
	
	/**
	 * Asks for confirmation, then deletes through listaPantallas on a daemon thread while the
	 * loading indicator shows. The list is final so the task and its listener can use it.
	 */
	private void mostrarDialogoEliminarExtincionSoc(final List<ItemTablaExtincionSoc> listaSeleccionados){
		String mensajeDialogoEliminar = "";
		if (listaSeleccionados.size()==1){
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaExtincionSoc036.eliminarUnRegistro");
		}else if (listaSeleccionados.size()>1){
			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaExtincionSoc036.eliminarUnRegistro");
		}	
		if ((boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar", new Object[] {mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"), mensajeDialogoEliminar, panelListaExtincionSoc})){
			gestorMostrarCargando.muestroCargando(eventoCar);
			final Task<Integer> procesoBorrado = new Task<Integer>(){
				@Override protected Integer call() throws Exception {
					listaPantallas.eliminarListaExtincionSoc(listaSeleccionados, declaracion.getId(), declaracion);				
					return 1;}};	
				// Task properties change on the FX thread, and running turns false after success,
				// failure or cancellation; the rows are removed only after a successful deletion,
				// and a failure hides the indicator and shows the error.
				procesoBorrado.runningProperty().addListener(new ChangeListener<Boolean>() {						 
				public void changed(ObservableValue<? extends Boolean> ov, Boolean wasRunning, Boolean isRunning) {
					if (!isRunning){
						if (procesoBorrado.getState() == Worker.State.SUCCEEDED){
							accionFinTareaEliminarExtincionSoc(listaSeleccionados);
						}else{
							gestorMostrarCargando.ocultarCargando(eventoCar);
							MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(procesoBorrado.getException()));
						}
					}}});
				Thread th = new Thread(procesoBorrado);
				th.setDaemon(true);
				th.start();
		}
	}
	
	/**
	 * Removes the deleted items from the shared list, which also drops them from the table. It
	 * then recounts, clears the stored and highlighted selection and hides the loading indicator.
	 */
	protected void accionFinTareaEliminarExtincionSoc(final List<ItemTablaExtincionSoc> listaSeleccionados){
		listaExtincionSoc.removeAll(listaSeleccionados);
		actualizarTotales();
		vaciarSeleccionado();
		controlador.getTablaExtincionSoc().getSelectionModel().clearSelection();
		gestorMostrarCargando.ocultarCargando(eventoCar);
	}
	
	/**
	 * Returns a new list, never null, with the checked rows in table order; it is empty when
	 * nothing is checked.
	 */
	private List<ItemTablaExtincionSoc> obtenerItemsExtincionSocSeleccionados(){
		List<ItemTablaExtincionSoc> aListaExtincionSocSeleccionados = new ArrayList<ItemTablaExtincionSoc>(); 
		for (ItemTablaExtincionSoc item: listaExtincionSoc){					
			if (item.getCheckSeleccionar().isSelected()){
				aListaExtincionSocSeleccionados.add(item);
			}
		}
		return aListaExtincionSocSeleccionados;
	}
					
	/**
	 * Shows the generic warning asking the user to select a record.
	 */
	private boolean mostrarSeleccionarDialogo(){
		return (boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", 
				new Object[] {mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),
				mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarMensaje"), panelListaExtincionSoc});
	}

	/**
	 * Shows the warning asking for exactly one record, used when several rows are checked for
	 * ABRIR.
	 */
	private boolean mostrarDialogoSeleccionUnRegistro(){
		return (boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", 
				new Object[] {mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccionarUnRegistroVentana"), 
				mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccioneUnRegistroMensaje"), panelListaExtincionSoc});
	}

	
	/**
	 * Writes an empty value under the selection key in the user configuration file.
	 */
	public void vaciarSeleccionado() {
		MetodosComunesTablas.setSeleccionado("seleccionadoTablaExtincionSoc036", "", CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
	}
	
	/**
	 * Muestra el cuadro de diálogo de consulta
	 */
	public void consulta(){
		// Saves the table layout before the popup opens, keyed by nombrePantalla.
		MetodosComunesTablas.grabarConfiguracionTablaAProperties(controlador.getTablaExtincionSoc(), cambioConfiguracionTabla, ConstantesModelo.getPathFicheroConfiguracion(), nombrePantalla);
		if (criteriosFiltro == null){
			criteriosFiltro = new HashMap<String,String>();
		}
		// Rows are reloaded only when the popup returns true.
		respuestaDialogo = (boolean) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc", new Object[] {mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelListaExtincionSoc, cabeceraDeclaracion, declaracion, criteriosFiltro});
		if (respuestaDialogo){		
			obtenerItemsLista();
		}
	}
	
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {
		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}
	

	/**
	 * Clears the shared error list first so errors from earlier saves are not shown again.
	 */
	public boolean grabar() {
		ListaErrores.vaciarLista();
		
		if (grabarDeclaracion())
		{
			return true;
		}	
		return false;		
		
	}
	
	@SuppressWarnings("unchecked")
	public boolean grabarDeclaracion()
	{
		if (errorCargaBis) {
			return false;
		}
		// Refreshes declaracionBis from the form and copies the declarant, language, model, fiscal
		// year and period from the main declaration before validating.
		declaracionBis = DeclaracionModeloBis.class.cast(this.declaracionModeloNegocio.volcarFormulario(this, panelListaExtincionSoc, hComponentes, this.declaracionBis));
		long id = declaracion.getId();
		declaracionBis.setDeclarante(declaracion.getDeclarante());
		declaracionBis.setIdioma(declaracion.getIdioma());
		declaracionBis.setModelo(declaracion.getModelo());
		declaracionBis.setEjercicio(declaracion.getEjercicio());
		declaracionBis.setPeriodo(declaracion.getPeriodo());			
		// Generic screen validation; the list-specific checks below run only when it finds no
		// errors and the rows have been loaded.
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracionBis, declaracion, mensajes, true);
		
		if (aErrores.isEmpty() && this.listaExtincionSoc != null)
		{
			List<ErrorValidacion> listaErrores = new ArrayList<ErrorValidacion>();
			
			// Checks in priority order: Otras causas with at least one row gives G124; a
			// Baja-by-extinction declaration with no rows under Disolución, Absorción or Escisión
			// gives G123; otherwise each row is checked.
			if (declaracionBis.isExtSocOtrExtincion() && this.listaExtincionSoc.size() > 0 )
			{							
				List<String> propiedades = new ArrayList<String>();
				
				listaErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaExtincionSoc.G124", propiedades));						
				
				aErrores = Validaciones036.transformarAValidationError(listaErrores, this.mensajes, true);
				
			}
			else if (this.declaracion.isCBajaExtincion() && this.listaExtincionSoc.size() == 0 && (declaracionBis.isExtSocDisolucion() || declaracionBis.isExtSocAbsorcion() || declaracionBis.isExtSocEscision()))
			{
				List<String> propiedades = new ArrayList<String>();
				
				listaErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaExtincionSoc.G123", propiedades));						
				
				aErrores = Validaciones036.transformarAValidationError(listaErrores, this.mensajes, true);
			}	
			else
			{							
				// Rows with an empty NIF are skipped and add nothing to the total. Under Absorción
				// or Escisión a natural-person NIF stops the loop with G48. Under Disolución a
				// share of 0 or less stops it with the participation error. Any other share is
				// added to the running total.
				BigDecimalBila participacion = new BigDecimalBila();
				
				for (int i=0; i<this.listaExtincionSoc.size(); i++)
				{
					if (!MetodosComunes.esVacio(this.listaExtincionSoc.get(i).getNif()))
					{
						if (declaracionBis.isExtSocAbsorcion() || declaracionBis.isExtSocEscision())
						{		
							if (ValidacionesGenericas.esNifFisico(this.listaExtincionSoc.get(i).getNif()))
							{
								List<String> propiedades = new ArrayList<String>();
								
								listaErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.extincionSoc.G48", propiedades));						
								
								aErrores = Validaciones036.transformarAValidationError(listaErrores, this.mensajes, true);
								break;
							}
						}
						else if (declaracionBis.isExtSocDisolucion() && this.listaExtincionSoc.get(i).getCuotaParticipacion().esMenorIgual(new BigDecimalBila(0.0)))
						{													
							List<String> propiedades = new ArrayList<String>();
							
							listaErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.extincionSoc.participacion", propiedades));						
							
							aErrores = Validaciones036.transformarAValidationError(listaErrores, this.mensajes, true);
							break;
						}
						participacion = participacion.sumar(this.listaExtincionSoc.get(i).getCuotaParticipacion());
					}					
					// Checked after every row, and only while no error exists. Shares of 60 and 50
					// give 110 on the second row and raise G125; once aErrores is non-empty the
					// check is skipped.
					if (aErrores.size() == 0 && participacion.esMayor(new BigDecimalBila(100.0)))
					{
						List<String> propiedades = new ArrayList<String>();
						
						listaErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaExtincionSoc.G125", propiedades));						
						
						aErrores = Validaciones036.transformarAValidationError(listaErrores, this.mensajes, true);

					}		
				}			
			}				
		}
		// gestionErrores shows the errors and warnings in the given accept/cancel mode; saving
		// with the earlier captured id happens only when it returns true, and a
		// PersistenceException is logged and yields false.
		if (declaracionModeloNegocio.gestionErrores(panelListaExtincionSoc, (ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLALISTAEXTINCIONSOC", mensajes, true))
		{
			try 
			{
				declaracionModeloNegocio.grabar(this, declaracionBis, id);
				return true;
			} 
			catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		}	
		return false;		
	}

	/**
	 * Called from cargarPanelPrincipal; registers nothing.
	 */
	private void anadirHandlers()
	{
	}
	
    /**
     * No body; takes a component but does nothing with it.
     */
    private void gestionarEvento (Node componente)
    {    	
    }
}
