/*
 * Validates the data entered for a declaration and its lists (company extinctions, participants,
 * attributions and activities). Each problem is reported as an ErrorValidacion that holds an
 * error-type key, a message key and a list of the screen field names to mark. Every public method
 * starts a new list and returns it. The private helpers append to the list they receive and return
 * that same instance, so callers chain them by reassigning the variable. The required-value, NIF
 * and name-for-NIF checks go through shared helpers, while the postcode, phone and percentage
 * checks are repeated inline for participants and attributions.
 */
package net.ralrarel.yl26036d.validacion;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.Epigrafe;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.utils.Listados;

/**
 * Has no fields, so every result depends only on the arguments and on the static utilities it
 * calls, and calls can be made in any order.
 */
public class ValidacionesDeclaracionModelo {

        /**
     * Método que valida la lista de extinciones efectuadas.
     *
     * @param declaracionBis
     * @param declaracion
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarListaExtincionSoc(DeclaracionModeloBis declaracionBis, DeclaracionModelo declaracion) {

        // Stays empty when at least one extinction check is ticked, unless that check is the
        // "other extinction" one and its operation type is blank.
        List<ErrorValidacion> listaErroresListaExtincionSoc = new ArrayList<>();

        // Se comprueba que al menos uno de los checks de extinción esté marcado
        if (!declaracionBis.isExtSocDisolucion()
                && !declaracionBis.isExtSocAbsorcion()
                && !declaracionBis.isExtSocEscision()
                && !declaracionBis.isExtSocOtrExtincion()) {
            // The property list is left empty because the error refers to the group of checks as a
            // whole, not to one field.
            List<String> propiedades = new ArrayList<>();

            listaErroresListaExtincionSoc.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaExtincionSoc.G121", propiedades));
        } else if (declaracionBis.isExtSocOtrExtincion()) {
            // The operation-type text is required only when the "other extinction" check is
            // ticked; the helper returns the same list it was given.
            listaErroresListaExtincionSoc = validarVacioObligatorio(declaracionBis.getExtSocTipoOperacion(), listaErroresListaExtincionSoc, "textoTipoOperacion", true);
        }

        return listaErroresListaExtincionSoc;

    }

    /**
     * Método que valida los campos de la extincion de sociedades.
     *
     * @param extincionSoc
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarExtincionSoc(ExtincionSoc extincionSoc) {

        // Required checks run first, so an empty NIF or name gets G1 and the format checks below
        // then skip it.
        List<ErrorValidacion> listaErroresExtincionSoc = new ArrayList<>();

        // Validación de Nif
        listaErroresExtincionSoc = validarVacioObligatorio(extincionSoc.getNif(), listaErroresExtincionSoc, "textoNif", true);

        // Validación de Nombre
        listaErroresExtincionSoc = validarVacioObligatorio(extincionSoc.getNombre(), listaErroresExtincionSoc, "textoNombre", true);

        // Validaciones de Nif
        listaErroresExtincionSoc = validacionesNif(extincionSoc.getNif(), listaErroresExtincionSoc,"textoNif", true);

        // The name is checked against the NIF from the same record; the helper does nothing when
        // that NIF is empty.
        listaErroresExtincionSoc = validacionesNombre(extincionSoc.getNif(), extincionSoc.getNombre(), listaErroresExtincionSoc, "textoNombre", true);

        // Validación de la Cuota de participación
        final BigDecimal porcMaximo = new BigDecimal(100);
        // Si el porcentaje es mayor a 100
        if (extincionSoc.getCuotaParticipacion().esMayor(porcMaximo)) {
            // Raised when esMayor reports the participation share above the 100 limit; this share
            // gets no required or zero check here.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");

            listaErroresExtincionSoc.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G39", propiedades));
        }

        return listaErroresExtincionSoc;

    }

    /**
     * Método que valida la introducción del Participe en pantalla.
     *
     * @param participe
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarParticipe(Participe participe) {
        // All checks run independently, so one participant can collect several errors, even more
        // than one on the same field.
        List<ErrorValidacion> listaErroresParticipes = new ArrayList<>();
        // EL NIF es obligatorio
        if (MetodosComunes.esVacio(participe.getNif())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNif");

            // Missing required values use the generic G1 message; the property tells the screen
            // which field to mark.
            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        // El nombre es obligatorio
        if (MetodosComunes.esVacio(participe.getNombreRazonSocial())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNombre");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        // Validaciones de Nif
        listaErroresParticipes = validacionesNif(participe.getNif(), listaErroresParticipes, "textoNif", true);

        // The NIF and name errors (G7, G9) are added only when a NIF was typed, because the
        // helpers skip empty NIFs.
        listaErroresParticipes = validacionesNombre(participe.getNif(), participe.getNombreRazonSocial(), listaErroresParticipes, "textoNombre", true);

        // La cuota de participación es obligatoria
        if (MetodosComunes.esVacioOCero(participe.getCuotaParticipacion().toString())) {
            // The share is turned into text so that esVacioOCero treats a zero share the same as a
            // missing one.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        // Es obligatorio rellenar el check
        if (!"S".equalsIgnoreCase(participe.getEjerEfect())
                && !"N".equalsIgnoreCase(participe.getEjerEfect())) {
            // Only "S" or "N" is accepted, ignoring case; a null value also fails, because
            // equalsIgnoreCase returns false for null.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkEJER_EFECT");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G35", propiedades));
        }

        // Si el contador obligado PF  es distinto de 0, el check obligado PF es obligatorio
        if (!MetodosComunes.esVacioOCero(String.valueOf(participe.getContadorObligadoPF()))
                && !"S".equalsIgnoreCase(participe.getObligadoPF())
                && !"N".equalsIgnoreCase(participe.getObligadoPF())) {
            // The obligado PF check becomes required only when the counter, turned into text, is
            // neither empty nor zero.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkOBLIGADO_PF");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G36", propiedades));

        }

        // Validación de la Cuota de participación
        final BigDecimal porcMaximo = new BigDecimal(100);
        // Si el porcentaje es mayor a 100
        if (participe.getCuotaParticipacion().esMayor(porcMaximo)) {
            // The participation share and the attribution share share the same G39 message and the
            // same 100 limit.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");

            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G39", propiedades));
        }

        // Validación de la Cuota de atribucion
        // Si el porcentaje es mayor a 100
        if (participe.getCuotaAtribucion().esMayor(porcMaximo)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoAtribucion");
            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G39", propiedades));
        }

        // Si el checkbox ejercicio efectivo marcado es N no puede tener un porcentaje de atribución
        if ("N".equalsIgnoreCase(participe.getEjerEfect())
                && !MetodosComunes.esVacioOCero(String.valueOf(participe.getCuotaAtribucion()))) {
            // Ejercicio efectivo "N" with a non-zero attribution share gives G130, and "S" with an
            // empty or zero share gives G1. Any other value matches neither branch and was already
            // flagged with G35.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoAtribucion");

            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G130", propiedades));
        } else if ("S".equalsIgnoreCase(participe.getEjerEfect())
                && MetodosComunes.esVacioOCero(String.valueOf(participe.getCuotaAtribucion()))) {

            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoAtribucion");

            listaErroresParticipes.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));

        }

        // The phone is optional, but when given it must be exactly 9 characters long; its
        // characters themselves are not checked.
        if (!MetodosComunes.esVacio(participe.getTelefono()) && participe.getTelefono().length() != 9) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");

            listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G30", propiedades));
        }

        // Validación de código postal
        if (!MetodosComunes.esVacio(participe.getCodPostal())) {
            // For participants the postcode is optional, and all the postcode rules below apply
            // only when one was typed.
            if (participe.getCodPostal().length() != 5) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodigoPostal");

                listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
            } else {
                // Código postal que introduce el usuario
                String provCodigoPostalInicio = participe.getCodPostal().substring(0, 2);
                // The five-character postcode is split into its two leading characters, which are
                // compared with the province, and its three trailing characters.
                String provCodigoPostalFinal = participe.getCodPostal().substring(2, 5);

                // El inicio del código postal debe coincidir con el código de provincia a dos dígitos
                if (!provCodigoPostalInicio.equals(("00" + participe.getCodProv()).substring(String.valueOf(participe.getCodProv()).length()))) {
                    // The province code is padded to two digits by adding "00" in front and then
                    // dropping as many characters as the number has digits. For example, 5 gives
                    // "005".substring(1) = "05" and 28 gives "0028".substring(2) = "28". Any
                    // mismatch raises G337.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("textoCodigoPostal");

                    listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));

                }

                // This check is independent of the province match, so one postcode can get both
                // G337 and G322. For example, "00000" with province 0 matches the padded "00" but
                // still fails here.
                if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("textoCodigoPostal");

                    listaErroresParticipes.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
                }
            }
        }

        return listaErroresParticipes;
    }

    /**
     * Método que valida la introducción de una atribución en pantalla.
     *
     * @param atribucion
     * @param declaracion
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarAtribucion(Atribucion atribucion, DeclaracionModelo declaracion) {
        // Starts with the mandatory-field pass, so an empty NIF or name is reported once as G1 and
        // not again by the format checks.
        List<ErrorValidacion> listaErroresAtribuciones = new ArrayList<>();

        // Validaciones de campos obligatorios
        listaErroresAtribuciones = validarObligatoriosAtribucion(atribucion, listaErroresAtribuciones, true);

        // Validaciones de Nif
        listaErroresAtribuciones = validacionesNif(atribucion.getNif(), listaErroresAtribuciones, "textoNif", true);

        listaErroresAtribuciones = validacionesNombre(atribucion.getNif(), atribucion.getNombreEntidad(), listaErroresAtribuciones, "textoNombre", true);

        // Validación de combo provincias
        if (atribucion.getCodProv() == 48) {
            // A province code of 48 is rejected for an attribution with G53, whatever the postcode
            // says.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("comboProvincias");

            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.atribucion.error.G53", propiedades));
        }

        // Validación del código postal
        if (MetodosComunes.esVacio(atribucion.getCodPostal()) || atribucion.getCodPostal().length() != 5) {
            // Unlike for participants, a missing postcode also raises G322 here, on top of any
            // error from the mandatory pass run earlier.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodigoPostal");

            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));

        } else {
            // Código postal que introduce el usuario
            String provCodigoPostalInicio = atribucion.getCodPostal().substring(0, 2);
            String provCodigoPostalFinal = atribucion.getCodPostal().substring(2, 5);

            // El inicio del código postal debe coincidir con el código de provincia a dos dígitos
            if (!provCodigoPostalInicio.equals(("00" + atribucion.getCodProv()).substring(String.valueOf(atribucion.getCodProv()).length()))) {
                // The padded-province comparison works as in validarParticipe: province 5 expects
                // a postcode starting with "05".
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodigoPostal");

                listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G337", propiedades));

            }

            if (provCodigoPostalFinal.equals("000") || provCodigoPostalInicio.equals("00")) {
                // A "00" prefix or a "000" suffix is rejected even when the length and the
                // province match.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodigoPostal");

                listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.datosLocal.error.G322", propiedades));
            }
        }

        // Validación del telefono
        if (!MetodosComunes.esVacio(atribucion.getTelefono()) && atribucion.getTelefono().length() != 9) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");

            // The phone gets the same optional, exactly-9-characters rule as the participant
            // phone.
            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G30", propiedades));
        }

        // Validación del epigrafe
        if (!contieneEpigrafe(atribucion.getEpigrafe(), declaracion)) {
            // The epigraph must appear in the epigraph list built for the declaration's exercise,
            // compared ignoring case.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoEpigrafeIAE");

            listaErroresAtribuciones.add(new ErrorValidacion("error.incorrecto", "036.pantalla.atribucion.error.G62", propiedades));
        }

        return listaErroresAtribuciones;
    }

    /**
     * Método privado que valida campos obligatorios.
     *
     * @param atribucion
     * @param aErrores
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validarObligatoriosAtribucion(Atribucion atribucion, List<ErrorValidacion> aErrores, boolean anadirAListaErrores) {
        // The errors are added in this field order, which is the order they appear in the returned
        // list.
        aErrores = validarVacioObligatorio(atribucion.getNif(), aErrores, "textoNif", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getNombreEntidad(), aErrores, "textoNombre", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getEpigrafe(), aErrores, "textoEpigrafeIAE", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getSiglasVia(), aErrores, "comboSiglasVia", anadirAListaErrores);
        aErrores = validarVacioObligatorio(atribucion.getVia(), aErrores, "textoVia", anadirAListaErrores);
        // Numeric codes are turned into text so that esVacioOCero treats 0 as missing; for
        // example, a province code of 0 becomes "0" and raises G1 on comboProvincias.
        aErrores = validarVacioOCeroObligatorio(String.valueOf(atribucion.getCodProv()), aErrores, "comboProvincias", anadirAListaErrores);
        aErrores = validarVacioOCeroObligatorio(String.valueOf(atribucion.getCodMuni()), aErrores, "comboMunicipios", anadirAListaErrores);
        aErrores = validarVacioOCeroObligatorio(String.valueOf(atribucion.getCodPostal()), aErrores, "textoCodigoPostal", anadirAListaErrores);

        return aErrores;
    }

            /**
     * Método que valida si hay al menos una atribución.
     *
     * @param listaAtribuciones
     * @return List de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarAnexo5a(List<ItemTablaAtribuciones> listaAtribuciones) {
        // A new list is built, so the result never includes errors from other validations.
        List<ErrorValidacion> listaErrores = new ArrayList<>();

        // An empty table raises V9, tied to the botonNuevo property rather than to a data field.
        if (listaAtribuciones.size() <= 0) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("botonNuevo");

            listaErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaAtribuciones.error.V9", propiedades));
        }
        return listaErrores;
    }

    /**
     * Método privado que valida el Nif.
     *
     * @param nif
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validacionesNif(String nif, List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // An empty NIF is skipped here; the required-value checks cover that case.
        if (!MetodosComunes.esVacio(nif)) {
            // ValidacionesGenericas decides whether the value passes as a NIF, a CIF or a foreign
            // identifier; any failure adds G7 on the given field.
            boolean valido = ValidacionesGenericas.validarNIFoCIFoExtranjero(nif);
            if (!valido) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add(campo);

                aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G7", propiedades));
            }
        }
        return aErrores;
    }

            /**
     * Método privado que valida el Nombre según el Nif.
     *
     * @param nif
     * @param nombre
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validacionesNombre(String nif, String nombre,
            List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // Nothing is checked without a NIF, because the name is judged against it.
        if (!MetodosComunes.esVacio(nif)) {
            // Commas are replaced by spaces before the comparison, so "Surname, Name" is passed as
            // "Surname  Name".
            int result = ValidacionesGenericas.validaNombreSegunNIF(nif, nombre.replace(",", " "));

            // Los códigos 12 y 13 indican un nombre no válido para el NIF
            switch (result) {
                // Result 12 adds G9 on the given field; only results 12 and 13 produce an error.
                case 12:
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add(campo);

                    aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G9", propiedades));
                    break;
                case 13:
                    // The variable declared under case 12 is reused here because all switch cases
                    // share one scope; each error still gets its own new list.
                    propiedades = new ArrayList<>();
                    propiedades.add(campo);

                    aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G9", propiedades));
                    break;
                default:
                    break;
            }
        }

        return aErrores;

    }

    /**
     * Método que valida el Epigrafe seleccionado con los listados de epígrafes.
     *
     * @param epigrafe
     * @param declaracion
     * @return true si cumple, false en cualquier otro caso
     */
    private static boolean contieneEpigrafe(String epigrafe, DeclaracionModelo declaracion) {
        boolean existe = false;

        ObservableList<Epigrafe> LstEpigrafes = FXCollections.observableArrayList();
        // The list comes from Listados for this declaration and its exercise, with false as the
        // third argument, so the valid epigraphs can change with the exercise.
        LstEpigrafes = FXCollections.observableArrayList(Listados.getListaEpigrafes(declaracion, declaracion.getEjercicio(), false));

        // A linear scan that compares each entry's getIdEpigrafe, ignoring case, with the value
        // typed.
        for (int i = 0; i < LstEpigrafes.size(); i++) {
            if (epigrafe.equalsIgnoreCase(LstEpigrafes.get(i).getIdEpigrafe())) {
                existe = true;

                // Si coincide el código, no hace falta seguir buscando
                break;
            }
        }

        return existe;
    }

    /**
     * Métodos genéricos de validación a utilizar en los métodos de validación anteriores para verificar la generación de avisos.
     *
     * @param valor
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validarVacioObligatorio(String valor, List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // Adds at most one G1 error per call, with the given field name as its only property.
        if (MetodosComunes.esVacio(valor)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add(campo);

            aErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        return aErrores;
    }

            /**
     * Métodos genéricos de validación a utilizar en los métodos de validación anteriores para verificar la generación de avisos.
     *
     * @param valor
     * @param aErrores
     * @param campo
     * @param anadirAListaErrores
     * @return List de Error de validacion a devolver.
     */
    private static List<ErrorValidacion> validarVacioOCeroObligatorio(String valor, List<ErrorValidacion> aErrores,
            String campo, boolean anadirAListaErrores) {
        // Same as validarVacioObligatorio, but a zero value also counts as missing, which suits
        // numeric codes passed in as text.
        if (MetodosComunes.esVacioOCero(valor)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add(campo);

            aErrores.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        return aErrores;
    }

    /**
     * Método que valida los apartados a presentar.
     * @param declaracion
     * @param soloActividad
     * @return Listado de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarApartadosPresentar(DeclaracionModelo declaracion, boolean soloActividad) {
        // The IVA check is the only condition examined.
        List<ErrorValidacion> listaErrores = new ArrayList<>();

        // An empty IVA value adds an error with no field property, so no single field is marked on
        // screen.
        if (MetodosComunes.esVacio(declaracion.getCheckSNIvaOblTHB())) {
            List<String> propiedades = new ArrayList<>();
            listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.iva", propiedades));
        }

        return listaErrores;
    }

    /**
     * Método que valida los apartados cumplimentados.
     *
     * @param declaracion
     * @param accesoPantalla
     * @return Listado de Error de validacion a devolver.
     */
    public static List<ErrorValidacion> validarApartadosCumplimentados(DeclaracionModelo declaracion, boolean accesoPantalla) {
        List<ErrorValidacion> listaErrores = new ArrayList<>();

        // Flag para ver si existe actividad principal
        boolean existeActivPral = false;
        // Epigrafe de la actividad encontrada para el ejercicio
        String itemSeleccionado = "";

        // Si la lista de actividades no existe o está vacía, error
        if (declaracion.getDeclarante().getActividades() == null || declaracion.getDeclarante().getActividades().size() == 0) {
            // A null list and an empty list both give the same cumplimentacionActividad error, and
            // in that case the "other data" check below is skipped.
            List<String> propiedades = new ArrayList<>();
            listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.cumplimentacionActividad", propiedades));
        } else {
            // Se comprueba que exista actividad para el ejercicio de la declaración
            if (declaracion.getDeclarante().getActividades().size() != 1) {
                // With several activities, one must be marked as the main one and belong to the
                // declaration's exercise. The loop does not break, so if several match, the
                // epigraph of the last one found is kept.
                for (int i = 0; i < declaracion.getDeclarante().getActividades().size(); i++) {
                    if (declaracion.getDeclarante().getActividades().get(i).isActividadPrincipal()
                            && declaracion.getDeclarante().getActividades().get(i).getEjercicio() == declaracion.getEjercicio()) {
                        existeActivPral = true;
                        itemSeleccionado = declaracion.getDeclarante().getActividades().get(i).getEpigrafe();
                    }
                }
            } else {
                // A single activity does not need the main-activity flag; only its exercise is
                // compared with the declaration's.
                if (declaracion.getDeclarante().getActividades().get(0).getEjercicio() == declaracion.getEjercicio()) {
                    existeActivPral = true;
                    itemSeleccionado = declaracion.getDeclarante().getActividades().get(0).getEpigrafe();
                }
            }

            // When no activity matches the exercise, the same error is raised as for an empty
            // list.
            if (!existeActivPral) {
                List<String> propiedades = new ArrayList<>();
                listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.cumplimentacionActividad", propiedades));
            } else if ("036".equalsIgnoreCase(declaracion.getModelo())
                    && ValidacionesActividad.isEpigrafeProfesional(itemSeleccionado)) {
                // For model "036" with a professional epigraph, the declarant's NIF must pass
                // esNifFisico; otherwise an epigrafeErroneo error is added.
                if (!ValidacionesGenericas.esNifFisico(declaracion.getDeclarante().getNif())) {
                    List<String> propiedades = new ArrayList<>();
                    listaErrores.add(new ErrorValidacion("comun.pantalla.PopupEpigrafes.errorEpigrafeProfesional", "036.error.comun.epigrafeErroneo", propiedades));
                }
            }

            // Si no se accede desde la pantalla
            if (!accesoPantalla) {

                // Debe haber alguna opción de otros datos seleccionada
                if (!declaracion.isRegDevMen() && MetodosComunes.esVacio(declaracion.getGranEmp())
                        && MetodosComunes.esVacio(declaracion.getAdmPub())
                        && MetodosComunes.esVacio(declaracion.getSujPas())) {
                    // Outside the screen, at least one of regDevMen, granEmp, admPub or sujPas
                    // must be set; this check runs only when activities exist.
                    List<String> propiedades = new ArrayList<>();
                    listaErrores.add(new ErrorValidacion("error.obligatorio", "036.error.comun.cumplimentacionOtrosDatos", propiedades));
                }

            }

        }

        return listaErrores;

    }

    /**
     * Método que valida los apartados cumplimentados en la presentación. No genera errores.
     *
     * @param declaracion
     * @param soloActividad
     * @return Listado vacío de Error de validacion.
     */
    public static List<ErrorValidacion> validarApartadosCumplimentadosPresentacion(DeclaracionModelo declaracion,
            boolean soloActividad) {
        // Returns a new empty list every time, whatever arguments are passed.
        List<ErrorValidacion> listaErrores = new ArrayList<>();
        return listaErrores;
    }


}
