/*
 * Gathers every part of a declaration into one object: a Declaracion, a Declarante, a
 * Representante, an Internet, the four Lst items, a keyed map of Act lists and lists of Entidad,
 * Participe, SociedadExtcn, Socio, Titular and Observacion. Every field starts as an empty object
 * or collection, so getters return non-null values until a setter stores null. Setters keep the
 * reference they are given and getters return the stored one. A caller that modifies a returned
 * list or map therefore changes this declaration as well. ValidacionesDeclaracion reads only
 * getDeclaracion and getDeclarante036.
 */
package net.ralrarel.yl26036d.impresion.entidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4lm.entidades.DeclaracionImpresionGenerica;

/**
 * Clase DeclaracionImpresion
 * Contiene los datos procesados para la impresion de la declaracion
*/
public class DeclaracionImpresion extends DeclaracionImpresionGenerica {
	/**
	 * Starts as an empty HashMap; whoever fills it decides what its String keys are.
	 */
	private Map<String, List<Act>> act = new HashMap<String, List<Act>>();
	/**
	 * A single Act kept apart from the map and not stored in it.
	 */
	private Act act037 = new Act();
	/**
	 * validar reads ejercicio, modelo, numero, ivaPorcProvDed and solNif from this object, so it
	 * must be non-null when validation runs.
	 */
	private Declaracion declaracion = new Declaracion();
	/**
	 * validarDeclarante checks this for both modelo 036 and 037, whatever its suffix suggests.
	 */
	private Declarante declarante036 = new Declarante();
	private List<Entidad> entidad = new ArrayList<Entidad>();
	private Internet internet = new Internet();
	private Lst01Item lst01Item = new Lst01Item();
	private Lst02Item lst02Item = new Lst02Item();
	private Lst03Item lst03Item = new Lst03Item();
	private Lst04Item lst04Item = new Lst04Item();
	private Otros otros = new Otros();
	private OtrosDatos otrosDatos = new OtrosDatos();
	private List<Participe> participe = new ArrayList<Participe>();
	private Representante representante = new Representante();
	private List<SociedadExtcn> sociedadExtcn = new ArrayList<SociedadExtcn>();
	private List<Socio> socio = new ArrayList<Socio>();
	/**
	 * These two have no initializer; the constructor creates them so they are non-null like the
	 * rest.
	 */
	private List<Titular> LTitular;
	private List<Observacion> observaciones;

	/**
	 * Constructor de la clase DeclaracionImpresion
	*/
	public DeclaracionImpresion() {
		// Goes through setLTitular, so an overriding setter in a subclass would run here during
		// construction.
		this.setLTitular(new ArrayList<Titular>());
		
		this.observaciones = new ArrayList<Observacion>();
	}

	/**
	 * Obtiene la variable act
	 * 
	 * @return Map<String, List<Act>>
	 */
	public Map<String, List<Act>> getAct() {
		// Returns the live map, so entries the caller adds are seen by every later reader.
		return act;
	}

	/**
	 * Establece el valor a la variable act
	 * 
	 * @param Map<String, List<Act>>
	 */
	public void setAct(Map<String, List<Act>> act) {
		// Passing null replaces the empty default and makes getAct return null.
		this.act = act;
	}

	/**
	 * Obtiene la variable declaracion
	 * 
	 * @return Declaracion
	 */
	public Declaracion getDeclaracion() {
		return declaracion;
	}

	/**
	 * Establece el valor a la variable declaracion
	 * 
	 * @param Declaracion
	 */
	public void setDeclaracion(Declaracion declaracion) {
		// Storing null here makes ValidacionesDeclaracion.validar throw NullPointerException on
		// its first read of the header.
		this.declaracion = declaracion;
	}

	/**
	 * Obtiene la variable declarante
	 * 
	 * @return Declarante
	 */
	public Declarante getDeclarante036() {
		return declarante036;
	}

	/**
	 * Establece el valor a la variable declarante
	 * 
	 * @param Declarante
	 */
	public void setDeclarante036(Declarante declarante036) {
		// validarDeclarante calls getNif on this object directly, so a null here fails validation
		// with NullPointerException.
		this.declarante036 = declarante036;
	}

	/**
	 * Obtiene la variable entidad
	 * 
	 * @return List<Entidad>
		 */
	public List<Entidad> getEntidad() {
		return entidad;
	}

	/**
	 * Establece el valor a la variable entidad
	 * 
	 * @param List<Entidad>
	 */
	public void setEntidad(List<Entidad> entidad) {
		// The given list is stored, not copied; later changes to it by the caller show up here.
		this.entidad = entidad;
	}

	/**
	 * Obtiene la variable internet
	 * 
	 * @return Internet
	 */
	public Internet getInternet() {
		return internet;
	}

	/**
	 * Establece el valor a la variable internet
	 * 
	 * @param Internet
	 */
	public void setInternet(Internet internet) {
		this.internet = internet;
	}

	/**
	 * Obtiene la variable lst01Item
	 * 
	 * @return Lst01Item
	 */
	public Lst01Item getLst01Item() {
		return lst01Item;
	}

	/**
	 * Establece el valor a la variable lst01Item
	 * 
	 * @param Lst01Item
	 */
	public void setLst01Item(Lst01Item lst01Item) {
		this.lst01Item = lst01Item;
	}

	/**
	 * Obtiene la variable lst02Item
	 * 
	 * @return Lst02Item
	 */
	public Lst02Item getLst02Item() {
		return lst02Item;
	}

	/**
	 * Establece el valor a la variable lst02Item
	 * 
	 * @param Lst02Item
	 */
	public void setLst02Item(Lst02Item lst02Item) {
		this.lst02Item = lst02Item;
	}

	/**
	 * Obtiene la variable lst03Item
	 * 
	 * @return Lst03Item
	 */
	public Lst03Item getLst03Item() {
		return lst03Item;
	}

	/**
	 * Establece el valor a la variable lst03Item
	 * 
	 * @param Lst03Item
	 */
	public void setLst03Item(Lst03Item lst03Item) {
		this.lst03Item = lst03Item;
	}

	/**
	 * Obtiene la variable lst04Item
	 * 
	 * @return Lst04Item
	 */
	public Lst04Item getLst04Item() {
		return lst04Item;
	}

	/**
	 * Establece el valor a la variable lst04Item
	 * 
	 * @param Lst04Item
	 */
	public void setLst04Item(Lst04Item lst04Item) {
		this.lst04Item = lst04Item;
	}

	/**
	 * Obtiene la variable otros
	 * 
	 * @return Otros
	 */
	public Otros getOtros() {
		return otros;
	}

	/**
	 * Establece el valor a la variable otros
	 * 
	 * @param Otros
	 */
	public void setOtros(Otros otros) {
		this.otros = otros;
	}

	/**
	 * Obtiene la variable otrosDatos
	 * 
	 * @return OtrosDatos
	 */
	public OtrosDatos getOtrosDatos() {
		return otrosDatos;
	}

	/**
	 * Establece el valor a la variable otrosDatos
	 * 
	 * @param OtrosDatos
	 */
	public void setOtrosDatos(OtrosDatos otrosDatos) {
		this.otrosDatos = otrosDatos;
	}

	/**
	 * Obtiene la variable participe
	 * 
	 * @return List<Participe>
		 */
	public List<Participe> getParticipe() {
		return participe;
	}

	/**
	 * Establece el valor a la variable participe
	 * 
	 * @param List<Participe>
	 */
	public void setParticipe(List<Participe> participe) {
		this.participe = participe;
	}

	/**
	 * Obtiene la variable representante
	 * 
	 * @return Representante
	 */
	public Representante getRepresentante() {
		return representante;
	}

	/**
	 * Establece el valor a la variable representante
	 * 
	 * @param Representante
	 */
	public void setRepresentante(Representante representante) {
		// Replaces the Representante created at construction; null is accepted.
		this.representante = representante;
	}

	/**
	 * Obtiene la variable sociedadExtcn
	 * 
	 * @return List<SociedadExtcn>
		 */
	public List<SociedadExtcn> getSociedadExtcn() {
		return sociedadExtcn;
	}

	/**
	 * Establece el valor a la variable sociedadExtcn
	 * 
	 * @param List<SociedadExtcn>
	 */
	public void setSociedadExtcn(List<SociedadExtcn> sociedadExtcn) {
		this.sociedadExtcn = sociedadExtcn;
	}

	/**
	 * Obtiene la variable socio
	 * 
	 * @return List<Socio>
	 */
	public List<Socio> getSocio() {
		return socio;
	}

	/**
	 * Establece el valor a la variable socio
	 * 
	 * @param List<Socio>
	 */
	public void setSocio(List<Socio> socio) {
		this.socio = socio;
	}

	/**
	 * Obtiene la variable lTitular
	 * 
	 * @return List<Titular>
		 */
	public List<Titular> getLTitular() {
		// Can be null only after setLTitular(null), because the constructor always stores a list.
		return LTitular;
	}

	/**
	 * Establece el valor a la variable lTitular
	 * 
	 * @param List<Titular>
	 */
	public void setLTitular(List<Titular> lTitular) {
		// The field LTitular differs from the parameter only in case, so the assignment needs no
		// this qualifier.
		LTitular = lTitular;
	}

	/**
	 * Obtiene la variable act037
	 * 
	 * @return Act
	 */
	public Act getAct037() {
		return act037;
	}

	/**
	 * Establece el valor a la variable act037
	 * 
	 * @param Act
	 */
	public void setAct037(Act act037) {
		this.act037 = act037;
	}

	/**
	 * Obtiene la variable observaciones
	 * 
	 * @return List<Observacion>
	 */
	public List<Observacion> getObservaciones() {
		return observaciones;
	}

	/**
	 * Establece el valor a la variable observaciones
	 * 
	 * @param List<Observacion>
	 */
	public void setObservaciones(List<Observacion> observaciones) {
		// Replaces the list made in the constructor with the given reference, without copying it.
		this.observaciones = observaciones;
	}

}
