/* Stand-in for the platform screen net.ralrarel.bila.n4pl.vista.pantallaOpcionesPresentacion.PantallaOpcionesPresentacion, which can't be had: the presentation options. */
package net.ralrarel.bila.n4pl.vista.pantallaOpcionesPresentacion;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.DatosPresentacion;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.OpcionesPresentacionModelo;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.MetodosPantallas;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.yl26036d.negocio.NegocioFactory;

/**
 * How to present the declarations {ArrayList<DeclaracionCompleta>, Boolean colectiva,
 * OpcionesPresentacionModelo}: printed (radioImpreso, a PDF) or for internet filing
 * (radioTelematica, an XML beside the PDF), as allowed by the options; checkBorrador for a draft;
 * the files in textoRutaPdf and textoRutaInternet. botonPresentar validates each declaration
 * (not for a draft; the errors popup decides whether to go on), writes the data file, runs the
 * print process and tells the result; botonVolver goes back to the screen it came from.
 */
public class PantallaOpcionesPresentacion extends Pantalla {

	private static final String PANTALLA_AVISO = "net.ralrarel.bila.n4li.javaFX.componentes.pantallaAviso.PantallaAviso";

	private ArrayList<DeclaracionCompleta> declaraciones = new ArrayList<>();
	private boolean colectiva;
	private OpcionesPresentacionModelo opciones = new OpcionesPresentacionModelo();
	private String pantallaAnterior;

	private AnchorPane panel;
	private Label labelDeclaracion;
	private RadioButton radioImpreso;
	private RadioButton radioTelematica;
	private CheckBox checkBorrador;
	private TextField textoRutaPdf;
	private TextField textoRutaInternet;

	@Override
	@SuppressWarnings("unchecked")
	public void setParametros(Object... parametros) {
		if (parametros.length > 0 && parametros[0] != null) {
			declaraciones = (ArrayList<DeclaracionCompleta>) parametros[0];
		}
		if (parametros.length > 1 && parametros[1] != null) {
			colectiva = (Boolean) parametros[1];
		}
		if (parametros.length > 2 && parametros[2] != null) {
			opciones = (OpcionesPresentacionModelo) parametros[2];
		}
		// still the screen that opened this one
		Pantalla actual = CargaInicial.getPantallaActualMostrada();
		if (actual != null && actual != this) {
			pantallaAnterior = actual.getClass().getName();
		}
	}

	@Override
	public void cargarPanelPrincipal() {
		labelDeclaracion = new Label();
		ToggleGroup grupo = new ToggleGroup();
		radioImpreso = new RadioButton("Impreso (PDF para presentar en papel)");
		radioImpreso.setId("radioImpreso");
		radioImpreso.setToggleGroup(grupo);
		radioTelematica = new RadioButton("Presentaci\u00f3n por internet (fichero XML y su PDF)");
		radioTelematica.setId("radioTelematica");
		radioTelematica.setToggleGroup(grupo);
		checkBorrador = new CheckBox("Borrador (sin validar)");
		checkBorrador.setId("checkBorrador");
		textoRutaPdf = new TextField();
		textoRutaPdf.setId("textoRutaPdf");
		textoRutaPdf.setPrefColumnCount(40);
		textoRutaInternet = new TextField();
		textoRutaInternet.setId("textoRutaInternet");
		textoRutaInternet.disableProperty().bind(radioTelematica.selectedProperty().not());
		GridPane rutas = new GridPane();
		rutas.setHgap(8);
		rutas.setVgap(6);
		rutas.addRow(0, new Label("Fichero PDF"), textoRutaPdf);
		rutas.addRow(1, new Label("Fichero XML"), textoRutaInternet);
		panel = MetodosPantallas.pagina("Opciones de presentaci\u00f3n", labelDeclaracion, radioImpreso, radioTelematica,
				checkBorrador, rutas, new HBox(8, MetodosPantallas.boton("botonPresentar", "Presentar", e -> presentar()),
						MetodosPantallas.boton("botonVolver", "Volver", e -> anterior())));
	}

	@Override
	public Pane inicializarPantalla() {
		CabeceraDeclaracion cabecera = declaraciones.get(0).getCabeceraDeclaracion();
		labelDeclaracion.setText("Modelo " + cabecera.getIdModelo() + " " + cabecera.getIdEjercicio() + " - "
				+ cabecera.getNifDeclarante() + " " + cabecera.getNombreDeclarante());
		radioImpreso.setDisable(!opciones.isPermiteImpreso());
		radioTelematica.setDisable(!opciones.isPermiteTelematica());
		radioImpreso.setSelected(opciones.isPermiteImpreso());
		radioTelematica.setSelected(!opciones.isPermiteImpreso() && opciones.isPermiteTelematica());
		checkBorrador.setSelected(false);
		String nombre = cabecera.getIdModelo() + "_" + cabecera.getNifDeclarante() + "_" + cabecera.getIdEjercicio();
		textoRutaPdf.setText(new File(CargaInicial.getCarpetaExportaciones(), nombre + ".pdf").getPath());
		textoRutaInternet.setText(new File(CargaInicial.getCarpetaExportaciones(), nombre + ".xml").getPath());
		return panel;
	}

	/** Validate, data file, print process; every step that fails tells why and stops. */
	private void presentar() {
		boolean borrador = checkBorrador.isSelected();
		boolean internet = radioTelematica.isSelected();
		if (!borrador && !internet && !radioImpreso.isSelected()) {
			aviso("Elija c\u00f3mo presentar la declaraci\u00f3n.");
			return;
		}
		IDeclaracionNegocio negocio = NegocioFactory.getDeclaracionNegocio();
		MensajesResourceBundle mensajes = new MensajesResourceBundle("net.ralrarel.bila.n4li.recursos.messages",
				"net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
		if (!borrador) {
			for (DeclaracionCompleta d : declaraciones) {
				List<ValidationError> errores = negocio.validarDeclaracion(d.getDeclaracion(), internet ? "T" : "I",
						colectiva);
				if (!errores.isEmpty() && !NegocioFactoryLI.getGestorErroresNegocio().gestionaErrores(
						ConstantesLib.MOSTRAR_ERRORES_AVISOS_ACEPTAR_AVISOS_ACEPTAR_CANCELAR, panel, new LinkedHashMap<>(),
						new ArrayList<>(errores), false, mensajes, true)) {
					return;
				}
			}
		}
		Path carpeta = new File(CargaInicial.getCarpetaTemp(), "impresion").toPath();
		String pdf = textoRutaPdf.getText().trim();
		String xml = internet ? textoRutaInternet.getText().trim() : "";
		try {
			Files.createDirectories(carpeta);
			// nothing of an earlier presentation may pass for this one's
			for (String f : new String[] { pdf, xml }) {
				if (!f.isEmpty()) {
					Files.deleteIfExists(Paths.get(f));
					if (Paths.get(f).getParent() != null) {
						Files.createDirectories(Paths.get(f).getParent());
					}
				}
			}
		} catch (IOException e) {
			aviso("No se pueden preparar los ficheros: " + e.getMessage());
			return;
		}
		for (DeclaracionCompleta d : declaraciones) {
			DatosPresentacion datos = d.getDatosPresentacion();
			datos.setRutaFicherosMI(carpeta.toString());
			datos.setRutaCompletaFicPDF(pdf);
			datos.setRutaCompletaFicInternet(xml);
			datos.setRutaCompletaFicSoporte("");
		}
		if (!negocio.generarFicheroDatos(declaraciones, carpeta.toString())) {
			aviso("No se ha podido generar el fichero de datos de la declaraci\u00f3n.");
			return;
		}
		int resultado = negocio.presentarDeclaracion(declaraciones, borrador);
		if (resultado == ConstantesLib.RESULTADO_MODULO_IMPRESION_OK) {
			aviso("Declaraci\u00f3n " + (borrador ? "impresa como borrador" : "presentada") + ".\nPDF: " + pdf
					+ (xml.isEmpty() || borrador ? "" : "\nXML: " + xml));
		} else if (resultado == ConstantesLib.RESULTADO_MODULO_IMPRESION_NO_EJECUTADO) {
			aviso("No se ha podido ejecutar el m\u00f3dulo de impresi\u00f3n.");
		} else {
			aviso("La impresi\u00f3n ha fallado:\n" + errores(carpeta.resolve("BFAERR.txt")));
		}
	}

	/** The serious-error lines of the print process's error file. */
	private static String errores(Path fichero) {
		try (Stream<String> lineas = Files.lines(fichero, ConstantesLib.DEFAULT_ENCODING)) {
			return lineas.filter(l -> l.contains("GRV")).collect(Collectors.joining("\n"));
		} catch (IOException | RuntimeException e) {
			return "";
		}
	}

	private void aviso(String mensaje) {
		CargaInicial.mostrarPopUp(PANTALLA_AVISO, new Object[] { "", mensaje, panel });
	}

	/** Back to the screen that opened this one. */
	@Override
	public boolean anterior() {
		if (pantallaAnterior != null) {
			CargaInicial.mostrarPantalla(pantallaAnterior);
		}
		return true;
	}

	@Override
	public Pane getPanel() {
		return panel;
	}

	@Override
	public void configurarBarraTitulo() {
		setTitulo("Opciones de presentaci\u00f3n");
	}
}
