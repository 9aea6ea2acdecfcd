/* Stand-in for the platform class net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo.PantallaSeleccionModelo, which can't be had: the header selection screen the summaries open. */
package net.ralrarel.bila.n4li.vista.pantallaSeleccionModelo;

import java.util.TreeSet;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.InfoModelo;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.CabeceraDeclaracionesNegocioImp;
import net.ralrarel.bila.n4li.utils.CargaInicial;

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
	/** The screen to go back to, and its declaration. */
	private String pantallaOrigen;
	private Declaracion declaracionOrigen;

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
		// the caller is still the screen shown
		Pantalla origen = CargaInicial.getPantallaActualMostrada();
		if (origen != null && origen != this) {
			pantallaOrigen = origen.getClass().getName();
			declaracionOrigen = origen.getDeclaracion();
		}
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
		GridPane datos = new GridPane();
		datos.setHgap(8);
		datos.setVgap(6);
		datos.addRow(0, new Label("Modelo"), textoModelo);
		datos.addRow(1, new Label("Ejercicio"), comboEjercicio);
		datos.addRow(2, new Label("Periodo"), textoPeriodo);
		datos.addRow(3, new Label("Tipo de declaraci\u00f3n"), comboTipoDeclaracion);

		Button botonAceptar = new Button("Aceptar");
		botonAceptar.setId("botonAceptar");
		botonAceptar.setOnAction(e -> aceptar());
		Button botonCancelar = new Button("Cancelar");
		botonCancelar.setId("botonCancelar");
		botonCancelar.setOnAction(e -> volver());

		Label titulo = new Label("Selecci\u00f3n del modelo");
		titulo.setStyle("-fx-font-size: 15px; -fx-font-weight: bold;");
		VBox caja = new VBox(10, titulo, datos, new HBox(8, botonAceptar, botonCancelar));
		caja.setPadding(new Insets(12));
		panel = new AnchorPane(caja);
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
		textoPeriodo.setText(cabecera.getIdPeriodo());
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
		volver();
	}

	/** Back to the screen that opened this one, with the header and its declaration. */
	private void volver() {
		CargaInicial.mostrarPantalla(pantallaOrigen, new Object[] { cabecera, declaracionOrigen });
	}

	@Override
	public void limpiarPantalla() {
		comboTipoDeclaracion.setValue(null);
	}

	@Override
	public Object getRespuesta() {
		return null;
	}

	@Override
	public void lostFocus(Node componente) {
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
