/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades;

import java.util.ArrayList;

/**
 * Catalog lists kept in memory (null until loaded by MetodosComunes.cargarLista*): countries and
 * activities hold ComboClaveString, provinces and declaration types ComboClaveInt.
 */
public class ListasCombos {

	private static ArrayList<Object> listaPaises;
	private static ArrayList<Object> listaProvincias;
	private static ArrayList<Object> listaActividades;
	private static ArrayList<Object> listaTiposDeclaracion;

	public static ArrayList<Object> getListaPaises() {
		return listaPaises;
	}

	public static void setListaPaises(ArrayList<Object> lista) {
		listaPaises = lista;
	}

	public static ArrayList<Object> getListaProvincias() {
		return listaProvincias;
	}

	public static void setListaProvincias(ArrayList<Object> lista) {
		listaProvincias = lista;
	}

	public static ArrayList<Object> getListaActividades() {
		return listaActividades;
	}

	public static void setListaActividades(ArrayList<Object> lista) {
		listaActividades = lista;
	}

	public static ArrayList<Object> getListaTiposDeclaracion() {
		return listaTiposDeclaracion;
	}

	public static void setListaTiposDeclaracion(ArrayList<Object> lista) {
		listaTiposDeclaracion = lista;
	}
}
