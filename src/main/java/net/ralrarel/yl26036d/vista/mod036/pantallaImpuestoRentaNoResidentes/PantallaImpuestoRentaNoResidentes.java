/*
 * Drives the JavaFX screen for the non-resident income tax section of the 036 declaration.
 * cargarPanelPrincipal loads the FXML layout, its controller and the message bundles;
 * inicializarPantalla then fills the controls from the header, declarant and stored data, and
 * shows the main activity and closing date. grabar copies the form into a DeclaracionModeloBis,
 * sets the permanent-establishment and branch flags on the declaration, validates, and persists.
 * The calls must run in that order, because controlador, mensajes and hComponentes are null until
 * the earlier steps have run. All the screen's state lives in the fields shared by these methods.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoRentaNoResidentes;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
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
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class PantallaImpuestoRentaNoResidentes extends Pantalla{

	private AnchorPane panelPrincipal;
	private String paqueteOrigen;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;
	private MensajesResourceBundle mensajes;

	private PantallaImpuestoRentaNoResidentesControlador controlador;

	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;

	/**
	 * Filled by inicializarComponentesPantalla and used both to fill the panel in cargarPanel and
	 * to read it back in grabarDeclaracion, so saving before inicializarPantalla has run has no
	 * mapping to work with.
	 */
	private Map<String, HashMap<String, String>> hComponentes;

	/**
	 * Reassigned in several places: by the constructors or setParametros, by the load in
	 * cargarPanelPrincipal, again in cargarPanel, and finally by the form dump in
	 * grabarDeclaracion; the last assignment wins.
	 */
	private DeclaracionModeloBis declaracionBis;

	/**
	 * True when the last load of declaracionBis failed, so the form is not saved.
	 */
	private boolean cargaFallida;

	private DatosCabecera datosCabecera;

	private DomicilioEstadoResidencia domicilioEstadoResidencia;

	/**
	 * Constructor
	 */
	public PantallaImpuestoRentaNoResidentes() {
		// The other constructors chain here through this(), so both business interfaces are always
		// set whichever constructor is used.
		inicializarInterfaces();
	}

	/**
	 * Constructor con paquete de origen, cabecera, declaración y declaración bis
	 * @param paqueteOrigen
	 * @param cabeceraDeclaracion
	 * @param declaracionModelo
	 * @param declaracionModeloBis
	 */
	public PantallaImpuestoRentaNoResidentes(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo, DeclaracionModeloBis declaracionModeloBis) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
		this.declaracionBis = declaracionModeloBis;
	}

	public PantallaImpuestoRentaNoResidentes(String paqueteOrigen, CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
		this();
		this.paqueteOrigen = paqueteOrigen;
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}

	/**
	 * Constructor con cabecera y declaración
	 * @param cabeceraDeclaracion
	 * @param declaracionModelo
	 */
	public PantallaImpuestoRentaNoResidentes(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo) {
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;
	}

	@Override
	public void cargarPanelPrincipal() {
		try{
			try {
				// The header id is passed as both id arguments. Any exception is swallowed,
				// including one from a null cabeceraDeclaracion, and then declaracionBis keeps
				// whatever value it had before.
				declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
			}
			//Si no hay datos grabados o falla la carga se ignora el error
			catch (Exception e) {
			}

			// The layout is loaded with the module bundle in the application locale, and the
			// controller is taken from the loader only after load() returns.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaImpuestoRentaNoResidentes.fxml"),
			ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

			panelPrincipal = (AnchorPane) fxmlLoader.load();
			controlador = (PantallaImpuestoRentaNoResidentesControlador) fxmlLoader.getController();

			//Cargamos el bundle local y el bundle generico
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
		}catch (IOException e) {
			// Only an IOException from loading is caught here; in that case panelPrincipal and
			// controlador stay null.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public Pane inicializarPantalla() {

		try{
			// Runs first so the manager's mapping and field values are in place before the period
			// and activity texts are written over them.
			inicializarComponentesPantalla();

			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(),declaracion.getIdioma()));

			//Ponemos la descripcion y el Epigrafe de la actividad principal
			if (declaracion.getDeclarante().getActividades()!=null && declaracion.getDeclarante().getActividades().size()!=0){
				for (int i=0; i< declaracion.getDeclarante().getActividades().size(); i++){
					if (((Actividad) declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal() &&
						((Actividad) declaracion.getDeclarante().getActividades().get(i)).getEjercicio()==declaracion.getEjercicio()){
						controlador.getTextoCodActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getEpigrafe());
						if (declaracion.getIdioma().equalsIgnoreCase("EU")){
							controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionE());
						}
						else{
							controlador.getTextoActividad().setText(((Actividad) declaracion.getDeclarante().getActividades().get(i)).getDenominacionC());
						}
						break;
					}
				}
			}
			return panelPrincipal;
		} catch (SecurityException e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		return null;
	}

	@Override
	public void setParametros(Object... parametros) {
		// Parameters are positional: 0 origin package, 1 header, 2 declaration, 3 bis declaration.
		// A shorter array leaves the later fields unchanged, and a wrong type throws
		// ClassCastException from cast.
		if (parametros.length > 0){
			paqueteOrigen = String.class.cast(parametros[0]);
		}
		if (parametros.length > 1){
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		}
		if (parametros.length > 2){
			declaracion = DeclaracionModelo.class.cast(parametros[2]);
		}
		if (parametros.length > 3){
			declaracionBis = DeclaracionModeloBis.class.cast(parametros[3]);
		}
	}

	@Override
	public void limpiarPantalla() {
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}

	@Override
	public Object getRespuesta() {
		// The screen gives no response value to its caller.
		return null;
	}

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
		// Uses mensajes, so this needs cargarPanelPrincipal to have run first.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.impuestoRentaNoResidentes.titulo"));
		//Configuramos los botones de la barra de título
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		EventoBarraTitulo evento = new EventoBarraTitulo(new Object(), true, false, false);
		gestorBotonera.configurarBotonera(evento);
	}

	private void inicializarInterfaces() {
		gestorPantallasNegocio= NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	/**
	 * Método que inicializa los componentes (variables) de la pantalla y asigna valores iniciales
	 */
	private void inicializarComponentesPantalla(){
		// Order matters: the component map must exist before cargarPanel, which passes it to
		// cargarPantalla.
		inicializarEstadoPantalla();
		//Obtenemos el hashmap que relaciona el nombre de cada control con su campo en BD
		hComponentes=this.gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal,"PANTALLAIMPUESTORENTANORESIDENTES",
				ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});

		cargarPanel();

	}

	/**
	 * Inicializar el estado de la pantalla
	 */
	private void inicializarEstadoPantalla(){

	}

	/**
	 * Método que carga los componentes que se verán en la pantalla
	 */
	private void cargarPanel(){

		// These named objects are handed to cargarPantalla together with hComponentes to fill the
		// controls.
		Map<String, Object> objetosDeclaracion= new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());

		//obtenemos los datos de la pantalla DeclaracionModeloBis
		try {
			// The new object only holds the id and declarant until cargar replaces it. If cargar
			// throws, that bare object stays in place and is what the screen shows, the error is
			// shown and saving is refused. This reload also discards any bis passed in earlier.
			declaracionBis = new DeclaracionModeloBis();
			declaracionBis.setId(declaracion.getId());
			declaracionBis.setDeclarante(declaracion.getDeclarante());
			declaracionBis = (DeclaracionModeloBis)declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
			cargaFallida = false;
		} catch (PersistenceException e) {
			cargaFallida = true;
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		objetosDeclaracion.put("DeclaracionModeloBis", declaracionBis);

		//obtenemos los datos de la cabecera
		try {
			// Same pattern as above: if the load fails, the bare DatosCabecera remains; if it
			// returns null, the closing-date block below is skipped.
			datosCabecera = new DatosCabecera();
			datosCabecera.setId(declaracion.getId());
			datosCabecera.setDeclarante(declaracion.getDeclarante());
			datosCabecera = (DatosCabecera)declaracionModeloNegocio.cargarDatosCabecera(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());

		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));

		}

		//Cargamos los componentes de la pantalla
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap)objetosDeclaracion, (HashMap)hComponentes);

		//Si tiene fecha de cierre la ponemos
		if (datosCabecera!=null && !MetodosComunes.esVacio(datosCabecera.getFechaCierre())){
			// Si la fecha no se puede interpretar no se rellenan el día y el mes
			try {
				// The date is parsed with the "ES" format. Day and month are written without
				// padding, so day 5 of month 3 gives "5" and "3".
				LocalDate fechaCierre = MetodosComunes.stringToLocalDate(datosCabecera.getFechaCierre(), "ES");
				controlador.getTxtDia().setText(String.valueOf(fechaCierre.getDayOfMonth()));
				controlador.getTxtMes().setText(String.valueOf(fechaCierre.getMonthValue()));
			} catch (DateTimeParseException e) {
			}
		}
	}

	/**
	 * Método que guarda los cambios en la declaración
	 * @return True si se ha grabado la información correctamente, False en caso contrario.
	 */
	public boolean grabar() {

		//Vaciamos los errores de memoria
		ListaErrores.vaciarLista();
		//Grabar datos de la declaración
		if (grabarDeclaracion()) return true;
		else return false;
	}

	/**
	 * Método que guarda los cambios en la declaración
	 */
	public boolean grabarDeclaracion(){
		if (cargaFallida) {
			return false;
		}

		//Volcando los datos al bean declaracion
		declaracionBis = DeclaracionModeloBis.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal, hComponentes, declaracionBis));

		//Guardamos el id que tenía la declaración
		long id = declaracion.getId();

		//Metemos todas las propiedades que no se guardan en la declaracion bis
		declaracionBis.setDeclarante(declaracion.getDeclarante());
		// These values are copied after the form dump, so they always come from declaracion and no
		// form field can override them.
		declaracionBis.setIdioma(declaracion.getIdioma());
		declaracionBis.setModelo(declaracion.getModelo());
		declaracionBis.setEjercicio(declaracion.getEjercicio());
		declaracionBis.setPeriodo(declaracion.getPeriodo());

		//Obtenemos los datos del domicilio en el estado de residencia para ver si lleva sucursales no residentes o establecimiento permanente
		try {
			// The flags are set on declaracion, not on the bis object, and both objects go to
			// validarPantalla. For example, a stored EstPer of "s" gives "S", while null, a
			// missing record or "X" gives "N". If the load throws, neither flag is touched and
			// declaracion keeps its earlier values.
			domicilioEstadoResidencia = new DomicilioEstadoResidencia();
			domicilioEstadoResidencia.setId(declaracion.getId());
			domicilioEstadoResidencia.setDeclarante(declaracion.getDeclarante());
			domicilioEstadoResidencia = (DomicilioEstadoResidencia)declaracionModeloNegocio.cargarDatosDomicilioEstadoResidencia(this, cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());

			//Se marca S en la declaración si el dato cargado es S, en cualquier otro caso N
			if (domicilioEstadoResidencia != null && "S".equalsIgnoreCase(domicilioEstadoResidencia.getEstPer())){
				declaracion.setEstPer("S");
			}
			else{
				declaracion.setEstPer("N");
			}
			if (domicilioEstadoResidencia != null && "S".equalsIgnoreCase(domicilioEstadoResidencia.getSucursalNoResi())){
				declaracion.setSucursalNoResi("S");
			}
			else{
				declaracion.setSucursalNoResi("N");
			}

		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			//No mostramos el mensaje al usuario, dejamos continuar
		}
		//Comprobamos toda la información de la pantalla antes de grabar
		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracionBis, declaracion, mensajes, true);
		// Saving happens only when the error manager returns true after showing errors and
		// warnings with accept/cancel options.
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal,(ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLAIMPUESTORENTANORESIDENTES", mensajes, true)){
			// The id captured before the form dump is passed to grabar as the declaration id.
			try {
				//Guardamos los datos
				declaracionModeloNegocio.grabar(this, declaracionBis, id);

				return true;

			} catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				// A false result keeps the user on this screen, because the controller navigates
				// only when grabar returns true.
				return false;
			}
		}
		// Reached when the error manager returns false, so nothing is saved.
		return false;
	}

	//Getters y setters
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}
	public void setPaqueteOrigen(String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}

}
