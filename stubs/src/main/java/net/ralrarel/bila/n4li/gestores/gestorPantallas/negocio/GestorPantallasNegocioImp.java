/* Stand-in for the platform's form engine (an implementation of net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio), which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Accordion;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ComboBoxBase;
import javafx.scene.control.Control;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.AnchorPane;
import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Form engine: the rows of PANTALLAS (with OBJETOS, METODOS_VALIDACION, TIPOS_PRIMITIVOS and
 * OBJETO_PAQUETE) of a screen, keyed by COMPONENTE (the fx:id), bind each control to the property
 * PROPIEDAD of the object the screen put under the key OBJETO. Properties are read and written
 * through getX/isX/setX (X = the property with its first letter upper-cased).
 */
public class GestorPantallasNegocioImp implements IGestorPantallasNegocio {

	/** The screen metadata query up to the opening quote of the screen id; %s is "DATABASE1." or "". */
	private static final String SQL_PANTALLA = "SELECT P.OBJETO, P.PROPIEDAD, P.COMPONENTE, P.TIPO_COMPONENTE, O.OBLIGATORIO, O.TIPO_DATO, "
			+ "O.ADMITE_NEGATIVO, O.NOMBRE_CAMPO_ERROR, OP.PAQUETE, MV.CLASE_VALIDACION, MV.METODO, MV.ERROR_KEY, "
			+ "TP.PARTE_ENTERA, TP.PARTE_DECIMAL FROM PANTALLAS P "
			+ "LEFT JOIN OBJETOS O ON (O.OBJETO = P.OBJETO AND O.PROPIEDAD = P.PROPIEDAD) "
			+ "LEFT JOIN %1$sMETODOS_VALIDACION MV ON (O.ID_VALIDACION = MV.ID_VALIDACION) "
			+ "LEFT JOIN %1$sTIPOS_PRIMITIVOS TP ON (O.TIPO_DATO = TP.TIPO_DATO) "
			+ "LEFT JOIN OBJETO_PAQUETE OP ON (O.OBJETO = OP.OBJETO) WHERE P.PANTALLA = '";

	/** Key (in a control's properties) of the focus listener that calls pantalla.lostFocus. */
	private static final String LISTENER_FOCO = "gestorPantallas.lostFocus";

	/** Marks a control whose value can't be read into a property. */
	private static final Object SIN_VALOR = new Object();

	private static final GestorPantallasNegocioImp INSTANCIA = new GestorPantallasNegocioImp();

	public static GestorPantallasNegocioImp getInstance() {
		return INSTANCIA;
	}

	@Override
	public LinkedHashMap<String, HashMap<String, String>> inicializarPantalla(Pantalla pantalla, AnchorPane panel,
			String nombrePantalla, String bdModelo, String... bdsAdjuntas) {
		String prefijo = bdsAdjuntas != null && bdsAdjuntas.length > 0 ? "DATABASE1." : "";
		LinkedHashMap<String, HashMap<String, String>> hComponentes = cargarPropiedadesBD(String.format(SQL_PANTALLA, prefijo),
				nombrePantalla, bdModelo, bdsAdjuntas);
		if (pantalla != null && panel != null) {
			// a bound control that loses the focus is passed to pantalla.lostFocus
			Map<String, Node> componentes = componentes(panel);
			for (String id : hComponentes.keySet()) {
				Node nodo = componentes.get(id);
				if (nodo != null) {
					escucharFoco(pantalla, nodo);
				}
			}
		}
		return hComponentes;
	}

	@SuppressWarnings("unchecked")
	private static void escucharFoco(Pantalla pantalla, Node nodo) {
		ChangeListener<Boolean> anterior = (ChangeListener<Boolean>) nodo.getProperties().remove(LISTENER_FOCO);
		if (anterior != null) {
			nodo.focusWithinProperty().removeListener(anterior);
		}
		ChangeListener<Boolean> listener = (obs, antes, ahora) -> {
			if (!ahora) {
				pantalla.lostFocus(nodo);
			}
		};
		nodo.getProperties().put(LISTENER_FOCO, listener);
		nodo.focusWithinProperty().addListener(listener);
	}

	@Override
	public void cargarPantalla(AnchorPane panel, HashMap<String, Object> objetos, HashMap<String, HashMap<String, String>> hComponentes) {
		enlazar("cargarPantalla", panel, objetos, hComponentes, (nodo, objeto, propiedad) -> {
			Method getter = getter(objeto.getClass(), propiedad);
			if (getter != null) {
				ponerValor(nodo, getter.invoke(objeto));
			}
		});
	}

	@Override
	public HashMap<String, Object> volcarPantalla(AnchorPane panel, HashMap<String, Object> objetos,
			HashMap<String, HashMap<String, String>> hComponentes) {
		enlazar("volcarPantalla", panel, objetos, hComponentes, (nodo, objeto, propiedad) -> {
			Method setter = setter(objeto.getClass(), propiedad);
			if (setter == null) {
				return;
			}
			if (nodo instanceof CheckBox && setter.getParameterTypes()[0] == String.class) {
				// A Sí/No pair of boxes on one text field: each box writes its own value, and an
				// unticked box clears the field only when it holds that box's value.
				String propio = valorCasilla(nodo);
				Method getter = getter(objeto.getClass(), propiedad);
				if (((CheckBox) nodo).isSelected() || getter == null || propio.equals(getter.invoke(objeto))) {
					setter.invoke(objeto, ((CheckBox) nodo).isSelected() ? propio : "");
				}
				return;
			}
			Object valor = convertir(leerValor(nodo), setter.getParameterTypes()[0]);
			if (valor != SIN_VALOR) {
				setter.invoke(objeto, valor);
			}
		});
		return objetos;
	}

	/** What cargarPantalla or volcarPantalla does with a bound control and the object that holds its property. */
	private interface Enlace {
		void aplicar(Node nodo, Object objeto, String propiedad) throws ReflectiveOperationException;
	}

	/** enlace on each row whose control, object and property are there; a failing row is logged under operacion. */
	private static void enlazar(String operacion, AnchorPane panel, HashMap<String, Object> objetos,
			HashMap<String, HashMap<String, String>> hComponentes, Enlace enlace) {
		if (panel == null || objetos == null || hComponentes == null) {
			return;
		}
		Map<String, Node> componentes = componentes(panel);
		for (Map.Entry<String, HashMap<String, String>> fila : hComponentes.entrySet()) {
			Node nodo = componentes.get(fila.getKey());
			Object objeto = objetos.get(fila.getValue().get("OBJETO"));
			String propiedad = fila.getValue().get("PROPIEDAD");
			if (nodo == null || objeto == null || MetodosComunes.esVacio(propiedad)) {
				continue;
			}
			try {
				enlace.aplicar(nodo, objeto, propiedad);
			} catch (ReflectiveOperationException | RuntimeException e) {
				CargaInicial.getLog().error(operacion + " " + fila.getKey() + ": " + MetodosComunes.getStackTrace(e));
			}
		}
	}

	@Override
	public void limpiarPantalla(AnchorPane panel) {
		recorrer(panel, null, (nodo, tab) -> {
			if (nodo instanceof ChecksControl) {
				((ChecksControl) nodo).setSelectedCheck("");
			} else if (nodo instanceof CheckBox) {
				((CheckBox) nodo).setSelected(false);
			} else if (nodo instanceof RadioButton) {
				((RadioButton) nodo).setSelected(false);
			} else if (nodo instanceof DatePicker) {
				((DatePicker) nodo).setValue(null);
				((DatePicker) nodo).getEditor().clear();
			} else if (nodo instanceof ComboBoxBase) {
				((ComboBoxBase<?>) nodo).setValue(null);
			} else if (nodo instanceof TextInputControl) {
				((TextInputControl) nodo).clear();
			}
		});
	}

	/**
	 * Checks, for the rows whose OBJETO is the entity's class (or a superclass): OBLIGATORIO 'S'
	 * (empty, false or 0 fails, "ERROR_CAMPO_OBLIGATORIO"); a TIPO_DATO with a TIPOS_PRIMITIVOS row
	 * is numeric with at most PARTE_ENTERA/PARTE_DECIMAL digits, ADMITE_NEGATIVO 'N' refuses
	 * negatives, and METODOS_VALIDACION's static CLASE_VALIDACION.METODO(value) must not answer
	 * false ("ERROR_CAMPO_ERRONEO", text ERROR_KEY). Texts: NOMBRE_CAMPO_ERROR + ": " + message.
	 */
	@Override
	public ArrayList<ValidationError> validacionGenerica(Object entidad, LinkedHashMap<String, HashMap<String, String>> hPropiedades,
			MensajesResourceBundle mensajes, ArrayList<ValidationError> aErrores, boolean anadirAListaErrores) {
		ArrayList<ValidationError> errores = aErrores == null ? new ArrayList<>() : aErrores;
		if (entidad == null || hPropiedades == null) {
			return errores;
		}
		IGestorErroresNegocio gestorErrores = NegocioFactoryLI.getGestorErroresNegocio();
		for (Map.Entry<String, HashMap<String, String>> entrada : hPropiedades.entrySet()) {
			HashMap<String, String> fila = entrada.getValue();
			String propiedad = fila.get("PROPIEDAD");
			Method getter = esDeClase(entidad.getClass(), fila.get("OBJETO")) ? getter(entidad.getClass(), propiedad) : null;
			if (getter == null) {
				continue;
			}
			Object valor;
			try {
				valor = getter.invoke(entidad);
			} catch (ReflectiveOperationException e) {
				continue;
			}
			ArrayList<String> componentes = new ArrayList<>();
			componentes.add(entrada.getKey());
			String campo = mensajes == null ? propiedad
					: mensajes.obtenerMensajePorCodigo(MetodosComunes.esVacio(fila.get("NOMBRE_CAMPO_ERROR")) ? propiedad : fila.get("NOMBRE_CAMPO_ERROR"));
			if (esVacio(valor)) {
				if ("S".equalsIgnoreCase(fila.get("OBLIGATORIO"))) {
					gestorErrores.anadirError(componentes, "ERROR_CAMPO_OBLIGATORIO", campo + ": " + mensaje(mensajes, "error.obligatorio"),
							errores, anadirAListaErrores);
				}
				continue;
			}
			String claveError = comprobarNumero(valor, fila);
			if (claveError == null) {
				claveError = comprobarMetodo(valor, fila);
			}
			if (claveError != null) {
				gestorErrores.anadirError(componentes, "ERROR_CAMPO_ERRONEO", campo + ": " + mensaje(mensajes, claveError), errores,
						anadirAListaErrores);
			}
		}
		return errores;
	}

	/** The key of the error of a numeric TIPO_DATO (digits, negatives), or null. */
	private static String comprobarNumero(Object valor, Map<String, String> fila) {
		BigDecimal numero = valor instanceof Number ? new BigDecimal(valor.toString()) : aNumero(valor.toString());
		boolean tipoNumerico = !MetodosComunes.esVacio(fila.get("PARTE_ENTERA"));
		if (tipoNumerico) {
			if (numero == null) {
				return "error.incorrecto";
			}
			String[] partes = numero.abs().stripTrailingZeros().toPlainString().split("\\.");
			int enteros = partes[0].replaceFirst("^0+", "").length();
			int decimales = partes.length > 1 ? partes[1].length() : 0;
			int maxDecimales = MetodosComunes.esVacio(fila.get("PARTE_DECIMAL")) ? 0 : Integer.parseInt(fila.get("PARTE_DECIMAL").trim());
			if (enteros > Integer.parseInt(fila.get("PARTE_ENTERA").trim()) || decimales > maxDecimales) {
				return "error.incorrecto";
			}
		}
		if (numero != null && numero.signum() < 0 && "N".equalsIgnoreCase(fila.get("ADMITE_NEGATIVO"))) {
			return "error.incorrecto";
		}
		return null;
	}

	/** ERROR_KEY when the row's validation method answers false (or fails), else null. */
	private static String comprobarMetodo(Object valor, Map<String, String> fila) {
		String clase = fila.get("CLASE_VALIDACION");
		String metodo = fila.get("METODO");
		if (MetodosComunes.esVacio(clase) || MetodosComunes.esVacio(metodo)) {
			return null;
		}
		String claveError = MetodosComunes.esVacio(fila.get("ERROR_KEY")) ? "error.incorrecto" : fila.get("ERROR_KEY");
		try {
			for (Method m : Class.forName(clase.trim()).getMethods()) {
				if (m.getName().equals(metodo.trim()) && m.getParameterCount() == 1 && Modifier.isStatic(m.getModifiers())) {
					Object argumento = convertir(valor, m.getParameterTypes()[0]);
					if (argumento != SIN_VALOR) {
						return Boolean.FALSE.equals(m.invoke(null, argumento)) ? claveError : null;
					}
				}
			}
			CargaInicial.getLog().error("validacionGenerica: no static method " + clase + "." + metodo + "(1 argument)");
		} catch (ReflectiveOperationException | RuntimeException e) {
			CargaInicial.getLog().error("validacionGenerica " + clase + "." + metodo + ": " + MetodosComunes.getStackTrace(e));
			return claveError;
		}
		return null;
	}

	private static String mensaje(MensajesResourceBundle mensajes, String clave) {
		return mensajes == null ? clave : mensajes.obtenerMensajePorCodigo(clave);
	}

	private static boolean esDeClase(Class<?> clase, String objeto) {
		for (Class<?> c = clase; c != null; c = c.getSuperclass()) {
			if (c.getSimpleName().equals(objeto)) {
				return true;
			}
		}
		return false;
	}

	private static boolean esVacio(Object valor) {
		if (valor == null) {
			return true;
		}
		if (valor instanceof Boolean) {
			return !((Boolean) valor);
		}
		if (valor instanceof Number) {
			return new BigDecimal(valor.toString()).signum() == 0;
		}
		return valor.toString().trim().isEmpty();
	}

	/**
	 * Runs sql on bd with bdsAdjuntas attached (DATABASE1...), pantalla bound in place of the quote
	 * that ends sqlHastaComilla; rows keyed by COMPONENTE.
	 */
	@Override
	public LinkedHashMap<String, HashMap<String, String>> cargarPropiedadesBD(String sqlHastaComilla, String pantalla, String bd,
			String... bdsAdjuntas) {
		LinkedHashMap<String, HashMap<String, String>> filas = new LinkedHashMap<>();
		String sql = sqlHastaComilla.substring(0, sqlHastaComilla.lastIndexOf('\'')) + "?";
		try (Connection con = UtilidadesBD.abrirBD(bd, bdsAdjuntas == null ? new String[0] : bdsAdjuntas);
				PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setString(1, pantalla == null ? "" : pantalla);
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					HashMap<String, String> fila = new HashMap<>();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						fila.put(meta.getColumnLabel(i), rs.getString(i));
					}
					filas.putIfAbsent(fila.get("COMPONENTE"), fila);
				}
			}
		} catch (SQLException | RuntimeException e) {
			CargaInicial.getLog().error("cargarPropiedadesBD " + pantalla + " on " + bd + ": " + MetodosComunes.getStackTrace(e));
		}
		return filas;
	}

	// --- panel walking ---

	/**
	 * Visits every node under raiz with the innermost tab that holds it: children of panes, tab
	 * contents, ScrollPane/TitledPane/SplitPane/Accordion contents. Inside other controls (and a
	 * ChecksControl) it does not go.
	 */
	public static void recorrer(Node nodo, Tab tab, BiConsumer<Node, Tab> visita) {
		if (nodo == null) {
			return;
		}
		visita.accept(nodo, tab);
		if (nodo instanceof TabPane) {
			for (Tab t : ((TabPane) nodo).getTabs()) {
				recorrer(t.getContent(), t, visita);
			}
		} else if (nodo instanceof ScrollPane) {
			recorrer(((ScrollPane) nodo).getContent(), tab, visita);
		} else if (nodo instanceof TitledPane) {
			recorrer(((TitledPane) nodo).getContent(), tab, visita);
		} else if (nodo instanceof SplitPane) {
			for (Node n : ((SplitPane) nodo).getItems()) {
				recorrer(n, tab, visita);
			}
		} else if (nodo instanceof Accordion) {
			for (TitledPane n : ((Accordion) nodo).getPanes()) {
				recorrer(n, tab, visita);
			}
		} else if (nodo instanceof Parent && !(nodo instanceof Control) && !(nodo instanceof ChecksControl)) {
			for (Node n : ((Parent) nodo).getChildrenUnmodifiable()) {
				recorrer(n, tab, visita);
			}
		}
	}

	/** The nodes under raiz by id (the first one of each id). */
	private static Map<String, Node> componentes(Node raiz) {
		Map<String, Node> componentes = new HashMap<>();
		recorrer(raiz, null, (nodo, tab) -> {
			if (nodo.getId() != null) {
				componentes.putIfAbsent(nodo.getId(), nodo);
			}
		});
		return componentes;
	}

	// --- control values ---

	private static void ponerValor(Node nodo, Object valor) {
		if (nodo instanceof ChecksControl) {
			((ChecksControl) nodo).setSelectedCheck(valor instanceof Boolean ? ((Boolean) valor ? "S" : "N") : texto(valor));
		} else if (nodo instanceof CheckBox) {
			((CheckBox) nodo).setSelected(valor instanceof String ? valorCasilla(nodo).equalsIgnoreCase((String) valor) : esSi(valor));
		} else if (nodo instanceof RadioButton) {
			((RadioButton) nodo).setSelected(esSi(valor));
		} else if (nodo instanceof DatePickerBila) {
			((DatePickerBila) nodo).setFecha(texto(valor), "ES");
		} else if (nodo instanceof ComboBox) {
			ComboBox<?> combo = (ComboBox<?>) nodo;
			Object item = null;
			for (Object opcion : combo.getItems()) {
				Object codigo = codigo(opcion);
				if (codigo != null && !texto(valor).isEmpty() && codigo.toString().equals(texto(valor))) {
					item = opcion;
					break;
				}
			}
			int indice = combo.getItems().indexOf(item);
			if (indice < 0) {
				combo.getSelectionModel().clearSelection();
			} else {
				combo.getSelectionModel().select(indice);
			}
		} else if (nodo instanceof TextInputControl) {
			((TextInputControl) nodo).setText(texto(valor));
		} else if (nodo instanceof Label) {
			((Label) nodo).setText(texto(valor));
		}
	}

	/** The control's value: Boolean, String ("S"/"N"/"" for a ChecksControl, dd/MM/yyyy for a date), a combo code, or SIN_VALOR. */
	private static Object leerValor(Node nodo) {
		if (nodo instanceof ChecksControl) {
			return ((ChecksControl) nodo).getValue();
		} else if (nodo instanceof CheckBox) {
			return ((CheckBox) nodo).isSelected();
		} else if (nodo instanceof RadioButton) {
			return ((RadioButton) nodo).isSelected();
		} else if (nodo instanceof DatePicker) {
			DatePicker fecha = (DatePicker) nodo;
			String texto = fecha.getEditor().getText() == null ? "" : fecha.getEditor().getText().trim();
			if (texto.isEmpty() && fecha.getValue() != null) {
				texto = fecha.getConverter().toString(fecha.getValue());
			}
			return texto;
		} else if (nodo instanceof ComboBox) {
			return codigo(((ComboBox<?>) nodo).getValue());
		} else if (nodo instanceof TextInputControl) {
			return ((TextInputControl) nodo).getText();
		}
		return SIN_VALOR;
	}

	private static Object codigo(Object item) {
		if (item instanceof ComboClaveString) {
			return ((ComboClaveString) item).getCodigo();
		}
		if (item instanceof ComboClaveInt) {
			return ((ComboClaveInt) item).getCodigo();
		}
		return null;
	}

	/** The value as the property type wants it; empty text is "" or 0; SIN_VALOR when it can't be. */
	private static Object convertir(Object valor, Class<?> tipo) {
		if (valor == SIN_VALOR) {
			return SIN_VALOR;
		}
		if (tipo == boolean.class || tipo == Boolean.class) {
			return valor instanceof Boolean ? valor : esSi(valor);
		}
		if (tipo == String.class) {
			if (valor instanceof Boolean) {
				return (Boolean) valor ? "S" : "";
			}
			return texto(valor);
		}
		if (tipo.isPrimitive() || Number.class.isAssignableFrom(tipo)) {
			BigDecimal numero = valor instanceof Number ? new BigDecimal(valor.toString()) : aNumero(texto(valor));
			if (numero == null) {
				numero = BigDecimal.ZERO;
			}
			try {
				if (tipo == int.class || tipo == Integer.class) {
					return numero.intValue();
				} else if (tipo == long.class || tipo == Long.class) {
					return numero.longValue();
				} else if (tipo == double.class || tipo == Double.class) {
					return numero.doubleValue();
				} else if (tipo == BigDecimal.class) {
					return numero;
				} else if (BigDecimal.class.isAssignableFrom(tipo)) {
					return tipo.getConstructor(String.class).newInstance(numero.toPlainString());
				}
			} catch (ReflectiveOperationException e) {
				return SIN_VALOR;
			}
			return SIN_VALOR;
		}
		return tipo.isInstance(valor) ? valor : SIN_VALOR;
	}

	/** The text value a check box stands for: "N" for the No box of a pair (id ending in _NO), "S" otherwise. */
	private static String valorCasilla(Node nodo) {
		return nodo.getId() != null && nodo.getId().endsWith("_NO") ? "N" : "S";
	}

	private static boolean esSi(Object valor) {
		if (valor instanceof Boolean) {
			return (Boolean) valor;
		}
		return valor != null && ("S".equalsIgnoreCase(valor.toString().trim()) || "true".equalsIgnoreCase(valor.toString().trim()));
	}

	/** Text of a value: "" for null, a decimal comma for numbers with decimals. */
	private static String texto(Object valor) {
		if (valor == null) {
			return "";
		}
		if (valor instanceof BigDecimal) {
			return ((BigDecimal) valor).toPlainString().replace('.', ',');
		}
		return valor.toString();
	}

	/** The number in "1.234,5" or "1234.5" (or null). */
	private static BigDecimal aNumero(String texto) {
		if (MetodosComunes.esVacio(texto)) {
			return null;
		}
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

	// --- bean properties ---

	private static String capitalizar(String propiedad) {
		return Character.toUpperCase(propiedad.charAt(0)) + propiedad.substring(1);
	}

	/** getX() or isX() with X = the property with its first letter upper-cased. */
	private static Method getter(Class<?> clase, String propiedad) {
		if (MetodosComunes.esVacio(propiedad)) {
			return null;
		}
		for (String prefijo : new String[] { "get", "is" }) {
			try {
				return clase.getMethod(prefijo + capitalizar(propiedad.trim()));
			} catch (NoSuchMethodException e) {
				// try the next prefix
			}
		}
		return null;
	}

	/** setX(one argument); the one whose type is the getter's when there are several. */
	private static Method setter(Class<?> clase, String propiedad) {
		String nombre = "set" + capitalizar(propiedad.trim());
		Method getter = getter(clase, propiedad);
		Method encontrado = null;
		for (Method m : clase.getMethods()) {
			if (m.getName().equals(nombre) && m.getParameterCount() == 1) {
				if (getter != null && m.getParameterTypes()[0] == getter.getReturnType()) {
					return m;
				}
				if (encontrado == null) {
					encontrado = m;
				}
			}
		}
		return encontrado;
	}
}
