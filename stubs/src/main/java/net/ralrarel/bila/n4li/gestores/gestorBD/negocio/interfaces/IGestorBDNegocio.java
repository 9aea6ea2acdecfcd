/* Stand-in for the platform interface net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;

/** Data access by query id; entity maps are keyed by fully-qualified class name. */
public interface IGestorBDNegocio {

	/** One row per result, each row holding one new object per prototype. */
	List<ArrayList<Object>> select(String idSelect, Map<String, Object> prototipos, List<CondicionesConsultas> condiciones,
			List<String> groupBy, Map<?, ?> orden, String bd, String... bdsAdjuntas);

	/** Inserts the objects; generated keys are written back into them. con may be null. */
	boolean insert(String idInsert, Map<String, Object> objetos, String bd, Connection con, String... bdsAdjuntas);

	boolean update(String idUpdate, Map<String, Object> objetos, HashMap<?, ?> condiciones, String bd, Connection con,
			String... bdsAdjuntas);

	boolean delete(String idDelete, HashMap<?, ?> condiciones, String bd, String... bdsAdjuntas);

	int selectCount(String idSelect, Map<?, ?> condiciones, String bd);

	/** Raw SQL: column name to value as text. */
	List<HashMap<String, String>> selectGenerica(String bd, String sql);

	void crearTablas(String bd, String... sentencias);

	boolean duplicarModelo(String idOrigen, String idDestino, String bdUsuario, String bdModelo);

	/** Runs the ';'-separated statements on bd. */
	boolean migrarBD(String bd, String script) throws SQLException;
}
