/* Stand-in for the platform's declarant service (implementation of net.ralrarel.bila.n4li.negocio.interfaces.IDeclaranteNegocio), which can't be had. */
package net.ralrarel.bila.n4li.negocio.interfaces.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.Actividad;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.Email;
import net.ralrarel.bila.n4li.entidades.Representante;
import net.ralrarel.bila.n4li.entidades.Telefono;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaranteNegocio;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;

/** Declarants in the platform user database (query ids DATOS_DECLARANTE, DATOS_DECLARANTE_036 and the declarant's lists). */
public class DeclaranteNegocioImp implements IDeclaranteNegocio {

	private static final String COLUMNA_NIF = "IDENTIFICACION_FISCAL_DCLTE";

	/** The stored declarant with his 036 data and lists; a declarant with only this NIF when none is stored. */
	@Override
	public Declarante obtenerDatosDeclarante(String nif) {
		Declarante declarante = leer("DATOS_DECLARANTE", nif, Declarante.class);
		if (declarante == null) {
			declarante = new Declarante();
			declarante.setNif(nif);
			return declarante;
		}
		DatosEspecificosDeclaracion036 datos036 = leer("DATOS_DECLARANTE_036", nif, DatosEspecificosDeclaracion036.class);
		if (datos036 != null) {
			declarante.setDatosEspecificosDeclaracion036(datos036);
		}
		declarante.getDirecciones().setAll(leerLista("DATOS_DIRECCION_DECLARANTE", nif, Direccion.class));
		declarante.getActividades().setAll(leerLista("DATOS_ACTIVIDAD_DECLARANTE", nif, Actividad.class));
		declarante.getTelefonos().setAll(leerLista("DATOS_TELEFONO_DECLARANTE", nif, Telefono.class));
		declarante.getEmails().setAll(leerLista("DATOS_EMAIL_DECLARANTE", nif, Email.class));
		declarante.getRepresentantes().setAll(leerLista("DATOS_REPRESENTANTE_DECLARANTE", nif, Representante.class));
		return declarante;
	}

	/** The generic checks of the screen's properties, done by the form engine. */
	@Override
	public List<ValidationError> validarObjeto(Declarante declarante, String a, String b,
			LinkedHashMap<String, HashMap<String, String>> hPropiedades, MensajesResourceBundle mensajes,
			boolean anadirAListaErrores) {
		return NegocioFactoryLI.getGestorPantallasNegocio().validacionGenerica(declarante, hPropiedades, mensajes,
				new ArrayList<>(), anadirAListaErrores);
	}

	/** Stores the declarant and his 036 data (insert, or update when his NIF is stored already). */
	public boolean grabarDeclarante(Declarante declarante) {
		String nif = declarante.getNif();
		DatosEspecificosDeclaracion036 datos036 = declarante.getDatosEspecificosDeclaracion036();
		datos036.setNifDeclarante(nif);
		return grabar("DATOS_DECLARANTE", nif, declarante, leer("DATOS_DECLARANTE", nif, Declarante.class) != null)
				&& grabar("DATOS_DECLARANTE_036", nif, datos036,
						leer("DATOS_DECLARANTE_036", nif, DatosEspecificosDeclaracion036.class) != null);
	}

	private static boolean grabar(String id, String nif, Object objeto, boolean existe) {
		Map<String, Object> objetos = new HashMap<>();
		objetos.put(objeto.getClass().getName(), objeto);
		if (!existe) {
			return gestor().insert(id, objetos, ConstantesLib.BD_PLATAFORMA_USUARIO, null, ConstantesLib.BD_PLATAFORMA);
		}
		HashMap<String, Object> donde = new HashMap<>();
		donde.put(COLUMNA_NIF, nif);
		return gestor().update(id, objetos, donde, ConstantesLib.BD_PLATAFORMA_USUARIO, null, ConstantesLib.BD_PLATAFORMA);
	}

	/** The first object of clase in the rows of id for this NIF, or null. */
	private static <T> T leer(String id, String nif, Class<T> clase) {
		List<T> lista = leerLista(id, nif, clase);
		return lista.isEmpty() ? null : lista.get(0);
	}

	/** The objects of clase in the rows of id for this NIF (lists map the declarant and the item onto one table). */
	private static <T> List<T> leerLista(String id, String nif, Class<T> clase) {
		List<T> resultado = new ArrayList<>();
		if (nif == null) {
			return resultado;
		}
		Map<String, Object> plantillas = new HashMap<>();
		plantillas.put(Declarante.class.getName(), new Declarante());
		try {
			plantillas.put(clase.getName(), clase.getConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		List<CondicionesConsultas> condiciones = new ArrayList<>();
		condiciones.add(new CondicionesConsultas(COLUMNA_NIF, List.of(nif), "IGUAL", ""));
		List<ArrayList<Object>> filas = gestor().select(id, plantillas, condiciones, null, new HashMap<>(),
				ConstantesLib.BD_PLATAFORMA_USUARIO, ConstantesLib.BD_PLATAFORMA);
		if (filas != null) {
			for (ArrayList<Object> fila : filas) {
				for (Object objeto : fila) {
					if (clase.isInstance(objeto)) {
						resultado.add(clase.cast(objeto));
					}
				}
			}
		}
		return resultado;
	}

	private static IGestorBDNegocio gestor() {
		return NegocioFactoryLI.getGestorBDNegocio();
	}
}
