/* Stand-in for the platform class net.ralrarel.bila.n4lm.negocio.NegocioFactoryLM, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio;

import net.ralrarel.bila.n4lm.negocio.interfaces.ICargaFormatoFichero;
import net.ralrarel.bila.n4lm.negocio.interfaces.ICargarFormatoPDF036;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;

/** Factory of the print-side services. */
public final class NegocioFactoryLM {

	private NegocioFactoryLM() {
	}

	/** Loader of the printed-form layout. */
	public static ICargarFormatoPDF036 getCargarFormatoPDFImp036() {
		throw new UnsupportedOperationException("PDF layout loader: later step");
	}

	/** Loader of the host (barcode) and internet XML layouts. */
	public static ICargaFormatoFichero getCargaFormatoFicheroImp() {
		throw new UnsupportedOperationException("File layout loader: later step");
	}

	/** Writer of the data file (BFADAT.txt) records. */
	public static IGestorFicherosPANegocio getGestorFicherosPANegocioImp() {
		throw new UnsupportedOperationException("Data-file writer: later step");
	}
}
