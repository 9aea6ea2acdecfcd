/*
 * Works out, for a VAT declaration model, which form controls are enabled, disabled, marked or
 * blanked, and writes each state into the declaration's state map under the control's name. Both
 * entry points clear that map, write default states, then apply rules one after another; a later
 * put on the same key replaces an earlier one, so statement order decides the final state.
 * calcular covers the check-box blocks (used goods, Ecc, SII, monthly refund, intra-community
 * register, differentiated sectors) and reads some of them by reflection over the model's public
 * getters. calcularIVA2 covers the regime fields and returns the same model.
 */
package net.ralrarel.yl26036d.calculo.interfaces.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.calculo.interfaces.ICalculo;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

public final class CalculoIVA implements ICalculo<DeclaracionModelo> {

	/**
	 * Single shared instance; the class has no instance fields, so all state for a call lives in
	 * the declaration passed in.
	 */
	private static final CalculoIVA _instance = new CalculoIVA();

	private CalculoIVA() {}

	public static CalculoIVA getInstance() { return _instance; }

	@Override
	public void calcular(DeclaracionModelo declaracion)
    {

		// Clearing first means every key is re-derived on each call, so no state from an earlier
		// calculation can survive.
		Map<String, ESTADO> mapaEstados = declaracion.getMapaEstados();
		mapaEstados.clear();

		// Defaults must be written before the rules below, because the rules only override keys
		// and never restore them.
		habilitarControles(declaracion);

		//si el domicilio fiscal es en Ralrarel		
		String strDomicilioFiscalRalrarel;
		// The alteration value is used only when the alta value is empty, e.g. alta "" and mod "S"
		// gives "S", while alta "N" and mod "S" gives "N"; a non-empty Rdm value then replaces
		// either.
		if (MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel()) && !MetodosComunes.esVacio(declaracion.getCModDomFiscalRalrarel()))
			strDomicilioFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
		else if (!MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel()))
			strDomicilioFiscalRalrarel = declaracion.getCAltaDomFiscalRalrarel();
		else
			strDomicilioFiscalRalrarel = "";
		if (!MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel())) strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel(); 

		//#########################################################################
		//Bloque Régimen especial Regimen Bienes usados
		if (declaracion.isCheckIvaRmbgOpc())
			declaracion.getMapaEstados().put("checkIvaRmbgRen", ESTADO.DESHABILITADO_DESMARCADO);
		// If both options are true, each disables the other and both end up
		// DESHABILITADO_DESMARCADO.
		if (declaracion.isCheckIvaRmbgRen())
			declaracion.getMapaEstados().put("checkIvaRmbgOpc", ESTADO.DESHABILITADO_DESMARCADO); 

		//#########################################################################
		//Bloques de marcas excluyentes entre sí
		actualizarBloqueMarcas(declaracion, "isCheckIvaEcc");		
		// For each group, a true mark disables and unmarks every other getter sharing the prefix,
		// e.g. a true isCheckIvaEccOpc sets checkIvaEccRen to DESHABILITADO_DESMARCADO.
		actualizarBloqueMarcas(declaracion, "isCheckIvaAdu");	

		//#########################################################################
		//#### BLOQUE SII
		//#########################################################################
		if (declaracion.isCheckIvaSIIOpc())
			declaracion.getMapaEstados().put("checkIvaSIIRen", ESTADO.DESHABILITADO_DESMARCADO);
		if (declaracion.isCheckIvaSIIRen())
			declaracion.getMapaEstados().put("checkIvaSIIOpc", ESTADO.DESHABILITADO_DESMARCADO);	

		// Answering "S" on one side of an alta/baja pair locks the other side at NO; any other
		// value, null included, leaves it enabled because equalsIgnoreCase on the literal returns
		// false for null.
		if ("S".equalsIgnoreCase(declaracion.getCheckSNIvaAltaRMen()))
			declaracion.getMapaEstados().put("checkSNIvaBajaRMen", ESTADO.DESHABILITADO_MARCADO_NO);
		else
			declaracion.getMapaEstados().put("checkSNIvaBajaRMen", ESTADO.HABILITADO);


		if ("S".equalsIgnoreCase(declaracion.getCheckSNIvaBajaRMen()))
			declaracion.getMapaEstados().put("checkSNIvaAltaRMen", ESTADO.DESHABILITADO_MARCADO_NO);
		else
			declaracion.getMapaEstados().put("checkSNIvaAltaRMen", ESTADO.HABILITADO);		


		if ("S".equalsIgnoreCase(declaracion.getCheckSNIvaAltaRIntra()))
			declaracion.getMapaEstados().put("checkSNIvaBajaRIntra", ESTADO.DESHABILITADO_MARCADO_NO);
		else
			declaracion.getMapaEstados().put("checkSNIvaBajaRIntra", ESTADO.HABILITADO);

		if ("S".equalsIgnoreCase(declaracion.getCheckSNIvaBajaRIntra()))
			declaracion.getMapaEstados().put("checkSNIvaAltaRIntra", ESTADO.DESHABILITADO_MARCADO_NO); 	
		else
			declaracion.getMapaEstados().put("checkSNIvaAltaRIntra", ESTADO.HABILITADO);
		
		// Sin domicilio fiscal en Ralrarel, modificación de IVA y no sujeto pasivo: se marca NO
		if (!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)){

			if ((declaracion.isCModIva()) && ("N".equalsIgnoreCase(declaracion.getSujPas()))){
				// This condition is tested again further down with DESHABILITADO_MARCADO_NO, and
				// that later put is what remains in the map for this case.
				declaracion.getMapaEstados().put("checkSNIvaOblTHB", ESTADO.MARCADO_NO);
			}
		}
		if (declaracion.isRegDevMen() && "S".equalsIgnoreCase(declaracion.getCheckSNIvaAltaRMen())){
				declaracion.getMapaEstados().put("checkSNIvaOblTHB", ESTADO.MARCADO_SI);
		}

		// Any regime answered "S" replaces the monthly-refund MARCADO_SI with
		// HABILITADO_MARCADO_SI, e.g. RegDevMen true, AltaRMen "S" and IvaRegGeneral "S" ends as
		// HABILITADO_MARCADO_SI.
		if ("S".equalsIgnoreCase(declaracion.getIvaRegGeneral()) ||
				"S".equalsIgnoreCase(declaracion.getIvaRegEspSim()) ||
				"S".equalsIgnoreCase(declaracion.getIvaRegEspBienOper()) ||
				"S".equalsIgnoreCase(declaracion.getIvaRegEspBienMargen()) ||
				"S".equalsIgnoreCase(declaracion.getIvaAgenciaViajes()) ||
				"S".equalsIgnoreCase(declaracion.getIvaOperNSDed()) ||
				"S".equalsIgnoreCase(declaracion.getIvaRegEspOro() ) ||
				"S".equalsIgnoreCase(declaracion.getIvaEntDominante())){

			declaracion.getMapaEstados().put("checkSNIvaOblTHB", ESTADO.HABILITADO_MARCADO_SI);
		}

		// Runs last for checkSNIvaOblTHB, so it wins over the regime rule: domicile "", CModIva
		// true, SujPas "N" and IvaRegGeneral "S" ends as DESHABILITADO_MARCADO_NO.
		if (declaracion.isCModIva()){
			if (!"S".equalsIgnoreCase(strDomicilioFiscalRalrarel)){							
				if ((declaracion.isCModIva()) && ("N".equalsIgnoreCase(declaracion.getSujPas()))){
					declaracion.getMapaEstados().put("checkSNIvaOblTHB", ESTADO.DESHABILITADO_MARCADO_NO);
				}
			}
		}

		// Without an alta or alteration in the intra-community register both answers are locked at
		// NO, replacing what the alta/baja pair rule set.
		if (!declaracion.isCAltaRegOperadoresIntracomunitarios() && !declaracion.isCModRegOperadoresIntracomunitarios())
		{
			declaracion.getMapaEstados().put("checkSNIvaAltaRIntra", ESTADO.DESHABILITADO_MARCADO_NO);
			declaracion.getMapaEstados().put("checkSNIvaBajaRIntra", ESTADO.DESHABILITADO_MARCADO_NO);
		}

		// Once the prorrata option is answered "S" or "N", every differentiated-sector property is
		// disabled; a blank or null answer leaves them enabled.
		if ("S".equalsIgnoreCase(declaracion.getCheckSNIvaOpcPror()) || "N".equalsIgnoreCase(declaracion.getCheckSNIvaOpcPror()))       	
		actualizarEstadosSectoresDiferenciados(mapaEstados, ESTADO.DESHABILITADO);
		// Any non-empty sector property locks the prorrata option; both this and the previous rule
		// can apply together.
		if (this.isAlgunSectorMarcado(declaracion))
			declaracion.getMapaEstados().put("checkSNIvaOpcPror", ESTADO.DESHABILITADO);

		// These two branches always set both monthly-refund keys, so their final state depends
		// only on isRegDevMen and replaces the alta/baja pair states set above.
		if (!declaracion.isRegDevMen())
		{
			declaracion.getMapaEstados().put("checkSNIvaAltaRMen", ESTADO.DESHABILITADO_MARCADO_NO);
			declaracion.getMapaEstados().put("checkSNIvaBajaRMen", ESTADO.DESHABILITADO_MARCADO_NO);
		}
		if (declaracion.isRegDevMen())
		{
			declaracion.getMapaEstados().put("checkSNIvaAltaRMen", ESTADO.DESHABILITADO);
			declaracion.getMapaEstados().put("checkSNIvaBajaRMen", ESTADO.DESHABILITADO);
		}

		// A physical-person NIF or an ERAR declarant under the simplified regime loses the whole
		// Ecc block, and IvaRegEspCC is fixed at NO.
		if ((ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif()) ||
				ValidacionesDeclarante.isERAR(declaracion))
				&& "S".equalsIgnoreCase(declaracion.getIvaRegEspSim()))
		{
			declaracion.getMapaEstados().put("checkIvaEccOpc", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkIvaEccRen", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkIvaEccRev", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkIvaEccExc", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("IvaRegEspCC", ESTADO.DESHABILITADO_MARCADO_NO);
		}
		// A census alta request keeps only the Ecc option and exclusion-free marks, disabling
		// renunciation and exclusion.
		if (declaracion.isCAltaSolAltaCenso())
		{
			declaracion.getMapaEstados().put("checkIvaEccRen", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkIvaEccExc", ESTADO.DESHABILITADO_DESMARCADO);
		}
		// Placed last so it holds whatever the Ecc group rule or the defaults set for this key.
		declaracion.getMapaEstados().put("checkIvaEccRev", ESTADO.DESHABILITADO_DESMARCADO);		
    }
	
	/**
	 * Writes the default states and decides whether the used-goods pair can be enabled, based on
	 * the epigraph of the declarant's activity for the declaration's year.
	 */
	private void habilitarControles(DeclaracionModelo declaracion)
	{
		//#########################################################################
		//Bloque Régimen especial Regimen Bienes usados
		declaracion.getMapaEstados().put("checkIvaRmbgOpc", ESTADO.DESHABILITADO);
		declaracion.getMapaEstados().put("checkIvaRmbgRen", ESTADO.DESHABILITADO);
		
		//#########################################################################
		//Bloque marcas Ecc
		declaracion.getMapaEstados().put("checkIvaEccOpc", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("checkIvaEccRen", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("checkIvaEccRev", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("checkIvaEccExc", ESTADO.HABILITADO);
		
		
		//#########################################################################
		//Bloque SII
		declaracion.getMapaEstados().put("checkIvaSIIOpc", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("checkIvaSIIRen", ESTADO.HABILITADO);
		
		
		
		//#########################################################################
		//#### BLOQUE Sectores diferenciados							
		declaracion.getMapaEstados().put("checkSNIvaOpcPror", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("checkSNIvaSIPror", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("checkSNIvaSIIPror", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("checkSNIvaSIIIPror", ESTADO.HABILITADO);
		
		declaracion.getMapaEstados().put("IvaSICod1", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSICod2", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSICod3", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSIICod1", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSIICod2", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSIICod3", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSIIICod1", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSIIICod2", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaSIIICod3", ESTADO.HABILITADO);
		
		
		
		// With no activities the used-goods pair keeps its DESHABILITADO default.
		if ((declaracion.getDeclarante().getActividades() == null) || (declaracion.getDeclarante().getActividades().size() == 0))
			return;        	
		
    	// With exactly one activity the principal flag is not checked; if its year differs from
    	// the declaration's, the early return leaves the pair at DESHABILITADO.
    	if (declaracion.getDeclarante().getActividades().size() == 1)
    	{
    		if (declaracion.getDeclarante().getActividades().get(0).getEjercicio() == declaracion.getEjercicio())
    		{
    			String strEpig = declaracion.getDeclarante().getActividades().get(0).getEpigrafe();    		
        		// The epigraph's properties are loaded for the declaration's year; an antiguedades
        		// value of "S" enables the pair, anything else disables and unmarks it.
        		Epigrafe epigrafe = ActividadesUtils.getInstance().cargarPropiedadesEpigrafe(declaracion.getEjercicio(), strEpig);    		
        		if ("S".equalsIgnoreCase(epigrafe.getAntiguedades()))
        		{
        			declaracion.getMapaEstados().put("checkIvaRmbgOpc", ESTADO.HABILITADO);
                	declaracion.getMapaEstados().put("checkIvaRmbgRen", ESTADO.HABILITADO);
        		}        		
        		else
        		{
        			declaracion.getMapaEstados().put("checkIvaRmbgOpc", ESTADO.DESHABILITADO_DESMARCADO);
                	declaracion.getMapaEstados().put("checkIvaRmbgRen", ESTADO.DESHABILITADO_DESMARCADO);
        		}        		
    		}
    		
    		return;
    	}
    	
    	// Solo cuenta la primera actividad principal del ejercicio
    	for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++)
    	{    		
    		// Only the first principal activity of the declaration's year counts, because the
    		// return after it ends the loop; if none matches, the pair stays DESHABILITADO.
    		if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
    				 && declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio())    				
    		{
    			String strEpig = declaracion.getDeclarante().getActividades().get(i).getEpigrafe();    		
        		Epigrafe epigrafe = ActividadesUtils.getInstance().cargarPropiedadesEpigrafe(declaracion.getEjercicio(), strEpig);    		
        		if ("S".equalsIgnoreCase(epigrafe.getAntiguedades()))
        		{
        			declaracion.getMapaEstados().put("checkIvaRmbgOpc", ESTADO.HABILITADO);
                	declaracion.getMapaEstados().put("checkIvaRmbgRen", ESTADO.HABILITADO);
        		}        		
        		else
        		{
        			declaracion.getMapaEstados().put("checkIvaRmbgOpc", ESTADO.DESHABILITADO_DESMARCADO);
                	declaracion.getMapaEstados().put("checkIvaRmbgRen", ESTADO.DESHABILITADO_DESMARCADO);
        		}
        		return;
    		}
    	}    	   	
	}
	
	// Si alguna marca del bloque (métodos que empiezan por filtroMarca) está activa,
	// deshabilita y desmarca las demás marcas del mismo bloque
	private void actualizarBloqueMarcas(DeclaracionModelo declaracion, final String filtroMarca) {
		// Every public method of the model whose name starts with the prefix is invoked with no
		// arguments; a method that needs arguments throws IllegalArgumentException, which is
		// logged and skipped.
		Stream.of(declaracion.getClass().getMethods()).filter(metodo
				-> metodo.getName().startsWith(filtroMarca)).forEach(metodo -> {
			try {
				// Only a true result triggers the inner pass; a false mark changes nothing, so the
				// defaults from habilitarControles stay.
				if (Boolean.class.cast(metodo.invoke(declaracion))){
					Stream.of(declaracion.getClass().getMethods()).filter(metodo2
							-> metodo2.getName().startsWith(filtroMarca)).forEach(metodo2 -> {
								try {
									if (metodo.getName() != metodo2.getName()){
										// The key drops the leading "is" and lowercases the next
										// letter, e.g. "isCheckIvaEccRen" gives "c" +
										// "heckIvaEccRen" = "checkIvaEccRen".
										final String NombreClave = metodo2.getName().substring(2, 3).toLowerCase() +  metodo2.getName().substring(3);
										declaracion.getMapaEstados().put(NombreClave, ESTADO.DESHABILITADO_DESMARCADO);
									}
								} catch (IllegalArgumentException | SecurityException excepcion) {
									CargaInicial.getLog().error(MetodosComunes.getStackTrace(excepcion));
								}
							});
				}
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | SecurityException excepcion) {
				// Reflection failures are logged and the loop continues with the next method, so
				// one bad getter does not stop the rest of the group.
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(excepcion));
			}
		});
	}
	
	/**
	 * Writes the same state for every name in the model's read-only set of differentiated-sector
	 * properties.
	 */
	private void actualizarEstadosSectoresDiferenciados(Map<String, ESTADO> mapaEstados, final ESTADO estado) {
		DeclaracionModelo.getSetPropiedadesIvaSectoresDiferenciadosReadOnly().stream().
			forEach((String nombrePropiedad) -> {
				mapaEstados.put(nombrePropiedad, estado);
			});
	}
	
	private boolean isAlgunSectorMarcado(DeclaracionModelo declaracion) {
		final Set<String> setNombresPropiedades = DeclaracionModelo.getSetPropiedadesIvaSectoresDiferenciadosReadOnly();
		return setNombresPropiedades.stream().anyMatch((String nombrePropiedad) -> {
			// Uppercases the first letter so the property name can be turned into a getter name.
			StringBuilder sb = new StringBuilder().append(nombrePropiedad.substring(0, 1).toUpperCase()).append(nombrePropiedad.substring(1));
			try {
				// A property counts as marked when its String getter returns a non-empty value,
				// e.g. a property named checkSNIvaSIPror would be read through
				// getCheckSNIvaSIPror.
				return !MetodosComunes.esVacio(String.class.cast(declaracion.getClass().getMethod(new StringBuilder("get").append(sb.toString()).toString()).invoke(declaracion)));
			} catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException excepcion) {
				// A missing or failing getter counts as unmarked, so the result is true only if at
				// least one getter returns non-empty text; an empty set gives false.
				return false;
			}
		});
	}

	/**
	 * Sets the states of the regime, deduction-percentage and reverse-charge fields, and returns
	 * the same declaration object it received.
	 */
	@Override
	public Object calcularIVA2(DeclaracionModelo declaracion) {

		boolean booDatosAgrupados = false;
		boolean IVA = false;
		boolean IRPF = false;
		boolean revisarActividades = true;

		Map<String, ESTADO> mapaEstados = declaracion.getMapaEstados();
		// Clears the same map calcular fills, so calling one method after the other keeps only the
		// states of the second call.
		mapaEstados.clear();

		//#########################################################################
		//#### BLOQUE Porcentaje provisional de deducción y fecha de inicio
		//#########################################################################
		declaracion.getMapaEstados().put("IvaPorcProvDed", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaFechaIniEs", ESTADO.HABILITADO);
		//#########################################################################
		//#### BLOQUE IvaRevMovil
		//#########################################################################
		declaracion.getMapaEstados().put("IvaRevMovil", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaRevMovilFecha", ESTADO.HABILITADO);
		//#########################################################################
		//#### BLOQUE Actividades económicas y tipo de régimen.-
		//#########################################################################		
		declaracion.getMapaEstados().put("IvaCumpOblil", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaRegGeneral", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaRegEspCC", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaComMin", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaAGP", ESTADO.HABILITADO);		
		declaracion.getMapaEstados().put("IvaRegEspSim", ESTADO.HABILITADO);
				

		declaracion.getMapaEstados().put("IvaRegEspBienOper", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaRegEspBienMargen", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaAgenciaViajes", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaOperNS", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaOperNSDed", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaRegEspOro", ESTADO.HABILITADO);
		declaracion.getMapaEstados().put("IvaEntDominante", ESTADO.HABILITADO);		


		
		//#########################################################################
		//#### Cálculo Flags
		//#########################################################################
		Map<String, Object> regimenes = new HashMap<>();		
		// The booleans are passed by value, so their results come back only through the returned
		// map under "IVA", "IRPF" and "AGRUP".
		regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion, booDatosAgrupados, IVA, IRPF, revisarActividades);
		IVA = (boolean)regimenes.get("IVA");
		IRPF = (boolean)regimenes.get("IRPF");
		booDatosAgrupados = (boolean)regimenes.get("AGRUP");
		
		// With grouped data the regime choices derived from activities are locked, but their
		// current values are kept.
		if (booDatosAgrupados)
		{
    		declaracion.getMapaEstados().put("IvaRegGeneral", ESTADO.DESHABILITADO);
           	declaracion.getMapaEstados().put("IvaComMin", ESTADO.DESHABILITADO); 
           	declaracion.getMapaEstados().put("IvaAGP", ESTADO.DESHABILITADO);           	            		
    		declaracion.getMapaEstados().put("IvaRegEspSim", ESTADO.DESHABILITADO);
		}
		
		// IvaRegEspCC is never editable here; its value only mirrors the Ecc option mark.
		if (declaracion.isCheckIvaEccOpc())
			declaracion.getMapaEstados().put("IvaRegEspCC", ESTADO.DESHABILITADO_MARCADO_SI);
    	else    		    		
    		declaracion.getMapaEstados().put("IvaRegEspCC", ESTADO.DESHABILITADO_MARCADO_NO);

		// Declarants that are neither physical persons nor ERAR cannot use these three regimes, so
		// they are fixed at NO.
		if (!ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())
				&& !ValidacionesDeclarante.isERAR(declaracion))
		{			
			declaracion.getMapaEstados().put("IvaComMin", ESTADO.DESHABILITADO_MARCADO_NO);
			declaracion.getMapaEstados().put("IvaAGP", ESTADO.DESHABILITADO_MARCADO_NO);			
			declaracion.getMapaEstados().put("IvaRegEspSim", ESTADO.DESHABILITADO_MARCADO_NO);

		}

		// Choosing the used-goods option forces the margin regime to "S" while keeping it
		// editable.
		if (declaracion.isCheckIvaRmbgOpc())
			declaracion.getMapaEstados().put("IvaRegEspBienMargen", ESTADO.HABILITADO_MARCADO_SI);

		// The deduction percentage and start date apply only when there is an alta or alteration
		// of "carácter previo"; otherwise they are disabled and blanked.
		if (!declaracion.isCAltaCaracterPrevio() &&  !declaracion.isCModCaracterPrevio())
		{
			declaracion.getMapaEstados().put("IvaPorcProvDed", ESTADO.DESHABILITADO_VACIO);
			declaracion.getMapaEstados().put("IvaFechaIniEs", ESTADO.DESHABILITADO_VACIO);
		}
		else
		{
			declaracion.getMapaEstados().put("IvaPorcProvDed", ESTADO.HABILITADO);
			declaracion.getMapaEstados().put("IvaFechaIniEs", ESTADO.HABILITADO);
		}

		// The date is editable only when the reverse-charge answer is "S"; any other value, null
		// included, disables and blanks it.
		if ("S".equalsIgnoreCase(declaracion.getIvaRevMovil()))
			declaracion.getMapaEstados().put("IvaRevMovilFecha", ESTADO.HABILITADO);
		else       	
			declaracion.getMapaEstados().put("IvaRevMovilFecha", ESTADO.DESHABILITADO_VACIO);

		// The model itself is returned, with its state map now filled.
		return declaracion;
	}	
	
}
