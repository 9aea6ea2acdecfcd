/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Declaration header: one row of the platform headers table. */
public class CabeceraDeclaracion {

	private long id;
	private int idEjercicio;
	private int idTipoDeclaracion;
	private String idModelo;
	private String idPeriodo;
	private String nifDeclarante;
	private String nombreDeclarante;
	private String apellido1Declarante;
	private String apellido2Declarante;
	private String familia;
	private String paquete;
	private String categoria;
	private String complementaria;
	private String sustitutiva;
	private String descripcion;
	private String fecha;
	private String hora;
	private String fechaInicioPeriodo;
	private String fechaFinPeriodo;
	private String formaPago;
	private String marcaErronea;
	private String marcaImportada;
	private String periodo;
	private String tipoDeclaracion;
	private String tipoPresentacion;
	private String tipoResultado;

	public CabeceraDeclaracion() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getIdEjercicio() {
		return idEjercicio;
	}

	public void setIdEjercicio(int idEjercicio) {
		this.idEjercicio = idEjercicio;
	}

	public int getIdTipoDeclaracion() {
		return idTipoDeclaracion;
	}

	public void setIdTipoDeclaracion(int idTipoDeclaracion) {
		this.idTipoDeclaracion = idTipoDeclaracion;
	}

	public String getIdModelo() {
		return idModelo;
	}

	public void setIdModelo(String idModelo) {
		this.idModelo = idModelo;
	}

	public String getIdPeriodo() {
		return idPeriodo;
	}

	public void setIdPeriodo(String idPeriodo) {
		this.idPeriodo = idPeriodo;
	}

	public String getNifDeclarante() {
		return nifDeclarante;
	}

	public void setNifDeclarante(String nifDeclarante) {
		this.nifDeclarante = nifDeclarante;
	}

	public String getNombreDeclarante() {
		return nombreDeclarante;
	}

	public void setNombreDeclarante(String nombreDeclarante) {
		this.nombreDeclarante = nombreDeclarante;
	}

	public String getApellido1Declarante() {
		return apellido1Declarante;
	}

	public void setApellido1Declarante(String apellido1Declarante) {
		this.apellido1Declarante = apellido1Declarante;
	}

	public String getApellido2Declarante() {
		return apellido2Declarante;
	}

	public void setApellido2Declarante(String apellido2Declarante) {
		this.apellido2Declarante = apellido2Declarante;
	}

	public String getFamilia() {
		return familia;
	}

	public void setFamilia(String familia) {
		this.familia = familia;
	}

	public String getPaquete() {
		return paquete;
	}

	public void setPaquete(String paquete) {
		this.paquete = paquete;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getComplementaria() {
		return complementaria;
	}

	public void setComplementaria(String complementaria) {
		this.complementaria = complementaria;
	}

	public String getSustitutiva() {
		return sustitutiva;
	}

	public void setSustitutiva(String sustitutiva) {
		this.sustitutiva = sustitutiva;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public String getFechaInicioPeriodo() {
		return fechaInicioPeriodo;
	}

	public void setFechaInicioPeriodo(String fechaInicioPeriodo) {
		this.fechaInicioPeriodo = fechaInicioPeriodo;
	}

	public String getFechaFinPeriodo() {
		return fechaFinPeriodo;
	}

	public void setFechaFinPeriodo(String fechaFinPeriodo) {
		this.fechaFinPeriodo = fechaFinPeriodo;
	}

	public String getFormaPago() {
		return formaPago;
	}

	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
	}

	public String getMarcaErronea() {
		return marcaErronea;
	}

	public void setMarcaErronea(String marcaErronea) {
		this.marcaErronea = marcaErronea;
	}

	public String getMarcaImportada() {
		return marcaImportada;
	}

	public void setMarcaImportada(String marcaImportada) {
		this.marcaImportada = marcaImportada;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public String getTipoDeclaracion() {
		return tipoDeclaracion;
	}

	public void setTipoDeclaracion(String tipoDeclaracion) {
		this.tipoDeclaracion = tipoDeclaracion;
	}

	public String getTipoPresentacion() {
		return tipoPresentacion;
	}

	public void setTipoPresentacion(String tipoPresentacion) {
		this.tipoPresentacion = tipoPresentacion;
	}

	public String getTipoResultado() {
		return tipoResultado;
	}

	public void setTipoResultado(String tipoResultado) {
		this.tipoResultado = tipoResultado;
	}

}
