/*
 * Holds a declarant's values as plain fields with getters and setters. Text fields start as "",
 * the three int codes and fax start at 0, and capitalSocial starts as a new BigDecimalBila, so a
 * fresh instance reads as empty rather than null. Setters store whatever they receive, including
 * null, with no checks. Validation happens in ValidacionesDeclaracion, which reads nif, nom, via,
 * mun, pro and cpo.
 */
package net.ralrarel.yl26036d.impresion.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;

/**
 * Clase Declarante
 *
*/
public class Declarante {
	/**
	 * Non-null on a new instance; only setCapitalSocial(null) can make getCapitalSocial return
	 * null.
	 */
	private BigDecimalBila capitalSocial = new BigDecimalBila();
	/**
	 * codMun, codPais and codPro are int values kept next to the strings mun, pais and pro.
	 * Nothing here keeps each pair in step, and 0 is their unset value.
	 */
	private int codMun;
	private int codPais;
	private int codPro;
	/**
	 * cpo is one of the fields validarDeclarante tests with MetodosComunes.esVacio. cpoImpreso is
	 * a separate value that no code here derives from it.
	 */
	private String cpo = "";
	private String cpoImpreso = "";
	private String dinet = "";
	private String domi = "";
	private String esc = "";
	/**
	 * As an int, fax cannot keep leading zeros or exceed 2147483647, and 0 doubles as its unset
	 * value; tel, by contrast, is a String.
	 */
	private int fax;
	/**
	 * Both values are free text; this class parses and checks no format.
	 */
	private String fechaAcuerdo = "";
	private String fechaConstitucion = "";
	private String let = "";
	private String mail = "";
	private String man = "";
	private String mun = "";
	/**
	 * validarDeclarante passes this to esNifFisico for modelo 037 and to validarNIFoCIFoExtranjero
	 * otherwise. The "" default is what those checks see when no NIF was set.
	 */
	private String nif = "";
	/**
	 * A separate value from nif; ValidacionesDeclaracion does not read it.
	 */
	private String nifEnt = "";
	/**
	 * The only declarant field whose emptiness produces an error: 095.GRV with parameter
	 * NOMBRE_DEC.
	 */
	private String nom = "";
	private String nomCom = "";
	private String num = "";
	private String pais = "";
	private String piso = "";
	private String pro = "";
	private String resEsp = "";
	private String sig = "";
	private String tel = "";
	private String tipoEntidad = "";
	/**
	 * via, mun and pro are read by validarDeclarante only inside its emptiness condition.
	 */
	private String via = "";

		/**
	 * Obtiene la variable capitalSocial
	 * 
	 * @return BigDecimalBila
		 */
	public BigDecimalBila getCapitalSocial() {
		return capitalSocial;
	}

	/**
	 * Establece el valor a la variable capitalSocial
	 * 
	 * @param BigDecimalBila
	 */
	public void setCapitalSocial(BigDecimalBila capitalSocial) {
		// Accepts null, replacing the non-null default.
		this.capitalSocial = capitalSocial;
	}

	/**
	 * Obtiene la variable codMun
	 * 
	 * @return int
		 */
	public int getCodMun() {
		return codMun;
	}

	/**
	 * Establece el valor a la variable codMun
	 * 
	 * @param int
	 */
	public void setCodMun(int codMun) {
		this.codMun = codMun;
	}

	/**
	 * Obtiene la variable codPais
	 * 
	 * @return int
		 */
	public int getCodPais() {
		return codPais;
	}

	/**
	 * Establece el valor a la variable codPais
	 * 
	 * @param int
	 */
	public void setCodPais(int codPais) {
		this.codPais = codPais;
	}

	/**
	 * Obtiene la variable codPro
	 * 
	 * @return int
		 */
	public int getCodPro() {
		return codPro;
	}

	/**
	 * Establece el valor a la variable codPro
	 * 
	 * @param int
	 */
	public void setCodPro(int codPro) {
		this.codPro = codPro;
	}

	/**
	 * Obtiene la variable cpo
	 * 
	 * @return String
		 */
	public String getCpo() {
		return cpo;
	}

	/**
	 * Establece el valor a la variable cpo
	 * 
	 * @param String
	 */
	public void setCpo(String cpo) {
		this.cpo = cpo;
	}

	/**
	 * Obtiene la variable cpoImpreso
	 * 
	 * @return String
	 */
	public String getCpoImpreso() {
		return cpoImpreso;
	}

	/**
	 * Establece el valor a la variable cpoImpreso
	 * 
	 * @param String
	 */
	public void setCpoImpreso(String cpoImpreso) {
		this.cpoImpreso = cpoImpreso;
	}

	/**
	 * Obtiene la variable dinet
	 * 
	 * @return String
	 */
	public String getDinet() {
		return dinet;
	}

	/**
	 * Establece el valor a la variable dinet
	 * 
	 * @param String
	 */
	public void setDinet(String dinet) {
		this.dinet = dinet;
	}

	/**
	 * Obtiene la variable domi
	 * 
	 * @return String
	 */
	public String getDomi() {
		return domi;
	}

	/**
	 * Establece el valor a la variable domi
	 * 
	 * @param String
	 */
	public void setDomi(String domi) {
		this.domi = domi;
	}

	/**
	 * Obtiene la variable esc
	 * 
	 * @return String
		 */
	public String getEsc() {
		return esc;
	}

	/**
	 * Establece el valor a la variable esc
	 * 
	 * @param String
	 */
	public void setEsc(String esc) {
		this.esc = esc;
	}

	/**
	 * Obtiene la variable fax
	 * 
	 * @return int
	 */
	public int getFax() {
		return fax;
	}

	/**
	 * Establece el valor a la variable fax
	 * 
	 * @param int
	 */
	public void setFax(int fax) {
		this.fax = fax;
	}

	/**
	 * Obtiene la variable fechaAcuerdo
	 * 
	 * @return String
	 */
	public String getFechaAcuerdo() {
		return fechaAcuerdo;
	}

	/**
	 * Establece el valor a la variable fechaAcuerdo
	 * 
	 * @param String
	 */
	public void setFechaAcuerdo(String fechaAcuerdo) {
		this.fechaAcuerdo = fechaAcuerdo;
	}

	/**
	 * Obtiene la variable fechaConstitucion
	 * 
	 * @return String
	 */
	public String getFechaConstitucion() {
		return fechaConstitucion;
	}

	/**
	 * Establece el valor a la variable fechaConstitucion
	 * 
	 * @param String
	 */
	public void setFechaConstitucion(String fechaConstitucion) {
		this.fechaConstitucion = fechaConstitucion;
	}

	/**
	 * Obtiene la variable let
	 * 
	 * @return String
	 */
	public String getLet() {
		return let;
	}

	/**
	 * Establece el valor a la variable let
	 * 
	 * @param String
	 */
	public void setLet(String let) {
		this.let = let;
	}

	/**
	 * Obtiene la variable mail
	 * 
	 * @return String
	 */
	public String getMail() {
		return mail;
	}

	/**
	 * Establece el valor a la variable mail
	 * 
	 * @param String
	 */
	public void setMail(String mail) {
		this.mail = mail;
	}

	/**
	 * Obtiene la variable man
	 * 
	 * @return String
	 */
	public String getMan() {
		return man;
	}

	/**
	 * Establece el valor a la variable man
	 * 
	 * @param String
	 */
	public void setMan(String man) {
		this.man = man;
	}

	/**
	 * Obtiene la variable mun
	 * 
	 * @return String
	 */
	public String getMun() {
		return mun;
	}

	/**
	 * Establece el valor a la variable mun
	 * 
	 * @param String
	 */
	public void setMun(String mun) {
		this.mun = mun;
	}

	/**
	 * Obtiene la variable nif
	 * 
	 * @return String
	 */
	public String getNif() {
		// Returns the stored text untrimmed, so the validation helpers receive it exactly as it
		// was set.
		return nif;
	}

	/**
	 * Establece el valor a la variable nif
	 * 
	 * @param String
	 */
	public void setNif(String nif) {
		// Stores the value as given, with no trimming or format check; a bad NIF is reported only
		// later, by validarDeclarante.
		this.nif = nif;
	}

	/**
	 * Obtiene la variable nifEnt
	 * 
	 * @return String
	 */
	public String getNifEnt() {
		return nifEnt;
	}

	/**
	 * Establece el valor a la variable nifEnt
	 * 
	 * @param String
	 */
	public void setNifEnt(String nifEnt) {
		this.nifEnt = nifEnt;
	}

	/**
	 * Obtiene la variable nom
	 * 
	 * @return String
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * Establece el valor a la variable nom
	 * 
	 * @param String
	 */
	public void setNom(String nom) {
		// Setting a value that MetodosComunes.esVacio treats as empty, such as "", makes
		// validarDeclarante count one 095.GRV error.
		this.nom = nom;
	}

	/**
	 * Obtiene la variable nomCom
	 * 
	 * @return String
	 */
	public String getNomCom() {
		return nomCom;
	}

	/**
	 * Establece el valor a la variable nomCom
	 * 
	 * @param String
	 */
	public void setNomCom(String nomCom) {
		this.nomCom = nomCom;
	}

	/**
	 * Obtiene la variable num
	 * 
	 * @return String
	 */
	public String getNum() {
		return num;
	}

	/**
	 * Establece el valor a la variable num
	 * 
	 * @param String
	 */
	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * Obtiene la variable pais
	 * 
	 * @return String
	 */
	public String getPais() {
		return pais;
	}

	/**
	 * Establece el valor a la variable pais
	 * 
	 * @param String
	 */
	public void setPais(String pais) {
		this.pais = pais;
	}

	/**
	 * Obtiene la variable piso
	 * 
	 * @return String
	 */
	public String getPiso() {
		return piso;
	}

	/**
	 * Establece el valor a la variable piso
	 * 
	 * @param String
	 */
	public void setPiso(String piso) {
		this.piso = piso;
	}

	/**
	 * Obtiene la variable pro
	 * 
	 * @return String
	 */
	public String getPro() {
		return pro;
	}

	/**
	 * Establece el valor a la variable pro
	 * 
	 * @param String
	 */
	public void setPro(String pro) {
		this.pro = pro;
	}

	/**
	 * Obtiene la variable resEsp
	 * 
	 * @return String
	 */
	public String getResEsp() {
		return resEsp;
	}

	/**
	 * Establece el valor a la variable resEsp
	 * 
	 * @param String
	 */
	public void setResEsp(String resEsp) {
		this.resEsp = resEsp;
	}

	/**
	 * Obtiene la variable sig
	 * 
	 * @return String
	 */
	public String getSig() {
		return sig;
	}

	/**
	 * Establece el valor a la variable sig
	 * 
	 * @param String
	 */
	public void setSig(String sig) {
		this.sig = sig;
	}

	/**
	 * Obtiene la variable tel
	 * 
	 * @return String
	 */
	public String getTel() {
		return tel;
	}

	/**
	 * Establece el valor a la variable tel
	 * 
	 * @param String
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * Obtiene la variable tipoEntidad
	 * 
	 * @return String
	 */
	public String getTipoEntidad() {
		// Returns "" until set; the class keeps no list of allowed values.
		return tipoEntidad;
	}

	/**
	 * Establece el valor a la variable tipoEntidad
	 * 
	 * @param String
	 */
	public void setTipoEntidad(String tipoEntidad) {
		this.tipoEntidad = tipoEntidad;
	}

	/**
	 * Obtiene la variable via
	 * 
	 * @return String
	 */
	public String getVia() {
		return via;
	}

	/**
	 * Establece el valor a la variable via
	 * 
	 * @param String
	 */
	public void setVia(String via) {
		// Like every setter here, it stores the value as is, so null replaces the "" default.
		this.via = via;
	}

}
