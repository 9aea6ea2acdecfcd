/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.NegocioFactoryLI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio;

import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.interfaces.IGestorPantallasNegocio;
import net.ralrarel.bila.n4li.negocio.interfaces.ICabeceraDeclaracionesNegocio;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaranteNegocio;

/** Factory of the platform services. */
public class NegocioFactoryLI {

	private NegocioFactoryLI() {
	}

	// the engines (screens, databases, errors, declarants) come in a later step
	public static IGestorPantallasNegocio getGestorPantallasNegocio() {
		return net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.GestorPantallasNegocioImp.getInstance();
	}

	/** The engine keeps no state: one instance serves everybody. */
	public static IGestorBDNegocio getGestorBDNegocio() {
		return GESTOR_BD;
	}

	private static final IGestorBDNegocio GESTOR_BD = new net.ralrarel.bila.n4li.gestores.gestorBD.negocio.GestorBDNegocioImp();

	/** One instance: errors build up there across calls. */
	public static IGestorErroresNegocio getGestorErroresNegocio() {
		return net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.GestorErroresNegocioImp.getInstance();
	}

	public static IDeclaranteNegocio getDeclaranteNegocio() {
		return new net.ralrarel.bila.n4li.negocio.interfaces.impl.DeclaranteNegocioImp();
	}

	public static ICabeceraDeclaracionesNegocio getCabeceraDeclaracionesNegocio() {
		return new net.ralrarel.bila.n4li.negocio.interfaces.impl.CabeceraDeclaracionesNegocioImp();
	}

}
