/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.CargaInicial, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.entidades.InfoModelo;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.EventoBarraTitulo;
import net.ralrarel.bila.n4li.eventos.eventoBotoneraComun.GestorEventoBarraTitulo;
import net.ralrarel.bila.n4li.javaFX.barraTitulo.BarraTitulo;

/**
 * The platform kernel: folders, configuration files, environment flags, log, static-list cache
 * and screen navigation.
 * Folders hang from one base folder, the system property {@value #PROPIEDAD_CARPETA} (default
 * {@code ~/bila}); the environment comes from the property {@value #PROPIEDAD_ENTORNO}
 * ("desarrollo", "stager" or "produccion", the default).
 */
public class CargaInicial {

	public static final String PROPIEDAD_CARPETA = "bila.carpeta";
	public static final String PROPIEDAD_ENTORNO = "bila.entorno";

	private static final LogBila LOG = new LogBila();
	private static final Map<String, Object> LISTAS_ESTATICAS = new HashMap<>();
	private static final LinkedHashMap<String, InfoModelo> INFO_MODELOS = new LinkedHashMap<>();
	private static final LinkedHashMap<String, InfoPaqueteInstalacion> INFO_PAQUETES = new LinkedHashMap<>();

	static {
		// the installed packages: this module and the platform
		paquete("YL26036D", "1.0.0", 2);
		paquete("N4BILA", "1.0.0", 1);
		InfoModelo modelo = new InfoModelo();
		modelo.setFamilia("036/037");
		modelo.setEjercicio(Integer.toString(LocalDate.now().getYear()));
		modelo.setPaquete("YL26036D");
		INFO_MODELOS.put("YL26036D", modelo);
	}

	/** versionBD: the version of the package's user database tables (the module's are at 2, with the TBN4_OP_INTRACOM dates). */
	private static void paquete(String nombre, String version, int versionBD) {
		InfoPaqueteInstalacion info = new InfoPaqueteInstalacion();
		info.setNombrePaquete(nombre);
		info.setVersionInstalada(version);
		info.setVersionBDUsuarioInstalada(versionBD);
		INFO_PAQUETES.put(nombre, info);
	}

	private static Pantalla pantallaActual;
	private static boolean modoRed;

	public static LogBila getLog() {
		return LOG;
	}

	// --- folders and files ---

	private static File carpetaBase() {
		return new File(System.getProperty(PROPIEDAD_CARPETA, new File(System.getProperty("user.home"), "bila").getPath()));
	}

	/** A subfolder of the base folder, created if missing. */
	private static File subcarpeta(String nombre) {
		File carpeta = new File(carpetaBase(), nombre).getAbsoluteFile();
		carpeta.mkdirs();
		return carpeta;
	}

	public static File getCarpetaBasesDatos() {
		return subcarpeta("basesDatos");
	}

	/** Folder of the user databases; local mode only, so the same folder as the catalogs. */
	public static File getCarpetaBasesDatosLocalRed() {
		return getCarpetaBasesDatos();
	}

	public static File getCarpetaBasesDatosRed() {
		return getCarpetaBasesDatos();
	}

	public static File getCarpetaConfiguraciones() {
		return subcarpeta("configuracion");
	}

	public static File getCarpetaExportaciones() {
		return subcarpeta("exportaciones");
	}

	public static File getCarpetaCopiasSeguridad() {
		return subcarpeta("copias");
	}

	public static File getCarpetaTemp() {
		return subcarpeta("temp");
	}

	/** Application configuration, INI-like sections (read with BilaProperties / leePropiedadEnFicheroProperties). */
	public static File getFicheroConfiguracion() {
		return new File(getCarpetaConfiguraciones(), "configuracion.ini");
	}

	/** Per-user settings such as the selected table rows. */
	public static File getFicheroConfigUsuario() {
		return new File(getCarpetaConfiguraciones(), "configuracionUsuario.properties");
	}

	// --- installed models and packages (filled in the static block above) ---

	public static LinkedHashMap<String, InfoModelo> getListaInfoModelos() {
		return INFO_MODELOS;
	}

	public static LinkedHashMap<String, InfoPaqueteInstalacion> getListaInfoPaquetes() {
		return INFO_PAQUETES;
	}

	// --- static lists cache, keyed by list name and package ---

	public static Object getListaObjetosEstaticosModelos(String nombreLista, String paquete) {
		synchronized (LISTAS_ESTATICAS) {
			return LISTAS_ESTATICAS.get(paquete + "/" + nombreLista);
		}
	}

	public static void setListaObjetosEstaticosModelos(String nombreLista, String paquete, Object lista) {
		synchronized (LISTAS_ESTATICAS) {
			LISTAS_ESTATICAS.put(paquete + "/" + nombreLista, lista);
		}
	}

	// --- environment ---

	private static String entorno() {
		return System.getProperty(PROPIEDAD_ENTORNO, "produccion");
	}

	public static boolean isDesarrollo() {
		return "desarrollo".equalsIgnoreCase(entorno());
	}

	public static boolean isStager() {
		return "stager".equalsIgnoreCase(entorno());
	}

	public static boolean isProduccion() {
		return !isDesarrollo() && !isStager();
	}

	public static boolean isModoRed() {
		return modoRed;
	}

	public static void gestionarModoRed(boolean red) {
		modoRed = red;
	}

	/** No connection pool is kept: nothing to clear. */
	public static void limpiarPoolConexiones() {
	}

	// --- screens: one window (title bar on top, the current screen in the centre) ---

	private static Stage owner;
	private static BorderPane raiz;
	private static BarraTitulo barraTitulo;
	private static AnchorPane panelActivo;
	/** The return chain: the screens shown since the list, in order. */
	private static final List<Pantalla> CADENA = new ArrayList<>();

	/** Makes stage the one window of the program. */
	public static void iniciarVentana(Stage stage) {
		owner = stage;
		barraTitulo = new BarraTitulo(stage);
		raiz = new BorderPane();
		raiz.setTop(barraTitulo);
		Scene escena = new Scene(raiz, 1100, 780);
		MetodosComunes.cargarCSS(escena);
		stage.setScene(escena);
	}

	/** The main window; created on first use on the FX thread. */
	public static Stage getOwner() {
		if (owner == null && Platform.isFxApplicationThread()) {
			iniciarVentana(new Stage());
		}
		return owner;
	}

	public static Pantalla getPantallaActualMostrada() {
		return pantallaActual;
	}

	/** The pane of the screen shown in the window. */
	public static AnchorPane getPanelActivo() {
		return panelActivo;
	}

	/**
	 * Shows the screen claseFQCN in the window. The screens shown since the list make a return
	 * chain: a screen of that class already in the chain is returned to (the screens after it are
	 * dropped), takes the arguments passed (those it is not given keep their values) and is
	 * refreshed; any other is created by name, setParametros, made current, cargarPanelPrincipal,
	 * inicializarPantalla, and added to the chain. Then its pane is shown and configurarBarraTitulo.
	 */
	public static void mostrarPantalla(String claseFQCN, Object... parametros) {
		if (!Platform.isFxApplicationThread()) {
			enHiloFX(() -> {
				mostrarPantalla(claseFQCN, parametros);
				return null;
			});
			return;
		}
		getOwner();
		Pantalla pantalla = CADENA.stream().filter(p -> p.getClass().getName().equals(claseFQCN)).findFirst().orElse(null);
		Pane pane;
		if (pantalla != null) {
			CADENA.subList(CADENA.indexOf(pantalla) + 1, CADENA.size()).clear();
			if (parametros != null && parametros.length > 0) {
				pantalla.setParametros(parametros);
			}
			pantallaActual = pantalla;
			pantalla.refrescarPantalla();
			pane = pantalla.getPanel();
		} else {
			pantalla = crear(claseFQCN, parametros == null ? new Object[0] : parametros);
			pantallaActual = pantalla;
			pantalla.cargarPanelPrincipal();
			pane = pantalla.inicializarPantalla();
			CADENA.add(pantalla);
		}
		if (pantallaActual != pantalla) {
			// the screen moved on to another one while it was being built
			return;
		}
		if (pane == null) {
			pane = pantalla.getPanel();
		}
		if (pane != null) {
			panelActivo = pane instanceof AnchorPane ? (AnchorPane) pane : new AnchorPane(pane);
			ScrollPane marco = new ScrollPane(panelActivo);
			marco.setFitToWidth(true);
			marco.setFitToHeight(true);
			raiz.setCenter(marco);
		}
		// a screen that sends no configuration gets a bar with no buttons of its own
		new GestorEventoBarraTitulo().configurarBotonera(new EventoBarraTitulo(pantalla, false, false, false));
		pantalla.configurarBarraTitulo();
		barraTitulo.configurar(pantalla, GestorEventoBarraTitulo.getUltimoEvento());
		if (!owner.isShowing()) {
			owner.show();
		}
	}

	/**
	 * Shows the popup claseFQCN modally and returns its getRespuesta(). It is the current screen
	 * while open. A popup whose inicializarPantalla returns null, or a pane already in a scene, has
	 * shown (and closed) its own stage; otherwise the pane returned is shown here in a modal stage.
	 */
	public static Object mostrarPopUp(String claseFQCN, Object... parametros) {
		if (!Platform.isFxApplicationThread()) {
			return enHiloFX(() -> mostrarPopUp(claseFQCN, parametros));
		}
		Pantalla anterior = pantallaActual;
		Pantalla popUp = crear(claseFQCN, parametros == null ? new Object[0] : parametros);
		pantallaActual = popUp;
		try {
			popUp.cargarPanelPrincipal();
			Pane pane = popUp.inicializarPantalla();
			if (pane != null && pane.getScene() == null) {
				Stage stage = new Stage();
				stage.initModality(Modality.APPLICATION_MODAL);
				stage.initOwner(getOwner());
				stage.setTitle(getOwner().getTitle());
				Scene escena = new Scene(pane);
				MetodosComunes.cargarCSS(escena);
				stage.setScene(escena);
				stage.showAndWait();
			}
			return popUp.getRespuesta();
		} finally {
			if (pantallaActual == popUp) {
				pantallaActual = anterior;
			}
		}
	}

	/** Drops claseFQCN from the return chain, so that it is built anew next time. */
	public static void limpiarPantallasAnterioresVolver(String claseFQCN) {
		CADENA.removeIf(p -> p.getClass().getName().equals(claseFQCN));
	}

	/**
	 * Creates the screen by name and hands it its arguments: through setParametros, or through its
	 * constructor when it has no empty one (missing trailing arguments are null).
	 */
	private static Pantalla crear(String claseFQCN, Object[] parametros) {
		try {
			Class<?> clase = Class.forName(claseFQCN);
			Pantalla pantalla;
			try {
				pantalla = (Pantalla) clase.getConstructor().newInstance();
				pantalla.setParametros(parametros);
			} catch (NoSuchMethodException e) {
				Constructor<?> constructor = clase.getConstructors()[0];
				pantalla = (Pantalla) constructor.newInstance(Arrays.copyOf(parametros, constructor.getParameterCount()));
				pantalla.setParametros();
			}
			return pantalla;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No se puede crear la pantalla " + claseFQCN, e);
		}
	}

	/** Runs tarea on the FX thread and waits for its result. */
	private static Object enHiloFX(Callable<Object> tarea) {
		FutureTask<Object> futura = new FutureTask<>(tarea);
		Platform.runLater(futura);
		try {
			return futura.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
	}
}
