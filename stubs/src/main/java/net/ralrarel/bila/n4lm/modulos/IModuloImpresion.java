/* Stand-in for the platform interface net.ralrarel.bila.n4lm.modulos.IModuloImpresion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.modulos;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.ralrarel.bila.n4li.entidades.Presentador;
import net.ralrarel.bila.n4li.impresion.entidades.TipoDocumento;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4lm.entidades.DeclaracionImpresionGenerica;
import net.ralrarel.bila.n4lm.entidades.FicheroParametrosEntrada;

/** A model's print module, started by the print process. */
public interface IModuloImpresion {

	/** Runs first: prepares the module; returns itself. */
	IModuloImpresion incializaModulo();

	void procesar(Presentador presentador, List<DeclaracionImpresionGenerica> declaraciones,
			Map<String, String> rutas, String idioma, boolean borrador);

	/** Loads the data file named in the parameters and prints it. */
	Object procesar(FicheroParametrosEntrada objFichParam, MensajesResourceBundle msgI18nBundle, Logger log)
			throws Exception;

	/** Called by the PDF renderer before each copy. */
	void realizarAdaptaciones(TipoDocumento tipoDocumento, Map<String, Object> mapa);
}
