/*
 * Links the declaration's main DeclaracionModelo to a JavaFX form and to the
 * DATOS_DECLARACION_MODELO table, through one shared instance created when the class loads.
 * volcarFormulario fills the model from the form through the screen-manager facade, and
 * validarPantalla checks the declaration's causes. grabar inserts a new row, modificar updates the
 * row matching the object's id, and cargar reads the row back by declaration identifier. The
 * remaining interface methods return null or zero, and eliminar does nothing.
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
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclaracionModelo;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

public final class PantallaObservacionesNegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T> {

	/**
	 * Built when the class loads and returned raw by getInstance, so all callers share the same
	 * object.
	 */
	private static final PantallaObservacionesNegocioImp _instance = new PantallaObservacionesNegocioImp();

	/**
	 * Instancia del gestor del patrón Facade para Pantalla.
	 */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	private PantallaObservacionesNegocioImp() {
		super();
	}

	/**
	 * Obtiene la instancia unica para PantallaObservacionesNegocioImp.
	 * 
	 * @return La instancia previamente generada.
	 */
	@SuppressWarnings("rawtypes")
	public static <T> PantallaObservacionesNegocioImp<DeclaracionModelo> getInstance() {
		return _instance;
	}

	@Override
	public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion,
			MensajesResourceBundle mensajes, boolean anadirAListaErrores) {
		// Only the declaration reaches validarCausas; the object argument plays no part in the
		// result.
		return Validaciones036.transformarAValidationError(
				ValidacionesDeclaracionModelo.validarCausas(
						((DeclaracionModelo) declaracion)), mensajes, anadirAListaErrores);
	}

	@Override
	public Object volcarFormulario(T object, AnchorPane panelDeclaracion,
			Map<String, HashMap<String, String>> hComponentes) {
		// A null object is stored as is; no empty DeclaracionModelo is put in its place.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("DeclaracionModelo", object);
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion,
				(HashMap<String, Object>) objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);

		// A null or empty map from the facade yields null.
		if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
			return objetosDeclaracion.get("DeclaracionModelo");
		} else {
			return null;
		}
	}

	/**
	 * Always a create, with no check for an existing row. Calling it twice for one declaration
	 * asks persistence to create twice, so an existing row goes through modificar instead.
	 */
	@Override
	public Object grabar(T object, long idDeclaracion) throws PersistenceException {
		return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", object, idDeclaracion);
	}

	@Override
	public Map<String, Object> grabarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		return null;
	}

	/**
	 * Filters IDENTIFICADOR_DECLARACION by id and also passes id as the read's last argument.
	 * Returns the first element of the first row, or null if nothing matches.
	 */
	@Override
	public Object cargar(long id, long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones = new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));
		List<Object> listaParametros = new ArrayList<>();
		listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList = (ArrayList) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO",
				condiciones, (List<String>) new ArrayList<String>(),
				(HashMap<String, Object>) new HashMap<String, Object>(), listaParametros, id);
		return !valueList.isEmpty() ? valueList.get(0).get(0) : null;
	}

	@Override
	public Object cargar(String key, long idDeclaracion) throws PersistenceException {
		return null;
	}

	/**
	 * Keys the update on the object's own getId(). idDeclaracion reaches update only as its last
	 * argument.
	 */
	@Override
	public Object modificar(T object, long idDeclaracion) throws PersistenceException {
		Map<String, Object> mapaWhere = new HashMap<String, Object>();
		mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
		return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO", mapaWhere, object, idDeclaracion);
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> objectList, long idDeclaracion) throws PersistenceException {
		return null;
	}

	/**
	 * Has an empty body, so calling it removes no row.
	 */
	@Override
	public void eliminar(T object, long idDeclaracion) throws PersistenceException {
	}

	@Override
	public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
		return 0;
	}

	@Override
	public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
		return null;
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

	/**
	 * Always returns null, whatever ids are passed in.
	 */
	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}
}
