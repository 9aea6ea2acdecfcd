/*
 * Validates the activity and regime block of a declaration and returns every rule failure as an
 * ErrorValidacion list instead of throwing. validarActividadRegimen is the entry point: it looks
 * up the Epigrafe by id through Listados, checks the epigraph and start date only for model 037,
 * then appends the errors from the private IRPF and IVA validators. The IVA rules lean on the
 * public prohibir_* predicates, which combine epigraph "S" flags (simplified, agricultural,
 * retail, excludable, exempt) with declarant checks from ValidacionesDeclarante. Every method is
 * static and builds fresh lists, so no state is shared between calls.
 */
package net.ralrarel.yl26036d.validacion;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.Listados;

/**
 * Validaciones del bloque de Actividad y Régimen
 */
public class ValidacionesActividadRegimen {


	/**
	 * Realiza todas las validaciones del bloque de Actividad y Régimen - Epigrafes
	 * 
	 * @param actividadRegimen bean con los campos del bloque Actividad y Régimen
	 * @param modelo bean con los datos del expediente
	 * @param cirAlta indicador de CIR de alta ("S")
	 * @param isModelo037 indica si es modelo 037 (se validan además el epígrafe y la fecha de inicio)
	 * @param validarIrpf indica si le declarante debe introducir los datos de Irpf
	 * @param validarIVA indica si le declarante debe introducir los datos de Iva
	 * @param ejercicioAplica ejercicio del td
	 * @return List<ErrorValidacion> errores tras realizar las validaciones
	 */
	public static List<ErrorValidacion> validarActividadRegimen(ActividadRegimen actividadRegimen, DeclaracionModelo modelo, String cirAlta, boolean isModelo037, boolean validarIrpf, boolean validarIVA, int ejercicioAplica) {
		// Obtengo el NIF del declarante
		String nifDeclarante = modelo.getDeclarante().getNif();

		// Errors accumulate in a fixed order: epigraph and start date first, then IRPF, then IVA;
		// an empty list means everything passed.
		List<ErrorValidacion> listaErrores = new ArrayList<>();

		// Obtengo el epigrafe a partir del id del epígrafe de la vista
		Epigrafe epigrafe = (Epigrafe) Listados.getListaClaveEpigrafes(modelo, ejercicioAplica, false).get(actividadRegimen.getIdEpigrafe());

		// Set only inside the model 037 branch when the epigraph id is missing, and it then skips
		// the IVA block, whose rules call getters on the resolved epigraph.
		Boolean errorEpigrafe = false;

		// Si es modelo 037...
		if (isModelo037) {		
			// Validación 1: el epígrafe es un campo obligatorio
			if (actividadRegimen.getIdEpigrafe() == null || actividadRegimen.getIdEpigrafe().isEmpty()) {
				// El campo es obligatorio
				List<String> propiedades = new ArrayList<>();
				// These property names tell the screen which fields to highlight for the
				// missing-epigraph error.
				propiedades.add("textoEpigrafe");
				propiedades.add("textoDescripcion");
				listaErrores.add(new ErrorValidacion("error.obligatorio", "comun.Epigrafe", propiedades));
				errorEpigrafe = true;
			}
		
			// Fecha actual
			String fechaInicio = actividadRegimen.getFechaInicio(); 
			// Upper bound for the start date, always in dd/MM/yyyy so it matches the "ES" format
			// used by isDateIn.
			String fechaActual = "";
			// Marks whether a usable date came from the configuration file; if not, the real
			// current date is used below.
			boolean fechaFicheroConfiguracion = false;
			// Only development and staging read a fixed "fechasistema" from the
			// MOD_036_DESA_STAGER section, so tests can run against a simulated today.
			if(CargaInicial.isDesarrollo()||CargaInicial.isStager()) {
				String sFecha = "";
				try {
					String rutaFichero = CargaInicial.getFicheroConfiguracion().getAbsolutePath();					
					sFecha = MetodosComunes.leePropiedadEnFicheroProperties(rutaFichero, "MOD_036_DESA_STAGER", "fechasistema");
				} catch(Exception e) {
					// A read failure is only logged; sFecha stays empty and the code falls back to
					// LocalDate.now().
					MetodosComunes.mostrarYgrabarError(MetodosComunes.getStackTrace(e));
				}
				if(!MetodosComunes.esVacio(sFecha)) {
					// A configured value that does not parse gives null and is ignored, which also
					// leads to the fallback.
					LocalDate fechaSistema = MetodosComunes.stringToLocalDate(sFecha, "ES");
					if(fechaSistema!=null) {
						fechaActual = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(fechaSistema);
						fechaFicheroConfiguracion = true;
					}
				}
			}
			// Reached in production, and in development or staging when no valid configured date
			// exists.
			if(!fechaFicheroConfiguracion) {
				fechaActual = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(LocalDate.now());
			}
			// Validación 2: fecha de inicio; si no se informa la fecha de inicio mostramos un mensaje de error
			if (fechaInicio != null && !fechaInicio.isEmpty()) {
				// The format check comes first and the range check runs only on a well-formed
				// date, so a start date yields at most one error.
				boolean esFecha = MetodosComunes.validarFecha(fechaInicio, "ES");
				if (!esFecha) {
					listaErrores.add(new ErrorValidacion("error.incorrecto", "comun.FechaInicio", "fechaInicio"));
				} else {
					// The date must lie between 01/01/1900 and fechaActual; for example, with a
					// simulated today of 15/03/2024, a start date of 16/03/2024 produces
					// error.entreFechas.
					boolean validaFecha = MetodosComunes.isDateIn(fechaInicio, "01/01/1900", fechaActual);
					if (!validaFecha) {
						listaErrores.add(new ErrorValidacion("error.entreFechas", "comun.FechaInicio", "fechaInicio"));
					}
				}
			} else {
				// No se ha informado la fecha de inicio
				listaErrores.add(new ErrorValidacion("error.obligatorio", "comun.FechaInicio", "fechaInicio"));
			}
		}
		// Si se está validando IRPF...
		if (validarIrpf) {
			// The third argument is the negation of isModelo037, so the installment-payment
			// obligation in the IRPF checks applies only outside model 037.
			listaErrores.addAll(validarActividadRegimenIRPF(actividadRegimen, nifDeclarante, !isModelo037));
		}
		// Si se está validando el iva y no hay error con el epígrafe
		if (validarIVA && !errorEpigrafe) {
			// The IVA checks get the resolved epigraph plus cirAlta and the whole model, which
			// they need for the declarant-based predicates.
			listaErrores.addAll(validarActividadRegimenIVA(actividadRegimen, epigrafe, cirAlta, modelo));
		}
		return listaErrores;
	}

	/**
	 * Cross-checks the direct-estimation code (OPC, REV, EXC) against the normal and simplified
	 * "S" flags. Each rule adds its own key, so several can fire together: OPC with normal "S" and
	 * simplified empty produces both 65_78 and 65S_79S.
	 */
	private static List<ErrorValidacion> validarActividadRegimenIRPF(ActividadRegimen actividadRegimen, String nifDeclarante, boolean isModelo036) {

		List<ErrorValidacion> listaErroresIRPF = new ArrayList<>(); 

		// Lista de propiedades vacía: no se resalta ningún campo concreto en pantalla
		List<String> propiedades = new ArrayList<>();

		// VALIDACIONES DE EXCLUYENTES
		// Validar si seleccionadas las dos estimaciones
		if ("OPC".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirecta()) && "S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaNormal())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.incompatibles", "comun.pantalla.actividadRegimen.error.65_78", propiedades));
		}

		// REV and EXC forbid the simplified flag, while OPC forbids the normal one.
		if ("REV".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirecta()) && "S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaSimplificada())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.incompatibles", "comun.pantalla.actividadRegimen.error.66_79", propiedades));
		}

		if ("EXC".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirecta()) && "S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaSimplificada())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.incompatibles", "comun.pantalla.actividadRegimen.error.67_79", propiedades));
		}

		// Marking both the normal and the simplified flag is rejected whatever the estimation code
		// is.
		if ("S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaNormal()) && "S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaSimplificada())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.incompatibles", "comun.pantalla.actividadRegimen.error.78_79", propiedades));
		}

		// Reverse requirements: OPC demands simplified "S", and REV and EXC demand normal "S". A
		// null flag counts as not "S" because the literal is the receiver of equalsIgnoreCase.
		if ("OPC".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirecta()) && !"S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaSimplificada())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.incompatibles", "comun.pantalla.actividadRegimen.error.65S_79S", propiedades));
		}

		if ("REV".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirecta()) && !"S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaNormal())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.incompatibles", "comun.pantalla.actividadRegimen.error.66S_78S", propiedades));
		}

		if ("EXC".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirecta()) && !"S".equalsIgnoreCase(actividadRegimen.getIrpfEstimacionDirectaNormal())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.incompatibles", "comun.pantalla.actividadRegimen.error.67S_78S", propiedades));
		}

		// OBLIGATORIEDAD. Si no tiene idObligadoPagoFraccionado...
		if (isModelo036 && ValidacionesGenericas.esNifFisico(nifDeclarante) && MetodosComunes.esVacio(actividadRegimen.getIrpfObligadoPagoFraccionado())) {
			// Añadir error a lista
			listaErroresIRPF.add(new ErrorValidacion("error.obligatorio", "comun.pantalla.actividadRegimen.error.G338", propiedades));
		}

		return listaErroresIRPF;
	}

	/**
	 * Applies the G-coded IVA rules in sequence and accumulates every failure without stopping at
	 * the first. The epigraph getters are called with no null check, so the caller must supply a
	 * resolved epigraph. An empty regime value is tested with esVacio, while an inclusion flag
	 * counts as marked only when it equals "S".
	 */
	private static List<ErrorValidacion> validarActividadRegimenIVA(ActividadRegimen actividadRegimen, Epigrafe epigrafe, String cirAlta, DeclaracionModelo modelo) {
		// Obtengo el NIF del declarante
		String nifDeclarante = modelo.getDeclarante().getNif();
		List<ErrorValidacion> listaErroresIVA = new ArrayList<>(); 

		// Lista de propiedades vacía: no se resalta ningún campo concreto en pantalla
		List<String> propiedades = new ArrayList<>();

		// Si epígrafe simplificado...
		if ("S".equalsIgnoreCase(epigrafe.getSimplificado())) {
			// A simplified epigraph with no simplified regime and no simplified inclusion must
			// fall back elsewhere: a retail epigraph needs the retail inclusion (G14), a
			// non-retail epigraph that is not exempt gets G16, and an exempt non-retail epigraph
			// passes.
			if (MetodosComunes.esVacio(actividadRegimen.getIvaRegimenEspecialSimplificado()) && !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialSimplificado())) {
				// Si es vendedor a por menor...
				if ("S".equalsIgnoreCase(epigrafe.getMinorista())) {
					// Si no marcó la opción ningún campo comprendido en el régimen especial de venta al por menor
					if (!"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista())) {
						// Añadir error a lista
						listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G14", propiedades));
					}
					//G16
				} else if (!"S".equalsIgnoreCase(epigrafe.getMinorista()) && !"S".equalsIgnoreCase(epigrafe.getExento())) {
					// Lanzar error
					listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G16", propiedades));
				}
			} 
			// Si epígrafe no simplificado...
		} else {
			// Si hay campos de epígrafes simplificados marcados...
			if (!MetodosComunes.esVacio(actividadRegimen.getIvaRegimenEspecialSimplificado()) || "S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialSimplificado())) {
				// G17 rejects simplified options on an epigraph that is not simplified.
				listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G17", propiedades));
			}
		}

		// Si epígrafe agrícola...
		if ("S".equalsIgnoreCase(epigrafe.getAgricola())) {
			//G18
			if (MetodosComunes.esVacio(actividadRegimen.getIvaRegimenEspecialAGP())
					&& !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialAGP())
					&& !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
				// Añadir error a lista
				listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G18", propiedades));
			}
			// Si epígrafe no agrícola...
		} else {
			//G19
			// Si marcó alguna opción del régimen especial agrícola
			if (!MetodosComunes.esVacio(actividadRegimen.getIvaRegimenEspecialAGP()) || "S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialAGP())) {
				// Añadir error a lista
				listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G19", propiedades));
			}
		}

		//G13
		// Si epígrafe no es de venta por menor...
		if (!"S".equalsIgnoreCase(epigrafe.getMinorista())) {
			// Si seleccionado desglose de opciones dentro del régimen especial de venta por menor...
			if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista())) {
				// G13 rejects the retail-regime breakdown on an epigraph that is not retail.
				listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G13", propiedades));
			}
		}

		// Si el epigrafe es simplificado
		if ("S".equalsIgnoreCase(epigrafe.getSimplificado())) {
			// Si marcó el check que muestra todos los desgloses dentro de la opcion de "Régimen General"
			if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
				//G109 Si el contribuyente tiene la consideración de Cir de alta...
				if ("S".equalsIgnoreCase(cirAlta)) {
					// Si en el régimen especial de las actividades simplificadas no está puesto "REN"
					if (!"REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						// With CIR of alta, a simplified epigraph that includes the general regime
						// accepts only REN; "EXC" here yields G109.
						listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G109", propiedades));
					}
				} else {
					//G108 Si el contribuyente no tiene la consideración de Cir de alta...
					// Si en el régimen especial de las actividades simplificadas no está puesto "REN" ni "EXC"
					if (!"REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialSimplificado()) && !"EXC".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						// Without CIR of alta, REN or EXC are accepted; for example, cirAlta "N"
						// with "EXC" adds nothing, while an empty value adds G108.
						listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G108", propiedades));
					}
				}
			}
		}

		// G20: si no está marcado en ninguno de los regímenes
		boolean exentoIva = false;
		// An epigraph is exempt either by its id appearing in ConstantesModelo.epigrafesExentosIVA
		// or by its own exento flag set to "S".
		if ((epigrafe != null && !"".equals(epigrafe.getIdEpigrafe()) && Arrays.asList(ConstantesModelo.epigrafesExentosIVA).contains(epigrafe.getIdEpigrafe()))
				|| "S".equalsIgnoreCase(epigrafe.getExento())) {
			exentoIva = true;
		}
		// G20 fires when the epigraph is not exempt and no regime value is filled and no inclusion
		// flag equals "S".
		if (!exentoIva 
				&& MetodosComunes.esVacio(actividadRegimen.getIvaRegimenEspecialSimplificado())
				&& MetodosComunes.esVacio(actividadRegimen.getIvaRegimenEspecialAGP())
				&& (MetodosComunes.esVacio(actividadRegimen.getIvaIncluidoRegimenGeneral()) || !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral()))
				&& (MetodosComunes.esVacio(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista()) || !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista()))
				&& (MetodosComunes.esVacio(actividadRegimen.getIvaIncluidoRegimenEspecialAGP()) || !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialAGP()))
				&& (MetodosComunes.esVacio(actividadRegimen.getIvaIncluidoRegimenEspecialSimplificado()) || !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialSimplificado()))) {
			// Añadir error a lista
			listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G20", propiedades));
		}

		// Applies when the 592 mark is allowed; esVacio is used rather than "S", so an inclusion
		// value of "N" still counts as filled and requires the 592 mark (G117).
		if (!prohibir_592(epigrafe, modelo)) {
			if (MetodosComunes.esVacio(actividadRegimen.getIvaMarca592())
					&& (!MetodosComunes.esVacio(actividadRegimen.getIvaIncluidoRegimenGeneral())
							|| !MetodosComunes.esVacio(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista()))) {
				// Añadir error a lista
				listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G117", propiedades));
			}
		}

		// G401:
		if ("S".equalsIgnoreCase(actividadRegimen.getIvaMarca592())) {
			// G401: declaring the 592 mark as "S" requires the general regime to be included.
			if (!"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
				// Añadir error a lista
				listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G401", propiedades));
			}
		}

		// G402:
		if ("N".equalsIgnoreCase(actividadRegimen.getIvaMarca592())) {
			// Inside the "N" branch the last argument is always false, so the result depends only
			// on cirAlta, the retail-declarant check and admiteVentaAlPorMenor.
			if (prohibir_20p(epigrafe, modelo, cirAlta, "S".equalsIgnoreCase(actividadRegimen.getIvaMarca592()))) {
				if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
					// Añadir error a lista
					listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G402", propiedades));
				}
				// An explicit "N" on the retail inclusion also raises G402, so the same key can
				// appear twice in the list.
				if ("N".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista())) {
					// Añadir error a lista
					listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G402", propiedades));
				}
			}
		}

		// A second G402 path for when the 592 mark is prohibited, limited to retail declarants
		// whose epigraph admits retail sale.
		if (prohibir_592(epigrafe, modelo)) {
			//G402
			if (ValidacionesDeclarante.isDeclaranteComercioMinorista(modelo) && epigrafe.admiteVentaAlPorMenor()) {
				if (prohibir_20p(epigrafe, modelo, cirAlta, "S".equalsIgnoreCase(actividadRegimen.getIvaMarca592()))) {
					// prohibir_82 is false only for a retail epigraph whose declarant fails
					// isDeclarante_NoFisico_NoComBienes_NoSocCivil.
					if (!prohibir_82(epigrafe, nifDeclarante)) {
						if (prohibir_71_72_73_84(epigrafe, nifDeclarante)) {
							if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
								// Añadir error a lista
								listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G402", propiedades));
							}
						}
						if ("N".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista())) {
							// Añadir error a lista
							listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G402", propiedades));
						}
					}
				}
			}
		}

		// The 20p rules below apply only when prohibir_20p is false, that is: not CIR of alta,
		// retail declarant, epigraph admits retail sale, and 592 mark not "S".
		if (!prohibir_20p(epigrafe, modelo, cirAlta, "S".equalsIgnoreCase(actividadRegimen.getIvaMarca592()))) {
			if (!prohibir_82(epigrafe, nifDeclarante)) {
				if ("S".equalsIgnoreCase(actividadRegimen.getIvaMarca20p())
						&& !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
					//G405
					if (!prohibir_71_72_73_84(epigrafe, nifDeclarante) 
							&& !"S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialSimplificado())) {
						// Añadir error a lista
						listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G405", propiedades));
					}
					//G403
					if (prohibir_71_72_73_84(epigrafe, nifDeclarante)) {
						// Añadir error a lista
						listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G403", propiedades));
					}
				}
				//G406 y G404
				if ("N".equalsIgnoreCase(actividadRegimen.getIvaMarca20p())
						&& "S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
					// Without the 71_72_73_84 prohibition, a 20p of "N" combined with the general
					// regime is always G406; otherwise the G404 check runs.
					if (!prohibir_71_72_73_84(epigrafe, nifDeclarante)) {
						// Añadir error a lista
						listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G406", propiedades));
					} else {
						if (prohibir_71_72_73_84(epigrafe, nifDeclarante)) {
							// G404 accepts every simplified-regime value except REV or empty.
							if ("REV".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialSimplificado())
									|| MetodosComunes.esVacio(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
								// Añadir error a lista
								listaErroresIVA.add(new ErrorValidacion("error.incorrecto", "comun.pantalla.actividadRegimen.error.G404", propiedades));
							}
						}
					}
				}
			}
		}

		return listaErroresIVA;
	}


	/**
	 * Returns true unless the epigraph is simplified and the declarant check returns false. For
	 * example, simplified "S" with that check false gives false, while a non-simplified epigraph
	 * always gives true.
	 */
	public static boolean prohibir_71_72_73_84(Epigrafe epigrafe, String nifDeclarante) {
		// Para epígrafes simplificados solo se permite a personas físicas, comunidades de bienes y sociedades civiles
		boolean isDevolver = true;
		if ("S".equalsIgnoreCase(epigrafe.getSimplificado())) {
			boolean isF_A_B_L = ValidacionesDeclarante.isDeclarante_NoFisico_NoComBienes_NoSocCivil(nifDeclarante);

			if (isF_A_B_L) { //Se cumple la validación
				isDevolver = true;
			} else { //No se cumple la validación
				isDevolver = false;
			}
		}

		return isDevolver;
	}

	/**
	 * Same pattern as prohibir_71_72_73_84, but keyed on the agricultural flag.
	 */
	public static boolean prohibir_74_75_76_83(Epigrafe epigrafe, String nifDeclarante) {
		// Para epígrafes agrícolas solo se permite a personas físicas, comunidades de bienes y sociedades civiles
		boolean isDevolver = true;
		if ("S".equalsIgnoreCase(epigrafe.getAgricola())) {
			boolean isF_A_B_L = ValidacionesDeclarante.isDeclarante_NoFisico_NoComBienes_NoSocCivil(nifDeclarante);

			if (isF_A_B_L) { //Se cumple la validación
				isDevolver = true;
			} else { //No se cumple la validación
				isDevolver = false;
			}
		}

		return isDevolver;
	}

	/**
	 * Ignores the epigraph and simply returns the declarant check.
	 */
	public static boolean prohibir_82_83_84(String nifDeclarante) {
		// Solo se permite a personas físicas, comunidades de bienes y sociedades civiles
		boolean isF_A_B_L = ValidacionesDeclarante.isDeclarante_NoFisico_NoComBienes_NoSocCivil(nifDeclarante);

		if (isF_A_B_L) { //Se cumple la validación
			return true;
		} else { //No se cumple la validación
			return false;
		}
	}

	/**
	 * Same pattern keyed on the retail flag; a non-retail epigraph always returns true.
	 */
	public static boolean prohibir_82(Epigrafe epigrafe, String nifDeclarante) {
		// Para epígrafes minoristas solo se permite a personas físicas, comunidades de bienes y sociedades civiles
		boolean isDevolver = true;
		if ("S".equalsIgnoreCase(epigrafe.getMinorista())) {
			boolean isF_A_B_L = ValidacionesDeclarante.isDeclarante_NoFisico_NoComBienes_NoSocCivil(nifDeclarante);

			if (isF_A_B_L) { //Se cumple la validación
				isDevolver = true;
			} else { //No se cumple la validación
				isDevolver = false;
			}
		}

		return isDevolver;
	}

	/**
	 * Validación 592: nos aseguramos de que el declarante sea de comercio minorista
	 * @param epigrafe insertado por el declarante
	 * @param modelo bean con todos los datos de la declaración
	 * @return false si el declarante es de comercio minorista, el epígrafe es excluible y no se prohíbe el 82
	 */
	public static boolean prohibir_592(Epigrafe epigrafe, DeclaracionModelo modelo) {
		// Obtengo el NIF del declarante
		String nifDeclarante = modelo.getDeclarante().getNif();
		//Condicion1: Validamos que el declarante sea de comercio minorista
		boolean isDevolver = true;
		// Returns false only when all three conditions hold: retail declarant, excludable
		// epigraph, and prohibir_82 false; any other combination keeps the default of true.
		if (ValidacionesDeclarante.isDeclaranteComercioMinorista(modelo)) {
			//Condicion2: Validamos que el epígrafe sea excluible
			if ("S".equalsIgnoreCase(epigrafe.getExcluible())) {
				//Condicion3: No se cumple la condicion del prohibir_82
				if (!prohibir_82(epigrafe, nifDeclarante)) {
					isDevolver = false;
				}
			}
		}
		return isDevolver;
	}	

	/**
	 * Indica si se prohíbe el IVA en % para ventas a particulares.
	 * No se prohíbe cuando no es CIR de alta, el declarante es de comercio minorista,
	 * el epígrafe admite venta al por menor y no es vendedor de artículos 592 IVA.
	 * 
	 * @param epigrafe seleccionado por el declarante
	 * @param modelo bean con los datos de la declaración
	 * @param cirAlta indicador de CIR de alta ("S")
	 * @param isVendedorArticulos592IVA reflejado en el jsp
	 */
	public static boolean prohibir_20p(Epigrafe epigrafe, DeclaracionModelo modelo, String cirAlta, boolean isVendedorArticulos592IVA) {
		// False only when all four conditions hold; for example, cirAlta "N", a retail declarant,
		// an epigraph admitting retail sale and the flag false give false, while cirAlta "S"
		// always gives true.
		if (!"S".equalsIgnoreCase(cirAlta) 
				&& ValidacionesDeclarante.isDeclaranteComercioMinorista(modelo)
				&& epigrafe.admiteVentaAlPorMenor()
				&& !isVendedorArticulos592IVA
				) {
			return false;
		} else {
			return true;
		}
	}
}
