/*
 * Holds one activity record: its identifiers, an epigraph code and description, a start date, a
 * flag for having no premises, and four string-keyed maps of status values from ConstantesModelo.
 * A new instance starts with idActividad at ID_ACTIVIDAD_INICIAL, and setIdActividad replaces it
 * once a stored key exists. The KEY_PROP_ constants are public string keys for other code; nothing
 * in this class reads them. Copies come from the copy constructor or from clone, and the two carry
 * over different sets of fields.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Representa una actividad
 */
public class Actividad implements Cloneable {

    /*
     Clave del objeto Actividad en la tabla de actividades del declarante.
     
     Cuando se crea una nueva actividad como que no está guardada en base de datos todavía,
     se le pone como clave de objeto el valor -1
     */
    public static final long ID_ACTIVIDAD_INICIAL = -1;

    /* Claves de mapa */
    public static final String KEY_PROP_idEpigrafe = "idEpigrafe"; //NOI18N
    public static final String KEY_PROP_descripcionEpigrafe = "descripcionEpigrafe"; //NOI18N
    public static final String KEY_PROP_fechaInicio = "fechaInicio"; //NOI18N
    public static final String KEY_PROP_ESTADO_LUGAR = "estadoLugar"; //NOI18N
    public static final String KEY_PROP_ESTADO_LOCALES = "estadoLocales"; //NOI18N
    public static final String KEY_PROP_CHECK_FUERA_LOCAL = "checkFueraLocal"; //NOI18N
    public static final String KEY_PROP_REGIMENES = "regimenes"; //NOI18N
    public static final String KEY_PROP_LUGAR = "lugar"; //NOI18N
    public static final String KEY_PROP_LUGAR_ALTA = "lugarAlta"; //NOI18N
    public static final String KEY_PROP_LUGAR_BAJA = "lugarBaja"; //NOI18N
    public static final String KEY_PROP_LOCALES = "locales"; //NOI18N
    public static final String KEY_PROP_LOCAL_ALTA = "localAlta"; //NOI18N
    public static final String KEY_PROP_LOCAL_BAJA = "localBaja"; //NOI18N
    public static final String KEY_PROP_LOCAL_VARIACION = "localVariacion"; //NOI18N
    public static final String KEY_PROP_LOCAL_NUM_REFERENCIA_ALTA = "textoNumReferenciaAlta"; //NOI18N

    /*UI*/
    public static final String KEY_PROP_LUGAR_PROVINCIA = "comboProvincias"; //NOI18N
    public static final String KEY_PROP_LUGAR_MUNICIPIO = "comboMunicipios"; //NOI18N
    public static final String KEY_PROP_LUGAR_COD_POSTAL = "textoCodigoPostal"; //NOI18N
    public static final String KEY_PROP_LUGAR_FECHA = "fecha"; //NOI18N
    /**
     * Holds the same text as KEY_PROP_LOCAL_NUM_REFERENCIA_ALTA, so wherever both are used as map
     * keys they name one entry, and a put with one overwrites a value put with the other.
     */
    public static final String KEY_PROP_LUGAR_NUM_REFERENCIA_ALTA = "textoNumReferenciaAlta"; //NOI18N

    private long idActividad;
    private long idDeclaracion;
    /**
     * Epígrafe de la actividad
     */
    private String idEpigrafe;
    private String descripcionEpigrafe;
    /**
     * Fecha de inicio de la actividad
     */
    private String fechaInicio;
    /**
     * Defaults to false, so a new activity starts with the flag cleared until
     * setFlagSinLocal(true) is called.
     */
    private boolean flagSinLocal;

    //Mapa de estado
    private Map<String, ConstantesModelo.ESTADO> mapaEstado;
    /**
     * All four maps start null because no constructor creates them, so the matching setter must
     * run before any entries are read through a getter.
     */
    private Map<String, ConstantesModelo.ESTADO_LUGAR> mapaEstadoLugar;
    private Map<String, ConstantesModelo.ESTADO_LOCALES> mapaEstadoLocales;
    private Map<String, ConstantesModelo.TRADUCCION_CASO> mapaTraduccionCaso;

    //**************************************************************************
    //                  Constructores
    //**************************************************************************
    public Actividad() {
        // Only this constructor marks the instance as not yet stored; the copy constructor takes
        // the source's id instead.
        this.idActividad = ID_ACTIVIDAD_INICIAL;
    }

    /**
     * Copies the id, declaration id, epigraph code, start date and flag only. descripcionEpigrafe
     * and the four maps stay null, so a copy needs them set again before use.
     */
    public Actividad(Actividad afectacionActividad) {
        this.idActividad = afectacionActividad.getIdActividad();
        this.idDeclaracion = afectacionActividad.getIdDeclaracion();
        this.idEpigrafe = afectacionActividad.getIdEpigrafe();
        this.fechaInicio = afectacionActividad.getFechaInicio();
        this.flagSinLocal = afectacionActividad.isFlagSinLocal();
    }

    public Actividad(Declarante declarante, CabeceraDeclaracion cabeceraDeclaracion) {

    }

    /**
     * Clonado del objeto
     *
     * @return copia del objeto, o null si no se puede clonar
     */
    @Override
    public Object clone() {
        // Object.clone makes a shallow copy that carries over every field, descripcionEpigrafe
        // included, but the four maps are the same objects as in the original, so putting a status
        // into the clone's map also changes the original's. Callers must cast the returned Object
        // to Actividad.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
    }

//**************************************************************************
    //              Getters and Setters
    //**************************************************************************
    public long getIdActividad() {
        return idActividad;
    }

    public void setIdActividad(long idActividad) {
        this.idActividad = idActividad;
    }

    public long getIdDeclaracion() {
        return idDeclaracion;
    }

    public void setIdDeclaracion(long idDeclaracion) {
        this.idDeclaracion = idDeclaracion;
    }

    public String getIdEpigrafe() {
        return idEpigrafe;
    }

    public void setIdEpigrafe(String idEpigrafe) {
        this.idEpigrafe = idEpigrafe;
    }

    public String getDescripcionEpigrafe() {
        return descripcionEpigrafe;
    }

    public void setDescripcionEpigrafe(String descripcionEpigrafe) {
        this.descripcionEpigrafe = descripcionEpigrafe;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public boolean isFlagSinLocal() {
        return flagSinLocal;
    }

    public void setFlagSinLocal(boolean flag) {
        this.flagSinLocal = flag;
    }

    public Map<String, ConstantesModelo.ESTADO> getMapaEstado() {
        return mapaEstado;
    }

    /**
     * Stores the caller's map object itself, not a copy, and the same holds for the other three
     * map setters; the getters return that object, so edits made through either side are shared.
     */
    public void setMapaEstado(Map<String, ConstantesModelo.ESTADO> mapaEstado) {
        this.mapaEstado = mapaEstado;
    }

    public Map<String, ConstantesModelo.ESTADO_LUGAR> getMapaEstadoLugar() {
        return mapaEstadoLugar;
    }

    public void setMapaEstadoLugar(Map<String, ConstantesModelo.ESTADO_LUGAR> mapaEstadoLugar) {
        this.mapaEstadoLugar = mapaEstadoLugar;
    }

    public Map<String, ConstantesModelo.ESTADO_LOCALES> getMapaEstadoLocales() {
        return mapaEstadoLocales;
    }

    public void setMapaEstadoLocales(Map<String, ConstantesModelo.ESTADO_LOCALES> mapaEstadoLocales) {
        this.mapaEstadoLocales = mapaEstadoLocales;
    }

    public Map<String, ConstantesModelo.TRADUCCION_CASO> getMapaTraduccionCaso() {
        return mapaTraduccionCaso;
    }

    public void setMapaTraduccionCaso(Map<String, ConstantesModelo.TRADUCCION_CASO> mapaTraduccionCaso) {
        this.mapaTraduccionCaso = mapaTraduccionCaso;
    }
}
