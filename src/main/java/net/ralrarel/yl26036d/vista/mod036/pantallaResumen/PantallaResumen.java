/*
 * Runs the summary screen of a 036/037 declaration. It loads the FXML layout and its controller,
 * reloads the declaration and its declarant through the business interfaces, fills the screen
 * fields, and enables or disables each section button according to the ValidacionesDeclarante
 * rules. When isSolicitudNif accepts the declarant NIF, the declarant is assembled in memory from
 * the stored SolicitudNIFModelo instead of being fetched by NIF. Navigation handlers first check
 * the mandatory sections and then hand the header and declaration to CargaInicial. The expected
 * call order is setParametros (or the two-argument constructor), then cargarPanelPrincipal, then
 * inicializarPantalla, because each step reads fields the previous one sets.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaResumen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.Email;
import net.ralrarel.bila.n4li.entidades.InfoModelo;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.entidades.OpcionesPresentacionModelo;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.entidades.Representante;
import net.ralrarel.bila.n4li.entidades.Telefono;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.ICabeceraDeclaracionesNegocio;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.utils.Utils;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio;
import net.ralrarel.yl26036d.vista.mod036.pantallaIVA2.PantallaIVA2;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular;
import net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios;

/**
 * CLASE PantallaResumen
 *
 */
public class PantallaResumen extends Pantalla {

	/**
	 * Root node loaded from PantallaResumen.fxml; it stays null if loading fails, and every later
	 * panel operation and popup uses it as owner.
	 */
	private AnchorPane panelPrincipal;
	/**
	 * Header of the declaration being summarised; its getId value is passed twice, as both id
	 * arguments, to every business load and save in this class.
	 */
	private CabeceraDeclaracion cabeceraDeclaracion;

	/**
	 * Declaration shown on the screen; inicializarPantalla replaces the instance it was given with
	 * the one loaded from the business layer, so callers holding the old reference do not see
	 * later changes.
	 */
	private DeclaracionModelo declaracion;
	/**
	 * Message source built in cargarPanelPrincipal from the platform bundle and the model bundle;
	 * titles, error texts and the about box all read from it, so it must exist before any of them
	 * run.
	 */
	private MensajesResourceBundle mensajes;

	/**
	 * FXML controller that exposes the buttons and the period text; enablement rules write to it
	 * and several validations read the disabled state of its buttons back.
	 */
	private PantallaResumenControlador controlador;

	/**
	 * Domicile and residence-state data, read in inicializarPantalla and again after the
	 * identification popups; both the IRNR button rule and rellenarNoContestados depend on it.
	 */
	private DomicilioEstadoResidencia domicilioEstadoResidencia;

	// Declaración de interfaces de negocio
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	/**
	 * Used only to compute the default presentation options before opening the presentation
	 * screen.
	 */
	private IDeclaracionNegocio declaracionNegocio;
	/**
	 * Screen manager that builds the component map, loads values into the panel and clears it.
	 */
	private IGestorPantallasNegocio gestorPantallasNegocio;
	private ICabeceraDeclaracionesNegocio cabeceraDeclaracionesNegocio;

	// Listas
	private Map<String, HashMap<String, String>> hComponentes;

	/**
	 * Secondary declaration record shared by validarApartadosPresentar, validarPresentar and
	 * rellenarNoContestados; each of them reloads it before use, and a load that throws leaves the
	 * previous value in place.
	 */
	private DeclaracionModeloBis declaracionBis;

	/**
	 * Constructor de la clase Pantalla Resumen
	 */
	public PantallaResumen() {
		// Runs the base Pantalla constructor before the business interfaces are looked up.
		super();
		// Every constructor path reaches this call, so the business interfaces are ready before
		// any method of the screen is used.
		inicializarInterfaces();
	}

	/**
	 * Constructor de la clase Pantalla Resumen
	 */
	public PantallaResumen(CabeceraDeclaracion cabeceraDeclaracion2, DeclaracionModelo declaracion2) {
		// Chains to the no-argument constructor so the business interfaces are set before the
		// header and declaration are stored.
		this();

		this.cabeceraDeclaracion = cabeceraDeclaracion2;
		this.declaracion = declaracion2;
	}

	@Override
	public void setParametros(Object... parametros) {
		// The first parameter must be a CabeceraDeclaracion and the second a DeclaracionModelo;
		// Class.cast throws ClassCastException for other types, and fewer than two parameters
		// throws ArrayIndexOutOfBoundsException.
		cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		declaracion = DeclaracionModelo.class.cast(parametros[1]);
	}

	@Override
	public void cargarPanelPrincipal() {
		try {

			// The FXML is resolved next to this class and localised with the model bundle for the
			// application locale.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaResumen.fxml"),
					ResourceBundle.getBundle(
							"net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			// The cast holds only while the FXML root element is an AnchorPane.
			panelPrincipal = (AnchorPane) fxmlLoader.load();

			// The controller exists only after load has run, so it is fetched after the panel is
			// built.
			controlador = (PantallaResumenControlador) fxmlLoader.getController();
			// The message language comes from declaracion.getIdioma(), so a declaration must have
			// been set through setParametros or the constructor before this method runs, or this
			// line throws NullPointerException.
			mensajes = new MensajesResourceBundle(
					"net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
		} catch (IOException ex) {
			// An IOException is only logged; panelPrincipal and controlador stay null and the
			// later steps that use them will fail.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
		}
	}

	@Override
	public Pane inicializarPantalla() {
		try {
			// Replaces the declaration passed in with the stored one, using the header id for both
			// id arguments.
			declaracion = (DeclaracionModelo) declaracionModeloNegocio.cargar(this, cabeceraDeclaracion.getId(),
					cabeceraDeclaracion.getId());

			// Identity fields are copied from the header over whatever the load returned, so the
			// header is the reference for id, year, model and period.
			declaracion.setId(cabeceraDeclaracion.getId());
			declaracion.setEjercicio(cabeceraDeclaracion.getIdEjercicio());
			declaracion.setModelo(cabeceraDeclaracion.getIdModelo());
			declaracion.setPeriodo(cabeceraDeclaracion.getIdPeriodo());
			// The language is taken from the current application locale rather than from the
			// stored declaration; the message source built earlier keeps the language it was
			// created with.
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());

			// For a declarant accepted by isSolicitudNif there is no declarant record to fetch, so
			// one is assembled from the saved SolicitudNIFModelo.
			if (ValidacionesDeclarante.isSolicitudNif(cabeceraDeclaracion.getNifDeclarante())) {
				SolicitudNIFModelo solicitudNIF = new SolicitudNIFModelo();
				// The new SolicitudNIFModelo created on the previous line is discarded; the loaded
				// object is used for every field below.
				solicitudNIF = (SolicitudNIFModelo) declaracionModeloNegocio.cargarSolicitudNIF(this,
						cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId(),
						cabeceraDeclaracion.getNifDeclarante());

				// The request stores a single name, so the full name repeats it and both surnames
				// are set to empty strings.
				Declarante declarante = new Declarante();
				declarante.setNif(cabeceraDeclaracion.getNifDeclarante());
				declarante.setNombre(cabeceraDeclaracion.getNombreDeclarante());
				declarante.setNombreCompleto(cabeceraDeclaracion.getNombreDeclarante());
				declarante.setApellido1("");
				declarante.setApellido2("");

				// Each contact list holds exactly one entry marked as default, with the request id
				// as its id.
				ObservableList<Telefono> listaTelefonos = FXCollections.observableArrayList();
				Telefono telefono = new Telefono();
				telefono.setId(solicitudNIF.getIdSolicitud());
				telefono.setMarcaDefecto(true);
				telefono.setTextoTelefono(solicitudNIF.getTelefono());
				listaTelefonos.add(telefono);
				declarante.setTelefonos(listaTelefonos);

				ObservableList<Direccion> listaDirecciones = FXCollections.observableArrayList();
				// The single address is flagged as the fiscal domicile; province and municipality
				// names are resolved from their numeric codes through the two lookup helpers.
				Direccion direccionFiscal = new Direccion();
				direccionFiscal.setId(solicitudNIF.getIdSolicitud());
				direccionFiscal.setSiglasVia(solicitudNIF.getSiglasVia());
				direccionFiscal.setVia(solicitudNIF.getVia());
				direccionFiscal.setNumero(solicitudNIF.getNumero());
				direccionFiscal.setLetra(solicitudNIF.getLetra());
				direccionFiscal.setMano(solicitudNIF.getMano());
				direccionFiscal.setPiso(solicitudNIF.getPiso());
				direccionFiscal.setCodProv(solicitudNIF.getCodProv());
				// The locale string passed here decides which description column the helper
				// returns, by comparing it with "ES".
				direccionFiscal.setNombreProvincia(
						obtenerDescProvincia(solicitudNIF.getCodProv(), LocaleAplicacion.getLocale().toString()));
				direccionFiscal.setCodMuni(solicitudNIF.getCodMuni());
				direccionFiscal.setNombreMunicipio(obtenerDescMunicipio(solicitudNIF.getCodMuni(),
						solicitudNIF.getCodProv(), LocaleAplicacion.getLocale().toString()));
				direccionFiscal.setCodPostal(solicitudNIF.getCodPostal());

				direccionFiscal.setDomicilioFiscal(true);
				listaDirecciones.add(direccionFiscal);
				declarante.setDirecciones(listaDirecciones);

				ObservableList<Email> listaEmails = FXCollections.observableArrayList();
				Email email = new Email();
				email.setId(solicitudNIF.getIdSolicitud());
				email.setMarcaDefecto(true);
				email.setTextoEmail(solicitudNIF.getEmail());
				listaEmails.add(email);
				declarante.setEmails(listaEmails);

				// The request carries one activity code, turned into a single activity marked as
				// principal for the header's year.
				ObservableList<Actividad> listaActividades = FXCollections.observableArrayList();
				Actividad actividad = new Actividad();
				actividad.setActividadPrincipal(true);
				actividad.setEpigrafe(solicitudNIF.getEpigrafe());
				ObservableList<Epigrafe> listaEpigrafes = FXCollections.observableArrayList();
				// The epigraph list is requested with false as its last argument;
				// inicializarComponentesPantalla makes the same request with true.
				listaEpigrafes = FXCollections
						.observableArrayList(Listados.getListaEpigrafes(declaracion, declaracion.getEjercicio(), false));
				// Linear search that copies both denominations of the first epigraph whose id
				// equals the request code; with no match both denominations stay unset.
				for (Epigrafe item : listaEpigrafes) {
					if (item.getIdEpigrafe().equals(solicitudNIF.getEpigrafe())) {
						actividad.setDenominacionC(item.getDescripcionC());
						actividad.setDenominacionE(item.getDescripcionE());
						break;
					}
				}

				actividad.setEjercicio(cabeceraDeclaracion.getIdEjercicio());
				actividad.setActividadPrincipal(true);
				listaActividades.add(actividad);
				declarante.setActividades(listaActividades);

				// A representative is added only when the request has one; otherwise
				// setRepresentantes is never called and the declarant keeps its default list.
				ObservableList<Representante> listaRepresentante = FXCollections.observableArrayList();
				Representante representante = new Representante();
				if (solicitudNIF.getRepresentante() != null) {
					representante.setMarcaDefecto(true);
					representante.setNif(solicitudNIF.getRepresentante().getNif());
					representante.setNombre(solicitudNIF.getRepresentante().getNombre());
					representante.setNombreCompleto(solicitudNIF.getRepresentante().getNombre());
					representante.setApellido1("");
					representante.setApellido2("");
					representante.setCargo(solicitudNIF.getRepresentante().getCargo());
					representante.setId(solicitudNIF.getIdSolicitud());
					representante.setSiglas(solicitudNIF.getRepresentante().getSiglas());
					representante.setVia(solicitudNIF.getRepresentante().getVia());
					representante.setNumero(solicitudNIF.getRepresentante().getNumero());
					representante.setLetra(solicitudNIF.getRepresentante().getLetra());
					representante.setEscalera(solicitudNIF.getRepresentante().getEscalera());
					representante.setPiso(solicitudNIF.getRepresentante().getPiso());
					representante.setMano(solicitudNIF.getRepresentante().getMano());
					representante.setCodigoProvincia(solicitudNIF.getRepresentante().getCodigoProvincia());
					representante
							.setProvincia(obtenerDescProvincia(solicitudNIF.getRepresentante().getCodigoProvincia(),
									LocaleAplicacion.getLocale().toString()));
					representante.setCodigoMunicipio(solicitudNIF.getRepresentante().getCodigoMunicipio());
					representante
							.setMunicipio(obtenerDescMunicipio(solicitudNIF.getRepresentante().getCodigoMunicipio(),
									solicitudNIF.getRepresentante().getCodigoProvincia(),
									LocaleAplicacion.getLocale().toString()));
					representante.setCodigoPostal(solicitudNIF.getRepresentante().getCodigoPostal());
					representante.setCodNacionalidad(solicitudNIF.getRepresentante().getCodNacionalidad());

					listaRepresentante.add(representante);
					declarante.setRepresentantes(listaRepresentante);
				}

				// The declarant is attached before the 036-specific data is built, so the
				// getDeclarante call below returns this same object.
				declaracion.setDeclarante(declarante);

				DatosEspecificosDeclaracion036 datosEspecificosDeclaracion036 = new DatosEspecificosDeclaracion036();
				datosEspecificosDeclaracion036.setNifDeclarante(cabeceraDeclaracion.getNifDeclarante());
				// Residency is read from the request flag compared case-insensitively with "S":
				// "s" or "S" gives residenteSi true and residenteNo false, and any other value,
				// null included, gives the opposite pair.
				if ("S".equalsIgnoreCase(solicitudNIF.getCheckResidente())) {
					datosEspecificosDeclaracion036.setResidenteSi(true);
					datosEspecificosDeclaracion036.setResidenteNo(false);
				} else {
					datosEspecificosDeclaracion036.setResidenteSi(false);
					datosEspecificosDeclaracion036.setResidenteNo(true);
				}
				datosEspecificosDeclaracion036.setDominio(solicitudNIF.getDominio());
				datosEspecificosDeclaracion036.setNombreComercial(solicitudNIF.getNombreComercial());
				// Marks the specific data as belonging to the 036 family.
				datosEspecificosDeclaracion036.setMarcaUsoFamilia036(true);
				declarante.setDatosEspecificosDeclaracion036(datosEspecificosDeclaracion036);

				declaracion.getDeclarante().setDatosEspecificosDeclaracion036(datosEspecificosDeclaracion036);
				declaracion.setDeclarante(declarante);
				// NIF type, subtype and constitution date exist only on the request, so they are
				// copied onto the declaration here.
				declaracion.setTipoNIF(solicitudNIF.getNifTipo());
				declaracion.setSubTipoNIF(solicitudNIF.getNifSubTipo());
				declaracion.setFechaConstitucion(solicitudNIF.getFechaConstitucion());
			} else {
				// Any other declarant is fetched by NIF from the platform's declarant business
				// interface.
				declaracion.setDeclarante(NegocioFactoryLI.getDeclaranteNegocio()
						.obtenerDatosDeclarante(cabeceraDeclaracion.getNifDeclarante()));
			}

			// Leemos la información de domicilio y estado de residencia
			domicilioEstadoResidencia = (DomicilioEstadoResidencia) declaracionModeloNegocio
					.cargarDatosDomicilioEstadoResidencia(this, cabeceraDeclaracion.getId(),
							cabeceraDeclaracion.getId());

			// Builds the declarant again, creates the component map and fills the panel; the panel
			// is returned only if nothing threw before this point.
			inicializarComponentesPantalla();
			return panelPrincipal;
		} catch (PersistenceException e) {
			// A PersistenceException is only logged and the method returns null, so the caller
			// gets no panel to show.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
		return null;
	}

	@Override
	public void limpiarPantalla() {
		// Delegates the clearing of every field in the root panel to the screen manager.
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);

	}

	@Override
	public Object getRespuesta() {
		// The summary screen hands no result back to the screen that opened it.
		return null;
	}

	@Override
	public void lostFocus(Node pNode) {
		// Focus changes on this screen trigger no validation.
		return;

	}

	@Override
	public Pane getPanel() {
		return panelPrincipal;
	}

	/**
	 * Reloads the declaration and rebuilds the screen.
	 */
	public void refrescarPantalla() {
		// inicializarPantalla already ends by calling inicializarComponentesPantalla, so a refresh
		// runs the declarant assembly and the panel load twice.
		this.inicializarPantalla();
		this.inicializarComponentesPantalla();
	}

	@Override
	public void configurarBarraTitulo() {
		// Título
		this.setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.resumen.titulo"));

		// Botonera
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		// The toolbar is configured through a new GestorEventoBarraTitulo each time, with a
		// throwaway Object as the event source and fixed boolean flags.
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}

	/**
	 * Implementación del evento onCerrar de la VentanaResumen
	 */
	@Override
	public void cerrar() {
		// Closing leaves the summary and shows the declaration header list screen, named by its
		// class.
		CargaInicial.mostrarPantalla(
				"net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones");
	}

	/**
	 * Implementación del evento onMostrarObservacionesAccion de la VentanaResumen
	 */
	public void mostrarPantallaObservaciones() {
		// The observations screen receives only the header and declaration, without this screen's
		// class name, and opens only when the mandatory-section check accepts.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones.PantallaObservaciones",
					new Object[] { getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onRetencionesAction de la VentanaResumen
	 */
	public void mostrarPantallaRetenciones() {
		// Like the other section handlers, it clears any stored return chain for the target, then
		// opens it with this screen's class name first so the target can come back here.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaRetencionesIngresosCuenta.PantallaRetencionesIngresosCuenta");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaRetencionesIngresosCuenta.PantallaRetencionesIngresosCuenta",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onOtrosDatosAction de la VentanaResumen
	 */
	public void mostrarPantallaOtrosDatos() {
		// The only navigation that calls the mandatory-section check with accesoPantalla set to
		// true.
		if (validarApartadosCumplimentados(declaracion, true)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral.PantallaOtrosDatosCaracterGeneral");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral.PantallaOtrosDatosCaracterGeneral",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onListaActividadesAccion de la VentanaResumen
	 */
	public void mostrarPantallaListaActividades() {
		// The activity list is always reachable: no validation runs, which matches its button
		// always being enabled.
		CargaInicial.limpiarPantallasAnterioresVolver(
				"net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades");
		CargaInicial.mostrarPantalla(
				"net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades",
				new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
						getCabeceraDeclaracion(), getDeclaracion() });

	}

	/**
	 * Implementación del evento onImpuestoSociedadesAction de la VentanaResumen
	 */
	public void mostrarPantallaImpuestoSociedades() {
		// Opens the corporate tax section after the mandatory-section check accepts, with this
		// screen as the return point.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoSociedades.PantallaImpuestoSociedades");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoSociedades.PantallaImpuestoSociedades",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onImpuestoRentaNoResidentesAction de la VentanaResumen
	 */
	public void mostrarPantallaImpuestoRentaNoResidentes() {
		// Opens the non-resident income tax section after the same check; its button depends on
		// domicilioEstadoResidencia.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoRentaNoResidentes.PantallaImpuestoRentaNoResidentes");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoRentaNoResidentes.PantallaImpuestoRentaNoResidentes",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onIVAAction de la VentanaResumen
	 */
	public void mostrarPantallaIVA() {
		// Opens the first IVA screen after the same check, with this screen as the return point.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaIVA1.PantallaIVA1");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaIVA1.PantallaIVA1",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onImpuestosEspecialesAction de la VentanaResumen
	 */
	public void mostrarPantallaImpuestoEspeciales() {
		// Opens the special taxes section after the same check, with this screen as the return
		// point.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaImpuestosEspeciales.PantallaImpuestosEspeciales");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaImpuestosEspeciales.PantallaImpuestosEspeciales",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onAtribucionRentaAction de la VentanaResumen
	 */
	public void mostrarPantallaAtribucionRenta() {
		// The attribution list receives only the header and declaration, without a return screen
		// name.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas",
					new Object[] { this.getCabeceraDeclaracion(), this.getDeclaracion() });

		}
	}

	/**
	 * Implementación del evento onOtrosDatosIdentAction de la VentanaResumen
	 *
	 * @param declaracionModelo
	 */
	public void anadirOtrosDatosIdentificativos(DeclaracionModelo declaracionModelo) {
		// A juridical NIF that is resident opens the change-of-address popup; any non-resident,
		// juridical or not, opens the foreign residence popup; a resident with a non-juridical NIF
		// opens nothing but still goes through the refresh below.
		if (ValidacionesGenericas.esNifJuridico(declaracionModelo.getDeclarante().getNif())
				&& declaracionModelo.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteSi()) {
			anadirCambioDomicilio();
		} else if (declaracionModelo.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteNo()) {
			anadirOtrosDatosIdentificativosExtranjero();
		}

		// Refrescamos el domicilioEstadoResidencia
		try {
			// The popups may have changed the residence data, so it is read again before the
			// button rules use it.
			domicilioEstadoResidencia = (DomicilioEstadoResidencia) declaracionModeloNegocio
					.cargarDatosDomicilioEstadoResidencia(this, cabeceraDeclaracion.getId(),
							cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			e.printStackTrace();
		}

		// Recomputes the buttons from the screen's declaration field, not from the method's
		// argument.
		habilitarDeshabilitarOpcionesMenu(declaracion);

		// Grabamos el IVA si hay datos agrupados y el IVA está habilitado
		if (comprobarDatosAgrupados()) {
			// The IVA button state was just recomputed, so the IVA data is saved only when grouped
			// data exist and IVA applies under the current rules.
			if (!controlador.getBotonIVA().isDisabled()) {
				try {
					declaracionModeloNegocio.grabarIVA(this, declaracion, declaracion.getId());
				} catch (PersistenceException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Implementación del evento onOtrosDatosIdentAction de la VentanaResumen
	 */
	public void anadirCambioDomicilio() {
		// Opens as a popup owned by panelPrincipal, with a title from the messages, after the
		// mandatory-section check accepts.
		if (validarApartadosCumplimentados(declaracion, false)) {

			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio");
			CargaInicial.mostrarPopUp(
					"net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio",
					new Object[] { mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelPrincipal,
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onOtrosDatosIdentAction de la VentanaResumen
	 */
	public void anadirOtrosDatosIdentificativosExtranjero() {

		// The foreign residence popup opens without the mandatory-section check.
		CargaInicial.limpiarPantallasAnterioresVolver(
				"net.ralrarel.yl26036d.vista.mod036.pantallaDomicilioEstadoResidencia.PantallaDomicilioEstadoResidencia");
		CargaInicial.mostrarPopUp(
				"net.ralrarel.yl26036d.vista.mod036.pantallaDomicilioEstadoResidencia.PantallaDomicilioEstadoResidencia",
				new Object[] { mensajes.obtenerMensajePorCodigo("PantallaConsultas.titulo"), panelPrincipal,
						getCabeceraDeclaracion(), getDeclaracion() });
	}

	/**
	 * Implementación del evento onOperacionesIntracomunitariasAction de la VentanaResumen
	 */
	public void mostrarPantallaOperacionesIntracomunitarias() {
		// Opens the intra-community operations annex after the mandatory-section check, with this
		// screen as the return point.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaOperacionesIntracom.PantallaOperacionesIntracom");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaOperacionesIntracom.PantallaOperacionesIntracom",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onListaSociosAction de la VentanaResumen
	 */
	public void mostrarPantallaSocios() {
		// The partner list receives only the header and declaration, without a return screen name.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios",
					new Object[] { this.getCabeceraDeclaracion(), this.getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onListaParticipesAction de la VentanaResumen
	 */
	public void mostrarPantallaParticipes() {
		// The participant list receives only the header and declaration; validarApartadosPresentar
		// later requires at least two participants when its button is enabled.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes",
					new Object[] { getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onExtincionSociedadesAction de la VentanaResumen
	 */
	public void mostrarPantallaExtincionSociedades() {
		// Opens the company extinction annex with this screen as the return point; presentation
		// later requires one of its four extinction flags.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc",
					new Object[] { "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
							getCabeceraDeclaracion(), getDeclaracion() });
		}
	}

	/**
	 * Implementación del evento onTitularesRealesAction de la VentanaResumen
	 */
	public void mostrarPantallaTitularesReales() {
		// Opens the beneficial owner list after the mandatory-section check, without a return
		// screen name.
		if (validarApartadosCumplimentados(declaracion, false)) {
			CargaInicial.limpiarPantallasAnterioresVolver(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular");
			CargaInicial.mostrarPantalla(
					"net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular",
					new Object[] { this.getCabeceraDeclaracion(), this.getDeclaracion() });
		}
	}

	/*************************************************************************************************************/

	/**
	 * Método de instanciación de los interfaces de negocio de la clase
	 *
	 */
	private void inicializarInterfaces() {
		// All four interfaces come from static factories, two from the platform factory and two
		// from the model factory.
		gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
		cabeceraDeclaracionesNegocio = NegocioFactoryLI.getCabeceraDeclaracionesNegocio();
		declaracionNegocio = NegocioFactory.getDeclaracionNegocio();
	}

	/**
	 * Carga los datos del declarante en la declaración e inicializa los componentes
	 * de la pantalla resumen
	 */
	private void inicializarComponentesPantalla() {
		// Rebuilds the declarant the same way inicializarPantalla does, with two differences: the
		// full name is not set and the epigraph list is requested with true; the screen therefore
		// shows the declarant built here.
		Declarante declarante = new Declarante();
		if (ValidacionesDeclarante.isSolicitudNif(cabeceraDeclaracion.getNifDeclarante())) {
			SolicitudNIFModelo solicitudNIF = new SolicitudNIFModelo();
			try {
				// If this load throws, the declarant already in the declaration is kept and the
				// panel is loaded with it.
				solicitudNIF = (SolicitudNIFModelo) declaracionModeloNegocio.cargarSolicitudNIF(this,
						cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId(), cabeceraDeclaracion.getNifDeclarante());
			} catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				hComponentes = this.gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLARESUMEN036",
						ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA });
				cargarPanel();
				return;
			}

			declarante.setNif(cabeceraDeclaracion.getNifDeclarante());
			declarante.setNombre(cabeceraDeclaracion.getNombreDeclarante());
			declarante.setApellido1("");
			declarante.setApellido2("");

			ObservableList<Telefono> listaTelefonos = FXCollections.observableArrayList();
			Telefono telefono = new Telefono();
			telefono.setId(solicitudNIF.getIdSolicitud());
			telefono.setMarcaDefecto(true);
			telefono.setTextoTelefono(solicitudNIF.getTelefono());
			listaTelefonos.add(telefono);
			declarante.setTelefonos(listaTelefonos);

			ObservableList<Direccion> listaDirecciones = FXCollections.observableArrayList();
			Direccion direccionFiscal = new Direccion();
			direccionFiscal.setId(solicitudNIF.getIdSolicitud());
			direccionFiscal.setSiglasVia(solicitudNIF.getSiglasVia());
			direccionFiscal.setVia(solicitudNIF.getVia());
			direccionFiscal.setNumero(solicitudNIF.getNumero());
			direccionFiscal.setLetra(solicitudNIF.getLetra());
			direccionFiscal.setMano(solicitudNIF.getMano());
			direccionFiscal.setPiso(solicitudNIF.getPiso());
			direccionFiscal.setCodProv(solicitudNIF.getCodProv());
			direccionFiscal.setNombreProvincia(
					obtenerDescProvincia(solicitudNIF.getCodProv(), LocaleAplicacion.getLocale().toString()));
			direccionFiscal.setCodMuni(solicitudNIF.getCodMuni());
			direccionFiscal.setNombreMunicipio(obtenerDescMunicipio(solicitudNIF.getCodMuni(),
					solicitudNIF.getCodProv(), LocaleAplicacion.getLocale().toString()));
			direccionFiscal.setCodPostal(solicitudNIF.getCodPostal());

			direccionFiscal.setDomicilioFiscal(true);
			listaDirecciones.add(direccionFiscal);
			declarante.setDirecciones(listaDirecciones);

			ObservableList<Email> listaEmails = FXCollections.observableArrayList();
			Email email = new Email();
			email.setId(solicitudNIF.getIdSolicitud());
			email.setMarcaDefecto(true);
			email.setTextoEmail(solicitudNIF.getEmail());
			listaEmails.add(email);
			declarante.setEmails(listaEmails);

			ObservableList<Actividad> listaActividades = FXCollections.observableArrayList();
			Actividad actividad = new Actividad();
			actividad.setEpigrafe(solicitudNIF.getEpigrafe());
			actividad.setEjercicio(cabeceraDeclaracion.getIdEjercicio());
			actividad.setActividadPrincipal(true);
			ObservableList<Epigrafe> listaEpigrafes = FXCollections.observableArrayList();
			listaEpigrafes = FXCollections
					.observableArrayList(Listados.getListaEpigrafes(declaracion, declaracion.getEjercicio(), true));
			for (Epigrafe item : listaEpigrafes) {
				if (item.getIdEpigrafe().equals(solicitudNIF.getEpigrafe())) {
					actividad.setDenominacionC(item.getDescripcionC());
					actividad.setDenominacionE(item.getDescripcionE());
					break;
				}
			}

			listaActividades.add(actividad);
			declarante.setActividades(listaActividades);
			ObservableList<Representante> listaRepresentante = FXCollections.observableArrayList();
			Representante representante = new Representante();
			if (solicitudNIF.getRepresentante() != null) {
				representante.setMarcaDefecto(true);
				representante.setNif(solicitudNIF.getRepresentante().getNif());
				representante.setNombre(solicitudNIF.getRepresentante().getNombre());
				representante.setNombreCompleto(solicitudNIF.getRepresentante().getNombre());
				representante.setApellido1("");
				representante.setApellido2("");
				representante.setCargo(solicitudNIF.getRepresentante().getCargo());
				representante.setId(solicitudNIF.getIdSolicitud());
				representante.setSiglas(solicitudNIF.getRepresentante().getSiglas());
				representante.setVia(solicitudNIF.getRepresentante().getVia());
				representante.setNumero(solicitudNIF.getRepresentante().getNumero());
				representante.setLetra(solicitudNIF.getRepresentante().getLetra());
				representante.setEscalera(solicitudNIF.getRepresentante().getEscalera());
				representante.setPiso(solicitudNIF.getRepresentante().getPiso());
				representante.setMano(solicitudNIF.getRepresentante().getMano());
				representante.setCodigoProvincia(solicitudNIF.getRepresentante().getCodigoProvincia());
				representante.setCodigoMunicipio(solicitudNIF.getRepresentante().getCodigoMunicipio());
				representante.setProvincia(obtenerDescProvincia(solicitudNIF.getRepresentante().getCodigoProvincia(),
						LocaleAplicacion.getLocale().toString()));
				representante.setMunicipio(obtenerDescMunicipio(solicitudNIF.getRepresentante().getCodigoMunicipio(),
						solicitudNIF.getRepresentante().getCodigoProvincia(),
						LocaleAplicacion.getLocale().toString()));
				representante.setCodigoPostal(solicitudNIF.getRepresentante().getCodigoPostal());
				representante.setCodNacionalidad(solicitudNIF.getRepresentante().getCodNacionalidad());

				listaRepresentante.add(representante);
				declarante.setRepresentantes(listaRepresentante);
			}

			declaracion.setDeclarante(declarante);

			DatosEspecificosDeclaracion036 datosEspecificosDeclaracion036 = new DatosEspecificosDeclaracion036();
			datosEspecificosDeclaracion036.setNifDeclarante(cabeceraDeclaracion.getNifDeclarante());
			if ("S".equalsIgnoreCase(solicitudNIF.getCheckResidente())) {
				datosEspecificosDeclaracion036.setResidenteSi(true);
				datosEspecificosDeclaracion036.setResidenteNo(false);
			} else {
				datosEspecificosDeclaracion036.setResidenteSi(false);
				datosEspecificosDeclaracion036.setResidenteNo(true);
			}
			datosEspecificosDeclaracion036.setDominio(solicitudNIF.getDominio());
			datosEspecificosDeclaracion036.setNombreComercial(solicitudNIF.getNombreComercial());
			datosEspecificosDeclaracion036.setMarcaUsoFamilia036(true);
			declarante.setDatosEspecificosDeclaracion036(datosEspecificosDeclaracion036);

			declaracion.getDeclarante().setDatosEspecificosDeclaracion036(datosEspecificosDeclaracion036);
			declaracion.setTipoNIF(solicitudNIF.getNifTipo());
			declaracion.setSubTipoNIF(solicitudNIF.getNifSubTipo());
			declaracion.setFechaConstitucion(solicitudNIF.getFechaConstitucion());
		} else {
			// Non-request declarants are fetched again by NIF, replacing the one set during
			// inicializarPantalla.
			declarante = NegocioFactoryLI.getDeclaranteNegocio()
					.obtenerDatosDeclarante(cabeceraDeclaracion.getNifDeclarante());
			declaracion.setDeclarante(declarante);
		}

		// The component map is keyed by the screen code and built from the model and platform
		// databases; cargarPanel needs it to match fields with data.
		hComponentes = this.gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLARESUMEN036",
				ConstantesModelo.BD_MODELO_YL036D, new String[] { ConstantesLib.BD_PLATAFORMA });

		// Cargamos los datos de la pantalla
		cargarPanel();
	}

	/**
	 * Devuelve la descripcion de la provincia solicitada
	 *
	 * @param codigo
	 * @param idioma
	 * @return String
	 */
	private String obtenerDescProvincia(final int codigo, String idioma) {
		// Casts each province entry to ComboClaveInt, keeps the first one whose int code equals
		// codigo, and returns its C description when the language part of idioma is "ES", ignoring
		// case, its E description otherwise; an unknown code gives an empty string.
		return ListasCombos.getListaProvincias().stream().map(ComboClaveInt.class::cast)
				.filter(c -> c.getCodigo() == codigo).findFirst()
				.map(c -> "ES".equalsIgnoreCase(idioma.split("_")[0]) ? c.getDescripcionC() : c.getDescripcionE()).orElse("");
	}

	/**
	 * Devuelve la descripcion del municipio solicitado
	 *
	 * @param codigoMuni
	 * @param codigoProv
	 * @param idioma
	 * @return String
	 */
	private String obtenerDescMunicipio(final int codigoMuni, final int codigoProv, String idioma) {
		// Same lookup over the municipalities of codigoProv only, so a municipality code is
		// resolved only within its own province; no match returns an empty string.
		return Utils.cargarMunicipiosProvincia(codigoProv).stream().map(ComboClaveInt.class::cast)
				.filter(c -> c.getCodigo() == codigoMuni).findFirst()
				.map(c -> "ES".equalsIgnoreCase(idioma.split("_")[0]) ? c.getDescripcionC() : c.getDescripcionE()).orElse("");
	}

	/**
	 * Recoge los datos origen y los carga en la pantalla
	 *
	 */
	private void cargarPanel() {
		// The keys name the objects that cargarPantalla matches against the component map to fill
		// each field.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		// Field values are taken from the declarant set by inicializarComponentesPantalla.
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());

		// Carga los diferentes objetos en cada casilla de acuerdo con su nombre
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap) objetosDeclaracion, (HashMap) hComponentes);

		// Periodo
		controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(
				cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));

		// Habilitación de botones del menú
		habilitarDeshabilitarOpcionesMenu(declaracion);

		// Grabamos el IVA si hay datos agrupados y el IVA está habilitado
		if (comprobarDatosAgrupados()) {
			// Grouped data and an enabled IVA button must both hold before IVA is saved; a save
			// failure only prints its stack trace.
			if (!controlador.getBotonIVA().isDisabled()) {
				try {
					declaracionModeloNegocio.grabarIVA(this, declaracion, declaracion.getId());
				} catch (PersistenceException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Habilita o deshabilita las diferentes opciones del menú de acuerdo con los
	 * datos de la declaración
	 *
	 * @param declaracionModelo
	 */
	private void habilitarDeshabilitarOpcionesMenu(DeclaracionModelo declaracionModelo) {
		// Always true, so each else branch below disables its button; each button is enabled only
		// when its rule accepts the declaration.
		boolean deshabilitar = true;

		// Información departamento
		if (ValidacionesDeclarante.isSolicitudNif(cabeceraDeclaracion.getNifDeclarante())) {
			// Declarants accepted by isSolicitudNif have no platform record, so the declarant
			// access and model selection buttons are both disabled and hidden.
			controlador.getBotonAccederDeclarante().setDisable(true);
			controlador.getBotonAccederDeclarante().setVisible(false);
			controlador.getBotonModificarDatosSeleccionModelo().setDisable(true);
			controlador.getBotonModificarDatosSeleccionModelo().setVisible(false);
		} else {
			controlador.getBotonAccederDeclarante().setDisable(false);
			controlador.getBotonAccederDeclarante().setVisible(true);
			controlador.getBotonModificarDatosSeleccionModelo().setDisable(false);
			controlador.getBotonModificarDatosSeleccionModelo().setVisible(true);
		}

		// Información de declarante
		if (!ValidacionesDeclarante.habilitarOtrosDatosIdentDomSoc(declaracionModelo)
				&& !ValidacionesDeclarante.habilitarCambioDomicilio(declaracionModelo)) {
			// Other identifying data stays available when either the domicile-and-company rule or
			// the change-of-address rule accepts, and is disabled only when both reject.
			controlador.getBotonOtrosDatosIdent().setDisable(deshabilitar);
		} else {
			controlador.getBotonOtrosDatosIdent().setDisable(false);
		}

		// Datos de carácter general
		if (ValidacionesDeclarante.habilitarOtrosDatosCaracterGeneral(declaracionModelo)) {
			controlador.getBotonOtrosDatos().setDisable(false);
		} else {
			controlador.getBotonOtrosDatos().setDisable(deshabilitar);
		}

		// Impuesto de Sociedades
		if (ValidacionesDeclarante.habilitarSociedades(declaracionModelo)) {
			controlador.getBotonImpuestoSociedades().setDisable(false);
		} else {
			controlador.getBotonImpuestoSociedades().setDisable(deshabilitar);
		}

		// Retenciones e ingresos a cuenta
		if (ValidacionesDeclarante.habilitarRetenciones(declaracionModelo)) {
			controlador.getBotonRetenciones().setDisable(false);
		} else {
			controlador.getBotonRetenciones().setDisable(deshabilitar);
		}

		// Mostrar impuesto renta no residentes
		if (ValidacionesDeclarante.habilitarNoResidentes(declaracionModelo, domicilioEstadoResidencia)) {
			// This is the only button rule that also takes the residence data, so it follows the
			// last read of domicilioEstadoResidencia.
			controlador.getBotonIRNR().setDisable(false);
		} else {
			controlador.getBotonIRNR().setDisable(deshabilitar);
		}

		// Otros Impuestos
		if (ValidacionesDeclarante.habilitarOtrosImpuestos(declaracionModelo)) {
			controlador.getBotonImpuestosEspeciales().setDisable(false);
		} else {
			controlador.getBotonImpuestosEspeciales().setDisable(deshabilitar);
		}

		// IVA
		boolean booIVA = false;
		// Rellenamos los diferentes regimenes
		Map<String, Object> regimenes = new HashMap<String, Object>();
		// rellenarRegimenes returns a map whose "IVA" entry decides the IVA button; a missing or
		// null entry would throw NullPointerException on unboxing.
		regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracionModelo, false, booIVA, false, true);
		booIVA = (Boolean) regimenes.get("IVA");
		if (booIVA) {
			controlador.getBotonIVA().setDisable(false);
		} else {
			controlador.getBotonIVA().setDisable(deshabilitar);
		}

		// Lista actividades: siempre habilitado
		controlador.getBotonActividades().setDisable(false);

		// Anexo 1: Agrupaciones/U.T.E./C.R.U y Transparentes y Fondos Inversion
		if (ValidacionesDeclarante.habilitarSocios(declaracionModelo)) {
			controlador.getBotonAnexo1().setDisable(false);
		} else {
			controlador.getBotonAnexo1().setDisable(deshabilitar);
		}

		// Anexo 2: Comunidades de bienes/H.E.R.C.
		int cirModAltaActividades = 0;
		try {
			// The count defaults to 0 when the calculation throws, and the participant rule is
			// then evaluated with 0.
			cirModAltaActividades = declaracionModeloNegocio.calcularCirModAltaActividades(declaracion,
					ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());
		} catch (PersistenceException e) {
			e.printStackTrace();
		}
		// Annex 2 depends on both the declaration and the activity count;
		// validarApartadosPresentar later reads this button's state to decide whether participants
		// are checked.
		if (ValidacionesDeclarante.habilitarParticipe(declaracionModelo, cirModAltaActividades)) {
			controlador.getBotonAnexo2().setDisable(false);
		} else {
			controlador.getBotonAnexo2().setDisable(deshabilitar);
		}

		// Anexo 4: Operaciones intracomunitarias
		if (ValidacionesDeclarante.habilitarOperacionesIntracomunitarias(declaracionModelo)) {
			controlador.getBotonAnexo4().setDisable(false);
		} else {
			controlador.getBotonAnexo4().setDisable(deshabilitar);
		}

		// Anexo 5a: Sociedades y fondos extranjeros
		if (ValidacionesDeclarante.habilitarEntidadesAtribucionRentas(declaracionModelo)) {
			controlador.getBotonAnexo5a().setDisable(false);
		} else {
			controlador.getBotonAnexo5a().setDisable(deshabilitar);
		}
		
		// Anexo 5b: Cambio domicilio fiscal
		if (ValidacionesDeclarante.habilitarCambioDomicilio(declaracionModelo)) {
			// The same change-of-address rule also enables the identifying data button above.
			controlador.getBotonAnexo5b().setDisable(false);
		} else {
			controlador.getBotonAnexo5b().setDisable(deshabilitar);
		}

		// Anexo 6: Extinción, disolución, refusión, escisión y absorción sociedades
		if (ValidacionesDeclarante.habilitarExtincionSociedades(declaracionModelo)) {
			// validarApartadosPresentar checks annex 6 only while this button is enabled.
			controlador.getBotonAnexo6().setDisable(false);
		} else {
			controlador.getBotonAnexo6().setDisable(deshabilitar);
		}

		// Anexo 7: Titular real
		if (ValidacionesDeclarante.habilitarTitularesReales(declaracionModelo)) {
			controlador.getBotonAnexo7().setDisable(false);
		} else {
			controlador.getBotonAnexo7().setDisable(deshabilitar);
		}

		// Motivos de la declaración complementaria
		controlador.getBotonCausas().setDisable(false);

		// Observaciones
		controlador.getBotonObservaciones().setDisable(false);

		controlador.getBotonPresentar().setDisable(false);

	}

	/**
	 * Comprueba si existen datos agrupados según los regímenes de la declaración
	 *
	 * @return true si hay datos agrupados
	 */
	public boolean comprobarDatosAgrupados() {
		// Calls rellenarRegimenes with revisarActividades set to true and returns its "AGRUP"
		// entry; the "IVA" and "IRPF" entries must also be present Booleans, because they are
		// unboxed as well.
		boolean booDatosAgrupados = false;
		boolean IVA = false;
		boolean IRPF = false;
		boolean revisarActividades = true;

		// Rellenamos los diferentes regimenes
		Map<String, Object> regimenes = new HashMap<String, Object>();
		regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion, booDatosAgrupados, IVA, IRPF,
				revisarActividades);
		IVA = (Boolean) regimenes.get("IVA");
		IRPF = (Boolean) regimenes.get("IRPF");
		booDatosAgrupados = (Boolean) regimenes.get("AGRUP");
		return booDatosAgrupados;
	}

	/**
	 * Accede al campo cabeceraDeclaracion
	 *
	 * @return el campo cabeceraDeclaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	/**
	 * Accede al campo declaracion
	 *
	 * @return el campo declaracion
	 */
	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	/**
	 * Abre la página de información del modelo
	 */
	@Override
	public void abrirAyuda() {
		// Opens a web page built from the configured server name and a path read from the
		// messages; any exception is shown and recorded rather than propagated.
		try {
			MetodosComunes.abrirUrlMultiplataforma("http://www." + ConstantesLib.getServidorWeb()
					+ mensajes.obtenerMensajePorCodigo("RutaInformacionModelo"));
		} catch (Exception e) {
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Muestra el modelo, el ejercicio y la versión instalada
	 */
	@Override
	public void abrirAcercaDe() {
		// Builds the about text in two passes: first it finds the 036/037 model for the
		// declaration's year and remembers its package, then it finds that package to append its
		// installed version.
		String informacionModelo = "";
		String paqueteModelo = "";
		LinkedHashMap<String, InfoModelo> listaModelos = CargaInicial.getListaInfoModelos();
		Iterator<Map.Entry<String, InfoModelo>> itModelos = listaModelos.entrySet().iterator();

		while (itModelos.hasNext()) {
			Map.Entry entrada = itModelos.next();
			InfoModelo infoModelo = (InfoModelo) entrada.getValue();

			// The year is compared as text, case-insensitively: a declaration for 2024 matches an
			// InfoModelo whose ejercicio is "2024"; the first match in map order wins.
			if (infoModelo.getFamilia().equals("036/037")
					&& infoModelo.getEjercicio().equalsIgnoreCase(Integer.toString(declaracion.getEjercicio()))) {
				// The leading spaces indent the line inside the popup; the result reads like
				// "Modelo 036/037 - Ejercicio: 2024" in the current messages language.
				informacionModelo = "                           "
						+ mensajes.obtenerMensajePorCodigo("Modelo") + " " + "036/037";
				informacionModelo = informacionModelo + " - "
						+ mensajes.obtenerMensajePorCodigo("Ejercicio") + ": " + infoModelo.getEjercicio();
				paqueteModelo = infoModelo.getPaquete();
				break;
			}
		}

		LinkedHashMap<String, InfoPaqueteInstalacion> listaPaquetes = CargaInicial.getListaInfoPaquetes();
		Iterator<Map.Entry<String, InfoPaqueteInstalacion>> itPaquetes = listaPaquetes.entrySet().iterator();
		while (itPaquetes.hasNext()) {
			Map.Entry entrada = (Map.Entry) itPaquetes.next();
			InfoPaqueteInstalacion infoPaquete = (InfoPaqueteInstalacion) entrada.getValue();
			// Looks for the package remembered in the first pass; when no model matched, the text
			// stays empty and no version line is added.
			if (infoPaquete.getNombrePaquete().equals(paqueteModelo)) {
				String versionInstralada = infoPaquete.getVersionInstalada();
				informacionModelo = informacionModelo + "\n" + "                           "
						+ mensajes.obtenerMensajePorCodigo("versionInstalada") + ": " + versionInstralada;
				break;
			}
		}

		// The title code is itself read from the messages under "TituloInformacionModelo" and then
		// looked up again as a message code.
		MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo(
				mensajes.obtenerMensajePorCodigo("TituloInformacionModelo")), informacionModelo, panelPrincipal);
	}

	/**
	 * Verifica si los apartados que serán obligatorios rellenar han sido
	 * cumplimentados
	 *
	 * @param pDeclaracion
	 * @return
	 */
	public boolean validarApartadosCumplimentados(DeclaracionModelo pDeclaracion, boolean accesoPantalla) {
		// Clears the shared error list first so that errors from an earlier check are not shown
		// again.
		ListaErrores.vaciarLista();
		List<ErrorValidacion> listaErrores = new ArrayList();
		// accesoPantalla is passed straight to the model validation; only the general-data
		// navigation sets it to true.
		listaErrores = ValidacionesDeclaracionModelo.validarApartadosCumplimentados(pDeclaracion, accesoPantalla);

		List<ValidationError> aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
		// The result of gestionErrores is returned as is: only a true result lets the calling
		// navigation or presentation go ahead.
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
				mensajes, true)) {
			return true;
		}

		return false;
	}

	/**
	 * Verifica si los apartados que serán obligatorios rellenar han sido
	 * cumplimentados a la hora de presentar o grabar
	 *
	 * @param pDeclaracion
	 * @return
	 */
	public boolean validarApartadosPresentar(DeclaracionModelo pDeclaracion, boolean soloActividad) {
		// Each stage shows its errors through gestionErrores and moves to the next stage only when
		// that call returns true; any false result makes the whole method return false.
		ListaErrores.vaciarLista();
		List<ErrorValidacion> listaErrores = new ArrayList();
		List<ValidationError> aErrores = new ArrayList<ValidationError>();
		// Model-level presentation errors are collected only while the IVA button is enabled;
		// otherwise the first stage starts from an empty list.
		if (!controlador.getBotonIVA().isDisabled()) {
			listaErrores = ValidacionesDeclaracionModelo.validarApartadosPresentar(pDeclaracion, soloActividad);

			aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
		}

		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
				mensajes, true)) {

			// Anexo 5a: comprobamos si está incompleto o no
			if (ValidacionesDeclarante.habilitarEntidadesAtribucionRentas(pDeclaracion)) {
				Atribucion atribucion = new Atribucion();
				try {
					atribucion = (Atribucion) declaracionModeloNegocio.cargarEntidadesAtribucionRenta(this,
							cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
				} catch (PersistenceException e) {
					e.printStackTrace();
				}

				if (atribucion == null) {
					listaErrores = new ArrayList<ErrorValidacion>();
					List<String> propiedades = new ArrayList<String>();
					listaErrores.add(new ErrorValidacion("error.obligatorio",
							"036.error.comun.anexo5a", propiedades));
					aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
				}
			}

			// Detalle del domicilio
			if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
					ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
					mensajes, true)) {
				// Anexo 5b: comprobamos si está incompleto o no
				if (ValidacionesDeclarante.habilitarCambioDomicilio(pDeclaracion)) {
					CambioDomicilio cambioDomicilio = new CambioDomicilio();
					try {
						cambioDomicilio = (CambioDomicilio) declaracionModeloNegocio.cargar(
								new PantallaDatosCambioDomicilio(), cabeceraDeclaracion.getId(),
								cabeceraDeclaracion.getId());
					} catch (PersistenceException e) {
						e.printStackTrace();
					}

					if (cambioDomicilio == null
							|| (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDAVia())
									&& MetodosComunes.esVacio(cambioDomicilio.getDomSocialDAVia()))) {
						listaErrores = new ArrayList<ErrorValidacion>();
						List<String> propiedades = new ArrayList<String>();
						listaErrores.add(new ErrorValidacion("error.obligatorio",
								"036.error.comun.otrosDatosIdentificativos", propiedades));
						aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
					}
				}

				// Socios
				if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
						ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
						mensajes, true)) {

					// When the partner annex applies, a missing partner record produces a single
					// mandatory error.
					if (ValidacionesDeclarante.habilitarSocios(pDeclaracion)) {
						Socio socio = new Socio();
						try {
							socio = (Socio) declaracionModeloNegocio.cargar(new PantallaSocios(),
									cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
						} catch (PersistenceException e) {
							e.printStackTrace();
						}

						if (socio == null) {
							listaErrores = new ArrayList<ErrorValidacion>();
							List<String> propiedades = new ArrayList<String>();
							listaErrores.add(new ErrorValidacion("error.obligatorio",
									"036.error.comun.socios", propiedades));
							aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
						}
					}

					// Participes
					if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
							ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
							mensajes, true)) {

						// Participants are checked only while the annex 2 button is enabled, so
						// this relies on the button state computed earlier.
						if (!controlador.getBotonAnexo2().isDisabled()) {
							ListasPantallas listaPantallas = new ListasPantallas();
							List<Participe> participes = listaPantallas.cargarListaParticipes(cabeceraDeclaracion.getId(),
									null);

							// At least two participants are needed: a list with one participant
							// gives size 1, which is below 2, so the error is added.
							if (participes.size() < 2) {
								listaErrores = new ArrayList<ErrorValidacion>();
								List<String> propiedades = new ArrayList<String>();
								listaErrores.add(new ErrorValidacion("error.obligatorio",
										"036.error.comun.participes", propiedades));
								aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
							}
						}

						// Titulares reales
						if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
								ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
								mensajes, true)) {

							// When the beneficial owner annex applies, the owner list and the
							// annex record are both loaded from the header id.
							if (ValidacionesDeclarante.habilitarTitularesReales(pDeclaracion)) {
								ListasPantallas listaPantallas = new ListasPantallas();
								List<Titular> lTitular = listaPantallas.cargarListaTitular(cabeceraDeclaracion.getId(), null);
								TitularesReales titularesReales = new TitularesReales();
								try {
									titularesReales = (TitularesReales) declaracionModeloNegocio.cargar(new PantallaListaTitular(),
											cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
								} catch (PersistenceException e) {
									e.printStackTrace();
								}

								// A missing annex record is an error; with a record, an empty or
								// null owner list is an error unless the record is marked as
								// unchanged or as having no obligation.
								if (titularesReales == null) {
									listaErrores = new ArrayList<ErrorValidacion>();
									List<String> propiedades = new ArrayList<String>();
									listaErrores.add(new ErrorValidacion("error.obligatorio",
											"036.error.comun.titularesReales", propiedades));
									aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
								} else if ((lTitular == null || lTitular.size() == 0) && !titularesReales.isSinCambios()
										&& !titularesReales.isSinObligacion()) {
									listaErrores = new ArrayList<ErrorValidacion>();
									List<String> propiedades = new ArrayList<String>();
									listaErrores.add(new ErrorValidacion("error.obligatorio",
											"036.error.comun.titularesReales", propiedades));
									aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
								}
							}

							// Anexo 6: Extinción de sociedades
							if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
									ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
									mensajes, true)) {

								// Annex 6 is checked only while its button is enabled; the loaded
								// record is also kept in declaracionBis.
								if (!controlador.getBotonAnexo6().isDisabled()) {

									try {
										declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargarDeclaracionBis(this,
												cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
									} catch (PersistenceException e) {
										e.printStackTrace();
									}

									// A missing record, or one with none of the dissolution,
									// absorption, split or other extinction flags set, produces
									// the annex 6 error.
									if (declaracionBis == null) {
										listaErrores = new ArrayList<ErrorValidacion>();
										List<String> propiedades = new ArrayList<String>();
										listaErrores.add(new ErrorValidacion("error.obligatorio",
												"036.error.comun.anexo6", propiedades));
										aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
									} else if (!declaracionBis.isExtSocDisolucion() && !declaracionBis.isExtSocAbsorcion()
											&& !declaracionBis.isExtSocEscision() && !declaracionBis.isExtSocOtrExtincion()) {
										listaErrores = new ArrayList<ErrorValidacion>();
										List<String> propiedades = new ArrayList<String>();
										listaErrores.add(new ErrorValidacion("error.obligatorio",
												"036.error.comun.anexo6", propiedades));
										aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
									}
								}

								// Operaciones intracomunitarias
								if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
										ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
										mensajes, true)) {

									// Checked only when the annex 4 rule applies; the record is
									// loaded through a PantallaIVA2 instance.
									if (ValidacionesDeclarante.habilitarOperacionesIntracomunitarias(pDeclaracion)) {
										OperacionesIntracomunitarias operacionesIntracom = new OperacionesIntracomunitarias();
										try {
											operacionesIntracom = (OperacionesIntracomunitarias) declaracionModeloNegocio
													.cargarOperacionesIntracomunitarias(new PantallaIVA2(),
															cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
										} catch (Exception e) {
											MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
											return false;
										}

										// An error needs the declaration to flag an
										// intra-community operator registration or change, and
										// then either no record or one inconsistent combination:
										// no date, no limit answer and no telecom check; limit "N"
										// with no liability answer; a 4 or 8 telecom check without
										// its effect date; no date with liability and limit both
										// "S" or both "N"; both "S" without the registration
										// check; or both "N" without the deregistration check. For
										// example, with the registration flag set, liability "S",
										// limit "S" and no registration check, the error is
										// raised.
										if ((pDeclaracion.isCAltaRegOperadoresIntracomunitarios()
												|| pDeclaracion.isCModRegOperadoresIntracomunitarios())
												&& (operacionesIntracom == null
														|| ((MetodosComunes.esVacioOCero(operacionesIntracom.getFecha())
														&& MetodosComunes.esVacioOCero(operacionesIntracom.getCheckLimAdqInt())
														&& !operacionesIntracom.isCheckSerTel4Dest()
														&& !operacionesIntracom.isCheckSerTel4Rev()
														&& !operacionesIntracom.isCheckSerTel8Dest()
														&& !operacionesIntracom.isCheckSerTel8Rev()) ||
															("N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt())
																	&& MetodosComunes.esVacioOCero(operacionesIntracom.getCheckSuj())) ||
															((operacionesIntracom.isCheckSerTel4Dest()
																	|| operacionesIntracom.isCheckSerTel4Rev())
																	&& MetodosComunes.esVacioOCero(operacionesIntracom.getFechaEfectoSerTel4())) ||
															((operacionesIntracom.isCheckSerTel8Dest()
																	|| operacionesIntracom.isCheckSerTel8Rev())
																	&& MetodosComunes.esVacioOCero(operacionesIntracom.getFechaEfectoSerTel8())) ||
															(MetodosComunes.esVacioOCero(operacionesIntracom.getFecha())
																	&& (("S".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
																			&& "S".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt()))
																			|| ("N".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
																					&& "N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt())))) ||
															(!operacionesIntracom.isCheckAltaROI() && "S".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
																	&& "S".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt()))) ||
														(!operacionesIntracom.isCheckBajaROI() && "N".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
																&& "N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt())))) {

											listaErrores = new ArrayList<ErrorValidacion>();
											List<String> propiedades = new ArrayList<String>();
											listaErrores.add(new ErrorValidacion("error.obligatorio",
													"036.error.comun.anexo4", propiedades));
											aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
										}
										// The final gestionErrores decides the result when annex 4
										// applies, showing any annex 4 error together with
										// whatever the list still holds.
										if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
												ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
												"PANTALLARESUMEN036", mensajes, true)) {
											return true;
										}
										return false;
									}
									// Reached when annex 4 does not apply and every earlier stage
									// was accepted.
									return true;
								}
								// Each of these returns means the gestionErrores call of that
								// nesting level returned false.
								return false;
							}
							return false;
						}
						return false;
					}
					return false;
				}
				return false;
			}
			return false;
		}

		return false;
	}

	/**
	 * Verifica si los apartados que serán obligatorios rellenar han sido
	 * cumplimentados
	 *
	 * @param pDeclaracion
	 * @return
	 */
	public boolean validarPresentar(DeclaracionModelo pDeclaracion) {
		// Runs the presentation validation over the stored activities and the secondary
		// declaration, then lets gestionErrores decide the result.
		ListaErrores.vaciarLista();
		ListasPantallas listasPantallas = new ListasPantallas();
		// The activities come from the model entity Actividad, not the platform one imported at
		// the top of the file, which is why the fully qualified name is needed.
		List<net.ralrarel.yl26036d.entidades.Actividad> listadoACT = listasPantallas
				.cargarListaActividades(pDeclaracion.getId(), null, pDeclaracion.getEjercicio());

		try {
			declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargarDeclaracionBis(this,
					cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			e.printStackTrace();
		}

		final List<ItemTablaActividades> listaActividades = new ArrayList<ItemTablaActividades>();
		// Each activity is wrapped in an ItemTablaActividades because the validation takes the
		// table item type.
		for (final net.ralrarel.yl26036d.entidades.Actividad actividad : listadoACT) {
			final ItemTablaActividades item = new ItemTablaActividades(actividad);
			listaActividades.add(item);
		}

		List<ErrorValidacion> listaErrores = new ArrayList();
		listaErrores = ValidacionesDeclaracionModelo.validarPresentar(pDeclaracion, listaActividades, declaracionBis);

		List<ValidationError> aErrores = Validaciones036.transformarAValidationError(listaErrores, mensajes, true);
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, "PANTALLARESUMEN036",
				mensajes, true)) {
			return true;
		}
		return false;
	}

	/**
	 * Completamos con un "NO" lo que falta por responder antes de presentar en la pantalla Resumen,
	 * de aquellas preguntas que sólo se pueden afirmar, es decir, no se pueden dejar sin informar, y
	 * que tampoco activan ninguna pantalla.
	 *
	 * @param pDeclaracion
	 */
	public void rellenarNoContestados(DeclaracionModelo pDeclaracion) {
		// Answers with "N" every empty question of the enabled sections and saves the secondary
		// declaration once, only if at least one answer changed; for example, with retentions
		// enabled and only retp01 and retp04 empty, both become "N" and a single save follows.
		boolean declaracionBisCambiado = false;
		try {
			declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargarDeclaracionBis(this,
					cabeceraDeclaracion.getId(), cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			e.printStackTrace();
		}

		// With no stored record, a new one is created carrying the declaration's declarant,
		// language, model, year, period and id, so the save below has a full identity.
		if (declaracionBis == null) {
			declaracionBis = new DeclaracionModeloBis();
			long id  = pDeclaracion.getId();
			declaracionBis.setDeclarante(pDeclaracion.getDeclarante()); 
			declaracionBis.setIdioma(pDeclaracion.getIdioma()); 
			declaracionBis.setModelo(pDeclaracion.getModelo()); 
			declaracionBis.setEjercicio(pDeclaracion.getEjercicio());
			declaracionBis.setPeriodo(pDeclaracion.getPeriodo());
			declaracionBis.setId(id);
		}

		// Retenciones
		if (ValidacionesDeclarante.habilitarRetenciones(pDeclaracion)) {
			// Only empty answers are filled; an existing "S" or "N" is never overwritten.
			if (MetodosComunes.esVacio(declaracionBis.getRetp01())) {
				declaracionBis.setRetp01("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getRetp02())) {
				declaracionBis.setRetp02("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getRetp03())) {
				declaracionBis.setRetp03("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getRetp04())) {
				declaracionBis.setRetp04("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getRetp05())) {
				declaracionBis.setRetp05("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getRetp06())) {
				declaracionBis.setRetp06("N");
				declaracionBisCambiado = true;
			}
		}

		// Otros Impuestos
		if (ValidacionesDeclarante.habilitarOtrosImpuestos(pDeclaracion)) {
			// CVEH
			if (MetodosComunes.esVacio(declaracionBis.getOtrosEsp())) {
				// Each special-tax question left empty is filled with "N" while the special taxes
				// rule applies.
				declaracionBis.setOtrosEsp("N");
				declaracionBisCambiado = true;
			}

			// Ipeg
			if (MetodosComunes.esVacio(declaracionBis.getOtrosProdEgia())) {
				declaracionBis.setOtrosProdEgia("N");
				declaracionBisCambiado = true;
			}

			// IIEE hid.ca.cervezas.ines
			if (MetodosComunes.esVacio(declaracionBis.getOtrosGas())) {
				declaracionBis.setOtrosGas("N");
				declaracionBisCambiado = true;
			}

			// IIEE juegos suerte
			if (MetodosComunes.esVacio(declaracionBis.getOtrosJue())) {
				declaracionBis.setOtrosJue("N");
				declaracionBisCambiado = true;
			}

			// IIEE juegos suerte actividades anteriores
			if (MetodosComunes.esVacio(declaracionBis.getOtrosJueActAn())) {
				declaracionBis.setOtrosJueActAn("N");
				declaracionBisCambiado = true;
			}

			// IIEE event primero
			if (MetodosComunes.esVacio(declaracionBis.getOtrosPrim())) {
				declaracionBis.setOtrosPrim("N");
				declaracionBisCambiado = true;
			}

			// CAeronave
			if (MetodosComunes.esVacio(declaracionBis.getOtrosAe())) {
				declaracionBis.setOtrosAe("N");
				declaracionBisCambiado = true;
			}

			// CSegDirecto
			if (MetodosComunes.esVacio(declaracionBis.getOtrosSD())) {
				declaracionBis.setOtrosSD("N");
				declaracionBisCambiado = true;
			}
		}

		// No residentes
		if (ValidacionesDeclarante.habilitarNoResidentes(pDeclaracion, domicilioEstadoResidencia)) {
			// La Rga del PE
			if (MetodosComunes.esVacio(declaracionBis.getNrrga())) {
				// The non-resident questions are filled only when the rule that also reads
				// domicilioEstadoResidencia applies.
				declaracionBis.setNrrga("N");
				declaracionBisCambiado = true;
			}

			// Repdce
			if (MetodosComunes.esVacio(declaracionBis.getNrobl())) {
				declaracionBis.setNrobl("N");
				declaracionBisCambiado = true;
			}

			// Prestaciones formación empresas
			if (MetodosComunes.esVacio(declaracionBis.getNrpf())) {
				declaracionBis.setNrpf("N");
				declaracionBisCambiado = true;
			}
		}

		// Sociedades
		if (ValidacionesDeclarante.habilitarSociedades(pDeclaracion)) {
			if (MetodosComunes.esVacio(declaracionBis.getSocOblDec())) {
				// The company declaration obligation is the one question not always answered "N":
				// a declarant accepted by isSolicitudNif gets "S".
				if(ValidacionesDeclarante.isSolicitudNif(cabeceraDeclaracion.getNifDeclarante())) {
					declaracionBis.setSocOblDec("S");
				}else {
					declaracionBis.setSocOblDec("N");
				}
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getSocPagFrac())) {
				declaracionBis.setSocPagFrac("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getSocEntExn())) {
				declaracionBis.setSocEntExn("N");
				declaracionBisCambiado = true;
			}
		}

		// Saving is skipped when nothing changed, so a record created here is stored only if at
		// least one question was filled.
		if (declaracionBisCambiado) {
			try {
				// A save failure only prints its stack trace; the presentation flow carries on.
				declaracionModeloNegocio.grabarDeclaracionBis(this, declaracionBis,
						cabeceraDeclaracion.getId());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Valida la declaración y muestra la pantalla de opciones de presentación
	 */
	public void mostrarPantallaOpcionesPresentacion() {
		// Validamos si está cumplimentada la pantalla
		if (validarApartadosCumplimentados(declaracion, false) && validarApartadosPresentar(declaracion, false)) {
			// Both checks must accept, in this order; validarApartadosPresentar runs only if the
			// mandatory-section check passed.
			boolean booContinuar = true;
			declaracion.getDeclarante().getNif();
			int cirModAltaActividades = 0;
			try {
				// The activity count defaults to 0 if the calculation throws.
				cirModAltaActividades = declaracionModeloNegocio.calcularCirModAltaActividades(declaracion,
						ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, cabeceraDeclaracion.getIdEjercicio());
			} catch (PersistenceException e) {
				e.printStackTrace();
			}

			// Completamos con "N" las preguntas sin contestar
			if (ValidacionesDeclarante.habilitarRetenciones(declaracion)
					|| ValidacionesDeclarante.habilitarOtrosImpuestos(declaracion)
					|| ValidacionesDeclarante.habilitarSociedades(declaracion)
					|| !controlador.getBotonIRNR().isDisabled()) {
				rellenarNoContestados(declaracion);
			}

			if (booContinuar) {
				// Lista de las diferentes declaraciones
				ArrayList<DeclaracionCompleta> listaDeclaraciones = new ArrayList<DeclaracionCompleta>();
				DeclaracionCompleta declaracionCompleta = new DeclaracionCompleta();
				declaracionCompleta.setCabeceraDeclaracion(cabeceraDeclaracion);
				declaracionCompleta.setDeclaracion(getDeclaracion());
				listaDeclaraciones.add(declaracionCompleta);

				// Obtenemos las opciones de presentación por defecto
				OpcionesPresentacionModelo opcionesPresentacionModelo = new OpcionesPresentacionModelo();
				// The default presentation options are computed from the list before the
				// presentation screen opens.
				opcionesPresentacionModelo = declaracionNegocio.actualizarOpcionesPresentacion(listaDeclaraciones,
						opcionesPresentacionModelo);

				// Opens the platform presentation options screen with the declaration list, a
				// false flag and the computed options.
				CargaInicial.mostrarPantalla(
						"net.ralrarel.bila.n4pl.vista.pantallaOpcionesPresentacion.PantallaOpcionesPresentacion",
						new Object[] { listaDeclaraciones, false, opcionesPresentacionModelo });
			}
		}
	}

	/**
	 * Devuelve la clave de InfoModelo a partir de un objeto de tipo DeclaracionCompleta
	 *
	 * @param dec
	 * @return
	 */
	public static String getClaveInfoModelo(DeclaracionCompleta dec) {
		// Concatenates model id, year and package of the header with no separator, so a model
		// "036", year 2024 and package "P" give "0362024P".
		StringBuilder sb = new StringBuilder();

		return sb.append(dec.getCabeceraDeclaracion().getIdModelo()).append(dec.getCabeceraDeclaracion().getIdEjercicio())
				.append(dec.getCabeceraDeclaracion().getPaquete()).toString();
	}

}
