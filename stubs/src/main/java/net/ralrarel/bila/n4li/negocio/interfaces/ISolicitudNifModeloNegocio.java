/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.ISolicitudNifModeloNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces;

import java.util.List;

import net.ralrarel.bila.n4li.entidades.SolicitudNif;

/** NIF requests of a model, called by the NIF requests list. */
public interface ISolicitudNifModeloNegocio {

	void nuevaSolicitudNifModelo();

	void verDeclaracionesSolicitudNif(SolicitudNif solicitud);

	void modificarSolicitudNif(SolicitudNif solicitud);

	void eliminarSolicitudesNifModelo(List<Long> listaIds);

}
