/*
 * Holds one rule as three parts: a map from groups of causing objects to a CONDICION, a flag for a
 * condition outside those objects, and a map from affected objects to the CONDICION they take. The
 * class stores and returns these maps by reference, so a caller that changes a returned map
 * changes the rule.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.HashMap;
import java.util.HashSet;

import net.ralrarel.yl26036d.utils.ConstantesModelo.CONDICION;

public class Regla {

	//Hash con uno o varios grupos de condiciones que deben de cumplirse simultanemente para que cambie el estado de algún campo
	private HashMap<HashSet<Object>, CONDICION> mapaCondicionesCausantes;
	
	//Hay ciertas reglas que dependen de una condicion externa al grupo de controles regulados
	private boolean condicionAdicional;
	
	//Controles cuya regla puede cambiar de estado
	private HashMap<Object, CONDICION> mapaResultadoAfectados;

	/**
	 * Hiding the no-argument constructor means every rule has to be built with all three parts.
	 */
	@SuppressWarnings("unused")
	private Regla(){}
	
	/**
	 * The keys are HashSets, whose hash depends on their contents. Adding to or removing from a
	 * set after it becomes a key leaves that entry unreachable by lookup.
	 */
	public Regla(HashMap<HashSet<Object>, CONDICION> mapaCondicionesCausantes,
			boolean condicionAdicional,
			HashMap<Object, CONDICION> mapaResultadoAfectados) {
		this.mapaCondicionesCausantes = mapaCondicionesCausantes;
		this.condicionAdicional = condicionAdicional;
		this.mapaResultadoAfectados = mapaResultadoAfectados;
	}

	public HashMap<HashSet<Object>, CONDICION> getMapaCondicionesCausantes() {
		return mapaCondicionesCausantes;
	}

	public void setMapaCondicionesCausantes(HashMap<HashSet<Object>, CONDICION> mapaCondicionesCausantes) {
		this.mapaCondicionesCausantes = mapaCondicionesCausantes;
	}

	public boolean isCondicionAdicional() {
		return condicionAdicional;
	}

	public void setCondicionAdicional(boolean condicionAdicional) {
		this.condicionAdicional = condicionAdicional;
	}

	public HashMap<Object, CONDICION> getMapaResultadoAfectados() {
		return mapaResultadoAfectados;
	}

	public void setMapaResultadoAfectados(HashMap<Object, CONDICION> mapaResultadoAfectados) {
		this.mapaResultadoAfectados = mapaResultadoAfectados;
	}
	
}
