/* Stand-in for the platform class net.ralrarel.bila.n4li.impresion.entidades.FormatoPDF036, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.impresion.entidades;

import java.util.ArrayList;
import java.util.List;

/**
 * The printed-form layout of a model (MI_DEFIMP_MODELO and MI_DEFIMP_PAGINAS): its title, the
 * places ("Clave.propiedad" of the printed objects) of the copy label, the barcode images
 * (a property prefix numbered 01, 02...) and the seal, and its pages, each showing the fields of
 * one printed object (or of each element of a list).
 */
public class FormatoPDF036 {

	/** Origin code written in the internet XML. */
	private String codigoOrigen = "";
	private String plantilla = "";
	private String titulo = "";
	private String ejemplar = "";
	private String codigosBarras = "";
	private String sello = "";
	private final List<Pagina> paginas = new ArrayList<>();

	public String getCodigoOrigen() {
		return codigoOrigen;
	}

	public void setCodigoOrigen(String codigoOrigen) {
		this.codigoOrigen = codigoOrigen;
	}

	public String getPlantilla() {
		return plantilla;
	}

	public void setPlantilla(String plantilla) {
		this.plantilla = plantilla;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getEjemplar() {
		return ejemplar;
	}

	public void setEjemplar(String ejemplar) {
		this.ejemplar = ejemplar;
	}

	public String getCodigosBarras() {
		return codigosBarras;
	}

	public void setCodigosBarras(String codigosBarras) {
		this.codigosBarras = codigosBarras;
	}

	public String getSello() {
		return sello;
	}

	public void setSello(String sello) {
		this.sello = sello;
	}

	/** Live list, in page order. */
	public List<Pagina> getPaginas() {
		return paginas;
	}

	/** A page of the form: its code, title and the key of the printed object it shows. */
	public static class Pagina {

		private final String codigo;
		private final String titulo;
		private final String objeto;

		public Pagina(String codigo, String titulo, String objeto) {
			this.codigo = codigo;
			this.titulo = titulo;
			this.objeto = objeto;
		}

		public String getCodigo() {
			return codigo;
		}

		public String getTitulo() {
			return titulo;
		}

		public String getObjeto() {
			return objeto;
		}
	}
}
