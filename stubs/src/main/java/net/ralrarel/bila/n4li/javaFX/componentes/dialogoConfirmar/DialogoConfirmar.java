/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar.DialogoConfirmar, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.dialogoConfirmar;

import net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso;

/**
 * Yes/no question, opened through CargaInicial.mostrarPopUp with {titulo, pregunta, panel}: the
 * notice with Aceptar (botonAceptar) and Cancelar (botonCancelar). Answer Boolean.TRUE for
 * Aceptar, Boolean.FALSE for Cancelar or closing the window.
 */
public class DialogoConfirmar extends PantallaAviso {

	public DialogoConfirmar() {
		super(true);
	}
}
