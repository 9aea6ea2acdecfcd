/*
 * Works out, for one census declaration, which boxes and fields are marked, emptied, enabled or
 * disabled. It changes the DeclaracionModelo in place and fills its map from field name to ESTADO.
 * calcular clears that map, enables the two modification sections, the baja section and
 * cAltaSolAltaCenso, and then runs a fixed chain of private rules. Each rule reads flags that
 * earlier rules may have changed and overwrites map entries, so a later put on the same key wins.
 * Three section helpers take an int apartado code and get that section's property names from
 * DeclaracionModelo: one empties the values by reflection, one puts one state for every name, and
 * one asks whether any boolean cause is marked. calcularCondicionesSinEventos runs last and
 * applies the rules that depend on the declarant's NIF and type.
 */
package net.ralrarel.yl26036d.calculo.interfaces.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;

import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.calculo.interfaces.ICalculo;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * Has no instance fields; all working state lives in the DeclaracionModelo passed to calcular and
 * in the map it owns, so the one shared instance carries nothing from one declaration to the next.
 */
public final class CalculoCausas implements ICalculo<DeclaracionModelo> {

	/**
	 * Created eagerly when the class loads; with the constructor private, getInstance is the only
	 * way to reach an instance.
	 */
	private static final CalculoCausas _instance = new CalculoCausas();

	/**
	 * Section codes passed to actualizarApartado, actualizarEstadosApartado and isAlgunoMarcado,
	 * where each code picks one property-name set from DeclaracionModelo. Any other int makes
	 * those helpers return without doing anything, or return false.
	 */
	private static final int APARTADO_ALTA = 1;
	private static final int APARTADO_MODIFICACION_CON_DOMICILIO = 2;
	private static final int APARTADO_MODIFICACION_SIN_DOMICILIO = 3;
	private static final int APARTADO_BAJA = 4;

	private CalculoCausas() {
	}

	public static CalculoCausas getInstance() {
		return _instance;
	}

	/**
	 * Rebuilds the state map from scratch on every call, so no map entry from an earlier run
	 * survives. The declaration's values, however, are changed in place and carry over to the next
	 * call. The order of the calls below matters because each rule sees the values the rules
	 * before it left behind.
	 */
	@Override
	public void calcular(final DeclaracionModelo declaracion) {
		// The map belongs to the declaration and is mutated directly rather than copied;
		// calcularCondicionesSinEventos fetches the same map again at the end.
		final Map<String, ConstantesModelo.ESTADO> mapaEstados = declaracion.getMapaEstados();
		mapaEstados.clear();

		// Read once and handed to the rules that classify the declarant; a declaration without a
		// declarant fails here with a NullPointerException before any state is written.
		final String nifDeclarante = declaracion.getDeclarante().getNif();

		/*
		 * ASIGNADOR DE ESTADOS INICIALES
		 * - apartado modificacion_sin_domicilio
		 * - apartado modificacion_con_domicilio
		 * - apartado baja
		 * - campo cAltaSolAltaCenso
		 */
		actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_SIN_DOMICILIO, ConstantesModelo.ESTADO.HABILITADO);
		actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_CON_DOMICILIO, ConstantesModelo.ESTADO.HABILITADO);
		actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.HABILITADO);
		// Put after the section defaults, so every rule below starts from an enabled alta request
		// and can only downgrade it when an incompatibility applies.
		mapaEstados.put("cAltaSolAltaCenso", ConstantesModelo.ESTADO.HABILITADO);

		// Inicialización de valor (String) cBajaOtrasCausasCodCausa a partir del valor (Enum) cBajaOtrasCausasCodCausaEnum
		final ConstantesModelo.CAUSAS_BAJA causaBajaOtrasCausas = declaracion.getCBajaOtrasCausasCodCausaEnum();
		// When the enum is null the String field keeps whatever it already held. Otherwise
		// String.valueOf stores the constant's toString, which for an enum without an override is
		// its name.
		if (causaBajaOtrasCausas != null) {
			declaracion.setCBajaOtrasCausasCodCausa(String.valueOf(causaBajaOtrasCausas));
		}

		// Runs before calculosTrasladoCasillas1_15_14, so a traslado question cleared here is the
		// value that method sees.
		informarAltaPreguntaTraslado(declaracion, mapaEstados);
		VaciarModDomFiscalRalrarel(declaracion, mapaEstados);
		calculosTrasladoCasillas1_15_14(declaracion, mapaEstados);
		vaciarFechaModificacion(declaracion, mapaEstados);
		// The two RDM date rules run after vaciarFechaModificacion. A date assigned automatically
		// therefore survives the emptying done there when no modification cause with address is
		// marked.
		asignaFechaModifBajaRDM(declaracion, mapaEstados);
		asignaFechaModifAltaNuevoPlazoRDM(declaracion, mapaEstados);
		vaciarValoresApartadoBaja(declaracion, mapaEstados);
		// May set cAltaSolAltaCenso or cModRegDevMenIVA, so it must come before
		// dependenciasSolicitudAltaCenso and the incompatibility rules that read those flags.
		casillas11_25_RDM(declaracion, mapaEstados);
		dependenciasSolicitudAltaCenso(declaracion, mapaEstados, nifDeclarante);

		// From here on the rules settle exclusions between sections. Each one first lets a marked
		// box clear what it excludes, then locks that box if anything it excludes is still marked.
		incompatibilidadesCasilla1ModifSinDomiYBaja(declaracion, mapaEstados);
		incompatibilidadesCasilla7ApartadoModif(declaracion, mapaEstados);
		incompatibilidadesCasillas250_10_11(declaracion, mapaEstados);
		incompatibilidadesCasillas8_9YModifSinDomYBaja(declaracion, mapaEstados);
		habilitarFechaAlta(declaracion, mapaEstados);
		incompatibilidadCasilla10ApartadosModifYBaja(declaracion, mapaEstados);
		incompatibilidadCasilla11_3_4_6_RDMModifBaja(declaracion, mapaEstados);
		habilitarFechaModificacion(declaracion, mapaEstados);
		// Repeated because habilitarFechaModificacion, just above, empties cModFechaModificacion
		// when no modification cause with address is marked. Calling this again puts the automatic
		// 01-01 date back for the RDM alta in a new plazo.
		asignaFechaModifAltaNuevoPlazoRDM(declaracion, mapaEstados);
		// **************************************************************************** //
		// incompatibilidadesTraslado
		// **************************************************************************** //
		habilitarYMarcarCasilla14(declaracion, mapaEstados);

		// **************************************************************************** //
		// incompatibilidadesRegDevMen
		// **************************************************************************** //
		incompatibilidadesCasilla25_11YModifBaja(declaracion, mapaEstados);

		// **************************************************************************** //
		// Incompatibilidades de las casillas en el apartado de cambios al Censo
		// **************************************************************************** //
		incompatibilidadesCasilla24_20_22_27_25(declaracion, mapaEstados);
		incompatibilidadesCasilla28_19_20_22_23_26_27_29(declaracion, mapaEstados);
		incompatibilidadesCasilla30_20_22_24(declaracion, mapaEstados);

		// **************************************************************************** //
		// Incompatibilidades de las casillas con la casilla de cambio de domicilio
		// **************************************************************************** //
		deshabilitarCasilla15AlMarcarCasilla1(declaracion, mapaEstados);
		incompatibilidadesCasilla31_14(declaracion, mapaEstados, nifDeclarante);
		incompatibilidadesCasilla14Y15(declaracion, mapaEstados);

		// **************************************************************************** //
		// Gestión (enable/disable/unmark) de campos para bajas
		// **************************************************************************** //
		gestionCasilla34(declaracion, mapaEstados, nifDeclarante);
		// When cBajaOtrasCausas is unmarked, the previous call resets the causa enum to VACIO, so
		// this call then always empties cBajaTextoOtros.
		gestionOtrosBaja(declaracion, mapaEstados); // Depende del resultado de gestionCasilla34

		// Runs last so that its rules based on declarant type override anything the rules above
		// enabled or marked.
		calcularCondicionesSinEventos(declaracion);
	}

	/**
	 * Si no se solicita el alta en el censo, desmarca cAltaPreguntaTraslado y, salvo solicitud de NIF o régimen de
	 * devolución mensual, vacía y deshabilita cAltaDomFiscalRalrarel.
	 */
	private void informarAltaPreguntaTraslado(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Acts only when no alta is requested; with the request marked, both the traslado question
		// and the fiscal address are left as they are.
		if (!declaracion.isCAltaSolAltaCenso()) {
			declaracion.setCAltaPreguntaTraslado(false);
			mapaEstados.put("cAltaPreguntaTraslado", ConstantesModelo.ESTADO.DESMARCADO);

			// A NIF request or RDM still needs the address, so it is emptied only when neither
			// applies. Example: SolAltaCenso false, SolNIF false and RegDevMen false give
			// cAltaDomFiscalRalrarel "" with state DESHABILITADO_VACIO.
			if (!declaracion.isCAltaSolNIF()
				&& !declaracion.isRegDevMen()) {
				// Vaciado general del domicilio fiscal
				declaracion.setCAltaDomFiscalRalrarel("");
				mapaEstados.put("cAltaDomFiscalRalrarel", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
			}
		}
	}

	/**
	 * Determina las variables cModComDomicilio y cModModDomicilio en función de los valores de las variables
	 * cAltaSolAltaCenso y cAltaPreguntaTraslado.
	 */
	private void calculosTrasladoCasillas1_15_14(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Three cases. Alta plus traslado forces cModModDomicilio marked and cModComDomicilio
		// unmarked, and locks both. Alta without traslado only unmarks and locks cModModDomicilio.
		// Without alta nothing changes here.
		if (declaracion.isCAltaSolAltaCenso()
			&& declaracion.isCAltaPreguntaTraslado()) {
			declaracion.setCModComDomicilio(false);
			declaracion.setCModModDomicilio(true);

			mapaEstados.put("cModComDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModModDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_MARCADO);
		}
		else if (declaracion.isCAltaSolAltaCenso()
			&& !declaracion.isCAltaPreguntaTraslado()) {
			declaracion.setCModModDomicilio(false);
			mapaEstados.put("cModModDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * Destacar que no desmarca ninguna casilla (salvo casillas de cModFechaModificacion)
	 * <p>
	 * Vacía y deshabilita cModFechaModificacion si no hay ninguna causa de modificación con domicilio marcada; en otro
	 * caso la habilita, salvo en régimen de devolución mensual
	 */
	private void vaciarFechaModificacion(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// With RegDevMen true and a cause marked, this method puts no entry. Since calcular
		// cleared the map, the key then stays absent unless a later rule writes it.
		if (!isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)) {
			declaracion.setCModFechaModificacion("");
			mapaEstados.put("cModFechaModificacion", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
		}
		else if (!declaracion.isRegDevMen()) {
			mapaEstados.put("cModFechaModificacion", ConstantesModelo.ESTADO.HABILITADO);
		}
	}

	/**
	 * Asignación automática de cModFechaModificacion (31-12) en la baja del régimen de devolución mensual
	 */
	private void asignaFechaModifBajaRDM(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Both branches need cModRegDevMenIVA marked and rdmIVA equal to B, ignoring case; the
		// new-plazo flag only chooses the year. For ejercicio N the date is 31-12-(N-1) without
		// the flag and 31-12-N with it. The value is set even if the field's state says it is
		// locked.
		if (!declaracion.isRdmSolBajaRDMNuevoPlazo()) {
			if (declaracion.isCModRegDevMenIVA()
				&& "B".equalsIgnoreCase(declaracion.getRdmIVA())) {
				final int ejercicioAnterior = declaracion.getEjercicio() - 1;
				declaracion.setCModFechaModificacion(new StringBuilder("31-12-").append(ejercicioAnterior).toString());
			}
		}
		else if (declaracion.isCModRegDevMenIVA()
			&& "B".equalsIgnoreCase(declaracion.getRdmIVA())) {
			final int ejercicioNuevoPlazo = declaracion.getEjercicio();
			declaracion.setCModFechaModificacion(new StringBuilder("31-12-").append(ejercicioNuevoPlazo).toString());
		}
	}

	/**
	 * Asignación automática de cModFechaModificacion (01-01 del ejercicio siguiente) en el alta en nuevo plazo del
	 * régimen de devolución mensual
	 */
	private void asignaFechaModifAltaNuevoPlazoRDM(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// All three conditions must hold, and rdmIVA is compared ignoring case, so "a" also
		// qualifies. For ejercicio N the result is 01-01-(N+1), the first day of the next year.
		// Only the value changes; the field's state is left to other rules.
		if (declaracion.isRdmSolAltaRDMNuevoPlazo()
			&& declaracion.isCModRegDevMenIVA()
			&& "A".equalsIgnoreCase(declaracion.getRdmIVA())) {

			final int ejercicioNuevoPlazo = declaracion.getEjercicio() + 1;
			declaracion.setCModFechaModificacion(new StringBuilder("01-01-").append(ejercicioNuevoPlazo).toString());
		}
	}

	/**
	 * Si la casilla baja esta desmarcada, asignar "" al resto de datos de las bajas.
	 */
	private void vaciarValoresApartadoBaja(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// The put for cBajaBaja comes after the section-wide state, so it overrides whatever that
		// gave the box. The baja itself stays enabled while its dependent data are emptied and
		// locked.
		if (!declaracion.isCBajaBaja()) {
			actualizarApartado(declaracion, APARTADO_BAJA);
			actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cBajaBaja", ConstantesModelo.ESTADO.HABILITADO);
		}
	}

	/**
	 * En régimen de devolución mensual se marca cAltaSolAltaCenso si está marcada cAltaRegDevMenIVA; si no, se marca
	 * cModRegDevMenIVA.
	 */
	private void casillas11_25_RDM(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Changes values only and puts no map state; the states of these boxes are decided later
		// by dependenciasSolicitudAltaCenso and the incompatibility rules. Outside RDM nothing
		// changes.
		if (declaracion.isRegDevMen()) {
			if (declaracion.isCAltaRegDevMenIVA()) {
				declaracion.setCAltaSolAltaCenso(true);
			}
			else {
				declaracion.setCModRegDevMenIVA(true);
			}
		}
	}

	/**
	 * Deshabilita las causas del alta en el censo si no se solicita el alta, no se modifican miembros y la solicitud
	 * de NIF no las requiere; en otro caso las habilita.
	 */
	private void dependenciasSolicitudAltaCenso(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados, final String nifDeclarante) {
		// The eight alta causes are disabled when all of these hold: no alta request; no
		// cModModMiembros; and either the NIF is not a NIF request, or it is one but the declarant
		// is not a sociedad mercantil, cooperativa or UTE and has neither carácter box marked. If
		// any condition fails, all eight are enabled. Only states change here, so a marked value
		// stays marked even when its box is disabled.
		if (!declaracion.isCAltaSolAltaCenso()
			&& !declaracion.isCModModMiembros()
			&& (!ValidacionesDeclarante.isSolicitudNif(nifDeclarante)
			|| (!ValidacionesDeclarante.isSociedadMercantil(declaracion)
			&& !ValidacionesGenericas.esSociedadCooperativa(nifDeclarante)
			&& !ValidacionesGenericas.esUnionTemporalEmpresas(nifDeclarante)
			&& !declaracion.isCAltaCaracterPrevio()
			&& !declaracion.isCAltaCaracterEfectivo()))) {

			mapaEstados.put("cAltaCondEmpresario", ConstantesModelo.ESTADO.DESHABILITADO);
			mapaEstados.put("cAltaAbonoRentas", ConstantesModelo.ESTADO.DESHABILITADO);
			mapaEstados.put("cAltaAdquisicionIntracomunitaria", ConstantesModelo.ESTADO.DESHABILITADO);
			mapaEstados.put("cAltaPerEntNoEstabIVASujPasivos", ConstantesModelo.ESTADO.DESHABILITADO);
			mapaEstados.put("cAltaPerEntBizERARfueraBiz", ConstantesModelo.ESTADO.DESHABILITADO);
			mapaEstados.put("cAltaSociedadVenta", ConstantesModelo.ESTADO.DESHABILITADO);
			mapaEstados.put("cAltaRegOperadoresIntracomunitarios", ConstantesModelo.ESTADO.DESHABILITADO);
			mapaEstados.put("cAltaRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO);
		}
		else {
			mapaEstados.put("cAltaCondEmpresario", ConstantesModelo.ESTADO.HABILITADO);
			mapaEstados.put("cAltaAbonoRentas", ConstantesModelo.ESTADO.HABILITADO);
			mapaEstados.put("cAltaAdquisicionIntracomunitaria", ConstantesModelo.ESTADO.HABILITADO);
			mapaEstados.put("cAltaPerEntNoEstabIVASujPasivos", ConstantesModelo.ESTADO.HABILITADO);
			mapaEstados.put("cAltaPerEntBizERARfueraBiz", ConstantesModelo.ESTADO.HABILITADO);
			mapaEstados.put("cAltaSociedadVenta", ConstantesModelo.ESTADO.HABILITADO);
			mapaEstados.put("cAltaRegOperadoresIntracomunitarios", ConstantesModelo.ESTADO.HABILITADO);
			mapaEstados.put("cAltaRegDevMenIVA", ConstantesModelo.ESTADO.HABILITADO);
		}
	}

	/**
	 * La solicitud para una nueva alta en el censo es excluyente con las casillas de las modificaciones del censo sin
	 * domicilio y <br />
	 * la baja en el censo. En caso de estar alguna marcada se deshabilitan y se desmarcan estas. <br />
	 */
	private void incompatibilidadesCasilla1ModifSinDomiYBaja(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// The alta request wins first. With it marked, the modification section without address
		// and the baja section are emptied and locked, whatever they held.
		if (declaracion.isCAltaSolAltaCenso()) {
			// Haya o no marcada alguna de la modificaciones y baja se eliminan
			// del modelo

			actualizarApartado(declaracion, APARTADO_MODIFICACION_SIN_DOMICILIO);
			actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_SIN_DOMICILIO,
				ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			actualizarApartado(declaracion, APARTADO_BAJA);
			actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// Checked after that emptying, so it reads the two sections as they now stand; any cause
		// still marked there unmarks and locks the alta request.
		if (isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_SIN_DOMICILIO)
			|| isAlgunoMarcado(declaracion, APARTADO_BAJA)) {

			declaracion.setCAltaSolAltaCenso(false);
			mapaEstados.put("cAltaSolAltaCenso", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * La solicitud de/por NIF es excluyente con las casillas del apartado de las modificaciones del censo con
	 * domicilio <br />
	 * fiscal y baja en el censo. <br />
	 */
	private void incompatibilidadesCasilla7ApartadoModif(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// The rule fires on either the box or a NIF that isSolicitudNif accepts. A NIF request
		// therefore empties and locks both sections even when cAltaSolNIF is unmarked.
		final String nifDeclarante = declaracion.getDeclarante().getNif();

		if (declaracion.isCAltaSolNIF()
			|| ValidacionesDeclarante.isSolicitudNif(nifDeclarante)) {

			actualizarApartado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO);
			actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_CON_DOMICILIO,
				ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			actualizarApartado(declaracion, APARTADO_BAJA);
			actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// Only the modification section with address unmarks cAltaSolNIF; a marked baja cause on
		// its own does not.
		if (isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)) {
			declaracion.setCAltaSolNIF(false);
			mapaEstados.put("cAltaSolNIF", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * cAltaSociedadVenta es excluyente con cAltaRegOperadoresIntracomunitarios y cAltaRegDevMenIVA. Estas dos son
	 * excluyentes entre sí salvo en régimen de devolución mensual. <br />
	 */
	private void incompatibilidadesCasillas250_10_11(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// The three checks run in order on the values as they are updated. A marked
		// cAltaSociedadVenta is seen first and clears the other two, which then skip their own
		// blocks.
		if (declaracion.isCAltaSociedadVenta()) {
			declaracion.setCAltaRegOperadoresIntracomunitarios(false);
			declaracion.setCAltaRegDevMenIVA(false);
			mapaEstados.put("cAltaRegOperadoresIntracomunitarios", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cAltaRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		if (declaracion.isCAltaRegOperadoresIntracomunitarios()) {
			declaracion.setCAltaSociedadVenta(false);
			mapaEstados.put("cAltaSociedadVenta", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			// Under RDM, cAltaRegOperadoresIntracomunitarios and cAltaRegDevMenIVA may stay marked
			// together. Outside RDM the one checked first wins. Example: both marked and RegDevMen
			// false; this block clears cAltaRegDevMenIVA, so the next block is skipped and
			// operadores is kept.
			if (!declaracion.isRegDevMen()) {
				declaracion.setCAltaRegDevMenIVA(false);
				mapaEstados.put("cAltaRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}
		}

		if (declaracion.isCAltaRegDevMenIVA()) {
			declaracion.setCAltaSociedadVenta(false);
			mapaEstados.put("cAltaSociedadVenta", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			if (!declaracion.isRegDevMen()) {
				declaracion.setCAltaRegOperadoresIntracomunitarios(false);
				mapaEstados.put("cAltaRegOperadoresIntracomunitarios",
					ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			}
		}
	}

	/**
	 * Las casillas de la caracterización de sujeto pasivo (cAltaCaracterPrevio y cAltaCaracterEfectivo) son
	 * excluyentes entre sí y con los apartados de modificación sin domicilio y de baja. <br />
	 */
	private void incompatibilidadesCasillas8_9YModifSinDomYBaja(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Si ninguna de las causas está marcada...
		if (!declaracion.isCAltaCaracterPrevio()
			&& !declaracion.isCAltaCaracterEfectivo()) {
			// With neither box marked both stay usable. HABILITADO_DESMARCADO is written even
			// though both values are already false, so the map always ends up with an entry for
			// these keys.
			mapaEstados.put("cAltaCaracterEfectivo", ConstantesModelo.ESTADO.HABILITADO_DESMARCADO);
			mapaEstados.put("cAltaCaracterPrevio", ConstantesModelo.ESTADO.HABILITADO_DESMARCADO);
		}
		// Si hay alguna causa marcada...
		else {

			// Actualizamos el apartado de modificación sin domicilio
			actualizarApartado(declaracion, APARTADO_MODIFICACION_SIN_DOMICILIO);
			// A marked carácter box excludes the modification section without address and the baja
			// section, so both are emptied and locked before the two boxes are compared.
			actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_SIN_DOMICILIO,
				ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			// Actualizamos el apartado baja
			actualizarApartado(declaracion, APARTADO_BAJA);
			actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			// If both boxes arrive marked, Previo wins: Efectivo is cleared here, so the next
			// check finds it false and Previo keeps its state.
			if (declaracion.isCAltaCaracterPrevio()) {
				declaracion.setCAltaCaracterEfectivo(false);
				mapaEstados.put("cAltaCaracterEfectivo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}

			if (declaracion.isCAltaCaracterEfectivo()) {
				declaracion.setCAltaCaracterPrevio(false);
				mapaEstados.put("cAltaCaracterPrevio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}
		}

		// Si hay cualquiera de los otros apartados marcados, se desmarcan éstas casillas (si vienen marcadas...)
		if (isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_SIN_DOMICILIO)
			|| isAlgunoMarcado(declaracion, APARTADO_BAJA)) {
			// Evaluated after the emptying above, and also when neither box was marked. Any cause
			// still marked in either section unmarks and locks both carácter boxes.
			declaracion.setCAltaCaracterEfectivo(false);
			declaracion.setCAltaCaracterPrevio(false);

			mapaEstados.put("cAltaCaracterEfectivo", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cAltaCaracterPrevio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * Habilita cAltaFechaAltaCenso si hay alguna causa de alta marcada; si no, la vacía y deshabilita. <br />
	 */
	private void habilitarFechaAlta(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Sees the alta causes as the earlier rules left them, so causes cleared by those
		// incompatibilities count as unmarked. When none is marked the date is emptied, so no
		// stale date remains.
		if (isAlgunoMarcado(declaracion, APARTADO_ALTA)) {
			mapaEstados.put("cAltaFechaAltaCenso", ConstantesModelo.ESTADO.HABILITADO);
		}
		else {
			declaracion.setCAltaFechaAltaCenso("");
			mapaEstados.put("cAltaFechaAltaCenso", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
		}
	}

	/**
	 * cAltaRegOperadoresIntracomunitarios es excluyente con los apartados de modificación con domicilio y de baja.
	 * <br />
	 */
	private void incompatibilidadCasilla10ApartadosModifYBaja(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Same two-step pattern as the other exclusions. The marked box first empties and locks
		// both sections; then any cause still marked there unmarks and locks the box.
		if (declaracion.isCAltaRegOperadoresIntracomunitarios()) {

			actualizarApartado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO);
			actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_CON_DOMICILIO,
				ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			actualizarApartado(declaracion, APARTADO_BAJA);
			actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		if ((isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO))
			|| isAlgunoMarcado(declaracion, APARTADO_BAJA)) {

			declaracion.setCAltaRegOperadoresIntracomunitarios(false);
			mapaEstados.put("cAltaRegOperadoresIntracomunitarios", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * cAltaRegDevMenIVA es excluyente con cAltaAbonoRentas, cAltaAdquisicionIntracomunitaria,
	 * cAltaPerEntBizERARfueraBiz y con los apartados de modificación con domicilio y de baja. <br />
	 */
	private void incompatibilidadCasilla11_3_4_6_RDMModifBaja(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Clears three alta causes and both sections in one step and locks them. The check below
		// then drops cAltaRegDevMenIVA itself if any of those still reads as marked.
		if (declaracion.isCAltaRegDevMenIVA()) {
			declaracion.setCAltaAbonoRentas(false);
			declaracion.setCAltaAdquisicionIntracomunitaria(false);
			declaracion.setCAltaPerEntBizERARfueraBiz(false);

			mapaEstados.put("cAltaAbonoRentas", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cAltaAdquisicionIntracomunitaria", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cAltaPerEntBizERARfueraBiz", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			actualizarApartado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO);
			actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_CON_DOMICILIO,
				ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			actualizarApartado(declaracion, APARTADO_BAJA);
			actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// Any one of the five conditions is enough. Example: cAltaAbonoRentas marked and
		// cAltaRegDevMenIVA unmarked skips the block above and reaches here, which unmarks and
		// locks the RDM box.
		if (declaracion.isCAltaAbonoRentas()
			|| declaracion.isCAltaAdquisicionIntracomunitaria()
			|| declaracion.isCAltaPerEntBizERARfueraBiz()
			|| isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)
			|| isAlgunoMarcado(declaracion, APARTADO_BAJA)) {

			declaracion.setCAltaRegDevMenIVA(false);
			mapaEstados.put("cAltaRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * Habilita cModFechaModificacion si hay alguna causa de modificación con domicilio marcada (salvo en régimen de
	 * devolución mensual); si no, la vacía y deshabilita. <br />
	 */
	private void habilitarFechaModificacion(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Repeats the check of vaciarFechaModificacion after the incompatibility rules, because
		// they may have emptied the modification section with address since then. In RDM a marked
		// cause leaves the state untouched, because the date there is filled in automatically.
		if (isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)) {
			// En régimen de devolución mensual la fecha se asigna automáticamente
			if (!declaracion.isRegDevMen()) {
				mapaEstados.put("cModFechaModificacion", ConstantesModelo.ESTADO.HABILITADO);
			}
		}
		else if (!isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)) {
			declaracion.setCModFechaModificacion("");
			mapaEstados.put("cModFechaModificacion", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
		}
	}

	/**
	 * Vacía y deshabilita cModDomFiscalRalrarel si no hay ninguna causa de modificación con domicilio marcada. <br />
	 */
	private void VaciarModDomFiscalRalrarel(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Runs before the incompatibility rules, so it sees the modification section with address
		// as it arrived, apart from the traslado handling that comes after it.
		if (!isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)) {
			declaracion.setCModDomFiscalRalrarel("");
			mapaEstados.put("cModDomFiscalRalrarel", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
		}
	}

	/**
	 * Si se comunica el cambio de domicilio y se ha respondido a la pregunta del cambio de domicilio fiscal en
	 * Ralrarel, se marca y habilita cModModDomicilio. <br />
	 */
	private void habilitarYMarcarCasilla14(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Marks and enables the box even if calculosTrasladoCasillas1_15_14 locked it earlier.
		// Later rules, incompatibilidadesCasilla31_14 and incompatibilidadesCasilla14Y15, can
		// still unmark and lock it.
		if (declaracion.isCModComDomicilio()
			&& declaracion.isCAltaPreguntaCambioDomFiscalRalrarel()) {
			declaracion.setCModModDomicilio(true);
			mapaEstados.put("cModModDomicilio", ConstantesModelo.ESTADO.HABILITADO);
		}
	}

	/**
	 * cModRegDevMenIVA es excluyente con los apartados de modificación con domicilio y de baja y con
	 * cAltaRegDevMenIVA. <br />
	 * Al marcarse se conservan el domicilio fiscal y la fecha de modificación.
	 */
	private void incompatibilidadesCasilla25_11YModifBaja(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Both values are read before the section is emptied, so the marked branch can write them
		// back afterwards.
		final String strCModFechaModificacion = declaracion.getCModFechaModificacion();

		String strCModDomFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
		// Under RDM the address comes from the RDM field instead of the modification field, and
		// that is the value later written into cModDomFiscalRalrarel.
		if (declaracion.isRegDevMen()) {
			strCModDomFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
		}

		if (declaracion.isCModRegDevMenIVA()) {

			actualizarApartado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO);
			actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_CON_DOMICILIO,
				ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			// Ésta casilla recibe el marcado
			mapaEstados.put("cModRegDevMenIVA", ConstantesModelo.ESTADO.MARCADO);

			actualizarApartado(declaracion, APARTADO_BAJA);
			actualizarEstadosApartado(mapaEstados, APARTADO_BAJA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			// Writes back the values captured at the start, so any emptying of these two fields by
			// actualizarApartado above does not last.
			declaracion.setCModDomFiscalRalrarel(strCModDomFiscalRalrarel);
			declaracion.setCModFechaModificacion(strCModFechaModificacion);

			// The RDM modification and the RDM alta exclude each other; when both are marked, the
			// modification is kept and the alta value is cleared.
			declaracion.setCAltaRegDevMenIVA(false);
			mapaEstados.put("cAltaRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
		else if (isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)
			|| isAlgunoMarcado(declaracion, APARTADO_BAJA)
			|| declaracion.isCAltaRegDevMenIVA()) {

			// Reached only with cModRegDevMenIVA unmarked, so the set to false here changes
			// nothing and the effect is to lock the box.
			declaracion.setCModRegDevMenIVA(false);
			mapaEstados.put("cModRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * cModOpReTit2NF es excluyente con cModIrpf, cModIrnr, cModModMiembros y cModRegDevMenIVA. <br />
	 */
	private void incompatibilidadesCasilla24_20_22_27_25(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// cModOpReTit2NF is checked first. If it arrives marked together with any of the other
		// four, it is kept and they are cleared.
		if (declaracion.isCModOpReTit2NF()) {
			// Desmarco estas casillas y las deshabilito
			declaracion.setCModIrpf(false);
			declaracion.setCModIrnr(false);
			declaracion.setCModModMiembros(false);
			declaracion.setCModRegDevMenIVA(false);

			mapaEstados.put("cModIrpf", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModIrnr", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModModMiembros", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// After the block above, any of these four still marked means cModOpReTit2NF was unmarked
		// on entry; it is then locked.
		if (declaracion.isCModIrpf()
			|| declaracion.isCModIrnr()
			|| declaracion.isCModModMiembros()
			|| declaracion.isCModRegDevMenIVA()) {

			declaracion.setCModOpReTit2NF(false);
			mapaEstados.put("cModOpReTit2NF", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * cModDejarEjercer es excluyente con cModIva, cModIrpf, cModIrnr, cModRetOtros,
	 * cModRegOperadoresIntracomunitarios, cModModMiembros y cModModDatosGenerales. <br />
	 */
	private void incompatibilidadesCasilla28_19_20_22_23_26_27_29(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Se desmarcan y deshabilitan las casillas incompatibles
		if (declaracion.isCModDejarEjercer()) {
			// Dejar de ejercer takes priority over the seven tax and data causes it excludes.
			declaracion.setCModIva(false);
			declaracion.setCModIrpf(false);
			declaracion.setCModIrnr(false);
			declaracion.setCModRetOtros(false);
			declaracion.setCModRegOperadoresIntracomunitarios(false);
			declaracion.setCModModMiembros(false);
			declaracion.setCModModDatosGenerales(false);

			mapaEstados.put("cModIva", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModIrpf", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModIrnr", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModRetOtros", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModRegOperadoresIntracomunitarios", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModModMiembros", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModModDatosGenerales", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// After the block above, any of the seven still marked means cModDejarEjercer was unmarked
		// on entry, so this only locks it.
		if (declaracion.isCModIva()
			|| declaracion.isCModIrpf()
			|| declaracion.isCModIrnr()
			|| declaracion.isCModRetOtros()
			|| declaracion.isCModRegOperadoresIntracomunitarios()
			|| declaracion.isCModModMiembros()
			|| declaracion.isCModModDatosGenerales()) {

			declaracion.setCModDejarEjercer(false);
			mapaEstados.put("cModDejarEjercer", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * cModVentaTitulos es excluyente con cModIrpf, cModIrnr y cModOpReTit2NF. <br />
	 */
	private void incompatibilidadesCasilla30_20_22_24(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Runs after incompatibilidadesCasilla24_20_22_27_25. A marked cModVentaTitulos can
		// therefore clear a cModOpReTit2NF that the earlier rule kept.
		if (declaracion.isCModVentaTitulos()) {
			declaracion.setCModIrpf(false);
			declaracion.setCModIrnr(false);
			declaracion.setCModOpReTit2NF(false);

			mapaEstados.put("cModIrpf", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModIrnr", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModOpReTit2NF", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// Any of the three excluded boxes marked locks venta de títulos; this can only happen when
		// it arrived unmarked.
		if (declaracion.isCModIrpf()
			|| declaracion.isCModIrnr()
			|| declaracion.isCModOpReTit2NF()) {

			declaracion.setCModVentaTitulos(false);
			mapaEstados.put("cModVentaTitulos", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * Al solicitar el alta en el censo se desmarca y deshabilita cModComDomicilio. <br />
	 */
	private void deshabilitarCasilla15AlMarcarCasilla1(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Extends calculosTrasladoCasillas1_15_14, which clears cModComDomicilio only when the
		// traslado question is also marked. Here the alta request on its own is enough.
		if (declaracion.isCAltaSolAltaCenso()) {
			declaracion.setCModComDomicilio(false);
			mapaEstados.put("cModComDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * Con la baja marcada se habilitan sus causas según el tipo de declarante y se vacían los apartados de alta y de
	 * modificación con domicilio; sin ella se desmarcan y deshabilitan las causas de baja. <br />
	 */
	private void incompatibilidadesCasilla31_14(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados,	final String nifDeclarante) {
		// A marked baja takes priority. Its causes are opened according to declarant type, the
		// alta section and the modification section with address are emptied and locked, and the
		// baja is dropped only if something there still reads as marked.
		if (declaracion.isCBajaBaja()) {
			declaracion.setCModModDomicilio(false);
			mapaEstados.put("cModModDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			// Con la pregunta de traslado marcada se habilita el traslado comunicado
			if (declaracion.isCAltaPreguntaTraslado()) {
				// HABILITADO only opens the box; its value is left as it was.
				mapaEstados.put("cModComDomicilio", ConstantesModelo.ESTADO.HABILITADO);
			}
			else {
				declaracion.setCModComDomicilio(false);
				mapaEstados.put("cModComDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}

			// The baja date is opened whenever the baja is marked, whatever the declarant type.
			mapaEstados.put("cBajaFechaBajaCenso", ConstantesModelo.ESTADO.HABILITADO);

			// Extinción and cambio de domicilio are open only to declarants that are neither a
			// natural-person NIF nor ERAR.
			if (!ValidacionesGenericas.esNifFisico(nifDeclarante)
				&& !ValidacionesDeclarante.isERAR(declaracion)) {
				mapaEstados.put("cBajaExtincion", ConstantesModelo.ESTADO.HABILITADO);
				mapaEstados.put("cBajaCambioDomicilio", ConstantesModelo.ESTADO.HABILITADO);

				// Según el domicilio fiscal del declarante se permiten o no otras causas
				if ("B".equalsIgnoreCase(ValidacionesDeclarante.comprobarDomicilioFiscal(declaracion.getDeclarante()))) {
					// When comprobarDomicilioFiscal returns B, compared ignoring case, otras
					// causas is closed for these declarants; any other result, null included,
					// enables it.
					declaracion.setCBajaOtrasCausas(false);
					mapaEstados.put("cBajaOtrasCausas", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				}
				else {
					mapaEstados.put("cBajaOtrasCausas", ConstantesModelo.ESTADO.HABILITADO);
				}
			}
			else {
				// Natural persons and ERAR lose extinción and cambio de domicilio, but otras
				// causas is always enabled for them.
				declaracion.setCBajaExtincion(false);
				declaracion.setCBajaCambioDomicilio(false);
				mapaEstados.put("cBajaExtincion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				mapaEstados.put("cBajaCambioDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				mapaEstados.put("cBajaOtrasCausas", ConstantesModelo.ESTADO.HABILITADO);
			}

			actualizarApartado(declaracion, APARTADO_ALTA);
			actualizarEstadosApartado(mapaEstados, APARTADO_ALTA, ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			actualizarApartado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO);
			actualizarEstadosApartado(mapaEstados, APARTADO_MODIFICACION_CON_DOMICILIO,
				ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			// Si queda alguna causa de alta o de modificación con domicilio marcada, se desmarca la baja
			if (isAlgunoMarcado(declaracion, APARTADO_ALTA)
				|| isAlgunoMarcado(declaracion, APARTADO_MODIFICACION_CON_DOMICILIO)) {

				declaracion.setCBajaBaja(false);
				mapaEstados.put("cBajaBaja", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}
		}
		else {
			// Se limpian los datos del apartado y se deshabilita
			declaracion.setCBajaExtincion(false);
			// Without a baja, all three cause boxes are cleared and locked, so gestionCasilla34
			// then sees cBajaOtrasCausas as false.
			declaracion.setCBajaCambioDomicilio(false);
			declaracion.setCBajaOtrasCausas(false);
			mapaEstados.put("cBajaExtincion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cBajaCambioDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cBajaOtrasCausas", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * Con solicitud de NIF, o con carácter de sujeto pasivo marcado sin solicitud de alta en el censo, se desmarcan y
	 * deshabilitan cModModDomicilio y cModComDomicilio. <br />
	 */
	private void incompatibilidadesCasilla14Y15(final DeclaracionModelo declaracion,
			final Map<String, ConstantesModelo.ESTADO> mapaEstados) {

		// Fires on a NIF request, or on a carácter box marked without an alta request. Both
		// address-change boxes are then unmarked and locked, which overrides
		// habilitarYMarcarCasilla14.
		if (declaracion.isCAltaSolNIF()
			|| (!declaracion.isCAltaSolAltaCenso()
			&& (declaracion.isCAltaCaracterPrevio()
			|| declaracion.isCAltaCaracterEfectivo()))) {

			declaracion.setCModModDomicilio(false);
			declaracion.setCModComDomicilio(false);

			mapaEstados.put("cModModDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModComDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/**
	 * Con cBajaOtrasCausas marcada se habilitan sus causas según el tipo de declarante; si no, se vacía la causa y se
	 * deshabilitan todas. <br />
	 */
	private void gestionCasilla34(final DeclaracionModelo declaracion, final Map<String, ConstantesModelo.ESTADO> mapaEstados,
			final String nifDeclarante) {

		// cBajaOtros is enabled whenever otras causas is marked; the other four causes depend on
		// the declarant type.
		if (declaracion.isCBajaOtrasCausas()) {
			mapaEstados.put("cBajaOtros", ConstantesModelo.ESTADO.HABILITADO);

			// Habilitación de más causas según el caso indicado
			if (ValidacionesGenericas.esNifFisico(nifDeclarante)
					|| ValidacionesDeclarante.isERAR(declaracion)) {
					// A natural-person NIF or ERAR opens cese, jubilación and fallecimiento;
					// disolución also requires ERAR. Example: a natural-person NIF that is not
					// ERAR gets three causes enabled and disolución locked.
					mapaEstados.put("cBajaCese", ConstantesModelo.ESTADO.HABILITADO);
					mapaEstados.put("cBajaJubilacion", ConstantesModelo.ESTADO.HABILITADO);
					mapaEstados.put("cBajaFallecimiento", ConstantesModelo.ESTADO.HABILITADO);

					if (ValidacionesDeclarante.isERAR(declaracion)) {
						mapaEstados.put("cBajaDisolucion", ConstantesModelo.ESTADO.HABILITADO);
					}
					else {
						mapaEstados.put("cBajaDisolucion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
					}
			}
			else {
				// Any other declarant gets none of these four causes, only cBajaOtros.
				mapaEstados.put("cBajaCese", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				mapaEstados.put("cBajaJubilacion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				mapaEstados.put("cBajaFallecimiento", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				mapaEstados.put("cBajaDisolucion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}
		}
		else {
			// Se limpian y se deshabilitan otras causas
			declaracion.setCBajaOtrasCausasCodCausaEnum(ConstantesModelo.CAUSAS_BAJA.VACIO);

			// Resetting the enum to VACIO just above is what makes gestionOtrosBaja empty the free
			// text afterwards. The locks here stop any cause from being picked.
			mapaEstados.put("cBajaCese", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cBajaJubilacion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cBajaFallecimiento", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cBajaDisolucion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cBajaOtros", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
	}

	/*
	 * Habilita el texto de otras causas de baja solo si la causa es OTR; si no, lo vacía y deshabilita.
	 */
	private void gestionOtrosBaja(final DeclaracionModelo declaracion, final Map<String, ConstantesModelo.ESTADO> mapaEstados) {
		// Enum constants compare by identity. A null enum fails the test, so the else branch
		// empties and locks the text.
		if (declaracion.getCBajaOtrasCausasCodCausaEnum() == ConstantesModelo.CAUSAS_BAJA.OTR) {
			mapaEstados.put("cBajaTextoOtros", ConstantesModelo.ESTADO.HABILITADO);
		}
		else {
			declaracion.setCBajaTextoOtros("");
			mapaEstados.put("cBajaTextoOtros", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
		}
	}

	/**
	 * Applies the rules that depend on the declarant and on the RDM flags rather than on what was
	 * just ticked. It runs last in calcular, so its puts override states set before it, and the
	 * earlier rules never see the values it changes.
	 */
	private void calcularCondicionesSinEventos(final DeclaracionModelo declaracion) {
		final Declarante declarante = declaracion.getDeclarante();
		final String nifDeclarante = declarante.getNif();
		final Map<String, ConstantesModelo.ESTADO> mapaEstados = declaracion.getMapaEstados();

		// ########## Solicitud de NIF #####################################################
		if (ValidacionesDeclarante.isSolicitudNif(nifDeclarante)) {
			// A NIF request is forced marked and locked. Sociedad mercantil, cooperativa and UTE
			// also get the alta request and condición de empresario forced on and the traslado
			// question forced off.
			declaracion.setCAltaSolNIF(true);
			mapaEstados.put("cAltaSolNIF", ConstantesModelo.ESTADO.DESHABILITADO_MARCADO);

			if (ValidacionesDeclarante.isSociedadMercantil(declaracion)
				|| ValidacionesDeclarante.isCooperativa(declaracion)
				|| ValidacionesDeclarante.isUnionTemporalEmpresas(declaracion)) {

				declaracion.setCAltaSolAltaCenso(true);
				mapaEstados.put("cAltaSolAltaCenso", ConstantesModelo.ESTADO.DESHABILITADO_MARCADO);

				// Se fuerza el valor de esta casilla a true
				declaracion.setCAltaCondEmpresario(true);
				mapaEstados.put("cAltaCondEmpresario", ConstantesModelo.ESTADO.DESHABILITADO_MARCADO);

				declaracion.setCAltaPreguntaTraslado(false);
				mapaEstados.put("cAltaPreguntaTraslado", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}
			else if (declaracion.isCAltaCaracterPrevio() || declaracion.isCAltaCaracterEfectivo()) {
				// Any other NIF request with a carácter box gets the alta value set, but keeps the
				// map state earlier rules gave that box.
				declaracion.setCAltaSolAltaCenso(true);
			}

			// cAltaSociedadVenta stays open only to a sociedad mercantil with a NIF request; every
			// other case, including no NIF request at all, unmarks and locks it.
			if (!ValidacionesDeclarante.isSociedadMercantil(declaracion)) {
				declaracion.setCAltaSociedadVenta(false);
				mapaEstados.put("cAltaSociedadVenta", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			}
		}
		else {
			declaracion.setCAltaSolNIF(false);
			mapaEstados.put("cAltaSolNIF", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			declaracion.setCAltaSociedadVenta(false);
			mapaEstados.put("cAltaSociedadVenta", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
		// ###################################################################################

		// ########## Persona física #########################################################
		if (ValidacionesGenericas.esNifFisico(nifDeclarante)) {
			// A natural-person NIF loses extravío, razón social, both address-change boxes and the
			// NIF rehabilitation request, overriding any earlier rule that enabled or marked them.
			declaracion.setCModExtravio(false);
			declaracion.setCModModRazonSocial(false);
			declaracion.setCModModDomicilio(false);

			mapaEstados.put("cModExtravio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModModRazonSocial", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModModDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			declaracion.setCModComDomicilio(false);
			mapaEstados.put("cModComDomicilio", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			declaracion.setCModSolRehabilitacionNIF(false);
			mapaEstados.put("cModSolRehabilitacionNIF", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
		// ###################################################################################

		// ########## Asociación, fundación u otras asociaciones #############################
		if (!ValidacionesDeclarante.isAsociacion(declaracion)
			&& !ValidacionesDeclarante.isFundacion(declaracion)
			&& !ValidacionesDeclarante.isOtrasAsociaciones(declaracion)) {
			// cModOpReTit2NF is kept only for an asociación, a fundación or otras asociaciones.
			declaracion.setCModOpReTit2NF(false);
			mapaEstados.put("cModOpReTit2NF", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// ########## "Régimen de devolución mensual del IVA" ################################
		if (!declaracion.isRegDevMen()) {
			// Outside RDM the RDM modification is always cleared; inside RDM the next check may
			// still lock it.
			declaracion.setCModRegDevMenIVA(false);
			mapaEstados.put("cModRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// En la baja del régimen, o en el alta con efecto 1 de enero, la casilla queda deshabilitada
		if ((declaracion.isCModRegDevMenIVA()
			&& "B".equalsIgnoreCase(declaracion.getRdmIVA()))
			|| (declaracion.isCModRegDevMenIVA()
			&& "A".equalsIgnoreCase(declaracion.getRdmIVA())
			&& declaracion.isRdmEfecto1Ene())) {
			// Locks the box without changing its value. In the B case, or in the A case with
			// rdmEfecto1Ene, the box stays marked but disabled, replacing the MARCADO state set by
			// incompatibilidadesCasilla25_11YModifBaja.
			mapaEstados.put("cModRegDevMenIVA", ConstantesModelo.ESTADO.DESHABILITADO);
		}
		// ###################################################################################

		// ########## Dejar de ejercer #######################################################
		if (!ValidacionesDeclarante.isSociedadMercantil(declaracion)
			&& !ValidacionesDeclarante.isSociedadColectiva(nifDeclarante)
			&& !ValidacionesDeclarante.isSociedadComanditaria(nifDeclarante)
			&& !ValidacionesDeclarante.isCooperativa(declaracion)
			&& !ValidacionesDeclarante.isFundacion(declaracion)
			&& !ValidacionesDeclarante.isAsociacion(declaracion)
			&& !ValidacionesDeclarante.isCajaAhorros(declaracion)
			&& !ValidacionesDeclarante.isOtrasAsociaciones(declaracion)
			&& !ValidacionesDeclarante.isUnionTemporalEmpresas(declaracion)) {
			// Only the listed entity types may keep cModDejarEjercer; for everyone else it is
			// cleared here, after its exclusion rule has already run.
			declaracion.setCModDejarEjercer(false);
			mapaEstados.put("cModDejarEjercer", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
		// ###################################################################################

		// ########## Venta de títulos #######################################################
		if (!ValidacionesDeclarante.isSolicitudNif(nifDeclarante)
			&& (ValidacionesGenericas.esNifFisico(nifDeclarante)
			|| ValidacionesDeclarante.isERAR(declaracion))) {
			// Only a declarant that is not a NIF request and is a natural person or ERAR has venta
			// de títulos, titulares reales and entidad en liquidación cleared and locked.
			declaracion.setCModVentaTitulos(false);
			mapaEstados.put("cModVentaTitulos", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

			declaracion.setCModDatTitReales(false);
			declaracion.setCModEntLiquidacion(false);
			mapaEstados.put("cModDatTitReales", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("cModEntLiquidacion", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

		}
		// ###################################################################################

		// Domicilio fiscal en Ralrarel: del alta, de la modificación o del régimen de devolución mensual
		String strDomicilioFiscalRalrarel = "";
		// Prefers the alta address and falls back to the modification address when
		// MetodosComunes.esVacio reports the alta one empty.
		if (!MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getCAltaDomFiscalRalrarel();
		}
		else if (!MetodosComunes.esVacio(declaracion.getCModDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
		}

		if (MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
		}

		// ########## "I.R.Pers.Fis" ########################################################
		if (!ValidacionesGenericas.esNifFisico(nifDeclarante)
			&& !ValidacionesDeclarante.isComunidadBienes(declaracion)
			&& !ValidacionesDeclarante.isSociedadCivil(declaracion)) {

			// IRPF stays only for natural persons, comunidades de bienes and sociedades civiles;
			// every other declarant has it cleared and locked.
			declaracion.setCModIrpf(false);
			mapaEstados.put("cModIrpf", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
		// ###################################################################################

		// ########## "I.S." #################################################################
		if (ValidacionesGenericas.esNifFisico(nifDeclarante)
			|| ValidacionesDeclarante.isComunidadBienes(declaracion)
			|| ValidacionesDeclarante.isSociedadCivil(declaracion)
			|| ValidacionesDeclarante.isComunidadPropietarios(declaracion)
			|| (ValidacionesDeclarante.esEntidadNoResidente(declaracion)
			&& !ValidacionesDeclarante.isResidenteEspanyol(declaracion))) {
			// I.S. is cleared for those same three types, for comunidades de propietarios, and for
			// non-resident entities not flagged as Spanish residents. The IRPF and I.S. rules
			// therefore give the first three types IRPF and not I.S.
			declaracion.setCModIsoc(false);
			mapaEstados.put("cModIsoc", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
		// ###################################################################################

		// ########## "IRNR " ################################################################
		if (ValidacionesDeclarante.isResidenteEspanyol(declaracion)
			|| declaracion.isCModRegDevMenIVA()) {

			// IRNR is cleared for Spanish residents, and whenever the RDM modification is still
			// marked at this point.
			declaracion.setCModIrnr(false);
			mapaEstados.put("cModIrnr", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}
		// ###################################################################################

		// ########## "Modificación de Miembros" #############################################
		if (!ValidacionesDeclarante.isERAR(declaracion)) {
			// Only ERAR declarants keep cModModMiembros. This runs after
			// dependenciasSolicitudAltaCenso has read that flag, so its earlier effect on the alta
			// causes stays.
			declaracion.setCModModMiembros(false);
			mapaEstados.put("cModModMiembros", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		}

		// ###################################################################################

	}

	/**<p>
	 * Vacía los valores de las causas del apartado indicado: las booleanas a false y las alfanuméricas a cadena
	 * vacía. En el apartado de baja también se vacía la causa de otras causas.
	 * </p>
	 *
	 * @param declaracion
	 *            la declaración que se va a tratar
	 * @param apartado
	 *            el apartado
	 */
	private void actualizarApartado(final DeclaracionModelo declaracion, final int apartado) {
		Set<String> setNombresPropiedades;
		// Maps the section code to its property-name set; the same switch appears in the other two
		// section helpers.
		switch (apartado) {
			case APARTADO_ALTA:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasAltaReadOnly();
				break;
			case APARTADO_MODIFICACION_CON_DOMICILIO:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasModificacionConDomicilioReadOnly();
				break;
			case APARTADO_MODIFICACION_SIN_DOMICILIO:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasModificacionSinDomicilioReadOnly();
				break;
			case APARTADO_BAJA:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasBajaReadOnly();
				// Besides the named properties, the baja case resets the causa enum to VACIO
				// directly.
				declaracion.setCBajaOtrasCausasCodCausaEnum(ConstantesModelo.CAUSAS_BAJA.VACIO);
				break;
			default:
				// An unknown code returns before any reflection or value change.
				return;
		}
		setNombresPropiedades.stream()
			.forEach(nombrePropiedad -> {
				// Si es de tipo boolean (is) se pone a false, si no, se cambia a "" para los campos alfanuméricos
				final String propiedadMetodo = nombrePropiedad.substring(0, 1).toUpperCase() + nombrePropiedad.substring(1);
				try {
					// "nombrePropiedad" será de tipo boolean al tener la funcionalidad de CheckBox
					declaracion.getClass().getMethod("is" + propiedadMetodo).invoke(declaracion);
					declaracion.getClass().getMethod("set" + propiedadMetodo, boolean.class).invoke(declaracion, false);
				}
				catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					// Any reflective failure in the boolean attempt leads here, where the same
					// name is tried as a String property through get… and set…. A failure here is
					// swallowed, so the method never throws for a name it cannot handle.
					try {
						// "nombrePropiedad" será de tipo Alfanumérico (String)
						declaracion.getClass().getMethod("get" + propiedadMetodo).invoke(declaracion);
						declaracion.getClass().getMethod("set" + propiedadMetodo, String.class).invoke(declaracion, "");
					}
					catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException
						| InvocationTargetException e1) {
						/* Nada que hacer */
					}
				}
			});
	}

	/**<p>
	 * Asigna el estado indicado a todas las casillas del apartado.
	 * </p>
	 *
	 * @param mapaEstados
	 *            el mapa con los estados de las casillas
	 * @param apartado
	 *            el apartado
	 * @param estado
	 *            el estado a aplicar a todas las casillas del "apartado"
	 */
	private void actualizarEstadosApartado(final Map<String, ConstantesModelo.ESTADO> mapaEstados, final int apartado,
			final ConstantesModelo.ESTADO estado) {
		// Puts the same state for every name in the section's set, overwriting earlier entries.
		// Unlike actualizarApartado it touches only the map, which is why callers pair the two
		// when both value and state must change. An unknown code changes nothing.
		switch (apartado) {
			case APARTADO_ALTA:
				DeclaracionModelo.getSetPropiedadesCausasAltaReadOnly()
					.stream()
					.forEach(nombrePropiedad -> mapaEstados.put(nombrePropiedad, estado));
				break;
			case APARTADO_MODIFICACION_CON_DOMICILIO:
				DeclaracionModelo.getSetPropiedadesCausasModificacionConDomicilioReadOnly()
					.stream()
					.forEach(nombrePropiedad -> mapaEstados.put(nombrePropiedad, estado));
				break;
			case APARTADO_MODIFICACION_SIN_DOMICILIO:
				DeclaracionModelo.getSetPropiedadesCausasModificacionSinDomicilioReadOnly()
					.stream()
					.forEach(nombrePropiedad -> mapaEstados.put(nombrePropiedad, estado));
				break;
			case APARTADO_BAJA:
				DeclaracionModelo.getSetPropiedadesCausasBajaReadOnly()
					.stream()
					.forEach(nombrePropiedad -> mapaEstados.put(nombrePropiedad, estado));
				break;
			default:
				break;
		}

	}

	/**
	 * <p>
	 * Devuelve un valor lógico (boolean) informado del estado actual en el que se encuentra la declaración con relación a las
	 * causas del apartado indicado
	 * </p>
	 *
	 * @param declaracion
	 *            la declaración que se va a comprobar
	 * @param apartado
	 *            el código del apartado del que se ha comprobar: Alta, Modificación (con o sin domicilio), Baja
	 * @return <code>true</code> si alguna causa booleana del apartado está marcada
	 */
	private boolean isAlgunoMarcado(final DeclaracionModelo declaracion, final int apartado) {
		Set<String> setNombresPropiedades;
		switch (apartado) {
			case APARTADO_ALTA:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasAltaReadOnly();
				break;
			case APARTADO_MODIFICACION_CON_DOMICILIO:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasModificacionConDomicilioReadOnly();
				break;
			case APARTADO_MODIFICACION_SIN_DOMICILIO:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasModificacionSinDomicilioReadOnly();
				break;
			case APARTADO_BAJA:
				setNombresPropiedades = DeclaracionModelo.getSetPropiedadesCausasBajaReadOnly();
				break;
			default:
				return false;
		}
		// Stops at the first name whose is… getter returns true. Names without such a getter, such
		// as String fields, throw NoSuchMethodException and count as unmarked, so only boolean
		// causes can make the result true.
		return setNombresPropiedades.stream()
			.anyMatch(nombrePropiedad -> {
				final String propiedadMetodo = new StringBuilder().append(nombrePropiedad.substring(0, 1).toUpperCase())
					.append(nombrePropiedad.substring(1)).toString();
				try {
					// invoke boxes a primitive boolean result into a Boolean, which the cast
					// accepts and the lambda then unboxes for anyMatch.
					return Boolean.class.cast(declaracion.getClass().getMethod("is" + propiedadMetodo).invoke(declaracion));
				}
				catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					// Nada que hacer
				}
				// Reached only after a caught reflective failure, so a property that cannot be
				// read counts as unmarked.
				return false;
			});
	}

}
