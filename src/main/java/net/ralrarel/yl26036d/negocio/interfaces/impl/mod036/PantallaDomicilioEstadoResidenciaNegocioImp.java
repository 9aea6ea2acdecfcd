/*
 * Connects the Modelo 036 screen for the address in the state of residence to validation, form
 * mapping and the DATOS_ESTADO_RESIDENCIA and DATOS_CABECERA_DECLARACION tables through a single
 * shared instance with no per-call state. Validation combines the DomicilioEstadoResidencia with
 * the whole declaration and converts the result into ValidationError messages, while
 * volcarFormulario lets the screen manager fill the object from the panel. Saving reads by
 * IDENTIFICADOR_DECLARACION first and then updates the row found or inserts one keyed by the
 * declaration id. Loading runs the same query and returns the first object found, and the
 * remaining interface methods return null or zero, or do nothing.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod036;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Implementación de la interfaz IPantallaNegocio que recogerá la lógica de negocio asociada a la pantalla
 * que gestiona la información del domicilio en el estado de residencia del declarante del Modelo 036
 */
public final class PantallaDomicilioEstadoResidenciaNegocioImp<T extends DomicilioEstadoResidencia> implements  IPantallaNegocio<T>{

	/** Instancia única de la clase */
	private static final PantallaDomicilioEstadoResidenciaNegocioImp _instance = new PantallaDomicilioEstadoResidenciaNegocioImp();

	/** Gestor de Pantallas */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	/**
	 * Constructor privado por defecto
	 */
	private PantallaDomicilioEstadoResidenciaNegocioImp(){
	}

	/**
	 * Devuelve la instancia única de PantallaDomicilioEstadoResidenciaNegocioImp
	 * @return el objeto PantallaDomicilioEstadoResidenciaNegocioImp
	 */
	public static <T> PantallaDomicilioEstadoResidenciaNegocioImp<DomicilioEstadoResidencia> getInstance() {
		// Always hands out the single instance created when the class is initialised; the raw
		// field is exposed as the DomicilioEstadoResidencia-typed view by an unchecked conversion,
		// and the method's type parameter is not used.
		return _instance;
	}

	/**
	 * The full declaracion is passed to the domain validation together with the address, unlike
	 * the registered-office screen; the boolean flag is forwarded unchanged to the conversion into
	 * ValidationError.
	 */
	@Override
	public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
		// Se realizan las validaciones asociadas a la pantalla "Domicilio en el Estado de Residencia" y se devuelven los mensajes de error asociados
		return Validaciones036.transformarAValidationError( ValidacionesDeclaracionModelo.validarDomicilioEstadoResidencia(object, declaracion), mensajes, anadirAListaErrores);
	}

	@Override
	public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
		// Objeto HashMap que recoge los objetos involucrados en la declaración
		HashMap<String, Object> objetosDeclaracion = new HashMap<>();

		// Se añade a los objetos de la declaración el objeto DomicilioEstadoResidencia
		if(object== null) {
			// When no object is supplied, an empty DomicilioEstadoResidencia is placed under the
			// "DomicilioEstadoResidencia" key, so the screen manager always has a target and the
			// lookup after the call uses the same key.
			objetosDeclaracion.put("DomicilioEstadoResidencia", new DomicilioEstadoResidencia());
		}else {
			objetosDeclaracion.put("DomicilioEstadoResidencia", object);			
		}
		
		// Se realiza la operación de volcado de formulario para la pantalla de DomicilioEstadoResidencia
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap) hComponentes );

		// De regreso del llamado se verifica si el Map de objeto de la declaración posee datos
		if( (objetosDeclaracion != null) && (!objetosDeclaracion.isEmpty()) ) {
			// Se devuelve el objeto de domicilio en el estado de residencia recién volcado
			return (DomicilioEstadoResidencia) objetosDeclaracion.get("DomicilioEstadoResidencia");
		}
		// Reached when the screen manager returns null or an empty map; a non-empty map without
		// the "DomicilioEstadoResidencia" key also yields null, through the get above.
		return null;
	}

	@Override
	public Object grabar(T object, long idDeclaracion) throws PersistenceException {
		// Se recuperan los datos del domicilio en el estado de residencia de la declaración actual
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores= new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		// The query filters on IDENTIFICADOR_DECLARACION equal to idDeclaracion, with the single
		// value wrapped in a list and the last constructor argument empty.
		condiciones.add( new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		// The parameter list given to read holds just one fresh DomicilioEstadoResidencia built
		// over an empty Declarante and an empty CabeceraDeclaracion.
		listaParametros.add(new DomicilioEstadoResidencia(new Declarante(), new CabeceraDeclaracion()));

		// Only whether this list is empty is used: a non-empty result sends the object to update,
		// an empty one to create.
		List<ArrayList<Object>>valueList=(ArrayList)PersistenceService.getInstance().read( "DATOS_ESTADO_RESIDENCIA", condiciones , new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

		// Si el Objeto recuperado posee valores el objeto se actualizara. En caso contrario se grabarán en la
		// Base de Datos
		if(!valueList.isEmpty()){
			// Se recuperan las condiciones a aplicar a la consulta referidas a la cláusula WHERE de la sentencia de la consulta
			Map<String, Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

			// Se actualiza el registro existente con el objeto recibido
			Object objeto=new Object();
			// The new Object assigned just before is discarded and replaced by the update result;
			// on this path the incoming object's id is not changed, because mapaWhere alone
			// locates the row.
			objeto = PersistenceService.getInstance().update("DATOS_ESTADO_RESIDENCIA", mapaWhere, object, idDeclaracion);
			return objeto;
		}else{
			// Los datos se graban en Base de Datos
			object.setId(idDeclaracion);
			// Before inserting, the object's id is set to idDeclaracion, so the created row can be
			// found by the same IDENTIFICADOR_DECLARACION filter used in grabar and cargar.
			return PersistenceService.getInstance().create("DATOS_ESTADO_RESIDENCIA", object, idDeclaracion);
		}
	}

	/**
	 * Computes a closing date from the Bis declaration and records it in the header table, reading
	 * first and then updating the existing row or creating one.
	 */
	public Object grabarDatosCabecera(DatosCabecera datosCabecera, DeclaracionModeloBis declaracionModeloBis, long idDeclaracion) throws PersistenceException {
		// Código que graba en la tabla "DATOS_CABECERA_DECLARACION"
		String fechaCierre = "";
		int dia = declaracionModeloBis.getDia();
		int mes = declaracionModeloBis.getMes();
		int anio= declaracionModeloBis.getEjercicio();
		try {
			// Formatting happens only when both day and month are non-zero; otherwise the closing
			// date remains the empty string and that empty value is still saved, for example day
			// 12 and month 0 store "".
			if (dia != 0 && mes != 0) {
				LocalDate fecha = LocalDate.of(anio, mes, dia);
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
				// The pattern pads day and month to two digits, so day 5 and month 3 give "05/03/"
				// plus the four-digit exercise year; an impossible date makes LocalDate.of throw,
				// and the catch below leaves the value empty.
				fechaCierre = fecha.format(formatter);
			}

		} catch (Exception e) {
			// Se ignora la captura
		}

		// Se recuperan los datos de cabecera de la declaración actual
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores= new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		condiciones.add( new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));

		List<ArrayList<Object>>valueList=(ArrayList)PersistenceService.getInstance().read( "DATOS_CABECERA_DECLARACION", condiciones , new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

		// Si el Objeto recuperado posee valores el objeto se actualizara. En caso contrario se grabarán en la
		// Base de Datos
		if(!valueList.isEmpty()){
			// Se recupera el objeto de cabecera existente, para así actualizar su fecha de cierre
			datosCabecera = (DatosCabecera) valueList.get(0).get(0);
			// With a stored header present, the object passed in is replaced by the stored one, so
			// the update changes only the closing date and ignores every other field from the
			// caller.
			datosCabecera.setFechaCierre(fechaCierre);

			// Se recuperan las condiciones a aplicar a la consulta referidas a la cláusula WHERE de la sentencia de la consulta
			Map <String,Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

			// Se actualiza el valor correspondiente con el objeto que se ha guardado
			return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere, datosCabecera, idDeclaracion);
		}else{
			// Los datos se graban en Base de Datos
			datosCabecera.setFechaCierre(fechaCierre);
			// Without a stored header, the caller's object is inserted as given, carrying the
			// computed closing date and keyed by the declaration id.
			datosCabecera.setId(idDeclaracion);
			return PersistenceService.getInstance().create("DATOS_CABECERA_DECLARACION", datosCabecera, idDeclaracion);
		}
	}
	
	@Override
	public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object cargar(long id, long idDeclaracion) throws PersistenceException {						
		// Se recuperan los datos del domicilio en el estado de residencia de la declaración indicada
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores= new ArrayList<>();
		// The id argument supplies both the filter value and the last argument to read;
		// idDeclaracion is not used, and the first object of the first row is returned if present.
		condicionesValores.add(id);
		condiciones.add( new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DomicilioEstadoResidencia(new Declarante(), new CabeceraDeclaracion()));

		List<ArrayList<Object>>valueList=(ArrayList)PersistenceService.getInstance().read( "DATOS_ESTADO_RESIDENCIA", condiciones , new ArrayList<>(), new HashMap<>(), listaParametros, id);

		// Se devuelve el primer objeto recuperado, si existe
		return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}

	@Override
	public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
		// Se recupera la información relativa a la cabecera de la declaración
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores= new ArrayList<>();
		// Same query shape as cargar but against the header table: id alone selects the row, and a
		// miss yields null.
		condicionesValores.add(id);
		condiciones.add( new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));

		List<ArrayList<Object>>valueList=(ArrayList)PersistenceService.getInstance().read( "DATOS_CABECERA_DECLARACION", condiciones , new ArrayList<>(), new HashMap<>(), listaParametros, id);

		// Se devuelve el primer objeto recuperado, si existe
		return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}
	
	@Override
	public Object cargar(String key, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object modificar(T object, long idDeclaracion) throws PersistenceException {
		// Se recuperan las condiciones a aplicar a la consulta referidas a la cláusula WHERE de la sentencia de la consulta
		Map<String, Object> mapaWhere = new HashMap<>();
		// The row to update is chosen by the object's own id, not by idDeclaracion, and the
		// statement is addressed to the DATOS_ESTADO_RESIDENCIA table.
		mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());

		// Se realiza la operación de actualización de los datos
		return PersistenceService.getInstance().update("DATOS_ESTADO_RESIDENCIA", mapaWhere, object, idDeclaracion);
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public void eliminar(T object, long idDeclaracion) throws PersistenceException {

	}

	@Override
	public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
		// Se devuelve el número de registros de la tabla (al no proceder este caso, para las pantallas que no lo requieran)
		return 0;
	}

	@Override
	public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {

		return null;
	}
	
	@Override
	public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {		
		return null;
	}

	@Override
	public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion)
			throws PersistenceException {
		return null;
	}

	@Override
	public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}

}
