/*
 * Declares the read-only lookups that load the declaration's metadata: input, PDF and XML record
 * formats, object and group definitions, print page templates, importable record types and tree
 * nodes. BDFactory supplies the implementation.
 */
package net.ralrarel.yl26036d.persistencia.interfaces;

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

public interface IDeclaracionBD {
	
	public Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> obtenerMapDatosDefRegistro(); //MI_FORMATO_ENTRADA

	/**
	 * Returns the object-property definitions that belong to the given group id.
	 */
	public List<ObjObjetoPropiedad> obtenerObjetosDeGrupo(String IDGRUPO);

	public Map<String, DatosFormatoDeclaracionImpresion> obtenerMapDefPartidasDeclaracion(); //MI_OBJETOS

	public Map<String, ArrayList<DatosFormatoDeclaracionImpresion>> obtenerMapDatosDefDeclaracion(); //MI_OBJETOS
	
	public List<DatosFormatoDeclaracionImpresion> obtenerMapDatosVariablesXMLDefDec();

	public Map<String, ArrayList<DatosTipoRegistroFormatoPDFImpresion>> obtenerMapDatosDefRegistroPDF(); //MI_FORMATO_PDF

	public Map<String, ArrayList<DatosTipoRegistroFormatoXMLImpresion>> obtenerMapDatosDefRegistroXML(); // MI_FORMATO_XML


	/**
	 * Both page-definition lookups take the document model as their only argument; the ALT one
	 * below returns an ArrayList instead of a List.
	 */
	public List<ObjPaginaImp> obtenerDefinicionPaginasPlantillaEnDoc(String modeloDocumento);
	
	public Map<String, ArrayList<DatosTipoRegistroFormatoEntradaImpresion>> obtenerMapDatosDefTIPOSRegistro(); //MI_FORMATO_ENTRADA

	public ArrayList<ObjPaginaImp> obtenerDefinicionPaginasALTPlantillaEnDoc(String modeloDocumento);

	/**
	 * Returns definitions from the object metadata as a HashMap of strings to strings.
	 */
	public HashMap<String, String> obtenerMapTipoDatosDefObj();
	
	/**
	 * Lists the record types that the implementation reads from the input-format table.
	 */
	public ArrayList<String> obtenerListTiposRegImportables();
	
	/**
	 * Returns tree-node definitions keyed by string.
	 */
	public HashMap<String, ObjJerarquiaNodoArbol> obtenerHashDefNodosArbol();
}
