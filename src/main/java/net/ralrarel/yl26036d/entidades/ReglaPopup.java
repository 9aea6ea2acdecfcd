/*
 * Extends a Regla with two more maps from affected objects to CONDICION, named SI and NO, kept
 * beside the base affected map. Like Regla, it only stores and returns the maps it is given.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.HashMap;
import java.util.HashSet;

import net.ralrarel.yl26036d.utils.ConstantesModelo.CONDICION;

public class ReglaPopup extends Regla {
	
	private HashMap<Object, CONDICION> mapaResultadoAfectadosPopupSI;
	private HashMap<Object, CONDICION> mapaResultadoAfectadosPopupNO;
	
	/**
	 * Fills the base with empty maps and condicionAdicional set to true, while the SI and NO maps
	 * stay null.
	 */
	@SuppressWarnings("unused")
	private ReglaPopup(){
		super(new HashMap<HashSet<Object>, CONDICION>(), true, new HashMap<Object, CONDICION>());
	}
	
	/**
	 * All five maps are kept by reference, and none of them is checked for null.
	 */
	public ReglaPopup(HashMap<HashSet<Object>, CONDICION> mapaCondicionesCausantes, boolean condicionAdicional, HashMap<Object, CONDICION> mapaResultadoAfectados,
			  HashMap<Object, CONDICION> mapaResultadoAfectadosPopupSI, HashMap<Object, CONDICION> mapaResultadoAfectadosPopupNO) {
		super(mapaCondicionesCausantes, condicionAdicional, mapaResultadoAfectados);
		this.mapaResultadoAfectadosPopupSI = mapaResultadoAfectadosPopupSI;
		this.mapaResultadoAfectadosPopupNO = mapaResultadoAfectadosPopupNO;
	}

	public HashMap<Object, CONDICION> getMapaResultadoAfectadosPopupSI() {
		return mapaResultadoAfectadosPopupSI;
	}

	public void setMapaResultadoAfectadosPopupSI(HashMap<Object, CONDICION> mapaResultadoAfectadosPopupSI) {
		this.mapaResultadoAfectadosPopupSI = mapaResultadoAfectadosPopupSI;
	}

	public HashMap<Object, CONDICION> getMapaResultadoAfectadosPopupNO() {
		return mapaResultadoAfectadosPopupNO;
	}

	public void setMapaResultadoAfectadosPopupNO(HashMap<Object, CONDICION> mapaResultadoAfectadosPopupNO) {
		this.mapaResultadoAfectadosPopupNO = mapaResultadoAfectadosPopupNO;
	}	
	
}
