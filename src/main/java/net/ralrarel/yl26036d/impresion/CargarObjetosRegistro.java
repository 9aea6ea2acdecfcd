/*
 * Turns a fixed-width text data file into the entities of a DeclaracionImpresion and, unless it is
 * a draft, validates them. cargarObjetos checks the file's framing records, then passes each
 * cleaned line, in file order, to procesarRegistro, which picks a handler by the three-character
 * record type. Handlers slice the line by the field widths of the loaded format and write each
 * slice into target objects by reflection through parsearValor. All of them fill the one shared
 * declaracion, including its activity map keyed by "R20", "R22", "ACT" and "AOP", which is merged,
 * filtered and sorted after the last line, before validation.
 */
package net.ralrarel.yl26036d.impresion;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.impresion.entidades.CampoEntrada;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.bila.n4lm.excepciones.ExcepcionValidacion;
import net.ralrarel.bila.n4lm.negocio.gestores.MetodosGenericosMI;
import net.ralrarel.yl26036d.impresion.entidades.Act;
import net.ralrarel.yl26036d.impresion.entidades.Declaracion;
import net.ralrarel.yl26036d.impresion.entidades.DeclaracionImpresion;
import net.ralrarel.yl26036d.impresion.entidades.Declarante;
import net.ralrarel.yl26036d.impresion.entidades.Entidad;
import net.ralrarel.yl26036d.impresion.entidades.Observacion;
import net.ralrarel.yl26036d.impresion.entidades.OperacionIntra;
import net.ralrarel.yl26036d.impresion.entidades.Otros;
import net.ralrarel.yl26036d.impresion.entidades.OtrosDatos;
import net.ralrarel.yl26036d.impresion.entidades.Participe;
import net.ralrarel.yl26036d.impresion.entidades.RelacionPartidas;
import net.ralrarel.yl26036d.impresion.entidades.Representante;
import net.ralrarel.yl26036d.impresion.entidades.SociedadExtcn;
import net.ralrarel.yl26036d.impresion.entidades.Socio;
import net.ralrarel.yl26036d.impresion.entidades.Titular;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;

public class CargarObjetosRegistro {

	/**
	 * The declaration every handler writes into; only the three-argument constructor sets it, so
	 * cargarObjetos needs an instance built that way.
	 */
	private DeclaracionImpresion declaracion;
	/**
	 * Error count returned by cargarObjetos; it only grows, by the result of
	 * ValidacionesDeclaracion.validar.
	 */
	private int totalErrores = 0;
	/**
	 * Exercise year parsed from the constructor's string, so a non-numeric value fails there with
	 * NumberFormatException; it is passed to validation together with modelo.
	 */
	private int idEjercicio;
	private String modelo;

	public CargarObjetosRegistro() {

	}

	public CargarObjetosRegistro(DeclaracionImpresion declaracion, String ejercicio, String modelo) {

		this();

		this.declaracion = declaracion;
		this.idEjercicio = Integer.parseInt(ejercicio);
		this.modelo = modelo;

	}

	/**
	 * <p>
	 * Toma como entrada el fichero que hay en rutaFicheroDatos y rellena la
	 * declaración con todas las entidades correspondientes.
	 * </p>
	 * <p>
	 * Además, si no es borrador, también realiza todas las validaciones de la
	 * declaración.
	 * </p>
	 * 
	 * @param rutaFicheroDatos el fichero en formato txt a procesar.
	 * @param borrador         indica si es borrador
	 * @param internet         indica si es presentación telemática o por ventanilla
	 * @return el número de errores.
	 * @throws SQLException
	 * @throws IOException
	 */
	public int cargarObjetos(String rutaFicheroDatos, boolean borrador, boolean internet) throws SQLException, IOException {

		// The field layout per record type and the partida relation table are loaded on each call
		// and handed down to every record handler.
		FormatoFichero<CampoEntrada> formatoEntrada = UtilsMI.cargarFormato036();
		Map<Integer, RelacionPartidas> relacionPartidas = UtilsMI.cargarRelacionPartidas();

		// The whole file is read into memory at once, so the framing checks below can scan every
		// line before any record is processed.
		List<String> fichero = Files.readAllLines(Paths.get(rutaFicheroDatos), ConstantesLib.DEFAULT_ENCODING);

		// An empty file, or one whose first line is not an R01 record, is rejected before anything
		// is written to the declaration.
		if (fichero.isEmpty() || !fichero.get(0).startsWith(TIPO_REG.R01.getValue())) {
			throw new ExcepcionValidacion("El fichero de datos debe empezar por el tipo R01", "051.GRV");
		} else if (fichero.stream().noneMatch(reg -> reg.startsWith(TIPO_REG.R05.getValue()))) {
			// Reached only when no line at all starts with the R05 type.
			throw new ExcepcionValidacion("Debe existir un registro de tipo R05", "124.GRV");
		} else {

			// Each R01 opens one declaration, so more than one R01 means a collective filing,
			// which is accepted only when internet is false.
			if (internet && fichero.stream().filter(reg -> reg.startsWith(TIPO_REG.R01.getValue())).count() > 1) {
				// No se admiten colectivas en presentaciones telemáticas
				throw new ExcepcionValidacion("No se admiten colectivas en presentaciones telematicas", "105.GRV");
			}

			// Special characters are removed before the type prefix is read. forEachOrdered keeps
			// file order, which matters because R21 and R22 records look up the R20 already stored
			// with the same numActActual, so that R20 has to come earlier in the file. An
			// ExcepcionValidacion from any handler stops the load at that line.
			fichero.stream()
			.map(MetodosGenericosMI::quitarCaracteresEspeciales)
			.forEachOrdered(registro -> procesarRegistro(registro, formatoEntrada, relacionPartidas));

			/*
			 * VOLCAMOS TODOS LOS R22 EN EL MAPA DE ACTIVIDADES
			 */
			// Agrupamos los R22 sujetos por numActActual para pasarlos a la lista de
			// actividades ACT
			agruparActividades(declaracion.getAct().getOrDefault(TIPO_REG.R22.getValue(), new ArrayList<>()).stream() // Obtener los R22
					.filter(act -> "S".equals(act.getActSujeta())) // Nos quedamos con aquellos cuyo campo ActSujeta sea S
					.collect(Collectors.groupingBy(Act::getNumActActual))); // Los agrupamos por numActActual

			// Finalmente ordenamos por numActActual y numLocalActual
			declaracion.getAct().getOrDefault("ACT", new ArrayList<>()).sort(crearComparador());

			/*
			 * VOLCAMOS LOS R20 A AOP SI ES NECESARIO
			 */
			// Solo si el declarante es una entidad E/J o una persona física
			String nifDeclarante = declaracion.getDeclarante036().getNif();

			// By this point ACT is complete and sorted, because the R22 grouping and sort above
			// run first. AOP is filled from R20 only when the declarant NIF starts with E or J or
			// is a physical person's NIF; otherwise AOP holds only the R20s added while R21
			// records were read.
			if (esERAR(nifDeclarante) || ValidacionesGenericas.esNifFisico(nifDeclarante)) {
				crearAOP(declaracion.getAct());
			}

			// Sorted whether or not crearAOP ran, because R21 processing may already have added
			// entries in file order.
			declaracion.getAct().getOrDefault("AOP", new ArrayList<>()).sort(crearComparador());

			/*
			 * SI HAY TITULARES SIN CAMBIOS O SIN OBLIGACIÓN, AÑADIMOS UN TITULAR CON ESOS DATOS
			 */
			if (!MetodosComunes
					.esVacio(declaracion.getDeclaracion().getTitSinCambios())
					|| !MetodosComunes.esVacio(declaracion.getDeclaracion().getTitSinObligacion())) {
				// A Titular carrying only the two flags is appended after every R23 titular, so it
				// is always the last one in the list.
				Titular titular = new Titular();
				titular.setTitSinCambios(declaracion.getDeclaracion().getTitSinCambios());
				titular.setTitSinObligacion(declaracion.getDeclaracion().getTitSinObligacion());
				declaracion.getLTitular().add(titular);
			}

			if (!borrador) {
				// Drafts skip validation entirely, so a draft on a fresh instance returns 0
				// whatever the data contains.
				totalErrores += ValidacionesDeclaracion.validar(declaracion, this.idEjercicio, this.modelo);
			}

		}

		return totalErrores;
	}

	/**
	 * Indica si el nif del declarante empieza por E o J.
	 * 
	 * @param nifDeclarante el nif del declarante
	 * @return true si la primera letra del nif es E o J, false sino.
	 */
	private static boolean esERAR(String nifDeclarante) {
		// Upper-cases first so that a lower-case letter also matches; only the first character is
		// checked, e.g. "j1234" gives true and "A1234" false.
		return Stream.of("E", "J").anyMatch(nifDeclarante.toUpperCase()::startsWith);
	}

	/**
	 * Crea un Comparator genérico para hacer ordenamientos de objetos de tipo Act.
	 * 
	 * @return El Comparator a utilizar en los ordenamientos de {@link List} de
	 *         objetos de ese tipo.
	 */
	private Comparator<Act> crearComparador() {

		// Orders by numActActual, then by numLocalActual on ties: (2,3) sorts after (2,1), and
		// (1,9) before both. The same comparator is used for ACT and AOP.
		return (act1, act2) -> {
			if (act1.getNumActActual() == act2.getNumActActual()) {
				// Si tienen el mismo número compara los números locales
				return Integer.compare(act1.getNumLocalActual(), act2.getNumLocalActual());
			} else {
				return Integer.compare(act1.getNumActActual(), act2.getNumActActual());
			}
		};
	}

	/**
	 * Pasa a la lista AOP las actividades R20 que tengan alguna de las causas
	 * marcadas, sin repetir numActActual.
	 */
	private void crearAOP(Map<String, List<Act>> mapaAct) {

		// Only R20 entries with a cause flag qualify, and one whose numActActual is already in AOP
		// is skipped, including one placed there while an R21 was read. With flagged R20s numbered
		// 4, 4 and 7 and an empty AOP, AOP gets the first 4 and the 7.
		mapaAct.getOrDefault(TIPO_REG.R20.getValue(), new ArrayList<>()).stream()
				.filter(this::tieneCausas)
				.forEach(act -> {

					// Obtenemos la lista con la clave AOP para que nos devuelva una lista no nula
					List<Act> listaAOP = mapaAct.computeIfAbsent("AOP", v -> new ArrayList<>());

					// Solo meteremos el objeto si el numActActual no existe en la lista AOP.
					if (!listaAOP.stream()
							.filter(aop -> aop.getNumActActual() == act.getNumActActual())
							.findFirst().isPresent()) {

						// Adds the same object stored under "R20", not a copy, so later changes to
						// it show in both lists.
						listaAOP.add(act);

					}

				});
	}

	/**
	 * Indica si existe alguno de estos campos marcados: altaCenso, modifCensoNueva,
	 * modifCensoMetodos o modifCensoActiv.
	 * 
	 * @param act el objeto {@link Act} sobre el cual realizar la comprobación.
	 * @return true si alguno de los campos indicados está marcado con "X"
	 */
	private boolean tieneCausas(Act act) {

		// Only the exact value "X" counts; blank or null fields keep an activity out of AOP.
		return "X".equals(act.getAltaCenso()) || "X".equals(act.getModifCensoNueva())
				|| "X".equals(act.getModifCensoMetodos()) || "X".equals(act.getModifCensoActiv());

	}

	/**
	 * Recorre el mapa de actividades agrupadas y agrupa los locales de cada grupo.
	 * 
	 * @param mapaLocales el mapa de actividades agrupadas por numeroActividad
	 */
	private void agruparActividades(Map<Integer, List<Act>> mapaLocales) {

		// Each numActActual group is merged on its own; the key itself is not needed because every
		// Act carries its number.
		mapaLocales.forEach((key, value) -> agruparLocales(value));
	}

	/**
	 * Para cada uno de los grupos generados agrupa esas actividades en dos fases.
	 * 1. Ponemos el lugar junto a cada local por separado 2. Ponemos la relación
	 * directa con el local indirecto.
	 * 
	 * Cada una de esas agrupaciones se mete en la lista ACT.
	 * 
	 * @param locales la lista de todas las actividades por cada agrupación de
	 *                actividades por numActActual.
	 */
	private void agruparLocales(List<Act> locales) {

		Act lugar = locales.stream().filter(act -> "L".equals(act.getTipoLocal())).findFirst().orElse(null);

		List<Act> directos = locales.stream()
				.filter(act -> "D".equals(act.getTipoLocal()))
				.collect(Collectors.toList());

		List<Act> inDirectos = locales.stream()
				.filter(act -> "I".equals(act.getTipoLocal()))
				.collect(Collectors.toList());

		/* RELLENAMOS LOS DATOS DE LOS LOCALES DIRECTOS E INDIRECTOS */

		directos.forEach(directo -> rellenarLocalDirecto(directo, directo));
		// Each direct and indirect record first gets its own address copied into its Aseld or
		// Aseli fields, so the clones made below still carry these values when a record is left
		// unpaired.
		inDirectos.forEach(inDirecto -> rellenarLocalIndirecto(inDirecto, inDirecto));

		if (lugar != null) {

			rellenarLugar(lugar);

			Act temp = (Act) lugar.clone();

			if (!directos.isEmpty()) {
				// Pairs the lugar with the first direct local; the row takes the smaller local
				// number, so it sorts by its lowest local.
				rellenarLocalDirecto(temp, directos.get(0));

				if (directos.get(0).getNumLocalActual() < lugar.getNumLocalActual()) {
					temp.setNumLocalActual(directos.get(0).getNumLocalActual());
				}

				// Removing the paired record stops it from producing a row of its own in the loop
				// below.
				directos.remove(0);
			}

			if (!inDirectos.isEmpty()) {
				rellenarLocalIndirecto(temp, inDirectos.get(0));
				// The first indirect local is merged into the same row and removed for the same
				// reason.
				inDirectos.remove(0);
			}

			declaracion.getAct()
					.computeIfAbsent("ACT", v -> new ArrayList<>())
					.add(temp);
		}

		// The remaining direct locals are paired one by one with the remaining indirect locals in
		// list order; e.g. D5 and D6 with I2 give a row D5+I2 numbered 2 and a row for D6 alone.
		for (Act directo : directos) {

			Act temp = (Act) directo.clone();

			if (!inDirectos.isEmpty()) {

				rellenarLocalIndirecto(temp, inDirectos.get(0));

				if (inDirectos.get(0).getNumLocalActual() < temp.getNumLocalActual()) {
					temp.setNumLocalActual(inDirectos.get(0).getNumLocalActual());
				}

				inDirectos.remove(0);

			}

			declaracion.getAct()
					.computeIfAbsent("ACT", v -> new ArrayList<>())
					.add(temp);
		}

		// Indirect locals left after pairing each become a row of their own.
		for (Act inDirecto : inDirectos) {

			Act temp = (Act) inDirecto.clone();

			declaracion.getAct()
					.computeIfAbsent("ACT", v -> new ArrayList<>())
					.add(temp);
		}

	}

	/**
	 * Rellena todos los campos necesarios para meter un lugar del tipo abstracto
	 * {@link Act} en la matriz.
	 * 
	 * @param act el objeto donde rellenar los datos.
	 */
	private void rellenarLugar(Act act) {

		// Copies the lugar's own address into its Asef fields; a cp of 0 becomes an empty string
		// and any other value is zero-padded to five digits, e.g. 1001 gives "01001".
		act.setAsefMunicipio(act.getMunicipio());
		act.setAsefProv(act.getProv());
		act.setAsefCp(act.getCp() == 0 ? "" : String.format("%05d", act.getCp()));
		act.setAsefFecha(UtilsMI.convertirFecha(act.getFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
		// Causa "A" or "B" marks alta or baja with "X"; any other causa leaves both empty.
		act.setAsefAlta("A".equals(act.getCausa()) ? "X" : "");
		act.setAsefBaja("B".equals(act.getCausa()) ? "X" : "");
		act.setAsefNumRef(act.getNumRef());

	}

	/**
	 * Copies the location data of actConDatos into the Aseli fields of act. They are the same
	 * object when a record fills its own fields, or a clone and the paired record when rows are
	 * merged. Unlike the lugar, causa "V" also marks a variation.
	 */
	private void rellenarLocalIndirecto(Act act, Act actConDatos) {

		act.setAseliUso(actConDatos.getUso());
		act.setAseliUsoDesc(actConDatos.getUsoDesc());
		act.setAseliRefCat(actConDatos.getRefCat());
		act.setAseliSiglas(actConDatos.getSiglas());
		act.setAseliVia(actConDatos.getVia());
		act.setAseliNumCasa(actConDatos.getNumCasa());
		act.setAseliLetra(actConDatos.getLetra());
		act.setAseliPisoMano(actConDatos.getPisoMano());
		act.setAseliSuperficie(actConDatos.getSuperficie());
		act.setAseliMunicipio(actConDatos.getMunicipio());
		act.setAseliProv(actConDatos.getProv());
		act.setAseliCp(actConDatos.getCp() == 0 ? "" : String.format("%05d", actConDatos.getCp()));
		act.setAseliFecha(UtilsMI.convertirFecha(actConDatos.getFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
		act.setAseliAlta("A".equals(actConDatos.getCausa()) ? "X" : "");
		act.setAseliBaja("B".equals(actConDatos.getCausa()) ? "X" : "");
		act.setAseliVar("V".equals(actConDatos.getCausa()) ? "X" : "");
		act.setAseliNumRef(actConDatos.getNumRef());

	}

	/**
	 * Direct-local counterpart writing the Aseld fields; it also sets municipioPdf, provinciaPdf
	 * and fechaPdf, the last taking the raw date rather than the converted one.
	 */
	private void rellenarLocalDirecto(Act act, Act actConDatos) {

		act.setAseldRefCat(actConDatos.getRefCat());
		act.setAseldSiglas(actConDatos.getSiglas());
		act.setAseldVia(actConDatos.getVia());
		act.setAseldNumCasa(actConDatos.getNumCasa());
		act.setAseldLetra(actConDatos.getLetra());
		act.setAseldPisoMano(actConDatos.getPisoMano());
		act.setAseldSuperficie(actConDatos.getSuperficie());
		act.setAseldMunicipio(actConDatos.getMunicipio());
		act.setMunicipioPdf(actConDatos.getMunicipio());
		act.setAseldProv(actConDatos.getProv());
		act.setProvinciaPdf(actConDatos.getProv());
		act.setAseldCp(actConDatos.getCp() == 0 ? "" : String.format("%05d", actConDatos.getCp()));
		act.setAseldFecha(UtilsMI.convertirFecha(actConDatos.getFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
		act.setFechaPdf(actConDatos.getFecha());
		act.setAseldAlta("A".equals(actConDatos.getCausa()) ? "X" : "");
		act.setAseldBaja("B".equals(actConDatos.getCausa()) ? "X" : "");
		act.setAseldVar("V".equals(actConDatos.getCausa()) ? "X" : "");
		act.setAseldNumRef(actConDatos.getNumRef());

	}

	/**
	 * Procesa un registro cualquiera según su tipo y vuelca sus datos en los
	 * objetos de la declaración.
	 * 
	 * Tomamos el parámetro formatoEntrada para saber donde meter los datos del
	 * registro en cada campo del objeto.
	 * 
	 * @param registro         el registro a procesar.
	 * @param formatoEntrada   el formato con los campos de cada tipo de registro
	 * @param relacionPartidas la relación de partidas por número
	 */
	private void procesarRegistro(String registro, FormatoFichero<CampoEntrada> formatoEntrada, Map<Integer, RelacionPartidas> relacionPartidas) {

		TIPO_REG tipoReg = null;

		try {
			// The first three characters must name a TIPO_REG constant; anything else is reported
			// as an unknown type.
			tipoReg = TIPO_REG.valueOf(TIPO_REG.class, registro.substring(0, 3));
		} catch (IllegalArgumentException e) {
			throw new ExcepcionValidacion("Tipo de registro desconocido", "907.GRV");
		}

		UtilsMI.actualizarProgreso("Progreso.registro", tipoReg.getValue());

		// Mapa de objetos destino indexados por el nombre de su clase
		Map<String, Object> objetos = new HashMap<>();

		// En los registros R07,08,09 se marca el flag de perdida de datos censales
		if (tipoReg.equals(TIPO_REG.R07) || tipoReg.equals(TIPO_REG.R08) || tipoReg.equals(TIPO_REG.R09)) {
			// When several of R07, R08 and R09 appear, the last one read decides perDatCens.
			declaracion.getOtros().setPerDatCens(tipoReg.getValue());
		}

		// R16 and R17 have no break: after setting the domicile change flag they fall through and
		// are loaded like the other single-instance records, into the same shared objects.
		switch (tipoReg) {
			case R16:
			case R17:
				declaracion.getDeclaracion().setCambioDomicilio(true);

			case R01:
			case R03:
			case R04:
			case R05:
			case R07:
			case R08:
			case R09:
			case R10:
			case R11:
				// The map is keyed by simple class name, the names that parsearValor looks up with
				// CampoEntrada.getObjeto, so one record's fields can target any of these five
				// objects.
				objetos.put(Declaracion.class.getSimpleName(), declaracion.getDeclaracion());
				objetos.put(Declarante.class.getSimpleName(), declaracion.getDeclarante036());
				objetos.put(Representante.class.getSimpleName(), declaracion.getRepresentante());
				objetos.put(Otros.class.getSimpleName(), declaracion.getOtros());
				objetos.put(OtrosDatos.class.getSimpleName(), declaracion.getOtrosDatos());
				// The field lists in formatoEntrada are keyed by the record type value.
				procesarRegistrosSimples(registro, formatoEntrada.getCampos().get(tipoReg.getValue()), objetos);
				break;

			case R12:
				procesarR12(registro, formatoEntrada.getCampos().get(tipoReg.getValue()));
				break;

			case R13:
				procesarR13(registro, formatoEntrada.getCampos().get(tipoReg.getValue()));
				break;

			case R14:
				procesarR14(registro, formatoEntrada.getCampos().get(tipoReg.getValue()));
				break;

			case R15:
				procesarR15(registro, formatoEntrada.getCampos().get(tipoReg.getValue()));
				break;

			case R18:
				procesarR18(registro, formatoEntrada.getCampos().get(tipoReg.getValue()));
				break;

			case R19:
				// The text after the three-character type is trimmed and kept as one observation
				// line; blank lines are dropped.
				Observacion observacion = new Observacion(registro.substring(3).trim());
				if (!observacion.getLinea().isEmpty()) {
					declaracion.getObservaciones().add(observacion);
				}
				break;

			case R20:
			case R21:
			case R22:
				// All three activity types share one handler, which uses the type value to decide
				// where the new Act goes.
				procesarAct(registro, formatoEntrada.getCampos().get(tipoReg.getValue()), tipoReg.getValue());
				break;

			case R23:
				procesarR23(registro, formatoEntrada.getCampos().get(tipoReg.getValue()));
				break;

			case P00:
				// Cargamos todos los objetos posibles
				objetos.put(Declaracion.class.getSimpleName(), declaracion.getDeclaracion());
				objetos.put(OtrosDatos.class.getSimpleName(), declaracion.getOtrosDatos());
				// P00 partida records can target only these three objects, so relacion.getObjeto
				// must name one of them.
				objetos.put(Act.class.getSimpleName(), declaracion.getAct037());
				procesarPartidas(registro, relacionPartidas, objetos);
				break;

			// Types with no case here are accepted without storing anything.
			default:
				break;

		}

	}

	/**
	 * Mete los datos de un registro dentro de los objetos correspondientes del
	 * mapa.
	 * 
	 * @param registro el registro a procesar con todos los datos
	 * @param formato  la lista de campos de este registro (posiciones en bytes)
	 * @param objetos  el mapa con los objetos destino
	 */
	private void procesarRegistrosSimples(String registro, List<CampoEntrada> formato, Map<String, Object> objetos) {

		// Comprobar que el registro tiene la longitud mínima esperada
		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		// A fresh counter per record, starting at 0, so each field's offset is the sum of the
		// widths before it in the format list.
		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

	}

	/**
	 * Procesa un registro R12 de socios.
	 * 
	 * @param registro el registro a procesar
	 * @param formato  el formato del registro R12
	 */
	private void procesarR12(String registro, List<CampoEntrada> formato) {

		// Comprobar que el registro tiene la longitud mínima esperada
		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		// Each R12 yields a new Socio appended in file order; the map holds only that Socio.
		Map<String, Object> objetos = new HashMap<>();
		// Crear el objeto Socio
		Socio socio = new Socio();
		objetos.put(Socio.class.getSimpleName(), socio);

		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

		// Añadir el objeto Socio al objeto de Declaración que deberá estar creado
		declaracion.getSocio().add(socio);
	}

	/**
	 * Procesa un registro R13 de participes
	 * 
	 * @param registro el registro a procesar
	 * @param formato  el formato de este registro.
	 */
	private void procesarR13(String registro, List<CampoEntrada> formato) {

		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		// Each R13 yields a new Participe, filled and appended in file order like a Socio.
		Map<String, Object> objetos = new HashMap<>();
		// Crear el objeto Participe
		Participe participe = new Participe();
		objetos.put(Participe.class.getSimpleName(), participe);

		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

		declaracion.getParticipe().add(participe);
	}

	/**
	 * Procesa un registro R14 de sociedades.
	 * 
	 * @param registro el registro a procesar
	 * @param formato  el formato de este registro.
	 */
	private void procesarR14(String registro, List<CampoEntrada> formato) {

		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		// Each R14 yields a new SociedadExtcn, filled and appended in file order.
		Map<String, Object> objetos = new HashMap<>();
		// Crear el objeto SociedadExtcn
		SociedadExtcn sociedad = new SociedadExtcn();
		objetos.put(SociedadExtcn.class.getSimpleName(), sociedad);

		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

		declaracion.getSociedadExtcn().add(sociedad);
	}

	/**
	 * Procesa un registro R15.
	 * 
	 * @param registro el registro a procesar.
	 * @param formato  el formato de este registro.
	 */
	private void procesarR15(String registro, List<CampoEntrada> formato) {

		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		// Each R15 yields a new Entidad, filled and appended in file order.
		Map<String, Object> objetos = new HashMap<>();
		// Crear el objeto Entidad
		Entidad entidad = new Entidad();
		objetos.put(Entidad.class.getSimpleName(), entidad);

		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

		// Añadir el objeto Entidad al objeto de Declaración que deberá estar creado
		declaracion.getEntidad().add(entidad);
	}

	/**
	 * Procesa un registro R18 de operaciones intracomunitarias.
	 */
	private void procesarR18(String registro, List<CampoEntrada> formato) {

		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		Map<String, Object> objetos = new HashMap<>();

		OperacionIntra operacion = new OperacionIntra();
		objetos.put(OperacionIntra.class.getSimpleName(), operacion);

		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

		/*
		 * Construir las propiedades de los países intracomunitarios de forma dinámica.
		 */
		setOperacionesIntra(String.format("gPais%02d", operacion.getPais()), String.valueOf(operacion.getPais()));
		setOperacionesIntra(String.format("gPais%02dDes", operacion.getPais()), operacion.getDestino());
		setOperacionesIntra(String.format("gPais%02dRev", operacion.getPais()), operacion.getRevocacion());
		setOperacionesIntra(String.format("gPais%02dNo", operacion.getPais()), operacion.getSupLimNo());
		setOperacionesIntra(String.format("gPais%02dSi", operacion.getPais()), operacion.getSupLimSi());

	}

	/**
	 * Da valor por reflexión a una propiedad de la {@link Declaracion}.
	 * 
	 * @param propiedad la propiedad a la que se quiere dar valor
	 * @param valor     el valor a meter en esa propiedad
	 */
	private void setOperacionesIntra(String propiedad, Object valor) {

		try {
			PropertyDescriptor propDescriptor = new PropertyDescriptor(propiedad, Declaracion.class);
			propDescriptor.getWriteMethod().invoke(declaracion.getDeclaracion(), valor);
		} catch (IntrospectionException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new ExcepcionValidacion("Error al parsear las operaciones intracomunitarias", "050.GRV", propiedad);
		}

	}

	/**
	 * Parses an R20, R21 or R22 into a new Act, then files it by tipoReg. An R20 is stored as is;
	 * an R21 is merged into the earlier R20 with the same numActActual, which is also added to
	 * AOP; an R22 takes aeDes and aeEpi from that R20 before tratarAct files it. An R21 with no
	 * matching R20 number is dropped, while such an R22 is still filed, just without those copies.
	 */
	private void procesarAct(String registro, List<CampoEntrada> formato, String tipoReg) {

		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		Map<String, Object> objetos = new HashMap<>();

		// Crear el objeto Act
		Act act = new Act();
		objetos.put(Act.class.getSimpleName(), act);

		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

		/*
		 * Volcamos los registros en la lista correspondiente según su tipo.
		 */

		if (TIPO_REG.R20.getValue().equals(tipoReg)) {
			// Cargarlo en el lugar correspondiente
			declaracion.getAct()
					.computeIfAbsent(TIPO_REG.R20.getValue(), v -> new ArrayList<>())
					.add(act);

		} else if (TIPO_REG.R21.getValue().equals(tipoReg)) {

			// Volcamoslo al R20 existente.
			declaracion.getAct().getOrDefault(TIPO_REG.R20.getValue(), new ArrayList<>()).stream()
					.filter(previo -> previo.getNumActActual() == act.getNumActActual()).findFirst()
					.ifPresent(previo -> {
						// Argument order matters: previo, the stored R20, is the target and the
						// new R21 object is the source.
						volcarDatosR21(previo, act);

						// El R20 con los datos volcados se añade también a la lista AOP
						declaracion.getAct()
								.computeIfAbsent("AOP", v -> new ArrayList<>())
								.add(previo);
					});

		} else {

			// Copiamos aeDes y aeEpi del R20 correspondiente y luego lo tratamos
			declaracion.getAct().getOrDefault(TIPO_REG.R20.getValue(), new ArrayList<>()).stream()
					.filter(previo -> previo.getNumActActual() == act.getNumActActual()).findFirst()
					.ifPresent(previo -> volcarDatosR22(act, previo));

			// Runs after volcarDatosR22, so the copied aeDes and aeEpi are already present when
			// the Act goes into ACT.
			tratarAct(act);

		}

	}

	/**
	 * Vuelca los datos del objeto leídos de un registro R21 al R20
	 */
	private void volcarDatosR21(Act act, Act actAnterior) {

		// Translates the R21 letter codes into "X" marks on the R20: for irpfEdms and irpfEobj,
		// "O", "R" and "E" mark Opc, Rev or Exc; for the two IVA fields "N" marks Ren instead.
		// Other values, including null, set no mark. Example: irpfEdms "R" sets irpfEdmsRev to
		// "X".
		if ("O".equals(actAnterior.getIrpfEdms())) {
			act.setIrpfEdmsOpc("X");

		} else if ("R".equals(actAnterior.getIrpfEdms())) {
			act.setIrpfEdmsRev("X");

		} else if ("E".equals(actAnterior.getIrpfEdms())) {
			act.setIrpfEdmsExc("X");
		}

		if ("O".equals(actAnterior.getIrpfEobj())) {
			act.setIrpfEobjOpc("X");

		} else if ("R".equals(actAnterior.getIrpfEobj())) {
			act.setIrpfEobjRev("X");

		} else if ("E".equals(actAnterior.getIrpfEobj())) {
			act.setIrpfEobjExc("X");
		}

		if ("N".equals(actAnterior.getIvaRsIva())) {
			act.setIvaRsIvaRen("X");

		} else if ("R".equals(actAnterior.getIvaRsIva())) {
			act.setIvaRsIvaRev("X");
			
		} else if ("E".equals(actAnterior.getIvaRsIva())) {
			act.setIvaRsIvaExc("X");
		}

		if ("N".equals(actAnterior.getIvaRsagp())) {
			act.setIvaRsagpRen("X");

		} else if ("R".equals(actAnterior.getIvaRsagp())) {
			act.setIvaRsagpRev("X");
			
		} else if ("E".equals(actAnterior.getIvaRsagp())) {
			act.setIvaRsagpExc("X");
		}

		// The remaining values are copied as they are, overwriting what the R20 held, and irpf is
		// set to true on every merged R20.
		act.setIrpfOblPf(actAnterior.getIrpfOblPf());
		act.setIrpfRnEdn(actAnterior.getIrpfRnEdn());
		act.setIrpfRnEds(actAnterior.getIrpfRnEds());
		act.setIrpfRnEobj(actAnterior.getIrpfRnEobj());
		act.setIvaRg(actAnterior.getIvaRg());
		act.setIvaReq(actAnterior.getIvaReq());
		act.setIvaAgp(actAnterior.getIvaAgp());
		act.setIvaRs(actAnterior.getIvaRs());
		act.setIrpf(true);

	}

	/**
	 * Vuelca los datos de un objeto R20 a otro R22
	 */
	private void volcarDatosR22(Act act, Act actAnterior) {

		// Only aeDes and aeEpi are taken from the R20.
		act.setAeDes(actAnterior.getAeDes());
		act.setAeEpi(actAnterior.getAeEpi());

	}

	/**
	 * Procesa un registro R23 de titulares y lo mete en la lista de objetos
	 * correspondientes
	 * 
	 * @param registro el registro a procesar
	 * @param formato  el formato para este tipo de registro
	 */
	private void procesarR23(String registro, List<CampoEntrada> formato) {

		MetodosGenericosMI.validarLongitud(formato, registro.length(), "924.GRV");

		Map<String, Object> objetos = new HashMap<>();

		// Crear el objeto Titular
		Titular titular = new Titular();
		objetos.put(Titular.class.getSimpleName(), titular);

		final AtomicInteger count = new AtomicInteger();

		formato.forEach(campo -> {

			parsearValor(registro, campo, objetos, count);

		});

		/*
		 * Buscamos la causa para mostrarla en el listado.
		 */
		if (!MetodosComunes.esVacio(titular.getAlta())) {
			// The three checks run in order and each overwrites the last, so modificacion wins
			// over baja and baja over alta; e.g. alta and baja both filled give "B".
			titular.setCausa("A");
		}
		if (!MetodosComunes.esVacio(titular.getBaja())) {
			titular.setCausa("B");
		}
		if (!MetodosComunes.esVacio(titular.getModificacion())) {
			titular.setCausa("M");
		}

		declaracion.getLTitular().add(titular);
	}

	/**
	 * Si la actividad es sujeta la mete en la lista R22; si no, rellena sus datos
	 * y la mete en las listas ACT y R22.
	 */
	private void tratarAct(Act act) {

		// A sujeta activity waits in R22 until agruparLocales merges it with its locals; a
		// non-sujeta one gets its Ans fields here and goes straight to ACT. It is also put in R22,
		// but the "S" filter in cargarObjetos keeps it out of the later grouping, so it does not
		// reach ACT twice.
		if ("S".equals(act.getActSujeta())) {

			// meterlo en la lista R22
			declaracion.getAct()
					.computeIfAbsent(TIPO_REG.R22.getValue(), v -> new ArrayList<>())
					.add(act);

		} else {

			// Rellenar sus datos y meterlo en las listas ACT y R22
			act.setAnsMunicipio(act.getMunicipio());
			act.setAnsProv(act.getProv());
			// Same cp rule as the local fields: 0 becomes empty, any other value is padded to five
			// digits.
			act.setAnsCp(act.getCp() == 0 ? "" : String.format("%05d", act.getCp()));
			act.setAnsFecha(UtilsMI.convertirFecha(act.getFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
			act.setAnsAlta("A".equals(act.getCausa()) ? "X" : "");
			act.setAnsBaja("B".equals(act.getCausa()) ? "X" : "");

			declaracion.getAct()
					.computeIfAbsent("ACT", v -> new ArrayList<>())
					.add(act);

			declaracion.getAct()
					.computeIfAbsent(TIPO_REG.R22.getValue(), v -> new ArrayList<>())
					.add(act);
		}

	}

	private void procesarPartidas(String registro, Map<Integer, RelacionPartidas> relacionPartidas, Map<String, Object> objetos) {

		// Record layout: five characters of partida type, four digits of partida number, then the
		// value; e.g. a record starting "P00IM0012" has type P00IM and number 12.
		String tipo = registro.substring(0, 5);
		int numero = Integer.parseInt(registro.substring(5, 9));
		Object valor = null;

		final DateTimeFormatter formatoSalida = DateTimeFormatter.ofPattern("yyyyMMdd");
		final DateTimeFormatter formatoEntrada = DateTimeFormatter.ofPattern("dd-MM-yyyy");

		// The number must exist in the relation table loaded by cargarObjetos.
		RelacionPartidas relacion = relacionPartidas.get(numero);

		if (relacion == null) {
			throw new ExcepcionValidacion("No existe la partida" + numero, "159.GRV", numero);
		}

		String valorTemp = registro.substring(9).trim();

		switch (tipo) {
			case "P00IM":
				// The last two digits are taken as decimals: "0012345" becomes 00123.45, that is
				// 123.45.
				valor = new BigDecimal(valorTemp.substring(0, valorTemp.length() - 2) + "."
						+ valorTemp.substring(valorTemp.length() - 2));
				break;

			case "P00FE":
				// Receives both formatters: formatoEntrada describes the dd-MM-yyyy text and
				// formatoSalida the yyyyMMdd pattern.
				valor = UtilsMI.convertirFecha(valorTemp, formatoSalida, formatoEntrada);
				break;

			case "P00TX":
				valor = valorTemp;
				break;

			case "P00P2":
				valor = new BigDecimalBila(valorTemp);
				break;

			case "P00MR":
				// Las partidas SI_NO guardan el valor tal cual; el resto son marcas
				if (relacion.getTag().contains("SI_NO")) {
					valor = valorTemp;
				} else {
					// A mark partida whose tag lacks "SI_NO" is stored as "X" for "X" or "S" and
					// as an empty string for anything else, e.g. "N" gives "".
					valor = "X".equals(valorTemp) || "S".equals(valorTemp) ? "X" : "";
				}
				break;

			default:
				throw new ExcepcionValidacion("Tipo de partida incorrecto" + tipo, "148.GRV", tipo);
		}
		// Encontrado el registro, ahora buscamos en la relacion el objeto designado

		Object objeto = objetos.get(relacion.getObjeto());

		try {

			// The relation names the target object and its JavaBeans property, and the value goes
			// to that setter. Its Java type must match the setter parameter, or invoke fails with
			// IllegalArgumentException and the load stops with this error.
			PropertyDescriptor propDescriptor = new PropertyDescriptor(relacion.getPropiedad(), objeto.getClass());

			propDescriptor.getWriteMethod().invoke(objeto, valor);

		} catch (IntrospectionException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new ExcepcionValidacion("Error al parsear las partidas", "184.GRV", numero);
		}

	}

	/**
	 * Parsea el valor y lo mete en el objeto pertinente
	 * 
	 * @param registro el registro donde está el valor
	 * @param campo    el campo con las posiciones en bytes del valor
	 * @param objetos  el mapa con los objetos donde quiero dar el valor
	 * @param count    la posición actual dentro del registro
	 */
	private void parsearValor(String registro, CampoEntrada campo, Map<String, Object> objetos,
			final AtomicInteger count) {

		// getAndAdd returns the current offset and moves the counter past this field, so substring
		// takes exactly getLongitud characters: with widths 3 then 9 the fields are [0,3) and
		// [3,12).
		String valor = registro.substring(count.getAndAdd(campo.getLongitud()), count.get());

		// Fields with no target still advance the offset, which keeps later fields aligned; only
		// the write is skipped.
		if (campo.getObjeto() == null || campo.getPropiedad() == null) {
			return;
		}

		// Converting the text to the property's type is left to setPropiedad.
		MetodosGenericosMI.setPropiedad(objetos.get(campo.getObjeto()), campo, valor);

	}

}
