/* Stand-in for the platform class net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.baseDeDatos;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** JDBC helpers over the SQLite files. */
public class UtilidadesBD {

	/**
	 * Connection to bd with bdsAdjuntas attached as DATABASE1, DATABASE2...; foreign keys on (the user
	 * tables cascade deletes) and autoCommit off: the caller commits with {@link #commit(Connection)}.
	 */
	public static Connection abrirBD(String bd, String... bdsAdjuntas) throws SQLException {
		Properties propiedades = new Properties();
		propiedades.setProperty("foreign_keys", "true");
		propiedades.setProperty("busy_timeout", "10000");
		Connection con = DriverManager.getConnection("jdbc:sqlite:" + bd, propiedades);
		try {
			// ATTACH can't run inside a transaction: attach first, then turn autoCommit off
			int i = 1;
			for (String adjunta : bdsAdjuntas == null ? new String[0] : bdsAdjuntas) {
				try (PreparedStatement ps = con.prepareStatement("ATTACH DATABASE ? AS DATABASE" + i++)) {
					ps.setString(1, adjunta);
					ps.execute();
				}
			}
			con.setAutoCommit(false);
			return con;
		} catch (SQLException e) {
			con.close();
			throw e;
		}
	}

	public static void commit(Connection con) throws SQLException {
		con.commit();
	}

	/**
	 * Creates the database file from the SQL script on the class path (resource path, e.g.
	 * /net/ralrarel/bila/n4li/bd/plataforma.sql) when the file does not exist yet (an empty file left
	 * by an earlier open counts as missing).
	 */
	public static void crearBDDesdeScript(File db, String recurso) throws SQLException {
		if (db.exists() && db.length() > 0) {
			return;
		}
		String script;
		try (InputStream is = UtilidadesBD.class.getResourceAsStream(recurso)) {
			if (is == null) {
				throw new IllegalArgumentException("No existe el script " + recurso);
			}
			script = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (db.getParentFile() != null) {
			db.getParentFile().mkdirs();
		}
		try (Connection con = abrirBD(db.getAbsolutePath())) {
			ejecutarScript(con, script);
			con.commit();
		} catch (SQLException | RuntimeException e) {
			// no half-built file: the next start tries again
			db.delete();
			throw e;
		}
	}

	/** Runs the ';'-separated statements of the script on the connection (no commit). */
	public static void ejecutarScript(Connection con, String script) throws SQLException {
		try (Statement st = con.createStatement()) {
			for (String sentencia : separarSentencias(script)) {
				st.execute(sentencia);
			}
		}
	}

	/** The statements of a script: split at ';' outside quotes, '--' comments dropped. */
	static List<String> separarSentencias(String script) {
		List<String> sentencias = new ArrayList<>();
		StringBuilder actual = new StringBuilder();
		char comilla = 0;
		for (int i = 0; i < script.length(); i++) {
			char c = script.charAt(i);
			if (comilla != 0) {
				actual.append(c);
				if (c == comilla) {
					comilla = 0;
				}
			} else if (c == '\'' || c == '"') {
				comilla = c;
				actual.append(c);
			} else if (c == '-' && i + 1 < script.length() && script.charAt(i + 1) == '-') {
				while (i < script.length() && script.charAt(i) != '\n') {
					i++;
				}
				actual.append('\n');
			} else if (c == ';') {
				anadirSentencia(sentencias, actual);
			} else {
				actual.append(c);
			}
		}
		anadirSentencia(sentencias, actual);
		return sentencias;
	}

	private static void anadirSentencia(List<String> sentencias, StringBuilder actual) {
		String sentencia = actual.toString().trim();
		if (!sentencia.isEmpty()) {
			sentencias.add(sentencia);
		}
		actual.setLength(0);
	}
}
