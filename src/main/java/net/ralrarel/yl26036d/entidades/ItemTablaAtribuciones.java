/*
 * Wraps an income attribution record as one row of a selectable table. The constructor copies its
 * declaration id, NIF and entity name into display fields and attaches a change listener to the
 * row's checkbox. Each selection change is reported through a new GestorCheckItemClic as an
 * EventoCheckItemClic naming the attribution-list screen class, with the old and new values.
 * Fields are copied once, so changes to the wrapped record, or replacing it with setAtribucion, do
 * not update them.
 */
package net.ralrarel.yl26036d.entidades;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;

/**
 * Clase que representa el objeto item de la tabla de resultados de la pantalla listaAtribucionRentas 
 *
 */
public class ItemTablaAtribuciones {
	
	//objeto atribucion al que se asociará el item
	private Atribucion atribucion;
	//checkbox asociado al item para su selección
	private CheckBox checkSeleccionar = new CheckBox();
	
	//Propiedades que se mostrarán en el item de la tabla
	private String nif;
	private String nombreEntidad;
	private String idDeclaracion;
	/**
	 * rnedn and rneds are not filled by the constructor; they stay null until their setters are
	 * called.
	 */
	private String rnedn;
	private String rneds;
	
	public ItemTablaAtribuciones(Atribucion atribucion){
		this.atribucion = atribucion;
		// The declaration id is turned into text with String.valueOf so the table column holds a
		// string; for example, 1234 becomes "1234".
		idDeclaracion = String.valueOf(atribucion.getIdDeclaracion());
		nif = atribucion.getNif();
		nombreEntidad = atribucion.getNombreEntidad();
		
		//checkbox listener para gestionar eventCheckItemClic
		this.checkSeleccionar.selectedProperty().addListener(new ChangeListener<Boolean>(){
			@Override
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean valorAnterior, Boolean valorActual) {
				GestorCheckItemClic gestorCheck = new GestorCheckItemClic();
				gestorCheck.checkeoItemClic(new EventoCheckItemClic("net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas",ItemTablaAtribuciones.this,valorAnterior,valorActual));
			}
			
		});
	}

	/**
	 * @return the atribucion
	 */
	public Atribucion getAtribucion() {
		return atribucion;
	}

	/**
	 * @param atribucion the atribucion to set
	 */
	public void setAtribucion(Atribucion atribucion) {
		this.atribucion = atribucion;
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
	 * @return the nombreEntidad
	 */
	public String getNombreEntidad() {
		return nombreEntidad;
	}

	/**
	 * @param nombreEntidad the nombreEntidad to set
	 */
	public void setNombreEntidad(String nombreEntidad) {
		this.nombreEntidad = nombreEntidad;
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
	 * @return the rnedn
	 */
	public String getRnedn() {
		return rnedn;
	}

	/**
	 * @param rnedn the rnedn to set
	 */
	public void setRnedn(String rnedn) {
		this.rnedn = rnedn;
	}

	/**
	 * @return the rneds
	 */
	public String getRneds() {
		return rneds;
	}

	/**
	 * @param rneds the rneds to set
	 */
	public void setRneds(String rneds) {
		this.rneds = rneds;
	}
	
	

}
