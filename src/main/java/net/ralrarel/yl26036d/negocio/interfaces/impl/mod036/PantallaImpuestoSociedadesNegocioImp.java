/*
 * Backs one declaration screen whose data is a DeclaracionModeloBis, through a single stateless
 * shared instance. validarPantalla applies validarImpuestoSociedades and converts its output into
 * ValidationError entries. volcarFormulario fills the object from the JavaFX form. grabar writes
 * the closing-date string into the DATOS_CABECERA_DECLARACION header row first, then creates or
 * updates the DATOS_DECLARACION_MODELO_BIS row; both are matched by IDENTIFICADOR_DECLARACION.
 * cargar and cargarDatosCabecera fetch one row by that key, and the remaining interface methods
 * are empty or return null or 0.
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
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * Raw types are needed where hComponentes is cast to HashMap and each read result to ArrayList.
 */
@SuppressWarnings("rawtypes")
public final class PantallaImpuestoSociedadesNegocioImp<T extends DeclaracionModeloBis> implements IPantallaNegocio<T> {

    /**
     * Built once at class load behind a private empty constructor, so all callers share one object
     * with no per-call state.
     */
    private final static PantallaImpuestoSociedadesNegocioImp _instance = new PantallaImpuestoSociedadesNegocioImp();

    /**
     * Obtained once from NegocioFactoryLI; only volcarFormulario uses it.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

    private PantallaImpuestoSociedadesNegocioImp() {
    }
    
    /**
     * Always hands back the same instance, typed for DeclaracionModeloBis regardless of T.
     */
    public static <T> PantallaImpuestoSociedadesNegocioImp<DeclaracionModeloBis> getInstance() {    	    	
        return _instance;
    }  
    
    /*****************************
     *** OPERACIONES DE PANTALLA ***
     *****************************/
    
    @Override
    public List<ValidationError>validarPantalla(T object, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
    	// validarImpuestoSociedades results are turned into ValidationError with texts from
    	// mensajes, and anadirAListaErrores is forwarded unchanged.
    	return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarImpuestoSociedades(object, declaracion), mensajes, anadirAListaErrores);
    }
    
    /**
     * The object travels to volcarPantalla under the map key "DeclaracionModeloBis", and the value
     * under that same key in the returned map is the result.
     */
    @Override
    public Object volcarFormulario(T object, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {
        //Creates empty object that will be transferred with the data of the form    	
        HashMap<String, Object> objetosDeclaracion = new HashMap<>();
        
        // Without an object, an empty DeclaracionModeloBis is filled; otherwise the caller's
        // instance itself receives the form values.
        if (object == null) { //Não tem dados
            objetosDeclaracion.put("DeclaracionModeloBis", new DeclaracionModeloBis());
        } else {
            objetosDeclaracion.put("DeclaracionModeloBis", object); //Tem dados que vêm da tabela
        }
        // ClassCastException is thrown if the given Map is not actually a HashMap.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap) hComponentes);
        //Obtains data from the form
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
            //Obtains object read from the form
            return (DeclaracionModeloBis) objetosDeclaracion.get("DeclaracionModeloBis");
        }
        // Returned when volcarPantalla gives back null or an empty map.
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
    	// Writing the header comes first; if it throws, the bis row is never read or saved.
    	grabarDatosCabecera(new DatosCabecera(), object, idDeclaracion);
    	
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        //Construcción del Objeto CondicionesConsultas
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
        List<Object> listaParametros = new ArrayList<>();
        // The read gets a blank DeclaracionModeloBis with new Declarante and CabeceraDeclaracion
        // in its parameter list, as cargar does for this table.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<> (), new HashMap<> (), listaParametros, idDeclaracion);

        
        //already exists data that should be updated
        if (!valueList.isEmpty()) {
            //Creates object Map with the modified fields and the associated value
            Map<String, Object> mapaWhere = new HashMap<>();
            // The update is matched on idDeclaracion, and the caller's object is written without
            // setting its id.
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            Object objeto = new Object();
            
            objeto = PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object, idDeclaracion);
            return objeto;
        }
        // The new row takes idDeclaracion as its id, so later lookups by IDENTIFICADOR_DECLARACION
        // find it; the caller's object is changed.
        object.setId(idDeclaracion);
        return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", object, idDeclaracion);
    }

    /**
     * Derives fechaCierre from day, month and ejercicio, then updates or creates the header row.
     * When a row exists, the argument is replaced by that stored row and only its date is changed.
     */
    public Object grabarDatosCabecera(DatosCabecera datosCabecera, DeclaracionModeloBis declaracionModeloBis, long idDeclaracion) throws PersistenceException {    	
    	
		String fechaCierre = "";
		
		int dia = declaracionModeloBis.getDia();
		int mes = declaracionModeloBis.getMes();
		int anio = declaracionModeloBis.getEjercicio();
		
		// If day or month is zero, the date stays empty. Day 5 and month 3 format as "05/03/" plus
		// the year. An impossible date such as day 30 of month 2 throws inside LocalDate.of and is
		// silently ignored, leaving an empty date to be saved.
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
            // First column of the first row is the stored header.
            datosCabecera = (DatosCabecera) valueList.get(0).get(0);
            datosCabecera.setFechaCierre(fechaCierre);
            //Creates object Map with the modified fields and the associated value
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
            
            return PersistenceService.getInstance().update("DATOS_CABECERA_DECLARACION", mapaWhere, datosCabecera, idDeclaracion);
        }
        // Create path: the argument gets the date and idDeclaracion as its id.
        datosCabecera.setFechaCierre(fechaCierre);
        datosCabecera.setId(idDeclaracion);
        return PersistenceService.getInstance().create("DATOS_CABECERA_DECLARACION", datosCabecera, idDeclaracion);
    }
    
    /**
     * Always null; nothing is saved.
     */
    @Override
    public Map<String,Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Matches IDENTIFICADOR_DECLARACION against id, also passed last to read, while idDeclaracion
     * goes unused. Returns the first column of the first row or null.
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
     * Same lookup on DATOS_CABECERA_DECLARACION with a DatosCabecera template, giving the stored
     * header or null.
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
     * Always null for any key.
     */
    @Override
    public Object cargar(String key, long idDeclaracion) throws PersistenceException {
        return null;
    }

    /**
     * Updates DATOS_DECLARACION_MODELO_BIS keyed by the object's own id rather than idDeclaracion; a
     * null object fails with NullPointerException.
     */
    @Override
    public Object modificar(T object, long idDeclaracion) throws PersistenceException {
        //Creates object Map with the modified fields and the associated value
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
        
        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object, idDeclaracion);
    }

    /**
     * Returns null with no writes.
     */
    @Override
    public Map<String,Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
        return null;
    }    

    /**
     * Empty body; nothing is removed.
     */
    @Override
    public void eliminar(T object, long idDeclaracion) throws PersistenceException {
    }
    
    /**
     * Always zero for any table and id.
     */
    @Override
    public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
        return 0;
    }

	/**
	 * Always null without a read.
	 */
	@Override
	public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}

	/**
	 * This and the following three methods return null and never call persistence.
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
