/*
 * Computes the state of each control on the intra-community operations screen and stores it in the
 * entity's state map, keyed by control name. calcular reads the declaration flags and the entity's
 * checkbox values from a CalculoOperacionesIntracomDeclaracion, clears the map, then fills it in
 * three stages: the ROI block, the IVA block (which pairs mutually exclusive checkboxes through
 * reflection), and a closing block. A later put replaces an earlier one for the same key, so the
 * order of the stages decides the final states. All computed state lives in the entity's map, and
 * none in this object.
 */
package net.ralrarel.yl26036d.calculo.interfaces.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.calculo.interfaces.ICalculo;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

public final class CalculoOperacionesIntracom implements ICalculo<CalculoOperacionesIntracomDeclaracion> {

	/**
	 * Single shared instance, reached through getInstance; the class has no other fields.
	 */
	private static final CalculoOperacionesIntracom _instance = new CalculoOperacionesIntracom();

	private CalculoOperacionesIntracom() {
	}

	public static CalculoOperacionesIntracom getInstance() {
		return _instance;
	}

	/**
	 * The declaration and the entity are only read, through getters and is-methods, and only the
	 * entity's map is written. The map is cleared first, so a key not put in this call is absent
	 * afterwards. With no ROI or IVA flag set, only the closing SerTel4 entries remain.
	 */
	@Override
	public void calcular(CalculoOperacionesIntracomDeclaracion calculooperacionesIntracomDeclaracion) {

		OperacionesIntracomunitarias operacionesIntracom = calculooperacionesIntracomDeclaracion.getOperacionesIntracomunitarias();
		DeclaracionModelo declaracion = calculooperacionesIntracomDeclaracion.getDeclaracion();

		Map<String, ConstantesModelo.ESTADO> mapaEstados = operacionesIntracom.getMapaEstados();
		// 0.- limpiar el mapa
		mapaEstados.clear();

		// The two ROI checkboxes exclude each other. For example, with checkAltaROI true and
		// checkBajaROI false, checkBajaROI becomes DESHABILITADO_DESMARCADO, checkAltaROI becomes
		// HABILITADO and fecha becomes HABILITADO. If both are true, both are disabled. fecha is
		// enabled only while at least one of them is ticked.
		if (declaracion.isCAltaRegOperadoresIntracomunitarios() || declaracion.isCModRegOperadoresIntracomunitarios()) {
			if (operacionesIntracom.isCheckAltaROI()) {
				operacionesIntracom.getMapaEstados().put("checkBajaROI", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			} else {
				operacionesIntracom.getMapaEstados().put("checkBajaROI", ConstantesModelo.ESTADO.HABILITADO);
			}
			if (operacionesIntracom.isCheckBajaROI()) {
				operacionesIntracom.getMapaEstados().put("checkAltaROI", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
			} else {
				operacionesIntracom.getMapaEstados().put("checkAltaROI", ConstantesModelo.ESTADO.HABILITADO);
			}
			if (operacionesIntracom.isCheckBajaROI() || operacionesIntracom.isCheckAltaROI()) {
				operacionesIntracom.getMapaEstados().put("fecha", ConstantesModelo.ESTADO.HABILITADO);
			} else {
				operacionesIntracom.getMapaEstados().put("fecha", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
			}

			// This runs when there are ROI changes but no IVA flag. The IVA block below is skipped
			// in that case, so these disabled states stand, although the SerTel4 ones are put
			// again at the end.
			if (!declaracion.isCAltaCondEmpresario() && !declaracion.isCAltaCaracterEfectivo()
					&& !declaracion.isCModIva()) {
				// Inicializar los controles deshabilitados
				operacionesIntracom.getMapaEstados().put("checkSerTel4SiExcede", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkSerTel4NoExcede", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkSerTel4Dest", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkSerTel4Rev", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

				operacionesIntracom.getMapaEstados().put("checkSerTel8SiExcede", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkSerTel8NoExcede", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkSerTel8Dest", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkSerTel8Rev", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

				operacionesIntracom.getMapaEstados().put("fechaEfectoSerTel4", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
				operacionesIntracom.getMapaEstados().put("fechaEfectoSerTel8", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
			}
		}

		if (declaracion.isCAltaCondEmpresario() || declaracion.isCAltaCaracterEfectivo() || declaracion.isCModIva()) {

			// Each public is…Dest method of the entity's runtime class yields the key of its Rev
			// partner. For example, isCheckSerTel4Dest gives "c" + "heckSerTel4" + "Rev", which is
			// checkSerTel4Rev. A true value puts the partner DESHABILITADO_DESMARCADO and a false
			// value puts it HABILITADO, so ticking one side locks the other. The next three
			// streams do the same for Rev→Dest, SiExcede→NoExcede and NoExcede→SiExcede.
			Stream.of(operacionesIntracom.getClass().getMethods())
					.filter(metodo -> metodo.getName().startsWith("is") && metodo.getName().endsWith("Dest"))
					.forEach(metodo -> {
						// indexOf takes the first occurrence of the suffix, so a name that also
						// contains it earlier is cut at that point.
						int sFinal = metodo.getName().indexOf("Dest");
						String NombreClave = metodo.getName().substring(2, 3).toLowerCase()
								+ metodo.getName().substring(3, sFinal) + "Rev";
						try {
							// A failed invocation, such as a matching method that needs arguments,
							// is logged and leaves that key unset. The stream then continues with
							// the remaining methods.
							if (Boolean.class.cast(metodo.invoke(operacionesIntracom))) {
								operacionesIntracom.getMapaEstados().put(NombreClave,
										ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
							} else {
								operacionesIntracom.getMapaEstados().put(NombreClave, ConstantesModelo.ESTADO.HABILITADO);
							}
						} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
								| SecurityException e) {
							CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
						}
					});

			Stream.of(operacionesIntracom.getClass().getMethods())
					.filter(metodo -> metodo.getName().startsWith("is") && metodo.getName().endsWith("Rev"))
					.forEach(metodo -> {
						int sFinal = metodo.getName().indexOf("Rev");
						String NombreClave = metodo.getName().substring(2, 3).toLowerCase()
								+ metodo.getName().substring(3, sFinal) + "Dest";
						try {
							if (Boolean.class.cast(metodo.invoke(operacionesIntracom))) {
								operacionesIntracom.getMapaEstados().put(NombreClave,
										ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
							} else {
								operacionesIntracom.getMapaEstados().put(NombreClave, ConstantesModelo.ESTADO.HABILITADO);
							}
						} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
								| SecurityException e) {
							CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
						}
					});
			Stream.of(operacionesIntracom.getClass().getMethods())
					.filter(metodo -> metodo.getName().startsWith("is") && metodo.getName().endsWith("SiExcede"))
					.forEach(metodo -> {
						int sFinal = metodo.getName().indexOf("SiExcede");
						String NombreClave = metodo.getName().substring(2, 3).toLowerCase()
								+ metodo.getName().substring(3, sFinal) + "NoExcede";
						try {
							if (Boolean.class.cast(metodo.invoke(operacionesIntracom))) {
								operacionesIntracom.getMapaEstados().put(NombreClave,
										ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
							} else {
								operacionesIntracom.getMapaEstados().put(NombreClave, ConstantesModelo.ESTADO.HABILITADO);
							}
						} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
								| SecurityException e) {
							CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
						}
					});
			Stream.of(operacionesIntracom.getClass().getMethods())
					.filter(metodo -> metodo.getName().startsWith("is") && metodo.getName().endsWith("NoExcede"))
					.forEach(metodo -> {
						int sFinal = metodo.getName().indexOf("NoExcede");
						String NombreClave = metodo.getName().substring(2, 3).toLowerCase()
								+ metodo.getName().substring(3, sFinal) + "SiExcede";
						try {
							if (Boolean.class.cast(metodo.invoke(operacionesIntracom))) {
								operacionesIntracom.getMapaEstados().put(NombreClave,
										ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
							} else {
								operacionesIntracom.getMapaEstados().put(NombreClave, ConstantesModelo.ESTADO.HABILITADO);
							}
						} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
								| SecurityException e) {
							CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
						}
					});

			// The ROI block did not run here, so its controls, together with checkSuj and
			// checkLimAdqInt, get their disabled states from this branch.
			if (!declaracion.isCAltaRegOperadoresIntracomunitarios() && !declaracion.isCModRegOperadoresIntracomunitarios()) {
				// Sin alta ni modificación en el ROI se deshabilitan sus controles
				operacionesIntracom.getMapaEstados().put("checkBajaROI", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkAltaROI", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkSuj", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
				operacionesIntracom.getMapaEstados().put("checkLimAdqInt", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

				operacionesIntracom.getMapaEstados().put("fecha", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
			}

			// ser tel 4
			if (!operacionesIntracom.isCheckSerTel4Dest() && !operacionesIntracom.isCheckSerTel4Rev()) {
				operacionesIntracom.getMapaEstados().put("fechaEfectoSerTel4", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
			} else {
				operacionesIntracom.getMapaEstados().put("fechaEfectoSerTel4", ConstantesModelo.ESTADO.HABILITADO);
			}
			// ser tel 8
			if (!operacionesIntracom.isCheckSerTel8Dest() && !operacionesIntracom.isCheckSerTel8Rev()) {
				operacionesIntracom.getMapaEstados().put("fechaEfectoSerTel8", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);
			} else {
				operacionesIntracom.getMapaEstados().put("fechaEfectoSerTel8", ConstantesModelo.ESTADO.HABILITADO);
			}
		}

		// This runs on every call, after both blocks. The four SerTel4 checkboxes therefore always
		// end DESHABILITADO_DESMARCADO and fechaEfectoSerTel4 always ends DESHABILITADO_VACIO,
		// replacing whatever the reflection loops and the date rule put for them. The SerTel8 keys
		// keep their computed values.
		operacionesIntracom.getMapaEstados().put("checkSerTel4SiExcede", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		operacionesIntracom.getMapaEstados().put("checkSerTel4NoExcede", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		operacionesIntracom.getMapaEstados().put("checkSerTel4Dest", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);
		operacionesIntracom.getMapaEstados().put("checkSerTel4Rev", ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO);

		operacionesIntracom.getMapaEstados().put("fechaEfectoSerTel4", ConstantesModelo.ESTADO.DESHABILITADO_VACIO);

	}
}
