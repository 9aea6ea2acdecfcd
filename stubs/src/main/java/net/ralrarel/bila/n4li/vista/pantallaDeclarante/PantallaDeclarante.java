/* Stand-in for the platform class net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante, which can't be had: the declarant data screen the summaries open. */
package net.ralrarel.bila.n4li.vista.pantallaDeclarante;

import java.util.HashMap;
import java.util.Map;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.util.StringConverter;
import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.CabeceraDeclaracionesNegocioImp;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.DeclaranteNegocioImp;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * The declarant of a declaration: NIF (read only), name, resident mark and his main activity for the
 * declaration's year, picked from the platform epígrafes of that year. Parameters: the declarant, the mode,
 * the model, the header and one not used. Aceptar (botonAceptar) stores him and goes back to the screen that
 * opened this one with its header and declaration, so that it reads the declarant again; Cancelar
 * (botonCancelar) goes back without storing. Controls: textoNif, textoNombre, checkResidente, comboEpigrafe.
 */
public class PantallaDeclarante extends Pantalla {

	private Declarante declarante;
	private CabeceraDeclaracion cabecera;
	/** The screen to go back to, and its declaration. */
	private String pantallaOrigen;
	private Declaracion declaracionOrigen;

	private AnchorPane panel;
	private TextField textoNif;
	private TextField textoNombre;
	private CheckBox checkResidente;
	private ComboBox<ComboClaveString> comboEpigrafe;

	@Override
	public void setParametros(Object... parametros) {
		if (parametros.length == 0) {
			return;
		}
		declarante = (Declarante) parametros[0];
		cabecera = (CabeceraDeclaracion) parametros[3];
		// the caller is still the screen shown
		Pantalla origen = CargaInicial.getPantallaActualMostrada();
		if (origen != null && origen != this) {
			pantallaOrigen = origen.getClass().getName();
			declaracionOrigen = origen.getDeclaracion();
		}
	}

	@Override
	public void cargarPanelPrincipal() {
		textoNif = new TextField();
		textoNif.setId("textoNif");
		textoNif.setEditable(false);
		textoNombre = new TextField();
		textoNombre.setId("textoNombre");
		textoNombre.setPrefColumnCount(30);
		checkResidente = new CheckBox("Residente");
		checkResidente.setId("checkResidente");
		comboEpigrafe = new ComboBox<>();
		comboEpigrafe.setId("comboEpigrafe");
		comboEpigrafe.setConverter(new StringConverter<>() {
			@Override
			public String toString(ComboClaveString epigrafe) {
				return epigrafe == null ? "" : epigrafe.getCodigo() + " " + epigrafe;
			}

			@Override
			public ComboClaveString fromString(String texto) {
				return null;
			}
		});
		GridPane datos = new GridPane();
		datos.setHgap(8);
		datos.setVgap(6);
		datos.addRow(0, new Label("NIF"), textoNif);
		datos.addRow(1, new Label("Nombre o raz\u00f3n social"), textoNombre);
		datos.addRow(2, new Label(""), checkResidente);
		datos.addRow(3, new Label("Actividad principal del ejercicio"), comboEpigrafe);

		Button botonAceptar = new Button("Aceptar");
		botonAceptar.setId("botonAceptar");
		botonAceptar.setOnAction(e -> aceptar());
		Button botonCancelar = new Button("Cancelar");
		botonCancelar.setId("botonCancelar");
		botonCancelar.setOnAction(e -> volver());

		Label titulo = new Label("Datos del declarante");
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

	/** Shows the declarant, with the epígrafes of the declaration's year. */
	@Override
	public void refrescarPantalla() {
		textoNif.setText(declarante.getNif());
		textoNombre.setText(MetodosComunes.esVacio(declarante.getNombreCompleto()) ? declarante.getNombre()
				: declarante.getNombreCompleto());
		checkResidente.setSelected(!declarante.getDatosEspecificosDeclaracion036().isResidenteNo());
		MetodosComunes.cargarListaActividades(cabecera.getIdEjercicio());
		comboEpigrafe.getItems().clear();
		for (Object item : ListasCombos.getListaActividades()) {
			comboEpigrafe.getItems().add((ComboClaveString) item);
		}
		Actividad principal = actividadPrincipal();
		comboEpigrafe.setValue(principal == null ? null : comboEpigrafe.getItems().stream()
				.filter(e -> e.getCodigo().equals(principal.getEpigrafe())).findFirst().orElse(null));
	}

	/** The declarant's main activity of the declaration's year, or null. */
	private Actividad actividadPrincipal() {
		return declarante.getActividades().stream()
				.filter(a -> a.isActividadPrincipal() && a.getEjercicio() == cabecera.getIdEjercicio()).findFirst()
				.orElse(null);
	}

	/** Stores the declarant (and the header's name of him) and his main activity, then goes back. */
	private void aceptar() {
		String nombre = textoNombre.getText() == null ? "" : textoNombre.getText().trim();
		if (nombre.isEmpty()) {
			MetodosComunes.mostrarPopUp("", "Escriba el nombre o raz\u00f3n social del declarante.", panel);
			return;
		}
		declarante.setNombre(nombre);
		declarante.setNombreCompleto(nombre);
		declarante.getDatosEspecificosDeclaracion036().setResidenteSi(checkResidente.isSelected());
		declarante.getDatosEspecificosDeclaracion036().setResidenteNo(!checkResidente.isSelected());
		new DeclaranteNegocioImp().grabarDeclarante(declarante);
		if (comboEpigrafe.getValue() != null) {
			grabarActividadPrincipal(comboEpigrafe.getValue());
		}
		cabecera.setNombreDeclarante(nombre);
		new CabeceraDeclaracionesNegocioImp().modificarCabecera(cabecera);
		volver();
	}

	/** The epígrafe as the declarant's main activity of the year: the stored one changed, or a new one. */
	private void grabarActividadPrincipal(ComboClaveString epigrafe) {
		Actividad actividad = actividadPrincipal();
		boolean nueva = actividad == null || actividad.getId() <= 0;
		if (actividad == null) {
			actividad = new Actividad();
			actividad.setEjercicio(cabecera.getIdEjercicio());
			actividad.setActividadPrincipal(true);
			declarante.getActividades().add(actividad);
		}
		actividad.setEpigrafe(epigrafe.getCodigo());
		actividad.setDenominacion(epigrafe.toString());
		actividad.setDenominacionC(epigrafe.getDescripcionC());
		actividad.setDenominacionE(epigrafe.getDescripcionE());
		Map<String, Object> objetos = new HashMap<>();
		objetos.put(Declarante.class.getName(), declarante);
		objetos.put(Actividad.class.getName(), actividad);
		if (nueva) {
			NegocioFactoryLI.getGestorBDNegocio().insert("DATOS_ACTIVIDAD_DECLARANTE", objetos,
					ConstantesLib.BD_PLATAFORMA_USUARIO, null, ConstantesLib.BD_PLATAFORMA);
		} else {
			HashMap<String, Object> donde = new HashMap<>();
			donde.put("ID_ACTIVIDAD", actividad.getId());
			NegocioFactoryLI.getGestorBDNegocio().update("DATOS_ACTIVIDAD_DECLARANTE", objetos, donde,
					ConstantesLib.BD_PLATAFORMA_USUARIO, null, ConstantesLib.BD_PLATAFORMA);
		}
	}

	/** Back to the screen that opened this one, with its header and declaration. */
	private void volver() {
		CargaInicial.mostrarPantalla(pantallaOrigen, new Object[] { cabecera, declaracionOrigen });
	}

	@Override
	public void limpiarPantalla() {
		textoNombre.clear();
		comboEpigrafe.setValue(null);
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
		setTitulo("Datos del declarante");
	}

}
