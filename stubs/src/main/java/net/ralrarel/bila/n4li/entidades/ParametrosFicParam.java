/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.ParametrosFicParam, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Parameters written to the print module's parameter file. */
public class ParametrosFicParam {

	private String identificadoresDeclaracion;
	private String marcasImportadasFicOfical;
	private String rutaFicheroInternet;
	private String rutaFicheroPDF;
	private String rutaFicheroSoporte;
	private String rutaFicherosMI;
	private boolean imprimirBorrador;

	public ParametrosFicParam() {
	}

	public String getIdentificadoresDeclaracion() {
		return identificadoresDeclaracion;
	}

	public void setIdentificadoresDeclaracion(String identificadoresDeclaracion) {
		this.identificadoresDeclaracion = identificadoresDeclaracion;
	}

	public String getMarcasImportadasFicOfical() {
		return marcasImportadasFicOfical;
	}

	public void setMarcasImportadasFicOfical(String marcasImportadasFicOfical) {
		this.marcasImportadasFicOfical = marcasImportadasFicOfical;
	}

	public String getRutaFicheroInternet() {
		return rutaFicheroInternet;
	}

	public void setRutaFicheroInternet(String rutaFicheroInternet) {
		this.rutaFicheroInternet = rutaFicheroInternet;
	}

	public String getRutaFicheroPDF() {
		return rutaFicheroPDF;
	}

	public void setRutaFicheroPDF(String rutaFicheroPDF) {
		this.rutaFicheroPDF = rutaFicheroPDF;
	}

	public String getRutaFicheroSoporte() {
		return rutaFicheroSoporte;
	}

	public void setRutaFicheroSoporte(String rutaFicheroSoporte) {
		this.rutaFicheroSoporte = rutaFicheroSoporte;
	}

	public String getRutaFicherosMI() {
		return rutaFicherosMI;
	}

	public void setRutaFicherosMI(String rutaFicherosMI) {
		this.rutaFicherosMI = rutaFicherosMI;
	}

	public boolean isImprimirBorrador() {
		return imprimirBorrador;
	}

	public void setImprimirBorrador(boolean imprimirBorrador) {
		this.imprimirBorrador = imprimirBorrador;
	}

}
