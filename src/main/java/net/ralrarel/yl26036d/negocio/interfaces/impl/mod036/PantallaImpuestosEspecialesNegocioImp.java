/*
 * Provides the single screen-logic object for the DeclaracionModeloBis record of a declaration
 * (class Javadoc: special taxes screen). validarPantalla checks the declaration's causes,
 * volcarFormulario copies the panel fields into a DeclaracionModeloBis through the shared screen
 * manager, and grabar and cargar save or read that record in DATOS_DECLARACION_MODELO_BIS, keyed
 * by IDENTIFICADOR_DECLARACION. Both the instance and the screen manager are static and created
 * when the class loads. The other interface methods return null or 0, or do nothing.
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

/**
 * Pantalla Impuestos Especiales de la Declaración.
 */
@SuppressWarnings("unchecked")
public final class PantallaImpuestosEspecialesNegocioImp<T extends DeclaracionModeloBis>
		implements IPantallaNegocio<T> {
	/**
	 * Created when the class loads. The constructor is private, so getInstance is the only way to
	 * reach this object. It uses the raw type, so this one object serves every caller.
	 */
	private static final PantallaImpuestosEspecialesNegocioImp _instance = new PantallaImpuestosEspecialesNegocioImp();
	/**
	 * Fetched once from NegocioFactoryLI and shared by every call that dumps a panel.
	 */
	private static final IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();

	@SuppressWarnings("unchecked")
	private PantallaImpuestosEspecialesNegocioImp() {
	}

	/**
	 * Always returns the same singleton, typed as DeclaracionModeloBis, whatever the method's own
	 * T is.
	 */
	public static <T> PantallaImpuestosEspecialesNegocioImp<DeclaracionModeloBis> getInstance() {
		return _instance;
	}

	@Override
	public List<ValidationError> validarPantalla(final T object, final DeclaracionModelo declaracion,
			final MensajesResourceBundle mensajes,final boolean anadirAListaErrores) {
		// Only the declaration goes to validarCausas; the screen object is not checked. The rule
		// results become ValidationError entries built from the message bundle, and
		// anadirAListaErrores is passed on unchanged.
		return Validaciones036.transformarAValidationError(ValidacionesDeclaracionModelo.validarCausas(declaracion),mensajes,anadirAListaErrores);
	}

	@Override
	public Object volcarFormulario(final T object, final AnchorPane panelDeclaracion,
			final Map<String, HashMap<String, String>> hComponentes) {
		// The map key is the simple class name. It must match the key read back after the dump, or
		// the method returns null.
		HashMap<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		// A null object is replaced by an empty DeclaracionModeloBis, so the screen manager always
		// has a target to fill.
		if (object == null) {
			objetosDeclaracion.put(DeclaracionModeloBis.class.getSimpleName(), new DeclaracionModeloBis());
		} else {
			objetosDeclaracion.put(DeclaracionModeloBis.class.getSimpleName(), object);
		}

		// hComponentes is cast to HashMap, so a caller that passes another Map type gets a
		// ClassCastException.
		objetosDeclaracion = (HashMap<String, Object>) gestorPantallasNegocio.volcarPantalla(panelDeclaracion,
				objetosDeclaracion, (HashMap<String, HashMap<String, String>>) hComponentes);
		// If the manager returns null or an empty map, the method returns null instead of the
		// seeded object.
		if ((objetosDeclaracion != null) && (!objetosDeclaracion.isEmpty())) {
			return (DeclaracionModeloBis) objetosDeclaracion.get(DeclaracionModeloBis.class.getSimpleName());
		}
		return null;
	}	
	
	@Override
	public Object grabar(final T object, final long idDeclaracion) throws PersistenceException  {
		// Saves by insert-or-update: it first looks for a row whose IDENTIFICADOR_DECLARACION
		// equals idDeclaracion.
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		condicionesValores.add(idDeclaracion);
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		List<Object> listaParametros=new ArrayList<Object>();
		// A blank DeclaracionModeloBis, built with a new Declarante and CabeceraDeclaracion, is
		// passed as the read parameter object.
		listaParametros.add(new DeclaracionModeloBis(new Declarante(),new CabeceraDeclaracion()));
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_DECLARACION_MODELO_BIS", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros, idDeclaracion); 
		
		// Any row found means update, else create. For example, with idDeclaracion 5 and a row
		// present, it updates the row where IDENTIFICADOR_DECLARACION = 5 with the passed object.
		if (!valueList.isEmpty()) {
			Map<String,Object> mapaWhere=new HashMap<String, Object>();
			mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
			return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object,idDeclaracion);
		} else
			return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS", object,idDeclaracion);
	}


	@Override
	public Object cargar(final long id, final long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> condiciones=new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores=new ArrayList<Long>();
		condicionesValores.add(id);
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		
		List<Object> listaParametros=new ArrayList<Object>();
		listaParametros.add(new DeclaracionModeloBis(new Declarante(),new CabeceraDeclaracion()));
		// Here both the filter and the last read argument use id; idDeclaracion is not used.
		List<ArrayList<Object>> valueList=(ArrayList) PersistenceService.getInstance().
				read("DATOS_DECLARACION_MODELO_BIS", condiciones,new ArrayList<String>(),new HashMap<String,String>(), listaParametros, id);
		// Returns the first column of the first row, or null when no row matches.
		return (!valueList.isEmpty())? valueList.get(0).get(0) : null;
	}

	@Override
	public Map<String, Object> grabarTodos(final List<Object> objectList, final long idDeclaracion)
			throws PersistenceException {
		return null;
	}

	@Override
	public Object cargar(final String key, final long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object modificar(final T object, final long idDeclaracion) throws PersistenceException {
		
		Map<String,Object> mapaWhere=new HashMap<String, Object>();
		// The key comes from object.getId(), not from idDeclaracion, and the table is
		// DATOS_DECLARACION_MODELO_BIS. A null object throws NullPointerException here.
		mapaWhere.put("IDENTIFICADOR_DECLARACION", object.getId());
		return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS", mapaWhere, object,idDeclaracion);
	}

	@Override
	public Map<String, Object> modificarTodos(final List<Object> objectList, final long idDeclaracion)
			throws PersistenceException {
		return null;
	}

	/**
	 * Does nothing; no row is deleted.
	 */
	@Override
	public void eliminar(final T object, final long idDeclaracion) throws PersistenceException {
	}

	@Override
	public int cargarNumeroRegistros(final String tabla, final long id) throws PersistenceException {
		// Always returns 0, whatever the table.
		return 0;
	}


	@Override
	public Object cargarDatosCabecera(final long id, final long idDeclaracion) throws PersistenceException {
		return null;
	}


	@Override
	public Object cargarDatosDomicilioEstadoResidencia(final long id, final long idDeclaracion)
			throws PersistenceException {
		return null;
	}
	
	@Override
	public Object cargarDeclaracionBis(final long id, final long idDeclaracion)
			throws PersistenceException {
		return null;
	}
	
	@Override
	public Object grabarDeclaracionBis(final DeclaracionModeloBis declaracionBis, final long idDeclaracion) throws PersistenceException {
		return null;
	}
	
	@Override
	public Object grabarActividad(final Actividad actividad, final long idDeclaracion)
			throws PersistenceException  {
		return null;
	}
	

	@Override
	public Object cargarCircunstancia(final long id, final long idDeclaracion) throws PersistenceException {
		return null;
	}
	

}
