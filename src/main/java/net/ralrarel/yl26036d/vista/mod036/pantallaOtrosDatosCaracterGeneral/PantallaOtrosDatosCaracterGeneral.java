/*
 * Screen that loads its FXML and controller, has the platform screen manager build and fill the
 * ADM_PUB, GRAN_EMP, SUJ_PAS, VOL_PROP and VOL_ADQ choices from the header, declarant and
 * declaration, and saves through the declaration business layer after validation and a
 * confirmation dialog. The origin package, header and declaration come from a constructor or
 * setParametros. cargarPanelPrincipal must run before inicializarPantalla or
 * configurarBarraTitulo, because those use the controller, messages and panel that loading
 * creates. The component map produced during initialisation is shared by filling and saving. The
 * form becomes read-only once GranEmp, AdmPub and SujPas are all set.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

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
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * Pantalla PantallaOtrosDatosCaracterGeneral.
 */
public class PantallaOtrosDatosCaracterGeneral extends Pantalla
{
	/**
	 * This is null until cargarPanelPrincipal succeeds; every screen-manager call (initialise,
	 * fill, clear, read back, error display) works on this panel.
	 */
	private AnchorPane panelPrincipal;

	private String paqueteOrigen;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;

	private MensajesResourceBundle mensajes;
	private PantallaOtrosDatosCaracterGeneralControlador controlador;

	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * This is set by inicializarComponentesPantalla. cargarPanel uses it to fill the form and
	 * grabarDeclaracion uses it to read values back, so both require initialisation to have run.
	 */
	private Map<String, HashMap<String, String>> hComponentes;

	/**
	 * Constructor.
	 */
	public PantallaOtrosDatosCaracterGeneral()
	{
		this.inicializarInterfaces();
	}
	/**
	 * Constructor.
	 * @param pPaqueteOrigen Paquete origen.
	 * @param pCabecera Cabecera declaración.
	 * @param pDeclaracion Declaracion modelo.
	 */
	public PantallaOtrosDatosCaracterGeneral(String pPaqueteOrigen, CabeceraDeclaracion pCabecera,
			DeclaracionModelo pDeclaracion)
	{
		this();
		paqueteOrigen = pPaqueteOrigen;
		cabeceraDeclaracion = pCabecera;
		declaracion = pDeclaracion;
		inicializarInterfaces();
	}
	/**
	 * contructor.
	 * @param pPaqueteOrigen Paquete origen.
	 * @param pDeclaracion Declaracion.
	 */
	public PantallaOtrosDatosCaracterGeneral(String pPaqueteOrigen, DeclaracionModelo pDeclaracion)
	{
		this();
		paqueteOrigen = pPaqueteOrigen;
		cabeceraDeclaracion = cabeceraDeclaracion;
		declaracion = pDeclaracion;
		inicializarInterfaces();
	}
	/**
	 * contructor.
	 * @param pDeclaracion Declaracion.
	 */
	public PantallaOtrosDatosCaracterGeneral(DeclaracionModelo pDeclaracion)
	{
		this();
		declaracion = pDeclaracion;
		inicializarInterfaces();
	}
	/**
	 * Cargar panel principal de la ventana.
	 */
	public void cargarPanelPrincipal()
	{
		try
		{
			// FXML labels use the application locale, while mensajes (titles, validation, dialogs)
			// uses the declaration's own language, so the two can differ. declaracion must already
			// be set, or getIdioma() throws NullPointerException.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(
					this.getClass().getResource("PantallaOtrosDatosCaracterGeneral.fxml"),
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			this.panelPrincipal = (AnchorPane) fxmlLoader.load();
			this.controlador = (PantallaOtrosDatosCaracterGeneralControlador) fxmlLoader.getController();
			this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
			// Listeners are attached once per FXML load, so calling inicializarPantalla again adds
			// no duplicate listeners.
			this.anadirListenersChecks();
		}
		catch (IOException e)
		{
			// Only the stack trace is logged. panelPrincipal and controlador stay null, and later
			// methods that use them throw NullPointerException.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}
	/**
	 * Inicializar pantalla.
	 */
	@Override
	public Pane inicializarPantalla()
	{
		try
		{
			this.inicializarComponentesPantalla();
			if(!(!MetodosComunes.esVacio(declaracion.getGranEmp()) && !MetodosComunes.esVacio(declaracion.getAdmPub()) && 
					!MetodosComunes.esVacio(declaracion.getSujPas())))
			{
				this.inicializarControles();
			}
			// This is set after the form is filled, so the description built from the header's
			// period id replaces any value loaded into that field. A null cabeceraDeclaracion
			// throws NullPointerException here.
			this.controlador.getTextoPeriodo()
							.setText(
									MetodosComunes
											.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			
			return this.panelPrincipal;
		}
		catch (SecurityException e)
		{
			// Only SecurityException is caught; it is shown and logged, and null is returned
			// instead of a panel.
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
			return null;
		}
	}
	/**
	 * ADM_PUB is enabled only when esNifFisico rejects the NIF shown in the declarant field and
	 * isSolicitudNif rejects the stored declarant NIF; otherwise it is disabled and set to "N". It
	 * runs before the form is filled and, unless the form was made read-only, again after; only
	 * that second run sees the loaded declarant field.
	 */
	private void inicializarControles()
	{
		if(!ValidacionesGenericas.esNifFisico(this.controlador.getTextoDeclaranteNif().getText()) && 
				!ValidacionesDeclarante.isSolicitudNif(this.declaracion.getDeclarante().getNif()))
		{
			this.controlador.getCheckADM_PUB().setDisable(false);
		}
		else
		{
			this.controlador.getCheckADM_PUB().setDisable(true);
			this.controlador.getCheckADM_PUB().setSelectedCheck("N");
		}
	}
	@Override
	public void setParametros(Object... pParametros)
	{
		// Parameters are positional: index 0 is the origin package, 1 the header and 2 the
		// declaration. Missing trailing entries keep the current values, an entry of the wrong
		// type throws ClassCastException, and a null entry is stored as null.
		if (pParametros.length > 0)
		{
			paqueteOrigen = String.class.cast(pParametros[0]);
		}

		if (pParametros.length > 1)
		{
			cabeceraDeclaracion = CabeceraDeclaracion.class.cast(pParametros[1]);
		}

		if (pParametros.length > 2)
		{
			declaracion = DeclaracionModelo.class.cast(pParametros[2]);
		}
	}
	@Override
	public void limpiarPantalla()
	{
		this.gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}
	@Override
	public Object getRespuesta()
	{
		return null;
	}
	@Override
	public void lostFocus(Node pComponente)
	{}
	@Override
	public Pane getPanel()
	{
		return panelPrincipal;
	}
	@Override
	public void refrescarPantalla()
	{}
	@Override
	public void configurarBarraTitulo()
	{
		// The title comes from mensajes, so cargarPanelPrincipal must have run first.
		this.setTitulo(
				mensajes.obtenerMensajePorCodigo("036.pantalla.otrosDatosCaracterGeneral.titulo"));
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));
	}
	/**
	 * Método privado que inicializa las interfaces a utilizar por la pantalla.
	 */
	private void inicializarInterfaces()
	{
		this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}
	/*******************************************************************************************************
	 * INICIALIZAR/LIMPIAR PANTALLA.
	 *******************************************************************************************************/
	/**
	 * Método privado que inicializa los componentes de la pantalla.
	 */
	private void inicializarComponentesPantalla()
	{
		this.inicializarEstadoPantalla();
		this.inicializarControles();
		// The same screen key, PANTALLAOTROSDATOSCARACTERGENERAL, is passed to gestionErrores when
		// saving.
		this.hComponentes = gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal,
				"PANTALLAOTROSDATOSCARACTERGENERAL", ConstantesModelo.BD_MODELO_YL036D,
				ConstantesLib.BD_PLATAFORMA);
		this.cargarPanel();
	}
	private void inicializarEstadoPantalla()
	{}
	/**
	 * Enlaza los checks: gran empresa "No" marca sujeto pasivo "No", y sujeto pasivo "Si" marca gran empresa "Si".
	 */
	private void anadirListenersChecks()
	{ 
		this.controlador.getCheckGRAN_EMP().getChecksControlNo().selectedProperty().addListener(new ChangeListener<Boolean>()
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> ov, Boolean old_val, Boolean new_val)
			{
				// Only a change into the selected state acts; deselecting GRAN_EMP No leaves
				// SUJ_PAS unchanged.
				if(controlador.getCheckGRAN_EMP().getChecksControlNo().isSelected())
					controlador.getCheckSUJ_PAS().getChecksControlNo().setSelected(true);
			}
		});
		this.controlador.getCheckSUJ_PAS().getChecksControlSi().selectedProperty().addListener(new ChangeListener<Boolean>()
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> ov, Boolean old_val, Boolean new_val)
			{
				if(controlador.getCheckSUJ_PAS().getChecksControlSi().isSelected())
					controlador.getCheckGRAN_EMP().getChecksControlSi().setSelected(true);
			}
		});
	}
	/**
	 * Método privado que carga la información en la pantalla.
	 */
	private void cargarPanel()
	{
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion", cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante", declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", declaracion);
		// objetosDeclaracion is created as a HashMap, so its cast always succeeds; the
		// hComponentes cast throws ClassCastException if the manager returned another Map type.
		this.gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>) hComponentes);
		
		// When all three values are present, Aceptar and all five choice groups are disabled, so
		// the declaration cannot be saved again from this screen.
		if(!MetodosComunes.esVacio(declaracion.getGranEmp()) && !MetodosComunes.esVacio(declaracion.getAdmPub()) && 
				!MetodosComunes.esVacio(declaracion.getSujPas()))
		{
			controlador.getBotonAceptar().setDisable(true);
			controlador.getCheckADM_PUB().setDisable(true);
			controlador.getCheckGRAN_EMP().setDisable(true);
			controlador.getCheckSUJ_PAS().setDisable(true);
			controlador.getCheckVOL_PROP().setDisable(true);
			controlador.getCheckVOL_ADQ().setDisable(true);
		}
		else
		{
			// For a request NIF, ADM_PUB, GRAN_EMP and SUJ_PAS are forced to No and locked, and
			// the VOL groups are locked. Aceptar stays enabled so those forced values can still be
			// saved.
			if(ValidacionesDeclarante.isSolicitudNif(this.declaracion.getDeclarante().getNif()))
			{
				controlador.getBotonAceptar().setDisable(false);
				this.controlador.getCheckADM_PUB().getChecksControlNo().setSelected(true);
				this.controlador.getCheckADM_PUB().setDisable(true);
				
				this.controlador.getCheckGRAN_EMP().getChecksControlNo().setSelected(true);
				this.controlador.getCheckGRAN_EMP().setDisable(true);
				this.controlador.getCheckSUJ_PAS().getChecksControlNo().setSelected(true);
				this.controlador.getCheckSUJ_PAS().setDisable(true);
				
				controlador.getCheckVOL_PROP().setDisable(true);
				controlador.getCheckVOL_ADQ().setDisable(true);
			}
			else
			{
				controlador.getBotonAceptar().setDisable(false);
				controlador.getPantalla().setDisable(false);
				controlador.getCheckADM_PUB().setDisable(false);
				controlador.getCheckGRAN_EMP().setDisable(false);
				controlador.getCheckSUJ_PAS().setDisable(false);
				controlador.getCheckVOL_PROP().setDisable(false);
				controlador.getCheckVOL_ADQ().setDisable(false);
			}
		}
	}
	/*******************************************************************************************************
	 * GRABAR PANTALLA.
	 *******************************************************************************************************/
	public boolean grabar()
	{
		// The shared error list is cleared before validating, and grabarDeclaracion's result is
		// returned unchanged.
		ListaErrores.vaciarLista();

		if (grabarDeclaracion())
			return true;
		else
			return false;
	}
	public boolean grabarDeclaracion()
	{
		// Control values are read back through hComponentes, and the returned object replaces the
		// field, so getDeclaracion() afterwards returns what volcarFormulario produced.
		declaracion = DeclaracionModelo.class.cast(declaracionModeloNegocio.volcarFormulario(this, panelPrincipal,
				hComponentes, declaracion));
		declaracion.getId();
		declaracion.setDeclarante(declaracion.getDeclarante());
		declaracion.setIdioma(declaracion.getIdioma());
		declaracion.setModelo(declaracion.getModelo());
		declaracion.setEjercicio(declaracion.getEjercicio());
		declaracion.setPeriodo(declaracion.getPeriodo());
		declaracion.setId(declaracion.getId());

		List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this, declaracion, declaracion, mensajes, true);
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal, (ArrayList<ValidationError>) aErrores,
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,
				"PANTALLAOTROSDATOSCARACTERGENERAL", mensajes, true))
		{
			try
			{
				// Saving goes ahead only after gestionErrores returns true and the user confirms;
				// a negative answer returns false with nothing written.
				if (!((Boolean) CargaInicial
						.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
						new Object[] { mensajes.obtenerMensajePorCodigo("PANTALLAOTROSDATOSCARACTERGENERAL"),
								mensajes.obtenerMensajePorCodigo(
										"036.pantalla.otrosDatosCaracterGeneral.PopupConfirmacion"),
								CargaInicial.getPanelActivo() })).booleanValue())
				{
					return false;
				}
				// A PersistenceException is logged and reported to the caller as false.
				declaracionModeloNegocio.grabar(this, declaracion, declaracion.getId());
				return true;
			}
			catch (PersistenceException e)
			{
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		}
		return false;
	}
	/**
	 * @return the cabeceraDeclaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion()
	{
		return this.cabeceraDeclaracion;
	}
	/**
	 * @return the declaracion
	 */
	public DeclaracionModelo getDeclaracion()
	{
		return this.declaracion;
	}
	/**
	 * @return the paqueteOrigen
	 */
	public String getPaqueteOrigen()
	{
		return this.paqueteOrigen;
	}
	/**
	 * @param paqueteOrigen the paqueteOrigen to set
	 */
	public void setPaqueteOrigen(String paqueteOrigen)
	{
		this.paqueteOrigen = paqueteOrigen;
	}
}
