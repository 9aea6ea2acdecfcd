/* Stand-in for the platform's declaration headers service (implementation of net.ralrarel.bila.n4li.negocio.interfaces.ICabeceraDeclaracionesNegocio), which can't be had. */
package net.ralrarel.bila.n4li.negocio.interfaces.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.collections.ObservableList;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.ICabeceraDeclaracionesNegocio;
import net.ralrarel.bila.n4li.utils.ConstantesLib;

/** Declaration headers in the platform user database (query id DATOS_CABECERA). */
public class CabeceraDeclaracionesNegocioImp implements ICabeceraDeclaracionesNegocio {

	private static final String COLUMNA_ID = "IDENTIFICADOR_CABECERA_DECL";

	/** The rows whose check is ticked. */
	@Override
	public ArrayList<ItemTablaCabeceraDeclaraciones> obtenerDeclaracionesSeleccionadas(
			ObservableList<ItemTablaCabeceraDeclaraciones> items) {
		ArrayList<ItemTablaCabeceraDeclaraciones> seleccionadas = new ArrayList<>();
		for (ItemTablaCabeceraDeclaraciones item : items) {
			if (item.getCheckSeleccionar().isSelected()) {
				seleccionadas.add(item);
			}
		}
		return seleccionadas;
	}

	/** Every stored header, by id. */
	public List<CabeceraDeclaracion> obtenerCabeceras() {
		Map<String, Object> plantillas = new HashMap<>();
		plantillas.put(CabeceraDeclaracion.class.getName(), new CabeceraDeclaracion());
		Map<String, String> orden = new HashMap<>();
		orden.put(COLUMNA_ID, "ASC");
		List<ArrayList<Object>> filas = NegocioFactoryLI.getGestorBDNegocio().select("DATOS_CABECERA", plantillas,
				new ArrayList<>(), null, orden, ConstantesLib.BD_PLATAFORMA_USUARIO, ConstantesLib.BD_PLATAFORMA);
		List<CabeceraDeclaracion> cabeceras = new ArrayList<>();
		if (filas != null) {
			for (ArrayList<Object> fila : filas) {
				cabeceras.add((CabeceraDeclaracion) fila.get(0));
			}
		}
		return cabeceras;
	}

	/** Stores the changed header (by its id). */
	public boolean modificarCabecera(CabeceraDeclaracion cabecera) {
		Map<String, Object> objetos = new HashMap<>();
		objetos.put(CabeceraDeclaracion.class.getName(), cabecera);
		HashMap<String, Object> donde = new HashMap<>();
		donde.put(COLUMNA_ID, cabecera.getId());
		return NegocioFactoryLI.getGestorBDNegocio().update("DATOS_CABECERA", objetos, donde, ConstantesLib.BD_PLATAFORMA_USUARIO,
				null, ConstantesLib.BD_PLATAFORMA);
	}

	/** Deletes the headers with these ids. */
	public boolean eliminarCabeceras(List<Long> ids) {
		HashMap<String, Object> donde = new HashMap<>();
		donde.put(COLUMNA_ID, ids);
		return NegocioFactoryLI.getGestorBDNegocio().delete("DATOS_CABECERA", donde, ConstantesLib.BD_PLATAFORMA_USUARIO,
				ConstantesLib.BD_PLATAFORMA);
	}
}
