/*
 * Holds one premises entry of an activity: link keys, three check flags, an assignment code, a
 * cadastral reference, address parts, use, surface, a cause code, a date and a registration
 * reference. It is a mutable bean with no validation. ActividadImpresion.setLocal reads most of
 * these fields to build its flat record, so the preconditions noted below come from that method.
 * Copies come either from the copy constructor, which keeps only the link keys, or from clone,
 * which keeps everything.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 * Representa las características de los locales donde se desarrolla la actividad
 */
public class ActividadLocales implements Cloneable {

    /**
     * keyActividad and idDeclaracion tie this entry to its activity and declaration. key is a
     * separate long that starts at 0 and is not carried over by the copy constructor.
     */
    private long keyActividad;
    private long idDeclaracion;
    private long key;
    /**
     * The three check flags are independent booleans. Nothing here keeps them mutually exclusive
     * or derives codCausa from them, so callers must keep the flags and the code consistent.
     */
    private boolean checkAlta;
    private boolean checkBaja;
    private boolean checkVariacion;
    /**
     * ActividadImpresion.setLocal turns only the exact value "DIR" into "D"; any other value,
     * including null, becomes "I".
     */
    private String afectacion;
    private String refCatastral;
    private int codMuni;
    private String nombreMunicipio;
    private int codProv;
    private String nombreProvincia;
    /**
     * Kept as text. ActividadImpresion.setLocal parses it with Integer.parseInt unless it is
     * empty, so a non-empty value must hold digits only.
     */
    private String codPostal;
    private String siglasVia;
    private String via;
    private String numero;
    private String letra;
    /**
     * piso and mano must both be non-null before this entry is passed to
     * ActividadImpresion.setLocal, which concatenates them.
     */
    private String piso;
    private String mano;
    private String uso;
    private String usoDesc;
    private int superficie;
    /**
     * ActividadImpresion.setLocal reads this as "ALT", "VAR" or anything else, mapping those to
     * "A", "V" and "B".
     */
    private String codCausa;
    /**
     * ActividadImpresion.setLocal copies this unconverted, so the format stored here is the one
     * its flat record carries.
     */
    private String fecha;
    private String referenciaAlta;

    private boolean cumplimentarRC;

    //************************
    //      Constructores
    //************************
    public ActividadLocales() {
    }

    /**
     * Keeps only keyActividad and idDeclaracion, which gives a blank entry under the same activity
     * and declaration: key and superficie are 0, the flags are false and all strings are null.
     */
    public ActividadLocales(ActividadLocales afectacionActividad) {
        this.keyActividad = afectacionActividad.getKeyActividad();
        this.idDeclaracion = afectacionActividad.getIdDeclaracion();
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
        // Object.clone copies every field. Since they are all primitives or immutable Strings, the
        // clone can be changed without affecting the original. Callers cast the result to
        // ActividadLocales.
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
    public long getKeyActividad() {
        return keyActividad;
    }

    public void setKeyActividad(long keyActividad) {
        this.keyActividad = keyActividad;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public long getIdDeclaracion() {
        return idDeclaracion;
    }

    public void setIdDeclaracion(long idDeclaracion) {
        this.idDeclaracion = idDeclaracion;
    }

    public String getAfectacion() {
        return afectacion;
    }

    public void setAfectacion(String afectacion) {
        this.afectacion = afectacion;
    }

    public String getRefCatastral() {
        return refCatastral;
    }

    public void setRefCatastral(String refCatastral) {
        this.refCatastral = refCatastral;
    }

    public int getCodMuni() {
        return codMuni;
    }

    public void setCodMuni(int codMuni) {
        this.codMuni = codMuni;
    }

    public String getNombreMunicipio() {
        return nombreMunicipio;
    }

    public void setNombreMunicipio(String nombreMunicipio) {
        this.nombreMunicipio = nombreMunicipio;
    }

    public int getCodProv() {
        return codProv;
    }

    public void setCodProv(int codProv) {
        this.codProv = codProv;
    }

    public String getNombreProvincia() {
        return nombreProvincia;
    }

    public void setNombreProvincia(String nombreProvincia) {
        this.nombreProvincia = nombreProvincia;
    }

    public String getCodPostal() {
        return codPostal;
    }

    public void setCodPostal(String codPostal) {
        this.codPostal = codPostal;
    }

    public String getSiglasVia() {
        return siglasVia;
    }

    public void setSiglasVia(String siglasVia) {
        this.siglasVia = siglasVia;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getLetra() {
        return letra;
    }

    public void setLetra(String letra) {
        this.letra = letra;
    }

    public String getPiso() {
        return piso;
    }

    public void setPiso(String piso) {
        this.piso = piso;
    }

    public String getMano() {
        return mano;
    }

    public void setMano(String mano) {
        this.mano = mano;
    }

    public String getUso() {
        return uso;
    }

    public void setUso(String uso) {
        this.uso = uso;
    }

    public String getUsoDesc() {
        return usoDesc;
    }

    public void setUsoDesc(String usoDesc) {
        this.usoDesc = usoDesc;
    }

    public int getSuperficie() {
        return superficie;
    }

    public void setSuperficie(int superficie) {
        this.superficie = superficie;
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

    public boolean isCumplimentarRC() {
        return cumplimentarRC;
    }

    public void setCumplimentarRC(boolean cumplimentarRC) {
        this.cumplimentarRC = cumplimentarRC;
    }

    public boolean isCheckAlta() {
        return checkAlta;
    }

    public void setCheckAlta(boolean pulsado) {
        this.checkAlta = pulsado;
    }

    public boolean isCheckBaja() {
        return checkBaja;
    }

    public void setCheckBaja(boolean pulsado) {
        this.checkBaja = pulsado;
    }

    public boolean isCheckVariacion() {
        return checkVariacion;
    }

    public void setCheckVariacion(boolean pulsado) {
        this.checkVariacion = pulsado;
    }
}
