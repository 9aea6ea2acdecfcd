/* Stand-in for the platform class net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.baseDeDatos;

import java.sql.Connection;
import java.sql.SQLException;

/** JDBC helpers over the SQLite files. */
public class UtilidadesBD {

	/** Connection to bd (autoCommit off) with bdsAdjuntas attached as DATABASE1, DATABASE2... */
	public static Connection abrirBD(String bd, String... bdsAdjuntas) throws SQLException {
		throw new UnsupportedOperationException("UtilidadesBD.abrirBD: not written yet");
	}

	public static void commit(Connection con) throws SQLException {
		throw new UnsupportedOperationException("UtilidadesBD.commit: not written yet");
	}
}
