/*
 * Tests for the VAT pages and annex 4. Each builds a declaration, through alta or a bare base
 * declaration with a modification cause, sets some answers, runs CalculoIVA or
 * CalculoOperacionesIntracom and reads the resulting state map. The assertions check which boxes
 * open, close empty, close unchecked or get a forced Yes or No. The annex 4 test reuses one
 * OperacionesIntracomunitarias across two calculations, so the second one sees the first one's
 * marks.
 */
package net.ralrarel.yl26036d.calculo;

import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO_DESMARCADO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO_MARCADO_NO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO_MARCADO_SI;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.DESHABILITADO_VACIO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.HABILITADO;
import static net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO.HABILITADO_MARCADO_SI;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoIVA;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoOperacionesIntracom;
import net.ralrarel.yl26036d.calculo.interfaces.impl.CalculoOperacionesIntracomDeclaracion;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.utils.ConstantesModelo.ESTADO;
import net.ralrarel.yl26036d.validacion.ValidacionesCausasTest;

/** CalculoIVA (las dos páginas del IVA) y CalculoOperacionesIntracom (anexo 4): qué casillas se abren, cierran o marcan. */
public class CalculoIvaIntracomTest {

	/** Alta en el censo con inicio efectivo de la actividad y domicilio fiscal en Ralrarel. */
	public static DeclaracionModelo alta(String nif) {
		// The four settings give an alta with activity start, employer condition and domicile S,
		// which later tests take as the base case for the VAT pages.
		DeclaracionModelo d = ValidacionesCausasTest.declaracion(nif);
		d.setCAltaSolAltaCenso(true);
		d.setCAltaCondEmpresario(true);
		d.setCAltaCaracterEfectivo(true);
		d.setCAltaDomFiscalRalrarel("S");
		return d;
	}

	@Test
	void primeraPaginaDelIvaCierraLasOpcionesQueSeExcluyen() {
		DeclaracionModelo d = alta("12345678Z");
		d.setCheckIvaSIIOpc(true);
		d.setIvaRegGeneral("S");
		d.setIvaSICod1("4711");
		// With the SII option marked, the renunciation closes; a general regime with a sector code
		// forces the periodic-return box to Yes and closes the special pro rata.
		CalculoIVA.getInstance().calcular(d);
		Map<String, ESTADO> e = d.getMapaEstados();
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkIvaSIIRen"));
		assertEquals(HABILITADO, e.get("checkIvaSIIOpc"));
		assertEquals(HABILITADO_MARCADO_SI, e.get("checkSNIvaOblTHB"), "con un r\u00e9gimen marcado se autoliquida");
		assertEquals(DESHABILITADO, e.get("checkSNIvaOpcPror"), "un sector diferenciado excluye la prorrata especial");
		// In an alta the cash-criterion renunciation is closed and unchecked, while the register
		// boxes whose causes were not asked for are forced to No.
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkIvaEccRen"), "en un alta no se renuncia al criterio de caja");
		// registers not asked for in the causes are answered No
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("checkSNIvaAltaRIntra"));
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("checkSNIvaAltaRMen"));

		// a modification of VAT outside Ralrarel and not a taxable person: no periodic returns
		DeclaracionModelo m = ValidacionesCausasTest.declaracion("12345678Z");
		m.setCModIva(true);
		// Not a taxable person, so the periodic-return box is forced to No.
		m.setSujPas("N");
		m.setCModRegOperadoresIntracomunitarios(true);
		m.setCheckSNIvaAltaRIntra("S");
		m.setCheckIvaEccRen(true);
		m.setCheckSNIvaOpcPror("S");
		CalculoIVA.getInstance().calcular(m);
		e = m.getMapaEstados();
		// The register alta answer S opens its box and forces the baja to No, the cash-criterion
		// renunciation closes the option and exclusion, and the pro rata answer closes the sector
		// code and sector pro rata.
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("checkSNIvaOblTHB"));
		assertEquals(HABILITADO, e.get("checkSNIvaAltaRIntra"));
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("checkSNIvaBajaRIntra"), "alta y baja del registro se excluyen");
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkIvaEccOpc"), "una marca del criterio de caja cierra las dem\u00e1s");
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkIvaEccExc"));
		assertEquals(DESHABILITADO, e.get("IvaSICod1"), "la prorrata especial cierra los sectores diferenciados");
		assertEquals(DESHABILITADO, e.get("checkSNIvaSIPror"));
	}

	@Test
	void segundaPaginaDelIvaSegunDeclaranteCriterioDeCajaYCaracterPrevio() {
		DeclaracionModelo fisica = alta("12345678Z");
		fisica.setCheckIvaEccOpc(true);
		fisica.setIvaRevMovil("S");
		// calcularIVA2 computes only the second page; the cash-criterion option marked on page one
		// is forced to Yes here.
		CalculoIVA.getInstance().calcularIVA2(fisica);
		Map<String, ESTADO> e = fisica.getMapaEstados();
		assertEquals(DESHABILITADO_MARCADO_SI, e.get("IvaRegEspCC"), "la opci\u00f3n de la primera p\u00e1gina marca el r\u00e9gimen");
		assertEquals(HABILITADO, e.get("IvaComMin"));
		assertEquals(HABILITADO, e.get("IvaRevMovilFecha"));
		// With the activity-start alta and no prior character, the provisional deduction
		// percentage stays closed and empty.
		assertEquals(DESHABILITADO_VACIO, e.get("IvaPorcProvDed"), "sin car\u00e1cter previo no hay porcentaje provisional");

		DeclaracionModelo sociedad = alta("B48111116");
		// Swapping actual start for prior character opens the provisional percentage and start
		// date and closes the reverse-charge date.
		sociedad.setCAltaCaracterEfectivo(false);
		sociedad.setCAltaCaracterPrevio(true);
		CalculoIVA.getInstance().calcularIVA2(sociedad);
		e = sociedad.getMapaEstados();
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("IvaRegEspCC"));
		// For the PJ NIF the cash criterion, surcharge, agriculture and simplified regimes are all
		// forced to No.
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("IvaComMin"), "recargo, agricultura y simplificado son de personas f\u00edsicas");
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("IvaAGP"));
		assertEquals(DESHABILITADO_MARCADO_NO, e.get("IvaRegEspSim"));
		assertEquals(HABILITADO, e.get("IvaPorcProvDed"));
		assertEquals(HABILITADO, e.get("IvaFechaIniEs"));
		assertEquals(DESHABILITADO_VACIO, e.get("IvaRevMovilFecha"));
	}

	static Map<String, ESTADO> intracom(DeclaracionModelo d, OperacionesIntracomunitarias op) {
		// The declaration and the annex object are wrapped together because the annex states
		// depend on the declaration's causes; the states land on the annex object, not on the
		// declaration.
		CalculoOperacionesIntracom.getInstance().calcular(new CalculoOperacionesIntracomDeclaracion(d, op));
		return op.getMapaEstados();
	}

	@Test
	void anexo4AbreElRegistroSoloConSuCausaYExcluyeLasOpcionesOpuestas() {
		DeclaracionModelo d = alta("12345678Z");
		d.setCAltaRegOperadoresIntracomunitarios(true);
		OperacionesIntracomunitarias op = new OperacionesIntracomunitarias();
		Map<String, ESTADO> e = intracom(d, op);
		assertEquals(HABILITADO, e.get("checkAltaROI"));
		assertEquals(DESHABILITADO_VACIO, e.get("fecha"), "sin alta ni baja no hay fecha");
		assertEquals(DESHABILITADO_VACIO, e.get("fechaEfectoSerTel8"));
		// With only the register cause, the register alta opens while the date and the telecom
		// effect date stay closed until a mark is made.
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkSerTel4Dest"), "los servicios del apartado 4 ya no se declaran");

		op.setCheckAltaROI(true);
		op.setCheckSerTel8Dest(true);
		op.setCheckSerTel8SiExcede(true);
		// Same annex object as before with three marks added: alta closes baja and opens the date,
		// and destination with SiExcede closes Rev and NoExcede and opens the effect date.
		e = intracom(d, op);
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkBajaROI"));
		assertEquals(HABILITADO, e.get("fecha"));
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkSerTel8Rev"));
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkSerTel8NoExcede"));
		assertEquals(HABILITADO, e.get("fechaEfectoSerTel8"));

		// an activity start without the register in the causes: the register part is closed
		e = intracom(alta("12345678Z"), new OperacionesIntracomunitarias());
		// An alta without the register cause leaves the register boxes closed but opens the
		// section 8 services.
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkAltaROI"));
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkLimAdqInt"));
		assertEquals(DESHABILITADO_VACIO, e.get("fecha"));
		assertEquals(HABILITADO, e.get("checkSerTel8Dest"));

		// the register alone, without an activity or VAT: the services part is closed
		DeclaracionModelo registro = ValidacionesCausasTest.declaracion("12345678Z");
		registro.setCModRegOperadoresIntracomunitarios(true);
		e = intracom(registro, new OperacionesIntracomunitarias());
		// A register modification alone opens the baja and closes the services part.
		assertEquals(HABILITADO, e.get("checkBajaROI"));
		assertEquals(DESHABILITADO_DESMARCADO, e.get("checkSerTel8Dest"));
		assertEquals(DESHABILITADO_VACIO, e.get("fechaEfectoSerTel8"));
	}
}
