/*
 * Flattens an ActividadLugar or an ActividadLocales into one record of one-letter codes, integers
 * and plain strings. setLugar and setLocal map the source's text codes to letters, parse the
 * postal code to an int, and copy the municipality and province codes, the date and the
 * registration reference. Both methods write causa, cp, codMunic, codProv, fecha and numRef, so
 * when both run on one instance the later call decides those fields. Only setLocal fills the
 * address, use and surface fields.
 */
package net.ralrarel.yl26036d.entidades;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.ralrarel.bila.n4li.utils.MetodosComunes;

public class ActividadImpresion {

    private int numAct; //0-9
    /**
     * String fields start as empty strings, so a freshly built record holds no nulls; setLugar and
     * setLocal can still store null wherever the source getter returns it.
     */
    private String actSujeta = ""; //0-9
    private int numLocal; //0-9
    private int numTotalLocales; //0-9
    private String tipo = ""; //A-Z-N--'D': Directa; 'I': Indirecta
    private String causa = ""; //A-Z-N--'A': Alta; 'B': Baja; 'V': Variacion
    private String refCat = ""; //Referencia catastral
    private String uso = "";
    private String usoDesc = "";
    private String municipio = "";
    private int codMunic;
    private String prov = "";
    private int codProv;
    private int cp;
    private String siglas = "";
    private String via = "";
    private String numCasa = "";
    private String letra = ""; //A-Z-N
    private String pisoMano = "";

    private int superficie;
    private String fecha = ""; //aaaammdd
    private String numRef = ""; //Num referencia de alta catastral

    //************************
    //      Constructores
    //************************
    public ActividadImpresion() {
    }

    public ActividadImpresion(int numAct) {
        this();
        this.numAct = numAct;
    }

    //*************************************
    //      Getters & Setters
    //*************************************
    public int getNumAct() {
        return numAct;
    }

    public void setNumAct(int numAct) {
        this.numAct = numAct;
    }

    public String getActSujeta() {
        return actSujeta;
    }

    public void setActSujeta(String actSujeta) {
        this.actSujeta = actSujeta;
    }

    public int getNumLocal() {
        return numLocal;
    }

    public void setNumLocal(int numLocal) {
        this.numLocal = numLocal;
    }

    public int getNumTotalLocales() {
        return numTotalLocales;
    }

    public void setNumTotalLocales(int numTotalLocales) {
        this.numTotalLocales = numTotalLocales;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCausa() {
        return causa;
    }

    public void setCausa(String causa) {
        this.causa = causa;
    }

    public String getRefCat() {
        return refCat;
    }

    public void setRefCat(String refCat) {
        this.refCat = refCat;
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

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public int getCodMunic() {
        return codMunic;
    }

    public void setCodMunic(int codMunic) {
        this.codMunic = codMunic;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public int getCodProv() {
        return codProv;
    }

    public void setCodProv(int codProv) {
        this.codProv = codProv;
    }

    public int getCp() {
        return cp;
    }

    public void setCp(int cp) {
        this.cp = cp;
    }

    public String getSiglas() {
        return siglas;
    }

    public void setSiglas(String siglas) {
        this.siglas = siglas;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getNumCasa() {
        return numCasa;
    }

    public void setNumCasa(String numCasa) {
        this.numCasa = numCasa;
    }

    public String getLetra() {
        return letra;
    }

    public void setLetra(String letra) {
        this.letra = letra;
    }

    public String getPisoMano() {
        return pisoMano;
    }

    public void setPisoMano(String pisoMano) {
        this.pisoMano = pisoMano;
    }

    public int getSuperficie() {
        return superficie;
    }

    public void setSuperficie(int superficie) {
        this.superficie = superficie;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getNumRef() {
        return numRef;
    }

    public void setNumRef(String numRef) {
        this.numRef = numRef;
    }

    public void setLugar(ActividadLugar lugar) {
        // Any codCausa other than exactly "ALT", including null or lower-case "alt", yields "B"; a
        // place has no variation code here, unlike setLocal.
        causa = "ALT".equals(lugar.getCodCausa()) ? "A" : "B";
        // When esVacioOCero accepts the postal code, cp is 0. Otherwise Integer.parseInt needs
        // plain digits, e.g. "01234" gives 1234 and loses the leading zero, and non-numeric text
        // throws NumberFormatException out of this method after causa has already changed.
        if (MetodosComunes.esVacioOCero(lugar.getCodigoPostal())) {
            this.cp = 0;
        } else {
            this.cp = Integer.parseInt(lugar.getCodigoPostal());
        }
        this.codMunic = lugar.getCodMuni();
        this.codProv = lugar.getCodProv();
        // The place date is converted from dd/MM/yyyy. When it is empty, fecha keeps what it held
        // before: "" on a new record, or a value left by an earlier setLocal.
        if (!MetodosComunes.esVacio(lugar.getFecha())) {
            this.fecha = parsearDateFecha(lugar.getFecha());
        }
        this.numRef = lugar.getReferenciaAlta();

    }

    public void setLocal(ActividadLocales local) {
        // tipo is "D" only when afectacion is exactly "DIR", and anything else, null included,
        // gives "I". causa maps "ALT" to "A", "VAR" to "V" and every other value to "B".
        this.tipo = "DIR".equals(local.getAfectacion()) ? "D" : "I";
        if ("ALT".equals(local.getCodCausa())) {
            causa = "A";
        } else if ("VAR".equals(local.getCodCausa())) {
            causa = "V";
        } else {
            causa = "B";
        }
        this.refCat = local.getRefCatastral();

        this.uso = local.getUso();
        this.usoDesc = local.getUsoDesc();
        this.codMunic = local.getCodMuni();
        this.codProv = local.getCodProv();
        // Only esVacio is checked here, so non-digit text throws NumberFormatException from
        // parseInt, with tipo, causa and the fields above already overwritten.
        if (MetodosComunes.esVacio(local.getCodPostal())) {
            cp = 0;
        } else {
            this.cp = Integer.parseInt(local.getCodPostal());
        }
        this.siglas = local.getSiglasVia();
        this.via = local.getVia();
        this.numCasa = local.getNumero();
        this.letra = local.getLetra();
        // Joins piso and mano with one space and trims the result, e.g. "2" and "IZ" give "2 IZ"
        // while "" and "B" give "B". Both must be non-null, because concat is called on piso and
        // String.concat(null) throws NullPointerException.
        this.pisoMano = local.getPiso().concat(" ").concat(local.getMano()).trim();
        this.superficie = local.getSuperficie();
        // Unlike setLugar, the local's date is copied without conversion, so it must already be in
        // the compact form.
        this.fecha = local.getFecha(); //aaaammdd
        this.numRef = local.getReferenciaAlta();
    }

    // Convierte una fecha dd/MM/yyyy al formato yyyyMMdd
    private String parsearDateFecha(String fecha) {
        // SimpleDateFormat parses leniently by default, so an out-of-range value such as day 32
        // rolls over into the next month instead of reaching the catch block.
        DateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat outputDateFormat = new SimpleDateFormat("yyyyMMdd");
        String fechaConvertida = "";
        try {
            fechaConvertida = outputDateFormat.format(inputDateFormat.parse(fecha));
        } catch (ParseException ex) {
            // On a parse failure the message goes to mostrarYgrabarError and "" is returned, so
            // setLugar stores an empty date.
            MetodosComunes.mostrarYgrabarError(ex.getMessage());
        }
        return fechaConvertida;
    }

}
