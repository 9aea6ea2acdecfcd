/*
 * Loads, creates and updates an activity-regime record (ActividadRegimen) together with its
 * Actividad, copies screen fields into an object, and validates it. Callers pass a HashMap of
 * named entries, such as KEY_ACTIVIDAD_REGIMEN and KEY_ISMODELO_037, as the generic argument to
 * modificar, grabar and validarPantalla. When the 037 flag is false, only the regime table is
 * written through the persistence service. When it is true, the Actividad row and the regime row
 * are written on one connection and then committed by a single commit call. One shared instance is
 * created in a static block and returned by getInstance.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl.comunes;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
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
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.validacion.ValidacionesActividadRegimen;
import net.ralrarel.yl26036d.validacion.genericas.Validaciones036;

/**
 * T is the argument type of modificar, grabar, eliminar, volcarFormulario and validarPantalla.
 * modificar, grabar and validarPantalla cast it to a HashMap of named entries.
 */
public final class PantallaActividadRegimenNegocioImp<T> implements IPantallaNegocio<T> {

	/**
	 * Serves as the first row and first column index when reading query results, and as the fixed
	 * result of cargarNumeroRegistros.
	 */
	private  static final int INT_0=0;
	private static final PantallaActividadRegimenNegocioImp _instance;
	private static final IGestorPantallasNegocio gestorPantallasNegocio=NegocioFactoryLI.getGestorPantallasNegocio();

	private PantallaActividadRegimenNegocioImp() {

	}

	static
	{
		_instance = new PantallaActividadRegimenNegocioImp();
	}

	/**
	 * Every call returns the same instance. It is created as a raw type, so the DeclaracionModelo
	 * type argument in the return type is unchecked.
	 */
	public static<T> PantallaActividadRegimenNegocioImp<DeclaracionModelo> getInstance(){
		return _instance;
	}

	/**
	 * id serves both as the ID_ACTIVIDAD condition and as the id argument of the reads. The result
	 * is a map whose single entry holds the ActividadRegimen under its class's fully qualified
	 * name.
	 */
	@Override
	public Object cargar(long id,long idDeclaracion) throws PersistenceException {
		Map<String, Object> retorno = new HashMap<String, Object>();

		List<CondicionesConsultas> aActividadCondiciones = new ArrayList<CondicionesConsultas>();
		List<Long> aActividadValores = new ArrayList<Long>();
		aActividadValores.add(id);
		// The same condition list is reused for both reads, so the activity table and the regime
		// table are filtered by the same ID_ACTIVIDAD.
		aActividadCondiciones.add(new CondicionesConsultas(aActividadValores, "ID_ACTIVIDAD", "IGUAL", ""));

		List<Object> listaParametrosActividad = new ArrayList<Object>();
		listaParametrosActividad.add(new Actividad());

		List<ArrayList<Object>> valueActividadList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD",
				aActividadCondiciones, new ArrayList<String>(), new HashMap<String, Object>(),
				listaParametrosActividad, id);
		// The activity read must return at least one row; otherwise get(0) throws
		// IndexOutOfBoundsException.
		Actividad actividad = (Actividad) valueActividadList.get(INT_0).get(INT_0);
		ActividadRegimen actividadRegimen = new ActividadRegimen();

		List<Object> listaParametrosActividadRegimen = new ArrayList<Object>();
		listaParametrosActividadRegimen.add(new ActividadRegimen());

		List<ArrayList<Object>> valueActividadRegimenList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_ACTIVIDAD_REGIMEN",
				aActividadCondiciones, new ArrayList<String>(), new HashMap<String, Object>(),
				listaParametrosActividadRegimen, id);

		// If no regime row exists, a new ActividadRegimen is returned, still linked to the loaded
		// activity, with idActividad set to -1 to mark that no regime row was found. Example: id
		// 12 with no regime row yields a record whose getIdActividad() is -1.
		if (valueActividadRegimenList != null && !valueActividadRegimenList.isEmpty()) {
			actividadRegimen =(ActividadRegimen) valueActividadRegimenList.get(INT_0).get(INT_0);
			actividadRegimen.setActividad(actividad);
		} else {
			actividadRegimen.setActividad(actividad);
			actividadRegimen.setIdActividad(Long.valueOf(-1));
		}
		retorno.put(actividadRegimen.getClass().getName(), actividadRegimen);
		return retorno;
	}

	@Override
	public Object cargar(String key,long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Map<String, Object> modificarTodos(List<Object> objectList,long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object modificar(T object,long idDeclaracion) throws PersistenceException {
		// The map must hold KEY_ACTIVIDAD_REGIMEN and KEY_ISMODELO_037. A missing flag is null,
		// and unboxing it in the if throws NullPointerException.
		Map<String,Object> mapaObjetosActividadRegimen = (HashMap<String,Object>)object;
		ActividadRegimen actividadRegimen = (ActividadRegimen)mapaObjetosActividadRegimen.get("KEY_ACTIVIDAD_REGIMEN");
		Boolean isModelo037 = (Boolean)mapaObjetosActividadRegimen.get("KEY_ISMODELO_037");
		Map<String,Object> mapaWhere = new HashMap<String,Object> ();
		Actividad actividad = null;
		// Both tables are matched on the regime record's idActividad, so the activity row and the
		// regime row are updated by the same key.
		mapaWhere.put("ID_ACTIVIDAD",actividadRegimen.getIdActividad());
		if(!isModelo037)
		{
			// Without the 037 flag, only the regime table is updated, and the persistence
			// service's result is returned unchanged.
			return PersistenceService.getInstance().update("DATOS_ACTIVIDAD_REGIMEN",mapaWhere,
					actividadRegimen,
					idDeclaracion);
		}
		else
		{
			Connection con=null;
			try
			{
				// Both updates below share this connection on the model database, and the commit
				// runs only after both have succeeded.
				con = UtilidadesBD.abrirBD(ConstantesModelo.BD_MODELO_YL036D_USUARIO, new String[] {ConstantesModelo.BD_MODELO_YL036D});
                // The Actividad written to DATOS_ACTIVIDAD is built from the regime record, so
                // both rows are updated from the same data.
                actividad = new Actividad(actividadRegimen);
				PersistenceService.getInstance().updateWithConnection("DATOS_ACTIVIDAD",
		        		mapaWhere,
		        		actividad,
		        		idDeclaracion,
		        		con);
				actividadRegimen = (ActividadRegimen)PersistenceService.getInstance().updateWithConnection("DATOS_ACTIVIDAD_REGIMEN",
		        		mapaWhere,
		        		actividadRegimen,
		        		idDeclaracion,
		        		con);
				UtilidadesBD.commit(con);
				return actividadRegimen;
			} catch (SQLException e)
			{

				// Only the message of the SQLException is carried into the PersistenceException.
				throw new PersistenceException(e.getMessage());
			}
	        finally
			{
				// Runs after both success and failure, so limpiarPoolConexiones is called on every
				// exit from the 037 path.
				CargaInicial.limpiarPoolConexiones();
			}

		}
	}

	@Override
	public Map<String, Object> grabarTodos(List<Object> objectList,long idDeclaracion) throws PersistenceException {
		return null;
	}

	@Override
	public Object grabar(T object,long idDeclaracion) throws PersistenceException {
		Map<String,Object> mapaObjetosActividadRegimen = (HashMap<String,Object>)object;
		ActividadRegimen actividadRegimen = (ActividadRegimen)mapaObjetosActividadRegimen.get("KEY_ACTIVIDAD_REGIMEN");
		Boolean isModelo037 = (Boolean)mapaObjetosActividadRegimen.get("KEY_ISMODELO_037");
		// Without the 037 flag, only a regime row is created.
		if(!isModelo037)
		{
			return PersistenceService.getInstance().create("DATOS_ACTIVIDAD_REGIMEN",
					actividadRegimen,
					idDeclaracion);
		}else {
			Connection con=null;
			try
			{
				con = UtilidadesBD.abrirBD(ConstantesModelo.BD_MODELO_YL036D_USUARIO, new String[] {ConstantesModelo.BD_MODELO_YL036D});
				Actividad actividad = new Actividad(actividadRegimen);
				// The activity must be inserted first. The id on the Actividad returned here is
				// copied into the regime record before that record is inserted, which links the
				// two rows.
				actividad = (Actividad)PersistenceService.getInstance().createWithConnection("DATOS_ACTIVIDAD",
						actividad,
						idDeclaracion,
						con);
				actividadRegimen.setIdActividad(actividad.getIdActividad());
				actividadRegimen = (ActividadRegimen)PersistenceService.getInstance().createWithConnection("DATOS_ACTIVIDAD_REGIMEN",
						actividadRegimen,
						idDeclaracion,
						con);
				UtilidadesBD.commit(con);
				return actividadRegimen;
			}catch (SQLException e)
			{
				throw new PersistenceException(e.getMessage());
			} finally
			{
				CargaInicial.limpiarPoolConexiones();
			}
		}
	}

	@Override
	public void eliminar(T object,long idDeclaracion) throws PersistenceException {

	}

	@Override
	public int cargarNumeroRegistros(String tabla, long id) throws PersistenceException {
		// Always returns 0, whatever the table and id.
		return INT_0;
	}

	@Override
	public Object volcarFormulario(T object,AnchorPane panelDeclaracion, Map<String, HashMap<String, String>> hComponentes) {

		// volcarPantalla works on a map of named objects, so the object is wrapped under
		// "DeclaracionModelo" and read back from the same key. The result is null if the returned
		// map is null or empty.
		Map<String, Object> objetosDeclaracion = new HashMap<String, Object>();
		objetosDeclaracion.put("DeclaracionModelo", object);

		objetosDeclaracion = gestorPantallasNegocio.volcarPantalla(panelDeclaracion,(HashMap<String, Object>) objetosDeclaracion,(HashMap<String, HashMap<String, String>>) hComponentes);
		if (objetosDeclaracion != null && !objetosDeclaracion.isEmpty()) {
		return  objetosDeclaracion.get("DeclaracionModelo");
		}
		return null;
	}

	@Override
	public List<ValidationError> validarPantalla(T object, DeclaracionModelo declaracion,MensajesResourceBundle mensajes,boolean anadirAListaErrores) {

		// The map must hold the 037 flag, the CIR alta value, the regime record, the declarant's
		// NIF and the IRPF and IVA flags. declaracion must not be null, because its ejercicio is
		// read below.
		Map<String,Object> mapObjetosValidacion = (HashMap<String,Object>)object;

		Boolean isModelo037 = (Boolean)mapObjetosValidacion.get("KEY_ISMODELO_037");
		String cirAlta = (String) mapObjetosValidacion.get("KEY_CIR_ALTA");
		ActividadRegimen actividadRegimen = (ActividadRegimen) mapObjetosValidacion.get("KEY_ACTIVIDAD_REGIMEN");
		String nifDeclarante = (String) mapObjetosValidacion.get("KEY_NIF_DECLARANTE");
		Boolean validarIRPF = (Boolean) mapObjetosValidacion.get("KEY_VALIDAR_IRPF");
		Boolean validarIVA = (Boolean) mapObjetosValidacion.get("KEY_VALIDAR_IVA");

		// Errors from validarActividadRegimen are converted to ValidationError entries using
		// mensajes, and anadirAListaErrores is passed through to that conversion.
		return Validaciones036.transformarAValidationError(
				ValidacionesActividadRegimen.
				validarActividadRegimen(actividadRegimen,declaracion,cirAlta,isModelo037,
						validarIRPF,validarIVA,declaracion.getEjercicio()),mensajes,anadirAListaErrores);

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

	@Override
	public Object cargarCircunstancia(long id, long idDeclaracion) throws PersistenceException {
		return null;
	}

}
