/*
 * Acts as the model entry point for the 036 and 037 declarations. On construction it loads static
 * lists and opens the screen that matches the header's model id. It also migrates the user SQLite
 * databases when table TBN4_OP_INTRACOM gains the two columns SER_TEL_4_FEC_EFEC and
 * SER_TEL_8_FEC_EFEC. migrarBD(boolean, boolean) sends each call to one of three migrations: an
 * installed-package update, an imported export file, or a restored backup. Each migration rebuilds
 * the table in four steps: rename it, create the new layout, copy the rows and drop the renamed
 * table. The update path works only on timestamped copies in the temp folder, writes a migrated
 * copy back over the live file, and puts the local file back from an untouched copy when the
 * network database could not be migrated. The same scripts add the column OTROS_SD to
 * TBN4_DATOS_DEC_BIS.
 */
package net.ralrarel.yl26036d.vista;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.entidades.InfoPaqueteRed;
import net.ralrarel.bila.n4li.entidades.Modelo;
import net.ralrarel.bila.n4li.entidades.ObjResultadoGestorGeneral;
import net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.ObjRegistroGeneral;
import net.ralrarel.bila.n4li.gestores.gestorFicheros.negocio.ConstantesModImp;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.GestorVersionesCopiaSeguridadImportacionNegocioImp;
import net.ralrarel.bila.n4li.persistencia.BDFactoryLI;
import net.ralrarel.bila.n4li.persistencia.interfaces.IModoRedBD;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.negocio.NegocioFactory;

/**
 * 
 * @class ModeloYL26036D
 * @extends Modelo
 * 
 */
public class ModeloYL26036D extends Modelo {

	/************************************************************/
	// *************** Construcores de la clase *******************/
	/************************************************************/

	public ModeloYL26036D() {
		// Loads the static lists through the declaration business layer. Unlike the two-argument
		// constructor, it opens no screen and sets no language on any declaration.
		NegocioFactory.getDeclaracionModeloNegocio().cargarListasEstaticas();
	}

	/**
	 * constructor que recibe la cabecera y los datos de una declaración y muestra
	 * la pantalla correspondiente al modelo
	 * 
	 * @param cabecera
	 * @param declaracion
	 */
	public ModeloYL26036D(CabeceraDeclaracion cabecera, DeclaracionModelo declaracion) {
		// llamamos al constructor padre
		super(declaracion);
		// cargar listas estáticas
		NegocioFactory.getDeclaracionModeloNegocio().cargarListasEstaticas();
		// asignar idioma
		declaracion.setIdioma(LocaleAplicacion.getLocale().getLanguage());
		// Cargar la pantalla
		if ("036".equals(cabecera.getIdModelo())) {
			// Model "036" opens the summary screen with the header and the declaration as its
			// arguments. The declaration already carries the language set just above, but its id,
			// year, model and period are left as they came in.
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen",
					new Object[] { cabecera, declaracion });
		} else if ("037".equals(cabecera.getIdModelo())) {
			// Model "037" builds a message bundle that joins the platform messages with this
			// package's messages in the current application language, so that the error text can
			// be looked up by its code.
			MensajesResourceBundle mensajes = new MensajesResourceBundle(
					"net.ralrarel.bila.n4li.recursos.messages",
					"net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
			// The notice popup gets an empty first argument, the localized text for code
			// 037.error.comun.modelo037Erroneo and the active panel. No declaration screen is
			// opened for 037.
			CargaInicial.mostrarPopUp("net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso",
					new Object[] { "", mensajes.obtenerMensajePorCodigo("037.error.comun.modelo037Erroneo"),
							CargaInicial.getPanelActivo() });
		} else {
			// Any other model id ends up here, including a null id, because "036".equals(null) is
			// false. The header's id, year, model and period are copied into the declaration
			// before the model chooser screen opens, so that screen starts from the header values.
			declaracion.setId(cabecera.getId());
			declaracion.setEjercicio(cabecera.getIdEjercicio());
			declaracion.setModelo(cabecera.getIdModelo());
			declaracion.setPeriodo(cabecera.getIdPeriodo());
			CargaInicial.mostrarPantalla("net.ralrarel.yl26036d.vista.comunes.pantallaEscogerModelo.PantallaEscogerModelo",
					new Object[] { cabecera, declaracion });
		}
	}

	/************************************************************/
	// *************** Métodos de la clase ************************/
	/************************************************************/

	/**
	 * Comprobar si habrá que migrar la bbdd de la plataforma al cambiar una versión que agregue campos a las tablas
	 * 
	 * @return Boolean
	 * 
	 */
	public boolean migrarBD() {
		// Always returns true, whatever version is installed. The actual version checks happen
		// inside migrarActualizacionModelo, migrarImportacionModelo and migrarCopiaSeguridad.
		return true;
	}

	/**
	 * Migrar la bbdd de la plataforma al cambiar una versión que agregue campos a las tablas o se cargue una copia de seguridad
	 * @param boolean importacionPlataforma, indicar si es una importación a la plataforma
	 * @param boolean copiaSeguridad, indicar si se está cargando una copia de seguridad
	 * @return String ,el mensaje de error al migrar si lo hubiese de cara al usuario en un popUp, en caso de no haber problemas, se devolverá "" vacío
	 * 
	 */
	public String migrarBD(boolean importacionPlataforma, boolean copiaSeguridad) {
		
		boolean esModoRed = false;
		// An empty string means success or nothing to migrate. Whichever migration runs returns
		// either an empty string or a message meant for the user, and that value is passed back
		// unchanged.
		String migracionCorrecta = "";
		
		// Se precisa el modo Red para saber si hay que migrar también las bases de datos en red
		CargaInicial.gestionarModoRed(false);
		
		// Read only after gestionarModoRed(false) has run, so the flag reflects that call. Only
		// the package-update path uses it; the import and backup paths ignore network mode.
		esModoRed = CargaInicial.isModoRed();

		// With both flags false the package-update migration runs. importacionPlataforma is tested
		// before copiaSeguridad, so when both are true only the import migration runs. Example:
		// (false, true) reaches migrarCopiaSeguridad, and (true, true) reaches
		// migrarImportacionModelo.
		if (!importacionPlataforma && !copiaSeguridad) {
			migracionCorrecta = migrarActualizacionModelo(esModoRed);
		} else if (importacionPlataforma) {
			migracionCorrecta = migrarImportacionModelo();
		} else if (copiaSeguridad) {
			migracionCorrecta = migrarCopiaSeguridad();
		}

		return migracionCorrecta;
	}
	
	/******************************************** // */
	// Métodos del gestorImpresion
	/******************************************** // */
	@Override
	public Map<String, Map<String, ArrayList<String>>> configuracionValidacionGestorImpresion() {
		// Returns null, so this model gives the print manager no validation configuration.
		return null;
	}

	/******************************************** // */
	// Métodos de la importación de un fichero en formato oficial.
	/******************************************** // */
	@Override
	public ObjResultadoGestorGeneral validaImportacionFormatoOficial(ArrayList<ObjRegistroGeneral> listaRegistros,
			CabeceraDeclaracion cabecera, ObjResultadoGestorGeneral result, Double valorBarra)
			throws Exception {

		// Returns null without reading the record list, the header, the incoming result or the
		// progress value.
		return null;
	}

	/**
	 * Returns false for every list and progress value, so no official-format declaration is
	 * imported through this model.
	 */
	@Override
	public boolean importarDeclaracionesFormatoOficial(ArrayList<Object> listaAImportar, Double valorBarra) {

		return false;
	}

	/******************************************** // */
	// Fin Métodos de la importación de un fichero en formato oficial.
	/******************************************** // */

	/******************************************** // */
	// Métodos de la recuperación del ejercicio anterior desde Access
	/******************************************** // */
	@Override
	public List <HashMap<String,String>> obtenerPreguntasRecuperacionAccess(String consulta){
		// The platform database manager is fetched but not kept, and the method always returns
		// null whatever the query text.
		NegocioFactoryLI.getGestorBDNegocio();
		
		return null;
	}
	
	/**
	 * Returns null for any query, so no recovery statements are supplied.
	 */
	@Override
	public List <HashMap <String,String>> obtenerSentenciasRecuperacionAccess(String consulta){

		return null;
	}
	
	/**
	 * Returns null for every result set and declarant, so a previous-year Access import through
	 * this model yields no map of ids.
	 */
	@Override
	public LinkedHashMap <String, String> importarBDEjercicioAnteriorAccess (ResultSet rs , Declarante declarante, Boolean esCabecera ,String tipoOperacion,LinkedHashMap<String, String> listaidsCabecerasSecuencias,String orden, boolean grabarListaAcumulados){

		return null;
	}
	
	/**
	 * Behaves the same as the variant without zero amounts and returns null for every input.
	 */
	@Override
	public LinkedHashMap <String, String> importarBDEjercicioAnteriorAccessImportesCero (ResultSet rs , Declarante declarante, Boolean esCabecera ,String tipoOperacion,LinkedHashMap<String, String> listaidsCabecerasSecuencias,String orden, boolean grabarListaAcumulados){

		return null;
	}
	
	/**
	 * Returns null for any tax id and table list, so no identifiers are recovered.
	 */
	@Override
	public List <HashMap<String,String>> recuperarNifs (String nif, LinkedHashMap<String, String> listaTablasCampos){

		return null;
	}
	
	/**
	 * Returns false for any package, year, database name or zero-amount flag, which reports that
	 * no previous-year data was imported.
	 */
	@Override
	public boolean importarDatosEjercicioAnterior(String paquete, int ejercicioARecuperar, String bdUsuarioEjercicioAnterior, boolean importesACero){

		return false;
	}
	
	/******************************************** // */
	// Fin Métodos de la recuperación del ejercicio anterior desde Access
	/******************************************** // */
	
	/**
	 * Migrar la bbdd indicada, recreando la tabla TBN4_OP_INTRACOM con los nuevos campos
	 * @return boolean indica si la migración se ha realizado correctamente
	 * 
	 */
	private boolean migrarBaseDatosActualizacionModelo(String bbddAMigrar) {
		
		// Starts false and changes only from the platform migration result, so an exception leaves
		// it false.
		boolean correcto = false;
		
		// The whole script goes to the platform migrarBD as one string of semicolon-separated
		// statements. The order matters: the old table is renamed first so that the new
		// TBN4_OP_INTRACOM can be created under the same name, then the rows are copied and the
		// renamed table is dropped. The INSERT lists every old column but not SER_TEL_4_FEC_EFEC
		// or SER_TEL_8_FEC_EFEC, so migrated rows have NULL in those two. For example, a row with
		// IDENTIFICADOR_DECLARACION 7 comes back with the same values plus two NULL dates.
		try {
			// When called from migrarActualizacionModelo, the path logged here is always a temp
			// copy in the temp folder, never the live database. The live file is only replaced
			// later by copying.
			CargaInicial.getLog().error("MIGRACION DE 036. Nombre del fichero temporal bbdd a migrar antes de llamar a la función migrar de plataforma (NegocioFactoryLI.getGestorBDNegocio().migrarBD):" + bbddAMigrar);
			// Migrar la bbdd temporal desde la versión 1 a la 2 y devolver si ha realizado la migración correctamente
			if (NegocioFactoryLI.getGestorBDNegocio().migrarBD(bbddAMigrar, 
				
				"ALTER TABLE TBN4_OP_INTRACOM RENAME TO sqlitestudio_temp_table;" +
				
				"CREATE TABLE TBN4_OP_INTRACOM (" + 
			    "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, " +
			    "ALTA_ROI BOOLEAN, " +
			    "BAJA_ROI BOOLEAN, " +
			    "BIENES_DES BOOLEAN, " +
			    "BIENES_REV BOOLEAN, " +
			    "FECHA VARCHAR (10), " +
			    "LIM_ADQ_INT VARCHAR (1), " +
			    "OTR_EST_DES BOOLEAN, " +
			    "OTR_EST_LIM VARCHAR (1), " +
			    "OTR_EST_REV BOOLEAN, " +
			    "PAIS_01_DES BOOLEAN, " +
			    "PAIS_01_LIM VARCHAR (1), " +
			    "PAIS_01_REV BOOLEAN, " +
			    "PAIS_02_DES BOOLEAN, " +
			    "PAIS_02_LIM VARCHAR (1), " +
			    "PAIS_02_REV BOOLEAN, " +
			    "PAIS_03_DES BOOLEAN, " +
			    "PAIS_03_LIM VARCHAR (1), " +
			    "PAIS_03_REV BOOLEAN, " +
			    "PAIS_04_DES BOOLEAN, " +
			    "PAIS_04_LIM VARCHAR (1), " +
			    "PAIS_04_REV BOOLEAN, " +
			    "PAIS_05_DES BOOLEAN, " +
			    "PAIS_05_LIM VARCHAR (1), " +
			    "PAIS_05_REV BOOLEAN, " +
			    "PAIS_06_DES BOOLEAN, " +
			    "PAIS_06_LIM VARCHAR (1), " +
			    "PAIS_06_REV BOOLEAN, " +
			    "PAIS_07_DES BOOLEAN, " +
			    "PAIS_07_LIM VARCHAR (1), " +
			    "PAIS_07_REV BOOLEAN, " +
			    "PAIS_08_DES BOOLEAN, " +
			    "PAIS_08_LIM VARCHAR (1), " +
			    "PAIS_08_REV BOOLEAN, " +
			    "PAIS_09_DES BOOLEAN, " +
			    "PAIS_09_LIM VARCHAR (1), " +
			    "PAIS_09_REV BOOLEAN, " +
			    "PAIS_10_DES BOOLEAN, " +
			    "PAIS_10_LIM VARCHAR (1), " +
			    "PAIS_10_REV BOOLEAN, " +
			    "PAIS_11_DES BOOLEAN, " +
			    "PAIS_11_LIM VARCHAR (1), " +
			    "PAIS_11_REV BOOLEAN, " +
			    "PAIS_12_DES BOOLEAN, " +
			    "PAIS_12_LIM VARCHAR (1), " +
			    "PAIS_12_REV BOOLEAN, " +
			    "PAIS_13_DES BOOLEAN, " +
			    "PAIS_13_LIM VARCHAR (1), " +
			    "PAIS_13_REV BOOLEAN, " +
			    "PAIS_14_DES BOOLEAN, " +
			    "PAIS_14_LIM VARCHAR (1), " +
			    "PAIS_14_REV BOOLEAN, " +
			    "PAIS_15_DES BOOLEAN, " +
			    "PAIS_15_LIM VARCHAR (1), " +
			    "PAIS_15_REV BOOLEAN, " +
			    "PAIS_16_DES BOOLEAN, " +
			    "PAIS_16_LIM VARCHAR (1), " +
			    "PAIS_16_REV BOOLEAN, " +
			    "PAIS_17_DES BOOLEAN, " +
			    "PAIS_17_LIM VARCHAR (1), " +
			    "PAIS_17_REV BOOLEAN, " +
			    "PAIS_18_DES BOOLEAN, " +
			    "PAIS_18_LIM VARCHAR (1), " +
			    "PAIS_18_REV BOOLEAN, " +
			    "PAIS_19_DES BOOLEAN, " +
			    "PAIS_19_LIM VARCHAR (1), " +
			    "PAIS_19_REV BOOLEAN, " +
			    "PAIS_20_DES BOOLEAN, " +
			    "PAIS_20_LIM VARCHAR (1), " +
			    "PAIS_20_REV BOOLEAN, " +
			    "PAIS_21_DES BOOLEAN, " +
			    "PAIS_21_LIM VARCHAR (1), " +
			    "PAIS_21_REV BOOLEAN, " +
			    "PAIS_22_DES BOOLEAN, " +
			    "PAIS_22_LIM VARCHAR (1), " +
			    "PAIS_22_REV BOOLEAN, " +
			    "PAIS_23_DES BOOLEAN, " +
			    "PAIS_23_LIM VARCHAR (1), " +
			    "PAIS_23_REV BOOLEAN, " +
			    "PAIS_24_DES BOOLEAN, " +
			    "PAIS_24_LIM VARCHAR (1), " +
			    "PAIS_24_REV BOOLEAN, " +
			    "PAIS_25_DES BOOLEAN, " +
			    "PAIS_25_LIM VARCHAR (1), " +
			    "PAIS_25_REV BOOLEAN, " +
			    "PAIS_26_DES BOOLEAN, " +
			    "PAIS_26_LIM VARCHAR (1), " +
			    "PAIS_26_REV BOOLEAN, " +
			    "PAIS_27_DES BOOLEAN, " +
			    "PAIS_27_LIM VARCHAR (1), " +
			    "PAIS_27_REV BOOLEAN, " +
			    "SUJ VARCHAR (1), " +
			    "SER_TEL_4_EXC BOOLEAN, " +
			    "SER_TEL_4_NO_EXC BOOLEAN, " +
			    "SER_TEL_4_DEST BOOLEAN, " +
			    "SER_TEL_4_REV BOOLEAN, " +
			    "SER_TEL_8_EXC BOOLEAN," +
			    "SER_TEL_8_NO_EXC BOOLEAN, " +
			    "SER_TEL_8_DEST BOOLEAN, " +
			    "SER_TEL_8_REV BOOLEAN, " +
			    "SER_TEL_4_FEC_EFEC VARCHAR (10), " +
			    "SER_TEL_8_FEC_EFEC VARCHAR (10) " +
				"); " +
			    
			    "INSERT INTO TBN4_OP_INTRACOM (" +
			    "IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, OTR_EST_REV, " +
			    "PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, PAIS_03_REV, " +
			    "PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, PAIS_06_REV, " +
			    "PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, PAIS_09_REV, " +
			    "PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, PAIS_12_REV, " +
			    "PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, PAIS_15_REV, " +
			    "PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, PAIS_18_REV, " +
			    "PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, PAIS_21_REV, " +
			    "PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, PAIS_24_REV, " +
			    "PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, PAIS_27_REV, SUJ, " +
			    "SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, SER_TEL_8_DEST, SER_TEL_8_REV) " +
			    "SELECT IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, " +
			    "OTR_EST_REV, PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, " +
			    "PAIS_03_REV, PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, " +
			    "PAIS_06_REV, PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, " +
			    "PAIS_09_REV, PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, " +
			    "PAIS_12_REV, PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, " +
			    "PAIS_15_REV, PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, " +
			    "PAIS_18_REV, PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, " +
			    "PAIS_21_REV, PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, " +
			    "PAIS_24_REV, PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, " +
			    "PAIS_27_REV, SUJ, SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, " +
			    "SER_TEL_8_DEST, SER_TEL_8_REV FROM sqlitestudio_temp_table;" +
			    
			    "ALTER TABLE TBN4_DATOS_DEC_BIS ADD COLUMN OTROS_SD VARCHAR (1);" +
			    "DROP TABLE sqlitestudio_temp_table;"))
			{
				// Si se ha migrado correctamente seguiremos
				correcto = true;
			} else {
				// Migración no realizada
				correcto = false;
			}
		} catch (SQLException e) {
			// An SQLException is printed, logged with its full stack trace and turned into a false
			// return instead of being rethrown. migrarActualizacionModelo then treats it like any
			// other failed migration and reports migracion.noRealizada.
			e.printStackTrace();
	        CargaInicial.getLog().error("MIGRACION DE 036. Ha fallado al ejecutar la sql: " + MetodosComunes.getStackTrace(e));
	        correcto = false;
		}
		return correcto;
	}
	
	/**
	 * Migrar la copia de seguridad creada en versiones anteriores
	 * @return String , mensajes con la operación, por ahora uno genérico
	 * 
	 */
	public String migrarCopiaSeguridad() {
		
		// Stays empty on success and whenever the version checks decide nothing needs migrating.
		// Only the two failure branches set a message.
		String migracionCorrecta = "";
		
		// The start of the attempt is logged at error level before any check, so every backup load
		// that reaches this method leaves a log entry.
		CargaInicial.getLog().error("MIGRACION DE 036 al cargar una copia de seguridad creada con una versión anterior");
		
		// The migration works inside the platform backup folder, so only the restored copy is
		// changed and not the live database files.
		File directorioCopiaSeguridad = new File(CargaInicial.getCarpetaCopiasSeguridad().getAbsolutePath());
		String nombrePaquete = "";
		String nombreBBDDCSUsuario = "";
		
		// Passing true reads the version list of the backup set. migrarImportacionModelo passes
		// false to read the export set instead.
		GestorVersionesCopiaSeguridadImportacionNegocioImp gestorVersionesCopiaSeguridadImportacionNegocio = new GestorVersionesCopiaSeguridadImportacionNegocioImp();
		HashMap<String, InfoPaqueteRed> listaPaquetesCopia = (HashMap<String, InfoPaqueteRed>) gestorVersionesCopiaSeguridadImportacionNegocio.selectVersionesBDCopiaImportacion(true);
		
		// Builds "modeloYL26036DUsuario.sqlite", the user database file name looked for inside the
		// backup folder.
		nombreBBDDCSUsuario = "MODELO".toLowerCase() + "YL26036D" + "Usuario.sqlite";
		nombrePaquete = "YL26036D";
		
		if (!MetodosComunes.esVacio(nombrePaquete)) {
			// This is the version entry for this package in the backup's list. Migration goes on
			// only when that entry names package YL19036D (ignoring case) and its user database
			// version is below 2. For example, version 1 is migrated and version 2 is left alone.
			InfoPaqueteRed infoPaqueteCopia = listaPaquetesCopia.get(nombrePaquete);
	
			// Comprobar si la copia procede del paquete YL19036D
			if (infoPaqueteCopia.getNombrePaquete().equalsIgnoreCase("YL19036D")){
				// Esta es la versión anterior donde se agregaron campos a la tabla 036
				if (infoPaqueteCopia.getVersionBDUsuario() < 2) {
				
					// The platform compares the backup's versions for this package. Only a result
					// of 3 leads to the table rebuild; any other value leaves the message empty.
					int resultado = gestorVersionesCopiaSeguridadImportacionNegocio.comprobarVersionBD(nombrePaquete, listaPaquetesCopia);
					
					if (3 == resultado) {
						// Hemos descubierto, que contiene versiones de la BBDD de Usuario anteriores que precisan de migración
						try {
							//Deberemos migrar la versión de BBDD de Usuario
							if (NegocioFactoryLI.getGestorBDNegocio().migrarBD(MetodosComunes.generaRutaNormalizada(
									directorioCopiaSeguridad.getAbsolutePath(), nombreBBDDCSUsuario),
									
									"ALTER TABLE TBN4_OP_INTRACOM RENAME TO sqlitestudio_temp_table;" +

									"CREATE TABLE TBN4_OP_INTRACOM (" + 
								    "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, " +
								    "ALTA_ROI BOOLEAN, " +
								    "BAJA_ROI BOOLEAN, " +
								    "BIENES_DES BOOLEAN, " +
								    "BIENES_REV BOOLEAN, " +
								    "FECHA VARCHAR (10), " +
								    "LIM_ADQ_INT VARCHAR (1), " +
								    "OTR_EST_DES BOOLEAN, " +
								    "OTR_EST_LIM VARCHAR (1), " +
								    "OTR_EST_REV BOOLEAN, " +
								    "PAIS_01_DES BOOLEAN, " +
								    "PAIS_01_LIM VARCHAR (1), " +
								    "PAIS_01_REV BOOLEAN, " +
								    "PAIS_02_DES BOOLEAN, " +
								    "PAIS_02_LIM VARCHAR (1), " +
								    "PAIS_02_REV BOOLEAN, " +
								    "PAIS_03_DES BOOLEAN, " +
								    "PAIS_03_LIM VARCHAR (1), " +
								    "PAIS_03_REV BOOLEAN, " +
								    "PAIS_04_DES BOOLEAN, " +
								    "PAIS_04_LIM VARCHAR (1), " +
								    "PAIS_04_REV BOOLEAN, " +
								    "PAIS_05_DES BOOLEAN, " +
								    "PAIS_05_LIM VARCHAR (1), " +
								    "PAIS_05_REV BOOLEAN, " +
								    "PAIS_06_DES BOOLEAN, " +
								    "PAIS_06_LIM VARCHAR (1), " +
								    "PAIS_06_REV BOOLEAN, " +
								    "PAIS_07_DES BOOLEAN, " +
								    "PAIS_07_LIM VARCHAR (1), " +
								    "PAIS_07_REV BOOLEAN, " +
								    "PAIS_08_DES BOOLEAN, " +
								    "PAIS_08_LIM VARCHAR (1), " +
								    "PAIS_08_REV BOOLEAN, " +
								    "PAIS_09_DES BOOLEAN, " +
								    "PAIS_09_LIM VARCHAR (1), " +
								    "PAIS_09_REV BOOLEAN, " +
								    "PAIS_10_DES BOOLEAN, " +
								    "PAIS_10_LIM VARCHAR (1), " +
								    "PAIS_10_REV BOOLEAN, " +
								    "PAIS_11_DES BOOLEAN, " +
								    "PAIS_11_LIM VARCHAR (1), " +
								    "PAIS_11_REV BOOLEAN, " +
								    "PAIS_12_DES BOOLEAN, " +
								    "PAIS_12_LIM VARCHAR (1), " +
								    "PAIS_12_REV BOOLEAN, " +
								    "PAIS_13_DES BOOLEAN, " +
								    "PAIS_13_LIM VARCHAR (1), " +
								    "PAIS_13_REV BOOLEAN, " +
								    "PAIS_14_DES BOOLEAN, " +
								    "PAIS_14_LIM VARCHAR (1), " +
								    "PAIS_14_REV BOOLEAN, " +
								    "PAIS_15_DES BOOLEAN, " +
								    "PAIS_15_LIM VARCHAR (1), " +
								    "PAIS_15_REV BOOLEAN, " +
								    "PAIS_16_DES BOOLEAN, " +
								    "PAIS_16_LIM VARCHAR (1), " +
								    "PAIS_16_REV BOOLEAN, " +
								    "PAIS_17_DES BOOLEAN, " +
								    "PAIS_17_LIM VARCHAR (1), " +
								    "PAIS_17_REV BOOLEAN, " +
								    "PAIS_18_DES BOOLEAN, " +
								    "PAIS_18_LIM VARCHAR (1), " +
								    "PAIS_18_REV BOOLEAN, " +
								    "PAIS_19_DES BOOLEAN, " +
								    "PAIS_19_LIM VARCHAR (1), " +
								    "PAIS_19_REV BOOLEAN, " +
								    "PAIS_20_DES BOOLEAN, " +
								    "PAIS_20_LIM VARCHAR (1), " +
								    "PAIS_20_REV BOOLEAN, " +
								    "PAIS_21_DES BOOLEAN, " +
								    "PAIS_21_LIM VARCHAR (1), " +
								    "PAIS_21_REV BOOLEAN, " +
								    "PAIS_22_DES BOOLEAN, " +
								    "PAIS_22_LIM VARCHAR (1), " +
								    "PAIS_22_REV BOOLEAN, " +
								    "PAIS_23_DES BOOLEAN, " +
								    "PAIS_23_LIM VARCHAR (1), " +
								    "PAIS_23_REV BOOLEAN, " +
								    "PAIS_24_DES BOOLEAN, " +
								    "PAIS_24_LIM VARCHAR (1), " +
								    "PAIS_24_REV BOOLEAN, " +
								    "PAIS_25_DES BOOLEAN, " +
								    "PAIS_25_LIM VARCHAR (1), " +
								    "PAIS_25_REV BOOLEAN, " +
								    "PAIS_26_DES BOOLEAN, " +
								    "PAIS_26_LIM VARCHAR (1), " +
								    "PAIS_26_REV BOOLEAN, " +
								    "PAIS_27_DES BOOLEAN, " +
								    "PAIS_27_LIM VARCHAR (1), " +
								    "PAIS_27_REV BOOLEAN, " +
								    "SUJ VARCHAR (1), " +
								    "SER_TEL_4_EXC BOOLEAN, " +
								    "SER_TEL_4_NO_EXC BOOLEAN, " +
								    "SER_TEL_4_DEST BOOLEAN, " +
								    "SER_TEL_4_REV BOOLEAN, " +
								    "SER_TEL_8_EXC BOOLEAN," +
								    "SER_TEL_8_NO_EXC BOOLEAN, " +
								    "SER_TEL_8_DEST BOOLEAN, " +
								    "SER_TEL_8_REV BOOLEAN, " +
								    "SER_TEL_4_FEC_EFEC VARCHAR (10), " +
								    "SER_TEL_8_FEC_EFEC VARCHAR (10) " +
									"); " +
								    
								    "INSERT INTO TBN4_OP_INTRACOM (" +
								    "IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, OTR_EST_REV, " +
								    "PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, PAIS_03_REV, " +
								    "PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, PAIS_06_REV, " +
								    "PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, PAIS_09_REV, " +
								    "PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, PAIS_12_REV, " +
								    "PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, PAIS_15_REV, " +
								    "PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, PAIS_18_REV, " +
								    "PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, PAIS_21_REV, " +
								    "PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, PAIS_24_REV, " +
								    "PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, PAIS_27_REV, SUJ, " +
								    "SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, SER_TEL_8_DEST, SER_TEL_8_REV) " +
								    "SELECT IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, " +
								    "OTR_EST_REV, PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, " +
								    "PAIS_03_REV, PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, " +
								    "PAIS_06_REV, PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, " +
								    "PAIS_09_REV, PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, " +
								    "PAIS_12_REV, PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, " +
								    "PAIS_15_REV, PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, " +
								    "PAIS_18_REV, PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, " +
								    "PAIS_21_REV, PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, " +
								    "PAIS_24_REV, PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, " +
								    "PAIS_27_REV, SUJ, SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, " +
								    "SER_TEL_8_DEST, SER_TEL_8_REV FROM sqlitestudio_temp_table;" +
								    
								    "ALTER TABLE TBN4_DATOS_DEC_BIS ADD COLUMN OTROS_SD VARCHAR (1);" +
								    "DROP TABLE sqlitestudio_temp_table;"))
	
							{
								// Todo se ha realizado correctamente
								migracionCorrecta = "";
							} else {
								// The platform reported a failed migration without throwing. A
								// fixed Spanish message is logged and returned for display, rather
								// than text looked up by message code.
								CargaInicial.getLog().error("Ha ocurrido un error al migrar la base de datos del 036 al restaurar la copia de seguridad.");
								migracionCorrecta = "Ha ocurrido un error al migrar la base de datos del 036 al restaurar la copia de seguridad.";
							}
						} catch (SQLException e) {
							// An SQLException is logged with its stack trace. The returned text
							// differs from the one above only by the trailing "2", which separates
							// an exception from a false result.
							CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
							migracionCorrecta = "Ha ocurrido un error al migrar la base de datos del 036 al restaurar la copia de seguridad 2.";
						}
					}
				}
			}
		}
		
		// Every path that skips migration, such as a different package name, a version of 2 or
		// more, or a comparison result other than 3, returns the empty string.
		return migracionCorrecta;
	}

	/**
	 * Migrar importación de un fichero creado con versiones anteriores
	 * @return String , mensajes con la operación, por ahora uno genérico
	 * 
	 */
	private String migrarImportacionModelo() {
		// Follows the same steps as migrarCopiaSeguridad but targets the export database, and its
		// messages mention importing instead of restoring.
		CargaInicial.getLog().error("MIGRACION DE 036 al importar declaracion exportada en una versión anterior");

		// The export database is looked up inside the platform exports folder.
		File directorioExportaciones = new File(CargaInicial.getCarpetaExportaciones().getAbsolutePath());
		
		String migracionCorrecta = "";
		String nombrePaquete = "";
		String nombreBBDDExportUsuario = "";
		
		GestorVersionesCopiaSeguridadImportacionNegocioImp gestorVersionesCopiaSeguridadImportacionNegocio = new GestorVersionesCopiaSeguridadImportacionNegocioImp();
		// Passing false selects the version list for the imported export instead of the backup.
		HashMap<String, InfoPaqueteRed> listaPaquetesCopia = (HashMap<String, InfoPaqueteRed>) gestorVersionesCopiaSeguridadImportacionNegocio.selectVersionesBDCopiaImportacion(false);
		
		// Builds "modeloYL26036DUsuarioExport.sqlite", the export database name inside the exports
		// folder.
		nombreBBDDExportUsuario = "MODELO".toLowerCase() + "YL26036D" + "UsuarioExport.sqlite";
		nombrePaquete = "YL26036D";
		
		if (!MetodosComunes.esVacio(nombrePaquete)) {
			// Same gate as for backups: the entry must name package YL19036D (ignoring case) and
			// report a user database version below 2.
			InfoPaqueteRed infoPaqueteCopia = listaPaquetesCopia.get(nombrePaquete);
	
			// Comprobar si la exportación procede del paquete YL19036D
			if (infoPaqueteCopia.getNombrePaquete().equalsIgnoreCase("YL19036D")){
				// Esta es la versión anterior donde se agregaron campos a la tabla 036
				if (infoPaqueteCopia.getVersionBDUsuario() < 2) {
				
					// Only a comparison result of 3 leads to the table rebuild on the export
					// database.
					int resultado = gestorVersionesCopiaSeguridadImportacionNegocio.comprobarVersionBD(nombrePaquete, listaPaquetesCopia);
					
					if (3 == resultado) {
						// Hemos descubierto, que contiene versiones de la BBDD de Usuario anteriores que precisan de migración
						try {
							//Deberemos migrar la versión de BBDD de Usuario
							if (NegocioFactoryLI.getGestorBDNegocio().migrarBD(MetodosComunes.generaRutaNormalizada(
									directorioExportaciones.getAbsolutePath(), nombreBBDDExportUsuario),
									"ALTER TABLE TBN4_OP_INTRACOM RENAME TO sqlitestudio_temp_table;" +

									"CREATE TABLE TBN4_OP_INTRACOM (" + 
								    "IDENTIFICADOR_DECLARACION INTEGER PRIMARY KEY NOT NULL REFERENCES TBN4_DECLARACION_MODELO (IDENTIFICADOR_DECLARACION) ON DELETE CASCADE, " +
								    "ALTA_ROI BOOLEAN, " +
								    "BAJA_ROI BOOLEAN, " +
								    "BIENES_DES BOOLEAN, " +
								    "BIENES_REV BOOLEAN, " +
								    "FECHA VARCHAR (10), " +
								    "LIM_ADQ_INT VARCHAR (1), " +
								    "OTR_EST_DES BOOLEAN, " +
								    "OTR_EST_LIM VARCHAR (1), " +
								    "OTR_EST_REV BOOLEAN, " +
								    "PAIS_01_DES BOOLEAN, " +
								    "PAIS_01_LIM VARCHAR (1), " +
								    "PAIS_01_REV BOOLEAN, " +
								    "PAIS_02_DES BOOLEAN, " +
								    "PAIS_02_LIM VARCHAR (1), " +
								    "PAIS_02_REV BOOLEAN, " +
								    "PAIS_03_DES BOOLEAN, " +
								    "PAIS_03_LIM VARCHAR (1), " +
								    "PAIS_03_REV BOOLEAN, " +
								    "PAIS_04_DES BOOLEAN, " +
								    "PAIS_04_LIM VARCHAR (1), " +
								    "PAIS_04_REV BOOLEAN, " +
								    "PAIS_05_DES BOOLEAN, " +
								    "PAIS_05_LIM VARCHAR (1), " +
								    "PAIS_05_REV BOOLEAN, " +
								    "PAIS_06_DES BOOLEAN, " +
								    "PAIS_06_LIM VARCHAR (1), " +
								    "PAIS_06_REV BOOLEAN, " +
								    "PAIS_07_DES BOOLEAN, " +
								    "PAIS_07_LIM VARCHAR (1), " +
								    "PAIS_07_REV BOOLEAN, " +
								    "PAIS_08_DES BOOLEAN, " +
								    "PAIS_08_LIM VARCHAR (1), " +
								    "PAIS_08_REV BOOLEAN, " +
								    "PAIS_09_DES BOOLEAN, " +
								    "PAIS_09_LIM VARCHAR (1), " +
								    "PAIS_09_REV BOOLEAN, " +
								    "PAIS_10_DES BOOLEAN, " +
								    "PAIS_10_LIM VARCHAR (1), " +
								    "PAIS_10_REV BOOLEAN, " +
								    "PAIS_11_DES BOOLEAN, " +
								    "PAIS_11_LIM VARCHAR (1), " +
								    "PAIS_11_REV BOOLEAN, " +
								    "PAIS_12_DES BOOLEAN, " +
								    "PAIS_12_LIM VARCHAR (1), " +
								    "PAIS_12_REV BOOLEAN, " +
								    "PAIS_13_DES BOOLEAN, " +
								    "PAIS_13_LIM VARCHAR (1), " +
								    "PAIS_13_REV BOOLEAN, " +
								    "PAIS_14_DES BOOLEAN, " +
								    "PAIS_14_LIM VARCHAR (1), " +
								    "PAIS_14_REV BOOLEAN, " +
								    "PAIS_15_DES BOOLEAN, " +
								    "PAIS_15_LIM VARCHAR (1), " +
								    "PAIS_15_REV BOOLEAN, " +
								    "PAIS_16_DES BOOLEAN, " +
								    "PAIS_16_LIM VARCHAR (1), " +
								    "PAIS_16_REV BOOLEAN, " +
								    "PAIS_17_DES BOOLEAN, " +
								    "PAIS_17_LIM VARCHAR (1), " +
								    "PAIS_17_REV BOOLEAN, " +
								    "PAIS_18_DES BOOLEAN, " +
								    "PAIS_18_LIM VARCHAR (1), " +
								    "PAIS_18_REV BOOLEAN, " +
								    "PAIS_19_DES BOOLEAN, " +
								    "PAIS_19_LIM VARCHAR (1), " +
								    "PAIS_19_REV BOOLEAN, " +
								    "PAIS_20_DES BOOLEAN, " +
								    "PAIS_20_LIM VARCHAR (1), " +
								    "PAIS_20_REV BOOLEAN, " +
								    "PAIS_21_DES BOOLEAN, " +
								    "PAIS_21_LIM VARCHAR (1), " +
								    "PAIS_21_REV BOOLEAN, " +
								    "PAIS_22_DES BOOLEAN, " +
								    "PAIS_22_LIM VARCHAR (1), " +
								    "PAIS_22_REV BOOLEAN, " +
								    "PAIS_23_DES BOOLEAN, " +
								    "PAIS_23_LIM VARCHAR (1), " +
								    "PAIS_23_REV BOOLEAN, " +
								    "PAIS_24_DES BOOLEAN, " +
								    "PAIS_24_LIM VARCHAR (1), " +
								    "PAIS_24_REV BOOLEAN, " +
								    "PAIS_25_DES BOOLEAN, " +
								    "PAIS_25_LIM VARCHAR (1), " +
								    "PAIS_25_REV BOOLEAN, " +
								    "PAIS_26_DES BOOLEAN, " +
								    "PAIS_26_LIM VARCHAR (1), " +
								    "PAIS_26_REV BOOLEAN, " +
								    "PAIS_27_DES BOOLEAN, " +
								    "PAIS_27_LIM VARCHAR (1), " +
								    "PAIS_27_REV BOOLEAN, " +
								    "SUJ VARCHAR (1), " +
								    "SER_TEL_4_EXC BOOLEAN, " +
								    "SER_TEL_4_NO_EXC BOOLEAN, " +
								    "SER_TEL_4_DEST BOOLEAN, " +
								    "SER_TEL_4_REV BOOLEAN, " +
								    "SER_TEL_8_EXC BOOLEAN," +
								    "SER_TEL_8_NO_EXC BOOLEAN, " +
								    "SER_TEL_8_DEST BOOLEAN, " +
								    "SER_TEL_8_REV BOOLEAN, " +
								    "SER_TEL_4_FEC_EFEC VARCHAR (10), " +
								    "SER_TEL_8_FEC_EFEC VARCHAR (10) " +
									"); " +
								    
								    "INSERT INTO TBN4_OP_INTRACOM (" +
								    "IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, OTR_EST_REV, " +
								    "PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, PAIS_03_REV, " +
								    "PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, PAIS_06_REV, " +
								    "PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, PAIS_09_REV, " +
								    "PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, PAIS_12_REV, " +
								    "PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, PAIS_15_REV, " +
								    "PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, PAIS_18_REV, " +
								    "PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, PAIS_21_REV, " +
								    "PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, PAIS_24_REV, " +
								    "PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, PAIS_27_REV, SUJ, " +
								    "SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, SER_TEL_8_DEST, SER_TEL_8_REV) " +
								    "SELECT IDENTIFICADOR_DECLARACION, ALTA_ROI, BAJA_ROI, BIENES_DES, BIENES_REV, FECHA, LIM_ADQ_INT, OTR_EST_DES, OTR_EST_LIM, " +
								    "OTR_EST_REV, PAIS_01_DES, PAIS_01_LIM, PAIS_01_REV, PAIS_02_DES, PAIS_02_LIM, PAIS_02_REV, PAIS_03_DES, PAIS_03_LIM, " +
								    "PAIS_03_REV, PAIS_04_DES, PAIS_04_LIM, PAIS_04_REV, PAIS_05_DES, PAIS_05_LIM, PAIS_05_REV, PAIS_06_DES, PAIS_06_LIM, " +
								    "PAIS_06_REV, PAIS_07_DES, PAIS_07_LIM, PAIS_07_REV, PAIS_08_DES, PAIS_08_LIM, PAIS_08_REV, PAIS_09_DES, PAIS_09_LIM, " +
								    "PAIS_09_REV, PAIS_10_DES, PAIS_10_LIM, PAIS_10_REV, PAIS_11_DES, PAIS_11_LIM, PAIS_11_REV, PAIS_12_DES, PAIS_12_LIM, " +
								    "PAIS_12_REV, PAIS_13_DES, PAIS_13_LIM, PAIS_13_REV, PAIS_14_DES, PAIS_14_LIM, PAIS_14_REV, PAIS_15_DES, PAIS_15_LIM, " +
								    "PAIS_15_REV, PAIS_16_DES, PAIS_16_LIM, PAIS_16_REV, PAIS_17_DES, PAIS_17_LIM, PAIS_17_REV, PAIS_18_DES, PAIS_18_LIM, " +
								    "PAIS_18_REV, PAIS_19_DES, PAIS_19_LIM, PAIS_19_REV, PAIS_20_DES, PAIS_20_LIM, PAIS_20_REV, PAIS_21_DES, PAIS_21_LIM, " +
								    "PAIS_21_REV, PAIS_22_DES, PAIS_22_LIM, PAIS_22_REV, PAIS_23_DES, PAIS_23_LIM, PAIS_23_REV, PAIS_24_DES, PAIS_24_LIM, " +
								    "PAIS_24_REV, PAIS_25_DES, PAIS_25_LIM, PAIS_25_REV, PAIS_26_DES, PAIS_26_LIM, PAIS_26_REV, PAIS_27_DES, PAIS_27_LIM, " +
								    "PAIS_27_REV, SUJ, SER_TEL_4_EXC, SER_TEL_4_NO_EXC, SER_TEL_4_DEST, SER_TEL_4_REV, SER_TEL_8_EXC, SER_TEL_8_NO_EXC, " +
								    "SER_TEL_8_DEST, SER_TEL_8_REV FROM sqlitestudio_temp_table;" +
								    
								    "ALTER TABLE TBN4_DATOS_DEC_BIS ADD COLUMN OTROS_SD VARCHAR (1);" +
								    "DROP TABLE sqlitestudio_temp_table;")) 
		
							{
								// Todo se ha realizado correctamente
								migracionCorrecta = "";
								
							} else {
								// The platform returned false. The fixed message that mentions
								// importing from an earlier version is logged and returned.
								CargaInicial.getLog().error("Ha ocurrido un error al migrar la base de datos del 036 al importar desde una versión anterior.");
								migracionCorrecta = "Ha ocurrido un error al migrar la base de datos del 036 al importar desde una versión anterior.";
							}
						} catch (SQLException e) {
							// An SQLException is logged with its stack trace and reported with the
							// same text plus a trailing "2".
							CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
							migracionCorrecta = "Ha ocurrido un error al migrar la base de datos del 036 al importar desde una versión anterior 2.";
						}
					}
				}
			}
		}
		
		// An empty string here means either that the export was migrated or that none of the
		// conditions for migrating held.
		return migracionCorrecta;
	}
	
	/**
	 * Obtener el nombre de la bbdd de usuario con la ruta completa
	 * @return String Nombre de la bbdd de usuario, con marca de tiempo en su nombre si es temporal y con la ruta completa
	 */
	private String obtenerNombreFicheroBD(boolean red, boolean migrada, boolean temp) {

		// Receives the full normalized path that every branch below builds from the chosen folder
		// and file name.
		String nombreBBDDUsuario = "";
		// Each call formats the current time again through ConstantesModImp.FORMATTER_TEMP, so the
		// OL and ML names built by separate calls each carry their own stamp. Only temp names
		// include it.
		String marcaTiempo = "";
		
		// Marca de tiempo
		marcaTiempo = ConstantesModImp.FORMATTER_TEMP.format(LocalDateTime.now());

		// The folder is the temp folder when temp is true and the databases folder otherwise. A
		// non-temp network request then switches to the network databases folder, while network
		// temp files still go to the temp folder.
		File directorioBBDD = null;
		
		if (temp) {
			directorioBBDD = new File(CargaInicial.getCarpetaTemp().getAbsolutePath());
		} else {
			directorioBBDD = new File(CargaInicial.getCarpetaBasesDatos().getAbsolutePath());
		}
		
		if (red && !temp) {
			directorioBBDD = new File(CargaInicial.getCarpetaBasesDatosRed().getAbsolutePath());
		}
		
		// Migrated temp names get "M" followed by "R" for network or "L" for local, then the
		// stamp. Non-migrated temp names always get "OL", even for network. Non-temp names are
		// always the plain "modeloYL26036DUsuario.sqlite". Example: (false, true, true) gives
		// "modeloYL26036DUsuarioML<stamp>.sqlite" in the temp folder, and (true, false, false)
		// gives "modeloYL26036DUsuario.sqlite" in the network folder.
		if(migrada) {
			// Si estamos migrando la bd de usuario, si es temporal
			if (temp) {
				if (red) {
					String nombreFichero = "MODELO".toLowerCase() + "YL26036D" + "Usuario" + "M" + "R" + marcaTiempo 
							+ "." + "sqlite";
					nombreBBDDUsuario = MetodosComunes.generaRutaNormalizada(directorioBBDD.getAbsolutePath(), nombreFichero);
					// For the network migrated copy, both the folder returned by the platform and
					// the computed path are logged, so the temp location can be checked in the
					// log.
					CargaInicial.getLog().error("MIGRACION DE 036. obtenerNombreFicherBD. El directorio que me da plataforma  es:" + directorioBBDD.getAbsolutePath());
					CargaInicial.getLog().error("MIGRACION DE 036. obtenerNombreFicherBD. El nombre de base de datos calculado es:" + nombreBBDDUsuario);
				} else {
					String nombreFichero = "MODELO".toLowerCase() + "YL26036D" + "Usuario" + "M" + "L" + marcaTiempo 
							+ "." + "sqlite";
					nombreBBDDUsuario = MetodosComunes.generaRutaNormalizada(directorioBBDD.getAbsolutePath(), nombreFichero);
				}
			} else {
				// A non-temp migrated name is identical to the original name, so (x, true, false)
				// and (x, false, false) resolve to the same live file.
				String nombreFichero = "MODELO".toLowerCase() + "YL26036D" + "Usuario"
						+ "." + "sqlite";
				nombreBBDDUsuario = MetodosComunes.generaRutaNormalizada(directorioBBDD.getAbsolutePath(), nombreFichero);
			}
		} else {
			// Si corresponde a la copia original antes de migrar tendrá una O
			if (temp) {
				String nombreFichero = "MODELO".toLowerCase() + "YL26036D" + "Usuario" + "O" + "L" + marcaTiempo 
						+ "." + "sqlite";
				nombreBBDDUsuario = MetodosComunes.generaRutaNormalizada(directorioBBDD.getAbsolutePath(), nombreFichero);
			} else {
				String nombreFichero = "MODELO".toLowerCase() + "YL26036D" + "Usuario"
						+ "." + "sqlite";
				nombreBBDDUsuario = MetodosComunes.generaRutaNormalizada(directorioBBDD.getAbsolutePath(), nombreFichero);
			}
		}
		
		return nombreBBDDUsuario;
	}
	
	/**
	 * Migrar la base de datos de usuario, local y en red, creada en versiones anteriores
	 * @return String , mensajes con la operación, por ahora uno genérico
	 * 
	 */
	private String migrarActualizacionModelo(boolean esModoRed) {
		
		// Set first from the migration result and then overwritten by the write-back result. True
		// therefore means the live local database now holds the new schema.
		boolean booBaseDatosLocalMigrada = false;
		boolean booBaseDatosRedMigrada = false;
		
		// Both start true and drop to false when a side has nothing to do: no file, version
		// already current, or not in network mode. Cleanup can then tell "not needed" apart from
		// "needed but failed".
		boolean booHayQueMigrarLocal = true;
		boolean booHayQueMigrarRed = true;
		
		// Both local copies must succeed before the local migration starts.
		boolean booCopiaOriginal = false;
		boolean booCopiaParaMigrar = false;
		
		// Cleanup runs only when these are set. The local flag depends on the outcome of both the
		// local and the network migration.
		boolean borrarTemporalesLocal = false;
		boolean borrarTemporalesRed = false;
		
		// Holds the last message set. A network failure message replaces any earlier local one,
		// and an empty value means no failure was recorded.
		String migracionCorrecta = "";
		
		// Each side keeps the live path and the path of the copy that is migrated. Only the local
		// side also has an untouched backup copy to restore from.
		String bdOriginalLocal = "";
		String bdOriginalLocalTemp = "";
		String bdMigradaLocalTemp = "";
		
		String bdOriginalRed = "";
		String bdOriginalRedTemp = "";
		String bdMigradaRedTemp = "";
		
		// Messages are looked up by code in the current application language, so the returned text
		// can be shown to the user as it is.
		MensajesResourceBundle mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
				"net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
		
		// This is the installed info for package YL26036D. Nothing is migrated unless it reports
		// the package name YL19036D; otherwise the method returns the empty string.
		InfoPaqueteInstalacion infoPaquete = CargaInicial.getListaInfoPaquetes().get("YL26036D");
		
		// Comprobamos que el paquete instalado procede del YL19036D
		if (infoPaquete.getNombrePaquete().equalsIgnoreCase("YL19036D")) {
			
			// (false, false, false) resolves to the live local database in the databases folder.
			bdOriginalLocal = obtenerNombreFicheroBD(false, false, false);
		    
			// A missing local file only skips the local side. The network side is still checked
			// below.
			if (comprobarExisteBD(bdOriginalLocal)){
				// Existe la base de datos de usuario, localmente podrá ser necesario migrarla
				
				int versionInstalada = infoPaquete.getVersionBDUsuarioInstalada();
				
				// Si la versión de la base de datos del usuario es la 1 migraremos
				if (versionInstalada == 1) {

					// Hay que migrar, seguimos
					// Creamos el nombre de la copia original en modo local
					bdOriginalLocalTemp = obtenerNombreFicheroBD(false, false, true);
					// Creamos el nombre de la copia temporal que migraremos en modo local
					bdMigradaLocalTemp = obtenerNombreFicheroBD(false, true, true);
					
					// Logs the computed ML temp path before copying. The same path is logged again
					// after the copy to confirm it did not change.
					CargaInicial.getLog().error("MIGRACION DE 036. Nombre del fichero temporal bbdd a migrar después de calcularlo:" + bdMigradaLocalTemp);
					
					// Copiamos la bbdd original a la carpeta temporal: una copia de respaldo y otra que se migrará
					booCopiaOriginal = copiarBaseDatosActualizacionModelo(bdOriginalLocal, bdOriginalLocalTemp, false);
					// The ML copy is the one migrated, while the OL copy stays untouched so the
					// live file can be put back from it. Both copies are made with sustituir
					// false.
					booCopiaParaMigrar = copiarBaseDatosActualizacionModelo(bdOriginalLocal, bdMigradaLocalTemp, false);
					
					CargaInicial.getLog().error("MIGRACION DE 036. Nombre del fichero temporal bbdd a migrar después de hacer la copia:" + bdMigradaLocalTemp);
	
					// If either copy failed, the live database is not touched at all and only the
					// migracion.noCrearBD message is set.
					if (booCopiaOriginal && booCopiaParaMigrar) {
						// Copia original y temporal de la bbdd de usuario a migrar realizadas, vamos a migrar
						if (migrarBaseDatosActualizacionModelo(bdMigradaLocalTemp)) {
							// The migration has run only on the temp copy, and the live file is
							// still unchanged at this point.
							booBaseDatosLocalMigrada = true;
						} else {
							booBaseDatosLocalMigrada = false;
							// A failed migration leaves booBaseDatosLocalMigrada false, so no
							// write-back happens and the live file stays on the old schema.
							migracionCorrecta = mensajes.obtenerMensajePorCodigo("migracion.noRealizada");
							CargaInicial.getLog().error("MIGRACION DE 036:" + migracionCorrecta);
						}
						// The migrated copy is copied over the live file with sustituir true, so
						// the existing original is replaced, not the OL backup copy.
						if (booBaseDatosLocalMigrada) {
							// Todo ha ido correctamente
							// Cargamos la base de datos ya migrada temporalmente sobre la original del usuario (no de la copia original)
							booBaseDatosLocalMigrada = copiarBaseDatosActualizacionModelo(bdMigradaLocalTemp, bdOriginalLocal, true);
							// A failed write-back sets booBaseDatosLocalMigrada back to false.
							// That also skips the restore and the local cleanup below.
							if (!booBaseDatosLocalMigrada) {
								migracionCorrecta = mensajes.obtenerMensajePorCodigo("migracion.noSustituir");
								CargaInicial.getLog().error("MIGRACION DE 036:" + migracionCorrecta);
							}
						}
					} else {
						// No se ha podido crear la copia
						booBaseDatosLocalMigrada = false;
						// The message records that the temp copies could not be created.
						migracionCorrecta = mensajes.obtenerMensajePorCodigo("migracion.noCrearBD");
						CargaInicial.getLog().error("MIGRACION DE 036:" + migracionCorrecta);
					}
				
				} else {
					// Any local version other than 1, for example 2, needs no migration, so the
					// local side is marked as not needed.
					booHayQueMigrarLocal = false;
				}
			} else {
				booHayQueMigrarLocal = false;
			}
			
			
			// Modo red, podemos migrar las bases de datos de usuario en red
			if(esModoRed){
				// (true, false, false) resolves to the live database in the network databases
				// folder.
				bdOriginalRed = obtenerNombreFicheroBD(true, false, false);
				
				if (comprobarExisteBD(bdOriginalRed)){
					// Existe la base de datos de usuario en red, podrá ser necesario migrarla
					
					// Recoger la versiones instaladas de las bbdd en red
					IModoRedBD modoRedBD = BDFactoryLI.getModoRedBD();
					// Network versions come from the network database layer, not from the
					// installed package info. The check is "below 2" instead of the local "equal
					// to 1".
					HashMap<String, InfoPaqueteRed> listaPaquetesRed = (HashMap<String, InfoPaqueteRed>) modoRedBD.selectVersionesBDRed();
					InfoPaqueteRed infoPaqueteRed = listaPaquetesRed.get("YL26036D");
					
					// Si la versión de la bbdd de usuario en red es anterior a la 2, migraremos
					if (infoPaqueteRed.getVersionBDUsuario() < 2) {
				
						// Hay que migrar, seguimos
						// Creamos el nombre de la copia temporal que migraremos en modo red
						bdMigradaRedTemp = obtenerNombreFicheroBD(true, true, true);
						
						// The network side makes only the copy to migrate and no separate backup,
						// so it has nothing to restore from if a later step fails.
						boolean booCopiaParaMigrarRed = copiarBaseDatosActualizacionModelo(bdOriginalRed, bdMigradaRedTemp, false);
						
						if (booCopiaParaMigrarRed) {
							borrarTemporalesRed = true;
							// Copia temporal de la bbdd de usuario a migrar realizada, vamos a migrar
							if (migrarBaseDatosActualizacionModelo(bdMigradaRedTemp)) {
								// Only the temp network copy has been migrated so far; the live
								// network file is replaced below.
								booBaseDatosRedMigrada = true;
							} else {
								booBaseDatosRedMigrada = false;
								migracionCorrecta = mensajes.obtenerMensajePorCodigo("migracion.noRealizada");
								CargaInicial.getLog().error("MIGRACION DE 036 RED:" + migracionCorrecta);
							}
							if (booBaseDatosRedMigrada){
								// Todo ha ido correctamente
								// Cargamos la base de datos ya migrada temporalmente sobre la original del usuario
								booBaseDatosRedMigrada = copiarBaseDatosActualizacionModelo(bdMigradaRedTemp, bdOriginalRed, true);
								// A failed write-back over the live network file sets the flag
								// back to false. That causes the local live database to be
								// restored below.
								if (!booBaseDatosRedMigrada) {
									migracionCorrecta = mensajes.obtenerMensajePorCodigo("migracion.noSustituir");
									CargaInicial.getLog().error("MIGRACION DE 036 RED:" + migracionCorrecta);
								}
							}
						} else {
							// No se ha podido crear la copia que se migrará
							booBaseDatosRedMigrada = false;
							migracionCorrecta = mensajes.obtenerMensajePorCodigo("migracion.noCrearBD");
							CargaInicial.getLog().error("MIGRACION DE 036 RED:" + migracionCorrecta);
						}
					} else {
						// A network version of 2 or more needs no migration.
						booHayQueMigrarRed = false;
					}
				} else {
					booHayQueMigrarRed = false;
				}
			} else {
				// Outside network mode the network side counts as not needed, so it can never
				// trigger the local restore.
				booHayQueMigrarRed = false;
			}
			
			// Empezamos la limpieza de ficheros temporales
			// Carpeta local:
			if (booHayQueMigrarLocal && booBaseDatosLocalMigrada) {
				// Trabajar con la base de datos de usuario local en modo migrado
				boolean restauradaBDLocal = true;
				
				// La bbdd en red no se ha podido migrar: restaurar la local original antes de borrar la copia original
				if (booHayQueMigrarRed && !booBaseDatosRedMigrada) {
					// The local side was migrated, but the network side needed migration and
					// failed. The local live file is overwritten with the untouched OL copy so
					// both sides stay on the old schema. Example: the local write-back succeeds,
					// the network version is 1 and its migration returns false, so the restore
					// runs.
					restauradaBDLocal = copiarBaseDatosActualizacionModelo(bdOriginalLocalTemp, bdOriginalLocal, true);
				}
				
				// If the restore itself fails, the temp files are kept, so the OL copy is not
				// deleted while the live file may still hold the migrated schema.
				if (restauradaBDLocal) {
					// No hay migración en red, se ha migrado correctamente o se ha restaurado la bbdd local
					borrarTemporalesLocal = true;
				}
			}
			
			if (borrarTemporalesLocal) {
				
				// The connection pool is cleared before both local temp copies are deleted. The
				// results of eliminarFichero are not checked, so a leftover file does not change
				// the returned message.
				CargaInicial.limpiarPoolConexiones();
				
				eliminarFichero(bdOriginalLocalTemp);
				eliminarFichero(bdMigradaLocalTemp);
			}
			
			if (borrarTemporalesRed) {
				CargaInicial.limpiarPoolConexiones();
	
				eliminarFichero(bdMigradaRedTemp);
			}
		}
		
		// Returns an empty string when the package is not YL19036D or when no step recorded a
		// failure.
		return migracionCorrecta;
	}
	
	
	/**
	 * Copiar base de datos del usuario
	 * 
	 * @param ficheroOrigen, nombre y ruta de la base de datos original
	 * @param ficheroDestino, nombre y ruta de la base de datos destino
	 * @param sustituir, true/false , indica si se sustituye el fichero destino si existe
	 * @return boolean declara si se ha realizado correctamente o no la operación
	 */
	private boolean copiarBaseDatosActualizacionModelo(String ficheroOrigen, String ficheroDestino, boolean sustituir) {

		// Becomes true only when copiarFichero returns without throwing.
		boolean correcto = false;

		try {
			CargaInicial.getLog().error("MIGRACION DE 036. Nombre del fichero temporal bbdd a migrar antes de llamar a la función de copiar fichero de plataforma (MetodosComunes.copiarFichero):" + ficheroDestino);
			// sustituir is passed through unchanged. Temp copies use false, and write-backs over
			// the live database use true. Any IOException turns into false without logging the
			// exception, so the caller only sees the boolean.
			MetodosComunes.copiarFichero(ficheroOrigen, ficheroDestino, sustituir);
			correcto = true;
		} catch (IOException e) {
			correcto = false;
		}

		return correcto;
	}

	
	/**
	 * Verifica si un fichero con la ruta y nombre indicados, existen.
	 * 
	 * @param strRutaFicheroOrigen, indica ruta y nombre donde se buscará el fichero indicado
	 * @return boolean indica si existe o no el fichero indicado
	 */
	private boolean comprobarExisteBD(String strRutaFicheroOrigen) {

		boolean existe = false;
		// The path is normalized by the platform before checking. Files.exists follows symbolic
		// links and returns false both when the file is absent and when its existence cannot be
		// determined.
		Path source = Paths.get(MetodosComunes.normalizaRuta(strRutaFicheroOrigen));

		if (Files.exists(source)) {
			existe = true;
		} 

		return existe;
	}
	
	/**
	 * Eliminar fichero de la ruta y nombre indicado
	 * 
	 * @param ficheroOrigen, indica ruta y nombre donde se buscará el fichero indicado
	 * @return boolean indica si ha borrado o no el fichero indicado
	 */
	private boolean eliminarFichero(String ficheroOrigen) {

		boolean borrado = false;
		// The path is normalized the same way as in comprobarExisteBD before the file is looked
		// up.
		Path source = Paths.get(MetodosComunes.normalizaRuta(ficheroOrigen));
		
		// A missing file is skipped and returns false, the same as a failed delete. A delete
		// failure prints its stack trace instead of throwing, so callers never see an exception.
		if (Files.exists(source)) {
			try {
				Files.delete(source);
				borrado = true;
			} catch (IOException e) {
				e.printStackTrace();
				borrado = false;
			}
		}

		return borrado;
	}
}
