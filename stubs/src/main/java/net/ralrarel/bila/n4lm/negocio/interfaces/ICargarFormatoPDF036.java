/* Stand-in for a platform type (unnamed in the module) returned by NegocioFactoryLM.getCargarFormatoPDFImp036(), which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.negocio.interfaces;

import java.sql.SQLException;

import net.ralrarel.bila.n4li.impresion.entidades.FormatoPDF036;

/** Loads the printed-form layout of a model and year from the model database bd. */
public interface ICargarFormatoPDF036 {

	FormatoPDF036 cargarFormato(String modelo, String ejercicio, String bd) throws SQLException;
}
