/* Stand-in for the platform class net.ralrarel.bila.n4li.gestores.gestorFicheros.negocio.ConstantesModImp, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.gestores.gestorFicheros.negocio;

import java.time.format.DateTimeFormatter;

import net.ralrarel.bila.n4li.entidades.InfoPaqueteInstalacion;
import net.ralrarel.bila.n4li.utils.CargaInicial;

/** Constants of the file tools. */
public final class ConstantesModImp {

	/** Time stamp for temporary file names. */
	public static final DateTimeFormatter FORMATTER_TEMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

	private ConstantesModImp() {
	}

	/** Installed version of a package, "" when it is not installed. */
	public static String getVersionInstaladaPaquete(String paquete) {
		InfoPaqueteInstalacion info = CargaInicial.getListaInfoPaquetes().get(paquete);
		return info == null || info.getVersionInstalada() == null ? "" : info.getVersionInstalada();
	}
}
