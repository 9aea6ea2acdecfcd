/* Stand-in for the platform interface net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javafx.scene.layout.AnchorPane;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;

/** Form engine: binds a panel's controls (by fx:id) to entity properties, from the screen metadata. */
public interface IGestorPantallasNegocio {

	/** Metadata per component id of the screen nombrePantalla. */
	LinkedHashMap<String, HashMap<String, String>> inicializarPantalla(Pantalla pantalla, AnchorPane panel, String nombrePantalla,
			String bdModelo, String... bdsAdjuntas);

	/** Fills the controls from the objects (keyed by simple class name). */
	void cargarPantalla(AnchorPane panel, HashMap<String, Object> objetos, HashMap<String, HashMap<String, String>> hComponentes);

	/** Copies the controls' values into the objects and returns the map. */
	HashMap<String, Object> volcarPantalla(AnchorPane panel, HashMap<String, Object> objetos,
			HashMap<String, HashMap<String, String>> hComponentes);

	void limpiarPantalla(AnchorPane panel);

	ArrayList<ValidationError> validacionGenerica(Object entidad, LinkedHashMap<String, HashMap<String, String>> hPropiedades,
			MensajesResourceBundle mensajes, ArrayList<ValidationError> aErrores, boolean anadirAListaErrores);

	/** Rows of sqlHastaComilla + pantalla + "'" on bd, keyed by component. */
	LinkedHashMap<String, HashMap<String, String>> cargarPropiedadesBD(String sqlHastaComilla, String pantalla, String bd,
			String... bdsAdjuntas);
}
