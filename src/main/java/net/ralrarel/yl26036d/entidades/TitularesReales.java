/*
 * Groups the titular rows of a declaration with an id, a language and two flags named sinCambios
 * and sinObligacion, and can make a shallow copy of itself.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.List;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

public class TitularesReales implements Cloneable {
	private long id;
	private String idioma;
	private boolean sinCambios;
	private boolean sinObligacion;
	/**
	 * listaTitular stays null until it is set.
	 */
	private List<ItemTablaTitular> listaTitular;

	/**
	 * The copy shares listaTitular with the original, so adding or removing rows through either
	 * one shows in both, while the primitive fields are independent.
	 */
	public Object clone(){
		Object obj = null;
	    try{
	        obj=super.clone();
	    }catch(CloneNotSupportedException ex){
	    	CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
	    	return null;
	    }
	    return obj;
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	public String getIdioma() {
		return idioma;
	}
	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public boolean isSinCambios() {
		return sinCambios;
	}
	public void setSinCambios(boolean sinCambios) {
		this.sinCambios = sinCambios;
	}

	public boolean isSinObligacion() {
		return sinObligacion;
	}
	public void setSinObligacion(boolean sinObligacion) {
		this.sinObligacion = sinObligacion;
	}

	public List<ItemTablaTitular> getListaTitular() {
		return listaTitular;
	}
	public void setListaTitular(List<ItemTablaTitular> listaTitular) {
		this.listaTitular = listaTitular;
	}

}
