/*
 * Checks a DeclaracionImpresion and returns how many business errors it found, writing each one
 * through GestorErroresMI. validar runs the header checks on the Declaracion first, then the
 * declarant checks, and adds the two counts. A wrong ejercicio, or a modelo other than "036" or
 * "037", throws ExcepcionValidacion instead of being counted. In that case no declarant error is
 * written and no count is returned. The class keeps no state and cannot be instantiated.
 */
package net.ralrarel.yl26036d.impresion;

import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.bila.n4lm.excepciones.ExcepcionValidacion;
import net.ralrarel.bila.n4lm.negocio.gestores.GestorErroresMI;
import net.ralrarel.yl26036d.impresion.entidades.Declaracion;
import net.ralrarel.yl26036d.impresion.entidades.DeclaracionImpresion;
import net.ralrarel.yl26036d.impresion.entidades.Declarante;

/**
 * Clase ValidacionesDeclaracion
 * Esta clase solo implementa un mètodo estatico que realiza las validaciones necesarias sobre la declaracion.
 *
 *
 */
public class ValidacionesDeclaracion {

	private static final String UNO = "1";
	private static final String DOS = "2";
	private static final String TRES = "3";
	private static final String CUATRO = "4";

	/**
	 * Constructor privado de la Clase ValidacionesDeclaracion
	 * 
	 */
	private ValidacionesDeclaracion() {

	}

	/**
	 * Se delega la ejecucion de las validaciones al metodo validar, el cual recibe como parametro la declaracion completa y el ejercicio.
	 * El retorno de este metodo es el numero de errores de negocio detectados en las validaciones.
	 * 
	 * @param declaracion 	Objeto que representa la declaracion
	 * @param idEjercicio	Objeto que representa el ejercicio
	 * @return Integer - numero de errores de negocio en las validaciones
	 */
	public static int validar(DeclaracionImpresion declaracion, int idEjercicio, String modelo) {

		// Declaracion
		int totalErrores = validarDeclaracion(declaracion.getDeclaracion(), idEjercicio);

		// Declarante
		totalErrores += validarDeclarante(declaracion.getDeclarante036(), modelo,
				"X".equals(declaracion.getDeclaracion().getSolNif()));

		return totalErrores;
	}

	/**
	 * Se realizan las validaciones basicas sobre la declaracion.
	 * 
	 * @param declaracion
	 *            Objeto que representa la declaracion
	 * @param idEjercicio
	 *            Objeto que representa el ejercicio
	 * @return Integer - numero de errores de negocio en las validaciones
	 */
	private static int validarDeclaracion(Declaracion declaracion, int idEjercicio) {

		int errores = 0;

		// Validaciones generales
		if (idEjercicio != declaracion.getEjercicio()) {

			// A mismatch aborts the whole validation with an exception rather than adding to the
			// count, so the checks below only run for the requested ejercicio.
			throw new ExcepcionValidacion("Ejercicio de la declaracion incorrecto", "004.GRV", new Object[0]);
		}

		// A null modelo fails both equals calls, so it also throws.
		if (!"036".equals(declaracion.getModelo()) && !"037".equals(declaracion.getModelo())) {

			throw new ExcepcionValidacion("Modelo erroneo", "005.GRV", new Object[0]);
		}

		// Se validan las caracteristicas de los campos funcionales
		if (declaracion.getEjercicio() < 0) {

			// The check above already forced the ejercicio to equal idEjercicio, so this error can
			// only appear when idEjercicio itself is negative.
			errores++;
			GestorErroresMI.escribirError(GestorErroresMI.generarError("136.GRV", new Object[] { "EJERCICIO" }));
		}

		// A blank numero skips the check. Otherwise the trimmed text is parsed: " -5 " gives -5
		// and one 136.GRV error, while non-numeric text makes Integer.parseInt throw
		// NumberFormatException.
		if (!declaracion.getNumero().trim().isEmpty() && Integer.parseInt(declaracion.getNumero().trim()) < 0) {

			errores++;
			GestorErroresMI.escribirError(GestorErroresMI.generarError("136.GRV", new Object[] { "NUMERO" }));
		}

		if (declaracion.getIvaPorcProvDed().esMenorQueCero()) {

			errores++;
			GestorErroresMI.escribirError(GestorErroresMI.generarError("136.GRV", new Object[] { "IVA_PORC_PROV_DED" }));
		}

		return errores;
	}

	/**
	 * Se realizan las validaciones basicas sobre el declarante.
	 * 
	 * @param declarante
	 *            Objeto que representa el declarante
	 * @return Integer - numero de errores de negocio en las validaciones
	 */
	private static int validarDeclarante(Declarante declarante, String modelo, boolean isSolNif) {

		int errores = 0;

		// For modelo "037", a NIF that esNifFisico rejects gives 204.GRV and skips the general
		// check, so at most one NIF error is counted. When isSolNif is true (solNif "X" in
		// validar), neither NIF error is ever recorded.
		if ("037".equals(modelo) && !ValidacionesGenericas.esNifFisico(declarante.getNif()) && !isSolNif) {

			errores++;
			GestorErroresMI.escribirError(GestorErroresMI.generarError("204.GRV", new Object[] {}));
		} else {

			// Reached for modelo "036", for a "037" NIF accepted by esNifFisico, or when isSolNif
			// is true. For example, modelo "036" with a NIF rejected here adds one 010.GRV.
			if (!ValidacionesGenericas.validarNIFoCIFoExtranjero(declarante.getNif()) && !isSolNif) {

				errores++;
				GestorErroresMI.escribirError(GestorErroresMI.generarError("010.GRV", new Object[] {}));
			}
		}

		if ((MetodosComunes.esVacio(declarante.getNom())) || (MetodosComunes.esVacio(declarante.getVia()))
				|| (MetodosComunes.esVacio(declarante.getMun())) || (MetodosComunes.esVacio(declarante.getPro()))
				|| (MetodosComunes.esVacio(declarante.getCpo()))) {

			String strNombreCampo = "";
			// The first empty field of the five tested above records one 095.GRV error, with its
			// field name as the parameter.
			if (MetodosComunes.esVacio(declarante.getNom())) {

				strNombreCampo = "NOMBRE_DEC";
			} else if (MetodosComunes.esVacio(declarante.getVia())) {

				strNombreCampo = "VIA_DEC";
			} else if (MetodosComunes.esVacio(declarante.getMun())) {

				strNombreCampo = "MUNICIPIO_DEC";
			} else if (MetodosComunes.esVacio(declarante.getPro())) {

				strNombreCampo = "PROVINCIA_DEC";
			} else {

				strNombreCampo = "COD_POSTAL_DEC";
			}
			errores++;
			GestorErroresMI.escribirError(GestorErroresMI.generarError("095.GRV", new Object[] { strNombreCampo }));
		}

		return errores;
	}

}
