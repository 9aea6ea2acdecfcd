/*
 * Supplies the model-specific settings that ConstantesModeloDef asks for: the user tables with
 * their id columns, the DDL for the model's own platform table with that table's name and key, and
 * the location of a per-user configuration file. The table and id arrays have matching lengths, so
 * an entry in one lines up by index with the same position in the other.
 */
package net.ralrarel.yl26036d.utils;

import java.io.File;
import java.io.IOException;

import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesModeloDef;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

public class ConstantesModelo extends ConstantesModeloDef {

    //Tablas de usuario
    @Override
    public String[] getTablasBDModeloUsuario() {
        // Adding or removing a table here needs the same change at the same position in
        // getIdsTablasBDModeloUsuario, because both arrays hold 19 entries that align by index.
        return new String[]{"TBN4_DECLARACION_MODELO", "TBN4_DECLARACION_ACTIVIDADES", "TBN4_ACTIVIDAD_REGIMEN", "TBN4_DATOS_DEC_BIS", "TBN4_OP_INTRACOM",
            "TBN4_CABECERA_DECLARACION", "TBN4_OTR_DAT_CEN", "TBN4_DECLARACION_CIRCUNSTANCIAS", "TBN4_ACTIVIDAD_LOCALES", "TBN4_ACTIVIDAD_LUGAR",
            "TBN4_DATOS_DEC_PARTICIPES", "TBN4_PARTICIPES", "TBN4_CAMBIO_DOM", "TBN4_ENT_REG_AT_REN", "TBN4_SOCIOS",
            "TBN4_DATOS_DEC_TITULARES_REALES", "TBN4_TITULAR", "TBN4_EXTINCION_SOC", "TBN4_SOLICITUD_NIF"};
    }

    //Campo final a sacar en ids:
    @Override
    public String[] getIdsTablasBDModeloUsuario() {
        return new String[]{"IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION",
            "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION",
            "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION",
            "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION", "IDENTIFICADOR_DECLARACION"};
    }

    //Tablas de la plataforma propia del modelo:
    @Override
    public String[] getCreateTablasBDPlataformaModelo() {
        // Each row is keyed by a 9-character fiscal id referencing TBN4_DECLARANTE with cascading
        // delete and update, so deleting or rekeying a declarant carries over to this row; IF NOT
        // EXISTS lets the statement run again without error.
        return new String[]{"CREATE TABLE IF NOT EXISTS TBN4_DECLARANTE_DE_036 (IDENTIFICACION_FISCAL_DCLTE VARCHAR (9) PRIMARY KEY REFERENCES TBN4_DECLARANTE (IDENTIFICACION_FISCAL_DCLTE) ON DELETE CASCADE ON UPDATE CASCADE, MARCA_USO_FAMILIA BOOLEAN, NOMBRE_COMERCIAL VARCHAR (60), RESIDENTE_SI BOOLEAN, RESIDENTE_NO BOOLEAN, ASOCIACION BOOLEAN, FUNDACION BOOLEAN, CAJA_AHORRO BOOLEAN, OTROS BOOLEAN, DOMINIO VARCHAR)",};
    }

    @Override
    public String[] getTablasBDPlataformaModelo() {
        return new String[]{"TBN4_DECLARANTE_DE_036"};
    }

    //Campo final a sacar en ids:
    @Override
    public String[] getIdsTablasBDPlataformaModelo() {
        // The single key column pairs with the single table returned by
        // getTablasBDPlataformaModelo.
        return new String[]{"IDENTIFICACION_FISCAL_DCLTE"};
    }

    /**
     * Devuelve la ruta del fichero de configuraci&oacute;n especifico de usuario de la aplicaci&oacute;n. Si
     * no existiera se crea en blanco.
     *
     * @return Ruta del fichero de configuraci&oacute;n.
     */
    public static String getPathFicheroConfiguracion() {
        // Joins the absolute path of the configuration folder from CargaInicial with a fixed file
        // name.
        File ficheroConfigUsuario = new File(MetodosComunes.generaRutaNormalizada(CargaInicial.getCarpetaConfiguraciones()
                .getAbsolutePath(), "BFAConfigUsuarioYL26036D.txt"));
        if (!ficheroConfigUsuario.exists()) {
            try {
                ficheroConfigUsuario.createNewFile();
            } catch (IOException e) {
                // The exception is only printed and the absolute path is returned whether or not
                // creation succeeded.
                e.printStackTrace();
            }
        }
        return ficheroConfigUsuario.getAbsolutePath();
    }
}
