/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.impl.GestorVersionesCopiaSeguridadImportacionNegocioImp, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces.impl;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteRed;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/**
 * Database versions of the backup and export sets. A set carries its copy of the platform user
 * database, whose table TBN4_VERSIONES_BD says, for each package, whose tables its user database
 * holds and their version.
 */
public class GestorVersionesCopiaSeguridadImportacionNegocioImp {

	/** The platform user database of a backup (backups folder) and of an export (exports folder). */
	private static final String BD_COPIA = "plataformaUsuario.sqlite";
	private static final String BD_EXPORTACION = "plataformaUsuarioExport.sqlite";

	public GestorVersionesCopiaSeguridadImportacionNegocioImp() {
	}

	/** Versions by package name: of the backup set (true) or of the export set (false). */
	public Map<String, InfoPaqueteRed> selectVersionesBDCopiaImportacion(boolean copiaSeguridad) {
		return leerVersiones(copiaSeguridad ? new File(CargaInicial.getCarpetaCopiasSeguridad(), BD_COPIA)
				: new File(CargaInicial.getCarpetaExportaciones(), BD_EXPORTACION));
	}

	/**
	 * The set's user database version of the package against the installed one: 1 the same, 2 newer
	 * (it can't be loaded), 3 older (it must be migrated).
	 */
	public int comprobarVersionBD(String paquete, HashMap<String, InfoPaqueteRed> lista) {
		int instalada = CargaInicial.getListaInfoPaquetes().get(paquete).getVersionBDUsuarioInstalada();
		int copia = lista.get(paquete).getVersionBDUsuario();
		return copia == instalada ? 1 : copia > instalada ? 2 : 3;
	}

	/** The TBN4_VERSIONES_BD rows of that platform user database; empty when it has none. */
	public static Map<String, InfoPaqueteRed> leerVersiones(File bd) {
		Map<String, InfoPaqueteRed> versiones = new HashMap<>();
		if (!bd.isFile()) {
			return versiones;
		}
		try (Connection con = UtilidadesBD.abrirBD(bd.getAbsolutePath()); Statement st = con.createStatement()) {
			try (ResultSet rs = st.executeQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'TBN4_VERSIONES_BD'")) {
				if (!rs.next()) {
					return versiones;
				}
			}
			try (ResultSet rs = st.executeQuery("SELECT PAQUETE, NOMBRE_PAQUETE, VERSION_BD_USUARIO FROM TBN4_VERSIONES_BD")) {
				while (rs.next()) {
					InfoPaqueteRed info = new InfoPaqueteRed();
					info.setNombrePaquete(rs.getString(2));
					info.setVersionBDUsuario(rs.getInt(3));
					versiones.put(rs.getString(1), info);
				}
			}
		} catch (SQLException e) {
			CargaInicial.getLog().error("Versiones de " + bd + ": " + e.getMessage());
		}
		return versiones;
	}

}
