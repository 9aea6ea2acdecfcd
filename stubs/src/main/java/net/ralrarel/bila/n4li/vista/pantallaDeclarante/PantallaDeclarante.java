/* Stand-in for the platform class net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante, which can't be had: the declarant data screen the summaries open. */
package net.ralrarel.bila.n4li.vista.pantallaDeclarante;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.util.StringConverter;
import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.CabeceraDeclaracionesNegocioImp;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.DeclaranteNegocioImp;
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
	/** Back to the screen that opened this one. */
	private Runnable volver;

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
		volver = MetodosPantallas.volverAlLlamante(this, cabecera);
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
		panel = MetodosPantallas.formulario("Datos del declarante", e -> aceptar(), e -> volver.run(), "NIF", textoNif,
				"Nombre o raz\u00f3n social", textoNombre, "", checkResidente, "Actividad principal del ejercicio", comboEpigrafe);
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
		volver.run();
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

	@Override
	public void limpiarPantalla() {
		textoNombre.clear();
		comboEpigrafe.setValue(null);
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
