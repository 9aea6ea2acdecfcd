/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.impl.GestorVersionesCopiaSeguridadImportacionNegocioImp, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces.impl;

import java.util.HashMap;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.InfoPaqueteRed;

/** Database versions of the backup and export sets. */
public class GestorVersionesCopiaSeguridadImportacionNegocioImp {

	public GestorVersionesCopiaSeguridadImportacionNegocioImp() {
	}

	/** Versions by package name: of the backup set (true) or of the export set (false). */
	public Map<String, InfoPaqueteRed> selectVersionesBDCopiaImportacion(boolean copiaSeguridad) {
		throw new UnsupportedOperationException("selectVersionesBDCopiaImportacion: not available yet");
	}

	/** Compares the set's versions of a package with the installed ones (3 = older user database). */
	public int comprobarVersionBD(String paquete, HashMap<String, InfoPaqueteRed> lista) {
		throw new UnsupportedOperationException("comprobarVersionBD: not available yet");
	}

}
