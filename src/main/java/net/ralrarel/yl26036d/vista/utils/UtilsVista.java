/*
 * Applies one `ESTADO` value to a JavaFX node, combining up to three effects: enabled or disabled,
 * checked state, and emptying the value. Each effect is checked separately, so a single state such
 * as `DESHABILITADO_DESMARCADO` disables the node, unchecks it and clears its text. States without
 * an `HABILITADO_`/`DESHABILITADO_` prefix leave the disabled flag as it was. Unrecognised
 * combinations of state and node type are silently ignored.
 */
package net.ralrarel.yl26036d.vista.utils;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;

import net.ralrarel.bila.n4li.javaFX.componentes.checksControl.ChecksControl;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO;

/**
 * Utilidades para las vistas
 */
public class UtilsVista {

    /**
     * Actualiza el estado del componente con el estado pasado
     */
    public static void actualizarEstadoComponentePantalla(Node componente, ESTADO estado){

        // Any exception is caught and printed below, so callers never see a failure from this
        // method.
        try{
            if(componente == null){
                // A null node is accepted and ignored, so screens can pass optional components.
                return;
            }
            //Habilita o  deshabilita el componente en funcion del estado
            if(estado == ESTADO.DESHABILITADO || estado == ESTADO.DESHABILITADO_MARCADO ||
                    estado == ESTADO.DESHABILITADO_DESMARCADO || estado == ESTADO.DESHABILITADO_MARCADO_SI ||
                    estado == ESTADO.DESHABILITADO_MARCADO_NO || estado == ESTADO.DESHABILITADO_VACIO){
                // Every `DESHABILITADO_*` state disables the node; plain `MARCADO` or `VACIO` do
                // not change it.
                componente.setDisable(true);
            }

            if(estado == ESTADO.HABILITADO || estado == ESTADO.HABILITADO_MARCADO ||
                    estado == ESTADO.HABILITADO_DESMARCADO || estado == ESTADO.HABILITADO_MARCADO_SI ||
                    estado == ESTADO.HABILITADO_MARCADO_NO || estado == ESTADO.HABILITADO_VACIO) {
                // Every `HABILITADO_*` state enables the node, whatever the node type.
                componente.setDisable(false);
            }

            // Check states apply only to `CheckBox`, `ChecksControl` and `RadioButton`; a
            // `MARCADO_SI` state on a plain `CheckBox` changes only its disabled flag.
            if(componente instanceof CheckBox){
                //Si el componente es un Checkbox
                if (estado == ESTADO.MARCADO || estado == ESTADO.HABILITADO_MARCADO || estado == ESTADO.DESHABILITADO_MARCADO){
                    CheckBox.class.cast(componente).setSelected(true);
                }
                if (estado == ESTADO.DESMARCADO || estado == ESTADO.HABILITADO_DESMARCADO || estado == ESTADO.DESHABILITADO_DESMARCADO){
                    CheckBox.class.cast(componente).setSelected(false);
                }
            } else if(componente instanceof ChecksControl){
                // `ChecksControl` is three-valued: `_SI` selects "S", `_NO` selects "N" and
                // `_DESMARCADO` selects "", e.g. `HABILITADO_MARCADO_NO` enables it and selects
                // "N".
                if (estado == ESTADO.MARCADO_SI || estado == ESTADO.HABILITADO_MARCADO_SI || estado == ESTADO.DESHABILITADO_MARCADO_SI){
                    ChecksControl.class.cast(componente).setSelectedCheck("S");
                }
                if (estado == ESTADO.MARCADO_NO || estado == ESTADO.HABILITADO_MARCADO_NO || estado == ESTADO.DESHABILITADO_MARCADO_NO){
                    ChecksControl.class.cast(componente).setSelectedCheck("N");
                }
                if (estado == ESTADO.DESMARCADO || estado == ESTADO.HABILITADO_DESMARCADO || estado == ESTADO.DESHABILITADO_DESMARCADO){
                    ChecksControl.class.cast(componente).setSelectedCheck("");
                }
            } else if (componente instanceof RadioButton){
                if (estado == ESTADO.MARCADO || estado == ESTADO.HABILITADO_MARCADO || estado == ESTADO.DESHABILITADO_MARCADO) {
                    RadioButton.class.cast(componente).setSelected(true);
                }
                if (estado == ESTADO.DESMARCADO || estado == ESTADO.HABILITADO_DESMARCADO || estado == ESTADO.DESHABILITADO_DESMARCADO) {
                    RadioButton.class.cast(componente).setSelected(false);
                }
            }
            // The `DESMARCADO` states also empty value fields, so one "unmark" state resets both
            // check controls and inputs.
            if(estado == ESTADO.VACIO || estado == ESTADO.HABILITADO_VACIO || estado == ESTADO.DESHABILITADO_VACIO || 
            		estado == ESTADO.DESMARCADO || estado == ESTADO.HABILITADO_DESMARCADO || estado == ESTADO.DESHABILITADO_DESMARCADO) {
            	if(componente instanceof TextField){
            		TextField.class.cast(componente).setText("");
            	} else if(componente instanceof DatePicker){
            		// The editor text and the value are cleared separately, because text typed
            		// into the editor is kept apart from the committed value.
            		DatePicker.class.cast(componente).getEditor().clear();
            		DatePicker.class.cast(componente).setValue(null);
            	} else if(componente instanceof ComboBox){
            		// Selecting index 0 and then clearing leaves the combo with no selected item.
            		ComboBox.class.cast(componente).getSelectionModel().select(0);
            		ComboBox.class.cast(componente).getSelectionModel().clearSelection();
            	}
            }
        } catch (Exception e){
            // The stack trace is printed and the node may be left partly updated, for example
            // disabled but not yet cleared.
            e.printStackTrace();
        }

    }

}
