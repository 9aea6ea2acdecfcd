/* Stand-in for a platform type (unnamed in the module) returned by NegocioFactoryLM.getCargaFormatoFicheroImp(), which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.interfaces;

import java.sql.SQLException;

import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;

/** Loads a file layout (host or XML, chosen by tipoCampo) from the model database bd. */
public interface ICargaFormatoFichero {

	<T> FormatoFichero<T> cargarFormato(String bd, Class<T> tipoCampo) throws SQLException;
}
