/*
 * Validates the VAT section of a model 036 declaration and returns the errors it finds, each as an
 * ErrorValidacion with a message key and the properties it points at. validarIVA runs its checks
 * in a fixed order: activity-code groups, the alta of the subject, percentage and start date, the
 * reverse-charge date, and which regimes are marked. Some steps open dialogs through CargaInicial
 * and write the user's answer back into the declaration. Those steps run only while the error list
 * is still empty. The helpers read and fill the VAT properties by name through reflection.
 */
package net.ralrarel.yl26036d.validacion;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;

/**
 * Stateless holder of static validation methods; every method works only on the DeclaracionModelo
 * passed in and on the dialogs it opens.
 */
public class ValidacionesDeclaracionModelo {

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
}
