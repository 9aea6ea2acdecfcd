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
	
}
