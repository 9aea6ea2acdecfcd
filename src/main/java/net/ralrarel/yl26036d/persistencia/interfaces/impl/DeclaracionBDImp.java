/*
 * Implements IDeclaracionBD by forwarding each no-argument method to the same-named overload
 * inherited from DeclaracionBDMod. Each call supplies the model constant BD_MODELO_YL036D and the
 * names of the tables to read. No state is kept here, so every call is a fresh query through the
 * parent class. BDFactory creates instances reflectively, which relies on the public no-argument
 * constructor.
 */
package net.ralrarel.yl26036d.persistencia.interfaces.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.ObjJerarquiaNodoArbol;
import net.ralrarel.bila.n4li.gestores.gestorFicheros.entidades.DatosTipoRegistroFormatoEntradaImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosFormatoDeclaracionImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoPDFImpresion;
import net.ralrarel.bila.n4lm.entidades.DatosTipoRegistroFormatoXMLImpresion;
import net.ralrarel.bila.n4lm.entidades.ObjObjetoPropiedad;
import net.ralrarel.bila.n4lm.entidades.ObjPaginaImp;
import net.ralrarel.bila.n4lm.persistencia.DeclaracionBDMod;
import net.ralrarel.bila.n4lm.persistencia.IDeclaracionBDModImp;
import net.ralrarel.yl26036d.persistencia.interfaces.IDeclaracionBD;
import net.ralrarel.yl26036d.utils.ConstantesModelo;

/**
 * Clase para el acceso a datos de la declaracion (implementacion) 
 *
 */
public class DeclaracionBDImp extends DeclaracionBDMod implements IDeclaracionBDModImp, IDeclaracionBD {
	
	/**
	 * Needed by BDFactory, whose newInstance call fails without an accessible no-argument
	 * constructor.
	 */
	public DeclaracionBDImp() {
	}
	
	@Override
	public Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> obtenerMapDatosDefRegistro() {
		
		return obtenerMapDatosDefRegistro(ConstantesModelo.BD_MODELO_YL036D,
										"MI_FORMATO_ENTRADA");
	}

    @Override
    public List<ObjObjetoPropiedad> obtenerObjetosDeGrupo(String idGurpo) {
        
        // The caller's group id is passed after the model and the MI_OBJETOS_GRUPOS table name.
        return obtenerObjetosDeGrupo(ConstantesModelo.BD_MODELO_YL036D,
                                 "MI_OBJETOS_GRUPOS", idGurpo);
    }
    
    @Override
    public Map<String, DatosFormatoDeclaracionImpresion> obtenerMapDefPartidasDeclaracion() {
        
        // The one-element boolean array here and the false flags below are passed to the parent
        // unchanged.
        return obtenerMapDefPartidasDeclaracion(ConstantesModelo.BD_MODELO_YL036D,
                                                "MI_OBJETOS", new boolean[] {false});
    }

    @Override
    public Map<String, ArrayList<DatosFormatoDeclaracionImpresion>> obtenerMapDatosDefDeclaracion() {
    	
        return obtenerMapDatosDefDeclaracion(ConstantesModelo.BD_MODELO_YL036D,
                                             "MI_OBJETOS", false);
    }    
	   
	public List<DatosFormatoDeclaracionImpresion> obtenerMapDatosVariablesXMLDefDec() {
		
		return obtenerMapDatosVariablesXMLDefDec(ConstantesModelo.BD_MODELO_YL036D, "MI_OBJETOS", false);		
	}
	
	public Map<String, ArrayList<DatosTipoRegistroFormatoPDFImpresion>> obtenerMapDatosDefRegistroPDF() {

		// An empty String array is passed as the last argument, as in the XML and page-definition
		// lookups.
		return obtenerMapDatosDefRegistroPDF(ConstantesModelo.BD_MODELO_YL036D, "MI_FORMATO_PDF", new String[] {});
	}
    
    @Override
    public Map<String, ArrayList<DatosTipoRegistroFormatoXMLImpresion>> obtenerMapDatosDefRegistroXML() {
        
    	return obtenerMapDatosDefRegistroXML(ConstantesModelo.BD_MODELO_YL036D,
												"MI_FORMATO_XML", new String[] {});
    }

	public Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> obtenerMapDatosDefTIPOSRegistro() {
	
		// Reads the same MI_FORMATO_ENTRADA table as obtenerMapDatosDefRegistro, through a
		// different parent method.
		return obtenerMapDatosDefTIPOSRegistro(ConstantesModelo.BD_MODELO_YL036D, "MI_FORMATO_ENTRADA");
	}
	
	@Override
	public List<ObjPaginaImp> obtenerDefinicionPaginasPlantillaEnDoc(String modeloDocumento) {
		
		// Argument order must match the parent signature: model, three template and page tables,
		// the document model, then the field, object and list tables.
		return obtenerDefinicionPaginasPlantillaEnDoc(ConstantesModelo.BD_MODELO_YL036D,
				"MI_DEFIMP_PLANTILLAS", "MI_DEFIMP_DOC_PAG", "MI_DEFIMP_PAGINAS", modeloDocumento,
				"MI_DEFIMP_CAMPOS", "MI_OBJETOS", "MI_DEFIMP_LISTAS", new String[] {});
	}

    @Override
    public ArrayList<ObjPaginaImp> obtenerDefinicionPaginasALTPlantillaEnDoc(String modeloDocumento) {
        
    	// Same arguments as the page lookup above, for the ALT variant.
    	return obtenerDefinicionPaginasALTPlantillaEnDoc(ConstantesModelo.BD_MODELO_YL036D,
													        "MI_DEFIMP_PLANTILLAS", "MI_DEFIMP_DOC_PAG",
													        "MI_DEFIMP_PAGINAS", modeloDocumento,
													        "MI_DEFIMP_CAMPOS", "MI_OBJETOS",
													        "MI_DEFIMP_LISTAS", new String[] {});
    }
    
	public HashMap<String, String> obtenerMapTipoDatosDefObj() {
	
		return obtenerMapTipoDatosDefObj(ConstantesModelo.BD_MODELO_YL036D, "MI_OBJETOS");
	}
	
	public ArrayList<String> obtenerListTiposRegImportables() {
		
		// Importable record types also come from MI_FORMATO_ENTRADA.
		return obtenerListTiposRegImportables(ConstantesModelo.BD_MODELO_YL036D, "MI_FORMATO_ENTRADA");
	}
	
	public HashMap<String, ObjJerarquiaNodoArbol> obtenerHashDefNodosArbol() {
		
		return obtenerHashDefNodosArbol(ConstantesModelo.BD_MODELO_YL036D, "MI_VISOR_REGISTROS_TRATABLES");
	}
	
    /**
     * Not declared in IDeclaracionBD, so code holding the interface type returned by BDFactory
     * cannot call it without a cast to DeclaracionBDImp.
     */
    public HashMap<String, Integer> obtenerMapaDecimales() {
        
        return obtenerMapaDecimales(ConstantesModelo.BD_MODELO_YL036D, "MI_OBJETOS");
    }
}
