/*
 * Checks the activity data of a declaration against the case code stored in the declaration map
 * and adds error keys to the caller's error list. It first reads the activity, place, premises,
 * circumstance, regime and case objects out of the map. From them it derives flags: whether a
 * place cause is given, whether premises exist with direct or indirect use, and whether the regime
 * requirement is met. One block per case code then turns missing flags into errors. A final check
 * compares the premises against the epigraph catalogue.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;

public class ValidacionesDeclaracionModelo{
		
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
}
