/*
 * Drives a JavaFX screen for an address-change declaration. It loads an FXML layout and its
 * controller, fills the province, municipality and street-type combos, and shows the declarant's
 * period and main activity. The user enters fiscal and social addresses, each in two forms (DA and
 * DN). Check listeners, combo listeners and lostFocus keep those sections enabled, cleared or
 * copied through ConfigurarDomicilios, and flagDescartarListeners mutes check events while the
 * screen edits itself. The expected call order is a constructor or setParametros, then
 * cargarPanelPrincipal, then inicializarPantalla, then grabar, which dumps the form into a
 * CambioDomicilio, validates it and saves it through IDeclaracionModeloNegocio.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilioViejo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Implements the Pantalla life cycle for the address change. Every widget is reached through
 * controlador, so any method that touches the form needs cargarPanelPrincipal to have run first;
 * otherwise controlador is still null.
 */
public class PantallaDatosCambioDomicilioViejo extends Pantalla
{
   /**
    * Root node loaded from PantallaDatosCambioDomicilio.fxml. It is what inicializarPantalla and
    * getPanel return, and what the screen manager loads, clears and reads.
    */
   private AnchorPane    panelPrincipal;

   private String        paqueteOrigen;
   private CabeceraDeclaracion      cabeceraDeclaracion;
   private DeclaracionModelo   declaracion;
   /**
    * Message lookup built in cargarPanelPrincipal from the shared and model bundles in the
    * declaration's language. configurarBarraTitulo and the validation in grabarDeclaracion both
    * read it, so both need cargarPanelPrincipal first.
    */
   private MensajesResourceBundle mensajes;
   /**
    * FXML controller taken from the loader; it exposes every field, check and combo of the form.
    */
   private PantallaDatosCambioDomicilioViejoControlador   controlador;
   private IDeclaracionModeloNegocio declaracionModeloNegocio;
   private IGestorPantallasNegocio gestorPantallasNegocio;
   /**
    * Component map returned by gestorPantallasNegocio.inicializarPantalla. cargarPanel passes it
    * to cargarPantalla to show the model, and grabarDeclaracion passes it to volcarFormulario to
    * read the form back, so both rely on inicializarComponentesPantalla having filled it.
    */
   private Map<String, HashMap<String, String>> hComponentes;
   /**
    * Model edited by this screen. A constructor or setParametros may supply it, but
    * cargarPanelPrincipal and cargarPanel both overwrite it with what the business layer loads,
    * and grabarDeclaracion replaces it with the dumped form.
    */
   private CambioDomicilio cambioDomicilio;

   //combos fiscal DIRECCION
   private ComboBoxBila comboProvinciasDAFiscal;
   /**
    * References captured in cargarCombosPantalla from the controller and then replaced by what the
    * MetodosComunes loaders return; gestionarEvento and CopiarDatosFiscalASocial select items
    * through them by index.
    */
   private ComboBoxBila comboProvinciasDNFiscal;
   private ComboBoxBila comboMunicipiosDAFiscal;
   private ComboBoxBila comboMunicipiosDNFiscal;
   /**
    * Option lists passed alongside each combo to the MetodosComunes loaders.
    */
   private ObservableList<ComboClave> opcionesComboProvinciasDAFiscal;
   private ObservableList<ComboClave> opcionesComboProvinciasDNFiscal;
   private ObservableList<ComboClave> opcionesComboMunicipiosDAFiscal;
   private ObservableList<ComboClave> opcionesComboMunicipiosDNFiscal;
   //siglas de via
   private ComboBoxBila comboSiglasViaDAFiscal;
   private ComboBoxBila comboSiglasViaDNFiscal;
   private ObservableList<ComboClave> opcionesComboSiglasViaDAFiscal;
   private ObservableList<ComboClave> opcionesComboSiglasViaDNFiscal;

   //combos social DIRECCION
   private ComboBoxBila comboProvinciasDASocial;
   private ComboBoxBila comboMunicipiosDASocial;
   private ObservableList<ComboClave> opcionesComboProvinciasDASocial;
   private ObservableList<ComboClave> opcionesComboMunicipiosDASocial;
   //siglas de via
   private ComboBoxBila comboSiglasViaDASocial;
   private ObservableList<ComboClave> opcionesComboSiglasViaDASocial;

   private ComboBoxBila comboProvinciasDNSocial;
   private ComboBoxBila comboMunicipiosDNSocial;
   private ObservableList<ComboClave> opcionesComboProvinciasDNSocial;
   private ObservableList<ComboClave> opcionesComboMunicipiosDNSocial;
   //siglas de via
   private ComboBoxBila comboSiglasViaDNSocial;
   private ObservableList<ComboClave> opcionesComboSiglasViaDNSocial;

   /**
    * True while the screen changes checks and fields itself; gestionarEvento skips its body while
    * it is set, so programmatic edits do not clear or copy addresses. setParametros and
    * inicializarPantalla set it; gestionarEvento and inicializarPantalla clear it.
    */
   private boolean flagDescartarListeners;


   /** CONSTRUCTORES */
   public PantallaDatosCambioDomicilioViejo()
   {
      //inicializamos interfaces
      this.inicializarInterfaces();
   }

   /**
    * Each constructor first calls the no-argument one, so the business interfaces exist before any
    * field is set. The shorter forms leave cabeceraDeclaracion or cambioDomicilio null until
    * setParametros supplies them, yet cargarPanelPrincipal and inicializarPantalla read
    * cabeceraDeclaracion.
    */
   public PantallaDatosCambioDomicilioViejo(String paquete, CabeceraDeclaracion aCabecera
         , DeclaracionModelo aDeclaracion, CambioDomicilio cambioDomicilio)
   {
      this();
      this.paqueteOrigen = paquete;
      this.cabeceraDeclaracion = aCabecera;
      this.declaracion = aDeclaracion;
      this.cambioDomicilio = cambioDomicilio;
   }

   public PantallaDatosCambioDomicilioViejo(String paquete, CabeceraDeclaracion aCabecera
         , DeclaracionModelo aDeclaracion)
   {
      this();
      this.paqueteOrigen = paquete;
      this.cabeceraDeclaracion = aCabecera;
      this.declaracion = aDeclaracion;
   }

   public PantallaDatosCambioDomicilioViejo(String paquete, DeclaracionModelo aDeclaracion)
   {
      this();
      this.paqueteOrigen = paquete;
      this.declaracion = aDeclaracion;
   }

   public PantallaDatosCambioDomicilioViejo(DeclaracionModelo aDeclaracion)
   {
      this();
      this.declaracion = aDeclaracion;
   }

   /**
    * Cargar panel principal.
    */
   @Override
   public void cargarPanelPrincipal()
   {
      // Loading runs in a fixed order: first the stored address change, then the FXML and
      // controller, then the messages, and only then the listeners and check handlers, because
      // those reach widgets through the controller. A failure while fetching the model leaves
      // cambioDomicilio as it was. An IOException from the FXML is only logged, leaving
      // panelPrincipal and controlador null.
      FXMLLoader fxmlLoader = null;

      try
      {
         try
         {
            cambioDomicilio=(CambioDomicilio)
                  this.declaracionModeloNegocio.cargar(this, this.cabeceraDeclaracion.getId(), this.cabeceraDeclaracion.getId());
         }
         catch(Exception e){}


         // FXML labels are resolved against the model bundle in the application locale, while
         // mensajes below follows the declaration's own language.
         fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaDatosCambioDomicilio.fxml")
               ,ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages",LocaleAplicacion.getLocale()));
         // The casts require the FXML root to be an AnchorPane and its controller a
         // PantallaDatosCambioDomicilioViejoControlador.
         this.panelPrincipal = (AnchorPane) fxmlLoader.load();
         this.controlador = (PantallaDatosCambioDomicilioViejoControlador) fxmlLoader.getController();

         this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
               "net.ralrarel.yl26036d.recursos.messages", this.declaracion.getIdioma() );

         // The province listeners must be attached before inicializarPantalla fills and selects
         // the combos, so that selecting a province reloads its municipalities.
         this.anadirListenerComboProvinciaDAFiscal();
         this.anadirListenerComboProvinciaDNFiscal();
         this.anadirListenerComboProvinciaDASocial();
         this.anadirListenerComboProvinciaDNSocial();
         // Check handlers are wired once per load; every later change to a check, by the user or
         // by code, reaches gestionarEvento.
         this.anadirHandlers();
      }
      catch (IOException ioe)
      {
         CargaInicial.getLog().error(MetodosComunes.getStackTrace(ioe));
      }

   }


   /**
    * Inicializar pantalla.
    *
    * @return the pane
    */
   @Override
   public Pane inicializarPantalla()
   {
      // Returns the populated root pane, or null when a SecurityException interrupts setup, in
      // which case the trace is shown and recorded.
      try
      {
         this.controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(this.cabeceraDeclaracion.getIdPeriodo()
                                                                                           , this.declaracion.getIdioma()));
         // Combos must be filled before inicializarComponentesPantalla, because cargarPanel
         // selects model values in them and CopiarDatosFiscalASocial matches them by index.
         this.cargarCombosPantalla();

         // Scans the declarant's activities in list order and shows the first one flagged as
         // principal whose exercise equals the declaration's. With idioma EU the denomination
         // comes from getDenominacionE, and any other language uses getDenominacionC. If nothing
         // matches, or the list is null or empty, both activity fields keep their FXML text.
         if(this.declaracion.getDeclarante().getActividades() != null
               && this.declaracion.getDeclarante().getActividades().size() != 0)
         {
            for (int i=0; i<this.declaracion.getDeclarante().getActividades().size(); i++)
               if(((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).isActividadPrincipal()
                     && ((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getEjercicio() == this.declaracion.getEjercicio())
               {
                  //Mostrar el cnae
                  this.controlador.getTextoCodActividad().setText(((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getEpigrafe());

                  //Mostrar denominación del cnae
                  if(this.declaracion.getIdioma().equalsIgnoreCase("EU"))
                     this.controlador.getTextoActividad().setText(((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getDenominacionE());
                  else
                     this.controlador.getTextoActividad().setText(((Actividad) this.declaracion.getDeclarante().getActividades().get(i)).getDenominacionC());
                  break; //se toma la primera actividad principal del ejercicio
               }
         }

         //evitar q el evento del check dibuje y borre domicilio distinto
         this.flagDescartarListeners = true;

         // A missing model gets an empty CambioDomicilio, although cargarPanel later replaces it
         // with the loaded one.
         if(this.cambioDomicilio == null)
         {
            this.cambioDomicilio = new CambioDomicilio();
         }

         //se inicializan componentes de la pantalla una vez cargada y antes de dibujar la declaracion
         this.inicializarComponentesPantalla();

         // Cleared before inicializarControles, so only changes made after setup trigger address
         // clearing or copying.
         this.flagDescartarListeners = false;

         this.inicializarControles();
      }
      catch (SecurityException e)
      {
         MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
         return null;
      }

      return this.panelPrincipal;
   }




   private void inicializarControles() {

	}

/**
    * Recibir parametros.
    *
    * @param aParametros   paquete, cabecera, declaracion y cambio de domicilio
    */
   @Override
   public void setParametros(Object... aParametros)
   {
      // Arguments are positional: 0 paquete, 1 cabecera, 2 declaracion, 3 cambioDomicilio. A
      // shorter array leaves the later fields untouched, a null element sets its field to null,
      // and an element of the wrong type makes Class.cast throw ClassCastException.
      if(aParametros.length > 0)
         this.paqueteOrigen = String.class.cast(aParametros[0]);
      if(aParametros.length > 1)
         this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(aParametros[1]);
      if(aParametros.length > 2)
         this.declaracion = DeclaracionModelo.class.cast(aParametros[2]);
      if(aParametros.length > 3)
         this.cambioDomicilio = CambioDomicilio.class.cast(aParametros[3]);

      //evitar q el evento del check dibuje y borre domicilio distinto
      this.flagDescartarListeners = true;
   }

   /**
    * Limpiar pantalla.
    */
   @Override
   public void limpiarPantalla()
   {
      // Delegates to the screen manager, which works on the FXML tree; the model objects held here
      // are not reset.
      this.gestorPantallasNegocio.limpiarPantalla(this.panelPrincipal);
   }

   /**
    * Obtener respuesta.
    *
    * @return the object
    */
   @Override
   public Object getRespuesta()
   {
      //No hay
      return null;
   }

   /** LOST FOCUS */
   @Override
   public void lostFocus(Node component)
   {
	   // Every focus loss re-applies the address rules. So with the social choice at S, the social
	   // DA fields are recopied from the fiscal ones after each edit, and with it empty and the
	   // social change check unticked they are cleared again.
	   this.ConfigurarDomicilios();
   }

   /**
    * Obtener panel.
    *
    * @return    Pane
    */
   @Override
   public Pane getPanel()
   {
      return this.panelPrincipal;
   }

   /**
    * Refrescar pantalla.
    */
   @Override
   public void refrescarPantalla()
   {

   }

   /**
    * Configurar barra de titulo.
    */
   @Override
   public void configurarBarraTitulo()
   {
        // Needs mensajes, so cargarPanelPrincipal must have run; the title is looked up by key in
        // the declaration's language.
        this.setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.cambioDomicilio.titulo"));

        GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
        // The event uses a new Object as its source with flags true, false, false, and the shared
        // handler applies it to the bar.
        EventoBarraTitulo evento = new EventoBarraTitulo(new Object(),true,false, false);
        gestorBotonera.configurarBotonera(evento);
   }



   /****************************************** metodos propios de la pantalla *******************************************/

   /**
    *  Inicializar interfaces.
    */
   private void inicializarInterfaces()
   {
	      // Called from every constructor, so both business interfaces are available before any
	      // other method of the screen runs.
	      this.gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
		  this.declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();

   }

   /**
    * Metodo para inicializar los componentes de la ventana
    */
   private void inicializarComponentesPantalla()
   {
      // Order matters: the enabled state is set first, then the component map is built, then
      // cargarPanel shows the model. Finally ConfigurarDomicilios aligns the DA sections with the
      // check values just loaded.
      this.inicializarEstadoPantalla();
      this.inicializarControles();
      // The screen key and the two database identifiers select which component definitions the
      // manager returns for this form.
      this.hComponentes = this.gestorPantallasNegocio.inicializarPantalla(this, this.panelPrincipal,"PANTALLADATOSCAMBIODOMICILIO"
            ,ConstantesModelo.BD_MODELO_YL036D,new String[]{ConstantesLib.BD_PLATAFORMA});

      this.cargarPanel();
      this.ConfigurarDomicilios();

   }

   /**
    * inicializa el estado visual de la pantalla
    */
   private void inicializarEstadoPantalla()
   {
      //desactivar check si es una declaracion con nif fisico
      if (ValidacionesGenericas.esNifFisico(this.declaracion.getDeclarante().getNif()))
      {
         // The else branch re-enables the check, so each initialisation recomputes the state from
         // the current declarant's NIF.
         this.controlador.getCheckCambioDomSocial().setDisable(true);
      }
      else
         this.controlador.getCheckCambioDomSocial().setDisable(false);


      //direccion normalizada
      habilitarDNFiscal(false);
      // Both DN sections start read-only. ConfigurarDomicilios only toggles the DA sections, and
      // gestionarEvento fills the DN social section from the stored social address.
      habilitarDNSocial(false);
   }

   /**
    * Cargar panel.
    */
   private void cargarPanel()
   {
         // The map keys name the objects the screen manager binds components to; the address
         // change is reloaded from the business layer on every call.
         Map<String, Object> objetosDeclaracion = new HashMap<String,Object>();

         objetosDeclaracion.put("CabeceraDeclaracion",this.cabeceraDeclaracion);
         objetosDeclaracion.put("Declarante", this.declaracion.getDeclarante());
         try {
        	// A fresh model carrying the declaration id and declarant is built first. It survives
        	// only if cargar throws PersistenceException; otherwise the loaded object replaces it.
        	this.cambioDomicilio = new CambioDomicilio();
			this.cambioDomicilio.setId(this.declaracion.getId());
			this.cambioDomicilio.setDeclarante(this.declaracion.getDeclarante());
			this.cambioDomicilio=(CambioDomicilio)this.declaracionModeloNegocio.cargar(this, this.cabeceraDeclaracion.getId(), this.cabeceraDeclaracion.getId());
		} catch (PersistenceException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}

        // Added after the load so the manager shows the current model rather than the one fetched
        // in cargarPanelPrincipal.
        objetosDeclaracion.put("CambioDomicilio", this.cambioDomicilio);
         //carga el resto de valores desde el modelo a la pantalla
         this.gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, (HashMap<String,Object>)objetosDeclaracion
               , (HashMap<String, HashMap<String, String>>)this.hComponentes);
   }

   /**
    * Grabar.
    *
    */
   public boolean grabar()
   {
	      // The shared error list is emptied first so that errors from an earlier attempt do not
	      // mix with this one; the result is true only when the change was validated and saved.
	      ListaErrores.vaciarLista();

	      if (this.grabarDeclaracion())
	      {
	         return true;
	      }
	      return false;
	   }

   /**
    * Vuelca el formulario, lo valida y graba el cambio de domicilio.
    */
   public boolean grabarDeclaracion()
   {
	   // volcarFormulario copies the form values into the existing model through hComponentes, and
	   // the cast requires the returned object to be a CambioDomicilio.
	   this.cambioDomicilio=(CambioDomicilio) CambioDomicilio.class.cast
             (this.declaracionModeloNegocio.volcarFormulario(this, this.panelPrincipal, this.hComponentes, this.cambioDomicilio));

	   this.declaracion.getId();

	   // Declarant, language, model, exercise and period come from the declaration, so they
	   // override whatever volcarFormulario set for them.
	   cambioDomicilio.setDeclarante(this.declaracion.getDeclarante());

	   this.cambioDomicilio.setIdioma(this.declaracion.getIdioma());
	   this.cambioDomicilio.setModelo(declaracion.getModelo());
	   this.cambioDomicilio.setEjercicio(declaracion.getEjercicio());
	   this.cambioDomicilio.setPeriodo(declaracion.getPeriodo());

		//Realizamos validaciones de pantalla

	   List<ValidationError> aErrores=this.declaracionModeloNegocio
	            .validarPantalla(this,this.cambioDomicilio, this.declaracion, this.mensajes,true);

		// gestionErrores shows the validation results in the errors-and-warnings mode, and saving
		// proceeds only when it returns true; otherwise the method returns false. A
		// PersistenceException during grabar is logged and also yields false, so callers cannot
		// tell a rejected form from a failed save.
		if (this.declaracionModeloNegocio.gestionErrores(this.panelPrincipal,(ArrayList) aErrores, ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,"PANTALLADATOSCAMBIODOMICILIO", mensajes,true) == true)
		{
			try
			{
				// The save is keyed by the declaration id.
				this.declaracionModeloNegocio.grabar(this, this.cambioDomicilio, declaracion.getId());
				return true;
			}
			catch (PersistenceException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}

		}
		return false;
   }

   public CabeceraDeclaracion getCabeceraDeclaracion()
   {
      return this.cabeceraDeclaracion;
   }

   public DeclaracionModelo getDeclaracion()
   {
      return this.declaracion;
   }

   public String getPaqueteOrigen()
   {
      return this.paqueteOrigen;
   }
   public void setPaqueteOrigen(final String aPaqueteOrigen)
   {
      this.paqueteOrigen = aPaqueteOrigen;
   }

   /**
    * Anadir listener del combo de provincias.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void anadirListenerComboProvinciaDAFiscal()
   {
      // Reacts to any value change of the fiscal DA province. A cleared selection does nothing, so
      // clearing provinces in VaciarDatosFiscal leaves the municipality list as it was. A new
      // selection enables the municipality combo and reloads it for that province.
      this.controlador.getComboDomFiscalDAProvincia().valueProperty().addListener(
            new ChangeListener() {
               @SuppressWarnings("unused")
               @Override
               public void changed(ObservableValue observable, Object oldValue,
                     Object newValue) {

                  if ((ComboClave)PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomFiscalDAProvincia()
                        .getSelectionModel().getSelectedItem() != null)
                  {
                     if(PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomFiscalDAMunicipio().isDisable())
                        PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomFiscalDAMunicipio().setDisable(false);
                     PantallaDatosCambioDomicilioViejo.this.cargarComboMunicipiosDAFiscal();
                  }

               }
            }
      );
   }

   /**
    * Anadir listener del combo de provincias.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void anadirListenerComboProvinciaDNFiscal()
   {
      // Same as the DA listener, except that cargarComboMunicipiosDNFiscal disables the
      // municipality combo again at its end, so the DN fiscal municipality stays read-only after a
      // province change.
      this.controlador.getComboDomFiscalDNProvincia().valueProperty().addListener(
            new ChangeListener() {
               @SuppressWarnings("unused")
               @Override
               public void changed(ObservableValue observable, Object oldValue,
                     Object newValue) {

                  if ((ComboClave)PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomFiscalDNProvincia()
                        .getSelectionModel().getSelectedItem() != null)
                  {
                     if(PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomFiscalDNMunicipio().isDisable())
                        PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomFiscalDNMunicipio().setDisable(false);
                     PantallaDatosCambioDomicilioViejo.this.cargarComboMunicipiosDNFiscal();
                  }

               }
            }
      );
   }

   /**
    * Anadir listener del combo de provincias.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void anadirListenerComboProvinciaDASocial() {
      // Besides user changes, CopiarDatosFiscalASocial fires this listener when it selects the
      // social province; that reloads the social municipalities before the municipality index is
      // copied.
      this.controlador.getComboDomSocialDAProvincia().valueProperty().addListener(
            new ChangeListener() {
               @SuppressWarnings("unused")
               @Override
               public void changed(ObservableValue observable, Object oldValue,
                     Object newValue) {

                  if ((ComboClave)PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomSocialDAProvincia()
                        .getSelectionModel().getSelectedItem() != null)
                  {
                     if(PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomSocialDAMunicipio().isDisable())
                        PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomSocialDAMunicipio().setDisable(false);
                     PantallaDatosCambioDomicilioViejo.this.cargarComboMunicipiosDASocial();
                  }

               }
            }
      );
   }

   /**
    * Anadir listener del combo de provincias.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void anadirListenerComboProvinciaDNSocial()
   {
      // Fired when gestionarEvento selects the stored social province. The reload it triggers is
      // what lets the following municipality loop find the stored code, and the combo ends
      // disabled.
      this.controlador.getComboDomSocialDNProvincia().valueProperty().addListener(
            new ChangeListener() {
               @SuppressWarnings("unused")
               @Override
               public void changed(ObservableValue observable, Object oldValue,
                     Object newValue) {

                  if ((ComboClave)PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomSocialDNProvincia()
                        .getSelectionModel().getSelectedItem() != null)
                  {
                     if(PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomSocialDNMunicipio().isDisable())
                        PantallaDatosCambioDomicilioViejo.this.controlador.getComboDomSocialDNMunicipio().setDisable(false);
                     PantallaDatosCambioDomicilioViejo.this.cargarComboMunicipiosDNSocial();
                  }

               }
            }
      );
   }

   public void cargarComboMunicipiosDAFiscal()
   {
      // Builds one equality condition on CODIGO_PROVINCIA with the selected province code; for
      // example, code 7 gives CODIGO_PROVINCIA IGUAL 7, and MetodosComunes refills the combo from
      // it. A province must be selected, since getCodigo is called on the selected item; the
      // listeners only call this after checking for a selection.
      final ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
      final ArrayList<Integer> aValores = new ArrayList<Integer>();
      aValores.add(((ComboClaveInt)this.controlador.getComboDomFiscalDAProvincia().getSelectionModel().getSelectedItem()).getCodigo());

      aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA",aValores,"IGUAL",""));


      ComboBoxBila comboMunicipios = this.controlador.getComboDomFiscalDAMunicipio();
      comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, this.opcionesComboMunicipiosDAFiscal, aCondiciones, false);

      // Selecting the first item and then clearing leaves the refreshed list with no municipality
      // chosen, so the user or a copy has to pick one.
      comboMunicipios.getSelectionModel().select(0);
      comboMunicipios.getSelectionModel().clearSelection();
   }

   public void cargarComboMunicipiosDNFiscal()
   {
      final ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
      final ArrayList<Integer> aValores = new ArrayList<Integer>();
      aValores.add(((ComboClaveInt)this.controlador.getComboDomFiscalDNProvincia().getSelectionModel().getSelectedItem()).getCodigo());

      aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA",aValores,"IGUAL",""));


      ComboBoxBila comboMunicipios = this.controlador.getComboDomFiscalDNMunicipio();
      comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, this.opcionesComboMunicipiosDNFiscal, aCondiciones, false);

      comboMunicipios.getSelectionModel().select(0);
      comboMunicipios.getSelectionModel().clearSelection();

      // Loaded for display but left read-only, like the rest of the DN fiscal section.
      this.controlador.getComboDomFiscalDNMunicipio().setDisable(true);
   }

   public void cargarComboMunicipiosDASocial()
   {
      final ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
      final ArrayList<Integer> aValores = new ArrayList<Integer>();
      // Mirror of the fiscal DA loader for the social DA combo. It leaves the combo enabled, so
      // CopiarDatosFiscalASocial disables the copied municipality separately.
      aValores.add(((ComboClaveInt)this.controlador.getComboDomSocialDAProvincia().getSelectionModel().getSelectedItem()).getCodigo());

      aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA",aValores,"IGUAL",""));


      ComboBoxBila comboMunicipios = this.controlador.getComboDomSocialDAMunicipio();
      comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, this.opcionesComboMunicipiosDASocial, aCondiciones, false);

      comboMunicipios.getSelectionModel().select(0);
      comboMunicipios.getSelectionModel().clearSelection();
   }

   public void cargarComboMunicipiosDNSocial()
   {
      final ArrayList<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
      final ArrayList<Integer> aValores = new ArrayList<Integer>();
      // Same province filter for the DN social combo, which is disabled after each reload because
      // that section is filled only from the stored social address.
      aValores.add(((ComboClaveInt)this.controlador.getComboDomSocialDNProvincia().getSelectionModel().getSelectedItem()).getCodigo());

      aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA",aValores,"IGUAL",""));


      ComboBoxBila comboMunicipios = this.controlador.getComboDomSocialDNMunicipio();
      comboMunicipios = MetodosComunes.cargarComboMunicipios(comboMunicipios, this.opcionesComboMunicipiosDNSocial, aCondiciones, false);

      comboMunicipios.getSelectionModel().select(0);
      comboMunicipios.getSelectionModel().clearSelection();

      this.controlador.getComboDomSocialDNMunicipio().setDisable(true);
   }

   /**
    * Captures each combo from the controller, then fills provinces and street types with the
    * shared loaders, leaving municipality combos to the province listeners. Fiscal and social
    * combos go through the same loaders, so their items come in the same order, which index-based
    * copying relies on.
    */
   public void cargarCombosPantalla() {
	      //combo domicilio Fiscal DA
		   this.comboProvinciasDAFiscal = this.controlador.getComboDomFiscalDAProvincia();
		   this.comboMunicipiosDAFiscal = this.controlador.getComboDomFiscalDAMunicipio();
           this.comboSiglasViaDAFiscal = this.controlador.getComboDomFiscalDASiglas();

		  //combo domicilio Fiscal DN
		   this.comboProvinciasDNFiscal = this.controlador.getComboDomFiscalDNProvincia();
		   this.comboMunicipiosDNFiscal =this.controlador.getComboDomFiscalDNMunicipio();
           this.comboSiglasViaDNFiscal = this.controlador.getComboDomFiscalDNSiglas();

	      this.comboProvinciasDAFiscal = MetodosComunes.cargarComboProvincias(this.comboProvinciasDAFiscal, this.opcionesComboProvinciasDAFiscal, true);
	      this.comboSiglasViaDAFiscal = MetodosComunes.cargarCombosSiglasVia(this.comboSiglasViaDAFiscal, this.opcionesComboSiglasViaDAFiscal, true);
		  this.comboProvinciasDNFiscal = MetodosComunes.cargarComboProvincias(this.comboProvinciasDNFiscal, this.opcionesComboProvinciasDNFiscal, true);

		  //combo domicilio Social DA
		   this.comboProvinciasDASocial = this.controlador.getComboDomSocialDAProvincia();
		   this.comboMunicipiosDASocial = this.controlador.getComboDomSocialDAMunicipio();
           this.comboSiglasViaDASocial = this.controlador.getComboDomSocialDASiglas();

		  //combo domicilio Social DN
		   this.comboProvinciasDNSocial = this.controlador.getComboDomSocialDNProvincia();
		   this.comboMunicipiosDNSocial =this.controlador.getComboDomSocialDNMunicipio();
           this.comboSiglasViaDNSocial = this.controlador.getComboDomSocialDNSiglas();

		  this.comboProvinciasDASocial = MetodosComunes.cargarComboProvincias(this.comboProvinciasDASocial, this.opcionesComboProvinciasDASocial, true);
		  this.comboSiglasViaDASocial = MetodosComunes.cargarCombosSiglasVia(this.comboSiglasViaDASocial, this.opcionesComboSiglasViaDASocial, true);
		  this.comboProvinciasDNSocial = MetodosComunes.cargarComboProvincias(this.comboProvinciasDNSocial, this.opcionesComboProvinciasDNSocial, true);


	}

	/**
	 * Sets all ten fiscal DA widgets (street type, text fields, province, municipality and
	 * postcode) disabled when bHabilitar is false and enabled when true. This enables the
	 * municipality combo even when no province is chosen.
	 */
	private void habilitarDAFiscal(boolean bHabilitar)
	{
		this.controlador.getComboDomFiscalDASiglas().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDAVia().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDANum().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDALetra().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDAPiso().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDAMano().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDATelefono().setDisable(!bHabilitar);

		this.controlador.getComboDomFiscalDAProvincia().setDisable(!bHabilitar);
		this.controlador.getComboDomFiscalDAMunicipio().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDACodPostal().setDisable(!bHabilitar);

	}

	/**
	 * Same switch for the DN fiscal widgets; in this class it is only called with false, from
	 * inicializarEstadoPantalla.
	 */
	private void habilitarDNFiscal(boolean bHabilitar)
	{
		this.controlador.getComboDomFiscalDNSiglas().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDNVia().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDNNum().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDNLetra().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDNPiso().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDNMano().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDNTelefono().setDisable(!bHabilitar);

		this.controlador.getComboDomFiscalDNProvincia().setDisable(!bHabilitar);
		this.controlador.getComboDomFiscalDNMunicipio().setDisable(!bHabilitar);
		this.controlador.getTextoDomFiscalDNCodPostal().setDisable(!bHabilitar);

	}

	/**
	 * Driven by ConfigurarDomicilios: the social DA widgets are editable only when the social
	 * Si/No value is N.
	 */
	private void habilitarDASocial(boolean bHabilitar)
	{
		this.controlador.getComboDomSocialDASiglas().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDAVia().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDANum().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDALetra().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDAPiso().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDAMano().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDATelefono().setDisable(!bHabilitar);

		this.controlador.getComboDomSocialDAProvincia().setDisable(!bHabilitar);
		this.controlador.getComboDomSocialDAMunicipio().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDACodPostal().setDisable(!bHabilitar);

	}

	/**
	 * Same ten-widget switch for the social DN section, which inicializarEstadoPantalla keeps
	 * disabled.
	 */
	private void habilitarDNSocial(boolean bHabilitar)
	{
		this.controlador.getComboDomSocialDNSiglas().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDNVia().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDNNum().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDNLetra().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDNPiso().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDNMano().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDNTelefono().setDisable(!bHabilitar);

		this.controlador.getComboDomSocialDNProvincia().setDisable(!bHabilitar);
		this.controlador.getComboDomSocialDNMunicipio().setDisable(!bHabilitar);
		this.controlador.getTextoDomSocialDNCodPostal().setDisable(!bHabilitar);

	}

	private boolean domicilioFiscalCumplimentado()
	{
		// Starts as empty and flips to filled when any of the seven fiscal DA text fields holds
		// something esVacioOCero rejects; combos are not looked at. For example, Num "0" with
		// everything else blank stays empty, while a postcode alone makes it filled.
		boolean booVacio = true;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomFiscalDAVia().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomFiscalDANum().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomFiscalDALetra().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomFiscalDAPiso().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomFiscalDAMano().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomFiscalDATelefono().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomFiscalDACodPostal().getText())))
			booVacio =false;

		return (!booVacio);
	}
	private boolean domicilioSocialCumplimentado()
	{
		// Same test over the seven social DA text fields.
		boolean booVacio = true;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomSocialDAVia().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomSocialDANum().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomSocialDALetra().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomSocialDAPiso().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomSocialDAMano().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomSocialDATelefono().getText())))
			booVacio =false;
		if(!(MetodosComunes.esVacioOCero(this.controlador.getTextoDomSocialDACodPostal().getText())))
			booVacio =false;

		return (!booVacio);
	}

	private void anadirHandlers()
	   {
	      // Finds the check widgets by reflection: every public controller getter whose name
	      // starts with getCheck is invoked once, so a new check only needs such a getter to be
	      // listened to. getCheckSN is tested first because those names also start with getCheck,
	      // and every other match must return a CheckBoxBila.
	      Stream.of(this.controlador.getClass().getMethods()).filter(metodo -> metodo.getName().startsWith("getCheck")).forEach(metodo -> {
	         try
	         {
	            if (metodo.getName().startsWith("getCheckSN"))
	            {
	               final ChecksControl checkBoxSiNo = (ChecksControl) metodo.invoke(this.controlador);
	               //se escuchan los checks Si y No del control y se notifica tanto el check como el control
	               final CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
	               // Each change of Si or No therefore calls gestionarEvento twice. Because the
	               // flag is cleared at the end of every call, both calls run, and since neither
	               // argument is a domicile check, each one only re-applies ConfigurarDomicilios.
	               checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> {
	                  gestionarEvento(checkSi);
	               });
	               checkSi.selectedProperty().addListener((observable, oldValue, newValue) -> {
		               gestionarEvento(checkBoxSiNo);
		            });

	               final CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
	               checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> {
	                  gestionarEvento(checkNo);
	               });
	               checkNo.selectedProperty().addListener((observable, oldValue, newValue) -> {
		               gestionarEvento(checkBoxSiNo);
		            });
	            }
	            else
	               if (metodo.getName().startsWith("getCheck"))
	               {
	                  // Plain checks, including the fiscal and social change checks, pass
	                  // themselves, and gestionarEvento compares them by identity.
	                  final CheckBoxBila checkBox = (CheckBoxBila) metodo.invoke(this.controlador);
	                  checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> {
	                     gestionarEvento(checkBox);
	                  });
	               }
	         }
	         catch (IllegalAccessException|IllegalArgumentException|InvocationTargetException|SecurityException e)
	         {
	            // Reflection failures are logged per getter, so one failing getter does not stop
	            // the others from being wired.
	            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
	         }
	      });
	   }

	/**
	 * Central reaction to check changes, guarded by flagDescartarListeners. While the body runs
	 * the flag is set, so a check changed by the clearing or copying below does not re-enter. The
	 * reset at the end runs only when the body ran, so a suppressed event leaves the suppression
	 * in place.
	 */
	private void gestionarEvento(final Node componente) 
	{

	      if (!this.flagDescartarListeners)
	      {
	         this.flagDescartarListeners = true;
	         // Unticking the fiscal change check clears both fiscal sections; ticking it only
	         // re-enables the DA fields through ConfigurarDomicilios.
	         if (componente == this.controlador.getCheckCambioDomFiscal())
	         {

	         	this.declaracion.getDeclarante();
	         	if(!this.controlador.getCheckCambioDomFiscal().isSelected()) //con check
	     		{

		     		this.VaciarDatosFiscal();

		     		//y tambien los datos dom social si no era distinto del dom fiscal
		     		String strCambioDomicilioSocial = this.controlador.getCheckSNDomSocial().getValue();
		     		if(!"N".equalsIgnoreCase(strCambioDomicilioSocial))
		     		{
		     			this.VaciarDatosSocial();
		     		}
	     		}
	         }else
	         {
	        	if (componente == this.controlador.getCheckCambioDomSocial())
	         	{
	         		// Ticking the social check fetches the stored social address and copies it
	         		// into the DN social section, while unticking clears both social sections. The
	         		// fetch happens on either change; a PersistenceException only prints its trace
	         		// and leaves the fields as they were.
	         		DomicilioSocial domicilioSocial = new DomicilioSocial();
			         try {
			        	 domicilioSocial = (DomicilioSocial)this.declaracionModeloNegocio.cargarDomicilioSocial
						         (this, this.cabeceraDeclaracion.getId(), this.cabeceraDeclaracion.getId());

			        	if (this.controlador.getCheckCambioDomSocial().isSelected())
			        	{

			        		// A null result leaves the DN social fields unchanged.
			        		if(domicilioSocial != null){

			        			this.controlador.getTextoDomSocialDNVia().setText(domicilioSocial.getVia());
				        		this.controlador.getTextoDomSocialDNNum().setText(domicilioSocial.getNumero());
				        		this.controlador.getTextoDomSocialDNLetra().setText(domicilioSocial.getLetra());
				        		this.controlador.getTextoDomSocialDNPiso().setText(domicilioSocial.getPiso());
				        		this.controlador.getTextoDomSocialDNMano().setText(domicilioSocial.getMano());
				        		this.controlador.getTextoDomSocialDNTelefono().setText(domicilioSocial.getTelefono());
				        		this.controlador.getTextoDomSocialDNCodPostal().setText(domicilioSocial.getCodPostal());

				        		//combo provincias
				        		for (int j = 0; j < this.comboProvinciasDNSocial.getItems().size(); j++)
			                    {
			                       // Provinces are matched by numeric code. Selecting one fires
			                       // its listener, which reloads the municipalities for it, so the
			                       // loop below searches the right list; with no matching code
			                       // nothing is selected.
			                       if (((ComboClaveInt)this.comboProvinciasDNSocial.getItems().get(j)).getCodigo() == domicilioSocial.getCodProv() )
			                       {
			                          this.comboProvinciasDNSocial.getSelectionModel().select(j);
			                          break;
			                       }
			                    }

				        		//combo municipios
				        		for (int k = 0; k < this.comboMunicipiosDNSocial.getItems().size(); k++)
			                    {
					        		// The matching municipality is selected and its combo locked;
					        		// if the code is absent, the combo keeps the empty selection
					        		// left by the reload.
					        		if(((ComboClaveInt)this.comboMunicipiosDNSocial.getItems().get(k)).getCodigo() == domicilioSocial.getCodMuni())
					            	{
					           		 	this.comboMunicipiosDNSocial.getSelectionModel().select(k);
					           		 	this.controlador.getComboDomSocialDNMunicipio().setDisable(true);
					           		break;
					            	}
			                    }

				        		//combo siglas via
				        		for (int l = 0; l < this.comboSiglasViaDNSocial.getItems().size(); l++)
			                    {
					        		// Street types are matched on their String codes, ignoring
					        		// case; a null stored value never matches, so no street type
					        		// is selected.
					        		if(((ComboClaveString)this.comboSiglasViaDNSocial.getItems().get(l)).getCodigo().equalsIgnoreCase(domicilioSocial.getSiglasVia()))
					            {
					           		 this.comboSiglasViaDNSocial.getSelectionModel().select(l);
					           		break;
					            }
			                    }

			        		}



		        	}
			        	else
			        	{
			        		//vaciar los datos del dom social
			        		this.VaciarDatosSocial();

			        	}

			         } catch (PersistenceException e) {
						this.controlador.getCheckCambioDomSocial().setSelected(false);
						MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
					}
	         	}
	         }

	      // Runs for every accepted event, including those from the Si/No controls, so the DA
	      // sections always follow the checks after any change.
	      this.ConfigurarDomicilios();

	     this.flagDescartarListeners = false;
	      }


	}

	/**
	 * Derives the DA sections from the checks: fiscal DA is editable only while the fiscal change
	 * check is ticked, and social DA only when the Si/No value is N. An empty value clears both
	 * social sections unless the social change check is ticked, S copies fiscal DA into social DA,
	 * and N leaves the typed social address
	 * alone. For example, S with the fiscal check ticked gives editable fiscal fields and
	 * read-only social fields holding a copy.
	 */
	private void ConfigurarDomicilios()
   {
		this.habilitarDAFiscal(this.controlador.getCheckCambioDomFiscal().isSelected());
		String strCambioDomicilioSocial = this.controlador.getCheckSNDomSocial().getValue();

		this.habilitarDASocial("N".equalsIgnoreCase(strCambioDomicilioSocial));

		if(MetodosComunes.esVacio(strCambioDomicilioSocial) && !this.controlador.getCheckCambioDomSocial().isSelected())
		{
			this.VaciarDatosSocial();
		}
		else
		{
			if("S".equalsIgnoreCase(strCambioDomicilioSocial))
			{
				this.CopiarDatosFiscalASocial();
			}
		}


   }

	/**
	 * Metodo que vacia los datos fiscal
	 */
	private void VaciarDatosFiscal() {

		//vaciar combos
		this.comboSiglasViaDAFiscal.getSelectionModel().select(0);
		// Selecting index 0 and then clearing leaves the street-type combo with no selection.
		// Clearing the provinces does not reload municipalities, because the province listeners
		// ignore a null item.
		this.controlador.getComboDomFiscalDASiglas().getSelectionModel().clearSelection();
		this.controlador.getTextoDomFiscalDAVia().setText("");
		this.controlador.getTextoDomFiscalDANum().setText("");
		this.controlador.getTextoDomFiscalDALetra().setText("");
		this.controlador.getTextoDomFiscalDAPiso().setText("");
		this.controlador.getTextoDomFiscalDAMano().setText("");
		this.controlador.getTextoDomFiscalDATelefono().setText("");
		this.controlador.getComboDomFiscalDAProvincia().getSelectionModel().clearSelection();
		this.controlador.getComboDomFiscalDAMunicipio().getSelectionModel().clearSelection();
		this.controlador.getTextoDomFiscalDACodPostal().setText("");

		// The DN fiscal section is cleared as well, even though it stays disabled.
		this.comboSiglasViaDNFiscal.getSelectionModel().select(0);
		this.controlador.getComboDomFiscalDNSiglas().getSelectionModel().clearSelection();
		this.controlador.getTextoDomFiscalDNVia().setText("");
		this.controlador.getTextoDomFiscalDNNum().setText("");
		this.controlador.getTextoDomFiscalDNLetra().setText("");
		this.controlador.getTextoDomFiscalDNPiso().setText("");
		this.controlador.getTextoDomFiscalDNMano().setText("");
		this.controlador.getTextoDomFiscalDNTelefono().setText("");
		this.controlador.getComboDomFiscalDNProvincia().getSelectionModel().clearSelection();
		this.controlador.getComboDomFiscalDNMunicipio().getSelectionModel().clearSelection();
		this.controlador.getTextoDomFiscalDNCodPostal().setText("");


	}

	/**
	 * Clears both social sections the same way; the DN part holds what gestionarEvento loaded from
	 * the stored social address.
	 */
	private void VaciarDatosSocial() {

		//vaciar combos
		this.comboSiglasViaDASocial.getSelectionModel().select(0);
		this.controlador.getComboDomSocialDASiglas().getSelectionModel().clearSelection();
		this.controlador.getTextoDomSocialDAVia().setText("");
		this.controlador.getTextoDomSocialDANum().setText("");
		this.controlador.getTextoDomSocialDALetra().setText("");
		this.controlador.getTextoDomSocialDAPiso().setText("");
		this.controlador.getTextoDomSocialDAMano().setText("");
		this.controlador.getTextoDomSocialDATelefono().setText("");
		this.controlador.getComboDomSocialDAProvincia().getSelectionModel().clearSelection();
		this.controlador.getComboDomSocialDAMunicipio().getSelectionModel().clearSelection();
		this.controlador.getTextoDomSocialDACodPostal().setText("");

		this.comboSiglasViaDNSocial.getSelectionModel().select(0);
		this.controlador.getComboDomSocialDNSiglas().getSelectionModel().clearSelection();
		this.controlador.getTextoDomSocialDNVia().setText("");
		this.controlador.getTextoDomSocialDNNum().setText("");
		this.controlador.getTextoDomSocialDNLetra().setText("");
		this.controlador.getTextoDomSocialDNPiso().setText("");
		this.controlador.getTextoDomSocialDNMano().setText("");
		this.controlador.getTextoDomSocialDNTelefono().setText("");
		this.controlador.getComboDomSocialDNProvincia().getSelectionModel().clearSelection();
		this.controlador.getComboDomSocialDNMunicipio().getSelectionModel().clearSelection();
		this.controlador.getTextoDomSocialDNCodPostal().setText("");


	}


	/**
	 * Copies the seven text fields, then the combos by position, since matching fiscal and social
	 * combos list the same items in the same order. The province goes first because selecting it
	 * fires the social province listener, which reloads the social municipalities before the
	 * municipality index is copied. When a fiscal combo has no selection, its loop selects nothing
	 * and the social combo keeps its previous choice.
	 */
	private void CopiarDatosFiscalASocial() {

		//Copiar los datos del domicilio fiscal al domicilio social
		this.controlador.getTextoDomSocialDAVia().setText(this.controlador.getTextoDomFiscalDAVia().getText());
		this.controlador.getTextoDomSocialDANum().setText(this.controlador.getTextoDomFiscalDANum().getText());
		this.controlador.getTextoDomSocialDALetra().setText(this.controlador.getTextoDomFiscalDALetra().getText());
		this.controlador.getTextoDomSocialDAPiso().setText(this.controlador.getTextoDomFiscalDAPiso().getText());
		this.controlador.getTextoDomSocialDAMano().setText(this.controlador.getTextoDomFiscalDAMano().getText());
		this.controlador.getTextoDomSocialDATelefono().setText(this.controlador.getTextoDomFiscalDATelefono().getText());
		this.controlador.getTextoDomSocialDACodPostal().setText(this.controlador.getTextoDomFiscalDACodPostal().getText());


		for (int j = 0; j < this.comboProvinciasDAFiscal.getItems().size(); j++) {

			if(this.comboProvinciasDAFiscal.getSelectionModel().isSelected(j))
			{
				 this.comboProvinciasDASocial.getSelectionModel().select(j);
				break;
			}
		}

		for (int k = 0; k < this.comboMunicipiosDAFiscal.getItems().size(); k++) {

			if(this.comboMunicipiosDAFiscal.getSelectionModel().isSelected(k))
			{
				 this.comboMunicipiosDASocial.getSelectionModel().select(k);
				 // The social province listener re-enables this combo while reloading it, so it is
				 // disabled again after the copy.
				 this.controlador.getComboDomSocialDAMunicipio().setDisable(true);
				break;
			}
		}


		for (int l = 0; l < this.comboSiglasViaDAFiscal.getItems().size(); l++) {

			if(this.comboSiglasViaDAFiscal.getSelectionModel().isSelected(l))
			{
				 this.comboSiglasViaDASocial.getSelectionModel().select(l);
				break;
			}
		}

	}

}
