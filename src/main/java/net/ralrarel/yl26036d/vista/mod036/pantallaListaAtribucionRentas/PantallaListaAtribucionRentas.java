/*
 * Drives the JavaFX screen that lists the income attributions of one declaration. It builds the
 * panel from FXML, loads rows on a background task, and lets the user check rows and open, add or
 * delete them. It also saves the declaration's extra data. cargarPanelPrincipal must run first,
 * because it sets the panel, controller, messages and progress event that every other step uses;
 * inicializarPantalla then configures the table, starts the load and fills the form components.
 * listaAtribuciones is the shared state: the table shows it, check handlers and totals read it,
 * and deletion removes from it, and every change of rows ends in actualizarTotales, which also
 * refreshes the two read-only direct-estimation checks through the business layer.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas;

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
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;

public class PantallaListaAtribucionRentas extends Pantalla {

    /**
     * Operation name handed, together with listaPantallas, to the load task that returns the
     * attribution entities.
     */
    private static final String CARGAR_LISTA_ATRIBUCIONES = "cargarListaAtribuciones";
    /**
     * Fixed text shown and logged when the load task fails; it carries no detail of the cause.
     */
    private static final String ERROR_AL_OBTENER_ITEMS_LISTA = "error al obtenerItemsLista";

    private DeclaracionModelo declaracion;
    private AnchorPane panelListaAtribuciones;
    private MensajesResourceBundle mensajes;
    private EventoProgreso eventoCar;
    private CabeceraDeclaracion cabeceraDeclaracion;
    private Atribucion atribucion;

    /**
     * Component map returned by the screen manager in inicializarComponentesPantalla. cargarPanel
     * fills the panel from it and grabarDeclaracion reads the panel back through it, so both need
     * it set first.
     */
    private Map <String, HashMap<String, String>> hComponentes = null;

    private IGestorPantallasNegocio gestorPantallasNegocio;
    /**
     * FXML controller that owns the table, columns, header check and labels; it is null until
     * cargarPanelPrincipal has loaded the FXML.
     */
    private PantallaListaAtribucionRentasControlador controlador;

    private HashMap <String, String> criteriosFiltro; //Para realizar la consulta
    private List<CondicionesConsultas> aCondiciones = null;

    private IDeclaracionModeloNegocio declaracionYL26036DNegocio;
    /**
     * Shows and hides the loading indicator on eventoCar around the load and delete tasks.
     */
    private GestorProgreso gestorMostrarCargando = new GestorProgreso();
    private ListasPantallas listaPantallas;

    /**
     * Stays false until the first load completes in cargarTabla; consulta passes it on when saving
     * the table layout.
     */
    private boolean cambioConfiguracionTabla;
    private boolean respuestaDialogo;

    /**
     * Simple class name taken after the last dot of the full name, so the full package path ending
     * in .PantallaListaAtribucionRentas gives PantallaListaAtribucionRentas; consulta uses it as
     * the key for the saved table layout.
     */
    private String nombrePantalla = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".") + 1, this.getClass().getName().length());

    /**
     * Row items with their selection checks. cargarTabla makes this same observable list the
     * table's items, so adding or removing here changes the table; obtenerItemsLista replaces it
     * with a new list on each load.
     */
    private List <ItemTablaAtribuciones> listaAtribuciones;
    /**
     * Raw entities returned by the last successful load, before they are wrapped into row items.
     */
    private List<Atribucion> listaAtribucionesLag;

    /**
     * Starts as an empty object, so cargarPanel and grabarDeclaracion always have one even when
     * loading the stored data fails.
     */
    DeclaracionModeloBis declaracionBis = new DeclaracionModeloBis();

    /**
     * True when the last load of declaracionBis failed, so the declaration is not saved.
     */
    private boolean errorCargaBis;

    /**
     * Only obtains the business objects; header and declaration must be set afterwards, for
     * example through setParametros, before the panel is loaded.
     */
    public PantallaListaAtribucionRentas() {
        inicializarInterfaces();
    }

    public PantallaListaAtribucionRentas(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
        // Chains to the no-argument constructor so listaPantallas and both business objects are
        // set before the header and declaration are stored.
        this();
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        this.declaracion = declaracionModelo;


    }


    /**
     * Needs cargarPanelPrincipal to have run, since it uses controlador and the panel. The row
     * load is started asynchronously, so the table is still empty when this method returns and is
     * filled later by cargarTabla. A SecurityException is shown to the user and yields null
     * instead of the panel.
     */
    public Pane inicializarPantalla() {
        try{
            // Clears rows left from a previous display before the columns are set up again and a
            // new load starts.
            controlador.getTablaAtribuciones().getItems().clear();
            configurarTablaAtribuciones();
            obtenerItemsLista();
            inicializarComponentesPantalla();
            this.declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());

            // The period text depends on the language just stored on the declaration, so this line
            // must come after setIdioma.
            controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), this.declaracion.getIdioma()));
            return panelListaAtribuciones;
        }catch(SecurityException e){
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
            return null;
        }
    }
    /**
     * Sets the normal and simplified direct-estimation checks from counts the business layer
     * computes for the activity calculation of the exercise. A count for S above zero selects S;
     * otherwise a count for N above zero selects N; otherwise the check is cleared. For example,
     * an S count of 0 and an N count of 2 gives N. With no rows, both checks are cleared without
     * querying. Both checks are always disabled at the end, so the user can only read them.
     */
    private void inicializarEstadoPantalla() {

        // Inicializa los checks de estimación directa según las atribuciones de la lista
        if (listaAtribuciones.size() > 0) {

            int rnDirectaNormalSi = 0;
            int rnDirectaNormalNo = 0;

            // If the query throws, both counts stay 0 and the check ends up cleared.
            try {
                rnDirectaNormalSi = (Integer) declaracionYL26036DNegocio.calcularRNDirectaNormal(declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio(), "S");
                rnDirectaNormalNo = (Integer) declaracionYL26036DNegocio.calcularRNDirectaNormal(declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio(), "N");

            } catch (PersistenceException e) {
                e.printStackTrace();
            }

            if(rnDirectaNormalSi > 0) {
                //DR NORMAL - SI
                controlador.getCheckDirectaNormal().setSelectedCheck("S");
            }else if(rnDirectaNormalNo > 0) {
                //DR NORMAL - NO
                controlador.getCheckDirectaNormal().setSelectedCheck("N");
            }else{
                controlador.getCheckDirectaNormal().setSelectedCheck("");
            }

            int rnDirectaSimplificadaSi = 0;
            int rnDirectaSimplificadaNo = 0;

            try {
                rnDirectaSimplificadaSi = (Integer) declaracionYL26036DNegocio.calcularRNDirectaSimplificada(declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio(),"S");
                rnDirectaSimplificadaNo = (Integer) declaracionYL26036DNegocio.calcularRNDirectaSimplificada(declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio(),"N");

            } catch (PersistenceException e) {
                e.printStackTrace();
            }

            if(rnDirectaSimplificadaSi > 0) {
                controlador.getCheckDirectaSimplificada().setSelectedCheck("S");
            }else if(rnDirectaSimplificadaNo > 0){
                controlador.getCheckDirectaSimplificada().setSelectedCheck("N");
            }else{
                controlador.getCheckDirectaSimplificada().setSelectedCheck("");
            }

        }else{
            controlador.getCheckDirectaNormal().setSelectedCheck("");
            controlador.getCheckDirectaSimplificada().setSelectedCheck("");
        }

        controlador.getCheckDirectaNormal().setDisable(true);
        controlador.getCheckDirectaSimplificada().setDisable(true);



    }

    /**
     * Binds the check, NIF and name columns to the item properties checkSeleccionar, nif and
     * nombreEntidad, and puts the select-all check in the header of the check column.
     */
    private void configurarTablaAtribuciones() {
        controlador.getColumnaSeleccionar().setCellValueFactory((Callback) new PropertyValueFactory("checkSeleccionar"));
        controlador.getColumnaNIF().setCellValueFactory((Callback) new PropertyValueFactory("nif"));
        controlador.getColumnaRazonSocial().setCellValueFactory((Callback) new PropertyValueFactory("nombreEntidad"));

        MetodosComunes.alinearCampoTabla(controlador.getColumnaSeleccionar(), "-fx-alignment: CENTER;");
        // A click on the header check reapplies its state to every row through
        // accionSeleccionarTodos.
        controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler < MouseEvent > () {
                public void handle (MouseEvent arg0) {
                    accionSeleccionarTodos();
                }
            });
        controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
        controlador.getCheckSeleccionarTodos().setSelected(false);
        MetodosComunes.alinearCampoTabla(controlador.getColumnaNIF(), "-fx-alignment: CENTER-LEFT;");
        MetodosComunes.alinearCampoTabla(controlador.getColumnaRazonSocial(), "-fx-alignment: CENTER-LEFT;");
    }

    /**
     * Copies the row items to a temporary list, empties listaAtribuciones, sets every row check to
     * the header check's current state, and adds the items back in the same order. Emptying and
     * refilling the observable list that backs the table, followed by refreshTableView, makes the
     * table redraw the changed checks. Totals are recomputed at the end.
     */
    private void accionSeleccionarTodos() {
        ObservableList < ItemTablaAtribuciones > listaLag = FXCollections.observableArrayList();
        for (ItemTablaAtribuciones item: listaAtribuciones) {
            listaLag.add(item);
        }
        listaAtribuciones.clear();
        if (!controlador.getCheckSeleccionarTodos().isSelected()) {
            for (ItemTablaAtribuciones item: listaLag) {
                item.getCheckSeleccionar().setSelected(false);
            }
            for (ItemTablaAtribuciones item: listaLag) {
                listaAtribuciones.add(item);
            }
            MetodosComunes.refreshTableView(controlador.getTablaAtribuciones());
        } else {
            for (ItemTablaAtribuciones item: listaLag) {
                item.getCheckSeleccionar().setSelected(true);
            }
            for (ItemTablaAtribuciones item: listaLag) {
                listaAtribuciones.add(item);
            }
            MetodosComunes.refreshTableView(controlador.getTablaAtribuciones());
        }
        actualizarTotales();
    }

    /**
     * Counts checked rows for the selected label and shows the table size as the total. When no
     * row is checked but a row is highlighted, the count shown is 1, matching the fallback in
     * abrirRegistroAtribucion and eliminarAtribucion; for example, 3 rows with none checked and
     * one highlighted shows 1 of 3. A null list skips the labels, but the direct-estimation checks
     * are still refreshed.
     */
    public void actualizarTotales() {
        int seleccionados = 0;
        if (listaAtribuciones != null) {
            for (ItemTablaAtribuciones item: listaAtribuciones) {
                if (item.getCheckSeleccionar().isSelected()) {
                    seleccionados++;
                }
            }
            if (seleccionados == 0 && controlador.getTablaAtribuciones().getSelectionModel().getSelectedItem() != null) {
                seleccionados = 1;
            }
            controlador.getLabelSeleccionados().setText(String.valueOf(seleccionados));
            controlador.getLabelTotal().setText(String.valueOf(controlador.getTablaAtribuciones().getItems().size()));
        }

        //Inicializo los checks de migracion en cada actualizacion de items de la tabla
        inicializarEstadoPantalla();
    }

    /**
     * Highlights the row whose attribution id, as text, equals the given value, and scrolls to it
     * when the table has more than one row. When a match is found it returns at once without
     * recomputing totals; an empty value or no match only recomputes totals.
     */
    private void seleccionarRegistro(String seleccionado) {
        if (!MetodosComunes.esVacio(seleccionado)) {
            for (ItemTablaAtribuciones item: controlador.getTablaAtribuciones().getItems()) {
                if (String.valueOf(item.getAtribucion().getIdAtribucion()).equals(seleccionado)) {
                    controlador.getTablaAtribuciones().getSelectionModel().select(item);
                    if (controlador.getTablaAtribuciones().getItems().size() > 1) {
                        controlador.getTablaAtribuciones().scrollTo(controlador.getTablaAtribuciones().getItems().indexOf(item));
                    }

                    return;
                }

            }
            actualizarTotales();
        } else {
            actualizarTotales();
        }
    }

    /**
     * Método para inicializar completamente la pantalla
     */
    private void inicializarComponentesPantalla() {

        //Obtiene todos los componentes de un Pane
        hComponentes = (HashMap < String, HashMap < String, String >> ) gestorPantallasNegocio.inicializarPantalla(this, panelListaAtribuciones, "PANTALLALISTAATRIBUCIONES", ConstantesModelo.BD_MODELO_YL036D, new String[] {
          ConstantesLib.BD_PLATAFORMA
        });

        // cargarPanel reads hComponentes, so the component map must be obtained before this call.
        cargarPanel();
    }


    /**
     * Fills the panel components from three objects keyed by name: the declaration header, the
     * declaration's declarant and its stored extra data.
     */
    private void cargarPanel() {
        HashMap <String, Object> objetosDeclaracion = new HashMap <String, Object> ();
        objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);

        //Cargo el declarante
        objetosDeclaracion.put("Declarante", declaracion.getDeclarante());

        //Obtenemos y cargamos los datos de la declaracion bis actual
        try {
            // The header id is passed for both arguments. Any exception is shown and logged and
            // blocks saving, which leaves the previous declaracionBis in place, and a null result is
            // replaced by an empty object, so the map never holds null for this key.
            errorCargaBis = false;
            declaracionBis = (DeclaracionModeloBis) declaracionYL26036DNegocio.cargarDeclaracionBis(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
        } catch (Exception e) {
            errorCargaBis = true;
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
        }
        if (declaracionBis == null) {
            declaracionBis = new DeclaracionModeloBis();
        }



        objetosDeclaracion.put("DeclaracionModeloBis", declaracionBis);
        gestorPantallasNegocio.cargarPantalla(panelListaAtribuciones, objetosDeclaracion, (HashMap < String, HashMap < String, String >> ) hComponentes);

    }

    /**
     * Focus changes need no handling on this screen.
     */
    public void lostFocus(Node componente) {}

    /**
     * Esta función devuelve el Panel.
     *
     * @return el valor de panelListaAtribuciones
     */
    public Pane getPanel() {
        return panelListaAtribuciones;
    }

    /**
     * Limpiar Pantalla
     */
    public void limpiarPantalla() {
        gestorPantallasNegocio.limpiarPantalla(panelListaAtribuciones);
    }

    /**
     * Always answers false, whatever happened on the screen.
     */
    public Object getRespuesta() {
        return false;
    }

    /**
     * Método para recibir los parámetros de la pantalla.
     *
     * @param parametros vector de objetos con libertad de contenido
     * <p/>
     * parametros de entrada 0 objeto tipo CabeceraDeclaracion 1 objeto tipo
     * DeclaracionModelo
     */
    public void setParametros(Object ... parametros) {

        // Missing trailing parameters leave the current fields unchanged. A value of the wrong
        // type makes cast throw ClassCastException, while a null entry passes cast and is stored
        // as null.
        if (parametros.length > 0) {
            cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
        }
        if (parametros.length > 1) {
            declaracion = DeclaracionModelo.class.cast(parametros[1]);
        }
    }

    /**
     * Devuelve la declaración del modelo.
     *
     * @return declaracion del modelo.
     */
    public DeclaracionModelo getDeclaracion() {
        return this.declaracion;
    }

    /**
     * Modifica la declaración del modelo.
     *
     * @param declaracion la nueva declaración del modelo
     */
    public void setDeclaracion(DeclaracionModelo declaracion) {
        this.declaracion = declaracion;
    }

    /**
     * Método para obtener la pantalla y sus componentes
     */
    public void cargarPanelPrincipal() {
        // Must run before inicializarPantalla and any handler, because it creates the panel,
        // controller, messages and progress event they use. The declaration must already be set,
        // since its language is written first.
        try {
            this.declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
            // The loader uses the FXML file beside this class and the module's message bundle in
            // the current locale.
            FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaListaAtribucionRentas.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
            panelListaAtribuciones = (AnchorPane) fxmlLoader.load();
            controlador = (PantallaListaAtribucionRentasControlador) fxmlLoader.getController();
            // Messages are looked up in the platform bundle and the module bundle, in the current
            // language.
            mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
            eventoCar = new EventoProgreso(panelListaAtribuciones);

            inicializarCheckSeleccionarTodos();

        } catch (IOException e) {
            // A load failure is only logged; controlador and the panel then stay null.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }
    }

    /**
     * Wires the header check in two ways: the click filter copies its state to all rows, and a
     * listener on check-item click events lets the header follow the row checks.
     */
    private void inicializarCheckSeleccionarTodos() {
        controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler < MouseEvent > () {
                public void handle (MouseEvent arg0) {
                    accionSeleccionarTodos();
                }
            });
        controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());
        GestorCheckItemClic gestorCheckItemCabecera = new GestorCheckItemClic();
        gestorCheckItemCabecera.addListener(new CheckItemClicListener() {
                public void clicCheck(EventoCheckItemClic evento) {
                    // Only events tagged with this class's full name are handled; moving or
                    // renaming the class without changing this literal stops the listener from
                    // reacting.
                    if (evento.getPaquetePantalla().equals("net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas")) {
                        procesarCheckSeleccionarTodo(evento.isValorAnterior(), evento.isValorActual());
                        actualizarTotales();
                    }
                }
            });
        controlador.getCheckSeleccionarTodos().setSelected(false);
    }

    /**
     * Unless the check went from selected to unselected, the header becomes checked only if every
     * row is checked. The loop sets it true for each checked row and stops at the first unchecked
     * one, setting it false; for example, rows checked, unchecked, checked leave the header false.
     * With no rows the header keeps its state, and a change from selected to unselected always
     * clears it.
     */
    private void procesarCheckSeleccionarTodo(Boolean valorAnterior, Boolean valorActual) {
        if (!valorAnterior || valorActual) {
            for (ItemTablaAtribuciones item: listaAtribuciones) {
                if (!item.getCheckSeleccionar().isSelected()) {
                    controlador.getCheckSeleccionarTodos().setSelected(false);
                    break;
                } else {
                    controlador.getCheckSeleccionarTodos().setSelected(true);
                }
            }
        } else //cuando desmarca
        {
            controlador.getCheckSeleccionarTodos().setSelected(false);
        }
        actualizarTotales();
    }

    /**
     * Realiza las consulta con los criterios pasados en la pantalla de
     * consultas.
     */
    public void obtenerItemsLista() {
        // The conditions list is new and empty on every call and goes to the task along with the
        // declaration id.
        aCondiciones = new ArrayList();
        // The loading indicator is hidden again in cargarTabla once the load succeeds.
        gestorMostrarCargando.muestroCargando(eventoCar);


        // A fresh list replaces the old one before the task runs, so code that reads
        // listaAtribuciones before the load finishes sees it empty.
        listaAtribuciones = FXCollections.observableArrayList();
        // The task is built and its thread started from the FX thread. The query itself runs on a
        // daemon thread, so it does not block the screen or keep the application alive.
        Platform.runLater(new Runnable() {
            public void run() {
                CargandoListaTask cargarListaTask = new CargandoListaTask((ObservableList) listaAtribuciones, listaPantallas, CARGAR_LISTA_ATRIBUCIONES, new Object [] {
                  declaracion.getId(), aCondiciones
                });
                // Fin de la tarea
                cargarListaTask.setOnSucceeded(new EventHandler < WorkerStateEvent > () {
                        public void handle(WorkerStateEvent ev) {
                            // JavaFX runs this success handler on the FX thread, so the table can
                            // be filled here.
                            listaAtribucionesLag = (List) cargarListaTask.getValue();
                            cargarTabla();
                            CargaInicial.limpiarPoolConexiones();
                        }
                    });
                //Si se produce una excepcion
                cargarListaTask.setOnFailed(new EventHandler < WorkerStateEvent > () {
                        public void handle(WorkerStateEvent ev) {
                            controlador.getTablaAtribuciones().setItems((ObservableList) listaAtribuciones);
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
     * Wraps each loaded entity in a row item, appends it to listaAtribuciones, and makes that list
     * the table's items. An empty or null result still installs the empty list, so the table shows
     * no rows. It then marks the table as loaded, hides the loading indicator and recomputes
     * totals.
     */
    private void cargarTabla() {

        if (listaAtribucionesLag != null && !listaAtribucionesLag.isEmpty()) {
            for (Atribucion atribucion: listaAtribucionesLag) {
                ItemTablaAtribuciones item = new ItemTablaAtribuciones(atribucion);
                listaAtribuciones.add(item);
            }
            controlador.getTablaAtribuciones().setItems((ObservableList) listaAtribuciones);
        } else {
            controlador.getTablaAtribuciones().setItems((ObservableList) listaAtribuciones);
        }

        cambioConfiguracionTabla = true;
        gestorMostrarCargando.ocultarCargando(eventoCar);
        actualizarTotales();
    }

    /**
     * Configura la barra con el título de la pantalla y los botones.
     */
    public void configurarBarraTitulo() {

        // The title text comes from this screen's message code in the current language.
        setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.listaAtribRentas.titulo"));
        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();

        gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object() , true, false, false));

    }

    /**
     * Refrescar la pantalla con la lista de atribuciones, se limpia la selección
     * y se recalculan totales.
     */
    public void refrescarPantalla() {
        // The selection is cleared first so a stale highlighted row is not counted in the totals.
        // The totals computed here run before the asynchronous load ends; cargarTabla recomputes
        // them once the rows arrive.
        controlador.getTablaAtribuciones().getSelectionModel().clearSelection();
        obtenerItemsLista();
        actualizarTotales();
    }

    /**
     * Constructor de la clase
     *
     * @param cabeceraDeclaracion cabecera de la declaración
     * @param declaracionModelo declaración del modelo
     * @param criteriosFiltroParam Criterios usados para filtrar en la tabla
     * desde la pantalla de consultas.
     */
    public PantallaListaAtribucionRentas(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, HashMap < String, String > criteriosFiltroParam) {
        // Unlike the two-argument constructor, this one sets the fields before obtaining the
        // business objects. It also keeps the filter criteria that consulta passes to its dialog.
        this.cabeceraDeclaracion = cabeceraDeclaracion;
        setDeclaracion(declaracionModelo);
        this.criteriosFiltro = criteriosFiltroParam;
        inicializarInterfaces();
    }

    /**
     * Constructor de la clase
     *
     * @param declaracion declaración del modelo
     */
    public PantallaListaAtribucionRentas(DeclaracionModelo declaracion) {
        setDeclaracion(declaracion);
        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
        inicializarInterfaces();
    }

    /**
     * Inicializar interfaces
     */
    private void inicializarInterfaces() {
        listaPantallas = new ListasPantallas();
        declaracionYL26036DNegocio = NegocioFactory.getDeclaracionModeloNegocio();
        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    }

    /**
     * Recibe la acción a realizar por parte de la barra de título. Delega en los
     * métodos privados las acciones que se puede realizar sobre la tabla.
     *
     * @param accion la acción que hay que realizar sobre la tabla
     */
    public void ejecutarAction(String accion) {
        // The known actions are NUEVO, ABRIR, ELIMINAR, VOLVER and CONSULTAR. Any other value does
        // nothing, and a null value throws NullPointerException at equals.
        String modo = "";
        if (accion.equals("NUEVO")) {
            modo = "ALTA";
            // The stored selected id is emptied so the attribution screen opens without data from
            // a previous row. It receives a new Atribucion in ALTA mode and the current row list.
            vaciarSeleccionado();
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion.PantallaAtribucion" , new Object [] {
              cabeceraDeclaracion, declaracion, new Atribucion(), modo, listaAtribuciones
            });
        } else if (accion.equals("ABRIR")) {
            abrirRegistroAtribucion();
        } else if (accion.equals("ELIMINAR")) {
            eliminarAtribucion();
        }
        //Volver a la pantalla de resumen
        else if (accion.equals("VOLVER")) {
            // Returns to the summary screen with the same header and declaration.
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen" , new Object [] {
              cabeceraDeclaracion, declaracion
            });
        } else if (accion.equals("CONSULTAR")) {
            consulta();
        }
    }

    /**
     * Abre el registro seleccionado mediante check o elemento seleccionado de la
     * tabla
     */
    private void abrirRegistroAtribucion() {
        // Checked rows take precedence over the highlighted row. Exactly one checked row is
        // opened; two or more show the single-record warning even if a row is highlighted. With
        // none checked, the highlighted row is opened, and with neither the select-a-record
        // warning appears. Before opening, the attribution id is written to the user config file
        // under seleccionadoTablaAtribuciones036.
        String modo = "MODIFICACION";
        List <ItemTablaAtribuciones> itemSeleccionados = obtenerItemsAtribucionesSeleccionados();

        // si hay item seleccionado
        if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
            // si hay un único item seleccionado
            if (itemSeleccionados.size() == 1) {
                MetodosComunesTablas.setSeleccionado("seleccionadoTablaAtribuciones036", String.valueOf(itemSeleccionados.get(0).getAtribucion().getIdAtribucion()),
                    CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
                // Opens the attribution screen in MODIFICACION mode with the chosen attribution
                // and the current list.
                CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion.PantallaAtribucion" , new Object [] {
                  cabeceraDeclaracion, declaracion, itemSeleccionados.get(0).getAtribucion(), modo, listaAtribuciones
                });
            } else {
                mostrarDialogoSeleccionUnRegistro();
            }
        }
        // si hay seleccionado
        else if (controlador.getTablaAtribuciones().getSelectionModel().getSelectedItem() != null) {
            MetodosComunesTablas.setSeleccionado("seleccionadoTablaAtribuciones036", String.valueOf(((ItemTablaAtribuciones) controlador.getTablaAtribuciones().getSelectionModel().getSelectedItem()).getAtribucion().getIdAtribucion()),
                CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion.PantallaAtribucion" , new Object [] {
              cabeceraDeclaracion, declaracion, ((ItemTablaAtribuciones) controlador.getTablaAtribuciones().getSelectionModel().getSelectedItem()).getAtribucion(), modo, listaAtribuciones
            });
        } else {
            mostrarSeleccionarDialogo();
        }
    }

    /**
     * Elimina las atribuciones seleccionadas mediante check.
     */
    private void eliminarAtribucion() {
        // Checked rows are deleted when there are any. Otherwise the highlighted row alone is
        // added to the list, which obtenerItemsAtribucionesSeleccionados always returns non-null;
        // with neither, the select-a-record warning appears.
        List <ItemTablaAtribuciones> itemSeleccionados = obtenerItemsAtribucionesSeleccionados();
        // si hay item seleccionado
        if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {
            vaciarSeleccionado();
            mostrarDialogoEliminarAtribuciones(itemSeleccionados);
        }
        // si hay seleccionado
        else if (controlador.getTablaAtribuciones().getSelectionModel().getSelectedItem() != null) {
            MetodosComunesTablas.setSeleccionado("seleccionadoTablaAtribuciones036", String.valueOf(((ItemTablaAtribuciones) controlador.getTablaAtribuciones().getSelectionModel().getSelectedItem()).getAtribucion().getIdAtribucion()),
                CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
            vaciarSeleccionado();
            itemSeleccionados.add((ItemTablaAtribuciones) controlador.getTablaAtribuciones().getSelectionModel().getSelectedItem());
            mostrarDialogoEliminarAtribuciones(itemSeleccionados);
        } else {
            mostrarSeleccionarDialogo();
        }
        // The header check is cleared whichever branch ran, even when nothing was deleted.
        controlador.getCheckSeleccionarTodos().setSelected(false);
    }

    /**
     * Muestra el diálogo de confirmación para eliminar las atribuciones
     * seleccionadas
     */
    private void mostrarDialogoEliminarAtribuciones(List < ItemTablaAtribuciones > listaSeleccionados) {
        // The confirmation text is singular for one row and plural for more; both callers here
        // pass at least one row.
        String mensajeDialogoEliminar = "";

        if (listaSeleccionados.size() == 1) {
            mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaAtribucion036.eliminarUnRegistro");
        } else if (listaSeleccionados.size() > 1) {
            mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaAtribucion036.eliminarVariosRegistros");
        }


        // Only a confirmed dialog starts deletion. The popup result is unboxed, so a null answer
        // would throw NullPointerException.
        if ((Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar" , new Object [] {
          mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"), mensajeDialogoEliminar, panelListaAtribuciones
        })) {
            gestorMostrarCargando.muestroCargando(eventoCar);
            // Deletion through listaPantallas runs on a daemon thread; the rows are removed from
            // the table afterwards in accionFinTareaEliminarAtribuciones, not here.
            Task < Integer > procesoBorrado = new Task < Integer > () {
                    protected Integer call() throws Exception {
                        listaPantallas.eliminarListaAtribuciones(listaSeleccionados, declaracion.getId(), declaracion);
                        return 1;
                    }

                };
            // running becomes true when the task is scheduled and false when it ends, whether call
            // returns or throws. The end action therefore runs once per successful deletion, on
            // the FX thread; a failure hides the indicator and shows the error.
            procesoBorrado.runningProperty().addListener(new ChangeListener < Boolean > () {
                    public void changed(ObservableValue <? extends Boolean > ov, Boolean wasRunning, Boolean isRunning) {
                        if (!isRunning) {
                            if (procesoBorrado.getState() == Worker.State.SUCCEEDED) {
                                accionFinTareaEliminarAtribuciones(listaSeleccionados);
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
     * Removes the deleted items from the list that backs the table and recomputes totals. It then
     * empties the stored selected id and the table selection, and hides the loading indicator
     * shown when deletion started.
     */
    protected void accionFinTareaEliminarAtribuciones(List < ItemTablaAtribuciones > listaSeleccionados) {
        listaAtribuciones.removeAll(listaSeleccionados);
        actualizarTotales();
        vaciarSeleccionado();
        controlador.getTablaAtribuciones().getSelectionModel().clearSelection(); //limpia la selección de la tabla
        gestorMostrarCargando.ocultarCargando(eventoCar);
    }

    /**
     * Returns the checked rows in list order as a new list, which is empty, never null, when none
     * are checked.
     */
    private List < ItemTablaAtribuciones > obtenerItemsAtribucionesSeleccionados() {
        List < ItemTablaAtribuciones > aListaAtribucionesSeleccionados = new ArrayList < ItemTablaAtribuciones > ();
        for (ItemTablaAtribuciones item: listaAtribuciones) {
            if (item.getCheckSeleccionar().isSelected()) {
                aListaAtribucionesSeleccionados.add(item);
            }
        }
        return aListaAtribucionesSeleccionados;
    }

    /**
     * Muestra el diálogo informativo de seleccione un registro
     */
    private boolean mostrarSeleccionarDialogo() {

        // Returns the popup's answer; the callers in this class ignore it.
        return (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso" , new Object [] {
                                                   mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"), mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarMensaje"), panelListaAtribuciones
        });
    }

    /**
     * Muestra el diálogo informativo de seleccione solo un registro
     */
    private boolean mostrarDialogoSeleccionUnRegistro() {

        return (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso" , new Object [] {
                                                   mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccionarUnRegistroVentana"), mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccioneUnRegistroMensaje"), panelListaAtribuciones
        });
    }

    /**
     * Vacia el registro seleccionado para que no queden datos anteriores en la
     * ventana
     */
    public void vaciarSeleccionado() {
        // Writes an empty value under the same key that abrirRegistroAtribucion and
        // eliminarAtribucion fill with an attribution id.
        MetodosComunesTablas.setSeleccionado("seleccionadoTablaAtribuciones036", "", CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
    }

    /**
     * Lanzar Consulta
     */
    public void consulta() {
        //Para regrabar la configuración de la tabla
        MetodosComunesTablas.grabarConfiguracionTablaAProperties(controlador.getTablaAtribuciones(), cambioConfiguracionTabla, ConstantesModelo.getPathFicheroConfiguracion(), nombrePantalla);
        // A filter map is created when none was given, so the query dialog always receives one.
        if (criteriosFiltro == null) {
            criteriosFiltro = new HashMap < String, String > ();
        }
        // The dialog opened here is the activities list screen, given the title, this panel, the
        // header, the declaration and the filter map. Its answer is unboxed to a boolean.
        respuestaDialogo = (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades" , new Object [] {
                                                               mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelListaAtribuciones, cabeceraDeclaracion, declaracion, criteriosFiltro
        });
        // Rows are reloaded only when the dialog answers true.
        if (respuestaDialogo) {
            obtenerItemsLista(); // Lanza la consulta
        }
    }

    /**
     * @return cabeceraDeclaracion
     */
    public CabeceraDeclaracion getCabeceraDeclaracion() {
        return cabeceraDeclaracion;
    }

    /**
     * @param cabeceraDeclaracion nueva cabecera de la declaración
     */
    public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {
        this.cabeceraDeclaracion = cabeceraDeclaracion;
    }


    /**
     * Graba la declaración en la BBDD.
     *
     * @return devuelve true si la grabación se ha realizado correctamente.
     */
    public boolean grabar() {

        // The global error list is emptied before validation so errors from an earlier save are
        // not shown again.
        ListaErrores.vaciarLista();

        if (grabarDeclaracion()) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Método que graba la declaración del modelo YL026036D en la base de datos.
     *
     * @return devuelve true si la grabación ha sido correcta.
     */
    public boolean grabarDeclaracion() {
        if (errorCargaBis) {
            return false;
        }

        // The id is read before the form is copied into declaracionBis, and is set on it just
        // before saving.
        long id = declaracion.getId();

        //Volcamos los componentes de la página
        declaracionBis = DeclaracionModeloBis.class.cast(declaracionYL26036DNegocio.volcarFormulario(this, panelListaAtribuciones, hComponentes, declaracionBis));



        // If validation throws, the error is shown and the save stops.
        List <ValidationError> aErrores = new ArrayList <ValidationError> ();

        //Valida el anexo obligatorio con la lista de atribuciones
        try {
            // The anexo rule is checked against the current row list.
            aErrores = declaracionYL26036DNegocio.validarAnexoObligatorio(this, listaAtribuciones, mensajes, true);
        } catch (PersistenceException e1) {
            e1.printStackTrace();
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e1));
            return false;
        }

        // Saving continues only when the error handling returns true; otherwise the method returns
        // false.
        if (declaracionYL26036DNegocio.gestionErrores(panelListaAtribuciones, (ArrayList <ValidationError> ) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLADATOSACTIVIDAD", mensajes, true))
            try {

                // When Rnoblpf is still empty, it is derived from
                // calcularRNObligadoPagoFraccionado. A count above zero gives S and anything else
                // gives N, including a failed query that leaves the count at 0.
                if (MetodosComunes.esVacio(declaracionBis.getRnoblpf())) {
                    int enRalrarel = 0;
                    try {
                        enRalrarel = declaracionYL26036DNegocio.calcularRNObligadoPagoFraccionado(declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());

                    } catch (PersistenceException e) {
                        e.printStackTrace();
                    }
                    if(enRalrarel > 0) {
                        declaracionBis.setRnoblpf("S");
                    }else {
                        declaracionBis.setRnoblpf("N");
                    }
                }



                //Grabamos el valor actual del declarante
                declaracionBis.setDeclarante(declaracion.getDeclarante());
                //Asigno el id de la declaración antes de grabar
                declaracionBis.setId(id);
                // A PersistenceException while saving is logged and reported as false.
                declaracionYL26036DNegocio.grabar(this, declaracionBis, id);
                return true;
            } catch (PersistenceException e) {
                CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
                return false;
            }
        return false;
    }

}
