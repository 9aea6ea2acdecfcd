/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.radioButtonBila.RadioButtonBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.radioButtonBila;

import javafx.scene.control.RadioButton;

/** Radio button of the platform forms. */
public class RadioButtonBila extends RadioButton {
}
