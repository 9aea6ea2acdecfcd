/*
 * Holds the answers of one declaration form as a mutable bean that extends Declaracion. The form
 * data is made of 27 numbered country groups and one "other" group, each with two booleans and a
 * string, plus registration flags, two four-flag telecom service groups with their effect dates,
 * and several free-text values. The two-argument constructor seeds the inherited ejercicio, modelo
 * and periodo, and this object's id, from a CabeceraDeclaracion. The no-argument constructor
 * leaves them at their defaults for later setters. A per-key map of ConstantesModelo.ESTADO values
 * travels with the data, and the public KEY_ constants give string names for a subset of the
 * fields. No method validates, converts or cross-checks anything; each accessor reads or writes
 * exactly one field.
 */
package net.ralrarel.yl26036d.entidades;

import java.util.HashMap;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Inherits declarante handling and the ejercicio, modelo and periodo setters from Declaracion. No
 * field is volatile or guarded by synchronization, so sharing one instance across threads needs
 * outside coordination.
 */
public class OperacionesIntracomunitarias extends Declaracion {

    /**
     * Copied from the header's getId() by the two-argument constructor. It stays 0 after the
     * no-argument constructor until setId is called.
     */
    private long id;
    /**
     * Neither constructor sets it and it has no KEY_ constant, so it is null until setIdioma runs.
     */
    private String idioma;
    
    /**
     * The two ROI flags are separate booleans that both start false, and nothing here stops both
     * being true at once. Any either-or rule between them has to be enforced by callers.
     */
    private boolean checkAltaROI;
    private boolean checkBajaROI;
    /**
     * The goods pair uses the same Dest/Rev shape as the country groups below, but without a Lim
     * string.
     */
    private boolean checkBienesDest;
    private boolean checkBienesRev;
    /**
     * Kept as raw text. No format is checked or parsed, so getFecha returns exactly what the
     * caller last supplied, including null.
     */
    private String fecha;  
    /**
     * Despite the check prefix, this field, checkOtrEstLim, every checkPaisNNLim and checkSuj are
     * String rather than boolean. Their unset value is therefore null, not false.
     */
    private String checkLimAdqInt;
    /**
     * The OtrEst group has the same Dest/Lim/Rev shape as each numbered country below. Only its
     * Lim member has a KEY_ constant.
     */
    private boolean checkOtrEstDest;
    private String checkOtrEstLim;
    private boolean checkOtrEstRev;
    /**
     * Twenty-seven numbered groups, 01 to 27, each made of a Dest boolean, a Lim string and a Rev
     * boolean. They are separate fields rather than an array, so code that walks all countries
     * must name each accessor; the seventh, for example, is isCheckPais07Dest, getCheckPais07Lim
     * and isCheckPais07Rev.
     */
    private boolean checkPais01Dest;
    private String checkPais01Lim;
    private boolean checkPais01Rev;
    private boolean checkPais02Dest;
    private String checkPais02Lim;
    private boolean checkPais02Rev;
    private boolean checkPais03Dest;
    private String checkPais03Lim;
    private boolean checkPais03Rev;
    private boolean checkPais04Dest;
    private String checkPais04Lim;
    private boolean checkPais04Rev;
    private boolean checkPais05Dest;
    private String checkPais05Lim;
    private boolean checkPais05Rev;
    private boolean checkPais06Dest;
    private String checkPais06Lim;
    private boolean checkPais06Rev;
    private boolean checkPais07Dest;
    private String checkPais07Lim;
    private boolean checkPais07Rev;
    private boolean checkPais08Dest;
    private String checkPais08Lim;
    private boolean checkPais08Rev;
    private boolean checkPais09Dest;
    private String checkPais09Lim;
    private boolean checkPais09Rev;
    private boolean checkPais10Dest;
    private String checkPais10Lim;
    private boolean checkPais10Rev;
    private boolean checkPais11Dest;
    private String checkPais11Lim;
    private boolean checkPais11Rev;
    private boolean checkPais12Dest;
    private String checkPais12Lim;
    private boolean checkPais12Rev;
    private boolean checkPais13Dest;
    private String checkPais13Lim;
    private boolean checkPais13Rev;
    private boolean checkPais14Dest;
    private String checkPais14Lim;
    private boolean checkPais14Rev;
    private boolean checkPais15Dest;
    private String checkPais15Lim;
    private boolean checkPais15Rev;
    private boolean checkPais16Dest;
    private String checkPais16Lim;
    private boolean checkPais16Rev;
    private boolean checkPais17Dest;
    private String checkPais17Lim;
    private boolean checkPais17Rev;
    private boolean checkPais18Dest;
    private String checkPais18Lim;
    private boolean checkPais18Rev;
    private boolean checkPais19Dest;
    private String checkPais19Lim;
    private boolean checkPais19Rev;
    private boolean checkPais20Dest;
    private String checkPais20Lim;
    private boolean checkPais20Rev;
    private boolean checkPais21Dest;
    private String checkPais21Lim;
    private boolean checkPais21Rev;
    private boolean checkPais22Dest;
    private String checkPais22Lim;
    private boolean checkPais22Rev;
    private boolean checkPais23Dest;
    private String checkPais23Lim;
    private boolean checkPais23Rev;
    private boolean checkPais24Dest;
    private String checkPais24Lim;
    private boolean checkPais24Rev;
    private boolean checkPais25Dest;
    private String checkPais25Lim;
    private boolean checkPais25Rev;
    private boolean checkPais26Dest;
    private String checkPais26Lim;
    private boolean checkPais26Rev;
    private boolean checkPais27Dest;
    private String checkPais27Lim;
    private boolean checkPais27Rev;
    /**
     * A String despite its prefix; KEY_OPER_INTRA_SUJ carries its property name.
     */
    private String checkSuj;
    
    /**
     * Four flags per telecom group, 4 and 8. SiExcede and NoExcede are stored independently, so
     * both can be true or both false together; a caller that wants exactly one set must clear the
     * other itself.
     */
    private boolean    checkSerTel4SiExcede;
    private boolean    checkSerTel4NoExcede;
    private boolean    checkSerTel4Dest;
    private boolean    checkSerTel4Rev;

    /**
     * The 8 group mirrors the 4 group field for field, and its effect date is kept separately in
     * fechaEfectoSerTel8.
     */
    private boolean    checkSerTel8SiExcede;
    private boolean    checkSerTel8NoExcede;
    private boolean    checkSerTel8Dest;
    private boolean    checkSerTel8Rev;
	
    /**
     * Effect dates for the two telecom groups, held as unparsed text and null until set.
     */
    private String fechaEfectoSerTel4;
	private String fechaEfectoSerTel8;
	
    /**
     * Each KEY_ value is the exact name of the field it labels; for example,
     * KEY_OPER_INTRA_ALTA_ROI is "checkAltaROI". Renaming a field without its key breaks that
     * one-to-one text match.
     */
    public static final String KEY_OPER_INTRA_ALTA_ROI = "checkAltaROI";
    public static final String KEY_OPER_INTRA_BAJA_ROI = "checkBajaROI";
    
    /**
     * Only the Lim member of the OtrEst group has a key. None of the checkPaisNN fields,
     * checkOtrEstDest or checkOtrEstRev has one.
     */
    public static final String KEY_OPER_INTRA_OTR_EST_LIM = "checkOtrEstLim";
    
    public static final String KEY_OPER_INTRA_BIENES_DEST = "checkBienesDest";
    public static final String KEY_OPER_INTRA_BIENES_REV = "checkBienesRev";
    public static final String KEY_OPER_INTRA_SUJ = "checkSuj";
    public static final String KEY_OPER_INTRA_LIM_ADQ_INT = "checkLimAdqInt";
    /**
     * Unlike the other keys, this text has no check prefix because the field it names is fecha.
     */
    public static final String KEY_OPER_INTRA_FECHA = "fecha";
    
    /**
     * The telecom keys cover all eight SerTel flags and both effect dates, so every field in those
     * two groups has a name, unlike the country fields.
     */
    public static final String KEY_OPER_INTRA_TELEC_4_EXCEDE = "checkSerTel4SiExcede";
    public static final String KEY_OPER_INTRA_TELEC_4_NOEXCEDE = "checkSerTel4NoExcede";
    public static final String KEY_OPER_INTRA_TELEC_4_DEST = "checkSerTel4Dest";
    public static final String KEY_OPER_INTRA_TELEC_4_REV = "checkSerTel4Rev";
    
    public static final String KEY_OPER_INTRA_TELEC_8_DEST = "checkSerTel8Dest";
    public static final String KEY_OPER_INTRA_TELEC_8_REV = "checkSerTel8Rev";
    public static final String KEY_OPER_INTRA_TELEC_8_EXCEDE = "checkSerTel8SiExcede";
    public static final String KEY_OPER_INTRA_TELEC_8_NOEXCEDE = "checkSerTel8NoExcede";
    
    /**
     * These pair with fechaEfectoSerTel4 and fechaEfectoSerTel8 by the same exact-name rule as the
     * flag keys.
     */
    public static final String KEY_OPER_INTRA_TELEC_4_FECHAEFECTO = "fechaEfectoSerTel4";
    public static final String KEY_OPER_INTRA_TELEC_8_FECHAEFECTO = "fechaEfectoSerTel8";
    
    
    /**
     * Both constructors create this map empty, so getMapaEstados is null only after setMapaEstados
     * has been given null. The class itself never reads or writes entries, and it puts no limit on
     * which keys may be used.
     */
    private Map<String, ConstantesModelo.ESTADO> mapaEstados;

    /**
     * Leaves id at 0, every flag false and every string null, with the inherited fields as
     * Declaracion's no-argument constructor leaves them. Only the state map is prepared, so
     * callers must fill the header values through the setters.
     */
    public OperacionesIntracomunitarias() {
    	this.mapaEstados = new HashMap<String, ConstantesModelo.ESTADO>();
    }
    
    /**
     * super(declarante) runs first as Java requires, then the header's exercise, model, period and
     * id are copied in. A null cabeceraDeclaracion throws NullPointerException at the first getter
     * call, after super has already run. For example, a header whose getId() returns 42 gives
     * getId() == 42 until setId changes it.
     */
    public OperacionesIntracomunitarias(Declarante declarante,
    		CabeceraDeclaracion cabeceraDeclaracion) {
    	
    	super(declarante);
    	setEjercicio(cabeceraDeclaracion.getIdEjercicio());
        setModelo(cabeceraDeclaracion.getIdModelo());
        setPeriodo(cabeceraDeclaracion.getIdPeriodo());
        // setId stores a primitive long, so later changes to the header object do not reach this
        // object's id.
        setId(cabeceraDeclaracion.getId());
        // Created last, after the inherited setters. It starts empty, so a lookup for any key
        // returns null until entries are put.
        this.mapaEstados = new HashMap<String, ConstantesModelo.ESTADO>();
    }
    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        // Overwrites any value copied from the header and accepts zero or negative numbers without
        // a check.
        this.id = id;
    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    /**
     * Returns the live map, not a copy, so entries a caller puts or removes change this object's
     * state directly.
     */
    public Map<String, ConstantesModelo.ESTADO> getMapaEstados() {
        return mapaEstados;
    }

    /**
     * Accepts only a HashMap even though the field and getter use Map, so a caller holding another
     * Map type must copy it into a HashMap first. The reference is stored as given, replacing the
     * map built by the constructor.
     */
    public void setMapaEstados(HashMap<String, ConstantesModelo.ESTADO> mapaEstados) {
        this.mapaEstados = mapaEstados;
    }

	/**
	 * Boolean accessors use the is prefix and String ones use get, following the JavaBeans
	 * pattern. Under that pattern this property is named checkAltaROI, which matches
	 * KEY_OPER_INTRA_ALTA_ROI.
	 */
	public boolean isCheckAltaROI() {
		return checkAltaROI;
	}

	/**
	 * Stores this flag alone; setting it to true leaves checkBajaROI unchanged.
	 */
	public void setCheckAltaROI(boolean checkAltaROI) {
		this.checkAltaROI = checkAltaROI;
	}

	public boolean isCheckBajaROI() {
		return checkBajaROI;
	}

	/**
	 * The counterpart of setCheckAltaROI, and just as independent of it.
	 */
	public void setCheckBajaROI(boolean checkBajaROI) {
		this.checkBajaROI = checkBajaROI;
	}

	public boolean isCheckBienesDest() {
		return checkBienesDest;
	}

	public void setCheckBienesDest(boolean checkBienesDest) {
		this.checkBienesDest = checkBienesDest;
	}

	public boolean isCheckBienesRev() {
		return checkBienesRev;
	}

	public void setCheckBienesRev(boolean checkBienesRev) {
		this.checkBienesRev = checkBienesRev;
	}

	/**
	 * Returns null on a fresh instance because no constructor fills this field.
	 */
	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getCheckLimAdqInt() {
		return checkLimAdqInt;
	}

	/**
	 * Takes any string without a range or format check, so any parsing of the value happens in
	 * callers.
	 */
	public void setCheckLimAdqInt(String checkLimAdqInt) {
		this.checkLimAdqInt = checkLimAdqInt;
	}

	public boolean isCheckOtrEstDest() {
		return checkOtrEstDest;
	}

	/**
	 * The OtrEst accessors behave exactly like the numbered country ones. Only getCheckOtrEstLim
	 * maps to a KEY_ name, KEY_OPER_INTRA_OTR_EST_LIM.
	 */
	public void setCheckOtrEstDest(boolean checkOtrEstDest) {
		this.checkOtrEstDest = checkOtrEstDest;
	}

	public String getCheckOtrEstLim() {
		return checkOtrEstLim;
	}

	public void setCheckOtrEstLim(String checkOtrEstLim) {
		this.checkOtrEstLim = checkOtrEstLim;
	}

	public boolean isCheckOtrEstRev() {
		return checkOtrEstRev;
	}

	public void setCheckOtrEstRev(boolean checkOtrEstRev) {
		this.checkOtrEstRev = checkOtrEstRev;
	}

	/**
	 * First of the country accessor sets. As with every boolean here, Dest and Rev are independent
	 * and may both be true.
	 */
	public boolean isCheckPais01Dest() {
		return checkPais01Dest;
	}

	public void setCheckPais01Dest(boolean checkPais01Dest) {
		this.checkPais01Dest = checkPais01Dest;
	}

	/**
	 * Returns null until set, since the Lim fields are Strings with no default text.
	 */
	public String getCheckPais01Lim() {
		return checkPais01Lim;
	}

	public void setCheckPais01Lim(String checkPais01Lim) {
		this.checkPais01Lim = checkPais01Lim;
	}

	public boolean isCheckPais01Rev() {
		return checkPais01Rev;
	}

	public void setCheckPais01Rev(boolean checkPais01Rev) {
		this.checkPais01Rev = checkPais01Rev;
	}

	public boolean isCheckPais02Dest() {
		return checkPais02Dest;
	}

	public void setCheckPais02Dest(boolean checkPais02Dest) {
		this.checkPais02Dest = checkPais02Dest;
	}

	public String getCheckPais02Lim() {
		return checkPais02Lim;
	}

	public void setCheckPais02Lim(String checkPais02Lim) {
		this.checkPais02Lim = checkPais02Lim;
	}

	public boolean isCheckPais02Rev() {
		return checkPais02Rev;
	}

	public void setCheckPais02Rev(boolean checkPais02Rev) {
		this.checkPais02Rev = checkPais02Rev;
	}

	public boolean isCheckPais03Dest() {
		return checkPais03Dest;
	}

	public void setCheckPais03Dest(boolean checkPais03Dest) {
		this.checkPais03Dest = checkPais03Dest;
	}

	public String getCheckPais03Lim() {
		return checkPais03Lim;
	}

	public void setCheckPais03Lim(String checkPais03Lim) {
		this.checkPais03Lim = checkPais03Lim;
	}

	public boolean isCheckPais03Rev() {
		return checkPais03Rev;
	}

	public void setCheckPais03Rev(boolean checkPais03Rev) {
		this.checkPais03Rev = checkPais03Rev;
	}

	public boolean isCheckPais04Dest() {
		return checkPais04Dest;
	}

	public void setCheckPais04Dest(boolean checkPais04Dest) {
		this.checkPais04Dest = checkPais04Dest;
	}

	public String getCheckPais04Lim() {
		return checkPais04Lim;
	}

	public void setCheckPais04Lim(String checkPais04Lim) {
		this.checkPais04Lim = checkPais04Lim;
	}

	public boolean isCheckPais04Rev() {
		return checkPais04Rev;
	}

	public void setCheckPais04Rev(boolean checkPais04Rev) {
		this.checkPais04Rev = checkPais04Rev;
	}

	public boolean isCheckPais05Dest() {
		return checkPais05Dest;
	}

	public void setCheckPais05Dest(boolean checkPais05Dest) {
		this.checkPais05Dest = checkPais05Dest;
	}

	public String getCheckPais05Lim() {
		return checkPais05Lim;
	}

	public void setCheckPais05Lim(String checkPais05Lim) {
		this.checkPais05Lim = checkPais05Lim;
	}

	public boolean isCheckPais05Rev() {
		return checkPais05Rev;
	}

	public void setCheckPais05Rev(boolean checkPais05Rev) {
		this.checkPais05Rev = checkPais05Rev;
	}

	public boolean isCheckPais06Dest() {
		return checkPais06Dest;
	}

	public void setCheckPais06Dest(boolean checkPais06Dest) {
		this.checkPais06Dest = checkPais06Dest;
	}

	public String getCheckPais06Lim() {
		return checkPais06Lim;
	}

	public void setCheckPais06Lim(String checkPais06Lim) {
		this.checkPais06Lim = checkPais06Lim;
	}

	public boolean isCheckPais06Rev() {
		return checkPais06Rev;
	}

	public void setCheckPais06Rev(boolean checkPais06Rev) {
		this.checkPais06Rev = checkPais06Rev;
	}

	public boolean isCheckPais07Dest() {
		return checkPais07Dest;
	}

	public void setCheckPais07Dest(boolean checkPais07Dest) {
		this.checkPais07Dest = checkPais07Dest;
	}

	public String getCheckPais07Lim() {
		return checkPais07Lim;
	}

	public void setCheckPais07Lim(String checkPais07Lim) {
		this.checkPais07Lim = checkPais07Lim;
	}

	public boolean isCheckPais07Rev() {
		return checkPais07Rev;
	}

	public void setCheckPais07Rev(boolean checkPais07Rev) {
		this.checkPais07Rev = checkPais07Rev;
	}

	public boolean isCheckPais08Dest() {
		return checkPais08Dest;
	}

	public void setCheckPais08Dest(boolean checkPais08Dest) {
		this.checkPais08Dest = checkPais08Dest;
	}

	public String getCheckPais08Lim() {
		return checkPais08Lim;
	}

	public void setCheckPais08Lim(String checkPais08Lim) {
		this.checkPais08Lim = checkPais08Lim;
	}

	public boolean isCheckPais08Rev() {
		return checkPais08Rev;
	}

	public void setCheckPais08Rev(boolean checkPais08Rev) {
		this.checkPais08Rev = checkPais08Rev;
	}

	public boolean isCheckPais09Dest() {
		return checkPais09Dest;
	}

	public void setCheckPais09Dest(boolean checkPais09Dest) {
		this.checkPais09Dest = checkPais09Dest;
	}

	public String getCheckPais09Lim() {
		return checkPais09Lim;
	}

	public void setCheckPais09Lim(String checkPais09Lim) {
		this.checkPais09Lim = checkPais09Lim;
	}

	public boolean isCheckPais09Rev() {
		return checkPais09Rev;
	}

	public void setCheckPais09Rev(boolean checkPais09Rev) {
		this.checkPais09Rev = checkPais09Rev;
	}

	/**
	 * The numbered sets repeat one pattern. A change to how one country is stored has to be copied
	 * to all 27 sets, because no shared code handles them.
	 */
	public boolean isCheckPais10Dest() {
		return checkPais10Dest;
	}

	public void setCheckPais10Dest(boolean checkPais10Dest) {
		this.checkPais10Dest = checkPais10Dest;
	}

	public String getCheckPais10Lim() {
		return checkPais10Lim;
	}

	public void setCheckPais10Lim(String checkPais10Lim) {
		this.checkPais10Lim = checkPais10Lim;
	}

	public boolean isCheckPais10Rev() {
		return checkPais10Rev;
	}

	public void setCheckPais10Rev(boolean checkPais10Rev) {
		this.checkPais10Rev = checkPais10Rev;
	}

	public boolean isCheckPais11Dest() {
		return checkPais11Dest;
	}

	public void setCheckPais11Dest(boolean checkPais11Dest) {
		this.checkPais11Dest = checkPais11Dest;
	}

	public String getCheckPais11Lim() {
		return checkPais11Lim;
	}

	public void setCheckPais11Lim(String checkPais11Lim) {
		this.checkPais11Lim = checkPais11Lim;
	}

	public boolean isCheckPais11Rev() {
		return checkPais11Rev;
	}

	public void setCheckPais11Rev(boolean checkPais11Rev) {
		this.checkPais11Rev = checkPais11Rev;
	}

	public boolean isCheckPais12Dest() {
		return checkPais12Dest;
	}

	public void setCheckPais12Dest(boolean checkPais12Dest) {
		this.checkPais12Dest = checkPais12Dest;
	}

	public String getCheckPais12Lim() {
		return checkPais12Lim;
	}

	public void setCheckPais12Lim(String checkPais12Lim) {
		this.checkPais12Lim = checkPais12Lim;
	}

	public boolean isCheckPais12Rev() {
		return checkPais12Rev;
	}

	public void setCheckPais12Rev(boolean checkPais12Rev) {
		this.checkPais12Rev = checkPais12Rev;
	}

	public boolean isCheckPais13Dest() {
		return checkPais13Dest;
	}

	public void setCheckPais13Dest(boolean checkPais13Dest) {
		this.checkPais13Dest = checkPais13Dest;
	}

	public String getCheckPais13Lim() {
		return checkPais13Lim;
	}

	public void setCheckPais13Lim(String checkPais13Lim) {
		this.checkPais13Lim = checkPais13Lim;
	}

	public boolean isCheckPais13Rev() {
		return checkPais13Rev;
	}

	public void setCheckPais13Rev(boolean checkPais13Rev) {
		this.checkPais13Rev = checkPais13Rev;
	}

	public boolean isCheckPais14Dest() {
		return checkPais14Dest;
	}

	public void setCheckPais14Dest(boolean checkPais14Dest) {
		this.checkPais14Dest = checkPais14Dest;
	}

	public String getCheckPais14Lim() {
		return checkPais14Lim;
	}

	public void setCheckPais14Lim(String checkPais14Lim) {
		this.checkPais14Lim = checkPais14Lim;
	}

	public boolean isCheckPais14Rev() {
		return checkPais14Rev;
	}

	public void setCheckPais14Rev(boolean checkPais14Rev) {
		this.checkPais14Rev = checkPais14Rev;
	}

	/**
	 * Pais15 follows the same shape; its values are independent of every other country's.
	 */
	public boolean isCheckPais15Dest() {
		return checkPais15Dest;
	}

	public void setCheckPais15Dest(boolean checkPais15Dest) {
		this.checkPais15Dest = checkPais15Dest;
	}

	public String getCheckPais15Lim() {
		return checkPais15Lim;
	}

	public void setCheckPais15Lim(String checkPais15Lim) {
		this.checkPais15Lim = checkPais15Lim;
	}

	public boolean isCheckPais15Rev() {
		return checkPais15Rev;
	}

	public void setCheckPais15Rev(boolean checkPais15Rev) {
		this.checkPais15Rev = checkPais15Rev;
	}

	public boolean isCheckPais16Dest() {
		return checkPais16Dest;
	}

	public void setCheckPais16Dest(boolean checkPais16Dest) {
		this.checkPais16Dest = checkPais16Dest;
	}

	public String getCheckPais16Lim() {
		return checkPais16Lim;
	}

	public void setCheckPais16Lim(String checkPais16Lim) {
		this.checkPais16Lim = checkPais16Lim;
	}

	public boolean isCheckPais16Rev() {
		return checkPais16Rev;
	}

	public void setCheckPais16Rev(boolean checkPais16Rev) {
		this.checkPais16Rev = checkPais16Rev;
	}

	public boolean isCheckPais17Dest() {
		return checkPais17Dest;
	}

	public void setCheckPais17Dest(boolean checkPais17Dest) {
		this.checkPais17Dest = checkPais17Dest;
	}

	public String getCheckPais17Lim() {
		return checkPais17Lim;
	}

	public void setCheckPais17Lim(String checkPais17Lim) {
		this.checkPais17Lim = checkPais17Lim;
	}

	public boolean isCheckPais17Rev() {
		return checkPais17Rev;
	}

	public void setCheckPais17Rev(boolean checkPais17Rev) {
		this.checkPais17Rev = checkPais17Rev;
	}

	public boolean isCheckPais18Dest() {
		return checkPais18Dest;
	}

	public void setCheckPais18Dest(boolean checkPais18Dest) {
		this.checkPais18Dest = checkPais18Dest;
	}

	public String getCheckPais18Lim() {
		return checkPais18Lim;
	}

	public void setCheckPais18Lim(String checkPais18Lim) {
		this.checkPais18Lim = checkPais18Lim;
	}

	public boolean isCheckPais18Rev() {
		return checkPais18Rev;
	}

	public void setCheckPais18Rev(boolean checkPais18Rev) {
		this.checkPais18Rev = checkPais18Rev;
	}

	public boolean isCheckPais19Dest() {
		return checkPais19Dest;
	}

	public void setCheckPais19Dest(boolean checkPais19Dest) {
		this.checkPais19Dest = checkPais19Dest;
	}

	public String getCheckPais19Lim() {
		return checkPais19Lim;
	}

	public void setCheckPais19Lim(String checkPais19Lim) {
		this.checkPais19Lim = checkPais19Lim;
	}

	public boolean isCheckPais19Rev() {
		return checkPais19Rev;
	}

	public void setCheckPais19Rev(boolean checkPais19Rev) {
		this.checkPais19Rev = checkPais19Rev;
	}

	/**
	 * Pais20 accessors store and return values unchanged, like every other set.
	 */
	public boolean isCheckPais20Dest() {
		return checkPais20Dest;
	}

	public void setCheckPais20Dest(boolean checkPais20Dest) {
		this.checkPais20Dest = checkPais20Dest;
	}

	public String getCheckPais20Lim() {
		return checkPais20Lim;
	}

	public void setCheckPais20Lim(String checkPais20Lim) {
		this.checkPais20Lim = checkPais20Lim;
	}

	public boolean isCheckPais20Rev() {
		return checkPais20Rev;
	}

	public void setCheckPais20Rev(boolean checkPais20Rev) {
		this.checkPais20Rev = checkPais20Rev;
	}

	public boolean isCheckPais21Dest() {
		return checkPais21Dest;
	}

	public void setCheckPais21Dest(boolean checkPais21Dest) {
		this.checkPais21Dest = checkPais21Dest;
	}

	public String getCheckPais21Lim() {
		return checkPais21Lim;
	}

	public void setCheckPais21Lim(String checkPais21Lim) {
		this.checkPais21Lim = checkPais21Lim;
	}

	public boolean isCheckPais21Rev() {
		return checkPais21Rev;
	}

	public void setCheckPais21Rev(boolean checkPais21Rev) {
		this.checkPais21Rev = checkPais21Rev;
	}

	public boolean isCheckPais22Dest() {
		return checkPais22Dest;
	}

	public void setCheckPais22Dest(boolean checkPais22Dest) {
		this.checkPais22Dest = checkPais22Dest;
	}

	public String getCheckPais22Lim() {
		return checkPais22Lim;
	}

	public void setCheckPais22Lim(String checkPais22Lim) {
		this.checkPais22Lim = checkPais22Lim;
	}

	public boolean isCheckPais22Rev() {
		return checkPais22Rev;
	}

	public void setCheckPais22Rev(boolean checkPais22Rev) {
		this.checkPais22Rev = checkPais22Rev;
	}

	public boolean isCheckPais23Dest() {
		return checkPais23Dest;
	}

	public void setCheckPais23Dest(boolean checkPais23Dest) {
		this.checkPais23Dest = checkPais23Dest;
	}

	public String getCheckPais23Lim() {
		return checkPais23Lim;
	}

	public void setCheckPais23Lim(String checkPais23Lim) {
		this.checkPais23Lim = checkPais23Lim;
	}

	public boolean isCheckPais23Rev() {
		return checkPais23Rev;
	}

	public void setCheckPais23Rev(boolean checkPais23Rev) {
		this.checkPais23Rev = checkPais23Rev;
	}

	public boolean isCheckPais24Dest() {
		return checkPais24Dest;
	}

	public void setCheckPais24Dest(boolean checkPais24Dest) {
		this.checkPais24Dest = checkPais24Dest;
	}

	public String getCheckPais24Lim() {
		return checkPais24Lim;
	}

	public void setCheckPais24Lim(String checkPais24Lim) {
		this.checkPais24Lim = checkPais24Lim;
	}

	public boolean isCheckPais24Rev() {
		return checkPais24Rev;
	}

	public void setCheckPais24Rev(boolean checkPais24Rev) {
		this.checkPais24Rev = checkPais24Rev;
	}

	public boolean isCheckPais25Dest() {
		return checkPais25Dest;
	}

	public void setCheckPais25Dest(boolean checkPais25Dest) {
		this.checkPais25Dest = checkPais25Dest;
	}

	public String getCheckPais25Lim() {
		return checkPais25Lim;
	}

	public void setCheckPais25Lim(String checkPais25Lim) {
		this.checkPais25Lim = checkPais25Lim;
	}

	public boolean isCheckPais25Rev() {
		return checkPais25Rev;
	}

	public void setCheckPais25Rev(boolean checkPais25Rev) {
		this.checkPais25Rev = checkPais25Rev;
	}

	public boolean isCheckPais26Dest() {
		return checkPais26Dest;
	}

	public void setCheckPais26Dest(boolean checkPais26Dest) {
		this.checkPais26Dest = checkPais26Dest;
	}

	public String getCheckPais26Lim() {
		return checkPais26Lim;
	}

	public void setCheckPais26Lim(String checkPais26Lim) {
		this.checkPais26Lim = checkPais26Lim;
	}

	public boolean isCheckPais26Rev() {
		return checkPais26Rev;
	}

	public void setCheckPais26Rev(boolean checkPais26Rev) {
		this.checkPais26Rev = checkPais26Rev;
	}

	/**
	 * Pais27 is the last numbered set. Another country would need a new field trio and six
	 * accessors, and it would have no KEY_ constant, as no country field has one.
	 */
	public boolean isCheckPais27Dest() {
		return checkPais27Dest;
	}

	public void setCheckPais27Dest(boolean checkPais27Dest) {
		this.checkPais27Dest = checkPais27Dest;
	}

	public String getCheckPais27Lim() {
		return checkPais27Lim;
	}

	public void setCheckPais27Lim(String checkPais27Lim) {
		this.checkPais27Lim = checkPais27Lim;
	}

	public boolean isCheckPais27Rev() {
		return checkPais27Rev;
	}

	public void setCheckPais27Rev(boolean checkPais27Rev) {
		this.checkPais27Rev = checkPais27Rev;
	}

	/**
	 * Null until set. The property name matches KEY_OPER_INTRA_SUJ.
	 */
	public String getCheckSuj() {
		return checkSuj;
	}

	public void setCheckSuj(String checkSuj) {
		this.checkSuj = checkSuj;
	}

	public boolean isCheckSerTel4SiExcede() {
		return checkSerTel4SiExcede;
	}

	/**
	 * Setting this to true leaves checkSerTel4NoExcede as it was, so switching from one to the
	 * other takes two calls.
	 */
	public void setCheckSerTel4SiExcede(boolean checkSerTel4SiExcede) {
		this.checkSerTel4SiExcede = checkSerTel4SiExcede;
	}

	public boolean isCheckSerTel4NoExcede() {
		return checkSerTel4NoExcede;
	}

	public void setCheckSerTel4NoExcede(boolean checkSerTel4NoExcede) {
		this.checkSerTel4NoExcede = checkSerTel4NoExcede;
	}

	public boolean isCheckSerTel4Dest() {
		return checkSerTel4Dest;
	}

	/**
	 * The Dest and Rev flags of the 4 group are also independent of its SiExcede and NoExcede
	 * flags.
	 */
	public void setCheckSerTel4Dest(boolean checkSerTel4Dest) {
		this.checkSerTel4Dest = checkSerTel4Dest;
	}

	public boolean isCheckSerTel4Rev() {
		return checkSerTel4Rev;
	}

	public void setCheckSerTel4Rev(boolean checkSerTel4Rev) {
		this.checkSerTel4Rev = checkSerTel4Rev;
	}

	public boolean isCheckSerTel8SiExcede() {
		return checkSerTel8SiExcede;
	}

	/**
	 * Same rule as the 4 group: this never clears checkSerTel8NoExcede.
	 */
	public void setCheckSerTel8SiExcede(boolean checkSerTel8SiExcede) {
		this.checkSerTel8SiExcede = checkSerTel8SiExcede;
	}

	public boolean isCheckSerTel8NoExcede() {
		return checkSerTel8NoExcede;
	}

	public void setCheckSerTel8NoExcede(boolean checkSerTel8NoExcede) {
		this.checkSerTel8NoExcede = checkSerTel8NoExcede;
	}

	public boolean isCheckSerTel8Dest() {
		return checkSerTel8Dest;
	}

	public void setCheckSerTel8Dest(boolean checkSerTel8Dest) {
		this.checkSerTel8Dest = checkSerTel8Dest;
	}

	public boolean isCheckSerTel8Rev() {
		return checkSerTel8Rev;
	}

	public void setCheckSerTel8Rev(boolean checkSerTel8Rev) {
		this.checkSerTel8Rev = checkSerTel8Rev;
	}

	/**
	 * Returns the stored text as is, or null when never set.
	 */
	public String getFechaEfectoSerTel4() {
		return fechaEfectoSerTel4;
	}

	public void setFechaEfectoSerTel4(String fechaEfectoSerTel4) {
		this.fechaEfectoSerTel4 = fechaEfectoSerTel4;
	}

	public String getFechaEfectoSerTel8() {
		return fechaEfectoSerTel8;
	}

	/**
	 * Stores the text unchanged. The two effect dates are independent, so setting one never fills
	 * the other.
	 */
	public void setFechaEfectoSerTel8(String fechaEfectoSerTel8) {
		this.fechaEfectoSerTel8 = fechaEfectoSerTel8;
	}
}
