/*
 * Holds a flat set of 35 values, named with prefixes such as net and xml, as getter and setter
 * pairs. Every field but netModelo is a String defaulting to "". netModelo is an int defaulting to
 * 0. The class only stores and returns values and parses none of them, so their format is whatever
 * the caller supplied. DeclaracionImpresion creates one instance eagerly, so getInternet is
 * non-null unless it is replaced. The accessors do not follow the field order; the version pair
 * sits near the end.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Internet
 *
*/
public class Internet {

	/**
	 * fenvio, henvio and nenvio are independent strings; nothing here relates or parses them.
	 */
	private String fenvio = "";
	private String henvio = "";
	private String nenvio = "";
	private String netEjercicio = "";
	/**
	 * netFicFecha and netFicTamano stay strings, so comparing them works character by character:
	 * "9" sorts after "10".
	 */
	private String netFicFecha = "";
	private String netFicTamano = "";
	private String netFichero = "";
	/**
	 * The only numeric field. Text such as "036" held here would keep only 36, since an int drops
	 * leading zeros, whereas Declaracion's modelo is compared with the string "036".
	 */
	private int netModelo;
	/**
	 * netNifDec and netNomDec are separate from Declarante's nif and nom. Nothing here copies
	 * between them, so each must be filled on its own.
	 */
	private String netNifDec = "";
	private String netNomDec = "";
	/**
	 * nifp and nomp are plain text; this class runs no NIF check on them.
	 */
	private String nifp = "";
	private String nomp = "";
	private String numliq = "";
	/**
	 * sello and xmlSello are independent fields; setting one does not change the other.
	 */
	private String sello = "";
	private String version = "";
	/**
	 * verPreimpOrig is separate from version and versionPlataforma, and none is derived from
	 * another.
	 */
	private String verPreimpOrig = "";
	/**
	 * xmlDiaCierre and xmlMesCierre are plain text, so no numeric range is checked on them.
	 */
	private String xmlDiaCierre = "";
	private String xmlElem = "";
	/**
	 * Each xmlElem field is an independent string defaulting to ""; none is derived from another.
	 */
	private String xmlElemPf = "";
	private String xmlElemPj = "";
	private String xmlElemRep = "";
	private String xmlElemFA = "";
	private String xmlElemFP = "";
	private String xmlElemSA = "";
	private String xmlElemSP = "";
	private String xmlIdioma = "";
	private String xmlMesCierre = "";
	private String xmlOrigen = "";
	private String xmlSello = "";
	/**
	 * entorno, so and versionPlataforma are free text; this class enforces no set of allowed
	 * values.
	 */
	private String entorno = "";
	private String origenDeclaracion = "";
	private String so = "";
	private String versionPlataforma = "";
	/**
	 * fcreac and hcreac are kept as two separate strings; combining them is left to the reader.
	 */
	private String fcreac = "";
	private String hcreac = "";

	/**
	 * Obtiene la variable fenvio
	 * 
	 * @return String
	 */
	public String getFenvio() {
		// Returns "" until set, or null if the setter was given null.
		return fenvio;
	}

	/**
	 * Establece el valor a la variable fenvio
	 * 
	 * @param String
	 */
	public void setFenvio(String fenvio) {
		this.fenvio = fenvio;
	}

	/**
	 * Obtiene la variable henvio
	 * 
	 * @return String
	 */
	public String getHenvio() {
		return henvio;
	}

	/**
	 * Establece el valor a la variable henvio
	 * 
	 * @param String
	 */
	public void setHenvio(String henvio) {
		this.henvio = henvio;
	}

	/**
	 * Obtiene la variable nenvio
	 * 
	 * @return String
	 */
	public String getNenvio() {
		return nenvio;
	}

	/**
	 * Establece el valor a la variable nenvio
	 * 
	 * @param String
	 */
	public void setNenvio(String nenvio) {
		this.nenvio = nenvio;
	}

	/**
	 * Obtiene la variable netEjercicio
	 * 
	 * @return String
	 */
	public String getNetEjercicio() {
		return netEjercicio;
	}

	/**
	 * Establece el valor a la variable netEjercicio
	 * 
	 * @param String
	 */
	public void setNetEjercicio(String netEjercicio) {
		this.netEjercicio = netEjercicio;
	}

	/**
	 * Obtiene la variable netFicFecha
	 * 
	 * @return String
	 */
	public String getNetFicFecha() {
		return netFicFecha;
	}

	/**
	 * Establece el valor a la variable netFicFecha
	 * 
	 * @param String
	 */
	public void setNetFicFecha(String netFicFecha) {
		this.netFicFecha = netFicFecha;
	}

	/**
	 * Obtiene la variable netFicTamano
	 * 
	 * @return String
	 */
	public String getNetFicTamano() {
		return netFicTamano;
	}

	/**
	 * Establece el valor a la variable netFicTamano
	 * 
	 * @param String
	 */
	public void setNetFicTamano(String netFicTamano) {
		this.netFicTamano = netFicTamano;
	}

	/**
	 * Obtiene la variable netFichero
	 * 
	 * @return String
	 */
	public String getNetFichero() {
		return netFichero;
	}

	/**
	 * Establece el valor a la variable netFichero
	 * 
	 * @param String
	 */
	public void setNetFichero(String netFichero) {
		this.netFichero = netFichero;
	}

	/**
	 * Obtiene la variable netModelo
	 * 
	 * @return int
		 */
	public int getNetModelo() {
		// Returns 0 when never set.
		return netModelo;
	}

	/**
	 * Establece el valor a la variable netModelo
	 * 
	 * @param int
	 */
	public void setNetModelo(int netModelo) {
		// Accepts any int, including 0 and negatives; 0 is also the unset value.
		this.netModelo = netModelo;
	}

	/**
	 * Obtiene la variable netNifDec
	 * 
	 * @return String
	 */
	public String getNetNifDec() {
		return netNifDec;
	}

	/**
	 * Establece el valor a la variable netNifDec
	 * 
	 * @param String
	 */
	public void setNetNifDec(String netNifDec) {
		this.netNifDec = netNifDec;
	}

	/**
	 * Obtiene la variable netNomDec
	 * 
	 * @return String
	 */
	public String getNetNomDec() {
		return netNomDec;
	}

	/**
	 * Establece el valor a la variable netNomDec
	 * 
	 * @param String
	 */
	public void setNetNomDec(String netNomDec) {
		this.netNomDec = netNomDec;
	}

	/**
	 * Obtiene la variable nifp
	 * 
	 * @return String
	 */
	public String getNifp() {
		return nifp;
	}

	/**
	 * Establece el valor a la variable nifp
	 * 
	 * @param String
	 */
	public void setNifp(String nifp) {
		this.nifp = nifp;
	}

	/**
	 * Obtiene la variable nomp
	 * 
	 * @return String
	 */
	public String getNomp() {
		return nomp;
	}

	/**
	 * Establece el valor a la variable nomp
	 * 
	 * @param String
	 */
	public void setNomp(String nomp) {
		this.nomp = nomp;
	}

	/**
	 * Obtiene la variable numliq
	 * 
	 * @return String
	 */
	public String getNumliq() {
		return numliq;
	}

	/**
	 * Establece el valor a la variable numliq
	 * 
	 * @param String
	 */
	public void setNumliq(String numliq) {
		this.numliq = numliq;
	}

	/**
	 * Obtiene la variable sello
	 * 
	 * @return String
	 */
	public String getSello() {
		return sello;
	}

	/**
	 * Establece el valor a la variable sello
	 * 
	 * @param String
	 */
	public void setSello(String sello) {
		// Stores the text unchanged, with no format or length check.
		this.sello = sello;
	}

	/**
	 * Obtiene la variable verPreimpOrig
	 * 
	 * @return String
	 */
	public String getVerPreimpOrig() {
		return verPreimpOrig;
	}

	/**
	 * Establece el valor a la variable verPreimpOrig
	 * 
	 * @param String
	 */
	public void setVerPreimpOrig(String verPreimpOrig) {
		this.verPreimpOrig = verPreimpOrig;
	}

	/**
	 * Obtiene la variable xmlDiaCierre
	 * 
	 * @return String
	 */
	public String getXmlDiaCierre() {
		return xmlDiaCierre;
	}

	/**
	 * Establece el valor a la variable xmlDiaCierre
	 * 
	 * @param String
	 */
	public void setXmlDiaCierre(String xmlDiaCierre) {
		this.xmlDiaCierre = xmlDiaCierre;
	}

	/**
	 * Obtiene la variable xmlElem
	 * 
	 * @return String
	 */
	public String getXmlElem() {
		return xmlElem;
	}

	/**
	 * Establece el valor a la variable xmlElem
	 * 
	 * @param String
	 */
	public void setXmlElem(String xmlElem) {
		this.xmlElem = xmlElem;
	}

	/**
	 * Obtiene la variable xmlElemPf
	 * 
	 * @return String
	 */
	public String getXmlElemPf() {
		return xmlElemPf;
	}

	/**
	 * Establece el valor a la variable xmlElemPf
	 * 
	 * @param String
	 */
	public void setXmlElemPf(String xmlElemPf) {
		this.xmlElemPf = xmlElemPf;
	}

	/**
	 * Obtiene la variable xmlElemPj
	 * 
	 * @return String
	 */
	public String getXmlElemPj() {
		return xmlElemPj;
	}

	/**
	 * Establece el valor a la variable xmlElemPj
	 * 
	 * @param String
	 */
	public void setXmlElemPj(String xmlElemPj) {
		this.xmlElemPj = xmlElemPj;
	}

	/**
	 * Obtiene la variable xmlElemRep
	 * 
	 * @return String
	 */
	public String getXmlElemRep() {
		return xmlElemRep;
	}

	/**
	 * Establece el valor a la variable xmlElemRep
	 * 
	 * @param String
	 */
	public void setXmlElemRep(String xmlElemRep) {
		this.xmlElemRep = xmlElemRep;
	}

	/**
	 * Obtiene la variable xmlElemFA
	 * 
	 * @return String
	 */
	public String getXmlElemFA() {
		return xmlElemFA;
	}

	/**
	 * Establece el valor a la variable xmlElemFA
	 * 
	 * @param String
	 */
	public void setXmlElemFA(String xmlElemFA) {
		this.xmlElemFA = xmlElemFA;
	}

	/**
	 * Obtiene la variable xmlElemFP
	 * 
	 * @return String
	 */
	public String getXmlElemFP() {
		return xmlElemFP;
	}

	/**
	 * Establece el valor a la variable xmlElemFP
	 * 
	 * @param String
	 */
	public void setXmlElemFP(String xmlElemFP) {
		this.xmlElemFP = xmlElemFP;
	}

	/**
	 * Obtiene la variable xmlElemSA
	 * 
	 * @return String
	 */
	public String getXmlElemSA() {
		return xmlElemSA;
	}

	/**
	 * Establece el valor a la variable xmlElemSA
	 * 
	 * @param String
	 */
	public void setXmlElemSA(String xmlElemSA) {
		this.xmlElemSA = xmlElemSA;
	}

	/**
	 * Obtiene la variable xmlElemSP
	 * 
	 * @return String
	 */
	public String getXmlElemSP() {
		return xmlElemSP;
	}

	/**
	 * Establece el valor a la variable xmlElemSP
	 * 
	 * @param String
	 */
	public void setXmlElemSP(String xmlElemSP) {
		this.xmlElemSP = xmlElemSP;
	}

	/**
	 * Obtiene la variable xmlIdioma
	 * 
	 * @return String
	 */
	public String getXmlIdioma() {
		return xmlIdioma;
	}

	/**
	 * Establece el valor a la variable xmlIdioma
	 * 
	 * @param String
	 */
	public void setXmlIdioma(String xmlIdioma) {
		this.xmlIdioma = xmlIdioma;
	}

	/**
	 * Obtiene la variable xmlMesCierre
	 * 
	 * @return String
	 */
	public String getXmlMesCierre() {
		return xmlMesCierre;
	}

	/**
	 * Establece el valor a la variable xmlMesCierre
	 * 
	 * @param String
	 */
	public void setXmlMesCierre(String xmlMesCierre) {
		this.xmlMesCierre = xmlMesCierre;
	}

	/**
	 * Obtiene la variable xmlOrigen
	 * 
	 * @return String
	 */
	public String getXmlOrigen() {
		return xmlOrigen;
	}

	/**
	 * Establece el valor a la variable xmlOrigen
	 * 
	 * @param String
	 */
	public void setXmlOrigen(String xmlOrigen) {
		this.xmlOrigen = xmlOrigen;
	}

	/**
	 * Obtiene la variable xmlSello
	 * 
	 * @return String
	 */
	public String getXmlSello() {
		return xmlSello;
	}

	/**
	 * Establece el valor a la variable xmlSello
	 * 
	 * @param String
	 */
	public void setXmlSello(String xmlSello) {
		this.xmlSello = xmlSello;
	}

	/**
	 * Obtiene la variable entorno
	 * 
	 * @return String
	 */
	public String getEntorno() {
		return entorno;
	}

	/**
	 * Establece el valor a la variable entorno
	 * 
	 * @param String
	 */
	public void setEntorno(String entorno) {
		this.entorno = entorno;
	}

	/**
	 * Obtiene la variable origenDeclaracion
	 * 
	 * @return String
	 */
	public String getOrigenDeclaracion() {
		return origenDeclaracion;
	}

	/**
	 * Establece el valor a la variable origenDeclaracion
	 * 
	 * @param String
	 */
	public void setOrigenDeclaracion(String origenDeclaracion) {
		this.origenDeclaracion = origenDeclaracion;
	}

	/**
	 * Obtiene la variable so
	 * 
	 * @return String
	 */
	public String getSo() {
		return so;
	}

	/**
	 * Establece el valor a la variable so
	 * 
	 * @param String
	 */
	public void setSo(String so) {
		this.so = so;
	}

	/**
	 * Obtiene la variable versionPlataforma
	 * 
	 * @return String
	 */
	public String getVersionPlataforma() {
		return versionPlataforma;
	}

	/**
	 * Establece el valor a la variable versionPlataforma
	 * 
	 * @param String
	 */
	public void setVersionPlataforma(String versionPlataforma) {
		this.versionPlataforma = versionPlataforma;
	}

	/**
	 * Obtiene la variable version
	 * 
	 * @return String
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Establece el valor a la variable version
	 * 
	 * @param String
	 */
	public void setVersion(String version) {
		// Stored as text, so comparing two values with String.compareTo orders "10" before "9".
		this.version = version;
	}

	/**
	 * Obtiene la variable fcreac
	 * 
	 * @return String
	 */
	public String getFcreac() {
		return fcreac;
	}

	/**
	 * Establece el valor a la variable fcreac
	 * 
	 * @param String
	 */
	public void setFcreac(String fcreac) {
		this.fcreac = fcreac;
	}

	/**
	 * Obtiene la variable hcreac
	 * 
	 * @return String
	 */
	public String getHcreac() {
		return hcreac;
	}

	/**
	 * Establece el valor a la variable hcreac
	 * 
	 * @param String
	 */
	public void setHcreac(String hcreac) {
		// Like the other setters, it stores the given reference without copying or validation.
		this.hcreac = hcreac;
	}

}
