/*
 * Builds the declaration data-access object by loading DeclaracionBDImp by class name and creating
 * it with its no-argument constructor, so each call yields a new instance.
 */
package net.ralrarel.yl26036d.persistencia;

import net.ralrarel.yl26036d.persistencia.interfaces.IDeclaracionBD;

public class BDFactory {

	public static IDeclaracionBD getDeclaracionYL26036DBD() {
		return (IDeclaracionBD) getObject("net.ralrarel.yl26036d.persistencia.interfaces.impl.DeclaracionBDImp");
	}

	private static Object getObject(String nombre) {
		try {

			return Class.forName(nombre).newInstance();

		} catch (Exception e) {

			e.printStackTrace();

			throw new IllegalStateException(nombre, e);
		}
	}
}
