/*
 * Holds the circunstancia flags for one declaration and activity, identified by idDeclaracion and
 * keyActividad, and turns each flag into a mark string. The four booleans and the text cirOpcionPJ
 * are the real inputs. Each getMarca method recomputes its mark from them on every call, writing
 * "X" or "" into its field before returning it. The marks therefore always match the flags at read
 * time, and clone copies everything field by field.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

public class Circunstancia implements Cloneable {

    private long idDeclaracion;
    private long keyActividad;
    private boolean cirAlta;
    private boolean cirModAltaActividades;
    private boolean cirModRegimenes;
    private boolean cirModActividadesLocales;
    private String cirOpcionPJ;
    /**
     * The marca fields are null until their getter runs. A value given to a setMarca setter only
     * lasts until the matching getter is next called, which overwrites it.
     */
    private String marcaCirAlta;
    private String marcaCirModAltaActividades;
    private String marcaCirModRegimenes;
    private String marcaCirModActividadesLocales;

    public Circunstancia() {
    }

    public Circunstancia(Declarante declarante, CabeceraDeclaracion cabeceraDeclaracion) {
    }

    @Override
    public Object clone() {
        // All fields are primitives or strings, so the shallow copy from Object.clone leaves no
        // mutable state shared. The catch only logs and returns null, and it cannot fire while the
        // class is Cloneable.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
    }

    public long getIdDeclaracion() {
        return idDeclaracion;
    }

    public void setIdDeclaracion(long idDeclaracion) {
        this.idDeclaracion = idDeclaracion;
    }

    public long getKeyActividad() {
        return keyActividad;
    }

    public void setKeyActividad(long keyActividad) {
        this.keyActividad = keyActividad;
    }

    public boolean isCirAlta() {
        return cirAlta;
    }

    public void setCirAlta(boolean cirAlta) {
        this.cirAlta = cirAlta;
    }

    public boolean isCirModAltaActividades() {
        return cirModAltaActividades;
    }

    public void setCirModAltaActividades(boolean cirModAltaActividades) {
        this.cirModAltaActividades = cirModAltaActividades;
    }

    public boolean isCirModRegimenes() {
        return cirModRegimenes;
    }

    public void setCirModRegimenes(boolean cirModRegimenes) {
        this.cirModRegimenes = cirModRegimenes;
    }

    public boolean isCirModActividadesLocales() {
        return cirModActividadesLocales;
    }

    public void setCirModActividadesLocales(boolean cirModActividadesLocales) {
        this.cirModActividadesLocales = cirModActividadesLocales;
    }

    public String getCirOpcionPJ() {
        return cirOpcionPJ;
    }

    public void setCirOpcionPJ(String cirOpcionPJ) {
        this.cirOpcionPJ = cirOpcionPJ;
    }

    public String getMarcaCirAlta() {
        // Example: after setCirAlta(true) this returns "X"; after setCirAlta(false), or on a new
        // object, it returns "".
        if (isCirAlta()) {
            marcaCirAlta = "X";
        } else {
            marcaCirAlta = "";
        }
        return marcaCirAlta;
    }

    public void setMarcaCirAlta(String marcaCirAlta) {
        this.marcaCirAlta = marcaCirAlta;
    }

    public String getMarcaCirModAltaActividades() {
        if (isCirModAltaActividades()) {
            marcaCirModAltaActividades = "X";
        } else {
            marcaCirModAltaActividades = "";
        }
        return marcaCirModAltaActividades;
    }

    public void setMarcaCirModAltaActividades(String marcaCirModAltaActividades) {
        this.marcaCirModAltaActividades = marcaCirModAltaActividades;
    }

    public String getMarcaCirModRegimenes() {
        if (isCirModRegimenes()) {
            marcaCirModRegimenes = "X";
        } else {
            marcaCirModRegimenes = "";
        }
        return marcaCirModRegimenes;
    }

    public void setMarcaCirModRegimenes(String marcaCirModRegimenes) {
        this.marcaCirModRegimenes = marcaCirModRegimenes;
    }

    public String getMarcaCirModActividadesLocales() {
        // Unlike the other marks, this one also needs cirOpcionPJ to count as empty under
        // MetodosComunes.esVacio. With the flag true and cirOpcionPJ empty the mark is "X", but
        // non-empty option text gives "" even when the flag is true.
        if (isCirModActividadesLocales() && MetodosComunes.esVacio(cirOpcionPJ)) {
            marcaCirModActividadesLocales = "X";
        } else {
            marcaCirModActividadesLocales = "";
        }
        return marcaCirModActividadesLocales;
    }

    public void setMarcaCirModActividadesLocales(String marcaCirModActividadesLocales) {
        this.marcaCirModActividadesLocales = marcaCirModActividadesLocales;
    }
}
