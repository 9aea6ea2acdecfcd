/*
 * Holds the tax-regime choices of one activity on top of the Actividad data it extends, each
 * stored as a string. Three setters also pass the stored value through obtenerValorCheck into a
 * one-letter companion field. The companion follows the last call to its source setter unless its
 * own setter is called afterwards. setActividad copies the base identifiers from another
 * Actividad, and clearIRPF and clearIVA blank the two groups of raw values.
 */
package net.ralrarel.yl26036d.entidades;

public class ActividadRegimen extends Actividad implements Cloneable{
	
	/**
	 * The four codes recognised by obtenerValorCheck; any other string maps to an empty code.
	 */
	public static final String OPCIONAL = "OPC";
	public static final String RENUNCIA = "REN";	
	public static final String REVOCACION = "REV";
	public static final String EXCLUSION = "EXC";
	
	/**
	 * Raw regime values. These stay null until a setter or a clear method assigns them, unlike the
	 * three derived codes below, which start as the empty string.
	 */
	private String irpfEstimacionDirecta, irpfObligadoPagoFraccionado, irpfEstimacionDirectaNormal,
	irpfEstimacionDirectaSimplificada, ivaRegimenEspecialSimplificado, ivaRegimenEspecialAGP,
	ivaIncluidoRegimenGeneral, ivaIncluidoRegimenEspecialMinorista, ivaIncluidoRegimenEspecialAGP,
	ivaIncluidoRegimenEspecialSimplificado, ivaMarca592,ivaMarca20p;
	/**
	 * One-letter codes derived from irpfEstimacionDirecta, ivaRegimenEspecialSimplificado and
	 * ivaRegimenEspecialAGP respectively.
	 */
	private String irpfEdms = "";
	private String ivaRsIva = "";
	private String ivaRsagp = "";

	
	
	/**
	 * Each key string equals the name of the field it is named after.
	 */
	public final static String KEY_PROP_irpfEstimacionDirecta = "irpfEstimacionDirecta";
	public final static String KEY_PROP_irpfObligadoPagoFraccionado = "irpfObligadoPagoFraccionado";
	public final static String KEY_PROP_irpfEstimacionDirectaNormal = "irpfEstimacionDirectaNormal";
	public final static String KEY_PROP_irpfEstimacionDirectaSimplificada = "irpfEstimacionDirectaSimplificada";
	public final static String KEY_PROP_ivaRegimenEspecialSimplificado = "ivaRegimenEspecialSimplificado";
	public final static String KEY_PROP_ivaRegimenEspecialAGP = "ivaRegimenEspecialAGP";
	public final static String KEY_PROP_ivaIncluidoRegimenGeneral = "ivaIncluidoRegimenGeneral";
	public final static String KEY_PROP_ivaIncluidoRegimenEspecialMinorista = "ivaIncluidoRegimenEspecialMinorista";
	public final static String KEY_PROP_ivaIncluidoRegimenEspecialAGP = "ivaIncluidoRegimenEspecialAGP";
	public final static String KEY_PROP_ivaIncluidoRegimenEspecialSimplificado = "ivaIncluidoRegimenEspecialSimplificado";
	public final static String KEY_PROP_ivaMarca592 = "ivaMarca592";
	public final static String KEY_PROP_ivaMarca20p = "ivaMarca20p";

	

	@Override
    public Object clone() {
		return super.clone();
    }
	
	/**
	 * Copies id, declaration id, epigrafe id, start date and the sin-local flag from act, and
	 * leaves every regime field as it was. A null act throws NullPointerException on the first
	 * read.
	 */
	public void setActividad(Actividad act){
		this.setIdActividad(act.getIdActividad());
		this.setIdDeclaracion(act.getIdDeclaracion());
		this.setIdEpigrafe(act.getIdEpigrafe());
		this.setFechaInicio(act.getFechaInicio());
		this.setFlagSinLocal(act.isFlagSinLocal());
		this.setIdDeclaracion(act.getIdDeclaracion());
	}

	
	/**
	 * Sets the four IRPF values to empty strings; irpfEdms keeps the code last derived by
	 * setIrpfEstimacionDirecta.
	 */
	public void clearIRPF() {
		irpfEstimacionDirecta = "";
		irpfObligadoPagoFraccionado = "";
		irpfEstimacionDirectaNormal = "";
		irpfEstimacionDirectaSimplificada = "";
	}

	/**
	 * Sets the eight IVA values to empty strings; ivaRsIva and ivaRsagp keep their last derived
	 * codes.
	 */
	public void clearIVA() {
		ivaRegimenEspecialSimplificado = "";
		ivaRegimenEspecialAGP = "";
		ivaIncluidoRegimenGeneral = "";
		ivaIncluidoRegimenEspecialMinorista = "";
		ivaIncluidoRegimenEspecialAGP = "";
		ivaIncluidoRegimenEspecialSimplificado = "";
		ivaMarca592 = "";
		ivaMarca20p = "";
	}

	public String getIrpfEstimacionDirecta() {
		return irpfEstimacionDirecta;
	}

	/**
	 * Stores the raw value, then recomputes irpfEdms, so "OPC" gives "O". A null value throws from
	 * the switch in obtenerValorCheck after the raw field has already been set.
	 */
	public void setIrpfEstimacionDirecta(String irpfEstimacionDirecta) {
		this.irpfEstimacionDirecta = irpfEstimacionDirecta;
		this.irpfEdms = obtenerValorCheck(irpfEstimacionDirecta);
	}

	public String getIrpfObligadoPagoFraccionado() {
		return irpfObligadoPagoFraccionado;
	}

	public void setIrpfObligadoPagoFraccionado(
			String irpfObligadoPagoFraccionado) {
		this.irpfObligadoPagoFraccionado = irpfObligadoPagoFraccionado;
	}

	public String getIrpfEstimacionDirectaNormal() {
		return irpfEstimacionDirectaNormal;
	}

	public void setIrpfEstimacionDirectaNormal(String irpfEstimacionDirectaNormal) {
		this.irpfEstimacionDirectaNormal = irpfEstimacionDirectaNormal;
	}

	public String getIrpfEstimacionDirectaSimplificada() {
		return irpfEstimacionDirectaSimplificada;
	}

	public void setIrpfEstimacionDirectaSimplificada(
			String irpfEstimacionDirectaSimplificada) {
		this.irpfEstimacionDirectaSimplificada = irpfEstimacionDirectaSimplificada;
	}

	public String getIvaRegimenEspecialSimplificado() {
		return ivaRegimenEspecialSimplificado;
	}

	/**
	 * Also recomputes ivaRsIva, so "REN" gives "N" and an unrecognised value gives "".
	 */
	public void setIvaRegimenEspecialSimplificado(
			String ivaRegimenEspecialSimplificado) {
		this.ivaRegimenEspecialSimplificado = ivaRegimenEspecialSimplificado;
		this.ivaRsIva = obtenerValorCheck(ivaRegimenEspecialSimplificado);
	}

	public String getIvaRegimenEspecialAGP() {
		return ivaRegimenEspecialAGP;
	}

	/**
	 * Also recomputes ivaRsagp, so "EXC" gives "E" and "XYZ" gives "".
	 */
	public void setIvaRegimenEspecialAGP(String ivaRegimenEspecialAGP) {
		this.ivaRegimenEspecialAGP = ivaRegimenEspecialAGP;
		this.ivaRsagp = obtenerValorCheck(ivaRegimenEspecialAGP);
	}

	public String getIvaIncluidoRegimenGeneral() {
		return ivaIncluidoRegimenGeneral;
	}

	public void setIvaIncluidoRegimenGeneral(String ivaIncluidoRegimenGeneral) {
		this.ivaIncluidoRegimenGeneral = ivaIncluidoRegimenGeneral;
	}

	public String getIvaIncluidoRegimenEspecialMinorista() {
		return ivaIncluidoRegimenEspecialMinorista;
	}

	public void setIvaIncluidoRegimenEspecialMinorista(
			String ivaIncluidoRegimenEspecialMinorista) {
		this.ivaIncluidoRegimenEspecialMinorista = ivaIncluidoRegimenEspecialMinorista;
	}

	public String getIvaIncluidoRegimenEspecialAGP() {
		return ivaIncluidoRegimenEspecialAGP;
	}

	public void setIvaIncluidoRegimenEspecialAGP(
			String ivaIncluidoRegimenEspecialAGP) {
		this.ivaIncluidoRegimenEspecialAGP = ivaIncluidoRegimenEspecialAGP;
	}

	public String getIvaIncluidoRegimenEspecialSimplificado() {
		return ivaIncluidoRegimenEspecialSimplificado;
	}

	public void setIvaIncluidoRegimenEspecialSimplificado(
			String ivaIncluidoRegimenEspecialSimplificado) {
		this.ivaIncluidoRegimenEspecialSimplificado = ivaIncluidoRegimenEspecialSimplificado;
	}

	public String getIvaMarca592() {
		return ivaMarca592;
	}

	public void setIvaMarca592(String ivaMarca592) {
		this.ivaMarca592 = ivaMarca592;
	}

	public String getIvaMarca20p() {
		return ivaMarca20p;
	}

	public void setIvaMarca20p(String ivaMarca20p) {
		this.ivaMarca20p = ivaMarca20p;
	}
	
	/**
	 * Maps EXCLUSION to E, OPCIONAL to O, REVOCACION to R and RENUNCIA to N, and returns the empty
	 * string for any other text. Switching on a null String throws NullPointerException.
	 */
	private String obtenerValorCheck(String valor){
		switch(valor){
			case EXCLUSION:
				return "E";
			case OPCIONAL:
				return "O";
			case REVOCACION:
				return "R";
			case RENUNCIA:
				return "N";
		}
		return "";
	}

	public String getIvaRsIva() {
		return ivaRsIva;
	}

	/**
	 * Overwrites the derived code directly without checking it; the next
	 * setIvaRegimenEspecialSimplificado call replaces it again.
	 */
	public void setIvaRsIva(String ivaRsIva) {
		this.ivaRsIva = ivaRsIva;
	}

	public String getIvaRsagp() {
		return ivaRsagp;
	}

	/**
	 * Direct overwrite; setIvaRegimenEspecialAGP recomputes this value on its next call.
	 */
	public void setIvaRsagp(String ivaRsagp) {
		this.ivaRsagp = ivaRsagp;
	}

	public String getIrpfEdms() {
		return irpfEdms;
	}

	/**
	 * Direct overwrite; setIrpfEstimacionDirecta recomputes this value on its next call.
	 */
	public void setIrpfEdms(String irpfEdms) {
		this.irpfEdms = irpfEdms;
	}		
	
}
