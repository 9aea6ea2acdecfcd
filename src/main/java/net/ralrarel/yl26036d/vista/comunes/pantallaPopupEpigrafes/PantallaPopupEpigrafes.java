/*
 * Shows a modal dialog that lists the Epigrafe items for the declaration's year, lets the user
 * narrow them by tab and by free text, and hands back the chosen one. cargarPanelPrincipal builds
 * the table columns, the stage and the tab listener. inicializarPantalla then disables the
 * caller's panel, fills the lists, blocks until the dialog closes and re-enables the panel, after
 * which getRespuesta returns the item. listaActividades holds every loaded item and listaActiva
 * the subset for the current tab. filtrar narrows listaActiva into a temporary list that only the
 * table shows.
 */
package net.ralrarel.yl26036d.vista.comunes.pantallaPopupEpigrafes;

import java.io.IOException;
import java.util.ResourceBundle;

import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.validacion.ValidacionesActividad;

/**
 * Controlador de la ventana emergente que muestra los epigrafes y permite realizar la selección.
 *
 */
public class PantallaPopupEpigrafes extends Pantalla {
    private Stage stageDialogo;
    /**
     * Panel of the calling screen. It is disabled while the dialog is open and re-enabled when it
     * closes.
     */
    private AnchorPane panelEnabled;
    private AnchorPane panelPantallaListaActividades;
    private TableView<Epigrafe> tablaActividades;
    private TableColumn<Epigrafe, String> columnaCodigo;
    private TableColumn<Epigrafe, String> columnaDescripcion;
    /**
     * Full list for the declaration, replaced by a new list in cargarListaActividades.
     */
    private ObservableList<Epigrafe> listaActividades = FXCollections.observableArrayList();
    /**
     * Stays the same instance for the whole dialog. It is cleared and refilled rather than
     * replaced, so the table keeps showing the current tab's subset.
     */
    private ObservableList<Epigrafe> listaActiva = FXCollections.observableArrayList();
    /**
     * Starts as the caller's current choice and is used for preselection. It changes when the user
     * accepts a row, and getRespuesta returns it.
     */
    private Epigrafe itemSeleccionado;
    private DeclaracionModelo declaracion;
    private PantallaPopupEpigrafesControlador controlador;
    private MensajesResourceBundle mensajes;

    /**
     * The parameters have the same meaning and order as in setParametros.
     */
    public PantallaPopupEpigrafes(AnchorPane panelDisabledParam, Epigrafe itemSeleccionadoParam,
            DeclaracionModelo declaracionParam) {
        super();
        this.panelEnabled = panelDisabledParam;
        this.itemSeleccionado = itemSeleccionadoParam;
        this.declaracion = declaracionParam;
    }

    @Override
    public void setParametros(Object... params) {
        // An empty array keeps the values from the constructor. Otherwise three arguments are
        // read, in the order panel, item, declaration.
        if (params.length > 0) {
            this.panelEnabled = (AnchorPane) params[0];
            this.itemSeleccionado = (Epigrafe) params[1];
            this.declaracion = (DeclaracionModelo) params[2];
        }
    }

    /**
     * Metodo que carga el panel principal de la pantalla para la seleccion del item (pag 0).
     *
     */
    @Override
    public void cargarPanelPrincipal() {
        try {
            FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaPopupEpigrafes.fxml"),
                    ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
            this.panelPantallaListaActividades = (AnchorPane) fxmlLoader.load();
            this.controlador = (PantallaPopupEpigrafesControlador) fxmlLoader.getController();
            this.tablaActividades = this.controlador.getTablaSeleccionBila();
            this.columnaCodigo = this.controlador.getColumnaCodigo();
            this.columnaDescripcion = this.controlador.getColumnaDescripcion();
            // PropertyValueFactory finds the idEpigrafe and descripcion properties of Epigrafe by
            // name, so renaming those getters leaves the cells empty without any error.
            this.columnaCodigo.setCellValueFactory(new PropertyValueFactory<Epigrafe, String>("idEpigrafe"));
            this.columnaDescripcion.setCellValueFactory(new PropertyValueFactory<Epigrafe, String>("descripcion"));
            Scene sceneDialogo = new Scene(this.panelPantallaListaActividades);
            MetodosComunes.cargarCSS(sceneDialogo);
            this.stageDialogo = new Stage();
            // The stage is application-modal, so no other application window takes input while the
            // list is open.
            this.stageDialogo.initModality(Modality.APPLICATION_MODAL);
            this.stageDialogo.initOwner(CargaInicial.getOwner());
            this.stageDialogo.initStyle(StageStyle.UTILITY);
            this.stageDialogo.setResizable(false);
            this.stageDialogo.setTitle("BIZKAIKO FORU ALDUNDIA - DIPUTACIÓN FORAL DE RALRAREL");
            // The window's close request is consumed and sent through
            // cerrarPantallaListaActividades. Closing the window therefore clears the selection
            // and re-enables the caller's panel, just like salir.
            this.stageDialogo.setOnCloseRequest(evento -> {
                evento.consume();
                cerrarPantallaListaActividades();
            });
            this.anadirListenerPestanas();
            this.stageDialogo.setScene(sceneDialogo);
            this.addInitListener(this.stageDialogo, this.panelPantallaListaActividades);

        } catch (IOException e) {
            MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
        }
    }

    /**
     * Metodo que añade el listener del cambio de pestaña para filtrar los epigrafes con diferentes dígitos.
     * 
     * 
     */
    private void anadirListenerPestanas() {
        // Al cambiar de pestaña se filtra la lista por el índice de la pestaña seleccionada.
        this.controlador.getPanelTabs().getSelectionModel().selectedIndexProperty()
                .addListener((ObservableValue<? extends Number> observable, Number valorAnterior, Number valorNuevo) -> {
                    // The selected tab index becomes the prefix filter. Example: selecting the tab
                    // at index 2 calls filtrarPorPestanaValor with "2".
                    this.filtrarPorPestanaValor(
                            String.valueOf(this.controlador.getPanelTabs().getSelectionModel().getSelectedIndex()));
                });
    }

    /**
     * 
     * Metodo que muestra la ventana de epigrafes y espera a que se cierre (pag 0).
     * 
     * @return Pane
     */
    @Override
    public Pane inicializarPantalla() {
        // The caller's panel is disabled before the blocking show and re-enabled after it returns,
        // whichever way the dialog was closed.
        this.panelEnabled.setDisable(true);
        // Must run after cargarPanelPrincipal, because the table and the controller are created
        // there.
        this.cargarListaActividades();
        MetodosComunes.alinearCampoTabla(this.controlador.getColumnaDescripcion(), "-fx-alignment: CENTER-LEFT;");

        // Blocks until the stage closes. The caller reads the chosen item afterwards through
        // getRespuesta, which is why this method returns null.
        MetodosComunes.mostrarPopUpYEsperar(this.stageDialogo);
        this.panelEnabled.setDisable(false);

        return null;
    }

    /**
     * Metodo que limpia la pestaña según los valores por defecto recogidos desde la base de datos del catálogo.
     */
    @Override
    public void limpiarPantalla() {
        IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
        gestorPantallasNegocio.limpiarPantalla(this.panelPantallaListaActividades);
    }

    /**
     * Metodo que sirve para obtener las respuestas de la pantalla.
     *
     * @return Object
     */
    @Override
    public Object getRespuesta() {
        return this.itemSeleccionado;
    }

    /**
     * Metodo para refrescar la pantalla. Esta pantalla no necesita refresco.
     */
    @Override
    public void refrescarPantalla() {
    }

    /**
     * Metodo que obtiene el panel del contenedor. Esta pantalla no lo expone.
     *
     * @return null
     */
    @Override
    public Pane getPanel() {
        return null;
    }

    /**
     * Metodo que se llama cuando un nodo pierde el foco.
     * 
     * @param componente
     *            nodo que pierde el foco
     */
    @Override
    public void lostFocus(Node componente) {
        // Cuando un componente pierde el foco, es decir, se sale de él entra en esta función aquí.
    }

    /**
     * Metodo que inicializa y configura la barra de título de la pantalla.
     */
    @Override
    public void configurarBarraTitulo() {
        // Método no necesario
    }

    /**
     * Metodo que efectúa la búsqueda en la lista de epigrafes.
     * 
     */
    public void filtrar() {

        String textoBusqueda = this.controlador.getTextoFiltro().getText();
        // Empty text shows the whole tab subset. Matching ignores case, checks both the code and
        // the description, and trims the search text. Example: " 01 " keeps every item whose code
        // or description contains "01". Text made only of spaces trims to an empty string, and
        // that matches every item.
        if (!"".equalsIgnoreCase(textoBusqueda) && this.listaActiva != null && this.listaActiva.size() > 0) {
            ObservableList<Epigrafe> listaActividadesBusqueda = FXCollections.observableArrayList();
            for (Epigrafe item : this.listaActiva) {
                if (item.getIdEpigrafe().toUpperCase().contains(textoBusqueda.toUpperCase().trim())
                        || item.getDescripcion().toUpperCase().contains(textoBusqueda.toUpperCase().trim())) {
                    listaActividadesBusqueda.add(item);

                }
            }
            // A new list is built on each search, so the text filter never shrinks listaActiva
            // itself.
            this.controlador.getTablaActividades().setItems(listaActividadesBusqueda);
        } else {
            this.controlador.getTablaActividades().setItems(this.listaActiva);
        }

    }

    /**
     * Metodo que quita el filtro y devuelve el contenido de la lista de epigrafes de la pestaña seleccionada.
     * 
     */
    public void quitarFiltro() {
        // Clearing the text first means the tab refilter and the filtrar call after it both show
        // the full tab subset.
        this.controlador.getTextoFiltro().setText("");
        this.filtrarPorPestanaValor(
                String.valueOf(this.controlador.getPanelTabs().getSelectionModel().getSelectedIndex()));
        this.filtrar();
    }

    /**
     * Metodo que ejecuta la llamada al listener de la pestaña y filtra la lista total actualizando el contenido de listaActiva según el código.
     * 
     * @param valor
     *            - indica el código con el que filtrar
     */
    private void filtrarPorPestanaValor(String valor) {
        // Index 0 applies no prefix and copies every item. Example: the value "3" keeps only codes
        // that begin with the character 3.
        if (!"0".equals(valor)) {
            this.listaActiva.clear();
            for (Epigrafe item : this.listaActividades) {
                if (item.getIdEpigrafe().startsWith(valor)) {
                    this.listaActiva.add(item);
                }
            }
        } else {
            this.listaActiva.clear();
            for (Epigrafe item : this.listaActividades) {
                this.listaActiva.add(item);
            }
        }
        this.controlador.getTablaActividades().setItems(this.listaActiva);
        // Reapplies the current search text, so switching tabs keeps the text filter in force.
        this.filtrar();
    }

    /**
     * Metodo que cierra el popup lista de epigrafes.
     *
     */
    public void cerrarPantallaListaActividades() {
        // Only the table selection is cleared. itemSeleccionado keeps its last value, so
        // getRespuesta still returns it however the dialog closes.
        this.controlador.getTablaSeleccionBila().getSelectionModel().clearSelection();
        this.controlador.getLabelMensajeError().setVisible(false);
        this.panelEnabled.setDisable(false);
        // Closing the stage ends the wait in inicializarPantalla.
        this.stageDialogo.close();
    }

    /**
     * Metodo que sirve para validar el epigrafe que se ha seleccionado y si existe. En caso contrario muestra un mensaje de error.
     *
     */
    public void devolverItem() {
        // If no row is selected, only the error label is shown and the dialog stays open.
        if (this.tablaActividades.getSelectionModel() != null
                && this.tablaActividades.getSelectionModel().getSelectedItem() != null) {
            // The clicked row is only stored in itemSeleccionado when the check below accepts it.
            Epigrafe itemClicado = (Epigrafe) this.tablaActividades.getSelectionModel().getSelectedItem();
            // Rejected combination: model 036, an item that ValidacionesActividad classes as
            // professional, and a declarant NIF that esNifFisico does not accept. In that case the
            // dialog stays open with the error label and a warning popup.
            if ("036".equalsIgnoreCase(this.declaracion.getModelo())
                    && ValidacionesActividad.isEpigrafeProfesional(itemClicado.getIdEpigrafe())
                    && !ValidacionesGenericas.esNifFisico(this.declaracion.getDeclarante().getNif())) {
                this.controlador.getLabelMensajeError().setVisible(true);
                this.mostrarDialogoFaltaActividadPrincipal();

            } else {
                this.itemSeleccionado = itemClicado;
                this.cerrarPantallaListaActividades();
            }
        } else {
            this.controlador.getLabelMensajeError().setVisible(true);
        }
    }

    /**
     * Metodo para salir de la pantalla.
     */
    public void salir() {
        this.cerrarPantallaListaActividades();
    }

    /**
     * ********************************************************* /** Metodos privados
     */
    /**
     * Metodo que carga el listado de epigrafes del ejercicio de la declaración.
     *
     */
    private void cargarListaActividades() {
        // Loads the items for the declaration and its year, then copies them into listaActiva, so
        // the first tab (index 0) shows everything.
        this.listaActividades = FXCollections
                .observableArrayList(Listados.getListaEpigrafes(this.declaracion, this.declaracion.getEjercicio(), false));
        this.listaActiva.clear();
        for (Epigrafe item : this.listaActividades) {
            this.listaActiva.add(item);
        }

        this.tablaActividades.setItems(this.listaActiva);
        // Preselection is skipped for a null item or one with an empty code. Otherwise the table
        // looks the passed object up among its items by equality.
        if (this.itemSeleccionado != null && !MetodosComunes.esVacio(this.itemSeleccionado.getIdEpigrafe())) {
            this.tablaActividades.getSelectionModel().select(this.itemSeleccionado);
        }
    }

    /**
     * Metodo que muestra el aviso de epigrafe profesional no permitido para el declarante.
     * 
     * @return boolean Verdadero si ha pulsado aceptar y falso si ha pulsado cancelar.
     */
    private boolean mostrarDialogoFaltaActividadPrincipal() {
        // Messages here follow the application locale, not the declaration's language.
        this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
                "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
        // The warning popup receives a title, the message text and the caller's panel, and its
        // answer is returned as a Boolean. devolverItem does not use that answer.
        Object auxObject = CargaInicial.mostrarPopUp(
                "net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", new Object[] {
                 this.mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"),
                 this.mensajes.obtenerMensajePorCodigo("comun.pantalla.PopupEpigrafes.errorEpigrafeProfesional"),
                 this.panelEnabled
        });
        return (Boolean) auxObject;
    }
}
