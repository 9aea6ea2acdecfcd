/* Stand-in for the platform's start, which can't be had: it prepares the data and shows the declarations list. */
package net.ralrarel.bila.n4pl;

import java.io.File;

import javafx.application.Application;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.yl26036d.negocio.interfaces.impl.DeclaracionModeloNegocioImp;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Main class. The data folder is the system property bila.carpeta (default ~/bila). It does not
 * extend Application itself, so that it also starts from a plain class path (mvn exec:java).
 */
public class Inicio {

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
		new DeclaracionModeloNegocioImp<>().crearTablasModeloUsuario();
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
