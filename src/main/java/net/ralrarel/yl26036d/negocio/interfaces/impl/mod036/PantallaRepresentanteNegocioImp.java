/*
 * Binds and validates the representative screen, using a singleton that shares one screen manager
 * fetched from NegocioFactoryLI when the class loads. validarPantalla casts the screen object to
 * Representante and runs the representative checks for an NIF request. It converts the outcome
 * into ValidationError entries through the message bundle. volcarFormulario always places a
 * Representante in a map under the simple class name, creating an empty one when none is given.
 * The manager's volcarPantalla fills that map from the panel and component descriptions, and the
 * Representante is read back under the same key.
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
import net.ralrarel.yl26036d.entidades.DatosCabecera;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.Representante;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaRepresentanteNegocioImp<T extends Representante> implements IPantallaNegocio<T>
{
    /**
     * Eager raw-typed single instance. The private constructor below keeps it unique, and
     * getInstance returns it cast to the Representante parameterisation.
     */
    private static final PantallaRepresentanteNegocioImp _instance = new PantallaRepresentanteNegocioImp();
    /**
     * Resolved once when the class loads and used by every volcarFormulario call, so the factory
     * must already be able to supply it at that point.
     */
    private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

        
    private PantallaRepresentanteNegocioImp()
    {
    }
    
    /**
     * The method-level T is unused and separate from the class parameter. Because of erasure, the
     * unchecked cast always succeeds and returns the shared instance.
     */
    public static <T> PantallaRepresentanteNegocioImp<Representante> getInstance()
    {
        return (PantallaRepresentanteNegocioImp<Representante>)_instance;
    }
    
    @Override
    public List<ValidationError> validarPantalla(T pantalla, DeclaracionModelo declaracion, MensajesResourceBundle mensajes, boolean anadirAListaErrores)
    {
        // Only the screen object is validated. The declaracion argument is ignored, and a pantalla
        // that is not a Representante fails here with ClassCastException.
        Representante representante = (Representante)pantalla;
        
        // The raw result of validarRepresentanteSolicitudNIF is handed straight to
        // transformarAValidationError, with the bundle and the add-to-list flag passed through
        // unchanged.
        return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarRepresentanteSolicitudNIF(representante), mensajes, anadirAListaErrores);
    }

    @Override
    public Object volcarFormulario(T pantalla, AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes)
    {
        HashMap<String, Object> objetosDeclaracion = new HashMap();

        // With no screen object, an empty Representante is supplied so that the manager always has
        // a target to fill. With null input, the method can therefore still return a freshly built
        // representative.
        if (pantalla == null)
            objetosDeclaracion.put(Representante.class.getSimpleName(), new Representante());
        else
            objetosDeclaracion.put(Representante.class.getSimpleName(), (Representante)pantalla);
        
        // The map is replaced by what volcarPantalla returns. hComponentes is cast to a raw
        // HashMap, so it must be a HashMap at runtime.
        objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion, objetosDeclaracion, (HashMap)hComponentes);
        
        Representante representante = null;

        // A null or empty map from the manager gives a null result, even when a Representante was
        // supplied. Otherwise the object under the key is returned.
        if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty())
        {
            representante = (Representante) objetosDeclaracion.get(Representante.class.getSimpleName());
        }

        return representante;
    }
    
    @Override
    public Object grabar(T pantalla, long idDeclaracion) throws PersistenceException
    {
        return null;
    }
    
    public Object grabarDatosCabecera(DatosCabecera pantalla, DeclaracionModeloBis pantallaEstado, long idDeclaracion) throws PersistenceException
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
    public Object cargarDatosCabecera(long idDeclaracion, long idSesion) throws PersistenceException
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

    /****************************
     * METODOS PROPIOS DE LA PANTALLA
     ***********************************/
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
