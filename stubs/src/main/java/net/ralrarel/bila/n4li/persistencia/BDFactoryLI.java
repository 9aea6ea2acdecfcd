/* Stand-in for the platform class net.ralrarel.bila.n4li.persistencia.BDFactoryLI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.persistencia;

import net.ralrarel.bila.n4li.persistencia.interfaces.IModoRedBD;

/** Factory of the platform persistence services. */
public class BDFactoryLI {

	private BDFactoryLI() {
	}

	public static IModoRedBD getModoRedBD() {
		// the network mode comes in a later step
		return () -> {
			throw new UnsupportedOperationException("selectVersionesBDRed: network mode not available yet");
		};
	}

}
