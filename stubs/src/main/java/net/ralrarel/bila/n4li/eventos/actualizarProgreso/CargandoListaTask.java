/* Stand-in for the platform class net.ralrarel.bila.n4li.eventos.actualizarProgreso.CargandoListaTask, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.eventos.actualizarProgreso;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javafx.collections.ObservableList;
import javafx.concurrent.Task;

/**
 * Background load: calls cargador.nombreMetodo(parametros...) and gives its list as the task's value.
 * The target list is only carried; the caller fills it on success.
 */
public class CargandoListaTask<T> extends Task<List<T>> {

	private final ObservableList<T> lista;
	private final Object cargador;
	private final String nombreMetodo;
	private final Object[] parametros;

	public CargandoListaTask(ObservableList<T> lista, Object cargador, String nombreMetodo, Object[] parametros) {
		this.lista = lista;
		this.cargador = cargador;
		this.nombreMetodo = nombreMetodo;
		this.parametros = parametros == null ? new Object[0] : parametros;
	}

	public ObservableList<T> getLista() {
		return lista;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected List<T> call() throws Exception {
		Method metodo = null;
		for (Method m : cargador.getClass().getMethods()) {
			if (m.getName().equals(nombreMetodo) && m.getParameterCount() == parametros.length) {
				metodo = m;
				break;
			}
		}
		if (metodo == null) {
			throw new NoSuchMethodException(cargador.getClass().getName() + "." + nombreMetodo);
		}
		try {
			return (List<T>) metodo.invoke(cargador, parametros);
		} catch (InvocationTargetException e) {
			Throwable causa = e.getCause();
			throw causa instanceof Exception ? (Exception) causa : e;
		}
	}
}
