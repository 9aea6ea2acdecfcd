/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.DeclaracionCompleta, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Header plus declaration (plus presentation data), as printed or presented. */
public class DeclaracionCompleta {

	private CabeceraDeclaracion cabeceraDeclaracion;
	private Declaracion declaracion;
	private DatosPresentacion datosPresentacion = new DatosPresentacion();

	public DeclaracionCompleta() {
	}

	public CabeceraDeclaracion getCabeceraDeclaracion() {
		return cabeceraDeclaracion;
	}

	public void setCabeceraDeclaracion(CabeceraDeclaracion cabeceraDeclaracion) {
		this.cabeceraDeclaracion = cabeceraDeclaracion;
	}

	public Declaracion getDeclaracion() {
		return declaracion;
	}

	public void setDeclaracion(Declaracion declaracion) {
		this.declaracion = declaracion;
	}

	public DatosPresentacion getDatosPresentacion() {
		return datosPresentacion;
	}

	public void setDatosPresentacion(DatosPresentacion datosPresentacion) {
		this.datosPresentacion = datosPresentacion;
	}

}
