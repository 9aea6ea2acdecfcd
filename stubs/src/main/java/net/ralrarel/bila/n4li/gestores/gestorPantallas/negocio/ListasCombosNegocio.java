/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;

/** Loads catalog lists as combo items (copies of the prototype's class). */
public class ListasCombosNegocio {

	public static ArrayList<Object> cargarListaEstatica(ArrayList<Object> listaPrevia, String idSelect, List<?> condiciones,
			Map<?, ?> orden, Object prototipo, String bd) {
		throw new UnsupportedOperationException("ListasCombosNegocio.cargarListaEstatica: not written yet");
	}

	public static ArrayList<Object> cargarListaEstatica(String idSelect, List<?> condiciones, Map<?, ?> orden, Object prototipo,
			String bd) {
		return cargarListaEstatica(null, idSelect, condiciones, orden, prototipo, bd);
	}

	public static <T> ArrayList<T> cargarListaDinamica(String idSelect, List<CondicionesConsultas> condiciones, Class<T> tipo,
			Object a, Object b, String bd) {
		throw new UnsupportedOperationException("ListasCombosNegocio.cargarListaDinamica: not written yet");
	}
}
