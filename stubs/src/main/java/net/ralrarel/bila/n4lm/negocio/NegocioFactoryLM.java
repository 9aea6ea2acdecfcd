/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.NegocioFactoryLM, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio;

import net.ralrarel.bila.n4lm.negocio.impl.CargaFormatoFicheroImp;
import net.ralrarel.bila.n4lm.negocio.impl.CargarFormatoPDF036Imp;
import net.ralrarel.bila.n4lm.negocio.impl.GestorFicherosPANegocioImp;
import net.ralrarel.bila.n4lm.negocio.interfaces.ICargaFormatoFichero;
import net.ralrarel.bila.n4lm.negocio.interfaces.ICargarFormatoPDF036;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;

/** Factory of the print-side services. */
public final class NegocioFactoryLM {

	private NegocioFactoryLM() {
	}

	/** Loader of the printed-form layout. */
	public static ICargarFormatoPDF036 getCargarFormatoPDFImp036() {
		return new CargarFormatoPDF036Imp();
	}

	/** Loader of the host (barcode) and internet XML layouts. */
	public static ICargaFormatoFichero getCargaFormatoFicheroImp() {
		return new CargaFormatoFicheroImp();
	}

	/** Writer of the data file (BFADAT.txt) records; a new one per data file. */
	public static IGestorFicherosPANegocio getGestorFicherosPANegocioImp() {
		return new GestorFicherosPANegocioImp();
	}
}
