/*
 * Wraps a Socio as a table row. The constructor turns its ids into strings and copies its NIF,
 * name and share into row fields. It also gives the row its own CheckBox. Each change of that
 * box's selected state builds a fresh GestorCheckItemClic and passes it an EventoCheckItemClic
 * that names the socios list screen and carries the old and new values. The row fields are a
 * snapshot, so the setters here change only the row and never the Socio.
 */
package net.ralrarel.yl26036d.entidades;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;

public class ItemTablaSocios {

	private Socio socio;
	private CheckBox checkSeleccionar = new CheckBox();
	private String nif;
	private String nombreRazonSocial;
	private String idDeclaracion;
	private String idSocio;
	private BigDecimalBila cuotaParticipacion = new BigDecimalBila();

	/**
	 * A null socio throws NullPointerException at the first getter call, before any listener is
	 * registered.
	 */
	public ItemTablaSocios(Socio socio){
		this.socio = socio;
		this.idSocio = String.valueOf(socio.getIdSocio());
		this.idDeclaracion = String.valueOf(socio.getIdDeclaracion());
		this.nif = socio.getNif();
		this.nombreRazonSocial = socio.getNombreRazonSocial();
		this.cuotaParticipacion = socio.getCuotaParticipacion();

		// The listener runs only on a real change, so setting the box to the value it already has
		// sends no event. Inside the anonymous class, this is the ChangeListener, so the listener,
		// not the row, is the object the event receives.
		checkSeleccionar.selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> ov, Boolean valorAnterior, Boolean valorActual) {
				GestorCheckItemClic gestorCheck = new GestorCheckItemClic();
				gestorCheck.checkeoItemClic(new EventoCheckItemClic("net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios", ItemTablaSocios.this, valorAnterior, valorActual));
			}
		});
	}

	public Socio getSocio() {
		return socio;
	}

	public void setSocio(Socio socio) {
		this.socio = socio;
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

	public String getIdSocio() {
		return idSocio;
	}

	public void setIdSocio(String idSocio) {
		this.idSocio = idSocio;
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
}
