/*
 * Recomputes a declaration's monthly VAT refund section from its checkbox flags. It records in the
 * declaration's mapaEstados map, keyed by field name, whether each related field is enabled,
 * disabled or disabled and cleared, and it resets flags that no longer apply. It then writes
 * derived results: the IVA code, the effective-from-January flag, the period code, the
 * modification date and the large-company fields. calcular runs a fixed chain of if/else blocks in
 * which later blocks overwrite map entries and flags set by earlier ones, so their order decides
 * the final state. deshabilitarP1 decides whether the yes/no large-company question should be
 * cleared.
 */
package net.ralrarel.yl26036d.calculo.interfaces.impl;

import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.calculo.interfaces.ICalculo;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Holds no state except its single instance, so every result depends only on the declaration
 * passed to calcular.
 */
public final class CalculoRdm implements ICalculo<DeclaracionModelo> {

  private static final CalculoRdm _instance = new CalculoRdm();

  /**
   * The private constructor makes getInstance the only way to obtain the object.
   */
  private CalculoRdm(){}

  public static CalculoRdm getInstance() {
    return _instance;
  }

  @Override
  public void calcular(DeclaracionModelo declaracion) {

	// Set only when the inclusion-date or new-term branch has already fixed rdmPeriodoPres to "N".
	// The final block checks it so that the large-company answer cannot replace that period.
	boolean periodoCalculado = false;
	declaracion.getDeclarante().getNif();
    // Read once, before anything is changed. Every later test compares it case-insensitively with
    // "S", so null, empty or any other value counts as not Ralrarel.
    String strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();

    // Cleared first so that it holds "S" or "N" only when one of the result branches below writes
    // it. Otherwise it stays empty.
    declaracion.setCheckSNIvaBajaRMen("");

    // The three subject options are checked in priority order: anterioridad, then posterioridad,
    // then nuevo plazo. The branch that runs disables the other options' fields and clears the
    // requests that belong to them.
    if (declaracion.isRdmSujPasivoAnterioridad()) {
      declaracion.getMapaEstados().put("rdmSujPasivoPosterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmSolAltaRDMAnterioridad", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.getMapaEstados().put("rdmSolBajaRDM", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.setRdmSolAltaRDMNuevoPlazo(false);
      declaracion.setRdmSolBajaRDMNuevoPlazo(false);
      declaracion.getMapaEstados().put("rdmSujPasivoNuevoPlazo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    } else if (declaracion.isRdmSujPasivoPosterioridad()) {
      declaracion.getMapaEstados().put("rdmSujPasivoPosterioridad", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.setRdmSolAltaRDMAnterioridad(false);
      declaracion.setRdmSolBajaRDM(false);
      declaracion.getMapaEstados().put("rdmSolAltaRDMAnterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmSolBajaRDM", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.setRdmSolAltaRDMNuevoPlazo(false);
      declaracion.setRdmSolBajaRDMNuevoPlazo(false);
      declaracion.getMapaEstados().put("rdmSujPasivoNuevoPlazo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }else if(declaracion.isRdmSujPasivoNuevoPlazo()){
        declaracion.getMapaEstados().put("rdmSujPasivoNuevoPlazo", ConstantesModelo.ESTADO.HABILITADO);
        declaracion.setRdmSolAltaRDMAnterioridad(false);
        declaracion.setRdmSolBajaRDM(false);
        declaracion.getMapaEstados().put("rdmSolAltaRDMAnterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        declaracion.getMapaEstados().put("rdmSolBajaRDM", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        declaracion.setRdmSolAltaRDMPosterioridad(false);
        declaracion.setRdmYaEstoyAlta(false);
        declaracion.setRdmDoyAlta(false);
        declaracion.getMapaEstados().put("rdmSujPasivoPosterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    } else {
      declaracion.getMapaEstados().put("rdmSujPasivoNuevoPlazo", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.getMapaEstados().put("rdmSujPasivoAnterioridad", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.getMapaEstados().put("rdmSujPasivoPosterioridad", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.setRdmSolAltaRDMAnterioridad(false);
      declaracion.setRdmSolBajaRDM(false);
      declaracion.getMapaEstados().put("rdmSolAltaRDMAnterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmSolBajaRDM", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }

    // This branch can only be true under anterioridad, because every other subject branch clears
    // the flag above. Alta excludes baja and the effect date. Without alta, both inclusion-date
    // choices are cleared.
    if (declaracion.isRdmSolAltaRDMAnterioridad()) {
      declaracion.getMapaEstados().put("rdmSolBajaRDM", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmFechaInclusion", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.getMapaEstados().put("rdmFechaInclusionPosterior", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.setRdmFechaEfecto(false);
      declaracion.getMapaEstados().put("rdmFechaEfecto", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    } else {
      if (declaracion.isRdmSujPasivoAnterioridad()) {
        declaracion.getMapaEstados().put("rdmSolBajaRDM", ConstantesModelo.ESTADO.HABILITADO);
      }
      declaracion.setRdmFechaInclusion(false);
      declaracion.setRdmFechaInclusionPosterior(false);
      declaracion.getMapaEstados().put("rdmFechaInclusion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmFechaInclusionPosterior", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }

    // The two inclusion-date choices exclude each other. For a domicile outside Ralrarel, the first
    // one also offers the large-company question.
    if (declaracion.isRdmFechaInclusion()) {
      declaracion.getMapaEstados().put("rdmFechaInclusionPosterior", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      if(!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)){
        declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.HABILITADO);
      }
    } else {
      if (declaracion.isRdmSolAltaRDMAnterioridad()) {
        declaracion.getMapaEstados().put("rdmFechaInclusionPosterior", ConstantesModelo.ESTADO.HABILITADO);
      }

       // La pregunta S/N sobre gran empresa se debe deshabilitar si no cumple condicion de aplicacion.
      if (deshabilitarP1(declaracion)) {
        // Clearing the answer here leaves it empty, so the final block sets period "N" unless
        // periodoCalculado is already true.
        declaracion.setRdmPreguntaGranEmpresa("");
        declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      }
    }

    // Mirrors the block above for the later inclusion date, but it enables the large-company
    // question whatever the domicile is.
    if (declaracion.isRdmFechaInclusionPosterior()) {
      declaracion.getMapaEstados().put("rdmFechaInclusion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.HABILITADO);
    } else {
      if (!declaracion.isRdmFechaInclusion()) {
        if (declaracion.isRdmSolAltaRDMAnterioridad()) {
          declaracion.getMapaEstados().put("rdmFechaInclusion", ConstantesModelo.ESTADO.HABILITADO);
        }

       // La pregunta S/N sobre gran empresa se debe deshabilitar si no cumple condicion de aplicacion.
       if (deshabilitarP1(declaracion)) {
        declaracion.setRdmPreguntaGranEmpresa("");
        declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        }
      }
    }

    // Baja disables alta anterioridad and offers the effect date. The effect-date flag was cleared
    // earlier only when alta was chosen.
    if (declaracion.isRdmSolBajaRDM()) {
      declaracion.getMapaEstados().put("rdmSolAltaRDMAnterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmFechaEfecto", ConstantesModelo.ESTADO.HABILITADO);
    } else {
      if (declaracion.isRdmSujPasivoAnterioridad()) {
        declaracion.getMapaEstados().put("rdmSolAltaRDMAnterioridad", ConstantesModelo.ESTADO.HABILITADO);
      }
      declaracion.getMapaEstados().put("rdmFechaEfecto", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }

    // Without posterioridad, the alta posterioridad flag is cleared here, and that in turn clears
    // ya estoy alta and doy alta in the block at 154.
    if (declaracion.isRdmSujPasivoPosterioridad()) {
      declaracion.getMapaEstados().put("rdmSujPasivoAnterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmSolAltaRDMPosterioridad", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.getMapaEstados().put("rdmSujPasivoNuevoPlazo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    } else {
      declaracion.getMapaEstados().put("rdmSujPasivoAnterioridad", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.setRdmSolAltaRDMPosterioridad(false);
      declaracion.getMapaEstados().put("rdmSolAltaRDMPosterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }

    if(declaracion.isRdmSujPasivoNuevoPlazo()){
        declaracion.getMapaEstados().put("rdmSujPasivoAnterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        declaracion.getMapaEstados().put("rdmSujPasivoPosterioridad", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        declaracion.getMapaEstados().put("rdmSolAltaRDMNuevoPlazo", ConstantesModelo.ESTADO.HABILITADO);
        declaracion.getMapaEstados().put("rdmSolBajaRDMNuevoPlazo", ConstantesModelo.ESTADO.HABILITADO);
    } else {
        declaracion.setRdmSolAltaRDMNuevoPlazo(false);
        declaracion.setRdmSolBajaRDMNuevoPlazo(false);
        declaracion.getMapaEstados().put("rdmSolAltaRDMNuevoPlazo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
        declaracion.getMapaEstados().put("rdmSolBajaRDMNuevoPlazo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }

    if (declaracion.isRdmSolAltaRDMNuevoPlazo()) {
      declaracion.getMapaEstados().put("rdmSolBajaRDMNuevoPlazo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.DESHABILITADO);
    } else if(declaracion.isRdmSujPasivoNuevoPlazo() && declaracion.isRdmSolBajaRDMNuevoPlazo()){
      declaracion.getMapaEstados().put("rdmSolAltaRDMNuevoPlazo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }

    // Alta posterioridad controls its two sub-options. Without it, both are cleared.
    if (declaracion.isRdmSolAltaRDMPosterioridad()) {
      declaracion.getMapaEstados().put("rdmYaEstoyAlta", ConstantesModelo.ESTADO.HABILITADO);
      declaracion.getMapaEstados().put("rdmDoyAlta", ConstantesModelo.ESTADO.HABILITADO);
    } else {
      declaracion.setRdmYaEstoyAlta(false);
      declaracion.setRdmDoyAlta(false);
      declaracion.getMapaEstados().put("rdmYaEstoyAlta", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      declaracion.getMapaEstados().put("rdmDoyAlta", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
    }

	// The two sub-options exclude each other by disabling the other one without clearing it.
	// Choosing either one offers the large-company question.
	if (declaracion.isRdmYaEstoyAlta()) {
      declaracion.getMapaEstados().put("rdmDoyAlta", ConstantesModelo.ESTADO.DESHABILITADO);
      declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.HABILITADO);
    } else {
      if (declaracion.isRdmSolAltaRDMPosterioridad()) {
        declaracion.getMapaEstados().put("rdmDoyAlta", ConstantesModelo.ESTADO.HABILITADO);
      }

      // La pregunta S/N sobre gran empresa se debe deshabilitar si no cumple condicion de aplicacion.
      if (deshabilitarP1(declaracion)) {
        declaracion.setRdmPreguntaGranEmpresa("");
		declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      }
    }

    // Same rule as the block above, seen from doy alta. If both flags are true, both entries end
    // up DESHABILITADO.
    if (declaracion.isRdmDoyAlta()) {
      declaracion.getMapaEstados().put("rdmYaEstoyAlta", ConstantesModelo.ESTADO.DESHABILITADO);
      declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.HABILITADO);
    } else {
      if (declaracion.isRdmSolAltaRDMPosterioridad()) {
        declaracion.getMapaEstados().put("rdmYaEstoyAlta", ConstantesModelo.ESTADO.HABILITADO);
      }
      // La pregunta S/N sobre gran empresa se debe deshabilitar si no cumple condicion de aplicacion.
      if (deshabilitarP1(declaracion)) {
        declaracion.setRdmPreguntaGranEmpresa("");
		declaracion.getMapaEstados().put("rdmPreguntaGranEmpresa", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
      }
    }

    // True when no alta-type option is chosen. The result is then a baja via the effect date or
    // the new-term baja, a first alta via doy alta, or nothing.
    if ((!declaracion.isRdmFechaInclusion())
        && (!declaracion.isRdmFechaInclusionPosterior())
        && (!declaracion.isRdmYaEstoyAlta())
        && (!declaracion.isRdmSolAltaRDMNuevoPlazo())) {

      if (declaracion.isRdmFechaEfecto()) {
        declaracion.setCModRegDevMenIVA(true);
        declaracion.setCheckSNIvaBajaRMen("S");
        declaracion.setRdmIVA("B");
        declaracion.setRdmEfecto1Ene(true);
        declaracion.setRdmPeriodoPres("N");
        // Built as a day-month-year string for the last day of the previous year: ejercicio N
        // gives "31-12-" followed by N-1.
        declaracion.setCModFechaModificacion("31-12-"+(declaracion.getEjercicio()-1));
        declaracion.setCModDomFiscalRalrarel(strDomicilioFiscalRalrarel);
      } else if (declaracion.isRdmDoyAlta()) {
        declaracion.setCAltaSolAltaCenso(true);
        declaracion.setCAltaRegDevMenIVA(true);
        declaracion.setCheckSNIvaAltaRMen("S");
        declaracion.setCheckSNIvaBajaRMen("N");
        declaracion.setRdmIVA("A");
        declaracion.setRdmEfecto1Ene(false);
          declaracion.setCAltaDomFiscalRalrarel(strDomicilioFiscalRalrarel);
          if(!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)){
            declaracion.setSujPas("S");
            declaracion.setCheckSNIvaOblTHB("S");
            declaracion.setGranEmp("S");
          }
      }

      // Independent of the chain above, so it overwrites the effect-date results when both apply.
      // Its date is the last day of the ejercicio itself (N, not N-1).
      if (declaracion.isRdmSolBajaRDMNuevoPlazo()) {
    	  declaracion.setCModRegDevMenIVA(true);
          declaracion.setCheckSNIvaBajaRMen("S");
          declaracion.setRdmIVA("B");
          declaracion.setRdmEfecto1Ene(true);
          declaracion.setRdmPeriodoPres("N");
          declaracion.setCModFechaModificacion("31-12-"+(declaracion.getEjercicio()));
          declaracion.setCModDomFiscalRalrarel(strDomicilioFiscalRalrarel);
      }

    } else {
      // At least one alta option is chosen, so the IVA code is always "A" here, whatever else
      // follows.
      declaracion.setCModRegDevMenIVA(true);
      declaracion.setCheckSNIvaAltaRMen("S");
      declaracion.setRdmIVA("A");
      declaracion.setCModDomFiscalRalrarel(strDomicilioFiscalRalrarel);
      declaracion.setCModFechaModificacion("");
      if(!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)){
        declaracion.setSujPas("S");
        declaracion.setCheckSNIvaOblTHB("S");
      }

      // The inclusion date takes effect on 1 January of the ejercicio. Period "N" is fixed, and
      // periodoCalculado keeps the large-company answer from replacing it.
      if (declaracion.isRdmFechaInclusion()) {
        declaracion.setRdmEfecto1Ene(true);
        declaracion.setRdmPeriodoPres("N");
        periodoCalculado = true;
        declaracion.setCModFechaModificacion("01-01-"+(declaracion.getEjercicio()));
      } else if (declaracion.isRdmFechaInclusionPosterior()) {
        declaracion.setRdmEfecto1Ene(false);
      } else if (declaracion.isRdmYaEstoyAlta()) {
        declaracion.setRdmEfecto1Ene(false);
      }

      // Runs after the chain above and overrides it: the effect starts on 1 January of ejercicio
      // plus one. For a domicile outside Ralrarel the answer is forced to "S", but since
      // periodoCalculado is true that answer does not drive the period.
      if (declaracion.isRdmSolAltaRDMNuevoPlazo()) {
    	  declaracion.setRdmEfecto1Ene(true);
    	  declaracion.setRdmPeriodoPres("N");
    	  periodoCalculado = true;
    	  declaracion.setCModFechaModificacion("01-01-"+(declaracion.getEjercicio()+1));
          if(!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)){
              declaracion.setRdmPreguntaGranEmpresa("S");
          }
      }
    }


    // La Pregunta S/N sobre ser o no Gran Empresa solo se sustituye por el periodo de presentacion
    // si no fue ya calculado con anterioridad.
    if (!periodoCalculado) {
      // Maps the answer to a period code. When esVacio reports it empty the period is "N"; "S"
      // gives "M" with granEmp "S"; "N" gives "T" with granEmp "N". Any other value leaves both
      // fields unchanged.
      if (MetodosComunes.esVacio(declaracion.getRdmPreguntaGranEmpresa())) {
        declaracion.setRdmPeriodoPres("N");
      } else if ("S".equalsIgnoreCase(declaracion.getRdmPreguntaGranEmpresa())) {
        declaracion.setRdmPeriodoPres("M");
        declaracion.setGranEmp("S");
      } else if ("N".equalsIgnoreCase(declaracion.getRdmPreguntaGranEmpresa())) {
        declaracion.setRdmPeriodoPres("T");
        declaracion.setGranEmp("N");
      }
    }
    // Si no es de ralrarel
    if(!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel) && declaracion.isRdmEfecto1Ene()){
        declaracion.setGranEmp("");
    }
  }

  /**
   * Returns true when no chosen option makes the large-company question relevant. The fecha
   * inclusion option counts only for a domicile outside Ralrarel: with domicile "S" and every other
   * flag false, the result is true even if fecha inclusion is checked. calcular writes the CAlta
   * and CMod domicile fields only after its last call to this method, so those fields hold
   * whatever values an earlier run left.
   */
  private boolean deshabilitarP1(DeclaracionModelo declaracion){
    String strDomicilioFiscalRalrarel = "";
    if(!MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel())){
        strDomicilioFiscalRalrarel = declaracion.getCAltaDomFiscalRalrarel();
    } else if (!MetodosComunes.esVacio(declaracion.getCModDomFiscalRalrarel())){
        strDomicilioFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
    }

    // A non-empty rdm value overrides both fallbacks, so this matches the domicile that calcular
    // itself uses.
    if(!MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel())){
        strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
    }

    return (!declaracion.isRdmFechaInclusion() || "S".equalsIgnoreCase(strDomicilioFiscalRalrarel))
    	&& !declaracion.isRdmFechaInclusionPosterior()
    	&& !declaracion.isRdmYaEstoyAlta()
    	&& !declaracion.isRdmDoyAlta()
    	&& !declaracion.isRdmSolAltaRDMNuevoPlazo();
  }
}
