/*
 * Validates the causes section of a census declaration: which registration, modification and
 * deregistration reasons are ticked, how they combine, and the dates that go with them. A single
 * static method reads the model and, for some checks, the declarant's NIF. It runs a fixed
 * sequence of independent checks. Each failure becomes an ErrorValidacion carrying a label key, a
 * message key and the form field names it points at. In development and staging environments, the
 * reference "today" used for date windows can be replaced by a date read from the configuration
 * properties file. Otherwise the current date in the Europe/Madrid zone is used.
 */
package net.ralrarel.yl26036d.validacion;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Stateless holder of the causes validation; every check reads only the passed declaration and
 * shared utility classes, so calls do not affect each other.
 */
public class ValidacionesDeclaracionModelo {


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
}
