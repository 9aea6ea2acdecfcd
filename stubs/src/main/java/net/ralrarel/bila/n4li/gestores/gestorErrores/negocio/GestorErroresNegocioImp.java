/* Stand-in for the platform's errors engine (an implementation of net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio), which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorErrores.negocio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ListaErrores;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.GestorPantallasNegocioImp;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;

/**
 * Builds the errors and shows them in one modal popup: with a blocking error only "botonAceptar"
 * (the user may not go on); with warnings only "botonAceptar" (go on) and "botonCancelar" (stop).
 */
public class GestorErroresNegocioImp implements IGestorErroresNegocio {

	/** Class of a warning (anything but ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO). */
	public static final int CLASE_MENSAJE_AVISO = 2;

	/** Key (in a control's properties) of the style the control had before it was marked. */
	private static final String ESTILO_PREVIO = "gestorErrores.estiloPrevio";
	private static final String ESTILO_ERROR = "-fx-border-color: red; -fx-border-width: 2;";

	private static final GestorErroresNegocioImp INSTANCIA = new GestorErroresNegocioImp();

	public static GestorErroresNegocioImp getInstance() {
		return INSTANCIA;
	}

	/** Prefixes starting with "ERROR" block; any other ("AVISO_...", "Prueba") is a warning. */
	@Override
	public void anadirError(List<String> propiedades, String prefijo, String mensaje, List<?> aErrores, boolean anadir) {
		int clase = prefijo != null && prefijo.toUpperCase().startsWith("ERROR") ? ConstantesLib.CLASE_MENSAJE_ERROR_CRITICO
				: CLASE_MENSAJE_AVISO;
		anadirError(propiedades, prefijo, mensaje, aErrores, anadir, clase);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void anadirError(List<String> propiedades, String prefijo, String mensaje, List<?> aErrores, boolean anadir,
			int tipoError) {
		ValidationError error = new ValidationError(prefijo, mensaje, propiedades, tipoError);
		if (aErrores != null) {
			((List<Object>) aErrores).add(error);
		}
		if (anadir) {
			ListaErrores.getLista().add(error);
		}
	}

	/**
	 * Marks the components of the errors (and focuses the first), shows the popup when mostrarPopUp
	 * and says whether the user may go on. tipoAviso is MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR
	 * at every call: errors are only accepted, warnings accepted or cancelled.
	 */
	@Override
	public boolean gestionaErrores(int tipoAviso, AnchorPane panel, LinkedHashMap<String, HashMap<String, String>> hPropiedades,
			ArrayList<ValidationError> aErrores, boolean b, MensajesResourceBundle mensajes, boolean mostrarPopUp) {
		Map<String, Node> componentes = new HashMap<>();
		Map<Node, Tab> pestanas = new HashMap<>();
		if (panel != null) {
			GestorPantallasNegocioImp.recorrer(panel, null, (nodo, tab) -> {
				desmarcar(nodo);
				if (nodo.getId() != null) {
					componentes.putIfAbsent(nodo.getId(), nodo);
				}
				if (tab != null) {
					pestanas.put(nodo, tab);
				}
			});
		}
		if (aErrores == null || aErrores.isEmpty()) {
			return true;
		}
		boolean hayBloqueantes = false;
		Node primero = null;
		for (ValidationError error : aErrores) {
			hayBloqueantes |= error.isBloqueante();
			for (String propiedad : error.getPropiedades()) {
				Node nodo = componentes.get(componente(propiedad, hPropiedades));
				if (nodo != null) {
					marcar(nodo);
					if (primero == null) {
						primero = nodo;
					}
				}
			}
		}
		boolean seguir = !hayBloqueantes;
		if (mostrarPopUp) {
			seguir = mostrarPopup(aErrores, hayBloqueantes);
		}
		if (primero != null) {
			enfocar(primero, pestanas);
		}
		return seguir;
	}

	/** The component id of an error's property: the id itself, or the COMPONENTE of the row with that PROPIEDAD. */
	private static String componente(String propiedad, Map<String, HashMap<String, String>> hPropiedades) {
		if (propiedad == null || hPropiedades == null || hPropiedades.containsKey(propiedad)) {
			return propiedad;
		}
		for (Map.Entry<String, HashMap<String, String>> fila : hPropiedades.entrySet()) {
			if (propiedad.equalsIgnoreCase(fila.getValue().get("PROPIEDAD"))) {
				return fila.getKey();
			}
		}
		return propiedad;
	}

	private static void marcar(Node nodo) {
		if (!nodo.getProperties().containsKey(ESTILO_PREVIO)) {
			String previo = nodo.getStyle();
			nodo.getProperties().put(ESTILO_PREVIO, previo);
			nodo.setStyle(previo.isEmpty() ? ESTILO_ERROR : previo + ";" + ESTILO_ERROR);
		}
	}

	private static void desmarcar(Node nodo) {
		Object previo = nodo.getProperties().remove(ESTILO_PREVIO);
		if (previo != null) {
			nodo.setStyle((String) previo);
		}
	}

	/** Selects the tabs that hold the node (innermost first, then outwards) and focuses it. */
	private static void enfocar(Node nodo, Map<Node, Tab> pestanas) {
		Tab tab = pestanas.get(nodo);
		while (tab != null && tab.getTabPane() != null) {
			tab.getTabPane().getSelectionModel().select(tab);
			tab = pestanas.get(tab.getTabPane());
		}
		nodo.requestFocus();
	}

	/** The modal list of texts; true when the user may go on. */
	private static boolean mostrarPopup(List<ValidationError> errores, boolean hayBloqueantes) {
		Stage stage = new Stage();
		Stage owner = CargaInicial.getOwner();
		if (owner != null) {
			stage.initOwner(owner);
		}
		stage.initModality(Modality.APPLICATION_MODAL);
		stage.setTitle(hayBloqueantes ? "Errores" : "Avisos");

		VBox lista = new VBox(6);
		lista.setId("listaErrores");
		lista.setPadding(new Insets(6));
		for (ValidationError error : errores) {
			Label texto = new Label(error.getErrorText());
			texto.setWrapText(true);
			lista.getChildren().add(texto);
		}
		ScrollPane scroll = new ScrollPane(lista);
		scroll.setFitToWidth(true);
		scroll.setPrefViewportWidth(480);
		scroll.setPrefViewportHeight(220);

		boolean[] seguir = { false };
		Button aceptar = new Button("Aceptar");
		aceptar.setId("botonAceptar");
		aceptar.setDefaultButton(true);
		aceptar.setOnAction(evento -> {
			seguir[0] = !hayBloqueantes;
			stage.close();
		});
		HBox botones = new HBox(10, aceptar);
		botones.setAlignment(Pos.CENTER_RIGHT);
		if (!hayBloqueantes) {
			Button cancelar = new Button("Cancelar");
			cancelar.setId("botonCancelar");
			cancelar.setCancelButton(true);
			cancelar.setOnAction(evento -> stage.close());
			botones.getChildren().add(cancelar);
		}
		Label cabecera = new Label(hayBloqueantes ? "Se han encontrado errores:" : "Revise los siguientes avisos:");
		VBox raiz = new VBox(10, cabecera, scroll, botones);
		raiz.setPadding(new Insets(12));
		stage.setScene(new Scene(raiz));
		// closing the window is the same as stopping
		stage.showAndWait();
		return seguir[0];
	}
}
