/*
 * Wraps a Participe as one row of a selectable table. The constructor copies its two ids as text,
 * plus its NIF, name or company name and participation share, and attaches a listener to the row's
 * checkbox. Each selection change is handed to a new GestorCheckItemClic as an EventoCheckItemClic
 * naming the participant-list screen class, with the old and new values. The text fields are a
 * snapshot taken once, while the share refers to the same object the Participe holds.
 */
package net.ralrarel.yl26036d.entidades;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;

/**
 * Clase que representa el objeto item de la tabla de resultados de la pantalla listaParticipes 
 *
 */
public class ItemTablaParticipes {
	
	//objeto participe al que se asociará el item
	private Participe participe;
	//checkbox asociado al item para su selección
	private CheckBox checkSeleccionar = new CheckBox();
	
	//Propiedades que se mostrarán en el item de la tabla
	private String nif;
	private String nombreRazonSocial;
	private String idParticipe;
	private String idDeclaracion;
	/**
	 * Overwritten in the constructor with the Participe's own BigDecimalBila, so this default
	 * instance is discarded and the row shares the entity's object.
	 */
	private BigDecimalBila cuotaParticipacion = new BigDecimalBila();
	
	public ItemTablaParticipes(Participe participe){
		this.participe = participe;
		// The ids are rendered with String.valueOf; for example, an id of 15 becomes "15".
		// setParticipe does not recompute them or the other copied fields.
		this.idParticipe = String.valueOf(participe.getIdParticipe());
		this.idDeclaracion = String.valueOf(participe.getIdDeclaracion());
		this.nif = participe.getNif();
		this.nombreRazonSocial = participe.getNombreRazonSocial();
		this.cuotaParticipacion = participe.getCuotaParticipacion();
		
		//checkbox listener para gestionar eventCheckItemClic
		this.checkSeleccionar.selectedProperty().addListener(new ChangeListener<Boolean>(){
			@Override
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean valorAnterior, Boolean valorActual) {
				GestorCheckItemClic gestorCheck = new GestorCheckItemClic();
				gestorCheck.checkeoItemClic(new EventoCheckItemClic("net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes",ItemTablaParticipes.this,valorAnterior,valorActual));
			}
			
		});
	}

	/**
	 * @return the participe
	 */
	public Participe getParticipe() {
		return participe;
	}

	/**
	 * @param participe the participe to set
	 */
	public void setParticipe(Participe participe) {
		this.participe = participe;
	}

	/**
	 * @return the checkSeleccionar
	 */
	public CheckBox getCheckSeleccionar() {
		return checkSeleccionar;
	}

	/**
	 * @param checkSeleccionar the checkSeleccionar to set
	 */
	public void setCheckSeleccionar(CheckBox checkSeleccionar) {
		this.checkSeleccionar = checkSeleccionar;
	}

	/**
	 * @return the nif
	 */
	public String getNif() {
		return nif;
	}

	/**
	 * @param nif the nif to set
	 */
	public void setNif(String nif) {
		this.nif = nif;
	}

	/**
	 * @return the nombreRazonSocial
	 */
	public String getNombreRazonSocial() {
		return nombreRazonSocial;
	}

	/**
	 * @param nombreRazonSocial the nombreRazonSocial to set
	 */
	public void setNombreRazonSocial(String nombreRazonSocial) {
		this.nombreRazonSocial = nombreRazonSocial;
	}

	/**
	 * @return the idParticipe
	 */
	public String getIdParticipe() {
		return idParticipe;
	}

	/**
	 * @param idParticipe the idParticipe to set
	 */
	public void setIdParticipe(String idParticipe) {
		this.idParticipe = idParticipe;
	}

	/**
	 * @return the idDeclaracion
	 */
	public String getIdDeclaracion() {
		return idDeclaracion;
	}

	/**
	 * @param idDeclaracion the idDeclaracion to set
	 */
	public void setIdDeclaracion(String idDeclaracion) {
		this.idDeclaracion = idDeclaracion;
	}

	/**
	 * @return the cuotaParticipacion
	 */
	public BigDecimalBila getCuotaParticipacion() {
		return cuotaParticipacion;
	}

	/**
	 * @param cuotaParticipacion the cuotaParticipacion to set
	 */
	public void setCuotaParticipacion(BigDecimalBila cuotaParticipacion) {
		this.cuotaParticipacion = cuotaParticipacion;
	}
	
}
