/* Stand-in for the platform's loader of the printed-form layout (returned by NegocioFactoryLM.getCargarFormatoPDFImp036()), which can't be had. */
package net.ralrarel.bila.n4lm.negocio.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.ralrarel.bila.n4li.baseDeDatos.UtilidadesBD;
import net.ralrarel.bila.n4li.impresion.entidades.FormatoPDF036;
import net.ralrarel.bila.n4lm.negocio.interfaces.ICargarFormatoPDF036;

/** The form of a model from MI_DEFIMP_MODELO and its pages from MI_DEFIMP_PAGINAS (the same for every year). */
public class CargarFormatoPDF036Imp implements ICargarFormatoPDF036 {

	@Override
	public FormatoPDF036 cargarFormato(String modelo, String ejercicio, String bd) throws SQLException {
		FormatoPDF036 formato = new FormatoPDF036();
		try (Connection con = UtilidadesBD.abrirBD(bd)) {
			try (PreparedStatement ps = con.prepareStatement(
					"SELECT COD_ORIGEN, PLANTILLA, TITULO, EJEMPLAR, CODIGOS_BARRAS, SELLO FROM MI_DEFIMP_MODELO WHERE MODELO = ?")) {
				ps.setString(1, modelo);
				try (ResultSet rs = ps.executeQuery()) {
					if (!rs.next()) {
						throw new SQLException("No hay formato de impresi\u00f3n del modelo " + modelo);
					}
					formato.setCodigoOrigen(rs.getString(1));
					formato.setPlantilla(rs.getString(2));
					formato.setTitulo(rs.getString(3));
					formato.setEjemplar(rs.getString(4));
					formato.setCodigosBarras(rs.getString(5));
					formato.setSello(rs.getString(6));
				}
			}
			try (PreparedStatement ps = con.prepareStatement(
					"SELECT COD_PAGINA, TITULO, OBJETO FROM MI_DEFIMP_PAGINAS WHERE MODELO = ? ORDER BY PAGINA")) {
				ps.setString(1, modelo);
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						formato.getPaginas().add(new FormatoPDF036.Pagina(rs.getString(1), rs.getString(2), rs.getString(3)));
					}
				}
			}
		}
		return formato;
	}
}
