/*
 * Works out, for an activity on a declaration screen, which fields and buttons are shown, enabled,
 * ticked or emptied, and counts declaration rows in the database for later checks. traducirCaso
 * turns a case code into an eight-key map of VERDADERO/FALSO flags and stores it on the Actividad.
 * calcular then reads that map's "lugar" and "locales" flags to set the place, premises and
 * outside-premises states. calcularLugar reads and rewrites those same maps in place for the place
 * section. The calls must therefore run in that order on one Actividad, because each later step
 * looks up keys that only the earlier ones put. The count methods each build a SELECT COUNT(*)
 * text, run it through the business DB manager and parse the single TOTAL value.
 */
package net.ralrarel.yl26036d.calculo.interfaces.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.calculo.interfaces.ICalculo;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO_LOCALES;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO_LUGAR;
import net.ralrarel.yl26036d.utils.ConstantesModelo.TRADUCCION_CASO;
import net.ralrarel.yl26036d.validacion.ValidacionesActividad;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * Single instance created eagerly, with no fields of its own. Every method works only on its
 * arguments and on the maps held by the Actividad, so one instance serves all callers.
 */
public final class CalculoActividad implements ICalculo<Actividad> {

	// instancia unica Singleton
	private final static CalculoActividad _instance = new CalculoActividad();

	// *********************************************************************************************
	// METODOS CONSTRUCTOR
	private CalculoActividad() {
		// dejo vacio a proposito
	}

	/**
	 * Returns the instance built when the class loads. The private constructor keeps it the only
	 * one.
	 */
	public static CalculoActividad getInstance() {

		return (_instance);

	}

	/**
	 * Mediante esta función se van a calcular todos los datos que se deben mostrar/habilitar en los
	 * diferentes campos de la pantalla para Actividades
	 * 
	 * @param actividad
	 */
	@Override
	public void calcular(final Actividad actividad) {

		// Fresh maps on every call, so no state from an earlier run of calcular survives. At the
		// end they replace the Actividad's maps outright.
		Map<String, ESTADO> mapaEstados = new HashMap<>();
		Map<String, ESTADO_LUGAR> mapaEstadosLugar = new HashMap<>();
		Map<String, ESTADO_LOCALES> mapaEstadosLocales = new HashMap<>();
		mapaEstados.clear();
		String epigrafe = "";
		if (actividad.getIdEpigrafe() != null) {
			epigrafe = actividad.getIdEpigrafe();
		}
		// Ponemos por defecto que no se deben mostrar los botones de lugar y locales
		mapaEstadosLocales.put("estadoLocales", ESTADO_LOCALES.LOCALES_NO);
		mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_NO);
		// Default HABILITADO. It survives only on the path for a subject, non-artist,
		// non-livestock epigraph.
		mapaEstados.put("checkFueraLocal", ESTADO.HABILITADO);

		// The three epigraph branches below are mutually exclusive: not subject, subject and
		// artist, subject and not artist. Exactly one of them overwrites the defaults. Example for
		// a non-subject epigraph: LUGAR_SI_PARA_NO_SUJETAS, LOCALES_NO and checkFueraLocal
		// DESHABILITADO_DESMARCADO.
		if (!ValidacionesActividad.isEpigrafeSujetaIAE(epigrafe)) {
			mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_SI_PARA_NO_SUJETAS);
			mapaEstadosLocales.put("estadoLocales", ESTADO_LOCALES.LOCALES_NO);
			mapaEstados.put("checkFueraLocal", ESTADO.DESHABILITADO_DESMARCADO);
		}

		// Si el epígrafe es de artista, prevalece sobre los demás casos
		if (ValidacionesActividad.isEpigrafeSujetaIAE(epigrafe)
				&& ValidacionesActividad.isEpigrafeArtista(epigrafe)) {
			mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_SI_PARA_SUJETAS);
			mapaEstadosLocales.put("estadoLocales", ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS);
			mapaEstados.put("checkFueraLocal", ESTADO.DESHABILITADO_MARCADO);
		}
		// Worked outcomes of this branch. An activity without premises gets LUGAR_SI_PARA_SUJETAS
		// and LOCALES_SI_SOLO_INDIRECTOS, and checkFueraLocal stays HABILITADO. An activity with
		// premises gets LUGAR_NO and LOCALES_SI_TODOS.
		if (ValidacionesActividad.isEpigrafeSujetaIAE(epigrafe)
				&& !ValidacionesActividad.isEpigrafeArtista(epigrafe)) {
			// Epígrafe de ganadería, marcado por defecto el "Se ejerce fuera del local indicado"
			if (ValidacionesActividad.isEpigrafeGanaderia(epigrafe)) {
				mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_SI_PARA_SUJETAS);
				mapaEstadosLocales.put("estadoLocales", ESTADO_LOCALES.LOCALES_NO);
				mapaEstados.put("checkFueraLocal", ESTADO.DESHABILITADO_MARCADO);
			} else { // el epígrafe no es de ganadería
				// Actividad sin local
				if (actividad.isFlagSinLocal()) {
					mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_SI_PARA_SUJETAS);
					mapaEstadosLocales.put("estadoLocales", ESTADO_LOCALES.LOCALES_SI_SOLO_INDIRECTOS);
				} else { // actividad con local
					mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_NO);
					mapaEstadosLocales.put("estadoLocales", ESTADO_LOCALES.LOCALES_SI_TODOS);
				}
			}
		}

		// Si el caso no admite lugar o locales, no se muestran
		if (((TRADUCCION_CASO) actividad.getMapaTraduccionCaso().get("lugar"))
				.equals(TRADUCCION_CASO.FALSO)) {
			// The case flags are applied after the epigraph, so they override it. Example: caso
			// "A2" sets both lugar and locales to FALSO, so even an artist epigraph ends with
			// LUGAR_NO and LOCALES_NO, while checkFueraLocal keeps its epigraph value.
			// traducirCaso must have run first; a missing map or key leaves null here and the
			// equals call throws NullPointerException.
			mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_NO);
		}

		if (((TRADUCCION_CASO) actividad.getMapaTraduccionCaso().get("locales"))
				.equals(TRADUCCION_CASO.FALSO)) {
			mapaEstadosLocales.put("estadoLocales", ESTADO_LOCALES.LOCALES_NO);
		}
		// The Actividad now holds these three map objects. calcularLugar later adds keys to and
		// changes these same objects rather than copies.
		actividad.setMapaEstado(mapaEstados);
		actividad.setMapaEstadoLugar(mapaEstadosLugar);
		actividad.setMapaEstadoLocales(mapaEstadosLocales);

	}

	/**
	 * Traduce el caso indicado al mapa que dice qué apartados (regímenes, lugar y locales) aplican
	 * a la actividad
	 * 
	 */
	@Override
	public Object traducirCaso(final Actividad actividad, final String caso) {

		// Every branch below puts the same eight keys: regimenes, lugar, lugarAlta, lugarBaja,
		// locales, localAlta, localBaja, localVariacion. As a result, the lookups in calcular and
		// calcularLugar always find a value after this method has run.
		Map<String, TRADUCCION_CASO> mapaTraduccionCaso = new HashMap<>();

		// Switching on a null caso throws NullPointerException. Matching is exact and
		// case-sensitive, so a code such as "a1" falls to default with every flag FALSO.
		switch (caso) {

		// A1, C1 and B give the same place and premises flags: registering (alta) is allowed,
		// while removal (baja) and variation are not. B differs only in having regimenes FALSO.
		case "A1":

			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.VERDADERO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.FALSO);
			// Introducion de locales
			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.FALSO);
			break;

		// A2 and C2 allow only regimenes. With both lugar and locales FALSO, calcular ends with
		// LUGAR_NO and LOCALES_NO, and calcularLugar marks the place LUGAR_DESHABILITADO.
		case "A2":
			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.VERDADERO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.FALSO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.FALSO);
			// Introducion de locales
			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.FALSO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.FALSO);
			break;

		case "C1":

			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.VERDADERO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.FALSO);
			// Introducion de locales
			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.FALSO);
			break;

		case "C2":
			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.VERDADERO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.FALSO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.FALSO);
			// Introducion de locales
			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.FALSO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.FALSO);
			break;

		// C3 and C4 switch on every place and premises flag, including baja and variation. C3
		// differs from C4 only in having regimenes FALSO.
		case "C3":

			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.FALSO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.VERDADERO);
			// Introducion de locales
			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.VERDADERO);
			break;

		case "C4":
			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.VERDADERO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.VERDADERO);
			// Introducion de locales
			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.VERDADERO);
			break;

		case "B":
			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.FALSO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.FALSO);
			// Introducion de locales
			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.FALSO);
			break;

		// Place alta and baja are allowed, but every premises flag is FALSO. calcular therefore
		// ends with LOCALES_NO whatever the epigraph chose.
		case "ESP_SLOC": // Especiales sin local
			// Regimenes
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.VERDADERO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.VERDADERO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.VERDADERO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.VERDADERO);

			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.FALSO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.FALSO);
			break;
		// Unknown codes get every flag FALSO. Both lugarAlta and lugarBaja being FALSO makes
		// calcularLugar disable the whole place section.
		default:
			mapaTraduccionCaso.put("regimenes", TRADUCCION_CASO.FALSO);
			// Introducion de lugar
			mapaTraduccionCaso.put("lugar", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("lugarAlta", TRADUCCION_CASO.FALSO);
			// Si ya tiene lugar donde registra la actividad
			mapaTraduccionCaso.put("lugarBaja", TRADUCCION_CASO.FALSO);

			mapaTraduccionCaso.put("locales", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localAlta", TRADUCCION_CASO.FALSO);
			// Si ya tiene locales donde se registra la actividad
			mapaTraduccionCaso.put("localBaja", TRADUCCION_CASO.FALSO);
			mapaTraduccionCaso.put("localVariacion", TRADUCCION_CASO.FALSO);
			break;
		}

		// Stores the map on the Actividad and returns that same object, not a copy.
		actividad.setMapaTraduccionCaso(mapaTraduccionCaso);
		return actividad;

	}

	/**
	 * Mediante esta función se van a calcular todos los datos que se deben mostrar/habilitar en los
	 * diferentes campos de la pantalla para Lugares
	 * 
	 * @param actividad
	 */

	@Override
	public Object calcularLugar(final Actividad actividad, final ActividadLugar actividadLugar,
			final Circunstancia circunstancia, final DeclaracionModelo declaracion) {

		// The NIF is read up front; it is used only in the conditions for the alta reference
		// number further down.
		String nifDeclarante = declaracion.getDeclarante().getNif();
		Map<String, ESTADO> mapaEstados = new HashMap<>();
		// The new HashMap is replaced at once by the Actividad's own map, so every put below
		// changes the maps that calcular stored. calcular must therefore run first, or these are
		// whatever the Actividad held before.
		mapaEstados = actividad.getMapaEstado();
		Map<String, ESTADO_LUGAR> mapaEstadosLugar = new HashMap<>();
		mapaEstadosLugar = actividad.getMapaEstadoLugar();
		Map<String, TRADUCCION_CASO> mapaTraduccionCaso = new HashMap<>();
		mapaTraduccionCaso = actividad.getMapaTraduccionCaso();
		// Both buttons start disabled and unticked. The following if/else-if pairs then follow the
		// lugarAlta and lugarBaja flags, which traducirCaso always sets to one of the two values.
		mapaEstados.put("lugarAlta", ESTADO.DESHABILITADO_DESMARCADO);
		mapaEstados.put("lugarBaja", ESTADO.DESHABILITADO_DESMARCADO);
		if (mapaTraduccionCaso.get("lugarAlta").equals(TRADUCCION_CASO.VERDADERO)) {
			mapaEstados.put("lugarAlta", ESTADO.HABILITADO);
		} else if (mapaTraduccionCaso.get("lugarAlta").equals(TRADUCCION_CASO.FALSO)) {
			mapaEstados.put("lugarAlta", ESTADO.DESHABILITADO_DESMARCADO);
		}

		if (mapaTraduccionCaso.get("lugarBaja").equals(TRADUCCION_CASO.VERDADERO)) {
			mapaEstados.put("lugarBaja", ESTADO.HABILITADO);
		} else if (mapaTraduccionCaso.get("lugarBaja").equals(TRADUCCION_CASO.FALSO)) {
			mapaEstados.put("lugarBaja", ESTADO.DESHABILITADO_DESMARCADO);
		}

		// Deshabilitar por completo aquellos lugares que se desmarcan por completo
		if (mapaTraduccionCaso.get("lugarAlta").equals(TRADUCCION_CASO.FALSO)
				&& mapaTraduccionCaso.get("lugarBaja").equals(TRADUCCION_CASO.FALSO)) {
			// Both flags FALSO, as with A2, C2 or an unknown case: the whole place is disabled and
			// all five place fields are emptied.
			mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_DESHABILITADO);
			mapaEstados.put("comboProvincias", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("comboMunicipios", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("textoCodigoPostal", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("fecha", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("textoNumReferenciaAlta", ESTADO.DESHABILITADO_VACIO);
		} else if (mapaTraduccionCaso.get("lugarAlta").equals(TRADUCCION_CASO.FALSO)) {
			// Only alta is FALSO here, so the state becomes VACIO. Neither the LUGAR_NO test nor
			// the LUGAR_DESHABILITADO test below matches VACIO.
			mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.VACIO);
		}

		// This snapshot is taken after the case checks but before the checkbox rule that follows.
		// A place disabled only because no box is ticked therefore still counts as present for the
		// final button rules. Example: caso A1, activity without premises, no box ticked. The
		// fields are emptied and both buttons disabled, then lugarAlta is enabled again at the
		// end, so the user can still tick alta.
		boolean lugar_no = ESTADO_LUGAR.LUGAR_NO.equals(mapaEstadosLugar.get("estadoLugar"));

		// With neither alta nor baja ticked, the place is disabled whatever state it had before.
		if (!actividadLugar.isCheckAlta() && !actividadLugar.isCheckBaja()) {
			mapaEstadosLugar.put("estadoLugar", ESTADO_LUGAR.LUGAR_DESHABILITADO);
		}

		// Si el lugar está deshabilitado se vacían y deshabilitan todos sus campos
		if (mapaEstadosLugar.get("estadoLugar").equals(ESTADO_LUGAR.LUGAR_DESHABILITADO)) {
			mapaEstados.put("comboProvincias", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("comboMunicipios", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("textoCodigoPostal", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("fecha", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("textoNumReferenciaAlta", ESTADO.DESHABILITADO_VACIO);
		} else { // En caso contrario habilitamos los datos del lugar
			// Any state other than LUGAR_DESHABILITADO enables the four basic fields here,
			// including VACIO and LUGAR_NO. The final rules below may still empty them.
			mapaEstados.put("comboProvincias", ESTADO.HABILITADO);
			mapaEstados.put("comboMunicipios", ESTADO.HABILITADO);
			mapaEstados.put("textoCodigoPostal", ESTADO.HABILITADO);
			mapaEstados.put("fecha", ESTADO.HABILITADO);

			// para el caso de baja
			if (actividadLugar.isCheckBaja()) {
				// Baja is tested first, so when both boxes are ticked the reference number is
				// enabled as for a removal.
				mapaEstados.put("textoNumReferenciaAlta", ESTADO.HABILITADO);
			}
			// y si se ha marcado el check de alta
			else if (actividadLugar.isCheckAlta()) {
				// Alta ticked alone leaves the reference number disabled. The two inner branches
				// cover, respectively: an IRPF-modification declaration from an ERAR declarant or
				// a physical-person NIF with the cirModActividadesLocales circumstance; and a
				// declaration from neither, with circumstance option "MODIFICACION".
				mapaEstados.put("textoNumReferenciaAlta", ESTADO.DESHABILITADO);
				// si la circunstancia es la "cirModActividadesLocales"
				if (declaracion.isCModIrpf() && (ValidacionesDeclarante.isERAR(declaracion)
						|| ValidacionesGenericas.esNifFisico(nifDeclarante))
						&& circunstancia.isCirModActividadesLocales()) {
					// si tiene marcado el check de alta y ademas la actividad es sin local
					// su referencia queda deshabilitada
					if (mapaTraduccionCaso.get("lugarAlta").equals(TRADUCCION_CASO.VERDADERO)
							&& actividad.isFlagSinLocal()) {
						mapaEstados.put("textoNumReferenciaAlta", ESTADO.DESHABILITADO);
					}
				} else if (declaracion.isCModIrpf() && (!ValidacionesDeclarante.isERAR(declaracion)
						&& !ValidacionesGenericas.esNifFisico(nifDeclarante))
						&& "MODIFICACION".equals(circunstancia.getCirOpcionPJ())) {
					if (mapaTraduccionCaso.get("lugarAlta").equals(TRADUCCION_CASO.VERDADERO)
							&& actividad.isFlagSinLocal()) {
						mapaEstados.put("textoNumReferenciaAlta", ESTADO.DESHABILITADO);
					}
				}

			}

		}

		// Deshabilitar por completo aquellos lugares que se desmarcan por completo
		if (mapaEstadosLugar.get("estadoLugar").equals(ESTADO_LUGAR.LUGAR_NO)
				|| mapaEstadosLugar.get("estadoLugar").equals(ESTADO_LUGAR.LUGAR_DESHABILITADO)) {

			// se deshabilitan los botones
			mapaEstados.put("lugarAlta", ESTADO.DESHABILITADO_DESMARCADO);
			mapaEstados.put("lugarBaja", ESTADO.DESHABILITADO_DESMARCADO);

		} else if (!mapaEstadosLugar.get("estadoLugar").equals(ESTADO_LUGAR.LUGAR_NO)) {
			// Reached for any state other than LUGAR_NO and LUGAR_DESHABILITADO. A case that does
			// not admit a place also disables both buttons. The lookup goes through
			// actividad.getMapaTraduccionCaso(), which is the same map as mapaTraduccionCaso.
			if (actividad.getMapaTraduccionCaso().get("lugar").equals(TRADUCCION_CASO.FALSO)) {

				// Si el caso no admite lugar también se deshabilitan los botones
				mapaEstados.put("lugarAlta", ESTADO.DESHABILITADO_DESMARCADO);
				mapaEstados.put("lugarBaja", ESTADO.DESHABILITADO_DESMARCADO);
			}
		}

		// Si hay lugar y el caso admite alta se habilita unicamente el boton de alta
		if (!lugar_no && mapaTraduccionCaso.get("lugarAlta").equals(TRADUCCION_CASO.VERDADERO)) {
			mapaEstados.put("lugarAlta", ESTADO.HABILITADO);
		} else {
			// si el caso es diferente se Deshabilitan los botones
			mapaEstados.put("lugarAlta", ESTADO.DESHABILITADO_DESMARCADO);
			// This else overrides every earlier field state. Example: caso C1 with an activity
			// that has premises, so calcular gave LUGAR_NO and lugar_no is true. The alta button
			// and all five fields end disabled and empty, even if alta was ticked.
			mapaEstados.put("comboProvincias", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("comboMunicipios", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("textoCodigoPostal", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("fecha", ESTADO.DESHABILITADO_VACIO);
			mapaEstados.put("textoNumReferenciaAlta", ESTADO.DESHABILITADO_VACIO);
		}

		// Si hay lugar y el caso admite baja se habilita unicamente el boton de baja
		if (!lugar_no && mapaTraduccionCaso.get("lugarBaja").equals(TRADUCCION_CASO.VERDADERO)) {
			// The baja button is decided last and leaves the fields as they are. Example: caso C3
			// with a place present enables baja, while under A1 lugarBaja is FALSO and the button
			// stays disabled.
			mapaEstados.put("lugarBaja", ESTADO.HABILITADO);
		} else {
			// si el caso es diferente se Deshabilitan los botones de baja
			mapaEstados.put("lugarBaja", ESTADO.DESHABILITADO_DESMARCADO);
		}

		// A place for a non-subject epigraph always ends with its reference number disabled. This
		// runs last, so it overrides the HABILITADO that a ticked baja set earlier.
		if (mapaEstadosLugar.get("estadoLugar").equals(ESTADO_LUGAR.LUGAR_SI_PARA_NO_SUJETAS)) {
			mapaEstados.put("textoNumReferenciaAlta", ESTADO.DESHABILITADO);
		}

		// Returns the same Actividad; its maps have already been changed in place.
		return actividad;
	}

	/**
	 * Cuenta los regímenes de la declaración obligados a pago fraccionado
	 * 
	 */
	@Override
	public int calcularObligPagoFrac(final DeclaracionModelo declaracion) {
		// Counts TBN4_ACTIVIDAD_REGIMEN rows flagged 'S' in IRPF_OBLIG_PAGO_FRAC whose activity
		// belongs to this declaration. The matching of ID_ACTIVIDAD between the two tables is
		// written in the WHERE clause, not after the JOIN.
		int total = 0;

		StringBuilder strSelect = new StringBuilder();
		strSelect.append("SELECT COUNT(*) AS TOTAL");
		strSelect.append(" FROM TBN4_ACTIVIDAD_REGIMEN ");
		strSelect.append(" INNER JOIN TBN4_DECLARACION_ACTIVIDADES ");
		strSelect.append("\tWHERE ");
		strSelect.append("\tTBN4_DECLARACION_ACTIVIDADES." + "ID_ACTIVIDAD");
		strSelect.append(" = TBN4_ACTIVIDAD_REGIMEN." + "ID_ACTIVIDAD");
		strSelect.append(" AND ");
		strSelect.append("TBN4_ACTIVIDAD_REGIMEN." + "IRPF_OBLIG_PAGO_FRAC");
		strSelect.append(" = '" + "S" + "'");
		strSelect.append(" AND ");
		strSelect.append("TBN4_DECLARACION_ACTIVIDADES." + "IDENTIFICADOR_DECLARACION");
		// The declaration id goes into the text unquoted, in its string form, and is compared as a
		// number.
		strSelect.append(" = " + declaracion.getId());

		IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
		List<HashMap<String, String>> regs = gestorBDNegocio
				.selectGenerica(ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelect.toString());

		String textoClaveCalculado = "TOTAL";
		// A COUNT(*) without GROUP BY always yields exactly one row, so get(0) exists, and the
		// value is read under the alias TOTAL. A null or non-numeric value makes parseInt throw
		// NumberFormatException. Example: two flagged regimes produce "2", which returns 2.
		total = Integer.parseInt(regs.get(0).get(textoClaveCalculado));
		return total;
	}

	/**
	 * Cuenta los regímenes de la declaración con el valor indicado de estimación directa normal
	 * 
	 */
	@Override
	public int calcularRNDirectaNormal(final DeclaracionModelo declaracion, final String directaNormal) {
		// Same query shape as calcularObligPagoFrac, but the filter is IRPF_ESTIM_DIR_NOR equal to
		// the given text instead of the 'S' flag.
		int total = 0;

		StringBuilder strSelect = new StringBuilder();
		strSelect.append("SELECT COUNT(*) AS TOTAL");
		strSelect.append(" FROM TBN4_ACTIVIDAD_REGIMEN ");
		strSelect.append(" INNER JOIN TBN4_DECLARACION_ACTIVIDADES ");
		strSelect.append("\tWHERE ");
		strSelect.append("\tTBN4_DECLARACION_ACTIVIDADES." + "ID_ACTIVIDAD");
		strSelect.append(" = TBN4_ACTIVIDAD_REGIMEN." + "ID_ACTIVIDAD");
		strSelect.append(" AND ");
		// The value is compared as an SQL string literal. Doubling each quote keeps it inside the
		// literal: a'b is written as 'a''b', which SQL reads back as a'b.
		strSelect.append("TBN4_ACTIVIDAD_REGIMEN." + "IRPF_ESTIM_DIR_NOR");
		// se escapan las comillas simples del valor para no alterar la consulta
		strSelect.append(" = '" + (directaNormal == null ? null : directaNormal.replace("'", "''")) + "'");
		strSelect.append(" AND ");
		strSelect.append("TBN4_DECLARACION_ACTIVIDADES." + "IDENTIFICADOR_DECLARACION");
		strSelect.append(" = " + declaracion.getId());

		IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
		List<HashMap<String, String>> regs = gestorBDNegocio
				.selectGenerica(ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelect.toString());

		String textoClaveCalculado = "TOTAL";
		// One row, as in calcularObligPagoFrac; the TOTAL text is parsed to an int.
		total = Integer.parseInt(regs.get(0).get(textoClaveCalculado));

		return total;
	}

	/**
	 * Cuenta los regímenes de la declaración con el valor indicado de estimación directa
	 * simplificada
	 * 
	 */
	@Override
	public int calcularRNDirectaSimplificada(final DeclaracionModelo declaracion,
			final String directaSimplificada) {
		// Identical to calcularRNDirectaNormal except that the column compared is
		// IRPF_ESTIM_DIR_SIM, with the same quote doubling on the value.
		int total = 0;
		StringBuilder strSelect = new StringBuilder();
		strSelect.append("SELECT COUNT(*) AS TOTAL");
		strSelect.append(" FROM TBN4_ACTIVIDAD_REGIMEN ");
		strSelect.append(" INNER JOIN TBN4_DECLARACION_ACTIVIDADES ");
		strSelect.append("\tWHERE ");
		strSelect.append("\tTBN4_DECLARACION_ACTIVIDADES." + "ID_ACTIVIDAD");
		strSelect.append(" = TBN4_ACTIVIDAD_REGIMEN." + "ID_ACTIVIDAD");
		strSelect.append(" AND ");
		strSelect.append("TBN4_ACTIVIDAD_REGIMEN." + "IRPF_ESTIM_DIR_SIM");
		// se escapan las comillas simples del valor para no alterar la consulta
		strSelect.append(" = '"
				+ (directaSimplificada == null ? null : directaSimplificada.replace("'", "''")) + "'");
		strSelect.append(" AND ");
		strSelect.append("TBN4_DECLARACION_ACTIVIDADES." + "IDENTIFICADOR_DECLARACION");
		strSelect.append(" = " + declaracion.getId());

		IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
		List<HashMap<String, String>> regs = gestorBDNegocio
				.selectGenerica(ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelect.toString());

		String textoClaveCalculado = "TOTAL";
		total = Integer.parseInt(regs.get(0).get(textoClaveCalculado));

		return total;
	}

	/**
	 * Cuenta los locales y lugares de la declaración en la provincia 48
	 * 
	 */
	@Override
	public int calcularRNObligadoPagoFraccionado(final DeclaracionModelo declaracion) {
		// Runs two separate counts and adds them. One counts premises rows and the other place
		// rows of this declaration with COD_PRO 48, each filtered on its own
		// IDENTIFICADOR_DECLARACION column without a join. Example: three premises and one place
		// give 4.
		int total = 0;
		int totalLocales = 0;
		int totalLugares = 0;
		StringBuilder strSelectLocales = new StringBuilder();
		strSelectLocales.append("SELECT COUNT(*) AS TOTAL");
		strSelectLocales.append(" FROM TBN4_ACTIVIDAD_LOCALES ");
		strSelectLocales.append("\tWHERE ");
		strSelectLocales.append("IDENTIFICADOR_DECLARACION");
		strSelectLocales.append(" = " + declaracion.getId());
		strSelectLocales.append(" AND ");
		strSelectLocales.append("COD_PRO");
		strSelectLocales.append(" = " + 48);

		// A single manager is reused for both queries, and both go to the
		// ConstantesModelo.BD_MODELO_YL036D_USUARIO database.
		IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
		List<HashMap<String, String>> regs = gestorBDNegocio
				.selectGenerica(ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelectLocales.toString());

		String textoClaveCalculado = "TOTAL";
		totalLocales = Integer.parseInt(regs.get(0).get(textoClaveCalculado));

		// Lugares
		StringBuilder strSelectLugares = new StringBuilder();
		strSelectLugares.append("SELECT COUNT(*) AS TOTAL");
		strSelectLugares.append(" FROM TBN4_ACTIVIDAD_LUGAR ");
		strSelectLugares.append("\tWHERE ");
		strSelectLugares.append("IDENTIFICADOR_DECLARACION");
		strSelectLugares.append(" = " + declaracion.getId());
		strSelectLugares.append(" AND ");
		strSelectLugares.append("COD_PRO");
		strSelectLugares.append(" = " + 48);

		List<HashMap<String, String>> regsLugares = gestorBDNegocio.selectGenerica(
				ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelectLugares.toString());
		// The second result is read under the same TOTAL alias as the first.
		totalLugares = Integer.parseInt(regsLugares.get(0).get(textoClaveCalculado));

		// Both counts are non-negative, so the total is zero only when neither table has a
		// matching row.
		total = totalLocales + totalLugares;
		return total;
	}

	/**
	 * Cuenta las circunstancias de la declaración con Cir. Mod. Alta Actividades activado
	 * 
	 */
	@Override
	public int calcularCirModAltaActividades(final DeclaracionModelo declaracion) {
		// Counts circumstance rows of this declaration whose CIR_MOD_ALTA_ACTIVIDADES equals 1,
		// compared as an unquoted number. Any count above zero means at least one such
		// circumstance exists.
		int total = 0;
		StringBuilder strSelect = new StringBuilder();
		strSelect.append("SELECT COUNT(*) AS TOTAL");
		strSelect.append(" FROM TBN4_DECLARACION_CIRCUNSTANCIAS ");
		strSelect.append("\tWHERE ");
		strSelect.append("IDENTIFICADOR_DECLARACION");
		strSelect.append(" = " + declaracion.getId());
		strSelect.append(" AND ");
		strSelect.append("CIR_MOD_ALTA_ACTIVIDADES");
		strSelect.append(" = " + 1);

		IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
		List<HashMap<String, String>> regs = gestorBDNegocio
				.selectGenerica(ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelect.toString());

		String textoClaveCalculado = "TOTAL";
		total = Integer.parseInt(regs.get(0).get(textoClaveCalculado));
		return total;

	}

	/**
	 * Cuenta los locales y lugares de la declaración en la provincia 48 cuyo epígrafe no empieza
	 * por 4.
	 */
	@Override
	public int calcularImpuestosEspecialesYOtros(final DeclaracionModelo declaracion) {

		// Like calcularRNObligadoPagoFraccionado, but each count joins the declaration's
		// activities so that it can filter on their epigraph. Premises join through KEY_ACTIVIDAD,
		// while places join through ID_ACTIVIDAD.
		int total = 0;
		int totalLocales = 0;
		int totalLugares = 0;
		StringBuilder strSelectLocales = new StringBuilder();
		strSelectLocales.append("SELECT COUNT(*) AS TOTAL");
		strSelectLocales.append(" FROM TBN4_ACTIVIDAD_LOCALES ");
		strSelectLocales.append(" INNER JOIN TBN4_DECLARACION_ACTIVIDADES ");
		strSelectLocales.append(" WHERE ");
		strSelectLocales.append(" TBN4_ACTIVIDAD_LOCALES." + "KEY_ACTIVIDAD");
		strSelectLocales.append(" = TBN4_DECLARACION_ACTIVIDADES." + "ID_ACTIVIDAD");
		strSelectLocales.append(" AND TBN4_DECLARACION_ACTIVIDADES." + "IDENTIFICADOR_DECLARACION");
		strSelectLocales.append(" = " + declaracion.getId());
		strSelectLocales.append(" AND TBN4_ACTIVIDAD_LOCALES." + "COD_PRO");
		strSelectLocales.append(" = " + 48);
		strSelectLocales.append(" AND TBN4_DECLARACION_ACTIVIDADES." + "ID_EPIGRAFE");
		// NOT LIKE '4%' drops every activity whose ID_EPIGRAFE starts with 4. Rows with a NULL
		// ID_EPIGRAFE also drop out, because under SQL rules NOT LIKE on NULL is not true.
		strSelectLocales.append(" NOT LIKE '4%'");

		IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
		List<HashMap<String, String>> regs = gestorBDNegocio
				.selectGenerica(ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelectLocales.toString());

		String textoClaveCalculado = "TOTAL";
		totalLocales = Integer.parseInt(regs.get(0).get(textoClaveCalculado));

		// Lugares
		StringBuilder strSelectLugares = new StringBuilder();
		strSelectLugares.append("SELECT COUNT(*) AS TOTAL");
		strSelectLugares.append(" FROM TBN4_ACTIVIDAD_LUGAR ");
		strSelectLugares.append("INNER JOIN TBN4_DECLARACION_ACTIVIDADES ");
		strSelectLugares.append(" WHERE ");
		strSelectLugares.append(" TBN4_ACTIVIDAD_LUGAR." + "ID_ACTIVIDAD");
		strSelectLugares.append(" = TBN4_DECLARACION_ACTIVIDADES." + "ID_ACTIVIDAD");
		strSelectLugares.append(" AND TBN4_DECLARACION_ACTIVIDADES." + "IDENTIFICADOR_DECLARACION");
		strSelectLugares.append(" = " + declaracion.getId());
		strSelectLugares.append(" AND TBN4_ACTIVIDAD_LUGAR." + "COD_PRO");
		strSelectLugares.append(" = " + 48);
		strSelectLugares.append(" AND TBN4_DECLARACION_ACTIVIDADES." + "ID_EPIGRAFE");
		strSelectLugares.append(" NOT LIKE '4%'");

		List<HashMap<String, String>> regsLugares = gestorBDNegocio.selectGenerica(
				ConstantesModelo.BD_MODELO_YL036D_USUARIO, strSelectLugares.toString());
		totalLugares = Integer.parseInt(regsLugares.get(0).get(textoClaveCalculado));

		// The premises and place counts are added as in calcularRNObligadoPagoFraccionado. For
		// example, two premises and no places give 2.
		total = totalLocales + totalLugares;
		return total;
	}
}
