/*
 * Loads the activity headings of a fiscal year, and the activities, circumstances and activity
 * regimes stored for a declaration. From these it decides whether regimes must be filled in, and
 * it resets some regime values. Heading lookups build SQL text against the platform database
 * through PersistenceService.customQuery. Declaration data is read through PersistenceService.read
 * with CondicionesConsultas filters, and each result row holds the loaded entity at index 0. The
 * decision and update methods first call cargarActividadesDeclaracion and then, for each activity,
 * cargarCircunstancia or cargarActividadRegimen.
 */
package net.ralrarel.yl26036d.negocio.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javafx.collections.FXCollections;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;

/**
 * Utilidades para la carga y actualización de actividades, epígrafes y
 * regímenes de una declaración
 * 
 * Esta clase es un Singleton
 * 
 *
 */
public final class ActividadesUtils {
	
	/** Identificador de declaración cuando no se usa multi BD */
	private static final long ID_DECLARACION_SIN_MULTIBD = 0l;
	/** Singleton */
	private static ActividadesUtils _instance;
	
	/**
	 * Business object used to calculate the heading case. It is empty until booRellenarRegimenes
	 * assigns it from NegocioFactory, and that method reassigns it each time it computes a case.
	 */
	private IDeclaracionModeloNegocio<Object> declaracionModeloNegocio;	
	
	/**
	 * Método que crea y devuelve una instancia del singleton
	 * 
	 * @return instancia del singleton
	 */
	public static ActividadesUtils getInstance() {
		// The instance is created lazily on the first call, and every later call returns that same
		// object.
		if (_instance == null) {
			_instance = new ActividadesUtils();
		}
		return _instance;		
	}			

	/**
	 * Constructor privado que evita que otros objetos creen nuevas instancias de
	 * otros objetos ActividadesUtils.
	 */
	private ActividadesUtils() {
	}
	
	/**
	 * Método que devuelve la lista de epígrafes	 
	 * @param declaracion {@link DeclaracionModelo}
	 * @param ejercicio ejercicio de los epígrafes
	 * @param todos si es true no se filtra por tipo de declarante
	 * @return lista de epígrafes
	 */
	public List<Epigrafe> cargarListaEpigrafes(DeclaracionModelo declaracion, int ejercicio, boolean todos) {
		// The result is a JavaFX observable list. It stays empty when the query returns no rows.
		List<Epigrafe> result = FXCollections.observableArrayList();
		List<ArrayList<Object>> valueList = null;
		String sql = "SELECT CODIGO,TXT_CAS, TXT_EUS, TXT_CAS_EXT, TXT_EUS_EXT, IVA_SIM, IVA_AGR, IVA_COM_MIN, EXENTO_IVA, REG_ANTIG, EXCLUIBLES_RE, ADMITE_LOCALES, AMBITO_ESTATAL, AMBITO_PROVINCIAL, AMBITO_MUNICIPAL FROM VN4_LISTA_EPIGRAFES_036";
		sql += " WHERE EJERCICIO = " + ejercicio;
		if (declaracion != null && declaracion.getDeclarante().getNif() != null) {
			if (ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif()) && !todos) {
				// Solo PF
				sql += " AND PF= 'S' ";
			} else if(ValidacionesDeclarante.isERAR(declaracion) && !todos){
				// Solo ERAR
				sql += " AND ERAR = 'S' ";
			}else if ((ValidacionesGenericas.esNifJuridico(declaracion.getDeclarante().getNif()) || ValidacionesDeclarante.isSolicitudNif(declaracion.getDeclarante().getNif())) && !todos) {
				// Solo PJ
				sql += " AND PJ = 'S' ";
			}
		}
		// Each row comes back as a map keyed by the column names in the SELECT, which is why the
		// getters below use those exact keys.
		final List<HashMap<String,String>> listaEpigrafes = PersistenceService.getInstance().customQuery(sql.toString(), ConstantesLib.BD_PLATAFORMA);
		if (listaEpigrafes != null && listaEpigrafes.size() > 0) {
			Epigrafe epigrafe = null;
			for (final HashMap<String, String> hashMap : listaEpigrafes) {
				epigrafe = new Epigrafe();
				
				// Every row becomes a new Epigrafe, copied field by field from the map. A column
				// missing from a row is set as null.
				epigrafe.setIdEpigrafe(hashMap.get("CODIGO"));
				epigrafe.setDescripcionCortaC(hashMap.get("TXT_CAS"));
				epigrafe.setDescripcionCortaE(hashMap.get("TXT_EUS"));
				epigrafe.setDescripcionC(hashMap.get("TXT_CAS_EXT"));
				epigrafe.setDescripcionE(hashMap.get("TXT_EUS_EXT"));
				epigrafe.setSimplificado(hashMap.get("IVA_SIM"));
				epigrafe.setAgricola(hashMap.get("IVA_AGR"));
				epigrafe.setMinorista(hashMap.get("IVA_COM_MIN"));
				epigrafe.setExento(hashMap.get("EXENTO_IVA"));
				epigrafe.setExcluible(hashMap.get("EXCLUIBLES_RE"));
				epigrafe.setAdmiteLocales(hashMap.get("ADMITE_LOCALES"));
				epigrafe.setAmbitoEstatal(hashMap.get("AMBITO_ESTATAL"));
				epigrafe.setAmbitoProvincial(hashMap.get("AMBITO_PROVINCIAL"));
				epigrafe.setAmbitoMunicipal(hashMap.get("AMBITO_MUNICIPAL"));
				
				result.add(epigrafe);
			}
		} else{
			// With a null or empty query result, the empty observable list is returned unchanged.
			return result;
		}
		return result;
		
	}
	
	/**
	 * Método que devuelve el epígrafe con sus propiedades	 
	 * @param ejercicio ejercicio del epígrafe
	 * @param epigrafe código del epígrafe
	 * @return el epígrafe o null si no existe
	 */
	public Epigrafe cargarPropiedadesEpigrafe(int ejercicio,String epigrafe){
		Epigrafe epigrafeRes = null;
		
		// Only codes made of digits after trimming reach the query, and the trimmed code is
		// appended to the SQL as a bare number. For example, " 442000 " passes as 442000. Null,
		// empty or non-numeric codes return null without touching the database.
		if (epigrafe == null || !epigrafe.trim().matches("\\d+")) {
			return epigrafeRes;
		}
		
		String sql = "SELECT CODIGO,TXT_CAS, TXT_EUS, TXT_CAS_EXT, TXT_EUS_EXT, IVA_SIM, IVA_AGR, IVA_COM_MIN, EXENTO_IVA, REG_ANTIG, EXCLUIBLES_RE, ADMITE_LOCALES, AMBITO_ESTATAL, AMBITO_PROVINCIAL, AMBITO_MUNICIPAL FROM VN4_LISTA_EPIGRAFES_036";
		sql += " WHERE EJERCICIO = " + ejercicio;
		sql += " and codigo = " + epigrafe.trim();
		
		final List<HashMap<String,String>> listaEpigrafes = PersistenceService.getInstance().customQuery(sql.toString(), ConstantesLib.BD_PLATAFORMA);
		if (listaEpigrafes != null && listaEpigrafes.size() > 0){
			for (final HashMap<String, String> hashMap : listaEpigrafes) {
				epigrafeRes = new Epigrafe();
				
				epigrafeRes.setIdEpigrafe(hashMap.get("CODIGO"));
				epigrafeRes.setDescripcionCortaC(hashMap.get("TXT_CAS"));
				epigrafeRes.setDescripcionCortaE(hashMap.get("TXT_EUS"));
				epigrafeRes.setDescripcionC(hashMap.get("TXT_CAS_EXT"));
				epigrafeRes.setDescripcionE(hashMap.get("TXT_EUS_EXT"));
				epigrafeRes.setSimplificado(hashMap.get("IVA_SIM"));
				epigrafeRes.setAgricola(hashMap.get("IVA_AGR"));
				epigrafeRes.setMinorista(hashMap.get("IVA_COM_MIN"));
				epigrafeRes.setExento(hashMap.get("EXENTO_IVA"));
				epigrafeRes.setAntiguedades(hashMap.get("REG_ANTIG"));
				epigrafeRes.setExcluible(hashMap.get("EXCLUIBLES_RE"));
				epigrafeRes.setAdmiteLocales(hashMap.get("ADMITE_LOCALES"));
				epigrafeRes.setAmbitoEstatal(hashMap.get("AMBITO_ESTATAL"));
				epigrafeRes.setAmbitoProvincial(hashMap.get("AMBITO_PROVINCIAL"));
				epigrafeRes.setAmbitoMunicipal(hashMap.get("AMBITO_MUNICIPAL"));
				// Only the first matching row is used, and any further rows are ignored.
				break;
			}
		}
		return epigrafeRes;
	}

	
	/**
	 * Método que devuelve la lista de circunstancias o actividades de una
	 * declaración	 
	 * @param idDeclaracion identificador de la declaración
	 * @return lista de actividades
	 */
	public List<Actividad> cargarActividadesDeclaracion(long idDeclaracion){
		List<Actividad> result = FXCollections.observableArrayList();
		List<CondicionesConsultas> aActividadCondiciones = new ArrayList<>();
		List<Long> aActividadValores = new ArrayList<>();
		aActividadValores.add(idDeclaracion);
		
		// There is a single equality filter on the declaration id, and it has an empty connector
		// because it is the first condition.
		aActividadCondiciones.add(new CondicionesConsultas(aActividadValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		
		try{
			// Reads without multi-database selection. Each returned row carries the Actividad at
			// position 0, which the stream below appends in the order read.
			List<ArrayList<Object>> valueList = PersistenceService.getInstance().read("DATOS_ACTIVIDAD", aActividadCondiciones, 
					new ArrayList<>(), new HashMap<String, Object>(), new Actividad(),ID_DECLARACION_SIN_MULTIBD);
			
			if(valueList!= null){
				valueList.stream().forEach(value->result.add(((Actividad)value.get(0))));
			}
		} catch (PersistenceException e) {
			// A persistence failure is only logged, so callers get an empty list rather than an
			// exception.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
		
		return result;
	}
	
	/**
	 * Método que devuelve la circunstancia o actividad de una
	 * declaración en base a su ID
	 * @param id identificador de la actividad
	 * @param idDeclaracion identificador de la declaración
	 * @return la circunstancia o null si no existe
	 * @throws PersistenceException 
	 */
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
		
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores = new ArrayList<>();
		List<Long> condicionesValores2 = new ArrayList<>();
				
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		condicionesValores2.add(id);
		// The second condition is joined with AND, so the row must match both the declaration and
		// the activity key.
		condiciones.add(new CondicionesConsultas(condicionesValores2, "KEY_ACTIVIDAD", "IGUAL", "AND"));
		
		List<Object> listaParametros = new ArrayList<>();
		// An empty Circunstancia is passed as a template for the read, and the row's first element
		// is returned as a plain Object for callers to cast.
		listaParametros.add(new Circunstancia(new Declarante(), new CabeceraDeclaracion()));
		
		ArrayList<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_CIRCUNSTANCIA", condiciones,
				new ArrayList<>(), new HashMap<String, Object>(), listaParametros, id);
		
		return (!valueList.isEmpty()) ? valueList.get(0).get(0) : null;
	}
	
	/**
	 * Método que comprueba si alguna de las circunstancias de la declaración tiene optado el
	 * tipo de declaración "Persona jurídica Nueva"
	 * @param idDeclaracion identificador de la declaración
	 * @return true si alguna circunstancia tiene la opción NUEVA
	 */
	public boolean isCircunstanciaOpcionPJNueva(long idDeclaracion){
		boolean opcionPJNueva = false;
		// Each activity's circumstance is loaded in turn. The loop stops at the first whose PJ
		// option equals NUEVA, ignoring case.
		List<Actividad> actividades = cargarActividadesDeclaracion(idDeclaracion);
		for (Actividad actividad : actividades) {
			try {
				Circunstancia circunstancia = (Circunstancia)cargarCircunstancia(actividad.getIdActividad(), idDeclaracion);
				if(circunstancia != null && "NUEVA".equalsIgnoreCase(circunstancia.getCirOpcionPJ())){					
					opcionPJNueva = true;
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return opcionPJNueva;
	}
	
	/**
	 * Método que determina si se deben rellenar los regímenes del epígrafe en la declaración
	 * @param declaracion
	 * @return true si se deben rellenar los regímenes
	 */
	public boolean booRellenarRegimenes(DeclaracionModelo declaracion){
		// Starts as true but becomes false when the declaration has no activities.
		boolean rellenarRegimenes = true;
		List<Actividad> actividades = cargarActividadesDeclaracion(declaracion.getId());
		if(actividades != null && actividades.size() != 0) {
			for (Actividad actividad : actividades) {
				rellenarRegimenes = true;
				try {
					Circunstancia circunstancia = (Circunstancia)cargarCircunstancia(actividad.getIdActividad(), declaracion.getId());
					// A missing circumstance is replaced by an empty one, so the case calculation
					// always receives a non-null object.
					if(circunstancia == null) {
						circunstancia=new Circunstancia();
					}
					/*Si el declarante no es ERAR ni persona física no se rellenan los regímenes*/
					if(!ValidacionesDeclarante.isERAR(declaracion) && !ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())) {
						rellenarRegimenes = false;
					}
					/*Valida los casos del epígrafe para saber si se deben rellenar los regímenes*/
					if(rellenarRegimenes){
						declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
						String strCaso = (String)declaracionModeloNegocio.calcularCasos(declaracion, circunstancia, 
								actividad.getIdEpigrafe(), ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS, declaracion.getEjercicio());
						// Only cases A1, C1, A2, C2, C4 and ESP_SLOC keep the flag true. For
						// example, an individual with case B1 gets false.
						rellenarRegimenes = booTraducirCasoRegimenes(strCaso);
					}
					
					/*Epígrafes excluidos de la carga de regímenes*/
					if(rellenarRegimenes){
						// Even a qualifying case is rejected for the listed heading codes. For
						// example, case A1 with heading 442000 gives false, while A1 with any
						// other heading reaches the default branch and stays true.
						switch (actividad.getIdEpigrafe()) {
						case "1859002":
						case "186110":
						case "186120":
						case "186200":
						case "442000":
							rellenarRegimenes = false;
							break;
						default:
							rellenarRegimenes = true;
							break;
						}
					}
				} catch (Exception e) {
					// An exception during the checks is printed, and the flag keeps whatever value
					// it had reached.
					e.printStackTrace();
				}
				
				/*Si alguna de las actividades cumple se rellenan los regímenes sobre todas*/
				if(rellenarRegimenes){
					// The first activity that leaves the flag true ends the loop and makes the
					// whole method return true.
					break;
				}
			}
		} else{
			rellenarRegimenes = false;
		}
		
		return rellenarRegimenes;
	}
	
	/**
	 * Traduce y devuelve true si el epígrafe es de caso A1, C1, A2, C2, C4 o ESP_SLOC
	 * @param strCaso {@link String}
	 * @return {@link boolean}
	 */
	private boolean booTraducirCasoRegimenes(final String strCaso){
		// Case-insensitive match, so "a1" also counts. A null case never matches and gives false.
		return "A1".equalsIgnoreCase(strCaso) || 
				"C1".equalsIgnoreCase(strCaso) || 
				"A2".equalsIgnoreCase(strCaso) || 
				"C2".equalsIgnoreCase(strCaso) || 
				"C4".equalsIgnoreCase(strCaso) || 
				"ESP_SLOC".equalsIgnoreCase(strCaso);
	}
	
	/**
	 * Método que devuelve la actividad régimen de una actividad en función de su id de actividad
	 * @param id identificador de la actividad
	 * @return la actividad régimen o null si no existe
	 * @throws PersistenceException 
	 */
	public Object cargarActividadRegimen(long id) throws PersistenceException {
		
		List<CondicionesConsultas> aActividadCondiciones = new ArrayList<>();
		List<Long> aActividadValores = new ArrayList<>();
		ActividadRegimen actividadRegimen;
		
		aActividadValores.add(id);
		
		// Filters on ID_ACTIVIDAD only. The activity id is also passed as the last argument of the
		// read.
		aActividadCondiciones.add(new CondicionesConsultas(aActividadValores, "ID_ACTIVIDAD", "IGUAL", ""));
		
		actividadRegimen = new ActividadRegimen();
		
		final List<Object> listaParametrosActividadRegimen = new ArrayList<>();
		listaParametrosActividadRegimen.add(new ActividadRegimen());
		
		List<ArrayList<Object>> valueActividadRegimenList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_REGIMEN", aActividadCondiciones, new ArrayList<>(), new HashMap<>(), listaParametrosActividadRegimen, id);
						
		
		if(valueActividadRegimenList != null && !valueActividadRegimenList.isEmpty()){
			// Only the first returned row is used. No rows, or a null result, make the method
			// return null.
			actividadRegimen = (ActividadRegimen)valueActividadRegimenList.get(0).get(0);
		} else{
			actividadRegimen = null;
		}
		
		return actividadRegimen;
	}
	
	/**
	 * Método que actualiza los campos de actividadRegimen
	 * @param idDeclaracion identificador de la declaración
	 */
	public void actualizarRegimenGeneralIVA(long idDeclaracion) {
		// For every activity of the declaration, the stored regime is loaded, its values are
		// adjusted and the result is written back.
		List<Actividad> actividades = cargarActividadesDeclaracion(idDeclaracion);
		if(actividades != null && actividades.size() != 0) {
			for (Actividad actividad : actividades) {
				try {				
					ActividadRegimen actividadRegimen = (ActividadRegimen)cargarActividadRegimen(actividad.getIdActividad());
					if (actividadRegimen != null) {
						// An "S" general-regime inclusion flag becomes "N". A "REN" simplified
						// special regime is cleared to an empty string.
						if("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral())) {
							actividadRegimen.setIvaIncluidoRegimenGeneral("N");
						}
						if("REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
							actividadRegimen.setIvaRegimenEspecialSimplificado("");
						}
						if("REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialAGP())) {
							actividadRegimen.setIvaRegimenEspecialAGP("");
						}
					}
					// The update is keyed only by the activity id. The declaration id is passed as
					// the last argument of the update.
					final Map<String, Object> mapaWhere = new HashMap<>();
					mapaWhere.put("ID_ACTIVIDAD", actividad.getIdActividad());
					PersistenceService.getInstance().update("DATOS_ACTIVIDAD_REGIMEN", mapaWhere, actividadRegimen, idDeclaracion);
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}	
		}
	}
	
}
