/*
 * Prepares declarations for printing by loading field layouts and item mappings from the model
 * database and by rewriting a DeclaracionImpresion in place into the values the host record and
 * the PDF expect. The static fields are set by inicializar and read by nearly every other method,
 * so inicializar must run before actualizarProgreso or any adaptation; until then the progress
 * manager is null. realizarAdaptacionesHost fills the declaration, addresses and Internet block
 * and then calls adaptacionesOtros, which splits into the R0, R3 and R9 helpers.
 * realizarAdaptacionesPDF handles activities, beneficial owners, annex marks and the signature
 * text. Dates arrive as yyyyMMdd strings and go through convertirFecha, which yields an empty
 * string for any missing or unparseable value.
 */
package net.ralrarel.yl26036d.impresion;

import java.sql.SQLException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.eventos.actualizarProgreso.EventoProgreso;
import net.ralrarel.bila.n4li.eventos.actualizarProgreso.GestorProgreso;
import net.ralrarel.bila.n4li.impresion.entidades.CampoEntrada;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.bila.n4lm.negocio.gestores.MetodosGenericosMI;
import net.ralrarel.yl26036d.impresion.entidades.Act;
import net.ralrarel.yl26036d.impresion.entidades.Declaracion;
import net.ralrarel.yl26036d.impresion.entidades.DeclaracionImpresion;
import net.ralrarel.yl26036d.impresion.entidades.Declarante;
import net.ralrarel.yl26036d.impresion.entidades.Internet;
import net.ralrarel.yl26036d.impresion.entidades.Otros;
import net.ralrarel.yl26036d.impresion.entidades.OtrosDatos;
import net.ralrarel.yl26036d.impresion.entidades.RelacionPartidas;
import net.ralrarel.yl26036d.impresion.entidades.Representante;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * La clase UtilsMI proporciona una serie de métodos de utilidad para la
 * preparación de las declaraciones para su impresión. Incluye
 * funcionalidades para cargar datos desde la base de datos, realizar adaptaciones
 * y actualizar el progreso de operaciones.
 */
public final class UtilsMI {
  //<editor-fold desc=" VARIABLES ">
  private static GestorProgreso gestorProgreso;

  // Bundle con los mensajes de la aplicación
  private static MensajesResourceBundle bundle;
  /**
   * Generated once per inicializar call and written both to the Internet XML seal and to
   * Otros.sellohoja, so every declaration adapted after the same inicializar carries the same
   * seal.
   */
  private static String selloElectronico;
  /**
   * The value "C" selects day-first date patterns and the page-numbering layout; any other value
   * selects the year-first or month-first patterns.
   */
  private static String idioma;
  /**
   * When true, the code picks the PA print versions and the origin codes "P" and "PL"; when false,
   * it picks the MI versions and "M" and "EE".
   */
  private static boolean origenPA;
  //</editor-fold>

  //<editor-fold desc=" CONSTRUCTORES ">
  private UtilsMI() {
    // No instanciable
  }
  //</editor-fold>

  //<editor-fold desc=" MÉTODOS ">

  /**
   * Inicializa el UtilsMI con los valores proporcionados y prepara el entorno
   * para su uso. Este método configura parámetros esenciales como el bundle de
   * mensajes, el idioma, el origen de los datos y genera un sello electrónico.
   *
   * @param newBundle El objeto {@link MensajesResourceBundle} que contiene los
   *                  recursos de mensajes necesarios para la internacionalización
   *                  de la aplicación.
   * @param newIdioma El código del idioma seleccionado, que se usará para
   *                  configurar el idioma en las operaciones.
   * @param newOrigen Un valor booleano que indica si el origen de los datos es PA.
   */
  public static void inicializar(final MensajesResourceBundle newBundle, final String newIdioma, final boolean newOrigen) {
    // Each call replaces the progress manager and the seal, so re-initialising starts a new seal
    // for later declarations.
    gestorProgreso = new GestorProgreso();

    bundle = newBundle;
    selloElectronico = MetodosGenericosMI.generarSelloElectronico();
    idioma = newIdioma;
    origenPA = newOrigen;
  }

  /**
   * Actualiza el progreso de una operación utilizando un mensaje basado en la
   * clave proporcionada y los parámetros asociados. Este método interactúa con
   * un gestor de progreso para mostrar información relevante al usuario.
   *
   * @param key   La clave utilizada para obtener el mensaje desde el recurso de
   *              internacionalización.
   * @param param Los parámetros opcionales que se incluirán en el mensaje
   *              asociado a la clave.
   */
  public static void actualizarProgreso(final String key, final Object... param) {
    // The progress value is always 0, so only the message text built from the bundle key and its
    // parameters changes between calls.
    gestorProgreso.muestroProgreso(new EventoProgreso(0D, bundle.obtenerMensajePorCodigo(key, param)));
  }

  /**
   * Carga el formato 036, que contiene los campos de entrada para los tipos de
   * registro. Este método recupera los datos desde la base de datos y los organiza
   * en una estructura predefinida.
   *
   * @return Un objeto FormatoFichero que contiene los campos de entrada del
   * formato 036 organizados por tipo de registro.
   * @throws SQLException Si ocurre un error al interactuar con la base de datos.
   */
  public static FormatoFichero<CampoEntrada> cargarFormato036() throws SQLException {
    // The pool is cleared here and again in the finally block, so the clearing also runs when
    // opening the database or running the query throws.
    CargaInicial.limpiarPoolConexiones();
    try {
      final var formato = new FormatoFichero<CampoEntrada>();

      // The try-with-resources blocks close the result set, the statement and the connection in
      // that order, all before the finally block clears the pool again.
      try (final var conexionBd = UtilidadesBD.abrirBD(ConstantesModelo.BD_MODELO_YL036D)) {
        try (final var statement = conexionBd.prepareStatement(
          "SELECT F.TIPO_REG, F.OBJETO, F.PROPIEDAD, F.NOMBRE, F.ORDEN, F.DEFINE_REG, F.LONGITUD, O.DECIMALES, F.VAL_DEF, F.TIPO_DATO FROM MI_FORMATO_ENTRADA F LEFT JOIN MI_OBJETOS O ON (F.OBJETO = O.OBJETO AND F.PROPIEDAD = O.CAMPO) ORDER BY F.TIPO_REG, F.ORDEN ASC")) {
          try (final var rs = statement.executeQuery()) {
            while (rs.next()) {
              // Rows are grouped by TIPO_REG, and because the query sorts by TIPO_REG and then
              // ORDEN, each list holds its fields in ORDEN order. DEFINE_REG becomes true only for
              // "S", and null counts as false. Because of the LEFT JOIN, DECIMALES can be SQL
              // NULL, which JDBC getInt turns into 0.
              formato.getCampos().computeIfAbsent(rs.getString("TIPO_REG"), k -> new ArrayList<>())
                .add(new CampoEntrada(rs.getString("OBJETO"),
                  rs.getString("PROPIEDAD"),
                  rs.getString("NOMBRE"),
                  rs.getInt("ORDEN"),
                  "S".equals(rs.getString("DEFINE_REG")),
                  rs.getInt("LONGITUD"),
                  rs.getInt("DECIMALES"),
                  rs.getString("VAL_DEF"),
                  rs.getString("TIPO_DATO")));
            }
          }
        }
      }
      return formato;
    } finally {
      CargaInicial.limpiarPoolConexiones();
    }
  }

  /**
   * Carga la relación de partidas desde la base de datos y devuelve un mapa con
   * las partidas organizadas.
   * <p>
   * Este método recupera información de la base de datos relacionada con las partidas
   * y crea un mapa donde cada clave es un número de partida y cada valor es un
   * objeto con los detalles correspondientes.
   *
   * @return Un mapa que contiene las partidas organizadas, donde la clave es el
   * número de partida y el valor es un objeto de tipo {@link RelacionPartidas}.
   * @throws SQLException Si ocurre un error al interactuar con la base de datos.
   */
  public static Map<Integer, RelacionPartidas> cargarRelacionPartidas() throws SQLException {
    CargaInicial.limpiarPoolConexiones();
    try {
      final Map<Integer, RelacionPartidas> relacion = new LinkedHashMap<>();

      try (final var conexionBd = UtilidadesBD.abrirBD(ConstantesModelo.BD_MODELO_YL036D)) {
        try (final var statement = conexionBd.prepareStatement("SELECT PARTIDA, OBJETO, PROPIEDAD, TAG, TIPO FROM MI_RELACION_PARTIDAS ORDER BY PARTIDA ASC")) {
          try (final var rs = statement.executeQuery()) {
            while (rs.next()) {
              // The LinkedHashMap keeps the ascending PARTIDA order of the query. If a PARTIDA
              // appears twice, the later row replaces the value but keeps the position of the
              // first.
              relacion.put(rs.getInt("PARTIDA"), new RelacionPartidas(
                rs.getString("OBJETO"), rs.getString("PROPIEDAD"), rs.getString("TAG"), rs.getString("TIPO")));
            }
          }
        }
      }
      return relacion;
    } finally {
      CargaInicial.limpiarPoolConexiones();
    }
  }

  /**
   * Realiza adaptaciones específicas en un objeto {@link DeclaracionImpresion}
   * para el formato host. Este método ajusta valores
   * como campos de entidades, domicilios, representantes y otros detalles según
   * reglas de negocio predefinidas.
   *
   * @param declaracion El objeto {@link DeclaracionImpresion} que contiene los
   *                    datos a adaptar.
   * @param modelo      El modelo de declaración, que puede influir en las adaptaciones
   *                    realizadas.
   * @param internet    Indica si la operación se realiza a través de Internet.
   */
  public static void realizarAdaptacionesHost(final DeclaracionImpresion declaracion, final String modelo, final boolean internet) {
    // The epigraph is normalised first because the next two lines copy the result into ActPpalPan
    // and EpiPan, and adaptacionesOtrosR0 later splits it. For example, "1425101" becomes "142510"
    // in all three fields.
    declaracion.getDeclaracion().setActPpalCod(tratarEpigrafePrincipal(declaracion.getDeclaracion().getActPpalCod()));
    declaracion.getDeclaracion().setActPpalPan(declaracion.getDeclaracion().getActPpalCod());
    declaracion.getDeclaracion().setEpiPan(declaracion.getDeclaracion().getActPpalCod());
    declaracion.getDeclaracion().setEpiDes(declaracion.getDeclaracion().getActPpalDes());
    // Each "S" flag becomes "X", and anything else, null included, becomes an empty string.
    // adaptacionesOtrosR3 later calls isEmpty on these flags, which relies on this step leaving
    // them non-null.
    declaracion.getDeclaracion().setEntComBie("S".equals(declaracion.getDeclaracion().getEntComBie()) ? "X" : "");
    declaracion.getDeclaracion().setEntSocCiv("S".equals(declaracion.getDeclaracion().getEntSocCiv()) ? "X" : "");
    declaracion.getDeclaracion().setEntHerForal("S".equals(declaracion.getDeclaracion().getEntHerForal()) ? "X" : "");
    declaracion.getDeclaracion().setEntHerYac("S".equals(declaracion.getDeclaracion().getEntHerYac()) ? "X" : "");
    declaracion.getDeclaracion().setEntOtras("S".equals(declaracion.getDeclaracion().getEntOtras()) ? "X" : "");
    declaracion.getDeclaracion().setCeseCausaCorta(declaracion.getDeclaracion().getCeseCausa());

    // Domicilio del declarante
    if (!MetodosComunes.esVacio(declaracion.getDeclarante036().getSig()) || !MetodosComunes.esVacio(declaracion.getDeclarante036().getVia())) {
      // The address is built when either the abbreviation or the street is non-empty, and the
      // slash is always kept. For example, an empty abbreviation and "MAYOR" give "/MAYOR", while
      // "CL" and "MAYOR" give "CL/MAYOR".
      declaracion.getDeclarante036().setDomi(new StringBuilder(declaracion.getDeclarante036().getSig()).append("/").append(declaracion.getDeclarante036().getVia()).toString());
    }

    //Representante
    if (!MetodosComunes.esVacio(declaracion.getRepresentante().getSig()) || !MetodosComunes.esVacio(declaracion.getRepresentante().getVia())) {
      declaracion.getRepresentante().setDomi(new StringBuilder(declaracion.getRepresentante().getSig()).append("/").append(declaracion.getRepresentante().getVia()).toString());
    }

    // Domicilios de la declaración
    if (!MetodosComunes.esVacio(declaracion.getDeclaracion().getDnSig2()) || !MetodosComunes.esVacio(declaracion.getDeclaracion().getDnVia2())) {
      // The same abbreviation/street joining is applied to the four declaration addresses; each
      // result is written only when one of its two parts is non-empty, otherwise the previous
      // value stays.
      declaracion.getDeclaracion().setDnDomi2(new StringBuilder(declaracion.getDeclaracion().getDnSig2()).append("/").append(declaracion.getDeclaracion().getDnVia2()).toString());
    }
    if (!MetodosComunes.esVacio(declaracion.getDeclaracion().getDnSig1()) || !MetodosComunes.esVacio(declaracion.getDeclaracion().getDnVia1())) {
      declaracion.getDeclaracion().setDnDomi1(new StringBuilder(declaracion.getDeclaracion().getDnSig1()).append("/").append(declaracion.getDeclaracion().getDnVia1()).toString());
    }
    if (!MetodosComunes.esVacio(declaracion.getDeclaracion().getDaSig2()) || !MetodosComunes.esVacio(declaracion.getDeclaracion().getDaVia2())) {
      declaracion.getDeclaracion().setDaDomi2(new StringBuilder(declaracion.getDeclaracion().getDaSig2()).append("/").append(declaracion.getDeclaracion().getDaVia2()).toString());
    }
    if (!MetodosComunes.esVacio(declaracion.getDeclaracion().getDaSig1()) || !MetodosComunes.esVacio(declaracion.getDeclaracion().getDaVia1())) {
      declaracion.getDeclaracion().setDaDomi1(new StringBuilder(declaracion.getDeclaracion().getDaSig1()).append("/").append(declaracion.getDeclaracion().getDaVia1()).toString());
    }

    // A postal code of "00000" is not copied to CpoImpreso, so the printed code keeps its previous
    // value in that case. The comparison ignores case, although it only matters for letters.
    if (!"00000".equalsIgnoreCase(declaracion.getDeclarante036().getCpo())) {
      declaracion.getDeclarante036().setCpoImpreso(declaracion.getDeclarante036().getCpo());
    }
    if (!"00000".equalsIgnoreCase(declaracion.getRepresentante().getCpo())) {
      declaracion.getRepresentante().setCpoImpreso(declaracion.getRepresentante().getCpo());
    }

    // This runs before adaptacionesOtros and uses the seal, language and origin stored by
    // inicializar.
    adaptacionesInternet(declaracion.getInternet(), declaracion.getDeclaracion(), declaracion.getDeclarante036(), declaracion.getOtrosDatos(), declaracion.getRepresentante(), modelo);

    // Entidades
    declaracion.getEntidad().forEach(x -> x.setEntEpigrafe(tratarEpigrafePrincipal(x.getEntEpigrafe())));

    // Otros
    adaptacionesOtros(declaracion, LocalDate.now(), modelo, internet);

    // Fecha de inicio sin convertir para el PDF
    declaracion.getAct037().setFechaPdf(declaracion.getDeclaracion().getIniFecha());

    // Fecha inicio de actividad en el formato del idioma
    declaracion.getDeclaracion().setIniFecha(convertirFecha(declaracion.getDeclaracion().getIniFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
  }

  /**
   * Returns an empty string for null, maps each listed seven-digit code to its shared six-digit
   * code, and returns every other value unchanged. For example, "1859002" becomes "185900", and
   * "1859003" stays as it is.
   */
  public static String tratarEpigrafePrincipal(final String str) {
    if (str == null) {
      return "";
    }
    return switch (str) {
      case "1414301", "1414302" -> "141430";
      case "1425100", "1425101" -> "142510";
      case "1425300", "1425301" -> "142530";
      case "1426001", "1426002" -> "142600";
      case "1849501", "1849502" -> "184950";
      case "1859001", "1859002" -> "185900";
      default -> str;
    };
  }

  /**
   * Ajusta los datos relacionados con Internet de la declaración.
   * Este método centraliza las operaciones necesarias para adaptar los campos
   * relacionados con Internet de acuerdo con el modelo y las condiciones proporcionadas.
   *
   * @param internet    Objeto que contiene los datos relacionados con Internet.
   * @param declaracion Objeto con los datos generales de la declaración.
   * @param declarante  Objeto con los datos del declarante principal.
   * @param otrosDatos  Objeto que contiene otros datos de la declaración.
   * @param rep         Objeto que contiene los datos del representante.
   * @param modelo      Modelo de la declaración, como "036" o "037".
   */
  private static void adaptacionesInternet(final Internet internet, final Declaracion declaracion,
                                           final Declarante declarante, final OtrosDatos otrosDatos,
                                           final Representante rep, final String modelo) {
    internet.setXmlSello(selloElectronico);
    internet.setXmlIdioma(idioma);
    // The origin flag is written both as "P"/"M" here and as "PL"/"EE" further down.
    internet.setXmlOrigen(origenPA ? "P" : "M");
    // Any model other than "036" takes the 037 print versions.
    if ("036".equals(modelo)) {
      internet.setVerPreimpOrig(origenPA ? ConstantesModImpModelo.VERSION_IMPRESO_PA_036 : ConstantesModImpModelo.VERSION_IMPRESO_MI_036);
    } else {
      internet.setVerPreimpOrig(origenPA ? ConstantesModImpModelo.VERSION_IMPRESO_PA_037 : ConstantesModImpModelo.VERSION_IMPRESO_MI_037);
    }
    internet.setNumliq(MetodosGenericosMI.generarCampoBizkaiBai(1, "NUM_LIQUIDACION"));
    internet.setFenvio(MetodosGenericosMI.generarCampoBizkaiBai(1, "FECHA_ENVIO"));
    internet.setHenvio(MetodosGenericosMI.generarCampoBizkaiBai(1, "HORA_ENVIO"));
    internet.setNenvio(MetodosGenericosMI.generarCampoBizkaiBai(1, "NUM_ENVIO"));
    internet.setSello(MetodosGenericosMI.generarCampoBizkaiBai(1, "SELLO_ELECTRONICO"));
    // Integer.parseInt drops leading zeros, so model "036" is stored as 36; a non-numeric model
    // throws NumberFormatException and stops the adaptation.
    internet.setNetModelo(Integer.parseInt(declaracion.getModelo()));
    internet.setNetEjercicio(String.valueOf(declaracion.getEjercicio()));
    internet.setNetNifDec(declarante.getNif());
    internet.setNetNomDec(declarante.getNom());
    // Floor and door are joined with a space. The first three results are trimmed, so a floor of
    // "2" with an empty door gives "2". The remaining four are not trimmed, so two empty parts
    // give " ".
    internet.setXmlElem(new StringBuilder(declarante.getPiso()).append(" ").append(declarante.getMan()).toString().trim());
    internet.setXmlElemPf(new StringBuilder(otrosDatos.getPftePiso()).append(" ").append(otrosDatos.getPfteMan()).toString().trim());
    internet.setXmlElemPj(new StringBuilder(otrosDatos.getPjtePiso()).append(" ").append(otrosDatos.getPjteMan()).toString().trim());
    internet.setXmlElemRep(new StringBuilder(rep.getPiso()).append(" ").append(rep.getMan()).toString());
    internet.setXmlElemFA(new StringBuilder(declaracion.getDnPiso2()).append(" ").append(declaracion.getDnMan2()).toString());
    internet.setXmlElemFP(new StringBuilder(declaracion.getDaPiso2()).append(" ").append(declaracion.getDaMan2()).toString());
    internet.setXmlElemSA(new StringBuilder(declaracion.getDnPiso1()).append(" ").append(declaracion.getDnMan1()).toString());
    internet.setXmlElemSP(new StringBuilder(declaracion.getDaPiso1()).append(" ").append(declaracion.getDaMan1()).toString());

    // A single LocalDateTime is read, so the creation date and the creation time come from the
    // same instant.
    final var now = LocalDateTime.now();
    internet.setFcreac(now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
    internet.setHcreac(now.format(DateTimeFormatter.ofPattern("HHmmss")));

    try {
      // The closing date must be yyyyMMdd. Day and month are stored without zero padding, so day
      // 05 and month 03 become "5" and "3".
      final var dateAux = LocalDate.parse(declaracion.getFechaCierre(), DateTimeFormatter.ofPattern("yyyyMMdd"));
      internet.setXmlDiaCierre(String.valueOf(dateAux.getDayOfMonth()));
      internet.setXmlMesCierre(String.valueOf(dateAux.getMonthValue()));
    } catch (DateTimeException e) {
      // Sin fecha de cierre válida
    }

    // Domicilio de otros datos
    if (!MetodosComunes.esVacio(otrosDatos.getPfteSig())) {
      // Unlike the declarant address, this one is trimmed and drops the slash when the
      // abbreviation is empty. For example, " CL " and "MAYOR " give "CL/MAYOR", while an empty
      // abbreviation gives just "MAYOR".
      otrosDatos.setPfteDomi(new StringBuilder(otrosDatos.getPfteSig().trim()).append("/").append(otrosDatos.getPfteVia().trim()).toString());
    } else {
      otrosDatos.setPfteDomi(otrosDatos.getPfteVia().trim());
    }
    if (!MetodosComunes.esVacio(otrosDatos.getPjteSig())) {
      otrosDatos.setPjteDomi(new StringBuilder(otrosDatos.getPjteSig().trim()).append("/").append(otrosDatos.getPjteVia().trim()).toString());
    } else {
      otrosDatos.setPjteDomi(otrosDatos.getPjteVia().trim());
    }

    // Development is checked before staging and production; when none of the three holds, Entorno
    // keeps its previous value.
    if (CargaInicial.isDesarrollo()) {
      internet.setEntorno("D");
    } else if (CargaInicial.isStager()) {
      internet.setEntorno("S");
    } else if (CargaInicial.isProduccion()) {
      internet.setEntorno("P");
    }

    internet.setOrigenDeclaracion(origenPA ? "PL" : "EE");

    // Mac is tested before Unix, and every other system is reported as "W".
    if (MetodosComunes.isMac()) {
      internet.setSo("M");
    } else if (MetodosComunes.isUnix()) {
      internet.setSo("L");
    } else {
      internet.setSo("W");
    }

    // The installed N4BILA version is split on dots, and only the first three parts are used. Each
    // one-character part gets a leading zero before they are concatenated, so parts 1, 2 and 10
    // give "010210".
    final var version = CargaInicial.getListaInfoPaquetes().get("N4BILA").getVersionInstalada().split("\\.");
    var values = "";
    if (version.length > 0) {
      values = version[0].length() == 1 ? "0".concat(version[0]) : version[0];
    }
    if (version.length > 1) {
      values = values.concat(version[1].length() == 1 ? "0".concat(version[1]) : version[1]);
    }
    if (version.length > 2) {
      values = values.concat(version[2].length() == 1 ? "0".concat(version[2]) : version[2]);
    }
    internet.setVersionPlataforma(values);
  }

  /**
   * Rellena los datos del apartado Otros de la declaración.
   *
   * @param declaracion Objeto que representa los datos a validar y ajustar.
   */
  private static void adaptacionesOtros(final DeclaracionImpresion declaracion, final LocalDate now, final String modelo, final boolean internet) {
    // Uses the same seal value that adaptacionesInternet wrote into the Internet block.
    declaracion.getOtros().setSellohoja(selloElectronico);
    final var aaaammddDTF = DateTimeFormatter.ofPattern("yyyyMMdd");
    final var ddmmyyyyDMF = DateTimeFormatter.ofPattern("ddMMyyyy");

    final var otros = declaracion.getOtros();
    // The closing day and month become dd/MM when the language is "C" and MM/dd otherwise; an
    // empty or bad closing date gives an empty string.
    otros.setDiamesCierre(convertirFecha(declaracion.getDeclaracion().getFechaCierre(), DateTimeFormatter.ofPattern("C".equalsIgnoreCase(idioma) ? "dd/MM" : "MM/dd"), aaaammddDTF));
    otros.setPdfTipoPres(internet ? "I" : "F");
    // R0 formats dates and codes, R3 derives the participant letter from the entity flags set
    // earlier in realizarAdaptacionesHost, and R9 chooses the address block from the PerDatCens
    // value already present in Otros.
    adaptacionesOtrosR0(otros, declaracion.getDeclaracion(), declaracion.getDeclarante036(), now, modelo, aaaammddDTF, ddmmyyyyDMF);
    adaptacionesOtrosR3(otros, declaracion.getDeclaracion());
    adaptacionesOtrosR9(aaaammddDTF, ddmmyyyyDMF, otros, declaracion.getOtrosDatos(), declaracion.getDeclaracion(), declaracion.getDeclarante036());
  }

  /**
   * Realiza ajustes específicos sobre la información relacionada con los
   * registros tipo 0.
   *
   * @param otros               Los datos del apartado Otros.
   * @param declaracion         La declaración que contiene los datos.
   * @param declarante          Contiene los datos del declarante.
   * @param ahora               El objeto LocalDate que representa la fecha actual.
   * @param modelo              El modelo de declaración.
   * @param aaaammddDateFormat  El formato de fecha para el patrón "yyyyMMdd".
   * @param ddmmyyyyDateFormat  El formato de fecha para el patrón "ddMMyyyy".
   */
  private static void adaptacionesOtrosR0(final Otros otros, final Declaracion declaracion, final Declarante declarante,
                                          final LocalDate ahora, final String modelo,
                                          final DateTimeFormatter aaaammddDateFormat, final DateTimeFormatter ddmmyyyyDateFormat) {
    otros.setPdfOrigenPdf("X");
    otros.setPdfFechaPresen(ahora.format(aaaammddDateFormat));
    // These PDF dates are reordered from yyyyMMdd to ddMMyyyy with no separators; an empty or
    // unparseable source gives an empty string.
    otros.setPdfFechaIniAct(convertirFecha(declaracion.getIniFecha(), ddmmyyyyDateFormat, aaaammddDateFormat));
    otros.setPdfCeseFecha(convertirFecha(declaracion.getCeseFecha(), ddmmyyyyDateFormat, aaaammddDateFormat));
    otros.setPdfIvaFechaIniEs(convertirFecha(declaracion.getIvaFechaIniEs(), ddmmyyyyDateFormat, aaaammddDateFormat));
    otros.setPdfIvaRevMovilFecha(convertirFecha(declaracion.getIvaRevMovilFecha(), ddmmyyyyDateFormat, aaaammddDateFormat));
    otros.setPdfLimA30Fecha(convertirFecha(declaracion.getLimA30Fecha(), ddmmyyyyDateFormat, aaaammddDateFormat));
    // For model 036 the modification date is taken from ModFecha, and for any other model from the
    // start date.
    otros.setPdfFechaModif(convertirFecha("036".equals(modelo) ? declaracion.getModFecha() : declaracion.getIniFecha(), ddmmyyyyDateFormat, aaaammddDateFormat));
    otros.setPdfFechaRoi(convertirFecha(declaracion.getFechaRoi(), ddmmyyyyDateFormat, aaaammddDateFormat));
    otros.setPdfFechaAcuerdo(convertirFecha(declarante.getFechaAcuerdo(), ddmmyyyyDateFormat, aaaammddDateFormat));
    otros.setPdfFechaConstitucion(convertirFecha(declarante.getFechaConstitucion(), ddmmyyyyDateFormat, aaaammddDateFormat));
    // The stored fraction is scaled by ConstantesLib.VALOR_CIEN, and intValue keeps only the
    // integer part.
    otros.setPdfPorcProv(declaracion.getIvaPorcProvDed().multiplicar(ConstantesLib.VALOR_CIEN).intValue());
    // Every dot in the text form of the share capital is removed, so the printed figure depends on
    // how getCapitalSocial renders its value.
    otros.setPdfCapitalSocial(declarante.getCapitalSocial().toString().replaceAll("\\.", ""));
    // The normalised activity code is split into its first character and the remainder, so
    // "142510" gives "1" and "42510". The code must have at least one character here, or substring
    // throws.
    otros.setPdfEpiSeccion(declaracion.getActPpalCod().substring(0, 1));
    otros.setPdfEpiResto(declaracion.getActPpalCod().substring(1));
    otros.setPdfEjerPreimpreso("036".equals(modelo) ? "2011" : "2011");
    otros.setPdfIdioma(idioma);
  }

  /**
   * Realiza ajustes específicos sobre la información relacionada con los
   * registros tipo 3.
   *
   * @param otros              Los datos del apartado Otros.
   * @param declaracion        La declaración que contiene los datos.
   */
  private static void adaptacionesOtrosR3(final Otros otros, final Declaracion declaracion) {
    // Otros datos
    if (declaracion.getEntComBie().isEmpty()) {
      // The first non-empty flag, checked in the order EntComBie, EntSocCiv, EntOtras, EntHerYac,
      // EntHerForal, selects the letter B, C, O, Y or H. When all five are empty, the result is an
      // empty string.
      if (declaracion.getEntSocCiv().isEmpty()) {
        if (declaracion.getEntOtras().isEmpty()) {
          if (declaracion.getEntHerYac().isEmpty()) {
            otros.setPdfDatosParticipe(declaracion.getEntHerForal().isEmpty() ? "" : "H");
          } else {
            otros.setPdfDatosParticipe("Y");
          }
        } else {
          otros.setPdfDatosParticipe("O");
        }
      } else {
        otros.setPdfDatosParticipe("C");
      }
    } else {
      // EntComBie wins even when other flags are also marked.
      otros.setPdfDatosParticipe("B");
    }
  }

  /**
   * Realiza ajustes específicos sobre la información relacionada con los
   * registros tipo 9.
   *
   * @param aaaammddDateFormat  El formato de fecha para el patrón "yyyyMMdd".
   * @param ddmmyyyyDateFormat  El formato de fecha para el patrón "ddMMyyyy".
   * @param otros               Los datos del apartado Otros.
   * @param declaracion         La declaración que contiene los datos.
   * @param declarante          Contiene los datos del declarante.
   */
  private static void adaptacionesOtrosR9(final DateTimeFormatter aaaammddDateFormat, final DateTimeFormatter ddmmyyyyDateFormat,
                                          final Otros otros, final OtrosDatos otrosDatos, final Declaracion declaracion, final Declarante declarante) {
    // Fecha cierre
    otros.setFechaCierre(convertirFecha(declaracion.getFechaCierre(), ddmmyyyyDateFormat, aaaammddDateFormat));
    // The PDF activity code and description are kept only for legal-entity NIFs that are neither a
    // comunidad de bienes nor a sociedad civil; for every other NIF both fields are cleared.
    if (ValidacionesGenericas.esNifJuridico(declarante.getNif()) && !ValidacionesGenericas.esComunidadDeBienes(declarante.getNif()) && !ValidacionesGenericas.esSociedadCivil(declarante.getNif())) {
      declaracion.setActPpalDesPdf(declaracion.getActPpalDes());
      declaracion.setActPpalCodPdf(declaracion.getActPpalCod());
    } else {
      declaracion.setActPpalDesPdf("");
      declaracion.setActPpalCodPdf("");
    }

    // PerDatCens is compared with the values of TIPO_REG R07, R08 and R09. Any other value,
    // including null, leaves the address fields of Otros untouched.
    if (TIPO_REG.R07.getValue().equals(otros.getPerDatCens())) {
      otros.setTipoPer("F");
      otros.setSiglas(otrosDatos.getPfteSig());
      otros.setVia(otrosDatos.getPfteVia());
      otros.setNum(otrosDatos.getPfteNum());
      otros.setLet(otrosDatos.getPfteLet());
      otros.setEsc(otrosDatos.getPfteEsc());
      otros.setPiso(otrosDatos.getPftePiso());
      otros.setMan(otrosDatos.getPfteMan());
      otros.setTel(otrosDatos.getPfteTel());
      otros.setMun(otrosDatos.getPfteMun());
      otros.setCpo(otrosDatos.getPfteCpo());
      otros.setPro(otrosDatos.getPftePro());
      otros.setCodPro(otrosDatos.getPfteCodPro());
    } else if (TIPO_REG.R08.getValue().equals(otros.getPerDatCens())) {
      // This branch copies the same address fields as the R07 branch from the Pjte fields and also
      // sets the entity type.
      otros.setTipoPer("J");
      otros.setSiglas(otrosDatos.getPjteSig());
      otros.setVia(otrosDatos.getPjteVia());
      otros.setNum(otrosDatos.getPjteNum());
      otros.setLet(otrosDatos.getPjteLet());
      otros.setEsc(otrosDatos.getPjteEsc());
      otros.setPiso(otrosDatos.getPjtePiso());
      otros.setMan(otrosDatos.getPjteMan());
      otros.setTel(otrosDatos.getPjteTel());
      otros.setMun(otrosDatos.getPjteMun());
      otros.setCpo(otrosDatos.getPjteCpo());
      otros.setPro(otrosDatos.getPjtePro());
      otros.setCodPro(otrosDatos.getPjteCodPro());
      otros.setTipoEnt(otrosDatos.getPjteFj());
    } else if (TIPO_REG.R09.getValue().equals(otros.getPerDatCens())) {
      otros.setTipoPer("N");
      // The foreign address is a single text and goes wholly into Via, with country and
      // nationality in their own fields.
      otros.setVia(otrosDatos.getPjexDomi());
      otros.setPais(otrosDatos.getPjexPais());
      otros.setNacion(otrosDatos.getPjexNac());
      otros.setTipoEnt(otrosDatos.getPjexFj());
      otros.setTipoEnt(otrosDatos.getPjexFj());
    }
  }

  /**
   * Convierte una fecha de un formato de entrada a un formato de salida específico.
   * Si la fecha es nula, vacía o no válida, se devuelve una cadena vacía.
   *
   * @param fecha         La fecha en formato de cadena que se desea convertir.
   * @param fmtSalida     El formato de salida en el que se desea representar la fecha.
   * @param fmtEntrada    El formato de entrada que tiene la fecha proporcionada.
   * @return La fecha convertida al formato de salida, o una cadena vacía si la fecha
   * es nula, vacía o no válida.
   */
  public static String convertirFecha(final String fecha, final DateTimeFormatter fmtSalida, final DateTimeFormatter fmtEntrada) {
    final String salida;

    // A null or empty input gives an empty string without attempting to parse it.
    if (fecha == null || fecha.isEmpty()) {
      salida = "";
    } else {
      try {
        salida = LocalDate.parse(fecha, fmtEntrada).format(fmtSalida);
      } catch (Exception e) {
        return "";
      }
    }

    return salida;
  }

  /**
   * Convierte una fecha de un formato específico a otro utilizando el idioma configurado.
   * En función del idioma actual, se establece el formato de salida predeterminado.
   *
   * @param fecha          La fecha en formato de cadena que se desea convertir.
   * @param fmtEntrada     El formato de entrada que tiene la fecha proporcionada.
   * @return La fecha convertida al formato correspondiente al idioma configurado.
   */
  public static String convertirFecha(final String fecha, final DateTimeFormatter fmtEntrada) {
    // Day-first dd/MM/yyyy is used only for language "C", ignoring case; every other value, null
    // included, gets yyyy/MM/dd.
    return convertirFecha(fecha, DateTimeFormatter.ofPattern("C".equalsIgnoreCase(idioma) ? "dd/MM/yyyy" : "yyyy/MM/dd"), fmtEntrada);
  }

  /**
   * Realiza las adaptaciones necesarias para la redistribución y ajuste
   * de los datos de una declaración, según el modelo proporcionado.
   *
   * @param declaracion Objeto que representa los datos de la declaración.
   * @param ver         Modelo de la declaración, como "036" o "037".
   */
  public static void realizarAdaptacionesPDF(final DeclaracionImpresion declaracion, final String ver) {
    // ACT
    adaptacionesAct(declaracion);
    // Titular real
    adaptacionesTitularesReales(declaracion);

    final var declar = declaracion.getDeclaracion();
    final var declarante = declaracion.getDeclarante036();

    // 036
    if ("036".equals(ver)) {
      // These dates are converted in place from yyyyMMdd to the language format.
      // adaptacionesOtrosR0 parses several of them as yyyyMMdd, so realizarAdaptacionesHost must
      // run before this method, or those PDF fields turn into empty strings.
      final var aaaammddDTF = DateTimeFormatter.ofPattern("yyyyMMdd");
      declarante.setFechaAcuerdo(convertirFecha(declarante.getFechaAcuerdo(), aaaammddDTF));
      declarante.setFechaConstitucion(convertirFecha(declarante.getFechaConstitucion(), aaaammddDTF));

      declar.setVersion(origenPA ? ConstantesModImpModelo.VERSION_IMPRESO_PA_036 : ConstantesModImpModelo.VERSION_IMPRESO_MI_036);
      declar.setModFecha(convertirFecha(declar.getModFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
      declar.setFechaRoi(convertirFecha(declar.getFechaRoi(), DateTimeFormatter.ofPattern("yyyyMMdd")));
      declar.setCeseFecha(convertirFecha(declar.getCeseFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
      declar.setSerTel4FEEfecto(convertirFecha(declar.getSerTel4FEEfecto(), DateTimeFormatter.ofPattern("yyyyMMdd")));
      declar.setSerTel8FEEfecto(convertirFecha(declar.getSerTel8FEEfecto(), DateTimeFormatter.ofPattern("yyyyMMdd")));
      declar.setIvaFechaIniEs(convertirFecha(declar.getIvaFechaIniEs(), DateTimeFormatter.ofPattern("yyyyMMdd")));
      declar.setIvaRevMovilFecha(convertirFecha(declar.getIvaRevMovilFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));

      // Marca los anexos que tienen información
      declar.setAnexo1(declaracion.getSocio().isEmpty() ? "" : "X");
      // An annex is marked "X" when its list has entries; getOrDefault on "ACT" keeps a missing
      // key from throwing.
      declar.setAnexo2(declaracion.getParticipe().isEmpty() ? "" : "X");
      declar.setAnexo3(declaracion.getAct().getOrDefault("ACT", new ArrayList<>()).isEmpty() ? "" : "X");
      // Annex 4 is marked if any intra-community flag is true or any listed date or telecom field
      // is non-empty. The dates are tested after conversion, so an unparseable one has already
      // become empty and does not mark the annex.
      declar.setAnexo4(
        !declar.isTieneOpIntra() &&
          !declar.isIvaAltaRintraSi() &&
          !declar.isIvaBajaRintraSi() &&
          MetodosComunes.esVacio(declar.getFechaRoi()) &&
          MetodosComunes.esVacio(declar.getSerTel4FEEfecto()) &&
          MetodosComunes.esVacio(declar.getSerTel8FEEfecto()) &&
          MetodosComunes.esVacio(declar.getSerTel8NoExc()) && MetodosComunes.esVacio(declar.getSerTel4NoExc()) && MetodosComunes.esVacio(declar.getSerTel8Exc()) && MetodosComunes.esVacio(declar.getSerTel4Exc()) ? "" : "X");
      // Annex 5 is marked by entities, observations, an address change, or an Anexo5 value that is
      // already non-empty.
      declar.setAnexo5(

        declaracion.getEntidad().isEmpty() &&
          declaracion.getObservaciones().isEmpty() &&
          !declaracion.getDeclaracion().isCambioDomicilio() &&
          MetodosComunes.esVacio(declaracion.getDeclaracion().getAnexo5()) ? "" : "X");
      // Annex 6 keeps an "X" that was already set even when there are no foreign companies.
      declar.setAnexo6(declaracion.getSociedadExtcn().isEmpty() && !"X".equals(declaracion.getDeclaracion().getAnexo6()) ? "" : "X");
      declar.setAnexo7(!declar.isModTitRealesX() && declaracion.getLTitular().isEmpty() ? "" : "X");

      // The four signature fields are trimmed, so they must not be null here.
      final var firmaDia = declar.getFirmaDia().trim();
      final var firmaMes = declar.getFirmaMes().trim();
      final var firmaAno = declar.getFirmaAno().trim();
      final var firmaLoc = declar.getFirmaLoc().trim();
      if (!firmaLoc.isEmpty() && !firmaDia.isEmpty() && !firmaMes.isEmpty() && !firmaAno.isEmpty()) {
        try {
          // LocalDate.of rejects impossible values such as month 13, and parseInt rejects
          // non-digits. Both failures are caught below and leave FirmaFec unchanged.
          final var fecha = LocalDate.of(Integer.parseInt(firmaAno), Integer.parseInt(firmaMes), Integer.parseInt(firmaDia));
          final var nombreMes = MetodosComunes.obtenerTextoMes(fecha, idioma, null);
          // The day and year are printed as typed after trimming, so a day of "05" stays "05", and
          // only the month is replaced by its name in the configured language.
          declar.setFirmaFec("%s %s %s %s".formatted(firmaLoc, firmaDia, nombreMes, firmaAno));
        } catch (Exception e) {
          // No se hace nada, las fechas no son correctas
        }
      }

    } else { // 037
      // For 037 only the print version is set; no dates or annexes are touched.
      declar.setVersion(origenPA ? ConstantesModImpModelo.VERSION_IMPRESO_PA_037 : ConstantesModImpModelo.VERSION_IMPRESO_MI_037);
    }

  }

  /**
   * Numera las páginas de las actividades "AOP" y "ACT" y ajusta sus epígrafes.
   *
   * @param declaracion El objeto que contiene los datos a redistribuir.
   */
  @SuppressWarnings("unchecked")
  private static void adaptacionesAct(final DeclaracionImpresion declaracion) {
    // The size is taken once and shared by every AOP entry.
    final int tamanoAop = declaracion.getAct().getOrDefault("AOP", new ArrayList<>()).size();
    for (final var act : (List<Act>) declaracion.getAct().getOrDefault("AOP", new ArrayList<>())) {
      // With language "C", ArTotPag gets the list size and ArNumPag gets the 1-based position.
      // Other languages store the position in ArTotPag and the size in ArNumPag.
      if ("C".equals(idioma)) {
        act.setArTotPag(tamanoAop);
        // indexOf returns the first entry that compares equal, so two entries that are equal under
        // Act.equals receive the same page number.
        act.setArNumPag(((List<Act>) declaracion.getAct().get("AOP")).indexOf(act) + 1);
      } else {
        act.setArTotPag(((List<Act>) declaracion.getAct().get("AOP")).indexOf(act) + 1);
        act.setArNumPag(tamanoAop);
      }
      // The first six characters of the epigraph are kept, so "1425101" gives "142510"; a shorter
      // epigraph makes substring throw.
      act.setAeEpiPan(act.getAeEpi().substring(0, 6));

      act.setAeIniactFecha(convertirFecha(act.getAeIniactFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
    }
    ((List<Act>) declaracion.getAct().getOrDefault("ACT", new ArrayList<>())).stream().collect(Collectors.groupingBy(Act::getAeEpi)).forEach((key, value) -> {
      // ACT entries are grouped by epigraph and each group is numbered on its own, in list order.
      // Three entries sharing an epigraph get positions 1 to 3 with a size of 3. groupingBy throws
      // on a null epigraph.
      final int tamano = value.size();
      for (final var act : value) {
        if ("C".equals(idioma)) {
          act.setAeTotPag(tamano);
          act.setAeNumPag(value.indexOf(act) + 1);
        } else {
          act.setAeTotPag(value.indexOf(act) + 1);
          act.setAeNumPag(tamano);
        }
        act.setAeEpiPan(act.getAeEpi().substring(0, 6));
      }
    });
  }

  /**
   * Realiza adaptaciones específicas para los titulares reales.
   *
   * @param declaracion El objeto que contiene los datos a adaptar.
   */
  private static void adaptacionesTitularesReales(final DeclaracionImpresion declaracion) {
    for (final var titular : declaracion.getLTitular()) {
      // Both dates of each beneficial owner go from yyyyMMdd to the language format, and an
      // invalid value becomes an empty string.
      titular.setFecha(convertirFecha(titular.getFecha(), DateTimeFormatter.ofPattern("yyyyMMdd")));
      titular.setFechaNacimiento(convertirFecha(titular.getFechaNacimiento(), DateTimeFormatter.ofPattern("yyyyMMdd")));
    }
  }
  //</editor-fold>

}
