/*
 * Loads and deletes the rows shown in the declaration screens: activities, partners, holders,
 * attributions, participants, company extinctions and premises. Each load puts an equality
 * condition on the declaration id first, appends any caller conditions, runs a named select
 * through the database manager obtained in the constructor, and copies the returned rows into an
 * FXCollections observable list. Each delete gathers the ids of the selected table items, splits
 * them into batches of at most ConstantesModelo.NUM_MAX_REG_DELETE, and passes each batch with the
 * declaration id to PersistenceService. Failed deletes are logged and rethrown.
 */
package net.ralrarel.yl26036d.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.gestores.gestorBD.negocio.interfaces.IGestorBDNegocio;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.entidades.ListasCombos;
import net.ralrarel.bila.n4li.idioma.LocaleAplicacion;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveString;
import net.ralrarel.bila.n4li.negocio.NegocioFactoryLI;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.MetodosComunes;
import net.ralrarel.yl26036d.entidades.Actividad;
import net.ralrarel.yl26036d.entidades.ActividadLocales;
import net.ralrarel.yl26036d.entidades.Atribucion;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.entidades.ExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaActividades;
import net.ralrarel.yl26036d.entidades.ItemTablaAtribuciones;
import net.ralrarel.yl26036d.entidades.ItemTablaExtincionSoc;
import net.ralrarel.yl26036d.entidades.ItemTablaLocales;
import net.ralrarel.yl26036d.entidades.ItemTablaParticipes;
import net.ralrarel.yl26036d.entidades.ItemTablaSocios;
import net.ralrarel.yl26036d.entidades.ItemTablaTitular;
import net.ralrarel.yl26036d.entidades.Participe;
import net.ralrarel.yl26036d.entidades.Socio;
import net.ralrarel.yl26036d.entidades.Titular;
import net.ralrarel.yl26036d.excepciones.PersistenceException;
import net.ralrarel.yl26036d.persistencia.PersistenceService;

public class ListasPantallas {
	
	/**
	 * Used by every load method of this instance; the delete helpers do not use it and go through
	 * the PersistenceService singleton instead.
	 */
	private IGestorBDNegocio gestorBDNegocio;

	public ListasPantallas() {
		super();
		// Resolved once per instance, so all selects made through one ListasPantallas share the
		// same manager.
		gestorBDNegocio = NegocioFactoryLI.getGestorBDNegocio();
	}	
	
	//*********  Cargar listas de los beans de bd *****************************************
	
	/** Metodo para realizar la carga de actividades en pantalla.
	 * 
	 *  @param idDeclaracion - Id icentificador de la declaracion.  
	 *  @param aCondiciones - Array de objetos CondicionesConsultas.  
	 *  @param ejercicioDeclaracion - Ejercicio de la declaracion.
	 *  @return listaActividades - Lista de objetos de tipo Actividad.
	 */
	public List<Actividad> cargarListaActividades(Long idDeclaracion,
											      ArrayList<CondicionesConsultas> aCondiciones, 
											      Integer ejercicioDeclaracion) {
		
		// An FXCollections observable list behind the List type; it stays empty when the select
		// returns null.
		List<Actividad> listaActividades = javafx.collections.FXCollections.observableArrayList();				
		List<CondicionesConsultas> aCondicionesCompletas= new ArrayList<CondicionesConsultas>();
		
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(idDeclaracion);
		// The declaration equality condition is always the first entry; caller conditions, when
		// given, are appended after it in their own order.
		aCondicionesCompletas.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL",""));
		
		// A null or empty aCondiciones leaves the declaration condition as the only one.
		if (aCondiciones!=null &&!aCondiciones.isEmpty()) {
			aCondicionesCompletas.addAll(aCondiciones);
		}

		    // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
			Map <String,Object> mObjetos = new HashMap <>();        
			// Keyed by the entity class name, with a blank Actividad as the value; select receives
			// it together with the query id DATOS_ACTIVIDAD.
			mObjetos.put(Actividad.class.getName(), new Actividad());
			// No ordering map is given here (obtenerListaActividades passes one in the fifth
			// place), so rows come back in whatever order the query yields.
			List<ArrayList<Object>> aListaActividades = gestorBDNegocio.select("DATOS_ACTIVIDAD", mObjetos, aCondicionesCompletas,null, null,
							ConstantesModelo.BD_MODELO_YL036D_USUARIO,ConstantesModelo.BD_MODELO_YL036D);
	  	
		    if (aListaActividades != null) {		    	
		    	// Runs with the declaration year once per call, only when the select returned a
		    	// result, and before the loop reads ListasCombos.getListaActividades() for
		    	// descriptions.
		    	MetodosComunes.cargarListaActividades(ejercicioDeclaracion);
		    	// Computed once for the whole loop: a locale whose language is ES, in any letter
		    	// case, picks getDescripcionC; every other language picks getDescripcionE.
		    	boolean idiomaEs = "ES".equalsIgnoreCase(LocaleAplicacion.getLocale().getLanguage());
		    	
		    	for (ArrayList<Object> listaObjetos : aListaActividades) {
		    		// Only the first object of each row is used, cast to Actividad; any further
		    		// objects in the row are ignored.
		    		Actividad actividad = (Actividad) listaObjetos.get(0);
		    		// Cleared first, so an activity whose idEpigrafe matches no combo entry ends
		    		// with an empty description rather than keeping whatever it was loaded with.
		    		actividad.setDescripcionEpigrafe("");
		    		
					// The first combo entry whose code equals idEpigrafe supplies the text. For
					// example, with idEpigrafe X and a Spanish locale, the entry coded X gives its
					// getDescripcionC. If the chosen description is null, map yields an empty
					// Optional and the empty string set above stays.
					ListasCombos.getListaActividades().stream().map(ComboClaveString.class::cast)
						.filter(epigrage -> epigrage.getCodigo().equals(actividad.getIdEpigrafe())).findFirst()
						.map(combo -> idiomaEs ? combo.getDescripcionC() : combo.getDescripcionE())
						.ifPresent(actividad::setDescripcionEpigrafe);
							    		
		    		listaActividades.add(actividad);			    		
		    	}			    	
		    }		   				
		    
		    // Never null: the caller gets the empty observable list when nothing was found.
		    return listaActividades;				
	}			
	
	/** Metodo para realizar la carga de socios en pantalla.
	 * 
	 *  @param idDeclaracion - Id icentificador de la declaracion.
	 *  @param aCondiciones - Array de objetos CondicionesConsultas.  
	 *  @return listaSocios - Lista de objetos de tipo Socio.
	 */
	public List<Socio> cargarListaSocios(Long idDeclaracion, ArrayList<CondicionesConsultas> aCondiciones) {
		
		List<Socio> listaSocios = javafx.collections.FXCollections.observableArrayList();				
		List<CondicionesConsultas> aCondicionesCompletas= new ArrayList<CondicionesConsultas>();
		
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(idDeclaracion);
		// Same condition building as cargarListaActividades: declaration equality first, caller
		// conditions after.
		aCondicionesCompletas.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL",""));
		
		if (aCondiciones!=null &&!aCondiciones.isEmpty()) {
			aCondicionesCompletas.addAll(aCondiciones);
		}

	    // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
		Map <String,Object> mObjetos = new HashMap <>();        
		mObjetos.put(Socio.class.getName(), new Socio());
		
		List<ArrayList<Object>> aListaSocios = gestorBDNegocio.select("DATOS_SOCIO", mObjetos, 
																	  aCondicionesCompletas,null, null,
																	  ConstantesModelo.BD_MODELO_YL036D_USUARIO,
																	  ConstantesModelo.BD_MODELO_YL036D);
	  	
	    if (aListaSocios != null) {		    							    		
			// Every object of every row is cast to Socio, so a row holding any other type would
			// fail with ClassCastException. Unlike activities, no description lookup is done.
			aListaSocios.stream().flatMap(Collection::stream).map(Socio.class::cast)
			.forEach(listaSocios::add);
	    }		   				
		
	    return listaSocios;				
	}	
	
	/** Metodo para realizar la carga de titulares en pantalla.
	 * 
	 *  @param idDeclaracion - Id icentificador de la declaracion.
	 *  @param aCondiciones - Array de objetos CondicionesConsultas.  
	 *  @return listaTitular - Lista de objetos de tipo Titular.
	 */
	public List<Titular> cargarListaTitular(Long idDeclaracion, ArrayList<CondicionesConsultas> aCondiciones) {
		
		List<Titular> listaTitular = javafx.collections.FXCollections.observableArrayList();				
		List<CondicionesConsultas> aCondicionesCompletas= new ArrayList<CondicionesConsultas>();
		
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(idDeclaracion);
		// Declaration id equality first, then any caller conditions, against the DATOS_TITULAR
		// query.
		aCondicionesCompletas.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL",""));
		
		if (aCondiciones!=null &&!aCondiciones.isEmpty()) {
			aCondicionesCompletas.addAll(aCondiciones);
		}

	    // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
		Map <String,Object> mObjetos = new HashMap <>();        
		mObjetos.put(Titular.class.getName(), new Titular());
		
		List<ArrayList<Object>> aListaTitular = gestorBDNegocio.select("DATOS_TITULAR", mObjetos, 
																	   aCondicionesCompletas,null, null,
																	   ConstantesModelo.BD_MODELO_YL036D_USUARIO,
																	   ConstantesModelo.BD_MODELO_YL036D);
	  	
	    if (aListaTitular != null) {		    							    		
			// Rows are flattened and each object is cast to Titular; a null result leaves the
			// empty list.
			aListaTitular.stream().flatMap(Collection::stream).map(Titular.class::cast)
			.forEach(listaTitular::add);
	    }		   				
		
	    return listaTitular;				
	}	
	
	/** Metodo para realizar la carga de atribuciones en pantalla.
	 * 
	 *  @param idDeclaracion - Id icentificador de la declaracion.
	 *  @param aCondiciones - Array de objetos CondicionesConsultas.  
	 *  @return listaAtribuciones - Lista de objetos de tipo Atribucion.
	 */
	public List<Atribucion> cargarListaAtribuciones(Long idDeclaracion, ArrayList<CondicionesConsultas> aCondiciones) {
		
		List<Atribucion> listaAtribuciones = javafx.collections.FXCollections.observableArrayList();				
		List<CondicionesConsultas> aCondicionesCompletas= new ArrayList<CondicionesConsultas>();
		
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(idDeclaracion);
		// Declaration id equality first, then any caller conditions, against the DATOS_ATRIBUCION
		// query.
		aCondicionesCompletas.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL",""));
		
		if (aCondiciones!=null &&!aCondiciones.isEmpty()) {
			aCondicionesCompletas.addAll(aCondiciones);
		}

	    // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
		Map <String,Object> mObjetos = new HashMap <>();        
		mObjetos.put(Atribucion.class.getName(), new Atribucion());
		
		List<ArrayList<Object>> aListaAtribuciones = gestorBDNegocio.select("DATOS_ATRIBUCION", mObjetos, 
																			aCondicionesCompletas,null, null,
																		    ConstantesModelo.BD_MODELO_YL036D_USUARIO,
																		    ConstantesModelo.BD_MODELO_YL036D);
	  	
	    if (aListaAtribuciones != null) {		    							    		
			// Rows are flattened and each object is cast to Atribucion; a null result leaves the
			// empty list.
			aListaAtribuciones.stream().flatMap(Collection::stream).map(Atribucion.class::cast)
			.forEach(listaAtribuciones::add);
	    }		   				
		
	    return listaAtribuciones;				
	}	
	
	/** Metodo para realizar la carga de participes en pantalla.
	 * 
	 *  @param idDeclaracion - Id icentificador de la declaracion.  
	 *  @param aCondiciones - Array de objetos CondicionesConsultas.  
	 *  @return listaParticipes - Lista de objetos de tipo Participe.
	 */
	public List<Participe> cargarListaParticipes(Long idDeclaracion, ArrayList<CondicionesConsultas> aCondiciones) {
		
		List<Participe> listaParticipes = javafx.collections.FXCollections.observableArrayList();
		List<CondicionesConsultas> aCondicionesCompletas= new ArrayList<CondicionesConsultas>();
		
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(idDeclaracion);
		// Declaration id equality first, then any caller conditions, against the DATOS_PARTICIPE
		// query.
		aCondicionesCompletas.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL",""));
		
		if (aCondiciones!=null &&!aCondiciones.isEmpty()) {
			aCondicionesCompletas.addAll(aCondiciones);
		}
		
	    // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
		Map <String,Object> mObjetos = new HashMap <>();        
		mObjetos.put(Participe.class.getName(), new Participe());
		
		List<ArrayList<Object>> aListaParticipes = gestorBDNegocio.select("DATOS_PARTICIPE", mObjetos, 
																		  aCondicionesCompletas,null, null,
																	      ConstantesModelo.BD_MODELO_YL036D_USUARIO,
																	      ConstantesModelo.BD_MODELO_YL036D);
	  	
	    if (aListaParticipes != null) {		    							    		
			// Rows are flattened and each object is cast to Participe; a null result leaves the
			// empty list.
			aListaParticipes.stream().flatMap(Collection::stream).map(Participe.class::cast)
			.forEach(listaParticipes::add);
	    }		   				
		
	    return listaParticipes;			
	}		

	/** Metodo para realizar la carga de extinciones de sociedades en pantalla.
	 * 
	 *  @param idDeclaracion - Id icentificador de la declaracion.
	 *  @param aCondiciones - Array de objetos CondicionesConsultas.  
	 *  @return listaExtincionSoc - Lista de objetos de tipo ExtincionSoc.
	 */
	public List<ExtincionSoc> cargarListaExtincionSoc(Long idDeclaracion, ArrayList<CondicionesConsultas> aCondiciones) {
		
		List<ExtincionSoc> listaExtincionSoc = javafx.collections.FXCollections.observableArrayList();
		List<CondicionesConsultas> aCondicionesCompletas= new ArrayList<CondicionesConsultas>();
		
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(idDeclaracion);
		// Declaration id equality first, then any caller conditions, against the
		// DATOS_EXTINCION_SOC query.
		aCondicionesCompletas.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL",""));
		
		if (aCondiciones!=null &&!aCondiciones.isEmpty()) {
			aCondicionesCompletas.addAll(aCondiciones);
		}		
		
	    // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
		Map <String,Object> mObjetos = new HashMap <>();        
		mObjetos.put(ExtincionSoc.class.getName(), new ExtincionSoc());
		
		List<ArrayList<Object>> aListaExtincionSoc = gestorBDNegocio.select("DATOS_EXTINCION_SOC", mObjetos, 
																		    aCondicionesCompletas,null, null,
																		    ConstantesModelo.BD_MODELO_YL036D_USUARIO,
																		    ConstantesModelo.BD_MODELO_YL036D);
	  	
	    if (aListaExtincionSoc != null) {		    							    		
			// Rows are flattened and each object is cast to ExtincionSoc; a null result leaves the
			// empty list.
			aListaExtincionSoc.stream().flatMap(Collection::stream).map(ExtincionSoc.class::cast)
			.forEach(listaExtincionSoc::add);
	    }		   				
		
	    return listaExtincionSoc;
	}		
	
	/** Metodo para realizar la carga de locales en pantalla.
	 * 
	 *  @param idDeclaracion - Id icentificador de la declaracion.
	 *  @param aCondiciones - Array de objetos CondicionesConsultas.  
	 *  @return listaLocales - Lista de objetos de tipo ActividadLocales.
	 */
	public List<ActividadLocales> cargarListaLocales(Long idDeclaracion, ArrayList<CondicionesConsultas> aCondiciones) {
		
		List<ActividadLocales> listaLocales = javafx.collections.FXCollections.observableArrayList();				
		List<CondicionesConsultas> aCondicionesCompletas= new ArrayList<CondicionesConsultas>();
		
		List<Long> aValores = new ArrayList<Long>();
		aValores.add(idDeclaracion);
		aCondicionesCompletas.add(new CondicionesConsultas(aValores, "IDENTIFICADOR_DECLARACION", "IGUAL",""));
		
		if (aCondiciones!=null &&!aCondiciones.isEmpty()) {
			aCondicionesCompletas.addAll(aCondiciones);
		}		
		
	    // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
		Map <String,Object> mObjetos = new HashMap <>();        
		mObjetos.put(ActividadLocales.class.getName(), new ActividadLocales());
		
		List<ArrayList<Object>> aListaLocales = gestorBDNegocio.select("DATOS_ACTIVIDAD_LOCALES", mObjetos, 
																	   aCondicionesCompletas,null, null,
																	   ConstantesModelo.BD_MODELO_YL036D_USUARIO,
																	   ConstantesModelo.BD_MODELO_YL036D);
	  	
	    // The extra isEmpty test does not change the result, since an empty select would add
	    // nothing anyway.
	    if (aListaLocales != null && !aListaLocales.isEmpty()) {		    							    		
			aListaLocales.stream().flatMap(Collection::stream).map(ActividadLocales.class::cast)
			.forEach(listaLocales::add);
	    }		   				
		
	    return listaLocales;
	}		
	
    
    /** Metodo para eliminar una o varias/s actividad/es
	 * 
	 *  @param listaSeleccionados - Lista con los objetos seleccionados.
	 *  @param idDeclaracion - Identificador de la declaracion.  
	 * @param declaracion 
	 */	    
    public void eliminarListaOperaciones(List<ItemTablaActividades>listaSeleccionados, long idDeclaracion, DeclaracionModelo declaracion) throws PersistenceException {
		// All ids are gathered, in selection order, before any delete runs; a null item or
		// activity stops the method with an exception before anything is deleted.
		List<Long> listaIdSeleccionados = new ArrayList<>();		
		
		for (ItemTablaActividades item : listaSeleccionados) {
			listaIdSeleccionados.add(Long.valueOf(item.getActividad().getIdActividad()));
		}
		
		// Batching applies only above the limit. A selection of exactly NUM_MAX_REG_DELETE ids
		// goes out in the single call of the else branch, and so does an empty selection, which
		// reaches the delete with an empty id list.
		if (listaIdSeleccionados.size()>ConstantesModelo.NUM_MAX_REG_DELETE) {
			// The index i advances by the limit each pass. Say the limit were 100 and 250 ids were
			// selected: i takes 0, 100 and 200, giving batches of 100, 100 and 50 ids.
			for (int i = 0; i < listaIdSeleccionados.size(); i+= ConstantesModelo.NUM_MAX_REG_DELETE) {
				int index = ConstantesModelo.NUM_MAX_REG_DELETE;
				// On the last pass fewer ids than the limit may remain, so index shrinks to the
				// remainder and subList never runs past the end of the list.
				if(listaIdSeleccionados.size() -i < ConstantesModelo.NUM_MAX_REG_DELETE) {
					index = listaIdSeleccionados.size() -i;
				}
			    // Because subList is a view on listaIdSeleccionados, each batch is copied into its
			    // own ArrayList before it is handed over. A batch that fails stops the deletion
			    // with its exception.
			    eliminarActividad(idDeclaracion, new ArrayList<>(listaIdSeleccionados.subList(i, i +index)), "ID_ACTIVIDAD",
			    				 "DATOS_ACTIVIDAD");
			}
		} else {
			eliminarActividad(idDeclaracion,listaIdSeleccionados,"ID_ACTIVIDAD","DATOS_ACTIVIDAD");
		}
	}
    


    /** Metodo para eliminar uno o varios/s locale/s
	 * 
	 *  @param listaSeleccionados - Lista con los objetos seleccionados.
	 *  @param idDeclaracion - Identificador de la declaracion.  
	 * @param declaracion 
	 */	    
    public void eliminarListaLocales(List<ItemTablaLocales> listaSeleccionados, long idDeclaracion, DeclaracionModelo declaracion) throws PersistenceException {
		List<Long> listaIdSeleccionados = new ArrayList<>();		
		
		for (ItemTablaLocales item : listaSeleccionados) {
			// Premises are identified by getKey(), and the delete matches them on the KEY field of
			// DATOS_ACTIVIDAD_LOCALES.
			listaIdSeleccionados.add(Long.valueOf(item.getActividadLocal().getKey()));
		}
		
		// Same batching as eliminarListaOperaciones: full batches of NUM_MAX_REG_DELETE ids, with
		// the last batch holding the remainder.
		if (listaIdSeleccionados.size()>ConstantesModelo.NUM_MAX_REG_DELETE) {
			for (int i = 0; i < listaIdSeleccionados.size(); i+=ConstantesModelo.NUM_MAX_REG_DELETE) {
				int index = ConstantesModelo.NUM_MAX_REG_DELETE;
				if(listaIdSeleccionados.size() -i < ConstantesModelo.NUM_MAX_REG_DELETE) {
					index = listaIdSeleccionados.size() -i;
				}
			    eliminarLocal(idDeclaracion, new ArrayList<>(listaIdSeleccionados.subList(i, i +index)), "KEY",
			    				 "DATOS_ACTIVIDAD_LOCALES");
			}
		} else {
			eliminarLocal(idDeclaracion,listaIdSeleccionados,"KEY","DATOS_ACTIVIDAD_LOCALES");
		}
    }    
    
    
    /** Metodo para eliminar uno o varios/s socio/s
	 * 
	 *  @param listaSeleccionados - Lista con los objetos seleccionados.
	 *  @param idDeclaracion - Identificador de la declaracion.  
	 * @param declaracion 
	 */	    
    public void eliminarListaSocios(List<ItemTablaSocios> listaSeleccionados, long idDeclaracion, DeclaracionModelo declaracion) throws PersistenceException {
		List<Long> listaIdSeleccionados = new ArrayList<>();		
		
		for (ItemTablaSocios item : listaSeleccionados) {
			// Partner ids come from getIdSocio and are matched on the ID_SOCIO field of
			// DATOS_SOCIO.
			listaIdSeleccionados.add(Long.valueOf(item.getSocio().getIdSocio()));
		}
		
		if (listaIdSeleccionados.size()>ConstantesModelo.NUM_MAX_REG_DELETE) {
			for (int i = 0; i < listaIdSeleccionados.size(); i+=ConstantesModelo.NUM_MAX_REG_DELETE) {
				int index = ConstantesModelo.NUM_MAX_REG_DELETE;
				if(listaIdSeleccionados.size() -i < ConstantesModelo.NUM_MAX_REG_DELETE) {
					index = listaIdSeleccionados.size() -i;
				}
			    // Routed through eliminarLocal, which builds the same condition map as the other
			    // helpers; only the field and query id differ.
			    eliminarLocal(idDeclaracion, new ArrayList<>(listaIdSeleccionados.subList(i, i +index)), "ID_SOCIO",
			    				 "DATOS_SOCIO");
			}
		} else {
			eliminarLocal(idDeclaracion,listaIdSeleccionados,"ID_SOCIO","DATOS_SOCIO");
		}
    }       
    

    /** Metodo para eliminar uno o varios/s titular/es
	 * 
	 *  @param listaSeleccionados - Lista con los objetos seleccionados.
	 *  @param idDeclaracion - Identificador de la declaracion.
	 * @param declaracion 
	 */	    
    public void eliminarListaTitular(List<ItemTablaTitular> listaSeleccionados, long idDeclaracion, DeclaracionModelo declaracion) throws PersistenceException {
		List<Long> listaIdSeleccionados = new ArrayList<>();		
		
		for (ItemTablaTitular item : listaSeleccionados) {
			// Holder ids come from getIdTitular and are matched on the ID_TITULAR field of
			// DATOS_TITULAR, batched as in the other delete methods.
			listaIdSeleccionados.add(Long.valueOf(item.getTitular().getIdTitular()));
		}
		
		if (listaIdSeleccionados.size()>ConstantesModelo.NUM_MAX_REG_DELETE) {
			for (int i = 0; i < listaIdSeleccionados.size(); i+=ConstantesModelo.NUM_MAX_REG_DELETE) {
				int index = ConstantesModelo.NUM_MAX_REG_DELETE;
				if(listaIdSeleccionados.size() -i < ConstantesModelo.NUM_MAX_REG_DELETE) {
					index = listaIdSeleccionados.size() -i;
				}
			    eliminarLocal(idDeclaracion, new ArrayList<>(listaIdSeleccionados.subList(i, i +index)), "ID_TITULAR",
			    				 "DATOS_TITULAR");
			}
		} else {
			eliminarLocal(idDeclaracion,listaIdSeleccionados,"ID_TITULAR","DATOS_TITULAR");
		}
    }       
    

    /** Metodo para eliminar uno o varios/s participe/s
	 * 
	 *  @param listaSeleccionados - Lista con los objetos seleccionados.
	 *  @param idDeclaracion - Identificador de la declaracion.  
	 * @param declaracion 
	 */	    
    public void eliminarListaParticipes(List<ItemTablaParticipes> listaSeleccionados, long idDeclaracion, DeclaracionModelo declaracion) throws PersistenceException {
		List<Long> listaIdSeleccionados = new ArrayList<>();		
		
		for (ItemTablaParticipes item : listaSeleccionados) {
			// Participant ids come from getIdParticipe and are matched on the ID_PARTICIPE field
			// of DATOS_PARTICIPE, batched the same way.
			listaIdSeleccionados.add(Long.valueOf(item.getParticipe().getIdParticipe()));
		}
		
		if (listaIdSeleccionados.size()>ConstantesModelo.NUM_MAX_REG_DELETE) {
			for (int i = 0; i < listaIdSeleccionados.size(); i+=ConstantesModelo.NUM_MAX_REG_DELETE) {
				int index = ConstantesModelo.NUM_MAX_REG_DELETE;
				if(listaIdSeleccionados.size() -i < ConstantesModelo.NUM_MAX_REG_DELETE) {
					index = listaIdSeleccionados.size() -i;
				}
			    eliminarLocal(idDeclaracion, new ArrayList<>(listaIdSeleccionados.subList(i, i +index)), "ID_PARTICIPE",
			    				 "DATOS_PARTICIPE");
			}
		} else {
			eliminarLocal(idDeclaracion,listaIdSeleccionados,"ID_PARTICIPE","DATOS_PARTICIPE");
		}
    }       
    

    /** Metodo para eliminar una o varias/s extincion/es de sociedad
	 * 
	 *  @param listaSeleccionados - Lista con los objetos seleccionados.
	 *  @param idDeclaracion - Identificador de la declaracion.
	 * @param declaracion 
	 */	    
    public void eliminarListaExtincionSoc(List<ItemTablaExtincionSoc> listaSeleccionados, long idDeclaracion, DeclaracionModelo declaracion) throws PersistenceException {
		List<Long> listaIdSeleccionados = new ArrayList<>();		
		
		for (ItemTablaExtincionSoc item : listaSeleccionados) {
			// Ids are read from getIdExtincionSoc, but the condition field used below is
			// ID_EXTINCION in DATOS_EXTINCION_SOC.
			listaIdSeleccionados.add(Long.valueOf(item.getExtincionSoc().getIdExtincionSoc()));
		}
		
		if (listaIdSeleccionados.size()>ConstantesModelo.NUM_MAX_REG_DELETE) {
			for (int i = 0; i < listaIdSeleccionados.size(); i+=ConstantesModelo.NUM_MAX_REG_DELETE) {
				int index = ConstantesModelo.NUM_MAX_REG_DELETE;
				if(listaIdSeleccionados.size() -i < ConstantesModelo.NUM_MAX_REG_DELETE) {
					index = listaIdSeleccionados.size() -i;
				}
			    eliminarLocal(idDeclaracion, new ArrayList<>(listaIdSeleccionados.subList(i, i +index)), "ID_EXTINCION",
			    				 "DATOS_EXTINCION_SOC");
			}
		} else {
			eliminarLocal(idDeclaracion,listaIdSeleccionados,"ID_EXTINCION","DATOS_EXTINCION_SOC");
		}
    }       
    

    /** Metodo para eliminar una o varias/s atribucion/es
	 * 
	 *  @param listaSeleccionados - Lista con los objetos seleccionados.
	 *  @param idDeclaracion - Identificador de la declaracion.  
	 * @param declaracion 
	 */	    
    public void eliminarListaAtribuciones(List<ItemTablaAtribuciones> listaSeleccionados, long idDeclaracion, DeclaracionModelo declaracion) throws PersistenceException {
		List<Long> listaIdSeleccionados = new ArrayList<>();		
		
		for (ItemTablaAtribuciones item : listaSeleccionados) {
			// Attribution ids come from getIdAtribucion and go to eliminarAtribucion on the
			// ID_ATRIBUCION field of DATOS_ATRIBUCION.
			listaIdSeleccionados.add(Long.valueOf(item.getAtribucion().getIdAtribucion()));
		}
		
		if (listaIdSeleccionados.size()>ConstantesModelo.NUM_MAX_REG_DELETE) {
			for (int i = 0; i < listaIdSeleccionados.size(); i+=ConstantesModelo.NUM_MAX_REG_DELETE) {
				int index = ConstantesModelo.NUM_MAX_REG_DELETE;
				if(listaIdSeleccionados.size() -i < ConstantesModelo.NUM_MAX_REG_DELETE) {
					index = listaIdSeleccionados.size() -i;
				}
			    eliminarAtribucion(idDeclaracion, new ArrayList<>(listaIdSeleccionados.subList(i, i +index)), "ID_ATRIBUCION",
			    				 "DATOS_ATRIBUCION");
			}
		} else {
			eliminarAtribucion(idDeclaracion,listaIdSeleccionados,"ID_ATRIBUCION","DATOS_ATRIBUCION");
		}
    }        



	/** Metodo para eliminar uno o varios/s objeto/s.
	 *
	 *  @param	idDeclaracion	Identificador de la declaración	
	 *  @param	idSeleccionados	Identificadores de los items seleccionados para el borrado	
	 *  @param	campo			Nombre del campo con las condiciones de borrado para los items
	 * 							seleccionados 
	 *  @param	idSelect		Nombre del select a utilizar para el borrado
	 */
    private void eliminarActividad(long idDeclaracion, List<Long> idSeleccionados, String campo, String idSelect) throws PersistenceException {

		// The map pairs the declaration id, as a single value, with the whole batch list stored
		// under the field name campo.
		Map <String,Object> mCondiciones = new HashMap<>();
		mCondiciones.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
		mCondiciones.put(campo, idSeleccionados);

		try {
			// The declaration id is passed again as a separate third argument, besides the copy
			// inside the condition map.
			PersistenceService.getInstance().delete(idSelect, mCondiciones, idDeclaracion);
		} catch (PersistenceException e) {
			// PersistenceException is logged with its stack trace and rethrown, so the caller's
			// task fails. Other runtime exceptions are not caught and propagate.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			throw e;
		}
	}


	/** Metodo para eliminar uno o varios/s objeto/s.
	 *
	 *  @param	idDeclaracion	Identificador de la declaración	
	 *  @param	idSeleccionados	Identificadores de los items seleccionados para el borrado	
	 *  @param	campo			Nombre del campo con las condiciones de borrado para los items
	 * 							seleccionados 
	 *  @param	idSelect		Nombre del select a utilizar para el borrado
	 */
	private void eliminarLocal(long idDeclaracion, List<Long> idSeleccionados, String campo, String idSelect) throws PersistenceException {

		// Builds the same two-entry condition map as eliminarActividad; the premises, partner,
		// holder, participant and extinction deletes all use this helper.
		Map <String,Object> mCondiciones = new HashMap<>();
		mCondiciones.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
		mCondiciones.put(campo, idSeleccionados);

		try {
			PersistenceService.getInstance().delete(idSelect, mCondiciones, idDeclaracion);
		} catch (PersistenceException e) {
			// As in eliminarActividad, a persistence failure is logged and rethrown.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			throw e;
		}
	}

    
    
	/** Metodo para eliminar uno o varios/s objeto/s.
	 * 
	 * @param 	idDeclaracion	Identificador de la declaración
	 * @param 	idSeleccionados	Identificadores de los items seleccionados para el borrado
	 * @param	campo			Nombre del campo con las condiciones de borrado para los items seleccionados
	 * @param  	idSelect		Nombre del select a utilizar para el borrado
	 */
	private void eliminarAtribucion(long idDeclaracion,List<Long> idSeleccionados,String campo,String idSelect) throws PersistenceException {
		
		// Same condition map and delete call as the other two helpers, used only for attribution
		// batches.
		Map <String,Object> mCondiciones = new HashMap <>();
		mCondiciones.put("IDENTIFICADOR_DECLARACION", idDeclaracion);
		mCondiciones.put(campo, idSeleccionados);
		try {
			PersistenceService.getInstance().delete(idSelect, mCondiciones, idDeclaracion);
		} catch (PersistenceException e) {
			// The failure is logged and rethrown, so the caller's task fails.
			CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
			throw e;
		}
	}
	
	/**
	 * Loads every activity of the declaration, with no extra conditions, sorted by idEpigrafe
	 * ascending. Unlike cargarListaActividades, it does not look up or reset descripcionEpigrafe,
	 * and it returns the ObservableList type directly.
	 */
	public ObservableList<Actividad> obtenerListaActividades(DeclaracionModelo declaracion) {

		ObservableList<Actividad> listaActividades=javafx.collections.FXCollections.observableArrayList();
		List<CondicionesConsultas> aCondiciones = new ArrayList<>();
		List<Long> aValores = new ArrayList<>();

		// declaracion.getId() is wrapped with Long.valueOf to fill the equality condition; a null
		// declaracion fails here before any query runs.
		aValores.add(Long.valueOf(declaracion.getId()));
		aCondiciones.add(new CondicionesConsultas(aValores,"IDENTIFICADOR_DECLARACION","IGUAL",""));
		Map <String, String> hCriteriosOrden = new HashMap <>();
		// Keyed by the property name idEpigrafe with direction ASC, and passed as the fifth select
		// argument, where the other loads pass null.
		hCriteriosOrden.put("idEpigrafe", "ASC");
        // Crear una lista de objetos para los métodos del select(lista de clases de entidades)
		Map <String,Object> mObjetos = new HashMap <>();
        mObjetos.put(Actividad.class.getName(), new Actividad());
		List<ArrayList<Object>> aListaActividades = gestorBDNegocio.select("DATOS_ACTIVIDAD", mObjetos, aCondiciones,null, hCriteriosOrden,
				  ConstantesModelo.BD_MODELO_YL036D_USUARIO, ConstantesModelo.BD_MODELO_YL036D);
  	
	    // Every object of every row is cast to Actividad. A null or empty result returns the empty
	    // observable list, never null.
	    if (aListaActividades != null && !aListaActividades.isEmpty()) {    
		    // Recuperar los resultados
			aListaActividades.stream().flatMap(Collection::stream).map(Actividad.class::cast).forEach(listaActividades::add);
	    }
	    
	    return listaActividades;
	}	
	
}
