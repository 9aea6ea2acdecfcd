/*
 * Converts ErrorValidacion entries into ValidationError objects by building one message per entry
 * and handing it to the business error manager, which also receives the output list it is to fill.
 */
package net.ralrarel.yl26036d.validacion.genericas;

import java.util.ArrayList;
import java.util.List;

import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;

public class Validaciones036 extends ValidacionesGenericas {
	
	public static List<ValidationError> transformarAValidationError(List<ErrorValidacion> listaErrores, MensajesResourceBundle mensajes, boolean anadir){
        List<ValidationError> aErrores = new ArrayList<>();
        listaErrores.stream().forEach((error) -> {
                // The message is the text looked up for the campo code, then ": ", then the text
                // looked up for the error code. For example, texts "NIF" and "obligatorio" give
                // "NIF: obligatorio".
                String mensaje = new StringBuilder(mensajes.obtenerMensajePorCodigo(error.getCampo())).
                        append(": ").append(mensajes.obtenerMensajePorCodigo(error.getError())).toString();
                // aErrores is passed in so the manager can fill it, while anadir and tipoError are
                // forwarded unchanged. Whether and how each entry lands in the list depends on
                // that call.
                NegocioFactoryLI.getGestorErroresNegocio().anadirError(error.getPropiedad(), error.getPrefijo(),
        			    mensaje, aErrores, anadir, error.getTipoError());
            });
        // An empty input returns an empty list. A null input throws NullPointerException at
        // stream().
        return aErrores;	
	}

    
}
