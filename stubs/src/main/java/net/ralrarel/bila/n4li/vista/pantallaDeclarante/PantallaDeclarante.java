/* Stand-in for the platform class net.ralrarel.bila.n4li.vista.pantallaDeclarante.PantallaDeclarante, which can't be had: the declarant data screen the summaries open. */
package net.ralrarel.bila.n4li.vista.pantallaDeclarante;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.util.StringConverter;
import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.Email;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.entidades.Telefono;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.javaFX.componentes.comboBoxBila.ComboBoxBila;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.CabeceraDeclaracionesNegocioImp;
import net.ralrarel.bila.n4li.negocio.interfaces.impl.DeclaranteNegocioImp;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * The declarant of a declaration: NIF (read only), name, resident mark, his main activity for the
 * declaration's year, picked from the platform epígrafes of that year, and his (first) address, phone and
 * e-mail. Parameters: the declarant, the mode, the model, the header and one not used. Aceptar (botonAceptar)
 * stores him and goes back to the screen that opened this one with its header and declaration, so that it
 * reads the declarant again; Cancelar (botonCancelar) goes back without storing. Controls: textoNif,
 * textoNombre, checkResidente, comboEpigrafe, comboSiglas, textoVia, textoNumero, textoLetra, textoEscalera,
 * textoPiso, textoMano, comboProvincias, comboMunicipios, textoCodigoPostal, textoTelefono, textoEmail.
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
	private ComboBoxBila comboSiglas;
	private TextField textoVia;
	private TextField textoNumero;
	private TextField textoLetra;
	private TextField textoEscalera;
	private TextField textoPiso;
	private TextField textoMano;
	private ComboBoxBila comboProvincias;
	private ComboBoxBila comboMunicipios;
	private TextField textoCodigoPostal;
	private TextField textoTelefono;
	private TextField textoEmail;
	private Direccion direccion;
	private Telefono telefono;
	private Email email;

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
		textoNif = campo("textoNif");
		textoNif.setEditable(false);
		textoNombre = campo("textoNombre");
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
		comboSiglas = MetodosComunes.cargarCombosSiglasVia(combo("comboSiglas"), null, false);
		textoVia = campo("textoVia");
		textoNumero = campo("textoNumero");
		textoLetra = campo("textoLetra");
		textoEscalera = campo("textoEscalera");
		textoPiso = campo("textoPiso");
		textoMano = campo("textoMano");
		comboProvincias = MetodosComunes.cargarComboProvincias(combo("comboProvincias"), null, false);
		comboMunicipios = combo("comboMunicipios");
		comboProvincias.valueProperty().addListener((o, antes, provincia) -> cargarMunicipios((ComboClaveInt) provincia));
		textoCodigoPostal = campo("textoCodigoPostal");
		textoTelefono = campo("textoTelefono");
		textoEmail = campo("textoEmail");
		panel = MetodosPantallas.formulario("Datos del declarante", e -> aceptar(), e -> volver.run(), "NIF", textoNif,
				"Nombre o raz\u00f3n social", textoNombre, "", checkResidente, "Actividad principal del ejercicio", comboEpigrafe,
				"Siglas", comboSiglas, "V\u00eda p\u00fablica", textoVia, "N\u00famero", textoNumero, "Letra", textoLetra,
				"Escalera", textoEscalera, "Piso", textoPiso, "Mano", textoMano, "Provincia", comboProvincias,
				"Municipio", comboMunicipios, "C\u00f3digo postal", textoCodigoPostal, "Tel\u00e9fono", textoTelefono,
				"Correo electr\u00f3nico", textoEmail);
	}

	private static TextField campo(String id) {
		TextField campo = new TextField();
		campo.setId(id);
		return campo;
	}

	private static ComboBoxBila combo(String id) {
		ComboBoxBila combo = new ComboBoxBila();
		combo.setId(id);
		return combo;
	}

	/** The municipalities of the province in their combo (none without a province), none chosen. */
	private void cargarMunicipios(ComboClaveInt provincia) {
		ArrayList<CondicionesConsultas> condiciones = new ArrayList<>();
		condiciones.add(new CondicionesConsultas("CODIGO_PROVINCIA", List.of(provincia == null ? 0 : provincia.getCodigo()),
				"IGUAL", ""));
		MetodosComunes.cargarComboMunicipios(comboMunicipios, null, condiciones, false);
		comboMunicipios.setValue(null);
	}

	/** Selects the item of the combo with that code, or none. */
	private static void seleccionar(ComboBoxBila combo, Object codigo) {
		combo.setValue(combo.getItems().stream().filter(c -> Objects.equals(codigo, c instanceof ComboClaveInt
				? (Object) ((ComboClaveInt) c).getCodigo() : ((ComboClaveString) c).getCodigo())).findFirst().orElse(null));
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
		direccion = declarante.getDirecciones().isEmpty() ? new Direccion() : declarante.getDirecciones().get(0);
		telefono = declarante.getTelefonos().isEmpty() ? new Telefono() : declarante.getTelefonos().get(0);
		email = declarante.getEmails().isEmpty() ? new Email() : declarante.getEmails().get(0);
		seleccionar(comboSiglas, direccion.getSiglasVia());
		textoVia.setText(direccion.getVia());
		textoNumero.setText(direccion.getNumero());
		textoLetra.setText(direccion.getLetra());
		textoEscalera.setText(direccion.getEscalera());
		textoPiso.setText(direccion.getPiso());
		textoMano.setText(direccion.getMano());
		seleccionar(comboProvincias, direccion.getCodProv());
		seleccionar(comboMunicipios, direccion.getCodMuni());
		textoCodigoPostal.setText(direccion.getCodPostal());
		textoTelefono.setText(telefono.getTextoTelefono());
		textoEmail.setText(email.getTextoEmail());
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
		grabarContacto();
		cabecera.setNombreDeclarante(nombre);
		new CabeceraDeclaracionesNegocioImp().modificarCabecera(cabecera);
		volver.run();
	}

	/** The epígrafe as the declarant's main activity of the year: the stored one changed, or a new one. */
	private void grabarActividadPrincipal(ComboClaveString epigrafe) {
		Actividad actividad = actividadPrincipal();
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
		grabar("DATOS_ACTIVIDAD_DECLARANTE", actividad, "ID_ACTIVIDAD", actividad.getId());
	}

	/** The address, phone and e-mail on the screen as the declarant's (the phone and e-mail his default ones). */
	private void grabarContacto() {
		ComboClave siglas = comboSiglas.getValue();
		ComboClaveInt provincia = (ComboClaveInt) comboProvincias.getValue();
		ComboClaveInt municipio = (ComboClaveInt) comboMunicipios.getValue();
		direccion.setSiglasVia(siglas == null ? null : ((ComboClaveString) siglas).getCodigo());
		direccion.setVia(textoVia.getText());
		direccion.setNumero(textoNumero.getText());
		direccion.setLetra(textoLetra.getText());
		direccion.setEscalera(textoEscalera.getText());
		direccion.setPiso(textoPiso.getText());
		direccion.setMano(textoMano.getText());
		direccion.setCodProv(provincia == null ? 0 : provincia.getCodigo());
		direccion.setNombreProvincia(provincia == null ? null : provincia.toString());
		direccion.setCodMuni(municipio == null ? 0 : municipio.getCodigo());
		direccion.setNombreMunicipio(municipio == null ? null : municipio.toString());
		direccion.setCodPostal(textoCodigoPostal.getText());
		telefono.setTextoTelefono(textoTelefono.getText());
		telefono.setMarcaDefecto(true);
		email.setTextoEmail(textoEmail.getText());
		email.setMarcaDefecto(true);
		grabar("DATOS_DIRECCION_DECLARANTE", direccion, "ID_DIRECCION", direccion.getId());
		grabar("DATOS_TELEFONO_DECLARANTE", telefono, "ID_TELEFONO", telefono.getId());
		grabar("DATOS_EMAIL_DECLARANTE", email, "ID_EMAIL", email.getId());
	}

	/** One of the declarant's items: inserted (its key generated) when it has no id yet, else updated by its key. */
	private void grabar(String consulta, Object objeto, String columnaId, long id) {
		Map<String, Object> objetos = new HashMap<>();
		objetos.put(Declarante.class.getName(), declarante);
		objetos.put(objeto.getClass().getName(), objeto);
		if (id <= 0) {
			NegocioFactoryLI.getGestorBDNegocio().insert(consulta, objetos, ConstantesLib.BD_PLATAFORMA_USUARIO, null,
					ConstantesLib.BD_PLATAFORMA);
		} else {
			HashMap<String, Object> donde = new HashMap<>();
			donde.put(columnaId, id);
			NegocioFactoryLI.getGestorBDNegocio().update(consulta, objetos, donde, ConstantesLib.BD_PLATAFORMA_USUARIO,
					null, ConstantesLib.BD_PLATAFORMA);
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
