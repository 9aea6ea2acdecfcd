/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.ICabeceraDeclaracionesNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;

/** Declaration headers service. */
public interface ICabeceraDeclaracionesNegocio {

	/** The rows whose selection check is ticked. */
	ArrayList<ItemTablaCabeceraDeclaraciones> obtenerDeclaracionesSeleccionadas(ObservableList<ItemTablaCabeceraDeclaraciones> items);

}
