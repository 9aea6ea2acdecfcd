/*
 * Validates a model declaration entered on screen and returns lists of ErrorValidacion, each
 * holding an error type, a message key and the screen controls to highlight. The general entry
 * point delegates to validarCausas. The RDM form check walks a decision tree of check answers, and
 * only when that first part passes does it check the large-company question. The non-resident
 * income tax check builds a closing date from the day and month in the Bis object and the fiscal
 * year in the main declaration. The methods are static, share no state, and collect every failure
 * instead of stopping at the first.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.List;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Representante;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio;

/**
 * Validaciones de la declaración del modelo y de sus formularios.
 */
public class ValidacionesDeclaracionModelo {

	// ---------------------------------------------------------------------------------------------------------------------------------------------
	// MÉTODOS PRINCIPALES
	// ---------------------------------------------------------------------------------------------------------------------------------------------

	/** Método para validar las variables del objeto de la vista.
	 * 
	 * @param declaracion (DeclaracionModelo)
	 * @return listaErrores (List<ErrorValidacion>)
	 */
	public static List<ErrorValidacion> validarDeclaracionModelo(DeclaracionModelo declaracion) {
		// Starts a fresh list on each call, filled here only from validarCausas.
		List<ErrorValidacion> listaErrores = new ArrayList<ErrorValidacion>();
		listaErrores.addAll(validarCausas(declaracion));
		return listaErrores;
	}

	// ---------------------------------------------------------------------------------------------------------------------------------------------
	// MÉTODOS VALIDACIONES CUESTIONARIOS COMPONENTES
	// ---------------------------------------------------------------------------------------------------------------------------------------------	
	
	/** Método para validar las variables del Formulario RDM.
	 * 
	 * @param declaracion (DeclaracionModelo)
	 * @return listaErrores (List<ErrorValidacion>)
	 */
	public static List<ErrorValidacion> validarRDM (DeclaracionModelo declaracion){
		List<ErrorValidacion> listaErroresRDM = new ArrayList<ErrorValidacion>();
		
		// The fiscal-domicile answer is read once because it drives both the mandatory check below
		// and the branch taken in the second part.
		String strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
		List<String> propiedades = null;
		
		if (MetodosComunes.esVacio(strDomicilioFiscalRalrarel)){
			propiedades = new ArrayList<>();
            propiedades.add("checkSiNoRdmDomFiscalRalrarel");
            listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
		}
		
		// At least one of the three taxpayer situations must be checked. If none is, one error
		// names all three controls so the whole group is highlighted, and no sub-questions are
		// examined.
		if (!declaracion.isRdmSujPasivoAnterioridad() 
				&& !declaracion.isRdmSujPasivoPosterioridad()
				&& !declaracion.isRdmSujPasivoNuevoPlazo()){
			propiedades = new ArrayList<>();
            propiedades.add("checkRdmSujPasivoAnterioridad");
            propiedades.add("checkRdmSujPasivoPosterioridad");
            propiedades.add("checkRdmSujPasivoNuevoPlazo");
            listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
		} else {
			// Only one branch runs, tried in the order previous, later, new period. If several
			// situations are checked, the first one in that order decides which sub-questions are
			// required.
			if (declaracion.isRdmSujPasivoAnterioridad()){
				if (!declaracion.isRdmSolAltaRDMAnterioridad() 
						&& !declaracion.isRdmSolBajaRDM()){
					propiedades = new ArrayList<>();
				    propiedades.add("checkRdmSolAltaRDMAnterioridad");
				    propiedades.add("checkRdmSolBajaRDM");
				    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
				}
				// Alta takes precedence over baja here, so with both checked only the
				// inclusion-date choice is required.
				if (declaracion.isRdmSolAltaRDMAnterioridad()){
					if (!declaracion.isRdmFechaInclusion() 
							&& !declaracion.isRdmFechaInclusionPosterior()){
						propiedades = new ArrayList<>();
					    propiedades.add("checkRdmFechaInclusion");
					    propiedades.add("checkRdmFechaInclusionPosterior");
					    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
					}
				} else if (declaracion.isRdmSolBajaRDM()){
					if (!declaracion.isRdmFechaEfecto()){
						propiedades = new ArrayList<>();
					    propiedades.add("checkRdmFechaEfecto");
					    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
					}	
				}
			} else if (declaracion.isRdmSujPasivoPosterioridad()){
				// For the later situation the alta request is itself mandatory. Only once it is
				// given must the user say whether they are already registered or are registering
				// now.
				if (!declaracion.isRdmSolAltaRDMPosterioridad()){
					propiedades = new ArrayList<>();
				    propiedades.add("checkRdmSolAltaRDMPosterioridad");
				    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
				} else {
					if (!declaracion.isRdmYaEstoyAlta()
							&& !declaracion.isRdmDoyAlta()){
						propiedades = new ArrayList<>();
					    propiedades.add("checkRdmYaEstoyAlta");
					    propiedades.add("checkRdmDoyAlta");
					    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
					}
				}
			} else if (declaracion.isRdmSujPasivoNuevoPlazo()){
				// For the new-period situation only alta or baja is required, and no date choice
				// follows.
				if (!declaracion.isRdmSolAltaRDMNuevoPlazo()
						&& !declaracion.isRdmSolBajaRDMNuevoPlazo()){
					propiedades = new ArrayList<>();
				    propiedades.add("checkRdmSolAltaRDMNuevoPlazo");
				    propiedades.add("checkRdmSolBajaRDMNuevoPlazo");
				    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
				}
			}
		}
		
		/**
		 * Validaciones para la segunda parte del formulario RDM.
		 */
		if(listaErroresRDM != null){
			//Se valida la segunda parte solo si no hay errores en la primera parte del formulario.
			if(listaErroresRDM.isEmpty()){
				// With domicile "S", the large-company answer is required only when a later
				// inclusion, already-registered or registering-now option is checked, and only if
				// that answer is an empty string. This case uses message P85.
				if("S".equalsIgnoreCase(strDomicilioFiscalRalrarel)){
						if((declaracion.isRdmFechaInclusionPosterior()
							|| declaracion.isRdmYaEstoyAlta()
								|| declaracion.isRdmDoyAlta()) 
								&& "".equalsIgnoreCase(declaracion.getRdmPreguntaGranEmpresa())){
							propiedades = new ArrayList<>();
						    propiedades.add("checkSiNoRdmPreguntaGranEmpresa");
						    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P85", propiedades));
						}
				} else if(!declaracion.isRdmFechaEfecto() 
						&& !declaracion.isRdmSolBajaRDMNuevoPlazo()
						&& !"S".equalsIgnoreCase(declaracion.getRdmPreguntaGranEmpresa())){
					// For any other domicile value, unless an effective date or a new-period baja
					// was chosen, the large-company answer must be "S". For example, domicile "N"
					// with a previous alta and inclusion date, plus an answer of "N", adds one P82
					// error.
					propiedades = new ArrayList<>();
                    propiedades.add("checkSiNoRdmPreguntaGranEmpresa");
                    listaErroresRDM.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P82", propiedades));
				}
			} 
		}
		
		return listaErroresRDM;
	}
	
	/** Método para validar las variables del Formulario Impuesto de la Renta de los No Residentes.
	 * 
	 * @param declaracionBis (DeclaracionModeloBis)
	 * @param declaracion (DeclaracionModelo)
	 * @return listaErrores (List<ErrorValidacion>)
	 */
	public static List<ErrorValidacion> validarImpuestoRentaNoResidente (
			DeclaracionModeloBis declaracionBis,
			DeclaracionModelo declaracion){
		List<ErrorValidacion> listaErroresIRNR = new ArrayList<ErrorValidacion>();
		
		declaracionBis.getId();
		
		// Se comprueba que la fecha de cierre introducida es una fecha válida del ejercicio
		Integer iDia = declaracionBis.getDia();
		Integer iMes = declaracionBis.getMes();
		Integer iAnio = declaracion.getEjercicio();
		
		// Day and month come from the Bis object and the year from the main declaration's fiscal
		// year, each converted to text for validarFecha. A failure marks both the day and month
		// fields with an "incorrecto" error.
		boolean valida = ValidacionesGenericas.validarFecha(String.valueOf(iDia), String.valueOf(iMes), String.valueOf(iAnio));
		
		if(!valida) {
			List<String> propiedades = new ArrayList<>();
            propiedades.add("txtDia");
            propiedades.add("txtMes");
			listaErroresIRNR.add(new ErrorValidacion("error.incorrecto", "036.pantalla.impuestoRentaNoResidentes.error.fecha.cierre", propiedades));
		}
		
		// The following checks apply only when the permanent-establishment answer or the
		// non-resident branch answer is "S".
		if("S".equalsIgnoreCase(declaracion.getEstPer()) 
				|| "S".equalsIgnoreCase(declaracion.getSucursalNoResi())){
			// At least one of RG, ACT1 or ACT2 must be checked, and all three controls are
			// reported together.
			if(!declaracionBis.isNrrg() 
					&& !declaracionBis.isNract1()
					&& !declaracionBis.isNract2()){
				List<String> propiedades = new ArrayList<>();
	            propiedades.add("checkNR_RG");
	            propiedades.add("checkNR_ACT1");
	            propiedades.add("checkNR_ACT2");
				listaErroresIRNR.add(new ErrorValidacion("error.obligatorio", "036.pantalla.impuestoRentaNoResidentes.error.establecimiento.permanente", propiedades));
			}
			// NR_OBL is always mandatory in this case, while NR_RGA is required only when ACT2 is
			// checked. Both use the single-property ErrorValidacion constructor.
			if(MetodosComunes.esVacio(declaracionBis.getNrobl())){
				listaErroresIRNR.add(new ErrorValidacion("error.obligatorio", "036.pantalla.impuestoRentaNoResidentes.error.NR_OBL.vacio", "checkNR_OBL"));
			}
			if(declaracionBis.isNract2()
					&& MetodosComunes.esVacio(declaracionBis.getNrrga())){
				listaErroresIRNR.add(new ErrorValidacion("error.obligatorio", "036.pantalla.impuestoRentaNoResidentes.error.NR_RGA.vacio", "checkNR_RGA"));
			}
		}
		// Every failing check is kept, so a single call can return up to four errors.
		return listaErroresIRNR;
	}

/*
 * Validates the VAT section of a model 036 declaration and returns the errors it finds, each as an
 * ErrorValidacion with a message key and the properties it points at. validarIVA runs its checks
 * in a fixed order: activity-code groups, the alta of the subject, percentage and start date, the
 * reverse-charge date, and which regimes are marked. Some steps open dialogs through CargaInicial
 * and write the user's answer back into the declaration. Those steps run only while the error list
 * is still empty. The helpers read and fill the VAT properties by name through reflection.
 */


    /**
     * Builds a new list on each call and returns it, so the caller gets an empty list when every
     * check passes or the model is not 036. Most checks add an error and carry on, so one call can
     * report several problems. The dialogs near the end can modify the declaration (IvaRegGeneral
     * and the unmarked VAT boxes), so this method is not read-only. mensajes is used only to build
     * dialog texts, not the errors.
     */
    public static List<ErrorValidacion> validarIVA(DeclaracionModelo declaracion, MensajesResourceBundle mensajes){

        List<ErrorValidacion> listaErroresIVA = new ArrayList<>();
        
        
        // The whole validation is skipped for any other model, case-insensitively, and an empty
        // list is returned.
        if("036".equalsIgnoreCase(declaracion.getModelo())){
            // Validacion de los codigos de actividad de IVA
            
            if (!MetodosComunes.esVacio(validarCNAE(declaracion))) {
                // validarCNAE is evaluated twice, once for the test and once for the message key.
                // The error is always attached to checkSNIvaSIPror, even when the second or third
                // group is the one that failed.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("checkSNIvaSIPror");
                listaErroresIVA.add(new ErrorValidacion("error.obligatorio", validarCNAE(declaracion), propiedades));            
            }  

            //Check Obligatorio si es alta de Sujeto Pasivo o de otra condicion
            if(declaracion.isCAltaCaracterEfectivo()){                
                    // The first branch that matches wins. With no answer on checkSNIvaOblTHB, G55
                    // is reported and the regime checks below it are not made.
                    if(MetodosComunes.esVacio(declaracion.getCheckSNIvaOblTHB()))  {
                        // MSG: Debe indicar si es obligado tributario del sujeto pasivo
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("checkSNIvaOblTHB");
                        listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G55", propiedades));
                    }
                    // MSG: Si no tiene ningun Tipo Alta Impositiva seleccionado
                    else if(!casillaAfirmativa(declaracion.getIvaRegGeneral())
                            && !casillaAfirmativa(declaracion.getIvaRegEspCC())
                            && !casillaAfirmativa(declaracion.getIvaRegEspSim())
                            && !casillaAfirmativa(declaracion.getIvaRegEspBienOper())
                            && !casillaAfirmativa(declaracion.getIvaRegEspBienMargen())
                            && !casillaAfirmativa(declaracion.getIvaAgenciaViajes())
                            && !casillaAfirmativa(declaracion.getIvaOperNSDed())
                            && !casillaAfirmativa(declaracion.getIvaRegEspOro())
                            && !casillaAfirmativa(declaracion.getIvaEntDominante())){
                        // Reached only when none of the nine listed regimes is affirmative.
                        // IvaOperNSDed is already known not to be affirmative here, so the
                        // casillaNegativa test only catches an explicit negative answer. G56
                        // follows when one of these three holds and checkSNIvaOblTHB is also
                        // affirmative.
                        if(casillaAfirmativa(declaracion.getIvaComMin())
                                    || casillaAfirmativa(declaracion.getIvaOperNS())
                                    || casillaNegativa(declaracion.getIvaOperNSDed())){
                                if(casillaAfirmativa(declaracion.getCheckSNIvaOblTHB())){
                                // MSG: Si no es Obligado tributario, debe tener algun alta por tiempo y otro de operaciones
                                List<String> propiedades = new ArrayList<>();
                                propiedades.add("checkSNIvaOblTHB");
                                listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G56", propiedades));
                            }
                        }
                    }
                    // MSG: Si tiene Tipo Impositivo seleccionado
                    else if(casillaNegativa(declaracion.getCheckSNIvaOblTHB()))  {
                        // Reached only when at least one of the nine regimes is affirmative and
                        // checkSNIvaOblTHB is answered negatively.
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("checkSNIvaOblTHB");
                        listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G54", propiedades));
                    }
            }
            
            
            //Porcentaje de IVA 
            if(declaracion.isCAltaCaracterPrevio() || declaracion.isCModCaracterPrevio()){
                // Applies to an alta or a modification of caracter previo. A zero percentage is
                // reported here, and the range and date checks further down are then skipped.
                if(declaracion.getIvaPorcProvDed().esCero()){
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("IvaPorcProvDed");
                    listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G24", propiedades));
                }
                // This check does not depend on the percentage. When the percentage is non-zero
                // and the date is empty, the else-if chain below reports a second error on the
                // same field.
                if(MetodosComunes.esVacio(declaracion.getIvaFechaIniEs())){
                    List<String> propiedades = new ArrayList<>(); 
                    propiedades.add("IvaFechaIniEs");
                    listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G25", propiedades));
                }
                
                // Both dates are parsed with the "ES" format before the date is checked for
                // validity. The strict-order test below only compares them when both parsed to
                // non-null values.
                LocalDate datFechaIvaIni = MetodosComunes.stringToLocalDate(declaracion.getIvaFechaIniEs(), "ES");
                LocalDate datFechaAltaCenso = MetodosComunes.stringToLocalDate(declaracion.getCAltaFechaAltaCenso(), "ES");
                
                // An else-if chain, so only the first failing rule is reported: the range, then a
                // present date, a valid date, a date from the start of the year, and a date after
                // the census alta.
                if(!declaracion.getIvaPorcProvDed().esCero()){

                    // The upper limit is compared through esMayor against 100, so a value equal to
                    // 100 passes this test.
                    if(declaracion.getIvaPorcProvDed().esMayor(new BigDecimal(100))){
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("IvaPorcProvDed");
                        listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G39", propiedades));
                    }
                    //Controlar aqui TODAS las fechas
                    else if(MetodosComunes.esVacio(declaracion.getIvaFechaIniEs())){
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("IvaFechaIniEs");
                        listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G1", propiedades));
                    }
                    else if(!MetodosComunes.validarFecha(declaracion.getIvaFechaIniEs(), "ES")){
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("IvaFechaIniEs");
                        listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G50", propiedades));
                    }                
                    else if (!MetodosComunes.isDateIn(declaracion.getIvaFechaIniEs(), "01/01/" + declaracion.getEjercicio(), null)) {
                        // The lower bound is built as "01/01/" plus the year of ejercicio, with no
                        // upper bound (null). For ejercicio E, a start date before the first of
                        // January of E is rejected with G52.
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("IvaFechaIniEs");
                        listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G52", propiedades));
                    }
                    else if((datFechaAltaCenso != null && datFechaIvaIni != null) && (!datFechaAltaCenso.isBefore(datFechaIvaIni))){
                        // isBefore is strict, so a census alta on the same day as the VAT start
                        // date also fails. The start date must come later than the alta.
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("IvaFechaIniEs");
                        listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G53", propiedades));
                    }
                }
                //Si esta marcado el regimen especial IvaRegEspCC, debe estar marcada su casilla de opcion
                if (casillaAfirmativa(declaracion.getIvaRegEspCC()) && !declaracion.isCheckIvaEccOpc()) {
                    // Only checked inside the caracter previo block. An affirmative IvaRegEspCC
                    // needs the matching option flag checkIvaEccOpc.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("IvaRegEspCC");
                    listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G363", propiedades));
                }
            }      
            
            //Fecha de IvaRevMovil: obligatoria y valida si se marca, no permitida si no se marca
                
            if(!MetodosComunes.esVacio(declaracion.getIvaRevMovil()) && casillaAfirmativa(declaracion.getIvaRevMovil())){
                // A marked IvaRevMovil needs a date, and that date must parse with the "ES"
                // format. An empty date gives G1 and an invalid one gives G50.
                if(!MetodosComunes.esVacio(declaracion.getIvaRevMovilFecha())){
                    if(!MetodosComunes.validarFecha(declaracion.getIvaRevMovilFecha(), "ES")){
                        List<String> propiedades = new ArrayList<>(); 
                        propiedades.add("IvaRevMovilFecha");
                        listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G50", propiedades));
                    }
                }
                else{
                    List<String> propiedades = new ArrayList<>(); 
                    propiedades.add("IvaRevMovilFecha");
                    listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G1", propiedades));
                }
            }else{
                 // When IvaRevMovil is empty or not affirmative, any date entered is rejected, so
                 // a stale date cannot stay after the box is cleared.
                 if(!MetodosComunes.esVacio(declaracion.getIvaRevMovilFecha())){
                    List<String> propiedades = new ArrayList<>(); 
                    propiedades.add("IvaRevMovilFecha");
                    listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G343", propiedades));
                 }
            }
            
            //En una modificacion de IVA debe haber algun regimen marcado
				if( (MetodosComunes.esVacio(declaracion.getIvaRegGeneral())
                                        && MetodosComunes.esVacio(declaracion.getIvaRegEspCC())
                                        && MetodosComunes.esVacio(declaracion.getIvaComMin())
                                        && MetodosComunes.esVacio(declaracion.getIvaAGP())
                                        && MetodosComunes.esVacio(declaracion.getIvaRegEspSim())
                                        && MetodosComunes.esVacio(declaracion.getIvaRegEspBienOper())
                                        && MetodosComunes.esVacio(declaracion.getIvaRegEspBienMargen())
                                        && MetodosComunes.esVacio(declaracion.getIvaAgenciaViajes()) 
                                        && MetodosComunes.esVacio(declaracion.getIvaOperNS()) 
                                        && MetodosComunes.esVacio(declaracion.getIvaOperNSDed()) 
                                        && MetodosComunes.esVacio(declaracion.getIvaRegEspOro()) 
                                        && MetodosComunes.esVacio(declaracion.getIvaEntDominante())) 
                                    || !(casillaAfirmativa(declaracion.getIvaRegGeneral())
                                        || casillaAfirmativa(declaracion.getIvaRegEspCC())
                                        || casillaAfirmativa(declaracion.getIvaComMin())
                                        || casillaAfirmativa(declaracion.getIvaAGP())
                                        || casillaAfirmativa(declaracion.getIvaRegEspSim())
                                        || casillaAfirmativa(declaracion.getIvaRegEspBienOper())
                                        || casillaAfirmativa(declaracion.getIvaRegEspBienMargen())
                                        || casillaAfirmativa(declaracion.getIvaAgenciaViajes())
                                        || casillaAfirmativa(declaracion.getIvaOperNS())
                                        || casillaAfirmativa(declaracion.getIvaOperNSDed())
                                        || casillaAfirmativa(declaracion.getIvaRegEspOro())
                                        || casillaAfirmativa(declaracion.getIvaEntDominante()))){

                                // The condition above holds when all twelve regime boxes are empty
                                // or none of them is affirmative. Non-resident entities are
                                // exempt, and the error applies only when isCModIva is set.
                                if(!ValidacionesDeclarante.esEntidadNoResidente(declaracion)){
                                    if(declaracion.isCModIva()){                             
                                        List<String> propiedades = new ArrayList<>(); 
                                        propiedades.add("IvaRegGeneral");
                                        listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G20", propiedades));  
                                    }
                                }                    
                            }
            
            //Casillas de regimen obligatorias en el alta, en caracter previo o en modificacion de IVA
            if (!ValidacionesDeclarante.esEntidadNoResidente(declaracion) || !declaracion.isModIva()) {
                // Runs when the declarant is not a non-resident entity, or when isModIva is false.
                // Because this uses isModIva rather than isCModIva, a declaration can get G20 from
                // both this block and the previous one.
                if (declaracion.isCAltaCondEmpresario() 
                        || declaracion.isCAltaCaracterPrevio()
                        || declaracion.isCModCaracterPrevio()
                        || declaracion.isModIva()
                        || declaracion.isCModComOpcRenSII()) {

                    // && binds tighter than ||. The test therefore reads as all twelve boxes
                    // empty, or none of them affirmative, the same as the previous block.
                    if (MetodosComunes.esVacio(declaracion.getIvaRegGeneral())
                            && MetodosComunes.esVacio(declaracion.getIvaRegEspCC())
                            && MetodosComunes.esVacio(declaracion.getIvaComMin())
                            && MetodosComunes.esVacio(declaracion.getIvaAGP())
                            && MetodosComunes.esVacio(declaracion.getIvaRegEspSim())
                            && MetodosComunes.esVacio(declaracion.getIvaRegEspBienOper())
                            && MetodosComunes.esVacio(declaracion.getIvaRegEspBienMargen())
                            && MetodosComunes.esVacio(declaracion.getIvaAgenciaViajes()) 
                            && MetodosComunes.esVacio(declaracion.getIvaOperNS()) 
                            && MetodosComunes.esVacio(declaracion.getIvaOperNSDed()) 
                            && MetodosComunes.esVacio(declaracion.getIvaRegEspOro()) 
                            && MetodosComunes.esVacio(declaracion.getIvaEntDominante()) 
                            || !(casillaAfirmativa(declaracion.getIvaRegGeneral())
                            || casillaAfirmativa(declaracion.getIvaRegEspCC())
                            || casillaAfirmativa(declaracion.getIvaComMin())
                            || casillaAfirmativa(declaracion.getIvaAGP())
                            || casillaAfirmativa(declaracion.getIvaRegEspSim())
                            || casillaAfirmativa(declaracion.getIvaRegEspBienOper())
                            || casillaAfirmativa(declaracion.getIvaRegEspBienMargen())
                            || casillaAfirmativa(declaracion.getIvaAgenciaViajes())
                            || casillaAfirmativa(declaracion.getIvaOperNS())
                            || casillaAfirmativa(declaracion.getIvaOperNSDed())
                            || casillaAfirmativa(declaracion.getIvaRegEspOro())
                            || casillaAfirmativa(declaracion.getIvaEntDominante()))){

                    List<String> propiedades = new ArrayList<>(); 
                    propiedades.add("IvaRegGeneral");
                    listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G20", propiedades));  
                    }                    
                }
            }
            
            //Si se marcan a la vez el regimen general y IvaRegEspCC, se pide confirmacion del regimen general
            if ("036".equalsIgnoreCase(declaracion.getModelo()) && listaErroresIVA.size() == 0
                    && casillaAfirmativa(declaracion.getIvaRegGeneral())
                        && casillaAfirmativa(declaracion.getIvaRegEspCC())) {

                    // Asked only when no error has been collected so far and both IvaRegGeneral
                    // and IvaRegEspCC are affirmative. The dialog gets the title, the question
                    // text and the active panel. Its result is unboxed into a boolean, so the
                    // dialog must return a Boolean.
                    boolean boolPulsadoSi = (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar", new Object[]{
                        mensajes.obtenerMensajePorCodigo("036.pantalla.iva1.titulo", new Object[0]),
                        mensajes.obtenerMensajePorCodigo("036.pantalla.iva1.PopupPreguntaL03.texto", new Object[0]),
                        CargaInicial.getPanelActivo()
                    });

                    // The answer is written back into the declaration, so any later validation
                    // sees the confirmed value.
                    if (boolPulsadoSi) {
                        declaracion.setIvaRegGeneral("S");
                    } else {
                        declaracion.setIvaRegGeneral("N");
                        // On a negative answer, the regime is also updated through
                        // ActividadesUtils using the declaration's id, besides the field itself.
                        ActividadesUtils.getInstance().actualizarRegimenGeneralIVA(declaracion.getId());
                    }
            }  
            
            // The two non-subject operation boxes exclude each other. This runs after the
            // confirmation dialog, so the user may already have answered that dialog before this
            // error appears.
            if (casillaAfirmativa(declaracion.getIvaOperNS()) && casillaAfirmativa(declaracion.getIvaOperNSDed())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("IvaOperNS");
                listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G351", propiedades));
            }
            
            // An alta in the intra-community operators register needs checkSNIvaAltaRIntra to be
            // affirmative. The error is shown on checkSNIvaAltaRMen.
            if (declaracion.isCAltaRegOperadoresIntracomunitarios()){
                 if (!casillaAfirmativa(declaracion.getCheckSNIvaAltaRIntra())){
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("checkSNIvaAltaRMen");
                    listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G101", propiedades));
                 }
            }

            // MSG:  Popup de confirmacion para los nulos
            if (listaErroresIVA.size()== 0){
                // Only when every check has passed does the user get asked whether the empty VAT
                // boxes should be completed. Yes fills them with "N". No gives G21, which carries
                // an empty property list and so points at no field.
                if (isAlgunIVANoMarcado(declaracion)){
                    boolean boolPulsadoSi = (Boolean) CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar",
                            new Object[]{mensajes.obtenerMensajePorCodigo("036.pantalla.iva1.titulo", new Object[0]),
                                mensajes.obtenerMensajePorCodigo("036.pantalla.iva1.PopupPregunta90.texto", new Object[0]),
                                CargaInicial.getPanelActivo()});
                    if (boolPulsadoSi){
                        completarIVAsNoMarcados(declaracion);
                    }
                    else{
                        List<String> propiedades = new ArrayList<>();
                        listaErroresIVA.add(new ErrorValidacion("error.obligatorio", "036.pantalla.iva1.error.G21", propiedades));                    
                    }
                }

                // MSG:  si renuncia inmediata al sii
                if (listaErroresIVA.size()== 0){
                    // An immediate SII renunciation only shows a notice. The dialog's result is
                    // ignored and no error is added, so validation still succeeds.
                    if(declaracion.isCheckIvaSIIRen()) {
                        CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso", 
                                new Object[] {mensajes.obtenerMensajePorCodigo("036.pantalla.iva1.titulo", new Object[0]), 
                                mensajes.obtenerMensajePorCodigo("036.pantalla.iva1.PopupAvisoRenunciaSII.texto", new Object[0]), 
                                CargaInicial.getPanelActivo()});
                    }
                }
            }   
        }

        // Errors appear in the order the checks ran, which is the order the caller receives them.
        return listaErroresIVA;
    }
    
    /**
     * For each name in the read-only property set, calls the getter "get" + name by reflection and
     * checks whether the returned String is empty. anyMatch stops at the first empty one. A name
     * whose getter cannot be found or invoked counts as marked, so it never triggers the dialog.
     */
    private static boolean isAlgunIVANoMarcado(DeclaracionModelo declaracion) {
    	Set<String> setNombresPropiedades = DeclaracionModelo.getSetPropiedadesIvaSituacionTributariaReadOnly();
    	return setNombresPropiedades.stream().anyMatch(nombrePropiedad -> {
              StringBuilder sb = new StringBuilder();
              sb.append(nombrePropiedad);
              
              try {
                // The getter takes no arguments and its result is cast to String. A property N
                // resolves to getN on the runtime class of the declaration.
                return MetodosComunes.esVacio(String.class.cast(declaracion.getClass().getMethod("get" + sb.toString()).invoke(declaracion)));          
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                   // Treating a reflection failure as "not empty" keeps a missing accessor from
                   // blocking validation.
                   return false;
            }
        });
    }
    
    /**
     * Walks the same property set as isAlgunIVANoMarcado and writes "N" into every property whose
     * getter returns an empty String. Values already filled are left as they are. A property whose
     * getter or setter cannot be found or invoked is skipped without notice, so it stays empty.
     */
    private static void completarIVAsNoMarcados(DeclaracionModelo declaracion) {
    	Set<String> setNombresPropiedades = DeclaracionModelo.getSetPropiedadesIvaSituacionTributariaReadOnly();
    	
    	setNombresPropiedades.stream().forEach(propiedad -> {
              StringBuilder sb = new StringBuilder();
              sb.append(propiedad);
               try 
               {          
                   if (MetodosComunes.esVacio(String.class.cast(declaracion.getClass().getMethod("get" + sb.toString()).invoke(declaracion))))
                   {
                       // The setter is looked up by the name "set" + property and must take
                       // exactly one String parameter.
                       declaracion.getClass().getMethod("set" + sb.toString(), new Class[] {String.class}).invoke(declaracion, "N");
                   }
               } 
               catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {}
           });
    }


    /**
     * Checks the three activity-code groups (SI, SII, SIII), each with three codes and a prorrata
     * box. It returns G74 when some group has a code but no prorrata, G75 when the groups are
     * consistent but a prorrata is set on a group with no codes, and no code otherwise.
     */
    private static String validarCNAE(DeclaracionModelo declaracion) {
        String strCodError = "";
        
        // Cada grupo de codigos debe estar vacio o tener marcada su prorrata
        if ((MetodosComunes.esVacio(declaracion.getIvaSICod1()) && MetodosComunes.esVacio(declaracion.getIvaSICod2()) && MetodosComunes.esVacio(declaracion.getIvaSICod3())
                    || !MetodosComunes.esVacio(declaracion.getCheckSNIvaSIPror()))
                && (MetodosComunes.esVacio(declaracion.getIvaSIICod1()) && MetodosComunes.esVacio( declaracion.getIvaSIICod2()) && MetodosComunes.esVacio(declaracion.getIvaSIICod3())
                    || !MetodosComunes.esVacio(declaracion.getCheckSNIvaSIIPror()))
                && (MetodosComunes.esVacio(declaracion.getIvaSIIICod1()) && MetodosComunes.esVacio( declaracion.getIvaSIIICod2()) && MetodosComunes.esVacio(declaracion.getIvaSIIICod3())
                    || !MetodosComunes.esVacio(declaracion.getCheckSNIvaSIIIPror()))){
                
                // Prorrata marcada en un grupo sin codigos
                if (MetodosComunes.esVacio(declaracion.getIvaSICod1()) && MetodosComunes.esVacio(declaracion.getIvaSICod2()) && MetodosComunes.esVacio(declaracion.getIvaSICod3())
                        && !MetodosComunes.esVacio(declaracion.getCheckSNIvaSIPror())
                    || MetodosComunes.esVacio(declaracion.getIvaSIICod1()) && MetodosComunes.esVacio( declaracion.getIvaSIICod2()) && MetodosComunes.esVacio(declaracion.getIvaSIICod3())
                        && !MetodosComunes.esVacio(declaracion.getCheckSNIvaSIIPror())
                    || MetodosComunes.esVacio(declaracion.getIvaSIIICod1()) && MetodosComunes.esVacio( declaracion.getIvaSIIICod2()) && MetodosComunes.esVacio(declaracion.getIvaSIIICod3())
                        && !MetodosComunes.esVacio(declaracion.getCheckSNIvaSIIIPror())){
                        // Example: all three SI codes empty with CheckSNIvaSIPror filled passes
                        // the outer test, since its group is empty, but it matches here and gives
                        // G75.
                        strCodError = "036.pantalla.iva1.error.G75";
                }
        }
        
        else {
                // Example: IvaSICod1 filled and CheckSNIvaSIPror empty fails the outer condition.
                // G74 is returned, and the G75 test is never reached.
                strCodError = "036.pantalla.iva1.error.G74";
        }      
        
        // Only one key is ever returned, and G74 takes precedence over G75.
        return strCodError;
    }

/*
 * Checks two sections of a declaration form and reports every rule each one breaks. Each method
 * takes the section bean and the main declaration, then runs a series of independent checks. Every
 * failed check appends an ErrorValidacion holding a title key, a message key and the names of the
 * screen fields to highlight. The checks do not stop early, so one input can produce several
 * errors, listed in check order. An empty list means the section passed, and the methods keep no
 * state between calls.
 */


	/**
	 * Validates the company-tax section: the closing day and month, the exemption choices and the
	 * special-regime choices. When declaracionBis is null, the method returns one closing-date
	 * error and runs no other rule.
	 */
	public static List<ErrorValidacion> validarImpuestoSociedades(DeclaracionModeloBis declaracionBis,
			DeclaracionModelo declaracion) {
		List<ErrorValidacion> listaErroresSociedades = new ArrayList<ErrorValidacion>();
		if (declaracionBis != null) {
			declaracionBis.getId();

			// The NIF decides whether the closing-date rules apply; when it is a natural person's
			// NIF, only the exemption and regime rules below run.
			String nif = declaracion.getDeclarante().getNif();

			// Comprobacion de la fecha de cierre
			if (!ValidacionesGenericas.esNifFisico(nif)) {
				// String.valueOf turns the day into text so that esVacioOCero can reject it
				// whether it is empty or zero. Each part reports its own field, so a day of 0 with
				// a valid month flags only txtDia.
				if (ValidacionesDeclarante.isSociedad(declaracion)
						&& MetodosComunes.esVacioOCero(String.valueOf(declaracionBis.getDia()))) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("txtDia");
					listaErroresSociedades.add(new ErrorValidacion("036.pantalla.impuestoSociedades.fechaCierre",
							"036.pantalla.operacionesIntracom.error.G1", propiedades));
				}
				if (ValidacionesDeclarante.isSociedad(declaracion)
						&& MetodosComunes.esVacioOCero(String.valueOf(declaracionBis.getMes()))) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("txtMes");
					listaErroresSociedades.add(new ErrorValidacion("036.pantalla.impuestoSociedades.fechaCierre",
							"036.pantalla.operacionesIntracom.error.G1", propiedades));
				}

				// This combined check runs for every non-natural-person NIF, not only when
				// isSociedad holds. The declaration's ejercicio is passed as the year, so the day
				// and month are judged within that year. It can report the same fields again after
				// a missing-part error above.
				if (!ValidacionesGenericas.validarFecha(String.valueOf(declaracionBis.getDia()),
						String.valueOf(declaracionBis.getMes()), String.valueOf(declaracion.getEjercicio()))) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("txtDia");
					propiedades.add("txtMes");
					listaErroresSociedades.add(new ErrorValidacion("error.incorrecto",
							"036.pantalla.impuestoRentaNoResidentes.error.fecha.cierre", propiedades));
				}
			}

			// A "S" answer, in any letter case, requires at least one of the three exemption
			// boxes. All four controls are listed so the screen highlights the whole group.
			if ("S".equalsIgnoreCase(declaracionBis.getSocEntExn())) {
				if (!declaracionBis.isSocExTot() && !declaracionBis.isSocExPar1() && !declaracionBis.isSocExPar2()) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("checkSOC_ENT_EXN");
					propiedades.add("checkSOC_EX_TOT");
					propiedades.add("checkSOC_EX_PAR1");
					propiedades.add("checkSOC_EX_PAR2");
					listaErroresSociedades.add(new ErrorValidacion("error.incorrecto",
							"036.pantalla.impuestoSociedades.error.G68", propiedades));
				}
			}


			// Together with the G77 rule below, this leaves exactly one valid choice when
			// isCModOpReTit2NF holds: SocExPar2 ticked, or SocRegEsp set to "S", but not both.
			if (declaracion.isCModOpReTit2NF()) {
				if (!declaracionBis.isSocExPar2() && !"S".equalsIgnoreCase(declaracionBis.getSocRegEsp())) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("checkSOC_EX_PAR2");
					propiedades.add("checkSOC_REG_ESP");
					listaErroresSociedades.add(new ErrorValidacion("error.incorrecto",
							"036.pantalla.impuestoSociedades.error.G76", propiedades));
				}
			}

			// This rule does not depend on the declaration type, so the two options are never
			// allowed together.
			if (declaracionBis.isSocExPar2() && "S".equalsIgnoreCase(declaracionBis.getSocRegEsp())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("checkSOC_EX_PAR2");
				propiedades.add("checkSOC_REG_ESP");
				listaErroresSociedades.add(new ErrorValidacion("error.incorrecto",
						"036.pantalla.impuestoSociedades.error.G77", propiedades));

			}

		} else {
			// A missing section is reported as a missing closing day, and this happens even for a
			// natural-person NIF.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("txtDia");
			listaErroresSociedades.add(new ErrorValidacion("036.pantalla.impuestoSociedades.fechaCierre",
					"036.pantalla.operacionesIntracom.error.G1", propiedades));
		}

		return listaErroresSociedades;
	}

	/**
	 * Validates the intra-community operators section. Which fields are required depends on
	 * whether the declaration is a registration (alta) or a modification, and on the S/N answers
	 * in checkLimAdqInt and checkSuj.
	 */
	public static List<ErrorValidacion> validarOperacionesIntracomunitarias(
			OperacionesIntracomunitarias operacionesIntracom, DeclaracionModelo declaracion) {
		List<ErrorValidacion> listaErroresOperacionesIntracom = new ArrayList<ErrorValidacion>();

		operacionesIntracom.getId();

		// The else-if makes the alta case win when both flags are set. An alta needs either the
		// alta box or a limit answer, while a modification also accepts the baja box.
		if (declaracion.isCAltaRegOperadoresIntracomunitarios()) {
			if (operacionesIntracom.isCheckAltaROI() == false
					&& MetodosComunes.esVacio(operacionesIntracom.getCheckLimAdqInt())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("checkAltaROI");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G101B", propiedades));
			}
		} else if (declaracion.isCModRegOperadoresIntracomunitarios()) {
			if (operacionesIntracom.isCheckAltaROI() == false && operacionesIntracom.isCheckBajaROI() == false
					&& MetodosComunes.esVacio(operacionesIntracom.getCheckLimAdqInt())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("checkAltaROI");
				propiedades.add("checkBajaROI");
				propiedades.add("checkLimAdqInt");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G90B", propiedades));
			}
		}

		// Con alta o baja en el registro la fecha es obligatoria, valida y no posterior a hoy
		if ((operacionesIntracom.isCheckAltaROI() == true || operacionesIntracom.isCheckBajaROI() == true)) {

			// The three date checks are chained, so only the first failure is reported. Empty
			// gives G1, an invalid date in ES format gives G50, and a date after today gives G63.
			// The null lower bound means there is no earliest allowed date.
			if (MetodosComunes.esVacio(operacionesIntracom.getFecha())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G1", propiedades));
			} else if (!MetodosComunes.validarFecha(operacionesIntracom.getFecha(), "ES")) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.incorrecto",
						"036.pantalla.operacionesIntracom.error.G50", propiedades));
			} else if (!MetodosComunes.isDateIn(operacionesIntracom.getFecha(), null,
					MetodosComunes.obtenerFechaActual("ES"))) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.incorrecto",
						"036.pantalla.operacionesIntracom.error.G63", propiedades));
			}
		}

		// Ticking either the destination box or the reverse box for SerTel4 makes its effective
		// date required.
		if (operacionesIntracom.isCheckSerTel4Dest() || operacionesIntracom.isCheckSerTel4Rev()) {
			if (MetodosComunes.esVacio(operacionesIntracom.getFechaEfectoSerTel4())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fechaEfectoSerTel4");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G1", propiedades));
			}
		}

		// This applies the same rule to the SerTel8 pair and its own effective date.
		if (operacionesIntracom.isCheckSerTel8Dest() || operacionesIntracom.isCheckSerTel8Rev()) {
			if (MetodosComunes.esVacio(operacionesIntracom.getFechaEfectoSerTel8())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fechaEfectoSerTel8");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G1", propiedades));

			}
		}

		// This comparison is case-sensitive, so only an uppercase "N" makes checkSuj required.
		if ("N".equals(operacionesIntracom.getCheckLimAdqInt())) {
			if (MetodosComunes.esVacio(operacionesIntracom.getCheckSuj()))
			 {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("checkSuj");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G1", propiedades));

			}
		}

		// This rule is stricter than the one above, because it also needs checkSuj to be empty.
		// When it matches, the earlier alta or modification rule matches too, so this input gets
		// both errors.
		if (declaracion.isCAltaRegOperadoresIntracomunitarios() || declaracion.isCModRegOperadoresIntracomunitarios()) {
			if (operacionesIntracom.isCheckAltaROI() == false && operacionesIntracom.isCheckBajaROI() == false
					&& MetodosComunes.esVacio(operacionesIntracom.getCheckLimAdqInt()) && MetodosComunes.esVacio(operacionesIntracom.getCheckSuj())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("checkAltaROI");
				// The baja box is highlighted only for modifications, just as only the
				// modification branch above accepts baja.
				if (!declaracion.isCAltaRegOperadoresIntracomunitarios())
					propiedades.add("checkBajaROI");

				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G90B", propiedades));
			}
		}

		if (!operacionesIntracom.isCheckAltaROI()) {
			// If both answers are "S" in any letter case, the alta box must be ticked. For
			// example, checkSuj "s" and checkLimAdqInt "S" with alta unticked flags checkAltaROI.
			if ("S".equalsIgnoreCase(operacionesIntracom.getCheckSuj()) && "S".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("checkAltaROI");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G1", propiedades));

			}
		}

		if (!operacionesIntracom.isCheckBajaROI()) {
			// If both answers are "N", the baja box must be ticked. For example, checkSuj "N" and
			// checkLimAdqInt "n" with baja unticked flags checkBajaROI.
			if ("N".equalsIgnoreCase(operacionesIntracom.getCheckSuj()) && "N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("checkBajaROI");
				listaErroresOperacionesIntracom.add(new ErrorValidacion("error.campoObligatorio",
						"036.pantalla.operacionesIntracom.error.G1", propiedades));

			}
		}

		// The returned list is new on each call, so the caller may add to it or change it freely.
		return listaErroresOperacionesIntracom;
	}

/*
 * Validates the causes section of a census declaration: which registration, modification and
 * deregistration reasons are ticked, how they combine, and the dates that go with them. A single
 * static method reads the model and, for some checks, the declarant's NIF. It runs a fixed
 * sequence of independent checks. Each failure becomes an ErrorValidacion carrying a label key, a
 * message key and the form field names it points at. In development and staging environments, the
 * reference "today" used for date windows can be replaced by a date read from the configuration
 * properties file. Otherwise the current date in the Europe/Madrid zone is used.
 */



    // Checks the "causes" section: the reasons for registration, modification and deregistration,
    // and the dates attached to them. Every validation error found is collected into the returned list.
    public static List<ErrorValidacion> validarCausas(DeclaracionModelo declaracion) {
        // Errors accumulate here in the order the checks run; nothing stops early, so one
        // declaration can produce many errors at once.
        List<ErrorValidacion> listaErroresCausas = new ArrayList<>();
        Declarante declarante = declaracion.getDeclarante();
        // The declarant NIF drives two branches: legal-entity NIFs add extra fields to the G37
        // list, and natural-person NIFs get the narrow deregistration-date window.
        String nifDeclarante = declarante.getNif();
        // Stays empty when neither the registration nor the modification value is filled, and the
        // later "S" comparisons then treat it as not domiciled in Ralrarel.
        String strDomicilioFiscalRalrarel = "";

        // The registration value wins over the modification value when both are filled, so a
        // declaration with "N" in registration and "S" in modification is read as "N".
        if (!MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel())) {
            strDomicilioFiscalRalrarel = declaracion.getCAltaDomFiscalRalrarel();
        } else if (!MetodosComunes.esVacio(declaracion.getCModDomFiscalRalrarel())) {
            strDomicilioFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
        }
        // P78: the Ralrarel domicile answer is required unless the declaration is a deregistration
        // or the declaration's isRegDevMen flag is set.
        if (!declaracion.isCBajaBaja() &&
                MetodosComunes.esVacio(strDomicilioFiscalRalrarel) &&
                !declaracion.isRegDevMen()) {
            List<String> propiedades = new ArrayList<>();
            // The field pointed at depends on the registration path: a census registration or NIF
            // request points at the registration answer, anything else at the modification answer.
            // The two conditions are exact opposites, so exactly one field is added.
            if (declaracion.isCAltaSolAltaCenso() || declaracion.isCAltaSolNIF()) {
                propiedades.add("checkSNCAltaDomFiscalRalrarel");
            }
            if (!declaracion.isCAltaSolAltaCenso() && !declaracion.isCAltaSolNIF()) {
                propiedades.add("checkSNCModDomFiscalRalrarel");
            }
            listaErroresCausas.add(new ErrorValidacion("error.obligatorio", "036.pantalla.rdm.error.P78", propiedades));
        }

        // G37: at least one registration, modification or deregistration cause must be ticked.
        // isCAltaSociedadVenta is tested here but has no entry in the highlighted field list
        // below.
        if (!declaracion.isCAltaSolAltaCenso() &&
                !declaracion.isCAltaCondEmpresario() &&
                !declaracion.isCAltaAbonoRentas() &&
                !declaracion.isCAltaAdquisicionIntracomunitaria() &&
                !declaracion.isCAltaPerEntNoEstabIVASujPasivos() &&
                !declaracion.isCAltaPerEntBizERARfueraBiz() &&
                !declaracion.isCAltaSolNIF() &&
                !declaracion.isCAltaSociedadVenta() &&
                !declaracion.isCAltaCaracterPrevio() &&
                !declaracion.isCAltaCaracterEfectivo() &&
                !declaracion.isCAltaRegOperadoresIntracomunitarios() &&
                !declaracion.isCAltaRegDevMenIVA() &&
                !declaracion.isCModSolRehabilitacionNIF() &&
                !declaracion.isCModExtravio() &&
                !declaracion.isCModModRazonSocial() &&
                !declaracion.isCModModDomicilio() &&
                !declaracion.isCModComDomicilio() &&
                !declaracion.isCModCaracterPrevio() &&
                !declaracion.isCModCaracterEfectivo() &&
                !declaracion.isCModActEcoLocales() &&
                !declaracion.isCModIva() &&
                !declaracion.isCModIrpf() &&
                !declaracion.isCModIsoc() &&
                !declaracion.isCModIrnr() &&
                !declaracion.isCModRetOtros() &&
                !declaracion.isCModOpReTit2NF() &&
                !declaracion.isCModRegDevMenIVA() &&
                !declaracion.isCModRegOperadoresIntracomunitarios() &&
                !declaracion.isCModComOpcRenSII() &&
                !declaracion.isCModModMiembros() &&
                !declaracion.isCModDejarEjercer() &&
                !declaracion.isCModDatTitReales() &&
                !declaracion.isCModEntLiquidacion() &&
                !declaracion.isCModModDatosGenerales() &&
                !declaracion.isCModVentaTitulos() &&
                !declaracion.isCBajaBaja()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaSolAltaCenso");
            propiedades.add("checkCAltaCondEmpresario");
            propiedades.add("checkCAltaAbonoRentas");
            propiedades.add("checkCAltaAdquisicionIntracomunitaria");
            propiedades.add("checkCAltaPerEntNoEstabIVASujPasivos");
            propiedades.add("checkCAltaPerEntBizERARfueraBiz");
            propiedades.add("checkCAltaSolNIF");
            propiedades.add("checkCAltaCaracterPrevio");
            propiedades.add("checkCAltaCaracterEfectivo");
            propiedades.add("checkCAltaRegOperadoresIntracomunitarios");
            propiedades.add("checkCAltaRegDevMenIVA");
            propiedades.add("checkCModExtravio");
            propiedades.add("checkCModModRazonSocial");
            propiedades.add("checkCModModDomicilio");
            propiedades.add("checkCModComDomicilio");
            propiedades.add("checkCModCaracterPrevio");
            propiedades.add("checkCModCaracterEfectivo");
            propiedades.add("checkCModActEcoLocales");
            propiedades.add("checkCModIva");
            propiedades.add("checkCModIrpf");
            propiedades.add("checkCModIsoc");
            propiedades.add("checkCModIrnr");
            propiedades.add("checkCModRetOtros");
            propiedades.add("checkCModOpReTit2NF");
            propiedades.add("checkCModRegDevMenIVA");
            propiedades.add("checkCModRegOperadoresIntracomunitarios");
            propiedades.add("checkCModComOpcRenSII");
            propiedades.add("checkCModModMiembros");
            propiedades.add("checkCModDejarEjercer");
            propiedades.add("checkCModModDatosGenerales");
            propiedades.add("checkCModVentaTitulos");
            propiedades.add("checkCBajaBaja");
            // Legal-entity NIFs also get NIF rehabilitation highlighted. Real-owner data and
            // entity-in-liquidation are added only when the declaration is not ERAR.
            if (ValidacionesGenericas.esNifJuridico(nifDeclarante)) {
                propiedades.add("checkCModSolRehabilitacionNIF");
                if (!ValidacionesDeclarante.isERAR(declaracion)) {
                    propiedades.add("checkCModDatTitReales");
                    propiedades.add("checkCModEntLiquidacion");
                }
            }
            listaErroresCausas.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G37", propiedades));
        }


        // G336: choosing either prior or effective character for a registration requires the
        // census registration box as well.
        if ((declaracion.isCAltaCaracterPrevio() || declaracion.isCAltaCaracterEfectivo())
                && !declaracion.isCAltaSolAltaCenso()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaSolAltaCenso");
            listaErroresCausas.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G336",
                    propiedades));
        }
        // G103: the non-established-entity cause is rejected when the declarant is not a
        // non-resident entity.
        if (declaracion.isCAltaPerEntNoEstabIVASujPasivos() && !ValidacionesDeclarante.esEntidadNoResidente(declaracion)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaPerEntNoEstabIVASujPasivos");
            listaErroresCausas.add(new ErrorValidacion("error.incorrecto", "036.pantalla.causas.error.G103",
                    propiedades));
        }
        // G64: a census registration needs at least one of the five reasons that justify it;
        // without any of them, all six boxes are highlighted together.
        if (declaracion.isCAltaSolAltaCenso() &&
                !declaracion.isCAltaCondEmpresario() &&
                !declaracion.isCAltaAbonoRentas() &&
                !declaracion.isCAltaAdquisicionIntracomunitaria() &&
                !declaracion.isCAltaPerEntNoEstabIVASujPasivos() &&
                !declaracion.isCAltaPerEntBizERARfueraBiz()) {

            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaSolAltaCenso");
            propiedades.add("checkCAltaCondEmpresario");
            propiedades.add("checkCAltaAbonoRentas");
            propiedades.add("checkCAltaAdquisicionIntracomunitaria");
            propiedades.add("checkCAltaPerEntNoEstabIVASujPasivos");
            propiedades.add("checkCAltaPerEntBizERARfueraBiz");
            listaErroresCausas.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G64",
                    propiedades));
        }
        // G73: the businessperson condition must come with a NIF request or one of the two
        // character options.
        if (declaracion.isCAltaCondEmpresario() &&
                !declaracion.isCAltaSolNIF() &&
                !declaracion.isCAltaCaracterPrevio() &&
                !declaracion.isCAltaCaracterEfectivo()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaCondEmpresario");
            propiedades.add("checkCAltaSolNIF");
            propiedades.add("checkCAltaCaracterPrevio");
            propiedades.add("checkCAltaCaracterEfectivo");
            listaErroresCausas.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G73",
                    propiedades));
        }
        // G78: businessperson condition and the ERAR-outside-Ralrarel cause are mutually exclusive.
        if (declaracion.isCAltaCondEmpresario() && declaracion.isCAltaPerEntBizERARfueraBiz()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaCondEmpresario");
            propiedades.add("checkCAltaPerEntBizERARfueraBiz");
            listaErroresCausas.add(new ErrorValidacion("error.incorrecto", "036.pantalla.causas.error.G78",
                    propiedades));
        }
        // G92: registering in the monthly refund scheme is rejected unless the declaration's
        // isRegDevMen flag is set. Here the scheme label is used as the first argument instead of
        // a generic key.
        if (!declaracion.isRegDevMen() && declaracion.isCAltaRegDevMenIVA()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaRegDevMenIVA");
            listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.alta.regDevMenIVA",
                    "036.pantalla.causas.error.G92", propiedades));
        }
        // G93: intra-community operator registration or modification requires the Ralrarel domicile
        // answer to be "S", compared case-insensitively. An empty answer also fails this check.
        if (!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel) &&
                (declaracion.isCAltaRegOperadoresIntracomunitarios() || declaracion.isCModRegOperadoresIntracomunitarios())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaRegOperadoresIntracomunitarios");
            propiedades.add("checkCModRegOperadoresIntracomunitarios");
            listaErroresCausas.add(new ErrorValidacion("error.incorrecto", "036.pantalla.causas.error.G93",
                    propiedades));
        }
        // G100: intra-community operator registration also needs the census registration box. This
        // error is built with the message key as its first argument and an empty second argument.
        if (declaracion.isCAltaRegOperadoresIntracomunitarios() && !declaracion.isCAltaSolAltaCenso()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCAltaSolAltaCenso");
            propiedades.add("checkCAltaRegOperadoresIntracomunitarios");


            listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.error.G100",
                    "",
                    propiedades));
        }

        // Because && binds tighter than ||, this reads as "no registration cause ticked, or a
        // registration date was given". When some cause is ticked but the date is the empty
        // string, the else branch reports G22. A null date is not equal to "", so it counts as
        // given.
        if (!declaracion.isCAltaSolAltaCenso() &&
                !declaracion.isCAltaCondEmpresario() &&
                !declaracion.isCAltaAbonoRentas() &&
                !declaracion.isCAltaAdquisicionIntracomunitaria() &&
                !declaracion.isCAltaPerEntNoEstabIVASujPasivos() &&
                !declaracion.isCAltaPerEntBizERARfueraBiz() &&
                !declaracion.isCAltaSolNIF() &&
                !declaracion.isCAltaSociedadVenta() &&
                !declaracion.isCAltaCaracterPrevio() &&
                !declaracion.isCAltaCaracterEfectivo() &&
                !declaracion.isCAltaRegOperadoresIntracomunitarios() &&
                !declaracion.isCAltaRegDevMenIVA() || !"".equals(declaracion.getCAltaFechaAltaCenso())) {

            // When no cause is ticked and the date is empty, nothing is checked. The date is
            // validated only when present.
            if (!"".equals(declaracion.getCAltaFechaAltaCenso())) {

                // Upper bound of the allowed registration date, as dd/MM/yyyy: the reference date
                // plus one month.
                String fechaActualMasUnMes = "";
                boolean fechaFicheroConfiguracion = false;
                // Only development and staging can override the reference date, using the
                // fechasistema key in the MOD_036_DESA_STAGER section of the configuration file.
                if (CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
                    String sFecha = "";
                    try {
                        String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();
                        sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER",
                                "fechasistema");
                    } catch (Exception e) {
                        // A failed read is logged and swallowed. sFecha stays empty and the real
                        // clock is used below.
                        MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
                    }
                    if (!MetodosComunes.esVacio(sFecha)) {
                        LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
                        // An unparsable configured date also leaves the flag false, so the real
                        // clock is the fallback.
                        if (fechaSistema != null) {
                            // plusMonths keeps the day of month when it can and clamps to the
                            // month's last day otherwise; a reference of 31 January gives the last
                            // day of February.
                            fechaActualMasUnMes = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(fechaSistema.plusMonths(1));
                            fechaFicheroConfiguracion = true;
                        }
                    }
                }

                // Uses the Madrid wall-clock date, so the bound does not depend on the server's
                // default zone.
                if (!fechaFicheroConfiguracion) {
                    fechaActualMasUnMes = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                            .format(LocalDate.now(ZoneId.of("Europe/Madrid"))
                                    .plusMonths(1));
                }
 
                // Validation stops at the first failing rule: format (G50a), then the exercise
                // window (G352), then the constitution date (G104).
                if (!MetodosComunes.validarFecha(declaracion.getCAltaFechaAltaCenso(), "ES")) {
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("fechaCAltaFechaAltaCenso");
                    listaErroresCausas.add(new ErrorValidacion("error.incorrecto", "036.pantalla.causas.error.G50a",
                            propiedades));
                } else if (!MetodosComunes.isDateIn(declaracion.getCAltaFechaAltaCenso(), "01/01/" + declaracion.getEjercicio(),
                        fechaActualMasUnMes)) {
                    // G352: the date must lie between 1 January of the declaration's exercise and
                    // the reference date plus one month.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("fechaCAltaFechaAltaCenso");
                    listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.alta.fechaAltaCenso", "036.pantalla.causas.error.G352",
                            propiedades));
                } else if (ValidacionesDeclarante.isSolicitudNif(declaracion.getDeclarante().getNif()) &&
                        !MetodosComunes.esVacio(declaracion.getFechaConstitucion()) &&
                        !MetodosComunes.isDateIn(declaracion.getCAltaFechaAltaCenso(), declaracion.getFechaConstitucion(), "")) {
                    // G104: for NIF requests with a constitution date filled, the registration
                    // date is checked against the constitution date as the start of the window.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("fechaCAltaFechaAltaCenso");
                    listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.alta.fechaAltaCenso", "036.pantalla.causas.error.G104",
                            propiedades));
                }
            }
        } else {
            // Reached only when a registration cause is ticked and the registration date is the
            // empty string.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("fechaCAltaFechaAltaCenso");
            listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.alta.fechaAltaCenso", "036.pantalla.causas.error.G22",
                    propiedades));
        }
        // G200: the IRPF modification also requires the Ralrarel domicile answer to be "S"; both
        // fields are highlighted.
        if (declaracion.isCModIrpf() &&
                !"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkCModIrpf");
            propiedades.add("checkSNCModDomFiscalRalrarel");
            listaErroresCausas.add(new ErrorValidacion("error.incorrecto", "036.pantalla.causas.error.G200", propiedades));
        }
        // Same precedence pattern as the registration block: enter when no modification cause
        // applies or a modification date is present, otherwise report G49. The monthly refund
        // modification is not in this list, so ticking only that cause does not demand a date. The
        // domicile-change cause does not demand one either when the change-of-residence
        // registration flag is set.
        if (!declaracion.isCModSolRehabilitacionNIF() &&
                !declaracion.isCModDatTitReales() &&
                !declaracion.isCModEntLiquidacion() &&
                !declaracion.isCModExtravio() &&
                !declaracion.isCModModRazonSocial() &&
                !declaracion.isCModModDomicilio() &&
                !declaracion.isCModCaracterPrevio() &&
                !declaracion.isCModCaracterEfectivo() &&
                !declaracion.isCModActEcoLocales() &&
                !declaracion.isCModIva() &&
                !declaracion.isCModIrpf() &&
                !declaracion.isCModIsoc() &&
                !declaracion.isCModIrnr() &&
                !declaracion.isCModRetOtros() &&
                !declaracion.isCModOpReTit2NF() &&
                !declaracion.isCModRegOperadoresIntracomunitarios() &&
                !declaracion.isCModComOpcRenSII() &&
                !declaracion.isCModModMiembros() &&
                !declaracion.isCModDejarEjercer() &&
                !declaracion.isCModModDatosGenerales() &&
                !declaracion.isCModVentaTitulos() &&
                (!declaracion.isCModComDomicilio() ||
                        declaracion.isCAltaSolAltaCambioResidenciaHabitual()) || !"".equals(declaracion.getCModFechaModificacion())) {


            // The reference date below is derived exactly as in the registration block: an
            // optional configured date in development or staging, else Madrid today, each plus one
            // month.
            if (!"".equals(declaracion.getCModFechaModificacion())) {
                String fechaActualMasUnMes = "";
                boolean fechaFicheroConfiguracion = false;
                if (CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
                    String sFecha = "";
                    try {
                        String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();
                        sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER",
                                "fechasistema");
                    } catch (Exception e) {
                        MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
                    }
                    if (!MetodosComunes.esVacio(sFecha)) {
                        LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
                        if (fechaSistema != null) {
                            fechaActualMasUnMes = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(fechaSistema.plusMonths(1));
                            fechaFicheroConfiguracion = true;
                        }
                    }
                }

                if (!fechaFicheroConfiguracion) {
                    fechaActualMasUnMes = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                            .format(LocalDate.now(ZoneId.of("Europe/Madrid"))
                                    .plusMonths(1));
                }
 
                // G50a again, but labelled with the modification-date field.
                if (!MetodosComunes.validarFecha(declaracion.getCModFechaModificacion(), "ES")) {
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("fechaCModFechaModificacion");
                    listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.modificacion.fechaModificacion", "036.pantalla.causas.error.G50a",
                            propiedades));
                } else if (!MetodosComunes.isDateIn(declaracion.getCModFechaModificacion(),
                        "01/12/" + (declaracion.getEjercicio() - 1),
                        "31/12/" + declaracion.getEjercicio())) {
                    // The base window runs from 1 December of the previous exercise to 31 December
                    // of the exercise. Two monthly refund cases are exempt: a removal from the
                    // scheme dated 31 December of the previous exercise, and an entry dated 1
                    // January of the next exercise. For exercise N, 01/01/(N+1) falls outside the
                    // window but raises no error when the scheme entry answer is "S".
                    if (!(declaracion.isCModRegDevMenIVA() &&
                            "S".equalsIgnoreCase(declaracion.getCheckSNIvaBajaRMen()) &&
                            declaracion.getCModFechaModificacion() != null &&
                            ("31/12/" + (declaracion.getEjercicio() - 1)).equalsIgnoreCase(declaracion.getCModFechaModificacion())) &&
                            !(declaracion.isCModRegDevMenIVA() &&
                                    "S".equalsIgnoreCase(declaracion.getCheckSNIvaAltaRMen()) &&
                                    declaracion.getCModFechaModificacion() != null &&
                                    ("01/01/" + (declaracion.getEjercicio() + 1)).equalsIgnoreCase(declaracion.getCModFechaModificacion()))) {
                        // G102c is raised only when neither monthly refund exemption matches.
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("fechaCModFechaModificacion");
                        listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.modificacion.fechaModificacion", "036.pantalla.causas.error.G102c",
                                propiedades));
                    }
                } else if (declaracion.isCModRegDevMenIVA() && !declaracion.isRdmEfecto1Ene() &&
                        !MetodosComunes.isDateIn(declaracion.getCModFechaModificacion(),
                                "31/01/" + (declaracion.getEjercicio()),
                                "31/12/" + declaracion.getEjercicio())) {
                    // G58: a monthly refund modification that does not take effect on 1 January
                    // must be dated from 31 January to 31 December of the exercise.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("fechaCModFechaModificacion");
                    listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.modificacion.fechaModificacion", "036.pantalla.causas.error.G58",
                            propiedades));
                } else if (!MetodosComunes.isDateIn(declaracion.getCModFechaModificacion(), "01/12/" + (declaracion.getEjercicio() - 1),
                        fechaActualMasUnMes)) {
                    // G102b: even within the exercise window, the date may not be later than the
                    // reference date plus one month. It may still go back as far as 1 December of
                    // the previous exercise.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("fechaCModFechaModificacion");
                    listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.modificacion.fechaModificacion", "036.pantalla.causas.error.G102b",
                            propiedades));
                }
            }
        } else {
            // Reached only when some modification cause requires a date and the date is the empty
            // string.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("fechaCModFechaModificacion");
            listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.modificacion.fechaModificacion", "036.pantalla.causas.error.G49",
                    propiedades));
        }

        // All deregistration checks, including the date windows, run only when the deregistration
        // box is ticked.
        if (declaracion.isCBajaBaja()) {
            // G31: one of the three deregistration kinds must be chosen.
            if (!declaracion.isCBajaExtincion() &&
                    !declaracion.isCBajaCambioDomicilio() &&
                    !declaracion.isCBajaOtrasCausas()) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("radioCBajaExtincion");
                propiedades.add("radioCBajaCambioDomicilio");
                propiedades.add("radioCBajaOtrasCausas");
                listaErroresCausas
                        .add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G31", propiedades));
            }
            // G32: "other causes" needs a specific cause code; the VACIO constant means none was
            // chosen.
            if (declaracion.isCBajaOtrasCausas() &&
                    declaracion.getCBajaOtrasCausasCodCausaEnum() == ConstantesModelo.CAUSAS_BAJA.VACIO) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("radioCBajaCese");
                propiedades.add("radioCBajaJubilacion");
                propiedades.add("radioCBajaFallecimiento");
                propiedades.add("radioCBajaDisolucion");
                propiedades.add("radioCBajaOtros");
                listaErroresCausas.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G32",
                        propiedades));
            }
            // G33: the OTR cause needs its free text. This check looks only at the cause code, not
            // at whether "other causes" is ticked.
            if (declaracion.getCBajaOtrasCausasCodCausaEnum() == ConstantesModelo.CAUSAS_BAJA.OTR &&
                    "".equals(declaracion.getCBajaTextoOtros())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCBajaTextoOtros");
                listaErroresCausas.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G33",
                        propiedades));
            }



            // Upper bound for natural-person and ERAR deregistration dates: the reference date
            // plus 15 days.
            String fechaActualMas15Dias = "";
            boolean fechaFicheroConfiguracion = false;
            if (CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
                String sFecha = "";
                try {
                    String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();
                    sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER",
                            "fechasistema");
                } catch (Exception e) {
                    MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
                }
                if (!MetodosComunes.esVacio(sFecha)) {
                    LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
                    if (fechaSistema != null) {
                        fechaActualMas15Dias = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(fechaSistema.plusDays(15));
                        fechaFicheroConfiguracion = true;
                    }
                }
            }
            if (!fechaFicheroConfiguracion) {
                fechaActualMas15Dias = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                        .format(LocalDate.now(ZoneId.of("Europe/Madrid"))
                                .plusDays(15));
            }

            // Lower bound for the same window: the reference date minus one month, so the allowed
            // range spans about six weeks around the reference date.
            String fechaActualMenos1Mes = "";
            // The flag must be reset here. If the first read succeeded and this one failed, a
            // stale true would skip the fallback and leave the lower bound empty.
            fechaFicheroConfiguracion = false;
            if (CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
                String sFecha = "";
                try {
                    String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();
                    sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER",
                            "fechasistema");
                } catch (Exception e) {
                    MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
                }
                if (!MetodosComunes.esVacio(sFecha)) {
                    LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
                    if (fechaSistema != null) {
                        fechaActualMenos1Mes = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(fechaSistema.minusMonths(1));
                        fechaFicheroConfiguracion = true;
                    }
                }
            }

            if (!fechaFicheroConfiguracion) {
                fechaActualMenos1Mes = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                        .format(LocalDate.now(ZoneId.of("Europe/Madrid"))
                                .minusMonths(1));
            }

            // G1: the deregistration date is mandatory, and an empty date skips both range checks.
            if ("".equals(declaracion.getCBajaFechaBajaCenso())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("fechaCBajaFechaBajaCenso");
                listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.baja.fechaBajaCenso", "036.pantalla.causas.error.G1",
                        propiedades));
            } else if ((ValidacionesGenericas.esNifFisico(nifDeclarante) || ValidacionesDeclarante.isERAR(declaracion)) &&
                    !MetodosComunes.isDateIn(declaracion.getCBajaFechaBajaCenso(), fechaActualMenos1Mes, fechaActualMas15Dias)) {
                // G360: natural-person NIFs and ERAR declarations must date deregistration within
                // one month before and 15 days after the reference date. These declarants never
                // reach the G510 check below.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("fechaCBajaFechaBajaCenso");
                listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.baja.fechaBajaCenso", "036.pantalla.causas.error.G360",
                        propiedades));
            } else if (!MetodosComunes.isDateIn(declaracion.getCBajaFechaBajaCenso(), "01/12/" + (declaracion.getEjercicio() - 1), "31/12/" + declaracion.getEjercicio())) {
                // G510: every other declarant must date deregistration from 1 December of the
                // previous exercise to 31 December of the exercise.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("fechaCBajaFechaBajaCenso");
                listaErroresCausas.add(new ErrorValidacion("036.pantalla.causas.tab.baja.fechaBajaCenso", "036.pantalla.causas.error.G510",
                        propiedades));
            }
        }
        // The returned list is new on each call and is empty when every check passes.
        return listaErroresCausas;
    }

/*
 * Static validators that each check one part of a tax return model (its circumstances, address
 * change, or general-data answers) and return a new list of ErrorValidacion entries, which is
 * empty when that part passes. Each entry pairs a category key (error.obligatorio or
 * error.incorrecto) with a message key and the screen field names to highlight. The methods share
 * no state and can run in any order, leaving the caller to merge their lists. Address-change
 * required-field errors also carry the critical message class and the ERROR_CAMPO_OBLIGATORIO
 * code, while format errors use the shorter three-argument constructor.
 */


	/**
	 * Validate PJ option
	 * @param circunstancia 
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarOpcionPJ(Circunstancia circunstancia){
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresCausas = new ArrayList<ErrorValidacion>();
		
		// Only the PJ option is checked. When MetodosComunes.esVacio reports it empty, one G326
		// entry is added with an empty field list, so the message is not tied to any particular
		// control.
		if (MetodosComunes.esVacio(circunstancia.getCirOpcionPJ())) {
			 List<String> propiedades = new ArrayList<String>();
			 listaErroresCausas.add(new ErrorValidacion("error.obligatorio","036.pantalla.circunstacia.error.G326", propiedades));
		}
		
		return listaErroresCausas;
	}
	
	/**
	 * Validate circunstances
	 * @param circunstancia 
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarCircunstancia(Circunstancia circunstancia){
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresCausas = new ArrayList<ErrorValidacion>();
		
		// The four booleans are read once below and shared by both rules. The counter holds how
		// many of them are set, from 0 to 4.
		int checksSeleccionados = 0;
		boolean esCirAlta = false;
		boolean esCirModActividadesLocales = false;
		boolean esCirModAltaActividades = false;
		boolean esCirModRegimenes = false;
		
	
		// Validaciones
		
		esCirAlta = circunstancia.isCirAlta();
		esCirModActividadesLocales = circunstancia.isCirModActividadesLocales();
		esCirModAltaActividades = circunstancia.isCirModAltaActividades();
		esCirModRegimenes = circunstancia.isCirModRegimenes();
		
		
		// Rule one: at least one circumstance must be chosen. With none set, G326 highlights all
		// four checkboxes so the user can pick any of them.
		if (!esCirAlta && !esCirModActividadesLocales && !esCirModAltaActividades && !esCirModRegimenes) {
			 List<String> propiedades = new ArrayList<String>();
			 propiedades.add("checkAltaCenso");
			 propiedades.add("checkCaracterEfectivo");
			 propiedades.add("checkIRPF");
			 propiedades.add("checkActividad");
			 listaErroresCausas.add(new ErrorValidacion("error.obligatorio","036.pantalla.circunstacia.error.G326", propiedades));
		}
		
		// Example: with alta and regimenes checked, the counter ends at 2. With only
		// actividades-locales checked, it ends at 1.
		if(esCirAlta)
			checksSeleccionados++;
		if (esCirModActividadesLocales)
			checksSeleccionados++;
		if (esCirModAltaActividades)
			checksSeleccionados++;
		if (esCirModRegimenes)
			checksSeleccionados++;
		
		// Si checks seleccionados > 1
		if (checksSeleccionados > 1 && (circunstancia.isCirAlta() || circunstancia.isCirModAltaActividades())) {
			 List<String> propiedades = new ArrayList<String>();
			 if(esCirAlta) {
				 propiedades.add("checkAltaCenso");
			 }
			 // Field names do not follow the getter names: actividades-locales maps to
			 // checkActividad and alta-actividades maps to checkCaracterEfectivo, the same mapping
			 // used in the G326 list.
			 if(esCirModActividadesLocales) {
				 propiedades.add("checkActividad");
			 }
			 if(esCirModAltaActividades) {
				 propiedades.add("checkCaracterEfectivo");
			 }
			 if(esCirModRegimenes) {
				 propiedades.add("checkIRPF");
			 }
			 // G328 is filed under the error.obligatorio category even though it reports a
			 // conflicting selection, not a missing one.
			 listaErroresCausas.add(new ErrorValidacion("error.obligatorio","036.pantalla.circunstacia.error.G328", propiedades));
		}
		
		// The two rules exclude each other. With nothing selected the count is 0, so G328 cannot
		// also fire, and the result holds zero or one entry.
		return listaErroresCausas;
	}
	
		
	/**
	 * @param declaracion
	 * Validate fields "Retenciones de trabajo y A cuenta"
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarRetencionesIngresosCuenta(DeclaracionModelo declaracion) {
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresRetencionesIngresosCuenta = new ArrayList<ErrorValidacion>();
		
		// No field is inspected here, so this always returns an empty list and adds nothing when a
		// caller merges results.
		return listaErroresRetencionesIngresosCuenta;
	}
	
	/**
	 * @param cambioDomicilio
	 * @param declaracion
	 * Validate fields "Cambio de Domicilio"
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarDatosCambioDomicilio(CambioDomicilio cambioDomicilio, DeclaracionModelo declaracion) {
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresCambioDomicilio = new ArrayList<ErrorValidacion>();
		
		//################ Varios Tipos ################
		String strCambioDomicilioSocial = cambioDomicilio.getDomSocial();
		
		// Si no se han marcado registros del APARTADO 03, o se ha marcado cambio de domicilio fiscal
		if (!declaracion.isCModModDomicilio() && !declaracion.isCModComDomicilio() && 
			!declaracion.isCBajaCambioDomicilio() && !declaracion.isCAltaSolAltaCenso()
			|| cambioDomicilio.isComCambioDomFiscal()) {
			// si no se ha seleccionado ninguno de los checks en apartado 05
			if (!cambioDomicilio.isComCambioDomFiscal() && !cambioDomicilio.isComCambioDomSocial()) {
				// The outer test reads (no apartado 03 flag set) OR (fiscal change checked),
				// because && binds tighter than ||. This inner branch is therefore reachable only
				// when no apartado 03 flag is set. G111 then asks for at least one of the two
				// change checkboxes, with no specific field highlighted.
				List<String> propiedades = new ArrayList<String>();
				listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","036.pantalla.cambioDomicilio.error.G111", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
			} else {
				//##### Si se ha marcado: Cambio en domicilio Fiscal #######
				if (cambioDomicilio.isComCambioDomFiscal()) {
					// Tipo vía
					if  (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDASiglas())) {
						 // Required fiscal address fields: each empty component adds its own
						 // entry. A completely blank fiscal address therefore produces up to five
						 // entries from this block.
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("comboDomFiscalDASiglas");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal vía
					if (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDAVia())) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("textoDomFiscalDAVia");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal Código Postal
					if (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDACodPostal())) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("textoDomFiscalDACodPostal");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal Provincia
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomFiscalDAProvincia()))) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("comboDomFiscalDAProvincia");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// Domicilio fiscal Municipio
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomFiscalDAMunicipio()))) {
						 List<String> propiedades = new ArrayList<String>();
						 propiedades.add("comboDomFiscalDAMunicipio");
						 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					
					// The postal code format is validated only once a code is present. An empty
					// code therefore gets just the required-field entry above, not a second format
					// entry for the same field.
					if (!MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDACodPostal())) {
						if (!ValidacionesGenericas.validarCodigoPostal(cambioDomicilio.getDomFiscalDACodPostal(), true)) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomFiscalDACodPostal");
							// Format problems use the three-argument constructor, without the
							// critical class and code given to required-field entries.
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","error.validacionCodigoPostal", propiedades));
						}
					}
					// Validaciones telefono
				if (!MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomFiscalDATelefono()))) {
						if (cambioDomicilio.getDomFiscalDATelefono().length()<9) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomFiscalDATelefono");
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","036.pantalla.cambioDomicilio.error.G30", propiedades));
						
						}
					}
				}
				//##### Si se ha marcado: "Cambio en domicilio Social" #######
				if (MetodosComunes.esVacio(strCambioDomicilioSocial)) {
					 List<String> propiedades = new ArrayList<String>();
					 propiedades.add("checkSNDomSocial");
					 listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","036.pantalla.cambioDomicilio.error.G114", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
				}
				// No
				else if ("N".equalsIgnoreCase(strCambioDomicilioSocial)) {
					// Tipo vía
					if  (MetodosComunes.esVacio(cambioDomicilio.getDomSocialDASiglas())) {
						// The social fields get the same rules as the fiscal address: required
						// components, postal code format only when present, and the minimum
						// telephone length.
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("comboDomSocialDASiglas");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Vía
					if (MetodosComunes.esVacio(cambioDomicilio.getDomSocialDAVia())) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoDomSocialDAVia");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Código Postal
					if (MetodosComunes.esVacio(cambioDomicilio.getDomSocialDACodPostal())) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoDomSocialDACodPostal");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Provincia
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomSocialDAProvincia()))) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("comboDomSocialDAProvincia");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					// "Domicilio social" Municipio
					if (MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomSocialDAMunicipio()))) {
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("comboDomSocialDAMunicipio");
						listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
					}
					
					if (!MetodosComunes.esVacio(cambioDomicilio.getDomSocialDACodPostal())) {
						if (!ValidacionesGenericas.validarCodigoPostal(cambioDomicilio.getDomSocialDACodPostal(), true)) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomSocialDACodPostal");
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","error.validacionCodigoPostal", propiedades));
						}
					}
					// Validaciones telefono
					if (!MetodosComunes.esVacioOCero(String.valueOf(cambioDomicilio.getDomSocialDATelefono()))) {
						if (cambioDomicilio.getDomSocialDATelefono().length()<9) {
							List<String> propiedades = new ArrayList<String>();
							propiedades.add("textoDomSocialDATelefono");
							listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","036.pantalla.cambioDomicilio.error.G30", propiedades));
						}
					}
					
					// Domicilio Social y fiscal no pueden ser iguales
					if (	cambioDomicilio.getDomSocialDASiglas().equalsIgnoreCase(cambioDomicilio.getDomFiscalDASiglas()) &&
							cambioDomicilio.getDomSocialDAVia().equalsIgnoreCase(cambioDomicilio.getDomFiscalDAVia()) &&
							cambioDomicilio.getDomSocialDACodPostal().equalsIgnoreCase(cambioDomicilio.getDomFiscalDACodPostal()) &&
							cambioDomicilio.getDomSocialDAProvincia() == cambioDomicilio.getDomFiscalDAProvincia() &&
							cambioDomicilio.getDomSocialDAMunicipio() == cambioDomicilio.getDomFiscalDAMunicipio() &&
							cambioDomicilio.getDomSocialDALetra().equalsIgnoreCase(cambioDomicilio.getDomFiscalDALetra()) &&
							cambioDomicilio.getDomSocialDANum().equalsIgnoreCase(cambioDomicilio.getDomFiscalDANum()) &&
							cambioDomicilio.getDomSocialDAPiso().equalsIgnoreCase(cambioDomicilio.getDomFiscalDAPiso()) &&
							cambioDomicilio.getDomSocialDAMano().equalsIgnoreCase(cambioDomicilio.getDomFiscalDAMano()) &&
							cambioDomicilio.getDomSocialDATelefono().equalsIgnoreCase(cambioDomicilio.getDomFiscalDATelefono())) {
							 // G115 fires only when all ten address components match. Text
							 // components are compared ignoring case, and province and
							 // municipality are compared with ==. A single difference, such as
							 // another floor, lets the pair pass. Every social field is
							 // highlighted because changing any one of them resolves the clash.
							 List<String> propiedades = new ArrayList<String>();
							 propiedades.add("checkSNDomSocial");
							 propiedades.add("textoDomSocialDACodPostal");
							 propiedades.add("textoDomSocialDATelefono");
							 propiedades.add("textoDomSocialDANum");
							 propiedades.add("textoDomSocialDALetra");
							 propiedades.add("textoDomSocialDAPiso");
							 propiedades.add("textoDomSocialDAMano");
							 propiedades.add("comboDomSocialDAMunicipio");
							 propiedades.add("comboDomSocialDAProvincia");
							 propiedades.add("textoDomSocialDAVia");
							 propiedades.add("comboDomSocialDASiglas");
							 listaErroresCambioDomicilio.add(new ErrorValidacion("error.incorrecto","036.pantalla.cambioDomicilio.error.G115", propiedades));
						}
					
				}		
			}
		} else {
			// Registros del apartado 03 marcados sin cambio en domicilio fiscal: Obligatorio.
			List<String> propiedades = new ArrayList<String>();
			// Here an apartado 03 flag is set but the fiscal-change check is not. G113 demands the
			// fiscal change, and none of the address fields are validated in this case.
			propiedades.add("checkCambioDomFiscal");
			listaErroresCambioDomicilio.add(new ErrorValidacion("error.obligatorio","036.pantalla.cambioDomicilio.error.G113", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		
		return listaErroresCambioDomicilio;
	}
	
	
	/**
	 * @param declaracion
	 * Validate fields "Otros datos de carácter general"
	 * @return List<ErrorValidacion>,  List that which contains the list of 
	 * 		error messages
	 * given by the application
	*/
	public static List<ErrorValidacion> validarOtrosDatosCaracterGeneral(DeclaracionModelo declaracion) {
		// Declaramos una lista que va a contener los errores encontrados
		List<ErrorValidacion> listaErroresOtrosDatosCaracterGeneral = new ArrayList<ErrorValidacion>();
		
		/*############# Otros datos de carácter general ################*/
		// No aplica a altas y modificaciones del registro de devolución mensual de IVA
		if (!declaracion.isCAltaRegDevMenIVA() && !declaracion.isCModRegDevMenIVA()){
			//1. Alguno de los checks tiene valor
			if (MetodosComunes.esVacio(declaracion.getGranEmp())) {
				 // The whole section is skipped for an alta or modification of the monthly VAT
				 // refund register. The else-if chain reports at most one G21, for the first empty
				 // answer in the order GranEmp, AdmPub, SujPas. For example, an empty AdmPub is
				 // only reported once GranEmp is filled.
				 List<String> propiedades = new ArrayList<String>();
				 propiedades.add("checkGRAN_EMP");
				 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G21", propiedades));
			} else if (MetodosComunes.esVacio(declaracion.getAdmPub())) {
				 List<String> propiedades = new ArrayList<String>();
				 propiedades.add("checkADM_PUB");
				 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G21", propiedades));
			} else if (MetodosComunes.esVacio(declaracion.getSujPas())) {
				 List<String> propiedades = new ArrayList<String>();
				 propiedades.add("checkSUJ_PAS");
				 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G21", propiedades));
			}
			
			//2. Si el check "Gran Emp.", tiene el valor "S"
			if (!MetodosComunes.esVacio(declaracion.getGranEmp()) && "S".equalsIgnoreCase(declaracion.getGranEmp())) {
				// When Gran Emp is answered S, exactly one of the two operation checks must be
				// set. Both set gives G345 (error.incorrecto), and neither set gives G346
				// (error.obligatorio).
				if (declaracion.isOtcgOperSoc() && declaracion.isOtcgOperPat()){
					 List<String> propiedades = new ArrayList<String>();
					 propiedades.add("checkVOL_PROP");
					 propiedades.add("checkVOL_ADQ");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.incorrecto","036.pantalla.odcg.error.G345", propiedades));
				} else	if (!declaracion.isOtcgOperSoc() &&	!declaracion.isOtcgOperPat()){
					 List<String> propiedades = new ArrayList<String>();
					 propiedades.add("checkVOL_PROP");
					 propiedades.add("checkVOL_ADQ");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G346", propiedades));
				}

			
			} else {
				// Any other Gran Emp answer, including an empty one, forbids both operation
				// checks. Each check that is set adds its own G347 entry, so having both set
				// produces two entries with different highlighted fields.
				if (declaracion.isOtcgOperSoc()) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("checkVOL_PROP");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G347", propiedades));
				}
				if (declaracion.isOtcgOperPat()) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("checkVOL_ADQ");
					 listaErroresOtrosDatosCaracterGeneral.add(new ErrorValidacion("error.obligatorio","036.pantalla.odcg.error.G347", propiedades));
				}
			}
		}
		
		return listaErroresOtrosDatosCaracterGeneral;
	}

/*
 * Checks the data typed on several declaration screens and returns the problems found as lists of
 * ErrorValidacion. Each static method takes the entity objects filled from one screen and tests
 * mandatory fields and formats in a fixed order. For each failure it appends a new error naming
 * the screen properties to highlight and a message key; mandatory-field errors also carry the
 * critical message class and the ERROR_CAMPO_OBLIGATORIO code. No state is kept between calls, and
 * an empty list means the screen passed. The residence-address check also loads annex 5b through
 * the business layer, and the activity check hands date rules to
 * ValidacionesActividad.validarFechas, then turns its numeric results into messages.
 */


	/**
	 * Requires the address, country and legal form. When
	 * ValidacionesDeclarante.habilitarCambioDomicilio says the declaration needs annex 5b, it also
	 * loads that annex and requires a street in its fiscal or its social address. Errors are added
	 * in that order, so one call can return up to four of them.
	 */
	public static List<ErrorValidacion> validarDomicilioEstadoResidencia(DomicilioEstadoResidencia domicilioEstadoResidencia, DeclaracionModelo declaracion) {
		// Lista con los errores de la pantalla
		List<ErrorValidacion> listaErroresDomicilioEstadoResidencia = new ArrayList<>();
		// Datos obligatorios
		if (MetodosComunes.esVacio(domicilioEstadoResidencia.getDomicilio())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoDomicilio");
			listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacioOCero(String.valueOf(domicilioEstadoResidencia.getCodPaises()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboPaises");
			listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(domicilioEstadoResidencia.getFormaJuridica())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoFormaJuridica");
			listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Si debe cumplimentar el ANEXO 5b de cambio de domicilio y no lo
		// tiene cumplimentado
		if (ValidacionesDeclarante.habilitarCambioDomicilio(declaracion)) {
			// Starting from a new object rather than null means that if cargar throws, this empty
			// instance is the one tested below.
			CambioDomicilio cambioDomicilio = new CambioDomicilio();
			IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
			try {
				// The declaration id is passed for both id arguments of cargar, and the result is
				// cast straight to CambioDomicilio.
				cambioDomicilio = (CambioDomicilio) declaracionModeloNegocio.cargar(new PantallaDatosCambioDomicilio(), declaracion.getId(), declaracion.getId());
			} catch (PersistenceException e) {
				// A persistence failure is only logged and validation carries on, so the caller
				// still gets a list instead of an exception.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
			// The annex passes only when at least one of the two street fields is filled. For
			// example, a fiscal street filled and a social one empty gives no error, and both
			// empty gives the annex 5b error.
			if ((cambioDomicilio != null) && !((!MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDAVia())) || (!MetodosComunes.esVacio(cambioDomicilio.getDomSocialDAVia())))) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("botonAnexo5b");
				listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "036.error.comun.anexo5b", propiedades, 
						ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
			} else if (cambioDomicilio == null) {
				// A null result from cargar gets the same annex 5b error, so a missing annex and
				// an empty annex read the same to the user.
				List<String> propiedades = new ArrayList<>();
				propiedades.add("botonAnexo5b");
				listaErroresDomicilioEstadoResidencia.add(new ErrorValidacion("error.obligatorio", "036.error.comun.anexo5b", propiedades, 
						ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
			}
		}
		return listaErroresDomicilioEstadoResidencia;
	}
	
	/**
	 * Requires street type, street, postal code, province, municipality and description, then
	 * checks the postal code format. A missing postal code therefore gives only the mandatory
	 * error and never the format error as well.
	 */
	public static List<ErrorValidacion> validarDomicilioSocial(DomicilioSocial domicilioSocial) {
		// Lista con los errores de la pantalla
		List<ErrorValidacion> listaErroresDomicilioSocial = new ArrayList<>();
		// Datos obligatorios
		if (MetodosComunes.esVacio(domicilioSocial.getSiglasVia())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboSiglasVia");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if (MetodosComunes.esVacio(domicilioSocial.getVia())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoVia");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if (MetodosComunes.esVacio(domicilioSocial.getCodPostal())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoCodigoPostal");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Province and municipality are numeric codes, so they are turned into text with
		// String.valueOf before the empty-or-zero test that esVacioOCero performs.
		if(MetodosComunes.esVacioOCero(String.valueOf(domicilioSocial.getCodProv()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboProvincias");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacioOCero(String.valueOf(domicilioSocial.getCodMuni()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboMunicipios");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if (MetodosComunes.esVacio(domicilioSocial.getDescripcion())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoDescripcion");
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios",
					propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Formato del código postal
		boolean validarProvinciaCodPostal = true;
		// The format check runs only for a non-null, non-empty code. The true flag asks
		// ValidacionesGenericas.validarCodigoPostal to apply its province-related check as well.
		if ((domicilioSocial.getCodPostal() != null) && (!"".equalsIgnoreCase(domicilioSocial.getCodPostal()))
				&& (!ValidacionesGenericas.validarCodigoPostal(domicilioSocial.getCodPostal(), validarProvinciaCodPostal))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoCodigoPostal");
			// This error uses the shorter constructor, so it carries no critical class or error
			// code, unlike the mandatory errors above.
			listaErroresDomicilioSocial.add(new ErrorValidacion("error.incorrecto", "error.validacionCodigoPostal",
					propiedades));
		}
		return listaErroresDomicilioSocial;
	}
	
	/**
	 * Reads the activity, its place and the circumstance from the map under the keys "Actividad",
	 * "ActividadLugar" and "Circunstancia". The instances created first are replaced at once by
	 * the map values. It then checks the epigraph, cause, province, municipality, postal code,
	 * registration reference and the two dates, in that order.
	 */
	public static List<ErrorValidacion> validarDatosActividad(Map<String, Object> objetosDeclaracion, DeclaracionModelo declaracion) {
		Actividad actividad = new Actividad();
		ActividadLugar actividadLugar = new ActividadLugar();
		actividad = (Actividad) objetosDeclaracion.get("Actividad");
		actividadLugar = (ActividadLugar) objetosDeclaracion.get("ActividadLugar");
		// Lista con los errores de la pantalla
		List<ErrorValidacion> listaErroresDatosActividad = new ArrayList<>();
		// Epigrafe
		if (MetodosComunes.esVacio(actividad.getIdEpigrafe())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoEpigrafe");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "comun.Epigrafe", propiedades, 
					ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// Causa
		if (!MetodosComunes.esVacio(actividadLugar.getCodCausa()) && !"ALT".equalsIgnoreCase(actividadLugar.getCodCausa()) && !"BAJ".equalsIgnoreCase(actividadLugar.getCodCausa())) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("checkAlta");
			propiedades.add("checkBaja");
			listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLugar.error.G202", propiedades));
		}
		// The province becomes mandatory only once either the alta or the baja checkbox is ticked.
		if((actividadLugar.isCheckAlta() || actividadLugar.isCheckBaja()) && MetodosComunes.esVacioOCero(String.valueOf(actividadLugar.getCodProv()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboProvincias");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		// Si el epigrafe es de profesional o artista y la provincia es
		// distinta a 48 error
		if((ValidacionesActividad.isEpigrafeProfesional(actividad.getIdEpigrafe()) || ValidacionesActividad.isEpigrafeArtista(actividad.getIdEpigrafe())) && 
				(!MetodosComunes.esVacioOCero(String. valueOf(actividadLugar.getCodProv())) && (actividadLugar.getCodProv() != 48))) {
			// Reached only when a province is actually given, so an empty province stays the job
			// of the mandatory check above and never also raises G110.
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboProvincias");
			listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLugar.error.G110", propiedades));
		}
		// The municipality follows the same rule as the province: it is mandatory only when alta
		// or baja is ticked.
		if((actividadLugar.isCheckAlta() || actividadLugar.isCheckBaja()) && MetodosComunes.esVacioOCero(String.valueOf(actividadLugar.getCodMuni()))) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("comboMunicipios");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		// Si se informa el campo codigo postal
		if (!MetodosComunes.esVacio(actividadLugar.getCodigoPostal())) {
			// Codigo Postal debe tener 5 digitos
			if( actividadLugar.getCodigoPostal().length() != 5) {
				// Only the length is tested here, so five non-digit characters pass this step and
				// reach the prefix checks.
				List<String> propiedades = new ArrayList<>();
				propiedades.add("textoCodigoPostal");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
			} else {
				// Extraemos los dos primeros digitos del codigo postal
				String provCodigoPostalInicio = actividadLugar.getCodigoPostal().substring(0, 2);
				// Extraemos los tres ultimos digitos del codigo postal
				String provCodigoPostalFinal = actividadLugar.getCodigoPostal().substring(2, 5);
				// Si los dos primeros digitos son distintos a la provincia
				// error
				if (!provCodigoPostalInicio.equals(
						String.valueOf(String.valueOf("00" + String.valueOf(actividadLugar.getCodProv()))
								.substring(String.valueOf(actividadLugar.getCodProv()).length())))) {
					// The expected prefix comes from padding the province code to two digits. "00"
					// plus the code, with the code's own length cut off the front, gives province
					// 1 as "001" then "01", and province 48 as "0048" then "48". Any mismatch with
					// the first two characters adds G337.
					List<String> propiedades = new ArrayList<>();
					propiedades.add("textoCodigoPostal");
					listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));
				}
				// Si los dos primeros digitos son 00 o los tres ultimos 000
				if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
					// This runs even after G337, so a code such as "00000" can report both G337
					// and G322 against the same field.
					List<String> propiedades = new ArrayList<>();
					propiedades.add("textoCodigoPostal");
					listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
				}
			}
		}
		// The reference must be 9 characters long. The length test comes first and short-circuits,
		// so substring(1, 8) never runs on a shorter value. The first letter is upper-cased before
		// it is compared with F, P or A, and the final character must match the value from
		// calcularLetraControlNumRef.
		if (!MetodosComunes.esVacio(actividadLugar.getReferenciaAlta())) {
			// Contiene el formato correcto, letra + 7 números + letra
			if (!((actividadLugar.getReferenciaAlta().length() == 9)
							&& (Stream.of("F").anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::startsWith)
									|| Stream.of("P").anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::startsWith)
									|| Stream.of("A").anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::startsWith))
								&& MetodosComunes.esNumero(actividadLugar.getReferenciaAlta().substring(1, 8))
								&& Stream.of(calcularLetraControlNumRef(actividadLugar.getReferenciaAlta())).anyMatch(actividadLugar.getReferenciaAlta().toUpperCase()::endsWith))) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("textoNumReferenciaAlta");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLugar.error.G208", propiedades));
			}
		} else if (actividad.getMapaEstado().get("textoNumReferenciaAlta").equals(ConstantesModelo.ESTADO.HABILITADO)) {
			// An empty reference is an error only while the activity's state map marks
			// textoNumReferenciaAlta as HABILITADO.
			List<String> propiedades = new ArrayList<>();
			propiedades.add("textoNumReferenciaAlta");
			listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		String fechaInicio = "";
		// FECHA INICIO ACTIVIDAD
		fechaInicio = actividad.getFechaInicio();
		int codigoError = 0;
		Circunstancia circunstancia = new Circunstancia();
		circunstancia = (Circunstancia) objetosDeclaracion.get("Circunstancia");
		// validarFechas returns 0 when the date is acceptable. Codes 340, 343, 366, 367 and 368
		// each map to the message key with the same number, and any other non-zero code adds
		// nothing.
		codigoError = ValidacionesActividad.validarFechas(declaracion, circunstancia, "ACT", fechaInicio, objetosDeclaracion);
		if (codigoError != 0) {
			if (codigoError == 340) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
			}
			// Code 343 is shown only when a start date was actually typed, so an empty field is
			// never reported as wrongly formatted.
			if (codigoError == 343 && !MetodosComunes.esVacio(actividad.getFechaInicio())) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G343", propiedades));
			}
			if (codigoError == 366) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G366", propiedades));
			}
			if (codigoError == 367) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G367", propiedades));
			}
			if (codigoError == 368) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fechaInicio");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G368", propiedades));
			}
		}
		// The place date is checked with the same circumstance and the "ACT_LUGAR" type. The code
		// is reset before being reused for the second result.
		codigoError = 0;
		String fechaLugar = "";
		// FECHA LUGAR ACTIVIDAD
		fechaLugar = actividadLugar.getFecha();
		codigoError = ValidacionesActividad.validarFechas(declaracion, circunstancia, "ACT_LUGAR", fechaLugar, objetosDeclaracion);
		if (codigoError != 0) {
			// Si no esta informado y hay causa informada
			if (codigoError == 340 && ((actividadLugar.isCheckAlta() || actividadLugar.isCheckBaja()))) {
				// Unlike the start date, a missing place date (340) matters only when alta or baja
				// is ticked.
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
			}
			// As with the start date, 343 needs a typed value before it is reported.
			if (codigoError == 343 && !MetodosComunes.esVacio(actividadLugar.getFecha())) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G343", propiedades));
			}
			if (codigoError == 366) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G366", propiedades));
			}
			if (codigoError == 367) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G367", propiedades));
			}
			if (codigoError == 368) {
				List<String> propiedades = new ArrayList<>();
				propiedades.add("fecha");
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G368", propiedades));
			}
		}
		// The list can hold several errors for one property, such as the two postal-code errors,
		// and the caller receives them in the order the checks ran.
		return listaErroresDatosActividad;
	}

/*
 * Checks the activity data of a declaration against the case code stored in the declaration map
 * and adds error keys to the caller's error list. It first reads the activity, place, premises,
 * circumstance, regime and case objects out of the map. From them it derives flags: whether a
 * place cause is given, whether premises exist with direct or indirect use, and whether the regime
 * requirement is met. One block per case code then turns missing flags into errors. A final check
 * compares the premises against the epigraph catalogue.
 */

		
	/**
	 * Appends to and returns the same list it receives. The map must hold the "Actividad" and
	 * "ActividadLugar" entries, because both are dereferenced without a null check;
	 * "ActividadLocales" and "Circunstancia" may be absent.
	 */
	public static List<ErrorValidacion> validacionesFormulario(List<ErrorValidacion> listaErroresDatosActividad, 
			Map<String, Object> objetosDeclaracion, 
			DeclaracionModelo declaracion){
		//######################################################################
		//Obtenemos todas las variables necesarias
		boolean regCumplim=false;
		// True only when the place object carries a non-empty cause code; it stands in for a
		// declared address when premises are missing.
		boolean lugarCumplim=false;
		boolean hayLocales=false;
		// Set from the premises list: a direct ("DIR") premises satisfies the place requirement,
		// while an indirect ("IND") one is tracked separately for the final G323 check.
		boolean localDirectoCumplim=false;
		boolean localIndirectoCumplim=false;
		Actividad actividad=new Actividad();
		ActividadLugar actividadLugar=new ActividadLugar();
		ActividadRegimen actividadRegimen = new ActividadRegimen();
		List<ActividadLocales> listaActividadesLocales;
		Circunstancia circunstancia=new Circunstancia();
		String caso = "";
		
		//######################################################################
		//Obtenemos objetos del mapa de declaracionModelo necesarios para la validacion
		actividad = (Actividad) objetosDeclaracion.get("Actividad");
		actividadLugar = (ActividadLugar)objetosDeclaracion.get("ActividadLugar");
		listaActividadesLocales = (List<ActividadLocales>)objetosDeclaracion.get("ActividadLocales");
		circunstancia = (Circunstancia)objetosDeclaracion.get("Circunstancia");
		// The case code picks which of the blocks below runs; an unmatched code skips them all and
		// leaves only the final epigraph check.
		caso = (String) objetosDeclaracion.get("Caso");
		actividadRegimen = (ActividadRegimen) objetosDeclaracion.get("ActividadRegimen");
		
		//######################################################################
		
		if (actividadLugar.getCodCausa()!= null && !MetodosComunes.esVacio(actividadLugar.getCodCausa())){
			lugarCumplim = true;
		}

		// A null or empty list leaves hayLocales and both premises flags false.
		if (listaActividadesLocales!= null && !listaActividadesLocales.isEmpty()){
			hayLocales = true;
			for (ActividadLocales actividadLocal: listaActividadesLocales){
				// The use value is compared ignoring case, and values other than DIR or IND are
				// ignored. For example, the list [IND, DIR] sets the indirect flag on the first
				// element, then the direct flag on the second, and then breaks.
				if (actividadLocal.getAfectacion().equalsIgnoreCase("DIR")){
					//Significa que tiene información en directo -> Cumple los requisitos de lugar de la actividad
					localDirectoCumplim=true;
					// Once both flags are set, later elements cannot change anything, so the loop
					// stops early.
					if (localDirectoCumplim && localIndirectoCumplim){
						break;
					}
				} else if (actividadLocal.getAfectacion().equalsIgnoreCase("IND")){
					//Significa que tiene información en indirecto, no cumple con los requisitos de lugar de la actividad
					localIndirectoCumplim=true;
					if (localDirectoCumplim && localIndirectoCumplim){
						break;
					}
				}
			}
		}

		// Both values feed the regime shortcuts below, and the epigraph is also the key for the
		// catalogue lookup at the end.
		String nifDeclarante = declaracion.getDeclarante().getNif();
		String epigrafe=actividad.getIdEpigrafe();
		//Revisar regimen para saber si cumple las condiciones
		//Usamos ValidacionesDeclarante - isERAR
		//Si el epigrafe es de Alquiler no hace falta comprobar el regimen
		if ((!ValidacionesGenericas.esNifFisico(nifDeclarante) && 
					!ValidacionesDeclarante.isERAR(declaracion)) ||
				actividad.getMapaTraduccionCaso()
					.get("regimenes")
					.equals(ConstantesModelo.TRADUCCION_CASO.FALSO) ||
				ValidacionesActividad.isEpigrafeAlquilerOTerrenosDeshabilitar(epigrafe)){
			// Any one of three conditions meets the regime requirement without validating it: the
			// declarant's NIF is not a natural person's and the declaration is not ERAR, or the
			// activity's "regimenes" translation is FALSO, or the epigraph is a rental or land
			// epigraph that is disabled.
			regCumplim = true;
		}		
		
		//######################################################################
		// Rellena el mapa de regimenes presentes en la existentes en la declaracion
		boolean datosAgrupados = false;
		boolean IVA = false;
		boolean IRPF = false;
		boolean revisarActividades = false;
		
		// The map returned by rellenarRegimenes replaces the empty one; only its "IVA" and "IRPF"
		// entries are read.
		Map<String, Object> regimenes = new HashMap<>();
		regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion,
				datosAgrupados, IVA, IRPF, revisarActividades);
		
		// These entries are cast and unboxed, so they must be present as Boolean values.
		IVA = (Boolean) regimenes.get("IVA");
		IRPF = (Boolean) regimenes.get("IRPF");
		//######################################################################
		
		/* Se utiliza la validacion de los datos del regimen y si no hay ningun error pasa a cumplir el regimen*/
		String cirAlta="";
		// cirAlta is "S" only when a circumstance exists and is flagged as a registration;
		// otherwise it stays the empty string.
		if (circunstancia != null){
			if(circunstancia.isCirAlta()){
				cirAlta="S";
			}
		}					
		// This is a second way to meet the regime requirement: full validation of the regime data
		// returning no errors. Nothing ever resets regCumplim to false, so either route is enough.
		if ((ValidacionesActividadRegimen.validarActividadRegimen(actividadRegimen, declaracion, cirAlta, false, IRPF, IVA, declaracion.getEjercicio())).size() == 0){
			regCumplim=true;
		}
		
		//Alta
		if (caso.equalsIgnoreCase("A1")){
			// A1 reports a missing regime (G329). Rental epigraphs need a place cause (G354).
			// Other epigraphs need a place cause or a direct premises (G330).
			if(!regCumplim){				
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G329", propiedades));
			}
			// Comprobaciones para el caso de alquileres
			if (ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !regCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G354",propiedades));
			}
			//La otra comprobacion no es lo mismo, aqui comprobamos que exista direccion o local directo (incluye comprobar por la actividad)
			if (!ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim && !localDirectoCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G330", propiedades));
			}
			// Comprobaciones para el caso de alquileres
			if (ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G354",propiedades));
			}
		}
		
		//Si ha marcado el regimeno este se ha marcado la obligatoriedad
		if (caso.equalsIgnoreCase("A2")){
			// A2 checks only the regime.
			if(!regCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G329",propiedades));
			}
		}
		
		//Cambio lugar o regimen, esto da el boton de "Actualizar Datos Actividad", por eso al ser opcional
		// Se pregunta si no cumple
		/* Solo se muestra el error si falta la informacion alquiler o direccion o local (si no se cumplen regimenes no nos preocupamos por si hay direccion o no, 
		 * 	solo por si es alquiler o cesion)*/
		if (caso.equalsIgnoreCase("B")){
			// Comprobaciones para el caso de alquileres
			if (ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim){
				// B never checks the regime and applies only the place rules. A rental needs a
				// cause, and any other epigraph needs a cause or a direct premises.
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G354",propiedades));
			}
			//La otra comprobacion no es lo mismo, aqui comprobamos que exista direccion o local directo (incluye comprobar por la actividad), 
			if (!ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim && !localDirectoCumplim){		
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G330",propiedades));
			}

		}
		
		//Continuacion
		if (caso.equalsIgnoreCase("C1")){
			// C1 applies the regime, rental and place checks of A1, except the extra G354 that A1
			// adds when a rental epigraph misses the regime.
			if(!regCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G329",propiedades));
			}
		
			// Comprobaciones para el caso de alquileres
			if (ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G354",propiedades));
			}
			//La otra comprobacion no es lo mismo, aqui comprobamos que exista direccion o local directo (incluye comprobar por la actividad)
			if (!ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim && !localDirectoCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G330",propiedades));
			}
		}
		
		//Continuacion sin regimen no obligatorio y sin local (no alquiler) en los casos en que no se hubiera puesto consultar al actualizar
		//carátulas.
		if (caso.equalsIgnoreCase("C2")){
			// C2 checks only the regime.
			if(!regCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G329",propiedades));
			}
		
		}
		
		//Continuacion sin regimen que estaba inapreciable y con nuevo local en alquiler o cesion
		if (caso.equalsIgnoreCase("C3")){
			// C3 skips the regime. For non-rental epigraphs, any premises counts, whatever its
			// use; G331 is raised only when there are no premises and no place cause.
			if (ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G354",propiedades));
			}
			//La otra comprobacion no es lo mismo, aqui comprobamos que exista direccion o local (incluye comprobar por la actividad)
			if (!ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !hayLocales && !lugarCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G331",propiedades));
			}
		}

		// C4 is stricter than the other cases. A non-rental epigraph needs both premises and a
		// place cause, so having premises but no cause still raises G330.
		if (caso.equalsIgnoreCase("C4")){
			if(!regCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G329",propiedades));
			}
		
			// Comprobaciones para el caso de alquileres
			if (ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && !lugarCumplim){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G354",propiedades));
			}
			//La otra comprobacion no es lo mismo, aqui comprobamos que exista direccion y local
			if (!ValidacionesActividad.isEpigrafeAlquilerOTerrenos(epigrafe) && (!hayLocales || !lugarCumplim)){
				List<String> propiedades = new ArrayList<String>();
				listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G330", propiedades));
			}
		}

		// Comprobación epigrafe que admite locales con solo locales indirectos, o estado de solo indirectos con local directo
		Epigrafe epigrafeCompleto = (Epigrafe) Listados.getListaClaveEpigrafes(declaracion, declaracion.getEjercicio(),false).get(epigrafe);
		// Because && binds tighter than ||, either of two alternatives raises G323. The first is
		// an epigraph whose AdmiteLocales is "S", with only indirect premises and the no-premises
		// flag set on the activity. The second is an activity whose state is
		// LOCALES_SI_SOLO_INDIRECTOS while a direct premises exists. The looked-up epigraph must
		// be in the catalogue, since its result is dereferenced.
		if ("S".equalsIgnoreCase(epigrafeCompleto.getAdmiteLocales()) 
				&& !localDirectoCumplim 
				&& localIndirectoCumplim 
				&& actividad.isFlagSinLocal() 
				|| actividad.getMapaEstadoLocales().get("estadoLocales")
					.equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS) 
				&& localDirectoCumplim){
			List<String> propiedades = new ArrayList<String>();
			listaErroresDatosActividad.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G323",propiedades));
		}	
		// The caller's list is returned with zero or more errors appended. The same key can appear
		// more than once, for example two G354 entries in A1.
		return listaErroresDatosActividad;
	}

/*
 * Checks the local-premises page of a declaration and returns every rule breach as an
 * ErrorValidacion, each carrying an error type, a rule message key and the screen field names to
 * flag. validarDatosLocal takes the ActividadLocales, Circunstancia and Actividad objects from the
 * caller's map and runs each rule in turn without stopping early, so one field can collect several
 * errors, even the same one twice. Reference numbers are checked against a control letter from
 * calcularLetraControlNumRef. Use codes and street-type abbreviations are checked against lookup
 * lists that are loaded from the database on first need and kept in the shared CargaInicial store.
 * Dates go to ValidacionesActividad.validarFechas, whose numeric result is turned into message
 * keys.
 */

	/**
	 * 
	 * Metodo que realiza la validación de la pagina de Datos Local
	 * 
	 * @param Map<String, Object>objetosDeclaracion hashMap con todos los objetos que empleará la validación
	 * @param DeclaracionModelo  declaracion   declaracion de la paginacion
	 * @return List<ErrorValidacion> lista de errores de la validación de la pagina
	 */
	public static List<ErrorValidacion> validarDatosLocal(
			Map<String, Object> objetosDeclaracion, DeclaracionModelo declaracion) {
		
		//Inicialización de Variables 
		List<ErrorValidacion> listaErroresDatosLocal = new ArrayList<>();
		// Counts the ticked cause checkboxes so that G299 (more than one) and G300 (none) can be
		// told apart.
		int checksSeleccionados = 0;
		boolean booEsAlta = false, booEsBaja = false, booEsVariacion = false;
		ActividadLocales actividadLocal = new ActividadLocales();
		// The map must hold these three objects under exactly these keys, and the instances built
		// just above are discarded. A missing entry yields null, and the first getter call on it
		// throws.
		actividadLocal = (ActividadLocales)objetosDeclaracion.get("ActividadLocales");
		Circunstancia circunstancia = new Circunstancia();
		circunstancia = (Circunstancia)objetosDeclaracion.get("Circunstancia");
		Actividad actividad = new Actividad();
		actividad = (Actividad)objetosDeclaracion.get("Actividad");
		//-----------------------------------------------//
		booEsAlta = actividadLocal.isCheckAlta();
		booEsBaja = actividadLocal.isCheckBaja();
		booEsVariacion = actividadLocal.isCheckVariacion();

		// >G299	Solo puede seleccionar un checkbox (Alta, Baja, Variación)
		if (booEsAlta) {
			checksSeleccionados++;
		}
		if (booEsBaja) {
			checksSeleccionados++;
		}
		if (booEsVariacion) {
			checksSeleccionados++;
		}
		// G299 names only the ticked boxes: for example, Alta and Baja ticked gives the properties
		// checkAlta and checkBaja.
		if (checksSeleccionados > 1) {
			List<String> propiedades = new ArrayList<String>();
			if (booEsAlta) {
				propiedades.add("checkAlta");
			}
			if (booEsBaja) {
				propiedades.add("checkBaja");
			}
			if (booEsVariacion) {
				propiedades.add("checkVariacion");
			}
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.incorrecto", "036.pantalla.datosLocal.error.G299", propiedades));
		}

		// >G300	Tiene que seleccionar uno de los checkbox (Alta, Baja, Variación)
		if (!booEsAlta && !booEsBaja && !booEsVariacion) {
			// All three boxes are flagged, because none of them was chosen.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("checkAlta");
			propiedades.add("checkBaja");
			propiedades.add("checkVariacion");
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.obligatorio", "036.pantalla.datosLocal.error.G300", propiedades));
		}

		// >G301 El sistema valida que el código de la causa sea ALT, BAJ o VAR.
		if (!"ALT".equalsIgnoreCase(actividadLocal.getCodCausa())
				&& !"BAJ".equalsIgnoreCase(actividadLocal.getCodCausa())
				&& !"VAR".equalsIgnoreCase(actividadLocal.getCodCausa())) {
			// G301 tests the cause code itself, case-insensitively and independently of the
			// checkboxes. A null or unknown code therefore adds this error even when a box is
			// ticked.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("checkAlta");
			propiedades.add("checkBaja");
			propiedades.add("checkVariacion");
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.incorrecto", "036.pantalla.datosLocal.error.G301", propiedades));
		}

		// >G310 Tiene que seleccionar uno de los checkbox
//		Obligatorio cuando el estado de locales de la página “Actividad” es “LOCALES-SI-SOLO INDIRECTOS”
//		o “LOCALES-SI-TODOS”
		if ((((ConstantesModelo.ESTADO_LOCALES) actividad.getMapaEstadoLocales().get("estadoLocales")).equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS)
				|| ((ConstantesModelo.ESTADO_LOCALES) actividad.getMapaEstadoLocales().get("estadoLocales")).equals(ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_TODOS))
				&& MetodosComunes.esVacio(actividadLocal.getAfectacion())) {
			// estadoLocales from the Actividad map is cast to ESTADO_LOCALES before the
			// comparison. Afectación is required only in the two "locales sí" states, and both the
			// directamente and indirectamente fields are flagged.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("directamente");
			propiedades.add("indirectamente");
			listaErroresDatosLocal.add(new ErrorValidacion(
					"error.obligatorio", "036.pantalla.datosLocal.error.G310", propiedades));
		}

		// >G1Debe informar el código de referencia alta
//		OBLIGATORIO cuando el campo está habilitado, se está de alta, la afectación es indirecta, se modifican
//		las actividades con locales en la declaración y en la página “Circunstancia” y los locales son indirectos o todos. 
		if(ConstantesModelo.ESTADO_LOCALES.HABILITADO.equals(actividad.getMapaEstadoLocales().get("textoNumReferenciaAlta")) && booEsAlta){
			// The outer test has already required an enabled field and Alta ticked. Here
			// everything must also hold: indirect afectación, both the declaration and the
			// Circunstancia page marking modified activities with premises, a "locales sí" state,
			// and an empty reference.
			if ("IND"
					.equalsIgnoreCase(actividadLocal.getAfectacion()) && declaracion.isCModActEcoLocales() && circunstancia.isCirModActividadesLocales()
					&& (ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS.equals(actividad.getMapaEstadoLocales().get("estadoLocales"))
							|| ConstantesModelo.ESTADO_LOCALES.LOCALES_SI_TODOS.equals(actividad.getMapaEstadoLocales().get("estadoLocales")))
					&& MetodosComunes.esVacio(actividadLocal.getReferenciaAlta())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoNumReferenciaAlta");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
			}
		}

		// >G1 Debe informar el código de referencia alta
//		OBLIGATORIO cuando el campo está habilitado y se está de baja en la provincia 48 o se ha seleccionado variación.
		if (((booEsBaja && actividadLocal.getCodProv() == 48 && MetodosComunes.esVacio(actividadLocal.getReferenciaAlta()))
				|| (booEsVariacion && MetodosComunes.esVacio(actividadLocal.getReferenciaAlta())))
				&& ConstantesModelo.ESTADO_LOCALES.HABILITADO.equals(actividad.getMapaEstadoLocales()
						.get("textoNumReferenciaAlta"))) {
			// For Baja the reference is required only in province 48; for Variación it is required
			// in any province. If Alta and Variación are both ticked, this block and the previous
			// one can each add the same G1 error.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNumReferenciaAlta");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}

		// >G306 El sistema valida que la referencia de alta debe tener 9 dígitos (incluido el prefijo)
//		Se validará que haya informado el "Código Referencia alta" y muestra el error G306:
		if (!MetodosComunes.esVacio(actividadLocal.getReferenciaAlta()) 
				&& !MetodosComunes.esVacio(actividadLocal.getAfectacion())
				&& !MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getCodProv())) 
				&& ( //Si no, se valida que tenga 9 dígitos
						actividadLocal.getReferenciaAlta().length() != 9
						//si el campo modificación de p/q es “Directamente”:
						|| ("DIR".equalsIgnoreCase(actividadLocal.getAfectacion()))
						//si su prefijo es S
						&&  Stream.of("S").anyMatch(actividadLocal.getReferenciaAlta().toUpperCase()::startsWith)
						//si el campo modificación de p/q es “Indirectamente”, se validará que la referencia de altas su prefijo sea F, P, A o S:
						|| "IND".equalsIgnoreCase(actividadLocal.getAfectacion()) 
						&& !Stream.of("F","P","A","S")
	                       .anyMatch(actividadLocal.getReferenciaAlta().toUpperCase()::startsWith)
						//se validará que tenga los 7 dígitos numéricos después del prefijo
						|| !MetodosComunes.esNumero(actividadLocal.getReferenciaAlta().substring(1, 8)) 
						//y que termine en la letra de control calculada
						|| !Stream.of(calcularLetraControlNumRef(actividadLocal.getReferenciaAlta()))
	                    .anyMatch(actividadLocal.getReferenciaAlta().toUpperCase()::endsWith))) {
			// Runs only when the reference, the afectación and the province are all given. Because
			// && binds tighter than ||, the test reads: length not 9, or DIR with prefix S, or IND
			// without prefix F, P, A or S, or characters 2–8 not numeric, or a wrong final letter.
			// The length test short-circuits first, so substring(1, 8) only sees 9-character
			// values. The numeric test short-circuits before calcularLetraControlNumRef parses the
			// digits. Example: F1234567M passes for IND, while F1234567X fails on its letter.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNumReferenciaAlta");
			listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G306", propiedades));
		}

		// >G1 Debe informar el código uso de local
//		Obligatorio si la afectación es indirecta y no se ha seleccionado variación
		if ("IND".equalsIgnoreCase(actividadLocal.getAfectacion()) && MetodosComunes.esVacio(actividadLocal.getUso())
				&& !actividadLocal.isCheckVariacion()) {
			// The use code is required for indirect afectación unless Variación is ticked. The
			// flag is read again from the entity, with the same value as booEsVariacion.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodUso");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}

		// >G314 El sistema valida el código de uso
//		Si el usuario ha informado el código de uso validaremos que el uso de locales este en la tabla de uso de locales
		if (!MetodosComunes.esVacio(actividadLocal.getUso()) && !contieneUso(actividadLocal)) {
			// G314 runs only for a non-empty code; contieneUso compares it case-insensitively with
			// the cached list of uses.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodUso");
			listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G314", propiedades));
		}

		//> Alta/Baja
		//>>G1 debe infomar la siglas vía
//		OBLIGATORIO si se está de alta o de baja.
		if ("ALT".equalsIgnoreCase(actividadLocal.getCodCausa()) || "BAJ".equalsIgnoreCase(actividadLocal.getCodCausa())) {
			if (MetodosComunes.esVacio(actividadLocal.getSiglasVia())) {
				// This block depends on the cause code, not on the checkboxes, so an unrecognised
				// code skips every address check.
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboSiglasVia");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}
			//>>G320 el sistema valida las siglas vía
			//El sistema valida que las siglas de vía estén en la lista de siglas
			if(!contieneVia(actividadLocal)) {
				// contieneVia is called even when the siglas are missing; a null value matches no
				// code, so both G1 and G320 are then added.
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboSiglasVia");
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G320", propiedades));
			}
		
			//>>G1 debe rellenar la vía
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacio(actividadLocal.getVia())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoVia");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}

			//>>G1 debe rellenar el código provincia
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getCodProv()))) {
				// The province is numeric, so it is turned into text for esVacioOCero; the
				// municipality below is handled the same way.
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboProvincias");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}
			
			//>>G1 debe rellenar el código municipio
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getCodMuni()))) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("comboMunicipios");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			}
			
			//>>G1 Debe relleanar el campo Código postal
//			OBLIGATORIO si se está de alta o de baja.
			if (MetodosComunes.esVacio(actividadLocal.getCodPostal())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1", propiedades));
			//>>G322	Validar el código postal	Si el usuario ha informado el código postal lo tiene que validar 
			}else if(actividadLocal.getCodPostal().length()!=5) {
					// A code of the wrong length gets G322 and skips the digit checks below, which
					// rely on exactly five characters.
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("textoCodigoPostal");
					listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
			}else {
					String provCodigoPostalInicio = actividadLocal.getCodPostal().substring(0, 2);
					String provCodigoPostalFinal = actividadLocal.getCodPostal().substring(2, 5);
					// The province is left-padded to two digits by prefixing "00" and dropping as
					// many characters as the province has digits. For example, 48 gives
					// "0048".substring(2) = "48", and 1 gives "001".substring(1) = "01". Postal
					// code 48001 therefore matches province 48, while 20001 adds G337.
					if(!provCodigoPostalInicio.equals(String.valueOf("00"+actividadLocal.getCodProv()).substring(String.valueOf(actividadLocal.getCodProv()).length())))
					{
						//El código de provincia no coincide con los dos primeros dígitos del código postal
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoCodigoPostal");
						listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));
					}
					//Código postal no válido: los tres últimos dígitos son “000” o los dos primeros “00”
					if(provCodigoPostalFinal.equals("000")||provCodigoPostalInicio.equals("00"))
					{
						// G322 is reused for a five-character code whose last three digits are 000
						// or whose first two are 00, such as 48000. It can be added together with
						// G337.
						List<String> propiedades = new ArrayList<String>();
						propiedades.add("textoCodigoPostal");
						listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
					}
				}

			//>>G307 El sistema valida el código de referencia catastral
//			Solo se validará si el código provincia = 48 (Ralrarel) y el usuario ha informado la referencia catastral.
			if(actividadLocal.getCodProv()==48&&!MetodosComunes.esVacio(actividadLocal.getRefCatastral())) {
				String referenciaCatastral = actividadLocal.getRefCatastral();
				// The catastral reference format is checked only for province 48. Whether it is
				// empty is tested after this block, for every cause.
				if(!ValidacionesGenericas.analizarNumeroFijo(referenciaCatastral)) {
					List<String> propiedades = new ArrayList<String>();
					propiedades.add("textoNumReferenciaCatastral");
					listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G307",
							propiedades));
				}
				
			}
		}
		
		//** Superficie
//		>>G1	Obligatorio	OBLIGATORIO SIEMPRE
		if (MetodosComunes.esVacioOCero(String.valueOf(actividadLocal.getSuperficie()))) {
			// Superficie is required regardless of the cause; its value is turned into text so
			// that esVacioOCero can test it.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoSuperficie");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}

		//>>G1 Obligatorio La referencia catastral	OBLIGATORIA SIEMPRE que no se haya marcado cumplimentarla después. 
		if (!actividadLocal.isCumplimentarRC() && MetodosComunes.esVacio(actividadLocal.getRefCatastral())) {
			// Ticking cumplimentarRC lets the catastral reference stay empty.
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNumReferenciaCatastral");
			listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
		}
		
		//Campo Fecha
		String fechaLocal = "";
		fechaLocal = actividadLocal.getFecha();
		int codigoError = 0;			
		//Validación de fechas
		codigoError = ValidacionesActividad.validarFechas(declaracion, circunstancia, "ACT_LOCAL", fechaLocal, objetosDeclaracion);
		// validarFechas is told that the date belongs to ACT_LOCAL, and 0 is treated as no error.
		// Only codes 340, 343, 366, 367 and 368 are mapped here, so any other non-zero code adds
		// nothing.
		if(codigoError != 0) {
			if(codigoError == 340) {
				List<String> propiedades = new ArrayList<String>();
				// 340 is the only date code reported with the error.obligatorio type; the others
				// use error.incorrecto.
				propiedades.add("fecha");
				//Se genera el error G340 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
			}
			if(codigoError == 343) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G343 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G343", propiedades));
			}
			if(codigoError == 366) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G366 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G366", propiedades));
			}
			if(codigoError == 367) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G367 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G367", propiedades));
			}
			if(codigoError == 368) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("fecha");
				//Se genera el error G368 para la propiedad del nombre del CAMPO
				listaErroresDatosLocal.add(new ErrorValidacion("error.incorrecto", "036.pantalla.fechas.error.G368", propiedades));
			}
		}
		// The list is empty when every rule passed; it is never null.
		return listaErroresDatosLocal;
	}

	/**
	 * Método que devuelve la letra del control del número referencia
	 * @param numReferencia String con el número de referencia
	 * @return String con la letra de control
	 */
	public static String calcularLetraControlNumRef(String numReferencia) {
		// Expects at least 8 characters, since substring(1, 8) takes the seven characters after
		// the prefix. Shorter input throws StringIndexOutOfBoundsException, and a non-digit there
		// makes Integer.parseInt throw NumberFormatException.
		String letraControl = "";
		String soloParteNumerica = "";
		String digitosIniciales = "";
		soloParteNumerica = numReferencia.substring(1, 8);
		int numerosPares = 0, numerosImpares = 0;
		String cadena = "ABCDEFGHIJKLMNOPQRSTUVW";
		
		String digitosParaCalculo = "";
		// Prefixes F, P and A each select two leading digits. Any other prefix, including S, adds
		// none, so the string has 9 digits instead of 11.
		if (Stream.of("F").anyMatch(numReferencia.toUpperCase()::startsWith)) {
			digitosIniciales = "18";
		} else if (Stream.of("P")
				   				   .anyMatch(numReferencia.toUpperCase()::startsWith)) {
			digitosIniciales = "13";
		} else if (Stream.of("A")
											 .anyMatch(numReferencia.toUpperCase()::startsWith)) {
			digitosIniciales = "15";
		}
		
		// For F1234567 the digit string is 18 + 48 + 1234567 = 18481234567; for S1234567 it is
		// 481234567.
		digitosParaCalculo = digitosIniciales + "48" + soloParteNumerica;
		for (int i = 0; i < digitosParaCalculo.length(); i++) {
			// esImpar is true for even indices, so positions 0, 2, 4… feed numerosImpares and
			// positions 1, 3, 5… feed numerosPares. For 18481234567 that gives 1+4+1+3+5+7 = 21
			// and 8+8+2+4+6 = 28.
			if (esImpar(i)) {
				numerosImpares += Integer.parseInt(digitosParaCalculo.charAt(i)+"");
			} else {
				numerosPares += Integer.parseInt(digitosParaCalculo.charAt(i)+"");
			}
		}
		// Cada suma se rellena a dos dígitos y se concatenan
		String resultado = "00"+numerosImpares;
		resultado = resultado.substring(String.valueOf(numerosImpares).length());
		resultado = resultado + ("00"+numerosPares).substring(String.valueOf(numerosPares).length());
		
		// The joined sums are read as one number and reduced modulo 23 to pick from the 23 letters
		// A–W. "2128" gives 2128 % 23 = 12, which is M. For S1234567, 20 and 20 give 2020 % 23 =
		// 19, which is T.
		int posicion = Integer.parseInt(resultado) % 23;
		letraControl = cadena.substring(posicion, posicion + 1);
		return letraControl;
	}

	/**
	 * Comprueba si el valor de una casilla es afirmativo
	 * 
	 * @param strValorCasilla
	 * @return boolean
	 */
	private static boolean casillaAfirmativa(String strValorCasilla) {
		return "S"
				.equalsIgnoreCase(strValorCasilla);
	}
	/**
	 * Comprueba si el valor de una casilla es negativo
	 * 
	 * @param strValorCasilla
	 * @return boolean
	 */
	private static boolean casillaNegativa(String strValorCasilla) {
		return "N"
				.equalsIgnoreCase(strValorCasilla);
	}
	
	/**
	 * Indica si una posición contada desde cero es impar contada desde uno,
	 * es decir, devuelve true cuando el número es par.
	 * 
	 * @param numero posición contada desde cero
	 * @return true si el número es par
	 */
	public static boolean esImpar(int numero) {
		if (numero % 2 == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Comprobación de si el uso es correcto
	 */
	private static boolean contieneUso(ActividadLocales actividadLocal) {
		// >G314
		@SuppressWarnings("unchecked")
		ArrayList<ComboClaveString> listaUsos = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D");
		
		/* Cargamos los usos desde BD solo la primera vez y los guardamos en static */
		if (listaUsos == null || listaUsos.isEmpty()) {
			// On a cache miss the list is loaded from DATOS_TIPOS_USOS in the model database,
			// ordered by CODIGO ascending. It is stored in CargaInicial for later calls, and a
			// clone is searched here. An empty result leaves the store empty, so the load is
			// repeated on the next call.
			HashMap<String, Object> hOrden = new HashMap<String, Object>();
			ArrayList<Object> aLista = null;
			hOrden.put("CODIGO", "ASC");
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_TIPOS_USOS", new ArrayList<Object>(),
					hOrden, new ComboClaveString(), ConstantesModelo.BD_MODELO_YL036D);
			CargaInicial.setListaObjetosEstaticosModelos("LISTA_USOS", "YL26036D", aLista);
			listaUsos = (ArrayList<ComboClaveString>) aLista.clone();
		}

		boolean existe = false;
		for (ComboClaveString combo : listaUsos) {
			// The match is case-insensitive, unlike the one in contieneVia.
			if (combo.getCodigo().equalsIgnoreCase(actividadLocal.getUso())) {
				existe = true;
				break;
			}
		}
		return existe;
	}
	
	/**
	 * Comprobación de si las siglas de vía son correctas
	 */
	private static boolean contieneVia(ActividadLocales actividadLocal) {

		// >G320
		@SuppressWarnings("unchecked")
		ArrayList<ComboClaveString> aListaVias = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("ListaSiglasVia", "YL26036D");

		/* Cargamos las siglas de via desde BD solo la primera y lo guardamos en static */
		if (aListaVias == null || aListaVias.isEmpty()) {
			// Same load-on-first-use pattern as contieneUso, but from DATOS_SIGLAS_VIA in the
			// platform database, with no ordering.
			ArrayList<Object> aLista = null;
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_SIGLAS_VIA", new ArrayList<Object>(),
					new HashMap<String, Object>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
			CargaInicial.setListaObjetosEstaticosModelos("ListaSiglasVia", "YL26036D", aLista);
			aListaVias = (ArrayList<ComboClaveString>) aLista.clone();
		}

		boolean existe = false;
		for (ComboClaveString combo : aListaVias) {
			// Uses equals, so the match is case-sensitive and lower-case siglas match no code.
			if (combo.getCodigo().equals(actividadLocal.getSiglasVia())) {
				existe = true;
				break;
			}
		}
		return existe;
	}
	
	
	/**
	 * Comprobación de si la provincia es correcta
	 */
	private static boolean contieneProvincia(int provincia) {

		@SuppressWarnings("unchecked")
		ArrayList<ComboClaveString> aListaProvincias = (ArrayList<ComboClaveString>) CargaInicial
				.getListaObjetosEstaticosModelos("ListaProvincias", "YL26036D");

		/* Cargamos las provincias desde BD solo la primera vez y las guardamos en static */
		if (aListaProvincias == null || aListaProvincias.isEmpty()) {
			// Same load-on-first-use pattern, loading DATOS_PROVINCIA from the platform database
			// into the ListaProvincias entry.
			ArrayList<Object> aLista = null;
			aLista = ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_PROVINCIA", new ArrayList<Object>(),
					new HashMap<String, Object>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
			CargaInicial.setListaObjetosEstaticosModelos("ListaProvincias", "YL26036D", aLista);
			aListaProvincias = (ArrayList<ComboClaveString>) aLista.clone();
		}

		boolean existe = false;
		for (ComboClaveString combo : aListaProvincias) {
			if (combo.getCodigo().equals(provincia)) {
				existe = true;
				break;
			}
		}
		return existe;
	}

/*
 * Checks the parts of a declaration: a causante with its partícipes, the socios, the titulares
 * reales and a single titular. Each problem found becomes an ErrorValidacion holding a kind key, a
 * message key and the names of the screen fields to mark, and an empty list means the data passed.
 * The titular checks use lookup helpers that read static lists cached per model under "YL26036D"
 * through CargaInicial, load them from a database the first time they are needed, and store them
 * so later calls reuse them. The shared helpers validacionesNif, validacionesNombre and
 * validacionesNifCausante receive the error list being built, and the caller keeps the list each
 * one returns.
 */

    /**
     * Tells whether a municipality code is in the cached "ListaMunicipios" list. If nothing is
     * cached yet, the list is loaded from the "DATOS_MUNICIPIO" data in the platform database and
     * stored under that key for later calls.
     */
    private static boolean contieneMunicipio(int municipio) {
        //recogemos la lista de municipios de la BD
        ArrayList<ComboClaveString> aListaMunicipios = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("ListaMunicipios", "YL26036D");

        // A cached list that is empty counts as not loaded, so an empty table is fetched again on
        // every call rather than cached.
        if (aListaMunicipios == null || aListaMunicipios.isEmpty()) {
            ArrayList<Object> aLista = null;

            //cargamos en BD la lista con los municipios.
            aLista = (ArrayList<Object>) ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_MUNICIPIO", new ArrayList<>(), new HashMap<>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);

            //cargamos como dato estatico la lista de municipios
            CargaInicial.setListaObjetosEstaticosModelos("ListaMunicipios", "YL26036D", aLista);

            // The search runs over a clone of the list just stored, so the loop walks a separate
            // list object from the one held in the cache.
            aListaMunicipios = (ArrayList<ComboClaveString>) aLista.clone();
        }

        // The linear scan stops at the first matching entry. An empty list leaves the result
        // false.
        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : aListaMunicipios) {
            //si el codigo es igual al recibido por parametro devolvemos TRUE
            if (combo.getCodigo().equals(municipio)) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Tells whether the titular's document type is in the cached "LISTA_TIPOS_DI" list, which is
     * loaded from the model database rather than the platform one. The match on getTipoDI ignores
     * case, so "ab" matches a code stored as "AB". validarTitular calls this only after it has
     * checked that the type is not empty.
     */
    private static boolean contieneTiposDI(Titular titular) {
        ArrayList<ComboClaveString> listaTiposDI = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D");

        if (listaTiposDI == null || listaTiposDI.isEmpty()) {
            HashMap hOrden = new HashMap();
            ArrayList<Object> aLista = null;

            // Asks for the rows ordered by CODIGO ascending. The order does not change the yes/no
            // answer of the search below.
            hOrden.put("CODIGO", "ASC");
            aLista = (ArrayList<Object>) ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_TIPOS_DI", new ArrayList<>(), hOrden, new ComboClaveString(), ConstantesModelo.BD_MODELO_YL036D);
            CargaInicial.setListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D", aLista);

            listaTiposDI = (ArrayList<ComboClaveString>) aLista.clone();
        }

        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : listaTiposDI) {
            //si el codigo es igual al recibido por parametro devolvemos TRUE
            if (combo.getCodigo().equalsIgnoreCase(titular.getTipoDI())) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Tells whether a country code is in the cached "ListaPaises" list, ignoring case, so "es"
     * matches "ES". It uses the loader overload without the leading list argument.
     */
    private static boolean contienePais(String codPais) {
        ArrayList<ComboClaveString> listaPais = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");

        if (listaPais == null || listaPais.isEmpty()) {
            ArrayList<Object> aLista = null;

            aLista = (ArrayList<Object>)ListasCombosNegocio.cargarListaEstatica("DATOS_PAIS", new ArrayList<>(), new HashMap<>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
            CargaInicial.setListaObjetosEstaticosModelos("ListaPaises", "YL26036D", aLista);

            listaPais = (ArrayList<ComboClaveString>) aLista.clone();
        }

        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : listaPais) {
            //si el codigo es igual al recibido por parametro devolvemos TRUE
            if (combo.getCodigo().equalsIgnoreCase(codPais)) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Works like contienePais, but compares against getDescripcionC, the country's description,
     * instead of its code. It shares the "ListaPaises" cache key, so whichever of the two helpers
     * runs first fills the list for both.
     */
    private static boolean contienePaisDesc(String pais) {
        ArrayList<ComboClaveString> listaPais = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");

        if (listaPais == null || listaPais.isEmpty()) {
            ArrayList<Object> aLista = null;

            //aunque los paises los tengamos en la bbdd plataforma, vamos a tener un dato
            // cargado en static en cada modelo.
            aLista = (ArrayList<Object>)ListasCombosNegocio.cargarListaEstatica("DATOS_PAIS", new ArrayList<>(), new HashMap<>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
            // Storing under the same key as contienePais keeps a single cached country list for
            // this model.
            CargaInicial.setListaObjetosEstaticosModelos("ListaPaises", "YL26036D", aLista);

            listaPais = (ArrayList<ComboClaveString>)aLista.clone();
        }

        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : listaPais) {
            //si la descripcion es igual a la recibida por parametro devolvemos TRUE
            if (combo.getDescripcionC().equalsIgnoreCase(pais)) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Checks run in a fixed order: an entity type must be chosen, herencia yacente and hereditaria
     * foral need a NIF and a name, then the NIF and the name are checked for format. The partícipe
     * totals are checked only when none of those earlier checks found an error. The returned list
     * is the one built here, extended by the helpers.
     */
    public static List<ErrorValidacion> validarCausante(Causante causante) {
        List<ErrorValidacion> listaErroresCausante = new ArrayList<>();
        //si no hay ningun tipo de entidad marcado lo marcamos como erroneo
        if (!causante.isEntComunidadBienes() && !causante.isEntSociedadCivil() && !causante.isEntHerenciaYacente() && !causante.isEntHereditariaForal() && !causante.isEntOtras()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkComunidadBienes");
            propiedades.add("checkSociedadCivil");
            propiedades.add("checkHereciaYacente");
            propiedades.add("checkComunidadHereditaria");
            propiedades.add("checkOtras");
            // All five checkbox names go into a single error, so the screen marks them together as
            // one missing choice.
            listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G125", propiedades));
        }

        // When either hereditary flag is set, the missing NIF and the missing name each add their
        // own G1 error, so both can be reported at once.
        if (causante.isEntHerenciaYacente() || causante.isEntHereditariaForal()) {
            //Si no hemos informado del NIF
            if (MetodosComunes.esVacio(causante.getNif())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNif");
                listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
            }
            //Si no hemos informado del nombre.
            if (MetodosComunes.esVacio(causante.getNombreRazonSocial())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNombre");
                listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
            }
        }

        //validamos el nif, si esta informado.
        listaErroresCausante = validacionesNifCausante(causante, listaErroresCausante, true);
        //Validamos el nombre.
        listaErroresCausante = validacionesNombre(causante.getNif(), causante.getNombreRazonSocial(), listaErroresCausante, "textoNombre", true);

        //Si el listado de errores esta vacio.
        if (listaErroresCausante.isEmpty()) {
            //Debe de haber más de un partícipe.
            if (causante.getListaParticipes().size() >= 2) {
                //Inicializamos a false, para ir comprobandolo.
                boolean ejerEfect = false;
                //Creamos unas variables para ir sumando la cuota de atribución y participación.
                //Deben sumar 100% entre todos.
                BigDecimalBila atribucion = new BigDecimalBila();
                // The required total is 100. Example: participations of 50, 30 and 20 add up to
                // 100 and pass, while 50, 30 and 10 add up to 90 and raise G132.
                BigDecimalBila cien = new BigDecimalBila(100.0);
                BigDecimalBila participacion = new BigDecimalBila();

                //Por cada uno de los participes.
                for (ItemTablaParticipes item : causante.getListaParticipes()) {
                    //Aquel partícipe que tiene ejerEfect a S, lo marcamos.
                    //Para poder comprobarlo.
                    if ("S".equalsIgnoreCase(item.getParticipe().getEjerEfect())) {
                        // Any partícipe with "S" in any case turns on the attribution check.
                        // Because the literal is on the left, a null value simply counts as not
                        // marked.
                        ejerEfect = true;
                    }
                    //sumamos la atribución.
                    atribucion = atribucion.sumar(item.getParticipe().getCuotaAtribucion());
                    //sumamos la participación.
                    participacion = participacion.sumar(item.getParticipe().getCuotaParticipacion());
                }
                //Comprobamos si se ha marcado ejerEfect.
                if (ejerEfect) {
                    //Si no suma 100.
                    if (!atribucion.esIgual(cien)) {
                        // G131 is raised only when some partícipe is marked and the attribution
                        // shares differ from 100. Without a marked partícipe, attribution is never
                        // checked.
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("botonNuevo");
                        listaErroresCausante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G131", propiedades));
                    }
                }
                //Comprobamos si la participación suma 100.
                if (!participacion.esIgual(cien)) {
                    // The participation total is checked whether or not any partícipe is marked,
                    // and the error points at the add button.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("botonNuevo");
                    listaErroresCausante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G132", propiedades));
                }
            } else {
                // With fewer than two partícipes, for example exactly one, neither total is
                // checked and only G83 is reported.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("botonNuevo");
                listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G83", propiedades));
            }
        }

        return listaErroresCausante;
    }

    /**
     * Each inner list holds the socio as its first element, so every inner list must have at least
     * one element or get(0) throws. An empty outer list totals zero and therefore raises G132.
     */
    public static List<ErrorValidacion> validarSocios(List<ArrayList<Socio>> socios) {
        List<ErrorValidacion> listaErroresSocios = new ArrayList<>();

        //La suma de porcentajes deben ser 100%
        BigDecimalBila cuotaParticipacion = new BigDecimalBila();
        // The total must be exactly 100. For example, two socios at 60 and 40 pass, while 60 and
        // 50 (110) fail.
        BigDecimalBila cien =new BigDecimalBila(100.0);
        //Por cada socio,
        for(ArrayList<Socio> listaObjetos : socios){
            //cogemos el primer dato, que es el socio como tal.
            Socio socio = listaObjetos.get(0);
            //le sumamos a la cuota de participación, la cuota de participación del socio.
            cuotaParticipacion = cuotaParticipacion.sumar(socio.getCuotaParticipacion());
        }

        //Una vez lo tenemos le preguntamos si es igual a 100.
        if(!cuotaParticipacion.esIgual(cien)){
            //si no es igual, incluimos en el listado el error.
            List<String> propiedades = new ArrayList<>();
            // The property list is empty, so this error marks no field, unlike the causante total,
            // which marks botonNuevo.
            listaErroresSocios.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G132", propiedades));
        }

        return listaErroresSocios;
    }

    /**
     * Checks whether the titulares and the Sin Cambios and Sin Obligación flags agree. The second
     * group of checks runs only if the first passed, so at most one error is ever returned.
     */
    public static List<ErrorValidacion> validarTitularesReales(TitularesReales titularesReales, DeclaracionModelo declaracion) {
        List<ErrorValidacion> listaErroresTitularesReales = new ArrayList<>();

        //Sin titulares hay que marcar Sin Cambios o Sin Obligación
        if (((titularesReales.getListaTitular() == null) || titularesReales.getListaTitular().isEmpty()) && (!titularesReales.isSinCambios() && !titularesReales.isSinObligacion())) {
            // A null list and an empty list are treated the same: with no titulares, one of the
            // two flags must be set.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkSinCambios");
            listaErroresTitularesReales.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G126", propiedades));
        }

        // Reached with no error only when titulares exist or at least one flag is set.
        if (listaErroresTitularesReales.isEmpty()) {
            //Sin Cambios Incompatible con informar Titulares
            if ((titularesReales.getListaTitular() != null) && !titularesReales.getListaTitular().isEmpty()) {
                // When titulares are present, neither flag may be set. If both are set, only
                // checkSinCambios is named, because it is tested first.
                if (titularesReales.isSinCambios() || titularesReales.isSinObligacion()) {
                    List<String> propiedades = new ArrayList<>();
                    //Comprobamos cual es el check que esta marcado.
                    if (titularesReales.isSinCambios()) {
                        propiedades.add("checkSinCambios");
                    } else {
                        propiedades.add("checkSinObligacion");
                    }
                    listaErroresTitularesReales.add(new ErrorValidacion("error.incompatibles", "036.pantalla.titular.error.G84", propiedades));
                }
            } else {
                //Sin Cambios y Sin Obligación incompatibles
                if (titularesReales.isSinCambios() && titularesReales.isSinObligacion()) {
                    // Without titulares, exactly one flag is allowed. Setting both raises G84 on
                    // checkSinCambios.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("checkSinCambios");
                    listaErroresTitularesReales.add(new ErrorValidacion("error.incompatibles", "036.pantalla.titular.error.G84", propiedades));
                }
            }
        }

        return listaErroresTitularesReales;
    }

    /**
     * Adds to aErrores itself and returns that same list. An empty NIF is skipped here, because
     * requiring it is left to the caller.
     */
    private static List<ErrorValidacion> validacionesNifCausante(Causante causante, List<ErrorValidacion> aErrores, boolean anadirAListaErrores) {
        //El NIF informado debe ser válido.
        //Por tanto, comprobaremos si no esta vacio, y comprueba si el formato del nif
        //es el correcto y además si es válido.
        if (!MetodosComunes.esVacio(causante.getNif())) {
            // Accepts a NIF, a CIF or a foreign identifier, a wider rule than the validarNIF used
            // for the titular.
            boolean valido = ValidacionesGenericas.validarNIFoCIFoExtranjero(causante.getNif());

            //Comprobamos si no es valido.
            if (!valido) {
                // The else-if means a single NIF yields at most one error: format first (G7), then
                // the legal-entity rule (G118).
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNif");
                aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G7", propiedades));
            } //Si el NIF es juridico y el causante es herencia yacente o comunidad hereditaria, devolvemos error.
            else if (ValidacionesGenericas.esNifJuridico(causante.getNif()) && (causante.isEntHerenciaYacente() || causante.isEntHereditariaForal())) {
                // A valid legal-entity NIF is rejected only for herencia yacente or hereditaria
                // foral. Any other entity type accepts it.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNif");
                aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G118", propiedades));
            }
        }

        return aErrores;
    }

    /**
     * Every check here runs independently, so one socio can collect several errors. For example,
     * an empty NIF raises G1 here, and the empty value is still passed on to validacionesNif.
     */
    public static List<ErrorValidacion> validarSocio(Socio socio) {
        List<ErrorValidacion> listaErroresSocios = new ArrayList<>();

        //Nif obligatorio
        if (MetodosComunes.esVacio(socio.getNif())) {
            // NIF and name missing each add their own G1 error, each tied to its own field.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNif");
            listaErroresSocios.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        //Nombre obligatorio
        if (MetodosComunes.esVacio(socio.getNombreRazonSocial())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNombre");
            listaErroresSocios.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        //Para realizar la validacion del nif comprobamos si es valido y tiene el formato correcto.
        listaErroresSocios = validacionesNif(socio.getNif(), listaErroresSocios, "textoNif", true);

        //Validamos el nombre, si tiene el formato correcto.
        listaErroresSocios = validacionesNombre(socio.getNif(), socio.getNombreRazonSocial(), listaErroresSocios, "textoNombre", true);

        //Cuota de participación obligatoria
        if (MetodosComunes.esVacioOCero(socio.getCuotaParticipacion().toString())) {
            // The quota is tested through its text form, so getCuotaParticipacion must not be
            // null. A zero quota counts as missing.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");
            listaErroresSocios.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        //El porcentaje maximo puede ser el 100.
        BigDecimal porcMaximo = new BigDecimal(100);
        // Only values strictly above 100 are rejected. For example, 100 passes and 100.5 raises
        // G39.
        if (socio.getCuotaParticipacion().esMayor(porcMaximo)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");
            listaErroresSocios.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaSocios.error.G39", propiedades));
        }

        //Telefono valido.
        if (!MetodosComunes.esVacio(socio.getTelefono()) && socio.getTelefono().length() != 9) {
            // The phone is optional, but when present it must be exactly 9 characters long. For
            // example, an 8-character value raises G30. Only the length is checked here.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");
            listaErroresSocios.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaSocios.error.G30", propiedades));
        }

        return listaErroresSocios;
    }

    /**
     * All field checks run even after earlier failures, so every problem is reported in one pass.
     * The declaration's modification date is the upper limit for both the start date and the birth
     * date.
     */
    public static List<ErrorValidacion> validarTitular(Titular titular, DeclaracionModelo declaracion) {
        List<ErrorValidacion> listaErroresTitular = new ArrayList<>();

        // The two titular dates and the modification date are handled as strings, and the lower
        // bound below is also given as text.
        String fechaNacimiento = titular.getFechaNacimiento();
        //Fecha de inicio.
        String fechaCausaT = titular.getFecha();
        //Fecha de modificacion de la declaracion.
        String cModifCausafecha = declaracion.getCModFechaModificacion();

        //TipoDI es obligatorio
        if (MetodosComunes.esVacio(titular.getTipoDI())) {
            // An empty type raises G1. Because of the else-if, the catalogue lookup runs only for
            // a non-empty type, which raises G335 when the type is not listed.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodTipoDI");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        } //TipoDI incorrecto.
        //Comprobamos que el tipo de documento este dentro del combo de tipos.
        else if (!contieneTiposDI(titular)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodTipoDI");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G335", propiedades));
        }

        //Obligatorio alta, baja o modificacion.
        if (!titular.isCheckAlta() && !titular.isCheckBaja() && !titular.isCheckModificacion()) {
            // At least one of alta, baja or modificación must be ticked. This check does not
            // reject ticking several of them.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkAlta");
            propiedades.add("checkBaja");
            propiedades.add("checkModificacion");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G32", propiedades));
        }

        //Fecha inicio obligatoria
        if (MetodosComunes.esVacio(fechaCausaT)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("fecha");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
        } //Fecha inicio correcta, por tanto comprobamos si la fecha que nos pasan esta entre
        //el 01/01/1900 y la fecha de modificacion.
        else {
            // The start date must fall between "01/01/1900" and the declaration's modification
            // date. A date outside that range raises G200 on fecha.
            if (!MetodosComunes.isDateIn(fechaCausaT, "01/01/1900", cModifCausafecha)) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("fecha");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G200", propiedades));
            }
        }

        //NIF obligatorio
        if (MetodosComunes.esVacio(titular.getNif())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNif");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Nombre obligatorio
        if (MetodosComunes.esVacio(titular.getNombreRazonSocial())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNombre");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Solamente si Tipo de Documento es NIF y el pais es España,
        //comprobamos el campo Nif y el campo Nombre
        // Se tendrá que informar un número NIF con el formato correcto y debe de ser válido
        if ("01".equalsIgnoreCase(titular.getTipoDI())) {
            // The stricter validarNIF check applies only with type "01", a non-empty NIF and
            // country "ES" in any case. With any other type or country, neither the NIF format nor
            // the name is checked.
            if (!MetodosComunes.esVacio(titular.getNif()) && "ES".equalsIgnoreCase(titular.getCodPais())) {
                // This runs validarNIF, which is narrower than the NIF/CIF/foreign rule used for
                // the causante.
                if (!ValidacionesGenericas.validarNIF(titular.getNif())) {
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("textoNif");
                    listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G201", propiedades));
                }
                //validamos el nombre
                listaErroresTitular = validacionesNombre(titular.getNif(), titular.getNombreRazonSocial(), listaErroresTitular, "textoNombre", true);
            }
        }

        //País obligatorio
        if (MetodosComunes.esVacio(titular.getCodPais())) {
            // The else-if chain gives at most one country error. For example, type "01" with "FR"
            // raises G202 and skips the catalogue lookup, while type "02" with an unknown code
            // raises G203.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPais");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        } //Comprobamos que el Tipo de documento sea NIF, y además que el pais no sea España
        else if ("01".equalsIgnoreCase(titular.getTipoDI()) && !"ES".equalsIgnoreCase(titular.getCodPais())) {
            // Type "01" must go with country "ES". This is the counterpart of the NIF rule above.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPais");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G202", propiedades));
        } //Pais del Titular debe existir en la tabla de paises
        //Comprobamos que el país este en el combo de paises.
        else if (!contienePais(titular.getCodPais())) {
            // The code is looked up in the shared "ListaPaises" cache, which is loaded on first
            // use.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPais");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G203", propiedades));
        }

        //País de residencia obligatorio y debe de existir en la tabla paises
        if (!MetodosComunes.esVacio(titular.getCodPaisResi())) {
            //comprobamos que el país este en el combo de paises.
            if (!contienePais(titular.getCodPaisResi())) {
                // The residence country is looked up by code, just like the titular's own country,
                // and an unknown code raises G204.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodPaisResidencia");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G204", propiedades));
            }
        } else {
            // An empty residence country raises G1 on its own field.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPaisResidencia");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Fecha de Nacimiento debe de ser informada y tiene que estar entre 01/01/1900 y la fecha de modificacion
        if (!MetodosComunes.esVacio(fechaNacimiento)) {
            //Comprobamos que la fecha este entre 01/01/1900 y la fecha de modificacion.
            if (!MetodosComunes.isDateIn(fechaNacimiento, "01/01/1900", cModifCausafecha)) {
                // The birth date uses the same range as the start date. For example, a birth date
                // later than the modification date raises G200 on fechaNacimiento.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("fechaNacimiento");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G200", propiedades));
            }
        } else {
            // An empty birth date raises G1.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("fechaNacimiento");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Nacionalidad obligatoria y correcta
        if (!MetodosComunes.esVacio(titular.getNacion())) {
            // Nationality is matched against the country descriptions, not the codes, ignoring
            // case. A miss reuses the G203 key from the country check.
            if (!contienePaisDesc(titular.getNacion())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNacionalidad");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G203", propiedades));
            }
        } else {
            // An empty nationality raises G1.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNacionalidad");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Telefono valido.
        if (!MetodosComunes.esVacio(titular.getTelefono()) && titular.getTelefono().length() != 9) {
            // This uses the same 9-character rule and the same G30 key as for socios.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaSocios.error.G30", propiedades));
        }


        // Errors come back in the order the checks ran, from document type through to phone.
        return listaErroresTitular;
    }

/*
 * Validates the data entered for a declaration and its lists (company extinctions, participants,
 * attributions and activities). Each problem is reported as an ErrorValidacion that holds an
 * error-type key, a message key and a list of the screen field names to mark. Every public method
 * starts a new list and returns it. The private helpers append to the list they receive and return
 * that same instance, so callers chain them by reassigning the variable. The required-value, NIF
 * and name-for-NIF checks go through shared helpers, while the postcode, phone and percentage
 * checks are repeated inline for participants and attributions.
 */


        /**
     * Método que valida la lista de extinciones efectuadas.
     *
     * @param declaracionBis
     * @param declaracion
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarListaExtincionSoc(DeclaracionModeloBis declaracionBis, DeclaracionModelo declaracion) {

        // Stays empty when at least one extinction check is ticked, unless that check is the
        // "other extinction" one and its operation type is blank.
        List<ErrorValidacion> listaErroresListaExtincionSoc = new ArrayList<>();

        // Se comprueba que al menos uno de los checks de extinción esté marcado
        if (!declaracionBis.isExtSocDisolucion()
                && !declaracionBis.isExtSocAbsorcion()
                && !declaracionBis.isExtSocEscision()
                && !declaracionBis.isExtSocOtrExtincion()) {
            // The property list is left empty because the error refers to the group of checks as a
            // whole, not to one field.
            List<String> propiedades = new ArrayList<>();

            listaErroresListaExtincionSoc.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaExtincionSoc.G121", propiedades));
        } else if (declaracionBis.isExtSocOtrExtincion()) {
            // The operation-type text is required only when the "other extinction" check is
            // ticked; the helper returns the same list it was given.
            listaErroresListaExtincionSoc = validarVacioObligatorio(declaracionBis.getExtSocTipoOperacion(), listaErroresListaExtincionSoc, "textoTipoOperacion", true);
        }

        return listaErroresListaExtincionSoc;

    }

    /**
     * Método que valida los campos de la extincion de sociedades.
     *
     * @param extincionSoc
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarExtincionSoc(ExtincionSoc extincionSoc) {

        // Required checks run first, so an empty NIF or name gets G1 and the format checks below
        // then skip it.
        List<ErrorValidacion> listaErroresExtincionSoc = new ArrayList<>();

        // Validación de Nif
        listaErroresExtincionSoc = validarVacioObligatorio(extincionSoc.getNif(), listaErroresExtincionSoc, "textoNif", true);

        // Validación de Nombre
        listaErroresExtincionSoc = validarVacioObligatorio(extincionSoc.getNombre(), listaErroresExtincionSoc, "textoNombre", true);

        // Validaciones de Nif
        listaErroresExtincionSoc = validacionesNif(extincionSoc.getNif(), listaErroresExtincionSoc,"textoNif", true);

        // The name is checked against the NIF from the same record; the helper does nothing when
        // that NIF is empty.
        listaErroresExtincionSoc = validacionesNombre(extincionSoc.getNif(), extincionSoc.getNombre(), listaErroresExtincionSoc, "textoNombre", true);

        // Validación de la Cuota de participación
        final BigDecimal porcMaximo = new BigDecimal(100);
        // Si el porcentaje es mayor a 100
        if (extincionSoc.getCuotaParticipacion().esMayor(porcMaximo)) {
            // Raised when esMayor reports the participation share above the 100 limit; this share
            // gets no required or zero check here.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");

            listaErroresExtincionSoc.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G39", propiedades));
        }

        return listaErroresExtincionSoc;

    }

    /**
     * Método que valida la introducción del Participe en pantalla.
     *
     * @param participe
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarParticipe(Participe participe) {
        // All checks run independently, so one participant can collect several errors, even more
        // than one on the same field.
        List<ErrorValidacion> listaErroresParticipes = new ArrayList<>();
        // EL NIF es obligatorio
        if (MetodosComunes.esVacio(participe.getNif())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNif");

            // Missing required values use the generic G1 message; the property tells the screen
            // which field to mark.
            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        // El nombre es obligatorio
        if (MetodosComunes.esVacio(participe.getNombreRazonSocial())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNombre");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        // Validaciones de Nif
        listaErroresParticipes = validacionesNif(participe.getNif(), listaErroresParticipes, "textoNif", true);

        // The NIF and name errors (G7, G9) are added only when a NIF was typed, because the
        // helpers skip empty NIFs.
        listaErroresParticipes = validacionesNombre(participe.getNif(), participe.getNombreRazonSocial(), listaErroresParticipes, "textoNombre", true);

        // La cuota de participación es obligatoria
        if (MetodosComunes.esVacioOCero(participe.getCuotaParticipacion().toString())) {
            // The share is turned into text so that esVacioOCero treats a zero share the same as a
            // missing one.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        // Es obligatorio rellenar el check
        if (!"S".equalsIgnoreCase(participe.getEjerEfect())
                && !"N".equalsIgnoreCase(participe.getEjerEfect())) {
            // Only "S" or "N" is accepted, ignoring case; a null value also fails, because
            // equalsIgnoreCase returns false for null.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkEJER_EFECT");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G35", propiedades));
        }

        // Si el contador obligado PF  es distinto de 0, el check obligado PF es obligatorio
        if (!MetodosComunes.esVacioOCero(String.valueOf(participe.getContadorObligadoPF()))
                && !"S".equalsIgnoreCase(participe.getObligadoPF())
                && !"N".equalsIgnoreCase(participe.getObligadoPF())) {
            // The obligado PF check becomes required only when the counter, turned into text, is
            // neither empty nor zero.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkOBLIGADO_PF");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G36", propiedades));

        }

        // Validación de la Cuota de participación
        final BigDecimal porcMaximo = new BigDecimal(100);
        // Si el porcentaje es mayor a 100
        if (participe.getCuotaParticipacion().esMayor(porcMaximo)) {
            // The participation share and the attribution share share the same G39 message and the
            // same 100 limit.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");

            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G39", propiedades));
        }

        // Validación de la Cuota de atribucion
        // Si el porcentaje es mayor a 100
        if (participe.getCuotaAtribucion().esMayor(porcMaximo)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoAtribucion");
            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G39", propiedades));
        }

        // Si el checkbox ejercicio efectivo marcado es N no puede tener un porcentaje de atribución
        if ("N".equalsIgnoreCase(participe.getEjerEfect())
                && !MetodosComunes.esVacioOCero(String.valueOf(participe.getCuotaAtribucion()))) {
            // Ejercicio efectivo "N" with a non-zero attribution share gives G130, and "S" with an
            // empty or zero share gives G1. Any other value matches neither branch and was already
            // flagged with G35.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoAtribucion");

            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G130", propiedades));
        } else if ("S".equalsIgnoreCase(participe.getEjerEfect())
                && MetodosComunes.esVacioOCero(String.valueOf(participe.getCuotaAtribucion()))) {

            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoAtribucion");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));

        }

        // The phone is optional, but when given it must be exactly 9 characters long; its
        // characters themselves are not checked.
        if (!MetodosComunes.esVacio(participe.getTelefono()) && participe.getTelefono().length() != 9) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");

            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G30", propiedades));
        }

        // Validación de código postal
        if (!MetodosComunes.esVacio(participe.getCodPostal())) {
            // For participants the postcode is optional, and all the postcode rules below apply
            // only when one was typed.
            if (participe.getCodPostal().length() != 5) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodigoPostal");

                listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
            } else {
                // Código postal que introduce el usuario
                String provCodigoPostalInicio = participe.getCodPostal().substring(0, 2);
                // The five-character postcode is split into its two leading characters, which are
                // compared with the province, and its three trailing characters.
                String provCodigoPostalFinal = participe.getCodPostal().substring(2, 5);

                // El inicio del código postal debe coincidir con el código de provincia a dos dígitos
                if (!provCodigoPostalInicio.equals(("00" + participe.getCodProv()).substring(String.valueOf(participe.getCodProv()).length()))) {
                    // The province code is padded to two digits by adding "00" in front and then
                    // dropping as many characters as the number has digits. For example, 5 gives
                    // "005".substring(1) = "05" and 28 gives "0028".substring(2) = "28". Any
                    // mismatch raises G337.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("textoCodigoPostal");

                    listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));

                }

                // This check is independent of the province match, so one postcode can get both
                // G337 and G322. For example, "00000" with province 0 matches the padded "00" but
                // still fails here.
                if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("textoCodigoPostal");

                    listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
                }
            }
        }

        return listaErroresParticipes;
    }

    /**
     * Método que valida la introducción de una atribución en pantalla.
     *
     * @param atribucion
     * @param declaracion
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarAtribucion(Atribucion atribucion, DeclaracionModelo declaracion) {
        // Starts with the mandatory-field pass, so an empty NIF or name is reported once as G1 and
        // not again by the format checks.
        List<ErrorValidacion> listaErroresAtribuciones = new ArrayList<>();

        // Validaciones de campos obligatorios
        listaErroresAtribuciones = validarObligatoriosAtribucion(atribucion, listaErroresAtribuciones, true);

        // Validaciones de Nif
        listaErroresAtribuciones = validacionesNif(atribucion.getNif(), listaErroresAtribuciones, "textoNif", true);

        listaErroresAtribuciones = validacionesNombre(atribucion.getNif(), atribucion.getNombreEntidad(), listaErroresAtribuciones, "textoNombre", true);

        // Validación de combo provincias
        if (atribucion.getCodProv() == 48) {
            // A province code of 48 is rejected for an attribution with G53, whatever the postcode
            // says.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("comboProvincias");

            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.atribucion.error.G53", propiedades));
        }

        // Validación del código postal
        if (MetodosComunes.esVacio(atribucion.getCodPostal()) || atribucion.getCodPostal().length() != 5) {
            // Unlike for participants, a missing postcode also raises G322 here, on top of any
            // error from the mandatory pass run earlier.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodigoPostal");

            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));

        } else {
            // Código postal que introduce el usuario
            String provCodigoPostalInicio = atribucion.getCodPostal().substring(0, 2);
            String provCodigoPostalFinal = atribucion.getCodPostal().substring(2, 5);

            // El inicio del código postal debe coincidir con el código de provincia a dos dígitos
            if (!provCodigoPostalInicio.equals(("00" + atribucion.getCodProv()).substring(String.valueOf(atribucion.getCodProv()).length()))) {
                // The padded-province comparison works as in validarParticipe: province 5 expects
                // a postcode starting with "05".
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodigoPostal");

                listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));

            }

            if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
                // A "00" prefix or a "000" suffix is rejected even when the length and the
                // province match.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodigoPostal");

                listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
            }
        }

        // Validación del telefono
        if (!MetodosComunes.esVacio(atribucion.getTelefono()) && atribucion.getTelefono().length() != 9) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");

            // The phone gets the same optional, exactly-9-characters rule as the participant
            // phone.
            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G30", propiedades));
        }

        // Validación del epigrafe
        if (!contieneEpigrafe(atribucion.getEpigrafe(), declaracion)) {
            // The epigraph must appear in the epigraph list built for the declaration's exercise,
            // compared ignoring case.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoEpigrafeIAE");

            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.atribucion.error.G62", propiedades));
        }

        return listaErroresAtribuciones;
    }

    /**
     * Método privado que valida campos obligatorios.
     *
     * @param atribucion
     * @param aErrores
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validarObligatoriosAtribucion(Atribucion atribucion, List<ErrorValidacion> aErrores, boolean anadirAListaErrores) {
        // The errors are added in this field order, which is the order they appear in the returned
        // list.
        aErrores = validarVacioObligatorio(atribucion.getNif(), aErrores, "textoNif", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getNombreEntidad(), aErrores, "textoNombre", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getEpigrafe(), aErrores, "textoEpigrafeIAE", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getSiglasVia(), aErrores, "comboSiglasVia", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getVia(), aErrores, "textoVia", anadirAListaErrores);
        // Numeric codes are turned into text so that esVacioOCero treats 0 as missing; for
        // example, a province code of 0 becomes "0" and raises G1 on comboProvincias.
        aErrores = validarVacioOCeroObligatorio(String.valueOf(atribucion.getCodProv()), aErrores, "comboProvincias", anadirAListaErrores);
        aErrores = validarVacioOCeroObligatorio(String.valueOf(atribucion.getCodMuni()), aErrores, "comboMunicipios", anadirAListaErrores);
        aErrores = validarVacioOCeroObligatorio(String.valueOf(atribucion.getCodPostal()), aErrores, "textoCodigoPostal", anadirAListaErrores);

        return aErrores;
    }

            /**
     * Método que valida si hay al menos una atribución.
     *
     * @param listaAtribuciones
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarAnexo5a(List<ItemTablaAtribuciones> listaAtribuciones) {
        // A new list is built, so the result never includes errors from other validations.
        List<ErrorValidacion> listaErrores = new ArrayList<>();

        // An empty table raises V9, tied to the botonNuevo property rather than to a data field.
        if (listaAtribuciones.size() <= 0) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("botonNuevo");

            listaErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaAtribuciones.error.V9", propiedades));
        }
        return listaErrores;
    }

    /**
     * Método privado que valida el Nif.
     *
     * @param nif
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validacionesNif(String nif, List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // An empty NIF is skipped here; the required-value checks cover that case.
        if (!MetodosComunes.esVacio(nif)) {
            // ValidacionesGenericas decides whether the value passes as a NIF, a CIF or a foreign
            // identifier; any failure adds G7 on the given field.
            boolean valido = ValidacionesGenericas.validarNIFoCIFoExtranjero(nif);
            if (!valido) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add(campo);

                aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G7", propiedades));
            }
        }
        return aErrores;
    }

            /**
     * Método privado que valida el Nombre según el Nif.
     *
     * @param nif
     * @param nombre
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validacionesNombre(String nif, String nombre,
            List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // Nothing is checked without a NIF, because the name is judged against it.
        if (!MetodosComunes.esVacio(nif)) {
            // Commas are replaced by spaces before the comparison, so "Surname, Name" is passed as
            // "Surname  Name".
            int result = ValidacionesGenericas.validaNombreSegunNIF(nif, nombre.replace(",", " "));

            // Los códigos 12 y 13 indican un nombre no válido para el NIF
            switch (result) {
                // Result 12 adds G9 on the given field; only results 12 and 13 produce an error.
                case 12:
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add(campo);

                    aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G9", propiedades));
                    break;
                case 13:
                    // The variable declared under case 12 is reused here because all switch cases
                    // share one scope; each error still gets its own new list.
                    propiedades = new ArrayList<>();
                    propiedades.add(campo);

                    aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G9", propiedades));
                    break;
                default:
                    break;
            }
        }

        return aErrores;

    }

    /**
     * Método que valida el Epigrafe seleccionado con los listados de epígrafes.
     *
     * @param epigrafe
     * @param declaracion
     * @return true si cumple, false en cualquier otro caso
     */
    private static boolean contieneEpigrafe(String epigrafe, DeclaracionModelo declaracion) {
        boolean existe = false;

        ObservableList<Epigrafe> LstEpigrafes = FXCollections.observableArrayList();
        // The list comes from Listados for this declaration and its exercise, with false as the
        // third argument, so the valid epigraphs can change with the exercise.
        LstEpigrafes = FXCollections.observableArrayList(Listados.getListaEpigrafes(declaracion, declaracion.getEjercicio(), false));

        // A linear scan that compares each entry's getIdEpigrafe, ignoring case, with the value
        // typed.
        for (int i = 0; i < LstEpigrafes.size(); i++) {
            if (epigrafe.equalsIgnoreCase(LstEpigrafes.get(i).getIdEpigrafe())) {
                existe = true;

                // Si coincide el código, no hace falta seguir buscando
                break;
            }
        }

        return existe;
    }

    /**
     * Métodos genéricos de validación a utilizar en los métodos de validación anteriores para verificar la generación de avisos.
     *
     * @param valor
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validarVacioObligatorio(String valor, List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // Adds at most one G1 error per call, with the given field name as its only property.
        if (MetodosComunes.esVacio(valor)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add(campo);

            aErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        return aErrores;
    }

            /**
     * Métodos genéricos de validación a utilizar en los métodos de validación anteriores para verificar la generación de avisos.
     *
     * @param valor
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validarVacioOCeroObligatorio(String valor, List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // Same as validarVacioObligatorio, but a zero value also counts as missing, which suits
        // numeric codes passed in as text.
        if (MetodosComunes.esVacioOCero(valor)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add(campo);

            aErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        return aErrores;
    }

    /**
     * Método que valida los apartados a presentar.
     * @param declaracion
     * @param soloActividad
     * @return Listado de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarApartadosPresentar(DeclaracionModelo declaracion, boolean soloActividad) {
        // The IVA check is the only condition examined.
        List<ErrorValidacion> listaErrores = new ArrayList<>();

        // An empty IVA value adds an error with no field property, so no single field is marked on
        // screen.
        if (MetodosComunes.esVacio(declaracion.getCheckSNIvaOblTHB())) {
            List<String> propiedades = new ArrayList<>();
            listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.iva", propiedades));
        }

        return listaErrores;
    }

    /**
     * Método que valida los apartados cumplimentados.
     *
     * @param declaracion
     * @param accesoPantalla
     * @return Listado de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarApartadosCumplimentados(DeclaracionModelo declaracion, boolean accesoPantalla) {
        List<ErrorValidacion> listaErrores = new ArrayList<>();

        // Flag para ver si existe actividad principal
        boolean existeActivPral = false;
        // Epigrafe de la actividad encontrada para el ejercicio
        String itemSeleccionado = "";

        // Si la lista de actividades no existe o está vacía, error
        if (declaracion.getDeclarante().getActividades() == null || declaracion.getDeclarante().getActividades().size() == 0) {
            // A null list and an empty list both give the same cumplimentacionActividad error, and
            // in that case the "other data" check below is skipped.
            List<String> propiedades = new ArrayList<>();
            listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.cumplimentacionActividad", propiedades));
        } else {
            // Se comprueba que exista actividad para el ejercicio de la declaración
            if (declaracion.getDeclarante().getActividades().size() != 1) {
                // With several activities, one must be marked as the main one and belong to the
                // declaration's exercise. The loop does not break, so if several match, the
                // epigraph of the last one found is kept.
                for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
                    if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
                            && declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio()) {
                        existeActivPral = true;
                        itemSeleccionado = declaracion.getDeclarante().getActividades().get(i).getEpigrafe();
                    }
                }
            } else {
                // A single activity does not need the main-activity flag; only its exercise is
                // compared with the declaration's.
                if (declaracion.getDeclarante().getActividades().get(0).getEjercicio() == declaracion.getEjercicio()) {
                    existeActivPral = true;
                    itemSeleccionado = declaracion.getDeclarante().getActividades().get(0).getEpigrafe();
                }
            }

            // When no activity matches the exercise, the same error is raised as for an empty
            // list.
            if (!existeActivPral) {
                List<String> propiedades = new ArrayList<>();
                listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.cumplimentacionActividad", propiedades));
            } else if ("036".equalsIgnoreCase(declaracion.getModelo())
                    && ValidacionesActividad.isEpigrafeProfesional(itemSeleccionado)) {
                // For model "036" with a professional epigraph, the declarant's NIF must pass
                // esNifFisico; otherwise an epigrafeErroneo error is added.
                if (!ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())) {
                    List<String> propiedades = new ArrayList<>();
                    listaErrores.add(new ErrorValidacion("comun.pantalla.PopupEpigrafes.errorEpigrafeProfesional", "036.error.comun.epigrafeErroneo", propiedades));
                }
            }

            // Si no se accede desde la pantalla
            if (!accesoPantalla) {

                // Debe haber alguna opción de otros datos seleccionada
                if (!declaracion.isRegDevMen() && MetodosComunes.esVacio(declaracion.getGranEmp())
                        && MetodosComunes.esVacio(declaracion.getAdmPub())
                        && MetodosComunes.esVacio(declaracion.getSujPas())) {
                    // Outside the screen, at least one of regDevMen, granEmp, admPub or sujPas
                    // must be set; this check runs only when activities exist.
                    List<String> propiedades = new ArrayList<>();
                    listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.cumplimentacionOtrosDatos", propiedades));
                }

            }

        }

        return listaErrores;

    }

    /**
     * Método que valida los apartados cumplimentados en la presentación. No genera errores.
     *
     * @param declaracion
     * @param soloActividad
     * @return Listado vacío de Error de validacion.
     */
    public static List<ErrorValidacion> validarApartadosCumplimentadosPresentacion(DeclaracionModelo declaracion,
            boolean soloActividad) {
        // Returns a new empty list every time, whatever arguments are passed.
        List<ErrorValidacion> listaErrores = new ArrayList<>();
        return listaErrores;
    }

/*
 * Validates form data before it is accepted, returning a list of ErrorValidacion entries, each
 * with an error kind, a message key and the screen field names to flag. validarPresentar checks
 * that the declarant has an activity for the declaration's fiscal year and only then passes to the
 * activity table validation. validarSolicitudNIF runs independent checks on a NIF request; none of
 * them stops at the first failure, so one call can report every missing or wrong field at once. An
 * empty list means no error was found.
 */


	/**
	 * Activity checks come first; the activity table is validated only when they pass, so the
	 * caller gets either the activity error or the table errors, never both.
	 */
	public static List<ErrorValidacion> validarPresentar(DeclaracionModelo declaracion, List<ItemTablaActividades> listaActividades, DeclaracionModeloBis declaracionBis) {
		
		List<ErrorValidacion> listaErrores = new ArrayList<ErrorValidacion>();
		
		
		boolean existeActivPral = false;

		// A null or empty activity list gives the same error as a list with no valid principal
		// activity, and the year check is skipped.
		if (declaracion.getDeclarante().getActividades()==null || declaracion.getDeclarante().getActividades().size() == 0) {
			List<String> propiedades=new ArrayList<String>();
			listaErrores.add(new ErrorValidacion("error.obligatorio","036.error.comun.cumplimentacionActividad",propiedades));
		} else {
			// With two or more activities, one must be both marked principal and in the
			// declaration's fiscal year. A lone activity only has to match the year; its principal
			// flag is not read.
			if (declaracion.getDeclarante().getActividades().size() != 1) {
				for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
					// Years are compared with ==, so any one matching entry sets the flag, and
					// later entries cannot clear it.
					if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal() && declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio()) {
						existeActivPral = true;
					}
				}
			} else {
				// Comprobamos que es el ejercicio de la declaración que estamos presentando
				if (declaracion.getDeclarante().getActividades().get(0).getEjercicio() == declaracion.getEjercicio()) {
					existeActivPral = true;
				}
			}
			if (!existeActivPral) {
				List<String> propiedades=new ArrayList<String>();
				listaErrores.add(new ErrorValidacion("error.obligatorio","036.error.comun.cumplimentacionActividad",propiedades));
			}
		}
		
		// Validación Tabla Actividades
		if (listaErrores.size()==0) {
			// The returned list replaces listaErrores rather than being added to it. Nothing is
			// lost, since this branch runs only while the list is still empty.
			listaErrores=validarListaActividades(listaActividades, declaracion, declaracionBis);
		}
		
		validarCasillas78Y79(declaracion);
		
		return listaErrores;

	}



	/**
	 * No realiza ninguna comprobación: siempre devuelve false.
	 * @param declaracion
	 */
	public static boolean validarCasillas78Y79(DeclaracionModelo declaracion){
		boolean erroresCasillas78Y79 = false;
		
		return erroresCasillas78Y79;

	}	
	
	/**
	 * Each check builds its own property list, naming the screen fields to mark. Checks are
	 * independent, so one field can collect several errors, such as an empty postal code also
	 * failing the length test further down.
	 */
	public static List<ErrorValidacion> validarSolicitudNIF(SolicitudNIFModelo solicitudNIFModelo) {
		List<ErrorValidacion> listaErroresSolicitudNIF = new ArrayList<ErrorValidacion>();
		
		// A missing NIF type flags every radio button of the type group, because the error cannot
		// point at a single option.
		if (MetodosComunes.esVacio(solicitudNIFModelo.getNifTipo())) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("radioSociedadAnonima");propiedades.add("radioSociedadLimitada");propiedades.add("radioUTE");
			propiedades.add("radioEntidadNoResidente");propiedades.add("radioEstablecimientoNoResidente");propiedades.add("radioComunidadBienes");
			propiedades.add("radioSociedadCivil");propiedades.add("radioComunidadPropietarios");propiedades.add("radioPartidoPolitico");
			propiedades.add("radioOrganismoAutonomo");propiedades.add("radioEntidadReligiosa");propiedades.add("radioCooperativa");
			propiedades.add("radioAsociacion");propiedades.add("radioFundacion");propiedades.add("radioOtrosTipos");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getEpigrafe()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoEpigrafe");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getNombreRazonSocial()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoNombre");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getSiglasVia()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboSiglasVia");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getVia()) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoVia");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		// Codes are turned into strings so a zero counts as empty. A filled province code other
		// than 48 gives a separate "incorrect" error instead of "obligatory".
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCodProv())) )  {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboProvincias");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		} else if (48!=solicitudNIFModelo.getCodProv()){
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboProvincias");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.solicitudNif.error.G46",propiedades));
		}
		
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCodMuni())) )  {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("comboMunicipios");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCodPostal()))) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoCodigoPostal");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		// Only types "A" and "B", matched without regard to case, need a constitution date and,
		// below, a share capital. Other types may leave both blank.
		if(MetodosComunes.esVacio(solicitudNIFModelo.getFechaConstitucion()) && ("A".equalsIgnoreCase(solicitudNIFModelo.getNifTipo()) || "B".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("fechaConstitucion");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
			
		if(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getCapitalSocial())) && ("A".equalsIgnoreCase(solicitudNIFModelo.getNifTipo()) || "B".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())) ) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("textoCapitalSocial");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		if(MetodosComunes.esVacio(solicitudNIFModelo.getCheckResidente())) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("checkResidente");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		// Agreement date: if given, it must first parse as a Spanish-format date (G50) and only
		// then is its range checked (G57), so a bad date never gets both errors.
		if (!MetodosComunes.esVacio(solicitudNIFModelo.getFechaAcuerdo())) {
			// Today's date is taken in the Europe/Madrid zone, not the server's default zone, so
			// the limit does not move with the host's settings.
			LocalDate hoy = LocalDate.now(ZoneId.of("Europe/Madrid"));
			// In development or staging, "today" can be replaced by the fechasistema property of
			// section MOD_036_DESA_STAGER in the configuration file. A read failure is logged, and
			// an empty or unparseable value keeps the real date.
			if(CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
				String sFecha = "";
				try {
			        String rutaFichero=CargaInicial.getFicheroConfiguracion().getAbsolutePath();
					sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", "fechasistema");
				} catch (Exception e) {
					MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
				}
				if(!MetodosComunes.esVacio(sFecha)) {
					LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
					if(fechaSistema!=null) hoy = fechaSistema;
				}
			}
			// isDateIn gets this dd/MM/yyyy string as its upper bound and an empty lower bound.
			String fechaHoy = hoy.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
			if(!ValidacionesGenericas.validarFecha(solicitudNIFModelo.getFechaAcuerdo(), "ES")) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("fechaAcuerdo");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G50", propiedades));
			} else {
				if(!MetodosComunes.isDateIn(solicitudNIFModelo.getFechaAcuerdo(),"",fechaHoy)) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("fechaAcuerdo");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.solicitudNif.error.G57", propiedades));
				}
			}
		}
		
		// The same date logic as for the agreement date is repeated for the constitution date,
		// including the test-date override.
		if (!MetodosComunes.esVacio(solicitudNIFModelo.getFechaConstitucion())) {
			LocalDate hoy = LocalDate.now(ZoneId.of("Europe/Madrid"));
			if(CargaInicial.isDesarrollo() || CargaInicial.isStager()) {
				String sFecha = "";
				try {
			        String rutaFichero=CargaInicial.getFicheroConfiguracion().getAbsolutePath();
					sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", "fechasistema");
				} catch (Exception e) {
					MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
				}
				if(!MetodosComunes.esVacio(sFecha)) {
					LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
					if(fechaSistema!=null) hoy = fechaSistema;
				}
			}
			String fechaHoy = hoy.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
			if(!ValidacionesGenericas.validarFecha(solicitudNIFModelo.getFechaConstitucion(), "ES")) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("fechaConstitucion");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.iva1.error.G50", propiedades));
			} else {
				if(!MetodosComunes.isDateIn(solicitudNIFModelo.getFechaConstitucion(),"",fechaHoy)) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("fechaConstitucion");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.solicitudNif.error.G57", propiedades));
				}
			}
		}
		
		// Validación Código Postal
		if (!MetodosComunes.esVacio(solicitudNIFModelo.getCodPostal()) ) {
			// A length other than 5 gives G322, and the prefix checks are skipped, so substring is
			// only ever called on exactly five characters.
			if (solicitudNIFModelo.getCodPostal().length() != 5) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G322",propiedades));
			} else {
				String provCodigoPostalInicio = solicitudNIFModelo.getCodPostal().substring(0, 2);
				String provCodigoPostalFinal = solicitudNIFModelo.getCodPostal().substring(2, 5);
				// La provincia se compara con dos dígitos, rellenando con ceros por la izquierda
				if (!(provCodigoPostalInicio.equals(("00" + solicitudNIFModelo.getCodProv()).substring(String.valueOf(solicitudNIFModelo.getCodProv()).length())))) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("textoCodigoPostal");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G337",propiedades));
				}
				// A postal code whose last three digits are "000" or whose first two are "00" also
				// fails with G322. This can add to a G337 already recorded for the same code.
				if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
					List<String> propiedades=new ArrayList<String>();
					propiedades.add("textoCodigoPostal");
					listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto","036.pantalla.datosLocal.error.G322",propiedades));
				}
			}
		}
		
		// The phone is optional. When it is filled in, fewer than 9 characters is rejected, while
		// longer values pass this check.
		if (!(MetodosComunes.esVacioOCero(String.valueOf(solicitudNIFModelo.getTelefono())))) {
			if (solicitudNIFModelo.getTelefono().length() < 9) {
				List<String> propiedades=new ArrayList<String>();
				propiedades.add("textoTelefono");
				listaErroresSolicitudNIF.add(new ErrorValidacion("error.incorrecto", "036.pantalla.cambioDomicilio.error.G30", propiedades));
			}
		}
		
		// A representative with a NIF is required unless the NIF type is "E" or "J", matched
		// without regard to case. A missing representative object and a blank NIF give the same
		// error.
		if( (solicitudNIFModelo.getRepresentante()==null || MetodosComunes.esVacio(solicitudNIFModelo.getRepresentante().getNif()) ) 
				&& !"E".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())
				&& !"J".equalsIgnoreCase(solicitudNIFModelo.getNifTipo())) {
			List<String> propiedades=new ArrayList<String>();
			propiedades.add("botonRepresentante");
			listaErroresSolicitudNIF.add(new ErrorValidacion("error.obligatorio","036.pantalla.causas.error.G1",propiedades));
		}
		
		return listaErroresSolicitudNIF;
	}

/*
 * Validates data entered on a declaration form and returns lists of ErrorValidacion, each naming
 * the form field to highlight and a message key. The representative check first adds a
 * required-field error for every empty field, then checks the postal code's format. Only when
 * nothing has failed yet does it go on to the NIF, phone and name checks, so a later check never
 * reports on data an earlier one already rejected. The activity check asks for at least one
 * activity only when isObligatorioActividades decides, from the declaration's checkbox flags, that
 * activities are mandatory.
 */

	/**
	 * Missing fields are not short-circuited: each empty field adds its own error, so the user
	 * sees all of them at once. Required-field errors use the five-argument constructor with the
	 * critical message class and a code, while format errors use the three-argument form.
	 */
	public static List<ErrorValidacion> validarRepresentanteSolicitudNIF(Representante representante) {
		List<ErrorValidacion> listaErroresRepresentante = new ArrayList<ErrorValidacion>();
		if(MetodosComunes.esVacio(representante.getNif())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNif");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getNombre())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoNombre");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getCargo())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCargo");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getSiglas())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("comboSiglas");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getVia())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoVia");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		// The province code is turned into a string and tested with esVacioOCero, so a zero code
		// counts as not chosen, just like an empty one; the municipality check below works the
		// same way.
		if(MetodosComunes.esVacioOCero(String.valueOf(representante.getCodigoProvincia()))) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("comboProvincia");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacioOCero(String.valueOf(representante.getCodigoMunicipio()))) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("comboMunicipio");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		}
		if(MetodosComunes.esVacio(representante.getCodigoPostal())) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodigoPostal");
			listaErroresRepresentante.add(new ErrorValidacion("error.obligatorio", "error.todosCamposObligatorios", propiedades, ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO, "ERROR_CAMPO_OBLIGATORIO"));
		} else if(representante.getCodigoPostal().length() != 5) {
			List<String> propiedades = new ArrayList<String>();
			propiedades.add("textoCodigoPostal");
			listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
		} else {
			// Los 2 primeros caracteres del código postal deben coincidir con la provincia (rellenada a 2 dígitos)
			// y los 3 últimos no pueden ser "000"
			String provCodigoPostalInicio = representante.getCodigoPostal().substring(0, 2);
			String provCodigoPostalFinal = representante.getCodigoPostal().substring(2, 5);
			// This pads the province with "00" and keeps the last characters. For province 1,
			// "001".substring(1) gives "01", so postal code "01005" passes. For province 48,
			// "0048".substring(2) gives "48".
			if (!provCodigoPostalInicio.equals(String.valueOf("00"+representante.getCodigoProvincia()).substring(String.valueOf(representante.getCodigoProvincia()).length()))) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));
			}
			// This can add a second error on the same field, alongside the G337 mismatch error
			// above; for example, "00000" with province 0 fails only here.
			if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoCodigoPostal");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
			}
		}
		// The NIF format is checked only after every required field and the postal code have
		// passed. It must be either a natural-person NIF or a legal-entity NIF.
		if(listaErroresRepresentante.isEmpty()) {
			if(!ValidacionesGenericas.esNifFisico(representante.getNif()) && !ValidacionesGenericas.esNifJuridico(representante.getNif())) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoNif");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G7", propiedades));
			}
		}
		if(listaErroresRepresentante.isEmpty()) {
			// The phone is optional, but if it is filled in it must be at least 9 characters long;
			// "94123" is rejected with G30.
			if(!MetodosComunes.esVacioOCero(String.valueOf(representante.getTelefono())) && representante.getTelefono().length() < 9) {
				List<String> propiedades = new ArrayList<String>();
				propiedades.add("textoTelefono");
				listaErroresRepresentante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.cambioDomicilio.error.G30", propiedades));
			}
		}
		if(listaErroresRepresentante.isEmpty()) {
			// The name check runs last and its returned list replaces the current one. It is given
			// the still-empty list, the NIF (already known to be valid) and the field to
			// highlight.
			listaErroresRepresentante = validacionesNombre(representante.getNif(), representante.getNombre(), listaErroresRepresentante, "textoNombre", true);
		}
		return listaErroresRepresentante;
	}
	
	/**
	 * Because of the && short-circuit, the mandatory-activities rules are evaluated only when the
	 * list is empty. In that case both declaration objects must be non-null. The single error is
	 * attached to the accept button rather than to a field.
	 */
	public static List<ErrorValidacion> validarListaActividades(List<ItemTablaActividades> listaActividades, DeclaracionModelo declaracion, DeclaracionModeloBis declaracionBis) {
		List<ErrorValidacion> listaErroresActividades = new ArrayList<>();
		if(listaActividades.size() == 0 && isObligatorioActividades(declaracion, declaracionBis)) {
			List<String> propiedades = new ArrayList<>();
			propiedades.add("botonAceptar");
			listaErroresActividades.add(new ErrorValidacion("error.obligatorio", "PantallaListaActividades.error.G93", propiedades));
		}
		return listaErroresActividades;
	}
	
	/**
	 * The result starts from one of two base rules and then goes through overrides that can only
	 * set it to false, so any one matching override wins. Example: a non-natural-person, non-ERAR
	 * declarant with only CModActEcoLocales checked and isNoExento false comes out true.
	 */
	private static boolean isObligatorioActividades(DeclaracionModelo declaracionModelo, DeclaracionModeloBis declaracionBis) {
		boolean actividadesObligatorio = false;
		if((!ValidacionesGenericas.esNifFisico(declaracionModelo.getDeclarante().getNif()) && !ValidacionesDeclarante.isERAR(declaracionModelo))) {
			if(declaracionModelo.isCAltaSolAltaCenso() || declaracionModelo.isCAltaCondEmpresario() || declaracionModelo.isCAltaCaracterPrevio()
					|| declaracionModelo.isCModActEcoLocales() || declaracionModelo.isCModCaracterEfectivo() || declaracionModelo.isCModCaracterPrevio()) {
				actividadesObligatorio = true;
			}
		} else {
			// Natural persons and ERAR declarants use a wider trigger set, which adds
			// CAltaPerEntBizERARfueraBiz, CModIva and CModIrpf.
			if(declaracionModelo.isCAltaSolAltaCenso() || declaracionModelo.isCAltaCondEmpresario() || declaracionModelo.isCAltaPerEntBizERARfueraBiz() || declaracionModelo.isCAltaCaracterPrevio()
					|| declaracionModelo.isCModCaracterPrevio() || declaracionModelo.isCModActEcoLocales() || declaracionModelo.isCModIva() || declaracionModelo.isCModIrpf()
					|| declaracionModelo.isCModCaracterEfectivo()){
				actividadesObligatorio = true;
			}
		}
		
		// An alta in the census without either caracter previo or caracter efectivo does not
		// require activities.
		if(declaracionModelo.isCAltaSolAltaCenso() && (!declaracionModelo.isCAltaCaracterPrevio() && !declaracionModelo.isCAltaCaracterEfectivo())) {
			actividadesObligatorio = false;
		}
		
		if(declaracionModelo.isCAltaSolAltaCenso() && !declaracionModelo.isCAltaCondEmpresario() && declaracionModelo.isCAltaAbonoRentas() && !declaracionModelo.isCAltaAdquisicionIntracomunitaria() &&
				!declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos() && !declaracionModelo.isCAltaPerEntBizERARfueraBiz()){
			actividadesObligatorio = false;
		}
		
		// This matches a declaration whose only modification is caracter previo: no census alta
		// and every other modification box unchecked.
		if(!declaracionModelo.isCAltaSolAltaCenso() && !declaracionModelo.isCModExtravio() && !declaracionModelo.isCModSolRehabilitacionNIF() && !declaracionModelo.isCModDatTitReales()
				&& !declaracionModelo.isCModEntLiquidacion() && !declaracionModelo.isCModModRazonSocial() && !declaracionModelo.isCModModDomicilio() && !declaracionModelo.isCModComDomicilio()
				&& declaracionModelo.isCModCaracterPrevio() && !declaracionModelo.isCModCaracterEfectivo() && !declaracionModelo.isCModActEcoLocales() && !declaracionModelo.isCModIva()
				&& !declaracionModelo.isCModIrpf() && !declaracionModelo.isCModIsoc() && !declaracionModelo.isCModIrnr() && !declaracionModelo.isCModRetOtros() && !declaracionModelo.isCModOpReTit2NF()
				&& !declaracionModelo.isCModRegDevMenIVA() && !declaracionModelo.isCModRegOperadoresIntracomunitarios() && !declaracionModelo.isCModModMiembros() && !declaracionModelo.isCModDejarEjercer()
				&& !declaracionModelo.isCModModDatosGenerales() && !declaracionModelo.isCModVentaTitulos()) {
			actividadesObligatorio = false;
		}
		
		if(condicionEsp_C1C3(declaracionModelo)) {
			actividadesObligatorio = false;
		}

		// Whenever CAltaCaracterPrevio is checked the result is false, whichever base rule set it
		// to true.
		if(declaracionModelo.isCAltaCaracterPrevio()) {
			actividadesObligatorio = false;
		}

		// This is the only override that reads the Bis object, so declaracionBis is always
		// dereferenced here.
		if(declaracionBis.isNoExento()) {
			actividadesObligatorio = false;
		}
		
		return actividadesObligatorio;
	}
	
	// Alta en censo solo por abono de rentas, sin ninguna otra casilla de alta marcada
	private static boolean condicionEsp_C1C3(DeclaracionModelo declaracionModelo) {
		boolean resultado = false;
		// Every flag must match exactly: checking any one further alta box, such as CAltaSolNIF,
		// makes the result false.
		if(declaracionModelo.isCAltaSolAltaCenso() && !declaracionModelo.isCAltaCondEmpresario() && declaracionModelo.isCAltaAbonoRentas() && !declaracionModelo.isCAltaAdquisicionIntracomunitaria()
				&& !declaracionModelo.isCAltaPerEntNoEstabIVASujPasivos() && !declaracionModelo.isCAltaPerEntBizERARfueraBiz() && !declaracionModelo.isCAltaCaracterPrevio()
				&& !declaracionModelo.isCAltaCaracterEfectivo() && !declaracionModelo.isCAltaSolNIF() && !declaracionModelo.isCAltaRegOperadoresIntracomunitarios() && !declaracionModelo.isCAltaRegDevMenIVA()){
			resultado = true;
		}
		return resultado;
	}
}
