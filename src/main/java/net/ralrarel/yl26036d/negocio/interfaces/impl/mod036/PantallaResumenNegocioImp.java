/*
 * Loads and saves the summary data of a declaration through PersistenceService. Each load builds
 * one equality condition, usually IDENTIFICADOR_DECLARACION equal to identificador, plus a list of
 * empty template entities. It calls read with a query name and takes the first entity of the first
 * returned row, or null when nothing comes back. grabarDeclaracionBis works as an upsert: it reads
 * the bis row first, then updates it or creates it. grabarIVA scans every activity of the
 * declaration and turns their VAT regime flags into four S/N values on the declaration. It then
 * saves them through grabarIVACalculado.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod036;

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
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.Representante;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF;

public final class PantallaResumenNegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T>
{
    /**
     * A single eager instance, handed out by getInstance. The class keeps no state of its own
     * between calls, so that instance is shared across every use.
     */
    private static final PantallaResumenNegocioImp _instance = new PantallaResumenNegocioImp();
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
    /**
     * Index of the first row and of the first entity within a row in the result lists returned by
     * read.
     */
    private static final int INT_0 = 0;

    
    private PantallaResumenNegocioImp()
    {
    }
    
    public static <T> PantallaResumenNegocioImp<DeclaracionModelo> getInstance()
    {
        return (PantallaResumenNegocioImp<DeclaracionModelo>)_instance;
    }
    
    @Override
    public List<ValidationError> validarPantalla(T pantalla, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores)
    {
        return null;
    }
    
    @Override
    public Object volcarFormulario(T pantalla, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes)
    {
        return null;
    }
    
    @Override
    public Object grabar(T pantalla, long idDeclaracion) throws PersistenceException
    {
        return null;
    }
    
    @Override
    public Map<String, Object> grabarTodos(List<Object> objetos, long idDeclaracion) throws PersistenceException
    {
        return null;
    }
    
    @Override
    public Object cargar(long identificador, long idDeclaracion) throws PersistenceException
    {
        // The condition holds a one-element value list containing identificador and matches it
        // with IGUAL on IDENTIFICADOR_DECLARACION.
        List<CondicionesConsultas> aCondiciones = new ArrayList<>();
        List<Long> aValores = new ArrayList<>();
        aValores.add(identificador);
        aCondiciones.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "")); 

        List<Object> listaParametros = new ArrayList<>();

        // The template tells read what to build: one DeclaracionModelo wrapped around an empty
        // Declarante and an empty CabeceraDeclaracion.
        listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
        // idDeclaracion is not used. identificador serves both as the condition value and as the
        // last argument to read, and the sort list and parameter map are passed empty.
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO", aCondiciones, new ArrayList<>(), new HashMap<>(), listaParametros, identificador);
        
        // Only element 0 of row 0 is returned. Further rows or entities are ignored, and an empty
        // result gives null.
        return valueList.size()>0 ? valueList.get(INT_0).get(INT_0) : null;        
    }
    
    @Override
    public Object cargarCausante(long identificador, long idDeclaracion) throws PersistenceException
    {
        // Same pattern as cargar: one equality condition on IDENTIFICADOR_DECLARACION with
        // identificador, and a single Causante template for the DATOS_LISTA_PARTICIPE query.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(identificador);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "")); 
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Causante());
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_LISTA_PARTICIPE", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, identificador);
        
        // Returns only the first entity of the first row, or null when the query finds nothing.
        // idDeclaracion is never read.
        return !valueList.isEmpty()? valueList.get(INT_0).get(INT_0) : null;
    }
    
    @Override
    public Object cargarTitularesReales(long identificador, long idDeclaracion) throws PersistenceException
    {
        // Built the same way as cargarCausante, including the Causante template. Only the query
        // name differs: DATOS_LISTA_TITULARES.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(identificador);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "")); 
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new Causante());
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_LISTA_TITULARES", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, identificador);
        
        // First entity of the first row, or null when no rows come back.
        return !valueList.isEmpty()? valueList.get(INT_0).get(INT_0) : null;
    }

    @Override
    public Object cargarSolicitudNIF(long identificador, long idDeclaracion, String nifSolicitud) throws PersistenceException
    {
        // The filter here is NIF_SOLICITUD equal to nifSolicitud, not the declaration id.
        // identificador is only passed as the last argument to read, and idDeclaracion is unused.
        List<CondicionesConsultas> aCondiciones = new ArrayList<>();
        List<String> aValores = new ArrayList<>();
        aValores.add(nifSolicitud);
        aCondiciones.add(new CondicionesConsultas(aValores, "NIF_SOLICITUD", "IGUAL", "")); 

        List<Object> listaParametros = new ArrayList<>();

        listaParametros.add(new SolicitudNIFModelo());
        listaParametros.add(new Representante());
        
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_SOLICITUD_NIF", aCondiciones, new ArrayList<>(), new HashMap<>(), listaParametros, identificador);
        // Starts as an empty request, so the method never returns null. A query with no rows
        // yields this blank SolicitudNIFModelo.
        SolicitudNIFModelo solicitud = new SolicitudNIFModelo();
        
        if (!valueList.isEmpty())
        {
            // Whichever of the first two entities in row 0 is the SolicitudNIFModelo becomes the
            // result, and the other is attached as its Representante. For example, a row
            // [Representante r, SolicitudNIFModelo s] takes the else branch, returning s with r
            // set as its representative.
            if (valueList.get(INT_0).get(INT_0) instanceof SolicitudNIFModelo)
            {
                solicitud = (SolicitudNIFModelo) valueList.get(INT_0).get(INT_0);
                solicitud.setRepresentante((Representante) valueList.get(INT_0).get(1));
            }
            else
            {
                solicitud = (SolicitudNIFModelo) valueList.get(INT_0).get(1);
                solicitud.setRepresentante((Representante) valueList.get(INT_0).get(INT_0));
            }
        }
        
        return solicitud;
    }
    
    @Override
    public Object cargar(String keyRelacionada, long idDeclaracion) throws PersistenceException
    {
        return null;
    }

    @Override
    public int cargarNumeroRegistros(String nombreTabla, long idDeclaracion) throws PersistenceException
    {
        return 0;
    }
    
    @Override
    public Object modificar(T pantalla, long idDeclaracion) throws PersistenceException
    {
        return null;
    }
    
    @Override
    public Map<String, Object> modificarTodos(List<Object> objetos, long idDeclaracion) throws PersistenceException
    {
        return null;
    }
    
    @Override
    public void eliminar(T pantalla, long idDeclaracion) throws PersistenceException
    {
    }

    /******************************
     * METODOS PROPIOS DE LA PANTALLA
     ***********************************/
    
    @Override
    public Object cargarDatosCabecera(long idDeclaracion, long idSesion) throws PersistenceException
    {
        return null;
    }

    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long identificador, long idDeclaracion) throws PersistenceException
    {
        // Although the second parameter is named idDeclaracion, it is unused. Filtering and the
        // final read argument both use identificador.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(identificador);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "")); 
        
        List<Object> listaParametros = new ArrayList<>();
        // The template is a DomicilioEstadoResidencia wrapped around an empty Declarante and an
        // empty CabeceraDeclaracion, for the DATOS_ESTADO_RESIDENCIA query.
        listaParametros.add(new DomicilioEstadoResidencia(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_ESTADO_RESIDENCIA", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, identificador);
        
        // First entity of the first row, or null when nothing matches.
        return !valueList.isEmpty()? valueList.get(INT_0).get(INT_0) : null;        
    }

    @Override
    public Object cargarDeclaracionBis(long identificador, long idDeclaracion) throws PersistenceException
    {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(identificador);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "")); 
        
        List<Object> listaParametros = new ArrayList<>();
        // A no-argument DeclaracionModeloBis serves as the template here. grabarDeclaracionBis
        // reads the same query with a template built from Declarante and CabeceraDeclaracion
        // instead.
        listaParametros.add(new DeclaracionModeloBis());
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, identificador);
        
        // Returns the first bis record found for identificador, or null. idDeclaracion plays no
        // part.
        return !valueList.isEmpty() ? valueList.get(INT_0).get(INT_0) : null;        
    }

    @Override
    public Object cargarEntidadesAtribucionRenta(long identificador, long idDeclaracion) throws PersistenceException
    {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(identificador);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "")); 
        
        List<Object> listaParametros = new ArrayList<>(); 
        // A single Atribucion template for the DATOS_ATRIBUCION query. As in the other loads, only
        // the first entity of the first row is returned, or null.
        listaParametros.add(new Atribucion());
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_ATRIBUCION", condiciones, new ArrayList<>(), new HashMap<>(), 
                                                                                              listaParametros, identificador);
        
        return !valueList.isEmpty()? valueList.get(INT_0).get(INT_0) : null;        
    }
    
    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionBis, long idDeclaracion) throws PersistenceException
    {
        // Unlike the load methods, the condition and the final read argument use idDeclaracion.
        // The read serves only to learn whether a bis row already exists.
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();
        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", "")); 
        
        List<Object> listaParametros = new ArrayList<>();
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));
        List<ArrayList<Object>> valueList = (ArrayList)PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS", condiciones, new ArrayList<>(), new HashMap<>(), listaParametros, idDeclaracion);
        
        // If a row exists, it is updated in place, matched on IDENTIFICADOR_DECLARACION equal to
        // idDeclaracion. The return value is whatever update gives back.
        if (!valueList.isEmpty())
        {
            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);            
            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, declaracionBis, idDeclaracion);
        }
        
        // If no row exists, declaracionBis is inserted as a new record, and create's result is
        // returned. The bis object itself is not checked against idDeclaracion.
        return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", declaracionBis, idDeclaracion);
    }

    @Override
    public Object grabarActividad(Actividad actividad, long idDeclaracion) throws PersistenceException
    {
        return null;
    }

    @Override
    public Object grabarIVA(DeclaracionModelo declaracion, long idDeclaracion) throws PersistenceException
    {
        ListasPantallas listasPantallas = new ListasPantallas();
        
        // Activities are listed by the declaration's own id and fiscal year, with null for the
        // middle argument. The idDeclaracion parameter is used only when saving.
        List<Actividad> listadoACT = listasPantallas.cargarListaActividades(declaracion.getId(), null, declaracion.getEjercicio());

        // Each flag starts false and becomes true if any activity marks that regime. The result is
        // an OR across all activities, and with no activities all four end up N.
        boolean casilla81Seleccionada = false;
        boolean casilla82Seleccionada = false;
        boolean casilla83Seleccionada = false;
        boolean casilla84Seleccionada = false;
        
        IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();

        for(Actividad actividad : listadoACT)
        {
            Map<String, Object> mapaCargaActividadRegimen = null;
            try
            {
                // The activity id is passed as both identifiers. The returned map holds the
                // ActividadRegimen under its fully qualified class name, not its simple name.
                mapaCargaActividadRegimen = (Map<String, Object>) declaracionModeloNegocio.cargar(new PantallaActividadRegimenIVAIRPF(),
                                                                                                  actividad.getIdActividad(), 
                                                                                                  actividad.getIdActividad()
                                                                                                 );
            }    
            catch (PersistenceException e)
            {
                e.printStackTrace();
                throw e;
            }

            List<ActividadRegimen> actividadRegimenList = new ArrayList<>();
            ActividadRegimen actividadRegimen = (ActividadRegimen) mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());

            // Comparing with "S".equalsIgnoreCase means lowercase s counts as selected, and a null
            // getter value counts as not selected. For example, activity A with general regime S
            // and activity B with retail regime s give IvaRegGeneral S and IvaComMin S, while AGP
            // and RegEspSim stay N.
            if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenGeneral()))
            {
                casilla81Seleccionada = true;
            }

            if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialMinorista()))
            {
                casilla82Seleccionada = true;
            }

            if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialAGP()))
            {
                casilla83Seleccionada = true;
            }

            if ("S".equalsIgnoreCase(actividadRegimen.getIvaIncluidoRegimenEspecialSimplificado()))
            {
                casilla84Seleccionada = true;
            }

        }
        
        
        // All four fields are always overwritten with S or N, replacing whatever the caller's
        // object held. The object is changed in place, so the caller sees the new values.
        if (casilla81Seleccionada)
            declaracion.setIvaRegGeneral("S");
        else 
            declaracion.setIvaRegGeneral("N");
        
        if (casilla82Seleccionada)
            declaracion.setIvaComMin("S");
        else
            declaracion.setIvaComMin("N");
        
        if (casilla83Seleccionada)
            declaracion.setIvaAGP("S");
        else
            declaracion.setIvaAGP("N");
     
        if (casilla84Seleccionada)
            declaracion.setIvaRegEspSim("S");
        else
            declaracion.setIvaRegEspSim("N");
        
        // The result of the update is discarded, so grabarIVA always returns null once the save
        // completes. A PersistenceException from the save propagates to the caller.
        grabarIVACalculado(declaracion, idDeclaracion);

        return null;
    }

    public Object grabarIVACalculado(DeclaracionModelo declaracionModelo, long idDeclaracion) throws PersistenceException
    {
        Map<String, Object> mapaWhere = new HashMap<>();
        mapaWhere.put("IDENTIFICADOR_DECLARACION", declaracionModelo.getId());            
        
        return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere, declaracionModelo, idDeclaracion);
    }
    
    @Override
    public Object cargarCircunstancia(long idCircunstancia, long idSesion) throws PersistenceException
    {
        return null;
    }
    
}
