/*
 * Backs a JavaFX form in which a declaration's causes of alta, modificación and baja are shown as
 * check boxes, S/N check controls, radio buttons, text fields and date pickers. The constructor
 * first captures the screen currently being shown, then the FXML loader injects every annotated
 * control, and postCarga must then run to build the two radio groups. The two button handlers only
 * clear the error list and either save and move forward or go back to the originating screen,
 * always passing that screen's header and declaration. Every control is exposed through a getter,
 * so the owning screen can read and fill the form.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaCausas;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleGroup;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.radioButtonBila.RadioButtonBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * An instance is created by the FXML loading machinery, so the constructor takes no arguments and
 * gets its context from CargaInicial rather than from parameters.
 */
public class PantallaCausasControlador
{	
	@FXML
	private TextFieldBila textoDeclaranteNif;
	@FXML
	private TextFieldBila textoNombreRazon;
	@FXML
	private TextFieldBila textoModelo;
	@FXML
	private TextFieldBila textoEjercicio;
	@FXML
	private TextFieldBila textoPeriodo;
	@FXML
	private TextFieldBila textoTipoDeclaracion;

	/**
	 * The alta and modificación sections each pair a Label with a ChecksControl for the domicilio
	 * fiscal S/N answer, which is a different control type from the CheckBoxBila fields around it.
	 */
	@FXML
	private Label labelCAltaDomFiscalRalrarel;
	@FXML
	private CheckBoxBila checkCAltaSolAltaCenso;
	@FXML
	private ChecksControl checkSNCAltaDomFiscalRalrarel;
	@FXML
	private CheckBoxBila checkCAltaCambioResidenciaHabitual;

	@FXML
	private CheckBoxBila checkCAltaPreguntaTraslado;

	@FXML
	private CheckBoxBila checkCAltaPreguntaCambioDomFiscalRalrarel;

	@FXML
	private CheckBoxBila checkCAltaCondEmpresario;
	@FXML
	private CheckBoxBila checkCAltaAbonoRentas;
	@FXML
	private CheckBoxBila checkCAltaAdquisicionIntracomunitaria;
	@FXML
	private CheckBoxBila checkCAltaPerEntNoEstabIVASujPasivos;
	@FXML
	private CheckBoxBila checkCAltaPerEntBizERARfueraBiz;
	@FXML
	private CheckBoxBila checkCAltaSolNIF;
	@FXML
	private CheckBoxBila checkCAltaSociedadVenta;
	@FXML
	private CheckBoxBila checkCAltaCaracterPrevio;
	@FXML
	private CheckBoxBila checkCAltaCaracterEfectivo;
	@FXML
	private CheckBoxBila checkCAltaRegOperadoresIntracomunitarios;
	@FXML
	private CheckBoxBila checkCAltaRegDevMenIVA;

	/**
	 * Holds the alta date. Only the control is kept here; nothing in this class reads or checks
	 * its value.
	 */
	@FXML
	private DatePickerBila fechaCAltaFechaAltaCenso;

	@FXML
	private Label labelCModDomFiscalRalrarel;
	@FXML
	private ChecksControl checkSNCModDomFiscalRalrarel;
	
	@FXML
	private CheckBoxBila checkCModSolRehabilitacionNIF;
	@FXML
	private CheckBoxBila checkCModExtravio;
	@FXML
	private CheckBoxBila checkCModModRazonSocial;
	@FXML
	private CheckBoxBila checkCModModDomicilio;
	@FXML
	private CheckBoxBila checkCModComDomicilio;
	@FXML
	private CheckBoxBila checkCModCaracterPrevio;
	@FXML
	private CheckBoxBila checkCModCaracterEfectivo;
	@FXML
	private CheckBoxBila checkCModActEcoLocales;
	@FXML
	private CheckBoxBila checkCModIva;
	@FXML
	private CheckBoxBila checkCModIrpf;
	@FXML
	private CheckBoxBila checkCModIsoc;
	@FXML
	private CheckBoxBila checkCModIrnr;
	@FXML
	private CheckBoxBila checkCModRetOtros;
	@FXML
	private CheckBoxBila checkCModOpReTit2NF;
	@FXML
	private CheckBoxBila checkCModRegDevMenIVA;

	@FXML
	private CheckBoxBila checkCModRegOperadoresIntracomunitarios;
	@FXML
	private CheckBoxBila checkCModModMiembros;
	@FXML
	private CheckBoxBila checkCModComOpcRenSII;
	@FXML
	private CheckBoxBila checkCModDatTitReales;
	@FXML
	private CheckBoxBila checkCModEntLiquidacion;
	@FXML
	private CheckBoxBila checkCModDejarEjercer;
	@FXML
	private CheckBoxBila checkCModModDatosGenerales;
	@FXML
	private CheckBoxBila checkCModVentaTitulos;
	
	/**
	 * Holds the modificación date, exposed unchanged through its getter like the alta and baja
	 * dates.
	 */
	@FXML
	private DatePickerBila fechaCModFechaModificacion;

	/**
	 * The baja section is a check box plus two sets of radio buttons, a free-text field for other
	 * causes and a date.
	 */
	@FXML
	private CheckBoxBila checkCBajaBaja;

	@FXML
	private RadioButtonBila radioCBajaExtincion;
	
	@FXML
	private RadioButtonBila radioCBajaCambioDomicilio;
	
	@FXML
	private RadioButtonBila radioCBajaOtrasCausas;
	/**
	 * Not injected from FXML. It is created in postCarga, so it is null until that method has run,
	 * and so is what its getter returns.
	 */
	private ToggleGroup grpRadiosCausasBaja;
	
	@FXML
	private RadioButtonBila radioCBajaCese;
	@FXML
	private RadioButtonBila radioCBajaJubilacion;
	@FXML
	private RadioButtonBila radioCBajaFallecimiento;
	@FXML
	private RadioButtonBila radioCBajaDisolucion;
	
	@FXML
	private RadioButtonBila radioCBajaOtros;
	/**
	 * Second, independent group for the detailed causes. Like the first, it is null before
	 * postCarga.
	 */
	private ToggleGroup grpRadiosCausasBajaOtros;
	
	@FXML
	private TextFieldBila textoCBajaTextoOtros;
	@FXML
	private DatePickerBila fechaCBajaFechaBajaCenso;
	
	@FXML
	private ButtonBila botonAceptar;
	@FXML
	private ButtonBila botonCancelar;
	
	/**
	 * Set once in the constructor and shared by both handlers and the getter. Every navigation
	 * call reads the header, declaration and origin package from it.
	 */
	private PantallaCausas pantalla;

	//constructor
	public PantallaCausasControlador()
	{
		// Runs before FXML injection, so the screen reference is available as soon as the
		// controller exists. The cast throws ClassCastException if the screen currently shown is
		// not a PantallaCausas, so this controller must only be loaded while that screen is the
		// current one.
		pantalla = (PantallaCausas) CargaInicial.getPantallaActualMostrada();
	}
	
	//al terminar de cargar el FXML asociado a esta clase
	public void postCarga(){
		
		//Generamos los grupos de radios y asignamos cada radio a su grupo
		grpRadiosCausasBaja = new ToggleGroup();
		// Radio buttons in the same ToggleGroup are mutually exclusive, so selecting Extinción
		// deselects Cambio de domicilio or Otras causas. Calling this before injection would throw
		// NullPointerException, because the radio fields are still null.
		radioCBajaExtincion.setToggleGroup(grpRadiosCausasBaja);
		radioCBajaCambioDomicilio.setToggleGroup(grpRadiosCausasBaja);
		radioCBajaOtrasCausas.setToggleGroup(grpRadiosCausasBaja);
		
		// A separate group means one of the five detailed causes can stay selected alongside
		// whichever of the three main causes is chosen. Selecting one does not clear the other
		// group.
		grpRadiosCausasBajaOtros = new ToggleGroup();
		radioCBajaCese.setToggleGroup(grpRadiosCausasBajaOtros);
		radioCBajaJubilacion.setToggleGroup(grpRadiosCausasBajaOtros);
		radioCBajaFallecimiento.setToggleGroup(grpRadiosCausasBajaOtros);
		radioCBajaDisolucion.setToggleGroup(grpRadiosCausasBajaOtros);
		radioCBajaOtros.setToggleGroup(grpRadiosCausasBajaOtros);
	}
	
	@FXML //Botón de aceptar.
	void handleBotonAceptar( ActionEvent event )
	{
		// The error list is emptied before any save attempt or navigation, on both buttons.
		ListaErrores.vaciarLista();
		//Si está en modo 'Solo lecutura', no grabamos ni realizamos validaciones. Solo pasamos a la siguiente pantalla
		if(pantalla.isSoloLectura() || pantalla.grabar()){
			// The next screen is named by its fully qualified class name as a string, so moving or
			// renaming that class breaks this call without a compile error. The array always
			// carries the header first and the declaration second.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
					new Object[]{pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
		}
	}
	/**
	 * Also bound from the layout by name. Unlike Aceptar, it never calls grabar, in read-only mode
	 * or otherwise.
	 */
	@FXML //Botón de cancelar.
	void handleBotonCancelar( ActionEvent event )
	{
		// Clears the error list the same way Aceptar does, before leaving the screen.
		ListaErrores.vaciarLista();
		//Enviamos a la pantalla de origen la información de la cabecera y de la declaración
		CargaInicial.mostrarPantalla(pantalla.getPaqueteOrigen(), new Object[]{pantalla.getCabeceraDeclaracion(), pantalla.getDeclaracion()});
	}

	/** Método getter de textoDeclaranteNif. @return TextField con el NIF o NIE del declarante. */
	public TextFieldBila getTextoDeclaranteNif(){
		// Like every getter below, it returns the injected control instance itself, so anything
		// set through it changes the live form directly.
		return textoDeclaranteNif;
	}
	/** Método getter de textoNombreRazon. @return TextField con el nombre y apellidos o la razón social del declarante. */
	public TextFieldBila getTextoNombreRazon(){
		return textoNombreRazon;
	}
	/** Método getter de textoModelo. @return TextField con el modelo de la declaración. */
	public TextFieldBila getTextoModelo(){
		return textoModelo;
	}
	/** Método getter de textoEjercicio. @return TextField con el ejercicio de la declaración. */
	public TextFieldBila getTextoEjercicio(){
		return textoEjercicio;
	}
	/** Método getter de textoPeriodo. @return TextField con el periodo de la declaración. */
	public TextFieldBila getTextoPeriodo(){
		return textoPeriodo;
	}
	/** Método getter de textoTipoDeclaracion. @return TextField con el tipo de la declaración. */
	public TextFieldBila getTextoTipoDeclaracion(){
		return textoTipoDeclaracion;
	}
	
	/** Método getter de checkCAltaSolAltaCenso. @return CheckBox "Solicitud de alta en el censo". */
	public CheckBoxBila getCheckCAltaSolAltaCenso(){
		// The alta check-box getters return the injected controls as they are. The relations
		// between them, such as carácter previo versus carácter efectivo, are not enforced in this
		// class.
		return checkCAltaSolAltaCenso;
	}
	/** Método getter de checkCAltaCambioResidenciaHabitual. @return CheckBox "Cambio de residencia habitual". */
	public CheckBoxBila getCheckCAltaCambioResidenciaHabitual(){
		return checkCAltaCambioResidenciaHabitual;
	}
	/** Método getter de checkCAltaPreguntaTraslado. @return CheckBox de la pregunta de traslado. */
	public CheckBoxBila getCheckCAltaPreguntaTraslado(){
		return checkCAltaPreguntaTraslado;
	}
	/** Método getter de checkCAltaPreguntaCambioDomFiscalRalrarel. @return CheckBox "Cambio d.fiscal dentro de Ralrarel". */
	public CheckBoxBila getCheckCAltaPreguntaCambioDomFiscalRalrarel(){
		return checkCAltaPreguntaCambioDomFiscalRalrarel;
	}
	/** Método getter de checkSNCAltaDomFiscalRalrarel. @return ChecksControl de S/N para el domicilio fiscal. */
	public ChecksControl getCheckSNCAltaDomFiscalRalrarel(){
		// Returns a ChecksControl rather than a CheckBoxBila, so callers must treat the alta S/N
		// answer through that type's own interface.
		return checkSNCAltaDomFiscalRalrarel;
	}
	/** Método getter de checkCAltaCondEmpresario. @return CheckBox "Condición de empresario". */
	public CheckBoxBila getCheckCAltaCondEmpresario(){
		return checkCAltaCondEmpresario;
	}
	/** Método getter de checkCAltaAbonoRentas. @return CheckBox "Abono rentas". */
	public CheckBoxBila getCheckCAltaAbonoRentas(){
		return checkCAltaAbonoRentas;
	}
	/** Método getter de checkCAltaAdquisicionIntracomunitaria. @return CheckBox "Adquisición intracomunitaria de bienes". */
	public CheckBoxBila getCheckCAltaAdquisicionIntracomunitaria(){
		return checkCAltaAdquisicionIntracomunitaria;
	}
	/** Método getter de checkCAltaPerEntNoEstabIVASujPasivos. @return CheckBox "Personas / Entidades no estab sujetos pasivos IVA". */
	public CheckBoxBila getCheckCAltaPerEntNoEstabIVASujPasivos(){
		return checkCAltaPerEntNoEstabIVASujPasivos;
	}
	/** Método getter de checkCAltaPerEntBizERARfueraBiz. @return CheckBox "Personas / Entidades bizkainas ERAR fuera ralrarel". */
	public CheckBoxBila getCheckCAltaPerEntBizERARfueraBiz(){
		return checkCAltaPerEntBizERARfueraBiz;
	}
	/** Método getter de checkCAltaSolNIF. @return CheckBox "Para solicitud de NIF". */
	public CheckBoxBila getCheckCAltaSolNIF(){
		return checkCAltaSolNIF;
	}
	/** Método getter de checkCAltaSociedadVenta. @return CheckBox "Sociedad en proceso de venta o trasmisión". */
	public CheckBoxBila getCheckCAltaSociedadVenta(){
		return checkCAltaSociedadVenta;
	}
	/** Método getter de checkCAltaCaracterPrevio. @return CheckBox "Carácter previo". */
	public CheckBoxBila getCheckCAltaCaracterPrevio(){
		return checkCAltaCaracterPrevio;
	}
	/** Método getter de checkCAltaCaracterEfectivo. @return CheckBox "Carácter efectivo". */
	public CheckBoxBila getCheckCAltaCaracterEfectivo(){
		return checkCAltaCaracterEfectivo;
	}
	/** Método getter de checkCAltaRegOperadoresIntracomunitarios. @return CheckBox "Inscrito en el Registro de Operadores Intracomunitarios". */
	public CheckBoxBila getCheckCAltaRegOperadoresIntracomunitarios(){
		return checkCAltaRegOperadoresIntracomunitarios;
	}
	/** Método getter de checkCAltaRegDevMenIVA. @return CheckBox "Inscrito en el Registro de devoluciones mensuales del IVA". */
	public CheckBoxBila getCheckCAltaRegDevMenIVA(){
		return checkCAltaRegDevMenIVA;
	}
	/** Método getter de fechaCAltaFechaAltaCenso. @return DatePicker "Fecha de Alta en el censo". */
	public DatePickerBila getFechaCAltaFechaAltaCenso(){
		return fechaCAltaFechaAltaCenso;
	}

	/** Método getter de checkSNCModDomFiscalRalrarel. @return ChecksControl de S/N para el domicilio fiscal. */
	public ChecksControl getCheckSNCModDomFiscalRalrarel(){
		// Returns the modificación section's own ChecksControl, a separate instance from the alta
		// one even though both refer to the domicilio fiscal.
		return checkSNCModDomFiscalRalrarel;
	}
	/** Método getter de checkCModSolRehabilitacionNIF. @return CheckBox "Solicitud de rehabilitación de NIF original". */
	public CheckBoxBila getCheckCModSolRehabilitacionNIF(){
		// The modificación check boxes below are independent of each other. No grouping or
		// exclusivity is set up for them in postCarga.
		return checkCModSolRehabilitacionNIF;
	}
	/** Método getter de checkCModExtravio. @return CheckBox "Por extravío, sustracción, destrucción, inutilización o deterioro de la documentación". */
	public CheckBoxBila getCheckCModExtravio(){
		return checkCModExtravio;
	}
	/** Método getter de checkCModModRazonSocial. @return CheckBox "Por cambio de denominación o razón social". */
	public CheckBoxBila getCheckCModModRazonSocial(){
		return checkCModModRazonSocial;
	}
	/** Método getter de checkCModModDomicilio. @return CheckBox "Por cambio de domicilio fiscal". */
	public CheckBoxBila getCheckCModModDomicilio(){
		return checkCModModDomicilio;
	}
	/** Método getter de checkCModComDomicilio. @return CheckBox "Comunicación de cambio de domicilio fiscal". */
	public CheckBoxBila getCheckCModComDomicilio(){
		return checkCModComDomicilio;
	}
	/** Método getter de checkCModCaracterPrevio. @return CheckBox "Carácter previo". */
	public CheckBoxBila getCheckCModCaracterPrevio(){
		return checkCModCaracterPrevio;
	}
	/** Método getter de checkCModCaracterEfectivo. @return CheckBox "Carácter efectivo". */
	public CheckBoxBila getCheckCModCaracterEfectivo(){
		return checkCModCaracterEfectivo;
	}
	/** Método getter de checkCModActEcoLocales. @return CheckBox "Cambio en la actividad económica o existencia de locales y establecimientos". */
	public CheckBoxBila getCheckCModActEcoLocales(){
		return checkCModActEcoLocales;
	}
	/** Método getter de checkCModIva. @return CheckBox "Periodicidad del IVA". */
	public CheckBoxBila getCheckCModIva(){
		return checkCModIva;
	}
	/** Método getter de checkCModIrpf. @return CheckBox "Periodicidad del IRPF". */
	public CheckBoxBila getCheckCModIrpf(){
		return checkCModIrpf;
	}
	/** Método getter de checkCModIsoc. @return CheckBox "Periodicidad del IS". */
	public CheckBoxBila getCheckCModIsoc(){
		return checkCModIsoc;
	}
	/** Método getter de checkCModIrnr. @return CheckBox "Periodicidad del IRNR". */
	public CheckBoxBila getCheckCModIrnr(){
		return checkCModIrnr;
	}
	/** Método getter de checkCModRetOtros. @return CheckBox "Otros impuestos/tributos". */
	public CheckBoxBila getCheckCModRetOtros(){
		return checkCModRetOtros;
	}
	/** Método getter de checkCModOpReTit2NF. @return CheckBox "Operaciones realizadas por titulares que utilizan Tiket NIF". */
	public CheckBoxBila getCheckCModOpReTit2NF(){
		return checkCModOpReTit2NF;
	}
	/** Método getter de checkCModRegDevMenIVA. @return CheckBox "Inscrito en el registro de devoluciones mensuales de IVA". */
	public CheckBoxBila getCheckCModRegDevMenIVA(){
		return checkCModRegDevMenIVA;
	}
	/** Método getter de checkCModRegOperadoresIntracomunitarios. @return CheckBox "Inscrito en el registro de operadores intracomunitarios". */
	public CheckBoxBila getCheckCModRegOperadoresIntracomunitarios(){
		return checkCModRegOperadoresIntracomunitarios;
	}
	/** Método getter de checkCModModMiembros. @return CheckBox "Cambio de la composición de la entidad o modificación de sus miembros o socios". */
	public CheckBoxBila getCheckCModModMiembros(){
		return checkCModModMiembros;
	}
	/** Método getter de checkCModComOpcRenSII. @return CheckBox "Comunicación de opción/revocación o renuncia al SII". */
	public CheckBoxBila getCheckCModComOpcRenSII(){
		return checkCModComOpcRenSII;
	}
	/** Método getter de checkCModDatTitReales. @return CheckBox "C.censales contrato cuenta en participación declaración titulares reales". */
	public CheckBoxBila getCheckCModDatTitReales(){
		return checkCModDatTitReales;
	}
	/** Método getter de checkCModEntLiquidacion. @return CheckBox "Entidades en liquidación y/o concurso de acreedores". */
	public CheckBoxBila getCheckCModEntLiquidacion(){
		return checkCModEntLiquidacion;
	}
	/** Método getter de checkCModDejarEjercer. @return CheckBox "Dejar de ejercer como empresario y/o profesional". */
	public CheckBoxBila getCheckCModDejarEjercer(){
		return checkCModDejarEjercer;
	}
	/** Método getter de checkCModModDatosGenerales. @return CheckBox "Modificación de datos generales". */
	public CheckBoxBila getCheckCModModDatosGenerales(){
		return checkCModModDatosGenerales;
	}
	/** Método getter de checkCModVentaTitulos. @return CheckBox "Venta o transmisión de títulos". */
	public CheckBoxBila getCheckCModVentaTitulos(){
		return checkCModVentaTitulos;
	}
	/** Método getter de fechaCModFechaModificacion. @return DatePicker "Fecha de modificación del censo". */
	public DatePickerBila getFechaCModFechaModificacion(){
		return fechaCModFechaModificacion;
	}

	/** Método getter de checkCBajaBaja. @return CheckBox "Baja en el censo". */
	public CheckBoxBila getCheckCBajaBaja(){
		// Returns the baja check box. Nothing here links its state to the baja radio groups or the
		// baja date.
		return checkCBajaBaja;
	}
	/** Método getter de radioCBajaExtincion. @return RadioButton "Extinción". */
	public RadioButtonBila getRadioCBajaExtincion(){
		// The three main-cause radios below share grpRadiosCausasBaja once postCarga has run.
		return radioCBajaExtincion;
	}
	/** Método getter de radioCBajaCambioDomicilio. @return RadioButton "Cambio de domicilio". */
	public RadioButtonBila getRadioCBajaCambioDomicilio(){
		return radioCBajaCambioDomicilio;
	}
	/** Método getter de radioCBajaOtrasCausas. @return RadioButton "Otras causas". */
	public RadioButtonBila getRadioCBajaOtrasCausas(){
		return radioCBajaOtrasCausas;
	}
	/** Método getter de grpRadiosCausasBaja. @return Grupo formado por todos los radios de "Causas de baja". */
	public ToggleGroup getGrpRadiosCausasBaja(){
		// Returns null if called before postCarga, since the group is only created there.
		return grpRadiosCausasBaja;
	}
	
	/** Método getter de radioCBajaCese. @return RadioButton "Cese de la actividad". */
	public RadioButtonBila getRadioCBajaCese(){
		// The five detailed-cause radios below share grpRadiosCausasBajaOtros, separately from the
		// main-cause group.
		return radioCBajaCese;
	}
	/** Método getter de radioCBajaJubilacion. @return RadioButton "Jubilación". */
	public RadioButtonBila getRadioCBajaJubilacion(){
		return radioCBajaJubilacion;
	}
	/** Método getter de radioCBajaFallecimiento. @return RadioButton "Fallecimiento". */
	public RadioButtonBila getRadioCBajaFallecimiento(){
		return radioCBajaFallecimiento;
	}
	/** Método getter de radioCBajaDisolucion. @return RadioButton "Disolución". */
	public RadioButtonBila getRadioCBajaDisolucion(){
		return radioCBajaDisolucion;
	}
	/** Método getter de radioCBajaOtros. @return RadioButton "Otros". */
	public RadioButtonBila getRadioCBajaOtros(){
		return radioCBajaOtros;
	}
	/** Método getter de grpRadiosCausasBajaOtros. @return Grupo formado por todos los radios de "Otros". */
	public ToggleGroup getGrpRadiosCausasBajaOtros(){
		// Null until postCarga has created it, like the main-cause group.
		return grpRadiosCausasBajaOtros;
	}
	/** Método getter de textoCBajaTextoOtros. @return TextField con el texto de otras causas de baja. */
	public TextFieldBila getTextoCBajaTextoOtros(){
		// Free text for other baja causes. No link between this field and the Otros radio is made
		// in this class.
		return textoCBajaTextoOtros;
	}
	
	/** Método getter de labelCAltaDomFiscalRalrarel. @return Label con los 'checksSNC' de la zona de Alta*/
	public Label getLabelCAltaDomFiscalRalrarel(){
		// Returns the alta section's label paired with its S/N ChecksControl.
		return labelCAltaDomFiscalRalrarel;
	}
	/** Método getter de labelCModDomFiscalRalrarel. @return Label con los 'checksSNC' de la zona de Modificaciones*/
	public Label getLabelCModDomFiscalRalrarel(){
		// Returns the modificación section's label paired with its S/N ChecksControl.
		return labelCModDomFiscalRalrarel;
	}
	
	/** Método getter de fechaCBajaFechaBajaCenso. @return DatePicker "Fecha de Baja en el censo". */
	public DatePickerBila getFechaCBajaFechaBajaCenso(){
		// Returns the baja date picker, the third date control alongside the alta and modificación
		// dates.
		return fechaCBajaFechaBajaCenso;
	}
	
	

	/** Método getter de botonAceptar. @return Botón de aceptar. */
	public ButtonBila getBotonAceptar(){
		// Exposes the injected button, whose action is already bound to handleBotonAceptar from
		// the layout.
		return botonAceptar;
	}
	/** Método getter de botonCancelar. @return Botón de cancelar. */
	public ButtonBila getBotonCancelar(){
		// Exposes the injected button, whose action is already bound to handleBotonCancelar.
		return botonCancelar;
	}
	/** Método getter de pantalla. @return Pantalla asociada a esta clase. */
	public PantallaCausas getPantalla(){
		// Returns the screen captured in the constructor, the same instance the handlers use for
		// saving and navigation.
		return pantalla;
	}
	
}
