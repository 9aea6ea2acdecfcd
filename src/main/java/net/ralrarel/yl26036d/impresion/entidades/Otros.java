/*
 * Holds many independent text values and four ints for a caller to fill through setters and read
 * back through getters. No value is validated or converted on the way through, and no field is
 * tied to any other. String fields start empty, so reading a field nobody set gives "" rather than
 * null, and int fields start at 0. No call order is needed, and the object keeps no state beyond
 * its fields.
 */
package net.ralrarel.yl26036d.impresion.entidades;

public class Otros {

    /**
     * Every String field starts as "" so getters can be used in concatenation or printing without
     * a null check; that holds only until a setter is given null.
     */
    private String sellohoja = "";
    private String empresa = "";
    private String piePag = "";

    private String pdfIdioma = "";
    private String via = "";
    private String pdfOrigenPdf = "";
    private String pdfCaja = "";
    private String perDatCens = "";
    private String tipoPer = "";
    private String tipoEnt = "";
    private String nacion = "";
    /**
     * One of four int fields; it defaults to 0, so a value never set cannot be told apart from an
     * explicit 0.
     */
    private int pdfPorcProv;
    private String pro = "";
    /**
     * Here pais is a String, while OperacionIntra keeps pais as an int, so code copying one into
     * the other must convert between text and number.
     */
    private String pais = "";
    private String mun = "";
    private String piso = "";
    private String man = "";
    private String esc = "";
    private String cpo = "";
    private String num = "";
    private String tel = "";
    private String pdfFechaPresen = "";
    private String pdfEpiResto = "";
    /**
     * codPro and codMun are ints kept next to the text fields pro and mun, but nothing here keeps
     * each pair in step; setting one never updates the other.
     */
    private int codPro;
    private int codMun;

    private String pdfDatosParticipe = "";
    private String pdfParticipeCuotaPart = "";
    private String pdfParticipeCuotaAtrb = "";
    private String siglas = "";
    private String let = "";

    private String pdfTipoPres = "";
    private String pdfEjerPreimpreso = "";

    /**
     * Eight separate fields rather than an array, so adding another means a new field plus its own
     * getter and setter, and callers must name each one.
     */
    private String pdfBmp01 = "";
    private String pdfBmp02 = "";
    private String pdfBmp03 = "";
    private String pdfBmp04 = "";
    private String pdfBmp05 = "";
    private String pdfBmp06 = "";
    private String pdfBmp07 = "";
    private String pdfBmp08 = "";

    /**
     * Both values are stored as given; neither is derived from the other, so a caller that changes
     * one must set the other itself if they must agree.
     */
    private String fechaCierre = "";
    private String diamesCierre = "";

    private String noEtiqueta = "";
    private String pdfFechaConstitucion = "";
    private String pdfCeseFecha = "";
    private String ejemplar = "";

    private String pdfFechaAcuerdo = "";
    private String pdfCapitalSocial = "";

    private String pdfSocioCuotaPart = "";
    private String pdfEstimacionDirecta = "";

    private String pdfIvaFechaIniEs = "";
    private String pdfEstimacionModulos = "";

    private String pdfLimA30Fecha = "";
    private String pdfIvaRevMovilFecha = "";
    private String pdfEstimacionSimplificado = "";

    private String pdfAeNum = "";
    private String pdfEstimacionAgricultura = "";

    private String pdfFechaModif = "";
    private String pdfAeEpiResto = "";

    private String pdfFechaIniAct = "";
    private String pdfAeEpiSeccion = "";

    private String pdfFechaRoi = "";
    private String pdfEpiSeccion = "";

    private String pdfEntEpiResto = "";
    private String pdfFechaIniActEco = "";

    private String pdfEntEpiSeccion = "";

    /**
     * Getters return the stored value unchanged, unlike OperacionIntra, where an "S" flag is
     * turned into "X"; any such mapping for these values must happen in the caller.
     */
    public String getSellohoja() {
        return sellohoja;
    }

    /**
     * Setters accept any value, null included, with no trimming, padding or length check; whatever
     * is passed is what the matching getter later returns.
     */
    public void setSellohoja(String sellohoja) {
        this.sellohoja = sellohoja;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getPiePag() {
        return piePag;
    }

    public void setPiePag(String piePag) {
        this.piePag = piePag;
    }

    public String getPdfIdioma() {
        return pdfIdioma;
    }

    public void setPdfIdioma(String pdfIdioma) {
        this.pdfIdioma = pdfIdioma;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getPdfOrigenPdf() {
        return pdfOrigenPdf;
    }

    public void setPdfOrigenPdf(String pdfOrigenPdf) {
        this.pdfOrigenPdf = pdfOrigenPdf;
    }

    public String getPdfCaja() {
        return pdfCaja;
    }

    public void setPdfCaja(String pdfCaja) {
        this.pdfCaja = pdfCaja;
    }

    public String getPerDatCens() {
        return perDatCens;
    }

    public void setPerDatCens(String perDatCens) {
        this.perDatCens = perDatCens;
    }

    public String getTipoPer() {
        return tipoPer;
    }

    public void setTipoPer(String tipoPer) {
        this.tipoPer = tipoPer;
    }

    public String getTipoEnt() {
        return tipoEnt;
    }

    public void setTipoEnt(String tipoEnt) {
        this.tipoEnt = tipoEnt;
    }

    public String getNacion() {
        return nacion;
    }

    public void setNacion(String nacion) {
        this.nacion = nacion;
    }

    /**
     * Returns 0 when the setter was never called, since int fields get no other starting value
     * here.
     */
    public int getPdfPorcProv() {
        return pdfPorcProv;
    }

    /**
     * Any int is accepted, including negatives and values above 100; no range is enforced.
     */
    public void setPdfPorcProv(int pdfPorcProv) {
        this.pdfPorcProv = pdfPorcProv;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    /**
     * A String, so an unset value reads as "" rather than a numeric default.
     */
    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getMun() {
        return mun;
    }

    public void setMun(String mun) {
        this.mun = mun;
    }

    public String getPiso() {
        return piso;
    }

    public void setPiso(String piso) {
        this.piso = piso;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getEsc() {
        return esc;
    }

    public void setEsc(String esc) {
        this.esc = esc;
    }

    public String getCpo() {
        return cpo;
    }

    public void setCpo(String cpo) {
        this.cpo = cpo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Date-like values are kept as plain strings and are never parsed, so the text comes back in
     * whatever format the caller stored, for example "2024-01-31" or "31/01/2024" alike.
     */
    public String getPdfFechaPresen() {
        return pdfFechaPresen;
    }

    public void setPdfFechaPresen(String pdfFechaPresen) {
        this.pdfFechaPresen = pdfFechaPresen;
    }

    public String getPdfEpiResto() {
        return pdfEpiResto;
    }

    public void setPdfEpiResto(String pdfEpiResto) {
        this.pdfEpiResto = pdfEpiResto;
    }

    /**
     * Returns 0 until set, with no relation enforced to the text returned by getPro.
     */
    public int getCodPro() {
        return codPro;
    }

    public void setCodPro(int codPro) {
        this.codPro = codPro;
    }

    /**
     * Returns 0 until set, with no relation enforced to the text returned by getMun.
     */
    public int getCodMun() {
        return codMun;
    }

    public void setCodMun(int codMun) {
        this.codMun = codMun;
    }

    public String getPdfDatosParticipe() {
        return pdfDatosParticipe;
    }

    public void setPdfDatosParticipe(String pdfDatosParticipe) {
        this.pdfDatosParticipe = pdfDatosParticipe;
    }

    public String getPdfParticipeCuotaPart() {
        return pdfParticipeCuotaPart;
    }

    public void setPdfParticipeCuotaPart(String pdfParticipeCuotaPart) {
        this.pdfParticipeCuotaPart = pdfParticipeCuotaPart;
    }

    public String getPdfParticipeCuotaAtrb() {
        return pdfParticipeCuotaAtrb;
    }

    public void setPdfParticipeCuotaAtrb(String pdfParticipeCuotaAtrb) {
        this.pdfParticipeCuotaAtrb = pdfParticipeCuotaAtrb;
    }

    public String getSiglas() {
        return siglas;
    }

    public void setSiglas(String siglas) {
        this.siglas = siglas;
    }

    public String getLet() {
        return let;
    }

    public void setLet(String let) {
        this.let = let;
    }

    public String getPdfTipoPres() {
        return pdfTipoPres;
    }

    public void setPdfTipoPres(String pdfTipoPres) {
        this.pdfTipoPres = pdfTipoPres;
    }

    public String getPdfEjerPreimpreso() {
        return pdfEjerPreimpreso;
    }

    public void setPdfEjerPreimpreso(String pdfEjerPreimpreso) {
        this.pdfEjerPreimpreso = pdfEjerPreimpreso;
    }

    /**
     * Returns "" when unset; each of the eight getPdfBmp getters reads only its own field.
     */
    public String getPdfBmp01() {
        return pdfBmp01;
    }

    public void setPdfBmp01(String pdfBmp01) {
        this.pdfBmp01 = pdfBmp01;
    }

    public String getPdfBmp02() {
        return pdfBmp02;
    }

    public void setPdfBmp02(String pdfBmp02) {
        this.pdfBmp02 = pdfBmp02;
    }

    public String getPdfBmp03() {
        return pdfBmp03;
    }

    public void setPdfBmp03(String pdfBmp03) {
        this.pdfBmp03 = pdfBmp03;
    }

    public String getPdfBmp04() {
        return pdfBmp04;
    }

    public void setPdfBmp04(String pdfBmp04) {
        this.pdfBmp04 = pdfBmp04;
    }

    public String getPdfBmp05() {
        return pdfBmp05;
    }

    public void setPdfBmp05(String pdfBmp05) {
        this.pdfBmp05 = pdfBmp05;
    }

    public String getPdfBmp06() {
        return pdfBmp06;
    }

    public void setPdfBmp06(String pdfBmp06) {
        this.pdfBmp06 = pdfBmp06;
    }

    public String getPdfBmp07() {
        return pdfBmp07;
    }

    public void setPdfBmp07(String pdfBmp07) {
        this.pdfBmp07 = pdfBmp07;
    }

    public String getPdfBmp08() {
        return pdfBmp08;
    }

    public void setPdfBmp08(String pdfBmp08) {
        this.pdfBmp08 = pdfBmp08;
    }

    /**
     * Stored independently of diamesCierre, so the two may hold values that disagree.
     */
    public String getFechaCierre() {
        return fechaCierre;
    }

    public void setFechaCierre(String fechaCierre) {
        this.fechaCierre = fechaCierre;
    }

    public String getDiamesCierre() {
        return diamesCierre;
    }

    public void setDiamesCierre(String diamesCierre) {
        this.diamesCierre = diamesCierre;
    }

    public String getNoEtiqueta() {
        return noEtiqueta;
    }

    public void setNoEtiqueta(String noEtiqueta) {
        this.noEtiqueta = noEtiqueta;
    }

    public String getPdfFechaConstitucion() {
        return pdfFechaConstitucion;
    }

    public void setPdfFechaConstitucion(String pdfFechaConstitucion) {
        this.pdfFechaConstitucion = pdfFechaConstitucion;
    }

    public String getPdfCeseFecha() {
        return pdfCeseFecha;
    }

    public void setPdfCeseFecha(String pdfCeseFecha) {
        this.pdfCeseFecha = pdfCeseFecha;
    }

    /**
     * Returned as stored; an empty string means the setter was never called or was given "".
     */
    public String getEjemplar() {
        return ejemplar;
    }

    public void setEjemplar(String ejemplar) {
        this.ejemplar = ejemplar;
    }

    public String getPdfFechaAcuerdo() {
        return pdfFechaAcuerdo;
    }

    public void setPdfFechaAcuerdo(String pdfFechaAcuerdo) {
        this.pdfFechaAcuerdo = pdfFechaAcuerdo;
    }

    /**
     * Kept as text, so any numeric formatting or rounding is left to whoever sets it.
     */
    public String getPdfCapitalSocial() {
        return pdfCapitalSocial;
    }

    public void setPdfCapitalSocial(String pdfCapitalSocial) {
        this.pdfCapitalSocial = pdfCapitalSocial;
    }

    public String getPdfSocioCuotaPart() {
        return pdfSocioCuotaPart;
    }

    public void setPdfSocioCuotaPart(String pdfSocioCuotaPart) {
        this.pdfSocioCuotaPart = pdfSocioCuotaPart;
    }

    public String getPdfEstimacionDirecta() {
        return pdfEstimacionDirecta;
    }

    public void setPdfEstimacionDirecta(String pdfEstimacionDirecta) {
        this.pdfEstimacionDirecta = pdfEstimacionDirecta;
    }

    public String getPdfIvaFechaIniEs() {
        return pdfIvaFechaIniEs;
    }

    public void setPdfIvaFechaIniEs(String pdfIvaFechaIniEs) {
        this.pdfIvaFechaIniEs = pdfIvaFechaIniEs;
    }

    public String getPdfEstimacionModulos() {
        return pdfEstimacionModulos;
    }

    public void setPdfEstimacionModulos(String pdfEstimacionModulos) {
        this.pdfEstimacionModulos = pdfEstimacionModulos;
    }

    public String getPdfLimA30Fecha() {
        return pdfLimA30Fecha;
    }

    public void setPdfLimA30Fecha(String pdfLimA30Fecha) {
        this.pdfLimA30Fecha = pdfLimA30Fecha;
    }

    public String getPdfIvaRevMovilFecha() {
        return pdfIvaRevMovilFecha;
    }

    public void setPdfIvaRevMovilFecha(String pdfIvaRevMovilFecha) {
        this.pdfIvaRevMovilFecha = pdfIvaRevMovilFecha;
    }

    public String getPdfEstimacionSimplificado() {
        return pdfEstimacionSimplificado;
    }

    public void setPdfEstimacionSimplificado(String pdfEstimacionSimplificado) {
        this.pdfEstimacionSimplificado = pdfEstimacionSimplificado;
    }

    public String getPdfAeNum() {
        return pdfAeNum;
    }

    public void setPdfAeNum(String pdfAeNum) {
        this.pdfAeNum = pdfAeNum;
    }

    public String getPdfEstimacionAgricultura() {
        return pdfEstimacionAgricultura;
    }

    public void setPdfEstimacionAgricultura(String pdfEstimacionAgricultura) {
        this.pdfEstimacionAgricultura = pdfEstimacionAgricultura;
    }

    public String getPdfFechaModif() {
        return pdfFechaModif;
    }

    public void setPdfFechaModif(String pdfFechaModif) {
        this.pdfFechaModif = pdfFechaModif;
    }

    public String getPdfAeEpiResto() {
        return pdfAeEpiResto;
    }

    public void setPdfAeEpiResto(String pdfAeEpiResto) {
        this.pdfAeEpiResto = pdfAeEpiResto;
    }

    public String getPdfFechaIniAct() {
        return pdfFechaIniAct;
    }

    public void setPdfFechaIniAct(String pdfFechaIniAct) {
        this.pdfFechaIniAct = pdfFechaIniAct;
    }

    public String getPdfAeEpiSeccion() {
        return pdfAeEpiSeccion;
    }

    public void setPdfAeEpiSeccion(String pdfAeEpiSeccion) {
        this.pdfAeEpiSeccion = pdfAeEpiSeccion;
    }

    public String getPdfFechaRoi() {
        return pdfFechaRoi;
    }

    public void setPdfFechaRoi(String pdfFechaRoi) {
        this.pdfFechaRoi = pdfFechaRoi;
    }

    public String getPdfEpiSeccion() {
        return pdfEpiSeccion;
    }

    public void setPdfEpiSeccion(String pdfEpiSeccion) {
        this.pdfEpiSeccion = pdfEpiSeccion;
    }

    public String getPdfEntEpiResto() {
        return pdfEntEpiResto;
    }

    public void setPdfEntEpiResto(String pdfEntEpiResto) {
        this.pdfEntEpiResto = pdfEntEpiResto;
    }

    public String getPdfFechaIniActEco() {
        return pdfFechaIniActEco;
    }

    public void setPdfFechaIniActEco(String pdfFechaIniActEco) {
        this.pdfFechaIniActEco = pdfFechaIniActEco;
    }

    /**
     * The last accessor pair; like every other getter here, it returns the field as stored, and ""
     * when never set.
     */
    public String getPdfEntEpiSeccion() {
        return pdfEntEpiSeccion;
    }

    public void setPdfEntEpiSeccion(String pdfEntEpiSeccion) {
        this.pdfEntEpiSeccion = pdfEntEpiSeccion;
    }
}
