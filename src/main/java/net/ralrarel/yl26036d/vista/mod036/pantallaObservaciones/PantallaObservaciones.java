/*
 * Shows the observations screen of a declaration and saves it. The header and declaration come in
 * through the two-argument constructor or setParametros, and they must be set before
 * cargarPanelPrincipal. That method loads PantallaObservaciones.fxml, keeps its controller and
 * builds the message bundle from the declaration's language. inicializarPantalla then gets the
 * component map from the screen manager, fills the panel from the header, declarant and
 * declaration, and writes the period description. aceptar copies the form back into the
 * declaration with that same map, stores it and returns to the summary screen; cancelar returns
 * without saving.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class PantallaObservaciones extends Pantalla {

	private AnchorPane panelPrincipal;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;
	private PantallaObservacionesControlador controlador;
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Returned by gestorPantallasNegocio.inicializarPantalla and null until inicializarPantalla
	 * runs. It is used both to fill the panel and, in aceptar, to copy the form back.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	private String  observaciones;

	/**
	 * Every constructor gets the business objects first, so they exist before any load or save
	 * call.
	 */
	public PantallaObservaciones() {
		inicializarInterfaces();
	}

	public PantallaObservaciones(CabeceraDeclaracion cabecera, DeclaracionModelo declaracion) {
		this();
		this.cabeceraDeclaracion = cabecera;
		this.declaracion = declaracion;
	}


	/**
	 * Metodo que carga el panel principal con la informacion del FXML asignado
	 * y los cargadores asignados
	 */
	public void cargarPanelPrincipal() {
		try{
			// Creamos el FXML loader
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaObservaciones.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			// load() creates the controller, which reads the current screen from CargaInicial.
			// This instance must therefore be the screen currently shown while loading.
			panelPrincipal = fxmlLoader.load();
			controlador = fxmlLoader.getController();
			// declaracion must already be set, because its language picks the bundle that
			// configurarBarraTitulo reads the title from.
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
		} catch (IOException e) {
			// On IOException the error is only logged, and panelPrincipal and controlador keep
			// their previous values.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Metodo de inicializacion de la pantalla,
	 * donde se situan los elementos de la pantalla
	 * y se cargan los valores por pantalla
	 */
	@Override
	public Pane inicializarPantalla() {
		try {
			// Requires cargarPanelPrincipal to have run, since this step uses panelPrincipal and
			// then the controller's period field.
			inicializarComponentesPantalla();
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(),declaracion.getIdioma()));
			return panelPrincipal;
		}
		catch(SecurityException e) {
			// A SecurityException is shown and recorded, and null is returned in place of the
			// panel.
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}

	@Override
	public void setParametros(Object... parametros) {
		// parametros[0] must be the CabeceraDeclaracion and parametros[1] the DeclaracionModelo. A
		// wrong type throws ClassCastException, and fewer than two elements throw
		// ArrayIndexOutOfBoundsException.
		cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		declaracion = DeclaracionModelo.class.cast(parametros[1]);
	}

	@Override
	public void limpiarPantalla() {
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}

	@Override
	public Object getRespuesta() {
		return null;
	}

	@Override
	public void lostFocus(Node destino) {
	}

	@Override
	public Pane getPanel()	{
		return this.panelPrincipal;
	}

	@Override
	public void refrescarPantalla(){
	}

	@Override
	public void configurarBarraTitulo() {
		// Establecer titulo de la pantalla
		this.setTitulo(mensajes.obtenerMensajePorCodigo("PantallaResumen.titulo"));

		// ##################################
		// ### Botonera de titulos #
		// ##################################
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();

		// Configurar para la pantalla los botones y su comportamiento
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	/**
	 * @return las observaciones
	 */
	public String getObservaciones() {
		return observaciones;
	}

	/**
	 * @param observaciones las observaciones a asignar
	 */
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public void aceptar(){
		// volcarFormulario reads the panel through hComponentes, so inicializarPantalla must have
		// run first. Its result is cast back and replaces the held declaration.
		declaracion = DeclaracionModelo.class.cast(
				declaracionModeloNegocio.volcarFormulario(this, panelPrincipal,  hComponentes, declaracion));
		// A PersistenceException is shown and recorded, and this screen stays open so the user's
		// edits are kept; the summary screen below is shown only when the save succeeded.
		try {
			declaracionModeloNegocio.modificar(this, declaracion, declaracion.getId());
		} catch (PersistenceException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return;
		}

		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen");
	}

	public void cancelar(){
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen");
	}

	// Metodos auxiliares
	private void inicializarInterfaces() {
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();



	}

	/**
	 * Inicializar pantalla
	 */
	private void inicializarComponentesPantalla() {
		// Inicializar la pantalla
		hComponentes = gestorPantallasNegocio.inicializarPantalla(
				this,
				panelPrincipal,
				"PANTALLAOBSERVACIONES",
				ConstantesModelo.BD_MODELO_YL036D,
				new String[]{ConstantesLib.BD_PLATAFORMA}
				);

		// Cargar valores por pantalla
		cargarPanel();
	}

	/**
	 * Cargar valores en pantalla
	 */
	private void cargarPanel() {

		// The keys name the objects the screen manager can bind fields to. The casts below hold
		// for this map because it is built as a HashMap, and they require hComponentes to be a
		// HashMap as well.
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);


		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>)objetosDeclaracion, (HashMap<String, HashMap<String, String>>)hComponentes);
	}

}
