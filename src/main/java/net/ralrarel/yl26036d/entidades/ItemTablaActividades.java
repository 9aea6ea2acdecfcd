/*
 * Wraps an activity as one row of a selectable table. The constructor copies the activity's id,
 * epigraph code, start date and epigraph description into string fields for display, and attaches
 * a listener to the row's checkbox. Every change of that checkbox's selected state is reported
 * through a new GestorCheckItemClic as an EventoCheckItemClic tagged with the activity-list screen
 * class name and the old and new values. The copied fields are a snapshot taken once, so later
 * changes to the activity, or a call to setActividad, do not refresh them.
 */
package net.ralrarel.yl26036d.entidades;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;

/**
 * Clase que representa el objeto item de la tabla de resultados de la pantalla listaActividades
 *
 */
public class ItemTablaActividades {
	
	//objeto actividad al que se asocia el item
	private Actividad actividad;
	//checkbox asociado al item para su selección
	private CheckBox checkSeleccionar = new CheckBox();
	
	//datos tomados de la actividad
	private String idActividad;
	private String idEpigrafe;
	private String fechaInicio;
	
	//descripción del epigrafe
	private String descripcionEpigrafe;
	
	
	public ItemTablaActividades(Actividad actividad){
		this.actividad = actividad;
		// String.valueOf turns the ids into text so every table column holds a string; for
		// example, a numeric 42 becomes "42".
		idActividad = String.valueOf(actividad.getIdActividad());
		idEpigrafe = String.valueOf(actividad.getIdEpigrafe());
		
		fechaInicio = actividad.getFechaInicio();
		descripcionEpigrafe = actividad.getDescripcionEpigrafe();
		
		//checkbox listener para gestionar eventCheckItemClic
		this.checkSeleccionar.selectedProperty().addListener(new ChangeListener<Boolean>(){
			@Override
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean valorAnterior, Boolean valorActual) {
				GestorCheckItemClic gestorCheck = new GestorCheckItemClic();
				gestorCheck.checkeoItemClic(new EventoCheckItemClic("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades",ItemTablaActividades.this,valorAnterior,valorActual));
			}

			
		});
		
	}

	/**
	 * @return the actividad
	 */
	public Actividad getActividad() {
		return actividad;
	}

	/**
	 * @param actividad the actividad to set
	 */
	public void setActividad(Actividad actividad) {
		this.actividad = actividad;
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
	 * @return the idActividad
	 */
	public String getIdActividad() {
		return idActividad;
	}

	/**
	 * @param idActividad the idActividad to set
	 */
	public void setIdActividad(String idActividad) {
		this.idActividad = idActividad;
	}

	/**
	 * @return the idEpigrafe
	 */
	public String getIdEpigrafe() {
		return idEpigrafe;
	}

	/**
	 * @param idEpigrafe the idEpigrafe to set
	 */
	public void setIdEpigrafe(String idEpigrafe) {
		this.idEpigrafe = idEpigrafe;
	}

	/**
	 * @return the fechaInicio
	 */
	public String getFechaInicio() {
		return fechaInicio;
	}

	/**
	 * @param fechaInicio the fechaInicio to set
	 */
	public void setFechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	/**
	 * @return the descripcionEpigrafe
	 */
	public String getDescripcionEpigrafe() {
		return descripcionEpigrafe;
	}

	/**
	 * @param descripcionEpigrafe the descripcionEpigrafe to set
	 */
	public void setDescripcionEpigrafe(String descripcionEpigrafe) {
		this.descripcionEpigrafe = descripcionEpigrafe;
	}

	
}
