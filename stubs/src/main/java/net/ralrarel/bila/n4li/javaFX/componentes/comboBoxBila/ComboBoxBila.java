/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila;

import javafx.scene.control.ComboBox;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;

/** Combo of code/description items; shows each item through its toString(). */
public class ComboBoxBila extends ComboBox<ComboClave> {
}
