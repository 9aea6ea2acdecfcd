/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Modelo, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.ObjRegistroGeneral;

/** Base of a model's entry class: the platform creates it for a declaration. */
public abstract class Modelo {

	private Declaracion declaracion;

	public Modelo() {
	}

	public Modelo(Declaracion declaracion) {
		this.declaracion = declaracion;
	}

	public Declaracion getDeclaracion() {
		return declaracion;
	}

	public abstract Map<String, Map<String, ArrayList<String>>> configuracionValidacionGestorImpresion();

	public abstract ObjResultadoGestorGeneral validaImportacionFormatoOficial(ArrayList<ObjRegistroGeneral> listaRegistros,
			CabeceraDeclaracion cabecera, ObjResultadoGestorGeneral result, Double valorBarra) throws Exception;

	public abstract boolean importarDeclaracionesFormatoOficial(ArrayList<Object> listaAImportar, Double valorBarra);

	public abstract List<HashMap<String, String>> obtenerPreguntasRecuperacionAccess(String consulta);

	public abstract List<HashMap<String, String>> obtenerSentenciasRecuperacionAccess(String consulta);

	public abstract LinkedHashMap<String, String> importarBDEjercicioAnteriorAccess(ResultSet rs, Declarante declarante,
			Boolean esCabecera, String tipoOperacion, LinkedHashMap<String, String> listaidsCabecerasSecuencias,
			String orden, boolean grabarListaAcumulados);

	public abstract LinkedHashMap<String, String> importarBDEjercicioAnteriorAccessImportesCero(ResultSet rs,
			Declarante declarante, Boolean esCabecera, String tipoOperacion,
			LinkedHashMap<String, String> listaidsCabecerasSecuencias, String orden, boolean grabarListaAcumulados);

	public abstract List<HashMap<String, String>> recuperarNifs(String nif, LinkedHashMap<String, String> listaTablasCampos);

	public abstract boolean importarDatosEjercicioAnterior(String paquete, int ejercicioARecuperar,
			String bdUsuarioEjercicioAnterior, boolean importesACero);

}
