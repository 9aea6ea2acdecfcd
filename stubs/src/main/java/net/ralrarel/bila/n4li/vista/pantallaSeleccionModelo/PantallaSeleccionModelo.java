/* Stand-in for the platform class net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo.PantallaSeleccionModelo, which can't be had: the header selection screen the summaries open. */
package net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo;

import java.util.TreeSet;

import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.InfoModelo;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.CabeceraDeclaracionesNegocioImp;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * The model, year, period and declaration type of a declaration's header. Parameters: the declarant, the
 * header, the option ("ModificarCabeceraDesdeDeclaracion": change the header of an open declaration) and a
 * map not used. The model and period are shown (textoModelo, textoPeriodo); the year (comboEjercicio: the
 * years of the installed models of the header's family) and the declaration type (comboTipoDeclaracion) can
 * be changed. Aceptar (botonAceptar) stores the header and goes back to the screen that opened this one with
 * the header and its declaration; Cancelar (botonCancelar) goes back without storing.
 */
public class PantallaSeleccionModelo extends Pantalla {

	private CabeceraDeclaracion cabecera;
	/** Back to the screen that opened this one. */
	private Runnable volver;

	private AnchorPane panel;
	private TextField textoModelo;
	private TextField textoPeriodo;
	private ComboBox<Integer> comboEjercicio;
	private ComboBox<ComboClaveInt> comboTipoDeclaracion;

	@Override
	public void setParametros(Object... parametros) {
		if (parametros.length == 0) {
			return;
		}
		cabecera = (CabeceraDeclaracion) parametros[1];
		volver = MetodosPantallas.volverAlLlamante(this, cabecera);
	}

	@Override
	public void cargarPanelPrincipal() {
		textoModelo = new TextField();
		textoModelo.setId("textoModelo");
		textoModelo.setEditable(false);
		textoPeriodo = new TextField();
		textoPeriodo.setId("textoPeriodo");
		textoPeriodo.setEditable(false);
		comboEjercicio = new ComboBox<>();
		comboEjercicio.setId("comboEjercicio");
		comboTipoDeclaracion = new ComboBox<>();
		comboTipoDeclaracion.setId("comboTipoDeclaracion");
		panel = MetodosPantallas.formulario("Selecci\u00f3n del modelo", e -> aceptar(), e -> volver.run(), "Modelo", textoModelo,
				"Ejercicio", comboEjercicio, "Periodo", textoPeriodo, "Tipo de declaraci\u00f3n", comboTipoDeclaracion);
	}

	@Override
	public Pane inicializarPantalla() {
		refrescarPantalla();
		return panel;
	}

	/** Shows the header's selection. */
	@Override
	public void refrescarPantalla() {
		textoModelo.setText(cabecera.getIdModelo());
		textoPeriodo.setText(MetodosComunes.obtenerDescripcionPeriodo(cabecera.getIdPeriodo(), LocaleAplicacion.getLocale().getLanguage()));
		TreeSet<Integer> ejercicios = new TreeSet<>();
		ejercicios.add(cabecera.getIdEjercicio());
		for (InfoModelo modelo : CargaInicial.getListaInfoModelos().values()) {
			if (modelo.getFamilia().equals(cabecera.getFamilia())) {
				ejercicios.add(Integer.valueOf(modelo.getEjercicio()));
			}
		}
		comboEjercicio.getItems().setAll(ejercicios);
		comboEjercicio.setValue(cabecera.getIdEjercicio());
		comboTipoDeclaracion.getItems().clear();
		for (Object tipo : ListasCombos.getListaTiposDeclaracion()) {
			comboTipoDeclaracion.getItems().add((ComboClaveInt) tipo);
			if (((ComboClaveInt) tipo).getCodigo() == cabecera.getIdTipoDeclaracion()) {
				comboTipoDeclaracion.setValue((ComboClaveInt) tipo);
			}
		}
	}

	/** Stores the header with the year and type chosen, then goes back. */
	private void aceptar() {
		cabecera.setIdEjercicio(comboEjercicio.getValue());
		ComboClaveInt tipo = comboTipoDeclaracion.getValue();
		if (tipo != null) {
			cabecera.setIdTipoDeclaracion(tipo.getCodigo());
			cabecera.setTipoDeclaracion(tipo.toString());
		}
		new CabeceraDeclaracionesNegocioImp().modificarCabecera(cabecera);
		volver.run();
	}

	@Override
	public void limpiarPantalla() {
		comboTipoDeclaracion.setValue(null);
	}

	@Override
	public Pane getPanel() {
		return panel;
	}

	@Override
	public void configurarBarraTitulo() {
		setTitulo("Selecci\u00f3n del modelo");
	}

}
