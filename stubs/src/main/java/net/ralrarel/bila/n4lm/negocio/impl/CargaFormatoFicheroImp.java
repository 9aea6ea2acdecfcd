/* Stand-in for the platform's loader of file layouts (returned by NegocioFactoryLM.getCargaFormatoFicheroImp()), which can't be had. */
package net.ralrarel.bila.n4lm.negocio.impl;

import java.util.ArrayList;

import net.ralrarel.bila.n4li.impresion.entidades.CampoHost;
import net.ralrarel.bila.n4li.impresion.entidades.CampoXml;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoFichero;
import net.ralrarel.bila.n4lm.negocio.interfaces.ICargaFormatoFichero;
import net.ralrarel.bila.n4lm.persistencia.DeclaracionBDMod;

/** The host (barcode) layout from MI_FORMATO_PDF, or the internet XML layout from MI_FORMATO_XML. */
public class CargaFormatoFicheroImp implements ICargaFormatoFichero {

	@Override
	public <T> FormatoFichero<T> cargarFormato(String bd, Class<T> tipoCampo) {
		FormatoFichero<T> formato = new FormatoFichero<>();
		if (tipoCampo == CampoHost.class) {
			new DeclaracionBDMod().obtenerMapDatosDefRegistroPDF(bd, "MI_FORMATO_PDF").forEach((seccion, campos) -> campos
					.forEach(c -> formato.getCampos().computeIfAbsent(seccion, k -> new ArrayList<>())
							.add(tipoCampo.cast(new CampoHost(c.getNombre(), c.getObjeto(), c.getPropiedad(),
									c.getLongitud(), c.getValorDefecto(), c.getTipoDato())))));
		} else if (tipoCampo == CampoXml.class) {
			new DeclaracionBDMod().obtenerMapDatosDefRegistroXML(bd, "MI_FORMATO_XML").forEach((seccion, campos) -> campos
					.forEach(c -> formato.getCampos().computeIfAbsent(seccion, k -> new ArrayList<>())
							.add(tipoCampo.cast(new CampoXml(c.getNombre(), c.getObjeto(), c.getPropiedad(),
									c.getValorDefecto())))));
		} else {
			throw new IllegalArgumentException("Formato desconocido: " + tipoCampo.getName());
		}
		return formato;
	}
}
