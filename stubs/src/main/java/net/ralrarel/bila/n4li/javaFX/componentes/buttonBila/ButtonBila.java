/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.buttonBila.ButtonBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.buttonBila;

import javafx.scene.control.Button;

/** Button of the platform forms. */
public class ButtonBila extends Button {
}
