/*
 * Holds one causante record: an id, a language code, a nif and name, five independent boolean
 * entity-type flags and a list of ItemTablaParticipes rows. Every accessor reads or writes its
 * field directly with no checks, and clone gives a field-by-field copy.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.List;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

public class Causante implements Cloneable {

    private long id;
    private String idioma;
    private String nif;
    private String nombreRazonSocial;
    /**
     * The five ent flags are separate booleans, and nothing keeps them exclusive, so any mix of
     * them, including none, may be true at once; all start false.
     */
    private boolean entComunidadBienes;
    private boolean entSociedadCivil;
    private boolean entHerenciaYacente;
    private boolean entHereditariaForal;
    private boolean entOtras;
    /**
     * Null until setListaParticipes is called; the setter keeps the caller's list reference, so
     * later changes to that list show through getListaParticipes.
     */
    private List<ItemTablaParticipes> listaParticipes;

    @Override
    public Object clone() {
        // Object.clone copies fields one by one, so the clone shares the same listaParticipes list
        // with the original. Because the class is Cloneable, Object.clone does not throw here, so
        // the log-and-return-null branch is not reached through this class.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getNif() {
        return nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public String getNombreRazonSocial() {
        return nombreRazonSocial;
    }

    public void setNombreRazonSocial(String nombreRazonSocial) {
        this.nombreRazonSocial = nombreRazonSocial;
    }

    public boolean isEntComunidadBienes() {
        return entComunidadBienes;
    }

    public void setEntComunidadBienes(boolean entComunidadBienes) {
        this.entComunidadBienes = entComunidadBienes;
    }

    public boolean isEntSociedadCivil() {
        return entSociedadCivil;
    }

    public void setEntSociedadCivil(boolean entSociedadCivil) {
        this.entSociedadCivil = entSociedadCivil;
    }

    public boolean isEntHerenciaYacente() {
        return entHerenciaYacente;
    }

    public void setEntHerenciaYacente(boolean entHerenciaYacente) {
        this.entHerenciaYacente = entHerenciaYacente;
    }

    public boolean isEntHereditariaForal() {
        return entHereditariaForal;
    }

    public void setEntHereditariaForal(boolean entHereditariaForal) {
        this.entHereditariaForal = entHereditariaForal;
    }

    public boolean isEntOtras() {
        return entOtras;
    }

    public void setEntOtras(boolean entOtras) {
        this.entOtras = entOtras;
    }

    public List<ItemTablaParticipes> getListaParticipes() {
        return listaParticipes;
    }

    public void setListaParticipes(List<ItemTablaParticipes> listaParticipes) {
        this.listaParticipes = listaParticipes;
    }
}
