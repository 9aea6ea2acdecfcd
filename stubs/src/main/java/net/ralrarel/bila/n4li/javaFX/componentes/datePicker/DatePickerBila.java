/* Stand-in for the platform class net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.javaFX.componentes.datePicker;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import javafx.scene.control.DatePicker;
import javafx.util.StringConverter;

/** Date picker that shows and reads dates as dd/MM/yyyy. */
public class DatePickerBila extends DatePicker {

	private static final DateTimeFormatter FORMATO = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	public DatePickerBila() {
		setPromptText("dd/mm/aaaa");
		setConverter(new StringConverter<LocalDate>() {
			@Override
			public String toString(LocalDate fecha) {
				return fecha == null ? "" : FORMATO.format(fecha);
			}

			@Override
			public LocalDate fromString(String texto) {
				return aFecha(texto);
			}
		});
	}

	/** Sets the date from dd/MM/yyyy text (dd-MM-yyyy too, as the calculations write it); empty (or unreadable) text clears it. The language does not change the format. */
	public void setFecha(String fecha, String idioma) {
		LocalDate valor = aFecha(fecha);
		if (valor == null) {
			getEditor().clear();
		}
		setValue(valor);
	}

	private static LocalDate aFecha(String texto) {
		if (texto == null || texto.isBlank()) {
			return null;
		}
		try {
			return LocalDate.parse(texto.trim().replace('-', '/'), FORMATO);
		} catch (DateTimeParseException e) {
			return null;
		}
	}
}
