/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.impl.CambioNifNegocioImp, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces.impl;

import net.ralrarel.bila.n4li.negocio.interfaces.ICambioNifNegocio;

/** NIF change service, created by name. */
public class CambioNifNegocioImp implements ICambioNifNegocio {

	public CambioNifNegocioImp() {
	}

}
