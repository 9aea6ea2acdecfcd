/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.MetodosComunesTablas, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Properties;

import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

/** Table state kept in plain properties files: selected rows and column layouts. */
public class MetodosComunesTablas {

	private static Properties leer(String fichero) {
		Properties p = new Properties();
		File f = new File(fichero);
		if (f.isFile()) {
			try (InputStream is = new FileInputStream(f)) {
				p.load(is);
			} catch (IOException e) {
				CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			}
		}
		return p;
	}

	private static void grabar(Properties p, String fichero) {
		File f = new File(fichero);
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		try (OutputStream os = new FileOutputStream(f)) {
			p.store(os, null);
		} catch (IOException e) {
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
		}
	}

	/** The stored selection under clave, "" when none. */
	public static String getSeleccionado(String clave, String fichero) {
		return leer(fichero).getProperty(clave, "");
	}

	/** Stores the selection under clave ("" clears it). */
	public static synchronized void setSeleccionado(String clave, String valor, String fichero) {
		Properties p = leer(fichero);
		p.setProperty(clave, valor == null ? "" : valor);
		grabar(p, fichero);
	}

	/** Comparator of numeric texts ("10,00" after "9,00"); empty first, non-numbers as text. */
	public static int ordenarNumeros(String a, String b) {
		BigDecimal na = MetodosComunes.esVacio(a) ? null : MetodosComunes.aNumero(a);
		BigDecimal nb = MetodosComunes.esVacio(b) ? null : MetodosComunes.aNumero(b);
		if (na != null && nb != null) {
			return na.compareTo(nb);
		}
		if (MetodosComunes.esVacio(a) || MetodosComunes.esVacio(b)) {
			return Boolean.compare(!MetodosComunes.esVacio(a), !MetodosComunes.esVacio(b));
		}
		return a.compareTo(b);
	}

	/** When the layout changed, saves each column's order and width under nombrePantalla. */
	public static synchronized void grabarConfiguracionTablaAProperties(TableView<?> tabla, boolean cambio, String fichero,
			String nombrePantalla) {
		if (!cambio) {
			return;
		}
		Properties p = leer(fichero);
		int i = 0;
		for (TableColumn<?, ?> columna : tabla.getColumns()) {
			String id = columna.getId() != null ? columna.getId() : columna.getText();
			p.setProperty(nombrePantalla + ".columna." + i, id + ";" + Math.round(columna.getWidth()));
			i++;
		}
		grabar(p, fichero);
	}
}
