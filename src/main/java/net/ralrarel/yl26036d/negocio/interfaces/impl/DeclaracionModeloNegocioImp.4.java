/*
 * Builds the positional-record lines of a declaration into a caller-supplied list. It first loads
 * the section data by declaration id and sets the entity-type code on the declaration. It then
 * writes the R01 and R05 records from one shared key/value map and hands that same map to the
 * domicile generator, followed by the literal, representative and listing generators. Last, it
 * gathers "partida" lines from the file manager and from fixed partida numbers chosen by the
 * loaded data, sorts them, and appends them. The order of the steps matters: the declarant NIF is
 * blanked only between building the map and writing R05, then restored.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.Email;
import net.ralrarel.bila.n4li.entidades.Representante;
import net.ralrarel.bila.n4li.entidades.Telefono;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4li.utils.ValidacionesGenericas;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.SolicitudNIFModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.impl.comunes.PantallaActividadRegimenNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosActividadNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosCambioDomicilioNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDomicilioEstadoResidenciaNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaActividadesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaOperacionesIntracomunitariasNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaSolicitudNIFNegocioImp;
import net.ralrarel.yl26036d.negocio.utils.ActividadesUtils;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

/**
 * Only one method is shown, and it returns nothing: every generated line is added to the list
 * passed in, so the order of the add calls is the order of the output.
 */
public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T> {

	/**
	 *  Genera las líneas del registro de posiciones con los datos de una declaración.
	 *
	 * @param declaracion
	 *            Declaración completa de la que se generan los registros
	 * @param lineas
	 *            Lista a la que se añaden las líneas generadas
	 * @param gestorFicheros
	 *            Gestor que genera los registros de posiciones
	 * @param idioma
	 *            String con el nombre del idioma elegido.
	 * @throws Exception
	 */
	private void generarDatosDeclaracion(final DeclaracionCompleta declaracion, final List<String> lineas, final IGestorFicherosPANegocio gestorFicheros, String idioma)
			throws Exception {

		/*1. Cargar los datos de las secciones*/
		//OperacionesIntracomunitarias
		OperacionesIntracomunitarias operacion = (OperacionesIntracomunitarias) PantallaOperacionesIntracomunitariasNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
		// Operaciones BIS Infomación adicional
		DeclaracionModeloBis decBis = (DeclaracionModeloBis) PantallaListaActividadesNegocioImp.getInstance().cargarDeclaracionBis(declaracion.getCabeceraDeclaracion().getId(), 0L);

		//Actividades
		List<Actividad> actividades = ActividadesUtils.getInstance().cargarActividadesDeclaracion(declaracion.getCabeceraDeclaracion().getId());

		// With no activities, a blank Actividad keeps the later id checks from failing. Otherwise
		// only the first activity drives the régimen lookup.
		Actividad actividad;
		if (actividades.isEmpty()) {
			// Si no hay actividades creamos una vacia para poder manejar los datos
			actividad = new Actividad();
		} else {
			// Se toma la primera actividad
			actividad = actividades.get(0);
		}

		// Actividad Regimen
		ActividadRegimen actividadRegimen = new ActividadRegimen();
		// The régimen is loaded only when the activity id, as text, is neither empty nor zero and
		// is not -1. A blank activity therefore leaves actividadRegimen as a new, empty object.
		if ((!MetodosComunes.esVacioOCero(String.valueOf(actividad.getIdActividad())) && actividad.getIdActividad() != -1L)) {
			Object o = null;
			Map<String, Object> mapaCargaActividadRegimen = null;
			// cargar returns an Object that is really a map keyed by class name. The régimen comes
			// from the ActividadRegimen key, so a missing key yields null, which the null check in
			// step 11 handles.
			o = PantallaActividadRegimenNegocioImp.getInstance().cargar(actividad.getIdActividad(), declaracion.getCabeceraDeclaracion().getId());
			mapaCargaActividadRegimen = (Map<String, Object>) o;
			actividadRegimen = (ActividadRegimen) mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());
		}


		// 2. Adaptación en registro R05
		Map<String, Object> datosRegistro = new HashMap<String, Object>();
		// Adaptación de Comunidad de bienes
		if (ValidacionesDeclarante.isComunidadBienes((DeclaracionModelo) declaracion.getDeclaracion())) {
			// The checks run in order and the first match wins: comunidad de bienes sets "C",
			// sociedad civil sets "S", and UTE or otras asociaciones sets "O". Any other case
			// keeps its tipoEntidad. This happens before R01/R05 are built so both records carry
			// the code.
			DeclaracionModelo declaracionAux = (DeclaracionModelo) declaracion.getDeclaracion();
			declaracionAux.setTipoEntidad("C");
			declaracion.setDeclaracion(declaracionAux);
		}
		// Adaptación de Sociedad civil
		else if (ValidacionesDeclarante.isSociedadCivil((DeclaracionModelo) declaracion.getDeclaracion())) {
			DeclaracionModelo declaracionAux = (DeclaracionModelo) declaracion.getDeclaracion();
			declaracionAux.setTipoEntidad("S");
			declaracion.setDeclaracion(declaracionAux);
		} else if(ValidacionesDeclarante.isUnionTemporalEmpresas((DeclaracionModelo) declaracion.getDeclaracion()) || ValidacionesDeclarante.isOtrasAsociaciones((DeclaracionModelo) declaracion.getDeclaracion())){
			DeclaracionModelo declaracionAux = (DeclaracionModelo) declaracion.getDeclaracion();
			declaracionAux.setTipoEntidad("O");
			declaracion.setDeclaracion(declaracionAux);
		}
		// Datos de la solicitud del NIF, si existe
		SolicitudNIFModelo solicitud = (SolicitudNIFModelo) PantallaSolicitudNIFNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
		// The "SolicitudNIF" key is added only when a solicitud exists, so the record builder may
		// find it absent.
		if (solicitud != null) {
			datosRegistro.put("SolicitudNIF", solicitud);
		}

		// The real NIF is captured before any blanking. It is needed to restore the declarant
		// after R05 and for the legal-entity check below.
		String nifDeclarante = declaracion.getCabeceraDeclaracion().getNifDeclarante();
		// En solicitudes de NIF se deja el NIF en blanco para los registros R01 y R05
		if (ValidacionesDeclarante.isSolicitudNif(declaracion.getCabeceraDeclaracion().getNifDeclarante())) {
			// The blank is written onto the declarant object itself, not a copy. R01 and R05,
			// which read that same object through the map, therefore both see it.
			declaracion.getDeclaracion().getDeclarante().setNif("         ");
		}
		// The map is reused for every record, and entries only accumulate. Later records see
		// everything put here plus later additions.
		datosRegistro.put("CabeceraDeclaracion", declaracion.getCabeceraDeclaracion());
		datosRegistro.put("Declarante", declaracion.getDeclaracion().getDeclarante());
		datosRegistro.put("DatosEspecificosDeclaracion036", declaracion.getDeclaracion().getDeclarante().getDatosEspecificosDeclaracion036());
		datosRegistro.put("DatosPresentacion", declaracion.getDatosPresentacion());



		// Datos domicilio fiscal para el registro R05
		if (ValidacionesGenericas.esNifJuridico(nifDeclarante)){
			Direccion direccion = new Direccion();

			// If no CambioDomicilio exists, the Direccion stays empty but is still stored.
			CambioDomicilio cambioDom = (CambioDomicilio) PantallaDatosCambioDomicilioNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
			String comboDomFiscalDASiglas ="";
			String comboDomSocialDASiglas ="";
			String comboDomFiscalDNSiglas ="";
			String comboDomSocialDNSiglas ="";

			if (cambioDom != null) {
				comboDomFiscalDASiglas = cambioDom.getDomFiscalDASiglas();
				comboDomSocialDASiglas = cambioDom.getDomSocialDASiglas();
				comboDomFiscalDNSiglas = cambioDom.getDomFiscalDNSiglas();
				comboDomSocialDNSiglas = cambioDom.getDomSocialDNSiglas();

				// Descripcion and escalera are forced empty because CambioDomicilio supplies no
				// value for them.
				direccion.setDescripcion("");
				direccion.setSiglasVia(cambioDom.getDomFiscalDASiglas());
				direccion.setVia(cambioDom.getDomFiscalDAVia());
				direccion.setNumero(cambioDom.getDomFiscalDANum());
				direccion.setLetra(cambioDom.getDomFiscalDALetra());
				direccion.setEscalera("");
				direccion.setPiso(cambioDom.getDomFiscalDAPiso());
				direccion.setMano(cambioDom.getDomFiscalDAMano());
				direccion.setCodMuni(cambioDom.getDomFiscalDAMunicipio());

				String descMunicipio = "";
				// The municipality name is looked up from both the municipality and province codes
				// in the chosen language. The province name, below, needs only the province code.
				descMunicipio = obtenerDescMunicipio(cambioDom.getDomFiscalDAMunicipio(), cambioDom.getDomFiscalDAProvincia(), idioma);

				direccion.setNombreMunicipio(descMunicipio);
				direccion.setCodPostal(cambioDom.getDomFiscalDACodPostal());

				String descProvisinca = "";
				descProvisinca = obtenerDescProvincia(cambioDom.getDomFiscalDAProvincia(), idioma);

				direccion.setNombreProvincia(descProvisinca);
				direccion.setCodProv(cambioDom.getDomFiscalDAProvincia());
			}

			datosRegistro.put("Direccion", direccion);
		}else{
			datosRegistro.put("Direccion", new Direccion());
		}

		// The first phone flagged as default is used; if none is flagged, an empty Telefono is
		// used, so the key is always present. Emails follow the same rule on the next line.
		datosRegistro.put("Telefono", declaracion.getDeclaracion().getDeclarante().getTelefonos().stream().filter(Telefono::isMarcaDefecto).findFirst().orElse(new Telefono()));
		datosRegistro.put("Email", declaracion.getDeclaracion().getDeclarante().getEmails().stream().filter(Email::isMarcaDefecto).findFirst().orElse(new Email()));
		// R01 is written before "DeclaracionModelo" is added to the map. Only R05 and later
		// records see that entry.
		lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R01.getValue(), datosRegistro));

		// 3. Datos base de modelo R05
		datosRegistro.put("DeclaracionModelo", declaracion.getDeclaracion());
		lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R05.getValue(), datosRegistro));
		// After R05 the real NIF is put back and the map entry re-put, so the domicile and later
		// generators receive the true NIF.
		if (ValidacionesDeclarante.isSolicitudNif(declaracion.getCabeceraDeclaracion().getNifDeclarante())) {
			declaracion.getDeclaracion().getDeclarante().setNif(nifDeclarante);
			datosRegistro.put("Declarante", declaracion.getDeclaracion().getDeclarante());
		}
		// The domicile generator receives the same accumulated map, including the restored
		// declarant.
		generarDomicilios(declaracion, lineas, gestorFicheros, datosRegistro);
		// 5. Literales
		generarLiterales((DeclaracionModelo) declaracion.getDeclaracion(), lineas, gestorFicheros, operacion, actividadRegimen);
		// Representante
		if (!declaracion.getDeclaracion().getDeclarante().getRepresentantes().isEmpty() && !MetodosComunes.esVacio(((Representante) declaracion.getDeclaracion().getDeclarante().getRepresentantes().get(0)).getNif())) {
			if ("036".equalsIgnoreCase(declaracion.getDeclaracion().getModelo())) {
				generarRepresentante(declaracion, lineas, gestorFicheros, idioma);
			}
		}
		// 6. Listados
		generarListados(declaracion, lineas, gestorFicheros, idioma, operacion);

		// 7. todos los literales para calcular las partidas
		List<String> lineasPartidas = new ArrayList<String>();
		// Partidas for the declaration itself are always generated. Further ones depend on the
		// model id below, with "036" compared exactly.
		lineasPartidas.addAll(gestorFicheros.generarPartidas036(declaracion.getDeclaracion(), ConstantesModelo.BD_MODELO_YL036D, "DeclaracionModelo"));

		// Model "036" adds the bis data, the intracommunity operations and, for non-residents, the
		// residence domicile. Any other model instead uses the activity régimen.
		if ("036".equals(declaracion.getCabeceraDeclaracion().getIdModelo())) {
			// 8. Operaciones BIS Infomación adicional
			if (decBis != null) {
				lineasPartidas.addAll(gestorFicheros.generarPartidas036(decBis, ConstantesModelo.BD_MODELO_YL036D, "DeclaracionModeloBis"));
			}
			// 9. Operaciones Intracomunitarias
			if (operacion != null) {
				lineasPartidas.addAll(gestorFicheros.generarPartidas036(operacion, ConstantesModelo.BD_MODELO_YL036D, "OperacionesIntracomunitarias"));
			}
			// 10. No es residente español
			if (!ValidacionesDeclarante.isResidenteEspanyol(declaracion.getDeclaracion())) {
				// The residence domicile is loaded only for non-residents, and adds partidas only
				// if it was found.
				DomicilioEstadoResidencia domicilio = (DomicilioEstadoResidencia) PantallaDomicilioEstadoResidenciaNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
				if (domicilio != null) {
					lineasPartidas.addAll(gestorFicheros.generarPartidas036(domicilio, ConstantesModelo.BD_MODELO_YL036D, "DomicilioEstadoResidencia"));
				}
			}
		}else{
		// 11. Actividad regimen


			if (actividadRegimen != null) {
				if (actividadRegimen != null) {
					// Each field maps each code to a fixed partida. IRPF estimación directa:
					// OPC→65, REV→66, EXC→67. IVA simplificado: REN→71, REV→72, EXC→73. IVA AGP:
					// REN→74, REV→75, EXC→76. Any other value adds nothing.
					if ("OPC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
						lineasPartidas.add(generarPartidasManuales(65));
					} else if ("REV".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
						lineasPartidas.add(generarPartidasManuales(66));
					} else if ("EXC".equals(actividadRegimen.getIrpfEstimacionDirecta())) {
						lineasPartidas.add(generarPartidasManuales(67));
					}

					// IVA RegEspSimp
					if ("REN".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						lineasPartidas.add(generarPartidasManuales(71));
					} else if ("REV".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						lineasPartidas.add(generarPartidasManuales(72));
					} else if ("EXC".equals(actividadRegimen.getIvaRegimenEspecialSimplificado())) {
						lineasPartidas.add(generarPartidasManuales(73));
					}

					// IVA AgriGanPesc
					if ("REN".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
						lineasPartidas.add(generarPartidasManuales(74));
					} else if ("REV".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
						lineasPartidas.add(generarPartidasManuales(75));
					} else if ("EXC".equals(actividadRegimen.getIvaRegimenEspecialAGP())) {
						lineasPartidas.add(generarPartidasManuales(76));
					}
				}

				// The régimen partidas are added after the manual ones. Position does not matter
				// because all partidas are sorted at the end.
				lineasPartidas.addAll(gestorFicheros.generarPartidas036(actividadRegimen, ConstantesModelo.BD_MODELO_YL036D, "ActividadRegimen"));
			}
		}


		// 12. Manuales

		CambioDomicilio cambioDom = (CambioDomicilio) PantallaDatosCambioDomicilioNegocioImp.getInstance().cargar(declaracion.getCabeceraDeclaracion().getId(), 0L);
		String comboDomFiscalDASiglas ="";
		String comboDomSocialDASiglas ="";
		String comboDomFiscalDNSiglas ="";
		String comboDomSocialDNSiglas ="";

		// Without a CambioDomicilio the four siglas stay empty strings. Partida 54 then depends
		// only on the atribuciones.
		if (cambioDom != null) {
			comboDomFiscalDASiglas = cambioDom.getDomFiscalDASiglas();
			comboDomSocialDASiglas = cambioDom.getDomSocialDASiglas();
			comboDomFiscalDNSiglas = cambioDom.getDomFiscalDNSiglas();
			comboDomSocialDNSiglas = cambioDom.getDomSocialDNSiglas();
		}



		new DeclaracionModelo(declaracion.getDeclaracion().getDeclarante(), declaracion.getCabeceraDeclaracion());
		// The cast gives the typed declaration needed by the intracommunity and titulares-reales
		// checks further down.
		DeclaracionModelo declaracionDatos = (DeclaracionModelo) declaracion.getDeclaracion();
		//SOCIOS
		ListasPantallas listasPantallas = new ListasPantallas();

		List<Socio> socios = listasPantallas.cargarListaSocios(declaracion.getCabeceraDeclaracion().getId(), null);

		// Partida 50 is added once when any socio exists; partícipes add 51 the same way below.
		if (!socios.isEmpty()) {
			lineasPartidas.add(generarPartidasManuales(50));
		}

		// PRTICIPES
		List<Participe> participes = listasPantallas.cargarListaParticipes(declaracion.getCabeceraDeclaracion().getId(), null);
		if (!participes.isEmpty()) {
			lineasPartidas.add(generarPartidasManuales(51));
		}

		//ANEXOS DE DETALLE DE ACTIVIDAD Y LUGAR DE DESARROLLO DE ACTIVIDAD

		List<Actividad> listadoACT = listasPantallas.cargarListaActividades(declaracion.getCabeceraDeclaracion().getId(), null, declaracion.getCabeceraDeclaracion().getIdEjercicio());
		// Partida 52 is added once if any activity has a place with both province and municipality
		// non-empty and non-zero, or has at least one local. The loop stops at the first hit. For
		// example, with three activities where the second has a province and municipality, the
		// third is never loaded.
		if (listadoACT != null && !listadoACT.isEmpty()) {
			boolean marcaAnexo3 = false;
			for (Actividad act : listadoACT) {

				PantallaDatosActividadNegocioImp lugarNegocio = PantallaDatosActividadNegocioImp.getInstance();
				ActividadLugar actLug = (ActividadLugar) lugarNegocio.cargarActividadLugar(act.getIdActividad(), declaracion.getCabeceraDeclaracion().getId());

				if (actLug != null && !MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodProv())) && !MetodosComunes.esVacioOCero(String.valueOf(actLug.getCodMuni()))) {
					marcaAnexo3 = true;
					break;
				}

				ArrayList<CondicionesConsultas> aCondiciones = null;
				aCondiciones = new ArrayList<>();
				ArrayList<Long> aValoresNombre = new ArrayList<>();
				aValoresNombre.add(act.getIdActividad());
				// This condition restricts the locales to those whose KEY_ACTIVIDAD equals the
				// current activity id. It is joined with AND.
				aCondiciones.add(new CondicionesConsultas("KEY_ACTIVIDAD", aValoresNombre, "IGUAL", "AND"));
				List<ActividadLocales> locales = listasPantallas.cargarListaLocales(declaracion.getCabeceraDeclaracion().getId(), aCondiciones);
				if (locales != null && !locales.isEmpty()) {
					marcaAnexo3 = true;
					break;
				}

			}
			if (marcaAnexo3) {
				lineasPartidas.add(generarPartidasManuales(52));

			}

		}

		// Partida 53 follows the same rule used to enable the intracommunity operations section.
		if (ValidacionesDeclarante.habilitarOperacionesIntracomunitarias(declaracionDatos)) {
			lineasPartidas.add(generarPartidasManuales(53));

		}

		List<Atribucion> entidades = listasPantallas.cargarListaAtribuciones(declaracion.getCabeceraDeclaracion().getId(), null);
		// Partida 54 is added when any of the four domicile siglas is non-empty or at least one
		// atribución exists.
		if (!MetodosComunes.esVacio(comboDomFiscalDASiglas) || !MetodosComunes.esVacio(comboDomSocialDASiglas) ||
				!MetodosComunes.esVacio(comboDomFiscalDNSiglas) || !MetodosComunes.esVacio(comboDomSocialDNSiglas) ||
				(entidades != null && !entidades.isEmpty())) {
			lineasPartidas.add(generarPartidasManuales(54));
		}

		// CHECKs partida 55
		IDeclaracionModeloNegocio declaracionModeloNegocio = NegocioFactory.getDeclaracionModeloNegocio();
		DeclaracionModeloBis declaracionBis = new DeclaracionModeloBis();

		try {
			// If loading throws PersistenceException, the trace is printed and declaracionBis
			// keeps the new instance created above. The checks below then see that instance's
			// values instead of stopping the generation.
			declaracionBis = (DeclaracionModeloBis) declaracionModeloNegocio.cargarDeclaracionBis(new PantallaResumen(), declaracion.getCabeceraDeclaracion().getId(), declaracion.getCabeceraDeclaracion().getId());
		} catch (PersistenceException e) {

			e.printStackTrace();
		}

		if (declaracionBis != null) {

			List<ExtincionSoc> sociedades = listasPantallas.cargarListaExtincionSoc(declaracion.getCabeceraDeclaracion().getId(), null);

			// Because && binds tighter than ||, this reads as: (disolución, absorción or escisión,
			// together with a non-empty sociedades list) or otra extinción. For example, otra
			// extinción alone with no sociedades still adds 55.
			if ((declaracionBis.isExtSocDisolucion() || declaracionBis.isExtSocAbsorcion() || declaracionBis.isExtSocEscision())
					&& !sociedades.isEmpty() || declaracionBis.isExtSocOtrExtincion()) {
				lineasPartidas.add(generarPartidasManuales(55));
			}
			// Each extinction flag adds its own partida independently (320 to 323), whether or not
			// sociedades exist.
			if (declaracionBis.isExtSocDisolucion()) {
				lineasPartidas.add(generarPartidasManuales(320));
			}
			if (declaracionBis.isExtSocAbsorcion()) {
				lineasPartidas.add(generarPartidasManuales(321));
			}
			if (declaracionBis.isExtSocEscision()) {
				lineasPartidas.add(generarPartidasManuales(322));
			}
			if (declaracionBis.isExtSocOtrExtincion()) {
				lineasPartidas.add(generarPartidasManuales(323));
			}
		}
		// Partida 432 follows the rule that enables the titulares reales section.
		if (ValidacionesDeclarante.habilitarTitularesReales(declaracionDatos)) {
			lineasPartidas.add(generarPartidasManuales(432));
		}
		// Partidas ordenadas por su número (posiciones 5 a 9 de la línea)
		lineasPartidas.sort((s1, s2) -> s1.substring(5, 9).compareTo(s2.substring(5, 9)));
		// The partidas always come after every record line built above, in the order given by the
		// text sort on the characters at indices 5 to 8. That comparison is by characters, not by
		// number, and every partida line must be at least nine characters long or substring
		// throws.
		lineas.addAll(lineasPartidas);

	}

}
