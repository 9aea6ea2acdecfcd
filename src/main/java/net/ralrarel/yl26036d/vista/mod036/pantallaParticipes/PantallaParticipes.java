/*
 * Builds and runs a form for editing one participant of a declaration: it loads the FXML, fills
 * combos and fields from the declaration and participant, and wires listeners that keep dependent
 * fields consistent. The caller first supplies data through a constructor or setParametros, then
 * calls cargarPanelPrincipal, which sets panelPrincipal, controlador and mensajes, then
 * inicializarPantalla. On save, grabar copies the form into the participant, validates it through
 * the declaration business layer and persists it only when error handling lets it proceed. The
 * checkbox listeners and the initialisation steps share flagDescartarListeners, which stops value
 * changes made by the code from being handled again as user events.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaParticipes;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class PantallaParticipes extends Pantalla{

	private AnchorPane panelPrincipal;
	private String paqueteOrigen;
	private CabeceraDeclaracion cabeceraDeclaracion;
	private DeclaracionModelo declaracion;

	private MensajesResourceBundle mensajes;
	private PantallaParticipesControlador controlador;


	//Provincias
	private ComboBoxBila comboProvincias;
	private ObservableList<ComboClave> opcionesComboProvincias;
	//Municipios
	private ComboBoxBila comboMunicipios;
	private ObservableList<ComboClave> opcionesComboMunicipios;
	//Paises
	private ComboBoxBila comboPaises;
	private ObservableList<ComboClave> opcionesComboPaises;

	private TextFieldBila textoPais;

	private TextFieldBila textoProvincia;

	private TextFieldBila textoMunicipio;


	/**
	 * Only the value "ALTA", in any case, leaves the NIF field editable; any other value,
	 * including the default empty string, disables it.
	 */
	private String modo="";
	/**
	 * Participants already present, used to reject a typed NIF that repeats one of them; when
	 * null, no duplicate check is made.
	 */
	private List<ItemTablaParticipes> listaParticipes;
	private IDeclaracionModeloNegocio declaracionModeloNegocio;
	private IGestorPantallasNegocio gestorPantallasNegocio;

	/**
	 * Component map returned by the screen manager; cargarPanel and volcarFormulario both need it,
	 * so inicializarComponentesPantalla must run before saving.
	 */
	private Map<String, HashMap<String, String>> hComponentes;
	private Participe participe;

	/**
	 * While true, gestionarEvento ignores checkbox changes, so values set by code inside the
	 * handler do not trigger it again.
	 */
	private boolean flagDescartarListeners;


	public PantallaParticipes() {
		inicializarInterfaces();
	}

	public PantallaParticipes(CabeceraDeclaracion cabeceraDeclaracion,DeclaracionModelo declaracion) {
		this();
		this.cabeceraDeclaracion=cabeceraDeclaracion;
		this.declaracion=declaracion;
		inicializarInterfaces();
	}

	/**
	 * Unlike the two-argument constructor, this one leaves the business interfaces to the call
	 * made by this().
	 */
	public PantallaParticipes(CabeceraDeclaracion cabeceraDeclaracion,DeclaracionModelo declaracion,Participe participe,String modo,List<ItemTablaParticipes> listaParticipes) {
		this();
		this.cabeceraDeclaracion=cabeceraDeclaracion;
		this.declaracion=declaracion;
		this.participe=participe;
		this.modo=modo;
		this.listaParticipes=listaParticipes;
	}

	@Override
	public void cargarPanelPrincipal() {
		try{
			// The FXML labels use the application locale, while mensajes below uses the
			// declaration's own language.
			final FXMLLoader fxmlLoader = JavaFXUtils.dameFXMLoader(getClass ().getResource("PantallaParticipes.fxml"), ResourceBundle.getBundle("net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale()));
			panelPrincipal=(AnchorPane) fxmlLoader.load();
			// The controller must be taken before anadirListenerNIF, which reads the NIF field
			// through it.
			controlador=(PantallaParticipesControlador)fxmlLoader.getController();
			mensajes=new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages",declaracion.getIdioma());
			anadirListenerComboProvincia();
			anadirListenerNIF();

		}catch(IOException e){
			// On a load failure the error is only logged, and panelPrincipal and controlador are
			// left unset.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	private void anadirHandlers(){
		// Scans the controller's public methods and picks the getters for the EJER_EFECT and
		// OBLIGADO_PF Si/No controls, so both checkboxes of each control send their changes to
		// gestionarEvento.
		Stream.of(controlador.getClass().getMethods()).forEach((final Method metodo) -> {
			try
			{

				if (metodo.getName().startsWith("getCheckEJER_EFECT")|| metodo.getName().startsWith("getCheckOBLIGADO_PF")){	
					// The matched getters take no arguments; their result is cast to ChecksControl
					// to reach the two inner checkboxes.
					final ChecksControl checkBoxSiNo=(ChecksControl) metodo.invoke(controlador);
					final CheckBox checkSi=checkBoxSiNo.getChecksControlSi();
					checkSi.selectedProperty().addListener((final ObservableValue<? extends Boolean> observable, final Boolean oldValue,
							final Boolean newValue) -> {
								gestionarEvento(checkSi);
							});
					final CheckBox checkNo=checkBoxSiNo.getChecksControlNo();
					checkNo.selectedProperty().addListener((final ObservableValue<? extends Boolean> observable, final Boolean oldValue,
							final Boolean newValue) -> {
								gestionarEvento(checkNo);
							});	


				}

			}
			catch (IllegalAccessException | IllegalArgumentException
					| InvocationTargetException | SecurityException e)
			{
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		});
	}

	private void gestionarEvento(Node componente){

		// Re-entrant calls are dropped: the changes made below fire the same listeners, and those
		// calls return at once because the flag is already set.
		if (!flagDescartarListeners){
			flagDescartarListeners = true;
			// Only EJER_EFECT changes are acted on; OBLIGADO_PF events pass through this guard
			// with no effect.
			if (componente==controlador.getCheckEJER_EFECT().getChecksControlSi()|| componente==controlador.getCheckEJER_EFECT().getChecksControlNo()){

				// Example: when EJER_EFECT reads "N", OBLIGADO_PF is forced to "N" and locked, and
				// the attribution field is emptied and locked. When it reads "S", attribution is
				// unlocked and takes the participation text, and OBLIGADO_PF is unlocked unless a
				// province other than 48 is selected. Any other value changes nothing.
				if ("N".equalsIgnoreCase(controlador.getCheckEJER_EFECT().getValue())){
					controlador.getCheckOBLIGADO_PF().setSelectedCheck("N");
					controlador.getCheckOBLIGADO_PF().setDisable(true);
					controlador.getTextoAtribucion().setText("");
					controlador.getTextoAtribucion().setDisable(true);
				}
				else
					if ("S".equalsIgnoreCase(controlador.getCheckEJER_EFECT().getValue())){
						controlador.getTextoAtribucion().setDisable(false);
						controlador.getTextoAtribucion().setText(controlador.getTextoParticipacion().getText());
						if (controlador.getComboProvincias().getSelectionModel().getSelectedItem()==null
								|| Integer.valueOf(((ComboClaveInt)controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo())==48){
							controlador.getCheckOBLIGADO_PF().setDisable(false);
						}

					}


			}
			// Reset here so later user clicks are handled again.
			flagDescartarListeners= false;
		}	
	}


	@Override
	public Pane inicializarPantalla() {
		try{
			
			// Combo options are loaded before the screen manager fills the panel from the
			// declaration objects.
			cargarCombosPantalla();
			inicializarComponentesPantalla();
			// Leaves the flag false when done, which also clears the true value set by
			// setParametros, so user changes are handled from here on.
			flagDescartarListeners = true;
			anadirHandlers();
			flagDescartarListeners = false;
			
			controlador.getTextoPeriodo().setText(MetodosComunes.obtenerDescripcionPeriodo(cabeceraDeclaracion.getIdPeriodo(), declaracion.getIdioma()));
			if (!"ALTA".equalsIgnoreCase(modo)){
				controlador.getTextoNif().setDisable(true);
			}else{
				controlador.getTextoNif().setDisable(false);
			}
			// With one activity it is used as is. With several, the first one marked principal
			// whose ejercicio equals the declaration's is shown, and if none matches the activity
			// fields stay as the panel loaded them. Language "EU" selects the E denomination; any
			// other selects the C one.
			if(declaracion.getDeclarante().getActividades()!=null && declaracion.getDeclarante().getActividades().size()!=0){
				if (declaracion.getDeclarante().getActividades().size()!=1){
					for (int i=0;i<declaracion.getDeclarante().getActividades().size();i++){
						if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal() && (declaracion.getDeclarante().getActividades().get(i).getEjercicio()==declaracion.getEjercicio())){
							controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(i).getEpigrafe());
							if (declaracion.getIdioma().equalsIgnoreCase("EU")){
								controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionE());
							}else{
								controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(i).getDenominacionC());
							}
							break;
						}
					}
				}else{
					controlador.getTextoCodActividad().setText(declaracion.getDeclarante().getActividades().get(0).getEpigrafe());
					if (declaracion.getIdioma().equalsIgnoreCase("EU")){
						controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionE());
					}else{
						controlador.getTextoActividad().setText(declaracion.getDeclarante().getActividades().get(0).getDenominacionC());
					}
				}

			}
			// Sets the attribution field's first state from the loaded EJER_EFECT value, but,
			// unlike gestionarEvento, leaves OBLIGADO_PF and the attribution text unchanged when
			// it reads "S".
			if (("N".equalsIgnoreCase(controlador.getCheckEJER_EFECT().getValue()))){
				controlador.getTextoAtribucion().setText("");
				controlador.getTextoAtribucion().setDisable(true);
			}
			else
				if ( "S".equalsIgnoreCase(controlador.getCheckEJER_EFECT().getValue())){
					controlador.getTextoAtribucion().setDisable(false);
				}
			return panelPrincipal;
		}catch(SecurityException e){
			// On this exception the error is shown and stored, and null is returned in place of
			// the panel.
			MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
		}
		return null;
	}

	@Override
	public void setParametros(Object... parametros) {

		// Parameters are positional: header, declaration, participant, mode, participant list. Any
		// slot not passed keeps its earlier value.
		if (parametros.length>0){
			cabeceraDeclaracion=CabeceraDeclaracion.class.cast(parametros[0]);

		}
		if (parametros.length>1){
			declaracion=DeclaracionModelo.class.cast(parametros[1]);

		}
		if (parametros.length>2){
			participe=Participe.class.cast(parametros[2]);

		}
		if (parametros.length>3){
			modo=String.class.cast(parametros[3]);
		}
		if (parametros.length>4){
			// The unchecked cast accepts any List; elements are treated as ItemTablaParticipes
			// only when the NIF listener reads them.
			listaParticipes=(List) parametros[4];
		}

		// Listeners stay muted from here until inicializarPantalla resets the flag.
		flagDescartarListeners = true;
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
		setTitulo(mensajes.obtenerMensajePorCodigo("036.pantalla.participe.titulo"));
		GestorEventoBarraTitulo gestorBotonera=new GestorEventoBarraTitulo();
		gestorBotonera.configurarBotonera(new EventoBarraTitulo(new Object(),true,false,false));

	}


	@SuppressWarnings("unchecked")

	private void inicializarInterfaces() {
		gestorPantallasNegocio=NegocioFactoryLI.getGestorPantallasNegocio();
		declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
	}

	private void inicializarComponentesPantalla() {
		// "PANTALLAPARTICIPES" is the same screen key that grabarDeclaracion passes to error
		// handling.
		hComponentes= gestorPantallasNegocio.inicializarPantalla(this, panelPrincipal, "PANTALLAPARTICIPES",ConstantesModelo.BD_MODELO_YL036D,new String[]{ConstantesLib.BD_PLATAFORMA});
		cargarPanel();
	}

	private void cargarPanel(){
		// The keys name the objects that the screen manager binds the components to; the
		// participant may be null here if none was supplied.
		final Map<String,Object> objetosDeclaracion = new HashMap<>();
		objetosDeclaracion.put("CabeceraDeclaracion",cabeceraDeclaracion);
		objetosDeclaracion.put("Declarante",declaracion.getDeclarante());
		objetosDeclaracion.put("DeclaracionModelo",declaracion);
		objetosDeclaracion.put("Participe", participe);
		// The casts hold for objetosDeclaracion, built as a HashMap just above; hComponentes must
		// also be a HashMap at run time.
		gestorPantallasNegocio.cargarPantalla(panelPrincipal, (HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>)hComponentes);
	}


	public boolean grabar(){
		ListaErrores.vaciarLista();

		if (grabarDeclaracion()){
			return true;
		}
		return false;
	}

	public boolean grabarDeclaracion(){
		// The form values are copied into the participant, and the returned object replaces the
		// field, so later steps use that result.
		participe= Participe.class.cast(declaracionModeloNegocio.volcarFormulario(this,panelPrincipal,hComponentes,participe));
		final long id=declaracion.getId();
		participe.setIdDeclaracion(id);
		// When the calculation throws PersistenceException the error is logged and false is
		// returned, so nothing is saved.
		int irpfObligPagoFrac=0;
		try
		{
			irpfObligPagoFrac=declaracionModeloNegocio.calcularObligPagoFrac(this.declaracion, ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, this.cabeceraDeclaracion.getIdEjercicio());
		}
		catch (final PersistenceException e)
		{			
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			return false;
		}
		participe.setContadorObligadoPF(irpfObligPagoFrac);
		final List<ValidationError> aErrores = declaracionModeloNegocio.validarPantalla(this,participe,declaracion,mensajes,true);
		// Persists only when error handling returns true, which depends on the errors found and
		// the user's answer to the errors-and-warnings dialog mode passed here.
		if (declaracionModeloNegocio.gestionErrores(panelPrincipal,(ArrayList<ValidationError>)aErrores,ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR,"PANTALLAPARTICIPES",mensajes,true)){
			try
			{
				declaracionModeloNegocio.grabar(this,participe,participe.getIdDeclaracion());
				return true;
			}
			catch (final PersistenceException e)
			{
				// A persistence failure is logged and reported as false, so the caller keeps the
				// form open.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
				return false;
			}
		}
		return false;
	}

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public String getPaqueteOrigen() {
		return paqueteOrigen;
	}

	public void setPaqueteOrigen(final String paqueteOrigen) {
		this.paqueteOrigen = paqueteOrigen;
	}

	/**
	 * Only countries and provinces are filled here; municipalities depend on the chosen province
	 * and are loaded by cargarComboMunicipios.
	 */
	public void cargarCombosPantalla() {

		comboProvincias= controlador.getComboProvincias();
		comboMunicipios= controlador.getComboMunicipios();
		comboPaises= controlador.getComboPais();

		comboPaises = MetodosComunes.cargarComboPaises(comboPaises, opcionesComboPaises,true);
		comboProvincias=MetodosComunes.cargarComboProvincias(comboProvincias, opcionesComboProvincias,true);

	}

	/**
	 * When a province is chosen, the municipality combo is unlocked. OBLIGADO_PF stays editable
	 * only when the province code is 48 and EJER_EFECT is not "N"; otherwise it is forced to "N"
	 * and locked. The municipalities for that province are then reloaded.
	 */
	private void anadirListenerComboProvincia(){

		controlador.getComboProvincias().valueProperty().addListener(new ChangeListener<ComboClave>()
		{
			@Override
			public void changed(final ObservableValue<? extends ComboClave> observable,
					final ComboClave oldValue, final ComboClave newValue)
			{		
				if (controlador.getComboProvincias().getSelectionModel().getSelectedItem()!=null){

					if (controlador.getComboMunicipios().isDisable()){
						controlador.getComboMunicipios().setDisable(false);
					}

					if (Integer.valueOf(((ComboClaveInt)controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo())==48 
							&& !"N".equalsIgnoreCase(controlador.getCheckEJER_EFECT().getValue())){
						controlador.getCheckOBLIGADO_PF().setDisable(false);
					}else{
						controlador.getCheckOBLIGADO_PF().setSelectedCheck("N");
						controlador.getCheckOBLIGADO_PF().setDisable(true);

					}
					cargarComboMunicipios();
				}

			} 
		});
	}

	/**
	 * When the NIF field loses focus, the text is compared case-insensitively with each listed
	 * participant's NIF. On the first match the field is cleared, a warning popup is shown and
	 * focus returns to the field; without a list nothing is checked.
	 */
	private void anadirListenerNIF(){
		controlador.getTextoNif().focusedProperty().addListener(new ChangeListener<Boolean>()
		{
			@Override 
			public void changed(final ObservableValue<? extends Boolean> observable, final Boolean oldPropertyValue, final Boolean newPropertyValue)
			{
				//Si newPropertyValue=false,perdida de foco
				if (!(newPropertyValue) && (listaParticipes!=null)){
					for (int i=0;i<listaParticipes.size();i++){

						if (listaParticipes.get(i).getNif().equalsIgnoreCase(controlador.getTextoNif().getText())){
							controlador.getTextoNif().setText("");
							CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", new Object[] {"",mensajes.obtenerMensajePorCodigo("036.pantalla.listaParticipes.mensaje.C11"),panelPrincipal});
							MetodosComunes.ponerFocoPantalla(controlador.getTextoNif());
							break;
						}
					}

				}
			}
		});
	}

	/**
	 * Queries municipalities with the single condition CODIGO_PROVINCIA equal to the selected
	 * province code, so a province must already be selected.
	 */
	private void cargarComboMunicipios(){

		final ArrayList<CondicionesConsultas> aCondiciones=new ArrayList<>();
		final ArrayList<Integer> aValores = new ArrayList<> ();
		aValores.add(Integer.valueOf(((ComboClaveInt)controlador.getComboProvincias().getSelectionModel().getSelectedItem()).getCodigo()));
		aCondiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA",aValores,"IGUAL",""));

		ComboBoxBila comboMunicipios= controlador.getComboMunicipios();
		comboMunicipios= MetodosComunes.cargarComboMunicipios(comboMunicipios, opcionesComboMunicipios,aCondiciones, false);
		// Selecting the first entry and then clearing the selection leaves the reloaded combo with
		// no municipality chosen.
		comboMunicipios.getSelectionModel().select(0);
		comboMunicipios.getSelectionModel().clearSelection();

	}

}
