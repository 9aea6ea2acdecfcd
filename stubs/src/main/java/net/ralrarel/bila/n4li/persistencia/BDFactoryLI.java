/* Stand-in for the platform class net.ralrarel.bila.n4li.persistencia.BDFactoryLI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.persistencia;

import net.ralrarel.bila.n4li.persistencia.interfaces.IModoRedBD;

/** Factory of the platform persistence services. */
public class BDFactoryLI {

	private BDFactoryLI() {
	}

	public static IModoRedBD getModoRedBD() {
		// not reached: the module turns the network mode off (CargaInicial.gestionarModoRed(false))
		// before it would ask for the network databases
		return () -> {
			throw new UnsupportedOperationException("selectVersionesBDRed: the network mode is off");
		};
	}

}
