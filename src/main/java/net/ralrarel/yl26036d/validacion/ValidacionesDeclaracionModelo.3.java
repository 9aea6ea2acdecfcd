/*
 * Checks two sections of a declaration form and reports every rule each one breaks. Each method
 * takes the section bean and the main declaration, then runs a series of independent checks. Every
 * failed check appends an ErrorValidacion holding a title key, a message key and the names of the
 * screen fields to highlight. The checks do not stop early, so one input can produce several
 * errors, listed in check order. An empty list means the section passed, and the methods keep no
 * state between calls.
 */
package net.ralrarel.yl26036d.validacion;

import java.util.ArrayList;
import java.util.List;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;

/**
 * Has only static methods and no fields, so separate calls never see each other's results.
 */
public class ValidacionesDeclaracionModelo {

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

}
