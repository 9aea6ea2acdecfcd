/*
 * Holds one titular's data as a mutable bean: codes, dates, identity document, name, residence and
 * address parts, country fields and a cuotaPar amount. Each value is read and written only through
 * a plain getter and setter pair. Nothing is computed or checked here: values go in through the
 * setters and come out through the getters unchanged, so whatever fills the object decides formats
 * and consistency. Related fields such as fecha and fechaPdf, or codPais, pais and paisExt, are
 * stored independently, and setting one never updates another. The object has no static or shared
 * state, and the order of setter calls does not matter.
 */
package net.ralrarel.yl26036d.impresion.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;

/**
 * Instances start with every field holding a default, so a freshly built Titular can be read field
 * by field without null checks, as long as no setter has been handed null.
 */
public class Titular {

	/**
	 * Numeric code kept apart from the mun text field; an unset value reads as 0, and nothing in
	 * this class ties the two together.
	 */
	private int codMun;
	/**
	 * Like codMun, defaults to 0 and is not linked to the pro text field.
	 */
	private int codPro;
	/**
	 * String fields start as the empty string rather than null, so the getter for a field that was
	 * never set returns empty text.
	 */
	private String alta = "";
	private String baja = "";
	private String fecha = "";
	/**
	 * Stored separately from fecha; this class converts nothing between the two, so each must be
	 * set on its own.
	 */
	private String fechaPdf = "";
	private String fechaNacimiento = "";
	/**
	 * Same arrangement as fecha and fechaPdf: two independent strings, neither derived from the
	 * other here.
	 */
	private String fechaNacimientoPdf = "";
	private String modificacion = "";

	private String titSinCambios = "";
	private String titSinObligacion = "";
	private String tipoDI = "";
	private String tipoDIDesc = "";
	private String nif = "";
	private String nom = "";
	private String codPaisResi = "";
	private String paisResi = "";
	private String paisResiExt = "";
	private String cpo = "";
	/**
	 * Each instance builds its own BigDecimalBila, so two Titular objects never start out sharing
	 * one amount object.
	 */
	private BigDecimalBila cuotaPar = new BigDecimalBila();
	private String domi = "";
	private String esc = "";
	private String let = "";
	private String man = "";
	private String mun = "";
	private String nacion = "";
	private String causa = "";
	private String num = "";
	private String piso = "";
	private String pro = "";
	private String sig = "";
	private String tel = "";
	private String via = "";
	private String codPais = "";
	private String pais = "";
	private String paisExt = "";

	/**
	 * @return the codMun
	 */
	public int getCodMun() {
		return codMun;
	}

	/**
	 * @param codMun the codMun to set
	 */
	public void setCodMun(int codMun) {
		// Setters assign the argument exactly as given, with no range, format or null check; the
		// same holds for every setter below.
		this.codMun = codMun;
	}

	/**
	 * @return the alta
	 */
	public String getAlta() {
		return alta;
	}

	/**
	 * @param alta the alta to set
	 */
	public void setAlta(String alta) {
		this.alta = alta;
	}

	/**
	 * @return the baja
	 */
	public String getBaja() {
		return baja;
	}

	/**
	 * @param baja the baja to set
	 */
	public void setBaja(String baja) {
		this.baja = baja;
	}

	/**
	 * @return the fecha
	 */
	public String getFecha() {
		return fecha;
	}

	/**
	 * @param fecha the fecha to set
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	/**
	 * @return the fechaPdf
	 */
	public String getFechaPdf() {
		return fechaPdf;
	}

	/**
	 * @param fechaPdf the fechaPdf to set
	 */
	public void setFechaPdf(String fechaPdf) {
		this.fechaPdf = fechaPdf;
	}

	/**
	 * @return the fechaNacimiento
	 */
	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	/**
	 * @param fechaNacimiento the fechaNacimiento to set
	 */
	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	/**
	 * @return the fechaNacimientoPdf
	 */
	public String getFechaNacimientoPdf() {
		return fechaNacimientoPdf;
	}

	/**
	 * @param fechaNacimientoPdf the fechaNacimientoPdf to set
	 */
	public void setFechaNacimientoPdf(String fechaNacimientoPdf) {
		this.fechaNacimientoPdf = fechaNacimientoPdf;
	}

	/**
	 * @return the modificacion
	 */
	public String getModificacion() {
		return modificacion;
	}

	/**
	 * @param modificacion the modificacion to set
	 */
	public void setModificacion(String modificacion) {
		this.modificacion = modificacion;
	}

	/**
	 * @return the codPro
	 */
	public int getCodPro() {
		// Returns 0 when setCodPro was never called, since int fields default to zero.
		return codPro;
	}

	/**
	 * @param codPro the codPro to set
	 */
	public void setCodPro(int codPro) {
		this.codPro = codPro;
	}

	/**
	 * @return the titSinCambios
	 */
	public String getTitSinCambios() {
		return titSinCambios;
	}

	/**
	 * @param titSinCambios the titSinCambios to set
	 */
	public void setTitSinCambios(String titSinCambios) {
		this.titSinCambios = titSinCambios;
	}

	/**
	 * @return the titSinObligacion
	 */
	public String getTitSinObligacion() {
		return titSinObligacion;
	}

	/**
	 * @param titSinObligacion the titSinObligacion to set
	 */
	public void setTitSinObligacion(String titSinObligacion) {
		this.titSinObligacion = titSinObligacion;
	}

	/**
	 * @return the tipoDI
	 */
	public String getTipoDI() {
		return tipoDI;
	}

	/**
	 * @param tipoDI the tipoDI to set
	 */
	public void setTipoDI(String tipoDI) {
		this.tipoDI = tipoDI;
	}

	/**
	 * @return the tipoDIDesc
	 */
	public String getTipoDIDesc() {
		return tipoDIDesc;
	}

	/**
	 * @param tipoDIDesc the tipoDIDesc to set
	 */
	public void setTipoDIDesc(String tipoDIDesc) {
		this.tipoDIDesc = tipoDIDesc;
	}

	/**
	 * @return the codPaisResi
	 */
	public String getCodPaisResi() {
		return codPaisResi;
	}

	/**
	 * @param codPaisResi the codPaisResi to set
	 */
	public void setCodPaisResi(String codPaisResi) {
		// Setting the residence country code leaves paisResi and paisResiExt as they were, so the
		// three stay in step only if each one is set.
		this.codPaisResi = codPaisResi;
	}

	/**
	 * @return the paisResi
	 */
	public String getPaisResi() {
		return paisResi;
	}

	/**
	 * @param paisResi the paisResi to set
	 */
	public void setPaisResi(String paisResi) {
		this.paisResi = paisResi;
	}

	/**
	 * @return the paisResiExt
	 */
	public String getPaisResiExt() {
		return paisResiExt;
	}

	/**
	 * @param paisResiExt the paisResiExt to set
	 */
	public void setPaisResiExt(String paisResiExt) {
		this.paisResiExt = paisResiExt;
	}

	/**
	 * @return the cpo
	 */
	public String getCpo() {
		return cpo;
	}

	/**
	 * @param cpo the cpo to set
	 */
	public void setCpo(String cpo) {
		this.cpo = cpo;
	}

	/**
	 * @return the cuotaPar
	 */
	public BigDecimalBila getCuotaPar() {
		// Hands back the stored reference itself, not a copy.
		return cuotaPar;
	}

	/**
	 * @param cuotaPar the cuotaPar to set
	 */
	public void setCuotaPar(BigDecimalBila cuotaPar) {
		// Replaces the held reference; passing null here makes getCuotaPar return null, because
		// the default instance is not restored.
		this.cuotaPar = cuotaPar;
	}

	/**
	 * @return the domi
	 */
	public String getDomi() {
		return domi;
	}

	/**
	 * @param domi the domi to set
	 */
	public void setDomi(String domi) {
		this.domi = domi;
	}

	/**
	 * @return the esc
	 */
	public String getEsc() {
		return esc;
	}

	/**
	 * @param esc the esc to set
	 */
	public void setEsc(String esc) {
		this.esc = esc;
	}

	/**
	 * @return the let
	 */
	public String getLet() {
		return let;
	}

	/**
	 * @param let the let to set
	 */
	public void setLet(String let) {
		this.let = let;
	}

	/**
	 * @return the man
	 */
	public String getMan() {
		return man;
	}

	/**
	 * @param man the man to set
	 */
	public void setMan(String man) {
		this.man = man;
	}

	/**
	 * @return the mun
	 */
	public String getMun() {
		return mun;
	}

	/**
	 * @param mun the mun to set
	 */
	public void setMun(String mun) {
		this.mun = mun;
	}

	/**
	 * @return the nacion
	 */
	public String getNacion() {
		return nacion;
	}

	/**
	 * @param nacion the nacion to set
	 */
	public void setNacion(String nacion) {
		this.nacion = nacion;
	}

	/**
	 * @return the causa
	 */
	public String getCausa() {
		return causa;
	}

	/**
	 * @param causa the causa to set
	 */
	public void setCausa(String causa) {
		this.causa = causa;
	}

	/**
	 * @return the nif
	 */
	public String getNif() {
		return nif;
	}

	/**
	 * @param nif the nif to set
	 */
	public void setNif(String nif) {
		// Any string is accepted, including null, which then replaces the empty default for nif.
		this.nif = nif;
	}

	/**
	 * @return the nom
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * @param nom the nom to set
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * @return the num
	 */
	public String getNum() {
		return num;
	}

	/**
	 * @param num the num to set
	 */
	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * @return the piso
	 */
	public String getPiso() {
		return piso;
	}

	/**
	 * @param piso the piso to set
	 */
	public void setPiso(String piso) {
		this.piso = piso;
	}

	/**
	 * @return the pro
	 */
	public String getPro() {
		return pro;
	}

	/**
	 * @param pro the pro to set
	 */
	public void setPro(String pro) {
		this.pro = pro;
	}

	/**
	 * @return the sig
	 */
	public String getSig() {
		return sig;
	}

	/**
	 * @param sig the sig to set
	 */
	public void setSig(String sig) {
		this.sig = sig;
	}

	/**
	 * @return the tel
	 */
	public String getTel() {
		return tel;
	}

	/**
	 * @param tel the tel to set
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * @return the via
	 */
	public String getVia() {
		return via;
	}

	/**
	 * @param via the via to set
	 */
	public void setVia(String via) {
		this.via = via;
	}

	/**
	 * @return the codPais
	 */
	public String getCodPais() {
		return codPais;
	}

	/**
	 * @param codPais the codPais to set
	 */
	public void setCodPais(String codPais) {
		this.codPais = codPais;
	}

	/**
	 * @return the pais
	 */
	public String getPais() {
		return pais;
	}

	/**
	 * @param pais the pais to set
	 */
	public void setPais(String pais) {
		this.pais = pais;
	}

	/**
	 * @return the paisExt
	 */
	public String getPaisExt() {
		return paisExt;
	}

	/**
	 * @param paisExt the paisExt to set
	 */
	public void setPaisExt(String paisExt) {
		// Last of the plain setters; like the others, it leaves paisExt independent of codPais and
		// pais.
		this.paisExt = paisExt;
	}

}
