/* Stand-in for the platform's database engine (implementation of net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio), which can't be had. */
package net.ralrarel.bila.n4li.gestores.gestorBD.negocio;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Queries by id over SQLite. A query id is defined by the rows of DEFINICION_CONSULTAS (ID_CONSULTA,
 * TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) in the first of the attached databases, or the data
 * database itself, that holds it; the data always lives in the data database. Each row maps a bean
 * property (read and written through getX/isX/setX) to a column of TABLA; GENERADA='S' marks the key
 * the insert generates and writes back. Entity maps are keyed by class name; a definition row of a
 * class also serves its subclasses.
 */
public class GestorBDNegocioImp implements IGestorBDNegocio {

	/** Column every table of a model's user database is keyed by (ConstantesModeloDef.getIdsTablasBDModeloUsuario). */
	private static final String COLUMNA_ID_DECLARACION = "IDENTIFICADOR_DECLARACION";

	/** One row of DEFINICION_CONSULTAS. */
	private static final class Campo {
		String tabla;
		String clase;
		String propiedad;
		String columna;
		boolean generada;
	}

	/** A class of the query with its fields. */
	private static final class Plantilla {
		final Class<?> clase;
		final List<Campo> campos;

		Plantilla(Class<?> clase, List<Campo> campos) {
			this.clase = clase;
			this.campos = campos;
		}
	}

	// --- queries by id ---

	@Override
	public List<ArrayList<Object>> select(String idSelect, Map<String, Object> prototipos, List<CondicionesConsultas> condiciones,
			List<String> groupBy, Map<?, ?> orden, String bd, String... bdsAdjuntas) {
		try {
			List<Campo> definicion = definicion(idSelect, bd, bdsAdjuntas);
			List<Plantilla> plantillas = plantillas(definicion, prototipos.values());
			List<String> columnas = new ArrayList<>();
			for (Plantilla plantilla : plantillas) {
				for (Campo campo : plantilla.campos) {
					columnas.add(id(campo.columna));
				}
			}
			List<Object> parametros = new ArrayList<>();
			StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", columnas)).append(" FROM ")
					.append(id(definicion.get(0).tabla)).append(where(condiciones, definicion, parametros));
			if (groupBy != null && !groupBy.isEmpty()) {
				List<String> grupos = new ArrayList<>();
				for (Object grupo : groupBy) {
					grupos.add(columna(definicion, String.valueOf(grupo)));
				}
				sql.append(" GROUP BY ").append(String.join(", ", grupos));
			}
			if (orden != null && !orden.isEmpty()) {
				List<String> criterios = new ArrayList<>();
				for (Map.Entry<?, ?> criterio : orden.entrySet()) {
					criterios.add(columna(definicion, String.valueOf(criterio.getKey()))
							+ ("DESC".equalsIgnoreCase(String.valueOf(criterio.getValue()).trim()) ? " DESC" : " ASC"));
				}
				sql.append(" ORDER BY ").append(String.join(", ", criterios));
			}
			List<ArrayList<Object>> filas = new ArrayList<>();
			try (Connection con = UtilidadesBD.abrirBD(bd); PreparedStatement ps = preparar(con, sql.toString(), parametros);
					ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					ArrayList<Object> fila = new ArrayList<>();
					int i = 1;
					for (Plantilla plantilla : plantillas) {
						Object objeto = nuevaInstancia(plantilla.clase);
						for (Campo campo : plantilla.campos) {
							escribir(objeto, campo.propiedad, rs.getObject(i++));
						}
						fila.add(objeto);
					}
					filas.add(fila);
				}
			}
			return filas;
		} catch (SQLException | RuntimeException | ReflectiveOperationException e) {
			error("select " + idSelect, e);
			return null;
		}
	}

	/** Inserts one row with the mapped properties of the objects; a generated key is written back into them. */
	@Override
	public boolean insert(String idInsert, Map<String, Object> objetos, String bd, Connection con, String... bdsAdjuntas) {
		Connection c = null;
		try {
			List<Campo> definicion = definicion(idInsert, bd, bdsAdjuntas);
			String tabla = definicion.get(0).tabla;
			c = con != null ? con : UtilidadesBD.abrirBD(bd);
			LinkedHashMap<String, Object> valores = new LinkedHashMap<>();
			Map<String, Campo> generadas = new LinkedHashMap<>();
			for (Object objeto : objetos.values()) {
				for (Campo campo : campos(definicion, objeto.getClass())) {
					if (valores.containsKey(campo.columna)) {
						continue;
					}
					Object valor = leer(objeto, campo.propiedad);
					if (campo.generada) {
						valor = clave(c, tabla, campo.columna, valor);
						generadas.put(campo.columna, campo);
					}
					valores.put(campo.columna, valor);
				}
			}
			if (valores.isEmpty()) {
				CargaInicial.getLog().error("insert " + idInsert + ": ningún objeto de la consulta");
				return false;
			}
			List<String> columnas = new ArrayList<>();
			for (String columna : valores.keySet()) {
				columnas.add(id(columna));
			}
			String sql = "INSERT INTO " + id(tabla) + " (" + String.join(", ", columnas) + ") VALUES ("
					+ String.join(", ", java.util.Collections.nCopies(columnas.size(), "?")) + ")";
			try (PreparedStatement ps = preparar(c, sql, new ArrayList<>(valores.values()))) {
				ps.executeUpdate();
			}
			if (con == null) {
				c.commit();
			}
			// the generated keys go back into every object that maps them
			for (Campo generada : generadas.values()) {
				for (Object objeto : objetos.values()) {
					for (Campo campo : campos(definicion, objeto.getClass())) {
						if (campo.columna.equals(generada.columna)) {
							escribir(objeto, campo.propiedad, valores.get(generada.columna));
						}
					}
				}
			}
			return true;
		} catch (SQLException | RuntimeException | ReflectiveOperationException e) {
			error("insert " + idInsert, e);
			deshacer(con == null ? c : null);
			return false;
		} finally {
			cerrar(con == null ? c : null);
		}
	}

	/** Updates the rows of the where map with the mapped properties of the objects (primary key columns are not changed). */
	@Override
	public boolean update(String idUpdate, Map<String, Object> objetos, HashMap<?, ?> condiciones, String bd, Connection con,
			String... bdsAdjuntas) {
		Connection c = null;
		try {
			List<Campo> definicion = definicion(idUpdate, bd, bdsAdjuntas);
			String tabla = definicion.get(0).tabla;
			c = con != null ? con : UtilidadesBD.abrirBD(bd);
			Set<String> fijas = clavePrimaria(c, tabla);
			for (Object clave : condiciones == null ? new HashSet<>() : condiciones.keySet()) {
				fijas.add(sinComillas(columna(definicion, String.valueOf(clave))));
			}
			List<String> asignaciones = new ArrayList<>();
			List<Object> parametros = new ArrayList<>();
			for (Object objeto : objetos.values()) {
				for (Campo campo : campos(definicion, objeto.getClass())) {
					if (!campo.generada && fijas.add(campo.columna)) {
						asignaciones.add(id(campo.columna) + " = ?");
						parametros.add(leer(objeto, campo.propiedad));
					}
				}
			}
			if (asignaciones.isEmpty()) {
				return true;
			}
			String sql = "UPDATE " + id(tabla) + " SET " + String.join(", ", asignaciones) + where(condiciones, definicion, parametros);
			try (PreparedStatement ps = preparar(c, sql, parametros)) {
				ps.executeUpdate();
			}
			if (con == null) {
				c.commit();
			}
			return true;
		} catch (SQLException | RuntimeException | ReflectiveOperationException e) {
			error("update " + idUpdate, e);
			deshacer(con == null ? c : null);
			return false;
		} finally {
			cerrar(con == null ? c : null);
		}
	}

	/** Deletes the rows of the where map (the user tables' foreign keys cascade). */
	@Override
	public boolean delete(String idDelete, HashMap<?, ?> condiciones, String bd, String... bdsAdjuntas) {
		Connection c = null;
		try {
			List<Campo> definicion = definicion(idDelete, bd, bdsAdjuntas);
			List<Object> parametros = new ArrayList<>();
			String sql = "DELETE FROM " + id(definicion.get(0).tabla) + where(condiciones, definicion, parametros);
			c = UtilidadesBD.abrirBD(bd);
			try (PreparedStatement ps = preparar(c, sql, parametros)) {
				ps.executeUpdate();
			}
			c.commit();
			return true;
		} catch (SQLException | RuntimeException e) {
			error("delete " + idDelete, e);
			deshacer(c);
			return false;
		} finally {
			cerrar(c);
		}
	}

	/** Number of rows of the table (the callers pass a table name) that match the where map. */
	@Override
	public int selectCount(String tabla, Map<?, ?> condiciones, String bd) {
		List<Object> parametros = new ArrayList<>();
		String sql = "SELECT COUNT(*) FROM " + id(tabla) + where(condiciones, new ArrayList<>(), parametros);
		try (Connection con = UtilidadesBD.abrirBD(bd); PreparedStatement ps = preparar(con, sql, parametros);
				ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getInt(1) : 0;
		} catch (SQLException e) {
			error("selectCount " + tabla, e);
			return 0;
		}
	}

	// --- plain SQL ---

	/** Rows of the SQL as column label (alias) to value as text (null for NULL); null on error. */
	@Override
	public List<HashMap<String, String>> selectGenerica(String bd, String sql) {
		List<HashMap<String, String>> filas = new ArrayList<>();
		try (Connection con = UtilidadesBD.abrirBD(bd); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				HashMap<String, String> fila = new HashMap<>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					fila.put(meta.getColumnLabel(i), rs.getString(i));
				}
				filas.add(fila);
			}
			return filas;
		} catch (SQLException e) {
			error("selectGenerica " + sql, e);
			return null;
		}
	}

	@Override
	public void crearTablas(String bd, String... sentencias) {
		Connection con = null;
		try {
			con = UtilidadesBD.abrirBD(bd);
			try (Statement st = con.createStatement()) {
				for (String sentencia : sentencias) {
					st.execute(sentencia);
				}
			}
			con.commit();
		} catch (SQLException e) {
			error("crearTablas " + bd, e);
			deshacer(con);
		} finally {
			cerrar(con);
		}
	}

	/** Runs the ';'-separated statements of the script on bd in one transaction. */
	@Override
	public boolean migrarBD(String bd, String script) throws SQLException {
		try (Connection con = UtilidadesBD.abrirBD(bd)) {
			try {
				UtilidadesBD.ejecutarScript(con, script);
				con.commit();
			} catch (SQLException e) {
				con.rollback();
				throw e;
			}
		}
		return true;
	}

	/**
	 * Copies the declaration idOrigen as idDestino in the user database: every table keyed by
	 * IDENTIFICADOR_DECLARACION, parents first. The keys the model's definitions (bdModelo) generate
	 * get new values, and the columns that reference them follow.
	 */
	@Override
	public boolean duplicarModelo(String idOrigen, String idDestino, String bdUsuario, String bdModelo) {
		Connection con = null;
		try {
			Map<String, Set<String>> generadas = columnasGeneradas(bdModelo);
			con = UtilidadesBD.abrirBD(bdUsuario);
			// old value -> new value of each generated "TABLE.COLUMN"
			Map<String, Map<Object, Object>> nuevas = new HashMap<>();
			for (String tabla : tablasDeclaracion(con)) {
				Set<String> claves = generadas.getOrDefault(tabla, new HashSet<>());
				Map<String, String> referencias = new HashMap<>();
				try (Statement st = con.createStatement();
						ResultSet rs = st.executeQuery("PRAGMA foreign_key_list(" + id(tabla) + ")")) {
					while (rs.next()) {
						referencias.put(rs.getString("from"), rs.getString("table") + "." + rs.getString("to"));
					}
				}
				Map<String, Long> siguientes = new HashMap<>();
				List<Map<String, Object>> filas = new ArrayList<>();
				try (PreparedStatement ps = con.prepareStatement(
						"SELECT * FROM " + id(tabla) + " WHERE " + id(COLUMNA_ID_DECLARACION) + " = ?")) {
					ps.setString(1, idOrigen);
					try (ResultSet rs = ps.executeQuery()) {
						ResultSetMetaData meta = rs.getMetaData();
						while (rs.next()) {
							Map<String, Object> fila = new LinkedHashMap<>();
							for (int i = 1; i <= meta.getColumnCount(); i++) {
								fila.put(meta.getColumnName(i), rs.getObject(i));
							}
							filas.add(fila);
						}
					}
				}
				for (Map<String, Object> fila : filas) {
					for (Map.Entry<String, Object> valor : fila.entrySet()) {
						String columna = valor.getKey();
						if (columna.equalsIgnoreCase(COLUMNA_ID_DECLARACION)) {
							valor.setValue(Long.valueOf(idDestino));
						} else if (claves.contains(columna) && valor.getValue() != null) {
							if (!siguientes.containsKey(columna)) {
								siguientes.put(columna, maximo(con, tabla, columna));
							}
							long nueva = siguientes.get(columna) + 1;
							siguientes.put(columna, nueva);
							nuevas.computeIfAbsent(tabla + "." + columna, k -> new HashMap<>()).put(valor.getValue(), nueva);
							valor.setValue(nueva);
						} else if (referencias.containsKey(columna) && nuevas.containsKey(referencias.get(columna))) {
							Object nueva = nuevas.get(referencias.get(columna)).get(valor.getValue());
							if (nueva != null) {
								valor.setValue(nueva);
							}
						}
					}
				}
				for (Map<String, Object> fila : filas) {
					List<String> columnas = new ArrayList<>();
					for (String columna : fila.keySet()) {
						columnas.add(id(columna));
					}
					String sql = "INSERT INTO " + id(tabla) + " (" + String.join(", ", columnas) + ") VALUES ("
							+ String.join(", ", java.util.Collections.nCopies(columnas.size(), "?")) + ")";
					try (PreparedStatement ps = preparar(con, sql, new ArrayList<>(fila.values()))) {
						ps.executeUpdate();
					}
				}
			}
			con.commit();
			return true;
		} catch (SQLException | RuntimeException e) {
			error("duplicarModelo " + idOrigen + " -> " + idDestino, e);
			deshacer(con);
			return false;
		} finally {
			cerrar(con);
		}
	}

	/** The generated columns of each table in the definitions of the database. */
	private static Map<String, Set<String>> columnasGeneradas(String bd) throws SQLException {
		Map<String, Set<String>> generadas = new HashMap<>();
		try (Connection con = UtilidadesBD.abrirBD(bd); Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT DISTINCT TABLA, COLUMNA FROM DEFINICION_CONSULTAS WHERE GENERADA = 'S'")) {
			while (rs.next()) {
				generadas.computeIfAbsent(rs.getString(1), k -> new HashSet<>()).add(rs.getString(2));
			}
		}
		return generadas;
	}

	/** Tables with the declaration column, each after the tables it references. */
	private static List<String> tablasDeclaracion(Connection con) throws SQLException {
		Map<String, Set<String>> padres = new LinkedHashMap<>();
		List<String> todas = new ArrayList<>();
		try (Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name")) {
			while (rs.next()) {
				todas.add(rs.getString(1));
			}
		}
		for (String tabla : todas) {
			boolean tieneId = false;
			try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("PRAGMA table_info(" + id(tabla) + ")")) {
				while (rs.next()) {
					tieneId |= COLUMNA_ID_DECLARACION.equalsIgnoreCase(rs.getString("name"));
				}
			}
			if (tieneId) {
				Set<String> referenciadas = new HashSet<>();
				try (Statement st = con.createStatement();
						ResultSet rs = st.executeQuery("PRAGMA foreign_key_list(" + id(tabla) + ")")) {
					while (rs.next()) {
						referenciadas.add(rs.getString("table"));
					}
				}
				padres.put(tabla, referenciadas);
			}
		}
		List<String> orden = new ArrayList<>();
		while (orden.size() < padres.size()) {
			boolean avance = false;
			for (Map.Entry<String, Set<String>> tabla : padres.entrySet()) {
				if (!orden.contains(tabla.getKey()) && tabla.getValue().stream()
						.allMatch(p -> p.equals(tabla.getKey()) || orden.contains(p) || !padres.containsKey(p))) {
					orden.add(tabla.getKey());
					avance = true;
				}
			}
			if (!avance) {
				throw new IllegalStateException("Referencias circulares entre tablas: " + padres);
			}
		}
		return orden;
	}

	// --- definitions ---

	/** The definition rows of the id: from the first of (bdsAdjuntas..., bd) that has them. */
	private static List<Campo> definicion(String id, String bd, String... bdsAdjuntas) throws SQLException {
		List<String> candidatas = new ArrayList<>(Arrays.asList(bdsAdjuntas == null ? new String[0] : bdsAdjuntas));
		candidatas.add(bd);
		for (String candidata : candidatas) {
			File fichero = new File(candidata);
			if (!fichero.isFile() || fichero.length() == 0) {
				continue;
			}
			try (Connection con = UtilidadesBD.abrirBD(candidata)) {
				if (!existeTabla(con, "DEFINICION_CONSULTAS")) {
					continue;
				}
				List<Campo> campos = new ArrayList<>();
				try (PreparedStatement ps = con.prepareStatement("SELECT TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA"
						+ " FROM DEFINICION_CONSULTAS WHERE ID_CONSULTA = ? ORDER BY rowid")) {
					ps.setString(1, id);
					try (ResultSet rs = ps.executeQuery()) {
						while (rs.next()) {
							Campo campo = new Campo();
							campo.tabla = rs.getString(1);
							campo.clase = rs.getString(2);
							campo.propiedad = rs.getString(3);
							campo.columna = rs.getString(4);
							campo.generada = "S".equalsIgnoreCase(rs.getString(5));
							campos.add(campo);
						}
					}
				}
				if (!campos.isEmpty()) {
					return campos;
				}
			}
		}
		throw new IllegalArgumentException("Consulta no definida: " + id);
	}

	private static boolean existeTabla(Connection con, String tabla) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT 1 FROM sqlite_master WHERE name = ?")) {
			ps.setString(1, tabla);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next();
			}
		}
	}

	/** The fields of the class: the rows of its own name, else those of its nearest superclass in the definition. */
	private static List<Campo> campos(List<Campo> definicion, Class<?> clase) {
		String nombre = claseDefinida(definicion, clase);
		List<Campo> campos = new ArrayList<>();
		for (Campo campo : definicion) {
			if (campo.clase.equals(nombre)) {
				campos.add(campo);
			}
		}
		return campos;
	}

	private static String claseDefinida(List<Campo> definicion, Class<?> clase) {
		Set<String> nombres = new HashSet<>();
		for (Campo campo : definicion) {
			nombres.add(campo.clase);
		}
		for (Class<?> c = clase; c != null; c = c.getSuperclass()) {
			if (nombres.contains(c.getName())) {
				return c.getName();
			}
		}
		return null;
	}

	/**
	 * The classes a select builds: one per template. A template of a class the id does not define
	 * stands for the defined classes no other template covers.
	 */
	private static List<Plantilla> plantillas(List<Campo> definicion, Collection<Object> prototipos) throws ClassNotFoundException {
		List<Plantilla> plantillas = new ArrayList<>();
		Set<String> cubiertas = new HashSet<>();
		boolean ajenas = false;
		for (Object prototipo : prototipos) {
			String nombre = claseDefinida(definicion, prototipo.getClass());
			if (nombre == null) {
				ajenas = true;
			} else {
				cubiertas.add(nombre);
				plantillas.add(new Plantilla(prototipo.getClass(), campos(definicion, prototipo.getClass())));
			}
		}
		if (ajenas) {
			Set<String> definidas = new LinkedHashSet<>();
			for (Campo campo : definicion) {
				definidas.add(campo.clase);
			}
			for (String nombre : definidas) {
				Class<?> clase = Class.forName(nombre);
				if (!cubiertas.contains(nombre) && !Modifier.isAbstract(clase.getModifiers())) {
					plantillas.add(new Plantilla(clase, campos(definicion, clase)));
				}
			}
		}
		if (plantillas.isEmpty()) {
			throw new IllegalArgumentException("Ninguna clase de la consulta entre " + prototipos);
		}
		return plantillas;
	}

	// --- SQL pieces ---

	/** A quoted identifier (letters, digits and '_' only). */
	private static String id(String nombre) {
		if (nombre == null || !nombre.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("Nombre no válido: " + nombre);
		}
		return "\"" + nombre + "\"";
	}

	private static String sinComillas(String identificador) {
		return identificador.substring(1, identificador.length() - 1);
	}

	/** The quoted column of a name: the column of the property of that name, or the name itself as a column. */
	private static String columna(List<Campo> definicion, String nombre) {
		for (Campo campo : definicion) {
			if (campo.propiedad.equals(nombre)) {
				return id(campo.columna);
			}
		}
		return id(nombre.trim());
	}

	/** WHERE of the criteria (IGUAL, IN; connectors AND/OR). */
	private static String where(List<CondicionesConsultas> condiciones, List<Campo> definicion, List<Object> parametros) {
		if (condiciones == null || condiciones.isEmpty()) {
			return "";
		}
		StringBuilder sql = new StringBuilder(" WHERE ");
		boolean primera = true;
		for (CondicionesConsultas condicion : condiciones) {
			if (!primera) {
				String conector = condicion.getConector() == null ? "" : condicion.getConector().trim().toUpperCase();
				if (!conector.equals("OR")) {
					conector = "AND";
				}
				sql.append(' ').append(conector).append(' ');
			}
			primera = false;
			String operador = condicion.getOperador() == null ? "" : condicion.getOperador().trim().toUpperCase();
			if (!operador.equals("IGUAL") && !operador.equals("IN")) {
				throw new IllegalArgumentException("Operador no soportado: " + condicion.getOperador());
			}
			List<?> valores = condicion.getValores() == null ? new ArrayList<>() : condicion.getValores();
			sql.append(comparacion(columna(definicion, condicion.getCampo()), valores.size() == 1 ? valores.get(0) : valores,
					parametros));
		}
		return sql.toString();
	}

	/** WHERE of a map column (or property) -> value; a collection value means IN. */
	private static String where(Map<?, ?> condiciones, List<Campo> definicion, List<Object> parametros) {
		if (condiciones == null || condiciones.isEmpty()) {
			return "";
		}
		List<String> partes = new ArrayList<>();
		for (Map.Entry<?, ?> condicion : condiciones.entrySet()) {
			partes.add(comparacion(columna(definicion, String.valueOf(condicion.getKey())), condicion.getValue(), parametros));
		}
		return " WHERE " + String.join(" AND ", partes);
	}

	private static String comparacion(String columna, Object valor, List<Object> parametros) {
		if (valor instanceof Collection) {
			Collection<?> valores = (Collection<?>) valor;
			if (valores.isEmpty()) {
				return "0 = 1";
			}
			parametros.addAll(valores);
			return columna + " IN (" + String.join(", ", java.util.Collections.nCopies(valores.size(), "?")) + ")";
		}
		if (valor == null) {
			return columna + " IS NULL";
		}
		parametros.add(valor);
		return columna + " = ?";
	}

	private static PreparedStatement preparar(Connection con, String sql, List<Object> parametros) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < parametros.size(); i++) {
				Object valor = parametros.get(i);
				if (valor == null) {
					ps.setNull(i + 1, java.sql.Types.NULL);
				} else if (valor instanceof Boolean) {
					ps.setInt(i + 1, ((Boolean) valor) ? 1 : 0);
				} else if (valor instanceof Integer || valor instanceof Long || valor instanceof Short || valor instanceof Byte) {
					ps.setLong(i + 1, ((Number) valor).longValue());
				} else if (valor instanceof Double || valor instanceof Float) {
					ps.setDouble(i + 1, ((Number) valor).doubleValue());
				} else if (valor instanceof BigDecimal) {
					ps.setDouble(i + 1, ((BigDecimal) valor).doubleValue());
				} else if (valor instanceof Enum) {
					ps.setString(i + 1, ((Enum<?>) valor).name());
				} else {
					ps.setString(i + 1, valor.toString());
				}
			}
			return ps;
		} catch (SQLException | RuntimeException e) {
			ps.close();
			throw e;
		}
	}

	/** Primary key columns of the table. */
	private static Set<String> clavePrimaria(Connection con, String tabla) throws SQLException {
		Set<String> clave = new HashSet<>();
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("PRAGMA table_info(" + id(tabla) + ")")) {
			while (rs.next()) {
				if (rs.getInt("pk") > 0) {
					clave.add(rs.getString("name"));
				}
			}
		}
		return clave;
	}

	/** Key for a new row: the object's own value when it is > 0 and not used yet, else the highest plus one. */
	private static long clave(Connection con, String tabla, String columna, Object actual) throws SQLException {
		long valor = actual instanceof Number ? ((Number) actual).longValue() : 0;
		if (valor > 0) {
			try (PreparedStatement ps = con.prepareStatement("SELECT 1 FROM " + id(tabla) + " WHERE " + id(columna) + " = ?")) {
				ps.setLong(1, valor);
				try (ResultSet rs = ps.executeQuery()) {
					if (!rs.next()) {
						return valor;
					}
				}
			}
		}
		long maximo = maximo(con, tabla, columna);
		String[] otra = NUMERACION_COMUN.get(tabla + "." + columna);
		if (otra != null && tieneColumna(con, otra[0], otra[1])) {
			maximo = Math.max(maximo, maximo(con, otra[0], otra[1]));
		}
		return maximo + 1;
	}

	/**
	 * Declaration headers and NIF requests of the platform user database are one numbering: the
	 * module stores a request's declaration under the request id, beside the declarations of the headers.
	 */
	private static final Map<String, String[]> NUMERACION_COMUN = Map.of(
			"TBN4_CABECERA_DECLARACION.IDENTIFICADOR_CABECERA_DECL", new String[] { "TBN4_SOLICITUD_NIF", "IDENTIFICADOR_SOLICITUD" },
			"TBN4_SOLICITUD_NIF.IDENTIFICADOR_SOLICITUD", new String[] { "TBN4_CABECERA_DECLARACION", "IDENTIFICADOR_CABECERA_DECL" });

	private static boolean tieneColumna(Connection con, String tabla, String columna) throws SQLException {
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("PRAGMA table_info(" + id(tabla) + ")")) {
			while (rs.next()) {
				if (columna.equalsIgnoreCase(rs.getString("name"))) {
					return true;
				}
			}
		}
		return false;
	}

	private static long maximo(Connection con, String tabla, String columna) throws SQLException {
		try (Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT COALESCE(MAX(" + id(columna) + "), 0) FROM " + id(tabla))) {
			return rs.next() ? rs.getLong(1) : 0;
		}
	}

	// --- beans ---

	private static String sufijo(String propiedad) {
		return Character.toUpperCase(propiedad.charAt(0)) + propiedad.substring(1);
	}

	private static Method getter(Class<?> clase, String propiedad) {
		for (String prefijo : new String[] { "get", "is" }) {
			try {
				return clase.getMethod(prefijo + sufijo(propiedad));
			} catch (NoSuchMethodException e) {
				// try the next prefix
			}
		}
		throw new IllegalArgumentException("Sin getter de " + propiedad + " en " + clase.getName());
	}

	private static Object leer(Object objeto, String propiedad) throws ReflectiveOperationException {
		return getter(objeto.getClass(), propiedad).invoke(objeto);
	}

	/** Sets the property from a column value converted to the setter's type; NULL leaves it as it is. */
	private static void escribir(Object objeto, String propiedad, Object valor) throws ReflectiveOperationException {
		if (valor == null) {
			return;
		}
		Class<?> tipoGetter = getter(objeto.getClass(), propiedad).getReturnType();
		Method setter = null;
		for (Method m : objeto.getClass().getMethods()) {
			if (m.getName().equals("set" + sufijo(propiedad)) && m.getParameterCount() == 1
					&& (setter == null || m.getParameterTypes()[0] == tipoGetter)) {
				setter = m;
			}
		}
		if (setter == null) {
			throw new IllegalArgumentException("Sin setter de " + propiedad + " en " + objeto.getClass().getName());
		}
		Object convertido = convertir(valor, setter.getParameterTypes()[0]);
		if (convertido != null) {
			setter.invoke(objeto, convertido);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convertir(Object valor, Class<?> tipo) throws ReflectiveOperationException {
		String texto = valor instanceof Double ? BigDecimal.valueOf((Double) valor).stripTrailingZeros().toPlainString()
				: String.valueOf(valor).trim();
		try {
			if (tipo == String.class) {
				return valor instanceof String ? valor : texto;
			} else if (tipo == boolean.class || tipo == Boolean.class) {
				return valor instanceof Number ? ((Number) valor).intValue() != 0
						: texto.equals("1") || texto.equalsIgnoreCase("S") || texto.equalsIgnoreCase("true");
			} else if (tipo == int.class || tipo == Integer.class) {
				return valor instanceof Number ? ((Number) valor).intValue() : texto.isEmpty() ? 0 : Integer.valueOf(texto);
			} else if (tipo == long.class || tipo == Long.class) {
				return valor instanceof Number ? ((Number) valor).longValue() : texto.isEmpty() ? 0L : Long.valueOf(texto);
			} else if (tipo == double.class || tipo == Double.class) {
				return valor instanceof Number ? ((Number) valor).doubleValue() : Double.valueOf(texto);
			} else if (BigDecimal.class.isAssignableFrom(tipo)) {
				return texto.isEmpty() ? null : tipo.getConstructor(String.class).newInstance(texto);
			} else if (tipo.isEnum()) {
				return Enum.valueOf((Class<Enum>) tipo, texto);
			} else if (tipo.isInstance(valor)) {
				return valor;
			}
		} catch (IllegalArgumentException e) {
			// a value that does not fit the property leaves it as it is
		}
		return null;
	}

	/** A new object of the class: its no-argument constructor, else the shortest one whose arguments can be made so. */
	private static Object nuevaInstancia(Class<?> clase) throws ReflectiveOperationException {
		Constructor<?>[] constructores = clase.getConstructors();
		Arrays.sort(constructores, Comparator.comparingInt(Constructor::getParameterCount));
		for (Constructor<?> constructor : constructores) {
			Object[] argumentos = new Object[constructor.getParameterCount()];
			boolean posible = true;
			for (int i = 0; i < argumentos.length && posible; i++) {
				Class<?> tipo = constructor.getParameterTypes()[i];
				if (tipo.isPrimitive()) {
					argumentos[i] = tipo == boolean.class ? Boolean.FALSE : convertir(0, tipo);
				} else {
					try {
						argumentos[i] = tipo.getConstructor().newInstance();
					} catch (NoSuchMethodException e) {
						posible = false;
					}
				}
			}
			if (posible) {
				return constructor.newInstance(argumentos);
			}
		}
		throw new InstantiationException("No se puede crear " + clase.getName());
	}

	// --- connections and log ---

	private static void deshacer(Connection con) {
		if (con != null) {
			try {
				con.rollback();
			} catch (SQLException e) {
				// nothing left to undo
			}
		}
	}

	private static void cerrar(Connection con) {
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				error("cerrar conexión", e);
			}
		}
	}

	private static void error(String operacion, Throwable e) {
		CargaInicial.getLog().error("GestorBD " + operacion + ": " + MetodosComunes.getStackTrace(e));
	}
}
