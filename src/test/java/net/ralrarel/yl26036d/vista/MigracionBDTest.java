/*
 * Checks the upgrade of the user database from version 1 to version 2, with the test rolling real
 * database files back to version 1. sql runs one bound statement and commits, while filas returns
 * a query's rows as maps of label to text. version1 inserts a row and then drops the new columns,
 * and conjunto builds a backup or export pair: a version 1 user database and a registry naming the
 * package and its version. The tests run the migration at startup through Inicio.prepararDatos,
 * and directly through ModeloYL26036D.migrarBD for backups and imports.
 */
package net.ralrarel.yl26036d.vista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4pl.Inicio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Trabajo 34, migración de la base de datos de usuario (TBN4_OP_INTRACOM gana SER_TEL_4/8_FEC_EFEC en la versión 2):
 * al arrancar tras una actualización, al cargar una copia de seguridad y al importar, sólo si viene del paquete
 * YL19036D con la versión 1.
 */
public class MigracionBDTest extends PruebaPantallas {

	/**
	 * version1 drops both date columns together, so one of them is enough to tell whether the
	 * migration ran.
	 */
	static final String FECHAS = "SER_TEL_4_FEC_EFEC";

	/** The statement prepared on con with the values bound to its ?s in order. */
	static PreparedStatement preparar(Connection con, String sql, Object... valores) throws SQLException {
		// Parameters are bound with setObject, which leaves the SQL type to the driver.
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			// JDBC parameter indexes start at 1, so value i goes to placeholder i + 1.
			ps.setObject(i + 1, valores[i]);
		}
		return ps;
	}

	public static void sql(String bd, String sentencia, Object... valores) throws Exception {
		// The connection and the statement are both closed by try-with-resources, after the
		// commit.
		try (Connection con = UtilidadesBD.abrirBD(bd); PreparedStatement ps = preparar(con, sentencia, valores)) {
			ps.execute();
			con.commit();
		}
	}

	/** Rows of the SQL on bd with the values bound: column label to value as text (null for NULL). */
	static List<HashMap<String, String>> filas(String bd, String sql, Object... valores) {
		List<HashMap<String, String>> filas = new ArrayList<>();
		// The ResultSet, statement and connection close in reverse order of opening.
		try (Connection con = UtilidadesBD.abrirBD(bd); PreparedStatement ps = preparar(con, sql, valores); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				HashMap<String, String> fila = new HashMap<>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					fila.put(rs.getMetaData().getColumnLabel(i), rs.getString(i));
				}
				filas.add(fila);
			}
		} catch (SQLException e) {
			// The SQLException is wrapped in an unchecked AssertionError with the SQL as its
			// message. filas can therefore be called inside lambdas, and a failing query shows its
			// text.
			throw new AssertionError(sql, e);
		}
		return filas;
	}

	static boolean tieneFechas(String bd) {
		return filas(bd, "PRAGMA table_info(TBN4_OP_INTRACOM)").stream().anyMatch(f -> FECHAS.equals(f.get("name")));
	}

	/** The user database as version 1 left it: TBN4_OP_INTRACOM without the two dates, with a row of declaration id; TBN4_DATOS_DEC_BIS without OTROS_SD. */
	static void version1(String bd, long id) throws Exception {
		// The rows are inserted before the columns are dropped, so the SUJ value can be checked
		// after the migration to prove that data survives.
		sql(bd, "INSERT INTO TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) VALUES (?)", id);
		sql(bd, "INSERT INTO TBN4_OP_INTRACOM (IDENTIFICADOR_DECLARACION, SUJ) VALUES (?, 'S')", id);
		sql(bd, "ALTER TABLE TBN4_OP_INTRACOM DROP COLUMN SER_TEL_4_FEC_EFEC");
		sql(bd, "ALTER TABLE TBN4_OP_INTRACOM DROP COLUMN SER_TEL_8_FEC_EFEC");
		// Dropping OTROS_SD as well lets the startup test check that the migration restores it.
		sql(bd, "ALTER TABLE TBN4_DATOS_DEC_BIS DROP COLUMN OTROS_SD");
	}

	/** A set (backup or export) in that folder: its user database at version 1 and its registry of versions. */
	static String conjunto(File carpeta, String bdModelo, String bdPlataforma, String nombre, int version) throws Exception {
		File modelo = new File(carpeta, bdModelo);
		// The installed user database is copied as the base and any earlier copy is replaced. This
		// lets one test call conjunto twice on the same folder.
		Files.copy(new File(ConstantesModelo.BD_MODELO_YL036D_USUARIO).toPath(), modelo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The id 990002 keeps this set's row apart from the 990001 row used by the startup test.
		version1(modelo.getPath(), 990002);
		File plataforma = new File(carpeta, bdPlataforma);
		// The old registry file is removed so CREATE TABLE does not hit an existing table on a
		// second call. The delete result is ignored when the file is absent.
		plataforma.delete();
		sql(plataforma.getPath(), "CREATE TABLE TBN4_VERSIONES_BD (PAQUETE VARCHAR (20) PRIMARY KEY NOT NULL, NOMBRE_PAQUETE VARCHAR (20), VERSION_BD_USUARIO INTEGER)");
		// The row's key is the package YL26036D. nombre and version are the values the test varies
		// to decide whether a set counts as coming from the older package.
		sql(plataforma.getPath(), "INSERT INTO TBN4_VERSIONES_BD VALUES ('YL26036D', ?, ?)", nombre, version);
		return modelo.getPath();
	}

	@Test
	void alArrancarTrasLaActualizacionSeMigraConservandoLosDatos() throws Exception {
		String usuario = ConstantesModelo.BD_MODELO_YL036D_USUARIO;
		version1(usuario, 990001);
		// The registry is rewritten to say the installed data came from YL19036D at version 1,
		// which is the case the startup migration handles.
		sql(ConstantesLib.BD_PLATAFORMA_USUARIO, "UPDATE TBN4_VERSIONES_BD SET NOMBRE_PAQUETE = 'YL19036D', VERSION_BD_USUARIO = 1");
		assertFalse(tieneFechas(usuario));

		// Runs the startup data preparation again, after the base class has already run it once
		// with a clean folder.
		Inicio.prepararDatos();

		assertTrue(tieneFechas(usuario));
		assertTrue(filas(usuario, "PRAGMA table_info(TBN4_DATOS_DEC_BIS)").stream().anyMatch(f -> "OTROS_SD".equals(f.get("name"))));
		assertEquals("S", filas(usuario, "SELECT SUJ FROM TBN4_OP_INTRACOM WHERE IDENTIFICADOR_DECLARACION = 990001").get(0).get("SUJ"));
		HashMap<String, String> registro = filas(ConstantesLib.BD_PLATAFORMA_USUARIO, "SELECT * FROM TBN4_VERSIONES_BD").get(0);
		assertEquals("YL26036D", registro.get("NOMBRE_PAQUETE"));
		assertEquals("2", registro.get("VERSION_BD_USUARIO"));
		// The in-memory package info loaded by CargaInicial must show the new name and version 2
		// as well, not just the database row.
		InfoPaqueteInstalacion instalado = CargaInicial.getListaInfoPaquetes().get("YL26036D");
		assertEquals("YL26036D", instalado.getNombrePaquete());
		assertEquals(2, instalado.getVersionBDUsuarioInstalada());
		// No temporary copies with the user database's name prefix may be left in the temp folder
		// after the migration.
		assertEquals(List.of(), Arrays.stream(CargaInicial.getCarpetaTemp().list()).filter(f -> f.startsWith("modeloYL26036DUsuario"))
				.collect(Collectors.toList()), "sin copias temporales");
		// The declaration row inserted above is removed so later tests sharing this user database
		// don't see it.
		sql(usuario, "DELETE FROM TBN4_DECLARACION_MODELO WHERE IDENTIFICADOR_DECLARACION = 990001");
	}

	@Test
	void unaCopiaDeSeguridadSeMigraSoloSiEsDeLaVersionAnterior() throws Exception {
		File copias = CargaInicial.getCarpetaCopiasSeguridad();
		String copia = conjunto(copias, "modeloYL26036DUsuario.sqlite", "plataformaUsuario.sqlite", "YL19036D", 1);
		// The result is asserted empty and the same file path is read afterwards, so the backup is
		// migrated in place.
		assertEquals("", new ModeloYL26036D().migrarBD(false, true));
		assertTrue(tieneFechas(copia));
		assertEquals("S", filas(copia, "SELECT SUJ FROM TBN4_OP_INTRACOM WHERE IDENTIFICADOR_DECLARACION = 990002").get(0).get("SUJ"));

		// A second set over the same files, this time registered as the installed package at
		// version 2.
		copia = conjunto(copias, "modeloYL26036DUsuario.sqlite", "plataformaUsuario.sqlite", "YL26036D", 2);
		assertEquals("", new ModeloYL26036D().migrarBD(false, true));
		assertFalse(tieneFechas(copia), "una copia de la versi\u00f3n instalada se deja como est\u00e1");
	}

	@Test
	void unaExportacionAnteriorSeMigraYSiNoSePuedeSeDiceAlUsuario() throws Exception {
		File exportaciones = CargaInicial.getCarpetaExportaciones();
		String exportacion = conjunto(exportaciones, "modeloYL26036DUsuarioExport.sqlite", "plataformaUsuarioExport.sqlite", "YL19036D", 1);
		// With an import and a backup both present, the export set is the one migrated, as the
		// message states.
		assertEquals("", new ModeloYL26036D().migrarBD(true, true), "la importaci\u00f3n manda sobre la copia");
		assertTrue(tieneFechas(exportacion));

		// Dropping the table makes the export's migration fail, so the returned text must carry
		// the message shown to the user.
		sql(exportacion, "DROP TABLE TBN4_OP_INTRACOM");
		assertTrue(new ModeloYL26036D().migrarBD(true, false).contains("al importar desde una versi\u00f3n anterior"));
	}
}
