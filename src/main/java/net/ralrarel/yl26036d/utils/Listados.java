/*
 * Fetches the epigraph list for a declaration and year from ActividadesUtils, either as a plain
 * list or as a map keyed by epigraph id. Every call reloads the list and overwrites the shared
 * static fields, so they hold the result of the last call.
 */
package net.ralrarel.yl26036d.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;

public class Listados {
	
	private static List<Epigrafe> listaEpigrafes;
	
	private static LinkedHashMap<String, Epigrafe> listaClaveEpigrafes;
	
	public static List<Epigrafe> getListaEpigrafes(DeclaracionModelo declaracion, int ejercicio, boolean todos) {
		listaEpigrafes = ActividadesUtils.getInstance().cargarListaEpigrafes(declaracion, ejercicio, todos);
        
		return listaEpigrafes;
	}
	
	public static LinkedHashMap<String, Epigrafe> getListaClaveEpigrafes(DeclaracionModelo declaracion, int ejercicio, boolean todos) {
		listaEpigrafes = ActividadesUtils.getInstance().cargarListaEpigrafes(declaracion, ejercicio, todos);
        
		// When ids repeat, the first epigraph wins, and LinkedHashMap keeps load order; for
		// example, ids A, B, A give the keys A, B, holding the first A.
		listaClaveEpigrafes = listaEpigrafes.stream().collect(Collectors.toMap(Epigrafe::getIdEpigrafe, Function.identity(), (oldValue, newValue)->oldValue, LinkedHashMap::new));
		
		return listaClaveEpigrafes;
	}
	
}
