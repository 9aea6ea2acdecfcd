/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.CargaInicial, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.entidades.InfoModelo;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.entidades.Pantalla;

/**
 * The platform kernel: folders, configuration files, environment flags, log, static-list cache
 * and (later) screen navigation.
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

	// --- installed models and packages (filled at start-up) ---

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

	// --- screens ---

	public static Pantalla getPantallaActualMostrada() {
		return pantallaActual;
	}

	public static void mostrarPantalla(String claseFQCN, Object... parametros) {
		throw new UnsupportedOperationException("CargaInicial.mostrarPantalla: not written yet");
	}

	public static Object mostrarPopUp(String claseFQCN, Object... parametros) {
		throw new UnsupportedOperationException("CargaInicial.mostrarPopUp: not written yet");
	}

	public static AnchorPane getPanelActivo() {
		throw new UnsupportedOperationException("CargaInicial.getPanelActivo: not written yet");
	}

	public static Stage getOwner() {
		throw new UnsupportedOperationException("CargaInicial.getOwner: not written yet");
	}

	public static void limpiarPantallasAnterioresVolver(String claseFQCN) {
		throw new UnsupportedOperationException("CargaInicial.limpiarPantallasAnterioresVolver: not written yet");
	}
}
