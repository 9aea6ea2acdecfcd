/* Stand-in for the platform interface net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javafx.scene.layout.AnchorPane;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;

/** Builds validation errors and shows them to the user. */
public interface IGestorErroresNegocio {

	/** Adds a ValidationError(prefijo, mensaje) for the properties to aErrores, and to ListaErrores when anadir. */
	void anadirError(List<String> propiedades, String prefijo, String mensaje, List<?> aErrores, boolean anadir);

	void anadirError(List<String> propiedades, String prefijo, String mensaje, List<?> aErrores, boolean anadir, int tipoError);

	/** Marks the faulty components, shows the errors and says whether the user may go on. */
	boolean gestionaErrores(int tipoAviso, AnchorPane panel, LinkedHashMap<String, HashMap<String, String>> hPropiedades,
			ArrayList<ValidationError> aErrores, boolean b, MensajesResourceBundle mensajes, boolean mostrarPopUp);
}
