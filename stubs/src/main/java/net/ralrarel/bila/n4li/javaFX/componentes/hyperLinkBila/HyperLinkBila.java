/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.hyperLinkBila.HyperLinkBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.hyperLinkBila;

import javafx.scene.control.Hyperlink;

/** Hyperlink of the platform forms. */
public class HyperLinkBila extends Hyperlink {
}
