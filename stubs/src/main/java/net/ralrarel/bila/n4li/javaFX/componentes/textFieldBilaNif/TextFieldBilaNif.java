/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif.TextFieldBilaNif, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.textFieldBilaNif;

import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;

/** NIF input; keeps where a NIF lookup would search (database, screen id, owning screen). */
public class TextFieldBilaNif extends TextFieldBila {

	private String bdParaBusquedaNif;
	private String pantallaParaBusquedaNif;
	private Pantalla objPantallaNif;

	public String getBdParaBusquedaNif() {
		return bdParaBusquedaNif;
	}

	public void setBdParaBusquedaNif(String bdParaBusquedaNif) {
		this.bdParaBusquedaNif = bdParaBusquedaNif;
	}

	public String getPantallaParaBusquedaNif() {
		return pantallaParaBusquedaNif;
	}

	public void setPantallaParaBusquedaNif(String pantallaParaBusquedaNif) {
		this.pantallaParaBusquedaNif = pantallaParaBusquedaNif;
	}

	public Pantalla getObjPantallaNif() {
		return objPantallaNif;
	}

	public void setObjPantallaNif(Pantalla objPantallaNif) {
		this.objPantallaNif = objPantallaNif;
	}
}
