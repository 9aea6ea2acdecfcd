/*
 * Wraps an ExtincionSoc as one row of a selectable table. The constructor copies its two ids as
 * text, plus its NIF, name and participation share, and attaches a listener to the row's checkbox.
 * Every change of the selected state is passed to a new GestorCheckItemClic as an
 * EventoCheckItemClic naming the extinction-list screen class, with the old and new values. The
 * strings are a one-time snapshot, but the share is the very object the entity holds.
 */
package net.ralrarel.yl26036d.entidades;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;

/**
 * Clase que representa el objeto item de la tabla de resultados de la pantalla listaExtincionSoc 
 *
 */
public class ItemTablaExtincionSoc {
	
	//objeto extincionSoc al que se asociará el item
	private ExtincionSoc extincionSoc;
	//checkbox asociado al item para su selección
	private CheckBox checkSeleccionar = new CheckBox();
	
	//Propiedades que se mostrarán en el item de la tabla
	private String nif;
	private String nombre;
	private String idExtincionSoc;
	private String idDeclaracion;
	/**
	 * The constructor replaces this initial BigDecimalBila with the entity's own instance, so the
	 * row and the ExtincionSoc share one object and no copy is made.
	 */
	private BigDecimalBila cuotaParticipacion = new BigDecimalBila();
	
	public ItemTablaExtincionSoc(ExtincionSoc extincionSoc){
		this.extincionSoc = extincionSoc;
		// Both long ids become decimal text; for example, an idExtincionSoc of 7 becomes "7". A
		// later setExtincionSoc call does not recompute these values or the NIF, name and share.
		this.idExtincionSoc = String.valueOf(extincionSoc.getIdExtincionSoc());
		this.idDeclaracion = String.valueOf(extincionSoc.getIdDeclaracion());
		this.nif = extincionSoc.getNif();
		this.nombre = extincionSoc.getNombre();
		this.cuotaParticipacion = extincionSoc.getCuotaParticipacion();
		
		//checkbox listener para gestionar eventCheckItemClic
		this.checkSeleccionar.selectedProperty().addListener(new ChangeListener<Boolean>(){
			@Override
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean valorAnterior, Boolean valorActual) {
				GestorCheckItemClic gestorCheck = new GestorCheckItemClic();
				gestorCheck.checkeoItemClic(new EventoCheckItemClic("net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc",ItemTablaExtincionSoc.this,valorAnterior,valorActual));
			}
			
		});
	}

	/**
	 * @return the extincionSoc
	 */
	public ExtincionSoc getExtincionSoc() {
		return extincionSoc;
	}

	/**
	 * @param extincionSoc the extincionSoc to set
	 */
	public void setExtincionSoc(ExtincionSoc extincionSoc) {
		this.extincionSoc = extincionSoc;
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
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param nombre the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * @return the idExtincionSoc
	 */
	public String getIdExtincionSoc() {
		return idExtincionSoc;
	}

	/**
	 * @param idExtincionSoc the idExtincionSoc to set
	 */
	public void setIdExtincionSoc(String idExtincionSoc) {
		this.idExtincionSoc = idExtincionSoc;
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
