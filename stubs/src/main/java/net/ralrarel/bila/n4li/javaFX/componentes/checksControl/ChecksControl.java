/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.checksControl;

import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;

/** Yes/no pair: two mutually exclusive check boxes; value "S", "N" or "" (neither). */
public class ChecksControl extends AnchorPane {

	private final CheckBox checksControlSi = new CheckBox();
	private final CheckBox checksControlNo = new CheckBox();
	private final Label labelCheckSi = new Label("Sí");
	private final Label labelCheckNo = new Label("No");

	public ChecksControl() {
		// Each box carries no text of its own: its label under it says Sí/No; screens may relabel and move them.
		checksControlNo.setLayoutX(60);
		labelCheckSi.setLayoutY(20);
		labelCheckNo.setLayoutX(60);
		labelCheckNo.setLayoutY(20);
		// Selecting one box clears the other; clicking the selected one leaves neither.
		checksControlSi.selectedProperty().addListener((obs, antes, ahora) -> {
			if (ahora) {
				checksControlNo.setSelected(false);
			}
		});
		checksControlNo.selectedProperty().addListener((obs, antes, ahora) -> {
			if (ahora) {
				checksControlSi.setSelected(false);
			}
		});
		getChildren().addAll(checksControlSi, checksControlNo, labelCheckSi, labelCheckNo);
	}

	public CheckBox getChecksControlSi() {
		return checksControlSi;
	}

	public CheckBox getChecksControlNo() {
		return checksControlNo;
	}

	public Label getLabelCheckSi() {
		return labelCheckSi;
	}

	public Label getLabelCheckNo() {
		return labelCheckNo;
	}

	/** "S" when yes is selected, "N" when no is, "" when neither. */
	public String getValue() {
		if (checksControlSi.isSelected()) {
			return "S";
		}
		if (checksControlNo.isSelected()) {
			return "N";
		}
		return "";
	}

	/** "S" selects yes, "N" selects no, anything else clears both. */
	public void setSelectedCheck(String valor) {
		boolean si = "S".equalsIgnoreCase(valor);
		boolean no = "N".equalsIgnoreCase(valor);
		checksControlSi.setSelected(si);
		checksControlNo.setSelected(no);
	}
}
