/* Stand-in for the platform class net.ralrarel.bila.n4lm.persistencia.DeclaracionBDMod, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.persistencia;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.ObjJerarquiaNodoArbol;
import net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.DatosTipoRegistroFormatoEntradaImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosFormatoDeclaracionImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoPDFImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoXMLImpresion;
import net.ralrarel.bila.n4lm.entidades.ObjObjetoPropiedad;
import net.ralrarel.bila.n4lm.entidades.ObjPaginaImp;

/**
 * Readers of the MI_* definition tables of a model database. The stand-in's print tools (data-file
 * writer, host and XML layouts) use the four record-layout readers; the others belong to platform
 * tools that are not part of the stand-in.
 */
public class DeclaracionBDMod {

	private static UnsupportedOperationException noDisponible() {
		return new UnsupportedOperationException("Not used by the stand-in's print tools");
	}

	/** Runs sql on bd and hands each row to lector. */
	private static void leer(String bd, String sql, LectorFila lector) {
		try (Connection con = UtilidadesBD.abrirBD(bd); PreparedStatement ps = con.prepareStatement(sql);
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				lector.leer(rs);
			}
		} catch (SQLException e) {
			throw new IllegalStateException("No se puede leer " + sql + " de " + bd, e);
		}
	}

	private interface LectorFila {
		void leer(ResultSet rs) throws SQLException;
	}

	/** The data-file layout by record type, fields in ORDEN order, with the decimals of MI_OBJETOS. */
	public Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> obtenerMapDatosDefRegistro(String bd,
			String tabla) {
		Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> mapa = new LinkedHashMap<>();
		leer(bd, "SELECT F.TIPO_REG, F.NOMBRE, F.LONGITUD, O.DECIMALES, F.TIPO_DATO, F.VAL_DEF, F.ORIGEN FROM " + tabla
				+ " F LEFT JOIN MI_OBJETOS O ON (F.OBJETO = O.OBJETO AND F.PROPIEDAD = O.CAMPO) ORDER BY F.TIPO_REG, F.ORDEN",
				rs -> mapa.computeIfAbsent(rs.getString(1), k -> new ArrayList<>())
						.add(new DatosTipoRegistroFormatoEntradaImpresion(rs.getString(2), rs.getInt(3), rs.getInt(4),
								rs.getString(5), rs.getString(6), rs.getString(7))));
		return mapa;
	}

	protected List<ObjObjetoPropiedad> obtenerObjetosDeGrupo(String bd, String tabla, String idGrupo) {
		throw noDisponible();
	}

	/** The fields that are partidas, keyed "OBJETO.CAMPO". */
	public Map<String, DatosFormatoDeclaracionImpresion> obtenerMapDefPartidasDeclaracion(String bd, String tabla,
			boolean[] flags) {
		Map<String, DatosFormatoDeclaracionImpresion> mapa = new LinkedHashMap<>();
		leer(bd, "SELECT OBJETO, CAMPO, DECIMALES, PARTIDA, TIPO_PARTIDA FROM " + tabla
				+ " WHERE PARTIDA IS NOT NULL ORDER BY PARTIDA",
				rs -> mapa.put(rs.getString(1) + "." + rs.getString(2), new DatosFormatoDeclaracionImpresion(
						rs.getString(1), rs.getString(2), rs.getInt(3), rs.getInt(4), rs.getString(5))));
		return mapa;
	}

	protected Map<String, ArrayList<DatosFormatoDeclaracionImpresion>> obtenerMapDatosDefDeclaracion(String bd,
			String tabla, boolean b) {
		throw noDisponible();
	}

	protected List<DatosFormatoDeclaracionImpresion> obtenerMapDatosVariablesXMLDefDec(String bd, String tabla,
			boolean b) {
		throw noDisponible();
	}

	/** The barcode record layout by section, fields in ORDEN order. */
	public Map<String, ArrayList<DatosTipoRegistroFormatoPDFImpresion>> obtenerMapDatosDefRegistroPDF(String bd,
			String tabla, String... x) {
		Map<String, ArrayList<DatosTipoRegistroFormatoPDFImpresion>> mapa = new LinkedHashMap<>();
		leer(bd, "SELECT SECCION, NOMBRE, OBJETO, PROPIEDAD, LONGITUD, VAL_DEF, TIPO_DATO FROM " + tabla
				+ " ORDER BY SECCION, ORDEN",
				rs -> mapa.computeIfAbsent(rs.getString(1), k -> new ArrayList<>())
						.add(new DatosTipoRegistroFormatoPDFImpresion(rs.getString(2), rs.getString(3), rs.getString(4),
								rs.getInt(5), rs.getString(6), rs.getString(7))));
		return mapa;
	}

	/** The internet XML layout by section, elements in ORDEN order. */
	public Map<String, ArrayList<DatosTipoRegistroFormatoXMLImpresion>> obtenerMapDatosDefRegistroXML(String bd,
			String tabla, String... x) {
		Map<String, ArrayList<DatosTipoRegistroFormatoXMLImpresion>> mapa = new LinkedHashMap<>();
		leer(bd, "SELECT SECCION, NOMBRE, OBJETO, PROPIEDAD, VAL_DEF FROM " + tabla + " ORDER BY SECCION, ORDEN",
				rs -> mapa.computeIfAbsent(rs.getString(1), k -> new ArrayList<>())
						.add(new DatosTipoRegistroFormatoXMLImpresion(rs.getString(2), rs.getString(3),
								rs.getString(4), rs.getString(5))));
		return mapa;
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
