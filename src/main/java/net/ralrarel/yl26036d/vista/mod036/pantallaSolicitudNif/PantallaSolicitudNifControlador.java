/*
 * Controls the NIF request form. JavaFX injects the form controls into the fields, and the button
 * handlers delegate to the screen object that is fetched from CargaInicial when the controller is
 * built. On Aceptar the screen saves the request through grabar. Only when that returns true does
 * the handler copy the saved solicitudNIF into a new CabeceraDeclaracion and a DeclaracionModelo,
 * whose Declarante carries one phone, one fiscal address, one email, one main activity and an
 * optional representative. In ALTA mode the pair always goes to the model-choice screen; in
 * MODIFICACION mode a lookup by request id chooses between the summary screen and the model-choice
 * screen. Cancelar and Aceptar both empty the shared ListaErrores before switching screens, and
 * the getters hand the injected controls to callers.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif;

import java.util.ArrayList;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.Email;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;
import net.ralrarel.bila.n4li.entidades.Representante;
import net.ralrarel.bila.n4li.entidades.Telefono;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.radioButtonBila.RadioButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textImporte.TextImporte;
import net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.ICabeceraDeclaracionesNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/**
 * Controlador para la pantalla de solicitud de NIF del modelo 036
 */
public class PantallaSolicitudNifControlador {


  /**
   * These controls are injected by FXMLLoader, matching each fx:id to the field name. They are
   * null until loading completes, so no constructor or field initializer in this class can use
   * them.
   */
  @FXML
  private RadioButtonBila radioCooperativa;

  @FXML
  private DatePickerBila fechaAcuerdo;

  @FXML
  private TextFieldBila textoOtrosDatos;

  @FXML
  private RadioButtonBila radioComunidadPropietarios;

  @FXML
  private ComboBoxBila comboProvincias;

  @FXML
  private TextFieldBila textoDominio;

  @FXML
  private RadioButtonBila radioUTE;

  @FXML
  private RadioButtonBila radioComunidadBienes;

  @FXML
  private RadioButtonBila radioAsociacion;

  @FXML
  private TextFieldBila textoEmail;

  @FXML
  private TextImporte textoCapitalSocial;

  @FXML
  private RadioButtonBila radioOtrosTipos;

  @FXML
  private ComboBoxBila comboSiglasVia;

  @FXML
  private RadioButtonBila radioSociedadCivil;

  @FXML
  private TextFieldBila textoNumero;

  @FXML
  private RadioButtonBila radioOrganismoAutonomo;

  @FXML
  private DatePickerBila fechaConstitucion;

  @FXML
  private ButtonBila botonRepresentante;

  @FXML
  private TextNumerico textoCodigoPostal;

  @FXML
  private TextFieldBila textoNombreComercial;

  @FXML
  private TextFieldBila textoMano;

  @FXML
  private ButtonBila botonCancelar;

  @FXML
  private RadioButtonBila radioEntidadReligiosa;

  @FXML
  private ComboBoxBila comboMunicipios;

  @FXML
  private TextFieldBila textoLetra;

  @FXML
  private ChecksControl checkResidente;

  @FXML
  private TextNumerico textoTelefono;

  @FXML
  private RadioButtonBila radioFundacion;

  @FXML
  private RadioButtonBila radioSociedadLimitada;

  @FXML
  private TextFieldBila textoPiso;

  @FXML
  private RadioButtonBila radioEntidadNoResidente;

  @FXML
  private ButtonBila botonOtrosDatos;

  @FXML
  private RadioButtonBila radioSociedadAnonima;

  @FXML
  private RadioButtonBila radioEstablecimientoNoResidente;

  @FXML
  private TextFieldBila textoVia;

  @FXML
  private TextFieldBila textoRepresentanteLegal;

  @FXML
  private TextFieldBila textoNombre;

  @FXML
  private ButtonBila botonAceptar;

  @FXML
  private RadioButtonBila radioPartidoPolitico;
  
  @FXML
  private ButtonBila botonEpigrafes;

  @FXML
  private TextFieldBila textoEpigrafe;
  
  @FXML
  private TextFieldBila textoDescripcion;

  // Pantalla actual
  private PantallaSolicitudNif pantalla = (PantallaSolicitudNif) CargaInicial.getPantallaActualMostrada();


  /**
   * Delegates to the screen object captured at construction; the controller keeps no
   * representative state of its own.
   */
  @FXML
  void handleBotonRepresentante(ActionEvent event) {
    // pantalla was read from CargaInicial.getPantallaActualMostrada() when this controller was
    // created and cast to PantallaSolicitudNif. The controller must therefore be built while that
    // screen is the current one, or the cast throws ClassCastException before any handler can run.
    this.pantalla.representanteLegal();
  }

  @FXML
  void handleBotonOtrosDatos(ActionEvent event) {
  }
  
  /**
   * Graba la solicitud de NIF y, si se graba correctamente, construye la cabecera y la declaracion a partir de sus datos
   * y muestra la pantalla correspondiente segun el modo (alta o modificacion)
   * @param event
   */
  @FXML
  void handleBotonAceptar(ActionEvent event) {

	// Clearing first means errors from an earlier attempt cannot remain when grabar reports new
	// ones. If the mode is neither ALTA nor MODIFICACION, or is null (the literal-first
	// equalsIgnoreCase then returns false), this clearing is the only effect of the button.
	ListaErrores.vaciarLista();
    
    // The mode comparison ignores case, so "alta" and "Alta" also take this branch. The handler
    // never reads the injected controls directly; every value below comes from
    // pantalla.solicitudNIF.
    if ("ALTA".equalsIgnoreCase( this.pantalla.getModo() ))  {
    	// Nothing is built or shown unless grabar returns true. On false the form stays up, with
    	// whatever grabar put into ListaErrores.
    	if (this.pantalla.grabar()) {
    		// Empties the list again after a successful save, so entries added by grabar are not
    		// carried to the next screen; the MODIFICACION branch does not repeat this step.
    		ListaErrores.vaciarLista();
			// The header id reuses the request id, and every child record built below (phone,
			// fiscal address, email, representative) gets that same id, so all of them point at
			// one request.
			CabeceraDeclaracion cabecera = new CabeceraDeclaracion();

			// Situamos la configuración predefinida
			cabecera.setId( this.pantalla.solicitudNIF.getIdSolicitud() );
			// The ejercicio comes from the request; the same value is later copied onto the main
			// activity.
			cabecera.setIdEjercicio( this.pantalla.solicitudNIF.getEjercicio() );
			// Model, period, package and family are fixed literals written identically in both
			// branches, so changing one means changing it in both places.
			cabecera.setIdModelo("036");
			cabecera.setIdPeriodo("00");
			cabecera.setNifDeclarante( pantalla.solicitudNIF.getNifSolicitud() );
			cabecera.setNombreDeclarante( pantalla.solicitudNIF.getNombreRazonSocial() );
			cabecera.setPaquete("YL26036D");
			cabecera.setFamilia("036/037");
			cabecera.setFechaFinPeriodo("");
			cabecera.setFechaInicioPeriodo("");
			cabecera.setFormaPago("");
			// Complementaria and Sustitutiva are both "N" for every header built by this handler.
			cabecera.setComplementaria("N");
			cabecera.setSustitutiva("N");
			// The remaining text fields are set explicitly to "", so none of them is left null on
			// the new header.
			cabecera.setApellido1Declarante("");
			cabecera.setApellido2Declarante("");
			cabecera.setCategoria("");
			cabecera.setDescripcion("");
			cabecera.setFecha("");
			cabecera.setHora("");
			cabecera.setMarcaErronea("");
			cabecera.setMarcaImportada("");
			cabecera.setPeriodo("");
			cabecera.setTipoPresentacion("");
			cabecera.setTipoResultado("");
			
			// Establecemos el tipo de declaración
			ArrayList<?> aLista = ListasCombos.getListaTiposDeclaracion();
			// Walks the combo list for the entry whose code equals
			// ConstantesLib.TIPO_DECLARACION_NORMAL and stops at the first match. If nothing
			// matches, tipoDeclaracion and idTipoDeclaracion stay unset. Every element is cast to
			// ComboClaveInt, so any other type in the list throws ClassCastException.
			for ( Object tipoDeclaracion : aLista ) {
				// Locale.getLanguage returns a lowercase code, which is why the test ignores case:
				// "es" selects getDescripcionC, and any other language selects getDescripcionE.
				if ( "ES".equalsIgnoreCase( LocaleAplicacion.getLocale().getLanguage() ) ) {
					if ( ((ComboClaveInt) tipoDeclaracion).getCodigo() == ConstantesLib.TIPO_DECLARACION_NORMAL ) {
						cabecera.setTipoDeclaracion( ((ComboClaveInt) tipoDeclaracion).getDescripcionC() );
						cabecera.setIdTipoDeclaracion( ConstantesLib.TIPO_DECLARACION_NORMAL );
						break;
					}
				} else {
					// Same code test as the ES branch; only the description getter differs.
					if ( ((ComboClaveInt) tipoDeclaracion).getCodigo() == ConstantesLib.TIPO_DECLARACION_NORMAL ) {
						cabecera.setTipoDeclaracion( ((ComboClaveInt) tipoDeclaracion).getDescripcionE() );
						cabecera.setIdTipoDeclaracion( ConstantesLib.TIPO_DECLARACION_NORMAL );
						break;
					}
				}
			}
			
			// The declarante's NIF is taken from the header rather than straight from the request.
			// The header got it from the request one step earlier, so the two always agree.
			Declarante declarante = new Declarante();
			declarante.setNif( cabecera.getNifDeclarante() );
			declarante.setNombre( pantalla.solicitudNIF.getNombreRazonSocial() );
			// Nombre and nombreCompleto both receive the name or company name, and the surnames
			// are blank, since only one name field is copied.
			declarante.setNombreCompleto( pantalla.solicitudNIF.getNombreRazonSocial() );
			declarante.setApellido1("");
			declarante.setApellido2("");
			
			// Seteamos el telefono
			ObservableList<Telefono> listaTelefonos = FXCollections.observableArrayList();
			// Exactly one phone, marked as default. It is wrapped in a fresh ObservableList that
			// replaces whatever telephone list the new Declarante had.
			Telefono telefono = new Telefono();
			telefono.setId( pantalla.solicitudNIF.getIdSolicitud() );
			telefono.setMarcaDefecto(true);
			telefono.setTextoTelefono( pantalla.solicitudNIF.getTelefono() );
			listaTelefonos.add(telefono);
			declarante.setTelefonos(listaTelefonos);
			
			// Declaramos las direcciones
			ObservableList<Direccion> listaDirecciones = FXCollections.observableArrayList();
			// A single address flagged as domicilioFiscal, copied field by field from the request.
			// No escalera is copied here, unlike for the representative below.
			Direccion direccionFiscal = new Direccion();
			direccionFiscal.setId( pantalla.solicitudNIF.getIdSolicitud() );
			direccionFiscal.setSiglasVia( pantalla.solicitudNIF.getSiglasVia() );
			direccionFiscal.setVia( pantalla.solicitudNIF.getVia() );
			direccionFiscal.setNumero( pantalla.solicitudNIF.getNumero() );
			direccionFiscal.setLetra( pantalla.solicitudNIF.getLetra() );
			direccionFiscal.setMano( pantalla.solicitudNIF.getMano() );
			direccionFiscal.setPiso( pantalla.solicitudNIF.getPiso() );
			direccionFiscal.setCodProv( pantalla.solicitudNIF.getCodProv() );
			direccionFiscal.setCodMuni( pantalla.solicitudNIF.getCodMuni() );
			direccionFiscal.setCodPostal( pantalla.solicitudNIF.getCodPostal() );
			direccionFiscal.setDomicilioFiscal(true);
			listaDirecciones.add(direccionFiscal);	
			declarante.setDirecciones(listaDirecciones);
			
			// Declaramos el email
			ObservableList<Email> listaEmails = FXCollections.observableArrayList();
			// One email marked as default, carrying the same id as the header.
			Email email = new Email();			
			email.setId( pantalla.solicitudNIF.getIdSolicitud() );
			email.setMarcaDefecto(true);
			email.setTextoEmail( pantalla.solicitudNIF.getEmail() );
			listaEmails.add(email);	
			declarante.setEmails(listaEmails);
			
			// Declaramos la actividad principal
			ObservableList<Actividad> listaActividades = FXCollections.observableArrayList();
			// The main activity takes the request's epigrafe and ejercicio. It is the only entry
			// in the activity list and, unlike the other child records, receives no id.
			Actividad actividad = new Actividad();	
			actividad.setActividadPrincipal(true);
			actividad.setEpigrafe( pantalla.solicitudNIF.getEpigrafe() );
			actividad.setEjercicio( pantalla.solicitudNIF.getEjercicio() );			
			listaActividades.add(actividad);	
			declarante.setActividades(listaActividades);
			
			// Declaramos el representante
			ObservableList<Representante> listaRepresentante = FXCollections.observableArrayList();
			// The Representante object is created even when the request has none, but it is filled
			// and attached only inside the null check. Without a representative, the declarante's
			// representantes list is never set here. getRepresentante() is called again for every
			// field, so it must keep returning the same object throughout this block.
			Representante representante = new Representante();
			if ( pantalla.solicitudNIF.getRepresentante() != null ) {
				representante.setMarcaDefecto(true);
				representante.setNif( pantalla.solicitudNIF.getRepresentante().getNif() );
				representante.setNombre( pantalla.solicitudNIF.getRepresentante().getNombre() );
				// nombreCompleto repeats nombre, and the surnames are blank, as for the
				// declarante.
				representante.setNombreCompleto( pantalla.solicitudNIF.getRepresentante().getNombre() );
				representante.setApellido1("");
				representante.setApellido2("");
				representante.setCargo( pantalla.solicitudNIF.getRepresentante().getCargo() );
				// The id comes from the request, not from the source representative.
				representante.setId( pantalla.solicitudNIF.getIdSolicitud() );
				representante.setSiglas( pantalla.solicitudNIF.getRepresentante().getSiglas() );
				representante.setVia( pantalla.solicitudNIF.getRepresentante().getVia() );
				representante.setNumero( pantalla.solicitudNIF.getRepresentante().getNumero() );
				representante.setLetra( pantalla.solicitudNIF.getRepresentante().getLetra() );
				representante.setEscalera( pantalla.solicitudNIF.getRepresentante().getEscalera() );
				representante.setPiso( pantalla.solicitudNIF.getRepresentante().getPiso() );
				representante.setMano( pantalla.solicitudNIF.getRepresentante().getMano() );
				representante.setCodigoProvincia( pantalla.solicitudNIF.getRepresentante().getCodigoProvincia() );
				representante.setCodigoMunicipio( pantalla.solicitudNIF.getRepresentante().getCodigoMunicipio() );
				representante.setCodigoPostal( pantalla.solicitudNIF.getRepresentante().getCodigoPostal() );
				representante.setCodNacionalidad( pantalla.solicitudNIF.getRepresentante().getCodNacionalidad() );
				listaRepresentante.add(representante);
				declarante.setRepresentantes(listaRepresentante);
			}
			
			// The constructor receives declarante and cabecera, and setDeclarante then passes the
			// same declarante again. getDeclarante below is therefore used to attach the
			// 036-specific data to that same object.
			DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);
			// Stores the raw language code in force at the moment Aceptar is pressed.
			declaracion.setIdioma( LocaleAplicacion.getLocale().getLanguage() );
			declaracion.setDeclarante(declarante);
			
			// Datos especificos
			DatosEspecificosDeclaracion036 datosEspecificosDeclaracion036 = new DatosEspecificosDeclaracion036();
			datosEspecificosDeclaracion036.setNifDeclarante( cabecera.getNifDeclarante() );
			// The check value maps to two mirrored booleans. "S" or "s" gives residenteSi true and
			// residenteNo false; any other value, including null, gives the reverse. Exactly one
			// of the two is always true.
			if ( "S".equalsIgnoreCase( pantalla.solicitudNIF.getCheckResidente() ) ){
				datosEspecificosDeclaracion036.setResidenteSi(true);
				datosEspecificosDeclaracion036.setResidenteNo(false);
			} else {
				datosEspecificosDeclaracion036.setResidenteSi(false);
				datosEspecificosDeclaracion036.setResidenteNo(true);
			}
			// Dominio and nombreComercial are copied as they are, with no check.
			datosEspecificosDeclaracion036.setDominio( pantalla.solicitudNIF.getDominio() );
			datosEspecificosDeclaracion036.setNombreComercial( pantalla.solicitudNIF.getNombreComercial() );
			declaracion.getDeclarante().setDatosEspecificosDeclaracion036(datosEspecificosDeclaracion036);
            
        	// Comprobamos si hay fecha de constitución
			if ( !MetodosComunes.esVacio( pantalla.solicitudNIF.getFechaConstitucion() ) ) {
				// fechaConstitucion is copied only when MetodosComunes.esVacio says it is not
				// empty; otherwise the declaracion keeps whatever value construction gave it.
				declaracion.setFechaConstitucion( pantalla.solicitudNIF.getFechaConstitucion() );
			}
			
			// Links the declaracion back to its request and records the NIF type and subtype.
			declaracion.setIdSolicitudNIF( pantalla.solicitudNIF.getIdSolicitud() );
			declaracion.setTipoNIF( pantalla.solicitudNIF.getNifTipo() );
			declaracion.setSubTipoNIF( pantalla.solicitudNIF.getNifSubTipo() );
			
            // Mostramos la pantalla de escoger modelo
            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo.PantallaEscogerModelo", new Object[]{ cabecera, declaracion });    		
    	}
    } else if ( "MODIFICACION".equalsIgnoreCase( this.pantalla.getModo() ) ) {
		// Same save gate and the same construction as ALTA. The differences are that ListaErrores
		// is not emptied after grabar, and that the target screen is chosen by looking up the
		// saved request.
		if (this.pantalla.grabar()) {
    		
			// Instanciamos la cabecera seleccionada
			CabeceraDeclaracion cabeceraDeclaracionSeleccionadaGen = new CabeceraDeclaracion();

			// Lista que nos servira para obtener aDeclaracionesSeleccionadasGen
			ObservableList<ItemTablaCabeceraDeclaraciones> listaDeclaraciones = FXCollections.observableArrayList();
			
			// Header defaults identical to the ALTA branch, field for field.
			CabeceraDeclaracion cabecera = new CabeceraDeclaracion();

			// Situamos la configuración predefinida
			cabecera.setId( this.pantalla.solicitudNIF.getIdSolicitud() );
			cabecera.setIdEjercicio( this.pantalla.solicitudNIF.getEjercicio() );
			cabecera.setIdModelo("036");
			cabecera.setIdPeriodo("00");
			cabecera.setNifDeclarante( pantalla.solicitudNIF.getNifSolicitud() );
			cabecera.setNombreDeclarante( pantalla.solicitudNIF.getNombreRazonSocial() );
			cabecera.setPaquete("YL26036D");
			cabecera.setFamilia("036/037");
			cabecera.setFechaFinPeriodo("");
			cabecera.setFechaInicioPeriodo("");
			cabecera.setFormaPago("");
			cabecera.setComplementaria("N");
			cabecera.setSustitutiva("N");
			cabecera.setApellido1Declarante("");
			cabecera.setApellido2Declarante("");
			cabecera.setCategoria("");
			cabecera.setDescripcion("");
			cabecera.setFecha("");
			cabecera.setHora("");
			cabecera.setMarcaErronea("");
			cabecera.setMarcaImportada("");
			cabecera.setPeriodo("");
			cabecera.setTipoPresentacion("");
			cabecera.setTipoResultado("");
			
			// Establecemos el tipo de declaración
			ArrayList<?> aLista = ListasCombos.getListaTiposDeclaracion();
			// Same first-match lookup of the normal declaration type, with the same language
			// choice of description.
			for ( Object tipoDeclaracion : aLista ) {
				if ( "ES".equalsIgnoreCase( LocaleAplicacion.getLocale().getLanguage() ) ) {
					if ( ((ComboClaveInt) tipoDeclaracion).getCodigo() == ConstantesLib.TIPO_DECLARACION_NORMAL ) {
						cabecera.setTipoDeclaracion( ((ComboClaveInt) tipoDeclaracion).getDescripcionC() );
						cabecera.setIdTipoDeclaracion( ConstantesLib.TIPO_DECLARACION_NORMAL );
						break;
					}
				} else {
					if ( ((ComboClaveInt) tipoDeclaracion).getCodigo() == ConstantesLib.TIPO_DECLARACION_NORMAL ) {
						cabecera.setTipoDeclaracion( ((ComboClaveInt) tipoDeclaracion).getDescripcionE() );
						cabecera.setIdTipoDeclaracion( ConstantesLib.TIPO_DECLARACION_NORMAL );
						break;
					}
				}
			}
			
			// From here to the representative, the declarante and its single-entry lists are built
			// exactly as in ALTA.
			Declarante declarante = new Declarante();
			declarante.setNif( cabecera.getNifDeclarante() );
			declarante.setNombre( pantalla.solicitudNIF.getNombreRazonSocial() );
			declarante.setNombreCompleto( pantalla.solicitudNIF.getNombreRazonSocial() );
			declarante.setApellido1("");
			declarante.setApellido2("");
			
			// Seteamos el telefono
			ObservableList<Telefono> listaTelefonos = FXCollections.observableArrayList();
			Telefono telefono = new Telefono();
			telefono.setId( pantalla.solicitudNIF.getIdSolicitud() );
			telefono.setMarcaDefecto(true);
			telefono.setTextoTelefono( pantalla.solicitudNIF.getTelefono() );
			listaTelefonos.add(telefono);
			declarante.setTelefonos(listaTelefonos);
			
			// Declaramos las direcciones
			ObservableList<Direccion> listaDirecciones = FXCollections.observableArrayList();
			Direccion direccionFiscal = new Direccion();
			direccionFiscal.setId( pantalla.solicitudNIF.getIdSolicitud() );
			direccionFiscal.setSiglasVia( pantalla.solicitudNIF.getSiglasVia() );
			direccionFiscal.setVia( pantalla.solicitudNIF.getVia() );
			direccionFiscal.setNumero( pantalla.solicitudNIF.getNumero() );
			direccionFiscal.setLetra( pantalla.solicitudNIF.getLetra() );
			direccionFiscal.setMano( pantalla.solicitudNIF.getMano() );
			direccionFiscal.setPiso( pantalla.solicitudNIF.getPiso() );
			direccionFiscal.setCodProv( pantalla.solicitudNIF.getCodProv() );
			direccionFiscal.setCodMuni( pantalla.solicitudNIF.getCodMuni() );
			direccionFiscal.setCodPostal( pantalla.solicitudNIF.getCodPostal() );
			direccionFiscal.setDomicilioFiscal(true);
			listaDirecciones.add(direccionFiscal);	
			declarante.setDirecciones(listaDirecciones);
			
			// Declaramos el email
			ObservableList<Email> listaEmails = FXCollections.observableArrayList();
			Email email = new Email();			
			email.setId( pantalla.solicitudNIF.getIdSolicitud() );
			email.setMarcaDefecto(true);
			email.setTextoEmail( pantalla.solicitudNIF.getEmail() );
			listaEmails.add(email);	
			declarante.setEmails(listaEmails);
			
			// Declaramos la actividad principal
			ObservableList<Actividad> listaActividades = FXCollections.observableArrayList();
			Actividad actividad = new Actividad();	
			actividad.setActividadPrincipal(true);
			actividad.setEpigrafe( pantalla.solicitudNIF.getEpigrafe() );
			actividad.setEjercicio( pantalla.solicitudNIF.getEjercicio() );			
			listaActividades.add(actividad);	
			declarante.setActividades(listaActividades);
			
			// Declaramos el representante
			ObservableList<Representante> listaRepresentante = FXCollections.observableArrayList();
			Representante representante = new Representante();
			// As in ALTA, the representantes list is attached only when the request holds a
			// representative.
			if ( pantalla.solicitudNIF.getRepresentante() != null ) {
				representante.setMarcaDefecto(true);
				representante.setNif( pantalla.solicitudNIF.getRepresentante().getNif() );
				representante.setNombre( pantalla.solicitudNIF.getRepresentante().getNombre() );
				representante.setNombreCompleto( pantalla.solicitudNIF.getRepresentante().getNombre() );
				representante.setApellido1("");
				representante.setApellido2("");
				representante.setCargo( pantalla.solicitudNIF.getRepresentante().getCargo() );
				representante.setId( pantalla.solicitudNIF.getIdSolicitud() );
				representante.setSiglas( pantalla.solicitudNIF.getRepresentante().getSiglas() );
				representante.setVia( pantalla.solicitudNIF.getRepresentante().getVia() );
				representante.setNumero( pantalla.solicitudNIF.getRepresentante().getNumero() );
				representante.setLetra( pantalla.solicitudNIF.getRepresentante().getLetra() );
				representante.setEscalera( pantalla.solicitudNIF.getRepresentante().getEscalera() );
				representante.setPiso( pantalla.solicitudNIF.getRepresentante().getPiso() );
				representante.setMano( pantalla.solicitudNIF.getRepresentante().getMano() );
				representante.setCodigoProvincia( pantalla.solicitudNIF.getRepresentante().getCodigoProvincia() );
				representante.setCodigoMunicipio( pantalla.solicitudNIF.getRepresentante().getCodigoMunicipio() );
				representante.setCodigoPostal( pantalla.solicitudNIF.getRepresentante().getCodigoPostal() );
				representante.setCodNacionalidad( pantalla.solicitudNIF.getRepresentante().getCodNacionalidad() );
				listaRepresentante.add(representante);
				declarante.setRepresentantes(listaRepresentante);
			}
			
			DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);
			declaracion.setIdioma( LocaleAplicacion.getLocale().getLanguage() );
			declaracion.setDeclarante(declarante);
			
			// Datos especificos
			DatosEspecificosDeclaracion036 datosEspecificosDeclaracion036 = new DatosEspecificosDeclaracion036();
			datosEspecificosDeclaracion036.setNifDeclarante( cabecera.getNifDeclarante() );
			// Same mirrored residente flags: "S" in any case sets residenteSi, and anything else
			// sets residenteNo.
			if ( "S".equalsIgnoreCase( pantalla.solicitudNIF.getCheckResidente() ) ){
				datosEspecificosDeclaracion036.setResidenteSi(true);
				datosEspecificosDeclaracion036.setResidenteNo(false);
			} else {
				datosEspecificosDeclaracion036.setResidenteSi(false);
				datosEspecificosDeclaracion036.setResidenteNo(true);
			}
			datosEspecificosDeclaracion036.setDominio( pantalla.solicitudNIF.getDominio() );
			datosEspecificosDeclaracion036.setNombreComercial( pantalla.solicitudNIF.getNombreComercial() );
			declaracion.getDeclarante().setDatosEspecificosDeclaracion036(datosEspecificosDeclaracion036);
            
        	// Comprobamos si hay fecha de constitución
			if ( !MetodosComunes.esVacio( pantalla.solicitudNIF.getFechaConstitucion() ) ) {
				declaracion.setFechaConstitucion( pantalla.solicitudNIF.getFechaConstitucion() );
			}
			
			
			declaracion.setIdSolicitudNIF( pantalla.solicitudNIF.getIdSolicitud() );
			declaracion.setTipoNIF( pantalla.solicitudNIF.getNifTipo() );
			declaracion.setSubTipoNIF( pantalla.solicitudNIF.getNifSubTipo() );
			
			// Instanciamos el ItemTablaCabeceraDeclaraciones para crear aDeclaracionesSeleccionadasGen
			ItemTablaCabeceraDeclaraciones item = new ItemTablaCabeceraDeclaraciones(cabecera);
			// The item wrapping the new header is checked before being added, and
			// obtenerDeclaracionesSeleccionadas receives a list holding only this item.
			item.getCheckSeleccionar().setSelected(true);
			listaDeclaraciones.add(item);
			
			// The selection result on the next line is cast to ArrayList, so the business method
			// must return an ArrayList instance or that line throws ClassCastException.
			ICabeceraDeclaracionesNegocio cabeceraDeclaracionesNegocio = NegocioFactoryLI.getCabeceraDeclaracionesNegocio();
			
			// Obtenemos las declaraciones seleccionadas
			ArrayList<ItemTablaCabeceraDeclaraciones> aDeclaracionesSeleccionadasGen = (ArrayList<ItemTablaCabeceraDeclaraciones>) cabeceraDeclaracionesNegocio.obtenerDeclaracionesSeleccionadas( listaDeclaraciones );
			// An empty result leaves cabeceraDeclaracionSeleccionadaGen as the fresh empty header.
			// Only a result of exactly one element replaces it with that item's cabecera; two or
			// more also leave it as it was.
			if ( aDeclaracionesSeleccionadasGen.isEmpty() ) {										
			} else {
				if ( aDeclaracionesSeleccionadasGen.size() == 1 ) {
					cabeceraDeclaracionSeleccionadaGen = aDeclaracionesSeleccionadasGen.get(0).getCabeceraDeclaracion();
				}
			}
	        
	        // Preparamos el negocio para comprobar si ya existe la declaracion de la solicitud
			NegocioFactoryLI.getDeclaranteNegocio();
			// The existing declaracion for the request is looked up through the model business
			// layer, passing the header id, which is the request id, as both id arguments.
			IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
			// Starting from null makes a load that returns nothing count as not found.
			DeclaracionModelo declaracionComprobacion = null;
			
			// A PersistenceException is shown and recorded. The handler then returns and the form
			// stays up, so no screen is shown.
			try {
				declaracionComprobacion = (DeclaracionModelo) declaracionModeloNegocio.cargar( new PantallaResumen(), cabecera.getId(), cabecera.getId() );
			} catch (PersistenceException e) {
				MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
				return;
			}
			
			// Hay declaracion en el modelo 036
			if ( declaracionComprobacion != null ) {
				// A stored declaracion sends the user to the summary screen. Both targets receive
				// the same two-element array, header first and declaracion second.
				CargaInicial.mostrarPantalla( "net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen", new Object[]{ cabecera, declaracion });
			} else {
	            // Mostramos la pantalla de escoger modelo
	            CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo.PantallaEscogerModelo", new Object[]{ cabecera, declaracion });
			}
		}
    }
  }


  /**
   * Discards the form. It calls no grabar, empties ListaErrores and shows the request list screen
   * with an empty argument array.
   */
  @FXML
  void handleBotonCancelar(ActionEvent event) {
	// Vacia la lista de errores
	ListaErrores.vaciarLista();
	// Muestra la pantalla de la lista de solicitudes de NIF
	CargaInicial.mostrarPantalla("net.ralrarel.bila.n4pl.vista.pantallaListaSolicitudesNif.PantallaListaSolicitudesNif", new Object[]{});
  }

  /**
   * Delegates epigrafe selection to the screen. Aceptar later reads the epigrafe from
   * solicitudNIF, not from textoEpigrafe.
   */
  @FXML
  void handleBotonEpigrafes(ActionEvent event) {
	  // Muestra la pantalla de seleccion de epigrafes
	  this.pantalla.mostrarPantallaSeleccionEpigrafe();
  }
  
  /****************************************************************************************************/
  /** Getters                                                                                        **/
  /****************************************************************************************************/
  public RadioButtonBila getRadioCooperativa() {
    // Each getter returns the injected control itself, so callers change the live form. Each one
    // returns null if called before FXML loading has injected the fields.
    return radioCooperativa;
  }

  public DatePickerBila getFechaAcuerdo() {
    return fechaAcuerdo;
  }


  public TextFieldBila getTextoOtrosDatos() {
    return textoOtrosDatos;
  }


  public RadioButtonBila getRadioComunidadPropietarios() {
    return radioComunidadPropietarios;
  }


  public ComboBoxBila getComboProvincias() {
    return comboProvincias;
  }


  public TextFieldBila getTextoDominio() {
    return textoDominio;
  }


  public RadioButtonBila getRadioUTE() {
    return radioUTE;
  }


  public RadioButtonBila getRadioComunidadBienes() {
    return radioComunidadBienes;
  }


  public RadioButtonBila getRadioAsociacion() {
    return radioAsociacion;
  }


  public TextFieldBila getTextoEmail() {
    return textoEmail;
  }


  public RadioButtonBila getRadioOtrosTipos() {
    return radioOtrosTipos;
  }


  public ComboBoxBila getComboSiglasVia() {
    return comboSiglasVia;
  }


  public RadioButtonBila getRadioSociedadCivil() {
    return radioSociedadCivil;
  }


  public TextFieldBila getTextoNumero() {
    return textoNumero;
  }


  public RadioButtonBila getRadioOrganismoAutonomo() {
    return radioOrganismoAutonomo;
  }


  /**
   * Returns the picker control, not a date; Aceptar takes the constitution date from solicitudNIF
   * instead.
   */
  public DatePickerBila getFechaConstitucion() {
    return fechaConstitucion;
  }


  public ButtonBila getBotonRepresentante() {
    return botonRepresentante;
  }


  public TextNumerico getTextoCodigoPostal() {
    return textoCodigoPostal;
  }


  public TextFieldBila getTextoNombreComercial() {
    return textoNombreComercial;
  }


  public TextFieldBila getTextoMano() {
    return textoMano;
  }


  public ButtonBila getBotonCancelar() {
    return botonCancelar;
  }


  public RadioButtonBila getRadioEntidadReligiosa() {
    return radioEntidadReligiosa;
  }


  public ComboBoxBila getComboMunicipios() {
    return comboMunicipios;
  }


  public TextFieldBila getTextoLetra() {
    return textoLetra;
  }


  /**
   * Returns the check control itself; the S value that Aceptar tests comes from
   * solicitudNIF.getCheckResidente.
   */
  public ChecksControl getCheckResidente() {
    return checkResidente;
  }


  public TextNumerico getTextoTelefono() {
    return textoTelefono;
  }


  public RadioButtonBila getRadioFundacion() {
    return radioFundacion;
  }


  public RadioButtonBila getRadioSociedadLimitada() {
    return radioSociedadLimitada;
  }


  public TextFieldBila getTextoPiso() {
    return textoPiso;
  }


  public RadioButtonBila getRadioEntidadNoResidente() {
    return radioEntidadNoResidente;
  }


  public ButtonBila getBotonOtrosDatos() {
    return botonOtrosDatos;
  }


  public RadioButtonBila getRadioSociedadAnonima() {
    return radioSociedadAnonima;
  }


  public RadioButtonBila getRadioEstablecimientoNoResidente() {
    return radioEstablecimientoNoResidente;
  }


  public TextFieldBila getTextoVia() {
    return textoVia;
  }


  public TextFieldBila getTextoRepresentanteLegal() {
    return textoRepresentanteLegal;
  }


  public TextFieldBila getTextoNombre() {
    return textoNombre;
  }


  public ButtonBila getBotonAceptar() {
    return botonAceptar;
  }


  public RadioButtonBila getRadioPartidoPolitico() {
    return radioPartidoPolitico;
  }


/**
 * These later getters follow the same live-reference rule as the ones above.
 */
public TextImporte getTextoCapitalSocial() {
	return textoCapitalSocial;
}


public ButtonBila getBotonEpigrafes() {
	return botonEpigrafes;
}


public TextFieldBila getTextoEpigrafe() {
	return textoEpigrafe;
}


public TextFieldBila getTextoDescripcion() {
	return textoDescripcion;
}


/**
 * Exposes the screen captured at construction, the same object every handler delegates to.
 */
public PantallaSolicitudNif getPantalla() {
	return pantalla;
}
  
}
