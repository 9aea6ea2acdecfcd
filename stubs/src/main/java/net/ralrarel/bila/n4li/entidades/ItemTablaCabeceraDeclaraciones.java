/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

import javafx.scene.control.CheckBox;

/** Row of the declaration headers table: the header and its selection check. */
public class ItemTablaCabeceraDeclaraciones {

	private final CabeceraDeclaracion cabeceraDeclaracion;
	private final CheckBox checkSeleccionar = new CheckBox();

	public ItemTablaCabeceraDeclaraciones(CabeceraDeclaracion cabeceraDeclaracion) {
		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public CheckBox getCheckSeleccionar() {
		return checkSeleccionar;
	}

}
