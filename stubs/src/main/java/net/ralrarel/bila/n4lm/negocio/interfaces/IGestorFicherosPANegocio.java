/* Stand-in for the platform interface net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.interfaces;

import java.util.List;
import java.util.Map;

/** Writes the fixed-width records of the data file (BFADAT.txt) that the print process reads. */
public interface IGestorFicherosPANegocio {

	/** idioma "ES" or "EU". */
	void inicializar(String modelo, String ejercicio, String periodo, String idioma);

	/** One line of record type tipoReg built from the objects of datosRegistro, keyed by simple class name. */
	String obtenerRegistroPosiciones(String tipoReg, Map<String, Object> datosRegistro);

	/** The "P00" partida lines of entidad's properties, as defined for nombreObjeto in bd. */
	List<String> generarPartidas036(Object entidad, String bd, String nombreObjeto);
}
