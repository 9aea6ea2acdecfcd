/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.NegocioFactoryLI, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio;

import java.util.ArrayList;

import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;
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
		return null;
	}

	public static IGestorBDNegocio getGestorBDNegocio() {
		return null;
	}

	public static IGestorErroresNegocio getGestorErroresNegocio() {
		return null;
	}

	public static IDeclaranteNegocio getDeclaranteNegocio() {
		return null;
	}

	/** The selected rows are those whose check is ticked. */
	public static ICabeceraDeclaracionesNegocio getCabeceraDeclaracionesNegocio() {
		return items -> {
			ArrayList<ItemTablaCabeceraDeclaraciones> seleccionadas = new ArrayList<>();
			for (ItemTablaCabeceraDeclaraciones item : items) {
				if (item.getCheckSeleccionar().isSelected()) {
					seleccionadas.add(item);
				}
			}
			return seleccionadas;
		};
	}

}
