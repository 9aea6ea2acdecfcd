/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.BigDecimalBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

import java.math.BigDecimal;

/** BigDecimal with fluent helpers; comparisons are by value (scale ignored). */
public class BigDecimalBila extends BigDecimal {

	private static final long serialVersionUID = 1L;

	public BigDecimalBila() {
		super(0);
	}

	public BigDecimalBila(double valor) {
		super(Double.toString(valor));
	}

	public BigDecimalBila(String valor) {
		super(valor);
	}

	private BigDecimalBila(BigDecimal valor) {
		super(valor.unscaledValue(), valor.scale());
	}

	public boolean esCero() {
		return signum() == 0;
	}

	public boolean esMenorQueCero() {
		return signum() < 0;
	}

	public boolean esIgual(BigDecimal otro) {
		return compareTo(otro) == 0;
	}

	public boolean esMayor(BigDecimal otro) {
		return compareTo(otro) > 0;
	}

	public boolean esMenorIgual(BigDecimal otro) {
		return compareTo(otro) <= 0;
	}

	public BigDecimalBila sumar(BigDecimal otro) {
		return new BigDecimalBila(add(otro));
	}

	public BigDecimalBila multiplicar(BigDecimal otro) {
		return new BigDecimalBila(multiply(otro));
	}
}
