/*
 * Extends Declaracion with a large set of extra declaration fields: booleans for yes/no options,
 * strings for coded or free-text values, and the ints dia and mes. The two-argument constructor
 * builds the base part from a Declarante, then copies ejercicio, modelo, periodo and id from a
 * CabeceraDeclaracion, which ties the new object to that header. Every other field is filled
 * afterwards through its setter. Accessors store and return values directly, with no checks or
 * derived results.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;

public class DeclaracionModeloBis extends Declaracion {

    /**
     * Set from the header in the two-argument constructor; after the no-argument constructor it
     * stays 0 until setId is called.
     */
    private long id;
    private String idioma;
    /**
     * Booleans default to false, so an object built by either constructor starts with every option
     * off.
     */
    private boolean noExento;
    private boolean nrrg;
    private boolean nract1;
    private boolean nract2;
    /**
     * String fields here are not initialised, so each reads as null until set, unlike
     * DatosPresentacionModelo where unset fields read as "".
     */
    private String nrrga;
    private String nrobl;
    private String nrpf;
    private String retp01;
    private String retp02;
    private String retp03;
    private String retp04;
    private String retp05;
    private String retp06;
    /**
     * dia and mes are plain ints with no range check: both are 0 until set, and any int, including
     * negatives, is accepted.
     */
    private int dia;
    private int mes;
    private String socOblDec;
    private String socPagFrac;
    private String socEntExn;
    /**
     * The socExTot, socExPar1, socNoPres and socExPar2 booleans are independent; nothing here
     * stops several of them being true together.
     */
    private boolean socExTot;
    private boolean socExPar1;
    private boolean socNoPres;
    private boolean socExPar2;
    private String socRegEsp;
    private String socRegCons;
    private String socSocDom;
    private String otrosEsp;
    private String otrosProdEgia;
    private String otrosGas;
    private String otrosJue;
    private String otrosJueActAn;
    private String otrosPrim;
    private String otrosAe;
    private String otrosSD;
    private String rnedn;
    private String rneds;
    private String rnoblpf;

    /**
     * extSocTipoOperacion is free text kept beside the four extSoc booleans. The class derives
     * neither from the other, so setting a flag leaves the text unchanged and the reverse.
     */
    private String extSocTipoOperacion;
    private boolean extSocDisolucion;
    private boolean extSocAbsorcion;
    private boolean extSocEscision;
    private boolean extSocOtrExtincion;

    /**
     * Leaves Declaracion in its no-argument state and every field here at its Java default;
     * ejercicio, modelo, periodo and id are not set.
     */
    public DeclaracionModeloBis(){
        super();
    }
    
    public DeclaracionModeloBis(Declarante declarante, CabeceraDeclaracion cabeceraDeclaracion) {
        // super(declarante) runs first, as Java requires, so any values the base constructor gives
        // ejercicio, modelo or periodo are replaced by the header's below.
        super(declarante);

        // cabeceraDeclaracion is read with no null check, so passing null throws
        // NullPointerException after the base part is built. Example: a header whose getId returns
        // 42 gives a new object whose getId() is 42.
        this.setEjercicio(cabeceraDeclaracion.getIdEjercicio());
        this.setModelo(cabeceraDeclaracion.getIdModelo());
        this.setPeriodo(cabeceraDeclaracion.getIdPeriodo());
        // This setId is the method declared in this class, so the header id lands in the id field
        // declared above.
        this.setId(cabeceraDeclaracion.getId());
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

    public boolean isNoExento() {
        return noExento;
    }

    public void setNoExento(boolean noExento) {
        this.noExento = noExento;
    }

    public boolean isNrrg() {
        return nrrg;
    }

    public void setNrrg(boolean nrrg) {
        this.nrrg = nrrg;
    }

    public boolean isNract1() {
        return nract1;
    }

    public void setNract1(boolean nract1) {
        this.nract1 = nract1;
    }

    public boolean isNract2() {
        return nract2;
    }

    public void setNract2(boolean nract2) {
        this.nract2 = nract2;
    }

    public String getNrrga() {
        return nrrga;
    }

    public void setNrrga(String nrrga) {
        this.nrrga = nrrga;
    }

    public String getNrobl() {
        return nrobl;
    }

    public void setNrobl(String nrobl) {
        this.nrobl = nrobl;
    }

    public String getNrpf() {
        return nrpf;
    }

    public void setNrpf(String nrpf) {
        this.nrpf = nrpf;
    }

    public String getRetp01() {
        return retp01;
    }

    public void setRetp01(String retp01) {
        this.retp01 = retp01;
    }

    public String getRetp02() {
        return retp02;
    }

    public void setRetp02(String retp02) {
        this.retp02 = retp02;
    }

    public String getRetp03() {
        return retp03;
    }

    public void setRetp03(String retp03) {
        this.retp03 = retp03;
    }

    public String getRetp04() {
        return retp04;
    }

    public void setRetp04(String retp04) {
        this.retp04 = retp04;
    }

    public String getRetp05() {
        return retp05;
    }

    public void setRetp05(String retp05) {
        this.retp05 = retp05;
    }

    public String getRetp06() {
        return retp06;
    }

    public void setRetp06(String retp06) {
        this.retp06 = retp06;
    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public String getSocOblDec() {
        return socOblDec;
    }

    public void setSocOblDec(String socOblDec) {
        this.socOblDec = socOblDec;
    }

    public String getSocPagFrac() {
        return socPagFrac;
    }

    public void setSocPagFrac(String socPagFrac) {
        this.socPagFrac = socPagFrac;
    }

    public String getSocEntExn() {
        return socEntExn;
    }

    public void setSocEntExn(String socEntExn) {
        this.socEntExn = socEntExn;
    }

    public boolean isSocExTot() {
        return socExTot;
    }

    public void setSocExTot(boolean socExTot) {
        this.socExTot = socExTot;
    }

    public boolean isSocExPar1() {
        return socExPar1;
    }

    public void setSocExPar1(boolean socExPar1) {
        this.socExPar1 = socExPar1;
    }

    public boolean isSocNoPres() {
        return socNoPres;
    }

    public void setSocNoPres(boolean socNoPres) {
        this.socNoPres = socNoPres;
    }

    public boolean isSocExPar2() {
        return socExPar2;
    }

    public void setSocExPar2(boolean socExPar2) {
        this.socExPar2 = socExPar2;
    }

    public String getSocRegEsp() {
        return socRegEsp;
    }

    public void setSocRegEsp(String socRegEsp) {
        this.socRegEsp = socRegEsp;
    }

    public String getSocRegCons() {
        return socRegCons;
    }

    public void setSocRegCons(String socRegCons) {
        this.socRegCons = socRegCons;
    }

    public String getSocSocDom() {
        return socSocDom;
    }

    public void setSocSocDom(String socSocDom) {
        this.socSocDom = socSocDom;
    }

    public String getOtrosEsp() {
        return otrosEsp;
    }

    public void setOtrosEsp(String otrosEsp) {
        this.otrosEsp = otrosEsp;
    }

    public String getOtrosProdEgia() {
        return otrosProdEgia;
    }

    public void setOtrosProdEgia(String otrosProdEgia) {
        this.otrosProdEgia = otrosProdEgia;
    }

    public String getOtrosGas() {
        return otrosGas;
    }

    public void setOtrosGas(String otrosGas) {
        this.otrosGas = otrosGas;
    }

    public String getOtrosJue() {
        return otrosJue;
    }

    public void setOtrosJue(String otrosJue) {
        this.otrosJue = otrosJue;
    }

    public String getOtrosJueActAn() {
        return otrosJueActAn;
    }

    public void setOtrosJueActAn(String otrosJueActAn) {
        this.otrosJueActAn = otrosJueActAn;
    }

    public String getOtrosPrim() {
        return otrosPrim;
    }

    public void setOtrosPrim(String otrosPrim) {
        this.otrosPrim = otrosPrim;
    }

    public String getOtrosAe() {
        return otrosAe;
    }

    public void setOtrosAe(String otrosAe) {
        this.otrosAe = otrosAe;
    }

    public String getOtrosSD() {
        return otrosSD;
    }

    public void setOtrosSD(String otrosSD) {
        this.otrosSD = otrosSD;
    }

    public String getRnedn() {
        return rnedn;
    }

    public void setRnedn(String rnedn) {
        this.rnedn = rnedn;
    }

    public String getRneds() {
        return rneds;
    }

    public void setRneds(String rneds) {
        this.rneds = rneds;
    }

    public String getRnoblpf() {
        return rnoblpf;
    }

    public void setRnoblpf(String rnoblpf) {
        this.rnoblpf = rnoblpf;
    }

    public String getExtSocTipoOperacion() {
        return extSocTipoOperacion;
    }

    public void setExtSocTipoOperacion(String extSocTipoOperacion) {
        this.extSocTipoOperacion = extSocTipoOperacion;
    }

    public boolean isExtSocDisolucion() {
        return extSocDisolucion;
    }

    public void setExtSocDisolucion(boolean extSocDisolucion) {
        this.extSocDisolucion = extSocDisolucion;
    }

    public boolean isExtSocAbsorcion() {
        return extSocAbsorcion;
    }

    public void setExtSocAbsorcion(boolean extSocAbsorcion) {
        this.extSocAbsorcion = extSocAbsorcion;
    }

    public boolean isExtSocEscision() {
        return extSocEscision;
    }

    public void setExtSocEscision(boolean extSocEscision) {
        this.extSocEscision = extSocEscision;
    }

    public boolean isExtSocOtrExtincion() {
        return extSocOtrExtincion;
    }

    /**
     * Like the other extSoc setters, it changes only its own flag and never extSocTipoOperacion.
     */
    public void setExtSocOtrExtincion(boolean extSocOtrExtincion) {
        this.extSocOtrExtincion = extSocOtrExtincion;
    }
}
