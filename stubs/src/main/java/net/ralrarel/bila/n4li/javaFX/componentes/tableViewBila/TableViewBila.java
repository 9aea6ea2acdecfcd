/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.tableViewBila.TableViewBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.tableViewBila;

import javafx.scene.control.TableView;

/** Table of the platform list screens. */
public class TableViewBila<S> extends TableView<S> {
}
