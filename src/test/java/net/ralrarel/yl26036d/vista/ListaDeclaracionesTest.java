/*
 * Tests duplicating and deleting a declaration from the declarations list by selecting a table row
 * on the JavaFX thread and firing the list's buttons. ids reads the declarant's row ids and
 * seleccionar picks one. The test builds a 037 with one activity, duplicates it and checks that
 * the copy has its own model, activity and regime rows. It then deletes the original and checks
 * that only the original's rows, including its platform header, are gone.
 */
package net.ralrarel.yl26036d.vista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import javafx.scene.control.TableView;
import net.ralrarel.bila.n4li.entidades.ItemTablaCabeceraDeclaraciones;

/** Trabajo 34 desde la lista de declaraciones: duplicar y eliminar (la migración está en MigracionBDTest). */
class ListaDeclaracionesTest extends PruebaPantallas {

	/** The ids of the list rows of that declarant. */
	static List<Long> ids(String nif) throws Exception {
		TableView<ItemTablaCabeceraDeclaraciones> tabla = nodo("tablaCabeceras");
		// Ids are sorted ascending, so the caller can treat index 1 of a two-row result as the row
		// added last. This holds only if the copy gets a larger id than the original.
		return enFx(() -> tabla.getItems().stream().map(ItemTablaCabeceraDeclaraciones::getCabeceraDeclaracion)
				.filter(c -> nif.equals(c.getNifDeclarante())).map(c -> c.getId()).sorted().collect(Collectors.toList()));
	}

	static void seleccionar(long id) throws Exception {
		TableView<ItemTablaCabeceraDeclaraciones> tabla = nodo("tablaCabeceras");
		enFx(() -> {
			// If no row has that id, nothing is selected and no error is raised. findFirst takes
			// the first match.
			tabla.getItems().stream().filter(i -> i.getCabeceraDeclaracion().getId() == id).findFirst()
					.ifPresent(tabla.getSelectionModel()::select);
			// enFx takes a Callable, so this action-only block returns null.
			return null;
		});
	}

	@Test
	void duplicarCopiaLaDeclaracionConSusActividadesYEliminarBorraSoloLaElegida() throws Exception {
		long original = SolicitudNif037Test.modelo037ConActividad("34343434H", "DUPLICA ORTIZ ANE");
		seleccionar(original);
		pulsar("botonDuplicar");
		List<Long> ids = ids("34343434H");
		// The list of ids is the failure message, so a wrong count shows which rows exist.
		assertEquals(2, ids.size(), ids.toString());
		long copia = ids.get(1);
		assertNotEquals(original, copia);

		assertEquals("1", SeccionesResumenTest.fila("TBN4_DECLARACION_MODELO", copia).get("FLAG_MOD_IRPF"));
		Map<String, String> actividad = SeccionesResumenTest.fila("TBN4_DECLARACION_ACTIVIDADES", copia);
		assertEquals("167320", actividad.get("ID_EPIGRAFE"));
		Map<String, String> regimen = SeccionesResumenTest.fila("TBN4_ACTIVIDAD_REGIMEN", copia);
		// The copy's regime row must point at the copy's own activity row, so the link between
		// activity and regime was carried over.
		assertEquals(actividad.get("ID_ACTIVIDAD"), regimen.get("ID_ACTIVIDAD"));
		assertEquals("S", regimen.get("IRPF_ESTIM_DIR_SIM"));

		// The original is selected again before Eliminar. The list must then hold the copy alone.
		seleccionar(original);
		pulsar("botonEliminar");
		assertEquals(List.of(copia), ids("34343434H"));
		assertNull(SeccionesResumenTest.fila("TBN4_DECLARACION_MODELO", original));
		assertNull(SeccionesResumenTest.fila("TBN4_DECLARACION_ACTIVIDADES", original));
		assertNull(SeccionesResumenTest.fila("TBN4_ACTIVIDAD_REGIMEN", original));
		// The header row lives in the platform database, so it is checked there by the original's
		// id.
		assertEquals(0, SolicitudNif037Test.filasPlataforma("SELECT * FROM TBN4_CABECERA_DECLARACION WHERE IDENTIFICADOR_CABECERA_DECL = ?",
				original).size());
		// Deleting the original must leave the copy's regime answer in place.
		assertEquals("S", SeccionesResumenTest.fila("TBN4_ACTIVIDAD_REGIMEN", copia).get("IRPF_ESTIM_DIR_SIM"));
	}
}
