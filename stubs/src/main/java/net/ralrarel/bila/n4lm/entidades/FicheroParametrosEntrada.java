/* Stand-in for the platform class net.ralrarel.bila.n4lm.entidades.FicheroParametrosEntrada, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4lm.entidades;

/** Parameter file of the print process, already parsed. */
public class FicheroParametrosEntrada {

	/** "C" Spanish, "E"/"EU" Basque. */
	private String idioma = "C";
	private String ficheroErrores = "";
	/** "S" when run from the PA ("BFA") application. */
	private String bfa = "S";
	private String ejercicio = "";
	private String modelo = "";
	private String ficheroDatos = "";
	private boolean imprimirBorrador;
	/** "" means no internet file. */
	private String ficheroInternet = "";
	private String ficheroPDF = "";
	private String ficheroUnidad = "";
	/** Numeric text. */
	private String copiasInteresado = "1";

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public String getFicheroErrores() {
		return ficheroErrores;
	}

	public void setFicheroErrores(String ficheroErrores) {
		this.ficheroErrores = ficheroErrores;
	}

	public String getBfa() {
		return bfa;
	}

	public void setBfa(String bfa) {
		this.bfa = bfa;
	}

	public String getEjercicio() {
		return ejercicio;
	}

	public void setEjercicio(String ejercicio) {
		this.ejercicio = ejercicio;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getFicheroDatos() {
		return ficheroDatos;
	}

	public void setFicheroDatos(String ficheroDatos) {
		this.ficheroDatos = ficheroDatos;
	}

	public boolean isImprimirBorrador() {
		return imprimirBorrador;
	}

	public void setImprimirBorrador(boolean imprimirBorrador) {
		this.imprimirBorrador = imprimirBorrador;
	}

	public String getFicheroInternet() {
		return ficheroInternet;
	}

	public void setFicheroInternet(String ficheroInternet) {
		this.ficheroInternet = ficheroInternet;
	}

	public String getFicheroPDF() {
		return ficheroPDF;
	}

	public void setFicheroPDF(String ficheroPDF) {
		this.ficheroPDF = ficheroPDF;
	}

	public String getFicheroUnidad() {
		return ficheroUnidad;
	}

	public void setFicheroUnidad(String ficheroUnidad) {
		this.ficheroUnidad = ficheroUnidad;
	}

	public String getCopiasInteresado() {
		return copiasInteresado;
	}

	public void setCopiasInteresado(String copiasInteresado) {
		this.copiasInteresado = copiasInteresado;
	}
}
