/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila;

import javafx.scene.control.CheckBox;

/** Check box of the platform forms. */
public class CheckBoxBila extends CheckBox {
}
