/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.MetodosComunes, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Documento;
import net.ralrarel.bila.n4li.entidades.ParametrosFicParam;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;

/** General helpers: texts, dates (dd/MM/yyyy), periods, files, configuration, JavaFX odds and ends. */
public class MetodosComunes {

	private static final DateTimeFormatter FORMATO_FECHA = DateTimeFormatter.ofPattern("dd/MM/uuuu")
			.withResolverStyle(ResolverStyle.STRICT);

	private static final String PANTALLA_AVISO = "net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso";

	// --- texts and numbers ---

	public static boolean esVacio(String texto) {
		return texto == null || texto.trim().isEmpty();
	}

	/** Empty, "null" (String.valueOf of a null number) or a numeric zero such as "0" or "0,00". */
	public static boolean esVacioOCero(String texto) {
		if (esVacio(texto) || "null".equals(texto.trim())) {
			return true;
		}
		BigDecimal numero = aNumero(texto);
		return numero != null && numero.signum() == 0;
	}

	public static boolean esNumero(String texto) {
		return !esVacio(texto) && aNumero(texto) != null;
	}

	/** The number in the text ("1.234,5" or "1234.5"), or null. */
	static BigDecimal aNumero(String texto) {
		String t = texto.trim();
		if (t.contains(",")) {
			t = t.replace(".", "").replace(',', '.');
		}
		try {
			return new BigDecimal(t);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The amount with the given decimals in Spanish format ("1.234,50"); text that is no number is returned as is. */
	public static String formatearImporteSalida(String importe, int decimales) {
		if (esVacio(importe)) {
			return "";
		}
		BigDecimal numero = aNumero(importe);
		if (numero == null) {
			return importe;
		}
		DecimalFormat formato = new DecimalFormat("#,##0" + (decimales > 0 ? "." + "0".repeat(decimales) : ""),
				DecimalFormatSymbols.getInstance(new Locale("es", "ES")));
		return formato.format(numero.setScale(decimales, RoundingMode.HALF_UP));
	}

	public static String getStackTrace(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	// --- messages ---

	/** Logs the error and, on the JavaFX thread, shows it to the user. */
	public static void mostrarYgrabarError(String mensaje) {
		CargaInicial.getLog().error(mensaje);
		if (Platform.isFxApplicationThread()) {
			CargaInicial.mostrarPopUp(PANTALLA_AVISO, "", mensaje, CargaInicial.getPanelActivo());
		}
	}

	/** Information popup over the panel. */
	public static void mostrarPopUp(String titulo, String mensaje, javafx.scene.layout.AnchorPane panel) {
		CargaInicial.mostrarPopUp(PANTALLA_AVISO, titulo, mensaje, panel);
	}

	/** Shows the modal stage and blocks until it closes. */
	public static void mostrarPopUpYEsperar(Stage stage) {
		stage.showAndWait();
	}

	// --- dates ---

	/** The dd/MM/yyyy date, or null when it does not parse. */
	public static LocalDate stringToLocalDate(String fecha, String idioma) {
		if (esVacio(fecha)) {
			return null;
		}
		try {
			return LocalDate.parse(fecha.trim(), FORMATO_FECHA);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	public static boolean validarFecha(String fecha, String idioma) {
		return stringToLocalDate(fecha, idioma) != null;
	}

	/** fecha within [desde, hasta]; an empty bound is open. An invalid date is not in. */
	public static boolean isDateIn(String fecha, String desde, String hasta) {
		LocalDate f = stringToLocalDate(fecha, "ES");
		if (f == null) {
			return false;
		}
		LocalDate d = stringToLocalDate(desde, "ES");
		LocalDate h = stringToLocalDate(hasta, "ES");
		return (d == null || !f.isBefore(d)) && (h == null || !f.isAfter(h));
	}

	public static String obtenerFechaActual(String idioma) {
		return LocalDate.now().format(FORMATO_FECHA);
	}

	private static final String[] MESES_ES = { "enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto",
			"septiembre", "octubre", "noviembre", "diciembre" };
	private static final String[] MESES_EU = { "urtarrila", "otsaila", "martxoa", "apirila", "maiatza", "ekaina",
			"uztaila", "abuztua", "iraila", "urria", "azaroa", "abendua" };

	/** Basque for "E", "EU" or a Basque locale code; anything else is Spanish. */
	private static boolean esEuskera(String idioma) {
		return idioma != null && ("E".equalsIgnoreCase(idioma.trim()) || idioma.trim().toLowerCase().startsWith("eu"));
	}

	/** Name of the month of fecha. */
	public static String obtenerTextoMes(LocalDate fecha, String idioma, Object sinUso) {
		int mes = fecha.getMonthValue() - 1;
		return esEuskera(idioma) ? MESES_EU[mes] : MESES_ES[mes];
	}

	/** Text of a period code: "0A" annual, "1T".."4T" quarters, "01".."12" months, "00" none. */
	public static String obtenerDescripcionPeriodo(String periodo, String idioma) {
		if (esVacio(periodo) || "00".equals(periodo.trim())) {
			return "";
		}
		String p = periodo.trim().toUpperCase();
		boolean eu = esEuskera(idioma);
		if ("0A".equals(p)) {
			return eu ? "Urtekoa" : "Anual";
		}
		if (p.length() == 2 && p.charAt(1) == 'T' && p.charAt(0) >= '1' && p.charAt(0) <= '4') {
			return eu ? p.charAt(0) + ". hiruhilekoa" : p.charAt(0) + "º trimestre";
		}
		try {
			int mes = Integer.parseInt(p);
			if (mes >= 1 && mes <= 12) {
				String nombre = eu ? MESES_EU[mes - 1] : MESES_ES[mes - 1];
				return Character.toUpperCase(nombre.charAt(0)) + nombre.substring(1);
			}
		} catch (NumberFormatException e) {
			// not a month
		}
		return periodo;
	}

	// --- files and configuration ---

	public static String generaRutaNormalizada(String directorio, String fichero) {
		return Paths.get(directorio, fichero).normalize().toString();
	}

	/** The path with the separators of this system. */
	public static String normalizaRuta(String ruta) {
		return Paths.get(ruta.replace('\\', '/').replace('/', File.separatorChar)).normalize().toString();
	}

	/** Copies the file; without sustituir an existing destination is an error. */
	public static void copiarFichero(String origen, String destino, boolean sustituir) throws IOException {
		Path d = Paths.get(destino);
		if (d.getParent() != null) {
			Files.createDirectories(d.getParent());
		}
		if (sustituir) {
			Files.copy(Paths.get(origen), d, StandardCopyOption.REPLACE_EXISTING);
		} else {
			Files.copy(Paths.get(origen), d);
		}
	}

	public static void escribeFicheroADisco(List<String> lineas, String ruta, Charset encoding) {
		try {
			Files.write(Paths.get(ruta), lineas, encoding);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Value of clave in section seccion of an INI-like file; null when absent. */
	public static String leePropiedadEnFicheroProperties(String rutaFichero, String seccion, String clave) {
		BilaProperties propiedades = new BilaProperties();
		try (InputStream is = new FileInputStream(rutaFichero)) {
			propiedades.load(is);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return propiedades.getKeyValue(seccion, clave);
	}

	public static void cerrarLog(Logger log) {
		for (Handler h : log.getHandlers()) {
			h.close();
		}
	}

	// --- system ---

	private static String so() {
		return System.getProperty("os.name", "").toLowerCase();
	}

	public static boolean isMac() {
		return so().contains("mac");
	}

	public static boolean isUnix() {
		String so = so();
		return so.contains("nix") || so.contains("nux") || so.contains("aix");
	}

	/** Opens the URL in the system browser. */
	public static void abrirUrlMultiplataforma(String url) {
		CargaInicial.getLog().info("Abriendo " + url);
		String[] orden = isMac() ? new String[] { "open", url }
				: isUnix() ? new String[] { "xdg-open", url } : new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
		try {
			new ProcessBuilder(orden).start();
		} catch (IOException e) {
			CargaInicial.getLog().error(getStackTrace(e));
		}
	}

	// --- JavaFX ---

	public static void alinearCampoTabla(TableColumn<?, ?> columna, String estiloCss) {
		columna.setStyle(estiloCss);
	}

	public static void refreshTableView(TableView<?> tabla) {
		tabla.refresh();
	}

	public static void ponerFocoPantalla(Node nodo) {
		Platform.runLater(nodo::requestFocus);
	}

	/** Applies the platform stylesheet, when there is one. */
	public static void cargarCSS(Scene scene) {
		java.net.URL css = MetodosComunes.class.getResource("/net/ralrarel/bila/n4li/recursos/estilos.css");
		if (css != null) {
			scene.getStylesheets().add(css.toExternalForm());
		}
	}

	// --- catalog lists and combos (the trailing boolean of the combo loaders is not used; ListasCombos
	// reads countries and provinces the first time they are asked for) ---

	private static Map<String, Object> ordenCodigo() {
		Map<String, Object> orden = new HashMap<>();
		orden.put("CODIGO", "ASC");
		return orden;
	}

	public static void cargarListaPaises() {
		ListasCombos.setListaPaises(ListasCombosNegocio.cargarListaEstatica("DATOS_PAIS", new ArrayList<>(), ordenCodigo(),
				new ComboClaveString(), ConstantesLib.BD_PLATAFORMA));
	}

	public static void cargarListaProvincias() {
		ListasCombos.setListaProvincias(ListasCombosNegocio.cargarListaEstatica("DATOS_PROVINCIA", new ArrayList<>(),
				ordenCodigo(), new ComboClaveInt(), ConstantesLib.BD_PLATAFORMA));
	}

	/** IAE activities (epígrafes) of the given year. */
	public static void cargarListaActividades(Integer ejercicio) {
		List<Object> valores = new ArrayList<>();
		valores.add(ejercicio);
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		condiciones.add(new CondicionesConsultas(valores, "EJERCICIO", "IGUAL", ""));
		ListasCombos.setListaActividades(ListasCombosNegocio.cargarListaEstatica("DATOS_ACTIVIDADES", condiciones,
				ordenCodigo(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA));
	}

	private static ComboBoxBila rellenarCombo(ComboBoxBila combo, ObservableList<ComboClave> opciones, List<?> lista) {
		List<ComboClave> items = new ArrayList<>();
		for (Object o : lista) {
			items.add((ComboClave) o);
		}
		// a screen that never made its options list gets a new one
		ObservableList<ComboClave> opcionesCombo = opciones == null ? FXCollections.observableArrayList() : opciones;
		opcionesCombo.setAll(items);
		combo.setItems(opcionesCombo);
		return combo;
	}

	public static ComboBoxBila cargarComboPaises(ComboBoxBila combo, ObservableList<ComboClave> opciones, boolean b) {
		return rellenarCombo(combo, opciones, ListasCombos.getListaPaises());
	}

	public static ComboBoxBila cargarComboProvincias(ComboBoxBila combo, ObservableList<ComboClave> opciones, boolean b) {
		return rellenarCombo(combo, opciones, ListasCombos.getListaProvincias());
	}

	public static ComboBoxBila cargarCombosSiglasVia(ComboBoxBila combo, ObservableList<ComboClave> opciones, boolean b) {
		return rellenarCombo(combo, opciones, ListasCombosNegocio.cargarListaEstatica("DATOS_SIGLAS_VIA", new ArrayList<>(),
				ordenCodigo(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA));
	}

	public static ComboBoxBila cargarComboMunicipios(ComboBoxBila combo, ObservableList<ComboClave> opciones,
			ArrayList<CondicionesConsultas> condiciones, boolean b) {
		return rellenarCombo(combo, opciones, ListasCombosNegocio.cargarListaDinamica("DATOS_MUNICIPIO", condiciones,
				ComboClaveInt.class, null, null, ConstantesLib.BD_PLATAFORMA));
	}

	// --- print module launch ---

	/** Main class of each print module "jar" the platform can start. */
	private static final Map<String, String> PRINCIPALES = Map.of("N4MI.jar", "net.ralrarel.bila.n4lm.InicioImpresion");

	/**
	 * Writes the print module's parameter file, BFAPAR.txt in the presentation's folder
	 * (properties: data folder, environment, language "C"/"E", model, year, the data, errors,
	 * PDF, internet and "soporte" files, draft, copies, declaration ids); returns its path, or ""
	 * when it could not be written.
	 */
	public static String generarFicheroParametros(CabeceraDeclaracion cabecera, ParametrosFicParam parametros,
			Documento... documentos) {
		if (esVacio(parametros.getRutaFicherosMI())) {
			return "";
		}
		Properties p = new Properties();
		p.setProperty("carpeta", CargaInicial.getCarpetaBasesDatos().getParentFile().getPath());
		p.setProperty("entorno", System.getProperty(CargaInicial.PROPIEDAD_ENTORNO, ""));
		p.setProperty("idioma", "EU".equals(LocaleAplicacion.getIdioma()) ? "E" : "C");
		p.setProperty("modelo", cabecera.getIdModelo());
		p.setProperty("ejercicio", Integer.toString(cabecera.getIdEjercicio()));
		p.setProperty("ficheroDatos", generaRutaNormalizada(parametros.getRutaFicherosMI(), "BFADAT.txt"));
		p.setProperty("ficheroErrores", generaRutaNormalizada(parametros.getRutaFicherosMI(), "BFAERR.txt"));
		p.setProperty("ficheroPDF", valor(parametros.getRutaFicheroPDF()));
		p.setProperty("ficheroInternet", valor(parametros.getRutaFicheroInternet()));
		p.setProperty("ficheroUnidad", valor(parametros.getRutaFicheroSoporte()));
		p.setProperty("imprimirBorrador", Boolean.toString(parametros.isImprimirBorrador()));
		p.setProperty("copiasInteresado", "1");
		p.setProperty("marcasImportadas", valor(parametros.getMarcasImportadasFicOfical()));
		p.setProperty("identificadores", valor(parametros.getIdentificadoresDeclaracion()));
		String ruta = generaRutaNormalizada(parametros.getRutaFicherosMI(), "BFAPAR.txt");
		try (OutputStream os = Files.newOutputStream(Paths.get(ruta))) {
			p.store(os, "N4MI");
			return ruta;
		} catch (IOException e) {
			CargaInicial.getLog().error(getStackTrace(e));
			return "";
		}
	}

	private static String valor(String texto) {
		return texto == null ? "" : texto.trim();
	}

	/**
	 * The command that starts print module jar in a second JVM: java (of JAVA_HOME when
	 * valorArranque is "S", else of this JVM), this JVM's class path, the module's main class and
	 * the parameter file.
	 */
	public static String[] obtenerParamsLlamadaJava(String valorArranque, String jar, String rutaParametros, boolean b) {
		String principal = PRINCIPALES.get(jar);
		if (principal == null) {
			throw new IllegalArgumentException("M\u00f3dulo desconocido: " + jar);
		}
		String javaHome = "S".equalsIgnoreCase(valorArranque) && !esVacio(System.getenv("JAVA_HOME"))
				? System.getenv("JAVA_HOME") : System.getProperty("java.home");
		return new String[] { Paths.get(javaHome, "bin", "java").toString(), "-cp", rutaClases(), principal,
				rutaParametros };
	}

	/** This JVM's class path plus what class loaders of the application add (e.g. under mvn exec:java). */
	private static String rutaClases() {
		Set<String> rutas = new LinkedHashSet<>(List.of(System.getProperty("java.class.path").split(File.pathSeparator)));
		for (ClassLoader cl = MetodosComunes.class.getClassLoader(); cl != null; cl = cl.getParent()) {
			if (cl instanceof URLClassLoader) {
				for (URL url : ((URLClassLoader) cl).getURLs()) {
					try {
						rutas.add(Paths.get(url.toURI()).toString());
					} catch (URISyntaxException | IllegalArgumentException e) {
						// not a file: nothing a child JVM could use
					}
				}
			}
		}
		rutas.remove("");
		return String.join(File.pathSeparator, rutas);
	}
}
