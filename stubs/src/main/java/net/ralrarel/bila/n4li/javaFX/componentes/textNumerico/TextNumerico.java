/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.textNumerico.TextNumerico, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.textNumerico;

import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;

/** Numeric text input (postcodes, phones, percentages). */
public class TextNumerico extends TextFieldBila {
}
