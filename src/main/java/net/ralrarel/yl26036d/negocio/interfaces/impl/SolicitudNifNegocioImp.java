/*
 * Opens the NIF-request screen for creating or editing a SolicitudNif, and deletes a list of
 * requests together with the declarations that belong to them. Deletion first reads the
 * declarations linked to the given request ids and collects their ids. It then removes request and
 * declaration rows from the model database. Only if both of those deletes report success does it
 * remove header rows and request rows from the platform database. One shared instance is built in
 * a static block, and building it also calls the declaration business object's
 * cargarListasEstaticas.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.SolicitudNif;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.ISolicitudNifModeloNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class SolicitudNifNegocioImp implements ISolicitudNifModeloNegocio {

	private static final SolicitudNifNegocioImp _instance;

	/**
	 * The constructor is public, but getInstance always returns the instance built in the static
	 * block. Any extra instance would call cargarListasEstaticas again. The gestorBDNegocio field
	 * initializer runs before this body, so it is already set.
	 */
	public SolicitudNifNegocioImp() {
		NegocioFactory.getDeclaracionModeloNegocio().cargarListasEstaticas();
	}
	private static final IGestorPantallasNegocio gestorPantallasNegocio=NegocioFactoryLI.getGestorPantallasNegocio();

    private IGestorBDNegocio gestorBDNegocio= NegocioFactoryLI.getGestorBDNegocio();

	/**
	 * The static block comes after the gestorPantallasNegocio initializer in the source, so that
	 * field is assigned before the constructor runs here.
	 */
	static
	{
		_instance = new SolicitudNifNegocioImp();
	}

	public static<T> SolicitudNifNegocioImp getInstance(){
		return _instance;
	}

	@Override
	public void nuevaSolicitudNifModelo() {

		// Passes a fresh, empty SolicitudNif in mode "ALTA". The screen is named by its fully
		// qualified class name and receives the two arguments in this order.
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif.PantallaSolicitudNif",new Object[] {new SolicitudNif(),"ALTA"});
	}

	@Override
	public void verDeclaracionesSolicitudNif(SolicitudNif solicitud) {

	}
	@Override
	public void modificarSolicitudNif(SolicitudNif solicitud) {

		// Uses the same screen as nuevaSolicitudNifModelo, but with the caller's existing request
		// and mode "MODIFICACION".
		CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif.PantallaSolicitudNif",new Object[] {solicitud,"MODIFICACION"});
		}

	/**
	 * listaIds must not be empty, because its first element is passed to the read as the id
	 * argument. Example: for ids [5, 7] the read selects declarations whose
	 * IDENTIFICADOR_SOLICITUD is IN (5, 7), and the ids of those declarations drive the header and
	 * declaration deletes.
	 */
	@Override
	public void eliminarSolicitudesNifModelo(List<Long> listaIds) {


		List<Long> listaIdSeleccionados =new ArrayList();

		Map<String, Object> mCondiciones = new HashMap<String, Object>();
		List<CondicionesConsultas> condiciones= new ArrayList<CondicionesConsultas>();
		List<Long> condicionesValores = new ArrayList<Long>();
		condicionesValores = listaIds;
		// One IN condition covers every request id, so a single read returns the declarations of
		// all requests being removed.
		condiciones.add(new CondicionesConsultas(condicionesValores,"IDENTIFICADOR_SOLICITUD","IN", ""));

		//1 Cargar las declaraciones de la Solicitud
		List<Object> listaParametros = new ArrayList<Object>();
		// The prototype DeclaracionModelo tells the read which entity to build, and each result
		// row holds that entity at position 0.
		listaParametros.add(new DeclaracionModelo(new Declarante(),new CabeceraDeclaracion()));

		List<ArrayList<Object>> valueList =new ArrayList<ArrayList<Object>>();

		try {
		valueList = (ArrayList<ArrayList<Object>>) PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO",condiciones,new ArrayList<String>(),
	               new HashMap<String, Object>(), listaParametros,listaIds.get(0));
		} catch (PersistenceException e) {e.printStackTrace(); return;}

		//2 Recoger los identificadores de las declaraciones a borrar
		   for (int i = 0; i < valueList.size(); i++) {
			   	// The first element of each row is the DeclaracionModelo. Its id is collected so
			   	// that both the declaration rows and their header rows can be deleted.
			   	DeclaracionModelo declaracion = (DeclaracionModelo) valueList.get(i).get(0);
			   	mCondiciones.put("IDENTIFICADOR_DECLARACION",declaracion.getId());
			   	listaIdSeleccionados.add(declaracion.getId());
		   }
		   Map<String, Object> hCondiciones = new HashMap<String, Object>();
		   hCondiciones.put("IDENTIFICADOR_DECLARACION", listaIdSeleccionados);

		   Map<String, Object> hCondicionesSolicitudModelo = new HashMap<String, Object>();
		   hCondicionesSolicitudModelo.put("IDENTIFICADOR_SOLICITUD", listaIds);

		// The && short-circuits: the declaration delete runs only if the request delete in the
		// model database returns true. The platform deletes below run only if both return true.
		if(gestorBDNegocio.delete("DATOS_SOLICITUD_NIF",(HashMap<String, Object>) hCondicionesSolicitudModelo,ConstantesModelo.BD_MODELO_YL036D_USUARIO, new String[] {ConstantesModelo.BD_MODELO_YL036D}) &&
				gestorBDNegocio.delete("DATOS_DECLARACION_MODELO",(HashMap<String, Object>) hCondiciones,ConstantesModelo.BD_MODELO_YL036D_USUARIO, new String[] {ConstantesModelo.BD_MODELO_YL036D})) {

		Map<String, Object> hCondicionesCabecera = new HashMap<String, Object>();
		hCondicionesCabecera.put("IDENTIFICADOR_CABECERA_DECL", listaIdSeleccionados);
		 // Header rows are matched by IDENTIFICADOR_CABECERA_DECL using the declaration ids
		 // collected above. The platform request rows are deleted only after this header delete
		 // reports success.
		 if(gestorBDNegocio.delete("DATOS_CABECERA", (HashMap<String, Object>) hCondicionesCabecera,ConstantesLib.BD_PLATAFORMA_USUARIO, new String[] {ConstantesLib.BD_PLATAFORMA})) {
			 Map<String, Object> hCondicionesSolicitud = new HashMap<String, Object>();
			 hCondicionesSolicitud.put("IDENTIFICADOR_SOLICITUD", listaIds);
			 gestorBDNegocio.delete("DATOS_SOLICITUD_NIF",(HashMap<String, Object>) hCondicionesSolicitud, ConstantesLib.BD_PLATAFORMA_USUARIO, new String[] {ConstantesLib.BD_PLATAFORMA});
		 }
		}
	}

}
