/*
 * Drives a JavaFX form for entering or editing one titular of a declaration. cargarPanelPrincipal
 * loads the FXML layout and its controller, builds the language-specific identity-document and
 * country lists, and wires the focus and checkbox listeners. inicializarPantalla then fills the
 * period and main activity and has the shared screen manager bind the fields to the declaration
 * objects. The header, declaration, titular, mode and list of existing titulares arrive through a
 * constructor or setParametros and must be set before cargarPanelPrincipal, which writes the
 * language into the declaration. grabar copies the form into a Titular, validates it, and persists
 * it only when the error handling lets it go on.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaTitular;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.ItemTablaSeleccionBila;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaTitular;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class PantallaTitular extends Pantalla {

	private AnchorPane panelPrincipal;
	private String paqueteOrigen;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private PantallaTitularControlador controlador;
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Field map returned by gestorPantallasNegocio.inicializarPantalla; cargarPantalla uses it to
	 * fill the form, and volcarFormulario uses it to read the form back, so it must exist before
	 * grabar is called.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	private String idioma;
	/**
	 * Code/description pairs built by cargarListas in the current language; the focus listeners,
	 * the popups and cargarPanel all look codes up here.
	 */
	private ArrayList<ItemTablaSeleccionBila> listaTipoDI;
	private ArrayList<ItemTablaSeleccionBila> listaPaises;
	/**
	 * Starts as an empty string, so it is only null if a caller passes null.
	 */
	private String modo = "";
	/**
	 * Titulares already in the declaration; the NIF listener rejects a NIF that matches one of
	 * them, and the check is skipped when this is null.
	 */
	private List<ItemTablaTitular> listaTitular;
	private Titular titular;
	/**
	 * Hidden auxiliary NIF field that the NIF listener uses to pass a value through before writing
	 * it back to the visible field.
	 */
	private TextFieldBilaNif textoNifAux;

	public PantallaTitular() {
		// The no-argument form is for callers that supply their data later through setParametros;
		// it only resolves the business interfaces.
		inicializarInterfaces();
	}

	/**
	 * Constructor de la clase
	 * 
	 * @param cabeceraDeclaracion
	 * @param declaracion
	 */
	public PantallaTitular(final CabeceraDeclaracion cabeceraDeclaracion, final DeclaracionModelo declaracion) {
		// Runs the no-argument constructor first so the business interfaces are resolved before
		// any field is set.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
	}

	public PantallaTitular(final CabeceraDeclaracion cabeceraDeclaracion, final DeclaracionModelo declaracion,
			final Titular titular, final String modo, final List<ItemTablaTitular> listaTitular) {
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		this.titular = titular;
		this.modo = modo;
		this.listaTitular = listaTitular;
	}

	/**
	 * Carga el panel con FXMLoader
	 */
	public void cargarPanelPrincipal() {
		try {
			// The language is read before cargarListas because the list descriptions depend on it,
			// and it is copied into the declaration so later steps see the same language.
			idioma = LocaleAplicacion.getLocale().getLanguage();
			this.declaracion.setIdioma(idioma);
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaTitular.fxml"), //$NON-NLS-1$
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale())); //$NON-NLS-1$
			// If loading throws IOException the error is only logged, so panelPrincipal and
			// controlador stay null and later calls that use them will fail.
			panelPrincipal = (AnchorPane) fxmlLoader.load();
			controlador = (PantallaTitularControlador) fxmlLoader.getController();
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", //$NON-NLS-1$
					"net.ralrarel.yl26036d.recursos.messages", //$NON-NLS-1$
					idioma);
			// Listeners are added only after the lists and textoNifAux exist, because each
			// listener reads them when the focus changes.
			cargarListas();
			configurarCampoNif();
			anadirListenerTextoPaises();
			anadirListenerTextoPaisesResidencia();
			anadirListenerTextoNacionalidad();
			anadirListenerTextoTipoDI();
			anadirListenerCausa();
			anadirListenerNIF();
		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Inicializa la pantalla
	 * 
	 * @return Un objeto panel con la pantalla
	 */
	@Override
	public Pane inicializarPantalla() {
		try {
			controlador.getTextoPeriodo().setText(
					MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), idioma));
			// Picks the activity to show. With more than one activity, it takes the first one
			// marked as main whose ejercicio equals the declaration's; if none matches, both
			// activity fields stay untouched. With exactly one, it is shown even if it is not
			// marked as main.
			if (declaracion.getDeclarante().getActividades() != null
					&& declaracion.getDeclarante().getActividades().size() != 0) {
				if (declaracion.getDeclarante().getActividades().size() != 1) {
					for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
						if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
								&& declaracion.getDeclarante().getActividades()
										.get(i).getEjercicio() == declaracion.getEjercicio()) {
							controlador.getTextoCodActividad()
									.setText(declaracion.getDeclarante().getActividades().get(i).getEpigrafe());
							// The "EU" language shows denominacionE; every other language shows
							// denominacionC.
							if (idioma.equalsIgnoreCase("EU")) {
								controlador.getTextoActividad()
										.setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
							} else {
								controlador.getTextoActividad()
										.setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
							}
							break;
						}
					}
				} else {
					controlador.getTextoCodActividad()
							.setText(declaracion.getDeclarante().getActividades().get(0).getEpigrafe());
					if (idioma.equalsIgnoreCase("EU")) {
						controlador.getTextoActividad()
								.setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionE());
					} else {
						controlador.getTextoActividad()
								.setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionC());
					}
				}
			}
			inicializarComponentesPantalla();
			return panelPrincipal;
		} catch (final SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}

	@Override
	public void setParametros(Object... parametros) {
		// Parameters are positional: header, declaration, titular, mode, existing titulares. With
		// fewer arguments, the later fields keep their current values.
		if (parametros.length > 0) {
			this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		}
		if (parametros.length > 1) {
			this.declaracion = DeclaracionModelo.class.cast(parametros[1]);
		}

		if (parametros.length > 2) {
			this.titular = Titular.class.cast(parametros[2]);
		}

		if (parametros.length > 3) {
			this.modo = String.class.cast(parametros[3]);
		}

		if (parametros.length > 4) {
			this.listaTitular = (List<ItemTablaTitular>) parametros[4];
		}
	}

	/**
	 * Limpia los valores introducidos en panel
	 */
	@Override
	public void limpiarPantalla() {
		// Delegates clearing to the shared screen manager, which works on the whole panel built in
		// cargarPanelPrincipal.
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}

	@Override
	public Object getRespuesta() {
		// No necesario.
		return null;
	}

	/**
	 * Pierde el foco.
	 * 
	 * @param componente
	 */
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
		// Reads mensajes, which is created in cargarPanelPrincipal, so the title bar can only be
		// set up after the panel has been loaded.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.titular.titulo")); //$NON-NLS-1$
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	private void inicializarInterfaces() {
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	/**
	 * Inicializa toda la pantalla.
	 */
	private void inicializarComponentesPantalla() {
		// "PANTALLATITULAR" is the same screen key that grabarDeclaracion passes to
		// gestionErrores, so the two must stay in step.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLATITULAR",  //$NON-NLS-1$
				ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA });
		cargarPanel();
	}

	/**
	 * Carga en pantalla los datos.
	 */
	private void cargarPanel() {
		// Objects the screen manager can draw field values from, keyed by name; Titular may be
		// null when a new titular is being entered.
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", this.cabeceraDeclaracion); //$NON-NLS-1$
		objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante()); //$NON-NLS-1$
		objetosDeclaracion.put("DeclaracionModelo", this.declaracion); //$NON-NLS-1$
		objetosDeclaracion.put("Titular", this.titular); //$NON-NLS-1$
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>) hComponentes);
		
		// After loading, only the codes are filled from the data, so each description is looked up
		// from its code. For example, a code present in listaTipoDI shows its description, and an
		// unknown code shows an empty description.
		if (!"".equalsIgnoreCase(controlador.getTextoCodTipoDI().getText())) { //$NON-NLS-1$
			controlador.getTextoDescTipoDI()
					.setText(listaTipoDI.stream()
							.filter(item -> item.getCodigo().equals(controlador.getTextoCodTipoDI().getText()))
							.map(ItemTablaSeleccionBila::getDescripcion).findFirst().orElse("")); //$NON-NLS-1$
		}
		if (!"".equalsIgnoreCase(controlador.getTextoCodPais().getText())) { //$NON-NLS-1$
			controlador.getTextoPais().setText(listaPaises.stream()
					.filter(item -> item.getCodigo().equals(controlador.getTextoCodPais().getText()))
					.map(ItemTablaSeleccionBila::getDescripcion).findFirst().orElse("")); //$NON-NLS-1$
		}
		if (!"".equalsIgnoreCase(controlador.getTextoCodPaisResidencia().getText())) { //$NON-NLS-1$
			controlador.getTextoPaisResidencia().setText(listaPaises.stream()
					.filter(item -> item.getCodigo().equals(controlador.getTextoCodPaisResidencia().getText()))
					.map(ItemTablaSeleccionBila::getDescripcion).findFirst().orElse("")); //$NON-NLS-1$
		}
		// Nationality works the other way round: the loaded text is a description, and its code is
		// found by exact match on the description.
		if (!"".equalsIgnoreCase(controlador.getTextoNacionalidad().getText())) { //$NON-NLS-1$
			controlador.getTextoCodNacionalidad()
					.setText(listaPaises.stream()
							.filter(item -> item.getDescripcion().equals(controlador.getTextoNacionalidad().getText()))
							.map(ItemTablaSeleccionBila::getCodigo).findFirst().orElse("")); //$NON-NLS-1$
		}
	}

	@Override
	public boolean grabar() {
		// Errors left over from an earlier attempt are cleared so the validation below reports
		// only this save.
		ListaErrores.vaciarLista();
		if (grabarDeclaracion()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Se encarga de grabar los datos.
	 */
	public boolean grabarDeclaracion() {
		long id = declaracion.getId();

		// A new Titular is created when the form was opened without one; in either case it is tied
		// to the current declaration's id before the form is copied in.
		if (titular == null) {
			titular = new Titular();
		}

		titular.setIdDeclaracion(id);

		// volcarFormulario copies the field values into the titular using hComponentes and returns
		// the object to use from then on, so the field is replaced with that result.
		titular = Titular.class
				.cast(declaracionModeloNegocio.volcarFormulario(this, this.panelPrincipal, hComponentes, this.titular));
		List<ValidationError> aErrores = (List<ValidationError>) declaracionModeloNegocio.validarPantalla(this,
				this.titular, declaracion, this.mensajes, true);

		// Saves only when gestionErrores returns true after showing the errors and warnings; a
		// PersistenceException is logged and reported as false rather than thrown.
		if (declaracionModeloNegocio.gestionErrores(this.panelPrincipal, (ArrayList<ValidationError>) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLATITULAR", this.mensajes,  //$NON-NLS-1$
				true)) {
			try {
				declaracionModeloNegocio.grabar(this, this.titular, this.titular.getIdDeclaracion());
				return true;
			} catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		} else
			return false;
	}

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return this.declaracion;
	}

	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}

	public void setPaqueteOrigen(final String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}

	public void mostrarPopUpSeleccionBilaTipoDI(String elemento) {
		ItemTablaSeleccionBila itemSeleccionado = new ItemTablaSeleccionBila();
		// elemento is the id of the button that was pressed, compared ignoring case; any other id
		// does nothing. The item is read after the popup returns, and a null or empty code counts
		// as no selection, so the fields keep their values.
		if (elemento != null && elemento.equalsIgnoreCase(controlador.getBotonTipoDI().getId())) {
			CargaInicial.mostrarPopUp(
					"net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila.PantallaSeleccionBila", //$NON-NLS-1$
					new Object[] { panelPrincipal, listaTipoDI,
							mensajes.obtenerMensajePorCodigo("ListaTipoDI.titulo"), //$NON-NLS-1$
							itemSeleccionado });
			if (itemSeleccionado.getCodigo() != null && !itemSeleccionado.getCodigo().equalsIgnoreCase("")) { //$NON-NLS-1$
				controlador.getTextoCodTipoDI().setText(itemSeleccionado.getCodigo());
				controlador.getTextoDescTipoDI().setText(itemSeleccionado.getDescripcion());
			}
		}
	}

	public void mostrarPopUpSeleccionBilaPais(final String elemento) {
		ItemTablaSeleccionBila itemSeleccionado = new ItemTablaSeleccionBila();
		// Same flow as the identity-document popup, but it fills the country code and description
		// pair.
		if (elemento != null && elemento.equalsIgnoreCase(controlador.getBotonPais().getId())) {
			CargaInicial.mostrarPopUp(
					"net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila.PantallaSeleccionBila", //$NON-NLS-1$
					new Object[] { this.panelPrincipal, listaPaises,
							this.mensajes.obtenerMensajePorCodigo("036.pantalla.titular.seleccionaPais"), //$NON-NLS-1$
							itemSeleccionado });
			if (itemSeleccionado.getCodigo() != null && !itemSeleccionado.getCodigo().equalsIgnoreCase("")) {
				this.controlador.getTextoCodPais().setText(itemSeleccionado.getCodigo());
				this.controlador.getTextoPais().setText(itemSeleccionado.getDescripcion());
			}
		}
	}

	public void mostrarPopUpSeleccionBilaPaisResidencia(final String elemento) {
		ItemTablaSeleccionBila itemSeleccionado = new ItemTablaSeleccionBila();
		// Same flow, filling the country-of-residence pair from the shared country list.
		if (elemento != null && elemento.equalsIgnoreCase(controlador.getBotonPaisResidencia().getId())) {
			CargaInicial.mostrarPopUp(
					"net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila.PantallaSeleccionBila", //$NON-NLS-1$
					new Object[] { this.panelPrincipal, listaPaises,
							this.mensajes.obtenerMensajePorCodigo("036.pantalla.titular.seleccionaPaisResidencia"), //$NON-NLS-1$
							itemSeleccionado });
			if (itemSeleccionado.getCodigo() != null && !itemSeleccionado.getCodigo().equalsIgnoreCase("")) {
				this.controlador.getTextoCodPaisResidencia().setText(itemSeleccionado.getCodigo());
				this.controlador.getTextoPaisResidencia().setText(itemSeleccionado.getDescripcion());
			}
		}
	}

	public void mostrarPopUpSeleccionBilaNacionalidad(final String elemento) {
		ItemTablaSeleccionBila itemSeleccionado = new ItemTablaSeleccionBila();
		// Same flow for nationality, reusing the country list and the country-selection title.
		if (elemento != null && elemento.equalsIgnoreCase(controlador.getBotonNacionalidad().getId())) {
			CargaInicial.mostrarPopUp(
					"net.ralrarel.bila.n4li.javaFX.componentes.pantallaSeleccionBila.PantallaSeleccionBila", //$NON-NLS-1$
					new Object[] { this.panelPrincipal, listaPaises,
							this.mensajes.obtenerMensajePorCodigo("036.pantalla.titular.seleccionaPais"), //$NON-NLS-1$
							itemSeleccionado });
			if (itemSeleccionado.getCodigo() != null && !itemSeleccionado.getCodigo().equalsIgnoreCase("")) {
				this.controlador.getTextoCodNacionalidad().setText(itemSeleccionado.getCodigo());
				this.controlador.getTextoNacionalidad().setText(itemSeleccionado.getDescripcion());
			}
		}
	}

	/**
	 * Se encarga de cargar las listas tanto de tipos de DI como de Paises para
	 * poder buscarlas en ellas
	 */
	public void cargarListas() {
		// Both lists come from the static data of the "YL26036D" model and are rebuilt on each
		// call in the current language.
		ArrayList<ComboClaveString> aTipoDI = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D"); //$NON-NLS-1$ //$NON-NLS-2$
		listaTipoDI = asociarElementosItemTablaSeleccion(aTipoDI, this.idioma);

		ArrayList<ComboClaveString> aPaises = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D"); //$NON-NLS-1$ //$NON-NLS-2$
		listaPaises = asociarElementosItemTablaSeleccion(aPaises, this.idioma);
	}

	private ArrayList<ItemTablaSeleccionBila> asociarElementosItemTablaSeleccion(
			final ArrayList<ComboClaveString> lista, final String idioma) {
		ArrayList<ItemTablaSeleccionBila> items = new ArrayList<>();
		// A null or empty source gives an empty list, never null, so lookups against it just give
		// an empty description.
		if (lista != null && !lista.isEmpty()) {
			for (ComboClaveString listaDatos : lista) {
				String cod = listaDatos.getCodigo();
				// Only "ES" uses descripcionC; any other language uses descripcionE.
				String desc = idioma.equalsIgnoreCase("ES") ? listaDatos.getDescripcionC() //$NON-NLS-1$
						: listaDatos.getDescripcionE();
				items.add(new ItemTablaSeleccionBila(cod, desc));
			}
			return items;
		} else {
			return items;
		}
	}

	/**
	 * Listener para que cuando se demarque el campo de pais coja la descripcion
	 */
	public void anadirListenerTextoPaises() {
		// When the country-code field loses focus, the description is recomputed from listaPaises;
		// an unknown or empty code clears it.
		controlador.getTextoCodPais().focusedProperty().addListener((observable, oldValue, newValue) -> {
			if (!newValue) {
				controlador.getTextoPais()
						.setText(listaPaises.stream()
								.filter(item -> item.getCodigo()
										.equals(controlador.getTextoCodPais().getText()))
								.map(ItemTablaSeleccionBila::getDescripcion).findFirst().orElse("")); //$NON-NLS-1$
			}
		});
	}

	/**
	 * Listener para que cuando se demarque el campo de pais Residencia coja la
	 * descripcion
	 */
	public void anadirListenerTextoPaisesResidencia() {
		// Same as the country listener, for the residence code and description.
		controlador.getTextoCodPaisResidencia().focusedProperty().addListener((observable, oldValue, newValue) -> {
			if (!newValue) {
				controlador.getTextoPaisResidencia()
						.setText(listaPaises.stream()
								.filter(item -> item.getCodigo()
										.equals(controlador.getTextoCodPaisResidencia().getText()))
								.map(ItemTablaSeleccionBila::getDescripcion).findFirst().orElse("")); //$NON-NLS-1$
			}
		});
	}

	/**
	 * Listener para que cuando se demarque el campo de pais Nacionalidad coja la
	 * descripcion
	 */
	public void anadirListenerTextoNacionalidad() {
		// Here the nationality description is found from the code. cargarPanel does the opposite,
		// filling the code from the description.
		controlador.getTextoCodNacionalidad().focusedProperty().addListener((observable, oldValue, newValue) -> {
			if (!newValue) {
				controlador.getTextoNacionalidad()
						.setText(listaPaises.stream()
								.filter(item -> item.getCodigo()
										.equals(controlador.getTextoCodNacionalidad().getText()))
								.map(ItemTablaSeleccionBila::getDescripcion).findFirst().orElse("")); //$NON-NLS-1$
			}
		});
	}

	/**
	 * Listener para que cuando se demarque el campo de tipo DI coja la descripcion
	 */
	private void anadirListenerTextoTipoDI() {
		controlador.getTextoCodTipoDI().focusedProperty().addListener((observable, oldValue, newValue) -> {
			if (!newValue) {
				String strTipoDI = controlador.getTextoCodTipoDI().getText();
				// A single digit 1 to 9 is padded to two digits, so "3" becomes "03" to match the
				// list codes; any other single character is left as typed. The description lookup
				// then uses the padded text.
				if (strTipoDI.length() == 1) {
					switch (strTipoDI) {
					case "1":
						strTipoDI = "01"; //$NON-NLS-1$
						break;
					case "2":
						strTipoDI = "02"; //$NON-NLS-1$
						break;
					case "3":
						strTipoDI = "03"; //$NON-NLS-1$
						break;
					case "4":
						strTipoDI = "04"; //$NON-NLS-1$
						break;
					case "5":
						strTipoDI = "05"; //$NON-NLS-1$
						break;
					case "6":
						strTipoDI = "06"; //$NON-NLS-1$
						break;
					case "7":
						strTipoDI = "07"; //$NON-NLS-1$
						break;
					case "8":
						strTipoDI = "08"; //$NON-NLS-1$
						break;
					case "9":
						strTipoDI = "09"; //$NON-NLS-1$
						break;
					}
					controlador.getTextoCodTipoDI().setText(strTipoDI);
				}
				controlador.getTextoDescTipoDI().setText(listaTipoDI.stream()
						.filter(item -> item.getCodigo()
								.equals(controlador.getTextoCodTipoDI().getText()))
						.map(ItemTablaSeleccionBila::getDescripcion).findFirst().orElse("")); //$NON-NLS-1$
			}
		});
	}

	private void anadirListenerCausa() {
		// Finds by reflection every public controller getter whose name starts with getCheckAlta,
		// getCheckBaja or getCheckModificacion, and calls each with no arguments. Each getter's
		// result is cast to CheckBox. A getter that fails is logged and skipped, and the others
		// are still wired.
		Stream.of(controlador.getClass().getMethods())
				.filter(metodo -> (metodo.getName().startsWith("getCheckAlta") //$NON-NLS-1$
						|| metodo.getName().startsWith("getCheckBaja") //$NON-NLS-1$
						|| metodo.getName().startsWith("getCheckModificacion"))) //$NON-NLS-1$
				.forEach(metodo -> {
					try {
						CheckBox check = (CheckBox) metodo.invoke(controlador);
						check.selectedProperty()
								.addListener((observable, oldValue, newValue) -> gestionarEvento(check));
					} catch (final IllegalAccessException | IllegalArgumentException
							| InvocationTargetException | SecurityException e) {
						CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
					}
				});
	}

	public void anadirListenerNIF() {
		controlador.getTextoNif().focusedProperty().addListener((observable, oldValue, newValue) -> {
			if (!newValue) {
				// For type "01", the NIF is copied into textoNifAux. That field is briefly shown
				// and given focus, then focus goes back to the node that currently owns it and the
				// field is hidden again. Whatever text textoNifAux holds afterwards replaces the
				// visible NIF.
				if ("01".equalsIgnoreCase(controlador.getTextoCodTipoDI().getText())) {
					this.textoNifAux.setText(controlador.getTextoNif().getText());
					Node node = (Node) this.panelPrincipal.getScene().focusOwnerProperty().get();
					this.textoNifAux.setVisible(true);
					this.textoNifAux.requestFocus();
					node.requestFocus();
					this.textoNifAux.setVisible(false);
					controlador.getTextoNif().setText(this.textoNifAux.getText());
				}
				// A NIF equal to an existing titular's, ignoring case, is cleared, and a warning
				// is shown. Focus then returns to the NIF field, and the loop stops at the first
				// match.
				if (listaTitular != null) {
					for (int i = 0; i < listaTitular.size(); i++) {
						if (listaTitular.get(i).getNif().equalsIgnoreCase(controlador.getTextoNif().getText())) {
							controlador.getTextoNif().setText("");
							CargaInicial.mostrarPopUp(
									"net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", //$NON-NLS-1$
									new Object[] { "", mensajes.obtenerMensajePorCodigo("036.pantalla.titular.error.C12"), //$NON-NLS-1$ //$NON-NLS-2$
											panelPrincipal });
							MetodosComunes.ponerFocoPantalla(controlador.getTextoNif());
							return;
						}
					}
				}
			}
		});
	}

	/**
	 * Metodo para configurar el campo TextoNif
	 */
	private void configurarCampoNif() {
		// Must run before the NIF listener fires, because that listener writes through
		// textoNifAux.
		this.textoNifAux = controlador.getTextoNifAux();
	}

	/**
	 * Gestiona los acontecimientos de los Checkbox.
	 *
	 * @param componente
	 */
	private void gestionarEvento(final Node componente) {
		// Keeps the three cause checkboxes mutually exclusive. Selecting one clears the other two.
		// Those clears fire the listener again, but with the box now unselected, so nothing more
		// changes. Other checkboxes matched by the prefix fall through every branch and do
		// nothing.
		if (componente == controlador.getCheckAlta()) {
			if (controlador.getCheckAlta().isSelected()) {
				controlador.getCheckBaja().setSelected(false);
				controlador.getCheckModificacion().setSelected(false);
			}
		} else if (componente == controlador.getCheckBaja()) {
			if (controlador.getCheckBaja().isSelected()) {
				controlador.getCheckAlta().setSelected(false);
				controlador.getCheckModificacion().setSelected(false);
			}
		} else if (componente == controlador.getCheckModificacion()) {
			if (controlador.getCheckModificacion().isSelected()) {
				controlador.getCheckAlta().setSelected(false);
				controlador.getCheckBaja().setSelected(false);
			}
		}
	}
}
