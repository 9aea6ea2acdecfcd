/* Stand-in for the platform's start, which can't be had: it prepares the data and shows the declarations list. */
package net.ralrarel.bila.n4pl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javafx.application.Application;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteRed;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.GestorVersionesCopiaSeguridadImportacionNegocioImp;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.yl26036d.negocio.interfaces.impl.DeclaracionModeloNegocioImp;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.vista.ModeloYL26036D;

/**
 * Main class. The data folder is the system property bila.carpeta (default ~/bila). It does not
 * extend Application itself, so that it also starts from a plain class path (mvn exec:java).
 */
public class Inicio {

	private static final String PAQUETE = "YL26036D";

	public static final String PANTALLA_LISTA =
			"net.ralrarel.bila.n4pl.vista.pantallaListaCabeceraDeclaraciones.PantallaListaCabeceraDeclaraciones";

	public static void main(String[] args) {
		prepararDatos();
		Application.launch(Aplicacion.class, args);
	}

	/** Creates every missing database from its script and the module's user tables. */
	public static void prepararDatos() {
		crear(ConstantesModelo.BD_MODELO_YL036D, "/net/ralrarel/yl26036d/bd/modeloYL26036D.sql");
		crear(ConstantesLib.BD_PLATAFORMA, "/net/ralrarel/bila/n4li/bd/plataforma.sql");
		crear(ConstantesLib.BD_PLATAFORMA_USUARIO, "/net/ralrarel/bila/n4li/bd/plataformaUsuario.sql");
		crearConfiguracion();
		migrarActualizacion();
		new DeclaracionModeloNegocioImp<>().crearTablasModeloUsuario();
	}

	/**
	 * An installed update: the module's user database still holds the tables of an earlier package
	 * or version (registry TBN4_VERSIONES_BD). The module migrates it, reading the installed
	 * package's data as what the database holds; once it reports no error the registry says the
	 * installed package and version.
	 */
	static void migrarActualizacion() {
		InfoPaqueteRed registro = GestorVersionesCopiaSeguridadImportacionNegocioImp
				.leerVersiones(new File(ConstantesLib.BD_PLATAFORMA_USUARIO)).get(PAQUETE);
		InfoPaqueteInstalacion instalado = CargaInicial.getListaInfoPaquetes().get(PAQUETE);
		if (registro == null || registro.getVersionBDUsuario() >= instalado.getVersionBDUsuarioInstalada()) {
			return;
		}
		String nombre = instalado.getNombrePaquete();
		int version = instalado.getVersionBDUsuarioInstalada();
		String mensaje;
		try {
			instalado.setNombrePaquete(registro.getNombrePaquete());
			instalado.setVersionBDUsuarioInstalada(registro.getVersionBDUsuario());
			mensaje = new ModeloYL26036D().migrarBD(false, false);
		} finally {
			instalado.setNombrePaquete(nombre);
			instalado.setVersionBDUsuarioInstalada(version);
		}
		if (mensaje != null && !mensaje.isEmpty()) {
			CargaInicial.getLog().error("Migraci\u00f3n de " + PAQUETE + ": " + mensaje);
			return;
		}
		try (Connection con = UtilidadesBD.abrirBD(ConstantesLib.BD_PLATAFORMA_USUARIO);
				PreparedStatement ps = con.prepareStatement(
						"UPDATE TBN4_VERSIONES_BD SET NOMBRE_PAQUETE = ?, VERSION_BD_USUARIO = ? WHERE PAQUETE = ?")) {
			ps.setString(1, nombre);
			ps.setInt(2, version);
			ps.setString(3, PAQUETE);
			ps.executeUpdate();
			con.commit();
		} catch (SQLException e) {
			CargaInicial.getLog().error("Versiones de " + PAQUETE + ": " + e.getMessage());
		}
	}

	/** The configuration file with its defaults when missing: the print process starts with this JVM's java. */
	private static void crearConfiguracion() {
		File fichero = CargaInicial.getFicheroConfiguracion();
		if (!fichero.exists()) {
			try {
				Files.writeString(fichero.toPath(), "[ARRANQUE]\narrancarjavaconvariableentorno=N\n", StandardCharsets.ISO_8859_1);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private static void crear(String bd, String script) {
		try {
			UtilidadesBD.crearBDDesdeScript(new File(bd), script);
		} catch (Exception e) {
			throw new IllegalStateException("No se puede crear " + bd + " desde " + script, e);
		}
	}

	/** The JavaFX application: the one window, showing the declarations list. */
	public static class Aplicacion extends Application {

		@Override
		public void start(Stage stage) {
			CargaInicial.iniciarVentana(stage);
			CargaInicial.mostrarPantalla(PANTALLA_LISTA);
		}
	}
}
