/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.JavaFXUtils, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;

/** JavaFX helpers. */
public final class JavaFXUtils {

	private JavaFXUtils() {
	}

	/** Loader for a screen's FXML with its message bundle; the caller calls load() and getController(). */
	public static FXMLLoader dameFXMLoader(URL fxml, ResourceBundle recursos) {
		return new FXMLLoader(fxml, recursos);
	}
}
