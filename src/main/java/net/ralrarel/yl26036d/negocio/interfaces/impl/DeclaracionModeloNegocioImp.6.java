/*
 * Builds the fixed-position text lines of a declaration file, one string per record, appended to a
 * caller-supplied list. generarListados passes the declaration id to one generator per record
 * type, in a fixed order that sets the order of records in the output. Most generators load rows
 * through a shared ListasPantallas and fill description fields on each entity in place. Each then
 * puts the entity into a map and asks IGestorFicherosPANegocio.obtenerRegistroPosiciones for the
 * formatted line. Model 036 also gets activity records before the holder records.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.bila.n4lm.negocio.interfaces.IGestorFicherosPANegocio;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.CambioDomicilio;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.impresion.entidades.enumerados.TIPO_REG;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosCambioDomicilioNegocioImp;
import net.ralrarel.yl26036d.utils.ListasPantallas;

/**
 * Declaration business logic for the declaration model; the methods shown here build output lines
 * and keep no instance state of their own.
 */
public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T>{
	/**
	 * Genera los registros de 12, 13, 14, 15, 17, 19 y 23
	 */
	private void generarListados(DeclaracionCompleta declaracion,
			List<String> lineas, IGestorFicherosPANegocio gestorFicheros, String idioma,
			OperacionesIntracomunitarias operacion) throws Exception {
		// One ListasPantallas instance is shared by every generator below that loads a list for
		// this declaration.
		ListasPantallas listasPantallas = new ListasPantallas();
		// Output order is records 12, 13, 14, 15, 17, 19, then activities (036 only), then 23;
		// reordering these calls reorders the file.
		generarSocios(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas, idioma);
		generarParticipes(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas, idioma);
		generarSociedadExt(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas);
		generarEntidades(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas,idioma);
		generarCambioDomicilio(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, idioma);
		generarObservaciones((DeclaracionModelo) declaracion.getDeclaracion(), lineas, gestorFicheros);
		// Calling equalsIgnoreCase on the literal means a null model simply skips the activity
		// records.
		if("036".equalsIgnoreCase(declaracion.getDeclaracion().getModelo())) {
			generarActividades((DeclaracionModelo)declaracion.getDeclaracion(), lineas, gestorFicheros, listasPantallas, idioma);
		}
		generarLTitular(declaracion.getCabeceraDeclaracion().getId(), lineas, gestorFicheros, listasPantallas,idioma);
	}	
	
	/**
	 * Genera el registro 12. Socios residentes
	 */
	private void generarSocios(long idDeclaracion, List<String> lineas,IGestorFicherosPANegocio gestorFicheros,
			ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		// An empty list produces no record 12 at all.
		List<Socio> socios = listasPantallas.cargarListaSocios(idDeclaracion, null);
		if(!socios.isEmpty()) {
			// One map is reused for every row; the "Socio" key is overwritten each pass, so each
			// record sees only the current partner.
			Map<String, Object> datosRegistro = new HashMap<>();		
			for (Socio socio : socios) {				
				
				// AJUSTES PARA IMPRESION
				// 1. Cargamos el nacion
				datosRegistro.put("Socio", socio);				
				// Takes the first country combo whose code matches codPais ignoring case; idioma
				// "ES" selects descripcionC, any other value descripcionE, and with no match
				// nacion keeps its previous value.
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(socio.getCodPais())).findFirst().ifPresent(c -> socio.setNacion("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));				
				// 2. Literal provincia
				socio.setProvincia(obtenerDescProvincia(socio.getCodProv(), idioma));
				// 3. Literal municipio
				socio.setMunicipio(obtenerDescMunicipio(socio.getCodMuni(), socio.getCodProv(), idioma));
				
				// The map holds the same Socio reference that was just edited, so the province,
				// municipality and country texts set above are visible when the line is built.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R12.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	/**
	 * Genera el registro 23.
	 */
	private void generarTitular(long idDeclaracion, List<String> lineas, IGestorFicherosPANegocio gestorFicheros,
			ListasPantallas listasPantallas, String idioma) throws Exception {
		
		String registro;
		// Loads the same holder list that generarLTitular uses.
		List<Titular> lTitular = listasPantallas.cargarListaTitular(idDeclaracion, null);
		if(!lTitular.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();				
			for (Titular titular : lTitular) {

				// AJUSTES PARA IMPRESION
				// 1. Cargamos pais de nacionalidad
				datosRegistro.put("Titular", titular);				
				// Nationality and fiscal-residence countries are resolved separately with the same
				// first-match, language-dependent rule, and each is left unchanged if no code
				// matches.
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPais())).findFirst().ifPresent(c -> titular.setPais("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));
				// 2. Cargamos pais de residencia fiscal
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPaisResi())).findFirst().ifPresent(c -> titular.setPaisResi("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));

				// Each holder yields one record 23, using the "Titular" key that is overwritten on
				// every pass.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R23.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	/**
	 * Genera los registro 13. Partícipes o beneficiarios
	 */
	private void generarParticipes(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		List<Participe> participes = listasPantallas.cargarListaParticipes(idDeclaracion, null);
		if(!participes.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();
			for (Participe participe : participes) {
				// AJUSTES PARA IMPRESION
				// 1. Cargamos nación
				datosRegistro.put("Participe", participe);				
				// The country name is resolved the same way as for partners: first matching code,
				// with the "ES" language choosing descripcionC.
				ListasCombos.getListaPaises().stream().map(ComboClaveString.class::cast).filter(c -> c.getCodigo().equalsIgnoreCase(participe.getCodPais())).findFirst().ifPresent(c -> participe.setNacion("ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));				
				// 2. Provincia
				String descripcionProvincia = "";
				descripcionProvincia = obtenerDescProvincia(participe.getCodProv(), idioma);
				// Province text is cut to its first 15 characters; "Santa Cruz de Tenerife" (22)
				// becomes "Santa Cruz de T".
				if(descripcionProvincia.length()>15) {
					descripcionProvincia = obtenerDescProvincia(participe.getCodProv(), idioma).substring(0, 15);
				}
				participe.setProvincia(descripcionProvincia);
				// 3. Municipio
				String descripcionMunicipio = "";
				descripcionMunicipio = obtenerDescMunicipio(participe.getCodMuni(), participe.getCodProv(), idioma);
				// Municipality text is cut to its first 12 characters, so a 20-character name
				// keeps only characters 0 to 11.
				if(descripcionMunicipio.length()>12) {
					descripcionMunicipio = descripcionMunicipio.substring(0, 12);
				}
				participe.setMunicipio(descripcionMunicipio);
				
				// Record 13 is built from the trimmed participant texts set just above.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R13.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	/**
	 * Genera los registro 23.
	 */
	private void generarLTitular(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		// Holder rows for record 23, one line per holder, in the order the list returns them.
		List<Titular> lTitular = listasPantallas.cargarListaTitular(idDeclaracion, null);
		if (!lTitular.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();			
			for (Titular titular : lTitular) {
				// AJUSTES PARA IMPRESION
				// 1. Model, Cargamos valores a mostrar en funcion de los checkboxes para el listado
				datosRegistro.put("Titular", titular);
				// The three flags are tested in sequence and each overwrites all three marks, so
				// when several are set, baja wins over modificación, which wins over alta; with
				// none set the marks are left untouched.
				if (titular.isCheckAlta()) {
					titular.setAlta("X");
					titular.setBaja("");
					titular.setModificacion("");
				}
				if (titular.isCheckModificacion()) {
					titular.setAlta("");
					titular.setModificacion("X");
					titular.setBaja("");
				}				
				if (titular.isCheckBaja()) {
					titular.setAlta("");
					titular.setModificacion("");
					titular.setBaja("X");
				}
				// 1.1. Fecha
				if (!MetodosComunes.esVacio(titular.getFecha())) {
					// The date is converted in place only when it is not empty, so the record
					// receives the parsed form.
					titular.setFecha(this.parsearDateFecha(titular.getFecha()));
				}
				// 1.2 Fecha nacimiento
				if (!MetodosComunes.esVacio(titular.getFechaNacimiento())) {
					titular.setFechaNacimiento(this.parsearDateFecha(titular.getFechaNacimiento()));
				}
				// 1.3 Pais de nacimiento
				if (!MetodosComunes.esVacio(titular.getCodPais())) {
					// This lookup uses the list cached by CargaInicial under "ListaPaises" for
					// "YL26036D", not ListasCombos; if no list is cached, the country text is not
					// set.
					ArrayList<ComboClaveString> listaPais = (ArrayList) CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");
					if(listaPais != null) {
						listaPais.stream().map(ComboClaveString.class::cast)
								.filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPais())).findFirst()
								.ifPresent(c -> titular.setPais("ES".equals(idioma) ? c.getDescripcionC(): c.getDescripcionE()));
					}
				}
				// 1.4 Pais residencia
				if (!MetodosComunes.esVacio(titular.getCodPaisResi())) {
					// Residence country uses the same cached list and the same first-match,
					// language-dependent rule.
					ArrayList<ComboClaveString> listaPaisResi = (ArrayList) CargaInicial.getListaObjetosEstaticosModelos("ListaPaises", "YL26036D");
					if(listaPaisResi != null) {
						listaPaisResi.stream().map(ComboClaveString.class::cast)
						.filter(c -> c.getCodigo().equalsIgnoreCase(titular.getCodPaisResi())).findFirst()
						.ifPresent(c -> titular.setPaisResi(
								"ES".equals(idioma) ? c.getDescripcionC(): c.getDescripcionE()));
					}
				}
				// 1.5 Tipo de documento identidad
				if (!MetodosComunes.esVacio(titular.getTipoDI())) {
					// The document-type description comes from the cached "LISTA_TIPOS_DI" list
					// and is skipped when that list is absent or the type is empty.
					ArrayList<ComboClaveString> listaTiposDI = (ArrayList) CargaInicial.getListaObjetosEstaticosModelos("LISTA_TIPOS_DI", "YL26036D");
					if(listaTiposDI != null) {
						listaTiposDI.stream().map(ComboClaveString.class::cast)
								.filter(c -> c.getCodigo().equalsIgnoreCase(titular.getTipoDI())).findFirst()
								.ifPresent(c -> titular.setTipoDIDesc(
										"ES".equals(idioma) ? c.getDescripcionC() : c.getDescripcionE()));
					}
				}

				
				// The holder is already in the map, so all the adjustments above reach record 23.
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R23.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	
	/**
	 * Genera el registro 14. Sociedades extinguidas
	 */
	private void generarSociedadExt(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas) throws Exception {
		String registro;
		// Extinct companies need no print adjustments; each one is passed through as it was
		// loaded.
		List<ExtincionSoc> sociedades = listasPantallas.cargarListaExtincionSoc(idDeclaracion,null);
		if (!sociedades.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();
			for (ExtincionSoc extSoc: sociedades) {
				// The "ExtincionSoc" key is replaced on every pass, so each record 14 carries only
				// its own company.
				datosRegistro.put("ExtincionSoc", extSoc);
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R14.getValue(), datosRegistro);
				lineas.add(registro);
			}
		}
	}
	
	
	/**
	 * Genera los registros 15. Entidades en atribución.
	 */
	private void generarEntidades(long idDeclaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, ListasPantallas listasPantallas, String idioma) throws Exception {
		String registro;
		// Attribution entities get the same 15/12-character trimming as participants before record
		// 15 is built.
		List<Atribucion> entidades = listasPantallas.cargarListaAtribuciones(idDeclaracion, null);
		if(!entidades.isEmpty()) {
			Map<String, Object> datosRegistro = new HashMap<>();
			for (Atribucion atribucion : entidades) {
				datosRegistro.put("Atribucion", atribucion);
				// AJUSTES PARA IMPRESION
				// 1. Provincia
				String descripcionProvincia = obtenerDescProvincia(atribucion.getCodProv(), idioma);
				// For example, a 20-character province keeps only its first 15 characters.
				if(descripcionProvincia.length()>15) {
					descripcionProvincia = descripcionProvincia.substring(0, 15);
				}
				atribucion.setProvincia(descripcionProvincia);
				
				// 2. Literal municipio
				String descripcionMunicipio = obtenerDescMunicipio(atribucion.getCodMuni(), atribucion.getCodProv(), idioma);
				if(descripcionMunicipio.length()>12) {
					descripcionMunicipio = descripcionMunicipio.substring(0, 12);
				}
				atribucion.setMunicipio(descripcionMunicipio);
				
				registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R15.getValue(), datosRegistro);
				lineas.add(registro);				
			}
		}
	}
	
	/**
	 * Genera el registro 17. Cambio de domicilio
	 */
	private void generarCambioDomicilio(long id, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros, String idioma) throws Exception {
		String registro;
		// Loads the address change for this declaration with 0L as the second key; a null result
		// means no record 17 is written.
		CambioDomicilio domi = (CambioDomicilio) PantallaDatosCambioDomicilioNegocioImp.getInstance().cargar(id,0L);
		if (domi != null) {
			Map<String, Object> datosRegistro = new HashMap<>();
			datosRegistro.put("CambioDomicilio", domi);

			// AJUSTES PARA IMPRESION
			// 1. Provincia fiscal de la actividad
			domi.setProvinciaFiscalDA(obtenerDescProvincia(domi.getDomFiscalDAProvincia(), idioma));
			// 2. Municipio fiscal de la actividad
			domi.setMunicipioFiscalDA(obtenerDescMunicipio(domi.getDomFiscalDAMunicipio(),domi.getDomFiscalDAProvincia(), idioma));
			// 3. Provincia fiscal de la notificacion
			domi.setProvinciaFiscalDN(obtenerDescProvincia(domi.getDomFiscalDNProvincia(), idioma));
			// 4. Municipio fiscal notificacion
			domi.setMunicipioFiscalDN(obtenerDescMunicipio(domi.getDomFiscalDNMunicipio(),domi.getDomFiscalDNProvincia(), idioma));
			// 5. Provincia social de la actividad
			domi.setProvinciaSocialDA(obtenerDescProvincia(domi.getDomSocialDAProvincia(), idioma));
			// 6. Municipio social de la actividad
			domi.setMunicipioSocialDA(obtenerDescMunicipio(domi.getDomSocialDAMunicipio(),domi.getDomSocialDAProvincia(), idioma));
			// 7. Provincia social notificacion
			domi.setProvinciaSocialDN(obtenerDescProvincia(domi.getDomSocialDNProvincia(), idioma));
			// 8. Municipio social notificacion
			domi.setMunicipioSocialDN(obtenerDescMunicipio(domi.getDomSocialDNMunicipio(),domi.getDomSocialDNProvincia(), idioma));

			// All eight province and municipality descriptions, for fiscal and social addresses
			// and for both the activity (DA) and notification (DN) addresses, must be set before
			// this call, because the record reads them from the same object.
			registro = gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R17.getValue(), datosRegistro);

			lineas.add(registro);
		}
	}
	
	/**
	 * Genera los registros 18 en función de los países informados
	 * 
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws IntrospectionException
	 */
	private void generarOperacionesIntracomunitarias(OperacionesIntracomunitarias operacion,
			List<String> lineas)
			throws IllegalAccessException, InvocationTargetException, IntrospectionException {
		// A null operation object produces no record 18.
		if (operacion != null) {
			StringBuilder sb;
			// Always writes 27 lines, one per index 01 to 27. Each line is the R18 value, the
			// two-digit index, then four S/N flags.
			for (int i = 1; i <= 27; i++) {
				sb = new StringBuilder(TIPO_REG.R18.getValue());
				sb.append(String.format("%02d", i));
				// The "Lim" property gives two flags: "S" yields "SN", "N" yields "NS", and any
				// other value yields "NN". For i=3 the property read is checkPais03Lim.
				sb.append((("S".equals(obtenerValorOpIntra(String.format("checkPais%02dLim", i), operacion))) ? "S" : "N"));
				sb.append((("N".equals(obtenerValorOpIntra(String.format("checkPais%02dLim", i), operacion))) ? "S" : "N"));
				// Dest and Rev are read as booleans and written as "S" for true and "N" for false.
				sb.append((((boolean) obtenerValorOpIntra(String.format("checkPais%02dDest", i), operacion)) ? "S" : "N"));
				sb.append((((boolean) obtenerValorOpIntra(String.format("checkPais%02dRev", i), operacion)) ? "S" : "N"));
				lineas.add(sb.toString());
			}
		}
	}
	
	private static Object obtenerValorOpIntra(String propiedad, OperacionesIntracomunitarias operacion)
			throws IllegalAccessException, InvocationTargetException, IntrospectionException {

		// PropertyDescriptor finds the getter by JavaBeans naming (is/get plus the capitalised
		// name) and also requires a setter; if either is missing, it throws
		// IntrospectionException.
		PropertyDescriptor pd = new PropertyDescriptor(propiedad, operacion.getClass());
		Method metodo = pd.getReadMethod();
		// Returns the getter's result boxed as Object; callers compare it to a string or cast it
		// to boolean.
		return metodo.invoke(operacion);
	}
	
	/**
	 * Genera los registros 19 en función de la cantidad de texto de observaciones representará
	 */
	private void generarObservaciones(DeclaracionModelo declaracion, List<String> lineas,
			IGestorFicherosPANegocio gestorFicheros) throws Exception {
		Map<String, Object> datosRegistro;
        String observacionesOrig = declaracion.getObservaciones();
		// A null or empty text writes no record 19 and leaves the declaration untouched.
		if (observacionesOrig!= null && !observacionesOrig.isEmpty()) {
			datosRegistro = new HashMap<>();
			datosRegistro.put("DeclaracionModelo", declaracion);
			// Un registro por cada bloque de 100 caracteres
			for (int i=0;i<=observacionesOrig.length();i+=100){
				// Each replacement swaps one character for one character, so the length and slice
				// bounds stay the same. Newlines become spaces and curly quotes become
				// apostrophes.
				observacionesOrig = observacionesOrig.replaceAll("\n", " ");
				observacionesOrig = observacionesOrig.replaceAll("\u201C", "'");
				observacionesOrig = observacionesOrig.replaceAll("\u201D", "'");
				// The record reads its text from the declaration held in the map, so observaciones
				// is set to the current slice before each line is built and the full cleaned text
				// is restored afterwards.
				declaracion.setObservaciones(observacionesOrig.substring(i, Math.min(i + 100, observacionesOrig.length())));
				lineas.add(gestorFicheros.obtenerRegistroPosiciones(TIPO_REG.R19.getValue(), datosRegistro));
			}
			// Se restaura el texto completo de las observaciones
			declaracion.setObservaciones(observacionesOrig);
		}
	}	

}
