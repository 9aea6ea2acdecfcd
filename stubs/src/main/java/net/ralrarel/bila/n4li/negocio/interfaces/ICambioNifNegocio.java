/* Stand-in for the platform class net.ralrarel.bila.n4li.negocio.interfaces.ICambioNifNegocio, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.negocio.interfaces;

/** NIF change service (only the type is used). */
public interface ICambioNifNegocio {
}
