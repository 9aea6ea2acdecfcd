/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila;

import javafx.scene.control.TextField;

/** Text input of the platform forms; created by FXMLLoader. */
public class TextFieldBila extends TextField {
}
