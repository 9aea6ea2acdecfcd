/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.textImporte.TextImporte, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.textImporte;

import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;

/** Amount text input. */
public class TextImporte extends TextFieldBila {
}
