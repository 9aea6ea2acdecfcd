/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.textAreaBila.TextAreaBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.textAreaBila;

import javafx.scene.control.TextArea;

/** Multi-line text input. */
public class TextAreaBila extends TextArea {
}
