/*
 * Backs one declaration screen whose data lives in a DeclaracionModeloBis, through one shared
 * instance with no mutable state. validarPantalla runs validarImpuestoRentaNoResidente and turns
 * its results into ValidationError entries. volcarFormulario copies the JavaFX form into the
 * object. grabar first writes the closing-date string into the header row of
 * DATOS_CABECERA_DECLARACION, then creates or updates the DATOS_DECLARACION_MODELO_BIS row. Both
 * tables are keyed by IDENTIFICADOR_DECLARACION. The cargar methods read one row by that key, and
 * several interface methods are empty or return null or 0.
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
 * Raw types are needed for the casts of hComponentes to HashMap and of each read result to
 * ArrayList.
 */
@SuppressWarnings("rawtypes")
public final class PantallaImpuestoRentaNoResidentesNegocioImp<T extends DeclaracionModeloBis> implements IPantallaNegocio<T> {

    /**
     * Eager singleton created at class load; the constructor is private and empty, so every caller
     * shares this stateless object.
     */
    private final static PantallaImpuestoRentaNoResidentesNegocioImp _instance = new PantallaImpuestoRentaNoResidentesNegocioImp();

    /**
     * Fetched once from NegocioFactoryLI and used only by volcarFormulario.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    private PantallaImpuestoRentaNoResidentesNegocioImp() {
    }
    
    /**
     * Always returns the same instance, typed for DeclaracionModeloBis whatever T the caller
     * names.
     */
    public static <T> PantallaImpuestoRentaNoResidentesNegocioImp<DeclaracionModeloBis> getInstance() {    	    	
        return _instance;
    }  
    
    /*****************************
     *** OPERACIONES DE PANTALLA ***
     *****************************/
    
    @Override
    public List<ValidationError>validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
    	// The raw results of validarImpuestoRentaNoResidente are converted with texts from
    	// mensajes, and anadirAListaErrores is passed on unchanged to Validaciones036.
    	return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarImpuestoRentaNoResidente(object, declaracion), mensajes, anadirAListaErrores);
    }
    
    /**
     * The target object is handed to volcarPantalla in a map under the key "DeclaracionModeloBis",
     * and the object under that same key in the returned map is the result, so both sides must use
     * that exact key.
     */
    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
        //Creates empty object that will be transferred with the data of the form    	
        HashMap<String, Object> objetosDeclaracion = new HashMap<>();
        
        // With no object, a fresh empty DeclaracionModeloBis receives the form values; otherwise
        // the caller's own instance is placed in the map.
        if (object == null) { //Não tem dados
            objetosDeclaracion.put("DeclaracionModeloBis", new DeclaracionModeloBis());
        } else {
            objetosDeclaracion.put("DeclaracionModeloBis", object); //Tem dados que vêm da tabela
        }
        // The cast throws ClassCastException if hComponentes is a Map that is not a HashMap.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap) hComponentes);
        //Obtains data from the form
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            //Obtains object read from the form
            return (DeclaracionModeloBis) objetosDeclaracion.get("DeclaracionModeloBis");
        }
        // Reached when volcarPantalla returns null or an empty map.
        return null;
    }

    /*****************************
     *** OPERACIONES DE DATOS  ***
     *****************************/
    
    /**
     * Saves the header data and then creates or updates the declaration bis data
     */
    @Override
    public Object grabar(T object, long idDeclaracion) throws PersistenceException {   
    	// The header is saved first, and a PersistenceException there stops grabar before the bis
    	// row is read or written. The new DatosCabecera is only stored if no header row exists
    	// yet.
    	grabarDatosCabecera(new DatosCabecera(), object, idDeclaracion);
    	
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        //Construcción del Objeto CondicionesConsultas
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        // A blank DeclaracionModeloBis built with a new Declarante and CabeceraDeclaracion goes in
        // the parameter list, the same shape cargar passes for this table.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
        // The result is treated as rows of columns, and only whether it is empty decides between
        // update and create.
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<> (), new HashMap<> (), listaParametros, idDeclaracion);

        //already exists data that should be updated
        if (!valueList.isEmpty()) {
            //Creates object Map with the modified fields and the associated value
            Map<String, Object> mapaWhere = new HashMap<>();
            // The update matches on idDeclaracion and writes the caller's object as given, without
            // setting its id on this branch.
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            Object objeto = new Object();
            objeto = PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object, idDeclaracion);
            
            return objeto;
        }
        // On create, the object's id is set to idDeclaracion so later reads and updates keyed by
        // IDENTIFICADOR_DECLARACION find it; this changes the caller's instance.
        object.setId(idDeclaracion);
        return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", object, idDeclaracion);
    }

    /**
     * Builds the closing date from day, month and ejercicio, then updates the existing header row
     * or creates one. On update, the passed datosCabecera is replaced by the stored row, so only
     * its fechaCierre changes, and the argument matters only on create.
     */
    public Object grabarDatosCabecera(DatosCabecera datosCabecera, DeclaracionModeloBis declaracionModeloBis, long idDeclaracion) throws PersistenceException {    	
    	
		String fechaCierre = "";
		
		int dia = declaracionModeloBis.getDia();
		int mes = declaracionModeloBis.getMes();
		int anio = declaracionModeloBis.getEjercicio();
		
		// A zero day or month leaves fechaCierre empty. For example, day 5 and month 3 give
		// "05/03/" followed by the year. An impossible date such as day 31 of month 4 makes
		// LocalDate.of throw; the empty catch ignores it, so the header is saved with an empty
		// date instead of failing.
		try {
    		if(dia != 0 && mes != 0) {
				LocalDate fecha = LocalDate.of(anio, mes, dia);
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
				fechaCierre = fecha.format(formatter);
    		}
		}catch(Exception e) {}
    	
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        //Construcción del Objeto CondicionesConsultas
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_CABECERA_DECLARACION", condiciones, new ArrayList<> (), new HashMap<> (), listaParametros, idDeclaracion);

        //already exists data that should be updated
        if (!valueList.isEmpty()) {
            // The stored header is the first column of the first row.
            datosCabecera = (DatosCabecera) valueList.get(0).get(0);
            datosCabecera.setFechaCierre(fechaCierre);
            //Creates object Map with the modified fields and the associated value
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            
            return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere, datosCabecera, idDeclaracion);
        }
        // No stored header, so the argument receives the date and the declaration id before
        // create.
        datosCabecera.setFechaCierre(fechaCierre);
        datosCabecera.setId(idDeclaracion);
        return PersistenceService.getInstance().create("DATOS_CABECERA_DECLARACION", datosCabecera, idDeclaracion);
    }
    
    /**
     * Always returns null and stores nothing.
     */
    @Override
    public Map<String,Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Reads the bis row whose IDENTIFICADOR_DECLARACION equals id, which is also the last argument
     * to read; idDeclaracion is not used. Returns the first column of the first row, or null when
     * nothing matches.
     */
    @Override
    public Object cargar(long id, long idDeclaracion) throws PersistenceException {

        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        //Construcción del Objeto CondicionesConsultas
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<> (), new HashMap<> (), listaParametros, id);

        //Exists data that should be loaded
        if (!valueList.isEmpty()) {
            // Obtain the first object read
            return valueList.get(0).get(0);
        }
        return null;
    }
    
    /**
     * Same lookup as cargar but on DATOS_CABECERA_DECLARACION with a DatosCabecera template;
     * returns the stored header or null.
     */
    @Override
    public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
    	List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        //Construcción del Objeto CondicionesConsultas
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DatosCabecera(new Declarante(), new CabeceraDeclaracion()));
         
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_CABECERA_DECLARACION", condiciones, new ArrayList<> (), new HashMap<> (), listaParametros, id);

        //Exists data that should be loaded
        if (!valueList.isEmpty()) {
            // Obtain the first object read
            return valueList.get(0).get(0);
        }
        return null;
    }
    
    /**
     * Same lookup on DATOS_ESTADO_RESIDENCIA with a DomicilioEstadoResidencia template; returns
     * the first stored object or null.
     */
    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
    	List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(id);
        //Construcción del Objeto CondicionesConsultas
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DomicilioEstadoResidencia(new Declarante(), new CabeceraDeclaracion()));
         
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_ESTADO_RESIDENCIA", condiciones, new ArrayList<> (), new HashMap<> (), listaParametros, id);

        //Exists data that should be loaded
        if (!valueList.isEmpty()) {
            // Obtain the first object read
            return valueList.get(0).get(0);
        }
        return null;
    }

    /**
     * Lookup by string key always returns null.
     */
    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Updates DATOS_DECLARACION_MODELO_BIS where IDENTIFICADOR_DECLARACION equals the object's own id,
     * not idDeclaracion; a null object throws NullPointerException at getId.
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        //Creates object Map with the modified fields and the associated value
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
        
        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object, idDeclaracion);
    }

    /**
     * Returns null and changes nothing.
     */
    @Override
    public Map<String,Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }    
    
    /**
     * Has an empty body, so nothing is deleted.
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
    }
    
    /**
     * Always reports zero records, whatever the table.
     */
    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        return 0;
    }

	/**
	 * This method and the three below always return null without touching persistence.
	 */
	@Override
	public Object cargarDeclaracionBis(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException {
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
