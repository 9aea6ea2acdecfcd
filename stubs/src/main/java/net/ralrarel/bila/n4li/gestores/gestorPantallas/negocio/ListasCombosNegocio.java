/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;

/**
 * Loads catalog lists as combo items (new objects of the prototype's class) through the query
 * engine; the list's query id is defined in the same database that holds the list.
 */
public class ListasCombosNegocio {

	/** The rows of the list; listaPrevia, when given, is refilled and returned. Empty when the query fails. */
	public static ArrayList<Object> cargarListaEstatica(ArrayList<Object> listaPrevia, String idSelect, List<?> condiciones,
			Map<?, ?> orden, Object prototipo, String bd) {
		ArrayList<Object> lista = listaPrevia != null ? listaPrevia : new ArrayList<>();
		lista.clear();
		Map<String, Object> prototipos = new HashMap<>();
		prototipos.put(prototipo.getClass().getName(), prototipo);
		List<CondicionesConsultas> criterios = new ArrayList<>();
		if (condiciones != null) {
			for (Object condicion : condiciones) {
				criterios.add((CondicionesConsultas) condicion);
			}
		}
		List<ArrayList<Object>> filas = NegocioFactoryLI.getGestorBDNegocio().select(idSelect, prototipos, criterios, null,
				orden, bd);
		if (filas != null) {
			for (ArrayList<Object> fila : filas) {
				lista.add(fila.get(0));
			}
		}
		return lista;
	}

	public static ArrayList<Object> cargarListaEstatica(String idSelect, List<?> condiciones, Map<?, ?> orden, Object prototipo,
			String bd) {
		return cargarListaEstatica(null, idSelect, condiciones, orden, prototipo, bd);
	}

	/** The rows of the list for the criteria as objects of tipo, ordered by code (a and b are not used). */
	public static <T> ArrayList<T> cargarListaDinamica(String idSelect, List<CondicionesConsultas> condiciones, Class<T> tipo,
			Object a, Object b, String bd) {
		Object prototipo;
		try {
			prototipo = tipo.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		Map<String, String> orden = new HashMap<>();
		orden.put("codigo", "ASC");
		ArrayList<T> lista = new ArrayList<>();
		for (Object item : cargarListaEstatica(idSelect, condiciones, orden, prototipo, bd)) {
			lista.add(tipo.cast(item));
		}
		return lista;
	}
}
