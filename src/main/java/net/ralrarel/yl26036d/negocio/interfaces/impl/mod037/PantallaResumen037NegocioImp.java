/*
 * Backs the summary screen of form 037 with a single shared, eagerly created instance. It copies
 * the screen's fields into the declaration model through the shared screen manager, and loads one
 * declaration by its identifier through PersistenceService. It also updates a declaration in one
 * transaction that also clears the IRPF or IVA regime data of the first activity when the
 * declaration lacks either. modificar opens its own connection with auto-commit off, runs both
 * updates on it and commits only after both succeed. The connection pool is cleared on every exit
 * path.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.mod037;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public final class PantallaResumen037NegocioImp<T extends DeclaracionModelo> implements IPantallaNegocio<T>{
	
	/**
	 * Fetched once at class load, so every call of volcarFormulario uses the same screen manager.
	 */
	private final static IGestorPantallasNegocio gestorPantallasNegocio = NegocioFactoryLI.getGestorPantallasNegocio();
	
	private final static PantallaResumen037NegocioImp _instance;
	
	/**
	 * Index of the first row and of the first column in the nested lists returned by
	 * PersistenceService.read.
	 */
	private static final int INT_0 = 0;
	
	static {
		// The constructor is private, so this object, returned by getInstance, is the only
		// instance.
		_instance = new PantallaResumen037NegocioImp();
	}
	
	private PantallaResumen037NegocioImp() {
		
	}


	/**
	 * _instance is declared with a raw type, so returning it as
	 * PantallaResumen037NegocioImp<DeclaracionModelo> is an unchecked conversion.
	 */
	@SuppressWarnings("unchecked")
	public static <T> PantallaResumen037NegocioImp<DeclaracionModelo> getInstance(){
		return _instance;		
	}
	
	
	@Override
	public List<ValidationError> validarPantalla(T simple, DeclaracionModelo declaracionModelo,
			MensajesResourceBundle mensajesRB, boolean errorDuplicidad) {
		
		return null;
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public Object volcarFormulario(T objeto, AnchorPane anchorPane, Map<String, HashMap<String, String>> hComponentes) {
		Object resultado = null;
		Map<String, Object> objetosDeclaracion = new HashMap<>();
		// The model travels under the key "DeclaracionModelo" (the simple class name), and the
		// result is read back under the same key.
		objetosDeclaracion.put(DeclaracionModelo.class.getSimpleName(), objeto);
		
		// The first cast holds because objetosDeclaracion was created as a HashMap; hComponentes
		// must also be a HashMap or the cast throws ClassCastException.
		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(anchorPane, (HashMap<String, Object>)objetosDeclaracion,
				(HashMap<String, HashMap<String, String>>)hComponentes);
		
		// A null or empty map from the screen manager makes the method return null instead of a
		// model.
		if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
			resultado = objetosDeclaracion.get(DeclaracionModelo.class.getSimpleName());
		}
		return resultado;
	}

	@Override
	public Object grabar(T objeto, long id) throws PersistenceException {
		
		return null;
	}
	
	@Override
	public Map<String, Object> grabarTodos(List<Object> objetoList, long id) throws PersistenceException {
		
		return null;
	}
	
	
	@Override
	public Object cargar(long id, long idDeclaracion) throws PersistenceException {
		List<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(id);			
		// Builds a single filter: for id 42 the read is IDENTIFICADOR_DECLARACION IGUAL [42].
		aCondiciones.add(new CondicionesConsultas("IDENTIFICADOR_DECLARACION",
				(ArrayList<Long>)aValores, "IGUAL", ""));		

		List<Object> listaParametros = new ArrayList<Object>();
		// An empty DeclaracionModelo built from a new Declarante and CabeceraDeclaracion goes to
		// read as its only parameter object.
		listaParametros.add(new DeclaracionModelo(new Declarante(), new CabeceraDeclaracion()));
		
		PersistenceService persistenceService = PersistenceService.getInstance();		

		@SuppressWarnings("unchecked")
		final List<ArrayList<Object>> valueList = (ArrayList<ArrayList<Object>>)
				persistenceService.read("DATOS_DECLARACION_MODELO", aCondiciones, 
						new ArrayList<>(), new HashMap<>(), listaParametros, id);		
		
		// Takes the first value of the first row; if read returns no rows this throws
		// IndexOutOfBoundsException instead of returning null.
		return valueList.get(INT_0).get(INT_0); 
	}

	@Override
	public Object cargar(String key, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
		// Always reports zero records, whatever table and id are given.
		return 0;
	}

	@Override
	public Object cargarDatosCabecera(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}
	
	
	@Override
	public Object modificar(T objeto, long idDeclaracion) throws PersistenceException {
		DeclaracionModelo declaracionModelo = null;
		// Try-with-resources closes this connection whether the body commits, rolls back or
		// throws.
		try (Connection con = UtilidadesBD.abrirBD(
						ConstantesModelo.BD_MODELO_YL036D_USUARIO, 
						new String[]{ConstantesModelo.BD_MODELO_YL036D}) ) {
			try {
				// With auto-commit off, the declaration update and the activity regime update are
				// committed or rolled back together.
				con.setAutoCommit(false);
				Map<String,Object> mapaWhere = new HashMap<String,Object>();
				mapaWhere.put("IDENTIFICADOR_DECLARACION", objeto.getId());
				// The declaration is matched by its own id, and the object returned by this update
				// is what the method finally returns.
				declaracionModelo = (DeclaracionModelo)PersistenceService.getInstance().updateWithConnection(
						"DATOS_DECLARACION_MODELO", mapaWhere, objeto, idDeclaracion, con);
					
					// Si la declaracion no incluye IVA o IRPF, se limpian esos datos del regimen de la primera actividad
					if(!objeto.isModIva() || !objeto.isModIrpf()) {
						// Only the first activity of the declaration is adjusted; with no
						// activities nothing further is written.
						List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(objeto.getId());
						Actividad actividad = actividades.isEmpty()?null:actividades.get(0);
						if(actividad != null) {
							List<CondicionesConsultas> aActividadCondiciones = new ArrayList<CondicionesConsultas>();
							List<Long> aActividadValores = new ArrayList<Long>();
							aActividadValores.add(actividad.getIdActividad());			
							aActividadCondiciones.add(new CondicionesConsultas(aActividadValores,
									"ID_ACTIVIDAD", "IGUAL", ""));		

							List<Object> listaParametrosActividadRegimen = new ArrayList<Object>();
							listaParametrosActividadRegimen.add(new ActividadRegimen());
							@SuppressWarnings("unchecked")
							final List<ArrayList<Object>> valueActividadRegimenList = (ArrayList<ArrayList<Object>>)
									PersistenceService.getInstance().read("DATOS_ACTIVIDAD_REGIMEN", aActividadCondiciones, 
											new ArrayList<>(), new HashMap<>(), 
											listaParametrosActividadRegimen, objeto.getId());
							
							if(valueActividadRegimenList != null && !valueActividadRegimenList.isEmpty()) {
								// Only the first regime row is used. For example, modIva true and
								// modIrpf false clears only the IRPF data.
								ActividadRegimen actividadRegimen = (ActividadRegimen)valueActividadRegimenList.get(0).get(0);
								if(actividadRegimen != null) {
									if(!objeto.isModIrpf()) {
										actividadRegimen.clearIRPF();
									}
									if(!objeto.isModIva()) {
										actividadRegimen.clearIVA();
									}
									// The map still holds IDENTIFICADOR_DECLARACION from the first
									// update, so it is cleared to leave ID_ACTIVIDAD as the only
									// filter.
									mapaWhere.clear();
									mapaWhere.put("ID_ACTIVIDAD", actividadRegimen.getIdActividad());
									// Uses the same connection so this write belongs to the
									// still-open transaction.
									actividadRegimen = (ActividadRegimen)PersistenceService.getInstance().updateWithConnection(
											"DATOS_ACTIVIDAD_REGIMEN", mapaWhere, actividadRegimen, idDeclaracion, con);
								}
							}							
						}
					}
				}catch(PersistenceException excepcion) {
					// Undoes the declaration update too; an SQLException from rollback itself is
					// caught below and wrapped.
					con.rollback();
					CargaInicial.limpiarPoolConexiones();
					throw excepcion;
				}
			// Reached only when no exception escaped the inner block.
			UtilidadesBD.commit(con);
		} catch (SQLException excepcion) {
			CargaInicial.limpiarPoolConexiones();
			// Only the message of the SQLException is carried into the PersistenceException.
			throw new PersistenceException(excepcion.getMessage());
		}
		// The pool is cleared on success as well as in both failure paths.
		CargaInicial.limpiarPoolConexiones();
		
		return declaracionModelo;
	}

	/**
	 * Performs no deletion; the call has no effect.
	 */
	@Override
	public void eliminar(T objeto, long idDeclaracion) throws PersistenceException {
		
	}

	@Override
	public Object cargarDatosDomicilioEstadoResidencia(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> objetoList, long idDeclaracion)
			throws PersistenceException {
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
