/*
 * Drives the JavaFX screen where the census causes of a declaration are chosen: alta, modification
 * and baja causes, plus the fiscal domicile in Ralrarel questions. cargarPanelPrincipal loads the
 * FXML and its controller, maps logical field names to controls and attaches listeners.
 * inicializarPantalla then fills the controls from the DeclaracionModelo and decides what is
 * editable. Each change after that copies the form back into the declaration, recalculates it,
 * reloads the controls and applies the declaration's state map. The flagDescartarListeners field
 * is shared by all of these steps and suppresses that cycle while controls are being filled
 * programmatically. grabar copies, validates, confirms and stores the declaration, then switches
 * the screen to read-only.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaCausas;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Toggle;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.JavaFXUtils;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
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
import net.ralrarel.yl26036d.utils.ConstantesModelo.CAUSAS_BAJA;
import net.ralrarel.yl26036d.utils.ConstantesModelo.TIPO_CALCULO;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.vista.utils.UtilsVista;

/**
 * Every event handler and grabar reads and replaces the same declaracion field, so the screen and
 * the declaration stay in step only through the volcar/calcular/cargar cycle.
 */
public class PantallaCausas extends Pantalla {
	
	/* Panel Principal */
	private AnchorPane panelPrincipal;
	/**
	 * Set only by cargarPanelPrincipal; every other method reaches the controls through its
	 * getters, including the reflective loops that call every public getter.
	 */
	private PantallaCausasControlador controlador;
	
	/* CABECERA DECLARACION */
	private CabeceraDeclaracion cabeceraDeclaracion;
	
	/* DECLARACION */
	private DeclaracionModelo declaracion;
	
	/* Mensajes */
	private MensajesResourceBundle mensajes;
	
	/* INTERFACES */
	private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;
	/**
	 * Generic screen service: it builds the component description, fills controls from the data
	 * objects and clears the pane.
	 */
	private IGestorPantallasNegocio gestorPantallasNegocio;
	/**
	 * Component description returned for "PANTALLACAUSAS"; the same map is passed to
	 * cargarPantalla, volcarFormulario and the business calls so that filling and reading the form
	 * use one definition.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	/**
	 * The keys must match the keys of declaracion.getMapaEstados(), because state updates look
	 * controls up here by those keys. A state key with no entry passes null to
	 * UtilsVista.actualizarEstadoComponentePantalla.
	 */
	private HashMap<String, Node> mapaComponentes;
	
	/** Paquete de origen**/
	private String paqueteOrigen;	
	
	/* Variable que indica si pantalla en estado solo lectura */
	private boolean soloLectura;
	
	
	/**
	 * Variable que indica si se descartan listeners de componentes o no.
	 */
	private boolean flagDescartarListeners;
	
	/**
	 * Constructor sin parametros
	 */
	public PantallaCausas() {
		// Only the business interfaces are fetched here. The declaration fields stay null until
		// the four-argument constructor or setParametros fills them.
		super();
		this.inicializarInterfaces();
	}
	
	/**
	 * Constructor con parametros
	 * @param parPgkOrigen	Paquete origen de la pantalla
	 * @param parCabeceraDeclaracion	Cabecera declaracion
	 * @param parDeclaracion 	Declaracion
	 * @param parSoloLectura 	Indica si la pantalla es de solo lectura
	 */
	public PantallaCausas(String parPgkOrigen, CabeceraDeclaracion parCabeceraDeclaracion, DeclaracionModelo parDeclaracion, Boolean parSoloLectura){
		// Chaining to this() guarantees the business interfaces exist before the data fields are
		// set.
		this();
		this.paqueteOrigen = parPgkOrigen;
		this.cabeceraDeclaracion = parCabeceraDeclaracion;
		this.declaracion = parDeclaracion;
		// The Boolean is unboxed into the primitive field, so passing null throws
		// NullPointerException.
		this.soloLectura = parSoloLectura;	
	}
	

	@Override
	public void setParametros(Object... parametros) {
		// Expects exactly this order: origin package, header, declaration, read-only flag. A wrong
		// type throws ClassCastException, and fewer than four elements throws
		// ArrayIndexOutOfBoundsException. A null in the fourth slot fails when it is unboxed.
		this.paqueteOrigen = String.class.cast(parametros[0]);
		this.cabeceraDeclaracion = CabeceraDeclaracion.class.cast(parametros[1]);
		this.declaracion = DeclaracionModelo.class.cast(parametros[2]);
		this.soloLectura = Boolean.class.cast(parametros[3]);
	}

	@Override
	public void cargarPanelPrincipal() {
		try {
			// The FXML is resolved relative to this class. Its labels use the application locale,
			// while mensajes below uses the declaration's language, so the two can differ.
			FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(this.getClass().getResource("PantallaCausas.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));  
			this.panelPrincipal = (AnchorPane) fxmlLoader.load();
			this.controlador = (PantallaCausasControlador)fxmlLoader.getController();
			// postCarga runs before the component map and handlers are built, so anything it does
			// to the controls is in place before any listener exists.
			this.controlador.postCarga();
			// declaracion must already be set here, because its language is read. With the
			// no-argument constructor, setParametros has to run first.
			this.mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", declaracion.getIdioma());
			
			// The map is built before the handlers, and both need the controller obtained above.
			this.inicializarMapaComponentes();
			this.anadirHandlers();

		}catch(IOException e) {
			// The IOException is only logged, so panelPrincipal, controlador and mensajes keep
			// their earlier values, which are null on a first load.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}
	
	/**
	 * Inicializa el mapa de componentes de la pantalla
	 */
	private void inicializarMapaComponentes() {
		// Inicializamos el mapa de componentes de la pantalla en funcion de la declaracion
		this.mapaComponentes = new HashMap<String, Node>();
		// Causas (Alta) 
		this.mapaComponentes.put("cAltaSolAltaCenso",this.controlador.getCheckCAltaSolAltaCenso());
		// Keys do not always mirror getter names ("SolAlta" appears only in the key). Rename a key
		// only together with the matching state key in the declaration.
		this.mapaComponentes.put("cAltaSolAltaCambioResidenciaHabitual",this.controlador.getCheckCAltaCambioResidenciaHabitual());		
		this.mapaComponentes.put("cAltaDomFiscalRalrarel",this.controlador.getCheckSNCAltaDomFiscalRalrarel());
		this.mapaComponentes.put("cAltaPreguntaTraslado",this.controlador.getCheckCAltaPreguntaTraslado());
		this.mapaComponentes.put("cAltaPreguntaCambioDomFiscalRalrarel", this.controlador.getCheckCAltaPreguntaCambioDomFiscalRalrarel());
		this.mapaComponentes.put("cAltaCondEmpresario",this.controlador.getCheckCAltaCondEmpresario());
		this.mapaComponentes.put("cAltaAbonoRentas",this.controlador.getCheckCAltaAbonoRentas());
		this.mapaComponentes.put("cAltaAdquisicionIntracomunitaria",this.controlador.getCheckCAltaAdquisicionIntracomunitaria());
		this.mapaComponentes.put("cAltaPerEntNoEstabIVASujPasivos",this.controlador.getCheckCAltaPerEntNoEstabIVASujPasivos());
		this.mapaComponentes.put("cAltaPerEntBizERARfueraBiz",this.controlador.getCheckCAltaPerEntBizERARfueraBiz());
		this.mapaComponentes.put("cAltaSolNIF",this.controlador.getCheckCAltaSolNIF());
		this.mapaComponentes.put("cAltaSociedadVenta",this.controlador.getCheckCAltaSociedadVenta());
		this.mapaComponentes.put("cAltaCaracterPrevio",this.controlador.getCheckCAltaCaracterPrevio());
		this.mapaComponentes.put("cAltaCaracterEfectivo",this.controlador.getCheckCAltaCaracterEfectivo());
		this.mapaComponentes.put("cAltaRegOperadoresIntracomunitarios",this.controlador.getCheckCAltaRegOperadoresIntracomunitarios());
		this.mapaComponentes.put("cAltaRegDevMenIVA",this.controlador.getCheckCAltaRegDevMenIVA());
		// Date pickers and the text field are included so their enabled state also follows the
		// state map.
		this.mapaComponentes.put("cAltaFechaAltaCenso", controlador.getFechaCAltaFechaAltaCenso());
		// Causas (Modificacion)
		this.mapaComponentes.put("cModDomFiscalRalrarel",this.controlador.getCheckSNCModDomFiscalRalrarel());
		this.mapaComponentes.put("cModSolRehabilitacionNIF",this.controlador.getCheckCModSolRehabilitacionNIF());
		this.mapaComponentes.put("cModExtravio",this.controlador.getCheckCModExtravio());
		this.mapaComponentes.put("cModModRazonSocial",this.controlador.getCheckCModModRazonSocial());
		this.mapaComponentes.put("cModModDomicilio",this.controlador.getCheckCModModDomicilio());
		this.mapaComponentes.put("cModComDomicilio",this.controlador.getCheckCModComDomicilio());
		this.mapaComponentes.put("cModCaracterPrevio",this.controlador.getCheckCModCaracterPrevio());
		this.mapaComponentes.put("cModCaracterEfectivo",this.controlador.getCheckCModCaracterEfectivo());
		this.mapaComponentes.put("cModActEcoLocales",this.controlador.getCheckCModActEcoLocales());
		this.mapaComponentes.put("cModIva",this.controlador.getCheckCModIva());
		this.mapaComponentes.put("cModIrpf",this.controlador.getCheckCModIrpf());
		this.mapaComponentes.put("cModIsoc",this.controlador.getCheckCModIsoc());
		this.mapaComponentes.put("cModIrnr",this.controlador.getCheckCModIrnr());
		this.mapaComponentes.put("cModRetOtros",this.controlador.getCheckCModRetOtros());
		this.mapaComponentes.put("cModOpReTit2NF",this.controlador.getCheckCModOpReTit2NF());
		this.mapaComponentes.put("cModRegDevMenIVA",this.controlador.getCheckCModRegDevMenIVA());
		this.mapaComponentes.put("cModRegOperadoresIntracomunitarios",this.controlador.getCheckCModRegOperadoresIntracomunitarios());
		this.mapaComponentes.put("cModModMiembros",this.controlador.getCheckCModModMiembros());
		this.mapaComponentes.put("cModComOpcRenSII",this.controlador.getCheckCModComOpcRenSII());
		this.mapaComponentes.put("cModDatTitReales",this.controlador.getCheckCModDatTitReales());
		this.mapaComponentes.put("cModEntLiquidacion",this.controlador.getCheckCModEntLiquidacion());
		this.mapaComponentes.put("cModDejarEjercer",this.controlador.getCheckCModDejarEjercer());
		this.mapaComponentes.put("cModModDatosGenerales",this.controlador.getCheckCModModDatosGenerales());
		this.mapaComponentes.put("cModVentaTitulos",this.controlador.getCheckCModVentaTitulos());
		this.mapaComponentes.put("cModFechaModificacion", controlador.getFechaCModFechaModificacion());
		// Causas (Baja)
		this.mapaComponentes.put("cBajaBaja", controlador.getCheckCBajaBaja());
		this.mapaComponentes.put("cBajaExtincion", controlador.getRadioCBajaExtincion());
		this.mapaComponentes.put("cBajaCambioDomicilio", controlador.getRadioCBajaCambioDomicilio());
		this.mapaComponentes.put("cBajaOtrasCausas", controlador.getRadioCBajaOtrasCausas());
		this.mapaComponentes.put("cBajaCese", controlador.getRadioCBajaCese());
		this.mapaComponentes.put("cBajaJubilacion", controlador.getRadioCBajaJubilacion());
		this.mapaComponentes.put("cBajaFallecimiento", controlador.getRadioCBajaFallecimiento());
		this.mapaComponentes.put("cBajaDisolucion", controlador.getRadioCBajaDisolucion());
		this.mapaComponentes.put("cBajaOtros", controlador.getRadioCBajaOtros());
		this.mapaComponentes.put("cBajaTextoOtros", controlador.getTextoCBajaTextoOtros());
		this.mapaComponentes.put("cBajaFechaBajaCenso", controlador.getFechaCBajaFechaBajaCenso());
		
	}

	@Override
	public Pane inicializarPantalla() {		
		// For a declarant that is not a NIF request, listeners are muted while values are loaded
		// and the first calculation runs. For a NIF request the flag keeps its current value, so
		// listeners fired during loading run the full event handling.
		if(!ValidacionesDeclarante.isSolicitudNif(declaracion.getDeclarante().getNif())) {
			// No queremos reaccionar a listeners mientras se recuperan los datos
			this.flagDescartarListeners = true;
		}
		this.inicializarComponentesPantalla();
		this.inicializarEstadoPantalla();
		// The same NIF test is repeated so that only a flag raised above is lowered again.
		if(!ValidacionesDeclarante.isSolicitudNif(declaracion.getDeclarante().getNif())) {
			this.flagDescartarListeners = false;
		}
		// Returns null if cargarPanelPrincipal failed to load the pane.
		return this.panelPrincipal;
	}
	
	private void inicializarInterfaces(){
		// Both services come from static factories and are cached for the lifetime of the screen.
		gestorPantallasNegocio =(IGestorPantallasNegocio) NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = (IDeclaracionModeloNegocio<Object>)NegocioFactory.getDeclaracionModeloNegocio();
	}
	
	private void inicializarComponentesPantalla() {
		// The screen id and the two data-source names select which component definitions the
		// generic service returns.
		hComponentes = gestorPantallasNegocio.inicializarPantalla(this, this.panelPrincipal,"PANTALLACAUSAS",ConstantesModelo.BD_MODELO_YL036D, new String[]{ConstantesLib.BD_PLATAFORMA});
		this.cargarPanel();		
	}

	private void cargarPanel() {
		// Cargamos los componentes de la pantalla
		Map<String,Object> objetosDeclaracion = new HashMap<String,Object>();
		objetosDeclaracion.put("CabeceraDeclaracion",this.cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante",this.declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", this.declaracion);

		// The Map-to-HashMap casts hold for objetosDeclaracion because it is created as a HashMap.
		// For hComponentes the cast holds only if the service returned a HashMap.
		gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, (HashMap<String, Object>)objetosDeclaracion,(HashMap<String, HashMap<String, String>>)this.hComponentes);
		
		/* PERIODO */
		this.controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), this.declaracion.getIdioma()));
		// The generic load does not set the other-causes baja radio group here, so it is set
		// explicitly from the stored enum afterwards.
		this.cargarPantallaAdicional();
	}	
	
	private void cargarPantallaAdicional() {
		
		//Grupo radio 'Otras Causas'
		CAUSAS_BAJA causaBajaOtrasCausas = this.declaracion.getCBajaOtrasCausasCodCausaEnum();
		// A null code leaves every radio untouched. For example, JUB selects only the Jubilacion
		// radio, and VACIO deselects all five.
		if(causaBajaOtrasCausas != null ) {
			switch(causaBajaOtrasCausas){
				case CES:
					this.controlador.getRadioCBajaCese().setSelected(true);
					break;
				case JUB:
					this.controlador.getRadioCBajaJubilacion().setSelected(true);
					break;
				case FAL:
					this.controlador.getRadioCBajaFallecimiento().setSelected(true);
					break;
				case DIS:
					this.controlador.getRadioCBajaDisolucion().setSelected(true);
					break;
				case OTR:
					this.controlador.getRadioCBajaOtros().setSelected(true);
					break;
				// VACIO is the only case that clears selections. Every other case only selects one
				// radio.
				case VACIO: // Si se pide desmarcar todos
					this.controlador.getRadioCBajaCese().setSelected(false);
					this.controlador.getRadioCBajaJubilacion().setSelected(false);
					this.controlador.getRadioCBajaFallecimiento().setSelected(false);
					this.controlador.getRadioCBajaDisolucion().setSelected(false);
					this.controlador.getRadioCBajaOtros().setSelected(false);
					break;
				default:
					break;
			}
		}
	}

	private void inicializarEstadoPantalla() {
		
		String nifDeclarante = declaracion.getDeclarante().getNif();
		
		// Si no es solo lectura y no es registro de devoluciones mensuales o se ha marcado el alta en el REDEME,
		// mostramos la pantalla para que se pueda dar de alta/modificar información en los campos
		if (!soloLectura && (!declaracion.isRegDevMen() || (declaracion.isRegDevMen() && declaracion.isCAltaRegDevMenIVA()))) {
			
			// This branch is entered when the screen is not read-only and the declaration is
			// either not REDEME or marks REDEME alta. For example, isRegDevMen true with
			// isCAltaRegDevMenIVA true skips enabling the whole pane and only locks the alta
			// domicilio question.
			if (!declaracion.isRegDevMen()) {	// Si no es registro de devoluciones mensuales
				//Habilitamos el panel
				this.deshabilitarPantalla(false);				
			// Si tiene que estar dada de alta en el REDEME
			} else if (declaracion.isRegDevMen() && declaracion.isCAltaRegDevMenIVA()) {
				// The alta domicilio question is disabled together with its label.
				this.controlador.getCheckSNCAltaDomFiscalRalrarel().setDisable(true);
				this.controlador.getLabelCAltaDomFiscalRalrarel().setDisable(true);
			}
			
			// Campos de cabecera
			this.deshabilitarCamposCabecera();
			//Habilitamos botón aceptar
			this.deshabilitarBotonAceptar(false);
			
			// Volcamos los datos adicionales de la pantalla sobre la declaración
			this.volcarFormularioAdicional();
			
			// Realizamos un cálculo de la declaración
			this.declaracionModeloNegocio.calcular(declaracion, TIPO_CALCULO.CAUSAS, cabeceraDeclaracion.getIdEjercicio());
			
			// Actualizamos la Pantalla
			this.actualizarValoresPantalla();
			
			// Habilitamos/deshabilitamos componentes de pantalla según el mapa de estados de la declaración
			this.declaracion.getMapaEstados().forEach((key, value) -> UtilsVista.actualizarEstadoComponentePantalla(this.mapaComponentes.get(key), value));

			// This runs after the state map, so its enabling and visibility of both domicilio
			// questions override whatever the map set for cAltaDomFiscalRalrarel and
			// cModDomFiscalRalrarel.
			if(!declaracion.isRegDevMen()) {
				  this.mostrarAltaModDomFiscalRalrarel();
			}
		} else {				
			
			// Reached when the screen is read-only, or when the declaration is REDEME without
			// alta.
			if(!declaracion.isRegDevMen()) {
				this.mostrarAltaModDomFiscalRalrarel();
			} else if (declaracion.isRegDevMen() && !declaracion.isCAltaRegDevMenIVA()) {	// Si no tiene que estar dada de alta en el REDEME
				// REDEME without alta: the modification question is locked and the alta question
				// is hidden entirely.
				this.controlador.getCheckSNCModDomFiscalRalrarel().setDisable(true);
				this.controlador.getLabelCModDomFiscalRalrarel().setDisable(true);
				this.controlador.getCheckSNCAltaDomFiscalRalrarel().setVisible(false);
				this.controlador.getLabelCAltaDomFiscalRalrarel().setVisible(false);
			}
						
			// Deshabilitamos la pantalla
			this.deshabilitarPantalla(true);
			// After the whole pane is disabled, Aceptar stays enabled for REDEME declarations,
			// even when read-only. Otherwise it is disabled.
			if(!declaracion.isRegDevMen()) {
			//Deshabilitamos botón aceptar
			this.deshabilitarBotonAceptar(true);
			} else {
				//Habilitamos botón aceptar
				this.deshabilitarBotonAceptar(false);
			}
		}
	}

	/**
	 * Habilita/deshabilita el botón aceptar
	 * @param deshabilitado
	 */
	private void deshabilitarBotonAceptar(boolean deshabilitado) {
		// deshabilitarPantalla never touches Buttons, so this method alone decides whether Aceptar
		// can be pressed.
		this.controlador.getBotonAceptar().setDisable(deshabilitado);
	}
	
	/**
	 * Deshabilita los campos de cabecera de la pantalla
	 */
	private void deshabilitarCamposCabecera() {
		// These header fields are getters on the controller, so deshabilitarPantalla(false)
		// enables them. They are locked again here to keep them read-only on an editable screen.
		this.controlador.getTextoDeclaranteNif().setDisable(true);
		this.controlador.getTextoNombreRazon().setDisable(true);
		this.controlador.getTextoModelo().setDisable(true);
		this.controlador.getTextoEjercicio().setDisable(true);
		this.controlador.getTextoPeriodo().setDisable(true);
		this.controlador.getTextoTipoDeclaracion().setDisable(true);
	}
	
	/**
	 * Método para mostrar alta/mod domicilio fiscal Ralrarel
	 */ 
	private void mostrarAltaModDomFiscalRalrarel() {
		// Si se marca alta en el censo o solicitar NIF hay que mostrar la pregunta
		// de 'Se establecerá el domicilio fiscal en Ralrarel'
		if (this.controlador.getCheckCAltaSolAltaCenso().isSelected() || this.controlador.getCheckCAltaSolNIF().isSelected()) {
			// An alta in the census or a NIF request shows the alta question and hides and locks
			// the modification question.
			this.controlador.getCheckSNCAltaDomFiscalRalrarel().setDisable(false);
			this.controlador.getCheckSNCModDomFiscalRalrarel().setDisable(true);
			// Se muestra la pregunta de alta y se oculta la de modificación
			this.controlador.getCheckSNCAltaDomFiscalRalrarel().setVisible(true);
			this.controlador.getLabelCAltaDomFiscalRalrarel().setVisible(true);
			this.controlador.getCheckSNCModDomFiscalRalrarel().setVisible(false);
			this.controlador.getLabelCModDomFiscalRalrarel().setVisible(false);
			
			// The hidden modification question gets empty text on its Si and No boxes.
			this.controlador.getCheckSNCModDomFiscalRalrarel().getChecksControlSi().setText("");
			this.controlador.getCheckSNCModDomFiscalRalrarel().getChecksControlNo().setText("");
			
			// In REDEME the alta question is still shown, but it cannot be changed.
			if (declaracion.isRegDevMen()) {
				this.controlador.getCheckSNCAltaDomFiscalRalrarel().setDisable(true);
				this.controlador.getLabelCAltaDomFiscalRalrarel().setDisable(true);
			}
		} else {
			// Without an alta or NIF request, the alta question is emptied, locked and hidden. The
			// modification question then depends on the 23 modification checks tested below.
			this.controlador.getCheckSNCAltaDomFiscalRalrarel().getChecksControlSi().setText("");
			this.controlador.getCheckSNCAltaDomFiscalRalrarel().getChecksControlNo().setText("");
			this.controlador.getCheckSNCAltaDomFiscalRalrarel().setDisable(true);
			this.controlador.getCheckSNCAltaDomFiscalRalrarel().setVisible(false);
			this.controlador.getLabelCAltaDomFiscalRalrarel().setVisible(false);
			
			// Si no esta alta en el censo, se comprueba si hay causas de modificación de datos del censo
			if (!this.controlador.getCheckCModExtravio().isSelected() && !this.controlador.getCheckCModModRazonSocial().isSelected()
				&& !this.controlador.getCheckCModModDomicilio().isSelected() && !this.controlador.getCheckCModComDomicilio().isSelected()
				&& !this.controlador.getCheckCModCaracterPrevio().isSelected() && !this.controlador.getCheckCModSolRehabilitacionNIF().isSelected()
				&& !this.controlador.getCheckCModCaracterEfectivo().isSelected() && !this.controlador.getCheckCModActEcoLocales().isSelected()
				&& !this.controlador.getCheckCModIva().isSelected() && !this.controlador.getCheckCModIrpf().isSelected()
				&& !this.controlador.getCheckCModRetOtros().isSelected() && !this.controlador.getCheckCModRegDevMenIVA().isSelected()
				&& !this.controlador.getCheckCModRegOperadoresIntracomunitarios().isSelected() && !this.controlador.getCheckCModComOpcRenSII().isSelected()
				&& !this.controlador.getCheckCModDatTitReales().isSelected() && !this.controlador.getCheckCModEntLiquidacion().isSelected()
				&& !this.controlador.getCheckCModModDatosGenerales().isSelected() && !this.controlador.getCheckCModDejarEjercer().isSelected()
				&& !this.controlador.getCheckCModVentaTitulos().isSelected() && !this.controlador.getCheckCModIsoc().isSelected() 
				&& !this.controlador.getCheckCModIrnr().isSelected() && !this.controlador.getCheckCModModMiembros().isSelected() 
				&& !this.controlador.getCheckCModOpReTit2NF().isSelected()) {
				// Si no esta marcada ninguna causa del bloque de 'Modificaciones de datos del Censo'
				this.controlador.getCheckSNCModDomFiscalRalrarel().setDisable(true);
				// No modification cause is selected, so the modification question is hidden,
				// locked and emptied. The 23 checks in this condition must match the list in
				// gestionarEvento; a cause missing from either list would not update the question.
				this.controlador.getCheckSNCModDomFiscalRalrarel().setVisible(false);
				this.controlador.getLabelCModDomFiscalRalrarel().setVisible(false);
				this.controlador.getCheckSNCModDomFiscalRalrarel().getChecksControlSi().setText("");
				this.controlador.getCheckSNCModDomFiscalRalrarel().getChecksControlNo().setText("");
			} else {
				// Si esta marcada alguna causa del bloque de 'Modificaciones de datos del Censo' mostramos la pregunta de modificación
				this.controlador.getCheckSNCModDomFiscalRalrarel().setDisable(false);
				// At least one modification cause is selected, so the modification question is
				// shown and editable.
				this.controlador.getCheckSNCModDomFiscalRalrarel().setVisible(true);
				this.controlador.getLabelCModDomFiscalRalrarel().setVisible(true);
			}			
		}		
	}	
	
	/**
	 * Habilita/deshabilita los componentes de la pantalla
	 * @param deshabilitado
	 */
	private void deshabilitarPantalla(boolean deshabilitado) {
		
		// On an editable screen the REDEME flags (isRegDevMen, isRdmYaEstoyAlta, isRdmDoyAlta)
		// choose whether the four domicilio question getters are skipped. On a read-only screen
		// every getter is processed.
		if (!soloLectura) {
			
			// getMethods returns every public method, inherited ones included. Return values that
			// are not a Node, or that are a Button, are ignored. A getter that needs arguments
			// throws IllegalArgumentException, which is logged, and the loop continues with the
			// next method.
			Stream.of(controlador.getClass().getMethods()).forEach(met -> {
				try {
					
					// Si no es registro de devoluciones mensuales, todos los componentes salvo las preguntas de domicilio fiscal Ralrarel
					if (met.getName().startsWith("get") && !declaracion.isRegDevMen() && !declaracion.isRdmYaEstoyAlta() && !declaracion.isRdmDoyAlta() &&
						!met.getName().startsWith("getCheckSNCAltaDomFiscalRalrarel") && !met.getName().startsWith("getCheckSNCModDomFiscalRalrarel")
						&& !met.getName().startsWith("getLabelCAltaDomFiscalRalrarel") && !met.getName().startsWith("getLabelCModDomFiscalRalrarel")) {					
					
						// Without any REDEME flag, the domicilio question getters are excluded by
						// the name tests above, so their state is left to
						// mostrarAltaModDomFiscalRalrarel.
						Object obj = met.invoke(controlador);
						// Buttons are excluded so that Aceptar keeps the state set by
						// deshabilitarBotonAceptar.
						if (obj instanceof Node && !(obj instanceof Button)) {
							Node nodo = Node.class.cast(obj);
							
							nodo.setDisable(deshabilitado);
						}
					// Si es registro de devoluciones mensuales, todos los componentes
					} else if (met.getName().startsWith("get") && (declaracion.isRegDevMen() || declaracion.isRdmYaEstoyAlta() || declaracion.isRdmDoyAlta())) {
						
						// With any REDEME flag, the domicilio questions are switched along with
						// everything else. For example, isRdmDoyAlta true with deshabilitado true
						// disables getLabelCAltaDomFiscalRalrarel too.
						Object obj = met.invoke(controlador);						
						if (obj instanceof Node && !(obj instanceof Button)) {

							Node nodo = Node.class.cast(obj);	
							nodo.setDisable(deshabilitado);
						}
					}
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
			
			});
			
		}else {

			// Deshabilita todos los nodos del objeto controlador menos los botones
			Stream.of(controlador.getClass().getMethods()).filter(met -> met.getName().startsWith("get")).forEach(met -> {
				// In read-only mode no exceptions are made, so all non-Button nodes are switched,
				// the domicilio questions included.
				try {
					// Obtenemos el método del objeto controlador cuyo nombre empieza por get
					Object obj = met.invoke(controlador);					
					if (obj instanceof Node && !(obj instanceof Button)) {
						Node nodo = Node.class.cast(obj);
						nodo.setDisable(deshabilitado);
					}
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
					CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				}
			});
		}

	}

	/**
	 * Añade los handlers a todos los componentes del formulario
	 */
	private void anadirHandlers() {

		//Iteramos por todos los 'MÉTODOS'
		Stream.of(controlador.getClass().getMethods()).forEach(met -> {
			
			// Names starting with getCheckSN are tested before getCheck because they also match
			// getCheck. Reversing the order would cast a ChecksControl to CheckBoxBila.
			try {
				// Obtenemos el método del objeto controlador cuyo nombre empieza por getCheckSN
				if (met.getName().startsWith("getCheckSN")) {

					// Every getCheckSN getter must return a ChecksControl. A ClassCastException is
					// not among the caught exceptions, so it would escape this method.
					ChecksControl checkBoxSiNo = (ChecksControl) met.invoke(controlador);

					CheckBox checkSi = checkBoxSiNo.getChecksControlSi();
					// The Si box gets two listeners: one passes the inner CheckBox and one passes
					// the whole ChecksControl. gestionarEvento lowers the flag when it finishes,
					// so both calls run a full recalculation one after the other. Only the
					// ChecksControl call can match the domicilio conditions in gestionarPopUps.
					checkSi.selectedProperty()
							.addListener((observable, oldValue, newValue) -> this.gestionarEvento(checkSi, false));
					checkSi.selectedProperty()
							.addListener((observable, oldValue, newValue) -> this.gestionarEvento(checkBoxSiNo, false));

					CheckBox checkNo = checkBoxSiNo.getChecksControlNo();
					// The No box passes true as p_booValorN. For example, ticking No on the
					// modification question calls gestionarEvento(checkNo, true) and then
					// gestionarEvento(checkBoxSiNo, true).
					checkNo.selectedProperty()
							.addListener((observable, oldValue, newValue) -> this.gestionarEvento(checkNo, true));
					checkNo.selectedProperty()
							.addListener((observable, oldValue, newValue) -> this.gestionarEvento(checkBoxSiNo, true));

				// Obtenemos el método del objeto controlador cuyo nombre empieza por getCheck 
				} else if (met.getName().startsWith("getCheck")) { 
					
					// Every other getCheck getter must return a CheckBoxBila, for the same
					// uncaught-cast reason as above.
					CheckBoxBila checkBox = (CheckBoxBila) met.invoke(controlador);
					
					// Comprobación de cambio de estado a uno checkBox de tipo CheckBoxBila
					checkBox.selectedProperty().addListener((observable, oldValue, newValue) -> this.gestionarEvento(checkBox, false));
				}

			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});

		//Iteramos por todos los 'RADIO'
		Stream.of(controlador.getClass().getMethods()).filter(met -> met.getName().startsWith("getRadio")).forEach(met -> {
			try {
				// Every getRadio getter must return a RadioButton.
				RadioButton radio = (RadioButton) met.invoke(this.controlador);

				// Comprobación de cambio de estado a uno radioButton
				radio.selectedProperty().addListener((observable, oldValue, newValue) -> this.gestionarEvento(radio, false));
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});
	}

	/**
	 * Gestiona los eventos disparados por cambios de valor de los componentes de esta pantalla
	 * @param componente 
	 * @param p_booValorN  (el valor) el check SN='No' seleccionado 
	 */
	private void gestionarEvento(Node componente, boolean p_booValorN) {
		
		/* Si el estado de la declaración es solo lectura no responderemos a las acciones que se vayan tomando sobre la pantalla */
		if (soloLectura) {
			// Read-only screens ignore every event, including the domicilio question updates
			// below. Otherwise the guarded block that follows runs at most once at a time. Its
			// order is: popups first, so their check changes are picked up by volcarFormulario;
			// then copy form to declaration, calculate, reload the controls, and apply the state
			// map.
			return;
		}
		
		// En caso de carga de datos o de grabación de los mismos no queremos que se responda a los listener
		if (!this.flagDescartarListeners) {
			// Se establece el valor de flag para descartar listeners
			this.flagDescartarListeners = true;
			// Gestionamos la creacion de Popup
			this.gestionarPopUps(componente, p_booValorN);
			// Se vuelcan los datos de los componentes de la pantalla sobre la declaracion
			this.declaracion = DeclaracionModelo.class
					.cast(this.declaracionModeloNegocio.volcarFormulario(this, this.panelPrincipal, this.hComponentes, this.declaracion));
			// Se vuelcan los datos adicionales de la pantalla sobre la declaracion
			this.volcarFormularioAdicional();
			// Se llama al proceso de cálculo
			this.declaracionModeloNegocio.calcular(this.declaracion, TIPO_CALCULO.CAUSAS, this.cabeceraDeclaracion.getIdEjercicio());
			// Actualizamos la Pantalla
			this.actualizarValoresPantalla();
			// Habilitamos/deshabilitamos componentes de pantalla según el mapa de estados de la declaración
			this.declaracion.getMapaEstados().forEach((key, value) -> UtilsVista.actualizarEstadoComponentePantalla(this.mapaComponentes.get(key), value));
			// Se establece el valor flag para NO descartar listeners
			this.flagDescartarListeners = false;
		}
		
		// This runs even when the guarded block was skipped. Checks changed by a popup, or by a
		// reload while the flag is raised, therefore still update which domicilio question is
		// visible.
		if (componente == controlador.getCheckCAltaSolAltaCenso() || componente == controlador.getCheckCAltaSolNIF()) {
			// Si se marca o desmarca alta en el censo o solicitar NIF hay que mostrar u ocultar la pregunta
			// de 'Se establecerá el domicilio fiscal en Ralrarel'
			this.mostrarAltaModDomFiscalRalrarel();
		} else if (componente == controlador.getCheckCModExtravio() || componente == controlador.getCheckCModModRazonSocial()
			|| componente == controlador.getCheckCModModDomicilio() || componente == controlador.getCheckCModComDomicilio()
			|| componente == controlador.getCheckCModCaracterPrevio() || componente == controlador.getCheckCModSolRehabilitacionNIF()
			|| componente == controlador.getCheckCModCaracterEfectivo() || componente == controlador.getCheckCModActEcoLocales()
			|| componente == controlador.getCheckCModIva() || componente == controlador.getCheckCModIrpf()
			|| componente == controlador.getCheckCModRetOtros() || componente == controlador.getCheckCModRegDevMenIVA()
			|| componente == controlador.getCheckCModRegOperadoresIntracomunitarios() || componente == controlador.getCheckCModComOpcRenSII()
			|| componente == controlador.getCheckCModDatTitReales() || componente == controlador.getCheckCModEntLiquidacion()
			|| componente == controlador.getCheckCModModDatosGenerales() || componente == controlador.getCheckCModDejarEjercer()
			|| componente == controlador.getCheckCModVentaTitulos() || componente == controlador.getCheckCModIsoc() 
			|| componente == controlador.getCheckCModIrnr() || componente == controlador.getCheckCModModMiembros() 
			|| componente == controlador.getCheckCModOpReTit2NF()) {
			// Mostrar la pregunta de domicilio fiscal Ralrarel en caso de estar marcada alguna modificación de datos del censo
			this.mostrarAltaModDomFiscalRalrarel();
		}
		
	}
	
	/**
	 * Gestiona la creación de los PopUps
	 * @param componente 
	 * @param p_booValorN  (el valor) el check SN='No' seleccionado 
	 */
	private void gestionarPopUps(Node componente, boolean p_booValorN) {
		
		// The declarant's NIF decides whether the fiscal domicile popup applies (not a physical
		// person) or the review reminder applies (physical person).
		String nifDeclarante = this.declaracion.getDeclarante().getNif();
		
		/** ALTA/MOD **/		
		// Si se selecciona 'Comunicación del domicilio', sin pregunta de traslado ni modificación de domicilio marcadas,
		// y no es un NIF de persona física
		if (componente == controlador.getCheckCModComDomicilio() && controlador.getCheckCModComDomicilio().isSelected() 
				&& !controlador.getCheckCAltaPreguntaTraslado().isSelected() && !ValidacionesGenericas.esNifFisico(nifDeclarante)
				&& !controlador.getCheckCModModDomicilio().isSelected()) {
			
			// Se muestra el Popup de domicilio fiscal 
			if ((Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
					new Object[]{mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupDomFiscalRalrarel.titulo"), 
					mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupDomFiscalRalrarel.texto"),
					panelPrincipal})) {
				
				// The user accepted: Modification of domicile is selected and locked, and the
				// change question is marked. Because Modification of domicile is now selected,
				// selecting Communication of domicile again does not reopen the popup. These
				// setSelected calls fire listeners that skip recalculation, because the flag is
				// raised.
				this.controlador.getCheckCModModDomicilio().setSelected(true);
				this.controlador.getCheckCModModDomicilio().setDisable(true);
				// Activamos la pregunta para cambiar el valor de domicilio fiscal Ralrarel
				this.controlador.getCheckCAltaPreguntaCambioDomFiscalRalrarel().setSelected(true);
				
			} else {
				// Desactivamos la pregunta para cambiar el valor de domicilio fiscal Ralrarel
				this.controlador.getCheckCAltaPreguntaCambioDomFiscalRalrarel().setSelected(false);
			}			
		}		
		
		// Si se selecciona modificación de los miembros, se pide confirmación del cambio en los miembros de la ERAR
		if (componente == controlador.getCheckCModModMiembros() && controlador.getCheckCModModMiembros().isSelected()) {
				
			// The accept and cancel explanations are joined with a line break. Accepting selects
			// Modification of razón social; cancelling deselects it.
			String strMensajeLargo = mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupCambioERARAceptar.texto");
			strMensajeLargo += "\n";
			strMensajeLargo += mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupCambioERARCancelar.texto");
			
			// Se muestra el Popup de confirmación del cambio de miembros
			if ((Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
					new Object[]{mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupEmisionTarjeta.titulo"), 
					strMensajeLargo,
					panelPrincipal})) {
				
				// Como se confirma que existe un cambio en los miembros de la ERAR, se marca modificación de razón social 
				this.controlador.getCheckCModModRazonSocial().setSelected(true);
				
			} else {
				// Como no se confirma que existe un cambio en los miembros de la ERAR, se desmarca modificación de razón social 
				this.controlador.getCheckCModModRazonSocial().setSelected(false);
			}			
		}		
		
		// Si se responde que si a la pregunta 'Ha trasladado su domicilio fiscal Ralrarel' o que no a la pregunta
		// 'Mantiene el domicilio fiscal Ralrarel' y es un nif de persona física: se muestra recordatorio de revisión de domicilio fiscal
		if (((componente == controlador.getCheckSNCAltaDomFiscalRalrarel() && !p_booValorN && "S".equalsIgnoreCase(controlador.getCheckSNCAltaDomFiscalRalrarel().getValue())) ||
			(componente == controlador.getCheckSNCAltaDomFiscalRalrarel() && p_booValorN && "N".equalsIgnoreCase(controlador.getCheckSNCAltaDomFiscalRalrarel().getValue())) ||
			(componente == controlador.getCheckSNCModDomFiscalRalrarel() && !p_booValorN && "S".equalsIgnoreCase(controlador.getCheckSNCModDomFiscalRalrarel().getValue())) ||
			(componente == controlador.getCheckSNCModDomFiscalRalrarel() && p_booValorN && "N".equalsIgnoreCase(controlador.getCheckSNCModDomFiscalRalrarel().getValue()))) 
			&& ValidacionesGenericas.esNifFisico(nifDeclarante)) {
			
			// Mostramos el mensaje al usuario de que debe revisar el domicilio fiscal
			MetodosComunes.mostrarPopUp(mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupTrasladoDomFiscal.SI.titulo"),
					mensajes.obtenerMensajePorCodigo("036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto2"), panelPrincipal);
		}
	}

	/**
	 * Vuelca los datos adicionales de pantalla a declaracion
	 */
	private void volcarFormularioAdicional() {
		
		//Grupo radio 'Otras Causas'
		Toggle radioCausaBajaOtros = controlador.getGrpRadiosCausasBajaOtros().getSelectedToggle();		
		// With no radio selected, the stored code is left as it was and is not reset. For example,
		// a selected Jubilacion radio stores JUB. VACIO results only from a selected toggle that
		// is none of the five radios.
		if (radioCausaBajaOtros != null) {
			this.declaracion.setCBajaOtrasCausasCodCausaEnum(
					radioCausaBajaOtros == controlador.getRadioCBajaCese() ? CAUSAS_BAJA.CES :
					(radioCausaBajaOtros == controlador.getRadioCBajaJubilacion() ? CAUSAS_BAJA.JUB :
					(radioCausaBajaOtros == controlador.getRadioCBajaFallecimiento() ? CAUSAS_BAJA.FAL :
					(radioCausaBajaOtros == controlador.getRadioCBajaDisolucion() ? CAUSAS_BAJA.DIS :
					(radioCausaBajaOtros == controlador.getRadioCBajaOtros() ? CAUSAS_BAJA.OTR : CAUSAS_BAJA.VACIO)))));
		}
	}	
	
	/**
	 * Se actualiza con los valores de pantalla
	 */
	private void actualizarValoresPantalla() {
				
		// Cargamos los componentes de la pantalla
		Map<String,Object> objetosDeclaracion = new HashMap<String,Object>();
		// Repeats the generic load from cargarPanel, but without the period text and the baja
		// radio setup.
		objetosDeclaracion.put("CabeceraDeclaracion",this.cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante",this.declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo", this.declaracion);

		// Reloading the controls fires their listeners; callers raise flagDescartarListeners first
		// so this does not recurse into a new calculation.
		gestorPantallasNegocio.cargarPantalla(this.panelPrincipal, (HashMap<String, Object>)objetosDeclaracion,(HashMap<String, HashMap<String, String>>)this.hComponentes);	
	}
	
	@Override
	public void limpiarPantalla() {
		// The flag keeps each cleared control from triggering a recalculation. It is always set to
		// false afterwards, whatever value it had before.
		this.flagDescartarListeners = true;
		this.gestorPantallasNegocio.limpiarPantalla(this.panelPrincipal);
		this.flagDescartarListeners = false;
	}
	
	@Override
	public Object getRespuesta() {
		// This screen never returns a response.
		return null;
	}
	
	@Override
	public void lostFocus(Node objeto) {
	}
	
	@Override
	public Pane getPanel() {
		// Null until cargarPanelPrincipal has loaded the pane.
		return this.panelPrincipal;
	}
	
	@Override
	public void refrescarPantalla() {
		// Reloads the controls from the current declaration without recalculating it and without
		// applying the state map.
		this.cargarPanel();
	}

	@Override
	public void configurarBarraTitulo() {
				
		// Needs mensajes, so cargarPanelPrincipal must have run first.
		this.setTitulo(this.mensajes.obtenerMensajePorCodigo("036.pantalla.causas.titulo"));
		/* Configuramos los botones de barra de titulo */
		GestorEventoBarraTitulo gestorBotonera = new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(), true, false, false));

	}	
	
	/**
	 * Vuelca y valida los datos introducidos en la pantalla y, tras la confirmación del usuario,
	 * graba la declaración
	 */
	@Override
	public boolean grabar() {
		
		//Volcamos los datos del formulario en declaración
		this.declaracion = DeclaracionModelo.class.cast(this.declaracionModeloNegocio.volcarFormulario(this, this.panelPrincipal, this.hComponentes, this.declaracion));
		// Volcar información adicional
		this.volcarFormularioAdicional();
		//Validamos pantalla
		List<ValidationError> aErrores = this.declaracionModeloNegocio.validarPantalla(this,this.declaracion,this.declaracion,this.mensajes,true);
		
		// Mostramos los errores y sólo seguimos grabando si se aceptan
		boolean grabar = false;
		// The form is copied and validated first. A false result from gestionErrores ends grabar
		// with false, and nothing is written.
		if (this.declaracionModeloNegocio.gestionErrores(this.panelPrincipal, aErrores, 
				ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,"PANTALLACAUSAS",
				this.mensajes,true) ) {
			
			try {
				// Si se marca la causa de dejar de ejercer, la confirmación incluye un mensaje adicional
				if ( this.controlador.getCheckCModDejarEjercer().isSelected() ) { 
					
					// When Dejar de ejercer is selected, the confirmation text is the societies
					// text, a space, and then the generic text.
					String strMensajeLargo = this.mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupConfirmacionCausasSociedades.texto");
					strMensajeLargo += " " + this.mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupConfirmacionCausas.texto");
					
					// Mensaje genérico de confirmación de alta/modificación/baja
					if(!(Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
							new Object[]{this.mensajes.obtenerMensajePorCodigo("036.pantalla.causas.titulo"),
							strMensajeLargo, this.panelPrincipal})) {
						// Cancelling returns false straight away, leaving the declaration as
						// already copied from the form but not stored.
						return false;
					} else {
						grabar = true;
					}
				} else {
					// Mensaje genérico de confirmación de alta/modificación/baja
					if ((Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
							new Object[]{this.mensajes.obtenerMensajePorCodigo("036.pantalla.causas.titulo"),
							this.mensajes.obtenerMensajePorCodigo("036.pantalla.causas.PopupConfirmacionCausas.texto"), this.panelPrincipal})) {

						// Only an accepted confirmation sets grabar; otherwise the else branch
						// below returns false.
						grabar = true;
					}
				}
				
				// Si aceptó en el mensaje anterior, realizamos la grabación en bbdd
				if (grabar) {
					
					// Si el documento es de solicitud de NIF se pone valor 'N' a los campos granEmp, admPub y sujPas
					if (ValidacionesDeclarante.isSolicitudNif(this.cabeceraDeclaracion.getNifDeclarante())) {
						// Here the NIF-request test reads the header's NIF, while
						// inicializarPantalla reads the declarant's NIF.
						this.declaracion.setGranEmp("N");
						this.declaracion.setAdmPub("N");
						this.declaracion.setSujPas("N");
					} 

					// Grabación en bbdd del participante y cabecera
					NegocioFactory.getDeclaracionNegocio().grabarDeclaracion(this.declaracion.getDeclarante(), this.cabeceraDeclaracion);
					// The header id is read only after grabarDeclaracion returns, and the
					// declaration is then stored under that id.
					declaracion.setId(cabeceraDeclaracion.getId());

					// Si obtenemos provincia de domicilio fiscal del declarante
					if (declaracion.getDeclarante().getDirecciones() != null && declaracion.getDeclarante().getDirecciones().size() != 0) {

						// Recuperamos y establecemos el código de provincia
						for (int i=0; i < declaracion.getDeclarante().getDirecciones().size(); i++) {
							// The first fiscal address wins. With no addresses, or none marked
							// fiscal, provDeclarante keeps its previous value.
							if (declaracion.getDeclarante().getDirecciones().get(i).isDomicilioFiscal()) {
								declaracion.setProvDeclarante(declaracion.getDeclarante().getDirecciones().get(i).getCodProv());
								break;
							}
						}
					}
					
					// Grabamos la declaracion
					this.declaracionModeloNegocio.modificar(this, this.declaracion, declaracion.getId());
				} else {
					return false;
				}

			} catch (PersistenceException e) {
				// Only PersistenceException is caught. It is logged and false is returned, and
				// soloLectura stays false, so the screen remains editable.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}

			// Si se ha podido grabar , se pasa la pantalla a solo lectura
			soloLectura = true;
			// After a successful save, gestionarEvento ignores all events, although the controls
			// themselves are not disabled here.
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Gettter del objeto cabecera declaracion
	 * @return cabeceraDeclaracion  Cabecera declaracion
	 */
	public CabeceraDeclaracion getCabeceraDeclaracion(){
		// Returns the header passed in at construction or by setParametros.
		return cabeceraDeclaracion;
	}
	
	/**
	 * Gettter del objeto declaracion
	 * @return declaracion  Declaracion
	 */
	public DeclaracionModelo getDeclaracion(){
		// Returns the current instance, which gestionarEvento and grabar replace with the result
		// of volcarFormulario.
		return declaracion;
	}
	
	/**
	 * Getter del Paquete de Origen
	 * @return El paquete de origen
	 */
	public String getPaqueteOrigen() {		
		return this.paqueteOrigen;
	}
	
	/**
	 * Getter de la pantalla está en modo solo lectura
	 * @return si no hay que permitir modificar ningún dato
	 */
	public boolean isSoloLectura() {		
		// Becomes true after a successful grabar, as well as when the screen was opened read-only.
		return this.soloLectura;
	}
}
