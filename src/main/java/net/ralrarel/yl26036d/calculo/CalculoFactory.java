/*
 * Maps a TIPO_CALCULO value to the shared singleton of the matching ICalculo implementation, so
 * callers reach every calculation through one entry point and then call its methods.
 */
package net.ralrarel.yl26036d.calculo;

import net.ralrarel.yl26036d.calculo.interfaces.ICalculo;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoActividad;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoCausas;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoCircunstancias;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoIVA;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoOperacionesIntracom;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoRdm;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public class CalculoFactory {

	/**
	 * The cast is unchecked, so the caller picks T and must pick the entity type the chosen
	 * implementation works on, such as DeclaracionModelo for CIRCUNSTANCIAS; a wrong choice only
	 * fails with a ClassCastException when a method is later called.
	 */
	public static<T> ICalculo<T> getInstance(ConstantesModelo.TIPO_CALCULO tipoCalculo, int anio) {
		
		// This check is needed because the equals chain below would throw on null; a null input
		// returns null, just as an unmatched type does.
		if (tipoCalculo == null) {
			return null;
		} else if (tipoCalculo.equals(ConstantesModelo.TIPO_CALCULO.RDM)){
			return (ICalculo<T>) CalculoRdm.getInstance();
		} else if (tipoCalculo.equals(ConstantesModelo.TIPO_CALCULO.CAUSAS)) {
			return (ICalculo<T>) CalculoCausas.getInstance();
		} else if (tipoCalculo.equals(ConstantesModelo.TIPO_CALCULO.CIRCUNSTANCIAS)) {
			return (ICalculo<T>) CalculoCircunstancias.getInstance();
		} else if (tipoCalculo.equals(ConstantesModelo.TIPO_CALCULO.OPER_INTRACOM)) {
			return (ICalculo<T>) CalculoOperacionesIntracom.getInstance();
		} else if (tipoCalculo.equals(ConstantesModelo.TIPO_CALCULO.ACTIVIDAD)) {
			return (ICalculo<T>) CalculoActividad.getInstance();
		} else if (tipoCalculo.equals(ConstantesModelo.TIPO_CALCULO.IVA)) {
			return (ICalculo<T>) CalculoIVA.getInstance();
		} else {
			return null;
		}
	}
	
}
