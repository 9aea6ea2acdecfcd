/* Stand-in for the platform class net.ralrarel.bila.n4li.utils.ConstantesModeloDef, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.utils;

/** What the platform asks of a model's constants: its databases and the tables it copies, exports or deletes. */
public abstract class ConstantesModeloDef {

	public abstract String getBDModelo();

	public abstract String getBDModeloUsuario();

	public abstract String getBDModeloUsuarioExport();

	public abstract String[] getTablasBDModeloUsuario();

	public abstract String[] getIdsTablasBDModeloUsuario();

	public abstract String[] getCreateTablasBDPlataformaModelo();

	public abstract String[] getTablasBDPlataformaModelo();

	public abstract String[] getIdsTablasBDPlataformaModelo();
}
