/*
 * Pairs a declaration with its intra-community operations entity so both travel as the single
 * argument that ICalculo.calcular takes. CalculoOperacionesIntracom reads flags from the
 * declaration and writes control states into the entity's map.
 */
package net.ralrarel.yl26036d.calculo.interfaces.impl;

import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;

public class CalculoOperacionesIntracomDeclaracion {

	private DeclaracionModelo declaracion;
	private OperacionesIntracomunitarias operacionesIntracomunitarias;

	public CalculoOperacionesIntracomDeclaracion(DeclaracionModelo declaracion, OperacionesIntracomunitarias operacionesIntracomunitarias) {
		this.declaracion = declaracion;
		this.operacionesIntracomunitarias = operacionesIntracomunitarias;
	}

	public DeclaracionModelo getDeclaracion() {
		return declaracion;
	}

	public OperacionesIntracomunitarias getOperacionesIntracomunitarias() {
		return operacionesIntracomunitarias;
	}

}
