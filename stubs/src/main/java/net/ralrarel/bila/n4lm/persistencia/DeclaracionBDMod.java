/* Stand-in for the platform class net.ralrarel.bila.n4lm.persistencia.DeclaracionBDMod, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.persistencia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.ObjJerarquiaNodoArbol;
import net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.DatosTipoRegistroFormatoEntradaImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosFormatoDeclaracionImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoPDFImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoXMLImpresion;
import net.ralrarel.bila.n4lm.entidades.ObjObjetoPropiedad;
import net.ralrarel.bila.n4lm.entidades.ObjPaginaImp;

/**
 * Readers of the MI_* definition tables of a model database, for the platform's generic file and
 * print tools. Those tools are not part of the stand-in; reading comes in a later step.
 */
public class DeclaracionBDMod {

	private static UnsupportedOperationException noDisponible() {
		return new UnsupportedOperationException("Print-definition tables: later step");
	}

	protected Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> obtenerMapDatosDefRegistro(String bd,
			String tabla) {
		throw noDisponible();
	}

	protected List<ObjObjetoPropiedad> obtenerObjetosDeGrupo(String bd, String tabla, String idGrupo) {
		throw noDisponible();
	}

	protected Map<String, DatosFormatoDeclaracionImpresion> obtenerMapDefPartidasDeclaracion(String bd, String tabla,
			boolean[] flags) {
		throw noDisponible();
	}

	protected Map<String, ArrayList<DatosFormatoDeclaracionImpresion>> obtenerMapDatosDefDeclaracion(String bd,
			String tabla, boolean b) {
		throw noDisponible();
	}

	protected List<DatosFormatoDeclaracionImpresion> obtenerMapDatosVariablesXMLDefDec(String bd, String tabla,
			boolean b) {
		throw noDisponible();
	}

	protected Map<String, ArrayList<DatosTipoRegistroFormatoPDFImpresion>> obtenerMapDatosDefRegistroPDF(String bd,
			String tabla, String... x) {
		throw noDisponible();
	}

	protected Map<String, ArrayList<DatosTipoRegistroFormatoXMLImpresion>> obtenerMapDatosDefRegistroXML(String bd,
			String tabla, String... x) {
		throw noDisponible();
	}

	protected Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> obtenerMapDatosDefTIPOSRegistro(
			String bd, String tabla) {
		throw noDisponible();
	}

	protected List<ObjPaginaImp> obtenerDefinicionPaginasPlantillaEnDoc(String bd, String tPlantillas, String tDocPag,
			String tPaginas, String modeloDocumento, String tCampos, String tObjetos, String tListas, String... x) {
		throw noDisponible();
	}

	protected ArrayList<ObjPaginaImp> obtenerDefinicionPaginasALTPlantillaEnDoc(String bd, String tPlantillas,
			String tDocPag, String tPaginas, String modeloDocumento, String tCampos, String tObjetos, String tListas,
			String... x) {
		throw noDisponible();
	}

	protected HashMap<String, String> obtenerMapTipoDatosDefObj(String bd, String tabla) {
		throw noDisponible();
	}

	protected ArrayList<String> obtenerListTiposRegImportables(String bd, String tabla) {
		throw noDisponible();
	}

	protected HashMap<String, ObjJerarquiaNodoArbol> obtenerHashDefNodosArbol(String bd, String tabla) {
		throw noDisponible();
	}

	protected HashMap<String, Integer> obtenerMapaDecimales(String bd, String tabla) {
		throw noDisponible();
	}
}
