/*
 * Edits one ExtincionSoc entry of a declaration: the screen loads its layout from FXML, fills the
 * fields from the header, declaration and entry, rejects a NIF already in the listed entries, and
 * saves the form through the declaration business service. Data arrives through a constructor or
 * setParametros, and cargarPanelPrincipal must run before inicializarPantalla and
 * configurarBarraTitulo, because it creates the panel, the controller and the mensajes bundle they
 * use. grabar clears the shared error list, copies the form into the ExtincionSoc, validates it,
 * adds checks driven by the declaracionBis flags and persists only when error handling lets it go
 * on.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc;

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
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaExtincionSoc;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * @descripcion: Pantalla detalle de extincion soc
 */

public class PantallaExtincionSoc extends Pantalla 
{
	
	/** El panel principal. */
	private AnchorPane panelPrincipal;
	
	/** El paquete origen. */
	private String paqueteOrigen;
	
	/** La cabecera declaracion. */
	private CabeceraDeclaracion cabeceraDeclaracion;
	
	/** La declaracion. */
	private DeclaracionModelo declaracion;
	
	/** La declaracion bis. */
	private DeclaracionModeloBis declaracionBis;
	
	/** Los mensajes. */
	private MensajesResourceBundle mensajes;
	
	/** El controlador. */
	private PantallaExtincionSocControlador controlador;
	
	/** El modo. */
	private String modo = "";
	
	/** La lista de extincion soc. */
	private List<ItemTablaExtincionSoc> listaExtincionSoc;
	
	/** El declaracion modelo negocio. */
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	
	/** El gestor pantallas negocio. */
	private IGestorPantallasNegocio gestorPantallasNegocio;
	
	/** El h componentes. */
	private Map<String, HashMap<String, String>> hComponentes;
	
	/** La extincion soc. */
	private ExtincionSoc extincionSoc;
	
	/** Flag descartar listeners. */
	private boolean flagDescartarListeners;

//--------------------------------------------------------------------------
// CONSTRUCTORES
//--------------------------------------------------------------------------
	
	/**
	 * Instancia un nuevo/a pantalla extincion soc.
	 */
	public PantallaExtincionSoc()
	{
		// Every constructor chains here, so the two business services are always fetched from
		// their factories before any other field is set.
		this.inicializarInterfaces ();
	}

	/**
	 * Instancia un nuevo/a pantalla extincion soc.
	 *
	 * @param cabeceraDeclaracion el cabecera declaracion
	 * @param declaracion el declaracion
	 */
	public PantallaExtincionSoc(CabeceraDeclaracion cabeceraDeclaracion, DeclaracionModelo declaracion)
	{ 
		// Chaining to this() fetches the services; extincionSoc, modo, listaExtincionSoc and
		// declaracionBis stay at their defaults, so modo is empty and the NIF field ends up
		// disabled.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		this.inicializarInterfaces ();
	}
	
	/**
	 * Instancia un nuevo/a pantalla extincion soc.
	 *
	 * @param cabeceraDeclaracion el cabecera declaracion
	 * @param declaracion el declaracion
	 * @param socExtinguida el soc extinguida
	 * @param modo el modo
	 * @param listaExtincionSoc el lista extincion soc
	 * @param declaracionBis el declaracion bis
	 */
	public PantallaExtincionSoc(CabeceraDeclaracion cabeceraDeclaracion,
							       DeclaracionModelo declaracion, 
							       ExtincionSoc socExtinguida, 
							       String modo,
							       List<ItemTablaExtincionSoc> listaExtincionSoc,
							       DeclaracionModeloBis declaracionBis) 
	{
		// Services come from this(); the fields below are the full set the screen reads, the same
		// ones setParametros fills by position.
		this();
		this.cabeceraDeclaracion = cabeceraDeclaracion;
		this.declaracion = declaracion;
		// The entry passed in becomes the object that grabarDeclaracion fills from the form and
		// saves, so edits land on the caller's instance.
		extincionSoc = socExtinguida;
		this.modo = modo;
		// Used only by the NIF focus listener to reject a NIF already listed; a null list turns
		// that check off.
		this.listaExtincionSoc = listaExtincionSoc;
		// Its absorción, escisión and disolución flags choose the extra save checks and the
		// duplicate-NIF warning, so it must be non-null before either runs.
		this.declaracionBis = declaracionBis;
	}

//--------------------------------------------------------------------------
// GETTERS Y SETTERS
//--------------------------------------------------------------------------	
	
    /**
     * El metodo getter obtiene la cabecera declaracion.
     * @return cabeceraDeclaracion
     */
    public CabeceraDeclaracion getCabeceraDeclaracion() 
	{
        return cabeceraDeclaracion;
    }

    /**
     * El metodo getter obtiene la declaracion.
     * @return declaracion
     */
    public DeclaracionModelo getDeclaracion() 
   	{
           return declaracion;
    }
	
	/** 
	 * @return paqueteOrigen
	 */
	public String getPaqueteOrigen() 
	{
		return paqueteOrigen;
	}

	/**
	 * @param paqueteOrigen the paqueteOrigen to set
	 */
	public void setPaqueteOrigen(String paqueteOrigen) 
	{
		this.paqueteOrigen = paqueteOrigen;
	}

//--------------------------------------------------------------------------
// METODOS DE CARGA DE PANTALLA
//--------------------------------------------------------------------------	

	@Override
	public  void cargarPanelPrincipal ()
	{
		// The messages bundle below reads declaracion's language, so declaracion must be set
		// before this runs; an IOException is only logged and leaves panelPrincipal and
		// controlador unset.
		try {
			
			// Cargamos el panel principal a partir del fxml
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaExtincionSoc.fxml"), 
					ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages",LocaleAplicacion.getLocale()));
			
			panelPrincipal = (AnchorPane) fxmlLoader.load();
			
			// The controller is the instance created by the FXML load; every field this screen
			// reads or writes is reached through its getters.
			this.controlador = ((PantallaExtincionSocControlador) fxmlLoader.getController());
			
			//Obtener el resource bundle para la carga de labels
		    this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", this.declaracion.getIdioma());
		    
		    // Se pone el listener del NIF
		    anadirListenerNIF();

		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	private  void anadirHandlers ()
	{
	}
	
	private  void gestionarEvento(final Node componente)
	{
	}

	@Override
	public  Pane inicializarPantalla ()
	{
		try
		{
			// Builds hComponentes and fills the panel from the data objects first, so the texts
			// set below overwrite what the generic load put in those fields.
			this.inicializarComponentesPantalla ();
			this.flagDescartarListeners = true;
			this.anadirHandlers();

			this.flagDescartarListeners = false;
			// The period text comes from the header's period id, worded in the declaration's
			// language.
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(this.cabeceraDeclaracion.getIdPeriodo(),
																								  this.declaracion.getIdioma()));
			
			// Only a modo equal to "ALTA", ignoring case, leaves the NIF editable; any other
			// value, including the empty default, disables it.
			if (!"ALTA".equalsIgnoreCase(modo)){
				controlador.getTextoNif().setDisable(true);
			}else{
				controlador.getTextoNif().setDisable(false);
			}
			
			// With several activities, the first one flagged principal whose ejercicio equals the
			// declaration's is shown; with exactly one, it is shown regardless of those flags;
			// with none matching or an empty or null list, the fields keep what the panel load
			// gave them.
			if (declaracion.getDeclarante().getActividades() != null && declaracion.getDeclarante().getActividades().size() != 0 ){						
				if (declaracion.getDeclarante().getActividades().size() !=1){
					for (int i=0; i < declaracion.getDeclarante().getActividades().size(); i++){
						if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()  &&  declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio()  ){
							controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(i).getEpigrafe());
							// Language "EU", ignoring case, shows denominacionE; every other
							// language shows denominacionC.
							if (declaracion.getIdioma().equalsIgnoreCase("EU")){
								controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
								break;
							}else{
								controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
								break;	
							}
						}
					}
				}else{
				    // A single activity is used directly, without the principal or ejercicio test.
				    controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(0).getEpigrafe());
				    if (declaracion.getIdioma().equalsIgnoreCase("EU")){
				    	controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionE());
				    }else{
				    	controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionC());
				    }
				}
			}

		    return panelPrincipal;
		}
		catch (SecurityException e)
		{
			// Only a SecurityException is caught; it is shown and logged and the method falls
			// through to return null instead of a panel.
			MetodosComunes.mostrarYgrabarError( MetodosComunes.getStackTrace(e));
		}
		
		return null;
 	}

	@Override
	public  void setParametros (Object... parametros)
	{
		// Parameters are positional: 0 header, 1 declaration, 2 entry, 3 modo, 4 list, 5
		// declaracionBis; a shorter array leaves later fields unchanged, and a wrong type throws
		// ClassCastException except for the list, whose cast is unchecked.
		if (parametros.length > 0)
		{
			this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[0]);
		}
		
		if (parametros.length > 1)
		{
			this.declaracion = DeclaracionModelo.class.cast(parametros[1]);
		}
		
		if (parametros.length > 2)
		{
			this.extincionSoc = ExtincionSoc.class.cast(parametros[2]);
		}
		
		if (parametros.length > 3)
		{
			this.modo = String.class.cast(parametros[3]);
		}
		
		if (parametros.length > 4)
		{
			this.listaExtincionSoc = (List<ItemTablaExtincionSoc>) parametros[4];
		}
		
		if (parametros.length > 5)
		{
			this.declaracionBis = DeclaracionModeloBis.class.cast(parametros[5]);
		}
		
		this.flagDescartarListeners = true;
	}

	@Override
	public  void limpiarPantalla ()
	{
		// Clearing is delegated to the screen manager for the whole panel.
		gestorPantallasNegocio.limpiarPantalla(panelPrincipal);
	}

	@Override
	public  Object getRespuesta ()
	{
		return null;
	}

	@Override
	public  void lostFocus (Node componente)
	{
	}

	@Override
	public  Pane getPanel ()
	{
		return this.panelPrincipal;
	}

	@Override
	public  void refrescarPantalla ()
	{
	}

	@Override
	public  void configurarBarraTitulo ()
	{
		// The title comes from mensajes, which exists only after cargarPanelPrincipal.
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.extincionSoc.titulo"));
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo ();
		gestorBotonera.configurarBotonera (
			new EventoBarraTitulo(new Object(),true,false,false));
	}

	private void inicializarInterfaces ()
	{
		this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}
	
	//--------------------------------------------------------------------------
	// METODOS DE CARGA DE LABELS Y VALORES DE PANTALLA
	//--------------------------------------------------------------------------
	
	/**
	 * Inicializar componentes pantalla.
	 */
	private void inicializarComponentesPantalla ()
	{
		// The screen id "PANTALLAEXTINCIONSOC" is the same key later passed to gestionErrores; the
		// returned map is reused by cargarPanel and by volcarFormulario when saving.
		this.hComponentes = 
			gestorPantallasNegocio.inicializarPantalla(this, this.panelPrincipal, "PANTALLAEXTINCIONSOC", 
																	  ConstantesModelo.BD_MODELO_YL036D, 
																	  new String[]{ ConstantesLib.BD_PLATAFORMA } );
		
		this.cargarPanel();	
				
	}
	
	/**
	 * Cargar panel.
	 */
	private void cargarPanel ()
	{
		// The keys name the objects the screen manager binds to components; declaracion must be
		// non-null because its declarante is read here.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("CabeceraDeclaracion",   this.cabeceraDeclaracion); 
		objetosDeclaracion.put("Declarante",  this.declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo",  this.declaracion);
		objetosDeclaracion.put("ExtincionSoc",  this.extincionSoc);
		gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) this.hComponentes);
	}
	
	
//--------------------------------------------------------------------------
// METODOS DE GRABACION
//--------------------------------------------------------------------------	

	
	/**
	 * Grabar.
	 *
	 * @return true, if successful
	 */
	public boolean grabar()
	{
		// Clearing the shared error list first keeps errors from an earlier attempt out of this
		// one.
		ListaErrores.vaciarLista();

		if(this.grabarDeclaracion())
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	/**
	 * Grabar declaracion.
	 *
	 * @return true, if successful
	 */
	public boolean grabarDeclaracion()
	{
		// volcarFormulario copies the panel values into extincionSoc following hComponentes; the
		// result is cast back and replaces the field.
		this.extincionSoc = ExtincionSoc.class.cast(this.declaracionModeloNegocio.volcarFormulario(this, this.panelPrincipal, hComponentes, this.extincionSoc));
		
		// The entry is tied to its declaration's id before validation and reused as the key when
		// saving.
		long id = this.declaracion.getId();
	 	this.extincionSoc.setIdDeclaracion(id);

		// Generic validation runs first; the extra checks below run only when it found nothing.
		List<ValidationError> aErrores =	declaracionModeloNegocio.validarPantalla(this, this.extincionSoc, this.declaracion, this.mensajes, true);

		
		if(aErrores.isEmpty()){
			
			List<ErrorValidacion> listaErrores= new ArrayList<ErrorValidacion>();
			String nif = extincionSoc.getNif();
	
			// A non-empty NIF that esNifFisico accepts is rejected when declaracionBis marks
			// absorción or escisión, with error G48 bound to no component.
			if (!MetodosComunes.esVacio(nif) && (declaracionBis.isExtSocAbsorcion() ||declaracionBis.isExtSocEscision()) && ValidacionesGenericas.esNifFisico(nif)){
			
			 
				List<String> propiedades = new ArrayList<String>();			
				listaErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.extincionSoc.G48", propiedades)); 
				// Each extra check rebuilds aErrores from the whole listaErrores, so when both
				// fire the second call holds both errors.
				aErrores = Validaciones036.transformarAValidationError(listaErrores, this.mensajes, true);
			}
			
		 
			// Under disolución a participation share that is empty or zero gives a required-field
			// error G1 bound to textoParticipacion.
			if (MetodosComunes.esVacioOCero(this.extincionSoc.getCuotaParticipacion().toString()) && (declaracionBis.isExtSocDisolucion())) {
				List<String> propiedades = new ArrayList<String>();	
				propiedades.add("textoParticipacion");
				listaErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaExtincionSoc.G1", propiedades));
				aErrores = Validaciones036.transformarAValidationError(listaErrores, this.mensajes, true);
			}
		 
		}

		// gestionErrores shows the errors for this screen; saving goes ahead only when it returns
		// true.
		if(declaracionModeloNegocio.gestionErrores(this.panelPrincipal, (ArrayList<ValidationError>) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,"PANTALLAEXTINCIONSOC",  mensajes, true))
		{
				try
				{
					this.declaracionModeloNegocio.grabar (this, this.extincionSoc, this.extincionSoc.getIdDeclaracion());
				
					return true;
				}
				catch (PersistenceException e)
				{
					// A persistence failure is only logged; returning false keeps the user on this
					// screen.
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
					return false;
				}
			
		}
		else
		{
			return false;
		}
	}	
	
	/**
	 * Anadir listener NIF.
	 */
	public void anadirListenerNIF() {
		// When the NIF field loses focus, its text is compared, ignoring case, with each listed
		// entry's NIF; on the first match the field is cleared, a warning is shown (C14 under
		// disolución, C13 otherwise) and focus goes back to the field.
		this.controlador.getTextoNif().focusedProperty().addListener(new ChangeListener<Boolean>() 
    	{
			@Override
			public void changed(ObservableValue<? extends Boolean> observable,	Boolean oldPropertyValue, Boolean newPropertyValue) 
			{
					// Gaining focus passes true and is ignored; only leaving the field triggers
					// the check.
					if (!newPropertyValue){
						if (listaExtincionSoc != null){
							boolean dentro = false;
							for (int i= 0; i< listaExtincionSoc.size();i++){
								if (listaExtincionSoc.get(i).getNif().equalsIgnoreCase(controlador.getTextoNif().getText())){
									dentro = true;
									String mensaje = "";
									// Clearing before refocusing means a duplicate NIF cannot
									// remain in the form to be saved.
									controlador.getTextoNif().setText("");
									if (declaracionBis.isExtSocDisolucion()){
										CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", new Object[]{"", mensajes.obtenerMensajePorCodigo("036.pantalla.extincionSoc.error.C14"), panelPrincipal});
									}else{
										CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", new Object[]{"", mensajes.obtenerMensajePorCodigo("036.pantalla.extincionSoc.error.C13"), panelPrincipal});
									}
									MetodosComunes.ponerFocoPantalla(controlador.getTextoNif());
									break;
								}
							}
							if (dentro)	return;								
						}
					}
				}
		});

	}

}
