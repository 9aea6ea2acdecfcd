/*
 * Builds the enable/check rules for the causes screen as `Regla` objects, each pairing a map of
 * conditions with a map of resulting component states. Components come from the controller stored
 * on a single shared instance, so `getInstance` must run before the static `getReglas` reads them.
 * Conditions are keyed by sets of controls mapped to a `CONDICION`, and results map one control to
 * a `CONDICION`. Four rules are built in fixed order and appended to one static list that is
 * returned to the caller.
 */
package net.ralrarel.yl26036d.vista.mod036.pantallaCausas;

import static net.ralrarel.yl26036d.utils.ConstantesModelo.CONDICION.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.yl26036d.entidades.Regla;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Genera las reglas de habilitación y marcado de los componentes de la
 * pantalla de causas.
 */
public class PantallaCausasReglas {

    /**
     * Created eagerly and never replaced; every `getInstance` call overwrites its three fields, so
     * all callers share whatever controller was passed last.
     */
    private static PantallaCausasReglas _instance = new PantallaCausasReglas();
    private PantallaCausasControlador controlador;
    private Declarante declarante;
    private boolean isSolicitudNIF;
    /**
     * Static and shared across calls; `getReglas` replaces it with a new list on each call and
     * returns that list object rather than a copy.
     */
    private static List<Regla> reglas;

    private PantallaCausasReglas() {
        //no hacemos nada
    }

    /**
     * Stores the arguments on the shared instance and returns it. It must be called before
     * `getReglas`, which reads `controlador` through `_instance`; if no controller was set, the
     * first getter call throws `NullPointerException`.
     */
    public static PantallaCausasReglas getInstance(PantallaCausasControlador controlador, Declarante declarante, boolean isSolicitudNIF) {
        _instance.controlador = controlador;
        _instance.declarante = declarante;
        _instance.isSolicitudNIF = isSolicitudNIF;
        return _instance;
    }

    /**
     * Builds four rules from the current controller's components and appends them to the static
     * list, in rule order 1 to 4.
     */
    public static List<Regla> getReglas() {
        // A fresh list is made on every call, so rules from earlier calls are not kept.
        reglas = new ArrayList<>();

        // The condition map uses `HashSet`s as keys, and sets are compared by content. Each
        // condition therefore gets its own set; two sets holding the same single control would be
        // one key, and the later `put` would replace the earlier condition.
        HashSet<Object> objetosCausantes = new HashSet<>();
        HashMap<HashSet<Object>, ConstantesModelo.CONDICION> mapaCondicionesCausantes = new HashMap<>();
        // Result map from an affected control to the state it is given when the rule applies.
        HashMap<Object, ConstantesModelo.CONDICION> mapaResultadoAfectados = new HashMap<>();

// REGLA 1: Si no se solicita el alta en el censo, se desmarca la pregunta de traslado
        objetosCausantes.add(_instance.controlador.getCheckCAltaSolAltaCenso());
        // Rule 1 condition: the census-registration check is unchecked.
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getCheckCAltaPreguntaTraslado(), DESMARCADO);
        // All four rules pass `true` as the middle argument, between the condition map and the
        // result map.
        reglas.add(new Regla(mapaCondicionesCausantes, true, mapaResultadoAfectados));

// REGLA 2: Si se solicita el alta en el censo y se marca la pregunta de traslado,
//          se desmarca la comunicación de domicilio y se marca y deshabilita la modificación de domicilio
        objetosCausantes = new HashSet<>();
        // Rule 2 starts with empty containers of its own, so none of rule 1's entries appear in
        // its condition or result maps.
        mapaCondicionesCausantes = new HashMap<>();
        mapaResultadoAfectados = new HashMap<>();

        objetosCausantes.add(_instance.controlador.getCheckCAltaSolAltaCenso());
        mapaCondicionesCausantes.put(objetosCausantes, MARCADO);
        // A second set is created so the transfer-question check becomes a separate condition key.
        // Adding it to the first set would instead produce one key holding both controls.
        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCAltaPreguntaTraslado());
        mapaCondicionesCausantes.put(objetosCausantes, MARCADO);

        mapaResultadoAfectados.put(_instance.controlador.getCheckCModComDomicilio(), DESMARCADO);  //NO marcar check
        // Rule 2 results: the address communication check is forced unchecked, while the address
        // modification check is both checked and disabled.
        mapaResultadoAfectados.put(_instance.controlador.getCheckCModModDomicilio(), DESHABILITADO_MARCADO);
        reglas.add(new Regla(mapaCondicionesCausantes, true, mapaResultadoAfectados));

// REGLA 3: Si no se marca ninguna causa de modificación, se deshabilita y vacía la fecha de modificación
        objetosCausantes = new HashSet<>();
        // Rule 3 gets new maps; its condition map ends up with one entry per modification-cause
        // check, each expecting `DESMARCADO`.
        mapaCondicionesCausantes = new HashMap<>();
        mapaResultadoAfectados = new HashMap<>();
        objetosCausantes.add(_instance.controlador.getCheckCModSolRehabilitacionNIF());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);
        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModExtravio());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModModRazonSocial());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModModDomicilio());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModComDomicilio());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModCaracterPrevio());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModCaracterEfectivo());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModActEcoLocales());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModIva());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModIrpf());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModIsoc());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModIrnr());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModRetOtros());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModOpReTit2NF());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModRegDevMenIVA());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModRegOperadoresIntracomunitarios());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModComOpcRenSII());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModModMiembros());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModDatTitReales());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModEntLiquidacion());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModDejarEjercer());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModModDatosGenerales());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        objetosCausantes = new HashSet<>();
        objetosCausantes.add(_instance.controlador.getCheckCModVentaTitulos());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);

        // This empty set is not used by rule 3; it becomes rule 4's condition key when the
        // cancellation check is added below.
        objetosCausantes = new HashSet<>();

        // Rule 3's only result: the modification date is disabled and emptied.
        mapaResultadoAfectados.put(_instance.controlador.getFechaCModFechaModificacion(), DESHABILITADO_VACIO);
        reglas.add(new Regla(mapaCondicionesCausantes, true, mapaResultadoAfectados));

// REGLA 4: Si no se marca la baja, se deshabilitan y desmarcan las causas de baja
//          y se deshabilitan y vacían el texto de otras causas y la fecha de baja
        mapaCondicionesCausantes = new HashMap<>();
        mapaResultadoAfectados = new HashMap<>();
        // Rule 4 has a single condition: the set created before rule 3 closed now holds only the
        // cancellation check, expected `DESMARCADO`.
        objetosCausantes.add(_instance.controlador.getCheckCBajaBaja());
        mapaCondicionesCausantes.put(objetosCausantes, DESMARCADO);
        // The eight cancellation-reason radios are disabled and unchecked together. The free text
        // for other causes and the census cancellation date are disabled and emptied.
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaExtincion(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaCambioDomicilio(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaOtrasCausas(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaCese(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaJubilacion(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaFallecimiento(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaDisolucion(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getRadioCBajaOtros(), DESHABILITADO_DESMARCADO);
        mapaResultadoAfectados.put(_instance.controlador.getTextoCBajaTextoOtros(), DESHABILITADO_VACIO);

        mapaResultadoAfectados.put(_instance.controlador.getFechaCBajaFechaBajaCenso(), DESHABILITADO_VACIO);
        reglas.add(new Regla(mapaCondicionesCausantes, true, mapaResultadoAfectados));

        // Returns the shared static list, which holds only the rules built by this call.
        return reglas;
    }

}
