/*
 * Static helpers that use reflection to copy data between POJO entities and a screen controller's
 * components, building getter and setter names from property and component ids. A cached loader of
 * municipality combo lists is also provided. The two component loaders mirror each other and share
 * one map shape: each property name maps to a map from stored value to component id. In that inner
 * map, a key equal to the property name itself marks a text or date field. Reflection failures are
 * logged through CargaInicial and skipped per property, so one bad entry does not stop the others.
 */
package net.ralrarel.yl26036d.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.ralrarel.bila.n4li.entidades.CondicionesConsultas;
import net.ralrarel.bila.n4li.gestores.gestorPantallas.negocio.ListasCombosNegocio;
import net.ralrarel.bila.n4li.javaFX.componentes.checkBoxBila.CheckBoxBila;
import net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClaveInt;
import net.ralrarel.bila.n4li.javaFX.componentes.datePicker.DatePickerBila;
import net.ralrarel.bila.n4li.javaFX.componentes.textFieldBila.TextFieldBila;
import net.ralrarel.bila.n4li.utils.CargaInicial;
import net.ralrarel.bila.n4li.utils.ConstantesLib;
import net.ralrarel.bila.n4li.utils.MetodosComunes;

/**
 *
 * Recopilacion de utilidades para agilizar procesos
 */
public class Utils {

    /**
     * Private constructor, because the class is used only through its static methods.
     */
    private Utils() {
    }

    /****************************************
     *Método para obtener el nombre de la BBDD *
     ****************************************/
    public static String obtenerNombreBBDDUsuario(long id) {
        // The id argument is not used; every caller gets the same constant.
        return ConstantesModelo.BD_MODELO_YL036D_USUARIO;
    }

    /**************************************************************************************************************************************************************
     * Método que detecta cual es el valor obtenido de un checkbox de si/no a partir del id del mismo.
     * Devuelve unicamente S, N o un espacio si no esta marcado ninguno.
     *
     * @param controlador : pantalla en la que buscar
     * @param idCheckboxSiNo : ID del checkbox de si/no
     * @return "S", "N" o " "
     */
    public static String getValorCheckboxesSiNo (Object controlador, String idCheckboxSiNo) {

        // 1. Inicializamos el retorno vacio
        String retorno = " ";

        // 2.Pasamos a mayusculas la primera letra del id para armar el nombre del getter (sufijo Si o No)
        StringBuilder sb = new StringBuilder();
        // The id becomes a getter stem by upper-casing its first character. For pago, the getters
        // called are getPagoSi and getPagoNo. An empty id throws StringIndexOutOfBoundsException,
        // which the catch below does not cover.
        sb.append(idCheckboxSiNo.substring(0, 1).toUpperCase())
                .append(idCheckboxSiNo.substring(1));

        // 3. Obtenemos el checkbox Si
        try {
            Method methodCheckBoxSi = controlador.getClass().getMethod("get" + sb.toString() + "Si");
            // The getter result is cast to CheckBoxBila. A getter returning another type throws
            // ClassCastException, which is also outside the caught exceptions.
            CheckBoxBila checkBoxSi = (CheckBoxBila)methodCheckBoxSi.invoke(controlador);

            // 4. Obtenemos el checkbox No
            Method methodCheckBoxNo = controlador.getClass().getMethod("get" + sb.toString() + "No");
            CheckBoxBila checkBoxNo = (CheckBoxBila)methodCheckBoxNo.invoke(controlador);

            //Fijamos el retorno segun el checkbox marcado
            retorno = (checkBoxSi.isSelected()) ? "S" : (checkBoxNo.isSelected()) ? "N" : " ";


        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            // On a reflection failure the error is logged and the initial space is returned.
            // Callers cannot distinguish this from the case where neither box is selected.
            CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
        }
        return retorno;
    }

    /**************************************************************************************************************************************************************
     * Realiza la carga de los componentes de la pantalla dados una relacion de propiedades de la entidad y componentes
     *
     * @param entidad : objeto POJO del que se leen las propiedades
     * @param controlador : controlador sobre cuyos componentes se va a rellenar el formulario
     * @param mapaPropiedadesComponentes : mapa de propiedad a mapa de valor - id de componente
     */
    public static void cargarComponentesControlador(Object entidad, Object controlador, Map<String, Map<String, String>> mapaPropiedadesComponentes) {

        // Each outer key is an entity property. Its inner map links possible values to checkbox
        // ids, or links the property name itself to a text or date component id.
        Iterator<String> itP = mapaPropiedadesComponentes.keySet().iterator();
        while (itP.hasNext()) {
            try {
                // 1. Obtenemos la siguiente propiedad
                String idPropiedad = itP.next();

                // 2. Armamos el nombre del getter con la primera letra de la propiedad en mayusculas
                StringBuilder sb = new StringBuilder();
                sb.append(idPropiedad.substring(0, 1).toUpperCase())
                  .append(idPropiedad.substring(1));
                Method methodGetPropiedad = entidad.getClass().getMethod("get" + sb.toString());
                // The getter must return a String; any other return type causes an uncaught
                // ClassCastException. A null value leaves the screen components untouched.
                String valorPropiedad = (String) methodGetPropiedad.invoke(entidad);
                //Si la propiedad tiene valor se prosigue con la tarea de insertarlo en el componente que corresponda
                if (valorPropiedad != null) {
                    //3. Si el valor coincide con una clave del mapa, ese componente va marcado
                    String idComponenteConValorIgualPropiedad = mapaPropiedadesComponentes.get(idPropiedad).get(valorPropiedad);
                    // The value lookup comes first. With the inner map {S: chkSi, N: chkNo} and
                    // the value N, getChkNo is called and that box is selected. Other boxes in the
                    // group are not deselected, so their earlier state persists.
                    if (idComponenteConValorIgualPropiedad != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(idComponenteConValorIgualPropiedad.substring(0, 1).toUpperCase())
                                .append(idComponenteConValorIgualPropiedad.substring(1));
                        Method methodGetComponente = controlador.getClass().getMethod("get" + sb2.toString());
                        Object componente = methodGetComponente.invoke(controlador);

                        // Only CheckBoxBila components are selected. A value-keyed id that points
                        // to any other component type has no effect.
                        if (componente instanceof CheckBoxBila) {
                            ((CheckBoxBila) componente).setSelected(true);
                        }

                    } else {
                        //4. En caso contrario se busca el componente registrado con el nombre de la propiedad (campos de texto o de fecha)
                        String idComponenteSinValorIgualPropiedad = mapaPropiedadesComponentes.get(idPropiedad).get(idPropiedad);

                        // The fallback looks up the property name itself. For the property nombre,
                        // the inner-map entry under the key nombre names the field that receives
                        // the raw value.
                        if (idComponenteSinValorIgualPropiedad != null) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(idComponenteSinValorIgualPropiedad.substring(0, 1).toUpperCase())
                                    .append(idComponenteSinValorIgualPropiedad.substring(1));
                            Method methodGetComponente = controlador.getClass().getMethod("get" + sb2.toString());
                            // Date values must be in dd/MM/yyyy format. Any other text throws
                            // DateTimeParseException, which is logged and skips only this property.
                            Object componente = methodGetComponente.invoke(controlador);

                            //Si el componente es de texto
                            if (componente instanceof TextFieldBila) {
                                ((TextFieldBila) componente).setText(valorPropiedad);
                            } else if (componente instanceof DatePickerBila) {
                                ((DatePickerBila) componente).setValue(LocalDate.from(DateTimeFormatter.ofPattern("dd/MM/yyyy").parse(valorPropiedad)));
                            }
                        }
                    }
                }
            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | DateTimeParseException e) {
                // Reflection and date parse errors are logged, and the loop continues with the next property.
                CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
            }
        }
    }

    /**************************************************************************************************************************************************************
     * Realiza la carga de los componentes de la pantalla en un objeto POJO por medio de las propiedades y componentes
     * definidos en el mapa de relacion
     *
     * @param entidad : objeto POJO a rellenar
     * @param controlador : controlador de la pantalla
     * @param mapaPropiedadesComponentes : mapa de propiedad a mapa de valor - id de componente
     */
    public static void cargarEntidad(Object entidad, Object controlador, Map<String, Map<String, String>> mapaPropiedadesComponentes) {

        Iterator<String> itP = mapaPropiedadesComponentes.keySet().iterator();
        while (itP.hasNext()) {
            try {
                String idPropiedad = itP.next();

                //1. Armamos el nombre del setter con la primera letra de la propiedad en mayusculas
                StringBuilder sb = new StringBuilder();
                sb.append(idPropiedad.substring(0, 1).toUpperCase())
                        .append(idPropiedad.substring(1));
                // The setter's parameter type is taken from the matching getter's return type, so
                // both getX and setX must exist. The value passed is always a String, so a
                // non-String property type fails with IllegalArgumentException, which is caught
                // and logged.
                Method methodSetPropiedad = entidad.getClass().getMethod("set" + sb.toString(), entidad.getClass()
                                .getMethod("get" + sb.toString()).getReturnType());

                Iterator<Map.Entry<String, String>> itC = mapaPropiedadesComponentes.get(idPropiedad).entrySet().iterator();
                boolean encontradoComponenteConValor = false;
                // Every entry of the inner map is visited. If several components yield a value,
                // such as two selected checkboxes, each call overwrites the previous one and the
                // last in map iteration order wins.
                while (itC.hasNext()) {
                    Map.Entry<String, String> entryValorComponente = itC.next();
                    //2. Obtenemos el componente a partir de su id
                    String idComponente = entryValorComponente.getValue();

                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(idComponente.substring(0, 1).toUpperCase())
                            .append(idComponente.substring(1));
                    Method methodGetComponente = controlador.getClass().getMethod("get" + sb2.toString());

                    Object componente = methodGetComponente.invoke(controlador);

                    // CheckBoxBila
                    if (componente instanceof CheckBoxBila && ((CheckBoxBila) componente).isSelected()) {
                        // For checkboxes, the stored value is the inner-map key, not the
                        // component's text. A selected chkNo under the key N stores N.
                        methodSetPropiedad.invoke(entidad, entryValorComponente.getKey());
                        encontradoComponenteConValor = true;
                        // TextFieldBila
                    } else if (componente instanceof TextFieldBila) {
                        // A TextFieldBila always counts as having a value, even when its text is
                        // empty.
                        methodSetPropiedad.invoke(entidad, ((TextFieldBila) componente).getText());
                        encontradoComponenteConValor = true;
                        // DatePickerBila
                    } else if (componente instanceof DatePickerBila && ((DatePickerBila) componente).getValue() != null) {
                        // Dates are written back in the same dd/MM/yyyy format that
                        // cargarComponentesControlador parses, so a round trip keeps the text
                        // form.
                        methodSetPropiedad.invoke(entidad, DateTimeFormatter.ofPattern("dd/MM/yyyy").format((TemporalAccessor) ((DatePickerBila) componente).getValue()));
                        encontradoComponenteConValor = true;
                    }
                }

                // Si no se ha encontrado ningún componente con valor se pone el valor a ""
                if (!encontradoComponenteConValor) {
                    // When no checkbox is selected, no text field is present and no date is set,
                    // the property is reset to an empty string rather than keeping its previous
                    // value.
                    methodSetPropiedad.invoke(entidad, "");
                }

            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                CargaInicial.getLog().error(MetodosComunes.getStackTrace(e));
            }
        }
    }


    /***************************************************************************************************************************************************************
     *Método para cargar los municipios de un combo dada una ID de provincia
     *
     ***************************************************************************************************************************************************************/
    public static List<ComboClaveInt> cargarMunicipiosProvincia(int codigoProvincia){

        //Si el mapa estatico de municipios no existe se crea vacio, para reducir consultas
        if(CargaInicial.getListaObjetosEstaticosModelos("MAPA_MUNICIPIOS_PRESENTACION", "YL26036D") == null){
            // On first use the cache is created empty under the MAPA_MUNICIPIOS_PRESENTACION and
            // YL26036D keys. Later calls reuse the same map from CargaInicial.
            Map<Integer, List<ComboClaveInt>> mapa = new HashMap<>();
            CargaInicial.setListaObjetosEstaticosModelos("MAPA_MUNICIPIOS_PRESENTACION", "YL26036D", mapa);
        }

        //Si la provincia no esta en el mapa recuperamos sus municipios de BBDD
        Map<Integer, List<ComboClaveInt>> mapa = (Map<Integer, List<ComboClaveInt>>)CargaInicial.getListaObjetosEstaticosModelos("MAPA_MUNICIPIOS_PRESENTACION", "YL26036D");
        // Each province is loaded from the database once. A province whose loader returned null is
        // queried again on the next call.
        if(mapa.get(codigoProvincia) == null){

            //Generamos la condicion por codigo de provincia para la consulta de la lista dinamica
            List<CondicionesConsultas> condiciones = new ArrayList<>();
            List<Integer> valores = new ArrayList<>();
            valores.add(codigoProvincia);
            // Builds a single condition, CODIGO_PROVINCIA IGUAL the given code, used against the
            // DATOS_MUNICIPIO list on the platform database.
            condiciones.add(new CondicionesConsultas(valores, "CODIGO_PROVINCIA", "IGUAL", ""));
            mapa.put(codigoProvincia, ListasCombosNegocio.cargarListaDinamica("DATOS_MUNICIPIO", condiciones, ComboClaveInt.class, null, null, ConstantesLib.BD_PLATAFORMA));
        }


        // The returned list is the cached instance itself, shared by every caller asking for that
        // province.
        return mapa.get(codigoProvincia);
    }

}
