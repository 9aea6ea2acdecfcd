/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.buttonContextMenuBila.ButtonContextMenuBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.buttonContextMenuBila;

import javafx.scene.control.Button;

/** Button that opens a list; its actions are wired in the FXML. */
public class ButtonContextMenuBila extends Button {
}
