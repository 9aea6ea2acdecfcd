/* Stand-in for the platform class net.ralrarel.bila.n4li.persistencia.interfaces.IModoRedBD, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.persistencia.interfaces;

import java.util.Map;

import net.ralrarel.bila.n4li.entidades.InfoPaqueteRed;

/** Databases of the network folder. */
public interface IModoRedBD {

	/** Versions of the user databases in the network folder, by package name. */
	Map<String, InfoPaqueteRed> selectVersionesBDRed();

}
