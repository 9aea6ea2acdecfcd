/*
 * Central constants for the 036 and 037 model screens. The class has no methods and no instance
 * state: every member is a public static final String or String array, or a nested enum. Screens
 * look things up by access name, by title or message key, by field or column name and by object
 * name, and they read the SQL text from here. The enums and epígrafe code lists classify check
 * states, conditions and activities. Because the class extends ConstantesModeloDef, that class's
 * static members can also be reached through this class's name.
 */
package net.ralrarel.yl26036d.utils;

import net.ralrarel.bila.n4li.utils.ConstantesModeloDef;

/**
 * Constantes del modelo: accesos y títulos de pantallas, mensajes, nombres de campos y
 * columnas, nombres de objetos y sentencias SQL, junto con los enumerados y listas de
 * epígrafes usados para clasificar valores.
 */
public class ConstantesModelo extends ConstantesModeloDef  {
		// Nombres de pantalla
		public static final String PANTALLA_OPERACIONES_INTRACOMUNITARIAS_ACCESS = "PANTALLAOPERACIONESINTRACOMUNITARIAS";
		/**
		 * Each access value is the constant's name with the PANTALLA_ prefix and _ACCESS suffix
		 * dropped, the underscores removed and PANTALLA glued to the front, e.g.
		 * PANTALLA_LISTA_PARTICIPES_ACCESS becomes "PANTALLALISTAPARTICIPES".
		 */
		public static final String PANTALLA_LISTA_PARTICIPES_ACCESS = "PANTALLALISTAPARTICIPES";
		/**
		 * List screens and their detail screens come in pairs (LISTA_PARTICIPES with PARTICIPES,
		 * LISTA_SOCIOS with SOCIOS, and so on), and the two members of a pair differ only by the
		 * LISTA token.
		 */
		public static final String PANTALLA_PARTICIPES_ACCESS = "PANTALLAPARTICIPES";
		public static final String PANTALLA_LISTA_ATRIBUCIONES_ACCESS = "PANTALLALISTAATRIBUCIONES";
		public static final String PANTALLA_ATRIBUCIONES_ACCESS = "PANTALLAATRIBUCIONES";
		public static final String PANTALLA_DATOS_ACTIVIDAD_ACCESS = "PANTALLADATOSACTIVIDAD";
		public static final String PANTALLA_DATOS_LOCALES_ACCESS = "PANTALLADATOSLOCALES";
		public static final String PANTALLA_DATOS_CAMBIO_DOMICILIO_ACCESS = "PANTALLADATOSCAMBIODOMICILIO";
		public static final String PANTALLA_LISTA_SOCIOS_ACCESS = "PANTALLALISTASOCIOS";
		public static final String PANTALLA_SOCIOS_ACCESS = "PANTALLASOCIOS";
		public static final String PANTALLA_LISTA_TITULAR_ACCESS = "PANTALLALISTATITULAR";
		public static final String PANTALLA_TITULAR_ACCESS = "PANTALLATITULAR";
		public static final String PANTALLA_LISTA_EXTINCIONSOC_ACCESS = "PANTALLALISTAEXTINCIONSOC";
		public static final String PANTALLA_EXTINCIONSOC_ACCESS = "PANTALLAEXTINCIONSOC";
		public static final String PANTALLA_SOLICITUD_NIF_ACCESS = "PANTALLASOLICITUDNIF";
		public static final String PANTALLA_REPRESENTANTE_ACCESS = "PANTALLAREPRESENTANTE";
		
		// Título de las pantallas
		public static final String TITULO_PANTALLA_ESCOGER_MODELO 							= "comun.pantalla.escogerModelo.titulo";		
		/**
		 * Title values are dotted keys rather than literal text. Most start with "comun", "036" or
		 * "037", followed by ".pantalla." and ending in ".titulo".
		 */
		public static final String TITULO_PANTALLA_ACTIVIDAD_REGIMEN 						= "comun.pantalla.actividadRegimen.titulo";
		public static final String TITULO_PANTALLA_POPUP_EPIGRAFES 							= "comun.pantalla.PopupEpigrafes.titulo";		
		public static final String TITULO_PANTALLA_RESUMEN_037								= "037.pantalla.resumen.titulo";
		public static final String TITULO_PANTALLA_RESUMEN_036								= "036.pantalla.resumen.titulo";
		public static final String TITULO_PANTALLA_RDM 										= "036.pantalla.rdm.titulo";
		public static final String TITULO_PANTALLA_CAUSAS 									= "036.pantalla.causas.titulo";
		public static final String TITULO_PANTALLA_IVA1 									= "036.pantalla.iva1.titulo";
		public static final String TITULO_PANTALLA_IVA2 									= "036.pantalla.iva2.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL 			= "036.pantalla.causas.PopupTrasladoDomFiscal.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL_SI 		= "036.pantalla.causas.PopupTrasladoDomFiscal.SI.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_DOMFISCAL_RALRAREL 			= "036.pantalla.causas.PopupDomFiscalRalrarel.titulo";
		public static final String TITULO_PANTALLA_CAUSAS_POPUP_EMISION_TARJETA 			= "036.pantalla.causas.PopupEmisionTarjeta.titulo";
		/**
		 * This key and the two window titles below do not follow the "036.pantalla" pattern, so a
		 * change aimed at that prefix will miss them.
		 */
		public static final String TITULO_PANTALLA_OBSERVACIONES 							= "PantallaResumen.titulo";
		public static final String TITULO_PANTALLA_RETENCIONES_INGRESOS_CUENTA 				= "036.pantalla.retencionesIngresosCuenta.titulo";
		public static final String TITULO_PANTALLA_IMPUESTO_SOCIEDADES 						= "036.pantalla.impuestoSociedades.titulo";
		public static final String TITULO_PANTALLA_IMPUESTO_RENTA_NO_RESIDENTES 			= "036.pantalla.impuestoRentaNoResidentes.titulo";
		public static final String TITULO_PANTALLA_IMPUESTOS_ESPECIALES 					= "036.pantalla.impuestosEspeciales.titulo";			
		public static final String TITULO_PANTALLA_PARTICIPE					 			= "036.pantalla.participe.titulo";
		public static final String TITULO_PANTALLA_CIRCUNSTANCIAS 							= "036.pantalla.circunstancias.titulo";	
		public static final String TITULO_PANTALLA_OPCIONPJ 								= "036.pantalla.opcionPJ.titulo";	
		public static final String TITULO_PANTALLA_DATOS_LOCALES							= "036.pantalla.datosLocales.titulo";
		public static final String TITULO_PANTALLA_DATOS_CAMBIO_DOMICILIO					= "036.pantalla.cambioDomicilio.titulo";
		public static final String TITULO_PANTALLA_OTROS_DATOS_CARACTER_GENERAL				= "036.pantalla.otrosDatosCaracterGeneral.titulo";
		public static final String TITULO_PANTALLA_OPERACIONES_INTRACOMUNITARIAS			= "036.pantalla.operacionesIntracom.titulo";
		/**
		 * These two window titles belong with the LISTA_USOS and LISTA_TIPOS_DI select lists
		 * declared just below.
		 */
		public static final String TITULO_VENTANA_SEL_BILA_USOS								= "ListaUsos.titulo";
		public static final String TITULO_VENTANA_SEL_BILA_TIPO_DI							= "ListaTipoDI.titulo";
		public static final String TITULO_PANTALLA_LISTA_SOCIOS 							= "036.pantalla.listaSocios.titulo";
		public static final String TITULO_PANTALLA_SOCIOS 									= "036.pantalla.socio.titulo";
		public static final String TITULO_PANTALLA_LISTA_TITULAR 							= "036.pantalla.listaTitular.titulo";
		public static final String TITULO_PANTALLA_TITULAR 									= "036.pantalla.titular.titulo";
		public static final String TITULO_PANTALLA_ATRIBUCION 								= "036.pantalla.atribucion.titulo";
		public static final String TITULO_PANTALLA_LISTA_EXTINCIONSOC 						= "036.pantalla.listaExtincionSoc.titulo";
		public static final String TITULO_PANTALLA_EXTINCIONSOC 							= "036.pantalla.extincionSoc.titulo";
		public static final String TITULO_PANTALLA_SOLICITUD_NIF 							= "036.pantalla.solicitudNif.titulo";
		
		//NOMBRE DE LAS LISTAS PARA LOS SELECT
		public static final String LISTA_USOS	 									= "LISTA_USOS";
		/**
		 * The LISTA_ values match their constant names, but the ID_SELECT_ values do not:
		 * ID_SELECT_DATOS_USOS holds "DATOS_TIPOS_USOS", so search by value rather than by name.
		 */
		public static final String LISTA_TIPOS_DI	 									= "LISTA_TIPOS_DI";
		
		// ID de los SELECT
		public static final String ID_SELECT_DATOS_USOS	 									= "DATOS_TIPOS_USOS";
		public static final String ID_SELECT_DATOS_TIPOS_DI	 									= "DATOS_TIPOS_DI";
		/**
		 * The value matches the constant name.
		 */
		public static final String MAPA_MUNICIPIOS_PRESENTACION 							= "MAPA_MUNICIPIOS_PRESENTACION";
		
		// Pantalla 036 (Retenciones Ingresos a Cuenta)
		public static final String CHECK_RIC_RTI_IC_SI 														= "checkRIC_RTI_IC_SI";
		/**
		 * Checks come in SI/NO pairs that share a middle token, and each value is "check" followed
		 * by the part of the name after CHECK_, e.g. CHECK_RIC_RAR_SI holds "checkRIC_RAR_SI".
		 */
		public static final String CHECK_RIC_RTI_IC_NO														= "checkRIC_RTI_IC_NO";
		public static final String CHECK_RIC_RACT_SI														= "checkRIC_RACT_SI";
		public static final String CHECK_RIC_RACT_NO														= "checkRIC_RACT_NO";
		public static final String CHECK_RIC_CB_RE_SI														= "checkRIC_CB_RE_SI";
		public static final String CHECK_RIC_CB_RE_NO														= "checkRIC_CB_RE_NO";
		public static final String CHECK_RIC_OR_RCM_SI														= "checkRIC_OR_RCM_SI";
		public static final String CHECK_RIC_OR_RCM_NO														= "checkRIC_OR_RCM_NO";
		public static final String CHECK_RIC_RAR_SI															= "checkRIC_RAR_SI";
		public static final String CHECK_RIC_RAR_NO															= "checkRIC_RAR_NO";
		public static final String CHECK_RIC_ACCPAR_SI														= "checkRIC_ACCPAR_SI";
		public static final String CHECK_RIC_ACCPAR_NO														= "checkRIC_ACCPAR_NO";

		//Campos globales
		public static final String CAMPO_CHECK_SELECCIONAR 											= "checkSeleccionar";
		/**
		 * CAMPO_CHECK_SELECCIONAR and COLUMNA_CHECK_SELECCIONAR both hold "checkSeleccionar", so
		 * renaming one without the other makes them refer to different names.
		 */
		public static final String CAMPO_IDEN_EPIGRAFE 												= "idEpigrafe";
		public static final String CAMPO_DESCRIPCION_EPIGRAFE										= "descripcionEpigrafe";
		public static final String CAMPO_FECHA_INICIO 												= "fechaInicio";
		public static final String CAMPO_TIPO 														= "tipo";
		public static final String CAMPO_CAUSA 														= "causa";
		public static final String CAMPO_DIRECCION 													= "direccion";
		public static final String CAMPO_FECHA 														= "fecha";
		/**
		 * CAMPO_NIF and CAMPO_NIFSOC both hold "nif", so a lookup by value cannot tell which of
		 * the two constants was used.
		 */
		public static final String CAMPO_NIF 														= "nif";
		/**
		 * The value "nombreRazonSocial" is longer than the constant's name suggests.
		 */
		public static final String CAMPO_RAZON_SOCIAL 												= "nombreRazonSocial";
		public static final String CAMPO_COD_PAIS 													= "codPais";
		/**
		 * The value here is "cuotaParticipacion", not "participacion".
		 */
		public static final String CAMPO_PARTICIPACION 												= "cuotaParticipacion";
		
		/**
		 * Every *_ALTA constant holds "ALTA" and every *_MODIFICACION holds "MODIFICACION",
		 * whether it is for partícipe, atribución, socio, extinción or titular. Comparing strings
		 * therefore cannot show which kind of record an operation came from, and
		 * PARTICIPE_ALTA.equals(SOCIO_ALTA) is true.
		 */
		public static final String PARTICIPE_ALTA												= "ALTA";
		public static final String PARTICIPE_MODIFICACION										= "MODIFICACION";
		public static final String ATRIBUCION_ALTA												= "ALTA";
		public static final String ATRIBUCION_MODIFICACION										= "MODIFICACION";
		public static final String SOCIO_ALTA													= "ALTA";
		public static final String SOCIO_MODIFICACION											= "MODIFICACION";
		/**
		 * This field name sits between the operation codes but is not one of them.
		 */
		public static final String CAMPO_NOMBRE_ENTIDAD											= "nombreEntidad";
		public static final String EXTINCION_ALTA												= "ALTA";
		public static final String EXTINCION_MODIFICACION										= "MODIFICACION";
		public static final String TITULAR_ALTA													= "ALTA";
		public static final String TITULAR_MODIFICACION											= "MODIFICACION";
		public static final String CAMPO_NIFSOC													= "nif";
		/**
		 * The socio field names are the short values "nif" and "nombre".
		 */
		public static final String CAMPO_NOMBRESOC												= "nombre";
		
		
		/**
		 * Fifteen columns are read from the view, with no WHERE and no ORDER BY, so every row is
		 * returned in whatever order the database gives. Each fragment ends with a space before
		 * the next is joined on; without the space after AMBITO_MUNICIPAL the text would read
		 * "AMBITO_MUNICIPALFROM". If results are read by position, reordering the columns shifts
		 * every index.
		 */
		public static final String SELECT_EPIGRAFES = "SELECT CODIGO,TXT_CAS, TXT_EUS, TXT_CAS_EXT, TXT_EUS_EXT, " +
																				 "IVA_SIM, IVA_AGR, IVA_COM_MIN, EXENTO_IVA, REG_ANTIG, " +
																				 "EXCLUIBLES_RE, ADMITE_LOCALES, AMBITO_ESTATAL, AMBITO_PROVINCIAL, AMBITO_MUNICIPAL " +
																		 "FROM VN4_LISTA_EPIGRAFES_036";

		/**
		 * The string is a format template with one %d, so it has to go through String.format with
		 * an integral argument. For example, String.format(SELECT_MODELO, 42) ends in "WHERE
		 * IDENTIFICADOR_CABECERA_DECL = 42", while passing a String throws
		 * IllegalFormatConversionException. The trailing spaces keep the column, FROM and WHERE
		 * tokens apart.
		 */
		public static final String SELECT_MODELO 					= "SELECT IDENTIFICADOR_MODELO_DECL "
																																	+ "FROM TBN4_CABECERA_DECLARACION "
																																	+ "WHERE IDENTIFICADOR_CABECERA_DECL = %d";
		
		// Enumerado para los valores de los checks
		public enum ESTADO { HABILITADO,DESHABILITADO,MARCADO,MARCADO_SI,MARCADO_NO,DESMARCADO,HABILITADO_MARCADO,HABILITADO_MARCADO_SI,HABILITADO_MARCADO_NO,
												 /**
												  * ESTADO combines enabled or disabled with marked,
												  * SI, NO, unmarked or empty. Ordinals follow
												  * declaration order: HABILITADO is 0 and VACIO is
												  * 14, so inserting a constant shifts every later
												  * ordinal.
												  */
												 HABILITADO_DESMARCADO,DESHABILITADO_MARCADO,DESHABILITADO_MARCADO_SI,DESHABILITADO_MARCADO_NO,DESHABILITADO_DESMARCADO,VACIO,HABILITADO_VACIO,DESHABILITADO_VACIO };
		/**
		 * The HABILITADO, DESHABILITADO and VACIO here are a separate enum type from those in
		 * ESTADO. ESTADO.VACIO.equals(ESTADO_LOCALES.VACIO) is false, and only name() matches.
		 */
		public enum ESTADO_LOCALES { LOCALES_NO,LOCALES_SI_SOLO_INDIRECTOS,LOCALES_SI_TODOS,HABILITADO,DESHABILITADO,VACIO};
		/**
		 * This enum has its own VACIO, and the disabled state is spelt LUGAR_DESHABILITADO rather
		 * than DESHABILITADO.
		 */
		public enum ESTADO_LUGAR { LUGAR_SI_PARA_NO_SUJETAS,LUGAR_SI_PARA_SUJETAS,LUGAR_NO,LUGAR_DESHABILITADO,VACIO };
		/**
		 * A three-valued result: VACIO sits alongside true and false for when there is no answer.
		 */
		public enum TRADUCCION_CASO { VERDADERO, FALSO, VACIO };
		/**
		 * CONDICION repeats several ESTADO names in a different order and lacks the MARCADO_SI and
		 * MARCADO_NO variants. Conversion has to go by name, not ordinal: VACIO is ordinal 0 here
		 * but 14 in ESTADO, and CONDICION.valueOf(ESTADO.MARCADO_SI.name()) throws
		 * IllegalArgumentException.
		 */
		public enum CONDICION { VACIO,HABILITADO_VACIO,DESHABILITADO_VACIO,HABILITADO,DESHABILITADO,MARCADO,DESMARCADO,
																HABILITADO_MARCADO,HABILITADO_DESMARCADO,DESHABILITADO_MARCADO,DESHABILITADO_DESMARCADO,
																/**
																 * The DECLARANTE_ constants come in SI/NO pairs,
																 * each SI immediately followed by its NO.
																 */
																DISTINTOS_VALORES,DECLARANTE_FISICO_SI,DECLARANTE_FISICO_NO,DECLARANTE_COMERCIO_MINORISTA_SI,
																DECLARANTE_COMERCIO_MINORISTA_NO,DECLARANTE_MERCANTIL_SI,DECLARANTE_MERCANTIL_NO,
																DECLARANTE_COOPERATIVA_SI,DECLARANTE_COOPERATIVA_NO,DECLARANTE_UTE_SI,DECLARANTE_UTE_NO,
																/**
																 * The EPIGRAFE_ pairs follow the same SI-then-NO
																 * order.
																 */
																EPIGRAFE_SIMPLIFICADO_SI,EPIGRAFE_SIMPLIFICADO_NO,EPIGRAFE_AGRICOLA_SI,EPIGRAFE_AGRICOLA_NO,
																EPIGRAFE_MINORISTA_SI,EPIGRAFE_MINORISTA_NO,EPIGRAFE_EXENTO_SI,EPIGRAFE_EXENTO_NO,
																/**
																 * CIERTO and FALSO close the enum after the last
																 * epígrafe pair.
																 */
																EPIGRAFE_EXCLUIBLE_SI,EPIGRAFE_EXCLUIBLE_NO,EPIGRAFE_ADMITE_LOCALES_SI,EPIGRAFE_ADMITE_LOCALES_NO,CIERTO,FALSO };
		
		//Epígrafes que son excepción en el tratamiento de locales
		public static final String[] excepcionesLocales = {"164651","164751","166411","166491","167710","1969411","1969421","1969431","1969441","197321"};
		
		//Epígrafes de alquiler o gestores de terrenos
		public static final String[] epigrafesAlquilerOTerrenos					= {"1859","1860","1861","1862","4420"};
		/**
		 * Every code here starts with one of the shorter codes in epigrafesAlquilerOTerrenos,
		 * though not at the same index. For example, "186110" starts with "1861", which is the
		 * third entry there. None of these codes starts with "1860".
		 */
		public static final String[] epigrafesAlquilerOTerrenosDeshabilitar	= {"186110","186120","186200","1859002","442000"};
		
		//Epígrafes exentos de IVA
		public static final String[] epigrafesExentosIVA = {"277600","172140","283800"}; 
																

		/**
		 * The P83 and P84 in these names do not appear in their keys ("preguntaGranEmpresa",
		 * "preguntaVolumen7m"), so search by key text.
		 */
		public static final String MENSAJE_PANTALLA_RDM_PREGUNTA_P83 																	= "036.pantalla.rdm.preguntaGranEmpresa"; 
		public static final String MENSAJE_PANTALLA_RDM_PREGUNTA_P84																	= "036.pantalla.rdm.preguntaVolumen7m";
		public static final String MENSAJE_PANTALLA_RDM_POPUP_L02																	= "036.pantalla.rdm.popup.l02";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL 												= "036.pantalla.causas.PopupTrasladoDomFiscal.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_TRASLADO_DOMFISCAL_SI											= "036.pantalla.causas.PopupTrasladoDomFiscal.SI.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_DOMFISCAL_RALRAREL 												= "036.pantalla.causas.PopupDomFiscalRalrarel.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_EMISION_TARJETA 													= "036.pantalla.causas.PopupEmisionTarjeta.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_ERAR_ACEPTAR 														= "036.pantalla.causas.PopupCambioERARAceptar.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_ERAR_CANCELAR 														= "036.pantalla.causas.PopupCambioERARCancelar.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_CONFIRMACION_GRABAR 												= "036.pantalla.causas.PopupConfirmacionCausas.texto";
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_CONFIRMACION_SOCIEDADES 											= "036.pantalla.causas.PopupConfirmacionCausasSociedades.texto";
		/**
		 * This key lives under "036.pantalla.SolicitudNif" with a capital S, while
		 * TITULO_PANTALLA_SOLICITUD_NIF uses "solicitudNif", and it does not sit under the causas
		 * prefix its name suggests.
		 */
		public static final String MENSAJE_PANTALLA_CAUSAS_POPUP_SOLICITUNIF                                                        = "036.pantalla.SolicitudNif.PopupEscritura";
		public static final String MENSAJE_PANTALLA_IVA_POPUP_PREGUNTA_L03 	                                                        = "036.pantalla.iva1.PopupPreguntaL03.texto";
		/**
		 * The key ends in "PopupPregunta90.texto", which does not echo COMPLETAR_IVA in the
		 * constant's name.
		 */
		public static final String MENSAJE_PANTALLA_IVA_POPUP_PREGUNTA_COMPLETAR_IVA 												= "036.pantalla.iva1.PopupPregunta90.texto";
		public static final String MENSAJE_PANTALLA_IVA_POPUP_AVISO_RENUNCIA_SII 													= "036.pantalla.iva1.PopupAvisoRenunciaSII.texto";
		public static final String MENSAJE_PANTALLA_RESUMEN_POPUP_REVISAR_DOMICILIO_FISCAL 											= "036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto";
		public static final String MENSAJE_PANTALLA_RESUMEN_POPUP_REVISAR_DOMICILIO_FISCAL_2										= "036.pantalla.resumen.PopupRevisarDomicilioFiscal.texto2";
		/**
		 * Unlike the other popup keys, this one has no ".texto" suffix.
		 */
		public static final String MENSAJE_PANTALLA_OTROSDATOS_POPUP_CONFIRMACION                                            = "036.pantalla.otrosDatosCaracterGeneral.PopupConfirmacion";


		/**
		 * This key has no "036.pantalla" prefix, unlike the ETIQUETA_RDM_ labels that follow.
		 */
		public static final String PREGUNTA_TRAER_DATOS_NIF 																		= "PantallaDeclarante.preguntaTraerDatosNif";
		/**
		 * The ETIQUETA_RDM_ labels all share the "036.pantalla.rdm." prefix, which the RDM title
		 * and questions above also use.
		 */
		public static final String ETIQUETA_RDM_SUJETO_PASIVO 																		= "036.pantalla.rdm.sujPasivoAnterioridad";
		public static final String ETIQUETA_RDM_FECHA_INCLUSION 																	= "036.pantalla.rdm.fechaInclusion";
		public static final String ETIQUETA_RDM_FECHA_INCLUSION_POSTERIOR 															= "036.pantalla.rdm.fechaInclusionPosterior";
		public static final String ETIQUETA_RDM_FECHA_EFECTO 																		= "036.pantalla.rdm.fechaEfecto";
		public static final String ETIQUETA_RDM_SUJETO_PASIVO_POSTERIORIDAD 														= "036.pantalla.rdm.sujPasivoPosterioridad";
		public static final String ETIQUETA_RDM_NOTA_SUJETO_PASIVO																	= "036.pantalla.rdm.nota";
		public static final String ETIQUETA_RDM_SUJETO_PASIVO_NUEVO_PLAZO 															= "036.pantalla.rdm.sujPasivoNuevoPlazo";
		public static final String ETIQUETA_RDM_ALTA_RDM_NUEVO_PLAZO 																= "036.pantalla.rdm.solAltaRDMNuevoPlazo";
		public static final String ETIQUETA_RDM_BAJA_RDM_NUEVO_PLAZO 																= "036.pantalla.rdm.solBajaRDMNuevoPlazo";
		
		
		/**
		 * Column names for table cells, spelt in lower camel case like the CAMPO_ values. This
		 * first one repeats CAMPO_CHECK_SELECCIONAR's value.
		 */
		public static final String COLUMNA_CHECK_SELECCIONAR = "checkSeleccionar";
		public static final String COLUMNA_IMG_ERROR = "imgError";
		public static final String COLUMNA_NIF_PERCEPTOR = "nifPerceptor";
		public static final String COLUMNA_NOMBRE_PERCEPTOR = "nombrePerceptor";
		public static final String COLUMNA_BASE_RETENCION = "baseRetIc";
		public static final String COLUMNA_PORCEN_RET = "porcenRet";
        /**
         * This column shares its value with no field or object name.
         */
        public static final String COLUMNA_REPRESENTANTE = "representante";


        /** Causas de baja. */
		public static enum CAUSAS_BAJA { CES, JUB, FAL, DIS, OTR, VACIO };

		/**
		 * The code column and its description column are kept as two separate values, "modalidad"
		 * and "descModalidad".
		 */
		public static final String COLUMNA_MODALIDAD																				= "modalidad";
		public static final String COLUMNA_DESC_MODALIDAD																			= "descModalidad";
		public static final String COLUMNA_RENTAS																					= "rentas";
		public static final String COLUMNA_CLAVE																					= "clave";
		public static final String COLUMNA_INFO_ADIC																				= "infoAdicional";
		
		
		
		/**
		 * These column values are short camel-case names that differ from the constant names in
		 * spelling, e.g. COLUMNA_EJDENGO holds "ejDevengo".
		 */
		public static final String COLUMNA_REDUCCIONES 																				= "reducciones";
		public static final String COLUMNA_EJDENGO 																					= "ejDevengo";
		public static final String COLUMNA_RETENCION																				= "retencion";

		/**
		 * The constant names run words together (RENTAVIT, FECHACONST) while the values use camel
		 * case ("rentaVit", "fechaConst").
		 */
		public static final String COLUMNA_RENTAVIT																					= "rentaVit";
		public static final String COLUMNA_FECHACONST																				= "fechaConst";
		public static final String COLUMNA_IDRENTA																					= "idRenta"; 
		public static final String COLUMNA_PRIMA 																					= "prima";
		public static final String COLUMNA_RENDIMIENTO 																				= "rendimiento";
		
		//Claves de las causas de baja
		public static final String IMPRESO_CESE = "036.pantalla.causas.baja.cese";
		/**
		 * The five keys are listed in the same order as the first five CAUSAS_BAJA constants, and
		 * there is no key for VACIO.
		 */
		public static final String IMPRESO_JUBILACION = "036.pantalla.causas.baja.jubilacion";
		public static final String IMPRESO_FALLECIMIENTO = "036.pantalla.causas.baja.fallecimiento";
		public static final String IMPRESO_DISOLUCION = "036.pantalla.causas.baja.disolucion";
		public static final String IMPRESO_OTROS = "036.pantalla.causas.baja.otros";

		
		//Nombres de los objetos que pasaremos
		public static final String OBJETO_CABECERA									= "CabeceraDeclaracion";
		/**
		 * Object names are capitalised camel case. The value does not always match the name: the
		 * BIS variant is "DeclaracionModeloBis".
		 */
		public static final String OBJETO_DECLARACION								= "DeclaracionModelo";
		public static final String OBJETO_DECLARACIONBIS                                    = "DeclaracionModeloBis";
		public static final String OBJETO_CIRCUNSTANCIA													= "Circunstancia";
		public static final String OBJETO_DATOSCABECERA											= "DatosCabecera";
		public static final String OBJETO_DOMICILIOSOCIAL										= "DomicilioSocial";
		/**
		 * The value "DomicilioEstadoResidencia" carries a Domicilio prefix that the constant name
		 * lacks.
		 */
		public static final String OBJETO_ESTADORESIDENCIA											= "DomicilioEstadoResidencia";	
		public static final String OBJETO_ACTIVIDAD 												= "Actividad";
		public static final String OBJETO_OPERACIONESINTRACOMUNITARIAS 							= "OperacionesIntracomunitarias";
		/**
		 * The constant name is singular (LOCAL), but the value is the plural "ActividadLocales".
		 */
		public static final String OBJETO_ACTIVIDAD_LOCAL 											= "ActividadLocales";
		public static final String OBJETO_ACTIVIDAD_LUGAR 											= "ActividadLugar";		
		public static final String OBJETO_ACTIVIDAD_REGIMEN 										= "ActividadRegimen";
		public static final String OBJETO_CASO 														= "Caso";
		public static final String OBJETO_CAUSANTE               									= "Causante";
		public static final String OBJETO_PARTICIPE        											= "Participe";
		public static final String OBJETO_CAMBIODOMICILIO		        							= "CambioDomicilio";
		/**
		 * This object name has the value "Socio". It is separate from SOCIO_ALTA and
		 * SOCIO_MODIFICACION, which are operation codes, not object names.
		 */
		public static final String OBJETO_SOCIO		        										= "Socio";

	//*************************************************************************
	// MODELO 036
	//*************************************************************************	
	public enum TIPO_CALCULO {RDM,CAUSAS,IVA,CIRCUNSTANCIAS,OPER_INTRACOM,ACTIVIDAD};	

}
