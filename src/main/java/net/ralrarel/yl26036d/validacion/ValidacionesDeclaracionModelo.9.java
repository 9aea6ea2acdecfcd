/*
 * Checks the parts of a declaration: a causante with its partícipes, the socios, the titulares
 * reales and a single titular. Each problem found becomes an ErrorValidacion holding a kind key, a
 * message key and the names of the screen fields to mark, and an empty list means the data passed.
 * The titular checks use lookup helpers that read static lists cached per model under "YL26036D"
 * through CargaInicial, load them from a database the first time they are needed, and store them
 * so later calls reuse them. The shared helpers validacionesNif, validacionesNombre and
 * validacionesNifCausante receive the error list being built, and the caller keeps the list each
 * one returns.
 */
package net.ralrarel.yl26036d.validacion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.utils.BigDecimalBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ErrorValidacion;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.entidades.TitularesReales;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Validators for causante, socios, titulares reales and titular, plus helpers that
 * check whether a municipality, identity type or country is in the static lists.
 */
public class ValidacionesDeclaracionModelo {
    /**
     * Tells whether a municipality code is in the cached "ListaMunicipios" list. If nothing is
     * cached yet, the list is loaded from the "DATOS_MUNICIPIO" data in the platform database and
     * stored under that key for later calls.
     */
    private static boolean contieneMunicipio(int municipio) {
        //recogemos la lista de municipios de la BD
        ArrayList<ComboClaveString> aListaMunicipios = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("ListaMunicipios", "YL26036D");

        // A cached list that is empty counts as not loaded, so an empty table is fetched again on
        // every call rather than cached.
        if (aListaMunicipios == null || aListaMunicipios.isEmpty()) {
            ArrayList<Object> aLista = null;

            //cargamos en BD la lista con los municipios.
            aLista = (ArrayList<Object>) ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_MUNICIPIO", new ArrayList<>(), new HashMap<>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);

            //cargamos como dato estatico la lista de municipios
            CargaInicial.setListaObjetosEstaticosModelos("ListaMunicipios", "YL26036D", aLista);

            // The search runs over a clone of the list just stored, so the loop walks a separate
            // list object from the one held in the cache.
            aListaMunicipios = (ArrayList<ComboClaveString>) aLista.clone();
        }

        // The linear scan stops at the first matching entry. An empty list leaves the result
        // false.
        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : aListaMunicipios) {
            //si el codigo es igual al recibido por parametro devolvemos TRUE
            if (combo.getCodigo().equals(municipio)) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Tells whether the titular's document type is in the cached "LISTA_TIPOS_DI" list, which is
     * loaded from the model database rather than the platform one. The match on getTipoDI ignores
     * case, so "ab" matches a code stored as "AB". validarTitular calls this only after it has
     * checked that the type is not empty.
     */
    private static boolean contieneTiposDI(Titular titular) {
        ArrayList<ComboClaveString> listaTiposDI = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D");

        if (listaTiposDI == null || listaTiposDI.isEmpty()) {
            HashMap hOrden = new HashMap();
            ArrayList<Object> aLista = null;

            // Asks for the rows ordered by CODIGO ascending. The order does not change the yes/no
            // answer of the search below.
            hOrden.put("CODIGO", "ASC");
            aLista = (ArrayList<Object>) ListasCombosNegocio.cargarListaEstatica(aLista, "DATOS_TIPOS_DI", new ArrayList<>(), hOrden, new ComboClaveString(), ConstantesModelo.BD_MODELO_YL036);
            CargaInicial.setListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D", aLista);

            listaTiposDI = (ArrayList<ComboClaveString>) aLista.clone();
        }

        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : listaTiposDI) {
            //si el codigo es igual al recibido por parametro devolvemos TRUE
            if (combo.getCodigo().equalsIgnoreCase(titular.getTipoDI())) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Tells whether a country code is in the cached "ListaPaises" list, ignoring case, so "es"
     * matches "ES". It uses the loader overload without the leading list argument.
     */
    private static boolean contienePais(String codPais) {
        ArrayList<ComboClaveString> listaPais = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");

        if (listaPais == null || listaPais.isEmpty()) {
            ArrayList<Object> aLista = null;

            aLista = (ArrayList<Object>)ListasCombosNegocio.cargarListaEstatica("DATOS_PAIS", new ArrayList<>(), new HashMap<>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
            CargaInicial.setListaObjetosEstaticosModelos("ListaPaises", "YL26036D", aLista);

            listaPais = (ArrayList<ComboClaveString>) aLista.clone();
        }

        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : listaPais) {
            //si el codigo es igual al recibido por parametro devolvemos TRUE
            if (combo.getCodigo().equalsIgnoreCase(codPais)) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Works like contienePais, but compares against getDescripcionC, the country's description,
     * instead of its code. It shares the "ListaPaises" cache key, so whichever of the two helpers
     * runs first fills the list for both.
     */
    private static boolean contienePaisDesc(String pais) {
        ArrayList<ComboClaveString> listaPais = (ArrayList<ComboClaveString>)CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");

        if (listaPais == null || listaPais.isEmpty()) {
            ArrayList<Object> aLista = null;

            //aunque los paises los tengamos en la bbdd plataforma, vamos a tener un dato
            // cargado en static en cada modelo.
            aLista = (ArrayList<Object>)ListasCombosNegocio.cargarListaEstatica("DATOS_PAIS", new ArrayList<>(), new HashMap<>(), new ComboClaveString(), ConstantesLib.BD_PLATAFORMA);
            // Storing under the same key as contienePais keeps a single cached country list for
            // this model.
            CargaInicial.setListaObjetosEstaticosModelos("ListaPaises", "YL26036D", aLista);

            listaPais = (ArrayList<ComboClaveString>)aLista.clone();
        }

        boolean existe = false;
        //hacemos un recorrido de la lista
        for (ComboClaveString combo : listaPais) {
            //si la descripcion es igual a la recibida por parametro devolvemos TRUE
            if (combo.getDescripcionC().equalsIgnoreCase(pais)) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Checks run in a fixed order: an entity type must be chosen, herencia yacente and hereditaria
     * foral need a NIF and a name, then the NIF and the name are checked for format. The partícipe
     * totals are checked only when none of those earlier checks found an error. The returned list
     * is the one built here, extended by the helpers.
     */
    public static List<ErrorValidacion> validarCausante(Causante causante) {
        List<ErrorValidacion> listaErroresCausante = new ArrayList<>();
        //si no hay ningun tipo de entidad marcado lo marcamos como erroneo
        if (!causante.isEntComunidadBienes() && !causante.isEntSociedadCivil() && !causante.isEntHerenciaYacente() && !causante.isEntHereditariaForal() && !causante.isEntOtras()) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkComunidadBienes");
            propiedades.add("checkSociedadCivil");
            propiedades.add("checkHereciaYacente");
            propiedades.add("checkComunidadHereditaria");
            propiedades.add("checkOtras");
            // All five checkbox names go into a single error, so the screen marks them together as
            // one missing choice.
            listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G125", propiedades));
        }

        // When either hereditary flag is set, the missing NIF and the missing name each add their
        // own G1 error, so both can be reported at once.
        if (causante.isEntHerenciaYacente() || causante.isEntHereditariaForal()) {
            //Si no hemos informado del NIF
            if (MetodosComunes.esVacio(causante.getNif())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNif");
                listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
            }
            //Si no hemos informado del nombre.
            if (MetodosComunes.esVacio(causante.getNombreRazonSocial())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNombre");
                listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
            }
        }

        //validamos el nif, si esta informado.
        listaErroresCausante = validacionesNifCausante(causante, listaErroresCausante, true);
        //Validamos el nombre.
        listaErroresCausante = validacionesNombre(causante.getNif(), causante.getNombreRazonSocial(), listaErroresCausante, "textoNombre", true);

        //Si el listado de errores esta vacio.
        if (listaErroresCausante.isEmpty()) {
            //Debe de haber más de un partícipe.
            if (causante.getListaParticipes().size() >= 2) {
                //Inicializamos a false, para ir comprobandolo.
                boolean ejerEfect = false;
                //Creamos unas variables para ir sumando la cuota de atribución y participación.
                //Deben sumar 100% entre todos.
                BigDecimalBila atribucion = new BigDecimalBila();
                // The required total is 100. Example: participations of 50, 30 and 20 add up to
                // 100 and pass, while 50, 30 and 10 add up to 90 and raise G132.
                BigDecimalBila cien = new BigDecimalBila(100.0);
                BigDecimalBila participacion = new BigDecimalBila();

                //Por cada uno de los participes.
                for (ItemTablaParticipes item : causante.getListaParticipes()) {
                    //Aquel partícipe que tiene ejerEfect a S, lo marcamos.
                    //Para poder comprobarlo.
                    if ("S".equalsIgnoreCase(item.getParticipe().getEjerEfect())) {
                        // Any partícipe with "S" in any case turns on the attribution check.
                        // Because the literal is on the left, a null value simply counts as not
                        // marked.
                        ejerEfect = true;
                    }
                    //sumamos la atribución.
                    atribucion = atribucion.sumar(item.getParticipe().getCuotaAtribucion());
                    //sumamos la participación.
                    participacion = participacion.sumar(item.getParticipe().getCuotaParticipacion());
                }
                //Comprobamos si se ha marcado ejerEfect.
                if (ejerEfect) {
                    //Si no suma 100.
                    if (!atribucion.esIgual(cien)) {
                        // G131 is raised only when some partícipe is marked and the attribution
                        // shares differ from 100. Without a marked partícipe, attribution is never
                        // checked.
                        List<String> propiedades = new ArrayList<>();
                        propiedades.add("botonNuevo");
                        listaErroresCausante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G131", propiedades));
                    }
                }
                //Comprobamos si la participación suma 100.
                if (!participacion.esIgual(cien)) {
                    // The participation total is checked whether or not any partícipe is marked,
                    // and the error points at the add button.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("botonNuevo");
                    listaErroresCausante.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G132", propiedades));
                }
            } else {
                // With fewer than two partícipes, for example exactly one, neither total is
                // checked and only G83 is reported.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("botonNuevo");
                listaErroresCausante.add(new ErrorValidacion("error.obligatorio", "036.pantalla.listaParticipes.error.G83", propiedades));
            }
        }

        return listaErroresCausante;
    }

    /**
     * Each inner list holds the socio as its first element, so every inner list must have at least
     * one element or get(0) throws. An empty outer list totals zero and therefore raises G132.
     */
    public static List<ErrorValidacion> validarSocios(List<ArrayList<Socio>> socios) {
        List<ErrorValidacion> listaErroresSocios = new ArrayList<>();

        //La suma de porcentajes deben ser 100%
        BigDecimalBila cuotaParticipacion = new BigDecimalBila();
        // The total must be exactly 100. For example, two socios at 60 and 40 pass, while 60 and
        // 50 (110) fail.
        BigDecimalBila cien =new BigDecimalBila(100.0);
        //Por cada socio,
        for(ArrayList<Socio> listaObjetos : socios){
            //cogemos el primer dato, que es el socio como tal.
            Socio socio = listaObjetos.get(0);
            //le sumamos a la cuota de participación, la cuota de participación del socio.
            cuotaParticipacion = cuotaParticipacion.sumar(socio.getCuotaParticipacion());
        }

        //Una vez lo tenemos le preguntamos si es igual a 100.
        if(!cuotaParticipacion.esIgual(cien)){
            //si no es igual, incluimos en el listado el error.
            List<String> propiedades = new ArrayList<>();
            // The property list is empty, so this error marks no field, unlike the causante total,
            // which marks botonNuevo.
            listaErroresSocios.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G132", propiedades));
        }

        return listaErroresSocios;
    }

    /**
     * Checks whether the titulares and the Sin Cambios and Sin Obligación flags agree. The second
     * group of checks runs only if the first passed, so at most one error is ever returned.
     */
    public static List<ErrorValidacion> validarTitularesReales(TitularesReales titularesReales, DeclaracionModelo declaracion) {
        List<ErrorValidacion> listaErroresTitularesReales = new ArrayList<>();

        //Sin titulares hay que marcar Sin Cambios o Sin Obligación
        if (((titularesReales.getListaTitular() == null) || titularesReales.getListaTitular().isEmpty()) && (!titularesReales.isSinCambios() && !titularesReales.isSinObligacion())) {
            // A null list and an empty list are treated the same: with no titulares, one of the
            // two flags must be set.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkSinCambios");
            listaErroresTitularesReales.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G126", propiedades));
        }

        // Reached with no error only when titulares exist or at least one flag is set.
        if (listaErroresTitularesReales.isEmpty()) {
            //Sin Cambios Incompatible con informar Titulares
            if ((titularesReales.getListaTitular() != null) && !titularesReales.getListaTitular().isEmpty()) {
                // When titulares are present, neither flag may be set. If both are set, only
                // checkSinCambios is named, because it is tested first.
                if (titularesReales.isSinCambios() || titularesReales.isSinObligacion()) {
                    List<String> propiedades = new ArrayList<>();
                    //Comprobamos cual es el check que esta marcado.
                    if (titularesReales.isSinCambios()) {
                        propiedades.add("checkSinCambios");
                    } else {
                        propiedades.add("checkSinObligacion");
                    }
                    listaErroresTitularesReales.add(new ErrorValidacion("error.incompatibles", "036.pantalla.titular.error.G84", propiedades));
                }
            } else {
                //Sin Cambios y Sin Obligación incompatibles
                if (titularesReales.isSinCambios() && titularesReales.isSinObligacion()) {
                    // Without titulares, exactly one flag is allowed. Setting both raises G84 on
                    // checkSinCambios.
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("checkSinCambios");
                    listaErroresTitularesReales.add(new ErrorValidacion("error.incompatibles", "036.pantalla.titular.error.G84", propiedades));
                }
            }
        }

        return listaErroresTitularesReales;
    }

    /**
     * Adds to aErrores itself and returns that same list. An empty NIF is skipped here, because
     * requiring it is left to the caller.
     */
    private static List<ErrorValidacion> validacionesNifCausante(Causante causante, List<ErrorValidacion> aErrores, boolean anadirAListaErrores) {
        //El NIF informado debe ser válido.
        //Por tanto, comprobaremos si no esta vacio, y comprueba si el formato del nif
        //es el correcto y además si es válido.
        if (!MetodosComunes.esVacio(causante.getNif())) {
            // Accepts a NIF, a CIF or a foreign identifier, a wider rule than the validarNIF used
            // for the titular.
            boolean valido = ValidacionesGenericas.validarNIFoCIFoExtranjero(causante.getNif());

            //Comprobamos si no es valido.
            if (!valido) {
                // The else-if means a single NIF yields at most one error: format first (G7), then
                // the legal-entity rule (G118).
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNif");
                aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G7", propiedades));
            } //Si el NIF es juridico y el causante es herencia yacente o comunidad hereditaria, devolvemos error.
            else if (ValidacionesGenericas.esNifJuridico(causante.getNif()) && (causante.isEntHerenciaYacente() || causante.isEntHereditariaForal())) {
                // A valid legal-entity NIF is rejected only for herencia yacente or hereditaria
                // foral. Any other entity type accepts it.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNif");
                aErrores.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaParticipes.error.G118", propiedades));
            }
        }

        return aErrores;
    }

    /**
     * Every check here runs independently, so one socio can collect several errors. For example,
     * an empty NIF raises G1 here, and the empty value is still passed on to validacionesNif.
     */
    public static List<ErrorValidacion> validarSocio(Socio socio) {
        List<ErrorValidacion> listaErroresSocios = new ArrayList<>();

        //Nif obligatorio
        if (MetodosComunes.esVacio(socio.getNif())) {
            // NIF and name missing each add their own G1 error, each tied to its own field.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNif");
            listaErroresSocios.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }
        //Nombre obligatorio
        if (MetodosComunes.esVacio(socio.getNombreRazonSocial())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNombre");
            listaErroresSocios.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        //Para realizar la validacion del nif comprobamos si es valido y tiene el formato correcto.
        listaErroresSocios = validacionesNif(socio.getNif(), listaErroresSocios, "textoNif", true);

        //Validamos el nombre, si tiene el formato correcto.
        listaErroresSocios = validacionesNombre(socio.getNif(), socio.getNombreRazonSocial(), listaErroresSocios, "textoNombre", true);

        //Cuota de participación obligatoria
        if (MetodosComunes.esVacioOCero(socio.getCuotaParticipacion().toString())) {
            // The quota is tested through its text form, so getCuotaParticipacion must not be
            // null. A zero quota counts as missing.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");
            listaErroresSocios.add(new ErrorValidacion("error.obligatorio", "036.pantalla.causas.error.G1", propiedades));
        }

        //El porcentaje maximo puede ser el 100.
        BigDecimal porcMaximo = new BigDecimal(100);
        // Only values strictly above 100 are rejected. For example, 100 passes and 100.5 raises
        // G39.
        if (socio.getCuotaParticipacion().esMayor(porcMaximo)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoParticipacion");
            listaErroresSocios.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaSocios.error.G39", propiedades));
        }

        //Telefono valido.
        if (!MetodosComunes.esVacio(socio.getTelefono()) && socio.getTelefono().length() != 9) {
            // The phone is optional, but when present it must be exactly 9 characters long. For
            // example, an 8-character value raises G30. Only the length is checked here.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");
            listaErroresSocios.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaSocios.error.G30", propiedades));
        }

        return listaErroresSocios;
    }

    /**
     * All field checks run even after earlier failures, so every problem is reported in one pass.
     * The declaration's modification date is the upper limit for both the start date and the birth
     * date.
     */
    public static List<ErrorValidacion> validarTitular(Titular titular, DeclaracionModelo declaracion) {
        List<ErrorValidacion> listaErroresTitular = new ArrayList<>();

        // The two titular dates and the modification date are handled as strings, and the lower
        // bound below is also given as text.
        String fechaNacimiento = titular.getFechaNacimiento();
        //Fecha de inicio.
        String fechaCausaT = titular.getFecha();
        //Fecha de modificacion de la declaracion.
        String cModifCausafecha = declaracion.getCModFechaModificacion();

        //TipoDI es obligatorio
        if (MetodosComunes.esVacio(titular.getTipoDI())) {
            // An empty type raises G1. Because of the else-if, the catalogue lookup runs only for
            // a non-empty type, which raises G335 when the type is not listed.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodTipoDI");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        } //TipoDI incorrecto.
        //Comprobamos que el tipo de documento este dentro del combo de tipos.
        else if (!contieneTiposDI(titular)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodTipoDI");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G335", propiedades));
        }

        //Obligatorio alta, baja o modificacion.
        if (!titular.isCheckAlta() && !titular.isCheckBaja() && !titular.isCheckModificacion()) {
            // At least one of alta, baja or modificación must be ticked. This check does not
            // reject ticking several of them.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("checkAlta");
            propiedades.add("checkBaja");
            propiedades.add("checkModificacion");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G32", propiedades));
        }

        //Fecha inicio obligatoria
        if (MetodosComunes.esVacio(fechaCausaT)) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("fecha");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.fechas.error.G340", propiedades));
        } //Fecha inicio correcta, por tanto comprobamos si la fecha que nos pasan esta entre
        //el 01/01/1900 y la fecha de modificacion.
        else {
            // The start date must fall between "01/01/1900" and the declaration's modification
            // date. A date outside that range raises G200 on fecha.
            if (!MetodosComunes.isDateIn(fechaCausaT, "01/01/1900", cModifCausafecha)) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("fecha");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G200", propiedades));
            }
        }

        //NIF obligatorio
        if (MetodosComunes.esVacio(titular.getNif())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNif");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Nombre obligatorio
        if (MetodosComunes.esVacio(titular.getNombreRazonSocial())) {
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNombre");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Solamente si Tipo de Documento es NIF y el pais es España,
        //comprobamos el campo Nif y el campo Nombre
        // Se tendrá que informar un número NIF con el formato correcto y debe de ser válido
        if ("01".equalsIgnoreCase(titular.getTipoDI())) {
            // The stricter validarNIF check applies only with type "01", a non-empty NIF and
            // country "ES" in any case. With any other type or country, neither the NIF format nor
            // the name is checked.
            if (!MetodosComunes.esVacio(titular.getNif()) && "ES".equalsIgnoreCase(titular.getCodPais())) {
                // This runs validarNIF, which is narrower than the NIF/CIF/foreign rule used for
                // the causante.
                if (!ValidacionesGenericas.validarNIF(titular.getNif())) {
                    List<String> propiedades = new ArrayList<>();
                    propiedades.add("textoNif");
                    listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G201", propiedades));
                }
                //validamos el nombre
                listaErroresTitular = validacionesNombre(titular.getNif(), titular.getNombreRazonSocial(), listaErroresTitular, "textoNombre", true);
            }
        }

        //País obligatorio
        if (MetodosComunes.esVacio(titular.getCodPais())) {
            // The else-if chain gives at most one country error. For example, type "01" with "FR"
            // raises G202 and skips the catalogue lookup, while type "02" with an unknown code
            // raises G203.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPais");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        } //Comprobamos que el Tipo de documento sea NIF, y además que el pais no sea España
        else if ("01".equalsIgnoreCase(titular.getTipoDI()) && !"ES".equalsIgnoreCase(titular.getCodPais())) {
            // Type "01" must go with country "ES". This is the counterpart of the NIF rule above.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPais");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G202", propiedades));
        } //Pais del Titular debe existir en la tabla de paises
        //Comprobamos que el país este en el combo de paises.
        else if (!contienePais(titular.getCodPais())) {
            // The code is looked up in the shared "ListaPaises" cache, which is loaded on first
            // use.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPais");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G203", propiedades));
        }

        //País de residencia obligatorio y debe de existir en la tabla paises
        if (!MetodosComunes.esVacio(titular.getCodPaisResi())) {
            //comprobamos que el país este en el combo de paises.
            if (!contienePais(titular.getCodPaisResi())) {
                // The residence country is looked up by code, just like the titular's own country,
                // and an unknown code raises G204.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoCodPaisResidencia");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G204", propiedades));
            }
        } else {
            // An empty residence country raises G1 on its own field.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoCodPaisResidencia");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Fecha de Nacimiento debe de ser informada y tiene que estar entre 01/01/1900 y la fecha de modificacion
        if (!MetodosComunes.esVacio(fechaNacimiento)) {
            //Comprobamos que la fecha este entre 01/01/1900 y la fecha de modificacion.
            if (!MetodosComunes.isDateIn(fechaNacimiento, "01/01/1900", cModifCausafecha)) {
                // The birth date uses the same range as the start date. For example, a birth date
                // later than the modification date raises G200 on fechaNacimiento.
                List<String> propiedades = new ArrayList<>();
                propiedades.add("fechaNacimiento");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G200", propiedades));
            }
        } else {
            // An empty birth date raises G1.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("fechaNacimiento");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Nacionalidad obligatoria y correcta
        if (!MetodosComunes.esVacio(titular.getNacion())) {
            // Nationality is matched against the country descriptions, not the codes, ignoring
            // case. A miss reuses the G203 key from the country check.
            if (!contienePaisDesc(titular.getNacion())) {
                List<String> propiedades = new ArrayList<>();
                propiedades.add("textoNacionalidad");
                listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.titular.error.G203", propiedades));
            }
        } else {
            // An empty nationality raises G1.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoNacionalidad");
            listaErroresTitular.add(new ErrorValidacion("error.obligatorio", "036.pantalla.titular.error.G1", propiedades));
        }

        //Telefono valido.
        if (!MetodosComunes.esVacio(titular.getTelefono()) && titular.getTelefono().length() != 9) {
            // This uses the same 9-character rule and the same G30 key as for socios.
            List<String> propiedades = new ArrayList<>();
            propiedades.add("textoTelefono");
            listaErroresTitular.add(new ErrorValidacion("error.incorrecto", "036.pantalla.listaSocios.error.G30", propiedades));
        }


        // Errors come back in the order the checks ran, from document type through to phone.
        return listaErroresTitular;
    }
}
