/*
 * Creates business objects by loading an implementation class from its fully qualified name and
 * instantiating it reflectively, so every call returns a new instance.
 */
package net.ralrarel.yl26036d.negocio;

import net.ralrarel.bila.n4li.negocio.interfaces.ICambioNifNegocio;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;

public class NegocioFactory {
	
	public static <T> IDeclaracionModeloNegocio<T> getDeclaracionModeloNegocio() {
		return (IDeclaracionModeloNegocio<T>) getObject("net.ralrarel.yl26036d.negocio.interfaces.impl.DeclaracionModeloNegocioImp");
	}
	
	public static IDeclaracionNegocio getDeclaracionNegocio() {
		// Loads the same implementation class as getDeclaracionModeloNegocio, typed here as
		// IDeclaracionNegocio.
		return (IDeclaracionNegocio) getObject("net.ralrarel.yl26036d.negocio.interfaces.impl.DeclaracionModeloNegocioImp");
	}
	
	public static ICambioNifNegocio getCambioNifNegocio() {
		return (ICambioNifNegocio) getObject("net.ralrarel.bila.n4li.negocio.interfaces.impl.CambioNifNegocioImp");
	}

	private static Object getObject(String nombre) {

		// On any failure the original cause is rethrown as an unchecked exception
		// instead of returning this plain Object.
		Object objeto = new Object();

		try {
			Class<?> clase = Class.forName(nombre);

			objeto = clase.newInstance();

		} catch (Exception e) {
			throw new IllegalStateException("No se pudo instanciar " + nombre, e);
		}

		return objeto;
	}
}
