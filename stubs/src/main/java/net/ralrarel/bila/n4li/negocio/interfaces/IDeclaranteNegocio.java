/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.IDeclaranteNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;

/** Declarant service. */
public interface IDeclaranteNegocio {

	/** The declarant with this NIF (activities, addresses, phones, e-mails, representatives, 036 data). */
	Declarante obtenerDatosDeclarante(String nif);

	/** Validates the declarant against the properties of a screen. */
	List<ValidationError> validarObjeto(Declarante declarante, String a, String b,
			LinkedHashMap<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores);

}
