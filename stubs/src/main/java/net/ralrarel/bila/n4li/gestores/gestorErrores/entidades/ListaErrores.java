/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorErrores.entidades;

import java.util.ArrayList;
import java.util.List;

/** The global list of errors raised since it was last emptied. */
public class ListaErrores {

	private static final List<ValidationError> LISTA = new ArrayList<>();

	public static List<ValidationError> getLista() {
		return LISTA;
	}

	public static void vaciarLista() {
		LISTA.clear();
	}
}
