/*
 * Holds the header and body values of one 036/037 declaration as read from the data file:
 * identification, main activity, addresses, dates (yyyyMMdd until UtilsMI converts them), annex
 * marks, signature, the intra-community country marks gPais01..gPais27 and the answers of the
 * sections that come as partidas. Text fields start as
 * "", ints at 0, flags false and ivaPorcProvDed as a new BigDecimalBila, so a fresh instance reads
 * as empty rather than null. Setters store what they receive. Properties are also reached by name
 * through the print layouts, so each one has a getter and a setter of the same type.
 */
package net.ralrarel.yl26036d.impresion.entidades;

import net.ralrarel.bila.n4li.utils.BigDecimalBila;

/**
 * Clase Declaracion
 *
*/
public class Declaracion {

	private String actPpalCod = "";
	private String actPpalCodPdf = "";
	private String actPpalDes = "";
	private String actPpalDesPdf = "";
	private String actPpalPan = "";
	private String anexo1 = "";
	private String anexo2 = "";
	private String anexo3 = "";
	private String anexo4 = "";
	private String anexo5 = "";
	private String anexo6 = "";
	private String anexo7 = "";
	private boolean cambioDomicilio;
	private String ceseCausa = "";
	private String ceseCausaCorta = "";
	private String ceseFecha = "";
	private String daDomi1 = "";
	private String daDomi2 = "";
	private String daMan1 = "";
	private String daMan2 = "";
	private String daPiso1 = "";
	private String daPiso2 = "";
	private String daSig1 = "";
	private String daSig2 = "";
	private String daVia1 = "";
	private String daVia2 = "";
	private String dnDomi1 = "";
	private String dnDomi2 = "";
	private String dnMan1 = "";
	private String dnMan2 = "";
	private String dnPiso1 = "";
	private String dnPiso2 = "";
	private String dnSig1 = "";
	private String dnSig2 = "";
	private String dnVia1 = "";
	private String dnVia2 = "";
	private int ejercicio;
	private String entComBie = "";
	private String entHerForal = "";
	private String entHerYac = "";
	private String entOtras = "";
	private String entSocCiv = "";
	private String epiDes = "";
	private String epiPan = "";
	private String fechaCierre = "";
	private String fechaRoi = "";
	private String firmaAno = "";
	private String firmaDia = "";
	private String firmaFec = "";
	private String firmaLoc = "";
	private String firmaMes = "";
	private String gPais01 = "";
	private String gPais01Des = "";
	private String gPais01No = "";
	private String gPais01Rev = "";
	private String gPais01Si = "";
	private String gPais02 = "";
	private String gPais02Des = "";
	private String gPais02No = "";
	private String gPais02Rev = "";
	private String gPais02Si = "";
	private String gPais03 = "";
	private String gPais03Des = "";
	private String gPais03No = "";
	private String gPais03Rev = "";
	private String gPais03Si = "";
	private String gPais04 = "";
	private String gPais04Des = "";
	private String gPais04No = "";
	private String gPais04Rev = "";
	private String gPais04Si = "";
	private String gPais05 = "";
	private String gPais05Des = "";
	private String gPais05No = "";
	private String gPais05Rev = "";
	private String gPais05Si = "";
	private String gPais06 = "";
	private String gPais06Des = "";
	private String gPais06No = "";
	private String gPais06Rev = "";
	private String gPais06Si = "";
	private String gPais07 = "";
	private String gPais07Des = "";
	private String gPais07No = "";
	private String gPais07Rev = "";
	private String gPais07Si = "";
	private String gPais08 = "";
	private String gPais08Des = "";
	private String gPais08No = "";
	private String gPais08Rev = "";
	private String gPais08Si = "";
	private String gPais09 = "";
	private String gPais09Des = "";
	private String gPais09No = "";
	private String gPais09Rev = "";
	private String gPais09Si = "";
	private String gPais10 = "";
	private String gPais10Des = "";
	private String gPais10No = "";
	private String gPais10Rev = "";
	private String gPais10Si = "";
	private String gPais11 = "";
	private String gPais11Des = "";
	private String gPais11No = "";
	private String gPais11Rev = "";
	private String gPais11Si = "";
	private String gPais12 = "";
	private String gPais12Des = "";
	private String gPais12No = "";
	private String gPais12Rev = "";
	private String gPais12Si = "";
	private String gPais13 = "";
	private String gPais13Des = "";
	private String gPais13No = "";
	private String gPais13Rev = "";
	private String gPais13Si = "";
	private String gPais14 = "";
	private String gPais14Des = "";
	private String gPais14No = "";
	private String gPais14Rev = "";
	private String gPais14Si = "";
	private String gPais15 = "";
	private String gPais15Des = "";
	private String gPais15No = "";
	private String gPais15Rev = "";
	private String gPais15Si = "";
	private String gPais16 = "";
	private String gPais16Des = "";
	private String gPais16No = "";
	private String gPais16Rev = "";
	private String gPais16Si = "";
	private String gPais17 = "";
	private String gPais17Des = "";
	private String gPais17No = "";
	private String gPais17Rev = "";
	private String gPais17Si = "";
	private String gPais18 = "";
	private String gPais18Des = "";
	private String gPais18No = "";
	private String gPais18Rev = "";
	private String gPais18Si = "";
	private String gPais19 = "";
	private String gPais19Des = "";
	private String gPais19No = "";
	private String gPais19Rev = "";
	private String gPais19Si = "";
	private String gPais20 = "";
	private String gPais20Des = "";
	private String gPais20No = "";
	private String gPais20Rev = "";
	private String gPais20Si = "";
	private String gPais21 = "";
	private String gPais21Des = "";
	private String gPais21No = "";
	private String gPais21Rev = "";
	private String gPais21Si = "";
	private String gPais22 = "";
	private String gPais22Des = "";
	private String gPais22No = "";
	private String gPais22Rev = "";
	private String gPais22Si = "";
	private String gPais23 = "";
	private String gPais23Des = "";
	private String gPais23No = "";
	private String gPais23Rev = "";
	private String gPais23Si = "";
	private String gPais24 = "";
	private String gPais24Des = "";
	private String gPais24No = "";
	private String gPais24Rev = "";
	private String gPais24Si = "";
	private String gPais25 = "";
	private String gPais25Des = "";
	private String gPais25No = "";
	private String gPais25Rev = "";
	private String gPais25Si = "";
	private String gPais26 = "";
	private String gPais26Des = "";
	private String gPais26No = "";
	private String gPais26Rev = "";
	private String gPais26Si = "";
	private String gPais27 = "";
	private String gPais27Des = "";
	private String gPais27No = "";
	private String gPais27Rev = "";
	private String gPais27Si = "";
	private String iniFecha = "";
	private boolean ivaAltaRintraSi;
	private boolean ivaBajaRintraSi;
	private String ivaFechaIniEs = "";
	private BigDecimalBila ivaPorcProvDed = new BigDecimalBila();
	private String ivaRevMovilFecha = "";
	private String limA30Fecha = "";
	private String modelo = "";
	private String modFecha = "";
	private boolean modTitRealesX;
	private String numero = "";
	private String serTel4Exc = "";
	private String serTel4FEEfecto = "";
	private String serTel4NoExc = "";
	private String serTel8Exc = "";
	private String serTel8FEEfecto = "";
	private String serTel8NoExc = "";
	private String solNif = "";
	private boolean tieneOpIntra;
	private String tipoOp = "";
	private String titSinCambios = "";
	private String titSinObligacion = "";
	private String version = "";
	// Answers of the sections, read from their partidas (MI_RELACION_PARTIDAS): "X" marks, "S"/"N" answers, codes
	private String cAltaSolAltaCenso = "";
	private String cAltaSolAltaCambioResidenciaHabitual = "";
	private String cAltaDomFiscalRalrarel = "";
	private String cAltaPreguntaTraslado = "";
	private String cAltaPreguntaCambioDomFiscalRalrarel = "";
	private String cAltaCondEmpresario = "";
	private String cAltaAbonoRentas = "";
	private String cAltaAdquisicionIntracomunitaria = "";
	private String cAltaPerEntNoEstabIVASujPasivos = "";
	private String cAltaPerEntBizERARfueraBiz = "";
	private String cAltaSolNIF = "";
	private String cAltaSociedadVenta = "";
	private String cAltaCaracterPrevio = "";
	private String cAltaCaracterEfectivo = "";
	private String cAltaRegOperadoresIntracomunitarios = "";
	private String cAltaRegDevMenIVA = "";
	private String cModDomFiscalRalrarel = "";
	private String cModSolRehabilitacionNIF = "";
	private String cModExtravio = "";
	private String cModModRazonSocial = "";
	private String cModModDomicilio = "";
	private String cModComDomicilio = "";
	private String cModCaracterPrevio = "";
	private String cModCaracterEfectivo = "";
	private String cModActEcoLocales = "";
	private String cModIva = "";
	private String cModIrpf = "";
	private String cModIsoc = "";
	private String cModIrnr = "";
	private String cModRetOtros = "";
	private String cModOpReTit2NF = "";
	private String cModRegDevMenIVA = "";
	private String cModRegOperadoresIntracomunitarios = "";
	private String cModModMiembros = "";
	private String cModDejarEjercer = "";
	private String cModModDatosGenerales = "";
	private String cModDatTitReales = "";
	private String cModEntLiquidacion = "";
	private String cModVentaTitulos = "";
	private String cModComOpcRenSII = "";
	private String cBajaBaja = "";
	private String cBajaExtincion = "";
	private String cBajaCambioDomicilio = "";
	private String cBajaOtrasCausas = "";
	private String rdmIVA = "";
	private String rdmEfecto1Ene = "";
	private String rdmPeriodoPres = "";
	private String rdmPreguntaGranEmpresa = "";
	private String regDevMen = "";
	private String checkSNIvaAltaRMen = "";
	private String checkSNIvaBajaRMen = "";
	private String checkSNIvaOblTHB = "";
	private String checkIvaRmbgOpc = "";
	private String checkIvaRmbgRen = "";
	private String checkIvaEccOpc = "";
	private String checkIvaEccRen = "";
	private String checkIvaEccRev = "";
	private String checkIvaEccExc = "";
	private String checkSNIvaAltaRIntra = "";
	private String checkSNIvaBajaRIntra = "";
	private String checkSNIvaOpcPror = "";
	private String ivaSICod1 = "";
	private String ivaSICod2 = "";
	private String ivaSICod3 = "";
	private String ivaSIICod1 = "";
	private String ivaSIICod2 = "";
	private String ivaSIICod3 = "";
	private String ivaSIIICod1 = "";
	private String ivaSIIICod2 = "";
	private String ivaSIIICod3 = "";
	private String checkSNIvaSIPror = "";
	private String checkSNIvaSIIPror = "";
	private String checkSNIvaSIIIPror = "";
	private String ivaRevMovil = "";
	private String ivaRegGeneral = "";
	private String ivaRegEspCC = "";
	private String ivaComMin = "";
	private String ivaAGP = "";
	private String ivaRegEspSim = "";
	private String ivaRegEspBienOper = "";
	private String ivaRegEspBienMargen = "";
	private String ivaAgenciaViajes = "";
	private String ivaOperNS = "";
	private String ivaOperNSDed = "";
	private String ivaRegEspOro = "";
	private String ivaEntDominante = "";
	private String checkIvaSIIOpc = "";
	private String checkIvaSIIRen = "";
	private String ivaCumpObli = "";
	private String sujPas = "";
	private String admPub = "";
	private String granEmp = "";
	private String otcgOperPat = "";
	private String otcgOperSoc = "";
	private String modIva = "";
	private String modIrpf = "";
	private String socOblDec = "";
	private String socPagFrac = "";
	private String socEntExn = "";
	private String socExTot = "";
	private String socExPar1 = "";
	private String socNoPres = "";
	private String socExPar2 = "";
	private String socRegEsp = "";
	private String socRegCons = "";
	private String socSocDom = "";
	private String nrrg = "";
	private String nract1 = "";
	private String nract2 = "";
	private String nrrga = "";
	private String nrobl = "";
	private String retp01 = "";
	private String retp02 = "";
	private String retp03 = "";
	private String retp04 = "";
	private String retp05 = "";
	private String retp06 = "";
	private String otrosEsp = "";
	private String otrosProdEgia = "";
	private String otrosGas = "";
	private String otrosJue = "";
	private String otrosJueActAn = "";
	private String otrosPrim = "";
	private String otrosAe = "";
	private String otrosSD = "";
	private String noExento = "";
	private String rnedn = "";
	private String rneds = "";
	private String rnoblpf = "";
	private String extSocDisolucion = "";
	private String extSocAbsorcion = "";
	private String extSocEscision = "";
	private String extSocOtrExtincion = "";
	private String checkAltaROI = "";
	private String checkBajaROI = "";
	private String checkLimAdqInt = "";
	private String checkSuj = "";
	private String checkOtrEstLim = "";
	private String checkOtrEstRev = "";
	private String checkSerTel4Dest = "";
	private String checkSerTel4Rev = "";
	private String checkSerTel8Dest = "";
	private String checkSerTel8Rev = "";
	private String estPer = "";
	private String sucursalNoResi = "";

	/**
	 * Obtiene la variable actPpalCod
	 * 
	 * @return String
	 */
	public String getActPpalCod() {
		return actPpalCod;
	}

	/**
	 * Establece el valor a la variable actPpalCod
	 * 
	 * @param String
	 */
	public void setActPpalCod(String actPpalCod) {
		this.actPpalCod = actPpalCod;
	}

	/**
	 * Obtiene la variable actPpalCodPdf
	 * 
	 * @return String
	 */
	public String getActPpalCodPdf() {
		return actPpalCodPdf;
	}

	/**
	 * Establece el valor a la variable actPpalCodPdf
	 * 
	 * @param String
	 */
	public void setActPpalCodPdf(String actPpalCodPdf) {
		this.actPpalCodPdf = actPpalCodPdf;
	}

	/**
	 * Obtiene la variable actPpalDes
	 * 
	 * @return String
	 */
	public String getActPpalDes() {
		return actPpalDes;
	}

	/**
	 * Establece el valor a la variable actPpalDes
	 * 
	 * @param String
	 */
	public void setActPpalDes(String actPpalDes) {
		this.actPpalDes = actPpalDes;
	}

	/**
	 * Obtiene la variable actPpalDesPdf
	 * 
	 * @return String
	 */
	public String getActPpalDesPdf() {
		return actPpalDesPdf;
	}

	/**
	 * Establece el valor a la variable actPpalDesPdf
	 * 
	 * @param String
	 */
	public void setActPpalDesPdf(String actPpalDesPdf) {
		this.actPpalDesPdf = actPpalDesPdf;
	}

	/**
	 * Obtiene la variable actPpalPan
	 * 
	 * @return String
	 */
	public String getActPpalPan() {
		return actPpalPan;
	}

	/**
	 * Establece el valor a la variable actPpalPan
	 * 
	 * @param String
	 */
	public void setActPpalPan(String actPpalPan) {
		this.actPpalPan = actPpalPan;
	}

	/**
	 * Obtiene la variable anexo1
	 * 
	 * @return String
	 */
	public String getAnexo1() {
		return anexo1;
	}

	/**
	 * Establece el valor a la variable anexo1
	 * 
	 * @param String
	 */
	public void setAnexo1(String anexo1) {
		this.anexo1 = anexo1;
	}

	/**
	 * Obtiene la variable anexo2
	 * 
	 * @return String
	 */
	public String getAnexo2() {
		return anexo2;
	}

	/**
	 * Establece el valor a la variable anexo2
	 * 
	 * @param String
	 */
	public void setAnexo2(String anexo2) {
		this.anexo2 = anexo2;
	}

	/**
	 * Obtiene la variable anexo3
	 * 
	 * @return String
	 */
	public String getAnexo3() {
		return anexo3;
	}

	/**
	 * Establece el valor a la variable anexo3
	 * 
	 * @param String
	 */
	public void setAnexo3(String anexo3) {
		this.anexo3 = anexo3;
	}

	/**
	 * Obtiene la variable anexo4
	 * 
	 * @return String
	 */
	public String getAnexo4() {
		return anexo4;
	}

	/**
	 * Establece el valor a la variable anexo4
	 * 
	 * @param String
	 */
	public void setAnexo4(String anexo4) {
		this.anexo4 = anexo4;
	}

	/**
	 * Obtiene la variable anexo5
	 * 
	 * @return String
	 */
	public String getAnexo5() {
		return anexo5;
	}

	/**
	 * Establece el valor a la variable anexo5
	 * 
	 * @param String
	 */
	public void setAnexo5(String anexo5) {
		this.anexo5 = anexo5;
	}

	/**
	 * Obtiene la variable anexo6
	 * 
	 * @return String
	 */
	public String getAnexo6() {
		return anexo6;
	}

	/**
	 * Establece el valor a la variable anexo6
	 * 
	 * @param String
	 */
	public void setAnexo6(String anexo6) {
		this.anexo6 = anexo6;
	}

	/**
	 * Obtiene la variable anexo7
	 * 
	 * @return String
	 */
	public String getAnexo7() {
		return anexo7;
	}

	/**
	 * Establece el valor a la variable anexo7
	 * 
	 * @param String
	 */
	public void setAnexo7(String anexo7) {
		this.anexo7 = anexo7;
	}

	/**
	 * Obtiene la variable cambioDomicilio
	 * 
	 * @return boolean
	 */
	public boolean isCambioDomicilio() {
		return cambioDomicilio;
	}

	/**
	 * Establece el valor a la variable cambioDomicilio
	 * 
	 * @param boolean
	 */
	public void setCambioDomicilio(boolean cambioDomicilio) {
		this.cambioDomicilio = cambioDomicilio;
	}

	/**
	 * Obtiene la variable ceseCausa
	 * 
	 * @return String
	 */
	public String getCeseCausa() {
		return ceseCausa;
	}

	/**
	 * Establece el valor a la variable ceseCausa
	 * 
	 * @param String
	 */
	public void setCeseCausa(String ceseCausa) {
		this.ceseCausa = ceseCausa;
	}

	/**
	 * Obtiene la variable ceseCausaCorta
	 * 
	 * @return String
	 */
	public String getCeseCausaCorta() {
		return ceseCausaCorta;
	}

	/**
	 * Establece el valor a la variable ceseCausaCorta
	 * 
	 * @param String
	 */
	public void setCeseCausaCorta(String ceseCausaCorta) {
		this.ceseCausaCorta = ceseCausaCorta;
	}

	/**
	 * Obtiene la variable ceseFecha
	 * 
	 * @return String
	 */
	public String getCeseFecha() {
		return ceseFecha;
	}

	/**
	 * Establece el valor a la variable ceseFecha
	 * 
	 * @param String
	 */
	public void setCeseFecha(String ceseFecha) {
		this.ceseFecha = ceseFecha;
	}

	/**
	 * Obtiene la variable daDomi1
	 * 
	 * @return String
	 */
	public String getDaDomi1() {
		return daDomi1;
	}

	/**
	 * Establece el valor a la variable daDomi1
	 * 
	 * @param String
	 */
	public void setDaDomi1(String daDomi1) {
		this.daDomi1 = daDomi1;
	}

	/**
	 * Obtiene la variable daDomi2
	 * 
	 * @return String
	 */
	public String getDaDomi2() {
		return daDomi2;
	}

	/**
	 * Establece el valor a la variable daDomi2
	 * 
	 * @param String
	 */
	public void setDaDomi2(String daDomi2) {
		this.daDomi2 = daDomi2;
	}

	/**
	 * Obtiene la variable daMan1
	 * 
	 * @return String
	 */
	public String getDaMan1() {
		return daMan1;
	}

	/**
	 * Establece el valor a la variable daMan1
	 * 
	 * @param String
	 */
	public void setDaMan1(String daMan1) {
		this.daMan1 = daMan1;
	}

	/**
	 * Obtiene la variable daMan2
	 * 
	 * @return String
	 */
	public String getDaMan2() {
		return daMan2;
	}

	/**
	 * Establece el valor a la variable daMan2
	 * 
	 * @param String
	 */
	public void setDaMan2(String daMan2) {
		this.daMan2 = daMan2;
	}

	/**
	 * Obtiene la variable daPiso1
	 * 
	 * @return String
	 */
	public String getDaPiso1() {
		return daPiso1;
	}

	/**
	 * Establece el valor a la variable daPiso1
	 * 
	 * @param String
	 */
	public void setDaPiso1(String daPiso1) {
		this.daPiso1 = daPiso1;
	}

	/**
	 * Obtiene la variable daPiso2
	 * 
	 * @return String
	 */
	public String getDaPiso2() {
		return daPiso2;
	}

	/**
	 * Establece el valor a la variable daPiso2
	 * 
	 * @param String
	 */
	public void setDaPiso2(String daPiso2) {
		this.daPiso2 = daPiso2;
	}

	/**
	 * Obtiene la variable daSig1
	 * 
	 * @return String
	 */
	public String getDaSig1() {
		return daSig1;
	}

	/**
	 * Establece el valor a la variable daSig1
	 * 
	 * @param String
	 */
	public void setDaSig1(String daSig1) {
		this.daSig1 = daSig1;
	}

	/**
	 * Obtiene la variable daSig2
	 * 
	 * @return String
	 */
	public String getDaSig2() {
		return daSig2;
	}

	/**
	 * Establece el valor a la variable daSig2
	 * 
	 * @param String
	 */
	public void setDaSig2(String daSig2) {
		this.daSig2 = daSig2;
	}

	/**
	 * Obtiene la variable daVia1
	 * 
	 * @return String
	 */
	public String getDaVia1() {
		return daVia1;
	}

	/**
	 * Establece el valor a la variable daVia1
	 * 
	 * @param String
	 */
	public void setDaVia1(String daVia1) {
		this.daVia1 = daVia1;
	}

	/**
	 * Obtiene la variable daVia2
	 * 
	 * @return String
	 */
	public String getDaVia2() {
		return daVia2;
	}

	/**
	 * Establece el valor a la variable daVia2
	 * 
	 * @param String
	 */
	public void setDaVia2(String daVia2) {
		this.daVia2 = daVia2;
	}

	/**
	 * Obtiene la variable dnDomi1
	 * 
	 * @return String
	 */
	public String getDnDomi1() {
		return dnDomi1;
	}

	/**
	 * Establece el valor a la variable dnDomi1
	 * 
	 * @param String
	 */
	public void setDnDomi1(String dnDomi1) {
		this.dnDomi1 = dnDomi1;
	}

	/**
	 * Obtiene la variable dnDomi2
	 * 
	 * @return String
	 */
	public String getDnDomi2() {
		return dnDomi2;
	}

	/**
	 * Establece el valor a la variable dnDomi2
	 * 
	 * @param String
	 */
	public void setDnDomi2(String dnDomi2) {
		this.dnDomi2 = dnDomi2;
	}

	/**
	 * Obtiene la variable dnMan1
	 * 
	 * @return String
	 */
	public String getDnMan1() {
		return dnMan1;
	}

	/**
	 * Establece el valor a la variable dnMan1
	 * 
	 * @param String
	 */
	public void setDnMan1(String dnMan1) {
		this.dnMan1 = dnMan1;
	}

	/**
	 * Obtiene la variable dnMan2
	 * 
	 * @return String
	 */
	public String getDnMan2() {
		return dnMan2;
	}

	/**
	 * Establece el valor a la variable dnMan2
	 * 
	 * @param String
	 */
	public void setDnMan2(String dnMan2) {
		this.dnMan2 = dnMan2;
	}

	/**
	 * Obtiene la variable dnPiso1
	 * 
	 * @return String
	 */
	public String getDnPiso1() {
		return dnPiso1;
	}

	/**
	 * Establece el valor a la variable dnPiso1
	 * 
	 * @param String
	 */
	public void setDnPiso1(String dnPiso1) {
		this.dnPiso1 = dnPiso1;
	}

	/**
	 * Obtiene la variable dnPiso2
	 * 
	 * @return String
	 */
	public String getDnPiso2() {
		return dnPiso2;
	}

	/**
	 * Establece el valor a la variable dnPiso2
	 * 
	 * @param String
	 */
	public void setDnPiso2(String dnPiso2) {
		this.dnPiso2 = dnPiso2;
	}

	/**
	 * Obtiene la variable dnSig1
	 * 
	 * @return String
	 */
	public String getDnSig1() {
		return dnSig1;
	}

	/**
	 * Establece el valor a la variable dnSig1
	 * 
	 * @param String
	 */
	public void setDnSig1(String dnSig1) {
		this.dnSig1 = dnSig1;
	}

	/**
	 * Obtiene la variable dnSig2
	 * 
	 * @return String
	 */
	public String getDnSig2() {
		return dnSig2;
	}

	/**
	 * Establece el valor a la variable dnSig2
	 * 
	 * @param String
	 */
	public void setDnSig2(String dnSig2) {
		this.dnSig2 = dnSig2;
	}

	/**
	 * Obtiene la variable dnVia1
	 * 
	 * @return String
	 */
	public String getDnVia1() {
		return dnVia1;
	}

	/**
	 * Establece el valor a la variable dnVia1
	 * 
	 * @param String
	 */
	public void setDnVia1(String dnVia1) {
		this.dnVia1 = dnVia1;
	}

	/**
	 * Obtiene la variable dnVia2
	 * 
	 * @return String
	 */
	public String getDnVia2() {
		return dnVia2;
	}

	/**
	 * Establece el valor a la variable dnVia2
	 * 
	 * @param String
	 */
	public void setDnVia2(String dnVia2) {
		this.dnVia2 = dnVia2;
	}

	/**
	 * Obtiene la variable ejercicio
	 * 
	 * @return int
	 */
	public int getEjercicio() {
		return ejercicio;
	}

	/**
	 * Establece el valor a la variable ejercicio
	 * 
	 * @param int
	 */
	public void setEjercicio(int ejercicio) {
		this.ejercicio = ejercicio;
	}

	/**
	 * Obtiene la variable entComBie
	 * 
	 * @return String
	 */
	public String getEntComBie() {
		return entComBie;
	}

	/**
	 * Establece el valor a la variable entComBie
	 * 
	 * @param String
	 */
	public void setEntComBie(String entComBie) {
		this.entComBie = entComBie;
	}

	/**
	 * Obtiene la variable entHerForal
	 * 
	 * @return String
	 */
	public String getEntHerForal() {
		return entHerForal;
	}

	/**
	 * Establece el valor a la variable entHerForal
	 * 
	 * @param String
	 */
	public void setEntHerForal(String entHerForal) {
		this.entHerForal = entHerForal;
	}

	/**
	 * Obtiene la variable entHerYac
	 * 
	 * @return String
	 */
	public String getEntHerYac() {
		return entHerYac;
	}

	/**
	 * Establece el valor a la variable entHerYac
	 * 
	 * @param String
	 */
	public void setEntHerYac(String entHerYac) {
		this.entHerYac = entHerYac;
	}

	/**
	 * Obtiene la variable entOtras
	 * 
	 * @return String
	 */
	public String getEntOtras() {
		return entOtras;
	}

	/**
	 * Establece el valor a la variable entOtras
	 * 
	 * @param String
	 */
	public void setEntOtras(String entOtras) {
		this.entOtras = entOtras;
	}

	/**
	 * Obtiene la variable entSocCiv
	 * 
	 * @return String
	 */
	public String getEntSocCiv() {
		return entSocCiv;
	}

	/**
	 * Establece el valor a la variable entSocCiv
	 * 
	 * @param String
	 */
	public void setEntSocCiv(String entSocCiv) {
		this.entSocCiv = entSocCiv;
	}

	/**
	 * Obtiene la variable epiDes
	 * 
	 * @return String
	 */
	public String getEpiDes() {
		return epiDes;
	}

	/**
	 * Establece el valor a la variable epiDes
	 * 
	 * @param String
	 */
	public void setEpiDes(String epiDes) {
		this.epiDes = epiDes;
	}

	/**
	 * Obtiene la variable epiPan
	 * 
	 * @return String
	 */
	public String getEpiPan() {
		return epiPan;
	}

	/**
	 * Establece el valor a la variable epiPan
	 * 
	 * @param String
	 */
	public void setEpiPan(String epiPan) {
		this.epiPan = epiPan;
	}

	/**
	 * Obtiene la variable fechaCierre
	 * 
	 * @return String
	 */
	public String getFechaCierre() {
		return fechaCierre;
	}

	/**
	 * Establece el valor a la variable fechaCierre
	 * 
	 * @param String
	 */
	public void setFechaCierre(String fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	/**
	 * Obtiene la variable fechaRoi
	 * 
	 * @return String
	 */
	public String getFechaRoi() {
		return fechaRoi;
	}

	/**
	 * Establece el valor a la variable fechaRoi
	 * 
	 * @param String
	 */
	public void setFechaRoi(String fechaRoi) {
		this.fechaRoi = fechaRoi;
	}

	/**
	 * Obtiene la variable firmaAno
	 * 
	 * @return String
	 */
	public String getFirmaAno() {
		return firmaAno;
	}

	/**
	 * Establece el valor a la variable firmaAno
	 * 
	 * @param String
	 */
	public void setFirmaAno(String firmaAno) {
		this.firmaAno = firmaAno;
	}

	/**
	 * Obtiene la variable firmaDia
	 * 
	 * @return String
	 */
	public String getFirmaDia() {
		return firmaDia;
	}

	/**
	 * Establece el valor a la variable firmaDia
	 * 
	 * @param String
	 */
	public void setFirmaDia(String firmaDia) {
		this.firmaDia = firmaDia;
	}

	/**
	 * Obtiene la variable firmaFec
	 * 
	 * @return String
	 */
	public String getFirmaFec() {
		return firmaFec;
	}

	/**
	 * Establece el valor a la variable firmaFec
	 * 
	 * @param String
	 */
	public void setFirmaFec(String firmaFec) {
		this.firmaFec = firmaFec;
	}

	/**
	 * Obtiene la variable firmaLoc
	 * 
	 * @return String
	 */
	public String getFirmaLoc() {
		return firmaLoc;
	}

	/**
	 * Establece el valor a la variable firmaLoc
	 * 
	 * @param String
	 */
	public void setFirmaLoc(String firmaLoc) {
		this.firmaLoc = firmaLoc;
	}

	/**
	 * Obtiene la variable firmaMes
	 * 
	 * @return String
	 */
	public String getFirmaMes() {
		return firmaMes;
	}

	/**
	 * Establece el valor a la variable firmaMes
	 * 
	 * @param String
	 */
	public void setFirmaMes(String firmaMes) {
		this.firmaMes = firmaMes;
	}

	/**
	 * Obtiene la variable gPais01
	 * 
	 * @return String
	 */
	public String getGPais01() {
		return gPais01;
	}

	/**
	 * Establece el valor a la variable gPais01
	 * 
	 * @param String
	 */
	public void setGPais01(String gPais01) {
		this.gPais01 = gPais01;
	}

	/**
	 * Obtiene la variable gPais01Des
	 * 
	 * @return String
	 */
	public String getGPais01Des() {
		return gPais01Des;
	}

	/**
	 * Establece el valor a la variable gPais01Des
	 * 
	 * @param String
	 */
	public void setGPais01Des(String gPais01Des) {
		this.gPais01Des = gPais01Des;
	}

	/**
	 * Obtiene la variable gPais01No
	 * 
	 * @return String
	 */
	public String getGPais01No() {
		return gPais01No;
	}

	/**
	 * Establece el valor a la variable gPais01No
	 * 
	 * @param String
	 */
	public void setGPais01No(String gPais01No) {
		this.gPais01No = gPais01No;
	}

	/**
	 * Obtiene la variable gPais01Rev
	 * 
	 * @return String
	 */
	public String getGPais01Rev() {
		return gPais01Rev;
	}

	/**
	 * Establece el valor a la variable gPais01Rev
	 * 
	 * @param String
	 */
	public void setGPais01Rev(String gPais01Rev) {
		this.gPais01Rev = gPais01Rev;
	}

	/**
	 * Obtiene la variable gPais01Si
	 * 
	 * @return String
	 */
	public String getGPais01Si() {
		return gPais01Si;
	}

	/**
	 * Establece el valor a la variable gPais01Si
	 * 
	 * @param String
	 */
	public void setGPais01Si(String gPais01Si) {
		this.gPais01Si = gPais01Si;
	}

	/**
	 * Obtiene la variable gPais02
	 * 
	 * @return String
	 */
	public String getGPais02() {
		return gPais02;
	}

	/**
	 * Establece el valor a la variable gPais02
	 * 
	 * @param String
	 */
	public void setGPais02(String gPais02) {
		this.gPais02 = gPais02;
	}

	/**
	 * Obtiene la variable gPais02Des
	 * 
	 * @return String
	 */
	public String getGPais02Des() {
		return gPais02Des;
	}

	/**
	 * Establece el valor a la variable gPais02Des
	 * 
	 * @param String
	 */
	public void setGPais02Des(String gPais02Des) {
		this.gPais02Des = gPais02Des;
	}

	/**
	 * Obtiene la variable gPais02No
	 * 
	 * @return String
	 */
	public String getGPais02No() {
		return gPais02No;
	}

	/**
	 * Establece el valor a la variable gPais02No
	 * 
	 * @param String
	 */
	public void setGPais02No(String gPais02No) {
		this.gPais02No = gPais02No;
	}

	/**
	 * Obtiene la variable gPais02Rev
	 * 
	 * @return String
	 */
	public String getGPais02Rev() {
		return gPais02Rev;
	}

	/**
	 * Establece el valor a la variable gPais02Rev
	 * 
	 * @param String
	 */
	public void setGPais02Rev(String gPais02Rev) {
		this.gPais02Rev = gPais02Rev;
	}

	/**
	 * Obtiene la variable gPais02Si
	 * 
	 * @return String
	 */
	public String getGPais02Si() {
		return gPais02Si;
	}

	/**
	 * Establece el valor a la variable gPais02Si
	 * 
	 * @param String
	 */
	public void setGPais02Si(String gPais02Si) {
		this.gPais02Si = gPais02Si;
	}

	/**
	 * Obtiene la variable gPais03
	 * 
	 * @return String
	 */
	public String getGPais03() {
		return gPais03;
	}

	/**
	 * Establece el valor a la variable gPais03
	 * 
	 * @param String
	 */
	public void setGPais03(String gPais03) {
		this.gPais03 = gPais03;
	}

	/**
	 * Obtiene la variable gPais03Des
	 * 
	 * @return String
	 */
	public String getGPais03Des() {
		return gPais03Des;
	}

	/**
	 * Establece el valor a la variable gPais03Des
	 * 
	 * @param String
	 */
	public void setGPais03Des(String gPais03Des) {
		this.gPais03Des = gPais03Des;
	}

	/**
	 * Obtiene la variable gPais03No
	 * 
	 * @return String
	 */
	public String getGPais03No() {
		return gPais03No;
	}

	/**
	 * Establece el valor a la variable gPais03No
	 * 
	 * @param String
	 */
	public void setGPais03No(String gPais03No) {
		this.gPais03No = gPais03No;
	}

	/**
	 * Obtiene la variable gPais03Rev
	 * 
	 * @return String
	 */
	public String getGPais03Rev() {
		return gPais03Rev;
	}

	/**
	 * Establece el valor a la variable gPais03Rev
	 * 
	 * @param String
	 */
	public void setGPais03Rev(String gPais03Rev) {
		this.gPais03Rev = gPais03Rev;
	}

	/**
	 * Obtiene la variable gPais03Si
	 * 
	 * @return String
	 */
	public String getGPais03Si() {
		return gPais03Si;
	}

	/**
	 * Establece el valor a la variable gPais03Si
	 * 
	 * @param String
	 */
	public void setGPais03Si(String gPais03Si) {
		this.gPais03Si = gPais03Si;
	}

	/**
	 * Obtiene la variable gPais04
	 * 
	 * @return String
	 */
	public String getGPais04() {
		return gPais04;
	}

	/**
	 * Establece el valor a la variable gPais04
	 * 
	 * @param String
	 */
	public void setGPais04(String gPais04) {
		this.gPais04 = gPais04;
	}

	/**
	 * Obtiene la variable gPais04Des
	 * 
	 * @return String
	 */
	public String getGPais04Des() {
		return gPais04Des;
	}

	/**
	 * Establece el valor a la variable gPais04Des
	 * 
	 * @param String
	 */
	public void setGPais04Des(String gPais04Des) {
		this.gPais04Des = gPais04Des;
	}

	/**
	 * Obtiene la variable gPais04No
	 * 
	 * @return String
	 */
	public String getGPais04No() {
		return gPais04No;
	}

	/**
	 * Establece el valor a la variable gPais04No
	 * 
	 * @param String
	 */
	public void setGPais04No(String gPais04No) {
		this.gPais04No = gPais04No;
	}

	/**
	 * Obtiene la variable gPais04Rev
	 * 
	 * @return String
	 */
	public String getGPais04Rev() {
		return gPais04Rev;
	}

	/**
	 * Establece el valor a la variable gPais04Rev
	 * 
	 * @param String
	 */
	public void setGPais04Rev(String gPais04Rev) {
		this.gPais04Rev = gPais04Rev;
	}

	/**
	 * Obtiene la variable gPais04Si
	 * 
	 * @return String
	 */
	public String getGPais04Si() {
		return gPais04Si;
	}

	/**
	 * Establece el valor a la variable gPais04Si
	 * 
	 * @param String
	 */
	public void setGPais04Si(String gPais04Si) {
		this.gPais04Si = gPais04Si;
	}

	/**
	 * Obtiene la variable gPais05
	 * 
	 * @return String
	 */
	public String getGPais05() {
		return gPais05;
	}

	/**
	 * Establece el valor a la variable gPais05
	 * 
	 * @param String
	 */
	public void setGPais05(String gPais05) {
		this.gPais05 = gPais05;
	}

	/**
	 * Obtiene la variable gPais05Des
	 * 
	 * @return String
	 */
	public String getGPais05Des() {
		return gPais05Des;
	}

	/**
	 * Establece el valor a la variable gPais05Des
	 * 
	 * @param String
	 */
	public void setGPais05Des(String gPais05Des) {
		this.gPais05Des = gPais05Des;
	}

	/**
	 * Obtiene la variable gPais05No
	 * 
	 * @return String
	 */
	public String getGPais05No() {
		return gPais05No;
	}

	/**
	 * Establece el valor a la variable gPais05No
	 * 
	 * @param String
	 */
	public void setGPais05No(String gPais05No) {
		this.gPais05No = gPais05No;
	}

	/**
	 * Obtiene la variable gPais05Rev
	 * 
	 * @return String
	 */
	public String getGPais05Rev() {
		return gPais05Rev;
	}

	/**
	 * Establece el valor a la variable gPais05Rev
	 * 
	 * @param String
	 */
	public void setGPais05Rev(String gPais05Rev) {
		this.gPais05Rev = gPais05Rev;
	}

	/**
	 * Obtiene la variable gPais05Si
	 * 
	 * @return String
	 */
	public String getGPais05Si() {
		return gPais05Si;
	}

	/**
	 * Establece el valor a la variable gPais05Si
	 * 
	 * @param String
	 */
	public void setGPais05Si(String gPais05Si) {
		this.gPais05Si = gPais05Si;
	}

	/**
	 * Obtiene la variable gPais06
	 * 
	 * @return String
	 */
	public String getGPais06() {
		return gPais06;
	}

	/**
	 * Establece el valor a la variable gPais06
	 * 
	 * @param String
	 */
	public void setGPais06(String gPais06) {
		this.gPais06 = gPais06;
	}

	/**
	 * Obtiene la variable gPais06Des
	 * 
	 * @return String
	 */
	public String getGPais06Des() {
		return gPais06Des;
	}

	/**
	 * Establece el valor a la variable gPais06Des
	 * 
	 * @param String
	 */
	public void setGPais06Des(String gPais06Des) {
		this.gPais06Des = gPais06Des;
	}

	/**
	 * Obtiene la variable gPais06No
	 * 
	 * @return String
	 */
	public String getGPais06No() {
		return gPais06No;
	}

	/**
	 * Establece el valor a la variable gPais06No
	 * 
	 * @param String
	 */
	public void setGPais06No(String gPais06No) {
		this.gPais06No = gPais06No;
	}

	/**
	 * Obtiene la variable gPais06Rev
	 * 
	 * @return String
	 */
	public String getGPais06Rev() {
		return gPais06Rev;
	}

	/**
	 * Establece el valor a la variable gPais06Rev
	 * 
	 * @param String
	 */
	public void setGPais06Rev(String gPais06Rev) {
		this.gPais06Rev = gPais06Rev;
	}

	/**
	 * Obtiene la variable gPais06Si
	 * 
	 * @return String
	 */
	public String getGPais06Si() {
		return gPais06Si;
	}

	/**
	 * Establece el valor a la variable gPais06Si
	 * 
	 * @param String
	 */
	public void setGPais06Si(String gPais06Si) {
		this.gPais06Si = gPais06Si;
	}

	/**
	 * Obtiene la variable gPais07
	 * 
	 * @return String
	 */
	public String getGPais07() {
		return gPais07;
	}

	/**
	 * Establece el valor a la variable gPais07
	 * 
	 * @param String
	 */
	public void setGPais07(String gPais07) {
		this.gPais07 = gPais07;
	}

	/**
	 * Obtiene la variable gPais07Des
	 * 
	 * @return String
	 */
	public String getGPais07Des() {
		return gPais07Des;
	}

	/**
	 * Establece el valor a la variable gPais07Des
	 * 
	 * @param String
	 */
	public void setGPais07Des(String gPais07Des) {
		this.gPais07Des = gPais07Des;
	}

	/**
	 * Obtiene la variable gPais07No
	 * 
	 * @return String
	 */
	public String getGPais07No() {
		return gPais07No;
	}

	/**
	 * Establece el valor a la variable gPais07No
	 * 
	 * @param String
	 */
	public void setGPais07No(String gPais07No) {
		this.gPais07No = gPais07No;
	}

	/**
	 * Obtiene la variable gPais07Rev
	 * 
	 * @return String
	 */
	public String getGPais07Rev() {
		return gPais07Rev;
	}

	/**
	 * Establece el valor a la variable gPais07Rev
	 * 
	 * @param String
	 */
	public void setGPais07Rev(String gPais07Rev) {
		this.gPais07Rev = gPais07Rev;
	}

	/**
	 * Obtiene la variable gPais07Si
	 * 
	 * @return String
	 */
	public String getGPais07Si() {
		return gPais07Si;
	}

	/**
	 * Establece el valor a la variable gPais07Si
	 * 
	 * @param String
	 */
	public void setGPais07Si(String gPais07Si) {
		this.gPais07Si = gPais07Si;
	}

	/**
	 * Obtiene la variable gPais08
	 * 
	 * @return String
	 */
	public String getGPais08() {
		return gPais08;
	}

	/**
	 * Establece el valor a la variable gPais08
	 * 
	 * @param String
	 */
	public void setGPais08(String gPais08) {
		this.gPais08 = gPais08;
	}

	/**
	 * Obtiene la variable gPais08Des
	 * 
	 * @return String
	 */
	public String getGPais08Des() {
		return gPais08Des;
	}

	/**
	 * Establece el valor a la variable gPais08Des
	 * 
	 * @param String
	 */
	public void setGPais08Des(String gPais08Des) {
		this.gPais08Des = gPais08Des;
	}

	/**
	 * Obtiene la variable gPais08No
	 * 
	 * @return String
	 */
	public String getGPais08No() {
		return gPais08No;
	}

	/**
	 * Establece el valor a la variable gPais08No
	 * 
	 * @param String
	 */
	public void setGPais08No(String gPais08No) {
		this.gPais08No = gPais08No;
	}

	/**
	 * Obtiene la variable gPais08Rev
	 * 
	 * @return String
	 */
	public String getGPais08Rev() {
		return gPais08Rev;
	}

	/**
	 * Establece el valor a la variable gPais08Rev
	 * 
	 * @param String
	 */
	public void setGPais08Rev(String gPais08Rev) {
		this.gPais08Rev = gPais08Rev;
	}

	/**
	 * Obtiene la variable gPais08Si
	 * 
	 * @return String
	 */
	public String getGPais08Si() {
		return gPais08Si;
	}

	/**
	 * Establece el valor a la variable gPais08Si
	 * 
	 * @param String
	 */
	public void setGPais08Si(String gPais08Si) {
		this.gPais08Si = gPais08Si;
	}

	/**
	 * Obtiene la variable gPais09
	 * 
	 * @return String
	 */
	public String getGPais09() {
		return gPais09;
	}

	/**
	 * Establece el valor a la variable gPais09
	 * 
	 * @param String
	 */
	public void setGPais09(String gPais09) {
		this.gPais09 = gPais09;
	}

	/**
	 * Obtiene la variable gPais09Des
	 * 
	 * @return String
	 */
	public String getGPais09Des() {
		return gPais09Des;
	}

	/**
	 * Establece el valor a la variable gPais09Des
	 * 
	 * @param String
	 */
	public void setGPais09Des(String gPais09Des) {
		this.gPais09Des = gPais09Des;
	}

	/**
	 * Obtiene la variable gPais09No
	 * 
	 * @return String
	 */
	public String getGPais09No() {
		return gPais09No;
	}

	/**
	 * Establece el valor a la variable gPais09No
	 * 
	 * @param String
	 */
	public void setGPais09No(String gPais09No) {
		this.gPais09No = gPais09No;
	}

	/**
	 * Obtiene la variable gPais09Rev
	 * 
	 * @return String
	 */
	public String getGPais09Rev() {
		return gPais09Rev;
	}

	/**
	 * Establece el valor a la variable gPais09Rev
	 * 
	 * @param String
	 */
	public void setGPais09Rev(String gPais09Rev) {
		this.gPais09Rev = gPais09Rev;
	}

	/**
	 * Obtiene la variable gPais09Si
	 * 
	 * @return String
	 */
	public String getGPais09Si() {
		return gPais09Si;
	}

	/**
	 * Establece el valor a la variable gPais09Si
	 * 
	 * @param String
	 */
	public void setGPais09Si(String gPais09Si) {
		this.gPais09Si = gPais09Si;
	}

	/**
	 * Obtiene la variable gPais10
	 * 
	 * @return String
	 */
	public String getGPais10() {
		return gPais10;
	}

	/**
	 * Establece el valor a la variable gPais10
	 * 
	 * @param String
	 */
	public void setGPais10(String gPais10) {
		this.gPais10 = gPais10;
	}

	/**
	 * Obtiene la variable gPais10Des
	 * 
	 * @return String
	 */
	public String getGPais10Des() {
		return gPais10Des;
	}

	/**
	 * Establece el valor a la variable gPais10Des
	 * 
	 * @param String
	 */
	public void setGPais10Des(String gPais10Des) {
		this.gPais10Des = gPais10Des;
	}

	/**
	 * Obtiene la variable gPais10No
	 * 
	 * @return String
	 */
	public String getGPais10No() {
		return gPais10No;
	}

	/**
	 * Establece el valor a la variable gPais10No
	 * 
	 * @param String
	 */
	public void setGPais10No(String gPais10No) {
		this.gPais10No = gPais10No;
	}

	/**
	 * Obtiene la variable gPais10Rev
	 * 
	 * @return String
	 */
	public String getGPais10Rev() {
		return gPais10Rev;
	}

	/**
	 * Establece el valor a la variable gPais10Rev
	 * 
	 * @param String
	 */
	public void setGPais10Rev(String gPais10Rev) {
		this.gPais10Rev = gPais10Rev;
	}

	/**
	 * Obtiene la variable gPais10Si
	 * 
	 * @return String
	 */
	public String getGPais10Si() {
		return gPais10Si;
	}

	/**
	 * Establece el valor a la variable gPais10Si
	 * 
	 * @param String
	 */
	public void setGPais10Si(String gPais10Si) {
		this.gPais10Si = gPais10Si;
	}

	/**
	 * Obtiene la variable gPais11
	 * 
	 * @return String
	 */
	public String getGPais11() {
		return gPais11;
	}

	/**
	 * Establece el valor a la variable gPais11
	 * 
	 * @param String
	 */
	public void setGPais11(String gPais11) {
		this.gPais11 = gPais11;
	}

	/**
	 * Obtiene la variable gPais11Des
	 * 
	 * @return String
	 */
	public String getGPais11Des() {
		return gPais11Des;
	}

	/**
	 * Establece el valor a la variable gPais11Des
	 * 
	 * @param String
	 */
	public void setGPais11Des(String gPais11Des) {
		this.gPais11Des = gPais11Des;
	}

	/**
	 * Obtiene la variable gPais11No
	 * 
	 * @return String
	 */
	public String getGPais11No() {
		return gPais11No;
	}

	/**
	 * Establece el valor a la variable gPais11No
	 * 
	 * @param String
	 */
	public void setGPais11No(String gPais11No) {
		this.gPais11No = gPais11No;
	}

	/**
	 * Obtiene la variable gPais11Rev
	 * 
	 * @return String
	 */
	public String getGPais11Rev() {
		return gPais11Rev;
	}

	/**
	 * Establece el valor a la variable gPais11Rev
	 * 
	 * @param String
	 */
	public void setGPais11Rev(String gPais11Rev) {
		this.gPais11Rev = gPais11Rev;
	}

	/**
	 * Obtiene la variable gPais11Si
	 * 
	 * @return String
	 */
	public String getGPais11Si() {
		return gPais11Si;
	}

	/**
	 * Establece el valor a la variable gPais11Si
	 * 
	 * @param String
	 */
	public void setGPais11Si(String gPais11Si) {
		this.gPais11Si = gPais11Si;
	}

	/**
	 * Obtiene la variable gPais12
	 * 
	 * @return String
	 */
	public String getGPais12() {
		return gPais12;
	}

	/**
	 * Establece el valor a la variable gPais12
	 * 
	 * @param String
	 */
	public void setGPais12(String gPais12) {
		this.gPais12 = gPais12;
	}

	/**
	 * Obtiene la variable gPais12Des
	 * 
	 * @return String
	 */
	public String getGPais12Des() {
		return gPais12Des;
	}

	/**
	 * Establece el valor a la variable gPais12Des
	 * 
	 * @param String
	 */
	public void setGPais12Des(String gPais12Des) {
		this.gPais12Des = gPais12Des;
	}

	/**
	 * Obtiene la variable gPais12No
	 * 
	 * @return String
	 */
	public String getGPais12No() {
		return gPais12No;
	}

	/**
	 * Establece el valor a la variable gPais12No
	 * 
	 * @param String
	 */
	public void setGPais12No(String gPais12No) {
		this.gPais12No = gPais12No;
	}

	/**
	 * Obtiene la variable gPais12Rev
	 * 
	 * @return String
	 */
	public String getGPais12Rev() {
		return gPais12Rev;
	}

	/**
	 * Establece el valor a la variable gPais12Rev
	 * 
	 * @param String
	 */
	public void setGPais12Rev(String gPais12Rev) {
		this.gPais12Rev = gPais12Rev;
	}

	/**
	 * Obtiene la variable gPais12Si
	 * 
	 * @return String
	 */
	public String getGPais12Si() {
		return gPais12Si;
	}

	/**
	 * Establece el valor a la variable gPais12Si
	 * 
	 * @param String
	 */
	public void setGPais12Si(String gPais12Si) {
		this.gPais12Si = gPais12Si;
	}

	/**
	 * Obtiene la variable gPais13
	 * 
	 * @return String
	 */
	public String getGPais13() {
		return gPais13;
	}

	/**
	 * Establece el valor a la variable gPais13
	 * 
	 * @param String
	 */
	public void setGPais13(String gPais13) {
		this.gPais13 = gPais13;
	}

	/**
	 * Obtiene la variable gPais13Des
	 * 
	 * @return String
	 */
	public String getGPais13Des() {
		return gPais13Des;
	}

	/**
	 * Establece el valor a la variable gPais13Des
	 * 
	 * @param String
	 */
	public void setGPais13Des(String gPais13Des) {
		this.gPais13Des = gPais13Des;
	}

	/**
	 * Obtiene la variable gPais13No
	 * 
	 * @return String
	 */
	public String getGPais13No() {
		return gPais13No;
	}

	/**
	 * Establece el valor a la variable gPais13No
	 * 
	 * @param String
	 */
	public void setGPais13No(String gPais13No) {
		this.gPais13No = gPais13No;
	}

	/**
	 * Obtiene la variable gPais13Rev
	 * 
	 * @return String
	 */
	public String getGPais13Rev() {
		return gPais13Rev;
	}

	/**
	 * Establece el valor a la variable gPais13Rev
	 * 
	 * @param String
	 */
	public void setGPais13Rev(String gPais13Rev) {
		this.gPais13Rev = gPais13Rev;
	}

	/**
	 * Obtiene la variable gPais13Si
	 * 
	 * @return String
	 */
	public String getGPais13Si() {
		return gPais13Si;
	}

	/**
	 * Establece el valor a la variable gPais13Si
	 * 
	 * @param String
	 */
	public void setGPais13Si(String gPais13Si) {
		this.gPais13Si = gPais13Si;
	}

	/**
	 * Obtiene la variable gPais14
	 * 
	 * @return String
	 */
	public String getGPais14() {
		return gPais14;
	}

	/**
	 * Establece el valor a la variable gPais14
	 * 
	 * @param String
	 */
	public void setGPais14(String gPais14) {
		this.gPais14 = gPais14;
	}

	/**
	 * Obtiene la variable gPais14Des
	 * 
	 * @return String
	 */
	public String getGPais14Des() {
		return gPais14Des;
	}

	/**
	 * Establece el valor a la variable gPais14Des
	 * 
	 * @param String
	 */
	public void setGPais14Des(String gPais14Des) {
		this.gPais14Des = gPais14Des;
	}

	/**
	 * Obtiene la variable gPais14No
	 * 
	 * @return String
	 */
	public String getGPais14No() {
		return gPais14No;
	}

	/**
	 * Establece el valor a la variable gPais14No
	 * 
	 * @param String
	 */
	public void setGPais14No(String gPais14No) {
		this.gPais14No = gPais14No;
	}

	/**
	 * Obtiene la variable gPais14Rev
	 * 
	 * @return String
	 */
	public String getGPais14Rev() {
		return gPais14Rev;
	}

	/**
	 * Establece el valor a la variable gPais14Rev
	 * 
	 * @param String
	 */
	public void setGPais14Rev(String gPais14Rev) {
		this.gPais14Rev = gPais14Rev;
	}

	/**
	 * Obtiene la variable gPais14Si
	 * 
	 * @return String
	 */
	public String getGPais14Si() {
		return gPais14Si;
	}

	/**
	 * Establece el valor a la variable gPais14Si
	 * 
	 * @param String
	 */
	public void setGPais14Si(String gPais14Si) {
		this.gPais14Si = gPais14Si;
	}

	/**
	 * Obtiene la variable gPais15
	 * 
	 * @return String
	 */
	public String getGPais15() {
		return gPais15;
	}

	/**
	 * Establece el valor a la variable gPais15
	 * 
	 * @param String
	 */
	public void setGPais15(String gPais15) {
		this.gPais15 = gPais15;
	}

	/**
	 * Obtiene la variable gPais15Des
	 * 
	 * @return String
	 */
	public String getGPais15Des() {
		return gPais15Des;
	}

	/**
	 * Establece el valor a la variable gPais15Des
	 * 
	 * @param String
	 */
	public void setGPais15Des(String gPais15Des) {
		this.gPais15Des = gPais15Des;
	}

	/**
	 * Obtiene la variable gPais15No
	 * 
	 * @return String
	 */
	public String getGPais15No() {
		return gPais15No;
	}

	/**
	 * Establece el valor a la variable gPais15No
	 * 
	 * @param String
	 */
	public void setGPais15No(String gPais15No) {
		this.gPais15No = gPais15No;
	}

	/**
	 * Obtiene la variable gPais15Rev
	 * 
	 * @return String
	 */
	public String getGPais15Rev() {
		return gPais15Rev;
	}

	/**
	 * Establece el valor a la variable gPais15Rev
	 * 
	 * @param String
	 */
	public void setGPais15Rev(String gPais15Rev) {
		this.gPais15Rev = gPais15Rev;
	}

	/**
	 * Obtiene la variable gPais15Si
	 * 
	 * @return String
	 */
	public String getGPais15Si() {
		return gPais15Si;
	}

	/**
	 * Establece el valor a la variable gPais15Si
	 * 
	 * @param String
	 */
	public void setGPais15Si(String gPais15Si) {
		this.gPais15Si = gPais15Si;
	}

	/**
	 * Obtiene la variable gPais16
	 * 
	 * @return String
	 */
	public String getGPais16() {
		return gPais16;
	}

	/**
	 * Establece el valor a la variable gPais16
	 * 
	 * @param String
	 */
	public void setGPais16(String gPais16) {
		this.gPais16 = gPais16;
	}

	/**
	 * Obtiene la variable gPais16Des
	 * 
	 * @return String
	 */
	public String getGPais16Des() {
		return gPais16Des;
	}

	/**
	 * Establece el valor a la variable gPais16Des
	 * 
	 * @param String
	 */
	public void setGPais16Des(String gPais16Des) {
		this.gPais16Des = gPais16Des;
	}

	/**
	 * Obtiene la variable gPais16No
	 * 
	 * @return String
	 */
	public String getGPais16No() {
		return gPais16No;
	}

	/**
	 * Establece el valor a la variable gPais16No
	 * 
	 * @param String
	 */
	public void setGPais16No(String gPais16No) {
		this.gPais16No = gPais16No;
	}

	/**
	 * Obtiene la variable gPais16Rev
	 * 
	 * @return String
	 */
	public String getGPais16Rev() {
		return gPais16Rev;
	}

	/**
	 * Establece el valor a la variable gPais16Rev
	 * 
	 * @param String
	 */
	public void setGPais16Rev(String gPais16Rev) {
		this.gPais16Rev = gPais16Rev;
	}

	/**
	 * Obtiene la variable gPais16Si
	 * 
	 * @return String
	 */
	public String getGPais16Si() {
		return gPais16Si;
	}

	/**
	 * Establece el valor a la variable gPais16Si
	 * 
	 * @param String
	 */
	public void setGPais16Si(String gPais16Si) {
		this.gPais16Si = gPais16Si;
	}

	/**
	 * Obtiene la variable gPais17
	 * 
	 * @return String
	 */
	public String getGPais17() {
		return gPais17;
	}

	/**
	 * Establece el valor a la variable gPais17
	 * 
	 * @param String
	 */
	public void setGPais17(String gPais17) {
		this.gPais17 = gPais17;
	}

	/**
	 * Obtiene la variable gPais17Des
	 * 
	 * @return String
	 */
	public String getGPais17Des() {
		return gPais17Des;
	}

	/**
	 * Establece el valor a la variable gPais17Des
	 * 
	 * @param String
	 */
	public void setGPais17Des(String gPais17Des) {
		this.gPais17Des = gPais17Des;
	}

	/**
	 * Obtiene la variable gPais17No
	 * 
	 * @return String
	 */
	public String getGPais17No() {
		return gPais17No;
	}

	/**
	 * Establece el valor a la variable gPais17No
	 * 
	 * @param String
	 */
	public void setGPais17No(String gPais17No) {
		this.gPais17No = gPais17No;
	}

	/**
	 * Obtiene la variable gPais17Rev
	 * 
	 * @return String
	 */
	public String getGPais17Rev() {
		return gPais17Rev;
	}

	/**
	 * Establece el valor a la variable gPais17Rev
	 * 
	 * @param String
	 */
	public void setGPais17Rev(String gPais17Rev) {
		this.gPais17Rev = gPais17Rev;
	}

	/**
	 * Obtiene la variable gPais17Si
	 * 
	 * @return String
	 */
	public String getGPais17Si() {
		return gPais17Si;
	}

	/**
	 * Establece el valor a la variable gPais17Si
	 * 
	 * @param String
	 */
	public void setGPais17Si(String gPais17Si) {
		this.gPais17Si = gPais17Si;
	}

	/**
	 * Obtiene la variable gPais18
	 * 
	 * @return String
	 */
	public String getGPais18() {
		return gPais18;
	}

	/**
	 * Establece el valor a la variable gPais18
	 * 
	 * @param String
	 */
	public void setGPais18(String gPais18) {
		this.gPais18 = gPais18;
	}

	/**
	 * Obtiene la variable gPais18Des
	 * 
	 * @return String
	 */
	public String getGPais18Des() {
		return gPais18Des;
	}

	/**
	 * Establece el valor a la variable gPais18Des
	 * 
	 * @param String
	 */
	public void setGPais18Des(String gPais18Des) {
		this.gPais18Des = gPais18Des;
	}

	/**
	 * Obtiene la variable gPais18No
	 * 
	 * @return String
	 */
	public String getGPais18No() {
		return gPais18No;
	}

	/**
	 * Establece el valor a la variable gPais18No
	 * 
	 * @param String
	 */
	public void setGPais18No(String gPais18No) {
		this.gPais18No = gPais18No;
	}

	/**
	 * Obtiene la variable gPais18Rev
	 * 
	 * @return String
	 */
	public String getGPais18Rev() {
		return gPais18Rev;
	}

	/**
	 * Establece el valor a la variable gPais18Rev
	 * 
	 * @param String
	 */
	public void setGPais18Rev(String gPais18Rev) {
		this.gPais18Rev = gPais18Rev;
	}

	/**
	 * Obtiene la variable gPais18Si
	 * 
	 * @return String
	 */
	public String getGPais18Si() {
		return gPais18Si;
	}

	/**
	 * Establece el valor a la variable gPais18Si
	 * 
	 * @param String
	 */
	public void setGPais18Si(String gPais18Si) {
		this.gPais18Si = gPais18Si;
	}

	/**
	 * Obtiene la variable gPais19
	 * 
	 * @return String
	 */
	public String getGPais19() {
		return gPais19;
	}

	/**
	 * Establece el valor a la variable gPais19
	 * 
	 * @param String
	 */
	public void setGPais19(String gPais19) {
		this.gPais19 = gPais19;
	}

	/**
	 * Obtiene la variable gPais19Des
	 * 
	 * @return String
	 */
	public String getGPais19Des() {
		return gPais19Des;
	}

	/**
	 * Establece el valor a la variable gPais19Des
	 * 
	 * @param String
	 */
	public void setGPais19Des(String gPais19Des) {
		this.gPais19Des = gPais19Des;
	}

	/**
	 * Obtiene la variable gPais19No
	 * 
	 * @return String
	 */
	public String getGPais19No() {
		return gPais19No;
	}

	/**
	 * Establece el valor a la variable gPais19No
	 * 
	 * @param String
	 */
	public void setGPais19No(String gPais19No) {
		this.gPais19No = gPais19No;
	}

	/**
	 * Obtiene la variable gPais19Rev
	 * 
	 * @return String
	 */
	public String getGPais19Rev() {
		return gPais19Rev;
	}

	/**
	 * Establece el valor a la variable gPais19Rev
	 * 
	 * @param String
	 */
	public void setGPais19Rev(String gPais19Rev) {
		this.gPais19Rev = gPais19Rev;
	}

	/**
	 * Obtiene la variable gPais19Si
	 * 
	 * @return String
	 */
	public String getGPais19Si() {
		return gPais19Si;
	}

	/**
	 * Establece el valor a la variable gPais19Si
	 * 
	 * @param String
	 */
	public void setGPais19Si(String gPais19Si) {
		this.gPais19Si = gPais19Si;
	}

	/**
	 * Obtiene la variable gPais20
	 * 
	 * @return String
	 */
	public String getGPais20() {
		return gPais20;
	}

	/**
	 * Establece el valor a la variable gPais20
	 * 
	 * @param String
	 */
	public void setGPais20(String gPais20) {
		this.gPais20 = gPais20;
	}

	/**
	 * Obtiene la variable gPais20Des
	 * 
	 * @return String
	 */
	public String getGPais20Des() {
		return gPais20Des;
	}

	/**
	 * Establece el valor a la variable gPais20Des
	 * 
	 * @param String
	 */
	public void setGPais20Des(String gPais20Des) {
		this.gPais20Des = gPais20Des;
	}

	/**
	 * Obtiene la variable gPais20No
	 * 
	 * @return String
	 */
	public String getGPais20No() {
		return gPais20No;
	}

	/**
	 * Establece el valor a la variable gPais20No
	 * 
	 * @param String
	 */
	public void setGPais20No(String gPais20No) {
		this.gPais20No = gPais20No;
	}

	/**
	 * Obtiene la variable gPais20Rev
	 * 
	 * @return String
	 */
	public String getGPais20Rev() {
		return gPais20Rev;
	}

	/**
	 * Establece el valor a la variable gPais20Rev
	 * 
	 * @param String
	 */
	public void setGPais20Rev(String gPais20Rev) {
		this.gPais20Rev = gPais20Rev;
	}

	/**
	 * Obtiene la variable gPais20Si
	 * 
	 * @return String
	 */
	public String getGPais20Si() {
		return gPais20Si;
	}

	/**
	 * Establece el valor a la variable gPais20Si
	 * 
	 * @param String
	 */
	public void setGPais20Si(String gPais20Si) {
		this.gPais20Si = gPais20Si;
	}

	/**
	 * Obtiene la variable gPais21
	 * 
	 * @return String
	 */
	public String getGPais21() {
		return gPais21;
	}

	/**
	 * Establece el valor a la variable gPais21
	 * 
	 * @param String
	 */
	public void setGPais21(String gPais21) {
		this.gPais21 = gPais21;
	}

	/**
	 * Obtiene la variable gPais21Des
	 * 
	 * @return String
	 */
	public String getGPais21Des() {
		return gPais21Des;
	}

	/**
	 * Establece el valor a la variable gPais21Des
	 * 
	 * @param String
	 */
	public void setGPais21Des(String gPais21Des) {
		this.gPais21Des = gPais21Des;
	}

	/**
	 * Obtiene la variable gPais21No
	 * 
	 * @return String
	 */
	public String getGPais21No() {
		return gPais21No;
	}

	/**
	 * Establece el valor a la variable gPais21No
	 * 
	 * @param String
	 */
	public void setGPais21No(String gPais21No) {
		this.gPais21No = gPais21No;
	}

	/**
	 * Obtiene la variable gPais21Rev
	 * 
	 * @return String
	 */
	public String getGPais21Rev() {
		return gPais21Rev;
	}

	/**
	 * Establece el valor a la variable gPais21Rev
	 * 
	 * @param String
	 */
	public void setGPais21Rev(String gPais21Rev) {
		this.gPais21Rev = gPais21Rev;
	}

	/**
	 * Obtiene la variable gPais21Si
	 * 
	 * @return String
	 */
	public String getGPais21Si() {
		return gPais21Si;
	}

	/**
	 * Establece el valor a la variable gPais21Si
	 * 
	 * @param String
	 */
	public void setGPais21Si(String gPais21Si) {
		this.gPais21Si = gPais21Si;
	}

	/**
	 * Obtiene la variable gPais22
	 * 
	 * @return String
	 */
	public String getGPais22() {
		return gPais22;
	}

	/**
	 * Establece el valor a la variable gPais22
	 * 
	 * @param String
	 */
	public void setGPais22(String gPais22) {
		this.gPais22 = gPais22;
	}

	/**
	 * Obtiene la variable gPais22Des
	 * 
	 * @return String
	 */
	public String getGPais22Des() {
		return gPais22Des;
	}

	/**
	 * Establece el valor a la variable gPais22Des
	 * 
	 * @param String
	 */
	public void setGPais22Des(String gPais22Des) {
		this.gPais22Des = gPais22Des;
	}

	/**
	 * Obtiene la variable gPais22No
	 * 
	 * @return String
	 */
	public String getGPais22No() {
		return gPais22No;
	}

	/**
	 * Establece el valor a la variable gPais22No
	 * 
	 * @param String
	 */
	public void setGPais22No(String gPais22No) {
		this.gPais22No = gPais22No;
	}

	/**
	 * Obtiene la variable gPais22Rev
	 * 
	 * @return String
	 */
	public String getGPais22Rev() {
		return gPais22Rev;
	}

	/**
	 * Establece el valor a la variable gPais22Rev
	 * 
	 * @param String
	 */
	public void setGPais22Rev(String gPais22Rev) {
		this.gPais22Rev = gPais22Rev;
	}

	/**
	 * Obtiene la variable gPais22Si
	 * 
	 * @return String
	 */
	public String getGPais22Si() {
		return gPais22Si;
	}

	/**
	 * Establece el valor a la variable gPais22Si
	 * 
	 * @param String
	 */
	public void setGPais22Si(String gPais22Si) {
		this.gPais22Si = gPais22Si;
	}

	/**
	 * Obtiene la variable gPais23
	 * 
	 * @return String
	 */
	public String getGPais23() {
		return gPais23;
	}

	/**
	 * Establece el valor a la variable gPais23
	 * 
	 * @param String
	 */
	public void setGPais23(String gPais23) {
		this.gPais23 = gPais23;
	}

	/**
	 * Obtiene la variable gPais23Des
	 * 
	 * @return String
	 */
	public String getGPais23Des() {
		return gPais23Des;
	}

	/**
	 * Establece el valor a la variable gPais23Des
	 * 
	 * @param String
	 */
	public void setGPais23Des(String gPais23Des) {
		this.gPais23Des = gPais23Des;
	}

	/**
	 * Obtiene la variable gPais23No
	 * 
	 * @return String
	 */
	public String getGPais23No() {
		return gPais23No;
	}

	/**
	 * Establece el valor a la variable gPais23No
	 * 
	 * @param String
	 */
	public void setGPais23No(String gPais23No) {
		this.gPais23No = gPais23No;
	}

	/**
	 * Obtiene la variable gPais23Rev
	 * 
	 * @return String
	 */
	public String getGPais23Rev() {
		return gPais23Rev;
	}

	/**
	 * Establece el valor a la variable gPais23Rev
	 * 
	 * @param String
	 */
	public void setGPais23Rev(String gPais23Rev) {
		this.gPais23Rev = gPais23Rev;
	}

	/**
	 * Obtiene la variable gPais23Si
	 * 
	 * @return String
	 */
	public String getGPais23Si() {
		return gPais23Si;
	}

	/**
	 * Establece el valor a la variable gPais23Si
	 * 
	 * @param String
	 */
	public void setGPais23Si(String gPais23Si) {
		this.gPais23Si = gPais23Si;
	}

	/**
	 * Obtiene la variable gPais24
	 * 
	 * @return String
	 */
	public String getGPais24() {
		return gPais24;
	}

	/**
	 * Establece el valor a la variable gPais24
	 * 
	 * @param String
	 */
	public void setGPais24(String gPais24) {
		this.gPais24 = gPais24;
	}

	/**
	 * Obtiene la variable gPais24Des
	 * 
	 * @return String
	 */
	public String getGPais24Des() {
		return gPais24Des;
	}

	/**
	 * Establece el valor a la variable gPais24Des
	 * 
	 * @param String
	 */
	public void setGPais24Des(String gPais24Des) {
		this.gPais24Des = gPais24Des;
	}

	/**
	 * Obtiene la variable gPais24No
	 * 
	 * @return String
	 */
	public String getGPais24No() {
		return gPais24No;
	}

	/**
	 * Establece el valor a la variable gPais24No
	 * 
	 * @param String
	 */
	public void setGPais24No(String gPais24No) {
		this.gPais24No = gPais24No;
	}

	/**
	 * Obtiene la variable gPais24Rev
	 * 
	 * @return String
	 */
	public String getGPais24Rev() {
		return gPais24Rev;
	}

	/**
	 * Establece el valor a la variable gPais24Rev
	 * 
	 * @param String
	 */
	public void setGPais24Rev(String gPais24Rev) {
		this.gPais24Rev = gPais24Rev;
	}

	/**
	 * Obtiene la variable gPais24Si
	 * 
	 * @return String
	 */
	public String getGPais24Si() {
		return gPais24Si;
	}

	/**
	 * Establece el valor a la variable gPais24Si
	 * 
	 * @param String
	 */
	public void setGPais24Si(String gPais24Si) {
		this.gPais24Si = gPais24Si;
	}

	/**
	 * Obtiene la variable gPais25
	 * 
	 * @return String
	 */
	public String getGPais25() {
		return gPais25;
	}

	/**
	 * Establece el valor a la variable gPais25
	 * 
	 * @param String
	 */
	public void setGPais25(String gPais25) {
		this.gPais25 = gPais25;
	}

	/**
	 * Obtiene la variable gPais25Des
	 * 
	 * @return String
	 */
	public String getGPais25Des() {
		return gPais25Des;
	}

	/**
	 * Establece el valor a la variable gPais25Des
	 * 
	 * @param String
	 */
	public void setGPais25Des(String gPais25Des) {
		this.gPais25Des = gPais25Des;
	}

	/**
	 * Obtiene la variable gPais25No
	 * 
	 * @return String
	 */
	public String getGPais25No() {
		return gPais25No;
	}

	/**
	 * Establece el valor a la variable gPais25No
	 * 
	 * @param String
	 */
	public void setGPais25No(String gPais25No) {
		this.gPais25No = gPais25No;
	}

	/**
	 * Obtiene la variable gPais25Rev
	 * 
	 * @return String
	 */
	public String getGPais25Rev() {
		return gPais25Rev;
	}

	/**
	 * Establece el valor a la variable gPais25Rev
	 * 
	 * @param String
	 */
	public void setGPais25Rev(String gPais25Rev) {
		this.gPais25Rev = gPais25Rev;
	}

	/**
	 * Obtiene la variable gPais25Si
	 * 
	 * @return String
	 */
	public String getGPais25Si() {
		return gPais25Si;
	}

	/**
	 * Establece el valor a la variable gPais25Si
	 * 
	 * @param String
	 */
	public void setGPais25Si(String gPais25Si) {
		this.gPais25Si = gPais25Si;
	}

	/**
	 * Obtiene la variable gPais26
	 * 
	 * @return String
	 */
	public String getGPais26() {
		return gPais26;
	}

	/**
	 * Establece el valor a la variable gPais26
	 * 
	 * @param String
	 */
	public void setGPais26(String gPais26) {
		this.gPais26 = gPais26;
	}

	/**
	 * Obtiene la variable gPais26Des
	 * 
	 * @return String
	 */
	public String getGPais26Des() {
		return gPais26Des;
	}

	/**
	 * Establece el valor a la variable gPais26Des
	 * 
	 * @param String
	 */
	public void setGPais26Des(String gPais26Des) {
		this.gPais26Des = gPais26Des;
	}

	/**
	 * Obtiene la variable gPais26No
	 * 
	 * @return String
	 */
	public String getGPais26No() {
		return gPais26No;
	}

	/**
	 * Establece el valor a la variable gPais26No
	 * 
	 * @param String
	 */
	public void setGPais26No(String gPais26No) {
		this.gPais26No = gPais26No;
	}

	/**
	 * Obtiene la variable gPais26Rev
	 * 
	 * @return String
	 */
	public String getGPais26Rev() {
		return gPais26Rev;
	}

	/**
	 * Establece el valor a la variable gPais26Rev
	 * 
	 * @param String
	 */
	public void setGPais26Rev(String gPais26Rev) {
		this.gPais26Rev = gPais26Rev;
	}

	/**
	 * Obtiene la variable gPais26Si
	 * 
	 * @return String
	 */
	public String getGPais26Si() {
		return gPais26Si;
	}

	/**
	 * Establece el valor a la variable gPais26Si
	 * 
	 * @param String
	 */
	public void setGPais26Si(String gPais26Si) {
		this.gPais26Si = gPais26Si;
	}

	/**
	 * Obtiene la variable gPais27
	 * 
	 * @return String
	 */
	public String getGPais27() {
		return gPais27;
	}

	/**
	 * Establece el valor a la variable gPais27
	 * 
	 * @param String
	 */
	public void setGPais27(String gPais27) {
		this.gPais27 = gPais27;
	}

	/**
	 * Obtiene la variable gPais27Des
	 * 
	 * @return String
	 */
	public String getGPais27Des() {
		return gPais27Des;
	}

	/**
	 * Establece el valor a la variable gPais27Des
	 * 
	 * @param String
	 */
	public void setGPais27Des(String gPais27Des) {
		this.gPais27Des = gPais27Des;
	}

	/**
	 * Obtiene la variable gPais27No
	 * 
	 * @return String
	 */
	public String getGPais27No() {
		return gPais27No;
	}

	/**
	 * Establece el valor a la variable gPais27No
	 * 
	 * @param String
	 */
	public void setGPais27No(String gPais27No) {
		this.gPais27No = gPais27No;
	}

	/**
	 * Obtiene la variable gPais27Rev
	 * 
	 * @return String
	 */
	public String getGPais27Rev() {
		return gPais27Rev;
	}

	/**
	 * Establece el valor a la variable gPais27Rev
	 * 
	 * @param String
	 */
	public void setGPais27Rev(String gPais27Rev) {
		this.gPais27Rev = gPais27Rev;
	}

	/**
	 * Obtiene la variable gPais27Si
	 * 
	 * @return String
	 */
	public String getGPais27Si() {
		return gPais27Si;
	}

	/**
	 * Establece el valor a la variable gPais27Si
	 * 
	 * @param String
	 */
	public void setGPais27Si(String gPais27Si) {
		this.gPais27Si = gPais27Si;
	}

	/**
	 * Obtiene la variable iniFecha
	 * 
	 * @return String
	 */
	public String getIniFecha() {
		return iniFecha;
	}

	/**
	 * Establece el valor a la variable iniFecha
	 * 
	 * @param String
	 */
	public void setIniFecha(String iniFecha) {
		this.iniFecha = iniFecha;
	}

	/**
	 * Obtiene la variable ivaAltaRintraSi
	 * 
	 * @return boolean
	 */
	public boolean isIvaAltaRintraSi() {
		return ivaAltaRintraSi;
	}

	/**
	 * Establece el valor a la variable ivaAltaRintraSi
	 * 
	 * @param boolean
	 */
	public void setIvaAltaRintraSi(boolean ivaAltaRintraSi) {
		this.ivaAltaRintraSi = ivaAltaRintraSi;
	}

	/**
	 * Obtiene la variable ivaBajaRintraSi
	 * 
	 * @return boolean
	 */
	public boolean isIvaBajaRintraSi() {
		return ivaBajaRintraSi;
	}

	/**
	 * Establece el valor a la variable ivaBajaRintraSi
	 * 
	 * @param boolean
	 */
	public void setIvaBajaRintraSi(boolean ivaBajaRintraSi) {
		this.ivaBajaRintraSi = ivaBajaRintraSi;
	}

	/**
	 * Obtiene la variable ivaFechaIniEs
	 * 
	 * @return String
	 */
	public String getIvaFechaIniEs() {
		return ivaFechaIniEs;
	}

	/**
	 * Establece el valor a la variable ivaFechaIniEs
	 * 
	 * @param String
	 */
	public void setIvaFechaIniEs(String ivaFechaIniEs) {
		this.ivaFechaIniEs = ivaFechaIniEs;
	}

	/**
	 * Obtiene la variable ivaPorcProvDed
	 * 
	 * @return BigDecimalBila
	 */
	public BigDecimalBila getIvaPorcProvDed() {
		return ivaPorcProvDed;
	}

	/**
	 * Establece el valor a la variable ivaPorcProvDed
	 * 
	 * @param BigDecimalBila
	 */
	public void setIvaPorcProvDed(BigDecimalBila ivaPorcProvDed) {
		this.ivaPorcProvDed = ivaPorcProvDed;
	}

	/**
	 * Obtiene la variable ivaRevMovilFecha
	 * 
	 * @return String
	 */
	public String getIvaRevMovilFecha() {
		return ivaRevMovilFecha;
	}

	/**
	 * Establece el valor a la variable ivaRevMovilFecha
	 * 
	 * @param String
	 */
	public void setIvaRevMovilFecha(String ivaRevMovilFecha) {
		this.ivaRevMovilFecha = ivaRevMovilFecha;
	}

	/**
	 * Obtiene la variable limA30Fecha
	 * 
	 * @return String
	 */
	public String getLimA30Fecha() {
		return limA30Fecha;
	}

	/**
	 * Establece el valor a la variable limA30Fecha
	 * 
	 * @param String
	 */
	public void setLimA30Fecha(String limA30Fecha) {
		this.limA30Fecha = limA30Fecha;
	}

	/**
	 * Obtiene la variable modelo
	 * 
	 * @return String
	 */
	public String getModelo() {
		return modelo;
	}

	/**
	 * Establece el valor a la variable modelo
	 * 
	 * @param String
	 */
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	/**
	 * Obtiene la variable modFecha
	 * 
	 * @return String
	 */
	public String getModFecha() {
		return modFecha;
	}

	/**
	 * Establece el valor a la variable modFecha
	 * 
	 * @param String
	 */
	public void setModFecha(String modFecha) {
		this.modFecha = modFecha;
	}

	/**
	 * Obtiene la variable modTitRealesX
	 * 
	 * @return boolean
	 */
	public boolean isModTitRealesX() {
		return modTitRealesX;
	}

	/**
	 * Establece el valor a la variable modTitRealesX
	 * 
	 * @param boolean
	 */
	public void setModTitRealesX(boolean modTitRealesX) {
		this.modTitRealesX = modTitRealesX;
	}

	/**
	 * Obtiene la variable numero
	 * 
	 * @return String
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Establece el valor a la variable numero
	 * 
	 * @param String
	 */
	public void setNumero(String numero) {
		this.numero = numero;
	}

	/**
	 * Obtiene la variable serTel4Exc
	 * 
	 * @return String
	 */
	public String getSerTel4Exc() {
		return serTel4Exc;
	}

	/**
	 * Establece el valor a la variable serTel4Exc
	 * 
	 * @param String
	 */
	public void setSerTel4Exc(String serTel4Exc) {
		this.serTel4Exc = serTel4Exc;
	}

	/**
	 * Obtiene la variable serTel4FEEfecto
	 * 
	 * @return String
	 */
	public String getSerTel4FEEfecto() {
		return serTel4FEEfecto;
	}

	/**
	 * Establece el valor a la variable serTel4FEEfecto
	 * 
	 * @param String
	 */
	public void setSerTel4FEEfecto(String serTel4FEEfecto) {
		this.serTel4FEEfecto = serTel4FEEfecto;
	}

	/**
	 * Obtiene la variable serTel4NoExc
	 * 
	 * @return String
	 */
	public String getSerTel4NoExc() {
		return serTel4NoExc;
	}

	/**
	 * Establece el valor a la variable serTel4NoExc
	 * 
	 * @param String
	 */
	public void setSerTel4NoExc(String serTel4NoExc) {
		this.serTel4NoExc = serTel4NoExc;
	}

	/**
	 * Obtiene la variable serTel8Exc
	 * 
	 * @return String
	 */
	public String getSerTel8Exc() {
		return serTel8Exc;
	}

	/**
	 * Establece el valor a la variable serTel8Exc
	 * 
	 * @param String
	 */
	public void setSerTel8Exc(String serTel8Exc) {
		this.serTel8Exc = serTel8Exc;
	}

	/**
	 * Obtiene la variable serTel8FEEfecto
	 * 
	 * @return String
	 */
	public String getSerTel8FEEfecto() {
		return serTel8FEEfecto;
	}

	/**
	 * Establece el valor a la variable serTel8FEEfecto
	 * 
	 * @param String
	 */
	public void setSerTel8FEEfecto(String serTel8FEEfecto) {
		this.serTel8FEEfecto = serTel8FEEfecto;
	}

	/**
	 * Obtiene la variable serTel8NoExc
	 * 
	 * @return String
	 */
	public String getSerTel8NoExc() {
		return serTel8NoExc;
	}

	/**
	 * Establece el valor a la variable serTel8NoExc
	 * 
	 * @param String
	 */
	public void setSerTel8NoExc(String serTel8NoExc) {
		this.serTel8NoExc = serTel8NoExc;
	}

	/**
	 * Obtiene la variable solNif
	 * 
	 * @return String
	 */
	public String getSolNif() {
		return solNif;
	}

	/**
	 * Establece el valor a la variable solNif
	 * 
	 * @param String
	 */
	public void setSolNif(String solNif) {
		this.solNif = solNif;
	}

	/**
	 * Obtiene la variable tieneOpIntra
	 * 
	 * @return boolean
	 */
	public boolean isTieneOpIntra() {
		return tieneOpIntra;
	}

	/**
	 * Establece el valor a la variable tieneOpIntra
	 * 
	 * @param boolean
	 */
	public void setTieneOpIntra(boolean tieneOpIntra) {
		this.tieneOpIntra = tieneOpIntra;
	}

	/**
	 * Obtiene la variable tipoOp
	 * 
	 * @return String
	 */
	public String getTipoOp() {
		return tipoOp;
	}

	/**
	 * Establece el valor a la variable tipoOp
	 * 
	 * @param String
	 */
	public void setTipoOp(String tipoOp) {
		this.tipoOp = tipoOp;
	}

	/**
	 * Obtiene la variable titSinCambios
	 * 
	 * @return String
	 */
	public String getTitSinCambios() {
		return titSinCambios;
	}

	/**
	 * Establece el valor a la variable titSinCambios
	 * 
	 * @param String
	 */
	public void setTitSinCambios(String titSinCambios) {
		this.titSinCambios = titSinCambios;
	}

	/**
	 * Obtiene la variable titSinObligacion
	 * 
	 * @return String
	 */
	public String getTitSinObligacion() {
		return titSinObligacion;
	}

	/**
	 * Establece el valor a la variable titSinObligacion
	 * 
	 * @param String
	 */
	public void setTitSinObligacion(String titSinObligacion) {
		this.titSinObligacion = titSinObligacion;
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
		this.version = version;
	}

	/**
	 * Obtiene la variable cAltaSolAltaCenso
	 * 
	 * @return String
	 */
	public String getCAltaSolAltaCenso() {
		return cAltaSolAltaCenso;
	}

	/**
	 * Establece el valor a la variable cAltaSolAltaCenso
	 * 
	 * @param String
	 */
	public void setCAltaSolAltaCenso(String cAltaSolAltaCenso) {
		this.cAltaSolAltaCenso = cAltaSolAltaCenso;
	}

	/**
	 * Obtiene la variable cAltaSolAltaCambioResidenciaHabitual
	 * 
	 * @return String
	 */
	public String getCAltaSolAltaCambioResidenciaHabitual() {
		return cAltaSolAltaCambioResidenciaHabitual;
	}

	/**
	 * Establece el valor a la variable cAltaSolAltaCambioResidenciaHabitual
	 * 
	 * @param String
	 */
	public void setCAltaSolAltaCambioResidenciaHabitual(String cAltaSolAltaCambioResidenciaHabitual) {
		this.cAltaSolAltaCambioResidenciaHabitual = cAltaSolAltaCambioResidenciaHabitual;
	}

	/**
	 * Obtiene la variable cAltaDomFiscalRalrarel
	 * 
	 * @return String
	 */
	public String getCAltaDomFiscalRalrarel() {
		return cAltaDomFiscalRalrarel;
	}

	/**
	 * Establece el valor a la variable cAltaDomFiscalRalrarel
	 * 
	 * @param String
	 */
	public void setCAltaDomFiscalRalrarel(String cAltaDomFiscalRalrarel) {
		this.cAltaDomFiscalRalrarel = cAltaDomFiscalRalrarel;
	}

	/**
	 * Obtiene la variable cAltaPreguntaTraslado
	 * 
	 * @return String
	 */
	public String getCAltaPreguntaTraslado() {
		return cAltaPreguntaTraslado;
	}

	/**
	 * Establece el valor a la variable cAltaPreguntaTraslado
	 * 
	 * @param String
	 */
	public void setCAltaPreguntaTraslado(String cAltaPreguntaTraslado) {
		this.cAltaPreguntaTraslado = cAltaPreguntaTraslado;
	}

	/**
	 * Obtiene la variable cAltaPreguntaCambioDomFiscalRalrarel
	 * 
	 * @return String
	 */
	public String getCAltaPreguntaCambioDomFiscalRalrarel() {
		return cAltaPreguntaCambioDomFiscalRalrarel;
	}

	/**
	 * Establece el valor a la variable cAltaPreguntaCambioDomFiscalRalrarel
	 * 
	 * @param String
	 */
	public void setCAltaPreguntaCambioDomFiscalRalrarel(String cAltaPreguntaCambioDomFiscalRalrarel) {
		this.cAltaPreguntaCambioDomFiscalRalrarel = cAltaPreguntaCambioDomFiscalRalrarel;
	}

	/**
	 * Obtiene la variable cAltaCondEmpresario
	 * 
	 * @return String
	 */
	public String getCAltaCondEmpresario() {
		return cAltaCondEmpresario;
	}

	/**
	 * Establece el valor a la variable cAltaCondEmpresario
	 * 
	 * @param String
	 */
	public void setCAltaCondEmpresario(String cAltaCondEmpresario) {
		this.cAltaCondEmpresario = cAltaCondEmpresario;
	}

	/**
	 * Obtiene la variable cAltaAbonoRentas
	 * 
	 * @return String
	 */
	public String getCAltaAbonoRentas() {
		return cAltaAbonoRentas;
	}

	/**
	 * Establece el valor a la variable cAltaAbonoRentas
	 * 
	 * @param String
	 */
	public void setCAltaAbonoRentas(String cAltaAbonoRentas) {
		this.cAltaAbonoRentas = cAltaAbonoRentas;
	}

	/**
	 * Obtiene la variable cAltaAdquisicionIntracomunitaria
	 * 
	 * @return String
	 */
	public String getCAltaAdquisicionIntracomunitaria() {
		return cAltaAdquisicionIntracomunitaria;
	}

	/**
	 * Establece el valor a la variable cAltaAdquisicionIntracomunitaria
	 * 
	 * @param String
	 */
	public void setCAltaAdquisicionIntracomunitaria(String cAltaAdquisicionIntracomunitaria) {
		this.cAltaAdquisicionIntracomunitaria = cAltaAdquisicionIntracomunitaria;
	}

	/**
	 * Obtiene la variable cAltaPerEntNoEstabIVASujPasivos
	 * 
	 * @return String
	 */
	public String getCAltaPerEntNoEstabIVASujPasivos() {
		return cAltaPerEntNoEstabIVASujPasivos;
	}

	/**
	 * Establece el valor a la variable cAltaPerEntNoEstabIVASujPasivos
	 * 
	 * @param String
	 */
	public void setCAltaPerEntNoEstabIVASujPasivos(String cAltaPerEntNoEstabIVASujPasivos) {
		this.cAltaPerEntNoEstabIVASujPasivos = cAltaPerEntNoEstabIVASujPasivos;
	}

	/**
	 * Obtiene la variable cAltaPerEntBizERARfueraBiz
	 * 
	 * @return String
	 */
	public String getCAltaPerEntBizERARfueraBiz() {
		return cAltaPerEntBizERARfueraBiz;
	}

	/**
	 * Establece el valor a la variable cAltaPerEntBizERARfueraBiz
	 * 
	 * @param String
	 */
	public void setCAltaPerEntBizERARfueraBiz(String cAltaPerEntBizERARfueraBiz) {
		this.cAltaPerEntBizERARfueraBiz = cAltaPerEntBizERARfueraBiz;
	}

	/**
	 * Obtiene la variable cAltaSolNIF
	 * 
	 * @return String
	 */
	public String getCAltaSolNIF() {
		return cAltaSolNIF;
	}

	/**
	 * Establece el valor a la variable cAltaSolNIF
	 * 
	 * @param String
	 */
	public void setCAltaSolNIF(String cAltaSolNIF) {
		this.cAltaSolNIF = cAltaSolNIF;
	}

	/**
	 * Obtiene la variable cAltaSociedadVenta
	 * 
	 * @return String
	 */
	public String getCAltaSociedadVenta() {
		return cAltaSociedadVenta;
	}

	/**
	 * Establece el valor a la variable cAltaSociedadVenta
	 * 
	 * @param String
	 */
	public void setCAltaSociedadVenta(String cAltaSociedadVenta) {
		this.cAltaSociedadVenta = cAltaSociedadVenta;
	}

	/**
	 * Obtiene la variable cAltaCaracterPrevio
	 * 
	 * @return String
	 */
	public String getCAltaCaracterPrevio() {
		return cAltaCaracterPrevio;
	}

	/**
	 * Establece el valor a la variable cAltaCaracterPrevio
	 * 
	 * @param String
	 */
	public void setCAltaCaracterPrevio(String cAltaCaracterPrevio) {
		this.cAltaCaracterPrevio = cAltaCaracterPrevio;
	}

	/**
	 * Obtiene la variable cAltaCaracterEfectivo
	 * 
	 * @return String
	 */
	public String getCAltaCaracterEfectivo() {
		return cAltaCaracterEfectivo;
	}

	/**
	 * Establece el valor a la variable cAltaCaracterEfectivo
	 * 
	 * @param String
	 */
	public void setCAltaCaracterEfectivo(String cAltaCaracterEfectivo) {
		this.cAltaCaracterEfectivo = cAltaCaracterEfectivo;
	}

	/**
	 * Obtiene la variable cAltaRegOperadoresIntracomunitarios
	 * 
	 * @return String
	 */
	public String getCAltaRegOperadoresIntracomunitarios() {
		return cAltaRegOperadoresIntracomunitarios;
	}

	/**
	 * Establece el valor a la variable cAltaRegOperadoresIntracomunitarios
	 * 
	 * @param String
	 */
	public void setCAltaRegOperadoresIntracomunitarios(String cAltaRegOperadoresIntracomunitarios) {
		this.cAltaRegOperadoresIntracomunitarios = cAltaRegOperadoresIntracomunitarios;
	}

	/**
	 * Obtiene la variable cAltaRegDevMenIVA
	 * 
	 * @return String
	 */
	public String getCAltaRegDevMenIVA() {
		return cAltaRegDevMenIVA;
	}

	/**
	 * Establece el valor a la variable cAltaRegDevMenIVA
	 * 
	 * @param String
	 */
	public void setCAltaRegDevMenIVA(String cAltaRegDevMenIVA) {
		this.cAltaRegDevMenIVA = cAltaRegDevMenIVA;
	}

	/**
	 * Obtiene la variable cModDomFiscalRalrarel
	 * 
	 * @return String
	 */
	public String getCModDomFiscalRalrarel() {
		return cModDomFiscalRalrarel;
	}

	/**
	 * Establece el valor a la variable cModDomFiscalRalrarel
	 * 
	 * @param String
	 */
	public void setCModDomFiscalRalrarel(String cModDomFiscalRalrarel) {
		this.cModDomFiscalRalrarel = cModDomFiscalRalrarel;
	}

	/**
	 * Obtiene la variable cModSolRehabilitacionNIF
	 * 
	 * @return String
	 */
	public String getCModSolRehabilitacionNIF() {
		return cModSolRehabilitacionNIF;
	}

	/**
	 * Establece el valor a la variable cModSolRehabilitacionNIF
	 * 
	 * @param String
	 */
	public void setCModSolRehabilitacionNIF(String cModSolRehabilitacionNIF) {
		this.cModSolRehabilitacionNIF = cModSolRehabilitacionNIF;
	}

	/**
	 * Obtiene la variable cModExtravio
	 * 
	 * @return String
	 */
	public String getCModExtravio() {
		return cModExtravio;
	}

	/**
	 * Establece el valor a la variable cModExtravio
	 * 
	 * @param String
	 */
	public void setCModExtravio(String cModExtravio) {
		this.cModExtravio = cModExtravio;
	}

	/**
	 * Obtiene la variable cModModRazonSocial
	 * 
	 * @return String
	 */
	public String getCModModRazonSocial() {
		return cModModRazonSocial;
	}

	/**
	 * Establece el valor a la variable cModModRazonSocial
	 * 
	 * @param String
	 */
	public void setCModModRazonSocial(String cModModRazonSocial) {
		this.cModModRazonSocial = cModModRazonSocial;
	}

	/**
	 * Obtiene la variable cModModDomicilio
	 * 
	 * @return String
	 */
	public String getCModModDomicilio() {
		return cModModDomicilio;
	}

	/**
	 * Establece el valor a la variable cModModDomicilio
	 * 
	 * @param String
	 */
	public void setCModModDomicilio(String cModModDomicilio) {
		this.cModModDomicilio = cModModDomicilio;
	}

	/**
	 * Obtiene la variable cModComDomicilio
	 * 
	 * @return String
	 */
	public String getCModComDomicilio() {
		return cModComDomicilio;
	}

	/**
	 * Establece el valor a la variable cModComDomicilio
	 * 
	 * @param String
	 */
	public void setCModComDomicilio(String cModComDomicilio) {
		this.cModComDomicilio = cModComDomicilio;
	}

	/**
	 * Obtiene la variable cModCaracterPrevio
	 * 
	 * @return String
	 */
	public String getCModCaracterPrevio() {
		return cModCaracterPrevio;
	}

	/**
	 * Establece el valor a la variable cModCaracterPrevio
	 * 
	 * @param String
	 */
	public void setCModCaracterPrevio(String cModCaracterPrevio) {
		this.cModCaracterPrevio = cModCaracterPrevio;
	}

	/**
	 * Obtiene la variable cModCaracterEfectivo
	 * 
	 * @return String
	 */
	public String getCModCaracterEfectivo() {
		return cModCaracterEfectivo;
	}

	/**
	 * Establece el valor a la variable cModCaracterEfectivo
	 * 
	 * @param String
	 */
	public void setCModCaracterEfectivo(String cModCaracterEfectivo) {
		this.cModCaracterEfectivo = cModCaracterEfectivo;
	}

	/**
	 * Obtiene la variable cModActEcoLocales
	 * 
	 * @return String
	 */
	public String getCModActEcoLocales() {
		return cModActEcoLocales;
	}

	/**
	 * Establece el valor a la variable cModActEcoLocales
	 * 
	 * @param String
	 */
	public void setCModActEcoLocales(String cModActEcoLocales) {
		this.cModActEcoLocales = cModActEcoLocales;
	}

	/**
	 * Obtiene la variable cModIva
	 * 
	 * @return String
	 */
	public String getCModIva() {
		return cModIva;
	}

	/**
	 * Establece el valor a la variable cModIva
	 * 
	 * @param String
	 */
	public void setCModIva(String cModIva) {
		this.cModIva = cModIva;
	}

	/**
	 * Obtiene la variable cModIrpf
	 * 
	 * @return String
	 */
	public String getCModIrpf() {
		return cModIrpf;
	}

	/**
	 * Establece el valor a la variable cModIrpf
	 * 
	 * @param String
	 */
	public void setCModIrpf(String cModIrpf) {
		this.cModIrpf = cModIrpf;
	}

	/**
	 * Obtiene la variable cModIsoc
	 * 
	 * @return String
	 */
	public String getCModIsoc() {
		return cModIsoc;
	}

	/**
	 * Establece el valor a la variable cModIsoc
	 * 
	 * @param String
	 */
	public void setCModIsoc(String cModIsoc) {
		this.cModIsoc = cModIsoc;
	}

	/**
	 * Obtiene la variable cModIrnr
	 * 
	 * @return String
	 */
	public String getCModIrnr() {
		return cModIrnr;
	}

	/**
	 * Establece el valor a la variable cModIrnr
	 * 
	 * @param String
	 */
	public void setCModIrnr(String cModIrnr) {
		this.cModIrnr = cModIrnr;
	}

	/**
	 * Obtiene la variable cModRetOtros
	 * 
	 * @return String
	 */
	public String getCModRetOtros() {
		return cModRetOtros;
	}

	/**
	 * Establece el valor a la variable cModRetOtros
	 * 
	 * @param String
	 */
	public void setCModRetOtros(String cModRetOtros) {
		this.cModRetOtros = cModRetOtros;
	}

	/**
	 * Obtiene la variable cModOpReTit2NF
	 * 
	 * @return String
	 */
	public String getCModOpReTit2NF() {
		return cModOpReTit2NF;
	}

	/**
	 * Establece el valor a la variable cModOpReTit2NF
	 * 
	 * @param String
	 */
	public void setCModOpReTit2NF(String cModOpReTit2NF) {
		this.cModOpReTit2NF = cModOpReTit2NF;
	}

	/**
	 * Obtiene la variable cModRegDevMenIVA
	 * 
	 * @return String
	 */
	public String getCModRegDevMenIVA() {
		return cModRegDevMenIVA;
	}

	/**
	 * Establece el valor a la variable cModRegDevMenIVA
	 * 
	 * @param String
	 */
	public void setCModRegDevMenIVA(String cModRegDevMenIVA) {
		this.cModRegDevMenIVA = cModRegDevMenIVA;
	}

	/**
	 * Obtiene la variable cModRegOperadoresIntracomunitarios
	 * 
	 * @return String
	 */
	public String getCModRegOperadoresIntracomunitarios() {
		return cModRegOperadoresIntracomunitarios;
	}

	/**
	 * Establece el valor a la variable cModRegOperadoresIntracomunitarios
	 * 
	 * @param String
	 */
	public void setCModRegOperadoresIntracomunitarios(String cModRegOperadoresIntracomunitarios) {
		this.cModRegOperadoresIntracomunitarios = cModRegOperadoresIntracomunitarios;
	}

	/**
	 * Obtiene la variable cModModMiembros
	 * 
	 * @return String
	 */
	public String getCModModMiembros() {
		return cModModMiembros;
	}

	/**
	 * Establece el valor a la variable cModModMiembros
	 * 
	 * @param String
	 */
	public void setCModModMiembros(String cModModMiembros) {
		this.cModModMiembros = cModModMiembros;
	}

	/**
	 * Obtiene la variable cModDejarEjercer
	 * 
	 * @return String
	 */
	public String getCModDejarEjercer() {
		return cModDejarEjercer;
	}

	/**
	 * Establece el valor a la variable cModDejarEjercer
	 * 
	 * @param String
	 */
	public void setCModDejarEjercer(String cModDejarEjercer) {
		this.cModDejarEjercer = cModDejarEjercer;
	}

	/**
	 * Obtiene la variable cModModDatosGenerales
	 * 
	 * @return String
	 */
	public String getCModModDatosGenerales() {
		return cModModDatosGenerales;
	}

	/**
	 * Establece el valor a la variable cModModDatosGenerales
	 * 
	 * @param String
	 */
	public void setCModModDatosGenerales(String cModModDatosGenerales) {
		this.cModModDatosGenerales = cModModDatosGenerales;
	}

	/**
	 * Obtiene la variable cModDatTitReales
	 * 
	 * @return String
	 */
	public String getCModDatTitReales() {
		return cModDatTitReales;
	}

	/**
	 * Establece el valor a la variable cModDatTitReales
	 * 
	 * @param String
	 */
	public void setCModDatTitReales(String cModDatTitReales) {
		this.cModDatTitReales = cModDatTitReales;
	}

	/**
	 * Obtiene la variable cModEntLiquidacion
	 * 
	 * @return String
	 */
	public String getCModEntLiquidacion() {
		return cModEntLiquidacion;
	}

	/**
	 * Establece el valor a la variable cModEntLiquidacion
	 * 
	 * @param String
	 */
	public void setCModEntLiquidacion(String cModEntLiquidacion) {
		this.cModEntLiquidacion = cModEntLiquidacion;
	}

	/**
	 * Obtiene la variable cModVentaTitulos
	 * 
	 * @return String
	 */
	public String getCModVentaTitulos() {
		return cModVentaTitulos;
	}

	/**
	 * Establece el valor a la variable cModVentaTitulos
	 * 
	 * @param String
	 */
	public void setCModVentaTitulos(String cModVentaTitulos) {
		this.cModVentaTitulos = cModVentaTitulos;
	}

	/**
	 * Obtiene la variable cModComOpcRenSII
	 * 
	 * @return String
	 */
	public String getCModComOpcRenSII() {
		return cModComOpcRenSII;
	}

	/**
	 * Establece el valor a la variable cModComOpcRenSII
	 * 
	 * @param String
	 */
	public void setCModComOpcRenSII(String cModComOpcRenSII) {
		this.cModComOpcRenSII = cModComOpcRenSII;
	}

	/**
	 * Obtiene la variable cBajaBaja
	 * 
	 * @return String
	 */
	public String getCBajaBaja() {
		return cBajaBaja;
	}

	/**
	 * Establece el valor a la variable cBajaBaja
	 * 
	 * @param String
	 */
	public void setCBajaBaja(String cBajaBaja) {
		this.cBajaBaja = cBajaBaja;
	}

	/**
	 * Obtiene la variable cBajaExtincion
	 * 
	 * @return String
	 */
	public String getCBajaExtincion() {
		return cBajaExtincion;
	}

	/**
	 * Establece el valor a la variable cBajaExtincion
	 * 
	 * @param String
	 */
	public void setCBajaExtincion(String cBajaExtincion) {
		this.cBajaExtincion = cBajaExtincion;
	}

	/**
	 * Obtiene la variable cBajaCambioDomicilio
	 * 
	 * @return String
	 */
	public String getCBajaCambioDomicilio() {
		return cBajaCambioDomicilio;
	}

	/**
	 * Establece el valor a la variable cBajaCambioDomicilio
	 * 
	 * @param String
	 */
	public void setCBajaCambioDomicilio(String cBajaCambioDomicilio) {
		this.cBajaCambioDomicilio = cBajaCambioDomicilio;
	}

	/**
	 * Obtiene la variable cBajaOtrasCausas
	 * 
	 * @return String
	 */
	public String getCBajaOtrasCausas() {
		return cBajaOtrasCausas;
	}

	/**
	 * Establece el valor a la variable cBajaOtrasCausas
	 * 
	 * @param String
	 */
	public void setCBajaOtrasCausas(String cBajaOtrasCausas) {
		this.cBajaOtrasCausas = cBajaOtrasCausas;
	}

	/**
	 * Obtiene la variable rdmIVA
	 * 
	 * @return String
	 */
	public String getRdmIVA() {
		return rdmIVA;
	}

	/**
	 * Establece el valor a la variable rdmIVA
	 * 
	 * @param String
	 */
	public void setRdmIVA(String rdmIVA) {
		this.rdmIVA = rdmIVA;
	}

	/**
	 * Obtiene la variable rdmEfecto1Ene
	 * 
	 * @return String
	 */
	public String getRdmEfecto1Ene() {
		return rdmEfecto1Ene;
	}

	/**
	 * Establece el valor a la variable rdmEfecto1Ene
	 * 
	 * @param String
	 */
	public void setRdmEfecto1Ene(String rdmEfecto1Ene) {
		this.rdmEfecto1Ene = rdmEfecto1Ene;
	}

	/**
	 * Obtiene la variable rdmPeriodoPres
	 * 
	 * @return String
	 */
	public String getRdmPeriodoPres() {
		return rdmPeriodoPres;
	}

	/**
	 * Establece el valor a la variable rdmPeriodoPres
	 * 
	 * @param String
	 */
	public void setRdmPeriodoPres(String rdmPeriodoPres) {
		this.rdmPeriodoPres = rdmPeriodoPres;
	}

	/**
	 * Obtiene la variable rdmPreguntaGranEmpresa
	 * 
	 * @return String
	 */
	public String getRdmPreguntaGranEmpresa() {
		return rdmPreguntaGranEmpresa;
	}

	/**
	 * Establece el valor a la variable rdmPreguntaGranEmpresa
	 * 
	 * @param String
	 */
	public void setRdmPreguntaGranEmpresa(String rdmPreguntaGranEmpresa) {
		this.rdmPreguntaGranEmpresa = rdmPreguntaGranEmpresa;
	}

	/**
	 * Obtiene la variable regDevMen
	 * 
	 * @return String
	 */
	public String getRegDevMen() {
		return regDevMen;
	}

	/**
	 * Establece el valor a la variable regDevMen
	 * 
	 * @param String
	 */
	public void setRegDevMen(String regDevMen) {
		this.regDevMen = regDevMen;
	}

	/**
	 * Obtiene la variable checkSNIvaAltaRMen
	 * 
	 * @return String
	 */
	public String getCheckSNIvaAltaRMen() {
		return checkSNIvaAltaRMen;
	}

	/**
	 * Establece el valor a la variable checkSNIvaAltaRMen
	 * 
	 * @param String
	 */
	public void setCheckSNIvaAltaRMen(String checkSNIvaAltaRMen) {
		this.checkSNIvaAltaRMen = checkSNIvaAltaRMen;
	}

	/**
	 * Obtiene la variable checkSNIvaBajaRMen
	 * 
	 * @return String
	 */
	public String getCheckSNIvaBajaRMen() {
		return checkSNIvaBajaRMen;
	}

	/**
	 * Establece el valor a la variable checkSNIvaBajaRMen
	 * 
	 * @param String
	 */
	public void setCheckSNIvaBajaRMen(String checkSNIvaBajaRMen) {
		this.checkSNIvaBajaRMen = checkSNIvaBajaRMen;
	}

	/**
	 * Obtiene la variable checkSNIvaOblTHB
	 * 
	 * @return String
	 */
	public String getCheckSNIvaOblTHB() {
		return checkSNIvaOblTHB;
	}

	/**
	 * Establece el valor a la variable checkSNIvaOblTHB
	 * 
	 * @param String
	 */
	public void setCheckSNIvaOblTHB(String checkSNIvaOblTHB) {
		this.checkSNIvaOblTHB = checkSNIvaOblTHB;
	}

	/**
	 * Obtiene la variable checkIvaRmbgOpc
	 * 
	 * @return String
	 */
	public String getCheckIvaRmbgOpc() {
		return checkIvaRmbgOpc;
	}

	/**
	 * Establece el valor a la variable checkIvaRmbgOpc
	 * 
	 * @param String
	 */
	public void setCheckIvaRmbgOpc(String checkIvaRmbgOpc) {
		this.checkIvaRmbgOpc = checkIvaRmbgOpc;
	}

	/**
	 * Obtiene la variable checkIvaRmbgRen
	 * 
	 * @return String
	 */
	public String getCheckIvaRmbgRen() {
		return checkIvaRmbgRen;
	}

	/**
	 * Establece el valor a la variable checkIvaRmbgRen
	 * 
	 * @param String
	 */
	public void setCheckIvaRmbgRen(String checkIvaRmbgRen) {
		this.checkIvaRmbgRen = checkIvaRmbgRen;
	}

	/**
	 * Obtiene la variable checkIvaEccOpc
	 * 
	 * @return String
	 */
	public String getCheckIvaEccOpc() {
		return checkIvaEccOpc;
	}

	/**
	 * Establece el valor a la variable checkIvaEccOpc
	 * 
	 * @param String
	 */
	public void setCheckIvaEccOpc(String checkIvaEccOpc) {
		this.checkIvaEccOpc = checkIvaEccOpc;
	}

	/**
	 * Obtiene la variable checkIvaEccRen
	 * 
	 * @return String
	 */
	public String getCheckIvaEccRen() {
		return checkIvaEccRen;
	}

	/**
	 * Establece el valor a la variable checkIvaEccRen
	 * 
	 * @param String
	 */
	public void setCheckIvaEccRen(String checkIvaEccRen) {
		this.checkIvaEccRen = checkIvaEccRen;
	}

	/**
	 * Obtiene la variable checkIvaEccRev
	 * 
	 * @return String
	 */
	public String getCheckIvaEccRev() {
		return checkIvaEccRev;
	}

	/**
	 * Establece el valor a la variable checkIvaEccRev
	 * 
	 * @param String
	 */
	public void setCheckIvaEccRev(String checkIvaEccRev) {
		this.checkIvaEccRev = checkIvaEccRev;
	}

	/**
	 * Obtiene la variable checkIvaEccExc
	 * 
	 * @return String
	 */
	public String getCheckIvaEccExc() {
		return checkIvaEccExc;
	}

	/**
	 * Establece el valor a la variable checkIvaEccExc
	 * 
	 * @param String
	 */
	public void setCheckIvaEccExc(String checkIvaEccExc) {
		this.checkIvaEccExc = checkIvaEccExc;
	}

	/**
	 * Obtiene la variable checkSNIvaAltaRIntra
	 * 
	 * @return String
	 */
	public String getCheckSNIvaAltaRIntra() {
		return checkSNIvaAltaRIntra;
	}

	/**
	 * Establece el valor a la variable checkSNIvaAltaRIntra
	 * 
	 * @param String
	 */
	public void setCheckSNIvaAltaRIntra(String checkSNIvaAltaRIntra) {
		this.checkSNIvaAltaRIntra = checkSNIvaAltaRIntra;
	}

	/**
	 * Obtiene la variable checkSNIvaBajaRIntra
	 * 
	 * @return String
	 */
	public String getCheckSNIvaBajaRIntra() {
		return checkSNIvaBajaRIntra;
	}

	/**
	 * Establece el valor a la variable checkSNIvaBajaRIntra
	 * 
	 * @param String
	 */
	public void setCheckSNIvaBajaRIntra(String checkSNIvaBajaRIntra) {
		this.checkSNIvaBajaRIntra = checkSNIvaBajaRIntra;
	}

	/**
	 * Obtiene la variable checkSNIvaOpcPror
	 * 
	 * @return String
	 */
	public String getCheckSNIvaOpcPror() {
		return checkSNIvaOpcPror;
	}

	/**
	 * Establece el valor a la variable checkSNIvaOpcPror
	 * 
	 * @param String
	 */
	public void setCheckSNIvaOpcPror(String checkSNIvaOpcPror) {
		this.checkSNIvaOpcPror = checkSNIvaOpcPror;
	}

	/**
	 * Obtiene la variable ivaSICod1
	 * 
	 * @return String
	 */
	public String getIvaSICod1() {
		return ivaSICod1;
	}

	/**
	 * Establece el valor a la variable ivaSICod1
	 * 
	 * @param String
	 */
	public void setIvaSICod1(String ivaSICod1) {
		this.ivaSICod1 = ivaSICod1;
	}

	/**
	 * Obtiene la variable ivaSICod2
	 * 
	 * @return String
	 */
	public String getIvaSICod2() {
		return ivaSICod2;
	}

	/**
	 * Establece el valor a la variable ivaSICod2
	 * 
	 * @param String
	 */
	public void setIvaSICod2(String ivaSICod2) {
		this.ivaSICod2 = ivaSICod2;
	}

	/**
	 * Obtiene la variable ivaSICod3
	 * 
	 * @return String
	 */
	public String getIvaSICod3() {
		return ivaSICod3;
	}

	/**
	 * Establece el valor a la variable ivaSICod3
	 * 
	 * @param String
	 */
	public void setIvaSICod3(String ivaSICod3) {
		this.ivaSICod3 = ivaSICod3;
	}

	/**
	 * Obtiene la variable ivaSIICod1
	 * 
	 * @return String
	 */
	public String getIvaSIICod1() {
		return ivaSIICod1;
	}

	/**
	 * Establece el valor a la variable ivaSIICod1
	 * 
	 * @param String
	 */
	public void setIvaSIICod1(String ivaSIICod1) {
		this.ivaSIICod1 = ivaSIICod1;
	}

	/**
	 * Obtiene la variable ivaSIICod2
	 * 
	 * @return String
	 */
	public String getIvaSIICod2() {
		return ivaSIICod2;
	}

	/**
	 * Establece el valor a la variable ivaSIICod2
	 * 
	 * @param String
	 */
	public void setIvaSIICod2(String ivaSIICod2) {
		this.ivaSIICod2 = ivaSIICod2;
	}

	/**
	 * Obtiene la variable ivaSIICod3
	 * 
	 * @return String
	 */
	public String getIvaSIICod3() {
		return ivaSIICod3;
	}

	/**
	 * Establece el valor a la variable ivaSIICod3
	 * 
	 * @param String
	 */
	public void setIvaSIICod3(String ivaSIICod3) {
		this.ivaSIICod3 = ivaSIICod3;
	}

	/**
	 * Obtiene la variable ivaSIIICod1
	 * 
	 * @return String
	 */
	public String getIvaSIIICod1() {
		return ivaSIIICod1;
	}

	/**
	 * Establece el valor a la variable ivaSIIICod1
	 * 
	 * @param String
	 */
	public void setIvaSIIICod1(String ivaSIIICod1) {
		this.ivaSIIICod1 = ivaSIIICod1;
	}

	/**
	 * Obtiene la variable ivaSIIICod2
	 * 
	 * @return String
	 */
	public String getIvaSIIICod2() {
		return ivaSIIICod2;
	}

	/**
	 * Establece el valor a la variable ivaSIIICod2
	 * 
	 * @param String
	 */
	public void setIvaSIIICod2(String ivaSIIICod2) {
		this.ivaSIIICod2 = ivaSIIICod2;
	}

	/**
	 * Obtiene la variable ivaSIIICod3
	 * 
	 * @return String
	 */
	public String getIvaSIIICod3() {
		return ivaSIIICod3;
	}

	/**
	 * Establece el valor a la variable ivaSIIICod3
	 * 
	 * @param String
	 */
	public void setIvaSIIICod3(String ivaSIIICod3) {
		this.ivaSIIICod3 = ivaSIIICod3;
	}

	/**
	 * Obtiene la variable checkSNIvaSIPror
	 * 
	 * @return String
	 */
	public String getCheckSNIvaSIPror() {
		return checkSNIvaSIPror;
	}

	/**
	 * Establece el valor a la variable checkSNIvaSIPror
	 * 
	 * @param String
	 */
	public void setCheckSNIvaSIPror(String checkSNIvaSIPror) {
		this.checkSNIvaSIPror = checkSNIvaSIPror;
	}

	/**
	 * Obtiene la variable checkSNIvaSIIPror
	 * 
	 * @return String
	 */
	public String getCheckSNIvaSIIPror() {
		return checkSNIvaSIIPror;
	}

	/**
	 * Establece el valor a la variable checkSNIvaSIIPror
	 * 
	 * @param String
	 */
	public void setCheckSNIvaSIIPror(String checkSNIvaSIIPror) {
		this.checkSNIvaSIIPror = checkSNIvaSIIPror;
	}

	/**
	 * Obtiene la variable checkSNIvaSIIIPror
	 * 
	 * @return String
	 */
	public String getCheckSNIvaSIIIPror() {
		return checkSNIvaSIIIPror;
	}

	/**
	 * Establece el valor a la variable checkSNIvaSIIIPror
	 * 
	 * @param String
	 */
	public void setCheckSNIvaSIIIPror(String checkSNIvaSIIIPror) {
		this.checkSNIvaSIIIPror = checkSNIvaSIIIPror;
	}

	/**
	 * Obtiene la variable ivaRevMovil
	 * 
	 * @return String
	 */
	public String getIvaRevMovil() {
		return ivaRevMovil;
	}

	/**
	 * Establece el valor a la variable ivaRevMovil
	 * 
	 * @param String
	 */
	public void setIvaRevMovil(String ivaRevMovil) {
		this.ivaRevMovil = ivaRevMovil;
	}

	/**
	 * Obtiene la variable ivaRegGeneral
	 * 
	 * @return String
	 */
	public String getIvaRegGeneral() {
		return ivaRegGeneral;
	}

	/**
	 * Establece el valor a la variable ivaRegGeneral
	 * 
	 * @param String
	 */
	public void setIvaRegGeneral(String ivaRegGeneral) {
		this.ivaRegGeneral = ivaRegGeneral;
	}

	/**
	 * Obtiene la variable ivaRegEspCC
	 * 
	 * @return String
	 */
	public String getIvaRegEspCC() {
		return ivaRegEspCC;
	}

	/**
	 * Establece el valor a la variable ivaRegEspCC
	 * 
	 * @param String
	 */
	public void setIvaRegEspCC(String ivaRegEspCC) {
		this.ivaRegEspCC = ivaRegEspCC;
	}

	/**
	 * Obtiene la variable ivaComMin
	 * 
	 * @return String
	 */
	public String getIvaComMin() {
		return ivaComMin;
	}

	/**
	 * Establece el valor a la variable ivaComMin
	 * 
	 * @param String
	 */
	public void setIvaComMin(String ivaComMin) {
		this.ivaComMin = ivaComMin;
	}

	/**
	 * Obtiene la variable ivaAGP
	 * 
	 * @return String
	 */
	public String getIvaAGP() {
		return ivaAGP;
	}

	/**
	 * Establece el valor a la variable ivaAGP
	 * 
	 * @param String
	 */
	public void setIvaAGP(String ivaAGP) {
		this.ivaAGP = ivaAGP;
	}

	/**
	 * Obtiene la variable ivaRegEspSim
	 * 
	 * @return String
	 */
	public String getIvaRegEspSim() {
		return ivaRegEspSim;
	}

	/**
	 * Establece el valor a la variable ivaRegEspSim
	 * 
	 * @param String
	 */
	public void setIvaRegEspSim(String ivaRegEspSim) {
		this.ivaRegEspSim = ivaRegEspSim;
	}

	/**
	 * Obtiene la variable ivaRegEspBienOper
	 * 
	 * @return String
	 */
	public String getIvaRegEspBienOper() {
		return ivaRegEspBienOper;
	}

	/**
	 * Establece el valor a la variable ivaRegEspBienOper
	 * 
	 * @param String
	 */
	public void setIvaRegEspBienOper(String ivaRegEspBienOper) {
		this.ivaRegEspBienOper = ivaRegEspBienOper;
	}

	/**
	 * Obtiene la variable ivaRegEspBienMargen
	 * 
	 * @return String
	 */
	public String getIvaRegEspBienMargen() {
		return ivaRegEspBienMargen;
	}

	/**
	 * Establece el valor a la variable ivaRegEspBienMargen
	 * 
	 * @param String
	 */
	public void setIvaRegEspBienMargen(String ivaRegEspBienMargen) {
		this.ivaRegEspBienMargen = ivaRegEspBienMargen;
	}

	/**
	 * Obtiene la variable ivaAgenciaViajes
	 * 
	 * @return String
	 */
	public String getIvaAgenciaViajes() {
		return ivaAgenciaViajes;
	}

	/**
	 * Establece el valor a la variable ivaAgenciaViajes
	 * 
	 * @param String
	 */
	public void setIvaAgenciaViajes(String ivaAgenciaViajes) {
		this.ivaAgenciaViajes = ivaAgenciaViajes;
	}

	/**
	 * Obtiene la variable ivaOperNS
	 * 
	 * @return String
	 */
	public String getIvaOperNS() {
		return ivaOperNS;
	}

	/**
	 * Establece el valor a la variable ivaOperNS
	 * 
	 * @param String
	 */
	public void setIvaOperNS(String ivaOperNS) {
		this.ivaOperNS = ivaOperNS;
	}

	/**
	 * Obtiene la variable ivaOperNSDed
	 * 
	 * @return String
	 */
	public String getIvaOperNSDed() {
		return ivaOperNSDed;
	}

	/**
	 * Establece el valor a la variable ivaOperNSDed
	 * 
	 * @param String
	 */
	public void setIvaOperNSDed(String ivaOperNSDed) {
		this.ivaOperNSDed = ivaOperNSDed;
	}

	/**
	 * Obtiene la variable ivaRegEspOro
	 * 
	 * @return String
	 */
	public String getIvaRegEspOro() {
		return ivaRegEspOro;
	}

	/**
	 * Establece el valor a la variable ivaRegEspOro
	 * 
	 * @param String
	 */
	public void setIvaRegEspOro(String ivaRegEspOro) {
		this.ivaRegEspOro = ivaRegEspOro;
	}

	/**
	 * Obtiene la variable ivaEntDominante
	 * 
	 * @return String
	 */
	public String getIvaEntDominante() {
		return ivaEntDominante;
	}

	/**
	 * Establece el valor a la variable ivaEntDominante
	 * 
	 * @param String
	 */
	public void setIvaEntDominante(String ivaEntDominante) {
		this.ivaEntDominante = ivaEntDominante;
	}

	/**
	 * Obtiene la variable checkIvaSIIOpc
	 * 
	 * @return String
	 */
	public String getCheckIvaSIIOpc() {
		return checkIvaSIIOpc;
	}

	/**
	 * Establece el valor a la variable checkIvaSIIOpc
	 * 
	 * @param String
	 */
	public void setCheckIvaSIIOpc(String checkIvaSIIOpc) {
		this.checkIvaSIIOpc = checkIvaSIIOpc;
	}

	/**
	 * Obtiene la variable checkIvaSIIRen
	 * 
	 * @return String
	 */
	public String getCheckIvaSIIRen() {
		return checkIvaSIIRen;
	}

	/**
	 * Establece el valor a la variable checkIvaSIIRen
	 * 
	 * @param String
	 */
	public void setCheckIvaSIIRen(String checkIvaSIIRen) {
		this.checkIvaSIIRen = checkIvaSIIRen;
	}

	/**
	 * Obtiene la variable ivaCumpObli
	 * 
	 * @return String
	 */
	public String getIvaCumpObli() {
		return ivaCumpObli;
	}

	/**
	 * Establece el valor a la variable ivaCumpObli
	 * 
	 * @param String
	 */
	public void setIvaCumpObli(String ivaCumpObli) {
		this.ivaCumpObli = ivaCumpObli;
	}

	/**
	 * Obtiene la variable sujPas
	 * 
	 * @return String
	 */
	public String getSujPas() {
		return sujPas;
	}

	/**
	 * Establece el valor a la variable sujPas
	 * 
	 * @param String
	 */
	public void setSujPas(String sujPas) {
		this.sujPas = sujPas;
	}

	/**
	 * Obtiene la variable admPub
	 * 
	 * @return String
	 */
	public String getAdmPub() {
		return admPub;
	}

	/**
	 * Establece el valor a la variable admPub
	 * 
	 * @param String
	 */
	public void setAdmPub(String admPub) {
		this.admPub = admPub;
	}

	/**
	 * Obtiene la variable granEmp
	 * 
	 * @return String
	 */
	public String getGranEmp() {
		return granEmp;
	}

	/**
	 * Establece el valor a la variable granEmp
	 * 
	 * @param String
	 */
	public void setGranEmp(String granEmp) {
		this.granEmp = granEmp;
	}

	/**
	 * Obtiene la variable otcgOperPat
	 * 
	 * @return String
	 */
	public String getOtcgOperPat() {
		return otcgOperPat;
	}

	/**
	 * Establece el valor a la variable otcgOperPat
	 * 
	 * @param String
	 */
	public void setOtcgOperPat(String otcgOperPat) {
		this.otcgOperPat = otcgOperPat;
	}

	/**
	 * Obtiene la variable otcgOperSoc
	 * 
	 * @return String
	 */
	public String getOtcgOperSoc() {
		return otcgOperSoc;
	}

	/**
	 * Establece el valor a la variable otcgOperSoc
	 * 
	 * @param String
	 */
	public void setOtcgOperSoc(String otcgOperSoc) {
		this.otcgOperSoc = otcgOperSoc;
	}

	/**
	 * Obtiene la variable modIva
	 * 
	 * @return String
	 */
	public String getModIva() {
		return modIva;
	}

	/**
	 * Establece el valor a la variable modIva
	 * 
	 * @param String
	 */
	public void setModIva(String modIva) {
		this.modIva = modIva;
	}

	/**
	 * Obtiene la variable modIrpf
	 * 
	 * @return String
	 */
	public String getModIrpf() {
		return modIrpf;
	}

	/**
	 * Establece el valor a la variable modIrpf
	 * 
	 * @param String
	 */
	public void setModIrpf(String modIrpf) {
		this.modIrpf = modIrpf;
	}

	/**
	 * Obtiene la variable socOblDec
	 * 
	 * @return String
	 */
	public String getSocOblDec() {
		return socOblDec;
	}

	/**
	 * Establece el valor a la variable socOblDec
	 * 
	 * @param String
	 */
	public void setSocOblDec(String socOblDec) {
		this.socOblDec = socOblDec;
	}

	/**
	 * Obtiene la variable socPagFrac
	 * 
	 * @return String
	 */
	public String getSocPagFrac() {
		return socPagFrac;
	}

	/**
	 * Establece el valor a la variable socPagFrac
	 * 
	 * @param String
	 */
	public void setSocPagFrac(String socPagFrac) {
		this.socPagFrac = socPagFrac;
	}

	/**
	 * Obtiene la variable socEntExn
	 * 
	 * @return String
	 */
	public String getSocEntExn() {
		return socEntExn;
	}

	/**
	 * Establece el valor a la variable socEntExn
	 * 
	 * @param String
	 */
	public void setSocEntExn(String socEntExn) {
		this.socEntExn = socEntExn;
	}

	/**
	 * Obtiene la variable socExTot
	 * 
	 * @return String
	 */
	public String getSocExTot() {
		return socExTot;
	}

	/**
	 * Establece el valor a la variable socExTot
	 * 
	 * @param String
	 */
	public void setSocExTot(String socExTot) {
		this.socExTot = socExTot;
	}

	/**
	 * Obtiene la variable socExPar1
	 * 
	 * @return String
	 */
	public String getSocExPar1() {
		return socExPar1;
	}

	/**
	 * Establece el valor a la variable socExPar1
	 * 
	 * @param String
	 */
	public void setSocExPar1(String socExPar1) {
		this.socExPar1 = socExPar1;
	}

	/**
	 * Obtiene la variable socNoPres
	 * 
	 * @return String
	 */
	public String getSocNoPres() {
		return socNoPres;
	}

	/**
	 * Establece el valor a la variable socNoPres
	 * 
	 * @param String
	 */
	public void setSocNoPres(String socNoPres) {
		this.socNoPres = socNoPres;
	}

	/**
	 * Obtiene la variable socExPar2
	 * 
	 * @return String
	 */
	public String getSocExPar2() {
		return socExPar2;
	}

	/**
	 * Establece el valor a la variable socExPar2
	 * 
	 * @param String
	 */
	public void setSocExPar2(String socExPar2) {
		this.socExPar2 = socExPar2;
	}

	/**
	 * Obtiene la variable socRegEsp
	 * 
	 * @return String
	 */
	public String getSocRegEsp() {
		return socRegEsp;
	}

	/**
	 * Establece el valor a la variable socRegEsp
	 * 
	 * @param String
	 */
	public void setSocRegEsp(String socRegEsp) {
		this.socRegEsp = socRegEsp;
	}

	/**
	 * Obtiene la variable socRegCons
	 * 
	 * @return String
	 */
	public String getSocRegCons() {
		return socRegCons;
	}

	/**
	 * Establece el valor a la variable socRegCons
	 * 
	 * @param String
	 */
	public void setSocRegCons(String socRegCons) {
		this.socRegCons = socRegCons;
	}

	/**
	 * Obtiene la variable socSocDom
	 * 
	 * @return String
	 */
	public String getSocSocDom() {
		return socSocDom;
	}

	/**
	 * Establece el valor a la variable socSocDom
	 * 
	 * @param String
	 */
	public void setSocSocDom(String socSocDom) {
		this.socSocDom = socSocDom;
	}

	/**
	 * Obtiene la variable nrrg
	 * 
	 * @return String
	 */
	public String getNrrg() {
		return nrrg;
	}

	/**
	 * Establece el valor a la variable nrrg
	 * 
	 * @param String
	 */
	public void setNrrg(String nrrg) {
		this.nrrg = nrrg;
	}

	/**
	 * Obtiene la variable nract1
	 * 
	 * @return String
	 */
	public String getNract1() {
		return nract1;
	}

	/**
	 * Establece el valor a la variable nract1
	 * 
	 * @param String
	 */
	public void setNract1(String nract1) {
		this.nract1 = nract1;
	}

	/**
	 * Obtiene la variable nract2
	 * 
	 * @return String
	 */
	public String getNract2() {
		return nract2;
	}

	/**
	 * Establece el valor a la variable nract2
	 * 
	 * @param String
	 */
	public void setNract2(String nract2) {
		this.nract2 = nract2;
	}

	/**
	 * Obtiene la variable nrrga
	 * 
	 * @return String
	 */
	public String getNrrga() {
		return nrrga;
	}

	/**
	 * Establece el valor a la variable nrrga
	 * 
	 * @param String
	 */
	public void setNrrga(String nrrga) {
		this.nrrga = nrrga;
	}

	/**
	 * Obtiene la variable nrobl
	 * 
	 * @return String
	 */
	public String getNrobl() {
		return nrobl;
	}

	/**
	 * Establece el valor a la variable nrobl
	 * 
	 * @param String
	 */
	public void setNrobl(String nrobl) {
		this.nrobl = nrobl;
	}

	/**
	 * Obtiene la variable retp01
	 * 
	 * @return String
	 */
	public String getRetp01() {
		return retp01;
	}

	/**
	 * Establece el valor a la variable retp01
	 * 
	 * @param String
	 */
	public void setRetp01(String retp01) {
		this.retp01 = retp01;
	}

	/**
	 * Obtiene la variable retp02
	 * 
	 * @return String
	 */
	public String getRetp02() {
		return retp02;
	}

	/**
	 * Establece el valor a la variable retp02
	 * 
	 * @param String
	 */
	public void setRetp02(String retp02) {
		this.retp02 = retp02;
	}

	/**
	 * Obtiene la variable retp03
	 * 
	 * @return String
	 */
	public String getRetp03() {
		return retp03;
	}

	/**
	 * Establece el valor a la variable retp03
	 * 
	 * @param String
	 */
	public void setRetp03(String retp03) {
		this.retp03 = retp03;
	}

	/**
	 * Obtiene la variable retp04
	 * 
	 * @return String
	 */
	public String getRetp04() {
		return retp04;
	}

	/**
	 * Establece el valor a la variable retp04
	 * 
	 * @param String
	 */
	public void setRetp04(String retp04) {
		this.retp04 = retp04;
	}

	/**
	 * Obtiene la variable retp05
	 * 
	 * @return String
	 */
	public String getRetp05() {
		return retp05;
	}

	/**
	 * Establece el valor a la variable retp05
	 * 
	 * @param String
	 */
	public void setRetp05(String retp05) {
		this.retp05 = retp05;
	}

	/**
	 * Obtiene la variable retp06
	 * 
	 * @return String
	 */
	public String getRetp06() {
		return retp06;
	}

	/**
	 * Establece el valor a la variable retp06
	 * 
	 * @param String
	 */
	public void setRetp06(String retp06) {
		this.retp06 = retp06;
	}

	/**
	 * Obtiene la variable otrosEsp
	 * 
	 * @return String
	 */
	public String getOtrosEsp() {
		return otrosEsp;
	}

	/**
	 * Establece el valor a la variable otrosEsp
	 * 
	 * @param String
	 */
	public void setOtrosEsp(String otrosEsp) {
		this.otrosEsp = otrosEsp;
	}

	/**
	 * Obtiene la variable otrosProdEgia
	 * 
	 * @return String
	 */
	public String getOtrosProdEgia() {
		return otrosProdEgia;
	}

	/**
	 * Establece el valor a la variable otrosProdEgia
	 * 
	 * @param String
	 */
	public void setOtrosProdEgia(String otrosProdEgia) {
		this.otrosProdEgia = otrosProdEgia;
	}

	/**
	 * Obtiene la variable otrosGas
	 * 
	 * @return String
	 */
	public String getOtrosGas() {
		return otrosGas;
	}

	/**
	 * Establece el valor a la variable otrosGas
	 * 
	 * @param String
	 */
	public void setOtrosGas(String otrosGas) {
		this.otrosGas = otrosGas;
	}

	/**
	 * Obtiene la variable otrosJue
	 * 
	 * @return String
	 */
	public String getOtrosJue() {
		return otrosJue;
	}

	/**
	 * Establece el valor a la variable otrosJue
	 * 
	 * @param String
	 */
	public void setOtrosJue(String otrosJue) {
		this.otrosJue = otrosJue;
	}

	/**
	 * Obtiene la variable otrosJueActAn
	 * 
	 * @return String
	 */
	public String getOtrosJueActAn() {
		return otrosJueActAn;
	}

	/**
	 * Establece el valor a la variable otrosJueActAn
	 * 
	 * @param String
	 */
	public void setOtrosJueActAn(String otrosJueActAn) {
		this.otrosJueActAn = otrosJueActAn;
	}

	/**
	 * Obtiene la variable otrosPrim
	 * 
	 * @return String
	 */
	public String getOtrosPrim() {
		return otrosPrim;
	}

	/**
	 * Establece el valor a la variable otrosPrim
	 * 
	 * @param String
	 */
	public void setOtrosPrim(String otrosPrim) {
		this.otrosPrim = otrosPrim;
	}

	/**
	 * Obtiene la variable otrosAe
	 * 
	 * @return String
	 */
	public String getOtrosAe() {
		return otrosAe;
	}

	/**
	 * Establece el valor a la variable otrosAe
	 * 
	 * @param String
	 */
	public void setOtrosAe(String otrosAe) {
		this.otrosAe = otrosAe;
	}

	/**
	 * Obtiene la variable otrosSD
	 * 
	 * @return String
	 */
	public String getOtrosSD() {
		return otrosSD;
	}

	/**
	 * Establece el valor a la variable otrosSD
	 * 
	 * @param String
	 */
	public void setOtrosSD(String otrosSD) {
		this.otrosSD = otrosSD;
	}

	/**
	 * Obtiene la variable noExento
	 * 
	 * @return String
	 */
	public String getNoExento() {
		return noExento;
	}

	/**
	 * Establece el valor a la variable noExento
	 * 
	 * @param String
	 */
	public void setNoExento(String noExento) {
		this.noExento = noExento;
	}

	/**
	 * Obtiene la variable rnedn
	 * 
	 * @return String
	 */
	public String getRnedn() {
		return rnedn;
	}

	/**
	 * Establece el valor a la variable rnedn
	 * 
	 * @param String
	 */
	public void setRnedn(String rnedn) {
		this.rnedn = rnedn;
	}

	/**
	 * Obtiene la variable rneds
	 * 
	 * @return String
	 */
	public String getRneds() {
		return rneds;
	}

	/**
	 * Establece el valor a la variable rneds
	 * 
	 * @param String
	 */
	public void setRneds(String rneds) {
		this.rneds = rneds;
	}

	/**
	 * Obtiene la variable rnoblpf
	 * 
	 * @return String
	 */
	public String getRnoblpf() {
		return rnoblpf;
	}

	/**
	 * Establece el valor a la variable rnoblpf
	 * 
	 * @param String
	 */
	public void setRnoblpf(String rnoblpf) {
		this.rnoblpf = rnoblpf;
	}

	/**
	 * Obtiene la variable extSocDisolucion
	 * 
	 * @return String
	 */
	public String getExtSocDisolucion() {
		return extSocDisolucion;
	}

	/**
	 * Establece el valor a la variable extSocDisolucion
	 * 
	 * @param String
	 */
	public void setExtSocDisolucion(String extSocDisolucion) {
		this.extSocDisolucion = extSocDisolucion;
	}

	/**
	 * Obtiene la variable extSocAbsorcion
	 * 
	 * @return String
	 */
	public String getExtSocAbsorcion() {
		return extSocAbsorcion;
	}

	/**
	 * Establece el valor a la variable extSocAbsorcion
	 * 
	 * @param String
	 */
	public void setExtSocAbsorcion(String extSocAbsorcion) {
		this.extSocAbsorcion = extSocAbsorcion;
	}

	/**
	 * Obtiene la variable extSocEscision
	 * 
	 * @return String
	 */
	public String getExtSocEscision() {
		return extSocEscision;
	}

	/**
	 * Establece el valor a la variable extSocEscision
	 * 
	 * @param String
	 */
	public void setExtSocEscision(String extSocEscision) {
		this.extSocEscision = extSocEscision;
	}

	/**
	 * Obtiene la variable extSocOtrExtincion
	 * 
	 * @return String
	 */
	public String getExtSocOtrExtincion() {
		return extSocOtrExtincion;
	}

	/**
	 * Establece el valor a la variable extSocOtrExtincion
	 * 
	 * @param String
	 */
	public void setExtSocOtrExtincion(String extSocOtrExtincion) {
		this.extSocOtrExtincion = extSocOtrExtincion;
	}

	/**
	 * Obtiene la variable checkAltaROI
	 * 
	 * @return String
	 */
	public String getCheckAltaROI() {
		return checkAltaROI;
	}

	/**
	 * Establece el valor a la variable checkAltaROI
	 * 
	 * @param String
	 */
	public void setCheckAltaROI(String checkAltaROI) {
		this.checkAltaROI = checkAltaROI;
	}

	/**
	 * Obtiene la variable checkBajaROI
	 * 
	 * @return String
	 */
	public String getCheckBajaROI() {
		return checkBajaROI;
	}

	/**
	 * Establece el valor a la variable checkBajaROI
	 * 
	 * @param String
	 */
	public void setCheckBajaROI(String checkBajaROI) {
		this.checkBajaROI = checkBajaROI;
	}

	/**
	 * Obtiene la variable checkLimAdqInt
	 * 
	 * @return String
	 */
	public String getCheckLimAdqInt() {
		return checkLimAdqInt;
	}

	/**
	 * Establece el valor a la variable checkLimAdqInt
	 * 
	 * @param String
	 */
	public void setCheckLimAdqInt(String checkLimAdqInt) {
		this.checkLimAdqInt = checkLimAdqInt;
	}

	/**
	 * Obtiene la variable checkSuj
	 * 
	 * @return String
	 */
	public String getCheckSuj() {
		return checkSuj;
	}

	/**
	 * Establece el valor a la variable checkSuj
	 * 
	 * @param String
	 */
	public void setCheckSuj(String checkSuj) {
		this.checkSuj = checkSuj;
	}

	/**
	 * Obtiene la variable checkOtrEstLim
	 * 
	 * @return String
	 */
	public String getCheckOtrEstLim() {
		return checkOtrEstLim;
	}

	/**
	 * Establece el valor a la variable checkOtrEstLim
	 * 
	 * @param String
	 */
	public void setCheckOtrEstLim(String checkOtrEstLim) {
		this.checkOtrEstLim = checkOtrEstLim;
	}

	/**
	 * Obtiene la variable checkOtrEstRev
	 * 
	 * @return String
	 */
	public String getCheckOtrEstRev() {
		return checkOtrEstRev;
	}

	/**
	 * Establece el valor a la variable checkOtrEstRev
	 * 
	 * @param String
	 */
	public void setCheckOtrEstRev(String checkOtrEstRev) {
		this.checkOtrEstRev = checkOtrEstRev;
	}

	/**
	 * Obtiene la variable checkSerTel4Dest
	 * 
	 * @return String
	 */
	public String getCheckSerTel4Dest() {
		return checkSerTel4Dest;
	}

	/**
	 * Establece el valor a la variable checkSerTel4Dest
	 * 
	 * @param String
	 */
	public void setCheckSerTel4Dest(String checkSerTel4Dest) {
		this.checkSerTel4Dest = checkSerTel4Dest;
	}

	/**
	 * Obtiene la variable checkSerTel4Rev
	 * 
	 * @return String
	 */
	public String getCheckSerTel4Rev() {
		return checkSerTel4Rev;
	}

	/**
	 * Establece el valor a la variable checkSerTel4Rev
	 * 
	 * @param String
	 */
	public void setCheckSerTel4Rev(String checkSerTel4Rev) {
		this.checkSerTel4Rev = checkSerTel4Rev;
	}

	/**
	 * Obtiene la variable checkSerTel8Dest
	 * 
	 * @return String
	 */
	public String getCheckSerTel8Dest() {
		return checkSerTel8Dest;
	}

	/**
	 * Establece el valor a la variable checkSerTel8Dest
	 * 
	 * @param String
	 */
	public void setCheckSerTel8Dest(String checkSerTel8Dest) {
		this.checkSerTel8Dest = checkSerTel8Dest;
	}

	/**
	 * Obtiene la variable checkSerTel8Rev
	 * 
	 * @return String
	 */
	public String getCheckSerTel8Rev() {
		return checkSerTel8Rev;
	}

	/**
	 * Establece el valor a la variable checkSerTel8Rev
	 * 
	 * @param String
	 */
	public void setCheckSerTel8Rev(String checkSerTel8Rev) {
		this.checkSerTel8Rev = checkSerTel8Rev;
	}

	/**
	 * Obtiene la variable estPer
	 * 
	 * @return String
	 */
	public String getEstPer() {
		return estPer;
	}

	/**
	 * Establece el valor a la variable estPer
	 * 
	 * @param String
	 */
	public void setEstPer(String estPer) {
		this.estPer = estPer;
	}

	/**
	 * Obtiene la variable sucursalNoResi
	 * 
	 * @return String
	 */
	public String getSucursalNoResi() {
		return sucursalNoResi;
	}

	/**
	 * Establece el valor a la variable sucursalNoResi
	 * 
	 * @param String
	 */
	public void setSucursalNoResi(String sucursalNoResi) {
		this.sucursalNoResi = sucursalNoResi;
	}
}
