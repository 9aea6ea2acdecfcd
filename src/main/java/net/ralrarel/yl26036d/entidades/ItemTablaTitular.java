/*
 * Turns a Titular into a table row in the same way as the socios row. The constructor reads the
 * ids, NIF, name, share, country code, birth date, fecha and nation from the Titular into row
 * fields and attaches a listener to the row's own CheckBox. Each selection change is reported
 * through a new GestorCheckItemClic as an EventoCheckItemClic that names the titular list screen
 * and carries the old and new values. The row fields are copies taken at construction, except
 * cuotaParticipacion, which is the Titular's own object.
 */
package net.ralrarel.yl26036d.entidades;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;

public class ItemTablaTitular {

	private Titular titular;
	private CheckBox checkSeleccionar = new CheckBox();
	private String nif;
	private String nombreRazonSocial;
	private String idDeclaracion;
	private String idTitular;
	private String codPais;
	private String cocPaisResi;
	private BigDecimalBila cuotaParticipacion = new BigDecimalBila();
	private String fechaNacimiento;
	private String fecha;
	private String nacion;


	/**
	 * The long ids become decimal text, so idTitular 15 gives "15" and an unset id gives "0". A
	 * null titular throws NullPointerException at the first getter.
	 */
	public ItemTablaTitular(Titular titular){
		this.titular = titular;
		this.idTitular = String.valueOf(titular.getIdTitular());
		this.idDeclaracion = String.valueOf(titular.getIdDeclaracion());
		this.nif = titular.getNif();
		this.nombreRazonSocial = titular.getNombreRazonSocial();
		// This holds the same BigDecimalBila reference that Titular returns, so changing that
		// object in place shows in both the row and the Titular.
		this.cuotaParticipacion = titular.getCuotaParticipacion();
		this.setCodPais(titular.getCodPais());
		this.setFechaNacimiento(titular.getFechaNacimiento());
		this.setFecha(titular.getFecha());
		this.setNacion(titular.getNacion());

		// Selecting and then clearing the box sends two events, false to true and then true to
		// false. The this passed on is the anonymous listener, not the row.
		checkSeleccionar.selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> ov, Boolean valorAnterior, Boolean valorActual) {
				GestorCheckItemClic gestorCheck = new GestorCheckItemClic();
				gestorCheck.checkeoItemClic(new EventoCheckItemClic("net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular", ItemTablaTitular.this, valorAnterior, valorActual));
			}
		});
	}

	public Titular getTitular() {
		return titular;
	}

	/**
	 * Replaces only the held Titular; the copied row fields keep the values read in the
	 * constructor.
	 */
	public void setTitural(Titular titular) {
		this.titular = titular;
	}

	public CheckBox getCheckSeleccionar() {
		return checkSeleccionar;
	}

	public void setCheckSeleccionar(CheckBox checkSeleccionar) {
		this.checkSeleccionar = checkSeleccionar;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getNombreRazonSocial() {
		return nombreRazonSocial;
	}

	public void setNombreRazonSocial(String nombreRazonSocial) {
		this.nombreRazonSocial = nombreRazonSocial;
	}

	public String getIdTitular() {
		return idTitular;
	}

	public void setIdTitular(String idTitular) {
		this.idTitular = idTitular;
	}

	public String getIdDeclaracion() {
		return idDeclaracion;
	}

	public void setIdDeclaracion(String idDeclaracion) {
		this.idDeclaracion = idDeclaracion;
	}



	public BigDecimalBila getCuotaParticipacion() {
		return cuotaParticipacion;
	}

	public void setCuotaParticipacion(BigDecimalBila cuotaParticipacion) {
		this.cuotaParticipacion = cuotaParticipacion;
	}

	public String getCodPais() {
		return codPais;
	}

	public void setCodPais(String codPais) {
		this.codPais = codPais;
	}

	public String getCocPaisResi() {
		return cocPaisResi;
	}

	public void setCocPaisResi(String cocPaisResi) {
		this.cocPaisResi = cocPaisResi;
	}

	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getNacion() {
		return nacion;
	}

	public void setNacion(String nacion) {
		this.nacion = nacion;
	}

}
