/*
 * Holds the other addresses of the declaration: the natural person's (pfte), the legal entity's
 * (pjte) and the foreign entity's (pjex). Text fields start as "" and the two province codes at 0;
 * UtilsMI joins the parts into the domi fields and copies them into Otros.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase OtrosDatos
 *
*/
public class OtrosDatos {

	private int pfteCodPro;
	private String pfteCpo = "";
	private String pfteDomi = "";
	private String pfteEsc = "";
	private String pfteLet = "";
	private String pfteMan = "";
	private String pfteMun = "";
	private String pfteNum = "";
	private String pftePiso = "";
	private String pftePro = "";
	private String pfteSig = "";
	private String pfteTel = "";
	private String pfteVia = "";
	private String pjexDomi = "";
	private String pjexFj = "";
	private String pjexNac = "";
	private String pjexPais = "";
	private int pjteCodPro;
	private String pjteCpo = "";
	private String pjteDomi = "";
	private String pjteEsc = "";
	private String pjteFj = "";
	private String pjteLet = "";
	private String pjteMan = "";
	private String pjteMun = "";
	private String pjteNum = "";
	private String pjtePiso = "";
	private String pjtePro = "";
	private String pjteSig = "";
	private String pjteTel = "";
	private String pjteVia = "";

	/**
	 * Obtiene la variable pfteCodPro
	 * 
	 * @return int
	 */
	public int getPfteCodPro() {
		return pfteCodPro;
	}

	/**
	 * Establece el valor a la variable pfteCodPro
	 * 
	 * @param int
	 */
	public void setPfteCodPro(int pfteCodPro) {
		this.pfteCodPro = pfteCodPro;
	}

	/**
	 * Obtiene la variable pfteCpo
	 * 
	 * @return String
	 */
	public String getPfteCpo() {
		return pfteCpo;
	}

	/**
	 * Establece el valor a la variable pfteCpo
	 * 
	 * @param String
	 */
	public void setPfteCpo(String pfteCpo) {
		this.pfteCpo = pfteCpo;
	}

	/**
	 * Obtiene la variable pfteDomi
	 * 
	 * @return String
	 */
	public String getPfteDomi() {
		return pfteDomi;
	}

	/**
	 * Establece el valor a la variable pfteDomi
	 * 
	 * @param String
	 */
	public void setPfteDomi(String pfteDomi) {
		this.pfteDomi = pfteDomi;
	}

	/**
	 * Obtiene la variable pfteEsc
	 * 
	 * @return String
	 */
	public String getPfteEsc() {
		return pfteEsc;
	}

	/**
	 * Establece el valor a la variable pfteEsc
	 * 
	 * @param String
	 */
	public void setPfteEsc(String pfteEsc) {
		this.pfteEsc = pfteEsc;
	}

	/**
	 * Obtiene la variable pfteLet
	 * 
	 * @return String
	 */
	public String getPfteLet() {
		return pfteLet;
	}

	/**
	 * Establece el valor a la variable pfteLet
	 * 
	 * @param String
	 */
	public void setPfteLet(String pfteLet) {
		this.pfteLet = pfteLet;
	}

	/**
	 * Obtiene la variable pfteMan
	 * 
	 * @return String
	 */
	public String getPfteMan() {
		return pfteMan;
	}

	/**
	 * Establece el valor a la variable pfteMan
	 * 
	 * @param String
	 */
	public void setPfteMan(String pfteMan) {
		this.pfteMan = pfteMan;
	}

	/**
	 * Obtiene la variable pfteMun
	 * 
	 * @return String
	 */
	public String getPfteMun() {
		return pfteMun;
	}

	/**
	 * Establece el valor a la variable pfteMun
	 * 
	 * @param String
	 */
	public void setPfteMun(String pfteMun) {
		this.pfteMun = pfteMun;
	}

	/**
	 * Obtiene la variable pfteNum
	 * 
	 * @return String
	 */
	public String getPfteNum() {
		return pfteNum;
	}

	/**
	 * Establece el valor a la variable pfteNum
	 * 
	 * @param String
	 */
	public void setPfteNum(String pfteNum) {
		this.pfteNum = pfteNum;
	}

	/**
	 * Obtiene la variable pftePiso
	 * 
	 * @return String
	 */
	public String getPftePiso() {
		return pftePiso;
	}

	/**
	 * Establece el valor a la variable pftePiso
	 * 
	 * @param String
	 */
	public void setPftePiso(String pftePiso) {
		this.pftePiso = pftePiso;
	}

	/**
	 * Obtiene la variable pftePro
	 * 
	 * @return String
	 */
	public String getPftePro() {
		return pftePro;
	}

	/**
	 * Establece el valor a la variable pftePro
	 * 
	 * @param String
	 */
	public void setPftePro(String pftePro) {
		this.pftePro = pftePro;
	}

	/**
	 * Obtiene la variable pfteSig
	 * 
	 * @return String
	 */
	public String getPfteSig() {
		return pfteSig;
	}

	/**
	 * Establece el valor a la variable pfteSig
	 * 
	 * @param String
	 */
	public void setPfteSig(String pfteSig) {
		this.pfteSig = pfteSig;
	}

	/**
	 * Obtiene la variable pfteTel
	 * 
	 * @return String
	 */
	public String getPfteTel() {
		return pfteTel;
	}

	/**
	 * Establece el valor a la variable pfteTel
	 * 
	 * @param String
	 */
	public void setPfteTel(String pfteTel) {
		this.pfteTel = pfteTel;
	}

	/**
	 * Obtiene la variable pfteVia
	 * 
	 * @return String
	 */
	public String getPfteVia() {
		return pfteVia;
	}

	/**
	 * Establece el valor a la variable pfteVia
	 * 
	 * @param String
	 */
	public void setPfteVia(String pfteVia) {
		this.pfteVia = pfteVia;
	}

	/**
	 * Obtiene la variable pjexDomi
	 * 
	 * @return String
	 */
	public String getPjexDomi() {
		return pjexDomi;
	}

	/**
	 * Establece el valor a la variable pjexDomi
	 * 
	 * @param String
	 */
	public void setPjexDomi(String pjexDomi) {
		this.pjexDomi = pjexDomi;
	}

	/**
	 * Obtiene la variable pjexFj
	 * 
	 * @return String
	 */
	public String getPjexFj() {
		return pjexFj;
	}

	/**
	 * Establece el valor a la variable pjexFj
	 * 
	 * @param String
	 */
	public void setPjexFj(String pjexFj) {
		this.pjexFj = pjexFj;
	}

	/**
	 * Obtiene la variable pjexNac
	 * 
	 * @return String
	 */
	public String getPjexNac() {
		return pjexNac;
	}

	/**
	 * Establece el valor a la variable pjexNac
	 * 
	 * @param String
	 */
	public void setPjexNac(String pjexNac) {
		this.pjexNac = pjexNac;
	}

	/**
	 * Obtiene la variable pjexPais
	 * 
	 * @return String
	 */
	public String getPjexPais() {
		return pjexPais;
	}

	/**
	 * Establece el valor a la variable pjexPais
	 * 
	 * @param String
	 */
	public void setPjexPais(String pjexPais) {
		this.pjexPais = pjexPais;
	}

	/**
	 * Obtiene la variable pjteCodPro
	 * 
	 * @return int
	 */
	public int getPjteCodPro() {
		return pjteCodPro;
	}

	/**
	 * Establece el valor a la variable pjteCodPro
	 * 
	 * @param int
	 */
	public void setPjteCodPro(int pjteCodPro) {
		this.pjteCodPro = pjteCodPro;
	}

	/**
	 * Obtiene la variable pjteCpo
	 * 
	 * @return String
	 */
	public String getPjteCpo() {
		return pjteCpo;
	}

	/**
	 * Establece el valor a la variable pjteCpo
	 * 
	 * @param String
	 */
	public void setPjteCpo(String pjteCpo) {
		this.pjteCpo = pjteCpo;
	}

	/**
	 * Obtiene la variable pjteDomi
	 * 
	 * @return String
	 */
	public String getPjteDomi() {
		return pjteDomi;
	}

	/**
	 * Establece el valor a la variable pjteDomi
	 * 
	 * @param String
	 */
	public void setPjteDomi(String pjteDomi) {
		this.pjteDomi = pjteDomi;
	}

	/**
	 * Obtiene la variable pjteEsc
	 * 
	 * @return String
	 */
	public String getPjteEsc() {
		return pjteEsc;
	}

	/**
	 * Establece el valor a la variable pjteEsc
	 * 
	 * @param String
	 */
	public void setPjteEsc(String pjteEsc) {
		this.pjteEsc = pjteEsc;
	}

	/**
	 * Obtiene la variable pjteFj
	 * 
	 * @return String
	 */
	public String getPjteFj() {
		return pjteFj;
	}

	/**
	 * Establece el valor a la variable pjteFj
	 * 
	 * @param String
	 */
	public void setPjteFj(String pjteFj) {
		this.pjteFj = pjteFj;
	}

	/**
	 * Obtiene la variable pjteLet
	 * 
	 * @return String
	 */
	public String getPjteLet() {
		return pjteLet;
	}

	/**
	 * Establece el valor a la variable pjteLet
	 * 
	 * @param String
	 */
	public void setPjteLet(String pjteLet) {
		this.pjteLet = pjteLet;
	}

	/**
	 * Obtiene la variable pjteMan
	 * 
	 * @return String
	 */
	public String getPjteMan() {
		return pjteMan;
	}

	/**
	 * Establece el valor a la variable pjteMan
	 * 
	 * @param String
	 */
	public void setPjteMan(String pjteMan) {
		this.pjteMan = pjteMan;
	}

	/**
	 * Obtiene la variable pjteMun
	 * 
	 * @return String
	 */
	public String getPjteMun() {
		return pjteMun;
	}

	/**
	 * Establece el valor a la variable pjteMun
	 * 
	 * @param String
	 */
	public void setPjteMun(String pjteMun) {
		this.pjteMun = pjteMun;
	}

	/**
	 * Obtiene la variable pjteNum
	 * 
	 * @return String
	 */
	public String getPjteNum() {
		return pjteNum;
	}

	/**
	 * Establece el valor a la variable pjteNum
	 * 
	 * @param String
	 */
	public void setPjteNum(String pjteNum) {
		this.pjteNum = pjteNum;
	}

	/**
	 * Obtiene la variable pjtePiso
	 * 
	 * @return String
	 */
	public String getPjtePiso() {
		return pjtePiso;
	}

	/**
	 * Establece el valor a la variable pjtePiso
	 * 
	 * @param String
	 */
	public void setPjtePiso(String pjtePiso) {
		this.pjtePiso = pjtePiso;
	}

	/**
	 * Obtiene la variable pjtePro
	 * 
	 * @return String
	 */
	public String getPjtePro() {
		return pjtePro;
	}

	/**
	 * Establece el valor a la variable pjtePro
	 * 
	 * @param String
	 */
	public void setPjtePro(String pjtePro) {
		this.pjtePro = pjtePro;
	}

	/**
	 * Obtiene la variable pjteSig
	 * 
	 * @return String
	 */
	public String getPjteSig() {
		return pjteSig;
	}

	/**
	 * Establece el valor a la variable pjteSig
	 * 
	 * @param String
	 */
	public void setPjteSig(String pjteSig) {
		this.pjteSig = pjteSig;
	}

	/**
	 * Obtiene la variable pjteTel
	 * 
	 * @return String
	 */
	public String getPjteTel() {
		return pjteTel;
	}

	/**
	 * Establece el valor a la variable pjteTel
	 * 
	 * @param String
	 */
	public void setPjteTel(String pjteTel) {
		this.pjteTel = pjteTel;
	}

	/**
	 * Obtiene la variable pjteVia
	 * 
	 * @return String
	 */
	public String getPjteVia() {
		return pjteVia;
	}

	/**
	 * Establece el valor a la variable pjteVia
	 * 
	 * @param String
	 */
	public void setPjteVia(String pjteVia) {
		this.pjteVia = pjteVia;
	}
}
