/*
 * Holds the location data of an activity: link keys, municipality and province codes, a postal
 * code, a cause code, a date, a registration reference and two check flags.
 * ActividadImpresion.setLugar reads it to fill its flat record, converting the date and mapping
 * the cause code to one letter.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Representa el lugar donde se desarrolla la actividad
 */
public class ActividadLugar implements Cloneable {

    private long idActividad;
    private long idDeclaracion;
    private int codMuni;
    private int codProv;
    /**
     * Kept as text. ActividadImpresion.setLugar stores 0 when esVacioOCero accepts the value and
     * otherwise calls Integer.parseInt, so any other value must be digits only.
     */
    private String codigoPostal;
    /**
     * Only the exact value "ALT" maps to "A" in ActividadImpresion.setLugar; any other value, null
     * included, maps to "B".
     */
    private String codCausa;
    /**
     * Expected as dd/MM/yyyy, the pattern ActividadImpresion.setLugar parses before rewriting it
     * as yyyyMMdd.
     */
    private String fecha;
    private String referenciaAlta;

    /**
     * checkAlta and checkBaja are independent of each other and of codCausa in this class.
     */
    private boolean checkAlta;
    private boolean checkBaja;

    public ActividadLugar() {
    }

    /**
     * Copies only the two link keys, so codes are 0 and strings are null in the new instance.
     */
    public ActividadLugar(ActividadLugar afectacion) {
        this.idActividad = afectacion.getIdActividad();
        this.idDeclaracion = afectacion.getIdDeclaracion();
    }

    //**************************************************************************
    //                                  Métodos 
    //**************************************************************************
    /**
     * Clonado del objeto
     *
     * @return copia del objeto, o null si no se puede clonar
     */
    @Override
    public Object clone() {
        // Shallow Object.clone copy. All fields are primitives or Strings, so the clone is
        // independent of the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(ex));
            return null;
        }
    }

    //*************************************
    //              Getters and Setters
    //*************************************
    public long getIdActividad() {
        return idActividad;
    }

    public void setIdActividad(long idActividad) {
        this.idActividad = idActividad;
    }

    public long getIdDeclaracion() {
        return idDeclaracion;
    }

    public void setIdDeclaracion(long idDeclaracion) {
        this.idDeclaracion = idDeclaracion;
    }

    public int getCodMuni() {
        return codMuni;
    }

    public void setCodMuni(int codMuni) {
        this.codMuni = codMuni;
    }

    public int getCodProv() {
        return codProv;
    }

    public void setCodProv(int codProv) {
        this.codProv = codProv;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getCodCausa() {
        return codCausa;
    }

    public void setCodCausa(String codCausa) {
        this.codCausa = codCausa;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getReferenciaAlta() {
        return referenciaAlta;
    }

    public void setReferenciaAlta(String referenciaAlta) {
        this.referenciaAlta = referenciaAlta;
    }

    public boolean isCheckAlta() {
        return checkAlta;
    }

    public void setCheckAlta(boolean checkAlta) {
        this.checkAlta = checkAlta;
    }

    public boolean isCheckBaja() {
        return checkBaja;
    }

    public void setCheckBaja(boolean checkBaja) {
        this.checkBaja = checkBaja;
    }
}
