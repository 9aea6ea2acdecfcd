/*
 * Evaluates rules against the live state of JavaFX controls and, when all of a rule's conditions
 * hold, applies the rule's outcomes to other controls. procesarBatch passes each Regla to
 * procesar. procesar calls comprobarCondiciones on the rule's condition map and only then calls
 * ejecutar on its result map. The class holds no state of its own: the controls are the shared
 * state. A rule can therefore read enable and selection flags that an earlier rule in the same
 * batch has just changed.
 */
package net.ralrarel.yl26036d.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;

import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Regla;

public class ProcesadorReglas {

    /**
     * Rules run strictly in list order. Conditions read the current state of the controls, so
     * reordering the list can change which rules fire.
     */
    public static void procesarBatch(List<Regla> reglas){
        reglas.stream().forEach(regla -> procesar(regla));
    }
    
    public static void procesar(Regla regla){
        // A rule with an empty condition map always fires, because comprobarCondiciones starts
        // from true.
        if(comprobarCondiciones(regla.getMapaCondicionesCausantes())){
            ejecutar(regla);
        }
    }
    
    
    // Devuelve true solo si se cumplen todas las condiciones sobre sus causantes
    private static boolean comprobarCondiciones(HashMap<HashSet<Object>, ConstantesModelo.CONDICION> mapaCondicionesCausantes) {
        // Each key is a set of controls, or a Declarante, and its value is the state required of
        // them. All entries must hold for the rule to pass.
        Iterator<Map.Entry<HashSet<Object>, ConstantesModelo.CONDICION>> it = mapaCondicionesCausantes.entrySet().iterator();
        boolean retorno = true;
        // The loop stops at the first failed entry because retorno is part of the guard. HashMap
        // order decides which entry is checked first, but the overall result does not depend on
        // it.
        while (it.hasNext() && retorno) {
            Map.Entry<HashSet<Object>, ConstantesModelo.CONDICION> entry = it.next();
            HashSet<Object> causantes = entry.getKey();
            // Every case except DISTINTOS_VALORES tests only the first element of the set in hash
            // iteration order. Each set must be non-empty, or toArray()[0] throws
            // ArrayIndexOutOfBoundsException.
            Object causante = entry.getKey().toArray()[0];

            switch (entry.getValue()) {
            case HABILITADO:
                // HABILITADO and DESHABILITADO cast the causante to Node, so any other type throws
                // ClassCastException here.
                if (((Node) causante).isDisabled()) {
                    retorno = false;
                }
                break;
            case DESHABILITADO:
                if (!((Node) causante).isDisabled()) {
                    retorno = false;
                }
                break;
            case MARCADO:
                // In the selection cases, a causante that is neither a CheckBox nor a RadioButton
                // matches no branch, and the entry counts as met.
                if (causante instanceof CheckBox && !((CheckBox) causante).isSelected()) {
                    retorno = false;
                }
                if (causante instanceof RadioButton && !((RadioButton) causante).isSelected()) {
                    retorno = false;
                }
                break;
            case DESMARCADO:
                if (causante instanceof CheckBox && ((CheckBox) causante).isSelected()) {
                    retorno = false;
                }
                if (causante instanceof RadioButton && ((RadioButton) causante).isSelected()) {
                    retorno = false;
                }
                break;
            case HABILITADO_MARCADO:
                // The combined cases require both flags. For example, HABILITADO_MARCADO on a
                // CheckBox that is selected but disabled gives false, because isDisabled() is
                // true.
                if (causante instanceof CheckBox && (!((CheckBox) causante).isSelected() || ((CheckBox) causante).isDisabled())) {
                    retorno = false;
                }
                if (causante instanceof RadioButton && (!((RadioButton) causante).isSelected() || ((RadioButton) causante).isDisabled())) {
                    retorno = false;
                }
                break;
            case HABILITADO_DESMARCADO:
                if (causante instanceof CheckBox && (((CheckBox) causante).isSelected() || ((CheckBox) causante).isDisabled())) {
                    retorno = false;
                }
                if (causante instanceof RadioButton && (((RadioButton) causante).isSelected() || ((RadioButton) causante).isDisabled())) {
                    retorno = false;
                }
                break;
            case DESHABILITADO_MARCADO:
                if (causante instanceof CheckBox && (!((CheckBox) causante).isSelected() || !((CheckBox) causante).isDisabled())) {
                    retorno = false;
                }
                if (causante instanceof RadioButton && (!((RadioButton) causante).isSelected() || !((RadioButton) causante).isDisabled())) {
                    retorno = false;
                }
                break;
            case DESHABILITADO_DESMARCADO:
                if (causante instanceof CheckBox && (((CheckBox) causante).isSelected() || !((CheckBox) causante).isDisabled())) {
                    retorno = false;
                }
                if (causante instanceof RadioButton && (((RadioButton) causante).isSelected() || !((RadioButton) causante).isDisabled())) {
                    retorno = false;
                }
                break;
            case DISTINTOS_VALORES:
                // Fails when every control in the set has the same isSelected() value as the
                // first one. With a selected and b unselected, allMatch is false and the rule
                // passes. Every element is cast to the first element's type.
                if (causante instanceof CheckBox && causantes.stream().allMatch(cadaCausante -> ((CheckBox) cadaCausante).isSelected() == ((CheckBox) causante).isSelected())) {
                    retorno = false;
                }
                if (causante instanceof RadioButton && causantes.stream().allMatch(cadaCausante -> ((RadioButton) cadaCausante).isSelected() == ((RadioButton) causante).isSelected())) {
                    retorno = false;
                }
                break;
            case DECLARANTE_FISICO_SI:
                // Here the key set holds a Declarante rather than a control. The condition holds
                // only when ValidacionesGenericas.esNifFisico accepts its NIF.
                if (!ValidacionesGenericas.esNifFisico(((Declarante) causante).getNif())) {
                    retorno = false;
                }
                break;
            // Condition values not listed above leave retorno unchanged, so they never block a
            // rule.
            default:
                break;
            }
        }

        return retorno;
    }
    
    // Aplica a cada componente afectado el resultado indicado por la regla
    private static void ejecutar(Regla regla) {
        // Each entry maps a target control to the outcome it must take. Because the controls are
        // the keys, each control receives one outcome per rule.
        regla.getMapaResultadoAfectados().entrySet().stream().forEach(afectado -> {
            Object componente = afectado.getKey();
            switch (afectado.getValue()) {
            case VACIO:
                // Clearing acts only on TextField and DatePicker; other control types are left
                // untouched. A DatePicker has both its editor text and its value cleared, so
                // neither typed text nor the selected date remains.
                if (componente instanceof TextField) {
                    ((TextField) componente).setText("");
                } else if (componente instanceof DatePicker) {
                    ((DatePicker) componente).getEditor().clear();
                    ((DatePicker) componente).setValue(null);
                }
                break;
            // The disable flag is set on any Node before the clearing branch runs, so it applies
            // even to control types that the clearing ignores.
            case HABILITADO_VACIO:
                ((Node) componente).setDisable(false);
                if (componente instanceof TextField) {
                    ((TextField) componente).setText("");
                } else if (componente instanceof DatePicker) {
                    ((DatePicker) componente).getEditor().clear();
                    ((DatePicker) componente).setValue(null);
                }
                break;
            case DESHABILITADO_VACIO:
                ((Node) componente).setDisable(true);
                if (componente instanceof TextField) {
                    ((TextField) componente).setText("");
                } else if (componente instanceof DatePicker) {
                    ((DatePicker) componente).getEditor().clear();
                    ((DatePicker) componente).setValue(null);
                }
                break;
            case HABILITADO:
                ((Node) componente).setDisable(false);
                break;
            case DESHABILITADO:
                ((Node) componente).setDisable(true);
                break;
            // Selection outcomes touch only CheckBox and RadioButton and throw nothing for other
            // types. This differs from HABILITADO and DESHABILITADO, which cast any key to Node.
            case MARCADO:
                if (componente instanceof CheckBox) {
                    ((CheckBox) componente).setSelected(true);
                } else if (componente instanceof RadioButton) {
                    ((RadioButton) componente).setSelected(true);
                }
                break;
            case DESMARCADO:
                if (componente instanceof CheckBox) {
                    ((CheckBox) componente).setSelected(false);
                } else if (componente instanceof RadioButton) {
                    ((RadioButton) componente).setSelected(false);
                }
                break;
            // The combined outcomes set the selection first and then the disable flag, and only
            // for CheckBox or RadioButton. Any other control type is neither enabled nor selected
            // here.
            case HABILITADO_MARCADO:
                if (componente instanceof CheckBox) {
                    ((CheckBox) componente).setSelected(true);
                    ((CheckBox) componente).setDisable(false);
                } else if (componente instanceof RadioButton) {
                    ((RadioButton) componente).setSelected(true);
                    ((RadioButton) componente).setDisable(false);
                }
                break;
            case HABILITADO_DESMARCADO:
                if (componente instanceof CheckBox) {
                    ((CheckBox) componente).setSelected(false);
                    ((CheckBox) componente).setDisable(false);
                } else if (componente instanceof RadioButton) {
                    ((RadioButton) componente).setSelected(false);
                    ((RadioButton) componente).setDisable(false);
                }
                break;
            case DESHABILITADO_MARCADO:
                if (componente instanceof CheckBox) {
                    ((CheckBox) componente).setSelected(true);
                    ((CheckBox) componente).setDisable(true);
                } else if (componente instanceof RadioButton) {
                    ((RadioButton) componente).setSelected(true);
                    ((RadioButton) componente).setDisable(true);
                }
                break;
            case DESHABILITADO_DESMARCADO:
                if (componente instanceof CheckBox) {
                    ((CheckBox) componente).setSelected(false);
                    ((CheckBox) componente).setDisable(true);
                } else if (componente instanceof RadioButton) {
                    ((RadioButton) componente).setSelected(false);
                    ((RadioButton) componente).setDisable(true);
                }
                break;
            // Outcome values not listed above do nothing.
            default:
                break;
            }
        });
    }
}
