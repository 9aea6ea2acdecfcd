package net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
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
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.MetodosComunesTablas;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaLocales;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.validacion.ValidacionesActividad;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.vista.utils.UtilsVista;

/**
 * Clase PantallaDatosActividad para el modelo 036.
 *
 */
public class PantallaDatosActividad extends Pantalla {

    /**
     * Name of the ListasPantallas load that CargandoListaTask runs to fetch the locales of the
     * current activity.
     */
    private static final String CARGAR_LISTA_LOCALES = "cargarListaLocales";

	/**
	 * Text passed to mostrarYgrabarError when the background load of locales fails.
	 */
	private static final String ERROR_AL_OBTENER_ITEMS_LISTA = "error al obtenerItemsLista";

	/** Objeto DeclaracionModelo recibido por parametro */
    private DeclaracionModelo declaracion;

    /** Elemento Raiz del contenido del entono visual de la pantalla */
    private AnchorPane panelDatosActividad;
    private String paqueteOrigen;
    private MensajesResourceBundle        mensajes;
    /**
     * Progress event bound to the root panel; it is created in cargarPanelPrincipal, so showing or
     * hiding the loading overlay only works after that call.
     */
    private EventoProgreso eventoCar;

    /** Cabecera de la declaracion de la pantalla */
    private CabeceraDeclaracion cabeceraDeclaracion;

    /** Representa la estructura del HashMap de Componentes<Nombre Etiqueta/Componente Asociado> */
    private Map<String, HashMap<String, String>> hComponentes = null;

    /** Representa la interfaz del Gestor de Pantallas de Negocio */
    private IGestorPantallasNegocio        gestorPantallasNegocio;
    /**
     * FXML controller that gives access to every control; it stays null until cargarPanelPrincipal
     * has loaded the layout, and almost every method below dereferences it.
     */
    private PantallaDatosActividadControlador controlador;
    /**
     * Filter criteria passed to the consultation popup; consulta creates an empty map when no
     * constructor supplied one.
     */
    private HashMap<String, String> criteriosFiltro;
    /**
     * Rebuilt on each obtenerItemsLista call with a single KEY_ACTIVIDAD condition and passed to
     * the background load.
     */
    private List<CondicionesConsultas> aCondiciones = null;

    /** Representa la interfaz de Declaracion del Modelo de Negocio */
    private IDeclaracionModeloNegocio declaracionYL26036DNegocio;

    /**
     * Shows and hides the loading overlay around background work; it needs eventoCar to exist.
     */
    private GestorProgreso gestorMostrarCargando = new GestorProgreso();
    /**
     * Loads and deletes locales; created by inicializarInterfaces.
     */
    private ListasPantallas listaPantallas;
    /**
     * Raised once the table has been filled; consulta passes it along so the table layout is
     * written to the configuration file.
     */
    private boolean cambioConfiguracionTabla;
    /**
     * Result of the consultation popup; true triggers a reload of the locales.
     */
    private boolean respuestaDialogo;
    /**
     * While true, gestionarEvento ignores check changes, so checks set by code (form fill, mutual
     * exclusion of alta and baja) do not start another recalculation. setParametros raises it and
     * inicializarPantalla lowers it once the form is filled.
     */
    private boolean flagDescartarListeners;
    /**
     * Simple class name, the text after the last dot, e.g. "PantallaDatosActividad"; it is the key
     * under which the table configuration is stored.
     */
    private String nombrePantalla = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".") + 1, this.getClass().getName().length());
    /**
     * Rows of the locales table; obtenerItemsLista replaces it with a new observable list and
     * cargarTabla makes that same list the table's items, so changes to this list are changes to
     * the table.
     */
    private List<ItemTablaLocales> listaLocales;
    /**
     * Raw ActividadLocales returned by the background load; cargarTabla wraps each one into a
     * table row.
     */
    private List<ActividadLocales> listaActividadesLogLag;
    /** ComboBox para la seleccion de la provincia */
    private ComboBoxBila             comboProvincias;
    /**
     * Option list handed to MetodosComunes.cargarComboProvincias together with the provinces
     * combo.
     */
    private ObservableList<ComboClave> opcionesComboProvincias;

    /** ComboBox para la seleccion del municipio */
    private ComboBoxBila             comboMunicipios;
    /**
     * Option list handed to MetodosComunes.cargarComboMunicipios each time the province changes.
     */
    private ObservableList<ComboClave> opcionesComboMunicipios;
    /**
     * Captured from the controller in cargarCombosPantalla.
     */
    private TextFieldBila textoProvincia;
    private TextFieldBila textoMunicipio;
    /**
     * Maps the keys of actividad.getMapaEstado() to the controls they govern, so states computed
     * by the business layer can be applied by name; a key missing here hands null to UtilsVista.
     */
    private HashMap<String, Node> mapaComponentes;
    /**
     * Last epigraph chosen in the popup or taken from the declarant's principal activity.
     */
    private Epigrafe epigrafeSeleccionado;

    /** Objeto Actividad*/
    private Actividad actividad;
    /** Objeto Circunstancia */
    private Circunstancia circunstancia;
    /** Objeto ActividadLugar */
    private ActividadLugar actividadLugar;

    /** Constructor por defecto */
    public PantallaDatosActividad() {
    	// Obtains the business services and ListasPantallas; the constructors that call this()
    	// rely on them, e.g. to load the circunstancia.
    	inicializarInterfaces();
    }

    /**
     * Constructor de la clase PantallaDatosActividad.
     *
     * @param paquete Es el paquete en el que estaba el Usuario
	 *        cuando solicito ejecuta la pantalla
     * @param cp Representa la cabecera de la declaracion con la que trabaja la pantalla
     * @param d Representa la declaracion con la que trabaja la pantalla
     * @param actividad Representa la actividad con la que trabaja la pantalla
     * @param circunstancia Representa la circunstancia con la que trabaja la pantalla
     */
    public PantallaDatosActividad(String paquete, CabeceraDeclaracion cp, DeclaracionModelo d, Actividad actividad, Circunstancia circunstancia) {
    	// Runs the default constructor first so declaracionYL26036DNegocio exists before any field
    	// is used.
    	this();
        this.paqueteOrigen = paquete;
        cabeceraDeclaracion = cp;
        declaracion = d;
        this.actividad = actividad;
		this.circunstancia = circunstancia;
    }

    /** Constructor */
    public PantallaDatosActividad(CabeceraDeclaracion cp, DeclaracionModelo d, Actividad actividad) {
    	this();
        cabeceraDeclaracion = cp;
        declaracion = d;
        this.actividad = actividad;
		// Working object; only an existing activity replaces it with the persisted circumstance.
		Circunstancia circunstancia = new Circunstancia();

		try {

			// An id of -1 marks an activity with no id yet; for such an activity the field
			// circunstancia stays null, and cargarEtiquetas then shows an empty circumstance text.
			if(actividad.getIdActividad() != -1) {

				circunstancia.setIdDeclaracion(declaracion.getId());
				// Loads the circumstance by activity id and header id; the returned object
				// replaces the working one.
				circunstancia = (Circunstancia) declaracionYL26036DNegocio.
						                                                                                      cargarCircunstancia(this, actividad.getIdActividad(), cp.getId());
				this.circunstancia = circunstancia;

			}

		}
		catch (PersistenceException e) {
			// A load failure is only logged; the screen is still built with circunstancia left
			// null.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

    }
    /**
     * Builds the screen in a fixed order: the table is reset and configured before the
     * asynchronous load of locales is started, the province combo is filled before the form so
     * loaded values can be matched, and the form is filled with check listeners suppressed. The
     * locales arrive later on the FX thread through cargarTabla, after this method has returned.
     * Returns the root pane, or null when a SecurityException is caught.
     */
    public Pane inicializarPantalla(){

		try{

			/** Limpiar el contenido de las listas auxiliares que se va a volcar la tabla */
			controlador.getTablaLocales().getItems().clear();
			/**
	         * Inicializa la configuracion de la tabla de Locales
	         */
	        configurarTablaLocales();
	        /** Se rellenan las listas auxiliares para poder cargar la tabla */
            obtenerItemsLista();

	        /**Carga de Combos de la Pantalla  */
	        cargarCombosPantalla();

			/**Se descartan los listeners*/
			flagDescartarListeners = true;

	        /** Inicializar componentes de la pantalla */
			inicializarComponentesPantalla();

			// Listeners are re-enabled only after the form is filled, so from here on each user
			// click on alta, baja or fuera-local recomputes the screen state.
			flagDescartarListeners = false;

			return panelDatosActividad;

		} catch (SecurityException e) {

			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		// Reached only when a SecurityException was caught above.
		return null;
	}


    /**
   	 * Inicializa el estado de la pantalla aplicando traduccion actividad y visibilidad de botones
   	 */
    private void inicializarEstadoPantalla() {

    	// The case is computed with an empty epigraph string; only the declaration, circumstance
    	// and exercise feed it here.
    	String epigrafe = "";

		String caso = "";

		try {

			// On a PersistenceException caso stays "" and the remaining steps still run with that
			// empty case.
			caso = (String) declaracionYL26036DNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, cabeceraDeclaracion.getIdEjercicio());

		} catch (PersistenceException e) {

			e.printStackTrace();
		}

		// Traducir caso actividad
    	try {

			// The business steps run in this order on the same actividad: case translation,
			// calcular, then calcularLugar; the state map is only applied after all of them.
			declaracionYL26036DNegocio.
					traducirCaso(actividad, caso, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());
		} catch (PersistenceException e) {

			e.printStackTrace();
		}

    	// Copies the displayed epigraph code and description into actividad so calcular works with
    	// what is on screen rather than what was loaded.
    	actividad.setIdEpigrafe(controlador.getTextoEpigrafe().getText());
        actividad.setDescripcionEpigrafe(controlador.getTextoDescripcion().getText());

    	// Recomputes the activity state for the current exercise; it runs outside any try block.
    	declaracionYL26036DNegocio.calcular(actividad, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());

    	// The alta and baja check states are copied to actividadLugar before calcularLugar;
    	// actividadLugar must already exist, which cargarPanel guarantees by creating an empty one
    	// when needed.
    	actividadLugar.setCheckAlta(controlador.getCheckAlta().isSelected());
		actividadLugar.setCheckBaja(controlador.getCheckBaja().isSelected());

    	try {

			declaracionYL26036DNegocio.calcularLugar(actividad,actividadLugar, circunstancia, declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());
		} catch (PersistenceException e) {

			e.printStackTrace();
		}

		// Each entry names a control in mapaComponentes and the state UtilsVista applies to it.
		actividad.getMapaEstado()
				 .forEach((key, value) -> UtilsVista.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value));

		// Button visibility is derived from the maps just filled, so these two calls must follow
		// the calculations.
		habilitarApartadoLocales();
		habilitarBotonRegimenes();

    }

    /**
     * Metodo utilizado para traer los datos de provincia y municipio del Domicilio Fiscal del Declarante cuando está marcada el alta o la baja
     * y el epígrafe es profesional o de artista, bloqueando los combos.
     */
	private void traerProvinciaMunicipioDeDeclarante() {

		// Acts only when alta or baja is ticked and the epigraph is professional or artist; for
		// each address flagged as fiscal domicile it selects the matching province, then the
		// matching municipality, and locks both combos.
		if ((controlador.getCheckAlta().isSelected() || controlador.getCheckBaja().isSelected()) && (ValidacionesActividad.isEpigrafeProfesional(controlador.getTextoEpigrafe().getText())
										   				|| ValidacionesActividad.isEpigrafeArtista(controlador.getTextoEpigrafe().getText()))) {

            // Addresses are read from the declaration's declarant; a null or empty list leaves the
            // combos untouched.
            Declarante declarante = declaracion.getDeclarante();

            if (declarante.getDirecciones() != null && declarante.getDirecciones().size() != 0) {

               // Finalmente comprobamos el domicilio fiscal y que en caso de coincidir con la Provincia y Municipio del Declarante los cargue en la
               // pantalla y bloquee los campos.

               for (int i = 0; i < declarante.getDirecciones().size(); i++) {

            	   if (((Direccion) declarante.getDirecciones().get(i)).isDomicilioFiscal()) {

            		   // The new object is replaced at once by the fiscal address itself.
            		   Direccion domicilioFiscalDeclarante = new Direccion();

                       domicilioFiscalDeclarante = (Direccion) (declarante.getDirecciones().get(i));

                       // Linear search by integer code; when no province matches, the selection is
                       // left as it was but the combo is still disabled.
                       for (int j = 0; j < comboProvincias.getItems().size(); j++) {

                           if (((ComboClaveInt)comboProvincias.getItems().get(j)).getCodigo() == domicilioFiscalDeclarante.getCodProv()) {
                               comboProvincias.getSelectionModel().select(j);
                               break;
                           }
                       }

                       controlador.getComboProvincias().setDisable(true);

                       // Selecting a different province fires the listener from
                       // anadirListenerComboProvincia synchronously, which reloads the
                       // municipalities, so this search runs against the list filtered by that
                       // province.
                       for (int k = 0; k < comboMunicipios.getItems().size(); k++) {

                           if (((ComboClaveInt)comboMunicipios.getItems().get(k)).getCodigo() == domicilioFiscalDeclarante.getCodMuni()) {
                               comboMunicipios.getSelectionModel().select(k);
                               break;
                           }
                       }

                       // Disabled even when no municipality code matched.
                       controlador.getComboMunicipios().setDisable(true);
                   }
               }
           }
       }
	}

    /**
     * Ejecuta el pop-up para la seleccion de epigrafes.
     */
    public void mostrarPantallaSeleccionEpigrafe() {

    	// Opens the epigraph popup with the panel, an empty Epigrafe and the declaration, and
    	// casts the returned value to Epigrafe; its id is stored on actividad at once.
    	epigrafeSeleccionado = (Epigrafe) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.comunes.pantallaPopupEpigrafes.PantallaPopupEpigrafes", new Object[] { panelDatosActividad, new Epigrafe(), declaracion });

		actividad.setIdEpigrafe(epigrafeSeleccionado.getIdEpigrafe());

    	// Writes the epigraph into the text fields and recomputes state; cargarEtiquetas then
    	// refreshes the labels that depend on the epigraph text, such as the IAE-dependent place
    	// notes.
    	actualizarPantallaSegunEpigrafe();

    	cargarEtiquetas();

    }

    /**
	 * Comprueba si el declarante tiene una actividad principal del ejercicio y autoselecciona su epígrafe habilitando el resto de checks de la pantalla.
	 *
	 */
	public void mismoActividadPrincipal() {

			// Scans the declarant's activities for a principal one of the same exercise as the
			// declaration; the first such activity whose epigraph is valid fills the form and ends
			// the method, while each invalid one shows a warning and the scan continues.
			if (declaracion.getDeclarante().getActividades() != null && declaracion.getDeclarante().getActividades().size() != 0) {

				for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {

					if (((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal()
							&& ((net.ralrarel.bila.n4li.entidades.Actividad)declaracion.getDeclarante().getActividades().get(i)).getEjercicio() == declaracion.getEjercicio()) {

						// Valid means the epigraph appears in the epigraph list of the
						// declaration's exercise.
						if (validarActividadTraidaDeDeclarante(((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe())) {

							// Sobreseemos el pull de la actividad de declarante
							controlador.getTextoEpigrafe().setText((String) ((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe());

							// A declaration language of "EU", in any case, shows the E
							// description; any other language shows the C one.
							if(declaracion.getIdioma().equalsIgnoreCase("EU")) {

								controlador.getTextoDescripcion().setText((String) ((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionE());
							}
							else {

								controlador.getTextoDescripcion().setText((String) ((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionC());
							}

			                // The epigraph object is looked up by the declarant activity's
			                // epigraph code in the keyed list for the header's exercise, then its
			                // id is stored on actividad.
			                epigrafeSeleccionado = (Epigrafe)Listados.getListaClaveEpigrafes(declaracion, cabeceraDeclaracion.getIdEjercicio(), false)
			                		.get(((net.ralrarel.bila.n4li.entidades.Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe());
			                actividad.setIdEpigrafe(epigrafeSeleccionado.getIdEpigrafe());
			                cargarEtiquetas();
			                // Locks the epigraph button so the epigraph taken from the declarant
			                // stays in place.
			                deshabilitarBotonEpigrafe(true);
							// Recomputes the case, state map and button visibility for the new
							// epigraph.
							inicializarEstadoPantalla();
							// Stops after the first valid principal activity, so later matches are
							// not considered.
							return;

						} else {

							// Only a warning; the loop keeps looking for another principal
							// activity of the same exercise.
							mostrarDialogoActividaPrincipalIncorrecta();
						}
					}
				}
			}
	}

	/**
	 * Returns true when any epigraph of the declaration's exercise has exactly this id; e.g. an id
	 * present in the list gives true, and a null id gives false because equals(null) is false.
	 */
	private boolean validarActividadTraidaDeDeclarante(String epigrafeSeleccionado) {

		ObservableList<Epigrafe> listaActividades = FXCollections.observableArrayList();
		listaActividades = FXCollections.observableArrayList(Listados.getListaEpigrafes(declaracion, declaracion.getEjercicio(), false));

		// Only presence matters; the found epigraph itself is not used.
		Optional<Epigrafe> listaActividadesFiltrada = listaActividades.stream()
																	  .filter(epig -> epig.getIdEpigrafe().equals(epigrafeSeleccionado))
																	  .findFirst();

		if(listaActividadesFiltrada.isPresent()) {

			return true;
		}

		return false;
	}

    /** Muestra el diálogo de actividad erronea*/
	private void mostrarDialogoActividaPrincipalIncorrecta() {

		// Shows an informational popup with the title and the invalid-principal-epigraph message
		// and casts its result to Boolean.
		Boolean resultado = true;

		String mensajeDialogoActividadPrincipalNoValida = "";
		mensajeDialogoActividadPrincipalNoValida = mensajes.obtenerMensajePorCodigo("036.error.comun.epigrafePrincipalErroneo");

		resultado = (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", new Object[] { 	mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"),
										mensajeDialogoActividadPrincipalNoValida,
										panelDatosActividad});
		//Si se acepta
		if (resultado) {

			// Bloquear Pantalla
			gestorMostrarCargando.muestroCargando(eventoCar);


		// The task does no work and returns 1.
		Task<Integer> procesoValidaActivida = new Task<Integer>() {
			    	@Override
					protected
					Integer
					call()
					throws Exception {

				    return 1; // Todo ha ido bien
				  }
			};

		// The running-state listener hides the loading overlay when the task ends.
		procesoValidaActivida.runningProperty().addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(
			    ObservableValue<? extends Boolean> ov,
			    Boolean wasRunning, Boolean isRunning) {
			  // Se oculta el cargador al finalizar la tarea
			  if (!isRunning) {
				  gestorMostrarCargando.ocultarCargando(eventoCar);
			  }
			}
		});

		// Daemon, so the thread does not keep the JVM alive.
		Thread th = new Thread(procesoValidaActivida);
		th.setDaemon(true);
		th.start();


		}



	}


    /**
     * Metodo utilizado para actualizar la Pantalla con la info del epigrafe seleccionado, y es el responsable de calcular tanto el caso ,el caso lugar. que tiene asociado.
     *
     */
    private void actualizarPantallaSegunEpigrafe() {

        // *****************************************************************************************
        // ****************** Inicio Ecuación Locales **********************************************
        // *****************************************************************************************

    	// Actualizamos la actividad con el epígrafe seleccionado.
		if(epigrafeSeleccionado != null && !MetodosComunes.esVacio(epigrafeSeleccionado.getIdEpigrafe())){

			// Only an epigraph with a non-empty id changes the screen; a null epigraph or an empty
			// id leaves everything as it was.
			controlador.getTextoEpigrafe().setText((String) epigrafeSeleccionado.getIdEpigrafe());
			controlador.getTextoDescripcion().setText((String) epigrafeSeleccionado.getDescripcion());
			// Locks the epigraph button before recalculating so the recalculated state matches a
			// fixed epigraph.
			deshabilitarBotonEpigrafe(true);
			inicializarEstadoPantalla();

		}

    }

    /**
     * Muestra la pantalla para rellenar los datos de regimenes de IRPF y IVA
     */
    public void mostrarPantallaIRPFeIVA() {

    	// Reads the form into the activity objects, validates them and, when gestionErrores
    	// accepts, opens the IRPF/IVA regimes screen. The entries put here are discarded because
    	// volcarFormulario returns a new map.
    	Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();

    	objetosDeclaracion.put("Actividad", actividad);
        objetosDeclaracion.put("ActividadLugar", actividadLugar);

        // volcarFormulario reads the panel back into objects using hComponentes; actividad and
        // actividadLugar are then taken from its result, so the fields always hold what the form
        // shows.
        objetosDeclaracion = (Map<String, Object>) declaracionYL26036DNegocio.volcarFormulario(this, panelDatosActividad, hComponentes, actividad);

    	actividad = (Actividad) objetosDeclaracion.get("Actividad");
        actividadLugar = (ActividadLugar) objetosDeclaracion.get("ActividadLugar");

        objetosDeclaracion.put("Circunstancia", circunstancia);
        // An empty ActividadLocales fills the key validarPantalla expects; table rows are not
        // validated on this path.
        objetosDeclaracion.put("ActividadLocales", new ActividadLocales());

        // Errors and warnings for the activity as the form shows it.
        List<ValidationError> aErrores = declaracionYL26036DNegocio.validarPantalla(this,
                        objetosDeclaracion,
                        declaracion,
                        mensajes,
                        true);

        // Proceeds only when gestionErrores returns true after presenting the errors and warnings
        // in the accept/cancel mode.
        if(declaracionYL26036DNegocio.gestionErrores(panelDatosActividad,
                (ArrayList) aErrores,
                ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
                "PANTALLADATOSACTIVIDAD",
                mensajes,
                true)) {

        	// Called with the class name of the regimes screen before that screen is shown.
        	CargaInicial.limpiarPantallasAnterioresVolver("net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF");

        	// Java passes booleans by value, so these locals are not changed by rellenarRegimenes;
        	// only the IVA and IRPF entries of the returned map carry the results.
        	boolean booDatosAgrupados 	= false;      // Varios IRPF
			boolean IVA     = false;  // IVA
			boolean IRPF    = false;  // IRPF
			boolean revisarActividades = true;

			Map<String, Object> regimenes = new HashMap<String, Object>();
			regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion, booDatosAgrupados, IVA, IRPF, revisarActividades);

			// Unboxing: a missing IVA or IRPF entry in the returned map would throw
			// NullPointerException.
			IVA     = (boolean) regimenes.get("IVA"); // IVA
			IRPF    = (boolean) regimenes.get("IRPF"); // IRPF

        	// Parameters in order: origin class name, header, declaration, activity id, "S" or "N"
        	// from cirAlta, IRPF flag, IVA flag and the epigraph text; a null circunstancia gives
        	// "N".
        	CargaInicial.mostrarPantalla(
                    "net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF",
                    new Object[] {"net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad",
					getCabeceraDeclaracion(),
					getDeclaracion(),
					actividad.getIdActividad(),
					circunstancia != null && circunstancia.isCirAlta()?"S":"N",
					IRPF,
					IVA,
					controlador.getTextoEpigrafe().getText()});
        }

    }

    /**
	 * Metodo que inicializa la tabla de Locales.
	 */
	private void configurarTablaLocales() {

		// PropertyValueFactory binds each column to an ItemTablaLocales property by name
		// (checkSeleccionar, tipo, causa, direccion, fecha), so renaming an accessor leaves that
		// column's cells empty without an error.
		controlador.getColumnaSeleccionar().setCellValueFactory(new PropertyValueFactory<>("checkSeleccionar"));
		controlador.getColumnaTipo().setCellValueFactory(new PropertyValueFactory<ItemTablaLocales, String>("tipo"));
		controlador.getColumnaCausa().setCellValueFactory(new PropertyValueFactory<ItemTablaLocales, String>("causa"));
		controlador.getColumnaDireccion().setCellValueFactory(new PropertyValueFactory<ItemTablaLocales, String>("direccion"));
		controlador.getColumnaFecha().setCellValueFactory(new PropertyValueFactory<ItemTablaLocales, String>("fecha"));

		MetodosComunes.alinearCampoTabla(controlador.getColumnaSeleccionar(), "-fx-alignment: CENTER;");

		// Si el usuario hace click en el check de la cabecera se seleccionan todos.
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent evento) {

				// A click on the header check applies its new state to every row.
				accionSeleccionarTodos();

			}
		});

		// The header check is placed as the graphic of the selection column.
		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());

		// Every configuration starts with the header check unticked.
		controlador.getCheckSeleccionarTodos().setSelected(false);

		MetodosComunes.alinearCampoTabla(controlador.getColumnaTipo(), "-fx-alignment: CENTER-LEFT;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaCausa(), "-fx-alignment: CENTER-LEFT;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaDireccion(), "-fx-alignment: CENTER-LEFT;");
		MetodosComunes.alinearCampoTabla(controlador.getColumnaFecha(), "-fx-alignment: CENTER;");
	}

	/**
	 * Copies all rows to a temporary list, empties listaLocales, sets every row check to the
	 * header state and adds the rows back in the same order before refreshing. Because
	 * listaLocales is the table's item list, this removal and re-insertion forces the table to
	 * redraw every row. E.g. three rows with the header ticked end with three ticked rows and a
	 * selected count of 3.
	 */
	private void accionSeleccionarTodos() {
		ItemTablaLocales item;
		ObservableList<ItemTablaLocales> listaLag = FXCollections.observableArrayList();
		Iterator<ItemTablaLocales> iterator = listaLocales.iterator();
		while (iterator.hasNext()) {
			item = (ItemTablaLocales) iterator.next();
			listaLag.add(item);
		}
		listaLocales.clear();

		// Header unticked: every row check is cleared.
		if (!controlador.getCheckSeleccionarTodos().isSelected()) {
			iterator = listaLag.iterator();
			while (iterator.hasNext()) {
				item = (ItemTablaLocales) iterator.next();
				item.getCheckSeleccionar().setSelected(false);
			}

			iterator = listaLag.iterator();
			while (iterator.hasNext()) {
				item = (ItemTablaLocales) iterator.next();
				listaLocales.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaLocales());
		} else {
			// Header ticked: every row check is set.
			iterator = listaLag.iterator();
			while (iterator.hasNext()) {
				item = (ItemTablaLocales) iterator.next();
				item.getCheckSeleccionar().setSelected(true);
			}
			iterator = listaLag.iterator();
			while (iterator.hasNext()) {
				item = (ItemTablaLocales) iterator.next();
				listaLocales.add(item);
			}
			MetodosComunes.refreshTableView(controlador.getTablaLocales());
		}

		// Totals are recalculated after the table has been refreshed.
		actualizarTotales();

	}

	/**
	 * Calcula el valor para el total y lo asigna a su linea de texto.
	 */
	public void actualizarTotales() {

		// Counts ticked rows; when none are ticked but a row is highlighted it counts that one.
		// E.g. 0 ticked plus a highlighted row shows 1, while 2 ticked plus a highlighted row
		// shows 2. The total is the table's item count. Nothing is updated while listaLocales is
		// null.
		ItemTablaLocales item;
		int seleccionados = 0;

		if (listaLocales != null) {

			Iterator<ItemTablaLocales> iterator = listaLocales.iterator();
			while (iterator.hasNext()) {
				item = (ItemTablaLocales) iterator.next();
				if (item.getCheckSeleccionar().isSelected()) {
					seleccionados++;
				}
			}

			// The highlighted row counts only when no check is ticked.
			if (seleccionados == 0 && controlador.getTablaLocales().getSelectionModel().getSelectedItem() != null) {
				seleccionados = 1;
			}
			controlador.getLabelSeleccionados().setText(String.valueOf(seleccionados));
			// The total uses the table's items rather than listaLocales; the two can differ until
			// cargarTabla binds the list.
			controlador.getLabelTotal().setText(String.valueOf(controlador.getTablaLocales().getItems().size()));

		}

	}

	/**
	 * Highlights the row whose local key, compared as a string, equals the given value, and
	 * scrolls to it only when the table has more than one row; a match returns without updating
	 * totals, while an empty value or no match updates them.
	 */
	private void seleccionarRegistro(String seleccionado) {

		ItemTablaLocales item;
		if (!MetodosComunes.esVacio(seleccionado)) {
			Iterator<ItemTablaLocales> iterator = controlador.getTablaLocales().getItems().iterator();
			while (iterator.hasNext()) {
				item = (ItemTablaLocales) iterator.next();
				if (String.valueOf(item.getActividadLocal().getKey()).equals(seleccionado)) {
					controlador.getTablaLocales().getSelectionModel().select(item);
					if (controlador.getTablaLocales().getItems().size() > 1) {
						controlador.getTablaLocales().scrollTo(controlador.getTablaLocales().getItems().indexOf(item));
					}
					return;
				}
			}
		}

		actualizarTotales();
	}

    /**
     * Inicializa los componentes de la pantalla
     */
    private void inicializarComponentesPantalla() {

        // Prepares the panel for the screen key and databases and returns the component map that
        // cargarPantalla and volcarFormulario later use to move data between objects and controls.
        hComponentes = (HashMap <String, HashMap<String, String>>) gestorPantallasNegocio.inicializarPantalla(this, panelDatosActividad, "PANTALLADATOSACTIVIDAD", ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});

        // Filling needs the component map just built.
        cargarPanel();

    }

    private void cargarPanel() {

    	// Objects whose values cargarPantalla writes into the panel, keyed by entity name.
    	Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
        objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
        objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
        objetosDeclaracion.put("DeclaracionModelo", declaracion);
        objetosDeclaracion.put("Actividad", actividad);
        // Si se crea una nueva actividad no habrá lugar definido
        if(actividadLugar == null){
        	// A new activity has no place yet; an empty ActividadLugar lets the later calls that
        	// set its checks and read it work.
        	actividadLugar = new ActividadLugar();
        }
        objetosDeclaracion.put("ActividadLugar", actividadLugar);

		// Cargar panel
		gestorPantallasNegocio.cargarPantalla(panelDatosActividad, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

        // The description is refreshed from the epigraph list of the declaration's exercise in the
        // declaration's language.
        ObservableList<Epigrafe> listaEpigrafes = FXCollections.observableArrayList();
        listaEpigrafes = FXCollections.observableArrayList(Listados.getListaEpigrafes(declaracion, declaracion.getEjercicio(), false));

        for (Epigrafe item : listaEpigrafes) {

        	// Each epigraph with the activity's id overwrites the description; when none matches,
        	// the description written by cargarPantalla stays.
        	if(item.getIdEpigrafe().equals(actividad.getIdEpigrafe())){

        		if(declaracion.getIdioma().equalsIgnoreCase("EU")) {

        			controlador.getTextoDescripcion().setText(item.getDescripcionE());
        		}
        		else {

        			controlador.getTextoDescripcion().setText(item.getDescripcionC());
        		}
        	}
		}
        // Carga de las etiquetas de la pantalla
        cargarEtiquetas();

		// Labels are set before the state is recomputed, so inicializarEstadoPantalla reads the
		// final epigraph text.
		inicializarEstadoPantalla();

    }

	/**
	 * Sets the period text, the circumstance label and the place labels, and locks or unlocks the
	 * epigraph button. The circumstance text comes from the first flag that is true in the order
	 * alta, modAltaActividades, modRegimenes, modActividadesLocales; modActividadesLocales with an
	 * empty PJ option gets the activity text, and with a non-empty one both title and text are
	 * emptied.
	 */
	private void cargarEtiquetas() {

		// Actualización del campo periodo.
		controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

		// Actualización del campo Circunstancia.
		String textoCircunstancia = "";

		// The title is set first so the last branch below can clear it.
		controlador.getLabelTituloCircunstancia().setText(mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.circunstancias"));

		// A null circumstance, as left by the three-argument constructor for a new activity, shows
		// an empty text.
		if (circunstancia == null) {
			textoCircunstancia = "";
		} else if (circunstancia.isCirAlta()) {
			textoCircunstancia = mensajes.obtenerMensajePorCodigo("036.pantalla.circunstancias.altaCenso");
		} else if (circunstancia.isCirModAltaActividades()) {
			textoCircunstancia = mensajes.obtenerMensajePorCodigo("036.pantalla.circunstancias.caracterEfectivo");
		} else if (circunstancia.isCirModRegimenes()) {
			textoCircunstancia = mensajes.obtenerMensajePorCodigo("036.pantalla.circunstancias.IRPF");
		} else if(circunstancia.isCirModActividadesLocales() && MetodosComunes.esVacio(circunstancia.getCirOpcionPJ())) {
			textoCircunstancia = mensajes.obtenerMensajePorCodigo("036.pantalla.circunstancias.actividad");
		} else if(circunstancia.isCirModActividadesLocales()) {
			textoCircunstancia = "";
			controlador.getLabelTituloCircunstancia().setText("");
		}


		controlador.getLabelCircunstancia().setText(textoCircunstancia);

		// Actualización del campo Lugar.
		String textoLugarNota = "";
		String textoMunicipio = "";
		// An epigraph subject to IAE gets the second place note and the usual-municipality label;
		// an empty epigraph or any other epigraph gets the third note and the plain municipality
		// label.
		if(!"".equals(controlador.getTextoEpigrafe().getText()) && ValidacionesActividad.isEpigrafeSujetaIAE(controlador.getTextoEpigrafe().getText())) {

			textoLugarNota = mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.lugar2");
			textoMunicipio = mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.municipioHabitual");

		}
		else {

			textoLugarNota = mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.lugar3");
			textoMunicipio = mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.municipio");
		}

		controlador.getLabelLugarNota().setText(textoLugarNota);
		controlador.getLabelMunicipio().setText(textoMunicipio);

		// A non-empty epigraph locks the epigraph button; an empty one unlocks it so an epigraph
		// can be chosen.
		if (!"".equals(controlador.getTextoEpigrafe().getText())) {

			deshabilitarBotonEpigrafe(true);
		}
		else {

			deshabilitarBotonEpigrafe(false);
		}
	}

    /** Método encargado de habilitar el apartado de Locales según el estado de las variables calculadas */
    private void habilitarApartadoLocales() {

    	// New, modify and delete are shown only when all five conditions hold: a non-empty
    	// epigraph, locales state not LOCALES_NO, not a rental or land epigraph, not an artist
    	// epigraph, and locales translation not FALSO. Both maps must contain these keys,
    	// otherwise get(...).equals throws NullPointerException.
    	String epigrafe = controlador.getTextoEpigrafe().getText();

    	if(!"".equals(epigrafe) && 
    			!actividad.getMapaEstadoLocales().get("estadoLocales").equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_NO) 
    				&& !ValidacionesActividad.isEpigrafeAlquilerOTerrenosDeshabilitar(epigrafe) 
    					&& !ValidacionesActividad.isEpigrafeArtista(epigrafe) 
    						&& !actividad.getMapaTraduccionCaso().get("locales").equals(ConstantesModelo.TRADUCCION_CASO.FALSO)) {

    		controlador.getBotonNuevo().setDisable(false);
    		controlador.getBotonNuevo().setVisible(true);
    		controlador.getBotonModificar().setDisable(false);
    		controlador.getBotonModificar().setVisible(true);
    		controlador.getBotonEliminar().setDisable(false);
    		controlador.getBotonEliminar().setVisible(true);
        }
        else {

        	// New and modify are hidden whenever the conditions fail.
        	controlador.getBotonNuevo().setDisable(true);
    		controlador.getBotonNuevo().setVisible(false);
    		controlador.getBotonModificar().setDisable(true);
    		controlador.getBotonModificar().setVisible(false);

    		// Delete stays available while the table has rows, so locales already attached can
    		// still be removed when new ones are not allowed.
    		if (controlador.getTablaLocales().getItems().size() > 0) {

    			controlador.getBotonEliminar().setDisable(false); // Eliminar Locales
        		controlador.getBotonEliminar().setVisible(true);
    		}
    		else {

    			controlador.getBotonEliminar().setDisable(true); // Eliminar Locales
        		controlador.getBotonEliminar().setVisible(false);
    		}
        }
    }

    private void habilitarBotonRegimenes() {

    	// The regimes button is disabled when the declarant's NIF is not a natural person's and
    	// isERAR is false, when the regimes translation is FALSO, or when the epigraph is rental
    	// or land; e.g. a legal-entity NIF with isERAR false disables it whatever the epigraph.
    	String nifDeclarante = declaracion.getDeclarante().getNif();

    	String epigrafe = controlador.getTextoEpigrafe().getText();

    	if ((!ValidacionesGenericas.esNifFisico(nifDeclarante) && !ValidacionesDeclarante.isERAR(declaracion))
				|| actividad.getMapaTraduccionCaso().get("regimenes").equals(ConstantesModelo.TRADUCCION_CASO.FALSO)
					|| ValidacionesActividad.isEpigrafeAlquilerOTerrenosDeshabilitar(epigrafe)){

    		controlador.getBotonIRPFeIVA().setDisable(true);
        }
        else {

    		controlador.getBotonIRPFeIVA().setDisable(false);
        }

    }

    private void deshabilitarBotonEpigrafe(boolean deshabilitar) {

    	controlador.getBotonEpigrafes().setDisable(deshabilitar);


    }
	/**
	 * No action when a component loses focus.
	 */
	@Override
	public void lostFocus(Node componente) {

	}

	/**
     * Devuelve el valor del panel de la pantalla
     *
     * @return AnchorPane con el panel de la pantalla
     */
    public Pane getPanel() {
        return panelDatosActividad;
    }

    @Override
    public void limpiarPantalla() {

        // Se limpia el panel
        gestorPantallasNegocio.limpiarPantalla(panelDatosActividad);
    }

    /**
     * Always answers false.
     */
    @Override
    public Object getRespuesta() {

        return false;
    }

    /**
     * Reads positional parameters in the order header, declaration, activity, circumstance, place,
     * stopping at the array length; e.g. with four parameters the place is left as it was. A null
     * fifth parameter loads the place from persistence by activity id and header id.
     */
    @Override
    public void setParametros(Object... parametros) {

        int i = 0;

        if(parametros.length > i) {

        	cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[i++]);
        }
        if(parametros.length > i) {

        	declaracion = DeclaracionModelo.class.cast(parametros[i++]);
        }
        if(parametros.length > i) {

        	actividad = Actividad.class.cast(parametros[i++]);
        }
        if(parametros.length > i) {

        	circunstancia = Circunstancia.class.cast(parametros[i++]);
        }
        if(parametros.length > i) {

        	if (parametros[i] != null) {

    			actividadLugar = ActividadLugar.class.cast(parametros[i++]);

    		} else {

    			// Local object that shadows the field; only a successful load replaces the field.
    			ActividadLugar actividadLugar = new ActividadLugar();

    			try {

    				// The declaration id set here is lost when the loaded object replaces this
    				// one.
    				actividadLugar.setIdDeclaracion(declaracion.getId());
    				actividadLugar = (ActividadLugar) declaracionYL26036DNegocio
    						.cargarActividadLugar(this, actividad.getIdActividad(), cabeceraDeclaracion.getId());
    				this.actividadLugar = actividadLugar;

    			} catch (PersistenceException e) {

    				// On a load failure the field keeps its previous value, which cargarPanel
    				// replaces with an empty place when it is null.
    				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
    			}

    		}
        }

      // Keeps check listeners silent until inicializarPantalla has filled the form.
      flagDescartarListeners = true;

    }

    /**
     * Obtiene el objeto Declaracion con la que trabaja la pantalla
     *
     * @return the declaracion
     */
    public DeclaracionModelo getDeclaracion() {
        return declaracion;
    }

    public void setDeclaracion(DeclaracionModelo declaracion) {

        this.declaracion = declaracion;
    }

    @Override
    public void cargarPanelPrincipal() {

    	try {
    		// The declaration language is set from the application locale first, because the
    		// description and message choices below compare declaracion.getIdioma().
    		declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());

    		// The layout is loaded with the module messages for the current locale; the controller
    		// it creates is what every later method reads.
    		FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaDatosActividad.fxml"),
    									ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
    		panelDatosActividad	= fxmlLoader.load();
			controlador = fxmlLoader.getController();

			// Combines the platform and module message bundles for the current language.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
    		eventoCar = new EventoProgreso(panelDatosActividad);

    		// The component map must exist before any state map is applied to it.
    		inicializarMapaComponentes();

    		// The province listener is registered before the combos are filled, so every later
    		// change of province reloads the municipalities.
    		anadirListenerComboProvincia();

    		inicializarCheckSeleccionarTodos();

            anadirControlEventos();

			// Check handlers are added last, after the controller and the map they use are ready.
			anadirHandlers();

        } catch (IOException e) {

        	// On an IOException only a log entry is written; controlador and the panel stay null.
        	CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }
    }

    /**
     * Keys are the names looked up from actividad.getMapaEstado() when states are applied.
     */
    private void inicializarMapaComponentes() {

    	mapaComponentes = new HashMap<String, Node>();

    	mapaComponentes.put("checkFueraLocal", controlador.getCheckFueraLocal());
		mapaComponentes.put("lugarAlta", controlador.getCheckAlta());
		mapaComponentes.put("lugarBaja", controlador.getCheckBaja());
		mapaComponentes.put("comboProvincias", controlador.getComboProvincias());
		mapaComponentes.put("comboMunicipios", controlador.getComboMunicipios());
		mapaComponentes.put("textoCodigoPostal", controlador.getTextoCodigoPostal());
		mapaComponentes.put("fecha", controlador.getFecha());
		mapaComponentes.put("textoNumReferenciaAlta", controlador.getTextoNumReferenciaAlta());
    }

    /**
     * Registers the header check click filter and a check-click listener that only reacts to
     * events whose screen package is the activities list screen, syncing the header with the rows
     * and updating totals.
     */
    private void inicializarCheckSeleccionarTodos() {

		// Si el usuario hace click en el check de la cabecera se seleccionan todos.
		controlador.getCheckSeleccionarTodos().addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent evento) {

				accionSeleccionarTodos();

			}
		});

		controlador.getColumnaSeleccionar().setGraphic(controlador.getCheckSeleccionarTodos());

		// New listener registry local to this method.
		GestorCheckItemClic gestorCheckItemCabecera = new GestorCheckItemClic();

		gestorCheckItemCabecera.addListener(new CheckItemClicListener() {

			@Override
			public void clicCheck(EventoCheckItemClic evento) {
				// Events from any other screen package are ignored.
				if (evento.getPaquetePantalla().equals("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades")) {
					procesarCheckSeleccionarTodo(evento.isValorAnterior(), evento.isValorActual());
					actualizarTotales();
				}
			}
		});

		controlador.getCheckSeleccionarTodos().setSelected(false);
	}
	private void anadirControlEventos() {
		// The IAE hyperlink opens the information popup; any exception it throws is only logged.
		controlador.getHlinkIAE().setOnAction((final ActionEvent evento) -> {

			try {

				abrirConsIAE();
			} catch (Exception e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});
    }
	/**
	 * A change from ticked to unticked clears the header. In any other case the header ends ticked
	 * only if every row is ticked, because the loop stops at the first unticked row; e.g. rows
	 * ticked, unticked, ticked leave it cleared, and an empty list leaves it as it was.
	 */
	private void procesarCheckSeleccionarTodo(Boolean valorAnterior, Boolean valorActual) {

		if(valorAnterior && !valorActual) {

			controlador.getCheckSeleccionarTodos().setSelected(false);
		}
		else {

			// Same list object as listaLocales, not a copy.
			List<ItemTablaLocales> listaLocalesLag = listaLocales;
			Iterator<ItemTablaLocales> iterator = listaLocalesLag.iterator();
			ItemTablaLocales item;
			while (iterator.hasNext()) {

				item = (ItemTablaLocales) iterator.next();

				if(item.getCheckSeleccionar().isSelected()) {

					controlador.getCheckSeleccionarTodos().setSelected(true);

				} else {

					controlador.getCheckSeleccionarTodos().setSelected(false);

					break;

				}

			}
		}
		actualizarTotales();

	}
    /**
     * Rellena las listas auxiliares usadas para cargar la tabla
     * Se rellena la lista con los modelos obtenidos por la consulta
     */
    public void obtenerItemsLista() {

	    	//Se define la lista de condiciones que usará el método "cargarListaLocales"
			aCondiciones = new ArrayList<CondicionesConsultas>();

			// A single condition: KEY_ACTIVIDAD equal to the activity id, joined with AND.
			aCondiciones = new ArrayList<CondicionesConsultas>();
			List<Long> aValoresNombreAct = new ArrayList<Long>();
			aValoresNombreAct.add(actividad.getIdActividad());
			aCondiciones.add(new CondicionesConsultas("KEY_ACTIVIDAD", aValoresNombreAct, "IGUAL", "AND"));

			// Muestro la conexion
			gestorMostrarCargando.muestroCargando(eventoCar);

			// Each call starts from a new empty list; the table keeps showing the previous list
			// until cargarTabla binds this one.
			listaLocales = FXCollections.observableArrayList();

			// The task is created on the FX thread and run on its own daemon thread; its success
			// and failure handlers run back on the FX thread, as javafx.concurrent.Task does.
			Platform.runLater(new Runnable() {

				@Override
				public void run() {

					// The task receives the target list, the loader, the load name and its
					// parameters: declaration id and conditions.
					final CargandoListaTask cargarListaTask = new CargandoListaTask((ObservableList) listaLocales, listaPantallas, CARGAR_LISTA_LOCALES,
							new Object[] {declaracion.getId(), aCondiciones});

					cargarListaTask.setOnSucceeded(new EventHandler<WorkerStateEvent>() {

						@Override
						public void handle(WorkerStateEvent ev) {

							// The task's value holds the raw ActividadLocales for this activity.
							listaActividadesLogLag = (List) cargarListaTask.getValue();
							cargarTabla();

							// Se refresca el pool de conexiones
							CargaInicial.limpiarPoolConexiones();
						}
					});

					cargarListaTask.setOnFailed(new EventHandler<WorkerStateEvent>() {

						@Override
						public void handle(WorkerStateEvent ev) {

							// On failure the loader is hidden and an error is shown and recorded.
							gestorMostrarCargando.ocultarCargando(eventoCar);
							MetodosComunes.mostrarYgrabarError(ERROR_AL_OBTENER_ITEMS_LISTA);
						}
					});

					final Thread thread = new Thread(cargarListaTask);
					thread.setDaemon(true);

					thread.start();
				}
			});

    }
	/** Carga los contenidos de la lista auxiliar en la tabla */
    private void cargarTabla() {

    	// A null or empty result binds the empty list, so the table shows no rows; otherwise each
    	// ActividadLocales is wrapped as a row and the filled list is bound.
    	if(listaActividadesLogLag == null || listaActividadesLogLag.isEmpty()){

    		controlador.getTablaLocales().setItems((ObservableList) listaLocales);
    	}else{

    		for (final ActividadLocales actividad : listaActividadesLogLag) {

    			// Each row wraps one ActividadLocales.
    			ItemTablaLocales item = new ItemTablaLocales(actividad);
    			listaLocales.add(item);
    		}

    		// The table's items become listaLocales itself, which is what lets row-check changes
    		// made on that list show in the table.
    		controlador.getTablaLocales().setItems((ObservableList) listaLocales);
    	}

    	//Se actualiza la configuración de la tabla
    	cambioConfiguracionTabla = true;

		//Una vez obtenidos los resultados, se oculta el cargador
		gestorMostrarCargando.ocultarCargando(eventoCar);

		//Se actualizan los totales
		actualizarTotales();

		// Button visibility depends on whether the table has rows, so it is recomputed after
		// binding.
		habilitarApartadoLocales();
    }

    /**
	 * Configuración de los botones y títulos de la pantalla
	 */
	public void configurarBarraTitulo() {

        // The title comes from the activities list message key.
        setTitulo(mensajes.obtenerMensajePorCodigo("PantallaListaActividades.titulo"));

        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

    /**
     * Refresca la lista
     */
    @Override
    public void refrescarPantalla() {

    	// Clears the highlight, starts a new asynchronous load, then updates totals and state; the
    	// totals computed here are replaced when cargarTabla runs with the new rows.
    	controlador.getTablaLocales().getSelectionModel().clearSelection();

    	obtenerItemsLista();
    	actualizarTotales();
    	inicializarEstadoPantalla();

    }

    /**
     * Constructor
     *
     * @param cp CabeceraDeclaracion recibida
     * @param d Declaracion
     * @param actividad Actividad
     * @param circunstancia Circunstancia
     * @param actividadLugar Lugar de la actividad
     *
     */
    public PantallaDatosActividad(CabeceraDeclaracion cp, DeclaracionModelo d, Actividad actividad, Circunstancia circunstancia, ActividadLugar actividadLugar){
		
        // Sets every working object directly, then obtains the services; listeners are not
        // suppressed by this path, unlike setParametros.
        setDeclaracion(d);
        cabeceraDeclaracion = cp;
        this.actividad = actividad;
		this.circunstancia = circunstancia;
		this.actividadLugar = actividadLugar;

		inicializarInterfaces();

    }

	/**
     * Constructor
     *
     * @param cp CabeceraDeclaracion recibida
     * @param d Declaracion
     * @param actividad Actividad
     * @param circunstancia Circunstancia
     *
     */
    public PantallaDatosActividad(CabeceraDeclaracion cp, DeclaracionModelo d, Actividad actividad, Circunstancia circunstancia){
		
        // Same as the five-argument constructor without a place parameter.
        setDeclaracion(d);
        cabeceraDeclaracion = cp;
        this.actividad = actividad;
		this.circunstancia = circunstancia;
		this.actividadLugar = actividadLugar;

		inicializarInterfaces();

    }

    /**
     * Constructor
     *
     * @param cp CabeceraDeclaracion recibida
     * @param d Declaracion
     * @param criteriosFiltroParam Criterios de filtro
     *
     */
    public PantallaDatosActividad(CabeceraDeclaracion cp, DeclaracionModelo d, HashMap<String, String> criteriosFiltroParam){
        // Used when a filter is to be kept for the consultation popup.
        cabeceraDeclaracion = cp;
        setDeclaracion(d);
        criteriosFiltro = criteriosFiltroParam;

        inicializarInterfaces();
    }

    /**
     * Constructor
     *
     * @param declaracion
     */
    public PantallaDatosActividad(DeclaracionModelo declaracion) {

    	// Only gestorPantallasNegocio is obtained here; declaracionYL26036DNegocio and
    	// listaPantallas stay null with this constructor.
    	setDeclaracion(declaracion);
    	gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    }

	/**
	 * Inicializa las variables necesarias para la creacion y funcionamiento de la pantalla
	 */
	private void inicializarInterfaces() {

		// Services shared by every constructor that calls this method.
		listaPantallas = new ListasPantallas();
		declaracionYL26036DNegocio = NegocioFactory.getDeclaracionModeloNegocio();
        gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	}

    @Override
	public void ejecutarAction(String action) {

		// Dispatches by exact action string; any other action is ignored.
		if (action.equals("NUEVO")) {

			// Clears the stored selection before the locales screen opens with a new
			// ActividadLocales.
			vaciarSeleccionado();
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales.PantallaDatosLocales",
					new Object[] { cabeceraDeclaracion, declaracion, actividad, new ActividadLocales(), circunstancia });

		} else if (action.equals("ABRIR")) {

			abrirRegistroLocal();

		} else if (action.equals("ELIMINAR")) {

			eliminarLocal();

		} else if (action.equals("VOLVER")) {

			// Returns to the summary screen with header and declaration.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[] { cabeceraDeclaracion, declaracion });

		} else if (action.equals("CONSULTAR")) {

			consulta();

		}
	}

	/**
	 * Ticked rows take priority: exactly one opens that local, more than one shows a warning. With
	 * no ticks but a highlighted row, the activity form is first validated as in grabarDeclaracion
	 * and the highlighted local opens only when gestionErrores accepts. With neither, a
	 * select-a-record dialog is shown.
	 */
	private void abrirRegistroLocal() {

		List<ItemTablaLocales> itemSeleccionados = obtenerItemsLocalesSeleccionados();

		if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {

			if (itemSeleccionados.size() == 1) {

				// Stores the local's key in the user configuration file under
				// seleccionadoTablaLocales036 before opening the locales screen.
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaLocales036", String.valueOf(itemSeleccionados.get(0).getActividadLocal().getKey()),
						CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales.PantallaDatosLocales",
						new Object[] { cabeceraDeclaracion, declaracion, actividad, itemSeleccionados.get(0).getActividadLocal(), circunstancia });

			} else {

				mostrarDialogoSeleccionUnRegistro();

			}

		} else if (controlador.getTablaLocales().getSelectionModel().getSelectedItem() != null) {

			long id = -1L;

			// The activity is tied to the current declaration before the form is read.
			id = declaracion.getId();
	    	actividad.setIdDeclaracion(id);

	    	Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();

	        objetosDeclaracion.put("Actividad", actividad);
	        objetosDeclaracion.put("ActividadLugar", actividadLugar);

	        // Reads the form back so validation uses the values on screen.
	        objetosDeclaracion = (Map<String, Object>) declaracionYL26036DNegocio.volcarFormulario(this, panelDatosActividad, hComponentes, actividad);

	    	actividad = (Actividad) objetosDeclaracion.get("Actividad");
	        actividadLugar = (ActividadLugar) objetosDeclaracion.get("ActividadLugar");

	        actividadLugar.setIdActividad(actividad.getIdActividad());
			// Causa becomes ALT when alta is ticked, else BAJ when baja is ticked; with neither it
			// keeps its previous value.
			if(controlador.getCheckAlta().isSelected()) {

				actividadLugar.setCodCausa("ALT");
			}else if(controlador.getCheckBaja().isSelected()) {

				actividadLugar.setCodCausa("BAJ");
			}

			String epigrafe = actividad.getIdEpigrafe();

			String caso = "";

			try {

				// The case is computed from the activity's epigraph; on failure it stays "" and
				// validation still runs.
				caso = (String) declaracionYL26036DNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, cabeceraDeclaracion.getIdEjercicio());

			} catch (PersistenceException e1) {

				e1.printStackTrace();
			}

			objetosDeclaracion.put("Caso", caso);

			ActividadRegimen actividadRegimen = new ActividadRegimen();

			try {

				actividadRegimen = (ActividadRegimen) declaracionYL26036DNegocio.cargarActividadRegimenIRPFeIVA(this, actividad.getIdActividad(), cabeceraDeclaracion.getId());

				// A regime without an epigraph takes the activity's epigraph when the activity has
				// one.
				if(MetodosComunes.esVacio(actividadRegimen.getIdEpigrafe()) && !MetodosComunes.esVacio(actividad.getIdEpigrafe())) {

					actividadRegimen.setIdEpigrafe(actividad.getIdEpigrafe());
				}

				objetosDeclaracion.put("ActividadRegimen", actividadRegimen);

			} catch (PersistenceException e1) {

				e1.printStackTrace();
			}

			objetosDeclaracion.put("Circunstancia", circunstancia);

	        objetosDeclaracion.put("ActividadLocales", new ActividadLocales());

			// Se valida la actividad
	        List<ValidationError> aErrores = declaracionYL26036DNegocio.validarPantalla(this,
	                objetosDeclaracion,
	                declaracion,
	                mensajes,
	                true);

	        // The local opens only when gestionErrores returns true.
	        if(declaracionYL26036DNegocio.gestionErrores(panelDatosActividad,
	                (ArrayList) aErrores,
	                ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
	                "PANTALLADATOSACTIVIDAD",
	                mensajes,
	                true)) {

				// Key of the highlighted row saved under seleccionadoTablaLocales036 so it can be
				// found again.
				MetodosComunesTablas.setSeleccionado("seleccionadoTablaLocales036", String.valueOf(((ItemTablaLocales)controlador.getTablaLocales().getSelectionModel().getSelectedItem()).getActividadLocal().getKey()),
						CargaInicial.getFicheroConfigUsuario().getAbsolutePath());

				CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales.PantallaDatosLocales",
						new Object[] { cabeceraDeclaracion, declaracion, actividad, ((ItemTablaLocales)controlador.getTablaLocales().getSelectionModel().getSelectedItem()).getActividadLocal(), circunstancia });
			}

		} else {

			// Neither ticks nor a highlighted row.
			mostrarSeleccionarDialogo();

		}
	}

    /**
     * Ticked rows take priority; with none, the highlighted row alone is deleted; with neither, a
     * select-a-record dialog is shown. In every case the header check ends unticked.
     */
    private void eliminarLocal() {

		// Never null: an empty list when no row is ticked.
		List<ItemTablaLocales> itemSeleccionados = obtenerItemsLocalesSeleccionados();

		if (itemSeleccionados != null && !itemSeleccionados.isEmpty()) {

			vaciarSeleccionado();
			mostrarDialogoEliminarLocales(itemSeleccionados);

		} else if (controlador.getTablaLocales().getSelectionModel().getSelectedItem() != null) {

			// Writes the highlighted row's key under seleccionadoTablaActividades036.
			MetodosComunesTablas.setSeleccionado("seleccionadoTablaActividades036",
					String.valueOf(((ItemTablaLocales) controlador.getTablaLocales().getSelectionModel().getSelectedItem()).getActividadLocal().getKey()),
					CargaInicial.getFicheroConfigUsuario().getAbsolutePath());

			vaciarSeleccionado();
			// The list is the empty one returned above, so it now holds exactly the highlighted
			// row.
			itemSeleccionados.add(((ItemTablaLocales) controlador.getTablaLocales().getSelectionModel().getSelectedItem()));
			mostrarDialogoEliminarLocales(itemSeleccionados);

		} else {

			mostrarSeleccionarDialogo();
		}

		// Se desmarca la cabecera
		controlador.getCheckSeleccionarTodos().setSelected(false);

	}

	/**
	 * Asks for confirmation with a singular or plural message and, when accepted, deletes the
	 * locales on a daemon thread. Callers always pass a non-empty list.
	 */
	private void mostrarDialogoEliminarLocales(List<ItemTablaLocales> listaSeleccionados) {

		Boolean resultadoDialogo = true;
		String mensajeDialogoEliminar = "";

		// One row gets the single-record message, more than one the several-records message.
		if (listaSeleccionados.size() == 1) {

			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaLocal036.eliminarUnRegistro");

		} else if (listaSeleccionados.size() > 1) {

			mensajeDialogoEliminar = mensajes.obtenerMensajePorCodigo("PantallaLocal036.eliminarVariosRegistros");
		}

		// Se pide confirmación al usuario
		resultadoDialogo = (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
				new Object[] { mensajes.obtenerMensajePorCodigo("PantallaDeclaracion036.tituloPopUp"), mensajeDialogoEliminar, panelDatosActividad });
		// Si se acepta se borran los locales seleccionados.
		if (resultadoDialogo) {

			// Bloquear Pantalla
			gestorMostrarCargando.muestroCargando(eventoCar);

			Task<Integer> procesoBorrado = new Task<Integer>() {
				@Override
				protected Integer call() throws Exception {

					// Deletes the given rows for the declaration's id.
					listaPantallas.eliminarListaLocales(listaSeleccionados, declaracion.getId(), declaracion);

					return 1; // Todo ha ido bien
				}
			};

			// Running turns false when the task ends, whether it succeeded, failed or was
			// cancelled; the rows are removed only after a successful deletion.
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
	 * Removes the deleted rows from the table's list, updates totals, clears the stored and
	 * highlighted selection, and hides the overlay shown before the deletion.
	 */
	protected void accionFinTareaEliminarOperaciones(List<ItemTablaLocales> listaSeleccionados) {
		// Quitar los elementos de la lista, se ha podido borrar.
		listaLocales.removeAll(listaSeleccionados);
		actualizarTotales();

		// Se reinicia el seleccionado en el fichero parámetros
		vaciarSeleccionado();
		controlador.getTablaLocales().getSelectionModel().clearSelection();

		// Ocultar el cargador
		gestorMostrarCargando.ocultarCargando(eventoCar);
	}

    /**
     * Rows whose check is ticked, in table order; never null, empty when none is ticked.
     */
    private List<ItemTablaLocales> obtenerItemsLocalesSeleccionados() {

    	List<ItemTablaLocales> aListaLocalesSeleccionados = new ArrayList<>();

		for (ItemTablaLocales item : listaLocales) {

			if (item.getCheckSeleccionar().isSelected()) {
				aListaLocalesSeleccionados.add(item);
			}
		}

		return aListaLocalesSeleccionados;

    }

	/**
	 * Shows the select-a-record warning; the answer is not used by callers.
	 */
	private boolean mostrarSeleccionarDialogo() {

		return ((boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] { mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarVentana"), mensajes.obtenerMensajePorCodigo("Pantalla.seleccionarMensaje"), panelDatosActividad }));
	}

	/**
	 * Shows the select-only-one-record warning.
	 */
	private boolean mostrarDialogoSeleccionUnRegistro() {

		return ((boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
				new Object[] { mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccionarUnRegistroVentana"),
						mensajes.obtenerMensajePorCodigo("PantallaDeclarante.seleccioneUnRegistroMensaje"), panelDatosActividad }));
	}

	/** Vacia el registro seleccionado (En preferencias) */
	public void vaciarSeleccionado() {

		// Writes an empty value under seleccionadoTablaActividades036 in the user configuration
		// file.
		MetodosComunesTablas.setSeleccionado("seleccionadoTablaActividades036", "", CargaInicial.getFicheroConfigUsuario().getAbsolutePath());
	}

    /**  Abre la pantalla de consultas */
    public void consulta() {

    // Table layout is saved before the popup opens, flagged by cambioConfiguracionTabla.
    MetodosComunesTablas.grabarConfiguracionTablaAProperties(controlador.getTablaLocales(), cambioConfiguracionTabla,
            ConstantesModelo.getPathFicheroConfiguracion(), nombrePantalla);

    if(criteriosFiltro == null) {

    	// Created on demand so the popup always gets a map.
    	criteriosFiltro = new HashMap<String, String>();
    }

	/** Se muestra la pantalla */
	respuestaDialogo = (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades",
			new Object[] { mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelDatosActividad, cabeceraDeclaracion, declaracion, criteriosFiltro });

    /** Si la ventana de dialogo se cierra con el botón aceptar, refresco los resultados */
    if(respuestaDialogo) {

    	// Only an accepted popup reloads the locales.
    	obtenerItemsLista();
    }
    }

	/**
	 * Devuelve el objeto CabeceraDeclaracion
	 *
	 * @return Objeto CabeceraDeclaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion() {

		return cabeceraDeclaracion;
	}

	/**
	 * Sobreescribe el objeto CabeceraDeclaracion
	 *
	 * @param cabeceraDeclaracion CabeceraDeclaracion
	 */
	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {

		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}

   /**
    * Accion al grabar las modificaciones de la declaracion
    * @return ok Resultado de la grabacion 
    */
    public boolean grabar() {

    	// The shared error list is emptied so errors from earlier attempts do not appear with this
    	// save.
    	ListaErrores.vaciarLista();

    	if(grabarDeclaracion()){

			return true;

		}else{

		return false;
		}
    }

/** Cancela la creación de una actividad */
    public void cancelar(){

	// When the business layer reports this activity as an alta in this declaration, the incomplete
	// activity is deleted; either way the activities list screen opens. If the check fails, esAlta
	// stays false and nothing is deleted.
	boolean esAlta = false;

    	try {

			esAlta = declaracionYL26036DNegocio.comprobarAltaActividad(this, declaracion, actividad.getIdActividad());
		} catch (PersistenceException e) {

			e.printStackTrace();
		}

    	if(esAlta) {

	    	try {

				declaracionYL26036DNegocio.eliminarActividadIncompleta(this, declaracion, actividad.getIdActividad());
			} catch (PersistenceException e) {

				e.printStackTrace();
			}

    	}
    	// Returns to the activities list with header and declaration.
    	CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades", new Object[] {"net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", getCabeceraDeclaracion(), getDeclaracion()});

    }

    /**
     * Accion al grabar las modificaciones de la declaracion
	 * 
	 * @return ok Resultado de la grabacion 
     */
    public boolean grabarDeclaracion(){

    	// Saves in two validation phases: the activity form (with case, regime and circumstance)
    	// first, then, only if that gives no errors, the whole form including the current table
    	// rows. gestionErrores then shows the result, and the activity and its place are persisted
    	// only when it returns true.
    	long id = -1;

    	id = declaracion.getId();
    	// The activity is tied to the current declaration before the form is read.
    	actividad.setIdDeclaracion(id);

    	Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();

        objetosDeclaracion.put("Actividad", actividad);
        objetosDeclaracion.put("ActividadLugar", actividadLugar);
        
        // Reads the panel into new objects; the fields are replaced by what the form shows.
        objetosDeclaracion = (Map<String, Object>) declaracionYL26036DNegocio.volcarFormulario(this, panelDatosActividad, hComponentes, actividad);
        
    	actividad = (Actividad) objetosDeclaracion.get("Actividad");
        actividadLugar = (ActividadLugar) objetosDeclaracion.get("ActividadLugar");
        
        // The place takes the activity's id; causa is ALT for alta, BAJ for baja, and otherwise
        // keeps its previous value.
        actividadLugar.setIdActividad(actividad.getIdActividad());
		if(controlador.getCheckAlta().isSelected()) {
			
			actividadLugar.setCodCausa("ALT");
		}else if(controlador.getCheckBaja().isSelected()) {
			
			actividadLugar.setCodCausa("BAJ");
		}
    	
		String epigrafe = actividad.getIdEpigrafe();

		String caso = "";

		try {

			// Case computed from the activity's epigraph; on failure it stays "" and validation
			// still runs.
			caso = (String) declaracionYL26036DNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, cabeceraDeclaracion.getIdEjercicio());

		} catch (PersistenceException e1) {

			e1.printStackTrace();
		}

		objetosDeclaracion.put("Caso", caso);

		ActividadRegimen actividadRegimen = new ActividadRegimen();

		try {

			// The persisted IRPF/IVA regime joins the validation; a regime without an epigraph
			// takes the activity's epigraph.
			actividadRegimen = (ActividadRegimen) declaracionYL26036DNegocio.cargarActividadRegimenIRPFeIVA(this, actividad.getIdActividad(), cabeceraDeclaracion.getId());

			if(MetodosComunes.esVacio(actividadRegimen.getIdEpigrafe()) && !MetodosComunes.esVacio(actividad.getIdEpigrafe())) {

				actividadRegimen.setIdEpigrafe(actividad.getIdEpigrafe());
			}

			objetosDeclaracion.put("ActividadRegimen", actividadRegimen);

		} catch (PersistenceException e1) {

			e1.printStackTrace();
		}

		objetosDeclaracion.put("Circunstancia", circunstancia);

        // The first phase validates with an empty ActividadLocales.
        objetosDeclaracion.put("ActividadLocales", new ActividadLocales());

		// Se valida la actividad
        List<ValidationError> aErrores = declaracionYL26036DNegocio.validarPantalla(this, 
        								objetosDeclaracion, 
        								declaracion, 
        								mensajes,
        								true);
        // Valida parte formulario de la pantalla actual
		if (aErrores.isEmpty()){

			// Second phase: the ActividadLocales entry ends up holding the table's current rows,
			// so locales added or deleted on this screen are what gets validated.
			try {

				objetosDeclaracion.put("ActividadLocales", listaActividadesLogLag);

				List<ActividadLocales> listaActividadesLocales = new ArrayList<ActividadLocales>();

				for (final ItemTablaLocales item : controlador.getTablaLocales().getItems()) {

					listaActividadesLocales.add(item.getActividadLocal());
				}

				objetosDeclaracion.put("ActividadLocales", listaActividadesLocales);

				// Second-phase errors replace the first-phase list; the cast goes through a raw
				// List.
				aErrores = declaracionYL26036DNegocio.validarFormulario( this,
		    			 											(List<ErrorValidacion>) (List) aErrores,
		    			 											objetosDeclaracion,
		    			 											declaracion,
		    			 											mensajes,
		    			 											true);
			} catch (PersistenceException e1) {

				MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e1));
				return false;
			}
		}

/**  Aquí vamos a mostrar ventana de errores y avisos y mientras no se pulse aceptar no se guardará nada  */
        if(declaracionYL26036DNegocio.gestionErrores(panelDatosActividad,
                (ArrayList) aErrores,
                ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
                "PANTALLADATOSACTIVIDAD",
                mensajes,
                true)) {

            try {

                // Grabamos la actividad
                declaracionYL26036DNegocio.grabar(this, actividad, id);

                // The place takes the declaration id and activity id from the activity after the
                // activity has been saved.
                actividadLugar.setIdDeclaracion(actividad.getIdDeclaracion());
                actividadLugar.setIdActividad(actividad.getIdActividad());

				// The place is saved only when its activity id is not -1.
				if(actividadLugar.getIdActividad() != -1L){

					declaracionYL26036DNegocio.grabarActividadLugar(this, actividadLugar, id);
				}

				return true;
            }
            catch (PersistenceException e) {

                CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
                // A persistence failure is logged and reported as not saved.
                return false;
            }
        }

        // Reached when gestionErrores did not accept.
        return false;
    }
    
    /**
     * Añadimos el Listener al combo de Provincia para cuando seleccionamos una provincia, este solo nos filtre los Municipios de esa Provincia.
     */
    public void anadirListenerComboProvincia() {
    
    	// On every province change with a selection, the municipality combo is enabled if it was
    	// disabled and reloaded for that province; clearing the province does nothing.
    	controlador.getComboProvincias()
    				.valueProperty()
    				.addListener(new ChangeListener<ComboClave>() {
					    	            @Override
					    	            public void changed(
					    	                ObservableValue<? extends ComboClave> observable,
					    	                ComboClave oldValue,
					    	                ComboClave newValue) {
	    	            	
	    	            	if (controlador.getComboProvincias().getSelectionModel().getSelectedItem() != null) {
	    	            		
	    	            		if (controlador.getComboMunicipios().isDisable()){
	    	            			
	    	            			controlador.getComboMunicipios().setDisable(false);
	    	            		}
	    	            		
	    	            		cargarComboMunicipios();
	    	            		
	    	            	}
	    	            }
    	        	});
        
    }
    
    /**
     * Cargar combo municipios.
     */
    public void cargarComboMunicipios() {
        // Se definen las condiciones
        ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
        // One condition: CODIGO_PROVINCIA equal to the selected province's integer code, with an
        // empty join operator.
        ArrayList<Integer> aValores = new ArrayList<Integer>();
        
        aValores.add(((ComboClaveInt) controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo());
        aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", aValores, "IGUAL", ""));
        
        ComboBoxBila  comboMunicipios = controlador.getComboMunicipios();
        
        // Reloads the municipalities of that province into the controller's combo.
        comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipios, aCondiciones, false);
        
        // Selecting the first entry and then clearing leaves the combo with no selection, so a
        // municipality must be chosen again.
        comboMunicipios.getSelectionModel().select(0);
        comboMunicipios.getSelectionModel().clearSelection();
    }
    
    /**
     * Cargar combo de provincias.
     */
    public void cargarCombosPantalla() {

		// Fields used later by traerProvinciaMunicipioDeDeclarante.
		comboProvincias = controlador.getComboProvincias();
    	comboMunicipios = controlador.getComboMunicipios();
    	textoProvincia = controlador.getTextoProvincia();
    	textoMunicipio = controlador.getTextoMunicipio();
        
        // Fills the provinces with the flag set to true.
        comboProvincias = MetodosComunes.cargarComboProvincias(comboProvincias, opcionesComboProvincias, true);
        
    }
    
    /**
     * Id of the first activity of the header's declaration, or -1 when there is none.
     */
    public long obtenerIdActividad() {
    	List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(cabeceraDeclaracion.getId());
    	return !actividades.isEmpty() ? actividades.get(0).getIdActividad() : -1L;
    }
    
    /**
     * Abrir popup con información de valores de información en consultas IAE.
     */
    public void abrirConsIAE() {
    	
     	String informacionModelo = "";
		
     	// The popup text is three message entries joined by newlines.
     	informacionModelo = mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consIAE.numeroFijoIAE");
     	informacionModelo  = informacionModelo + "\n";
     	informacionModelo  = informacionModelo + mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consIAE.urlNumeroFijoIAE_2");
     	informacionModelo  = informacionModelo + "\n";
     	informacionModelo  = informacionModelo + mensajes.obtenerMensajePorCodigo("036.pantalla.datosActividad.consIAE.ideNumeroFijoIAE");
    	
		// The title message text is itself looked up again as a message code.
		MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo(mensajes.obtenerMensajePorCodigo("TituloInformacionModelo")), 
									informacionModelo, 
									panelDatosActividad);
	
    }
    
    /**
     * Looks up the controller's public methods by name prefix getCheckAlta, getCheckBaja or
     * getCheckFueraLocal, invokes each and adds a selected-property listener that calls
     * gestionarEvento. Any other method with one of these prefixes must also return a
     * CheckBoxBila, otherwise the cast throws ClassCastException, which this catch does not
     * handle.
     */
    private void anadirHandlers() {

		// Handler para la actualización a través de los checks
		Stream.of(controlador.getClass().getMethods())
				.forEach(metodo -> {
					try {

						if (metodo.getName().startsWith("getCheckAlta") 
								|| metodo.getName().startsWith("getCheckBaja") 
									|| metodo.getName().startsWith("getCheckFueraLocal")) {

							// Invoked with no arguments on the controller.
							CheckBoxBila checkBox = (CheckBoxBila)metodo.invoke(controlador);

							checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> {

								// Every change of the check, by user or by code, reaches
								// gestionarEvento, where the flag decides whether it is handled.
								gestionarEvento(checkBox);

							});

						}
					} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
						CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
					}
				});

	}

	/**
	 * Recomputes the screen after alta, baja or fuera-local changes, then makes alta and baja
	 * exclusive. The flag is raised for the whole run so checks changed here do not re-enter; e.g.
	 * with baja ticked, ticking alta unticks baja, whose listener returns at once. The field
	 * actividadLugar is not updated; a local copy is used.
	 */
	private void gestionarEvento(Node componente) {


		if (!flagDescartarListeners) {

			flagDescartarListeners = true;

			// Local place that shadows the field; it is replaced by the one read from the form.
			ActividadLugar actividadLugar = new ActividadLugar();

			String epigrafe = "";

			String caso = "";

			try {

				// Case computed with an empty epigraph string; on failure it stays "".
				caso = (String) declaracionYL26036DNegocio.calcularCasos(declaracion, circunstancia, epigrafe, ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, cabeceraDeclaracion.getIdEjercicio());

			} catch (PersistenceException e) {

				e.printStackTrace();
			}

			Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();

			objetosDeclaracion.put("Actividad", actividad);
			objetosDeclaracion.put("ActividadLugar", actividadLugar);

			// Form read back so the calculations see the check just changed.
			objetosDeclaracion = (Map<String, Object>) declaracionYL26036DNegocio.volcarFormulario(this, panelDatosActividad, hComponentes, actividad);

			actividad = (Actividad) objetosDeclaracion.get("Actividad");
			actividadLugar = (ActividadLugar) objetosDeclaracion.get("ActividadLugar");



			try {

				// Same order as inicializarEstadoPantalla: translation, calcular, calcularLugar,
				// then applying the state map.
				declaracionYL26036DNegocio.traducirCaso(actividad, caso, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());

			} catch (PersistenceException e) {

				e.printStackTrace();
			}

			// The fuera-local flag is copied from the check before calcular.
			actividad.setFlagSinLocal(controlador.getCheckFueraLocal().isSelected());
			declaracionYL26036DNegocio.calcular(actividad, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());
			// Check states copied to the local place before calcularLugar.
			actividadLugar.setCheckAlta(controlador.getCheckAlta().isSelected());
			actividadLugar.setCheckBaja(controlador.getCheckBaja().isSelected());

			try {

				declaracionYL26036DNegocio.calcularLugar(actividad, actividadLugar, circunstancia, declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());
			} catch (PersistenceException e) {

				e.printStackTrace();
			}

			// Applies the newly computed state to each named control.
			actividad.getMapaEstado().forEach((key, value) -> UtilsVista.actualizarEstadoComponentePantalla(mapaComponentes.get(key), value));

			habilitarApartadoLocales();
			habilitarBotonRegimenes();

			// Alta ticked clears baja; baja ticked clears alta; unticking either leaves the other
			// as it is.
			if(componente == controlador.getCheckAlta()){
				if(controlador.getCheckAlta().isSelected()){
					controlador.getCheckBaja().setSelected(false);
				}
			}
			else if(componente == controlador.getCheckBaja()){
				if(controlador.getCheckBaja().isSelected()){
					controlador.getCheckAlta().setSelected(false);
				}
			}

			// Lowered only at the end, so the mutual-exclusion changes above were ignored.
			flagDescartarListeners = false;

		}
	}
	public Actividad getActividad() {
		return actividad;
	}
	public Epigrafe getEpigrafeSeleccionado() {
		return epigrafeSeleccionado;
	}
}
