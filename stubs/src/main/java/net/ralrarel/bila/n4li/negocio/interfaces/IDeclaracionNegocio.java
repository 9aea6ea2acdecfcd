/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces;

import java.util.ArrayList;
import java.util.List;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.DatosAviso;
import net.ralrarel.bila.n4li.entidades.Declaracion;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.OpcionesPresentacionModelo;
import net.ralrarel.bila.n4li.entidades.Presentador;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;

/** Declarations of a model, as the platform uses them (the model implements it). */
public interface IDeclaracionNegocio {

	Declaracion obtenerDatosDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera);

	boolean grabarDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera);

	boolean duplicarDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera);

	boolean eliminarDeclaracion(List<Long> listaIds, List<CabeceraDeclaracion> listaCabeceras);

	int presentarDeclaracion(ArrayList<DeclaracionCompleta> listaDeclaraciones, boolean imprimirBorrador);

	DatosAviso validarAccionDeclaracion(Declarante declarante, CabeceraDeclaracion cabecera, Presentador presentador, String accion);

	CabeceraDeclaracion actualizarModeloFamilia(CabeceraDeclaracion cabecera);

	List<ValidationError> validarDeclaracion(Declaracion declaracion, String tipoPresentacion, boolean colectiva);

	/** The parameter is the model's own declaration class (platform and module compile together). */
	void rellenarNoContestadosOBorrarContestados(DeclaracionModelo declaracion);

	OpcionesPresentacionModelo actualizarOpcionesPresentacion(List<DeclaracionCompleta> lista, OpcionesPresentacionModelo opciones);

	boolean generarFicheroDatos(ArrayList<DeclaracionCompleta> lista, String rutaFicherosMI);

	void cargarListasEstaticas();

	void crearTablasModeloUsuario();

}
