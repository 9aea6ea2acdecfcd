/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.Declarante, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/** The taxpayer, with his activities, addresses, phones, e-mails, representatives and 036 data. */
public class Declarante {

	private String nif;
	private String nombre;
	private String apellido1;
	private String apellido2;
	private String nombreCompleto;
	private ObservableList<Actividad> actividades = FXCollections.observableArrayList();
	private ObservableList<Direccion> direcciones = FXCollections.observableArrayList();
	private ObservableList<Email> emails = FXCollections.observableArrayList();
	private ObservableList<Telefono> telefonos = FXCollections.observableArrayList();
	private ObservableList<Representante> representantes = FXCollections.observableArrayList();
	private DatosEspecificosDeclaracion036 datosEspecificosDeclaracion036 = new DatosEspecificosDeclaracion036();

	public Declarante() {
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido1() {
		return apellido1;
	}

	public void setApellido1(String apellido1) {
		this.apellido1 = apellido1;
	}

	public String getApellido2() {
		return apellido2;
	}

	public void setApellido2(String apellido2) {
		this.apellido2 = apellido2;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public ObservableList<Actividad> getActividades() {
		return actividades;
	}

	public void setActividades(ObservableList<Actividad> actividades) {
		this.actividades = actividades;
	}

	public ObservableList<Direccion> getDirecciones() {
		return direcciones;
	}

	public void setDirecciones(ObservableList<Direccion> direcciones) {
		this.direcciones = direcciones;
	}

	public ObservableList<Email> getEmails() {
		return emails;
	}

	public void setEmails(ObservableList<Email> emails) {
		this.emails = emails;
	}

	public ObservableList<Telefono> getTelefonos() {
		return telefonos;
	}

	public void setTelefonos(ObservableList<Telefono> telefonos) {
		this.telefonos = telefonos;
	}

	public ObservableList<Representante> getRepresentantes() {
		return representantes;
	}

	public void setRepresentantes(ObservableList<Representante> representantes) {
		this.representantes = representantes;
	}

	public DatosEspecificosDeclaracion036 getDatosEspecificosDeclaracion036() {
		return datosEspecificosDeclaracion036;
	}

	public void setDatosEspecificosDeclaracion036(DatosEspecificosDeclaracion036 datosEspecificosDeclaracion036) {
		this.datosEspecificosDeclaracion036 = datosEspecificosDeclaracion036;
	}

}
