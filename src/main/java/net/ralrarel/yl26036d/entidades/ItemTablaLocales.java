/*
 * Wraps a business premises record as one row of a selectable table. The constructor copies the
 * date and builds a one-line address from the street parts plus the municipality name looked up
 * for the current language. It turns the cause and assignment codes into translated labels through
 * a MensajesResourceBundle created for the current locale, then attaches a listener that reports
 * every change of the row's checkbox through a new GestorCheckItemClic. All display values are
 * computed once, so a later setActividadLocal or a language change does not refresh them.
 */
package net.ralrarel.yl26036d.entidades;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.EventoCheckItemClic;
import net.ralrarel.bila.n4li.eventos.checkItemClicEvento.GestorCheckItemClic;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.utils.Utils;

/**
 * Clase que representa el objeto item de la tabla de resultados de la pantalla listaLocales 
 *
 */
public class ItemTablaLocales {
	
	//objeto actividadLocal al que se asocia el item
	private ActividadLocales actividadLocal;
	//checkbox asociado al item para su selección
	private CheckBox checkSeleccionar = new CheckBox();
	
	//Propiedades que se mostrarán en el item de la tabla
	private String idActividad;
	/**
	 * idActividad, idEpigrafe and descripcionEpigrafe are not set by the constructor; they stay
	 * null until their setters are called.
	 */
	private String idEpigrafe;
	private String fecha;
	private String descripcionEpigrafe;
	private String direccion;
	private String causa;
	private String tipo;
	
	//gestión de literales
	private MensajesResourceBundle mensajes = new MensajesResourceBundle(
			"net.ralrarel.bila.n4li.recursos.messages",
			"net.ralrarel.yl26036d.recursos.messages",
			LocaleAplicacion.getLocale().getLanguage());
	
	//Constructor de la clase, toma los valores de las propiedades del local
	public ItemTablaLocales(ActividadLocales actividadLocal){
		this.actividadLocal = actividadLocal;
		
		fecha = actividadLocal.getFecha();
		
		//Composición de la dirección a partir de los datos del local (vía, numero, ..., municipio)
		direccion = actividadLocal.getSiglasVia() + " " + actividadLocal.getVia() + " " + actividadLocal.getNumero() + " " +
				actividadLocal.getLetra() + " " + actividadLocal.getPiso() + " " + actividadLocal.getMano() + " " + 
				obtenerDescMunicipio(actividadLocal.getCodMuni(),actividadLocal.getCodProv(),LocaleAplicacion.getLocale().getLanguage());
		
		//Obtener descripción de la causa traducida al idioma actual
		if(actividadLocal.getCodCausa().equals("ALT")){
			causa = mensajes.obtenerMensajePorCodigo("036.pantalla.datosLocales.alta", new Object[]{});
		} else if(actividadLocal.getCodCausa().equals("BAJ")){
			causa = mensajes.obtenerMensajePorCodigo("036.pantalla.datosLocales.baja", new Object[]{});
		} else if(actividadLocal.getCodCausa().equals("VAR")){
			causa = mensajes.obtenerMensajePorCodigo("036.pantalla.datosLocales.variacion", new Object[]{});
		}
		
		//El tipo de afectación del local. Es una descripción traducida al idioma actual
		if(actividadLocal.getAfectacion().equals("DIR")){
			tipo = mensajes.obtenerMensajePorCodigo("036.pantalla.datosLocales.directamenteAfecto", new Object[]{});
		} else if(actividadLocal.getAfectacion().equals("IND")){
			tipo = mensajes.obtenerMensajePorCodigo("036.pantalla.datosLocales.indirectamenteAfecto", new Object[]{});
		}
		
		//checkbox listener para gestionar eventCheckItemClic
		this.checkSeleccionar.selectedProperty().addListener(new ChangeListener<Boolean>(){
			@Override
			public void changed(ObservableValue<? extends Boolean> arg0, Boolean valorAnterior, Boolean valorActual) {
				GestorCheckItemClic gestorCheck = new GestorCheckItemClic();
				gestorCheck.checkeoItemClic(new EventoCheckItemClic("net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades",ItemTablaLocales.this,valorAnterior,valorActual));
			}
			
		});
		
	}
	
	//Devuelve la descripción del municipio según el idioma indicado, o vacío si no se encuentra
	private String obtenerDescMunicipio(int codigoMuni, int codigoProv, String idioma){
    	// Loads the province's municipality list, casts each element to ComboClaveInt and takes
    	// the first whose integer code equals codigoMuni; an element of another type throws
    	// ClassCastException. getDescripcionC is used only when idioma equals "ES" ignoring case,
    	// otherwise getDescripcionE. With no match the result is "", so the address ends with the
    	// trailing space.
    	return Utils.cargarMunicipiosProvincia(codigoProv).stream()
    			.map(o -> (ComboClaveInt)o)
    			.filter(c -> c.getCodigo() == codigoMuni)
    			.findFirst()
    			.map(c -> ("ES".equalsIgnoreCase(idioma)?c.getDescripcionC():c.getDescripcionE()))
    			.orElse("");
    }

	/**
	 * @return the actividadLocal
	 */
	public ActividadLocales getActividadLocal() {
		return actividadLocal;
	}

	/**
	 * @param actividadLocal the actividadLocal to set
	 */
	public void setActividadLocal(ActividadLocales actividadLocal) {
		this.actividadLocal = actividadLocal;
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
	 * @return the fecha
	 */
	public String getFecha() {
		return fecha;
	}

	/**
	 * @param fecha the fecha to set
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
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

	/**
	 * @return the direccion
	 */
	public String getDireccion() {
		return direccion;
	}

	/**
	 * @param direccion the direccion to set
	 */
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	/**
	 * @return the causa
	 */
	public String getCausa() {
		return causa;
	}

	/**
	 * @param causa the causa to set
	 */
	public void setCausa(String causa) {
		this.causa = causa;
	}

	/**
	 * @return the tipo
	 */
	public String getTipo() {
		return tipo;
	}

	/**
	 * @param tipo the tipo to set
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	
	
	
}
