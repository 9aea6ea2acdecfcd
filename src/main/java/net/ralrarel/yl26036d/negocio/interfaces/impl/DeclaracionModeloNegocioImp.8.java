/*
 * Checks a model 036 declaration before it is submitted and gathers every error and notice into
 * one list. It first loads the supplementary record, the header and the activities with their
 * regimes, and works out several box flags from them. It then runs a fixed series of independent
 * checks. Most are gated by a ValidacionesDeclarante predicate, and each loads its own section
 * data through the business factory, passing a screen object that picks what is loaded. Errors
 * reach the list either as message codes sent through the error manager or as ErrorValidacion
 * lists converted by Validaciones036. Only when no error has been collected are documentation and
 * fiscal-address notices added and unanswered items processed.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.ralrarel.bila.n4li.entidades.DatosAviso;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.ItemTablaTitular;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDireccionDomicilioSocialNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaParticipesNegocioImp;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;
import net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio;
import net.ralrarel.yl26036d.vista.mod036.pantallaIVA2.PantallaIVA2;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios;

/**
 * Implements both the shared declaration business interface and the model-specific one, so callers
 * can reach this validation through either contract.
 */
public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T> {
  
  /**
   * Obtained once per instance from NegocioFactoryLI; every message-code error and notice below
   * goes through its anadirError, which is given the local listaErrores to add to.
   */
  private IGestorErroresNegocio gestorErroresNegocio = NegocioFactoryLI.getGestorErroresNegocio();

  /**
   * Returns the collected errors and notices in the order the checks run; the list is never null
   * and is empty when everything passes; mensajes resolves every message code used here.
   */
  private List<ValidationError> validacionesModelo036(
      DeclaracionModelo declaracion, MensajesResourceBundle mensajes) {

    List<ValidationError> listaErrores = new ArrayList<>();
    // Empties the list held by ListaErrores before this run starts; the list returned is the
    // separate local listaErrores built below.
    ListaErrores.vaciarLista();

    ListasPantallas listasPantallas = new ListasPantallas();
    // Activities are loaded for this declaration and exercise; they feed both the regime box flags
    // and the activity list check.
    List<Actividad> listadoACT = listasPantallas.cargarListaActividades(
        declaracion.getId(), null, declaracion.getEjercicio());
    // All section loads go through this factory-provided business object; only cargar,
    // cargarCausante and the titulares load are called on this instance directly.
    IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory
        .getDeclaracionModeloNegocio();
    // If cargarDeclaracionBis throws, this empty instance stays in use; if it returns null, the
    // activity list check below is skipped.
    DeclaracionModeloBis declaracionBis = new DeclaracionModeloBis();

    try {
      declaracionBis = ((DeclaracionModeloBis) declaracionModeloNegocio
          .cargarDeclaracionBis(new PantallaResumen(), declaracion.getId(),
              declaracion.getId()));
      // The header is needed only for its closing date, which sets the day and month on the
      // supplementary record.
      DatosCabecera datosCabecera = (DatosCabecera) PantallaDireccionDomicilioSocialNegocioImp
          .getInstance().cargarDatosCabecera(declaracion.getId(), 0);
      if (datosCabecera != null
          && !MetodosComunes.esVacio(datosCabecera.getFechaCierre())) {
        if (declaracionBis != null) {
          // Día y mes 99 si la fecha de cierre no se puede interpretar
          declaracionBis.setDia(99);
          declaracionBis.setMes(99);
          try {
            // A closing date that parses as the 31st of December gives dia 31 and mes 12; a parse
            // failure is swallowed and keeps 99/99.
            LocalDate fechaCierre = MetodosComunes.stringToLocalDate(
                datosCabecera.getFechaCierre(), "ES");
            if (fechaCierre != null) {
              declaracionBis.setDia(fechaCierre.getDayOfMonth());
              declaracionBis.setMes(fechaCierre.getMonthValue());
            }
          } catch (DateTimeParseException e) {
          }
        }
      }

    } catch (PersistenceException e) {
      // A load failure is only printed; validation goes on with the empty supplementary record and
      // without the closing date.
      e.printStackTrace();
    }
    // Each Actividad is wrapped in an ItemTablaActividades so validarListaActividades gets the
    // table form it works on.
    List<ItemTablaActividades> listaActividades = new ArrayList<>();

    /*
     * Casillas marcadas en los regímenes de las actividades: estimación directa
     * normal (78) y simplificada (79) no pueden darse a la vez.
     */
    boolean casilla78Seleccionada = false;
    boolean casilla79Seleccionada = false;
    // Boxes 65, 66 and 67 stand for the IRPF direct estimation values OPC, REV and EXC, and 71 and
    // 74 for REN in the simplified and agriculture regimes; they are used only in the final
    // documentation notice.
    boolean casilla65Seleccionada = false;
    boolean casilla66Seleccionada = false;
    boolean casilla67Seleccionada = false;

    boolean casilla71Seleccionada = false;
    boolean casilla74Seleccionada = false;

    // The flags are ORed across all activities, so one activity in normal estimation and another
    // in simplified estimation still count as both boxes being marked.
    for (Actividad actividad : listadoACT) {
      ItemTablaActividades item = new ItemTablaActividades(actividad);
      listaActividades.add(item);
      Map<String, Object> mapaCargaActividadRegimen = null;
      try {
        // The loader returns a map keyed by class name, and the regime is read from the
        // ActividadRegimen entry.
        mapaCargaActividadRegimen = ((Map) declaracionModeloNegocio.cargar(
            new PantallaActividadRegimenIVAIRPF(), actividad.getIdActividad(),
            actividad.getIdActividad()));
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      ActividadRegimen actividadRegimen = (ActividadRegimen) mapaCargaActividadRegimen
          .get(ActividadRegimen.class.getName());
      if ("S".equalsIgnoreCase(actividadRegimen
          .getIrpfEstimacionDirectaNormal())) {
        casilla78Seleccionada = true;
      }
      if ("S".equalsIgnoreCase(actividadRegimen
          .getIrpfEstimacionDirectaSimplificada())) {
        casilla79Seleccionada = true;
      }

      // The 65 to 74 flags are only set when a regime was found for the activity.
      if (actividadRegimen != null) {
        if ("OPC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
          casilla65Seleccionada = true;
        } else if ("REV".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
          casilla66Seleccionada = true;
        } else if ("EXC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
          casilla67Seleccionada = true;
        }

        if ("REN".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
          casilla71Seleccionada = true;
        }
        if ("REN".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
          casilla74Seleccionada = true;
        }
      }
    }

    // Both boxes marked adds G358. The message is resolved with no arguments and added as
    // ERROR_CAMPO_ERRONEO with an empty property list; the G93, G357 and G355 checks below follow
    // the same pattern.
    if (casilla78Seleccionada && casilla79Seleccionada) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes.obtenerMensajePorCodigo(
          "036.presentar.error.G358", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);
    }

    // Validación de la lista de actividades
    if ((declaracionBis != null)
        && (ValidacionesDeclaracionModelo.validarListaActividades(
            listaActividades, declaracion, declaracionBis)).size() > 0) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes.obtenerMensajePorCodigo(
          "PantallaListaActividades.error.G93", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);

    }
    /*
     * El régimen de operadores no sedentarios no puede combinarse con ninguno
     * de estos regímenes de IVA.
     */
    if (casillaAfirmativa(declaracion.getIvaOperNS())
        && (casillaAfirmativa(declaracion.getIvaRegGeneral())
            || casillaAfirmativa(declaracion.getIvaRegEspCC())
            || casillaAfirmativa(declaracion.getIvaComMin())
            || casillaAfirmativa(declaracion.getIvaAGP())
            || casillaAfirmativa(declaracion.getIvaRegEspSim())
            || casillaAfirmativa(declaracion.getIvaRegEspBienOper())
            || casillaAfirmativa(declaracion.getIvaRegEspBienMargen())
            || casillaAfirmativa(declaracion.getIvaAgenciaViajes())
            || casillaAfirmativa(declaracion.getIvaOperNSDed())
            || casillaAfirmativa(declaracion.getIvaRegEspOro())
            || casillaAfirmativa(declaracion.getIvaEntDominante()))) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes
          .obtenerMensajePorCodigo("036.presentar.error.G357", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);
    }
    /*
     * El régimen especial simplificado es incompatible con el criterio de caja
     * y con el régimen de agricultura, ganadería y pesca.
     */
    if (casillaAfirmativa(declaracion.getIvaRegEspSim())
        && (casillaAfirmativa(declaracion.getIvaRegEspCC())
            || casillaAfirmativa(declaracion.getIvaAGP()))) {
      String mensaje = "";
      DatosAviso datosAviso = null;
      List<String> propiedades = new ArrayList<>();
      mensaje = mensajes.obtenerMensajePorCodigo(
          "036.presentar.error.G355", new Object[0]);
      propiedades = new ArrayList<>();
      datosAviso = new DatosAviso();

      datosAviso.setEsErrorDeclarante(false);
      datosAviso.setMensajeAviso(mensaje);
      datosAviso.setTipoErrorAviso("ERROR_");

      gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_ERRONEO",
          mensaje, listaErrores, false);
    }

    // Validaciones de la pantalla del Impuesto sobre Sociedades
    if (ValidacionesDeclarante.habilitarSociedades(declaracion)) {
      // The corporate tax check uses the supplementary record as it stands, including the day and
      // month set from the closing date.
      List<ValidationError> aErroresSociedades =
          Validaciones036.transformarAValidationError(
              ValidacionesDeclaracionModelo.validarImpuestoSociedades(
                  declaracionBis, declaracion),
          mensajes, false);
    listaErrores.addAll(aErroresSociedades);
    }

    // Stays 0 if the calculation fails; both participant checks below use this same value, so they
    // are enabled or skipped together.
    int cirModAltaActividades = 0;
    try {
      cirModAltaActividades = declaracionModeloNegocio.calcularCirModAltaActividades(declaracion,
          ConstantesModelo.TIPO_CALCULO.ACTIVIDAD, declaracion.getEjercicio());
    } catch (PersistenceException e1) {
      e1.printStackTrace();
    }

    if (ValidacionesDeclarante.habilitarParticipe(declaracion,
        cirModAltaActividades)) {
      // If cargarCausante throws, this instance with only the id set is still validated, and it
      // has no participant list attached.
      Causante causante = new Causante();
      causante.setId(declaracion.getId());
      try {
        causante = (Causante) cargarCausante(new PantallaResumen(),
            declaracion.getId(), declaracion.getId());
        List<Participe> participes = listasPantallas
            .cargarListaParticipes(declaracion.getId(), null);
        List<ItemTablaParticipes> listaParticipes = new ArrayList<ItemTablaParticipes>();
        // Participants are wrapped as table items and attached to the causante before
        // validarCausante, which gets them through the causante.
        for (Participe participe : participes) {
          ItemTablaParticipes item = new ItemTablaParticipes(participe);
          listaParticipes.add(item);
        }
        if (causante != null) {
          causante.setListaParticipes(listaParticipes);
        }
      } catch (PersistenceException e) {
        e.printStackTrace();
      }

      if (causante != null) {
        List<ValidationError> aErroresCausante =
            Validaciones036.transformarAValidationError(
                ValidacionesDeclaracionModelo.validarCausante(causante),
        mensajes, false);
        listaErrores.addAll(aErroresCausante);
      }
    }

    // SOCIOS
    if (ValidacionesDeclarante.habilitarSocios(declaracion)) {
      List<ArrayList<Socio>> LstSocios = new ArrayList<ArrayList<Socio>>();
      try {
        // Partners come back as a list of lists and are validated only when the load returns
        // something.
        LstSocios = (List<ArrayList<Socio>>) declaracionModeloNegocio.cargar(
            new PantallaListaSocios(), declaracion.getId(), declaracion.getId());
        if (LstSocios != null) {
          List<ValidationError> aErroresSocios = Validaciones036.transformarAValidationError(
              ValidacionesDeclaracionModelo.validarSocios(
                  LstSocios), mensajes, false);
          listaErrores.addAll(aErroresSocios);
        }
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
    }

    // TITULARES REALES
    if (ValidacionesDeclarante.habilitarTitularesReales(declaracion)) {
      TitularesReales titularesReales = new TitularesReales();
      try {
        // If this load throws, the fresh TitularesReales instance still gets the owner list
        // attached and is validated; a null result skips validation here.
        titularesReales = (TitularesReales) cargar(new PantallaListaTitular(),
            declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // Owners are loaded separately from the TitularesReales record and attached to it as table
      // items.
      List<Titular> lTitular = listasPantallas
          .cargarListaTitular(declaracion.getId(), null);
      List<ItemTablaTitular> listaTitular = new ArrayList<ItemTablaTitular>();
      for (Titular titular : lTitular) {
        ItemTablaTitular item = new ItemTablaTitular(titular);
        listaTitular.add(item);
      }
      if (titularesReales != null) {
        titularesReales.setListaTitular(listaTitular);
        List<ValidationError> aErroresTitularesReales =
            Validaciones036.transformarAValidationError(
                ValidacionesDeclaracionModelo.validarTitularesReales(
                    titularesReales, declaracion),
        mensajes, false);

      listaErrores.addAll(aErroresTitularesReales);

      }
    }

    // Validación de todos los apartados cumplimentados
    List<ValidationError> aErroresCumplimentar =
        Validaciones036
            .transformarAValidationError(ValidacionesDeclaracionModelo
                .validarApartadosCumplimentados(declaracion, false), mensajes,
        false);
    if (!aErroresCumplimentar.isEmpty()) {
      listaErrores.addAll(aErroresCumplimentar);
    }

    // ***** APARTADOS A PRESENTAR (los regímenes del IVA) *****
    List<ValidationError> aErrores = new ArrayList<ValidationError>();
    boolean booIVA = false;

    Map<String, Object> regimenes = new HashMap<String, Object>();
    // The regime map's IVA entry decides whether the IVA sections to be filed are checked; the
    // entry is cast straight to Boolean.
    regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion,
        false, booIVA, false, true);
    booIVA = ((Boolean) regimenes.get("IVA")).booleanValue();

    if (booIVA) {
      aErrores =
          Validaciones036
              .transformarAValidationError(ValidacionesDeclaracionModelo
                  .validarApartadosPresentar(declaracion, false), mensajes,
      false);
      if (!aErrores.isEmpty()) {
        listaErrores.addAll(aErrores);
      }
    }

    // ************************** Anexo 5A ********************************
    // Con la sección de atribución de rentas habilitada, el anexo 5A es
    // obligatorio.
    if (ValidacionesDeclarante.habilitarEntidadesAtribucionRentas(declaracion)) {
      Atribucion atribucion = new Atribucion();
      try {
        atribucion = (Atribucion) declaracionModeloNegocio
            .cargarEntidadesAtribucionRenta(new PantallaResumen(), declaracion.getId(),
                declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      if (atribucion == null) {
        List<ErrorValidacion> listaErroresAtribucion = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresAtribucion.add(
            new ErrorValidacion("error.obligatorio",
                "036.error.comun.anexo5a", propiedades));
        aErrores =
            Validaciones036.transformarAValidationError(listaErroresAtribucion,
                mensajes, false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }

      }


    }

    // Con el cambio de domicilio habilitado, debe haber una vía de domicilio
    // fiscal o social.
    if (ValidacionesDeclarante.habilitarCambioDomicilio(declaracion)) {
      CambioDomicilio cambioDomicilio = new CambioDomicilio();
      try {
        // The address change counts as filled when either the fiscal or the social address has a
        // street; only a null record or both streets empty adds the error.
        cambioDomicilio = (CambioDomicilio) declaracionModeloNegocio.cargar(
            new PantallaDatosCambioDomicilio(), declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      if (cambioDomicilio == null
          || (MetodosComunes.esVacio(cambioDomicilio.getDomFiscalDAVia())
              && MetodosComunes.esVacio(cambioDomicilio.getDomSocialDAVia()))) {
        List<ErrorValidacion> listaErroresCambioDomicilio = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresCambioDomicilio.add(
            new ErrorValidacion("error.obligatorio", "036.error.comun.otrosDatosIdentificativos",
                propiedades));
        aErrores = Validaciones036.transformarAValidationError(
            listaErroresCambioDomicilio, mensajes,
        false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }
      }
    }

    // Con la sección de socios habilitada, los datos de socios son obligatorios.
    if (ValidacionesDeclarante.habilitarSocios(declaracion)) {
      Socio socio = new Socio();
      try {
        // This is a second partner load using PantallaSocios; only a null result adds the
        // missing-partners error, independent of the list check above.
        socio = (Socio) declaracionModeloNegocio.cargar(
            new PantallaSocios(), declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      if (socio == null) {
        List<ErrorValidacion> listaErroresSocio = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresSocio.add(
            new ErrorValidacion("error.obligatorio", "036.error.comun.socios", propiedades));
        aErrores = Validaciones036.transformarAValidationError(
            listaErroresSocio, mensajes,
        false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }
      }
    }

    // Con la sección de partícipes habilitada, se exigen al menos dos partícipes.
    if (ValidacionesDeclarante.habilitarParticipe(declaracion, cirModAltaActividades)) {
      // A separate ListasPantallas instance loads the participants again; for example, a single
      // participant gives size 1 and adds the participes error.
      ListasPantallas listaPantallas = new ListasPantallas();
      List<Participe> participes = listaPantallas.cargarListaParticipes(declaracion.getId(),
          null);
      if (participes.size() < 2) {
        List<ErrorValidacion> listaErroresParticipes = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresParticipes.add(
            new ErrorValidacion("error.obligatorio",
                "036.error.comun.participes", propiedades));
        aErrores = Validaciones036.transformarAValidationError(
            listaErroresParticipes, mensajes,
        false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);

        }
      }
    }

    // ------- Validaciones Extinción de Sociedades --------------------
    if (ValidacionesDeclarante.habilitarExtincionSociedades(declaracion)) {
      try {
        // The supplementary record is loaded again so the extinction flags are read from stored
        // data; if this throws, the earlier instance is used.
        declaracionBis = ((DeclaracionModeloBis) declaracionModeloNegocio
            .cargarDeclaracionBis(new PantallaResumen(), declaracion.getId(),
                declaracion.getId()));
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // Without any of the four extinction types marked, annex 6 is reported missing in the else
      // branch below.
      if (declaracionBis != null && (declaracionBis.isExtSocDisolucion()
          || declaracionBis.isExtSocAbsorcion()
          || declaracionBis.isExtSocEscision()
          || declaracionBis.isExtSocOtrExtincion())) {
        BigDecimalBila participacion = new BigDecimalBila();
        List<ExtincionSoc> listaExtincionSoc = listasPantallas
            .cargarListaExtincionSoc(declaracion.getId(), null);

        // Rows with an empty NIF are skipped. Under dissolution, a quota of zero or less adds the
        // participation error and stops the loop; otherwise each quota is added to the running
        // total.
        for (int i = 0; i < listaExtincionSoc.size(); i++) {
          if (MetodosComunes.esVacio(listaExtincionSoc.get(i).getNif())) {
            // sociedad en blanco la salto
            continue;
          }
          if (declaracionBis.isExtSocDisolucion()
              && (listaExtincionSoc.get(i).getCuotaParticipacion()
                  .esMenorIgual(new BigDecimalBila(0.0)))) {
            List<ErrorValidacion> listaErroresExtincion = new ArrayList<>();
            List<String> propiedades = new ArrayList<>();
            listaErroresExtincion.add(new ErrorValidacion("error.obligatorio",
                "036.pantalla.extincionSoc.participacion", propiedades));
            aErrores = Validaciones036.transformarAValidationError(listaErroresExtincion, mensajes,
                false);
            listaErrores.addAll(aErrores);
            break;
          }
          participacion =
              participacion.sumar(listaExtincionSoc.get(i).getCuotaParticipacion());
        }
        // The total check runs only while aErrores is empty: after the loop's break it holds the
        // quota error, so the total is not checked. Quotas of 60 and 50 give 110, above 100, which
        // adds G125.
        if (aErrores.size() == 0) {
          if (participacion.esMayor(new BigDecimalBila(100.0))) {
            List<ErrorValidacion> listaErroresExtincion = new ArrayList<>();
            List<String> propiedades = new ArrayList<>();
            listaErroresExtincion.add(new ErrorValidacion("error.incorrecto",
                "036.pantalla.listaExtincionSoc.G125",
                propiedades));
            aErrores =
                Validaciones036.transformarAValidationError(listaErroresExtincion, mensajes, false);
          }
          if (!aErrores.isEmpty()) {
            listaErrores.addAll(aErrores);
          }
        }
      } else {
        List<ErrorValidacion> listaErroresExtincion = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresExtincion.add(new ErrorValidacion("error.obligatorio",
            "036.error.comun.anexo6", propiedades));
        aErrores = Validaciones036.transformarAValidationError(listaErroresExtincion, mensajes,
            false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);
        }
      }
    }

    // Operaciones intracomunitarias: con alta o modificación en el registro de
    // operadores intracomunitarios, el anexo 4 debe estar completo.
    if (ValidacionesDeclarante.habilitarOperacionesIntracomunitarias(declaracion)) {
      // Any exception is swallowed here, leaving the fresh instance to be tested below.
      OperacionesIntracomunitarias operacionesIntracom = new OperacionesIntracomunitarias();
      try {
        operacionesIntracom = (OperacionesIntracomunitarias) declaracionModeloNegocio
            .cargarOperacionesIntracomunitarias(new PantallaIVA2(), declaracion.getId(),
                declaracion.getId());
      } catch (Exception e) {
      }

      // Annex 4 is required only when the declaration registers or modifies the intra-community
      // operator entry.
      if (declaracion.isCAltaRegOperadoresIntracomunitarios()
          || declaracion.isCModRegOperadoresIntracomunitarios()) {
        // Because && binds tighter than ||, each pair is its own case. Annex 4 is incomplete when
        // the record is null or wholly empty; when the limit box is N with no subject value; when
        // a 4 or 8 telecom box is marked without its effect date; or when there is no date and the
        // subject and limit boxes are both S or both N. For example, checkSerTel8Dest marked with
        // an empty fechaEfectoSerTel8 adds the error. The null test comes first, so the later
        // getters are never called on null.
        if (operacionesIntracom == null
            || (MetodosComunes.esVacioOCero(operacionesIntracom.getFecha())
                && MetodosComunes.esVacioOCero(operacionesIntracom.getCheckLimAdqInt())
                && !operacionesIntracom.isCheckSerTel4Dest()
                && !operacionesIntracom.isCheckSerTel4Rev()
                && !operacionesIntracom.isCheckSerTel8Dest()
                && !operacionesIntracom.isCheckSerTel8Rev())
            || "N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt())
                && MetodosComunes.esVacioOCero(operacionesIntracom.getCheckSuj())
            || (operacionesIntracom.isCheckSerTel4Dest()
                || operacionesIntracom.isCheckSerTel4Rev())
                    && MetodosComunes
                    .esVacioOCero(operacionesIntracom.getFechaEfectoSerTel4())
            || (operacionesIntracom.isCheckSerTel8Dest()
                || operacionesIntracom.isCheckSerTel8Rev())
                    && MetodosComunes
                    .esVacioOCero(operacionesIntracom.getFechaEfectoSerTel8())
            || (MetodosComunes.esVacioOCero(operacionesIntracom.getFecha())
                && (("S".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
                    && "S".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt()))
                    || ("N".equalsIgnoreCase(operacionesIntracom.getCheckSuj())
                        && "N".equalsIgnoreCase(operacionesIntracom.getCheckLimAdqInt()))))) {
          List<ErrorValidacion> listaErroresOpIntra = new ArrayList<>();
          List<String> propiedades = new ArrayList<>();
          listaErroresOpIntra.add(new ErrorValidacion("error.obligatorio",
              "036.error.comun.anexo4", propiedades));
          aErrores = Validaciones036.transformarAValidationError(listaErroresOpIntra, mensajes,
              false);
          if (!aErrores.isEmpty()) {
            listaErrores.addAll(aErrores);
          }
        }
      }
    }

    // Titulares reales: obligatorios salvo que se indique sin cambios o sin
    // obligación.
    if (ValidacionesDeclarante.habilitarTitularesReales(declaracion)) {
      // The owner list is loaded again here to test only whether it is empty.
      List<Titular> lTitular = listasPantallas
          .cargarListaTitular(declaracion.getId(), null);
      TitularesReales titularesReales = new TitularesReales();
      try {
        titularesReales = (TitularesReales) cargar(new PantallaListaTitular(),
            declaracion.getId(), declaracion.getId());
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // A null record always adds the error. Otherwise an empty or null owner list adds it, unless
      // the record is marked as having no changes or no obligation.
      if (titularesReales == null) {
        List<ErrorValidacion> listaErroresTitularesReales = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresTitularesReales.add(new ErrorValidacion("error.obligatorio",
            "036.error.comun.titularesReales", propiedades));
        aErrores = Validaciones036.transformarAValidationError(listaErroresTitularesReales,
            mensajes, false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);
        }
      } else {
        if ((lTitular == null || lTitular.size() == 0) && !titularesReales.isSinCambios()
            && !titularesReales.isSinObligacion()) {
          List<ErrorValidacion> listaErroresTitularesReales = new ArrayList<>();
          List<String> propiedades = new ArrayList<>();
          listaErroresTitularesReales.add(new ErrorValidacion("error.obligatorio",
              "036.error.comun.titularesReales", propiedades));
          aErrores = Validaciones036.transformarAValidationError(listaErroresTitularesReales,
              mensajes, false);
          if (!aErrores.isEmpty()) {
            listaErrores.addAll(aErrores);
          }
        }
      }
    }

    // Otros datos identificativos: domicilio en el estado de residencia o
    // domicilio social obligatorio.
    if (ValidacionesDeclarante.habilitarOtrosDatosIdentDomSoc(declaracion)) {
      DomicilioSocial domicilioSocial = new DomicilioSocial();
      DomicilioEstadoResidencia domicilioEstadoResidencia = new DomicilioEstadoResidencia();
      // The residence-state address is loaded only for non-residents; residents keep the fresh
      // instance.
      if (declaracion.getDeclarante().getDatosEspecificosDeclaracion036().isResidenteNo()) {
        try {
          domicilioEstadoResidencia =
              (DomicilioEstadoResidencia) declaracionModeloNegocio.cargarDatosDomicilioEstadoResidencia(
                  new PantallaResumen(),
              declaracion.getId(),
              declaracion.getId());
        } catch (PersistenceException e1) {
          e1.printStackTrace();
        }
      }
      // The error needs both to be missing: the residence-state address empty or null, and the
      // social address without a street.
      if ((domicilioEstadoResidencia == null
          || (MetodosComunes.esVacio(domicilioEstadoResidencia.getDomicilio())))
          && (domicilioSocial == null
              || MetodosComunes.esVacio(domicilioSocial.getVia()))) {
        List<ErrorValidacion> listaErroresOpIntra = new ArrayList<>();
        List<String> propiedades = new ArrayList<>();
        listaErroresOpIntra.add(new ErrorValidacion("error.obligatorio",
            "036.error.comun.otrosDatosIdentificativos", propiedades));
        aErrores = Validaciones036.transformarAValidationError(listaErroresOpIntra, mensajes,
            false);
        if (!aErrores.isEmpty()) {
          listaErrores.addAll(aErrores);
        }
      }
    }

    // Sin errores: avisos de documentación y de revisión del domicilio fiscal
    if (listaErrores.isEmpty()) {
      Causante causante = new Causante();
      try {
        // The causante is loaded here through the participant screen singleton with 0 as second
        // argument, only to test the two inheritance entity flags.
        causante = (Causante) PantallaListaParticipesNegocioImp.getInstance().cargar(
            declaracion.getId(), 0);
      } catch (PersistenceException e) {
        e.printStackTrace();
      }
      // The documentation notice is added for any of these: removal by extinction, change of
      // address or of company name, loss together with any of boxes 65, 66, 67, 71 or 74, an ERAR
      // declarant removed for other causes with cause DIS, or an inheritance entity causante.
      if ((declaracion.isCBajaExtincion())
          || (declaracion.isCModModDomicilio())
          || (declaracion.isCModModRazonSocial())
          || ((declaracion.isCModExtravio())
              && (casilla65Seleccionada || casilla66Seleccionada || casilla67Seleccionada
                  || casilla71Seleccionada || casilla74Seleccionada))
          || (ValidacionesDeclarante.isERAR(declaracion)
              && (declaracion.isCBajaOtrasCausas())
              && (declaracion
                  .getCBajaOtrasCausasCodCausaEnum() == ConstantesModelo.CAUSAS_BAJA.DIS))
          || (causante != null && (causante.isEntHerenciaYacente()
              || causante.isEntHereditariaForal()))) {

        String mensaje = "";
        DatosAviso datosAviso = null;
        List<String> propiedades = new ArrayList<>();
        mensaje = mensajes.obtenerMensajePorCodigo(
            "036.presentar.aviso.documentacion", new Object[0]);
        propiedades = new ArrayList<>();
        datosAviso = new DatosAviso();

        datosAviso.setEsErrorDeclarante(false);
        datosAviso.setMensajeAviso(mensaje);
        // AVISO_SA_ marks a notice rather than an error, and it is added under the code Prueba
        // instead of ERROR_CAMPO_ERRONEO.
        datosAviso.setTipoErrorAviso("AVISO_SA_");

        gestorErroresNegocio.anadirError(propiedades, "Prueba",
            mensaje, listaErrores, false);
      }

      // Runs only on the error-free path, after the documentation notice and before the
      // fiscal-address notice.
      rellenarNoContestadosOBorrarContestados(declaracion);

      // Aviso de revisión del domicilio fiscal para NIF de persona física
      if (ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())) {
        String mensaje = "";
        DatosAviso datosAviso = null;
        List<String> propiedades = new ArrayList<>();
        mensaje = mensajes.obtenerMensajePorCodigo(
            "036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto2", new Object[0]);
        propiedades = new ArrayList<>();
        datosAviso = new DatosAviso();

        datosAviso.setEsErrorDeclarante(false);
        datosAviso.setMensajeAviso(mensaje);
        datosAviso.setTipoErrorAviso("AVISO_SA_");
        gestorErroresNegocio.anadirError(propiedades, "Prueba",
            mensaje, listaErrores, false);
      }
    }

    // The returned list is this local list, filled by the error manager calls and the addAll steps
    // above.
    return listaErrores;

  }


}
