/*
 * Brings a declaration's stored answers into line with the questions its current data enables, and
 * validates the declarant and the first economic activity. rellenarNoContestadosOBorrarContestados
 * loads the companion DeclaracionModeloBis and the residence-state address through the business
 * object from NegocioFactory. It fills each enabled but blank yes/no answer with "N", blanks
 * answers whose section no longer applies, and writes back only the records it changed. The two
 * private validators build input for collaborators: a property map read from the database for the
 * declarant, and a key map of activity and regime data for a screen business object that
 * validarModelo037 stores in a field. Persistence failures are printed and swallowed, so callers
 * never receive them.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaranteNegocio;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.PantallaFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen.PantallaActividadRegimen;
import net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones.PantallaObservaciones;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T> {

	/**
	 * Both collaborators are fetched from NegocioFactoryLI when the instance is built and are
	 * never replaced afterwards.
	 */
	private IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	private IDeclaranteNegocio declaranteNegocio = NegocioFactoryLI.getDeclaranteNegocio();

	/**
	 * Null until validarModelo037 first runs, then replaced by a fresh PantallaFactory instance on
	 * every call.
	 */
	private IPantallaNegocio modelo037Negocio;

	/**
	 * Rellena atributos de la declaracion que han sido ignorados en las
	 * pantallas siguientes en el camino donde no se ha pasado por algun
	 * condicional
	 *
	 * @param declaracion
	 */
	@Override
	public void rellenarNoContestadosOBorrarContestados(final DeclaracionModelo declaracion) {
		String strDomicilioFiscalRalrarel;
		// Loads and saves go through the object NegocioFactory returns, not through this instance,
		// and that object is used for both records.
		final net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio declaracionModeloNegocio =
			NegocioFactory.getDeclaracionModeloNegocio();
		// Starts as an empty bean, so if cargarDeclaracionBis throws, this bean is kept and is not
		// null. In that case the null branch below does not copy declarant, model or id into it.
		DeclaracionModeloBis declaracionBis = new DeclaracionModeloBis();

		// Control de que domicilio es el que estamos usando.
		strDomicilioFiscalRalrarel = "";
		if (!MetodosComunes.esVacio(declaracion.getCAltaDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getCAltaDomFiscalRalrarel();
		} else if (!MetodosComunes.esVacio(declaracion.getCModDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getCModDomFiscalRalrarel();
		}
		// The rdm value is checked last and overrides both alta and mod values. For example, alta
		// "S" with rdm "N" gives "N", and alta "S" with rdm blank stays "S".
		if (!MetodosComunes.esVacio(declaracion.getRdmDomFiscalRalrarel())) {
			strDomicilioFiscalRalrarel = declaracion.getRdmDomFiscalRalrarel();
		}

		try {
			// The declaration id is passed both as the record id and as the third argument.
			declaracionBis =
				(DeclaracionModeloBis) declaracionModeloNegocio.cargarDeclaracionBis(new PantallaResumen(),
					declaracion.getId(), declaracion.getId());
		} catch (final PersistenceException e) {
			e.printStackTrace();
		}

		boolean declaracionBisCambiado = false;
		boolean declaracionCambiado = false;

		// A null result means no companion record exists yet. A new one gets the declaration's
		// declarant, language, model, year, period and id so it is saved against this declaration.
		if (declaracionBis == null) {
			declaracionBis = new DeclaracionModeloBis();
			final long id = declaracion.getId();

			declaracionBis.setDeclarante(declaracion.getDeclarante());
			declaracionBis.setIdioma(declaracion.getIdioma());
			declaracionBis.setModelo(declaracion.getModelo());
			declaracionBis.setEjercicio(declaracion.getEjercicio());
			declaracionBis.setPeriodo(declaracion.getPeriodo());
			declaracionBis.setId(id);
		}

		// Retention answers are handled both ways. When the section is enabled, each blank retp01
		// to retp06 becomes "N". When it is not, any stored answer is blanked. Every change sets
		// declaracionBisCambiado so the record is saved only if something moved.
		if (ValidacionesDeclarante.habilitarRetenciones(declaracion)) {

			if (MetodosComunes.esVacio(declaracionBis.getRetp01())) {
				declaracionBis.setRetp01("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp02())) {
				declaracionBis.setRetp02("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp03())) {
				declaracionBis.setRetp03("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp04())) {
				declaracionBis.setRetp04("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp05())) {
				declaracionBis.setRetp05("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getRetp06())) {
				declaracionBis.setRetp06("N");
				declaracionBisCambiado = true;
			}
		} else {

			if (!MetodosComunes.esVacio(declaracionBis.getRetp01())) {
				declaracionBis.setRetp01("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp02())) {
				declaracionBis.setRetp02("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp03())) {
				declaracionBis.setRetp03("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp04())) {
				declaracionBis.setRetp04("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp05())) {
				declaracionBis.setRetp05("");
				declaracionBisCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracionBis.getRetp06())) {
				declaracionBis.setRetp06("");
				declaracionBisCambiado = true;
			}
		}

		// Unlike retentions, other-tax answers are only defaulted to "N" when the section is
		// enabled. They are left untouched when it is disabled, and the same holds for the
		// non-resident and company sections below.
		if (ValidacionesDeclarante.habilitarOtrosImpuestos(declaracion)) {
			if (MetodosComunes.esVacio(declaracionBis.getOtrosEsp())) {
				declaracionBis.setOtrosEsp("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosProdEgia())) {
				declaracionBis.setOtrosProdEgia("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosGas())) {
				declaracionBis.setOtrosGas("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosJue())) {
				declaracionBis.setOtrosJue("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosJueActAn())) {
				declaracionBis.setOtrosJueActAn("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosPrim())) {
				declaracionBis.setOtrosPrim("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosAe())) {
				declaracionBis.setOtrosAe("N");
				declaracionBisCambiado = true;
			}

			if (MetodosComunes.esVacio(declaracionBis.getOtrosSD())) {
				declaracionBis.setOtrosSD("N");
				declaracionBisCambiado = true;
			}

		}

		// Needed because habilitarNoResidentes decides on the residence-state address. If loading
		// throws, the empty bean created here is passed instead.
		DomicilioEstadoResidencia domicilioEstadoResidencia = new DomicilioEstadoResidencia();
		try {
			domicilioEstadoResidencia =
				(DomicilioEstadoResidencia) declaracionModeloNegocio.cargarDatosDomicilioEstadoResidencia(
					new PantallaResumen(), declaracion.getId(), declaracion.getId());
		} catch (final PersistenceException e) {
			e.printStackTrace();
		}

		if (ValidacionesDeclarante.habilitarNoResidentes(declaracion, domicilioEstadoResidencia)) {
			if (MetodosComunes.esVacio(declaracionBis.getNrrga())) {
				declaracionBis.setNrrga("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getNrobl())) {
				declaracionBis.setNrobl("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getNrpf())) {
				declaracionBis.setNrpf("N");
				declaracionBisCambiado = true;
			}
		}

		if (ValidacionesDeclarante.habilitarSociedades(declaracion)) {
			if (MetodosComunes.esVacio(declaracionBis.getSocOblDec())) {
				declaracionBis.setSocOblDec("N");
				declaracionBisCambiado = true;
			}
			if (MetodosComunes.esVacio(declaracionBis.getSocPagFrac())) {
				declaracionBis.setSocPagFrac("N");
				declaracionBisCambiado = true;
			}
		}

		// The large-company flag is blanked only when all of these hold: the general-data section
		// is disabled, the flag is "S" in any case, the chosen Ralrarel fiscal domicile answer is
		// not "S", and isRdmEfecto1Ene is true. This edits the declaration itself, not the Bis
		// record.
		if (!ValidacionesDeclarante.habilitarOtrosDatosCaracterGeneral(declaracion)
			&& !MetodosComunes.esVacio(declaracion.getGranEmp()) && "S".equalsIgnoreCase(declaracion.getGranEmp())
			// nuevo control de que se puede aplicar gran empresas
			&& !"S".equalsIgnoreCase(strDomicilioFiscalRalrarel) && declaracion.isRdmEfecto1Ene()) {
			declaracion.setGranEmp("");
			declaracionCambiado = true;
		}

		boolean booIVA = false;
		Map<String, Object> regimenes = new HashMap<String, Object>();
		// The returned map replaces the empty HashMap, and its "IVA" entry is unboxed to decide
		// whether VAT regimes apply. booIVA is always false when passed in.
		regimenes = ValidacionesDeclarante.rellenarRegimenes(declaracion, false, booIVA, false, true);
		booIVA = (Boolean) regimenes.get("IVA");

		// With no VAT regime, each VAT regime field is blanked. The monthly-return drop check is
		// blanked only when it holds "N", so a stored "S" is kept.
		if (!booIVA) {

			if (!MetodosComunes.esVacio(declaracion.getIvaRegGeneral())) {
				declaracion.setIvaRegGeneral("");
				declaracionCambiado = true;
			}

			if (!MetodosComunes.esVacio(declaracion.getIvaComMin())) {
				declaracion.setIvaComMin("");
				declaracionCambiado = true;
			}

			if (!MetodosComunes.esVacio(declaracion.getIvaAGP())) {
				declaracion.setIvaAGP("");
				declaracionCambiado = true;
			}

			if (!MetodosComunes.esVacio(declaracion.getIvaRegEspSim())) {
				declaracion.setIvaRegEspSim("");
				declaracionCambiado = true;
			}
			if (!MetodosComunes.esVacio(declaracion.getCheckSNIvaBajaRMen())
				&& "N".equals(declaracion.getCheckSNIvaBajaRMen())) {
				declaracion.setCheckSNIvaBajaRMen("");
				declaracionCambiado = true;
			}
		}

		// The two saves are separate. The Bis record goes through the summary screen and the
		// declaration through the observations screen, and a failure in the first does not stop
		// the second.
		if (declaracionBisCambiado) {
			try {
				declaracionModeloNegocio.grabarDeclaracionBis(new PantallaResumen(), declaracionBis,
					declaracion.getId());
			} catch (final PersistenceException e) {
				e.printStackTrace();
			}
		}
		if (declaracionCambiado) {
			try {
				declaracionModeloNegocio.modificar(new PantallaObservaciones(), declaracion, declaracion.getId());
			} catch (final PersistenceException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads per-property metadata for the declarant screen and has declaranteNegocio validate the
	 * declarant against it. That metadata covers the mandatory flag, data type, negatives allowed,
	 * error field name, validation class, method and key, and integer and decimal digits. The
	 * query text ends in an open quote, and the screen name PANTALLADECLARANTE is passed as a
	 * separate argument together with the platform database constant.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<ValidationError> validarDeclarante(final Declaracion declaracion,
		final MensajesResourceBundle mensajes) {

		// obtengo mis propiedades de la BD
		final LinkedHashMap<String, HashMap<String, String>> hPropiedades =
			gestorPantallasNegocio.cargarPropiedadesBD("SELECT P.OBJETO, P.PROPIEDAD, P.COMPONENTE,"
				+ " P.TIPO_COMPONENTE, O.OBLIGATORIO, O.TIPO_DATO, O.ADMITE_NEGATIVO,"
				+ " O.NOMBRE_CAMPO_ERROR, OP.PAQUETE, MV.CLASE_VALIDACION, MV.METODO, MV.ERROR_KEY, TP.PARTE_ENTERA,"
				+ " TP.PARTE_DECIMAL FROM PANTALLAS P "
				+ "LEFT JOIN OBJETOS O ON (O.OBJETO = P.OBJETO AND O.PROPIEDAD = P.PROPIEDAD) "
				+ "LEFT JOIN METODOS_VALIDACION MV ON (O.ID_VALIDACION = MV.ID_VALIDACION) "
				+ "LEFT JOIN TIPOS_PRIMITIVOS TP ON (O.TIPO_DATO = TP.TIPO_DATO)"
				+ "LEFT JOIN OBJETO_PAQUETE OP ON (O.OBJETO = OP.OBJETO) " + "WHERE P.PANTALLA = '",
				"PANTALLADECLARANTE", ConstantesLib.BD_PLATAFORMA);

		// The two empty strings and the false flag are passed unchanged. The returned list is cast
		// to ArrayList, which throws ClassCastException at run time if another List type comes
		// back.
		final ArrayList<ValidationError> aErrores = (ArrayList<ValidationError>) declaranteNegocio.validarObjeto(
			declaracion.getDeclarante(), "", "", hPropiedades, mensajes, false);

		return aErrores;
	}

	/**
	 * Validates the activity-and-regime data of the declaration's first activity through the
	 * screen business object for PantallaActividadRegimen, and returns that object's error list.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<ValidationError> validarModelo037(final DeclaracionModelo declaracion,
		final MensajesResourceBundle mensajes) {

		ArrayList<ValidationError> aErroresModelo037 = new ArrayList<ValidationError>();
		modelo037Negocio = PantallaFactory.getInstance(new PantallaActividadRegimen());

		ActividadRegimen actividadRegimen = new ActividadRegimen();
		final List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(
			declaracion.getId());
		Long idActividad;
		// Only the first activity in the list is validated. With no activity, the empty
		// ActividadRegimen created above is validated instead, and idActividad is set to -1L,
		// which nothing below reads.
		if (!actividades.isEmpty()) {
			idActividad = actividades.get(0).getIdActividad();
			actividadRegimen = new ActividadRegimen();
			actividadRegimen.setIdActividad(idActividad);
			actividadRegimen.setIdDeclaracion(declaracion.getId());

			final List<CondicionesConsultas> aActividadCondiciones = new ArrayList<CondicionesConsultas>();
			final List<Long> aActividadValores = new ArrayList<Long>();

			aActividadValores.add(actividadRegimen.getIdActividad());

			// A single condition, ID_ACTIVIDAD equal to the first activity's id, selects the
			// regime rows. A new ActividadRegimen is the only parameter object, and the activity
			// id is passed as the last argument to read.
			aActividadCondiciones.add(new CondicionesConsultas(aActividadValores, "ID_ACTIVIDAD", "IGUAL", ""));
			final List<Object> listaParametrosActividadRegimen = new ArrayList<Object>();
			listaParametrosActividadRegimen.add(new ActividadRegimen());
			ArrayList<ArrayList<Object>> valueActividadRegimenList = new ArrayList<ArrayList<Object>>();
			try {
				valueActividadRegimenList =
					(ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read(
						"DATOS_ACTIVIDAD_REGIMEN", aActividadCondiciones,
						new ArrayList<>(), new HashMap<>(),
						listaParametrosActividadRegimen, idActividad);
			} catch (final PersistenceException e) {
				e.printStackTrace();
			}

			// The first column of the first row is taken as the regime. It is then completed with
			// the start date and epigraph id taken from the activity record.
			actividadRegimen = (ActividadRegimen) valueActividadRegimenList.get(0).get(0);
			actividadRegimen.setFechaInicio(actividades.get(0).getFechaInicio());
			actividadRegimen.setIdEpigrafe(actividades.get(0).getIdEpigrafe());
		} else {
			idActividad = -1L;
		}

		final Map<String, Object> mapaObjetosActividadRegimen = new HashMap<String, Object>();

		// Both string literals are identical, so this entry is always Boolean.TRUE.
		mapaObjetosActividadRegimen.put("KEY_ISMODELO_037",
			"net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037"
				.equals("net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037"));
		// The circular-registration flag is fixed at "N". The declarant NIF and the IRPF and VAT
		// modification flags from the declaration complete the map.
		mapaObjetosActividadRegimen.put("KEY_CIR_ALTA", "N");
		mapaObjetosActividadRegimen.put("KEY_ACTIVIDAD_REGIMEN", actividadRegimen);
		mapaObjetosActividadRegimen.put("KEY_NIF_DECLARANTE", declaracion.getDeclarante().getNif());
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IRPF", declaracion.isModIrpf());
		mapaObjetosActividadRegimen.put("KEY_VALIDAR_IVA", declaracion.isModIva());

		// The map, declaration and messages go to validarPantalla with a false flag, and the
		// result is cast unchecked to ArrayList.
		aErroresModelo037 =
			(ArrayList<ValidationError>) ((modelo037Negocio.validarPantalla(mapaObjetosActividadRegimen, declaracion,
				mensajes, false)));
		return aErroresModelo037;
	}

}
