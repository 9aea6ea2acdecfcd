/*
 * Binds and validates the declaration-model screen through one shared singleton instance.
 * validarPantalla runs the RDM checks on the declaracion argument and turns the results into
 * ValidationError entries using the message bundle. volcarFormulario puts the screen object in a
 * map under the simple class name of DeclaracionModelo and passes that map, the panel and the
 * component descriptions to the shared screen manager's volcarPantalla. It then reads the object
 * back from the returned map under the same key. The manager comes from NegocioFactoryLI once,
 * when the class loads, and every call uses that same manager.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod036;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaRdmNegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T>
{
    /**
     * Eager, raw-typed single instance, built during class initialisation. The private constructor
     * keeps it the only one, and getInstance hands it out under a cast.
     */
    private static final PantallaRdmNegocioImp _instance = new PantallaRdmNegocioImp();
    /**
     * Fetched once when the class loads and shared by all calls, so NegocioFactoryLI must be able
     * to supply the manager by the time this class is first used.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
        
    private PantallaRdmNegocioImp()
    {
    }
    
    /**
     * The method's own type parameter T is unrelated to the class's T and is never used. Generics
     * are erased, so the unchecked cast always succeeds and every caller gets the same object.
     */
    public static <T> PantallaRdmNegocioImp<DeclaracionModelo> getInstance()
    {
        return (PantallaRdmNegocioImp<DeclaracionModelo>)_instance;
    }
    
    @Override
    public List<ValidationError> validarPantalla(T pantalla, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores)
    {
        // The checks run on declaracion. The pantalla argument plays no part in the result, and
        // anadirAListaErrores is passed to the conversion unchanged.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarRDM( (DeclaracionModelo)declaracion), mensajes, anadirAListaErrores);
    }
    
    @Override
    public Object volcarFormulario(T pantalla, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes)
    {
        Map<String, Object> objetosDeclaracion = new HashMap();
        objetosDeclaracion.put(DeclaracionModelo.class.getSimpleName(), (DeclaracionModelo)pantalla);
        
        // volcarPantalla takes raw HashMap arguments. The local map is a HashMap, so its cast
        // always holds. hComponentes must really be a HashMap at runtime, or this line throws
        // ClassCastException.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, (HashMap)objetosDeclaracion, (HashMap)hComponentes);
        
        DeclaracionModelo declaracionModelo = null;
        
        // A null or empty map from the manager leaves the result null. Otherwise the result is
        // whatever object sits under the key, which may be a different instance from the one
        // passed in.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty())
        {
            declaracionModelo = (DeclaracionModelo) objetosDeclaracion.get(DeclaracionModelo.class.getSimpleName());
        }

        return declaracionModelo;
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
        return null;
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

    
    /*****************************
     * MÉTODOS PROPIOS DE LA PANTALLA
     *********************************/    
    @Override
    public Object cargarDatosCabecera(long idDeclaracion, long idSesion) throws PersistenceException
    {
        return null;
    }

    @Override
    public Object cargarDatosDomicilioEstadoResidencia(long idDeclaracion, long idSesion) throws PersistenceException
    {
        return null;
    }

    @Override
    public Object cargarDeclaracionBis(long idDeclaracion, long idSesion) throws PersistenceException
    {
        return null;
    }

    @Override
    public Object grabarDeclaracionBis(DeclaracionModeloBis declaracionModeloBis, long idSesion) throws PersistenceException
    {
        return null;
    }

    @Override
    public Object grabarActividad(Actividad actividad, long idSesion) throws PersistenceException
    {
        return null;
    }

    @Override
    public Object cargarCircunstancia(long idCircunstancia, long idSesion) throws PersistenceException
    {
        return null;
    }

}
