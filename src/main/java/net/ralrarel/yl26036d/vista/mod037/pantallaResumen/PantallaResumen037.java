/*
 * Summary screen for a 037 declaration. The navigation framework builds it, passes the header and
 * the declaration through setParametros, then calls cargarPanelPrincipal, which loads the FXML,
 * creates the language messages and wires the IRPF/IVA check boxes, and after that
 * inicializarPantalla. inicializarPantalla copies the stored IRPF/IVA flags, shows the first
 * activity's heading, and has the screen manager bind the form components to the header, declarant
 * and declaration. The component map built there, hComponentes, is later used by actualizarDatos
 * and cerrar to copy the form back into the declaration. The same screen also handles help, about,
 * presentation options and the title bar.
 */
package net.ralrarel.yl26036d.vista.mod037.pantallaResumen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.InfoModelo;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.entidades.OpcionesPresentacionModelo;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.ICabeceraDeclaracionesNegocio;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;

public class PantallaResumen037 extends Pantalla
{
	private AnchorPane panelPrincipal;

	private CabeceraDeclaracion cabeceraDeclaracion;

	/**
	 * The declaration being edited. Form values are copied into it by volcarFormulario, and cerrar
	 * saves it.
	 */
	private DeclaracionModelo declaracion;

	/**
	 * First activity of the declaration, or a new empty Actividad when the declaration has none.
	 */
	private Actividad actividad;
 
	/**
	 * Built in cargarPanelPrincipal using the declaration's language at that moment. It is not
	 * rebuilt when inicializarPantalla switches the declaration to the application locale.
	 */
	private MensajesResourceBundle mensajes;

	/**
	 * Controller from the FXML load. It stays null until cargarPanelPrincipal succeeds, so
	 * anadirHandlers and every later method depend on that call.
	 */
	private PantallaResumen037Controlador controlador;

	private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;

	private IDeclaracionNegocio declaracionNegocio;

	private IGestorPantallasNegocio gestorPantallasNegocio;

	private ICabeceraDeclaracionesNegocio cabeceraDeclaracionesNegocio;


	// Lista de componentes de la pantalla proveniente de la BD

	private Map<String, HashMap<String, String>> hComponentes;

	public PantallaResumen037()
	{
		super();
		inicializarInterfaces();
	}

	/**
	 * Builds the business interfaces through this() before storing the header and declaration, the
	 * same state that setParametros fills in.
	 */
	public PantallaResumen037(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracionModelo)
	{
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracionModelo;

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void setParametros(Object... parametros)
	{
		// Position 0 must be the header and position 1 the declaration. A wrong type throws
		// ClassCastException, and fewer than two parameters throws ArrayIndexOutOfBoundsException.
		cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		declaracion = DeclaracionModelo.class.cast(parametros[1]);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void cargarPanelPrincipal()
	{
		// The declaration must already be set before this runs, because its language picks the
		// message bundles. If the FXML fails to load, the error is only logged, and panelPrincipal
		// and controlador stay null.
		FXMLLoader fxmlLoader;
		try
		{
			fxmlLoader = JavaFXUtils.dameFXMLoader(getClass().getResource("PantallaResumen037.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));

            //Cargamos el panel principal de la pantalla
			panelPrincipal = fxmlLoader.load();
			//Obtenemos el controlador asociado a esta pantalla
			controlador = fxmlLoader.getController();

			//Cargamos la instancia de los mensajes según el idioma de la declaración
			mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
			
			
			//Añadimos los eventos necesarios a esta pantalla y sus componentes
            anadirHandlers();
            
		}
		catch (IOException e)
		{
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public Pane inicializarPantalla()
	{
		try
		{
			// Reloads the stored copy of the declaration, passing its id twice, only to copy the
			// IRPF and IVA flags. Every other field of the in-memory declaration is kept.
			DeclaracionModelo declaracionModelo = (DeclaracionModelo) this.declaracionModeloNegocio.cargar(this, declaracion.getId(), declaracion.getId());
			if(declaracionModelo != null)
			{
				declaracion.setModIrpf(declaracionModelo.isModIrpf());
				declaracion.setModIva(declaracionModelo.isModIva());
			}
			List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(cabeceraDeclaracion.getId());
			// With no activities, an empty Actividad is used and the activity text field is not
			// set. Otherwise the first activity's epigraph is shown as its id, a space, then its
			// description.
			if(actividades.isEmpty())
			{
				actividad = new Actividad();
			}
			else
			{
				this.actividad = actividades.get(0);
				Map<String, Epigrafe> mapEpigrafes = Listados.getListaClaveEpigrafes(declaracion, cabeceraDeclaracion.getIdEjercicio(), false);
				Epigrafe epigrafe = (Epigrafe)mapEpigrafes.get(actividad.getIdEpigrafe());
				String textoActividad = epigrafe.getIdEpigrafe() + " " + epigrafe.getDescripcion();
				controlador.getTextoActividad().setText(textoActividad);
			}
			
			// This runs after the messages were built, so help and about texts still use the
			// language the declaration had when it was loaded. The form is then bound with the
			// declaration now set to the application locale.
			declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
			inicializarComponentesPantalla();
			
			return panelPrincipal;
		}
		catch (SecurityException e)
		{
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		catch (PersistenceException e)
		{
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
		// Reached only after a SecurityException (shown and recorded) or a PersistenceException
		// (logged). The caller then receives no panel.
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void limpiarPantalla()
	{
		this.gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public Object getRespuesta()
	{
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void lostFocus(Node componente)
	{

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public Pane getPanel()
	{
		return panelPrincipal;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void refrescarPantalla()
	{
		// Unlike inicializarPantalla, an empty list keeps the previous activity and the text
		// already shown. The stored IRPF/IVA flags are not reloaded, and components are bound
		// again from the current declaration.
		List<Actividad> actividades = ActividadesUtils.getInstance().
		cargarActividadesDeclaracion(cabeceraDeclaracion.getId());

		if(!actividades.isEmpty())
		{
			this.actividad = actividades.get(0);
			Map<String, Epigrafe> mapEpigrafes = Listados.getListaClaveEpigrafes(declaracion, cabeceraDeclaracion.getIdEjercicio(), false);
			Epigrafe epigrafe = (Epigrafe)mapEpigrafes.get(actividad.getIdEpigrafe());
			String textoActividad = epigrafe.getIdEpigrafe() + " " + epigrafe.getDescripcion();
			controlador.getTextoActividad().setText(textoActividad);
		}
		inicializarComponentesPantalla();


	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void configurarBarraTitulo()
	{
		setTitulo(mensajes.obtenerMensajePorCodigo("037.pantalla.resumen.titulo", new Object[] {}));
        //Instanciamos el gestor de eventos de la barra de título
        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        //Configuramos los botones del control correspondientes a esta pantalla
        EventoBarraTitulo eventoBotonera = new EventoBarraTitulo(new Object(), true, false, false);
        gestorBotonera.configurarBotonera(eventoBotonera);
	}


	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void actualizarDatos()
	{
		// Uses the hComponentes map built in inicializarComponentesPantalla, so it needs the
		// screen to be initialised first. The returned object replaces the declaration held here.
		declaracion = DeclaracionModelo.class.cast(this.declaracionModeloNegocio.volcarFormulario(this,panelPrincipal,hComponentes, declaracion));
	}


	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void cerrar()
	{
		// Copies the form first so the save below stores the on-screen values. If saving fails,
		// the error is shown and recorded and the user stays on this screen.
		declaracion = DeclaracionModelo.class.cast(this.declaracionModeloNegocio.volcarFormulario(this,panelPrincipal,hComponentes, declaracion));
		try
		{
			this.declaracionModeloNegocio.modificar(this, declaracion, declaracion.getId());
		}
		catch (PersistenceException e)
		{
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return;
		}
		CargaInicial.mostrarPantalla("net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones", new Object[] {});
	}

	/**
	 * Inicializa las interfaces necesarias para poder funcionar la pantalla
	 */
	private void inicializarInterfaces()
	{
		this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		this.declaracionModeloNegocio = (IDeclaracionModeloNegocio<Object>) NegocioFactory.getDeclaracionModeloNegocio();
		this.cabeceraDeclaracionesNegocio = NegocioFactoryLI.getCabeceraDeclaracionesNegocio();
		this.declaracionNegocio = NegocioFactory.getDeclaracionNegocio();
	}

	/**
	 * Inicializamos los componentes de la pantalla, precargando los componentes necesarios
	 */
	private void inicializarComponentesPantalla()
	{
		// The declarant is looked up again by the header's NIF on every call, so refrescarPantalla
		// also picks up changes to the declarant.
		Declarante declarante = NegocioFactoryLI.getDeclaranteNegocio().obtenerDatosDeclarante(cabeceraDeclaracion.getNifDeclarante());
		declaracion.setDeclarante(declarante);

		// Returns the component definitions for this screen, keyed by component, from the model
		// and platform databases. That map is kept for cargarPanel, actualizarDatos and cerrar.
		this.hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLARESUMEN037",ConstantesModelo.BD_MODELO_YL036D,new String[]{ConstantesLib.BD_PLATAFORMA});
		cargarPanel();
	}

	/**
	 * Cargamos los componentes de la pantalla con los datos correspondientes
	 */
	private void cargarPanel()
	{
		// The key strings are the names the screen manager receives for each object when it fills
		// the form. The casts succeed only because this map is a HashMap and hComponentes came
		// back as one.
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);

		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
		this.controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
		// The activity button is enabled only when IRPF or IVA is ticked. For example, IRPF off
		// and IVA on gives !(false || true) = false, so the button is enabled. It must follow
		// cargarPantalla, which sets the check boxes.
		this.controlador.getBotonActividad().setDisable(!(controlador.getCheckIRPF().isSelected() || controlador.getCheckIVA().isSelected()));


	}

	/**
	 * Devuelve la cabecera asociada a esta pantalla
	 * @return cabeceraDeclaracion
	 * 		La {@link CabeceraDeclaracion} asociada a esta pantalla
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion()
	{
		return cabeceraDeclaracion;
	}

	/**
	 * Devuelve la declaración asociada a esta pantalla
	 * @return declaracion
	 * 		La {@link DeclaracionModelo} asociada a esta pantalla
	 */
	public DeclaracionModelo getDeclaracion()
	{
		return declaracion;
	}

	/**
	 * Añade los controladores de eventos necesarios a esta pantalla y sus componentes
	 */
	private void anadirHandlers()
	{
		CheckBoxBila checkIRPF = controlador.getCheckIRPF();
		CheckBoxBila checkIVA = controlador.getCheckIVA();
		// Applies the same enable rule as cargarPanel each time either box changes. Both local
		// variables capture the controls read once from the controller.
		EventHandler<ActionEvent> handlerChecks = evento -> {
			controlador.getBotonActividad().setDisable(!(checkIRPF.isSelected() || checkIVA.isSelected()));
		};

		checkIRPF.setOnAction(handlerChecks);
		checkIVA.setOnAction(handlerChecks);
		
	}

	/**
	 * Devuelve el id de la actividad asociada a esta declaración, valor -1 si no hay actividad asociada
	 * @return idActividad
	 * 		El id de la {@link Actividad} asociada a esta declaración, el valor es -1 si no hay actividad asociada
	 */
	public long obtenerIdActividad()
	{
		List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(cabeceraDeclaracion.getId());

		// The activity list is queried again on every call rather than using the cached field, so
		// the result reflects activities saved since the screen was shown.
		return (!actividades.isEmpty()) ? actividades.get(0).getIdActividad() : -1;
	}

	/**
	 * Abre la pantalla de ayuda correspondiente al modelo de esta pantalla, con el idioma del usuario
	 */
	public void abrirAyuda()
	{
		try
		{
			// The help address is the configured web server plus a path taken from the messages,
			// so the help page follows the declaration's language. Any exception, including
			// failure to open a browser, is shown and recorded.
			MetodosComunes.abrirUrlMultiplataforma(
					new StringBuilder("http://www.")
					.append(ConstantesLib.getServidorWeb())
					.append(mensajes.obtenerMensajePorCodigo("RutaInformacionModelo037", new Object[] {}))
					.toString());

		}
		catch (Exception e)
		{
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
	}

	/**
	 * Muestra la información correspondiente al modelo/ejercicio actual
	 */
	public void abrirAcercaDe()
	{
		String informacionModelo = "";

		LinkedHashMap<String, InfoModelo> listaModelos = CargaInicial.getListaInfoModelos();
		Iterator<Map.Entry<String, InfoModelo>> itModelos = listaModelos.entrySet().iterator();
		String paqueteModelo = "";
		while (itModelos.hasNext())
		{
			Map.Entry<String, InfoModelo> entrada = itModelos.next();
			InfoModelo infoModelo = entrada.getValue();

			// Takes the first model of the 036/037 family whose exercise string matches the
			// declaration's exercise, ignoring case. Its package name then selects the entry that
			// supplies the installed version.
			if(infoModelo.getFamilia().equals("036/037") && infoModelo.getEjercicio().equalsIgnoreCase(Integer.toString(declaracion.getEjercicio())))
			{
				informacionModelo = "                           " + mensajes.obtenerMensajePorCodigo("Modelo", new Object[] {}) + " " +"036/037";
				informacionModelo += " - " + mensajes.obtenerMensajePorCodigo("Ejercicio", new Object[] {}) + ": " +infoModelo.getEjercicio();
				paqueteModelo = infoModelo.getPaquete();
				break;
			}


		}
		
		LinkedHashMap<String, InfoPaqueteInstalacion> listaPaquetes = CargaInicial.getListaInfoPaquetes();
		Iterator<Map.Entry<String, InfoPaqueteInstalacion>> itPaquetes = listaPaquetes.entrySet().iterator();
		// When no model matched, paqueteModelo stays empty, and the pop-up shows an empty or
		// version-only text.
		while (itPaquetes.hasNext())
		{
			Map.Entry<String, InfoPaqueteInstalacion> entrada = itPaquetes.next();
			InfoPaqueteInstalacion infoPaquete = entrada.getValue();

			if (infoPaquete.getNombrePaquete().equals(paqueteModelo))
			{
				String versionInstralada = infoPaquete.getVersionInstalada();
				informacionModelo += "\n" + "                           " + mensajes.obtenerMensajePorCodigo("versionInstalada", new Object[] {}) + ": " + versionInstralada;
				break;
			}
		}

		// The title goes through two lookups: the code "TituloInformacionModelo" resolves to
		// another code, which is then resolved to the text shown.
		MetodosComunes.mostrarPopUp(
				mensajes.obtenerMensajePorCodigo(
						mensajes.obtenerMensajePorCodigo("TituloInformacionModelo", new Object[] {}),
						new Object[] {}),
				informacionModelo,
				panelPrincipal);

	}


	/**
	 * Muestra la pantalla de opciones de presentacion
	 */


	public void mostrarPantallaOpcionesPresentacion()
	{
		// The presentation-options screen receives a one-element list holding this header and
		// declaration, the flag false, and the options updated by declaracionNegocio, in that
		// order.
		ArrayList<DeclaracionCompleta> listaDeclaraciones = new ArrayList<DeclaracionCompleta>();

		/* Creamos la declaracionCompleta y establecemos la cabeceraDeclaracion y la declaracion */
		DeclaracionCompleta declaracionCompleta = new DeclaracionCompleta();
		declaracionCompleta.setCabeceraDeclaracion(cabeceraDeclaracion);
		declaracionCompleta.setDeclaracion(this.getDeclaracion());

		listaDeclaraciones.add(declaracionCompleta);

		/* Creamos el objeto OpcionesPresentacionModelo que se va a pasar a la pantalla de opciones de presentacion */

    	OpcionesPresentacionModelo opcionesPresentacionModelo = new OpcionesPresentacionModelo();

		opcionesPresentacionModelo = declaracionNegocio.actualizarOpcionesPresentacion(listaDeclaraciones, opcionesPresentacionModelo);

		String ruta = "net.ralrarel.bila.n4pl.vista.pantallaOpcionesPresentacion.PantallaOpcionesPresentacion";
		CargaInicial.mostrarPantalla(ruta, new Object[] {listaDeclaraciones, false, opcionesPresentacionModelo});

	}
	
	/**
	 * Obtiene un código identificable de un modelo para buscarlo posteriormente en los mapas (hashmaps) de informacion de modelos y paquetes
	 * @param dec -> declaracion
	 * @return código identificativo
	 */
	public static String getClaveInfoModelo(DeclaracionCompleta dec)
	{
		StringBuilder sb = new StringBuilder();
		// Joins model id, exercise id and package with no separator. For example, "037", "E" and
		// "P" give "037EP".
		return sb.append(dec.getCabeceraDeclaracion().getIdModelo()).append(dec.getCabeceraDeclaracion().getIdEjercicio()).append(dec.getCabeceraDeclaracion().getPaquete()).toString();
	}

}
