/*
 * Validates a "036" declarant before a declaration action, works out which presentation channels
 * (telematic, direct send, printed form) a set of declarations allows, and forwards calculations
 * and per-screen work to the matching handler. validarAccionDeclaracion records each failed check
 * in the shared error manager and returns a DatosAviso for the user.
 * actualizarOpcionesPresentacion starts from options supplied by the general declaration service
 * when none are given. It then narrows them for each declaration, using the loaded causante and
 * the activity regimes loaded through the model service from NegocioFactory. The remaining methods
 * pick a calculator by calculation type and year, or a screen handler by screen, and delegate to
 * it.
 */
package net.ralrarel.yl26036d.negocio.interfaces.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion;
import net.ralrarel.bila.n4li.entidades.DatosAviso;
import net.ralrarel.bila.n4li.entidades.DeclaracionCompleta;
import net.ralrarel.bila.n4li.entidades.Declarante;
import net.ralrarel.bila.n4li.entidades.Direccion;
import net.ralrarel.bila.n4li.entidades.OpcionesPresentacionModelo;
import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.bila.n4li.entidades.Presentador;
import net.ralrarel.bila.n4li.gestores.gestorErrores.entidades.ValidationError;
import net.ralrarel.bila.n4li.gestores.gestorErrores.negocio.interfaces.IGestorErroresNegocio;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.negocio.interfaces.IDeclaracionNegocio;
import net.ralrarel.bila.n4li.utils.MensajesResourceBundle;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.calculo.CalculoFactory;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadRegimen;
import net.ralrarel.yl26036d.entidades.Causante;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.DeclaracionModeloBis;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.negocio.NegocioFactory;
import net.ralrarel.yl26036d.negocio.PantallaFactory;
import net.ralrarel.yl26036d.negocio.interfaces.IDeclaracionModeloNegocio;
import net.ralrarel.yl26036d.utils.ConstantesModelo;
import net.ralrarel.yl26036d.utils.ListasPantallas;
import net.ralrarel.yl26036d.validacion.ValidacionesDeclarante;
import net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;

public class DeclaracionModeloNegocioImp<T> implements IDeclaracionNegocio, IDeclaracionModeloNegocio<T>{

	/**
	 * Error manager fetched once per instance; every validation failure in this class is added to
	 * it, so errors build up there across calls.
	 */
	private IGestorErroresNegocio gestorErroresNegocio = NegocioFactoryLI.getGestorErroresNegocio();

	/**
	 * Returns null when every check passes; otherwise the DatosAviso of the last failing check. A
	 * domicile error replaces a 036 mark or residence error. Requires the declarant and its
	 * 036-specific data to be non-null.
	 */
	public DatosAviso validarAccionDeclaracion(Declarante declarante,CabeceraDeclaracion cabeceraDeclaracion,Presentador presentador,String accion){
		boolean anadirAListaErrores = true;

		// For the "PresentarDeclaracion" action, in any letter case, errors are still sent to the
		// manager, but with the list flag false.
		if ("PresentarDeclaracion".equalsIgnoreCase(accion)) {
			anadirAListaErrores = false;
		}

		DatosAviso datosAviso= null;
		// Combines the common message bundle with this model's own, in the current application
		// language.
		MensajesResourceBundle mensajes = new MensajesResourceBundle
				("net.ralrarel.bila.n4li.recursos.messages", "net.ralrarel.yl26036d.recursos.messages", LocaleAplicacion.getLocale().getLanguage());
		
		

		String mensaje = "";
		
		
		//Marca de uso del 036 y check de residente obligatorios
		boolean hayError = false;
		List<String> propiedades= new ArrayList<>();
		// The two branches exclude each other, so at most one of these errors is raised. Without
		// the usage mark, the residence boxes are not checked at all.
		if(!declarante.getDatosEspecificosDeclaracion036().isMarcaUsoFamilia036()){
			datosAviso= new DatosAviso();
			datosAviso.setEsErrorDeclarante(true);
			mensaje= mensajes.obtenerMensajePorCodigo("aviso.informarDatosModeloDeclarantes", new Object[] {cabeceraDeclaracion.getFamilia(),declarante.getNif()});
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			// Property names point the error at the 036 tab and the field to highlight.
			propiedades.add("pestanaModelo036");
			propiedades.add("checkMarcaFamilia036");
			

			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");

			gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_OBLIGATORIO", mensaje,new ArrayList<Object>(),anadirAListaErrores);
		}else if(declarante.getDatosEspecificosDeclaracion036().isMarcaUsoFamilia036() && !declarante.getDatosEspecificosDeclaracion036().isResidenteSi() && !declarante.getDatosEspecificosDeclaracion036().isResidenteNo()){
			datosAviso= new DatosAviso();
			datosAviso.setEsErrorDeclarante(true);
			
			// Reached when the usage mark is set but neither residence box is ticked; the message
			// gets the family and the declarant's NIF.
			mensaje= mensajes.obtenerMensajePorCodigo("036.error.residente.vacio", new Object[] {cabeceraDeclaracion.getFamilia(),declarante.getNif()});
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			propiedades.add("pestanaModelo036");
			propiedades.add("checkResidenteSi");
			propiedades.add("checkResidenteNo");
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_OBLIGATORIO", mensaje,new ArrayList<Object>(),anadirAListaErrores);
		}
		

		//DOMICILIO 
		
		if (!ValidacionesDeclarante.isSolicitudNif(declarante.getNif()) && declarante.getDirecciones() != null && declarante.getDirecciones().size() != 0) {
			
			

			// Runs only for non-NIF-request declarants that have addresses. It stops at the first
			// fiscal address whose country is not "ES", unless the NIF, uppercased, starts with
			// "N". For example, NIF "n123" with a fiscal address in "FR" is accepted.
			for (int i = 0; i < declarante.getDirecciones().size(); i++) {
				
				
				/**
				 * Domicilio fiscal extranjero no permitido, salvo que el NIF empiece por N
				 */
				if (((Direccion) declarante.getDirecciones().get(i)).isDomicilioFiscal() && !"ES".equalsIgnoreCase(((Direccion) declarante.getDirecciones().get(i)).getCodPais()) && !Stream.of("N")
						.anyMatch(declarante.getNif().toUpperCase()::startsWith)) {
					// The message for a foreign fiscal domicile takes no arguments.
					mensaje = mensajes.obtenerMensajePorCodigo("036.error.domicilio.fiscal.extranjero", new Object[0]);
					hayError = true;
					break;
					

				}
			}

		}

		
		if (hayError) {
			// A fresh property list, so the 036 tab properties from the earlier check are not sent
			// again with the address error.
			propiedades = new ArrayList<>();
			datosAviso = new DatosAviso();
			datosAviso.setEsErrorDeclarante(true);
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			propiedades.add("pestanaDireccion");
		
			datosAviso.setMensajeAviso(mensaje);
			datosAviso.setTipoErrorAviso("ERROR_");
			gestorErroresNegocio.anadirError(propiedades, "ERROR_CAMPO_OBLIGATORIO", mensaje, new ArrayList<Object>(),
					anadirAListaErrores);
		}
		
		return datosAviso;
	}
	

	/**
	 * calcular la circunstancia de la declaracion
	 *
	 * @param declaracion
	 * @param tipoCalculo
	 * @param ejercicio
	 * @return
	 * @throws PersistenceException
	 */
	@Override
	public Object calcularCircunstancia(DeclaracionModelo declaracion, ConstantesModelo.TIPO_CALCULO tipoCalculo, int ejercicio)
			throws PersistenceException {
		// CalculoFactory picks the calculator for this calculation type and tax year; the result
		// type depends on that calculator.
		return CalculoFactory.getInstance(tipoCalculo,ejercicio).calcularCircunstancia(declaracion);
	}


	@Override
	public int calcularCirModAltaActividades(DeclaracionModelo declaracion,ConstantesModelo.TIPO_CALCULO tipoCalculo, int ejercicio) throws PersistenceException {
		// Delegates to the same calculator choice as calcularCircunstancia, by type and year.
		return CalculoFactory.getInstance(tipoCalculo,ejercicio).calcularCirModAltaActividades(declaracion);
	}

	@Override
	public OpcionesPresentacionModelo actualizarOpcionesPresentacion(List<DeclaracionCompleta> listaDeclaraciones,OpcionesPresentacionModelo opcionesPresentacionModelo){
		
		//Vemos si las opciones vienen vacías, para calcularlas.
		
		if(opcionesPresentacionModelo==null) {
			opcionesPresentacionModelo= new OpcionesPresentacionModelo();
			
			// Defaults come from the general declaration service. If it returns null, the check
			// below is skipped and null is returned.
			IDeclaracionNegocio declaracionNegocio = NegocioFactory.getDeclaracionNegocio();
			
			opcionesPresentacionModelo = declaracionNegocio.actualizarOpcionesPresentacion(listaDeclaraciones,opcionesPresentacionModelo);
		}
	
		
		
		if(opcionesPresentacionModelo!=null) {
			
			// One Causante is reused across the loop. When loading throws, the exception is
			// printed and the previous object is kept, with its id set to the current declaration.
			Causante causante = new Causante();
			for(DeclaracionCompleta declaracionCompleta:listaDeclaraciones) {
				
				try {
					
					causante.setId(declaracionCompleta.getDeclaracion().getIdDeclaracion());
					causante = (Causante)cargarCausante(new PantallaResumen(), declaracionCompleta.getCabeceraDeclaracion().getId(),  declaracionCompleta.getCabeceraDeclaracion().getId());
					
				} catch (PersistenceException e) {
					e.printStackTrace();
				}
			

				DeclaracionModelo declaracion=(DeclaracionModelo)declaracionCompleta.getDeclaracion();
				
				// Every pass overwrites these flags, so they end up reflecting the last
				// declaration. For example, an inheritance-estate declaration followed by an
				// ordinary one leaves telematic and direct send allowed.
				if((causante!=null) && (causante.isEntHerenciaYacente() || causante.isEntHereditariaForal())){
					opcionesPresentacionModelo.setPermiteTelematica(false);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
	
				} else{
					opcionesPresentacionModelo.setPermiteTelematica(true);		
					opcionesPresentacionModelo.setPermiteEnvioDirecto(true);
				}
	
				// Declarations with isRegDevMen set cannot be printed; all others can, again
				// overwritten on each pass.
				if(declaracion.isRegDevMen()){
					opcionesPresentacionModelo.setPermiteImpreso(false);
				} else{
					opcionesPresentacionModelo.setPermiteImpreso(true);
	
				}

				//Solicitud de NIF, extinción, extravío o cambio de razón social o domicilio: solo impreso
				if(ValidacionesDeclarante.isSolicitudNif(declaracionCompleta.getDeclaracion().getDeclarante().getNif())
						|| declaracion.isCBajaExtincion() || declaracion.isCModExtravio()
						|| declaracion.isCModModRazonSocial() 
						|| declaracion.isCModModDomicilio() 
						){
	
					// NIF requests, extinction, loss, and changes of business name or domicile are
					// limited to the printed form.
					opcionesPresentacionModelo.setPermiteTelematica(false);		
					opcionesPresentacionModelo.setPermiteImpreso(true);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
	
				}
				
				//Si es de ERAR con la causa de baja DIS, NO es telemática.
				if(ValidacionesDeclarante.isERAR(declaracion) && declaracion.isCBajaOtrasCausas() && (declaracion.getCBajaOtrasCausasCodCausaEnum()==ConstantesModelo.CAUSAS_BAJA.DIS) ){
					// For an ERAR entity leaving for the DIS cause, likewise only the printed form
					// is allowed.
					opcionesPresentacionModelo.setPermiteTelematica(false);		
					opcionesPresentacionModelo.setPermiteImpreso(true);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
	
				}
				
				ListasPantallas listasPantallas= new ListasPantallas();
				// Activities are loaded by declaration id and tax year; the second argument is
				// passed as null.
				List<Actividad> listadoACT= listasPantallas.cargarListaActividades(declaracion.getId(), null, declaracion.getEjercicio());
				List<ItemTablaActividades> listaActividades= new ArrayList<>();
				boolean marcaActividades=false;
				IDeclaracionModeloNegocio declaracionModeloNegocio= NegocioFactory.getDeclaracionModeloNegocio();
				for(Actividad actividad: listadoACT){
					
					ItemTablaActividades item = new ItemTablaActividades(actividad);
					listaActividades.add(item);
					
					Map <String, Object> mapaCargaActividadRegimen=null;
					try {
						// Loading the IVA/IRPF regime screen returns a map keyed by entity class
						// name; the regime is read from it below.
						mapaCargaActividadRegimen =(Map <String, Object>)declaracionModeloNegocio.cargar(new PantallaActividadRegimenIVAIRPF(),actividad.getIdActividad(),actividad.getIdActividad());
					} catch (PersistenceException e) {
						e.printStackTrace();
					}
					
				
					
					ActividadRegimen actividadRegimen= (ActividadRegimen) mapaCargaActividadRegimen.get(ActividadRegimen.class.getName());		
								
					// An activity is skipped only if it has no IRPF direct-estimation value and
					// neither IVA regime is "REN". One activity failing that test is enough to set
					// marcaActividades.
					if(MetodosComunes.esVacio(actividadRegimen.getIrpfEstimacionDirecta())
							&& !"REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialSimplificado()) 
							&& !"REN".equalsIgnoreCase(actividadRegimen.getIvaRegimenEspecialAGP())){
					
						continue;
							
					

					}else{
						marcaActividades=true;
					}
					
				
				}
				
			
				// A comunidad de bienes or sociedad civil with such an activity is limited to the
				// printed form. This runs last, so it overrides the flags set earlier in the same
				// pass.
				if((ValidacionesDeclarante.isComunidadBienes(declaracion) || ValidacionesDeclarante.isSociedadCivil(declaracion)) && marcaActividades ){
					opcionesPresentacionModelo.setPermiteTelematica(false);		
					opcionesPresentacionModelo.setPermiteImpreso(true);
					opcionesPresentacionModelo.setPermiteEnvioDirecto(false);
					
				}
			}
			return opcionesPresentacionModelo;
		}
		return opcionesPresentacionModelo;
	}



	/**
	 * True only for "S" in either case; null gives false, because equalsIgnoreCase returns false
	 * for null.
	 */
	private static boolean casillaAfirmativa(String strValorCasilla) {
		return "S".equalsIgnoreCase(strValorCasilla);
	}



	/**
	 * True only for "N" in either case; null gives false.
	 */
	private static boolean casillaNegativa(String strValorCasilla) {
		return "N".equalsIgnoreCase(strValorCasilla);
	}

	@Override
	public boolean comprobarAltaActividad(Pantalla pantalla, DeclaracionModelo declaracion ,long idActividad) throws PersistenceException {
		// PantallaFactory chooses the handler that belongs to the given screen.
		return PantallaFactory.getInstance(pantalla).comprobarAltaActividad(declaracion, idActividad);
	}

	@Override
	public void eliminarActividadIncompleta(Pantalla pantalla, DeclaracionModelo declaracion ,long idActividad) throws PersistenceException {
		// Forwards to the screen's handler, which removes the activity identified by idActividad
		// from the declaration.
		PantallaFactory.getInstance(pantalla).eliminarActividadIncompleta(declaracion, idActividad);
		
	}
	
	@Override
	public List<ValidationError> validarPantalla(Pantalla pantalla,T objetoValido, DeclaracionModelo declaracion,DeclaracionModeloBis declaracionBis,MensajesResourceBundle mensajes,boolean anadirAListaErrores) {
	
		try {
			// On PersistenceException the stack trace is printed and null is returned. Callers
			// must treat null as separate from an empty error list.
			return PantallaFactory.getInstance(pantalla).validarPantalla(objetoValido,declaracion,declaracionBis,mensajes,anadirAListaErrores);
		} catch (PersistenceException e) {
			e.printStackTrace();
			return null;
		}
		
	}
}
