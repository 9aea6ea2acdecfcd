/*
 * Holds one activity row of the declaration as read from the R20, R21 and R22 records: the
 * activity and local numbers, the local's address, the IRPF/IVA regime codes and their marks, and
 * the Asef/Aseli/Aseld/Ans blocks the loader fills for the printed lists. Text fields start as "",
 * numbers at 0 and irpf false. clone gives a field-by-field copy, used when a local is paired with
 * its activity. Every property has a getter and a setter of the same type because the layouts
 * reach them by name.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Act
 *
*/
public class Act implements Cloneable {

	private String actSujeta = "";
	private String aeDes = "";
	private String aeEpi = "";
	private String aeEpiPan = "";
	private String aeIniactFecha = "";
	private int aeNumPag;
	private int aeTotPag;
	private String altaCenso = "";
	private String ansAlta = "";
	private String ansBaja = "";
	private String ansCp = "";
	private String ansFecha = "";
	private String ansMunicipio = "";
	private String ansProv = "";
	private int arNumPag;
	private int arTotPag;
	private String asefAlta = "";
	private String asefBaja = "";
	private String asefCp = "";
	private String asefFecha = "";
	private String asefMunicipio = "";
	private String asefNumRef = "";
	private String asefProv = "";
	private String aseldAlta = "";
	private String aseldBaja = "";
	private String aseldCp = "";
	private String aseldFecha = "";
	private String aseldLetra = "";
	private String aseldMunicipio = "";
	private String aseldNumCasa = "";
	private String aseldNumRef = "";
	private String aseldPisoMano = "";
	private String aseldProv = "";
	private String aseldRefCat = "";
	private String aseldSiglas = "";
	private int aseldSuperficie;
	private String aseldVar = "";
	private String aseldVia = "";
	private String aseliAlta = "";
	private String aseliBaja = "";
	private String aseliCp = "";
	private String aseliFecha = "";
	private String aseliLetra = "";
	private String aseliMunicipio = "";
	private String aseliNumCasa = "";
	private String aseliNumRef = "";
	private String aseliPisoMano = "";
	private String aseliProv = "";
	private String aseliRefCat = "";
	private String aseliSiglas = "";
	private int aseliSuperficie;
	private String aseliUso = "";
	private String aseliUsoDesc = "";
	private String aseliVar = "";
	private String aseliVia = "";
	private String causa = "";
	private int codProv;
	private int cp;
	private String epigPdf = "";
	private String fecha = "";
	private String fechaPdf = "";
	private String hojaPdf = "";
	private boolean irpf;
	private String irpfEdms = "";
	private String irpfEdmsExc = "";
	private String irpfEdmsOpc = "";
	private String irpfEdmsRev = "";
	private String irpfEobj = "";
	private String irpfEobjExc = "";
	private String irpfEobjOpc = "";
	private String irpfEobjRev = "";
	private String irpfOblPf = "";
	private String irpfRnEdn = "";
	private String irpfRnEds = "";
	private String irpfRnEobj = "";
	private String ivaAgp = "";
	private String ivaReq = "";
	private String ivaRg = "";
	private String ivaRs = "";
	private String ivaRsagp = "";
	private String ivaRsagpExc = "";
	private String ivaRsagpRen = "";
	private String ivaRsagpRev = "";
	private String ivaRsIva = "";
	private String ivaRsIvaExc = "";
	private String ivaRsIvaRen = "";
	private String ivaRsIvaRev = "";
	private String letra = "";
	private String modifCensoActiv = "";
	private String modifCensoMetodos = "";
	private String modifCensoNueva = "";
	private String municipio = "";
	private String municipioPdf = "";
	private int numActActual;
	private String numActiv = "";
	private String numCasa = "";
	private String numLocal = "";
	private int numLocalActual;
	private String numRef = "";
	private String pisoMano = "";
	private String prov = "";
	private String provinciaPdf = "";
	private String refCat = "";
	private String seccion = "";
	private String siglas = "";
	private int superficie;
	private String tipoAfecto = "";
	private String tipoLocal = "";
	private String uso = "";
	private String usoDesc = "";
	private String via = "";

	/**
	 * Obtiene la variable actSujeta
	 * 
	 * @return String
	 */
	public String getActSujeta() {
		return actSujeta;
	}

	/**
	 * Establece el valor a la variable actSujeta
	 * 
	 * @param String
	 */
	public void setActSujeta(String actSujeta) {
		this.actSujeta = actSujeta;
	}

	/**
	 * Obtiene la variable aeDes
	 * 
	 * @return String
	 */
	public String getAeDes() {
		return aeDes;
	}

	/**
	 * Establece el valor a la variable aeDes
	 * 
	 * @param String
	 */
	public void setAeDes(String aeDes) {
		this.aeDes = aeDes;
	}

	/**
	 * Obtiene la variable aeEpi
	 * 
	 * @return String
	 */
	public String getAeEpi() {
		return aeEpi;
	}

	/**
	 * Establece el valor a la variable aeEpi
	 * 
	 * @param String
	 */
	public void setAeEpi(String aeEpi) {
		this.aeEpi = aeEpi;
	}

	/**
	 * Obtiene la variable aeEpiPan
	 * 
	 * @return String
	 */
	public String getAeEpiPan() {
		return aeEpiPan;
	}

	/**
	 * Establece el valor a la variable aeEpiPan
	 * 
	 * @param String
	 */
	public void setAeEpiPan(String aeEpiPan) {
		this.aeEpiPan = aeEpiPan;
	}

	/**
	 * Obtiene la variable aeIniactFecha
	 * 
	 * @return String
	 */
	public String getAeIniactFecha() {
		return aeIniactFecha;
	}

	/**
	 * Establece el valor a la variable aeIniactFecha
	 * 
	 * @param String
	 */
	public void setAeIniactFecha(String aeIniactFecha) {
		this.aeIniactFecha = aeIniactFecha;
	}

	/**
	 * Obtiene la variable aeNumPag
	 * 
	 * @return int
	 */
	public int getAeNumPag() {
		return aeNumPag;
	}

	/**
	 * Establece el valor a la variable aeNumPag
	 * 
	 * @param int
	 */
	public void setAeNumPag(int aeNumPag) {
		this.aeNumPag = aeNumPag;
	}

	/**
	 * Obtiene la variable aeTotPag
	 * 
	 * @return int
	 */
	public int getAeTotPag() {
		return aeTotPag;
	}

	/**
	 * Establece el valor a la variable aeTotPag
	 * 
	 * @param int
	 */
	public void setAeTotPag(int aeTotPag) {
		this.aeTotPag = aeTotPag;
	}

	/**
	 * Obtiene la variable altaCenso
	 * 
	 * @return String
	 */
	public String getAltaCenso() {
		return altaCenso;
	}

	/**
	 * Establece el valor a la variable altaCenso
	 * 
	 * @param String
	 */
	public void setAltaCenso(String altaCenso) {
		this.altaCenso = altaCenso;
	}

	/**
	 * Obtiene la variable ansAlta
	 * 
	 * @return String
	 */
	public String getAnsAlta() {
		return ansAlta;
	}

	/**
	 * Establece el valor a la variable ansAlta
	 * 
	 * @param String
	 */
	public void setAnsAlta(String ansAlta) {
		this.ansAlta = ansAlta;
	}

	/**
	 * Obtiene la variable ansBaja
	 * 
	 * @return String
	 */
	public String getAnsBaja() {
		return ansBaja;
	}

	/**
	 * Establece el valor a la variable ansBaja
	 * 
	 * @param String
	 */
	public void setAnsBaja(String ansBaja) {
		this.ansBaja = ansBaja;
	}

	/**
	 * Obtiene la variable ansCp
	 * 
	 * @return String
	 */
	public String getAnsCp() {
		return ansCp;
	}

	/**
	 * Establece el valor a la variable ansCp
	 * 
	 * @param String
	 */
	public void setAnsCp(String ansCp) {
		this.ansCp = ansCp;
	}

	/**
	 * Obtiene la variable ansFecha
	 * 
	 * @return String
	 */
	public String getAnsFecha() {
		return ansFecha;
	}

	/**
	 * Establece el valor a la variable ansFecha
	 * 
	 * @param String
	 */
	public void setAnsFecha(String ansFecha) {
		this.ansFecha = ansFecha;
	}

	/**
	 * Obtiene la variable ansMunicipio
	 * 
	 * @return String
	 */
	public String getAnsMunicipio() {
		return ansMunicipio;
	}

	/**
	 * Establece el valor a la variable ansMunicipio
	 * 
	 * @param String
	 */
	public void setAnsMunicipio(String ansMunicipio) {
		this.ansMunicipio = ansMunicipio;
	}

	/**
	 * Obtiene la variable ansProv
	 * 
	 * @return String
	 */
	public String getAnsProv() {
		return ansProv;
	}

	/**
	 * Establece el valor a la variable ansProv
	 * 
	 * @param String
	 */
	public void setAnsProv(String ansProv) {
		this.ansProv = ansProv;
	}

	/**
	 * Obtiene la variable arNumPag
	 * 
	 * @return int
	 */
	public int getArNumPag() {
		return arNumPag;
	}

	/**
	 * Establece el valor a la variable arNumPag
	 * 
	 * @param int
	 */
	public void setArNumPag(int arNumPag) {
		this.arNumPag = arNumPag;
	}

	/**
	 * Obtiene la variable arTotPag
	 * 
	 * @return int
	 */
	public int getArTotPag() {
		return arTotPag;
	}

	/**
	 * Establece el valor a la variable arTotPag
	 * 
	 * @param int
	 */
	public void setArTotPag(int arTotPag) {
		this.arTotPag = arTotPag;
	}

	/**
	 * Obtiene la variable asefAlta
	 * 
	 * @return String
	 */
	public String getAsefAlta() {
		return asefAlta;
	}

	/**
	 * Establece el valor a la variable asefAlta
	 * 
	 * @param String
	 */
	public void setAsefAlta(String asefAlta) {
		this.asefAlta = asefAlta;
	}

	/**
	 * Obtiene la variable asefBaja
	 * 
	 * @return String
	 */
	public String getAsefBaja() {
		return asefBaja;
	}

	/**
	 * Establece el valor a la variable asefBaja
	 * 
	 * @param String
	 */
	public void setAsefBaja(String asefBaja) {
		this.asefBaja = asefBaja;
	}

	/**
	 * Obtiene la variable asefCp
	 * 
	 * @return String
	 */
	public String getAsefCp() {
		return asefCp;
	}

	/**
	 * Establece el valor a la variable asefCp
	 * 
	 * @param String
	 */
	public void setAsefCp(String asefCp) {
		this.asefCp = asefCp;
	}

	/**
	 * Obtiene la variable asefFecha
	 * 
	 * @return String
	 */
	public String getAsefFecha() {
		return asefFecha;
	}

	/**
	 * Establece el valor a la variable asefFecha
	 * 
	 * @param String
	 */
	public void setAsefFecha(String asefFecha) {
		this.asefFecha = asefFecha;
	}

	/**
	 * Obtiene la variable asefMunicipio
	 * 
	 * @return String
	 */
	public String getAsefMunicipio() {
		return asefMunicipio;
	}

	/**
	 * Establece el valor a la variable asefMunicipio
	 * 
	 * @param String
	 */
	public void setAsefMunicipio(String asefMunicipio) {
		this.asefMunicipio = asefMunicipio;
	}

	/**
	 * Obtiene la variable asefNumRef
	 * 
	 * @return String
	 */
	public String getAsefNumRef() {
		return asefNumRef;
	}

	/**
	 * Establece el valor a la variable asefNumRef
	 * 
	 * @param String
	 */
	public void setAsefNumRef(String asefNumRef) {
		this.asefNumRef = asefNumRef;
	}

	/**
	 * Obtiene la variable asefProv
	 * 
	 * @return String
	 */
	public String getAsefProv() {
		return asefProv;
	}

	/**
	 * Establece el valor a la variable asefProv
	 * 
	 * @param String
	 */
	public void setAsefProv(String asefProv) {
		this.asefProv = asefProv;
	}

	/**
	 * Obtiene la variable aseldAlta
	 * 
	 * @return String
	 */
	public String getAseldAlta() {
		return aseldAlta;
	}

	/**
	 * Establece el valor a la variable aseldAlta
	 * 
	 * @param String
	 */
	public void setAseldAlta(String aseldAlta) {
		this.aseldAlta = aseldAlta;
	}

	/**
	 * Obtiene la variable aseldBaja
	 * 
	 * @return String
	 */
	public String getAseldBaja() {
		return aseldBaja;
	}

	/**
	 * Establece el valor a la variable aseldBaja
	 * 
	 * @param String
	 */
	public void setAseldBaja(String aseldBaja) {
		this.aseldBaja = aseldBaja;
	}

	/**
	 * Obtiene la variable aseldCp
	 * 
	 * @return String
	 */
	public String getAseldCp() {
		return aseldCp;
	}

	/**
	 * Establece el valor a la variable aseldCp
	 * 
	 * @param String
	 */
	public void setAseldCp(String aseldCp) {
		this.aseldCp = aseldCp;
	}

	/**
	 * Obtiene la variable aseldFecha
	 * 
	 * @return String
	 */
	public String getAseldFecha() {
		return aseldFecha;
	}

	/**
	 * Establece el valor a la variable aseldFecha
	 * 
	 * @param String
	 */
	public void setAseldFecha(String aseldFecha) {
		this.aseldFecha = aseldFecha;
	}

	/**
	 * Obtiene la variable aseldLetra
	 * 
	 * @return String
	 */
	public String getAseldLetra() {
		return aseldLetra;
	}

	/**
	 * Establece el valor a la variable aseldLetra
	 * 
	 * @param String
	 */
	public void setAseldLetra(String aseldLetra) {
		this.aseldLetra = aseldLetra;
	}

	/**
	 * Obtiene la variable aseldMunicipio
	 * 
	 * @return String
	 */
	public String getAseldMunicipio() {
		return aseldMunicipio;
	}

	/**
	 * Establece el valor a la variable aseldMunicipio
	 * 
	 * @param String
	 */
	public void setAseldMunicipio(String aseldMunicipio) {
		this.aseldMunicipio = aseldMunicipio;
	}

	/**
	 * Obtiene la variable aseldNumCasa
	 * 
	 * @return String
	 */
	public String getAseldNumCasa() {
		return aseldNumCasa;
	}

	/**
	 * Establece el valor a la variable aseldNumCasa
	 * 
	 * @param String
	 */
	public void setAseldNumCasa(String aseldNumCasa) {
		this.aseldNumCasa = aseldNumCasa;
	}

	/**
	 * Obtiene la variable aseldNumRef
	 * 
	 * @return String
	 */
	public String getAseldNumRef() {
		return aseldNumRef;
	}

	/**
	 * Establece el valor a la variable aseldNumRef
	 * 
	 * @param String
	 */
	public void setAseldNumRef(String aseldNumRef) {
		this.aseldNumRef = aseldNumRef;
	}

	/**
	 * Obtiene la variable aseldPisoMano
	 * 
	 * @return String
	 */
	public String getAseldPisoMano() {
		return aseldPisoMano;
	}

	/**
	 * Establece el valor a la variable aseldPisoMano
	 * 
	 * @param String
	 */
	public void setAseldPisoMano(String aseldPisoMano) {
		this.aseldPisoMano = aseldPisoMano;
	}

	/**
	 * Obtiene la variable aseldProv
	 * 
	 * @return String
	 */
	public String getAseldProv() {
		return aseldProv;
	}

	/**
	 * Establece el valor a la variable aseldProv
	 * 
	 * @param String
	 */
	public void setAseldProv(String aseldProv) {
		this.aseldProv = aseldProv;
	}

	/**
	 * Obtiene la variable aseldRefCat
	 * 
	 * @return String
	 */
	public String getAseldRefCat() {
		return aseldRefCat;
	}

	/**
	 * Establece el valor a la variable aseldRefCat
	 * 
	 * @param String
	 */
	public void setAseldRefCat(String aseldRefCat) {
		this.aseldRefCat = aseldRefCat;
	}

	/**
	 * Obtiene la variable aseldSiglas
	 * 
	 * @return String
	 */
	public String getAseldSiglas() {
		return aseldSiglas;
	}

	/**
	 * Establece el valor a la variable aseldSiglas
	 * 
	 * @param String
	 */
	public void setAseldSiglas(String aseldSiglas) {
		this.aseldSiglas = aseldSiglas;
	}

	/**
	 * Obtiene la variable aseldSuperficie
	 * 
	 * @return int
	 */
	public int getAseldSuperficie() {
		return aseldSuperficie;
	}

	/**
	 * Establece el valor a la variable aseldSuperficie
	 * 
	 * @param int
	 */
	public void setAseldSuperficie(int aseldSuperficie) {
		this.aseldSuperficie = aseldSuperficie;
	}

	/**
	 * Obtiene la variable aseldVar
	 * 
	 * @return String
	 */
	public String getAseldVar() {
		return aseldVar;
	}

	/**
	 * Establece el valor a la variable aseldVar
	 * 
	 * @param String
	 */
	public void setAseldVar(String aseldVar) {
		this.aseldVar = aseldVar;
	}

	/**
	 * Obtiene la variable aseldVia
	 * 
	 * @return String
	 */
	public String getAseldVia() {
		return aseldVia;
	}

	/**
	 * Establece el valor a la variable aseldVia
	 * 
	 * @param String
	 */
	public void setAseldVia(String aseldVia) {
		this.aseldVia = aseldVia;
	}

	/**
	 * Obtiene la variable aseliAlta
	 * 
	 * @return String
	 */
	public String getAseliAlta() {
		return aseliAlta;
	}

	/**
	 * Establece el valor a la variable aseliAlta
	 * 
	 * @param String
	 */
	public void setAseliAlta(String aseliAlta) {
		this.aseliAlta = aseliAlta;
	}

	/**
	 * Obtiene la variable aseliBaja
	 * 
	 * @return String
	 */
	public String getAseliBaja() {
		return aseliBaja;
	}

	/**
	 * Establece el valor a la variable aseliBaja
	 * 
	 * @param String
	 */
	public void setAseliBaja(String aseliBaja) {
		this.aseliBaja = aseliBaja;
	}

	/**
	 * Obtiene la variable aseliCp
	 * 
	 * @return String
	 */
	public String getAseliCp() {
		return aseliCp;
	}

	/**
	 * Establece el valor a la variable aseliCp
	 * 
	 * @param String
	 */
	public void setAseliCp(String aseliCp) {
		this.aseliCp = aseliCp;
	}

	/**
	 * Obtiene la variable aseliFecha
	 * 
	 * @return String
	 */
	public String getAseliFecha() {
		return aseliFecha;
	}

	/**
	 * Establece el valor a la variable aseliFecha
	 * 
	 * @param String
	 */
	public void setAseliFecha(String aseliFecha) {
		this.aseliFecha = aseliFecha;
	}

	/**
	 * Obtiene la variable aseliLetra
	 * 
	 * @return String
	 */
	public String getAseliLetra() {
		return aseliLetra;
	}

	/**
	 * Establece el valor a la variable aseliLetra
	 * 
	 * @param String
	 */
	public void setAseliLetra(String aseliLetra) {
		this.aseliLetra = aseliLetra;
	}

	/**
	 * Obtiene la variable aseliMunicipio
	 * 
	 * @return String
	 */
	public String getAseliMunicipio() {
		return aseliMunicipio;
	}

	/**
	 * Establece el valor a la variable aseliMunicipio
	 * 
	 * @param String
	 */
	public void setAseliMunicipio(String aseliMunicipio) {
		this.aseliMunicipio = aseliMunicipio;
	}

	/**
	 * Obtiene la variable aseliNumCasa
	 * 
	 * @return String
	 */
	public String getAseliNumCasa() {
		return aseliNumCasa;
	}

	/**
	 * Establece el valor a la variable aseliNumCasa
	 * 
	 * @param String
	 */
	public void setAseliNumCasa(String aseliNumCasa) {
		this.aseliNumCasa = aseliNumCasa;
	}

	/**
	 * Obtiene la variable aseliNumRef
	 * 
	 * @return String
	 */
	public String getAseliNumRef() {
		return aseliNumRef;
	}

	/**
	 * Establece el valor a la variable aseliNumRef
	 * 
	 * @param String
	 */
	public void setAseliNumRef(String aseliNumRef) {
		this.aseliNumRef = aseliNumRef;
	}

	/**
	 * Obtiene la variable aseliPisoMano
	 * 
	 * @return String
	 */
	public String getAseliPisoMano() {
		return aseliPisoMano;
	}

	/**
	 * Establece el valor a la variable aseliPisoMano
	 * 
	 * @param String
	 */
	public void setAseliPisoMano(String aseliPisoMano) {
		this.aseliPisoMano = aseliPisoMano;
	}

	/**
	 * Obtiene la variable aseliProv
	 * 
	 * @return String
	 */
	public String getAseliProv() {
		return aseliProv;
	}

	/**
	 * Establece el valor a la variable aseliProv
	 * 
	 * @param String
	 */
	public void setAseliProv(String aseliProv) {
		this.aseliProv = aseliProv;
	}

	/**
	 * Obtiene la variable aseliRefCat
	 * 
	 * @return String
	 */
	public String getAseliRefCat() {
		return aseliRefCat;
	}

	/**
	 * Establece el valor a la variable aseliRefCat
	 * 
	 * @param String
	 */
	public void setAseliRefCat(String aseliRefCat) {
		this.aseliRefCat = aseliRefCat;
	}

	/**
	 * Obtiene la variable aseliSiglas
	 * 
	 * @return String
	 */
	public String getAseliSiglas() {
		return aseliSiglas;
	}

	/**
	 * Establece el valor a la variable aseliSiglas
	 * 
	 * @param String
	 */
	public void setAseliSiglas(String aseliSiglas) {
		this.aseliSiglas = aseliSiglas;
	}

	/**
	 * Obtiene la variable aseliSuperficie
	 * 
	 * @return int
	 */
	public int getAseliSuperficie() {
		return aseliSuperficie;
	}

	/**
	 * Establece el valor a la variable aseliSuperficie
	 * 
	 * @param int
	 */
	public void setAseliSuperficie(int aseliSuperficie) {
		this.aseliSuperficie = aseliSuperficie;
	}

	/**
	 * Obtiene la variable aseliUso
	 * 
	 * @return String
	 */
	public String getAseliUso() {
		return aseliUso;
	}

	/**
	 * Establece el valor a la variable aseliUso
	 * 
	 * @param String
	 */
	public void setAseliUso(String aseliUso) {
		this.aseliUso = aseliUso;
	}

	/**
	 * Obtiene la variable aseliUsoDesc
	 * 
	 * @return String
	 */
	public String getAseliUsoDesc() {
		return aseliUsoDesc;
	}

	/**
	 * Establece el valor a la variable aseliUsoDesc
	 * 
	 * @param String
	 */
	public void setAseliUsoDesc(String aseliUsoDesc) {
		this.aseliUsoDesc = aseliUsoDesc;
	}

	/**
	 * Obtiene la variable aseliVar
	 * 
	 * @return String
	 */
	public String getAseliVar() {
		return aseliVar;
	}

	/**
	 * Establece el valor a la variable aseliVar
	 * 
	 * @param String
	 */
	public void setAseliVar(String aseliVar) {
		this.aseliVar = aseliVar;
	}

	/**
	 * Obtiene la variable aseliVia
	 * 
	 * @return String
	 */
	public String getAseliVia() {
		return aseliVia;
	}

	/**
	 * Establece el valor a la variable aseliVia
	 * 
	 * @param String
	 */
	public void setAseliVia(String aseliVia) {
		this.aseliVia = aseliVia;
	}

	/**
	 * Obtiene la variable causa
	 * 
	 * @return String
	 */
	public String getCausa() {
		return causa;
	}

	/**
	 * Establece el valor a la variable causa
	 * 
	 * @param String
	 */
	public void setCausa(String causa) {
		this.causa = causa;
	}

	/**
	 * Obtiene la variable codProv
	 * 
	 * @return int
	 */
	public int getCodProv() {
		return codProv;
	}

	/**
	 * Establece el valor a la variable codProv
	 * 
	 * @param int
	 */
	public void setCodProv(int codProv) {
		this.codProv = codProv;
	}

	/**
	 * Obtiene la variable cp
	 * 
	 * @return int
	 */
	public int getCp() {
		return cp;
	}

	/**
	 * Establece el valor a la variable cp
	 * 
	 * @param int
	 */
	public void setCp(int cp) {
		this.cp = cp;
	}

	/**
	 * Obtiene la variable epigPdf
	 * 
	 * @return String
	 */
	public String getEpigPdf() {
		return epigPdf;
	}

	/**
	 * Establece el valor a la variable epigPdf
	 * 
	 * @param String
	 */
	public void setEpigPdf(String epigPdf) {
		this.epigPdf = epigPdf;
	}

	/**
	 * Obtiene la variable fecha
	 * 
	 * @return String
	 */
	public String getFecha() {
		return fecha;
	}

	/**
	 * Establece el valor a la variable fecha
	 * 
	 * @param String
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	/**
	 * Obtiene la variable fechaPdf
	 * 
	 * @return String
	 */
	public String getFechaPdf() {
		return fechaPdf;
	}

	/**
	 * Establece el valor a la variable fechaPdf
	 * 
	 * @param String
	 */
	public void setFechaPdf(String fechaPdf) {
		this.fechaPdf = fechaPdf;
	}

	/**
	 * Obtiene la variable hojaPdf
	 * 
	 * @return String
	 */
	public String getHojaPdf() {
		return hojaPdf;
	}

	/**
	 * Establece el valor a la variable hojaPdf
	 * 
	 * @param String
	 */
	public void setHojaPdf(String hojaPdf) {
		this.hojaPdf = hojaPdf;
	}

	/**
	 * Obtiene la variable irpf
	 * 
	 * @return boolean
	 */
	public boolean isIrpf() {
		return irpf;
	}

	/**
	 * Establece el valor a la variable irpf
	 * 
	 * @param boolean
	 */
	public void setIrpf(boolean irpf) {
		this.irpf = irpf;
	}

	/**
	 * Obtiene la variable irpfEdms
	 * 
	 * @return String
	 */
	public String getIrpfEdms() {
		return irpfEdms;
	}

	/**
	 * Establece el valor a la variable irpfEdms
	 * 
	 * @param String
	 */
	public void setIrpfEdms(String irpfEdms) {
		this.irpfEdms = irpfEdms;
	}

	/**
	 * Obtiene la variable irpfEdmsExc
	 * 
	 * @return String
	 */
	public String getIrpfEdmsExc() {
		return irpfEdmsExc;
	}

	/**
	 * Establece el valor a la variable irpfEdmsExc
	 * 
	 * @param String
	 */
	public void setIrpfEdmsExc(String irpfEdmsExc) {
		this.irpfEdmsExc = irpfEdmsExc;
	}

	/**
	 * Obtiene la variable irpfEdmsOpc
	 * 
	 * @return String
	 */
	public String getIrpfEdmsOpc() {
		return irpfEdmsOpc;
	}

	/**
	 * Establece el valor a la variable irpfEdmsOpc
	 * 
	 * @param String
	 */
	public void setIrpfEdmsOpc(String irpfEdmsOpc) {
		this.irpfEdmsOpc = irpfEdmsOpc;
	}

	/**
	 * Obtiene la variable irpfEdmsRev
	 * 
	 * @return String
	 */
	public String getIrpfEdmsRev() {
		return irpfEdmsRev;
	}

	/**
	 * Establece el valor a la variable irpfEdmsRev
	 * 
	 * @param String
	 */
	public void setIrpfEdmsRev(String irpfEdmsRev) {
		this.irpfEdmsRev = irpfEdmsRev;
	}

	/**
	 * Obtiene la variable irpfEobj
	 * 
	 * @return String
	 */
	public String getIrpfEobj() {
		return irpfEobj;
	}

	/**
	 * Establece el valor a la variable irpfEobj
	 * 
	 * @param String
	 */
	public void setIrpfEobj(String irpfEobj) {
		this.irpfEobj = irpfEobj;
	}

	/**
	 * Obtiene la variable irpfEobjExc
	 * 
	 * @return String
	 */
	public String getIrpfEobjExc() {
		return irpfEobjExc;
	}

	/**
	 * Establece el valor a la variable irpfEobjExc
	 * 
	 * @param String
	 */
	public void setIrpfEobjExc(String irpfEobjExc) {
		this.irpfEobjExc = irpfEobjExc;
	}

	/**
	 * Obtiene la variable irpfEobjOpc
	 * 
	 * @return String
	 */
	public String getIrpfEobjOpc() {
		return irpfEobjOpc;
	}

	/**
	 * Establece el valor a la variable irpfEobjOpc
	 * 
	 * @param String
	 */
	public void setIrpfEobjOpc(String irpfEobjOpc) {
		this.irpfEobjOpc = irpfEobjOpc;
	}

	/**
	 * Obtiene la variable irpfEobjRev
	 * 
	 * @return String
	 */
	public String getIrpfEobjRev() {
		return irpfEobjRev;
	}

	/**
	 * Establece el valor a la variable irpfEobjRev
	 * 
	 * @param String
	 */
	public void setIrpfEobjRev(String irpfEobjRev) {
		this.irpfEobjRev = irpfEobjRev;
	}

	/**
	 * Obtiene la variable irpfOblPf
	 * 
	 * @return String
	 */
	public String getIrpfOblPf() {
		return irpfOblPf;
	}

	/**
	 * Establece el valor a la variable irpfOblPf
	 * 
	 * @param String
	 */
	public void setIrpfOblPf(String irpfOblPf) {
		this.irpfOblPf = irpfOblPf;
	}

	/**
	 * Obtiene la variable irpfRnEdn
	 * 
	 * @return String
	 */
	public String getIrpfRnEdn() {
		return irpfRnEdn;
	}

	/**
	 * Establece el valor a la variable irpfRnEdn
	 * 
	 * @param String
	 */
	public void setIrpfRnEdn(String irpfRnEdn) {
		this.irpfRnEdn = irpfRnEdn;
	}

	/**
	 * Obtiene la variable irpfRnEds
	 * 
	 * @return String
	 */
	public String getIrpfRnEds() {
		return irpfRnEds;
	}

	/**
	 * Establece el valor a la variable irpfRnEds
	 * 
	 * @param String
	 */
	public void setIrpfRnEds(String irpfRnEds) {
		this.irpfRnEds = irpfRnEds;
	}

	/**
	 * Obtiene la variable irpfRnEobj
	 * 
	 * @return String
	 */
	public String getIrpfRnEobj() {
		return irpfRnEobj;
	}

	/**
	 * Establece el valor a la variable irpfRnEobj
	 * 
	 * @param String
	 */
	public void setIrpfRnEobj(String irpfRnEobj) {
		this.irpfRnEobj = irpfRnEobj;
	}

	/**
	 * Obtiene la variable ivaAgp
	 * 
	 * @return String
	 */
	public String getIvaAgp() {
		return ivaAgp;
	}

	/**
	 * Establece el valor a la variable ivaAgp
	 * 
	 * @param String
	 */
	public void setIvaAgp(String ivaAgp) {
		this.ivaAgp = ivaAgp;
	}

	/**
	 * Obtiene la variable ivaReq
	 * 
	 * @return String
	 */
	public String getIvaReq() {
		return ivaReq;
	}

	/**
	 * Establece el valor a la variable ivaReq
	 * 
	 * @param String
	 */
	public void setIvaReq(String ivaReq) {
		this.ivaReq = ivaReq;
	}

	/**
	 * Obtiene la variable ivaRg
	 * 
	 * @return String
	 */
	public String getIvaRg() {
		return ivaRg;
	}

	/**
	 * Establece el valor a la variable ivaRg
	 * 
	 * @param String
	 */
	public void setIvaRg(String ivaRg) {
		this.ivaRg = ivaRg;
	}

	/**
	 * Obtiene la variable ivaRs
	 * 
	 * @return String
	 */
	public String getIvaRs() {
		return ivaRs;
	}

	/**
	 * Establece el valor a la variable ivaRs
	 * 
	 * @param String
	 */
	public void setIvaRs(String ivaRs) {
		this.ivaRs = ivaRs;
	}

	/**
	 * Obtiene la variable ivaRsagp
	 * 
	 * @return String
	 */
	public String getIvaRsagp() {
		return ivaRsagp;
	}

	/**
	 * Establece el valor a la variable ivaRsagp
	 * 
	 * @param String
	 */
	public void setIvaRsagp(String ivaRsagp) {
		this.ivaRsagp = ivaRsagp;
	}

	/**
	 * Obtiene la variable ivaRsagpExc
	 * 
	 * @return String
	 */
	public String getIvaRsagpExc() {
		return ivaRsagpExc;
	}

	/**
	 * Establece el valor a la variable ivaRsagpExc
	 * 
	 * @param String
	 */
	public void setIvaRsagpExc(String ivaRsagpExc) {
		this.ivaRsagpExc = ivaRsagpExc;
	}

	/**
	 * Obtiene la variable ivaRsagpRen
	 * 
	 * @return String
	 */
	public String getIvaRsagpRen() {
		return ivaRsagpRen;
	}

	/**
	 * Establece el valor a la variable ivaRsagpRen
	 * 
	 * @param String
	 */
	public void setIvaRsagpRen(String ivaRsagpRen) {
		this.ivaRsagpRen = ivaRsagpRen;
	}

	/**
	 * Obtiene la variable ivaRsagpRev
	 * 
	 * @return String
	 */
	public String getIvaRsagpRev() {
		return ivaRsagpRev;
	}

	/**
	 * Establece el valor a la variable ivaRsagpRev
	 * 
	 * @param String
	 */
	public void setIvaRsagpRev(String ivaRsagpRev) {
		this.ivaRsagpRev = ivaRsagpRev;
	}

	/**
	 * Obtiene la variable ivaRsIva
	 * 
	 * @return String
	 */
	public String getIvaRsIva() {
		return ivaRsIva;
	}

	/**
	 * Establece el valor a la variable ivaRsIva
	 * 
	 * @param String
	 */
	public void setIvaRsIva(String ivaRsIva) {
		this.ivaRsIva = ivaRsIva;
	}

	/**
	 * Obtiene la variable ivaRsIvaExc
	 * 
	 * @return String
	 */
	public String getIvaRsIvaExc() {
		return ivaRsIvaExc;
	}

	/**
	 * Establece el valor a la variable ivaRsIvaExc
	 * 
	 * @param String
	 */
	public void setIvaRsIvaExc(String ivaRsIvaExc) {
		this.ivaRsIvaExc = ivaRsIvaExc;
	}

	/**
	 * Obtiene la variable ivaRsIvaRen
	 * 
	 * @return String
	 */
	public String getIvaRsIvaRen() {
		return ivaRsIvaRen;
	}

	/**
	 * Establece el valor a la variable ivaRsIvaRen
	 * 
	 * @param String
	 */
	public void setIvaRsIvaRen(String ivaRsIvaRen) {
		this.ivaRsIvaRen = ivaRsIvaRen;
	}

	/**
	 * Obtiene la variable ivaRsIvaRev
	 * 
	 * @return String
	 */
	public String getIvaRsIvaRev() {
		return ivaRsIvaRev;
	}

	/**
	 * Establece el valor a la variable ivaRsIvaRev
	 * 
	 * @param String
	 */
	public void setIvaRsIvaRev(String ivaRsIvaRev) {
		this.ivaRsIvaRev = ivaRsIvaRev;
	}

	/**
	 * Obtiene la variable letra
	 * 
	 * @return String
	 */
	public String getLetra() {
		return letra;
	}

	/**
	 * Establece el valor a la variable letra
	 * 
	 * @param String
	 */
	public void setLetra(String letra) {
		this.letra = letra;
	}

	/**
	 * Obtiene la variable modifCensoActiv
	 * 
	 * @return String
	 */
	public String getModifCensoActiv() {
		return modifCensoActiv;
	}

	/**
	 * Establece el valor a la variable modifCensoActiv
	 * 
	 * @param String
	 */
	public void setModifCensoActiv(String modifCensoActiv) {
		this.modifCensoActiv = modifCensoActiv;
	}

	/**
	 * Obtiene la variable modifCensoMetodos
	 * 
	 * @return String
	 */
	public String getModifCensoMetodos() {
		return modifCensoMetodos;
	}

	/**
	 * Establece el valor a la variable modifCensoMetodos
	 * 
	 * @param String
	 */
	public void setModifCensoMetodos(String modifCensoMetodos) {
		this.modifCensoMetodos = modifCensoMetodos;
	}

	/**
	 * Obtiene la variable modifCensoNueva
	 * 
	 * @return String
	 */
	public String getModifCensoNueva() {
		return modifCensoNueva;
	}

	/**
	 * Establece el valor a la variable modifCensoNueva
	 * 
	 * @param String
	 */
	public void setModifCensoNueva(String modifCensoNueva) {
		this.modifCensoNueva = modifCensoNueva;
	}

	/**
	 * Obtiene la variable municipio
	 * 
	 * @return String
	 */
	public String getMunicipio() {
		return municipio;
	}

	/**
	 * Establece el valor a la variable municipio
	 * 
	 * @param String
	 */
	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	/**
	 * Obtiene la variable municipioPdf
	 * 
	 * @return String
	 */
	public String getMunicipioPdf() {
		return municipioPdf;
	}

	/**
	 * Establece el valor a la variable municipioPdf
	 * 
	 * @param String
	 */
	public void setMunicipioPdf(String municipioPdf) {
		this.municipioPdf = municipioPdf;
	}

	/**
	 * Obtiene la variable numActActual
	 * 
	 * @return int
	 */
	public int getNumActActual() {
		return numActActual;
	}

	/**
	 * Establece el valor a la variable numActActual
	 * 
	 * @param int
	 */
	public void setNumActActual(int numActActual) {
		this.numActActual = numActActual;
	}

	/**
	 * Obtiene la variable numActiv
	 * 
	 * @return String
	 */
	public String getNumActiv() {
		return numActiv;
	}

	/**
	 * Establece el valor a la variable numActiv
	 * 
	 * @param String
	 */
	public void setNumActiv(String numActiv) {
		this.numActiv = numActiv;
	}

	/**
	 * Obtiene la variable numCasa
	 * 
	 * @return String
	 */
	public String getNumCasa() {
		return numCasa;
	}

	/**
	 * Establece el valor a la variable numCasa
	 * 
	 * @param String
	 */
	public void setNumCasa(String numCasa) {
		this.numCasa = numCasa;
	}

	/**
	 * Obtiene la variable numLocal
	 * 
	 * @return String
	 */
	public String getNumLocal() {
		return numLocal;
	}

	/**
	 * Establece el valor a la variable numLocal
	 * 
	 * @param String
	 */
	public void setNumLocal(String numLocal) {
		this.numLocal = numLocal;
	}

	/**
	 * Obtiene la variable numLocalActual
	 * 
	 * @return int
	 */
	public int getNumLocalActual() {
		return numLocalActual;
	}

	/**
	 * Establece el valor a la variable numLocalActual
	 * 
	 * @param int
	 */
	public void setNumLocalActual(int numLocalActual) {
		this.numLocalActual = numLocalActual;
	}

	/**
	 * Obtiene la variable numRef
	 * 
	 * @return String
	 */
	public String getNumRef() {
		return numRef;
	}

	/**
	 * Establece el valor a la variable numRef
	 * 
	 * @param String
	 */
	public void setNumRef(String numRef) {
		this.numRef = numRef;
	}

	/**
	 * Obtiene la variable pisoMano
	 * 
	 * @return String
	 */
	public String getPisoMano() {
		return pisoMano;
	}

	/**
	 * Establece el valor a la variable pisoMano
	 * 
	 * @param String
	 */
	public void setPisoMano(String pisoMano) {
		this.pisoMano = pisoMano;
	}

	/**
	 * Obtiene la variable prov
	 * 
	 * @return String
	 */
	public String getProv() {
		return prov;
	}

	/**
	 * Establece el valor a la variable prov
	 * 
	 * @param String
	 */
	public void setProv(String prov) {
		this.prov = prov;
	}

	/**
	 * Obtiene la variable provinciaPdf
	 * 
	 * @return String
	 */
	public String getProvinciaPdf() {
		return provinciaPdf;
	}

	/**
	 * Establece el valor a la variable provinciaPdf
	 * 
	 * @param String
	 */
	public void setProvinciaPdf(String provinciaPdf) {
		this.provinciaPdf = provinciaPdf;
	}

	/**
	 * Obtiene la variable refCat
	 * 
	 * @return String
	 */
	public String getRefCat() {
		return refCat;
	}

	/**
	 * Establece el valor a la variable refCat
	 * 
	 * @param String
	 */
	public void setRefCat(String refCat) {
		this.refCat = refCat;
	}

	/**
	 * Obtiene la variable seccion
	 * 
	 * @return String
	 */
	public String getSeccion() {
		return seccion;
	}

	/**
	 * Establece el valor a la variable seccion
	 * 
	 * @param String
	 */
	public void setSeccion(String seccion) {
		this.seccion = seccion;
	}

	/**
	 * Obtiene la variable siglas
	 * 
	 * @return String
	 */
	public String getSiglas() {
		return siglas;
	}

	/**
	 * Establece el valor a la variable siglas
	 * 
	 * @param String
	 */
	public void setSiglas(String siglas) {
		this.siglas = siglas;
	}

	/**
	 * Obtiene la variable superficie
	 * 
	 * @return int
	 */
	public int getSuperficie() {
		return superficie;
	}

	/**
	 * Establece el valor a la variable superficie
	 * 
	 * @param int
	 */
	public void setSuperficie(int superficie) {
		this.superficie = superficie;
	}

	/**
	 * Obtiene la variable tipoAfecto
	 * 
	 * @return String
	 */
	public String getTipoAfecto() {
		return tipoAfecto;
	}

	/**
	 * Establece el valor a la variable tipoAfecto
	 * 
	 * @param String
	 */
	public void setTipoAfecto(String tipoAfecto) {
		this.tipoAfecto = tipoAfecto;
	}

	/**
	 * Obtiene la variable tipoLocal
	 * 
	 * @return String
	 */
	public String getTipoLocal() {
		return tipoLocal;
	}

	/**
	 * Establece el valor a la variable tipoLocal
	 * 
	 * @param String
	 */
	public void setTipoLocal(String tipoLocal) {
		this.tipoLocal = tipoLocal;
	}

	/**
	 * Obtiene la variable uso
	 * 
	 * @return String
	 */
	public String getUso() {
		return uso;
	}

	/**
	 * Establece el valor a la variable uso
	 * 
	 * @param String
	 */
	public void setUso(String uso) {
		this.uso = uso;
	}

	/**
	 * Obtiene la variable usoDesc
	 * 
	 * @return String
	 */
	public String getUsoDesc() {
		return usoDesc;
	}

	/**
	 * Establece el valor a la variable usoDesc
	 * 
	 * @param String
	 */
	public void setUsoDesc(String usoDesc) {
		this.usoDesc = usoDesc;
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
		this.via = via;
	}

	/**
	 * Copia superficial del objeto
	 * 
	 * @return Object
	 */
	@Override
	public Object clone() {
		// Every field is a primitive or an immutable String, so the shallow copy is independent.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
