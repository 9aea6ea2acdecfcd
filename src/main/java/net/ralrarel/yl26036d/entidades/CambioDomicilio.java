/*
 * Carries a change-of-address declaration: it extends Declaracion and adds a fiscal address and a
 * social address, each split into a DA group and a DN group of fields, plus flags for which
 * addresses change. The two-argument constructor fills exercise, model, period and id from a
 * CabeceraDeclaracion. The no-argument constructor leaves every field at its Java default, for
 * filling through the setters. All other methods are plain accessors with no validation or
 * cross-field logic, so nothing keeps the separate int code, text and description fields for one
 * place consistent with each other.
 */
package net.ralrarel.yl26036d.entidades;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;

public class CambioDomicilio extends Declaracion {
	
	/**
	 * Identifier declared in this class. It is copied from the header's id by the two-argument
	 * constructor and is 0 otherwise.
	 */
	private long id;
	/**
	 * Text parts of the DA fiscal address, one field per part; each stays null until its setter is
	 * called.
	 */
	private String idioma, domFiscalDACodPostal, domFiscalDALetra,  
	domFiscalDAMano,  domFiscalDANum,  domFiscalDAPiso,  
	domFiscalDASiglas; 
	/**
	 * Numeric municipality and province codes of the DA fiscal address; no constructor assigns
	 * them, so they default to 0.
	 */
	private int domFiscalDAMunicipio,domFiscalDAProvincia;
	/**
	 * Text parts of the DN fiscal address and of both social address groups, with the same
	 * per-part layout as the DA fiscal fields.
	 */
	private String domFiscalDATelefono,  domFiscalDAVia,  domFiscalDNCodPostal,  domFiscalDNLetra, 
 domFiscalDNMano,  domFiscalDNNum, 
 domFiscalDNPiso,  domFiscalDNSiglas, domFiscalDNTelefono, 
 domFiscalDNVia,  domSocialDACodPostal,  domSocialDALetra,  
 domSocialDAMano,  domSocialDANum,  domSocialDAPiso,  
 domSocialDASiglas,  domSocialDATelefono,  domSocialDAVia,
 domSocialDNCodPostal,  domSocialDNLetra,  domSocialDNMano,
 domSocialDNNum,  domSocialDNPiso,  
 domSocialDNSiglas,  domSocialDNTelefono,  domSocialDNVia;
	/**
	 * Independent booleans, false by default. Setting mismoDomFiscalSocial copies no fields
	 * between the fiscal and social groups.
	 */
	private boolean comCambioDomFiscal, comCambioDomSocial,mismoDomFiscalSocial;
	/**
	 * Whole-address strings kept separate from the per-part fields; no method here builds them
	 * from those parts.
	 */
	private String  domFiscal,  domSocial;
	
	
	/**
	 * Province and municipality as text for each of the four groups, alongside the int codes. The
	 * two forms are set separately, and nothing here checks that they agree.
	 */
	private String provinciaFiscalDA,provinciaFiscalDN, provinciaSocialDA, provinciaSocialDN,
	municipioFiscalDA,municipioFiscalDN,municipioSocialDA,municipioSocialDN;
	/**
	 * Municipality descriptions exist only for the two DA groups.
	 */
	private String domFiscalDAMunicipioDesc;
	private String domSocialDAMunicipioDesc;
	/**
	 * Int codes for the other three groups, declared apart from the DA fiscal ones and handled the
	 * same way.
	 */
	private int domSocialDAMunicipio;
	private int domSocialDAProvincia;
	private int domSocialDNMunicipio;
	private int domSocialDNProvincia;
	private int domFiscalDNMunicipio;
	private int domFiscalDNProvincia;
	
		
	/**
	 * Passes the declarante to Declaracion, then copies the header's ejercicio, modelo, periodo
	 * and id. A null cabecera throws NullPointerException at the first getter, after the super
	 * call has run.
	 */
	public CambioDomicilio(Declarante declarante, CabeceraDeclaracion cabecera){
		super(declarante);
		this.setEjercicio(cabecera.getIdEjercicio());
		this.setModelo(cabecera.getIdModelo());
		this.setPeriodo(cabecera.getIdPeriodo());
		// Calls this class's setId, so the header id ends up in the id field declared here.
		this.setId(cabecera.getId());
	}
	/**
	 * Leaves strings null, ints 0 and booleans false; the Declaracion part is whatever its
	 * no-argument constructor produces.
	 */
	public CambioDomicilio(){
	}
	
	public long getId() {
		return id;
	}


	/**
	 * No check on the value; any long, including 0 or a negative number, is kept.
	 */
	public void setId(long id) {
		this.id = id;
	}


	public String getIdioma() {
		return idioma;
	}


	/**
	 * Stored as given; no language code is checked here.
	 */
	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}


	public String getDomFiscalDACodPostal() {
		return domFiscalDACodPostal;
	}


	public void setDomFiscalDACodPostal(String domFiscalDACodPostal) {
		this.domFiscalDACodPostal = domFiscalDACodPostal;
	}


	public String getDomFiscalDALetra() {
		return domFiscalDALetra;
	}


	public void setDomFiscalDALetra(String domFiscalDALetra) {
		this.domFiscalDALetra = domFiscalDALetra;
	}


	public String getDomFiscalDAMano() {
		return domFiscalDAMano;
	}


	public void setDomFiscalDAMano(String domFiscalDAMano) {
		this.domFiscalDAMano = domFiscalDAMano;
	}


	public int getDomFiscalDAMunicipio() {
		return domFiscalDAMunicipio;
	}


	/**
	 * Any int is accepted; municipioFiscalDA and domFiscalDAMunicipioDesc are not updated along
	 * with it.
	 */
	public void setDomFiscalDAMunicipio(int domFiscalDAMunicipio) {
		this.domFiscalDAMunicipio = domFiscalDAMunicipio;
	}


	public String getDomFiscalDANum() {
		return domFiscalDANum;
	}


	public void setDomFiscalDANum(String domFiscalDANum) {
		this.domFiscalDANum = domFiscalDANum;
	}


	public String getDomFiscalDAPiso() {
		return domFiscalDAPiso;
	}


	public void setDomFiscalDAPiso(String domFiscalDAPiso) {
		this.domFiscalDAPiso = domFiscalDAPiso;
	}


	public int getDomFiscalDAProvincia() {
		return domFiscalDAProvincia;
	}


	/**
	 * Like the municipality code, this leaves the text field provinciaFiscalDA unchanged.
	 */
	public void setDomFiscalDAProvincia(int domFiscalDAProvincia) {
		this.domFiscalDAProvincia = domFiscalDAProvincia;
	}


	public String getDomFiscalDASiglas() {
		return domFiscalDASiglas;
	}


	public void setDomFiscalDASiglas(String domFiscalDASiglas) {
		this.domFiscalDASiglas = domFiscalDASiglas;
	}


	public String getDomFiscalDATelefono() {
		return domFiscalDATelefono;
	}


	public void setDomFiscalDATelefono(String domFiscalDATelefono) {
		this.domFiscalDATelefono = domFiscalDATelefono;
	}


	public String getDomFiscalDAVia() {
		return domFiscalDAVia;
	}


	public void setDomFiscalDAVia(String domFiscalDAVia) {
		this.domFiscalDAVia = domFiscalDAVia;
	}


	public String getDomFiscalDNCodPostal() {
		return domFiscalDNCodPostal;
	}


	public void setDomFiscalDNCodPostal(String domFiscalDNCodPostal) {
		this.domFiscalDNCodPostal = domFiscalDNCodPostal;
	}


	public String getDomFiscalDNLetra() {
		return domFiscalDNLetra;
	}


	public void setDomFiscalDNLetra(String domFiscalDNLetra) {
		this.domFiscalDNLetra = domFiscalDNLetra;
	}


	public String getDomFiscalDNMano() {
		return domFiscalDNMano;
	}


	public void setDomFiscalDNMano(String domFiscalDNMano) {
		this.domFiscalDNMano = domFiscalDNMano;
	}


	public int getDomFiscalDNMunicipio() {
		return domFiscalDNMunicipio;
	}


	/**
	 * DN fiscal municipality code; it has no description field of its own, only the text
	 * municipioFiscalDN.
	 */
	public void setDomFiscalDNMunicipio(int domFiscalDNMunicipio) {
		this.domFiscalDNMunicipio = domFiscalDNMunicipio;
	}


	public String getDomFiscalDNNum() {
		return domFiscalDNNum;
	}


	public void setDomFiscalDNNum(String domFiscalDNNum) {
		this.domFiscalDNNum = domFiscalDNNum;
	}


	public String getDomFiscalDNPiso() {
		return domFiscalDNPiso;
	}


	public void setDomFiscalDNPiso(String domFiscalDNPiso) {
		this.domFiscalDNPiso = domFiscalDNPiso;
	}


	public int getDomFiscalDNProvincia() {
		return domFiscalDNProvincia;
	}


	public void setDomFiscalDNProvincia(int domFiscalDNProvincia) {
		this.domFiscalDNProvincia = domFiscalDNProvincia;
	}


	public String getDomFiscalDNSiglas() {
		return domFiscalDNSiglas;
	}


	public void setDomFiscalDNSiglas(String domFiscalDNSiglas) {
		this.domFiscalDNSiglas = domFiscalDNSiglas;
	}


	public String getDomFiscalDNTelefono() {
		return domFiscalDNTelefono;
	}


	public void setDomFiscalDNTelefono(String domFiscalDNTelefono) {
		this.domFiscalDNTelefono = domFiscalDNTelefono;
	}


	public String getDomFiscalDNVia() {
		return domFiscalDNVia;
	}


	public void setDomFiscalDNVia(String domFiscalDNVia) {
		this.domFiscalDNVia = domFiscalDNVia;
	}


	public String getDomSocialDACodPostal() {
		return domSocialDACodPostal;
	}


	public void setDomSocialDACodPostal(String domSocialDACodPostal) {
		this.domSocialDACodPostal = domSocialDACodPostal;
	}


	public String getDomSocialDALetra() {
		return domSocialDALetra;
	}


	public void setDomSocialDALetra(String domSocialDALetra) {
		this.domSocialDALetra = domSocialDALetra;
	}


	public String getDomSocialDAMano() {
		return domSocialDAMano;
	}


	public void setDomSocialDAMano(String domSocialDAMano) {
		this.domSocialDAMano = domSocialDAMano;
	}


	public int getDomSocialDAMunicipio() {
		return domSocialDAMunicipio;
	}


	/**
	 * Social DA code; setting it leaves domSocialDAMunicipioDesc and municipioSocialDA unchanged.
	 */
	public void setDomSocialDAMunicipio(int domSocialDAMunicipio) {
		this.domSocialDAMunicipio = domSocialDAMunicipio;
	}


	public String getDomSocialDANum() {
		return domSocialDANum;
	}


	public void setDomSocialDANum(String domSocialDANum) {
		this.domSocialDANum = domSocialDANum;
	}


	public String getDomSocialDAPiso() {
		return domSocialDAPiso;
	}


	public void setDomSocialDAPiso(String domSocialDAPiso) {
		this.domSocialDAPiso = domSocialDAPiso;
	}


	public int getDomSocialDAProvincia() {
		return domSocialDAProvincia;
	}


	public void setDomSocialDAProvincia(int domSocialDAProvincia) {
		this.domSocialDAProvincia = domSocialDAProvincia;
	}


	public String getDomSocialDASiglas() {
		return domSocialDASiglas;
	}


	public void setDomSocialDASiglas(String domSocialDASiglas) {
		this.domSocialDASiglas = domSocialDASiglas;
	}


	public String getDomSocialDATelefono() {
		return domSocialDATelefono;
	}


	public void setDomSocialDATelefono(String domSocialDATelefono) {
		this.domSocialDATelefono = domSocialDATelefono;
	}


	public String getDomSocialDAVia() {
		return domSocialDAVia;
	}


	public void setDomSocialDAVia(String domSocialDAVia) {
		this.domSocialDAVia = domSocialDAVia;
	}


	public String getDomSocialDNCodPostal() {
		return domSocialDNCodPostal;
	}


	public void setDomSocialDNCodPostal(String domSocialDNCodPostal) {
		this.domSocialDNCodPostal = domSocialDNCodPostal;
	}


	public String getDomSocialDNLetra() {
		return domSocialDNLetra;
	}


	public void setDomSocialDNLetra(String domSocialDNLetra) {
		this.domSocialDNLetra = domSocialDNLetra;
	}


	public String getDomSocialDNMano() {
		return domSocialDNMano;
	}


	public void setDomSocialDNMano(String domSocialDNMano) {
		this.domSocialDNMano = domSocialDNMano;
	}


	public int getDomSocialDNMunicipio() {
		return domSocialDNMunicipio;
	}


	public void setDomSocialDNMunicipio(int domSocialDNMunicipio) {
		this.domSocialDNMunicipio = domSocialDNMunicipio;
	}


	public String getDomSocialDNNum() {
		return domSocialDNNum;
	}


	public void setDomSocialDNNum(String domSocialDNNum) {
		this.domSocialDNNum = domSocialDNNum;
	}


	public String getDomSocialDNPiso() {
		return domSocialDNPiso;
	}


	public void setDomSocialDNPiso(String domSocialDNPiso) {
		this.domSocialDNPiso = domSocialDNPiso;
	}


	public int getDomSocialDNProvincia() {
		return domSocialDNProvincia;
	}


	/**
	 * Last of the int codes; like the others, it starts at 0 and is not linked to
	 * provinciaSocialDN.
	 */
	public void setDomSocialDNProvincia(int domSocialDNProvincia) {
		this.domSocialDNProvincia = domSocialDNProvincia;
	}


	public String getDomSocialDNSiglas() {
		return domSocialDNSiglas;
	}


	public void setDomSocialDNSiglas(String domSocialDNSiglas) {
		this.domSocialDNSiglas = domSocialDNSiglas;
	}


	public String getDomSocialDNTelefono() {
		return domSocialDNTelefono;
	}


	public void setDomSocialDNTelefono(String domSocialDNTelefono) {
		this.domSocialDNTelefono = domSocialDNTelefono;
	}


	public String getDomSocialDNVia() {
		return domSocialDNVia;
	}


	public void setDomSocialDNVia(String domSocialDNVia) {
		this.domSocialDNVia = domSocialDNVia;
	}


	public boolean isComCambioDomFiscal() {
		return comCambioDomFiscal;
	}


	/**
	 * Stored as a plain flag; nothing in this class enables or clears the fiscal address fields
	 * when it changes.
	 */
	public void setComCambioDomFiscal(boolean comCambioDomFiscal) {
		this.comCambioDomFiscal = comCambioDomFiscal;
	}


	public boolean isComCambioDomSocial() {
		return comCambioDomSocial;
	}


	public void setComCambioDomSocial(boolean comCambioDomSocial) {
		this.comCambioDomSocial = comCambioDomSocial;
	}


	public boolean isMismoDomFiscalSocial() {
		return mismoDomFiscalSocial;
	}


	/**
	 * Setting true neither copies the fiscal fields into the social ones nor clears the social
	 * group.
	 */
	public void setMismoDomFiscalSocial(boolean mismoDomFiscalSocial) {
		this.mismoDomFiscalSocial = mismoDomFiscalSocial;
	}


	public String getDomFiscal() {
		return domFiscal;
	}


	/**
	 * Overwrites only the whole-address string; the per-part domFiscal fields keep their values.
	 */
	public void setDomFiscal(String domFiscal) {
		this.domFiscal = domFiscal;
	}


	public String getDomSocial() {
		return domSocial;
	}


	public void setDomSocial(String domSocial) {
		this.domSocial = domSocial;
	}


	public String getProvinciaFiscalDA() {
		return provinciaFiscalDA;
	}


	/**
	 * Text form of the province, independent of the int domFiscalDAProvincia.
	 */
	public void setProvinciaFiscalDA(String provinciaFiscalDA) {
		this.provinciaFiscalDA = provinciaFiscalDA;
	}


	public String getProvinciaFiscalDN() {
		return provinciaFiscalDN;
	}


	public void setProvinciaFiscalDN(String provinciaFiscalDN) {
		this.provinciaFiscalDN = provinciaFiscalDN;
	}


	public String getProvinciaSocialDA() {
		return provinciaSocialDA;
	}


	public void setProvinciaSocialDA(String provinciaSocialDA) {
		this.provinciaSocialDA = provinciaSocialDA;
	}


	public String getProvinciaSocialDN() {
		return provinciaSocialDN;
	}


	public void setProvinciaSocialDN(String provinciaSocialDN) {
		this.provinciaSocialDN = provinciaSocialDN;
	}


	public String getMunicipioFiscalDA() {
		return municipioFiscalDA;
	}


	public void setMunicipioFiscalDA(String municipioFiscalDA) {
		this.municipioFiscalDA = municipioFiscalDA;
	}


	public String getMunicipioFiscalDN() {
		return municipioFiscalDN;
	}


	public void setMunicipioFiscalDN(String municipioFiscalDN) {
		this.municipioFiscalDN = municipioFiscalDN;
	}


	public String getDomFiscalDAMunicipioDesc() {
		return domFiscalDAMunicipioDesc;
	}


	/**
	 * Only the DA groups have a municipality description; the DN groups have just the int code and
	 * the municipio text.
	 */
	public void setDomFiscalDAMunicipioDesc(String domFiscalDAMunicipioDesc) {
		this.domFiscalDAMunicipioDesc = domFiscalDAMunicipioDesc;
	}


	public String getMunicipioSocialDA() {
		return municipioSocialDA;
	}


	public void setMunicipioSocialDA(String municipioSocialDA) {
		this.municipioSocialDA = municipioSocialDA;
	}


	public String getMunicipioSocialDN() {
		return municipioSocialDN;
	}


	public void setMunicipioSocialDN(String municipioSocialDN) {
		this.municipioSocialDN = municipioSocialDN;
	}


	public String getDomSocialDAMunicipioDesc() {
		return domSocialDAMunicipioDesc;
	}


	/**
	 * Like every setter in this class, it stores the value as given, null included.
	 */
	public void setDomSocialDAMunicipioDesc(String domSocialDAMunicipioDesc) {
		this.domSocialDAMunicipioDesc = domSocialDAMunicipioDesc;
	}

}
