/*
 * Carries presentation data for a modelo as a flat set of strings: dates, activity code and
 * description, entity and extinction fields, causante nif and name, and several option fields.
 * Every field starts as an empty string, and each getter and setter passes the value straight
 * through, so nothing is parsed, validated or derived here. Dates stay as text in whatever form
 * the caller supplies. A field reads as null only if null was explicitly set.
 */
package net.ralrarel.yl26036d.entidades;

public class DatosPresentacionModelo {

    /**
     * Because fields start as "" rather than null, a value that was never set reads as an empty
     * string, so comparing or concatenating an unset field gives "" instead of a
     * NullPointerException.
     */
    private String iniFecha = "";
    private String ceseFecha = "";
    private String ceseCausa = "";
    private String modFecha = "";
    private String ivaFechaIniEs = "";
    private String ivaRevMovilFecha = "";
    private String limA30Fecha = "";
    private String fechaRoi = "";
    private String fechaCierre = "";
    /**
     * actPpalCod and actPpalDes are stored independently, and nothing here keeps the description
     * in step with the code.
     */
    private String actPpalCod = "";
    private String actPpalDes = "";
    private String fechaAcuerdo = "";
    private String fechaConstitucion = "";
    private String rdmiva = "";
    private String efecto1ene = "";
    private String periodopres = "";
    /**
     * These five ent fields share names with Causante's boolean entity flags but are plain
     * strings. This class does no conversion between the two, and any text set is kept as given.
     */
    private String entComBie = "";
    private String entSocCiv = "";
    private String entOtras = "";
    private String entHerYac = "";
    private String entHerForal = "";
    /**
     * nifCausante and nomCausante are held apart from any Causante object and are not checked
     * against each other.
     */
    private String nifCausante = "";
    private String nomCausante = "";
    /**
     * The disolucion, absorcion, escision and otrExtincion strings are independent. Nothing here
     * keeps them mutually exclusive, and tipoOp is not checked against them.
     */
    private String entDisolucion = "";
    private String entAbsorcion = "";
    private String entEscision = "";
    private String otrExtincion = "";
    private String tipoOp = "";
    /**
     * As with every field, an unset value reads as "", which is also what the getter returns after
     * an explicit empty string, so the two cases cannot be told apart.
     */
    private String titSinCambios = "";
    private String titSinObligacion = "";
    private String domFiscalRalrarel = "";

    public String getIniFecha() {
        return iniFecha;
    }

    /**
     * Setters accept null and any text; passing null is the only way a getter in this class can
     * return null.
     */
    public void setIniFecha(String iniFecha) {
        this.iniFecha = iniFecha;
    }

    public String getCeseFecha() {
        return ceseFecha;
    }

    public void setCeseFecha(String ceseFecha) {
        this.ceseFecha = ceseFecha;
    }

    public String getCeseCausa() {
        return ceseCausa;
    }

    public void setCeseCausa(String ceseCausa) {
        this.ceseCausa = ceseCausa;
    }

    public String getModFecha() {
        return modFecha;
    }

    public void setModFecha(String modFecha) {
        this.modFecha = modFecha;
    }

    public String getIvaFechaIniEs() {
        return ivaFechaIniEs;
    }

    public void setIvaFechaIniEs(String ivaFechaIniEs) {
        this.ivaFechaIniEs = ivaFechaIniEs;
    }

    public String getIvaRevMovilFecha() {
        return ivaRevMovilFecha;
    }

    public void setIvaRevMovilFecha(String ivaRevMovilFecha) {
        this.ivaRevMovilFecha = ivaRevMovilFecha;
    }

    public String getLimA30Fecha() {
        return limA30Fecha;
    }

    public void setLimA30Fecha(String limA30Fecha) {
        this.limA30Fecha = limA30Fecha;
    }

    public String getFechaRoi() {
        return fechaRoi;
    }

    public void setFechaRoi(String fechaRoi) {
        this.fechaRoi = fechaRoi;
    }

    public String getFechaCierre() {
        return fechaCierre;
    }

    public void setFechaCierre(String fechaCierre) {
        this.fechaCierre = fechaCierre;
    }

    public String getActPpalCod() {
        return actPpalCod;
    }

    public void setActPpalCod(String actPpalCod) {
        this.actPpalCod = actPpalCod;
    }

    public String getActPpalDes() {
        return actPpalDes;
    }

    public void setActPpalDes(String actPpalDes) {
        this.actPpalDes = actPpalDes;
    }

    public String getFechaAcuerdo() {
        return fechaAcuerdo;
    }

    public void setFechaAcuerdo(String fechaAcuerdo) {
        this.fechaAcuerdo = fechaAcuerdo;
    }

    public String getFechaConstitucion() {
        return fechaConstitucion;
    }

    public void setFechaConstitucion(String fechaConstitucion) {
        this.fechaConstitucion = fechaConstitucion;
    }

    public String getRdmiva() {
        return rdmiva;
    }

    public void setRdmiva(String rdmiva) {
        this.rdmiva = rdmiva;
    }

    public String getEfecto1ene() {
        return efecto1ene;
    }

    public void setEfecto1ene(String efecto1ene) {
        this.efecto1ene = efecto1ene;
    }

    public String getPeriodopres() {
        return periodopres;
    }

    public void setPeriodopres(String periodopres) {
        this.periodopres = periodopres;
    }

    public String getEntComBie() {
        return entComBie;
    }

    public void setEntComBie(String entComBie) {
        this.entComBie = entComBie;
    }

    public String getEntSocCiv() {
        return entSocCiv;
    }

    public void setEntSocCiv(String entSocCiv) {
        this.entSocCiv = entSocCiv;
    }

    public String getEntOtras() {
        return entOtras;
    }

    public void setEntOtras(String entOtras) {
        this.entOtras = entOtras;
    }

    public String getEntHerYac() {
        return entHerYac;
    }

    public void setEntHerYac(String entHerYac) {
        this.entHerYac = entHerYac;
    }

    public String getEntHerForal() {
        return entHerForal;
    }

    public void setEntHerForal(String entHerForal) {
        this.entHerForal = entHerForal;
    }

    public String getNifCausante() {
        return nifCausante;
    }

    public void setNifCausante(String nifCausante) {
        this.nifCausante = nifCausante;
    }

    public String getNomCausante() {
        return nomCausante;
    }

    public void setNomCausante(String nomCausante) {
        this.nomCausante = nomCausante;
    }

    public String getEntDisolucion() {
        return entDisolucion;
    }

    public void setEntDisolucion(String entDisolucion) {
        this.entDisolucion = entDisolucion;
    }

    public String getEntAbsorcion() {
        return entAbsorcion;
    }

    public void setEntAbsorcion(String entAbsorcion) {
        this.entAbsorcion = entAbsorcion;
    }

    public String getEntEscision() {
        return entEscision;
    }

    public void setEntEscision(String entEscision) {
        this.entEscision = entEscision;
    }

    public String getOtrExtincion() {
        return otrExtincion;
    }

    public void setOtrExtincion(String otrExtincion) {
        this.otrExtincion = otrExtincion;
    }

    public String getTipoOp() {
        return tipoOp;
    }

    public void setTipoOp(String tipoOp) {
        this.tipoOp = tipoOp;
    }

    public String getTitSinCambios() {
        return titSinCambios;
    }

    public void setTitSinCambios(String titSinCambios) {
        this.titSinCambios = titSinCambios;
    }

    public String getTitSinObligacion() {
        return titSinObligacion;
    }

    public void setTitSinObligacion(String titSinObligacion) {
        this.titSinObligacion = titSinObligacion;
    }

    public String getDomFiscalRalrarel() {
        return domFiscalRalrarel;
    }

    /**
     * Like the other setters, it stores the string as given, with no trimming or case change.
     */
    public void setDomFiscalRalrarel(String domFiscalRalrarel) {
        this.domFiscalRalrarel = domFiscalRalrarel;
    }
}
