/*
 * Stores, reads, copies, deletes and exports 036/037 model declarations. It does this through the
 * shared platform database gateway and the model's own PersistenceService. A declaration header
 * goes to the platform schema, and the model data goes to the model schema keyed by the header id,
 * so the header must exist and carry its id before the model row is written. grabarDeclaracion and
 * duplicarDeclaracion follow that order. The other methods work only on the model tables or on the
 * export file.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4lm.negocio.NegocioFactoryLM;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.persistencia.PersistenceService;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Generic over T only to satisfy IDeclaracionModeloNegocio; no method here uses T.
 */
@SuppressWarnings("rawtypes")
public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T> {

    /**
     * One gateway, obtained from the factory when the instance is built, serves every select,
     * insert, delete and copy below.
     */
    private IGestorBDNegocio gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();

    @SuppressWarnings("unchecked")
    public Declaracion obtenerDatosDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera) {
        // Starts from a fresh object built from the declarant and header, so a caller gets this
        // object back when the database has no row for its id.
        DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);

        List<ArrayList<Object>> aListaDeclaraciones = new ArrayList<ArrayList<Object>>();
        List<CondicionesConsultas> aCondiciones = new ArrayList<CondicionesConsultas>();

        List<Long> aValores = new ArrayList<Long>();
        aValores.add(Long.valueOf(declaracion.getId()));
        // Single equality condition on the declaration id, e.g. id 125 selects only rows whose
        // IDENTIFICADOR_DECLARACION is 125.
        aCondiciones.add(new CondicionesConsultas("IDENTIFICADOR_DECLARACION", (ArrayList<Long>) aValores, "IGUAL", ""));
        Map hCriteriosOrden = new HashMap();

        Map<String, Object> mObjetos = new HashMap<String, Object>();
        mObjetos.put(declaracion.getClass().getName(), declaracion);
        aListaDeclaraciones =
            (ArrayList<ArrayList<Object>>) gestorBDNegocio.select("DATOS_DECLARACION_MODELO", mObjetos, aCondiciones,
                new ArrayList<>(), hCriteriosOrden, ConstantesModelo.BD_MODELO_YL036D_USUARIO,
                new String[] { ConstantesModelo.BD_MODELO_YL036D });

        // Only the first object of the first row is used; any further rows are ignored.
        if (aListaDeclaraciones != null && aListaDeclaraciones.size() > 0) {

           ArrayList<Object> listaObjetos = aListaDeclaraciones.get(0);
           declaracion = (DeclaracionModelo) listaObjetos.get(0);
        }

        return declaracion;
    }

    @Override
    public boolean grabarDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera) {

        // Work is done only for a new header (id 0) whose model is not already "036/037", or for
        // any declarant NIF starting with "SOLIC" in any case. Every other header returns true
        // untouched. A null NIF throws here.
        if ((cabecera.getId() == 0 && !"036/037".equals(cabecera.getIdModelo()))
            || Stream.of("SOLIC").anyMatch(cabecera.getNifDeclarante().toUpperCase()::startsWith)) {

            // The family is forced before the header is stored, so every header saved here belongs
            // to "036/037".
            cabecera.setFamilia("036/037");

            Map<String, Object> mObjetosCabecera = new HashMap<>();
            mObjetosCabecera.put(cabecera.getClass().getName(), cabecera);

            boolean iRetorno = true;

            // Requests ("SOLIC" prefix) do not store a header in the platform database
            if (!Stream.of("SOLIC").anyMatch(cabecera.getNifDeclarante().toUpperCase()::startsWith)) {

                iRetorno = gestorBDNegocio.insert("DATOS_CABECERA", mObjetosCabecera, ConstantesLib.BD_PLATAFORMA_USUARIO,
                    null, new String[] { ConstantesLib.BD_PLATAFORMA });
            }

            if (iRetorno) {

                // Tables are created before the first model write, so a first save for a user does
                // not fail on missing tables.
                crearTablasModeloUsuario();

                DeclaracionModelo declaracion = new DeclaracionModelo(declarante, cabecera);
                // The model row takes whatever id the header holds after the insert step, tying
                // both records together.
                declaracion.setId(cabecera.getId());

                try {

                    PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO", declaracion, declaracion.getId());
                } catch (Exception e) {

                    // A persistence failure is logged with its full stack trace and reported as
                    // false; the header inserted above stays in place.
                    CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));

                    return false;
                }

                return true;

            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Upsert on the bis record for one declaration id; both branches set SocOblDec to "S".
     */
    @SuppressWarnings({ "unchecked" })
    public Object grabarDeclaracionModeloBis(DeclaracionModeloBis declaracionModeloBis,
        DeclaracionModelo declaracionModelo,
        long idDeclaracion) throws PersistenceException {
        List<CondicionesConsultas> condiciones = new ArrayList<>();
        List<Long> condicionesValores = new ArrayList<>();

        condicionesValores.add(idDeclaracion);
        condiciones.add(new CondicionesConsultas(condicionesValores, "IDENTIFICADOR_DECLARACION", "IGUAL", ""));

        List<Object> listaParametros = new ArrayList<>();
        // An empty DeclaracionModeloBis is passed with the read, and the rows that come back are
        // cast to that type.
        listaParametros.add(new DeclaracionModeloBis(new Declarante(), new CabeceraDeclaracion()));

        List<ArrayList<Object>> valueList =
            PersistenceService.getInstance().read("DATOS_DECLARACION_MODELO_BIS",
                condiciones,
                new ArrayList<>(),
                new HashMap<>(),
                listaParametros,
                idDeclaracion);

        if (!valueList.isEmpty()) {

            // On an existing row the stored record replaces the argument, so only the flag
            // changes; the caller's other field values are not written.
            declaracionModeloBis = (DeclaracionModeloBis) valueList.get(0).get(0);
            declaracionModeloBis.setSocOblDec("S");

            Map<String, Object> mapaWhere = new HashMap<>();
            mapaWhere.put("IDENTIFICADOR_DECLARACION", idDeclaracion);

            return PersistenceService.getInstance().update("DATOS_DECLARACION_MODELO_BIS",
                mapaWhere, declaracionModeloBis, idDeclaracion);
        } else {

            // With no stored row, the caller's object is stored as given, with its id set to
            // idDeclaracion.
            declaracionModeloBis.setSocOblDec("S");
            declaracionModeloBis.setId(idDeclaracion);
            return PersistenceService.getInstance().create("DATOS_DECLARACION_MODELO_BIS",
                declaracionModeloBis, idDeclaracion);
        }
    }

    public boolean duplicarDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera) {

        cabecera.setFamilia("036/037");
        // The source id is captured first because the target id for the copy is read from the same
        // header after the insert.
        long idADuplicar = cabecera.getId();

        List<HashMap<String, String>> resultado =
            gestorBDNegocio.selectGenerica(ConstantesLib.BD_PLATAFORMA_USUARIO,
                String.format("SELECT IDENTIFICADOR_MODELO_DECL FROM TBN4_CABECERA_DECLARACION WHERE IDENTIFICADOR_CABECERA_DECL = %d", cabecera.getId()));

        if (resultado != null && !resultado.isEmpty()) {

            cabecera.setIdModelo(resultado.get(0).get("IDENTIFICADOR_MODELO_DECL"));
        } else {

            // With no stored source header nothing is inserted and the copy is refused.
            return false;
        }

        Map<String, Object> mObjetosCabecera = new HashMap<>();
        mObjetosCabecera.put(cabecera.getClass().getName(), cabecera);

        boolean iRetorno =
            gestorBDNegocio.insert("DATOS_CABECERA", mObjetosCabecera, ConstantesLib.BD_PLATAFORMA_USUARIO, null,
                new String[] { ConstantesLib.BD_PLATAFORMA });

        if (!iRetorno) {
            return false;
        }

        // Copies the model-schema data from the source id to the new header's id; a failure here
        // leaves the new header in place.
        if (!gestorBDNegocio.duplicarModelo(Long.toString(idADuplicar),
            Long.toString(cabecera.getId()),
            ConstantesModelo.BD_MODELO_YL036D_USUARIO,
            ConstantesModelo.BD_MODELO_YL036D)) {

            return false;
        }

        return true;
    }

    public boolean eliminarDeclaracion(List<Long> listaIds, List<CabeceraDeclaracion> listaCabeceras) {
        Map<String, Object> hCondiciones = new HashMap<String, Object>();
        // All ids go under one key, so a single delete call covers the whole list.
        hCondiciones.put("IDENTIFICADOR_DECLARACION", listaIds);

        return gestorBDNegocio.delete("DATOS_DECLARACION_MODELO", (HashMap<String, Object>) hCondiciones, ConstantesModelo.BD_MODELO_YL036D_USUARIO,
            new String[] { ConstantesModelo.BD_MODELO_YL036D });
    }

    @Override
    public boolean generarFicheroDatos(ArrayList<DeclaracionCompleta> lista, String rutaFicherosMI) {

        // Any locale language other than "eu" falls back to Spanish.
        String idioma = (LocaleAplicacion.getLocale().getLanguage().equalsIgnoreCase("EU")) ? "EU" : "ES";
        IGestorFicherosPANegocio gestorFicheros = NegocioFactoryLM.getGestorFicherosPANegocioImp();

        try {
            // Country and province lists are loaded before the file manager is initialised and
            // lines are generated.
            MetodosComunes.cargarListaPaises();
            MetodosComunes.cargarListaProvincias();

            // Model, year and period come from the first entry only; an empty list throws here and
            // ends in the catch, returning false.
            gestorFicheros.inicializar(lista.get(0).getDeclaracion().getModelo(),
                Integer.toString(lista.get(0).getDeclaracion().getEjercicio()),
                lista.get(0).getDeclaracion().getPeriodo(),
                idioma);

            List<String> lineas = new ArrayList<>();
            generarDatosDeclaracion(lista.get(0), lineas, gestorFicheros, idioma);
            // Lines are written to BFADAT.txt inside the given folder with the library's default
            // encoding.
            MetodosComunes.escribeFicheroADisco(lineas,
                MetodosComunes.generaRutaNormalizada(rutaFicherosMI, "BFADAT.txt"),
                ConstantesLib.DEFAULT_ENCODING);

            return true;
        } catch (Exception e) {

            // Only the exception message is logged, not the stack trace.
            CargaInicial.getLog().error(e.getMessage());

            return false;
        }
    }

}
