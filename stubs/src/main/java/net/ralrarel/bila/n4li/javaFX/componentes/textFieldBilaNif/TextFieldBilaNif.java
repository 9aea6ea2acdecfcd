/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif;

import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;

/** NIF input; the stand-in does no NIF lookup, so where one would search (database, screen id, owning screen) is not kept. */
public class TextFieldBilaNif extends TextFieldBila {

	public void setBdParaBusquedaNif(String bdParaBusquedaNif) {
	}

	public void setPantallaParaBusquedaNif(String pantallaParaBusquedaNif) {
	}

	public void setObjPantallaNif(Pantalla objPantallaNif) {
	}
}
