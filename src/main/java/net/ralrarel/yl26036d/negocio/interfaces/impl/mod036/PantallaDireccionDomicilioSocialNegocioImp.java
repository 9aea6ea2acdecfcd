/*
 * Connects the Modelo 036 registered-office screen to validation, form mapping and persistence
 * through one shared instance that keeps no per-call state. validarPantalla turns the domain
 * validation result into ValidationError messages, and volcarFormulario hands a DomicilioSocial to
 * the screen manager to be filled from the panel. grabar and grabarDatosCabecera first read by
 * IDENTIFICADOR_DECLARACION, then either update the row found or create a new one keyed by the
 * declaration id. cargar and cargarDatosCabecera run the same queries and return the first object
 * found. The remaining interface methods return null or zero, or do nothing.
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
import net.ralrarel.yl26036d.entidades.DomicilioSocial;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Implementación de la interfaz IPantallaNegocio que recogerá la lógica de negocio asociada a la pantalla
 * que gestiona la información del domicilio social del declarante del Modelo 036
 */
public final class PantallaDireccionDomicilioSocialNegocioImp<T extends DomicilioSocial> implements  IPantallaNegocio<T>{

	/** Instancia única de la clase */
	private static final PantallaDireccionDomicilioSocialNegocioImp _instance = new PantallaDireccionDomicilioSocialNegocioImp();

	/** Gestor de Pantallas */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	/**
	 * Constructor privado por defecto
	 */
	private PantallaDireccionDomicilioSocialNegocioImp(){
	}

	/**
	 * Devuelve la instancia única de PantallaDireccionDomicilioSocialNegocioImp
	 * @return el objeto PantallaDireccionDomicilioSocialNegocioImp
	 */
	public static <T> PantallaDireccionDomicilioSocialNegocioImp<DomicilioSocial> getInstance() {
		// Every call returns the same eagerly built instance; the raw static field reaches callers
		// as the DomicilioSocial-typed view through an unchecked conversion, and the method's own
		// type parameter plays no part.
		return _instance;
	}

	/**
	 * Only the DomicilioSocial goes to the domain validation, so the declaracion argument is not
	 * consulted here, and the boolean is forwarded unchanged to the conversion into
	 * ValidationError.
	 */
	@Override
	public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
		// Se realizan las validaciones asociadas a la pantalla "Domicilio Social" y se devuelven los mensajes de error asociados
		return Validaciones036.transformarAValidationError( ValidacionesDeclaracionModelo.validarDomicilioSocial(object), mensajes, anadirAListaErrores);
	}

	@Override
	public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
		// Objeto HashMap que recoge los objetos involucrados en la declaración
		HashMap<String, Object> objetosDeclaracion = new HashMap<>();

		// Se añade a los objetos de la declaración el objeto de Domicilio Social
		if(object== null) {
			// A null input is replaced by an empty DomicilioSocial, so the screen manager always
			// finds a target under the "DomicilioSocial" key, the same key read back after the
			// call.
			objetosDeclaracion.put("DomicilioSocial", new DomicilioSocial());
		}else {
			objetosDeclaracion.put("DomicilioSocial", object);			
		}
				
		// Se realiza la operación de volcado de formulario para la pantalla de Domicilio Social
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap) hComponentes );

		// De regreso del llamado se verifica si el Map de objeto de la declaración posee datos
		if( (objetosDeclaracion != null) && (!objetosDeclaracion.isEmpty()) ) {
			// Se devuelve el objeto de domicilio social recién volcado
			return (DomicilioSocial) objetosDeclaracion.get("DomicilioSocial");
		}
		// Null comes back when the screen manager returns null or an empty map; otherwise the
		// value under "DomicilioSocial" is returned, which is itself null if the manager dropped
		// that key.
		return null;
	}

	@Override
	public Object grabar(T object, long idDeclaracion) throws PersistenceException {
		// Se recuperan los datos del domicilio social de la declaración actual
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores= new ArrayList<>();
		condicionesValores.add(idDeclaracion);
		// The lookup matches rows whose IDENTIFICADOR_DECLARACION equals idDeclaracion; the value
		// travels inside a one-element list and the last constructor argument is left empty.
		condiciones.add( new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		// The only entry in the parameter list given to read is a fresh DomicilioSocial built over
		// an empty Declarante and an empty CabeceraDeclaracion.
		listaParametros.add(new DomicilioSocial(new Declarante(), new CabeceraDeclaracion()));

		// The result is handled as a list of rows, each a list of objects; here only its emptiness
		// matters, and it alone chooses between update and create.
		List<ArrayList<Object>>valueList=(ArrayList)PersistenceService.getInstance().read( "DATOS_DOMICILIO_SOCIAL", condiciones , new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);

		// Si el Objeto recuperado posee valores el objeto se actualizara. En caso contrario se grabarán en la
		// Base de Datos
		if(!valueList.isEmpty()){
			// Se recuperan las condiciones a aplicar a la consulta referidas a la cláusula WHERE de la sentencia de la consulta
			Map<String, Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

			// Se actualiza el registro existente con el objeto recibido
			Object objeto=new Object();
			// The placeholder Object is overwritten at once, so the caller gets whatever update
			// returns; this path leaves the incoming object's id untouched because the row is
			// located through mapaWhere.
			objeto = PersistenceService.getInstance().update("DATOS_DOMICILIO_SOCIAL", mapaWhere, object, idDeclaracion);
			return objeto;
		}else{
			// Los datos se graban en Base de Datos
			object.setId(idDeclaracion);
			// On first save the object's id is set to the declaration id, so the new row carries
			// the same IDENTIFICADOR_DECLARACION that later reads filter on.
			return PersistenceService.getInstance().create("DATOS_DOMICILIO_SOCIAL", object, idDeclaracion);
		}
	}

	/**
	 * Writes a closing date derived from the Bis declaration into the header table, following the
	 * same read, then update-or-create, sequence as grabar.
	 */
	public Object grabarDatosCabecera(DatosCabecera datosCabecera, DeclaracionModeloBis declaracionModeloBis, long idDeclaracion) throws PersistenceException {
		// Código que graba en la tabla "DATOS_CABECERA_DECLARACION"
		String fechaCierre = "";
		int dia = declaracionModeloBis.getDia();
		int mes = declaracionModeloBis.getMes();
		int anio= declaracionModeloBis.getEjercicio();
		try {
			// A zero day or month skips formatting and leaves the closing date as the empty
			// string, which is still written below; with day 5 and month 3 the result is "05/03/"
			// followed by the four-digit exercise year.
			if (dia != 0 && mes != 0) {
				LocalDate fecha = LocalDate.of(anio, mes, dia);
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
				// A combination that is not a real date, such as day 31 of month 2, makes
				// LocalDate.of throw; the catch below swallows it and the closing date stays
				// empty.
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
			// When a header row exists, the caller's DatosCabecera is replaced by the stored one,
			// so on update only the closing date changes and every other field passed in is
			// ignored.
			datosCabecera.setFechaCierre(fechaCierre);

			// Se recuperan las condiciones a aplicar a la consulta referidas a la cláusula WHERE de la sentencia de la consulta
			Map <String,Object> mapaWhere = new HashMap<>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

			// Se actualiza el valor correspondiente con el objeto que se ha guardado
			return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere, datosCabecera, idDeclaracion);
		}else{
			// Los datos se graban en Base de Datos
			datosCabecera.setFechaCierre(fechaCierre);
			// On insert the caller's object is stored as given, plus the computed closing date and
			// the declaration id as its key.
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
		// Se recuperan los datos del domicilio social de la declaración indicada
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores= new ArrayList<>();
		// Both the filter value and the last argument to read use id; idDeclaracion takes no part
		// in this lookup.
		condicionesValores.add(id);
		condiciones.add( new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DomicilioSocial(new Declarante(), new CabeceraDeclaracion()));

		List<ArrayList<Object>>valueList=(ArrayList)PersistenceService.getInstance().read( "DATOS_DOMICILIO_SOCIAL", condiciones , new ArrayList<>(), new HashMap<>(), listaParametros, id);

		// Se devuelve el primer objeto recuperado, si existe
		return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}

	@Override
	public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
		// Se recupera la información relativa a la cabecera de la declaración
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		List<Long> condicionesValores= new ArrayList<>();
		// As in cargar, id drives both the filter and the read call, and the first object of the
		// first row is returned when any row matches.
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
		// The WHERE key is taken from the object's own id rather than from idDeclaracion, and the
		// update is addressed to the DATOS_DOMICILIO_SOCIAL table.
		mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());

		// Se realiza la operación de actualización de los datos
		return PersistenceService.getInstance().update("DATOS_DOMICILIO_SOCIAL", mapaWhere, object, idDeclaracion);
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
