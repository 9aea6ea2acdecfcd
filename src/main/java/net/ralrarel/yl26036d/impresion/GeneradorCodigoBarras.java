/*
 * Builds the fixed-width host records for the YL036D print format from the declaration objects in
 * the caller's map. The records are written section by section and then merged, and the first
 * generated host file becomes the payload of two-dimensional barcode images whose paths are set on
 * the Otros object. Each section reads its field layout from the loaded FormatoFichero. The values
 * come either from bean properties, read through JavaBeans introspection, or from pre-built
 * "partida" tables. Model 036 writes every section; any other model writes only R0, R1 and RB.
 * Several sections write derived display values into the shared Otros, Act and Titular objects
 * before the fields are dumped, so the order of the calls in generar matters.
 */
package net.ralrarel.yl26036d.impresion;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.impresion.entidades.CampoHost;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.FileUtils;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4lm.excepciones.ExcepcionValidacion;
import net.ralrarel.bila.n4lm.negocio.NegocioFactoryLM;
import net.ralrarel.bila.n4lm.negocio.gestores.GestorHostMI;
import net.ralrarel.bila.n4lm.negocio.gestores.MetodosGenericosMI;
import net.ralrarel.bila.n4lm.utils.ControladorFichTemp;
import net.ralrarel.bila.n4lm.utils.PDFTools;
import net.ralrarel.yl26036d.impresion.entidades.Act;
import net.ralrarel.yl26036d.impresion.entidades.Declaracion;
import net.ralrarel.yl26036d.impresion.entidades.Declarante;
import net.ralrarel.yl26036d.impresion.entidades.Entidad;
import net.ralrarel.yl26036d.impresion.entidades.Otros;
import net.ralrarel.yl26036d.impresion.entidades.Participe;
import net.ralrarel.yl26036d.impresion.entidades.RelacionPartidas;
import net.ralrarel.yl26036d.impresion.entidades.Socio;
import net.ralrarel.yl26036d.impresion.entidades.Titular;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Static-only helper; every entry into it goes through generar.
 */
public class GeneradorCodigoBarras {

	private static final int NUM_POS_OP_INTRA = 3;

	private static final int NUM_PAISES_LIBRES_OP_INTRA = 23;

	/**
	 * Number of country slots read by generarTablaOpIntra (gPais01 to gPais25); slots 26 and 27
	 * are handled apart in generarRestoOpIntra.
	 */
	private static final int MAXIMO_OP_INTRA = 25;

	/**
	 * Number of slots in the numeric partida table of R2; when there are fewer values, the rest
	 * are filled with VALOR_DEFECTO_PART_NUM_VACIA.
	 */
	private static final int MAXIMO_R2 = 25;

	/**
	 * Number of partidas per R1 table string; each full or padded table becomes one R1 record.
	 */
	private static final int MAXIMO_R1 = 50;

	/**
	 * Inclusive start of the partida range that goes into the RA table and is left out of the R1
	 * text table.
	 */
	private static final int INI_PART_CNAE = 106;

	/**
	 * Inclusive end of that range, so partidas 106 to 114 (nine keys) always appear in the RA
	 * table.
	 */
	private static final int FIN_PART_CNAE = 114;
	
	/**
	 * Relation keys at or above this value are never put into the R1 text table.
	 */
	private static final int INI_PART_FICTICIAS = 9000;

	/**
	 * The section names that follow are used both as keys into formato.getCampos() and as the name
	 * passed to GestorHostMI.escribirArchivo.
	 */
	private static final String R0 = "R000";

	private static final String R1 = "R001";

	private static final String R2 = "R002";

	private static final String R3 = "R003";

	private static final String R4 = "R004";

	private static final String R5 = "R005";

	private static final String R6 = "R006";

	private static final String R7 = "R007";

	private static final String R9 = "R009";

	private static final String RA = "R00A";

	private static final String RB = "R00B";

	private static final String RC = "R00C";

	private static final String RD = "R00D";

	/**
	 * Field-name prefix; config fields that start with it are skipped in R1 and R2, and a field
	 * named exactly this is skipped in RA, because the table string already carries those values.
	 */
	private static final String PARTIDA = "PARTIDA";

	/**
	 * Header put before each table entry; for example, partida 65 becomes "*@+0065#".
	 */
	private static final String FORMATO_PARTIDA_HOST = "*@+%04d#";

	/**
	 * Numeric partida value padded to 11 digits; for example, 42 becomes "*@+00000000042#".
	 */
	private static final String FORMATO_NUMERO_HOST = "*@+%011d#";

	/**
	 * Filler entry used to complete an R1 table up to MAXIMO_R1 entries.
	 */
	private static final String VALOR_DEFECTO_PART_STR_VACIA = "*@+9999# 0000 ";

	/**
	 * Filler entry used to complete the R2 table up to MAXIMO_R2 entries.
	 */
	private static final String VALOR_DEFECTO_PART_NUM_VACIA = "*@+9999#*@+99999999999#";

	/**
	 * Not meant to be created; all members are static.
	 */
	private GeneradorCodigoBarras() {
	}

	/**
	 * Order matters: R3, R4 and R6 change Otros before their fields are dumped, and R5 and RB
	 * change Act objects from the caller's lists. GestorHostMI.merge(0) runs after every section
	 * has been written and before generarCodigoBarras reads the first generated host file. The map
	 * must hold Declarante and Otros under their simple class names, or the final two steps fail.
	 */
	@SuppressWarnings("unchecked")
	public static void generar(final Map<String, Object> objetos, final String modelo, final boolean esInternet)
			throws SQLException {

		// The layout of every section comes from this one format; each section's field list is
		// looked up by its name constant.
		final FormatoFichero<CampoHost> formato = NegocioFactoryLM.getCargaFormatoFicheroImp()
				.cargarFormato(ConstantesModelo.BD_MODELO_YL036D, CampoHost.class);

		// Relations keyed by partida number; they drive the R1, R2 and RA tables.
		final Map<Integer, RelacionPartidas> relacionPartidas = UtilsMI.cargarRelacionPartidas();

		// R0 and R1 are written for every model.
		generarRegistroSimple(objetos, formato.getCampos().get(R0), R0, esInternet);

		generarRegistroR1(objetos, formato.getCampos().get(R1), relacionPartidas, modelo, esInternet);

		// Missing list keys default to empty lists, and escribirSeccion then writes nothing for
		// that section.
		if ("036".equals(modelo)) {
			generarRegistroR2(objetos, formato.getCampos().get(R2), relacionPartidas, esInternet);

			generarRegistroMultipleR3(objetos, (List<Participe>) objetos.getOrDefault("PARTICIPE",
					new ArrayList<>()), formato.getCampos().get(R3), esInternet);

			generarRegistroMultipleR4(objetos, (List<Socio>) objetos.getOrDefault("SOCIO",
					new ArrayList<>()), formato.getCampos().get(R4), esInternet);

			generarRegistroMultipleR5(objetos, (List<Act>) objetos.getOrDefault("R22",
					new ArrayList<>()), formato.getCampos().get(R5), esInternet);

			generarRegistroMultipleR6(objetos, (List<Entidad>) objetos.getOrDefault("ENTIDAD",
					new ArrayList<>()), formato.getCampos().get(R6), esInternet);

			generarRegistroR7(objetos, formato.getCampos().get(R7), esInternet);

			generarRegistroSimple(objetos, formato.getCampos().get(R9), R9, esInternet);

			generarRegistroRA(objetos, formato.getCampos().get(RA), relacionPartidas, esInternet);
		}

		// RB runs for every model; model 037 adds its own single entry inside.
		generarRegistroMultipleRB(objetos, formato.getCampos().get(RB), modelo, esInternet);

		// RC reuses the generic per-item path; each list element is stored under its own runtime
		// class name.
		if ("036".equals(modelo)) {
			generarRegistroMultiple(objetos, (List<Object>) objetos
					.getOrDefault("SOCIEDAD_EXTCN", new ArrayList<>()),
					formato.getCampos().get(RC), RC, esInternet);

			generarRegistroMultipleRD(objetos, (List<Titular>) objetos.getOrDefault("TITULAR",
					new ArrayList<>()), formato.getCampos().get(RD), esInternet);
		}

		// Must follow all escribirSeccion calls so that the generated host list read by
		// generarCodigoBarras holds the finished data.
		GestorHostMI.merge(0);

		// The declarant NIF names the support file that is compressed and turned into barcodes.
		final List<String> lista = generarCodigoBarras(
				((Declarante) objetos.get(Declarante.class.getSimpleName())).getNif(), modelo);

		// Each barcode path returned is stored in a numbered pdfBmp property of Otros.
		rellenarCodigosDeBarras((Otros) objetos.get(Otros.class.getSimpleName()), lista);
	}

	/**
	 * One record per call, built from the objects in the map; an empty field list still adds one
	 * empty string and so writes a section.
	 */
	private static void generarRegistroSimple(final Map<String, Object> objetos,
			final List<CampoHost> configuracion, final String tipoReg, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		generarRegistro(objetos, configuracion, datos);
		escribirSeccion(datos, tipoReg, esInternet);
	}

	/**
	 * Each element is stored in a copy of the map under its simple class name, so the caller's map
	 * never gets the per-item entry. Every iteration replaces the previous element, so each record
	 * sees only its own item.
	 */
	private static <T> void generarRegistroMultiple(final Map<String, Object> objetos,
			final List<T> listado, final List<CampoHost> configuracion, final String tipoReg,
			final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final Map<String, Object> aux = new HashMap<>(objetos);
		for (final T objeto : listado) {
			aux.put(objeto.getClass().getSimpleName(), objeto);
			generarRegistro(aux, configuracion, datos);
		}
		escribirSeccion(datos, tipoReg, esInternet);
	}

	/**
	 * One R1 record is made per table string from generarTablaR1. When that list is empty, datos
	 * stays empty and no R1 section is written.
	 */
	private static void generarRegistroR1(final Map<String, Object> objetos,
			final List<CampoHost> configuracion, final Map<Integer, RelacionPartidas> relacionPartidas,
			final String modelo, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();

		final List<String> listaPartidas = generarTablaR1(objetos, relacionPartidas.entrySet(), modelo);

		for (final String tabla : listaPartidas) {
			final StringBuilder sb = new StringBuilder();

			for (final CampoHost campo : configuracion) {
				// The whole table string (MAXIMO_R1 entries) goes in at this field position, in
				// the layout order.
				if (campo.getNombre().equalsIgnoreCase("TABLA_PARTIDAS_STR")) {
					sb.append(tabla);
					continue;
				}

				// These per-partida fields are skipped because each table entry already holds the
				// partida number, the value, the activity and local numbers, and the sheet letter.
				if (campo.getNombre().startsWith(PARTIDA) || campo.getNombre().startsWith("VALOR")
						|| campo.getNombre().startsWith("NUM_ACT") || campo.getNombre().startsWith("NUM_LOCAL")
						|| campo.getNombre().startsWith("TIPO_HOJA")) {
					continue;
				}
				volcarValores(campo, objetos, sb);
			}
			datos.add(sb.toString());
		}
		escribirSeccion(datos, R1, esInternet);
	}

	/**
	 * Only TEXTO relations outside the CNAE range and below INI_PART_FICTICIAS are read. Each
	 * value is read by introspection on the object stored under the relation's object name, and
	 * kept only if it is not empty or zero. A missing object, a missing getter or a non-String
	 * value ends in ExcepcionValidacion.
	 */
	private static List<String> generarTablaR1(final Map<String, Object> objetos,
			final Set<Entry<Integer, RelacionPartidas>> configuracion, final String modelo) {

		final Map<Integer, String> valores = new HashMap<>();

		configuracion
				.stream().filter(
						partida -> "TEXTO".equals(partida.getValue().getTipo())
								&& ((partida.getKey().intValue() < INI_PART_CNAE)
										|| (partida.getKey().intValue() > FIN_PART_CNAE))
								&& partida.getKey().intValue() < INI_PART_FICTICIAS)
				.forEach(partida -> {
					final Object objeto = objetos.get(partida.getValue().getObjeto());
					try {
						final PropertyDescriptor descriptor = new PropertyDescriptor(partida.getValue().getPropiedad(),
								objeto.getClass());

						final Object value = descriptor.getReadMethod().invoke(objeto);
						if (value != null && !MetodosComunes.esVacioOCero(String.valueOf(value).trim())) {
							valores.put(partida.getKey(), (String) value);
						}
					} catch (final Exception e) {
						throw new ExcepcionValidacion("Error al generar los codigos de barras del registro 1",
								"3337.GRV", e);
					}
				});

		// With no plain text values the result is empty, so for model 036 the activity partidas
		// are not added either.
		if (valores.isEmpty()) {
			return Collections.emptyList();
		}

		final List<String> partidas = new ArrayList<>();

		// For 036 these key ranges are dropped from the plain values, and the per-activity entries
		// from generarPartidasAct are put first in the list.
		if ("036".equals(modelo)) {
			valores.keySet().removeIf(partida -> (partida >= 60 && partida <= 84)
					|| (partida >= 186 && partida <= 195));

			generarPartidasAct(objetos, configuracion, partidas);
		} else {
			// For other models a smaller set of keys is dropped, and no activity entries are
			// added.
			valores.keySet().removeIf(partida -> ((partida >= 60 && partida <= 63) || (partida == 77)
					|| (partida >= 186 && partida <= 195)));
		}

		valores.forEach((partida, valor) -> {

			final StringBuilder sb = new StringBuilder();

			sb.append(String.format(FORMATO_PARTIDA_HOST, partida));

			sb.append(valor);

			// Keys in these ranges get the trailer "01", "00" and "R"; for example, partida 65
			// with value "X" gives "*@+0065#X0100R". Other keys get "0000 ", so partida 10 with
			// "ABC" gives "*@+0010#ABC0000 ".
			if ((partida >= 65 && partida <= 76) || (partida >= 78 && partida <= 84)) {
				sb.append(String.format("%02d", 1));
				sb.append(String.format("%02d", 0));
				sb.append("R");
			} else {
				sb.append(String.format("%04d", 0));
				sb.append(" ");
			}
			partidas.add(sb.toString());
		});

		// Splits the entries into padded tables of MAXIMO_R1 entries each.
		final List<String> tablas = new ArrayList<>();
		recuperarValores(partidas, tablas);

		return tablas;
	}

	/**
	 * Reads three Act lists from the map and adds their entries in a fixed order: activities, then
	 * AOP regime entries, then locals. The lists must be present, because they are used without a
	 * default.
	 */
	@SuppressWarnings("unchecked")
	private static void generarPartidasAct(final Map<String, Object> objetos,
			final Set<Entry<Integer, RelacionPartidas>> configuracion, final List<String> partidas) {

		final List<Act> actividades = (List<Act>) objetos.get(TIPO_REG.R20.getValue());
		final List<Act> regimen = (List<Act>) objetos.get("AOP");
		final List<Act> locales = (List<Act>) objetos.get(TIPO_REG.R22.getValue());

		generarActividades(configuracion, partidas, actividades);

		generarRegimen(configuracion, partidas, regimen);

		generarLocales(configuracion, partidas, locales);

	}

	/**
	 * For every Act and every relation tagged AOP, a non-blank property value becomes one entry
	 * that ends with the two-digit activity number, the two-digit local number and "R"; for
	 * example, activity 3 and local 1 give the trailer "0301R".
	 */
	private static void generarActividades(final Set<Entry<Integer, RelacionPartidas>> configuracion,
			final List<String> partidas, final List<Act> actividades) {
		actividades
				.forEach(act -> configuracion.stream()
						.filter(relacion -> "AOP".equals(relacion.getValue().getTag())).forEach(relacion -> {
							try {
								final PropertyDescriptor descriptor = new PropertyDescriptor(
										relacion.getValue().getPropiedad(), Act.class);

								final Object value = descriptor.getReadMethod().invoke(act);
								if (value != null && !MetodosComunes.esVacioOCero(String.valueOf(value).trim())) {
									final StringBuilder sb = new StringBuilder();
									sb.append(String.format(FORMATO_PARTIDA_HOST, relacion.getKey()));
									sb.append(value);
									sb.append(String.format("%02d", act.getNumActActual()));
									sb.append(String.format("%02d", act.getNumLocalActual()));
									sb.append("R");
									partidas.add(sb.toString());
								}
							} catch (final Exception e) {
								throw new ExcepcionValidacion(
										"Error al generar las partidas aop del codigo de barras del registro 1",
										"3337.GRV", e);
							}
						}));
	}

	/**
	 * Uses the relations bound to the Act object whose tag is neither AOP nor ACT, with the same
	 * entry layout and "R" trailer as generarActividades.
	 */
	private static void generarRegimen(final Set<Entry<Integer, RelacionPartidas>> configuracion,
			final List<String> partidas, final List<Act> regimen) {
		regimen.forEach(act -> configuracion.stream()
				.filter(relacion -> !"AOP".equals(relacion.getValue().getTag())
						&& !"ACT".equals(relacion.getValue().getTag())
						&& Act.class.getSimpleName().equals(relacion.getValue().getObjeto()))
				.forEach(relacion -> {
					try {
						final PropertyDescriptor descriptor = new PropertyDescriptor(
								relacion.getValue().getPropiedad(), Act.class);

						final Object value = descriptor.getReadMethod().invoke(act);
						if (value != null && !MetodosComunes.esVacioOCero(String.valueOf(value).trim())) {
							final StringBuilder sb = new StringBuilder();
							sb.append(String.format(FORMATO_PARTIDA_HOST, relacion.getKey()));
							sb.append(value);
							sb.append(String.format("%02d", act.getNumActActual()));
							sb.append(String.format("%02d", act.getNumLocalActual()));
							sb.append("R");
							partidas.add(sb.toString());
						}
					} catch (final Exception e) {
						throw new ExcepcionValidacion(
								"Error al generar las partidas reg del codigo de barras del registro 1", "3337.GRV",
								e);
					}
				}));
	}

	/**
	 * Uses the relations tagged ACT; the entry ends in "A" instead of "R", which sets local
	 * entries apart from regime entries.
	 */
	private static void generarLocales(final Set<Entry<Integer, RelacionPartidas>> configuracion,
			final List<String> partidas, final List<Act> locales) {
		locales.forEach(act -> configuracion.stream()
				.filter(relacion -> "ACT".equals(relacion.getValue().getTag())).forEach(relacion -> {
					try {
						final PropertyDescriptor descriptor = new PropertyDescriptor(
								relacion.getValue().getPropiedad(), Act.class);

						final Object value = descriptor.getReadMethod().invoke(act);
						if (value != null && !MetodosComunes.esVacioOCero(String.valueOf(value).trim())) {
							final StringBuilder sb = new StringBuilder();
							sb.append(String.format(FORMATO_PARTIDA_HOST, relacion.getKey()));
							sb.append(value);
							sb.append(String.format("%02d", act.getNumActActual()));
							sb.append(String.format("%02d", act.getNumLocalActual()));
							sb.append("A");
							partidas.add(sb.toString());
						}
					} catch (final Exception e) {
						throw new ExcepcionValidacion(
								"Error al generar las partidas act del codigo de barras del registro 1", "3337.GRV",
								e);
					}
				}));
	}

	// Agrupa las partidas en tablas de MAXIMO_R1 elementos; la ultima se completa con partidas vacias
	private static void recuperarValores(final List<String> partidas, final List<String> tablas) {
		// Example: 120 entries give one table from entries 1 to 50, one from 51 to 100, and a last
		// one from 101 to 120 plus 30 fillers. Exactly 50 entries give a single table with no
		// filler.
		if (partidas.size() > MAXIMO_R1) {
			tablas.add(String.join("", partidas.subList(0, MAXIMO_R1)));
			recuperarValores(partidas.subList(MAXIMO_R1, partidas.size()), tablas);
		} else if (partidas.size() == MAXIMO_R1) {
			tablas.add(String.join("", partidas));
		} else {
			// Fillers are appended until the list holds MAXIMO_R1 entries, so every table has the
			// same length.
			for (int i = partidas.size(); i < MAXIMO_R1; i++) {
				partidas.add(VALOR_DEFECTO_PART_STR_VACIA);
			}

			tablas.add(String.join("", partidas));

		}
	}

	/**
	 * Builds at most one R2 record, from all relations that are not of type TEXTO. When no such
	 * partida has a value, the table is empty, sb stays empty and no R2 section is written.
	 */
	private static void generarRegistroR2(final Map<String, Object> objetos,
			final List<CampoHost> configuracion, final Map<Integer, RelacionPartidas> relacionPartidas,
			final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final StringBuilder sb = new StringBuilder();

		final String listaPartidas = generarTablaR2(objetos,
				relacionPartidas.entrySet().stream()
						.filter(r -> !"TEXTO".equals(r.getValue().getTipo())));

		if (!listaPartidas.isEmpty()) {
			for (final CampoHost campo : configuracion) {
				if (campo.getNombre().equalsIgnoreCase("TABLA_PARTIDAS_NUM")) {
					sb.append(listaPartidas);
					continue;
				}

				// Fields for single partidas and values are covered by the TABLA_PARTIDAS_NUM
				// string.
				if (campo.getNombre().startsWith(PARTIDA) || campo.getNombre().startsWith("VALOR")) {
					continue;
				}
				volcarValores(campo, objetos, sb);
			}
		}

		if (sb.length() != 0) {
			datos.add(sb.toString());
		}
		escribirSeccion(datos, R2, esInternet);
	}

	/**
	 * Reads each relation's property by introspection and keeps only values that are not empty or
	 * zero. ENTERO values are parsed as int, and others are converted by type, so every kept value
	 * is a host-formatted string.
	 */
	private static String generarTablaR2(final Map<String, Object> objetos,
			final Stream<Entry<Integer, RelacionPartidas>> stream) {
		final Map<Integer, String> valores = new HashMap<>();
		stream.forEach(relacion -> {
			final Object objeto = objetos.get(relacion.getValue().getObjeto());
			try {
				final PropertyDescriptor descriptor = new PropertyDescriptor(relacion.getValue().getPropiedad(),
						objeto.getClass());

				final Object value = descriptor.getReadMethod().invoke(objeto);
				if (value != null && !MetodosComunes.esVacioOCero(String.valueOf(value).trim())) {
					// The string form of the value must parse as an int here; otherwise the parse
					// error is wrapped in ExcepcionValidacion.
					if (relacion.getValue().getTipo().equalsIgnoreCase("ENTERO")) {
						final int intValue = Integer.parseInt(String.valueOf(value));
						valores.put(relacion.getKey(), obtenerValorHostPartida(intValue));
					} else {
						valores.put(relacion.getKey(), obtenerValorHostPartida(value));
					}
				}
			} catch (final Exception e) {
				throw new ExcepcionValidacion("Error al generar los codigos de barras del registro 2", "3337.GRV", e);
			}
		});

		if (valores.isEmpty()) {
			return "";
		}

		final StringBuilder sb = new StringBuilder();

		valores.forEach((partida, valor) -> {

			sb.append(String.format(FORMATO_PARTIDA_HOST, partida));

			sb.append(valor);
		});

		// Example: 3 kept values give 3 entries followed by 22 copies of
		// VALOR_DEFECTO_PART_NUM_VACIA. Padding is added only when fewer than MAXIMO_R2 values
		// were kept.
		final int resto = MAXIMO_R2 - valores.size();
		if (resto > 0) {
			for (int i = 0; i < resto; i++) {
				sb.append(VALOR_DEFECTO_PART_NUM_VACIA);
			}

		}

		return sb.toString();
	}

	/**
	 * BigDecimalBila is multiplied by ConstantesLib.VALOR_CIEN, made absolute and cut to a long,
	 * so the sign is dropped. Strings pass through unchanged, Integer and Long go
	 * through FORMATO_NUMERO_HOST, and any other type gives "".
	 */
	private static String obtenerValorHostPartida(final Object value) {
		if (value.getClass().isAssignableFrom(BigDecimalBila.class)) {
			return String.format(FORMATO_NUMERO_HOST,
					((BigDecimalBila) value).multiplicar(ConstantesLib.VALOR_CIEN).abs().longValue());
		} else if (value.getClass().isAssignableFrom(String.class)) {
			return (String) value;
		} else if (value.getClass().isAssignableFrom(Long.class) || value.getClass().isAssignableFrom(int.class)
				|| value.getClass().isAssignableFrom(Integer.class)) {
			return String.format(FORMATO_NUMERO_HOST, value);
		}

		return "";
	}

	/**
	 * For each participant the shared Otros object is recalculated before the record is dumped, so
	 * any fields bound to Otros show the current participant.
	 */
	private static void generarRegistroMultipleR3(final Map<String, Object> objetos,
			final List<Participe> listado, final List<CampoHost> configuracion, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final Map<String, Object> aux = new HashMap<>(objetos);

		for (final Participe participe : listado) {
			aux.put(Participe.class.getSimpleName(), participe);
			calculosParticipe((Otros) objetos.get(Otros.class.getSimpleName()), participe);
			generarRegistro(aux, configuracion, datos);
		}
		escribirSeccion(datos, R3, esInternet);
	}

	/**
	 * Each flag takes the first that applies: "O" or "R" when the option/renunciation value is
	 * set, else "V" when the revocation value is set, else "". The share values are multiplied by
	 * ConstantesLib.VALOR_CIEN and cut to a long.
	 */
	private static void calculosParticipe(final Otros otros, final Participe participe) {
		if (participe.getEdsOpc().isEmpty()) {
			otros.setPdfEstimacionDirecta(participe.getEdsRev().isEmpty() ? "" : "V");
		} else {
			otros.setPdfEstimacionDirecta("O");
		}

		if (participe.getEoOpc().isEmpty()) {
			otros.setPdfEstimacionModulos(participe.getEoRev().isEmpty() ? "" : "V");
		} else {
			otros.setPdfEstimacionModulos("O");
		}

		if (participe.getRsRen().isEmpty()) {
			otros.setPdfEstimacionSimplificado(participe.getRsRev().isEmpty() ? "" : "V");
		} else {
			otros.setPdfEstimacionSimplificado("R");
		}

		if (participe.getRagpRen().isEmpty()) {
			otros.setPdfEstimacionAgricultura(participe.getRagpRev().isEmpty() ? "" : "V");
		} else {
			otros.setPdfEstimacionAgricultura("R");
		}

		otros.setPdfParticipeCuotaPart(String.valueOf(
				participe.getCuotaPar().multiplicar(ConstantesLib.VALOR_CIEN).longValue()));
		otros.setPdfParticipeCuotaAtrb(String.valueOf(
				participe.getCuotaAtr().multiplicar(ConstantesLib.VALOR_CIEN).longValue()));

	}

	/**
	 * Same pattern as R3: the shared Otros gets this partner's share, multiplied by
	 * ConstantesLib.VALOR_CIEN, before the record is dumped.
	 */
	private static void generarRegistroMultipleR4(final Map<String, Object> objetos,
			final List<Socio> listado, final List<CampoHost> configuracion, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final Map<String, Object> aux = new HashMap<>(objetos);

		for (final Socio socio : listado) {
			aux.put(Socio.class.getSimpleName(), socio);
			((Otros) objetos.get(Otros.class.getSimpleName())).setPdfSocioCuotaPart(String.valueOf(
					socio.getCuotaPar().multiplicar(ConstantesLib.VALOR_CIEN).longValue()));
			generarRegistro(aux, configuracion, datos);
		}

		escribirSeccion(datos, R4, esInternet);
	}

	/**
	 * Only locals with a non-empty aseldAlta, a province other than "RALRAREL" and local type "D"
	 * are written. Each one is changed in place, so RB later sees the same Act objects with these
	 * fields already set.
	 */
	private static void generarRegistroMultipleR5(final Map<String, Object> objetos, final List<Act> listado,
			final List<CampoHost> configuracion, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final Map<String, Object> aux = new HashMap<>(objetos);

		listado.stream()
				.filter(act -> !act.getAseldAlta().isEmpty() && !"RALRAREL".equals(act.getAseldProv())
						&& "D".equals(act.getTipoLocal()))
				.forEach(act -> {
					aux.put(Act.class.getSimpleName(), act);
					// The first character of aeEpi becomes the section and the rest the epigraph,
					// so aeEpi must hold at least one character.
					act.setSeccion(act.getAeEpi().substring(0, 1));
					act.setEpigPdf(act.getAeEpi().substring(1));
					// A zero postcode is replaced by the province code times 1000; for example,
					// province 8 gives 8000.
					act.setCp(act.getCp() == 0 ? act.getCodProv() * 1000 : act.getCp());
					act.setFechaPdf(act.getFecha().trim());
					act.setMunicipioPdf(act.getMunicipio());
					act.setProvinciaPdf(act.getProv());

					generarRegistro(aux, configuracion, datos);
				});

		escribirSeccion(datos, R5, esInternet);
	}

	/**
	 * Before each record, the entity's epigraph is split into its first character and the rest on
	 * the shared Otros object, so entEpigrafe must not be empty.
	 */
	private static void generarRegistroMultipleR6(final Map<String, Object> objetos,
			final List<Entidad> listado, final List<CampoHost> configuracion, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final Map<String, Object> aux = new HashMap<>(objetos);

		for (final Entidad entidad : listado) {
			aux.put(Entidad.class.getSimpleName(), entidad);
			((Otros) objetos.get(Otros.class.getSimpleName())).setPdfEntEpiSeccion(entidad.getEntEpigrafe().substring(0, 1));
			((Otros) objetos.get(Otros.class.getSimpleName())).setPdfEntEpiResto(entidad.getEntEpigrafe().substring(1));
			generarRegistro(aux, configuracion, datos);
		}

		escribirSeccion(datos, R6, esInternet);
	}

	/**
	 * The record is written only when a country flag other than "N" is present; after writing, the
	 * declaration is marked as having intra-community operations. Fields named OPE_ are skipped
	 * because the two table strings replace them.
	 */
	private static void generarRegistroR7(final Map<String, Object> objetos,
			final List<CampoHost> configuracion, final boolean esInternet) {

		final List<String> datos = new ArrayList<>();
		final StringBuilder sb = new StringBuilder();
		final Declaracion declaracion = (Declaracion) objetos.get(Declaracion.class.getSimpleName());

		final String tablaOpe = generarTablaOpIntra(declaracion);

		final String tablaOpe2 = generarRestoOpIntra(declaracion);

		// All "N" letters and blanks are removed before the check; for example, a declaration
		// where only country 1 is flagged No gives "N  " plus blanks, and no R7 is written.
		if (tablaOpe.concat(tablaOpe2).replaceAll("N", "").trim()
				.isEmpty()) {
			return;
		}

		for (final CampoHost campo : configuracion) {
			if (campo.getNombre().equalsIgnoreCase("TABLA_PARTIDAS_OPE")) {
				sb.append(tablaOpe);
				continue;
			}

			if (campo.getNombre().equalsIgnoreCase("TABLA_PARTIDAS_OPE2")) {
				sb.append(tablaOpe2);
				continue;
			}

			if (campo.getNombre().startsWith("OPE_")) {
				continue;
			}
			volcarValores(campo, objetos, sb);
		}

		datos.add(sb.toString());

		escribirSeccion(datos, R7, esInternet);
		declaracion.setTieneOpIntra(true);
	}

	/**
	 * Each of the 25 slots adds three characters: "S" for Yes, else "N" for No, else a blank; then
	 * "D" or a blank; then "V" or a blank. This gives 75 characters.
	 */
	private static String generarTablaOpIntra(final Declaracion declaracion) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= MAXIMO_OP_INTRA; i++) {
			final String supSi = obtenerValorOpIntra(String.format("gPais%02dSi", i), declaracion, "S",
					"");

			final String supNo = obtenerValorOpIntra(String.format("gPais%02dNo", i), declaracion, "N",
					"");

			if (!supSi.isEmpty()) {
				sb.append(supSi);
			} else if (!supNo.isEmpty()) {
				sb.append(supNo);
			} else {
				sb.append(" ");
			}

			sb.append(obtenerValorOpIntra(String.format("gPais%02dDes", i), declaracion, "D", " "));
			sb.append(obtenerValorOpIntra(String.format("gPais%02dRev", i), declaracion, "V", " "));
		}

		return sb.toString();
	}

	/**
	 * Slots 26 and 27 follow the same three-character rule through direct getters, followed by the
	 * padding from FileUtils.rightPad.
	 */
	private static String generarRestoOpIntra(final Declaracion declaracion) {
		final StringBuilder sb = new StringBuilder();

		if ("X".equals(declaracion.getGPais26Si())) {
			sb.append("S");
		} else if ("X".equals(declaracion.getGPais26No())) {
			sb.append("N");
		} else {
			sb.append(" ");
		}

		sb.append("X".equals(declaracion.getGPais26Des()) ? "D" : " ");

		sb.append("X".equals(declaracion.getGPais26Rev()) ? "V" : " ");

		if ("X".equals(declaracion.getGPais27Si())) {
			sb.append("S");
		} else if ("X".equals(declaracion.getGPais27No())) {
			sb.append("N");
		} else {
			sb.append(" ");
		}

		sb.append("X".equals(declaracion.getGPais27Des()) ? "D" : " ");
		sb.append("X".equals(declaracion.getGPais27Rev()) ? "V" : " ");
		sb.append(FileUtils.rightPad(" ", 69));

		return sb.toString();
	}

	/**
	 * Reads a String property by name and returns valorRetorno only when it equals "X", otherwise
	 * valorFallo. A missing property name raises ExcepcionValidacion.
	 */
	private static String obtenerValorOpIntra(final String propiedad, final Declaracion declaracion,
			final String valorRetorno, final String valorFallo) {
		try {
			final PropertyDescriptor descriptor = new PropertyDescriptor(propiedad, declaracion.getClass());
			return "X".equals(descriptor.getReadMethod().invoke(declaracion)) ? valorRetorno : valorFallo;
		} catch (IllegalArgumentException | IntrospectionException | IllegalAccessException
				| InvocationTargetException e) {
			throw new ExcepcionValidacion("Error al generar los codigos de barras", "3337.GRV", e);
		}
	}

	/**
	 * RA is skipped when mail, dinet, commercial name and operation type are all empty and no CNAE
	 * partida has a value. Otherwise its single record embeds the CNAE table.
	 */
	private static void generarRegistroRA(final Map<String, Object> objetos,
			final List<CampoHost> configuracion, final Map<Integer, RelacionPartidas> relacionPartidas,
			final boolean esInternet) {

		final List<String> datos = new ArrayList<>();
		final Declarante declarante = (Declarante) objetos.get(Declarante.class.getSimpleName());
		final Declaracion declaracion = (Declaracion) objetos.get(Declaracion.class.getSimpleName());

		final StringBuilder sbSec = new StringBuilder();
		// The length of the CNAE field sets the padded width of each CNAE value in the table.
		final boolean tablaVacia = generarTablaSec(declaracion, relacionPartidas, sbSec,
				configuracion.stream().filter(c -> "CNAE".equals(c.getNombre())).findFirst());

		if (declarante.getMail().isEmpty() && declarante.getDinet().isEmpty() && declarante.getNomCom().isEmpty()
				&& declaracion.getTipoOp().isEmpty() && tablaVacia) {
			return;
		}

		final StringBuilder sb = new StringBuilder();
		for (final CampoHost campo : configuracion) {
			if (campo.getNombre().equalsIgnoreCase("TABLA_PARTIDAS_SEC")) {
				sb.append(sbSec.toString());
				continue;
			}
			// PARTIDA and CNAE fields are left out because their content is inside
			// TABLA_PARTIDAS_SEC.
			if (campo.getNombre().equals(PARTIDA) || campo.getNombre().equals("CNAE")) {
				continue;
			}
			volcarValores(campo, objetos, sb);
		}
		datos.add(sb.toString());
		escribirSeccion(datos, RA, esInternet);
	}

	/**
	 * Appends one entry for every partida from 106 to 114, in key order, whether or not it has a
	 * value. Returns true when none of them had a value.
	 */
	private static boolean generarTablaSec(final Declaracion declaracion,
			final Map<Integer, RelacionPartidas> relacionPartidas, final StringBuilder sb,
			final Optional<CampoHost> configuracion) {
		final Map<Integer, String> valores = new LinkedHashMap<>();

		// Builds a left-justified format from the field length; for example, length 5 gives
		// "%-5s", so "A12" becomes "A12  ".
		final String formato = new StringBuilder("%-")
				.append(configuracion.map(CampoHost::getLongitud).orElse(0)).append("s").toString();

		relacionPartidas.entrySet().stream()
				.filter(relacion -> relacion.getKey().intValue() >= INI_PART_CNAE
						&& relacion.getKey().intValue() <= FIN_PART_CNAE)
				.forEach(relacion -> {
					try {
						final PropertyDescriptor descriptor = new PropertyDescriptor(relacion.getValue().getPropiedad(),
								declaracion.getClass());

						final Object value = descriptor.getReadMethod().invoke(declaracion);
						if (value != null && !MetodosComunes.esVacioOCero(String.valueOf(value).trim())) {
							valores.put(relacion.getKey(), String.format(formato, value));
						}
					} catch (final Exception e) {
						throw new ExcepcionValidacion("Error al generar los codigos de barras del registro A",
								"3337.GRV", e);
					}
				});

		// Must be taken before the gaps are filled, since after the loop below the map always
		// holds all nine keys.
		final boolean vacio = valores.isEmpty();

		for (int i = INI_PART_CNAE; i <= FIN_PART_CNAE; i++) {
			valores.computeIfAbsent(i, v -> String.format(formato, ""));
		}

		// Sorting by key makes the table order independent of the order in which the relations
		// were read.
		valores.entrySet().stream().sorted(Entry.comparingByKey()).forEachOrdered(entry -> {
			sb.append(String.format(FORMATO_PARTIDA_HOST, entry.getKey()));
			sb.append(entry.getValue());
		});

		return vacio;
	}

	/**
	 * AOP entries marked IRPF are written as sheet "R" and every R22 local as sheet "A". Each Act
	 * is changed in place by tranformarACTRegistroB before its record is dumped.
	 */
	@SuppressWarnings("unchecked")
	private static void generarRegistroMultipleRB(final Map<String, Object> objetos,
			final List<CampoHost> configuracion, final String modelo, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final Map<String, Object> aux = new HashMap<>(objetos);
		final Declaracion declaracion = (Declaracion) objetos.get(Declaracion.class.getSimpleName());

		final List<Act> listadoRegimen = (List<Act>) objetos.getOrDefault("AOP", new ArrayList<>());

		listadoRegimen.stream().filter(Act::isIrpf).forEach(act -> {
			aux.put(Act.class.getSimpleName(), act);
			tranformarACTRegistroB(act, modelo, declaracion, "R");
			generarRegistro(aux, configuracion, datos);
		});

		final List<Act> listadoLocales = (List<Act>) objetos.getOrDefault("R22", new ArrayList<>());
		listadoLocales.stream().forEach(act -> {
			aux.put(Act.class.getSimpleName(), act);
			tranformarACTRegistroB(act, modelo, declaracion, "A");
			generarRegistro(aux, configuracion, datos);
		});

		// Model 037 adds one more record from the Act stored directly in the caller's map; it uses
		// objetos, not aux, so the Act left in aux by the loops is not read.
		if ("037".equals(modelo)) {
			tranformarACTRegistroB((Act) objetos.get(Act.class.getSimpleName()), modelo, declaracion,
					"R");
			generarRegistro(objetos, configuracion, datos);
		}

		escribirSeccion(datos, RB, esInternet);
	}

	/**
	 * With both "no changes" and "no obligation" empty, one record is written per titular.
	 * Otherwise a single record is written from a blank Titular, so RD always has a line.
	 */
	private static void generarRegistroMultipleRD(final Map<String, Object> objetos,
			final List<Titular> lTitular, final List<CampoHost> configuracion, final boolean esInternet) {
		final List<String> datos = new ArrayList<>();
		final Map<String, Object> aux = new HashMap<>(objetos);
		final Declaracion declaracion = (Declaracion) objetos.get(Declaracion.class.getSimpleName());

		if (MetodosComunes.esVacio(declaracion.getTitSinCambios())
				&& MetodosComunes.esVacio(declaracion.getTitSinObligacion())) {

			String concatenacionPais;
			for (final Titular titular : lTitular) {
				aux.put(Titular.class.getSimpleName(), titular);
				titular.setFechaPdf(titular.getFecha().trim());
				titular.setFechaNacimientoPdf(titular.getFechaNacimiento().trim());

				// The display country is the code and name joined by "-"; for example, code 250
				// and name "X" give "250-X". It is set only when the code is present.
				if (!MetodosComunes.esVacio(titular.getCodPais())) {
					concatenacionPais = new StringBuilder(String.valueOf(titular.getCodPais())).append("-")
							.append(titular.getPais()).toString();
					titular.setPaisExt(concatenacionPais);
				}

				if (!MetodosComunes.esVacio(titular.getCodPaisResi())) {
					concatenacionPais = new StringBuilder(String.valueOf(titular.getCodPaisResi())).append("-")
							.append(titular.getPaisResi()).toString();
					titular.setPaisResiExt(concatenacionPais);
				}

				generarRegistro(aux, configuracion, datos);
			}
		} else {
			final Titular titular = new Titular();
			aux.put(Titular.class.getSimpleName(), titular);
			generarRegistro(aux, configuracion, datos);
		}

		escribirSeccion(datos, RD, esInternet);
	}

	/**
	 * Sets the sheet letter, then fills display fields. For 036 they come from the Act itself; for
	 * other models the number is fixed at "01" and the description and section come from the
	 * declaration's main activity code.
	 */
	private static void tranformarACTRegistroB(final Act act, final String modelo, final Declaracion declaracion,
			final String tipoHoja) {
		act.setHojaPdf(tipoHoja);

		if ("036".equals(modelo)) {
			act.setNumActiv(String.format("%02d", act.getNumActActual()));
			// The epigraph is normalised first; the split into section and remainder happens only
			// when more than one character remains.
			act.setAeEpi(UtilsMI.tratarEpigrafePrincipal(act.getAeEpi()));
			if (act.getAeEpi().length() > 1) {
				act.setSeccion(act.getAeEpi().substring(0, 1));
				act.setEpigPdf(act.getAeEpi().substring(1));
			}
			
			// Regime sheets ("R") show the activity start date; local sheets show the trimmed
			// local date.
			act.setFechaPdf("R".equals(tipoHoja) ? act.getAeIniactFecha()
					: act.getFecha().trim());
			
			act.setNumLocal(String.format("%02d", act.getNumLocalActual()));
			// Local type "L" gives an empty affectation value; any other type is copied as is.
			act.setTipoAfecto("L".equals(act.getTipoLocal()) ? ""
					: act.getTipoLocal());
			act.setMunicipioPdf(act.getMunicipio());
			act.setProvinciaPdf(act.getProv());
			act.setCp(act.getCp() == 0 ? act.getCodProv() * 1000 : act.getCp());
		} else {
			// For non-036 models the declaration's main activity code must hold at least one
			// character for the split below.
			act.setNumActiv(String.format("%02d", 1));
			act.setAeDes(declaracion.getEpiDes());
			act.setSeccion(declaracion.getActPpalCod().substring(0, 1));
			act.setEpigPdf(declaracion.getActPpalCod().substring(1));
		}

	}

	/**
	 * Dumps every configured field in layout order into one string and appends it as one line of
	 * the section.
	 */
	private static void generarRegistro(final Map<String, Object> objetos,
			final List<CampoHost> configuracion, final List<String> datos) {
		final StringBuilder sb = new StringBuilder();
		configuracion.stream().forEachOrdered(campo -> volcarValores(campo, objetos, sb));

		datos.add(sb.toString());
	}

	/**
	 * Fields with no object name take their default value, or "" if there is none. Otherwise the
	 * property is read from the object with that name in the map. The value is then formatted to
	 * the field length and data type.
	 */
	private static void volcarValores(final CampoHost campo, final Map<String, Object> objetos,
			final StringBuilder sb) {
		String valor = null;
		if (campo.getObjeto() == null) {
			valor = campo.getValorDefecto() == null ? "" : campo.getValorDefecto();
		} else {
			valor = MetodosGenericosMI.getPropiedad(campo.getPropiedad(), objetos.get(campo.getObjeto()));
		}

		sb.append(MetodosGenericosMI.formatearValorHost(valor, campo.getLongitud(), campo.getTipoDato()));
	}

	/**
	 * Empty data lists are never written, so sections without records produce no host output.
	 */
	private static void escribirSeccion(final List<String> datos, final String nombre, final boolean esInternet) {
		if (!datos.isEmpty()) {
			GestorHostMI.escribirArchivo(datos, nombre, esInternet);
		}
	}

	/**
	 * Copies the first generated host file to a sibling named "fichSoporte" plus the NIF,
	 * compresses it to the same name plus ".tmp", and deletes the uncompressed copy. The
	 * compressed file is then passed to the barcode generator. Both files are registered with
	 * ControladorFichTemp, and any failure becomes ExcepcionValidacion.
	 */
	private static List<String> generarCodigoBarras(final String nif, final String modelo) {
		try {
			final Path nombreFichero = ((Path) GestorHostMI.obtenerHostGenerados().get(0)).resolveSibling("fichSoporte".concat(nif));

			// A copy left from an earlier run is removed so that the copy below starts from a
			// fresh file.
			if (nombreFichero.toFile().exists()) {
				Files.delete(nombreFichero);
			}

			MetodosGenericosMI.copiarFichero((Path) GestorHostMI.obtenerHostGenerados().get(0), nombreFichero);

			ControladorFichTemp.anadirALista(nombreFichero.toString());

			final String nombreZip = nombreFichero.getFileName().toString().concat(".tmp");

			FileUtils.compress(nombreFichero.toFile(), nombreFichero.resolveSibling(nombreZip).toFile(), false);

			ControladorFichTemp.anadirALista(nombreFichero.resolveSibling(nombreZip).toString());

			// Only the compressed file is needed from here on; the copy itself is deleted.
			Files.delete(nombreFichero);

			// Passes 8 for model 036 and 1 otherwise, together with 450 and 140, and returns the
			// paths of the generated images.
			return PDFTools.generarCodigosBidimen(nombreFichero.resolveSibling(nombreZip).toString(),
					("036".equals(modelo) ? 8 : 1),
					450, 140);
		} catch (final Exception e) {
			throw new ExcepcionValidacion("Error al generar los codigos de barras", "3337.GRV", e);
		}

	}

	/**
	 * Each image path is registered as a temporary file and written into Otros property pdfBmpNN,
	 * numbered by its position starting at 01. A path with no matching property raises
	 * ExcepcionValidacion carrying the property name.
	 */
	private static void rellenarCodigosDeBarras(final Otros otros, final List<String> lista) {

		String propiedad;
		for (final String registro : lista) {
			ControladorFichTemp.anadirALista(registro);

			// Example: the second path in the list is set through pdfBmp02.
			propiedad = String.format("pdfBmp%02d", lista.indexOf(registro) + 1);
			try {
				final PropertyDescriptor descriptor = new PropertyDescriptor(propiedad, Otros.class);
				descriptor.getWriteMethod().invoke(otros, registro);
			} catch (IntrospectionException | IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				throw new ExcepcionValidacion("Error al realizar el set de los codigos de barras", "050.GRV",
						new Object[] { propiedad });
			}
		}
	}
}
