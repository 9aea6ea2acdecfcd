/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Catalog lists kept in memory: countries and activities hold ComboClaveString, provinces and
 * declaration types ComboClaveInt. Countries, provinces and declaration types are read from the
 * platform database the first time they are asked for; activities (by year) only by
 * MetodosComunes.cargarListaActividades.
 */
public class ListasCombos {

	private static ArrayList<Object> listaPaises;
	private static ArrayList<Object> listaProvincias;
	private static ArrayList<Object> listaActividades;
	private static ArrayList<Object> listaTiposDeclaracion;

	public static ArrayList<Object> getListaPaises() {
		if (listaPaises == null) {
			MetodosComunes.cargarListaPaises();
		}
		return listaPaises;
	}

	public static void setListaPaises(ArrayList<Object> lista) {
		listaPaises = lista;
	}

	public static ArrayList<Object> getListaProvincias() {
		if (listaProvincias == null) {
			MetodosComunes.cargarListaProvincias();
		}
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
		if (listaTiposDeclaracion == null) {
			Map<String, String> orden = new HashMap<>();
			orden.put("CODIGO", "ASC");
			listaTiposDeclaracion = ListasCombosNegocio.cargarListaEstatica("DATOS_TIPOS_DECLARACION", null, orden,
					new ComboClaveInt(), ConstantesLib.BD_PLATAFORMA);
		}
		return listaTiposDeclaracion;
	}

	public static void setListaTiposDeclaracion(ArrayList<Object> lista) {
		listaTiposDeclaracion = lista;
	}
}
