/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.DatosPresentacion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Where the files of a presentation go. */
public class DatosPresentacion {

	private String rutaFicherosMI;
	private String rutaCompletaFicPDF;
	private String rutaCompletaFicInternet;
	private String rutaCompletaFicSoporte;

	public DatosPresentacion() {
	}

	public String getRutaFicherosMI() {
		return rutaFicherosMI;
	}

	public void setRutaFicherosMI(String rutaFicherosMI) {
		this.rutaFicherosMI = rutaFicherosMI;
	}

	public String getRutaCompletaFicPDF() {
		return rutaCompletaFicPDF;
	}

	public void setRutaCompletaFicPDF(String rutaCompletaFicPDF) {
		this.rutaCompletaFicPDF = rutaCompletaFicPDF;
	}

	public String getRutaCompletaFicInternet() {
		return rutaCompletaFicInternet;
	}

	public void setRutaCompletaFicInternet(String rutaCompletaFicInternet) {
		this.rutaCompletaFicInternet = rutaCompletaFicInternet;
	}

	public String getRutaCompletaFicSoporte() {
		return rutaCompletaFicSoporte;
	}

	public void setRutaCompletaFicSoporte(String rutaCompletaFicSoporte) {
		this.rutaCompletaFicSoporte = rutaCompletaFicSoporte;
	}

}
