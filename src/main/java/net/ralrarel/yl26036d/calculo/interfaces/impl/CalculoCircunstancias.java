/*
 * Works out, from the alta and modification flags of a DeclaracionModelo, which form controls are
 * enabled or checked and which case code applies. calcular rebuilds the declaration's state map,
 * keyed by control name, and calcularCaso returns a case string; both first split the declarant
 * into natural person or ERAR versus legal entity. The class keeps no per-call state, so all
 * results live on the declaration and the two methods can run in either order.
 */
package net.ralrarel.yl26036d.calculo.interfaces.impl;

import java.util.Arrays;

import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.calculo.interfaces.ICalculo;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * A single instance, reached through getInstance or CalculoFactory, serves every caller.
 */
public final class CalculoCircunstancias implements ICalculo<DeclaracionModelo> {

	//Constantes
	private static final CalculoCircunstancias _instance = new CalculoCircunstancias();

	//Singleton
	private CalculoCircunstancias() {}
	
	public static CalculoCircunstancias getInstance() { return _instance; }
	
	@Override
	public void calcular(DeclaracionModelo declaracion) {

		//Variables
		boolean esAltaPF=false, esModificacionPF=false, esAltaPJ=false, esModificacionPJ=false;
		
		String nifDeclarante = declaracion.getDeclarante().getNif();
		
		// The map is cleared first so states from an earlier run never linger; if no branch below
		// matches, it is left empty.
		declaracion.getMapaEstados().clear();
		
		// The four branches are exclusive and alta is tested before modification, so a declaration
		// that has both kinds of flag is treated as alta. The legal-entity tests ignore
		// isCAltaPerEntBizERARfueraBiz as well as the isCModIva and isCModIrpf flags.
		if((ValidacionesGenericas.esNifFisico(nifDeclarante) || ValidacionesDeclarante.isERAR(declaracion)) && (declaracion.isCAltaSolAltaCenso() || declaracion.isCAltaCondEmpresario() || declaracion.isCAltaPerEntBizERARfueraBiz() || declaracion.isCAltaCaracterEfectivo())) {
			esAltaPF = true;
		} else if ((ValidacionesGenericas.esNifFisico(nifDeclarante) || ValidacionesDeclarante.isERAR(declaracion)) && !declaracion.isCAltaSolAltaCenso() && !declaracion.isCAltaCondEmpresario() && !declaracion.isCAltaPerEntBizERARfueraBiz() && !declaracion.isCAltaCaracterEfectivo()
				 && (declaracion.isCModCaracterEfectivo() || declaracion.isCModActEcoLocales() || declaracion.isCModIva() || declaracion.isCModIrpf()))  {
			esModificacionPF = true;
		} else if (!ValidacionesGenericas.esNifFisico(nifDeclarante) && !ValidacionesDeclarante.isERAR(declaracion) && (declaracion.isCAltaSolAltaCenso() || declaracion.isCAltaCondEmpresario() || declaracion.isCAltaCaracterEfectivo())) {
			esAltaPJ = true;
		} else if (!ValidacionesGenericas.esNifFisico(nifDeclarante) && !ValidacionesDeclarante.isERAR(declaracion) && !declaracion.isCAltaSolAltaCenso() && !declaracion.isCAltaCondEmpresario() && !declaracion.isCAltaCaracterEfectivo()
				 && (declaracion.isCModCaracterEfectivo() || declaracion.isCModActEcoLocales()))  {
			esModificacionPJ = true;
		}
		
		if(esAltaPF || esAltaPJ) {
			declaracion.getMapaEstados().put("checkAltaCenso", ESTADO.DESHABILITADO_MARCADO);
			declaracion.getMapaEstados().put("checkCaracterEfectivo", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkIRPF", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkActividad", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("opcionPJ", ESTADO.VACIO);
		}
		// Defaults are written first and then overwritten, so the last put wins. With only
		// isCModIva set, the inner block marks checkActividad and unmarks checkIRPF, then the
		// IVA/IRPF test marks checkIRPF and unmarks checkActividad, leaving checkCaracterEfectivo
		// unmarked. With only isCModActEcoLocales set, checkCaracterEfectivo and checkActividad
		// stay HABILITADO and checkIRPF ends unmarked.
		if(esModificacionPF) {
			declaracion.getMapaEstados().put("checkAltaCenso", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("opcionPJ", ESTADO.VACIO);
			declaracion.getMapaEstados().put("checkCaracterEfectivo", ESTADO.HABILITADO);
			declaracion.getMapaEstados().put("checkIRPF", ESTADO.HABILITADO);
			declaracion.getMapaEstados().put("checkActividad", ESTADO.HABILITADO);
			if (declaracion.isCModCaracterEfectivo()) {
				declaracion.getMapaEstados().put("checkCaracterEfectivo", ESTADO.DESHABILITADO_MARCADO);
				declaracion.getMapaEstados().put("checkIRPF", ESTADO.DESHABILITADO_DESMARCADO);
				declaracion.getMapaEstados().put("checkActividad", ESTADO.DESHABILITADO_DESMARCADO);
			} else {
				if (!declaracion.isCModActEcoLocales()) {
					declaracion.getMapaEstados().put("checkCaracterEfectivo", ESTADO.DESHABILITADO_DESMARCADO);
					declaracion.getMapaEstados().put("checkActividad", ESTADO.DESHABILITADO_MARCADO);
					if (declaracion.isCModIva() || declaracion.isCModIrpf()) {
						declaracion.getMapaEstados().put("checkIRPF", ESTADO.DESHABILITADO_DESMARCADO);
					}
				}
				if(declaracion.isCModIva() || declaracion.isCModIrpf()) {
					declaracion.getMapaEstados().put("checkIRPF", ESTADO.DESHABILITADO_MARCADO);
					declaracion.getMapaEstados().put("checkActividad", ESTADO.DESHABILITADO_DESMARCADO);
				} else {
					declaracion.getMapaEstados().put("checkIRPF", ESTADO.DESHABILITADO_DESMARCADO);
				}
			}
		}
		// Unlike the other branches, this one leaves opcionPJ out of the map.
		if(esModificacionPJ) {
			declaracion.getMapaEstados().put("checkAltaCenso", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkCaracterEfectivo", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkIRPF", ESTADO.DESHABILITADO_DESMARCADO);
			declaracion.getMapaEstados().put("checkActividad", ESTADO.DESHABILITADO_MARCADO);
		}
	
	}
	
	@Override
	public String calcularCaso(DeclaracionModelo declaracion, Circunstancia circunstancia, String epigrafe) {
		
		// declaracion and its declarante must be non-null, while circunstancia is only
		// dereferenced when a modification flag leads into its checks. caso stays empty when no
		// rule matches.
		String nifDeclarante = declaracion.getDeclarante().getNif();
		String caso = "";
		
		// Later assignments override earlier ones, so the order of the checks sets the priority:
		// A2 beats A1, and a modification flag with a matching circunstancia flag replaces either
		// of them. For example, alta plus isCModIva with isCirModAltaActividades gives C1, while
		// BLOQUEO prevents the C cases.
		if(ValidacionesGenericas.esNifFisico(nifDeclarante) || ValidacionesDeclarante.isERAR(declaracion)) {
			if(declaracion.isCAltaSolAltaCenso() || declaracion.isCAltaCondEmpresario() || declaracion.isCAltaCaracterEfectivo()) { 
				caso = "A1";
			}
			if(declaracion.isCAltaPerEntBizERARfueraBiz()) {
				caso = "A2";
			}
			if(declaracion.isCModCaracterPrevio()) {
				caso = "BLOQUEO";
			} else if(declaracion.isCModCaracterEfectivo() || declaracion.isCModCaracterEfectivo() || declaracion.isCModActEcoLocales() || declaracion.isCModIva() || declaracion.isCModIrpf()) {
				if(circunstancia.isCirModAltaActividades()) {
					caso = "C1";
				}
				if(circunstancia.isCirModRegimenes()) {
					caso = "C2";
				}
				if(circunstancia.isCirModActividadesLocales()) {
					caso = "C3";
				}
				// Having both the régimen and the local-activity flags gives C4, which overrides
				// C2 and C3.
				if(circunstancia.isCirModRegimenes() && circunstancia.isCirModActividadesLocales()) {
					caso = "C4";
				}
			}
		}
		
		if(!ValidacionesGenericas.esNifFisico(nifDeclarante) && !ValidacionesDeclarante.isERAR(declaracion)) {
			if(declaracion.isCAltaSolAltaCenso() || declaracion.isCAltaCondEmpresario() || declaracion.isCAltaCaracterEfectivo()) {
				caso = "B"; } 
			if(declaracion.isCAltaPerEntBizERARfueraBiz()) {
				caso = "A2"; }
			// Once BLOQUEO is set it stays, because every later check requires
			// isCModCaracterPrevio to be false.
			if(declaracion.isCModCaracterPrevio()) {
				caso = "BLOQUEO"; }
			if(!declaracion.isCModCaracterPrevio() && declaracion.isCModCaracterEfectivo()) {
				caso = "B"; }
			if(!declaracion.isCModCaracterPrevio() && !declaracion.isCModCaracterEfectivo() && declaracion.isCModActEcoLocales()) {
				// The option is compared ignoring case, and any other value, including null,
				// leaves caso unchanged.
				if("NUEVA".equalsIgnoreCase(circunstancia.getCirOpcionPJ())) {
					caso = "B"; } else if("MODIFICACION".equalsIgnoreCase(circunstancia.getCirOpcionPJ())) {
						caso = "C3"; }
			}
		}
		
		// This check runs last, so an epigrafe listed in ConstantesModelo.excepcionesLocales
		// overrides every other result, BLOQUEO included.
		if(Arrays.asList(ConstantesModelo.excepcionesLocales).contains(epigrafe)) {
			caso = "ESP_SLOC"; }
				
		return caso;
	}
	
}
