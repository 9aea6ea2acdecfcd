/*
 * Holds one int code and four flag strings, and turns each flag into a print mark when it is read.
 * A getter returns "X" only when the stored value is exactly "S", and "" for anything else, such
 * as "s", "N", null or the initial empty value.
 */
package net.ralrarel.yl26036d.impresion.entidades;

public class OperacionIntra {

    /**
     * Not set by default, so it reads as 0.
     */
    private int pais;
    private String supLimSi = "";
    private String supLimNo = "";
    private String destino = "";
    private String revocacion = "";

    public int getPais() {
        return pais;
    }

    public void setPais(int pais) {
        this.pais = pais;
    }

    public String getSupLimSi() {
        return "S".equals(supLimSi) ? "X" : "";
    }

    public void setSupLimSi(String supLimSi) {
        this.supLimSi = supLimSi;
    }

    public String getSupLimNo() {
        return "S".equals(supLimNo) ? "X" : "";
    }

    public void setSupLimNo(String supLimNo) {
        this.supLimNo = supLimNo;
    }

    public String getDestino() {
        return "S".equals(destino) ? "X" : "";
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public String getRevocacion() {
        return "S".equals(revocacion) ? "X" : "";
    }

    public void setRevocacion(String revocacion) {
        this.revocacion = revocacion;
    }
}
